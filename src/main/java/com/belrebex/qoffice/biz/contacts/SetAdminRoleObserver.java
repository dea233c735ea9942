/*
 * Observes a role change requested from SelectPersonActivity. On success it closes the progress
 * dialog, toasts according to the role, refreshes the organization's admin info from the network,
 * and closes the activity with RESULT_OK. On error it closes the dialog and toasts a message built
 * from the exception, leaving the activity open.
 */
package com.belrebex.qoffice.biz.contacts;

import io.reactivex.observers.DisposableCompletableObserver;

class SetAdminRoleObserver extends DisposableCompletableObserver {
    final SelectPersonActivity activity;
    final int role;

    SetAdminRoleObserver(SelectPersonActivity selectPersonActivity, int role) {
        this.activity = selectPersonActivity;
        this.role = role;
    }

    @Override
    public void onComplete() {
        this.activity.hideProgressDialog();
        // Role 0 shows set_admin_success and role 2 shows set_boss_success. Any other role shows
        // no toast, but the refresh and finish still happen.
        if (this.role == 0) {
            com.belrebex.component.util.ToastUtil.show(this.activity, com.belrebex.hwm.R.string.set_admin_success);
        } else if (this.role == 2) {
            com.belrebex.component.util.ToastUtil.show(this.activity, com.belrebex.hwm.R.string.set_boss_success);
        }
        // Admin info is fetched again from the network after a role change, before the activity
        // closes with RESULT_OK.
        com.belrebex.qoffice.common.ServiceManager.getInstance().getContactManager().storeOrgAdminInfoFormNet();
        this.activity.setResult(android.app.Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public void onError(Throwable th) {
        this.activity.hideProgressDialog();
        com.belrebex.component.util.ToastUtil.show(this.activity, com.belrebex.base.core.exception.ErrorMessageFactory.create(this.activity, (Exception) th));
    }
}
