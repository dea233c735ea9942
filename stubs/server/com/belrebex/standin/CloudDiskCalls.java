// Stand-in for the app's servers (AACE and the file server), not available here: the cloud disk's folders
// and files, kept in memory. A personal space (shareType 1) is the caller's own; the org spaces are keyed by
// org, space type and space id. Uploads go to the file server at the address readyUpload hands out; the
// download address serves the bytes back. A folder's rights are answered from what is kept: the caller's member
// type in a share space, the public space's managers and the admins of its folders; so are those each folder of
// the public space (or the space itself) is visible to. The index's sizes are what the files kept take. A search
// (YunpanSearch) answers the files kept whose names hold the key: in one space, or in the caller's own and the orgs' spaces.
package com.belrebex.standin;

import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class CloudDiskCalls {

    private CloudDiskCalls() {
    }

    /** One folder or file of a space. */
    static final class Node {
        long id;
        long parentId;
        boolean dir;
        String name;
        String mimeType;
        String hashval;
        long size;
        long time;
        long owner;
        String space;
        boolean done;
        boolean safe;
    }

    static final Map<Long, Node> nodes = new ConcurrentHashMap<Long, Node>();
    /** folder id -> uid -> name of its admins */
    static final Map<Long, TreeMap<String, String>> admins = new ConcurrentHashMap<Long, TreeMap<String, String>>();
    static final AtomicLong ids = new AtomicLong(5000);

    static String space(Call c, long orgId, Object shareType, long shareId) {
        int type = ((Number) shareType).intValue();
        return type == 1 ? "user:" + c.uid() : orgId + ":" + type + ":" + shareId;
    }

    private static long along(Call c, int i) {
        Number n = c.arg(i);
        return n == null ? 0 : n.longValue();
    }

    private static List<Node> children(String space, long parentId) {
        List<Node> out = new ArrayList<Node>();
        for (Node n : nodes.values()) {
            if (n.space.equals(space) && n.parentId == parentId && (n.dir || n.done)) {
                out.add(n);
            }
        }
        out.sort((a, b) -> Long.compare(a.id, b.id));
        return out;
    }

    /**
     * The caller's rights in a folder: its own space's (1); in a share space its member type there; in the
     * public space 2 (manages) for the space's managers and the admins of the folder or of one it is in, else 4.
     */
    private static int optType(Call c, long orgId, int type, long shareId, long dirId) throws java.io.IOException {
        if (type == 1) {
            return 1;
        }
        if (type == 4) {
            CloudDiskShareCalls.Share s = CloudDiskShareCalls.shares.get(shareId);
            Integer member = s == null ? null : s.members.get(String.valueOf(c.uid()));
            return member == null ? 0 : member;
        }
        if (CloudDiskShareCalls.publicAdmin(c, orgId)) {
            return 2;
        }
        for (long id = dirId; id != 0; ) {
            TreeMap<String, String> a = admins.get(id);
            if (a != null && a.containsKey(String.valueOf(c.uid()))) {
                return 2;
            }
            Node n = nodes.get(id);
            id = n == null ? 0 : n.parentId;
        }
        return 4;
    }

    @SuppressWarnings("unchecked")
    static void CloudDisk_getOrgData(Call c) throws java.io.IOException {
        long orgId = along(c, 0);
        int type = ((Number) c.arg(1)).intValue();
        String space = space(c, orgId, c.arg(1), along(c, 2));
        ArrayList<CloudDiskDirInfo> dirs = (ArrayList<CloudDiskDirInfo>) c.reply[0];
        ArrayList<CloudDiskFileInfo> files = (ArrayList<CloudDiskFileInfo>) c.reply[1];
        dirs.clear();
        files.clear();
        for (Node n : children(space, along(c, 3))) {
            if (n.dir) {
                CloudDiskDirInfo d = new CloudDiskDirInfo();
                d.setId(n.id);
                d.setParentId(n.parentId);
                d.setName(n.name);
                d.setTime(n.time);
                d.setUid(String.valueOf(n.owner));
                d.setUserName(c.server.userName(String.valueOf(n.owner)));
                d.setIsSafe(n.safe);
                int opt = optType(c, orgId, type, along(c, 2), n.id);
                d.setIsAdmin(opt == 1 || opt == 2);
                dirs.add(d);
            } else {
                CloudDiskFileInfo f = new CloudDiskFileInfo();
                f.setId(n.id);
                f.setDirId(n.parentId);
                f.setName(n.name);
                f.setMimeType(n.mimeType);
                f.setHashval(n.hashval);
                f.setFileSize(n.size);
                f.setTime(n.time);
                f.setUid(String.valueOf(n.owner));
                f.setUserName(c.server.userName(String.valueOf(n.owner)));
                f.setIsSafe(n.safe);
                files.add(f);
            }
        }
        c.reply[2] = optType(c, orgId, type, along(c, 2), along(c, 3));
    }

    static void CloudDisk_addOrgDir(Call c) {
        String name = c.arg(4);
        if (name == null || name.trim().isEmpty()) {
            c.ret = 1;
            return;
        }
        Node n = new Node();
        n.id = ids.incrementAndGet();
        n.space = space(c, along(c, 0), c.arg(1), along(c, 2));
        n.parentId = along(c, 3);
        n.dir = true;
        n.name = name;
        n.safe = Boolean.TRUE.equals(c.arg(5));
        n.owner = c.uid();
        n.time = System.currentTimeMillis();
        n.done = true;
        nodes.put(n.id, n);
        c.reply[0] = n.id;
        c.reply[1] = n.name;
    }

    private static void rename(Call c) {
        Node n = nodes.get(along(c, 3));
        if (n == null) {
            c.ret = 1;
            return;
        }
        n.name = c.arg(4);
    }

    static void CloudDisk_modifyOrgDirName(Call c) {
        rename(c);
    }

    static void CloudDisk_modifyOrgFileName(Call c) {
        rename(c);
    }

    /** setFileSafe(orgId, shareType, shareId, isSafe, parentId, fileId): by one who may edit there (or its owner), kept and listed. */
    static void CloudDisk_setFileSafe(Call c) throws java.io.IOException {
        Node n = nodes.get(along(c, 5));
        int type = ((Number) c.arg(1)).intValue();
        if (n == null || n.dir || !n.space.equals(space(c, along(c, 0), c.arg(1), along(c, 2)))) {
            c.ret = 1001;
        } else if (optType(c, along(c, 0), type, along(c, 2), n.parentId) > 3 && n.owner != c.uid()) {
            c.ret = 1008;
        } else {
            n.safe = Boolean.TRUE.equals(c.arg(3));
        }
    }

    /**
     * getOrgShareFileOptType(orgId, shareType, shareId, fileId) -> the caller's rights in the file's folder, and
     * 1 (preview only) for a file in safe mode to one who does not manage it, else 0 (may download).
     */
    static void CloudDisk_getOrgShareFileOptType(Call c) throws java.io.IOException {
        Node n = nodes.get(along(c, 3));
        int type = ((Number) c.arg(1)).intValue();
        if (n == null || n.dir || !n.space.equals(space(c, along(c, 0), c.arg(1), along(c, 2)))) {
            c.ret = 1001;
            return;
        }
        int opt = optType(c, along(c, 0), type, along(c, 2), n.parentId);
        if (opt == 0) {
            c.ret = 1008;
            return;
        }
        c.reply[0] = opt;
        c.reply[1] = n.safe && opt > 2 && n.owner != c.uid() ? 1 : 0;
    }

    /**
     * collectFile(orgId, shareType, shareId, folderId, fileIds, to shareType, to shareId, to folderId): the files of
     * that folder copied (with their bytes) into the folder named last, the caller their owner.
     */
    @SuppressWarnings("unchecked")
    static void CloudDisk_collectFile(Call c) throws java.io.IOException {
        String from = space(c, along(c, 0), c.arg(1), along(c, 2));
        int type = ((Number) c.arg(1)).intValue();
        if (optType(c, along(c, 0), type, along(c, 2), along(c, 3)) == 0) {
            c.ret = 1008;
            return;
        }
        String to = space(c, along(c, 0), c.arg(5), along(c, 6));
        long dir = along(c, 7);
        if (dir != 0 && (nodes.get(dir) == null || !nodes.get(dir).dir || !nodes.get(dir).space.equals(to))) {
            c.ret = 1004;
            return;
        }
        for (Long id : (List<Long>) c.arg(4)) {
            Node f = nodes.get(id);
            if (f == null || f.dir || !f.space.equals(from)) {
                c.ret = 1001;
                return;
            }
            Node n = new Node();
            n.id = ids.incrementAndGet();
            n.space = to;
            n.parentId = dir;
            n.name = f.name;
            n.mimeType = f.mimeType;
            n.hashval = f.hashval;
            n.size = f.size;
            n.owner = c.uid();
            n.time = System.currentTimeMillis();
            n.done = true;
            Object[] bytes = c.server.files.stored.get("/disk/" + f.id);
            if (bytes != null) {
                c.server.files.stored.put("/disk/" + n.id, bytes);
            }
            nodes.put(n.id, n);
        }
    }

    /**
     * getBatchFilePartInfo(orgId, files asked) -> where each file kept is: its share space's name and the folders
     * from the space's top down to the one holding it.
     */
    @SuppressWarnings("unchecked")
    static void CloudDisk_getBatchFilePartInfo(Call c) {
        ArrayList<CloudDiskFilePartInfo> out = (ArrayList<CloudDiskFilePartInfo>) c.reply[0];
        out.clear();
        for (CloudDiskQueryFile q : (List<CloudDiskQueryFile>) c.arg(1)) {
            Node n = nodes.get(q.getFileId());
            if (n == null) {
                continue;
            }
            CloudDiskFilePartInfo info = new CloudDiskFilePartInfo();
            info.setFileId(q.getFileId());
            info.setShareId(q.getShareId());
            info.setShareType(q.getShareType());
            CloudDiskShareCalls.Share s = q.getShareType() == 4 ? CloudDiskShareCalls.shares.get(q.getShareId()) : null;
            info.setShareName(s == null ? "" : s.name);
            ArrayList<CloudDiskPathInfo> paths = new ArrayList<CloudDiskPathInfo>();
            for (Node d = nodes.get(n.parentId); d != null; d = nodes.get(d.parentId)) {
                CloudDiskPathInfo p = new CloudDiskPathInfo();
                p.setId(d.id);
                p.setName(d.name);
                paths.add(0, p);
            }
            info.setPaths(paths);
            out.add(info);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Long> both(Call c) {
        List<Long> all = new ArrayList<Long>();
        for (int i = 4; i <= 5; i++) {
            if (c.arg(i) != null) {
                all.addAll((List<Long>) c.arg(i));
            }
        }
        return all;
    }

    static void CloudDisk_moveOrgData(Call c) {
        long target = along(c, 6);
        for (Long id : both(c)) {
            Node n = nodes.get(id);
            if (n != null) {
                n.parentId = target;
            }
        }
    }

    static void CloudDisk_delOrgData(Call c) {
        for (Long id : both(c)) {
            remove(id);
        }
    }

    private static void remove(long id) {
        nodes.remove(id);
        for (Node n : new ArrayList<Node>(nodes.values())) {
            if (n.parentId == id) {
                remove(n.id);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void ready(Call c, String space, long parentId, List<FileUploadBaseInfo> files, boolean safe) {
        ArrayList<FileUploadInfo> out = (ArrayList<FileUploadInfo>) c.reply[0];
        out.clear();
        for (FileUploadBaseInfo f : files) {
            Node n = new Node();
            n.id = ids.incrementAndGet();
            n.space = space;
            n.parentId = parentId;
            n.name = f.getName();
            n.mimeType = f.getMimeType();
            n.hashval = f.getHashval();
            n.size = f.getFileSize();
            n.owner = c.uid();
            n.safe = safe;
            n.time = System.currentTimeMillis();
            nodes.put(n.id, n);
            FileUploadInfo u = new FileUploadInfo();
            u.setFileId(n.id);
            u.setFileSize(n.size);
            u.setName(n.name);
            u.setMimeType(n.mimeType);
            u.setHashval(n.hashval);
            u.setUploadUrl(c.fileUrl("disk/" + n.id + "?fid=" + n.id));
            out.add(u);
        }
    }

    /**
     * copyFile2CDisk(orgId, shareType, shareId, folderId, chat file code, name): a chat file saved into a
     * folder, with the type, size and bytes the chat file was uploaded with.
     */
    static void FileOptCenter_copyFile2CDisk(Call c) {
        Node n = new Node();
        n.id = ids.incrementAndGet();
        n.space = space(c, along(c, 0), c.arg(1), along(c, 2));
        n.parentId = along(c, 3);
        n.name = c.arg(5);
        n.owner = c.uid();
        n.time = System.currentTimeMillis();
        n.done = true;
        Object[] chat = ImCalls.CHAT_FILES.get(String.valueOf(c.<String>arg(4)));
        if (chat != null) {
            FileUploadBaseInfo f = (FileUploadBaseInfo) chat[0];
            n.mimeType = f.getMimeType();
            n.hashval = f.getHashval();
            n.size = f.getFileSize();
            Object[] bytes = c.server.files.stored.get((String) chat[1]);
            if (bytes != null) {
                c.server.files.stored.put("/disk/" + n.id, bytes);
            }
        }
        nodes.put(n.id, n);
    }

    /**
     * copyCDiskFile(orgId, shareType, shareId, fileId): a file of the caller's space copied out as a chat
     * file is (a file code, with its bytes), as a message or an attachment carries it (1, no such file).
     */
    static void FileOptCenter_copyCDiskFile(Call c) {
        Node n = nodes.get(along(c, 3));
        if (n == null || n.dir || !n.space.equals(space(c, along(c, 0), c.arg(1), along(c, 2)))) {
            c.ret = 1;
            return;
        }
        FileUploadBaseInfo f = new FileUploadBaseInfo();
        f.setName(n.name);
        f.setMimeType(n.mimeType);
        f.setHashval(n.hashval);
        f.setFileSize(n.size);
        c.reply[0] = ImCalls.chatFile(c, f, "/disk/" + n.id);
    }

    static void CloudDisk_readyUploadUser(Call c) {
        ready(c, "user:" + c.uid(), along(c, 0), c.arg(1), false);
    }

    static void CloudDisk_readyUploadOrg(Call c) {
        ready(c, space(c, along(c, 0), c.arg(1), along(c, 2)), along(c, 3), c.arg(4), Boolean.TRUE.equals(c.arg(5)));
    }

    private static void end(Call c, long id, Object success) {
        Node n = nodes.get(id);
        if (n == null) {
            c.ret = 1;
            return;
        }
        if (Boolean.FALSE.equals(success)) {
            nodes.remove(id);
            return;
        }
        n.done = true;
        c.reply[0] = String.valueOf(id);
        c.reply[1] = c.fileUrl("disk/" + id + "?fid=" + id);
    }

    static void CloudDisk_uploadUserEnd(Call c) {
        end(c, along(c, 0), c.arg(1));
    }

    static void CloudDisk_uploadOrgEnd(Call c) {
        end(c, along(c, 3), c.arg(4));
    }

    private static void down(Call c, long id) {
        if (nodes.get(id) == null) {
            c.ret = 1;
            return;
        }
        c.reply[0] = c.fileUrl("disk/" + id + "?fid=" + id);
    }

    /** What the files kept in a space (or in the spaces under a prefix) take. */
    private static CloudDiskStatInfo used(String space, boolean prefix) {
        CloudDiskStatInfo info = new CloudDiskStatInfo();
        for (Node n : nodes.values()) {
            if (!n.dir && n.done && (prefix ? n.space.startsWith(space) : n.space.equals(space))) {
                info.setUseSize(info.getUseSize() + n.size);
            }
        }
        info.setTotalSize(-1); // no quota here
        return info;
    }

    /** getAllStorageInfo(orgs): what the caller's own files take, and each org's spaces. */
    @SuppressWarnings("unchecked")
    static void CloudDisk_getAllStorageInfo(Call c) {
        c.reply[0] = used("user:" + c.uid(), false);
        Map<Long, Object> orgs = (Map<Long, Object>) c.reply[1];
        for (Number org : c.<List<Number>>arg(0)) {
            orgs.put(org.longValue(), used(org.longValue() + ":", true));
        }
    }

    static void CloudDisk_getOrgDownUrl(Call c) {
        down(c, along(c, 3));
    }

    static void CloudDisk_getSelfDownUrl(Call c) {
        down(c, along(c, 0));
    }

    static void CloudDisk_shareSelfFile(Call c) {
        down(c, along(c, 0));
    }

    static void CloudDisk_shareOrgFile(Call c) {
        down(c, along(c, 3));
    }

    static void CloudDisk_getOrgDirAdmin(Call c) {
        TreeMap<String, String> a = admins.get(along(c, 1));
        if (a != null) {
            c.reply[0] = new TreeMap<String, String>(a);
        }
    }

    @SuppressWarnings("unchecked")
    static void CloudDisk_addOrgDirAdmin(Call c) {
        TreeMap<String, String> a = admins.computeIfAbsent(along(c, 1), k -> new TreeMap<String, String>());
        for (String uid : (List<String>) c.arg(2)) {
            a.put(uid, c.server.userName(uid));
        }
    }

    /** setOrgDirAdmin(orgId, dirId, uids): the folder's admins become those named. */
    @SuppressWarnings("unchecked")
    static void CloudDisk_setOrgDirAdmin(Call c) {
        admins.remove(along(c, 1));
        CloudDisk_addOrgDirAdmin(c);
    }

    @SuppressWarnings("unchecked")
    static void CloudDisk_delOrgDirAdmin(Call c) {
        TreeMap<String, String> a = admins.get(along(c, 1));
        if (a != null) {
            a.keySet().removeAll((List<String>) c.arg(2));
        }
    }

    /** Those a folder of the public space (0: the space itself) is visible to: uid -> name, department id -> name. */
    static final class Visible {
        final TreeMap<String, String> users = new TreeMap<String, String>();
        final TreeMap<Long, String> depts = new TreeMap<Long, String>();
    }

    /** "orgId:dirId" -> who that folder is visible to */
    static final Map<String, Visible> visible = new ConcurrentHashMap<String, Visible>();

    private static Visible visible(Call c) {
        return visible.computeIfAbsent(along(c, 0) + ":" + along(c, 1), k -> new Visible());
    }

    private static String deptName(Call c, long id) {
        for (JsonElement e : c.server.seed.getAsJsonArray("departments")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return String.valueOf(id);
    }

    /** getOrgDirVisible(orgId, dirId): the people and departments kept for that folder (none: empty). */
    static void CloudDisk_getOrgDirVisible(Call c) {
        Visible v = visible.get(along(c, 0) + ":" + along(c, 1));
        c.reply[0] = v == null ? new TreeMap<String, String>() : new TreeMap<String, String>(v.users);
        c.reply[1] = v == null ? new TreeMap<Long, String>() : new TreeMap<Long, String>(v.depts);
    }

    /** addOrgDirVisible(orgId, dirId, uids, department ids): added to those the folder is visible to. */
    @SuppressWarnings("unchecked")
    static void CloudDisk_addOrgDirVisible(Call c) {
        Visible v = visible(c);
        for (String uid : c.arg(2) == null ? new ArrayList<String>() : (List<String>) c.arg(2)) {
            v.users.put(uid, c.server.userName(uid));
        }
        for (Long id : c.arg(3) == null ? new ArrayList<Long>() : (List<Long>) c.arg(3)) {
            v.depts.put(id, deptName(c, id));
        }
    }

    /** setOrgDirVisible: the folder visible to just those named. */
    static void CloudDisk_setOrgDirVisible(Call c) {
        visible.remove(along(c, 0) + ":" + along(c, 1));
        CloudDisk_addOrgDirVisible(c);
    }

    /** delOrgDirVisible: those named taken off. */
    @SuppressWarnings("unchecked")
    static void CloudDisk_delOrgDirVisible(Call c) {
        Visible v = visible(c);
        if (c.arg(2) != null) {
            v.users.keySet().removeAll((List<String>) c.arg(2));
        }
        if (c.arg(3) != null) {
            v.depts.keySet().removeAll((List<Long>) c.arg(3));
        }
    }

    /** smallSearch(orgId, space id, space type, key, ...): the files of that space whose names hold the key. */
    @SuppressWarnings("unchecked")
    static void YunpanSearch_smallSearch(Call c) {
        String space = space(c, along(c, 0), c.arg(2), along(c, 1));
        found(c, (ArrayList<com.belrebex.protocol.yunpansearch.FileInfo>) c.reply[0], c.arg(3), n -> n.space.equals(space));
    }

    /** bigSearch(orgIds, key, ...): the files of the caller's own space (org 0) and of the orgs' spaces open to the caller. */
    @SuppressWarnings("unchecked")
    static void YunpanSearch_bigSearch(Call c) {
        List<Number> orgs = c.arg(0);
        found(c, (ArrayList<com.belrebex.protocol.yunpansearch.FileInfo>) c.reply[0], c.arg(1), n -> {
            String[] p = n.space.split(":");
            if (p[0].equals("user")) {
                return n.space.equals("user:" + c.uid()) && orgs.stream().anyMatch(o -> o.longValue() == 0);
            }
            if (orgs.stream().noneMatch(o -> String.valueOf(o.longValue()).equals(p[0]))) {
                return false;
            }
            CloudDiskShareCalls.Share share = p[1].equals("4") ? CloudDiskShareCalls.shares.get(Long.valueOf(p[2])) : null;
            return !p[1].equals("4") || share != null && share.members.containsKey(String.valueOf(c.uid()));
        });
    }

    private static void found(Call c, ArrayList<com.belrebex.protocol.yunpansearch.FileInfo> out, String key,
            java.util.function.Predicate<Node> in) {
        out.clear();
        if (key == null || key.isEmpty()) {
            return;
        }
        for (Node n : nodes.values()) {
            if (!n.dir && n.done && n.name != null && n.name.contains(key) && in.test(n)) {
                String[] p = n.space.split(":");
                com.belrebex.protocol.yunpansearch.FileInfo f = new com.belrebex.protocol.yunpansearch.FileInfo();
                f.setId(n.id);
                f.setOrgId(p[0].equals("user") ? 0 : Long.parseLong(p[0]));
                f.setShareType(p[0].equals("user") ? 1 : Integer.parseInt(p[1]));
                f.setShareId(p[0].equals("user") ? 0 : Long.parseLong(p[2]));
                f.setName(n.name);
                f.setFileKey(n.hashval);
                f.setFileSize(n.size);
                f.setGmtTime(n.time);
                f.setParentId(n.parentId);
                f.setUid(String.valueOf(n.owner));
                out.add(f);
            }
        }
        out.sort((a, b) -> Long.compare(a.getId(), b.getId()));
    }
}
