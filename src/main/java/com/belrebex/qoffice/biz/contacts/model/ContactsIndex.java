/*
 * Orders organisation view rows for a letter index. Person rows come first, ordered by the first
 * letter of their pinyin. Rows whose initial is numeric follow them, and branch rows come last.
 * getFirstName derives a row's heading from that same first letter, so headings line up with the
 * sorted order.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.widget.letter.LetterIndex;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ContactsIndex extends LetterIndex<OrgViewItem> {

    public ContactsIndex(List<OrgViewItem> contactList) {
        super(contactList);
    }

    @Override
    protected String getFirstName(int position) {

        String firstName = "";

        // Only rows with a userVo get a heading; other rows and out-of-range positions get an
        // empty string.
        if (mContactList != null && mContactList.size() > position && mContactList.get(position).userVo != null) {
            String pyn = mContactList.get(position).userVo.pinyin;
            if (!TextUtils.isEmpty(pyn)) {
                try {
                    // Locale.US keeps the uppercase mapping independent of the device locale;
                    // under a Turkish locale, for example, "i" would otherwise not become "I".
                    firstName = pyn.toUpperCase(Locale.US).substring(0, 1);
                    // 为什么会出现一些数字，预留备查
                    if (CommonUtils.isNumeric(firstName)) {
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
        List<OrgViewItem> contactsList = mContactList;
        Collections.sort(contactsList, new Comparator<OrgViewItem>() {

            @Override
            public int compare(OrgViewItem lhs, OrgViewItem rhs) {
                // Branch rows sort after the other rows and compare equal to each other; because
                // the sort is stable, branch rows keep their relative order.
                if (lhs.branchVo != null || rhs.branchVo != null) {
                    if (lhs.branchVo != null && rhs.branchVo != null) {
                        return 0;
                    }
                    return lhs.branchVo != null ? 1 : -1;
                }
                // Only first letters are compared, so "li" and "lu" tie and keep their input order
                // in the stable sort.
                Collator c = Collator.getInstance();
                String pinyin1;
                String pinyin2;
                try {
                    // A row without a userVo, a null or empty pinyin, or any exception all reduce
                    // the initial to "#".
                    pinyin1 = lhs.userVo == null ? "#" : lhs.userVo.pinyin;
                    pinyin1 = pinyin1.toUpperCase().substring(0, 1);
                } catch (Exception e) {
                    pinyin1 = "#";
                }
                if (TextUtils.isEmpty(pinyin1)) {
                    pinyin1 = "#";
                }

                try {
                    pinyin2 = rhs.userVo == null ? "#" : rhs.userVo.pinyin;
                    pinyin2 = pinyin2.toUpperCase().substring(0, 1);
                } catch (Exception e) {
                    pinyin2 = "#";
                }
                if (TextUtils.isEmpty(pinyin2)) {
                    pinyin2 = "#";
                }

                // Numeric initials sort after every other initial and tie among themselves.
                if (CommonUtils.isNumeric(pinyin1) && CommonUtils.isNumeric(pinyin2)) {
                    return 0;
                } else if (CommonUtils.isNumeric(pinyin1) && !CommonUtils.isNumeric(pinyin2)) {
                    return 1;
                } else if (!CommonUtils.isNumeric(pinyin1) && CommonUtils.isNumeric(pinyin2)) {
                    return -1;
                } else {
                    // The Collator follows the default locale's rules, so the order among letters
                    // and "#" can differ with the device locale.
                    return c.compare(pinyin1, pinyin2);
                }
            }
        });
    }
}
