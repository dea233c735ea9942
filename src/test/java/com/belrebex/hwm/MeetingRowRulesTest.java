package com.belrebex.hwm;

import android.app.Application;

import com.belrebex.hwm.model.MeetingInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A row of the meeting home list as the SDK's conference gives it: the SDK's times are seconds
 * eight hours behind, a webinar is marked 1 (it asks for a password on joining), and a meeting is
 * on from its start until its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingRowRulesTest {
    private static final long EIGHT_HOURS = 8 * 3600;

    private static MeetingInfo row(long startFromNow, long endFromNow, int isWebinar) {
        long now = System.currentTimeMillis() / 1000;
        ConfBaseInfo conf = new ConfBaseInfo();
        conf.setStartTime(now - EIGHT_HOURS + startFromNow);
        conf.setEndTime(now - EIGHT_HOURS + endFromNow);
        conf.setIsWebinar(isWebinar);
        return new MeetingInfo(conf);
    }

    @Test
    public void meetingIsOnBetweenItsStartAndEndAndOnlyOneMarksAWebinar() {
        MeetingInfo running = row(-600, 600, 1);
        assertTrue(running.isInMeeting());
        assertTrue(running.isWebinar());

        MeetingInfo later = row(3600, 7200, 0);
        assertFalse(later.isInMeeting());
        assertFalse(later.isWebinar());

        assertFalse(row(-7200, -3600, 2).isInMeeting());
        assertFalse(row(-7200, -3600, 2).isWebinar());
    }
}
