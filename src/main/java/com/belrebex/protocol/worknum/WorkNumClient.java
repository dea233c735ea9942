/*
 * Client stub for a remote service named "WorkNum", covering eight operations, each with a
 * blocking form and an async form. For every operation a static __pack method serialises the
 * arguments into an exactly sized byte array with PackData. The blocking method hands that array
 * to the inherited invoke and passes the returned ResponseNode to the matching static __unpack
 * method, which fills the caller's output holder and returns a status code. The async forms send
 * the same packed bytes through the inherited asyncCall with a callback and do no decoding here.
 * One shared instance is obtained through get().
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The service and method name strings passed to invoke and asyncCall select the remote operation,
 * so renaming a Java method does not change what is called.
 */
public class WorkNumClient extends AaceCaller {
	
	/**
	 * Guards creation of the single instance and is taken only while uniqInstance is still null.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so that a thread seeing a non-null reference outside the lock also sees a fully
	 * constructed client.
	 */
	private static volatile WorkNumClient uniqInstance = null;
	
	/**
	 * Double-checked locking: the first null check skips the lock once the instance exists, and
	 * the second check, made under the lock, stops two threads that both saw null from each
	 * constructing a client.
	 */
	public static WorkNumClient get() {
		if (uniqInstance == null) {
			uniqLock_.lock();
			if (uniqInstance == null) uniqInstance = new WorkNumClient();
			uniqLock_.unlock();
		}
		return uniqInstance;
	}
	
	/**
	 * Size is 3 header bytes (the field count plus one type tag per field) plus the encoded sizes
	 * of the two values, so the array is filled exactly. Adding a field means adding its tag byte
	 * to the constant and its getSize to the sum.
	 */
	public static byte[] __packGetNum(int c, long accountid) {
		PackData packData = new PackData();
		byte[] buff = new byte[(3+PackData.getSize(c)+PackData.getSize(accountid))];
		packData.resetOutBuff(buff);
		packData.packByte((byte)2);// field count
		packData.packByte((byte)2);// BASE_TYPE_LONG
		packData.packInt(c);
		packData.packByte((byte)2);// BASE_TYPE_LONG
		packData.packLong(accountid);
		return buff;
	}
	/**
	 * Decoding runs in layers. A nonzero retcode on the ResponseNode is returned at once and r is
	 * left untouched. Otherwise the first int of the payload becomes the status, then come a
	 * field-count byte of at least 1, a type tag matching 2, and the int written into r. Example:
	 * a payload status of 7 with a truncated body returns 7, while a status of 0 with a truncated
	 * body returns -90006.
	 */
	public static int __unpackGetNum(ResponseNode rn, MutableInteger r) {
		int retcode = rn.getRetcode();
		if (retcode != 0) return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(rn.getRspdata());
		try {
			retcode = packData.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {
			int len = 0;
			try {
				// A failed read here, when the response ends right after the status, is rethrown
				// as a length error so that it reaches the shared catch below.
				len = packData.unpackByte();
			} catch (PackException pe) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_ , (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			r.set(packData.unpackInt());
		} catch (PackException pe) {
			// A nonzero status already read from the payload is kept in preference to the generic
			// decoding error code.
			return retcode!=0 ? retcode : -90006;
		}
		return retcode;
	}
	/**
	 * Defaults to timeout 10000 and oneway true. r is set only if the value field decodes, so
	 * check the returned status before reading it.
	 */
	public int getNum(int c, long accountid, MutableInteger r) {
		return getNum(c, accountid, r, 10000, true);
	}
	/**
	 * Packs, calls invoke synchronously and decodes; the returned int is the only failure signal
	 * to the caller.
	 */
	public int getNum(int c, long accountid, MutableInteger r, int timeout, boolean oneway) {
		ResponseNode rn = invoke("WorkNum", "getNum", __packGetNum(c, accountid), timeout, oneway);
		return __unpackGetNum(rn, r);
	}
	/**
	 * Uses the same defaults as the blocking overload: timeout 10000 and oneway true.
	 */
	public boolean async_getNum(int c, long accountid, GetNumCallback callback) {
		return async_getNum(c, accountid, callback, 10000, true);
	}
	/**
	 * The reply is not decoded here; it reaches the callback through asyncCall, and the boolean
	 * returned is whatever asyncCall reports.
	 */
	public boolean async_getNum(int c, long accountid, GetNumCallback callback, int timeout, boolean oneway) {
		return asyncCall("WorkNum", "getNum", __packGetNum(c, accountid), callback, timeout, oneway);
	}
	
	/**
	 * Size is 4 tag bytes (field count, vector tag, element tag, and the tag for accountId) plus
	 * accountId's size. It then adds either one byte for a null list or the size of the count and
	 * of every element.
	 */
	public static byte[] __packGetNums(ArrayList<Integer> statTypes, long accountId) {
		PackData packData = new PackData();
		int len = 4+PackData.getSize(accountId);
		if (statTypes==null) len+=1;
		else {
			len+=PackData.getSize(statTypes.size());
			// getSize is called per value, so this sizing loop and the packing loop below must
			// cover the same elements or the buffer will not match what is written.
			for (int i=0; i<statTypes.size(); i++)
				len+=PackData.getSize(statTypes.get(i));
		}
		byte[] buff = new byte[len];
		packData.resetOutBuff(buff);
		packData.packByte((byte)2);// field count
		packData.packByte((byte)4);// BASE_TYPE_VECTOR
		packData.packByte((byte)2);// BASE_TYPE_LONG
		// A null list is written as a single 0 byte in place of the count, with no elements, which
		// matches the +1 in the size sum above.
		if (statTypes==null) packData.packByte((byte)0);
		else {
			packData.packInt(statTypes.size());
			for (int i=0; i<statTypes.size(); i++)
				packData.packInt(statTypes.get(i));
		}
		packData.packByte((byte)2);// BASE_TYPE_LONG
		packData.packLong(accountId);
		return buff;
	}
	/**
	 * Uses the same status handling as __unpackGetNum, but the single field must carry type tag 5,
	 * followed by an int count and that many int key and int value pairs, each put into from. from
	 * is not cleared, a repeated key keeps the last value read, and pairs read before a failure
	 * stay in the map.
	 */
	public static int __unpackGetNums(ResponseNode rn, TreeMap<Integer, Integer> from) {
		int retcode = rn.getRetcode();
		if (retcode != 0) return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(rn.getRspdata());
		try {
			retcode = packData.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {
			int len = 0;
			try {
				len = packData.unpackByte();
			} catch (PackException pe) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_ , (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			len=packData.unpackInt();
			// Negative counts and counts above 10485760 are rejected before looping, so a corrupt
			// count cannot drive an oversized read loop.
			if (len>10485760 || len<0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for(int i=0;i<len; i++) {
				Integer key = new Integer(packData.unpackInt());
				Integer value = new Integer(packData.unpackInt());
				from.put(key, value);
			}
		} catch (PackException pe) {
			return retcode!=0 ? retcode : -90006;
		}
		return retcode;
	}
	/**
	 * Defaults to timeout 10000 and oneway true.
	 */
	public int getNums(ArrayList<Integer> statTypes, long accountId, TreeMap<Integer, Integer> from) {
		return getNums(statTypes, accountId, from, 10000, true);
	}
	public int getNums(ArrayList<Integer> statTypes, long accountId, TreeMap<Integer, Integer> from, int timeout, boolean oneway) {
		ResponseNode rn = invoke("WorkNum", "getNums", __packGetNums(statTypes, accountId), timeout, oneway);
		return __unpackGetNums(rn, from);
	}
	public boolean async_getNums(ArrayList<Integer> statTypes, long accountId, GetNumsCallback callback) {
		return async_getNums(statTypes, accountId, callback, 10000, true);
	}
	public boolean async_getNums(ArrayList<Integer> statTypes, long accountId, GetNumsCallback callback, int timeout, boolean oneway) {
		return asyncCall("WorkNum", "getNums", __packGetNums(statTypes, accountId), callback, timeout, oneway);
	}
	
	/**
	 * Writes the same byte layout as __packGetNums; only the remote method name sent with it
	 * differs.
	 */
	public static byte[] __packGetNumTexts(ArrayList<Integer> statTypes, long accountId) {
		PackData packData = new PackData();
		int len = 4+PackData.getSize(accountId);
		if (statTypes==null) len+=1;
		else {
			len+=PackData.getSize(statTypes.size());
			for (int i=0; i<statTypes.size(); i++)
				len+=PackData.getSize(statTypes.get(i));
		}
		byte[] buff = new byte[len];
		packData.resetOutBuff(buff);
		packData.packByte((byte)2);// field count
		packData.packByte((byte)4);// BASE_TYPE_VECTOR
		packData.packByte((byte)2);// BASE_TYPE_LONG
		if (statTypes==null) packData.packByte((byte)0);
		else {
			packData.packInt(statTypes.size());
			for (int i=0; i<statTypes.size(); i++)
				packData.packInt(statTypes.get(i));
		}
		packData.packByte((byte)2);// BASE_TYPE_LONG
		packData.packLong(accountId);
		return buff;
	}
	/**
	 * Works like __unpackGetNums, but each value is a WorkNumText that decodes itself from the
	 * shared PackData. It must consume exactly its own bytes so that the next key is read from the
	 * right position.
	 */
	public static int __unpackGetNumTexts(ResponseNode rn, TreeMap<Integer, WorkNumText> info) {
		int retcode = rn.getRetcode();
		if (retcode != 0) return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(rn.getRspdata());
		try {
			retcode = packData.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {
			int len = 0;
			try {
				len = packData.unpackByte();
			} catch (PackException pe) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_ , (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			len=packData.unpackInt();
			if (len>10485760 || len<0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for(int i=0;i<len; i++) {
				Integer key = new Integer(packData.unpackInt());
				WorkNumText value = new WorkNumText();
				value.unpackData(packData);
				info.put(key, value);
			}
		} catch (PackException pe) {
			return retcode!=0 ? retcode : -90006;
		}
		return retcode;
	}
	/**
	 * This operation defaults to timeout 5000 rather than 10000, with oneway true.
	 */
	public int getNumTexts(ArrayList<Integer> statTypes, long accountId, TreeMap<Integer, WorkNumText> info) {
		return getNumTexts(statTypes, accountId, info, 5000, true);
	}
	public int getNumTexts(ArrayList<Integer> statTypes, long accountId, TreeMap<Integer, WorkNumText> info, int timeout, boolean oneway) {
		ResponseNode rn = invoke("WorkNum", "getNumTexts", __packGetNumTexts(statTypes, accountId), timeout, oneway);
		return __unpackGetNumTexts(rn, info);
	}
	public boolean async_getNumTexts(ArrayList<Integer> statTypes, long accountId, GetNumTextsCallback callback) {
		return async_getNumTexts(statTypes, accountId, callback, 5000, true);
	}
	/**
	 * Sends the same packed request as the blocking form, and the reply goes to the callback.
	 */
	public boolean async_getNumTexts(ArrayList<Integer> statTypes, long accountId, GetNumTextsCallback callback, int timeout, boolean oneway) {
		return asyncCall("WorkNum", "getNumTexts", __packGetNumTexts(statTypes, accountId), callback, timeout, oneway);
	}
	
	/**
	 * Five fields need 6 header bytes: the count byte plus one type tag per field, followed by the
	 * sizes of id, accountId and the three strings. Fields are written in parameter order.
	 */
	public static byte[] __packProcessBacklog(int id, long accountId, String from, String to, String detail) {
		PackData packData = new PackData();
		byte[] buff = new byte[(6+PackData.getSize(id)+PackData.getSize(accountId)+PackData.getSize(from)+PackData.getSize(to)+PackData.getSize(detail))];
		packData.resetOutBuff(buff);
		packData.packByte((byte)5);// field count
		packData.packByte((byte)2);// BASE_TYPE_LONG
		packData.packInt(id);
		packData.packByte((byte)2);// BASE_TYPE_LONG
		packData.packLong(accountId);
		packData.packByte((byte)3);// BASE_TYPE_STRING
		packData.packString(from);
		packData.packByte((byte)3);// BASE_TYPE_STRING
		packData.packString(to);
		packData.packByte((byte)3);// BASE_TYPE_STRING
		packData.packString(detail);
		return buff;
	}
	/**
	 * r is set to the empty string before decoding, so a status-only reply leaves it empty rather
	 * than holding an earlier value. The reset comes after the ResponseNode retcode check, so a
	 * nonzero retcode leaves r as it was. Unlike the other decoders, a field count below 1 is a
	 * normal result here and returns the payload status without error.
	 */
	public static int __unpackProcessBacklog(ResponseNode rn, MutableString r) {
		int retcode = rn.getRetcode();
		if (retcode != 0) return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(rn.getRspdata());
		r.set("");
		try {
			retcode = packData.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {
			// There is no inner catch here, so a missing count byte goes straight to the outer
			// catch.
			int len = packData.unpackByte();
			if (len < 1) return retcode;
			if (!PackData.matchType(packData.unpackFieldType().baseType_ , (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			r.set(packData.unpackString());
		} catch (PackException pe) {
			return retcode!=0 ? retcode : -90006;
		}
		return retcode;
	}
	/**
	 * Defaults to timeout 5000 and oneway true.
	 */
	public int processBacklog(int id, long accountId, String from, String to, String detail, MutableString r) {
		return processBacklog(id, accountId, from, to, detail, r, 5000, true);
	}
	public int processBacklog(int id, long accountId, String from, String to, String detail, MutableString r, int timeout, boolean oneway) {
		ResponseNode rn = invoke("WorkNum", "processBacklog", __packProcessBacklog(id, accountId, from, to, detail), timeout, oneway);
		return __unpackProcessBacklog(rn, r);
	}
	public boolean async_processBacklog(int id, long accountId, String from, String to, String detail, ProcessBacklogCallback callback) {
		return async_processBacklog(id, accountId, from, to, detail, callback, 5000, true);
	}
	public boolean async_processBacklog(int id, long accountId, String from, String to, String detail, ProcessBacklogCallback callback, int timeout, boolean oneway) {
		return asyncCall("WorkNum", "processBacklog", __packProcessBacklog(id, accountId, from, to, detail), callback, timeout, oneway);
	}
	
	/**
	 * A single vector field needs 3 header bytes (count, vector tag, element tag). These are
	 * followed by either a 1-byte null marker or the count and each org id packed as a long.
	 */
	public static byte[] __packGetBacklogNum(ArrayList<Long> orgids) {
		PackData packData = new PackData();
		int len = 3;
		if (orgids==null) len+=1;
		else {
			len+=PackData.getSize(orgids.size());
			for (int i=0; i<orgids.size(); i++)
				len+=PackData.getSize(orgids.get(i));
		}
		byte[] buff = new byte[len];
		packData.resetOutBuff(buff);
		packData.packByte((byte)1);// field count
		packData.packByte((byte)4);// BASE_TYPE_VECTOR
		packData.packByte((byte)2);// BASE_TYPE_LONG
		if (orgids==null) packData.packByte((byte)0);
		else {
			packData.packInt(orgids.size());
			for (int i=0; i<orgids.size(); i++)
				packData.packLong(orgids.get(i));
		}
		return buff;
	}
	/**
	 * Reads type tag 5, an int count, and that many long key and int value pairs into r. The long
	 * is read before the int in each pair. r is added to, not cleared.
	 */
	public static int __unpackGetBacklogNum(ResponseNode rn, TreeMap<Long, Integer> r) {
		int retcode = rn.getRetcode();
		if (retcode != 0) return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(rn.getRspdata());
		try {
			retcode = packData.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {
			int len = 0;
			try {
				len = packData.unpackByte();
			} catch (PackException pe) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_ , (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			len=packData.unpackInt();
			if (len>10485760 || len<0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for(int i=0;i<len; i++) {
				Long key = new Long(packData.unpackLong());
				Integer value = new Integer(packData.unpackInt());
				r.put(key, value);
			}
		} catch (PackException pe) {
			return retcode!=0 ? retcode : -90006;
		}
		return retcode;
	}
	/**
	 * Defaults to timeout 10000 and oneway true.
	 */
	public int getBacklogNum(ArrayList<Long> orgids, TreeMap<Long, Integer> r) {
		return getBacklogNum(orgids, r, 10000, true);
	}
	public int getBacklogNum(ArrayList<Long> orgids, TreeMap<Long, Integer> r, int timeout, boolean oneway) {
		ResponseNode rn = invoke("WorkNum", "getBacklogNum", __packGetBacklogNum(orgids), timeout, oneway);
		return __unpackGetBacklogNum(rn, r);
	}
	public boolean async_getBacklogNum(ArrayList<Long> orgids, GetBacklogNumCallback callback) {
		return async_getBacklogNum(orgids, callback, 10000, true);
	}
	public boolean async_getBacklogNum(ArrayList<Long> orgids, GetBacklogNumCallback callback, int timeout, boolean oneway) {
		return asyncCall("WorkNum", "getBacklogNum", __packGetBacklogNum(orgids), callback, timeout, oneway);
	}
	
	/**
	 * Writes the same request layout as __packGetBacklogNum.
	 */
	public static byte[] __packGetBacklogInfo(ArrayList<Long> orgids) {
		PackData packData = new PackData();
		int len = 3;
		if (orgids==null) len+=1;
		else {
			len+=PackData.getSize(orgids.size());
			for (int i=0; i<orgids.size(); i++)
				len+=PackData.getSize(orgids.get(i));
		}
		byte[] buff = new byte[len];
		packData.resetOutBuff(buff);
		packData.packByte((byte)1);// field count
		packData.packByte((byte)4);// BASE_TYPE_VECTOR
		packData.packByte((byte)2);// BASE_TYPE_LONG
		if (orgids==null) packData.packByte((byte)0);
		else {
			packData.packInt(orgids.size());
			for (int i=0; i<orgids.size(); i++)
				packData.packLong(orgids.get(i));
		}
		return buff;
	}
	/**
	 * Expects type tag 4 and an int count, then that many BacklogInfo records. Each record is
	 * decoded by BacklogInfo.unpackData from the shared stream and appended to r in order. r is
	 * not cleared, and records decoded before a failure remain in it.
	 */
	public static int __unpackGetBacklogInfo(ResponseNode rn, ArrayList<BacklogInfo> r) {
		int retcode = rn.getRetcode();
		if (retcode != 0) return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(rn.getRspdata());
		try {
			retcode = packData.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {
			int len = 0;
			try {
				len = packData.unpackByte();
			} catch (PackException pe) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_ , (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			len=packData.unpackInt();
			if (len>10485760 || len<0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// ensureCapacity runs only after the bound check, so a corrupt count cannot force an
			// allocation for more than 10485760 elements.
			r.ensureCapacity(len);
			for(int i=0;i<len; i++) {
				BacklogInfo node = new BacklogInfo();
				node.unpackData(packData);
				r.add(node);
			}
		} catch (PackException pe) {
			return retcode!=0 ? retcode : -90006;
		}
		return retcode;
	}
	/**
	 * Defaults to timeout 10000 and oneway true.
	 */
	public int getBacklogInfo(ArrayList<Long> orgids, ArrayList<BacklogInfo> r) {
		return getBacklogInfo(orgids, r, 10000, true);
	}
	public int getBacklogInfo(ArrayList<Long> orgids, ArrayList<BacklogInfo> r, int timeout, boolean oneway) {
		ResponseNode rn = invoke("WorkNum", "getBacklogInfo", __packGetBacklogInfo(orgids), timeout, oneway);
		return __unpackGetBacklogInfo(rn, r);
	}
	public boolean async_getBacklogInfo(ArrayList<Long> orgids, GetBacklogInfoCallback callback) {
		return async_getBacklogInfo(orgids, callback, 10000, true);
	}
	public boolean async_getBacklogInfo(ArrayList<Long> orgids, GetBacklogInfoCallback callback, int timeout, boolean oneway) {
		return asyncCall("WorkNum", "getBacklogInfo", __packGetBacklogInfo(orgids), callback, timeout, oneway);
	}
	
	/**
	 * Two vector fields need 5 header bytes: the field count plus a vector tag and an element tag
	 * for each. Each vector adds 1 byte if null, or its count and elements otherwise; org ids are
	 * packed as longs and numType entries as ints. Example: with both lists null the size is 5+1+1
	 * = 7 bytes, namely 2, 4, 2, 0, 4, 2, 0, and all of them are written.
	 */
	public static byte[] __packGetBatchNums(ArrayList<Long> orgids, ArrayList<Integer> numType) {
		PackData packData = new PackData();
		int len = 5;
		if (orgids==null) len+=1;
		else {
			len+=PackData.getSize(orgids.size());
			for (int i=0; i<orgids.size(); i++)
				len+=PackData.getSize(orgids.get(i));
		}
		if (numType==null) len+=1;
		else {
			len+=PackData.getSize(numType.size());
			for (int i=0; i<numType.size(); i++)
				len+=PackData.getSize(numType.get(i));
		}
		byte[] buff = new byte[len];
		packData.resetOutBuff(buff);
		packData.packByte((byte)2);// field count
		packData.packByte((byte)4);// BASE_TYPE_VECTOR
		packData.packByte((byte)2);// BASE_TYPE_LONG
		if (orgids==null) packData.packByte((byte)0);
		else {
			packData.packInt(orgids.size());
			for (int i=0; i<orgids.size(); i++)
				packData.packLong(orgids.get(i));
		}
		packData.packByte((byte)4);// BASE_TYPE_VECTOR
		packData.packByte((byte)2);// BASE_TYPE_LONG
		if (numType==null) packData.packByte((byte)0);
		else {
			packData.packInt(numType.size());
			for (int i=0; i<numType.size(); i++)
				packData.packInt(numType.get(i));
		}
		return buff;
	}
	/**
	 * Decodes maps the same way as __unpackGetBacklogNum: long keys and int values are added to
	 * num, which is not cleared.
	 */
	public static int __unpackGetBatchNums(ResponseNode rn, TreeMap<Long, Integer> num) {
		int retcode = rn.getRetcode();
		if (retcode != 0) return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(rn.getRspdata());
		try {
			retcode = packData.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {
			int len = 0;
			try {
				len = packData.unpackByte();
			} catch (PackException pe) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_ , (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			len=packData.unpackInt();
			if (len>10485760 || len<0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for(int i=0;i<len; i++) {
				Long key = new Long(packData.unpackLong());
				Integer value = new Integer(packData.unpackInt());
				num.put(key, value);
			}
		} catch (PackException pe) {
			return retcode!=0 ? retcode : -90006;
		}
		return retcode;
	}
	/**
	 * Defaults to timeout 6000 and oneway true.
	 */
	public int getBatchNums(ArrayList<Long> orgids, ArrayList<Integer> numType, TreeMap<Long, Integer> num) {
		return getBatchNums(orgids, numType, num, 6000, true);
	}
	public int getBatchNums(ArrayList<Long> orgids, ArrayList<Integer> numType, TreeMap<Long, Integer> num, int timeout, boolean oneway) {
		ResponseNode rn = invoke("WorkNum", "getBatchNums", __packGetBatchNums(orgids, numType), timeout, oneway);
		return __unpackGetBatchNums(rn, num);
	}
	public boolean async_getBatchNums(ArrayList<Long> orgids, ArrayList<Integer> numType, GetBatchNumsCallback callback) {
		return async_getBatchNums(orgids, numType, callback, 6000, true);
	}
	public boolean async_getBatchNums(ArrayList<Long> orgids, ArrayList<Integer> numType, GetBatchNumsCallback callback, int timeout, boolean oneway) {
		return asyncCall("WorkNum", "getBatchNums", __packGetBatchNums(orgids, numType), callback, timeout, oneway);
	}
	
	/**
	 * Writes the same layout as __packGetBatchNums, with type taking the place of numType.
	 */
	public static byte[] __packGetBacklogInfoByType(ArrayList<Long> orgids, ArrayList<Integer> type) {
		PackData packData = new PackData();
		int len = 5;
		if (orgids==null) len+=1;
		else {
			len+=PackData.getSize(orgids.size());
			for (int i=0; i<orgids.size(); i++)
				len+=PackData.getSize(orgids.get(i));
		}
		if (type==null) len+=1;
		else {
			len+=PackData.getSize(type.size());
			for (int i=0; i<type.size(); i++)
				len+=PackData.getSize(type.get(i));
		}
		byte[] buff = new byte[len];
		packData.resetOutBuff(buff);
		packData.packByte((byte)2);// field count
		packData.packByte((byte)4);// BASE_TYPE_VECTOR
		packData.packByte((byte)2);// BASE_TYPE_LONG
		if (orgids==null) packData.packByte((byte)0);
		else {
			packData.packInt(orgids.size());
			for (int i=0; i<orgids.size(); i++)
				packData.packLong(orgids.get(i));
		}
		packData.packByte((byte)4);// BASE_TYPE_VECTOR
		packData.packByte((byte)2);// BASE_TYPE_LONG
		if (type==null) packData.packByte((byte)0);
		else {
			packData.packInt(type.size());
			for (int i=0; i<type.size(); i++)
				packData.packInt(type.get(i));
		}
		return buff;
	}
	/**
	 * Decodes the same way as __unpackGetBacklogInfo; results are appended to r after any entries
	 * it already holds.
	 */
	public static int __unpackGetBacklogInfoByType(ResponseNode rn, ArrayList<BacklogInfo> r) {
		int retcode = rn.getRetcode();
		if (retcode != 0) return retcode;
		PackData packData = new PackData();
		packData.resetInBuff(rn.getRspdata());
		try {
			retcode = packData.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {
			int len = 0;
			try {
				len = packData.unpackByte();
			} catch (PackException pe) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_ , (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			len=packData.unpackInt();
			if (len>10485760 || len<0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			r.ensureCapacity(len);
			for(int i=0;i<len; i++) {
				BacklogInfo node = new BacklogInfo();
				node.unpackData(packData);
				r.add(node);
			}
		} catch (PackException pe) {
			return retcode!=0 ? retcode : -90006;
		}
		return retcode;
	}
	/**
	 * Defaults to timeout 6000 and oneway true.
	 */
	public int getBacklogInfoByType(ArrayList<Long> orgids, ArrayList<Integer> type, ArrayList<BacklogInfo> r) {
		return getBacklogInfoByType(orgids, type, r, 6000, true);
	}
	public int getBacklogInfoByType(ArrayList<Long> orgids, ArrayList<Integer> type, ArrayList<BacklogInfo> r, int timeout, boolean oneway) {
		ResponseNode rn = invoke("WorkNum", "getBacklogInfoByType", __packGetBacklogInfoByType(orgids, type), timeout, oneway);
		return __unpackGetBacklogInfoByType(rn, r);
	}
	public boolean async_getBacklogInfoByType(ArrayList<Long> orgids, ArrayList<Integer> type, GetBacklogInfoByTypeCallback callback) {
		return async_getBacklogInfoByType(orgids, type, callback, 6000, true);
	}
	/**
	 * As with the other async forms, the reply goes to the callback through asyncCall and is not
	 * decoded here.
	 */
	public boolean async_getBacklogInfoByType(ArrayList<Long> orgids, ArrayList<Integer> type, GetBacklogInfoByTypeCallback callback, int timeout, boolean oneway) {
		return asyncCall("WorkNum", "getBacklogInfoByType", __packGetBacklogInfoByType(orgids, type), callback, timeout, oneway);
	}
	
}
