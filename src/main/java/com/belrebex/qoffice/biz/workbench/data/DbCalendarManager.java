/*
 * Local greenDAO storage for CalendarEntity rows, reached through the shared DaoSession from
 * DatabaseManager. Each method fetches the session again; when it is null, writes do nothing and
 * the lookup returns an Observable that errors.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.CalendarEntity;
import com.belrebex.base.core.db.generator.CalendarEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.core.db.DatabaseManager;

import io.reactivex.Observable;

public class DbCalendarManager {

    /**
     * The session is fetched when this method is called, but the query runs only when the
     * Observable is subscribed. It then emits the matching row and completes, or completes empty
     * when no row matches.
     */
    public Observable<CalendarEntity> getDetail(long calendarId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(emitter -> {
                // greenDAO's unique() throws if more than one row has this calendar id; inside
                // create that becomes onError.
                CalendarEntity calendarEntity = daoSession.getCalendarEntityDao().queryBuilder().where(CalendarEntityDao.Properties.CalendarId.eq(calendarId)).unique();
                if (calendarEntity != null) {
                    emitter.onNext(calendarEntity);
                }
                emitter.onComplete();
            });
        } else {
            // A RuntimeException with no message, so a subscriber can tell "no session" apart from
            // "not found" (an empty completion) but learns nothing more.
            return Observable.error(new RuntimeException());
        }
    }

    public void insertOrReplace(CalendarEntity calendarEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCalendarEntityDao().insertOrReplace(calendarEntity);
        }
    }

    public void update(CalendarEntity calendarEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCalendarEntityDao().update(calendarEntity);
        }
    }

    public void delete(long calendarId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        // deleteByKey matches the primary key, while getDetail filters on the CalendarId property.
        if (daoSession != null)
            daoSession.getCalendarEntityDao().deleteByKey(calendarId);
    }
}
