/*
 * Holds one department of an organisation and converts it between the local database entity,
 * network protocol objects and Android parcels. getTag and getSelectId are built from the same two
 * ids as equality, so instances that differ only in name or counts still match. The parent chain
 * is stored twice: as parentId, and as the comma-separated parentIds string that getParents and
 * getParentIdList parse.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.belrebex.base.core.db.generator.Department;
import com.belrebex.protocol.contacts.DepartmentVo;
import com.belrebex.protocol.contacts.OrgBaseInfo;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.Selectable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Department node. Equality and hashCode use only orgId and departmentId.
 */
public class BranchVo implements Parcelable, Serializable, IBranchVo, Selectable {
    /**
     * Rebuilds instances through the protected Parcel constructor, which has to read fields in the
     * same order writeToParcel writes them.
     */
    public static final Creator<BranchVo> CREATOR = new Creator<BranchVo>() {
        @Override
        public BranchVo createFromParcel(Parcel in) {
            return new BranchVo(in);
        }

        @Override
        public BranchVo[] newArray(int size) {
            return new BranchVo[size];
        }
    };
    /**
     * 机构id
     */
    @Expose
    public long orgId;
    /**
     * 部门id
     */
    @Expose
    public long departmentId;
    /**
     * 是否常用
     */
    public boolean isFrequent = false;
    /**
     * 部门名字
     */
    @Expose
    public String name;
    /**
     * 部门描述
     */
    public String description;
    /**
     * 父id
     */
    @Expose
    public long parentId;
    /**
     * 排序顺序
     */
    public int sequence;
    /**
     * 以逗号分隔父ID列表，如"111,1111"
     */
    @Expose
    public String parentIds;
    /**
     * 人数
     */
    public long userCounts;

    /**
     * 组织名字
     */
    public String orgName;
    /**
     * 部门version
     */
    public long version;
    /**
     * 部门类型
     */
    public int type = 0;
    /**
     * 隐藏数量
     */
    public boolean isHiddenCount = false;

    /**
     * Sets only the ids and the name; every other field keeps its default, such as type 0 and
     * isFrequent false.
     */
    public BranchVo(long orgId, long departmentId, String name) {
        this.orgId = orgId;
        this.departmentId = departmentId;
        this.name = name;
    }

    public BranchVo() {

    }

    public String[] getParents() {
        // Null or empty parentIds yields null rather than an empty array, so callers have to check
        // for null.
        if (TextUtils.isEmpty(parentIds)) {
            return null;
        }
        // String.split drops trailing empty pieces, so "111,1111," gives two entries; an empty
        // piece in the middle is kept.
        return parentIds.split(",");
    }

    public List<Long> getParentIdList() {
        List<Long> parentIdList = new ArrayList<>();
        String[] parentIdStrList = getParents();
        if (parentIdStrList != null && parentIdStrList.length > 0) {
            for (String parentIdStr : parentIdStrList) {
                if (!TextUtils.isEmpty(parentIdStr)) {
                    // Long.valueOf throws NumberFormatException on a piece that is not a plain
                    // number, such as " 12". Empty pieces are skipped, so "111,,1111" gives [111,
                    // 1111].
                    long parentId = Long.valueOf(parentIdStr);
                    parentIdList.add(parentId);
                }
            }
        }
        return parentIdList;
    }

    /**
     * The read order mirrors writeToParcel. isFrequent, type and isHiddenCount are not in the
     * parcel, so they come back at their field defaults.
     */
    protected BranchVo(Parcel in) {
        orgId = in.readLong();
        departmentId = in.readLong();
        name = in.readString();
        description = in.readString();
        parentId = in.readLong();
        sequence = in.readInt();
        parentIds = in.readString();
        userCounts = in.readLong();
        orgName = in.readString();
        version = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new parcelled field has to be added here and in the Parcel constructor at the same
        // position; otherwise every later value is read into the wrong field.
        dest.writeLong(orgId);
        dest.writeLong(departmentId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeLong(parentId);
        dest.writeInt(sequence);
        dest.writeString(parentIds);
        dest.writeLong(userCounts);
        dest.writeString(orgName);
        dest.writeLong(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies every persisted column, including type, and returns this, so a new BranchVo can be
     * filled and used in one expression. isFrequent and isHiddenCount are left as they were.
     */
    public BranchVo setFromDb(Department d) {
        name = d.getName();
        orgId = d.getOrgId();
        departmentId = d.getDepartmentId();
        description = d.getDescription();
        parentId = d.getParentId();
        sequence = d.getSequence();
        parentIds = d.getParentIds();
        userCounts = d.getUserCounts();
        orgName = d.getOrgName();
        version = d.getVersion();
        type = d.getType();
        return this;
    }

    /**
     * Builds a fresh Department on each call, with the same columns setFromDb reads, so a round
     * trip through the database keeps them.
     */
    public Department getFromDb() {
        Department department = new Department();
        department.setName(name);
        department.setDescription(description);
        department.setOrgId(orgId);
        department.setDepartmentId(departmentId);
        department.setParentId(parentId);
        department.setParentIds(parentIds);
        department.setSequence(sequence);
        department.setUserCounts(userCounts);
        department.setOrgName(orgName);
        department.setVersion(version);
        department.setType(type);
        return department;
    }

    /**
     * The two setFromNet overloads copy the same fields and differ only in the organisation type
     * that supplies orgId and orgName.
     */
    public void setFromNet(OrgVo org, DepartmentVo d) {
        orgId = org.getId();
        orgName = org.getName();
        departmentId = d.getId();
        description = d.getDescript();
        name = d.getName();
        parentId = d.getParentId();
        parentIds = d.getParentIds();
        sequence = d.getSequence();
        userCounts = d.getUserCounts();
        version = d.getVersion();
        type = d.getType();
    }

    public void setFromNet(OrgBaseInfo org, DepartmentVo d) {
        orgId = org.getId();
        orgName = org.getName();
        departmentId = d.getId();
        description = d.getDescript();
        name = d.getName();
        parentId = d.getParentId();
        parentIds = d.getParentIds();
        sequence = d.getSequence();
        userCounts = d.getUserCounts();
        version = d.getVersion();
        type = d.getType();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BranchVo) {
            BranchVo b = (BranchVo) obj;
            return b.orgId == orgId && b.departmentId == departmentId;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the high half of each 64-bit id into its low half, as Long.hashCode does, then
        // combines the two results with 31 to match equals. Example: orgId 1 and departmentId 2
        // give 31 * 1 + 2 = 33.
        return 31 * (int) (orgId ^ (orgId >>> 32)) + (int) (departmentId ^ (departmentId >>> 32));
    }

    @Override
    public String getTag() {
        // Example: orgId 5 and departmentId 12 give "5-12", while getSelectId gives "5_12" with an
        // underscore instead.
        return orgId + "-" + departmentId;
    }

    @Override
    public long getDepartmentId() {
        return departmentId;
    }

    @Override
    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public long getOrgId() {
        return orgId;
    }

    @Override
    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @Override
    public String getSelectType() {
        return "branch";
    }

    @Override
    public String getSelectId() {
        return String.valueOf(orgId + "_" + departmentId);
    }
}
