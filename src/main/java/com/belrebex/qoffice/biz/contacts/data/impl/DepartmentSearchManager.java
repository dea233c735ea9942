/*
 * Searches a department index for a key, looks up each hit as a BranchVo, and groups the results
 * by organization into ViewItem rows. searchAllDepartment runs searchDeptItems on an AsyncTask
 * with a cap of 200. It then posts the list to the callback through the Freeza handler.
 * searchDeptItems can also be called directly; it returns a list that is empty when nothing
 * matches or when the search throws.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.Freeza;
import com.belrebex.component.search.Context;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.search.EntryManager;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.search.ViewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepartmentSearchManager {
    /**
     * Upper bound on the number of distinct departments collected for one search.
     */
    private static final int MAX_COUNT = 200;

    public void searchAllDepartment(List<Long> orgIds, final String key, final ApiCallback<List<ViewItem>> callback) {
        // A null orgIds means every organization id known to AccountManager, resolved on the
        // calling thread before the task starts.
        final List<Long> finalOrgIds = orgIds == null ? AccountManager.getInstance().getOrgIds() : orgIds;
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<ViewItem> userItemList = searchDeptItems(finalOrgIds, key, MAX_COUNT);
                // The callback is delivered through the Freeza handler rather than on the
                // background task's thread.
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(userItemList);
                    }
                });

            }
        });
    }

    public List<ViewItem> searchDeptItems(List<Long> orgIds, String key, int max) {
        List<ViewItem> result = new ArrayList<>();
        try {
            Context entry = EntryManager.INSTANCE.getDepartmentEntryManager().getEntry().search(key);
            if (entry != null) {
                ArrayList<Long> idList = new ArrayList<>();
                ArrayList<BranchVo> branchVos = new ArrayList<>();
                BranchVo branchVo;
                while (entry.hasNext()) {
                    long branchId = entry.next();
                    // idList removes repeat hits from the index; an id whose database lookup
                    // returns null is not recorded, so it is looked up again if it appears again.
                    if (!idList.contains(branchId)) {
                        branchVo = DatabaseManager.getInstance().getContactManager().getDepartmentById(branchId);
                        if (branchVo != null) {
                            branchVos.add(branchVo);
                            idList.add(branchId);
                        }
                    }
                    // Scanning stops once max distinct departments are stored. For example, with
                    // max 200 the loop breaks right after the 200th department is added, and later
                    // hits are dropped; branchVos is unaffected by the clear.
                    if (idList.size() == max) {
                        idList.clear();
                        break;
                    }
                }
                if (branchVos.size() > 0) {
                    Map<Long, List<ViewItem>> mapByOrgId = new HashMap<>();
                    for (int i = 0; i < branchVos.size(); i++) {
                        BranchVo b = branchVos.get(i);
                        // Only departments whose orgId is in orgIds are kept; an org id listed
                        // twice in orgIds adds the same department twice.
                        for (int j = 0; j < orgIds.size(); j++) {
                            if (b.orgId == orgIds.get(j)) {
                                ViewItem dept = new ViewItem();
                                List<ViewItem> deptItemList = mapByOrgId.get(b.orgId);
                                if (deptItemList == null) {
                                    // The first department added for an organization creates its
                                    // group and is flagged isFirstItem.
                                    dept.isFirstItem = true;
                                    deptItemList = new ArrayList<>();
                                    mapByOrgId.put(b.orgId, deptItemList);
                                }
                                // department result item type
                                dept.type = 15;
                                dept.branchVo = b;
                                deptItemList.add(dept);
                            }
                        }
                    }
                    // Groups come out in HashMap order, which is unspecified; within a group, the
                    // order follows the index hits.
                    for (List<ViewItem> l : mapByOrgId.values()) {
                        result.addAll(l);
                    }
                }
            }
        } catch (Exception e) {
        }
        // Groups are copied into result only at the end, so an exception anywhere in the search
        // leaves an empty list.
        return result;
    }
}
