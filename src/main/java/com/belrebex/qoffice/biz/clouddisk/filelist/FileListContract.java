/*
 * Defines the two sides of the file-list screen's MVP split. The View is implemented by the screen
 * and receives file lists, upload and delete results, and errors. The Presenter loads, uploads,
 * deletes and toggles the safe state. The presenter can read the sort type, the file type and the
 * adapter through the View methods.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.clouddisk.BasePresenter;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileListAdapter;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileViewHolder;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;

import java.util.List;

/**
 * 文件列表页面与其presenter的约定
 */
public interface FileListContract {

    interface View extends LoadDataView {

        /**
         * The two onGetFileList overloads differ only in that this one also carries the safe flag
         * and an operation type.
         */
        void onGetFileList(boolean isSafe, int optType, List<DiskFileInfoVo> list);

        void onGetFileList(List<DiskFileInfoVo> list);

        void onDelFiles(List<DiskFileInfoVo> list);

        void onUpload(List<DiskFileInfoVo> list);

        void onReUpload(DiskFileInfoVo diskFileInfoVo);

        void remove(DiskFileInfoVo diskFileInfoVo);

        void onError(String error);

        void onNoAuthority();

        boolean isNoAuthority();

        int getSortType();

        int getFileType();

        FileListAdapter getAdapter();

        void onUploadError(DiskFileInfoVo fileInfoVo);

        void showProgressDialog();
    }

    interface Presenter extends BasePresenter {

        void getFileList(boolean isRefresh);

        boolean rootIsSafe();

        void setSafe(boolean isSafe);

        void getFileListFromLocal();

        void setFileSafe(boolean isOpen, DiskFileInfoVo fileVo, FileViewHolder holder);

        void readyUpload(String[] filePaths, boolean showLoading);

        void reUpload(DiskFileInfoVo fileVo, FileViewHolder holder);

        void delFiles(List<DiskFileInfoVo> fileVoList);

        void cancelUpload(DiskFileInfoVo vo, boolean isDel);
    }
}
