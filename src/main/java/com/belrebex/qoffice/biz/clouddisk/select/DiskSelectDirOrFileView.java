/*
 * Receives the presenter's results: filtered listings, move success, share results carrying either
 * a path or an id, copy success, and error messages from handleCloudDisk.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;

import java.util.List;

public interface DiskSelectDirOrFileView extends LoadDataView {

    void onGetFileList(List<BaseFileInfo> files);

    void onSuccess();

    void onError(String msg);

    void onShare(DiskFileInfoVo file,String url,long pid);

    void onCopySuccess();

}
