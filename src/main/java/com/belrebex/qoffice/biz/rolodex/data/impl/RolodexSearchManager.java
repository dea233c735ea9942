/*
 * Searches contact cards by keyword, either in a list the caller already holds or through a
 * database lookup. Each hit becomes a SearchRolodexInfo carrying name, phone, organization and
 * job, plus the index where the key occurs in each. Both paths funnel into
 * getSearchRolodexInfoList, which parses each card's JSON content, keeps entries reporting
 * isEffective and orders them with compareFirstThan. The ordered results are wrapped in ViewItem
 * rows up to a count limit and delivered through an ApiCallback after the work is posted to
 * another thread or handler.
 */
package com.belrebex.qoffice.biz.rolodex.data.impl;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.rolodex.bean.SearchRolodexInfo;
import com.belrebex.qoffice.biz.rolodex.data.IRolodexSearchManager;
import com.belrebex.qoffice.biz.search.ViewItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RolodexSearchManager implements IRolodexSearchManager {
    /**
     * Row cap for in-memory searches; the database search in searchAllRoldex uses a fixed cap of
     * 200 instead.
     */
    private static final int MAX_COUNT = 20000;

    /**
     * 从缓存的数据中进行搜索操作
     */
    public List<SearchRolodexInfo> getRolodexInfoListFromMemory(String searchKey, List<RolodexInfo> contactsRolodex) {
        // A null list is treated as empty, so the search returns an empty result instead of
        // failing in the loop.
        if (contactsRolodex == null) {
            contactsRolodex = new ArrayList<>();
        }
        List<RolodexInfo> list = contactsRolodex;
        // Only a non-empty all-numeric key sets isNum, which marks results to show the phone
        // number; the letter, full-width and remaining branches all make the same call with false.
        // An empty key falls into the letter branch because the pattern allows zero letters.
        if (CommonUtils.isNumeric(searchKey) && searchKey.length() > 0) {
            return getSearchRolodexInfoList(list, searchKey, true);
        } else if (searchKey.matches("^[a-zA-Z]*")) {
            //字母搜索
            return getSearchRolodexInfoList(list, searchKey, false);
        } else if (CommonUtils.hasFullChar(searchKey)) {
            return getSearchRolodexInfoList(list, searchKey, false);
        } else {
            //中文搜索
            return getSearchRolodexInfoList(list, searchKey, false);
        }
    }

    /**
     * 获得本地联系人中根据关键字搜索的结果
     */
    public List<SearchRolodexInfo> getRolodexInfoList(String searchKey) {
        //获得关键字的查询结果列表
        List<RolodexInfo> list = DatabaseManager.getInstance().getDbRolodexManager().findCurrentUserAllCardbyKey("%" + searchKey + "%");
        //判断是否可以通过电话检索
        if (CommonUtils.isNumeric(searchKey) && searchKey.length() > 0) {
            // The database query wraps the key in % wildcards for a contains-style match; the
            // cards it returns are then checked again in memory to fill the match indexes and keep
            // only effective entries, using the same branching on key type as
            // getRolodexInfoListFromMemory.
            return getSearchRolodexInfoList(list, searchKey, true);
        } else if (searchKey.matches("^[a-zA-Z]*")) {
            //字母搜索
            return getSearchRolodexInfoList(list, searchKey, false);
        } else if (CommonUtils.hasFullChar(searchKey)) {
            return getSearchRolodexInfoList(list, searchKey, false);
        } else {
            //中文搜索
            return getSearchRolodexInfoList(list, searchKey, false);
        }
    }

    @Override
    public void searchAllRoldex(String searchKey, ApiCallback<List<ViewItem>> callback) {
        // The database search and row building run off the calling thread, capped at 200 rows, and
        // the callback is then posted to the main thread so it can update views.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                List<ViewItem> viewItems = searchRolodexItems(searchKey, 200);
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(viewItems);
                    }
                });
            }
        });
    }

    @Override
    public void searchAllRoldexFromMemory(String searchKey, List<RolodexInfo> contactsRolodex, ApiCallback<List<ViewItem>> callback) {
        // The search is posted to Freeza's handler rather than run inline, and the callback runs
        // on that same handler, capped at MAX_COUNT rows.
        Freeza.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onDataReceived(searchRolodexItemsFromMemory(searchKey, MAX_COUNT, contactsRolodex));
            }
        });
    }

    /**
     * The count check runs after each add, so a max of 0 or less still yields one row when there
     * is any result; with max 2 and five results, the first two sorted results are returned.
     */
    public List<ViewItem> searchRolodexItemsFromMemory(String searchKey, int max, List<RolodexInfo> contactsRolodex) {
        List<ViewItem> items = new ArrayList<>();
        List<SearchRolodexInfo> mSearchRolodexInfos = getRolodexInfoListFromMemory(searchKey, contactsRolodex);
        if (mSearchRolodexInfos == null || mSearchRolodexInfos.size() == 0) {
            return items;
        }
        int maxCount = 0;
        for (SearchRolodexInfo info : mSearchRolodexInfos) {
            ViewItem item = new ViewItem();
            item.type = 9;
            item.searchRolodexInfo = info;

            items.add(item);
            maxCount++;
            if (maxCount >= max)
                break;
        }
        return items;
    }

    @Override
    public List<ViewItem> searchRolodexItems(String searchKey, int max) {
        List<SearchRolodexInfo> mSearchRolodexInfos = getRolodexInfoList(searchKey);
        int maxCount = 0;
        List<ViewItem> items = new ArrayList<>();
        if (mSearchRolodexInfos == null || mSearchRolodexInfos.size() == 0) {
            return items;
        }
        for (SearchRolodexInfo info : mSearchRolodexInfos) {
            ViewItem item = new ViewItem();
            item.type = 9;
            item.searchRolodexInfo = info;
            items.add(item);
            maxCount++;
            if (maxCount >= max)
                break;
        }
        return items;
    }

    /**
     * 从缓存的联系人信息中获得根据关键字搜索的结果
     */
    public List<SearchRolodexInfo> getSearchRolodexInfoList(List<RolodexInfo> list, String searchKey, boolean isNum) {
        // Field names come from the rolodex_info_sort string array; only its entries at indexes 1
        // and 3 are read below, and index 1 is treated as the phone field.
        String[] keys = ApplicationContext.getInstance().getResources().getStringArray(R.array.rolodex_info_sort);
        List<SearchRolodexInfo> mSearchRolodexInfos = new ArrayList<SearchRolodexInfo>();
        SearchRolodexInfo searchRolodexInfo;
        for (RolodexInfo info : list) {
            String name = info.getName();
            searchRolodexInfo = new SearchRolodexInfo();
            if (isNum) {
                searchRolodexInfo.setIsShowPhoneNum(isNum);
            }
            searchRolodexInfo.setName(name);
            // indexOfName is -1 when the key is not in the name; for name "abcd" and key "cd" it
            // is 2.
            searchRolodexInfo.setIndexOfName(name.indexOf(searchKey));
            searchRolodexInfo.setRolodexInfo(info);
            // Fallbacks: the first title value and the first phone-field value that do not contain
            // the key, used only when no matching job or phone is found.
            String title = "";
            String mNum = "";
            try {
                JSONObject obj = new JSONObject(info.getContent());
                for (int i = 1; i < keys.length - 1; i++) {
                    // Each of the two fields holds a JSON array string; a missing field gives an
                    // empty string that fails to parse, which jumps to the JSONException handler
                    // and skips the fallbacks below for this card.
                    if (i == 1 || i == 3) {
                        String v = obj.optString(keys[i]);
                        JSONArray arr = new JSONArray(v);
                        for (int j = 0; j < arr.length(); j++) {
                            JSONObject temp = arr.getJSONObject(j);
                            Iterator it = temp.keys();
                            String value = "";
                            try {
                                // Only the first key of each JSON object is examined. An empty
                                // object throws here, and this try's catch skips it.
                                String k = it.next().toString();
                                value = temp.optString(k);
                                //是否是搜索的关键字
                                if (!value.contains(searchKey)) {
                                    // Each non-matching value is remembered only once; a non-title
                                    // value is kept only when it comes from the phone field.
                                    if (k.equals("title")) {
                                        if (title.equals("")) {
                                            title = value;
                                        }
                                    } else {
                                        if (i == 1 && mNum.equals(""))
                                            mNum = value;
                                    }


                                    continue;
                                } else {
                                    // The first matching phone value ends the scan of the phone
                                    // array, so later phone entries are not examined.
                                    if (i == 1) {
                                        searchRolodexInfo.setPhoneNum(value);
                                        searchRolodexInfo.setIndexOfPhoneNum(value.indexOf(searchKey));
                                        break;
                                    }
                                    // Only the first matching org and title are stored; later
                                    // matches do not overwrite them.
                                    if (k.equals("org")) {
                                        if (searchRolodexInfo.getOrg().equals("")) {
                                            searchRolodexInfo.setOrg(value);
                                            searchRolodexInfo.setIndexOfOrg(value.indexOf(searchKey));
                                        }
                                    } else if (k.equals("title")) {
                                        if (searchRolodexInfo.getJob().equals("")) {
                                            searchRolodexInfo.setJob(value);
                                            searchRolodexInfo.setIndexOfJob(value.indexOf(searchKey));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }
                // Empty phone and job take the first non-matching values, and an empty org takes
                // the card's own org column, so these details are filled even when the key matched
                // none of them.
                if (searchRolodexInfo.getPhoneNum().equals("")) {
                    searchRolodexInfo.setPhoneNum(mNum);
                }
                if (searchRolodexInfo.getOrg().equals("")) {
                    searchRolodexInfo.setOrg(info.getOrg());
                }
                if (searchRolodexInfo.getJob().equals("")) {
                    searchRolodexInfo.setJob(title);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (searchRolodexInfo.isEffective()) {
                mSearchRolodexInfos.add(searchRolodexInfo);
            }
        }
        // Bubble sort over all effective results: each pass swaps neighbours when the left one
        // does not come first per compareFirstThan, pushing the last-ranked entry to the end. All
        // results are sorted even though callers keep only the first max rows.
        if (mSearchRolodexInfos.size() > 1) {
            for (int i = 0; i < mSearchRolodexInfos.size() - 1; i++) {
                for (int j = 0; j < mSearchRolodexInfos.size() - i - 1; j++) {
                    if (!mSearchRolodexInfos.get(j).compareFirstThan(mSearchRolodexInfos.get(j + 1))) {
                        SearchRolodexInfo temp = mSearchRolodexInfos.get(j);
                        mSearchRolodexInfos.set(j, mSearchRolodexInfos.get(j + 1));
                        mSearchRolodexInfos.set(j + 1, temp);
                    }
                }
            }
        }
        return mSearchRolodexInfos;
    }
}
