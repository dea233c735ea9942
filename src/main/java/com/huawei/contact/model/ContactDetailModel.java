/*
 * Holds the fields the contact detail screen displays for one contact, as a Serializable bean that
 * can travel in an intent extra. Values arrive either all at once from a contact record's JSON
 * through the JSONObject constructor, or one at a time through setters, and are read back through
 * getters. The JSON constructor fills every field except mobilePhones, which only setMobilePhones
 * sets. Its keys match the ones ContactModel.getJSON writes, so a list row can be written out as a
 * record and read back here as a detail.
 */
package com.huawei.contact.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * What the contact detail screen shows of one contact. It travels in intents ("contactDetail"), and
 * can be read from a contact record's JSON (the keys of the corporate contact records).
 */
public class ContactDetailModel implements Serializable {
    /**
     * Fixed rather than computed from the class shape, so adding or removing a field does not by
     * itself change the version checked when an instance is deserialized.
     */
    private static final long serialVersionUID = 1L;

    private String account;

    /**
     * Read from the record key "bindNum", not "bindNumber".
     */
    private String bindNumber;

    /**
     * True when the record's "hardTerminal" is the number 1 or the boolean true; see the
     * constructor.
     */
    private boolean hardTerminal;

    private String contactId;

    private String deptName;

    private String deptNameEn;

    private String deptNameCN;

    private String email;

    private String mobile;

    private String name;

    /**
     * Spelled pingYing here but read from the "pinYin" key.
     */
    private String pingYing;

    private String showAccount;

    private String title;

    private String timeStamp;

    private String vmrId;

    private boolean externalContact;

    private String externalType;

    private boolean collected;

    /**
     * The JSON constructor never fills this, and it stays null until setMobilePhones runs; because
     * the class is Serializable, the list stored here must itself be serializable or writing the
     * model out fails.
     */
    private List<String> mobilePhones;

    private String corpName;

    private String address;

    private String officePhone;

    private String shortPhone;

    private String deptCode;

    public ContactDetailModel() {
    }

    /**
     * Reads a contact record's JSON; the contact id is the record's "contactId", else its "id".
     */
    public ContactDetailModel(JSONObject json) throws JSONException {
        // A null record raises the same checked JSONException as malformed input, rather than a
        // NullPointerException on the first optString.
        if (json == null) {
            throw new JSONException("empty contact json");
        }
        // optString and optBoolean never throw: a missing key gives an empty string or false, so
        // fields set here are not null even for an empty record.
        account = json.optString("account");
        bindNumber = json.optString("bindNum");
        // Both forms are accepted: ContactModel.getJSON writes 1 or 0, while other records may
        // hold true or false; a value such as 2 or the string "yes" gives false.
        hardTerminal = json.optInt("hardTerminal") == 1 || json.optBoolean("hardTerminal");
        // has() checks whether the key is present, not what it holds: {"contactId":"", "id":"42"}
        // gives an empty id, and only a record without the contactId key falls back to "id".
        contactId = json.has("contactId") ? json.optString("contactId") : json.optString("id");
        deptName = json.optString("deptName");
        deptNameEn = json.optString("deptNameEn");
        deptNameCN = json.optString("deptNameCN");
        email = json.optString("email");
        mobile = json.optString("mobile");
        name = json.optString("name");
        pingYing = json.optString("pinYin");
        showAccount = json.optString("showAccount");
        title = json.optString("title");
        timeStamp = json.optString("timeStamp");
        vmrId = json.optString("vmrId");
        externalContact = json.optBoolean("externalContact");
        externalType = json.optString("externalType");
        collected = json.optBoolean("collected");
        corpName = json.optString("corpName");
        address = json.optString("address");
        officePhone = json.optString("officePhone");
        shortPhone = json.optString("shortPhone");
        deptCode = json.optString("deptCode");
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

    public void setTimeStamp(String timeStamp) {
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

    /**
     * The only way the list gets filled.
     */
    public void setMobilePhones(List<String> mobilePhones) {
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
