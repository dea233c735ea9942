/*
 * Pairs the salary detail screen with its presenter: the presenter loads or deletes one slip, and
 * the view shows the slip, an error, a successful delete or a slip already gone.
 */
package com.belrebex.qoffice.biz.wage.wagedetail;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.salarynote.SalaryDetailCo;

public interface WageDetailContract {
    interface View extends LoadDataView {
        void showDetail(SalaryDetailCo detail);
        void showError(Exception exception);
        void showError(String message);

        void onDel();

        void wageIsDeleted();


    }
    interface Presenter extends BasePresenter {
        void loadDetail();
        void del();
        void onDestroy();
    }
}
