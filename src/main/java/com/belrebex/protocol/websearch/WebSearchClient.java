/*
 * Client for the remote "WebSearch" service. Each operation packs its arguments with a static
 * __pack method and sends them under the service and method name through the inherited invoke,
 * which returns the ResponseNode, or asyncCall, which hands the reply to a callback. A matching
 * static __unpack method decodes the reply, and the callback classes call that same method, so
 * both paths share one decoder. Each call returns an int code: the transport code if nonzero, else
 * the code at the head of the reply body, or -90006 when the body is malformed and no other code
 * is set.
 */
package com.belrebex.protocol.websearch;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class WebSearchClient extends AaceCaller {
	/**
	 * Guards creation of the single instance and is held only while it is checked and built.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so a thread that sees a non-null reference on the unlocked fast path also sees the
	 * fully constructed object.
	 */
	private static volatile WebSearchClient uniqInstance = null;
	
	/**
	 * Double-checked locking: the first test skips the lock once the instance exists, and the
	 * second, under the lock, stops two threads that both saw null from each creating a client.
	 */
	public static WebSearchClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new WebSearchClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	/**
	 * Writes a field count of 4, then each field behind its type tag; the buffer is sized exactly
	 * beforehand, so the size sum and the write sequence must change together.
	 */
	public static byte[] __packSearchGroupUserList(long orgId, ArrayList<Long> excludeDept, String content, int start) {
		// The 6 covers the one-byte markers written below: the field count, orgId's tag, the two
		// tag bytes of the list, content's tag and start's tag.
		int packSize = PackData.getSize(orgId) + 6;
		
		// A null list is written as one zero byte in place of the count, hence the 1.
		if(excludeDept == null){
			packSize += 1;
		}else{
			packSize += PackData.getSize(excludeDept.size());
			for(int i_=0;i_<excludeDept.size();i_++){
				packSize += PackData.getSize(excludeDept.get(i_).longValue());
			}
		}
		
		packSize += PackData.getSize(content) + PackData.getSize(start);
		PackData data = new PackData();
		byte[] buff = new byte[packSize];
		data.resetOutBuff(buff);
		// field count, then type tag before each field
		data.packByte((byte)4);
		data.packByte((byte)2);
		data.packLong(orgId);
		data.packByte((byte)4);
		data.packByte((byte)2);
		if(excludeDept == null){
			data.packByte((byte)0);
		}else{
			data.packInt(excludeDept.size());
			for(int i_=0;i_<excludeDept.size();i_++){
				data.packLong(excludeDept.get(i_));
			}
		}
		data.packByte((byte)3);
		data.packString(content);
		data.packByte((byte)2);
		data.packInt(start);
		
		return buff;
	}
	
	/**
	 * Appends each decoded WebSearchOrg to the caller's list without clearing it; entries read
	 * before a failure stay there, so only the return code shows the list is partial.
	 */
	public static int __unpackSearchGroupUserList(ResponseNode rsp, ArrayList<WebSearchOrg> orgMatchingList) {
		// A nonzero transport code is returned as is and the body is not read.
		int responseCode = rsp.getRetcode();
		if (responseCode != 0) {
			return responseCode;
		}

		PackData data = new PackData();
		data.resetInBuff(rsp.getRspdata());
		try {
			// The first int of the body is the service's own result code; the rest is parsed even
			// when it is nonzero.
			responseCode = data.unpackInt();
		} catch (PackException pe) {
			responseCode = -90006;
			return responseCode;
		}
		
		try{

			// The field count must be at least 1 because only the first field is read; any further
			// fields are left unread.
			if (data.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int size_ = data.unpackInt();
			// Rejects a negative or oversized count before ensureCapacity, so a corrupt count
			// cannot force a huge allocation; a count of 20000000 fails here.
			if (size_ > 10485760 || size_ < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			orgMatchingList.ensureCapacity(size_);
			for (int i_ = 0; i_ < size_; i_++) {
				WebSearchOrg webSearchOrg = new WebSearchOrg();
				webSearchOrg.unpackData(data);
				orgMatchingList.add(webSearchOrg);
			}
			
		} catch (PackException pe) {
			// A nonzero service code wins over the parse error: a body with code 7 and a truncated
			// list returns 7, one with code 0 returns -90006.
			responseCode = responseCode == 0 ? -90006 : responseCode;
		}
		
		return responseCode;
	}
	
	/**
	 * Defaults overtime to 10000 and sync to true.
	 */
	public int searchGroupUserList(long orgId, ArrayList<Long> excludeDept, String content, int start, 
			ArrayList<WebSearchOrg> orgMatchingList) {
		
		return searchGroupUserList(orgId, excludeDept, content, start, 
				orgMatchingList, 10000, true);
	}
	
	public int searchGroupUserList(long orgId, ArrayList<Long> excludeDept, String content, int start, 
			ArrayList<WebSearchOrg> orgMatchingList, int overtime, boolean sync) {
		
		// Packs, sends and decodes in one call; orgMatchingList receives the results and the int
		// is the result code.
		ResponseNode rsp = invoke("WebSearch", "searchGroupUserList", 
				__packSearchGroupUserList(orgId, excludeDept, content, start), overtime, sync);
		return __unpackSearchGroupUserList(rsp, orgMatchingList);
	}
	
	/**
	 * Defaults overtime to 10000 and sync to true; returns asyncCall's boolean, while the decoded
	 * reply later reaches callback.process through SearchGroupUserListCallback.__process.
	 */
	public boolean async_searchGroupUserList(long orgId, ArrayList<Long> excludeDept, String content, int start, 
			SearchGroupUserListCallback callback){
		return async_searchGroupUserList(orgId, excludeDept, content, start, callback, 10000, true);
		
	}
	
	public boolean async_searchGroupUserList(long orgId, ArrayList<Long> excludeDept, String content, int start, 
			SearchGroupUserListCallback callback, int overtime, boolean sync) {
		return asyncCall("WebSearch", "searchGroupUserList", __packSearchGroupUserList(orgId, excludeDept, content, start),
				callback, overtime, sync);
	}
	
	/**
	 * Same wire layout and size rules as __packSearchGroupUserList; only the method name sent
	 * differs.
	 */
	public static byte[] __packSearchGroupDeptList(long orgId, ArrayList<Long> excludeDept, String content, int start) {
		int packSize = PackData.getSize(orgId) + 6;
		
		if(excludeDept == null){
			packSize += 1;
		}else{
			packSize += PackData.getSize(excludeDept.size());
			for(int i_=0;i_<excludeDept.size();i_++){
				packSize += PackData.getSize(excludeDept.get(i_).longValue());
			}
		}
		
		packSize += PackData.getSize(content) + PackData.getSize(start);
		PackData data = new PackData();
		byte[] buff = new byte[packSize];
		data.resetOutBuff(buff);
		// field count, then type tag before each field
		data.packByte((byte)4);
		data.packByte((byte)2);
		data.packLong(orgId);
		data.packByte((byte)4);
		data.packByte((byte)2);
		if(excludeDept == null){
			data.packByte((byte)0);
		}else{
			data.packInt(excludeDept.size());
			for(int i_=0;i_<excludeDept.size();i_++){
				data.packLong(excludeDept.get(i_));
			}
		}
		data.packByte((byte)3);
		data.packString(content);
		data.packByte((byte)2);
		data.packInt(start);
		
		return buff;
	}
	
	/**
	 * Same decoding rules as __unpackSearchGroupUserList, including appending to the caller's list
	 * and the code precedence on failure.
	 */
	public static int __unpackSearchGroupDeptList(ResponseNode rsp, ArrayList<WebSearchOrg> orgMatchingList) {
		int responseCode = rsp.getRetcode();
		if (responseCode != 0) {
			return responseCode;
		}

		PackData data = new PackData();
		data.resetInBuff(rsp.getRspdata());
		try {
			responseCode = data.unpackInt();
		} catch (PackException pe) {
			responseCode = -90006;
			return responseCode;
		}
		
		try{

			if (data.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int size_ = data.unpackInt();
			if (size_ > 10485760 || size_ < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			orgMatchingList.ensureCapacity(size_);
			for (int i_ = 0; i_ < size_; i_++) {
				WebSearchOrg webSearchOrg = new WebSearchOrg();
				webSearchOrg.unpackData(data);
				orgMatchingList.add(webSearchOrg);
			}
			
		} catch (PackException pe) {
			responseCode = responseCode == 0 ? -90006 : responseCode;
		}
		
		return responseCode;
	}
	
	public int searchGroupDeptList(long orgId, ArrayList<Long> excludeDept, String content, int start, 
			ArrayList<WebSearchOrg> orgMatchingList) {
		
		return searchGroupDeptList(orgId, excludeDept, content, start, 
				orgMatchingList, 10000, true);
	}
	
	public int searchGroupDeptList(long orgId, ArrayList<Long> excludeDept, String content, int start, 
			ArrayList<WebSearchOrg> orgMatchingList, int overtime, boolean sync) {
		
		ResponseNode rsp = invoke("WebSearch", "searchGroupDeptList", 
				__packSearchGroupDeptList(orgId, excludeDept, content, start), overtime, sync);
		return __unpackSearchGroupDeptList(rsp, orgMatchingList);
	}
	
	public boolean async_searchGroupDeptList(long orgId, ArrayList<Long> excludeDept, String content, int start, 
			SearchGroupDeptListCallback callback){
		return async_searchGroupDeptList(orgId, excludeDept, content, start, callback, 10000, true);
		
	}
	
	public boolean async_searchGroupDeptList(long orgId, ArrayList<Long> excludeDept, String content, int start, 
			SearchGroupDeptListCallback callback, int overtime, boolean sync) {
		return asyncCall("WebSearch", "searchGroupDeptList", __packSearchGroupDeptList(orgId, excludeDept, content, start),
				callback, overtime, sync);
	}
	
	public static byte[] __packIsSearchAllExt() {
		// no arguments: only a zero field count
		return new byte[]{0};
	}
	
	/**
	 * Expects a single int field; result is set only when the body parses, otherwise it keeps
	 * whatever value it held before.
	 */
	public static int __unpackIsSearchAllExt(ResponseNode rsp, MutableInteger result) {
		int responseCode = rsp.getRetcode();
		if (responseCode != 0) {
			return responseCode;
		}

		PackData data = new PackData();
		data.resetInBuff(rsp.getRspdata());
		try {
			responseCode = data.unpackInt();
		} catch (PackException pe) {
			responseCode = -90006;
			return responseCode;
		}
		try {
			if (data.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			result.set(data.unpackInt());
		} catch (PackException pe) {
			responseCode = responseCode == 0 ? -90006 : responseCode;
		}
		return responseCode;
	}

	/**
	 * Defaults overtime to 10000 and sync to true; the decoded value arrives in result and the int
	 * is the result code.
	 */
	public int isSearchAllExt(MutableInteger result) {
		
		return isSearchAllExt(result, 10000, true);
	}
	
	public int isSearchAllExt(MutableInteger result, int overtime, boolean sync) {
		
		ResponseNode rsp = invoke("WebSearch", "isSearchAllExt", __packIsSearchAllExt(), overtime, sync);
		return __unpackIsSearchAllExt(rsp, result);
	}
	
	public boolean async_isSearchAllExt(IsSearchAllExtCallback callback) {
		
		return async_isSearchAllExt(callback, 10000, true);
	}
	
	public boolean async_isSearchAllExt(IsSearchAllExtCallback callback, int overtime, boolean sync) {
		
		return asyncCall("WebSearch", "isSearchAllExt", __packIsSearchAllExt(),
				callback, overtime, sync);
	}
	
}
