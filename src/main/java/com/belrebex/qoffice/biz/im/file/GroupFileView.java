/*
 * Callbacks the group file list presenter drives, covering listing, upload, re-upload, deletion
 * and role results, plus access to the list adapter.
 */
package com.belrebex.qoffice.biz.im.file;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import java.util.List;

public interface GroupFileView extends LoadDataView {

    /**
     * Can be called twice per load: first with cached rows, then with server rows.
     */
    void onGetList(List<GroupSpaceFileVo> list);

    void onUpload(List<GroupSpaceFileVo> vos);

    void onQueryRole(boolean aBoolean);

    void onDel(List<GroupSpaceFileVo> list);

    /**
     * vo is the existing item, already updated with the server's id, uploadUrl and status; vos is
     * the server's item.
     */
    void onReUpload(GroupSpaceFileVo vo, GroupSpaceFileVo vos);

    /**
     * May return null; the presenter checks for that before refreshing.
     */
    RecyclerView.Adapter getAdapter();

    void onDel(GroupSpaceFileVo vo);

    void showMsg(@StringRes int resId);
}
