package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;

import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

/**
 * 预订会议室并发会议通知. The booking screen is OrderRoomActivity in its order-meeting mode; this
 * class holds the same views (see its binding) and hands the start on to it.
 */
public class GovOrderRoomActivity extends OrderRoomActivity {

    public static void startOrderMeetForResult(Activity activity, RoomVo roomVo, long selectDate, int requestCode) {
        OrderRoomActivity.startOrderMeetForResult(activity, roomVo, selectDate, requestCode);
    }
}
