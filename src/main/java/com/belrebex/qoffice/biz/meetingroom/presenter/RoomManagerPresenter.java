/*
 * Handles room administrators and team schedules for a screen, calling the contact manager or the
 * team-schedule wrapper and reporting through RoomManagerContract.View. Fetched admin lists are
 * filtered and reordered before delivery. Newly added admins are gathered from a stream and handed
 * over together on completion. Team requests turn the server reply into either a success callback
 * or a message. Errors in every request go through ErrorCodeUtil.handleRoom, so the view only
 * receives text.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.data.wrapper.TeamScheduleApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class RoomManagerPresenter implements RoomManagerContract.Presenter {
    RoomManagerContract.View mView;
    /**
     * Holds the disposables of modifyTeamSchedule and delTeam only; the admin requests are not
     * added to it.
     */
    private CompositeDisposable mSubscription;

    public RoomManagerPresenter(RoomManagerContract.View view) {
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
        this.mView = view;
    }



    @Override
    public void getRoomAdminList(long orgId) {
        mView.showLoading();
        ServiceManager.getInstance().getContactManager().getAllAdminInfosByOrgId(orgId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<AdminInfo>>() {

                    @Override
                    public void onNext(List<AdminInfo> adminInfos) {
                        mView.hideLoading();
                        // other collects role-9 admins so they can be appended after all role-0
                        // and role-5 ones.
                        List<AdminInfo> other = new ArrayList<>();
                        List<AdminInfo> admins = new ArrayList<>();
                        // roles 0 and 5 come first, role 9 after them; the current user goes to the top
                        if(!CollectionsUtil.isEmpty(adminInfos)){
                            // Example with current user U: [A(9), B(0), U(9), C(5)] gives admins
                            // [B], then [U, B] once U is inserted at index 0, then [U, B, C], with
                            // other [A]; the final list is [U, B, C, A]. Entries with empty roles,
                            // or with none of 0, 5 or 9, are dropped. A user holding both 0 and 9
                            // goes through the first branch.
                            for(AdminInfo info : adminInfos){
                                if(!CollectionsUtil.isEmpty(info.getRoles())){
                                    if(info.getRoles().contains(0)
                                            || info.getRoles().contains(5)){
                                        // getUid must be non-null because equals is called on it.
                                        if(info.getUid().equals(AccountManager.getInstance().getUserId())){
                                            admins.add(0,info);
                                        }else {
                                            admins.add(info);
                                        }
                                    }else if(info.getRoles().contains(9)){
                                        if(info.getUid().equals(AccountManager.getInstance().getUserId())){
                                            admins.add(0,info);
                                        }else {
                                            other.add(info);
                                        }
                                    }
                                }
                            }
                        }
                        admins.addAll(other);
                        mView.onGetAdminList(admins);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        ErrorCodeUtil.handleRoom(e, (integer, s) -> {
                            mView.showError(s);
                        });
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    @Override
    public void delAdmin(final long orgId, final ArrayList<String> uids, final int role) {
        mView.showLoading();
        ServiceManager.getInstance().getContactManager().delAdmin(orgId, uids, role)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        mView.showMsg(ApplicationContext.getInstance().getResources().getString(R.string.meeting_room_del_admin_success_toast));
                        // The view receives the same uids that were requested, not a list returned
                        // by the server.
                        mView.onDelAdmin(uids);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        ErrorCodeUtil.handleRoom(e, (integer, s) -> {
                            mView.showError(s);
                        });
                    }
                });
    }

    @Override
    public void addAdmin(long orgId, int role, List<UserVo> users) {
        // The loading indicator is shown only after the empty check. If users is null or empty,
        // nothing is sent and loading is not shown.

        if(!CollectionsUtil.isEmpty(users)){
            mView.showLoading();
            // Final because the observer fills it. It reaches the view only in onComplete, so
            // admins emitted before an error are never delivered.
            final List<AdminInfo> temp = new ArrayList<>();
            List<AdminInfo> admins = new ArrayList<>();
            for(UserVo vo : users){
                // Each user gets a new one-element roles list holding the requested role, which is
                // set as that admin's roles.
                AdminInfo info = vo.setAdminInfo();
                List<Integer> roles = new ArrayList<>();
                roles.add(role);
                info.setRoles(roles);
                admins.add(info);
            }

            ServiceManager.getInstance().getContactManager().addAdmins(orgId, admins, true)
                    .compose(TransformUtils.schedule())
                    .subscribe(new Observer<AdminInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(AdminInfo adminInfo) {
                            temp.add(adminInfo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            ErrorCodeUtil.handleRoom(e, (integer, s) -> {
                                mView.showError(s);
                            });
                        }

                        @Override
                        public void onComplete() {
                            mView.hideLoading();
                            mView.showMsg(ApplicationContext.getInstance().getResources().getString(R.string.meeting_room_add_admin_success_toast));
                            mView.onAddAdmin(temp);
                        }
                    });


        }
    }

    @Override
    public void modifyTeamSchedule(TeamMemberDetailVo teamMemberDetailVo) {
        mView.showLoading();
        // Added to mSubscription, so disposing that composite also cancels this request and its
        // callbacks.
        mSubscription.add(TeamScheduleApiWrapper.getInstance().modifyTeam(teamMemberDetailVo)
                .compose(TransformUtils.schedule())
                .subscribe(teamScheduleUsers -> {
                    mView.hideLoading();
                    // A null or empty reply means the change succeeded. A non-empty reply lists
                    // users that could not be added, and their names are shown in a message
                    // instead.
                    if (CollectionsUtil.isEmpty(teamScheduleUsers)) {
                        mView.onModifySuccess();
                    } else {
                        String name = "";
                        StringBuilder builder = new StringBuilder();
                        for (TeamScheduleUser user : teamScheduleUsers) {
                            // Names are joined with a separator, so "Ann" and "Bo" show as
                            // "Ann、Bo".
                            if (builder.length() > 0) {
                                builder.append("、");
                            }
                            builder.append(user.getName());
                        }
                        name = builder.toString();
                        mView.showMsg(name  + "已在其他团队，不能再加入你的团队");
                    }
                }, e -> {
                    mView.hideLoading();
                    ErrorCodeUtil.handleRoom(e, (integer, s) -> {
                        mView.showError(s);
                    });
                }));
    }

    @Override
    public void delTeam(long teamId) {
        mView.showLoading();
        // Also kept in mSubscription, like modifyTeamSchedule.
        mSubscription.add(TeamScheduleApiWrapper.getInstance().delTeam(teamId)
        .compose(TransformUtils.schedule())
        .subscribe(isSuccess->{
            mView.hideLoading();
            // Both boolean outcomes reach onDelTeam with fixed text for success or failure; only a
            // thrown error takes the showError path.
            if(isSuccess){
                mView.onDelTeam(true, "成功删除团队");
            }else {
                mView.onDelTeam(false, "删除团队失败");
            }
        }, e -> {
            mView.hideLoading();
            ErrorCodeUtil.handleRoom(e, (integer, s) -> {
                mView.showError(s);
            });
        }));
    }

    /**
     * Empty: no work happens until a request method is called.
     */
    @Override
    public void start() {

    }
}
