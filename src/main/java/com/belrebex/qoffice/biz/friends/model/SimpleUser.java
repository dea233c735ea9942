/*
 * A small uid, name and mobile record that one of three transfer overloads fills from a FriendVo
 * or a ContactsMatchedVo. Each overload overwrites this instance and returns it for chaining, and
 * throws IllegalArgumentException when the source is null.
 */
package com.belrebex.qoffice.biz.friends.model;

public class SimpleUser {
    private String uid;
    private String name;
    private String mobile;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public SimpleUser transfer(FriendVo vo) {
        if (vo == null)
            throw new IllegalArgumentException("Cannot transform a null value");
        this.uid = vo.getUid();
        this.name = vo.getName();
        this.mobile = vo.getMobile();
        return this;
    }

    /**
     * The uid comes from people, not from the contact, so people must be non-null or getUid throws
     * a NullPointerException; only the contact is null-checked.
     */
    public SimpleUser transfer(ContactsMatchedVo contactsMatchedVo, MatchedPeople people) {
        if (contactsMatchedVo == null)
            throw new IllegalArgumentException("Cannot transform a null value");
        this.uid = people.getUid();
        this.name = contactsMatchedVo.getName();
        this.mobile = contactsMatchedVo.getMobile();
        return this;
    }

    /**
     * The uid is whatever the contact holds; after convertFromContacts it is an empty string
     * unless setUid was called.
     */
    public SimpleUser transfer(ContactsMatchedVo contactsMatchedVo) {
        if (contactsMatchedVo == null)
            throw new IllegalArgumentException("Cannot transform a null value");
        this.uid = contactsMatchedVo.getUid();
        this.name = contactsMatchedVo.getName();
        this.mobile = contactsMatchedVo.getMobile();
        return this;
    }
}
