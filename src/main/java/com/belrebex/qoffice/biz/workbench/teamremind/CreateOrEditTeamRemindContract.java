/*
 * Declares the presenter's create, edit and release calls, and the two success callbacks the view
 * receives: finishCreate with the new id, and finishEdit.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

/**
 * Contract between the team remind create/edit screen and its presenter.
 */
public interface CreateOrEditTeamRemindContract {

    interface Presenter extends BasePresenter {

        void create(TeamRemindVo teamRemindVo);

        void edit(TeamRemindVo teamRemindVo, TeamRemindVo oldTeamRemindVo);

        void onDestroy();
    }

    interface View extends LoadDataView {

        void finishCreate(long id);

        void finishEdit();
    }
}
