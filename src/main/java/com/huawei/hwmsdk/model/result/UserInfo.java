package com.huawei.hwmsdk.model.result;

/**
 * There is no constructor, equals or hashCode, so two instances with the same field values are
 * still unequal under equals, which falls back to identity.
 */
public class UserInfo {
    private String uuid;
    private String account;
    private String name;
    private String englishName;
    private String email;
    private String phone;
    private String deptName;
    private String number;
    /**
     * vmrId is a String here, as it is in VmrInfo, so values from the two classes can be compared
     * with equals.
     */
    private String vmrId;
    private String signature;
    private String title;
    private String thirdAccount;
    private String userDescription;
    /**
     * type and userType are two separate String fields; neither is checked against a fixed set of
     * values or kept in step with the other.
     */
    private String type;
    private String userType;
    /**
     * updateTime is an int that is 0 when never set, so an unset value cannot be told apart from
     * an explicit zero.
     */
    private int updateTime;

    public UserInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public UserInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public UserInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public UserInfo setEnglishName(String englishName) {
        this.englishName = englishName;
        return this;
    }

    public String getEnglishName() {
        return englishName;
    }

    public UserInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public UserInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public UserInfo setDeptName(String deptName) {
        this.deptName = deptName;
        return this;
    }

    public String getDeptName() {
        return deptName;
    }

    public UserInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public UserInfo setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public UserInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public UserInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public UserInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public UserInfo setUserDescription(String userDescription) {
        this.userDescription = userDescription;
        return this;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public UserInfo setType(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }

    public UserInfo setUserType(String userType) {
        this.userType = userType;
        return this;
    }

    public String getUserType() {
        return userType;
    }

    public UserInfo setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public int getUpdateTime() {
        return updateTime;
    }
}
