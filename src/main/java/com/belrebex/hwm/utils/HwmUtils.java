/*
 * Static helpers for the video meeting feature: a default reminder time on the next half hour or
 * full hour, conversion of a fetched meeting detail into a create request, and opening the
 * attendee list screen through the router. The methods keep no state and are independent, except
 * that the attendee overload of startRecordersListActivity converts its attendees to members and
 * then delegates to the title-and-members overload.
 */
package com.belrebex.hwm.utils;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingCommonUser;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingCreate;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingDetail;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingMemberUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.model.MemberAble;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HwmUtils {

    /**
     * Returns epoch milliseconds at the next half-hour mark. The current time is cut to the full
     * hour, then 30 minutes are added when the minute is under 30 and 60 minutes otherwise, so
     * 14:10 gives 14:30 and 14:45 gives 15:00.
     */
    public static long getDefaultRemindTime() {
        long remindTime = System.currentTimeMillis();
        Calendar calendar = TimeUtils.getCalByDefTZ();
        // The minute is read from this calendar, while the hour cut below formats and parses with
        // the formatter's own default time zone.
        int minute = calendar.get(Calendar.MINUTE);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");
        try {
            // truncate the current time to the full hour
            long standardTime = simpleDateFormat.parse(simpleDateFormat.format(new Date())).getTime();
            remindTime = standardTime;
        } catch (ParseException e) {
        }
        if (minute < 30) {
            remindTime += 30 * 60 * 1000;
        } else {
            remindTime += 60 * 60 * 1000;
        }
        return remindTime;
    }

    /**
     * Copies title, begin and end times, reminder time and types, and remark. The users list is
     * only built when the detail has users, so a null or empty list leaves the request's users
     * unset.
     */
    public static VideoMeetingCreate toVideoMeetingCreate(VideoMeetingDetail videoMeetingDetail){
        VideoMeetingCreate videoMeetingCreate = new VideoMeetingCreate();
        videoMeetingCreate.setTitle(videoMeetingDetail.getTitle());
        videoMeetingCreate.setBeginTime(videoMeetingDetail.getBeginTime());
        videoMeetingCreate.setEndTime(videoMeetingDetail.getEndTime());
        videoMeetingCreate.setRemindTime(videoMeetingDetail.getRemindTime());
        videoMeetingCreate.setRemindTypes(videoMeetingDetail.getRemindTypes());
        videoMeetingCreate.setRemark(videoMeetingDetail.getRemark());

        if(CollectionsUtil.isNotEmpty(videoMeetingDetail.getUsers())) {
            videoMeetingCreate.setUsers(new ArrayList<VideoMeetingCommonUser>());
            for(VideoMeetingMemberUser videoMeetingMemberUser : videoMeetingDetail.getUsers()){
                videoMeetingCreate.getUsers().add(toVideoMeetingCommonUser(videoMeetingMemberUser));
            }
        }

        return videoMeetingCreate;
    }

    /**
     * Only uid and name carry over to the common user.
     */
    public static VideoMeetingCommonUser toVideoMeetingCommonUser(VideoMeetingMemberUser videoMeetingMemberUser) {
        VideoMeetingCommonUser videoMeetingCommonUser = new VideoMeetingCommonUser();
        videoMeetingCommonUser.setUid(videoMeetingMemberUser.getUid());
        videoMeetingCommonUser.setName(videoMeetingMemberUser.getName());
        return videoMeetingCommonUser;
    }

    /**
     * Wraps each attendee as an invite member built from its third-party user id and name, then
     * opens the list under a fixed title.
     */
    public static void startRecordersListActivity(Context context, List<AttendeeModel> attendees) {
        List<MemberAble> members = new ArrayList<>();
        for (AttendeeModel attendeeVo : attendees) {
            MeetInviteMemberVo meetInviteMemberVo = new MeetInviteMemberVo(attendeeVo.getThirdUserId(), attendeeVo.getName());
            members.add(meetInviteMemberVo);
        }
        startRecordersListActivity(context, "参会人", members);
    }

    /**
     * The title goes under "title" and the members under "memberVo" before the
     * "/app/recordersListActivity" route starts, so the receiving screen must read these same
     * keys.
     */
    public static void startRecordersListActivity(Context context, String title, List<MemberAble> members) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        IntentWrapper.putExtra(bundle, "memberVo", members);
        DefaultUriRequest request = new DefaultUriRequest(context, "/app/recordersListActivity");
        request.putExtras(bundle).start();
    }
}
