/*
 * Indexes group messages of type 1 by message id and content: it reads every GroupMessage row and
 * stores the filled entry as mEntry.
 */
package com.belrebex.core.search.manager;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.component.search.Entry;
import com.belrebex.core.db.DatabaseManager;

import java.util.List;

public class GroupMsgEntryManager extends TemplateManager<String>{

    public GroupMsgEntryManager(String name, int method) {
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
        List<GroupMessage> groupMessageList = daoSession.getGroupMessageDao().queryBuilder().build().list();
        if (groupMessageList == null) {
            return;
        }

        for (GroupMessage singleMessage : groupMessageList) {
            // Rows of any other type are not added to the index.
            if(singleMessage.getType() == 1){
                mEntry.addEntry(singleMessage.getMid(), singleMessage.getContent());
            }
        }
        this.mEntry = mEntry;
    }

}
