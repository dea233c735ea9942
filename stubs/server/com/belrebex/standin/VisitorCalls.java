// Stand-in for the app's servers (AACE and the file server), not available here: the visitors' service as it
// keeps visits - a visit registered gets an id and a check code, waits for its approval form when the org's
// visits need approval (the form is the approval web app's page, stubs/approve, which the file server serves
// and whose submit puts the visit under approval), is listed in the records and read back, and can be
// cancelled, or checked in by its code; the org's switch for approval, its receptionists; the purposes of visits
// added or deleted; how visitors prove who they are (verify mode); the access devices edited or deleted.
package com.belrebex.standin;

import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitEquInfo;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ConcurrentSkipListSet;

final class VisitorCalls {

    /** visit id -> the visit as the app sent it, its status (VisitFullInfo.visitType) and check code */
    private static final ConcurrentSkipListMap<Long, VisitFullInfo> VISITS = new ConcurrentSkipListMap<Long, VisitFullInfo>();
    /** the org's visits wait for an approval form (setVisitNeedApprove) */
    static volatile boolean needApprove;
    /** the org's receptionists (setVisitReceptionist), who check visitors in by their codes */
    private static volatile ArrayList<VisitUserIdName> receptionists = new ArrayList<VisitUserIdName>();
    /** how the org's visitors prove who they are (setVistitVerifyMode: 0 SMS code, 1 face, 2 ID card); null: the settings' */
    static volatile Integer verifyMode;
    /** the purposes of visits deleted (delVisitPurpose), the settings' or added */
    private static final Set<Long> GONE_PURPOSES = new ConcurrentSkipListSet<Long>();

    private VisitorCalls() {
    }

    static void VisitSrv_setVisitNeedApprove(Call c) {
        needApprove = Boolean.TRUE.equals(c.arg(1));
    }

    /** addVisit(orgId, visit): a new id, and whether the visit's approval form is to be filled in. */
    static void VisitSrv_addVisit(Call c) {
        VisitFullInfo v = Wire.fill(new VisitFullInfo());
        synchronized (VISITS) {
            v.setDid(300 + VISITS.size());
            v.setDetail(c.<VisitDetail>arg(1));
            v.setVerificationCode(String.format("%06X", c.server.random.nextInt(0x1000000)));
            // 0 not submitted (the approval form to fill in), 1 waiting for the visit
            v.setVisitType(needApprove ? 0 : 1);
            VISITS.put(v.getDid(), v);
        }
        c.reply[0] = v.getDid();
        c.reply[1] = needApprove;
    }

    static void VisitSrv_setVisitReceptionist(Call c) {
        receptionists = new ArrayList<VisitUserIdName>(c.<List<VisitUserIdName>>arg(1));
    }

    static void VisitSrv_getVisitReceptionist(Call c) {
        c.reply[0] = new ArrayList<VisitUserIdName>(receptionists);
    }

    /** The org's visit settings as the asker reads them: its receptionists, and whether the asker is one. */
    static void receptionists(Call c, VisitConf conf) {
        conf.setReceptionistList(new ArrayList<VisitUserIdName>(receptionists));
        conf.setIsReceptionist(isAmong(String.valueOf(c.uid()), receptionists));
    }

    /** checkInVisitVerificationCode(orgId, code): the visit waiting (1, or 2 under approval) with that code, else 1281. */
    static void VisitSrv_checkInVisitVerificationCode(Call c) {
        VisitFullInfo v = waiting(c.<String>arg(1), 0);
        if (v == null) {
            c.fail(1281, -1, null);
        } else {
            c.reply[0] = v;
        }
    }

    /** checkInVisit(orgId, code, id): that visit, waiting with that code, is visited (4); else 1281. */
    static void VisitSrv_checkInVisit(Call c) {
        VisitFullInfo v = waiting(c.<String>arg(1), c.<Long>arg(2));
        if (v == null) {
            c.fail(1281, -1, null);
        } else {
            v.setVisitType(4);
        }
    }

    private static VisitFullInfo waiting(String code, long id) {
        for (VisitFullInfo v : VISITS.values()) {
            if ((v.getVisitType() == 1 || v.getVisitType() == 2) && v.getVerificationCode().equalsIgnoreCase(String.valueOf(code))
                    && (id == 0 || v.getDid() == id)) {
                return v;
            }
        }
        return null;
    }

    /** The approval form of a visit submitted (the approval page's submit): the visit is under approval. */
    static boolean submitApproval(String did) {
        VisitFullInfo v = did == null || !did.matches("\\d+") ? null : VISITS.get(Long.parseLong(did));
        if (v == null || v.getVisitType() != 0) {
            return false;
        }
        v.setVisitType(2);
        return true;
    }

    static void VisitSrv_getVisit(Call c) {
        VisitFullInfo v = VISITS.get(c.<Long>arg(1));
        if (v == null) {
            c.fail(404, -1, null);
            return;
        }
        c.reply[0] = v;
    }

    static void VisitSrv_cancelVisit(Call c) {
        VisitFullInfo v = VISITS.get(c.<Long>arg(1));
        if (v != null) {
            v.setVisitType(6);
        }
    }

    /** addVisitPurpose(orgId, purpose): kept as a VisitPurpose with a new id, the id back. */
    static void VisitSrv_addVisitPurpose(Call c) {
        VisitPurpose p = Wire.fill(new VisitPurpose());
        p.setPurposeId(400 + c.server.kept(VisitPurpose.class.getName()).size());
        p.setPurpose(c.<String>arg(1));
        c.server.keep(p);
        c.reply[0] = p.getPurposeId();
    }

    /** The org's purposes of visits: the settings' (getVisitConf), those added since among them. */
    static void VisitSrv_getVisitPurposeList(Call c) throws IOException {
        c.reply[0] = purposes(c, ((VisitConf) Wire.fromJson(WorkAppsCalls.data().get("visitConf"), VisitConf.class)).getPurposeList());
    }

    /** The settings' purposes, those added since among them, less those deleted. */
    static ArrayList<VisitPurpose> purposes(Call c, ArrayList<VisitPurpose> out) {
        for (byte[] b : c.server.kept(VisitPurpose.class.getName())) {
            out.add(Wire.unpackStruct(b, VisitPurpose.class));
        }
        for (ListIterator<VisitPurpose> i = out.listIterator(); i.hasNext(); ) {
            if (GONE_PURPOSES.contains(i.next().getPurposeId())) {
                i.remove();
            }
        }
        return out;
    }

    /** delVisitPurpose(orgId, purposeId): no longer listed. */
    static void VisitSrv_delVisitPurpose(Call c) {
        GONE_PURPOSES.add(c.<Long>arg(1));
    }

    /** setVistitVerifyMode(orgId, verifyMode): kept, read back in the settings (an ID card needed for mode 2). */
    static void VisitSrv_setVistitVerifyMode(Call c) {
        verifyMode = c.<Integer>arg(1);
    }

    /**
     * getVisitShortDetails(orgId, pageType, bTime, eTime, pageLimit, pageBase): the visits before pageBase (the
     * last id of the page before, 0 for the first), newest first, that the user registered (0), receives (1), or
     * all of them, and whose time meets bTime to eTime (0: no bound), a page at a time; whether the list ends.
     */
    static void VisitSrv_getVisitShortDetails(Call c) {
        int type = c.arg(1) == null ? 0 : c.<Integer>arg(1);
        long from = c.arg(2) == null ? 0 : c.<Long>arg(2);
        long to = c.arg(3) == null ? 0 : c.<Long>arg(3);
        int limit = c.arg(4) == null ? 10 : c.<Integer>arg(4);
        long after = c.arg(5) == null ? 0 : c.<Long>arg(5);
        String me = String.valueOf(c.uid());
        List<VisitShortDetail> page = new ArrayList<VisitShortDetail>();
        boolean end = true;
        for (VisitFullInfo v : VISITS.descendingMap().values()) {
            VisitDetail d = v.getDetail();
            boolean mine = type == 0 ? me.equals(d.getCreatorUser().getUid())
                    : type != 1 || isAmong(me, d.getAdmitUsers());
            boolean inTime = (from == 0 || d.getEndTime() >= from) && (to == 0 || d.getStartTime() <= to);
            if (after > 0 && v.getDid() >= after || !mine || !inTime) {
                continue;
            }
            if (page.size() == limit) {
                end = false;
                break;
            }
            VisitShortDetail s = Wire.fill(new VisitShortDetail());
            s.setDid(v.getDid());
            s.setName(d.getUser().getName());
            s.setVisitType(v.getVisitType());
            s.setStartTime(d.getStartTime());
            s.setEndTime(d.getEndTime());
            page.add(s);
        }
        c.reply[0] = end;
        c.reply[1] = page;
    }

    private static boolean isAmong(String uid, List<VisitUserIdName> users) {
        for (VisitUserIdName u : users == null ? new ArrayList<VisitUserIdName>() : users) {
            if (uid.equals(u.getUid())) {
                return true;
            }
        }
        return false;
    }

    /** editVisitEquInfo(orgId, id, name, code): the kept device renamed and recoded. */
    static void VisitSrv_editVisitEquInfo(Call c) {
        changeDevice(c, c.<Long>arg(1), false);
    }

    static void VisitSrv_delVisitEquInfo(Call c) {
        changeDevice(c, c.<Long>arg(1), true);
    }

    private static void changeDevice(Call c, long id, boolean delete) {
        synchronized (c.server.kept) {
            List<byte[]> devices = c.server.kept.get(VisitEquInfo.class.getName());
            for (ListIterator<byte[]> i = (devices == null ? new ArrayList<byte[]>() : devices).listIterator(); i.hasNext(); ) {
                VisitEquInfo e = Wire.unpackStruct(i.next(), VisitEquInfo.class);
                if (e.getNEquId() != id) {
                    continue;
                }
                if (delete) {
                    i.remove();
                } else {
                    e.setStrEquName(c.<String>arg(2));
                    e.setStrEquSn(c.<String>arg(3));
                    i.set(Wire.packStruct(e));
                }
                return;
            }
        }
        c.fail(404, -1, null);
    }
}
