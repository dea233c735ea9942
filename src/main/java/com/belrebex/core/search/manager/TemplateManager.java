/*
 * Shared base for the index managers that keep one Entry per user under a directory named by name
 * plus user id, stored in the files id.ubs, tree.ubs and node.ubs. init() runs initEntry on an
 * AsyncTask, which does one of three things: opens the existing index, moves one over from the old
 * directory layout, or has the subclass's batchInsert fill a new one. getEntry() opens the index
 * lazily while mEntry is null, and addEntry queues single additions on the SearchHandler thread.
 */
package com.belrebex.core.search.manager;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.search.Entry;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.io.File;

public abstract class TemplateManager<T> {

    protected String name;
    protected int method;
    /**
     * The published index; subclasses replace it at the end of batchInsert, and recycle() closes
     * and clears it.
     */
    protected Entry mEntry;


    public TemplateManager(String name, int method) {
        this.name = name;
        this.method = method;
    }


    /**
     * The default imports nothing; subclasses read their rows from the database into the given
     * entry.
     */
    protected void batchInsert(final Entry mEntry) {

    }

    /**
     * 初始化
     */
    public void initEntry(String userId) {
        String entryPath = FileUtils.getEntryPath(ApplicationContext.getInstance(), name + userId);

        String treePath = entryPath + "/tree.ubs";
        String nodePath = entryPath + "/node.ubs";
        String idPath = entryPath + "/id.ubs";

        // Whether the tree file exists at the current location decides whether an index is already
        // there.
        File file = new File(treePath);
        if (!file.exists()) {
            String oldEntryPath = FileUtils.getOldEntryPath(ApplicationContext.getInstance(), name + userId);

            String oldTreePath = oldEntryPath + "/tree.ubs";
            String oldNodePath = oldEntryPath + "/node.ubs";
            String oldIdPath = oldEntryPath + "/id.ubs";

            File oldFile = new File(oldIdPath);
            if (!oldFile.exists() || oldFile.length() <= 10) { //旧索引不存在或近乎为空时，直接新建索引
                // The build is queued on the SearchHandler thread and initEntry returns without
                // setting mEntry; it stays null until the subclass's batchInsert stores the new
                // entry or getEntry opens the files.
                SearchHandler.getInstance().post(() -> {
                    Entry newEntry = new Entry();
                    newEntry.init(idPath, treePath, nodePath, method);
                    batchInsert(newEntry);
                });
                return;
            }

            //兼容旧目录下的索引
            Entry entry = new Entry();
            //旧索引必需能初始化成功，否则删除后要重新建
            boolean initSucess = entry.init(oldIdPath, oldTreePath, oldNodePath, method);
            // The probe entry is closed right away; it is opened only to test whether the old
            // files still load.
            entry.close();
            if (initSucess) {
                // After the move, mEntry is closed and cleared so the next getEntry() opens the
                // index at its new path. If the old index does not load, control falls through to
                // the code below.
                FileUtils.moveDirectory(oldEntryPath, entryPath);
                if (mEntry != null) {
                    mEntry.close();
                    mEntry = null;
                }
                return;
            }
        }

        mEntry = new Entry();
        // An index that opens is used as is, without calling batchInsert; only a failed open
        // deletes the files and reimports, and that reimport runs here on the AsyncTask thread.
        if (!mEntry.init(idPath, treePath, nodePath, method)) {
            //把entry文件及目录删除，重建索引
            mEntry.close();
            FileUtils.deleteFile(treePath);
            FileUtils.deleteFile(nodePath);
            FileUtils.deleteFile(idPath);
            mEntry.init(idPath, treePath, nodePath, method);

            batchInsert(mEntry);
        }
    }

    public void init(final String userId) {

        AsyncTask.build(new Runnable() {
            @Override
            public void run() {
                initEntry(userId);
            }
        }).start();
    }


    /**
     * Opens the index for the current account's user id on first use; later calls return the same
     * object until recycle() or initEntry clears it.
     */
    public Entry getEntry() {
        if (mEntry == null) {
            String entryPath = FileUtils.getEntryPath(ApplicationContext.getInstance(), name + AccountManager.getInstance().getUserId());
            String treePath = entryPath + "/tree.ubs";
            String nodePath = entryPath + "/node.ubs";
            String idPath = entryPath + "/id.ubs";
            mEntry = new Entry();
            mEntry.init(idPath, treePath, nodePath, method);
        }

        return mEntry;
    }

    public void addEntry(long key, T name, boolean fromServer) {
        SearchHandler.getInstance().post(() -> add(key, name, fromServer));
    }

    /**
     * getEntry() is called for its side effect of opening mEntry; the cast assumes T is String, as
     * every subclass shown declares.
     */
    protected void add(long key, T name, boolean fromServer) {
        getEntry();
        mEntry.addEntry(key, (String) name, fromServer);
    }


    /**
     * Also quits the shared SearchHandler thread, which the other managers use as well.
     */
    public void recycle() {
        if (mEntry != null) {
            mEntry.close();
            mEntry = null;
        }
        SearchHandler.getInstance().recycle();
    }
}
