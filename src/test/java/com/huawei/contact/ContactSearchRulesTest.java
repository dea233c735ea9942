/*
 * Tests four contact helpers after Utils has been given the application. ContactSearchOperate
 * debounces typing on the main looper, and ContactUtil.doContactLogic cuts a result section down
 * to a preview. Collections.sort orders ContactModel by first letter, and list contains and remove
 * depend on ContactModel equality between copies. The helpers contact and contents build the input
 * models for these checks.
 */
package com.huawei.contact;

import android.app.Application;
import android.os.Looper;

import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.ContactSearchItemContentModel;
import com.huawei.contact.model.ContactSearchItemRootModel;
import com.huawei.contact.model.ContactSearchItemTitleModel;
import com.huawei.contact.model.ContactSearchResultModel;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.contact.util.ContactSearchOperate;
import com.huawei.contact.util.ContactUtil;
import com.huawei.hwmconf.sdk.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Contact search and contact list rules: typing is searched once it settles, each result section is
 * cut to a preview with a "show all" row, lists sort by first letter with '#' last, and a picked
 * number counts as the same pick however it is copied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactSearchRulesTest {
    @Before
    public void setUp() {
        // Runs before every test, so each one starts with Utils holding the application.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static ContactModel contact(String name, String pinYin, String sip, String mobile) {
        ContactModel model = new ContactModel();
        model.setName(name);
        model.setPinYin(pinYin);
        model.setSipNumber(sip);
        model.setMobileNumber(mobile);
        return model;
    }

    /**
     * Builds count content rows named 张0, 张1 and so on, each typed as a content item, forming one
     * raw search section.
     */
    private static List<ContactSearchResultModel> contents(int count) {
        List<ContactSearchResultModel> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ContactSearchItemContentModel content = new ContactSearchItemContentModel();
            content.setType(ContactSearchResultItemType.ITEM_TYPE_CONTENT);
            content.setName("张" + i);
            list.add(content);
        }
        return list;
    }

    @Test
    public void onlyTheSettledKeywordIsSearched() {
        List<String> searched = new ArrayList<>();
        // Bound to the main looper, so search timing is driven entirely by ShadowLooper idling;
        // the listener records each keyword that is actually searched.
        ContactSearchOperate operate = new ContactSearchOperate(Looper.getMainLooper());
        operate.setListener(searched::add);
        operate.optionSearch("z");
        operate.optionSearch("zh");
        // Only 100 ms pass before zha is typed, and the empty list afterwards shows that neither z
        // nor zh was searched in that gap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        operate.optionSearch("zha");
        assertTrue(searched.isEmpty());

        // A full second later exactly one search has run, with the last keyword only.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList("zha"), searched);
    }

    @Test
    public void longSectionIsCutToPreviewWithShowAllRow() {
        // Six rows become five items: a title, the first three contents 张0 to 张2, and a show-all
        // row of the given type with a top divider.
        List<ContactSearchResultModel> many = contents(6);
        List<ContactSearchResultModel> preview =
            ContactUtil.doContactLogic(many, ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT);
        assertEquals(5, preview.size());
        assertTrue(preview.get(0) instanceof ContactSearchItemTitleModel);
        assertEquals("张2", preview.get(3).getName());
        ContactSearchItemRootModel showAll = (ContactSearchItemRootModel) preview.get(4);
        assertEquals(ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT, showAll.getType());
        assertTrue(showAll.isShowDividerTop());

        // Two rows are kept whole as a title, two contents and a show-all row with no top divider;
        // an empty section yields nothing, not even a title.
        List<ContactSearchResultModel> whole =
            ContactUtil.doContactLogic(contents(2), ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT);
        assertEquals(4, whole.size());
        assertFalse(((ContactSearchItemRootModel) whole.get(3)).isShowDividerTop());
        assertTrue(ContactUtil.doContactLogic(new ArrayList<>(),
            ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT).isEmpty());
    }

    @Test
    public void contactsSortByFirstLetterWithOthersLast() {
        // 李四 and Bob have no pinyin, so their letters come from the name; 123 gets '#' and must
        // sort after every letter.
        List<ContactModel> list = new ArrayList<>(Arrays.asList(
            contact("123", null, "", "13800000000"),
            contact("张三", "zhangsan", "", ""),
            contact("李四", null, "", ""),
            contact("Bob", null, "", "")));
        Collections.sort(list);
        assertEquals("Bob", list.get(0).getName());
        assertEquals('L', list.get(1).getFirstLetter());
        assertEquals('Z', list.get(2).getFirstLetter());
        assertEquals('#', list.get(3).getFirstLetter());
    }

    @Test
    public void pickedNumberIsTheSamePickWhenCopied() {
        ContactModel row = contact("张三", "zhangsan", "+99111", "13800000000");
        List<ContactModel> picked = new ArrayList<>();
        // The pick is a copy with its mobile number cleared, so a second copy cleared the same way
        // equals it, while the original row, which still holds a mobile, does not.
        ContactModel sipPick = new ContactModel(row);
        sipPick.setMobileNumber("");
        picked.add(sipPick);

        ContactModel again = new ContactModel(row);
        again.setMobileNumber("");
        assertTrue(picked.contains(again));
        assertFalse(picked.contains(row));
        // Removal matches by the same equality as contains, so the copy removes the earlier pick.
        picked.remove(again);
        assertTrue(picked.isEmpty());
    }
}
