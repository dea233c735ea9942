/*
 * Keeps a local greenDAO copy of meeting rooms and bookings, mapped to and from the view objects
 * by RoomMapper. Each method fetches the DaoSession from DatabaseManager at call time. When the
 * session is null, the write methods do nothing and the Observable readers emit a RuntimeException
 * instead of data. The readers wrap their queries in Observable.create, so the database is queried
 * only on subscription, and each successful reader emits one value before completing. Rows are
 * scoped by organisation, sometimes through a companyId argument and sometimes through
 * AccountManager's current org id.
 */
package com.belrebex.qoffice.biz.meetingroom.source.db;

import com.annimon.stream.Optional;
import com.belrebex.base.core.db.entity.BookMeetingRoomEntity;
import com.belrebex.base.core.db.entity.MeetingRoomEntity;
import com.belrebex.base.core.db.generator.BookMeetingRoomEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.MeetingRoomEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.mapper.RoomMapper;

import io.reactivex.Observable;

import java.util.List;

/**
 * 本地存储
 */
public class DbRoomManager {
    /**
     * Maps the view object to an entity and inserts it, or replaces the row with the same key.
     */
    public void insertOrReplaceRoom(RoomVo vo) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null)
            seesion.getMeetingRoomEntityDao().insertOrReplace(RoomMapper.INSTANCE.roomVo2Db(vo));
    }

    /**
     * Batch form of the single insert, done in one transaction through insertOrReplaceInTx.
     */
    public void insertOrReplaceRoom(List<RoomVo> list) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null)
            seesion.getMeetingRoomEntityDao().insertOrReplaceInTx(RoomMapper.INSTANCE.roomVo2Db(list));
    }

    /**
     * Stores the booking's room, then only updates the begin and end times of a booking row that
     * already exists. A booking that is not yet stored is not inserted here.
     */
    public void insertOrReplaceMyBook(MyBookRoomVo vo) {
        insertOrReplaceRoom(vo.getRoom());
        updateBookTime(vo.getBid(),vo.getBeginTime(),vo.getEndTime());
    }

    public void updateBookTime(long bid,long beginTime,long endTime) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null){
            // unique() returns null when no row has this bid.
            BookMeetingRoomEntity meetingRoomEntity = seesion.getBookMeetingRoomEntityDao()
                    .queryBuilder().where(BookMeetingRoomEntityDao.Properties.Bid.eq(bid))
                    .unique();
         // A missing booking makes the call a no-op.
         if(meetingRoomEntity!=null){
             meetingRoomEntity.setBeginTime(beginTime);
             meetingRoomEntity.setEndTime(endTime);
             seesion.getBookMeetingRoomEntityDao().insertOrReplace(meetingRoomEntity);
         }
        }
    }

    /**
     * Sets or clears the disable info on a stored room; nothing happens when the room is not
     * stored.
     */
    public void updateDisabledInfo(long roomId,boolean isDisabled,String reason) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null){
            MeetingRoomEntity entity = seesion.getMeetingRoomEntityDao()
                    .queryBuilder().where(MeetingRoomEntityDao.Properties.RoomId.eq(roomId))
                    .unique();
            if(entity!=null){
                // Disabling records the reason, plus the current user's id and name as the one who
                // disabled the room.
                if(isDisabled){
                    entity.setDisable_reason(reason);
                    entity.setDisable_uid(AccountManager.getInstance().getUserId());
                    entity.setDisable_name(AccountManager.getInstance().getName());
                }else{
                    // Enabling clears all three fields to empty strings rather than null.
                    entity.setDisable_reason("");
                    entity.setDisable_uid("");
                    entity.setDisable_name("");
                }
                // update writes the loaded row back by its key.
                seesion.getMeetingRoomEntityDao().update(entity);
            }
        }
    }

    /**
     * Calls the single-item version for each element, so each booking gets its own room insert and
     * time update with no shared transaction.
     */
    public void insertOrReplaceMyBook(List<MyBookRoomVo> list) {
        for(MyBookRoomVo vo:list){
            insertOrReplaceMyBook(vo);
        }

    }

    /**
     * deleteByKey treats roomId as the room table's primary key.
     */
    public void deleteRoom(long roomId) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null)
            seesion.getMeetingRoomEntityDao().deleteByKey(roomId);
    }

    /**
     * Removes every stored room of the company with one bulk delete that runs in the database
     * without detaching room objects already loaded in the session.
     */
    public void deleteAllRoom(long companyId) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null)
            seesion.getMeetingRoomEntityDao().queryBuilder().where(MeetingRoomEntityDao.Properties.OrgId.eq(companyId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * With lastRoomId 0, returns the first count rooms ordered by RoomId descending. Otherwise it
     * returns up to count rooms with RoomId less than lastRoomId, also ordered by RoomId descending.
     */
    public Observable<List<RoomVo>> getRoomList(long companyId, long lastRoomId, int count) {
        // Runs at subscription and emits one mapped list, which may be empty, before completing.
        return Observable.create(emitter -> {
            DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
            if (seesion != null) {
                List<MeetingRoomEntity> roomVoList=null;
                if (lastRoomId==0L)
                  roomVoList  = seesion.getMeetingRoomEntityDao().queryBuilder().where(MeetingRoomEntityDao.Properties.OrgId.eq(companyId)).limit(count).orderDesc(MeetingRoomEntityDao.Properties.RoomId).list();
                else
                    roomVoList  = seesion.getMeetingRoomEntityDao().queryBuilder()
                            .where(MeetingRoomEntityDao.Properties.OrgId.eq(companyId),
                                    MeetingRoomEntityDao.Properties.RoomId.lt(lastRoomId))
                            .limit(count)
                            .orderDesc(MeetingRoomEntityDao.Properties.RoomId)
                            .list();
                emitter.onNext(RoomMapper.INSTANCE.roomDb2Vo(roomVoList));
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException());
            }
        });
    }

    /**
     * Returns the stored bookings of a room whose span overlaps fromDate to toDate, meaning
     * EndTime >= fromDate and BeginTime <= toDate. For a booking from 100 to 200, a query from 200
     * to 300 still matches because 200 >= 200 and 100 <= 300, so bookings that only touch an edge
     * are included.
     */
    public Observable<List<BookRoomVo>> getRoomDetail(long rid, long fromDate, long toDate) {
        return Observable.create(emitter -> {
            DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
            if (seesion != null) {
                List<BookMeetingRoomEntity> bookVoList = seesion.getBookMeetingRoomEntityDao().queryBuilder()
                        .where(
                                BookMeetingRoomEntityDao.Properties.RoomId.eq(rid),
                                BookMeetingRoomEntityDao.Properties.EndTime.ge(fromDate),
                                BookMeetingRoomEntityDao.Properties.BeginTime.le(toDate)
                        ).list();
                emitter.onNext(RoomMapper.INSTANCE.bookDb2Vo(bookVoList));
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException());
            }
        });
    }


    /**
     * Upserts a single booking; the list form below does the same in one transaction.
     */
    public void insertOrReplaceBook(BookRoomVo vo) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null)
            seesion.getBookMeetingRoomEntityDao().insertOrReplace(RoomMapper.INSTANCE.bookVo2Db(vo));
    }

    /**
     * Marks a stored booking as pushed; it is skipped when the bid is not stored.
     */
    public void setInvited(long bid) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null) {
            BookMeetingRoomEntity entity = seesion.getBookMeetingRoomEntityDao().queryBuilder().where(
                    BookMeetingRoomEntityDao.Properties.Bid.eq(bid)
            ).unique();
            if (entity != null) {
                entity.setIsPushed(true);
                seesion.getBookMeetingRoomEntityDao().insertOrReplace(entity);
            }
        }
    }

    /**
     * Cancelling keeps the row and only sets isCanceled, matching on both bid and companyId.
     */
    public void cancelBooking(long companyId, long bid) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null) {
            BookMeetingRoomEntity entity = seesion.getBookMeetingRoomEntityDao().queryBuilder().where(
                    BookMeetingRoomEntityDao.Properties.Bid.eq(bid),
                    BookMeetingRoomEntityDao.Properties.OrgId.eq(companyId)
            ).unique();
            if (entity != null) {
                entity.setIsCanceled(true);
                seesion.getBookMeetingRoomEntityDao().update(entity);
            }
        }
    }

    public void insertOrReplaceBook(List<BookRoomVo> list) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null)
            seesion.getBookMeetingRoomEntityDao().insertOrReplaceInTx(RoomMapper.INSTANCE.bookVo2Db(list));
    }

    /**
     * Deletes by bid within AccountManager's current org, not within a companyId argument.
     */
    public void deleteBook(long bid) {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null) {
            seesion.getBookMeetingRoomEntityDao().queryBuilder().where(BookMeetingRoomEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()),
                    BookMeetingRoomEntityDao.Properties.Bid.eq(bid)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Clears all stored bookings of the current org, for every user in it.
     */
    public void deleteAllBook() {
        DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
        if (seesion != null) {
            seesion.getBookMeetingRoomEntityDao().queryBuilder().where(BookMeetingRoomEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Emits one Optional: empty when the booking is not stored in the current org or when its room
     * is not stored, and otherwise a MyBookRoomVo built from both rows.
     */
    public Observable<Optional<MyBookRoomVo>> getBookingDetail(long bid) {
        return Observable.create(emitter -> {
            DaoSession seesion = DatabaseManager.getInstance().getDaoSession();
            if (seesion != null) {
                BookMeetingRoomEntity entity = seesion.getBookMeetingRoomEntityDao().queryBuilder().where(
                        BookMeetingRoomEntityDao.Properties.Bid.eq(bid),
                        BookMeetingRoomEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId())
                ).unique();
                if (entity != null)
                    emitter.onNext(Optional.ofNullable(RoomMapper.INSTANCE.bookDb2Vo(entity)).flatMap(vo -> {
                        // The room is looked up by the booking's roomId, also limited to the
                        // current org.
                        MeetingRoomEntity entity2 = seesion.getMeetingRoomEntityDao().queryBuilder().where(
                                MeetingRoomEntityDao.Properties.RoomId.eq(vo.getRoomId()),
                                MeetingRoomEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId())
                        ).unique();
                        if (entity2 != null) {
                            return Optional.ofNullable(new MyBookRoomVo(vo, RoomMapper.INSTANCE.roomDb2Vo(entity2)));
                        }
                        // Optional.ofNullable(null) gives an empty Optional.
                        return Optional.ofNullable(null);
                    }));
                else
                    emitter.onNext(Optional.ofNullable(null));
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException());
            }
        });
    }

    /**
     * 预定列表
     */
    public Observable<List<BookRoomVo>> getMyBookingList(long companyId, long lastBid, int count) {
        return Observable.create(emitter -> {
            DaoSession session = DatabaseManager.getInstance().getDaoSession();
            if (session != null) {
                // Stays null when the anchor booking for a later page cannot be found, and that
                // null is passed to the mapper as is.
                List<BookMeetingRoomEntity> bookMeetingRoomList = null;
                // First page: up to count of the user's bookings in the company, with no ordering
                // set on the query.
                if (lastBid == 0L) {
                    bookMeetingRoomList = session.getBookMeetingRoomEntityDao().queryBuilder()
                            .where(
                                    BookMeetingRoomEntityDao.Properties.OrgId.eq(companyId),
                                    BookMeetingRoomEntityDao.Properties.Uid.eq(AccountManager.getInstance().getUserId()))
                            .limit(count)
                            .list();
                } else {
                    // Later pages find the row with lastBid in the current org to read its local
                    // Id, then take up to count of the user's bookings with a larger Id. If
                    // lastBid's row has Id 7 and count is 20, the page holds at most 20 rows with
                    // Id 8 or more.
                    BookMeetingRoomEntity lastRoomEntity = session.getBookMeetingRoomEntityDao().queryBuilder()
                            .where(
                                    BookMeetingRoomEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()),
                                    BookMeetingRoomEntityDao.Properties.Bid.eq(lastBid))
                            .unique();
                    if (lastRoomEntity != null) {
                        bookMeetingRoomList = session.getBookMeetingRoomEntityDao().queryBuilder()
                                .where(
                                        BookMeetingRoomEntityDao.Properties.OrgId.eq(companyId),
                                        BookMeetingRoomEntityDao.Properties.Uid.eq(AccountManager.getInstance().getUserId()),
                                        BookMeetingRoomEntityDao.Properties.Id.gt(lastRoomEntity.getId()))
                                .limit(count)
                                .list();
                    }
                }
                emitter.onNext(RoomMapper.INSTANCE.bookDb2Vo(bookMeetingRoomList));
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException());
            }
        });

    }

}
