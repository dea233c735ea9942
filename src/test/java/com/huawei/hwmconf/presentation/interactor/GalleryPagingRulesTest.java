/*
 * Robolectric test of how the role strategy cuts a video roster into gallery pages. The engine
 * state marks the meeting as connected with self as user 1. The test gets a strategy from
 * ConfRoleStrategyFactory and calls processOnlineAttendee with rosters of different sizes. A proxy
 * InMeetingView records each page list passed to refreshViewPager and checks the gallery mode on
 * every call.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Application;

import com.huawei.hwmconf.presentation.model.ConfAttendeeEntity;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * How an attendee's gallery pages are cut from the video roster: nothing under three video
 * attendees, else pages of four with self in the first place of every page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryPagingRulesTest {

    /**
     * One entry per refreshViewPager call, so index 0 is the first roster processed and index 1
     * the second.
     */
    private final List<List<GalleryVideoPagerEntity>> shownPages = new ArrayList<>();

    /**
     * The engine's meeting is connected and self is user 1.
     */
    @Before
    public void inMeeting() {
        ShadowIHwmConfState.reset();
        ShadowIHwmConfState.connected = true;
        ShadowIHwmConfState.selfConstantInfo = "{\"selfConstantInfo\":{\"userId\":1}}";
    }

    @After
    public void tearDown() {
        ShadowIHwmConfState.reset();
    }

    @Test
    public void pagesOfFourWithSelfFirst() {
        // The strategy is chosen from the engine state set in inMeeting.
        ConfRoleStrategy strategy = ConfRoleStrategyFactory.getStrategy();

        // With two video attendees the view is still refreshed, but with an empty page list.
        strategy.processOnlineAttendee(inMeetingView(), roster(2));
        assertTrue(shownPages.get(0).isEmpty());

        // Eight attendees: self plus seven others. The others go three per page after self, giving
        // [2,3,4], [5,6,7] and [8], so three pages.
        strategy.processOnlineAttendee(inMeetingView(), roster(8));
        List<GalleryVideoPagerEntity> pages = shownPages.get(1);
        assertEquals(3, pages.size());
        assertEquals("[1, 2, 3, 4]", userIds(pages.get(0)));
        assertEquals("[1, 5, 6, 7]", userIds(pages.get(1)));
        assertEquals("[1, 8]", userIds(pages.get(2)));
        // Page numbers start at 1, so the third page reports 3.
        assertEquals(3, pages.get(2).getPagerNo());
        assertTrue(pages.get(2).getAttendeeList().get(0).isSelf());
    }

    private InMeetingView inMeetingView() {
        return (InMeetingView) Proxy.newProxyInstance(InMeetingView.class.getClassLoader(),
            new Class<?>[] {InMeetingView.class}, (proxy, method, args) -> {
                if ("refreshViewPager".equals(method.getName())) {
                    // Asserting inside the proxy makes a refresh in any other mode fail the
                    // strategy's own call.
                    assertEquals(GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF, args[1]);
                    shownPages.add((List<GalleryVideoPagerEntity>) args[0]);
                }
                Class<?> type = method.getReturnType();
                // Returns false or 0 for primitive return types, because returning null there
                // would fail on unboxing.
                return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
            });
    }

    /**
     * The engine's video roster, self (user 1) first.
     */
    private static AttendeeList roster(int size) {
        // User ids run from 1 to size, so self (user 1) comes first. The reported size matches the
        // list length.
        List<AttendeeInfo> attendees = new ArrayList<>();
        for (int userId = 1; userId <= size; userId++) {
            AttendeeInfo info = new AttendeeInfo();
            info.setUserId(userId);
            attendees.add(info);
        }
        return new AttendeeList().setAttendeeInfos(attendees).setAttendeeSize(size);
    }

    private static String userIds(GalleryVideoPagerEntity page) {
        List<Integer> ids = new ArrayList<>();
        for (ConfAttendeeEntity entity : page.getAttendeeList()) {
            ids.add(entity.getUserId());
        }
        return ids.toString();
    }
}
