/*
 * Runnable that searches for users matching key, limited by count, on whatever thread runs it. It
 * then posts the JSON result to the main thread for delivery to the controller's webview under
 * callbackId.
 */
package com.belrebex.miniapp;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.List;

class MiniUserSearchRunnable implements Runnable {
	MiniUserSearchRunnable(com.belrebex.miniapp.MiniController controller, java.lang.String key, int count, java.lang.String callbackId) {
		this.controller = controller;
		this.key = key;
		this.count = count;
		this.callbackId = callbackId;
	}

	final com.belrebex.miniapp.MiniController controller;

	final java.lang.String key;

	final int count;

	final java.lang.String callbackId;

	@Override
	public void run() {
		List userVoList = ServiceManager.getInstance().getSearchManager().getUserSearchManager().searchUsers(null, false, key, count);
		// Only the delivery is posted to the main thread; the search itself runs wherever run() is
		// called.
		Handlers.postMain(() -> ResponeUtil.callJsNew(controller.mWebview, callbackId, CommonUtils.toJsonExpose(userVoList)));
	}
}
