/*
 * Letter index over matched local contacts: sort cuts each contact's pinyin to one upper-case
 * initial, stores it back and orders the list by it, and getFirstName returns that initial for a
 * position.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.widget.letter.LetterIndex;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;

import java.util.Collections;
import java.util.List;

/**
 * Description：本地联系人索引载体
 */

public class MatchedContactsIndex extends LetterIndex<ContactsMatchedVo> {

    public MatchedContactsIndex(List<ContactsMatchedVo> mContactList) {
        super(mContactList);
    }

    /**
     * @param index 索引位置
     * @return 该索引的标题
     */
    @Override
    protected String getFirstName(int index) {
        String title = "";
        // A null list, an index past the end, or null or empty pinyin returns "".
        if (mContactList != null && mContactList.size() > index) {
            if (mContactList.get(index).getPinyin() != null) {
                String name = mContactList.get(index).getPinyin();
                if (!TextUtils.isEmpty(name)) {
                    try {
                        title = name.toUpperCase().substring(0, 1);
                        // Example: "li" yields "L"; a first character that CommonUtils.isNumeric
                        // accepts yields "#".
                        title = CommonUtils.isNumeric(title) ? "#" : title;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return title;
    }

    @Override
    public void sort() {
        for (ContactsMatchedVo friend : mContactList) {
            String pinyin = friend.getPinyin();
            try {
                if (TextUtils.isEmpty(pinyin)) {
                    // The name-based initial is computed only when pinyin is missing; any
                    // exception sets "#".
                    pinyin = PinyinSearchUtil.getPinYingFirst(friend.getName());
                }
            } catch (Exception e) {
                pinyin = "#";
            }
            if (pinyin.length() > 0) {
                // Multi-letter pinyin such as "wang" is cut to "w" before upper-casing.
                pinyin = pinyin.substring(0, 1);
            }

            friend.setPinyin(pinyin.toUpperCase());
        }

        // A stable sort on the initial; an empty initial sorts ahead of every letter.
        Collections.sort(mContactList, (contactsMatchedVo, t1) -> contactsMatchedVo.getPinyin().compareTo(t1.getPinyin()));


    }

}
