package com.belrebex.qoffice.biz.im;

import android.content.Context;

import com.belrebex.base.core.utils.DefaultCallback;

class ChatDetailActivity$5 extends DefaultCallback<Void> {
    final ChatDetailActivity outer;

    ChatDetailActivity$5(ChatDetailActivity activity, Context context) {
        super(context);
        this.outer = activity;
    }

    /**
     * refreshComplete runs on success and on failure alike. On failure the default exception
     * handling runs first.
     */
    public void onDataSuccess(Void result) {
        this.outer.refreshComplete();
    }

    public void onException(int code, String message) {
        super.onException(code, message);
        this.outer.refreshComplete();
    }
}
