/*
 * Loads the meeting rooms of one organisation for a time window and flattens them into a list of
 * typed rows for a selection screen. The manager returns free and clashing rooms in one
 * ChooseRoomVo; the presenter adds a header row before each non-empty group and passes the list,
 * with the window, to the view.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.meetingroom.model.ChooseRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ChooseRoomPresenter extends Presenter<ChooseRoomView> {

    private long orgId;

    public ChooseRoomPresenter(long orgId){
        this.orgId = orgId;
    }

    /**
     * begin and end are passed to the manager with option and then handed back to the view
     * unchanged, so the view knows which window the list belongs to. The subscription is kept in
     * the inherited mSubscription.
     */
    public void getRoomForSelect(long begin, long end, final long option){
        getView().showLoading();
        mSubscription.add(ServiceManager.getInstance().getRoomManager().selectRooms(orgId, begin, end, option)
        .compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<ChooseRoomVo>() {
            @Override
            public void onNext(ChooseRoomVo chooseRoomVo) {
                getView().hideLoading();
                // For example, two free rooms and one clashing room give types 1, 3, 3, 2, 4: five
                // rows with free rooms first. With both groups empty the list stays empty and is
                // still delivered.
                List<RoomChoiceVo> list = new ArrayList<>();
                // Item types: 1 free header, 3 free room, 2 clash header, 4 clash room
                if(!CollectionsUtil.isEmpty(chooseRoomVo.freeRooms)){
                    list.add(new RoomChoiceVo(1));

                    for(RoomVo roomVo : chooseRoomVo.freeRooms){
                        list.add(new RoomChoiceVo(3, roomVo));
                    }
                }

                if(!CollectionsUtil.isEmpty(chooseRoomVo.clashRooms)){
                    list.add(new RoomChoiceVo(2));
                    for(RoomVo roomVo : chooseRoomVo.clashRooms){
                        list.add(new RoomChoiceVo(4, roomVo));
                    }
                }

                // Called once per emitted ChooseRoomVo; loading is hidden on the value itself, not
                // on completion.
                getView().onGetRoomForSelect(begin, end, list);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                ErrorCodeUtil.handleRoom(e, (code, msg) -> getView().showError(msg));

            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
