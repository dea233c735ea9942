/*
 * Implements the room operations by forwarding each call to the RoomApiWrapper singleton. For a
 * few reads it puts cached data from the local DbRoomManager ahead of the network result. For
 * getBookDetail, the first page of the date-only room list and the first page of my bookings, the
 * local query and the network call are joined with Observable.concat, so subscribers get the
 * stored data first and the server data second. Only selectRooms, getBooksForRoom and
 * getBookDetail apply the TransformUtils.subscribeOn transformer; every other method returns the
 * wrapper's stream unchanged.
 */
package com.belrebex.qoffice.biz.meetingroom.source;

import com.annimon.stream.Optional;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.ChooseRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.FilterConditionVO;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.source.net.RoomApiWrapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RoomManagerImpl implements RoomManager {
    @Override
    public Observable<ChooseRoomVo> selectRooms(long companyId, long beginTime, long endTime, long capacity) {
        // Network only; no cached search result is emitted first.
        return RoomApiWrapper.getInstance().selectMeetingRoom(companyId, beginTime, endTime, capacity)
                .compose(TransformUtils.subscribeOn());
    }

    @Override
    public Observable<List<BookRoomVo>> getBooksForRoom(long companyId, long roomId, long fromTime, long toTime) {
        // Network only; no locally stored bookings are emitted ahead of the server list.
        return RoomApiWrapper.getInstance().getRoomDetail(companyId, roomId, fromTime, toTime)
                .compose(TransformUtils.subscribeOn());
    }

    @Override
    public Observable<Optional<MyBookRoomVo>> getBookDetail(long companyId, long bid) {
        // Local lookup that runs at subscription and emits one Optional, which is empty when the
        // booking or its room is not stored.
        Observable<Optional<MyBookRoomVo>> observable = DatabaseManager.getInstance().getDbRoomManager().getBookingDetail(bid)
                .compose(TransformUtils.subscribeOn());
        Observable<Optional<MyBookRoomVo>> vo = RoomApiWrapper.getInstance().getBookingDetail(companyId, bid)
                .compose(TransformUtils.subscribeOn());
        // concat subscribes to the network stream only after the database stream completes, so
        // callers get the cached detail (possibly empty) first and the server detail second. If
        // the local query errors, for example when no DaoSession exists, the network request is
        // never made.
        return Observable.concat(observable, vo);
    }

    @Override
    public Observable<Long> addRoom(long companyId, RoomVo vo) {
        // Writes go straight to the server; this class does not touch the local database
        // afterwards.
        return RoomApiWrapper.getInstance().addMeetingRoom(companyId, vo);
    }

    @Override
    public Completable editRoom(long companyId, RoomVo vo) {
        return RoomApiWrapper.getInstance().ModifyMeetingRoom(companyId, vo);
    }

    @Override
    public Completable deleteRoom(long companyId, long rid) {
        return RoomApiWrapper.getInstance().deleteMeetingRoom(companyId, rid);
    }

    @Override
    public Observable<List<RoomVo>> getRoomList(long companyId, long lastid, int count, long date) {
        Observable<List<RoomVo>> vo = RoomApiWrapper.getInstance().getRoomListNew(companyId, lastid, count, date);
        // lastid 0 marks the first page, and only the first page is served from the cache.
        if (lastid == 0L) {
            // lastid is always 0 on this path, so the database query takes its first-page branch.
            Observable<List<RoomVo>> observable = DatabaseManager.getInstance().getDbRoomManager().getRoomList(companyId, lastid, count);
            // Emits the cached list first and then the server list, so the screen can show stored
            // rooms before the network answers.
            return Observable.concat(observable, vo);
        } else
            return vo;
    }

    @Override
    public Observable<List<RoomVo>> getRoomList(long companyId, long lastid, int count, FilterConditionVO filterConditionVO) {
        // With no filter condition, the date-only overload handles the call, including the cache
        // on the first page. With a filter condition, only the server is asked, whatever lastid
        // is.
        if (filterConditionVO.getFilterCondition() == null) {
            return getRoomList(companyId, lastid, count, filterConditionVO.getDate());
        } else {
            return RoomApiWrapper.getInstance().getRoomListAfterFiltration(companyId, lastid, count, filterConditionVO.getDate(), filterConditionVO.getFilterCondition());
        }


    }

    @Override
    public Observable<Long> createBook(long companyId, BookRoomVo bookRoomVo) {
        return RoomApiWrapper.getInstance().bookMeetingRoom(companyId, bookRoomVo);
    }

    @Override
    public Completable cancelBook(long companyId, long bid) {
        return RoomApiWrapper.getInstance().cancelBooking(companyId, bid);
    }

    @Override
    public Observable<List<BookRoomVo>> getMyBookList(long companyId, long lastid, int count) {
        Observable<List<BookRoomVo>> vo = RoomApiWrapper.getInstance().getBookingList(companyId, lastid, count);
        // Same first-page rule as getRoomList: only lastid 0 puts the current user's locally
        // stored bookings ahead of the server list.
        if (lastid == 0L) {
            Observable<List<BookRoomVo>> observable = DatabaseManager.getInstance().getDbRoomManager().getMyBookingList(companyId, lastid, count);
            return Observable.concat(observable, vo);
        } else
            return vo;
    }

    @Override
    public Observable<List<BookRoomVo>> getBookingListInProgress(long companyId) {
        return RoomApiWrapper.getInstance().getBookingListInProgress(companyId);
    }

    @Override
    public Observable<List<BookRoomVo>> getBookingListInHistory(long companyId, long lastid, int count) {
        return RoomApiWrapper.getInstance().getBookingListInHistory(companyId, lastid, count);
    }

    @Override
    public Observable<List<BookingApproval>> getApproveListInProgress(long companyId) {
        return RoomApiWrapper.getInstance().getApproveListInProgress(companyId);
    }

    @Override
    public Observable<List<ApproveElem>> getApproveListInHistory(long companyId, long lastid, int count) {
        return RoomApiWrapper.getInstance().getApproveListInHistory(companyId, lastid, count);
    }

    @Override
    public Completable setBookInvited(long companyId, long bid) {
        return RoomApiWrapper.getInstance().sendInvitation(companyId, bid);
    }

    @Override
    public Completable noticeAdmin2AddRoom(long companyId) {
        return RoomApiWrapper.getInstance().noticeAdmin2AddRoom(companyId);
    }

    @Override
    public Completable enableMeetingRoom(long companyId, long id) {
        return RoomApiWrapper.getInstance().enableMeetingRoom(companyId, id);
    }

    @Override
    public Completable disableMeetingRoom(long companyId, long rid, String reason) {
        return RoomApiWrapper.getInstance().disableMeetingRoom(companyId, rid, reason);
    }

    @Override
    public Observable<Long> editBooking(long companyId, long bid, long beginTime, long endTime) {
        return RoomApiWrapper.getInstance().editBooking(companyId, bid, beginTime, endTime);
    }

    @Override
    public Completable noticeAdmin(long companyId, String msg) {
        return RoomApiWrapper.getInstance().noticeAdmin(companyId, msg);
    }

    @Override
    public Observable<ArrayList<String>> getUsersExemptedFromApprove(long companyId) {
        return RoomApiWrapper.getInstance().getUsersExemptedFromApprove(companyId);
    }

    @Override
    public Completable modifyUsersExemptedFromApprove(long companyId, ArrayList<String> uids) {
        return RoomApiWrapper.getInstance().modifyUsersExemptedFromApprove(companyId, uids);
    }
}
