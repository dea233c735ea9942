/*
 * Converts workbench and team-schedule data between three shapes: protocol objects from the
 * remindstruct and teamschedule packages, database entities from the db.entity package, and view
 * objects used by the UI. The abstract methods are MapStruct declarations whose bodies are
 * generated. The concrete methods wrap them to fill fields the generated code leaves out, chiefly
 * member lists that entities hold as JSON strings through CommonUtils. A second group turns
 * per-day TreeMaps of WorkbenchDetailVo, built by dbToMapVos, into calendar summaries: per-slot
 * event counts for a week, day sets and remind titles for a month, roster labels, and a flattened
 * notice list. Callers go through the shared INSTANCE, and the class keeps no other state.
 */
package com.belrebex.qoffice.biz.workbench.model.mapper;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.TeamRemarkEntity;
import com.belrebex.base.core.db.entity.TeamScheduleEntity;
import com.belrebex.base.core.db.entity.WorkbenchEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.widget.calendar.CalendarWeek;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.teamschedule.DepartmentInfo;
import com.belrebex.protocol.teamschedule.DepartmentInfos;
import com.belrebex.protocol.teamschedule.TeamDataDetail;
import com.belrebex.protocol.teamschedule.TeamRemarkDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.main.MonthData;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchEvent;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class WorkbenchMapper {

    /**
     * Mappers.getMapper loads the generated implementation class. Every caller shares this one
     * instance, and it holds no per-call state.
     */
    public static WorkbenchMapper INSTANCE = Mappers.getMapper(WorkbenchMapper.class);


    /**
     * Flattens the nested contentDetail of a protocol WorkBenchDetail into the view, renaming
     * workBentchType, fileType, user, isCreatorJoin and isAllIn. conflictStates is never filled
     * here.
     */
    @Mappings({
            @Mapping(source = "contentDetail.workBentchType", target = "workbenchType"),
            @Mapping(source = "contentDetail.fromSource", target = "fromSource"),
            @Mapping(source = "contentDetail.fileType", target = "contentType"),
            @Mapping(source = "contentDetail.remindTime", target = "remindTime"),
            @Mapping(source = "contentDetail.bid", target = "bid"),
            @Mapping(source = "contentDetail.startTime", target = "startTime"),
            @Mapping(source = "contentDetail.endTime", target = "endTime"),
            @Mapping(source = "contentDetail.title", target = "title"),
            @Mapping(source = "contentDetail.extra", target = "extra"),
            @Mapping(source = "contentDetail.user", target = "fromUser"),
            @Mapping(source = "contentDetail.timeType", target = "timeType"),
            @Mapping(source = "contentDetail.teamJoiners", target = "teamJoiners"),
            @Mapping(source = "contentDetail.teamId", target = "teamId"),
            @Mapping(target = "conflictStates", ignore = true),
            @Mapping(source = "contentDetail.isCreatorJoin", target = "creatorJoiner"),
            @Mapping(source = "contentDetail.isAllIn", target = "allIn"),
            @Mapping(source = "contentDetail.eventStartTime", target = "eventStartTime"),
            @Mapping(source = "contentDetail.eventEndTime", target = "eventEndTime"),
            @Mapping(source = "contentDetail.extendedData", target = "extendedData")

    })
    public abstract WorkbenchDetailVo aceToVo(WorkBenchDetail workBenchDetail);


    /**
     * Same field mapping as aceToVo, but taken directly from a ContentDetail. readStatus,
     * updateStatus and cancelStatus are explicitly left at their defaults.
     */
    @Mappings({
            @Mapping(source = "workBentchType", target = "workbenchType"),
            @Mapping(source = "fromSource", target = "fromSource"),
            @Mapping(source = "fileType", target = "contentType"),
            @Mapping(source = "remindTime", target = "remindTime"),
            @Mapping(source = "bid", target = "bid"),
            @Mapping(source = "startTime", target = "startTime"),
            @Mapping(source = "endTime", target = "endTime"),
            @Mapping(source = "title", target = "title"),
            @Mapping(source = "extra", target = "extra"),
            @Mapping(source = "user", target = "fromUser"),
            @Mapping(target = "readStatus", ignore = true),
            @Mapping(target = "updateStatus", ignore = true),
            @Mapping(target = "cancelStatus", ignore = true),
            @Mapping(source = "timeType", target = "timeType"),
            @Mapping(source = "teamJoiners", target = "teamJoiners"),
            @Mapping(target = "conflictStates", ignore = true),
            @Mapping(source = "isCreatorJoin", target = "creatorJoiner"),
            @Mapping(source = "isAllIn", target = "allIn")
    })
    public abstract WorkbenchDetailVo scheduleToVo(ContentDetail contentDetail);


    /**
     * Only the two boolean names differ between entity and view (isCreatorJoiner to creatorJoiner,
     * isAllIn to allIn). Every other same-named property is copied by the generated code.
     */
    @Mappings({
            @Mapping(source = "isCreatorJoiner", target = "creatorJoiner"),
            @Mapping(source = "isAllIn", target = "allIn"),
            @Mapping(target = "conflictStates", ignore = true)
    })
    public abstract WorkbenchDetailVo dbToVo(WorkbenchEntity workbenchEntity);

    /**
     * Inverse of dbToVo. largeType is not set, so the new entity keeps its default value for it.
     */
    @Mappings({
            @Mapping(source = "creatorJoiner", target = "isCreatorJoiner"),
            @Mapping(source = "allIn", target = "isAllIn"),
            @Mapping(target = "largeType", ignore = true)
    })
    public abstract WorkbenchEntity voToDb(WorkbenchDetailVo workbenchDetailVo);


    /**
     * MapStruct can use hand-written mapper methods whose parameter and result types match a
     * property conversion. This method and joinersTpJson therefore let generated code store a
     * creator or a joiner list as a JSON String.
     */
    public String creatorToJson(CreateUser createUser) {
        return CommonUtils.toJson(createUser);
    }

    public String joinersTpJson(List<TeamScheduleUser> joiners) {
        return CommonUtils.toJson(joiners);
    }

    /**
     * A null list gives an empty list, never null, and the output keeps the input order.
     */
    public ArrayList<WorkbenchDetailVo> aceToVos(List<WorkBenchDetail> workBenchDetails) {
        ArrayList<WorkbenchDetailVo> workbenchDetailVos = new ArrayList<>();
        if (workBenchDetails != null) {
            for (WorkBenchDetail workBenchDetail : workBenchDetails) {
                workbenchDetailVos.add(aceToVo(workBenchDetail));
            }
        }
        return workbenchDetailVos;
    }


    /**
     * Null input yields an empty list. Each entity passes through dbToVo in order.
     */
    public List<WorkbenchDetailVo> dbToVos(List<WorkbenchEntity> entities) {
        List<WorkbenchDetailVo> workbenchDetailVos = new ArrayList<>();
        if (entities != null) {
            for (WorkbenchEntity workbenchEntity : entities) {
                workbenchDetailVos.add(dbToVo(workbenchEntity));
            }
        }
        return workbenchDetailVos;
    }


    public List<WorkbenchEntity> voToDbs(List<WorkbenchDetailVo> workbenchDetailVos) {
        List<WorkbenchEntity> entities = new ArrayList<>();
        if (workbenchDetailVos != null) {
            for (WorkbenchDetailVo workbenchDetailVo : workbenchDetailVos) {
                WorkbenchEntity workbenchEntity = voToDb(workbenchDetailVo);
                // For types 3, 7, 10, 11 and 13, the stored remindTime is replaced by startTime.
                // dbToMapVos groups types 10 and 11 by remindTime, so this copy makes entities
                // saved here land on their start day there too.
                if (
                        workbenchEntity.getWorkbenchType() == 3
                                || workbenchEntity.getWorkbenchType() == 7
                                || workbenchEntity.getWorkbenchType() == 10
                                || workbenchEntity.getWorkbenchType() == 11
                                || workbenchEntity.getWorkbenchType() == 13)
                    workbenchEntity.setRemindTime(workbenchEntity.getStartTime());

                entities.add(workbenchEntity);
            }
        }

        return entities;
    }


    /**
     * Groups entities by day into a TreeMap with ascending keys, so later iteration runs from the
     * earliest day. There is no null check here, unlike dbToVos, so entities must be non-null.
     */
    public Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long,Boolean>> dbToMapVos(List<WorkbenchEntity> entities) {
        TreeMap<Long, ArrayList<WorkbenchDetailVo>> result = new TreeMap<>();
        for (WorkbenchEntity entity : entities) {

            Long dateTime;
            // The key is taken from startTime for types 3, 7 and 13 and from remindTime otherwise.
            // Entries whose TimeUtils.getDayOfMilliseconds results are equal share one list, which
            // keeps input order.
            if (entity.getWorkbenchType() == 3 ||
                    entity.getWorkbenchType() == 7
                    || entity.getWorkbenchType() == 13) {
                dateTime = TimeUtils.getDayOfMilliseconds(entity.getStartTime());
            } else {
                dateTime = TimeUtils.getDayOfMilliseconds(entity.getRemindTime());
            }
            if (result.containsKey(dateTime)) {
                result.get(dateTime).add(dbToVo(entity));
            } else {
                ArrayList<WorkbenchDetailVo> workbenchDetailVos = new ArrayList<>();
                workbenchDetailVos.add(dbToVo(entity));
                result.put(dateTime, workbenchDetailVos);
            }
        }
        return new Pair<>(result, null);
    }


    /**
     * Builds one WorkbenchEvent per day key and places it at that day's position in selectedWeek.
     * Three parallel arrays of length three count entries per slot chosen by
     * TimeUtils.getEventByTime, which must return 0, 1 or 2, or the array access throws.
     */
    public Map<Integer, WorkbenchEvent> convertToWeekData(TreeMap<Long, ArrayList<WorkbenchDetailVo>> mapWorkbenches,
                                                                CalendarWeek selectedWeek) {
        Map<Integer, WorkbenchEvent> result = new TreeMap<>();
        if (mapWorkbenches != null) {
            for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> next : mapWorkbenches.entrySet()) {
                int[] remindEvents = new int[3];
                int[] events = new int[3];
                boolean[] showDots = new boolean[3];
                String remindTitle = "";
                for (WorkbenchDetailVo workbenchDetailVo : next.getValue()) {
                    long time;
                    // Types 3, 7, 10, 11 and 13 are slotted by startTime. They always count in
                    // remindEvents, but are left out of events and dots when cancelStatus is 1 or
                    // 2. Example: a type 7 entry with cancelStatus 2 and readStatus 0 adds one
                    // only to remindEvents in its slot.
                    if (workbenchDetailVo.getWorkbenchType() == 3
                            || workbenchDetailVo.getWorkbenchType() == 7
                            || workbenchDetailVo.getWorkbenchType() == 10
                            || workbenchDetailVo.getWorkbenchType() == 11
                            || workbenchDetailVo.getWorkbenchType() == 13) {
                        time = workbenchDetailVo.getStartTime();
                        if (workbenchDetailVo.getCancelStatus() != 1 && workbenchDetailVo.getCancelStatus() != 2) {
                            events[TimeUtils.getEventByTime(time)]++;
                            if (workbenchDetailVo.getReadStatus() == 0)
                                showDots[TimeUtils.getEventByTime(time)] = true;
                        }
                        remindEvents[TimeUtils.getEventByTime(time)]++;

                    } else {
                        // Type 999 uses startTime and always counts in both arrays, without
                        // setting a dot. All remaining types use remindTime.
                        if (workbenchDetailVo.getWorkbenchType() == 999) {
                            time = workbenchDetailVo.getStartTime();
                            events[TimeUtils.getEventByTime(time)]++;
                            remindEvents[TimeUtils.getEventByTime(time)]++;
                        } else {
                            time = workbenchDetailVo.getRemindTime();
                            // A type 6 entry only supplies remindTitle, so the last type 6 of the
                            // day wins. Other types count in events unless cancelStatus is 1, and
                            // a readStatus of 0 sets the slot's dot. Every entry in this branch
                            // counts in remindEvents.
                            if (workbenchDetailVo.getWorkbenchType() == 6) {
                                remindTitle = workbenchDetailVo.getTitle();
                            } else if (workbenchDetailVo.getCancelStatus() != 1) {
                                events[TimeUtils.getEventByTime(time)]++;
                                if (workbenchDetailVo.getReadStatus() == 0)
                                    showDots[TimeUtils.getEventByTime(time)] = true;
                            }
                            remindEvents[TimeUtils.getEventByTime(time)]++;
                        }

                    }

                }
                // The day key is read back in the default time zone, and its day of month is
                // looked up in selectedWeek.dates. A day missing from the week gets position -1,
                // and if several such days occur, the later one replaces the earlier.
                Calendar calendar = TimeUtils.getCalByDefTZ();
                calendar.setTimeInMillis(next.getKey());
                int eventPosition = selectedWeek.dates.indexOf(calendar.get(Calendar.DAY_OF_MONTH));

                WorkbenchEvent workbenchEvent = new WorkbenchEvent(remindEvents, events, showDots,remindTitle);
                result.put(eventPosition, workbenchEvent);
            }
        }
        return result;
    }


    /**
     * Maps each non-null roster entry to its weekday position, found as in convertToWeekData, with
     * a two-character duty label. rosterInfos must be non-null.
     */
    public Map<Integer, String> convertToWeekRoster(TreeMap<Long, UserRosterInfo> rosterInfos, CalendarWeek selectedWeek) {
        Map<Integer, String> result = new TreeMap<>();

        for (Map.Entry<Long, UserRosterInfo> next : rosterInfos.entrySet()) {
            if (next.getValue() != null) {
                Calendar calendar = TimeUtils.getCalByDefTZ();
                calendar.setTimeInMillis(next.getKey());
                int position = selectedWeek.dates.indexOf(calendar.get(Calendar.DAY_OF_MONTH));
                result.put(position, getDutyName(next.getValue()));

            }
        }
        return result;
    }

    /**
     * Returns at most the first two UTF-16 chars of the duty name, or an empty string for a null
     * info or an empty name. Example: "ABCD" gives "AB", and "AB" is returned unchanged.
     */
    public String getDutyName(UserRosterInfo userRosterInfo) {
        //值班信息，取前两个字
        if (userRosterInfo == null)
            return "";
        String dutyName = userRosterInfo.getDutyName();
        if (TextUtils.isEmpty(dutyName))
            return "";
        if (dutyName.length() <= 2) {
            return dutyName;
        }

        return dutyName.substring(0, 2);

    }


    /**
     * month uses Calendar.MONTH numbering, starting at 0. monthEvent collects days of that month
     * with at least one live entry, and monthRemind maps WbUtils.getUniqueDay keys to a type 6
     * title.
     */
    public MonthData convertToMonthData(TreeMap<Long, ArrayList<WorkbenchDetailVo>> mapWorkbenches, int month) {
        Set<Integer> monthEvent = new HashSet<>();
        ArrayMap<Integer,String> monthRemind = new ArrayMap<>();

        if (mapWorkbenches != null) {
            //外层遍历,遍历每天的事件
            Calendar calendar = TimeUtils.getCalByDefTZ();
            for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> next : mapWorkbenches.entrySet()) {
                //遍历每天的事件
                int index = 0;
                // Scans the day until the first entry that is neither type 6 nor cancelStatus 1 or
                // 2, marks that day and stops. index counts skipped entries, so a title is stored
                // only when the very first entry is type 6. Example: [type 6 "T", an entry with
                // cancelStatus 1, a live entry] stores "T", skips twice, then marks the day.
                for (WorkbenchDetailVo vo : next.getValue()) {
                    if (index == 0 && vo.getWorkbenchType() == 6) {
                        calendar.setTimeInMillis(next.getKey());
                        int day = WbUtils.getUniqueDay(calendar);
                        monthRemind.put(day, vo.getTitle());
                    }
                    if (vo.getCancelStatus() == 1 || vo.getCancelStatus() == 2 || vo.getWorkbenchType() == 6) {
                        index++;
                        continue;
                    }
                    calendar.setTimeInMillis(next.getKey());
                    // A day from another month is left out of monthEvent, but its remind title, if
                    // any, is still stored above.
                    if (calendar.get(Calendar.MONTH) == month)
                        monthEvent.add(calendar.get(Calendar.DAY_OF_MONTH));
                    break;
                }


            }
        }
        return new MonthData(monthEvent, monthRemind);
    }


    /**
     * Like convertToWeekRoster, but keyed by WbUtils.getUniqueDay instead of a week position. Null
     * infos are skipped, and rosterInfos must be non-null.
     */
    public Map<Integer, String> convertToMonthRoster(TreeMap<Long, UserRosterInfo> rosterInfos) {
        Map<Integer, String> result = new TreeMap<>();

        //给值班数据
        for (Map.Entry<Long, UserRosterInfo> next : rosterInfos.entrySet()) {
            if (next.getValue() != null) {
                Calendar calendar = TimeUtils.getCalByDefTZ();
                calendar.setTimeInMillis(next.getKey());
                int uniqueDay = WbUtils.getUniqueDay(calendar);
                result.put(uniqueDay, getDutyName(next.getValue()));

            }
        }

        return result;
    }


    /*日程模块*/

    @Mappings({
            // The three member lists are List<MemberVo> in the view but JSON strings in the
            // entity, so the generated code skips them. The public wrappers below handle them.
            @Mapping(target = "forCreators", ignore = true),
            @Mapping(target = "leaders", ignore = true),
            @Mapping(target = "members", ignore = true),
            @Mapping(source = "allIn", target = "isAllIn")
    })
    protected abstract TeamScheduleEntity _scheduleVo2Db(TeamScheduleVo teamScheduleVo);

    @Mappings({
            @Mapping(target = "forCreators", ignore = true),
            @Mapping(target = "leaders", ignore = true),
            @Mapping(target = "members", ignore = true),
            @Mapping(source = "isAllIn", target = "allIn")
    })
    protected abstract TeamScheduleVo _scheduleDb2Vo(TeamScheduleEntity teamScheduleEntity);

    /**
     * Takes the schedule fields from detail and splits lastEditor and creator into name and uid
     * fields. The three member lists are left for scheduleAce2Vo.
     */
    @Mappings({
            @Mapping(source = "detail.scheduleId", target = "scheduleId"),
            @Mapping(source = "detail.teamId", target = "teamId"),
            @Mapping(source = "detail.content", target = "content"),
            @Mapping(source = "detail.address", target = "address"),
            @Mapping(source = "detail.department", target = "department"),
            @Mapping(source = "detail.timeType", target = "timeType"),
            @Mapping(source = "detail.beginTime", target = "beginTime"),
            @Mapping(source = "detail.remindMin", target = "remindMin"),
            @Mapping(source = "detail.endTime", target = "endTime"),
            @Mapping(source = "detail.remindType", target = "remindType"),
            @Mapping(source = "detail.remark", target = "remark"),
            @Mapping(source = "lastEditor.name", target = "lastEditorName"),
            @Mapping(source = "lastEditor.uid", target = "lastEditorUid"),
            @Mapping(source = "createTime", target = "createTime"),
            @Mapping(source = "updateTime", target = "updateTime"),
            @Mapping(source = "detail.creator.name", target = "creatorName"),
            @Mapping(source = "detail.creator.uid", target = "creatorUid"),
            @Mapping(source = "detail.isAllIn", target = "allIn"),
            @Mapping(source = "detail.isShow", target = "isShow"),
            @Mapping(target = "forCreators", ignore = true),
            @Mapping(target = "leaders", ignore = true),
            @Mapping(target = "members", ignore = true)
    })
    protected abstract TeamScheduleVo _scheduleAce2Vo(TeamScheduleInfo teamScheduleInfo);

    /**
     * Use this rather than _scheduleAce2Vo, which leaves the lists unset. It requires a non-null
     * info with a non-null detail, and null or empty protocol lists become empty lists through
     * toMemberVos.
     */
    public TeamScheduleVo scheduleAce2Vo(TeamScheduleInfo teamScheduleInfo) {
        TeamScheduleVo teamScheduleVo = _scheduleAce2Vo(teamScheduleInfo);
        teamScheduleVo.setForCreators(toMemberVos(teamScheduleInfo.getDetail().getForCreators()));
        teamScheduleVo.setLeaders(toMemberVos(teamScheduleInfo.getDetail().getLeaders()));
        teamScheduleVo.setMembers(toMemberVos(teamScheduleInfo.getDetail().getMembers()));
        return teamScheduleVo;
    }

    /**
     * Each entity list is a JSON string, parsed with a Gson TypeToken into List<MemberVo>. This
     * mirrors scheduleVo2Db, so a schedule that is saved and read back keeps its three lists.
     */
    public TeamScheduleVo scheduleDb2Vo(TeamScheduleEntity teamScheduleEntity) {
        TeamScheduleVo teamScheduleVo = _scheduleDb2Vo(teamScheduleEntity);
        teamScheduleVo
                .setForCreators(CommonUtils.parseJson(teamScheduleEntity.getForCreators(), new TypeToken<List<MemberVo>>() {}));
        teamScheduleVo.setLeaders(
                CommonUtils.parseJson(teamScheduleEntity.getLeaders(), new TypeToken<List<MemberVo>>() {}));
        teamScheduleVo
                .setMembers(CommonUtils.parseJson(teamScheduleEntity.getMembers(), new TypeToken<List<MemberVo>>() {}));
        return teamScheduleVo;
    }


    /**
     * After the generated copy, the three member lists are serialised with CommonUtils.toJson so
     * that scheduleDb2Vo can parse them back.
     */
    public TeamScheduleEntity scheduleVo2Db(TeamScheduleVo teamScheduleVo) {
        TeamScheduleEntity teamScheduleEntity = _scheduleVo2Db(teamScheduleVo);
        teamScheduleEntity.setForCreators(CommonUtils.toJson(teamScheduleVo.getForCreators()));
        teamScheduleEntity.setLeaders(CommonUtils.toJson(teamScheduleVo.getLeaders()));
        teamScheduleEntity.setMembers(CommonUtils.toJson(teamScheduleVo.getMembers()));

        return teamScheduleEntity;
    }


    @Mappings({

    })
    public abstract TeamRemarkVo remarkEntityToVo(TeamRemarkEntity teamRemarkEntity);

    @Mappings({})
    public abstract TeamRemarkEntity remarkVoToEntity(TeamRemarkVo teamRemarkVo);


    /**
     * Protocol remark to view, renaming isAllIn. remarkVoToAce does the reverse.
     */
    @Mappings({
            @Mapping(source = "isAllIn", target = "allIn")
    })
    public abstract TeamRemarkVo remarkAceToVo(TeamRemarkDetail teamRemarkDetail);


    /**
     * Null or empty input yields an empty list, and order is kept.
     */
    public List<TeamRemarkVo> remarkAcesToVos(List<TeamRemarkDetail> details) {
        List<TeamRemarkVo> remarks = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(details)) {
            for (TeamRemarkDetail detail : details) {
                remarks.add(remarkAceToVo(detail));
            }
        }
        return remarks;
    }


    /**
     * Each entity receives its input position as index, so [a, b, c] are stored with 0, 1 and 2,
     * which records list order in the entity itself.
     */
    public List<TeamRemarkEntity> remarkVosToEntities(List<TeamRemarkVo> teamRemarkDetails) {
        List<TeamRemarkEntity> remarks = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(teamRemarkDetails)) {
            int index = 0;
            for (TeamRemarkVo detail : teamRemarkDetails) {
                TeamRemarkEntity remarkEntity = remarkVoToEntity(detail);
                remarkEntity.setIndex(index);
                remarks.add(remarkEntity);
                index++;
            }
        }
        return remarks;
    }

    @Mappings(
            @Mapping(source = "allIn", target = "isAllIn")
    )
    public abstract TeamRemarkDetail remarkVoToAce(TeamRemarkVo detail);


    /**
     * Overload of creatorToJson for MemberVo. jsonToMemberVo and jsonToMemberVos parse such JSON
     * back, and the list form uses a Gson TypeToken so the element type is kept.
     */
    public String creatorToJson(MemberVo createUser) {
        return CommonUtils.toJson(createUser);
    }

    public String leadersToJson(List<MemberVo> leaders) {
        return CommonUtils.toJson(leaders);
    }

    public MemberVo jsonToMemberVo(String json) {
        return CommonUtils.parseJson(json, MemberVo.class);
    }

    public List<MemberVo> jsonToMemberVos(String json) {
        return CommonUtils.parseJson(json, new TypeToken<List<MemberVo>>() {
        });
    }

    public List<TeamRemarkVo> remarkEntityToVos(List<TeamRemarkEntity> entities) {
        List<TeamRemarkVo> remarks = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(entities)) {
            for (TeamRemarkEntity entity : entities) {
                remarks.add(remarkEntityToVo(entity));
            }
        }
        return remarks;
    }

    /**
     * Empty mappings match user, member and protocol user by property name only, and unmatched
     * targets are ignored under the class policy.
     */
    @Mappings({})
    public abstract TeamScheduleUser toTeamScheduleUser(UserVo userVo);

    @Mappings({})
    public abstract TeamScheduleUser toTeamScheduleUser(MemberVo memberVo);


    /**
     * Two-parameter mapping: MapStruct reads the parameters by name, so uid and name fill the
     * same-named fields of a new TeamScheduleUser.
     */
    @Mappings({
            @Mapping(source = "uid", target = "uid"),
            @Mapping(source = "name", target = "name")
    })
    public abstract TeamScheduleUser toTeamScheduleUser(String name, String uid);

    /**
     * Creator and the three lists are skipped because the view holds the creator as separate name
     * and uid fields and its lists as MemberVo. toTeamScheduleDetail fills them in.
     */
    @Mappings({
            @Mapping(target = "creator", ignore = true),
            @Mapping(target = "forCreators", ignore = true),
            @Mapping(target = "leaders", ignore = true),
            @Mapping(target = "members", ignore = true),
            @Mapping(source = "allIn", target = "isAllIn")
    })
    public abstract TeamScheduleDetail toScheduleDetail(TeamScheduleVo teamScheduleVo);


    /**
     * Builds the creator from creatorName and creatorUid and converts each list with
     * toTeamScheduleUsers. That method never returns null, so the detail always carries lists,
     * empty when the view had none.
     */
    public TeamScheduleDetail toTeamScheduleDetail(TeamScheduleVo teamScheduleVo) {
        TeamScheduleDetail teamScheduleDetail = toScheduleDetail(teamScheduleVo);
        TeamScheduleUser user = new TeamScheduleUser();
        user.setName(teamScheduleVo.getCreatorName());
        user.setUid(teamScheduleVo.getCreatorUid());
        teamScheduleDetail.setCreator(user);
        teamScheduleDetail.setMembers(toTeamScheduleUsers(teamScheduleVo.getMembers()));
        teamScheduleDetail.setLeaders(toTeamScheduleUsers(teamScheduleVo.getLeaders()));
        teamScheduleDetail.setForCreators(toTeamScheduleUsers(teamScheduleVo.getForCreators()));
        return teamScheduleDetail;
    }


    @Mappings({})
    public abstract MemberVo toMemberVo(TeamScheduleUser teamScheduleUser);

    @Mappings({})
    public abstract MemberVo toMemberVo(UserVo userVo);


    /**
     * Like the three converters after it, this returns a new empty ArrayList for null or empty
     * input. Otherwise it converts elements one by one in order.
     */
    public ArrayList<TeamScheduleUser> toTeamScheduleUsers(List<MemberVo> teamScheduleUsers) {
        ArrayList<TeamScheduleUser> users = new ArrayList<>();
        if (teamScheduleUsers != null && teamScheduleUsers.size() > 0) {
            for (MemberVo user : teamScheduleUsers) {
                users.add(toTeamScheduleUser(user));
            }
        }
        return users;
    }

    public ArrayList<TeamScheduleUser> userVoToTeamScheduleUsers(List<UserVo> teamScheduleUsers) {
        ArrayList<TeamScheduleUser> users = new ArrayList<>();
        if (teamScheduleUsers != null && teamScheduleUsers.size() > 0) {
            for (UserVo user : teamScheduleUsers) {
                users.add(toTeamScheduleUser(user));
            }
        }
        return users;
    }


    public ArrayList<MemberVo> userVotoMemberVos(List<UserVo> teamScheduleUsers) {
        ArrayList<MemberVo> users = new ArrayList<>();
        if (teamScheduleUsers != null && teamScheduleUsers.size() > 0) {
            for (UserVo user : teamScheduleUsers) {
                users.add(toMemberVo(user));
            }
        }
        return users;
    }

    public ArrayList<MemberVo> toMemberVos(List<TeamScheduleUser> teamScheduleUsers) {
        ArrayList<MemberVo> users = new ArrayList<>();
        if (teamScheduleUsers != null && teamScheduleUsers.size() > 0) {
            for (TeamScheduleUser user : teamScheduleUsers) {
                users.add(toMemberVo(user));
            }
        }
        return users;
    }


    /**
     * Copies team name, id and create time by hand and converts the creator and the member and
     * secretary lists. Departments are flattened to plain names through toDepartments, and detail
     * must be non-null.
     */
    public TeamMemberDetailVo toTeamMemberDetailVo(TeamDataDetail detail) {
        TeamMemberDetailVo teamMemberDetailVo = new TeamMemberDetailVo();
        teamMemberDetailVo.setTeamName(detail.getTeamName());
        teamMemberDetailVo.setTeamId(detail.getTeamId());
        teamMemberDetailVo.setCreateTime(detail.getCreateTime());
        teamMemberDetailVo.setCreator(toMemberVo(detail.getCreator()));
        teamMemberDetailVo.setMembers(toMemberVos(detail.getMembers()));
        teamMemberDetailVo.setSecretarys(toMemberVos(detail.getSecretarys()));
        teamMemberDetailVo.setDepartmentNames(toDepartments(detail.getDepartments()));
        return teamMemberDetailVo;
    }

    /**
     * Sets the same team fields in reverse, sending the creator through the MemberVo overload of
     * toTeamScheduleUser.
     */
    public TeamDataDetail toTeamDataDetail(TeamMemberDetailVo teamMemberDetailVo) {
        TeamDataDetail detail = new TeamDataDetail();
        detail.setTeamName(teamMemberDetailVo.getTeamName());
        detail.setTeamId(teamMemberDetailVo.getTeamId());
        detail.setCreateTime(teamMemberDetailVo.getCreateTime());
        detail.setCreator(toTeamScheduleUser(teamMemberDetailVo.getCreator()));
        detail.setMembers(toTeamScheduleUsers(teamMemberDetailVo.getMembers()));
        detail.setSecretarys(toTeamScheduleUsers(teamMemberDetailVo.getSecretarys()));
        return detail;
    }


    public ArrayList<TeamMemberDetailVo> toTeamMemberDetailVos(List<TeamDataDetail> details) {
        ArrayList<TeamMemberDetailVo> teamMemberDetailVos = new ArrayList<>();
        if (details != null && details.size() > 0) {
            for (TeamDataDetail detail : details) {
                teamMemberDetailVos.add(toTeamMemberDetailVo(detail));
            }
        }
        return teamMemberDetailVos;
    }

    /**
     * A null wrapper or empty depaInfos gives an empty list. Otherwise the names are collected in
     * order.
     */
    public ArrayList<String> toDepartments(DepartmentInfos departments) {
        ArrayList<String> departmentNames = new ArrayList<>();
        if (departments != null && !CollectionsUtil.isEmpty(departments.getDepaInfos()))
            for (DepartmentInfo departmentInfo : departments.getDepaInfos()) {
                departmentNames.add(departmentInfo.getName());
            }

        return departmentNames;
    }

    /**
     * Returns the empty list at once for null or empty input. Otherwise each UserVo is built by
     * hand from name and uid, with uid converted through Long.valueOf.
     */
    public ArrayList<UserVo> memberVoToUserVos(List<MemberVo> teamMembers) {
        ArrayList<UserVo> userVos = new ArrayList<>();
        if (CollectionsUtil.isEmpty(teamMembers))
            return userVos;

        for (MemberVo teamMember : teamMembers) {
            UserVo userVo = new UserVo();
            userVo.setName(teamMember.getName());
            userVo.setUid(Long.valueOf(teamMember.getUid()));
            userVos.add(userVo);
        }
        return userVos;
    }


    /**
     * Flattens per-day notices into one list, newest day first. Every insert goes to the head, so
     * walking the ascending TreeMap reverses everything, and a day's header (kind 1), inserted
     * after its items, ends up before them. Example: day D1 with [a, b] and a later day D2 with
     * [c] give [H2, c, H1, b, a]. LinkedList keeps head inserts cheap.
     */
    public List<ScheduleListVo> toNoticeList(TreeMap<Long, ArrayList<WorkbenchDetailVo>> notices) {
        List<ScheduleListVo> result = new LinkedList<>();
        if (CollectionsUtil.isEmpty(notices))
            return result;
        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> noticeEntry : notices.entrySet()) {
            List<WorkbenchDetailVo> value = noticeEntry.getValue();
            if (!CollectionsUtil.isEmpty(value)) {
                for (WorkbenchDetailVo detailVo : value) {
                    result.add(0, new ScheduleListVo(2, detailVo));
                }
            }
            // The header carries WbUtils.getListTimeDesc of the day key plus the key itself. It is
            // added even when the day's list is empty.
            Pair<String, Long> pair = new Pair<>(WbUtils.getListTimeDesc(noticeEntry.getKey()), noticeEntry.getKey());
            result.add(0, new ScheduleListVo(1, pair));
        }


        return result;
    }
}
