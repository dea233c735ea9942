// Stand-in for the app's servers (AACE), not available here: 我的会议, the asker's meetings (the invitations and room
// bookings they made or take part in, as MeetingCalls and MeetRemindCalls keep them, not cancelled), by their start,
// within the filter's times and with its keyword in their title when given, a page at a time.
package com.belrebex.standin;

import com.belrebex.protocol.meetinginvite.MeetingListBasicItem;
import com.belrebex.protocol.meetinginvite.MeetingListFilter;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class MyMeetingCalls {

    private MyMeetingCalls() {
    }

    /**
     * getMyMeetingListByPage(org, filter, pageSize, start): their count, the page of that size from that place
     * (0 the first), and where the next page starts ("" after the last).
     */
    @SuppressWarnings("unchecked")
    static void MeetingInvite_getMyMeetingListByPage(Call c) {
        MeetingListFilter filter = Wire.fill(c.<MeetingListFilter>arg(1));
        long pageSize = c.<Long>arg(2) == null || c.<Long>arg(2) <= 0 ? Long.MAX_VALUE : c.<Long>arg(2);
        int start = c.<Integer>arg(3) == null ? 0 : Math.max(0, c.<Integer>arg(3));
        Map<Object, Object> days = new TreeMap<>();
        MeetingCalls.meetings(c, filter.getBeginTime(), filter.getEndTime() > 0 ? filter.getEndTime() : Long.MAX_VALUE, days);
        List<MeetingListBasicItem> all = new ArrayList<>();
        for (Object day : days.values()) {
            for (Object o : (List<Object>) day) {
                ContentDetail d = ((WorkBenchDetail) o).getContentDetail();
                if (((WorkBenchDetail) o).getCancelStatus() == 1 || !d.getTitle().contains(filter.getKeyword())) {
                    continue;
                }
                MeetingListBasicItem item = Wire.fill(new MeetingListBasicItem());
                item.setMeetingInviteId(d.getBid());
                item.setContent(d.getTitle());
                item.setCreatorUid(d.getUser().getUid());
                item.setCreatorName(d.getUser().getName());
                item.setBeginTime(d.getStartTime());
                item.setEndTime(d.getEndTime());
                all.add(item);
            }
        }
        all.sort((a, b) -> Long.compare(a.getBeginTime(), b.getBeginTime()));
        List<Object> page = (List<Object>) c.reply[1];
        for (int i = start; i < all.size() && page.size() < pageSize; i++) {
            page.add(all.get(i));
        }
        c.reply[0] = (long) all.size();
        c.reply[2] = start + page.size() < all.size() ? String.valueOf(start + page.size()) : "";
    }
}
