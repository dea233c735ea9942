/*
 * Describes one group of shortcuts together with the integer permission flags that come with it.
 * canEdit, canDelete and canRename treat only the value 1 as allowed. Equality and hashing use
 * shortCutGroupId alone, and clone gives the copy its own list of cloned shortcuts.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.component.util.CollectionsUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing a group also writes its shortCuts, so each Shortcut in it must be serializable for
 * that to succeed.
 */
public class ShortcutGroup implements Serializable, Cloneable {
    public static final int TYPE_ALL = 0; //全部组
    public static final int TYPE_OP = 1; //运营组
    public static final int TYPE_TOOL = 2; //常用工具+运营组
    public static final int TYPE_NORMAL = 3; //个人组
    public static final int TYPE_AD = 5; //广告
    public static final int TYPE_TMP = 6; //模板
    public static final int TYPE_EDU = 7; //教育卡片

    private long shortCutGroupId;
    private String name;
    private long deptId;
    private String uid = "";
    private long roleId;
    private int isRename;
    private int isEdit;
    private int isDelete;
    private int type; //1:仅集团可用
    private int sequence;
    private int isWhitePanel;//1 允许签到 0 不允许签到
    private ArrayList<Shortcut> shortCuts;
    private boolean isExpand = true;

    /*
     * 是否集团定制图
     */
    public boolean isOrgCustom() {
        // Any type other than exactly 1 returns false.
        return type == 1;
    }

    public boolean canEdit() {
        // For example, isEdit 1 gives true, while 0, 2 or -1 give false; canDelete and canRename
        // follow the same rule.
        return isEdit == 1;
    }

    public boolean canDelete() {
        return isDelete == 1;
    }

    public boolean canRename() {
        return isRename == 1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsRename() {
        return isRename;
    }

    public void setIsRename(int isRename) {
        this.isRename = isRename;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public ArrayList<Shortcut> getShortCuts() {
        return shortCuts;
    }

    public void setShortCuts(ArrayList<Shortcut> shortCuts) {
        this.shortCuts = shortCuts;
    }

    public long getShortCutGroupId() {
        return shortCutGroupId;
    }

    public void setShortCutGroupId(long shortCutGroupId) {
        this.shortCutGroupId = shortCutGroupId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getIsWhitePanel() {
        return isWhitePanel;
    }

    public void setIsWhitePanel(int whitePanel) {
        this.isWhitePanel = whitePanel;
    }

    public boolean getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean expand) {
        isExpand = expand;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShortcutGroup group = (ShortcutGroup) o;

        // Name, flags and shortCuts do not affect equality, so a renamed group still equals its
        // earlier copy.
        return shortCutGroupId == group.shortCutGroupId;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int by XOR of its upper and lower 32 bits: id 7 gives 7, and
        // id 2^32 gives (2^32) ^ 1, which casts to 1.
        return (int) (shortCutGroupId ^ (shortCutGroupId >>> 32));
    }

    @Override
    public ShortcutGroup clone() {
        ShortcutGroup o = null;
        try {
            // The superclass copy shares every reference field, name and uid included; only a
            // non-empty shortCuts is rebuilt from each Shortcut's clone(), otherwise the copy
            // keeps the original's reference.
            o = (ShortcutGroup) super.clone();
            if (CollectionsUtil.isNotEmpty(shortCuts)) {
                o.shortCuts = new ArrayList<>();
                for (Shortcut s : shortCuts) {
                    o.shortCuts.add(s.clone());
                }
            }
        } catch (CloneNotSupportedException e) {
            // Cannot occur for a Cloneable class; if it did, the method would return null.
            e.printStackTrace();
        }
        return o;
    }
}
