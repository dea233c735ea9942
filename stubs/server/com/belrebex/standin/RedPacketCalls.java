// Stand-in for the app's servers (AACE), not available here: red packets. A packet created is kept;
// once its sending is affirmed it goes into its group as a red packet message (type 34) to every
// member; each member may take one share (the total split over the count, the last taking the rest).
// A place packet (type 4) carries its place, and is opened only within its range of it; its money, as a
// 专属 packet's (type 3), is each share's, as the app sends it. A share not taken to an account goes back
// a day after the sending; no account is bound here (the Alipay app that binds one is not had).
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.RedPacketDetail;
import com.belrebex.protocol.redpacketstruct.RedPacketUserInfo;
import com.belrebex.protocol.redpacketstruct.ResultMsg;
import com.belrebex.protocol.redpacketstruct.SubRedPacketDetail;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class RedPacketCalls {

    private RedPacketCalls() {
    }

    static final AtomicLong IDS = new AtomicLong(5001);
    /** packet id -> its creation, with the time it was sent */
    static final Map<Long, RedPacketCreation> PACKETS = new ConcurrentHashMap<Long, RedPacketCreation>();
    static final Map<Long, Long> SENT = new ConcurrentHashMap<Long, Long>();
    /** packet id -> uid -> the share taken */
    static final Map<Long, Map<String, SubRedPacketDetail>> TAKEN = new ConcurrentHashMap<Long, Map<String, SubRedPacketDetail>>();
    /** how long after its sending a share not taken to an account goes back */
    static final long RETURN_AFTER = 24 * 3600 * 1000L;

    /** The packet's total: a place or 专属 packet's money is each share's. */
    static long total(RedPacketCreation p) {
        return p.getType() == 3 || p.getType() == 4 ? p.getMoney() * p.getCount() : p.getMoney();
    }

    /** addRedPacket(creation, eventType, upGrade) -> id, openKey, resultMsg */
    static void RedPacketSrv_addRedPacket(Call c) {
        RedPacketCreation p = c.arg(0);
        if (p == null || p.getMoney() <= 0 || p.getCount() <= 0 || total(p) < p.getCount()) {
            fail(c, 2, 6001, "红包金额不对");
            return;
        }
        long id = IDS.getAndIncrement();
        PACKETS.put(id, p);
        TAKEN.put(id, new LinkedHashMap<String, SubRedPacketDetail>());
        c.reply[0] = id;
        c.reply[1] = "rp" + id;
    }

    /** affirmSendMsg(id): the packet goes into its group, to every member. */
    static void RedPacketSrv_affirmSendMsg(Call c) {
        long id = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        RedPacketCreation p = PACKETS.get(id);
        Object[] g = p == null ? null : ChatCalls.GROUPS.get(p.getGroupId());
        if (g == null) {
            Server.log("affirmSendMsg " + id + ": no such packet or group");
            fail(c, 0, 6002, "没有这个红包");
            return;
        }
        long now = System.currentTimeMillis();
        SENT.put(id, now);
        Server.log("red packet " + id + " sent into group " + p.getGroupId());
        JsonObject extra = new JsonObject();
        extra.addProperty("packetId", id);
        extra.addProperty("type", p.getType());
        extra.addProperty("title", p.getContent());
        extra.addProperty("state", 0);
        if (p.getType() == 4) {
            JsonObject address = new JsonObject();
            address.addProperty("title", p.getRplInfo().getPoi());
            address.addProperty("detail", p.getRplInfo().getAddress());
            address.addProperty("latitude", p.getRplInfo().getLatitude());
            address.addProperty("longitude", p.getRplInfo().getLongitude());
            address.addProperty("scope", p.getRplInfo().getRange());
            extra.add("address", address);
        }
        ImMessage m = new ImMessage();
        m.setType(34);
        m.setMessage("[红包]".getBytes(StandardCharsets.UTF_8));
        m.setExtdata(extra.toString().getBytes(StandardCharsets.UTF_8));
        m.setUserName(p.getFromUser().getName());
        long msgId = ChatCalls.MSG_IDS.incrementAndGet();
        GroupMsgInfo info = ChatCalls.groupInfo(msgId, p.getFromUser().getUid(), 1, PackData.struct2String(m), now);
        GroupSyncCalls.kept(p.getGroupId(), info);
        for (String uid : ChatCalls.members(g)) {
            if (uid.equals(p.getFromUser().getUid())) {
                c.server.pushValues(Long.parseLong(uid), "GroupChat", "notifyMsg", msgId, String.valueOf(p.getGroupId()), (int) (now / 1000),
                        PackData.struct2String(info), true, now, now, false);
            } else {
                ChatCalls.push(c, p.getGroupId(), uid, info);
            }
        }
    }

    /** checkStatus(id, lng, lat) -> checkInfo, resultMsg: 1 taken by this user, 2 none left, 5 out of a place packet's range, 4 to open. */
    static void RedPacketSrv_checkStatus(Call c) {
        long id = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        RedPacketCreation p = PACKETS.get(id);
        if (p == null) {
            fail(c, 1, 6002, "没有这个红包");
            return;
        }
        Map<String, SubRedPacketDetail> taken = TAKEN.get(id);
        RedPacketCheckInfo info = c.reply(0);
        double lng = c.<Double>arg(1) == null ? 0 : c.<Double>arg(1);
        double lat = c.<Double>arg(2) == null ? 0 : c.<Double>arg(2);
        info.setCheckStatus(taken.containsKey(String.valueOf(c.uid())) ? 1 : taken.size() >= p.getCount() ? 2
                : p.getType() == 4 && metres(lat, lng, p.getRplInfo().getLatitude(), p.getRplInfo().getLongitude()) > p.getRplInfo().getRange() ? 5 : 4);
        info.setFromUser(p.getFromUser());
        info.setContent(p.getContent());
        info.setMoney(p.getMoney());
    }

    /** openRedPacket(id, key, lng, lat) -> this user's share, resultMsg; 6008 when none is left. */
    static void RedPacketSrv_openRedPacket(Call c) {
        long id = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        RedPacketCreation p = PACKETS.get(id);
        if (p == null) {
            fail(c, 1, 6002, "没有这个红包");
            return;
        }
        String uid = String.valueOf(c.uid());
        synchronized (p) {
            Map<String, SubRedPacketDetail> taken = TAKEN.get(id);
            SubRedPacketDetail share = taken.get(uid);
            if (share == null) {
                if (taken.size() >= p.getCount()) {
                    fail(c, 1, 6008, "红包已领完");
                    return;
                }
                long left = total(p);
                for (SubRedPacketDetail s : taken.values()) {
                    left -= s.getMoney();
                }
                share = new SubRedPacketDetail();
                share.setMoney(taken.size() == p.getCount() - 1 ? left : total(p) / p.getCount());
                RedPacketUserInfo user = new RedPacketUserInfo();
                user.setUid(uid);
                user.setName(c.server.userName(uid));
                share.setUser(user);
                share.setOpenTime(System.currentTimeMillis());
                taken.put(uid, share);
            }
            c.reply[0] = share;
        }
    }

    /** getRedPacketDetail(id) -> detail with the shares taken, resultMsg */
    static void RedPacketSrv_getRedPacketDetail(Call c) {
        long id = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        RedPacketCreation p = PACKETS.get(id);
        if (p == null) {
            fail(c, 1, 6002, "没有这个红包");
            return;
        }
        ArrayList<SubRedPacketDetail> shares = new ArrayList<SubRedPacketDetail>(TAKEN.get(id).values());
        long open = taken(id);
        RedPacketDetail d = c.reply(0);
        d.setType(p.getType());
        d.setTotalMoney(total(p));
        d.setOpenMoney(open);
        d.setTotalNum(p.getCount());
        d.setOpenNum(shares.size());
        d.setContent(p.getContent());
        d.setFromUser(p.getFromUser());
        d.setSendTime(SENT.containsKey(id) ? SENT.get(id) : 0);
        // the time left before a share not taken to an account goes back; past it, the packet is overdue
        long left = d.getSendTime() + RETURN_AFTER - System.currentTimeMillis();
        d.setDupTime(Math.max(0, left));
        d.setIsDup(d.getSendTime() > 0 && left <= 0);
        d.setStatus(shares.size() >= p.getCount() ? 2 : 1);
        d.setOrgId(p.getOrgId());
        d.setGroupId(p.getGroupId());
        d.setSubRedPackets(shares);
        d.setRplInfo(p.getRplInfo());
    }

    /** The packets the user sent (sent) or took a share of, newest first, after the last one listed (fromId, 0 for the first page). */
    static ArrayList<Long> records(Call c, boolean sent, long fromId, int pageSize, ArrayList<Long> all) {
        String uid = String.valueOf(c.uid());
        for (Map.Entry<Long, RedPacketCreation> e : PACKETS.entrySet()) {
            if (sent ? uid.equals(e.getValue().getFromUser().getUid()) : TAKEN.get(e.getKey()).containsKey(uid)) {
                all.add(e.getKey());
            }
        }
        all.sort(java.util.Collections.reverseOrder());
        ArrayList<Long> page = new ArrayList<Long>();
        for (long id : all) {
            if ((fromId <= 0 || id < fromId) && page.size() < Math.max(1, pageSize)) {
                page.add(id);
            }
        }
        return page;
    }

    /** The money taken of a packet. */
    static long taken(long id) {
        long open = 0;
        for (SubRedPacketDetail s : TAKEN.get(id).values()) {
            open += s.getMoney();
        }
        return open;
    }

    /** getSendRedPacketList(fromId, pageSize) -> money not taken, money sent, packets sent, the page, resultMsg */
    static void RedPacketSrv_getSendRedPacketList(Call c) {
        ArrayList<Long> all = new ArrayList<Long>();
        ArrayList<Long> page = records(c, true, c.<Long>arg(0) == null ? 0 : c.<Long>arg(0), c.<Integer>arg(1) == null ? 0 : c.<Integer>arg(1), all);
        long money = 0;
        long left = 0;
        for (long id : all) {
            money += total(PACKETS.get(id));
            left += total(PACKETS.get(id)) - taken(id);
        }
        ArrayList<com.belrebex.protocol.redpacketstruct.SendRedPacketOutline> list = new ArrayList<com.belrebex.protocol.redpacketstruct.SendRedPacketOutline>();
        for (long id : page) {
            RedPacketCreation p = PACKETS.get(id);
            com.belrebex.protocol.redpacketstruct.SendRedPacketOutline o = new com.belrebex.protocol.redpacketstruct.SendRedPacketOutline();
            o.setId(id);
            o.setType(p.getType());
            o.setMoney(total(p));
            o.setCount(p.getCount());
            o.setGetCount(TAKEN.get(id).size());
            Long sent = SENT.get(id);
            o.setSendTime(sent == null ? 0 : sent);
            // 1 not yet sent (to be affirmed), 3 gone back (a day past with shares left), 2 sent
            o.setStatus(sent == null ? 1 : o.getGetCount() < p.getCount() && sent + RETURN_AFTER <= System.currentTimeMillis() ? 3 : 2);
            o.setIsDup(o.getGetCount() >= p.getCount());
            list.add(o);
        }
        c.reply[0] = left;
        c.reply[1] = money;
        c.reply[2] = all.size();
        c.reply[3] = list;
    }

    /** getRecvRedPacketList(fromId, pageSize) -> money not taken to an account (none is bound), money taken, shares, best luck, the page, resultMsg */
    static void RedPacketSrv_getRecvRedPacketList(Call c) {
        String uid = String.valueOf(c.uid());
        ArrayList<Long> all = new ArrayList<Long>();
        ArrayList<Long> page = records(c, false, c.<Long>arg(0) == null ? 0 : c.<Long>arg(0), c.<Integer>arg(1) == null ? 0 : c.<Integer>arg(1), all);
        long money = 0;
        int best = 0;
        for (long id : all) {
            long mine = TAKEN.get(id).get(uid).getMoney();
            money += mine;
            boolean top = true;
            for (SubRedPacketDetail s : TAKEN.get(id).values()) {
                top &= s.getMoney() <= mine;
            }
            best += top && TAKEN.get(id).size() > 1 ? 1 : 0;
        }
        ArrayList<com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline> list = new ArrayList<com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline>();
        for (long id : page) {
            RedPacketCreation p = PACKETS.get(id);
            com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline o = new com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline();
            o.setId(id);
            o.setType(p.getType());
            o.setMoney(TAKEN.get(id).get(uid).getMoney());
            o.setFromUser(p.getFromUser());
            Long sent = SENT.get(id);
            o.setSendTime(sent == null ? 0 : sent);
            // 2 all taken, 3 gone back (a day past with shares left), 1 still being taken
            o.setGetStatus(TAKEN.get(id).size() >= p.getCount() ? 2 : sent != null && sent + RETURN_AFTER <= System.currentTimeMillis() ? 3 : 1);
            list.add(o);
        }
        c.reply[0] = money;
        c.reply[1] = money;
        c.reply[2] = all.size();
        c.reply[3] = best;
        c.reply[4] = list;
    }

    /** getUserBindAccount(request) -> account, response: the user's bound account; none is bound here. */
    static void RedEnvelopesService_getUserBindAccount(Call c) {
        c.<com.belrebex.protocol.euic.Response>reply(1).setSuccess(true);
    }

    /** The distance between two positions, in metres (on a sphere of the earth's mean radius). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }

    static void fail(Call c, int field, int code, String message) {
        ResultMsg msg = new ResultMsg();
        msg.setCode(code);
        msg.setErrMsg(message);
        c.reply[field] = msg;
        c.ret = code;
    }
}
