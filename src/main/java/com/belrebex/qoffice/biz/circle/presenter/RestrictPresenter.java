/*
 * Loads and saves the organization's shield list, which mixes users and departments. loadList
 * passes both lists to the view as one Pair. setOrgShield turns the picked contacts and branches
 * into id lists and submits them in one request.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import android.util.Pair;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.belrebex.qoffice.biz.circle.data.WorkCircleAdminManager;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IBranchVo;

import java.util.ArrayList;
import java.util.List;

public class RestrictPresenter extends BaseRxPresenter<RestrictAdminView>{

    public void loadList() {
        subscribe(WorkCircleAdminManager.getInstance().getOrgShieldList(), new Callback<Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>>>() {
            @Override
            public void processData(Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>> listListPair) {
                getView().showList(listListPair);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (integer, s) -> getView().showError(s));
            }
        });
    }

    /**
     * Null or empty inputs give empty id lists instead of failing. For example, two users and no
     * departments send two uid strings and an empty department list, and nulls for both send two
     * empty lists.
     */
    public void setOrgShield(ArrayList<UserVo> users, List<IBranchVo> depts) {
        ArrayList<String> uids = new ArrayList<>();
        ArrayList<Long> deptIds = new ArrayList<>();

        if (CollectionsUtil.isNotEmpty(users)) {
            for (UserVo user : users) {
                // User ids are sent as strings, while department ids stay Long, matching the
                // parameter types of the manager's setOrgShield.
                uids.add(String.valueOf(user.getUserId()));
            }
        }

        if (CollectionsUtil.isNotEmpty(depts)) {
            for (IBranchVo dept : depts) {
                deptIds.add(dept.getDepartmentId());
            }
        }

        subscribe(WorkCircleAdminManager.getInstance().setOrgShield(uids, deptIds), new Callback() {
            @Override
            public void processData(Object data) {
                // The view is only told that the save succeeded. No updated list comes back with
                // it.
                getView().updateSuccess();
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (integer, s) -> getView().showError(s));
            }
        });
    }
}
