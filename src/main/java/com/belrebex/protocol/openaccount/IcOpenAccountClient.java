/*
 * Typed client for the remote "IcOpenAccount" service, with one lazily created shared instance.
 * Each operation has a static __pack method that writes its arguments into an exactly sized byte
 * array, and a static __unpack method that turns a ResponseNode back into an int status plus any
 * output values. The synchronous overloads run pack, then invoke, then unpack in one expression.
 * The async_ overloads pass the packed bytes and a callback to asyncCall and return its boolean
 * result. The short overloads of both kinds use a timeout of 10000 and ordered responses.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.msgstruct.ImMessage;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class IcOpenAccountClient extends AaceCaller{
	/**
	 * Static lock taken only in get(), so concurrent first calls agree on a single instance.
	 */
	private static ReentrantLock uniqLock_= new ReentrantLock();
	private static volatile IcOpenAccountClient uniqInstance = null;
	/**
	 * Lazily creates one shared instance using double-checked locking; the field is volatile,
	 * and the locked re-check guards against two instances being created.
	 */
	public static IcOpenAccountClient get() {
		// Fast path: once the instance is published, callers return without taking the lock.
		if (null != uniqInstance)
			return uniqInstance;
		uniqLock_.lock();
		if (null != uniqInstance) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new IcOpenAccountClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	/**
	 * The request layout is one parameter-count byte, then for each parameter a type byte followed
	 * by its value. The array is sized to exactly that: 1 count byte + 1 type byte +
	 * getSize(vBusinessId) + 1 type byte + getSize(vAccountId). If the two getSize calls return a
	 * and b, that is 3 + a + b bytes.
	 */
	public static byte[] __packPullAccountIdList(
		long vBusinessId,
		long vAccountId
		)
	{
			PackData data = new PackData();
			byte[] intfParam = new byte[
				1 + 1
				+ PackData.getSize(vBusinessId)
				+ 1
				+ PackData.getSize(vAccountId)];
			// The PackData writes into intfParam itself, so once the writes finish the returned
			// array holds the full request.
			data.resetOutBuff(intfParam);
			data.packByte((byte)2/* size of parameter */);
			// Type byte 2 precedes each long here; the value is written right after it, in
			// declared parameter order.
			data.packByte((byte)2);
			data.packLong(vBusinessId);
			data.packByte((byte)2);
			data.packLong(vAccountId);
			return intfParam;
	}
	
	/**
	 * Decodes the reply in two layers: first the transport return code, then an int status at the
	 * start of the body, then one struct field read into vResult.
	 */
	public static int __unpackPullAccountIdList(ResponseNode response, OpenAccountsQueryResult vResult)
	{
			int retval=response.getRetcode();
			// A nonzero transport code is returned as is, and the body is not read.
			if(retval!=0)return retval;
			PackData data = new PackData();
			data.resetInBuff(response.getRspdata());
			try {
				// This int from the body becomes the method's return value unless a later read
				// fails while it is 0.
				retval = data.unpackInt();
			} catch (PackException e) {
				// -90006 is returned when not even the leading status int can be read.
				return -90006;
			}
			try {
				// The count byte after the status must announce at least one field; extra fields
				// are left unread.
				if(data.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// The single output field must carry type 6, the same byte the request side writes
				// before a packed struct.
				if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// With a null vResult a local object is created so the body is still parsed, but
				// the caller gets only the status back.
				if(null == vResult) vResult = new OpenAccountsQueryResult();
				vResult.unpackData(data);
			} catch (PackException e1) {
				// If decoding fails, a nonzero status from the body takes precedence; only a 0
				// status is turned into -90006.
				return retval==0?-90006:retval;
			}
			return retval;
	}

	public int pullAccountIdList(
		long vBusinessId,
		long vAccountId,
		OpenAccountsQueryResult vResult
		)
	{
		// The default timeout is 10000, with responses taken in order.
		return pullAccountIdList( vBusinessId, vAccountId, vResult, 10000, true);
	}

	public int pullAccountIdList(
		long vBusinessId,
		long vAccountId,
		OpenAccountsQueryResult vResult,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		// Blocks in invoke for the reply, then decodes it into vResult; the int returned is the
		// status chosen by __unpackPullAccountIdList.
		return __unpackPullAccountIdList(
			invoke("IcOpenAccount",	"pullAccountIdList", 
				__packPullAccountIdList(
					vBusinessId,
					vAccountId
				),
				timeout,
				isResponseOnOrder
			), vResult);
	}

	public boolean async_pullAccountIdList(
		long vBusinessId,
		long vAccountId,
		PullAccountIdListCallback callback
		)
	{
		return async_pullAccountIdList( vBusinessId, vAccountId, callback, 10000, true);

	}

	public boolean async_pullAccountIdList(
		long vBusinessId,
		long vAccountId,
		PullAccountIdListCallback callback,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		// Returns asyncCall's boolean right away; the reply is handed to the callback instead of
		// being decoded here.
		return asyncCall("IcOpenAccount",	
				"pullAccountIdList", 
				__packPullAccountIdList(
						vBusinessId,
					vAccountId
				),
			callback,
			timeout,
			isResponseOnOrder
		);
	}
	public static byte[] __packQueryAccount(
		String vAccountId,
		long vBusinessId
		)
	{
			PackData data = new PackData();
			// Same count/type/value layout as the other two-parameter requests, but the string
			// comes first, so its getSize is added first.
			byte[] intfParam = new byte[
				1 + 1
				+ PackData.getSize(vAccountId)
				+ 1
				+ PackData.getSize(vBusinessId)];
			data.resetOutBuff(intfParam);
			data.packByte((byte)2/* size of parameter */);
			// Type byte 3 precedes a string value.
			data.packByte((byte)3);
			data.packString(vAccountId);
			data.packByte((byte)2);
			data.packLong(vBusinessId);
			return intfParam;
	}
	
	public static int __unpackQueryAccount(ResponseNode response, OpenAccount vResult)
	{
			int retval=response.getRetcode();
			if(retval!=0)return retval;
			PackData data = new PackData();
			data.resetInBuff(response.getRspdata());
			try {
				retval = data.unpackInt();
			} catch (PackException e) {
				return -90006;
			}
			try {
				if(data.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(null == vResult) vResult = new OpenAccount();
				vResult.unpackData(data);
			} catch (PackException e1) {
				return retval==0?-90006:retval;
			}
			return retval;
	}

	public int queryAccount(
		String vAccountId,
		long vBusinessId,
		OpenAccount vResult
		)
	{
		return queryAccount( vAccountId, vBusinessId, vResult, 10000, true);
	}

	public int queryAccount(
		String vAccountId,
		long vBusinessId,
		OpenAccount vResult,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return __unpackQueryAccount(
			invoke("IcOpenAccount",	"queryAccount", 
				__packQueryAccount(
					vAccountId,
					vBusinessId
				),
				timeout,
				isResponseOnOrder
			), vResult);
	}

	public boolean async_queryAccount(
		String vAccountId,
		long vBusinessId,
		QueryAccountCallback callback
		)
	{
		return async_queryAccount( vAccountId, vBusinessId, callback, 10000, true);

	}

	public boolean async_queryAccount(
		String vAccountId,
		long vBusinessId,
		QueryAccountCallback callback,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return asyncCall("IcOpenAccount",	
				"queryAccount", 
				__packQueryAccount(
					vAccountId,
					vBusinessId
				),
			callback,
			timeout,
			isResponseOnOrder
		);
	}
	/**
	 * Packs a nullable list of strings followed by a long.
	 */
	public static byte[] __packDeltaPullServiceAccounts(
		ArrayList<String> vServiceAccountIdList,
		long vBusinessId
		)
	{
			PackData data = new PackData();
			// The four fixed single bytes are the parameter count, the list type byte, the element
			// type byte and the type byte of vBusinessId.
			int __intf_len = 1
					+ 1
					+ 1
					+ 1
					+ PackData.getSize(vBusinessId);
			// A null list is encoded as one zero byte, so it takes exactly one byte of space.
			if(null == vServiceAccountIdList){
				__intf_len += 1;
			}else{
				// A non-null list takes the packed size of its int count plus each element's
				// packed string size. For example, an empty list costs only getSize(0).
				__intf_len += PackData.getSize(vServiceAccountIdList.size());
				for(int __i = 0; __i < vServiceAccountIdList.size(); __i++)
					__intf_len += PackData.getSize(vServiceAccountIdList.get(__i));
			}
			byte[] intfParam = new byte[__intf_len];
			data.resetOutBuff(intfParam);
			data.packByte((byte)2/* size of parameter */);
			data.packByte((byte)4);
			// The element type is written once for the whole list, not before each string.
			data.packByte((byte)3);
			if(null == vServiceAccountIdList){
				// A null list and an empty list both announce zero elements, but they are sized
				// and written through different branches.
				data.packByte((byte)0);
			}else{
				// The count is written before the elements, so the other side can read exactly
				// that many strings.
				data.packInt(vServiceAccountIdList.size());
				for(int __i = 0; __i < vServiceAccountIdList.size(); __i++){
					data.packString(vServiceAccountIdList.get(__i));
				}
			}
			data.packByte((byte)2);
			data.packLong(vBusinessId);
			return intfParam;
	}
	
	/**
	 * Same decoding path as __unpackPullAccountIdList, filling an OpenAccountsQueryResult.
	 */
	public static int __unpackDeltaPullServiceAccounts(ResponseNode response, OpenAccountsQueryResult vResult)
	{
			int retval=response.getRetcode();
			if(retval!=0)return retval;
			PackData data = new PackData();
			data.resetInBuff(response.getRspdata());
			try {
				retval = data.unpackInt();
			} catch (PackException e) {
				return -90006;
			}
			try {
				if(data.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if(null == vResult) vResult = new OpenAccountsQueryResult();
				vResult.unpackData(data);
			} catch (PackException e1) {
				return retval==0?-90006:retval;
			}
			return retval;
	}

	public int deltaPullServiceAccounts(
		ArrayList<String> vServiceAccountIdList,
		long vBusinessId,
		OpenAccountsQueryResult vResult
		)
	{
		return deltaPullServiceAccounts( vServiceAccountIdList, vBusinessId, vResult, 10000, true);
	}

	public int deltaPullServiceAccounts(
		ArrayList<String> vServiceAccountIdList,
		long vBusinessId,
		OpenAccountsQueryResult vResult,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return __unpackDeltaPullServiceAccounts(
			invoke("IcOpenAccount",	"deltaPullServiceAccounts", 
				__packDeltaPullServiceAccounts(
					vServiceAccountIdList,
					vBusinessId
				),
				timeout,
				isResponseOnOrder
			), vResult);
	}

	public boolean async_deltaPullServiceAccounts(
		ArrayList<String> vServiceAccountIdList,
		long vBusinessId,
		DeltaPullServiceAccountsCallback callback
		)
	{
		return async_deltaPullServiceAccounts( vServiceAccountIdList, vBusinessId, callback, 10000, true);

	}

	public boolean async_deltaPullServiceAccounts(
		ArrayList<String> vServiceAccountIdList,
		long vBusinessId,
		DeltaPullServiceAccountsCallback callback,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return asyncCall("IcOpenAccount",	
				"deltaPullServiceAccounts", 
				__packDeltaPullServiceAccounts(
					vServiceAccountIdList,
					vBusinessId
				),
			callback,
			timeout,
			isResponseOnOrder
		);
	}
	public static byte[] __packSubscribeAccount(
		long vUid,
		String vAccountId
		)
	{
			PackData data = new PackData();
			byte[] intfParam = new byte[
				1 + 1
				+ PackData.getSize(vUid)
				+ 1
				+ PackData.getSize(vAccountId)];
			data.resetOutBuff(intfParam);
			data.packByte((byte)2/* size of parameter */);
			data.packByte((byte)2);
			data.packLong(vUid);
			data.packByte((byte)3);
			data.packString(vAccountId);
			return intfParam;
	}
	
	/**
	 * This reply has no output fields, so only the transport code and the status int are read; any
	 * extra body bytes are ignored.
	 */
	public static int __unpackSubscribeAccount(ResponseNode response)
	{
			int retval=response.getRetcode();
			if(retval!=0)return retval;
			PackData data = new PackData();
			data.resetInBuff(response.getRspdata());
			try {
				retval = data.unpackInt();
			} catch (PackException e) {
				return -90006;
			}
			return retval;
	}

	public int subscribeAccount(
		long vUid,
		String vAccountId
		)
	{
		return subscribeAccount( vUid, vAccountId, 10000, true);
	}

	public int subscribeAccount(
		long vUid,
		String vAccountId,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return __unpackSubscribeAccount(
			invoke("IcOpenAccount",	"subscribeAccount", 
				__packSubscribeAccount(
					vUid,
					vAccountId
				),
				timeout,
				isResponseOnOrder
			));
	}

	public boolean async_subscribeAccount(
		long vUid,
		String vAccountId,
		SubscribeAccountCallback callback
		)
	{
		return async_subscribeAccount( vUid, vAccountId, callback, 10000, true);

	}

	public boolean async_subscribeAccount(
		long vUid,
		String vAccountId,
		SubscribeAccountCallback callback,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return asyncCall("IcOpenAccount",	
				"subscribeAccount", 
				__packSubscribeAccount(
					vUid,
					vAccountId
				),
			callback,
			timeout,
			isResponseOnOrder
		);
	}
	public static byte[] __packDelAccount(
		long vUid,
		String vAccountId
		)
	{
			PackData data = new PackData();
			byte[] intfParam = new byte[
				1 + 1
				+ PackData.getSize(vUid)
				+ 1
				+ PackData.getSize(vAccountId)];
			data.resetOutBuff(intfParam);
			data.packByte((byte)2/* size of parameter */);
			data.packByte((byte)2);
			data.packLong(vUid);
			data.packByte((byte)3);
			data.packString(vAccountId);
			return intfParam;
	}
	
	public static int __unpackDelAccount(ResponseNode response)
	{
			int retval=response.getRetcode();
			if(retval!=0)return retval;
			PackData data = new PackData();
			data.resetInBuff(response.getRspdata());
			try {
				retval = data.unpackInt();
			} catch (PackException e) {
				return -90006;
			}
			return retval;
	}

	public int delAccount(
		long vUid,
		String vAccountId
		)
	{
		return delAccount( vUid, vAccountId, 10000, true);
	}

	public int delAccount(
		long vUid,
		String vAccountId,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return __unpackDelAccount(
			invoke("IcOpenAccount",	"delAccount", 
				__packDelAccount(
					vUid,
					vAccountId
				),
				timeout,
				isResponseOnOrder
			));
	}

	public boolean async_delAccount(
		long vUid,
		String vAccountId,
		DelAccountCallback callback
		)
	{
		return async_delAccount( vUid, vAccountId, callback, 10000, true);

	}

	public boolean async_delAccount(
		long vUid,
		String vAccountId,
		DelAccountCallback callback,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return asyncCall("IcOpenAccount",	
				"delAccount", 
				__packDelAccount(
					vUid,
					vAccountId
				),
			callback,
			timeout,
			isResponseOnOrder
		);
	}
	public static byte[] __packSearchAccount(
		OpenAccountSearchCondition vCond
		)
	{
			PackData data = new PackData();
			// The 2 bytes are the parameter count and the struct type byte; vCond.size() must
			// match what vCond.packData writes, or the fixed array will not fit. vCond must be
			// non-null.
			byte[] intfParam = new byte[
				2
				+ vCond.size()];
			data.resetOutBuff(intfParam);
			data.packByte((byte)1/* size of parameter */);
			data.packByte((byte)6);
			// The struct writes itself into the same PackData, right after its type byte 6.
			vCond.packData(data);
			return intfParam;
	}
	
	/**
	 * The reply is one list field of structs, read element by element into the caller's list.
	 */
	public static int __unpackSearchAccount(ResponseNode response, ArrayList<OpenAccount> vResults)
	{
			int retval=response.getRetcode();
			if(retval!=0)return retval;
			PackData data = new PackData();
			data.resetInBuff(response.getRspdata());
			try {
				retval = data.unpackInt();
			} catch (PackException e) {
				return -90006;
			}
			try {
				if(data.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
				// Type 4 marks the list field; an element count follows.
				if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int __size = data.unpackInt();
				// Counts below 0 or above 10485760 are rejected before any capacity is reserved,
				// so a corrupt count can't trigger a huge allocation.
				if(__size > 10485760 || __size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
				// The results are appended, not replaced: entries already in vResults stay, and
				// vResults must be non-null.
				vResults.ensureCapacity(__size);
				for(int __i = 0; __i < __size; __i++){
					OpenAccount recv = new OpenAccount();
					recv.unpackData(data);
					// If element k fails to decode, the elements read before it remain in vResults
					// even though an error code is returned.
					vResults.add(recv);
				}
			} catch (PackException e1) {
				return retval==0?-90006:retval;
			}
			return retval;
	}

	public int searchAccount(
		OpenAccountSearchCondition vCond,
		ArrayList<OpenAccount> vResults
		)
	{
		return searchAccount( vCond, vResults, 10000, true);
	}

	public int searchAccount(
		OpenAccountSearchCondition vCond,
		ArrayList<OpenAccount> vResults,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return __unpackSearchAccount(
			invoke("IcOpenAccount",	"searchAccount", 
				__packSearchAccount(
					vCond
				),
				timeout,
				isResponseOnOrder
			), vResults);
	}

	public boolean async_searchAccount(
		OpenAccountSearchCondition vCond,
		SearchAccountCallback callback
		)
	{
		return async_searchAccount( vCond, callback, 10000, true);

	}

	public boolean async_searchAccount(
		OpenAccountSearchCondition vCond,
		SearchAccountCallback callback,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return asyncCall("IcOpenAccount",	
				"searchAccount", 
				__packSearchAccount(
					vCond
				),
			callback,
			timeout,
			isResponseOnOrder
		);
	}
	public static byte[] __packSendInboundMsg(
		String vServiceAccountId,
		ImMessage vInboundMsg
		)
	{
			PackData data = new PackData();
			// vInboundMsg.size() must equal what its packData writes, since the array is sized
			// exactly; vInboundMsg must be non-null.
			byte[] intfParam = new byte[
				1 + 1
				+ PackData.getSize(vServiceAccountId)
				+ 1
				+ vInboundMsg.size()];
			data.resetOutBuff(intfParam);
			data.packByte((byte)2/* size of parameter */);
			data.packByte((byte)3);
			data.packString(vServiceAccountId);
			data.packByte((byte)6);
			vInboundMsg.packData(data);
			return intfParam;
	}
	
	/**
	 * Reads two long output fields into the caller's holders, in order: server message id, then
	 * current time.
	 */
	public static int __unpackSendInboundMsg(ResponseNode response, MutableLong vServerMsgId,MutableLong vCurrentTime)
	{
			int retval=response.getRetcode();
			if(retval!=0)return retval;
			PackData data = new PackData();
			data.resetInBuff(response.getRspdata());
			try {
				retval = data.unpackInt();
			} catch (PackException e) {
				return -90006;
			}
			try {
				// At least two fields are required, because both longs are read unconditionally.
				if(data.unpackByte() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// The first holder is set before the second type check, so a failure at the second
				// field can leave vServerMsgId updated while vCurrentTime is not.
				vServerMsgId.set(data.unpackLong());
				if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				vCurrentTime.set(data.unpackLong());
			} catch (PackException e1) {
				return retval==0?-90006:retval;
			}
			return retval;
	}

	public int sendInboundMsg(
		String vServiceAccountId,
		ImMessage vInboundMsg,MutableLong vServerMsgId,MutableLong vCurrentTime
		)
	{
		return sendInboundMsg( vServiceAccountId, vInboundMsg,vServerMsgId,vCurrentTime, 10000, true);
	}

	public int sendInboundMsg(
		String vServiceAccountId,
		ImMessage vInboundMsg,MutableLong vServerMsgId,MutableLong vCurrentTime,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return __unpackSendInboundMsg(
			invoke("IcOpenAccount",	"sendInboundMsg", 
				__packSendInboundMsg(
					vServiceAccountId, 
					vInboundMsg
				),
				timeout,
				isResponseOnOrder
			), vServerMsgId,vCurrentTime);
	}

	/**
	 * Only the synchronous form takes the MutableLong holders; here the two longs arrive through
	 * the callback.
	 */
	public boolean async_sendInboundMsg(
		String vServiceAccountId,
		ImMessage vInboundMsg,
		SendInboundMsgCallback callback
		)
	{
		return async_sendInboundMsg( vServiceAccountId, vInboundMsg,  callback, 10000, true);

	}

	public boolean async_sendInboundMsg(
		String vServiceAccountId,
		ImMessage vInboundMsg,
		SendInboundMsgCallback callback,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return asyncCall("IcOpenAccount",	
				"sendInboundMsg", 
				__packSendInboundMsg(
					vServiceAccountId,
					vInboundMsg
				),
			callback,
			timeout,
			isResponseOnOrder
		);
	}
	/**
	 * vIgnorePeriod is an int but uses the same type byte 2 as the long parameters, sized by
	 * getSize(int).
	 */
	public static byte[] __packMute(
		String vAccountId,
		int vIgnorePeriod
		)
	{
			PackData data = new PackData();
			byte[] intfParam = new byte[
				1 + 1
				+ PackData.getSize(vAccountId)
				+ 1
				+ PackData.getSize(vIgnorePeriod)];
			data.resetOutBuff(intfParam);
			data.packByte((byte)2/* size of parameter */);
			data.packByte((byte)3);
			data.packString(vAccountId);
			data.packByte((byte)2);
			data.packInt(vIgnorePeriod);
			return intfParam;
	}
	
	public static int __unpackMute(ResponseNode response)
	{
			int retval=response.getRetcode();
			if(retval!=0)return retval;
			PackData data = new PackData();
			data.resetInBuff(response.getRspdata());
			try {
				retval = data.unpackInt();
			} catch (PackException e) {
				return -90006;
			}
			return retval;
	}

	public int mute(
		String vAccountId,
		int vIgnorePeriod
		)
	{
		return mute( vAccountId, vIgnorePeriod, 10000, true);
	}

	public int mute(
		String vAccountId,
		int vIgnorePeriod,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return __unpackMute(
			invoke("IcOpenAccount",	"mute", 
				__packMute(
					vAccountId,
					vIgnorePeriod
				),
				timeout,
				isResponseOnOrder
			));
	}

	public boolean async_mute(
		String vAccountId,
		int vIgnorePeriod,
		MuteCallback callback
		)
	{
		return async_mute( vAccountId, vIgnorePeriod, callback, 10000, true);

	}

	public boolean async_mute(
		String vAccountId,
		int vIgnorePeriod,
		MuteCallback callback,
		int timeout,
		boolean isResponseOnOrder
		)
	{
		return asyncCall("IcOpenAccount",	
				"mute", 
				__packMute(
					vAccountId,
					vIgnorePeriod
				),
			callback,
			timeout,
			isResponseOnOrder
		);
	}
}
