/*
 * Indexes one-to-one messages of type 1 by message id and content: it reads every SingleMessage
 * row and stores the filled entry as mEntry.
 */
package com.belrebex.core.search.manager;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.component.search.Entry;
import com.belrebex.core.db.DatabaseManager;

import java.util.List;

public class SingleMsgEntryManager extends TemplateManager<String>{

    public SingleMsgEntryManager(String name, int method) {
        super(name, method);
    }

    @Override
    protected void batchInsert(final Entry mEntry) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        // A missing session or a null result list returns early and leaves the previous mEntry in
        // place.
        if (daoSession == null) {
            return;
        }
        List<SingleMessage> singleMessageList = daoSession.getSingleMessageDao().queryBuilder().build().list();
        if (singleMessageList == null) {
            return;
        }

        for (SingleMessage singleMessage : singleMessageList) {
            // Rows of any other type are not added to the index.
            if(singleMessage.getType() == 1){
                mEntry.addEntry(singleMessage.getMid(), singleMessage.getContent());
            }
        }
        this.mEntry = mEntry;
    }

}
