/*
 * Pairs a count of new messages with one user, lastUser; the two are set separately and nothing
 * here keeps the count consistent with the user.
 */
package com.belrebex.qoffice.biz.circle.model;

public class NewMessageVO {

    private SimpleUser lastUser;
    private int newMsgCount;

    public SimpleUser getLastUser() {
        return lastUser;
    }

    public void setLastUser(SimpleUser lastUser) {
        this.lastUser = lastUser;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

}
