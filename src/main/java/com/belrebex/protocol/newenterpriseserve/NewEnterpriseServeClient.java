/*
 * Calls the remote newServerList operation of the NewEnterpriseServe service. The request
 * parameter is serialized into a byte array and sent through the inherited invoke (blocking) or
 * asyncCall (callback) methods. The reply is decoded into an EntServerInfo. NewServerListCallback
 * uses the same static pack and unpack helpers, so synchronous and asynchronous replies decode the
 * same way. One instance is created lazily and reused by every caller of get.
 */
package com.belrebex.protocol.newenterpriseserve;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.homepage.EntServerInfo;
import com.belrebex.protocol.homepage.EntServerParam;

import java.util.concurrent.locks.ReentrantLock;

public class NewEnterpriseServeClient extends AaceCaller {
	/**
	 * The unlocked read of the volatile field serves every call after the first. The second check
	 * under the lock stops two racing first callers from each building an instance.
	 */
	public static NewEnterpriseServeClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new NewEnterpriseServeClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	private static ReentrantLock uniqLock_ = new ReentrantLock ();
	
	private static volatile NewEnterpriseServeClient uniqInstance = null;
	
	static public byte[]  __packNewServerList(EntServerParam param) {
		PackData packData = new PackData();
		// Two extra bytes hold the outer field count and the type tag written below, so a param
		// reporting size 20 gets a 22-byte buffer.
		byte[] retVal = new byte[param.size() + 2];
		packData.resetOutBuff(retVal);
		packData.packByte((byte)1);
		packData.packByte((byte)6);
		param.packData(packData);
		return retVal;
	}
	
	/**
	 * A nonzero transport code is returned before any decoding. Otherwise the payload starts with
	 * the service's own int code, then a field count of at least one, then a field tagged 6 that
	 * holds the EntServerInfo.
	 */
	static public int __unpackNewServerList(ResponseNode resp, EntServerInfo result) {
		int errorCode = resp.getRetcode();
		if(errorCode != 0) {
			return errorCode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(resp.getRspdata());
		try {
			errorCode = packData.unpackInt();
			int tmp = packData.unpackByte();
			if(tmp < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if(result == null) {
				result = new EntServerInfo();
			}
			result.unpackData(packData);
		} catch (PackException e) {
			// -90006: the response could not be unpacked
			return errorCode != 0 ? errorCode : -90006;
		}
		// The payload's own code is returned here, so a nonzero value can come back even when the
		// result was fully decoded.
		return errorCode;
	}
	
	public int newServerList(EntServerParam param, EntServerInfo result, int timeout, boolean fixed) {
		byte[] output_ = __packNewServerList(param);
		ResponseNode responseData_ = invoke("NewEnterpriseServe", "newServerList", output_, timeout, fixed);
		return __unpackNewServerList(responseData_, result);	
	}
	
	/**
	 * Uses a 10000 timeout and fixed set to true.
	 */
	public int newServerList(EntServerParam param, EntServerInfo result) {
		return newServerList(param, result, 10000, true);
	}
	
	public boolean async_newServerList(EntServerParam param, NewServerListCallback callback) {
		return async_newServerList(param, callback, 10000, true);
	}
	
	/**
	 * The boolean only reports whether asyncCall accepted the request; the reply is decoded later
	 * by the callback.
	 */
	public boolean async_newServerList(EntServerParam param, NewServerListCallback callback, int timeout, boolean fixed) {
		byte[] output_ = __packNewServerList(param);
		return asyncCall("NewEnterpriseServe", "newServerList", output_, callback, timeout, fixed);
	}
}
