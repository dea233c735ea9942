/*
 * Reports the result of an invite request back to InvitingPeopleActivity. Both outcomes dismiss
 * the progress dialog. A failure shows ErrorCodeUtil's message as a toast, while success shows a
 * confirmation and closes the screen.
 */
package com.belrebex.qoffice.biz.contacts;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import io.reactivex.observers.DisposableCompletableObserver;

class AddUserObserver extends DisposableCompletableObserver {

    final InvitingPeopleActivity activity;

    AddUserObserver(InvitingPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgressDialog();
        ErrorCodeUtil.handleCommon(e, (integer, s) -> activity.toast(s));
    }

    @Override
    public void onComplete() {
        activity.hideProgressDialog();
        activity.toast(R.string.inviting_people_success);
        activity.finish();
    }
}
