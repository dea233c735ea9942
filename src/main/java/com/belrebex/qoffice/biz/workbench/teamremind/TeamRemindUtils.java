/*
 * Looks up the mail addresses of team reminder members in the local contact database and sends a
 * mail to members when a reminder is cancelled. checkMail and searchMemberMail both turn the
 * string uids into longs and pass them to queryUsersEmailByUidList, which returns a map keyed by
 * uid. checkMail returns that map for the reminded members only. searchMemberMail writes a
 * bound-or-not flag onto every member instead. sendMailForCancel builds the subject and body from
 * string resources and passes them to the mail service that the router finds.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 事件提醒的邮件: 查成员的企业邮箱, 取消时给成员发邮件
 */
public class TeamRemindUtils {

    /**
     * 成员中将要发邮件的 emails
     */
    public static Map<Long, Pair<String, String>> checkMail(List<TeamRemindMemberVo> members) {
        // Only members with isRemind set are looked up, so the returned map never has keys for
        // members left out of the reminder.
        List<Long> uids = new ArrayList<>();
        for (TeamRemindMemberVo memberVo : members) {
            if (memberVo.isRemind()) {
                // Long.parseLong throws NumberFormatException on a null or non-numeric uid, so
                // every reminded member needs a numeric uid string.
                uids.add(Long.parseLong(memberVo.getUid()));
            }
        }
        return DatabaseManager.getInstance().getContactManager().queryUsersEmailByUidList(uids);
    }

    /**
     * 查询成员与企业邮箱绑定情况
     */
    public static void searchMemberMail(TeamRemindVo vo) {
        // When mail push is off, nothing is queried and the members' binding flags keep whatever
        // values they already had.
        if (!vo.isPushMail()) {
            return;
        }
        List<Long> uids = new ArrayList<>();
        for (TeamRemindMemberVo memberVo : vo.getMembers()) {
            uids.add(Long.parseLong(memberVo.getUid()));
        }
        Map<Long, Pair<String, String>> emailInfoMap = DatabaseManager.getInstance().getContactManager().queryUsersEmailByUidList(uids);
        // An empty result leaves the set null, so every member below gets false rather than
        // failing on contains.
        Set<Long> enterEmailSet = CollectionsUtil.isEmpty(emailInfoMap) ? null : emailInfoMap.keySet();
        for (TeamRemindMemberVo memberVo : vo.getMembers()) {
            // A member counts as bound only when its uid is a key of the map. For example, uids 5
            // and 7 with only 5 returned give true for 5 and false for 7.
            memberVo.setBindingMail(enterEmailSet != null && enterEmailSet.contains(Long.valueOf(memberVo.getUid())));
        }
    }

    /**
     * 发送取消事件提醒邮件
     */
    public static void sendMailForCancel(Context context, TeamRemindVo teamRemindVo, List<Pair<String, String>> emailInfos) {
        // A null reminder text becomes an empty string. A reminder with a voice url then gets the
        // audio-message label in front, so a voice-only reminder still has text in the mail.
        String mailContent = teamRemindVo.getContent() == null ? "" : teamRemindVo.getContent();
        if (!TextUtils.isEmpty(teamRemindVo.getVoiceUrl())) {
            mailContent = context.getString(R.string.meet_audio_message) + mailContent;
        }
        String title = context.getString(R.string.team_remind_canceled);
        String content = context.getString(R.string.team_remind_mail_cancel_content, mailContent);
        MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
        // If no service is registered under "mail", no mail goes out and no error is raised.
        if (mailManagerService != null) {
            mailManagerService.sendMessage(context, emailInfos, title, content);
        }
    }
}
