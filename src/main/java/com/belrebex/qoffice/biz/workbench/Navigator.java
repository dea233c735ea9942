/*
 * Collects helpers that open workbench screens, mostly with startActivityForResult, so the
 * caller's request code comes back in onActivityResult. getInstance hands out one lazily created
 * instance. Each method that opens a screen first checks its activity or context and does nothing
 * when it is null. navigateToWorkbenchDetail dispatches on an item type code to the specific
 * detail methods or activities. The meeting branch then picks a screen from a JSON status message.
 */
package com.belrebex.qoffice.biz.workbench;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.meeting.detail.MeetDetailActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.taskdetail.CommentActivity;
import com.belrebex.qoffice.biz.workbench.holiday.HolidayDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.main.ApproveStatusVO;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.newremind.NewRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.CreateOrEditMemoActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamRemindDetailActivity;
import com.belrebex.uban.Constants;

import java.util.ArrayList;
import java.util.List;

public class Navigator {

  /**
   * Created on the first getInstance call and reused after that. The constructor is private, so
   * getInstance is the only way to obtain an instance.
   */
  private static Navigator INSTANCE;

  public static Navigator getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new Navigator();
    }
    return INSTANCE;
  }

  private Navigator() {

  }


  /**
   * Create screens receive the template or plan id and are started for a result with the given
   * request code.
   */
  public void navigateToCreateTeamRemind(Activity activity, int requestCode, long templateId) {
    if (activity != null) {
      CreateOrEditTeamRemindActivity
          .startCreateActivityForResult(activity, templateId, requestCode);
    }
  }

  public void navigateToCreateMeeting(Activity activity, int requestCode, long planId) {
    if (activity != null) {
      CreateOrEditMeetActivity
          .startCreateActivityForResult(activity, planId, requestCode);
    }
  }


  /**
   * msg is parsed as ApproveStatusVO JSON. When parsing gives null, the message is handled the
   * same way as status -1.
   */
  public void navigateToMeetRemindDetail(Activity activity, long remindId, String msg,
      int requestCode) {
    if (activity != null) {
      ApproveStatusVO statusVO = CommonUtils.parseJson(msg, ApproveStatusVO.class);
      // Status -1, or no status at all, opens a detail screen directly: subType 0 picks
      // MeetRemindDetailActivity and any other subType picks MeetDetailActivity.
      if (statusVO == null || statusVO.getMeetRoomApproveStatus() == -1) {
        if (statusVO == null || statusVO.getSubType() == 0) {
          MeetRemindDetailActivity.startActivity(activity, remindId, requestCode);
        } else {
          MeetDetailActivity.startActivity(activity, remindId, requestCode);
        }
      } else {
        //发起审批申请
        //已发起会议审批，查看审批进度
        if (statusVO.getMeetRoomApproveStatus() == -2) {
          // Status -2 starts a room approval for this meeting in the status's org, and the request
          // code is not used on this path.
          MeetRemindUtil.startRoomApprove(activity, remindId, statusVO.getOrgId());
        } else if (statusVO.getMeetRoomApproveStatus() != 1) {
          // Any status other than -1, -2 and 1 opens the approval page in a web view. Its URL is
          // the approve id appended to the base URL, shown for the status's org; status 0, for
          // example, lands here.
          CommonWebViewActivity.startActivity(activity,
              Constants.URL_APPROVE_DETAIL + statusVO.getApproveId(), statusVO.getOrgId());
        } else {
          // Status 1 falls back to the same subType choice as status -1.
          if (statusVO.getSubType() == 0) {
            MeetRemindDetailActivity.startActivity(activity, remindId, requestCode);
          } else {
            MeetDetailActivity.startActivity(activity, remindId, requestCode);
          }
        }
      }
    }
  }

  public void navigateToTeamRemindDetail(Activity activity, long remindId, int requestCode) {
    if (activity != null) {
      TeamRemindDetailActivity.startActivity(activity, remindId, requestCode);
    }
  }

  /**
   * Type codes not listed here, such as 4, 6 or 7, match no case and open nothing. extendId is
   * passed on only for memo (1) and general reminder (5) items, and msg only for meeting reminders
   * (3).
   */
  public void navigateToWorkbenchDetail(Activity activity, long id, int type,
      long extendId, String msg, int requestCode) {
    if (activity != null) {
      switch (type) {
        case 1://便签
          navigateToMemoDetail(activity, id, extendId, requestCode);
          break;
        case 2://项目提醒
          navigateToTeamRemindDetail(activity, id, requestCode);
          break;
        case 3://会议提醒
          navigateToMeetRemindDetail(activity, id, msg, requestCode);
          break;
        case 8: {
          navigateToOrderPhoneDetail(activity, id, requestCode);
        }
        break;
        case 5://通用提醒
          NewRemindDetailActivity.startActivity(activity, id, extendId, requestCode);
          break;
        case 10: {
          CalendarDetailActivity.startActivity(activity, id, requestCode);
          break;
        }
        case 13: {
          // Video meetings open through the router by path rather than by activity class, carrying
          // the id as the "videoMeetingId" extra, and they are started without a request code.
          Bundle bundle = new Bundle();
          bundle.putLong("videoMeetingId", id);
          new DefaultUriRequest(activity,
              "/shengwang/VideoMeetDetailActivity").putExtras(bundle)
              .start(); // 路由地址
          break;
        }
      }
    }
  }

  public void navigateToHoliday(Context context, long extendId) {
    if (context != null) {
      HolidayDetailActivity.startActivity(context, extendId);
    }
  }

  /**
   * This Context overload starts the memo editor without expecting a result, while the Activity
   * overload below starts it for a result.
   */
  public void navigateToCreateMemo(Context context, MemoVO memoVO) {
    if (context != null) {
      Intent intent = CreateOrEditMemoActivity.getCallingIntent(context, memoVO);
      context.startActivity(intent);
    }
  }

  public void navigateToCreateMemo(Activity activity, MemoVO memoVO, int requestCode) {
    if (activity != null) {
      Intent intent = CreateOrEditMemoActivity.getCallingIntent(activity, memoVO);
      activity.startActivityForResult(intent, requestCode);
    }
  }

  /**
   * A positive extraLong selects the three-argument intent; zero or a negative value uses the id
   * alone.
   */
  public void navigateToMemoDetail(Activity activity, long id, long extraLong, int requestCode) {
    if (activity != null) {
      Intent intent;
      if (extraLong > 0) {
        intent = MemoDetailActivity.getCallingIntent(activity, id, extraLong);
      } else {
        intent = MemoDetailActivity.getCallingIntent(activity, id);
      }
      activity.startActivityForResult(intent, requestCode);
    }
  }

  /**
   * The third argument to CommentActivity.getCallingIntent selects the mode. It is 1 here for a
   * meeting comment, 3 for an activity comment, and 2 for meeting minutes in both the add and edit
   * methods.
   */
  public void navigateToAddMeetComment(Activity activity, long meetingId, int requestCode) {
    if (activity != null) {
      Intent intent = CommentActivity.getCallingIntent(activity, meetingId, 1);
      activity.startActivityForResult(intent, requestCode);
    }
  }

  public void navigateToAddActivityComment(Activity activity, long activityId, int requestCode) {
    if (activity != null) {
      Intent intent = CommentActivity.getCallingIntent(activity, activityId, 3);
      activity.startActivityForResult(intent, requestCode);
    }
  }

  public void navigateToAddMeetMinutes(Activity activity, long meetingId, int requestCode) {
    if (activity != null) {
      Intent intent = CommentActivity.getCallingIntent(activity, meetingId, 2);
      activity.startActivityForResult(intent, requestCode);
    }
  }

  public void navigateToEditMeetMinutes(Activity activity, long meetingId, String minutesContent,
      List<AttachmentVO> attachmentVOs, int requestCode) {
    if (activity != null) {
      // attachmentVOs is cast to ArrayList, so callers must pass an ArrayList or null; any other
      // List implementation throws ClassCastException here.
      Intent intent = CommentActivity.getCallingIntent(activity, meetingId, 2, minutesContent,
          (ArrayList<AttachmentVO>) attachmentVOs);
      activity.startActivityForResult(intent, requestCode);
    }
  }

  public void navigateToOrderPhoneDetail(Activity activity, long remindId, int requestCode) {
  }

}
