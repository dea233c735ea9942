/*
 * Loads one meeting-room booking and cancels bookings for a detail screen, reporting each result
 * through RoomOrderDetailView. Both requests go through the room manager from ServiceManager, are
 * scheduled by TransformUtils and are added to the inherited mSubscription, so they can be
 * disposed together. Each request shows the loading indicator first and hides it in every terminal
 * callback, before it passes a result or an error message to the view. ErrorCodeUtil.handleRoom
 * turns each error into a code and a message.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.annimon.stream.Optional;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

public class RoomOrderDetailPresenter extends Presenter<RoomOrderDetailView> {
    /**
     * Organization the booking is looked up in. getBookDetail uses this value, while cancelBook
     * takes its own orgId argument instead.
     */
    private long orgId;

    public RoomOrderDetailPresenter(long orgId) {
        this.orgId = orgId;
    }

    /**
     * Fetches booking bookId in orgId. The view must be attached, because getView() is called
     * right away and again in each callback.
     */
    public void getBookDetail(long bookId) {
        getView().showLoading();
        mSubscription.add(ServiceManager.getInstance().getRoomManager().getBookDetail(orgId, bookId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<Optional<MyBookRoomVo>>() {
                    @Override
                    public void onNext(Optional<MyBookRoomVo> vo) {
                        getView().hideLoading();
                        // An empty Optional reaches the view as null, so onGetBookDetail must
                        // accept a missing booking.
                        if (vo.isPresent())
                            getView().onGetBookDetail(vo.get());
                        else
                            getView().onGetBookDetail(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        ErrorCodeUtil.handleRoom(e, (code, errorMsg) -> {
                            getView().showError(errorMsg);
                            // For error code 1303 or 1302 the message is shown and the screen is
                            // then asked to close. Any other code leaves the screen open with only
                            // the message.
                            if (code == 1303 || code == 1302) {
                                getView().onFinishActivity();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Cancels booking bookId under the given orgId. On success the view only gets onCancelBook and
     * no refreshed detail.
     */
    public void cancelBook(long orgId, long bookId) {
        getView().showLoading();
        mSubscription.add(ServiceManager.getInstance().getRoomManager().cancelBook(orgId, bookId)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        ErrorCodeUtil.handleRoom(e, (code, errorMsg) -> {
                            getView().showError(errorMsg);
                        });
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().onCancelBook();
                    }
                }));
    }
}
