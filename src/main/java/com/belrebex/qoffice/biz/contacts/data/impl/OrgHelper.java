/*
 * Caches the user's organizations, the org ids and the org structure in one lazily created
 * singleton. Two comma-joined id lists are kept in shared preferences under "real_orgids" and
 * "all_orgids". The constructor restores both id lists from preferences and then reloads
 * organizations and structures from the database. Id getters return copies, while list getters
 * return unmodifiable live views and reload from the database when the cache is empty. clear()
 * wipes memory and preferences and drops the singleton, so the next getInstance builds a fresh
 * one.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrgHelper {

    /**
     * A plain HashMap filled only by updateOrgs. It is not synchronized like the copy-on-write
     * lists.
     */
    private Map<Long, String> orgNameMap = new HashMap<>();
    private CopyOnWriteArrayList<Long> orgIds = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Long> orgAllIds = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OrganizationVo> orgList = new CopyOnWriteArrayList<>();
    /**
     * A read-only view over orgList, so it reflects every later change to that list.
     */
    private List<OrganizationVo> unModifyOrgList = Collections.unmodifiableList(orgList);
    private CopyOnWriteArrayList<OrgAndBranchVO> structList = new CopyOnWriteArrayList<>();
    /**
     * This view is rebuilt in updateStructs, but it always wraps the same structList.
     */
    private List<OrgAndBranchVO> unModifyStructList = Collections.unmodifiableList(structList);

    private OrgHelper() {
        // updateOrgs clears orgIds and rebuilds it from the database, so the real ids read here
        // are replaced. Only orgAllIds keeps its restored values.
        initOrgId();
        updateOrgList();
    }

    public List<Long> getOrgIds() {
        List<Long> tempIds = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(orgIds)) {
            tempIds.addAll(orgIds);
        }
        return tempIds;
    }

    public String getOrgName(long orgId) {
        // An unknown id returns "" rather than null.
        return orgNameMap.get(orgId) == null ? "" : orgNameMap.get(orgId);
    }

    public List<Long> getAllOrgIds() {
        List<Long> tempIds = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(orgAllIds)) {
            tempIds.addAll(orgAllIds);
        }
        return tempIds;
    }


    public List<OrganizationVo> getOrgList() {
        // When the database also has no organizations, every call repeats the database query.
        if (CollectionsUtil.isEmpty(orgList)) {
            updateOrgs();
        }
        return unModifyOrgList;
    }

    /**
     * Unlike updateOrgs, this keeps every organization regardless of industryType, and it leaves
     * the names and preferences untouched.
     */
    public void updateOrgList(ArrayList<OrganizationVo> orgs) {
        orgList.clear();
        orgIds.clear();
        if (CollectionsUtil.isNotEmpty(orgs)) {
            orgList.addAll(orgs);
            for (OrganizationVo vo : orgs) {
                orgIds.add(vo.id);
            }
        }
    }

    public List<OrgAndBranchVO> getStructList() {
        if (CollectionsUtil.isEmpty(structList)) {
            updateStructs();
        }
        return unModifyStructList;
    }

    private void initOrgId() {
        String ids = SharePrefsManager.getCommonInstance().getString("real_orgids");
        if (!TextUtils.isEmpty(ids)) {
            // For example, "12,34" gives ids 12 and 34. A piece that is not a number makes
            // Long.parseLong throw inside the constructor.
            String[] idList = ids.split(",");
            for (String idS : idList) {
                long idL = Long.parseLong(idS);
                if (!orgIds.contains(idL)) {
                    orgIds.add(idL);
                }
            }
        }

        String allIds = SharePrefsManager.getCommonInstance().getString("all_orgids");
        if (!TextUtils.isEmpty(allIds)) {
            String[] idList = allIds.split(",");
            for (String idS : idList) {
                long idL = Long.parseLong(idS);
                if (!orgAllIds.contains(idL)) {
                    orgAllIds.add(idL);
                }
            }
        }
    }

    public void updateOrgIds(List<Long> needWatchIds) {
        orgAllIds.clear();
        if (!CollectionsUtil.isEmpty(needWatchIds))
            orgAllIds.addAll(needWatchIds);
        // The list is persisted at once, and an empty list stores "".
        SharePrefsManager.getCommonInstance().putString("all_orgids", Joiner.on(",").join(orgAllIds));
    }

    public void updateOrgList() {
        updateOrgs();
        updateStructs();
    }

    public void rmOrg(long orgId) {
        // The long argument boxes to Long and selects remove(Object), so the id is removed by
        // value, not treated as an index.
        orgIds.remove(orgId);
        orgAllIds.remove(orgId);
        SharePrefsManager.getCommonInstance().putString("real_orgids", Joiner.on(",").join(orgIds));
        SharePrefsManager.getCommonInstance().putString("all_orgids", Joiner.on(",").join(orgAllIds));

        if (CollectionsUtil.isNotEmpty(orgList)) {
            // Copy-on-write iteration works on a snapshot, so removing elements inside the loop
            // does not throw.
            for (OrganizationVo vo : orgList) {
                if (vo.id == orgId) {
                    orgList.remove(vo);
                    orgNameMap.remove(vo.id);
                }
            }
        }

        if (CollectionsUtil.isNotEmpty(structList)) {
            for (OrgAndBranchVO vo : structList) {
                if (vo.organizationVo.getId() == orgId) {
                    structList.remove(vo);
                }
            }
        }
    }

    public void clear() {
        orgIds.clear();
        orgAllIds.clear();
        orgList.clear();
        orgNameMap.clear();
        structList.clear();
        // Dropping the singleton means a later getInstance reloads everything from preferences and
        // the database.
        instance = null;
        SharePrefsManager.getCommonInstance().putString("real_orgids", "");
        SharePrefsManager.getCommonInstance().putString("all_orgids", "");
    }

    private void updateOrgs() {
        List<OrganizationVo> list = getOrgListFromDB();
        orgList.clear();
        orgIds.clear();
        if (CollectionsUtil.isNotEmpty(list)) {
            for (OrganizationVo vo : list) {
                // Only organizations with industryType 0 are cached and persisted. Names from
                // earlier loads stay in orgNameMap because the map is not cleared here.
                if (vo.industryType == 0) {
                    orgNameMap.put(vo.id, vo.name);
                    orgList.add(vo);
                    orgIds.add(vo.id);
                }
            }
        }
        SharePrefsManager.getCommonInstance().putString("real_orgids", Joiner.on(",").join(orgIds));
    }

    public void updateStructs() {
        List<OrgAndBranchVO> structVoList = getStructListFromDB();
        structList.clear();
        if (CollectionsUtil.isNotEmpty(structVoList)) {
            this.structList.addAll(structVoList);
        }
        // A new view over the same list is assigned, so views handed out earlier keep tracking
        // structList.
        unModifyStructList = Collections.unmodifiableList(structList);
    }

    private List<OrganizationVo> getOrgListFromDB() {
        return DatabaseManager.getInstance().getContactManager().queryOrg();
    }

    private List<OrgAndBranchVO> getStructListFromDB() {
        String uid = AccountManager.getInstance().getUserId();
        // Without a logged-in user id, null is returned and the struct list stays empty.
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        long _uid = Long.valueOf(uid);
        return DatabaseManager.getInstance().getContactManager().queryMyOrgStruct(_uid, false);
    }

    /**
     * Double-checked lazy singleton; instance is volatile.
     */
    public static OrgHelper getInstance() {
        if (instance == null) {
            synchronized (OrgHelper.class) {
                if (instance == null) {
                    instance = new OrgHelper();
                }
            }
        }
        return instance;
    }

    private static volatile OrgHelper instance;
}
