/*
 * Client stubs for the "GroupChat" remote service. Each operation has up to four parts: a static
 * __pack method that turns the arguments into an exactly sized byte array, and a static __unpack
 * method that turns a ResponseNode into a status code and fills holders and lists the caller
 * supplies. A blocking wrapper then runs pack, invoke and unpack in turn, and an async_ wrapper
 * hands the packed blob and a callback to asyncCall. Every request begins with a field-count byte
 * followed by type-tagged fields in a fixed order, and some trailing fields are dropped while they
 * hold a default value. Each pack method makes two passes over the same fields, first summing
 * sizes with PackData.getSize and then writing, so the two passes must stay in step. The class
 * itself keeps only the lazily created instance returned by get(), and the overloads without a
 * timeout argument pass 10000 and needTimeoutException true.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.groupstruct.AckGroupMsg;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;
import com.belrebex.protocol.groupstruct.GroupInfo;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupMsgUnreadInfo;
import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupstruct.GroupUnreadCount;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.JoinGroupApplyInfo;
import com.belrebex.protocol.msgstruct.DisplayMessage;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Every operation below reaches the server through invoke, asyncCall or notify, inherited from
 * AaceCaller, each called with "GroupChat" and a string literal for the operation. Renaming a Java
 * method here leaves the remote call unchanged; editing the literal changes it.
 */
public class GroupChatClient extends AaceCaller {
    /**
     * Taken only while get() creates the instance. Callers that find the instance already set
     * never acquire it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile is what makes the unlocked read in get() sound. Without it, a thread could see a
     * non-null reference before the constructor's writes were visible to it.
     */
    private static volatile GroupChatClient uniqInstance = null;
    /**
     * Double-checked lazy creation. The first test returns without locking once the instance
     * exists. The second test, under the lock, keeps two threads that both saw null from building
     * two clients.
     */
    public static GroupChatClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();

        // Another thread may have created the instance between the unlocked test and taking the
        // lock. In that case the lock is released and that instance is returned.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        // Published through the volatile field before the lock is released, so every later caller
        // takes the fast path at the top.
        uniqInstance = new GroupChatClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Builds the createGroup request with field order name, users, typeId, pids, office. Only a
     * tail can be dropped, never a middle field. Worked cases: office 7 gives 5 fields whatever
     * pids holds; office 0 with non-null pids gives 4; office 0, pids null, typeId 3 gives 3;
     * office 0, pids null, typeId 0 gives 2, which leaves just name and users.
     */
    public static byte[] __packCreateGroup(java.lang.String name, java.util.ArrayList<GroupUser> users, int typeId, java.util.ArrayList<java.lang.String> pids, long office) {
        PackData packData = new PackData();
        // trailing optional fields are left out while they hold their default values
        byte fieldNum = 4;
        // A non-zero office is the last field, so every field before it must be written too. A
        // null pids is then sent as the one-byte empty marker instead of being dropped.
        if (office != 0) {
            fieldNum++;
        } else {
            // Only a null pids counts as default here. An empty list is still present and keeps
            // the count at four.
            if (pids == null) {
                fieldNum--;
                // typeId may be dropped only after pids has been, which keeps the omitted fields a
                // contiguous tail that the receiver can detect from the count alone.
                if (typeId == 0) {
                    fieldNum--;
                }
            }
        }
        // one byte for the field count, then every field is preceded by its type tag
        int blobSize = 1;
        // Each field costs one type-tag byte plus the size PackData reports for its value.
        blobSize += 1 + PackData.getSize(name);
        blobSize += 2; // vector tag + element type tag
        // A null users list is written as a single 0 byte, so exactly one byte is reserved for it
        // here.
        if (users == null) {
            blobSize += 1;
        } else {
            // The element count is sized by its value. Each GroupUser then reports its own encoded
            // size, which must match what its packData writes below.
            blobSize += PackData.getSize(users.size());
            for (int i = 0; i < users.size(); i++) {
                blobSize += users.get(i).size();
            }
        }
        // These nested tests follow the same tail rule as the count: 2 stops after users, 3 stops
        // after typeId, 4 stops after pids, and 5 also includes office.
        if (fieldNum != 2) {
            blobSize += 1 + PackData.getSize(typeId);
            if (fieldNum != 3) {
                blobSize += 2; // vector tag + element type tag
                if (pids == null) {
                    blobSize += 1;
                } else {
                    blobSize += PackData.getSize(pids.size());
                    for (int i = 0; i < pids.size(); i++) {
                        blobSize += PackData.getSize(pids.get(i));
                    }
                }
                if (fieldNum != 4) {
                    blobSize += 1 + PackData.getSize(office);
                }
            }
        }

        // Allocated from the size pass alone. A field added to the write pass but not to the size
        // pass breaks the agreement between them.
        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        // The field count goes first, so the receiver knows how many tagged fields follow.
        packData.packByte(fieldNum);

        // Tag 3 is written before every scalar string field in this file.
        packData.packByte((byte)3);
        packData.packString(name);

        // A vector field carries two tags: 4 for the vector itself, then the element tag. Here the
        // element tag is 6, which this file writes before struct records such as GroupUser and
        // AckGroupMsg.
        packData.packByte((byte)4);
        packData.packByte((byte)6);
        // A null list becomes one 0 byte in place of the count, matching the single byte the size
        // pass reserved for this case.
        if (users == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(users.size());
            for (int i = 0; i < users.size(); i++) {
                GroupUser val_ = users.get(i);
                // Each GroupUser writes its own fields into the shared PackData at the current
                // position, so records must be written in list order.
                val_.packData(packData);
            }
        }

        // Same tail structure as the size pass, so the bytes written add up to blobSize.
        if (fieldNum != 2) {
            // Tag 2 is used before both int and long values. typeId is written with packInt, while
            // office below uses packLong under the same tag.
            packData.packByte((byte)2);
            packData.packInt(typeId);

            if (fieldNum != 3) {
                packData.packByte((byte)4);
                // Element tag 3 marks a vector of strings.
                packData.packByte((byte)3);
                if (pids == null) {
                    packData.packByte((byte)0);
                } else {
                    packData.packInt(pids.size());
                    for (int i = 0; i < pids.size(); i++) {
                        packData.packString(pids.get(i));
                    }
                }

                // Reached only when fieldNum is 5, which happens only when office was non-zero.
                if (fieldNum != 4) {
                    packData.packByte((byte)2);
                    packData.packLong(office);
                }
            }
        }

        return blob;
    }

    /**
     * Decodes the createGroup reply into gid, createtime and absentUids and returns a status. That
     * status is the transport retcode if it is non-zero, otherwise the server's own result int. It
     * is -90006 when the body cannot be decoded and the server's result was 0.
     */
    public static int __unpackCreateGroup(ResponseNode rspNode, MutableLong gid, MutableString createtime, java.util.ArrayList<java.lang.String> absentUids) {
        // A non-zero retcode is returned before the body is touched, so every output is left
        // exactly as the caller passed it.
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            // The body starts with the server's result int. It becomes the return value when the
            // rest of the body decodes.
            retCode = packData.unpackInt();
        } catch (PackException e) {
            // Without even the result int there is no server status to report, so the fixed -90006
            // is returned.
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // gid and createtime are mandatory. A count below 2 is raised as a length error and
            // lands in the catch below.
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Each field's tag is read and checked against the expected kind before its value. A
            // reply whose fields are out of order therefore fails here instead of being misread.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            long _tmpGid = packData.unpackLong();
            // Outputs are written as soon as each field decodes. If a later field fails, gid and
            // createtime keep what was already set.
            gid.set(_tmpGid);

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            java.lang.String _tmpCreatetime = packData.unpackString();
            createtime.set(_tmpCreatetime);

            // absentUids is optional. A two-field reply returns here with the list untouched.
            if (fieldNum < 3) {
                return retCode;
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpAbsentUidsLen = packData.unpackInt();
            // Negative counts and counts above 10485760 are rejected before any allocation, so a
            // corrupt length cannot drive ensureCapacity to a huge size.
            if (_tmpAbsentUidsLen > 10485760 || _tmpAbsentUidsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Decoded strings are appended and the list is never cleared, so any entries already
            // in absentUids stay ahead of the new ones.
            absentUids.ensureCapacity(_tmpAbsentUidsLen);
            for (int i = 0; i < _tmpAbsentUidsLen; i++) {
                java.lang.String _tmpVal = packData.unpackString();
                absentUids.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            // On a decode failure a non-zero server code still wins. Example: a server result of
            // 12 with a truncated body returns 12; a server result of 0 with a truncated body
            // returns -90006.
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Blocking call with the class defaults: timeout 10000 and needTimeoutException true.
     */
    public int createGroup(java.lang.String name, java.util.ArrayList<GroupUser> users, int typeId, java.util.ArrayList<java.lang.String> pids, long office, MutableLong gid, MutableString createtime, java.util.ArrayList<java.lang.String> absentUids) {
        return createGroup(name, users, typeId, pids, office, gid, createtime, absentUids, 10000, true);
    }
    /**
     * Runs pack, invoke and unpack in sequence on the calling thread. When the transport retcode
     * is 0, gid, createtime and absentUids are filled from the body even if the server's own
     * result is non-zero.
     */
    public int createGroup(java.lang.String name, java.util.ArrayList<GroupUser> users, int typeId, java.util.ArrayList<java.lang.String> pids, long office, MutableLong gid, MutableString createtime, java.util.ArrayList<java.lang.String> absentUids, int timeout, boolean needTimeoutException) {
        byte blob[] = __packCreateGroup(name, users, typeId, pids, office);
        // The service and operation names travel with the blob. The packed layout matches this
        // operation only.
        ResponseNode rspNode = invoke("GroupChat", "createGroup", blob, timeout, needTimeoutException);
        return __unpackCreateGroup(rspNode, gid, createtime, absentUids);
    }

    /**
     * Non-blocking form with the same defaults as the blocking overload.
     */
    public boolean async_createGroup(java.lang.String name, java.util.ArrayList<GroupUser> users, int typeId, java.util.ArrayList<java.lang.String> pids, long office, CreateGroupCallback cb) {
            return async_createGroup(name, users, typeId, pids, office, cb, 10000, true);
    }

    /**
     * Packs the same request but gives it to asyncCall together with the callback. Nothing here
     * decodes a reply, and the boolean comes straight from asyncCall, not from the server.
     */
    public boolean async_createGroup(java.lang.String name, java.util.ArrayList<GroupUser> users, int typeId, java.util.ArrayList<java.lang.String> pids, long office, CreateGroupCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packCreateGroup(name, users, typeId, pids, office);
        return asyncCall("GroupChat", "createGroup", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Fixed two-field request: gid as a tagged long, then name as a tagged string. Nothing is ever
     * omitted, so the count byte is always 2.
     */
    public static byte[] __packModifyGroupName(long gid, java.lang.String name) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(name);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        // gid is always the first field in every gid-based request in this file.
        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(name);

        return blob;
    }

    /**
     * Status-only decode. After the transport check it reads just the leading result int and
     * returns it; no field count is parsed, and any bytes after the int are ignored.
     */
    public static int __unpackModifyGroupName(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            // Success or failure rests entirely on the server's int, because there are no outputs
            // to fill.
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Uses timeout 10000 and needTimeoutException true.
     */
    public int modifyGroupName(long gid, java.lang.String name) {
        return modifyGroupName(gid, name, 10000, true);
    }
    /**
     * Blocking round trip. The result is the transport retcode, the server's result int, or -90006
     * if that int cannot be read.
     */
    public int modifyGroupName(long gid, java.lang.String name, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupName(gid, name);
        ResponseNode rspNode = invoke("GroupChat", "modifyGroupName", blob, timeout, needTimeoutException);
        return __unpackModifyGroupName(rspNode);
    }

    /**
     * Callback form with the default timeout settings.
     */
    public boolean async_modifyGroupName(long gid, java.lang.String name, ModifyGroupNameCallback cb) {
            return async_modifyGroupName(gid, name, cb, 10000, true);
    }

    /**
     * Sends the same two-field request through asyncCall. The reply is not decoded on this path.
     */
    public boolean async_modifyGroupName(long gid, java.lang.String name, ModifyGroupNameCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupName(gid, name);
        return asyncCall("GroupChat", "modifyGroupName", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Packs gid and content as a fixed two-field request: tag 2 with a long, then tag 3 with a
     * string.
     */
    public static byte[] __packModifyGroupNotice(long gid, java.lang.String content) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(content);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        // Writing order must match the size pass above, which counted gid before content.
        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(content);

        return blob;
    }

    /**
     * Returns the transport retcode when it is non-zero, otherwise the first int of the body. A
     * body too short for that int yields -90006.
     */
    public static int __unpackModifyGroupNotice(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default-settings overload: timeout 10000, needTimeoutException true.
     */
    public int modifyGroupNotice(long gid, java.lang.String content) {
        return modifyGroupNotice(gid, content, 10000, true);
    }
    /**
     * Blocking: packs, calls "modifyGroupNotice" and reduces the reply to a single status int.
     */
    public int modifyGroupNotice(long gid, java.lang.String content, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupNotice(gid, content);
        ResponseNode rspNode = invoke("GroupChat", "modifyGroupNotice", blob, timeout, needTimeoutException);
        return __unpackModifyGroupNotice(rspNode);
    }

    /**
     * Async overload with the default timeout settings.
     */
    public boolean async_modifyGroupNotice(long gid, java.lang.String content, ModifyGroupNoticeCallback cb) {
            return async_modifyGroupNotice(gid, content, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall. The returned boolean is asyncCall's own, not the server's
     * result.
     */
    public boolean async_modifyGroupNotice(long gid, java.lang.String content, ModifyGroupNoticeCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupNotice(gid, content);
        return asyncCall("GroupChat", "modifyGroupNotice", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Fixed two-field request: gid as a tagged long, then pid as a tagged string.
     */
    public static byte[] __packModifyGroupCreator(long gid, java.lang.String pid) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(pid);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(pid);

        return blob;
    }

    /**
     * No outputs. Only the server's result int is read, and a body too short to hold it gives
     * -90006.
     */
    public static int __unpackModifyGroupCreator(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Applies the default timeout 10000 with needTimeoutException true.
     */
    public int modifyGroupCreator(long gid, java.lang.String pid) {
        return modifyGroupCreator(gid, pid, 10000, true);
    }
    /**
     * Blocking: the status int from __unpackModifyGroupCreator is the only result.
     */
    public int modifyGroupCreator(long gid, java.lang.String pid, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupCreator(gid, pid);
        ResponseNode rspNode = invoke("GroupChat", "modifyGroupCreator", blob, timeout, needTimeoutException);
        return __unpackModifyGroupCreator(rspNode);
    }

    /**
     * Async form with the same defaults.
     */
    public boolean async_modifyGroupCreator(long gid, java.lang.String pid, ModifyGroupCreatorCallback cb) {
            return async_modifyGroupCreator(gid, pid, cb, 10000, true);
    }

    /**
     * Hands the packed gid and pid to asyncCall with the callback. No decode happens here.
     */
    public boolean async_modifyGroupCreator(long gid, java.lang.String pid, ModifyGroupCreatorCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupCreator(gid, pid);
        return asyncCall("GroupChat", "modifyGroupCreator", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid plus one boolean. The size pass reserves two bytes for the flag: one for the tag and one
     * for the value.
     */
    public static byte[] __packModifyGroupBackMask(long gid, boolean isBlack) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        // Tag 1 is written before every boolean field in this file.
        packData.packByte((byte)1);
        packData.packBool(isBlack);

        return blob;
    }

    /**
     * Status-only decode of the same shape as the other single-result operations: transport
     * retcode, then the server's int, else -90006.
     */
    public static int __unpackModifyGroupBackMask(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int modifyGroupBackMask(long gid, boolean isBlack) {
        return modifyGroupBackMask(gid, isBlack, 10000, true);
    }
    /**
     * Blocking: packs gid and isBlack, invokes "modifyGroupBackMask" and returns the decoded
     * status.
     */
    public int modifyGroupBackMask(long gid, boolean isBlack, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupBackMask(gid, isBlack);
        ResponseNode rspNode = invoke("GroupChat", "modifyGroupBackMask", blob, timeout, needTimeoutException);
        return __unpackModifyGroupBackMask(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_modifyGroupBackMask(long gid, boolean isBlack, ModifyGroupBackMaskCallback cb) {
            return async_modifyGroupBackMask(gid, isBlack, cb, 10000, true);
    }

    /**
     * Sends through asyncCall with the callback and returns asyncCall's boolean.
     */
    public boolean async_modifyGroupBackMask(long gid, boolean isBlack, ModifyGroupBackMaskCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupBackMask(gid, isBlack);
        return asyncCall("GroupChat", "modifyGroupBackMask", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Same layout as __packModifyGroupBackMask: gid as a tagged long, then enable as a tagged
     * boolean.
     */
    public static byte[] __packModifyGroupBida(long gid, boolean enable) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        // Writes the flag's tag and value in the two bytes reserved for it.
        packData.packByte((byte)1);
        packData.packBool(enable);

        return blob;
    }

    /**
     * Reads only the leading result int. A missing int becomes -90006, and a non-zero transport
     * retcode is returned unchanged.
     */
    public static int __unpackModifyGroupBida(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int modifyGroupBida(long gid, boolean enable) {
        return modifyGroupBida(gid, enable, 10000, true);
    }
    /**
     * Blocking round trip for "modifyGroupBida" that returns only a status.
     */
    public int modifyGroupBida(long gid, boolean enable, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupBida(gid, enable);
        ResponseNode rspNode = invoke("GroupChat", "modifyGroupBida", blob, timeout, needTimeoutException);
        return __unpackModifyGroupBida(rspNode);
    }

    /**
     * Async form with the defaults.
     */
    public boolean async_modifyGroupBida(long gid, boolean enable, ModifyGroupBidaCallback cb) {
            return async_modifyGroupBida(gid, enable, cb, 10000, true);
    }

    /**
     * Packs the request and dispatches it through asyncCall without decoding a reply.
     */
    public boolean async_modifyGroupBida(long gid, boolean enable, ModifyGroupBidaCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupBida(gid, enable);
        return asyncCall("GroupChat", "modifyGroupBida", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Four fields, always present, in order gid, typeId, officeId, pids. Unlike __packCreateGroup,
     * nothing is dropped when values are zero or null; a null pids is sent as a single 0 byte.
     */
    public static byte[] __packModifyGroupType(long gid, int typeId, long officeId, java.util.ArrayList<java.lang.String> pids) {
        PackData packData = new PackData();
        byte fieldNum = 4;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(typeId);
        blobSize += 1 + PackData.getSize(officeId);
        blobSize += 2; // vector tag + element type tag
        // A null pids costs one byte, the 0 written in the matching branch below.
        if (pids == null) {
            blobSize += 1;
        } else {
            // The count is sized first, then each pid's string size is added in list order.
            blobSize += PackData.getSize(pids.size());
            for (int i = 0; i < pids.size(); i++) {
                blobSize += PackData.getSize(pids.get(i));
            }
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        // typeId is an int and officeId a long, yet both carry tag 2.
        packData.packByte((byte)2);
        packData.packInt(typeId);

        packData.packByte((byte)2);
        packData.packLong(officeId);

        // The pids vector comes last and uses element tag 3 for strings.
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (pids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(pids.size());
            for (int i = 0; i < pids.size(); i++) {
                packData.packString(pids.get(i));
            }
        }

        return blob;
    }

    /**
     * Status-only decode: transport retcode first, then the server's int, else -90006 when that
     * int is missing.
     */
    public static int __unpackModifyGroupType(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int modifyGroupType(long gid, int typeId, long officeId, java.util.ArrayList<java.lang.String> pids) {
        return modifyGroupType(gid, typeId, officeId, pids, 10000, true);
    }
    /**
     * Blocking: the four arguments are packed unconditionally and the reply reduces to one int.
     */
    public int modifyGroupType(long gid, int typeId, long officeId, java.util.ArrayList<java.lang.String> pids, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupType(gid, typeId, officeId, pids);
        ResponseNode rspNode = invoke("GroupChat", "modifyGroupType", blob, timeout, needTimeoutException);
        return __unpackModifyGroupType(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_modifyGroupType(long gid, int typeId, long officeId, java.util.ArrayList<java.lang.String> pids, ModifyGroupTypeCallback cb) {
            return async_modifyGroupType(gid, typeId, officeId, pids, cb, 10000, true);
    }

    /**
     * Dispatches the same four-field blob through asyncCall.
     */
    public boolean async_modifyGroupType(long gid, int typeId, long officeId, java.util.ArrayList<java.lang.String> pids, ModifyGroupTypeCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupType(gid, typeId, officeId, pids);
        return asyncCall("GroupChat", "modifyGroupType", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Sends gid, users and, optionally, absentUids. A null absentUids drops the third field (count
     * 2); any non-null list, even an empty one, adds it (count 3).
     */
    public static byte[] __packAddMembers(long gid, java.util.ArrayList<GroupUser> users, java.util.ArrayList<java.lang.String> absentUids) {
        PackData packData = new PackData();
        byte fieldNum = 2;
        if (absentUids != null) {
            fieldNum++;
        }

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // vector tag + element type tag
        // users is never dropped; a null list still takes its slot as one 0 byte.
        if (users == null) {
            blobSize += 1;
        } else {
            blobSize += PackData.getSize(users.size());
            for (int i = 0; i < users.size(); i++) {
                blobSize += users.get(i).size();
            }
        }
        // Only a count of 3 reserves space for the absentUids vector.
        if (fieldNum != 2) {
            blobSize += 2; // vector tag + element type tag
            if (absentUids == null) {
                blobSize += 1;
            } else {
                blobSize += PackData.getSize(absentUids.size());
                for (int i = 0; i < absentUids.size(); i++) {
                    blobSize += PackData.getSize(absentUids.get(i));
                }
            }
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)4);
        packData.packByte((byte)6);
        // A null users is written as a single 0 byte, matching the one byte reserved above.
        if (users == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(users.size());
            for (int i = 0; i < users.size(); i++) {
                GroupUser val_ = users.get(i);
                // Each GroupUser serialises itself at the current position.
                val_.packData(packData);
            }
        }

        // Written only when absentUids was supplied, so the third tagged vector follows users.
        if (fieldNum != 2) {
            packData.packByte((byte)4);
            packData.packByte((byte)3);
            if (absentUids == null) {
                packData.packByte((byte)0);
            } else {
                packData.packInt(absentUids.size());
                for (int i = 0; i < absentUids.size(); i++) {
                    packData.packString(absentUids.get(i));
                }
            }
        }

        return blob;
    }

    /**
     * Decodes the optional absentUids vector of the reply into the caller's list and returns the
     * usual status.
     */
    public static int __unpackAddMembers(ResponseNode rspNode, java.util.ArrayList<java.lang.String> absentUids) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // Unlike most decoders here, a reply with no fields counts as success: the server's
            // result is returned and absentUids stays as passed.
            if (fieldNum < 1) {
                return retCode;
            }

            // The single field must be a vector; any other tag is a type-match error that lands in
            // the catch.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpAbsentUidsLen = packData.unpackInt();
            if (_tmpAbsentUidsLen > 10485760 || _tmpAbsentUidsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Entries are appended after anything already in absentUids.
            absentUids.ensureCapacity(_tmpAbsentUidsLen);
            for (int i = 0; i < _tmpAbsentUidsLen; i++) {
                java.lang.String _tmpVal = packData.unpackString();
                absentUids.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * absentUids is sent to the server and absentUids2 receives the reply's list. They are
     * separate parameters, so one list can be sent while another collects the result.
     */
    public int addMembers(long gid, java.util.ArrayList<GroupUser> users, java.util.ArrayList<java.lang.String> absentUids, java.util.ArrayList<java.lang.String> absentUids2) {
        return addMembers(gid, users, absentUids, absentUids2, 10000, true);
    }
    /**
     * Blocking call: the request carries absentUids and the decode fills absentUids2. absentUids2
     * is filled even when the server's own result is non-zero, as long as the transport retcode is
     * 0.
     */
    public int addMembers(long gid, java.util.ArrayList<GroupUser> users, java.util.ArrayList<java.lang.String> absentUids, java.util.ArrayList<java.lang.String> absentUids2, int timeout, boolean needTimeoutException) {
        byte blob[] = __packAddMembers(gid, users, absentUids);
        ResponseNode rspNode = invoke("GroupChat", "addMembers", blob, timeout, needTimeoutException);
        return __unpackAddMembers(rspNode, absentUids2);
    }

    /**
     * The async form takes no output list, only the request arguments and the callback.
     */
    public boolean async_addMembers(long gid, java.util.ArrayList<GroupUser> users, java.util.ArrayList<java.lang.String> absentUids, AddMembersCallback cb) {
            return async_addMembers(gid, users, absentUids, cb, 10000, true);
    }

    /**
     * Packs gid, users and absentUids and passes them to asyncCall. No reply decoding happens
     * here.
     */
    public boolean async_addMembers(long gid, java.util.ArrayList<GroupUser> users, java.util.ArrayList<java.lang.String> absentUids, AddMembersCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packAddMembers(gid, users, absentUids);
        return asyncCall("GroupChat", "addMembers", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Fixed two-field request: gid, then nick as a tagged string.
     */
    public static byte[] __packModifyNick(long gid, java.lang.String nick) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(nick);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(nick);

        return blob;
    }

    /**
     * Reads only the server's result int. No other reply data is consumed.
     */
    public static int __unpackModifyNick(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int modifyNick(long gid, java.lang.String nick) {
        return modifyNick(gid, nick, 10000, true);
    }
    /**
     * Blocking: packs gid and nick, invokes "modifyNick" and returns the decoded status.
     */
    public int modifyNick(long gid, java.lang.String nick, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyNick(gid, nick);
        ResponseNode rspNode = invoke("GroupChat", "modifyNick", blob, timeout, needTimeoutException);
        return __unpackModifyNick(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_modifyNick(long gid, java.lang.String nick, ModifyNickCallback cb) {
            return async_modifyNick(gid, nick, cb, 10000, true);
    }

    /**
     * Sends through asyncCall and returns its boolean.
     */
    public boolean async_modifyNick(long gid, java.lang.String nick, ModifyNickCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyNick(gid, nick);
        return asyncCall("GroupChat", "modifyNick", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Three fixed fields: gid, then pid and nick as two consecutive tagged strings. Both carry tag
     * 3, so swapping pid and nick would pass every type check on the receiving side.
     */
    public static byte[] __packModifyOthrerNick(long gid, java.lang.String pid, java.lang.String nick) {
        PackData packData = new PackData();
        byte fieldNum = 3;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(pid);
        blobSize += 1 + PackData.getSize(nick);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        // pid must be written before nick; only position distinguishes the two strings.
        packData.packByte((byte)3);
        packData.packString(pid);

        packData.packByte((byte)3);
        packData.packString(nick);

        return blob;
    }

    /**
     * Status-only decode: transport retcode, server int, or -90006.
     */
    public static int __unpackModifyOthrerNick(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int modifyOthrerNick(long gid, java.lang.String pid, java.lang.String nick) {
        return modifyOthrerNick(gid, pid, nick, 10000, true);
    }
    /**
     * Blocking round trip for "modifyOthrerNick" that returns a status only.
     */
    public int modifyOthrerNick(long gid, java.lang.String pid, java.lang.String nick, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyOthrerNick(gid, pid, nick);
        ResponseNode rspNode = invoke("GroupChat", "modifyOthrerNick", blob, timeout, needTimeoutException);
        return __unpackModifyOthrerNick(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_modifyOthrerNick(long gid, java.lang.String pid, java.lang.String nick, ModifyOthrerNickCallback cb) {
            return async_modifyOthrerNick(gid, pid, nick, cb, 10000, true);
    }

    /**
     * Packs the three strings and dispatches them through asyncCall.
     */
    public boolean async_modifyOthrerNick(long gid, java.lang.String pid, java.lang.String nick, ModifyOthrerNickCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyOthrerNick(gid, pid, nick);
        return asyncCall("GroupChat", "modifyOthrerNick", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Four fixed fields: gid followed by account, content and ticket, all tagged strings. Only
     * their position tells the three strings apart on the wire.
     */
    public static byte[] __packJoinGroup(long gid, java.lang.String account, java.lang.String content, java.lang.String ticket) {
        PackData packData = new PackData();
        byte fieldNum = 4;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(account);
        blobSize += 1 + PackData.getSize(content);
        blobSize += 1 + PackData.getSize(ticket);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        // account, content and ticket are written in parameter order, matching the three size
        // lines above.
        packData.packByte((byte)3);
        packData.packString(account);

        packData.packByte((byte)3);
        packData.packString(content);

        packData.packByte((byte)3);
        packData.packString(ticket);

        return blob;
    }

    /**
     * Only the server's result int is read. A short body gives -90006.
     */
    public static int __unpackJoinGroup(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int joinGroup(long gid, java.lang.String account, java.lang.String content, java.lang.String ticket) {
        return joinGroup(gid, account, content, ticket, 10000, true);
    }
    /**
     * Blocking: packs the four fields, invokes "joinGroup" and returns the status.
     */
    public int joinGroup(long gid, java.lang.String account, java.lang.String content, java.lang.String ticket, int timeout, boolean needTimeoutException) {
        byte blob[] = __packJoinGroup(gid, account, content, ticket);
        ResponseNode rspNode = invoke("GroupChat", "joinGroup", blob, timeout, needTimeoutException);
        return __unpackJoinGroup(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_joinGroup(long gid, java.lang.String account, java.lang.String content, java.lang.String ticket, JoinGroupCallback cb) {
            return async_joinGroup(gid, account, content, ticket, cb, 10000, true);
    }

    /**
     * Dispatches the packed request through asyncCall without decoding a reply.
     */
    public boolean async_joinGroup(long gid, java.lang.String account, java.lang.String content, java.lang.String ticket, JoinGroupCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packJoinGroup(gid, account, content, ticket);
        return asyncCall("GroupChat", "joinGroup", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Fixed two-field request: gid and pid.
     */
    public static byte[] __packKickoutMember(long gid, java.lang.String pid) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(pid);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(pid);

        return blob;
    }

    /**
     * Status-only decode with the same three outcomes as the other single-int replies.
     */
    public static int __unpackKickoutMember(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int kickoutMember(long gid, java.lang.String pid) {
        return kickoutMember(gid, pid, 10000, true);
    }
    /**
     * Blocking: returns the decoded status of "kickoutMember".
     */
    public int kickoutMember(long gid, java.lang.String pid, int timeout, boolean needTimeoutException) {
        byte blob[] = __packKickoutMember(gid, pid);
        ResponseNode rspNode = invoke("GroupChat", "kickoutMember", blob, timeout, needTimeoutException);
        return __unpackKickoutMember(rspNode);
    }

    /**
     * Async form with the defaults.
     */
    public boolean async_kickoutMember(long gid, java.lang.String pid, KickoutMemberCallback cb) {
            return async_kickoutMember(gid, pid, cb, 10000, true);
    }

    /**
     * Sends through asyncCall and returns its boolean.
     */
    public boolean async_kickoutMember(long gid, java.lang.String pid, KickoutMemberCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packKickoutMember(gid, pid);
        return asyncCall("GroupChat", "kickoutMember", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid plus a string vector of pids. A null pids is written as one 0 byte and still counts as
     * the second field.
     */
    public static byte[] __packKickoutMembers(long gid, java.util.ArrayList<java.lang.String> pids) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // vector tag + element type tag
        if (pids == null) {
            blobSize += 1;
        } else {
            // The count is sized by value, and each pid adds its own string size.
            blobSize += PackData.getSize(pids.size());
            for (int i = 0; i < pids.size(); i++) {
                blobSize += PackData.getSize(pids.get(i));
            }
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        // Vector tag 4 with element tag 3 declares a list of strings.
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (pids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(pids.size());
            for (int i = 0; i < pids.size(); i++) {
                packData.packString(pids.get(i));
            }
        }

        return blob;
    }

    /**
     * Reads only the server's result int. Nothing about individual pids is decoded.
     */
    public static int __unpackKickoutMembers(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int kickoutMembers(long gid, java.util.ArrayList<java.lang.String> pids) {
        return kickoutMembers(gid, pids, 10000, true);
    }
    /**
     * Blocking: the whole pids list goes in one request, and one status comes back.
     */
    public int kickoutMembers(long gid, java.util.ArrayList<java.lang.String> pids, int timeout, boolean needTimeoutException) {
        byte blob[] = __packKickoutMembers(gid, pids);
        ResponseNode rspNode = invoke("GroupChat", "kickoutMembers", blob, timeout, needTimeoutException);
        return __unpackKickoutMembers(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_kickoutMembers(long gid, java.util.ArrayList<java.lang.String> pids, KickoutMembersCallback cb) {
            return async_kickoutMembers(gid, pids, cb, 10000, true);
    }

    /**
     * Packs gid and the list and dispatches through asyncCall.
     */
    public boolean async_kickoutMembers(long gid, java.util.ArrayList<java.lang.String> pids, KickoutMembersCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packKickoutMembers(gid, pids);
        return asyncCall("GroupChat", "kickoutMembers", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid plus the enable flag as a tagged boolean.
     */
    public static byte[] __packSetGroupMute(long gid, boolean enable) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)1);
        packData.packBool(enable);

        return blob;
    }

    /**
     * Status-only decode: transport retcode, then server int, else -90006.
     */
    public static int __unpackSetGroupMute(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int setGroupMute(long gid, boolean enable) {
        return setGroupMute(gid, enable, 10000, true);
    }
    /**
     * Blocking round trip for "setGroupMute".
     */
    public int setGroupMute(long gid, boolean enable, int timeout, boolean needTimeoutException) {
        byte blob[] = __packSetGroupMute(gid, enable);
        ResponseNode rspNode = invoke("GroupChat", "setGroupMute", blob, timeout, needTimeoutException);
        return __unpackSetGroupMute(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_setGroupMute(long gid, boolean enable, SetGroupMuteCallback cb) {
            return async_setGroupMute(gid, enable, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall with the callback.
     */
    public boolean async_setGroupMute(long gid, boolean enable, SetGroupMuteCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packSetGroupMute(gid, enable);
        return asyncCall("GroupChat", "setGroupMute", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid plus avatarId as a tagged string, both always sent.
     */
    public static byte[] __packSetGroupAvatar(long gid, java.lang.String avatarId) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(avatarId);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(avatarId);

        return blob;
    }

    /**
     * Returns the server's result int, or -90006 when the body cannot supply it.
     */
    public static int __unpackSetGroupAvatar(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int setGroupAvatar(long gid, java.lang.String avatarId) {
        return setGroupAvatar(gid, avatarId, 10000, true);
    }
    /**
     * Blocking: packs gid and avatarId, invokes "setGroupAvatar" and returns the status.
     */
    public int setGroupAvatar(long gid, java.lang.String avatarId, int timeout, boolean needTimeoutException) {
        byte blob[] = __packSetGroupAvatar(gid, avatarId);
        ResponseNode rspNode = invoke("GroupChat", "setGroupAvatar", blob, timeout, needTimeoutException);
        return __unpackSetGroupAvatar(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_setGroupAvatar(long gid, java.lang.String avatarId, SetGroupAvatarCallback cb) {
            return async_setGroupAvatar(gid, avatarId, cb, 10000, true);
    }

    /**
     * Sends the packed request through asyncCall.
     */
    public boolean async_setGroupAvatar(long gid, java.lang.String avatarId, SetGroupAvatarCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packSetGroupAvatar(gid, avatarId);
        return asyncCall("GroupChat", "setGroupAvatar", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Single-field request holding only gid, so the blob is the count byte followed by one tagged
     * long.
     */
    public static byte[] __packQuitGroup(long gid) {
        PackData packData = new PackData();
        byte fieldNum = 1;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        return blob;
    }

    /**
     * Status-only decode of the quitGroup reply.
     */
    public static int __unpackQuitGroup(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int quitGroup(long gid) {
        return quitGroup(gid, 10000, true);
    }
    /**
     * Blocking: one tagged long out, one status int back.
     */
    public int quitGroup(long gid, int timeout, boolean needTimeoutException) {
        byte blob[] = __packQuitGroup(gid);
        ResponseNode rspNode = invoke("GroupChat", "quitGroup", blob, timeout, needTimeoutException);
        return __unpackQuitGroup(rspNode);
    }

    /**
     * Async form with the defaults.
     */
    public boolean async_quitGroup(long gid, QuitGroupCallback cb) {
            return async_quitGroup(gid, cb, 10000, true);
    }

    /**
     * Hands the one-field blob to asyncCall.
     */
    public boolean async_quitGroup(long gid, QuitGroupCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packQuitGroup(gid);
        return asyncCall("GroupChat", "quitGroup", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Same one-field layout as __packQuitGroup: the count byte 1, then gid.
     */
    public static byte[] __packDestroyGroup(long gid) {
        PackData packData = new PackData();
        byte fieldNum = 1;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        return blob;
    }

    /**
     * Reads only the leading server int, or returns -90006 if it is missing.
     */
    public static int __unpackDestroyGroup(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int destroyGroup(long gid) {
        return destroyGroup(gid, 10000, true);
    }
    /**
     * Blocking round trip for "destroyGroup" that yields only a status.
     */
    public int destroyGroup(long gid, int timeout, boolean needTimeoutException) {
        byte blob[] = __packDestroyGroup(gid);
        ResponseNode rspNode = invoke("GroupChat", "destroyGroup", blob, timeout, needTimeoutException);
        return __unpackDestroyGroup(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_destroyGroup(long gid, DestroyGroupCallback cb) {
            return async_destroyGroup(gid, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_destroyGroup(long gid, DestroyGroupCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packDestroyGroup(gid);
        return asyncCall("GroupChat", "destroyGroup", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Sends gid, memberId and cid, plus version only when it is non-zero. Example: version 0 gives
     * 3 fields; version 9 gives 4, with a tagged int at the end.
     */
    public static byte[] __packGetGroupBaseInfo(long gid, java.lang.String memberId, java.lang.String cid, int version) {
        PackData packData = new PackData();
        byte fieldNum = 3;
        if (version != 0) {
            fieldNum++;
        }

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(memberId);
        blobSize += 1 + PackData.getSize(cid);
        // Count 4 means version was non-zero and needs its tag and value.
        if (fieldNum != 3) {
            blobSize += 1 + PackData.getSize(version);
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(memberId);

        packData.packByte((byte)3);
        packData.packString(cid);

        // Same test as the size pass, so an omitted version adds no bytes.
        if (fieldNum != 3) {
            packData.packByte((byte)2);
            packData.packInt(version);
        }

        return blob;
    }

    /**
     * Decodes a single GroupInfo struct from the reply into the info object the caller supplies.
     */
    public static int __unpackGetGroupBaseInfo(ResponseNode rspNode, GroupInfo info) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // At least the GroupInfo field is required, so an empty field list is a length error.
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Tag 6 is checked before the struct body; it is the same tag the request side writes
            // ahead of struct records.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (info == null) {
                info = new GroupInfo();
            }
            // GroupInfo reads its own fields from the current position, so how far the reader
            // advances depends on that class.
            info.unpackData(packData);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getGroupBaseInfo(long gid, java.lang.String memberId, java.lang.String cid, int version, GroupInfo info) {
        return getGroupBaseInfo(gid, memberId, cid, version, info, 10000, true);
    }
    /**
     * Blocking: the reply's GroupInfo is decoded through __unpackGetGroupBaseInfo and the status
     * returned.
     */
    public int getGroupBaseInfo(long gid, java.lang.String memberId, java.lang.String cid, int version, GroupInfo info, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupBaseInfo(gid, memberId, cid, version);
        ResponseNode rspNode = invoke("GroupChat", "getGroupBaseInfo", blob, timeout, needTimeoutException);
        return __unpackGetGroupBaseInfo(rspNode, info);
    }

    /**
     * Async form with default timeout settings; no GroupInfo is passed in.
     */
    public boolean async_getGroupBaseInfo(long gid, java.lang.String memberId, java.lang.String cid, int version, GetGroupBaseInfoCallback cb) {
            return async_getGroupBaseInfo(gid, memberId, cid, version, cb, 10000, true);
    }

    /**
     * Packs the same request and gives it to asyncCall.
     */
    public boolean async_getGroupBaseInfo(long gid, java.lang.String memberId, java.lang.String cid, int version, GetGroupBaseInfoCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupBaseInfo(gid, memberId, cid, version);
        return asyncCall("GroupChat", "getGroupBaseInfo", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Two fields: a vector of longs (outer tag 4, element tag 2) holding gids, then version as a
     * tagged int. version is always sent, even when 0.
     */
    public static byte[] __packGetGroupsBaseInfo(java.util.ArrayList<Long> gids, int version) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 2; // vector tag + element type tag
        if (gids == null) {
            blobSize += 1;
        } else {
            blobSize += PackData.getSize(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                // Each Long is unboxed to size it, because the encoded size depends on the value.
                blobSize += PackData.getSize(gids.get(i).longValue());
            }
        }
        blobSize += 1 + PackData.getSize(version);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)4);
        packData.packByte((byte)2);
        // A null gids becomes one 0 byte in place of the count, matching the size pass.
        if (gids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                packData.packLong(gids.get(i).longValue());
            }
        }

        // version follows the vector, still tagged 2 although it is an int.
        packData.packByte((byte)2);
        packData.packInt(version);

        return blob;
    }

    /**
     * Reads two mandatory vectors: GroupInfo records into infos, then longs into gids.
     */
    public static int __unpackGetGroupsBaseInfo(ResponseNode rspNode, java.util.ArrayList<GroupInfo> infos, java.util.ArrayList<Long> gids) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // Both vectors are required, so fewer than two fields is a length error.
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpInfosLen = packData.unpackInt();
            if (_tmpInfosLen > 10485760 || _tmpInfosLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            infos.ensureCapacity(_tmpInfosLen);
            for (int i = 0; i < _tmpInfosLen; i++) {
                // A fresh GroupInfo is made for each element, so entries in infos never share
                // state.
                GroupInfo _tmpVal = new GroupInfo();
                _tmpVal.unpackData(packData);
                infos.add(_tmpVal);
            }

            // The second vector is checked the same way. A failure here leaves infos already
            // filled with every record decoded so far.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpGidsLen = packData.unpackInt();
            if (_tmpGidsLen > 10485760 || _tmpGidsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            gids.ensureCapacity(_tmpGidsLen);
            for (int i = 0; i < _tmpGidsLen; i++) {
                // Each long is boxed into a new Long before being appended.
                Long _tmpVal = new Long(packData.unpackLong());
                gids.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * gids is the request list and gids2 the output list filled from the reply.
     */
    public int getGroupsBaseInfo(java.util.ArrayList<Long> gids, int version, java.util.ArrayList<GroupInfo> infos, java.util.ArrayList<Long> gids2) {
        return getGroupsBaseInfo(gids, version, infos, gids2, 10000, true);
    }
    /**
     * Blocking: infos and gids2 receive the decoded vectors when the transport retcode is 0.
     */
    public int getGroupsBaseInfo(java.util.ArrayList<Long> gids, int version, java.util.ArrayList<GroupInfo> infos, java.util.ArrayList<Long> gids2, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupsBaseInfo(gids, version);
        ResponseNode rspNode = invoke("GroupChat", "getGroupsBaseInfo", blob, timeout, needTimeoutException);
        return __unpackGetGroupsBaseInfo(rspNode, infos, gids2);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getGroupsBaseInfo(java.util.ArrayList<Long> gids, int version, GetGroupsBaseInfoCallback cb) {
            return async_getGroupsBaseInfo(gids, version, cb, 10000, true);
    }

    /**
     * Dispatches the packed vector and version through asyncCall.
     */
    public boolean async_getGroupsBaseInfo(java.util.ArrayList<Long> gids, int version, GetGroupsBaseInfoCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupsBaseInfo(gids, version);
        return asyncCall("GroupChat", "getGroupsBaseInfo", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Two tagged longs, gid and version, both always sent.
     */
    public static byte[] __packGetGroupInfo(long gid, long version) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(version);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(version);

        return blob;
    }

    /**
     * Reads base, final_ and users, which are mandatory, then absents if the reply has a fourth
     * field.
     */
    public static int __unpackGetGroupInfo(ResponseNode rspNode, GroupRenewInfo base, MutableBoolean final_, java.util.ArrayList<GroupUser> users, java.util.ArrayList<GroupUser> absents) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // Fewer than three fields is a length error.
            if (fieldNum < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (base == null) {
                base = new GroupRenewInfo();
            }
            // base reads its own fields from the current position.
            base.unpackData(packData);

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // final_ is set right after its tag check, before the users vector is read.
            boolean _tmpFinal_ = packData.unpackBool();
            final_.set(_tmpFinal_);

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpUsersLen = packData.unpackInt();
            if (_tmpUsersLen > 10485760 || _tmpUsersLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Users are appended after anything already in the list.
            users.ensureCapacity(_tmpUsersLen);
            for (int i = 0; i < _tmpUsersLen; i++) {
                GroupUser _tmpVal = new GroupUser();
                _tmpVal.unpackData(packData);
                users.add(_tmpVal);
            }

            // A three-field reply returns here, and absents keeps whatever it held.
            if (fieldNum < 4) {
                return retCode;
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpAbsentsLen = packData.unpackInt();
            if (_tmpAbsentsLen > 10485760 || _tmpAbsentsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            absents.ensureCapacity(_tmpAbsentsLen);
            for (int i = 0; i < _tmpAbsentsLen; i++) {
                GroupUser _tmpVal = new GroupUser();
                _tmpVal.unpackData(packData);
                absents.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload; all four outputs are owned by the caller.
     */
    public int getGroupInfo(long gid, long version, GroupRenewInfo base, MutableBoolean final_, java.util.ArrayList<GroupUser> users, java.util.ArrayList<GroupUser> absents) {
        return getGroupInfo(gid, version, base, final_, users, absents, 10000, true);
    }
    /**
     * Blocking: packs gid and version, invokes "getGroupInfo" and decodes into the four outputs.
     */
    public int getGroupInfo(long gid, long version, GroupRenewInfo base, MutableBoolean final_, java.util.ArrayList<GroupUser> users, java.util.ArrayList<GroupUser> absents, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupInfo(gid, version);
        ResponseNode rspNode = invoke("GroupChat", "getGroupInfo", blob, timeout, needTimeoutException);
        return __unpackGetGroupInfo(rspNode, base, final_, users, absents);
    }

    /**
     * The async form takes none of the outputs.
     */
    public boolean async_getGroupInfo(long gid, long version, GetGroupInfoCallback cb) {
            return async_getGroupInfo(gid, version, cb, 10000, true);
    }

    /**
     * Dispatches the two-long request through asyncCall.
     */
    public boolean async_getGroupInfo(long gid, long version, GetGroupInfoCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupInfo(gid, version);
        return asyncCall("GroupChat", "getGroupInfo", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Four fixed fields: gid, version as a string, then num and type as tagged ints.
     */
    public static byte[] __packGetGroupMembersBatch(long gid, java.lang.String version, int num, int type) {
        PackData packData = new PackData();
        byte fieldNum = 4;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(version);
        blobSize += 1 + PackData.getSize(num);
        blobSize += 1 + PackData.getSize(type);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        // version is a string here, unlike the numeric version fields of other requests, so it
        // takes tag 3.
        packData.packByte((byte)3);
        packData.packString(version);

        packData.packByte((byte)2);
        packData.packInt(num);

        packData.packByte((byte)2);
        packData.packInt(type);

        return blob;
    }

    /**
     * Needs both fields, the users vector and the final_ flag. A one-field reply is a length
     * error.
     */
    public static int __unpackGetGroupMembersBatch(ResponseNode rspNode, java.util.ArrayList<GroupUser> users, MutableBoolean final_) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpUsersLen = packData.unpackInt();
            if (_tmpUsersLen > 10485760 || _tmpUsersLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            users.ensureCapacity(_tmpUsersLen);
            for (int i = 0; i < _tmpUsersLen; i++) {
                GroupUser _tmpVal = new GroupUser();
                _tmpVal.unpackData(packData);
                users.add(_tmpVal);
            }

            // final_ comes after the whole users vector, so a failure inside the vector leaves
            // final_ unset while users holds a partial list.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpFinal_ = packData.unpackBool();
            final_.set(_tmpFinal_);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getGroupMembersBatch(long gid, java.lang.String version, int num, int type, java.util.ArrayList<GroupUser> users, MutableBoolean final_) {
        return getGroupMembersBatch(gid, version, num, type, users, final_, 10000, true);
    }
    /**
     * Blocking: users and final_ are filled from the reply.
     */
    public int getGroupMembersBatch(long gid, java.lang.String version, int num, int type, java.util.ArrayList<GroupUser> users, MutableBoolean final_, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupMembersBatch(gid, version, num, type);
        ResponseNode rspNode = invoke("GroupChat", "getGroupMembersBatch", blob, timeout, needTimeoutException);
        return __unpackGetGroupMembersBatch(rspNode, users, final_);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getGroupMembersBatch(long gid, java.lang.String version, int num, int type, GetGroupMembersBatchCallback cb) {
            return async_getGroupMembersBatch(gid, version, num, type, cb, 10000, true);
    }

    /**
     * Packs the four fields and dispatches them through asyncCall.
     */
    public boolean async_getGroupMembersBatch(long gid, java.lang.String version, int num, int type, GetGroupMembersBatchCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupMembersBatch(gid, version, num, type);
        return asyncCall("GroupChat", "getGroupMembersBatch", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Trims trailing defaults over gid, version and count. A non-zero count forces all three;
     * otherwise version 0 leaves only gid. Examples: (g, 0, 0) gives 1 field; (g, 4, 0) gives 2;
     * (g, 0, 20) gives 3, with version 0 sent explicitly.
     */
    public static byte[] __packGetJoinedGroups(long gid, int version, int count) {
        PackData packData = new PackData();
        byte fieldNum = 2;
        if (count != 0) {
            fieldNum++;
        } else if (version == 0) {
            fieldNum--;
        }

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        // A count of 1 means gid only, and both optional ints are skipped.
        if (fieldNum != 1) {
            blobSize += 1 + PackData.getSize(version);
            if (fieldNum != 2) {
                blobSize += 1 + PackData.getSize(count);
            }
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        // Mirrors the size pass, so the blob is filled exactly.
        if (fieldNum != 1) {
            packData.packByte((byte)2);
            packData.packInt(version);

            if (fieldNum != 2) {
                packData.packByte((byte)2);
                packData.packInt(count);
            }
        }

        return blob;
    }

    /**
     * Decodes final_, infos and nextIndex, all mandatory, in that order.
     */
    public static int __unpackGetJoinedGroups(ResponseNode rspNode, MutableBoolean final_, java.util.ArrayList<GroupInfo> infos, MutableLong nextIndex) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // All three reply fields are required.
            if (fieldNum < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpFinal_ = packData.unpackBool();
            final_.set(_tmpFinal_);

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpInfosLen = packData.unpackInt();
            if (_tmpInfosLen > 10485760 || _tmpInfosLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Decoded GroupInfo records are appended to infos.
            infos.ensureCapacity(_tmpInfosLen);
            for (int i = 0; i < _tmpInfosLen; i++) {
                GroupInfo _tmpVal = new GroupInfo();
                _tmpVal.unpackData(packData);
                infos.add(_tmpVal);
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // nextIndex is set last, so any earlier decode failure leaves it untouched.
            long _tmpNextIndex = packData.unpackLong();
            nextIndex.set(_tmpNextIndex);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getJoinedGroups(long gid, int version, int count, MutableBoolean final_, java.util.ArrayList<GroupInfo> infos, MutableLong nextIndex) {
        return getJoinedGroups(gid, version, count, final_, infos, nextIndex, 10000, true);
    }
    /**
     * Blocking: final_, infos and nextIndex are filled from the reply.
     */
    public int getJoinedGroups(long gid, int version, int count, MutableBoolean final_, java.util.ArrayList<GroupInfo> infos, MutableLong nextIndex, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetJoinedGroups(gid, version, count);
        ResponseNode rspNode = invoke("GroupChat", "getJoinedGroups", blob, timeout, needTimeoutException);
        return __unpackGetJoinedGroups(rspNode, final_, infos, nextIndex);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getJoinedGroups(long gid, int version, int count, GetJoinedGroupsCallback cb) {
            return async_getJoinedGroups(gid, version, count, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getJoinedGroups(long gid, int version, int count, GetJoinedGroupsCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetJoinedGroups(gid, version, count);
        return asyncCall("GroupChat", "getJoinedGroups", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Sends gid, type, the msg bytes and clearUnread. force is appended as a fifth boolean only
     * when true, so force false and an absent force look the same on the wire.
     */
    public static byte[] __packSendMsg(long gid, int type, byte[] msg, boolean clearUnread, boolean force) {
        PackData packData = new PackData();
        byte fieldNum = 4;
        if (force) {
            fieldNum++;
        }

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(type);
        // Tag 8 with packBytes carries the raw message body, and getSize on the array gives its
        // encoded size.
        blobSize += 1 + PackData.getSize(msg);
        blobSize += 2; // type tag + bool
        // A count of 5 means force was true and needs its own tag and value.
        if (fieldNum != 4) {
            blobSize += 2; // type tag + bool
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packInt(type);

        // The body goes third, after gid and type.
        packData.packByte((byte)8);
        packData.packBytes(msg);

        packData.packByte((byte)1);
        packData.packBool(clearUnread);

        if (fieldNum != 4) {
            packData.packByte((byte)1);
            packData.packBool(force);
        }

        return blob;
    }

    /**
     * Decodes gids and mids, both mandatory, then maxBigImageVersion if present.
     */
    public static int __unpackSendMsg(ResponseNode rspNode, MutableLong gids, MutableLong mids, MutableInteger maxBigImageVersion) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        // Reset to 0 after the transport check, so a reply without the third field leaves 0
        // instead of a stale value. A transport error returns before this reset.
        maxBigImageVersion.set(0);
        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // gids and mids are both required.
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            long _tmpGids = packData.unpackLong();
            gids.set(_tmpGids);

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            long _tmpMids = packData.unpackLong();
            mids.set(_tmpMids);

            // A two-field reply ends here with maxBigImageVersion still 0.
            if (fieldNum < 3) {
                return retCode;
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Read as an int although its tag is 2, the same tag used for the longs above.
            int _tmpMaxBigImageVersion = packData.unpackInt();
            maxBigImageVersion.set(_tmpMaxBigImageVersion);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int sendMsg(long gid, int type, byte[] msg, boolean clearUnread, boolean force, MutableLong gids, MutableLong mids, MutableInteger maxBigImageVersion) {
        return sendMsg(gid, type, msg, clearUnread, force, gids, mids, maxBigImageVersion, 10000, true);
    }
    /**
     * Blocking: packs the message, invokes "sendMsg" and fills the three outputs.
     */
    public int sendMsg(long gid, int type, byte[] msg, boolean clearUnread, boolean force, MutableLong gids, MutableLong mids, MutableInteger maxBigImageVersion, int timeout, boolean needTimeoutException) {
        byte blob[] = __packSendMsg(gid, type, msg, clearUnread, force);
        ResponseNode rspNode = invoke("GroupChat", "sendMsg", blob, timeout, needTimeoutException);
        return __unpackSendMsg(rspNode, gids, mids, maxBigImageVersion);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_sendMsg(long gid, int type, byte[] msg, boolean clearUnread, boolean force, SendMsgCallback cb) {
            return async_sendMsg(gid, type, msg, clearUnread, force, cb, 10000, true);
    }

    /**
     * Dispatches the packed message through asyncCall.
     */
    public boolean async_sendMsg(long gid, int type, byte[] msg, boolean clearUnread, boolean force, SendMsgCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packSendMsg(gid, type, msg, clearUnread, force);
        return asyncCall("GroupChat", "sendMsg", blob, cb, timeout, needTimeoutException);
    }

    /**
     * One field: a vector of AckGroupMsg structs, each sized and written by the record itself.
     */
    public static byte[] __packAckReadMsg(java.util.ArrayList<AckGroupMsg> acks) {
        PackData packData = new PackData();
        byte fieldNum = 1;

        int blobSize = 1;
        blobSize += 2; // vector tag + element type tag
        // A null acks list is reserved as a single byte, matching the 0 written below.
        if (acks == null) {
            blobSize += 1;
        } else {
            blobSize += PackData.getSize(acks.size());
            for (int i = 0; i < acks.size(); i++) {
                blobSize += acks.get(i).size();
            }
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)4);
        packData.packByte((byte)6);
        if (acks == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(acks.size());
            for (int i = 0; i < acks.size(); i++) {
                AckGroupMsg val_ = acks.get(i);
                // Each AckGroupMsg writes its own fields at the current position.
                val_.packData(packData);
            }
        }

        return blob;
    }

    /**
     * Reads an optional vector of longs into failedAcks; an empty reply counts as success.
     */
    public static int __unpackAckReadMsg(ResponseNode rspNode, java.util.ArrayList<Long> failedAcks) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // With zero fields there is no failed list to read, so failedAcks is left untouched
            // and the server's result is returned.
            if (fieldNum < 1) {
                return retCode;
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpFailedAcksLen = packData.unpackInt();
            if (_tmpFailedAcksLen > 10485760 || _tmpFailedAcksLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Failed entries are appended after anything already in failedAcks.
            failedAcks.ensureCapacity(_tmpFailedAcksLen);
            for (int i = 0; i < _tmpFailedAcksLen; i++) {
                Long _tmpVal = new Long(packData.unpackLong());
                failedAcks.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int ackReadMsg(java.util.ArrayList<AckGroupMsg> acks, java.util.ArrayList<Long> failedAcks) {
        return ackReadMsg(acks, failedAcks, 10000, true);
    }
    /**
     * Blocking: sends acks and collects failedAcks from the reply.
     */
    public int ackReadMsg(java.util.ArrayList<AckGroupMsg> acks, java.util.ArrayList<Long> failedAcks, int timeout, boolean needTimeoutException) {
        byte blob[] = __packAckReadMsg(acks);
        ResponseNode rspNode = invoke("GroupChat", "ackReadMsg", blob, timeout, needTimeoutException);
        return __unpackAckReadMsg(rspNode, failedAcks);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_ackReadMsg(java.util.ArrayList<AckGroupMsg> acks, AckReadMsgCallback cb) {
            return async_ackReadMsg(acks, cb, 10000, true);
    }

    /**
     * Dispatches the ack vector through asyncCall.
     */
    public boolean async_ackReadMsg(java.util.ArrayList<AckGroupMsg> acks, AckReadMsgCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packAckReadMsg(acks);
        return asyncCall("GroupChat", "ackReadMsg", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Seven fields are always sent (gid, sender, type, body, clearUnread, timestamp,
     * svrTimestamp); preserve is an eighth boolean sent only when true.
     */
    public static byte[] __packNotifyMsg(long gid, java.lang.String sender, int type, byte[] body, boolean clearUnread, long timestamp, long svrTimestamp, boolean preserve) {
        PackData packData = new PackData();
        byte fieldNum = 7;
        if (preserve) {
            fieldNum++;
        }

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(sender);
        blobSize += 1 + PackData.getSize(type);
        blobSize += 1 + PackData.getSize(body);
        blobSize += 2; // type tag + bool
        blobSize += 1 + PackData.getSize(timestamp);
        blobSize += 1 + PackData.getSize(svrTimestamp);
        // A count of 8 means preserve was true and is written after svrTimestamp.
        if (fieldNum != 7) {
            blobSize += 2; // type tag + bool
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(sender);

        packData.packByte((byte)2);
        packData.packInt(type);

        // The body travels as raw bytes under tag 8.
        packData.packByte((byte)8);
        packData.packBytes(body);

        packData.packByte((byte)1);
        packData.packBool(clearUnread);

        packData.packByte((byte)2);
        packData.packLong(timestamp);

        packData.packByte((byte)2);
        packData.packLong(svrTimestamp);

        // Mirrors the size test, so the flag's two bytes are written only when they were reserved.
        if (fieldNum != 7) {
            packData.packByte((byte)1);
            packData.packBool(preserve);
        }

        return blob;
    }

    /**
     * Defaults oneway to true.
     */
    public boolean notifyMsg(long gid, java.lang.String sender, int type, byte[] body, boolean clearUnread, long timestamp, long svrTimestamp, boolean preserve) {
        return notifyMsg(gid, sender, type, body, clearUnread, timestamp, svrTimestamp, preserve, true);
    }
    /**
     * Goes through notify instead of invoke, so there is no ResponseNode and no decode step; the
     * boolean is notify's result.
     */
    public boolean notifyMsg(long gid, java.lang.String sender, int type, byte[] body, boolean clearUnread, long timestamp, long svrTimestamp, boolean preserve, boolean oneway) {
        byte blob[] = __packNotifyMsg(gid, sender, type, body, clearUnread, timestamp, svrTimestamp, preserve);
        return notify("GroupChat", "notifyMsg", blob, oneway);
    }

    /**
     * gid is always sent, and msgId only when non-zero. Example: msgId 0 gives a one-field
     * request, while msgId 55 gives two.
     */
    public static byte[] __packClearGroupUnreadMsgCount(long gid, long msgId) {
        PackData packData = new PackData();
        byte fieldNum = 1;
        if (msgId != 0) {
            fieldNum++;
        }

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        // A count of 2 means msgId was non-zero.
        if (fieldNum != 1) {
            blobSize += 1 + PackData.getSize(msgId);
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        if (fieldNum != 1) {
            packData.packByte((byte)2);
            packData.packLong(msgId);
        }

        return blob;
    }

    /**
     * Status-only decode: transport retcode, server int, or -90006.
     */
    public static int __unpackClearGroupUnreadMsgCount(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int clearGroupUnreadMsgCount(long gid, long msgId) {
        return clearGroupUnreadMsgCount(gid, msgId, 10000, true);
    }
    /**
     * Blocking: returns only the status of "clearGroupUnreadMsgCount".
     */
    public int clearGroupUnreadMsgCount(long gid, long msgId, int timeout, boolean needTimeoutException) {
        byte blob[] = __packClearGroupUnreadMsgCount(gid, msgId);
        ResponseNode rspNode = invoke("GroupChat", "clearGroupUnreadMsgCount", blob, timeout, needTimeoutException);
        return __unpackClearGroupUnreadMsgCount(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_clearGroupUnreadMsgCount(long gid, long msgId, ClearGroupUnreadMsgCountCallback cb) {
            return async_clearGroupUnreadMsgCount(gid, msgId, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_clearGroupUnreadMsgCount(long gid, long msgId, ClearGroupUnreadMsgCountCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packClearGroupUnreadMsgCount(gid, msgId);
        return asyncCall("GroupChat", "clearGroupUnreadMsgCount", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Takes no arguments, so the blob is a single byte holding field count 0.
     */
    public static byte[] __packGetGroupUnreadMsgCount() {
        PackData packData = new PackData();
        byte fieldNum = 0;

        int blobSize = 1;

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        return blob;
    }

    /**
     * Fills counts with GroupUnreadCount records and nofitfyMsgs with DisplayMessage records; both
     * vectors are required.
     */
    public static int __unpackGetGroupUnreadMsgCount(ResponseNode rspNode, java.util.ArrayList<GroupUnreadCount> counts, java.util.ArrayList<DisplayMessage> nofitfyMsgs) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // A reply without both vectors is a length error.
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpCountsLen = packData.unpackInt();
            if (_tmpCountsLen > 10485760 || _tmpCountsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            counts.ensureCapacity(_tmpCountsLen);
            for (int i = 0; i < _tmpCountsLen; i++) {
                GroupUnreadCount _tmpVal = new GroupUnreadCount();
                _tmpVal.unpackData(packData);
                counts.add(_tmpVal);
            }

            // The second vector is read only after counts decoded completely.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpNofitfyMsgsLen = packData.unpackInt();
            if (_tmpNofitfyMsgsLen > 10485760 || _tmpNofitfyMsgsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // DisplayMessage entries are appended after anything already in nofitfyMsgs.
            nofitfyMsgs.ensureCapacity(_tmpNofitfyMsgsLen);
            for (int i = 0; i < _tmpNofitfyMsgsLen; i++) {
                DisplayMessage _tmpVal = new DisplayMessage();
                _tmpVal.unpackData(packData);
                nofitfyMsgs.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getGroupUnreadMsgCount(java.util.ArrayList<GroupUnreadCount> counts, java.util.ArrayList<DisplayMessage> nofitfyMsgs) {
        return getGroupUnreadMsgCount(counts, nofitfyMsgs, 10000, true);
    }
    /**
     * Blocking: sends the empty request and fills both lists.
     */
    public int getGroupUnreadMsgCount(java.util.ArrayList<GroupUnreadCount> counts, java.util.ArrayList<DisplayMessage> nofitfyMsgs, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupUnreadMsgCount();
        ResponseNode rspNode = invoke("GroupChat", "getGroupUnreadMsgCount", blob, timeout, needTimeoutException);
        return __unpackGetGroupUnreadMsgCount(rspNode, counts, nofitfyMsgs);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getGroupUnreadMsgCount(GetGroupUnreadMsgCountCallback cb) {
            return async_getGroupUnreadMsgCount(cb, 10000, true);
    }

    /**
     * Dispatches the one-byte request through asyncCall.
     */
    public boolean async_getGroupUnreadMsgCount(GetGroupUnreadMsgCountCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupUnreadMsgCount();
        return asyncCall("GroupChat", "getGroupUnreadMsgCount", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Also an empty request: one byte holding 0.
     */
    public static byte[] __packGetUnreadMsgCount() {
        PackData packData = new PackData();
        byte fieldNum = 0;

        int blobSize = 1;

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        return blob;
    }

    /**
     * Decodes counts as in __unpackGetGroupUnreadMsgCount, but the second field is a map of long
     * keys to GroupMsgInfo, stored into the caller's TreeMap.
     */
    public static int __unpackGetUnreadMsgCount(ResponseNode rspNode, java.util.ArrayList<GroupUnreadCount> counts, java.util.TreeMap<Long, GroupMsgInfo> notifyMsgs) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpCountsLen = packData.unpackInt();
            if (_tmpCountsLen > 10485760 || _tmpCountsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            counts.ensureCapacity(_tmpCountsLen);
            for (int i = 0; i < _tmpCountsLen; i++) {
                GroupUnreadCount _tmpVal = new GroupUnreadCount();
                _tmpVal.unpackData(packData);
                counts.add(_tmpVal);
            }

            // Tag 5 marks the map field, so a vector tag here fails the type match.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpNotifyMsgsLen = packData.unpackInt();
            if (_tmpNotifyMsgsLen > 10485760 || _tmpNotifyMsgsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Each entry is a long key followed by its GroupMsgInfo. Unlike the list decoders, no
            // capacity hint is given to the TreeMap.
            for (int i = 0; i < _tmpNotifyMsgsLen; i++) {
                Long _tmpKey = new Long(packData.unpackLong());
                GroupMsgInfo _tmpVal = new GroupMsgInfo();
                _tmpVal.unpackData(packData);
                // put replaces any value already under the same key, so a repeated key keeps the
                // last entry. Unrelated keys already in the map stay.
                notifyMsgs.put(_tmpKey, _tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getUnreadMsgCount(java.util.ArrayList<GroupUnreadCount> counts, java.util.TreeMap<Long, GroupMsgInfo> notifyMsgs) {
        return getUnreadMsgCount(counts, notifyMsgs, 10000, true);
    }
    /**
     * Blocking: fills counts and the notifyMsgs map.
     */
    public int getUnreadMsgCount(java.util.ArrayList<GroupUnreadCount> counts, java.util.TreeMap<Long, GroupMsgInfo> notifyMsgs, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetUnreadMsgCount();
        ResponseNode rspNode = invoke("GroupChat", "getUnreadMsgCount", blob, timeout, needTimeoutException);
        return __unpackGetUnreadMsgCount(rspNode, counts, notifyMsgs);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getUnreadMsgCount(GetUnreadMsgCountCallback cb) {
            return async_getUnreadMsgCount(cb, 10000, true);
    }

    /**
     * Dispatches the empty request through asyncCall.
     */
    public boolean async_getUnreadMsgCount(GetUnreadMsgCountCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetUnreadMsgCount();
        return asyncCall("GroupChat", "getUnreadMsgCount", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Fixed gid and msgId, both tagged longs.
     */
    public static byte[] __packGetGroupMsgUnreadList(long gid, long msgId) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(msgId);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(msgId);

        return blob;
    }

    /**
     * Reads users (strings) and final_, then support if a third field is present.
     */
    public static int __unpackGetGroupMsgUnreadList(ResponseNode rspNode, java.util.ArrayList<java.lang.String> users, MutableBoolean final_, MutableBoolean support) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        // support starts false, so a two-field reply reports false.
        support.set(false);
        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // users and final_ are both required.
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpUsersLen = packData.unpackInt();
            if (_tmpUsersLen > 10485760 || _tmpUsersLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            users.ensureCapacity(_tmpUsersLen);
            for (int i = 0; i < _tmpUsersLen; i++) {
                java.lang.String _tmpVal = packData.unpackString();
                users.add(_tmpVal);
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpFinal_ = packData.unpackBool();
            final_.set(_tmpFinal_);

            // A two-field reply returns here with support still false.
            if (fieldNum < 3) {
                return retCode;
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpSupport = packData.unpackBool();
            support.set(_tmpSupport);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getGroupMsgUnreadList(long gid, long msgId, java.util.ArrayList<java.lang.String> users, MutableBoolean final_, MutableBoolean support) {
        return getGroupMsgUnreadList(gid, msgId, users, final_, support, 10000, true);
    }
    /**
     * Blocking: users, final_ and support are filled from the reply.
     */
    public int getGroupMsgUnreadList(long gid, long msgId, java.util.ArrayList<java.lang.String> users, MutableBoolean final_, MutableBoolean support, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupMsgUnreadList(gid, msgId);
        ResponseNode rspNode = invoke("GroupChat", "getGroupMsgUnreadList", blob, timeout, needTimeoutException);
        return __unpackGetGroupMsgUnreadList(rspNode, users, final_, support);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getGroupMsgUnreadList(long gid, long msgId, GetGroupMsgUnreadListCallback cb) {
            return async_getGroupMsgUnreadList(gid, msgId, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getGroupMsgUnreadList(long gid, long msgId, GetGroupMsgUnreadListCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupMsgUnreadList(gid, msgId);
        return asyncCall("GroupChat", "getGroupMsgUnreadList", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Same layout as __packGetGroupMsgUnreadList: gid and msgId as tagged longs.
     */
    public static byte[] __packGetGroupMsgUnreadInfo(long gid, long msgId) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(msgId);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(msgId);

        return blob;
    }

    /**
     * Three mandatory fields (readu, unreadu, final_), then an optional support flag.
     */
    public static int __unpackGetGroupMsgUnreadInfo(ResponseNode rspNode, java.util.ArrayList<GroupUser> readu, java.util.ArrayList<GroupUser> unreadu, MutableBoolean final_, MutableBoolean support) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        // Reset to false after the transport check, so a three-field reply reports false.
        support.set(false);
        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // Fewer than three fields is a length error.
            if (fieldNum < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpReaduLen = packData.unpackInt();
            if (_tmpReaduLen > 10485760 || _tmpReaduLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            readu.ensureCapacity(_tmpReaduLen);
            for (int i = 0; i < _tmpReaduLen; i++) {
                GroupUser _tmpVal = new GroupUser();
                _tmpVal.unpackData(packData);
                readu.add(_tmpVal);
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpUnreaduLen = packData.unpackInt();
            if (_tmpUnreaduLen > 10485760 || _tmpUnreaduLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // unreadu is decoded only after readu has finished.
            unreadu.ensureCapacity(_tmpUnreaduLen);
            for (int i = 0; i < _tmpUnreaduLen; i++) {
                GroupUser _tmpVal = new GroupUser();
                _tmpVal.unpackData(packData);
                unreadu.add(_tmpVal);
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpFinal_ = packData.unpackBool();
            final_.set(_tmpFinal_);

            // A three-field reply returns here, leaving support false.
            if (fieldNum < 4) {
                return retCode;
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpSupport = packData.unpackBool();
            support.set(_tmpSupport);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getGroupMsgUnreadInfo(long gid, long msgId, java.util.ArrayList<GroupUser> readu, java.util.ArrayList<GroupUser> unreadu, MutableBoolean final_, MutableBoolean support) {
        return getGroupMsgUnreadInfo(gid, msgId, readu, unreadu, final_, support, 10000, true);
    }
    /**
     * Blocking: the four outputs are filled from the reply.
     */
    public int getGroupMsgUnreadInfo(long gid, long msgId, java.util.ArrayList<GroupUser> readu, java.util.ArrayList<GroupUser> unreadu, MutableBoolean final_, MutableBoolean support, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupMsgUnreadInfo(gid, msgId);
        ResponseNode rspNode = invoke("GroupChat", "getGroupMsgUnreadInfo", blob, timeout, needTimeoutException);
        return __unpackGetGroupMsgUnreadInfo(rspNode, readu, unreadu, final_, support);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getGroupMsgUnreadInfo(long gid, long msgId, GetGroupMsgUnreadInfoCallback cb) {
            return async_getGroupMsgUnreadInfo(gid, msgId, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getGroupMsgUnreadInfo(long gid, long msgId, GetGroupMsgUnreadInfoCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupMsgUnreadInfo(gid, msgId);
        return asyncCall("GroupChat", "getGroupMsgUnreadInfo", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Empty request: the blob is the single count byte 0.
     */
    public static byte[] __packGetUserOfflineUnreadData() {
        PackData packData = new PackData();
        byte fieldNum = 0;

        int blobSize = 1;

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        return blob;
    }

    /**
     * Fills infos with GroupMsgUnreadInfo records from the one required vector.
     */
    public static int __unpackGetUserOfflineUnreadData(ResponseNode rspNode, java.util.ArrayList<GroupMsgUnreadInfo> infos) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // An empty field list is a length error here, not success.
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpInfosLen = packData.unpackInt();
            if (_tmpInfosLen > 10485760 || _tmpInfosLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Records are appended after any already in infos.
            infos.ensureCapacity(_tmpInfosLen);
            for (int i = 0; i < _tmpInfosLen; i++) {
                GroupMsgUnreadInfo _tmpVal = new GroupMsgUnreadInfo();
                _tmpVal.unpackData(packData);
                infos.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getUserOfflineUnreadData(java.util.ArrayList<GroupMsgUnreadInfo> infos) {
        return getUserOfflineUnreadData(infos, 10000, true);
    }
    /**
     * Blocking: sends the empty request and fills infos.
     */
    public int getUserOfflineUnreadData(java.util.ArrayList<GroupMsgUnreadInfo> infos, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetUserOfflineUnreadData();
        ResponseNode rspNode = invoke("GroupChat", "getUserOfflineUnreadData", blob, timeout, needTimeoutException);
        return __unpackGetUserOfflineUnreadData(rspNode, infos);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getUserOfflineUnreadData(GetUserOfflineUnreadDataCallback cb) {
            return async_getUserOfflineUnreadData(cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getUserOfflineUnreadData(GetUserOfflineUnreadDataCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetUserOfflineUnreadData();
        return asyncCall("GroupChat", "getUserOfflineUnreadData", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Empty request: one byte holding 0.
     */
    public static byte[] __packGetUserGroupMutes() {
        PackData packData = new PackData();
        byte fieldNum = 0;

        int blobSize = 1;

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        return blob;
    }

    /**
     * Fills mutes with longs from the single required vector.
     */
    public static int __unpackGetUserGroupMutes(ResponseNode rspNode, java.util.ArrayList<Long> mutes) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpMutesLen = packData.unpackInt();
            if (_tmpMutesLen > 10485760 || _tmpMutesLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Values are appended as new Long objects after existing entries.
            mutes.ensureCapacity(_tmpMutesLen);
            for (int i = 0; i < _tmpMutesLen; i++) {
                Long _tmpVal = new Long(packData.unpackLong());
                mutes.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getUserGroupMutes(java.util.ArrayList<Long> mutes) {
        return getUserGroupMutes(mutes, 10000, true);
    }
    /**
     * Blocking: mutes receives the reply's longs.
     */
    public int getUserGroupMutes(java.util.ArrayList<Long> mutes, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetUserGroupMutes();
        ResponseNode rspNode = invoke("GroupChat", "getUserGroupMutes", blob, timeout, needTimeoutException);
        return __unpackGetUserGroupMutes(rspNode, mutes);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getUserGroupMutes(GetUserGroupMutesCallback cb) {
            return async_getUserGroupMutes(cb, 10000, true);
    }

    /**
     * Dispatches the empty request through asyncCall.
     */
    public boolean async_getUserGroupMutes(GetUserGroupMutesCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetUserGroupMutes();
        return asyncCall("GroupChat", "getUserGroupMutes", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Six fixed fields (gid, min, count, desc, byUpdatetime, rich), plus fid as a seventh only
     * when it is not the empty string.
     */
    public static byte[] __packGetGroupMsg(long gid, long min, int count, boolean desc, boolean byUpdatetime, boolean rich, java.lang.String fid) {
        PackData packData = new PackData();
        byte fieldNum = 6;
        // The test compares with "", so only an exactly empty fid is left out.
        if (!"".equals(fid)) {
            fieldNum++;
        }

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(min);
        blobSize += 1 + PackData.getSize(count);
        // Three booleans follow the count, two bytes each.
        blobSize += 2; // type tag + bool
        blobSize += 2; // type tag + bool
        blobSize += 2; // type tag + bool
        if (fieldNum != 6) {
            blobSize += 1 + PackData.getSize(fid);
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(min);

        packData.packByte((byte)2);
        packData.packInt(count);

        packData.packByte((byte)1);
        packData.packBool(desc);

        packData.packByte((byte)1);
        packData.packBool(byUpdatetime);

        packData.packByte((byte)1);
        packData.packBool(rich);

        // A count of 7 means fid was non-empty and is written last as a tagged string.
        if (fieldNum != 6) {
            packData.packByte((byte)3);
            packData.packString(fid);
        }

        return blob;
    }

    /**
     * Fills txts with GroupMsgInfo records and sets final_; both fields are required.
     */
    public static int __unpackGetGroupMsg(ResponseNode rspNode, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpTxtsLen = packData.unpackInt();
            if (_tmpTxtsLen > 10485760 || _tmpTxtsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            txts.ensureCapacity(_tmpTxtsLen);
            for (int i = 0; i < _tmpTxtsLen; i++) {
                GroupMsgInfo _tmpVal = new GroupMsgInfo();
                _tmpVal.unpackData(packData);
                txts.add(_tmpVal);
            }

            // final_ follows the whole vector, so a failure inside it leaves final_ unset.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpFinal_ = packData.unpackBool();
            final_.set(_tmpFinal_);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getGroupMsg(long gid, long min, int count, boolean desc, boolean byUpdatetime, boolean rich, java.lang.String fid, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_) {
        return getGroupMsg(gid, min, count, desc, byUpdatetime, rich, fid, txts, final_, 10000, true);
    }
    /**
     * Blocking: packs the query, invokes "getGroupMsg" and fills txts and final_.
     */
    public int getGroupMsg(long gid, long min, int count, boolean desc, boolean byUpdatetime, boolean rich, java.lang.String fid, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupMsg(gid, min, count, desc, byUpdatetime, rich, fid);
        ResponseNode rspNode = invoke("GroupChat", "getGroupMsg", blob, timeout, needTimeoutException);
        return __unpackGetGroupMsg(rspNode, txts, final_);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getGroupMsg(long gid, long min, int count, boolean desc, boolean byUpdatetime, boolean rich, java.lang.String fid, GetGroupMsgCallback cb) {
            return async_getGroupMsg(gid, min, count, desc, byUpdatetime, rich, fid, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getGroupMsg(long gid, long min, int count, boolean desc, boolean byUpdatetime, boolean rich, java.lang.String fid, GetGroupMsgCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetGroupMsg(gid, min, count, desc, byUpdatetime, rich, fid);
        return asyncCall("GroupChat", "getGroupMsg", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid, min and count are always sent; fid is added as a fourth field unless it equals "".
     */
    public static byte[] __packGetMsg(long gid, long min, int count, java.lang.String fid) {
        PackData packData = new PackData();
        byte fieldNum = 3;
        if (!"".equals(fid)) {
            fieldNum++;
        }

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(min);
        blobSize += 1 + PackData.getSize(count);
        // A count of 4 reserves room for the tagged fid.
        if (fieldNum != 3) {
            blobSize += 1 + PackData.getSize(fid);
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(min);

        packData.packByte((byte)2);
        packData.packInt(count);

        if (fieldNum != 3) {
            packData.packByte((byte)3);
            packData.packString(fid);
        }

        return blob;
    }

    /**
     * Same two-field decode as __unpackGetGroupMsg: the txts vector, then final_.
     */
    public static int __unpackGetMsg(ResponseNode rspNode, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpTxtsLen = packData.unpackInt();
            if (_tmpTxtsLen > 10485760 || _tmpTxtsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Records are appended after any already in txts.
            txts.ensureCapacity(_tmpTxtsLen);
            for (int i = 0; i < _tmpTxtsLen; i++) {
                GroupMsgInfo _tmpVal = new GroupMsgInfo();
                _tmpVal.unpackData(packData);
                txts.add(_tmpVal);
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpFinal_ = packData.unpackBool();
            final_.set(_tmpFinal_);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getMsg(long gid, long min, int count, java.lang.String fid, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_) {
        return getMsg(gid, min, count, fid, txts, final_, 10000, true);
    }
    /**
     * Blocking: fills txts and final_ from the "getMsg" reply.
     */
    public int getMsg(long gid, long min, int count, java.lang.String fid, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetMsg(gid, min, count, fid);
        ResponseNode rspNode = invoke("GroupChat", "getMsg", blob, timeout, needTimeoutException);
        return __unpackGetMsg(rspNode, txts, final_);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getMsg(long gid, long min, int count, java.lang.String fid, GetMsgCallback cb) {
            return async_getMsg(gid, min, count, fid, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getMsg(long gid, long min, int count, java.lang.String fid, GetMsgCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetMsg(gid, min, count, fid);
        return asyncCall("GroupChat", "getMsg", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Trims the tail over type and fid. A non-empty fid forces 5 fields; otherwise type -1 drops
     * type too, leaving 3. Examples: type 2, fid "x" gives 5; type 2, fid "" gives 4; type -1, fid
     * "" gives 3; type -1, fid "x" gives 5 and sends -1.
     */
    public static byte[] __packGetMsgByDesc(long gid, long min, int count, int type, java.lang.String fid) {
        PackData packData = new PackData();
        byte fieldNum = 4;
        if (!"".equals(fid)) {
            fieldNum++;
        } else if (type == -1) {
            fieldNum--;
        }

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(min);
        blobSize += 1 + PackData.getSize(count);
        // Count 3 skips both type and fid, count 4 adds type only, and count 5 adds both.
        if (fieldNum != 3) {
            blobSize += 1 + PackData.getSize(type);
            if (fieldNum != 4) {
                blobSize += 1 + PackData.getSize(fid);
            }
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(min);

        packData.packByte((byte)2);
        packData.packInt(count);

        if (fieldNum != 3) {
            packData.packByte((byte)2);
            packData.packInt(type);

            if (fieldNum != 4) {
                packData.packByte((byte)3);
                packData.packString(fid);
            }
        }

        return blob;
    }

    /**
     * Decodes txts and final_, both mandatory, in the same way as the other message-list replies.
     */
    public static int __unpackGetMsgByDesc(ResponseNode rspNode, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpTxtsLen = packData.unpackInt();
            if (_tmpTxtsLen > 10485760 || _tmpTxtsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            txts.ensureCapacity(_tmpTxtsLen);
            for (int i = 0; i < _tmpTxtsLen; i++) {
                GroupMsgInfo _tmpVal = new GroupMsgInfo();
                _tmpVal.unpackData(packData);
                txts.add(_tmpVal);
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpFinal_ = packData.unpackBool();
            final_.set(_tmpFinal_);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getMsgByDesc(long gid, long min, int count, int type, java.lang.String fid, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_) {
        return getMsgByDesc(gid, min, count, type, fid, txts, final_, 10000, true);
    }
    /**
     * Blocking: fills txts and final_ from the "getMsgByDesc" reply.
     */
    public int getMsgByDesc(long gid, long min, int count, int type, java.lang.String fid, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetMsgByDesc(gid, min, count, type, fid);
        ResponseNode rspNode = invoke("GroupChat", "getMsgByDesc", blob, timeout, needTimeoutException);
        return __unpackGetMsgByDesc(rspNode, txts, final_);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getMsgByDesc(long gid, long min, int count, int type, java.lang.String fid, GetMsgByDescCallback cb) {
            return async_getMsgByDesc(gid, min, count, type, fid, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getMsgByDesc(long gid, long min, int count, int type, java.lang.String fid, GetMsgByDescCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetMsgByDesc(gid, min, count, type, fid);
        return asyncCall("GroupChat", "getMsgByDesc", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Three trimmable tail fields, type, apptype and fid, each with its own default ("" for fid,
     * -1 for the ints). Examples: fid "x" gives 6 fields regardless; fid "" with apptype 3 gives
     * 5; apptype -1 with type 2 gives 4; both -1 gives 3.
     */
    public static byte[] __packGetMsgByType(long gid, long min, int count, int type, int apptype, java.lang.String fid) {
        PackData packData = new PackData();
        byte fieldNum = 5;
        if (!"".equals(fid)) {
            fieldNum++;
        } else if (apptype == -1) {
            fieldNum--;
            // type is dropped only after apptype has been, so type -1 with apptype 3 still sends
            // type as -1.
            if (type == -1) {
                fieldNum--;
            }
        }

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(min);
        blobSize += 1 + PackData.getSize(count);
        // The nesting mirrors the count: 3 stops after count, 4 after type, 5 after apptype, and 6
        // adds fid.
        if (fieldNum != 3) {
            blobSize += 1 + PackData.getSize(type);
            if (fieldNum != 4) {
                blobSize += 1 + PackData.getSize(apptype);
                if (fieldNum != 5) {
                    blobSize += 1 + PackData.getSize(fid);
                }
            }
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(min);

        packData.packByte((byte)2);
        packData.packInt(count);

        // Same nesting as the size pass, so the blob is filled exactly.
        if (fieldNum != 3) {
            packData.packByte((byte)2);
            packData.packInt(type);

            if (fieldNum != 4) {
                packData.packByte((byte)2);
                packData.packInt(apptype);

                if (fieldNum != 5) {
                    packData.packByte((byte)3);
                    packData.packString(fid);
                }
            }
        }

        return blob;
    }

    /**
     * Reads the txts vector and then the final_ flag; both are required.
     */
    public static int __unpackGetMsgByType(ResponseNode rspNode, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpTxtsLen = packData.unpackInt();
            if (_tmpTxtsLen > 10485760 || _tmpTxtsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            txts.ensureCapacity(_tmpTxtsLen);
            for (int i = 0; i < _tmpTxtsLen; i++) {
                GroupMsgInfo _tmpVal = new GroupMsgInfo();
                _tmpVal.unpackData(packData);
                txts.add(_tmpVal);
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpFinal_ = packData.unpackBool();
            final_.set(_tmpFinal_);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getMsgByType(long gid, long min, int count, int type, int apptype, java.lang.String fid, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_) {
        return getMsgByType(gid, min, count, type, apptype, fid, txts, final_, 10000, true);
    }
    /**
     * Blocking: fills txts and final_ from the "getMsgByType" reply.
     */
    public int getMsgByType(long gid, long min, int count, int type, int apptype, java.lang.String fid, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetMsgByType(gid, min, count, type, apptype, fid);
        ResponseNode rspNode = invoke("GroupChat", "getMsgByType", blob, timeout, needTimeoutException);
        return __unpackGetMsgByType(rspNode, txts, final_);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getMsgByType(long gid, long min, int count, int type, int apptype, java.lang.String fid, GetMsgByTypeCallback cb) {
            return async_getMsgByType(gid, min, count, type, apptype, fid, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getMsgByType(long gid, long min, int count, int type, int apptype, java.lang.String fid, GetMsgByTypeCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetMsgByType(gid, min, count, type, apptype, fid);
        return asyncCall("GroupChat", "getMsgByType", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Four fixed fields: gid, min, count and desc; nothing is trimmed.
     */
    public static byte[] __packGetStorageMsg(long gid, long min, int count, boolean desc) {
        PackData packData = new PackData();
        byte fieldNum = 4;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(min);
        blobSize += 1 + PackData.getSize(count);
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(min);

        packData.packByte((byte)2);
        packData.packInt(count);

        // desc is the only boolean and always travels, even when false.
        packData.packByte((byte)1);
        packData.packBool(desc);

        return blob;
    }

    /**
     * Decodes txts and final_; a reply with fewer than two fields is a length error.
     */
    public static int __unpackGetStorageMsg(ResponseNode rspNode, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpTxtsLen = packData.unpackInt();
            if (_tmpTxtsLen > 10485760 || _tmpTxtsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            txts.ensureCapacity(_tmpTxtsLen);
            for (int i = 0; i < _tmpTxtsLen; i++) {
                GroupMsgInfo _tmpVal = new GroupMsgInfo();
                _tmpVal.unpackData(packData);
                txts.add(_tmpVal);
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpFinal_ = packData.unpackBool();
            final_.set(_tmpFinal_);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getStorageMsg(long gid, long min, int count, boolean desc, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_) {
        return getStorageMsg(gid, min, count, desc, txts, final_, 10000, true);
    }
    /**
     * Blocking: fills txts and final_ from the "getStorageMsg" reply.
     */
    public int getStorageMsg(long gid, long min, int count, boolean desc, java.util.ArrayList<GroupMsgInfo> txts, MutableBoolean final_, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetStorageMsg(gid, min, count, desc);
        ResponseNode rspNode = invoke("GroupChat", "getStorageMsg", blob, timeout, needTimeoutException);
        return __unpackGetStorageMsg(rspNode, txts, final_);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getStorageMsg(long gid, long min, int count, boolean desc, GetStorageMsgCallback cb) {
            return async_getStorageMsg(gid, min, count, desc, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getStorageMsg(long gid, long min, int count, boolean desc, GetStorageMsgCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetStorageMsg(gid, min, count, desc);
        return asyncCall("GroupChat", "getStorageMsg", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Three fixed fields: gid and fid as tagged longs, then time as a tagged int.
     */
    public static byte[] __packGetStorageMsgByTime(long gid, long fid, int time) {
        PackData packData = new PackData();
        byte fieldNum = 3;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(fid);
        blobSize += 1 + PackData.getSize(time);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(fid);

        packData.packByte((byte)2);
        packData.packInt(time);

        return blob;
    }

    /**
     * Only the txts vector is decoded; this reply has no final_ flag.
     */
    public static int __unpackGetStorageMsgByTime(ResponseNode rspNode, java.util.ArrayList<GroupMsgInfo> txts) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // The vector is required, so zero fields is a length error.
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpTxtsLen = packData.unpackInt();
            if (_tmpTxtsLen > 10485760 || _tmpTxtsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            txts.ensureCapacity(_tmpTxtsLen);
            for (int i = 0; i < _tmpTxtsLen; i++) {
                GroupMsgInfo _tmpVal = new GroupMsgInfo();
                _tmpVal.unpackData(packData);
                txts.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getStorageMsgByTime(long gid, long fid, int time, java.util.ArrayList<GroupMsgInfo> txts) {
        return getStorageMsgByTime(gid, fid, time, txts, 10000, true);
    }
    /**
     * Blocking: txts receives the decoded records.
     */
    public int getStorageMsgByTime(long gid, long fid, int time, java.util.ArrayList<GroupMsgInfo> txts, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetStorageMsgByTime(gid, fid, time);
        ResponseNode rspNode = invoke("GroupChat", "getStorageMsgByTime", blob, timeout, needTimeoutException);
        return __unpackGetStorageMsgByTime(rspNode, txts);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getStorageMsgByTime(long gid, long fid, int time, GetStorageMsgByTimeCallback cb) {
            return async_getStorageMsgByTime(gid, fid, time, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getStorageMsgByTime(long gid, long fid, int time, GetStorageMsgByTimeCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetStorageMsgByTime(gid, fid, time);
        return asyncCall("GroupChat", "getStorageMsgByTime", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid plus the enable flag as a tagged boolean.
     */
    public static byte[] __packModifyGroupJoinOnlyAdmin(long gid, boolean enable) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)1);
        packData.packBool(enable);

        return blob;
    }

    /**
     * Status-only decode: transport retcode, server int, or -90006.
     */
    public static int __unpackModifyGroupJoinOnlyAdmin(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int modifyGroupJoinOnlyAdmin(long gid, boolean enable) {
        return modifyGroupJoinOnlyAdmin(gid, enable, 10000, true);
    }
    /**
     * Blocking round trip for "modifyGroupJoinOnlyAdmin".
     */
    public int modifyGroupJoinOnlyAdmin(long gid, boolean enable, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupJoinOnlyAdmin(gid, enable);
        ResponseNode rspNode = invoke("GroupChat", "modifyGroupJoinOnlyAdmin", blob, timeout, needTimeoutException);
        return __unpackModifyGroupJoinOnlyAdmin(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_modifyGroupJoinOnlyAdmin(long gid, boolean enable, ModifyGroupJoinOnlyAdminCallback cb) {
            return async_modifyGroupJoinOnlyAdmin(gid, enable, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_modifyGroupJoinOnlyAdmin(long gid, boolean enable, ModifyGroupJoinOnlyAdminCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupJoinOnlyAdmin(gid, enable);
        return asyncCall("GroupChat", "modifyGroupJoinOnlyAdmin", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Same two-field layout as the other gid-plus-flag requests.
     */
    public static byte[] __packModifyGroupJoinAuth(long gid, boolean enable) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)1);
        packData.packBool(enable);

        return blob;
    }

    /**
     * Reads only the leading server int.
     */
    public static int __unpackModifyGroupJoinAuth(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int modifyGroupJoinAuth(long gid, boolean enable) {
        return modifyGroupJoinAuth(gid, enable, 10000, true);
    }
    /**
     * Blocking round trip for "modifyGroupJoinAuth".
     */
    public int modifyGroupJoinAuth(long gid, boolean enable, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupJoinAuth(gid, enable);
        ResponseNode rspNode = invoke("GroupChat", "modifyGroupJoinAuth", blob, timeout, needTimeoutException);
        return __unpackModifyGroupJoinAuth(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_modifyGroupJoinAuth(long gid, boolean enable, ModifyGroupJoinAuthCallback cb) {
            return async_modifyGroupJoinAuth(gid, enable, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_modifyGroupJoinAuth(long gid, boolean enable, ModifyGroupJoinAuthCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupJoinAuth(gid, enable);
        return asyncCall("GroupChat", "modifyGroupJoinAuth", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Single-field request carrying only gid.
     */
    public static byte[] __packCheckJoinApply(long gid) {
        PackData packData = new PackData();
        byte fieldNum = 1;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        return blob;
    }

    /**
     * Reads maxId and then the apply vector of JoinGroupApplyInfo; both are required.
     */
    public static int __unpackCheckJoinApply(ResponseNode rspNode, MutableLong maxId, java.util.ArrayList<JoinGroupApplyInfo> apply) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            long _tmpMaxId = packData.unpackLong();
            // maxId is set before the vector is read, so a bad vector still leaves maxId updated.
            maxId.set(_tmpMaxId);

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpApplyLen = packData.unpackInt();
            if (_tmpApplyLen > 10485760 || _tmpApplyLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Applications are appended after any already in apply.
            apply.ensureCapacity(_tmpApplyLen);
            for (int i = 0; i < _tmpApplyLen; i++) {
                JoinGroupApplyInfo _tmpVal = new JoinGroupApplyInfo();
                _tmpVal.unpackData(packData);
                apply.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int checkJoinApply(long gid, MutableLong maxId, java.util.ArrayList<JoinGroupApplyInfo> apply) {
        return checkJoinApply(gid, maxId, apply, 10000, true);
    }
    /**
     * Blocking: maxId and apply are filled from the reply.
     */
    public int checkJoinApply(long gid, MutableLong maxId, java.util.ArrayList<JoinGroupApplyInfo> apply, int timeout, boolean needTimeoutException) {
        byte blob[] = __packCheckJoinApply(gid);
        ResponseNode rspNode = invoke("GroupChat", "checkJoinApply", blob, timeout, needTimeoutException);
        return __unpackCheckJoinApply(rspNode, maxId, apply);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_checkJoinApply(long gid, CheckJoinApplyCallback cb) {
            return async_checkJoinApply(gid, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_checkJoinApply(long gid, CheckJoinApplyCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packCheckJoinApply(gid);
        return asyncCall("GroupChat", "checkJoinApply", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid plus accountId as a tagged string.
     */
    public static byte[] __packPassJoinApply(long gid, java.lang.String accountId) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(accountId);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(accountId);

        return blob;
    }

    /**
     * Reads one required long into maxId after the server's result int.
     */
    public static int __unpackPassJoinApply(ResponseNode rspNode, MutableLong maxId) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            // An empty field list is a length error, leaving maxId untouched.
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            long _tmpMaxId = packData.unpackLong();
            maxId.set(_tmpMaxId);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int passJoinApply(long gid, java.lang.String accountId, MutableLong maxId) {
        return passJoinApply(gid, accountId, maxId, 10000, true);
    }
    /**
     * Blocking: returns the status and sets maxId from the "passJoinApply" reply.
     */
    public int passJoinApply(long gid, java.lang.String accountId, MutableLong maxId, int timeout, boolean needTimeoutException) {
        byte blob[] = __packPassJoinApply(gid, accountId);
        ResponseNode rspNode = invoke("GroupChat", "passJoinApply", blob, timeout, needTimeoutException);
        return __unpackPassJoinApply(rspNode, maxId);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_passJoinApply(long gid, java.lang.String accountId, PassJoinApplyCallback cb) {
            return async_passJoinApply(gid, accountId, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_passJoinApply(long gid, java.lang.String accountId, PassJoinApplyCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packPassJoinApply(gid, accountId);
        return asyncCall("GroupChat", "passJoinApply", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Same layout as __packPassJoinApply: gid, then accountId.
     */
    public static byte[] __packDelJoinApply(long gid, java.lang.String accountId) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(accountId);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(accountId);

        return blob;
    }

    /**
     * Decodes in the same way as __unpackPassJoinApply: one required long into maxId.
     */
    public static int __unpackDelJoinApply(ResponseNode rspNode, MutableLong maxId) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            long _tmpMaxId = packData.unpackLong();
            maxId.set(_tmpMaxId);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int delJoinApply(long gid, java.lang.String accountId, MutableLong maxId) {
        return delJoinApply(gid, accountId, maxId, 10000, true);
    }
    /**
     * Blocking: sets maxId from the "delJoinApply" reply.
     */
    public int delJoinApply(long gid, java.lang.String accountId, MutableLong maxId, int timeout, boolean needTimeoutException) {
        byte blob[] = __packDelJoinApply(gid, accountId);
        ResponseNode rspNode = invoke("GroupChat", "delJoinApply", blob, timeout, needTimeoutException);
        return __unpackDelJoinApply(rspNode, maxId);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_delJoinApply(long gid, java.lang.String accountId, DelJoinApplyCallback cb) {
            return async_delJoinApply(gid, accountId, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_delJoinApply(long gid, java.lang.String accountId, DelJoinApplyCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packDelJoinApply(gid, accountId);
        return asyncCall("GroupChat", "delJoinApply", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid plus the forbid flag as a tagged boolean.
     */
    public static byte[] __packModifyGroupFeedback(long gid, boolean forbid) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)1);
        packData.packBool(forbid);

        return blob;
    }

    /**
     * Status-only decode of the feedback change.
     */
    public static int __unpackModifyGroupFeedback(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int modifyGroupFeedback(long gid, boolean forbid) {
        return modifyGroupFeedback(gid, forbid, 10000, true);
    }
    /**
     * Blocking round trip for "modifyGroupFeedback".
     */
    public int modifyGroupFeedback(long gid, boolean forbid, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupFeedback(gid, forbid);
        ResponseNode rspNode = invoke("GroupChat", "modifyGroupFeedback", blob, timeout, needTimeoutException);
        return __unpackModifyGroupFeedback(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_modifyGroupFeedback(long gid, boolean forbid, ModifyGroupFeedbackCallback cb) {
            return async_modifyGroupFeedback(gid, forbid, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_modifyGroupFeedback(long gid, boolean forbid, ModifyGroupFeedbackCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupFeedback(gid, forbid);
        return asyncCall("GroupChat", "modifyGroupFeedback", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid plus the onlyAt flag as a tagged boolean.
     */
    public static byte[] __packModifyGroupAt(long gid, boolean onlyAt) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)1);
        packData.packBool(onlyAt);

        return blob;
    }

    /**
     * Returns the transport retcode, the server's int, or -90006.
     */
    public static int __unpackModifyGroupAt(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int modifyGroupAt(long gid, boolean onlyAt) {
        return modifyGroupAt(gid, onlyAt, 10000, true);
    }
    /**
     * Blocking round trip for "modifyGroupAt".
     */
    public int modifyGroupAt(long gid, boolean onlyAt, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupAt(gid, onlyAt);
        ResponseNode rspNode = invoke("GroupChat", "modifyGroupAt", blob, timeout, needTimeoutException);
        return __unpackModifyGroupAt(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_modifyGroupAt(long gid, boolean onlyAt, ModifyGroupAtCallback cb) {
            return async_modifyGroupAt(gid, onlyAt, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_modifyGroupAt(long gid, boolean onlyAt, ModifyGroupAtCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyGroupAt(gid, onlyAt);
        return asyncCall("GroupChat", "modifyGroupAt", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Three fixed fields: gid, a string vector of pids (a null list becomes one 0 byte), and
     * agreed as a tagged boolean.
     */
    public static byte[] __packGagGroupMember(long gid, java.util.ArrayList<java.lang.String> pids, boolean agreed) {
        PackData packData = new PackData();
        byte fieldNum = 3;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // vector tag + element type tag
        if (pids == null) {
            blobSize += 1;
        } else {
            blobSize += PackData.getSize(pids.size());
            for (int i = 0; i < pids.size(); i++) {
                blobSize += PackData.getSize(pids.get(i));
            }
        }
        // The flag after the vector takes two bytes.
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)4);
        packData.packByte((byte)3);
        if (pids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(pids.size());
            for (int i = 0; i < pids.size(); i++) {
                packData.packString(pids.get(i));
            }
        }

        // agreed is written after the whole pids vector, the order the size pass counted.
        packData.packByte((byte)1);
        packData.packBool(agreed);

        return blob;
    }

    /**
     * Status-only decode; nothing per pid comes back.
     */
    public static int __unpackGagGroupMember(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int gagGroupMember(long gid, java.util.ArrayList<java.lang.String> pids, boolean agreed) {
        return gagGroupMember(gid, pids, agreed, 10000, true);
    }
    /**
     * Blocking round trip for "gagGroupMember".
     */
    public int gagGroupMember(long gid, java.util.ArrayList<java.lang.String> pids, boolean agreed, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGagGroupMember(gid, pids, agreed);
        ResponseNode rspNode = invoke("GroupChat", "gagGroupMember", blob, timeout, needTimeoutException);
        return __unpackGagGroupMember(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_gagGroupMember(long gid, java.util.ArrayList<java.lang.String> pids, boolean agreed, GagGroupMemberCallback cb) {
            return async_gagGroupMember(gid, pids, agreed, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_gagGroupMember(long gid, java.util.ArrayList<java.lang.String> pids, boolean agreed, GagGroupMemberCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGagGroupMember(gid, pids, agreed);
        return asyncCall("GroupChat", "gagGroupMember", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Single field: a vector of longs from gids, with outer tag 4 and element tag 2.
     */
    public static byte[] __packGetUserGagGroups(java.util.ArrayList<Long> gids) {
        PackData packData = new PackData();
        byte fieldNum = 1;

        int blobSize = 1;
        blobSize += 2; // vector tag + element type tag
        if (gids == null) {
            blobSize += 1;
        } else {
            blobSize += PackData.getSize(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                blobSize += PackData.getSize(gids.get(i).longValue());
            }
        }

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)4);
        packData.packByte((byte)2);
        // A null gids is written as one 0 byte, matching its one-byte reservation.
        if (gids == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                packData.packLong(gids.get(i).longValue());
            }
        }

        return blob;
    }

    /**
     * Appends the reply's longs to the given list, which in the blocking wrapper is the output
     * list, not the request list.
     */
    public static int __unpackGetUserGagGroups(ResponseNode rspNode, java.util.ArrayList<Long> gids) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpGidsLen = packData.unpackInt();
            if (_tmpGidsLen > 10485760 || _tmpGidsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            gids.ensureCapacity(_tmpGidsLen);
            for (int i = 0; i < _tmpGidsLen; i++) {
                Long _tmpVal = new Long(packData.unpackLong());
                gids.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * gids goes into the request and gids2 receives the reply.
     */
    public int getUserGagGroups(java.util.ArrayList<Long> gids, java.util.ArrayList<Long> gids2) {
        return getUserGagGroups(gids, gids2, 10000, true);
    }
    /**
     * Blocking: packs gids, invokes "getUserGagGroups" and decodes into gids2.
     */
    public int getUserGagGroups(java.util.ArrayList<Long> gids, java.util.ArrayList<Long> gids2, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetUserGagGroups(gids);
        ResponseNode rspNode = invoke("GroupChat", "getUserGagGroups", blob, timeout, needTimeoutException);
        return __unpackGetUserGagGroups(rspNode, gids2);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getUserGagGroups(java.util.ArrayList<Long> gids, GetUserGagGroupsCallback cb) {
            return async_getUserGagGroups(gids, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getUserGagGroups(java.util.ArrayList<Long> gids, GetUserGagGroupsCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetUserGagGroups(gids);
        return asyncCall("GroupChat", "getUserGagGroups", blob, cb, timeout, needTimeoutException);
    }

    /**
     * One tagged boolean, allow, so the blob is always 1 + 2 = 3 bytes.
     */
    public static byte[] __packSetUserJoinControl(boolean allow) {
        PackData packData = new PackData();
        byte fieldNum = 1;

        int blobSize = 1;
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)1);
        packData.packBool(allow);

        return blob;
    }

    /**
     * Status-only decode.
     */
    public static int __unpackSetUserJoinControl(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int setUserJoinControl(boolean allow) {
        return setUserJoinControl(allow, 10000, true);
    }
    /**
     * Blocking round trip for "setUserJoinControl".
     */
    public int setUserJoinControl(boolean allow, int timeout, boolean needTimeoutException) {
        byte blob[] = __packSetUserJoinControl(allow);
        ResponseNode rspNode = invoke("GroupChat", "setUserJoinControl", blob, timeout, needTimeoutException);
        return __unpackSetUserJoinControl(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_setUserJoinControl(boolean allow, SetUserJoinControlCallback cb) {
            return async_setUserJoinControl(allow, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_setUserJoinControl(boolean allow, SetUserJoinControlCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packSetUserJoinControl(allow);
        return asyncCall("GroupChat", "setUserJoinControl", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Empty request: a single byte holding field count 0.
     */
    public static byte[] __packGetUserJoinControl() {
        PackData packData = new PackData();
        byte fieldNum = 0;

        int blobSize = 1;

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        return blob;
    }

    /**
     * Reads one mandatory boolean into allow.
     */
    public static int __unpackGetUserJoinControl(ResponseNode rspNode, MutableBoolean allow) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Tag 1 must precede the flag, or the call fails with a type-match error.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpAllow = packData.unpackBool();
            allow.set(_tmpAllow);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getUserJoinControl(MutableBoolean allow) {
        return getUserJoinControl(allow, 10000, true);
    }
    /**
     * Blocking: allow is set from the reply when the transport retcode is 0.
     */
    public int getUserJoinControl(MutableBoolean allow, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetUserJoinControl();
        ResponseNode rspNode = invoke("GroupChat", "getUserJoinControl", blob, timeout, needTimeoutException);
        return __unpackGetUserJoinControl(rspNode, allow);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getUserJoinControl(GetUserJoinControlCallback cb) {
            return async_getUserJoinControl(cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getUserJoinControl(GetUserJoinControlCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetUserJoinControl();
        return asyncCall("GroupChat", "getUserJoinControl", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid plus inviterId as a tagged string.
     */
    public static byte[] __packPassJoinInvite(long gid, java.lang.String inviterId) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(inviterId);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(inviterId);

        return blob;
    }

    /**
     * Reads only the server's result int.
     */
    public static int __unpackPassJoinInvite(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int passJoinInvite(long gid, java.lang.String inviterId) {
        return passJoinInvite(gid, inviterId, 10000, true);
    }
    /**
     * Blocking round trip for "passJoinInvite".
     */
    public int passJoinInvite(long gid, java.lang.String inviterId, int timeout, boolean needTimeoutException) {
        byte blob[] = __packPassJoinInvite(gid, inviterId);
        ResponseNode rspNode = invoke("GroupChat", "passJoinInvite", blob, timeout, needTimeoutException);
        return __unpackPassJoinInvite(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_passJoinInvite(long gid, java.lang.String inviterId, PassJoinInviteCallback cb) {
            return async_passJoinInvite(gid, inviterId, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_passJoinInvite(long gid, java.lang.String inviterId, PassJoinInviteCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packPassJoinInvite(gid, inviterId);
        return asyncCall("GroupChat", "passJoinInvite", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid, spid and msgId in that order: a long, a string, then a long.
     */
    public static byte[] __packGetEmojiRecord(long gid, java.lang.String spid, long msgId) {
        PackData packData = new PackData();
        byte fieldNum = 3;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(spid);
        blobSize += 1 + PackData.getSize(msgId);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(spid);

        packData.packByte((byte)2);
        packData.packLong(msgId);

        return blob;
    }

    /**
     * Fills records with EmojiMessageInfo entries from the one required vector.
     */
    public static int __unpackGetEmojiRecord(ResponseNode rspNode, java.util.ArrayList<EmojiMessageInfo> records) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpRecordsLen = packData.unpackInt();
            if (_tmpRecordsLen > 10485760 || _tmpRecordsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Entries are appended after any already in records.
            records.ensureCapacity(_tmpRecordsLen);
            for (int i = 0; i < _tmpRecordsLen; i++) {
                EmojiMessageInfo _tmpVal = new EmojiMessageInfo();
                _tmpVal.unpackData(packData);
                records.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getEmojiRecord(long gid, java.lang.String spid, long msgId, java.util.ArrayList<EmojiMessageInfo> records) {
        return getEmojiRecord(gid, spid, msgId, records, 10000, true);
    }
    /**
     * Blocking: records receives the decoded entries.
     */
    public int getEmojiRecord(long gid, java.lang.String spid, long msgId, java.util.ArrayList<EmojiMessageInfo> records, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetEmojiRecord(gid, spid, msgId);
        ResponseNode rspNode = invoke("GroupChat", "getEmojiRecord", blob, timeout, needTimeoutException);
        return __unpackGetEmojiRecord(rspNode, records);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getEmojiRecord(long gid, java.lang.String spid, long msgId, GetEmojiRecordCallback cb) {
            return async_getEmojiRecord(gid, spid, msgId, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getEmojiRecord(long gid, java.lang.String spid, long msgId, GetEmojiRecordCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetEmojiRecord(gid, spid, msgId);
        return asyncCall("GroupChat", "getEmojiRecord", blob, cb, timeout, needTimeoutException);
    }

    /**
     * The same three fields as getEmojiRecord, plus count as a fourth tagged int.
     */
    public static byte[] __packGetEmojiRecordDesc(long gid, java.lang.String spid, long msgId, int count) {
        PackData packData = new PackData();
        byte fieldNum = 4;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(spid);
        blobSize += 1 + PackData.getSize(msgId);
        blobSize += 1 + PackData.getSize(count);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)3);
        packData.packString(spid);

        packData.packByte((byte)2);
        packData.packLong(msgId);

        packData.packByte((byte)2);
        packData.packInt(count);

        return blob;
    }

    /**
     * Reads final_ first and then records, the reverse of the order the message-list decoders use.
     */
    public static int __unpackGetEmojiRecordDesc(ResponseNode rspNode, MutableBoolean final_, java.util.ArrayList<EmojiMessageInfo> records) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            boolean _tmpFinal_ = packData.unpackBool();
            // final_ is set before the vector, so a bad vector still leaves it updated.
            final_.set(_tmpFinal_);

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpRecordsLen = packData.unpackInt();
            if (_tmpRecordsLen > 10485760 || _tmpRecordsLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            records.ensureCapacity(_tmpRecordsLen);
            for (int i = 0; i < _tmpRecordsLen; i++) {
                EmojiMessageInfo _tmpVal = new EmojiMessageInfo();
                _tmpVal.unpackData(packData);
                records.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int getEmojiRecordDesc(long gid, java.lang.String spid, long msgId, int count, MutableBoolean final_, java.util.ArrayList<EmojiMessageInfo> records) {
        return getEmojiRecordDesc(gid, spid, msgId, count, final_, records, 10000, true);
    }
    /**
     * Blocking: final_ and records are filled from the reply.
     */
    public int getEmojiRecordDesc(long gid, java.lang.String spid, long msgId, int count, MutableBoolean final_, java.util.ArrayList<EmojiMessageInfo> records, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetEmojiRecordDesc(gid, spid, msgId, count);
        ResponseNode rspNode = invoke("GroupChat", "getEmojiRecordDesc", blob, timeout, needTimeoutException);
        return __unpackGetEmojiRecordDesc(rspNode, final_, records);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_getEmojiRecordDesc(long gid, java.lang.String spid, long msgId, int count, GetEmojiRecordDescCallback cb) {
            return async_getEmojiRecordDesc(gid, spid, msgId, count, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_getEmojiRecordDesc(long gid, java.lang.String spid, long msgId, int count, GetEmojiRecordDescCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packGetEmojiRecordDesc(gid, spid, msgId, count);
        return asyncCall("GroupChat", "getEmojiRecordDesc", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid and msgId as two tagged longs.
     */
    public static byte[] __packSendMsgVoice(long gid, long msgId) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(msgId);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(msgId);

        return blob;
    }

    /**
     * Status-only decode.
     */
    public static int __unpackSendMsgVoice(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int sendMsgVoice(long gid, long msgId) {
        return sendMsgVoice(gid, msgId, 10000, true);
    }
    /**
     * Blocking round trip for "sendMsgVoice".
     */
    public int sendMsgVoice(long gid, long msgId, int timeout, boolean needTimeoutException) {
        byte blob[] = __packSendMsgVoice(gid, msgId);
        ResponseNode rspNode = invoke("GroupChat", "sendMsgVoice", blob, timeout, needTimeoutException);
        return __unpackSendMsgVoice(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_sendMsgVoice(long gid, long msgId, SendMsgVoiceCallback cb) {
            return async_sendMsgVoice(gid, msgId, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_sendMsgVoice(long gid, long msgId, SendMsgVoiceCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packSendMsgVoice(gid, msgId);
        return asyncCall("GroupChat", "sendMsgVoice", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid plus the show flag as a tagged boolean.
     */
    public static byte[] __packModifyUserShowOrder(long gid, boolean show) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 2; // type tag + bool

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)1);
        packData.packBool(show);

        return blob;
    }

    /**
     * Returns the transport retcode, the server's int, or -90006.
     */
    public static int __unpackModifyUserShowOrder(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int modifyUserShowOrder(long gid, boolean show) {
        return modifyUserShowOrder(gid, show, 10000, true);
    }
    /**
     * Blocking round trip for "modifyUserShowOrder".
     */
    public int modifyUserShowOrder(long gid, boolean show, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyUserShowOrder(gid, show);
        ResponseNode rspNode = invoke("GroupChat", "modifyUserShowOrder", blob, timeout, needTimeoutException);
        return __unpackModifyUserShowOrder(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_modifyUserShowOrder(long gid, boolean show, ModifyUserShowOrderCallback cb) {
            return async_modifyUserShowOrder(gid, show, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_modifyUserShowOrder(long gid, boolean show, ModifyUserShowOrderCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packModifyUserShowOrder(gid, show);
        return asyncCall("GroupChat", "modifyUserShowOrder", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Single-field request carrying gid.
     */
    public static byte[] __packOpenCloudDisk(long gid) {
        PackData packData = new PackData();
        byte fieldNum = 1;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        return blob;
    }

    /**
     * Reads one required long into tid after the server's result int.
     */
    public static int __unpackOpenCloudDisk(ResponseNode rspNode, MutableLong tid) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            long _tmpTid = packData.unpackLong();
            // tid is set only once its tag matched and its value decoded.
            tid.set(_tmpTid);

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int openCloudDisk(long gid, MutableLong tid) {
        return openCloudDisk(gid, tid, 10000, true);
    }
    /**
     * Blocking: returns the status and sets tid.
     */
    public int openCloudDisk(long gid, MutableLong tid, int timeout, boolean needTimeoutException) {
        byte blob[] = __packOpenCloudDisk(gid);
        ResponseNode rspNode = invoke("GroupChat", "openCloudDisk", blob, timeout, needTimeoutException);
        return __unpackOpenCloudDisk(rspNode, tid);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_openCloudDisk(long gid, OpenCloudDiskCallback cb) {
            return async_openCloudDisk(gid, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_openCloudDisk(long gid, OpenCloudDiskCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packOpenCloudDisk(gid);
        return asyncCall("GroupChat", "openCloudDisk", blob, cb, timeout, needTimeoutException);
    }

    /**
     * Single-field request carrying gid, the same layout as __packOpenCloudDisk.
     */
    public static byte[] __packCloseCloudDisk(long gid) {
        PackData packData = new PackData();
        byte fieldNum = 1;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        return blob;
    }

    /**
     * Status-only decode; unlike the openCloudDisk reply, no tid is read.
     */
    public static int __unpackCloseCloudDisk(ResponseNode rspNode) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            return packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Default timeout overload.
     */
    public int closeCloudDisk(long gid) {
        return closeCloudDisk(gid, 10000, true);
    }
    /**
     * Blocking round trip for "closeCloudDisk".
     */
    public int closeCloudDisk(long gid, int timeout, boolean needTimeoutException) {
        byte blob[] = __packCloseCloudDisk(gid);
        ResponseNode rspNode = invoke("GroupChat", "closeCloudDisk", blob, timeout, needTimeoutException);
        return __unpackCloseCloudDisk(rspNode);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_closeCloudDisk(long gid, CloseCloudDiskCallback cb) {
            return async_closeCloudDisk(gid, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall.
     */
    public boolean async_closeCloudDisk(long gid, CloseCloudDiskCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packCloseCloudDisk(gid);
        return asyncCall("GroupChat", "closeCloudDisk", blob, cb, timeout, needTimeoutException);
    }

    /**
     * gid and oid as two tagged longs.
     */
    public static byte[] __packCheckGroup4Org(long gid, long oid) {
        PackData packData = new PackData();
        byte fieldNum = 2;

        int blobSize = 1;
        blobSize += 1 + PackData.getSize(gid);
        blobSize += 1 + PackData.getSize(oid);

        byte blob[] = new byte[blobSize];
        packData.resetOutBuff(blob);
        packData.packByte(fieldNum);

        packData.packByte((byte)2);
        packData.packLong(gid);

        packData.packByte((byte)2);
        packData.packLong(oid);

        return blob;
    }

    /**
     * Fills users with GroupUser records from the single required vector.
     */
    public static int __unpackCheckGroup4Org(ResponseNode rspNode, java.util.ArrayList<GroupUser> users) {
        int retCode = rspNode.getRetcode();
        if (retCode != 0) {
            return retCode;
        }

        byte blob[] = rspNode.getRspdata();
        PackData packData = new PackData();
        packData.resetInBuff(blob);

        try {
            retCode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte fieldNum = packData.unpackByte();
            if (fieldNum < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _tmpUsersLen = packData.unpackInt();
            if (_tmpUsersLen > 10485760 || _tmpUsersLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Records are appended after any already in users.
            users.ensureCapacity(_tmpUsersLen);
            for (int i = 0; i < _tmpUsersLen; i++) {
                GroupUser _tmpVal = new GroupUser();
                _tmpVal.unpackData(packData);
                users.add(_tmpVal);
            }

            return retCode;
        } catch (PackException e) {
            if (retCode != 0) {
                return retCode;
            } else {
                return -90006;
            }
        }
    }

    /**
     * Default timeout overload.
     */
    public int checkGroup4Org(long gid, long oid, java.util.ArrayList<GroupUser> users) {
        return checkGroup4Org(gid, oid, users, 10000, true);
    }
    /**
     * Blocking: users receives the decoded records.
     */
    public int checkGroup4Org(long gid, long oid, java.util.ArrayList<GroupUser> users, int timeout, boolean needTimeoutException) {
        byte blob[] = __packCheckGroup4Org(gid, oid);
        ResponseNode rspNode = invoke("GroupChat", "checkGroup4Org", blob, timeout, needTimeoutException);
        return __unpackCheckGroup4Org(rspNode, users);
    }

    /**
     * Async form with default timeout settings.
     */
    public boolean async_checkGroup4Org(long gid, long oid, CheckGroup4OrgCallback cb) {
            return async_checkGroup4Org(gid, oid, cb, 10000, true);
    }

    /**
     * Dispatches through asyncCall; no reply is decoded here.
     */
    public boolean async_checkGroup4Org(long gid, long oid, CheckGroup4OrgCallback cb, int timeout, boolean needTimeoutException) {
        byte blob[] = __packCheckGroup4Org(gid, oid);
        return asyncCall("GroupChat", "checkGroup4Org", blob, cb, timeout, needTimeoutException);
    }

}
