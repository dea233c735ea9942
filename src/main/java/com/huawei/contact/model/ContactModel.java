/*
 * Models one row of the contact and department lists, mixing contact record fields with row
 * display state such as type, dividers, description and the expanded flag. Several values come in
 * two spellings (bindNumber and sipNumber, mobile and mobileNumber, corpName and company, pinYin
 * and pingYing); getJSON writes the first when it is non-empty and otherwise the second.
 * getSortKey picks one text per row, and getFirstLetter and compareTo order rows by it. equals and
 * hashCode identify a row by name, SIP number and mobile number only.
 */
package com.huawei.contact.model;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.contact.presenter.ContactSearchResultItemType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One row of the meeting contact lists (contacts, titles, "show all" and department rows). Lists
 * sort by first letter (A-Z, then '#') and pinyin. Two models are the same selection when name,
 * SIP number and mobile number match.
 */
public class ContactModel implements Comparable<ContactModel> {
    /**
     * Picks the row's view kind. It is display state only, like the divider flags, description and
     * expanded below, and getJSON does not write it.
     */
    private ContactSearchResultItemType type;

    private boolean showDividerBottom;

    private boolean showDividerTop;

    private String description;

    private String name;

    private String account;

    private String bindNumber;

    private String contactId;

    private String corpName;

    private String deptName;

    private String deptNameEn;

    private String deptNameCN;

    private String email;

    private String mobile;

    private String pingYing;

    private String showAccount;

    private boolean externalContact;

    private String externalType;

    /**
     * Untyped; stored and returned as given, copied by reference, and not written by getJSON.
     */
    private Object deptCodes;

    private String sipNumber;

    private String mobileNumber;

    private String id;

    private boolean hardTerminal;

    /**
     * Preferred over pingYing both for sorting and for the "pinYin" key of getJSON.
     */
    private String pinYin;

    private String title;

    private String address;

    private String company;

    private HwmAttendeeType hwmAttendeeType;

    private boolean expanded;

    private String officePhone;

    private String shortPhone;

    /**
     * The copy constructor shares this list rather than cloning it, and getMobilePhones returns
     * this same list.
     */
    private List<String> mobilePhones;

    private String deptCode;

    public ContactModel() {
    }

    /**
     * A copy, so a selection can blank one number without touching the list row.
     */
    public ContactModel(ContactModel other) {
        // The copy is shallow, field by field: strings and flags become independent once
        // reassigned, but mobilePhones and deptCodes point at the same objects as in other, so
        // changing the list through one model changes it for both.
        type = other.type;
        showDividerBottom = other.showDividerBottom;
        showDividerTop = other.showDividerTop;
        description = other.description;
        name = other.name;
        account = other.account;
        bindNumber = other.bindNumber;
        contactId = other.contactId;
        corpName = other.corpName;
        deptName = other.deptName;
        deptNameEn = other.deptNameEn;
        deptNameCN = other.deptNameCN;
        email = other.email;
        mobile = other.mobile;
        pingYing = other.pingYing;
        showAccount = other.showAccount;
        externalContact = other.externalContact;
        externalType = other.externalType;
        deptCodes = other.deptCodes;
        sipNumber = other.sipNumber;
        mobileNumber = other.mobileNumber;
        id = other.id;
        hardTerminal = other.hardTerminal;
        pinYin = other.pinYin;
        title = other.title;
        address = other.address;
        company = other.company;
        hwmAttendeeType = other.hwmAttendeeType;
        expanded = other.expanded;
        officePhone = other.officePhone;
        shortPhone = other.shortPhone;
        mobilePhones = other.mobilePhones;
        deptCode = other.deptCode;
    }

    /**
     * The contact as a JSON record, with the keys ContactDetailModel reads.
     */
    public JSONObject getJSON() throws JSONException {
        // JSONObject.put drops a key whose value is null, so unset fields are left out;
        // ContactDetailModel then reads them as empty strings, and a null contactId lets its
        // fallback to "id" apply.
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("contactId", contactId);
        json.put("account", account);
        json.put("name", name);
        // Falls back to the SIP number: bindNumber "" and sipNumber "8001" write "bindNum":"8001";
        // when both are empty, sipNumber's value goes in, and a null one drops the key.
        json.put("bindNum", TextUtils.isEmpty(bindNumber) ? sipNumber : bindNumber);
        json.put("mobile", TextUtils.isEmpty(mobile) ? mobileNumber : mobile);
        json.put("email", email);
        json.put("deptName", deptName);
        json.put("deptNameEn", deptNameEn);
        json.put("deptNameCN", deptNameCN);
        json.put("corpName", TextUtils.isEmpty(corpName) ? company : corpName);
        json.put("pinYin", TextUtils.isEmpty(pinYin) ? pingYing : pinYin);
        json.put("showAccount", showAccount);
        json.put("title", title);
        json.put("address", address);
        json.put("externalContact", externalContact);
        json.put("externalType", externalType);
        // Written as 1 or 0, which ContactDetailModel's optInt check reads back as true or false.
        json.put("hardTerminal", hardTerminal ? 1 : 0);
        json.put("officePhone", officePhone);
        json.put("shortPhone", shortPhone);
        json.put("deptCode", deptCode);
        return json;
    }

    /**
     * The upper-case first letter of the pinyin (or of the name's pinyin); '#' for anything else.
     */
    public char getFirstLetter() {
        // Examples: pinYin "liming" gives 'L'; with no pinyin, the name "007" gives '#' from its
        // '0'; an all-empty row gives '#'.
        String source = getSortKey();
        if (TextUtils.isEmpty(source)) {
            return '#';
        }
        char first = Character.toUpperCase(source.charAt(0));
        // Only A-Z count as letters, so digits, symbols and accented or other non-ASCII letters
        // left unconverted all share the '#' group.
        return first >= 'A' && first <= 'Z' ? first : '#';
    }

    /**
     * Picks the text rows sort on: pinYin, else pingYing, else the name converted by
     * Pinyin.toPinyin with no separator between syllables, else "" when the name is empty. The key
     * is worked out again on every call, so sorting converts names anew for each comparison.
     */
    private String getSortKey() {
        if (!TextUtils.isEmpty(pinYin)) {
            return pinYin;
        }
        if (!TextUtils.isEmpty(pingYing)) {
            return pingYing;
        }
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return Pinyin.toPinyin(name, "");
    }

    @Override
    public int compareTo(ContactModel other) {
        // Example: 'B' against 'D' gives 'B' - 'D' = -2, so B rows come first; 'Z' against '#'
        // gives -1.
        char mine = getFirstLetter();
        char theirs = other.getFirstLetter();
        if (mine != theirs) {
            // '#' sorts after the letters.
            if (mine == '#') {
                return 1;
            }
            if (theirs == '#') {
                return -1;
            }
            return mine - theirs;
        }
        // Within the same group the full keys decide, ignoring case, so "Lihua" sorts before
        // "liming". This order ignores the numbers that equals checks, so two unequal rows can
        // compare as 0.
        return getSortKey().compareToIgnoreCase(other.getSortKey());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactModel)) {
            return false;
        }
        ContactModel other = (ContactModel) obj;
        // Null and empty count as the same, so name "Li" with sipNumber null equals name "Li" with
        // sipNumber "". Other fields, such as id or contactId, are not compared, and instanceof
        // lets a subclass row match a plain ContactModel with the same three values.
        return emptyIfNull(name).equals(emptyIfNull(other.name))
            && emptyIfNull(sipNumber).equals(emptyIfNull(other.sipNumber))
            && emptyIfNull(mobileNumber).equals(emptyIfNull(other.mobileNumber));
    }

    @Override
    public int hashCode() {
        // Built from the same three normalized values as equals, so equal rows hash alike; the "|"
        // keeps name "ab" with sip "c" apart from name "a" with sip "bc".
        return (emptyIfNull(name) + "|" + emptyIfNull(sipNumber) + "|" + emptyIfNull(mobileNumber)).hashCode();
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    public void setType(ContactSearchResultItemType type) {
        this.type = type;
    }

    public ContactSearchResultItemType getType() {
        return type;
    }

    public void setShowDividerBottom(boolean showDividerBottom) {
        this.showDividerBottom = showDividerBottom;
    }

    public void setShowDividerTop(boolean showDividerTop) {
        this.showDividerTop = showDividerTop;
    }

    public boolean isShowDividerTop() {
        return showDividerTop;
    }

    public boolean isShowDividerBottom() {
        return showDividerBottom;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getShortPhone() {
        return shortPhone;
    }

    public void setBindNumber(String bindNumber) {
        this.bindNumber = bindNumber;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return deptName;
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

    public String getEmail() {
        return email;
    }

    public void setPingYing(String pingYing) {
        this.pingYing = pingYing;
    }

    public void setShowAccount(String showAccount) {
        this.showAccount = showAccount;
    }

    public String getShowAccount() {
        return showAccount;
    }

    public void setExternalContact(boolean externalContact) {
        this.externalContact = externalContact;
    }

    public boolean isExternalContact() {
        return externalContact;
    }

    public void setExternalType(String externalType) {
        this.externalType = externalType;
    }

    public String getExternalType() {
        return externalType;
    }

    public void setDeptCodes(Object deptCodes) {
        this.deptCodes = deptCodes;
    }

    public Object getDeptCodes() {
        return deptCodes;
    }

    public void setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
    }

    public String getSipNumber() {
        return sipNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setHardTerminal(boolean hardTerminal) {
        this.hardTerminal = hardTerminal;
    }

    public boolean isHardTerminal() {
        return hardTerminal;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany() {
        return company;
    }

    public void setHwmAttendeeType(HwmAttendeeType hwmAttendeeType) {
        this.hwmAttendeeType = hwmAttendeeType;
    }

    public HwmAttendeeType getHwmAttendeeType() {
        return hwmAttendeeType;
    }

    public void setMobilePhones(List<String> mobilePhones) {
        this.mobilePhones = mobilePhones;
    }

    public List<String> getMobilePhones() {
        return mobilePhones;
    }

    /**
     * Row state only; not part of getJSON, equality or order.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }
}
