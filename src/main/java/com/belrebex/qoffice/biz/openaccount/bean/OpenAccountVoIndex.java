/*
 * Builds a letter index over accounts. sort() reduces each account's pinyin to one upper-case
 * first letter and then orders the list by that letter, which getFirstName reports for index
 * lookups.
 */
package com.belrebex.qoffice.biz.openaccount.bean;

import android.text.TextUtils;

import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.widget.letter.LetterIndex;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OpenAccountVoIndex extends LetterIndex<OpenAccountVo> {

    public OpenAccountVoIndex(List<OpenAccountVo> contacts) {
        super(contacts);
    }

    @Override
    protected String getFirstName(int position) {
        // After sort() this is a single upper-case letter, or "#". Before sort() it is whatever
        // pinyin the account held.
        return mContactList.get(position).pinyin;
    }

    @Override
    public void sort() {
        // 拼音匹配
        for (OpenAccountVo item : mContactList) {
            String pinyin;
            try {
                pinyin = item.pinyin;
                if (TextUtils.isEmpty(pinyin)) {
                    // Fallback when no pinyin is stored: derive it from the name. If this throws,
                    // the letter becomes "#".
                    pinyin = PinyinSearchUtil.getPinYingFirst(item.name);
                }
            } catch (Exception e) {
                pinyin = "#";
            }
            if (pinyin.length() > 0) {
                pinyin = pinyin.substring(0, 1);
            }
            // Overwrites the account's own pinyin field, so the full spelling is lost. Example:
            // "zhang" becomes "Z". An empty string stays empty.
            item.pinyin = pinyin.toUpperCase();
        }


        Collections.sort(mContactList, new Comparator<OpenAccountVo>() {
            @Override
            public int compare(OpenAccountVo lhs, OpenAccountVo rhs) {
                // Compares the one-letter keys with the default-locale Collator, fetched on every
                // comparison.
                return Collator.getInstance().compare(lhs.pinyin, rhs.pinyin);
            }
        });
    }
}
