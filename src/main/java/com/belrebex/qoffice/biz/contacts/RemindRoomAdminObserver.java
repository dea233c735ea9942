/*
 * Reports the result of the admin reminder that RemindRoomAdminConfirmListener sends on that
 * listener's SelectPersonActivity. Success shows a toast, sets an OK result and closes the screen;
 * failure shows the message that ErrorCodeUtil.handleRoom gives.
 */
package com.belrebex.qoffice.biz.contacts;

import com.belrebex.uban.R;

import io.reactivex.observers.DisposableCompletableObserver;

class RemindRoomAdminObserver extends DisposableCompletableObserver {
    final RemindRoomAdminConfirmListener confirmListener;

    RemindRoomAdminObserver(RemindRoomAdminConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onComplete() {
        this.confirmListener.activity.toast(R.string.remind_dialog_send);
        // -1 equals Activity.RESULT_OK.
        this.confirmListener.activity.setResult(-1);
        this.confirmListener.activity.finish();
    }

    @Override
    public void onError(Throwable th) {
        com.belrebex.core.utils.ErrorCodeUtil.handleRoom(th, (code, message) -> this.confirmListener.activity.toast(message));
    }
}
