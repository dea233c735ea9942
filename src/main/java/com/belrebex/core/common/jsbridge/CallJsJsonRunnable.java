/*
 * When run, hides the progress dialog if the controller's context is an AppBaseActivity, then
 * serializes the list to a JSON string with Jsons and sends it to the page callback named by
 * callbackId.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.Jsons;

import java.util.List;

class CallJsJsonRunnable implements Runnable {
    final SchemaController controller;
    final String callbackId;
    final List list;
    CallJsJsonRunnable(SchemaController controller, String callbackId, List list) {
        this.controller = controller;
        this.callbackId = callbackId;
        this.list = list;
    }
    @Override
    public void run() {
        if (this.controller.mContext instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) this.controller.mContext;
            // The dialog is touched only on an activity not yet finished; the page callback below
            // is sent whether or not the dialog was hidden.
            if (!activity.isFinished()) {
                activity.hideProgressDialog();
            }
        }
        ResponeUtil.callJsNew(this.controller.mWebview, this.callbackId, Jsons.toJson(this.list));
    }
}
