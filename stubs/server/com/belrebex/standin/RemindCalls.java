// Stand-in for the app's servers (AACE), not available here: the work bench's reminder lists by type -
// each reminder the app set (its own TeamRemindDetail, type 5) listed on the day of its remind time
// when that day lies in the range asked for, as the history and the reminder tab read them.
package com.belrebex.standin;

import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.teamremind.TeamRemindDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class RemindCalls {

    private RemindCalls() {
    }

    /** The reminders of the types asked for, by the beginning of their day, from beginTime to endTime. */
    @SuppressWarnings("unchecked")
    static void WorkBench_getWorkBenchListByType(Call c) {
        long begin = c.arg(0);
        long end = c.arg(1);
        if (!((List<Object>) c.arg(2)).contains(5)) {
            return;
        }
        Map<Object, Object> days = (Map<Object, Object>) c.reply[0];
        int n = 0;
        for (byte[] b : c.server.kept(TeamRemindDetail.class.getName())) {
            TeamRemindDetail remind = Wire.unpackStruct(b, TeamRemindDetail.class);
            n++;
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(remind.getRemindTime());
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long start = day.getTimeInMillis();
            if (remind.getType() != 5 || start < begin || start > end) {
                continue;
            }
            WorkBenchDetail item = Wire.fill(new WorkBenchDetail());
            ContentDetail content = Wire.fill(new ContentDetail());
            content.setWorkBentchType(5);
            content.setBid(n);
            content.setRemindTime(remind.getRemindTime());
            content.setTitle(remind.getContent());
            content.getUser().setUid(String.valueOf(c.uid()));
            item.setContentDetail(content);
            List<Object> list = (List<Object>) days.get(start);
            if (list == null) {
                days.put(start, list = new ArrayList<>());
            }
            list.add(item);
        }
    }
}
