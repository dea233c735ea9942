// Stand-in for the app's servers (AACE), not available here: personal reminds (memos, such as one a mail is
// put on the schedule with) kept under ids from 9001 with the one who made them, read back, changed and deleted
// by that id, and listed to their maker on the day of their remind time as the schedule's memos (type 1).
package com.belrebex.standin;

import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MemoCalls {

    /** the memos made, by id */
    private static final Map<Long, PersonalRemind> MADE = new ConcurrentHashMap<>();
    /** who made each memo, by id */
    private static final Map<Long, Long> MAKERS = new ConcurrentHashMap<>();

    private MemoCalls() {
    }

    /** createPersonalRemind(createUser, remind, ...): kept under the next id with its maker. */
    static void WorkBench_createPersonalRemind(Call c) {
        long id = 9000 + MAKERS.size() + 1;
        MAKERS.put(id, c.uid());
        MADE.put(id, Wire.fill((PersonalRemind) c.arg(1)));
        c.reply[0] = id;
    }

    /** A memo and its maker, by its id, to its maker; else the empty answer. */
    static void WorkBench_getPersonalRemind(Call c) {
        PersonalRemind memo = mine(c, c.arg(0)) ? MADE.get((Long) c.arg(0)) : null;
        c.reply[0] = memo != null ? memo : Wire.fill(new PersonalRemind());
        CreateUser maker = Wire.fill(new CreateUser());
        if (memo != null) {
            maker.setUid(String.valueOf(c.uid()));
            maker.setName(c.server.userName(maker.getUid()));
        }
        c.reply[1] = maker;
    }

    /** editPersonalRemind(id, remind): kept as its latest state under the same id. */
    static void WorkBench_editPersonalRemind(Call c) {
        if (mine(c, c.arg(0))) {
            MADE.put((Long) c.arg(0), Wire.fill((PersonalRemind) c.arg(1)));
        }
        c.reply[0] = c.arg(0);
    }

    /** delPersonalRemind(id, detailId): gone, when its maker deletes it. */
    static void WorkBench_delPersonalRemind(Call c) {
        if (mine(c, c.arg(0))) {
            MADE.remove((Long) c.arg(0));
        }
    }

    private static boolean mine(Call c, long id) {
        return MADE.containsKey(id) && MAKERS.get(id) == c.uid();
    }

    /** The user's memos reminding on the day that begins at start, as type 1 items under that day. */
    @SuppressWarnings("unchecked")
    static void listed(Call c, long start, Map<Object, Object> days) {
        for (Map.Entry<Long, PersonalRemind> made : new java.util.TreeMap<>(MADE).entrySet()) {
            PersonalRemind memo = made.getValue();
            if (memo.getRemindTime() < start || memo.getRemindTime() >= start + 86_400_000L || !mine(c, made.getKey())) {
                continue;
            }
            ContentDetail content = Wire.fill(new ContentDetail());
            content.setWorkBentchType(1);
            content.setBid(made.getKey());
            content.setRemindTime(memo.getRemindTime());
            content.setStartTime(memo.getRemindTime());
            content.setTitle(memo.getContent());
            content.setFromSource(memo.getFromSource());
            content.setExtra(memo.getExtra());
            content.setRfrequency(memo.getRfrequency());
            content.getUser().setUid(String.valueOf(c.uid()));
            content.getUser().setName(c.server.userName(content.getUser().getUid()));
            WorkBenchDetail item = Wire.fill(new WorkBenchDetail());
            item.setContentDetail(content);
            ((List<Object>) days.computeIfAbsent(start, k -> new ArrayList<>())).add(item);
        }
    }
}
