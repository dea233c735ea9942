/*
 * Holds one row of the ORGANIZATION table as a plain mutable object: a nullable Long id, nullable
 * strings, and primitive numeric and boolean fields. OrganizationDao builds it with the all-fields
 * constructor when reading a row and calls the getters when binding. The constructor's parameter
 * order is therefore the table's column order.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "ORGANIZATION".
 */
public class Organization {

    /**
     * Null until the row is inserted or read; OrganizationDao treats null as having no key and
     * lets SQLite assign one.
     */
    private Long id;
    private String name;
    private String pinyin;
    private String avatar;
    /**
     * Primitive fields cannot hold null; they map to NOT NULL columns and are 0 or false on an
     * object made with the empty constructor.
     */
    private int userType;
    private String customName;
    private String customerManager;
    private String customerManagerPhone;
    private long userVersion;
    /**
     * Stored in an INTEGER column as 1 for true and 0 for false.
     */
    private boolean isAuth;
    private String address;
    private boolean modifyInfo;
    private int industryType;

    public Organization() {
    }

    /**
     * Arguments must follow the column order id, name, pinyin, avatar, userType, customName,
     * customerManager, customerManagerPhone, userVersion, isAuth, address, modifyInfo,
     * industryType, because readEntity passes cursor values by position.
     */
    public Organization(Long id, String name, String pinyin, String avatar, int userType, String customName, String customerManager, String customerManagerPhone, long userVersion, boolean isAuth, String address, boolean modifyInfo, int industryType) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.avatar = avatar;
        this.userType = userType;
        this.customName = customName;
        this.customerManager = customerManager;
        this.customerManagerPhone = customerManagerPhone;
        this.userVersion = userVersion;
        this.isAuth = isAuth;
        this.address = address;
        this.modifyInfo = modifyInfo;
        this.industryType = industryType;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCustomName() {
        return this.customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomerManager() {
        return this.customerManager;
    }

    public void setCustomerManager(String customerManager) {
        this.customerManager = customerManager;
    }

    public String getCustomerManagerPhone() {
        return this.customerManagerPhone;
    }

    public void setCustomerManagerPhone(String customerManagerPhone) {
        this.customerManagerPhone = customerManagerPhone;
    }

    public long getUserVersion() {
        return this.userVersion;
    }

    public void setUserVersion(long userVersion) {
        this.userVersion = userVersion;
    }

    /**
     * Named getIsAuth rather than isAuth; OrganizationDao calls it by this name when binding
     * column IS_AUTH.
     */
    public boolean getIsAuth() {
        return this.isAuth;
    }

    public void setIsAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean getModifyInfo() {
        return this.modifyInfo;
    }

    public void setModifyInfo(boolean modifyInfo) {
        this.modifyInfo = modifyInfo;
    }

    public int getIndustryType() {
        return this.industryType;
    }

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }

}
