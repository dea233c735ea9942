// Stand-in for the app's servers (AACE), not available here: reminders made (personal and team ones, each
// under an id of its own with the one who made it, read back - a member reading it is marked read -, changed and
// deleted by that id; cancelled or recalled by that id, its status read back: sent once its time has come; its
// reminder switched off and on for the one who asks) and the work bench's
// lists by type - each reminder of a type asked for (personal ones, type 5, as the history and the reminder
// tab read them; team ones, type 2, as the notice tab reads them) listed with its maker to the one who made
// it and to its members, on the day of its remind time (a team notice's: when it is published) when that
// day lies in the range asked for; the meetings (type 3) the user made or takes part in, as the meeting
// tab reads them. The people of the reminders a user made are their recent receivers (UserStorageCalls).
package com.belrebex.standin;

import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.teamremind.TeamRemindDetail;
import com.belrebex.protocol.teamremind.TeamRemindInfo;
import com.belrebex.protocol.userstoragecenter.StorageUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class RemindCalls {

    /** the reminders made, by id */
    private static final Map<Long, TeamRemindDetail> MADE = new ConcurrentHashMap<>();
    /** who made each reminder, by id */
    private static final Map<Long, Long> MAKERS = new ConcurrentHashMap<>();
    /** the last reminder's number (ids are not reused once one is deleted) */
    private static final java.util.concurrent.atomic.AtomicLong NEXT = new java.util.concurrent.atomic.AtomicLong();
    /** the status the maker set on a reminder (2 cancelled, 4 recalled), by id */
    private static final Map<Long, Integer> STATUS = new ConcurrentHashMap<>();
    /** the reminders whose maker switched their reminder off */
    private static final java.util.Set<Long> MAKER_OFF = ConcurrentHashMap.newKeySet();

    private RemindCalls() {
    }

    /**
     * A new reminder (the app sends its detail fourth): kept under the next id with its maker; a team
     * notice sent without a remind time is published at its send time, or at once.
     */
    private static void made(Call c) {
        long id = 8000 + NEXT.incrementAndGet();
        MAKERS.put(id, c.uid());
        TeamRemindDetail remind = Wire.fill((TeamRemindDetail) c.arg(3));
        if (remind.getRemindTime() == 0) {
            remind.setRemindTime(remind.getSendTime() > 0 ? remind.getSendTime() : System.currentTimeMillis());
        }
        MADE.put(id, remind);
        c.reply[0] = id;
    }

    static void TeamRemind_createNewRemind(Call c) {
        made(c);
    }

    static void TeamRemind_createTeamRemind(Call c) {
        made(c);
    }

    /** A reminder's detail and maker, by its id; a member asking for it has read it (status 1). */
    static void TeamRemind_getTeamRemindDetail(Call c) {
        TeamRemindDetail remind = MADE.get((Long) c.arg(0));
        if (remind != null) {
            remind.getMembers().stream().filter(m -> String.valueOf(c.uid()).equals(m.getUid()) && m.getStatus() == 0)
                    .forEach(m -> m.setStatus(1));
            TeamRemindInfo info = Wire.fill(new TeamRemindInfo());
            info.setDetail(remind);
            info.getCreator().setUid(String.valueOf(MAKERS.get((Long) c.arg(0))));
            info.getCreator().setName(c.server.userName(info.getCreator().getUid()));
            info.getCreator().setIsRemind(!MAKER_OFF.contains((Long) c.arg(0)));
            info.setStatus(STATUS.getOrDefault((Long) c.arg(0), remind.getRemindTime() <= System.currentTimeMillis() ? 1 : 0));
            c.reply[0] = info;
        }
    }

    /** A reminder changed (its id first, then its detail): kept as its latest state. */
    private static void changed(Call c) {
        MADE.computeIfPresent((Long) c.arg(0), (id, old) -> Wire.fill((TeamRemindDetail) c.arg(1)));
    }

    static void TeamRemind_modNewTeamRemind(Call c) {
        changed(c);
    }

    static void TeamRemind_modTeamRemindDetail(Call c) {
        changed(c);
    }

    /** A personal reminder changed (its id, its detail): kept, and answered under its id. */
    static void TeamRemind_modNewRemindDetail(Call c) {
        changed(c);
        c.reply[0] = MADE.containsKey((Long) c.arg(0)) ? (Long) c.arg(0) : 0L;
        c.ret = MADE.containsKey((Long) c.arg(0)) ? 0 : 404;
    }

    /** A reminder cancelled (2) or recalled (4) by its maker (its id first); 404 for one not theirs. */
    private static void ended(Call c, int status) {
        if (MAKERS.get((Long) c.arg(0)) == null || MAKERS.get((Long) c.arg(0)) != c.uid()) {
            c.ret = 404;
            return;
        }
        STATUS.put(c.arg(0), status);
    }

    static void TeamRemind_cancelTeamRemind(Call c) {
        ended(c, 2);
    }

    static void TeamRemind_recallRemind(Call c) {
        ended(c, 4);
    }

    /** The reminder (its id first) switched on or off for the one who asks: its maker, or a member. */
    private static void remind(Call c, boolean on) {
        long id = c.arg(0);
        if (MAKERS.get(id) != null && MAKERS.get(id) == c.uid()) {
            if (on) {
                MAKER_OFF.remove(id);
            } else {
                MAKER_OFF.add(id);
            }
        } else if (MADE.get(id) != null) {
            MADE.get(id).getMembers().stream().filter(m -> String.valueOf(c.uid()).equals(m.getUid())).forEach(m -> m.setIsRemind(on));
        }
    }

    static void TeamRemind_openRemind(Call c) {
        remind(c, true);
    }

    static void TeamRemind_closeRemind(Call c) {
        remind(c, false);
    }

    /** A reminder deleted (its id first): by its maker, for everyone; by a member, for that member. */
    private static void deleted(Call c) {
        long id = c.arg(0);
        if (MAKERS.get(id) != null && MAKERS.get(id) == c.uid()) {
            MADE.remove(id);
        } else if (MADE.get(id) != null) {
            MADE.get(id).getMembers().removeIf(m -> String.valueOf(c.uid()).equals(m.getUid()));
        }
    }

    static void TeamRemind_delTeamRemind(Call c) {
        deleted(c);
    }

    static void TeamRemind_delNewRemindDetail(Call c) {
        deleted(c);
    }

    /**
     * The user's items of the types asked for, by the beginning of their day, from beginTime to the day of
     * endTime: meetings (type 3), team reminders (type 2) and personal reminders (type 5).
     */
    @SuppressWarnings("unchecked")
    static void WorkBench_getWorkBenchListByType(Call c) {
        long begin = c.arg(0);
        long end = c.arg(1);
        Map<Object, Object> days = (Map<Object, Object>) c.reply[0];
        if (((List<Object>) c.arg(2)).contains(3)) {
            MeetingCalls.meetings(c, begin, end + 86_400_000L - 1, days);
        }
        for (Map.Entry<Long, TeamRemindDetail> made : new java.util.TreeMap<>(MADE).entrySet()) {
            TeamRemindDetail remind = made.getValue();
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(remind.getRemindTime());
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long start = day.getTimeInMillis();
            if (!((List<Object>) c.arg(2)).contains(remind.getType()) || start < begin || start > end
                    || MAKERS.get(made.getKey()) != c.uid() && !MeetingCalls.among(remind.getMembers(), c.uid())) {
                continue;
            }
            WorkBenchDetail item = Wire.fill(new WorkBenchDetail());
            ContentDetail content = Wire.fill(new ContentDetail());
            content.setWorkBentchType(remind.getType());
            content.setBid(made.getKey());
            content.setRemindTime(remind.getRemindTime());
            content.setTitle(remind.getContent());
            content.getUser().setUid(String.valueOf(MAKERS.get(made.getKey())));
            content.getUser().setName(c.server.userName(content.getUser().getUid()));
            item.setContentDetail(content);
            List<Object> list = (List<Object>) days.get(start);
            if (list == null) {
                days.put(start, list = new ArrayList<>());
            }
            list.add(item);
        }
    }

    /** Who the asker's reminders went to (the asker left out), each reminder's people under its id. */
    static TreeMap<Long, ArrayList<StorageUser>> receivers(Call c) {
        TreeMap<Long, ArrayList<StorageUser>> sent = new TreeMap<>();
        for (Map.Entry<Long, TeamRemindDetail> made : MADE.entrySet()) {
            if (MAKERS.get(made.getKey()) != c.uid() || made.getValue().getMembers() == null) {
                continue;
            }
            ArrayList<StorageUser> people = new ArrayList<>();
            for (MemberUser m : made.getValue().getMembers()) {
                if (m.getUid() != null && !m.getUid().isEmpty() && !String.valueOf(c.uid()).equals(m.getUid())) {
                    StorageUser u = new StorageUser();
                    u.setUid(m.getUid());
                    u.setName(c.server.userName(m.getUid()));
                    people.add(u);
                }
            }
            if (!people.isEmpty()) {
                sent.put(made.getKey(), people);
            }
        }
        return sent;
    }
}
