package com.belrebex.qoffice.biz.im;

import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sent text found again from the chat settings' 查找聊天记录, against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchJobTest {
    /**
     * Upper bound passed to each AppStart.pumpUntil poll in this test.
     */
    private static final long WAIT = 30_000;

    @Test
    public void findASentText() {
        MainActivity main = AppStart.loginToMain();
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setUserName("赵六");
        message.setMessage("在吗".getBytes());
        // The push creates the 20004 row on the message tab, which the wait below looks for before
        // opening the chat.
        StandInServer.get().push(20001, "SingleChat", "notifyMsg", "20004", 1, PackData.struct2String(message),
                false, 900001L, System.currentTimeMillis(), false);
        ListView tab = MessagingJobTest.messageTab(main);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, "20004") >= 0, WAIT);
        ChatDetailActivity chat = MessagingJobTest.open(main, tab, "20004");
        type(chat, R.id.chat_detail_text, "项目周报已提交");
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_send));
        // Searching before the send is confirmed could miss the text.
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat, m -> "项目周报已提交".equals(m.content)), WAIT);

        tap(chat, R.id.chat_detail_right);
        SingleChatDetailActivity settings = AppStart.next(chat);
        tap(settings, R.id.chat_search_layout);
        ChatSearchActivity search = AppStart.next(settings);
        type(search, R.id.et_search, "周报");
        ListView results = search.findViewById(R.id.listview);
        // Both conditions are needed: the adapter can report the match before the ListView has
        // built a view for it.
        AppStart.pumpUntil(() -> results.getAdapter().getCount() == 1 && results.getChildAt(0) != null, WAIT);
        assertEquals("项目周报已提交", WorkBenchApps.texts(results.getChildAt(0).findViewById(com.belrebex.hwm.R.id.tv_sub_title)));
        assertNull(WorkBenchApps.withText(results.getChildAt(0), "电话"));
        type(search, R.id.et_search, "周末");
        // withText is used here as the check that the empty-result text appears.
        WorkBenchApps.withText(search, "没有找到周末的相关结果");

        // a long phrase found past the message's first 18 characters: the row shows "..." and the phrase
        String phrase = "请各位同事务必提前十分钟到三楼大会议室签到入座";
        message.setMessage(("关于下周一上午九点的部门例会通知如下：" + phrase).getBytes());
        StandInServer.get().push(20001, "SingleChat", "notifyMsg", "20004", 1, PackData.struct2String(message),
                false, 900002L, System.currentTimeMillis(), false);
        // Waiting for the tab's preview to end with the phrase ensures the second message has
        // arrived before the search runs.
        AppStart.pumpUntil(() -> String.valueOf(MessagingJobTest.rowText(tab, "20004", R.id.tv_content)).endsWith(phrase), WAIT);
        type(search, R.id.et_search, phrase);
        AppStart.pumpUntil(() -> results.getAdapter().getCount() == 1 && results.getChildAt(0) != null, WAIT);
        assertEquals("..." + phrase, WorkBenchApps.texts(results.getChildAt(0).findViewById(com.belrebex.hwm.R.id.tv_sub_title)));
    }
}
