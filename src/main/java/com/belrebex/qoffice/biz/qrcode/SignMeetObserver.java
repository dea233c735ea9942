/*
 * Receives the result of a meeting sign-in started by QrcodeResult.signMeetInvite. When the first
 * value is 0, it posts a MeetChangeEvent for the meeting with 3 and true. In every onNext, it
 * schedules the sign dialog one second later, hides the progress dialog and finishes the scanning
 * activity.
 */
package com.belrebex.qoffice.biz.qrcode;

import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.MeetChangeEvent;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

class SignMeetObserver extends DisposableObserver<TwoContainer<Integer, Long>> {

    final QrcodeResult result;
    /**
     * Kept as text and parsed with Long.valueOf only for the event. QrcodeResult has already
     * checked that it holds digits only.
     */
    final String meetId;

    SignMeetObserver(QrcodeResult result, String meetId) {
        this.result = result;
        this.meetId = meetId;
    }

    @Override
    public void onComplete() {
        // Clears the guard so the next scan can start a sign request.
        result.signing = false;
    }

    @Override
    public void onNext(TwoContainer<Integer, Long> container) {
        if (container.getFirst() == 0) {
            EventBus.getDefault().post(new MeetChangeEvent(Long.valueOf(meetId), 3, true));
        }
        Handlers.postDelayed(() -> MeetRemindUtil.showSignDialog(container.getFirst(), container.getSecond()), 1000);
        result.hideProgressDialog();
        result.activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // Known codes get local messages: 1007 and 1015 share one string, 1004 and 1014 another,
        // and 1011 a third. Any other code shows errorMsg unchanged. Then, as in
        // SignActivityObserver, hasResult is reset after a delay and signing is cleared.
        ErrorCodeUtil.handleRemindCode(e, (errorCode, errorMsg) -> {
            String meetSignAlert = errorMsg;
            if (errorCode == 1007 || errorCode == 1015) {
                meetSignAlert = result.activity.getString(R.string.meet_sign_be_closed);
            } else if (errorCode == 1004 || errorCode == 1014) {
                meetSignAlert = result.activity.getString(R.string.meet_sign_not_allow);
            } else if (errorCode == 1011) {
                meetSignAlert = result.activity.getString(R.string.meet_sign_qr_invalid);
            }
            result.hideProgressDialog();
            ToastUtil.show(ApplicationContext.getInstance(), meetSignAlert);
            result.handException();
            result.signing = false;
        });
    }
}
