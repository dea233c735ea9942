/*
 * Holds one card of the work home screen: its name, shortcuts, data items, type code and the
 * fields that decide who sees it. Two cards are equal when their cardId matches, whatever else
 * differs, so list lookups and removals match on id alone. clone copies the object and gives the
 * copy its own list, filled with each shortcut's clone() result.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Objects;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing a card also writes shortCuts and datas, so it only succeeds when their elements are
 * serializable.
 */
public class HomeCardVo implements Serializable, Cloneable {
    private String name;
    private ArrayList<Shortcut> shortCuts;//用来接口协议
    private ArrayList<WorkData> datas;//数据部分
    private long cardId;
    private String icon;
    private int type;//组类型，见 TYPE_ 常量
    private String inToUrl;
    /**
     * ////默认组可见范围，1=集团，2=公司，3=部门
     **/
    private int scope;
    /**
     * ////默认显示组的部门ID
     **/
    private long deptId = 0;
    /**
     * ////部门显示才有用
     **/
    private String uid = "";
    /**
     * 自定义显示的角色类型
     */
    private int roleId = 0;
    /**
     * 角色展示 大于0 表示必须展示
     */
    private String vRoles = "";

    ////状态标识 1 启用 2禁用
    private int isShow;

    ////是否展开项
    private boolean isExpand = true;

    ///是否需要向服务端发送请求
    private boolean needReqServer = false;

    ///项目类型
    private int xsTag;

    /**
     * The type field is read against these codes; they jump from 9 to 21 and from 21 to 23, with
     * 31 last, so they are not a dense range usable as array indexes.
     */
    public static final int TYPE_ENTERPRISE_CUSTOM = 0, TYPE_COMMON_TOOLS = 1, TYPE_SCENE_TWO = 2, TYPE_SCENE_THREE = 3,
            TYPE_SCENE_FOUR = 4, TYPE_SCENE_FIVE = 5;
    public static final int TYPE_SCENE_SIX = 6;
    public static final int TYPE_EDU_CARD = 7;
    public static final int TYPE_BANNER = 8;
    public static final int TYPE_APPROVE = 9;        // 待审批、待阅示样式
    public static final int TYPE_GRID_APP = 21;
    public static final int TYPE_GRID_APP_BANNER = 31;
    public static final int TYPE_INDUSTRY_APP = 23;
    public static final int TYPE_INDUSTRY_TEMPLATE = 24;
    public static final int TYPE_SCENE_SETTING = 25;
    public static final int TYPE_NORMAL_TOOLS = 26;
    public static final int TYPE_SCENE_GROUP = 27;

    public HomeCardVo() {
    }

    /**
     * Leaves isExpand at true and xsTag at 0, the field defaults, since neither is a parameter;
     * the lists are stored as the references passed in.
     */
    public HomeCardVo(String name, ArrayList<Shortcut> shortCuts, ArrayList<WorkData> datas, long cardId, String icon, int type,
                      String inToUrl, int scope, long deptId, String uid, int roleId, String vRoles, int isShow, boolean needReqServer) {
        this.name = name;
        this.shortCuts = shortCuts;
        this.datas = datas;
        this.cardId = cardId;
        this.icon = icon;
        this.type = type;
        this.inToUrl = inToUrl;
        this.scope = scope;
        this.deptId = deptId;
        this.uid = uid;
        this.roleId = roleId;
        this.vRoles = vRoles;
        this.isShow = isShow;
        this.needReqServer = needReqServer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Shortcut> getShortCuts() {
        return shortCuts;
    }

    public void setShortCuts(ArrayList<Shortcut> shortCuts) {
        this.shortCuts = shortCuts;
    }

    public ArrayList<WorkData> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<WorkData> datas) {
        this.datas = datas;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInToUrl() {
        return inToUrl;
    }

    public void setInToUrl(String inToUrl) {
        this.inToUrl = inToUrl;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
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

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getvRoles() {
        return vRoles;
    }

    public void setvRoles(String vRoles) {
        this.vRoles = vRoles;
    }

    public boolean isNeedReqServer() {
        return needReqServer;
    }

    public void setNeedReqServer(boolean needReqServer) {
        this.needReqServer = needReqServer;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public boolean getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean expand) {
        isExpand = expand;
    }

    public int getXsTag() {
        return xsTag;
    }

    public void setXsTag(int xsTag) {
        this.xsTag = xsTag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HomeCardVo that = (HomeCardVo) o;

        // Only cardId is compared, and hashCode likewise uses cardId alone, which keeps the two
        // consistent.
        return cardId == that.cardId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(cardId);
    }

    @Override
    public HomeCardVo clone() {
        HomeCardVo o = null;
        try {
            // Object.clone copies every field by value, so datas and the other reference fields
            // are shared with the original.
            o = (HomeCardVo) super.clone();
            // When isNotEmpty is false, the copy keeps the original's shortCuts reference; only a
            // non-empty list is rebuilt.
            if (CollectionsUtil.isNotEmpty(shortCuts)) {
                o.shortCuts = new ArrayList<>();
                for (Shortcut s : shortCuts) {
                    o.shortCuts.add(s.clone());
                }
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
