/*
 * Builds requests for, and decodes replies from, five PhoneContacts service methods that exchange
 * lists of UserPhoneInfo records or long values. Each operation has a static __pack method that
 * lays out the request bytes and a static __unpack method that turns a ResponseNode into an int
 * return code, filling an output list for the get call. Blocking methods pass the packed bytes to
 * invoke and unpack the reply at once. The async_ methods hand the same bytes and a typed callback
 * to asyncCall, and that callback's __process later runs the matching __unpack. One shared
 * instance is created lazily through get() under a static lock.
 */
package com.belrebex.protocol.phonecontacts;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class PhoneContactsClient extends AaceCaller {
    /**
     * Guards creation of uniqInstance; volatile lets the unlocked fast path in get() see a fully
     * built instance.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();

    private static volatile PhoneContactsClient uniqInstance = null;

    /**
     * Double-checked lazy creation: the first check skips locking once the instance exists, and
     * the second check, under the lock, stops two racing threads from each building one.
     */
    public static PhoneContactsClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Another thread may have built the instance between the first check and taking the lock.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new PhoneContactsClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * The get request carries no arguments, so its body is the single version byte 0;
     * delUserAllPhoneData uses the same one-byte form.
     */
    public static byte[] __packGetUserPhoneData() {
        int length = 1;
        byte[] data = new byte[length];
        int pos = 0;
        data[pos++] = 0; // TS_VERSION
        return data;
    }

    /**
     * A nonzero transport retcode is returned as is, without touching info; otherwise the server's
     * int return value is read first, then the list. A failure before that int yields -90006,
     * while a failure while reading the list yields the server value, or -90006 if it was 0, and
     * info keeps any elements added before the failure.
     */
    public static int __unpackGetUserPhoneData(ResponseNode rspNode, ArrayList<UserPhoneInfo> info) {
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }
        PackData packData = new PackData();
        packData.resetInBuff(rspNode.getRspdata());
        try {
            retValue = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            // The reply must declare at least one field, the list, and that field's type byte must
            // match 4, the same byte the pack methods write before a list.
            int fieldCount = (int) packData.unpackByte();
            if (fieldCount < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int arraySize = packData.unpackInt();
            // Counts that are negative or above 10485760 are rejected before ensureCapacity, so a
            // corrupt length cannot drive a huge allocation.
            if (arraySize > 10485760 || arraySize < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            info.ensureCapacity(arraySize);
            // Each element reads its own field count, type bytes and values from the shared
            // buffer, so elements must be read strictly in order.
            for (int i = 0; i < arraySize; i++) {
                UserPhoneInfo element;
                element = new UserPhoneInfo();
                element.unpackData(packData);
                info.add(element);
            }
        } catch (PackException e) {
            return retValue != 0 ? retValue : -90006;
        }
        return retValue;
    }

    /**
     * Fills the caller's info list, using timeout 10000 and retry enabled; every short overload
     * below uses the same defaults.
     */
    public int getUserPhoneData(ArrayList<UserPhoneInfo> info) {
        return getUserPhoneData(info, 10000, true);
    }

    public int getUserPhoneData(ArrayList<UserPhoneInfo> info, int timeout, boolean withRetry) {
        ResponseNode rspNode = invoke("PhoneContacts", "getUserPhoneData", __packGetUserPhoneData(), timeout, withRetry);
        return __unpackGetUserPhoneData(rspNode, info);
    }

    /**
     * Returns asyncCall's result as given; the reply later reaches lpCallback, which unpacks it
     * itself.
     */
    public boolean async_getUserPhoneData(GetUserPhoneDataCallback lpCallback) {
        return async_getUserPhoneData(lpCallback, 10000, true);
    }

    public boolean async_getUserPhoneData(GetUserPhoneDataCallback lpCallback, int timeout, boolean fWithRetry) {
        return asyncCall("PhoneContacts", "getUserPhoneData", __packGetUserPhoneData(), lpCallback, timeout, fWithRetry);
    }

    /**
     * The buffer is sized exactly before packing: three header bytes (version 1, type 4, element
     * type 6), the encoded list count, then each element's size(). A null list packs count byte 0,
     * giving the 4-byte body 1,4,6,0, while an empty list packs count 0 through packInt. Each
     * element's size() must equal what its packData writes, or the buffer and the written bytes
     * disagree.
     */
    public static byte[] __packSetUserPhoneData(ArrayList<UserPhoneInfo> info) {
        int length = 0;
        length += 1;
        length += 1;
        length += 1;
        if (info == null) {
            length += 1;
        } else {
            length += PackData.getSize(info.size());
            for (int i = 0; i < info.size(); i++) {
                length += info.get(i).size();
            }
        }
        byte[] data = new byte[length];
        PackData packData = new PackData();
        packData.resetOutBuff(data);
        packData.packByte((byte) 1); // TS_VERSION
        packData.packByte((byte) 4); // TS_TYPE
        packData.packByte((byte) 6); // TS_TYPE
        if (info == null) {
            packData.packByte((byte) 0);
        } else {
            packData.packInt(info.size());
            for (int i = 0; i < info.size(); i++) {
                info.get(i).packData(packData);
            }
        }
        return data;
    }

    /**
     * A nonzero retcode is returned as is; otherwise the first int of the reply body is the
     * result, or -90006 if it cannot be read.
     */
    public static int __unpackSetUserPhoneData(ResponseNode rspNode) {
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }
        PackData packData = new PackData();
        packData.resetInBuff(rspNode.getRspdata());
        try {
            retValue = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retValue;
    }

    public int setUserPhoneData(ArrayList<UserPhoneInfo> info) {
        return setUserPhoneData(info, 10000, true);
    }

    /**
     * The result is whatever __unpackSetUserPhoneData returns: a nonzero retcode, the server
     * value, or -90006.
     */
    public int setUserPhoneData(ArrayList<UserPhoneInfo> info, int timeout, boolean withRetry) {
        ResponseNode rspNode = invoke("PhoneContacts", "setUserPhoneData", __packSetUserPhoneData(info), timeout, withRetry);
        return __unpackSetUserPhoneData(rspNode);
    }

    public boolean async_setUserPhoneData(ArrayList<UserPhoneInfo> info, SetUserPhoneDataCallback lpCallback) {
        return async_setUserPhoneData(info, lpCallback, 10000, true);
    }

    public boolean async_setUserPhoneData(ArrayList<UserPhoneInfo> info, SetUserPhoneDataCallback lpCallback, int timeout, boolean fWithRetry) {
        return asyncCall("PhoneContacts", "setUserPhoneData", __packSetUserPhoneData(info), lpCallback, timeout, fWithRetry);
    }

    /**
     * Same byte layout as __packSetUserPhoneData, header 1,4,6 then count and elements; only the
     * remote method name used by the callers differs.
     */
    public static byte[] __packAddUserPhoneData(ArrayList<UserPhoneInfo> info) {
        int length = 0;
        length += 1;
        length += 1;
        length += 1;
        if (info == null) {
            length += 1;
        } else {
            length += PackData.getSize(info.size());
            for (int i = 0; i < info.size(); i++) {
                length += info.get(i).size();
            }
        }
        byte[] data = new byte[length];
        PackData packData = new PackData();
        packData.resetOutBuff(data);
        packData.packByte((byte) 1); // TS_VERSION
        packData.packByte((byte) 4); // TS_TYPE
        packData.packByte((byte) 6); // TS_TYPE
        if (info == null) {
            packData.packByte((byte) 0);
        } else {
            packData.packInt(info.size());
            for (int i = 0; i < info.size(); i++) {
                info.get(i).packData(packData);
            }
        }
        return data;
    }

    public static int __unpackAddUserPhoneData(ResponseNode rspNode) {
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }
        PackData packData = new PackData();
        packData.resetInBuff(rspNode.getRspdata());
        try {
            retValue = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retValue;
    }

    public int addUserPhoneData(ArrayList<UserPhoneInfo> info) {
        return addUserPhoneData(info, 10000, true);
    }

    public int addUserPhoneData(ArrayList<UserPhoneInfo> info, int timeout, boolean withRetry) {
        ResponseNode rspNode = invoke("PhoneContacts", "addUserPhoneData", __packAddUserPhoneData(info), timeout, withRetry);
        return __unpackAddUserPhoneData(rspNode);
    }

    public boolean async_addUserPhoneData(ArrayList<UserPhoneInfo> info, AddUserPhoneDataCallback lpCallback) {
        return async_addUserPhoneData(info, lpCallback, 10000, true);
    }

    public boolean async_addUserPhoneData(ArrayList<UserPhoneInfo> info, AddUserPhoneDataCallback lpCallback, int timeout, boolean fWithRetry) {
        return asyncCall("PhoneContacts", "addUserPhoneData", __packAddUserPhoneData(info), lpCallback, timeout, fWithRetry);
    }

    /**
     * Like the set layout, but with element type byte 2 and each entry packed as a long, sized by
     * getSize of that value. A null list sends 1,4,2,0, and a null entry inside the list throws
     * NullPointerException when longValue() unboxes it.
     */
    public static byte[] __packDelUserPhoneData(ArrayList<Long> info) {
        int length = 0;
        length += 1;
        length += 1;
        length += 1;
        if (info == null) {
            length += 1;
        } else {
            length += PackData.getSize(info.size());
            for (int i = 0; i < info.size(); i++) {
                length += PackData.getSize(info.get(i).longValue());
            }
        }
        byte[] data = new byte[length];
        PackData packData = new PackData();
        packData.resetOutBuff(data);
        packData.packByte((byte) 1); // TS_VERSION
        packData.packByte((byte) 4); // TS_TYPE
        packData.packByte((byte) 2); // TS_TYPE
        if (info == null) {
            packData.packByte((byte) 0);
        } else {
            packData.packInt(info.size());
            for (int i = 0; i < info.size(); i++) {
                packData.packLong(info.get(i).longValue());
            }
        }
        return data;
    }

    public static int __unpackDelUserPhoneData(ResponseNode rspNode) {
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }
        PackData packData = new PackData();
        packData.resetInBuff(rspNode.getRspdata());
        try {
            retValue = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retValue;
    }

    public int delUserPhoneData(ArrayList<Long> info) {
        return delUserPhoneData(info, 10000, true);
    }

    public int delUserPhoneData(ArrayList<Long> info, int timeout, boolean withRetry) {
        ResponseNode rspNode = invoke("PhoneContacts", "delUserPhoneData", __packDelUserPhoneData(info), timeout, withRetry);
        return __unpackDelUserPhoneData(rspNode);
    }

    public boolean async_delUserPhoneData(ArrayList<Long> info, DelUserPhoneDataCallback lpCallback) {
        return async_delUserPhoneData(info, lpCallback, 10000, true);
    }

    public boolean async_delUserPhoneData(ArrayList<Long> info, DelUserPhoneDataCallback lpCallback, int timeout, boolean fWithRetry) {
        return asyncCall("PhoneContacts", "delUserPhoneData", __packDelUserPhoneData(info), lpCallback, timeout, fWithRetry);
    }

    /**
     * No arguments, so the request is the lone version byte 0.
     */
    public static byte[] __packDelUserAllPhoneData() {
        int length = 1;
        byte[] data = new byte[length];
        int pos = 0;
        data[pos++] = 0; // TS_VERSION
        return data;
    }

    public static int __unpackDelUserAllPhoneData(ResponseNode rspNode) {
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }
        PackData packData = new PackData();
        packData.resetInBuff(rspNode.getRspdata());
        try {
            retValue = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retValue;
    }

    /**
     * Returns the server's return value, a nonzero retcode, or -90006 when the reply body cannot
     * be read.
     */
    public int delUserAllPhoneData() {
        return delUserAllPhoneData(10000, true);
    }

    public int delUserAllPhoneData(int timeout, boolean withRetry) {
        ResponseNode rspNode = invoke("PhoneContacts", "delUserAllPhoneData", __packDelUserAllPhoneData(), timeout, withRetry);
        return __unpackDelUserAllPhoneData(rspNode);
    }

    public boolean async_delUserAllPhoneData(DelUserAllPhoneDataCallback lpCallback) {
        return async_delUserAllPhoneData(lpCallback, 10000, true);
    }

    public boolean async_delUserAllPhoneData(DelUserAllPhoneDataCallback lpCallback, int timeout, boolean fWithRetry) {
        return asyncCall("PhoneContacts", "delUserAllPhoneData", __packDelUserAllPhoneData(), lpCallback, timeout, fWithRetry);
    }

}
