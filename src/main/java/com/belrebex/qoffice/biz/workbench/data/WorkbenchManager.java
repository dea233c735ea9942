/*
 * Declares the workbench loaders, each taking a start and end time and emitting a stream, mostly
 * as tree maps keyed by Long. getWorkbench and getWorkbenchFromNet emit the same pair of maps that
 * DbWorkbenchManager's searches build. A static helper searches local schedules by title directly
 * in the database, outside any stream.
 */
package com.belrebex.qoffice.biz.workbench.data;

import android.util.Pair;

import com.belrebex.base.core.db.entity.WorkbenchEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.WorkbenchEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;

import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public interface WorkbenchManager {

    Observable<ArrayList<WorkbenchDetailVo>> getNotifyWorkbench(long startTime, long endTime);

    Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> loadRemindList(long startTime, long endTime);

    Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> loadMeetList(long startTime, long endTime);

    Observable<List<ScheduleListVo>> loadNoticeList(long startTime, long endTime);

    /**
     * The pair holds a map of item lists and a map of Boolean flags, both keyed by Long, matching
     * the dbToMapVos output.
     */
    Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getWorkbench(long startTime, long endTime);
    Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getWorkbenchFromNet(long startTime, long endTime);

    Completable updateWorkbench(WorkbenchDetailVo workbenchDetailVo);

    Observable<TreeMap<Long, UserRosterInfo>> loadRoster(long startTime, long endTime);

    Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> loadTravelList(long startTime, long endTime);

    /**
     * Local schedules whose title contains key, at most count, by start time (ascending when asc);
     * empty without a DAO session.
     */
    static List<WorkbenchDetailVo> getSearchSchedules(String key, int count, boolean asc) {
        List<WorkbenchDetailVo> result = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // The key is placed raw inside the LIKE pattern, so a % or _ in it acts as a wildcard
            // rather than a literal.
            QueryBuilder<WorkbenchEntity> query = daoSession.getWorkbenchEntityDao().queryBuilder()
                    .where(WorkbenchEntityDao.Properties.Title.like("%" + key + "%")).limit(count);
            // greenDAO builds the SQL only at list(), so the order set here applies before the
            // limit and count keeps the first rows by start time.
            if (asc) {
                query.orderAsc(WorkbenchEntityDao.Properties.StartTime);
            } else {
                query.orderDesc(WorkbenchEntityDao.Properties.StartTime);
            }
            for (WorkbenchEntity entity : query.list()) {
                // Each row is mapped singly with dbToVo rather than grouped by time as in the
                // search methods.
                result.add(WorkbenchMapper.INSTANCE.dbToVo(entity));
            }
        }
        return result;
    }
}
