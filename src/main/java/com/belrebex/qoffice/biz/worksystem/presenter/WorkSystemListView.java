package com.belrebex.qoffice.biz.worksystem.presenter;

import android.util.Pair;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;

import java.util.ArrayList;

public interface WorkSystemListView extends LoadDataView {
    /**
     * The pair holds the fetched lines first and, second, whether the server reports more data.
     */
    void showWorkSystemList(Pair<ArrayList<BaasOrgLineRspDto>, Boolean> result);

    void showWorkSystemError(Throwable e);
}
