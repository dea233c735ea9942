/*
 * Search-result entry holding a display name, phone, source type, department text, uid and name
 * pinyin units, filled by constructors or setters. Equality and hashing both depend on phone, so
 * items with the same phone collapse into one entry in a HashSet. An item with a null phone falls
 * back to identity.
 */
package com.belrebex.router.model;

import com.belrebex.component.util.pinyin.PinyinUnit;

import java.util.List;

/**
 * 用这个作为列表项显示的实体元素类，方便
 * 
 */
public class SNSearchItem {
    /**
     * These default to empty strings, but constructors and setters can still store null in them.
     */
    private String name = "";
    private String phone = "";

    // 标记显示此项目时，文字所对应的源头是哪个类型，用以区分显示时的颜色
    private int type;
    /**
     * Values for type. The no-argument and two-argument constructors leave type at 0, which
     * matches none of these.
     */
    public final static int TYPE_USER = 1;
    public final static int TYPE_MOBILE = 2;
    public final static int TYPE_ROLODEX = 3;
    public final static int TYPE_FRIEND = 4;
    public final static int TYPE_SHARE_USER = 5;

    /**
     * Only the six-argument constructor or setUid fills uid; otherwise it stays null.
     */
    private String uid;
    private String deptInfo = "";
    private List<PinyinUnit> namePinyinUnits;

    public SNSearchItem() {
    }

    public SNSearchItem(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public SNSearchItem(String name, String phone, int type, String deptInfo, List<PinyinUnit> namePinyinUnits) {
        this.name = name;
        this.phone = phone;
        this.type = type;
        this.deptInfo = deptInfo;
        this.namePinyinUnits = namePinyinUnits;
    }

    public SNSearchItem(String uid, String name, String phone, int type, String deptInfo, List<PinyinUnit> namePinyinUnits) {
        this.uid = uid;
        this.name = name;
        this.phone = phone;
        this.type = type;
        this.deptInfo = deptInfo;
        this.namePinyinUnits = namePinyinUnits;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changing phone changes hashCode and equality, so do not change it while the item is in a
     * hash-based set or is a map key.
     */
    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: equal phones give equal hashes, and a null phone uses the identity hash.
        if (phone != null)
            return phone.hashCode();
        else
            return super.hashCode();
    }

    /**
     * Two items are equal when this item's phone is non-null and equals the other item's
     * phone. An item with a null phone equals only itself, matching the identity hash used
     * for it.
     */
    @Override
    public boolean equals(Object o) {
        if ((o instanceof SNSearchItem)) {
            SNSearchItem sn = (SNSearchItem) o;
            if (phone != null) {
                return phone.equals(sn.getPhone());
            } else
                return this == sn;
        } else {
            // A null argument also ends up here, because instanceof is false for null.
            return false;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeptInfo() {
        return deptInfo;
    }

    public void setDeptInfo(String deptInfo) {
        this.deptInfo = deptInfo;
    }

    public List<PinyinUnit> getNamePinyinUnits() {
        return namePinyinUnits;
    }

    public void setNamePinyinUnits(List<PinyinUnit> namePinyinUnits) {
        this.namePinyinUnits = namePinyinUnits;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints only name and phone. uid, type, deptInfo and the pinyin units are left out.
        return "SNSearchItem{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }


}
