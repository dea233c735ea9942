package com.huawei.hwmbiz.contact.cache.model;

public class CorporateContactInfoModel implements Comparable<CorporateContactInfoModel> {
    public enum Type {
        HW_VISION_MEMBER(0);

        private final int value;

        Type(int value) {
            this.value = value;
        }
    }

    private String contactId;

    private boolean collected;

    private String account;

    private String bindNumber;

    private String corpName;

    private String deptName;

    private Object deptNameEn;

    private Object deptNameCN;

    private String email;

    private String mobile;

    private String name;

    private String pingYing;

    private String showAccount;

    private boolean externalContact;

    private int externalType;

    private String bindNum;

    private Object deptCodes;

    private int hardTerminal;

    private String pinYin;

    private String title;

    private Object timeStamp;

    private String vmrId;

    private Object jSON;

    private String tag;

    private String officePhone;

    private String shortPhone;

    private String id;

    private String address;

    private Type type;

    private String thirdAccountId;

    public CorporateContactInfoModel() {
    }

    public CorporateContactInfoModel(org.json.JSONObject jSONObject) {
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getName() {
        return name;
    }

    public boolean isExternalContact() {
        return externalContact;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getAccount() {
        return account;
    }

    public String getBindNum() {
        return bindNum;
    }

    public int getHardTerminal() {
        return hardTerminal;
    }

    public String getContactId() {
        return contactId;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getShowAccount() {
        return showAccount;
    }

    public String getTitle() {
        return title;
    }

    public Object getTimeStamp() {
        return timeStamp;
    }

    public String getVmrId() {
        return vmrId;
    }

    public int getExternalType() {
        return externalType;
    }

    public boolean isCollected() {
        return collected;
    }

    public Object getJSON() {
        return jSON;
    }

    public String getTag() {
        return tag;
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

    public void setExternalContact(boolean externalContact) {
        this.externalContact = externalContact;
    }

    public void setExternalType(int externalType) {
        this.externalType = externalType;
    }

    public String getId() {
        return id;
    }

    public Object getDeptCodes() {
        return deptCodes;
    }

    public String getAddress() {
        return address;
    }

    public Type getType() {
        return type;
    }

    public void setBindNum(String bindNum) {
        this.bindNum = bindNum;
    }

    public void setDeptCodes(Object deptCodes) {
        this.deptCodes = deptCodes;
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }


    /**
     * Contacts sort by their pinyin; one without pinyin comes first.
     */
    @Override
    public int compareTo(CorporateContactInfoModel other) {
        String mine = pinYin == null ? "" : pinYin;
        String theirs = other.pinYin == null ? "" : other.pinYin;
        return mine.compareTo(theirs);
    }
}
