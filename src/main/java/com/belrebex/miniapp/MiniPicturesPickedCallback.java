/*
 * Callback for a picture selection: it turns the picked PictureVo items into FileInfo descriptions
 * and returns them as a JSON array to the controller's webview under callbackId.
 */
package com.belrebex.miniapp;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.file.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class MiniPicturesPickedCallback implements ApiCallback<List<PictureVo>> {
	MiniPicturesPickedCallback(com.belrebex.miniapp.MiniController controller, SelectFileModel result, java.lang.String callbackId) {
		this.controller = controller;
		this.result = result;
		this.callbackId = callbackId;
	}

	final com.belrebex.miniapp.MiniController controller;

	final SelectFileModel result;

	final java.lang.String callbackId;

	@Override
	public void onDataReceived(List<PictureVo> path) {
		String[] paths = new String[path.size()];
		for (int i = 0; i < path.size(); i++) {
			paths[i] = path.get(i).getPath();
		}
		List<FileInfo> fileInfoList = new ArrayList<>();
		int idx = 0;
		// When result.path is set, it is read in step with the picked list: entry idx supplies the
		// name and extension, while the size comes from the picked file. This means result.path
		// must be at least as long as the picked list. Otherwise controller.getFileInfo describes
		// each file.
		for (String p : paths) {
			if (result.path != null) {
				FileInfo fileInfo = new FileInfo();
				fileInfo.setType(0);
				fileInfo.setFileSize(new File(p).length());
				fileInfo.setFileName(new File(result.path[idx]).getName());
				fileInfo.setFileType(FileUtils.getExtensionName(result.path[idx]));
				fileInfoList.add(fileInfo);
			} else {
				fileInfoList.add(controller.getFileInfo(p));
			}
			idx++;
		}
		ResponeUtil.callJsNew(controller.mWebview, callbackId, CommonUtils.toJson(fileInfoList));
	}

	/**
	 * A failure sends nothing back, so the web callback gets no reply in that case.
	 */
	@Override
	public void onException(int errCode, String errMsg) {
	}

	@Override
	public void onProgress(Object obj, int progress) {
	}
}
