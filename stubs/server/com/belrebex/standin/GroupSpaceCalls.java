// Stand-in for the app's servers (AACE and the file server), not available here: a group's files (the
// GroupSpace service), kept in memory by group. Uploads go to the file server at the address readyUpload
// hands out; a file is listed once its upload has ended, and its download address serves the bytes back.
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
    private static final AtomicLong ids = new AtomicLong(7000);

    private static long along(Call c, int i) {
        Number n = c.arg(i);
        return n == null ? 0 : n.longValue();
    }

    private static String path(long id) {
        return "groupspace/" + id + "?fid=" + id;
    }

    /** getData(groupId, path, parentId) -> folders, files: the ended uploads of that folder, oldest first. */
    @SuppressWarnings("unchecked")
    static void GroupSpace_getData(Call c) {
        ArrayList<GroupSpaceDirInfo> dirs = (ArrayList<GroupSpaceDirInfo>) c.reply[0];
        ArrayList<GroupSpaceFileInfo> files = (ArrayList<GroupSpaceFileInfo>) c.reply[1];
        dirs.clear();
        files.clear();
        List<Long> found = new ArrayList<Long>();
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
}
