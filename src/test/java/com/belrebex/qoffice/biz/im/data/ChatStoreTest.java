/*
 * Stores conversations and single-chat messages through DatabaseManager's managers and reads them
 * back, on a greenDAO session that DbHelper opens for user u1. Each test first runs login, which
 * sets the application and account, and then logout, which recycles DbHelper. The message tests
 * feed lists of text messages into refreshFromClound and check what queryByCid returns and which
 * rows the DAO holds. The conversation test refreshes two conversations and checks how query
 * orders them and looks them up by id and type.
 */
package com.belrebex.qoffice.biz.im.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import com.belrebex.base.core.db.DbHelper;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * Conversations and single-chat messages stored and read back through the app's DatabaseManager and its greenDAO
 * session, opened by DbHelper as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatStoreTest {

    /**
     * Used to load rows directly by message id, so the merge test can see stored values that the
     * manager's return value does not show.
     */
    private DaoSession session;

    @Before
    public void login() {
        // Set before DbHelper is first reached, so that the session it opens next belongs to the
        // Robolectric application and to user u1.
        ApplicationContext.setInstance(RuntimeEnvironment.getApplication());
        AccountUtils.getInstance().setUserId("u1");
        session = DbHelper.getInstance().getDaoSession();
    }

    @After
    public void logout() {
        // Releases DbHelper after each test, so the next test's login gets its session from
        // DbHelper again.
        DbHelper.getInstance().recycle();
    }

    /**
     * Builds a text message in conversation c1 sent by u2; the tests vary only the message id,
     * send time and content, and change other fields on the result.
     */
    private static MessageVo text(long mid, long time, String content) {
        MessageVo vo = new TextMessageVo();
        vo.type = MessageVo.TYPE_TXT;
        vo.cid = "c1";
        vo.sendId = "u2";
        vo.messageId = mid;
        vo.sendTime = time;
        vo.content = content;
        return vo;
    }

    @Test
    public void cloudMessagesShowOnceSeenAgainNewestFirst() {
        DbSingleMessageManager manager = DatabaseManager.getInstance().getSingleMessageManager();
        // Stored with the flag true, the two messages are not returned by queryByCid, which gives
        // null rather than an empty list.
        manager.refreshFromClound(Arrays.asList(text(1, 100, "早"), text(2, 200, "好")), true);
        assertNull(manager.queryByCid("c1", 10));

        // The same ids sent again with false make both readable.
        manager.refreshFromClound(Arrays.asList(text(1, 100, "早"), text(2, 200, "好")), false);
        List<MessageVo> read = manager.queryByCid("c1", 10);
        assertEquals(2, read.size());
        assertTrue(read.get(0) instanceof TextMessageVo);
        // Newest first by sendTime: message 2 (time 200) comes before message 1 (time 100).
        assertEquals("好", read.get(0).content);
        assertEquals("早", read.get(1).content);
        // The second argument caps the count, so a limit of 1 returns only the newest row.
        assertEquals(1, manager.queryByCid("c1", 1).size());
    }

    @Test
    public void mergeSkipsDeletedAndServiceRowsAndKeepsStoredUnreadCount() {
        DbSingleMessageManager manager = DatabaseManager.getInstance().getSingleMessageManager();
        MessageVo deleted = text(3, 300, "撤");
        deleted.isDelete = true;
        MessageVo unread = text(4, 400, "读");
        unread.unreadCount = 2;
        manager.refreshFromClound(Arrays.asList(deleted, unread), true);

        MessageVo service = text(5, 500, "服");
        service.cid = "10003";
        MessageVo unreadAgain = text(4, 400, "读");
        unreadAgain.unreadCount = 5;
        // Trace of the merge: id 3 is already stored as deleted and is skipped; the row with cid
        // 10003 is skipped; the null entry is passed over without an exception; only id 4 remains.
        List<MessageVo> merged = manager.refreshFromClound(
                Arrays.asList(text(3, 300, "撤"), unreadAgain, service, null), false);

        assertEquals(1, merged.size());
        assertEquals(4, merged.get(0).messageId);
        // The stored unread count of 2 is kept, even though the incoming copy of message 4 carries
        // 5.
        assertEquals(2, (int) session.getSingleMessageDao().load(4L).getUnreadcount());
        assertTrue(session.getSingleMessageDao().load(3L).getIsDelete());
        // Message 5 was never written, so the skipped row leaves nothing in the DAO.
        assertNull(session.getSingleMessageDao().load(5L));
    }

    @Test
    public void conversationsAreStoredAndListedByLastMessageNewestFirst() {
        ConversationImpl single = new ConversationImpl("u2", "张三");
        single.setConversationType(1);
        single.setLastMessage(text(7, 700, "在吗"));
        // an older arrival does not replace the last message
        single.setLastMessage(text(6, 600, "旧"));
        ConversationImpl group = new ConversationImpl("88", "项目群");
        group.setConversationType(2);
        group.setLastMessage(text(8, 800, "开会"));

        DbConversationManager manager = DatabaseManager.getInstance().getConversationManager();
        manager.refresh(Arrays.asList(single, group));
        // Runs the work queued on DbHelper's handler looper, so the refreshed conversations are
        // stored before query reads them.
        shadowOf(DbHelper.getInstance().getDBHandler().getLooper()).idle();

        // the mail and phone conversations that the store keeps beside the chats are left out
        List<ConversationImpl> list = new java.util.ArrayList<>();
        for (ConversationImpl c : manager.query()) {
            if ("u2".equals(c.getCid()) || "88".equals(c.getCid())) {
                list.add(c);
            }
        }
        assertEquals(2, list.size());
        // Ordered by last-message time: the group (800) comes before the single chat, whose last
        // message stays at 700.
        assertEquals("88", list.get(0).getCid());
        assertEquals("u2", list.get(1).getCid());
        assertEquals("在吗", list.get(1).getLastMessage().content);
        assertEquals("项目群", manager.query("88", 2).getName());
        // Lookups match on both id and type: 88 is found as type 2 and gives null as type 1.
        assertNull(manager.query("88", 1));
    }
}
