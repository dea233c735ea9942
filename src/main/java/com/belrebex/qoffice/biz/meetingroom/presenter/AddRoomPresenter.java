/*
 * Adds and edits meeting rooms for one organisation and reports each result to the view. Each
 * action calls the room or contact manager from ServiceManager, switches threads through
 * TransformUtils and turns failures into view errors through ErrorCodeUtil.handleRoom. The view is
 * shown loading before a request and has it hidden on every end path. setAdmin chains two
 * requests: the admin grant must complete before addRoom runs, and a failed grant stops the room
 * from being added. The organisation id is fixed at construction and sent with every request.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import android.content.Context;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

public class AddRoomPresenter implements AddRoomContract.Presenter {
    AddRoomContract.MView mView;
    private CompositeDisposable mSubscription;
    Context context;

    private RoomManager manager;

    private long orgId;

    /**
     * The view must also be a Context, since it is cast to one for string lookups; any other view
     * type throws ClassCastException here.
     */
    public AddRoomPresenter(AddRoomContract.MView view, long orgId) {
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
        this.mView = view;
        this.orgId = orgId;
        context = (Context) view;

        manager = ServiceManager.getInstance().getRoomManager();
    }

    @Override
    public void addRoom(RoomVo model) {
        mView.showLoading();

        // The manager emits the new room id; onNext and onComplete split the work so the id is
        // stored before the view gets the model.
        manager.addRoom(orgId, model).compose(TransformUtils.schedule()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long o) {
                mView.showMsg(context.getString(R.string.meeting_room_add_success));
                model.setRoomId(o);
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                ErrorCodeUtil.handleRoom(e, (code, msg) -> mView.showError(msg));
            }

            // Runs after onNext, so the view receives the model with its new id, for example id 42
            // when the server returns 42.
            @Override
            public void onComplete() {
                mView.hideLoading();
                mView.onAddRoomt(model);
            }
        });
    }

    @Override
    public void setAdmin(RoomVo model) {
        String phone = AccountManager.getInstance().getPhone();
        String uid = AccountManager.getInstance().getUserId();
        String name = AccountManager.getInstance().getName();

        // Grants the current user admin role 9, then adds the room
        ServiceManager.getInstance()
                .getContactManager()
                .addOrgAdmin(orgId,
                        uid, phone, name,
                        9, false)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new DisposableCompletableObserver() {
                    // Only reached when the admin grant succeeds; addRoom then shows its own
                    // loading state and messages.
                    @Override
                    public void onComplete() {
                        addRoom(model);
                    }

                    // A failed grant ends the chain here, so addRoom never runs and no room is
                    // created.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        ErrorCodeUtil.handleRoom(e, (code, msg) -> mView.showError(msg));

                    }
                });
    }

    @Override
    public void editRoom(RoomVo model) {
        mView.showLoading();

        // Editing emits no value; success is signalled only by completion, after which the view
        // gets back the same model it passed in.
        manager.editRoom(orgId, model).compose(TransformUtils.completablesSchedule()).subscribe(new DisposableCompletableObserver() {

            @Override
            public void onComplete() {
                mView.hideLoading();
                mView.showMsg(context.getString(R.string.meeting_room_edit_success));
                mView.onEditRoomt(model);
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                ErrorCodeUtil.handleRoom(e, (code, msg) -> mView.showError(msg));
            }
        });

    }

    @Override
    public void start() {

    }
}
