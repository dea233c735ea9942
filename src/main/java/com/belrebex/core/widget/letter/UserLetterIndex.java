package com.belrebex.core.widget.letter;

import android.text.TextUtils;

import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.Collections;
import java.util.List;

/**
 * Letter sections of UserVo rows by the upper-cased first letter of their pinyin; rows without
 * one go under "#", after the letters.
 */
public class UserLetterIndex extends LetterIndex<UserVo> {

    public UserLetterIndex(List<UserVo> list) {
        super(list);
    }

    private static String firstAlpha(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    protected String getFirstName(int position) {
        return firstAlpha(mContactList.get(position).getPinyin());
    }

    @Override
    public void sort() {
        Collections.sort(mContactList, (a, b) -> {
            String pa = firstAlpha(a.getPinyin());
            String pb = firstAlpha(b.getPinyin());
            if (pa.equals(pb)) {
                return 0;
            }
            if ("#".equals(pa)) {
                return 1;
            }
            if ("#".equals(pb)) {
                return -1;
            }
            return pa.compareTo(pb);
        });
    }
}
