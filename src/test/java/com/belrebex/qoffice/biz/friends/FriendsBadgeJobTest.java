package com.belrebex.qoffice.biz.friends;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.protocol.friendcenter.FriendCenterClient;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A friend request pushed to the user counts on the contacts tab and on the messages tab's 新的朋友; seen, the count goes.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsBadgeJobTest {

    @Test
    public void requestCountedThenSeen() {
        MainActivity main = AppStart.loginToMain();
        // The request comes from the server side as 20004, so the dot can only change through the
        // push the app receives.
        StandInServer.get().callAs(20004, FriendCenterClient.class, "FriendCenter", "addFriend", "20001", "张三",
                "13800000004", "赵六", "手机号搜索", "我是赵六", "示例单位");
        TextView dot = contactsDot(main);
        AppStart.pumpUntil(() -> AppStart.canSee(dot), WAIT_MS);
        assertEquals("1", WorkBenchApps.texts(dot));

        tap(main, "消息");
        AppStart.pumpUntil(() -> withText(main, "新的朋友") != null, WAIT_MS);
        View row = withText(main, "新的朋友");
        ListView list = MessagingJobTest.messageTab(main);
        // The row is found by its text and turned into its adapter position, because tapItem takes
        // a position.
        WorkBenchApps.tapItem(list, list.getPositionForView(row));
        NewFriendsActivity requests = AppStart.next(main);
        AppStart.pumpUntil(() -> withText(requests, "我是赵六") != null, WAIT_MS);
        AppStart.back(requests, main);
        // Seeing the request on NewFriendsActivity and coming back is what should clear the dot.
        AppStart.pumpUntil(() -> !AppStart.canSee(dot), WAIT_MS);
    }

    /** The dot of the tab titled 通讯录. */
    static TextView contactsDot(MainActivity main) {
        // Each tab's dot is tried in turn, and the one whose parent holds the title 通讯录 is taken,
        // so the match goes by the tab's text and not by one fixed id.
        for (int id : new int[] {R.id.tab_message_dot, R.id.tab_agenda_dot, R.id.tab_work_dot, R.id.tab_contacts_dot,
                R.id.tab_service_dot}) {
            View dot = main.findViewById(id);
            if (withText((View) dot.getParent(), "通讯录") != null) {
                return (TextView) dot;
            }
        }
        // Reached only when none of the five parents shows 通讯录.
        throw new AssertionError("no contacts tab");
    }
}
