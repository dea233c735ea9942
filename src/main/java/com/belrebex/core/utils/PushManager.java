/*
 * Builds and posts system notifications for chat messages, mail sending results, identity checks,
 * new friends, group join requests and pre-call notices. Each public notify method posts a
 * Runnable to the main thread through Handlers.postMain. The Runnable takes a fresh MainActivity
 * intent from getIntent, tags it with a "launch_type" extra and picks a notification id. It then
 * ends in the seven-argument notifyMsg, which wraps the intent in a PendingIntent and hands it to
 * MyNotificationManager along with the badge count from getUnreadCount. Chat ids are kept per
 * conversation in the static mMap, and other ids come from mCurrentId or are fixed values just
 * below Integer.MAX_VALUE.
 */
package com.belrebex.core.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.belrebex.base.core.MyNotificationManager;
import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.eventbus.EventPushMessage;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PushManager
{
    /**
     * Last id handed out by getNotificationId; its starting value 0 is treated there as not yet
     * set.
     */
    private static int mCurrentId;

    /**
     * Conversation cid to notification id, so later messages in the same conversation replace its
     * notification and a clear event can cancel it; only notifyMessage's runnable reads or writes
     * it.
     */
    private static Map<String, Integer> mMap = new HashMap<>();

    /**
     * Badge count: sums unread counts over the conversation list. Example: unread 3 in a plain
     * chat, 2 in a chat with isNotification set and 5 in cid "250" gives 3, because the last two
     * are skipped.
     */
    public static int getUnreadCount()
    {
        List<ConversationImpl> list = ServiceManager.getInstance().getConversationManager().getConversations();
        int unDisturbReadCount = 0;
        if (list != null && list.size() > 0)
        {
            for (IConversation conversation : list)
            {
                if (conversation.getCid().equals("6"))
                {
                    // Cid "6" is counted whatever its isNotification flag, but only when its last
                    // message is absent or has no unread count above zero.
                    if (conversation.getLastMessage() != null && conversation.getLastMessage().getUnreadCount() > 0)
                    {
                        continue;
                    }
                    unDisturbReadCount += conversation.getUnreadCount();
                }
                else if (conversation.getUnreadCount() > 0 && !conversation.isNotification() && !conversation.getCid().equals("250"))
                {
                    unDisturbReadCount += conversation.getUnreadCount();
                }
            }
        }
        return unDisturbReadCount;
    }

    /**
     * The event is either a cancel request (clearCid) or a message that passes a chain of filters
     * and is then shown in one of two modes, a single summary or one notification per
     * conversation.
     */
    public static void notifyMessage(final EventPushMessage event)
    {
        Handlers.postMain(new Runnable()
        {

            @Override
            public void run()
            {
                SharePrefsManager sharePrefsManager = SharePrefsManager.getInstance();
                // A non-empty clearCid only cancels the stored notification for that cid and drops
                // the mapping; an unknown cid does nothing, and no new notification is posted
                // either way.
                if (!TextUtils.isEmpty(event.clearCid))
                {
                    if (mMap.containsKey(event.clearCid))
                    {
                        MyNotificationManager.getInstance().cancel(mMap.get(event.clearCid));//清除消息通知
                        mMap.remove(event.clearCid);
                    }
                    return;
                }

                MessageVo messageVo = event.messageVo;
                if (messageVo == null)
                {
                    return;
                }
                // System and customer-service messages notify only when their status is 91; other
                // types skip this check.
                if (messageVo.type == MessageVo.TYPE_SYSTEM || messageVo.type == MessageVo.TYPE_KEFU)
                {
                    if (messageVo.getStatus() != 91)
                    {
                        return;
                    }
                }
                if (messageVo.cid.equals("19999"))
                {
                    return;
                }
                // If the "NewMsgAlert" preference is missing, alerts count as on; only a stored
                // false suppresses them.
                if (sharePrefsManager.contains("NewMsgAlert"))
                {
                    if (!sharePrefsManager.getBoolean("NewMsgAlert"))
                    {
                        return;
                    }
                }
                // Suppressed while logged in on the web with web notifications turned off.
                if (ServiceManager.getInstance().getLoginManager().isWebLogin() && !ServiceManager.getInstance().getLoginManager().isWebNotify())
                {
                    return;
                }
                // Computed once here; it lets muted group chats still notify and is later passed
                // as isPop to notifyMsg.
                boolean isEspecially = ServiceManager.getInstance().getEspeciallyMemberManager().isEspecially(messageVo.sendId);
                IConversation con = ServiceManager.getInstance().getConversationManager().getConversation(messageVo.cid);
                // For a known conversation with isNotification set, a group chat (type 2) still
                // notifies for isBida messages or senders marked by the especially-member manager,
                // and a single chat (type 1) only for isBida. Other conversation types skip these
                // checks.
                if (con != null)
                {
                    if (event.conversationType == 2)
                    {
                        if (con.isNotification() && !messageVo.isBida && !isEspecially)
                        {
                            //屏蔽消息处理
                            return;
                        }
                    }
                    else if (event.conversationType == 1)
                    {
                        if (con.isNotification() && !messageVo.isBida) //屏蔽消息处理
                        {
                            return;
                        }
                    }
                }
                else
                {
                    // Conversation not in the recent list: its mute state is read from the
                    // single-chat store or the group manager instead; a null getIsNotification
                    // counts as not muted.
                    if (event.conversationType == 1)
                    {
                        Single single = ServiceManager.getInstance().getConversationManager().getSingleConversation(messageVo.cid);
                        if (single != null)
                        {
                            if (single.getIsNotification() != null && single.getIsNotification() && !messageVo.isBida)
                            {
                                return;
                            }
                        }
                    }
                    else if (event.conversationType == 2)
                    {
                        //最近的群聊列表里面没有这条信息，做一次群屏蔽处理
                        GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(messageVo.cid));
                        // The group lookup parses cid with Long.valueOf, so a group cid must be
                        // numeric here.
                        if (group != null && group.isNotification && !messageVo.isBida && !ServiceManager.getInstance().getEspeciallyMemberManager().isEspecially(messageVo.sendId))
                        {
                            return;
                        }
                    }
                }
                Intent intent = getIntent();

                String title = event.title;
                String content = "";
                Integer id;
                // Summary mode when "NewMsgDetail" is stored as false. A fixed id is used so every
                // chat shares one notification. Example: unmuted chats with 3 and 4 unread give
                // count 2 and totalCount 7 for notification_text.
                if (sharePrefsManager.contains("NewMsgDetail") && !sharePrefsManager.getBoolean("NewMsgDetail"))
                {
                    id = Integer.MAX_VALUE - 1;
                    List<ConversationImpl> list = ServiceManager.getInstance().getConversationManager().syncGetConversations();
                    int count = 0;
                    int totalCount = 0;
                    if (list != null && list.size() > 0)
                    {
                        for (IConversation conversation : list)
                        {
                            if (!conversation.isNotification())
                            {
                                if (conversation.getUnreadCount() > 0)
                                {
                                    count++;
                                    totalCount += conversation.getUnreadCount();
                                }
                            }
                        }
                        // The title becomes the app name only when the list is non-empty;
                        // otherwise the early return below fires anyway.
                        title = ApplicationContext.getInstance().getString(R.string.app_name);
                    }
                    if (totalCount == 0 || count == 0)
                    {
                        return;
                    }
                    content = ApplicationContext.getInstance().getString(R.string.notification_text, count, totalCount);
                    intent.putExtra("launch_type", 3);
                }
                else
                {
                    // Detail mode: reuse the conversation's id, or take a new one from
                    // getNotificationId and remember it.
                    id = mMap.get(messageVo.cid);
                    if (id == null)
                    {
                        id = getNotificationId();
                        mMap.put(messageVo.cid, id);
                    }
                    // Secure messages show only the app name and a generic line, hiding sender and
                    // text.
                    if (event.isSecurity)
                    {
                        title = ApplicationContext.getInstance().getString(R.string.app_name);
                        content = ApplicationContext.getInstance().getString(R.string.notification_new_one);
                    }
                    else
                    {
                        if (messageVo.isBida)
                        {
                            content = ApplicationContext.getInstance().getString(R.string.message_bida) + AppCommonUtils.getPushContentByType(messageVo);
                        }
                        else
                        {
                            content = AppCommonUtils.getPushContentByType(messageVo);
                        }
                        // Prefixes stack in this order, so a group @-mention reads at_you + sender
                        // name + ": " + (message_bida if isBida) + message text; @ wins over
                        // reply.
                        if (event.conversationType == 2)
                        {
                            content = messageVo.name + ": " + content;
                        }

                        if (event.isAt)
                        {
                            content = ApplicationContext.getInstance().getString(R.string.at_you) + content;
                        }
                        else if (event.isReply)
                        {
                            content = ApplicationContext.getInstance().getString(R.string.reply_you) + content;
                        }
                    }

                    // The new-message count is appended only for 2 or more unread messages.
                    if (event.unreadCount > 1)
                    {
                        title += "(" + ApplicationContext.getInstance().getString(R.string.chat_new_count, event.unreadCount + "") + ")";
                    }

                    // "chatname" takes event.title, not the title with the count appended above.
                    intent.putExtra("cid", messageVo.cid);
                    intent.putExtra("type", event.conversationType);
                    intent.putExtra("chatname", event.title);
                    // Assistant messages flagged isJump carry "jump" and their action only when
                    // that action is non-empty.
                    if (messageVo instanceof AssistantMessageVo)
                    {
                        if (messageVo.isJump)
                        {
                            AssistantVo assistantVo = ((AssistantMessageVo) messageVo).assistantVo;
                            if (assistantVo != null)
                            {
                                if (!TextUtils.isEmpty(assistantVo.getAction()))
                                {
                                    intent.putExtra("jump", true);
                                    intent.putExtra("action", assistantVo.getAction());
                                }
                            }
                        }
                    }
                    // For cid "10107" the action is set whenever an assistantVo exists, even if
                    // empty and without "jump".
                    if (messageVo.cid.equals("10107") && messageVo instanceof AssistantMessageVo)
                    {
                        AssistantVo assistantVo = ((AssistantMessageVo) messageVo).assistantVo;
                        if (assistantVo != null)
                        {
                            intent.putExtra("action", assistantVo.getAction());
                        }
                    }
                    // Launch type 5 is also what notifyBeforeCall uses; 1 is the normal chat open.
                    if (event.isSecurity)
                    {
                        intent.putExtra("launch_type", 5);
                    }
                    else
                    {
                        intent.putExtra("launch_type", 1);
                    }
                }
                notifyMsg(intent, "chat", id, title, content, true, isEspecially);
            }

        });
    }

    /**
     * Mail type 4 (send failure) vibrates; 7 and 8 show the same success text; 9 the
     * background-send text; any other type posts nothing. All share one fixed id, so each replaces
     * the last.
     */
    public static void notifyMail(final int type)
    {
        Handlers.postMain(new Runnable()
        {

            @Override
            public void run()
            {
                Intent intent = getIntent();
                intent.putExtra("launch_type", 12);
                int id = Integer.MAX_VALUE - 5;
                String content = "";
                boolean isVibrate = false;
                switch (type)
                {
                    case 4:
                        isVibrate = true;
                        content = ApplicationContext.getInstance().getString(R.string.send_failure_subject);
                        break;
                    case 7:
                        isVibrate = false;
                        content = ApplicationContext.getInstance().getString(R.string.mail_send_success);
                        break;
                    case 8:
                        isVibrate = false;
                        content = ApplicationContext.getInstance().getString(R.string.mail_send_success);
                        break;
                    case 9:
                        isVibrate = false;
                        content = ApplicationContext.getInstance().getString(R.string.notification_bg_send_title);
                        break;
                    default:
                        return;
                }
                notifyMsg(intent, "chat", id, "", content, isVibrate);
            }

        });
    }

    /**
     * Code "200" means success; any other code is failure. The two use different fixed ids, so
     * both can be shown at once.
     */
    public static void notifyCard(final String code)
    {
        Handlers.postMain(new Runnable()
        {

            @Override
            public void run()
            {
                Intent intent = getIntent();
                if (code.equals("200"))
                {
                    intent.putExtra("launch_type", 9);
                    notifyMsg(intent, "chat", Integer.MAX_VALUE - 3, "", ApplicationContext.getInstance().getString(R.string.identification_succeed));
                }
                else
                {
                    intent.putExtra("launch_type", 10);
                    notifyMsg(intent, "chat", Integer.MAX_VALUE - 4, "", ApplicationContext.getInstance().getString(R.string.identification_failure));
                }
            }
        });
    }

    /**
     * Each call takes a new id, so new-friend notices stack rather than replace one another.
     */
    public static void notifyNewFriend(final String content)
    {
        Handlers.postMain(new Runnable()
        {

            @Override
            public void run()
            {
                Intent intent = getIntent();
                intent.putExtra("launch_type", 13);
                notifyMsg(intent, "chat", getNotificationId(), ApplicationContext.getInstance().getString(R.string.my_new_friend), content);
            }

        });
    }

    /**
     * Group join requests also take a new id each time and open with launch type 14.
     */
    public static void notifyGroupJoin(final JoinGroupEntity entity)
    {
        Handlers.postMain(new Runnable()
        {

            @Override
            public void run()
            {
                Intent intent = getIntent();
                intent.putExtra("launch_type", 14);
                notifyMsg(intent, "chat", getNotificationId(), ApplicationContext.getInstance().getString(R.string.group_join_msg), AppCommonUtils.getJoinGroupMessage(entity));
            }

        });

    }

    /**
     * Uses an empty title, which notifyMsg turns into the app name.
     */
    public static void notifyBeforeCall(final String content)
    {
        Handlers.postMain(new Runnable()
        {

            @Override
            public void run()
            {
                Intent intent = getIntent();
                intent.putExtra("launch_type", 5);
                notifyMsg(intent, "chat", getNotificationId(), "", content);
            }

        });
    }

    /**
     * Overload that never pops up (isPop false).
     */
    private static void notifyMsg(Intent intent, String notificationInfo, int id, String info, String content, boolean isVibrate)
    {
        notifyMsg(intent, notificationInfo, id, info, content, isVibrate, false);
    }

    /**
     * A null or empty title falls back to the app name. Every PendingIntent uses request code 1
     * with FLAG_UPDATE_CURRENT, but intents from getIntent carry distinct actions, so they do not
     * match and older notifications keep their own extras. The badge count is recomputed on each
     * call.
     */
    private static void notifyMsg(Intent intent, String channelId, int id, String title, String content, boolean isVibrate, boolean isPop)
    {
        String appName = TextUtils.isEmpty(title) ? ApplicationContext.getInstance().getString(R.string.app_name) : title;

        PendingIntent contentIntent =
                PendingIntent.getActivity(ApplicationContext.getInstance(), 1, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = MyNotificationManager.generalNotification(contentIntent, channelId, R.mipmap.logo,
                null, appName, appName, content, isVibrate, isPop);
        MyNotificationManager.notify(id, notification, getUnreadCount());
    }

    /**
     * Overload that vibrates by default.
     */
    private static void notifyMsg(Intent intent, String notificationInfo, int id, String info, String content)
    {
        notifyMsg(intent, notificationInfo, id, info, content, true);
    }

    private static Intent getIntent()
    {
        Intent intent = new Intent(ApplicationContext.getInstance(), MainActivity.class);
        // A random action makes each intent unequal to earlier ones under Intent.filterEquals, so
        // PendingIntents are not shared.
        intent.setAction(UUID.randomUUID().toString());
        // NEW_TASK is needed to start an activity from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * The first call, and any call once the counter reaches Integer.MAX_VALUE - 100, resets the
     * counter to 10101 before incrementing. Example: 0 gives 10102. Ids therefore stay between
     * 10102 and Integer.MAX_VALUE - 100, below the fixed ids used elsewhere here.
     */
    public static int getNotificationId()
    {
        if (mCurrentId >= Integer.MAX_VALUE - 100 || mCurrentId == 0)
        {
            mCurrentId = 10101;
        }
        mCurrentId += 1;
        return mCurrentId;
    }
}
