package com.belrebex.base.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.generator.DaoMaster;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.db.generator.SingleMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Columns the message and conversation code checks for null (MessageVo, MessageMapperImpl,
 * PushManager) keep "never set" apart from a stored value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoNullableColumnsTest {

    private DatabaseOpenhelper helper;
    private DaoSession session;

    @Before
    public void open() {
        helper = new DatabaseOpenhelper(RuntimeEnvironment.getApplication(), "dao-null-test", null);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void unsetFlagsReadBackNullAndSetOnesKeepTheirValue() {
        SingleMessage unset = new SingleMessage();
        unset.setMid(1L);
        SingleMessage set = new SingleMessage();
        set.setMid(2L);
        set.setIsClound(true);
        session.getSingleMessageDao().insert(unset);
        session.getSingleMessageDao().insert(set);

        Single single = new Single();
        single.setCid("c1");
        session.getSingleDao().insertOrReplace(single);
        session.clear();

        assertNull(session.getSingleMessageDao().load(1L).getIsClound());
        assertTrue(session.getSingleMessageDao().load(2L).getIsClound());
        Single loaded = session.getSingleDao().queryBuilder().list().get(0);
        assertNull(loaded.getIsNotification());
        assertNull(loaded.getMaskType());
    }

    @Test
    public void dealMessageNumbersSurviveARoundTrip() {
        DealMessage message = new DealMessage();
        message.setSeqId(9L);
        message.setType(3);
        long id = session.getDealMessageDao().insert(message);
        session.clear();

        DealMessage loaded = session.getDealMessageDao().load(id);
        assertEquals(Long.valueOf(9L), loaded.getSeqId());
        assertEquals(Integer.valueOf(3), loaded.getType());
        assertNull(loaded.getSendTime());
        assertNull(loaded.getIsGroup());
    }
}
