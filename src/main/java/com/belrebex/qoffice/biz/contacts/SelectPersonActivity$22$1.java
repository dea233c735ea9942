package com.belrebex.qoffice.biz.contacts;

import com.belrebex.uban.R;

import io.reactivex.observers.DisposableCompletableObserver;

class SelectPersonActivity$22$1 extends DisposableCompletableObserver {
    final SelectPersonActivity$22 outer;

    SelectPersonActivity$22$1(SelectPersonActivity$22 selectPersonActivity$22) {
        this.outer = selectPersonActivity$22;
    }

    @Override
    public void onComplete() {
        // Success reports that the reminder was sent and closes with result -1.
        this.outer.activity.toast(R.string.remind_dialog_send);
        this.outer.activity.setResult(-1);
        this.outer.activity.finish();
    }

    @Override
    public void onError(Throwable th) {
        // Errors only toast, and the activity stays open so the user can retry.
        com.belrebex.core.utils.ErrorCodeUtil.handleRoom(th, (code, message) -> this.outer.activity.toast(message));
    }
}
