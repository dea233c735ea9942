/*
 * Checks two static helpers under Robolectric against fixed inputs: RedPacketUtil turning typed
 * amounts into stored ones and back, and VisitStatusUtils turning a status code into a colour and
 * a label. Expected values are resolved through the same Context, so resolved colours and strings
 * are compared, not resource ids.
 */
package com.belrebex.qoffice.biz;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.qoffice.biz.visitor.VisitStatusUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rules of the office apps: red packet money typed in yuan and kept in fen, visitor status shown
 * by code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfficeRulesTest {

    @Test
    public void packetMoneyTypedInYuanIsKeptInFenAndShownWithTwoDecimals() {
        // Spaces around the number are accepted, and the third decimal is expected to round up:
        // 12.345 yuan is 1234.5 fen, kept as 1235.
        assertEquals(1235, RedPacketUtil.getMoney(" 12.345 "));
        // Text that is not wholly a number gives 0 rather than an exception; empty text does the
        // same.
        assertEquals(0, RedPacketUtil.getMoney("12a"));
        assertEquals(0, RedPacketUtil.getMoney(""));
        assertEquals("12.34", RedPacketUtil.formatMoney(1234));
        // Five fen keeps the leading zero and is padded to two decimals.
        assertEquals("0.05", RedPacketUtil.formatMoney(5));
    }

    @Test
    public void visitStatusGivesColourAndLabelAndUnknownCodesFallBack() {
        Context context = RuntimeEnvironment.getApplication();
        int red = ContextCompat.getColor(context, com.belrebex.hwm.R.color.c_a_red);
        assertEquals(ContextCompat.getColor(context, com.belrebex.hwm.R.color.c_a_green),
                VisitStatusUtils.getColorByStatus(context, 4));
        assertEquals(ContextCompat.getColor(context, com.belrebex.hwm.R.color.c_gray2),
                VisitStatusUtils.getColorByStatus(context, 6));
        assertEquals(red, VisitStatusUtils.getColorByStatus(context, 3));
        // An unknown code such as 99 falls back to the same red as code 3, while its label is
        // empty.
        assertEquals(red, VisitStatusUtils.getColorByStatus(context, 99));
        assertEquals(context.getString(com.belrebex.uban.R.string.visit_type_out_of_date),
                VisitStatusUtils.getStringByStatus(context, 5));
        assertEquals("", VisitStatusUtils.getStringByStatus(context, 99));
    }
}
