/*
 * Synchronous client for the OnlineSrv getSingleMsg call. A static packer turns seq and count into
 * a request body, getSingleMsg sends it through invoke, and a static unpacker turns the reply into
 * a return code. The unpacker also fills the caller's records list and hasMore holder. Callers
 * reach the class through the single shared instance from get().
 */
package com.belrebex.protocol.onlinesrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * OnlineSrvClient:同步调用的代理类
 * interface OnlineSrv
 */
public class OnlineSrvClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile OnlineSrvClient uniqInstance = null;

    /**
     * Double-checked creation: the unlocked read serves the common case, and the second null check
     * under the lock keeps two racing threads from building two instances.
     */
    public static OnlineSrvClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance == null) {
            uniqInstance = new OnlineSrvClient();
        }
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packGetSingleMsg(long seq, int count) {
        PackData data = new PackData();
        // Besides the values, three single bytes are written: the field count and one type tag
        // before each of the two fields.
        int len = 3;
        len += PackData.getSize(seq);
        len += PackData.getSize(count);
        byte[] pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(seq);
        data.packByte((byte) 2);
        data.packInt(count);
        return pack;
    }

    public static int __unpackGetSingleMsg(ResponseNode rsp, ArrayList<OfflineMsgRecord> records, MutableBoolean hasMore) {
        // A nonzero transport-level code is returned at once, and records and hasMore are left
        // untouched.
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            // The body starts with the service's own return code; if even that cannot be read, the
            // fixed code -90006 is returned.
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            int fields = data.unpackByte();
            if (fields < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // records:ArrayList<OfflineMsgRecord>
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int count1 = data.unpackInt();
            if (count1 > 1024 * 1024 * 10 || count1 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            ArrayList<OfflineMsgRecord> list2 = new ArrayList<OfflineMsgRecord>();
            for (int i3 = 0; i3 < count1; i3++) {
                OfflineMsgRecord item4 = new OfflineMsgRecord();
                item4.unpackData(data);
                list2.add(item4);
            }
            // Records are appended only after the whole list has decoded, so a failure inside the
            // list leaves records unchanged; a later failure on hasMore still leaves them
            // appended.
            records.addAll(list2);
            // hasMore:MutableBoolean
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            hasMore.set(data.unpackBool());
        } catch (PackException e) {
            // A nonzero service code already read from the body wins over -90006 when a later
            // field fails to decode.
            return retcode != 0 ? retcode : -90006;
        }
        return retcode;
    }

    public int getSingleMsg(long seq, int count, ArrayList<OfflineMsgRecord> records, MutableBoolean hasMore) {
        // Shortcut that applies this client's default timeout and signin flag.
        return getSingleMsg(seq, count, records, hasMore, 10000, true);
    }

    public int getSingleMsg(long seq, int count, ArrayList<OfflineMsgRecord> records, MutableBoolean hasMore, int timeout, boolean signin) {
        byte[] reqdata = __packGetSingleMsg(seq, count);
        ResponseNode rsp = invoke("OnlineSrv", "getSingleMsg", reqdata, timeout, signin);
        return __unpackGetSingleMsg(rsp, records, hasMore);
    }
}
