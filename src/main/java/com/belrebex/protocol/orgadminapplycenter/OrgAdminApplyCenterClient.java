/*
 * Client for the remote OrgAdminApplyCenter service with four operations: apply, recommond,
 * applyDepartHead and recommondDepartHead. For each one, a static __pack method builds the request
 * bytes in an exactly sized buffer, and a static __unpack method decodes the reply into a
 * MutableBoolean. The blocking overloads send the bytes through invoke and decode the reply at
 * once. The async overloads send the same bytes through asyncCall with a callback whose __process
 * runs the same __unpack, as ApplyCallback and RecommondCallback do. One shared instance comes
 * from get().
 */
package com.belrebex.protocol.orgadminapplycenter;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.concurrent.locks.ReentrantLock;

public class OrgAdminApplyCenterClient extends AaceCaller
{
	/**
	 * Guards only the creation of the shared instance; once it exists, get() never takes the lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Declared volatile so that a thread reading it without the lock sees a fully constructed
	 * client.
	 */
	private static volatile OrgAdminApplyCenterClient uniqInstance = null;
	/**
	 * Double-checked lazy singleton; the field is volatile, and the lock guards creation.
	 */
	public static OrgAdminApplyCenterClient get()
	{
		// Fast path: once the instance is set, callers skip the lock.
		if(uniqInstance != null)
		{
			return uniqInstance;
		}
		uniqLock_.lock();
		try
		{
			// Checked again under the lock, because another thread may have created the instance
			// between the first check and lock().
			if(uniqInstance != null)
			{
				return uniqInstance;
			}
			uniqInstance = new OrgAdminApplyCenterClient();
		}
		finally
		{
			uniqLock_.unlock();
		}
		return uniqInstance;
	}
	/**
	 * Returned by every __unpack method when the leading int of the body cannot be read, or when
	 * the body fails to parse while the service code is 0.
	 */
	private static final int TYPE_FIELD_COUNT_ERROR = -90006; //unpack TYPE FIELD COUNT 错误



	/**
	 * bufLen starts at 4: one field-count byte plus one type byte for each of the three fields.
	 * userInfo.size() already includes its own count and type bytes. The buffer is exactly this
	 * long, so the sizes must match what the pack calls write. A null userInfo throws
	 * NullPointerException at size().
	 */
	public static byte[] __packApply(long domainId, String applyKey, OAApplyUserInfo userInfo)
	{
		PackData pack =  new PackData();
		int bufLen = 4;
		bufLen += PackData.getSize(domainId);
		bufLen += PackData.getSize(applyKey);
		bufLen += userInfo.size();
		byte buf[];
		buf = new byte[bufLen];
		pack.resetOutBuff(buf);
		// field count, then a type byte before each field
		pack.packByte((byte) 3);
		pack.packByte((byte) 2);
		pack.packLong(domainId);
		pack.packByte((byte) 3);
		pack.packString(applyKey);
		// Type byte 6 precedes each nested OAApplyUserInfo here; its packData then writes its own
		// count and type bytes.
		pack.packByte((byte) 6);
		userInfo.packData(pack);
		return buf;
	}
	/**
	 * A non-zero node retcode is returned as is and isRecommend is left untouched. Otherwise the
	 * body must start with an int service code, or -90006 is returned. Next come a count of at
	 * least 1 and a field whose type matches 1, read into isRecommend as a bool. Example: service
	 * code 0 with no bool gives -90006, while service code 7 with no bool gives 7.
	 */
	public static int __unpackApply(ResponseNode node, MutableBoolean isRecommend)
	{
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData pack = new PackData();
		pack.resetInBuff(node.getRspdata());
		int __ret = TYPE_FIELD_COUNT_ERROR;
		try
		{
			retCode = pack.unpackInt();
		}
		catch(PackException pe)
		{
			return __ret;
		}
		try
		{
			// A count above 1 is accepted, but only the first field is read.
			if(pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			isRecommend.set(pack.unpackBool());
		}
		catch(PackException pe)
		{
			// A non-zero service code with no output body is reported as that code rather than as
			// a parse error.
			if(retCode != 0)
				return retCode;
			return __ret;
		}
		// May be non-zero even though isRecommend has been set.
		return retCode;
	}
	/*
						功   能:通过申请码申请成为组织管理员
											
						参   数:
								domainId 域ID
			applyKey 申请码
			userInfo 当前操作用户的信息
			isRecommend 是否推荐
			
	*/
	public int apply(long domainId, String applyKey, OAApplyUserInfo userInfo, MutableBoolean isRecommend)
	{
		// Uses a 10000 ms timeout and node auto-selection.
		return apply(domainId, applyKey, userInfo, isRecommend, 10000, true);
	}
	/**
	 * Blocks in invoke until the reply arrives or the timeout passes, then takes its result
	 * entirely from __unpackApply.
	 */
	public int apply(long domainId, String applyKey, OAApplyUserInfo userInfo, MutableBoolean isRecommend, 
		int msTimeout, boolean isAutoSelectNode)
	{
		byte request[] = __packApply(domainId, applyKey, userInfo);
		ResponseNode node = invoke("OrgAdminApplyCenter", "apply", request, msTimeout, isAutoSelectNode);
		return __unpackApply(node, isRecommend);
	}
	/**
	 * Uses the same 10000 ms timeout and auto-selection as the blocking apply.
	 */
	public boolean async_apply(long domainId, String applyKey, OAApplyUserInfo userInfo, ApplyCallback callback)
	{
		return async_apply(domainId, applyKey, userInfo, callback, 10000, true);
	}
	/**
	 * Returns asyncCall's boolean only. The result code and flag come later, through
	 * ApplyCallback.process.
	 */
	public boolean async_apply(long domainId, String applyKey, OAApplyUserInfo userInfo, ApplyCallback callback, 
		int msTimeout, boolean isAutoSelectNode)
	{
		byte request[] = __packApply(domainId, applyKey, userInfo);
		return asyncCall("OrgAdminApplyCenter", "apply", request, callback, msTimeout, isAutoSelectNode);
	}










	/**
	 * bufLen starts at 6: the count byte plus five type bytes. Fields go in this order: applyKey,
	 * applyUserInfo, domainId, appId, userInfo. This differs from apply, which puts domainId
	 * first. Both structs add their own size().
	 */
	public static byte[] __packRecommond(String applyKey, OAApplyUserInfo applyUserInfo, long domainId, String appId, OAApplyUserInfo userInfo)
	{
		PackData pack =  new PackData();
		int bufLen = 6;
		bufLen += PackData.getSize(applyKey);
		bufLen += applyUserInfo.size();
		bufLen += PackData.getSize(domainId);
		bufLen += PackData.getSize(appId);
		bufLen += userInfo.size();
		byte buf[];
		buf = new byte[bufLen];
		pack.resetOutBuff(buf);
		pack.packByte((byte) 5);
		pack.packByte((byte) 3);
		pack.packString(applyKey);
		pack.packByte((byte) 6);
		applyUserInfo.packData(pack);
		pack.packByte((byte) 2);
		pack.packLong(domainId);
		pack.packByte((byte) 3);
		pack.packString(appId);
		pack.packByte((byte) 6);
		userInfo.packData(pack);
		return buf;
	}
	/**
	 * Decodes exactly as __unpackApply does: node retcode first, then the service int, then one
	 * bool with the same fallbacks to -90006.
	 */
	public static int __unpackRecommond(ResponseNode node, MutableBoolean isRecommend)
	{
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData pack = new PackData();
		pack.resetInBuff(node.getRspdata());
		int __ret = TYPE_FIELD_COUNT_ERROR;
		try
		{
			retCode = pack.unpackInt();
		}
		catch(PackException pe)
		{
			return __ret;
		}
		try
		{
			if(pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			isRecommend.set(pack.unpackBool());
		}
		catch(PackException pe)
		{
			if(retCode != 0)
				return retCode;
			return __ret;
		}
		return retCode;
	}
	/*
						功   能:推荐
											
						参   数:
								applyKey 申请码
			applyUserInfo 申请人信息
			domainId 域ID
			appId 应用名称
			userInfo 用户信息
			
	*/
	public int recommond(String applyKey, OAApplyUserInfo applyUserInfo, long domainId, String appId, OAApplyUserInfo userInfo, MutableBoolean isRecommend)
	{
		// Uses a 10000 ms timeout and node auto-selection.
		return recommond(applyKey, applyUserInfo, domainId, appId, userInfo, isRecommend, 10000, true);
	}
	/**
	 * Blocks in invoke, then decodes through __unpackRecommond into isRecommend.
	 */
	public int recommond(String applyKey, OAApplyUserInfo applyUserInfo, long domainId, String appId, OAApplyUserInfo userInfo, MutableBoolean isRecommend, 
		int msTimeout, boolean isAutoSelectNode)
	{
		byte request[] = __packRecommond(applyKey, applyUserInfo, domainId, appId, userInfo);
		ResponseNode node = invoke("OrgAdminApplyCenter", "recommond", request, msTimeout, isAutoSelectNode);
		return __unpackRecommond(node, isRecommend);
	}
	/**
	 * Uses the same defaults as the blocking recommond.
	 */
	public boolean async_recommond(String applyKey, OAApplyUserInfo applyUserInfo, long domainId, String appId, OAApplyUserInfo userInfo, RecommondCallback callback)
	{
		return async_recommond(applyKey, applyUserInfo, domainId, appId, userInfo, callback, 10000, true);
	}
	/**
	 * Returns only whether asyncCall accepted the request. The outcome reaches
	 * RecommondCallback.process.
	 */
	public boolean async_recommond(String applyKey, OAApplyUserInfo applyUserInfo, long domainId, String appId, OAApplyUserInfo userInfo, RecommondCallback callback, 
		int msTimeout, boolean isAutoSelectNode)
	{
		byte request[] = __packRecommond(applyKey, applyUserInfo, domainId, appId, userInfo);
		return asyncCall("OrgAdminApplyCenter", "recommond", request, callback, msTimeout, isAutoSelectNode);
	}






	/**
	 * bufLen starts at 5: the count byte plus four type bytes. The fields match apply with
	 * departId appended last, tagged 2 like domainId.
	 */
	public static byte[] __packApplyDepartHead(long domainId, String applyKey, OAApplyUserInfo applyUserInfo, long departId)
	{
		PackData pack =  new PackData();
		int bufLen = 5;
		bufLen += PackData.getSize(domainId);
		bufLen += PackData.getSize(applyKey);
		bufLen += applyUserInfo.size();
		bufLen += PackData.getSize(departId);
		byte buf[];
		buf = new byte[bufLen];
		pack.resetOutBuff(buf);
		pack.packByte((byte) 4);
		pack.packByte((byte) 2);
		pack.packLong(domainId);
		pack.packByte((byte) 3);
		pack.packString(applyKey);
		pack.packByte((byte) 6);
		applyUserInfo.packData(pack);
		pack.packByte((byte) 2);
		pack.packLong(departId);
		return buf;
	}
	/**
	 * Decodes exactly as __unpackApply does: node retcode, then the service int, then one bool,
	 * with the same -90006 fallback.
	 */
	public static int __unpackApplyDepartHead(ResponseNode node, MutableBoolean isRecommend)
	{
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData pack = new PackData();
		pack.resetInBuff(node.getRspdata());
		int __ret = TYPE_FIELD_COUNT_ERROR;
		try
		{
			retCode = pack.unpackInt();
		}
		catch(PackException pe)
		{
			return __ret;
		}
		try
		{
			if(pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			isRecommend.set(pack.unpackBool());
		}
		catch(PackException pe)
		{
			if(retCode != 0)
				return retCode;
			return __ret;
		}
		return retCode;
	}

	/*
						功   能:申请部门负责人
											
						参   数:
								domainId 域ID
			applyKey 申请码
			applyUserInfo 信息
			departId 部门ID
			
	*/
	public int applyDepartHead(long domainId, String applyKey, OAApplyUserInfo applyUserInfo, long departId, MutableBoolean isRecommend)
	{
		// Uses a 10000 ms timeout and node auto-selection.
		return applyDepartHead(domainId, applyKey, applyUserInfo, departId, isRecommend, 10000, true);
	}
	/**
	 * Blocks in invoke, then decodes through __unpackApplyDepartHead.
	 */
	public int applyDepartHead(long domainId, String applyKey, OAApplyUserInfo applyUserInfo, long departId, MutableBoolean isRecommend, 
		int msTimeout, boolean isAutoSelectNode)
	{
		byte request[] = __packApplyDepartHead(domainId, applyKey, applyUserInfo, departId);
		ResponseNode node = invoke("OrgAdminApplyCenter", "applyDepartHead", request, msTimeout, isAutoSelectNode);
		return __unpackApplyDepartHead(node, isRecommend);
	}
	/**
	 * Uses the same defaults as the blocking applyDepartHead.
	 */
	public boolean async_applyDepartHead(long domainId, String applyKey, OAApplyUserInfo applyUserInfo, long departId, ApplyDepartHeadCallback callback)
	{
		return async_applyDepartHead(domainId, applyKey, applyUserInfo, departId, callback, 10000, true);
	}
	/**
	 * Returns asyncCall's boolean. The result reaches ApplyDepartHeadCallback.process.
	 */
	public boolean async_applyDepartHead(long domainId, String applyKey, OAApplyUserInfo applyUserInfo, long departId, ApplyDepartHeadCallback callback, 
		int msTimeout, boolean isAutoSelectNode)
	{
		byte request[] = __packApplyDepartHead(domainId, applyKey, applyUserInfo, departId);
		return asyncCall("OrgAdminApplyCenter", "applyDepartHead", request, callback, msTimeout, isAutoSelectNode);
	}






	/**
	 * bufLen starts at 7: the count byte plus six type bytes. The fields follow recommond's order
	 * with departId added last. Both OAApplyUserInfo structs contribute their own size().
	 */
	public static byte[] __packRecommondDepartHead(String applyKey, OAApplyUserInfo applyUserInfo, long domainId, String appId, OAApplyUserInfo userInfo, long departId)
	{
		PackData pack =  new PackData();
		int bufLen = 7;
		bufLen += PackData.getSize(applyKey);
		bufLen += applyUserInfo.size();
		bufLen += PackData.getSize(domainId);
		bufLen += PackData.getSize(appId);
		bufLen += userInfo.size();
		bufLen += PackData.getSize(departId);
		byte buf[];
		buf = new byte[bufLen];
		pack.resetOutBuff(buf);
		pack.packByte((byte) 6);
		pack.packByte((byte) 3);
		pack.packString(applyKey);
		pack.packByte((byte) 6);
		applyUserInfo.packData(pack);
		pack.packByte((byte) 2);
		pack.packLong(domainId);
		pack.packByte((byte) 3);
		pack.packString(appId);
		pack.packByte((byte) 6);
		userInfo.packData(pack);
		pack.packByte((byte) 2);
		pack.packLong(departId);
		return buf;
	}
	/**
	 * Decodes exactly as __unpackApply does: node retcode, then the service int, then one bool,
	 * with the same -90006 fallback.
	 */
	public static int __unpackRecommondDepartHead(ResponseNode node, MutableBoolean isRecommend)
	{
		int retCode = node.getRetcode();
		if(retCode != 0)
			return retCode;
		PackData pack = new PackData();
		pack.resetInBuff(node.getRspdata());
		int __ret = TYPE_FIELD_COUNT_ERROR;
		try
		{
			retCode = pack.unpackInt();
		}
		catch(PackException pe)
		{
			return __ret;
		}
		try
		{
			if(pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			isRecommend.set(pack.unpackBool());
		}
		catch(PackException pe)
		{
			if(retCode != 0)
				return retCode;
			return __ret;
		}
		return retCode;
	}

	/*
						功   能:推荐部门负责人
											
						参   数:
								applyKey 申请码
			applyUserInfo 请求者信息
			domainId 域ID
			appId APP ID
			userInfo 推荐用户信息
			departId 部门ID
			
	*/
	public int recommondDepartHead(String applyKey, OAApplyUserInfo applyUserInfo, long domainId, String appId, OAApplyUserInfo userInfo, long departId, MutableBoolean isRecommend)
	{
		// Uses a 10000 ms timeout and node auto-selection.
		return recommondDepartHead(applyKey, applyUserInfo, domainId, appId, userInfo, departId, isRecommend, 10000, true);
	}
	/**
	 * Blocks in invoke, then decodes through __unpackRecommondDepartHead.
	 */
	public int recommondDepartHead(String applyKey, OAApplyUserInfo applyUserInfo, long domainId, String appId, OAApplyUserInfo userInfo, long departId, MutableBoolean isRecommend, 
		int msTimeout, boolean isAutoSelectNode)
	{
		byte request[] = __packRecommondDepartHead(applyKey, applyUserInfo, domainId, appId, userInfo, departId);
		ResponseNode node = invoke("OrgAdminApplyCenter", "recommondDepartHead", request, msTimeout, isAutoSelectNode);
		return __unpackRecommondDepartHead(node, isRecommend);
	}
	/**
	 * Uses the same defaults as the blocking recommondDepartHead.
	 */
	public boolean async_recommondDepartHead(String applyKey, OAApplyUserInfo applyUserInfo, long domainId, String appId, OAApplyUserInfo userInfo, long departId, RecommondDepartHeadCallback callback)
	{
		return async_recommondDepartHead(applyKey, applyUserInfo, domainId, appId, userInfo, departId, callback, 10000, true);
	}
	/**
	 * Returns only whether asyncCall accepted the request. The outcome reaches
	 * RecommondDepartHeadCallback.process.
	 */
	public boolean async_recommondDepartHead(String applyKey, OAApplyUserInfo applyUserInfo, long domainId, String appId, OAApplyUserInfo userInfo, long departId, RecommondDepartHeadCallback callback, 
		int msTimeout, boolean isAutoSelectNode)
	{
		byte request[] = __packRecommondDepartHead(applyKey, applyUserInfo, domainId, appId, userInfo, departId);
		return asyncCall("OrgAdminApplyCenter", "recommondDepartHead", request, callback, msTimeout, isAutoSelectNode);
	}
}
