/*
 * Checks that building a ContactsIndex reorders the given list in place by the first letter of
 * each user's pinyin, with a digit-led pinyin placed after the letters, and that its sections and
 * section lookups follow that order. It runs under Robolectric with a plain Application rather
 * than the app's own.
 */
package com.belrebex.qoffice.biz.contacts.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The letter index the org list and its side bar are built from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactsIndexTest {

    /**
     * Builds a row holding only a user with a name and its pinyin; the row's other fields keep
     * their defaults.
     */
    private static OrgViewItem user(String name, String pinyin) {
        OrgViewItem item = new OrgViewItem();
        item.userVo = new UserVo();
        item.userVo.name = name;
        item.userVo.pinyin = pinyin;
        return item;
    }

    @Test
    public void usersAreSortedByPinyinLetterWithDigitsLast() {
        List<OrgViewItem> list = new ArrayList<>(Arrays.asList(
                user("9号", "9hao"), user("张三", "zhangsan"), user("李四", "lisi"), user("阿华", "ahua")));
        ContactsIndex index = new ContactsIndex(list);

        assertEquals("阿华", list.get(0).userVo.name);
        assertEquals("李四", list.get(1).userVo.name);
        assertEquals("张三", list.get(2).userVo.name);
        assertEquals("9号", list.get(3).userVo.name);
        // The sections follow the sorted rows: ahua gives A, lisi L, zhangsan Z, and 9hao, which
        // does not start with a letter, falls under #.
        assertEquals(Arrays.asList("A", "L", "Z", "#"), index.getSections());
        // the side bar jumps to the first row of a letter
        assertEquals(2, index.getPositionForSection(index.getSectionForItem("Z")));
        // A letter that no row starts with has no section: -1.
        assertEquals(-1, index.getSectionForItem("B"));
    }
}
