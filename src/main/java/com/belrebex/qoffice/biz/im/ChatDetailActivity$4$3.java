package com.belrebex.qoffice.biz.im;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import io.reactivex.observers.DisposableCompletableObserver;

class ChatDetailActivity$4$3 extends DisposableCompletableObserver {
    final ChatDetailActivity$4 parent;

    ChatDetailActivity$4$3(ChatDetailActivity$4 parent) {
        this.parent = parent;
    }

    /**
     * After a successful collect the selection is reset and select mode is left. The null check on
     * the adapter covers the case where it no longer exists when the callback arrives.
     */
    public void onComplete() {
        this.parent.outer.hideProgressDialog();
        this.parent.outer.showToast(this.parent.outer.getString(R.string.chat_collect_success));
        if (this.parent.outer.mChatAdapter != null) {
            this.parent.outer.mChatAdapter.resetSelectList();
            this.parent.outer.setIsSelect(false);
        }

    }

    /**
     * On failure the selection is kept, so the user can retry without selecting the messages
     * again.
     */
    public void onError(Throwable e) {
        this.parent.outer.hideProgressDialog();
        ErrorCodeUtil.handleCommon(e, (code, message) -> {
            this.parent.outer.showToast(message);
        });
    }
}
