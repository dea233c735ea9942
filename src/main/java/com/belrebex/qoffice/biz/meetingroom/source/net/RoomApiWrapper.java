/*
 * Exposes the meeting-room server operations as RxJava Completable and Observable streams. Each
 * stream does its work only when subscribed: it checks connectivity, makes one blocking call on
 * the MeetingRoomClient singleton, and reads the integer result, where 0 means success and any
 * other value becomes an AceException error carrying that code. On success many operations also
 * write the result into the local room store from DatabaseManager, so cached rooms and bookings
 * follow server changes. Values the server returns through MutableLong, MutableBoolean or filled
 * lists are read only after a zero result, then emitted to the subscriber. A single shared
 * instance is handed out through getInstance.
 */
package com.belrebex.qoffice.biz.meetingroom.source.net;

import com.annimon.stream.Optional;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.protocol.meetingroom.BookingInfo;
import com.belrebex.protocol.meetingroom.BookingParam;
import com.belrebex.protocol.meetingroom.FilterCondition;
import com.belrebex.protocol.meetingroom.MeetingRoom;
import com.belrebex.protocol.meetingroom.MeetingRoomClient;
import com.belrebex.protocol.meetingroom.MeetingRoomDeviceInfo;
import com.belrebex.protocol.meetingroom.MeetingRoomEle;
import com.belrebex.protocol.meetingroom.MeetingRoomExtraFilter;
import com.belrebex.protocol.meetingroom.MyBookedRoom;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.ChooseRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.mapper.RoomMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state: every method builds fresh output holders inside its lambda, so results
 * from one subscription never leak into another.
 */
public class RoomApiWrapper extends BaseManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static RoomApiWrapper instance;

    private RoomApiWrapper() {
    }

    /**
     * Returns the same object on every call once it has been created.
     */
    public static RoomApiWrapper getInstance() {
        if (instance == null) {
            instance = new RoomApiWrapper();
        }
        return instance;
    }

    /***
     * 通知管理员
     * @param orgId
     * @param content
     * @return
     */
    public Completable noticeAdmin(long orgId, String content) {
        // Because the work sits inside Completable.create, nothing is sent until subscription, and
        // each new subscription sends the notice again on the subscribing thread.
        return Completable.create(
                emitter -> {
                    // The emitter is passed in, so any signal for the offline case comes from that
                    // check; when it returns false this lambda emits nothing itself.
                    if (isThereInternetConnection(emitter)) {
                        // The sender is the current account name from AccountManager, not a
                        // parameter, so the logged-in account must be known before subscribing.
                        int result = MeetingRoomClient.get()
                                .noticeAdmin(orgId, AccountManager.getInstance().getName(), content);
                        // Result 0 is the only success value; for example a result of 3 ends the
                        // stream with new AceException(3) and nothing is written locally.
                        if (result == 0)
                            emitter.onComplete();
                        else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /**
     * Same flow as noticeAdmin but without message content; the server receives only the org id
     * and the current account name.
     */
    public Completable noticeAdmin2AddRoom(long orgId) {
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        int result = MeetingRoomClient.get()
                                .noticeAdmin2AddRoom(orgId, AccountManager.getInstance().getName());
                        if (result == 0)
                            emitter.onComplete();
                        else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 添加会议室
     * @param orgId
     * @param roomVo
     * @return
     */
    public Observable<Long> addMeetingRoom(long orgId, RoomVo roomVo) {
        // Emits exactly one value, the new room id, and then completes; on a non-zero result it
        // emits no value.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        // Output holder filled by addMeetingRoom with the server-assigned room id;
                        // its value is read only after a zero result.
                        MutableLong mutableLong = new MutableLong();
                        // The org id is written into the caller's RoomVo before mapping, so both
                        // the request object and the cached row carry it.
                        roomVo.setOrgId(orgId);
                        int result = MeetingRoomClient.get()
                                .addMeetingRoom(orgId, AccountManager.getInstance().getName(),
                                        RoomMapper.INSTANCE.roomVo2Ace(roomVo), mutableLong);
                        if (result == 0) {
                            // The id from the server is stored on the caller's RoomVo before
                            // caching, so the inserted row and the caller's object share that id.
                            roomVo.setRoomId(mutableLong.get());
                            // The local copy is written only after the server accepted the room,
                            // so a failed add leaves the cache untouched.
                            DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceRoom(roomVo);
                            emitter.onNext(mutableLong.get());
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 修改会议室
     * @param orgId
     * @param roomVo
     * @return
     */
    public Completable ModifyMeetingRoom(long orgId, RoomVo roomVo) {
        // Requires roomVo.getRoomId() to already hold the server id, since that is how the server
        // identifies the room to change.
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        int result = MeetingRoomClient.get()
                                .ModifyMeetingRoom(orgId, roomVo.getRoomId(), AccountManager.getInstance().getName(),
                                        RoomMapper.INSTANCE.roomVo2Ace(roomVo));
                        if (result == 0) {
                            // Caches the caller's object exactly as passed; unlike addMeetingRoom
                            // this method does not set the org id on it first.
                            DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceRoom(roomVo);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 删除会议室
     * @param orgId
     * @param roomId
     * @return
     */
    public Completable deleteMeetingRoom(long orgId, long roomId) {
        // On success the local room row is removed by id; on failure the cached room stays as it
        // was.
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        int result = MeetingRoomClient.get().deleteMeetingRoom(orgId, roomId, AccountManager
                                .getInstance().getName());
                        if (result == 0) {
                            DatabaseManager.getInstance().getDbRoomManager().deleteRoom(roomId);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }


    /***
     * 获取会议室列表
     * @param orgId
     * @param offset
     * @param size
     * @return
     */
    public Observable<List<RoomVo>> getRoomList(long orgId, long offset, int size) {
        // The offset and size are passed straight to the server for paging; the mapper stamps
        // every returned room with orgId.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<MeetingRoom> list = new ArrayList<>();
                        int result = MeetingRoomClient.get().getRoomList(orgId, offset, size, list);
                        if (result == 0) {
                            List<RoomVo> roomVoList = RoomMapper.INSTANCE.roomAce2Vo(orgId, list);
                            // Only the first page replaces the cache: with offset 0 and size 20
                            // all cached rooms of the org are deleted and the 20 returned are
                            // inserted, while a call with offset 20 writes nothing locally and
                            // only emits its page.
                            if (offset == 0) {
                                // Deleting before inserting drops rooms the server no longer
                                // lists; without it, removed rooms would linger in the cache.
                                DatabaseManager.getInstance().getDbRoomManager().deleteAllRoom(orgId);
                                DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceRoom(roomVoList);
                            }
                            // The list is emitted whether or not it was cached, and an empty list
                            // is emitted as a normal value, not as an error.
                            emitter.onNext(roomVoList);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 获取会议室列表
     * @param orgId
     * @param offset
     * @param size
     * @return
     */
    public Observable<List<RoomVo>> getRoomListNew(long orgId, long offset, int size, long beginTime) {
        // Same paging and first-page cache rule as getRoomList, but also sends beginTime and maps
        // MeetingRoomEle entries through roomEleAce2Vo.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<MeetingRoomEle> list = new ArrayList<>();
                        int result = MeetingRoomClient.get().getRoomListNew(orgId, offset, size, beginTime, list);
                        if (result == 0) {
                            List<RoomVo> roomVoList = RoomMapper.INSTANCE.roomEleAce2Vo(orgId, list);
                            // A first page here also clears every cached room of the org, so the
                            // cache holds whatever this call returned, even if an earlier call
                            // used a different beginTime.
                            if (offset == 0) {
                                DatabaseManager.getInstance().getDbRoomManager().deleteAllRoom(orgId);
                                DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceRoom(roomVoList);
                            }
                            emitter.onNext(roomVoList);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 根据条件从会议房列表中筛选
     * @param orgId
     * @param offset
     * @param size
     * @return
     */
    public Observable<List<RoomVo>> getRoomListAfterFiltration(long orgId, long offset, int size, long beginTime,
                                                               FilterCondition filterCondition) {
        // Adds a FilterCondition to the getRoomListNew request; the filter object goes to the
        // client unchanged.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<MeetingRoomEle> list = new ArrayList<>();
                        int result = MeetingRoomClient.get().getRoomListAfterFiltration(orgId, offset, size,
                                beginTime, filterCondition, list);
                        if (result == 0) {
                            List<RoomVo> roomVoList = RoomMapper.INSTANCE.roomEleAce2Vo(orgId, list);
                            // With offset 0 the cache for the org is replaced by the filtered
                            // result, so rooms the filter excluded are deleted locally until
                            // another list call brings them back.
                            if (offset == 0) {
                                DatabaseManager.getInstance().getDbRoomManager().deleteAllRoom(orgId);
                                DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceRoom(roomVoList);
                            }
                            emitter.onNext(roomVoList);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );

    }

    /***
     * 获取会议室预订详情
     * @param orgId
     * @param roomId
     * @param startTime
     * @param endTime
     * @return
     */
    public Observable<List<BookRoomVo>> getRoomDetail(long orgId, long roomId, long startTime, long endTime) {
        // Asks for the bookings of one room between startTime and endTime, both passed straight to
        // the client.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<BookingInfo> list = new ArrayList<>();
                        int result = MeetingRoomClient.get().getRoomDetail(orgId, roomId, startTime, endTime, list);
                        if (result == 0) {
                            List<BookRoomVo> bookRoomVoList = RoomMapper.INSTANCE.bookAce2Vo(orgId, list);
                            // Bookings are inserted or replaced but nothing is deleted first, so
                            // cached bookings the server no longer returns for this window stay in
                            // the store.
                            DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceBook(bookRoomVoList);
                            emitter.onNext(bookRoomVoList);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 预订会议室
     * @param orgId
     * @param bookRoomVo
     * @return
     */
    public Observable<Long> bookMeetingRoom(long orgId, BookRoomVo bookRoomVo) {
        // Emits the booking id assigned by the server, read from the MutableLong after a zero
        // result.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        MutableLong mutableLong = new MutableLong();
                        int result = MeetingRoomClient.get().bookMeetingRoom(orgId,
                                RoomMapper.INSTANCE.bookVo2Ace(bookRoomVo), mutableLong);
                        if (result == 0) {
                            // The server id and org id are set on the caller's BookRoomVo only
                            // after success, so the cached booking carries both; the request
                            // itself was mapped before they were set.
                            bookRoomVo.setBid(mutableLong.get());
                            bookRoomVo.setOrgId(orgId);
                            DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceBook(bookRoomVo);
                            emitter.onNext(mutableLong.get());
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 取消预订
     * @param orgId
     * @param bookingId
     * @return
     */
    public Completable cancelBooking(long orgId, long bookingId) {
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        // Cancels on the server first; the local store is changed only when the
                        // result is 0.
                        int result = MeetingRoomClient.get().cancelBooking(orgId, bookingId);
                        if (result == 0) {
                            // The local update gets both org id and booking id, so the cached
                            // booking is found by the pair.
                            DatabaseManager.getInstance().getDbRoomManager().cancelBooking(orgId, bookingId);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 获取我的预订列表
     * @param orgId
     * @param offset
     * @param size
     * @return
     */
    public Observable<List<BookRoomVo>> getBookingList(long orgId, long offset, int size) {
        // Pages through the bookings list with the same first-page rule as the room lists.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<BookingInfo> list = new ArrayList<>();
                        int result = MeetingRoomClient.get().getBookingList(orgId, offset, size, list);
                        if (result == 0) {
                            List<BookRoomVo> bookRoomVoList = RoomMapper.INSTANCE.bookAce2Vo(orgId, list);
                            // On the first page all cached bookings are cleared and replaced;
                            // deleteAllBook takes no org id, unlike deleteAllRoom(orgId) in the
                            // room lists.
                            if (offset == 0) {
                                DatabaseManager.getInstance().getDbRoomManager().deleteAllBook();
                                DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceBook(bookRoomVoList);
                            }
                            emitter.onNext(bookRoomVoList);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 获取所有历史预订记录
     * @param orgId
     * @param offset
     * @param size
     * @return
     */
    public Observable<List<BookRoomVo>> getBookingListInHistory(long orgId, long offset, int size) {
        // History pages are mapped and emitted but never written to the local store.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<BookingInfo> list = new ArrayList<>();
                        int result = MeetingRoomClient.get().getBookingListInHistory(orgId, offset, size, list);
                        if (result == 0) {
                            List<BookRoomVo> bookRoomVoList = RoomMapper.INSTANCE.bookAce2Vo(orgId, list);
                            emitter.onNext(bookRoomVoList);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 获取使用中的预订列表
     * @param orgId
     * @return
     */

    public Observable<List<BookRoomVo>> getBookingListInProgress(long orgId) {
        // Takes no paging arguments; the whole in-progress list arrives in one call and is emitted
        // without caching.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<BookingInfo> list = new ArrayList<>();
                        int result = MeetingRoomClient.get().getBookingListInProgress(orgId, list);
                        if (result == 0) {
                            List<BookRoomVo> bookRoomVoList = RoomMapper.INSTANCE.bookAce2Vo(orgId, list);
                            emitter.onNext(bookRoomVoList);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 获取使用中的审批列表
     * @param orgId
     * @return
     */
    public Observable<List<BookingApproval>> getApproveListInProgress(long orgId) {
        // Emits the protocol BookingApproval objects as filled by the client, with no mapping and
        // no local storage.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<BookingApproval> list = new ArrayList<>();
                        int result = MeetingRoomClient.get().getApproveListInProgress(orgId, list);
                        if (result == 0) {
                            emitter.onNext(list);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 获取审批历史信息列表
     * @param orgId
     * @param offset
     * @param size
     * @return
     */
    public Observable<List<ApproveElem>> getApproveListInHistory(long orgId, long offset, int size) {
        // Same as getApproveListInProgress but paged with offset and size, emitting ApproveElem
        // items directly.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<ApproveElem> list = new ArrayList<>();
                        int result = MeetingRoomClient.get().getApproveListInHistory(orgId, offset, size, list);
                        if (result == 0) {
                            emitter.onNext(list);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 获取预订详情
     * @param orgId
     * @param bookingId
     * @return
     */
    public Observable<Optional<MyBookRoomVo>> getBookingDetail(long orgId, long bookingId) {
        // The client fills two holders in one call: the room and the booking, both created empty
        // here.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        MeetingRoom meetingRoom = new MeetingRoom();
                        BookingInfo bookingInfo = new BookingInfo();
                        int result = MeetingRoomClient.get().getBookingDetail(orgId, bookingId, meetingRoom,
                                bookingInfo);
                        if (result == 0) {

                            // Each mapped object gets orgId set explicitly, because these
                            // single-item mappings are not given the org id.
                            RoomVo roomVo = RoomMapper.INSTANCE.roomAce2Vo(meetingRoom);
                            roomVo.setOrgId(orgId);

                            BookRoomVo bookRoomVo = RoomMapper.INSTANCE.bookAce2Vo(bookingInfo);
                            bookRoomVo.setOrgId(orgId);
                            // The room is cached before the booking, and both are written before
                            // anything is emitted, so a subscriber reading the store on onNext
                            // sees both rows.
                            DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceRoom(roomVo);
                            DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceBook(bookRoomVo);

                            // The wrapped object is built here and is not null, so on this path
                            // the Optional always holds a value.
                            emitter.onNext(Optional.ofNullable(new MyBookRoomVo(bookRoomVo, roomVo)));
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 选择会议室
     * @param orgId
     * @param beginTime
     * @param endTime
     * @param meetingInvited
     * @return
     */
    public Observable<ChooseRoomVo> selectMeetingRoom(long orgId, long beginTime, long endTime, long meetingInvited) {
        // Sorts rooms for the time window into three groups returned by one server call: rooms the
        // user already booked, free rooms and rooms that clash.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<MyBookedRoom> myBookedRoom = new ArrayList<>();
                        ArrayList<MeetingRoom> freeRoom = new ArrayList<>();
                        ArrayList<MeetingRoom> clashRoom = new ArrayList<>();
                        // meetingInvited goes to the server only as the invite id inside this
                        // extra filter.
                        MeetingRoomExtraFilter extraFilter = new MeetingRoomExtraFilter();
                        extraFilter.setMeetingInviteId(meetingInvited);
                        int result = MeetingRoomClient.get().selectMeetingRoom(orgId, beginTime, endTime, extraFilter,
                                myBookedRoom, freeRoom, clashRoom);
                        if (result == 0) {
                            ChooseRoomVo chooseRoomVo = new ChooseRoomVo();
                            // Each group is mapped with orgId; clashing and free rooms use the
                            // same mapping, so only the field they are stored in tells them apart.
                            chooseRoomVo.myBookRooms = RoomMapper.INSTANCE.mybookAce2Vo(orgId, myBookedRoom);
                            chooseRoomVo.freeRooms = RoomMapper.INSTANCE.roomAce2Vo(orgId, freeRoom);
                            chooseRoomVo.clashRooms = RoomMapper.INSTANCE.roomAce2Vo(orgId, clashRoom);
                            // All three groups are cached with insert-or-replace and nothing is
                            // cleared first, so earlier cached rows are kept alongside the new
                            // ones.
                            DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceMyBook(chooseRoomVo
                                    .myBookRooms);
                            DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceRoom(chooseRoomVo
                                    .freeRooms);
                            DatabaseManager.getInstance().getDbRoomManager().insertOrReplaceRoom(chooseRoomVo
                                    .clashRooms);

                            emitter.onNext(chooseRoomVo);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 发送邀请
     * @param orgId
     * @param roomId
     * @return
     */
    public Completable sendInvitation(long orgId, long roomId) {
        // After a zero result the room is marked invited locally; the org id is sent to the server
        // but not used for the local update.
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        int result = MeetingRoomClient.get().sendInvitation(orgId, roomId);
                        if (result == 0) {
                            DatabaseManager.getInstance().getDbRoomManager().setInvited(roomId);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 启用会议室
     * @param orgId
     * @param roomId
     * @return
     */
    public Completable enableMeetingRoom(long orgId, long roomId) {
        // Enabling also marks the room invited and clears its disabled state, storing an empty
        // string as the reason.
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        int result = MeetingRoomClient.get().enableMeetingRoom(orgId, roomId);
                        if (result == 0) {
                            DatabaseManager.getInstance().getDbRoomManager().setInvited(roomId);
                            DatabaseManager.getInstance().getDbRoomManager().updateDisabledInfo(roomId, false, "");
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 禁用会议室
     * @param orgId
     * @param roomId
     * @param reason
     * @return
     */
    public Completable disableMeetingRoom(long orgId, long roomId, String reason) {
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        int result = MeetingRoomClient.get().disableMeetingRoom(orgId, roomId, reason);
                        if (result == 0) {
                            // The reason given to the server is also stored locally with the
                            // disabled flag set to true, then the room is marked invited;
                            // enableMeetingRoom does the same two updates in the reverse order.
                            DatabaseManager.getInstance().getDbRoomManager().updateDisabledInfo(roomId, true, reason);
                            DatabaseManager.getInstance().getDbRoomManager().setInvited(roomId);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 修改会议预订时间
     * @param orgId
     * @param bookingId
     * @param startTime
     * @param endTime
     * @return
     */
    public Observable<Long> editBooking(long orgId, long bookingId, long startTime, long endTime) {
        // Sends the new start and end times and emits the long the server writes into the
        // MutableLong; no local booking row is changed here.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        MutableLong mutableLong = new MutableLong();
                        int result = MeetingRoomClient.get().editBookingTime(orgId, bookingId, startTime, endTime,
                                mutableLong);
                        if (result == 0) {
                            emitter.onNext(mutableLong.get());
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 修改免审批用户
     * @param orgId
     * @param userList
     * @return
     */
    public Completable modifyUsersExemptedFromApprove(long orgId, ArrayList<String> userList) {
        // The full user list is passed to the client as given; the method only reports completion
        // or the error code, with no local storage.
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        int result = MeetingRoomClient.get().modifyUsersExemptedFromApprove(orgId, userList);
                        if (result == 0)
                            emitter.onComplete();
                        else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 获取免审批用户
     * @param orgId
     * @return
     */
    public Observable<ArrayList<String>> getUsersExemptedFromApprove(long orgId) {
        // Emits the user list exactly as filled by the client; an empty list is a normal value.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<String> list = new ArrayList<>();
                        int result = MeetingRoomClient.get().getUsersExemptedFromApprove(orgId, list);
                        if (result == 0) {
                            emitter.onNext(list);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 申请是否冲突
     * @param orgId
     * @param roomId
     * @param bid
     * @param startTime
     * @param endTime
     * @return
     */
    public Observable<Boolean> checkRoomApproveConflict(long orgId, long roomId, long bid, long startTime,
                                                        long endTime) {
        // Builds a BookingParam from the room, booking id and time window, then emits the server's
        // answer as one Boolean.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        BookingParam param = new BookingParam();
                        param.setRoomId(roomId);
                        param.setBid(bid);
                        param.setBeginTime(startTime);
                        param.setEndTime(endTime);
                        MutableBoolean mutableBoolean = new MutableBoolean();
                        int result = MeetingRoomClient.get().checkIsApplicationConflicting(orgId, param,
                                mutableBoolean);
                        if (result == 0) {
                            // The value is read from the MutableBoolean only after a zero result;
                            // on any other code no Boolean is emitted.
                            emitter.onNext(mutableBoolean.get());
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 管理取消预订
     * @param orgId
     * @param bookingId
     * @param reason
     * @return
     */
    public Completable cancelBookingByAdmin(long orgId, long bookingId, String reason) {
        // Unlike cancelBooking, a successful admin cancellation does not touch the local booking
        // store, so a cached copy stays until a later list or detail call replaces it.
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        int result = MeetingRoomClient.get().cancelBookingByAdmin(orgId, bookingId, reason);
                        if (result == 0)
                            emitter.onComplete();
                        else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

    /***
     * 获取设备列表
     * @param orgId
     * @return
     */
    public Observable<ArrayList<MeetingRoomDeviceInfo>> getMeetingRoomDeviceListByClient(long orgId) {
        // Emits the device list filled by the client; the MutableString is passed to the same call
        // but is not emitted.
        return Observable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ArrayList<MeetingRoomDeviceInfo> list = new ArrayList<>();
                        MutableString mutableString = new MutableString();
                        int result = MeetingRoomClient.get().getMeetingRoomDeviceListByClient(orgId, list,
                                mutableString);
                        if (result == 0) {
                            emitter.onNext(list);
                            emitter.onComplete();
                        } else
                            emitter.onError(
                                    new AceException(result));
                    }
                }
        );
    }

}
