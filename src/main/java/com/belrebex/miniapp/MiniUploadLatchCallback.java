/*
 * Upload callback for a batch that waits on a CountDownLatch. Each completion, success or failure,
 * stores its outcome on the FileInfo keyed by filePath and counts the latch down once.
 */
package com.belrebex.miniapp;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.file.model.FileInfo;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

class MiniUploadLatchCallback implements ApiCallback<String> {
	MiniUploadLatchCallback(com.belrebex.miniapp.MiniController controller, Map fileInfoMap, String filePath, CountDownLatch latch) {
		this.controller = controller;
		this.fileInfoMap = fileInfoMap;
		this.filePath = filePath;
		this.latch = latch;
	}

	final com.belrebex.miniapp.MiniController controller;

	final Map fileInfoMap;

	final String filePath;

	final CountDownLatch latch;

	@Override
	public void onDataReceived(String s) {
		// Success stores parsed JSON and failure stores the raw error text. A missing map entry
		// still counts down, so the waiting thread is not left blocked.
		FileInfo fileInfo = (FileInfo) fileInfoMap.get(filePath);
		if (fileInfo != null) {
			fileInfo.setData(CommonUtils.parseJson(s, Object.class));
		}
		latch.countDown();
	}

	@Override
	public void onException(int i, String s) {
		FileInfo fileInfo = (FileInfo) fileInfoMap.get(filePath);
		if (fileInfo != null) {
			fileInfo.setData(s);
		}
		latch.countDown();
	}

	@Override
	public void onProgress(Object obj, int i) {
	}
}
