/*
 * Drives a meeting-room list screen by turning view actions into RoomManager requests and sending
 * the results back to the MView. Most methods follow the same path: show loading, send one
 * request, then on success hide loading and call the matching view callback. Failures go through
 * ErrorCodeUtil.handleRoom, so the view only receives a message string. The organisation id given
 * at construction scopes most requests. Between calls, the only state kept is the last reminder
 * time, which is stored in shared preferences.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import android.content.Context;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.List;

public class RoomListPresenter implements RoomListContract.Presenter {
    private CompositeDisposable mSubscription;
    RoomListContract.MView mView;
    /**
     * Used only to read string resources for the reminder messages in noticeAllAdmin.
     */
    Context context;

    /**
     * Scopes every request except disableMeetingRoom, which takes the org id from the room itself.
     */
    private long orgId;
    private RoomManager manager;

    /**
     * Casts view to Context, so this constructor only works when the view object is itself a
     * Context; otherwise the cast throws ClassCastException.
     */
    public RoomListPresenter(RoomListContract.MView view, long orgId) {
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
        this.mView = view;
        this.context = (Context) view;
        this.orgId = orgId;
        manager = ServiceManager.getInstance().getRoomManager();
    }

    /**
     * Use this overload when the view is not itself a Context, passing the context separately for
     * string lookups.
     */
    public RoomListPresenter(Context context, RoomListContract.MView view , long orgId) {
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
        this.mView = view;
        this.context = context;
        this.orgId = orgId;
        manager = ServiceManager.getInstance().getRoomManager();
    }



    /**
     * On success the view removes the room by its id; on failure the list is left unchanged and
     * only the error text is shown.
     */
    @Override
    public void delRoom(final RoomVo vo) {
        mView.showLoading();
        manager.deleteRoom(orgId, vo.getRoomId())
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        mView.onRmRoom(vo.getRoomId());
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

    /**
     * On success the view receives bookId rather than roomId, so it must locate the affected entry
     * by booking id.
     */
    @Override
    public void enableMeetingRoom(final long roomId, final long bookId) {
        mView.showLoading();
        manager.enableMeetingRoom(roomId, bookId)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        mView.onEnableMeetingRoom(bookId);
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
    public void disableMeetingRoom(final RoomVo vo) {
        mView.showLoading();
        // A room with no disable info sends an empty reason rather than null.
        String reason =  vo.getDisableInfo() == null ? "" : vo.getDisableInfo().getReason();
        manager.disableMeetingRoom(vo.getOrgId(), vo.getRoomId(), reason)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        // The whole RoomVo goes back to the view, not just its id.
                        mView.onDisableMeetingRoom(vo);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        ErrorCodeUtil.handleRoom(e, (integer, s) -> {
                            mView.showError(s);
                            // 1302: the room no longer exists, drop it from the list
                            if (integer == 1302) {
                                mView.onRmRoom(vo.getRoomId());
                            }
                        });
                    }
                });
    }

    @Override
    public void getMeetingRoomList(final int type, final long lastId, long categoryId) {
        // Requests a page of 20 rooms after lastId. The view's third argument is false for lastId
        // 0 (a first page) and true otherwise, so lastId 57 gives true. type passes through
        // unchanged to the callback.
        manager.getRoomList(orgId, lastId, 20, categoryId)
                .compose(TransformUtils.schedule())
                .subscribe( new Observer<List<RoomVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<RoomVo> roomVos) {
                        mView.onGetRoomList(type, roomVos, lastId != 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRoom(e, (integer, s) -> {
                            mView.showError(s);
                        });
                    }

                    @Override
                    public void onComplete() {
                        // This method never calls showLoading itself, but hides loading once the
                        // stream completes.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getReservationList(long lastId) {
        mView.showLoading();
        // Only orgId is sent. lastId is used solely to compute the flag passed to the view, which
        // is true whenever lastId is non-zero.
        manager.getBookingListInProgress(orgId)
                .compose(TransformUtils.schedule())
                .subscribe(new Observer<List<BookRoomVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BookRoomVo> bookRoomVos) {
                        // hideLoading runs in both onNext and onComplete, so a successful load
                        // calls it twice and the view must tolerate repeated calls.
                        mView.hideLoading();
                        mView.onGetReservationList(bookRoomVos, lastId != 0);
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
                    }
                });
    }

    @Override
    public void getApproveListInProgress() {
        mView.showLoading();
        // The approval list is handed to the view as received, with no paging flag.
        manager.getApproveListInProgress(orgId)
                .compose(TransformUtils.schedule())
                .subscribe(new Observer<List<BookingApproval>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BookingApproval> bookingApprovals) {
                        mView.hideLoading();
                        mView.onGetApproveList(bookingApprovals);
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
                    }
                });
    }

    @Override
    public void noticeAllAdmin() {
        // The stored time defaults to 0 when no reminder has ever been sent, so the first call
        // always passes the waiting check.
        long lastPushTime = SharePrefsManager.getInstance().getLong("room_last_push_time", 0);
        // at most one reminder every three minutes
        if (System.currentTimeMillis() - lastPushTime < 180000L) {
            // For example, with the last send at 1,000,000 ms and now at 1,120,000 ms, the gap is
            // 120,000, which is below 180,000. Only the too-soon message appears and no request is
            // made.
            mView.showMsg(context.getString(R.string.remind_dialog_send_to_short));
        } else {
            mView.showLoading();
            manager.noticeAdmin2AddRoom(orgId)
                    .compose(TransformUtils.completablesSchedule())
                    .subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            mView.hideLoading();
                            // The timestamp is saved only after a successful send, so a failed
                            // request does not start the waiting window.
                            SharePrefsManager.getInstance().putLong("room_last_push_time", System.currentTimeMillis());
                            mView.showMsg(context.getString(R.string.remind_dialog_send));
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
    }

    /**
     * Empty: nothing is loaded until a request method is called.
     */
    @Override
    public void start() {

    }
}
