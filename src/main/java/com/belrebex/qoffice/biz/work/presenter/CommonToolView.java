/*
 * Callbacks that CommonToolPresenter calls with the loaded cards to edit and after a successful
 * save; failures go through showError.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;

import java.util.List;

public interface CommonToolView extends LoadDataView {

    void onGetAllShortcutData(List<HomeCardVo> data);

    void onSaveSuccess();
}
