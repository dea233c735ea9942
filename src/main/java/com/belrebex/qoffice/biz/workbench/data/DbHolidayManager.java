/*
 * Local greenDAO storage for HolidayEntity rows: one insert-or-replace write and one lookup by
 * holiday id. Both fetch the shared DaoSession first and treat a null session as "skip" or
 * "error".
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.HolidayEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.HolidayEntityDao;
import com.belrebex.core.db.DatabaseManager;

import io.reactivex.Observable;

public class DbHolidayManager {

    public void insertOrReplace(HolidayEntity holidayEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getHolidayEntityDao().insertOrReplace(holidayEntity);
        }
    }

    /**
     * Emits zero or one holiday, then completes. The lookup runs at subscription time, and a
     * missing session gives an immediate error.
     */
    public Observable<HolidayEntity> getHoliday(long holidayId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(emitter -> {
                // unique() throws when more than one row shares the holiday id, and the emitter
                // turns that into onError.
                HolidayEntity holiday = daoSession.getHolidayEntityDao().queryBuilder().where(HolidayEntityDao.Properties.HolidayId.eq(holidayId)).unique();
                if (holiday != null) {
                    emitter.onNext(holiday);
                }
                emitter.onComplete();
            });
        } else {
            return Observable.error(new RuntimeException());
        }
    }
}
