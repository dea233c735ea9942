package com.huawei.contact.model;

public class ContactDetailModel {
    private String account;

    private String bindNumber;

    private boolean hardTerminal;

    private String contactId;

    private String deptName;

    private String deptNameEn;

    private String deptNameCN;

    private String email;

    private String mobile;

    private String name;

    private String pingYing;

    private String showAccount;

    private String title;

    private Object timeStamp;

    private String vmrId;

    private boolean externalContact;

    private String externalType;

    private boolean collected;

    private java.util.List mobilePhones;

    private String corpName;

    private String address;

    private String officePhone;

    private String shortPhone;

    private String deptCode;

    public ContactDetailModel() {
    }

    public ContactDetailModel(Object obj) {
    }

    public String getContactId() {
        return contactId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBindNumber(String bindNumber) {
        this.bindNumber = bindNumber;
    }

    public void setHardTerminal(boolean hardTerminal) {
        this.hardTerminal = hardTerminal;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptNameEn(String deptNameEn) {
        this.deptNameEn = deptNameEn;
    }

    public void setDeptNameCN(String deptNameCN) {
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTimeStamp(Object timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public void setExternalContact(boolean externalContact) {
        this.externalContact = externalContact;
    }

    public void setExternalType(String externalType) {
        this.externalType = externalType;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobilePhones(java.util.List mobilePhones) {
        this.mobilePhones = mobilePhones;
    }

    public boolean isExternalContact() {
        return externalContact;
    }

    public String getName() {
        return name;
    }

    public boolean isHardTerminal() {
        return hardTerminal;
    }

    public String getBindNumber() {
        return bindNumber;
    }

    public String getVmrId() {
        return vmrId;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getTitle() {
        return title;
    }

    public String getDeptNameEn() {
        return deptNameEn;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getExternalType() {
        return externalType;
    }

    public String getPingYing() {
        return pingYing;
    }

    public String getAccount() {
        return account;
    }

    public boolean isCollected() {
        return collected;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getShortPhone() {
        return shortPhone;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getDeptCode() {
        return deptCode;
    }

}
