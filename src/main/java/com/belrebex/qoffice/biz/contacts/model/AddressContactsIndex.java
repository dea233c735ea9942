/*
 * Groups address-book contacts under letter headings. sort() reduces each contact's sort key in
 * place to one uppercase character and orders the list by it. getFirstName then reads that stored
 * key back as a row's heading, so headings match the sorted order only after sort() has run.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.widget.letter.LetterIndex;

import java.util.Collections;
import java.util.List;

public class AddressContactsIndex extends LetterIndex<Contacts> {

    public AddressContactsIndex(List<Contacts> contactList) {
        super(contactList);
    }

    @Override
    protected String getFirstName(int position) {

        String firstName = "";

        // An index past the end of the list, or a missing key, yields an empty heading instead of
        // an exception.
        if (mContactList != null && mContactList.size() > position && mContactList.get(position).getSortKey() != null) {
            String sortKey = mContactList.get(position).getSortKey();
            if (!TextUtils.isEmpty(sortKey)) {
                try {
                    firstName = sortKey.toUpperCase().substring(0, 1);
                    // 为什么会出现一些数字，预留备查
                    if (CommonUtils.isNumeric(firstName)) {
                        // A leading character that CommonUtils.isNumeric accepts is shown under
                        // "#". For example, key "li" gives "L", while a key starting with a digit
                        // gives "#".
                        firstName = "#";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return firstName;
    }

    @Override
    public void sort() {
        List<Contacts> contactsList = mContactList;
        for (Contacts contacts : contactsList) {
            String pyn = contacts.getSortKey();
            try {
                if (TextUtils.isEmpty(pyn)) {
                    // With no stored key, the first pinyin of the name is used instead. Any
                    // exception from that lookup gives "#".
                    pyn = PinyinSearchUtil.getPinYingFirst(contacts.getName());
                }
            } catch (Exception e) {
                pyn = "#";
            }
            if (pyn.length() > 0) {
                pyn = pyn.substring(0, 1);
            }
            contacts.setSortKey(pyn.toUpperCase());
        }
        // String.compareTo orders by character code, so "#" and digits come before "A" to "Z".
        Collections.sort(contactsList, (lhs, rhs) -> lhs.getSortKey().compareTo(rhs.getSortKey()));
    }
}
