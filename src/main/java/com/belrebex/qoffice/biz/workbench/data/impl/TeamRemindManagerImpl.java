/*
 * Keeps the local team-remind table in step with server calls. Each write method first sends its
 * request through TeamRemindApiWrapper. Only after the server succeeds does it change the passed
 * TeamRemindVo and write it to DatabaseManager through TeamRemindMapper. If the server call fails,
 * the side-effect callbacks do not run, so neither the row nor the vo changes. Detail reads return
 * the cached row first and then the server copy, which is written back to the database.
 */
package com.belrebex.qoffice.biz.workbench.data.impl;

import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindManager;
import com.belrebex.qoffice.biz.workbench.data.wrapper.TeamRemindApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.mapper.TeamRemindMapper;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;

public class TeamRemindManagerImpl implements TeamRemindManager {

  public TeamRemindManagerImpl() {
  }


  @Override
  public Observable<Long> createTeamRemind(TeamRemindVo vo) {
    return TeamRemindApiWrapper.getInstance().createTeamRemind(TeamRemindMapper.INSTANCE.vo2Ace(vo))
        .doOnNext(v -> {
          vo.setRemindId(v);
          vo.setCreatorName(AccountManager.getInstance().getName());
          vo.setCreatorUid(AccountManager.getInstance().getUserId());
          // A team remind whose getIsTimingSend is false is stamped with the current account time
          // as its send time; a timed remind keeps the send time it was given.
          if (vo.isTeamRemind()) {
            if (!vo.getIsTimingSend()) {
              vo.setSendTime(AccountManager.getInstance().getNowTime());
            }
          }
          TeamRemindEntity entity = TeamRemindMapper.INSTANCE.vo2Db(vo);
          DatabaseManager.getInstance().getTeamRemindManager().insert(entity);
        });
  }

  @Override
  public Completable openRemind(TeamRemindVo vo) {
    return TeamRemindApiWrapper.getInstance().openRemind(vo.getRemindId())
        .doOnComplete(() -> {
          // The flag is set on the vo before mapping, so the row written matches what the caller
          // now holds.
          vo.setPersonRemind(true);
          DatabaseManager.getInstance().getTeamRemindManager()
              .update(TeamRemindMapper.INSTANCE.vo2Db(vo));
        });
  }

  @Override
  public Completable closeRemind(TeamRemindVo vo) {
    return TeamRemindApiWrapper.getInstance().closeRemind(vo.getRemindId())
        .doOnComplete(() -> {
          vo.setPersonRemind(false);
          DatabaseManager.getInstance().getTeamRemindManager()
              .update(TeamRemindMapper.INSTANCE.vo2Db(vo));
        });
  }

  @Override
  public Completable cancel(TeamRemindVo vo) {
    return TeamRemindApiWrapper.getInstance().cancel(vo)
        .doOnComplete(() -> {
          // Status 2 here, and 4 in recall, are applied to the vo and the local row only after the
          // server call completes.
          vo.setStatus(2);
          DatabaseManager.getInstance().getTeamRemindManager()
              .update(TeamRemindMapper.INSTANCE.vo2Db(vo));
        });
  }

  @Override
  public Completable recall(TeamRemindVo vo) {
    return TeamRemindApiWrapper.getInstance().recall(vo)
        .doOnComplete(() -> {
          vo.setStatus(4);
          DatabaseManager.getInstance().getTeamRemindManager()
              .update(TeamRemindMapper.INSTANCE.vo2Db(vo));
        });
  }

  @Override
  public Completable delTeamRemind(long remindId, long teamId) {
    return TeamRemindApiWrapper.getInstance().delTeamRemind(remindId, teamId)
        .doOnComplete(() -> DatabaseManager.getInstance().getTeamRemindManager().delete(remindId));
  }


  @Override
  public Observable<TeamRemindVo> getTeamRemindDetail(long remindId) {
    // concat subscribes to the network source only after the database source completes. One id can
    // therefore give two emissions: the cached row, then the server copy. An error from the
    // database source ends the stream before the server is asked.
    return Observable.concat(
        getDetailFromDB(remindId),
        getDetailFromNet(remindId)
    );
  }

  private Observable<TeamRemindVo> getDetailFromNet(long remindId) {
    return TeamRemindApiWrapper.getInstance().getTeamRemindDetail(remindId)
        .map(v -> {
          TeamRemindVo vo = TeamRemindMapper.INSTANCE.ace2Vo(v);
          // The id comes from the request argument rather than the mapped server object, so
          // insertOrReplace targets the row keyed by remindId.
          vo.setRemindId(remindId);
          DatabaseManager.getInstance().getTeamRemindManager()
              .insertOrReplace(TeamRemindMapper.INSTANCE.vo2Db(vo));
          return vo;
        })
        .compose(TransformUtils.schedule());
  }

  private Observable<TeamRemindVo> getDetailFromDB(long remindId) {
    return DatabaseManager.getInstance().getTeamRemindManager()
        .getRemindById(remindId)
        .map(v -> TeamRemindMapper.INSTANCE.db2Vo(v))
        .compose(TransformUtils.schedule());
  }

  @Override
  public Completable modTeamRemindDetail(TeamRemindVo teamRemind) {
    if (teamRemind.isEventRemind()) {
      return TeamRemindApiWrapper.getInstance().modNewRemindDetail(teamRemind.getRemindId(),
          TeamRemindMapper.INSTANCE.vo2Ace(teamRemind), teamRemind.getRemindTime())
          .flatMapCompletable(v -> {
            // The server may return a different id for an edited event remind. When it does, the
            // row under the old id is deleted so the table does not keep both, and the vo carries
            // the new id into insertOrReplace.
            if (v != teamRemind.getRemindId()) {
              // 如果id发生变化
              DatabaseManager.getInstance().getTeamRemindManager().delete(teamRemind.getRemindId());
              teamRemind.setRemindId(v);
            }
            DatabaseManager.getInstance().getTeamRemindManager()
                .insertOrReplace(TeamRemindMapper.INSTANCE.vo2Db(teamRemind));
            // The method reference acts as a CompletableSource that completes its observer at
            // once, so the returned Completable finishes right after the database writes.
            return CompletableObserver::onComplete;
          });
    }

    return TeamRemindApiWrapper.getInstance().modTeamRemindDetail(teamRemind.getRemindId(),
        TeamRemindMapper.INSTANCE.vo2Ace(teamRemind), true)
        .doOnComplete(() -> {
          // As in createTeamRemind, an untimed team remind is stamped with the current time; here
          // its status is also set to 1 before the row is replaced.
          if (teamRemind.isTeamRemind()) {
            if (!teamRemind.getIsTimingSend()) {
              teamRemind.setSendTime(AccountManager.getInstance().getNowTime());
              teamRemind.setStatus(1);
            }
          }
          DatabaseManager.getInstance().getTeamRemindManager()
              .insertOrReplace(TeamRemindMapper.INSTANCE.vo2Db(teamRemind));
        });
  }


}
