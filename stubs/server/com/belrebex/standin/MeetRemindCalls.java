// Stand-in for the app's servers (AACE), not available here: meeting invitations made without a form (a
// meeting room booked with its meeting, MeetingInviteDetail as the app sent it) - each numbered from 6001 in
// the order made, its detail given back under that id as it was sent (or as an edit last changed it; its room's
// booking, meetingRoomId, under the same id), with
// the one who made it, its minutes, its sign-in, its cancelling, reads and refusals, its subject as its title, and its
// maker as the owner of its union bar (WorkUnion.getWorkUnionNum); one with a room that needs approval from its
// booker (RoomCalls) answered so (hasBeg) and read back 未提交 (-2) until its approval form is submitted, 待审批 (0) after,
// with an approval id of its own (each submit a new one), until the approver passes (1) or rejects (2) it on the approval's page.
package com.belrebex.standin;

import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;

import java.util.List;

final class MeetRemindCalls {

    private static final long FIRST = 6000;

    private MeetRemindCalls() {
    }

    /** Who made each invitation, by id. */
    private static final java.util.Map<Long, Long> MAKERS = new java.util.concurrent.ConcurrentHashMap<>();

    static void MeetingInvite_createNewMeetingInvite(Call c) {
        c.reply[0] = FIRST + c.server.kept(MeetingInviteDetail.class.getName()).size();
        MAKERS.put((Long) c.reply[0], c.uid());
        c.reply[2] = approval(c, (Long) c.reply[0], c.<MeetingInviteDetail>arg(3).getRoomAddrId());
    }

    /** Each invitation's room approval, by id: -2 未提交 when its room needs approval from its booker, 0 once submitted, -1 none. */
    private static final java.util.Map<Long, Integer> APPROVALS = new java.util.concurrent.ConcurrentHashMap<>();

    /** Whether the invitation, made or edited with that room (a meeting's form too: MeetingCalls), needs its approval: set 未提交 if so, none if not. */
    static boolean approval(Call c, long id, long roomId) {
        boolean needs = RoomCalls.needsApproval(roomId, c.uid());
        APPROVALS.put(id, needs ? -2 : -1);
        return needs;
    }

    /** The invitation's room approval: -2 未提交, 0 待审批, 1 已通过, 2 已驳回, -1 none. */
    static int approveStatus(long id) {
        return APPROVALS.getOrDefault(id, -1);
    }

    /** Each submitted invitation's approval id, by invitation id. */
    private static final java.util.Map<Long, String> APPROVE_IDS = new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.concurrent.atomic.AtomicLong NEXT_APPROVE = new java.util.concurrent.atomic.AtomicLong(8000);

    /** The approval page's submit (stubs/approve): an invitation 未提交 is put 待审批, under a new approval id. */
    static boolean submitApproval(String id) {
        boolean done = id != null && id.matches("\\d+") && APPROVALS.replace(Long.parseLong(id), -2, 0);
        if (done) {
            APPROVE_IDS.put(Long.parseLong(id), String.valueOf(NEXT_APPROVE.incrementAndGet()));
        }
        return done;
    }

    /** The invitation's approval id, "" before it is submitted. */
    static String approveId(long id) {
        return APPROVE_IDS.getOrDefault(id, "");
    }

    /** The approver's decision (the approval page's detail, RoomCalls): an invitation 待审批 passed (1) or rejected (2). */
    static boolean decide(long id, boolean pass) {
        return APPROVALS.replace(id, 0, pass ? 1 : 2);
    }

    /**
     * getWorkUnionNum(orgId, type, businessId): a meeting (type 2) made here has its maker as the owner of its union
     * bar, with nothing unread and no message; other businesses have none.
     */
    static void WorkUnion_getWorkUnionNum(Call c) {
        c.reply[0] = c.<Integer>arg(1) == 2 && MAKERS.containsKey(Long.valueOf(c.<String>arg(2)));
        c.reply[1] = 0;
        c.reply[2] = "";
    }

    /** The title of an invitation made here: the subject it was last sent with. */
    static void title(Call c) {
        detail(c);
        if (c.reply[0] instanceof MeetingInviteInfo) {
            String subject = ((MeetingInviteInfo) c.reply[0]).getDetail().getContent();
            c.reply[0] = Wire.fill(new com.belrebex.protocol.meetinginvite.MeetingSimpleInfo());
            ((com.belrebex.protocol.meetinginvite.MeetingSimpleInfo) c.reply[0]).setTitle(subject);
        }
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
        if (out.getDetail().getRoomAddrId() > 0) {
            out.getDetail().setMeetingRoomId(id); // its room's booking, numbered as RoomCalls lists it
        }
        out.getDetail().setMeetRoomApproveStatus(approveStatus(id));
        out.getDetail().setApproveId(approveId(id));
        out.setMinutes(MeetingCalls.MINUTES.getOrDefault(id, out.getMinutes()));
        out.getCreator().setUid(String.valueOf(MAKERS.get(id)));
        out.getCreator().setName(c.server.userName(out.getCreator().getUid()));
        MeetingCalls.answered(c, out);
        c.reply[0] = out;
    }

    /** Each invitation made here, by id in the order made: who made it and its detail as it stands now. */
    static java.util.SortedMap<Long, java.util.Map.Entry<Long, MeetingInviteDetail>> made(Server server) {
        List<byte[]> kept = server.kept(MeetingInviteDetail.class.getName());
        java.util.SortedMap<Long, java.util.Map.Entry<Long, MeetingInviteDetail>> out = new java.util.TreeMap<>();
        for (java.util.Map.Entry<Long, Long> e : MAKERS.entrySet()) {
            int at = EDITS.getOrDefault(e.getKey(), e.getKey() - FIRST - 1).intValue();
            if (at >= 0 && at < kept.size()) {
                out.put(e.getKey(), new java.util.AbstractMap.SimpleEntry<>(e.getValue(),
                        Wire.unpackStruct(kept.get(at), MeetingInviteDetail.class)));
            }
        }
        return out;
    }

    /** Which kept detail an invitation's edit left it with, by id. */
    private static final java.util.Map<Long, Long> EDITS = new java.util.concurrent.ConcurrentHashMap<>();

    static void MeetingInvite_modNewMeetingInviteDetail(Call c) {
        EDITS.put((Long) c.arg(0), (long) c.server.kept(MeetingInviteDetail.class.getName()).size() - 1);
        c.reply[0] = approval(c, c.<Long>arg(0), c.<MeetingInviteDetail>arg(1).getRoomAddrId());
        c.reply[1] = c.arg(0); // kept under its own id
    }
}
