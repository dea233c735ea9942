package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;

import java.util.ArrayList;
import java.util.TreeMap;

public class CloudDiskClient extends AaceCaller {

    /**
     * Builds the getBatchFilePartInfo request: a field count of 2, then uid as a long field and
     * files as an array field. The buffer is sized exactly first, so every packed byte must have a
     * matching term in len.
     */
    public static byte[] __packGetBatchFilePartInfo(long uid, ArrayList<CloudDiskQueryFile> files) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(uid);
        // Four single bytes: the field count, the uid type tag, and the two array header bytes
        // packed before the list.
        len += 4;
        // A null list is sent as one zero byte, so the server sees it the same as an empty list,
        // with no elements and no count int.
        if (null == files)
            len += 1;
        else {
            // For a non-null list the count is written as an int, so its packed size replaces the
            // single byte used for null.
            len += pack.getSize(files.size());
            for (int i = 0; i < files.size(); i++)
                len += files.get(i).size();
        }
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        // Field count; must match the number of fields packed below.
        pack.packByte((byte) 2);
        pack.packByte((byte) 2);
        pack.packLong(uid);
        pack.packByte((byte) 4);
        pack.packByte((byte) 6);
        if (null == files)
            pack.packByte((byte) 0);
        else {
            pack.packInt(files.size());
            for (int i = 0; i < files.size(); i++)
                files.get(i).packData(pack);
        }

        return __buf;
    }

    public static int __unpackGetBatchFilePartInfo(ResponseNode ret, ArrayList<CloudDiskFilePartInfo> info) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        // Preset so that a PackException thrown by the very first unpackInt leaves a nonzero code
        // for the catch branch to return.
        errno = -90006;

        try {
            // The body opens with the server's own status int; it is returned as the result even
            // when the field parsing that follows succeeds.
            errno = pack.unpackInt();

            // The next byte is the returned field count; fewer than the one field this call reads
            // is treated as a length error rather than read past.
            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，数组( info )
            // 字段类型
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // 数组大小
            int __size_info = pack.unpackInt();
            // Rejects a negative or implausibly large element count, above 10 * 1024 * 1024,
            // before ensureCapacity allocates for it, so a corrupt count cannot request a huge
            // backing array.
            if (__size_info > 10 * 1024 * 1024 || __size_info < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Elements are appended, not replaced: whatever the caller's list already held stays
            // in front, and on a parse failure part way through, the entries decoded so far remain
            // in it.
            info.ensureCapacity(__size_info);
            // 数组内容
            for (int __index_info = 0; __index_info < __size_info; ++__index_info) {

                CloudDiskFilePartInfo __tmp_info = new CloudDiskFilePartInfo();
                __tmp_info.unpackData(pack);
                info.add(__tmp_info);
            }
        } catch (PackException e) {
            // errno already holds the server's status int once the first unpack succeeds, so a
            // malformed body after a nonzero status still reports that status. A failure before
            // it, or after a zero status, yields -90006 instead.
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    /**
     * Blocking call with a 10000 timeout and needSortQueue set; results are appended to info and
     * the return is a status code, 0 on success.
     */
    public int getBatchFilePartInfo(long uid, ArrayList<CloudDiskQueryFile> files, ArrayList<CloudDiskFilePartInfo> info) {
        return getBatchFilePartInfo(uid, files, info, 10000, true);
    }

    public int getBatchFilePartInfo(long uid, ArrayList<CloudDiskQueryFile> files, ArrayList<CloudDiskFilePartInfo> info, int timeout, boolean needSortQueue) {
        // A nonzero transport return code from invoke is returned as-is, without parsing the body.
        ResponseNode ret = invoke("CloudDisk", "getBatchFilePartInfo", __packGetBatchFilePartInfo(uid, files), timeout, needSortQueue);
        return __unpackGetBatchFilePartInfo(ret, info);
    }

    /**
     * Non-blocking variant; the boolean reports only whether asyncCall accepted the request, and
     * the reply goes to callback.
     */
    public boolean async_getBatchFilePartInfo(long uid, ArrayList<CloudDiskQueryFile> files, GetBatchFilePartInfoCallback callback) {
        return async_getBatchFilePartInfo(uid, files, callback, 10000, true);
    }

    public boolean async_getBatchFilePartInfo(long uid, ArrayList<CloudDiskQueryFile> files, GetBatchFilePartInfoCallback callback, int timeout, boolean needSortQueue) {
        return asyncCall("CloudDisk", "getBatchFilePartInfo", __packGetBatchFilePartInfo(uid, files), callback, timeout, needSortQueue);
    }

    /**
     * Request is four fields: folderId, a one-byte orgOrPersonal, orgId and uid, in that order.
     */
    public static byte[] __packGetDirPath(long folderId, byte orgOrPersonal, long orgId, long uid) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(folderId);
        // Four type tags, the field count, and the raw orgOrPersonal byte, which is packed without
        // a size call.
        len += 6;
        len += pack.getSize(orgId);
        len += pack.getSize(uid);
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        pack.packByte((byte) 4);
        pack.packByte((byte) 2);
        pack.packLong(folderId);
        pack.packByte((byte) 1);
        pack.packByte(orgOrPersonal);
        pack.packByte((byte) 2);
        pack.packLong(orgId);
        pack.packByte((byte) 2);
        pack.packLong(uid);

        return __buf;
    }

    /**
     * Fills pathInfo by appending and sets userId; both are left untouched when the transport code
     * is nonzero.
     */
    public static int __unpackGetDirPath(ResponseNode ret, ArrayList<CloudDiskPathInfo> pathInfo, MutableString userId) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            // getDirPath expects two fields back, the path list and userId, so a count below 2
            // fails before either is read.
            if (pack.unpackByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~2个字段值，数组( pathInfo )
            // 字段类型
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // 数组大小
            int __size_pathInfo = pack.unpackInt();
            if (__size_pathInfo > 10 * 1024 * 1024 || __size_pathInfo < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            pathInfo.ensureCapacity(__size_pathInfo);
            // 数组内容
            for (int __index_pathInfo = 0; __index_pathInfo < __size_pathInfo; ++__index_pathInfo) {

                CloudDiskPathInfo __tmp_pathInfo = new CloudDiskPathInfo();
                __tmp_pathInfo.unpackData(pack);
                pathInfo.add(__tmp_pathInfo);
            }

            // 解析第2~2个字段值，字段( userId )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // userId is set only after the whole path list decoded; if the list fails, userId
            // keeps its prior value while pathInfo may hold a partial list.
            userId.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int getDirPath(long folderId, byte orgOrPersonal, long orgId, long uid, ArrayList<CloudDiskPathInfo> pathInfo, MutableString userId) {
        return getDirPath(folderId, orgOrPersonal, orgId, uid, pathInfo, userId, 10000, true);
    }

    public int getDirPath(long folderId, byte orgOrPersonal, long orgId, long uid, ArrayList<CloudDiskPathInfo> pathInfo, MutableString userId, int timeout, boolean needSortQueue) {
        ResponseNode ret = invoke("CloudDisk", "getDirPath", __packGetDirPath(folderId, orgOrPersonal, orgId, uid), timeout, needSortQueue);
        return __unpackGetDirPath(ret, pathInfo, userId);
    }

    public boolean async_getDirPath(long folderId, byte orgOrPersonal, long orgId, long uid, GetDirPathCallback callback) {
        return async_getDirPath(folderId, orgOrPersonal, orgId, uid, callback, 10000, true);
    }

    public boolean async_getDirPath(long folderId, byte orgOrPersonal, long orgId, long uid, GetDirPathCallback callback, int timeout, boolean needSortQueue) {
        return asyncCall("CloudDisk", "getDirPath", __packGetDirPath(folderId, orgOrPersonal, orgId, uid), callback, timeout, needSortQueue);
    }

    /**
     * A single long field; the 2 covers the field count and the type tag.
     */
    public static byte[] __packShareSelfFile(long id) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(id);
        len += 2;
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        pack.packByte((byte) 1);
        pack.packByte((byte) 2);
        pack.packLong(id);

        return __buf;
    }

    /**
     * On success userShareCode holds the decoded string; on any failure it is left as it was.
     */
    public static int __unpackShareSelfFile(ResponseNode ret, MutableString userShareCode) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字段( userShareCode )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            userShareCode.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int shareSelfFile(long id, MutableString userShareCode) {
        return shareSelfFile(id, userShareCode, 10000, true);
    }

    public int shareSelfFile(long id, MutableString userShareCode, int timeout, boolean needSortQueue) {
        ResponseNode ret = invoke("CloudDisk", "shareSelfFile", __packShareSelfFile(id), timeout, needSortQueue);
        return __unpackShareSelfFile(ret, userShareCode);
    }

    public boolean async_shareSelfFile(long id, ShareSelfFileCallback callback) {
        return async_shareSelfFile(id, callback, 10000, true);
    }

    public boolean async_shareSelfFile(long id, ShareSelfFileCallback callback, int timeout, boolean needSortQueue) {
        return asyncCall("CloudDisk", "shareSelfFile", __packShareSelfFile(id), callback, timeout, needSortQueue);
    }

    /**
     * Same layout and byte count as __packGetDirPath, with id in the first slot.
     */
    public static byte[] __packShareOrgFile(long id, byte orgOrPersonal, long orgId, long uid) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(id);
        len += 6;
        len += pack.getSize(orgId);
        len += pack.getSize(uid);
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        pack.packByte((byte) 4);
        pack.packByte((byte) 2);
        pack.packLong(id);
        pack.packByte((byte) 1);
        pack.packByte(orgOrPersonal);
        pack.packByte((byte) 2);
        pack.packLong(orgId);
        pack.packByte((byte) 2);
        pack.packLong(uid);

        return __buf;
    }

    public static int __unpackShareOrgFile(ResponseNode ret, MutableString userShareCode) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字段( userShareCode )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            userShareCode.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int shareOrgFile(long id, byte orgOrPersonal, long orgId, long uid, MutableString userShareCode) {
        return shareOrgFile(id, orgOrPersonal, orgId, uid, userShareCode, 10000, true);
    }

    public int shareOrgFile(long id, byte orgOrPersonal, long orgId, long uid, MutableString userShareCode, int timeout, boolean needSortQueue) {
        ResponseNode ret = invoke("CloudDisk", "shareOrgFile", __packShareOrgFile(id, orgOrPersonal, orgId, uid), timeout, needSortQueue);
        return __unpackShareOrgFile(ret, userShareCode);
    }

    public boolean async_shareOrgFile(long id, byte orgOrPersonal, long orgId, long uid, ShareOrgFileCallback callback) {
        return async_shareOrgFile(id, orgOrPersonal, orgId, uid, callback, 10000, true);
    }

    public boolean async_shareOrgFile(long id, byte orgOrPersonal, long orgId, long uid, ShareOrgFileCallback callback, int timeout, boolean needSortQueue) {
        return asyncCall("CloudDisk", "shareOrgFile", __packShareOrgFile(id, orgOrPersonal, orgId, uid), callback, timeout, needSortQueue);
    }

    public static byte[] __packGetOtherUserDownUrl(String ownerId, long id, String fileName, int openFile) {
        PackData pack = new PackData();
        // field count; openFile is left out when it is 2
        byte uri;
        // Only an openFile of 2 drops the trailing field, so the header count falls from 4 to 3
        // and the size pass and pack pass below must both test uri the same way. Any other value,
        // including 0 or negative, is sent as a fourth int field.
        uri = openFile == 2 ? (byte) 3 : (byte) 4;
        int len = 0;

        len += pack.getSize(ownerId);
        // Count byte plus three type tags; the optional openFile tag is added below only when it
        // is sent.
        len += 4;
        len += pack.getSize(id);
        len += pack.getSize(fileName);
        if (uri != 3) {
            len += 1;
            len += pack.getSize(openFile);
        }
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        pack.packByte(uri);
        pack.packByte((byte) 3);
        pack.packString(ownerId);
        pack.packByte((byte) 2);
        pack.packLong(id);
        pack.packByte((byte) 3);
        pack.packString(fileName);
        if (uri != 3) {
            pack.packByte((byte) 2);
            pack.packInt(openFile);
        }

        return __buf;
    }

    /**
     * Same single-string reply shape as the share calls, here carrying downUrl.
     */
    public static int __unpackGetOtherUserDownUrl(ResponseNode ret, MutableString downUrl) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字段( downUrl )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            downUrl.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int getOtherUserDownUrl(String ownerId, long id, String fileName, int openFile, MutableString downUrl) {
        return getOtherUserDownUrl(ownerId, id, fileName, openFile, downUrl, 10000, true);
    }

    public int getOtherUserDownUrl(String ownerId, long id, String fileName, int openFile, MutableString downUrl, int timeout, boolean needSortQueue) {
        ResponseNode ret = invoke("CloudDisk", "getOtherUserDownUrl", __packGetOtherUserDownUrl(ownerId, id, fileName, openFile), timeout, needSortQueue);
        return __unpackGetOtherUserDownUrl(ret, downUrl);
    }

    public boolean async_getOtherUserDownUrl(String ownerId, long id, String fileName, int openFile, GetOtherUserDownUrlCallback callback) {
        return async_getOtherUserDownUrl(ownerId, id, fileName, openFile, callback, 10000, true);
    }

    public boolean async_getOtherUserDownUrl(String ownerId, long id, String fileName, int openFile, GetOtherUserDownUrlCallback callback, int timeout, boolean needSortQueue) {
        return asyncCall("CloudDisk", "getOtherUserDownUrl", __packGetOtherUserDownUrl(ownerId, id, fileName, openFile), callback, timeout, needSortQueue);
    }

    public static byte[] __packGetOtherOrgDownUrl(String uid, long orgId, long id, String fileName, int openFile) {
        PackData pack = new PackData();
        // field count; openFile is left out when it is 2
        byte uri;
        // Same rule as the user variant, shifted by one field: openFile 2 gives a count of 4 and
        // omits it, anything else gives 5 and appends it after fileName.
        uri = openFile == 2 ? (byte) 4 : (byte) 5;
        int len = 0;

        len += pack.getSize(uid);
        // Count byte plus four type tags; openFile's tag and value are added only when it is sent.
        len += 5;
        len += pack.getSize(orgId);
        len += pack.getSize(id);
        len += pack.getSize(fileName);
        if (uri != 4) {
            len += 1;
            len += pack.getSize(openFile);
        }
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        pack.packByte(uri);
        pack.packByte((byte) 3);
        pack.packString(uid);
        pack.packByte((byte) 2);
        pack.packLong(orgId);
        pack.packByte((byte) 2);
        pack.packLong(id);
        pack.packByte((byte) 3);
        pack.packString(fileName);
        if (uri != 4) {
            pack.packByte((byte) 2);
            pack.packInt(openFile);
        }

        return __buf;
    }

    public static int __unpackGetOtherOrgDownUrl(ResponseNode ret, MutableString downUrl) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字段( downUrl )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            downUrl.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int getOtherOrgDownUrl(String uid, long orgId, long id, String fileName, int openFile,
                                  MutableString downUrl) {
        return getOtherOrgDownUrl(uid, orgId, id, fileName, openFile, downUrl, 10000, true);
    }

    public int getOtherOrgDownUrl(String uid, long orgId, long id, String fileName, int openFile,
                                  MutableString downUrl, int timeout, boolean needSortQueue) {
        ResponseNode ret = invoke("CloudDisk", "getOtherOrgDownUrl",
                __packGetOtherOrgDownUrl(uid, orgId, id, fileName, openFile), timeout, needSortQueue);
        return __unpackGetOtherOrgDownUrl(ret, downUrl);
    }

    public boolean async_getOtherOrgDownUrl(String uid, long orgId, long id, String fileName, int openFile,
                                            GetOtherOrgDownUrlCallback callback) {
        return async_getOtherOrgDownUrl(uid, orgId, id, fileName, openFile, callback, 10000, true);
    }

    public boolean async_getOtherOrgDownUrl(String uid, long orgId, long id, String fileName, int openFile,
                                            GetOtherOrgDownUrlCallback callback, int timeout, boolean needSortQueue) {
        return asyncCall("CloudDisk", "getOtherOrgDownUrl",
                __packGetOtherOrgDownUrl(uid, orgId, id, fileName, openFile), callback, timeout, needSortQueue);
    }

    public static byte[] __packGetApprovalDownUrl(long appId, long orgId, long id, String shareUid, String fileName) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(appId);
        // Count byte plus five type tags for the three longs and two strings.
        len += 6;
        len += pack.getSize(orgId);
        len += pack.getSize(id);
        len += pack.getSize(shareUid);
        len += pack.getSize(fileName);
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        pack.packByte((byte) 5);
        pack.packByte((byte) 2);
        pack.packLong(appId);
        pack.packByte((byte) 2);
        pack.packLong(orgId);
        pack.packByte((byte) 2);
        pack.packLong(id);
        pack.packByte((byte) 3);
        pack.packString(shareUid);
        pack.packByte((byte) 3);
        pack.packString(fileName);

        return __buf;
    }

    public static int __unpackGetApprovalDownUrl(ResponseNode ret, MutableString downUrl) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字段( downUrl )
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            downUrl.set(pack.unpackString());
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

    public int getApprovalDownUrl(long appId, long orgId, long id, String shareUid, String fileName,
                                  MutableString downUrl) {
        return getApprovalDownUrl(appId, orgId, id, shareUid, fileName, downUrl, 10000, true);
    }

    public int getApprovalDownUrl(long appId, long orgId, long id, String shareUid, String fileName,
                                  MutableString downUrl, int timeout, boolean needSortQueue) {
        ResponseNode ret = invoke("CloudDisk", "getApprovalDownUrl",
                __packGetApprovalDownUrl(appId, orgId, id, shareUid, fileName), timeout, needSortQueue);
        return __unpackGetApprovalDownUrl(ret, downUrl);
    }

    public boolean async_getApprovalDownUrl(long appId, long orgId, long id, String shareUid, String fileName,
                                            GetApprovalDownUrlCallback callback) {
        return async_getApprovalDownUrl(appId, orgId, id, shareUid, fileName, callback, 10000, true);
    }

    public boolean async_getApprovalDownUrl(long appId, long orgId, long id, String shareUid, String fileName,
                                            GetApprovalDownUrlCallback callback, int timeout, boolean needSortQueue) {
        return asyncCall("CloudDisk", "getApprovalDownUrl",
                __packGetApprovalDownUrl(appId, orgId, id, shareUid, fileName), callback, timeout, needSortQueue);
    }

    public static byte[] __packGetOrgDirAdmin(long orgId, long folderId) {
        PackData pack = new PackData();
        int len = 0;

        len += pack.getSize(orgId);
        // Count byte plus two type tags.
        len += 3;
        len += pack.getSize(folderId);
        byte[] __buf = new byte[len];
        pack.resetOutBuff(__buf);

        pack.packByte((byte) 2);
        pack.packByte((byte) 2);
        pack.packLong(orgId);
        pack.packByte((byte) 2);
        pack.packLong(folderId);

        return __buf;
    }

    /**
     * The reply is one map field of string pairs, written into the caller's adminList.
     */
    public static int __unpackGetOrgDirAdmin(ResponseNode ret, TreeMap<String, String> adminList) {
        int errno = ret.getRetcode();
        if (0 != errno)
            return errno;

        PackData pack = new PackData();
        pack.resetInBuff(ret.getRspdata());

        errno = -90006;

        try {
            errno = pack.unpackInt();

            if (pack.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 解析第1~1个字段值，字典( adminList )
            // 字段类型
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 5))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // 字典大小
            int __size_adminList = pack.unpackInt();
            // Same bound as for arrays; the map gets no pre-sizing, so the bound only guards the
            // loop.
            if (__size_adminList > 10 * 1024 * 1024 || __size_adminList < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // 字典内容
            for (int __index_adminList = 0; __index_adminList < __size_adminList; ++__index_adminList) {

                String __key_adminList = pack.unpackString();
                String __val_adminList = pack.unpackString();
                // put overwrites, so a key repeated in the response keeps the last value, and keys
                // already in the caller's map are merged with, not cleared.
                adminList.put(__key_adminList, __val_adminList);
            }
        } catch (PackException e) {
            return (errno != 0) ? errno : -90006;
        }
        return errno;
    }

}
