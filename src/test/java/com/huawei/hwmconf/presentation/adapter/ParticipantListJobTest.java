/*
 * Robolectric test of the participant list from the engine's roster to the rows the adapter shows.
 * GuestPresenter is given a proxy GuestView that records each roster and waiting list handed to
 * it. The test then feeds the recorded lists to a ParticipantAdapter, waits for each asynchronous
 * refresh through a data observer, and reads the adapter's private filtered row list by
 * reflection. The ShadowIHwmConfState fields set in inMeeting are the engine state the presenter
 * reads, and tearDown resets them so later tests start clean.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.huawei.hwmconf.presentation.model.AttendeeInMeetingHeader;
import com.huawei.hwmconf.presentation.model.AttendeeInWaitingRoomHeader;
import com.huawei.hwmconf.presentation.presenter.GuestPresenter;
import com.huawei.hwmconf.presentation.view.GuestView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfMgr;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The participant list job: in a meeting, the participants screen's presenter reads the roster
 * from the engine, drops those who left and orders it (self, host, co-host, raised hands, then by
 * pinyin); the list adapter groups waiting-room members under their own header and its search
 * keeps the headers and the members whose name, pinyin or number match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParticipantListJobTest {

    /**
     * Builds one attendee's JSON. The number is "+86100" followed by the user id, so user 3 gets
     * "+861003"; that is how the "1003" search below matches user 3 and no one else.
     */
    private static String attendee(int userId, String name, String pinyin, String role, boolean isSelf,
            boolean isHandup, String state) {
        return "{\"userId\":" + userId + ",\"name\":\"" + name + "\",\"pinyin\":\"" + pinyin
                + "\",\"number\":\"+86100" + userId + "\",\"role\":\"" + role + "\",\"isSelf\":" + isSelf
                + ",\"isHandup\":" + isHandup + ",\"state\":\"" + state + "\"}";
    }

    /**
     * Each entry is a copy of one roster the presenter passed to updateAttendee, in call order.
     */
    private final List<List<AttendeeInfo>> shownAttendees = new ArrayList<>();

    private final List<List<AttendeeInfo>> shownWaiting = new ArrayList<>();

    /**
     * Counted by the observer registered in the test; awaitChange waits for it to grow.
     */
    private int adapterChanges;

    /**
     * The engine's roster: five attendees, one of whom has left, and one member in the waiting room;
     * self is user 1 in the connected meeting.
     */
    @Before
    public void inMeeting() {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        ShadowIHwmConfMgr.reset();
        ShadowIHwmConfState.reset();
        ShadowIHwmConfMgr.inConf = true;
        ShadowIHwmConfState.connected = true;
        ShadowIHwmConfState.selfConstantInfo = "{\"selfConstantInfo\":{\"userId\":1}}";
        // The roster is listed out of display order, and user 6 has the left state, so both the
        // sorting and the dropping of departed attendees are exercised.
        ShadowIHwmConfState.attendeeList = "{\"result\":["
                + attendee(5, "王五", "wangwu", "ROLE_ATTENDEE", false, false, "CONF_ATTENDEE_STATE_IN_CONF") + ","
                + attendee(4, "赵六", "zhaoliu", "ROLE_ATTENDEE", false, true, "CONF_ATTENDEE_STATE_IN_CONF") + ","
                + attendee(3, "李四", "lisi", "ROLE_COHOST", false, false, "CONF_ATTENDEE_STATE_IN_CONF") + ","
                + attendee(6, "张三", "zhangsan", "ROLE_ATTENDEE", false, false, "CONF_ATTENDEE_STATE_LEAVED") + ","
                + attendee(2, "钱二", "qianer", "ROLE_HOST", false, false, "CONF_ATTENDEE_STATE_IN_CONF") + ","
                + attendee(1, "我", "wo", "ROLE_ATTENDEE", true, false, "CONF_ATTENDEE_STATE_IN_CONF") + "]}";
        ShadowIHwmConfState.waitingList = "{\"result\":[" + attendee(7, "张伟", "zhangwei", "ROLE_WAITING", false, false,
                "CONF_ATTENDEE_STATE_IN_CONF") + "]}";
    }

    @After
    public void tearDown() {
        ShadowIHwmConfMgr.reset();
        ShadowIHwmConfState.reset();
    }

    @Test
    public void rosterIsOrderedAndSearchKeepsGroupHeaders() throws Exception {
        GuestPresenter presenter = new GuestPresenter(guestView());
        presenter.onCreateView();

        List<AttendeeInfo> roster = shownAttendees.get(0);
        // Self (user 1) comes first, then the host (2), the co-host (3), the raised hand (4) and
        // finally user 5, ordered by pinyin. User 6 is gone because that attendee left.
        assertEquals("[我, 钱二, 李四, 赵六, 王五]", names(roster));

        ParticipantAdapter adapter = new ParticipantAdapter(null);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                adapterChanges++;
            }
        });
        // The adapter refreshes asynchronously, so every update or filter call is followed by
        // awaitChange before the rows are read.
        adapter.updateParticipant(roster);
        awaitChange();
        assertEquals("[我, 钱二, 李四, 赵六, 王五]", names(shownRows(adapter)));

        adapter.updateAttendeeInWaitingRoom(shownWaiting.get(0));
        awaitChange();
        List<Object> rows = shownRows(adapter);
        // Expected rows: the waiting-room header, user 7, the in-meeting header, and then the five
        // attendees.
        assertTrue(rows.get(0) instanceof AttendeeInWaitingRoomHeader);
        assertTrue(rows.get(2) instanceof AttendeeInMeetingHeader);
        assertEquals("[张伟, 我, 钱二, 李四, 赵六, 王五]", names(rows));
        assertTrue(adapter.isStickyHeader(0));

        // "ZHA" matches the pinyin "zhangwei" and "zhaoliu" despite the case difference. Both
        // headers stay, which gives four rows: waiting header, user 7, meeting header, user 4.
        adapter.getFilter().filter("ZHA");
        awaitChange();
        rows = shownRows(adapter);
        assertEquals(4, rows.size());
        assertTrue(rows.get(2) instanceof AttendeeInMeetingHeader);
        assertEquals("[张伟, 赵六]", names(rows));

        adapter.getFilter().filter("1003");
        awaitChange();
        assertEquals("[李四]", names(shownRows(adapter)));
    }

    /**
     * Records the lists given to updateAttendee and updateAttendeeInWaitingRoom and ignores every
     * other call. A copy is stored, so the snapshot stays fixed if the caller later changes its
     * list. Methods that return boolean or int get false or 0, because returning null for a
     * primitive return type would fail when it is unboxed.
     */
    private GuestView guestView() {
        return (GuestView) Proxy.newProxyInstance(GuestView.class.getClassLoader(), new Class<?>[] {GuestView.class},
            (proxy, method, args) -> {
                if ("updateAttendee".equals(method.getName())) {
                    shownAttendees.add(new ArrayList<>((List<AttendeeInfo>) args[0]));
                } else if ("updateAttendeeInWaitingRoom".equals(method.getName())) {
                    shownWaiting.add(new ArrayList<>((List<AttendeeInfo>) args[0]));
                }
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
            });
    }

    /**
     * Idles the main looper and sleeps 10 ms, up to 200 times (about two seconds), until the
     * observer's count rises. It fails if no change arrives in that time.
     */
    private void awaitChange() throws InterruptedException {
        int before = adapterChanges;
        for (int i = 0; i < 200 && adapterChanges == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the adapter was not refreshed", adapterChanges > before);
    }

    /**
     * mFilterList holds the rows currently shown, headers included. It is copied so later
     * refreshes do not alter the list under test.
     */
    private static List<Object> shownRows(ParticipantAdapter adapter) throws Exception {
        Field field = ParticipantAdapter.class.getDeclaredField("mFilterList");
        field.setAccessible(true);
        return new ArrayList<>((List<Object>) field.get(adapter));
    }

    /**
     * Keeps only AttendeeInfo rows, so header objects drop out of the name list.
     */
    private static String names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof AttendeeInfo) {
                names.add(((AttendeeInfo) row).getName());
            }
        }
        return names.toString();
    }
}
