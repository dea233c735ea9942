/*
 * Contract for a person in the contacts list, read and written through getters and setters: ids,
 * name, title, department, email, several phone numbers, a remark, a login flag and what a search
 * matched.
 */
package com.belrebex.router.model;

/**
 * 通讯录人员信息
 */
public interface IUserVo {

    /**
     * What a search matched the person by.
     */
    enum SearchType {
        User,
        CARD
    }

    long getUserId();

    /**
     * The uid is set as a long but read back as a String through getUid.
     */
    void setUid(long uid);

    String getUid();

    void setOrgId(long orgId);

    long getOrgId();

    void setName(String name);

    String getName();

    /**
     * Pinyin can be set, but this interface has no getter for it.
     */
    void setPinyin(String pinyin);

    void setTitle(String title);

    String getTitle();

    void setDepartmentId(long departmentId);

    long getDepartmentId();

    void setDepartName(String departName);

    String getDepartName();

    void setEmail(String email);

    String getEmail();

    String getPhone();

    String getMobile();

    void setMobile(String mobile);

    void setWorkPhone(String workPhone);

    String getWorkPhone();

    void setVirtualCellPhone(String virtualCellPhone);

    String getVirtualCellPhone();

    String getVirtualCode();

    void setVirtualCode(String virtualCode);

    String getShortNum();

    void setShortNum(String shortNum);

    void setRemark(String remark);

    String getRemark();

    boolean isLogin();

    void setLogin(boolean isLogin);

    void setSearchType(SearchType searchType);

    SearchType getSearchType();
}
