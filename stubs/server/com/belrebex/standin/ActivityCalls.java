// Stand-in for the app's servers (AACE), not available here: the activities' service as it keeps the
// activities that the app creates - each gets an id, is listed after the org's (ActivitySrv.getActivity in
// WorkAppsCalls) with its theme, sponsor and registration deadline, and read back by its id as created
// (ActivitySrv.getActivityInfo in WorkAppsCalls).
package com.belrebex.standin;

import com.belrebex.protocol.activitysrv.ActivityBriefInfo;
import com.belrebex.protocol.activitysrv.ActivityDetail;
import com.belrebex.protocol.activitysrv.ActivityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ActivityCalls {

    private static final List<ActivityInfo> CREATED = new ArrayList<ActivityInfo>();
    /** activity id -> the org it was created in */
    private static final Map<Long, Long> ORGS = new ConcurrentHashMap<Long, Long>();

    private ActivityCalls() {
    }

    /** createActivity(orgId, appType, info): kept with a new id and its time of creation, the id back. */
    static void ActivitySrv_createActivity(Call c) {
        ActivityInfo a = c.arg(2);
        synchronized (CREATED) {
            a.setActivityId(900 + CREATED.size());
            a.setCreateTime(System.currentTimeMillis());
            a.setStatus(1);
            CREATED.add(a);
        }
        ORGS.put(a.getActivityId(), c.<Long>arg(0));
        c.reply[0] = a.getActivityId();
    }

    /** The activities created here, newest first, as the list shows them. */
    static List<ActivityBriefInfo> created() {
        List<ActivityBriefInfo> out = new ArrayList<ActivityBriefInfo>();
        synchronized (CREATED) {
            for (ActivityInfo a : CREATED) {
                ActivityBriefInfo b = Wire.fill(new ActivityBriefInfo());
                b.setActivityId(a.getActivityId());
                b.setSponsor(a.getSponsor());
                b.setTheme(a.getTheme());
                b.setStatus(a.getStatus());
                b.setUplimitCount(a.getUplimitCount());
                b.setRegDeadline(a.getRegDeadline());
                out.add(0, b);
            }
        }
        return out;
    }

    /** The details of the activity of that id created here; null if none. */
    static ActivityDetail detail(long id) {
        synchronized (CREATED) {
            for (ActivityInfo a : CREATED) {
                if (a.getActivityId() == id) {
                    ActivityDetail d = Wire.fill(new ActivityDetail());
                    d.setActivityInfo(Wire.fill(a));
                    d.setOrgId(ORGS.get(id));
                    d.setTotalUsersCount(a.getTotalInformedUsers().size());
                    return d;
                }
            }
        }
        return null;
    }
}
