/*
 * Defines both sides of the memo create/edit screen: the view sets up edit or create mode and
 * reports success or an error, while the presenter saves a memo by type and stops its work on
 * destroy.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

public interface CreateOrEditMemoContract {
  interface View extends LoadDataView {
    void initEditUI();

    void initCreateUI();

    void showSuccess();

    @Override
    void showError(String message);
  }

  interface Presenter extends BasePresenter {
    void createOrEdit(MemoVO memoVO, int type);

    void onDestroy();
  }
}
