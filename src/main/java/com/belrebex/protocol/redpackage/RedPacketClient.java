/*
 * Blocking and asynchronous client stubs for a remote service named "RedPacket", built on
 * AaceCaller. Each remote method has a static pack routine that writes a field count, then a type
 * tag and a value for each argument, into an exactly sized byte array. A matching static unpack
 * routine reads the reply's return code and then its tagged fields into holders the caller
 * supplies. Blocking overloads chain pack, invoke and unpack, while async_ overloads pass the
 * packed bytes and a callback to asyncCall. One shared instance is obtained through get().
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Has no per-instance fields; all request and reply encoding is in static helpers, and instance
 * methods only add the transport call inherited from AaceCaller.
 */
public class RedPacketClient extends AaceCaller {
    /**
     * Used only inside get() to guard creation of uniqInstance; it is never held during a remote
     * call.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile RedPacketClient uniqInstance = null;

    /**
     * Lazily built singleton with double-checked locking. The unlocked read is of a volatile
     * field, so the first check sees a fully built instance. Both paths
     * unlock before returning; any new early return has to unlock too.
     */
    public static RedPacketClient get() {
        if (uniqInstance != null) return uniqInstance;

        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new RedPacketClient();
        uniqLock_.unlock();

        return uniqInstance;
    }

    //
    //getPassword阻塞接口实现：
    //
    public static byte[] __packGetPassword(String uid, String sign) {
        PackData packData = new PackData();
        // Exact size: one field-count byte plus one type-tag byte for each of the two fields, plus
        // the encoded sizes from getSize, so the 3 must change whenever a field is added or
        // removed.
        byte[] buff = new byte[3 +
                PackData.getSize(uid) + PackData.getSize(sign)];

        packData.resetOutBuff(buff);

        // Field count written ahead of the fields, here 2.
        packData.packByte((byte) 2);

        // Tag 3 precedes every string value; the unpack routines also check for 3 before reading a
        // string.
        packData.packByte((byte) 3);
        packData.packString(uid);

        packData.packByte((byte) 3);
        packData.packString(sign);

        return buff;
    }

    /**
     * Returns the transport's nonzero retcode unchanged without reading any data. Otherwise it
     * reads the service's int return value, then the field count, then each tagged field in order
     * into the holders. If the body is short or mistyped, the result is -90006 when the service
     * returned 0, or the service's own nonzero value otherwise. Holders filled before the failure
     * keep their new values.
     */
    public static int __unpackGetPassword(ResponseNode rnode, MutableLong pactid, MutableString password) {
        if (rnode.getRetcode() != 0) return rnode.getRetcode();

        PackData packData = new PackData();
        packData.resetInBuff(rnode.getRspdata());

        // Returned as is if even the leading int cannot be read.
        int ret = -90006;
        try {
            ret = packData.unpackInt();
        } catch (PackException ex) {
            return ret;
        }

        try {
            byte b = packData.unpackByte();
            // A count below the 2 fields read here is treated as a length error; any extra fields
            // after these two are left unread.
            if (b < 2) throw new PackException(3, "PACK_LENGTH_ERROR");


            // Each field's declared type must match before its value is read: tag 2 for the long
            // pactid, then tag 3 for the string password.
            int btype = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(btype, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            long tmpVar_0 = packData.unpackLong();
            pactid.set(tmpVar_0);

            btype = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(btype, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            String tmpVar_1 = packData.unpackString();
            password.set(tmpVar_1);

        } catch (PackException ex) {
            // Example: the service returns 0 but the body's field count is 1, so the check above
            // throws and the result becomes -90006; a service return of, say, 480 passes through
            // as 480 instead.
            return ret == 0 ? (-90006) : ret;
        }

        return ret;
    }

    /**
     * Uses the defaults shared by every short overload in this class: timeout 10000 and repeat
     * true.
     */
    public int getPassword(String uid, String sign, MutableLong pactid, MutableString password) {
        return getPassword(uid, sign, pactid, password, 10000, true);
    }

    public int getPassword(String uid, String sign, MutableLong pactid, MutableString password, int timeout, boolean repeat) {
        // invoke blocks for the reply node and hands it straight to the static unpacker, so the
        // int returned is either the transport retcode or the service's return value.
        return __unpackGetPassword(invoke("RedPacket", "getPassword", __packGetPassword(uid, sign), timeout, repeat), pactid, password);
    }

    public boolean async_getPassword(String uid, String sign, GetPasswordCallback callback_) {
        return async_getPassword(uid, sign, callback_, 10000, true);
    }

    public boolean async_getPassword(String uid, String sign, final GetPasswordCallback callback_, int timeout, boolean repeat) {
        // Packs the same request as the blocking form and passes it with the callback to
        // asyncCall; nothing is unpacked here, and the boolean is asyncCall's own result.
        return asyncCall("RedPacket", "getPassword", __packGetPassword(uid, sign), callback_, timeout, repeat);
    }

    //
    //getPacketsCount阻塞接口实现：
    //
    public static byte[] __packGetPacketsCount() {
        // A request with no arguments is one byte: a field count of zero.
        return new byte[]{0};
    }

    public static int __unpackGetPacketsCount(ResponseNode rnode, MutableInteger count) {
        if (rnode.getRetcode() != 0) return rnode.getRetcode();

        PackData packData = new PackData();
        packData.resetInBuff(rnode.getRspdata());

        int ret = -90006;
        try {
            ret = packData.unpackInt();
        } catch (PackException ex) {
            return ret;
        }

        try {
            byte b = packData.unpackByte();
            // One field is expected, so any count of at least 1 passes.
            if (b < 1) throw new PackException(3, "PACK_LENGTH_ERROR");


            int btype = packData.unpackFieldType().baseType_;
            // Tag 2 is accepted here before an int, while other replies use the same tag before a
            // long.
            if (!PackData.matchType(btype, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int tmpVar_0 = packData.unpackInt();
            count.set(tmpVar_0);

        } catch (PackException ex) {
            return ret == 0 ? (-90006) : ret;
        }

        return ret;
    }

    public int getPacketsCount(MutableInteger count) {
        return getPacketsCount(count, 10000, true);
    }

    public int getPacketsCount(MutableInteger count, int timeout, boolean repeat) {
        return __unpackGetPacketsCount(invoke("RedPacket", "getPacketsCount", __packGetPacketsCount(), timeout, repeat), count);
    }

    public boolean async_getPacketsCount(GetPacketsCountCallback callback_) {
        return async_getPacketsCount(callback_, 10000, true);
    }

    public boolean async_getPacketsCount(final GetPacketsCountCallback callback_, int timeout, boolean repeat) {
        return asyncCall("RedPacket", "getPacketsCount", __packGetPacketsCount(), callback_, timeout, repeat);
    }

    //
    //getPackets阻塞接口实现：
    //
    public static byte[] __packGetPackets() {
        // Same single zero-count byte as the other argument-free requests.
        return new byte[]{0};
    }

    /**
     * Appends to list rather than replacing its contents, so pass an empty list to receive only
     * this reply's packets.
     */
    public static int __unpackGetPackets(ResponseNode rnode, ArrayList<UserRedPacketInfo> list, MutableLong pactid) {
        if (rnode.getRetcode() != 0) return rnode.getRetcode();

        PackData packData = new PackData();
        packData.resetInBuff(rnode.getRspdata());

        int ret = -90006;
        try {
            ret = packData.unpackInt();
        } catch (PackException ex) {
            return ret;
        }

        try {
            byte b = packData.unpackByte();
            if (b < 2) throw new PackException(3, "PACK_LENGTH_ERROR");


            int btype = packData.unpackFieldType().baseType_;
            // Tag 4 marks a list; the int that follows is its element count.
            if (!PackData.matchType(btype, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int len = packData.unpackInt();
            // Counts below 0 or above 10485760 are refused before ensureCapacity reserves any
            // space.
            if (len > 10485760 || len < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            list.ensureCapacity(len);
            for (int i = 0; i < len; ++i) {
                UserRedPacketInfo item = new UserRedPacketInfo();
                UserRedPacketInfo tmpVar_0 = item;
                // Each element reads its own fields through unpackData; a failure partway leaves
                // the elements already read in list.
                tmpVar_0.unpackData(packData);
                list.add(item);
            }

            // pactid follows the whole list, so it is set only if every element unpacked.
            btype = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(btype, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            long tmpVar_1 = packData.unpackLong();
            pactid.set(tmpVar_1);

        } catch (PackException ex) {
            return ret == 0 ? (-90006) : ret;
        }

        return ret;
    }

    public int getPackets(ArrayList<UserRedPacketInfo> list, MutableLong pactid) {
        return getPackets(list, pactid, 10000, true);
    }

    public int getPackets(ArrayList<UserRedPacketInfo> list, MutableLong pactid, int timeout, boolean repeat) {
        return __unpackGetPackets(invoke("RedPacket", "getPackets", __packGetPackets(), timeout, repeat), list, pactid);
    }

    public boolean async_getPackets(GetPacketsCallback callback_) {
        return async_getPackets(callback_, 10000, true);
    }

    public boolean async_getPackets(final GetPacketsCallback callback_, int timeout, boolean repeat) {
        return asyncCall("RedPacket", "getPackets", __packGetPackets(), callback_, timeout, repeat);
    }

    //
    //inputPassword阻塞接口实现：
    //
    public static byte[] __packInputPassword(String uid, String password, long pactid) {
        PackData packData = new PackData();
        // 4 covers the field-count byte plus one tag for each of the three fields.
        byte[] buff = new byte[4 +
                PackData.getSize(uid) + PackData.getSize(password) + PackData.getSize(pactid)];

        packData.resetOutBuff(buff);

        packData.packByte((byte) 3);

        packData.packByte((byte) 3);
        packData.packString(uid);

        packData.packByte((byte) 3);
        packData.packString(password);

        // pactid goes last with tag 2, matching its position in the argument list.
        packData.packByte((byte) 2);
        packData.packLong((long) pactid);

        return buff;
    }

    /**
     * Reads two string fields; the reply's pactid is a string even though the request sends pactid
     * as a long.
     */
    public static int __unpackInputPassword(ResponseNode rnode, MutableString pactid, MutableString password) {
        if (rnode.getRetcode() != 0) return rnode.getRetcode();

        PackData packData = new PackData();
        packData.resetInBuff(rnode.getRspdata());

        int ret = -90006;
        try {
            ret = packData.unpackInt();
        } catch (PackException ex) {
            return ret;
        }

        try {
            byte b = packData.unpackByte();
            if (b < 2) throw new PackException(3, "PACK_LENGTH_ERROR");


            int btype = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(btype, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            String tmpVar_0 = packData.unpackString();
            pactid.set(tmpVar_0);

            btype = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(btype, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            String tmpVar_1 = packData.unpackString();
            password.set(tmpVar_1);

        } catch (PackException ex) {
            return ret == 0 ? (-90006) : ret;
        }

        return ret;
    }

    /**
     * Reply values land in pactid_Return and password_Return; the pactid argument is only sent.
     */
    public int inputPassword(String uid, String password, long pactid, MutableString pactid_Return, MutableString password_Return) {
        return inputPassword(uid, password, pactid, pactid_Return, password_Return, 10000, true);
    }

    public int inputPassword(String uid, String password, long pactid, MutableString pactid_Return, MutableString password_Return, int timeout, boolean repeat) {
        return __unpackInputPassword(invoke("RedPacket", "inputPassword", __packInputPassword(uid, password, pactid), timeout, repeat), pactid_Return, password_Return);
    }

    public boolean async_inputPassword(String uid, String password, long pactid, InputPasswordCallback callback_) {
        return async_inputPassword(uid, password, pactid, callback_, 10000, true);
    }

    public boolean async_inputPassword(String uid, String password, long pactid, final InputPasswordCallback callback_, int timeout, boolean repeat) {
        return asyncCall("RedPacket", "inputPassword", __packInputPassword(uid, password, pactid), callback_, timeout, repeat);
    }

    //
    //openPacket阻塞接口实现：
    //
    public static byte[] __packOpenPacket() {
        return new byte[]{0};
    }

    public static int __unpackOpenPacket(ResponseNode rnode, UserRedPacketInfo packet) {
        if (rnode.getRetcode() != 0) return rnode.getRetcode();

        PackData packData = new PackData();
        packData.resetInBuff(rnode.getRspdata());

        int ret = -90006;
        try {
            ret = packData.unpackInt();
        } catch (PackException ex) {
            return ret;
        }

        try {
            byte b = packData.unpackByte();
            if (b < 1) throw new PackException(3, "PACK_LENGTH_ERROR");


            int btype = packData.unpackFieldType().baseType_;
            // Tag 6 precedes a nested record, which unpackData then reads field by field.
            if (!PackData.matchType(btype, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (packet == null) packet = new UserRedPacketInfo();
            UserRedPacketInfo tmpVar_0 = packet;
            tmpVar_0.unpackData(packData);

        } catch (PackException ex) {
            return ret == 0 ? (-90006) : ret;
        }

        return ret;
    }

    /**
     * The request carries no arguments; the reply record is unpacked into packet.
     */
    public int openPacket(UserRedPacketInfo packet) {
        return openPacket(packet, 10000, true);
    }

    public int openPacket(UserRedPacketInfo packet, int timeout, boolean repeat) {
        return __unpackOpenPacket(invoke("RedPacket", "openPacket", __packOpenPacket(), timeout, repeat), packet);
    }

    public boolean async_openPacket(OpenPacketCallback callback_) {
        return async_openPacket(callback_, 10000, true);
    }

    public boolean async_openPacket(final OpenPacketCallback callback_, int timeout, boolean repeat) {
        return asyncCall("RedPacket", "openPacket", __packOpenPacket(), callback_, timeout, repeat);
    }

    //
    //checkOpenMobile阻塞接口实现：
    //
    public static byte[] __packCheckOpenMobile(String uid) {
        PackData packData = new PackData();
        // 2 covers the field-count byte plus the one string tag.
        byte[] buff = new byte[2 +
                PackData.getSize(uid)];

        packData.resetOutBuff(buff);

        packData.packByte((byte) 1);

        packData.packByte((byte) 3);
        packData.packString(uid);

        return buff;
    }

    public static int __unpackCheckOpenMobile(ResponseNode rnode, MutableBoolean open, MutableBoolean activate) {
        if (rnode.getRetcode() != 0) return rnode.getRetcode();

        PackData packData = new PackData();
        packData.resetInBuff(rnode.getRspdata());

        int ret = -90006;
        try {
            ret = packData.unpackInt();
        } catch (PackException ex) {
            return ret;
        }

        try {
            byte b = packData.unpackByte();
            if (b < 2) throw new PackException(3, "PACK_LENGTH_ERROR");


            int btype = packData.unpackFieldType().baseType_;
            // Both fields carry tag 1 and are read with unpackBool; open is set before activate is
            // checked, so a type error on the second leaves open already updated.
            if (!PackData.matchType(btype, (byte) 1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            boolean tmpVar_0 = packData.unpackBool();
            open.set(tmpVar_0);

            btype = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(btype, (byte) 1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            boolean tmpVar_1 = packData.unpackBool();
            activate.set(tmpVar_1);

        } catch (PackException ex) {
            return ret == 0 ? (-90006) : ret;
        }

        return ret;
    }

    public int checkOpenMobile(String uid, MutableBoolean open, MutableBoolean activate) {
        return checkOpenMobile(uid, open, activate, 10000, true);
    }

    public int checkOpenMobile(String uid, MutableBoolean open, MutableBoolean activate, int timeout, boolean repeat) {
        return __unpackCheckOpenMobile(invoke("RedPacket", "checkOpenMobile", __packCheckOpenMobile(uid), timeout, repeat), open, activate);
    }

    public boolean async_checkOpenMobile(String uid, CheckOpenMobileCallback callback_) {
        return async_checkOpenMobile(uid, callback_, 10000, true);
    }

    public boolean async_checkOpenMobile(String uid, final CheckOpenMobileCallback callback_, int timeout, boolean repeat) {
        return asyncCall("RedPacket", "checkOpenMobile", __packCheckOpenMobile(uid), callback_, timeout, repeat);
    }

    //
    //getActivatedUser阻塞接口实现：
    //
    public static byte[] __packGetActivatedUser(ArrayList<String> uids) {
        PackData packData = new PackData();
        int size;
        // A null uids is sized as an empty list: 3 bytes for field count, list tag and element
        // tag, plus one byte for the zero length, giving a 4-byte buffer.
        if (uids == null) size = 3 + 1;
        else {
            // Otherwise the length is sized with getSize of the count, and each string's encoded
            // size is added in the loop.
            size = 3 + PackData.getSize(uids.size());
            for (int i = 0; i < uids.size(); ++i) size += PackData.getSize(uids.get(i));
        }
        byte[] buff = new byte[size];

        packData.resetOutBuff(buff);


        packData.packByte((byte) 1);

        // List tag 4, then the element tag 3 written once for the whole list rather than before
        // each element.
        packData.packByte((byte) 4);
        packData.packByte((byte) 3);
        // When uids is null a single zero byte stands in the length position; the non-null branch
        // writes the length with packInt.
        if (uids == null) packData.packByte((byte) 0);
        else {
            packData.packInt(uids.size());
            for (int i = 0; i < uids.size(); ++i) packData.packString(uids.get(i));
        }

        return buff;
    }

    /**
     * Appends the returned ids to uids, which the wrappers fill from their uids_Return argument;
     * the list is not cleared first.
     */
    public static int __unpackGetActivatedUser(ResponseNode rnode, ArrayList<String> uids) {
        if (rnode.getRetcode() != 0) return rnode.getRetcode();

        PackData packData = new PackData();
        packData.resetInBuff(rnode.getRspdata());

        int ret = -90006;
        try {
            ret = packData.unpackInt();
        } catch (PackException ex) {
            return ret;
        }

        try {
            byte b = packData.unpackByte();
            if (b < 1) throw new PackException(3, "PACK_LENGTH_ERROR");


            int btype = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(btype, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int len = packData.unpackInt();
            // Same length bounds as the other list replies.
            if (len > 10485760 || len < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            uids.ensureCapacity(len);
            for (int i = 0; i < len; ++i) {
                String tmpVar_0 = packData.unpackString();
                uids.add(tmpVar_0);
            }

        } catch (PackException ex) {
            return ret == 0 ? (-90006) : ret;
        }

        return ret;
    }

    public int getActivatedUser(ArrayList<String> uids, ArrayList<String> uids_Return) {
        return getActivatedUser(uids, uids_Return, 10000, true);
    }

    public int getActivatedUser(ArrayList<String> uids, ArrayList<String> uids_Return, int timeout, boolean repeat) {
        return __unpackGetActivatedUser(invoke("RedPacket", "getActivatedUser", __packGetActivatedUser(uids), timeout, repeat), uids_Return);
    }

    public boolean async_getActivatedUser(ArrayList<String> uids, GetActivatedUserCallback callback_) {
        return async_getActivatedUser(uids, callback_, 10000, true);
    }

    public boolean async_getActivatedUser(ArrayList<String> uids, final GetActivatedUserCallback callback_, int timeout, boolean repeat) {
        return asyncCall("RedPacket", "getActivatedUser", __packGetActivatedUser(uids), callback_, timeout, repeat);
    }

    //
    //getConvertValue阻塞接口实现：
    //
    public static byte[] __packGetConvertValue() {
        return new byte[]{0};
    }

    public static int __unpackGetConvertValue(ResponseNode rnode, ArrayList<Long> list, MutableLong sequence) {
        if (rnode.getRetcode() != 0) return rnode.getRetcode();

        PackData packData = new PackData();
        packData.resetInBuff(rnode.getRspdata());

        int ret = -90006;
        try {
            ret = packData.unpackInt();
        } catch (PackException ex) {
            return ret;
        }

        try {
            byte b = packData.unpackByte();
            if (b < 2) throw new PackException(3, "PACK_LENGTH_ERROR");


            int btype = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(btype, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int len = packData.unpackInt();
            if (len > 10485760 || len < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            list.ensureCapacity(len);
            for (int i = 0; i < len; ++i) {
                // Each element is read as a long and boxed before being appended; sequence is read
                // only after the whole list.
                Long tmpVar_0 = new Long(packData.unpackLong());
                list.add(tmpVar_0);
            }

            btype = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(btype, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            long tmpVar_1 = packData.unpackLong();
            sequence.set(tmpVar_1);

        } catch (PackException ex) {
            return ret == 0 ? (-90006) : ret;
        }

        return ret;
    }

    public int getConvertValue(ArrayList<Long> list, MutableLong sequence) {
        return getConvertValue(list, sequence, 10000, true);
    }

    public int getConvertValue(ArrayList<Long> list, MutableLong sequence, int timeout, boolean repeat) {
        return __unpackGetConvertValue(invoke("RedPacket", "getConvertValue", __packGetConvertValue(), timeout, repeat), list, sequence);
    }

    public boolean async_getConvertValue(GetConvertValueCallback callback_) {
        return async_getConvertValue(callback_, 10000, true);
    }

    public boolean async_getConvertValue(final GetConvertValueCallback callback_, int timeout, boolean repeat) {
        return asyncCall("RedPacket", "getConvertValue", __packGetConvertValue(), callback_, timeout, repeat);
    }

    //
    //getUserConverts阻塞接口实现：
    //
    public static byte[] __packGetUserConverts() {
        return new byte[]{0};
    }

    /**
     * Appends one unpacked record per element to list, with the same tag and length checks as
     * __unpackGetPackets.
     */
    public static int __unpackGetUserConverts(ResponseNode rnode, ArrayList<UserRedPacketConvertInfo> list) {
        if (rnode.getRetcode() != 0) return rnode.getRetcode();

        PackData packData = new PackData();
        packData.resetInBuff(rnode.getRspdata());

        int ret = -90006;
        try {
            ret = packData.unpackInt();
        } catch (PackException ex) {
            return ret;
        }

        try {
            byte b = packData.unpackByte();
            if (b < 1) throw new PackException(3, "PACK_LENGTH_ERROR");


            int btype = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(btype, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int len = packData.unpackInt();
            if (len > 10485760 || len < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            list.ensureCapacity(len);
            for (int i = 0; i < len; ++i) {
                UserRedPacketConvertInfo item = new UserRedPacketConvertInfo();
                UserRedPacketConvertInfo tmpVar_0 = item;
                tmpVar_0.unpackData(packData);
                list.add(item);
            }

        } catch (PackException ex) {
            return ret == 0 ? (-90006) : ret;
        }

        return ret;
    }

    public int getUserConverts(ArrayList<UserRedPacketConvertInfo> list) {
        return getUserConverts(list, 10000, true);
    }

    public int getUserConverts(ArrayList<UserRedPacketConvertInfo> list, int timeout, boolean repeat) {
        return __unpackGetUserConverts(invoke("RedPacket", "getUserConverts", __packGetUserConverts(), timeout, repeat), list);
    }

    public boolean async_getUserConverts(GetUserConvertsCallback callback_) {
        return async_getUserConverts(callback_, 10000, true);
    }

    public boolean async_getUserConverts(final GetUserConvertsCallback callback_, int timeout, boolean repeat) {
        return asyncCall("RedPacket", "getUserConverts", __packGetUserConverts(), callback_, timeout, repeat);
    }

    //
    //convert阻塞接口实现：
    //
    public static byte[] __packConvert(long convertIdx) {
        PackData packData = new PackData();
        // A single long argument: field-count byte, tag 2, then the value, sized as 2 plus
        // getSize.
        byte[] buff = new byte[2 +
                PackData.getSize(convertIdx)];

        packData.resetOutBuff(buff);

        packData.packByte((byte) 1);

        packData.packByte((byte) 2);
        packData.packLong((long) convertIdx);

        return buff;
    }

    /**
     * The reply has no output fields: only the service return value is read, and any bytes after
     * it are ignored.
     */
    public static int __unpackConvert(ResponseNode rnode) {
        if (rnode.getRetcode() != 0) return rnode.getRetcode();

        PackData packData = new PackData();
        packData.resetInBuff(rnode.getRspdata());

        int ret = -90006;
        try {
            ret = packData.unpackInt();
        } catch (PackException ex) {
            return ret;
        }


        // With no second stage, a readable return int is the whole result, so no -90006
        // substitution for a malformed body can occur here.
        return ret;
    }

    public int convert(long convertIdx) {
        return convert(convertIdx, 10000, true);
    }

    public int convert(long convertIdx, int timeout, boolean repeat) {
        return __unpackConvert(invoke("RedPacket", "convert", __packConvert(convertIdx), timeout, repeat));
    }

    public boolean async_convert(long convertIdx, ConvertCallback callback_) {
        return async_convert(convertIdx, callback_, 10000, true);
    }

    public boolean async_convert(long convertIdx, final ConvertCallback callback_, int timeout, boolean repeat) {
        // As with every async_ method, the reply is not unpacked here.
        return asyncCall("RedPacket", "convert", __packConvert(convertIdx), callback_, timeout, repeat);
    }


}
