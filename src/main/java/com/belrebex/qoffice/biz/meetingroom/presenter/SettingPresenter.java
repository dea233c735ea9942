/*
 * Loads and saves two user lists for the meeting-room settings screen: users exempted from
 * approval, through RoomManager, and meeting staff, through MeetingInviteApiWrapper. Each load
 * maps the server reply into UserVo objects and hands them, with the caller's boolean, back to the
 * view. Each save sends the list and reports its size on success. Every request is added to
 * mSubscription, which onDestroy disposes. The save callbacks hide a loading indicator that this
 * class never shows itself, and errors reach the view as a message from ErrorCodeUtil.handleRoom.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import android.content.Context;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManager;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManagerImpl;
import com.belrebex.qoffice.biz.workbench.data.wrapper.MeetingInviteApiWrapper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter implements SettingContract.Presenter {

    private Context      mContext;
    /**
     * A new RoomManagerImpl is created for each presenter and used only for the exempted-user
     * calls. The staff calls go through the MeetingInviteApiWrapper singleton.
     */
    private RoomManager  manager = new RoomManagerImpl();
    SettingContract.MView   mView;
    private CompositeDisposable mSubscription;

    public SettingPresenter(Context context, SettingContract.MView view) {
        mContext = context;
        mView = view;

        // mSubscription is still null here, so the helper receives null. Its result becomes the
        // container that every later request is added to.
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
    }

    @Override
    public void start() {

    }

    /**
     * Disposes the requests still in flight, so none calls back into a destroyed view.
     */
    public void onDestroy() {
        RxUtils.unsubscribe(mSubscription);
    }

    /**
     * Ids from the server are looked up in the local contact database for orgId. edit is passed
     * through to onGetExemptedUsers unchanged.
     */
    @Override
    public void getExemptedUsers(long orgId, boolean edit) {
        mSubscription.add(manager.getUsersExemptedFromApprove(orgId).map(new Function<ArrayList<String>, ArrayList<UserVo>>() {
            @Override
            public ArrayList<UserVo> apply(ArrayList<String> strings) throws Exception {
                ArrayList<UserVo> userVos = new ArrayList<>();
                for (String uid : strings) {
                    // Long.valueOf throws on an id that is not a number. An exception thrown
                    // inside map ends the stream in onError instead of onNext.
                    UserVo userVo = DatabaseManager.getInstance().getContactManager().getUserInfo(orgId, Long.valueOf(uid));
                    // Ids with no local contact are dropped, so the list can be shorter than the
                    // server's. For example, three ids with one unknown give two users.
                    if (userVo != null) {
                        userVos.add(userVo);
                    }
                }
                return userVos;
            }
        })
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<ArrayList<UserVo>>() {
                    @Override
                    public void onNext(ArrayList<UserVo> userVos) {
                        mView.onGetExemptedUsers(userVos, edit);
                    }

                    // Load errors only show a message and leave the loading indicator alone,
                    // unlike the save methods.
                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRoom(e, (code, errorMsg) -> {
                            mView.showError(errorMsg);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void saveExemptedUsers(long orgId, ArrayList<String> userIds) {
        mSubscription.add(manager.modifyUsersExemptedFromApprove(orgId, userIds)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        mView.onSaveExemptedUsers(userIds.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        ErrorCodeUtil.handleRoom(e, (code, errorMsg) -> {
                            mView.showError(errorMsg);
                        });
                    }
                }));
    }

    @Override
    public void getStaffs(long orgId, boolean edit) {
        // Each member becomes a UserVo that carries only uid and name. A null or empty reply gives
        // an empty list rather than an error.
        mSubscription.add(MeetingInviteApiWrapper.getInstance().getMeetingNeedPersons(orgId).map(meetInviteMemberVos -> {
            ArrayList<UserVo> userVos = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(meetInviteMemberVos)) {
                for (MeetInviteMemberVo meetInviteMemberVo : meetInviteMemberVos) {
                    UserVo userVo = new UserVo();
                    // Long.parseLong fails on a uid that is not a number, which sends the whole
                    // load to onError.
                    userVo.uid = Long.parseLong(meetInviteMemberVo.getUid());
                    userVo.name = meetInviteMemberVo.getName();
                    userVos.add(userVo);
                }
            }
            return userVos;
        })
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<ArrayList<UserVo>>() {
                    @Override
                    public void onNext(ArrayList<UserVo> userVos) {
                        mView.onGetStaffs(userVos, edit);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRoom(e, (code, errorMsg) -> {
                            mView.showError(errorMsg);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Converts the selection into MeetInviteMemberVo objects with uid as a decimal string, the
     * reverse of getStaffs. A null or empty selection is sent as an empty list rather than
     * skipped.
     */
    @Override
    public void saveStaffs(long orgId, List<UserVo> staffs) {
        List<MeetInviteMemberVo> staffsReal = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(staffs)) {
            for (UserVo userVo : staffs) {
                MeetInviteMemberVo meetInviteMemberVo = new MeetInviteMemberVo();
                meetInviteMemberVo.setUid(String.valueOf(userVo.uid));
                meetInviteMemberVo.setName(userVo.name);
                staffsReal.add(meetInviteMemberVo);
            }
        }
        mSubscription.add(MeetingInviteApiWrapper.getInstance().setMeetStaffs(orgId, staffsReal)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        // The size check repeats the null guard, so a null selection reports 0
                        // instead of throwing.
                        mView.onSaveStaffs(CollectionsUtil.isEmpty(staffs) ? 0 : staffs.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        ErrorCodeUtil.handleRoom(e, (code, errorMsg) -> {
                            mView.showError(errorMsg);
                        });
                    }
                }));
    }
}
