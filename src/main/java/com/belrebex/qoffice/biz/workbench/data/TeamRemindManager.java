/*
 * Declares team reminder calls: detail by id, create emitting a Long, and modify, delete, recall,
 * cancel and reminder switches as Completables that report only success or failure; delete also
 * needs the team id.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface TeamRemindManager {

    Observable<TeamRemindVo> getTeamRemindDetail(long remindId);

    Observable<Long> createTeamRemind(TeamRemindVo teamRemindVo);

    Completable modTeamRemindDetail(TeamRemindVo teamRemindVo);

    Completable delTeamRemind(long remindId, long teamId);

    Completable recall(TeamRemindVo teamRemindVo);

    Completable cancel(TeamRemindVo teamRemindVo);

    Completable openRemind(TeamRemindVo teamRemindVo);

    Completable closeRemind(TeamRemindVo teamRemindVo);
}
