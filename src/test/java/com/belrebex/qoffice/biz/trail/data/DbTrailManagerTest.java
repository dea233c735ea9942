/*
 * Checks that DbTrailManager stores trail records in the greenDAO session on Robolectric's SQLite
 * and reads them back by local id, by day, as the latest, as unended or not uploaded, and as a
 * page bounded by time. Each test runs as user "u1", and close restores the earlier user and
 * recycles the session.
 */
package com.belrebex.qoffice.biz.trail.data;

import static org.junit.Assert.assertEquals;

import com.belrebex.base.core.db.DbHelper;
import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.ApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * Work trail records kept by TrailService through DbTrailManager in the app's greenDAO session on
 * Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DbTrailManagerTest {

    /**
     * One fixed instant serves both as every record's date key and as the base its start and end
     * times are offset from.
     */
    private static final long DAY = 1_700_000_000_000L;

    private final DbTrailManager trails = new DbTrailManager();

    private String previousUser;

    @Before
    public void open() throws Exception {
        ApplicationContext.setInstance(RuntimeEnvironment.getApplication());
        // Kept so close can put back whatever user id was set before this test.
        previousUser = AccountUtils.getInstance().getUserId();
        AccountUtils.getInstance().setUserId("u1");
    }

    @After
    public void close() throws Exception {
        // Leave no logged-in user or open session behind for other tests.
        DbHelper.getInstance().recycle();
        SharePrefsManager.getCommonInstance().editor().putString(AccountUtils.KEY_USERID, previousUser).commit();
        // The cached id inside the AccountUtils singleton is reset by reflection as well, so its
        // in-memory value matches the restored preference.
        Field f = AccountUtils.class.getDeclaredField("mUserId");
        f.setAccessible(true);
        f.set(AccountUtils.getInstance(), previousUser);
    }

    /**
     * An end time of 0 marks a record not yet ended, and "[]" is an empty path.
     */
    private static TrailRecordEntity record(long recordId, long start, long end) {
        TrailRecordEntity e = new TrailRecordEntity();
        e.setRecordId(recordId);
        e.setStartTime(start);
        e.setEndTime(end);
        e.setDate(DAY);
        e.setRecordPath("[]");
        return e;
    }

    @Test
    public void aRecordedTrailIsStoredAndReadBackByDayAndAsTheLatest() {
        // Record id 0 means the service has not numbered it; the returned local id is what
        // getRecordById and getLatestRecord are checked against.
        long id = trails.insertOrReplace(record(0, DAY + 10, 0));

        TrailRecordEntity stored = trails.getRecordById(id).blockingFirst();
        assertEquals(DAY + 10, (long) stored.getStartTime());
        assertEquals("[]", stored.getRecordPath());
        assertEquals(1, trails.getRecordsByDate(DAY).blockingFirst().size());
        assertEquals(id, (long) trails.getLatestRecord().blockingFirst().getId());
        // Not ended and not uploaded yet.
        assertEquals(1, trails.getAbnormalRecords().blockingFirst().size());
        assertEquals(1, trails.getNotUploadRecords().blockingFirst().size());
    }

    @Test
    public void serverRecordsAlreadyStoredAreNotDuplicatedAndPagesSkipUnfinished() {
        trails.insertOrReplace(record(5, DAY + 10, DAY + 20));

        trails.batchInsert(Arrays.asList(record(5, DAY + 11, DAY + 21), record(6, DAY + 10, DAY + 22),
                record(7, DAY + 30, DAY + 40), record(8, DAY + 50, 0)));

        // Only 7 and 8 add rows: the page below holds 5 once and never 6, even though 6 has ended,
        // so 6 was dropped as well as the duplicate 5.
        assertEquals(3, trails.getRecordsByDate(DAY).blockingFirst().size());
        // The page holds 7 then 5, newest start first, and leaves out 8 because its end time is 0.
        List<TrailRecordEntity> page = trails.getRecordsByLimit(DAY + 100, 10).blockingFirst();
        assertEquals(2, page.size());
        assertEquals(7L, (long) page.get(0).getRecordId());
        assertEquals(5L, (long) page.get(1).getRecordId());
    }
}
