/*
 * Keeps the service-phone search index; each entry is keyed by id, with service, sub-service and
 * phone joined by "|". batchInsert fills it from every PublicService row in the database.
 * rebuildEntry instead replaces it on the calling thread from a caller-supplied list of ServiceVO
 * objects, deleting the old files first.
 */
package com.belrebex.core.search.manager;

import com.google.common.base.Joiner;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.PublicService;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.search.Entry;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.List;

public class ServicePhoneEntryManager extends TemplateManager<String> {

    public ServicePhoneEntryManager(String name, int method) {
        super(name, method);
    }

    @Override
    protected void batchInsert(final Entry mEntry) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }
        List<PublicService> publicServiceList = daoSession.getPublicServiceDao().queryBuilder().build().list();
        if (publicServiceList == null) {
            return;
        }

        for (PublicService publicService : publicServiceList) {
            // useForNull("") turns a missing field into an empty segment; for example, service
            // "Help" with no sub-service and phone "100" gives "Help||100".
            mEntry.addEntry(publicService.getId(), Joiner.on("|").useForNull("").join(publicService.getService(), publicService.getSubService(), publicService.getPhone()));
        }

        mEntry.finish();
        this.mEntry = mEntry;
    }


    /**
     * Runs on the calling thread rather than the SearchHandler thread and holds this object's lock
     * throughout; the old entry is closed before its files are deleted.
     */
    public synchronized void rebuildEntry(List<ServiceVO> publicServiceList) {
        if (mEntry != null) {
            mEntry.close();
        }

        mEntry = new Entry();

        String entryPath = FileUtils.getEntryPath(ApplicationContext.getInstance(), name + AccountManager.getInstance().getUserId());
        String idPath = entryPath + "/id.ubs";
        String treePath = entryPath + "/tree.ubs";
        String nodePath = entryPath + "/node.ubs";

        FileUtils.deleteFile(treePath);
        FileUtils.deleteFile(nodePath);
        FileUtils.deleteFile(idPath);

        mEntry.init(idPath, treePath, nodePath, method);

        for (ServiceVO serviceVO : publicServiceList) {
            // This joiner has no null substitute, so every ServiceVO field must be non-null,
            // because Guava's Joiner throws NullPointerException on a null part.
            mEntry.addEntry(serviceVO.id, Joiner.on("|").join(serviceVO.service, serviceVO.subService, serviceVO.phone));
        }

        mEntry.finish();
    }

}
