/*
 * Robolectric tests of the static rules in TaskUtil and VoteUtils, run under a plain
 * android.app.Application rather than the app's own. The @Before method sets the shared
 * ApplicationContext and the current user id to "me". The filter and vote-status results depend on
 * whether an id given equals "me". Small builders make bare TaskEntity and VoteVo objects, and a
 * helper turns sorted tasks into their ids so the order is checked in one assertion.
 */
package com.belrebex.qoffice.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrebex.base.core.db.generator.TaskEntity;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.qoffice.biz.task.utils.TaskUtil;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.util.VoteUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * The task rules behind the list, the add page's reminder and the current user's role, and the
 * vote list's status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskAndVoteRulesTest {

    @Before
    public void login() {
        ApplicationContext.setInstance(RuntimeEnvironment.getApplication());
        // From here on, "me" stands for the current user in getFilterType and getVoteStatus.
        AccountUtils.getInstance().setUserId("me");
    }

    /**
     * Sets only the id and the deadline, which may be null.
     */
    private static TaskEntity task(long id, Long deadline) {
        TaskEntity entity = new TaskEntity();
        entity.setTaskId(id);
        entity.setDeadline(deadline);
        return entity;
    }

    @Test
    public void tasksWithoutDeadlineGoFirstOrLastInTheirOrder() {
        // Both null and 0 count as no deadline. With true they lead in input order (1, 3); with
        // false they trail. The dated tasks come 500 before 100 in both.
        List<TaskEntity> tasks = Arrays.asList(task(1, null), task(2, 500L), task(3, 0L), task(4, 100L));
        List<TaskEntity> first = TaskUtil.sortByDeadline(tasks, true);
        List<TaskEntity> last = TaskUtil.sortByDeadline(tasks, false);
        assertEquals(Arrays.asList(1L, 3L, 2L, 4L), ids(first));
        assertEquals(Arrays.asList(2L, 4L, 1L, 3L), ids(last));
    }

    private static List<Long> ids(List<TaskEntity> tasks) {
        Long[] ids = new Long[tasks.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = tasks.get(i).getTaskId();
        }
        return Arrays.asList(ids);
    }

    @Test
    public void reminderTimeIsStoredAndReadBack() {
        TreeMap<Integer, String> week = new TreeMap<>();
        // The keys are put in the order 3 then 1, yet the encoding lists day 1 first, in TreeMap
        // key order; the values are unused.
        week.put(3, "");
        week.put(1, "");
        // With type 2, each day becomes "day-HHmmss" joined by "|". For example, 08:30 becomes
        // "083000", giving "1-083000|3-083000", which getDate parses back.
        String weekly = TaskUtil.toServiceTime(2, "08:30", week);
        assertEquals("1-083000|3-083000", weekly);
        TaskUtil.DefDateBean read = TaskUtil.getDate(2, weekly);
        assertEquals("08:30", read.time);
        assertEquals(Arrays.asList(1, 3), Arrays.asList(read.week.keySet().toArray(new Integer[0])));
        assertTrue(read.typeStr, read.typeStr.endsWith("一三"));

        // Type 1 takes a full date-time but keeps only the time, under day 0: 18:05 becomes
        // "0-180500".
        String daily = TaskUtil.toServiceTime(1, "2026-12-12 18:05", null);
        assertEquals("0-180500", daily);
        assertEquals("18:05", TaskUtil.getDate(1, daily).time);

        // working days always cover Monday to Friday
        assertEquals("1-090000|2-090000|3-090000|4-090000|5-090000",
                TaskUtil.toServiceTime(4, "2026-12-12 09:00", null));
        // an unknown type stores nothing and reads as no reminder
        assertEquals("", TaskUtil.toServiceTime(3, "09:00", null));
        assertEquals("", TaskUtil.getDate(3, "x").time);
    }

    @Test
    public void chargerComesBeforeCreatorInTheFilter() {
        // A second argument equal to "me" gives 101 whatever the first. Only the first matching
        // gives 100, and neither gives 102.
        assertEquals(101, (int) TaskUtil.getFilterType("me", "me"));
        assertEquals(100, (int) TaskUtil.getFilterType("me", "other"));
        assertEquals(102, (int) TaskUtil.getFilterType("a", "b"));
    }

    /**
     * Builds a vote from its own status, the user's status on it and its creator's id.
     */
    private static int status(int voteStatus, int userStatus, String creator) {
        VoteVo vote = new VoteVo();
        vote.setVoteStatus(voteStatus);
        vote.setUserStatus(userStatus);
        vote.setUserId(creator);
        return VoteUtils.getVoteStatus(vote);
    }

    @Test
    public void voteStatusFollowsExpiryCreatorAndOwnState() {
        // expired: untouched still shows unread, anything else is over, even for the creator
        assertEquals(VoteUtils.STATUS_UNREAD, status(1, 0, "other"));
        assertEquals(VoteUtils.STATUS_OVER, status(1, 2, "me"));
        // open: the creator sees it in progress whatever his own state
        assertEquals(VoteUtils.STATUS_PROCESSING, status(0, 0, "me"));
        // For an open vote the user did not create, a user status of 2 reads as voted and 1 as
        // read.
        assertEquals(VoteUtils.STATUS_HAVE_VOTE, status(0, 2, "other"));
        assertEquals(VoteUtils.STATUS_READ, status(0, 1, "other"));
        // A user status outside those shown falls through to -1, which has no named constant.
        assertEquals(-1, status(0, 9, "other"));
    }
}
