/*
 * Searches the group name index that the group entry manager holds, loads the matching groups from
 * the database and wraps each non-secure group as a ViewItem with its member names attached.
 * searchAllGroup runs the search through AsyncTask and posts the list to the Freeza handler. Ids
 * are read from the cursor up to MAX_COUNT, de-duplicated, and then queried in one database call.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.Freeza;
import com.belrebex.component.search.Context;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.search.EntryManager;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.search.ViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 群搜索
 */

public class GroupSearchManager {

    private static final int DEFAULT_COUNT = 6;
    private static final int MAX_COUNT = 60;
    public void searchAllGroup(final String key, final ApiCallback<List<ViewItem>> callback){
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<ViewItem> groupItemList = searchGroupItems(key, MAX_COUNT);
                Freeza.getInstance().getHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        callback.onDataReceived(groupItemList);
                    }
                });
            }
        });
    }
    /**
     * The cursor is always read with MAX_COUNT as the limit, whatever count is passed.
     */
    public List<ViewItem> searchGroupItems(String key,int count) {

        List<ViewItem> viewItems = new ArrayList<>();

        ArrayList<Long> groupIds = queryGroupIdsFromEntry(key, MAX_COUNT);
        if (!groupIds.isEmpty()) {
            viewItems = buildListFromGroupTable(groupIds);
        }
        return viewItems;
    }



    /**
     * count is raised to at least DEFAULT_COUNT. Every id read reduces it, duplicates included, so
     * repeated ids use up the limit before buildListFromGroupTable removes them.
     */
    private ArrayList<Long> queryGroupIdsFromEntry(String key,int count) {
        if (count < DEFAULT_COUNT) {
            count = DEFAULT_COUNT;
        }

        Context ctx = EntryManager.INSTANCE.getGroupEntryManager().getEntry().search(key);
        ArrayList<Long> gids = new ArrayList<>();
        if (ctx != null) {
            while (ctx.hasNext()) {
                gids.add(ctx.next());
                --count;
                if (count == 0) {
                    break;
                }
            }
        }
        return gids;
    }

    /**
     * De-duplicates while keeping first-seen order. The result then follows the order of the
     * database query, and secure groups are left out.
     */
    private List<ViewItem> buildListFromGroupTable(ArrayList<Long> groupIds) {
        List<ViewItem> viewItems = new ArrayList<>();
        if (!groupIds.isEmpty()) {

            List<Long> distinctIds = new ArrayList<>();
            for (Long gId : groupIds) {
                if (!distinctIds.contains(gId)) {
                    distinctIds.add(gId);
                }
            }

            List<GroupVo> groupVos = DatabaseManager.getInstance().getGroupManager().query(distinctIds);
            if (groupVos != null && groupVos.size() > 0) {
                for (GroupVo groupVo : groupVos) {
                    if (groupVo.isSecurit()) {
                        continue;
                    }
                    ViewItem viewItem = new ViewItem();
                    viewItem.type = 7;

                    // memberNames on the cached GroupVo is replaced only when the member table has
                    // rows for the group.
                    List<GroupMemberVo> members = DatabaseManager.getInstance().getGroupMemberManager().query(Long.valueOf(groupVo.cid));
                    if (members != null && members.size() > 0) {
                        List<String> memberNames = new ArrayList<>();
                        for (GroupMemberVo member : members) {
                            memberNames.add(member.name);
                        }
                        groupVo.memberNames = memberNames;
                    }

                    viewItem.tribItemVO = groupVo;
                    viewItems.add(viewItem);
                }
            }

        }
        return viewItems;

    }
}
