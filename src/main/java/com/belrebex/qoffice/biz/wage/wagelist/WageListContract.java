/*
 * Defines how the wage list screen and its presenter talk: the view starts loading and cancels
 * work through Presenter, and it receives the list and admin-navigation results through View.
 */
package com.belrebex.qoffice.biz.wage.wagelist;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;
import java.util.List;

public interface WageListContract {

    interface Presenter extends BasePresenter {
        void loadWages();

        void onDestroy();
    }

    interface View extends LoadDataView {
        void showList(ArrayList<SalaryListCo> list);

        void goContactAdminActivity(long currentOrgId ,List<UserVo> users);

        void goApplyAdminActivity(long currentOrgId);
    }
}
