/*
 * Tests helpers from TimeUtil2 and FileUtil without an Android runtime: signed calendar-day
 * differences and relative day names, file sizes in the largest fitting unit, and file types found
 * from header bytes or from the extension.
 */
package com.belrebex.base.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Rules of the base utilities that lists, calendars and downloads depend on.
 */
public class BaseUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Moves today by whole days, then sets the hour and minute in local time. Seconds and
     * milliseconds keep their current values, which is why the cases stay away from exact day
     * edges.
     */
    private static long at(int dayOffset, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, dayOffset);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        return cal.getTimeInMillis();
    }

    @Test
    public void daysBetweenCountCalendarDaysWithSign() {
        // 23:59 today to 00:01 tomorrow is two minutes apart but one calendar day. An earlier
        // second time gives a negative count.
        assertEquals(1, TimeUtil2.getBetweenDay(at(0, 23, 59), at(1, 0, 1)));
        assertEquals(-8, TimeUtil2.getBetweenDay(at(0, 0, 0), at(-8, 23, 0)));
        assertEquals(0, TimeUtil2.getBetweenDay(at(0, 0, 1), at(0, 23, 59)));
    }

    @Test
    public void todayYesterdayAndTomorrowAreNamed() {
        assertTrue(TimeUtil2.beforeToday(at(-1, 23, 59)));
        assertFalse(TimeUtil2.beforeToday(at(0, 0, 1)));
        assertEquals("昨天", TimeUtil2.getSimpleDateString(at(-1, 10, 0)));
        assertEquals("10:05", TimeUtil2.getSimpleDateString(at(0, 10, 5)));
        assertEquals("明天 08:30", TimeUtil2.getDetailDateStringWithTomorrow(at(1, 8, 30)));
        assertEquals("今天", TimeUtil2.getMonthWithToday(at(0, 12, 0)));
    }

    @Test
    public void fileSizesUseTheLargestFittingUnit() {
        assertEquals("1023B", FileUtil.convertFileSize(1023));
        assertEquals("1.0K", FileUtil.convertFileSize(1024));
        // 1024 * 1024 * 3 / 2 is 1572864 bytes, which is 1.5 in units of 1024 * 1024 bytes and
        // prints as 1.5M.
        assertEquals("1.5M", FileUtil.convertFileSize(1024 * 1024 * 3 / 2));
    }

    @Test
    public void downloadedFilesAreTypedByTheirHeader() throws Exception {
        File png = folder.newFile("noext1");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes the eight-byte PNG signature into a file with no extension, so the type can
            // only come from the content.
            out.write(new byte[]{(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A});
        }
        File unknown = folder.newFile("noext2");
        try (FileOutputStream out = new FileOutputStream(unknown)) {
            out.write("hello".getBytes("UTF-8"));
        }
        assertEquals("png", FileUtil.getTypeByFile(png));
        // Content that matches no known header gives an empty type. An extension is taken after
        // the last dot, so "a.b.docx" gives docx.
        assertEquals("", FileUtil.getTypeByFile(unknown));
        assertEquals("docx", FileUtil.getExtensionName("a.b.docx"));
    }
}
