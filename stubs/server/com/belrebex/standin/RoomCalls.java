// Stand-in for the app's servers (AACE), not available here: the org's meeting rooms as the room service
// keeps them (MeetingRoom) - each room the app adds numbered from 7001, replaced when edited, gone when
// deleted, listed for its org (those matching a filter, when one is given); and their bookings, which the app makes as meeting invitations with the room
// (MeetRemindCalls: the room's id as roomAddrId; or on 日程's meeting form, MeetingCalls), each under its invitation's id - read back for the room's
// day, for the one who made them (ongoing, a cancelled one marked so, or ended as history), and left out of the
// free rooms of their time until cancelled;
// the org's people exempted from the rooms' approval, as last set: a booking of a room that needs approval, by one
// not exempted, waits for its approval (MeetRemindCalls), its application conflicting when another such booking of
// the room overlaps its time; once submitted it is listed to the org's room admins (roles 0, 5, 9 in workbench.json) under
// 审批 until one passes or rejects it on the approval page's detail (stubs/approve), then in the approvals' history.
// A room admin stops a room (停用: listed so, with who stopped it and why) and opens it again (启用), and cancels
// another's booking with a reason; one who finds no rooms reminds the org's room admins to add some, by a message
// from the work bench's box.
package com.belrebex.standin;

import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.protocol.meetingroom.BookingElem;
import com.belrebex.protocol.meetingroom.BookingInfo;
import com.belrebex.protocol.meetingroom.BookingParam;
import com.belrebex.protocol.meetingroom.BookingTime;
import com.belrebex.protocol.meetingroom.DisableInfo;
import com.belrebex.protocol.meetingroom.FilterCondition;
import com.belrebex.protocol.meetingroom.MeetingRoom;
import com.belrebex.protocol.meetingroom.MeetingRoomDeviceInfo;
import com.belrebex.protocol.meetingroom.MeetingRoomEle;
import com.belrebex.protocol.meetingroom.MeetingRoomExtraFilter;
import com.belrebex.protocol.meetingroom.PersonRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

final class RoomCalls {

    /** room id -> the room as last sent, in the order added */
    private static final Map<Long, MeetingRoom> ROOMS = new ConcurrentSkipListMap<Long, MeetingRoom>();
    private static final AtomicLong NEXT = new AtomicLong(7000);
    /** the room service's code for a room that is not there */
    private static final int NO_ROOM = 1302;
    /** its codes for a booking that is not there, and for one without the right */
    private static final int NO_BOOKING = 1303, NO_RIGHT = 1304;

    private RoomCalls() {
    }

    /** The rooms kept, in the order added. */
    static java.util.Collection<MeetingRoom> rooms() {
        return ROOMS.values();
    }

    /** addMeetingRoom(org, who, room): its new id. */
    static void MeetingRoom_addMeetingRoom(Call c) {
        MeetingRoom room = c.arg(2);
        room.setRoomId(NEXT.incrementAndGet());
        room.setOrgId(c.<Long>arg(0));
        ROOMS.put(room.getRoomId(), room);
        c.reply[0] = room.getRoomId();
    }

    /** ModifyMeetingRoom(org, id, who, room) */
    static void MeetingRoom_ModifyMeetingRoom(Call c) {
        MeetingRoom room = c.arg(3);
        room.setRoomId(c.<Long>arg(1));
        room.setOrgId(c.<Long>arg(0));
        if (ROOMS.replace(room.getRoomId(), room) == null) {
            c.fail(NO_ROOM, -1, null);
        }
    }

    /** deleteMeetingRoom(org, id, who) */
    static void MeetingRoom_deleteMeetingRoom(Call c) {
        if (ROOMS.remove(c.<Long>arg(1)) == null) {
            c.fail(NO_ROOM, -1, null);
        }
    }

    /** disableMeetingRoom(org, id, reason): by a room admin of the org (else 1304), the room stopped (停用), with who and why. */
    static void MeetingRoom_disableMeetingRoom(Call c) throws java.io.IOException {
        MeetingRoom room = managed(c);
        if (room != null) {
            DisableInfo info = new DisableInfo();
            info.setUid(String.valueOf(c.uid()));
            info.setName(c.server.userName(info.getUid()));
            info.setReason(c.<String>arg(2));
            room.setDisableInfo(info);
            room.setIsDisabled(true);
        }
    }

    /** enableMeetingRoom(org, id): by a room admin of the org (else 1304), the room open again (启用). */
    static void MeetingRoom_enableMeetingRoom(Call c) throws java.io.IOException {
        MeetingRoom room = managed(c);
        if (room != null) {
            room.setIsDisabled(false);
            room.setDisableInfo(Wire.fill(new DisableInfo()));
        }
    }

    /** The org's room asked (org, id, ...) when the caller is one of its room admins; else null, the call failed (1304, 1302). */
    private static MeetingRoom managed(Call c) throws java.io.IOException {
        MeetingRoom room = ROOMS.get(c.<Long>arg(1));
        if (!WorkbenchCalls.admin(c.<Long>arg(0), c.uid(), 0, 5, 9)) {
            c.fail(NO_RIGHT, -1, null);
        } else if (room == null || room.getOrgId() != c.<Long>arg(0)) {
            c.fail(NO_ROOM, -1, null);
        } else {
            return room;
        }
        return null;
    }

    /** cancelBookingByAdmin(org, booking, reason): by a room admin of the org (else 1304), a booking of its rooms not cancelled (else 1303) cancelled, with who, why and when. */
    static void MeetingRoom_cancelBookingByAdmin(Call c) throws java.io.IOException {
        if (!WorkbenchCalls.admin(c.<Long>arg(0), c.uid(), 0, 5, 9)) {
            c.fail(NO_RIGHT, -1, null);
            return;
        }
        for (BookingInfo b : bookings(c.server, c.arg(0), Long.MIN_VALUE, Long.MAX_VALUE)) {
            if (b.getBid() == c.<Long>arg(1) && !b.getIsCanceled()) {
                MeetingCalls.cancel(c, b.getBid(), c.arg(2));
                return;
            }
        }
        c.fail(NO_BOOKING, -1, null);
    }

    /** noticeAdmin2AddRoom(org, name): the org's room admins told, from the work bench's box, that the user asks them to add rooms. */
    static void MeetingRoom_noticeAdmin2AddRoom(Call c) throws java.io.IOException {
        List<String> admins = new ArrayList<String>();
        com.google.gson.JsonArray all = WorkbenchCalls.admins().getAsJsonArray(String.valueOf(c.<Long>arg(0)));
        for (int i = 0; all != null && i < all.size(); i++) {
            String uid = all.get(i).getAsJsonObject().get("uid").getAsString();
            if (WorkbenchCalls.admin(c.<Long>arg(0), Long.parseLong(uid), 0, 5, 9)) {
                admins.add(uid);
            }
        }
        MeetingCalls.warn(c, c.server.userName(String.valueOf(c.uid())) + "提醒你添加会议室", admins);
    }

    /** noticeAdmin(org, name, uid): the person picked (uid sent as the content) told, from the work bench's box, that the user asks them to add rooms. */
    static void MeetingRoom_noticeAdmin(Call c) throws java.io.IOException {
        MeetingCalls.warn(c, c.server.userName(String.valueOf(c.uid())) + "提醒你添加会议室", java.util.Collections.singletonList(c.<String>arg(2)));
    }

    /** org -> the uids its bookings need no approval from, as last set */
    private static final Map<Long, ArrayList<String>> EXEMPTED = new java.util.concurrent.ConcurrentHashMap<>();

    /** modifyUsersExemptedFromApprove(org, uids) */
    static void MeetingRoom_modifyUsersExemptedFromApprove(Call c) {
        EXEMPTED.put(c.<Long>arg(0), c.<ArrayList<String>>arg(1));
    }

    /** Whether that user's booking of that room needs approval: the room's 需审批, the user not exempted in its org. */
    static boolean needsApproval(long roomId, long uid) {
        MeetingRoom room = ROOMS.get(roomId);
        return room != null && room.getIfNeedApprove()
                && !EXEMPTED.getOrDefault(room.getOrgId(), new ArrayList<String>()).contains(String.valueOf(uid));
    }

    /** getUsersExemptedFromApprove(org): as last set, none before. */
    static void MeetingRoom_getUsersExemptedFromApprove(Call c) {
        c.reply[0] = EXEMPTED.getOrDefault(c.<Long>arg(0), new ArrayList<String>());
    }

    /** getRoomListNew(org, after id, count, day): the org's rooms after that id, each with its bookings of that day. */
    static void MeetingRoom_getRoomListNew(Call c) {
        Long asked = c.arg(3); // left out when 0: today
        long day = asked != null && asked > 0 ? asked : System.currentTimeMillis();
        long from = day - Math.floorMod(day + java.util.TimeZone.getDefault().getOffset(day), 86_400_000L);
        List<BookingInfo> booked = bookings(c.server, c.arg(0), from, from + 86_400_000L);
        List<MeetingRoomEle> out = new ArrayList<MeetingRoomEle>();
        for (MeetingRoom room : ROOMS.values()) {
            if (room.getOrgId() != c.<Long>arg(0) || room.getRoomId() <= c.<Long>arg(1) || out.size() >= c.<Integer>arg(2)) {
                continue;
            }
            MeetingRoomEle e = Wire.fill(new MeetingRoomEle());
            e.setRoomId(room.getRoomId());
            e.setOrgId(room.getOrgId());
            e.setName(room.getName());
            e.setLocation(room.getLocation());
            e.setHoldCounts(room.getHoldCounts());
            e.setEquipments(room.getEquipments());
            e.setRemark(room.getRemark());
            e.setIsDisabled(room.getIsDisabled());
            e.setDisableInfo(room.getDisableInfo());
            e.setIfNeedApprove(room.getIfNeedApprove());
            e.setRoomDeviceInfos(room.getRoomDeviceInfos());
            for (BookingInfo b : booked) {
                if (ofRoom(b, room.getRoomId())) {
                    BookingTime t = new BookingTime();
                    t.setBeginTime(b.getBeginTime());
                    t.setEndTime(b.getEndTime());
                    e.getBookingTimes().add(t);
                }
            }
            out.add(e);
        }
        c.reply[0] = out;
    }

    /**
     * getRoomListAfterFiltration(org, after id, count, day, condition): the rooms getRoomListNew lists that
     * match the filter: free for its time, holding as many as one of its people ranges (a max of -1: no
     * limit), with each of its devices, needing approval or not as it asks.
     */
    static void MeetingRoom_getRoomListAfterFiltration(Call c) {
        MeetingRoom_getRoomListNew(c);
        FilterCondition f = c.arg(4);
        List<MeetingRoomEle> out = new ArrayList<MeetingRoomEle>();
        for (MeetingRoomEle e : c.<List<MeetingRoomEle>>reply(0)) {
            boolean fits = true;
            for (BookingTime t : e.getBookingTimes()) {
                fits &= f.getBeginTime() <= 0 || f.getEndTime() <= 0
                        || t.getEndTime() <= f.getBeginTime() || t.getBeginTime() >= f.getEndTime();
            }
            if (f.getPersonRegions() != null && !f.getPersonRegions().isEmpty()) {
                boolean holds = false;
                for (PersonRegion r : f.getPersonRegions()) {
                    holds |= e.getHoldCounts() >= r.getMinNum() && (r.getMaxNum() < 0 || e.getHoldCounts() <= r.getMaxNum());
                }
                fits &= holds;
            }
            for (Long device : f.getRoomDeviceIds() == null ? new java.util.TreeSet<Long>() : f.getRoomDeviceIds()) {
                boolean has = false;
                for (MeetingRoomDeviceInfo d : e.getRoomDeviceInfos() == null ? new ArrayList<MeetingRoomDeviceInfo>() : e.getRoomDeviceInfos()) {
                    has |= d.getId() == device;
                }
                fits &= has;
            }
            if (f.getApprovalRequirements() != null && !f.getApprovalRequirements().isEmpty()) {
                fits &= f.getApprovalRequirements().contains(e.getIfNeedApprove() ? 1 : 0);
            }
            if (fits) {
                out.add(e);
            }
        }
        c.reply[0] = out;
    }

    /** getRoomDetail(org, room, from, to): the room's bookings in that time. */
    static void MeetingRoom_getRoomDetail(Call c) {
        if (!ROOMS.containsKey(c.<Long>arg(1))) {
            c.fail(NO_ROOM, -1, null);
            return;
        }
        List<BookingInfo> out = new ArrayList<BookingInfo>();
        for (BookingInfo b : bookings(c.server, c.arg(0), c.arg(2), c.arg(3))) {
            if (ofRoom(b, c.<Long>arg(1))) {
                out.add(b);
            }
        }
        c.reply[0] = out;
    }

    /**
     * checkIsApplicationConflicting(org, booking): its room needs approval and another booking of it (not the one
     * itself, bid) waiting for approval, not cancelled, overlaps its time.
     */
    static void MeetingRoom_checkIsApplicationConflicting(Call c) {
        BookingParam asked = c.arg(1);
        MeetingRoom room = ROOMS.get(asked.getRoomId());
        boolean clash = false;
        if (room != null && room.getIfNeedApprove()) {
            for (BookingInfo b : bookings(c.server, c.arg(0), asked.getBeginTime(), asked.getEndTime())) {
                clash |= ofRoom(b, asked.getRoomId()) && b.getBid() != asked.getBid() && b.getApproveStatus() != -1;
            }
        }
        c.reply[0] = clash;
    }

    /** getBookingListInProgress(org): the caller's own bookings in the org that have not ended, a cancelled one marked so. */
    static void MeetingRoom_getBookingListInProgress(Call c) {
        List<BookingInfo> out = new ArrayList<BookingInfo>();
        for (BookingInfo b : bookings(c.server, c.arg(0), System.currentTimeMillis(), Long.MAX_VALUE)) {
            if (b.getUid().equals(String.valueOf(c.uid()))) {
                out.add(b);
            }
        }
        c.reply[0] = out;
    }

    /** getBookingListInHistory(org, before id, count): the caller's own bookings in the org that have ended, newest first. */
    static void MeetingRoom_getBookingListInHistory(Call c) {
        List<BookingInfo> out = new ArrayList<BookingInfo>();
        for (BookingInfo b : bookings(c.server, c.arg(0), Long.MIN_VALUE, Long.MAX_VALUE)) {
            if (b.getUid().equals(String.valueOf(c.uid())) && b.getIsOver()
                    && (c.<Long>arg(1) <= 0 || b.getBid() < c.<Long>arg(1))) {
                out.add(0, b);
            }
        }
        c.reply[0] = new ArrayList<BookingInfo>(out.subList(0, Math.min(out.size(), c.<Integer>arg(2))));
    }

    /** getApproveListInProgress(org): to a room admin of the org, its rooms' bookings waiting for approval, by room. */
    static void MeetingRoom_getApproveListInProgress(Call c) throws java.io.IOException {
        List<BookingApproval> out = new ArrayList<BookingApproval>();
        List<BookingInfo> waiting = new ArrayList<BookingInfo>();
        for (BookingInfo b : WorkbenchCalls.admin(c.<Long>arg(0), c.uid(), 0, 5, 9)
                ? bookings(c.server, c.arg(0), Long.MIN_VALUE, Long.MAX_VALUE) : new ArrayList<BookingInfo>()) {
            if (b.getApproveStatus() == 0 && !b.getIsCanceled()) {
                waiting.add(b);
            }
        }
        for (MeetingRoom room : ROOMS.values()) {
            BookingApproval a = Wire.fill(new BookingApproval());
            a.setRid(room.getRoomId());
            a.setRoomName(room.getName());
            a.setHoldCounts(room.getHoldCounts());
            a.setEquipments(room.getEquipments());
            for (BookingInfo b : waiting) {
                if (b.getRoomId() == room.getRoomId()) {
                    BookingElem e = Wire.fill(new BookingElem());
                    e.setBid(b.getBid());
                    e.setUid(b.getUid());
                    e.setUserName(b.getUserName());
                    e.setBeginTime(b.getBeginTime());
                    e.setEndTime(b.getEndTime());
                    e.setPurpose(b.getPurpose());
                    e.setApproveId(b.getApproveId());
                    a.getElems().add(e);
                }
            }
            if (!a.getElems().isEmpty()) {
                out.add(a);
            }
        }
        c.reply[0] = out;
    }

    /** getApproveListInHistory(org, before id, count): to a room admin of the org, its rooms' bookings passed or rejected, newest first. */
    static void MeetingRoom_getApproveListInHistory(Call c) throws java.io.IOException {
        List<ApproveElem> out = new ArrayList<ApproveElem>();
        for (BookingInfo b : WorkbenchCalls.admin(c.<Long>arg(0), c.uid(), 0, 5, 9)
                ? bookings(c.server, c.arg(0), Long.MIN_VALUE, Long.MAX_VALUE) : new ArrayList<BookingInfo>()) {
            if ((b.getApproveStatus() == 1 || b.getApproveStatus() == 2) && (c.<Long>arg(1) <= 0 || b.getBid() < c.<Long>arg(1))) {
                ApproveElem e = Wire.fill(new ApproveElem());
                e.setBid(b.getBid());
                e.setRid((int) b.getRoomId());
                e.setRoomName(b.getRoomName());
                e.setUid(b.getUid());
                e.setUserName(b.getUserName());
                e.setBeginTime(b.getBeginTime());
                e.setEndTime(b.getEndTime());
                e.setPurpose(b.getPurpose());
                e.setApproveId(b.getApproveId());
                e.setApproveStatus(b.getApproveStatus());
                out.add(0, e);
            }
        }
        c.reply[0] = new ArrayList<ApproveElem>(out.subList(0, Math.min(out.size(), c.<Integer>arg(2))));
    }

    /** The booking under that approval id (any org's), or null. */
    private static BookingInfo approval(Server server, String approveId) {
        for (long org : new java.util.TreeSet<Long>(ROOMS.values().stream().map(MeetingRoom::getOrgId).collect(java.util.stream.Collectors.toList()))) {
            for (BookingInfo b : bookings(server, org, Long.MIN_VALUE, Long.MAX_VALUE)) {
                if (!b.getApproveId().isEmpty() && b.getApproveId().equals(approveId)) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The approval page's detail (stubs/approve, #/detail/id): its booking as JSON - subject, room, booker, time, status - or null. */
    static String approvalPage(Server server, String approveId) {
        BookingInfo b = approval(server, approveId);
        if (b == null) {
            return null;
        }
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("purpose", b.getPurpose());
        o.addProperty("roomName", b.getRoomName());
        o.addProperty("userName", b.getUserName());
        o.addProperty("beginTime", b.getBeginTime());
        o.addProperty("endTime", b.getEndTime());
        o.addProperty("status", new String[]{"未提交", "无需审批", "审批中", "已通过", "已驳回"}[b.getApproveStatus() + 2]);
        return o.toString();
    }

    /** The approval page's 通过 / 驳回, by the user its web view names: a room admin of the booking's org decides one waiting. */
    static boolean decide(Server server, String approveId, String uid, boolean pass) throws java.io.IOException {
        BookingInfo b = approval(server, approveId);
        MeetingRoom room = b == null ? null : ROOMS.get(b.getRoomId());
        return room != null && uid != null && uid.matches("\\d+") && WorkbenchCalls.admin(room.getOrgId(), Long.parseLong(uid), 0, 5, 9)
                && MeetRemindCalls.decide(b.getBid(), pass);
    }

    /** selectMeetingRoom(org, from, to, filter): none of the caller's own, the org's rooms not stopped (停用) free then, those booked then. */
    static void MeetingRoom_selectMeetingRoom(Call c) {
        MeetingRoomExtraFilter filter = c.arg(3);
        long editing = filter == null ? 0 : filter.getMeetingInviteId();
        List<Long> taken = new ArrayList<Long>();
        for (BookingInfo b : bookings(c.server, c.arg(0), c.arg(1), c.arg(2))) {
            if (b.getMeetingInviteId() != editing && !b.getIsCanceled()) {
                taken.add(b.getRoomId());
            }
        }
        List<MeetingRoom> free = new ArrayList<MeetingRoom>();
        List<MeetingRoom> clash = new ArrayList<MeetingRoom>();
        for (MeetingRoom room : ROOMS.values()) {
            if (room.getOrgId() == c.<Long>arg(0) && !room.getIsDisabled()) {
                (taken.contains(room.getRoomId()) ? clash : free).add(Wire.fill(room));
            }
        }
        c.reply[0] = new ArrayList<Object>();
        c.reply[1] = free;
        c.reply[2] = clash;
    }

    /** A booking of that room, not cancelled. */
    private static boolean ofRoom(BookingInfo b, long room) {
        return b.getRoomId() == room && !b.getIsCanceled();
    }

    /** The org's bookings that overlap [from, to): the meeting invitations made here with one of its rooms (booked here, or on 日程's meeting form). */
    private static List<BookingInfo> bookings(Server server, long org, long from, long to) {
        List<BookingInfo> out = new ArrayList<BookingInfo>();
        Map<Long, Map.Entry<Long, MeetingInviteDetail>> made = new java.util.TreeMap<>(MeetRemindCalls.made(server));
        made.putAll(MeetingCalls.inRooms());
        for (Map.Entry<Long, Map.Entry<Long, MeetingInviteDetail>> e : made.entrySet()) {
            MeetingInviteDetail d = e.getValue().getValue();
            MeetingRoom room = ROOMS.get(d.getRoomAddrId());
            if (room == null || room.getOrgId() != org || d.getEndTime() <= from || d.getBeginTime() >= to) {
                continue;
            }
            BookingInfo b = Wire.fill(new BookingInfo());
            b.setBid(e.getKey());
            b.setMeetingInviteId(e.getKey());
            b.setRoomId(room.getRoomId());
            b.setRoomName(room.getName());
            b.setUid(String.valueOf(e.getValue().getKey()));
            b.setUserName(server.userName(b.getUid()));
            b.setBeginTime(d.getBeginTime());
            b.setEndTime(d.getEndTime());
            b.setPurpose(d.getContent());
            b.setApproveStatus(MeetRemindCalls.approveStatus(e.getKey()));
            b.setApproveId(MeetRemindCalls.approveId(e.getKey()));
            b.setIsOver(d.getEndTime() <= System.currentTimeMillis());
            b.setIsCanceled(MeetingCalls.CANCELS.containsKey(e.getKey()));
            out.add(b);
        }
        return out;
    }
}
