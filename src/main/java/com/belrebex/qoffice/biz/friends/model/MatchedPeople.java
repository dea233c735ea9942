/*
 * Holds one contact-matching result as plain state. convertMatchingPeople copies the uid and
 * mobile from a protocol MatchingPeople and records the activation flag passed in; user name and
 * org fields are filled separately through their setters.
 */
package com.belrebex.qoffice.biz.friends.model;

import com.belrebex.protocol.contactsmatching.MatchingPeople;

/**
 * A server match for an uploaded phone contact (mobile is the md5 of the number), or one org the
 * matched user belongs to.
 */
public class MatchedPeople {

    private String uid;
    private String mobile;
    private boolean activated;
    private String userName;
    private long orgId;
    private String orgName;

    /**
     * Overwrites uid, mobile and activated on this same object and returns it, so it chains after
     * new MatchedPeople(); userName, orgId and orgName are left untouched.
     */
    public MatchedPeople convertMatchingPeople(MatchingPeople people, boolean isActivated) {
        this.uid = people.getUid();
        this.mobile = people.getMobile();
        this.activated = isActivated;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isActivated() {
        return activated;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
}
