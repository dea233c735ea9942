/*
 * Reads events from the device calendar provider and turns them into workbench items. getDetail
 * loads one event by id into a SystemCalendarVo. asyQuery, gated on calendar read permission and a
 * stored preference, calls query for every event instance in a range. Both convert each event's
 * times from its own time zone into the default zone and treat a start at or after the end as
 * having no end. parseCalendar then clips each instance to the range and splits it into one
 * WorkbenchDetailVo per day, built by getWorkbenchDetailVo with workbench type 999; the manager is
 * a lazily created singleton and keeps no other state.
 */
package com.belrebex.qoffice.biz.workbench.data;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.systemcalendar.SystemCalendarVo;
import com.belrebex.uban.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class SystemCalendarManager {

    private static volatile SystemCalendarManager instance;

    private SystemCalendarManager() {

    }

    /**
     * Double-checked lazy init; the field is volatile, and the second null check under the
     * lock is what keeps a single instance.
     */
    public static SystemCalendarManager getInstance() {

        if (instance == null) {
            synchronized (SystemCalendarManager.class) {
                if (instance == null) {
                    instance = new SystemCalendarManager();
                }
            }
        }
        return instance;
    }

    /**
     * Column order is the contract with getDetail, which reads the cursor by index 0 to 6;
     * inserting a column shifts every read after it.
     */
    private static final String[] EVENT_PROJECTION = new String[]{
            CalendarContract.Events.TITLE,            // 0
            CalendarContract.Events.DESCRIPTION,   // 1
            CalendarContract.Events.EVENT_LOCATION,     // 2
            CalendarContract.Events.DTSTART,     // 3
            CalendarContract.Events.DTEND,     // 4
            CalendarContract.Events.ALL_DAY,     // 5
            CalendarContract.Events.EVENT_TIMEZONE,// 6
    };

    /**
     * Read by index in query, with the event id first; the trailing numbers mirror the indexes
     * used there.
     */
    private static final String[] INSTANCE_PROJECTION = new String[]{
            CalendarContract.Instances.EVENT_ID,      // 0
            CalendarContract.Instances.TITLE, //1
            CalendarContract.Instances.DESCRIPTION,// 2
            CalendarContract.Instances.EVENT_LOCATION,// 3
            CalendarContract.Instances.BEGIN, //4
            CalendarContract.Instances.END,// 5
            CalendarContract.Instances.ALL_DAY,     // 6
            CalendarContract.Instances.EVENT_TIMEZONE,//7
    };

    /**
     * Loads one event by id on the subscribing thread, with no permission or preference check.
     * With no matching row it still emits a VO holding only the id; with several rows, the last
     * one wins.
     */
    public Observable<SystemCalendarVo> getDetail(final long id) {
        return Observable.create(emitter -> {
            SystemCalendarVo calendarVo = new SystemCalendarVo();
            calendarVo.setEventId(id);
            String title;
            String description;
            String location;
            long startTime;
            long endTime;
            boolean allDay;

            ContentResolver cr = ApplicationContext.getInstance().getContentResolver();
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);

            Cursor cur = cr.query(uri, EVENT_PROJECTION, null, null, null);
            while (cur.moveToNext()) {
                title = cur.getString(0);
                description = cur.getString(1);
                location = cur.getString(2);
                startTime = cur.getLong(3);
                endTime = cur.getLong(4);
                allDay = cur.getInt(5) != 0;
                String tz = cur.getString(6);

                //去掉没有意义的开始>结束
                if (startTime >= endTime) {
                    // An end equal to the start is cleared as well, and 0 then means no end, which
                    // skips the conversion below.
                    endTime = 0;
                }
                // A zero start stays zero instead of being shifted as a real time.
                if (startTime != 0) {
                    startTime = TimeUtils.transformTimeZone(startTime, TimeZone.getTimeZone(tz), TimeUtils.getDefaultTimeZone());
                }
                if (endTime != 0) {
                    endTime = TimeUtils.transformTimeZone(endTime, TimeZone.getTimeZone(tz), TimeUtils.getDefaultTimeZone());
                    // An end that falls exactly on its day's beginning is pulled back one
                    // millisecond, so an event ending at midnight closes at the end of the
                    // previous day instead of showing on the next.
                    if (TimeUtils.theDayBeginning(endTime) == endTime) {
                        endTime = endTime - 1;
                    }
                }

                calendarVo.setTitle(title);
                calendarVo.setDescription(description);
                calendarVo.setLocation(location);
                calendarVo.setStartTime(startTime);
                calendarVo.setEndTime(endTime);
                calendarVo.setAllDay(allDay);
            }
            cur.close();
            emitter.onNext(calendarVo);
            emitter.onComplete();
        });
    }

    /**
     * Emits an empty list, never null, when calendar read permission is missing or the
     * workbench_load_system_calendar preference is false (it defaults to true); threading comes
     * from TransformUtils.schedule().
     */
    public Observable<List<WorkbenchDetailVo>> asyQuery(long startTime, long endTime) {
        return Observable.<List<WorkbenchDetailVo>>create(emitter -> {
            List<WorkbenchDetailVo> entities = null;
            if (CommonUtils.hasPermission(Manifest.permission.READ_CALENDAR) && SharePrefsManager.getInstance().getBoolean("workbench_load_system_calendar", true)) {
                entities = query(startTime, endTime);
            }

            emitter.onNext(entities == null ? new ArrayList<>() : entities);
            emitter.onComplete();
        }).compose(TransformUtils.schedule());
    }

    /**
     * Shifts the local range bounds into UTC to build the Instances URI, whose path takes begin
     * then end in milliseconds, but clips results against the unshifted startTime and endTime.
     */
    private List<WorkbenchDetailVo> query(long startTime, long endTime) {
        long transformStartTime = TimeUtils.transformTimeZone(startTime, TimeUtils.getDefaultTimeZone(), TimeZone.getTimeZone("UTC"));
        long transformEndTime = TimeUtils.transformTimeZone(endTime, TimeUtils.getDefaultTimeZone(), TimeZone.getTimeZone("UTC"));
        List<WorkbenchDetailVo> workbenchDetailVos = new ArrayList<>();
        ContentResolver cr = ApplicationContext.getInstance().getContentResolver();
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, transformStartTime);
        ContentUris.appendId(builder, transformEndTime);
        Cursor cur = cr.query(builder.build(), INSTANCE_PROJECTION, null, null, null);
        while (cur.moveToNext()) {
            long eventId = cur.getLong(0);
            String title = cur.getString(1);
            String description = cur.getString(2);
            String location = cur.getString(3);
            long begin = cur.getLong(4);
            long end = cur.getLong(5);
            boolean allDay = cur.getInt(6) != 0;
            String tz = cur.getString(7);

            // Raw provider times stay in begin and end for the original start and end fields; only
            // the local copies are cleared or shifted.
            long localBegin = begin;
            long localEnd = end;
            //去掉没有意义的开始>结束
            if (begin >= end) {
                localEnd = 0;
            }

            if (localBegin != 0) {
                localBegin = TimeUtils.transformTimeZone(localBegin, TimeZone.getTimeZone(tz), TimeUtils.getDefaultTimeZone());
            }
            // Same rule as getDetail: a midnight end moves back one millisecond into the previous
            // day.
            if (localEnd != 0) {
                localEnd = TimeUtils.transformTimeZone(localEnd, TimeZone.getTimeZone(tz), TimeUtils.getDefaultTimeZone());
                if (TimeUtils.theDayBeginning(localEnd) == localEnd) {
                    localEnd = localEnd - 1;
                }
            }
            SystemCalendarVo calendarVo = new SystemCalendarVo();
            calendarVo.setEventId(eventId);
            calendarVo.setTitle(title);
            calendarVo.setDescription(description);
            calendarVo.setLocation(location);
            calendarVo.setStartTime(localBegin);
            calendarVo.setEndTime(localEnd);
            calendarVo.setOriginalStartTime(begin);
            calendarVo.setOriginalEndTime(end);
            calendarVo.setAllDay(allDay);
            // One instance can add several items, one per day it covers, or none if it misses the
            // range.
            workbenchDetailVos.addAll(parseCalendar(calendarVo, startTime, endTime));
        }
        cur.close();
        return workbenchDetailVos;
    }

    /**
     * Turns one event into workbench items inside startTime to endTime. An event with end 0 counts
     * only if its start lies in the range, and it yields one item with end 0. Otherwise the event
     * is clipped to the range and split by day. For example, a range covering days 1 to 3 and an
     * event from 10:00 on day 1 to 15:00 on day 3 give three items: day 1 from 10:00 to its end,
     * day 2 whole, and day 3 from its beginning to 15:00.
     */
    private List<WorkbenchDetailVo> parseCalendar(SystemCalendarVo calendarVo, long startTime, long endTime) {
        List<WorkbenchDetailVo> workbenchDetailVos = new ArrayList<>();
        if (calendarVo.getEndTime() == 0) {//无结束时间的日程
            if (startTime <= calendarVo.getStartTime() && calendarVo.getStartTime() <= endTime) {
                workbenchDetailVos.add(getWorkbenchDetailVo(calendarVo, calendarVo.getStartTime(), 0));
            }
        } else {//有结束时间的日程
            // Bounds are inclusive, so an event ending exactly at startTime still overlaps; an
            // inverted range or inverted event yields nothing.
            if (startTime <= endTime && calendarVo.getStartTime() <= calendarVo.getEndTime() && startTime <= calendarVo.getEndTime() && endTime >= calendarVo.getStartTime()) {//日程与日计划显示区域有交集
                // Clips the event to the range, taking the later start and the earlier end.
                long startTimeInCycle = calendarVo.getStartTime() >= startTime ? calendarVo.getStartTime() : startTime;//日程-查询的区间
                long endTimeInCycle = calendarVo.getEndTime() <= endTime ? calendarVo.getEndTime() : endTime;

                if(TimeUtils.isInSameDay(startTimeInCycle,endTimeInCycle)) {
                    workbenchDetailVos.add(getWorkbenchDetailVo(calendarVo, startTimeInCycle, endTimeInCycle));
                }else{
                    workbenchDetailVos.add(getWorkbenchDetailVo(calendarVo, startTimeInCycle, TimeUtils.theDayEnd(startTimeInCycle)));
                    long time;
                    // Steps one calendar day at a time from the clipped start, filling whole days until
                    // it reaches the last day; with a start at 10:00 on day 1 and an end at 15:00 on
                    // day 3, this adds only day 2.
                    for (time = TimeUtils.theDayEnd(startTimeInCycle) + 1; !TimeUtils.isInSameDay(time, endTimeInCycle); time = TimeUtils.theDayEnd(time) + 1) {
                        workbenchDetailVos.add(getWorkbenchDetailVo(calendarVo, TimeUtils.theDayBeginning(time), TimeUtils.theDayEnd(time)));
                    }
                    // The loop stops once time reaches the clipped end's day, so this last item
                    // runs from that day's beginning to the clipped end.
                    workbenchDetailVos.add(getWorkbenchDetailVo(calendarVo, TimeUtils.theDayBeginning(time), endTimeInCycle));
                }
            }
        }
        return workbenchDetailVos;
    }

    /**
     * Each item reuses the event id as bid, so every day split from one event shares it; the title
     * and all-day flag come from the VO and the times from the arguments.
     */
    @NonNull
    private WorkbenchDetailVo getWorkbenchDetailVo(SystemCalendarVo calendarVo, long startTime, long endTime) {
        WorkbenchDetailVo workbenchDetailVo = new WorkbenchDetailVo();
        workbenchDetailVo.setBid(calendarVo.getEventId());
        workbenchDetailVo.setStartTime(startTime);
        workbenchDetailVo.setEndTime(endTime);
        workbenchDetailVo.setTitle(calendarVo.getTitle());
        workbenchDetailVo.setAllDay(calendarVo.getAllDay());
        // The sender is serialized as JSON, marked as a reminder and named with the
        // system-calendar string resource.
        CreateUser createUser = new CreateUser();
        createUser.setIsRemind(true);
        createUser.setName(ApplicationContext.getInstance().getString(R.string.remind_system_calendar));
        createUser.setUid("");
        workbenchDetailVo.setFromUser(CommonUtils.toJson(createUser));
        workbenchDetailVo.setWorkbenchType(999);
        // Extra holds the whole VO as JSON, with both the converted times and the raw provider
        // times.
        workbenchDetailVo.setExtra(CommonUtils.toJson(calendarVo));
        return workbenchDetailVo;
    }
}
