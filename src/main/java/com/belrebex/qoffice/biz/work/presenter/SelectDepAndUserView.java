/*
 * Receives the department and user lists resolved by SelectDepAndUserPresenter; both are null when
 * there is nothing to resolve.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

public interface SelectDepAndUserView extends LoadDataView {
    void onGetSuccess(List<BranchVo> deparments, List<UserVo> users);
}
