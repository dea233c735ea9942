/*
 * Handles a failed add or delete from AddUserActivity.moveUser(): hides the loading view, then
 * toasts the message ErrorCodeUtil.handleAdminError derives from the error.
 */
package com.belrebex.qoffice.biz.admin.ui;

import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.functions.Consumer;

class MoveUserErrorConsumer implements Consumer<Throwable> {
    final AddUserActivity activity;

    MoveUserErrorConsumer(AddUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        activity.hideLoading();
        ErrorCodeUtil.handleAdminError(throwable, (errorCode, msg) -> activity.toast(msg));
    }
}
