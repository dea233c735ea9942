/*
 * Searches public service phone entries. Matching ids are taken from the search index held by
 * EntryManager, then their ServiceVO records are loaded from the database and each is wrapped as a
 * ViewItem of type 6. searchAllServicePhone runs this with a limit of 200 on an AsyncTask and
 * posts the list to the Freeza handler for the callback.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.Freeza;
import com.belrebex.component.search.Context;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.search.EntryManager;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.search.ViewItem;

import java.util.ArrayList;
import java.util.List;

public class PublicPhoneSearchManager {

    /**
     * The smallest limit applied to a search, even when a caller asks for fewer.
     */
    private static final int DEFAULT_COUNT = 6;
    private static final int MAX_COUNT = 200;

    public void searchAllServicePhone(final String key, final ApiCallback<List<ViewItem>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<ViewItem> phoneItemList = searchServicePhoneItems(key, MAX_COUNT);

                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(phoneItemList);
                    }
                });
            }
        });
    }

    public List<ViewItem> searchServicePhoneItems(String keyword, int count) {
        List<ViewItem> items = new ArrayList<>();
        ArrayList<Long> serviceIds = queryServiceIdsFromEntry(keyword, count);
        // The database is queried only when the index returned at least one id.
        if (!serviceIds.isEmpty()) {
            items = buildListFromServicePhoneTable(serviceIds);
        }
        return items;
    }

    private ArrayList<Long> queryServiceIdsFromEntry(String keyword, int count) {
        // Limits below 6 are raised, so a requested count of 0 or 3 still collects up to 6 ids.
        if (count < DEFAULT_COUNT) {
            count = DEFAULT_COUNT;
        }
        Context context = EntryManager.INSTANCE.getServicePhoneEntryManager().getEntry().search(keyword);
        ArrayList<Long> ids = new ArrayList<>();
        // A null search context yields an empty list.
        if (context != null) {
            while(context.hasNext()) {
                ids.add(context.next());
                // The count is decremented after each add, so a limit of 6 stops after the sixth
                // id. Because count is at least 6, the loop cannot stop before the first id is
                // added.
                if (--count == 0) {
                    break;
                }
            }
        }
        return ids;
    }

    private List<ViewItem> buildListFromServicePhoneTable(ArrayList<Long> serviceIds) {
        List<ViewItem> items = new ArrayList<>();
        if (!serviceIds.isEmpty()) {
            List<ServiceVO> serviceVOList = DatabaseManager.getInstance().getPublicServiceManager().query(serviceIds);
            // A null or empty query result leaves the item list empty.
            if (serviceVOList != null && serviceVOList.size() > 0) {
                for (ServiceVO serviceVO : serviceVOList) {
                    ViewItem viewItem = new ViewItem();
                    viewItem.type = 6;
                    viewItem.publicItemVO = serviceVO;
                    items.add(viewItem);
                }
            }
        }
        return items;
    }
}
