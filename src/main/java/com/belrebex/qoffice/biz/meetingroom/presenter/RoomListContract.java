/*
 * Pairs a room-list screen with its presenter. The presenter loads reservations, rooms and
 * approvals in progress, enables, disables and deletes rooms, and notifies all admins. MView
 * receives each result, and paged lists come with a hasMore flag.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

import java.util.List;

public interface RoomListContract {

    interface MView extends LoadDataView {
        void showMsg(String msg);

        void onGetReservationList(List<BookRoomVo> books, boolean hasMore);

        void onGetRoomList(int type, List<RoomVo> rooms, boolean hasMore);

        void onRmRoom(long id);

        void onEnableMeetingRoom(long id);

        /**
         * Disabling reports back the whole RoomVo, while enabling and deleting report only an id.
         */
        void onDisableMeetingRoom(RoomVo roomVo);

        void onGetApproveList(List<BookingApproval> approvalRoom);

    }

    interface Presenter extends BasePresenter {

        void getReservationList(long orgId);

        void enableMeetingRoom(long orgId, long roomId);

        void disableMeetingRoom(RoomVo roomVo);

        void getMeetingRoomList(int type, long orgId, long roomId);

        void noticeAllAdmin();

        void delRoom(RoomVo roomVo);

        void getApproveListInProgress();
    }
}
