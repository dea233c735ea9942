// Stand-in for the app's servers (AACE and the file server), not available here: the visitors' service as it
// keeps visits - a visit registered gets an id and a check code, waits for its approval form when the org's
// visits need approval (the form is the approval web app's page, stubs/approve, which the file server serves
// and whose submit puts the visit under approval), is listed in the records and read back, and can be
// cancelled; the org's switch for approval; the access devices edited or deleted.
package com.belrebex.standin;

import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitEquInfo;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentSkipListMap;

final class VisitorCalls {

    /** visit id -> the visit as the app sent it, its status (VisitFullInfo.visitType) and check code */
    private static final ConcurrentSkipListMap<Long, VisitFullInfo> VISITS = new ConcurrentSkipListMap<Long, VisitFullInfo>();
    /** the org's visits wait for an approval form (setVisitNeedApprove) */
    static volatile boolean needApprove;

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

    /**
     * getVisitShortDetails(orgId, pageType, bTime, eTime, pageLimit, pageBase): the visits before pageBase (the
     * last id of the page before, 0 for the first), newest first, that the user registered (0), receives (1), or
     * all of them, a page at a time; whether the list ends.
     */
    static void VisitSrv_getVisitShortDetails(Call c) {
        int type = c.arg(1) == null ? 0 : c.<Integer>arg(1);
        int limit = c.arg(4) == null ? 10 : c.<Integer>arg(4);
        long after = c.arg(5) == null ? 0 : c.<Long>arg(5);
        String me = String.valueOf(c.uid());
        List<VisitShortDetail> page = new ArrayList<VisitShortDetail>();
        boolean end = true;
        for (VisitFullInfo v : VISITS.descendingMap().values()) {
            VisitDetail d = v.getDetail();
            boolean mine = type == 0 ? me.equals(d.getCreatorUser().getUid())
                    : type != 1 || isAmong(me, d.getAdmitUsers());
            if (after > 0 && v.getDid() >= after || !mine) {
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
