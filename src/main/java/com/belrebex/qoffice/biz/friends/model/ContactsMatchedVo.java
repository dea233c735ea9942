/*
 * Holds one phone contact prepared for friend matching and pinyin search. convertFromContacts
 * fills the name, mobile, the md5Mobile value passed in and two pinyin forms from a Contacts, and
 * toContacts turns it back into one. The search fields start empty, or at -1, in the constructor,
 * and search code fills them later through the setters. compareTo gives the sort order for lists
 * of these entries: entries whose pinyin starts with '#' go last, and the rest are ordered by
 * their initial-letter pinyin.
 */
package com.belrebex.qoffice.biz.friends.model;

import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactsMatchedVo implements Serializable, Comparable<ContactsMatchedVo> {

    private String name;
    private String mobile;
    private String md5Mobile;
    private String uid;
    private String pinyin;

    //for searching
    private List<PinyinUnit> mNamePinyinUnits;    //convert the given name to the pinyin units
    private Contacts.SearchType mSearchType;  //检索类型
    private String shortPinyin;   //姓名拼音的首字符集合
    private int type = 0;

    private StringBuffer mMatchKeywords; /*匹配的检索关键字*/

    /**
     * The constructor sets this to -1, the value it holds until a match position is set.
     */
    private int mMatchStartIndex; /*匹配项目在名字中的起始位置*/


    private PhoneContactState mState;

    public ContactsMatchedVo() {
        setNamePinyinUnits(new ArrayList<PinyinUnit>());
        setSearchType(Contacts.SearchType.NULL);
        mMatchKeywords = new StringBuffer();
        mMatchKeywords.delete(0, mMatchKeywords.length());
        setMatchStartIndex(-1);
    }

    /**
     * Returns this, so a new instance can be filled and used in one expression, as in new
     * ContactsMatchedVo().convertFromContacts(c, m).
     */
    public ContactsMatchedVo convertFromContacts(Contacts contacts, String md5Mobile) {
        // Both pinyin forms are built from the contact's name; compareTo reads the first character
        // of pinyin and compares shortPinyin, so both need to be set before sorting.
        setPinyin(PinyinSearchUtil.getPinyin2(contacts.getName()));
        setShortPinyin(PinyinSearchUtil.getFirstSpell(contacts.getName()));
        setName(contacts.getName());
        setMobile(contacts.getPhoneNumber());
        setMd5Mobile(md5Mobile);
        // Any earlier uid is replaced by an empty string; a matched uid has to be set afterwards
        // through setUid.
        setUid("");
        return this;
    }

    /**
     * Only name and mobile are carried over; the uid, md5Mobile, pinyin, state and search fields
     * are dropped.
     */
    public Contacts toContacts() {
        return new Contacts(name, mobile);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMd5Mobile() {
        return md5Mobile;
    }

    public void setMd5Mobile(String md5Mobile) {
        this.md5Mobile = md5Mobile;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public PhoneContactState getState() {
        return mState;
    }

    public void setState(PhoneContactState mState) {
        this.mState = mState;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public List<PinyinUnit> getNamePinyinUnits() {
        return mNamePinyinUnits;
    }

    public void setNamePinyinUnits(List<PinyinUnit> mNamePinyinUnits) {
        this.mNamePinyinUnits = mNamePinyinUnits;
    }

    public Contacts.SearchType getSearchType() {
        return mSearchType;
    }

    public void setSearchType(Contacts.SearchType mSearchType) {
        this.mSearchType = mSearchType;
    }

    /**
     * Replaces the buffer object itself, so this entry and the caller then share one buffer; the
     * String overload below keeps the existing buffer instead.
     */
    public void setMatchKeywords(StringBuffer mMatchKeywords) {
        this.mMatchKeywords = mMatchKeywords;
    }

    public int getMatchStartIndex() {
        return mMatchStartIndex;
    }

    public void setMatchStartIndex(int mMatchStartIndex) {
        this.mMatchStartIndex = mMatchStartIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    public StringBuffer getMatchKeywords() {
        return mMatchKeywords;
    }

    /**
     * Rewrites the existing buffer in place, so a reference taken earlier from getMatchKeywords
     * sees the new text.
     */
    public void setMatchKeywords(String s) {
        this.mMatchKeywords.delete(0, mMatchKeywords.length());
        this.mMatchKeywords.append(s);
    }

    /**
     * A null other entry, or one with null pinyin, sorts before this one (returns 1), and a null
     * pinyin on this entry sorts it first (returns -1). Only the first pinyin character decides
     * the '#' group. Within a group, shortPinyin decides: "ZS" against "LS" is positive, so "LS"
     * comes first.
     */
    @Override
    public int compareTo(ContactsMatchedVo contactsMatchedVo) {
        if (contactsMatchedVo == null || contactsMatchedVo.getPinyin() == null) {
            return 1;
        }
        if (this.getPinyin() == null) {
            return -1;
        }
        // names starting with '#' sort last
        if (this.getPinyin().charAt(0) == '#' && contactsMatchedVo.getPinyin().charAt(0) != '#') {
            return 1;
        }
        if (this.getPinyin().charAt(0) != '#' && contactsMatchedVo.getPinyin().charAt(0) == '#') {
            return -1;
        }

        return getShortPinyin().compareTo(contactsMatchedVo.getShortPinyin());
    }
}
