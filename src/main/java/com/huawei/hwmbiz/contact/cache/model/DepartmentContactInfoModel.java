package com.huawei.hwmbiz.contact.cache.model;

public class DepartmentContactInfoModel {
    private String account;

    private String bindNumber;

    private String contactId;

    private String corpName;

    private String deptName;

    private Object deptNameEn;

    private Object deptNameCN;

    private String email;

    private String mobile;

    private String name;

    private String pingYing;

    private String showAccount;

    private Object externalContact;

    private Object externalType;

    private String officePhone;

    private String shortPhone;

    private java.util.List allLevelTotalList;

    public String getMobile() {
        return mobile;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getShortPhone() {
        return shortPhone;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBindNumber(String bindNumber) {
        this.bindNumber = bindNumber;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptNameEn(Object deptNameEn) {
        this.deptNameEn = deptNameEn;
    }

    public void setDeptNameCN(Object deptNameCN) {
        this.deptNameCN = deptNameCN;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPingYing(String pingYing) {
        this.pingYing = pingYing;
    }

    public void setShowAccount(String showAccount) {
        this.showAccount = showAccount;
    }

    public void setExternalContact(Object externalContact) {
        this.externalContact = externalContact;
    }

    public void setExternalType(Object externalType) {
        this.externalType = externalType;
    }

    public String getContactId() {
        return contactId;
    }

    public java.util.List getAllLevelTotalList() {
        return allLevelTotalList;
    }

}
