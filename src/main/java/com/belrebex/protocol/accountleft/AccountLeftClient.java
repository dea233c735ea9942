/*
 * Client for the remote AccountLeft service with three calls: SMS left counts and call left
 * durations for a list of ids, and a free count and message count. Each call has a static __pack
 * method that builds the request bytes and a static __unpack method that turns a ResponseNode into
 * a return code plus output values. The sync methods run pack, invoke and unpack in that order.
 * The async ones pack the request and pass it to asyncCall, and the matching callback class later
 * runs the same __unpack. One shared instance is reached through get().
 */
package com.belrebex.protocol.accountleft;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class AccountLeftClient extends AaceCaller {

	/**
	 * Guards creation of the single instance; it is taken only while uniqInstance is still null.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();

	private static volatile AccountLeftClient uniqInstance = null;

	/**
	 * Double-checked lazy creation: the unlocked read returns quickly once the instance exists,
	 * and the second check under the lock stops two threads that both saw null from each creating
	 * one. uniqInstance is volatile so the unlocked read sees a fully constructed object.
	 */
	public static AccountLeftClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new AccountLeftClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	//服务id: AccountLeft
	private static final String SERVANT_NAME = "AccountLeft";
	
	/**
	 * Builds the request as a one-field struct holding a list of longs. The size is 2 bytes for
	 * the field-count byte and the list's field tag, then either 2 for a null list or 1 element
	 * tag + the count's size + each long's size. With one id, that is 2 + 1 + getSize(1) +
	 * getSize(id).
	 */
	public static byte[] __packGetSmsLeftCount(ArrayList<Long> cids)
	{
			//计算大小
			int len = 0;
			len += 2;
			if(cids == null) {
				len += 2;
			} else {
				len += 1;
				len += PackData.getSize(cids.size());
				for (int i = 0; i < cids.size(); i++) {
					len += PackData.getSize(cids.get(i).longValue());
				}
			}
	
			byte[] reqdata = new byte[len];
			PackData outData = new PackData();
			// The buffer is exactly len bytes, so the writes below must match the size count
			// above.
			outData.resetOutBuff(reqdata);
			
			outData.packByte((byte) 1);
			outData.packByte((byte) 4);
			outData.packByte((byte) 2);
			if(cids == null) {
				// A null list is sent as a single zero byte in place of a count.
				outData.packByte((byte)0);
			} else {
				outData.packInt(cids.size());
				for (int i = 0; i < cids.size(); i++) {
					outData.packLong(cids.get(i).longValue());
				}
			}
			
			return reqdata;
	}

	/**
	 * Returns the transport return code when it is nonzero. Otherwise it reads the service's own
	 * return code from the body, then a list of ints that it appends to cnts. cnts is not cleared,
	 * and values added before a decode failure stay in it.
	 */
	public static int __unpackGetSmsLeftCount(ResponseNode res, ArrayList<Integer> cnts) {
	int ret = res.getRetcode();
	if(ret != 0) return ret;
	PackData inData = new PackData();
	inData.resetInBuff(res.getRspdata());
		try{
			// If even this int cannot be read, the outer catch makes the result -90006.
			int _retcode = inData.unpackInt();
		try {
		byte unpack_num = inData.unpackByte();	
		if(unpack_num >= 1){
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			{
				int num = inData.unpackInt();
				// Counts outside 0..10485760 fail as a length error.
				if (num > 10485760 || num < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				cnts.ensureCapacity(num);
				for (int i = 0; i < num; i++) {
					cnts.add(new Integer(inData.unpackInt()));
				}
			}
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		}  catch (PackException e)
		{
			// A decode failure reports the service's code when that code is nonzero, and -90006
			// only when the service returned 0.
			if(_retcode != 0) return _retcode;
			return -90006;
		}
		
		return _retcode;
		} catch (PackException e) {}

		return -90006;
	}

	/**
	 * Uses a timeout of 10000 with supportHttp true. The results are appended to cnts, and the
	 * return value comes from __unpackGetSmsLeftCount.
	 */
	public int getSmsLeftCount(ArrayList<Long> cids, ArrayList<Integer> cnts)
	{
		return getSmsLeftCount(cids, cnts, 10000, true);
	} 
	
	public int getSmsLeftCount(ArrayList<Long> cids, ArrayList<Integer> cnts,
		int timeout, boolean supportHttp)
	{
		byte[] reqdata = __packGetSmsLeftCount(cids);
		ResponseNode response = invoke(SERVANT_NAME, "getSmsLeftCount", reqdata, timeout, supportHttp);
		return __unpackGetSmsLeftCount(response, cnts);
	} 

	/**
	 * Returns asyncCall's result; the counts arrive later through the callback's process method.
	 */
	public boolean async_getSmsLeftCount(ArrayList<Long> cids, GetSmsLeftCountCallback cb)
	{
		return async_getSmsLeftCount(cids, cb, 10000, true);
	} 
	
	public boolean async_getSmsLeftCount(ArrayList<Long> cids, GetSmsLeftCountCallback cb,
		int timeout, boolean supportHttp)
	{
		byte[] reqdata = __packGetSmsLeftCount(cids);
		return asyncCall(SERVANT_NAME, "getSmsLeftCount", reqdata, cb, timeout, supportHttp);
	} 
	
	/**
	 * Builds the same layout as __packGetSmsLeftCount: one list-of-long field, with null sent as a
	 * count byte of 0.
	 */
	public static byte[] __packGetCallLeftDuration(ArrayList<Long> cids)
	{
			//计算大小
			int len = 0;
			len += 2;
			if(cids == null) {
				len += 2;
			} else {
				len += 1;
				len += PackData.getSize(cids.size());
				for (int i = 0; i < cids.size(); i++) {
					len += PackData.getSize(cids.get(i).longValue());
				}
			}
	
			byte[] reqdata = new byte[len];
			PackData outData = new PackData();
			outData.resetOutBuff(reqdata);
			
			outData.packByte((byte) 1);
			outData.packByte((byte) 4);
			outData.packByte((byte) 2);
			if(cids == null) {
				outData.packByte((byte)0);
			} else {
				outData.packInt(cids.size());
				for (int i = 0; i < cids.size(); i++) {
					outData.packLong(cids.get(i).longValue());
				}
			}
			
			return reqdata;
	}

	/**
	 * Decodes exactly like __unpackGetSmsLeftCount, with the same return-code rules and -90006 for
	 * decode failures.
	 */
	public static int __unpackGetCallLeftDuration(ResponseNode res, ArrayList<Integer> cnts) {
	int ret = res.getRetcode();
	if(ret != 0) return ret;
	PackData inData = new PackData();
	inData.resetInBuff(res.getRspdata());
		try{
			int _retcode = inData.unpackInt();
		try {
		byte unpack_num = inData.unpackByte();	
		if(unpack_num >= 1){
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			{
				int num = inData.unpackInt();
				if (num > 10485760 || num < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				cnts.ensureCapacity(num);
				for (int i = 0; i < num; i++) {
					cnts.add(new Integer(inData.unpackInt()));
				}
			}
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		}  catch (PackException e)
		{
			if(_retcode != 0) return _retcode;
			return -90006;
		}
		
		return _retcode;
		} catch (PackException e) {}

		return -90006;
	}

	/**
	 * Uses a timeout of 10000 with supportHttp true.
	 */
	public int getCallLeftDuration(ArrayList<Long> cids, ArrayList<Integer> cnts)
	{
		return getCallLeftDuration(cids, cnts, 10000, true);
	} 
	
	public int getCallLeftDuration(ArrayList<Long> cids, ArrayList<Integer> cnts,
		int timeout, boolean supportHttp)
	{
		byte[] reqdata = __packGetCallLeftDuration(cids);
		ResponseNode response = invoke(SERVANT_NAME, "getCallLeftDuration", reqdata, timeout, supportHttp);
		return __unpackGetCallLeftDuration(response, cnts);
	} 

	/**
	 * The durations arrive later through GetCallLeftDurationCallback.process.
	 */
	public boolean async_getCallLeftDuration(ArrayList<Long> cids, GetCallLeftDurationCallback cb)
	{
		return async_getCallLeftDuration(cids, cb, 10000, true);
	} 
	
	public boolean async_getCallLeftDuration(ArrayList<Long> cids, GetCallLeftDurationCallback cb,
		int timeout, boolean supportHttp)
	{
		byte[] reqdata = __packGetCallLeftDuration(cids);
		return asyncCall(SERVANT_NAME, "getCallLeftDuration", reqdata, cb, timeout, supportHttp);
	} 
	
	/**
	 * The request carries no arguments: a single byte holding a field count of 0.
	 */
	public static byte[] __packGetUserLeftCount()
	{
			//计算大小
			int len = 0;
			len += 1;
	
			byte[] reqdata = new byte[len];
			PackData outData = new PackData();
			outData.resetOutBuff(reqdata);
			
			outData.packByte((byte) 0);
			
			return reqdata;
	}

	/**
	 * Sets freeCount and then msgCount from two int fields. If decoding fails between them,
	 * freeCount is already set and msgCount is unchanged.
	 */
	public static int __unpackGetUserLeftCount(ResponseNode res, MutableInteger freeCount, MutableInteger msgCount) {
	int ret = res.getRetcode();
	if(ret != 0) return ret;
	PackData inData = new PackData();
	inData.resetInBuff(res.getRspdata());
		try{
			int _retcode = inData.unpackInt();
		try {
		byte unpack_num = inData.unpackByte();	
		if(unpack_num >= 2){
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			freeCount.set(inData.unpackInt());
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			msgCount.set(inData.unpackInt());
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		}  catch (PackException e)
		{
			if(_retcode != 0) return _retcode;
			return -90006;
		}
		
		return _retcode;
		} catch (PackException e) {}

		return -90006;
	}

	/**
	 * Uses a timeout of 10000 with supportHttp true.
	 */
	public int getUserLeftCount(MutableInteger freeCount, MutableInteger msgCount)
	{
		return getUserLeftCount(freeCount, msgCount, 10000, true);
	} 
	
	public int getUserLeftCount(MutableInteger freeCount, MutableInteger msgCount,
		int timeout, boolean supportHttp)
	{
		byte[] reqdata = __packGetUserLeftCount();
		ResponseNode response = invoke(SERVANT_NAME, "getUserLeftCount", reqdata, timeout, supportHttp);
		return __unpackGetUserLeftCount(response, freeCount, msgCount);
	} 

	public boolean async_getUserLeftCount(GetUserLeftCountCallback cb)
	{
		return async_getUserLeftCount(cb, 10000, true);
	} 
	
	/**
	 * Returns asyncCall's result; both counts arrive later through
	 * GetUserLeftCountCallback.process.
	 */
	public boolean async_getUserLeftCount(GetUserLeftCountCallback cb,
		int timeout, boolean supportHttp)
	{
		byte[] reqdata = __packGetUserLeftCount();
		return asyncCall(SERVANT_NAME, "getUserLeftCount", reqdata, cb, timeout, supportHttp);
	} 
	
}
