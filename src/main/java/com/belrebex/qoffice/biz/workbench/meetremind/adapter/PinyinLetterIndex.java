/*
 * Groups PinyinMemberAble entries under the uppercase first letter of their pinyin, for a
 * LetterIndex side bar. getFirstName and sort share getFirstAlpha, so the letter an entry is
 * indexed under matches the order it is sorted in. Entries with an empty pinyin fall under "#".
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.text.TextUtils;

import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.core.widget.letter.LetterIndex;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PinyinLetterIndex extends LetterIndex<PinyinMemberAble> {

    public PinyinLetterIndex(List<PinyinMemberAble> list) {
        super(list);
    }


    @Override
    protected String getFirstName(int i) {
        // Index label for entry i. For example, pinyin "zhang" gives "Z".
        return getFirstAlpha(mContactList.get(i).getPinyin());
    }

    @Override
    public void sort() {
        // Compares only the first letters, and Collections.sort is stable, so entries sharing a
        // letter keep their prior relative order. "#" sorts before "A" because its character code
        // is lower.
        Collections.sort(mContactList, (pinyinMemberAble, t1) -> {
            String pinyin1 = getFirstAlpha(pinyinMemberAble.getPinyin());
            String pinyin2 = getFirstAlpha(t1.getPinyin());
            return pinyin1.compareTo(pinyin2);
        });
    }


    /**
     * Returns "#" for null or empty input, or if taking the substring throws. Locale.US keeps the
     * uppercase result the same under any device locale.
     */
    private String getFirstAlpha(String pinyinStr) {
        String alpha = "#";
        try {
            if (!TextUtils.isEmpty(pinyinStr)) {
                alpha = pinyinStr.substring(0, 1).toUpperCase(Locale.US);
            }
        } catch (Exception e) {
        }
        return alpha;
    }
}
