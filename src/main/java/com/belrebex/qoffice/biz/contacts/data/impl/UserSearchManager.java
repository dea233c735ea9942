/*
 * Searches the contact directory for users and turns the matches into ViewItem rows, either
 * locally or through a web search client. A local search pulls uids from a ResultIterator given by
 * the user entry manager and loads UserVo records from the contact database in batches. It then
 * merges rows for the same org and uid, fills in department names, and groups the rows by
 * organization with the first row of each group flagged. The iterator is kept in searchContext
 * between calls, so a later call with isMore true continues where the previous one stopped, while
 * clear() or isMore false starts over. The asynchronous variants run the search through AsyncTask
 * and deliver the result to the callback through the Freeza handler.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.google.common.base.Splitter;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.Freeza;
import com.belrebex.component.search.Context;
import com.belrebex.component.search.ResultIterator;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.search.EntryManager;
import com.belrebex.protocol.websearch.WebSearchClient;
import com.belrebex.protocol.websearch.WebSearchOrg;
import com.belrebex.protocol.websearch.WebSearchUser;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserSearchManager {

    /**
     * Iterator of the current local search. Null means the next search builds a fresh one from its
     * key; otherwise the next call keeps reading uids from where the last one stopped. It is
     * shared by searchUserItems, searchUsers and the async entry points, but not by
     * searchDepartUserItems, which uses a local iterator.
     */
    private ResultIterator searchContext;

    /**
     * Forgets the cached iterator, so the next search starts from the first match again.
     */
    public void clear() {
        searchContext = null;
    }

    /**
     * 搜索本地相似人员
     *
     * @param key
     * @param limit
     */
    public void searchAllUser(List<Long> orgIds, boolean isShare, final String key, final int limit, final boolean isMore,
                              final ApiCallback<List<ViewItem>> callback) {
        // A null orgIds falls back to the orgs of the current account, resolved on the calling
        // thread before the task starts.
        final List<Long> finalOrgIds = orgIds == null ? AccountManager.getInstance().getOrgIds() : orgIds;
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // Dropping the cached iterator makes this a fresh search; with isMore true the
                // same iterator continues and yields the next page of up to limit users.
                if (!isMore) {
                    searchContext = null;
                }
                final List<ViewItem> userItemList = searchUserItems(finalOrgIds, isShare, key, limit);
                // The callback is delivered through the Freeza handler rather than called directly
                // from the background task.
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(userItemList);
                    }
                });

            }
        });
    }


    /**
     * 搜索本地相似人员
     *
     * @param keys
     * @param limit
     */
    public void searchAllUser(List<Long> orgIds, final List<String> keys, final int limit, final boolean isMore,
                              final ApiCallback<List<ViewItem>> callback) {
        final List<Long> finalOrgIds = orgIds == null ? AccountManager.getInstance().getOrgIds() : orgIds;
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // Same paging rule as the single-key variant, but matches are narrowed by the
                // whole keys list; see the list-based searchUserItems.
                if (!isMore) {
                    searchContext = null;
                }
                final List<ViewItem> userItemList = searchUserItems(finalOrgIds, keys, limit);
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(userItemList);
                    }
                });

            }
        });
    }


    public void searchDepartUser(final long orgId, final List<Long> departs, final String key, final int limit, final boolean isMore,
                                 final ApiCallback<List<ViewItem>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // The org and department ids go through queryChildDepts first, and the search
                // below never touches searchContext, so isMore has no effect here.
                final List<Long> finalDepts = DatabaseManager.getInstance().getContactManager().queryChildDepts(orgId, departs);
                final List<ViewItem> userItemList = searchDepartUserItems(orgId, finalDepts, key, limit);
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(userItemList);
                    }
                });

            }
        });
    }

    /**
     * Synchronous form that does not reset searchContext, so after an earlier search it continues
     * that iterator unless clear() was called first.
     */
    public List<ViewItem> searchAllUser(List<Long> orgIds, boolean isShare, String key, int limit) {
        if (orgIds == null){
            orgIds = AccountManager.getInstance().getOrgIds();
        }
        return searchUserItems(orgIds, isShare, key, limit);
    }

    private ResultIterator getSearchContext(List<Long> orgIds, boolean isShare, String key) {
        // Only orgIds and key reach the user entry manager; one iterator covers all the given
        // orgs.
        return EntryManager.INSTANCE.getUserEntryManager().search(orgIds, key);
    }

    private ResultIterator getSearchContext(long orgId, boolean isShare, String key) {
        // Wraps the single org id in a list for the list-based lookup.
        ArrayList<Long> orgList = new ArrayList<>();
        orgList.add(orgId);
        return getSearchContext(orgList, isShare, key);
    }


    /**
     * 搜索相似人员
     *
     * @param keys
     * @param limit
     */
    public List<ViewItem> searchUserItems(Context context, List<Long> orgIds, final boolean isShare, final String keys, final int limit) {
        // The given context becomes the cached iterator, so uids are read from it instead of from
        // a new search on keys.
        searchContext = context;
        return searchUserItems(orgIds, isShare, keys, limit);
    }

    /**
     * 搜索相似人员
     *
     * @param keys
     * @param limit
     */
    public List<ViewItem> searchUserItems(Context context, List<Long> orgIds, final List<String> keys, final int limit) {
        searchContext = context;
        return searchUserItems(orgIds, keys, limit);
    }

    //过滤重复uid
    public List<ViewItem> searchUserItems(List<Long> orgIds, final boolean isShare, String key, int limit) {
        // Pulls uids from searchContext, loads their UserVo rows, merges them with filterUser and
        // returns at most limit ViewItems grouped by organization. Users outside orgIds, or whose
        // isContainKey(key) is false, are skipped, so fewer than limit items can come back.
        // tmpList is filled only at the very end, so an exception earlier in the method returns an
        // empty list.
        List<ViewItem> tmpList = new ArrayList<>();
        try {
            if (searchContext == null) {
                searchContext = getSearchContext(orgIds, isShare, key);
            }
            if (searchContext != null) {
                // uids is the pending batch; uidcheckSet drops repeats of a uid within this call
                // only.
                List<Long> uids = new ArrayList<>();
                Set<Long> uidcheckSet = new HashSet();
                List<UserVo> tmpUserList = new ArrayList<>();
                while (searchContext.hasNext()) {
                    long uid = searchContext.next();
                    if (!uidcheckSet.contains(uid)) {
                        uidcheckSet.add(uid);
                        uids.add(uid);
                    }
                    // A batch is flushed once it holds 50 uids or exactly as many as are still
                    // needed. For limit 120 it flushes at 50, again at 50 once 50 rows are loaded,
                    // then at min(50, 20) = 20 once 100 are loaded.
                    if (uids.size() >= Math.min(50, limit - tmpUserList.size())) {
                        List<UserVo> userList = DatabaseManager.getInstance().getContactManager().getUsersByIds(orgIds, uids);
                        if (CollectionsUtil.isNotEmpty(userList)) {
                            tmpUserList.addAll(userList);
                        }
                        uids.clear();
                    }

                    // tmpUserList counts returned rows, not distinct users; rows for the same org
                    // and uid are merged later by filterUser.
                    if (tmpUserList.size() >= limit) {
                        break;
                    }
                }

                // Loads the last partial batch left when the iterator ran out or the loop stopped
                // early.
                if (uids.size() > 0) {
                    List<UserVo> userList = DatabaseManager.getInstance().getContactManager().getUsersByIds(orgIds, uids);
                    if (CollectionsUtil.isNotEmpty(userList)) {
                        tmpUserList.addAll(userList);
                    }
                }

                if (tmpUserList.size() > 0) {
                    Map<Long, List<ViewItem>> viewItemMap = new LinkedHashMap<>();
                    // After merging, the list can be shorter than tmpUserList, so limit is clamped
                    // to keep the index loop in range.
                    ArrayList<UserVo> userVos = filterUser(tmpUserList, limit);
                    if (limit > userVos.size()) {
                        limit = userVos.size();
                    }
                    for (int i = 0; i < limit; i++) {
                        UserVo userVo = userVos.get(i);
                        boolean flag = false;
                        // A user counts only if its orgId equals one of the requested orgIds.
                        for (int j = 0; j < orgIds.size(); j++) {
                            if (userVo.orgId == orgIds.get(j)) {
                                flag = true;
                            }
                        }
                        if (flag && userVo.isContainKey(key)) {
                            ViewItem viewItem = new ViewItem();
                            PinyinSearchUtil.chineseStringToPinyinUnit(userVo.name,
                                    userVo.getNamePinyinUnits());
                            // viewItemMap is a LinkedHashMap, so organizations keep the order in
                            // which their first user appeared, and only the first item created for
                            // each org is marked isFirstItem.
                            List<ViewItem> list = viewItemMap.get(userVo.orgId);
                            if (list == null) {
                                viewItem.isFirstItem = true;
                                list = new ArrayList<>();
                                viewItemMap.put(userVo.orgId, list);
                            }
                            // Department text is resolved for each shown user here, which costs
                            // database lookups per user.
                            buildUserDepartments(userVo, isShare);
                            userVo.setSearchType(IUserVo.SearchType.User);
                            // Share searches use view type 21, ordinary searches type 1.
                            if (isShare) {
                                viewItem.type = 21;
                            } else {
                                viewItem.type = 1;
                            }
                            viewItem.userVo = userVo;
                            list.add(viewItem);
                        }
                    }

                    for (List<ViewItem> list : viewItemMap.values()) {
                        tmpList.addAll(list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpList;
    }

    public List<UserVo> searchUsers(List<Long> orgIds, final boolean isShare, String key, int limit) {
        // Returns plain UserVo records instead of ViewItems, with no org, key or department steps.
        // Users are keyed by uid alone in a HashMap, so the same uid in two orgs keeps only the
        // last row, and the result follows HashMap order rather than search order.
        ArrayList<UserVo> userVos = new ArrayList<>();
        Map<Long, UserVo> userMap = new HashMap<>();
        try {
            if (searchContext == null) {
                searchContext = getSearchContext(orgIds, isShare, key);
            }

            if (searchContext != null) {
                List<Long> uids = new ArrayList<>();
                Set<Long> uidcheckSet = new HashSet();
                while (searchContext.hasNext()) {
                    long uid = searchContext.next();
                    if (!uidcheckSet.contains(uid)) {
                        uidcheckSet.add(uid);
                        uids.add(uid);
                    }
                    // Same min(50, remaining) batch rule as searchUserItems, with remaining
                    // counted in distinct uids held in userMap.
                    if (uids.size() >= Math.min(50, limit - userMap.size())) {
                        List<UserVo> userList = DatabaseManager.getInstance().getContactManager().getUsersByIds(orgIds, uids);
                        if (CollectionsUtil.isNotEmpty(userList)) {
                            for (UserVo userVo : userList) {
                                // Adding stops once limit users are held, even partway through a
                                // batch.
                                if (userMap.size() >= limit) {
                                    break;
                                }
                                userMap.put(userVo.uid, userVo);
                            }
                        }
                        uids.clear();
                    }

                    if (userMap.size() >= limit) {
                        break;
                    }
                }

                if (uids.size() > 0) {
                    List<UserVo> userList = DatabaseManager.getInstance().getContactManager().getUsersByIds(orgIds, uids);
                    if (CollectionsUtil.isNotEmpty(userList)) {
                        for (UserVo userVo : userList) {
                            if (userMap.size() >= limit) {
                                break;
                            }
                            userMap.put(userVo.uid, userVo);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userMap.size() > 0) {
            for (UserVo userVo : userMap.values()) {
                userVos.add(userVo);
            }
        }
        return userVos;
    }


    //过滤重复uid
    public List<ViewItem> searchDepartUserItems(long orgId, final List<Long> departs, String key, int limit) {
        // Works like searchUserItems for one org, but users come from getUsersByDepts, so only
        // members of departs are returned.
        List<ViewItem> tmpList = new ArrayList<>();
        try {
            // A local iterator is used and the cached searchContext is left alone, so each call
            // starts from the first match.
            ResultIterator searchContext = getSearchContext(orgId, false, key);
            if (searchContext != null) {
                List<Long> uids = new ArrayList<>();
                Set<Long> uidcheckSet = new HashSet();
                List<UserVo> tmpUserList = new ArrayList<>();
                while (searchContext.hasNext()) {
                    long uid = searchContext.next();
                    if (!uidcheckSet.contains(uid)) {
                        uidcheckSet.add(uid);
                        uids.add(uid);
                    }
                    // Batches are always 50 uids. With limit 10, all 50 are fetched before the
                    // limit check can stop the loop, and the surplus is cut by filterUser and the
                    // clamped loop.
                    if (uids.size() == 50) {
                        List<UserVo> userList = DatabaseManager.getInstance().getContactManager().getUsersByDepts(orgId, departs, uids);
                        if (CollectionsUtil.isNotEmpty(userList)) {
                            tmpUserList.addAll(userList);
                        }
                        uids.clear();
                    }

                    if (tmpUserList.size() >= limit) {
                        break;
                    }
                }

                if (uids.size() > 0) {
                    List<UserVo> userList = DatabaseManager.getInstance().getContactManager().getUsersByDepts(orgId, departs, uids);
                    if (CollectionsUtil.isNotEmpty(userList)) {
                        tmpUserList.addAll(userList);
                    }
                }

                if (tmpUserList.size() > 0) {
                    // A plain HashMap is enough because only users of orgId pass the check below,
                    // giving at most one group.
                    Map<Long, List<ViewItem>> viewItemMap = new HashMap<>();
                    ArrayList<UserVo> userVos = filterUser(tmpUserList, limit);
                    if (limit > userVos.size()) {
                        limit = userVos.size();
                    }
                    for (int i = 0; i < limit; i++) {
                        UserVo userVo = userVos.get(i);
                        boolean flag = false;
                        if (userVo.orgId == orgId) {
                            flag = true;
                        }
                        if (flag && userVo.isContainKey(key)) {
                            ViewItem viewItem = new ViewItem();
                            PinyinSearchUtil.chineseStringToPinyinUnit(userVo.name,
                                    userVo.getNamePinyinUnits());
                            List<ViewItem> list = viewItemMap.get(userVo.orgId);
                            if (list == null) {
                                viewItem.isFirstItem = true;
                                list = new ArrayList<>();
                                viewItemMap.put(userVo.orgId, list);
                            }
                            buildUserDepartments(userVo, false);
                            userVo.setSearchType(IUserVo.SearchType.User);
                            viewItem.type = 1;
                            viewItem.userVo = userVo;
                            list.add(viewItem);
                        }
                    }

                    for (List<ViewItem> list : viewItemMap.values()) {
                        tmpList.addAll(list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpList;
    }


    private ArrayList<UserVo> filterUser(List<UserVo> userVos, int limit) {
        // Merges rows that share orgId and uid into one UserVo, keeping first-seen order. Grouping
        // stops right after the limit-th distinct key is added, and no later rows are read, even
        // for keys already held. Example with limit 2: rows A(d1), B(d2), A(d3) give A with [d1]
        // and B with [d2].
        Map<String, List<UserVo>> vos = new LinkedHashMap<>();
        for (int i = 0; i < userVos.size(); i++) {
            UserVo userVo = userVos.get(i);
            long uid = userVo.getUserId();
            long orgId = userVo.orgId;
            List<UserVo> tempVos = new ArrayList<>();
            if (vos.get(orgId + "_" + uid) != null) {
                tempVos = vos.get(orgId + "_" + uid);
            }
            tempVos.add(userVo);
            vos.put(orgId + "_" + uid, tempVos);
            if (vos.size() == limit) {
                break;
            }
        }
        LinkedHashMap<String, UserVo> hashMap = new LinkedHashMap<>();
        for (List<UserVo> uVos : vos.values()) {
            if (CollectionsUtil.isNotEmpty(uVos)) {
                for (int k = 0; k < uVos.size(); k++) {
                    UserVo userVo = uVos.get(k);
                    UserVo resultVo;
                    if (hashMap.get(userVo.orgId + "_" + userVo.getUserId()) == null) {
                        resultVo = userVo;
                    } else {
                        resultVo = hashMap.get(userVo.orgId + "_" + userVo.getUserId());
                    }
                    // The first UserVo of each key is kept and changed in place: every row's
                    // departmentId, its own included, is added to its departmentIds.
                    resultVo.departmentIds.add(userVo.departmentId);
                    hashMap.put(userVo.orgId + "_" + userVo.getUserId(), resultVo);
                }
            }
        }
        return new ArrayList<>(hashMap.values());
    }


    /**
     * Sets userVo.departName from the departments in userVo.departmentIds; if none are found,
     * departName is left unchanged. With several departments their names are joined by a
     * full-width semicolon onto any existing departName. With one department its name is used,
     * then replaced by a dash-joined path built from its comma-separated parentIds. Example:
     * parentIds "3,7" naming "HQ" and "Sales" builds "HQ-Sales-" and yields "HQ-Sales".
     */
    private void buildUserDepartments(UserVo userVo, boolean isShare) {
        //设置 部门
        StringBuilder departs = new StringBuilder("");
        List<BranchVo> branchVos = DatabaseManager.getInstance().getContactManager().getDepartments(userVo.orgId, userVo.departmentIds);
        String parentIds = "";
        if (CollectionsUtil.isEmpty(branchVos)) {
            return;
        }
        if (branchVos.size() == 1) {
            parentIds = branchVos.get(0).parentIds;
            userVo.departName = branchVos.get(0).name;
        } else {
            for (int i = 0; i < branchVos.size(); i++) {
                userVo.departName = TextUtils.isEmpty(userVo.departName) ? branchVos.get(i).name : userVo.departName + "；" + branchVos.get(i).name;
            }
        }

        if (!TextUtils.isEmpty(parentIds)) {
            List<String> parentsList = Splitter.on(",").splitToList(parentIds);
            for (int i = 0; i < parentsList.size(); i++) {
                // Blank or non-numeric ids in parentIds are skipped, as are ids with no stored
                // department or an empty name.
                if (!TextUtils.isEmpty(parentsList.get(i)) && TextUtils.isDigitsOnly(parentsList.get(i))) {
                    BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(userVo.orgId, Long.valueOf(parentsList.get(i)));
                    if (branchVo == null || TextUtils.isEmpty(branchVo.name)) {
                        continue;
                    }
                    departs.append(branchVo.name);
                    departs.append("-");
                }
            }
            // The trailing dash is removed; a builder of two characters or fewer, such as "A-",
            // leaves the department's own name in place.
            if (departs.length() > 2) {
                userVo.departName = departs.toString().substring(0, departs.toString().length() - 1);
            }
        }
    }


    public List<ViewItem> searchUserItems(List<Long> orgIds, final List<String> keys, int limit) {
        // Several-key search: the iterator is built from the first key only, so an empty keys list
        // throws, is caught, and returns an empty list. getUsersByOrgAndIds receives all keys to
        // narrow each batch. There is no filterUser merge, isContainKey check or trimming to
        // limit, so the last batch can push the result past limit.
        List<ViewItem> tmpList = new ArrayList<>();
        try {
            if (searchContext == null) {
                searchContext = getSearchContext(orgIds, false, keys.get(0));
            }
            if (searchContext != null) {
                List<Long> uids = new ArrayList<>();
                Set<Long> uidcheckSet = new HashSet();
                List<UserVo> tmpUserList = new ArrayList<>();
                while (searchContext.hasNext()) {
                    long uid = searchContext.next();
                    if (!uidcheckSet.contains(uid)) {
                        uidcheckSet.add(uid);
                        uids.add(uid);
                    }

                    // Batches are always 50 uids, regardless of limit.
                    if (uids.size() == 50) {
                        List<UserVo> userList = DatabaseManager.getInstance().getContactManager().getUsersByOrgAndIds(orgIds, uids, keys);
                        if (CollectionsUtil.isNotEmpty(userList)) {
                            tmpUserList.addAll(userList);
                        }
                        uids.clear();
                    }

                    if (tmpUserList.size() >= limit) {
                        break;
                    }
                }

                if (uids.size() > 0) {
                    List<UserVo> userList = DatabaseManager.getInstance().getContactManager().getUsersByOrgAndIds(orgIds, uids, keys);
                    if (CollectionsUtil.isNotEmpty(userList)) {
                        tmpUserList.addAll(userList);
                    }
                }

                if (tmpUserList.size() > 0) {
                    Map<Long, List<ViewItem>> viewItemMap = new LinkedHashMap<>();
                    for (int i = 0; i < tmpUserList.size(); i++) {
                        UserVo userVo = tmpUserList.get(i);
                        boolean flag = false;
                        for (int j = 0; j < orgIds.size(); j++) {
                            if (userVo.orgId == orgIds.get(j)) {
                                flag = true;
                            }
                        }
                        if (flag) {
                            ViewItem viewItem = new ViewItem();
                            PinyinSearchUtil.chineseStringToPinyinUnit(userVo.name,
                                    userVo.getNamePinyinUnits());
                            List<ViewItem> list = viewItemMap.get(userVo.orgId);
                            if (list == null) {
                                viewItem.isFirstItem = true;
                                list = new ArrayList<>();
                                viewItemMap.put(userVo.orgId, list);
                            }
                            buildUserDepartments(userVo, false);
                            userVo.setSearchType(IUserVo.SearchType.User);
                            viewItem.type = 1;
                            viewItem.userVo = userVo;
                            list.add(viewItem);
                        }
                    }

                    for (List<ViewItem> list : viewItemMap.values()) {
                        tmpList.addAll(list);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpList;
    }

    /**
     * Removes the span highlight tags; null or empty input is returned unchanged.
     */
    private String rmSpan(String str) {
        if (!TextUtils.isEmpty(str)) {
            str = str.replaceAll("<span>", "");
            str = str.replaceAll("</span>", "");
        }
        return str;
    }

    /**
     * Collects the text inside each span pair into viewItem.keys and stores the tag-free string as
     * the user's name. viewItem.userVo must already be set, and empty input leaves the name
     * untouched.
     */
    private void replaceStr(ViewItem viewItem, String replaceStr) {
        if (TextUtils.isEmpty(replaceStr)) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(replaceStr)) {
                List<String> keys = new ArrayList<>();
                int startindex = 0;
                while (true) {
                    // Example: "<span>Li</span> Lei" finds the tag at 0, so index is 6 and
                    // endIndex 8, adding "Li". The next search from 8 finds no tag, indexOf gives
                    // -1 and index becomes 5, below startindex, which ends the loop; the name
                    // becomes "Li Lei".
                    int index = replaceStr.indexOf("<span>", startindex) + "<span>".length();
                    if (index == -1 || index < startindex) {
                        break;
                    }
                    int endIndex = replaceStr.indexOf("</span>", index);
                    if (index == -1 || endIndex == -1) {
                        break;
                    }
                    startindex = endIndex;
                    keys.add(replaceStr.substring(index, endIndex));
                }
                replaceStr = rmSpan(replaceStr);
                viewItem.userVo.name = replaceStr;
                viewItem.keys = keys;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void webSearchUserItems(final String keyword, final ApiCallback<List<ViewItem>> callback) {
        // Remote counterpart of the local searches: it always covers the orgs of the current
        // account and does not use searchContext.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<ViewItem> viewItems = webSearchUserItems(keyword);
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(viewItems);
                    }
                });

            }
        });
    }

    private List<ViewItem> webSearchUserItems(final String keyword) {
        List<ViewItem> viewItems = new ArrayList<>();
        ArrayList<Long> orgIds = new ArrayList<>(AccountManager.getInstance().getOrgIds());
        ArrayList<WebSearchOrg> orgs = new ArrayList<>();
        // orgs is filled by searchGroupUserList; a return value of 0 is treated as success, and
        // any other value yields an empty list.
        int ret = WebSearchClient.get().searchGroupUserList(0L, orgIds, keyword, 500, orgs);
        if (ret == 0 && CollectionsUtil.isNotEmpty(orgs)) {
            for (WebSearchOrg org : orgs) {
                ArrayList<WebSearchUser> userList = org.getUserList();
                if (CollectionsUtil.isNotEmpty(userList)) {
                    // isFirstItem is true only for the first user of each org, matching the
                    // grouping of local results.
                    boolean isFirstItem = true;
                    for (int i = 0; i < userList.size(); i++) {
                        WebSearchUser user = userList.get(i);
                        UserVo userVo = new UserVo();
                        userVo.uid = user.getUid();
                        // Mobile and name may carry span highlight tags. The mobile is only
                        // stripped, while replaceStr also keeps the highlighted parts of the name
                        // in viewItem.keys.
                        userVo.mobile = rmSpan(user.getMobile());
                        userVo.orgId = org.getOrgId();
                        userVo.orgName = org.getOrgName();
                        userVo.departName = user.getDeptPath();
                        userVo.setSearchType(IUserVo.SearchType.User);
                        ViewItem viewItem = new ViewItem();
                        viewItem.isFirstItem = isFirstItem;
                        viewItem.type = 1;
                        viewItem.userVo = userVo;
                        // isNetData marks the row as coming from the web search rather than the
                        // local database.
                        viewItem.isNetData = true;
                        replaceStr(viewItem, user.getName());
                        viewItems.add(viewItem);
                        isFirstItem = false;
                    }
                }
            }
        }
        return viewItems;
    }
}
