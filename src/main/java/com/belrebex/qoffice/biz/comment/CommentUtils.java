/*
 * Static helpers for comment screens. One maps a publish setting to feature codes; goYban opens a
 * team-remind flow from mail-style content. goYban builds a TeamRemindVo from the content and
 * optional attachment JSON. For no recipients or a single recipient, it opens the team-remind
 * editor directly. For several recipients, it hands the list, minus the current user, to the mail
 * service's member picker.
 */
package com.belrebex.qoffice.biz.comment;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.MailManagerService;

import java.util.ArrayList;
import java.util.List;

public class CommentUtils {

    /**
     * Passed as the type argument when the mail service's member picker is opened from goYban.
     */
    private static final int type_youban = 10003;
    /**
     * @param publish 功能控制  0 无功能  1 有呼叫  2 语音  其他 有所有功能
     */
    public static ArrayList<Integer> getFunctions(int publish) {
        ArrayList<Integer> commentFunction = new ArrayList<>();
        if (publish == 0) {
            return commentFunction;
        } else if (publish == 1) {
            commentFunction.add(1);
        } else if (publish == 2) {
            commentFunction.add(2);
        } else {
            // Any value other than 0, 1 or 2, for example 3 or -1, yields [1, 2].
            commentFunction.add(1);
            commentFunction.add(2);
        }
        return commentFunction;
    }

    public static void startCallPhone(Activity activity, final List<IUserVo> users) {




    }

    /**
     * 功能入口
     * @param activity          当前activity
     * @param users             所有人员的信息
     * @param currentUser       当前用户
     * @param content           友办内容
     * @param attach            附件数据
     * @param sender            发件人
     * @param sendTime          发件时间
     * @param isFinish          是否关闭当前页面
     */
    public static void goYban(Activity activity, List<IUserVo> users, IUserVo currentUser,
                              String content, String attach, String sender, String sendTime, boolean isFinish) {

        //判断是否含有非法数据
        if (users != null && users.size() != 0) {
            IUserVo vo;
            for (int i = 0; i < users.size(); i++) {
                vo = users.get(i);
                // Only the first user whose id is 0 or negative is removed, and the caller's list
                // is changed. Null entries are skipped.
                if (vo != null && vo.getUserId() <= 0) {
                    //当前uid 为负数 没有加载出来
                    users.remove(i);
                    break;
                }
            }
        }

        String cContent;//发送数据内容
        TeamRemindVo teamRemindVo = new TeamRemindVo();
        if (TextUtils.isEmpty(content)) {
            // The fallback only affects the TeamRemindVo; scheduleAttachJson and the member picker
            // still receive the original content, which may be empty.
            cContent = activity.getString(com.belrebex.hwm.R.string.mail_no_subject);
        } else {
            cContent = content;
        }

        teamRemindVo.setContent(cContent);
        teamRemindVo.setFromSource(1);

        if (!TextUtils.isEmpty(attach)) {
            // The extra field is set only when attach is non-empty and the mail service resolves;
            // otherwise it stays unset.
            MailManagerService service = Router.getService(MailManagerService.class, "mail");
            if (service != null) {
                String attachJson = service.scheduleAttachJson(content, sender, sendTime, attach);
                teamRemindVo.setExtra(attachJson);
            }
        }

        if (users != null && users.size() != 0) {
            // currentUser must be non-null here. A lone recipient who is the current user opens
            // the editor with no members set.
            if (users.size() == 1 && users.get(0).getUserId() == currentUser.getUserId()) {
                CreateOrEditTeamRemindActivity.createTeamActivity(activity, teamRemindVo);
            } else if (users.size() == 1 && users.get(0).getUserId() != currentUser.getUserId()) {
                teamRemindVo.setMembersFromUserInfo(users);
                CreateOrEditTeamRemindActivity.createTeamActivity(activity, teamRemindVo);
            } else {
                // Only the first entry matching the current user is removed from the caller's list
                // before it goes to the picker.
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).getUserId() == currentUser.getUserId()) {
                        users.remove(i);
                        break;
                    }
                }
                MailManagerService service = Router.getService(MailManagerService.class, "mail");
                // If the service is missing, nothing opens in this branch, but the activity can
                // still be finished below.
                if (service != null) {
                    service.startMailSelectMemberActivityForYB(activity, users, content, type_youban);
                }
            }
        } else {
            CreateOrEditTeamRemindActivity.createTeamActivity(activity, teamRemindVo);
        }

        // The activity finishes right after the editor or picker is launched, whichever branch
        // ran.
        if (isFinish) {
            activity.finish();
        }
    }
}
