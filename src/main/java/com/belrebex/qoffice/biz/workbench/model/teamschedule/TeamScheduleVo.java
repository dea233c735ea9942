/*
 * Serializable model of one team schedule: a time range and its time type, reminder settings,
 * creator and last editor, and three MemberVo lists. includeAllLeader decides whether every member
 * of the team is among the leaders, using the team detail cached locally through ServiceManager.
 * The lists start empty, but their setters accept any value, including null.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.common.ServiceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamScheduleVo implements Serializable {

    /**
     * These are the accepted values of timeType.
     */
    public static final int TIME_TYPE_ACCURACY = 0;
    public static final int TIME_TYPE_BLUR = 1;
    public static final int TIME_TYPE_MORNING = 2;
    public static final int TIME_TYPE_AFTERNOON = 3;
    public static final int TIME_TYPE_NIGHT = 4;
    public static final int TIME_TYPE_WHOLEDAY = 5;

    protected long scheduleId;
    protected long teamId;
    protected String content;
    protected String address;
    protected String department;
    protected int timeType;        //时间类型
    protected long beginTime;      //开始时间
    protected long endTime;        //结束时间
    protected long remindTime;
    protected int remindMin;       //提前多少分钟提醒
    protected int remindType;      //提醒类型
    protected String creatorName;  //创建人姓名
    protected String creatorUid;
    protected String lastEditorName;
    protected String lastEditorUid;
    /**
     * Each list starts empty, so a new object never returns null from its getters. When
     * serialized, the MemberVo elements must themselves be Serializable.
     */
    protected List<MemberVo> forCreators = new ArrayList<>();
    protected List<MemberVo> leaders = new ArrayList<>();
    protected List<MemberVo> members = new ArrayList<>();
    protected long createTime;
    protected long updateTime;          //业务更新时间
    /**
     * When true, includeAllLeader returns true at once without reading the team detail.
     */
    private boolean isAllIn;
    private String remark;
    private boolean isShow;

    /**
     * Returns true when isAllIn is set or the cached team has no members. Returns false when there
     * is no cached team, no leaders, or fewer leaders than members. Otherwise it returns true only
     * if every team member appears in leaders. Example: team A,B,C with leaders A,B,C,D leaves
     * nothing after removeAll, so true; with leaders A,B,D, C remains, so false. Matching relies
     * on MemberVo.equals.
     */
    public boolean includeAllLeader() {
        if (isAllIn) {
            return isAllIn;
        }
        // Reads only the locally cached team detail, so the answer depends on how current that
        // cache is.
        TeamMemberDetailVo tmd = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal(teamId);
        if (tmd == null) {
            return false;
        }
        ArrayList<MemberVo> memberVoList = tmd.getMembers();
        if (CollectionsUtil.isEmpty(memberVoList)) {
            return true;
        }
        if (CollectionsUtil.isEmpty(leaders)) {
            return false;
        }
        // A shorter leader list returns false without comparing elements.
        if (leaders.size() < memberVoList.size()) {
            return false;
        } else {
            // removeAll works on a copy so that the cached team's member list is not changed.
            List<MemberVo> copy = new ArrayList<>(memberVoList);
            copy.removeAll(leaders);
            return CollectionsUtil.isEmpty(copy);
        }
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getRemindMin() {
        return remindMin;
    }

    public void setRemindMin(int remindMin) {
        this.remindMin = remindMin;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public String getLastEditorUid() {
        return lastEditorUid;
    }

    public void setLastEditorUid(String lastEditorUid) {
        this.lastEditorUid = lastEditorUid;
    }

    public List<MemberVo> getForCreators() {
        return forCreators;
    }

    public void setForCreators(List<MemberVo> forCreators) {
        this.forCreators = forCreators;
    }

    public List<MemberVo> getLeaders() {
        return leaders;
    }

    public void setLeaders(List<MemberVo> leaders) {
        this.leaders = leaders;
    }

    public List<MemberVo> getMembers() {
        return members;
    }

    public void setMembers(List<MemberVo> members) {
        this.members = members;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isAllIn() {
        return isAllIn;
    }

    /**
     * Setting this to true makes includeAllLeader return true regardless of leaders.
     */
    public void setAllIn(boolean allIn) {
        isAllIn = allIn;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean show) {
        isShow = show;
    }
}
