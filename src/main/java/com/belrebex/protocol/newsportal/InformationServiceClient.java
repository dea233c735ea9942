/*
 * Calls the remote queryNewsList operation of InformationService. Six request arguments are
 * serialized into an exactly sized byte array and sent by blocking invoke or callback-based
 * asyncCall. The reply is decoded into a list of NewsPortal items plus a session id.
 * QueryNewsListCallback also uses the static pack and unpack helpers. One lazily created instance
 * is shared through get.
 */
package com.belrebex.protocol.newsportal;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class InformationServiceClient extends AaceCaller {
	/**
	 * The volatile read without the lock is the fast path; the recheck under the lock keeps
	 * concurrent first calls from creating two instances.
	 */
	public static InformationServiceClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new InformationServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	private static ReentrantLock uniqLock_ = new ReentrantLock ();
	
	private static volatile InformationServiceClient uniqInstance = null;
	
	static public byte[]  __packQueryNewsList(int categoryType, int count, long sessionId, long flags, ArrayList<Long> argCategory, int argBaasNewsType) {
		PackData packData = new PackData();
		// field count byte plus one type byte per field and list element
		int len = 8;
		// The starting 8 is 1 count byte, 6 field type bytes and 1 element type byte for
		// argCategory.
		len += PackData.getSize(categoryType);
		len += PackData.getSize(count);
		len += PackData.getSize(sessionId);
		len += PackData.getSize(flags);
		// A null list is sized as the single zero byte written for it later. A non-null list adds
		// its packed length plus every long.
		if(argCategory == null) {
			len += 1;
		} else {
			len += PackData.getSize(argCategory.size());
			for(int i = 0 ; i < argCategory.size(); ++i) {
				len += PackData.getSize(argCategory.get(i).longValue());
			}
		}
		len += PackData.getSize(argBaasNewsType);
		// The size sum must match the pack calls byte for byte, so a new field needs both a size
		// term and a pack step.
		byte[] retVal = new byte[len];
		packData.resetOutBuff(retVal);
		packData.packByte((byte)6);
		packData.packByte((byte)2);
		packData.packInt(categoryType);
		packData.packByte((byte)2);
		packData.packInt(count);
		packData.packByte((byte)2);
		packData.packLong(sessionId);
		packData.packByte((byte)2);
		packData.packLong(flags);
		// Tag 4 opens a list and the 2 that follows is the element tag. Tag 2 also precedes each
		// plain int or long.
		packData.packByte((byte)4);
		packData.packByte((byte)2);
		if(argCategory == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(argCategory.size());
			for(int i = 0; i < argCategory.size(); ++i) {
				packData.packLong(argCategory.get(i).longValue());
			}
		}
		packData.packByte((byte)2);
		packData.packInt(argBaasNewsType);
		return retVal;
	}
	
	/**
	 * Expects at least two fields: a tag-4 list of NewsPortal and a tag-2 long session id. Decoded
	 * items are appended to newsList, which is not cleared first.
	 */
	static public int __unpackQueryNewsList(ResponseNode resp, ArrayList<NewsPortal> newsList, MutableLong sessionId) {
		int errorCode = resp.getRetcode();
		if(errorCode != 0) {
			return errorCode;
		}
		PackData packData = new PackData();
		packData.resetInBuff(resp.getRspdata());
		try {
			errorCode = packData.unpackInt();
			int tmp = packData.unpackByte();
			if(tmp < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int t1 = packData.unpackInt();
			// Counts outside 0 to 10485760 are rejected before any capacity is reserved.
			if(t1 > 10485760 || t1 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(t1 > 0) {
				newsList.ensureCapacity(t1);
			}
			for(int  i = 0 ; i < t1; ++i) {
				NewsPortal t2 = new NewsPortal();
				t2.unpackData(packData);
				newsList.add(t2);
			}
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sessionId.set(packData.unpackLong());
		} catch (PackException e) {
			// -90006: the response could not be unpacked
			return errorCode != 0 ? errorCode : -90006;
		}
		return errorCode;
	}
	
	/**
	 * sessionId is sent with the request, while sessionId1 receives the session id from the reply.
	 */
	public int queryNewsList(int categoryType, int count, long sessionId, long flags, ArrayList<Long> argCategory, int argBaasNewsType, ArrayList<NewsPortal> newsList, MutableLong sessionId1, int timeout, boolean fixed) {
		byte[] output_ = __packQueryNewsList(categoryType, count, sessionId, flags, argCategory, argBaasNewsType);
		ResponseNode responseData_ = invoke("InformationService", "queryNewsList", output_, timeout, fixed);
		return __unpackQueryNewsList(responseData_, newsList, sessionId1);	
	}
	
	public int queryNewsList(int categoryType, int count, long sessionId, long flags, ArrayList<Long> argCategory, int argBaasNewsType, ArrayList<NewsPortal> newsList, MutableLong sessionId1) {
		return queryNewsList(categoryType, count, sessionId, flags, argCategory, argBaasNewsType, newsList, sessionId1, 10000, true);
	}
	
	public boolean async_queryNewsList(int categoryType, int count, long sessionId, long flags, ArrayList<Long> argCategory, int argBaasNewsType, QueryNewsListCallback callback) {
		return async_queryNewsList(categoryType, count, sessionId, flags, argCategory, argBaasNewsType, callback, 10000, true);
	}
	
	public boolean async_queryNewsList(int categoryType, int count, long sessionId, long flags, ArrayList<Long> argCategory, int argBaasNewsType, QueryNewsListCallback callback, int timeout, boolean fixed) {
		byte[] output_ = __packQueryNewsList(categoryType, count, sessionId, flags, argCategory, argBaasNewsType);
		return asyncCall("InformationService", "queryNewsList", output_, callback, timeout, fixed);
	}
}
