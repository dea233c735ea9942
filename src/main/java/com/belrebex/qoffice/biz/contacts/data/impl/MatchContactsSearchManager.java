/*
 * Searches the user's friend contacts, loaded from the database through the friend manager, by
 * name pinyin or by mobile number. searchAllFriend runs searchMatchContacts on a background
 * AsyncTask and posts the result to the Freeza handler, so the callback runs on that handler's
 * thread. buildMatchContacts drops contacts without a name or mobile and computes pinyin units for
 * each name, then doSearch tests each one against the trimmed keyword. The search type, matched
 * text and start index of each hit are written onto the contact object itself, which is then
 * wrapped in a ViewItem of type 20.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class MatchContactsSearchManager {

    public void searchAllFriend(final String key, final ApiCallback<List<ViewItem>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // This runs on the worker thread, so the whole database query and matching happen
                // off the handler's thread.
                final List<ViewItem> matchContactItemList = searchMatchContacts(key);

                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(matchContactItemList);
                    }
                });
            }
        });
    }

    public List<ViewItem> searchMatchContacts(String keyword) {
        List<ContactsMatchedVo> matchContacts =ServiceManager.getInstance().getFriendManager().queryContactsListFromDBUidNotNull();
        return doSearch(keyword, buildMatchContacts(matchContacts));
    }

    private List<ContactsMatchedVo> buildMatchContacts(List<ContactsMatchedVo> matchContactsList) {
        List<ContactsMatchedVo> matchContacts = new ArrayList<>();
        for (ContactsMatchedVo contact : matchContactsList) {
            // Both fields must be non-empty, because doSearch calls getMobile().contains without a
            // null check.
            if (!TextUtils.isEmpty(contact.getName()) && !TextUtils.isEmpty(contact.getMobile())) {
                // The contact is given a new empty list before the utility fills it, so doSearch
                // reads only the units built from the current name.
                contact.setNamePinyinUnits(new ArrayList<PinyinUnit>());
                PinyinSearchUtil.chineseStringToPinyinUnit(contact.getName(), contact.getNamePinyinUnits());
                // Duplicates are detected with ContactsMatchedVo.equals, and the first occurrence
                // is kept.
                if (!matchContacts.contains(contact)) {
                    matchContacts.add(contact);
                }
            }
        }
        return matchContacts;
    }

    private List<ViewItem> doSearch(String keyword, List<ContactsMatchedVo> matchContacts) {
        List<ViewItem> contactsArrayList = new ArrayList<>();
        // A null keyword throws here, and a keyword that is blank after trimming returns an empty
        // list before any contact is examined.
        String inputKeyword = keyword.trim();
        if (TextUtils.isEmpty(inputKeyword)) {
            return contactsArrayList;
        }
        int count = matchContacts.size();
        for (int i = 0; i < count; i++) {
            List<PinyinUnit> pinyinUnits = matchContacts.get(i).getNamePinyinUnits();
            StringBuffer matchedKeywords = new StringBuffer();
            String name = matchContacts.get(i).getName();
            ViewItem viewItem = new ViewItem();
            viewItem.type = 20;
            // A name match wins over a number match, so each contact produces at most one
            // ViewItem.
            if (PinyinSearchUtil.matchPinyinUnits(pinyinUnits, name, inputKeyword, matchedKeywords)) {
                matchContacts.get(i).setSearchType(Contacts.SearchType.Name);
                matchContacts.get(i).setMatchKeywords(matchedKeywords.toString());
                // indexOf returns -1 when the matched text does not appear literally in the name,
                // so consumers must handle a negative start index.
                matchContacts.get(i).setMatchStartIndex(matchContacts.get(i).getName().indexOf(matchedKeywords.toString()));
                matchedKeywords.delete(0, matchedKeywords.length());
                viewItem.contactsMatchedVo = matchContacts.get(i);
                contactsArrayList.add(viewItem);
            } else if (matchContacts.get(i).getMobile().contains(inputKeyword)) {
                matchContacts.get(i).setSearchType(Contacts.SearchType.Number);
                matchContacts.get(i).setMatchKeywords(inputKeyword);
                matchContacts.get(i).setMatchStartIndex(matchContacts.get(i).getMobile().indexOf(inputKeyword));
                viewItem.contactsMatchedVo = matchContacts.get(i);
                contactsArrayList.add(viewItem);
            }
        }
        return contactsArrayList;
    }
}
