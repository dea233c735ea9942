/*
 * Holds a visibility setting made of a type code plus lists of department ids and user ids, and
 * moves between Android components as a Parcel. partVisible groups the first three type codes as
 * partial visibility, apart from TYPE_ORG. The two lists are transient, so Java serialization
 * carries only the type, while writeToParcel and the Parcel constructor carry all three fields in
 * the same order. clone, equals and hashCode all work on the same three fields, so a copy compares
 * equal to its source until one of them is edited.
 */
package com.belrebex.qoffice.biz.work.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrebex.component.util.CollectionsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisibleVo implements Serializable, Parcelable, Cloneable {

    public static final int TYPE_USER = 1;
    public static final int TYPE_DEPT = 2;
    public static final int TYPE_USER_AND_DEPT = 3;
    public static final int TYPE_ORG = 4;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Long> getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(List<Long> deptIds) {
        this.deptIds = deptIds;
    }

    public List<String> getUids() {
        return uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    /**
     * Marked transient so Java serialization skips both lists; only the Parcel path keeps them.
     */
    private transient List<Long> deptIds;
    private transient List<String> uids;

    /**
     * True only for type codes 1, 2 and 3; TYPE_ORG, the default 0 and any other value give false.
     */
    public boolean partVisible() {
        return type == TYPE_USER || type == TYPE_DEPT || type == TYPE_USER_AND_DEPT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (type, department list, user list) must match the reads in the Parcel
        // constructor, or fields land in the wrong slots.
        dest.writeInt(this.type);
        dest.writeList(this.deptIds);
        dest.writeStringList(this.uids);
    }

    public VisibleVo() {
    }

    protected VisibleVo(Parcel in) {
        this.type = in.readInt();
        // The list is allocated before readList because readList adds into an existing list, so
        // deptIds is never null after unparceling.
        this.deptIds = new ArrayList<>();
        in.readList(this.deptIds, Long.class.getClassLoader());
        // createStringArrayList builds a new list from what writeStringList stored; unlike
        // deptIds, nothing here forces it to be non-null.
        this.uids = in.createStringArrayList();
    }

    public static final Parcelable.Creator<VisibleVo> CREATOR = new Parcelable.Creator<VisibleVo>() {
        @Override
        public VisibleVo createFromParcel(Parcel source) {
            return new VisibleVo(source);
        }

        @Override
        public VisibleVo[] newArray(int size) {
            return new VisibleVo[size];
        }
    };

    @Override
    public VisibleVo clone() {
        // Stays null if CloneNotSupportedException is caught, so a caller then receives null
        // instead of a copy.
        VisibleVo newVisible = null;
        try {
            newVisible = (VisibleVo) super.clone();
            // Empty or null lists stay shared with the original; only non-empty ones are copied.
            if (!CollectionsUtil.isEmpty(deptIds)) {
                newVisible.deptIds = new ArrayList<>(deptIds);
            }
            if (!CollectionsUtil.isEmpty(uids)) {
                newVisible.uids = new ArrayList<>(uids);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return newVisible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VisibleVo visibleVo = (VisibleVo) o;

        if (type != visibleVo.type) return false;
        // Lists are compared with List.equals, so element order counts: department ids [1, 2] and
        // [2, 1] make two settings unequal.
        if (deptIds != null ? !deptIds.equals(visibleVo.deptIds) : visibleVo.deptIds != null) return false;
        return uids != null ? uids.equals(visibleVo.uids) : visibleVo.uids == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal settings always get equal
        // hashes.
        int result = type;
        result = 31 * result + (deptIds != null ? deptIds.hashCode() : 0);
        result = 31 * result + (uids != null ? uids.hashCode() : 0);
        return result;
    }
}
