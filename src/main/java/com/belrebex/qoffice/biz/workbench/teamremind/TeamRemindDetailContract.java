/*
 * Pairs the team remind detail presenter with its view. Each presenter action (recall or cancel,
 * delete, open, close, load detail) has a matching success callback on the view, and errors go
 * through showError.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

public interface TeamRemindDetailContract {

    interface Presenter extends BasePresenter {

        void recallOrCancel(final TeamRemindVo teamRemindVo);

        void delete(TeamRemindVo teamRemindVo);

        void openRemind(TeamRemindVo teamRemindVo);

        void closeRemind(TeamRemindVo teamRemindVo);

        void getDetail(TeamRemindVo teamRemindVo);

        /**
         * The presenter implementation unsubscribes its requests and clears its view here.
         */
        void onDestroy();
    }

    interface View extends LoadDataView {

        void onRecallOrCancelSuccess();

        void onGetDetailSuccess(TeamRemindVo teamRemindVo);

        void onDeleteSuccess();

        void onOpenRemindSuccess();

        void onCloseRemindSuccess();

        @Override
        void showError(String errorMsg);

    }

}
