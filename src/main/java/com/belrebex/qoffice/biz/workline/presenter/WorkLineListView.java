/*
 * Callbacks through which the presenter hands the screen either the fetched lines with their flag
 * or a failure.
 */
package com.belrebex.qoffice.biz.workline.presenter;

import android.util.Pair;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;

import java.util.ArrayList;

public interface WorkLineListView extends LoadDataView {
    void showWorkLineList(Pair<ArrayList<BaasOrgLineRspDto>, Boolean> pair);
    void showWorkLineError(Throwable error);
}
