/*
 * Holds one corporate contact record. The record is filled either from a users-API JSON object by
 * the constructor or field by field through setters, turned back into JSON by getJSON, and ordered
 * by its pinyin through compareTo. The nested Type maps the server's user-type string to an enum
 * and falls back to NORMAL_USER. The class is Serializable, and CorporateContactInfoDBImpl keeps
 * lists of it as JSON through Gson.
 */
package com.huawei.hwmbiz.contact.cache.model;

public class CorporateContactInfoModel implements Comparable<CorporateContactInfoModel>, java.io.Serializable {
    /**
     * The record's user type, as the contact server names it.
     */
    public enum Type {
        /**
         * Each constant carries the exact string the server sends, and fromType matches against
         * that string.
         */
        NORMAL_USER("NORMAL_USER"),
        HARD_TERMINAL("HARD_TERMINAL"),
        HW_VISION_MEMBER("HW_VISION_MEMBER");

        private final String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Matching is exact and case-sensitive, and an unknown, empty or null string gives
         * NORMAL_USER. So the lower-case string hard_terminal maps to NORMAL_USER, not
         * HARD_TERMINAL.
         */
        static Type fromType(String type) {
            for (Type value : values()) {
                if (value.type.equals(type)) {
                    return value;
                }
            }
            return NORMAL_USER;
        }
    }

    private String contactId;

    private boolean collected;

    private String account;

    private String bindNumber;

    private String corpName;

    private String deptName;

    private String deptNameEn;

    private String deptNameCN;

    private String email;

    private String mobile;

    private String name;

    private String pingYing;

    private String showAccount;

    private boolean externalContact;

    private int externalType;

    private String bindNum;

    /**
     * Held as an Object. The JSON constructor stores a JSONArray or null here, and MyInfoModel
     * takes the value over only when it is a JSONArray.
     */
    private Object deptCodes;

    private int hardTerminal;

    private String pinYin;

    private String title;

    private String timeStamp;

    private String vmrId;

    private String tag;

    private String officePhone;

    private String shortPhone;

    private String id;

    private String address;

    /**
     * Records built with the empty constructor keep this NORMAL_USER default.
     */
    private Type type = Type.NORMAL_USER;

    private String thirdAccountId;

    public CorporateContactInfoModel() {
    }

    /**
     * Reads a user record of the contact server's users API, by the same field names as the v1
     * record; the contact id is the record's "id".
     */
    public CorporateContactInfoModel(org.json.JSONObject jSONObject) {
        // Both contactId and id take the record's id. optString turns any absent key into an empty
        // string, so the string fields read here are never null after this constructor. Fields it
        // does not read, such as pinYin and timeStamp, stay null.
        this.contactId = jSONObject.optString("id");
        this.id = contactId;
        this.account = jSONObject.optString("account");
        this.name = jSONObject.optString("name");
        this.email = jSONObject.optString("email");
        this.mobile = jSONObject.optString("mobile");
        this.corpName = jSONObject.optString("corpName");
        this.deptName = jSONObject.optString("deptName");
        this.deptNameEn = jSONObject.optString("deptNameEn");
        this.deptNameCN = jSONObject.optString("deptNameCN");
        this.showAccount = jSONObject.optString("showAccount");
        this.bindNum = jSONObject.optString("bindNum");
        // optJSONArray gives null when deptCodes is absent or is not an array.
        this.deptCodes = jSONObject.optJSONArray("deptCodes");
        this.title = jSONObject.optString("title");
        this.officePhone = jSONObject.optString("officePhone");
        this.shortPhone = jSONObject.optString("shortPhone");
        // An absent type reads as an empty string and so becomes NORMAL_USER.
        this.type = Type.fromType(jSONObject.optString("type"));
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

    public String getTimeStamp() {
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

    /**
     * The record as JSON, by the names the contact detail reads.
     */
    public org.json.JSONObject getJSON() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            // The keys follow the contactId naming, not the server's id. Under Android's org.json,
            // putting a null value removes the key, so fields never set are left out rather than
            // written as null. externalType goes in as a string, so 2 becomes "2".
            json.put("contactId", contactId).put("account", account).put("bindNum", bindNum)
                .put("hardTerminal", hardTerminal).put("deptName", deptName).put("deptNameEn", deptNameEn)
                .put("deptNameCN", deptNameCN).put("email", email).put("mobile", mobile).put("name", name)
                .put("pinYin", pinYin).put("showAccount", showAccount).put("title", title)
                .put("timeStamp", timeStamp).put("vmrId", vmrId).put("externalContact", externalContact)
                .put("externalType", String.valueOf(externalType)).put("collected", collected)
                .put("corpName", corpName).put("address", address).put("officePhone", officePhone)
                .put("shortPhone", shortPhone);
        } catch (org.json.JSONException e) {
            // Whatever was put before a failure is still returned, so callers always get an object
            // and never null.
            return json;
        }
        return json;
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

    /**
     * The value is stored in pinYin, the field that getPinYin and compareTo read.
     */
    public void setPingYing(String pingYing) {
        this.pinYin = pingYing;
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
        // A null pinyin counts as empty, so such contacts sort before any contact with a pinyin.
        // String.compareTo compares UTF-16 code units, so the order is case-sensitive: "Zhang"
        // sorts before "li" because 'Z' (90) is below 'l' (108).
        String mine = pinYin == null ? "" : pinYin;
        String theirs = other.pinYin == null ? "" : other.pinYin;
        return mine.compareTo(theirs);
    }
}
