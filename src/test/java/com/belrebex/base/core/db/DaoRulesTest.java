/*
 * Checks the greenDAO behaviour the data managers rely on, against SQLite opened through the app's
 * DatabaseOpenhelper under the name dao-test. open gives each test a writable Database and a
 * DaoSession over it, and close releases the helper afterwards. The tests cover filtered and
 * ordered contact queries, raw SQL on the USER table, replace-by-key for messages, conversations
 * and frequent contacts, inserts of entities read back by org, and an upgrade that recreates
 * dropped tables. Several tests clear the session before reading, so the values come from the
 * database rather than from entities the session still holds.
 */
package com.belrebex.base.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.belrebex.base.core.db.entity.AppOrderEntity;
import com.belrebex.base.core.db.generator.AppOrderEntityDao;
import com.belrebex.base.core.db.generator.Conversation;
import com.belrebex.base.core.db.generator.DaoMaster;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Frequent;
import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.GroupMessageDao;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.db.generator.UserDao;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The DAO rules the data managers rest on, through the app's own open helper and DaoSession on
 * Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoRulesTest {

    private DatabaseOpenhelper helper;
    private Database db;
    private DaoSession session;

    @Before
    public void open() {
        helper = new DatabaseOpenhelper(RuntimeEnvironment.getApplication(), "dao-test", null);
        db = helper.getWritableDb();
        // The session is built on the same Database the raw SQL below uses, so both see the same
        // rows.
        session = new DaoMaster(db).newSession();
    }

    @After
    public void close() {
        helper.close();
    }

    /**
     * The id is left unset so the insert assigns the row id, which the first test checks.
     */
    private static User user(long orgId, long deptId, long uid, int sequence, String name) {
        User u = new User();
        u.setOrgId(orgId);
        u.setDepartmentId(deptId);
        u.setUid(uid);
        u.setSequence(sequence);
        u.setName(name);
        return u;
    }

    @Test
    public void contactsAreQueriedByOrgDepartmentAndSortedBySequence() {
        UserDao dao = session.getUserDao();
        // Three rows are in org 1 and one in org 2. Only uids 100 and 101 have org 1 and
        // department 10, and sequence 1 before 2 puts a before b.
        dao.insertOrReplaceInTx(Arrays.asList(
                user(1, 10, 100, 2, "b"), user(1, 10, 101, 1, "a"), user(1, 11, 102, 0, "c"), user(2, 10, 103, 0, "d")));

        List<User> users = dao.queryBuilder()
                .where(UserDao.Properties.OrgId.eq(1), UserDao.Properties.DepartmentId.eq(10))
                .orderAsc(UserDao.Properties.Sequence).build().list();

        assertEquals(2, users.size());
        assertEquals("a", users.get(0).getName());
        assertEquals("b", users.get(1).getName());
        assertNotNull("an inserted user gets its row id", users.get(0).getId());
    }

    @Test
    public void rawSqlOfTheContactManagerMatchesTheSchema() {
        UserDao dao = session.getUserDao();
        // Uid 100 appears in departments 10 and 11, so org 1 has three rows but only two distinct
        // uids.
        dao.insertOrReplaceInTx(Arrays.asList(user(1, 10, 100, 0, "a"), user(1, 11, 100, 0, "a"), user(1, 10, 101, 0, "b")));

        // The bound arguments update both uid 100 rows. The raw column names must match the schema
        // the DAO created, or execSQL fails.
        db.execSQL("update USER set EMAIL=? where ORG_ID=? and UID=?", new Object[]{"a@example.com", 1, 100});
        Cursor cursor = db.rawQuery("select count( DISTINCT " + UserDao.Properties.Uid.columnName + " ) from USER where "
                + UserDao.Properties.OrgId.columnName + "=?", new String[]{"1"});
        cursor.moveToFirst();
        assertEquals(2, cursor.getInt(0));
        cursor.close();

        // Clearing the session drops the User objects it holds, so the next query reads the email
        // written by raw SQL.
        session.clear();
        List<User> updated = dao.queryBuilder().where(UserDao.Properties.Uid.eq(100)).list();
        assertEquals(2, updated.size());
        // Both uid 100 rows were updated, so either one carries the email.
        assertEquals("a@example.com", updated.get(0).getEmail());
    }

    @Test
    public void messagesAreKeyedByMidAndReplacedOnInsertOrReplace() {
        GroupMessageDao dao = session.getGroupMessageDao();
        GroupMessage message = new GroupMessage();
        message.setMid(7L);
        message.setCid("g1");
        message.setContent("first");
        message.setIsAtMe(true);
        dao.insertOrReplace(message);

        GroupMessage again = new GroupMessage();
        again.setMid(7L);
        again.setCid("g1");
        again.setContent("second");
        // Writing a second object with the same mid replaces the whole row, so isAtMe, which this
        // object leaves null, is null afterwards.
        dao.insertOrReplace(again);
        session.clear();

        assertEquals(1, dao.count());
        GroupMessage loaded = dao.load(7L);
        assertEquals("second", loaded.getContent());
        assertNull(loaded.getIsAtMe());

        dao.deleteByKey(7L);
        assertNull(dao.load(7L));
    }

    @Test
    public void conversationsAreLoadedByTypePlusCidAndUpdated() {
        Conversation conversation = new Conversation();
        // The key is the type number joined to the cid, so 1 + "g1" is "1g1"; "2g1" is a different
        // key and loads null below.
        conversation.setCid(1 + "g1");
        conversation.setName("group");
        conversation.setUnreadCount(3);
        session.getConversationDao().insertOrReplace(conversation);

        Conversation loaded = session.getConversationDao().load(1 + "g1");
        loaded.setUnreadCount(0);
        // update writes the changed count back by the same key, and clearing the session makes the
        // next load read it from the table.
        session.getConversationDao().update(loaded);
        session.clear();

        assertEquals(0, session.getConversationDao().load("1g1").getUnreadCount());
        assertNull(session.getConversationDao().load("2g1"));
    }

    @Test
    public void entitiesWithoutKeyAreInsertedAndQueriedByOrg() {
        AppOrderEntityDao dao = session.getAppOrderEntityDao();
        // Only a and b belong to org 1, so the filter drops c, and ascending order puts a before
        // b.
        dao.insertInTx(new AppOrderEntity("a", 1L, 1, 5L, 0), new AppOrderEntity("b", 1L, 1, 6L, 1),
                new AppOrderEntity("c", 2L, 1, 7L, 0));

        List<AppOrderEntity> list = dao.queryBuilder().where(AppOrderEntityDao.Properties.OrgId.eq(1L))
                .orderAsc(AppOrderEntityDao.Properties.Order).list();

        assertEquals(Arrays.asList("a", "b"), Arrays.asList(list.get(0).getAppId(), list.get(1).getAppId()));
    }

    @Test
    public void frequentContactsDeleteByUidKeys() {
        Frequent a = new Frequent();
        a.setUid("u1");
        Frequent b = new Frequent();
        b.setUid("u2");
        session.getFrequentDao().insertOrReplaceInTx(Arrays.asList(a, b));

        // Frequent is keyed by its uid string, so deleting the key "u1" leaves only the u2 row.
        session.getFrequentDao().deleteByKeyInTx(Arrays.asList("u1"));

        assertEquals(1, session.getFrequentDao().loadAll().size());
        assertEquals("u2", session.getFrequentDao().loadAll().get(0).getUid());
    }

    @Test
    public void upgradeRecreatesTablesAddedSinceOldVersions() {
        // Dropping the two tables makes the database look like one from before they existed.
        db.execSQL("DROP TABLE \"DEAL_MESSAGE\"");
        db.execSQL("DROP TABLE \"SMALL_APP_ENTITY\"");

        // Columns that already exist make each ALTER fail; the upgrade goes on past them.
        helper.onUpgrade(db, 48, DaoMaster.SCHEMA_VERSION);

        // After onUpgrade from 48, both dropped tables must be back in sqlite_master, and the
        // empty loadAll shows the session can read the recreated table.
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' and name in ('DEAL_MESSAGE','SMALL_APP_ENTITY')", null);
        assertEquals(2, cursor.getCount());
        cursor.close();
        assertTrue(session.getSmallAppEntityDao().loadAll().isEmpty());
    }
}
