/*
 * Receives the result of an activity sign-in started by QrcodeResult.signActivity. A first value
 * of 0 posts an ActivityChangeEvent. Whatever the values, the sign dialog is scheduled with both
 * of them, the progress dialog is hidden and the scanning activity is finished. Errors go through
 * ErrorCodeUtil.handleActivity; its callback shows the message, schedules the hasResult reset and
 * clears signing.
 */
package com.belrebex.qoffice.biz.qrcode;

import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.ActivityChangeEvent;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

class SignActivityObserver extends DisposableObserver<TwoContainer<Integer, Long>> {

    final QrcodeResult result;

    SignActivityObserver(QrcodeResult result) {
        this.result = result;
    }

    @Override
    public void onComplete() {
        // signing is cleared here or in onError; onNext does not clear it.
        result.signing = false;
    }

    @Override
    public void onNext(TwoContainer<Integer, Long> twoContainer) {
        if (twoContainer.getFirst() == 0) {
            EventBus.getDefault().post(new ActivityChangeEvent(true));
        }
        // The dialog is posted one second later, after finish has been requested on the scanning
        // activity.
        Handlers.postDelayed(() -> MeetRemindUtil.showSignDialog(twoContainer.getFirst(), twoContainer.getSecond()), 1000);
        result.hideProgressDialog();
        result.activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleActivity(e, (errorCode, errorMsg) -> {
            result.hideProgressDialog();
            ToastUtil.show(ApplicationContext.getInstance(), errorMsg);
            result.handException();
            result.signing = false;
        });
    }
}
