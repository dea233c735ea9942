/*
 * Handles a failed add from AddUserActivity.addUser(): hides the loading view, then toasts the
 * message ErrorCodeUtil.handleAdminError derives from the error.
 */
package com.belrebex.qoffice.biz.admin.ui;

import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.functions.Consumer;

class AddUserErrorConsumer implements Consumer<Throwable> {
    final AddUserActivity activity;

    AddUserErrorConsumer(AddUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        activity.hideLoading();
        ErrorCodeUtil.handleAdminError(throwable, (errorCode, msg) -> activity.toast(msg));
    }
}
