/*
 * Fetches the current user's info, the org address and the org's admins through IContactManager,
 * then pushes each result to the view on the scheduler set by TransformUtils.schedule. Every
 * request is added to one CompositeDisposable, so onDestroy can stop all of them at once before it
 * drops the view reference. contactAdmin sorts the admins into three lists by role code and looks
 * up each admin's full record in the local database.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.data.IContactManager;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactManager;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class MyCardPresenter implements MyCardContract.Presenter {

    /**
     * Created in the constructor as a ContactManager and used for all three remote requests.
     */
    private IContactManager mContactManager;

    private MyCardContract.View mView;

    /**
     * Collects the disposable from every request so onDestroy can cancel all of them at once.
     */
    private CompositeDisposable mSubscription;

    public MyCardPresenter(MyCardContract.View view) {
        this.mView = view;

        mContactManager = new ContactManager();

        // The field is still null at this point, so the helper gets null as the current value on
        // first construction.
        mSubscription = RxUtils.<CompositeDisposable>getNewCompositeSubIfUnsubscribed(mSubscription);
    }


    @Override
    public void getMyInfo() {
        // Uses the org currently chosen in AccountManager. Only onNext reaches the view; a failure
        // makes no view call.
        mSubscription.add(mContactManager.getMyInfo(AccountManager.getInstance().getCurrentOrgId())
                .compose(TransformUtils.<UserVo>schedule())
                .subscribeWith(new DisposableObserver<UserVo>() {
                    @Override
                    public void onNext(UserVo userVo) {
                        mView.showInfo(userVo);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    @Override
    public void getAddress() {
        // Unlike getMyInfo, a failed address load passes the error message to the view.
        mSubscription.add(mContactManager.getOrgAddress(AccountManager.getInstance().getCurrentOrgId())
                .compose(TransformUtils.<String>schedule())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.showAddress(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing first means no pending callback runs once mView is set to null below.
        RxUtils.unsubscribe(mSubscription);

        mView = null;
    }

    @Override
    public void contactAdmin(final long orgId, final long deptId) {
        // The dialog is shown only when the admin list arrives; on error the view shows an error.
        mSubscription.add(mContactManager.getAllAdminInfosByOrgId(orgId)
                .compose(TransformUtils.<List<AdminInfo>>schedule())
                .subscribeWith(new DisposableObserver<List<AdminInfo>>() {
                    @Override
                    public void onNext(List<AdminInfo> adminInfoList) {
                        // The three lists are filled independently, so one admin can appear in
                        // more than one. For example, roles [0, 5] puts the same user in
                        // superUserList and AdmUserList.
                        List<UserVo> superUserList = new ArrayList<>();
                        List<UserVo> spaceUserList = new ArrayList<>();
                        List<UserVo> AdmUserList = new ArrayList<>();
                        if (!CollectionsUtil.isEmpty(adminInfoList)) {
                            for (AdminInfo item : adminInfoList) {
                                List<Integer> roles = item.getRoles();
                                // Admins with a null or empty role list are skipped and appear in
                                // none of the lists.
                                if (CollectionsUtil.isEmpty(roles)) {
                                    continue;
                                }
                                if (roles.contains(0)) {
                                    superUserList.add(getUserVo(item, orgId));
                                }
                                // Role 3 alone is not enough; the admin's deptIds must also
                                // contain the deptId passed in. For example, deptIds [7, 9] with
                                // deptId 9 qualifies, and with deptId 8 it does not.
                                if (roles.contains(3) && !CollectionsUtil.isEmpty(item.getDeptIds()) && item.getDeptIds().contains(deptId)) {
                                    spaceUserList.add(getUserVo(item, orgId));
                                }
                                if (roles.contains(5)) {
                                    AdmUserList.add(getUserVo(item, orgId));
                                }
                            }
                        }

                        // Called even when every list is empty, including when the server returns
                        // no admins.
                        mView.showDialog(superUserList, spaceUserList, AdmUserList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 获取userVo
     */
    private UserVo getUserVo(AdminInfo item, long orgId) {
        // The local contact record for this org is preferred. When none exists, a minimal UserVo
        // is built with only the uid, mobile and name from the admin entry.
        UserVo userVo = DatabaseManager.getInstance().getContactManager().getUserInfo(orgId, Long.valueOf(item.getUid()));
        if (userVo == null) {
            userVo = new UserVo();
            userVo.uid = Long.valueOf(item.getUid());
            userVo.mobile = item.getMobile();
            userVo.name = item.getUserName();
        }

        return userVo;
    }
}
