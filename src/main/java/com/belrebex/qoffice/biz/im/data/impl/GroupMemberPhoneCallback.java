/*
 * Wraps an optional ApiCallback for group member lists. On success it first passes the list to
 * ConversationManager.handleMemberPhone and only then to the wrapped callback. Errors are just
 * forwarded, and a null callback is allowed on every path.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

import java.util.List;

class GroupMemberPhoneCallback implements ApiCallback<List<GroupMemberVo>> {
    final ConversationManager manager;
    final ApiCallback callback;

    public void onDataReceived(List<GroupMemberVo> list) {
        manager.handleMemberPhone(list);
        if(callback != null) {
            callback.onDataReceived(list);
        }
    }

    public void onException(int ic, String s) {
        if(callback != null) {
            callback.onException(ic, s);
        }
    }

    /**
     * Progress updates are dropped and not forwarded to the wrapped callback.
     */
    public void onProgress(Object num, int i) {
    }

    GroupMemberPhoneCallback(ConversationManager conversationmanager, ApiCallback apicallback) {
        this.manager = conversationmanager;
        this.callback = apicallback;
    }
}
