/*
 * Presenter that loads a user's detail record by uid, orgId and groupId through UserInfoService
 * and hands either the result or the error to the attached UserInfoView.
 */
package com.belrebex.qoffice.biz.persondetail.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.protocol.baascontactext.UserDetailDTO;
import com.belrebex.qoffice.biz.persondetail.data.UserInfoService;
import com.belrebex.qoffice.biz.persondetail.data.UserInfoServiceImpl;

public class UserInfoPresenter extends BaseRxPresenter<UserInfoView> {

    private final UserInfoService userInfoService;

    public UserInfoPresenter() {
        userInfoService = new UserInfoServiceImpl();
    }

    public void getUserInfo(long uid, long orgId, long groupId){
        subscribe(userInfoService.getUserInfo(uid, orgId, groupId), new Callback<UserDetailDTO>() {
            @Override
            public void processData(UserDetailDTO data) {
                // Both callbacks check getView() first, so a response that arrives after the view
                // is gone is dropped instead of causing a null dereference.
                if(getView() != null) getView().showUserInfo(data);
            }

            @Override
            public void processError(Throwable e) {
                if(getView() != null) getView().showUserInfoError(e);
            }
        }, false);
    }


}
