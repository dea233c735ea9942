/*
 * Plain holder of an external contact's details, filled field by field through setters and read
 * through getters. Nothing here reads or writes JSON. Unlike CorporateContactInfoModel, its type
 * is a free string rather than an enum, and deptCodes is an untyped Object. Every field starts
 * null, or false for externalContact, until it is set.
 */
package com.huawei.hwmbiz.contact.cache.model;

public class ExternalContactInfoModel {
    private String address;

    private String corpName;

    private String country;

    private String phone;

    private String type;

    private String deptName;

    private String email;

    /**
     * This is a primitive, so it reads false until set and is never null.
     */
    private boolean externalContact;

    private String id;

    private String name;

    private String position;

    private String account;

    /**
     * Untyped, so any value may be stored here. In the corporate model, the field of the same name
     * holds a JSONArray.
     */
    private Object deptCodes;

    private String sipNumber;

    private String mobileNumber;

    private String contactId;

    private String pinYin;

    private String showAccount;

    private String customNumber;

    public ExternalContactInfoModel() {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The type is kept as the raw string, with no mapping to CorporateContactInfoModel.Type.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExternalContact(boolean externalContact) {
        this.externalContact = externalContact;
    }

    /**
     * id and contactId are separate fields, so setting one leaves the other unchanged.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAccount() {
        return account;
    }

    public String getSipNumber() {
        return sipNumber;
    }

    public String getContactId() {
        return contactId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getShowAccount() {
        return showAccount;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDeptCodes(Object deptCodes) {
        this.deptCodes = deptCodes;
    }

    public void setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getCustomNumber() {
        return customNumber;
    }

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getAddress() {
        return address;
    }

    public String getCorpName() {
        return corpName;
    }

}
