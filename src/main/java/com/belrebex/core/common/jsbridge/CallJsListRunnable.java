/*
 * Does the same as CallJsJsonRunnable: hides the progress dialog on a live AppBaseActivity, then
 * answers the page callback.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.AppBaseActivity;

import java.util.List;

class CallJsListRunnable implements Runnable {
    final SchemaController controller;
    final String callbackId;
    final List list;
    CallJsListRunnable(SchemaController controller, String callbackId, List list) {
        this.controller = controller;
        this.callbackId = callbackId;
        this.list = list;
    }
    @Override
    public void run() {
        if (this.controller.mContext instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) this.controller.mContext;
            if (!activity.isFinished()) {
                activity.hideProgressDialog();
            }
        }
        // The List object itself goes to the callJsNew overload rather than a JSON string, so its
        // encoding is left to that overload.
        ResponeUtil.callJsNew(this.controller.mWebview, this.callbackId, this.list);
    }
}
