/*
 * Client for the remote "OrgStats" service, offering getOrgActive, getOrgActiveNum and
 * getOrgActiveInfo in blocking and callback form. For each call, a static __pack method writes the
 * arguments into an exactly sized byte array. A static __unpack method turns a ResponseNode into a
 * return code plus values written into holders or lists the caller supplies. Blocking methods
 * pack, call the inherited invoke and unpack in one step; async methods pack and hand a callback
 * to asyncCall, and the matching callback classes decode with the same __unpack methods. One
 * shared instance is obtained through get().
 */
package com.belrebex.protocol.orgstats;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class OrgStatsClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile so a thread reading it without the lock sees a fully constructed instance.
     */
    private static volatile OrgStatsClient uniqInstance = null;

    /**
     * Double-checked lazy creation: the lock-free read returns an existing instance quickly, and
     * the second read under uniqLock_ stops two threads that both saw null from each building one.
     */
    public static OrgStatsClient get() {
        OrgStatsClient tmpInstance = uniqInstance;
        if (tmpInstance != null) {
            return tmpInstance;
        } else {
            uniqLock_.lock();
            tmpInstance = uniqInstance;
            if (tmpInstance != null) {
                uniqLock_.unlock();
                return tmpInstance;
            } else {
                uniqInstance = new OrgStatsClient();
                uniqLock_.unlock();
                return uniqInstance;
            }
        }
    }

    /**
     * Writes one byte with the field count 1, then the type tag 2, then the packed orgId; the
     * buffer size is those two header bytes plus PackData.getSize(orgId).
     */
    public static byte[] __packGetOrgActive(long orgId) {
        PackData packData = new PackData();
        int dataSize = PackData.getSize(orgId) + 2;
        byte[] pack = new byte[dataSize];
        packData.resetOutBuff(pack);
        packData.packByte((byte)1);
        packData.packByte((byte)2);
        packData.packLong(orgId);
        return pack;
    }

    /**
     * Returns the transport return code if it is nonzero. Otherwise reads a leading int as the
     * service return code, then expects at least two fields, each tagged 2, and stores them in
     * active and activeNum. If the leading int cannot be read, returns -90006; a later parse
     * failure returns the service code if nonzero, else -90006. The holders are set only as far as
     * parsing got.
     */
    public static int __unpackGetOrgActive(ResponseNode __resp, MutableInteger active, MutableInteger activeNum) {
        int errCode = -90006;
        int __retcode = __resp.getRetcode();
        if (__retcode != 0) {
            return __retcode;
        } else {
            PackData unpackData = new PackData();
            unpackData.resetInBuff(__resp.getRspdata());

            try {
                __retcode = unpackData.unpackInt();
            } catch (PackException e) {
                return errCode;
            }

            try {
                // The fields are parsed even when the service code is nonzero; on success that
                // code is returned unchanged.
                byte fieldSize = unpackData.unpackByte();
                // A count below 2 means the reply cannot hold both integers.
                if (fieldSize < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else {
                    byte fieldType = unpackData.unpackFieldType().baseType_;
                    if (!PackData.matchType(fieldType, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        active.set(unpackData.unpackInt());
                        fieldType = unpackData.unpackFieldType().baseType_;
                        if (!PackData.matchType(fieldType, (byte)2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        } else {
                            activeNum.set(unpackData.unpackInt());
                            return __retcode;
                        }
                    }
                }
            } catch (PackException e) {
                // Prefers the service's own code over the generic -90006, so a nonzero service
                // code reaches the caller even when the body after it is malformed.
                return __retcode != 0 ? __retcode : errCode;
            }
        }
    }

    /**
     * Blocking form with the defaults used throughout this class: timeout 10000 and isContinue
     * true.
     */
    public int getOrgActive(long orgId, MutableInteger active, MutableInteger activeNum) {
        return this.getOrgActive(orgId, active, activeNum, 10000, true);
    }

    /**
     * Packs the request, sends it to service "OrgStats", method "getOrgActive", through the
     * inherited invoke, and decodes the returned node into active and activeNum.
     */
    public int getOrgActive(long orgId, MutableInteger active, MutableInteger activeNum, int timeout, boolean isContinue) {
        byte[] pack = __packGetOrgActive(orgId);
        ResponseNode resp = this.invoke("OrgStats", "getOrgActive", pack, timeout, isContinue);
        return __unpackGetOrgActive(resp, active, activeNum);
    }

    /**
     * Callback form with the same defaults as the blocking call.
     */
    public boolean async_getOrgActive(long orgId, GetOrgActiveCallback callback) {
        return this.async_getOrgActive(orgId, callback, 10000, true);
    }

    /**
     * Returns asyncCall's boolean result; GetOrgActiveCallback decodes replies with
     * __unpackGetOrgActive.
     */
    public boolean async_getOrgActive(long orgId, GetOrgActiveCallback callback, int timeout, boolean isContinue) {
        byte[] pack = __packGetOrgActive(orgId);
        return this.asyncCall("OrgStats", "getOrgActive", pack, callback, timeout, isContinue);
    }

    /**
     * When classify equals 7 it is left out of the message, giving 2 fields; any other value is
     * appended as a third field. For example, classify 7 gives a buffer of 4 + getSize(orgId)
     * bytes, while classify 3 gives 5 + getSize(orgId) + getSize(3).
     */
    public static byte[] __packGetOrgActiveNum(long orgId, boolean isActived, int classify) {
        PackData packData = new PackData();
        byte fieldSize = 2;
        if (classify != 7) {
            fieldSize = 3;
        }

        // The fixed 4 counts the field-count byte, the tags before orgId and isActived, and the
        // boolean; a third field adds its tag byte and its packed size.
        int dataSize = 4;
        dataSize += PackData.getSize(orgId);
        if (fieldSize != 2) {
            ++dataSize;
            dataSize += PackData.getSize(classify);
        }

        byte[] pack = new byte[dataSize];
        packData.resetOutBuff(pack);
        packData.packByte(fieldSize);
        // The tags written are 2 before orgId, 1 before isActived and 2 before classify.
        packData.packByte((byte)2);
        packData.packLong(orgId);
        packData.packByte((byte)1);
        packData.packBool(isActived);
        if (fieldSize != 2) {
            packData.packByte((byte)2);
            packData.packInt(classify);
        }

        return pack;
    }

    /**
     * Follows the same return-code rules as __unpackGetOrgActive, but the one expected field is a
     * list tagged 4: an int length, then that many ints, appended to activeNum without clearing
     * it.
     */
    public static int __unpackGetOrgActiveNum(ResponseNode __resp, ArrayList<Integer> activeNum) {
        int errCode = -90006;
        int __retcode = __resp.getRetcode();
        if (__retcode != 0) {
            return __retcode;
        } else {
            PackData unpackData = new PackData();
            unpackData.resetInBuff(__resp.getRspdata());

            try {
                __retcode = unpackData.unpackInt();
            } catch (PackException e) {
                return errCode;
            }

            try {
                byte fieldSize = unpackData.unpackByte();
                if (fieldSize < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else {
                    byte fieldType = unpackData.unpackFieldType().baseType_;
                    if (!PackData.matchType(fieldType, (byte)4)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        int arraySize = unpackData.unpackInt();
                        // Lengths outside 0..10485760 are rejected before ensureCapacity, so a
                        // corrupt length cannot request a huge allocation.
                        if (arraySize <= 10485760 && arraySize >= 0) {
                            activeNum.ensureCapacity(arraySize);

                            for(int i = 0; i < arraySize; ++i) {
                                // If an element read throws PackException, the elements already
                                // added stay in the list while the method returns an error code.
                                activeNum.add(new Integer(unpackData.unpackInt()));
                            }

                            return __retcode;
                        } else {
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }
                    }
                }
            } catch (PackException e) {
                return __retcode != 0 ? __retcode : errCode;
            }
        }
    }

    /**
     * Blocking form with the default timeout and isContinue.
     */
    public int getOrgActiveNum(long orgId, boolean isActived, int classify, ArrayList<Integer> activeNum) {
        return this.getOrgActiveNum(orgId, isActived, classify, activeNum, 10000, true);
    }

    /**
     * Sends to "OrgStats", method "getOrgActiveNum"; decoded values are appended to the caller's
     * activeNum list, so pass an empty list to get only this reply's values.
     */
    public int getOrgActiveNum(long orgId, boolean isActived, int classify, ArrayList<Integer> activeNum, int timeout, boolean isContinue) {
        byte[] pack = __packGetOrgActiveNum(orgId, isActived, classify);
        ResponseNode resp = this.invoke("OrgStats", "getOrgActiveNum", pack, timeout, isContinue);
        return __unpackGetOrgActiveNum(resp, activeNum);
    }

    /**
     * Callback form with the default timeout and isContinue.
     */
    public boolean async_getOrgActiveNum(long orgId, boolean isActived, int classify, GetOrgActiveNumCallback callback) {
        return this.async_getOrgActiveNum(orgId, isActived, classify, callback, 10000, true);
    }

    /**
     * Returns asyncCall's result; GetOrgActiveNumCallback decodes replies into its own new list.
     */
    public boolean async_getOrgActiveNum(long orgId, boolean isActived, int classify, GetOrgActiveNumCallback callback, int timeout, boolean isContinue) {
        byte[] pack = __packGetOrgActiveNum(orgId, isActived, classify);
        return this.asyncCall("OrgStats", "getOrgActiveNum", pack, callback, timeout, isContinue);
    }

    /**
     * Builds the same bytes as __packGetOrgActiveNum, including the rule that classify 7 is
     * omitted; only the method name sent differs.
     */
    public static byte[] __packGetOrgActiveInfo(long orgId, boolean isActived, int classify) {
        PackData packData = new PackData();
        byte fieldSize = 2;
        if (classify != 7) {
            fieldSize = 3;
        }

        int dataSize = 4;
        dataSize += PackData.getSize(orgId);
        if (fieldSize != 2) {
            ++dataSize;
            dataSize += PackData.getSize(classify);
        }

        byte[] pack = new byte[dataSize];
        packData.resetOutBuff(pack);
        packData.packByte(fieldSize);
        packData.packByte((byte)2);
        packData.packLong(orgId);
        packData.packByte((byte)1);
        packData.packBool(isActived);
        if (fieldSize != 2) {
            packData.packByte((byte)2);
            packData.packInt(classify);
        }

        return pack;
    }

    /**
     * Expects at least three fields in order: two ints tagged 2 for active and activeNum, then a
     * list tagged 4 appended to wh. It applies the same length bound and return-code rules as the
     * other unpackers.
     */
    public static int __unpackGetOrgActiveInfo(ResponseNode __resp, MutableInteger active, MutableInteger activeNum, ArrayList<Integer> wh) {
        int errCode = -90006;
        int __retcode = __resp.getRetcode();
        if (__retcode != 0) {
            return __retcode;
        } else {
            PackData unpackData = new PackData();
            unpackData.resetInBuff(__resp.getRspdata());

            try {
                __retcode = unpackData.unpackInt();
            } catch (PackException e) {
                return errCode;
            }

            try {
                byte fieldSize = unpackData.unpackByte();
                // Fewer than three fields cannot hold both ints and the list.
                if (fieldSize < 3) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else {
                    byte fieldType = unpackData.unpackFieldType().baseType_;
                    if (!PackData.matchType(fieldType, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        active.set(unpackData.unpackInt());
                        fieldType = unpackData.unpackFieldType().baseType_;
                        if (!PackData.matchType(fieldType, (byte)2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        } else {
                            activeNum.set(unpackData.unpackInt());
                            fieldType = unpackData.unpackFieldType().baseType_;
                            if (!PackData.matchType(fieldType, (byte)4)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            } else {
                                int arraySize = unpackData.unpackInt();
                                if (arraySize <= 10485760 && arraySize >= 0) {
                                    wh.ensureCapacity(arraySize);

                                    for(int i = 0; i < arraySize; ++i) {
                                        wh.add(new Integer(unpackData.unpackInt()));
                                    }

                                    return __retcode;
                                } else {
                                    throw new PackException(3, "PACK_LENGTH_ERROR");
                                }
                            }
                        }
                    }
                }
            } catch (PackException e) {
                return __retcode != 0 ? __retcode : errCode;
            }
        }
    }

    /**
     * Blocking form with the default timeout and isContinue.
     */
    public int getOrgActiveInfo(long orgId, boolean isActived, int classify, MutableInteger active, MutableInteger activeNum, ArrayList<Integer> wh) {
        return this.getOrgActiveInfo(orgId, isActived, classify, active, activeNum, wh, 10000, true);
    }

    /**
     * Same flow as getOrgActive, under method "getOrgActiveInfo"; wh is appended to, not cleared.
     */
    public int getOrgActiveInfo(long orgId, boolean isActived, int classify, MutableInteger active, MutableInteger activeNum, ArrayList<Integer> wh, int timeout, boolean isContinue) {
        byte[] pack = __packGetOrgActiveInfo(orgId, isActived, classify);
        ResponseNode resp = this.invoke("OrgStats", "getOrgActiveInfo", pack, timeout, isContinue);
        return __unpackGetOrgActiveInfo(resp, active, activeNum, wh);
    }

    /**
     * Callback form with the default timeout and isContinue.
     */
    public boolean async_getOrgActiveInfo(long orgId, boolean isActived, int classify, GetOrgActiveInfoCallback callback) {
        return this.async_getOrgActiveInfo(orgId, isActived, classify, callback, 10000, true);
    }

    /**
     * Returns asyncCall's result; GetOrgActiveInfoCallback decodes replies with
     * __unpackGetOrgActiveInfo.
     */
    public boolean async_getOrgActiveInfo(long orgId, boolean isActived, int classify, GetOrgActiveInfoCallback callback, int timeout, boolean isContinue) {
        byte[] pack = __packGetOrgActiveInfo(orgId, isActived, classify);
        return this.asyncCall("OrgStats", "getOrgActiveInfo", pack, callback, timeout, isContinue);
    }
}
