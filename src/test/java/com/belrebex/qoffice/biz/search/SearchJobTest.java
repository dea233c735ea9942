package com.belrebex.qoffice.biz.search;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexJobTest;
import com.belrebex.standin.StandInServer;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/** Search from the main screen's search bar (its bar, tabs and list laid out on the phone): a colleague found by name among the stand-in's people, a message by a word; from its 语音, a card of the 名片 app by the name heard. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Test
    public void aColleagueIsFoundByName() {
        MainActivity main = AppStart.loginToMain();
        tap(main, "通讯录");
        tap(main, com.belrebex.hwm.R.id.search_layout);
        SearchActivity search = AppStart.next(main);
        View wangwu = WorkBenchApps.typeUntil(search, com.belrebex.hwm.R.id.et_search, "王五", com.belrebex.uban.R.id.global_search_listview, "王五");
        View results = search.findViewById(com.belrebex.uban.R.id.global_search_listview);
        // his row shows his department and his call icon; its chat button opens a chat with him
        while (wangwu.getParent() != results) {
            wangwu = (View) wangwu.getParent();
        }
        AppStart.seen(wangwu.findViewById(com.belrebex.hwm.R.id.img_mobile));
        assertTrue(WorkBenchApps.texts(wangwu), WorkBenchApps.texts(wangwu).contains("技术部"));
        WorkBenchApps.click(wangwu.findViewById(com.belrebex.uban.R.id.img_chat));
        ChatDetailActivity chat = AppStart.next(search);
        AppStart.back(chat, search);
        // a bar on top: 返回 beside the field with its 删除; the tabs under it; the list fills the rest
        View field = search.findViewById(com.belrebex.hwm.R.id.et_search);
        View tabs = search.findViewById(com.belrebex.hwm.R.id.tab_layout);
        int row = top(field), height = AppStart.seen(field).getHeight();
        assertTrue(Math.abs(top(search.findViewById(com.belrebex.hwm.R.id.back)) - row) < height
                && Math.abs(top(search.findViewById(com.belrebex.hwm.R.id.img_delete)) - row) < height
                && top(tabs) >= row + height && top(results) >= top(tabs) + tabs.getHeight()
                && results.getHeight() > search.getWindow().getDecorView().getHeight() / 2);
        // under 应用 an app found: its row shows its icon and its name
        WorkBenchApps.click(((View) withText(search, "应用").getParent()));
        View app = WorkBenchApps.typeUntil(search, com.belrebex.hwm.R.id.et_search, "投票", com.belrebex.uban.R.id.global_search_listview, "投票");
        AppStart.seen(((View) app.getParent()).findViewById(com.belrebex.uban.R.id.img_avatar));
    }

    /**
     * 通讯录's 语音: the words the phone's recogniser hears search everything; a card saved in the 名片 app shows under
     * 名片 and opens with its mobile.
     */
    @Test
    public void aCardIsFoundByName() {
        MainActivity main = AppStart.loginToMain();
        RolodexJobTest.saveCard(main, "郑十", "13900000010");
        tap(main, "通讯录");
        tap(main, com.belrebex.uban.R.id.fi_voice);
        VoiceSearchActivity voice = AppStart.next(main);
        shadowOf(voice).receiveResult(shadowOf(voice).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("郑十"))));
        SearchActivity search = AppStart.next(voice);
        ListView results = search.findViewById(com.belrebex.uban.R.id.global_search_listview);
        AppStart.pumpUntil(() -> withText(results, "郑十") != null, WAIT_MS);
        assertTrue(WorkBenchApps.texts(results), WorkBenchApps.texts(results).startsWith("名片 | 郑十"));
        WorkBenchApps.tapItem(results, results.getPositionForView(withText(results, "郑十")));
        withText(AppStart.next(search), "13900000010");
    }

    static int top(View view) {
        int[] at = new int[2];
        AppStart.seen(view).getLocationOnScreen(at);
        return at[1];
    }

    /** 王五 writes to the user: under 聊天记录 a word of his message finds it; a word in none is said to find nothing. */
    @Test
    public void aMessageIsFoundByAWord() {
        MainActivity main = AppStart.loginToMain();
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setUserName("王五");
        message.setMessage("机房巡检安排在周五".getBytes(StandardCharsets.UTF_8));
        StandInServer.get().callAs(20003, SingleChatClient.class, "SingleChat", "sendMsg", "20001", 1,
                PackData.struct2String(message), false, false, "");
        withText(main, "机房巡检安排在周五");
        tap(main, "通讯录");
        tap(main, com.belrebex.hwm.R.id.search_layout);
        SearchActivity search = AppStart.next(main);
        // the tab, as a tap on it selects it
        WorkBenchApps.click(((View) withText(search, "聊天记录").getParent()));
        WorkBenchApps.typeUntil(search, com.belrebex.hwm.R.id.et_search, "机房", com.belrebex.uban.R.id.global_search_listview, "机房巡检安排在周五");
        View results = search.findViewById(com.belrebex.uban.R.id.global_search_listview);
        AppStart.pumpUntil(() -> withText(results, "王五") != null, WAIT_MS);
        // a word in no message: said so
        type(search, com.belrebex.hwm.R.id.et_search, "周末");
        withText(search, "没有找到周末的相关结果");
    }
}
