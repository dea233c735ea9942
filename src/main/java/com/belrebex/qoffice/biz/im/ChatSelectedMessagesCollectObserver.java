/*
 * Handles the end of collecting the selected chat messages. Success hides the progress dialog,
 * toasts success and, if the adapter exists, clears the selection and leaves select mode. Failure
 * hides the dialog and toasts the error message.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import io.reactivex.observers.DisposableCompletableObserver;

class ChatSelectedMessagesCollectObserver extends DisposableCompletableObserver {
    final ChatInputFragmentListener inputListener;

    ChatSelectedMessagesCollectObserver(ChatInputFragmentListener inputListener) {
        this.inputListener = inputListener;
    }

    public void onComplete() {
        this.inputListener.activity.hideProgressDialog();
        this.inputListener.activity.showToast(this.inputListener.activity.getString(R.string.chat_collect_success));
        // Without an adapter the success toast still shows, but select mode stays as it is.
        if (this.inputListener.activity.mChatAdapter != null) {
            this.inputListener.activity.mChatAdapter.resetSelectList();
            this.inputListener.activity.setIsSelect(false);
        }

    }

    public void onError(Throwable e) {
        this.inputListener.activity.hideProgressDialog();
        // Only the handler's message is shown; the error code is not used.
        ErrorCodeUtil.handleCommon(e, (code, message) -> {
            this.inputListener.activity.showToast(message);
        });
    }
}
