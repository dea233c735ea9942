/*
 * Runnable that hands a stored list of group members to a callback; ConversationManager.getMembers
 * posts it to the main thread when the server fetch fails but stored members exist.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.ApiCallback;

import java.util.List;

class CachedGroupMembersTask implements Runnable {
    final ConversationManager manager;

    final List list;

    final ApiCallback callback;

    /**
     * Callback must be non-null here, unlike the null-checked callback in GroupMemberPhoneCallback.
     */
    public void run() {
        callback.onDataReceived(list);
    }

    CachedGroupMembersTask(ConversationManager conversationmanager, ApiCallback apicallback, List list) {
        this.manager = conversationmanager;
        this.callback = apicallback;
        this.list = list;
    }
}
