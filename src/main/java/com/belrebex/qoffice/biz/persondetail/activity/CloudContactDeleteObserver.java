/*
 * Handles the result of deleting a cloud contact for PersonDetailActivity. On success it posts the
 * deleted contact on the event bus, shows a success toast and closes the screen. On failure it
 * toasts the message from the common error handler.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventCloudContactDelete;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

class CloudContactDeleteObserver extends DisposableObserver<Object> {
    final PersonDetailActivity activity;

    CloudContactDeleteObserver(PersonDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The event carries the activity's cloudContactVo, which is read here before finish()
        // closes the screen.
        EventBus.getDefault().post(new EventCloudContactDelete(activity.cloudContactVo));
        activity.showToast(activity.getString(R.string.delete_success));
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleCommon(e, (errorCode, errorMsg) -> ToastUtil.show(activity, errorMsg));
    }

    @Override
    public void onComplete() {
    }
}
