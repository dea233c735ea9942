/*
 * Receives the members of an activity as a pair, with signed members first and unsigned members
 * second, and hands both to the presenter's view as MemberAble lists.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.router.model.MemberAble;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class ActivitySignedUsersObserver extends DisposableObserver<TwoContainer<List<ActivityMemberVo>, List<ActivityMemberVo>>> {
    final MeetSignStatusPresent presenter;

    ActivitySignedUsersObserver(MeetSignStatusPresent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(TwoContainer<List<ActivityMemberVo>, List<ActivityMemberVo>> listListTwoContainer) {
        presenter.mView.hideLoading();
        // Fresh lists are built so that a null or empty side reaches the view as an empty list
        // rather than as null.
        List<MemberAble> signedUsers = new ArrayList<>();
        List<MemberAble> unSignedUsers = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(listListTwoContainer.getFirst())) {
            signedUsers.addAll(listListTwoContainer.getFirst());
        }

        if (CollectionsUtil.isNotEmpty(listListTwoContainer.getSecond())) {
            unSignedUsers.addAll(listListTwoContainer.getSecond());
        }

        presenter.mView.onGetSignedUsers(signedUsers, unSignedUsers);
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden only inside the callback given to ErrorCodeUtil, so the loading state
        // ends only when that helper calls back.
        ErrorCodeUtil.handleActivity(e, (code, message) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(message);
        });
    }

    @Override
    public void onComplete() {

    }
}
