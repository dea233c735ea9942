/*
 * Handles the result of the remove-especially request that PersonDetailHeader.delEspecially
 * subscribes. Success shows a toast, hides the header's tvEspecially marker and posts an
 * EventFrequentRefresh on the default EventBus. Any error shows the message that
 * ErrorCodeUtil.handleCommon extracts.
 */
package com.belrebex.qoffice.biz.persondetail.view;

import android.view.View;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventFrequentRefresh;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

class DelEspeciallyObserver extends DisposableCompletableObserver {

    final PersonDetailHeader header;

    DelEspeciallyObserver(PersonDetailHeader header) {
        this.header = header;
    }

    @Override
    public void onComplete() {

        ToastUtil.show(header.mContext, R.string.especially_cancel_success);
        header.tvEspecially.setVisibility(View.GONE);
        EventBus.getDefault().post(new EventFrequentRefresh());

    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(header.mContext, msg));
    }
}
