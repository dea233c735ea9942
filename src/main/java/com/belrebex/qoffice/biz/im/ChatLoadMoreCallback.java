/*
 * Callback for loading more chat history. The activity's refreshComplete runs on both success and
 * failure so the refresh state ends either way, and failures first go through DefaultCallback's
 * own onException.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;

import com.belrebex.base.core.utils.DefaultCallback;

class ChatLoadMoreCallback extends DefaultCallback<Void> {
    final ChatDetailActivity activity;

    ChatLoadMoreCallback(ChatDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onDataSuccess(Void result) {
        this.activity.refreshComplete();
    }

    public void onException(int code, String message) {
        super.onException(code, message);
        this.activity.refreshComplete();
    }
}
