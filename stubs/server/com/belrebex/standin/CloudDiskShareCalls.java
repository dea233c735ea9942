// Stand-in for the app's servers (AACE and the file server), not available here: the cloud disk's org
// spaces beside the folders of CloudDiskCalls. The public space (space type 2, id 0) is managed by the
// org's disk admins (roles 0 and 5 of ClientOrgAdmin.getOrgAdminInfo in workbench.json) and by the admins set
// on its root; share spaces (space type 4) are made by a member of the org, who is their creator and
// sees them with the others the space names.
package com.belrebex.standin;

import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class CloudDiskShareCalls {

    private CloudDiskShareCalls() {
    }

    /** One share space of an org. */
    static final class Share {
        long id;
        long orgId;
        String name;
        long time;
        /** uid -> member type: 1 creator, 2 admin, 3 editor, others browse */
        final Map<String, Integer> members = new TreeMap<String, Integer>();
    }

    static final Map<Long, Share> shares = new ConcurrentHashMap<Long, Share>();
    private static final AtomicLong ids = new AtomicLong(7000);

    private static long along(Call c, int i) {
        Number n = c.arg(i);
        return n == null ? 0 : n.longValue();
    }

    /** The bytes kept in a space's files. */
    private static long used(String space) {
        long size = 0;
        for (CloudDiskCalls.Node n : CloudDiskCalls.nodes.values()) {
            if (n.space.equals(space) && !n.dir) {
                size += n.size;
            }
        }
        return size;
    }

    /** Whether the caller manages the org's public space: a disk admin of the org, or an admin set on its root. */
    static boolean publicAdmin(Call c, long orgId) throws java.io.IOException {
        String uid = String.valueOf(c.uid());
        TreeMap<String, String> root = CloudDiskCalls.admins.get(0L);
        if (root != null && root.containsKey(uid)) {
            return true;
        }
        return WorkbenchCalls.admin(orgId, c.uid(), 0, 5);
    }

    /** storageSize, optType (2 manages, 4 reads), openSafe, isActive */
    static void CloudDisk_getOrgPublicData(Call c) throws java.io.IOException {
        long orgId = along(c, 0);
        c.reply[0] = used(orgId + ":2:0");
        c.reply[1] = publicAdmin(c, orgId) ? 2 : 4;
        c.reply[3] = true;
    }

    static void CloudDisk_addOrgShare(Call c) {
        String name = c.arg(1);
        if (name == null || name.trim().isEmpty()) {
            c.ret = 1;
            return;
        }
        Share s = new Share();
        s.id = ids.incrementAndGet();
        s.orgId = along(c, 0);
        s.name = name;
        s.time = System.currentTimeMillis();
        s.members.put(String.valueOf(c.uid()), 1);
        shares.put(s.id, s);
        c.reply[0] = s.id;
    }

    @SuppressWarnings("unchecked")
    static void CloudDisk_getOrgShareData(Call c) {
        long orgId = along(c, 0);
        String uid = String.valueOf(c.uid());
        ArrayList<CloudDiskOrgShareGroupInfo> out = (ArrayList<CloudDiskOrgShareGroupInfo>) c.reply[0];
        out.clear();
        List<Share> all = new ArrayList<Share>(shares.values());
        all.sort((a, b) -> Long.compare(a.id, b.id));
        for (Share s : all) {
            Integer type = s.members.get(uid);
            if (s.orgId != orgId || type == null) {
                continue;
            }
            CloudDiskOrgShareGroupInfo info = new CloudDiskOrgShareGroupInfo();
            info.setId(s.id);
            info.setName(s.name);
            for (Map.Entry<String, Integer> m : s.members.entrySet()) {
                if (m.getValue() == 1) {
                    info.setCreatorId(m.getKey());
                    info.setCreatorName(c.server.userName(m.getKey()));
                }
            }
            info.setOptType(type);
            info.setStorageSize(used(orgId + ":4:" + s.id));
            info.setTime(s.time);
            out.add(info);
        }
    }

    @SuppressWarnings("unchecked")
    static void CloudDisk_getOrgShareInfo(Call c) {
        Share s = shares.get(along(c, 1));
        if (s == null) {
            c.ret = 1;
            return;
        }
        ArrayList<CloudDiskOrgShareGroupUser> out = (ArrayList<CloudDiskOrgShareGroupUser>) c.reply[0];
        out.clear();
        for (Map.Entry<String, Integer> m : s.members.entrySet()) {
            CloudDiskOrgShareGroupUser u = new CloudDiskOrgShareGroupUser();
            u.setUid(m.getKey());
            u.setName(c.server.userName(m.getKey()));
            u.setType(m.getValue());
            out.add(u);
        }
    }

    /** The share space asked (shareId the second argument) when the caller holds one of those member types there, else null with the reply's code set (1007 no such space, 1008 no right). */
    private static Share mine(Call c, int... types) {
        Share s = shares.get(along(c, 1));
        Integer type = s == null ? null : s.members.get(String.valueOf(c.uid()));
        if (s == null || s.orgId != along(c, 0)) {
            c.ret = 1007;
            return null;
        }
        for (int t : types) {
            if (type != null && type == t) {
                return s;
            }
        }
        c.ret = 1008;
        return null;
    }

    /** modifyOrgShareName(orgId, shareId, name): by its creator, not blank. */
    static void CloudDisk_modifyOrgShareName(Call c) {
        Share s = mine(c, 1);
        String name = c.arg(2);
        if (s != null && (name == null || name.trim().isEmpty())) {
            c.ret = 1018;
        } else if (s != null) {
            s.name = name;
        }
    }

    /** delOrgShare(orgId, shareId): by its creator, with its folders and files. */
    static void CloudDisk_delOrgShare(Call c) {
        Share s = mine(c, 1);
        if (s != null) {
            shares.remove(s.id);
            CloudDiskCalls.nodes.values().removeIf(n -> n.space.equals(s.orgId + ":4:" + s.id));
        }
    }

    /** quitOrgShareMember(orgId, shareId): a member other than its creator leaves it. */
    static void CloudDisk_quitOrgShareMember(Call c) {
        Share s = mine(c, 2, 3, 4, 5);
        if (s != null) {
            s.members.remove(String.valueOf(c.uid()));
        }
    }

    /** transfOrgShareCreator(orgId, shareId, uid): by its creator, who stays as an admin; the one named its creator. */
    static void CloudDisk_transfOrgShareCreator(Call c) {
        Share s = mine(c, 1);
        String to = c.arg(2);
        if (s != null && (to == null || to.equals(String.valueOf(c.uid())) || c.server.user("uid", to) == null)) {
            c.ret = 1018;
        } else if (s != null) {
            s.members.put(String.valueOf(c.uid()), 2);
            s.members.put(to, 1);
        }
    }

    /** setOrgShareMember(orgId, shareId, memberType, uids, failed uids): the members of that type become those named; the creator and the caller (whom the app leaves out of the admins it sends) stay. */
    @SuppressWarnings("unchecked")
    static void CloudDisk_setOrgShareMember(Call c) {
        Share s = shares.get(along(c, 1));
        if (s == null) {
            c.ret = 1;
            return;
        }
        int type = ((Number) c.arg(2)).intValue();
        String caller = String.valueOf(c.uid());
        s.members.entrySet().removeIf(m -> m.getValue() == type && !m.getKey().equals(caller));
        for (String uid : (List<String>) c.arg(3)) {
            if (!Integer.valueOf(1).equals(s.members.get(uid))) {
                s.members.put(uid, type);
            }
        }
    }
}
