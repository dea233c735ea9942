// Stand-in for the app's servers (AACE and the file server), not available here: a group's files (the
// GroupSpace service), kept in memory by group. Uploads go to the file server at the address readyUpload
// hands out; a file is listed once its upload has ended, and its download address serves the bytes back.
// Folders are made, renamed, moved and deleted (with what they hold); a file is copied for a chat (the file
// center's copy of a group file, a new file code) or into a cloud disk folder.
package com.belrebex.standin;

import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class GroupSpaceCalls {

    private GroupSpaceCalls() {
    }

    /** id -> one file of a group: group id, folder id, name, mime type, hash, size, time, owner, upload ended */
    static final Map<Long, Object[]> FILES = new ConcurrentHashMap<Long, Object[]>();
    /** id -> one folder of a group: group id, parent folder id, name, time, owner */
    static final Map<Long, Object[]> DIRS = new ConcurrentHashMap<Long, Object[]>();
    private static final AtomicLong ids = new AtomicLong(7000);

    private static long along(Call c, int i) {
        Number n = c.arg(i);
        return n == null ? 0 : n.longValue();
    }

    private static String path(long id) {
        return "groupspace/" + id + "?fid=" + id;
    }

    /** getData(groupId, path, parentId) -> folders, files: its folders and the ended uploads in it, oldest first. */
    @SuppressWarnings("unchecked")
    static void GroupSpace_getData(Call c) {
        ArrayList<GroupSpaceDirInfo> dirs = (ArrayList<GroupSpaceDirInfo>) c.reply[0];
        ArrayList<GroupSpaceFileInfo> files = (ArrayList<GroupSpaceFileInfo>) c.reply[1];
        dirs.clear();
        files.clear();
        List<Long> found = new ArrayList<Long>();
        for (Map.Entry<Long, Object[]> e : DIRS.entrySet()) {
            if ((Long) e.getValue()[0] == along(c, 0) && (Long) e.getValue()[1] == along(c, 2)) {
                found.add(e.getKey());
            }
        }
        found.sort(null);
        for (long id : found) {
            Object[] d = DIRS.get(id);
            GroupSpaceDirInfo info = new GroupSpaceDirInfo();
            info.setId(id);
            info.setParentId((Long) d[1]);
            info.setName((String) d[2]);
            info.setTime((Long) d[3]);
            info.setUid((String) d[4]);
            dirs.add(info);
        }
        found.clear();
        for (Map.Entry<Long, Object[]> e : FILES.entrySet()) {
            Object[] f = e.getValue();
            if ((Long) f[0] == along(c, 0) && (Long) f[1] == along(c, 2) && (Boolean) f[8]) {
                found.add(e.getKey());
            }
        }
        found.sort(null);
        for (long id : found) {
            Object[] f = FILES.get(id);
            GroupSpaceFileInfo info = new GroupSpaceFileInfo();
            info.setId(id);
            info.setDirId((Long) f[1]);
            info.setName((String) f[2]);
            info.setMimeType((String) f[3]);
            info.setHashval((String) f[4]);
            info.setFileSize((Long) f[5]);
            info.setTime((Long) f[6]);
            info.setUid((String) f[7]);
            files.add(info);
        }
    }

    /** readyUpload(groupId, path, parentId, files) -> where each file goes on the file server. */
    @SuppressWarnings("unchecked")
    static void GroupSpace_readyUpload(Call c) {
        ArrayList<FileUploadInfo> out = (ArrayList<FileUploadInfo>) c.reply[0];
        out.clear();
        for (FileUploadBaseInfo f : (List<FileUploadBaseInfo>) c.arg(3)) {
            long id = ids.incrementAndGet();
            FILES.put(id, new Object[]{along(c, 0), along(c, 2), f.getName(), f.getMimeType(), f.getHashval(),
                    f.getFileSize(), System.currentTimeMillis(), String.valueOf(c.uid()), false});
            FileUploadInfo u = new FileUploadInfo();
            u.setFileId(id);
            u.setFileSize(f.getFileSize());
            u.setName(f.getName());
            u.setMimeType(f.getMimeType());
            u.setHashval(f.getHashval());
            u.setUploadUrl(c.fileUrl(path(id)));
            out.add(u);
        }
    }

    /** uploadEnd(groupId, fileId, isSuccess): the file listed, or dropped when its upload failed. */
    static void GroupSpace_uploadEnd(Call c) {
        Object[] f = FILES.get(along(c, 1));
        if (f == null) {
            c.fail(1, 0, "没有这个文件");
        } else if (Boolean.FALSE.equals(c.arg(2))) {
            FILES.remove(along(c, 1));
        } else {
            f[8] = true;
        }
    }

    /** getDownUrl(groupId, path, fileId) -> the file server's address of its bytes. */
    static void GroupSpace_getDownUrl(Call c) {
        if (FILES.get(along(c, 2)) == null) {
            c.fail(1, 0, "没有这个文件");
            return;
        }
        c.reply[0] = c.fileUrl(path(along(c, 2)));
    }

    /** addDir(groupId, path, parentId, dirName) -> dirId; a blank name or an unknown parent is refused. */
    static void GroupSpace_addDir(Call c) {
        String name = c.arg(3);
        if (name == null || name.trim().isEmpty() || !folder(along(c, 0), along(c, 2))) {
            c.ret = 1;
            return;
        }
        long id = ids.incrementAndGet();
        DIRS.put(id, new Object[]{along(c, 0), along(c, 2), name, System.currentTimeMillis(), String.valueOf(c.uid())});
        c.reply[0] = id;
    }

    /** True for the group's root (0) or one of its folders. */
    private static boolean folder(long groupId, long dirId) {
        return dirId == 0 || DIRS.get(dirId) != null && (Long) DIRS.get(dirId)[0] == groupId;
    }

    /** The group's entries of those ids in that folder (files or folders), or null when one is not there. */
    private static List<Object[]> entries(Map<Long, Object[]> all, long groupId, long parentId, List<Long> ids) {
        List<Object[]> out = new ArrayList<Object[]>();
        for (long id : ids == null ? new ArrayList<Long>() : ids) {
            Object[] e = all.get(id);
            if (e == null || (Long) e[0] != groupId || (Long) e[1] != parentId) {
                return null;
            }
            out.add(e);
        }
        return out;
    }

    /** moveData(groupId, path, parentId, fileIdList, dirIdList, targetId): into a folder of the group, not into itself. */
    @SuppressWarnings("unchecked")
    static void GroupSpace_moveData(Call c) {
        long gid = along(c, 0);
        long target = along(c, 5);
        List<Object[]> files = entries(FILES, gid, along(c, 2), (List<Long>) c.arg(3));
        List<Object[]> dirs = entries(DIRS, gid, along(c, 2), (List<Long>) c.arg(4));
        if (files == null || dirs == null || !folder(gid, target) || target == along(c, 2)) {
            c.ret = 1;
            return;
        }
        for (long up = target; up != 0; up = (Long) DIRS.get(up)[1]) {
            if (c.arg(4) != null && ((List<Long>) c.arg(4)).contains(up)) {
                c.ret = 1;
                return;
            }
        }
        for (Object[] f : files) {
            f[1] = target;
        }
        for (Object[] d : dirs) {
            d[1] = target;
        }
    }

    /** delData(groupId, path, parentId, fileIdList, dirIdList): the files, and the folders with all they hold. */
    @SuppressWarnings("unchecked")
    static void GroupSpace_delData(Call c) {
        long gid = along(c, 0);
        List<Long> fileIds = c.arg(3);
        List<Long> dirIds = c.arg(4);
        if (entries(FILES, gid, along(c, 2), fileIds) == null || entries(DIRS, gid, along(c, 2), dirIds) == null) {
            c.ret = 1;
            return;
        }
        for (long id : fileIds == null ? new ArrayList<Long>() : fileIds) {
            FILES.remove(id);
        }
        for (long id : dirIds == null ? new ArrayList<Long>() : dirIds) {
            removeDir(id);
        }
    }

    private static void removeDir(long id) {
        DIRS.remove(id);
        FILES.values().removeIf(f -> (Long) f[1] == id);
        for (Map.Entry<Long, Object[]> e : DIRS.entrySet()) {
            if ((Long) e.getValue()[1] == id) {
                removeDir(e.getKey());
            }
        }
    }

    /** modifyFileName(groupId, path, fileId, newFileName) */
    static void GroupSpace_modifyFileName(Call c) {
        rename(c, FILES);
    }

    /** modifyDirName(groupId, path, dirId, newDirName) */
    static void GroupSpace_modifyDirName(Call c) {
        rename(c, DIRS);
    }

    private static void rename(Call c, Map<Long, Object[]> all) {
        Object[] e = all.get(along(c, 2));
        String name = c.arg(3);
        if (e == null || (Long) e[0] != along(c, 0)) {
            c.ret = 1;
        } else if (name == null || name.trim().isEmpty()) {
            c.ret = 1;
        } else {
            e[2] = name;
        }
    }

    /** FileOptCenter copyGSpaceFile(groupId, path, fileId) -> a file code of the copy, as a chat file has. */
    static void FileOptCenter_copyGSpaceFile(Call c) {
        Object[] f = FILES.get(along(c, 2));
        if (f == null || (Long) f[0] != along(c, 0)) {
            c.ret = 1;
            return;
        }
        c.reply[0] = "file-" + ChatCalls.MSG_IDS.incrementAndGet();
    }

    /** A copy of a file into a group's folder, listed there, with the bytes kept for its source (a path of the file server). */
    private static long copy(Call c, String name, String mime, String hash, long size, String from) {
        long id = ids.incrementAndGet();
        FILES.put(id, new Object[]{along(c, 0), along(c, 2), name, mime, hash, size, System.currentTimeMillis(),
                String.valueOf(c.uid()), true});
        Object[] bytes = from == null ? null : c.server.files.stored.get(from);
        if (bytes != null) {
            c.server.files.stored.put("/groupspace/" + id, bytes);
        }
        return id;
    }

    /** uploadOtherFile(groupId, path, dirId, fileId, from groupId, from path) -> the id of a group file's copy in this group. */
    static void GroupSpace_uploadOtherFile(Call c) {
        Object[] f = FILES.get(along(c, 3));
        if (f == null || (Long) f[0] != along(c, 4) || !folder(along(c, 0), along(c, 2))) {
            c.fail(1, 0, "没有这个文件");
            return;
        }
        c.reply[0] = copy(c, (String) f[2], (String) f[3], (String) f[4], (Long) f[5], "/groupspace/" + along(c, 3));
    }

    /** FileOptCenter copyFile2GSpace(groupId, path, dirId, chat file code, name) -> the id of a chat file's copy in the group. */
    static void FileOptCenter_copyFile2GSpace(Call c) {
        Object[] chat = ImCalls.CHAT_FILES.get(String.valueOf(c.<String>arg(3)));
        if (chat == null || !folder(along(c, 0), along(c, 2))) {
            c.ret = 1;
            return;
        }
        FileUploadBaseInfo f = (FileUploadBaseInfo) chat[0];
        String name = c.arg(4);
        c.reply[0] = copy(c, name == null || name.isEmpty() ? f.getName() : name, f.getMimeType(), f.getHashval(),
                f.getFileSize(), (String) chat[1]);
    }

    /** FileOptCenter copyFileCDisk2GSpace(groupId, path, dirId, fileId, orgId, shareType, shareId) -> the id of a disk file's copy in the group. */
    static void FileOptCenter_copyFileCDisk2GSpace(Call c) {
        CloudDiskCalls.Node n = CloudDiskCalls.nodes.get(along(c, 3));
        if (n == null || n.dir || !n.space.equals(CloudDiskCalls.space(c, along(c, 4), c.arg(5), along(c, 6)))
                || !folder(along(c, 0), along(c, 2))) {
            c.ret = 1;
            return;
        }
        c.reply[0] = copy(c, n.name, n.mimeType, n.hashval, n.size, "/disk/" + n.id);
    }

    /** FileOptCenter copyFileGSpace2CDisk(orgId, shareType, shareId, folderId, fileId, groupId, path): into a disk folder. */
    static void FileOptCenter_copyFileGSpace2CDisk(Call c) {
        Object[] f = FILES.get(along(c, 4));
        if (f == null || (Long) f[0] != along(c, 5)) {
            c.ret = 1;
            return;
        }
        CloudDiskCalls.Node n = new CloudDiskCalls.Node();
        n.id = CloudDiskCalls.ids.incrementAndGet();
        n.space = CloudDiskCalls.space(c, along(c, 0), c.arg(1), along(c, 2));
        n.parentId = along(c, 3);
        n.name = (String) f[2];
        n.mimeType = (String) f[3];
        n.hashval = (String) f[4];
        n.size = (Long) f[5];
        n.owner = c.uid();
        n.time = System.currentTimeMillis();
        n.done = true;
        CloudDiskCalls.nodes.put(n.id, n);
    }
}
