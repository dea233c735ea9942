/*
 * Tests the cloud disk store against a real greenDAO session inside a Robolectric application.
 * Each test starts with the user "u1" and gets its session from DatabaseManager. Server listings
 * are written with insertFiles and read back with syncGetFilesFromDb, always under the same
 * organisation, type, share and folder keys. After each test, the session is recycled and the
 * previous user id is restored.
 */
package com.belrebex.qoffice.biz.clouddisk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrebex.base.core.db.DbHelper;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.ApplicationContext;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.mapper.CloudDiskMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A folder listing from the server goes through CloudDiskMapper into the app's greenDAO session
 * (DbDiskManagerV2) and comes back as the list the file screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudDiskStoreTest {

    /**
     * These keys go into every insert, update and query, so all the rows written by one test are
     * in one folder listing.
     */
    private static final long ORG = 7, SHARE = 3, DIR = 100;
    private static final int TYPE = 1;

    private DbDiskManagerV2 disk;

    /**
     * The user id from before the test, which close() restores.
     */
    private String previousUser;

    @Before
    public void open() throws Exception {
        // Runs before any other singleton is touched, so the account and database code below find
        // the Robolectric application.
        ApplicationContext.setInstance(RuntimeEnvironment.getApplication());
        previousUser = AccountUtils.getInstance().getUserId();
        // Set before getDbDiskManager, so the session is opened while "u1" is the current user.
        AccountUtils.getInstance().setUserId("u1");
        disk = DatabaseManager.getInstance().getDbDiskManager();
    }

    @After
    public void close() throws Exception {
        // Leave no logged-in user or open session behind for other tests.
        DbHelper.getInstance().recycle();
        // The id is restored in two places, the stored preference and the cached mUserId field.
        // Restoring only the preference would leave the singleton still holding "u1".
        SharePrefsManager.getCommonInstance().editor().putString(AccountUtils.KEY_USERID, previousUser).commit();
        Field f = AccountUtils.class.getDeclaredField("mUserId");
        f.setAccessible(true);
        f.set(AccountUtils.getInstance(), previousUser);
    }

    /**
     * Builds a file in DIR with hash "md5-" plus its id and size 2048. Its time decides its place
     * in the listing.
     */
    private static CloudDiskFileInfo file(long id, String name, long time) {
        CloudDiskFileInfo info = new CloudDiskFileInfo();
        info.setId(id);
        info.setDirId(DIR);
        info.setName(name);
        info.setHashval("md5-" + id);
        info.setFileSize(2048);
        info.setTime(time);
        return info;
    }

    /**
     * Builds a folder whose parent is DIR. The admin flag is set so the test can check that it
     * survives mapping.
     */
    private static CloudDiskDirInfo dir(long id, String name) {
        CloudDiskDirInfo info = new CloudDiskDirInfo();
        info.setId(id);
        info.setParentId(DIR);
        info.setName(name);
        info.setTime(1);
        info.setIsAdmin(true);
        return info;
    }

    private List<CloudDiskFileEntity> listing(List<CloudDiskDirInfo> dirs, List<CloudDiskFileInfo> files) {
        List<CloudDiskFileEntity> all = new ArrayList<>();
        // The 2 passed for folders comes back as optType on the listed folder.
        all.addAll(CloudDiskMapper.INSTANCE.dirAce2CloudDiskFileEntitys(ORG, TYPE, SHARE, 2, dirs));
        all.addAll(CloudDiskMapper.INSTANCE.fileAce2CloudDiskFileEntitys(ORG, TYPE, SHARE, files));
        return all;
    }

    @Test
    public void serverListingIsStoredAndListedDirectoriesFirstNewestFirst() {
        disk.insertFiles(ORG, TYPE, SHARE, DIR, listing(Arrays.asList(dir(50, "docs")),
                Arrays.asList(file(1, "a.txt", 10), file(2, "b.txt", 20))));

        List<DiskFileInfoVo> shown = disk.syncGetFilesFromDb(ORG, TYPE, SHARE, DIR, 0);

        // Expected order: folder 50 first, then file 2 (time 20) before file 1 (time 10).
        assertEquals(3, shown.size());
        DiskFileInfoVo folder = shown.get(0);
        assertEquals(50, folder.getId());
        assertTrue(folder.isDir);
        assertTrue(folder.isAdmin);
        assertEquals(2, folder.optType);
        DiskFileInfoVo newest = shown.get(1);
        assertEquals(2, newest.getId());
        assertFalse(newest.isDir);
        assertEquals("md5-2", newest.getHashval());
        assertEquals(2048, newest.getFileSize());
        assertEquals(DIR, newest.getDirId());
        assertEquals(SHARE, newest.getShareId());
        // Files that only came from a server listing are stored with the FINISHED state.
        assertEquals(DiskFileState.FINISHED.value(), newest.status);
        assertEquals(1, shown.get(2).getId());
        // An empty or missing server list maps to an empty list, not null.
        assertTrue(CloudDiskMapper.INSTANCE.fileAce2CloudDiskFileEntitys(ORG, TYPE, SHARE, null).isEmpty());
    }

    @Test
    public void refreshDropsFilesGoneFromTheServerAndKeepsLocalPaths() {
        disk.insertFiles(ORG, TYPE, SHARE, DIR, listing(null, Arrays.asList(file(1, "a.txt", 10), file(2, "b.txt", 20))));
        CloudDiskFileEntity stored = disk.queryFileInfo(ORG, TYPE, SHARE, 2);
        // A local path set only on the device. The next refresh must keep it.
        stored.localPath = "/sdcard/b.txt";
        disk.update(stored);

        // The second listing drops file 1 and adds file 3. Expected result: 1 deleted, 3 (time 30)
        // ahead of 2, and 2 keeping its path.
        disk.insertFiles(ORG, TYPE, SHARE, DIR, listing(null, Arrays.asList(file(2, "b.txt", 20), file(3, "c.txt", 30))));

        List<DiskFileInfoVo> shown = disk.syncGetFilesFromDb(ORG, TYPE, SHARE, DIR, 0);
        assertEquals(2, shown.size());
        assertEquals(3, shown.get(0).getId());
        assertEquals(2, shown.get(1).getId());
        assertEquals("/sdcard/b.txt", shown.get(1).getLocalPath());
    }

    @Test
    public void unfinishedTransfersComeFirstAndInterruptedOnesBecomeStopped() {
        disk.insertFiles(ORG, TYPE, SHARE, DIR, listing(null, Arrays.asList(file(1, "a.txt", 10), file(2, "b.txt", 20))));
        // File 1 is marked as transferring even though it is the older file.
        disk.updateFileStatus(ORG, TYPE, SHARE, 1, DiskFileState.START.value());

        List<DiskFileInfoVo> shown = disk.syncGetFilesFromDb(ORG, TYPE, SHARE, DIR, 0);
        // An unfinished transfer is listed ahead of newer finished files.
        assertEquals(1, shown.get(0).getId());
        assertEquals(DiskFileState.START.value(), shown.get(0).status);

        // The no-argument overload returns a completable. blockingAwait waits until START rows are
        // turned into STOPPED, while FINISHED rows stay as they are.
        disk.updateFileStatus().blockingAwait();

        assertEquals(DiskFileState.STOPPED.value(), disk.queryFileInfo(ORG, TYPE, SHARE, 1).status);
        assertEquals(DiskFileState.FINISHED.value(), disk.queryFileInfo(ORG, TYPE, SHARE, 2).status);
    }
}
