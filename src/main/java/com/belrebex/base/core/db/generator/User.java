/*
 * Holds one user record as plain fields, filled either all at once through the full constructor or
 * one at a time through setters, and read back through getters; no method checks or changes a
 * value. UserDao builds instances from query rows with the full constructor and refreshes existing
 * ones through the setters. It writes instances out through the getters and stores the new row key
 * back through setId after an insert. The wrapper-typed fields (id, sex) can hold null, while the
 * primitive ones always carry a value and line up with NOT NULL columns in UserDao's table.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "USER".
 */
public class User {

    /**
     * Null until a key is assigned; UserDao.hasKey treats a null id as not yet stored, and
     * UserDao.updateKeyAfterInsert fills it with the SQLite row id after insertion.
     */
    private Long id;
    /**
     * Primitive, so an unset uid is 0 rather than null; the matching UID column is declared NOT
     * NULL.
     */
    private long uid;
    private String name;
    private long orgId;
    private long departmentId;
    private String customField;
    private String email;
    private String fax;
    private String homePhone;
    /**
     * UserDao stores this flag and isLogin as 1 or 0 and reads any nonzero value back as true.
     */
    private boolean isAllowLogin;
    private String mobile;
    private String personalCellPhone;
    private String pinyin;
    private String privilege;
    private String remark;
    private int sequence;
    /**
     * Apart from id, the only wrapper-typed number here, so unlike sequence and type it can be
     * absent; UserDao leaves the SEX column NULL when this is null.
     */
    private Integer sex;
    private String shortNum;
    private String shortNum2;
    private String shortPinyin;
    private String title;
    private String virtualCellPhone;
    private String virtualCode;
    private String workPhone;
    private String workPhone2;
    private boolean isLogin;
    private int type;
    private String jobCode;
    private String customCode;
    private String orgName;

    /**
     * Leaves every reference field null, every number 0 and both flags false; UserDao's
     * three-argument readEntity can then fill such an instance through the setters.
     */
    public User() {
    }

    /**
     * Argument order is the column order used by UserDao.readEntity, with id first and orgName
     * last; many neighbouring parameters are Strings, so reordering them would still compile yet
     * silently swap values, and both places must change together.
     */
    public User(Long id, long uid, String name, long orgId, long departmentId, String customField, String email, String fax, String homePhone, boolean isAllowLogin, String mobile, String personalCellPhone, String pinyin, String privilege, String remark, int sequence, Integer sex, String shortNum, String shortNum2, String shortPinyin, String title, String virtualCellPhone, String virtualCode, String workPhone, String workPhone2, boolean isLogin, int type, String jobCode, String customCode, String orgName) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.orgId = orgId;
        this.departmentId = departmentId;
        this.customField = customField;
        this.email = email;
        this.fax = fax;
        this.homePhone = homePhone;
        this.isAllowLogin = isAllowLogin;
        this.mobile = mobile;
        this.personalCellPhone = personalCellPhone;
        this.pinyin = pinyin;
        this.privilege = privilege;
        this.remark = remark;
        this.sequence = sequence;
        this.sex = sex;
        this.shortNum = shortNum;
        this.shortNum2 = shortNum2;
        this.shortPinyin = shortPinyin;
        this.title = title;
        this.virtualCellPhone = virtualCellPhone;
        this.virtualCode = virtualCode;
        this.workPhone = workPhone;
        this.workPhone2 = workPhone2;
        this.isLogin = isLogin;
        this.type = type;
        this.jobCode = jobCode;
        this.customCode = customCode;
        this.orgName = orgName;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Called by UserDao.updateKeyAfterInsert with the row id, so the object knows its key after an
     * insert.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getDepartmentId() {
        return this.departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getCustomField() {
        return this.customField;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return this.fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getHomePhone() {
        return this.homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    /**
     * Named getIsAllowLogin rather than isAllowLogin; UserDao calls it under this name when
     * binding parameter 10.
     */
    public boolean getIsAllowLogin() {
        return this.isAllowLogin;
    }

    public void setIsAllowLogin(boolean isAllowLogin) {
        this.isAllowLogin = isAllowLogin;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPersonalCellPhone() {
        return this.personalCellPhone;
    }

    public void setPersonalCellPhone(String personalCellPhone) {
        this.personalCellPhone = personalCellPhone;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPrivilege() {
        return this.privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public Integer getSex() {
        return this.sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getShortNum() {
        return this.shortNum;
    }

    public void setShortNum(String shortNum) {
        this.shortNum = shortNum;
    }

    public String getShortNum2() {
        return this.shortNum2;
    }

    public void setShortNum2(String shortNum2) {
        this.shortNum2 = shortNum2;
    }

    public String getShortPinyin() {
        return this.shortPinyin;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVirtualCellPhone() {
        return this.virtualCellPhone;
    }

    public void setVirtualCellPhone(String virtualCellPhone) {
        this.virtualCellPhone = virtualCellPhone;
    }

    public String getVirtualCode() {
        return this.virtualCode;
    }

    public void setVirtualCode(String virtualCode) {
        this.virtualCode = virtualCode;
    }

    public String getWorkPhone() {
        return this.workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getWorkPhone2() {
        return this.workPhone2;
    }

    public void setWorkPhone2(String workPhone2) {
        this.workPhone2 = workPhone2;
    }

    public boolean getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJobCode() {
        return this.jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getCustomCode() {
        return this.customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

}
