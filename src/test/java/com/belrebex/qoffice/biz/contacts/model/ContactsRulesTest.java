/*
 * Checks the contacts model's value rules without Android: how Contacts sort by their sort key,
 * when two Contacts are equal, the state of a fresh entry, and when two OrgKeyVo are equal. The
 * tests go through Collections.sort and List.contains, so they exercise compareTo and equals as
 * the collections call them.
 */
package com.belrebex.qoffice.biz.contacts.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContactsRulesTest {

    /**
     * Every contact gets the same number, so entries differ only in name and sort key.
     */
    private static Contacts contact(String name, String sortKey) {
        Contacts contacts = new Contacts(name, "138");
        contacts.setSortKey(sortKey);
        return contacts;
    }

    @Test
    public void phoneBookSortsLettersFirstAndHashKeysLast() {
        // the address book loader prefixes keys not starting with A-Z with '#'
        List<Contacts> list = new ArrayList<>(Arrays.asList(
                contact("张三", "#张三"), contact("Bob", "BOB"), contact("Amy", "AMY"), contact("1号", "#1")));
        // This uses the natural order of Contacts, so Contacts must be Comparable; keys starting
        // with # end up after AMY and BOB.
        Collections.sort(list);
        assertEquals("Amy", list.get(0).getName());
        assertEquals("Bob", list.get(1).getName());
        // Only the # prefix is checked for the last two rows, so their order against each other is
        // left open.
        assertTrue(list.get(2).getSortKey().startsWith("#"));
        assertTrue(list.get(3).getSortKey().startsWith("#"));
    }

    @Test
    public void sameNameAndNumberIsOneEntry() {
        // the phone search keeps one entry per name and number
        List<Contacts> list = new ArrayList<>();
        list.add(new Contacts("张三", "13800000000"));
        // contains calls equals: a new object with the same name and number matches, while one
        // with a different number does not.
        assertTrue(list.contains(new Contacts("张三", "13800000000")));
        assertFalse(list.contains(new Contacts("张三", "13900000000")));
    }

    @Test
    public void freshEntryHasNoMatch() {
        Contacts contacts = new Contacts("张三");
        // A contact built from a name alone starts with search type NULL.
        assertEquals(Contacts.SearchType.NULL, contacts.getSearchType());
        contacts.setMatchKeywords("zs");
        contacts.setMatchKeywords("z");
        // A second call replaces the earlier keywords: zs then z leaves only z.
        assertEquals("z", contacts.getMatchKeywords().toString());
    }

    @Test
    public void orgKeysAreEqualByIdAndKey() {
        // the account keeps each org key once
        OrgKeyVo a = new OrgKeyVo();
        a.setId(1);
        a.setKey("k1");
        OrgKeyVo b = new OrgKeyVo();
        b.setId(1);
        b.setKey("k1");
        OrgKeyVo c = new OrgKeyVo();
        c.setId(2);
        c.setKey("k1");
        // Same id and key match; the same key with another id does not, so the id takes part in
        // equality.
        assertTrue(Collections.singletonList(a).contains(b));
        assertFalse(Collections.singletonList(a).contains(c));
    }
}
