/*
 * Runnable that finishes a list request from a mini program. If the controller's context is an
 * AppBaseActivity that is not finished, it hides the progress dialog. In every case it then sends
 * the list to the controller's webview under callbackId.
 */
package com.belrebex.miniapp;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.minisinglesdk.utils.ResponeUtil;

import java.util.List;

class MiniListReplyRunnable implements Runnable {
	MiniListReplyRunnable(com.belrebex.miniapp.MiniController controller, java.lang.String callbackId, List list) {
		this.controller = controller;
		this.callbackId = callbackId;
		this.list = list;
	}

	final com.belrebex.miniapp.MiniController controller;

	final java.lang.String callbackId;

	final List list;

	@Override
	public void run() {
		if (controller.mContext instanceof AppBaseActivity) {
			AppBaseActivity activity = (AppBaseActivity) controller.mContext;
			if (!activity.isFinished()) {
				activity.hideProgressDialog();
			}
		}
		ResponeUtil.callMiniJsNew(controller.mWebview, callbackId, list);
	}
}
