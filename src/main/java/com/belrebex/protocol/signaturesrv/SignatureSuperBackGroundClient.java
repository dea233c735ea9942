/*
 * Client-side stubs that call five methods of the "SignatureSuperBackGround" service through the
 * inherited invoke and decode the replies. Each call follows one path. A static __pack method
 * writes the arguments into an exactly sized byte array. The instance method passes that array to
 * invoke with a method name, timeout value and must-reach flag. A static __unpack method then
 * reads the ResponseNode into caller-supplied mutable holders and lists. Requests are a
 * field-count byte followed by fields that each start with a type-tag byte; replies are a server
 * return code, then a field count and tagged fields in fixed order. The only shared state is the
 * lazily created instance that get() returns.
 */
package com.belrebex.protocol.signaturesrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.signaturestruct.AddOrgDealInfo;
import com.belrebex.protocol.signaturestruct.Operator;
import com.belrebex.protocol.signaturestruct.OrgDealList;
import com.belrebex.protocol.signaturestruct.SigOrgAuthInfo;
import com.belrebex.protocol.signaturestruct.SigOrgAuthList;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every call returns an int status: a nonzero transport retcode, the server's return code, or
 * -90006 when decoding fails and the server code was 0. A nonzero status does not tell whether the
 * output holders were filled, because the server code is also returned after a fully decoded
 * reply.
 */
public class SignatureSuperBackGroundClient extends AaceCaller {
	/**
	 * Volatile, so a thread that sees a non-null reference in the unlocked check of get() also
	 * sees a fully constructed object.
	 */
	private static volatile SignatureSuperBackGroundClient uniqInstance;
	/**
	 * Guards creation only; reading an existing instance never takes this lock.
	 */
	private static ReentrantLock uniqLock_;

	static 
	{
		uniqInstance = null;
		uniqLock_ = new ReentrantLock();
	}

	/**
	 * Double-checked lazy creation: once one call has stored the instance, every later call
	 * returns that same object without locking.
	 */
	public static SignatureSuperBackGroundClient get()
	{
		if (uniqInstance != null) return uniqInstance;

		uniqLock_.lock();
		try {
			// Checked again under the lock because another thread may have stored an instance
			// between the unlocked check and lock(); without this check two instances could be
			// built.
			if (uniqInstance != null)
				return uniqInstance;

			uniqInstance = new SignatureSuperBackGroundClient();
			return uniqInstance;
		} finally {
			// Released in finally, so an exception from the constructor does not leave the lock
			// held and block every later get().
			uniqLock_.unlock();
		}
	}

	//函数:分页查询企业授权列表
	//参数:page[页数], pageSize[每页数量], orgId[企业id]
	public static byte[] __packGetOrgAuthListByPage(int page, int pageSize, long orgId) 
	{
		PackData __pack_data__ = new PackData();
		// The size is exact: each argument's encoded size from getSize, plus 4 bytes for one count
		// byte and one tag byte per field (1 + 3 = 4). resetOutBuff must run before any pack call
		// so that the writes go into this array.
		byte[] __out_buff__ = new byte[
			__pack_data__.getSize(page) 
			+ 4
			+ __pack_data__.getSize(pageSize) 
			+ __pack_data__.getSize(orgId)];

		__pack_data__.resetOutBuff(__out_buff__);

		// The field count is 3, matching the three tagged fields that follow; the server reads
		// fields by position, so reordering these calls changes which parameter each value lands
		// in.
		__pack_data__.packByte((byte)3);
		__pack_data__.packByte((byte)2);
		// Tag 2 precedes every int and long field in this class, both in requests and in the tag
		// checks of the replies.
		__pack_data__.packInt(page);
		__pack_data__.packByte((byte)2);
		__pack_data__.packInt(pageSize);
		__pack_data__.packByte((byte)2);
		__pack_data__.packLong(orgId);
		return __out_buff__;
	}

	// 出参:1.totalCount[总数], 2.list[列表], 3.message[返回消息]
	public static int __unpackGetOrgAuthListByPage(ResponseNode __response__, MutableInteger totalCount, ArrayList<SigOrgAuthList> list, MutableString message) {
		// A nonzero transport retcode is returned unchanged, and none of the holders or the list
		// are touched.
		if (__response__.getRetcode() != 0) {
			return __response__.getRetcode();
		}
		// 响应数据的首个整数为服务端返回码
		int __ret__;
		int __length__ = 0;
		byte __type__ = 0;
		PackData __pack_data__ = new PackData();
		__pack_data__.resetInBuff(__response__.getRspdata());
		try {
			// If even the leading return code cannot be read, -90006 is returned and no output is
			// set.
			__ret__ = __pack_data__.unpackInt();
		} catch (PackException __pack_except__) {
			return -90006;
		}
		try {
			__length__ = __pack_data__.unpackByte();
			// The reply must declare at least 3 fields; a larger count also passes, and fields
			// beyond the third are left unread.
			if (__length__ < 3) throw new PackException(3, "PACK_LENGTH_ERROR");;
			__type__ = __pack_data__.unpackFieldType().baseType_;
			// Each field's tag is checked before its value is read; a mismatch stops decoding at
			// that point, and outputs already set, such as totalCount, keep their new values.
			if (!PackData.matchType(__type__, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			totalCount.set(__pack_data__.unpackInt());
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			int __size0__ = __pack_data__.unpackInt();
			// A count that is negative or above 10485760 (1024*1024*10) is rejected before
			// ensureCapacity, so a corrupt count cannot trigger a huge allocation.
			if (__size0__ > 1024*1024*10 || __size0__ < 0) throw new PackException(3, "PACK_LENGTH_ERROR");;
			list.ensureCapacity(__size0__);
			// Elements are appended. Entries already in the caller's list stay, so the list must
			// be empty beforehand if it should hold only this page. If decoding fails partway, the
			// elements read so far remain in the list.
			for (int __i0__ = 0; __i0__ < __size0__; ++__i0__) {
				SigOrgAuthList val = new SigOrgAuthList();
				val.unpackData(__pack_data__);
				list.add(val);
			}
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			message.set(__pack_data__.unpackString());
		} catch (PackException __pack_except__) {
			// On a decode failure a nonzero server code takes precedence. Example: with a server
			// code of 7 and a truncated list, 7 is returned; with a server code of 0, -90006 is
			// returned.
			return (__ret__ != 0) ? __ret__ : -90006;
		}
		return __ret__;
	}

	/**
	 * Convenience overload that passes 6000 as the timeout value and true for must-reach.
	 */
	public int getOrgAuthListByPage(int page, int pageSize, long orgId, MutableInteger totalCount, ArrayList<SigOrgAuthList> list, MutableString message) {
		return getOrgAuthListByPage(page, pageSize, orgId, totalCount, list, message, 6000, true);
	}

	public int getOrgAuthListByPage(int page, int pageSize, long orgId, MutableInteger totalCount, ArrayList<SigOrgAuthList> list, MutableString message, int _usec_timeout__, boolean _must_reach__) {
		// The request bytes are built before invoke is called. The method-name string selects the
		// remote method, and the reply must follow the layout that __unpackGetOrgAuthListByPage
		// expects.
		ResponseNode __response_node__ = invoke("SignatureSuperBackGround", "getOrgAuthListByPage", __packGetOrgAuthListByPage(page, pageSize, orgId), _usec_timeout__, _must_reach__);
		return __unpackGetOrgAuthListByPage(__response_node__, totalCount, list, message);
	}

	//函数:增加企业授权
	//参数:orgId[企业id],operator[申请人],item[企业对应数据]
	//出参:1.success[是否成功], 2.message[返回消息]
	public static byte[] __packAddOrgAuth(long orgId, Operator operator, SigOrgAuthInfo item) 
	{
		PackData __pack_data__ = new PackData();
		// Struct arguments report their own encoded length through size(). Both operator and item
		// must be non-null, since size() and packData are called on them before anything is sent.
		byte[] __out_buff__ = new byte[
			__pack_data__.getSize(orgId) 
			+ 4
			+ operator.size()
			+ item.size()];

		__pack_data__.resetOutBuff(__out_buff__);

		__pack_data__.packByte((byte)3);
		__pack_data__.packByte((byte)2);
		__pack_data__.packLong(orgId);
		// Tag 6 precedes each nested structure, and the structure then writes its own contents
		// through packData into the same buffer.
		__pack_data__.packByte((byte)6);
		operator.packData(__pack_data__);
		__pack_data__.packByte((byte)6);
		item.packData(__pack_data__);
		return __out_buff__;
	}

	// 出参:1.success[是否成功], 2.message[返回消息]
	public static int __unpackAddOrgAuth(ResponseNode __response__, MutableBoolean success, MutableString message) {
		if (__response__.getRetcode() != 0) {
			return __response__.getRetcode();
		}
		int __ret__;
		int __length__ = 0;
		byte __type__ = 0;
		PackData __pack_data__ = new PackData();
		__pack_data__.resetInBuff(__response__.getRspdata());
		try {
			__ret__ = __pack_data__.unpackInt();
		} catch (PackException __pack_except__) {
			return -90006;
		}
		try {
			__length__ = __pack_data__.unpackByte();
			// Two fields are expected: the bool success and then the string message.
			if (__length__ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");;
			__type__ = __pack_data__.unpackFieldType().baseType_;
			// Tag 1 precedes the bool field.
			if (!PackData.matchType(__type__, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			success.set(__pack_data__.unpackBool());
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			message.set(__pack_data__.unpackString());
		} catch (PackException __pack_except__) {
			return (__ret__ != 0) ? __ret__ : -90006;
		}
		return __ret__;
	}

	public int addOrgAuth(long orgId, Operator operator, SigOrgAuthInfo item, MutableBoolean success, MutableString message) {
		// The default timeout value here is 30000, five times the 6000 that every other
		// convenience overload in this class uses.
		return addOrgAuth(orgId, operator, item, success, message, 30000, true);
	}

	public int addOrgAuth(long orgId, Operator operator, SigOrgAuthInfo item, MutableBoolean success, MutableString message, int _usec_timeout__, boolean _must_reach__) {
		ResponseNode __response_node__ = invoke("SignatureSuperBackGround", "addOrgAuth", __packAddOrgAuth(orgId, operator, item), _usec_timeout__, _must_reach__);
		return __unpackAddOrgAuth(__response_node__, success, message);
	}

	//函数:查询某一条授权信息
	//参数:orgId[企业id]
	//出参:1.authStatus[是否为授权状态], 2.item[企业对应数据], 3.msg[说明]
	public static byte[] __packGetOrgAuthInfo(long orgId) 
	{
		PackData __pack_data__ = new PackData();
		// There is one field, so 2 extra bytes are added: 1 count byte and 1 tag byte on top of
		// orgId's encoded size.
		byte[] __out_buff__ = new byte[
			__pack_data__.getSize(orgId) 
			+ 2];

		__pack_data__.resetOutBuff(__out_buff__);

		__pack_data__.packByte((byte)1);
		__pack_data__.packByte((byte)2);
		__pack_data__.packLong(orgId);
		return __out_buff__;
	}

	// 出参:1.authStatus[是否为授权状态], 2.item[企业对应数据], 3.msg[说明]
	public static int __unpackGetOrgAuthInfo(ResponseNode __response__, MutableInteger authStatus, SigOrgAuthInfo item, MutableString msg) {
		if (__response__.getRetcode() != 0) {
			return __response__.getRetcode();
		}
		int __ret__;
		int __length__ = 0;
		byte __type__ = 0;
		PackData __pack_data__ = new PackData();
		__pack_data__.resetInBuff(__response__.getRspdata());
		try {
			__ret__ = __pack_data__.unpackInt();
		} catch (PackException __pack_except__) {
			return -90006;
		}
		try {
			__length__ = __pack_data__.unpackByte();
			if (__length__ < 3) throw new PackException(3, "PACK_LENGTH_ERROR");;
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			// authStatus arrives as an int field, tag 2, not as a bool.
			authStatus.set(__pack_data__.unpackInt());
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			// A null item is allowed. The structure is then decoded into a throwaway object so
			// that the read position still advances to the msg field.
			if (item == null) {
				SigOrgAuthInfo skip = new SigOrgAuthInfo();
				skip.unpackData(__pack_data__);
			} else {
				item.unpackData(__pack_data__);
			}
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			// msg is set last, so after a failure inside the structure only authStatus may hold a
			// new value.
			msg.set(__pack_data__.unpackString());
		} catch (PackException __pack_except__) {
			return (__ret__ != 0) ? __ret__ : -90006;
		}
		return __ret__;
	}

	public int getOrgAuthInfo(long orgId, MutableInteger authStatus, SigOrgAuthInfo item, MutableString msg) {
		return getOrgAuthInfo(orgId, authStatus, item, msg, 6000, true);
	}

	public int getOrgAuthInfo(long orgId, MutableInteger authStatus, SigOrgAuthInfo item, MutableString msg, int _usec_timeout__, boolean _must_reach__) {
		ResponseNode __response_node__ = invoke("SignatureSuperBackGround", "getOrgAuthInfo", __packGetOrgAuthInfo(orgId), _usec_timeout__, _must_reach__);
		return __unpackGetOrgAuthInfo(__response_node__, authStatus, item, msg);
	}

	//函数:查询邀请码
	//参数:operator[申请人]
	//出参:1.msg[返回字符串]
	public static byte[] __packGetCheckCode(String operator) 
	{
		PackData __pack_data__ = new PackData();
		// Same layout as __packGetOrgAuthInfo, but the single field is a string, tag 3, sized by
		// getSize(operator).
		byte[] __out_buff__ = new byte[
			__pack_data__.getSize(operator) 
			+ 2];

		__pack_data__.resetOutBuff(__out_buff__);

		__pack_data__.packByte((byte)1);
		__pack_data__.packByte((byte)3);
		__pack_data__.packString(operator);
		return __out_buff__;
	}

	// 出参:1.msg[返回字符串]
	public static int __unpackGetCheckCode(ResponseNode __response__, MutableString msg) {
		if (__response__.getRetcode() != 0) {
			return __response__.getRetcode();
		}
		int __ret__;
		int __length__ = 0;
		byte __type__ = 0;
		PackData __pack_data__ = new PackData();
		__pack_data__.resetInBuff(__response__.getRspdata());
		try {
			__ret__ = __pack_data__.unpackInt();
		} catch (PackException __pack_except__) {
			return -90006;
		}
		try {
			__length__ = __pack_data__.unpackByte();
			// Only the msg field is read, so any declared count of 1 or more passes.
			if (__length__ < 1) throw new PackException(3, "PACK_LENGTH_ERROR");;
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			msg.set(__pack_data__.unpackString());
		} catch (PackException __pack_except__) {
			return (__ret__ != 0) ? __ret__ : -90006;
		}
		return __ret__;
	}

	public int getCheckCode(String operator, MutableString msg) {
		return getCheckCode(operator, msg, 6000, true);
	}

	public int getCheckCode(String operator, MutableString msg, int _usec_timeout__, boolean _must_reach__) {
		// The operator here is a plain String. addOrgAuth and addOrgSignCount send an Operator
		// structure instead.
		ResponseNode __response_node__ = invoke("SignatureSuperBackGround", "getCheckCode", __packGetCheckCode(operator), _usec_timeout__, _must_reach__);
		return __unpackGetCheckCode(__response_node__, msg);
	}

	//函数:增加企业签名次数
	//参数:orgId[企业id],operator[申请人],wikiUuid[wiki记录],wikiName[wiki记录名称],addCount[增加次数]
	//出参:1.msg[说明]
	public static byte[] __packAddOrgSignCount(long orgId, Operator operator, String wikiUuid, String wikiName, AddOrgDealInfo addCount) 
	{
		PackData __pack_data__ = new PackData();
		// There are five fields, so 6 extra bytes are added: 1 count byte and 5 tag bytes. The two
		// struct arguments add their own size().
		byte[] __out_buff__ = new byte[
			__pack_data__.getSize(orgId) 
			+ 6
			+ operator.size()
			+ __pack_data__.getSize(wikiUuid) 
			+ __pack_data__.getSize(wikiName) 
			+ addCount.size()];

		__pack_data__.resetOutBuff(__out_buff__);

		// The wire order is orgId, operator, wikiUuid, wikiName, addCount, and it must match the
		// order the server reads.
		__pack_data__.packByte((byte)5);
		__pack_data__.packByte((byte)2);
		__pack_data__.packLong(orgId);
		__pack_data__.packByte((byte)6);
		operator.packData(__pack_data__);
		// Tag 3 precedes each string; wikiUuid and wikiName are each sized by getSize before
		// packing.
		__pack_data__.packByte((byte)3);
		__pack_data__.packString(wikiUuid);
		__pack_data__.packByte((byte)3);
		__pack_data__.packString(wikiName);
		__pack_data__.packByte((byte)6);
		addCount.packData(__pack_data__);
		return __out_buff__;
	}

	// 出参:1.msg[说明]
	public static int __unpackAddOrgSignCount(ResponseNode __response__, MutableString msg) {
		if (__response__.getRetcode() != 0) {
			return __response__.getRetcode();
		}
		int __ret__;
		int __length__ = 0;
		byte __type__ = 0;
		PackData __pack_data__ = new PackData();
		__pack_data__.resetInBuff(__response__.getRspdata());
		try {
			__ret__ = __pack_data__.unpackInt();
		} catch (PackException __pack_except__) {
			return -90006;
		}
		try {
			__length__ = __pack_data__.unpackByte();
			// As in __unpackGetCheckCode, only one string field is decoded from the reply.
			if (__length__ < 1) throw new PackException(3, "PACK_LENGTH_ERROR");;
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			msg.set(__pack_data__.unpackString());
		} catch (PackException __pack_except__) {
			return (__ret__ != 0) ? __ret__ : -90006;
		}
		return __ret__;
	}

	public int addOrgSignCount(long orgId, Operator operator, String wikiUuid, String wikiName, AddOrgDealInfo addCount, MutableString msg) {
		// Uses the 6000 default timeout value, unlike addOrgAuth.
		return addOrgSignCount(orgId, operator, wikiUuid, wikiName, addCount, msg, 6000, true);
	}

	public int addOrgSignCount(long orgId, Operator operator, String wikiUuid, String wikiName, AddOrgDealInfo addCount, MutableString msg, int _usec_timeout__, boolean _must_reach__) {
		ResponseNode __response_node__ = invoke("SignatureSuperBackGround", "addOrgSignCount", __packAddOrgSignCount(orgId, operator, wikiUuid, wikiName, addCount), _usec_timeout__, _must_reach__);
		return __unpackAddOrgSignCount(__response_node__, msg);
	}

	//函数:分页获取企业签名历史数据
	//参数:page[页数], pageSize[每页数量]
	public static byte[] __packGetOrgDealListByPage(int page, int pageSize) 
	{
		PackData __pack_data__ = new PackData();
		// There are two fields, so 3 extra bytes are added: 1 count byte and 2 tag bytes.
		byte[] __out_buff__ = new byte[
			__pack_data__.getSize(page) 
			+ 3
			+ __pack_data__.getSize(pageSize)];

		__pack_data__.resetOutBuff(__out_buff__);

		// No organization id is sent, unlike __packGetOrgAuthListByPage; the request carries only
		// page and pageSize.
		__pack_data__.packByte((byte)2);
		__pack_data__.packByte((byte)2);
		__pack_data__.packInt(page);
		__pack_data__.packByte((byte)2);
		__pack_data__.packInt(pageSize);
		return __out_buff__;
	}

	// 出参:1.totalCount[总数], 2.list[列表], 3.message[返回消息]
	public static int __unpackGetOrgDealListByPage(ResponseNode __response__, MutableInteger totalCount, ArrayList<OrgDealList> list, MutableString message) {
		if (__response__.getRetcode() != 0) {
			return __response__.getRetcode();
		}
		int __ret__;
		int __length__ = 0;
		byte __type__ = 0;
		PackData __pack_data__ = new PackData();
		__pack_data__.resetInBuff(__response__.getRspdata());
		try {
			__ret__ = __pack_data__.unpackInt();
		} catch (PackException __pack_except__) {
			return -90006;
		}
		try {
			__length__ = __pack_data__.unpackByte();
			if (__length__ < 3) throw new PackException(3, "PACK_LENGTH_ERROR");;
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			totalCount.set(__pack_data__.unpackInt());
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			int __size0__ = __pack_data__.unpackInt();
			// Same bound as the authorization list: a negative count or one above 10485760 stops
			// decoding before any element is created.
			if (__size0__ > 1024*1024*10 || __size0__ < 0) throw new PackException(3, "PACK_LENGTH_ERROR");;
			list.ensureCapacity(__size0__);
			// Each OrgDealList element decodes itself from the shared reader, so one malformed
			// element ends the loop with the earlier elements already appended.
			for (int __i0__ = 0; __i0__ < __size0__; ++__i0__) {
				OrgDealList val = new OrgDealList();
				val.unpackData(__pack_data__);
				list.add(val);
			}
			__type__ = __pack_data__.unpackFieldType().baseType_;
			if (!PackData.matchType(__type__, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");;
			// message is read only after the whole list, so a failure in the list leaves message
			// unchanged.
			message.set(__pack_data__.unpackString());
		} catch (PackException __pack_except__) {
			return (__ret__ != 0) ? __ret__ : -90006;
		}
		return __ret__;
	}

	public int getOrgDealListByPage(int page, int pageSize, MutableInteger totalCount, ArrayList<OrgDealList> list, MutableString message) {
		return getOrgDealListByPage(page, pageSize, totalCount, list, message, 6000, true);
	}

	public int getOrgDealListByPage(int page, int pageSize, MutableInteger totalCount, ArrayList<OrgDealList> list, MutableString message, int _usec_timeout__, boolean _must_reach__) {
		// The reply fills the same three kinds of outputs as getOrgAuthListByPage, with
		// OrgDealList elements in place of SigOrgAuthList.
		ResponseNode __response_node__ = invoke("SignatureSuperBackGround", "getOrgDealListByPage", __packGetOrgDealListByPage(page, pageSize), _usec_timeout__, _must_reach__);
		return __unpackGetOrgDealListByPage(__response_node__, totalCount, list, message);
	}

}
