/*
 * Supplies the letter index for a list of RolodexInfo. Each name is reduced to the uppercase first
 * letter of its pinyin, and the shared mContactList is sorted by that letter.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.widget.letter.LetterIndex;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RolodexIndex extends LetterIndex<RolodexInfo> {
    public RolodexIndex(List<RolodexInfo> contactList) {
        super(contactList);
    }

    @Override
    protected String getFirstName(int position) {
        // A position past the end, or a null list, falls back to "#".
        if (mContactList != null && mContactList.size() > position) {
            return getPY(mContactList.get(position).getName());
        }
        return "#";
    }

    @Override
    public void sort() {
        // Only the first pinyin letters are compared, using the default-locale Collator; names
        // that share a letter keep their previous order because Collections.sort is stable.
        Collections.sort(mContactList, new Comparator<RolodexInfo>() {
            @Override
            public int compare(RolodexInfo lhs, RolodexInfo rhs) {
                Comparator<Object> comparator = Collator.getInstance();
                String s1 = lhs.getName();
                String s2 = rhs.getName();
                return ((Collator) comparator).compare(getPY(s1), getPY(s2));
            }
        });
    }

    private static String getPY(String name) {
        String firstChar = "#";
        // If the pinyin lookup throws, "#" is kept; an empty result stays empty after uppercasing.
        try {
            firstChar = PinyinSearchUtil.getPinYingFirst(name);
        } catch (Exception e) {

        }
        if (firstChar.length() > 0) {
            firstChar = firstChar.substring(0, 1);
        }
        firstChar = firstChar.toUpperCase();
        return firstChar;
    }
}
