/*
 * Declares the add and edit meeting-room contract: the presenter takes a RoomVo to add, edit or
 * grant admin then add, and the view gets the saved model or a message.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

public interface AddRoomContract {

    interface MView extends LoadDataView{

        void onAddRoomt(RoomVo model);

        void onEditRoomt(RoomVo model);

        void showMsg(String msg);
    }

    interface Presenter extends BasePresenter {

        void addRoom(RoomVo model);

        void editRoom(RoomVo model);

        /**
         * Grants the current user admin rights in the organisation, then runs addRoom, so it also
         * ends in onAddRoomt on success.
         */
        void setAdmin(RoomVo model);

    }
}
