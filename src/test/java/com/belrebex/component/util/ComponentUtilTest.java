package com.belrebex.component.util;

import com.belrebex.component.util.time.TimeUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the shared utilities that list editing, caching and time pickers rest on.
 */
public class ComponentUtilTest {

    @Test
    public void collections() {
        // drag and drop in the editors moves one element and shifts those between
        List<String> list = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
        CollectionsUtil.move(list, 0, 2);
        assertEquals(Arrays.asList("b", "c", "a", "d"), list);
        CollectionsUtil.move(list, 3, 0);
        assertEquals(Arrays.asList("d", "b", "c", "a"), list);

        // change detection of member lists ignores order but not counts
        assertTrue(CollectionsUtil.equalsNoOrder(Arrays.asList(1, 2, 2), Arrays.asList(2, 1, 2)));
        assertFalse(CollectionsUtil.equalsNoOrder(Arrays.asList(1, 1, 2), Arrays.asList(1, 2, 2)));
        assertTrue(CollectionsUtil.equalsNoOrder(null, new ArrayList<Integer>()));
        assertFalse(CollectionsUtil.equals(Arrays.asList(1, 2), Arrays.asList(2, 1)));

        // pop-up pages of 8 actions
        List<List<Integer>> pages = CollectionsUtil.partList(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), 8);
        assertEquals(2, pages.size());
        assertEquals(Arrays.asList(9, 10), pages.get(1));
    }

    @Test
    public void md5AndJson() {
        // cache file names are the MD5 of the url
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.getStringMD5("abc"));

        // maps with long keys are stored and read back by the preferences
        Map<Long, String> map = new HashMap<>();
        map.put(12L, "x");
        Map<Long, String> back = Jsons.mapFromJson(Jsons.mapToJson(map), new TypeToken<Map<Long, String>>() {
        }.getType());
        assertEquals(map, back);
    }

    @Test
    public void timeParsingAndDayBounds() {
        // the pickers report "yyyy/MM/dd HH:mm"; both separators parse to the same minute
        long slash = TimeUtils.timeToMinute("2024/03/05 14:30");
        assertEquals(TimeUtils.timeToMinute("2024-03-05 14:30"), slash);
        assertEquals(TimeUtils.getTimeInMillis(2024, Calendar.MARCH, 5, 14, 30), slash);
        assertEquals(0, TimeUtils.timeToMinute("not a time"));

        // whole-day items end at the day's last millisecond
        long end = TimeUtils.theDayEnd(slash);
        assertTrue(TimeUtils.isDayEnd(end));
        assertEquals(TimeUtils.theDayBeginning(slash) + TimeUtils.DAY - 1, end);
        assertTrue(TimeUtils.isInSameDay(end, slash));

        // a meeting with a booked room may span at most 3 days, both ends counted
        long begin = TimeUtils.getTimeInMillis(2024, Calendar.MARCH, 30, 23, 0);
        assertEquals(3, TimeUtils.lengthByDay(begin, TimeUtils.getTimeInMillis(2024, Calendar.APRIL, 1, 1, 0)));

        // morning, afternoon and evening slots of the week view
        assertEquals(0, TimeUtils.getEventByTime(TimeUtils.getTimeInMillis(2024, 0, 1, 11, 59)));
        assertEquals(1, TimeUtils.getEventByTime(TimeUtils.getTimeInMillis(2024, 0, 1, 12, 0)));
        assertEquals(2, TimeUtils.getEventByTime(TimeUtils.getTimeInMillis(2024, 0, 1, 18, 0)));

        // sign-in times of day from "HH:mm"
        assertEquals((8 * 60 + 30) * 60 * 1000L, TimeUtils.timeToSecond2("08:30"));
    }
}
