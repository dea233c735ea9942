/*
 * Robolectric tests of LargeViewDisplayStrategyImpl, the code that decides which layers the
 * in-meeting large video page shows. Each test starts from a fresh strategy that has received
 * MODE_VIEW_INIT, with picture-in-picture on, the windows not swapped and self as user 1. It then
 * changes the video attendee count or the ConfUIConfig flags and sends a factor event. The test
 * reads the resulting LargeViewDisplayMode, which the strategy passes to the display-mode
 * callback.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Application;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.ContentDisplayMode;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.FactorEventType;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.FirstLayerMode;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.FourthLayerMode;
import com.huawei.hwmconf.presentation.model.LargeViewDisplayMode;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * How the in-meeting large video page chooses what it shows: a picture-in-picture small view
 * only with picture-in-picture on and someone else in the meeting, the remote user large unless
 * the user swapped the windows (a swap is kept with two attendees, undone with more), self alone
 * large when nobody else is there, and a new watched user reported as a content change once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LargeViewDisplayRulesTest {

    /**
     * Created fresh for each test, so the watched user and the last mode do not carry over.
     */
    private LargeViewDisplayStrategyImpl strategy;

    /**
     * The latest mode the strategy reported; each assertion reads it right after a factor event.
     */
    private LargeViewDisplayMode shown;

    @Before
    public void largeVideoPage() {
        ShadowIHwmConfState.reset();
        ShadowIHwmConfState.connected = true;
        ShadowIHwmConfState.selfConstantInfo = "{\"selfConstantInfo\":{\"userId\":1}}";
        // ConfUIConfig is a shared instance, so both of its flags are reset here before each test.
        ConfUIConfig.getInstance().setOpenPip(true);
        ConfUIConfig.getInstance().setWindowSwitched(false);
        strategy = new LargeViewDisplayStrategyImpl();
        strategy.setDisplayModeChangeCallback((oldMode, currentMode) -> shown = currentMode);
        // Every test starts from the strategy's initial mode before sending its own events.
        strategy.updateFactorEvent(FactorEventType.MODE_VIEW_INIT, null);
    }

    @After
    public void tearDown() {
        ShadowIHwmConfState.reset();
    }

    /**
     * The engine reports this many attendees with video.
     */
    private static void videoAttendees(int size) {
        // Writes the attendee size JSON, of which only the video attendee count is filled.
        ShadowIHwmConfState.attendeeSize = "{\"attendeeSizeInfo\":{\"videoAttendeeSize\":" + size + "}}";
    }

    @Test
    public void smallViewOnlyWithPipAndAnotherAttendee() {
        videoAttendees(2);
        strategy.updateFactorEvent(FactorEventType.MODE_ONLINE_ATTENDEE_UPDATE, null);
        // Two video attendees with picture-in-picture on: the remote user is shown large and self
        // small.
        assertEquals(FirstLayerMode.MODE_LARGE_AND_SMALL, shown.getFirstLayerMode());
        assertEquals(ContentDisplayMode.MODE_REMOTE, shown.getThirdLayerMode().getLargeViewMode());
        assertEquals(ContentDisplayMode.MODE_LOCAL, shown.getThirdLayerMode().getSmallViewMode());

        ConfUIConfig.getInstance().setOpenPip(false);
        strategy.updateFactorEvent(FactorEventType.MODE_ONLINE_ATTENDEE_UPDATE, null);
        // With picture-in-picture off, only the large view remains, still showing the remote user,
        // and the small view shows nothing.
        assertEquals(FirstLayerMode.MODE_ONLY_LARGE, shown.getFirstLayerMode());
        assertEquals(ContentDisplayMode.MODE_REMOTE, shown.getThirdLayerMode().getLargeViewMode());
        assertEquals(ContentDisplayMode.MODE_DISPLAY_NULL, shown.getThirdLayerMode().getSmallViewMode());

        ConfUIConfig.getInstance().setOpenPip(true);
        videoAttendees(1);
        strategy.updateFactorEvent(FactorEventType.MODE_ONLINE_ATTENDEE_UPDATE, null);
        assertEquals(FirstLayerMode.MODE_ONLY_LARGE, shown.getFirstLayerMode());
        // With self as the only video attendee, self fills the large view alone.
        assertEquals(ContentDisplayMode.MODE_LOCAL, shown.getThirdLayerMode().getLargeViewMode());
    }

    @Test
    public void swappedWindowsKeptWithTwoUndoneWithMore() {
        videoAttendees(2);
        // The flag is set before the switch event, and the event reads it to swap large and small.
        ConfUIConfig.getInstance().setWindowSwitched(true);
        strategy.updateFactorEvent(FactorEventType.MODE_WINDOW_SWITCH, null);
        assertEquals(ContentDisplayMode.MODE_LOCAL, shown.getThirdLayerMode().getLargeViewMode());
        assertEquals(ContentDisplayMode.MODE_REMOTE, shown.getThirdLayerMode().getSmallViewMode());
        assertTrue(ConfUIConfig.getInstance().isWindowSwitched());

        videoAttendees(3);
        // A third video attendee undoes the swap and also clears the shared flag.
        strategy.updateFactorEvent(FactorEventType.MODE_ONLINE_ATTENDEE_UPDATE, null);
        assertEquals(ContentDisplayMode.MODE_REMOTE, shown.getThirdLayerMode().getLargeViewMode());
        assertFalse(ConfUIConfig.getInstance().isWindowSwitched());
    }

    @Test
    public void newWatchedUserIsAChangeOnce() {
        videoAttendees(2);
        // The second argument is the watched user's id. A first notice for user 8 counts as a
        // change.
        strategy.updateFactorEvent(FactorEventType.MODE_WATCH_NOTIFY, 8);
        assertEquals(FourthLayerMode.MODE_CHANGE, shown.getFourthLayerMode().getLargeViewMode());

        // The same user again is reported as the same, so a change is reported only once.
        strategy.updateFactorEvent(FactorEventType.MODE_WATCH_NOTIFY, 8);
        assertEquals(FourthLayerMode.MODE_SAME, shown.getFourthLayerMode().getLargeViewMode());
    }
}
