package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

/**
 * Each remote call comes in four forms: blocking or async, each with and without an explicit
 * timeout and compression flag. The short forms pass a timeout of 10000 with compression on.
 * Blocking forms return a result code and fill the caller's mutable holders or lists. Async forms
 * return whatever asyncCall reports and pass the outcome to the callback.
 */
public class CloudDiskClient extends AaceCaller {

    /**
     * Fills the four counters from the reply. The counters are written only when the returned code
     * allows the reply to be parsed.
     */
    public int getOrgShareNum(long orgId, long shareId, com.belrebex.base.component.aace.wrapper.MutableInteger shareNum, com.belrebex.base.component.aace.wrapper.MutableInteger memberNum, com.belrebex.base.component.aace.wrapper.MutableInteger deptNum, com.belrebex.base.component.aace.wrapper.MutableInteger userNum) {
        return getOrgShareNum(orgId, shareId, shareNum, memberNum, deptNum, userNum, 10000, true);
    };

    public int getOrgShareNum(long orgId, long shareId, com.belrebex.base.component.aace.wrapper.MutableInteger shareNum, com.belrebex.base.component.aace.wrapper.MutableInteger memberNum, com.belrebex.base.component.aace.wrapper.MutableInteger deptNum, com.belrebex.base.component.aace.wrapper.MutableInteger userNum, int timeout, boolean useCompress) {
        // The request is packed before invoke is called, so an unpackable argument fails before
        // anything is sent.
        return __unpackGetOrgShareNum(invoke("CloudDisk", "getOrgShareNum", __packGetOrgShareNum(orgId, shareId), timeout, useCompress), shareNum, memberNum, deptNum, userNum);
    };

    public boolean async_getOrgShareNum(long orgId, long shareId, GetOrgShareNumCallback callback) {
        return async_getOrgShareNum(orgId, shareId, callback, 10000, true);
    };

    public boolean async_getOrgShareNum(long orgId, long shareId, GetOrgShareNumCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "getOrgShareNum", __packGetOrgShareNum(orgId, shareId), callback, timeout, useCompress);
    };

    /**
     * Found entries are appended to userList and deptList. The lists are not cleared, so pass
     * empty lists unless appending is wanted.
     */
    public int getOrgShareInfo(long orgId, long shareId, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser> userList, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept> deptList) {
        return getOrgShareInfo(orgId, shareId, userList, deptList, 10000, true);
    };

    public int getOrgShareInfo(long orgId, long shareId, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser> userList, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept> deptList, int timeout, boolean useCompress) {
        return __unpackGetOrgShareInfo(invoke("CloudDisk", "getOrgShareInfo", __packGetOrgShareInfo(orgId, shareId), timeout, useCompress), userList, deptList);
    };

    public boolean async_getOrgShareInfo(long orgId, long shareId, GetOrgShareInfoCallback callback) {
        return async_getOrgShareInfo(orgId, shareId, callback, 10000, true);
    };

    public boolean async_getOrgShareInfo(long orgId, long shareId, GetOrgShareInfoCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "getOrgShareInfo", __packGetOrgShareInfo(orgId, shareId), callback, timeout, useCompress);
    };

    /**
     * Layout: field count 2, then type byte 2 and orgId, then type byte 2 and shareId. The size
     * must match these writes exactly, because the buffer is allocated once at this size.
     */
    public static byte[] __packGetOrgShareInfo(long orgId, long shareId) {
        PackData pack = new PackData();
        int packSize = 0;
        // field count byte, then a type byte before each value
        packSize += 2 + PackData.getSize(orgId);
        packSize += 1 + PackData.getSize(shareId);
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        // Field count. It must equal the number of type-tagged values written after it.
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        return outBuff;
    };

    /**
     * A nonzero transport code is returned unchanged and no payload is read. Otherwise the
     * payload's leading int is the result code, followed by the field count and the fields.
     */
    public static int __unpackGetOrgShareInfo(ResponseNode responseNode, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser> userList, java.util.ArrayList<com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept> deptList) {
        // Local result code for a reply whose payload cannot be parsed.
        int exceptionRetcode = -90006;
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            // If even the leading result int cannot be read, there is no server code to fall back
            // on, so the parse error code is returned.
            retcode = unpack.unpackInt();
        } catch (PackException pe) {
            return exceptionRetcode;
        }
        try {
            byte count = unpack.unpackByte();
            // Zero fields is rejected. At least the user list must be present.
            if (count < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte fieldType;
            fieldType = unpack.unpackFieldType().baseType_;
            // Type 4 marks a list: an int length follows, then the elements.
            if (!PackData.matchType(fieldType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int vectorUserListSize = unpack.unpackInt();
            // Lengths above 10*1024*1024 (10485760) or below zero are rejected before
            // ensureCapacity, so a corrupt length cannot force a huge allocation.
            if (vectorUserListSize > 10*1024*1024 || vectorUserListSize < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            userList.ensureCapacity(vectorUserListSize);
            for (int i = 0, e = vectorUserListSize; i < e; ++i) {
                com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser e$ = new com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser();
                e$.unpackData(unpack);
                userList.add(e$);
            }
            // A reply with only one field is accepted and deptList is left untouched, so replies
            // with fewer fields still parse.
            if (count < 2) {
                return retcode;
            }
            fieldType = unpack.unpackFieldType().baseType_;
            if (!PackData.matchType(fieldType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int vectorDeptListSize = unpack.unpackInt();
            if (vectorDeptListSize > 10*1024*1024 || vectorDeptListSize < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            deptList.ensureCapacity(vectorDeptListSize);
            for (int i = 0, e = vectorDeptListSize; i < e; ++i) {
                com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept e$ = new com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept();
                e$.unpackData(unpack);
                deptList.add(e$);
            }
        } catch (PackException pe ) {
            if (retcode != 0) {
                return retcode;
            }
            retcode = exceptionRetcode;
        }
        return retcode;
    };

    public int addOrgShare(long orgId, String name, com.belrebex.base.component.aace.wrapper.MutableLong shareId) {
        return addOrgShare(orgId, name, shareId, 10000, true);
    };

    public int addOrgShare(long orgId, String name, com.belrebex.base.component.aace.wrapper.MutableLong shareId, int timeout, boolean useCompress) {
        return __unpackAddOrgShare(invoke("CloudDisk", "addOrgShare", __packAddOrgShare(orgId, name), timeout, useCompress), shareId);
    };

    public boolean async_addOrgShare(long orgId, String name, AddOrgShareCallback callback) {
        return async_addOrgShare(orgId, name, callback, 10000, true);
    };

    public boolean async_addOrgShare(long orgId, String name, AddOrgShareCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "addOrgShare", __packAddOrgShare(orgId, name), callback, timeout, useCompress);
    };

    /**
     * Layout: count 2, type 2 with orgId, then type 3 with the name string.
     */
    public static byte[] __packAddOrgShare(long orgId, String name) {
        PackData pack = new PackData();
        int packSize = 0;
        packSize += 2 + PackData.getSize(orgId);
        packSize += 1 + PackData.getSize(name);
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)3);
        pack.packString(name);
        return outBuff;
    };

    /**
     * shareId is set only when the reply carries a long in its first field. On any earlier failure
     * it keeps its old value.
     */
    public static int __unpackAddOrgShare(ResponseNode responseNode, com.belrebex.base.component.aace.wrapper.MutableLong shareId) {
        int exceptionRetcode = -90006;
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            retcode = unpack.unpackInt();
        } catch (PackException pe) {
            return exceptionRetcode;
        }
        try {
            byte count = unpack.unpackByte();
            if (count < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte fieldType;
            fieldType = unpack.unpackFieldType().baseType_;
            // The first field must be type 2, the same tag used for longs on the request side.
            if (!PackData.matchType(fieldType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            long ret$ = unpack.unpackLong();
            shareId.set(ret$);
        } catch (PackException pe ) {
            if (retcode != 0) {
                return retcode;
            }
            retcode = exceptionRetcode;
        }
        return retcode;
    };

    public int delOrgShare(long orgId, long shareId) {
        return delOrgShare(orgId, shareId, 10000, true);
    };

    public int delOrgShare(long orgId, long shareId, int timeout, boolean useCompress) {
        return __unpackDelOrgShare(invoke("CloudDisk", "delOrgShare", __packDelOrgShare(orgId, shareId), timeout, useCompress));
    };

    public boolean async_delOrgShare(long orgId, long shareId, DelOrgShareCallback callback) {
        return async_delOrgShare(orgId, shareId, callback, 10000, true);
    };

    public boolean async_delOrgShare(long orgId, long shareId, DelOrgShareCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "delOrgShare", __packDelOrgShare(orgId, shareId), callback, timeout, useCompress);
    };

    public static byte[] __packDelOrgShare(long orgId, long shareId) {
        PackData pack = new PackData();
        int packSize = 0;
        packSize += 2 + PackData.getSize(orgId);
        packSize += 1 + PackData.getSize(shareId);
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        return outBuff;
    };

    /**
     * This reply carries only the result int, so no field count is read.
     */
    public static int __unpackDelOrgShare(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    public int setOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        return setOrgShareMember(orgId, shareId, memberType, memberNames, memberIds, 10000, true);
    };

    public int setOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, int timeout, boolean useCompress) {
        return __unpackSetOrgShareMember(invoke("CloudDisk", "setOrgShareMember", __packSetOrgShareMember(orgId, shareId, memberType, memberNames, memberIds), timeout, useCompress));
    };

    public boolean async_setOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, SetOrgShareMemberCallback callback) {
        return async_setOrgShareMember(orgId, shareId, memberType, memberNames, memberIds, callback, 10000, true);
    };

    public boolean async_setOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, SetOrgShareMemberCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "setOrgShareMember", __packSetOrgShareMember(orgId, shareId, memberType, memberNames, memberIds), callback, timeout, useCompress);
    };

    /**
     * Layout: count, orgId, shareId and memberType each behind type byte 2, then the names list,
     * then the ids list only when memberIds is not null.
     */
    public static byte[] __packSetOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        PackData pack = new PackData();
        int packSize = 0;
        // the id list is only sent as a fifth field when it is given
        byte fieldCount;
        if (memberIds == null) {
            fieldCount = 4;
        } else {
            fieldCount = 5;
        }
        // 4 covers the count byte plus one type byte for each of the three scalar fields.
        packSize +=  4 + PackData.getSize(orgId) + PackData.getSize(shareId) + PackData.getSize(memberType);
        // List tag byte plus element type byte for the names list.
        packSize += 2;
        if (memberNames == null) {
            // A null names list is sent as a single zero byte for its length, so it reads the same
            // as an empty list.
            packSize += 1;
        } else {
            int memberNamesSize = memberNames.size();
            // The length is sized as an int to match the packInt call below. The single byte above
            // is used only for null.
            packSize += PackData.getSize(memberNamesSize);
            for (int i = 0, e = memberNamesSize; i < e; ++i) {
                String e$ = memberNames.get(i);
                packSize += PackData.getSize(e$);
            }
        }
        // This sizing must follow the same condition as the writing below, or the buffer will not
        // match what is written.
        if (fieldCount != 4) {
            packSize += 2;
            if (memberIds == null) {
                packSize += 1;
            } else {
                int memberIdsSize = memberIds.size();
                packSize += PackData.getSize(memberIdsSize);
                for (int i = 0, e = memberIdsSize; i < e; ++i) {
                    long e$ = memberIds.get(i);
                    packSize += PackData.getSize(e$);
                }
            }
        }
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        pack.packByte(fieldCount);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        pack.packByte((byte)2);
        pack.packInt(memberType);
        // List tag 4 followed by element type 3, the tag used for strings.
        pack.packByte((byte)4);
        pack.packByte((byte)3);
        if (memberNames == null) {
            pack.packByte((byte)0);
        } else {
            pack.packInt(memberNames.size());
            for (int i = 0, e = memberNames.size(); i < e; ++i) {
                pack.packString(memberNames.get(i));
            }
        }
        if (fieldCount != 4) {
            // List tag 4 followed by element type 2, used here for long ids.
            pack.packByte((byte)4);
            pack.packByte((byte)2);
            // This branch cannot be reached while fieldCount is 5, but it is kept in step with the
            // sizing branch above.
            if (memberIds == null) {
                pack.packByte((byte)0);
            } else {
                pack.packInt(memberIds.size());
                for (int i = 0, e = memberIds.size(); i < e; ++i) {
                    // Each Long is unboxed, so a null element throws NullPointerException before
                    // anything is sent.
                    pack.packLong(memberIds.get(i));
                }
            }
        }
        return outBuff;
    };

    public static int __unpackSetOrgShareMember(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    public int addOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        return addOrgShareMember(orgId, shareId, memberType, memberNames, memberIds, 10000, true);
    };

    public int addOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, int timeout, boolean useCompress) {
        return __unpackAddOrgShareMember(invoke("CloudDisk", "addOrgShareMember", __packAddOrgShareMember(orgId, shareId, memberType, memberNames, memberIds), timeout, useCompress));
    };

    public boolean async_addOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, AddOrgShareMemberCallback callback) {
        return async_addOrgShareMember(orgId, shareId, memberType, memberNames, memberIds, callback, 10000, true);
    };

    public boolean async_addOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, AddOrgShareMemberCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "addOrgShareMember", __packAddOrgShareMember(orgId, shareId, memberType, memberNames, memberIds), callback, timeout, useCompress);
    };

    /**
     * Same layout as __packSetOrgShareMember. Only the remote method name differs.
     */
    public static byte[] __packAddOrgShareMember(long orgId, long shareId, int memberType, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        PackData pack = new PackData();
        int packSize = 0;
        byte fieldCount;
        if (memberIds == null) {
            fieldCount = 4;
        } else {
            fieldCount = 5;
        }
        packSize +=  4 + PackData.getSize(orgId) + PackData.getSize(shareId) + PackData.getSize(memberType);
        packSize += 2;
        if (memberNames == null) {
            packSize += 1;
        } else {
            int memberNamesSize = memberNames.size();
            packSize += PackData.getSize(memberNamesSize);
            for (int i = 0, e = memberNamesSize; i < e; ++i) {
                String e$ = memberNames.get(i);
                packSize += PackData.getSize(e$);
            }
        }
        if (fieldCount != 4) {
            packSize += 2;
            if (memberIds == null) {
                packSize += 1;
            } else {
                int memberIdsSize = memberIds.size();
                packSize += PackData.getSize(memberIdsSize);
                for (int i = 0, e = memberIdsSize; i < e; ++i) {
                    long e$ = memberIds.get(i);
                    packSize += PackData.getSize(e$);
                }
            }
        }
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        pack.packByte(fieldCount);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        pack.packByte((byte)2);
        pack.packInt(memberType);
        pack.packByte((byte)4);
        pack.packByte((byte)3);
        if (memberNames == null) {
            pack.packByte((byte)0);
        } else {
            pack.packInt(memberNames.size());
            for (int i = 0, e = memberNames.size(); i < e; ++i) {
                pack.packString(memberNames.get(i));
            }
        }
        if (fieldCount != 4) {
            pack.packByte((byte)4);
            pack.packByte((byte)2);
            if (memberIds == null) {
                pack.packByte((byte)0);
            } else {
                pack.packInt(memberIds.size());
                for (int i = 0, e = memberIds.size(); i < e; ++i) {
                    pack.packLong(memberIds.get(i));
                }
            }
        }
        return outBuff;
    };

    public static int __unpackAddOrgShareMember(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    public int delOrgShareMember(long orgId, long shareId, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        return delOrgShareMember(orgId, shareId, memberNames, memberIds, 10000, true);
    };

    public int delOrgShareMember(long orgId, long shareId, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, int timeout, boolean useCompress) {
        return __unpackDelOrgShareMember(invoke("CloudDisk", "delOrgShareMember", __packDelOrgShareMember(orgId, shareId, memberNames, memberIds), timeout, useCompress));
    };

    public boolean async_delOrgShareMember(long orgId, long shareId, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, DelOrgShareMemberCallback callback) {
        return async_delOrgShareMember(orgId, shareId, memberNames, memberIds, callback, 10000, true);
    };

    public boolean async_delOrgShareMember(long orgId, long shareId, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds, DelOrgShareMemberCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "delOrgShareMember", __packDelOrgShareMember(orgId, shareId, memberNames, memberIds), callback, timeout, useCompress);
    };

    /**
     * Same as the member setters without memberType. Count 3 omits the ids list, count 4 includes
     * it.
     */
    public static byte[] __packDelOrgShareMember(long orgId, long shareId, java.util.ArrayList<String> memberNames, java.util.ArrayList<Long> memberIds) {
        PackData pack = new PackData();
        int packSize = 0;
        byte fieldCount;
        if (memberIds == null) {
            fieldCount = 3;
        } else {
            fieldCount = 4;
        }
        // 3 covers the count byte and the two scalar type bytes.
        packSize +=  3 + PackData.getSize(orgId) + PackData.getSize(shareId);
        packSize += 2;
        if (memberNames == null) {
            packSize += 1;
        } else {
            int memberNamesSize = memberNames.size();
            packSize += PackData.getSize(memberNamesSize);
            for (int i = 0, e = memberNamesSize; i < e; ++i) {
                String e$ = memberNames.get(i);
                packSize += PackData.getSize(e$);
            }
        }
        // Must follow the same condition as the write below so that the size matches the bytes
        // written.
        if (fieldCount != 3) {
            packSize += 2;
            if (memberIds == null) {
                packSize += 1;
            } else {
                int memberIdsSize = memberIds.size();
                packSize += PackData.getSize(memberIdsSize);
                for (int i = 0, e = memberIdsSize; i < e; ++i) {
                    long e$ = memberIds.get(i);
                    packSize += PackData.getSize(e$);
                }
            }
        }
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        pack.packByte(fieldCount);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        pack.packByte((byte)4);
        pack.packByte((byte)3);
        if (memberNames == null) {
            pack.packByte((byte)0);
        } else {
            pack.packInt(memberNames.size());
            for (int i = 0, e = memberNames.size(); i < e; ++i) {
                pack.packString(memberNames.get(i));
            }
        }
        if (fieldCount != 3) {
            pack.packByte((byte)4);
            pack.packByte((byte)2);
            if (memberIds == null) {
                pack.packByte((byte)0);
            } else {
                pack.packInt(memberIds.size());
                for (int i = 0, e = memberIds.size(); i < e; ++i) {
                    pack.packLong(memberIds.get(i));
                }
            }
        }
        return outBuff;
    };

    public static int __unpackDelOrgShareMember(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    public int transfOrgShareCreator(long orgId, long shareId, String name) {
        return transfOrgShareCreator(orgId, shareId, name, 10000, true);
    };

    public int transfOrgShareCreator(long orgId, long shareId, String name, int timeout, boolean useCompress) {
        return __unpackTransfOrgShareCreator(invoke("CloudDisk", "transfOrgShareCreator", __packTransfOrgShareCreator(orgId, shareId, name), timeout, useCompress));
    };

    public boolean async_transfOrgShareCreator(long orgId, long shareId, String name, TransfOrgShareCreatorCallback callback) {
        return async_transfOrgShareCreator(orgId, shareId, name, callback, 10000, true);
    };

    public boolean async_transfOrgShareCreator(long orgId, long shareId, String name, TransfOrgShareCreatorCallback callback, int timeout, boolean useCompress) {
        return asyncCall("CloudDisk", "transfOrgShareCreator", __packTransfOrgShareCreator(orgId, shareId, name), callback, timeout, useCompress);
    };

    /**
     * Three fields: orgId, shareId, then the name as a string (type 3).
     */
    public static byte[] __packTransfOrgShareCreator(long orgId, long shareId, String name) {
        PackData pack = new PackData();
        int packSize = 0;
        packSize += 2 + PackData.getSize(orgId);
        packSize += 1 + PackData.getSize(shareId);
        packSize += 1 + PackData.getSize(name);
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        pack.packByte((byte)3);
        pack.packString(name);
        return outBuff;
    };

    public static int __unpackTransfOrgShareCreator(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    /**
     * Same layout as __packDelOrgShare: count 2, then two type-2 longs.
     */
    public static byte[] __packQuitOrgShareMember(long orgId, long shareId) {
        PackData pack = new PackData();
        int packSize = 0;
        packSize += 2 + PackData.getSize(orgId);
        packSize += 1 + PackData.getSize(shareId);
        byte[] outBuff = new byte[packSize];
        pack.resetOutBuff(outBuff);
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(shareId);
        return outBuff;
    };

    public static int __unpackQuitOrgShareMember(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData unpack = new PackData();
        unpack.resetInBuff(responseNode.getRspdata());
        try {
            return unpack.unpackInt();
        } catch (PackException pe) {
            return -90006;
        }
    };

    /**
     * Blocking form with a timeout of 10000 and compression on.
     */
    public int quitOrgShareMember(long orgId, long shareId) {
        return quitOrgShareMember(orgId, shareId, 10000, true);
    };

}
