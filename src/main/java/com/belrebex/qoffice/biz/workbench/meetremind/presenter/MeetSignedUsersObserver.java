/*
 * Turns the MeetInviteVo emitted by the meeting sign-in lookup into signed and unsigned MemberAble
 * lists for the view. Each member list is copied into a fresh list, so a null or empty one arrives
 * as an empty list.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.router.model.MemberAble;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class MeetSignedUsersObserver extends DisposableObserver<MeetInviteVo> {
    final MeetSignStatusPresent presenter;

    MeetSignedUsersObserver(MeetSignStatusPresent presenter) {
        this.presenter = presenter;
    }

    public void onNext(MeetInviteVo vo) {
        presenter.mView.hideLoading();
        List<MemberAble> signedUsers = new ArrayList();
        List<MemberAble> unSignedUsers = new ArrayList();
        if (CollectionsUtil.isNotEmpty(vo.getSignMemberList())) {
            signedUsers.addAll(vo.getSignMemberList());
        }

        if (CollectionsUtil.isNotEmpty(vo.getUnsignMemberList())) {
            unSignedUsers.addAll(vo.getUnsignMemberList());
        }

        presenter.mView.onGetSignedUsers(signedUsers, unSignedUsers);
    }

    public void onError(Throwable e) {
        // Loading is hidden only inside the ErrorCodeUtil callback, so the view stays in its
        // loading state unless that helper calls back.
        ErrorCodeUtil.handleRemindCode(e, (code, message) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(message);
        });
    }

    public void onComplete() {
    }
}
