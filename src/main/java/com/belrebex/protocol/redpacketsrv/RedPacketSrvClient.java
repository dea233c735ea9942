/*
 * Client stubs for a remote service named "RedPacketSrv", with a process-wide instance returned by
 * get(). Each remote operation follows one pattern. A static __pack method writes the arguments
 * into an exactly sized byte array: a field-count byte, then for each field a type byte and its
 * value. A synchronous method sends those bytes through the inherited invoke() and passes the
 * ResponseNode to the matching static __unpack method, which fills caller-supplied holders and
 * returns a status code. An async_ method hands the same bytes and a callback to the inherited
 * asyncCall() and returns its boolean.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.redpacketstruct.PayCallBackInfo;
import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.RedPacketDetail;
import com.belrebex.protocol.redpacketstruct.ResultMsg;
import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.SubRedPacketDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class RedPacketSrvClient extends AaceCaller {
    /**
     * Taken only when get() sees no instance yet, so at most one thread runs the constructor at a
     * time.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile, so a thread that reads a non-null reference without the lock also sees the fully
     * constructed client.
     */
    private static volatile RedPacketSrvClient uniqInstance = null;
    /**
     * Double-checked lazy creation: the unlocked read serves every call after the first, and the
     * lock is needed only for the first calls that race.
     */
    public static RedPacketSrvClient get() {
        if(uniqInstance != null)
        {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Re-checked under the lock because another thread may have created the instance between
        // the unlocked test and acquiring the lock; without this, two clients could be built and
        // one reference overwritten.
        if(uniqInstance != null)
        {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new RedPacketSrvClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
    /**
     * Request layout: a count byte of 3, then the creation struct, the int result and the upGrade
     * map, each preceded by its type byte. The map is written as a type byte plus two further
     * bytes, then either a single zero byte when null, or an entry count followed by int/string
     * pairs in the TreeMap's ascending key order.
     */
    public static byte[] __packAddRedPacket(RedPacketCreation redPacketCreation, int result, TreeMap< Integer, String > upGrade) {
        PackData pd = new PackData();
        // Exact buffer size: the struct's own size, the count byte, three type bytes (struct, int,
        // map head), the encoded result, and the two bytes that follow the map's type byte. For
        // example, with a null map the total is redPacketCreation.size() + getSize(result) + 6,
        // plus the 1 added below. The sum must match the pack calls exactly, since the array is
        // allocated once at this length.
        int dsize = redPacketCreation.size() + 1 + 1 + 1 + pd.getSize(result) + 1 + 1 + 1;
        // A null map costs exactly one byte, matching the single zero byte packed for it later; a
        // non-null map costs its encoded count plus each encoded key and value.
        if(upGrade == null)
        {
            dsize += 1;
        }
        else
        {
            dsize += pd.getSize(upGrade.size());
            // Sizes are summed in the same iteration order used when packing, so each entry is
            // counted once.
            Iterator< Map.Entry< Integer, String > > it = upGrade.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry< Integer, String > entry = it.next();
                dsize += pd.getSize(entry.getKey());
                dsize += pd.getSize(entry.getValue());
            }
        }
        // The output buffer is bound to this array, so every pack call below writes into data,
        // which is returned as the request body.
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        // Field count first, then fields in a fixed order; the receiving side reads them
        // positionally.
        pd.packByte((byte)3);
        pd.packByte((byte)6);
        redPacketCreation.packData(pd);
        pd.packByte((byte)2);
        pd.packInt(result);
        // Map field header: its type byte followed by two more bytes, counted as the "+ 1 + 1 + 1"
        // above.
        pd.packByte((byte)5);
        pd.packByte((byte)2);
        pd.packByte((byte)3);
        // Null and non-null maps are told apart on the wire only by this first value: a zero byte
        // here versus the packed entry count.
        if(upGrade == null)
        {
            pd.packByte((byte)0);
        }
        else
        {
            pd.packInt(upGrade.size());
            Iterator< Map.Entry< Integer, String > > it = upGrade.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry< Integer, String > entry = it.next();
                pd.packInt(entry.getKey());
                pd.packString(entry.getValue());
            }
        }
        return data;
    }

    /**
     * Decodes the addRedPacket reply into redPacketId, openKey and resultMsg. The holders are
     * filled in order, so a failure partway leaves the earlier ones already set.
     */
    public static int __unpackAddRedPacket(ResponseNode response, MutableLong redPacketId, MutableString openKey, ResultMsg resultMsg) {
        // A non-zero code from the call layer is returned unchanged, and the body is not read.
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        // Returned when the body cannot even yield its leading int, and after any decoding failure
        // in a reply that claimed success.
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            // The first int of the body is the service's own result code, which becomes the
            // method's return value when decoding succeeds.
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        try {
            // The number of reply fields that follow; a reply with fewer than the three this
            // method reads is treated as a length error.
            int fcount = pd.unpackByte();
            if(fcount < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                // Each field's type byte is checked before its value is read; a mismatch aborts
                // decoding with a type error.
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                   redPacketId.set(pd.unpackLong());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)3)) {
                   openKey.set(pd.unpackString());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   // When the caller passes null, a throwaway ResultMsg still consumes the
                   // struct's bytes, so the reader stays positioned for any later field.
                   ResultMsg rtemp = resultMsg;
                   if(rtemp == null) {
                       rtemp = new ResultMsg();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        catch (PackException pe) {
            // Failure mapping: a non-zero service code is kept even though the body was malformed,
            // but a malformed body on a 0 (success) reply becomes -90006. For example, fret 0 with
            // a bad type byte returns -90006, while fret 5 returns 5.
            if(fret != 0) {
                return fret;
            } else {
                return -90006;
            }
        }
        return fret;
    }

    /**
     * Uses the default timeout of 10000 with retry enabled.
     */
    public int addRedPacket(RedPacketCreation redPacketCreation, int result, TreeMap< Integer, String > upGrade, MutableLong redPacketId, MutableString openKey, ResultMsg resultMsg) {
        return addRedPacket(redPacketCreation, result, upGrade, redPacketId, openKey, resultMsg, 10000, true);
    }
    /**
     * Blocks until invoke() returns. The request is packed before sending, so any exception from
     * packing happens before anything is sent.
     */
    public int addRedPacket(RedPacketCreation redPacketCreation, int result, TreeMap< Integer, String > upGrade, MutableLong redPacketId, MutableString openKey, ResultMsg resultMsg, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","addRedPacket", __packAddRedPacket(redPacketCreation, result, upGrade), timeout, retry);
        return __unpackAddRedPacket(response, redPacketId, openKey, resultMsg);
    }
    /**
     * Same defaults as the synchronous overload: timeout 10000, retry true.
     */
    public boolean async_addRedPacket(RedPacketCreation redPacketCreation, int result, TreeMap< Integer, String > upGrade, AddRedPacketCallback cb) {
        return async_addRedPacket(redPacketCreation, result, upGrade, cb, 10000, true);
    }
    /**
     * Sends the same bytes as the synchronous call but does not decode here. The boolean is
     * whatever asyncCall reports for submitting the call.
     */
    public boolean async_addRedPacket(RedPacketCreation redPacketCreation, int result, TreeMap< Integer, String > upGrade, AddRedPacketCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","addRedPacket", __packAddRedPacket(redPacketCreation, result, upGrade), cb, timeout, retry);
    }
    /**
     * Single-field request: a count byte of 1 and the struct's type byte, then the struct, so the
     * size is the struct's size plus 2.
     */
    public static byte[] __packCallBackRedPacket(PayCallBackInfo callBackInfo) {
        PackData pd = new PackData();
        int dsize = callBackInfo.size() + 1 + 1;
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        pd.packByte((byte)1);
        pd.packByte((byte)6);
        callBackInfo.packData(pd);
        return data;
    }

    /**
     * The reply must hold at least one field, a struct decoded into resultMsg, or into a discarded
     * instance when resultMsg is null.
     */
    public static int __unpackCallBackRedPacket(ResponseNode response, ResultMsg resultMsg) {
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        try {
            int fcount = pd.unpackByte();
            if(fcount < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   ResultMsg rtemp = resultMsg;
                   if(rtemp == null) {
                       rtemp = new ResultMsg();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        catch (PackException pe) {
            if(fret != 0) {
                return fret;
            } else {
                return -90006;
            }
        }
        return fret;
    }

    /**
     * Sends the payment callback info with the default timeout 10000 and retry true, then decodes
     * only the result message.
     */
    public int callBackRedPacket(PayCallBackInfo callBackInfo, ResultMsg resultMsg) {
        return callBackRedPacket(callBackInfo, resultMsg, 10000, true);
    }
    public int callBackRedPacket(PayCallBackInfo callBackInfo, ResultMsg resultMsg, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","callBackRedPacket", __packCallBackRedPacket(callBackInfo), timeout, retry);
        return __unpackCallBackRedPacket(response, resultMsg);
    }
    public boolean async_callBackRedPacket(PayCallBackInfo callBackInfo, CallBackRedPacketCallback cb) {
        return async_callBackRedPacket(callBackInfo, cb, 10000, true);
    }
    public boolean async_callBackRedPacket(PayCallBackInfo callBackInfo, CallBackRedPacketCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","callBackRedPacket", __packCallBackRedPacket(callBackInfo), cb, timeout, retry);
    }
    /**
     * Two fields: the creation struct, then the remark string. The size is struct size + count
     * byte + two type bytes + the encoded remark.
     */
    public static byte[] __packAddRedPacketByBalance(RedPacketCreation redPacketCreation, String remark) {
        PackData pd = new PackData();
        int dsize = redPacketCreation.size() + 1 + 1 + 1 + pd.getSize(remark);
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        pd.packByte((byte)2);
        pd.packByte((byte)6);
        redPacketCreation.packData(pd);
        pd.packByte((byte)3);
        pd.packString(remark);
        return data;
    }

    /**
     * Reads the new packet id as a long, then resultMsg; fewer than two reply fields fails with a
     * length error.
     */
    public static int __unpackAddRedPacketByBalance(ResponseNode response, MutableLong redPacketId, ResultMsg resultMsg) {
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        try {
            int fcount = pd.unpackByte();
            if(fcount < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                   redPacketId.set(pd.unpackLong());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   ResultMsg rtemp = resultMsg;
                   if(rtemp == null) {
                       rtemp = new ResultMsg();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        catch (PackException pe) {
            if(fret != 0) {
                return fret;
            } else {
                return -90006;
            }
        }
        return fret;
    }

    public int addRedPacketByBalance(RedPacketCreation redPacketCreation, String remark, MutableLong redPacketId, ResultMsg resultMsg) {
        return addRedPacketByBalance(redPacketCreation, remark, redPacketId, resultMsg, 10000, true);
    }
    public int addRedPacketByBalance(RedPacketCreation redPacketCreation, String remark, MutableLong redPacketId, ResultMsg resultMsg, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","addRedPacketByBalance", __packAddRedPacketByBalance(redPacketCreation, remark), timeout, retry);
        return __unpackAddRedPacketByBalance(response, redPacketId, resultMsg);
    }
    public boolean async_addRedPacketByBalance(RedPacketCreation redPacketCreation, String remark, AddRedPacketByBalanceCallback cb) {
        return async_addRedPacketByBalance(redPacketCreation, remark, cb, 10000, true);
    }
    public boolean async_addRedPacketByBalance(RedPacketCreation redPacketCreation, String remark, AddRedPacketByBalanceCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","addRedPacketByBalance", __packAddRedPacketByBalance(redPacketCreation, remark), cb, timeout, retry);
    }
    /**
     * Latitude and longitude are optional trailing fields. A zero value is left off the wire only
     * when every field after it is also zero, and the field count tells the receiver how many were
     * sent.
     */
    public static byte[] __packCheckStatus(long redPacketId, double longitude, double latitude) {
        PackData pd = new PackData();
        // Count selection by case: latitude non-zero gives 3 (id, longitude, latitude, even if
        // longitude is 0). Latitude 0 with longitude non-zero gives 2 (id, longitude). Both 0
        // gives 1 (id only). NaN compares unequal to 0 and so counts as present, while -0.0 equals
        // 0 and is dropped.
        byte fcount = 3;
        if(latitude != 0) {

        }
        else {
            fcount--;
            if(longitude != 0) {

            }
            else {
                fcount--;
            }
        }
        // Base size is the count byte, the id's type byte and the encoded id. Each included
        // coordinate adds one type byte plus its encoded double, following the same nesting as the
        // pack steps below.
        int dsize = 1 + 1 + pd.getSize(redPacketId);
        if(fcount != 1) {
            dsize += 1;
            dsize += pd.getSize(longitude);
            if(fcount != 2) {
                dsize += 1;
                dsize += pd.getSize(latitude);
            }
        }
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        // The computed count is sent first, so the size calculation and the write steps must use
        // the same fcount tests.
        pd.packByte(fcount);
        pd.packByte((byte)2);
        pd.packLong(redPacketId);
        if(fcount != 1) {
            pd.packByte((byte)7);
            pd.packDouble(longitude);
            if(fcount != 2) {
                pd.packByte((byte)7);
                pd.packDouble(latitude);
            }
        }
        return data;
    }

    /**
     * Expects two struct fields, the check info and then the result message. A null holder for
     * either still consumes that struct through a temporary object.
     */
    public static int __unpackCheckStatus(ResponseNode response, RedPacketCheckInfo redPacketCheckInfo, ResultMsg resultMsg) {
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        try {
            int fcount = pd.unpackByte();
            if(fcount < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   RedPacketCheckInfo rtemp = redPacketCheckInfo;
                   if(rtemp == null) {
                       rtemp = new RedPacketCheckInfo();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   ResultMsg rtemp = resultMsg;
                   if(rtemp == null) {
                       rtemp = new ResultMsg();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        catch (PackException pe) {
            if(fret != 0) {
                return fret;
            } else {
                return -90006;
            }
        }
        return fret;
    }

    /**
     * Defaults are timeout 10000 and retry true. Zero coordinates may be dropped from the request,
     * as described for __packCheckStatus.
     */
    public int checkStatus(long redPacketId, double longitude, double latitude, RedPacketCheckInfo redPacketCheckInfo, ResultMsg resultMsg) {
        return checkStatus(redPacketId, longitude, latitude, redPacketCheckInfo, resultMsg, 10000, true);
    }
    public int checkStatus(long redPacketId, double longitude, double latitude, RedPacketCheckInfo redPacketCheckInfo, ResultMsg resultMsg, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","checkStatus", __packCheckStatus(redPacketId, longitude, latitude), timeout, retry);
        return __unpackCheckStatus(response, redPacketCheckInfo, resultMsg);
    }
    public boolean async_checkStatus(long redPacketId, double longitude, double latitude, CheckStatusCallback cb) {
        return async_checkStatus(redPacketId, longitude, latitude, cb, 10000, true);
    }
    public boolean async_checkStatus(long redPacketId, double longitude, double latitude, CheckStatusCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","checkStatus", __packCheckStatus(redPacketId, longitude, latitude), cb, timeout, retry);
    }
    /**
     * Like __packCheckStatus, but the id and the key string are always sent, so the count runs
     * from 2 (no coordinates) to 4 (both coordinates).
     */
    public static byte[] __packOpenRedPacket(long redPacketId, String key, double longitude, double latitude) {
        PackData pd = new PackData();
        // Example: longitude 0 and latitude 0 gives 4 - 1 - 1 = 2, so only id and key are sent.
        // Longitude 0 with latitude 1.5 keeps 4, and a zero longitude is still written.
        byte fcount = 4;
        if(latitude != 0) {

        }
        else {
            fcount--;
            if(longitude != 0) {

            }
            else {
                fcount--;
            }
        }
        // Fixed part: count byte, the id's type byte and value, the key's type byte and encoded
        // string. The two optional double fields are added under the same tests used when packing.
        int dsize = 1 + 1 + pd.getSize(redPacketId) + 1 + pd.getSize(key);
        if(fcount != 2) {
            dsize += 1;
            dsize += pd.getSize(longitude);
            if(fcount != 3) {
                dsize += 1;
                dsize += pd.getSize(latitude);
            }
        }
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        pd.packByte(fcount);
        pd.packByte((byte)2);
        pd.packLong(redPacketId);
        pd.packByte((byte)3);
        pd.packString(key);
        if(fcount != 2) {
            pd.packByte((byte)7);
            pd.packDouble(longitude);
            if(fcount != 3) {
                pd.packByte((byte)7);
                pd.packDouble(latitude);
            }
        }
        return data;
    }

    /**
     * Decodes the opened sub-packet detail, then the result message. Both are struct fields, and
     * at least two fields are required.
     */
    public static int __unpackOpenRedPacket(ResponseNode response, SubRedPacketDetail subRedPacketDetail, ResultMsg resultMsg) {
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        try {
            int fcount = pd.unpackByte();
            if(fcount < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   SubRedPacketDetail rtemp = subRedPacketDetail;
                   if(rtemp == null) {
                       rtemp = new SubRedPacketDetail();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   ResultMsg rtemp = resultMsg;
                   if(rtemp == null) {
                       rtemp = new ResultMsg();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        catch (PackException pe) {
            if(fret != 0) {
                return fret;
            } else {
                return -90006;
            }
        }
        return fret;
    }

    /**
     * Opens with the default timeout 10000 and retry true. The outcome is written into the two
     * holders, and the code follows the shared failure mapping.
     */
    public int openRedPacket(long redPacketId, String key, double longitude, double latitude, SubRedPacketDetail subRedPacketDetail, ResultMsg resultMsg) {
        return openRedPacket(redPacketId, key, longitude, latitude, subRedPacketDetail, resultMsg, 10000, true);
    }
    public int openRedPacket(long redPacketId, String key, double longitude, double latitude, SubRedPacketDetail subRedPacketDetail, ResultMsg resultMsg, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","openRedPacket", __packOpenRedPacket(redPacketId, key, longitude, latitude), timeout, retry);
        return __unpackOpenRedPacket(response, subRedPacketDetail, resultMsg);
    }
    public boolean async_openRedPacket(long redPacketId, String key, double longitude, double latitude, OpenRedPacketCallback cb) {
        return async_openRedPacket(redPacketId, key, longitude, latitude, cb, 10000, true);
    }
    public boolean async_openRedPacket(long redPacketId, String key, double longitude, double latitude, OpenRedPacketCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","openRedPacket", __packOpenRedPacket(redPacketId, key, longitude, latitude), cb, timeout, retry);
    }
    /**
     * Single long field: count 1, type byte, id.
     */
    public static byte[] __packGetRedPacketDetail(long redPacketId) {
        PackData pd = new PackData();
        int dsize = 1 + 1 + pd.getSize(redPacketId);
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        pd.packByte((byte)1);
        pd.packByte((byte)2);
        pd.packLong(redPacketId);
        return data;
    }

    /**
     * Two struct fields in order, the packet detail and then the result message. Passing null for
     * either discards that struct after reading past it.
     */
    public static int __unpackGetRedPacketDetail(ResponseNode response, RedPacketDetail redPacketDetail, ResultMsg resultMsg) {
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        try {
            int fcount = pd.unpackByte();
            if(fcount < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   RedPacketDetail rtemp = redPacketDetail;
                   if(rtemp == null) {
                       rtemp = new RedPacketDetail();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   ResultMsg rtemp = resultMsg;
                   if(rtemp == null) {
                       rtemp = new ResultMsg();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        catch (PackException pe) {
            if(fret != 0) {
                return fret;
            } else {
                return -90006;
            }
        }
        return fret;
    }

    public int getRedPacketDetail(long redPacketId, RedPacketDetail redPacketDetail, ResultMsg resultMsg) {
        return getRedPacketDetail(redPacketId, redPacketDetail, resultMsg, 10000, true);
    }
    public int getRedPacketDetail(long redPacketId, RedPacketDetail redPacketDetail, ResultMsg resultMsg, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","getRedPacketDetail", __packGetRedPacketDetail(redPacketId), timeout, retry);
        return __unpackGetRedPacketDetail(response, redPacketDetail, resultMsg);
    }
    public boolean async_getRedPacketDetail(long redPacketId, GetRedPacketDetailCallback cb) {
        return async_getRedPacketDetail(redPacketId, cb, 10000, true);
    }
    public boolean async_getRedPacketDetail(long redPacketId, GetRedPacketDetailCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","getRedPacketDetail", __packGetRedPacketDetail(redPacketId), cb, timeout, retry);
    }
    /**
     * Two fields, orgId as a long and pageNum as an int, both preceded by the same type byte 2.
     */
    public static byte[] __packGetRecvRedPacketList(long orgId, int pageNum) {
        PackData pd = new PackData();
        int dsize = 1 + 1 + pd.getSize(orgId) + 1 + pd.getSize(pageNum);
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        pd.packByte((byte)2);
        pd.packByte((byte)2);
        pd.packLong(orgId);
        pd.packByte((byte)2);
        pd.packInt(pageNum);
        return data;
    }

    /**
     * Reads six fields in order: total and recvNum as longs, list and abritrage as ints, a list of
     * outlines, then resultMsg. Fields before a failing one keep the values already set.
     */
    public static int __unpackGetRecvRedPacketList(ResponseNode response, MutableLong total, MutableLong recvNum, MutableInteger list, MutableInteger abritrage, ArrayList< RecvRedPacketOutline > redPacketOutline, ResultMsg resultMsg) {
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        try {
            int fcount = pd.unpackByte();
            // Fewer than six declared fields fails before any holder is written, because this is
            // the first check.
            if(fcount < 6) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                   total.set(pd.unpackLong());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 6) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                   recvNum.set(pd.unpackLong());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 6) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                   list.set(pd.unpackInt());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 6) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                   abritrage.set(pd.unpackInt());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 6) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                // The list field is an int element count followed by that many encoded structs.
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)4)) {
                   int dsize = pd.unpackInt();
                   // A count outside 0 to 10*1024*1024 (10,485,760) is rejected before anything is
                   // allocated, so a corrupt count cannot force a huge ensureCapacity.
                   if(dsize > 10*1024*1024 || dsize < 0) {
                       throw new PackException(3, "PACK_LENGTH_ERROR");
                   }
                   // Elements are appended to the caller's list, which is not cleared first.
                   // Reusing a list across calls accumulates entries, and a decode failure partway
                   // leaves the elements already read.
                   redPacketOutline.ensureCapacity(dsize);
                   for(int i = 0; i < dsize; ++i) {
                       RecvRedPacketOutline element = new RecvRedPacketOutline();
                       element.unpackData(pd);
                       redPacketOutline.add(element);
                   }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 6) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   ResultMsg rtemp = resultMsg;
                   if(rtemp == null) {
                       rtemp = new ResultMsg();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        catch (PackException pe) {
            if(fret != 0) {
                return fret;
            } else {
                return -90006;
            }
        }
        return fret;
    }

    /**
     * Paged fetch of received packets with the default timeout 10000 and retry true.
     */
    public int getRecvRedPacketList(long orgId, int pageNum, MutableLong total, MutableLong recvNum, MutableInteger list, MutableInteger abritrage, ArrayList< RecvRedPacketOutline > redPacketOutline, ResultMsg resultMsg) {
        return getRecvRedPacketList(orgId, pageNum, total, recvNum, list, abritrage, redPacketOutline, resultMsg, 10000, true);
    }
    public int getRecvRedPacketList(long orgId, int pageNum, MutableLong total, MutableLong recvNum, MutableInteger list, MutableInteger abritrage, ArrayList< RecvRedPacketOutline > redPacketOutline, ResultMsg resultMsg, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","getRecvRedPacketList", __packGetRecvRedPacketList(orgId, pageNum), timeout, retry);
        return __unpackGetRecvRedPacketList(response, total, recvNum, list, abritrage, redPacketOutline, resultMsg);
    }
    public boolean async_getRecvRedPacketList(long orgId, int pageNum, GetRecvRedPacketListCallback cb) {
        return async_getRecvRedPacketList(orgId, pageNum, cb, 10000, true);
    }
    public boolean async_getRecvRedPacketList(long orgId, int pageNum, GetRecvRedPacketListCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","getRecvRedPacketList", __packGetRecvRedPacketList(orgId, pageNum), cb, timeout, retry);
    }
    /**
     * Same request layout as __packGetRecvRedPacketList: a long orgId and an int pageNum.
     */
    public static byte[] __packGetSendRedPacketList(long orgId, int pageNum) {
        PackData pd = new PackData();
        int dsize = 1 + 1 + pd.getSize(orgId) + 1 + pd.getSize(pageNum);
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        pd.packByte((byte)2);
        pd.packByte((byte)2);
        pd.packLong(orgId);
        pd.packByte((byte)2);
        pd.packInt(pageNum);
        return data;
    }

    /**
     * Five fields: total and sendNum as longs, status as an int, the outline list, then resultMsg.
     * The list follows the same count bound and append-only rule as in the received-list decoder.
     */
    public static int __unpackGetSendRedPacketList(ResponseNode response, MutableLong total, MutableLong sendNum, MutableInteger status, ArrayList< SendRedPacketOutline > sendRedPacketOutline, ResultMsg resultMsg) {
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        try {
            int fcount = pd.unpackByte();
            if(fcount < 5) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                   total.set(pd.unpackLong());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 5) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                   sendNum.set(pd.unpackLong());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 5) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                   status.set(pd.unpackInt());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 5) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)4)) {
                   // Element count for the sent-packet list, limited to the range 0 to
                   // 10*1024*1024 on the next line.
                   int dsize = pd.unpackInt();
                   if(dsize > 10*1024*1024 || dsize < 0) {
                       throw new PackException(3, "PACK_LENGTH_ERROR");
                   }
                   sendRedPacketOutline.ensureCapacity(dsize);
                   for(int i = 0; i < dsize; ++i) {
                       SendRedPacketOutline element = new SendRedPacketOutline();
                       element.unpackData(pd);
                       sendRedPacketOutline.add(element);
                   }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            if(fcount < 5) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   ResultMsg rtemp = resultMsg;
                   if(rtemp == null) {
                       rtemp = new ResultMsg();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        catch (PackException pe) {
            if(fret != 0) {
                return fret;
            } else {
                return -90006;
            }
        }
        return fret;
    }

    /**
     * Paged fetch of sent packets with timeout 10000 and retry true.
     */
    public int getSendRedPacketList(long orgId, int pageNum, MutableLong total, MutableLong sendNum, MutableInteger status, ArrayList< SendRedPacketOutline > sendRedPacketOutline, ResultMsg resultMsg) {
        return getSendRedPacketList(orgId, pageNum, total, sendNum, status, sendRedPacketOutline, resultMsg, 10000, true);
    }
    public int getSendRedPacketList(long orgId, int pageNum, MutableLong total, MutableLong sendNum, MutableInteger status, ArrayList< SendRedPacketOutline > sendRedPacketOutline, ResultMsg resultMsg, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","getSendRedPacketList", __packGetSendRedPacketList(orgId, pageNum), timeout, retry);
        return __unpackGetSendRedPacketList(response, total, sendNum, status, sendRedPacketOutline, resultMsg);
    }
    public boolean async_getSendRedPacketList(long orgId, int pageNum, GetSendRedPacketListCallback cb) {
        return async_getSendRedPacketList(orgId, pageNum, cb, 10000, true);
    }
    public boolean async_getSendRedPacketList(long orgId, int pageNum, GetSendRedPacketListCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","getSendRedPacketList", __packGetSendRedPacketList(orgId, pageNum), cb, timeout, retry);
    }
    /**
     * One string field: count 1, its type byte, then the encoded payType.
     */
    public static byte[] __packBandPayType(String payType) {
        PackData pd = new PackData();
        int dsize = 1 + 1 + pd.getSize(payType);
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        pd.packByte((byte)1);
        pd.packByte((byte)3);
        pd.packString(payType);
        return data;
    }

    /**
     * Only the leading result code is read; any further reply fields are ignored.
     */
    public static int __unpackBandPayType(ResponseNode response) {
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        // Either the transport code, -90006 for an unreadable body, or the service's result code.
        return fret;
    }

    public int bandPayType(String payType) {
        return bandPayType(payType, 10000, true);
    }
    public int bandPayType(String payType, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","bandPayType", __packBandPayType(payType), timeout, retry);
        return __unpackBandPayType(response);
    }
    public boolean async_bandPayType(String payType, BandPayTypeCallback cb) {
        return async_bandPayType(payType, cb, 10000, true);
    }
    public boolean async_bandPayType(String payType, BandPayTypeCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","bandPayType", __packBandPayType(payType), cb, timeout, retry);
    }
    /**
     * Takes no arguments, so the body is just a zero field count, one byte long.
     */
    public static byte[] __packGetRedPacketMaxMoney() {
        PackData pd = new PackData();
        int dsize = 1 + 0;
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        pd.packByte((byte)0);
        return data;
    }

    /**
     * Reads one long field into transferMoney; a reply declaring no fields fails with a length
     * error.
     */
    public static int __unpackGetRedPacketMaxMoney(ResponseNode response, MutableLong transferMoney) {
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        try {
            int fcount = pd.unpackByte();
            if(fcount < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
                   transferMoney.set(pd.unpackLong());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        catch (PackException pe) {
            if(fret != 0) {
                return fret;
            } else {
                return -90006;
            }
        }
        return fret;
    }

    /**
     * Default timeout 10000 and retry true. On success transferMoney holds the value returned by
     * the service.
     */
    public int getRedPacketMaxMoney(MutableLong transferMoney) {
        return getRedPacketMaxMoney(transferMoney, 10000, true);
    }
    public int getRedPacketMaxMoney(MutableLong transferMoney, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","getRedPacketMaxMoney", __packGetRedPacketMaxMoney(), timeout, retry);
        return __unpackGetRedPacketMaxMoney(response, transferMoney);
    }
    public boolean async_getRedPacketMaxMoney(GetRedPacketMaxMoneyCallback cb) {
        return async_getRedPacketMaxMoney(cb, 10000, true);
    }
    public boolean async_getRedPacketMaxMoney(GetRedPacketMaxMoneyCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","getRedPacketMaxMoney", __packGetRedPacketMaxMoney(), cb, timeout, retry);
    }
    /**
     * One long field holding uid: count 1, its type byte, then the value.
     */
    public static byte[] __packAffirmSendMsg(long uid) {
        PackData pd = new PackData();
        int dsize = 1 + 1 + pd.getSize(uid);
        byte[] data = new byte[dsize];
        pd.resetOutBuff(data);
        pd.packByte((byte)1);
        pd.packByte((byte)2);
        pd.packLong(uid);
        return data;
    }

    /**
     * One struct field decoded into resultMsg, or into a discarded instance when null.
     */
    public static int __unpackAffirmSendMsg(ResponseNode response, ResultMsg resultMsg) {
        int ret = response.getRetcode();
        if(ret != 0) {
            return ret;
        }
        int fret = -90006;
        PackData pd = new PackData();
        pd.resetInBuff(response.getRspdata());
        try {
            fret = pd.unpackInt();
        }
        catch (PackException pe) {
            return fret;
        }
        try {
            int fcount = pd.unpackByte();
            if(fcount < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if(PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
                   ResultMsg rtemp = resultMsg;
                   if(rtemp == null) {
                       rtemp = new ResultMsg();
                   }
                   rtemp.unpackData(pd);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        catch (PackException pe) {
            if(fret != 0) {
                return fret;
            } else {
                return -90006;
            }
        }
        return fret;
    }

    /**
     * Synchronous call with timeout 10000 and retry true.
     */
    public int affirmSendMsg(long uid, ResultMsg resultMsg) {
        return affirmSendMsg(uid, resultMsg, 10000, true);
    }
    public int affirmSendMsg(long uid, ResultMsg resultMsg, int timeout, boolean retry) {
        ResponseNode response = invoke("RedPacketSrv","affirmSendMsg", __packAffirmSendMsg(uid), timeout, retry);
        return __unpackAffirmSendMsg(response, resultMsg);
    }
    public boolean async_affirmSendMsg(long uid, AffirmSendMsgCallback cb) {
        return async_affirmSendMsg(uid, cb, 10000, true);
    }
    /**
     * Same packed request as affirmSendMsg. The reply is delivered through the callback given to
     * asyncCall rather than decoded here.
     */
    public boolean async_affirmSendMsg(long uid, AffirmSendMsgCallback cb, int timeout, boolean retry) {
        return asyncCall("RedPacketSrv","affirmSendMsg", __packAffirmSendMsg(uid), cb, timeout, retry);
    }
}
