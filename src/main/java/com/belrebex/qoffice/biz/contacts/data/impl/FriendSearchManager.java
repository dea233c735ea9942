/*
 * Searches the locally stored friends by name, with pinyin matching, or by mobile number, and
 * wraps each hit in a ViewItem of type 18. searchAllFriend() runs the search through AsyncTask and
 * hands the result to the callback through a post on the Freeza handler, while searchFriendItems()
 * does the same work synchronously. buildFriends() keeps only friends with both a name and a
 * mobile, computes their pinyin units and drops equal duplicates, and doSearch() then tests each
 * one.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchManager {

    public void searchAllFriend(final String key, final ApiCallback<List<ViewItem>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<ViewItem> friendItemList = searchFriendItems(key);
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(friendItemList);
                    }
                });
            }
        });
    }

    /**
     * Runs on the calling thread; the local friend query and pinyin conversion happen on every
     * call.
     */
    public List<ViewItem> searchFriendItems(final String key) {
        List<FriendVo> searchItems = ServiceManager.getInstance().getFriendManager().queryMyFriendsFromLocal();
        return doSearch(key, buildFriends(searchItems));
    }

    private List<FriendVo> buildFriends(List<FriendVo> friends) {
        List<FriendVo> friendVoList = new ArrayList<>();
        for (FriendVo friendVo : friends) {
            if (!TextUtils.isEmpty(friendVo.getName()) && !TextUtils.isEmpty(friendVo.getMobile())) {
                // The pinyin units are written into the FriendVo objects returned by the friend
                // manager, not into copies.
                friendVo.setNamePinyinUnits(new ArrayList<PinyinUnit>());
                PinyinSearchUtil.chineseStringToPinyinUnit(friendVo.getName(), friendVo.getNamePinyinUnits());
                // Duplicate removal relies on FriendVo.equals and scans the list each time.
                if (!friendVoList.contains(friendVo)) {
                    friendVoList.add(friendVo);
                }
            }
        }
        return friendVoList;
    }

    private List<ViewItem> doSearch(String keyword, List<FriendVo> searchItems) {


        List<ViewItem> result = new ArrayList<>();

        int len = searchItems.size();
        // A null key throws NullPointerException here; a blank key returns an empty result.
        keyword = keyword.trim();
        if (TextUtils.isEmpty(keyword))
            return result;

        for (int i = 0; i < len; i++) {
            List<PinyinUnit> pinyinUnits = searchItems.get(i).getNamePinyinUnits();
            StringBuffer sb = new StringBuffer();
            String name = searchItems.get(i).getName();
            ViewItem viewItem = new ViewItem();
            viewItem.type = 18;
            // The name is tried first, and a friend matched by name is never tested against the
            // mobile.
            if (PinyinSearchUtil.matchPinyinUnits(pinyinUnits, name, keyword, sb)) {
                searchItems.get(i).setSearchType(Contacts.SearchType.Name);
                searchItems.get(i).setMatchKeywords(sb.toString());
                // indexOf gives the first occurrence of the matched text in the name, or -1 if
                // that text does not appear in the name as written.
                searchItems.get(i).setMatchStartIndex(searchItems.get(i).getName().indexOf(sb.toString())); // 设置匹配起始位置（用于高亮显示）
                sb.delete(0, sb.length());
                viewItem.friend = searchItems.get(i);
                result.add(viewItem);
            } else if (searchItems.get(i).getMobile().contains(keyword)) {
                searchItems.get(i).setSearchType(Contacts.SearchType.Number);
                searchItems.get(i).setMatchKeywords(keyword);
                searchItems.get(i).setMatchStartIndex(searchItems.get(i).getMobile().indexOf(keyword)); // 设置匹配起始位置（用于高亮显示）
                viewItem.friend = searchItems.get(i);
                result.add(viewItem);
            }
        }
        return result;
    }
}
