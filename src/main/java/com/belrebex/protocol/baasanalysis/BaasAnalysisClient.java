/*
 * Sends a DotInfoDTO to the "dotByClient" method of the "BaasAnalysis" service through the
 * inherited invoke and asyncCall. __packDotByClient builds a request buffer sized for two header
 * bytes plus the DTO's packed size. __unpackDotByClient decodes a reply; the blocking path calls
 * it directly, and DotByClientCallback calls it for async replies. get() lazily creates one shared
 * instance.
 */
package com.belrebex.protocol.baasanalysis;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class BaasAnalysisClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile BaasAnalysisClient uniqInstance = null;

    /**
     * The unlocked check skips locking once the instance exists. The second check, made under the
     * lock, stops two racing threads from each building an instance.
     */
    public static BaasAnalysisClient get() {
        if(uniqInstance != null) {
            return uniqInstance;
        }

        uniqLock_.lock();
        if(uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new BaasAnalysisClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packDotByClient(DotInfoDTO dotInfo) {
		byte[] reqbuf = null;
		PackData packData = new PackData();
		// The buffer holds exactly the two header bytes plus dotInfo.size(), so size() must match
		// what packData writes.
		reqbuf = new byte[2+dotInfo.size()];
		packData.resetOutBuff(reqbuf);
		packData.packByte((byte)1);
		packData.packByte((byte)6);
		dotInfo.packData(packData);

		return reqbuf;
	}

	public static int __unpackDotByClient(ResponseNode responseNode) {
		int result;
		// A nonzero retcode is returned unchanged, and the reply body is never read.
		if(0 != (result=responseNode.getRetcode())) {
			return result;
		}

		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int rspResult;
		try {
			// On success, the service result is the first int of the reply body.
			rspResult = packData.unpackInt();
		} catch(PackException e) {
			// A body that cannot yield an int maps to -90006 instead of throwing.
			return -90006;
		}

		return rspResult;
	}

    // 上报埋点
    public int dotByClient(DotInfoDTO dotInfo) {return dotByClient(dotInfo, 10000, true);}
    /**
     * Blocks until invoke returns the reply. The shorter overload passes 10000 as connectTimeout
     * and true for keepAlive.
     */
    public int dotByClient(DotInfoDTO dotInfo, int connectTimeout, boolean keepAlive) {
        ResponseNode rspNode = invoke("BaasAnalysis", "dotByClient", __packDotByClient(dotInfo), connectTimeout, keepAlive);
        return __unpackDotByClient(rspNode);
    }

    public boolean async_dotByClient(DotInfoDTO dotInfo, DotByClientCallback callback) {return async_dotByClient(dotInfo, callback, 10000, true);}
    /**
     * The boolean comes straight from asyncCall; the service result reaches the caller only
     * through the callback.
     */
    public boolean async_dotByClient(DotInfoDTO dotInfo, DotByClientCallback callback, int connectTimeout, boolean keepAlive) {
        return asyncCall("BaasAnalysis", "dotByClient", __packDotByClient(dotInfo), callback, connectTimeout, keepAlive);
    }
}
