/*
 * Models one address-book entry. The constructors set the name and an optional phone, and setters
 * fill in the rest. Search code records on each entry what matched, where in the text, and which
 * keywords. equals and hashCode use only name and phone number, so two entries with the same pair
 * count as duplicates even if their ids or emails differ. Ordering uses only the sort key.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.component.util.pinyin.PinyinUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone address-book entry: name, number or email, sort key and the search match state.
 * Ordering puts sort keys starting with '#' last, then orders by sort key.
 */
public class Contacts implements Comparable<Contacts> {

    /**
     * What a search matched the entry by.
     */
    public enum SearchType {
        NULL,
        Name,
        Number
    }

    private long contactId;
    private String name;
    private String phoneNumber;
    private String email;
    private String sortKey;
    private String shortPinyin;

    /**
     * Callers fill this through the list that the getter returns. It starts empty and is never
     * replaced.
     */
    private List<PinyinUnit> mNamePinyinUnits = new ArrayList<>();
    private SearchType mSearchType = SearchType.NULL;
    private StringBuffer mMatchKeywords = new StringBuffer();
    /**
     * -1 means no match position has been recorded.
     */
    private int mMatchStartIndex = -1;

    public Contacts(String name) {
        this.name = name;
    }

    public Contacts(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    public List<PinyinUnit> getNamePinyinUnits() {
        return mNamePinyinUnits;
    }

    public SearchType getSearchType() {
        return mSearchType;
    }

    public void setSearchType(SearchType searchType) {
        this.mSearchType = searchType;
    }

    public StringBuffer getMatchKeywords() {
        return mMatchKeywords;
    }

    /**
     * Empties the existing buffer and appends s, so any reference obtained from getMatchKeywords
     * sees the new text. A null s appends the text "null".
     */
    public void setMatchKeywords(String s) {
        mMatchKeywords.delete(0, mMatchKeywords.length());
        mMatchKeywords.append(s);
    }

    public int getMatchStartIndex() {
        return mMatchStartIndex;
    }

    public void setMatchStartIndex(int matchStartIndex) {
        this.mMatchStartIndex = matchStartIndex;
    }

    @Override
    public int compareTo(Contacts other) {
        // A null sort key counts as empty, which does not start with '#', so it sorts among the
        // plain keys. Example: the keys "B", "#1", null come out in the order null, "B", "#1".
        String a = sortKey == null ? "" : sortKey;
        String b = other.sortKey == null ? "" : other.sortKey;
        boolean aHash = a.startsWith("#");
        boolean bHash = b.startsWith("#");
        if (aHash != bHash) {
            return aHash ? 1 : -1;
        }
        // When both keys start with '#', or neither does, this is a plain String comparison by
        // character code, so uppercase letters sort before lowercase.
        return a.compareTo(b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Contacts that = (Contacts) o;
        return (name == null ? that.name == null : name.equals(that.name))
                && (phoneNumber == null ? that.phoneNumber == null : phoneNumber.equals(that.phoneNumber));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with a null field counting as 0, so equal entries
        // always hash the same.
        return 31 * (name == null ? 0 : name.hashCode()) + (phoneNumber == null ? 0 : phoneNumber.hashCode());
    }
}
