// Stand-in for the app's servers (AACE and the file server), not available here: the push center's mute of a
// person's chat (IosToken.changeUserMuteByMe), kept per person and given back at his login (getMuteUsersByMe).
package com.belrebex.standin;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class PushCenterCalls {

    private PushCenterCalls() {
    }

    /** uid -> the users whose chat he muted */
    static final Map<Long, Set<String>> MUTED = new ConcurrentHashMap<Long, Set<String>>();

    /** changeUserMuteByMe(userId, mute, setGlobal): kept for the caller. */
    static void IosToken_changeUserMuteByMe(Call c) {
        Set<String> muted = MUTED.computeIfAbsent(c.uid(), k -> ConcurrentHashMap.newKeySet());
        if (Boolean.TRUE.equals(c.arg(1))) {
            muted.add(c.<String>arg(0));
        } else {
            muted.remove(c.<String>arg(0));
        }
    }

    /** getMuteUsersByMe() -> muteUsers, muteChats: the users the caller muted; no other chats. */
    static void IosToken_getMuteUsersByMe(Call c) {
        c.reply[0] = new ArrayList<String>(MUTED.getOrDefault(c.uid(), ConcurrentHashMap.newKeySet()));
    }
}
