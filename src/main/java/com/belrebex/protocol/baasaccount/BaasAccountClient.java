/*
 * Client stub for two remote BaasAccount methods, shared through a lazily created single instance.
 * Each method has a static pack helper that builds the request bytes and a static unpack helper
 * that decodes the response into caller-supplied holders and returns a status. Sync and async
 * wrappers send the bytes with invoke or asyncCall. The callbacks reuse the same unpack helpers,
 * so both call styles decode responses the same way.
 */
package com.belrebex.protocol.baasaccount;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class BaasAccountClient extends AaceCaller {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile BaasAccountClient uniqInstance = null;

	/**
	 * Double-checked locking: the volatile field lets the fast path skip the lock once an instance
	 * exists, and the second check under the lock stops two first callers from each creating one.
	 */
	public static BaasAccountClient get() {
		if (null != uniqInstance)
			return uniqInstance;
		uniqLock_.lock();
		if (null != uniqInstance) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new BaasAccountClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packGetEnableStatusUidList(
			ArrayList<Long> uids) {
		PackData __outData = new PackData();
		int __len = 0;

		// A null list costs a fixed 4 bytes: the count byte, list tag, element tag and one zero
		// byte. Otherwise 2 covers the count byte and list tag, 1 covers the element tag, and
		// PackData sizes the length and each long.
		if (uids == null) {
			__len += 4;
		} else {
			__len += 2;
			__len += 1;
			__len += PackData.getSize(uids.size());

			for (int i = 0; i < uids.size(); i++) {
				__len += PackData.getSize(uids.get(i).longValue());

			}
		}
		byte[] __retValue = new byte[__len];
		__outData.resetOutBuff(__retValue);
		// One field is sent: tag 4 marks a list and tag 2 gives its element type.
		__outData.packByte((byte) 1);
		__outData.packByte((byte) 4);
		__outData.packByte((byte) 2);
		if (uids == null) {
			__outData.packByte((byte) 0);
		} else {
			__outData.packInt(uids.size());

			for (int i = 0; i < uids.size(); i++) {
				__outData.packLong(uids.get(i).longValue());
			}
		}

		return __retValue;
	}

	public static int __unpackGetEnableStatusUidList(
			ResponseNode __responseNode, ArrayList<Long> uids,
			MutableInteger result, MutableString errorMsg) {

		// A nonzero transport code is returned unchanged, and the output holders are left
		// untouched.
		int retCode = __responseNode.getRetcode();
		if (retCode != 0) {
			return retCode;
		}

		PackData __inData = new PackData();
		__inData.resetInBuff(__responseNode.getRspdata());

		try {
			// The payload begins with the service's own return code; if even that cannot be read,
			// the method returns -90006.
			retCode = __inData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			int __length = __inData.unpackByte();
			if (__length < 3) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(__inData.unpackFieldType().baseType_,
					(byte) 4)) {
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			}
			int uids_len = __inData.unpackInt();
			// A declared length below zero or above 10*1024*1024 is rejected before
			// ensureCapacity, so a corrupt count cannot trigger a huge allocation.
			if (uids_len > 10 * 1024 * 1024 || uids_len < 0)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");

			// Decoded ids are appended to the caller's list, which is not cleared first.
			uids.ensureCapacity(uids_len);
			for (int i = 0; i < uids_len; i++) {
				uids.add(new Long(__inData.unpackLong()));
			}

			if (!PackData.matchType(__inData.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			}
			result.set(__inData.unpackInt());
			if (!PackData.matchType(__inData.unpackFieldType().baseType_,
					(byte) 3)) {
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			}
			errorMsg.set(__inData.unpackString());
		} catch (PackException e) {

			// A decoding failure becomes -90006 only when the service reported success. A nonzero
			// service code is returned as is, and the holders may be only partly filled.
			if (retCode == 0) {
				return -90006;
			}
		}

		return retCode;
	}

	/**
	 * uids is the request and uidlist receives the response. The defaults are a 10000 timeout with
	 * the udp flag set.
	 */
	public int getEnableStatusUidList(ArrayList<Long> uids,
			ArrayList<Long> uidlist, MutableInteger result,
			MutableString errorMsg) {
		return getEnableStatusUidList(uids, uidlist, result, errorMsg,
				10000, true);
	}

	public int getEnableStatusUidList(ArrayList<Long> uids,
			ArrayList<Long> uidlist, MutableInteger result,
			MutableString errorMsg, int __timeout, boolean __udp) {
		byte[] __inData = __packGetEnableStatusUidList(uids);

		ResponseNode __responseNode = invoke("BaasAccount",
				"getEnableStatusUidList", __inData, __timeout, __udp);

		return __unpackGetEnableStatusUidList(__responseNode, uidlist, result,
				errorMsg);
	}

	/**
	 * Returns asyncCall's result at once; the callback's __process later decodes the response
	 * through __unpackGetEnableStatusUidList.
	 */
	public boolean async_getEnableStatusUidList(ArrayList<Long> uids,
			GetEnableStatusUidListCallback callback) {
		return async_getEnableStatusUidList(uids, callback, 10000, true);
	}

	public boolean async_getEnableStatusUidList(ArrayList<Long> uids,
			GetEnableStatusUidListCallback callback, int __timeout,
			boolean __udp) {
		byte[] __inData = __packGetEnableStatusUidList(uids);
		return asyncCall("BaasAccount", "getEnableStatusUidList",
				__inData, callback, __timeout, __udp);
	}

	public static byte[] __packSaveLoginOrg(long uid, long orgId) {
		PackData __outData = new PackData();
		int __len = 0;

		// 2 covers the field-count byte and the uid tag, and 1 covers the orgId tag; PackData
		// sizes the two longs.
		__len += 2;
		__len += 1;
		__len += PackData.getSize(uid);
		__len += 1;
		__len += PackData.getSize(orgId);

		byte[] __retValue = new byte[__len];
		__outData.resetOutBuff(__retValue);
		__outData.packByte((byte) 2);
		__outData.packByte((byte) 2);
		__outData.packLong(uid);
		__outData.packByte((byte) 2);
		__outData.packLong(orgId);

		return __retValue;
	}

	public static int __unpackSaveLoginOrg(
			ResponseNode __responseNode, MutableInteger result,
			MutableString errorMsg) {

		int retCode = __responseNode.getRetcode();
		if (retCode != 0) {
			return retCode;
		}

		PackData __inData = new PackData();
		__inData.resetInBuff(__responseNode.getRspdata());

		try {
			retCode = __inData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// At least two fields are required: an int result tagged 2 and a string message tagged
			// 3. Error handling mirrors __unpackGetEnableStatusUidList.
			int __length = __inData.unpackByte();
			if (__length < 2) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(__inData.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			}
			result.set(__inData.unpackInt());
			if (!PackData.matchType(__inData.unpackFieldType().baseType_,
					(byte) 3)) {
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			}
			errorMsg.set(__inData.unpackString());
		} catch (PackException e) {

			if (retCode == 0) {
				return -90006;
			}
		}

		return retCode;
	}

	/**
	 * Uses a 5000 timeout, half the default of getEnableStatusUidList, with the udp flag set.
	 */
	public int saveLoginOrg(long uid, long orgId, MutableInteger result,
			MutableString errorMsg) {
		return saveLoginOrg(uid, orgId, result, errorMsg, 5000,
				true);
	}

	public int saveLoginOrg(long uid, long orgId, MutableInteger result,
			MutableString errorMsg, int __timeout, boolean __udp) {
		byte[] __inData = __packSaveLoginOrg(uid, orgId);

		ResponseNode __responseNode = invoke("BaasAccount",
				"saveLoginOrg", __inData, __timeout, __udp);

		return __unpackSaveLoginOrg(__responseNode, result, errorMsg);
	}

	public boolean async_saveLoginOrg(long uid, long orgId,
			SaveLoginOrgCallback callback) {
		return async_saveLoginOrg(uid, orgId, callback, 5000, true);
	}

	public boolean async_saveLoginOrg(long uid, long orgId,
			SaveLoginOrgCallback callback, int __timeout, boolean __udp) {
		byte[] __inData = __packSaveLoginOrg(uid, orgId);
		return asyncCall("BaasAccount", "saveLoginOrg", __inData,
				callback, __timeout, __udp);
	}
}
