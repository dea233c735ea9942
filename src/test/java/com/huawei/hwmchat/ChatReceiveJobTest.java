/*
 * Drives an in-meeting chat receive from end to end under Robolectric. Setup seeds the
 * conference-state shadow with a meeting that has an IM group and a single own attendee, turns
 * conference chat on and clears the chat manager's stored messages. Teardown resets the shadow and
 * turns chat off again. The test opens the chat fragment in a bare activity and pushes one text
 * message into the IM engine's login callback, which it takes out of IMManager by reflection. It
 * then drains the main looper and checks the fragment's list adapter and the rendered row. The two
 * static helpers are package-visible so ChatRulesTest runs on the same meeting.
 */
package com.huawei.hwmchat;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.TupHelper;
import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmchat.view.fragment.ChatFragment;
import com.huawei.hwmconf.sdk.model.im.IMManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;
import com.huawei.imsdk.HwMLoginCallBack;
import com.huawei.imsdk.msg.data.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-meeting chat job: a message the IM engine delivers during a meeting shows in the open
 * chat screen's list, with its sender, under a date line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatReceiveJobTest {

    @Before
    public void inMeeting() {
        enterChatMeeting();
    }

    @After
    public void leaveMeeting() {
        leaveChatMeeting();
    }

    /**
     * A meeting with an IM group, the own attendee ("me", on a desktop), chat on and no messages yet.
     */
    static void enterChatMeeting() {
        // The Robolectric application is handed to TupHelper and Utils before any meeting state is
        // seeded.
        Application app = RuntimeEnvironment.getApplication();
        TupHelper.getInstance().init(app);
        Utils.setApplication(app);
        TupConfig.setNeedConfChat(true);
        ShadowIHwmConfState.reset();
        // The IM group id 1001 in this JSON is the same number ChatRulesTest passes to
        // ChatDataLogic.
        ShadowIHwmConfState.meetingInfo = "{\"meetingInfo\":{\"confId\":\"900000002\",\"imGroupId\":\"1001\",\"orgId\":\"org1\"}}";
        // The only attendee is marked isSelf with account "me"; ChatRulesTest sends from account
        // "me" and expects an own message.
        ShadowIHwmConfState.attendeeList = "{\"result\":[{\"name\":\"我\",\"accountId\":\"me\",\"isSelf\":true,\"orgId\":\"org1\","
                + "\"role\":\"ROLE_ATTENDEE\",\"clientDeviceType\":\"CLIENT_DEVICE_DESKTOP\"}]}";
        // ImChatManager is a singleton, so its data is cleared here to keep an earlier test's
        // messages out of the counts asserted below.
        ImChatManager.getInstance().clearChatDataResources();
    }

    static void leaveChatMeeting() {
        ShadowIHwmConfState.reset();
        TupConfig.setNeedConfChat(false);
    }

    @Test
    public void receivedMessageShowsInTheChatList() throws Exception {
        // The fragment is added with commitNow so its views exist before any message arrives.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment chatFragment = ChatFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, chatFragment).commitNow();

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.msgId = 7L;
        chatInfo.content = "大家好";
        chatInfo.senderName = "张三";
        chatInfo.userAccount = "zhangsan";
        chatInfo.serverSendTime = System.currentTimeMillis();
        // The message enters through the callback the IM engine itself calls, so the whole path
        // from engine to list is exercised, not just the adapter.
        engineCallback().onReceiveTextMessage(chatInfo);
        // Idling the main looper runs the work the receive path posted to the UI thread before the
        // list is read.
        shadowOf(activity.getMainLooper()).idle();

        ListAdapter adapter = chatFragment.getListView().getAdapter();
        // Two entries: the date line placed before the first message, then the message.
        assertEquals(2, adapter.getCount());
        assertEquals(ItemType.PromptDate, ((ChatItemModel) adapter.getItem(0)).getItemType());
        // The adapter can hold the entry before the ListView has a laid-out child for it, so the
        // test pumps until child 1 exists, for at most WorkBenchApps.WAIT_MS.
        AppStart.pumpUntil(() -> chatFragment.getListView().getChildAt(1) != null, WorkBenchApps.WAIT_MS);
        View row = chatFragment.getListView().getChildAt(1);
        assertEquals("大家好", WorkBenchApps.texts(row.findViewById(R.id.tvContent)));
        assertEquals("张三", WorkBenchApps.texts(row.findViewById(R.id.tvChaterName)));
    }

    /**
     * Reads the private field hwMLoginCallBack from the IMManager instance; if that field is
     * renamed, getDeclaredField throws and the test fails.
     */
    private static HwMLoginCallBack engineCallback() throws Exception {
        Field field = IMManager.class.getDeclaredField("hwMLoginCallBack");
        field.setAccessible(true);
        return (HwMLoginCallBack) field.get(IMManager.getInstance());
    }
}
