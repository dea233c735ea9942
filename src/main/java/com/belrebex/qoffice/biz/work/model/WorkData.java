/*
 * Describes one item on the work screen: its id, display name and icon, ordering, a count, the
 * target it opens, a visibility setting and several flags. Identity rests on dataId alone, since
 * equals compares nothing else, so two items with the same id but different names count as equal
 * in lists and sets. clone copies every field and gives the copy its own VisibleVo through
 * VisibleVo.clone, so edits to the copy's non-empty visibility lists stay off the original.
 * writeToParcel and the Parcel constructor handle the fields one by one in the same fixed order,
 * and CREATOR connects the Android Parcel machinery to that constructor. Fields are otherwise read
 * and written through plain getters and setters.
 */
package com.belrebex.qoffice.biz.work.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WorkData implements Serializable, Parcelable, Cloneable {

    public static final int DATA_ID_ANNO = 38;
    /**
     * 审批应用入口 审批app
     */
    public static final int DATA_ID_APPROVE_START = 41;
    /**
     * 审批应用入口 待审批app
     */
    public static final int DATA_ID_APPROVE_HANDLE = 42;
    /**
     * 计步器
     */
    public static final int DATA_ID_PEDOMETER = 43;
    /**
     * 不活跃人员
     */
    public static final int DATA_ID_INACTIVE = 44;
    /**
     * 组织圈
     */
    public static final int DATA_ID_WORK_CIRCLE = 46;

    private int dataId;
    private String name;
    private String icon;
    private int src;
    private int sequence;
    private int referTo;
    /**
     * Starts at Integer.MIN_VALUE instead of 0, so an item whose number was never set can be told
     * apart from one set to 0; the Parcel constructor overwrites it with the written value.
     */
    private int number = Integer.MIN_VALUE;
    private int viByAdmin; // 0 普通新增 1 始终显示 2全组织
    private int targetType;
    private String target;
    private VisibleVo visibleSetting;
    private int isVisibleModified;
    private String cardData;
    private int clicked;
    private int deletable;
    private int showType;
    private String moreTarget;
    private int moreTargetType;
    private String workNum;
    private String message;

    public WorkData() {
    }

    /**
     * The argument becomes dataId, the only field equals compares.
     */
    public WorkData(int type) {
        dataId = type;
    }

    /**
     * Protected, so only this package and subclasses can copy an item; the String fields can be
     * shared because Strings are immutable, and the result is null if CloneNotSupportedException
     * is caught.
     */
    @Override
    protected WorkData clone() {
        WorkData wd = null;
        try {
            wd = (WorkData) super.clone();
            if (visibleSetting != null) {
                wd.visibleSetting = visibleSetting.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return wd;
    }

    /**
     * Reads each field in exactly the order writeToParcel writes it; a new field must be added at
     * the same position on both sides, or every later read shifts.
     */
    protected WorkData(Parcel in) {
        dataId = in.readInt();
        name = in.readString();
        icon = in.readString();
        src = in.readInt();
        sequence = in.readInt();
        referTo = in.readInt();
        number = in.readInt();
        viByAdmin = in.readInt();
        targetType = in.readInt();
        target = in.readString();
        // The VisibleVo class loader lets the Parcel rebuild the nested setting through
        // VisibleVo.CREATOR.
        visibleSetting = in.readParcelable(VisibleVo.class.getClassLoader());
        isVisibleModified = in.readInt();
        cardData = in.readString();
        clicked = in.readInt();
        deletable = in.readInt();
        showType = in.readInt();
        moreTarget = in.readString();
        moreTargetType = in.readInt();
        workNum = in.readString();
    }

    /**
     * True only when viByAdmin is 1; the other values listed beside the field, 0 and 2, both give
     * false.
     */
    public boolean viByAdmin() {
        return viByAdmin == 1;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkData workData = (WorkData) o;

        // Only dataId is compared, so name, icon, visibility and counts play no part in equality.
        return dataId == workData.dataId;
    }

    @Override
    public int hashCode() {
        return dataId ^ (dataId >>> 32);
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getReferTo() {
        return referTo;
    }

    public void setReferTo(int referTo) {
        this.referTo = referTo;
    }

    public int getViByAdmin() {
        return viByAdmin;
    }

    public void setViByAdmin(int viByAdmin) {
        this.viByAdmin = viByAdmin;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public VisibleVo getVisibleSetting() {
        return visibleSetting;
    }

    public void setVisibleSetting(VisibleVo visibleSetting) {
        this.visibleSetting = visibleSetting;
    }

    public int getIsVisibleModified() {
        return isVisibleModified;
    }

    public void setIsVisibleModified(int isVisibleModified) {
        this.isVisibleModified = isVisibleModified;
    }

    public String getCardData() {
        return cardData;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    public int getClicked() {
        return clicked;
    }

    public void setClicked(int clicked) {
        this.clicked = clicked;
    }

    public int getDeletable() {
        return deletable;
    }

    public void setDeletable(int deletable) {
        this.deletable = deletable;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getMoreTarget() {
        return moreTarget;
    }

    public void setMoreTarget(String moreTarget) {
        this.moreTarget = moreTarget;
    }

    public int getMoreTargetType() {
        return moreTargetType;
    }

    public void setMoreTargetType(int moreTargetType) {
        this.moreTargetType = moreTargetType;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor.
        dest.writeInt(this.dataId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeInt(this.src);
        dest.writeInt(this.sequence);
        dest.writeInt(this.referTo);
        dest.writeInt(this.number);
        dest.writeInt(this.viByAdmin);
        dest.writeInt(this.targetType);
        dest.writeString(this.target);
        // Writes the class name followed by VisibleVo's own writeToParcel output, which
        // readParcelable reverses on the other side.
        dest.writeParcelable(this.visibleSetting, flags);
        dest.writeInt(this.isVisibleModified);
        dest.writeString(this.cardData);
        dest.writeInt(this.clicked);
        dest.writeInt(this.deletable);
        dest.writeInt(this.showType);
        dest.writeString(this.moreTarget);
        dest.writeInt(this.moreTargetType);
        dest.writeString(this.workNum);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild items; createFromParcel hands
     * off to the protected Parcel constructor, and newArray sizes arrays of items.
     */
    public static final Parcelable.Creator<WorkData> CREATOR = new Parcelable.Creator<WorkData>() {
        @Override
        public WorkData createFromParcel(Parcel source) {
            return new WorkData(source);
        }

        @Override
        public WorkData[] newArray(int size) {
            return new WorkData[size];
        }
    };
}
