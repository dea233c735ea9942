/*
 * Groups friends under letter headings: sort cuts each friend's pinyin to one upper-case letter,
 * stores it back and orders the list by it, and getFirstName then returns that letter for a
 * position.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.widget.letter.LetterIndex;
import com.belrebex.qoffice.biz.friends.model.FriendVo;

import java.util.Collections;
import java.util.List;

/**
 * 朋友列表的索引
 */

public class FriendsIndex extends LetterIndex<FriendVo> {

    public FriendsIndex(List<FriendVo> mContactList) {
        super(mContactList);
    }

    /**
     * @param index 索引位置
     * @return 该索引的标题
     */
    @Override
    protected String getFirstName(int index) {
        String title = "";
        // An out-of-range index, a null list, or null or empty pinyin all yield an empty heading.
        if (mContactList != null && mContactList.size() > index) {
            if (mContactList.get(index).getPinyin() != null) {
                String name = mContactList.get(index).getPinyin();
                if (!TextUtils.isEmpty(name)) {
                    try {
                        title = name.toUpperCase().substring(0, 1);
                        // Pinyin "zhang" gives "Z"; a first character that CommonUtils.isNumeric
                        // accepts is shown as "#".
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
        for (FriendVo friendVo : mContactList) {
            String pinyin = friendVo.getPinyin();
            try {
                if (TextUtils.isEmpty(pinyin)) {
                    // Only missing pinyin is computed from the name; any failure falls back to
                    // "#".
                    pinyin = PinyinSearchUtil.getPinYingFirst(friendVo.getName());
                }
            } catch (Exception e) {
                pinyin = "#";
            }
            // An empty result stays "", which compares below "A" and so sorts first.
            if (pinyin.length() > 0) {
                pinyin = pinyin.substring(0, 1);
            }

            // Overwrites the stored pinyin with the single letter.
            friendVo.setPinyin(pinyin.toUpperCase());
        }

        // Collections.sort is stable, so friends sharing a letter keep their prior relative order.
        Collections.sort(mContactList, (friendVo, t1) -> friendVo.getPinyin().compareTo(t1.getPinyin()));


    }

}
