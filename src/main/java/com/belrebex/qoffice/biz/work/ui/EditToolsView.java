/*
 * View contract for a screen that loads tool groups, shows them all, and learns when a save
 * succeeds.
 */
package com.belrebex.qoffice.biz.work.ui;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;

import java.util.List;

public interface EditToolsView extends LoadDataView {

    void showAllGroups(List<HomeCardVo> list);

    void onSaveSuccess();
}
