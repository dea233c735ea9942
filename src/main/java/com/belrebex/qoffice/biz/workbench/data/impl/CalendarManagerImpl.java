/*
 * Calendar operations that call the server first and mirror the result into the local database
 * only after that call succeeds. Each write method wraps a CalendarApiWrapper call. When that call
 * completes, it changes the given CalendarVo and saves it through the database's calendar manager,
 * so a failed request leaves the local row untouched. getDetail reads the cached row first and
 * then the server, and the server result is saved over the cached one.
 */
package com.belrebex.qoffice.biz.workbench.data.impl;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.data.CalendarManager;
import com.belrebex.qoffice.biz.workbench.data.wrapper.CalendarApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.mapper.CalendarMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class CalendarManagerImpl implements CalendarManager {
    @Override
    public Completable create(CalendarVo vo) {


        // The vo is mapped to the API form. The value the create call emits becomes the calendar
        // id, and the current account's name and user id are set as the creator. All of this is
        // written onto the caller's own vo before it is stored locally.
        return CalendarApiWrapper.getInstance()
                .create(CalendarMapper.INSTANCE.vo2Ace(vo))
                .flatMapCompletable(aLong -> {
                    vo.setCalendarId(aLong);

                    vo.setCreatorName(AccountManager.getInstance().getName());
                    vo.setCreatorUid(AccountManager.getInstance().getUserId());

                    // insertOrReplace stores the new row, or overwrites one already saved under
                    // the same id.
                    DatabaseManager.getInstance().getCalendarManager().insertOrReplace(CalendarMapper.INSTANCE.vo2Db(vo));

                    return Completable.complete();
                });
    }

    @Override
    public Completable edit(CalendarVo vo) {


        // The whole vo is sent and then saved as it is. doOnComplete runs only when the server
        // call completes, so an error skips the local update.
        return CalendarApiWrapper.getInstance()
                .edit(vo.getCalendarId(), CalendarMapper.INSTANCE.vo2Ace(vo))

                .doOnComplete(() -> {
                    //更新本地数据
                    DatabaseManager.getInstance().getCalendarManager().update(CalendarMapper.INSTANCE.vo2Db(vo));
                });
    }

    @Override
    public Completable cancel(CalendarVo vo) {

        // After a successful cancel, the vo's status is set to 1 before saving. The other fields
        // are stored as the vo holds them.
        return CalendarApiWrapper
                .getInstance()
                .cancel(vo.getCalendarId())

                .doOnComplete(() -> {
                    //更新本地数据
                    vo.setStatus(1);
                    DatabaseManager.getInstance().getCalendarManager().update(CalendarMapper.INSTANCE.vo2Db(vo));
                });
    }

    @Override
    public Completable delete(long calendarId) {
        // Only the id is needed here, and the local row is removed once the server call completes.
        return CalendarApiWrapper
                .getInstance()
                .delete(calendarId)

                .doOnComplete(() -> {
                    //更新本地数据
                    DatabaseManager.getInstance().getCalendarManager().delete(calendarId);
                });
    }

    @Override
    public Completable openWarm(CalendarVo vo) {

        // On success personRemind is set to true, and closeWarm below does the same with false.
        // The flag changes on the caller's vo as well as in the database.
        return CalendarApiWrapper
                .getInstance()
                .openWarm(vo.getCalendarId())
                .doOnComplete(() -> {
                    //更新本地数据
                    vo.setPersonRemind(true);
                    DatabaseManager.getInstance().getCalendarManager().update(CalendarMapper.INSTANCE.vo2Db(vo));
                });

    }

    @Override
    public Completable closeWarm(CalendarVo vo) {

        return CalendarApiWrapper
                .getInstance()
                .closeWarm(vo.getCalendarId())
                .doOnComplete(() -> {
                    //更新本地数据
                    vo.setPersonRemind(false);
                    DatabaseManager.getInstance().getCalendarManager().update(CalendarMapper.INSTANCE.vo2Db(vo));
                });

    }

    @Override
    public Completable writeRemark(CalendarVo vo) {

        // Only the id and personMark go to the server, but the whole vo is written locally, so any
        // other unsaved changes on it reach the database too.
        return CalendarApiWrapper
                .getInstance()
                .writeRemark(vo.getCalendarId(), vo.getPersonMark())

                .doOnComplete(() -> {
                    //更新本地数据
                    DatabaseManager.getInstance().getCalendarManager().update(CalendarMapper.INSTANCE.vo2Db(vo));
                });
    }

    @Override
    public Observable<CalendarVo> getDetail(long calendarId) {

        // concat subscribes to the network source only after the database source completes. A
        // subscriber can therefore get the cached value first and the fresh one second. If the
        // database source errors, the network request never starts.
        return Observable.concat(getDetailFromDB(calendarId), getDetailFromNet(calendarId));
    }

    private Observable<CalendarVo> getDetailFromNet(long calendarId) {
        return CalendarApiWrapper.getInstance()
                .getDetail(calendarId)
                .map(scheduleInfoDetail -> {

                    CalendarVo vo = CalendarMapper.INSTANCE.ace2Vo(scheduleInfoDetail);

                    // The requested id is set on the mapped vo, so both the vo and the row saved
                    // from it carry that id whatever the detail held.
                    vo.setCalendarId(calendarId);

                    //存本地
                    DatabaseManager.getInstance().getCalendarManager().insertOrReplace(CalendarMapper.INSTANCE.vo2Db(vo));

                    return vo;
                }).compose(TransformUtils.schedule());
    }

    private Observable<CalendarVo> getDetailFromDB(long calendarId) {
        // Each entity the calendar table emits for this id is mapped into a vo.
        return DatabaseManager.getInstance()
                .getCalendarManager()
                .getDetail(calendarId)
                .map(scheduleInfoEntity -> {
                    return CalendarMapper.INSTANCE.db2Vo(scheduleInfoEntity);
                })
                .compose(TransformUtils.schedule());
    }
}
