/*
 * When the server signals that matches are ready, re-runs the friend manager's address-book upload
 * and match, which stores the new results.
 */
package com.belrebex.qoffice.biz.friends.data.impl;

import com.belrebex.protocol.contactsmatching.ContactsMatchingInterface;
import com.belrebex.qoffice.common.ServiceManager;

public class ContactsMatching extends ContactsMatchingInterface {
    /**
     * 接受到服务端通知，通知用户同步匹配好的数据
     */
    @Override
    protected void notifyGetMatchingPeople() {
        ServiceManager.getInstance().getFriendManager().updateMatchedContacts();
    }
}
