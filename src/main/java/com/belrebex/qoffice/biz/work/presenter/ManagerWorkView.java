/*
 * Callbacks that ManagerWorkPresenter calls with the built row list and after the admin cards are
 * saved; failures arrive through showError.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.work.model.ManagerTypeVo;

import java.util.List;

public interface ManagerWorkView extends LoadDataView {

    void onGetData(List<ManagerTypeVo> list);

    void onSaveSuccess();

}
