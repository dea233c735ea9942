/*
 * Helpers for the workbench and team-schedule screens that filter, check, sort and describe
 * WorkbenchDetailVo items. For conflict checks, each day's list is copied by cloneData or a local
 * clone, filterUnchecked drops the items that should not be checked for a given user, and the
 * pairwise checkConflict marks overlapping survivors. Those marks reach the caller because only
 * the lists are copied, not the items. Team answers (all-in, member order, role) read team details
 * cached locally through ServiceManager or TeamScheduleApiWrapper, and the current user comes from
 * AccountUtils or AccountManager. The rest normalise blurred time types, build display strings and
 * comparators, and wrap an asynchronous weather forecast search in an Observable.
 */
package com.belrebex.qoffice.biz.workbench;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.workbench.data.wrapper.TeamScheduleApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleOrder;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WbUtils {

    /**
     * Values for the largeType argument of checkConflictByUid and filterByType:
     * LARGE_TYPE_WORKBENCH selects filteredMyAll, and any other value selects
     * filteredTeamScheduleByRule. The public checkConflict overload that takes a
     * TeamMemberDetailVo has its own largeType scheme, compared against the literals 1, 2 and 3
     * rather than these constants.
     */
    public static final int LARGE_TYPE_WORKBENCH = 0;
    public static final int LARGE_TYPE_TEAM_SCHEDULE = 1;

    /**
     * Values stored in a WorkbenchDetailVo's timeType. TIME_TYPE_OLD_BLUR items carry their slot
     * only in the hours of their start and end, and convertOldBlurTime rewrites them to one of the
     * other values.
     */
    public static final int TIME_TYPE_OLD_BLUR = 1;
    public static final int TIME_TYPE_MORNING = 2;
    public static final int TIME_TYPE_AFTERNOON = 3;
    public static final int TIME_TYPE_NIGHT = 4;
    public static final int TIME_TYPE_ALL_DAY = 5;

    public static final int VIDEO_MEET_SW = 13;//视频会议编号
    public static final int SPECIAL_TOPIC = 15;//专题

    /**
     * Same text as the literal returned by getTeamRemarkDes and getTeamRemindDes when the whole
     * team takes part.
     */
    public static final String ALL_DESC="全体";

    /**
     * Workbench types kept by filterWorkbench; support looks up a ContentDetail's type here before
     * applying the extra source rule for type 11. It is filled once in the static block, and
     * nothing in this class changes it afterwards.
     */
    private static Set<Integer> supportType;

    static {
        supportType = new HashSet<Integer>() {{
            add(1);
            add(2);
            add(3);
            add(4);
            add(5);
            add(6);
            add(7);
            add(8);
            add(10);
            add(11);
            add(VIDEO_MEET_SW);//视频会议
            add(SPECIAL_TOPIC);//专题
            add(999);
        }};
    }

    /**
     * Returns the all-team text when isAllIn holds, otherwise a short list of leader names built
     * by getRemarkMembersName.
     */
    public static String getTeamRemarkDes(TeamRemarkVo item) {
        if (isAllIn(item)) {
            return "全体";
        } else {
            return getRemarkMembersName(item.getLeaders());
        }
    }

    /**
     * Only type 7 items get a member description, parsed from the JSON joiner list; any other type
     * gets its label from getWbTypeDes, so type 3, for example, gives the meeting label.
     */
    public static String getTeamRemindDes(WorkbenchDetailVo item) {
        if (item.getWorkbenchType() == 7) {
            if (isAllIn(item)) {
                return "全体";
            } else {
                List<CreateUser> joiners = CommonUtils.parseJson(item.getTeamJoiners(), new TypeToken<List<CreateUser>>(){});
                return getMembersName(joiners);
            }
        } else {
            return getWbTypeDes(item.getWorkbenchType());
        }
    }

    /**
     * An item counts as all-in if its own flag is set, or if every member of its locally cached
     * team appears by uid among the parsed joiners. A joiner list that fails to parse, or a team
     * not found locally, gives false. Example: team members a and b with joiners a, b and c reach
     * count 2 and return true; joiners a and c stop at b with count 1 and return false.
     */
    public static boolean isAllIn(WorkbenchDetailVo item) {
        if (item.isAllIn()) {
            return true;
        }
        List<CreateUser> joiners = CommonUtils.parseJson(item.getTeamJoiners(), new TypeToken<List<CreateUser>>(){});
        if (joiners == null)
            return false;
        TeamMemberDetailVo teanDetail = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal(item.getTeamId());
        if (teanDetail == null) return false;
        List<MemberVo> teamMembers = teanDetail.getMembers();
        // Fewer joiners than members cannot cover the team, so the uid scan is skipped.
        if (joiners.size() < teamMembers.size()) {
            return false;
        } else {
            int count = 0;
            for (MemberVo member : teamMembers) {
                String uid = member.getUid();
                boolean find = false;
                for (CreateUser joiner : joiners) {
                    if (joiner.getUid().equals(uid)) {
                        find = true;
                        count++;
                    }
                }
                // The first member with no matching joiner ends the scan, which leaves count below
                // the team size and makes the result false.
                if (!find) {
                    break;
                }
            }
            return count == teamMembers.size();
        }
    }

    /**
     * Unlike the WorkbenchDetailVo overload, this checks the other direction: the leader list must
     * be at least as long as the team list, and every leader must be contained in the team list,
     * which relies on MemberVo.equals. Example: team a and b with leaders a and b gives true;
     * leaders a and c give false at c.
     */
    public static boolean isAllIn(TeamRemarkVo item) {
        if (item.isAllIn()) {
            return true;
        }
        List<MemberVo> joiners = item.getLeaders();
        TeamMemberDetailVo teanDetail = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal(item.getTeamId());
        if (teanDetail == null) return false;
        List<MemberVo> teamMembers = teanDetail.getMembers();
        if (joiners.size() < teamMembers.size()) {
            return false;
        } else {
            for (MemberVo joiner : joiners) {
                if (!teamMembers.contains(joiner)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Produces the sort key that allWorkbenchDetailVoComparator uses for two team items. All-in
     * items get ScheduleOrder(0). Otherwise the first two joiners are looked up in the cached team
     * to get their member order, and any joiner or team that cannot be found leaves 9999. Example:
     * joiners x and y with member orders 3 and 1 give ScheduleOrder(3, 1); a single joiner with
     * order 3 gives ScheduleOrder(3, 9999).
     */
    public static ScheduleOrder getOrder(WorkbenchDetailVo member) {
        if (isAllIn(member)) {
            return new ScheduleOrder(0);
        } else {
            List<CreateUser> joiners = CommonUtils.parseJson(member.getTeamJoiners(), new TypeToken<List<CreateUser>>(){});
            List<MemberVo> teamMembers = null;
            TeamMemberDetailVo teanDetail = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal(member.getTeamId());
            if (teanDetail != null) {
                teamMembers = teanDetail.getMembers();
            }
            int order1 = 9999;
            int order2 = 9999;
            if (joiners != null && teamMembers != null) {
                if (joiners.size() > 0) {
                    order1 = getOrderById(teamMembers, joiners.get(0).getUid());
                }
                if (joiners.size() > 1) {
                    order2 = getOrderById(teamMembers, joiners.get(1).getUid());
                }
            }
            return new ScheduleOrder(order1, order2);
        }
    }

    /**
     * Linear search by uid. Returning 9999 for an unknown uid places such items after members with
     * real orders when orders are compared ascending.
     */
    private static int getOrderById(List<MemberVo> teamMembers, String uid) {
        for (MemberVo teamMember : teamMembers) {
            if (teamMember.getUid().equals(uid)) {
                return teamMember.getOrder();
            }
        }
        return 9999;
    }

    /**
     * Builds a compact label from at most two names, each shortened by processMembersName. One
     * joiner gives its name, two give both names joined by "、", and three or more give the first
     * name followed by "...". A null or empty list gives an empty string.
     */
    private static String getMembersName(List<CreateUser> joiners) {
        String des = "";
        if (joiners == null) {
            return des;
        }
        if (joiners.size() == 1) {
            des += processMembersName(joiners.get(0).getName());
        } else if (joiners.size() == 2) {
            for (int i = 0; i < 2; i++) {
                des += processMembersName(joiners.get(i).getName());
                if (i == 0) {
                    des += "、";
                }
            }
        } else if (joiners.size() > 2) {
            des += processMembersName(joiners.get(0).getName()) + "...";
        }
        return des;
    }

    /**
     * Same shaping as getMembersName, applied to MemberVo leaders.
     */
    private static String getRemarkMembersName(List<MemberVo> leaders) {
        String des = "";
        if (leaders == null) {
            return des;
        }
        if (leaders.size() == 1) {
            des += processMembersName(leaders.get(0).getName());
        } else if (leaders.size() == 2) {
            for (int i = 0; i < 2; i++) {
                des += processMembersName(leaders.get(i).getName());
                if (i == 0) {
                    des += "、";
                }
            }
        } else if (leaders.size() > 2) {
            des += processMembersName(leaders.get(0).getName()) + "...";
        }
        return des;
    }

    /**
     * Keeps only the last two characters of a longer name, so "ABCD" becomes "CD", while "AB" or
     * "A" pass through unchanged. A null name throws InvalidParameterException instead of
     * returning a default.
     */
    public static String processMembersName(String name) {
        if (name == null) {
            throw new InvalidParameterException("name must not null");
        }
        int length = name.length();
        if (length <= 2) {
            return name;
        }
        return name.substring(length - 2, length);
    }

    /**
     * Removes unsupported entries from each day's list in place; the map's keys and list objects
     * are kept, and null lists are skipped.
     */
    public static void filterWorkbench(TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchDetailMap) {
        for (Map.Entry<Long, ArrayList<WorkBenchDetail>> entry : workbenchDetailMap.entrySet()) {
            ArrayList<WorkBenchDetail> list = entry.getValue();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ContentDetail contentDetail = list.get(i).getContentDetail();
                    if (!WbUtils.support(contentDetail)) {
                        // Stepping i back after a removal makes the next pass read the element
                        // that shifted into position i, so adjacent unsupported entries are both
                        // removed.
                        list.remove(i);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * A type must be in supportType; type 11 is then kept only for sources 6, 7 or 8, the same
     * rule as isTravel. Example: type 11 from source 5 is dropped, while type 4 from any source is
     * kept.
     */
    private static boolean support(ContentDetail contentDetail) {
        if (supportType.contains(contentDetail.getWorkBentchType())) {
            // 出行只保留来源为 6、7、8 的
            if (contentDetail.getWorkBentchType() == 11) {
                return contentDetail.getFromSource() == 6 ||
                        contentDetail.getFromSource() == 7 ||
                        contentDetail.getFromSource() == 8;
            }
            return true;
        }
        return false;
    }

    /**
     * True when the current user's uid is among the item's parsed joiners; a joiner list that
     * fails to parse gives false.
     */
    public static boolean includeMe(WorkbenchDetailVo item) {
        List<TeamScheduleUser> joiners = CommonUtils.parseJson(item.getTeamJoiners(), new TypeToken<List<TeamScheduleUser>>(){});
        if (joiners != null) {
            for (TeamScheduleUser user : joiners) {
                if (user.getUid().equals(AccountUtils.getInstance().getUserId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 处理三种类型视图的各种条件下所有可能的时间冲突
     */
    public static void checkConflict(ArrayList<ArrayList<WorkbenchDetailVo>> mapList, int largeType,
                                     TeamMemberDetailVo teamDetailMap, String secretaryUid) {
        // Each branch runs checkConflictByUid on a fresh shallow copy from cloneData, so filtering
        // removes items only from the copy while conflict flags land on the shared items.
        // largeType 1 checks the current user's own items under the workbench rule. Otherwise a
        // null team returns at once and checkRole decides the rest. Role 0 checks nothing.
        // largeType 3 checks the current user as a member, or secretaryUid as a secretary.
        // largeType 2 checks the current user as a member or, as a secretary, every team member in
        // turn. Any other largeType does nothing.
        if (largeType == 1) {
            checkConflictByUid(cloneData(mapList), AccountUtils.getInstance().getUserId(), LARGE_TYPE_WORKBENCH);
        } else {
            if (teamDetailMap == null) {
                return;
            }
            int type = checkRole(teamDetailMap);
            if (type == 0) {
                //my_schedule type means:
                // 0. normal people
                // 1. people who is a team member
                // 2. people who is secretary

                return;
            } else if (largeType == 3) {
                if (type == 1) {
                    /**
                     * people not in secretary can see self part only
                     */
                    checkConflictByUid(cloneData(mapList), AccountUtils.getInstance().getUserId(), LARGE_TYPE_TEAM_SCHEDULE);
                    return;
                } else {
                    //people in secretarys can see the part which he/she is proposed
                    checkConflictByUid(cloneData(mapList), secretaryUid, LARGE_TYPE_TEAM_SCHEDULE);
                    return;
                }
            } else if (largeType == 2) {
                if (type == 1) {
                    //people not in secretarys can see self part only
                    checkConflictByUid(cloneData(mapList), AccountUtils.getInstance().getUserId(), LARGE_TYPE_TEAM_SCHEDULE);
                } else {
                    List<MemberVo> member = teamDetailMap.getMembers();
                    // A separate copy per member is needed because filterUnchecked removes items
                    // that do not include that member, and the next member must start from the
                    // full lists.
                    for (MemberVo member1 : member) {
                        checkConflictByUid(cloneData(mapList), member1.getUid(), LARGE_TYPE_TEAM_SCHEDULE);
                    }
                }
            }
        }
    }

    /**
     * ArrayList.clone copies only the list, so later removals do not touch the caller's lists,
     * while the WorkbenchDetailVo objects stay shared.
     */
    private static ArrayList<List<WorkbenchDetailVo>> cloneData(ArrayList<ArrayList<WorkbenchDetailVo>> data) {
        ArrayList<List<WorkbenchDetailVo>> clone = new ArrayList<>();
        for (ArrayList<WorkbenchDetailVo> item : data) {
            ArrayList<WorkbenchDetailVo> clone_item = (ArrayList<WorkbenchDetailVo>) item.clone();
            clone.add(clone_item);
        }
        return clone;
    }

    /**
     * Filters the groups in place first, then compares every pair inside each group once; with
     * itemSize 3 the pairs are (0,1), (0,2) and (1,2). Items in different groups are never
     * compared, and the lists passed in are modified.
     */
    public static void checkConflictByUid(List<List<WorkbenchDetailVo>> mapList, String uid, int largeType) {
        filterUnchecked(mapList, uid, largeType);
        for (List<WorkbenchDetailVo> item : mapList) {
            int itemSize = item.size();
            for (int i = 0; i < itemSize - 1; i++) {
                for (int j = i; j < itemSize - 1; j++) {
                    WorkbenchDetailVo workbenchDetailVoI = item.get(i);
                    WorkbenchDetailVo workbenchDetailVoJ = item.get(j + 1);
                    checkConflict(workbenchDetailVoI, workbenchDetailVoJ);
                }
            }
        }
    }

    /**
     * Runs the workbench conflict check for the current user over every value list of the map,
     * copying each list first so the map's lists keep the items the filter would drop.
     */
    public static void checkConflict(TreeMap<Long, ArrayList<WorkbenchDetailVo>> allData) {
        String userId = AccountManager.getInstance().getUserId();
        List<List<WorkbenchDetailVo>> clone = new ArrayList<>();
        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> item : allData.entrySet()) {
            ArrayList<WorkbenchDetailVo> clone_item = (ArrayList<WorkbenchDetailVo>) item.getValue().clone();
            clone.add(clone_item);
        }
        checkConflictByUid(clone, userId, LARGE_TYPE_WORKBENCH);
    }

    /**
     * 判断两个日程是否有冲突
     */
    public static void checkConflict(WorkbenchDetailVo workbenchDetailVo1, WorkbenchDetailVo workbenchDetailVo2) {
        // Conflict marking only ever sets state 1 on both items, and nothing here clears an
        // earlier mark. Type 999 items take no part.
        if (workbenchDetailVo1.getWorkbenchType() == 999
                || workbenchDetailVo2.getWorkbenchType() == 999) {
            return;
        }
        long start1, end1, start2, end2;
        // Types 7, 3, 10, 11 and VIDEO_MEET_SW are treated as spans from start time to end time;
        // every other type is a single instant at its remind time, marked by an end of -1.
        if (workbenchDetailVo1.getWorkbenchType() == 7
                || workbenchDetailVo1.getWorkbenchType() == 3
                || workbenchDetailVo1.getWorkbenchType() == 10
                || workbenchDetailVo1.getWorkbenchType() == 11
                || workbenchDetailVo1.getWorkbenchType() == VIDEO_MEET_SW
        ) {
            start1 = workbenchDetailVo1.getStartTime();
            end1 = workbenchDetailVo1.getEndTime();
        } else {
            start1 = workbenchDetailVo1.getRemindTime();
            end1 = -1;
        }
        if (workbenchDetailVo2.getWorkbenchType() == 7
                || workbenchDetailVo2.getWorkbenchType() == 3
                || workbenchDetailVo2.getWorkbenchType() == 10//会议，日程，出差随航有截止时间
                || workbenchDetailVo2.getWorkbenchType() == 11
                || workbenchDetailVo2.getWorkbenchType() == VIDEO_MEET_SW) {
            start2 = workbenchDetailVo2.getStartTime();
            end2 = workbenchDetailVo2.getEndTime();
        } else {
            start2 = workbenchDetailVo2.getRemindTime();
            end2 = -1;
        }
        // 两条时间无结束时间 type 1
        if (end1 == -1 && end2 == -1) {
            // Two instants conflict only on the exact same millisecond.
            if (start1 == start2) {
                workbenchDetailVo1.setConflictStates(1);
                workbenchDetailVo2.setConflictStates(1);
            }
            // 左侧无结束时间 type 2
        } else if (end1 == -1) {
            // The instant conflicts when it falls in the half-open span from start2 up to end2: a
            // reminder at 10:00 conflicts with 10:00-11:00 but not with 9:00-10:00.
            if (start1 >= start2 && start1 < end2) {
                workbenchDetailVo1.setConflictStates(1);
                workbenchDetailVo2.setConflictStates(1);
            }
            // 右侧无结束时间 type 3
        } else if (end2 == -1) {
            // Mirror of the previous case, with the instant on the right.
            if (start2 >= start1 && start2 < end1) {
                workbenchDetailVo1.setConflictStates(1);
                workbenchDetailVo2.setConflictStates(1);
            }
            // 都有结束时间 type 4
        } else {
            // Strict comparisons mean spans that only touch end to start, such as 9:00-10:00 and
            // 10:00-11:00, do not count as a conflict.
            if (end1 > start2 && end2 > start1) {
                workbenchDetailVo1.setConflictStates(1);
                workbenchDetailVo2.setConflictStates(1);
            }
        }
    }

    /**
     * Removes in place every item that filterByType rejects for this uid. Null groups are skipped,
     * and the index steps back after each removal so no element is passed over.
     */
    public static void filterUnchecked(List<List<WorkbenchDetailVo>> mapList, String uid, int largeType) {
        for (List<WorkbenchDetailVo> group : mapList) {
            if (group == null) {
                continue;
            }
            for (int i = 0; i < group.size(); i++) {
                if (filterByType(group.get(i), largeType, uid)) {
                    group.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Returning true means the item is removed before conflict checking. Type 6 items are always
     * removed; the rest go to the workbench rule or the team-schedule rule, depending on
     * largeType.
     */
    public static boolean filterByType(WorkbenchDetailVo workbenchDetailVo, int largeType, String uid) {
        if (workbenchDetailVo.getWorkbenchType() == 6) {
            return true;
        }
        if (largeType == LARGE_TYPE_WORKBENCH) {
            return filteredMyAll(workbenchDetailVo);
        } else {
            return filteredTeamScheduleByRule(workbenchDetailVo, uid);
        }
    }

    /**
     * 我的里面的所有的文件，都需要判断，创建者是否是我，如果是我的话，但是我自己不是参加者，那么需要过滤掉
     */
    private static boolean filteredMyAll(WorkbenchDetailVo workbenchDetailVo) {
        // Type 4 items and items with cancel status 1 or 2 are removed. Otherwise the only items
        // removed are team items created by the current user when that user is not a joiner.
        if (workbenchDetailVo.getWorkbenchType() == 4) {
            return true;
        }
        if (workbenchDetailVo.getCancelStatus() == 2 ||
                workbenchDetailVo.getCancelStatus() == 1) {
            return true;
        }
        return filteredTeamCreator(workbenchDetailVo, AccountUtils.getInstance().getUserId());
    }

    /**
     * 团队日程的创建者如果是我，但是我自己不是参加者，那么需要过滤掉
     */
    private static boolean filteredTeamCreator(WorkbenchDetailVo workbenchDetailVo, String uid) {
        // Applies only to type 7. The creator is parsed from the fromUser JSON, and an item whose
        // creator cannot be parsed is kept.
        if (workbenchDetailVo.getWorkbenchType() == 7) {
            CreateUser createUser = CommonUtils.parseJson(workbenchDetailVo.getFromUser(), CreateUser.class);
            if (createUser != null && createUser.getUid().equals(uid)) {
                if (!workbenchDetailVo.isCreatorJoiner()) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 需要满足如下情况，展示在日程：
     * 1. 创建者和参与者都包含安装用户，展示在日程；
     * 2. 创建者不包含，参与者包含安装用户，展示在日程；
     * 3. 创建者包含，参与者不包含用户，不展示在日程；
     * 4. 创建者和参与者都不包含安装用户，不展示在日程；
     *
     * @return 返回 true 表示不展示在用户的日程上
     */
    private static boolean filteredTeamScheduleByRule(WorkbenchDetailVo workbenchDetailVo, String uid) {
        // Only type 7 items can survive, and then only when uid is among the parsed joiners. The
        // creator is never consulted, so a creator who is not a joiner drops out through the
        // joiner check alone.
        if (workbenchDetailVo.getWorkbenchType() != 7) {
            return true;
        }
        List<TeamScheduleUser> joiners = CommonUtils.parseJson(workbenchDetailVo.getTeamJoiners(), new TypeToken<List<TeamScheduleUser>>(){});
        if (joiners != null) {
            for (TeamScheduleUser user : joiners) {
                if (user.getUid().equals(uid)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Team membership is tested before secretary membership, so a user listed in both gets 1.
     * Returns 0 when the current user is in neither list.
     */
    public static int checkRole(TeamMemberDetailVo teamDetailMap) {
        String userUid = AccountUtils.getInstance().getUserId();
        //do i am appeared in the team
        List<MemberVo> members = teamDetailMap.getMembers();
        for (MemberVo member : members) {
            if (member.getUid().equals(userUid)) {
                return 1;// i am team member
            }
        }
        //do i am the secretary
        List<MemberVo> secretary = teamDetailMap.getSecretarys();
        for (MemberVo item : secretary) {
            if (item.getUid().equals(userUid)) {
                return 2; // i am the secretary
            }
        }
        return 0;//the only common people
    }

    /**
     * Uses a probe MemberVo carrying only the current uid, so the answer rests on how
     * MemberVo.equals compares it with the cached secretaries. A missing team or an empty
     * secretary list gives false.
     */
    public static boolean meIsInSecretarys(TeamScheduleVo teamScheduleVo) {
        TeamMemberDetailVo teamMemberDetailVo = TeamScheduleApiWrapper.getInstance().getTeamDetailMapFromLocal(teamScheduleVo.getTeamId());
        if (teamMemberDetailVo == null || CollectionsUtil.isEmpty(teamMemberDetailVo.getSecretarys())) {
            return false;
        }
        MemberVo memberVo = new MemberVo();
        memberVo.setUid(AccountManager.getInstance().getUserId());
        return teamMemberDetailVo.getSecretarys().contains(memberVo);
    }

    /**
     * 上午，下午，全天
     */
    public static String parseBlurTime(long startTime, long endTime) {
        // Reads only hours, in the default time zone. A start at hour 0 gives the morning label
        // when the end is at hour 12 and all day otherwise; a start at 12 gives afternoon, 18
        // gives evening, and any other start hour gives all day. Example: 00:00-12:00 gives
        // morning, and 00:00-00:00 gives all day.
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(startTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour == 0) {
            //0~0 全天 0~12 上午
            calendar.setTimeInMillis(endTime);
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            if (endHour == 12) {
                return "上午";
            } else {
                return "全天";
            }
        } else if (hour == 12) {
            return "下午";
        } else if (hour == 18) {
            return "晚上";
        } else {
            return "全天";
        }
    }

    /**
     * Old blurred items are rewritten by the single-item overload, whose return value is ignored
     * here. Morning and afternoon items are re-derived by convertTimeType, and all other types
     * stay as they are.
     */
    public static void convertOldBlurTime(ArrayList<WorkbenchDetailVo> list) {
        for (WorkbenchDetailVo item : list) {
            if (item.getTimeType() == TIME_TYPE_OLD_BLUR) {
                convertOldBlurTime(item);
            } else if (item.getTimeType() == TIME_TYPE_MORNING || item.getTimeType() == TIME_TYPE_AFTERNOON){
                int timeType = convertTimeType(item.getStartTime(), item.getEndTime(), item.getTimeType());
                item.setTimeType(timeType);
            }
        }
    }

    /**
     * Rewrites an old blurred item in place and returns a time for it. Start hour 0 with end hour
     * 12 becomes TIME_TYPE_MORNING with the end pulled back one second, so 00:00-12:00 becomes
     * 00:00-11:59:59 and the new end is returned. Start hour 0 with any other end becomes
     * TIME_TYPE_ALL_DAY and returns the start. Start hour 12 becomes TIME_TYPE_AFTERNOON with the
     * end one second earlier. Start hour 18 becomes TIME_TYPE_NIGHT and returns the end plus 59
     * seconds without storing it. Any other hour leaves the item untouched and returns the start.
     */
    public static long convertOldBlurTime(WorkbenchDetailVo workbenchDetailVo) {
        long startTime = workbenchDetailVo.getStartTime();
        long endTime = workbenchDetailVo.getEndTime();
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(startTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The calendar now holds the end time, so every later add shifts the end, not the start.
        calendar.setTimeInMillis(endTime);
        if (hour == 0) {
            //0~0 全天 0~12 上午
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            if (endHour == 12) {
                // 上午
                calendar.add(Calendar.SECOND, -1);
                workbenchDetailVo.setTimeType(TIME_TYPE_MORNING);
                workbenchDetailVo.setEndTime(calendar.getTimeInMillis());
                return workbenchDetailVo.getEndTime();
            } else {
                workbenchDetailVo.setTimeType(TIME_TYPE_ALL_DAY);
                return startTime;
            }
        } else if (hour == 12) {
            // 下午
            calendar.add(Calendar.SECOND, -1);
            workbenchDetailVo.setTimeType(TIME_TYPE_AFTERNOON);
            workbenchDetailVo.setEndTime(calendar.getTimeInMillis());
            return workbenchDetailVo.getEndTime();
        } else if (hour == 18) {
            // 晚上
            calendar.add(Calendar.SECOND, 59);
            workbenchDetailVo.setTimeType(TIME_TYPE_NIGHT);
            return calendar.getTimeInMillis();
        } else {
            return startTime;
        }
    }

    /**
     * Old blurred items are decoded from their hours; the other time types map directly to a
     * label, and unknown values fall back to all day.
     */
    public static String parseBlurTime(long startTime, long endTime, int timeType) {
        if (timeType == 1) {
            return parseBlurTime(startTime, endTime);
        }
        switch (timeType) {
            case 2:
                return "上午";
            case 3:
                return "下午";
            case 4:
                return "下午";
            case 5:
                return "全天";
            default:
                return "全天";
        }
    }

    /**
     * Only morning and afternoon types are re-derived; others are returned unchanged. A start at
     * hour 0 or 8 with an end at hour 11 stays morning, the same start with any other end hour
     * becomes all day, and every other start hour becomes afternoon, evening included. Example:
     * 08:00-11:59 gives morning, 08:00-17:59 gives all day, and 13:00-17:59 gives afternoon.
     */
    public static int convertTimeType(long startTime, long endTime, int timeType) {
        if (timeType != TIME_TYPE_MORNING && timeType != TIME_TYPE_AFTERNOON) {
            return timeType;
        }
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(startTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.setTimeInMillis(endTime);
        int endHour = calendar.get(Calendar.HOUR_OF_DAY);

        if (hour == 0 || hour == 8) {
            //0~0 全天 0~12 上午
            if (endHour == 11) {
                return TIME_TYPE_MORNING;
            } else {
                return TIME_TYPE_ALL_DAY;
            }
        } else {
            //晚上算在下午
            return TIME_TYPE_AFTERNOON;
        }
    }

    /**
     * 0 上午 1 下午 其他 晚上
     */
    public static long getDayTimeOfCalendar(Calendar calendar, Calendar cacheCalendar, int type) {
        //同一天时返回 -1
        String currentDaySt = TimeUtils.formatToDay2(calendar.getTimeInMillis());
        // Returns -1 when both calendars fall on the same formatted day. Otherwise it sets the
        // passed calendar to 9:00, 14:00 or 18:00 of its own date, for type 0, type 1 or any other
        // value, and returns that instant. Seconds and milliseconds keep their earlier values.
        String dayStr = TimeUtils.formatToDay2(cacheCalendar.getTimeInMillis());
        if (currentDaySt.equals(dayStr)) {
            return -1L;
        }
        if (type == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 9);
        } else if (type == 1) {
            calendar.set(Calendar.HOUR_OF_DAY, 14);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 18);
        }
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Delegates to the team schedule manager's local cache without a team id; the overload below
     * selects a team by id.
     */
    public static TeamMemberDetailVo getCurrentTeamInfo() {
        return ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal();
    }

    public static TeamMemberDetailVo getTeamInfo(long teamId) {
        return ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal(teamId);
    }

    /**
     * Moves the time to 12:00:00.002 on the same day in the default time zone, just past noon.
     */
    public static long getMorningBlurredTime(long scheduledTime) {
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(scheduledTime);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 2);
        return calendar.getTimeInMillis();
    }

    /**
     * True only when the parsed creator uid equals the current user; a creator that cannot be
     * parsed gives false.
     */
    public static boolean isMy(WorkbenchDetailVo workbenchDetailVo) {
        CreateUser createUser = CommonUtils.parseJson(workbenchDetailVo.getFromUser(), CreateUser.class);
        if (createUser == null) {
            return false;
        }
        return AccountUtils.getInstance().getUserId().equals(createUser.getUid());
    }

    /**
     * Sort key used by both comparators. Span types use their start. Type 7 uses its start for
     * time type 0, and 0 when all-day, so it sorts before any real time. Otherwise type 7 uses
     * start plus one millisecond, so a blurred team item sorts just after exact items with the
     * same start. All other types use the remind time.
     */
    public static long getWorkbenchSortTime(WorkbenchDetailVo workbenchDetailVo) {
        if (workbenchDetailVo.getWorkbenchType() == 3
                || workbenchDetailVo.getWorkbenchType() == 999
                || workbenchDetailVo.getWorkbenchType() == 10
                || workbenchDetailVo.getWorkbenchType() == 11
                || workbenchDetailVo.getWorkbenchType() == VIDEO_MEET_SW) {
            return workbenchDetailVo.getStartTime();
        } else if (workbenchDetailVo.getWorkbenchType() == 7) {
            if (workbenchDetailVo.getTimeType() == 0) {
                return workbenchDetailVo.getStartTime();
            } else if (workbenchDetailVo.getTimeType() == TIME_TYPE_ALL_DAY) {
                return 0;
            }
            return workbenchDetailVo.getStartTime() + 1;
        }
        return workbenchDetailVo.getRemindTime();
    }

    /**
     * 设置开始时间和结束时间
     */
    public static void setStartAndEndTimeTv(TextView startTimeTv, TextView endTimeTv, WorkbenchDetailVo workbenchDetailVo) {
        // Type 999 items within one day show start and end, and type 7 sets only the start view,
        // leaving the end view as it was. Other items check whether the start is its day's
        // beginning and the end a day end. Both true gives the full-day text with the end view
        // hidden; only the start gives the over-one-day text plus the end; only the end gives the
        // start plus the begin text; neither gives start and end.
        if (workbenchDetailVo.getWorkbenchType() == 999 &&
                TimeUtils.isInSameDay(workbenchDetailVo.getEventStartTime(), workbenchDetailVo.getEventEndTime())) {
            startTimeTv.setText(TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime()));
            endTimeTv.setText(ApplicationContext.getInstance().getString(R.string.workbench_end_time, TimeUtils.formatMinutesSecond(workbenchDetailVo.getEndTime())));
        } else if (workbenchDetailVo.getWorkbenchType() == 7) {
            //团队提醒没有结束时间,不显示
            startTimeTv.setText(TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime()));
        } else {
            boolean isStartState = false;
            if (workbenchDetailVo.getStartTime() == TimeUtils.theDayBeginning(workbenchDetailVo.getStartTime())) {
                isStartState = true;
            }
            boolean isEndState = TimeUtils.isDayEnd(workbenchDetailVo.getEndTime());
            if (isStartState && isEndState) {
                endTimeTv.setVisibility(View.GONE);
                startTimeTv.setText(R.string.workbench_full_day);
            } else if (isStartState) {
                startTimeTv.setText(ApplicationContext.getInstance().getString(R.string.workbench_over_one_day));
                endTimeTv.setText(ApplicationContext.getInstance().getString(R.string.workbench_end_time, TimeUtils.formatMinutesSecond(workbenchDetailVo.getEndTime())));
            } else if (isEndState) {
                startTimeTv.setText(TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime()));
                endTimeTv.setText(ApplicationContext.getInstance().getString(R.string.workbench_the_begin));
            } else {
                startTimeTv.setText(TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime()));
                endTimeTv.setText(ApplicationContext.getInstance().getString(R.string.workbench_end_time, TimeUtils.formatMinutesSecond(workbenchDetailVo.getEndTime())));
            }
        }
    }

    /**
     * 获取日程时间
     */
    public static String getScheduleTimeDesc(WorkbenchDetailVo workbenchDetailVo) {
        // Same branching as setStartAndEndTimeTv, joined into one string; the type 999 case joins
        // with "-" and the others with " - ".
        String scheduleTime = "";
        if (workbenchDetailVo.getWorkbenchType() == 999 &&
                TimeUtils.isInSameDay(workbenchDetailVo.getEventStartTime(), workbenchDetailVo.getEventEndTime())) {
            scheduleTime = TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime()) + "-" + ApplicationContext.getInstance().getString(R.string.workbench_end_time,
                    TimeUtils.formatMinutesSecond(workbenchDetailVo.getEndTime()));
        } else if (workbenchDetailVo.getWorkbenchType() == 7) {
            //团队提醒没有结束时间,不显示
            scheduleTime = TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime());
        } else {
            boolean isStartState = false;
            if (workbenchDetailVo.getStartTime() == TimeUtils.theDayBeginning(workbenchDetailVo.getStartTime())) {
                isStartState = true;
            }
            boolean isEndState = TimeUtils.isDayEnd(workbenchDetailVo.getEndTime());
            if (isStartState && isEndState) {
                scheduleTime = "全天";
            } else if (isStartState) {
                scheduleTime = ApplicationContext.getInstance().getString(R.string.workbench_over_one_day) + " - " + ApplicationContext.getInstance().getString(R.string.workbench_end_time, TimeUtils.formatMinutesSecond(workbenchDetailVo.getEndTime()));
            } else if (isEndState) {
                scheduleTime = TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime()) + " - " + ApplicationContext.getInstance().getString(R.string.workbench_the_begin);
            } else {
                scheduleTime = TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime()) + " - " + ApplicationContext.getInstance().getString(R.string.workbench_end_time,
                        TimeUtils.formatMinutesSecond(workbenchDetailVo.getEndTime()));
            }
        }
        return scheduleTime;
    }

    /**
     * 获取日程时间
     */
    public static String getScheduleDesc(WorkbenchDetailVo workbenchDetailVo) {
        // Start-only form of getScheduleTimeDesc: full-day and over-one-day items get fixed texts,
        // and every other item gets its formatted start time.
        String scheduleTime = "";
        if (workbenchDetailVo.getWorkbenchType() == 999 &&
                TimeUtils.isInSameDay(workbenchDetailVo.getEventStartTime(), workbenchDetailVo.getEventEndTime())) {
            scheduleTime = TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime());
        } else if (workbenchDetailVo.getWorkbenchType() == 7) {
            //团队提醒没有结束时间,不显示
            scheduleTime = TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime());
        } else {
            boolean isStartDay = false;
            if (workbenchDetailVo.getStartTime() == TimeUtils.theDayBeginning(workbenchDetailVo.getStartTime())) {
                isStartDay = true;
            }
            boolean isEndDay = TimeUtils.isDayEnd(workbenchDetailVo.getEndTime());
            if (isStartDay && isEndDay) {
                scheduleTime = "全天";
            } else if (isStartDay) {
                scheduleTime = ApplicationContext.getInstance().getString(R.string.workbench_over_one_day);
            } else if (isEndDay) {
                scheduleTime = TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime());
            } else {
                scheduleTime = TimeUtils.formatMinutesSecond(workbenchDetailVo.getStartTime());
            }
        }
        return scheduleTime;
    }

    /**
     * Uses a relative day label when one applies, otherwise the month-and-day text from TimeUtils.
     */
    public static String getListTimeDesc(long time) {
        String latelyDesc = getLatelyDesc(time);
        if (!TextUtils.isEmpty(latelyDesc)) {
            return latelyDesc;
        }

        return TimeUtils.formatChineseMonthDay(time);
    }

    /**
     * Calendar.MONTH counts from 0, so January yields 1 followed by the month character.
     */
    public static String getListEmptyMonth(long time) {
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(time);
        return (calendar.get(Calendar.MONTH) + 1) + "月";
    }

    /**
     * Matches only exact instants: time must equal today's calendar value shifted by whole days,
     * so callers pass day beginnings. The calendar steps back one day and then another, and later
     * moves forward to reach tomorrow and the day after.
     */
    public static String getLatelyDesc(long time) {
        Calendar todayCal = TimeUtils.getTodayCalendar();

        long todayTime = todayCal.getTimeInMillis();
        if (time == todayTime) {
            return "今天";
        }

        todayCal.add(Calendar.DAY_OF_YEAR, -1);
        long yTime = todayCal.getTimeInMillis();
        if (time == yTime) {
            return "昨天";
        }

        todayCal.add(Calendar.DAY_OF_YEAR, -1);
        long bTime = todayCal.getTimeInMillis();
        if (time == bTime) {
            return "前天";
        }

        // After two steps back, adding 3 lands on tomorrow relative to today.
        todayCal.add(Calendar.DAY_OF_YEAR, 3);
        long mTime = todayCal.getTimeInMillis();
        if (time == mTime) {
            return "明天";
        }

        todayCal.add(Calendar.DAY_OF_YEAR, 1);
        long aTime = todayCal.getTimeInMillis();
        if (time == aTime) {
            return "后天";
        }
        return "";
    }

    /**
     * The time is reduced to its day beginning before the label lookup. Today shows only the
     * formatted time, other nearby days show the label and the time, and anything further away
     * uses the full date format.
     */
    public static String getNoticeTime(long time) {
        String latelyDesc = getLatelyDesc(TimeUtils.theDayBeginning(time));
        if (!TextUtils.isEmpty(latelyDesc)) {
            if (latelyDesc.equals("今天")) {
                return TimeUtils.formatMinutesSecond(time);
            }
            return latelyDesc + " " + TimeUtils.formatMinutesSecond(time);
        }

        return TimeUtils.formatSimpleDate2(time);
    }

    /////////////////////////////////////////////////////////////////
    //格式如下:
    //  0 -- 前一天所在月的第一天
    //  1 -- 前一天
    /////////////////////////////////////////////////////////////////
    public static long[] getMeetHistoryTime(long time) {
        // Example: for a time on the 10th, index 0 is the start of the 1st of that month and index
        // 1 the start of the 9th. For a time on the 1st, yesterday lies in the previous month, so
        // index 0 is that month's first day and index 1 comes from theMonthLastDayBegining.
        long[] timeFlag = new long[2];

        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        long yesterday = calendar.getTimeInMillis();

        timeFlag[0] = TimeUtils.theMonthBeginning(yesterday);
        if (TimeUtils.isInSameMonth(time, yesterday)) {
            timeFlag[1] = TimeUtils.theDayBeginning(yesterday);
        } else {
            timeFlag[1] = TimeUtils.theMonthLastDayBegining(yesterday);
        }

        return timeFlag;
    }

    /**
     * Same travel rule as support: type 11 from source 6, 7 or 8.
     */
    public static boolean isTravel(WorkbenchDetailVo item) {
        return item.getWorkbenchType() == 11 &&
                (item.getFromSource() == 6 ||
                        item.getFromSource() == 7 ||
                        item.getFromSource() == 8);
    }

    /**
     * Each subscription starts a new asynchronous forecast search for the city in locationParams.
     * The listener either emits the forecast list once and completes, or emits AceException(0).
     */
    public static Observable<List<LocalDayWeatherForecast>> getDayWeatherForecast(Context context, LocationParams locationParams) {
        return Observable.create(emitter -> {
            // 第一个参数表示查询城市
            WeatherSearchQuery mquery = new WeatherSearchQuery(locationParams.getCity(), WeatherSearchQuery.WEATHER_TYPE_FORECAST);
            WeatherSearch mweathersearch = new WeatherSearch(context);
            mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                // Only forecast results are requested, so a live-weather callback is answered with
                // an error.
                @Override
                public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
                    emitter.onError(new AceException(0));
                    emitter.onComplete();
                }

                @Override
                public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
                    // Only rCode 1000 is read as success; the result's forecast list is then
                    // emitted as one item.
                    if (rCode == 1000) {
                        emitter.onNext(localWeatherForecastResult.getForecastResult().getWeatherForecast());
                    } else {
                        emitter.onError(new AceException(0));
                    }
                    emitter.onComplete();
                }
            });
            mweathersearch.setQuery(mquery);
            mweathersearch.searchWeatherAsyn();
        });
    }

    /**
     * 类型排序
     *  1.置顶
     *  2.全天
     *  3.时间
     *  4.标题
     */
    public static Comparator<WorkbenchDetailVo> typeWorkbenchDetailVoComparator() {
        // Ordering: type 6 first; type 11 from source 7 after all other items; type 999 all-day
        // items before the rest; then ascending getWorkbenchSortTime; at equal times
        // TIME_TYPE_ALL_DAY first; then titles, with 0 when either title is null.
        return (o1, o2) -> {
            //1.置顶
            if (o1.getWorkbenchType() == 6 && o2.getWorkbenchType() != 6) {
                return -1;
            } else if (o2.getWorkbenchType() == 6 && o1.getWorkbenchType() != 6) {
                return 1;
            }

            // This travel check runs before the all-day and time checks, so such an item goes
            // after every non-travel item whatever its time.
            if (o1.getWorkbenchType() == 11 && o1.getFromSource() == 7
                    && !(o2.getWorkbenchType() == 11 && o2.getFromSource() == 7)) {
                return 1;
            }
            if (o2.getWorkbenchType() == 11 && o2.getFromSource() == 7
                    && !(o1.getWorkbenchType() == 11 && o1.getFromSource() == 7)) {
                return -1;
            }

            //2.全天
            boolean allDay1 = o1.getWorkbenchType() == 999 && o1.getAllDay();
            boolean allDay2 = o2.getWorkbenchType() == 999 && o2.getAllDay();
            if (allDay1 && !allDay2) {
                return -1;
            } else if (allDay2 && !allDay1) {
                return 1;
            }

            //3.时间
            long time1 = WbUtils.getWorkbenchSortTime(o1);
            long time2 = WbUtils.getWorkbenchSortTime(o2);
            if (time1 != time2) {
                if (time1 - time2 < 0) {
                    return -1;
                } else {
                    return 1;
                }
            }
            if (o1.getTimeType() == TIME_TYPE_ALL_DAY && o2.getTimeType() != TIME_TYPE_ALL_DAY) {
                return -1;
            } else if (o1.getTimeType() != TIME_TYPE_ALL_DAY && o2.getTimeType() == TIME_TYPE_ALL_DAY) {
                return 1;
            }

            //4.标题
            if (o1.getTitle() != null && o2.getTitle() != null) {
                return o1.getTitle().compareTo(o2.getTitle());
            }
            return 0;
        };
    }

    /**
     * Like typeWorkbenchDetailVoComparator without the travel rule. At equal time and time type,
     * two team items are ordered by getOrder, and a non-team item goes before a team item.
     * getOrder reads the cached team on every comparison.
     */
    public static Comparator<WorkbenchDetailVo> allWorkbenchDetailVoComparator() {
        return (o1, o2) -> {
            //1.置顶
            if (o1.getWorkbenchType() == 6 && o2.getWorkbenchType() != 6) {
                return -1;
            } else if (o2.getWorkbenchType() == 6 && o1.getWorkbenchType() != 6) {
                return 1;
            }

            //2.全天
            boolean allDay1 = o1.getWorkbenchType() == 999 && o1.getAllDay();
            boolean allDay2 = o2.getWorkbenchType() == 999 && o2.getAllDay();
            if (allDay1 && !allDay2) {
                return -1;
            } else if (allDay2 && !allDay1) {
                return 1;
            }

            //3.时间
            long time1 = WbUtils.getWorkbenchSortTime(o1);
            long time2 = WbUtils.getWorkbenchSortTime(o2);
            if (time1 != time2) {
                if (time1 - time2 < 0) {
                    return -1;
                } else {
                    return 1;
                }
            }
            if (o1.getTimeType() == TIME_TYPE_ALL_DAY && o2.getTimeType() != TIME_TYPE_ALL_DAY) {
                return -1;
            } else if (o1.getTimeType() != TIME_TYPE_ALL_DAY && o2.getTimeType() == TIME_TYPE_ALL_DAY) {
                return 1;
            }

            //4.团队日程排序
            if (o1.getWorkbenchType() == 7 && o2.getWorkbenchType() == 7) {
                ScheduleOrder order1 = getOrder(o1);
                ScheduleOrder order2 = getOrder(o2);
                if (order1.getFirstOrder() != order2.getFirstOrder()) {
                    // Team items are ranked by their first joiner's member order, and then by the
                    // second joiner's order when neither item covers the whole team.
                    return order1.getFirstOrder() - order2.getFirstOrder();
                } else {
                    // When the first orders tie and either item is all-in, the comparison falls
                    // through to the type and title checks below.
                    if (!order1.isAllIn() && !order2.isAllIn()) {
                        return order1.getSecondOrder() - order2.getSecondOrder();
                    }
                }
            }
            if (o1.getWorkbenchType() != 7 && o2.getWorkbenchType() == 7) {
                return -1;
            } else if (o1.getWorkbenchType() == 7 && o2.getWorkbenchType() != 7) {
                return 1;
            }

            //5.标题
            if (o1.getTitle() != null && o2.getTitle() != null) {
                return o1.getTitle().compareTo(o2.getTitle());
            }
            return 0;
        };
    }

    /**
     * Combines the zero-based month and the day of month into one number: March 5 gives 2 * 100 +
     * 5 = 205. The year is not included, so the same date in different years gives the same value.
     */
    public static int getUniqueDay(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day + (calendar.get(Calendar.MONTH) * 100);
    }

    /**
     * Returns a constant link built from two string literals; no argument or state changes it.
     */
    public static String genTravelOrderRL() {
        return "https://app.travel.example/gateway/common/toRedirect?navibar=h5&" +
                "url=https%3A%2F%2Fapp.travel.example%2Fesc%2Fapp-entry-dist%2Findex.html%3Fnavibar%3Dh5%26a%3D1%23%2Ftravel-new";
    }

    /**
     * Maps a workbench type to its display label. Types 999 and 10 share one label, 1 and 5 share
     * another, and any type not listed, such as 6, gives an empty string.
     */
    public static String getWbTypeDes(int type) {
        String title = "";
        if (type == 3) {
            title = "会议";
        } else if (type == 4) {
            title = "任务";
        } else if (type == 999) {
            title = "日程";
        } else if (type == 10) {
            title = "日程";
        } else if (type == 2) {
            title = "通知";
        } else if (type == 1 ||
                type == 5) {
            title = "提醒";
        } else if (type == 7) {
            title = "团队";
        } else if (type == 8) {
            title = "电话会议";
        } else if (type == 11) {
            title = "行程";
        } else if (type == VIDEO_MEET_SW) {
            title = "视频会议";
        } else if (type == SPECIAL_TOPIC) {
            title = "专题";
        }

        return title;
    }
}
