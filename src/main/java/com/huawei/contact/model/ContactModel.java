package com.huawei.contact.model;

public class ContactModel {
    private String type;

    private boolean showDividerBottom;

    private boolean showDividerTop;

    private String description;

    private String name;

    private String account;

    private String bindNumber;

    private String contactId;

    private String corpName;

    private String deptName;

    private Object deptNameEn;

    private Object deptNameCN;

    private String email;

    private String mobile;

    private String pingYing;

    private String showAccount;

    private boolean externalContact;

    private String externalType;

    private Object deptCodes;

    private String sipNumber;

    private String mobileNumber;

    private String id;

    private boolean hardTerminal;

    private String pinYin;

    private String title;

    private String address;

    private String company;

    private Object hwmAttendeeType;

    private boolean expanded;

    private Object jSON;

    private String officePhone;

    private String shortPhone;

    private java.util.List phoneNumbers;

    private String displayName;

    private Object emails;

    private String phone;

    private Object mobilePhones;

    private String deptCode;

    public ContactModel() {
    }

    public ContactModel(com.huawei.contact.model.ContactModel contactModel) {
    }

    public Object getJSON() {
        return jSON;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setShowDividerBottom(boolean showDividerBottom) {
        this.showDividerBottom = showDividerBottom;
    }

    public void setShowDividerTop(boolean showDividerTop) {
        this.showDividerTop = showDividerTop;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public void setPingYing(String pingYing) {
        this.pingYing = pingYing;
    }

    public void setShowAccount(String showAccount) {
        this.showAccount = showAccount;
    }

    public void setExternalContact(boolean externalContact) {
        this.externalContact = externalContact;
    }

    public void setExternalType(String externalType) {
        this.externalType = externalType;
    }

    public String getContactId() {
        return contactId;
    }

    public String getSipNumber() {
        return sipNumber;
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

    public String getPinYin() {
        return pinYin;
    }

    public String getShowAccount() {
        return showAccount;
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

    public java.util.List getPhoneNumbers() {
        return phoneNumbers;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Object getEmails() {
        return emails;
    }

    public Object getHwmAttendeeType() {
        return hwmAttendeeType;
    }

    public String getPhone() {
        return phone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHardTerminal(boolean hardTerminal) {
        this.hardTerminal = hardTerminal;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHwmAttendeeType(Object hwmAttendeeType) {
        this.hwmAttendeeType = hwmAttendeeType;
    }

    public Object getMobilePhones() {
        return mobilePhones;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isShowDividerTop() {
        return showDividerTop;
    }

    public boolean isShowDividerBottom() {
        return showDividerBottom;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getType() {
        return type;
    }

    public boolean isExternalContact() {
        return externalContact;
    }

    public String getCompany() {
        return company;
    }

    public boolean isHardTerminal() {
        return hardTerminal;
    }

    public String getDeptCode() {
        return deptCode;
    }

}
