/*
 * Local greenDAO storage for the remarks of a team schedule. The range query returns rows already
 * mapped to TeamRemarkVo through WorkbenchMapper, and the range delete uses the same inclusive
 * ShowTime bounds and team filter, so the two can be paired to replace one period's remarks. Each
 * method fetches the shared DaoSession and skips the work, or errors for the query, when it is
 * null.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.TeamRemarkEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TeamRemarkEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DbTeamRemarkManager {

    /**
     * Both bounds are inclusive: with startTime 1000 and endTime 2000, rows at ShowTime 1000 and
     * 2000 match and a row at 2001 does not.
     */
    public Observable<List<TeamRemarkVo>> searchTeamRemarkByTime(long startTime, long endTime, long teamId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.<List<TeamRemarkEntity>>create(emitter -> {
                // Rows come back sorted by ascending Index, so display order follows that column
                // and not the time.
                List<TeamRemarkEntity> teamRemarkEntityList = daoSession.getTeamRemarkEntityDao().queryBuilder()
                        .where(TeamRemarkEntityDao.Properties.ShowTime.le(endTime), TeamRemarkEntityDao.Properties.ShowTime.ge(startTime), TeamRemarkEntityDao.Properties.TeamId.eq(teamId))
                        .orderAsc(TeamRemarkEntityDao.Properties.Index).list();
                // Exactly one list is emitted, empty when nothing matches, and it is then
                // converted by remarkEntityToVos, so a subscriber always gets a value before
                // completion.
                if (teamRemarkEntityList != null) {
                    emitter.onNext(teamRemarkEntityList);
                } else {
                    emitter.onNext(new ArrayList<>());
                }
                emitter.onComplete();
            }).map(WorkbenchMapper.INSTANCE::remarkEntityToVos);
        } else {
            return Observable.error(new RuntimeException());
        }
    }

    public void insert(TeamRemarkEntity teamRemarkEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemarkEntityDao().insert(teamRemarkEntity);
        }
    }

    /**
     * The batch form uses insertOrReplaceInTx: the whole list is written in one transaction and
     * existing keys are replaced. The single-entity insert above fails on an existing key instead.
     */
    public void insert(List<TeamRemarkEntity> teamRemarkEntityList) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemarkEntityDao().insertOrReplaceInTx(teamRemarkEntityList);
        }
    }

    public void update(TeamRemarkEntity teamRemarkEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemarkEntityDao().update(teamRemarkEntity);
        }
    }

    /**
     * Deletes the rows matching both remarkId and teamId, so the same remark id under another team
     * is left in place.
     */
    public void deleteTeamRemark(long remarkId, long teamId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // The delete runs as SQL without detaching matching entities from the session's
            // identity scope, so objects already loaded stay in memory.
            daoSession.getTeamRemarkEntityDao().queryBuilder().where(TeamRemarkEntityDao.Properties.RemarkId.eq(remarkId), TeamRemarkEntityDao.Properties.TeamId.eq(teamId)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Overload taking three longs: it clears every remark of the team with ShowTime between
     * startTime and endTime inclusive, the same window that searchTeamRemarkByTime reads.
     */
    public void deleteTeamRemark(long startTime, long endTime, long teamId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemarkEntityDao().queryBuilder().where(TeamRemarkEntityDao.Properties.TeamId.eq(teamId),
                    TeamRemarkEntityDao.Properties.ShowTime.ge(startTime), TeamRemarkEntityDao.Properties.ShowTime.le(endTime)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
}
