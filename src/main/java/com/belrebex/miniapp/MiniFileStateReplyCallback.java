/*
 * Reports a file operation's outcome to a web page script under one callback id. Success sends
 * state 1 with the path and file name given at construction, and failure sends state 0 with the
 * error code and message. The text passed on success is not used, and progress is ignored.
 */
package com.belrebex.miniapp;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.minisinglesdk.utils.ResponeUtil;

import java.util.HashMap;

class MiniFileStateReplyCallback implements ApiCallback<String> {
	MiniFileStateReplyCallback(com.belrebex.miniapp.MiniController controller, java.lang.String path, java.lang.String fileName, java.lang.String callbackId) {
		this.controller = controller;
		this.path = path;
		this.fileName = fileName;
		this.callbackId = callbackId;
	}

	final com.belrebex.miniapp.MiniController controller;

	final java.lang.String path;

	final java.lang.String fileName;

	final java.lang.String callbackId;

	@Override
	public void onDataReceived(String msg) {
		// Success replies with state 1 and the file path and name; failure replies with state 0
		// plus the code and reason.
		HashMap msgMap = new HashMap();
		// The path and name come from the constructor, so the reply is the same whatever msg the
		// operation returns.
		msgMap.put("state", 1);
		msgMap.put("filePath", path);
		msgMap.put("fileName", fileName);
		ResponeUtil.callJsNew(controller.mWebview, callbackId, CommonUtils.toJson(msgMap));
	}

	@Override
	public void onException(int errCode, String errMsg) {
		HashMap msgMap = new HashMap();
		// The same reply shape as success, so the script tells the two cases apart only by state.
		msgMap.put("state", 0);
		msgMap.put("code", errCode);
		msgMap.put("reason", errMsg);
		ResponeUtil.callJsNew(controller.mWebview, callbackId, CommonUtils.toJson(msgMap));
	}

	@Override
	public void onProgress(Object obj, int progress) {
	}
}
