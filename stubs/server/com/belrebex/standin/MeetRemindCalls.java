// Stand-in for the app's servers (AACE), not available here: meeting invitations made without a form (a
// meeting room booked with its meeting, MeetingInviteDetail as the app sent it) - each numbered from 6001 in
// the order made, its detail given back under that id as it was sent (or as an edit last changed it).
package com.belrebex.standin;

import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;

import java.util.List;

final class MeetRemindCalls {

    private static final long FIRST = 6000;

    private MeetRemindCalls() {
    }

    static void MeetingInvite_createNewMeetingInvite(Call c) {
        c.reply[0] = FIRST + c.server.kept(MeetingInviteDetail.class.getName()).size();
    }

    /** The detail of an invitation made here: the last one sent under its id (made, or edited since). */
    static void detail(Call c) {
        long id = c.arg(0);
        List<byte[]> kept = c.server.kept(MeetingInviteDetail.class.getName());
        if (id <= FIRST || id > FIRST + kept.size()) {
            return;
        }
        MeetingInviteInfo out = Wire.fill(new MeetingInviteInfo());
        out.setDetail(Wire.unpackStruct(kept.get((int) (id - FIRST - 1)), MeetingInviteDetail.class));
        Long edited = EDITS.get(id);
        if (edited != null) {
            out.setDetail(Wire.unpackStruct(kept.get(edited.intValue()), MeetingInviteDetail.class));
        }
        out.getCreator().setUid(String.valueOf(c.uid()));
        out.getCreator().setName(c.server.userName(String.valueOf(c.uid())));
        c.reply[0] = out;
    }

    /** Which kept detail an invitation's edit left it with, by id. */
    private static final java.util.Map<Long, Long> EDITS = new java.util.concurrent.ConcurrentHashMap<>();

    static void MeetingInvite_modNewMeetingInviteDetail(Call c) {
        EDITS.put((Long) c.arg(0), (long) c.server.kept(MeetingInviteDetail.class.getName()).size() - 1);
    }
}
