/*
 * Keeps the contact search index split by organization: each org id has its own Entry, with the
 * files id.ubs_<org>, tree.ubs_<org> and node.ubs_<org> under the user's directory, cached in a
 * static LongSparseArray. init() clears the older single-index files once, then rebuilds the index
 * for any organization whose tree file is missing or whose last build never finished. Builds and
 * contact batches are posted to the SearchHandler thread. The preference flag indextFinishFlag and
 * the static ongoing flag mark a build in progress, so an interrupted build is redone at the next
 * init. search() queries every org's entry and chains the results with the current organization
 * first.
 */
package com.belrebex.core.search.manager;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.search.Context;
import com.belrebex.component.search.Entry;
import com.belrebex.component.search.ResultIterator;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventContactsIndexEnd;
import com.belrebex.core.utils.Once;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactHelper;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserEntryManager {

    /**
     * Static, so every instance shares one cache of opened entries keyed by org id; delete()
     * removes an org's slot and recycle() empties it.
     */
    static private LongSparseArray<Entry> entrySparseArray = new LongSparseArray<>();

    protected String name;
    protected int method;

    public UserEntryManager(String name, int method) {
        this.name = name;
        this.method = method;
    }

    public void init(final String userId) {
        SearchHandler.getInstance().post(() -> {

            // 清理旧的索引文件，只执行一次
            new Once(ApplicationContext.getInstance()).showCommon("old_user_entry",() -> {
                clearOldIndex(userId);
            });

            List<Long> lname = AccountManager.getInstance().getOrgIds();
            if (CollectionsUtil.isNotEmpty(lname)) {
                for (Long orgId : lname) {
                    initEntry(userId, orgId);
                }
            }
        });
    }

    private void initEntry(String userId, long orgId) {
        String [] paths = getEntryPath(userId, orgId);

        // The flag defaults to true, so when it was never written, only a missing tree file
        // triggers a rebuild.
        boolean indextFinishFlag = SharePrefsManager.getInstance().getBoolean("indextFinishFlag", true);

        File file = new File(paths[1]);
        // Rebuilds when this org's tree file is missing, or when the last build left the flag
        // false and no build is marked ongoing. For example, flag false with ongoing false leads
        // to a rebuild, while flag false with ongoing true skips it.
        if (!file.exists()
                || (!indextFinishFlag && !ongoing)) {
            rebuild(orgId);
        }
    }

    /**
     * Runs on the calling thread, not the SearchHandler thread, and a null or empty orgIds means
     * all of the account's organizations. The markers are reset only after the loop; if an
     * exception reaches the catch, ongoing stays true and the flag stays false.
     */
    public void rebuild(List<Long> orgIds) {
        try{
        LogUtil.i("sync_contacts", "rebuild initEntry index start");

        ongoing = true;
        SharePrefsManager.getInstance().putBoolean("indextFinishFlag", false);


        if (CollectionsUtil.isEmpty(orgIds)) {
            orgIds = AccountManager.getInstance().getOrgIds();
        }
        for (Long orgId : orgIds) {
            rebuild(orgId);
        }

        ongoing = false;
        SharePrefsManager.getInstance().putBoolean("indextFinishFlag", true);


        LogUtil.i("sync_contacts","sync_contacts rebuild end");
        }catch (Exception e) {
            LogUtil.e("sync_contacts", "rebuild exception", e);
        }
    }

    /**
     * When the org has no users or no user id is logged in, it returns before deleting anything,
     * so the old index for that org is kept. Otherwise the files and cache slot are removed first,
     * getEntry opens a new entry at the same paths, and the contacts are added and finished. A
     * contact that fails is logged and skipped.
     */
    private void rebuild(long orgId) {
        try {
            List<User> profiles = DatabaseManager.getInstance().getContactManager().getUser(orgId);
        String userId = AccountManager.getInstance().getUserId();
        if (profiles == null || profiles.size() <= 0 || TextUtils.isEmpty(userId)) {
            return;
        }

        delete(orgId);

        Entry mEntry = getEntry(orgId);
        for (User profile : profiles) {
            try {
                mEntry.addEntry(profile.getId(), ContactHelper.INSTANCE.getContent(profile));
            } catch (Exception e) {
                LogUtil.e("sync_contacts", "initEntry exception", e);
            }
        }

        mEntry.finish();
        } catch (Throwable e) {
            LogUtil.e("sync_contacts", "initEntry exception", e);
        }
    }

    /**
     * Volatile so every thread sees the latest value; it is true while a full rebuild or a batch
     * sequence is running.
     */
    public static volatile boolean ongoing = false;

    /**
     * Contacts for one org can arrive over several calls. Each batch is added to the cached entry,
     * and only the call with isEnd true finishes the entry, clears both markers and posts
     * EventContactsIndexEnd. The flag is set false at the start of every batch, so a sequence that
     * never sends isEnd leaves it false and a later init rebuilds that org.
     */
    public void batchAdd(final long orgId, final List<User> search, final boolean fromServer, final boolean isEnd) {
        SearchHandler.getInstance().post(() -> {
            Entry mentry = getEntry(orgId);

            SharePrefsManager.getInstance().putBoolean("indextFinishFlag", false);

            ongoing = true;
            for (User profile : search) {
                if (profile == null) {
                    continue;
                }
                try {
                    mentry.addEntry(profile.getId(), ContactHelper.INSTANCE.getContent(profile), fromServer);
                } catch (Exception e) {
                    LogUtil.e("sync_contacts", "batchAdd entry exception", e);
                }
            }
            if (isEnd) {
                if (mentry != null) {
                    mentry.finish();
                }

                ongoing = false;
                SharePrefsManager.getInstance().putBoolean("indextFinishFlag", true);


                EventBus.getDefault().post(new EventContactsIndexEnd());
                LogUtil.i("sync_contacts", "sync_contacts index end");
            }
        });
    }

    /**
     * Deletion is queued on the SearchHandler thread so it runs in order with pending builds and
     * batches.
     */
    public void delete(final List<Long> orgIds) {
        SearchHandler.getInstance().post(() -> {
            if (CollectionsUtil.isNotEmpty(orgIds)) {
                for (Long orgId : orgIds) {
                    delete(orgId);
                }
            }
        });
    }

    private void delete(long orgId) {
        String [] paths = getEntryPath(AccountManager.getInstance().getUserId(), orgId);
        FileUtils.deleteFile(paths[0]);
        FileUtils.deleteFile(paths[1]);
        FileUtils.deleteFile(paths[2]);
        // Removing the cache slot makes the next getEntry(orgId) open a new Entry at these paths.
        entrySparseArray.remove(orgId);
    }

    /**
     * Deletes the entry path for name plus user id, then the three unsuffixed index files if they
     * still exist, and finally the directory at the old path layout if it exists. Empty paths are
     * skipped.
     */
    private void clearOldIndex(String userId) {
        String entryPath = FileUtils.getEntryPath(ApplicationContext.getInstance(), name + userId);
        if (!TextUtils.isEmpty(entryPath)) {
            String treePath = entryPath + "/tree.ubs";
            String nodePath = entryPath + "/node.ubs";
            String idPath = entryPath + "/id.ubs";
            FileUtils.deleteFile(entryPath);
            if (new File(treePath).exists()) {
                FileUtils.deleteFile(treePath);
            }
            if (new File(nodePath).exists()) {
                FileUtils.deleteFile(nodePath);
            }
            if (new File(idPath).exists()) {
                FileUtils.deleteFile(idPath);
            }
        }

        entryPath = FileUtils.getOldEntryPath(ApplicationContext.getInstance(), name + userId);

        if (!TextUtils.isEmpty(entryPath) && new File(entryPath).exists()) {
            FileUtils.deleteFile(entryPath);
        }
    }


    /**
     * Finishes every cached org entry, in cache order, on the SearchHandler thread.
     */
    public void finish() {
        SearchHandler.getInstance().post(() -> {
            for (int i = 0; i < entrySparseArray.size(); i++) {
                entrySparseArray.valueAt(i).finish();
            }
        });
    }


    /**
     * Runs on the calling thread, and a null or empty orgIds means all of the account's
     * organizations. The current org's context is inserted at position 0, and the others keep
     * their order; for example, orgIds [5, 7, 9] with current org 7 gives the order 7, 5, 9.
     */
    public ResultIterator search(List<Long> orgIds, String input) {
        List<Context> clist = new ArrayList<>();
        if (CollectionsUtil.isEmpty(orgIds)) {
            orgIds = AccountManager.getInstance().getOrgIds();
        }

        for (Long orgId : orgIds) {
            if (orgId == AccountManager.getInstance().getCurrentOrgId()
                    ) {
                clist.add(0, getEntry(orgId).search(input));
            } else {
                clist.add(getEntry(orgId).search(input));
            }
        }

        return new ContextListProxy(clist);
    }

    /**
     * Opens and caches an Entry under the current account's user id the first time an org is
     * requested; later calls return the cached object.
     */
    private Entry getEntry(long orgId) {
        Entry mentry = null;
        if (entrySparseArray.get(orgId) == null) {
            String[] paths = getEntryPath(AccountManager.getInstance().getUserId(), orgId);
            mentry = new Entry();
            mentry.init(paths[0], paths[1], paths[2], method);
            entrySparseArray.put(orgId, mentry);
        }
        return entrySparseArray.get(orgId);
    }

    /**
     * Index 0 is the id file, 1 the tree file and 2 the node file; for example, org 42 gives paths
     * ending in "/id.ubs_42", "/tree.ubs_42" and "/node.ubs_42", and initEntry tests index 1.
     */
    private String[] getEntryPath(String userId, long orgId) {
        String[] rs = new String[3];
        String entryPath = FileUtils.getEntryPath(ApplicationContext.getInstance(), name + userId);
        rs[0] = entryPath + "/id.ubs_" + orgId;
        rs[1] = entryPath + "/tree.ubs_" + orgId;
        rs[2] = entryPath + "/node.ubs_" + orgId;
        return rs;
    }

    /**
     * Empties the shared cache and quits the shared SearchHandler thread.
     */
    public void recycle() {
        entrySparseArray.clear();
        SearchHandler.getInstance().recycle();
    }
}
