/*
 * Client-side stubs for a remote service named "GroupSpace": each operation turns its arguments
 * into a byte buffer, sends it through the inherited invoke or asyncCall under a method name, and
 * for synchronous calls decodes the reply into output holders the caller supplies. Each operation
 * has four parts: a static __packX that sizes and fills the request buffer, a static __unpackX
 * that reads the reply, a short overload that passes a timeout of 10000 with flow control on, and
 * a full overload, plus async variants that reuse __packX and leave the reply to a callback.
 * Requests are written as a field-count byte followed, for each field, by a type tag byte and the
 * value, and the buffer is sized exactly before writing. Decoders first honour the transport
 * return code, then read the service return code and the declared result fields, turning a
 * decoding failure into -90006 unless the service already reported a nonzero code. One shared
 * instance is created lazily by get().
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpacePathInfo;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds no per-call state of its own; every operation builds a fresh PackData and buffer, so
 * concurrent calls on the shared instance do not share encoding state here.
 */
public class GroupSpaceClient extends AaceCaller {

    /**
     * Taken only on the slow path of get(), to make sure that just one instance is constructed.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile so that a thread reading a non-null value on the unlocked fast path in get() also
     * sees a fully constructed object; stays null until the first get() call.
     */
    private static volatile GroupSpaceClient uniqInstance = null;

    /**
     * Returns the shared client, creating it on first use with double-checked locking: an unlocked
     * read first, then a locked re-check before constructing.
     */
    public static GroupSpaceClient get() {
        // Fast path: once the instance exists, no lock is taken at all.
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Two threads can both see null at the first check; the one that locks second finds the
        // instance already set here and returns it, so the constructor runs only once.
        if (uniqInstance != null) {
            // Each return path releases the lock itself, so both the early return and the normal
            // path must keep their unlock call.
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new GroupSpaceClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Builds the getData request with three fields in the order groupId, path, parentId;
     * __packGetDirs builds the same bytes, so the two operations differ only in the method name
     * given to invoke.
     */
    public static byte[] __packGetData(long groupId, String path, long parentId) {
        PackData dataPack = new PackData();
        // field count byte plus one type byte per field
        byte[] dataBuff = new byte[PackData.getSize(groupId) + 4 + PackData.getSize(path) + PackData.getSize(parentId)];
        dataPack.resetOutBuff(dataBuff);
        // The count byte must equal the number of tag-and-value pairs written after it; here three
        // fields follow.
        dataPack.packByte((byte) 3);
        // In this class tag 2 always comes before a long, tag 3 before a string, tag 4 before a
        // list and tag 1 before a boolean.
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(parentId);
        return dataBuff;
    }

    /**
     * Decodes a getData reply into two caller-owned lists and returns the transport code, the
     * service code or -90006.
     */
    public static int __unpackGetData(ResponseNode responseNode, ArrayList<GroupSpaceDirInfo> dirlist, ArrayList<GroupSpaceFileInfo> filelist) {
        int retcode = responseNode.getRetcode();
        // A nonzero transport code is returned unchanged and the payload is not read, so both
        // lists stay as the caller passed them.
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        // Starts at -90006 so that any decoding failure reports that value when the service code
        // was never read.
        int callRet = -90006;
        try {
            // The payload begins with the service's own return code; if even that int cannot be
            // read, the call reports -90006.
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        // The result fields are still decoded when the service code is nonzero; the service code
        // is returned either way.
        try {
            int fieldCount = dataPack.unpackByte();
            // A reply with fewer than two fields is rejected; extra trailing fields are tolerated
            // because nothing reads past the second list.
            if (fieldCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            // The first field must carry the list tag 4; matchType checks the received base type
            // against it before the size is read.
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int dirlistSize = dataPack.unpackInt();
            // A negative count or one above 10485760 is treated as a length error, so
            // ensureCapacity never receives such a value.
            if (dirlistSize > 10485760 || dirlistSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Items are appended, and existing contents are kept; pass an empty list to get only
            // the reply's entries.
            dirlist.ensureCapacity(dirlistSize);
            for (int i = 0; i < dirlistSize; ++i) {
                GroupSpaceDirInfo dirlist_item = new GroupSpaceDirInfo();
                // Each item decodes itself from the shared cursor, so when the loop ends the
                // cursor sits at the tag of the file list.
                dirlist_item.unpackData(dataPack);
                dirlist.add(dirlist_item);
            }
            // The second field must also be a list; its check is reached only after every
            // directory item has decoded cleanly.
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int filelistSize = dataPack.unpackInt();
            if (filelistSize > 10485760 || filelistSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            filelist.ensureCapacity(filelistSize);
            for (int i = 0; i < filelistSize; ++i) {
                GroupSpaceFileInfo filelist_item = new GroupSpaceFileInfo();
                filelist_item.unpackData(dataPack);
                filelist.add(filelist_item);
            }
        } catch (PackException e) {
            // On a decoding failure a nonzero service code wins, otherwise -90006; items already
            // appended stay in the lists. For example, with service code 0, three directories
            // decoded and a bad file-list tag, the call returns -90006 and dirlist holds the three
            // directories.
            return callRet != 0 ? callRet : -90006;
        }
        return callRet;
    }

    /**
     * Same as the full overload with a timeout of 10000 and flow control enabled.
     */
    public int getData(long groupId, String path, long parentId, ArrayList<GroupSpaceDirInfo> dirlist, ArrayList<GroupSpaceFileInfo> filelist) {
        return getData(groupId, path, parentId, dirlist, filelist, 10000, true);
    }

    /**
     * Blocks in invoke until the reply or timeout, then decodes into dirlist and filelist; the int
     * result is 0 only when transport, service and decoding all succeed.
     */
    public int getData(long groupId, String path, long parentId, ArrayList<GroupSpaceDirInfo> dirlist, ArrayList<GroupSpaceFileInfo> filelist, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packGetData(groupId, path, parentId);
        // The first two strings name the service and method; they must match the decoder used,
        // since __unpackGetData assumes the getData reply layout.
        ResponseNode responseNode = invoke("GroupSpace", "getData", dataBuff, timeout, useFlowCtrl);
        return __unpackGetData(responseNode, dirlist, filelist);
    }

    /**
     * Async form with the same defaults as the synchronous short overload.
     */
    public boolean async_getData(long groupId, String path, long parentId, GetDataCallback callback) {
        return async_getData(groupId, path, parentId, callback, 10000, true);
    }

    /**
     * The request is packed here and then handed off; the boolean is asyncCall's result, and the
     * reply goes to the callback without passing through __unpackGetData.
     */
    public boolean async_getData(long groupId, String path, long parentId, GetDataCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packGetData(groupId, path, parentId);
        return asyncCall("GroupSpace", "getData", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Same byte layout as __packGetData: count 3, then groupId, path and parentId with their tags.
     */
    public static byte[] __packGetDirs(long groupId, String path, long parentId) {
        PackData dataPack = new PackData();
        byte[] dataBuff = new byte[PackData.getSize(groupId) + 4 + PackData.getSize(path) + PackData.getSize(parentId)];
        dataPack.resetOutBuff(dataBuff);
        dataPack.packByte((byte) 3);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(parentId);
        return dataBuff;
    }

    /**
     * Decodes a getDirs reply holding only a directory list, following the same return-code and
     * failure rules as __unpackGetData.
     */
    public static int __unpackGetDirs(ResponseNode responseNode, ArrayList<GroupSpaceDirInfo> dirlist) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        try {
            int fieldCount = dataPack.unpackByte();
            // One field is enough here because only the directory list is read.
            if (fieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int dirlistSize = dataPack.unpackInt();
            if (dirlistSize > 10485760 || dirlistSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // As with getData, entries are appended to the caller's list, and on a later failure
            // the entries decoded so far remain.
            dirlist.ensureCapacity(dirlistSize);
            for (int i = 0; i < dirlistSize; ++i) {
                GroupSpaceDirInfo dirlist_item = new GroupSpaceDirInfo();
                dirlist_item.unpackData(dataPack);
                dirlist.add(dirlist_item);
            }
        } catch (PackException e) {
            return callRet != 0 ? callRet : -90006;
        }
        return callRet;
    }

    public int getDirs(long groupId, String path, long parentId, ArrayList<GroupSpaceDirInfo> dirlist) {
        return getDirs(groupId, path, parentId, dirlist, 10000, true);
    }

    /**
     * Sends getDirs and decodes into dirlist; a nonzero transport code leaves dirlist untouched.
     */
    public int getDirs(long groupId, String path, long parentId, ArrayList<GroupSpaceDirInfo> dirlist, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packGetDirs(groupId, path, parentId);
        ResponseNode responseNode = invoke("GroupSpace", "getDirs", dataBuff, timeout, useFlowCtrl);
        return __unpackGetDirs(responseNode, dirlist);
    }

    public boolean async_getDirs(long groupId, String path, long parentId, GetDirsCallback callback) {
        return async_getDirs(groupId, path, parentId, callback, 10000, true);
    }

    /**
     * Packs the same request as the synchronous form; the reply reaches the callback undecoded by
     * this class.
     */
    public boolean async_getDirs(long groupId, String path, long parentId, GetDirsCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packGetDirs(groupId, path, parentId);
        return asyncCall("GroupSpace", "getDirs", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Four fields, so the constant 5 is the count byte plus four tag bytes; dirName is the fourth
     * field, after the three fields that getData also sends.
     */
    public static byte[] __packAddDir(long groupId, String path, long parentId, String dirName) {
        PackData dataPack = new PackData();
        byte[] dataBuff = new byte[PackData.getSize(groupId) + 5 + PackData.getSize(path) + PackData.getSize(parentId) + PackData.getSize(dirName)];
        dataPack.resetOutBuff(dataBuff);
        // Count 4 matches the four tag-and-value pairs written below.
        dataPack.packByte((byte) 4);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(parentId);
        dataPack.packByte((byte) 3);
        dataPack.packString(dirName);
        return dataBuff;
    }

    /**
     * Decodes an addDir reply whose single result field is a long, stored into dirId.
     */
    public static int __unpackAddDir(ResponseNode responseNode, MutableLong dirId) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        try {
            int fieldCount = dataPack.unpackByte();
            if (fieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            // The result must carry tag 2; a string or list here is a type mismatch and dirId is
            // left unchanged.
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // dirId is set only after the tag check passes, so on any failure before this point it
            // keeps its previous value.
            dirId.set(dataPack.unpackLong());
        } catch (PackException e) {
            // Same rule as the other decoders: a nonzero service code is returned in place of
            // -90006.
            return callRet != 0 ? callRet : -90006;
        }
        return callRet;
    }

    public int addDir(long groupId, String path, long parentId, String dirName, MutableLong dirId) {
        return addDir(groupId, path, parentId, dirName, dirId, 10000, true);
    }

    /**
     * Sends addDir and, on success, leaves the new directory's id in dirId.
     */
    public int addDir(long groupId, String path, long parentId, String dirName, MutableLong dirId, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packAddDir(groupId, path, parentId, dirName);
        ResponseNode responseNode = invoke("GroupSpace", "addDir", dataBuff, timeout, useFlowCtrl);
        return __unpackAddDir(responseNode, dirId);
    }

    public boolean async_addDir(long groupId, String path, long parentId, String dirName, AddDirCallback callback) {
        return async_addDir(groupId, path, parentId, dirName, callback, 10000, true);
    }

    /**
     * Asynchronous addDir; the id arrives through the callback instead of a MutableLong.
     */
    public boolean async_addDir(long groupId, String path, long parentId, String dirName, AddDirCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packAddDir(groupId, path, parentId, dirName);
        return asyncCall("GroupSpace", "addDir", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Builds a moveData request with six fields, two of which are lists of longs, sizing the
     * buffer in a first pass and writing it in a second.
     */
    public static byte[] __packMoveData(long groupId, String path, long parentId, ArrayList<Long> fileIdList, ArrayList<Long> dirIdList, long targetId) {
        PackData dataPack = new PackData();
        // 9 is the count byte plus six field tags plus one element-tag byte for each of the two
        // lists.
        int dataLen = 9;
        dataLen += PackData.getSize(groupId);
        dataLen += PackData.getSize(path);
        dataLen += PackData.getSize(parentId);
        // A null list costs exactly one byte, matching the single zero byte written for it below;
        // a non-null list costs its int count plus each id. For fileIdList of two ids the term is
        // getSize(2) + getSize(id0) + getSize(id1).
        if (fileIdList == null) dataLen += 1;
        else {
            dataLen += PackData.getSize(fileIdList.size());
            for (int j = 0; j < fileIdList.size(); ++j) {
                dataLen += PackData.getSize(fileIdList.get(j));
            }
        }
        // The directory list is sized the same way as the file list, and null is handled the same
        // way.
        if (dirIdList == null) dataLen += 1;
        else {
            dataLen += PackData.getSize(dirIdList.size());
            for (int j = 0; j < dirIdList.size(); ++j) {
                dataLen += PackData.getSize(dirIdList.get(j));
            }
        }
        dataLen += PackData.getSize(targetId);
        byte[] dataBuff = new byte[dataLen];
        dataPack.resetOutBuff(dataBuff);
        // Six fields follow: groupId, path, parentId, fileIdList, dirIdList and targetId, in that
        // order.
        dataPack.packByte((byte) 6);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(parentId);
        {
            // A list header is tag 4 followed by the element tag, here 2 for long elements.
            dataPack.packByte((byte) 4);
            dataPack.packByte((byte) 2);
            // Null is written as one zero byte, while an empty list goes through packInt(0); the
            // sizing pass above uses the same split, so the two passes stay in step.
            if (fileIdList == null) dataPack.packByte((byte) 0);
            else {
                dataPack.packInt(fileIdList.size());
                for (int j = 0; j < fileIdList.size(); ++j) {
                    // Each boxed Long is unboxed for packLong, so a null element inside the list
                    // throws a NullPointerException during packing.
                    dataPack.packLong(fileIdList.get(j));
                }
            }
        }
        {
            dataPack.packByte((byte) 4);
            dataPack.packByte((byte) 2);
            if (dirIdList == null) dataPack.packByte((byte) 0);
            else {
                dataPack.packInt(dirIdList.size());
                for (int j = 0; j < dirIdList.size(); ++j) {
                    dataPack.packLong(dirIdList.get(j));
                }
            }
        }
        // targetId comes last, after both lists.
        dataPack.packByte((byte) 2);
        dataPack.packLong(targetId);
        return dataBuff;
    }

    /**
     * moveData's reply is checked only for the transport code and the leading service code;
     * nothing after that int is read.
     */
    public static int __unpackMoveData(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        return callRet;
    }

    public int moveData(long groupId, String path, long parentId, ArrayList<Long> fileIdList, ArrayList<Long> dirIdList, long targetId) {
        return moveData(groupId, path, parentId, fileIdList, dirIdList, targetId, 10000, true);
    }

    /**
     * Sends moveData and returns the transport or service code, or -90006 if the service code
     * could not be read.
     */
    public int moveData(long groupId, String path, long parentId, ArrayList<Long> fileIdList, ArrayList<Long> dirIdList, long targetId, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packMoveData(groupId, path, parentId, fileIdList, dirIdList, targetId);
        ResponseNode responseNode = invoke("GroupSpace", "moveData", dataBuff, timeout, useFlowCtrl);
        return __unpackMoveData(responseNode);
    }

    public boolean async_moveData(long groupId, String path, long parentId, ArrayList<Long> fileIdList, ArrayList<Long> dirIdList, long targetId, MoveDataCallback callback) {
        return async_moveData(groupId, path, parentId, fileIdList, dirIdList, targetId, callback, 10000, true);
    }

    /**
     * Asynchronous moveData; the request bytes are identical to the synchronous call's.
     */
    public boolean async_moveData(long groupId, String path, long parentId, ArrayList<Long> fileIdList, ArrayList<Long> dirIdList, long targetId, MoveDataCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packMoveData(groupId, path, parentId, fileIdList, dirIdList, targetId);
        return asyncCall("GroupSpace", "moveData", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Same as __packMoveData without targetId: five fields, two of them lists.
     */
    public static byte[] __packDelData(long groupId, String path, long parentId, ArrayList<Long> fileIdList, ArrayList<Long> dirIdList) {
        PackData dataPack = new PackData();
        // 8 is the count byte plus five field tags plus two element-tag bytes.
        int dataLen = 8;
        dataLen += PackData.getSize(groupId);
        dataLen += PackData.getSize(path);
        dataLen += PackData.getSize(parentId);
        // Same null-versus-list sizing as in __packMoveData; a null list is one byte, written
        // below as a zero byte.
        if (fileIdList == null) dataLen += 1;
        else {
            dataLen += PackData.getSize(fileIdList.size());
            for (int j = 0; j < fileIdList.size(); ++j) {
                dataLen += PackData.getSize(fileIdList.get(j));
            }
        }
        if (dirIdList == null) dataLen += 1;
        else {
            dataLen += PackData.getSize(dirIdList.size());
            for (int j = 0; j < dirIdList.size(); ++j) {
                dataLen += PackData.getSize(dirIdList.get(j));
            }
        }
        byte[] dataBuff = new byte[dataLen];
        dataPack.resetOutBuff(dataBuff);
        // Count 5: groupId, path, parentId, fileIdList and dirIdList.
        dataPack.packByte((byte) 5);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(parentId);
        {
            dataPack.packByte((byte) 4);
            dataPack.packByte((byte) 2);
            // Null and empty are written differently: one zero byte versus packInt(0).
            if (fileIdList == null) dataPack.packByte((byte) 0);
            else {
                dataPack.packInt(fileIdList.size());
                for (int j = 0; j < fileIdList.size(); ++j) {
                    dataPack.packLong(fileIdList.get(j));
                }
            }
        }
        {
            dataPack.packByte((byte) 4);
            dataPack.packByte((byte) 2);
            if (dirIdList == null) dataPack.packByte((byte) 0);
            else {
                dataPack.packInt(dirIdList.size());
                for (int j = 0; j < dirIdList.size(); ++j) {
                    dataPack.packLong(dirIdList.get(j));
                }
            }
        }
        return dataBuff;
    }

    /**
     * Like the moveData decoder, reads only the transport code and the service code.
     */
    public static int __unpackDelData(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        return callRet;
    }

    public int delData(long groupId, String path, long parentId, ArrayList<Long> fileIdList, ArrayList<Long> dirIdList) {
        return delData(groupId, path, parentId, fileIdList, dirIdList, 10000, true);
    }

    /**
     * Sends delData; only a return code comes back, with no output holder.
     */
    public int delData(long groupId, String path, long parentId, ArrayList<Long> fileIdList, ArrayList<Long> dirIdList, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packDelData(groupId, path, parentId, fileIdList, dirIdList);
        ResponseNode responseNode = invoke("GroupSpace", "delData", dataBuff, timeout, useFlowCtrl);
        return __unpackDelData(responseNode);
    }

    public boolean async_delData(long groupId, String path, long parentId, ArrayList<Long> fileIdList, ArrayList<Long> dirIdList, DelDataCallback callback) {
        return async_delData(groupId, path, parentId, fileIdList, dirIdList, callback, 10000, true);
    }

    /**
     * Asynchronous delData with the same request bytes.
     */
    public boolean async_delData(long groupId, String path, long parentId, ArrayList<Long> fileIdList, ArrayList<Long> dirIdList, DelDataCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packDelData(groupId, path, parentId, fileIdList, dirIdList);
        return asyncCall("GroupSpace", "delData", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Same layout as __packAddDir, but the third long is fileId and the string is the new name.
     */
    public static byte[] __packModifyFileName(long groupId, String path, long fileId, String newFileName) {
        PackData dataPack = new PackData();
        byte[] dataBuff = new byte[PackData.getSize(groupId) + 5 + PackData.getSize(path) + PackData.getSize(fileId) + PackData.getSize(newFileName)];
        dataPack.resetOutBuff(dataBuff);
        dataPack.packByte((byte) 4);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(fileId);
        dataPack.packByte((byte) 3);
        dataPack.packString(newFileName);
        return dataBuff;
    }

    /**
     * Reads only the return codes; the rename produces no output value.
     */
    public static int __unpackModifyFileName(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        return callRet;
    }

    public int modifyFileName(long groupId, String path, long fileId, String newFileName) {
        return modifyFileName(groupId, path, fileId, newFileName, 10000, true);
    }

    /**
     * Sends modifyFileName and returns the transport or service code.
     */
    public int modifyFileName(long groupId, String path, long fileId, String newFileName, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packModifyFileName(groupId, path, fileId, newFileName);
        ResponseNode responseNode = invoke("GroupSpace", "modifyFileName", dataBuff, timeout, useFlowCtrl);
        return __unpackModifyFileName(responseNode);
    }

    public boolean async_modifyFileName(long groupId, String path, long fileId, String newFileName, ModifyFileNameCallback callback) {
        return async_modifyFileName(groupId, path, fileId, newFileName, callback, 10000, true);
    }

    /**
     * Asynchronous rename of a file.
     */
    public boolean async_modifyFileName(long groupId, String path, long fileId, String newFileName, ModifyFileNameCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packModifyFileName(groupId, path, fileId, newFileName);
        return asyncCall("GroupSpace", "modifyFileName", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Same layout as __packModifyFileName, with dirId and the new directory name.
     */
    public static byte[] __packModifyDirName(long groupId, String path, long dirId, String newDirName) {
        PackData dataPack = new PackData();
        byte[] dataBuff = new byte[PackData.getSize(groupId) + 5 + PackData.getSize(path) + PackData.getSize(dirId) + PackData.getSize(newDirName)];
        dataPack.resetOutBuff(dataBuff);
        dataPack.packByte((byte) 4);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(dirId);
        dataPack.packByte((byte) 3);
        dataPack.packString(newDirName);
        return dataBuff;
    }

    /**
     * Like __unpackModifyFileName, reads nothing past the service return code.
     */
    public static int __unpackModifyDirName(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        return callRet;
    }

    public int modifyDirName(long groupId, String path, long dirId, String newDirName) {
        return modifyDirName(groupId, path, dirId, newDirName, 10000, true);
    }

    /**
     * Sends modifyDirName and returns the transport or service code.
     */
    public int modifyDirName(long groupId, String path, long dirId, String newDirName, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packModifyDirName(groupId, path, dirId, newDirName);
        ResponseNode responseNode = invoke("GroupSpace", "modifyDirName", dataBuff, timeout, useFlowCtrl);
        return __unpackModifyDirName(responseNode);
    }

    public boolean async_modifyDirName(long groupId, String path, long dirId, String newDirName, ModifyDirNameCallback callback) {
        return async_modifyDirName(groupId, path, dirId, newDirName, callback, 10000, true);
    }

    /**
     * Asynchronous rename of a directory.
     */
    public boolean async_modifyDirName(long groupId, String path, long dirId, String newDirName, ModifyDirNameCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packModifyDirName(groupId, path, dirId, newDirName);
        return asyncCall("GroupSpace", "modifyDirName", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * The only request here without a path: two longs, so the constant 3 is the count byte plus
     * two tags.
     */
    public static byte[] __packGetDirPath(long groupId, long dirId) {
        PackData dataPack = new PackData();
        byte[] dataBuff = new byte[PackData.getSize(groupId) + 3 + PackData.getSize(dirId)];
        dataPack.resetOutBuff(dataBuff);
        dataPack.packByte((byte) 2);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 2);
        dataPack.packLong(dirId);
        return dataBuff;
    }

    /**
     * Decodes a list of path entries into the caller's list, appending entries and keeping what is
     * already there.
     */
    public static int __unpackGetDirPath(ResponseNode responseNode, ArrayList<GroupSpacePathInfo> list) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        try {
            int fieldCount = dataPack.unpackByte();
            // One list field is required; the size bound and the failure handling match the other
            // list decoders.
            if (fieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int listSize = dataPack.unpackInt();
            if (listSize > 10485760 || listSize < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            list.ensureCapacity(listSize);
            for (int i = 0; i < listSize; ++i) {
                GroupSpacePathInfo list_item = new GroupSpacePathInfo();
                // Each entry decodes itself from the shared cursor; a failure midway leaves the
                // earlier entries in list.
                list_item.unpackData(dataPack);
                list.add(list_item);
            }
        } catch (PackException e) {
            return callRet != 0 ? callRet : -90006;
        }
        return callRet;
    }

    public int getDirPath(long groupId, long dirId, ArrayList<GroupSpacePathInfo> list) {
        return getDirPath(groupId, dirId, list, 10000, true);
    }

    /**
     * Sends getDirPath and fills list with the decoded entries.
     */
    public int getDirPath(long groupId, long dirId, ArrayList<GroupSpacePathInfo> list, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packGetDirPath(groupId, dirId);
        ResponseNode responseNode = invoke("GroupSpace", "getDirPath", dataBuff, timeout, useFlowCtrl);
        return __unpackGetDirPath(responseNode, list);
    }

    public boolean async_getDirPath(long groupId, long dirId, GetDirPathCallback callback) {
        return async_getDirPath(groupId, dirId, callback, 10000, true);
    }

    /**
     * Asynchronous getDirPath; the entries arrive through the callback.
     */
    public boolean async_getDirPath(long groupId, long dirId, GetDirPathCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packGetDirPath(groupId, dirId);
        return asyncCall("GroupSpace", "getDirPath", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Builds a readyUpload request whose fourth field is a list of structured items that size and
     * pack themselves.
     */
    public static byte[] __packReadyUpload(long groupId, String path, long parentId, ArrayList<FileUploadBaseInfo> filelist) {
        PackData dataPack = new PackData();
        // 6 is the count byte plus four field tags plus one element-tag byte for the list.
        int dataLen = 6;
        dataLen += PackData.getSize(groupId);
        dataLen += PackData.getSize(path);
        dataLen += PackData.getSize(parentId);
        if (filelist == null) dataLen += 1;
        else {
            dataLen += PackData.getSize(filelist.size());
            for (int j = 0; j < filelist.size(); ++j) {
                // Each item reports its own encoded length; if size() and packData disagree, the
                // precomputed buffer no longer matches what is written.
                dataLen += filelist.get(j).size();
            }
        }
        byte[] dataBuff = new byte[dataLen];
        dataPack.resetOutBuff(dataBuff);
        // Count 4: groupId, path, parentId and filelist.
        dataPack.packByte((byte) 4);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(parentId);
        {
            dataPack.packByte((byte) 4);
            // The element tag is 6 here, where the id lists use 2 for longs, since the items are
            // structures written by their own packData.
            dataPack.packByte((byte) 6);
            // A null filelist is written as one zero byte, matching the one byte counted for it in
            // the sizing pass.
            if (filelist == null) dataPack.packByte((byte) 0);
            else {
                dataPack.packInt(filelist.size());
                for (int j = 0; j < filelist.size(); ++j) {
                    filelist.get(j).packData(dataPack);
                }
            }
        }
        return dataBuff;
    }

    /**
     * Decodes the reply's list into uploadInfoList, appending one item per entry under the same
     * bounds as the other list decoders.
     */
    public static int __unpackReadyUpload(ResponseNode responseNode, ArrayList<FileUploadInfo> uploadInfoList) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        try {
            int fieldCount = dataPack.unpackByte();
            if (fieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int uploadInfoListSize = dataPack.unpackInt();
            if (uploadInfoListSize > 10485760 || uploadInfoListSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            uploadInfoList.ensureCapacity(uploadInfoListSize);
            for (int i = 0; i < uploadInfoListSize; ++i) {
                FileUploadInfo uploadInfoList_item = new FileUploadInfo();
                // Items decode themselves from the shared cursor; any PackException they raise
                // ends the loop and goes to the common failure return.
                uploadInfoList_item.unpackData(dataPack);
                uploadInfoList.add(uploadInfoList_item);
            }
        } catch (PackException e) {
            return callRet != 0 ? callRet : -90006;
        }
        return callRet;
    }

    public int readyUpload(long groupId, String path, long parentId, ArrayList<FileUploadBaseInfo> filelist, ArrayList<FileUploadInfo> uploadInfoList) {
        return readyUpload(groupId, path, parentId, filelist, uploadInfoList, 10000, true);
    }

    /**
     * Sends readyUpload with the caller's file list and fills uploadInfoList with the entries the
     * reply returns.
     */
    public int readyUpload(long groupId, String path, long parentId, ArrayList<FileUploadBaseInfo> filelist, ArrayList<FileUploadInfo> uploadInfoList, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packReadyUpload(groupId, path, parentId, filelist);
        ResponseNode responseNode = invoke("GroupSpace", "readyUpload", dataBuff, timeout, useFlowCtrl);
        return __unpackReadyUpload(responseNode, uploadInfoList);
    }

    public boolean async_readyUpload(long groupId, String path, long parentId, ArrayList<FileUploadBaseInfo> filelist, ReadyUploadCallback callback) {
        return async_readyUpload(groupId, path, parentId, filelist, callback, 10000, true);
    }

    /**
     * Asynchronous readyUpload; the request is packed before the call is handed off.
     */
    public boolean async_readyUpload(long groupId, String path, long parentId, ArrayList<FileUploadBaseInfo> filelist, ReadyUploadCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packReadyUpload(groupId, path, parentId, filelist);
        return asyncCall("GroupSpace", "readyUpload", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Three fields, but the constant is 5: the count byte plus three tags is 4, and no getSize
     * term is added for isSuccess, so the fifth byte is the room left for packBool.
     */
    public static byte[] __packUploadEnd(long groupId, long fileId, boolean isSuccess) {
        PackData dataPack = new PackData();
        byte[] dataBuff = new byte[PackData.getSize(groupId) + 5 + PackData.getSize(fileId)];
        dataPack.resetOutBuff(dataBuff);
        dataPack.packByte((byte) 3);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 2);
        dataPack.packLong(fileId);
        // Tag 1 is written before the boolean, and it is the last field.
        dataPack.packByte((byte) 1);
        dataPack.packBool(isSuccess);
        return dataBuff;
    }

    /**
     * Decodes a single string result into errorMsg, which is left unchanged if the tag check or
     * the string read fails.
     */
    public static int __unpackUploadEnd(ResponseNode responseNode, MutableString errorMsg) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        try {
            int fieldCount = dataPack.unpackByte();
            if (fieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            // The result must carry the string tag 3; errorMsg is set only after this check.
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            errorMsg.set(dataPack.unpackString());
        } catch (PackException e) {
            return callRet != 0 ? callRet : -90006;
        }
        return callRet;
    }

    public int uploadEnd(long groupId, long fileId, boolean isSuccess, MutableString errorMsg) {
        return uploadEnd(groupId, fileId, isSuccess, errorMsg, 10000, true);
    }

    /**
     * Sends uploadEnd with the success flag and returns the transport or service code, with any
     * text from the reply stored in errorMsg.
     */
    public int uploadEnd(long groupId, long fileId, boolean isSuccess, MutableString errorMsg, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packUploadEnd(groupId, fileId, isSuccess);
        ResponseNode responseNode = invoke("GroupSpace", "uploadEnd", dataBuff, timeout, useFlowCtrl);
        return __unpackUploadEnd(responseNode, errorMsg);
    }

    public boolean async_uploadEnd(long groupId, long fileId, boolean isSuccess, UploadEndCallback callback) {
        return async_uploadEnd(groupId, fileId, isSuccess, callback, 10000, true);
    }

    /**
     * Asynchronous uploadEnd; the same request bytes are sent.
     */
    public boolean async_uploadEnd(long groupId, long fileId, boolean isSuccess, UploadEndCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packUploadEnd(groupId, fileId, isSuccess);
        return asyncCall("GroupSpace", "uploadEnd", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Six scalar fields, so the constant 7 is the count byte plus six tags.
     */
    public static byte[] __packUploadOtherFile(long groupId, String path, long parentId, long fileId, long srcGroupId, String name) {
        PackData dataPack = new PackData();
        byte[] dataBuff = new byte[PackData.getSize(groupId) + 7 + PackData.getSize(path) + PackData.getSize(parentId) + PackData.getSize(fileId) + PackData.getSize(srcGroupId) + PackData.getSize(name)];
        dataPack.resetOutBuff(dataBuff);
        // Order: groupId, path, parentId, fileId, srcGroupId, then name.
        dataPack.packByte((byte) 6);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(parentId);
        dataPack.packByte((byte) 2);
        dataPack.packLong(fileId);
        dataPack.packByte((byte) 2);
        dataPack.packLong(srcGroupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(name);
        return dataBuff;
    }

    /**
     * Decodes a single long result into id, under the same tag check and failure rules as
     * __unpackAddDir.
     */
    public static int __unpackUploadOtherFile(ResponseNode responseNode, MutableLong id) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        try {
            int fieldCount = dataPack.unpackByte();
            if (fieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // id is set only once the tag check has passed.
            id.set(dataPack.unpackLong());
        } catch (PackException e) {
            return callRet != 0 ? callRet : -90006;
        }
        return callRet;
    }

    public int uploadOtherFile(long groupId, String path, long parentId, long fileId, long srcGroupId, String name, MutableLong id) {
        return uploadOtherFile(groupId, path, parentId, fileId, srcGroupId, name, id, 10000, true);
    }

    /**
     * Sends uploadOtherFile and, on success, leaves the returned long in id.
     */
    public int uploadOtherFile(long groupId, String path, long parentId, long fileId, long srcGroupId, String name, MutableLong id, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packUploadOtherFile(groupId, path, parentId, fileId, srcGroupId, name);
        ResponseNode responseNode = invoke("GroupSpace", "uploadOtherFile", dataBuff, timeout, useFlowCtrl);
        return __unpackUploadOtherFile(responseNode, id);
    }

    public boolean async_uploadOtherFile(long groupId, String path, long parentId, long fileId, long srcGroupId, String name, UploadOtherFileCallback callback) {
        return async_uploadOtherFile(groupId, path, parentId, fileId, srcGroupId, name, callback, 10000, true);
    }

    /**
     * Asynchronous uploadOtherFile; the returned id reaches the callback instead.
     */
    public boolean async_uploadOtherFile(long groupId, String path, long parentId, long fileId, long srcGroupId, String name, UploadOtherFileCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packUploadOtherFile(groupId, path, parentId, fileId, srcGroupId, name);
        return asyncCall("GroupSpace", "uploadOtherFile", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Six fields with one id list, so the constant 8 is the count byte plus six tags plus one
     * element-tag byte.
     */
    public static byte[] __packUploadOtherFiles(long groupId, String path, long parentId, ArrayList<Long> ids, long srcGroupId, String srcPath) {
        PackData dataPack = new PackData();
        int dataLen = 8;
        dataLen += PackData.getSize(groupId);
        dataLen += PackData.getSize(path);
        dataLen += PackData.getSize(parentId);
        // A null id list costs one byte and is written as a zero byte; otherwise its int count and
        // each id are counted.
        if (ids == null) dataLen += 1;
        else {
            dataLen += PackData.getSize(ids.size());
            for (int j = 0; j < ids.size(); ++j) {
                dataLen += PackData.getSize(ids.get(j));
            }
        }
        // The source group id and source path come after the list, both in the sizing pass and in
        // the writing order.
        dataLen += PackData.getSize(srcGroupId);
        dataLen += PackData.getSize(srcPath);
        byte[] dataBuff = new byte[dataLen];
        dataPack.resetOutBuff(dataBuff);
        dataPack.packByte((byte) 6);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(parentId);
        {
            dataPack.packByte((byte) 4);
            dataPack.packByte((byte) 2);
            // A null list is written as one zero byte and an empty list as packInt(0), as in the
            // other list writers.
            if (ids == null) dataPack.packByte((byte) 0);
            else {
                dataPack.packInt(ids.size());
                for (int j = 0; j < ids.size(); ++j) {
                    dataPack.packLong(ids.get(j));
                }
            }
        }
        // srcGroupId and srcPath are written after the id list, in the same order they were sized.
        dataPack.packByte((byte) 2);
        dataPack.packLong(srcGroupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(srcPath);
        return dataBuff;
    }

    /**
     * Decodes a map of long pairs into newIds; its field tag is 5, not the list tag 4 used
     * elsewhere.
     */
    public static int __unpackUploadOtherFiles(ResponseNode responseNode, TreeMap<Long, Long> newIds) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        try {
            int fieldCount = dataPack.unpackByte();
            if (fieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 5))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // The pair count is bounded like list sizes; no capacity is reserved because the
            // target is a TreeMap.
            int newIdsSize = dataPack.unpackInt();
            if (newIdsSize > 10485760 || newIdsSize < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            for (int i = 0; i < newIdsSize; ++i) {
                // Java evaluates arguments left to right, so the first long read is the key and
                // the second the value; a repeated key replaces the earlier value, so two pairs
                // sharing a key leave one entry.
                newIds.put(new Long(dataPack.unpackLong()), new Long(dataPack.unpackLong()));
            }
        } catch (PackException e) {
            // Pairs inserted before a failure stay in newIds; the return value follows the usual
            // service-code-or--90006 rule.
            return callRet != 0 ? callRet : -90006;
        }
        return callRet;
    }

    public int uploadOtherFiles(long groupId, String path, long parentId, ArrayList<Long> ids, long srcGroupId, String srcPath, TreeMap<Long, Long> newIds) {
        return uploadOtherFiles(groupId, path, parentId, ids, srcGroupId, srcPath, newIds, 10000, true);
    }

    /**
     * Sends uploadOtherFiles and, on success, fills newIds with the pairs returned; existing
     * entries are kept unless a returned key replaces them.
     */
    public int uploadOtherFiles(long groupId, String path, long parentId, ArrayList<Long> ids, long srcGroupId, String srcPath, TreeMap<Long, Long> newIds, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packUploadOtherFiles(groupId, path, parentId, ids, srcGroupId, srcPath);
        ResponseNode responseNode = invoke("GroupSpace", "uploadOtherFiles", dataBuff, timeout, useFlowCtrl);
        return __unpackUploadOtherFiles(responseNode, newIds);
    }

    public boolean async_uploadOtherFiles(long groupId, String path, long parentId, ArrayList<Long> ids, long srcGroupId, String srcPath, UploadOtherFilesCallback callback) {
        return async_uploadOtherFiles(groupId, path, parentId, ids, srcGroupId, srcPath, callback, 10000, true);
    }

    /**
     * Asynchronous uploadOtherFiles; the map arrives through the callback.
     */
    public boolean async_uploadOtherFiles(long groupId, String path, long parentId, ArrayList<Long> ids, long srcGroupId, String srcPath, UploadOtherFilesCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packUploadOtherFiles(groupId, path, parentId, ids, srcGroupId, srcPath);
        return asyncCall("GroupSpace", "uploadOtherFiles", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Three fields, groupId, path and fileId; __packGetPreviewUrl writes the same bytes.
     */
    public static byte[] __packGetDownUrl(long groupId, String path, long fileId) {
        PackData dataPack = new PackData();
        byte[] dataBuff = new byte[PackData.getSize(groupId) + 4 + PackData.getSize(path) + PackData.getSize(fileId)];
        dataPack.resetOutBuff(dataBuff);
        dataPack.packByte((byte) 3);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(fileId);
        return dataBuff;
    }

    /**
     * Decodes a single string result into msg; msg keeps its previous value on any failure before
     * the string is read.
     */
    public static int __unpackGetDownUrl(ResponseNode responseNode, MutableString msg) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        try {
            int fieldCount = dataPack.unpackByte();
            if (fieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            // Requires the string tag 3; another tag yields a type-match failure and the common
            // return rule.
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            msg.set(dataPack.unpackString());
        } catch (PackException e) {
            return callRet != 0 ? callRet : -90006;
        }
        return callRet;
    }

    public int getDownUrl(long groupId, String path, long fileId, MutableString msg) {
        return getDownUrl(groupId, path, fileId, msg, 10000, true);
    }

    /**
     * Sends getDownUrl and, on success, leaves the returned string in msg.
     */
    public int getDownUrl(long groupId, String path, long fileId, MutableString msg, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packGetDownUrl(groupId, path, fileId);
        ResponseNode responseNode = invoke("GroupSpace", "getDownUrl", dataBuff, timeout, useFlowCtrl);
        return __unpackGetDownUrl(responseNode, msg);
    }

    public boolean async_getDownUrl(long groupId, String path, long fileId, GetDownUrlCallback callback) {
        return async_getDownUrl(groupId, path, fileId, callback, 10000, true);
    }

    /**
     * Asynchronous getDownUrl; the string reaches the callback instead of msg.
     */
    public boolean async_getDownUrl(long groupId, String path, long fileId, GetDownUrlCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packGetDownUrl(groupId, path, fileId);
        return asyncCall("GroupSpace", "getDownUrl", dataBuff, callback, timeout, useFlowCtrl);
    }

    /**
     * Same bytes as __packGetDownUrl; only the method name passed to invoke or asyncCall differs.
     */
    public static byte[] __packGetPreviewUrl(long groupId, String path, long fileId) {
        PackData dataPack = new PackData();
        byte[] dataBuff = new byte[PackData.getSize(groupId) + 4 + PackData.getSize(path) + PackData.getSize(fileId)];
        dataPack.resetOutBuff(dataBuff);
        dataPack.packByte((byte) 3);
        dataPack.packByte((byte) 2);
        dataPack.packLong(groupId);
        dataPack.packByte((byte) 3);
        dataPack.packString(path);
        dataPack.packByte((byte) 2);
        dataPack.packLong(fileId);
        return dataBuff;
    }

    /**
     * Same decoding as __unpackGetDownUrl: one string field stored into msg.
     */
    public static int __unpackGetPreviewUrl(ResponseNode responseNode, MutableString msg) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) return retcode;
        PackData dataPack = new PackData();
        dataPack.resetInBuff(responseNode.getRspdata());
        int callRet = -90006;
        try {
            retcode = dataPack.unpackInt();
            callRet = retcode;
        } catch (PackException e1) {
            return -90006;
        }
        try {
            int fieldCount = dataPack.unpackByte();
            if (fieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(dataPack.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            msg.set(dataPack.unpackString());
        } catch (PackException e) {
            return callRet != 0 ? callRet : -90006;
        }
        return callRet;
    }

    public int getPreviewUrl(long groupId, String path, long fileId, MutableString msg) {
        return getPreviewUrl(groupId, path, fileId, msg, 10000, true);
    }

    /**
     * Sends getPreviewUrl and, on success, leaves the returned string in msg.
     */
    public int getPreviewUrl(long groupId, String path, long fileId, MutableString msg, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packGetPreviewUrl(groupId, path, fileId);
        ResponseNode responseNode = invoke("GroupSpace", "getPreviewUrl", dataBuff, timeout, useFlowCtrl);
        return __unpackGetPreviewUrl(responseNode, msg);
    }

    public boolean async_getPreviewUrl(long groupId, String path, long fileId, GetPreviewUrlCallback callback) {
        return async_getPreviewUrl(groupId, path, fileId, callback, 10000, true);
    }

    /**
     * Asynchronous getPreviewUrl; like every async variant here, it returns asyncCall's result
     * without decoding anything.
     */
    public boolean async_getPreviewUrl(long groupId, String path, long fileId, GetPreviewUrlCallback callback, int timeout, boolean useFlowCtrl) {
        byte[] dataBuff = __packGetPreviewUrl(groupId, path, fileId);
        return asyncCall("GroupSpace", "getPreviewUrl", dataBuff, callback, timeout, useFlowCtrl);
    }

}
