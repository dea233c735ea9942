// Stand-in for the app's servers (AACE), not available here: the holiday service, from the plain table it ships
// (holidays.tsv: the statutory holidays and make-up work days by date). Each day is answered under its date as its
// id (yyyyMMdd), a holiday as a rest day (work type 2) named for it, a make-up day as a work day (1); a day the
// table does not name is a work day from Monday to Friday. The schedule's days carry them (type 6).
package com.belrebex.standin;

import com.belrebex.protocol.holidaystruct.HolidayBasicInfo;
import com.belrebex.protocol.holidaystruct.HolidayDetail;
import com.belrebex.protocol.remindstruct.ContentDetail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class HolidayCalls {

    /** each day the table names: its holiday and whether it is a make-up work day */
    private static final TreeMap<LocalDate, String[]> DAYS = new TreeMap<>();

    static {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(Server.open("holidays.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] row = line.split("\t");
                if (line.startsWith("#") || row.length < 4) {
                    continue;
                }
                for (LocalDate d = LocalDate.parse(row[0]); !d.isAfter(LocalDate.parse(row[1])); d = d.plusDays(1)) {
                    DAYS.put(d, new String[]{row[3], row[2]});
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("holidays.tsv", e);
        }
    }

    private HolidayCalls() {
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long start(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long id(LocalDate day) {
        return day.getYear() * 10000L + day.getMonthValue() * 100 + day.getDayOfMonth();
    }

    private static boolean workDay(LocalDate day) {
        String[] named = DAYS.get(day);
        return named != null ? "班".equals(named[1]) : day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    /** A day of the table as the holiday list gives it; its name a make-up day's "调休上班" after the holiday's. */
    private static HolidayBasicInfo info(Map.Entry<LocalDate, String[]> day) {
        HolidayBasicInfo info = Wire.fill(new HolidayBasicInfo());
        info.setHolidayId(id(day.getKey()));
        info.setHolidayName(name(day.getValue()));
        info.setHolidayTime(start(day.getKey()));
        info.setWorkType(workDay(day.getKey()) ? 1 : 2);
        return info;
    }

    private static String name(String[] named) {
        return "班".equals(named[1]) ? named[0] + "调休上班" : named[0];
    }

    /** getHolidayInfos(start, end, lunar): the table's days from start's day to end's. */
    @SuppressWarnings("unchecked")
    static void HolidayInfo_getHolidayInfos(Call c) {
        List<Object> out = (List<Object>) c.reply[0];
        out.clear();
        DAYS.subMap(day(c.<Long>arg(0)), true, day(c.<Long>arg(1)), true).entrySet().forEach(d -> out.add(info(d)));
    }

    /** getHolidayInfosWithCount(start, count, lunar): that many of the table's days from start's day on. */
    @SuppressWarnings("unchecked")
    static void HolidayInfo_getHolidayInfosWithCount(Call c) {
        List<Object> out = (List<Object>) c.reply[0];
        out.clear();
        DAYS.tailMap(day(c.<Long>arg(0)), true).entrySet().stream().limit(Math.max(0, c.<Integer>arg(1)))
                .forEach(d -> out.add(info(d)));
    }

    /** getHolidayDetail(id): the day of that id, with what it is. */
    static void HolidayInfo_getHolidayDetail(Call c) {
        long id = c.arg(0);
        HolidayDetail detail = Wire.fill(new HolidayDetail());
        for (Map.Entry<LocalDate, String[]> d : DAYS.entrySet()) {
            if (id(d.getKey()) == id) {
                detail.setHolidayId(id);
                detail.setHolidayName(name(d.getValue()));
                detail.setHolidayTime(start(d.getKey()));
                detail.setHolidayDesc("班".equals(d.getValue()[1]) ? d.getValue()[0] + "调休，当日上班" : d.getValue()[0] + "放假");
            }
        }
        c.reply[0] = detail;
    }

    /** checkWorkDay(date) */
    static void HolidayInfo_checkWorkDay(Call c) {
        c.reply[0] = workDay(day(c.<Long>arg(0)));
    }

    /** checkWorkDays(dates): each date asked, whether it is a work day. */
    @SuppressWarnings("unchecked")
    static void HolidayInfo_checkWorkDays(Call c) {
        Map<Object, Object> out = (Map<Object, Object>) c.reply[0];
        for (Object date : (List<Object>) c.arg(0)) {
            out.put(date, workDay(day((Long) date)));
        }
    }

    /** The days asked for (their starts) that the table names, as the schedule's holidays (type 6) on them. */
    static void days(Iterable<Object> asked, List<Object> holidays) {
        holidays.clear();
        for (Object start : asked) {
            String[] named = DAYS.get(day((Long) start));
            if (named != null) {
                ContentDetail content = Wire.fill(new ContentDetail());
                content.setWorkBentchType(6);
                content.setBid(id(day((Long) start)));
                content.setTitle(name(named));
                content.setRemindTime((Long) start);
                content.setStartTime((Long) start);
                content.setHolidayWorkType("班".equals(named[1]) ? 1 : 2);
                holidays.add(content);
            }
        }
    }
}
