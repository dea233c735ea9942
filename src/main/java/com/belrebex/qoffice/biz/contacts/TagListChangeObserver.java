/*
 * Observes a tag-list change made from SelectPersonActivity. Completion closes the progress
 * dialog, posts EventTagListChange on the default EventBus for subscribers, then finishes. An
 * error closes the dialog and shows the handled message, keeping the activity open.
 */
package com.belrebex.qoffice.biz.contacts;

import io.reactivex.observers.DisposableCompletableObserver;

class TagListChangeObserver extends DisposableCompletableObserver {
    final SelectPersonActivity activity;

    TagListChangeObserver(SelectPersonActivity selectPersonActivity) {
        this.activity = selectPersonActivity;
    }

    @Override
    public void onComplete() {
        this.activity.hideProgressDialog();
        de.greenrobot.event.EventBus.getDefault().post(new com.belrebex.core.eventbus.EventTagListChange());
        this.activity.finish();
    }

    @Override
    public void onError(Throwable th) {
        this.activity.hideProgressDialog();
        com.belrebex.core.utils.ErrorCodeUtil.handleCommon(th, (code, message) -> this.activity.showError(message));
    }
}
