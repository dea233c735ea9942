/*
 * Client stubs for the IMCore service. Each call builds a request byte array with a static __pack
 * method and sends it in one of three ways: invoke waits for the reply, asyncCall hands the reply
 * to a callback, and notify expects no reply. A static __unpack method decodes the reply, fills a
 * Mutable holder and returns an int code. The callback classes reuse those same static __unpack
 * methods, so both paths decode the reply the same way. A request is a field-count byte, then a
 * type byte and a value for each field; an optional trailing field is dropped and the count
 * lowered.
 */
package com.belrebex.base.component.aace.imcore;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableByteArray;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

public class IMCoreClient extends AaceCaller {
	/**
	 * The lock guards only the creation of the instance; reads after that take no lock.
	 */
	private static ReentrantLock __uniqLock = new ReentrantLock();
	private static volatile IMCoreClient __uniqInstance = null;
	/**
	 * Double-checked lazy singleton; the field is volatile, so the unlocked first read sees
	 * only a fully constructed instance.
	 */
	public static IMCoreClient get() {
		if (__uniqInstance != null) {
			return __uniqInstance;
		}
		__uniqLock.lock();
		if (__uniqInstance != null) {
			__uniqLock.unlock();
			return __uniqInstance;
		}
		__uniqInstance = new IMCoreClient();
		__uniqLock.unlock();
		return __uniqInstance;
	}
	
	/**
	 * A request with no arguments is a single field-count byte of zero.
	 */
	public static byte[] __packGetPublicKey() {
		byte[] __reqdata = new byte[1];
		__reqdata[0] = 0;
		return __reqdata;
	}
	/**
	 * Reply layout: an int result code, a field-count byte of at least 1, then a field whose type
	 * must match 3, then the string. A non-zero code from rsp is returned at once and publicKey is
	 * left untouched. If decoding fails, a decoded code that is already non-zero is returned;
	 * otherwise -90006. So a failure while reading the first int always gives -90006.
	 */
	public static int __unpackGetPublicKey(ResponseNode rsp, MutableString publicKey) {
		int __ret = rsp.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		byte[] __rspdata = rsp.getRspdata();
		PackData __pack = new PackData();
		__pack.resetInBuff(__rspdata);
		try {
			byte __fieldSize;
			byte __baseType;
			__ret =  __pack.unpackInt();
			__fieldSize = __pack.unpackByte();
			if (__fieldSize < 1) {
				throw(new PackException(3, "PACK_LENGTH_ERROR"));
			}
			__baseType = __pack.unpackFieldType().baseType_;
			if (!PackData.matchType(__baseType, (byte) 3)) {
				throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
			}
			// This line runs whatever the decoded code is, so the string is set even when __ret is
			// non-zero.
			publicKey.set(__pack.unpackString());
		} catch(PackException e) {
			if (__ret == 0) {
				return -90006;
			} else {
				return __ret;
			}
		}
		return __ret;
	}
	
	
	
	/**
	 * The short overloads here and below pass a timeout of 10000 and isTry true to the longer
	 * form.
	 */
	public int getPublicKey(MutableString publicKey) {
		return getPublicKey(publicKey, 10000, true);
	}
	public int getPublicKey(MutableString publicKey, int timeout, boolean isTry) {
		// invoke hands back the reply node itself, so it is decoded right here before the code is
		// returned.
		return __unpackGetPublicKey(invoke("IMCore", "getPublicKey", __packGetPublicKey(), timeout, isTry),publicKey);
	}
	
	public boolean async_getPublicKey(GetPublicKeyCallback callback) {
		return async_getPublicKey(callback, 10000, true);
	}
	public boolean async_getPublicKey(GetPublicKeyCallback callback, int timeout, boolean isTry) {
		// The reply is decoded later, by GetPublicKeyCallback.__process through
		// __unpackGetPublicKey; the boolean comes straight from asyncCall.
		return asyncCall("IMCore", "getPublicKey", __packGetPublicKey(), callback, timeout, isTry);
	}
	
	
	/**
	 * Worked sizes: keyId 0 gives flag 1 and reqSize 1 + 1 + getSize(key), and only the key is
	 * written. keyId 7 gives flag 2 and reqSize 1 + 2 + getSize(key) + getSize(7), and a type byte
	 * and the int are added. The buffer is sized exactly, so a new field must be added to both the
	 * size sum and the pack calls.
	 */
	public static byte[] __packExchangeKey(byte[] key, int keyId) {
		int __fieldCount = 1;
		byte __flag = 0;
		int __extSize = 1;
		int __reqSize;
		PackData __pack = new PackData();
		byte[] __reqdata;
		// keyId is only sent when it is non-zero
		__flag = (byte) ((keyId == 0) ? 0x0001 : 0x0002);
		__fieldCount += (__flag == 0x0001) ? 0 : 1;
		// leading byte carries the field count
		__reqSize = 1 + __fieldCount * __extSize;
		__reqSize += PackData.getSize(key);
		__reqSize += (__flag == 0x0001) ? 0 : PackData.getSize(keyId);
		__reqdata = new byte[__reqSize];
		__pack.resetOutBuff(__reqdata);
		__pack.packByte((byte)(__flag & 0xFF));
		__pack.packByte((byte) 8);
		__pack.packBytes(key);
		// The test is on the flag, not on keyId, so the size sum and the write follow the same
		// decision.
		if (__flag != 0x0001) {
			__pack.packByte((byte) 2);
			__pack.packInt(keyId);
		}
		return __reqdata;
	}
	/**
	 * Same reply handling as __unpackGetPublicKey, except that the field must match type 8 and its
	 * bytes fill key.
	 */
	public static int __unpackExchangeKey(ResponseNode rsp, MutableByteArray key) {
		int __ret = rsp.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		byte[] __rspdata = rsp.getRspdata();
		PackData __pack = new PackData();
		__pack.resetInBuff(__rspdata);
		try {
			byte __fieldSize;
			byte __baseType;
			__ret =  __pack.unpackInt();
			__fieldSize = __pack.unpackByte();
			if (__fieldSize < 1) {
				throw(new PackException(3, "PACK_LENGTH_ERROR"));
			}
			__baseType = __pack.unpackFieldType().baseType_;
			if (!PackData.matchType(__baseType, (byte) 8)) {
				throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
			}
			key.set(__pack.unpackBytes());
		} catch(PackException e) {
			if (__ret == 0) {
				return -90006;
			} else {
				return __ret;
			}
		}
		return __ret;
	}
	
	
	
	/**
	 * key goes out in the request; the byte field of the reply is written into key1, and the code
	 * from __unpackExchangeKey is returned.
	 */
	public int exchangeKey(byte[] key, int keyId, MutableByteArray key1) {
		return exchangeKey(key, keyId, key1, 10000, true);
	}
	public int exchangeKey(byte[] key, int keyId, MutableByteArray key1, int timeout, boolean isTry) {
		return __unpackExchangeKey(invoke("IMCore", "exchangeKey", __packExchangeKey(key,keyId), timeout, isTry),key1);
	}
	
	/**
	 * Both forms send "xKey", with the same request and reply as exchangeKey.
	 */
	public int xKey(byte[] key, int keyId, MutableByteArray key1) {
		return xKey(key, keyId, key1, 10000, true);
	}
	public int xKey(byte[] key, int keyId, MutableByteArray key1, int timeout, boolean isTry) {
		return __unpackExchangeKey(invoke("IMCore", "xKey", __packExchangeKey(key,keyId), timeout, isTry),key1);
	}
	
	public boolean async_exchangeKey(byte[] key, int keyId, ExchangeKeyCallback callback) {
		return async_exchangeKey(key, keyId, callback, 10000, true);
	}
	public boolean async_exchangeKey(byte[] key, int keyId, ExchangeKeyCallback callback, int timeout, boolean isTry) {
		// The reply goes to ExchangeKeyCallback.__process, which decodes it with the same
		// __unpackExchangeKey as the blocking form.
		return asyncCall("IMCore", "exchangeKey", __packExchangeKey(key,keyId), callback, timeout, isTry);
	}
	
	
	/**
	 * Four fields are always sent, plus keyId unless it is -1. keyId -1 gives flag 4 and no
	 * trailing int; any other value, 0 included, gives flag 5 and a fifth int field. The 0 case
	 * differs from __packExchangeKey. Fields are written in the order devId, workKey, userId,
	 * version, then keyId if present.
	 */
	public static byte[] __packRelogin(int devId, byte[] workKey, String userId, String version, int keyId) {
		int __fieldCount = 4;
		byte __flag = 0;
		int __extSize = 1;
		int __reqSize;
		PackData __pack = new PackData();
		byte[] __reqdata;
		// keyId is omitted when it is -1
		__flag = (byte) ((keyId == -1) ? 0x0004 : 0x0005);
		__fieldCount += (__flag == 0x0004) ? 0 : 1;
		__reqSize = 1 + __fieldCount * __extSize;
		__reqSize += PackData.getSize(devId);
		__reqSize += PackData.getSize(workKey);
		__reqSize += PackData.getSize(userId);
		__reqSize += PackData.getSize(version);
		__reqSize += (__flag == 0x0004) ? 0 : PackData.getSize(keyId);
		__reqdata = new byte[__reqSize];
		__pack.resetOutBuff(__reqdata);
		__pack.packByte((byte)(__flag & 0xFF));
		__pack.packByte((byte) 2);
		__pack.packInt(devId);
		__pack.packByte((byte) 8);
		__pack.packBytes(workKey);
		__pack.packByte((byte) 3);
		__pack.packString(userId);
		__pack.packByte((byte) 3);
		__pack.packString(version);
		if (__flag != 0x0004) {
			__pack.packByte((byte) 2);
			__pack.packInt(keyId);
		}
		return __reqdata;
	}
	/**
	 * Decodes like the other unpackers, but the single field must match type 2 and is read with
	 * unpackLong into sessionId.
	 */
	public static int __unpackRelogin(ResponseNode rsp, MutableLong sessionId) {
		int __ret = rsp.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		byte[] __rspdata = rsp.getRspdata();
		PackData __pack = new PackData();
		__pack.resetInBuff(__rspdata);
		try {
			byte __fieldSize;
			byte __baseType;
			__ret =  __pack.unpackInt();
			__fieldSize = __pack.unpackByte();
			if (__fieldSize < 1) {
				throw(new PackException(3, "PACK_LENGTH_ERROR"));
			}
			__baseType = __pack.unpackFieldType().baseType_;
			if (!PackData.matchType(__baseType, (byte) 2)) {
				throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
			}
			sessionId.set(__pack.unpackLong());
		} catch(PackException e) {
			if (__ret == 0) {
				return -90006;
			} else {
				return __ret;
			}
		}
		return __ret;
	}
	
	
	
	public int relogin(int devId, byte[] workKey, String userId, String version, int keyId, MutableLong sessionId) {
		return relogin(devId, workKey, userId, version, keyId, sessionId, 10000, true);
	}
	public int relogin(int devId, byte[] workKey, String userId, String version, int keyId, MutableLong sessionId, int timeout, boolean isTry) {
		// sessionId receives the decoded long; the int returned carries the result code.
		return __unpackRelogin(invoke("IMCore", "relogin", __packRelogin(devId,workKey,userId,version,keyId), timeout, isTry),sessionId);
	}
	
	public boolean async_relogin(int devId, byte[] workKey, String userId, String version, int keyId, ReloginCallback callback) {
		return async_relogin(devId, workKey, userId, version, keyId, callback, 10000, true);
	}
	public boolean async_relogin(int devId, byte[] workKey, String userId, String version, int keyId, ReloginCallback callback, int timeout, boolean isTry) {
		return asyncCall("IMCore", "relogin", __packRelogin(devId,workKey,userId,version,keyId), callback, timeout, isTry);
	}
	
	
	/**
	 * Two string fields and no optional ones, so the flag is fixed at 2.
	 */
	public static byte[] __packReportLocationError(String oldArea, String newArea) {
		int __fieldCount = 2;
		byte __flag = 0;
		int __extSize = 1;
		int __reqSize;
		PackData __pack = new PackData();
		byte[] __reqdata;
		__flag = 0x0002;
		__reqSize = 1 + __fieldCount * __extSize;
		__reqSize += PackData.getSize(oldArea);
		__reqSize += PackData.getSize(newArea);
		__reqdata = new byte[__reqSize];
		__pack.resetOutBuff(__reqdata);
		__pack.packByte((byte)(__flag & 0xFF));
		__pack.packByte((byte) 3);
		__pack.packString(oldArea);
		__pack.packByte((byte) 3);
		__pack.packString(newArea);
		return __reqdata;
	}
	
	
	public boolean reportLocationError(String oldArea, String newArea) {
		return reportLocationError(oldArea, newArea, true);
	}
	public boolean reportLocationError(String oldArea, String newArea, boolean isTry) {
		// notify gets no reply, so nothing is decoded and only a boolean comes back;
		// IMCoreInterface.__reportLocationError reads this same layout.
		return notify("IMCore", "reportLocationError", __packReportLocationError(oldArea, newArea), isTry);
	}
	
	/**
	 * Three fixed fields: message and debugInfo as strings, then reason as an int. This is the
	 * order IMCoreInterface.__shutdown reads.
	 */
	public static byte[] __packShutdown(String message, String debugInfo, int reason) {
		int __fieldCount = 3;
		byte __flag = 0;
		int __extSize = 1;
		int __reqSize;
		PackData __pack = new PackData();
		byte[] __reqdata;
		__flag = 0x0003;
		__reqSize = 1 + __fieldCount * __extSize;
		__reqSize += PackData.getSize(message);
		__reqSize += PackData.getSize(debugInfo);
		__reqSize += PackData.getSize(reason);
		__reqdata = new byte[__reqSize];
		__pack.resetOutBuff(__reqdata);
		__pack.packByte((byte)(__flag & 0xFF));
		__pack.packByte((byte) 3);
		__pack.packString(message);
		__pack.packByte((byte) 3);
		__pack.packString(debugInfo);
		__pack.packByte((byte) 2);
		__pack.packInt(reason);
		return __reqdata;
	}
	
	
	public boolean shutdown(String message, String debugInfo, int reason) {
		return shutdown(message, debugInfo, reason, true);
	}
	public boolean shutdown(String message, String debugInfo, int reason, boolean isTry) {
		return notify("IMCore", "shutdown", __packShutdown(message, debugInfo, reason), isTry);
	}
	
}
