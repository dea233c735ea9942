/*
 * Receives each converted page of users from InviteAllPresenter; errors arrive through the
 * inherited showError.
 */
package com.belrebex.qoffice.biz.contacts.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

public interface InviteAllView extends LoadDataView {

    void showUserVos(List<UserVo> userVos);

}
