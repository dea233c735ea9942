/*
 * Searches the device address book and a caller-supplied list of cloud contacts by name pinyin or
 * phone number. The two async entry points run their search on an AsyncTask and post the result to
 * the Freeza handler for the callback. For the address book, searchMobileItems loads contacts
 * through ContactsLoader, buildContacts keeps those with both a name and a number and fills their
 * pinyin units, and doSearch wraps each hit as a ViewItem of type 8 with match details set on the
 * contact. searchCloudContact returns the matching CloudContactVo objects themselves, without
 * setting any match details.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.search.ViewItem;

import java.util.ArrayList;
import java.util.List;

public class MobileSearchManager {


    public void searchAllMobile(final String key, final ApiCallback<List<ViewItem>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<ViewItem> mobileItemList = searchMobileItems(key);

                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(mobileItemList);
                    }
                });
            }
        });
    }

    /**
     * The given list is read later on the worker thread, so changing it before the callback fires
     * races with the search.
     */
    public void searchCloudMobile(final String key, final List<CloudContactVo> cloudContactVoList, final ApiCallback<List<CloudContactVo>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<CloudContactVo> mobileItemList = searchCloudContact(key, cloudContactVoList);

                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(mobileItemList);
                    }
                });
            }
        });
    }

    public List<ViewItem> searchMobileItems(String keyword) {
        List<Contacts> contacts;
        // Any exception while loading the address book is printed and turned into an empty result,
        // so the callback still receives a list.
        try {
            contacts = ContactsLoader.buildAddressBooks(ApplicationContext.getInstance().getApplicationContext(),
                    false);
        } catch (Exception e) {
            e.printStackTrace();
            contacts = null;
        }
        if (contacts != null) {
            return doSearch(keyword, buildContacts(contacts));
        } else {
            return new ArrayList<>();
        }
    }

    private List<Contacts> buildContacts(List<Contacts> contactsList) {
        List<Contacts> contacts = new ArrayList<>();
        for (Contacts contact : contactsList) {
            if (!TextUtils.isEmpty(contact.getName()) && !TextUtils.isEmpty(contact.getPhoneNumber())) {
                // Pinyin units are written into the list returned by getNamePinyinUnits, which
                // doSearch reads back for matching.
                PinyinSearchUtil.chineseStringToPinyinUnit(contact.getName(), contact.getNamePinyinUnits());
                if (!contacts.contains(contact)) {
                    contacts.add(contact);
                }
            }
        }
        return contacts;
    }

    /**
     * The keyword is used exactly as given, with no trimming. With an empty keyword, contains("")
     * is true, so each contact that the name test does not match is returned as a number match
     * with start index 0.
     */
    private List<ViewItem> doSearch(String keyword, List<Contacts> contacts) {
        List<ViewItem> contactsArrayList = new ArrayList<>();
        int count = contacts.size();
        for (int i = 0; i < count; i++) {
            List<PinyinUnit> pinyinUnits = contacts.get(i).getNamePinyinUnits();
            StringBuffer matchedKeywords = new StringBuffer();
            String name = contacts.get(i).getName();
            ViewItem viewItem = new ViewItem();
            viewItem.type = 8;
            // The name match is tried first. Only if it fails is the phone number checked, so each
            // contact yields at most one item.
            if (PinyinSearchUtil.matchPinyinUnits(pinyinUnits, name, keyword, matchedKeywords)) {
                contacts.get(i).setSearchType(Contacts.SearchType.Name);
                contacts.get(i).setMatchKeywords(matchedKeywords.toString());
                contacts.get(i).setMatchStartIndex(contacts.get(i).getName().indexOf(matchedKeywords.toString()));
                matchedKeywords.delete(0, matchedKeywords.length());
                viewItem.mobileItemVO = contacts.get(i);
                contactsArrayList.add(viewItem);
            } else if (contacts.get(i).getPhoneNumber().contains(keyword)) {
                contacts.get(i).setSearchType(Contacts.SearchType.Number);
                contacts.get(i).setMatchKeywords(keyword);
                // For phone number "13800001234" and keyword "0012", the start index is 5.
                contacts.get(i).setMatchStartIndex(contacts.get(i).getPhoneNumber().indexOf(keyword));
                viewItem.mobileItemVO = contacts.get(i);
                contactsArrayList.add(viewItem);
            }
        }
        return contactsArrayList;
    }

    /**
     * No pinyin units are computed here, so each cloud contact must already carry its units before
     * the search.
     */
    private List<CloudContactVo> searchCloudContact(String keyword, List<CloudContactVo> contacts) {
        List<CloudContactVo> contactsArrayList = new ArrayList<>();
        int count = contacts.size();
        for (int i = 0; i < count; i++) {
            List<PinyinUnit> pinyinUnits = contacts.get(i).getNamePinyinUnits();
            StringBuffer matchedKeywords = new StringBuffer();
            if (PinyinSearchUtil.matchPinyinUnits(pinyinUnits, contacts.get(i).username, keyword, matchedKeywords)) {
                matchedKeywords.delete(0, matchedKeywords.length());
                contactsArrayList.add(contacts.get(i));
            } else {
                // The first phone containing the keyword adds the contact and breaks out of the
                // loop, so a contact with several matching numbers is added only once. phonesary
                // must be non-null whenever the name test fails.
                for (String phone : contacts.get(i).phonesary) {
                    if (phone.contains(keyword)) {
                        contactsArrayList.add(contacts.get(i));
                        break;
                    }
                }

            }
        }
        return contactsArrayList;
    }
}
