/*
 * Error handler for an admin request made from SelectPersonActivity: it hides the loading
 * indicator, then passes the throwable to ErrorCodeUtil.handleAdminError and toasts whatever
 * message that callback reports.
 */
package com.belrebex.qoffice.biz.contacts;

import io.reactivex.functions.Consumer;

class AdminErrorConsumer implements Consumer<Throwable> {
    final SelectPersonActivity activity;

    AdminErrorConsumer(SelectPersonActivity selectPersonActivity) {
        this.activity = selectPersonActivity;
    }

    @Override
    public void accept(Throwable th) throws Exception {
        this.activity.hideLoading();
        com.belrebex.core.utils.ErrorCodeUtil.handleAdminError(th, (code, message) -> this.activity.toast(message));
    }
}
