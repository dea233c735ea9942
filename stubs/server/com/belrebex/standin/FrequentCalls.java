// Stand-in for the app's servers (AACE), not available here: each person's frequent contacts as the app
// adds and deletes them (FrequentContacts), read back with a version that moves at every change, so that a
// fresh install lists that person's own.
package com.belrebex.standin;

import com.belrebex.protocol.frequentcontacts.ContactsInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class FrequentCalls {

    /** uid -> that person's frequent contacts, in the order added */
    private static final Map<Long, List<ContactsInfo>> KEPT = new ConcurrentHashMap<Long, List<ContactsInfo>>();
    private static final AtomicInteger VERSION = new AtomicInteger(1);

    private FrequentCalls() {
    }

    private static List<ContactsInfo> mine(Call c) {
        return KEPT.computeIfAbsent(c.uid(), k -> new ArrayList<ContactsInfo>());
    }

    /** addFrequentContactsNew(list): each one kept once. */
    static void FrequentContacts_addFrequentContactsNew(Call c) {
        List<ContactsInfo> mine = mine(c);
        synchronized (mine) {
            for (ContactsInfo info : c.<List<ContactsInfo>>arg(0)) {
                mine.removeIf(kept -> kept.getUid().equals(info.getUid()));
                mine.add(info);
            }
        }
        VERSION.incrementAndGet();
    }

    /** delFrequentContacts(uid) */
    static void FrequentContacts_delFrequentContacts(Call c) {
        remove(c, java.util.Collections.singleton(c.<String>arg(0)));
    }

    /** delFrequentContactsBatch(uids) */
    static void FrequentContacts_delFrequentContactsBatch(Call c) {
        remove(c, c.<List<String>>arg(0));
    }

    private static void remove(Call c, Collection<String> uids) {
        List<ContactsInfo> mine = mine(c);
        synchronized (mine) {
            mine.removeIf(kept -> uids.contains(kept.getUid()));
        }
        VERSION.incrementAndGet();
    }

    /** getFrequentContactsNew(version): the version now and the person's frequent contacts. */
    static void FrequentContacts_getFrequentContactsNew(Call c) {
        List<ContactsInfo> mine = mine(c);
        synchronized (mine) {
            c.reply[0] = VERSION.get();
            c.reply[1] = new ArrayList<ContactsInfo>(mine);
        }
    }
}
