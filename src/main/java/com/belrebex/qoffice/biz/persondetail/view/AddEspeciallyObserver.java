/*
 * Handles the result of the add-especially request that PersonDetailHeader.addEspecially
 * subscribes. On success it shows the header's tvEspecially marker, shows a success toast and
 * posts an EventFrequentRefresh on the default EventBus. On failure, ErrorCodeUtil.handleCommon
 * turns the error into a code and message that choose the toast.
 */
package com.belrebex.qoffice.biz.persondetail.view;

import android.view.View;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventFrequentRefresh;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

class AddEspeciallyObserver extends DisposableCompletableObserver {

    /**
     * The header whose mContext and tvEspecially these callbacks use.
     */
    final PersonDetailHeader header;

    AddEspeciallyObserver(PersonDetailHeader header) {
        this.header = header;
    }

    @Override
    public void onComplete() {
        header.tvEspecially.setVisibility(View.VISIBLE);
        ToastUtil.show(header.mContext, R.string.especially_add_success);
        EventBus.getDefault().post(new EventFrequentRefresh());
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleCommon(e, (code, msg) -> {
            // Code 999 shows the especially_add_error_max string instead of the server text; every
            // other code shows msg as it is given.
            if (code == 999) {
                ToastUtil.show(header.mContext, R.string.especially_add_error_max);
            } else {
                ToastUtil.show(header.mContext, msg);
            }
        });
    }
}
