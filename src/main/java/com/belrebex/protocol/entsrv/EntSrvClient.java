/*
 * Client stub for the remote "EntSrv" service. It turns Java arguments into request byte arrays,
 * sends them through the inherited invoke or asyncCall, and turns the reply back into an int code
 * plus caller-supplied out objects. Each operation has four parts: a static packer that sizes an
 * array exactly, then writes a parameter count followed by a type tag and a value for each
 * argument; a static unpacker that checks the transport code, reads an int result and then reads
 * the tagged out values in a fixed order; and blocking and non-blocking wrappers that supply
 * default timeouts. The blocking path always runs pack, invoke and unpack in that order. The async
 * wrappers only pack and hand the bytes and the callback to asyncCall; they never call an
 * unpacker. The only shared state is the lazily created instance returned by get().
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Adds one group of methods per remote operation to AaceCaller. Every request names the service
 * "EntSrv". In each group, the method string passed to invoke or asyncCall is the same text as the
 * Java method name.
 */
public class EntSrvClient extends AaceCaller
{
	/**
	 * Taken only while the instance may still be missing; once uniqInstance is set, get() returns
	 * without touching the lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so that the unlocked read in get() sees an instance that another thread fully
	 * constructed and assigned under the lock.
	 */
	private static volatile EntSrvClient uniqInstance = null;
	
	/**
	 * Double-checked lazy creation. The first null test skips the lock once the instance exists.
	 * The second test, made under the lock, stops two racing threads from each building one. Both
	 * locked paths unlock before returning.
	 */
	public static EntSrvClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();
		// Another thread may have created the instance between the first check and acquiring the
		// lock; in that case its instance is returned.
		if (uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}
		
		// Reached only by the first thread to hold the lock while the field is still null.
		uniqInstance = new EntSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	/**
	 * Layout: count byte 1 (one argument), tag byte 6, then the struct's own encoding. The array
	 * is 2 + info.size() bytes, one for the count and one for the tag. Example: if info.size() is
	 * 40, the request is 42 bytes. info must be non-null because size() is called on it.
	 */
	public static byte[] __packDelClientDept(ClientDeptInfo info)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+info.size()];
		// Points the packer at reqData. The writes below fill it in order and the same array is
		// returned, so its length must equal the sum of what is written.
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)6);
		// The struct writes its own fields. Its size() must agree with what packData emits, or the
		// array length is wrong.
		info.packData(pkt);
		return reqData;
	}
	
	/**
	 * Decodes a delClientDept reply. A non-zero transport code is returned unchanged. Otherwise
	 * the first body int is the operation result. After that, an out-parameter count of at least 1
	 * and a struct tagged 6 are required, and the struct is read into res_. Any decode failure
	 * after the result int returns that result if it is non-zero, else -90006.
	 */
	public static int __unpackDelClientDept(ResponseNode rspNode, EntAdminResult res_)
	{
		// Non-zero means the exchange itself failed and the body is not examined at all.
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		// opRet keeps -90006 only if this read throws, and in that case the method returns at once
		// without touching res_.
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			// A smaller count than the operation defines is turned into a length error and handled
			// by the catch below like any other decode failure.
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// When the caller passes null, a local object is still filled so the bytes are
			// consumed. The caller receives nothing from it.
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			// Example: result 12 with a truncated struct returns 12; result 0 with a truncated
			// struct returns -90006. A broken reply therefore never reads as success.
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		// Reached only after a full decode. opRet may still be non-zero, and then res_ holds
		// whatever the server sent along with that code.
		return opRet;		
	}

	/**
	 * Blocking form with a timeout value of 5000 and __needUnReg true. The return is the code
	 * produced by __unpackDelClientDept.
	 */
	public int delClientDept(ClientDeptInfo info, EntAdminResult res_)
	{
		return delClientDept(info, res_, 5000, true);
	}
	
	/**
	 * Packs, sends through invoke, then decodes the ResponseNode. res_ is filled in place.
	 */
	public int delClientDept(ClientDeptInfo info, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "delClientDept", __packDelClientDept(info), __timeout, __needUnReg);
		return __unpackDelClientDept(rspNode, res_);				
	}
	
	/**
	 * Non-blocking form with the same defaults as the blocking one.
	 */
	public boolean async_delClientDept(ClientDeptInfo info, DelClientDeptCallback callback)
	{
		return async_delClientDept(info, callback, 5000, true);
	}
	
	/**
	 * The boolean is whatever asyncCall reports for the dispatch. The reply goes to callback and
	 * is not decoded here.
	 */
	public boolean async_delClientDept(ClientDeptInfo info, DelClientDeptCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "delClientDept", __packDelClientDept(info), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Same one-struct layout as __packDelClientDept: count 1, tag 6, then info's encoding, in 2 +
	 * info.size() bytes.
	 */
	public static byte[] __packSaveDept(ClientDeptInfo info)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+info.size()];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)6);
		info.packData(pkt);
		return reqData;
	}
	
	/**
	 * Same reply shape as delClientDept: transport code, result int, at least one out parameter,
	 * then an EntAdminResult struct.
	 */
	public static int __unpackSaveDept(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			// One out parameter is the minimum. If the server sends more, the extra ones after
			// res_ are left unread.
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			// A server error code wins over a parse error; -90006 stands in only when the server
			// reported 0.
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking save with a timeout value of 5000 and the unregister flag true.
	 */
	public int saveDept(ClientDeptInfo info, EntAdminResult res_)
	{
		return saveDept(info, res_, 5000, true);
	}
	
	/**
	 * The same ClientDeptInfo object is sent as the request. The reply fills only res_, never
	 * info.
	 */
	public int saveDept(ClientDeptInfo info, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "saveDept", __packSaveDept(info), __timeout, __needUnReg);
		return __unpackSaveDept(rspNode, res_);				
	}
	
	/**
	 * Async save with the default timeout value and flag.
	 */
	public boolean async_saveDept(ClientDeptInfo info, SaveDeptCallback callback)
	{
		return async_saveDept(info, callback, 5000, true);
	}
	
	/**
	 * Builds the same bytes as the blocking form; only the delivery path differs.
	 */
	public boolean async_saveDept(ClientDeptInfo info, SaveDeptCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "saveDept", __packSaveDept(info), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Two longs: count 2, then tag 2 before each value. The size is 3 (one count and two tags)
	 * plus PackData.getSize of each value. The array therefore holds exactly count, tag,
	 * companyId, tag, deptId.
	 */
	public static byte[] __packGetDeptInfoDetail(long companyId, long deptId)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[3+PackData.getSize(companyId)+PackData.getSize(deptId)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)2);
		pkt.packByte((byte)2);
		pkt.packLong(companyId);
		pkt.packByte((byte)2);
		pkt.packLong(deptId);
		return reqData;
	}
	
	/**
	 * Needs at least two out parameters, read in order: the EntAdminResult struct, then the
	 * ClientDeptInfo struct, both tagged 6. A count of 1 fails before either is read and returns
	 * opRet, or -90006 when opRet is 0.
	 */
	public static int __unpackGetDeptInfoDetail(ResponseNode rspNode, EntAdminResult res_, ClientDeptInfo info)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
			// The second tag is checked only after res_ has been read completely. A mismatch here
			// therefore leaves res_ filled while an error code is returned.
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// A null info is still parsed into a local object, so both out parameters are consumed
			// in order.
			if (info == null)
				info = new ClientDeptInfo();
			info.unpackData(pkt);
		} catch(PackException e)
		{
			// Partial results stay in whichever objects were written before the failure.
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking lookup with a timeout value of 5000. On success both res_ and info are filled in
	 * place.
	 */
	public int getDeptInfoDetail(long companyId, long deptId, EntAdminResult res_, ClientDeptInfo info)
	{
		return getDeptInfoDetail(companyId, deptId, res_, info, 5000, true);
	}
	
	/**
	 * The two ids travel as separate tagged longs built by __packGetDeptInfoDetail.
	 */
	public int getDeptInfoDetail(long companyId, long deptId, EntAdminResult res_, ClientDeptInfo info, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getDeptInfoDetail", __packGetDeptInfoDetail(companyId, deptId), __timeout, __needUnReg);
		return __unpackGetDeptInfoDetail(rspNode, res_, info);				
	}
	
	/**
	 * Async lookup; the reply is not decoded on this path.
	 */
	public boolean async_getDeptInfoDetail(long companyId, long deptId, GetDeptInfoDetailCallback callback)
	{
		return async_getDeptInfoDetail(companyId, deptId, callback, 5000, true);
	}
	
	/**
	 * Same request bytes as the blocking form.
	 */
	public boolean async_getDeptInfoDetail(long companyId, long deptId, GetDeptInfoDetailCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getDeptInfoDetail", __packGetDeptInfoDetail(companyId, deptId), callback, __timeout, __needUnReg);
	}
	
	/**
	 * One list argument: count 1, tag 4, element tag 6, then either a single 0 byte for a null
	 * list, or an int length followed by each user's struct. The sizing mirrors that: 3 header
	 * bytes, plus 1 for null, or getSize(length) plus each element's size(). Example: two users of
	 * sizes 30 and 25 need 3 + getSize(2) + 55 bytes.
	 */
	public static byte[] __packSaveUser(ArrayList<ClientUser> users)
	{
		PackData pkt = new PackData();
		int reqSize = 3;
		if (users == null)
			reqSize += 1;
		else
		{
			reqSize += PackData.getSize(users.size());
			for (int i=0; i<users.size(); ++i)
				reqSize += users.get(i).size();
		}
		byte[] reqData = new byte[reqSize];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)4);
		pkt.packByte((byte)6);
		// The null branch writes one byte, which matches the 1 that the sizing step added for it.
		if (users == null)
			pkt.packByte((byte)0);
		else
		{
			// The length written here is the same users.size() measured above. The list must not
			// change between the two passes, or the array size and the content disagree.
			pkt.packInt(users.size());
			for (int i=0; i<users.size(); ++i)
				users.get(i).packData(pkt);
		}
		return reqData;
	}
	
	/**
	 * Reads three out parameters in order: EntAdminResult, a string list appended to msgResult,
	 * and a ClientUser list appended to result. Unlike res_, the two lists are not replaced when
	 * null, so the caller must pass them non-null. Neither list is cleared first.
	 */
	public static int __unpackSaveUser(ResponseNode rspNode, EntAdminResult res_, ArrayList<String> msgResult, ArrayList<ClientUser> result)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// Lengths outside 0 to 10*1024*1024 (10,485,760) are rejected before ensureCapacity. A
			// corrupt length therefore cannot ask for a huge or negative capacity.
			int vecSize = pkt.unpackInt();
			if (vecSize > 10*1024*1024 || vecSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			msgResult.ensureCapacity(vecSize);
			// Strings follow one another with no tag per element.
			for (int i=0; i<vecSize; ++i)
				msgResult.add(pkt.unpackString());
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// vecSize is reused for the second list and checked against the same bounds.
			vecSize = pkt.unpackInt();
			if (vecSize > 10*1024*1024 || vecSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			result.ensureCapacity(vecSize);
			for (int i=0; i<vecSize; ++i)
			{
				// A fresh ClientUser per element, filled by its own unpackData before it is
				// appended.
				ClientUser e = new ClientUser();
				e.unpackData(pkt);
				result.add(e);
			}
		} catch(PackException e)
		{
			// Elements added before a failure stay in msgResult and result even though an error
			// code is returned.
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * saveUser defaults to a timeout value of 50000, ten times the 5000 used by most operations
	 * here.
	 */
	public int saveUser(ArrayList<ClientUser> users, EntAdminResult res_, ArrayList<String> msgResult, ArrayList<ClientUser> result)
	{
		return saveUser(users, res_, msgResult, result, 50000, true);
	}
	
	/**
	 * Packs the whole list into one request, so the request length grows with the number and size
	 * of users.
	 */
	public int saveUser(ArrayList<ClientUser> users, EntAdminResult res_, ArrayList<String> msgResult, ArrayList<ClientUser> result, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "saveUser", __packSaveUser(users), __timeout, __needUnReg);
		return __unpackSaveUser(rspNode, res_, msgResult, result);				
	}
	
	/**
	 * Async save with the same 50000 default.
	 */
	public boolean async_saveUser(ArrayList<ClientUser> users, SaveUserCallback callback)
	{
		return async_saveUser(users, callback, 50000, true);
	}
	
	/**
	 * The callback receives the reply; msgResult and result exist only on the blocking path.
	 */
	public boolean async_saveUser(ArrayList<ClientUser> users, SaveUserCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "saveUser", __packSaveUser(users), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Single struct argument, as in saveDept: count 1, tag 6, then user's encoding, in 2 +
	 * user.size() bytes.
	 */
	public static byte[] __packDelUserInfo(ClientUser user)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+user.size()];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)6);
		user.packData(pkt);
		return reqData;
	}
	
	/**
	 * Same one-struct reply as the other save and delete calls: result int, at least one out
	 * parameter, EntAdminResult tagged 6.
	 */
	public static int __unpackDelUserInfo(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking delete with a timeout value of 5000. Only res_ is filled.
	 */
	public int delUserInfo(ClientUser user, EntAdminResult res_)
	{
		return delUserInfo(user, res_, 5000, true);
	}
	
	/**
	 * Sends the whole ClientUser struct, not just an id.
	 */
	public int delUserInfo(ClientUser user, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "delUserInfo", __packDelUserInfo(user), __timeout, __needUnReg);
		return __unpackDelUserInfo(rspNode, res_);				
	}
	
	/**
	 * Async delete with the default timeout value.
	 */
	public boolean async_delUserInfo(ClientUser user, DelUserInfoCallback callback)
	{
		return async_delUserInfo(user, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking delete.
	 */
	public boolean async_delUserInfo(ClientUser user, DelUserInfoCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "delUserInfo", __packDelUserInfo(user), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Packs the UserQuery struct as the only argument, in 2 + query.size() bytes.
	 */
	public static byte[] __packGetUserInfoDetail(UserQuery query)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+query.size()];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)6);
		query.packData(pkt);
		return reqData;
	}
	
	/**
	 * Expects two out parameters: EntAdminResult, then a list tagged 4 whose elements are
	 * ClientUser structs appended to result. result must be non-null and is not cleared first.
	 */
	public static int __unpackGetUserInfoDetail(ResponseNode rspNode, EntAdminResult res_, ArrayList<ClientUser> result)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
			// The list tag must come directly after the struct. A mismatch ends decoding under the
			// rules in the catch.
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// Same 0 to 10,485,760 bound as the other lists. A length of 0 leaves result
			// unchanged.
			int vecSize = pkt.unpackInt();
			if (vecSize > 10*1024*1024 || vecSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			result.ensureCapacity(vecSize);
			for (int i=0; i<vecSize; ++i)
			{
				ClientUser e = new ClientUser();
				e.unpackData(pkt);
				result.add(e);
			}
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking query with a timeout value of 5000.
	 */
	public int getUserInfoDetail(UserQuery query, EntAdminResult res_, ArrayList<ClientUser> result)
	{
		return getUserInfoDetail(query, res_, result, 5000, true);
	}
	
	/**
	 * Matches come back appended to result in the order the server sent them.
	 */
	public int getUserInfoDetail(UserQuery query, EntAdminResult res_, ArrayList<ClientUser> result, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getUserInfoDetail", __packGetUserInfoDetail(query), __timeout, __needUnReg);
		return __unpackGetUserInfoDetail(rspNode, res_, result);				
	}
	
	/**
	 * Async query with the default timeout value.
	 */
	public boolean async_getUserInfoDetail(UserQuery query, GetUserInfoDetailCallback callback)
	{
		return async_getUserInfoDetail(query, callback, 5000, true);
	}
	
	/**
	 * Same request as the blocking query.
	 */
	public boolean async_getUserInfoDetail(UserQuery query, GetUserInfoDetailCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getUserInfoDetail", __packGetUserInfoDetail(query), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Three numeric arguments: count 3, then tag 2 before uid, companyId and domainId. The size is
	 * 4 (one count and three tags) plus the encoded sizes. domainId is measured with getSize as an
	 * int and written with packInt, so the size and the write use the same type.
	 */
	public static byte[] __packGetSequence(long uid, long companyId, int domainId)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[4+PackData.getSize(uid)+PackData.getSize(companyId)+PackData.getSize(domainId)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)3);
		pkt.packByte((byte)2);
		pkt.packLong(uid);
		pkt.packByte((byte)2);
		pkt.packLong(companyId);
		pkt.packByte((byte)2);
		pkt.packInt(domainId);
		return reqData;
	}
	
	/**
	 * Out parameters: EntAdminResult, then an int tagged 2 stored into seqId. seqId must be
	 * non-null, as it is not replaced like res_.
	 */
	public static int __unpackGetSequence(ResponseNode rspNode, EntAdminResult res_, MutableInteger seqId)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
			// The int's tag is checked only after res_ has been read, so res_ can be filled even
			// when seqId is not.
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// seqId is written only once the tag matched and the int was read. On failure it keeps
			// its previous value.
			seqId.set(pkt.unpackInt());
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000. The value arrives in seqId and the code is
	 * returned.
	 */
	public int getSequence(long uid, long companyId, int domainId, EntAdminResult res_, MutableInteger seqId)
	{
		return getSequence(uid, companyId, domainId, res_, seqId, 5000, true);
	}
	
	/**
	 * uid and companyId go as longs and domainId as an int, in that fixed order.
	 */
	public int getSequence(long uid, long companyId, int domainId, EntAdminResult res_, MutableInteger seqId, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getSequence", __packGetSequence(uid, companyId, domainId), __timeout, __needUnReg);
		return __unpackGetSequence(rspNode, res_, seqId);				
	}
	
	/**
	 * Async form with the same defaults.
	 */
	public boolean async_getSequence(long uid, long companyId, int domainId, GetSequenceCallback callback)
	{
		return async_getSequence(uid, companyId, domainId, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_getSequence(long uid, long companyId, int domainId, GetSequenceCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getSequence", __packGetSequence(uid, companyId, domainId), callback, __timeout, __needUnReg);
	}
	
	/**
	 * uid as a long and orgId as an int, each after tag 2, in 3 + their sizes.
	 */
	public static byte[] __packEncryptContact(long uid, int orgId)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[3+PackData.getSize(uid)+PackData.getSize(orgId)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)2);
		pkt.packByte((byte)2);
		pkt.packLong(uid);
		pkt.packByte((byte)2);
		pkt.packInt(orgId);
		return reqData;
	}
	
	/**
	 * One-struct reply: the result int, then EntAdminResult tagged 6.
	 */
	public static int __unpackEncryptContact(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000. Only res_ is filled.
	 */
	public int encryptContact(long uid, int orgId, EntAdminResult res_)
	{
		return encryptContact(uid, orgId, res_, 5000, true);
	}
	
	/**
	 * Here orgId is an int, while most other calls in this client pass orgId as a long.
	 */
	public int encryptContact(long uid, int orgId, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "encryptContact", __packEncryptContact(uid, orgId), __timeout, __needUnReg);
		return __unpackEncryptContact(rspNode, res_);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_encryptContact(long uid, int orgId, EncryptContactCallback callback)
	{
		return async_encryptContact(uid, orgId, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_encryptContact(long uid, int orgId, EncryptContactCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "encryptContact", __packEncryptContact(uid, orgId), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Mixed arguments: count 2, tag 2 with the long orgId, then tag 4, element tag 2 and the uid
	 * list. The base of 4 covers the count, orgId's tag and the two list tag bytes, on top of
	 * getSize(orgId). Example with uids {5, 9}: 4 + getSize(orgId) + getSize(2) + getSize(5L) +
	 * getSize(9L).
	 */
	public static byte[] __packSetMobileType(long orgId, ArrayList<Long> uids)
	{
		PackData pkt = new PackData();
		int reqSize = 4 + PackData.getSize(orgId);
		if (uids == null)
			reqSize += 1;
		else
		{
			reqSize += PackData.getSize(uids.size());
			for (int i=0; i<uids.size(); ++i)
				reqSize += PackData.getSize(uids.get(i));
		}
		byte[] reqData = new byte[reqSize];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)2);
		pkt.packByte((byte)2);
		pkt.packLong(orgId);
		pkt.packByte((byte)4);
		pkt.packByte((byte)2);
		// As in the other list packers, a null list is sent as a single 0 byte in place of an int
		// length.
		if (uids == null)
			pkt.packByte((byte)0);
		else
		{
			pkt.packInt(uids.size());
			// Each boxed Long is unboxed for packLong. A null element throws NullPointerException
			// here.
			for (int i=0; i<uids.size(); ++i)
				pkt.packLong(uids.get(i));
		}
		return reqData;
	}
	
	/**
	 * One-struct reply: result int, at least one out parameter, EntAdminResult tagged 6.
	 */
	public static int __unpackSetMobileType(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000.
	 */
	public int setMobileType(long orgId, ArrayList<Long> uids, EntAdminResult res_)
	{
		return setMobileType(orgId, uids, res_, 5000, true);
	}
	
	/**
	 * The orgId and the whole uid list go in one request.
	 */
	public int setMobileType(long orgId, ArrayList<Long> uids, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "setMobileType", __packSetMobileType(orgId, uids), __timeout, __needUnReg);
		return __unpackSetMobileType(rspNode, res_);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_setMobileType(long orgId, ArrayList<Long> uids, SetMobileTypeCallback callback)
	{
		return async_setMobileType(orgId, uids, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_setMobileType(long orgId, ArrayList<Long> uids, SetMobileTypeCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "setMobileType", __packSetMobileType(orgId, uids), callback, __timeout, __needUnReg);
	}
	
	/**
	 * OrgLogo struct as the only argument, in 2 + logo.size() bytes.
	 */
	public static byte[] __packSaveOrgLogo(OrgLogo logo)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+logo.size()];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)6);
		logo.packData(pkt);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_, decoded the same way as saveDept's.
	 */
	public static int __unpackSaveOrgLogo(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking save with a timeout value of 5000.
	 */
	public int saveOrgLogo(OrgLogo logo, EntAdminResult res_)
	{
		return saveOrgLogo(logo, res_, 5000, true);
	}
	
	/**
	 * Sends the whole OrgLogo struct.
	 */
	public int saveOrgLogo(OrgLogo logo, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "saveOrgLogo", __packSaveOrgLogo(logo), __timeout, __needUnReg);
		return __unpackSaveOrgLogo(rspNode, res_);				
	}
	
	/**
	 * Async save with the default timeout value.
	 */
	public boolean async_saveOrgLogo(OrgLogo logo, SaveOrgLogoCallback callback)
	{
		return async_saveOrgLogo(logo, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking save.
	 */
	public boolean async_saveOrgLogo(OrgLogo logo, SaveOrgLogoCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "saveOrgLogo", __packSaveOrgLogo(logo), callback, __timeout, __needUnReg);
	}
	
	/**
	 * One list of longs: count 1, tag 4, element tag 2, then the length and each id. A null list
	 * is sent as one 0 byte. listAdminRole, checkVersion, getCustomVersion and getCustomUpdate
	 * build the same layout.
	 */
	public static byte[] __packGetOrgLogo(ArrayList<Long> orgIds)
	{
		PackData pkt = new PackData();
		int reqSize = 3;
		if (orgIds == null)
			reqSize += 1;
		else
		{
			reqSize += PackData.getSize(orgIds.size());
			for (int i=0; i<orgIds.size(); ++i)
				reqSize += PackData.getSize(orgIds.get(i));
		}
		byte[] reqData = new byte[reqSize];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)4);
		pkt.packByte((byte)2);
		if (orgIds == null)
			pkt.packByte((byte)0);
		else
		{
			pkt.packInt(orgIds.size());
			for (int i=0; i<orgIds.size(); ++i)
				pkt.packLong(orgIds.get(i));
		}
		return reqData;
	}
	
	/**
	 * Out parameters: EntAdminResult, then a map tagged 5 from long keys to string values, put
	 * into urls. Entries are read key then value, with no tags per entry. A repeated key replaces
	 * the earlier value, and a failure part-way through leaves the entries already put.
	 */
	public static int __unpackGetOrgLogo(ResponseNode rspNode, EntAdminResult res_, TreeMap<Long, String> urls)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The map length is bounded like the list lengths, but no ensureCapacity call is made
			// for it.
			int mapSize = pkt.unpackInt();
			if (mapSize > 10*1024*1024 || mapSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i=0; i<mapSize; ++i)
			{
				// The key is boxed for the TreeMap, so entries end up in ascending key order
				// whatever order they were sent in.
				Long key = new Long(pkt.unpackLong());
				String value = pkt.unpackString();
				urls.put(key, value);
			}
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000. urls must be non-null and is added to, not
	 * cleared.
	 */
	public int getOrgLogo(ArrayList<Long> orgIds, EntAdminResult res_, TreeMap<Long, String> urls)
	{
		return getOrgLogo(orgIds, res_, urls, 5000, true);
	}
	
	/**
	 * Ids not present in the reply simply have no entry in urls.
	 */
	public int getOrgLogo(ArrayList<Long> orgIds, EntAdminResult res_, TreeMap<Long, String> urls, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getOrgLogo", __packGetOrgLogo(orgIds), __timeout, __needUnReg);
		return __unpackGetOrgLogo(rspNode, res_, urls);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_getOrgLogo(ArrayList<Long> orgIds, GetOrgLogoCallback callback)
	{
		return async_getOrgLogo(orgIds, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_getOrgLogo(ArrayList<Long> orgIds, GetOrgLogoCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getOrgLogo", __packGetOrgLogo(orgIds), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Single long orgId: count 1, tag 2, then the value, in 2 + getSize(orgId) bytes.
	 */
	public static byte[] __packGetEncryptContact(long orgId)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+PackData.getSize(orgId)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)2);
		pkt.packLong(orgId);
		return reqData;
	}
	
	/**
	 * Reads the int first and EntAdminResult second, the reverse of the usual order in this
	 * client. uv must be non-null. It is set before res_ is read, so a failed struct decode still
	 * leaves uv updated.
	 */
	public static int __unpackGetEncryptContact(ResponseNode rspNode, MutableInteger uv, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			uv.set(pkt.unpackInt());
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000. The int lands in uv.
	 */
	public int getEncryptContact(long orgId, MutableInteger uv, EntAdminResult res_)
	{
		return getEncryptContact(orgId, uv, res_, 5000, true);
	}
	
	/**
	 * Note the argument order: uv comes before res_, matching the order of the reply.
	 */
	public int getEncryptContact(long orgId, MutableInteger uv, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getEncryptContact", __packGetEncryptContact(orgId), __timeout, __needUnReg);
		return __unpackGetEncryptContact(rspNode, uv, res_);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_getEncryptContact(long orgId, GetEncryptContactCallback callback)
	{
		return async_getEncryptContact(orgId, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_getEncryptContact(long orgId, GetEncryptContactCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getEncryptContact", __packGetEncryptContact(orgId), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Same single-long layout as __packGetEncryptContact.
	 */
	public static byte[] __packGetMobileType(long orgId)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+PackData.getSize(orgId)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)2);
		pkt.packLong(orgId);
		return reqData;
	}
	
	/**
	 * Two struct out parameters, MobileType first and EntAdminResult second, each tagged 6. Either
	 * may be null and is then parsed into a local object the caller does not see.
	 */
	public static int __unpackGetMobileType(ResponseNode rspNode, MobileType mobiles, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (mobiles == null)
				mobiles = new MobileType();
			mobiles.unpackData(pkt);
			// Checked only after mobiles has been read, so mobiles can be filled while an error
			// code is returned.
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000.
	 */
	public int getMobileType(long orgId, MobileType mobiles, EntAdminResult res_)
	{
		return getMobileType(orgId, mobiles, res_, 5000, true);
	}
	
	/**
	 * Both out structs are filled in place.
	 */
	public int getMobileType(long orgId, MobileType mobiles, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getMobileType", __packGetMobileType(orgId), __timeout, __needUnReg);
		return __unpackGetMobileType(rspNode, mobiles, res_);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_getMobileType(long orgId, GetMobileTypeCallback callback)
	{
		return async_getMobileType(orgId, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_getMobileType(long orgId, GetMobileTypeCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getMobileType", __packGetMobileType(orgId), callback, __timeout, __needUnReg);
	}
	
	/**
	 * OrgCustomName struct as the only argument, in 2 + orgCustom.size() bytes.
	 */
	public static byte[] __packSaveOrgCustom(OrgCustomName orgCustom)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+orgCustom.size()];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)6);
		orgCustom.packData(pkt);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_.
	 */
	public static int __unpackSaveOrgCustom(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking save with a timeout value of 5000.
	 */
	public int saveOrgCustom(OrgCustomName orgCustom, EntAdminResult res_)
	{
		return saveOrgCustom(orgCustom, res_, 5000, true);
	}
	
	/**
	 * Sends the whole OrgCustomName struct.
	 */
	public int saveOrgCustom(OrgCustomName orgCustom, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "saveOrgCustom", __packSaveOrgCustom(orgCustom), __timeout, __needUnReg);
		return __unpackSaveOrgCustom(rspNode, res_);				
	}
	
	/**
	 * Async save with the default timeout value.
	 */
	public boolean async_saveOrgCustom(OrgCustomName orgCustom, SaveOrgCustomCallback callback)
	{
		return async_saveOrgCustom(orgCustom, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking save.
	 */
	public boolean async_saveOrgCustom(OrgCustomName orgCustom, SaveOrgCustomCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "saveOrgCustom", __packSaveOrgCustom(orgCustom), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Count 3, then the long orgId (tag 2), the int contactTime (tag 2) and the string
	 * registerInfo (tag 3). The 4 covers the count and the three tags.
	 */
	public static byte[] __packSaveOrgExtra(long orgId, int contactTime, String registerInfo)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[4+PackData.getSize(orgId)+PackData.getSize(contactTime)+PackData.getSize(registerInfo)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)3);
		pkt.packByte((byte)2);
		pkt.packLong(orgId);
		pkt.packByte((byte)2);
		pkt.packInt(contactTime);
		pkt.packByte((byte)3);
		pkt.packString(registerInfo);
		return reqData;
	}
	
	/**
	 * Reads no out parameters. Only the transport code and the result int are checked, and any
	 * bytes after the int are ignored.
	 */
	public static int __unpackSaveOrgExtra(ResponseNode rspNode)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		// Returned as is, since there is no parameter count to validate.
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000. It takes no result object; the int code is its
	 * only output.
	 */
	public int saveOrgExtra(long orgId, int contactTime, String registerInfo)
	{
		return saveOrgExtra(orgId, contactTime, registerInfo, 5000, true);
	}
	
	/**
	 * The reply decoding needs nothing beyond the ResponseNode.
	 */
	public int saveOrgExtra(long orgId, int contactTime, String registerInfo, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "saveOrgExtra", __packSaveOrgExtra(orgId, contactTime, registerInfo), __timeout, __needUnReg);
		return __unpackSaveOrgExtra(rspNode);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_saveOrgExtra(long orgId, int contactTime, String registerInfo, SaveOrgExtraCallback callback)
	{
		return async_saveOrgExtra(orgId, contactTime, registerInfo, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_saveOrgExtra(long orgId, int contactTime, String registerInfo, SaveOrgExtraCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "saveOrgExtra", __packSaveOrgExtra(orgId, contactTime, registerInfo), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Single long orgId, same layout as __packGetMobileType.
	 */
	public static byte[] __packGetOrgExtra(long orgId)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+PackData.getSize(orgId)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)2);
		pkt.packLong(orgId);
		return reqData;
	}
	
	/**
	 * Reads one struct, OrgExtraData rather than EntAdminResult, into res_. A null res_ is parsed
	 * into a local object.
	 */
	public static int __unpackGetOrgExtra(ResponseNode rspNode, OrgExtraData res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new OrgExtraData();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000.
	 */
	public int getOrgExtra(long orgId, OrgExtraData res_)
	{
		return getOrgExtra(orgId, res_, 5000, true);
	}
	
	/**
	 * The extra data is returned only through res_.
	 */
	public int getOrgExtra(long orgId, OrgExtraData res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getOrgExtra", __packGetOrgExtra(orgId), __timeout, __needUnReg);
		return __unpackGetOrgExtra(rspNode, res_);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_getOrgExtra(long orgId, GetOrgExtraCallback callback)
	{
		return async_getOrgExtra(orgId, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_getOrgExtra(long orgId, GetOrgExtraCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getOrgExtra", __packGetOrgExtra(orgId), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Single long orgId: count 1, tag 2, the value.
	 */
	public static byte[] __packExitContacts(long orgId)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+PackData.getSize(orgId)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)2);
		pkt.packLong(orgId);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_.
	 */
	public static int __unpackExitContacts(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000.
	 */
	public int exitContacts(long orgId, EntAdminResult res_)
	{
		return exitContacts(orgId, res_, 5000, true);
	}
	
	/**
	 * Only res_ carries detail back; the int is the result code.
	 */
	public int exitContacts(long orgId, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "exitContacts", __packExitContacts(orgId), __timeout, __needUnReg);
		return __unpackExitContacts(rspNode, res_);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_exitContacts(long orgId, ExitContactsCallback callback)
	{
		return async_exitContacts(orgId, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_exitContacts(long orgId, ExitContactsCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "exitContacts", __packExitContacts(orgId), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Count 3: the long userDeptVer (tag 2), the string userVersions (tag 3) and the long deptVer
	 * (tag 2). The size is 4 plus the encoded size of each value.
	 */
	public static byte[] __packCheckUserDept(long userDeptVer, String userVersions, long deptVer)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[4+PackData.getSize(userDeptVer)+PackData.getSize(userVersions)+PackData.getSize(deptVer)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)3);
		pkt.packByte((byte)2);
		pkt.packLong(userDeptVer);
		pkt.packByte((byte)3);
		pkt.packString(userVersions);
		pkt.packByte((byte)2);
		pkt.packLong(deptVer);
		return reqData;
	}
	
	/**
	 * Only EntAdminResult is required; the key list is decoded only when the server sends two or
	 * more out parameters. Example: a count of 1 returns after res_ with keys untouched; a count
	 * of 2 appends each ClientUserKey to keys, which must then be non-null.
	 */
	public static int __unpackCheckUserDept(ResponseNode rspNode, EntAdminResult res_, ArrayList<ClientUserKey> keys)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
			// The only out parameter in this client that depends on the count the server sent.
			if (outParamNum >= 2)
			{
				if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecSize = pkt.unpackInt();
				if (vecSize > 10*1024*1024 || vecSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Reserves room for the whole list at once, after the bounds check has ruled out
				// absurd lengths.
				keys.ensureCapacity(vecSize);
				for (int i=0; i<vecSize; ++i)
				{
					ClientUserKey e = new ClientUserKey();
					e.unpackData(pkt);
					keys.add(e);
				}
			}
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000. keys is appended to, not cleared.
	 */
	public int checkUserDept(long userDeptVer, String userVersions, long deptVer, EntAdminResult res_, ArrayList<ClientUserKey> keys)
	{
		return checkUserDept(userDeptVer, userVersions, deptVer, res_, keys, 5000, true);
	}
	
	/**
	 * The three version values are sent in the order userDeptVer, userVersions, deptVer.
	 */
	public int checkUserDept(long userDeptVer, String userVersions, long deptVer, EntAdminResult res_, ArrayList<ClientUserKey> keys, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "checkUserDept", __packCheckUserDept(userDeptVer, userVersions, deptVer), __timeout, __needUnReg);
		return __unpackCheckUserDept(rspNode, res_, keys);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_checkUserDept(long userDeptVer, String userVersions, long deptVer, CheckUserDeptCallback callback)
	{
		return async_checkUserDept(userDeptVer, userVersions, deptVer, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_checkUserDept(long userDeptVer, String userVersions, long deptVer, CheckUserDeptCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "checkUserDept", __packCheckUserDept(userDeptVer, userVersions, deptVer), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Single long orgId: count 1, tag 2, the value.
	 */
	public static byte[] __packGetNoActivationCount(long orgId)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+PackData.getSize(orgId)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)2);
		pkt.packLong(orgId);
		return reqData;
	}
	
	/**
	 * The int total (tag 2) comes first and EntAdminResult second, the same order as
	 * getEncryptContact. total must be non-null and is set before res_ is read.
	 */
	public static int __unpackGetNoActivationCount(ResponseNode rspNode, MutableInteger total, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			total.set(pkt.unpackInt());
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000. The count lands in total.
	 */
	public int getNoActivationCount(long orgId, MutableInteger total, EntAdminResult res_)
	{
		return getNoActivationCount(orgId, total, res_, 5000, true);
	}
	
	/**
	 * total is written only if its tag and value decode.
	 */
	public int getNoActivationCount(long orgId, MutableInteger total, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getNoActivationCount", __packGetNoActivationCount(orgId), __timeout, __needUnReg);
		return __unpackGetNoActivationCount(rspNode, total, res_);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_getNoActivationCount(long orgId, GetNoActivationCountCallback callback)
	{
		return async_getNoActivationCount(orgId, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_getNoActivationCount(long orgId, GetNoActivationCountCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getNoActivationCount", __packGetNoActivationCount(orgId), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Count 3: the long orgId, then the ints startIndex and pageSize, each after tag 2, in 4 +
	 * their sizes.
	 */
	public static byte[] __packListNoActivation(long orgId, int startIndex, int pageSize)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[4+PackData.getSize(orgId)+PackData.getSize(startIndex)+PackData.getSize(pageSize)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)3);
		pkt.packByte((byte)2);
		pkt.packLong(orgId);
		pkt.packByte((byte)2);
		pkt.packInt(startIndex);
		pkt.packByte((byte)2);
		pkt.packInt(pageSize);
		return reqData;
	}
	
	/**
	 * The ClientUser list comes first and EntAdminResult second. Users are appended to result
	 * before res_ is read, so a broken struct after a good list leaves the list filled while an
	 * error code is returned.
	 */
	public static int __unpackListNoActivation(ResponseNode rspNode, ArrayList<ClientUser> result, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int vecSize = pkt.unpackInt();
			if (vecSize > 10*1024*1024 || vecSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			result.ensureCapacity(vecSize);
			for (int i=0; i<vecSize; ++i)
			{
				ClientUser e = new ClientUser();
				e.unpackData(pkt);
				result.add(e);
			}
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking page request with a timeout value of 5000. result is appended to and must be
	 * non-null.
	 */
	public int listNoActivation(long orgId, int startIndex, int pageSize, ArrayList<ClientUser> result, EntAdminResult res_)
	{
		return listNoActivation(orgId, startIndex, pageSize, result, res_, 5000, true);
	}
	
	/**
	 * startIndex and pageSize are passed through unchanged; no range check is made here.
	 */
	public int listNoActivation(long orgId, int startIndex, int pageSize, ArrayList<ClientUser> result, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "listNoActivation", __packListNoActivation(orgId, startIndex, pageSize), __timeout, __needUnReg);
		return __unpackListNoActivation(rspNode, result, res_);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_listNoActivation(long orgId, int startIndex, int pageSize, ListNoActivationCallback callback)
	{
		return async_listNoActivation(orgId, startIndex, pageSize, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_listNoActivation(long orgId, int startIndex, int pageSize, ListNoActivationCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "listNoActivation", __packListNoActivation(orgId, startIndex, pageSize), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Count 2: the long orgId after tag 2, then the ClientSendActive struct after tag 6. The 3
	 * covers the count and both tags.
	 */
	public static byte[] __packSendActivation(long orgId, ClientSendActive info)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[3+PackData.getSize(orgId)+info.size()];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)2);
		pkt.packByte((byte)2);
		pkt.packLong(orgId);
		pkt.packByte((byte)6);
		info.packData(pkt);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_.
	 */
	public static int __unpackSendActivation(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000.
	 */
	public int sendActivation(long orgId, ClientSendActive info, EntAdminResult res_)
	{
		return sendActivation(orgId, info, res_, 5000, true);
	}
	
	/**
	 * Both orgId and the whole info struct go in one request.
	 */
	public int sendActivation(long orgId, ClientSendActive info, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "sendActivation", __packSendActivation(orgId, info), __timeout, __needUnReg);
		return __unpackSendActivation(rspNode, res_);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_sendActivation(long orgId, ClientSendActive info, SendActivationCallback callback)
	{
		return async_sendActivation(orgId, info, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_sendActivation(long orgId, ClientSendActive info, SendActivationCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "sendActivation", __packSendActivation(orgId, info), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Same long-list layout as __packGetOrgLogo, with a null list sent as one 0 byte.
	 */
	public static byte[] __packListAdminRole(ArrayList<Long> uids)
	{
		PackData pkt = new PackData();
		int reqSize = 3;
		if (uids == null)
			reqSize += 1;
		else
		{
			reqSize += PackData.getSize(uids.size());
			for (int i=0; i<uids.size(); ++i)
				reqSize += PackData.getSize(uids.get(i));
		}
		byte[] reqData = new byte[reqSize];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)4);
		pkt.packByte((byte)2);
		if (uids == null)
			pkt.packByte((byte)0);
		else
		{
			pkt.packInt(uids.size());
			for (int i=0; i<uids.size(); ++i)
				pkt.packLong(uids.get(i));
		}
		return reqData;
	}
	
	/**
	 * No EntAdminResult here. The single out parameter is a map tagged 5 from long keys to
	 * AdminRole structs, put into roles, which must be non-null.
	 */
	public static int __unpackListAdminRole(ResponseNode rspNode, TreeMap<Long, AdminRole> roles)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int mapSize = pkt.unpackInt();
			if (mapSize > 10*1024*1024 || mapSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i=0; i<mapSize; ++i)
			{
				Long key = new Long(pkt.unpackLong());
				// Each value is a fresh AdminRole, filled by its own unpackData right after its
				// key is read.
				AdminRole value = new AdminRole();
				value.unpackData(pkt);
				roles.put(key, value);
			}
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000. The int code is the only status, as there is no
	 * result struct.
	 */
	public int listAdminRole(ArrayList<Long> uids, TreeMap<Long, AdminRole> roles)
	{
		return listAdminRole(uids, roles, 5000, true);
	}
	
	/**
	 * roles is added to, not cleared; a repeated key keeps the last role read.
	 */
	public int listAdminRole(ArrayList<Long> uids, TreeMap<Long, AdminRole> roles, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "listAdminRole", __packListAdminRole(uids), __timeout, __needUnReg);
		return __unpackListAdminRole(rspNode, roles);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_listAdminRole(ArrayList<Long> uids, ListAdminRoleCallback callback)
	{
		return async_listAdminRole(uids, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_listAdminRole(ArrayList<Long> uids, ListAdminRoleCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "listAdminRole", __packListAdminRole(uids), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Same long-list layout, carrying company ids.
	 */
	public static byte[] __packCheckVersion(ArrayList<Long> companyIds)
	{
		PackData pkt = new PackData();
		int reqSize = 3;
		if (companyIds == null)
			reqSize += 1;
		else
		{
			reqSize += PackData.getSize(companyIds.size());
			for (int i=0; i<companyIds.size(); ++i)
				reqSize += PackData.getSize(companyIds.get(i));
		}
		byte[] reqData = new byte[reqSize];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)4);
		pkt.packByte((byte)2);
		if (companyIds == null)
			pkt.packByte((byte)0);
		else
		{
			pkt.packInt(companyIds.size());
			for (int i=0; i<companyIds.size(); ++i)
				pkt.packLong(companyIds.get(i));
		}
		return reqData;
	}
	
	/**
	 * One map out parameter, from long keys to int values, put into versions. Like the other map
	 * readers, it adds to what the map already holds.
	 */
	public static int __unpackCheckVersion(ResponseNode rspNode, TreeMap<Long, Integer> versions)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int mapSize = pkt.unpackInt();
			if (mapSize > 10*1024*1024 || mapSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i=0; i<mapSize; ++i)
			{
				Long key = new Long(pkt.unpackLong());
				// Keys and values alternate as a long then an int, with no tags between them.
				Integer value = new Integer(pkt.unpackInt());
				versions.put(key, value);
			}
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000.
	 */
	public int checkVersion(ArrayList<Long> companyIds, TreeMap<Long, Integer> versions)
	{
		return checkVersion(companyIds, versions, 5000, true);
	}
	
	/**
	 * The versions map is sorted by key because it is a TreeMap.
	 */
	public int checkVersion(ArrayList<Long> companyIds, TreeMap<Long, Integer> versions, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "checkVersion", __packCheckVersion(companyIds), __timeout, __needUnReg);
		return __unpackCheckVersion(rspNode, versions);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_checkVersion(ArrayList<Long> companyIds, CheckVersionCallback callback)
	{
		return async_checkVersion(companyIds, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_checkVersion(ArrayList<Long> companyIds, CheckVersionCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "checkVersion", __packCheckVersion(companyIds), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Single int dept: count 1, tag 2, the value, in 2 + getSize(dept) bytes.
	 */
	public static byte[] __packGetRegion(int dept)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+PackData.getSize(dept)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)2);
		pkt.packInt(dept);
		return reqData;
	}
	
	/**
	 * One string out parameter, tagged 3, stored into region. There is no result struct, and
	 * region must be non-null.
	 */
	public static int __unpackGetRegion(ResponseNode rspNode, MutableString region)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// region is set only once the tag matched and the string was read. On failure it keeps
			// its old value.
			region.set(pkt.unpackString());
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000.
	 */
	public int getRegion(int dept, MutableString region)
	{
		return getRegion(dept, region, 5000, true);
	}
	
	/**
	 * The string arrives only through region.
	 */
	public int getRegion(int dept, MutableString region, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getRegion", __packGetRegion(dept), __timeout, __needUnReg);
		return __unpackGetRegion(rspNode, region);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_getRegion(int dept, GetRegionCallback callback)
	{
		return async_getRegion(dept, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_getRegion(int dept, GetRegionCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getRegion", __packGetRegion(dept), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Count 3: the string mobile (tag 3), then the ints authCode and expireMinutes (tag 2 each),
	 * in 4 + their sizes.
	 */
	public static byte[] __packSendAuthCode(String mobile, int authCode, int expireMinutes)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[4+PackData.getSize(mobile)+PackData.getSize(authCode)+PackData.getSize(expireMinutes)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)3);
		pkt.packByte((byte)3);
		pkt.packString(mobile);
		pkt.packByte((byte)2);
		pkt.packInt(authCode);
		pkt.packByte((byte)2);
		pkt.packInt(expireMinutes);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_.
	 */
	public static int __unpackSendAuthCode(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 5000.
	 */
	public int sendAuthCode(String mobile, int authCode, int expireMinutes, EntAdminResult res_)
	{
		return sendAuthCode(mobile, authCode, expireMinutes, res_, 5000, true);
	}
	
	/**
	 * The code and its expiry are sent as given; nothing is generated here.
	 */
	public int sendAuthCode(String mobile, int authCode, int expireMinutes, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "sendAuthCode", __packSendAuthCode(mobile, authCode, expireMinutes), __timeout, __needUnReg);
		return __unpackSendAuthCode(rspNode, res_);				
	}
	
	/**
	 * Async form with the default timeout value.
	 */
	public boolean async_sendAuthCode(String mobile, int authCode, int expireMinutes, SendAuthCodeCallback callback)
	{
		return async_sendAuthCode(mobile, authCode, expireMinutes, callback, 5000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_sendAuthCode(String mobile, int authCode, int expireMinutes, SendAuthCodeCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "sendAuthCode", __packSendAuthCode(mobile, authCode, expireMinutes), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Count 2: two strings, each after tag 3, in 3 + their sizes.
	 */
	public static byte[] __packCancelUser(String mobile, String password)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[3+PackData.getSize(mobile)+PackData.getSize(password)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)2);
		pkt.packByte((byte)3);
		pkt.packString(mobile);
		pkt.packByte((byte)3);
		pkt.packString(password);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_.
	 */
	public static int __unpackCancelUser(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Default timeout value of 300000, as for replaceMobile and migrationMobile: sixty times the
	 * common 5000.
	 */
	public int cancelUser(String mobile, String password, EntAdminResult res_)
	{
		return cancelUser(mobile, password, res_, 300000, true);
	}
	
	/**
	 * Both strings are packed as they are into the request.
	 */
	public int cancelUser(String mobile, String password, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "cancelUser", __packCancelUser(mobile, password), __timeout, __needUnReg);
		return __unpackCancelUser(rspNode, res_);				
	}
	
	/**
	 * Async form with the same 300000 default.
	 */
	public boolean async_cancelUser(String mobile, String password, CancelUserCallback callback)
	{
		return async_cancelUser(mobile, password, callback, 300000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_cancelUser(String mobile, String password, CancelUserCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "cancelUser", __packCancelUser(mobile, password), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Three strings, each after tag 3, in the order desMobile, desPasswd, srcMobile; the size is 4
	 * + their sizes. __packMigrationMobile builds the same layout.
	 */
	public static byte[] __packReplaceMobile(String desMobile, String desPasswd, String srcMobile)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[4+PackData.getSize(desMobile)+PackData.getSize(desPasswd)+PackData.getSize(srcMobile)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)3);
		pkt.packByte((byte)3);
		pkt.packString(desMobile);
		pkt.packByte((byte)3);
		pkt.packString(desPasswd);
		pkt.packByte((byte)3);
		pkt.packString(srcMobile);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_.
	 */
	public static int __unpackReplaceMobile(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 300000.
	 */
	public int replaceMobile(String desMobile, String desPasswd, String srcMobile, EntAdminResult res_)
	{
		return replaceMobile(desMobile, desPasswd, srcMobile, res_, 300000, true);
	}
	
	/**
	 * Argument order on the wire matches the parameter order here.
	 */
	public int replaceMobile(String desMobile, String desPasswd, String srcMobile, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "replaceMobile", __packReplaceMobile(desMobile, desPasswd, srcMobile), __timeout, __needUnReg);
		return __unpackReplaceMobile(rspNode, res_);				
	}
	
	/**
	 * Async form with the 300000 default.
	 */
	public boolean async_replaceMobile(String desMobile, String desPasswd, String srcMobile, ReplaceMobileCallback callback)
	{
		return async_replaceMobile(desMobile, desPasswd, srcMobile, callback, 300000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_replaceMobile(String desMobile, String desPasswd, String srcMobile, ReplaceMobileCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "replaceMobile", __packReplaceMobile(desMobile, desPasswd, srcMobile), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Identical layout to __packReplaceMobile; only the operation name passed to invoke differs.
	 */
	public static byte[] __packMigrationMobile(String desMobile, String desPasswd, String srcMobile)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[4+PackData.getSize(desMobile)+PackData.getSize(desPasswd)+PackData.getSize(srcMobile)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)3);
		pkt.packByte((byte)3);
		pkt.packString(desMobile);
		pkt.packByte((byte)3);
		pkt.packString(desPasswd);
		pkt.packByte((byte)3);
		pkt.packString(srcMobile);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_.
	 */
	public static int __unpackMigrationMobile(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 300000.
	 */
	public int migrationMobile(String desMobile, String desPasswd, String srcMobile, EntAdminResult res_)
	{
		return migrationMobile(desMobile, desPasswd, srcMobile, res_, 300000, true);
	}
	
	/**
	 * Sent under the name "migrationMobile" with the same argument layout as replaceMobile.
	 */
	public int migrationMobile(String desMobile, String desPasswd, String srcMobile, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "migrationMobile", __packMigrationMobile(desMobile, desPasswd, srcMobile), __timeout, __needUnReg);
		return __unpackMigrationMobile(rspNode, res_);				
	}
	
	/**
	 * Async form with the 300000 default.
	 */
	public boolean async_migrationMobile(String desMobile, String desPasswd, String srcMobile, MigrationMobileCallback callback)
	{
		return async_migrationMobile(desMobile, desPasswd, srcMobile, callback, 300000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_migrationMobile(String desMobile, String desPasswd, String srcMobile, MigrationMobileCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "migrationMobile", __packMigrationMobile(desMobile, desPasswd, srcMobile), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Count 2: mobile and password as strings, each after tag 3.
	 */
	public static byte[] __packVerifyPasswd(String mobile, String password)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[3+PackData.getSize(mobile)+PackData.getSize(password)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)2);
		pkt.packByte((byte)3);
		pkt.packString(mobile);
		pkt.packByte((byte)3);
		pkt.packString(password);
		return reqData;
	}
	
	/**
	 * Like __unpackSaveOrgExtra, reads only the transport code and the result int. Whatever the
	 * reply carries after that is ignored.
	 */
	public static int __unpackVerifyPasswd(ResponseNode rspNode)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		return opRet;		
	}

	/**
	 * Default timeout value of 8000. The int is the server result, a transport code, or -90006
	 * when the body is too short for the result int.
	 */
	public int verifyPasswd(String mobile, String password)
	{
		return verifyPasswd(mobile, password, 8000, true);
	}
	
	/**
	 * There is no out object; the result code is the whole answer.
	 */
	public int verifyPasswd(String mobile, String password, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "verifyPasswd", __packVerifyPasswd(mobile, password), __timeout, __needUnReg);
		return __unpackVerifyPasswd(rspNode);				
	}
	
	/**
	 * Async form with the 8000 default.
	 */
	public boolean async_verifyPasswd(String mobile, String password, VerifyPasswdCallback callback)
	{
		return async_verifyPasswd(mobile, password, callback, 8000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_verifyPasswd(String mobile, String password, VerifyPasswdCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "verifyPasswd", __packVerifyPasswd(mobile, password), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Count 3: mobile, content and phoneType as strings, each after tag 3, in 4 + their sizes.
	 */
	public static byte[] __packUserExperience(String mobile, String content, String phoneType)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[4+PackData.getSize(mobile)+PackData.getSize(content)+PackData.getSize(phoneType)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)3);
		pkt.packByte((byte)3);
		pkt.packString(mobile);
		pkt.packByte((byte)3);
		pkt.packString(content);
		pkt.packByte((byte)3);
		pkt.packString(phoneType);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_.
	 */
	public static int __unpackUserExperience(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 8000.
	 */
	public int userExperience(String mobile, String content, String phoneType, EntAdminResult res_)
	{
		return userExperience(mobile, content, phoneType, res_, 8000, true);
	}
	
	/**
	 * The three strings are sent in the order given.
	 */
	public int userExperience(String mobile, String content, String phoneType, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "userExperience", __packUserExperience(mobile, content, phoneType), __timeout, __needUnReg);
		return __unpackUserExperience(rspNode, res_);				
	}
	
	/**
	 * Async form with the 8000 default.
	 */
	public boolean async_userExperience(String mobile, String content, String phoneType, UserExperienceCallback callback)
	{
		return async_userExperience(mobile, content, phoneType, callback, 8000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_userExperience(String mobile, String content, String phoneType, UserExperienceCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "userExperience", __packUserExperience(mobile, content, phoneType), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Single string phoneType: count 1, tag 3, the string, in 2 + its size.
	 */
	public static byte[] __packCheckExperience(String phoneType)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[2+PackData.getSize(phoneType)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)3);
		pkt.packString(phoneType);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_.
	 */
	public static int __unpackCheckExperience(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 8000.
	 */
	public int checkExperience(String phoneType, EntAdminResult res_)
	{
		return checkExperience(phoneType, res_, 8000, true);
	}
	
	/**
	 * res_ is the only detail returned.
	 */
	public int checkExperience(String phoneType, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "checkExperience", __packCheckExperience(phoneType), __timeout, __needUnReg);
		return __unpackCheckExperience(rspNode, res_);				
	}
	
	/**
	 * Async form with the 8000 default.
	 */
	public boolean async_checkExperience(String phoneType, CheckExperienceCallback callback)
	{
		return async_checkExperience(phoneType, callback, 8000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_checkExperience(String phoneType, CheckExperienceCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "checkExperience", __packCheckExperience(phoneType), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Same long-list layout as __packGetOrgLogo.
	 */
	public static byte[] __packGetCustomVersion(ArrayList<Long> uids)
	{
		PackData pkt = new PackData();
		int reqSize = 3;
		if (uids == null)
			reqSize += 1;
		else
		{
			reqSize += PackData.getSize(uids.size());
			for (int i=0; i<uids.size(); ++i)
				reqSize += PackData.getSize(uids.get(i));
		}
		byte[] reqData = new byte[reqSize];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)4);
		pkt.packByte((byte)2);
		if (uids == null)
			pkt.packByte((byte)0);
		else
		{
			pkt.packInt(uids.size());
			for (int i=0; i<uids.size(); ++i)
				pkt.packLong(uids.get(i));
		}
		return reqData;
	}
	
	/**
	 * One map out parameter, from long keys to int values, put into the HashMap versonInfo. Unlike
	 * the TreeMap readers, the entries have no ordering.
	 */
	public static int __unpackGetCustomVersion(ResponseNode rspNode, HashMap<Long, Integer> versonInfo)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int mapSize = pkt.unpackInt();
			if (mapSize > 10*1024*1024 || mapSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i=0; i<mapSize; ++i)
			{
				Long key = new Long(pkt.unpackLong());
				// Each value is an int read right after its long key.
				Integer value = new Integer(pkt.unpackInt());
				versonInfo.put(key, value);
			}
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 8000. versonInfo must be non-null and is added to.
	 */
	public int getCustomVersion(ArrayList<Long> uids, HashMap<Long, Integer> versonInfo)
	{
		return getCustomVersion(uids, versonInfo, 8000, true);
	}
	
	/**
	 * Ids missing from the reply have no entry in versonInfo.
	 */
	public int getCustomVersion(ArrayList<Long> uids, HashMap<Long, Integer> versonInfo, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getCustomVersion", __packGetCustomVersion(uids), __timeout, __needUnReg);
		return __unpackGetCustomVersion(rspNode, versonInfo);				
	}
	
	/**
	 * Async form with the 8000 default.
	 */
	public boolean async_getCustomVersion(ArrayList<Long> uids, GetCustomVersionCallback callback)
	{
		return async_getCustomVersion(uids, callback, 8000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_getCustomVersion(ArrayList<Long> uids, GetCustomVersionCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getCustomVersion", __packGetCustomVersion(uids), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Same long-list layout as __packGetOrgLogo.
	 */
	public static byte[] __packGetCustomUpdate(ArrayList<Long> uids)
	{
		PackData pkt = new PackData();
		int reqSize = 3;
		if (uids == null)
			reqSize += 1;
		else
		{
			reqSize += PackData.getSize(uids.size());
			for (int i=0; i<uids.size(); ++i)
				reqSize += PackData.getSize(uids.get(i));
		}
		byte[] reqData = new byte[reqSize];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)1);
		pkt.packByte((byte)4);
		pkt.packByte((byte)2);
		if (uids == null)
			pkt.packByte((byte)0);
		else
		{
			pkt.packInt(uids.size());
			for (int i=0; i<uids.size(); ++i)
				pkt.packLong(uids.get(i));
		}
		return reqData;
	}
	
	/**
	 * A map tagged 5 from long keys to lists of CustomUpdateDo. Each value is an int length,
	 * bounded like the other lists, followed by that many structs, with no tags anywhere inside
	 * the map.
	 */
	public static int __unpackGetCustomUpdate(ResponseNode rspNode, HashMap<Long, ArrayList<CustomUpdateDo>> updateInfo)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int mapSize = pkt.unpackInt();
			if (mapSize > 10*1024*1024 || mapSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i=0; i<mapSize; ++i)
			{
				Long key = new Long(pkt.unpackLong());
				ArrayList<CustomUpdateDo> value = null;
				// The inner length is read without a tag check, unlike the top-level lists.
				int vecSize = pkt.unpackInt();
				if (vecSize > 10*1024*1024 || vecSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// A zero-length inner list leaves value null, so the map receives the key mapped
				// to null rather than to an empty list; readers of updateInfo must allow for null
				// values.
				if (vecSize > 0)
					value = new ArrayList<CustomUpdateDo>(vecSize);
				for (int j=0; j<vecSize; ++j)
				{
					CustomUpdateDo e = new CustomUpdateDo();
					e.unpackData(pkt);
					value.add(e);
				}
				// A repeated key replaces the earlier list.
				updateInfo.put(key, value);
			}
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 8000.
	 */
	public int getCustomUpdate(ArrayList<Long> uids, HashMap<Long, ArrayList<CustomUpdateDo>> updateInfo)
	{
		return getCustomUpdate(uids, updateInfo, 8000, true);
	}
	
	/**
	 * updateInfo is added to, not cleared.
	 */
	public int getCustomUpdate(ArrayList<Long> uids, HashMap<Long, ArrayList<CustomUpdateDo>> updateInfo, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "getCustomUpdate", __packGetCustomUpdate(uids), __timeout, __needUnReg);
		return __unpackGetCustomUpdate(rspNode, updateInfo);				
	}
	
	/**
	 * Async form with the 8000 default.
	 */
	public boolean async_getCustomUpdate(ArrayList<Long> uids, GetCustomUpdateCallback callback)
	{
		return async_getCustomUpdate(uids, callback, 8000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_getCustomUpdate(ArrayList<Long> uids, GetCustomUpdateCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "getCustomUpdate", __packGetCustomUpdate(uids), callback, __timeout, __needUnReg);
	}
	
	/**
	 * Count 5: the longs uid and fromOrgId and the int optType (tag 2 each), then the strings
	 * hessCard and accessToken (tag 3 each). The 6 covers the count and the five tags.
	 */
	public static byte[] __packUpdateContractCustom(long uid, long fromOrgId, int optType, String hessCard, String accessToken)
	{
		PackData pkt = new PackData();
		byte[] reqData = new byte[6+PackData.getSize(uid)+PackData.getSize(fromOrgId)+PackData.getSize(optType)+
		                          PackData.getSize(hessCard)+PackData.getSize(accessToken)];
		pkt.resetOutBuff(reqData);
		pkt.packByte((byte)5);
		pkt.packByte((byte)2);
		pkt.packLong(uid);
		pkt.packByte((byte)2);
		pkt.packLong(fromOrgId);
		pkt.packByte((byte)2);
		pkt.packInt(optType);
		pkt.packByte((byte)3);
		pkt.packString(hessCard);
		pkt.packByte((byte)3);
		pkt.packString(accessToken);
		return reqData;
	}
	
	/**
	 * One-struct reply into res_.
	 */
	public static int __unpackUpdateContractCustom(ResponseNode rspNode, EntAdminResult res_)
	{
		int __ret = rspNode.getRetcode();
		if (__ret != 0)
			return __ret;
		
		//create unpack data object
		PackData pkt = new PackData();
		pkt.resetInBuff(rspNode.getRspdata());
		
		//check the opCode ret
		int opRet = -90006;
		try
		{
			opRet = pkt.unpackInt();
		} catch(PackException e)
		{
			return -90006;    // illegal response packet
		}
		
		try
		{
			//check the parameter count
			byte outParamNum = pkt.unpackByte();
			if (outParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			//unpack out parameter
			if (!PackData.matchType(pkt.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (res_ == null)
				res_ = new EntAdminResult();
			res_.unpackData(pkt);
		} catch(PackException e)
		{
			if (opRet != 0)
				return opRet;
			else
				return -90006;
		}
		
		return opRet;		
	}

	/**
	 * Blocking call with a timeout value of 8000.
	 */
	public int updateContractCustom(long uid, long fromOrgId, int optType, String hessCard, String accessToken, EntAdminResult res_)
	{
		return updateContractCustom(uid, fromOrgId, optType, hessCard, accessToken, res_, 8000, true);
	}
	
	/**
	 * The five values are packed in the same order as the parameters.
	 */
	public int updateContractCustom(long uid, long fromOrgId, int optType, String hessCard, String accessToken, EntAdminResult res_, int __timeout, boolean __needUnReg)
	{
		ResponseNode rspNode = invoke("EntSrv", "updateContractCustom", __packUpdateContractCustom(uid, fromOrgId, optType, hessCard, accessToken), __timeout, __needUnReg);
		return __unpackUpdateContractCustom(rspNode, res_);				
	}
	
	/**
	 * Async form with the 8000 default.
	 */
	public boolean async_updateContractCustom(long uid, long fromOrgId, int optType, String hessCard, String accessToken, UpdateContractCustomCallback callback)
	{
		return async_updateContractCustom(uid, fromOrgId, optType, hessCard, accessToken, callback, 8000, true);
	}
	
	/**
	 * Same bytes as the blocking form.
	 */
	public boolean async_updateContractCustom(long uid, long fromOrgId, int optType, String hessCard, String accessToken, UpdateContractCustomCallback callback, int __timeout, boolean __needUnReg)
	{
		return asyncCall("EntSrv", "updateContractCustom", __packUpdateContractCustom(uid, fromOrgId, optType, hessCard, accessToken), callback, __timeout, __needUnReg);
	}
}
