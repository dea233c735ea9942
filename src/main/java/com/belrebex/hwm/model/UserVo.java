/*
 * Minimal user value holding only a numeric uid and a name, implementing the router's user
 * interface so it can go through the person picker and be parceled between components. Apart from
 * uid and name, every property of the interface is a setter that does nothing or a getter
 * returning null, 0 or false, so callers get no title, department, contact, login or search data
 * from it.
 */
package com.belrebex.hwm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.belrebex.router.model.IUserVo;

public class UserVo implements IUserVo, Parcelable {

    /**
     * 对应的uid
     */
    @Expose
    public long uid;

    /**
     * 姓名
     */
    @Expose
    public String name;

    public UserVo(long uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    /**
     * Reads fields in the order writeToParcel writes them, uid then name; changing one order
     * without the other corrupts rebuilt objects.
     */
    protected UserVo(Parcel in) {
        uid = in.readLong();
        name = in.readString();
    }

    /**
     * Used by Android to rebuild UserVo instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<UserVo> CREATOR = new Creator<UserVo>() {
        @Override
        public UserVo createFromParcel(Parcel in) {
            return new UserVo(in);
        }

        @Override
        public UserVo[] newArray(int size) {
            return new UserVo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(uid);
        parcel.writeString(name);
    }

    @Override
    public long getUserId() {
        // Returns the raw long, while getUid returns it as text; uid 42 gives 42 here and "42"
        // there.
        return uid;
    }

    @Override
    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return String.valueOf(uid);
    }

    /**
     * The org id is not stored, so setOrgId has no effect and getOrgId reports 0.
     */
    @Override
    public void setOrgId(long orgId) {

    }

    @Override
    public long getOrgId() {
        return 0;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setPinyin(String pinyin) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setDepartmentId(long departmentId) {

    }

    @Override
    public long getDepartmentId() {
        return 0;
    }

    @Override
    public void setDepartName(String departName) {

    }

    @Override
    public String getDepartName() {
        return null;
    }

    @Override
    public void setEmail(String email) {

    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public void setMobile(String mobile) {

    }

    @Override
    public void setWorkPhone(String workPhone) {

    }

    @Override
    public String getWorkPhone() {
        return null;
    }

    @Override
    public void setVirtualCellPhone(String virtualCellPhone) {

    }

    @Override
    public String getVirtualCellPhone() {
        return null;
    }

    @Override
    public String getVirtualCode() {
        return null;
    }

    @Override
    public void setVirtualCode(String virtualCode) {

    }

    @Override
    public String getShortNum() {
        return null;
    }

    @Override
    public void setShortNum(String shortNum) {

    }

    @Override
    public void setRemark(String remark) {

    }

    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void setLogin(boolean isLogin) {

    }

    @Override
    public void setSearchType(SearchType searchType) {

    }

    /**
     * Search type is neither stored nor returned; getSearchType gives null, so callers reading it
     * must handle null.
     */
    @Override
    public SearchType getSearchType() {
        return null;
    }

}
