/*
 * Returns a list of picked images to a web page script. A non-empty list is sent as JSON under the
 * callback id through the controller's web view. Errors and progress reports are ignored.
 */
package com.belrebex.miniapp;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.common.jsbridge.model.ImgModel;
import com.belrebex.minisinglesdk.utils.ResponeUtil;

import java.util.List;

class MiniBase64ImagesCallback implements ApiCallback<List<ImgModel>> {
	/**
	 * The controller supplies the web view, and callbackId tells the script which pending call
	 * this reply answers.
	 */
	MiniBase64ImagesCallback(com.belrebex.miniapp.MiniController controller, String callbackId) {
		this.controller = controller;
		this.callbackId = callbackId;
	}

	final com.belrebex.miniapp.MiniController controller;

	final String callbackId;

	@Override
	public void onDataReceived(List<ImgModel> path) {
		// A null or empty selection sends no reply at all, so the script's callback never fires.
		if (path != null && path.size() > 0) {
			ResponeUtil.callJsNew(controller.mWebview, callbackId, CommonUtils.toJson(path));
		}
	}

	@Override
	public void onException(int errCode, String errMsg) {
	}

	@Override
	public void onProgress(Object obj, int progress) {
	}
}
