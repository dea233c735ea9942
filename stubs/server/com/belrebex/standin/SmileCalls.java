// Stand-in for the app's servers (AACE), not available here: each user's custom smiles (EmotIconSrv) - one added
// kept under an id of its own at the end of that user's list, those deleted taken off it, those moved to the front
// put first in the order sent; the list read back whole with a version that moves at each change (getAllEmotIcon).
package com.belrebex.standin;

import com.belrebex.protocol.customsmile.IconDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class SmileCalls {

    private SmileCalls() {
    }

    private static final AtomicLong IDS = new AtomicLong(11000);
    /** uid -> that user's smiles in their order */
    private static final Map<Long, List<IconDetail>> SMILES = new ConcurrentHashMap<Long, List<IconDetail>>();
    /** uid -> the version of that user's list */
    private static final Map<Long, Integer> VERSIONS = new ConcurrentHashMap<Long, Integer>();

    private static List<IconDetail> mine(Call c) {
        VERSIONS.merge(c.uid(), 1, Integer::sum);
        return SMILES.computeIfAbsent(c.uid(), k -> new ArrayList<IconDetail>());
    }

    /** addEmotIcon(detail) -> its id */
    static void EmotIconSrv_addEmotIcon(Call c) {
        IconDetail smile = c.arg(0);
        smile.setIconId(IDS.incrementAndGet());
        List<IconDetail> mine = mine(c);
        synchronized (mine) {
            mine.add(smile);
        }
        c.reply[0] = smile.getIconId();
    }

    /** delEmotIcon(ids): taken off the user's list. */
    static void EmotIconSrv_delEmotIcon(Call c) {
        List<Long> ids = c.arg(0);
        List<IconDetail> mine = mine(c);
        synchronized (mine) {
            mine.removeIf(s -> ids.contains(s.getIconId()));
        }
    }

    /** move2Front(ids): those of the user's smiles first, in the order sent, the others after them as they were. */
    static void EmotIconSrv_move2Front(Call c) {
        List<Long> ids = c.arg(0);
        List<IconDetail> mine = mine(c);
        synchronized (mine) {
            List<IconDetail> front = new ArrayList<IconDetail>();
            for (Long id : ids) {
                for (IconDetail s : mine) {
                    if (s.getIconId() == id) {
                        front.add(s);
                    }
                }
            }
            mine.removeAll(front);
            mine.addAll(0, front);
        }
    }

    /** getAllEmotIcon(version held) -> the list's version, the user's smiles in their order. */
    static void EmotIconSrv_getAllEmotIcon(Call c) {
        List<IconDetail> mine = SMILES.getOrDefault(c.uid(), new ArrayList<IconDetail>());
        synchronized (mine) {
            c.reply[0] = VERSIONS.getOrDefault(c.uid(), 0);
            c.reply[1] = new ArrayList<IconDetail>(mine);
        }
    }
}
