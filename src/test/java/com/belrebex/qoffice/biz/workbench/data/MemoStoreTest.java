/*
 * Robolectric tests for memo storage and mapping. Before each test, login sets the application
 * instance and a user id; after each test, logout recycles the shared DbHelper. The first test
 * stores a memo twice under id 7, reads it back, then deletes it, going through DatabaseManager's
 * memo store. The second test maps a PersonalRemind to a MemoVO and back.
 */
package com.belrebex.qoffice.biz.workbench.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrebex.base.core.db.DbHelper;
import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.protocol.remindstruct.RAttachment;
import com.belrebex.protocol.remindstruct.RFrequency;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.model.memo.mapper.MemoMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Memos stored and found through DatabaseManager's memo store and the user's greenDAO session,
 * and the memo mapping between the protocol struct, the VO and the table row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemoStoreTest {

    @Before
    public void login() {
        // The application instance and user id are set before each test, so they are in place
        // before any test asks DatabaseManager for the memo store.
        ApplicationContext.setInstance(RuntimeEnvironment.getApplication());
        AccountUtils.getInstance().setUserId("wb-user");
    }

    @After
    public void logout() {
        // Runs after every test and is the counterpart of login, calling recycle on the shared
        // DbHelper instance.
        DbHelper.getInstance().recycle();
    }

    @Test
    public void memoIsStoredReplacedFoundAndDeleted() {
        MemoVO vo = new MemoVO();
        vo.setMemoId(7);
        vo.setContent("开会");
        vo.setVoiceBand(new ArrayList<>(Arrays.asList(1, 5, 3)));
        // The store is fetched only after login has run, so the user id set there is already in
        // place.
        DbMemoManager store = DatabaseManager.getInstance().getDbMemoManager();
        store.insert(MemoMapper.INSTANCE.voTodb(vo));
        // the detail refresh inserts again under the same id: the row is replaced
        vo.setContent("改期");
        store.insert(MemoMapper.INSTANCE.voTodb(vo));

        // getMemoById returns a stream, and toList().blockingGet() collects every emitted row
        // synchronously. A size of 1 shows that the two inserts under id 7 left one row, not two.
        List<MemoEntity> found = store.getMemoById(7).toList().blockingGet();
        assertEquals(1, found.size());
        MemoVO back = MemoMapper.INSTANCE.dbToVO(found.get(0));
        assertEquals(7, back.getMemoId());
        assertEquals("改期", back.getContent());
        // voice bands travel as a JSON column
        assertEquals(Arrays.asList(1, 5, 3), back.getVoiceBand());

        store.delete(7);
        // Once delete(7) has run, the same query must emit no rows.
        assertTrue(store.getMemoById(7).toList().blockingGet().isEmpty());
    }

    @Test
    public void serverRemindMapsToMemoAndBack() {
        PersonalRemind remind = new PersonalRemind();
        remind.setContent("交周报");
        remind.setRemindTime(1700000000000L);
        RAttachment attachment = new RAttachment();
        attachment.setUrl("http://files/voice.amr");
        attachment.setDuration(12);
        attachment.setVoiceBand(new ArrayList<>(Arrays.asList(2, 4)));
        remind.setAttachment(attachment);
        RFrequency frequency = new RFrequency();
        frequency.setType(MemoVO.FREQUENCY_TYPE_EVERYDAY);
        remind.setRfrequency(frequency);

        // The URL, duration and voice band come from the nested RAttachment, and the frequency
        // type comes from RFrequency. All of them land as flat fields on the VO.
        MemoVO vo = MemoMapper.INSTANCE.aceToVO(remind);
        assertEquals("交周报", vo.getContent());
        assertEquals("http://files/voice.amr", vo.getVoiceUrl());
        assertEquals(12, vo.getDuration());
        assertEquals(Arrays.asList(2, 4), vo.getVoiceBand());
        assertEquals(MemoVO.FREQUENCY_TYPE_EVERYDAY, vo.getFrequencyType());

        // a memo with a voice goes back with its attachment and always with its frequency
        PersonalRemind sent = MemoMapper.INSTANCE.voToAce(vo);
        assertEquals("http://files/voice.amr", sent.getAttachment().getUrl());
        assertEquals(12, sent.getAttachment().getDuration());
        assertEquals(MemoVO.FREQUENCY_TYPE_EVERYDAY, sent.getRfrequency().getType());
        // The test never sets a frequency time itself, so the expected value is whatever the VO
        // holds after aceToVO.
        assertEquals(vo.getFrequencyTime(), sent.getRfrequency().getRemindTime());
    }
}
