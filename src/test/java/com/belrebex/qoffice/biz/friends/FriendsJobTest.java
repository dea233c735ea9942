package com.belrebex.qoffice.biz.friends;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static com.belrebex.qoffice.biz.contacts.ContactsJobTest.onScreen;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.belrebex.protocol.friendcenter.FriendCenterClient;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Friends against the servers' stand-in: a person found by mobile and asked, who accepts; a request to the user accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobTest {

    @Test
    public void findAskAndAccept() {
        // 李四 asks while the user is away: told at the login
        StandInServer.get().callAs(20002, FriendCenterClient.class, "FriendCenter", "addFriend", "20001", "张三",
                "13800000002", "李四", "手机号搜索", "我是李四", "示例单位");
        MainActivity main = AppStart.loginToMain();
        SearchActivity search = search(main);
        // a number short of a mobile: no such user, said, nothing listed
        type(search, com.belrebex.hwm.R.id.et_search, "1380000");
        toast("对方不是注册用户");
        assertNull(texts(search), withText(search.getWindow().getDecorView(), "赵六"));
        type(search, com.belrebex.hwm.R.id.et_search, "13800000004");
        AppStart.pumpUntil(() -> withText(search, "赵六") != null, WAIT_MS);
        // his row on the phone's screen: name and number, 未发送 on the name's line
        View name = withText(search, "赵六");
        View state = withText(search, "未发送");
        assertTrue(texts(search), onScreen(name) && onScreen(withText(search, "13800000004")) && onScreen(state)
                && Math.abs(top(name) - top(state)) < state.getHeight());
        tap(search, "未发送");
        VerificationActivity ask = AppStart.next(search);
        click(ask, com.belrebex.uban.R.id.send);
        // finished with RESULT_OK once the stand-in took the request: his row now reads 已发送
        returnTo(search, ask);
        AppStart.backTo(search, ask);
        AppStart.pumpUntil(() -> withText(search, "已发送") != null, WAIT_MS);
        // 赵六 accepts on his phone: the server tells the asker, whose search now lists him as added
        StandInServer.get().callAs(20004, FriendCenterClient.class, "FriendCenter", "acceptFriend", "20001", "张三", "");
        AppStart.pumpUntil(() -> ServiceManager.getInstance().getFriendManager().isFriend("20004"), WAIT_MS);
        type(search, com.belrebex.hwm.R.id.et_search, "13800000004");
        AppStart.pumpUntil(() -> withText(search, "已添加") != null, WAIT_MS);

        // 王五's request accepted on the new friends screen, opened from the messages' 新的朋友, with 李四's
        AppStart.back(search, main);
        // back on the main screen, the 通讯录 tab's dot still counts the request handed over at login
        View dot = FriendsBadgeJobTest.contactsDot(main);
        AppStart.pumpUntil(() -> AppStart.canSee(dot) && "1".equals(texts(dot)), WAIT_MS);
        tap(main, "消息");
        View row = withText(main, "新的朋友");
        ListView list = MessagingJobTest.messageTab(main);
        WorkBenchApps.tapItem(list, list.getPositionForView(row));
        NewFriendsActivity requests = AppStart.next(main);
        AppStart.pumpUntil(() -> withText(requests, "我是王五") != null, WAIT_MS);
        assertTrue(texts(requests), withText(requests, "我是李四") != null);
        // one row: his message, 接受 at its right
        View said = withText(requests, "我是王五");
        View accept = ((View) said.getParent().getParent()).findViewById(com.belrebex.uban.R.id.btn_status);
        assertTrue(texts(requests), onScreen(accept) && "接受".equals(texts(accept)) && Math.abs(top(accept) - top(said)) < said.getHeight() * 2);
        tap(accept);
        AppStart.pumpUntil(() -> withText(requests, "已添加") != null, WAIT_MS);
        assertTrue(ServiceManager.getInstance().getFriendManager().isFriend("20003"));

        // the next login: 赵六 still added
        SearchActivity again = search(AppStart.loginToMain());
        type(again, com.belrebex.hwm.R.id.et_search, "13800000004");
        AppStart.pumpUntil(() -> withText(again, "已添加") != null, WAIT_MS);
    }

    /** 通讯录's add friends, its search. */
    private static SearchActivity search(MainActivity main) {
        tap(main, "通讯录");
        AppStart.pumpUntil(() -> withText(main, "示例单位") != null, WAIT_MS);
        click(main, com.belrebex.hwm.R.id.add_friends);
        AddFriendsActivity add = AppStart.next(main);
        // its title bar: 返回 and 添加好友 on one row
        View back = AppStart.seen(add.findViewById(com.belrebex.uban.R.id.back));
        assertTrue(texts(add), Math.abs(top(back) - top(withText(add, "添加好友"))) < back.getHeight());
        click(add, com.belrebex.uban.R.id.search_layout);
        SearchActivity search = AppStart.next(add);
        // the org's contacts indexed first (the screen says it is updating them till then; typing waits for it)
        AppStart.pumpUntil(search.findViewById(com.belrebex.uban.R.id.global_search_listview)::isShown, WAIT_MS);
        return search;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }
}
