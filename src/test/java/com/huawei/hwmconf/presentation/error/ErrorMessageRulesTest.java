/*
 * Robolectric tests of ErrorMessageFactory's mapping from numeric server codes and SDKERR values
 * to display text. They compare the results with the app's string resources and check that unknown
 * input gives an empty string.
 */
package com.huawei.hwmconf.presentation.error;

import android.app.Application;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.enums.SDKERR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rules for the texts the meeting screens show for server and SDK errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorMessageRulesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Utils is initialised with the application so the factory can resolve string resources.
        Utils.init(app);
    }

    @Test
    public void mappedCodesGiveTheirTextAndUnknownCodesGiveNothing() {
        assertEquals(app.getString(com.huawei.hwmmobileconfui.R.string.hwmconf_notify_join_failed_max_participant),
                ErrorMessageFactory.create(ErrorMessageFactory.CONF_PARTICIPANT_REACHED_MAX));
        // A code with no entry in the table gives an empty string, not null.
        assertEquals("", ErrorMessageFactory.create(123456789));
        assertEquals("", ErrorMessageFactory.create((SDKERR) null));
        // The log form is the code followed by one trailing space.
        assertEquals("17 ", ErrorMessageFactory.createErrorLog(17));
    }

    @Test
    public void raisedHandLimitTextCarriesTheMaximumOfOneHundred() {
        // The numeric code and the SDKERR value are both expected to give the raised-hand limit
        // text containing 100.
        String byCode = ErrorMessageFactory.create(111072102);
        String bySdkError = ErrorMessageFactory.create(SDKERR.CMS_OVER_MAX_ALLOW_HAND_NUMBER);
        assertTrue(byCode, byCode.contains("100"));
        assertTrue(bySdkError, bySdkError.contains("100"));
    }

    @Test
    public void endOfConferenceReasonsComeOnlyFromTheHangupTable() {
        assertEquals(app.getString(com.huawei.hwmmobileconfui.R.string.hwmconf_fail_connect_server_left_meeting),
                ErrorMessageFactory.createErrorMsg(SDKERR.SDK_NO_STREAM_END_CONF_NET_BREAK));
        // A hand-limit error has no hangup entry, so createErrorMsg returns empty even though
        // create maps it.
        assertEquals("", ErrorMessageFactory.createErrorMsg(SDKERR.CMS_OVER_MAX_ALLOW_HAND_NUMBER));
        assertEquals("", ErrorMessageFactory.createErrorMsg(null));
    }
}
