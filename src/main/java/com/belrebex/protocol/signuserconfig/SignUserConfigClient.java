/*
 * Client for the remote SignUserConfig service, with calls getUserConfig and setUserConfig. Each
 * call packs its arguments into a byte array with a static __pack method and sends it through the
 * inherited invoke or asyncCall. The reply is decoded by a static __unpack method, and the
 * callback classes use those same __unpack methods when an async reply arrives. One shared
 * instance is handed out by get().
 */
package com.belrebex.protocol.signuserconfig;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class SignUserConfigClient extends AaceCaller {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread reading it outside the lock in get() sees a fully constructed
	 * instance.
	 */
	private static volatile SignUserConfigClient uniqInstance = null;

	/**
	 * Double-checked creation: the unlocked check is the fast path, and the second check under the
	 * lock stops two racing threads from both constructing.
	 */
	public static SignUserConfigClient get() {
		
		if (uniqInstance != null)
			return uniqInstance;
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new SignUserConfigClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

			/**
			 * The first byte is the field count: 1 sends only userId, and 2 adds the list of item
			 * names when items is non-null. The buffer is sized exactly before packing.
			 */
			public static byte[] __packGetUserConfig(long userId, ArrayList<String> items) {
		PackData __aceData = new PackData();
		byte __sendAll = 1;

				if (items != null)
			__sendAll = 2;


		// 2 counts the field-count byte and the tag byte before userId; the list adds 2 more tag
		// bytes, then its count and its strings. For items ["a","b"] the length is 2 +
		// size(userId) + 2 + size(2) + size("a") + size("b").
		int __length = 2;
		__length += PackData.getSize(userId);
		if (__sendAll != 1) {
			__length += 2;
			if (items == null) {
				__length += 1;
			} else {
				__length += PackData.getSize(items.size());
				for (int __i1 = 0; __i1 < items.size(); __i1++) {
						__length += PackData.getSize(items.get(__i1));
					}
			}
		}

		
		byte[] __reqData = new byte[__length];
		__aceData.resetOutBuff(__reqData);
		__aceData.packByte(__sendAll);
		__aceData.packByte((byte)(2));
		__aceData.packLong(userId);
		if (__sendAll != 1) {
			__aceData.packByte((byte)(4));
			__aceData.packByte((byte)(3));	
			if (items == null) {
				__aceData.packByte((byte)(0));
			} else {
				__aceData.packInt(items.size());
				for (int __i1 = 0; __i1 < items.size(); __i1++) {
						__aceData.packString(items.get(__i1));
					}
			}
		}

		return __reqData;
	}

	/**
	 * A non-zero transport return code is returned as is. Otherwise the first int of the body
	 * becomes the result, and the map that follows is decoded into items even when that result is
	 * non-zero.
	 */
	public static int __unpackGetUserConfig(ResponseNode responseNode, TreeMap<String, String> items) {
		int __result = responseNode.getRetcode();
		if (__result != 0) {
			return __result;
		}
		PackData __aceData = new PackData();
		__aceData.resetInBuff(responseNode.getRspdata());
		try {
			__result = __aceData.unpackInt();
		} catch (PackException __ex) {
			return -90006;
		}

		try {
	byte __fieldNum = 0;
			int __length = 0;
				__fieldNum = __aceData.unpackByte();
		if (__fieldNum < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(__aceData.unpackFieldType().baseType_, (byte)(5))) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
					__length = __aceData.unpackInt();
		// Rejects a negative entry count, or one above 10485760, before looping.
		if (__length > 10485760 || __length < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		for (int __i0 = 0; __i0 < __length; __i0++) {
					// Java evaluates arguments left to right, so the key is read before its value;
					// a repeated key overwrites the earlier entry.
					items.put(__aceData.unpackString(), __aceData.unpackString());
				}

		} catch (PackException __ex) {
			// On a decode error, a non-zero service result is returned in place of -90006; entries
			// already put into items stay there.
			if ( __result != 0 )
				return __result;
			return -90006;
		}

		return __result;
	}

	/**
	 * Uses a timeout of 10000 and needNames set to true.
	 */
	public int getUserConfig(long userId, ArrayList<String> items, TreeMap<String, String> __result) {
		return getUserConfig(userId, items, __result, 10000, true);
	}

	public int getUserConfig(long userId, ArrayList<String> items, TreeMap<String, String> __result, int __timeout, boolean __needNames) {
		int __ret = 0;
		byte[] __reqData = __packGetUserConfig(userId, items);
		ResponseNode __responseNode =invoke("SignUserConfig" , "getUserConfig", __reqData, __timeout, __needNames);
		__ret = __unpackGetUserConfig(__responseNode, __result);
		return __ret;
	}

	/**
	 * Returns whatever asyncCall returns; the reply later reaches the callback's __process.
	 */
	public boolean async_getUserConfig(long userId, ArrayList<String> items, GetUserConfigCallback __cb) {
		return async_getUserConfig(userId, items, __cb, 10000, true);
	}

	public boolean async_getUserConfig(long userId, ArrayList<String> items, GetUserConfigCallback __cb,  int __timeout, boolean __needNames) {
		byte[] __reqData = __packGetUserConfig(userId, items);
		return asyncCall("SignUserConfig", "getUserConfig", __reqData, __cb, __timeout, __needNames);
	}
			
	/**
	 * Always sends 2 fields. The starting 5 counts the field-count byte, the userId tag and the
	 * three tag bytes before the map. A null map is written as a single 0 byte; otherwise entries
	 * go out in the TreeMap's ascending key order.
	 */
	public static byte[] __packSetUserConfig(long userId, TreeMap<String, String> items) {
		PackData __aceData = new PackData();
		int __length = 5;
		__length += PackData.getSize(userId);
		if (items == null) {
			__length += 1;
		} else {
			__length += PackData.getSize(items.size());
			for (Map.Entry<String, String> __entry0: items.entrySet()) {
				__length += PackData.getSize(__entry0.getKey());
				__length += PackData.getSize(__entry0.getValue());
			}
		}

		
		byte[] __reqData = new byte[__length];
		__aceData.resetOutBuff(__reqData);
		__aceData.packByte((byte)(2));
		__aceData.packByte((byte)(2));
		__aceData.packLong(userId);
		__aceData.packByte((byte)(5));
		__aceData.packByte((byte)(3));	
		__aceData.packByte((byte)(3));	
		if (items == null) {
			__aceData.packByte((byte)(0));
		} else {
			__aceData.packInt(items.size());
			for (Map.Entry<String, String> __entry0: items.entrySet()) {
					__aceData.packString(__entry0.getKey());
						__aceData.packString(__entry0.getValue());
				}
		}

		return __reqData;
	}

	/**
	 * Only the result int is read from the body; a decode failure gives -90006.
	 */
	public static int __unpackSetUserConfig(ResponseNode responseNode) {
		int __result = responseNode.getRetcode();
		if (__result != 0) {
			return __result;
		}
		PackData __aceData = new PackData();
		__aceData.resetInBuff(responseNode.getRspdata());
		try {
			__result = __aceData.unpackInt();
		} catch (PackException __ex) {
			return -90006;
		}

		return __result;
	}

	public int setUserConfig(long userId, TreeMap<String, String> items) {
		return setUserConfig(userId, items, 10000, true);
	}

	public int setUserConfig(long userId, TreeMap<String, String> items, int __timeout, boolean __needNames) {
		int __ret = 0;
		byte[] __reqData = __packSetUserConfig(userId, items);
		ResponseNode __responseNode =invoke("SignUserConfig" , "setUserConfig", __reqData, __timeout, __needNames);
		__ret = __unpackSetUserConfig(__responseNode);
		return __ret;
	}

	public boolean async_setUserConfig(long userId, TreeMap<String, String> items, SetUserConfigCallback __cb) {
		return async_setUserConfig(userId, items, __cb, 10000, true);
	}

	public boolean async_setUserConfig(long userId, TreeMap<String, String> items, SetUserConfigCallback __cb,  int __timeout, boolean __needNames) {
		byte[] __reqData = __packSetUserConfig(userId, items);
		return asyncCall("SignUserConfig", "setUserConfig", __reqData, __cb, __timeout, __needNames);
	}
			}
