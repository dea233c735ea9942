// Stand-in for the app's servers (AACE), not available here: an org's meeting needs as the room admins set
// them (MeetingInvite, the org's id as the meeting id) - the devices a booking may ask for, each added under
// an id of its own, renamed and deleted by id and listed in the order added; the service staff, kept as last
// set; and the same devices as the choices of a room's form (MeetingRoom).
package com.belrebex.standin;

import com.belrebex.protocol.meetingroom.MeetingRoomDeviceInfo;
import com.belrebex.protocol.meetinginvite.MeetNeedSelectInfo;
import com.belrebex.protocol.meetinginvite.MeetingNeedPersion;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

final class MeetNeedCalls {

    /** device id -> its org and name, in the order added */
    private static final Map<Long, Map.Entry<Long, String>> DEVICES = new ConcurrentSkipListMap<>();
    private static final AtomicLong NEXT = new AtomicLong(9000);
    /** org -> its service staff as last set */
    private static final Map<Long, ArrayList<MemberUser>> STAFF = new ConcurrentHashMap<>();
    /** the service's code for a device that is not there */
    private static final int NO_DEVICE = 1003;

    private MeetNeedCalls() {
    }

    /** getMeetNeedSelectList(org): the org's devices. */
    static void MeetingInvite_getMeetNeedSelectList(Call c) {
        List<MeetNeedSelectInfo> out = new ArrayList<MeetNeedSelectInfo>();
        for (Map.Entry<Long, Map.Entry<Long, String>> e : DEVICES.entrySet()) {
            if (e.getValue().getKey().equals(c.arg(0))) {
                MeetNeedSelectInfo s = Wire.fill(new MeetNeedSelectInfo());
                s.setBId(e.getKey());
                s.setStrMeetSelect(e.getValue().getValue());
                out.add(s);
            }
        }
        c.reply[0] = out;
    }

    /** addMeetingNeedSelect(org, name): its new id. */
    static void MeetingInvite_addMeetingNeedSelect(Call c) {
        c.reply[0] = NEXT.incrementAndGet();
        DEVICES.put((Long) c.reply[0], new java.util.AbstractMap.SimpleEntry<>(c.<Long>arg(0), c.<String>arg(1)));
    }

    /** modMeetingNeedSelect(org, id, name) */
    static void MeetingInvite_modMeetingNeedSelect(Call c) {
        if (DEVICES.replace(c.<Long>arg(1), new java.util.AbstractMap.SimpleEntry<>(c.<Long>arg(0), c.<String>arg(2))) == null) {
            c.fail(NO_DEVICE, -1, null);
        }
    }

    /** delMeetingNeedSelect(org, id) */
    static void MeetingInvite_delMeetingNeedSelect(Call c) {
        if (DEVICES.remove(c.<Long>arg(1)) == null) {
            c.fail(NO_DEVICE, -1, null);
        }
    }

    /** setMeetingNeedPerson(org, staff) */
    static void MeetingInvite_setMeetingNeedPerson(Call c) {
        STAFF.put(c.<Long>arg(0), c.<ArrayList<MemberUser>>arg(1));
    }

    /** getMeetingNeedPersions(org): its staff as last set, none before. */
    static void MeetingInvite_getMeetingNeedPersions(Call c) {
        MeetingNeedPersion out = Wire.fill(new MeetingNeedPersion());
        out.setMeetpersions(STAFF.getOrDefault(c.<Long>arg(0), new ArrayList<MemberUser>()));
        c.reply[0] = out;
    }

    /** getMeetingRoomDeviceListByClient(org): the org's devices (its meeting needs), the choices of a room's form. */
    static void MeetingRoom_getMeetingRoomDeviceListByClient(Call c) {
        ArrayList<MeetingRoomDeviceInfo> out = new ArrayList<MeetingRoomDeviceInfo>();
        for (Map.Entry<Long, Map.Entry<Long, String>> e : DEVICES.entrySet()) {
            if (e.getValue().getKey().equals(c.arg(0))) {
                MeetingRoomDeviceInfo d = Wire.fill(new MeetingRoomDeviceInfo());
                d.setId(e.getKey());
                d.setName(e.getValue().getValue());
                out.add(d);
            }
        }
        c.reply[0] = out;
    }
}
