/*
 * Uses the user and system conference stores on the test application to check that saved lists
 * come back in order, stay apart, and can be deleted, and that a nickname is kept. Each store call
 * returns a stream, and blockingFirst waits for its first value.
 */
package com.huawei.hwmconf.sdk.dao;

import android.app.Application;

import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.dao.impl.ConfUserDaoImpl;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;
import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The history of joined conferences: the user store (joins by id or VMR) and the system store
 * (anonymous joins) keep separate lists, and the join screen's nickname is kept too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfHistoryStoreTest {

    @Test
    public void historyListsAreKeptApartAndCanBeCleared() {
        Application app = RuntimeEnvironment.getApplication();
        ConfUserDaoImpl userDao = ConfUserDaoImpl.getInstance(app);
        // Both stores come from getInstance with the same application; the list saved through the
        // user store must not show up in the system store.
        ConfSysDaoImpl sysDao = ConfSysDaoImpl.getInstance(app);
        // Nothing stored yet gives an empty model, not null.
        assertNull(userDao.queryConfList().blockingFirst().getConfInfoDaoModels());

        ConfListDaoModel list = new ConfListDaoModel();
        list.setConfInfoDaoModels(Arrays.asList(new ConfInfoDaoModel("周会", "9001"),
                new ConfInfoDaoModel("评审", "9002")));
        // The save reports success as its first value; saving comes before the reads below.
        assertTrue(userDao.saveConfList(list).blockingFirst());

        List<ConfInfoDaoModel> stored = userDao.queryConfList().blockingFirst().getConfInfoDaoModels();
        assertEquals(2, stored.size());
        // The stored list keeps the saved order and both the id and the name of each entry.
        assertEquals("9001", stored.get(0).getConfId());
        assertEquals("周会", stored.get(0).getConfName());
        assertNull(sysDao.queryConfList().blockingFirst().getConfInfoDaoModels());

        // Deleting also reports success, after which the list reads as null again, as before
        // anything was saved.
        assertTrue(userDao.deleteConfList().blockingFirst());
        assertNull(userDao.queryConfList().blockingFirst().getConfInfoDaoModels());
    }

    @Test
    public void anonymousJoinKeepsTheNicknameAndDeviceDefaultsAreOn() {
        ConfSysDaoImpl sysDao = ConfSysDaoImpl.getInstance(RuntimeEnvironment.getApplication());
        // The nickname read back matches the one just saved; camera and mic then read as on, with
        // no device setting saved in this test.
        assertTrue(sysDao.saveNickName("访客").blockingFirst());
        assertEquals("访客", sysDao.getNickName().blockingFirst());
        assertTrue(sysDao.isTurnOnCamera().blockingFirst());
        assertTrue(sysDao.isTurnOnMic().blockingFirst());
    }
}
