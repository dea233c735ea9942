/*
 * Wraps the team-schedule calls of TeamScheduleClient in RxJava Maybe, Completable and Observable
 * sources, and mirrors each successful result into local storage. Each source runs the client call
 * synchronously inside its create lambda and reads the returned int: 0 is success, a few codes get
 * special handling, and any other code becomes an AceException. Team definitions are cached as one
 * JSON map, keyed by team id, under the shared-preference key "team_list_MAP". Schedules and
 * remarks are written through DatabaseManager. WorkbenchMapper converts in both directions between
 * protocol objects, view objects and database entities.
 */
package com.belrebex.qoffice.biz.workbench.data.wrapper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.entity.TeamScheduleEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventGetTeamDetail;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.teamschedule.TeamDataDetail;
import com.belrebex.protocol.teamschedule.TeamRemarkDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleClient;
import com.belrebex.protocol.teamschedule.TeamScheduleInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.data.DbTeamRemarkManager;
import com.belrebex.qoffice.biz.workbench.data.DbWorkbenchManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleList;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 团队日程
 */

public class TeamScheduleApiWrapper extends BaseManager {

    /**
     * Lazily created shared instance handed out by getInstance.
     */
    private static TeamScheduleApiWrapper instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private TeamScheduleApiWrapper() {

    }

    /**
     * Creates the instance on the first call and returns the same object on later calls.
     */
    public static TeamScheduleApiWrapper getInstance() {
        if (instance == null) {
            instance = new TeamScheduleApiWrapper();
        }

        return instance;
    }

    /**
     * Emits a member list, completes empty, or errors. If the client fills users with any entries,
     * they are mapped to MemberVo and emitted as success, whatever the result code, and nothing is
     * cached. Otherwise result 0 caches the team and completes, and any other code errors.
     */
    public Maybe<ArrayList<MemberVo>> createTeam(TeamMemberDetailVo teamMemberDetailVo) {
        return Maybe.create(emitter -> {

            if (isThereInternetConnection()) {
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                // Out parameter that the client fills with the id of the newly created team.
                MutableLong outTeamId = new MutableLong();
                ArrayList<TeamScheduleUser> users = new ArrayList<>();
                int result = TeamScheduleClient.get().createTeam(WorkbenchMapper.INSTANCE.toTeamDataDetail(teamMemberDetailVo), orgId, Constants.APP_TYPE, outTeamId, users);
                // The non-empty users check comes before the result check, so a populated list
                // takes precedence even when result is 0.
                if (users.size() > 0) {
                    emitter.onSuccess(WorkbenchMapper.INSTANCE.toMemberVos(users));
                } else {
                    if (result == 0) {
                        teamMemberDetailVo.setTeamId(outTeamId.get());
                        // contains relies on the member type's equals, so a creator already in the
                        // list is not added a second time.
                        if (!teamMemberDetailVo.getMembers().contains(teamMemberDetailVo.getCreator()))
                            teamMemberDetailVo.getMembers().add(teamMemberDetailVo.getCreator());
                        // Single-team overload: merges this team into the existing cached map
                        // instead of replacing the map.
                        saveTeamMap(teamMemberDetailVo);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }


            } else {
                emitter.onError(new NetworkConnectionException());
            }

        });
    }

    //创建日程
    public Maybe<ConflictInfo> addTeamSchedule(TeamScheduleVo teamScheduleVo, boolean isForce) {
        // Mutates the caller's vo. On success the server-assigned id is written into it before the
        // local row is inserted, so the row carries that id. isForce is passed to the client
        // unchanged.
        return Maybe.create(emitter -> {
            if (isThereInternetConnection()) {
                MutableLong outScheduleId = new MutableLong();
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                ConflictInfo conflictInfo = new ConflictInfo();
                int result = TeamScheduleClient.get().addTeamSchedule(WorkbenchMapper.INSTANCE.toTeamScheduleDetail(teamScheduleVo), isForce, orgId, Constants.APP_TYPE, outScheduleId, conflictInfo);
                if (result == 0) {
                    teamScheduleVo.setScheduleId(outScheduleId.get());
                    DatabaseManager.getInstance().getTeamScheduleManager().insert(WorkbenchMapper.INSTANCE.scheduleVo2Db(teamScheduleVo));
                    emitter.onComplete();
                } else if (result == 1009) {
                    emitter.onSuccess(conflictInfo);
                } else {
                    emitter.onError(new AceException(result));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    //修改 团队日程
    public Maybe<ConflictInfo> modTeamSchedule(TeamScheduleVo teamScheduleVo, boolean isForce) {
        // Same result handling as addTeamSchedule, but no new id is returned. The current account
        // is sent along as the operator.
        return Maybe.create(emitter -> {

            if (isThereInternetConnection()) {
                ConflictInfo conflictInfo = new ConflictInfo();
                // The operator is built only from the signed-in account's name and user id.
                MemberVo memberVo = new MemberVo();
                memberVo.setName(AccountManager.getInstance().getName());
                memberVo.setUid(AccountManager.getInstance().getUserId());
                int result = TeamScheduleClient.get().modTeamSchedule(WorkbenchMapper.INSTANCE.toTeamScheduleUser(memberVo), WorkbenchMapper.INSTANCE.toTeamScheduleDetail(teamScheduleVo), isForce, conflictInfo);

                if (result == 0) {
                    // insertOrReplace rather than insert, so the edit is stored whether or not the
                    // schedule already has a local row.
                    DatabaseManager.getInstance().getTeamScheduleManager().insertOrReplace(WorkbenchMapper.INSTANCE.scheduleVo2Db(teamScheduleVo));
                    emitter.onComplete();
                } else if (result == 1009) {
                    emitter.onSuccess(conflictInfo);
                } else {
                    emitter.onError(new AceException(result));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    //获取全部团队
    public Completable getTeamDetails() {
        // Uses the isThereInternetConnection overload that takes the emitter. The lambda does no
        // work when it returns false, and the same pattern is used by every method below.
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<TeamDataDetail> teamDetails = new ArrayList<>();
                int result = TeamScheduleClient.get().getTeamDetails(teamDetails);

                if (result == 0) {
                    // The list overload rebuilds the cache from scratch, so teams missing from the
                    // server reply disappear locally. An empty reply removes the key entirely.
                    saveTeamMap(WorkbenchMapper.INSTANCE.toTeamMemberDetailVos(teamDetails));
                    // Posted only after the cache is rewritten, so subscribers that call
                    // getLocalTeam see the new teams.
                    EventBus.getDefault().post(new EventGetTeamDetail());
                    emitter.onComplete();
                } else {
                    // Code 1003 also drops the whole cached team map before the error is emitted.
                    // modifyTeam does the same.
                    if (result == 1003) {
                        SharePrefsManager.getInstance().remove("team_list_MAP");
                    }
                    emitter.onError(new AceException(result));
                }
            }
        });
    }



    //修改团队
    public Observable<List<TeamScheduleUser>> modifyTeam(TeamMemberDetailVo teamMemberDetailVo) {
        // Results 0 and 1008 both emit the users list the client filled and then complete. Only 0
        // updates the cache. For example, 1008 emits users and leaves the cache untouched without
        // raising an error.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<TeamScheduleUser> users = new ArrayList<>();
                int result = TeamScheduleClient.get().modTeam(WorkbenchMapper.INSTANCE.toTeamDataDetail(teamMemberDetailVo), users);
                if (result == 0 || 1008 == result) {
                    if (result == 0) {
                        saveTeamMap(teamMemberDetailVo);
                    }
                    emitter.onNext(users);
                    emitter.onComplete();
                } else {
                    if (result == 1003) {
                        SharePrefsManager.getInstance().remove("team_list_MAP");
                    }
                    emitter.onError(new AceException(result));
                }
            }
        });
    }


    //删除团队
    public Observable<Boolean> delTeam(long teamId) {
        // On success, the cached map is read, this id is removed, and the remainder is written
        // back through the list overload. Deleting the last team therefore removes the preference
        // key.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int result = TeamScheduleClient.get().delTeam(teamId);
                if (result == 0) {
                    Map<Long, TeamMemberDetailVo> teamMember = getLocalTeam();
                    // The TypeToken in getLocalTeam makes the keys Long, so the autoboxed teamId
                    // matches the stored entry.
                    teamMember.remove(teamId);
                    saveTeamMap(new ArrayList<>(teamMember.values()));
                    emitter.onNext(true);
                } else {
                    emitter.onError(new AceException(result));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Returns null when the team is not cached. The null check covers getLocalTeam returning null,
     * which Gson does when the stored JSON is the literal null.
     */
    public TeamMemberDetailVo getTeamDetailMapFromLocal(long teamId) {
        Map<Long, TeamMemberDetailVo> map = getLocalTeam();
        if (map != null) {
            return map.get(teamId);
        }
        return null;
    }

    /**
     * Id of the team currently selected, read from shared preferences.
     */
    public long getCurrentTeamId() {
        return SharePrefsManager.getInstance().getLong("current_team_schedule_id");
    }

    /**
     * Stores the selected team id under the key that getCurrentTeamId reads.
     */
    public void saveCurrentTeamId(long teamId) {
        SharePrefsManager.getInstance().putLong("current_team_schedule_id", teamId);
    }

    /**
     * Returns an empty map when nothing is stored. The TypeToken carries the generic type past
     * erasure, so Gson builds Long keys and TeamMemberDetailVo values instead of String keys and
     * generic maps.
     */
    public Map<Long, TeamMemberDetailVo> getLocalTeam() {
        Map<Long, TeamMemberDetailVo> map = new HashMap<>();
        String json = SharePrefsManager.getInstance().getString("team_list_MAP");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            map = gson.fromJson(json, new TypeToken<Map<Long, TeamMemberDetailVo>>() {
            }.getType());
        }
        return map;
    }

    /**
     * Read-modify-write of the whole cached map. put replaces any earlier entry with the same team
     * id, so saving an edited team overwrites its old copy.
     */
    private void saveTeamMap(TeamMemberDetailVo teamMemberDetailVo) {
        Map<Long, TeamMemberDetailVo> map = getLocalTeam();
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(teamMemberDetailVo.getTeamId(), teamMemberDetailVo);
        SharePrefsManager.getInstance().putString("team_list_MAP", Jsons.toJson(map));
    }

    /**
     * Full replacement of the cache. A null or empty list removes the key, after which
     * getLocalTeam returns an empty map.
     */
    private void saveTeamMap(ArrayList<TeamMemberDetailVo> arrayList) {
        Map<Long, TeamMemberDetailVo> map = new HashMap<>();
        if (arrayList != null && arrayList.size() > 0) {
            for (TeamMemberDetailVo team : arrayList) {
                map.put(team.getTeamId(), team);
            }
            SharePrefsManager.getInstance().putString("team_list_MAP", Jsons.toJson(map));
        } else {
            SharePrefsManager.getInstance().remove("team_list_MAP");
        }
    }

    /**
     * Fetches a team's schedules for a time window as a TreeMap, so keys come out in ascending
     * order. The result is emitted first, and the local workbench rows for that window are
     * replaced afterwards.
     */
    public Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> getSchedules(long teamId, long startTime, long endTime) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                // Out parameters filled by the client. The remarks list is required by the call
                // signature.
                TreeMap<Long, ArrayList<WorkBenchDetail>> outSchedules = new TreeMap<>();
                ArrayList<TeamRemarkDetail> outRemarks = new ArrayList<>();
                int result = TeamScheduleClient.get().getSchedules(teamId, startTime, endTime, outSchedules, outRemarks);

                if (result == 0) {
                    //过滤
                    WbUtils.filterWorkbench(outSchedules);
                    // vos flattens every key's items for the bulk database save. map keeps the
                    // per-key grouping for the subscriber.
                    ArrayList<WorkbenchDetailVo> vos = new ArrayList<>();
                    TreeMap<Long, ArrayList<WorkbenchDetailVo>> map = new TreeMap<>();
                    for (Map.Entry<Long, ArrayList<WorkBenchDetail>> entry : outSchedules.entrySet()) {
                        ArrayList<WorkbenchDetailVo> voArrayList = WorkbenchMapper.INSTANCE.aceToVos(entry.getValue());
                        map.put(entry.getKey(), voArrayList);
                        vos.addAll(voArrayList);
                    }
                    // Emission and completion happen before the database writes below, so
                    // subscribers receive the data even before the cache is refreshed.
                    emitter.onNext(map);
                    emitter.onComplete();

                    //保存到数据库中
                    DbWorkbenchManager workbenchManager = DatabaseManager.getInstance().getDbWorkbenchManager();
                    // The delete bound is widened with TimeUtils.getDayEndTime(endTime) instead of
                    // using endTime directly.
                    long edTime = TimeUtils.getDayEndTime(endTime);
                    // Delete runs before batchSave, so a repeated fetch replaces the window's rows
                    // instead of duplicating them. The same type argument 1 is passed to both
                    // calls.
                    workbenchManager.deleteWorkbenchByTime(startTime, edTime, 1);
                    workbenchManager.batchSave(WorkbenchMapper.INSTANCE.voToDbs(vos), 1);
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Same fetch and workbench caching as getSchedules, but it also maps the remarks, emits them
     * together with the schedules in a TeamScheduleList, and replaces the cached remarks for the
     * window.
     */
    public Observable<TeamScheduleList> getSchedulesList(long teamId, long startTime, long endTime) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                TreeMap<Long, ArrayList<WorkBenchDetail>> outSchedules = new TreeMap<>();
                ArrayList<TeamRemarkDetail> outRemarks = new ArrayList<>();
                int result = TeamScheduleClient.get().getSchedules(teamId, startTime, endTime, outSchedules, outRemarks);

                if (result == 0) {
                    //过滤
                    WbUtils.filterWorkbench(outSchedules);
                    WorkbenchMapper mapper = WorkbenchMapper.INSTANCE;
                    ArrayList<WorkbenchDetailVo> vos = new ArrayList<>();
                    TreeMap<Long, ArrayList<WorkbenchDetailVo>> map = new TreeMap<>();

                    for (Map.Entry<Long, ArrayList<WorkBenchDetail>> entry : outSchedules.entrySet()) {
                        ArrayList<WorkbenchDetailVo> values = mapper.aceToVos(entry.getValue());
                        map.put(entry.getKey(), values);
                        vos.addAll(values);
                    }

                    // Remarks are mapped once and reused for both the emitted list and the
                    // database entities.
                    List<TeamRemarkVo> teamRemarkVos = mapper.remarkAcesToVos(outRemarks);
                    emitter.onNext(new TeamScheduleList(map, teamRemarkVos));
                    emitter.onComplete();

                    //保存到数据库中
                    DbWorkbenchManager workbenchManager = DatabaseManager.getInstance().getDbWorkbenchManager();

                    long edTime = TimeUtils.getDayEndTime(endTime);
                    workbenchManager.deleteWorkbenchByTime(startTime, edTime, 1);
                    workbenchManager.batchSave(mapper.voToDbs(vos), 1);


                    DbTeamRemarkManager teamRemarkManager = DatabaseManager.getInstance().getDbTeamRemarkManager();
                    // Unlike the workbench delete, the remark delete is also scoped by teamId, so
                    // another team's remarks in the same window survive. It uses the same widened
                    // end bound edTime.
                    teamRemarkManager.deleteTeamRemark(startTime, edTime, teamId);
                    // Inserted after the delete for the same replace-not-duplicate reason as the
                    // workbench rows.
                    teamRemarkManager.insert(mapper.remarkVosToEntities(teamRemarkVos));

                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Fetches one user's schedules and the remarks within a team. It filters and maps the same way
     * as getSchedulesList, but writes nothing locally.
     */
    public Observable<TeamScheduleList>
    getSchedulesByUser(long teamId, String userId, long startTime, long endTime) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Long, ArrayList<WorkBenchDetail>> outSchedules = new TreeMap<>();
                ArrayList<TeamRemarkDetail> outRemarks = new ArrayList<>();
                int result = TeamScheduleClient.get().getSchedulesByUser(teamId, userId, startTime, endTime, outSchedules, outRemarks);

                if (result == 0) {
                    WorkbenchMapper mapper = WorkbenchMapper.INSTANCE;
                    WbUtils.filterWorkbench(outSchedules);
                    List<TeamRemarkVo> teamRemarkVos = mapper.remarkAcesToVos(outRemarks);
                    TreeMap<Long, ArrayList<WorkbenchDetailVo>> map = new TreeMap<>();
                    for (Map.Entry<Long, ArrayList<WorkBenchDetail>> entry : outSchedules.entrySet()) {
                        ArrayList<WorkbenchDetailVo> voArrayList = mapper.aceToVos(entry.getValue());
                        map.put(entry.getKey(), voArrayList);
                    }

                    emitter.onNext(new TeamScheduleList(map, teamRemarkVos));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }


    /**
     * Fetches one schedule, stores it with insertOrReplace, emits it, and then posts
     * EventWorkbenchRead carrying the requested id.
     */
    public Observable<TeamScheduleVo> getScheduleDetail(long scheduledId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TeamScheduleInfo teamScheduleInfo = new TeamScheduleInfo();

                int result = TeamScheduleClient.get().getScheduleDetail(scheduledId, teamScheduleInfo);

                if (result == 0) {
                    TeamScheduleVo teamScheduleVo = WorkbenchMapper.INSTANCE.scheduleAce2Vo(teamScheduleInfo);

                    TeamScheduleEntity entity = WorkbenchMapper.INSTANCE.scheduleVo2Db(teamScheduleVo);
                    DatabaseManager.getInstance().getTeamScheduleManager().insertOrReplace(entity);
                    emitter.onNext(teamScheduleVo);
                    emitter.onComplete();

                    // Posted after onComplete, so the read event follows delivery of the detail.
                    EventBus.getDefault().post(new EventWorkbenchRead(scheduledId));
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * The local row is deleted only after the server reports success. On failure the local copy
     * stays.
     */
    public Completable delTeamSchedule(long scheduleId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int result = TeamScheduleClient.get().delTeamSchedule(scheduleId);

                if (result == 0) {
                    DatabaseManager.getInstance().getTeamScheduleManager().delete(scheduleId);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * The client fills remarkId with the server-assigned id.
     */
    public Completable addTeamRemark(TeamRemarkVo teamRemarkVo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                MutableLong remarkId = new MutableLong();
                int result = TeamScheduleClient.get().addTeamRemark(WorkbenchMapper.INSTANCE.remarkVoToAce(teamRemarkVo), AccountManager.getInstance().getCurrentOrgId(), Constants.APP_TYPE, remarkId);

                if (result == 0) {
                    // Set on the vo before converting it to an entity, so the stored row carries
                    // the server id.
                    teamRemarkVo.setRemarkId(remarkId.get());
                    DatabaseManager.getInstance().getDbTeamRemarkManager().insert(WorkbenchMapper.INSTANCE.remarkVoToEntity(teamRemarkVo));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Updates the existing local remark after server success, without inserting.
     */
    public Completable modTeamRemark(TeamRemarkVo teamRemarkVo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int result = TeamScheduleClient.get().modTeamRemark(WorkbenchMapper.INSTANCE.remarkVoToAce(teamRemarkVo));

                if (result == 0) {
                    DatabaseManager.getInstance().getDbTeamRemarkManager().update(WorkbenchMapper.INSTANCE.remarkVoToEntity(teamRemarkVo));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * The local delete uses the same teamId and remarkId pair that was sent to the server.
     */
    public Completable delTeamRemark(long teamId, long remarkId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int result = TeamScheduleClient.get().delTeamRemark(teamId, remarkId);

                if (result == 0) {
                    DatabaseManager.getInstance().getDbTeamRemarkManager().deleteTeamRemark(teamId, remarkId);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }


}
