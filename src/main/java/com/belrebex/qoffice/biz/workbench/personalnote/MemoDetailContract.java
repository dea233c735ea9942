/*
 * Defines the detail screen's two roles: the view renders a loaded MemoVO and reports delete
 * results, while the presenter loads and deletes memos and releases work in onDestroy.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

public interface MemoDetailContract {

    interface View extends LoadDataView {

        void initUI(MemoVO memoVO);

        @Override
        void showError(String msg);

        void showSuccess();
    }

    interface Presenter extends BasePresenter {
        void delMemo(long memoId, long remindTime);

        void onDestroy();
    }
}
