/*
 * Fills a department search index from every Department row, keyed by id and matched on name.
 * rebuildEntry marks the published entry as not initialized, then queues a task on the
 * SearchHandler thread that deletes the index files and imports into a fresh Entry. batchInsert
 * publishes that entry only if the import ran to completion, and closes the entry it replaces.
 */
package com.belrebex.core.search.manager;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Department;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.search.Entry;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.List;

public class DepartmentEntryManager extends TemplateManager<String> {

    public DepartmentEntryManager(String name, int method) {
        super(name, method);
    }

    @Override
    protected void batchInsert(final Entry mEntry) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            // Without a database session nothing is imported, and the entry is closed.
            mEntry.close();
            return;
        }
        // A null list also closes the entry, so it is never published half-built.
        List<Department> departmentList = daoSession.getDepartmentDao().queryBuilder().build().list();
        if (departmentList == null) {
            mEntry.close();
            return;
        }

        for (Department department : departmentList) {
            if (!mEntry.getInited()) { //若entry已被检测到被重新初始化，则不再继续执行此导入任务返回
                break;
            }
            mEntry.addEntry(department.getId(), department.getName(), true);
        }

        if (!mEntry.getInited()) { //若entry已被检测到被重新初始化，则不再继续执行此导入任务返回
            mEntry.close();
            return;
        }

        // finish() is called before the new entry is stored in this.mEntry, and the previous entry
        // is closed only when it is a different object from the one just filled.
        mEntry.finish();
        Entry oldEntry = this.mEntry;
        this.mEntry = mEntry;
        if (oldEntry != null && oldEntry != mEntry) {
            oldEntry.close();
        }
    }

    public synchronized void rebuildEntry() {

        if (mEntry != null) {
            // Clears the flag on the published entry; an import loop working on that same Entry
            // object checks this flag and stops.
            mEntry.setInited(false);
        }

        SearchHandler.getInstance().post(() -> {
            // The paths come from the directory name plus the current account's user id, matching
            // the layout TemplateManager uses.
            String entryPath = FileUtils.getEntryPath(ApplicationContext.getInstance(), name + AccountManager.getInstance().getUserId());
            String idPath = entryPath + "/id.ubs";
            String treePath = entryPath + "/tree.ubs";
            String nodePath = entryPath + "/node.ubs";

            // The three index files are removed first, so the new Entry is initialized without
            // leftover data.
            FileUtils.deleteFile(treePath);
            FileUtils.deleteFile(nodePath);
            FileUtils.deleteFile(idPath);

            Entry mEntry = new Entry();
            mEntry.init(idPath, treePath, nodePath, method);
            batchInsert(mEntry);
        });
    }
}
