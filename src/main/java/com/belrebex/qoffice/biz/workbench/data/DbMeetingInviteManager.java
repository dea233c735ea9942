/*
 * Local greenDAO storage for MeetingEntity rows, keyed on the meeting id. The two partial-update
 * methods merge an incoming entity with the stored row so that different sources do not overwrite
 * each other's fields: updateDetail keeps the stored sign-in lists and big-sign flag, and
 * updateSignUsers changes only the sign-in lists. Minutes are stored as JSON through a raw SQL
 * update. Every method fetches the shared DaoSession first and does nothing, or returns null or an
 * error, when it is null.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.MeetingEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.MeetingEntityDao;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;

import io.reactivex.Observable;

public class DbMeetingInviteManager {

    /**
     * A plain insert, so a row whose primary key already exists makes the insert fail instead of
     * replacing it.
     */
    public void insert(MeetingEntity meetingEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMeetingEntityDao().insert(meetingEntity);
        }
    }

    public Observable<MeetingEntity> getMeetingById(long meetingId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(emitter -> {
                MeetingEntity meetingEntity = daoSession.getMeetingEntityDao().queryBuilder().where(MeetingEntityDao.Properties.MeetingId.eq(meetingId)).unique();
                if (meetingEntity != null) {
                    emitter.onNext(meetingEntity);
                }
                emitter.onComplete();
            });
        } else {
            return Observable.error(new RuntimeException());
        }
    }

    /**
     * Synchronous form of getMeetingById: returns the row, or null when either the session or the
     * row is missing.
     */
    public MeetingEntity getMeetingEntity(long meetingId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getMeetingEntityDao().queryBuilder().where(MeetingEntityDao.Properties.MeetingId.eq(meetingId)).unique();
        }
        return null;
    }

    public void updateMinutes(long meetingId, MeetingMinutesVo meetingMinutesVo) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            try {
                // Serializes the minutes to JSON and writes them to the MINUTES column of the row
                // whose _id equals meetingId. Other columns are not touched.
                daoSession.getDatabase().execSQL("UPDATE MEETING_ENTITY SET MINUTES = ? WHERE _id = ?", new Object[]{CommonUtils.toJson(meetingMinutesVo), meetingId});
            } catch (Exception e) {
                // Any SQL or serialization failure is printed and dropped, so the caller cannot
                // tell whether the minutes were saved.
                e.printStackTrace();
            }
        }
    }

    /**
     * Read-modify-write of the big-sign flag alone; if no row exists for the meeting, nothing is
     * created.
     */
    public void updateFirstBigSignDialog(long meetingId, boolean biMingShiWan){
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            MeetingEntity meetingEntity = daoSession.getMeetingEntityDao().queryBuilder().where(MeetingEntityDao.Properties.MeetingId.eq(meetingId)).unique();
            if (meetingEntity != null){
                meetingEntity.setBigSignUped(biMingShiWan);
                daoSession.getMeetingEntityDao().insertOrReplace(meetingEntity);
            }
        }
    }

    /**
     * Merges a fresh meeting detail into storage. When a stored row exists, its sign-in lists and
     * big-sign flag are copied onto the incoming entity first, so the detail write does not wipe
     * them. The incoming object itself is modified.
     */
    public void updateDetail(MeetingEntity meetingEntity){
        if (meetingEntity == null){
            return;
        }
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            MeetingEntity meetingEntity1 = daoSession.getMeetingEntityDao().queryBuilder().where(MeetingEntityDao.Properties.MeetingId.eq(meetingEntity.getMeetingId())).unique();
            if (meetingEntity1 != null){
                meetingEntity.setSignMemberList(meetingEntity1.getSignMemberList());
                meetingEntity.setUnsignMemberList(meetingEntity1.getUnsignMemberList());
                meetingEntity.setBigSignUped(meetingEntity1.getBigSignUped());
            }
            // Runs whether or not a stored row was found, so a first detail is inserted as it
            // stands.
            daoSession.getMeetingEntityDao().insertOrReplace(meetingEntity);
        }
    }

    /**
     * The reverse merge to updateDetail: only the two sign-in lists move into the stored row, and
     * its other fields stay.
     */
    public void updateSignUsers(MeetingEntity meetingEntity){
        if (meetingEntity == null){
           return;
        }
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            MeetingEntity meetingEntity1 = daoSession.getMeetingEntityDao().queryBuilder().where(MeetingEntityDao.Properties.MeetingId.eq(meetingEntity.getMeetingId())).unique();
            if (meetingEntity1 != null){
                meetingEntity1.setSignMemberList(meetingEntity.getSignMemberList());
                meetingEntity1.setUnsignMemberList(meetingEntity.getUnsignMemberList());
                daoSession.getMeetingEntityDao().insertOrReplace(meetingEntity1);
            }else{
                // With nothing stored yet, the whole incoming entity is saved, including whatever
                // detail fields it carries.
                daoSession.getMeetingEntityDao().insertOrReplace(meetingEntity);
            }
        }
    }

    public void delete(long meetingId){
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMeetingEntityDao().deleteByKey(meetingId);
        }
    }
}
