/*
 * One schedule item shown on the workbench, holding server fields plus two lazily parsed caches.
 * The first is the approval state read from extendedData; the second, for hotel, air or train
 * sources, is a TravelVO read from the JSON stored in title. getTitle, getApproveStatus and the
 * travel helpers fill these caches on first use, and setTitle and setExtendedData clear the
 * matching cache so the next read parses again. Ownership checks compare the creator JSON in
 * fromUser with the logged-in user.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

import com.google.gson.annotations.Expose;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.workbench.WbUtils;

public class WorkbenchDetailVo implements Cloneable{
    // 来源为行程
    public static final int FROM_SOURCE_HOTEL = 7;
    public static final int FROM_SOURCE_AIR = 8;
    public static final int FROM_SOURCE_TRAIN = 6;

    public static final int SYSTEM_CALENDAR = 999;

    @Expose
    private long bid;
    @Expose private int workbenchType;
    @Expose private int fromSource;
    @Expose private int contentType;
    @Expose private long remindTime;
    @Expose private long startTime;
    @Expose private long endTime;
    @Expose private String title;
    @Expose private String fromUser;
    private String extra;
    @Expose private int readStatus = -1;
    @Expose private int updateStatus = -1;
    @Expose private int cancelStatus = -1; //1已删除 2 已撤销 3 审批通过 4 审批驳回 6 发起者和受邀者有变
    @Expose private int timeType;//	时间类型	int32	0:正常类型 1:全天事件类型
    @Expose private String teamJoiners;    //邀请人
    @Expose private int conflictStates;    //是否冲突
    private long teamId;


    /**
     * Cache of extendedData parsed as ApproveStatusVO; setExtendedData resets it to null.
     */
    private ApproveStatusVO approveStatusVO;
    private boolean isCreatorJoiner;
    private boolean isAllIn;
    private boolean  allDay;
    private long eventStartTime;
    private long eventEndTime;
    private String extendedData;

    /**
     * Cache of title parsed as a travel subclass; setTitle resets it to null.
     */
    private TravelVO travelVO;

    /**
     * A plain Object.clone would share approveStatusVO, so the copy gets its own clone of it,
     * while travelVO stays shared between original and copy. If cloning throws, the original
     * instance itself is returned.
     */
    public WorkbenchDetailVo clone(){
        WorkbenchDetailVo obj = null;
        try {
            obj = (WorkbenchDetailVo)super.clone();
            if(approveStatusVO != null) {
                obj.approveStatusVO = approveStatusVO.clone();
            }else {
                obj.approveStatusVO = null;
            }
        } catch (Exception ex) {
            return this;
        }
        return obj;
    }

    /**
     * fromUser holds JSON parsed into CreateUser. The item counts as the user's own only when that
     * parse succeeds and its uid equals the account's user id, and TextUtils.equals treats two
     * nulls as equal.
     */
    public boolean belongMe() {
        CreateUser uid = CommonUtils.parseJson(fromUser, CreateUser.class);
        //判断是不是自己的日程
        return uid != null && android.text.TextUtils.equals(AccountUtils.getInstance().getUserId(), uid.getUid());
    }

    /**
     * Resolves the approval status in order. It returns -1 for items that are not the user's own
     * or whose cancelStatus is 1 or 2; otherwise it uses the cached status, or else parses and
     * caches extendedData. If the parse yields null, -1 is returned and the parse is tried again
     * on the next call. Example: an own item with cancelStatus -1 and extendedData holding status
     * 1 returns 1 and keeps the parsed object.
     */
    public int getApproveStatus() {
        //目前只有自己的审批
        if(!belongMe()) {
            return -1;
        }
        if(cancelStatus == 1 || cancelStatus==2) {
            return -1;
        }

        if(approveStatusVO != null) {
            return approveStatusVO.getMeetRoomApproveStatus();
        }else {
            approveStatusVO = CommonUtils.parseJson(extendedData, ApproveStatusVO.class);
            if (approveStatusVO != null) {
                return approveStatusVO.getMeetRoomApproveStatus();
            }
        }
        return -1;
    }


    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public int getWorkbenchType() {
        return workbenchType;
    }

    public void setWorkbenchType(int workbenchType) {
        this.workbenchType = workbenchType;
    }

    public int getFromSource() {
        return fromSource;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {

        // When WbUtils.isTravel accepts the item, title holds JSON, so the readable title comes
        // from the parsed TravelVO. If nothing could be parsed, the raw title is returned.
        if (WbUtils.isTravel(this)) {
            TravelVO travelVO = getTravelVO();
            if (travelVO != null) {
                return travelVO.showTitle();
            }
        }

        return title;
    }

    public void setTitle(String title) {
        // Dropping the travel cache makes getTravelVO parse the new title.
        this.title = title;
        this.travelVO = null;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getTeamJoiners() {
        return teamJoiners;
    }

    public void setTeamJoiners(String teamJoiners) {
        this.teamJoiners = teamJoiners;
    }

    public int getConflictStates() {
        return conflictStates;
    }

    public void setConflictStates(int conflictStates) {
        this.conflictStates = conflictStates;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public boolean isCreatorJoiner() {
        return isCreatorJoiner;
    }

    public void setCreatorJoiner(boolean creatorJoiner) {
        isCreatorJoiner = creatorJoiner;
    }

    public boolean isAllIn() {
        return isAllIn;
    }

    public void setAllIn(boolean allIn) {
        isAllIn = allIn;
    }

    public boolean getAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public long getEventStartTime() {
        return eventStartTime;
    }

    public void setEventStartTime(long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public long getEventEndTime() {
        return eventEndTime;
    }

    public void setEventEndTime(long eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public String getExtendedData() {
        return extendedData;
    }

    public void setExtendedData(String extendedData) {
        // The approval cache is cleared so that getApproveStatus parses the new data.
        this.approveStatusVO = null;
        this.extendedData = extendedData;
    }

    /**
     * These travel helpers return an empty string when no TravelVO can be built.
     */
    public String  travelIconURl() {
        TravelVO travelVO = getTravelVO();
        if (travelVO != null) {
            return travelVO.getIcon();
        }

        return "";
    }
    public String  travelLocation() {
        TravelVO travelVO = getTravelVO();
        if (travelVO != null) {
            return travelVO.showLocation();
        }
        return "";
    }

    public String travelDesc() {
        TravelVO travelVO = getTravelVO();
        if (travelVO != null) {
            return travelVO.showDesc();
        }

        return "";
    }

    /**
     * Returns the cached TravelVO if there is one. Otherwise it parses title as HotelTravelVO,
     * AirTravelVO or TrainTravelVO for source 7, 8 or 6 and caches the result, and other sources
     * give null. A null parse result is not cached, so parsing repeats on later calls.
     */
    public TravelVO getTravelVO() {
        if (this.travelVO != null) {
            return travelVO;
        }

        if (this.fromSource == FROM_SOURCE_HOTEL) {
            this.travelVO = CommonUtils.parseJson(title, HotelTravelVO.class);
            return this.travelVO;
        }

        if (this.fromSource == FROM_SOURCE_AIR) {
            this.travelVO = CommonUtils.parseJson(title, AirTravelVO.class);
            return this.travelVO;
        }

        if (this.fromSource == FROM_SOURCE_TRAIN) {
            this.travelVO = CommonUtils.parseJson(title, TrainTravelVO.class);
            return this.travelVO;
        }

        return travelVO;
    }
}
