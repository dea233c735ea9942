// Stand-in for the app's servers (AACE), not available here: the meeting invitation service - the org's
// meeting form (its controls in the client's own types: title, time, place, people, content, attachments;
// minutes and sign-in behind a switch), the invitations made with it and each one's detail and title read
// back from the form as it was sent (or as its edit left it), with its maker, its minutes, its sign-in and who
// signed in (by its code, renewed on request; none once the sign-in is closed), its cancelling, its members'
// reads (their opening of its detail) and refusals and its comments; each person's 提醒我 / 不再提醒 on it and their
// deleting of it (gone from their meetings); 会议提醒 (sendPrompt) telling the members who neither refused nor
// signed in; a reminder (强提醒) sent to the members it names as a message from the work bench's box; the
// schedule share service's schedules, each under an id of its own with its maker, read back (with each one's own
// reminder as they turned it on or off), cancelled and deleted by id; the work bench's days list to each user the
// invitations they made or take part in (cancelled, or refused by them) and the schedules they made or share;
// the people asked who are busy then with another invitation (checkMeetingConflict); an invitation whose room needs
// approval from its maker answered so (needWarn) and its approval kept as a booking's (MeetRemindCalls); one made with a
// room is one of that room's bookings (RoomCalls).
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.meetinginvite.AttachmentCtrlData;
import com.belrebex.protocol.meetinginvite.MIReminder;
import com.belrebex.protocol.meetinginvite.MeetingCancelInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingConflictParam;
import com.belrebex.protocol.meetinginvite.MeetingCreateInfo;
import com.belrebex.protocol.meetinginvite.MeetingCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingExtraInit;
import com.belrebex.protocol.meetinginvite.MeetingGroupData;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.meetinginvite.MeetingSimpleInfo;
import com.belrebex.protocol.meetinginvite.MeetingSubCtrlData;
import com.belrebex.protocol.meetinginvite.RoomCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlInit;
import com.belrebex.protocol.meetinginvite.TimeBeginEndCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlInit;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareDetail;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class MeetingCalls {

    /** the invitations made, by id */
    private static final Map<Long, MeetingCreateInfo> MADE = new ConcurrentHashMap<>();
    /** when each invitation was made, by id */
    private static final Map<Long, Long> MADE_AT = new ConcurrentHashMap<>();
    /** who made each invitation and each schedule, by id */
    private static final Map<Long, Long> MAKERS = new ConcurrentHashMap<>();
    /** each invitation's minutes as last written, by id */
    static final Map<Long, MeetingMinutes> MINUTES = new ConcurrentHashMap<>();
    /** who signed in on each invitation, by id */
    private static final Map<Long, List<MeetingSignMember>> SIGNED = new ConcurrentHashMap<>();
    /** the sign type each invitation's sign-in was opened with, by id */
    private static final Map<Long, Integer> SIGN_TYPES = new ConcurrentHashMap<>();
    /** each invitation's sign-in code once renewed, by id */
    private static final Map<Long, String> CODES = new ConcurrentHashMap<>();
    /** the ids of the invitations whose sign-in was closed */
    private static final Set<Long> SIGN_CLOSED = ConcurrentHashMap.newKeySet();
    /** each invitation's cancelling (who, why, when), by id */
    static final Map<Long, MeetingCancelInfo> CANCELS = new ConcurrentHashMap<>();
    /** each invitation's refusals, by id: the reason and its time, by the member's uid */
    private static final Map<Long, Map<String, String[]>> REFUSALS = new ConcurrentHashMap<>();
    /** who has opened each invitation's detail, by id: their uids */
    private static final Map<Long, Set<String>> READS = new ConcurrentHashMap<>();
    /** each invitation's comments in the order made, by id */
    private static final Map<Long, List<MeetingComment>> COMMENTS = new ConcurrentHashMap<>();
    private static final AtomicLong COMMENT_IDS = new AtomicLong(9000);
    /** the schedules made, by id */
    private static final Map<Long, ScheduleShareDetail> SCHEDULES = new ConcurrentHashMap<>();
    /** the last schedule id given */
    private static final AtomicLong SCHEDULE_IDS = new AtomicLong(3000);
    /** the ids of the schedules cancelled */
    private static final Set<Long> CANCELLED = ConcurrentHashMap.newKeySet();
    /** each invitation's reminder as each person last set it (openRemind, closeRemind), by id: on or off, by uid */
    private static final Map<Long, Map<String, Boolean>> REMINDS = new ConcurrentHashMap<>();
    /** who deleted each invitation from their own meetings (delMeetingInvite), by id: their uids */
    private static final Map<Long, Set<String>> DELETED = new ConcurrentHashMap<>();
    /** each schedule's remarks (writeRemark), by id: the remark and its time, by the writer's uid */
    private static final Map<Long, Map<String, String[]>> REMARKS = new ConcurrentHashMap<>();
    /** schedule id -> uid -> whether that one's own reminder of it is on (提醒我 / 不再提醒) */
    private static final Map<Long, Map<String, Boolean>> WARNS = new ConcurrentHashMap<>();

    private MeetingCalls() {
    }

    private static MeetingSubCtrlData control(String key, String name, int type, boolean required, PackStruct init, PackStruct value) {
        MeetingSubCtrlData c = new MeetingSubCtrlData();
        c.setKey(key);
        c.setName(name);
        c.setType(type);
        c.setIsRequired(required);
        c.setData(init == null ? new byte[0] : PackData.struct2String(init));
        c.setInputValue(value == null ? new byte[0] : PackData.struct2String(value));
        return c;
    }

    private static TextCtrlInit text(int type, String hint, int maxLength) {
        TextCtrlInit t = new TextCtrlInit();
        t.setType(type);
        t.setHint(hint);
        t.setMaxLength(maxLength);
        return t;
    }

    private static TextCtrlData value(String s) {
        TextCtrlData t = new TextCtrlData();
        t.setValue(s);
        return t;
    }

    /** The org's meeting form, with the values the screen was opened with (a time, a room, a title). */
    private static ArrayList<MeetingGroupData> form(MeetingExtraInit init) {
        ArrayList<MeetingSubCtrlData> base = new ArrayList<>();
        boolean given = init != null && init.getBeginTime() > 0;
        base.add(control("title", "会议主题", 1, true, text(1, "请输入会议主题", 50),
                init != null && init.getTitle() != null && !init.getTitle().isEmpty() ? value(init.getTitle()) : null));
        TimeBeginEndCtrlData time = new TimeBeginEndCtrlData();
        if (given) {
            time.setBeginTime(init.getBeginTime());
            time.setEndTime(init.getEndTime());
        }
        base.add(control("startEndTime", "会议时间", 21, true, null, given ? time : null));
        RoomCtrlData room = new RoomCtrlData();
        if (init != null && init.getRoomId() != 0) {
            room.setRoomId(init.getRoomId());
            room.setRoomName(init.getRoomName());
        }
        base.add(control("room", "会议地点", 23, false, null, init != null && init.getRoomId() != 0 ? room : null));
        UserCtrlInit people = new UserCtrlInit();
        people.setMaxCount(200);
        base.add(control("members", "参会人", 26, true, people, null));
        base.add(control("content", "会议内容", 1, false, text(2, "请输入会议内容", 2000),
                init != null && init.getContent() != null && !init.getContent().isEmpty() ? value(init.getContent()) : null));
        base.add(control("attachment", "附件", 31, false, null, null));
        MeetingCtrlData plain = new MeetingCtrlData();
        plain.setChilds(base);

        ArrayList<MeetingSubCtrlData> record = new ArrayList<>();
        UserCtrlInit recorders = new UserCtrlInit();
        recorders.setMaxCount(5);
        record.add(control("recorders", "纪要人", 26, false, recorders, null));
        record.add(control("minutes", "会议纪要", 25, false, null, null));
        record.add(control("sign", "会议签到", 24, false, null, null));
        MeetingCtrlData minutes = new MeetingCtrlData();
        minutes.setSwitchKey("needMinutes");
        minutes.setSwitchName("会议纪要");
        minutes.setSwitchValue(false);
        minutes.setDisplayTrue("需要");
        minutes.setDisplayFalse("不需要");
        minutes.setChilds(record);

        MeetingGroupData group = new MeetingGroupData();
        group.setGroupKey("base");
        group.setGroupName("会议信息");
        ArrayList<MeetingCtrlData> controls = new ArrayList<>();
        controls.add(plain);
        controls.add(minutes);
        group.setControls(controls);
        ArrayList<MeetingGroupData> out = new ArrayList<>();
        out.add(group);
        return out;
    }

    @SuppressWarnings("unchecked")
    static void MeetingInvite_getMeetingConf(Call c) {
        List<Object> groups = (List<Object>) c.reply[0];
        groups.clear();
        groups.addAll(form(null));
    }

    @SuppressWarnings("unchecked")
    static void MeetingInvite_getMeetingConfWithExtra(Call c) {
        List<Object> groups = (List<Object>) c.reply[0];
        groups.clear();
        groups.addAll(form(c.arg(1)));
    }

    /** A new invitation: kept under the next id, needing approval when its room does from its maker (needWarn). */
    static void MeetingInvite_addMeetingInviteWithConf(Call c) {
        long id = 5000 + MADE.size() + 1;
        MAKERS.put(id, c.uid());
        MADE.put(id, (MeetingCreateInfo) c.arg(3));
        MADE_AT.put(id, System.currentTimeMillis());
        c.reply[0] = id;
        c.reply[1] = MeetRemindCalls.approval(c, id, roomOf((MeetingCreateInfo) c.arg(3)));
    }

    /** Each invitation made with the form in a room, by id: its maker and, as a booking's detail, its room, time and title. */
    static Map<Long, Map.Entry<Long, MeetingInviteDetail>> inRooms() {
        Map<Long, Map.Entry<Long, MeetingInviteDetail>> out = new java.util.TreeMap<>();
        for (Map.Entry<Long, MeetingCreateInfo> made : MADE.entrySet()) {
            TimeBeginEndCtrlData time = input(made.getValue(), "startEndTime", new TimeBeginEndCtrlData());
            TextCtrlData title = input(made.getValue(), "title", new TextCtrlData());
            if (roomOf(made.getValue()) != 0 && time != null) {
                MeetingInviteDetail d = new MeetingInviteDetail();
                d.setRoomAddrId(roomOf(made.getValue()));
                d.setBeginTime(time.getBeginTime());
                d.setEndTime(time.getEndTime());
                d.setContent(title == null ? "" : title.getValue());
                out.put(made.getKey(), new java.util.AbstractMap.SimpleEntry<>(MAKERS.get(made.getKey()), d));
            }
        }
        return out;
    }

    /** The room picked on the form, 0 for none or a place typed. */
    static long roomOf(MeetingCreateInfo info) {
        RoomCtrlData room = input(info, "room", new RoomCtrlData());
        return room == null ? 0 : room.getRoomId();
    }

    /** An invitation edited with the form (its id first): kept as sent, needing approval again when its room does. */
    static void MeetingInvite_modMeetingInviteWithConf(Call c) {
        MADE.computeIfPresent((Long) c.arg(0), (id, old) -> (MeetingCreateInfo) c.arg(1));
        c.reply[0] = MeetRemindCalls.approval(c, (Long) c.arg(0), roomOf((MeetingCreateInfo) c.arg(1)));
    }

    /** The value of the form's control with that key, unpacked into the type given. */
    static <T extends PackStruct> T input(MeetingCreateInfo info, String key, T into) {
        for (MeetingGroupData g : info.getGroupControls()) {
            for (MeetingCtrlData ctrl : g.getControls()) {
                for (MeetingSubCtrlData sub : ctrl.getChilds() == null ? new ArrayList<MeetingSubCtrlData>() : ctrl.getChilds()) {
                    if (key.equals(sub.getKey()) && sub.getInputValue() != null && sub.getInputValue().length > 1) {
                        return PackData.string2Struct(sub.getInputValue(), into) ? into : null;
                    }
                }
            }
        }
        return null;
    }

    /** An invitation's detail, as its form was sent: title and content, time, place, people, attachments. */
    static void MeetingInvite_getMeetingInviteDetail(Call c) {
        MeetingCreateInfo info = MADE.get((Long) c.arg(0));
        if (info == null) {
            MeetRemindCalls.detail(c);
            return;
        }
        MeetingInviteInfo out = new MeetingInviteInfo();
        Wire.fill(out);
        MeetingInviteDetail d = out.getDetail();
        d.setOrgId(1001);
        TextCtrlData content = input(info, "content", new TextCtrlData());
        d.setContent(content == null ? "" : content.getValue());
        TimeBeginEndCtrlData time = input(info, "startEndTime", new TimeBeginEndCtrlData());
        if (time != null) {
            d.setBeginTime(time.getBeginTime());
            d.setEndTime(time.getEndTime());
        }
        RoomCtrlData room = input(info, "room", new RoomCtrlData());
        if (room != null) {
            d.setRoomName(room.getRoomName());
            d.setAddress(room.getRoomName());
            d.setMeetingRoomId(room.getRoomId());
        }
        d.setMeetRoomApproveStatus(MeetRemindCalls.approveStatus((Long) c.arg(0)));
        d.setApproveId(MeetRemindCalls.approveId((Long) c.arg(0)));
        UserCtrlData people = input(info, "members", new UserCtrlData());
        if (people != null) {
            d.setMembers(people.getValues());
        }
        UserCtrlData recorders = input(info, "recorders", new UserCtrlData());
        if (recorders != null) {
            d.setMeetrecoeders(recorders.getValues());
        }
        AttachmentCtrlData files = input(info, "attachment", new AttachmentCtrlData());
        if (files != null) {
            d.setAttachments(files.getValues());
        }
        out.setMinutes(MINUTES.getOrDefault((Long) c.arg(0), out.getMinutes()));
        out.getCreator().setUid(String.valueOf(MAKERS.get((Long) c.arg(0))));
        out.getCreator().setName(c.server.userName(out.getCreator().getUid()));
        answered(c, out);
        c.reply[0] = out;
    }

    /**
     * What was done to an invitation (its id first) since it was sent: its sign-in (type, code, who signed in, the
     * asker too), its cancelling, each member's refusal with
     * its reason and time, else their reading of it (status 1) once they opened its detail, as the asker does now;
     * its maker's and each member's reminder as they set it and their deleting of it.
     */
    static void answered(Call c, MeetingInviteInfo out) {
        MeetingInviteDetail d = out.getDetail();
        Map<String, Boolean> reminds = REMINDS.getOrDefault((Long) c.arg(0), Collections.emptyMap());
        Set<String> deleted = DELETED.getOrDefault((Long) c.arg(0), Collections.emptySet());
        out.getCreator().setIsRemind(reminds.getOrDefault(out.getCreator().getUid(), out.getCreator().getIsRemind()));
        out.getCreator().setIsDelete(deleted.contains(out.getCreator().getUid()));
        for (MemberUser m : d.getMembers() == null ? new ArrayList<MemberUser>() : d.getMembers()) {
            m.setIsRemind(reminds.getOrDefault(m.getUid(), m.getIsRemind()));
            m.setIsDelete(deleted.contains(m.getUid()));
        }
        d.setSignMembers(new ArrayList<>(SIGNED.getOrDefault((Long) c.arg(0), new ArrayList<>())));
        d.setSigns(d.getSignMembers().size());
        out.setIsSign(d.getSignMembers().stream().anyMatch(m -> m.getUid().equals(String.valueOf(c.uid()))));
        if (SIGN_TYPES.containsKey((Long) c.arg(0))) {
            out.setSignType(SIGN_TYPES.get((Long) c.arg(0)));
            // a closed sign-in keeps its type and its signers, and has no code left to sign in with
            out.setSignCode(SIGN_CLOSED.contains((Long) c.arg(0)) ? "" : signCode(c.arg(0)));
        }
        Set<String> read = READS.computeIfAbsent((Long) c.arg(0), k -> ConcurrentHashMap.newKeySet());
        read.add(String.valueOf(c.uid()));
        if (CANCELS.containsKey((Long) c.arg(0))) {
            out.setStatus(2);
            out.setCancelInfo(CANCELS.get((Long) c.arg(0)));
        }
        Map<String, String[]> refusals = REFUSALS.getOrDefault((Long) c.arg(0), Collections.emptyMap());
        for (MemberUser m : out.getDetail().getMembers() == null ? new ArrayList<MemberUser>() : out.getDetail().getMembers()) {
            if (refusals.containsKey(m.getUid())) {
                m.setStatus(3);
                m.setReply(refusals.get(m.getUid())[0]);
                m.setGmtReply(refusals.get(m.getUid())[1]);
            } else if (m.getStatus() == 0 && read.contains(m.getUid())) {
                m.setStatus(1);
            }
        }
    }

    /** An invitation cancelled by its maker (its id, the reason): kept with who cancelled it and when. */
    static void MeetingInvite_cancelMeetingInvite(Call c) {
        cancel(c, c.arg(0), c.arg(1));
    }

    /** That invitation (or room booking) cancelled by the caller for that reason, now. */
    static void cancel(Call c, long id, String reason) {
        MeetingCancelInfo cancel = Wire.fill(new MeetingCancelInfo());
        cancel.setUid(String.valueOf(c.uid()));
        cancel.setName(c.server.userName(cancel.getUid()));
        cancel.setReason(reason);
        cancel.setCancelTime(System.currentTimeMillis());
        CANCELS.put(id, cancel);
    }

    /** An invitation refused by a member (its id, the reason): kept with the time of refusing. */
    static void MeetingInvite_refuseMeetingInvite(Call c) {
        REFUSALS.computeIfAbsent((Long) c.arg(0), k -> new ConcurrentHashMap<>()).put(String.valueOf(c.uid()),
                new String[]{c.arg(1), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
    }

    /** 提醒我 on an invitation (its id): kept for the asker, read back with its detail. */
    static void MeetingInvite_openRemind(Call c) {
        REMINDS.computeIfAbsent((Long) c.arg(0), k -> new ConcurrentHashMap<>()).put(String.valueOf(c.uid()), true);
    }

    /** 不再提醒 on an invitation (its id): kept for the asker, read back with its detail. */
    static void MeetingInvite_closeRemind(Call c) {
        REMINDS.computeIfAbsent((Long) c.arg(0), k -> new ConcurrentHashMap<>()).put(String.valueOf(c.uid()), false);
    }

    /** An invitation deleted (its id) by one of its people: gone from their meetings, read back deleted for them. */
    static void MeetingInvite_delMeetingInvite(Call c) {
        DELETED.computeIfAbsent((Long) c.arg(0), k -> ConcurrentHashMap.newKeySet()).add(String.valueOf(c.uid()));
    }

    /**
     * 会议提醒 from an invitation's 参会人 (its id, the way): each member who has neither refused nor signed in told by a
     * message from the work bench's box (10107); how many were, in words.
     */
    static void MeetingInvite_sendPrompt(Call c) {
        long id = c.arg(0);
        MeetingCreateInfo info = MADE.get(id);
        Map.Entry<Long, MeetingInviteDetail> booked = MeetRemindCalls.made(c.server).get(id);
        UserCtrlData people = info == null ? null : input(info, "members", new UserCtrlData());
        TextCtrlData title = info == null ? null : input(info, "title", new TextCtrlData());
        List<String> to = new ArrayList<>();
        for (MemberUser m : people != null ? people.getValues() : booked != null ? booked.getValue().getMembers() : new ArrayList<MemberUser>()) {
            if (!REFUSALS.getOrDefault(id, Collections.emptyMap()).containsKey(m.getUid())
                    && SIGNED.getOrDefault(id, new ArrayList<>()).stream().noneMatch(s -> s.getUid().equals(m.getUid()))) {
                to.add(m.getUid());
            }
        }
        warn(c, (title != null ? title.getValue() : booked != null ? booked.getValue().getContent() : "") + "：请准时参加会议", to);
        c.reply[0] = "已提醒" + to.size() + "人";
    }

    /** A reminder (强提醒) of an invitation (its id, the reminder): each member it names told by a message from the work bench's box (10107). */
    static void MeetingInvite_immediateWarn(Call c) {
        MIReminder reminder = c.arg(1);
        MeetingCreateInfo info = MADE.get((Long) c.arg(0));
        TextCtrlData title = info == null ? null : input(info, "title", new TextCtrlData());
        warn(c, (title == null ? "" : title.getValue() + "：") + reminder.getWarnContent(),
                reminder.getWarnMembers() == null ? new ArrayList<String>() : reminder.getWarnMembers());
    }

    /** A reminder's text sent to each person named as a message from the work bench's box (10107), kept for one logged out. */
    static void warn(Call c, String text, List<String> members) {
        ImMessage m = new ImMessage();
        m.setType(1);
        m.setUserName("工作台");
        m.setMessage(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        for (String to : members) {
            long id = ChatCalls.MSG_IDS.incrementAndGet();
            long now = System.currentTimeMillis();
            ChatCalls.kept("10107", to, id, 1, PackData.struct2String(m), now, false, false);
            if (!c.server.pushValues(Long.parseLong(to), "SingleChat", "notifyMsg", "10107", 1, PackData.struct2String(m), false, id, now, false)) {
                ChatCalls.UNDELIVERED.add(id);
            }
        }
    }

    /**
     * The people asked (MeetingConflictParam: a time, its people, the invitation edited) who made or take part in
     * another invitation kept here, not cancelled, from before the end asked to after the beginning asked.
     */
    @SuppressWarnings("unchecked")
    static void MeetingInvite_checkMeetingConflict(Call c) {
        MeetingConflictParam asked = c.arg(0);
        Set<String> busy = new java.util.HashSet<>();
        for (Map.Entry<Long, MeetingCreateInfo> made : MADE.entrySet()) {
            TimeBeginEndCtrlData time = input(made.getValue(), "startEndTime", new TimeBeginEndCtrlData());
            UserCtrlData people = input(made.getValue(), "members", new UserCtrlData());
            if (time != null) {
                busy(busy, asked, made.getKey(), MAKERS.get(made.getKey()), time.getBeginTime(), time.getEndTime(),
                        people == null ? null : people.getValues());
            }
        }
        for (Map.Entry<Long, Map.Entry<Long, MeetingInviteDetail>> made : MeetRemindCalls.made(c.server).entrySet()) {
            MeetingInviteDetail d = made.getValue().getValue();
            busy(busy, asked, made.getKey(), made.getValue().getKey(), d.getBeginTime(), d.getEndTime(), d.getMembers());
        }
        List<Object> out = (List<Object>) c.reply[0];
        out.clear();
        for (MemberUser u : asked.getUsers() == null ? new ArrayList<MemberUser>() : asked.getUsers()) {
            if (busy.contains(u.getUid())) {
                out.add(u);
            }
        }
    }

    /** The maker and people of an invitation added to the busy, if it is another one than asked, not cancelled, at the time asked. */
    private static void busy(Set<String> busy, MeetingConflictParam asked, long id, Long maker, long begin, long end, List<MemberUser> people) {
        if (id == asked.getMeetingInviteId() || CANCELS.containsKey(id) || begin >= asked.getEndTime() || end <= asked.getBeginTime()) {
            return;
        }
        busy.add(String.valueOf(maker));
        for (MemberUser p : people == null ? new ArrayList<MemberUser>() : people) {
            busy.add(p.getUid());
        }
    }

    /** A comment on an invitation (its id first): kept with an id, who wrote it and when. */
    static void MeetingInvite_addMeetingInviteComment(Call c) {
        MeetingComment comment = Wire.fill((MeetingComment) c.arg(1));
        comment.setCommentId(COMMENT_IDS.incrementAndGet());
        comment.getFromUser().setUid(String.valueOf(c.uid()));
        comment.getFromUser().setName(c.server.userName(comment.getFromUser().getUid()));
        comment.setCommentTime(System.currentTimeMillis());
        COMMENTS.computeIfAbsent((Long) c.arg(0), k -> new CopyOnWriteArrayList<>()).add(comment);
        c.reply[0] = comment.getCommentId();
    }

    /** An invitation's comments (its id, the comment after which, how many): oldest first, and whether they all came. */
    @SuppressWarnings("unchecked")
    static void MeetingInvite_getComments(Call c) {
        List<Object> out = (List<Object>) c.reply[0];
        out.clear();
        int left = 0;
        for (MeetingComment comment : COMMENTS.getOrDefault((Long) c.arg(0), new ArrayList<>())) {
            if (comment.getCommentId() > (Long) c.arg(1) && out.size() < (Integer) c.arg(2)) {
                out.add(comment);
            } else if (comment.getCommentId() > (Long) c.arg(1)) {
                left++;
            }
        }
        c.reply[1] = left == 0;
    }

    /** A comment deleted (the invitation's id, the comment's). */
    static void MeetingInvite_delComment(Call c) {
        COMMENTS.getOrDefault((Long) c.arg(0), new ArrayList<>()).removeIf(m -> m.getCommentId() == (Long) c.arg(1));
    }

    /** An invitation's title: the form's, or the subject a meeting made without a form was sent with. */
    static void MeetingInvite_getMeetingSimpleInfo(Call c) {
        MeetingCreateInfo info = MADE.get((Long) c.arg(0));
        if (info == null) {
            MeetRemindCalls.title(c);
            return;
        }
        TextCtrlData title = input(info, "title", new TextCtrlData());
        ((MeetingSimpleInfo) c.reply[0]).setTitle(title == null ? "" : title.getValue());
    }

    /** A new schedule: kept under the next id with its maker. */
    static void ScheduleShareSrv_createScheduleShare(Call c) {
        long id = SCHEDULE_IDS.incrementAndGet();
        MAKERS.put(id, c.uid());
        SCHEDULES.put(id, Wire.fill((ScheduleShareDetail) c.arg(3)));
        c.reply[0] = id;
    }

    /** A schedule changed: kept as its latest state under its id. */
    static void ScheduleShareSrv_modScheduleSharedetail(Call c) {
        SCHEDULES.computeIfPresent((Long) c.arg(0), (id, old) -> Wire.fill((ScheduleShareDetail) c.arg(1)));
    }

    /** A schedule's detail by id: as last sent, with its maker, cancelled or not; 1003 once deleted. */
    static void ScheduleShareSrv_getScheduleSharedetail(Call c) {
        ScheduleShareDetail schedule = SCHEDULES.get((Long) c.arg(0));
        if (schedule == null) {
            c.ret = 1003;
            return;
        }
        ScheduleShareInfo out = Wire.fill(new ScheduleShareInfo());
        c.reply[0] = out;
        out.setDetail(schedule);
        out.setStatus(CANCELLED.contains((Long) c.arg(0)) ? 1 : 0);
        out.getCreator().setUid(String.valueOf(MAKERS.get((Long) c.arg(0))));
        out.getCreator().setName(c.server.userName(out.getCreator().getUid()));
        Map<String, String[]> remarks = REMARKS.getOrDefault((Long) c.arg(0), Collections.emptyMap());
        if (remarks.containsKey(out.getCreator().getUid())) {
            out.setRemark(remarks.get(out.getCreator().getUid())[0]);
            out.setRemarktime(Long.parseLong(remarks.get(out.getCreator().getUid())[2]));
        }
        Map<String, Boolean> warns = WARNS.getOrDefault((Long) c.arg(0), Collections.emptyMap());
        out.getCreator().setIsRemind(warns.getOrDefault(out.getCreator().getUid(), out.getCreator().getIsRemind()));
        for (MemberUser m : schedule.getMembers() == null ? new ArrayList<MemberUser>() : schedule.getMembers()) {
            m.setIsRemind(warns.getOrDefault(m.getUid(), m.getIsRemind()));
            if (remarks.containsKey(m.getUid())) {
                m.setReply(remarks.get(m.getUid())[0]);
                m.setGmtReply(remarks.get(m.getUid())[1]);
            }
        }
    }

    /** writeRemark(shareId, remark): the writer's own remark on the schedule, read back in its detail. */
    static void ScheduleShareSrv_writeRemark(Call c) {
        REMARKS.computeIfAbsent((Long) c.arg(0), k -> new ConcurrentHashMap<>()).put(String.valueOf(c.uid()),
                new String[]{c.arg(1), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                String.valueOf(System.currentTimeMillis())});
    }

    /** openScheduleShareWarn(shareId): the asker's own reminder of the schedule on, read back in its detail; 1003 for none. */
    static void ScheduleShareSrv_openScheduleShareWarn(Call c) {
        warn(c, true);
    }

    /** closeScheduleShareWarn(shareId): the asker's own reminder of the schedule off, read back in its detail; 1003 for none. */
    static void ScheduleShareSrv_closeScheduleShareWarn(Call c) {
        warn(c, false);
    }

    private static void warn(Call c, boolean on) {
        if (!SCHEDULES.containsKey((Long) c.arg(0))) {
            c.ret = 1003;
            return;
        }
        WARNS.computeIfAbsent((Long) c.arg(0), k -> new ConcurrentHashMap<>()).put(String.valueOf(c.uid()), on);
    }

    /** A schedule cancelled by id: kept, read back as cancelled. */
    static void ScheduleShareSrv_cancelScheduleShare(Call c) {
        CANCELLED.add((Long) c.arg(0));
    }

    /** A schedule deleted by id: gone for its maker and everyone; a member who deletes it leaves it. */
    static void ScheduleShareSrv_delScheduleShare(Call c) {
        if (Long.valueOf(c.uid()).equals(MAKERS.get((Long) c.arg(0)))) {
            SCHEDULES.remove((Long) c.arg(0));
        } else {
            SCHEDULES.computeIfPresent((Long) c.arg(0), (id, s) -> {
                s.getMembers().removeIf(m -> String.valueOf(c.uid()).equals(m.getUid()));
                return s;
            });
        }
    }

    /** Whether the user is among the people given (by uid). */
    static boolean among(List<MemberUser> people, long uid) {
        for (MemberUser p : people == null ? new ArrayList<MemberUser>() : people) {
            if (String.valueOf(uid).equals(p.getUid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The schedule's days asked for (by their start): each invitation the user made or takes part in shows
     * on the day it begins, as a meeting (type 3) that opens the invitation's detail; the user's memos (type 1,
     * MemoCalls); each schedule the user made or shares, as a schedule (type 10); the days' holidays (HolidayCalls).
     */
    @SuppressWarnings("unchecked")
    static void WorkBench_newGetWorkBenchList(Call c) {
        Map<Object, Object> days = (Map<Object, Object>) c.reply[0];
        HolidayCalls.days(((Map<Object, Object>) c.arg(0)).keySet(), (List<Object>) c.reply[2]);
        for (Object day : ((Map<Object, Object>) c.arg(0)).keySet()) {
            long start = (Long) day;
            meetings(c, start, start + 86_400_000L - 1, days);
            MemoCalls.listed(c, start, days);
            for (Map.Entry<Long, ScheduleShareDetail> made : SCHEDULES.entrySet()) {
                ScheduleShareDetail schedule = made.getValue();
                if (schedule.getBegintime() < start || schedule.getBegintime() >= start + 86_400_000L
                        || MAKERS.get(made.getKey()) != c.uid() && !among(schedule.getMembers(), c.uid())) {
                    continue;
                }
                WorkBenchDetail item = Wire.fill(new WorkBenchDetail());
                ContentDetail content = Wire.fill(new ContentDetail());
                content.setWorkBentchType(10);
                content.setBid(made.getKey());
                content.setStartTime(schedule.getBegintime());
                content.setEndTime(schedule.getEndtime());
                content.setRemindTime(schedule.getBegintime());
                content.setTitle(schedule.getContent());
                content.getUser().setUid(String.valueOf(MAKERS.get(made.getKey())));
                content.getUser().setName(c.server.userName(content.getUser().getUid()));
                item.setContentDetail(content);
                List<Object> list = (List<Object>) days.get(day);
                if (list == null) {
                    days.put(day, list = new ArrayList<>());
                }
                list.add(item);
            }
        }
    }

    /**
     * The invitations the user made or takes part in that begin from begin to end, as meetings (type 3,
     * opening the invitation's detail) under the beginning of their day.
     */
    @SuppressWarnings("unchecked")
    static void meetings(Call c, long begin, long end, Map<Object, Object> days) {
        for (Map.Entry<Long, MeetingCreateInfo> made : new java.util.TreeMap<>(MADE).entrySet()) {
            TimeBeginEndCtrlData time = input(made.getValue(), "startEndTime", new TimeBeginEndCtrlData());
            UserCtrlData people = input(made.getValue(), "members", new UserCtrlData());
            if (time == null || time.getBeginTime() < begin || time.getBeginTime() > end
                    || MAKERS.get(made.getKey()) != c.uid() && (people == null || !among(people.getValues(), c.uid()))) {
                continue;
            }
            TextCtrlData title = input(made.getValue(), "title", new TextCtrlData());
            meeting(c, days, made.getKey(), MAKERS.get(made.getKey()), time.getBeginTime(), time.getEndTime(),
                    title == null ? "" : title.getValue(), 1, MADE_AT.get(made.getKey()));
        }
        // a room booked with its meeting (made without the form): its subject as its title, opened on the booking's detail
        for (Map.Entry<Long, Map.Entry<Long, MeetingInviteDetail>> made : MeetRemindCalls.made(c.server).entrySet()) {
            MeetingInviteDetail d = made.getValue().getValue();
            if (d.getBeginTime() >= begin && d.getBeginTime() <= end
                    && (made.getValue().getKey() == c.uid() || among(d.getMembers(), c.uid()))) {
                meeting(c, days, made.getKey(), made.getValue().getKey(), d.getBeginTime(), d.getEndTime(), d.getContent(), 0, d.getCreateTime());
            }
        }
    }

    /** An invitation as a meeting (type 3) of that sub type (1 made with the form, 0 with a room), made at that time, under the beginning of its day. */
    @SuppressWarnings("unchecked")
    private static void meeting(Call c, Map<Object, Object> days, long id, long maker, long begin, long end, String title, int subType, long created) {
        if (DELETED.getOrDefault(id, Collections.emptySet()).contains(String.valueOf(c.uid()))) {
            return; // deleted by the asker
        }
        WorkBenchDetail item = Wire.fill(new WorkBenchDetail());
        ContentDetail content = Wire.fill(new ContentDetail());
        content.setWorkBentchType(3);
        content.setBid(id);
        content.setStartTime(begin);
        content.setEndTime(end);
        content.setCreateTime(created);
        content.setRemindTime(begin);
        content.setTitle(title);
        content.getUser().setUid(String.valueOf(maker));
        content.getUser().setName(c.server.userName(content.getUser().getUid()));
        content.setExtendedData("{\"subType\":" + subType + ",\"meetRoomApproveStatus\":-1}");
        item.setContentDetail(content);
        // shown as 已取消 once cancelled, as 已拒绝 to a member who refused
        item.setCancelStatus(CANCELS.containsKey(id) ? 1
                : REFUSALS.getOrDefault(id, Collections.emptyMap()).containsKey(String.valueOf(c.uid())) ? 2 : 0);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(begin);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        ((List<Object>) days.computeIfAbsent(day.getTimeInMillis(), k -> new ArrayList<>())).add(item);
    }

    /** Sign-in opened on an invitation with its sign type: its opener signed in; its number code, made from the invitation's id. */
    static void MeetingInvite_openSignModel(Call c) {
        SIGN_TYPES.put((Long) c.arg(0), (Integer) c.arg(1));
        SIGN_CLOSED.remove((Long) c.arg(0));
        MeetingInvite_signMeetingInvite(c);
        c.reply[0] = signCode(c.arg(0));
    }

    /** An invitation's sign-in code: made from its id, or the one it was last renewed with. */
    private static String signCode(long inviteId) {
        return CODES.getOrDefault(inviteId, String.valueOf(1000 + inviteId % 9000));
    }

    /** An invitation's sign-in code renewed (its id): a new four-digit code, the one accepted from now on. */
    static void MeetingInvite_refreshNumberCode(Call c) {
        int old = Integer.parseInt(signCode(c.arg(0)));
        CODES.put((Long) c.arg(0), String.valueOf(1000 + (old - 999 + new Random().nextInt(8998)) % 9000));
        c.reply[0] = signCode(c.arg(0));
    }

    /** The QR code renewed: as the number code (the QR code carries it). */
    static void MeetingInvite_refreshQRCode(Call c) {
        MeetingInvite_refreshNumberCode(c);
    }

    /** An invitation's sign-in closed (its id): later sign-ins are refused with 1015 (签到已关闭). */
    static void MeetingInvite_closeSignModel(Call c) {
        SIGN_CLOSED.add((Long) c.arg(0));
    }

    /** The one signing in counted on the invitation (its id first), once; 1015 once its sign-in is closed. */
    static void MeetingInvite_signMeetingInvite(Call c) {
        if (SIGN_CLOSED.contains((Long) c.arg(0))) {
            c.ret = 1015;
            return;
        }
        List<MeetingSignMember> signed = SIGNED.computeIfAbsent((Long) c.arg(0), k -> new ArrayList<>());
        MeetingSignMember member = Wire.fill(new MeetingSignMember());
        member.setUid(String.valueOf(c.uid()));
        member.setName(c.server.userName(member.getUid()));
        member.setSignTime(System.currentTimeMillis());
        signed.removeIf(m -> m.getUid().equals(member.getUid()));
        signed.add(member);
    }

    /** A sign-in by code (the third value, from the number typed or the QR code): counted, answering its time, if it is the invitation's code, else 1011 (1015 once closed). */
    static void MeetingInvite_signMeetingInviteByCode(Call c) {
        if (SIGN_CLOSED.contains((Long) c.arg(0))) {
            c.ret = 1015;
            return;
        }
        if (!signCode(c.arg(0)).equals(c.arg(2))) {
            c.ret = 1011;
            return;
        }
        MeetingInvite_signMeetingInvite(c);
        List<MeetingSignMember> signed = SIGNED.get((Long) c.arg(0));
        c.reply[0] = signed.get(signed.size() - 1).getSignTime();
    }

    /** An invitation's minutes written (its id first): kept with who wrote them and when. */
    static void MeetingInvite_setMeetingMinutes(Call c) {
        MeetingMinutes minutes = Wire.fill((MeetingMinutes) c.arg(1));
        minutes.setRecorder(Wire.fill(new MemberUser()));
        minutes.getRecorder().setUid(String.valueOf(c.uid()));
        minutes.getRecorder().setName(c.server.userName(minutes.getRecorder().getUid()));
        minutes.setUpdateTime(System.currentTimeMillis());
        MINUTES.put((Long) c.arg(0), minutes);
    }

    /** Who signed in on an invitation, and the people taking part who have not. */
    @SuppressWarnings("unchecked")
    static void MeetingInvite_getSignedUsers(Call c) {
        List<MeetingSignMember> signed = SIGNED.getOrDefault((Long) c.arg(0), new ArrayList<>());
        ((List<Object>) c.reply[0]).clear();
        ((List<Object>) c.reply[0]).addAll(signed);
        ((List<Object>) c.reply[1]).clear();
        MeetingCreateInfo info = MADE.get((Long) c.arg(0));
        UserCtrlData people = info == null ? null : input(info, "members", new UserCtrlData());
        // a booking's (made without the form) people are those its booking holds
        Map.Entry<Long, MeetingInviteDetail> booked = MeetRemindCalls.made(c.server).get((Long) c.arg(0));
        for (MemberUser p : people != null ? people.getValues() : booked != null ? booked.getValue().getMembers() : new ArrayList<MemberUser>()) {
            if (signed.stream().noneMatch(m -> m.getUid().equals(p.getUid()))) {
                MeetingSignMember other = Wire.fill(new MeetingSignMember());
                other.setUid(p.getUid());
                other.setName(p.getName());
                ((List<Object>) c.reply[1]).add(other);
            }
        }
    }
}
