/*
 * Holds one friend or friend request as returned by the friend manager, plus mutable search-match
 * state that a search fills in for highlighting. The identity fields come from the constructor;
 * orgId, orgName, userName and pinyin are set afterwards. Two instances are equal when their uids
 * are equal (both null counts as equal), so list lookups and removals match by uid whatever the
 * state, source or match data.
 */
package com.belrebex.qoffice.biz.friends.model;

import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.router.model.IFriendVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A friend or friend request: who, from which org, the request state, source and message, plus
 * the search match state. Equal when the uids match.
 */
public class FriendVo implements IFriendVo, Serializable {

    private String uid;
    private String name;
    private String userName;
    private String mobile;
    private long orgId;
    private String orgName;
    /**
     * Kept as a short; NewFriendsActivity compares it with BaseConstants.UNACCEPT to decide if the
     * request can still be accepted.
     */
    private short state;
    private String source;
    private String content_new;
    private String pinyin;
    private String shortPinyin;

    /**
     * Starts as an empty list rather than null; the setter replaces the list reference outright.
     */
    private List<PinyinUnit> mNamePinyinUnits = new ArrayList<>();
    /**
     * NULL until a search marks how this entry matched.
     */
    private Contacts.SearchType mSearchType = Contacts.SearchType.NULL;
    /**
     * One buffer kept for the object's whole life: setMatchKeywords rewrites its content in place,
     * so a reference from getMatchKeywords stays current.
     */
    private StringBuffer mMatchKeywords = new StringBuffer();
    /**
     * -1 means no match position has been set yet.
     */
    private int mMatchStartIndex = -1;

    public FriendVo() {
    }

    /**
     * Fields not taken here (userName, orgId, orgName, pinyin, shortPinyin) stay at their defaults
     * until set.
     */
    public FriendVo(String uid, String name, String mobile, short state, String source, String content_new) {
        this.uid = uid;
        this.name = name;
        this.mobile = mobile;
        this.state = state;
        this.source = source;
        this.content_new = content_new;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public short getState() {
        return state;
    }

    public String getSource() {
        return source;
    }

    public String getContent_new() {
        return content_new;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public List<PinyinUnit> getNamePinyinUnits() {
        return mNamePinyinUnits;
    }

    public void setNamePinyinUnits(List<PinyinUnit> namePinyinUnits) {
        this.mNamePinyinUnits = namePinyinUnits;
    }

    public Contacts.SearchType getSearchType() {
        return mSearchType;
    }

    public void setSearchType(Contacts.SearchType searchType) {
        this.mSearchType = searchType;
    }

    public StringBuffer getMatchKeywords() {
        return mMatchKeywords;
    }

    public void setMatchKeywords(String s) {
        // Clears the buffer, then appends; per StringBuffer, a null argument appends the four
        // letters "null" rather than leaving it empty.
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendVo that = (FriendVo) o;
        // Only the uid decides: two requests from uid "u1" with different states are equal, and
        // two null uids are equal too.
        return uid == null ? that.uid == null : uid.equals(that.uid);
    }

    @Override
    public int hashCode() {
        // Built from the uid alone, so it stays consistent with equals; null maps to 0.
        return uid == null ? 0 : uid.hashCode();
    }
}
