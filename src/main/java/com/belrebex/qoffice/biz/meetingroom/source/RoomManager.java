/*
 * Declares the meeting-room data operations the app uses, each scoped by a company id. They cover
 * searching rooms for a time span and capacity, creating, editing and deleting rooms and bookings,
 * and paged, in-progress and history lists of bookings and approvals. They also cover admin
 * notices and the list of users exempted from approval. Operations that yield a value return an
 * Observable and the rest return a Completable, so nothing runs until the caller subscribes.
 */
package com.belrebex.qoffice.biz.meetingroom.source;

import com.annimon.stream.Optional;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.ChooseRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.FilterConditionVO;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface RoomManager {
    //查询会议室接口
    Observable<ChooseRoomVo> selectRooms(long companyId, long beginTime, long endTime, long capacity);

    //会议室详情
    Observable<List<BookRoomVo>> getBooksForRoom(long companyId, long roomId, long fromTime, long toTime);

    //预订详情
    Observable<Optional<MyBookRoomVo>> getBookDetail(long companyId, long bid);

    //添加会议室
    Observable<Long> addRoom(long companyId, RoomVo vo);

    //修改会议室
    Completable editRoom(long companyId, RoomVo vo);

    //删除会议室
    Completable deleteRoom(long companyId, long rid);

    /**
     * Paged room list narrowed by a filter object. lastid is the paging cursor, where 0 means the
     * first page in the implementation, and count is the page size.
     */
    Observable<List<RoomVo>> getRoomList(long companyId, long lastid, int count, FilterConditionVO filterConditionVO);

    /**
     * Paged room list for a single date value, using the same lastid and count paging as the
     * filtered overload.
     */
    Observable<List<RoomVo>> getRoomList(long companyId, long lastid, int count, long date);

    //预订会议室
    Observable<Long> createBook(long companyId, BookRoomVo bookRoomVo);

    //取消预定
    Completable cancelBook(long companyId, long bid);

    //获取预定列表
    Observable<List<BookRoomVo>> getMyBookList(long companyId, long lastid, int count);

    //获得进行中的申请列表
    Observable<List<BookingApproval>> getApproveListInProgress(long companyId);

    //获得历史申请列表
    Observable<List<ApproveElem>> getApproveListInHistory(long companyId, long startId, int count);

    //获得进行中的预定列表
    Observable<List<BookRoomVo>> getBookingListInProgress(long companyId);

    //获得历史预定列表
    Observable<List<BookRoomVo>> getBookingListInHistory(long companyId, long startId, int count);

    //添加到日程(邀请)
    Completable setBookInvited(long companyId, long bid);

    //提醒会议室管理员添加会议室
    Completable noticeAdmin2AddRoom(long companyId);

    //启用会议室
    Completable enableMeetingRoom(long companyId, long id);

    //禁用会议室
    Completable disableMeetingRoom(long companyId, long rid, String reason);

    //修改预定
    Observable<Long> editBooking(long companyId, long bid, long beginTime, long endTime);

    /**
     * Sends the given text for the company's admin and yields no value.
     */
    Completable noticeAdmin(long companyId, String context);

    /**
     * Reads the user id strings exempted from approval in the company.
     */
    Observable<ArrayList<String>> getUsersExemptedFromApprove(long companyId);

    /**
     * Writes back the list of exempted user id strings for the company.
     */
    Completable modifyUsersExemptedFromApprove(long companyId, ArrayList<String> uids);

}
