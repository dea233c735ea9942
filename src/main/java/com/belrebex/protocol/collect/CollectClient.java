/*
 * Client for the Collect service, covering five remote calls: getData, addInfo, addInfos, delInfo
 * and clearAllInfo. Each call has a static __pack method that builds the request bytes into an
 * exactly sized buffer, and a static __unpack method that turns the ResponseNode into a status
 * code plus any outputs. The blocking methods run these two around invoke. The async_ methods hand
 * the packed bytes and a callback to asyncCall, and the callback classes call the same unpack
 * methods. get() supplies one shared instance, and the short overloads default to a 10000 ms
 * timeout with wifiFirst true.
 */
package com.belrebex.protocol.collect;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class CollectClient extends AaceCaller {

    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile CollectClient uniqInstance = null;

    /**
     * Double-checked lazy creation: the volatile read lets callers skip the lock after the first
     * creation, and the second check under the lock stops a racing thread from replacing the
     * instance.
     */
    public static CollectClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new CollectClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packGetData(long uid, long entityId) {
        PackData pack_ = new PackData();
        // Three bytes cover the field count and the two tag bytes, one before each long.
        byte[] reqdata_ = new byte[3 + PackData.getSize(uid) + PackData.getSize(entityId)];
        pack_.resetOutBuff(reqdata_);
        pack_.packByte((byte) 2);
        pack_.packByte((byte) 2);
        pack_.packLong(uid);
        pack_.packByte((byte) 2);
        pack_.packLong(entityId);
        return reqdata_;
    }

    /**
     * Outputs are filled in place. Decoded CollectInfo entries are appended to infoList_, which is
     * not cleared first, and the boolean goes into result. A nonzero transport code returns before
     * either output is touched.
     */
    public static int __unpackGetData(ResponseNode input, ArrayList<CollectInfo> infoList_, MutableBoolean result) {
        int retcode = input.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pack_ = new PackData();
        pack_.resetInBuff(input.getRspdata());
        try {
            // The reply body begins with the service's own status code; if it cannot be read, the
            // method returns -90006.
            retcode = pack_.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            byte var_ret_ = pack_.unpackByte();
            // Two result fields are required, the list and the boolean; fewer than two is a length
            // error.
            if (var_ret_ < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else {
                if (!PackData.matchType(pack_.unpackFieldType().baseType_, (byte) 4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int carlen = pack_.unpackInt();
                // The element count is bounded to 0 through 10485760 before ensureCapacity, so a
                // corrupt count cannot request an enormous allocation.
                if (carlen > 10485760 || carlen < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                infoList_.ensureCapacity(carlen);
                // Each element is decoded by CollectInfo.unpackData; a failure partway through
                // leaves the earlier elements already in infoList_.
                for (int i = 0; i < carlen; i++) {
                    CollectInfo tmpval = new CollectInfo();
                    tmpval.unpackData(pack_);
                    infoList_.add(tmpval);
                }
                if (!PackData.matchType(pack_.unpackFieldType().baseType_, (byte) 1)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                
                result.set(pack_.unpackBool());
            }
        } catch (PackException ex) {
            // On a decode failure a nonzero service code is kept as the result, so callers see the
            // service's error rather than -90006.
            if (retcode != 0) {
                return retcode;
            }
            return -90006;
        }
        return retcode;
    }

    public int getData(long uid, long entityId, ArrayList<CollectInfo> infoList_, MutableBoolean result) {
        return getData(uid, entityId, infoList_, result, 10000, true);
    }

    public int getData(long uid, long entityId, ArrayList<CollectInfo> infoList_, MutableBoolean result, int timeoutMilliseconds, boolean wifiFirst) {
        ResponseNode resp = this.invoke("Collect", "getData", __packGetData(uid, entityId), timeoutMilliseconds, wifiFirst);
        return __unpackGetData(resp, infoList_, result);
    }

    public boolean async_getData(long uid, long entityId, GetDataCallback cbobj) {
        return async_getData(uid, entityId, cbobj, 10000, true);
    }

    public boolean async_getData(long uid, long entityId, GetDataCallback cbobj, int timeoutMilliseconds, boolean wifiFirst) {
        return this.asyncCall("Collect", "getData", __packGetData(uid, entityId), cbobj, timeoutMilliseconds, wifiFirst);
    }

    public static byte[] __packAddInfo(CollectInfo info) {
        PackData pack_ = new PackData();
        // One field-count byte and one tag byte come before the struct bytes, whose length
        // info.size() must report exactly.
        byte[] reqdata_ = new byte[2 + info.size()];
        pack_.resetOutBuff(reqdata_);
        pack_.packByte((byte) 1);
        pack_.packByte((byte) 6);
        info.packData(pack_);
        return reqdata_;
    }

    /**
     * Only a status is returned: the transport code if it is nonzero, otherwise the leading int of
     * the reply body, or -90006 if that int is missing.
     */
    public static int __unpackAddInfo(ResponseNode input) {
        int retcode = input.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pack_ = new PackData();
        pack_.resetInBuff(input.getRspdata());
        try {
            return pack_.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    public int addInfo(CollectInfo info) {
        return addInfo(info, 10000, true);
    }

    public int addInfo(CollectInfo info, int timeoutMilliseconds, boolean wifiFirst) {
        ResponseNode resp = this.invoke("Collect", "addInfo", __packAddInfo(info), timeoutMilliseconds, wifiFirst);
        return __unpackAddInfo(resp);
    }

    public boolean async_addInfo(CollectInfo info, AddInfoCallback cbobj) {
        return async_addInfo(info, cbobj, 10000, true);
    }

    public boolean async_addInfo(CollectInfo info, AddInfoCallback cbobj, int timeoutMilliseconds, boolean wifiFirst) {
        return this.asyncCall("Collect", "addInfo", __packAddInfo(info), cbobj, timeoutMilliseconds, wifiFirst);
    }

    public static byte[] __packAddInfos(ArrayList<CollectInfo> infoList_) {
        PackData pack_ = new PackData();
        // The size is the count byte, the list tag and element tag, the encoded list length, and
        // the sum of every element's size. For two infos of sizes 10 and 12 that is 3 + getSize(2)
        // + 22. A null list needs four bytes.
        byte[] reqdata_ = new byte[infoList_ == null ? 4 : (3 + PackData.getSize(infoList_.size()) + infoList_.stream().mapToInt(CollectInfo::size).reduce(0, Integer::sum))];
        pack_.resetOutBuff(reqdata_);
        pack_.packByte((byte) 1);
        pack_.packByte((byte) 4);
        pack_.packByte((byte) 6);
        // A null list is written as a single zero byte after the tags; a real list writes its int
        // length and then each element.
        if (infoList_ == null) {
            pack_.packByte((byte) 0);
        } else {
            pack_.packInt(infoList_.size());
            for (CollectInfo infoList_m : infoList_) {
                infoList_m.packData(pack_);
            }
            
        }
        return reqdata_;
    }

    /**
     * Decodes like __unpackAddInfo: the reply carries no result fields, only the status int.
     */
    public static int __unpackAddInfos(ResponseNode input) {
        int retcode = input.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pack_ = new PackData();
        pack_.resetInBuff(input.getRspdata());
        try {
            return pack_.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    public int addInfos(ArrayList<CollectInfo> infoList_) {
        return addInfos(infoList_, 10000, true);
    }

    public int addInfos(ArrayList<CollectInfo> infoList_, int timeoutMilliseconds, boolean wifiFirst) {
        ResponseNode resp = this.invoke("Collect", "addInfos", __packAddInfos(infoList_), timeoutMilliseconds, wifiFirst);
        return __unpackAddInfos(resp);
    }

    public boolean async_addInfos(ArrayList<CollectInfo> infoList_, AddInfosCallback cbobj) {
        return async_addInfos(infoList_, cbobj, 10000, true);
    }

    public boolean async_addInfos(ArrayList<CollectInfo> infoList_, AddInfosCallback cbobj, int timeoutMilliseconds, boolean wifiFirst) {
        return this.asyncCall("Collect", "addInfos", __packAddInfos(infoList_), cbobj, timeoutMilliseconds, wifiFirst);
    }

    public static byte[] __packDelInfo(String infoId) {
        PackData pack_ = new PackData();
        // Count byte, string tag byte and the encoded infoId.
        byte[] reqdata_ = new byte[2 + PackData.getSize(infoId)];
        pack_.resetOutBuff(reqdata_);
        pack_.packByte((byte) 1);
        pack_.packByte((byte) 3);
        pack_.packString(infoId);
        return reqdata_;
    }

    public static int __unpackDelInfo(ResponseNode input) {
        int retcode = input.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pack_ = new PackData();
        pack_.resetInBuff(input.getRspdata());
        try {
            return pack_.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    public int delInfo(String infoId) {
        return delInfo(infoId, 10000, true);
    }

    public int delInfo(String infoId, int timeoutMilliseconds, boolean wifiFirst) {
        ResponseNode resp = this.invoke("Collect", "delInfo", __packDelInfo(infoId), timeoutMilliseconds, wifiFirst);
        return __unpackDelInfo(resp);
    }

    public boolean async_delInfo(String infoId, DelInfoCallback cbobj) {
        return async_delInfo(infoId, cbobj, 10000, true);
    }

    public boolean async_delInfo(String infoId, DelInfoCallback cbobj, int timeoutMilliseconds, boolean wifiFirst) {
        return this.asyncCall("Collect", "delInfo", __packDelInfo(infoId), cbobj, timeoutMilliseconds, wifiFirst);
    }

    public static byte[] __packClearAllInfo() {
        // The request body is one byte, zero-filled by Java. In the layout the other packers use,
        // this means a field count of zero with no fields after it.
        byte[] data = new byte[1];
        return data;
    }

    public static int __unpackClearAllInfo(ResponseNode input) {
        int retcode = input.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pack_ = new PackData();
        pack_.resetInBuff(input.getRspdata());
        try {
            return pack_.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    public int clearAllInfo() {
        return clearAllInfo(10000, true);
    }

    public int clearAllInfo(int timeoutMilliseconds, boolean wifiFirst) {
        ResponseNode resp = this.invoke("Collect", "clearAllInfo", __packClearAllInfo(), timeoutMilliseconds, wifiFirst);
        return __unpackClearAllInfo(resp);
    }

    public boolean async_clearAllInfo(ClearAllInfoCallback cbobj) {
        return async_clearAllInfo(cbobj, 10000, true);
    }

    public boolean async_clearAllInfo(ClearAllInfoCallback cbobj, int timeoutMilliseconds, boolean wifiFirst) {
        // Returns asyncCall's boolean directly; the status code reaches the caller only later,
        // through the callback's process.
        return this.asyncCall("Collect", "clearAllInfo", __packClearAllInfo(), cbobj, timeoutMilliseconds, wifiFirst);
    }

}
