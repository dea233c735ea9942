/*
 * View contract through which UserInfoPresenter delivers a loaded UserDetailDTO or the failure
 * that stopped it.
 */
package com.belrebex.qoffice.biz.persondetail.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.baascontactext.UserDetailDTO;

public interface UserInfoView extends LoadDataView {

    void showUserInfo(UserDetailDTO data);
    void showUserInfoError(Throwable e);

}
