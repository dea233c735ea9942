/*
 * Reads values out of an engine report of tagged text with HRTCParser: findStringElement returns
 * the text between a start and end tag or the given default, and stringToInt and stringToLong
 * parse it with a fallback.
 */
package com.huawei.rtc;

import com.huawei.rtc.utils.HRTCParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The engine reports its statistics as tagged text; missing or bad values fall back to defaults.
 */
public class HRTCParserTest {
    private static final String REPORT = "<handle>3</handle><error>90000001</error><msg>join failed</msg>";

    @Test
    public void readsTaggedValuesAndFallsBack() {
        assertEquals(3, HRTCParser.stringToInt(HRTCParser.findStringElement(REPORT, "<handle>", "</handle>", ""), -1));
        assertEquals("join failed", HRTCParser.findStringElement(REPORT, "<msg>", "</msg>", ""));
        assertEquals(90000001L, HRTCParser.stringToLong(HRTCParser.findStringElement(REPORT, "<error>", "</error>", ""), -1L));
        // A tag missing from the report gives the empty default, which fails to parse and yields
        // -1.
        assertEquals(-1, HRTCParser.stringToInt(HRTCParser.findStringElement(REPORT, "<width>", "</width>", ""), -1));
        // A start tag without its own end tag also yields the default.
        assertEquals("none", HRTCParser.findStringElement(REPORT, "<msg>", "</other>", "none"));
    }
}
