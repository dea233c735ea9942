/*
 * Calls a remote service named "Traffic" that offers six operations. Each operation has a blocking
 * form and an asynchronous form, and each form has a default overload. Every call takes the same
 * path: a static __pack method builds the request bytes, the base class's invoke or asyncCall
 * sends them, and a static __unpack method turns the ResponseNode into an int result plus any
 * output. The callbacks reuse those same __unpack methods, so blocking and asynchronous replies
 * decode identically. One shared instance is handed out by get().
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class TrafficClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile TrafficClient uniqInstance = null;

    /**
     * Creates the shared client once, on first use. The unlocked null test keeps later calls
     * cheap. The second test under the lock stops two threads that both saw null from each
     * building an instance. Making the field volatile lets threads that skip the lock see the
     * fully built object.
     */
    public static TrafficClient get() {
        if (uniqInstance == null) {
            uniqLock_.lock();
            if (uniqInstance == null) {
                uniqInstance = new TrafficClient();
            }
            uniqLock_.unlock();
        }
        return uniqInstance;
    }

    /**
     * Builds a two-field request: the count 2, then a tag and value for uid and for orgId. The
     * constant 3 covers the count byte and the two tags.
     */
    public static byte[] __packGetTrafficBalance(String uid, long orgId) {
        PackData __os__ = new PackData();
        byte[] __push__ = new byte[3 + PackData.getSize(uid) + PackData.getSize(orgId)];
        __os__.resetOutBuff(__push__);
        __os__.packByte((byte) 2);
        __os__.packByte((byte) 3);
        __os__.packString(uid);
        __os__.packByte((byte) 2);
        __os__.packLong(orgId);
        return __push__;
    }

    /**
     * Reply decoding shared by the calls that return data. A nonzero getRetcode value is returned
     * at once; otherwise the body opens with the service's int result, and -90006 is returned if
     * even that cannot be read. The payload is parsed even when that result is nonzero, and on a
     * parse failure a nonzero result wins over -90006. For example, a result of 7 with no payload
     * returns 7, while 0 with a bad payload returns -90006.
     */
    public static int __unpackGetTrafficBalance(ResponseNode rsp, TrafficCount __return) {
        int ret = rsp.getRetcode();
        if(ret != 0) return ret;
        PackData __os__ = new PackData();
        __os__.resetInBuff(rsp.getRspdata());
        try {
            ret = __os__.unpackInt();
        }
        catch (PackException e) {
            return -90006;
        }
        try {
            // Treats the payload as a one-field struct: its count must be at least 1 and its tag
            // must match 6 before the nested TrafficCount is decoded.
            byte ___length___ = __os__.unpackByte();
            if(___length___ < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)6))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // A null target is replaced by a local object, so the payload is still checked, but
            // the values do not reach the caller.
            if(null == __return) __return = new TrafficCount();
            __return.unpackData(__os__);
        }
        catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }
        return ret;
    }

    /**
     * Blocking form with cto 10000 and standalone true; it returns the code and writes the balance
     * into __return.
     */
    public int getTrafficBalance(String uid, long orgId, TrafficCount __return) {
        return getTrafficBalance(uid, orgId, __return, 10000, true);
    }

    /**
     * Packs the request, passes it to invoke under service Traffic and method getTrafficBalance,
     * then decodes the returned node with the same static method the callback uses.
     */
    public int getTrafficBalance(String uid, long orgId, TrafficCount __return, int cto, boolean standalone) {
        byte[] __push__ = __packGetTrafficBalance(uid, orgId);
        ResponseNode rsp = invoke("Traffic", "getTrafficBalance", __push__, cto, standalone);
        return __unpackGetTrafficBalance(rsp, __return);
    }

    /**
     * Asynchronous form with the same defaults. It returns asyncCall's boolean, and the decoded
     * result later reaches cb.process.
     */
    public boolean async_getTrafficBalance(String uid, long orgId, GetTrafficBalanceCallback cb) {
        return async_getTrafficBalance(uid, orgId, cb, 10000, true);
    }

    /**
     * Packs exactly as the blocking form does; retry is passed in the place where the blocking
     * form passes standalone.
     */
    public boolean async_getTrafficBalance(String uid, long orgId, GetTrafficBalanceCallback cb, int cto, boolean retry) {
        byte[] __push__ = __packGetTrafficBalance(uid, orgId);
        return asyncCall("Traffic", "getTrafficBalance", __push__, cb, cto, retry);
    }

    /**
     * Builds a four-field request. The list is encoded as tag 4, element tag 3, a count and then
     * each string; the constant 6 covers the count byte, the four field tags and the element tag.
     * A null list writes a single zero byte instead of the count, which is why it adds exactly one
     * to the size. An empty non-null list adds getSize(0) and writes packInt(0).
     */
    public static byte[] __packSendTraffic(String detail, int flag, long orgId, ArrayList<String> organizerList) {
        PackData __os__ = new PackData();
        int __size__ = 6 + PackData.getSize(detail) + PackData.getSize(flag) + PackData.getSize(orgId);
        if(null == organizerList) {
            __size__++;
        }
        else {
            __size__ += PackData.getSize(organizerList.size());
            for(int __i__ = 0; __i__ < organizerList.size(); __i__++) {
                __size__ += PackData.getSize(organizerList.get(__i__));
            }
        }
        byte[] __push__ = new byte[__size__];
        __os__.resetOutBuff(__push__);
        __os__.packByte((byte) 4);
        __os__.packByte((byte) 3);
        __os__.packString(detail);
        __os__.packByte((byte) 2);
        __os__.packInt(flag);
        __os__.packByte((byte) 2);
        __os__.packLong(orgId);
        __os__.packByte((byte) 4);
        __os__.packByte((byte) 3);
        if(null == organizerList) {
            __os__.packByte((byte)0);
        }
        else {
            __os__.packInt(organizerList.size());
            for(int __i__ = 0; __i__ < organizerList.size(); __i__++) {
                __os__.packString(organizerList.get(__i__));
            }
        }
        return __push__;
    }

    /**
     * Follows the result rules of __unpackGetTrafficBalance. Here the single payload field must
     * carry tag 2 and is read as a long into trafficId, so on a successful reply trafficId must be
     * non-null.
     */
    public static int __unpackSendTraffic(ResponseNode rsp, MutableLong trafficId) {
        int ret = rsp.getRetcode();
        if(ret != 0) return ret;
        PackData __os__ = new PackData();
        __os__.resetInBuff(rsp.getRspdata());
        try {
            ret = __os__.unpackInt();
        }
        catch (PackException e) {
            return -90006;
        }
        try {
            byte ___length___ = __os__.unpackByte();
            if(___length___ < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            trafficId.set(__os__.unpackLong());
        }
        catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }
        return ret;
    }

    /**
     * Blocking form with defaults 10000 and true; the new id is written into trafficId.
     */
    public int sendTraffic(String detail, int flag, long orgId, ArrayList<String> organizerList, MutableLong trafficId) {
        return sendTraffic(detail, flag, orgId, organizerList, trafficId, 10000, true);
    }

    public int sendTraffic(String detail, int flag, long orgId, ArrayList<String> organizerList, MutableLong trafficId, int cto, boolean standalone) {
        byte[] __push__ = __packSendTraffic(detail, flag, orgId, organizerList);
        ResponseNode rsp = invoke("Traffic", "sendTraffic", __push__, cto, standalone);
        return __unpackSendTraffic(rsp, trafficId);
    }

    public boolean async_sendTraffic(String detail, int flag, long orgId, ArrayList<String> organizerList, SendTrafficCallback cb) {
        return async_sendTraffic(detail, flag, orgId, organizerList, cb, 10000, true);
    }

    /**
     * Asynchronous form; the id is delivered to SendTrafficCallback.process instead of into a
     * MutableLong.
     */
    public boolean async_sendTraffic(String detail, int flag, long orgId, ArrayList<String> organizerList, SendTrafficCallback cb, int cto, boolean retry) {
        byte[] __push__ = __packSendTraffic(detail, flag, orgId, organizerList);
        return asyncCall("Traffic", "sendTraffic", __push__, cb, cto, retry);
    }

    /**
     * Uses the same layout as __packGetTrafficBalance: the count 2, a uid string and an orgId
     * long.
     */
    public static byte[] __packSendTrafficDetail(String uid, long orgId) {
        PackData __os__ = new PackData();
        byte[] __push__ = new byte[3 + PackData.getSize(uid) + PackData.getSize(orgId)];
        __os__.resetOutBuff(__push__);
        __os__.packByte((byte) 2);
        __os__.packByte((byte) 3);
        __os__.packString(uid);
        __os__.packByte((byte) 2);
        __os__.packLong(orgId);
        return __push__;
    }

    /**
     * Decodes a list of TrafficGive entries. After the list tag, an int element count is read; it
     * must lie between 0 and 10485760 before any capacity is reserved, so a corrupt count cannot
     * force a huge allocation. Entries are appended as they decode, so a failure at entry 3 of 5
     * leaves two entries behind and returns -90006 if the service result was 0. The list is
     * appended to, never cleared, and must be non-null on a successful reply.
     */
    public static int __unpackSendTrafficDetail(ResponseNode rsp, ArrayList<TrafficGive> list) {
        int ret = rsp.getRetcode();
        if(ret != 0) return ret;
        PackData __os__ = new PackData();
        __os__.resetInBuff(rsp.getRspdata());
        try {
            ret = __os__.unpackInt();
        }
        catch (PackException e) {
            return -90006;
        }
        try {
            byte ___length___ = __os__.unpackByte();
            if(___length___ < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int __size__ = __os__.unpackInt();
            if(__size__ > 10485760 || __size__ < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            list.ensureCapacity(__size__);
            for(int __i__ = 0; __i__ < __size__; __i__++) {
                TrafficGive ___data___ = new TrafficGive();
                ___data___.unpackData(__os__);
                list.add(___data___);
            }
        }
        catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }
        return ret;
    }

    /**
     * Blocking form with defaults 10000 and true; decoded entries are appended to the caller's
     * list.
     */
    public int sendTrafficDetail(String uid, long orgId, ArrayList<TrafficGive> list) {
        return sendTrafficDetail(uid, orgId, list, 10000, true);
    }

    public int sendTrafficDetail(String uid, long orgId, ArrayList<TrafficGive> list, int cto, boolean standalone) {
        byte[] __push__ = __packSendTrafficDetail(uid, orgId);
        ResponseNode rsp = invoke("Traffic", "sendTrafficDetail", __push__, cto, standalone);
        return __unpackSendTrafficDetail(rsp, list);
    }

    public boolean async_sendTrafficDetail(String uid, long orgId, SendTrafficDetailCallback cb) {
        return async_sendTrafficDetail(uid, orgId, cb, 10000, true);
    }

    /**
     * Asynchronous form; SendTrafficDetailCallback supplies a fresh list for each response.
     */
    public boolean async_sendTrafficDetail(String uid, long orgId, SendTrafficDetailCallback cb, int cto, boolean retry) {
        byte[] __push__ = __packSendTrafficDetail(uid, orgId);
        return asyncCall("Traffic", "sendTrafficDetail", __push__, cb, cto, retry);
    }

    /**
     * Builds a single-field request: the count 1, a tag and the long id, which is why the constant
     * is 2.
     */
    public static byte[] __packCheckTrafficExpired(long trafficGiveDetailId) {
        PackData __os__ = new PackData();
        byte[] __push__ = new byte[2 + PackData.getSize(trafficGiveDetailId)];
        __os__.resetOutBuff(__push__);
        __os__.packByte((byte) 1);
        __os__.packByte((byte) 2);
        __os__.packLong(trafficGiveDetailId);
        return __push__;
    }

    /**
     * Follows the result rules of __unpackGetTrafficBalance, decoding a nested GiveDetail after
     * tag 6. GiveDetail.unpackData checks its own ten fields, and any PackException it throws is
     * turned into a return code by the catch below.
     */
    public static int __unpackCheckTrafficExpired(ResponseNode rsp, GiveDetail __return) {
        int ret = rsp.getRetcode();
        if(ret != 0) return ret;
        PackData __os__ = new PackData();
        __os__.resetInBuff(rsp.getRspdata());
        try {
            ret = __os__.unpackInt();
        }
        catch (PackException e) {
            return -90006;
        }
        try {
            byte ___length___ = __os__.unpackByte();
            if(___length___ < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)6))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if(null == __return) __return = new GiveDetail();
            __return.unpackData(__os__);
        }
        catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }
        return ret;
    }

    /**
     * Blocking form with defaults 10000 and true; the detail is written into __return.
     */
    public int checkTrafficExpired(long trafficGiveDetailId, GiveDetail __return) {
        return checkTrafficExpired(trafficGiveDetailId, __return, 10000, true);
    }

    public int checkTrafficExpired(long trafficGiveDetailId, GiveDetail __return, int cto, boolean standalone) {
        byte[] __push__ = __packCheckTrafficExpired(trafficGiveDetailId);
        ResponseNode rsp = invoke("Traffic", "checkTrafficExpired", __push__, cto, standalone);
        return __unpackCheckTrafficExpired(rsp, __return);
    }

    public boolean async_checkTrafficExpired(long trafficGiveDetailId, CheckTrafficExpiredCallback cb) {
        return async_checkTrafficExpired(trafficGiveDetailId, cb, 10000, true);
    }

    public boolean async_checkTrafficExpired(long trafficGiveDetailId, CheckTrafficExpiredCallback cb, int cto, boolean retry) {
        byte[] __push__ = __packCheckTrafficExpired(trafficGiveDetailId);
        return asyncCall("Traffic", "checkTrafficExpired", __push__, cb, cto, retry);
    }

    /**
     * Builds two fields, the id as a long and the count as an int, each behind its own tag; the
     * constant 3 covers the count byte and both tags.
     */
    public static byte[] __packGiveTraffic(long trafficGiveDetailId, int count) {
        PackData __os__ = new PackData();
        byte[] __push__ = new byte[3 + PackData.getSize(trafficGiveDetailId) + PackData.getSize(count)];
        __os__.resetOutBuff(__push__);
        __os__.packByte((byte) 2);
        __os__.packByte((byte) 2);
        __os__.packLong(trafficGiveDetailId);
        __os__.packByte((byte) 2);
        __os__.packInt(count);
        return __push__;
    }

    /**
     * Returns only a code: the getRetcode value if nonzero, otherwise the int at the start of the
     * body, or -90006 when that int cannot be read. Any bytes after it are ignored.
     */
    public static int __unpackGiveTraffic(ResponseNode rsp) {
        int ret = rsp.getRetcode();
        if(ret != 0) return ret;
        PackData __os__ = new PackData();
        __os__.resetInBuff(rsp.getRspdata());
        try {
            ret = __os__.unpackInt();
        }
        catch (PackException e) {
            return -90006;
        }
        return ret;
    }

    /**
     * Blocking form with defaults 10000 and true; only a result code comes back.
     */
    public int giveTraffic(long trafficGiveDetailId, int count) {
        return giveTraffic(trafficGiveDetailId, count, 10000, true);
    }

    public int giveTraffic(long trafficGiveDetailId, int count, int cto, boolean standalone) {
        byte[] __push__ = __packGiveTraffic(trafficGiveDetailId, count);
        ResponseNode rsp = invoke("Traffic", "giveTraffic", __push__, cto, standalone);
        return __unpackGiveTraffic(rsp);
    }

    public boolean async_giveTraffic(long trafficGiveDetailId, int count, GiveTrafficCallback cb) {
        return async_giveTraffic(trafficGiveDetailId, count, cb, 10000, true);
    }

    /**
     * Asynchronous form; GiveTrafficCallback receives only the code.
     */
    public boolean async_giveTraffic(long trafficGiveDetailId, int count, GiveTrafficCallback cb, int cto, boolean retry) {
        byte[] __push__ = __packGiveTraffic(trafficGiveDetailId, count);
        return asyncCall("Traffic", "giveTraffic", __push__, cb, cto, retry);
    }

    /**
     * Builds five fields, an orgId long followed by four strings; the constant 6 covers the count
     * byte and five tags.
     */
    public static byte[] __packChangeTraffic(long orgId, String newOrgId, String orgName, String actionId, String orgType) {
        PackData __os__ = new PackData();
        byte[] __push__ = new byte[6 + PackData.getSize(orgId) + PackData.getSize(newOrgId) + PackData.getSize(orgName) + PackData.getSize(actionId) + PackData.getSize(orgType)];
        __os__.resetOutBuff(__push__);
        __os__.packByte((byte) 5);
        __os__.packByte((byte) 2);
        __os__.packLong(orgId);
        __os__.packByte((byte) 3);
        __os__.packString(newOrgId);
        __os__.packByte((byte) 3);
        __os__.packString(orgName);
        __os__.packByte((byte) 3);
        __os__.packString(actionId);
        __os__.packByte((byte) 3);
        __os__.packString(orgType);
        return __push__;
    }

    /**
     * Decodes only the result code, by the same rules as __unpackGiveTraffic.
     */
    public static int __unpackChangeTraffic(ResponseNode rsp) {
        int ret = rsp.getRetcode();
        if(ret != 0) return ret;
        PackData __os__ = new PackData();
        __os__.resetInBuff(rsp.getRspdata());
        try {
            ret = __os__.unpackInt();
        }
        catch (PackException e) {
            return -90006;
        }
        return ret;
    }

    public int changeTraffic(long orgId, String newOrgId, String orgName, String actionId, String orgType) {
        return changeTraffic(orgId, newOrgId, orgName, actionId, orgType, 10000, true);
    }

    public int changeTraffic(long orgId, String newOrgId, String orgName, String actionId, String orgType, int cto, boolean standalone) {
        byte[] __push__ = __packChangeTraffic(orgId, newOrgId, orgName, actionId, orgType);
        ResponseNode rsp = invoke("Traffic", "changeTraffic", __push__, cto, standalone);
        return __unpackChangeTraffic(rsp);
    }

    public boolean async_changeTraffic(long orgId, String newOrgId, String orgName, String actionId, String orgType, ChangeTrafficCallback cb) {
        return async_changeTraffic(orgId, newOrgId, orgName, actionId, orgType, cb, 10000, true);
    }

    /**
     * Asynchronous form; packing matches the blocking form, and ChangeTrafficCallback receives the
     * code.
     */
    public boolean async_changeTraffic(long orgId, String newOrgId, String orgName, String actionId, String orgType, ChangeTrafficCallback cb, int cto, boolean retry) {
        byte[] __push__ = __packChangeTraffic(orgId, newOrgId, orgName, actionId, orgType);
        return asyncCall("Traffic", "changeTraffic", __push__, cb, cto, retry);
    }
}
