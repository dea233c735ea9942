/*
 * Client for a remote "OrgAdmin" service, built on AaceCaller and the PackData binary encoder,
 * that manages organisation administrators, roles and department links. Each operation follows one
 * pattern: a public static pack method sizes a byte array exactly and writes a field-count byte,
 * then a type tag and a value for each argument. A synchronous overload sends those bytes through
 * invoke and passes the ResponseNode to a matching static unpack method, which fills the caller's
 * output holder. An asynchronous overload sends the same bytes through asyncCall with a callback
 * and decodes nothing itself. Unpack methods return the transport retcode when it is nonzero,
 * otherwise the int result that leads the response body. One shared instance is handed out by
 * get().
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The only fields are static, so instances carry no state of their own here. Encoding and decoding
 * live in static methods, which leaves each instance method with one added step: the invoke or
 * asyncCall it inherits from AaceCaller.
 */
public class OrgAdminClient extends AaceCaller {
	/********************************** 单例模式 *****************************************************/
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile lets a thread on the unlocked fast path in get() see a fully built instance once
	 * the reference is non-null. It also makes the write done under the lock visible to that path.
	 */
	private static volatile OrgAdminClient uniqInstance = null;

	/**
	 * 管理后台client
	 * @return OrgAdminClient
	 */
	public static OrgAdminClient get() {
		// Fast path: once the instance exists, callers return it without touching the lock.
		if (uniqInstance != null)
			return uniqInstance;
		uniqLock_.lock();
		// Re-checked under the lock because another thread may have created the instance while
		// this one waited. Without this check a second client would be built and would replace the
		// first.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		// Created at most once; every later call returns this same object.
		uniqInstance = new OrgAdminClient();
		uniqLock_.unlock();
		return uniqInstance;
	}



	/**************************** class OrgAdminClient::addOrgAdmin ******************************************/
	// 打包函数
	public static byte[] __packAddOrgAdmin(long in__orgId, AdminCacheInfo in__admin_tag, boolean in__modOther_tag) {
		PackData pack__ = new PackData();
		// Chooses the field count that leads the request. When modOther is true, the count is 2
		// and the flag is not sent. When it is false, the count is 3 and a false flag is written
		// after the admin struct.
		byte dest__ = (in__modOther_tag == true ? (byte) 2 : 3);
		// The size is the count byte plus one tag byte per field plus each value's size. For the
		// struct it is admin.size(); for the optional flag it is 1 for the tag and 1 for the
		// boolean. The array is allocated once at this size and returned as the request, so the
		// sum must match the bytes the pack calls below write.
		byte[] m1_ = new byte[1 + 1 + PackData.getSize(in__orgId) 
					+ 1 + in__admin_tag.size()
					+ (dest__ != 2 ? 1 + 1 : 0)];
		pack__.resetOutBuff(m1_);
		pack__.packByte(dest__);
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId);
		pack__.packByte((byte)6); // pack field in__admin
		// The struct writes its own fields into the shared buffer, right after its tag byte. How
		// many bytes it writes must agree with the size() value counted above.
		in__admin_tag.packData(pack__);
		// Mirrors the sizing branch: the flag's two bytes were reserved only when dest__ is 3.
		if (dest__ != 2) {
			pack__.packByte((byte)1); // pack field in__modOther
			pack__.packBool((boolean) in__modOther_tag);
		}
		return m1_;
	}

	// 解包函数
	public static int __unpackAddOrgAdmin(ResponseNode resp__) {
		// A nonzero transport retcode is returned as-is and the body is never read.
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			// Only the leading int of the body is decoded. Any PackException, for example from an
			// empty or short body, makes the method return -90006 in place of a server result.
			return (int) pack__.unpackInt(); // inter result__unpack
		} catch (PackException e__) {
			return -90006;	
		}
	}

	/**
	 * 群管理员设置
	 * @param orgId 群编号
	 * @param admin 群管理员
	 * @param modOther 是否设置他人
	 * @return int
	 */
	public int addOrgAdmin(long orgId, AdminCacheInfo admin, boolean modOther) {
		// Forwards with the defaults used throughout the class: 10000 for timeo and true for
		// afast.
		return addOrgAdmin(orgId, admin, modOther, 10000, true);
	}
	/**
	 * 群管理员设置
	 * @param orgId 群编号
	 * @param admin 群管理员
	 * @param modOther 是否设置他人
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int addOrgAdmin(long orgId, AdminCacheInfo admin,
					boolean modOther, int timeo, boolean afast) {
		// Encodes before the call, so a failure while packing surfaces here before any request is
		// sent.
		byte[] reqdata__ = __packAddOrgAdmin(orgId, admin, modOther);
		// The two strings are passed to invoke as the service and method names. The request bytes
		// must follow the layout that the remote method expects.
		ResponseNode resp__ = invoke(
			"OrgAdmin", "addOrgAdmin",
			reqdata__, timeo, afast);
		// The int returned is either the transport retcode, the server's result, or -90006 when
		// the body could not be decoded.
		return __unpackAddOrgAdmin(resp__);
	}

	// 异步调用
	public boolean async_addOrgAdmin(long orgId, AdminCacheInfo admin,
							boolean modOther, AddOrgAdminCallback cb) {
		// Same defaults as the synchronous form; the callback replaces the output arguments.
		return async_addOrgAdmin(orgId, admin, modOther, cb, 10000, true);
	}
	public boolean async_addOrgAdmin(long orgId, AdminCacheInfo admin,
							boolean modOther, AddOrgAdminCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packAddOrgAdmin(orgId, admin, modOther);
		// Returns asyncCall's own boolean for the submission. Nothing is unpacked here, so the
		// response goes to the callback.
		return asyncCall(
			"OrgAdmin", "addOrgAdmin",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getOrgAdminByRole ******************************************/

	// 打包函数
	public static byte[] __packGetOrgAdminByRole(ArrayList<Long> in__orgids_tag, int in__role_tag) {
		PackData pack__ = new PackData();
		// The starting size reserves three bytes: the field count, the list field's tag, and the
		// list's inner-type byte.
		int len__ = 1 + 1 + 1;
		// A null list costs one byte, because it is written as a single zero byte in place of a
		// count.
		if (in__orgids_tag == null)
			len__ += 1;
		else {
			// A non-null list costs its encoded count plus each element's encoded size. For two
			// ids a and b that is getSize(2) + getSize(a) + getSize(b) on top of the three header
			// bytes.
			len__ += PackData.getSize(in__orgids_tag.size());
			for (int i = 0; i < in__orgids_tag.size(); ++i)
				len__ += PackData.getSize((long) in__orgids_tag.get(i));
		}
		// Adds the role field, one tag byte plus the int's size, to finish the exact buffer
		// length.
		byte[] m1_ = new byte[len__
			+ 1 + PackData.getSize((int) in__role_tag)
			];
		pack__.resetOutBuff(m1_);
		// Two fields follow: the id list, then the role.
		pack__.packByte((byte)2); // field count
		pack__.packByte((byte)4); // pack field in__orgids
		// The inner-type byte announces that the elements are written with tag 2, the tag this
		// class also uses before long fields.
		pack__.packByte((byte)2); // pack inner type of orgids
		// Null and empty lists differ on the wire. Null writes packByte(0), while an empty list
		// writes packInt(0). The sizing branches above mirror each case.
		if (in__orgids_tag == null)
			 pack__.packByte((byte) 0);
		else {
			// The element count is written before the elements. Each element is unboxed by the
			// cast, so a null entry in the list fails here.
			pack__.packInt((int) in__orgids_tag.size());
		for (int i = 0; i < in__orgids_tag.size(); ++i) 
			pack__.packLong((long) in__orgids_tag.get(i));
		}
		pack__.packByte((byte)2); // pack field in__role
		pack__.packInt((int) in__role_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackGetOrgAdminByRole(ResponseNode resp__, TreeMap<Long, ArrayList<AdminCacheInfo>> out__admins_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			// The server's result is decoded first and kept in ret__v_. The catch below then
			// returns this value instead of -90006 when it is nonzero.
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			// The response must declare at least one output field; a zero count is treated as a
			// length error.
			if (pack__.unpackByte() < 1) // pack field out__admins
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// The output field's base type must match tag 5, which this code labels a tree map;
			// anything else raises a type-match error.
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)5/*tmap*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The entry count is checked before use, so a negative or over-large value stops
			// decoding before any allocation or loop.
			int n__mp_len_ = (int) pack__.unpackInt();
			// The bounds are 0 to 10485760 inclusive; values outside them throw and reach the
			// catch.
			if (n__mp_len_ > 10485760 || n__mp_len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < n__mp_len_; ++i) {
				ArrayList<AdminCacheInfo> v__v_;
				Long k__k_;
				// Each entry is a long key followed by an int element count and then that many
				// AdminCacheInfo structs. No per-value type tag is read.
				k__k_ = new Long((long) pack__.unpackLong());
				int s__mmpa_len_ = (int) pack__.unpackInt();
				if (s__mmpa_len_ > 10485760 || s__mmpa_len_ < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// A key whose list has zero elements is stored with a null value, not an empty
				// list, so readers of the map must null-check its values.
				v__v_ = (s__mmpa_len_ > 0 ? new ArrayList<AdminCacheInfo>(s__mmpa_len_) : null);
				for (int j = 0; j < s__mmpa_len_; ++j) {
				AdminCacheInfo t__t_;
					t__t_ = new AdminCacheInfo();
					t__t_.unpackData(pack__);
				v__v_.add(t__t_);
				}
				// put replaces any value the caller's map already held for the same key. Keys the
				// response does not mention are left untouched.
				out__admins_tag.put(k__k_, v__v_);
			}
		} catch (PackException e__) {
			// On a decode failure the server result is kept if nonzero. For example, a result of 0
			// with a truncated body returns -90006, while a result of 3 returns 3. Either way,
			// entries decoded before the failure stay in the map.
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 群管理员查询
	 * @param orgIds 群ID列表
	 * @param role 角色
	 * @param admins 管理员列表
	 * @return int
	 */
	public int getOrgAdminByRole(ArrayList<Long> orgIds, int role, TreeMap<Long, ArrayList<AdminCacheInfo>> admins) {
		return getOrgAdminByRole(orgIds, role, admins, 10000, true);
	}
	/**
	 * 群管理员查询
	 * @param orgIds 群ID列表
	 * @param role 角色
	 * @param admins 管理员列表
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getOrgAdminByRole(ArrayList<Long> orgIds, int role, TreeMap<Long, ArrayList<AdminCacheInfo>> admins, int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByRole(orgIds, role);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getOrgAdminByRole",
			reqdata__, timeo, afast);
		return __unpackGetOrgAdminByRole(resp__, admins);
	}

	// 异步调用
	public boolean async_getOrgAdminByRole(ArrayList<Long> orgIds, int role, GetOrgAdminByRoleCallback cb) {
		return async_getOrgAdminByRole(orgIds, role, cb, 10000, true);
	}
	public boolean async_getOrgAdminByRole(ArrayList<Long> orgIds, int role, GetOrgAdminByRoleCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByRole(orgIds, role);
		return asyncCall(
			"OrgAdmin", "getOrgAdminByRole",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getAdmineCoutByRole ******************************************/

	// 打包函数
	public static byte[] __packGetAdmineCoutByRole(long in__orgid_tag, int in__role_tag) {
		PackData pack__ = new PackData();
		// Exact size: one count byte, then a tag byte plus the value size for the long id and for
		// the int role.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgid_tag)
			+ 1 + PackData.getSize((int) in__role_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)2); // field count
		pack__.packByte((byte)2); // pack field in__orgid
		pack__.packLong((long) in__orgid_tag);
		pack__.packByte((byte)2); // pack field in__role
		pack__.packInt((int) in__role_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackGetAdmineCoutByRole(ResponseNode resp__, MutableInteger out__sum_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			// When retcode is 0, the result int is read before the output field, and it becomes
			// the return value if decoding succeeds.
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__sum
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)2/*int*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The sum is written only after the count and type checks pass. On any earlier
			// failure, or a nonzero retcode, the caller's holder keeps its previous value.
			out__sum_tag.set((int) pack__.unpackInt());
		} catch (PackException e__) {
			// Same rule as the map decoder: a nonzero server result wins over -90006.
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 获取群某角色的数量
	 * @param orgId 群编号
	 * @param role 角色
	 * @param sum 结果
	 * @return int
	 */
	public int getAdmineCoutByRole(long orgId, int role, MutableInteger sum) {
		return getAdmineCoutByRole(orgId, role, sum, 10000, true);
	}
	/**
	 * 获取群某角色的数量
	 * @param orgId 群编号
	 * @param role 角色
	 * @param sum 结果
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getAdmineCoutByRole(long orgId, int role, MutableInteger sum, int timeo, boolean afast) {
		byte[] reqdata__ = __packGetAdmineCoutByRole(orgId, role);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getAdmineCoutByRole",
			reqdata__, timeo, afast);
		return __unpackGetAdmineCoutByRole(resp__, sum);
	}

	// 异步调用
	public boolean async_getAdmineCoutByRole(long orgId, int role, GetAdmineCoutByRoleCallback cb) {
		return async_getAdmineCoutByRole(orgId, role, cb, 10000, true);
	}
	public boolean async_getAdmineCoutByRole(long orgId, int role, GetAdmineCoutByRoleCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetAdmineCoutByRole(orgId, role);
		return asyncCall(
			"OrgAdmin", "getAdmineCoutByRole",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getOrgAdminByRoleSingle ******************************************/

	// 打包函数
	public static byte[] __packGetOrgAdminByRoleSingle(long in__orgid_tag, int in__role_tag, int in__start_tag, int in__count_tag) {
		PackData pack__ = new PackData();
		// Trailing optional fields are dropped by sentinel -1. For example, start=0 and count=-1
		// gives 3 fields with count omitted. start=-1 and count=20 gives 4 fields, and start is
		// still sent as -1, because count can only be sent after start.
		byte dest__ = (byte) (in__count_tag != -1 ? 4 : (in__start_tag != -1 ? 3 : 2));
		// The sizing nests in the same way as the writes below. Start is counted when dest__ is 3
		// or 4, and count only when dest__ is 4.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgid_tag)
			+ 1 + PackData.getSize((int) in__role_tag)
			+ (dest__ != 2 ? 1 + PackData.getSize((int) in__start_tag)
				 + (dest__ != 3 ? 1 + PackData.getSize((int) in__count_tag) : 0) : 0)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte(dest__);
		pack__.packByte((byte)2); // pack field in__orgid
		pack__.packLong((long) in__orgid_tag);
		pack__.packByte((byte)2); // pack field in__role
		pack__.packInt((int) in__role_tag);
		// The write branches must match the sizing expression above, since the buffer has no spare
		// bytes.
		if (dest__ != 2) {
			pack__.packByte((byte)2); // pack field in__start
			pack__.packInt((int) in__start_tag);
			if (dest__ != 3) {
				pack__.packByte((byte)2); // pack field in__count
				pack__.packInt((int) in__count_tag);
			}
		}
		return m1_;
	}

	// 解包函数
	public static int __unpackGetOrgAdminByRoleSingle(ResponseNode resp__, ArrayList<AdminCacheInfo> out__admins_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__admins
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)4/*list*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int s__mmpa_len_ = (int) pack__.unpackInt();
			if (s__mmpa_len_ > 10485760 || s__mmpa_len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// ensureCapacity only reserves room. Decoded admins are appended after whatever the
			// caller's list already holds; the list is not cleared.
			out__admins_tag.ensureCapacity(s__mmpa_len_);
			for (int i = 0; i < s__mmpa_len_; ++i) {
			AdminCacheInfo t__t_;
				t__t_ = new AdminCacheInfo();
				t__t_.unpackData(pack__);
			// If a struct fails part-way, the admins added before it remain in the list and the
			// method returns the result code or -90006.
			out__admins_tag.add(t__t_);
			}
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 群管理员查询(单组织)
	 * @param orgId 群ID
	 * @param role 角色
	 * @param start 开始位置
	 * @param count 查询总数
	 * @param admins 管理员列表
	 * @return int
	 */
	public int getOrgAdminByRoleSingle(long orgId, int role, int start, int count, ArrayList<AdminCacheInfo> admins) {
		return getOrgAdminByRoleSingle(orgId, role, start, count, admins, 10000, true);
	}
	/**
	 * 群管理员查询(单组织)
	 * @param orgId 群ID
	 * @param role 角色
	 * @param start 开始位置
	 * @param count 查询总数
	 * @param admins 管理员列表
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getOrgAdminByRoleSingle(long orgId, int role, int start, int count, ArrayList<AdminCacheInfo> admins, int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByRoleSingle(orgId, role, start, count);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getOrgAdminByRoleSingle",
			reqdata__, timeo, afast);
		return __unpackGetOrgAdminByRoleSingle(resp__, admins);
	}

	// 异步调用
	public boolean async_getOrgAdminByRoleSingle(long orgId, int role, int start, int count, GetOrgAdminByRoleSingleCallback cb) {
		return async_getOrgAdminByRoleSingle(orgId, role, start, count, cb, 10000, true);
	}
	public boolean async_getOrgAdminByRoleSingle(long orgId, int role, int start, int count, GetOrgAdminByRoleSingleCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByRoleSingle(orgId, role, start, count);
		return asyncCall(
			"OrgAdmin", "getOrgAdminByRoleSingle",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::newGetAdminCountByRole ******************************************/

	// 打包函数
	public static byte[] __packNewGetAdminCountByRole(long in__orgid_tag, int in__role_tag) {
		PackData pack__ = new PackData();
		// The same two-field layout as getAdmineCoutByRole, with the id as a long and the role as
		// an int, each after tag byte 2.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgid_tag)
			+ 1 + PackData.getSize((int) in__role_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)2); // field count
		pack__.packByte((byte)2); // pack field in__orgid
		pack__.packLong((long) in__orgid_tag);
		pack__.packByte((byte)2); // pack field in__role
		pack__.packInt((int) in__role_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackNewGetAdminCountByRole(ResponseNode resp__, MutableInteger out__count_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__count
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)2/*int*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The count is set only after the length and int-type checks succeed; otherwise the
			// holder is left as it was.
			out__count_tag.set((int) pack__.unpackInt());
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 管理员数量获取
	 * @param orgId 企业 ID
	 * @param role 管理员角色
	 * @param count 返回的管理员数量
	 * @return int
	 */
	public int newGetAdminCountByRole(long orgId, int role, MutableInteger count) {
		return newGetAdminCountByRole(orgId, role, count, 10000, true);
	}
	/**
	 * 管理员数量获取
	 * @param orgId 企业 ID
	 * @param role 管理员角色
	 * @param count 返回的管理员数量
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int newGetAdminCountByRole(long orgId, int role, MutableInteger count, int timeo, boolean afast) {
		byte[] reqdata__ = __packNewGetAdminCountByRole(orgId, role);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "newGetAdminCountByRole",
			reqdata__, timeo, afast);
		return __unpackNewGetAdminCountByRole(resp__, count);
	}

	// 异步调用
	public boolean async_newGetAdminCountByRole(long orgId, int role, NewGetAdminCountByRoleCallback cb) {
		return async_newGetAdminCountByRole(orgId, role, cb, 10000, true);
	}
	public boolean async_newGetAdminCountByRole(long orgId, int role, NewGetAdminCountByRoleCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packNewGetAdminCountByRole(orgId, role);
		return asyncCall(
			"OrgAdmin", "newGetAdminCountByRole",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::newGetOrgAdminByRole ******************************************/

	// 打包函数
	public static byte[] __packNewGetOrgAdminByRole(long in__orgId_tag, int in__role_tag, int in__startIndex_tag, int in__duration_tag) {
		PackData pack__ = new PackData();
		// All four fields are always sent, so unlike the single-organisation query no -1 sentinel
		// drops startIndex or duration.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			+ 1 + PackData.getSize((int) in__role_tag)
			+ 1 + PackData.getSize((int) in__startIndex_tag)
			+ 1 + PackData.getSize((int) in__duration_tag)
			];
		pack__.resetOutBuff(m1_);
		// The count is fixed at 4 because no field here is optional.
		pack__.packByte((byte)4); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		pack__.packByte((byte)2); // pack field in__role
		pack__.packInt((int) in__role_tag);
		pack__.packByte((byte)2); // pack field in__startIndex
		pack__.packInt((int) in__startIndex_tag);
		pack__.packByte((byte)2); // pack field in__duration
		pack__.packInt((int) in__duration_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackNewGetOrgAdminByRole(ResponseNode resp__, ArrayList<AdminCacheInfo> out__mores_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__mores
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)4/*list*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int s__mmpa_len_ = (int) pack__.unpackInt();
			if (s__mmpa_len_ > 10485760 || s__mmpa_len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Results are appended to mores in response order, after any entries the caller left
			// in the list.
			out__mores_tag.ensureCapacity(s__mmpa_len_);
			for (int i = 0; i < s__mmpa_len_; ++i) {
			AdminCacheInfo t__t_;
				t__t_ = new AdminCacheInfo();
				t__t_.unpackData(pack__);
			out__mores_tag.add(t__t_);
			}
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 更多管理员获取
	 * @param orgId 机构id
	 * @param role 管理员角色
	 * @param startIndex 开始的下标
	 * @param duration 获取的数量
	 * @param mores 返回的管理员基本信息列表
	 * @return int
	 */
	public int newGetOrgAdminByRole(long orgId, int role, int startIndex, int duration, ArrayList<AdminCacheInfo> mores) {
		return newGetOrgAdminByRole(orgId, role, startIndex, duration, mores, 10000, true);
	}
	/**
	 * 更多管理员获取
	 * @param orgId 机构id
	 * @param role 管理员角色
	 * @param startIndex 开始的下标
	 * @param duration 获取的数量
	 * @param mores 返回的管理员基本信息列表
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int newGetOrgAdminByRole(long orgId, int role, int startIndex, int duration, ArrayList<AdminCacheInfo> mores, int timeo, boolean afast) {
		byte[] reqdata__ = __packNewGetOrgAdminByRole(orgId, role, startIndex, duration);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "newGetOrgAdminByRole",
			reqdata__, timeo, afast);
		return __unpackNewGetOrgAdminByRole(resp__, mores);
	}

	// 异步调用
	public boolean async_newGetOrgAdminByRole(long orgId, int role, int startIndex, int duration, NewGetOrgAdminByRoleCallback cb) {
		return async_newGetOrgAdminByRole(orgId, role, startIndex, duration, cb, 10000, true);
	}
	public boolean async_newGetOrgAdminByRole(long orgId, int role, int startIndex, int duration, NewGetOrgAdminByRoleCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packNewGetOrgAdminByRole(orgId, role, startIndex, duration);
		return asyncCall(
			"OrgAdmin", "newGetOrgAdminByRole",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getOrgAdminByMobile ******************************************/

	// 打包函数
	public static byte[] __packGetOrgAdminByMobile(long in__orgId_tag, String in__mobile_tag) {
		PackData pack__ = new PackData();
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			+ 1 + PackData.getSize((String) in__mobile_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)2); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		pack__.packByte((byte)3); // pack field in__mobile
		// Tag 3 precedes string fields throughout this class.
		pack__.packString((java.lang.String) in__mobile_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackGetOrgAdminByMobile(ResponseNode resp__, AdminCacheInfo out__admin_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__admin
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// The output must be a struct, tag 6, before the admin is decoded in place.
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)6/*stru*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (out__admin_tag == null)
				out__admin_tag = new AdminCacheInfo();
			// Decoding writes into the caller's object, so the sync overload's admin argument
			// receives the result.
			out__admin_tag.unpackData(pack__);
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 根据电话号码获取管理员信息
	 * @param orgId 群编号
	 * @param mobile 电话
	 * @param admin 管理员
	 * @return int
	 */
	public int getOrgAdminByMobile(long orgId, String mobile, AdminCacheInfo admin) {
		return getOrgAdminByMobile(orgId, mobile, admin, 10000, true);
	}
	/**
	 * 根据电话号码获取管理员信息
	 * @param orgId 群编号
	 * @param mobile 电话
	 * @param admin 管理员
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getOrgAdminByMobile(long orgId, String mobile,
					AdminCacheInfo admin,
					int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByMobile(orgId, mobile);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getOrgAdminByMobile",
			reqdata__, timeo, afast);
		return __unpackGetOrgAdminByMobile(resp__, admin);
	}

	// 异步调用
	public boolean async_getOrgAdminByMobile(long orgId, String mobile,
							GetOrgAdminByMobileCallback cb) {
		return async_getOrgAdminByMobile(orgId, mobile, cb, 10000, true);
	}
	public boolean async_getOrgAdminByMobile(long orgId, String mobile,
							GetOrgAdminByMobileCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByMobile(orgId, mobile);
		return asyncCall(
			"OrgAdmin", "getOrgAdminByMobile",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getOrgAdminByMainStatus ******************************************/

	// 打包函数
	public static byte[] __packGetOrgAdminByMainStatus(long in__orgId_tag) {
		PackData pack__ = new PackData();
		// A single long field: one count byte, one tag byte and the id.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)1); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackGetOrgAdminByMainStatus(ResponseNode resp__, AdminCacheInfo out__mainAdmin_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__mainAdmin
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)6/*stru*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (out__mainAdmin_tag == null)
				out__mainAdmin_tag = new AdminCacheInfo();
			// The main admin's fields are decoded straight into the object the caller passed in.
			out__mainAdmin_tag.unpackData(pack__);
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 主管理员信息获取
	 * @param orgId 群编号
	 * @param mainAdmin 管理员信息
	 * @return int
	 */
	public int getOrgAdminByMainStatus(long orgId, AdminCacheInfo mainAdmin) {
		return getOrgAdminByMainStatus(orgId, mainAdmin, 10000, true);
	}
	/**
	 * 主管理员信息获取
	 * @param orgId 群编号
	 * @param mainAdmin 管理员信息
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getOrgAdminByMainStatus(long orgId, AdminCacheInfo mainAdmin, int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByMainStatus(orgId);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getOrgAdminByMainStatus",
			reqdata__, timeo, afast);
		return __unpackGetOrgAdminByMainStatus(resp__, mainAdmin);
	}

	// 异步调用
	public boolean async_getOrgAdminByMainStatus(long orgId, GetOrgAdminByMainStatusCallback cb) {
		return async_getOrgAdminByMainStatus(orgId, cb, 10000, true);
	}
	public boolean async_getOrgAdminByMainStatus(long orgId, GetOrgAdminByMainStatusCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByMainStatus(orgId);
		return asyncCall(
			"OrgAdmin", "getOrgAdminByMainStatus",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getOrgAdminByUid ******************************************/

	// 打包函数
	public static byte[] __packGetOrgAdminByUid(long in__orgId_tag, String in__uid_tag) {
		PackData pack__ = new PackData();
		// Same layout as the mobile lookup, with the uid string in place of the mobile number.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			+ 1 + PackData.getSize((String) in__uid_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)2); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		pack__.packByte((byte)3); // pack field in__uid
		pack__.packString((java.lang.String) in__uid_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackGetOrgAdminByUid(ResponseNode resp__, AdminCacheInfo out__admin_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__admin
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)6/*stru*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (out__admin_tag == null)
				out__admin_tag = new AdminCacheInfo();
			// Fills the caller's AdminCacheInfo in place once the struct type check passes.
			out__admin_tag.unpackData(pack__);
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 根据用户ID获取管理员信息
	 * @param orgId 群编号
	 * @param uid 用户ID
	 * @param admin 管理员信息
	 * @return int
	 */
	public int getOrgAdminByUid(long orgId, String uid, AdminCacheInfo admin) {
		return getOrgAdminByUid(orgId, uid, admin, 10000, true);
	}
	/**
	 * 根据用户ID获取管理员信息
	 * @param orgId 群编号
	 * @param uid 用户ID
	 * @param admin 管理员信息
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getOrgAdminByUid(long orgId, String uid, AdminCacheInfo admin, int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByUid(orgId, uid);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getOrgAdminByUid",
			reqdata__, timeo, afast);
		return __unpackGetOrgAdminByUid(resp__, admin);
	}

	// 异步调用
	public boolean async_getOrgAdminByUid(long orgId, String uid, GetOrgAdminByUidCallback cb) {
		return async_getOrgAdminByUid(orgId, uid, cb, 10000, true);
	}
	public boolean async_getOrgAdminByUid(long orgId, String uid, GetOrgAdminByUidCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByUid(orgId, uid);
		return asyncCall(
			"OrgAdmin", "getOrgAdminByUid",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getOrgAdminByAdminId ******************************************/

	// 打包函数
	public static byte[] __packGetOrgAdminByAdminId(long in__adminId_tag) {
		PackData pack__ = new PackData();
		// The only argument is the admin id as a long. No organisation id is sent.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__adminId_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)1); // field count
		pack__.packByte((byte)2); // pack field in__adminId
		pack__.packLong((long) in__adminId_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackGetOrgAdminByAdminId(ResponseNode resp__, AdminCacheInfo out__host_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__host
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)6/*stru*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (out__host_tag == null)
				out__host_tag = new AdminCacheInfo();
			// The decoded struct goes into the caller's host object. The return value tells
			// whether it holds fresh data.
			out__host_tag.unpackData(pack__);
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 根据用户ID获取管理员信息
	 * @param adminId 用户ID
	 * @param host 管理员信息
	 * @return int
	 */
	public int getOrgAdminByAdminId(long adminId, AdminCacheInfo host) {
		return getOrgAdminByAdminId(adminId, host, 10000, true);
	}
	/**
	 * 根据用户ID获取管理员信息
	 * @param adminId 用户ID
	 * @param host 管理员信息
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getOrgAdminByAdminId(long adminId, AdminCacheInfo host, int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByAdminId(adminId);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getOrgAdminByAdminId",
			reqdata__, timeo, afast);
		return __unpackGetOrgAdminByAdminId(resp__, host);
	}

	// 异步调用
	public boolean async_getOrgAdminByAdminId(long adminId, GetOrgAdminByAdminIdCallback cb) {
		return async_getOrgAdminByAdminId(adminId, cb, 10000, true);
	}
	public boolean async_getOrgAdminByAdminId(long adminId, GetOrgAdminByAdminIdCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgAdminByAdminId(adminId);
		return asyncCall(
			"OrgAdmin", "getOrgAdminByAdminId",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::updateMainStatus ******************************************/

	// 打包函数
	public static byte[] __packUpdateMainStatus(long in__orgId_tag, String in__uid_tag, int in__main_status_tag) {
		PackData pack__ = new PackData();
		// Three fields: long id, uid string and int status, each with its own tag byte in the
		// size.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			+ 1 + PackData.getSize((String) in__uid_tag)
			+ 1 + PackData.getSize((int) in__main_status_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)3); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		pack__.packByte((byte)3); // pack field in__uid
		pack__.packString((java.lang.String) in__uid_tag);
		pack__.packByte((byte)2); // pack field in__main_status
		pack__.packInt((int) in__main_status_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackUpdateMainStatus(ResponseNode resp__) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			// The update returns no output field; only the leading result int is decoded.
			return (int) pack__.unpackInt(); // inter result__unpack
		} catch (PackException e__) {
			return -90006;	
		}
	}

	/**
	 * 主管理员信息更新
	 * @param orgId 企业ID
	 * @param uid 主管理员 ID
	 * @param mainStatus 主管理员状态
	 * @return int
	 */
	public int updateMainStatus(long orgId, String uid, int mainStatus) {
		return updateMainStatus(orgId, uid, mainStatus, 10000, true);
	}
	/**
	 * 主管理员信息更新
	 * @param orgId 企业ID
	 * @param uid 主管理员 ID
	 * @param mainStatus 主管理员状态
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int updateMainStatus(long orgId, String uid, int mainStatus,
					int timeo, boolean afast) {
		byte[] reqdata__ = __packUpdateMainStatus(orgId, uid, mainStatus);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "updateMainStatus",
			reqdata__, timeo, afast);
		return __unpackUpdateMainStatus(resp__);
	}

	// 异步调用
	public boolean async_updateMainStatus(long orgId, String uid, int mainStatus,
							UpdateMainStatusCallback cb) {
		return async_updateMainStatus(orgId, uid, mainStatus, cb, 10000, true);
	}
	public boolean async_updateMainStatus(long orgId, String uid, int mainStatus,
							UpdateMainStatusCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packUpdateMainStatus(orgId, uid, mainStatus);
		return asyncCall(
			"OrgAdmin", "updateMainStatus",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::updateMainAdminInfo ******************************************/

	// 打包函数
	public static byte[] __packUpdateMainAdminInfo(long in__orgId_tag, AdminCacheInfo in__admin_tag, boolean in__modOther_tag) {
		PackData pack__ = new PackData();
		// The same optional-flag rule as addOrgAdmin: true sends 2 fields, false sends 3 fields
		// ending with the boolean.
		byte dest__ = (in__modOther_tag == true ? (byte) 2 : 3);
		// The struct's size() drives the buffer length, so the request fits exactly only when
		// size() equals what packData writes.
		byte[] m1_ = new byte[1 + 1 + PackData.getSize(in__orgId_tag) 
					+ 1 + in__admin_tag.size()
					+ (dest__ != 2 ? 1 + 1 : 0)];
		pack__.resetOutBuff(m1_);
		pack__.packByte(dest__);
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		pack__.packByte((byte)6); // pack field in__admin
		in__admin_tag.packData(pack__);
		if (dest__ != 2) {
			pack__.packByte((byte)1); // pack field in__modOther
			pack__.packBool((boolean) in__modOther_tag);
		}
		return m1_;
	}

	// 解包函数
	public static int __unpackUpdateMainAdminInfo(ResponseNode resp__) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			return (int) pack__.unpackInt(); // inter result__unpack
		} catch (PackException e__) {
			return -90006;	
		}
	}

	/**
	 * 主管理员信息更新
	 * @param orgId 企业ID
	 * @param admin 主管理员信息
	 * @param modOther 是否有更新其他人权限
	 * @return int
	 */
	public int updateMainAdminInfo(long orgId, AdminCacheInfo admin, boolean modOther) {
		return updateMainAdminInfo(orgId, admin, modOther, 10000, true);
	}
	/**
	 * 主管理员信息更新
	 * @param orgId 企业ID
	 * @param admin 主管理员信息
	 * @param modOther 是否有更新其他人权限
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int updateMainAdminInfo(long orgId, AdminCacheInfo admin,
					boolean modOther, int timeo, boolean afast) {
		byte[] reqdata__ = __packUpdateMainAdminInfo(orgId, admin, modOther);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "updateMainAdminInfo",
			reqdata__, timeo, afast);
		return __unpackUpdateMainAdminInfo(resp__);
	}

	// 异步调用
	public boolean async_updateMainAdminInfo(long orgId, AdminCacheInfo admin,
							boolean modOther, UpdateMainAdminInfoCallback cb) {
		return async_updateMainAdminInfo(orgId, admin, modOther, cb, 10000, true);
	}
	public boolean async_updateMainAdminInfo(long orgId, AdminCacheInfo admin,
							boolean modOther, UpdateMainAdminInfoCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packUpdateMainAdminInfo(orgId, admin, modOther);
		return asyncCall(
			"OrgAdmin", "updateMainAdminInfo",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::delOrgAdmin ******************************************/

	// 打包函数
	public static byte[] __packDelOrgAdmin(long in__orgId_tag, String in__adminId_tag) {
		PackData pack__ = new PackData();
		// The admin id is sent as a string field here, even though getOrgAdminByAdminId takes it
		// as a long.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			+ 1 + PackData.getSize((String) in__adminId_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)2); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		pack__.packByte((byte)3); // pack field in__adminId
		pack__.packString((java.lang.String) in__adminId_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackDelOrgAdmin(ResponseNode resp__) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			// The delete reports only the result int; a body too short to hold it yields -90006.
			return (int) pack__.unpackInt(); // inter result__unpack
		} catch (PackException e__) {
			return -90006;	
		}
	}

	/**
	 * 删除群的某个Admin
	 * @param orgId 群编号
	 * @param adminId 管理员ID
	 * @return int
	 */
	public int delOrgAdmin(long orgId, String adminId) {
		return delOrgAdmin(orgId, adminId, 10000, true);
	}
	/**
	 * 删除群的某个Admin
	 * @param orgId 群编号
	 * @param adminId 管理员ID
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int delOrgAdmin(long orgId, String adminId,
					int timeo, boolean afast) {
		byte[] reqdata__ = __packDelOrgAdmin(orgId, adminId);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "delOrgAdmin",
			reqdata__, timeo, afast);
		return __unpackDelOrgAdmin(resp__);
	}

	// 异步调用
	public boolean async_delOrgAdmin(long orgId, String adminId,
							DelOrgAdminCallback cb) {
		return async_delOrgAdmin(orgId, adminId, cb, 10000, true);
	}
	public boolean async_delOrgAdmin(long orgId, String adminId,
							DelOrgAdminCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packDelOrgAdmin(orgId, adminId);
		return asyncCall(
			"OrgAdmin", "delOrgAdmin",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::delDept ******************************************/

	// 打包函数
	public static byte[] __packDelDept(long in__orgId_tag, long in__deptId_tag) {
		PackData pack__ = new PackData();
		// Two long fields, so the size is one count byte plus two tag bytes and both encoded
		// longs.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			+ 1 + PackData.getSize((long) in__deptId_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)2); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		// Both ids use tag 2, the tag this class writes before longs and ints alike.
		pack__.packByte((byte)2); // pack field in__deptId
		pack__.packLong((long) in__deptId_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackDelDept(ResponseNode resp__) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			return (int) pack__.unpackInt(); // inter result__unpack
		} catch (PackException e__) {
			return -90006;	
		}
	}

	/**
	 * 删除部门
	 * @param orgId 群ID
	 * @param deptId 部门ID
	 * @return int
	 */
	public int delDept(long orgId, long deptId) {
		return delDept(orgId, deptId, 10000, true);
	}
	/**
	 * 删除部门
	 * @param orgId 群ID
	 * @param deptId 部门ID
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int delDept(long orgId, long deptId,
					int timeo, boolean afast) {
		byte[] reqdata__ = __packDelDept(orgId, deptId);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "delDept",
			reqdata__, timeo, afast);
		return __unpackDelDept(resp__);
	}

	// 异步调用
	public boolean async_delDept(long orgId, long deptId,
							DelDeptCallback cb) {
		return async_delDept(orgId, deptId, cb, 10000, true);
	}
	public boolean async_delDept(long orgId, long deptId,
							DelDeptCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packDelDept(orgId, deptId);
		return asyncCall(
			"OrgAdmin", "delDept",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::updateOrgDeptAdmin ******************************************/

	// 打包函数
	public static byte[] __packUpdateOrgDeptAdmin(long in__orgId_tag, String in__userId_tag, ArrayList<Long> in__deptIds_tag,
									ArrayList<Integer> in__da_tag) {
		PackData pack__ = new PackData();
		// The da list is optional by null. A null da gives 3 fields and omits the list entirely,
		// while a non-null, even empty, da gives 4 fields.
		byte dest__ = (in__da_tag == null ? (byte) 3 : 4);
		// The base size covers the count byte, the id and user fields, and the tag and inner-type
		// bytes of the deptIds list, which is always present.
		int len__ = 1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			+ 1 + PackData.getSize((String) in__userId_tag)
			+ 1 + 1;
		// A null deptIds still sends the field, as a one-byte zero count, unlike da, which is
		// dropped when null.
		if (in__deptIds_tag == null)
			len__ += 1;
		else {
			len__ += PackData.getSize(in__deptIds_tag.size());
			for (int i = 0; i < in__deptIds_tag.size(); ++i)
				len__ += PackData.getSize((long) in__deptIds_tag.get(i));
		}
		// Room for da is reserved only when it will be written, matching the dest__ check before
		// the writes.
		if (dest__ != 3) {
			len__ += 1 + 1;
			if (in__da_tag == null)
				len__ += 1;
			else {
				len__ += PackData.getSize(in__da_tag.size());
				for (int i = 0; i < in__da_tag.size(); ++i)
					len__ += PackData.getSize((int) in__da_tag.get(i));
			}
		}
		byte[] m1_ = new byte[len__];
		pack__.resetOutBuff(m1_);
		pack__.packByte(dest__);
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		pack__.packByte((byte)3); // pack field in__userId
		pack__.packString((java.lang.String) in__userId_tag);
		pack__.packByte((byte)4); // pack field in__deptIds
		pack__.packByte((byte)2); // pack inner type of deptIds
		// A null list is written as one zero byte; a non-null list is written as an int count
		// followed by longs.
		if (in__deptIds_tag == null)
			 pack__.packByte((byte) 0);
		else {
			pack__.packInt((int) in__deptIds_tag.size());
		for (int i = 0; i < in__deptIds_tag.size(); ++i) 
			pack__.packLong((long) in__deptIds_tag.get(i));
		}
		// Uses the same condition as the sizing step, so the reserved bytes and the written bytes
		// stay in step.
		if (dest__ != 3) {
			pack__.packByte((byte)4); // pack field in__da
			pack__.packByte((byte)2); // pack inner type of da
			// A null da is unreachable inside this branch, because dest__ is 3 whenever da is
			// null. The zero-byte case mirrors the sizing code.
			if (in__da_tag == null)
				 pack__.packByte((byte) 0);
			else {
				// Each Integer is unboxed by the cast, so a null element fails here.
				pack__.packInt((int) in__da_tag.size());
			for (int i = 0; i < in__da_tag.size(); ++i) 
				pack__.packInt((int) in__da_tag.get(i));
			}
		}
		return m1_;
	}

	// 解包函数
	public static int __unpackUpdateOrgDeptAdmin(ResponseNode resp__) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			return (int) pack__.unpackInt(); // inter result__unpack
		} catch (PackException e__) {
			return -90006;	
		}
	}

	/**
	 * 管理员关系设置
	 * @param orgId 企业 ID
	 * @param userId 管理员 ID
	 * @param deptIds 部门列表
	 * @param da 权限列表
	 * @return int
	 */
	public int updateOrgDeptAdmin(long orgId, String userId, ArrayList<Long> deptIds, ArrayList<Integer> da) {
		return updateOrgDeptAdmin(orgId, userId, deptIds, da, 10000, true);
	}
	/**
	 * 管理员关系设置
	 * @param orgId 企业 ID
	 * @param userId 管理员 ID
	 * @param deptIds 部门列表
	 * @param da 权限列表
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int updateOrgDeptAdmin(long orgId, String userId,
					ArrayList<Long> deptIds, ArrayList<Integer> da,
					int timeo, boolean afast) {
		byte[] reqdata__ = __packUpdateOrgDeptAdmin(orgId, userId, deptIds, da);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "updateOrgDeptAdmin",
			reqdata__, timeo, afast);
		return __unpackUpdateOrgDeptAdmin(resp__);
	}

	// 异步调用
	public boolean async_updateOrgDeptAdmin(long orgId, String userId,
							ArrayList<Long> deptIds, ArrayList<Integer> da,
							UpdateOrgDeptAdminCallback cb) {
		return async_updateOrgDeptAdmin(orgId, userId, deptIds, da, cb, 10000, true);
	}
	public boolean async_updateOrgDeptAdmin(long orgId, String userId,
							ArrayList<Long> deptIds, ArrayList<Integer> da,
							UpdateOrgDeptAdminCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packUpdateOrgDeptAdmin(orgId, userId, deptIds, da);
		return asyncCall(
			"OrgAdmin", "updateOrgDeptAdmin",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getOrgUserRole ******************************************/

	// 打包函数
	public static byte[] __packGetOrgUserRole(long in__orgId_tag, String in__uid_tag) {
		PackData pack__ = new PackData();
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			+ 1 + PackData.getSize((String) in__uid_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)2); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		pack__.packByte((byte)3); // pack field in__uid
		pack__.packString((java.lang.String) in__uid_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackGetOrgUserRole(ResponseNode resp__, MutableInteger out__result_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__result
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)2/*int*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The role is delivered through the MutableInteger; the return value carries the
			// status, not the role.
			out__result_tag.set((int) pack__.unpackInt());
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 获取用户的角色
	 * @param orgId 群编号
	 * @param uid 用户ID
	 * @param result 结果
	 * @return int
	 */
	public int getOrgUserRole(long orgId, String uid, MutableInteger result) {
		return getOrgUserRole(orgId, uid, result, 10000, true);
	}
	/**
	 * 获取用户的角色
	 * @param orgId 群编号
	 * @param uid 用户ID
	 * @param result 结果
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getOrgUserRole(long orgId, String uid, MutableInteger result, int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgUserRole(orgId, uid);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getOrgUserRole",
			reqdata__, timeo, afast);
		return __unpackGetOrgUserRole(resp__, result);
	}

	// 异步调用
	public boolean async_getOrgUserRole(long orgId, String uid, GetOrgUserRoleCallback cb) {
		return async_getOrgUserRole(orgId, uid, cb, 10000, true);
	}
	public boolean async_getOrgUserRole(long orgId, String uid, GetOrgUserRoleCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetOrgUserRole(orgId, uid);
		return asyncCall(
			"OrgAdmin", "getOrgUserRole",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getUserDeptAdmin ******************************************/

	// 打包函数
	public static byte[] __packGetUserDeptAdmin(long in__orgId_tag, String in__userId_tag) {
		PackData pack__ = new PackData();
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			+ 1 + PackData.getSize((String) in__userId_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)2); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		pack__.packByte((byte)3); // pack field in__userId
		pack__.packString((java.lang.String) in__userId_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackGetUserDeptAdmin(ResponseNode resp__, ArrayList<Long> out__adminDepts_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__adminDepts
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)4/*list*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The department-id list length gets the same 0 to 10485760 bound as every other
			// decoded length.
			int s__mmpa_len_ = (int) pack__.unpackInt();
			if (s__mmpa_len_ > 10485760 || s__mmpa_len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// The ids are appended to adminDepts after any existing entries.
			out__adminDepts_tag.ensureCapacity(s__mmpa_len_);
			for (int i = 0; i < s__mmpa_len_; ++i) {
			Long t__t_;
				 // Each element is a raw long, with no per-element tag read.
				 t__t_ = new Long((long) pack__.unpackLong());
			out__adminDepts_tag.add(t__t_);
			}
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 获取用户关联的部门列表
	 * @param orgId 群编号
	 * @param userId 用户ID
	 * @param adminDepts 部门列表
	 * @return int
	 */
	public int getUserDeptAdmin(long orgId, String userId, ArrayList<Long> adminDepts) {
		return getUserDeptAdmin(orgId, userId, adminDepts, 10000, true);
	}
	/**
	 * 获取用户关联的部门列表
	 * @param orgId 群编号
	 * @param userId 用户ID
	 * @param adminDepts 部门列表
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getUserDeptAdmin(long orgId, String userId,
					ArrayList<Long> adminDepts,
					int timeo, boolean afast) {
		byte[] reqdata__ = __packGetUserDeptAdmin(orgId, userId);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getUserDeptAdmin",
			reqdata__, timeo, afast);
		return __unpackGetUserDeptAdmin(resp__, adminDepts);
	}

	// 异步调用
	public boolean async_getUserDeptAdmin(long orgId, String userId,
							GetUserDeptAdminCallback cb) {
		return async_getUserDeptAdmin(orgId, userId, cb, 10000, true);
	}
	public boolean async_getUserDeptAdmin(long orgId, String userId,
							GetUserDeptAdminCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetUserDeptAdmin(orgId, userId);
		return asyncCall(
			"OrgAdmin", "getUserDeptAdmin",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getAdminOrgs ******************************************/

	// 打包函数
	public static byte[] __packGetAdminOrgs(ArrayList<Long> in__type_tag, String in__userId_tag) {
		PackData pack__ = new PackData();
		// Three header bytes for the type list, as in getOrgAdminByRole: the count, the field tag
		// and the inner-type byte.
		int len__ = 1 + 1 + 1;
		if (in__type_tag == null)
			len__ += 1;
		else {
			len__ += PackData.getSize(in__type_tag.size());
			for (int i = 0; i < in__type_tag.size(); ++i)
				len__ += PackData.getSize((long) in__type_tag.get(i));
		}
		byte[] m1_ = new byte[len__
			+ 1 + PackData.getSize((String) in__userId_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)2); // field count
		// The list is the first field and the user id follows, so the sizing adds the string after
		// the list.
		pack__.packByte((byte)4); // pack field in__type
		pack__.packByte((byte)2); // pack inner type of type
		if (in__type_tag == null)
			 pack__.packByte((byte) 0);
		else {
			pack__.packInt((int) in__type_tag.size());
		for (int i = 0; i < in__type_tag.size(); ++i) 
			pack__.packLong((long) in__type_tag.get(i));
		}
		pack__.packByte((byte)3); // pack field in__userId
		pack__.packString((java.lang.String) in__userId_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackGetAdminOrgs(ResponseNode resp__, ArrayList<Long> out__orgs_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__orgs
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)4/*list*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int s__mmpa_len_ = (int) pack__.unpackInt();
			if (s__mmpa_len_ > 10485760 || s__mmpa_len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Organisation ids are appended to the caller's list; a failure part-way leaves a
			// partial list.
			out__orgs_tag.ensureCapacity(s__mmpa_len_);
			for (int i = 0; i < s__mmpa_len_; ++i) {
			Long t__t_;
				 t__t_ = new Long((long) pack__.unpackLong());
			out__orgs_tag.add(t__t_);
			}
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 获取用户管理的组织列表
	 * @param type 组织类型
	 * @param userId 用户ID
	 * @param orgs 群编号
	 * @return int
	 */
	public int getAdminOrgs(ArrayList<Long> type, String userId, ArrayList<Long> orgs) {
		return getAdminOrgs(type, userId, orgs, 10000, true);
	}
	/**
	 * 获取用户管理的组织列表
	 * @param type 组织类型
	 * @param userId 用户ID
	 * @param orgs 群编号
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getAdminOrgs(ArrayList<Long> type, String userId,
					ArrayList<Long> orgs, int timeo, boolean afast) {
		byte[] reqdata__ = __packGetAdminOrgs(type, userId);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getAdminOrgs",
			reqdata__, timeo, afast);
		return __unpackGetAdminOrgs(resp__, orgs);
	}

	// 异步调用
	public boolean async_getAdminOrgs(ArrayList<Long> type, String userId,
							GetAdminOrgsCallback cb) {
		return async_getAdminOrgs(type, userId, cb, 10000, true);
	}
	public boolean async_getAdminOrgs(ArrayList<Long> type, String userId,
							GetAdminOrgsCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetAdminOrgs(type, userId);
		return asyncCall(
			"OrgAdmin", "getAdminOrgs",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getUserAdmins ******************************************/

	// 打包函数
	public static byte[] __packGetUserAdmins(String in__userId_tag) {
		PackData pack__ = new PackData();
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((String) in__userId_tag)
			];
		pack__.resetOutBuff(m1_);
		// A single string field makes up the whole request.
		pack__.packByte((byte)1); // field count
		pack__.packByte((byte)3); // pack field in__userId
		pack__.packString((java.lang.String) in__userId_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackGetUserAdmins(ResponseNode resp__, TreeMap<Integer, ArrayList<Long>> out__adminOrgs_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__adminOrgs
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)5/*tmap*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The map entry count is bounded before any loop runs; a bad count throws and no
			// entries are added.
			int n__mp_len_ = (int) pack__.unpackInt();
			if (n__mp_len_ > 10485760 || n__mp_len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < n__mp_len_; ++i) {
				ArrayList<Long> v__v_;
				Integer k__k_;
				// Keys are ints here, unlike the long keys of getOrgAdminByRole, and are followed
				// by each value list's count.
				k__k_ = new Integer((int) pack__.unpackInt());
				int s__mmpa_len_ = (int) pack__.unpackInt();
				if (s__mmpa_len_ > 10485760 || s__mmpa_len_ < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// An empty value list is stored as null, so a key that is present may still map to
				// null.
				v__v_ = (s__mmpa_len_ > 0 ? new ArrayList<Long>(s__mmpa_len_) : null);
				for (int j = 0; j < s__mmpa_len_; ++j) {
				Long t__t_;
					 t__t_ = new Long((long) pack__.unpackLong());
				v__v_.add(t__t_);
				}
				// Existing keys in the caller's map are overwritten, and other keys remain.
				out__adminOrgs_tag.put(k__k_, v__v_);
			}
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 获取用户在各层级管理员关系
	 * @param userId 用户ID
	 * @param adminOrgs 群编号列表
	 * @return int
	 */
	public int getUserAdmins(String userId, TreeMap<Integer, ArrayList<Long>> adminOrgs) {
		return getUserAdmins(userId, adminOrgs, 10000, true);
	}
	/**
	 * 获取用户在各层级管理员关系
	 * @param userId 用户ID
	 * @param adminOrgs 群编号列表
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getUserAdmins(String userId, TreeMap<Integer, ArrayList<Long>> adminOrgs, int timeo, boolean afast) {
		byte[] reqdata__ = __packGetUserAdmins(userId);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getUserAdmins",
			reqdata__, timeo, afast);
		return __unpackGetUserAdmins(resp__, adminOrgs);
	}

	// 异步调用
	public boolean async_getUserAdmins(String userId, GetUserAdminsCallback cb) {
		return async_getUserAdmins(userId, cb, 10000, true);
	}
	public boolean async_getUserAdmins(String userId, GetUserAdminsCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetUserAdmins(userId);
		return asyncCall(
			"OrgAdmin", "getUserAdmins",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::updateOrgUserMobile ******************************************/

	// 打包函数
	public static byte[] __packUpdateOrgUserMobile(long in__companyId_tag, String in__uid_tag, String in__mobile_tag) {
		PackData pack__ = new PackData();
		// Two string fields and one long field, each with its tag byte, give the exact buffer
		// size.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__companyId_tag)
			+ 1 + PackData.getSize((String) in__uid_tag)
			+ 1 + PackData.getSize((String) in__mobile_tag)
			];
		pack__.resetOutBuff(m1_);
		// The three fields are written in the order company id, uid, mobile, which must match the
		// sizing order only in total length, not position.
		pack__.packByte((byte)3); // field count
		pack__.packByte((byte)2); // pack field in__companyId
		pack__.packLong((long) in__companyId_tag);
		pack__.packByte((byte)3); // pack field in__uid
		pack__.packString((java.lang.String) in__uid_tag);
		pack__.packByte((byte)3); // pack field in__mobile
		pack__.packString((java.lang.String) in__mobile_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackUpdateOrgUserMobile(ResponseNode resp__) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			return (int) pack__.unpackInt(); // inter result__unpack
		} catch (PackException e__) {
			return -90006;	
		}
	}

	/**
	 * 外部系统重置用户的手机号
	 * @param companyId 企业ID
	 * @param uid 主管理员 ID
	 * @param mobile 手机号码
	 * @return int
	 */
	public int updateOrgUserMobile(long companyId, String uid, String mobile) {
		return updateOrgUserMobile(companyId, uid, mobile, 10000, true);
	}
	/**
	 * 外部系统重置用户的手机号
	 * @param companyId 企业ID
	 * @param uid 主管理员 ID
	 * @param mobile 手机号码
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int updateOrgUserMobile(long companyId, String uid, String mobile,
					int timeo, boolean afast) {
		byte[] reqdata__ = __packUpdateOrgUserMobile(companyId, uid, mobile);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "updateOrgUserMobile",
			reqdata__, timeo, afast);
		return __unpackUpdateOrgUserMobile(resp__);
	}

	// 异步调用
	public boolean async_updateOrgUserMobile(long companyId, String uid, String mobile,
							UpdateOrgUserMobileCallback cb) {
		return async_updateOrgUserMobile(companyId, uid, mobile, cb, 10000, true);
	}
	public boolean async_updateOrgUserMobile(long companyId, String uid, String mobile,
							UpdateOrgUserMobileCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packUpdateOrgUserMobile(companyId, uid, mobile);
		return asyncCall(
			"OrgAdmin", "updateOrgUserMobile",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::updateOrgUserRole ******************************************/

	// 打包函数
	public static byte[] __packUpdateOrgUserRole(long in__companyId_tag, String in__uid_tag, int in__role_tag, ArrayList<Long> in__deptIds_tag) {
		PackData pack__ = new PackData();
		// The size reserves the tag and inner-type bytes for deptIds up front, then adds the
		// list's count and elements below.
		int len__ = 1
			+ 1 + PackData.getSize((long) in__companyId_tag)
			+ 1 + PackData.getSize((String) in__uid_tag)
			+ 1 + PackData.getSize((int) in__role_tag)
			+ 1 + 1;
		if (in__deptIds_tag == null)
			len__ += 1;
		else {
			len__ += PackData.getSize(in__deptIds_tag.size());
			for (int i = 0; i < in__deptIds_tag.size(); ++i)
				len__ += PackData.getSize((long) in__deptIds_tag.get(i));
		}
		byte[] m1_ = new byte[len__];
		pack__.resetOutBuff(m1_);
		// The count is always 4. Unlike updateOrgDeptAdmin, there is no optional trailing list;
		// deptIds may be null but is still sent.
		pack__.packByte((byte)4); // field count
		pack__.packByte((byte)2); // pack field in__companyId
		pack__.packLong((long) in__companyId_tag);
		pack__.packByte((byte)3); // pack field in__uid
		pack__.packString((java.lang.String) in__uid_tag);
		pack__.packByte((byte)2); // pack field in__role
		pack__.packInt((int) in__role_tag);
		pack__.packByte((byte)4); // pack field in__deptIds
		pack__.packByte((byte)2); // pack inner type of deptIds
		if (in__deptIds_tag == null)
			 pack__.packByte((byte) 0);
		else {
			pack__.packInt((int) in__deptIds_tag.size());
		for (int i = 0; i < in__deptIds_tag.size(); ++i) 
			pack__.packLong((long) in__deptIds_tag.get(i));
		}
		return m1_;
	}

	// 解包函数
	public static int __unpackUpdateOrgUserRole(ResponseNode resp__) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			return (int) pack__.unpackInt(); // inter result__unpack
		} catch (PackException e__) {
			return -90006;	
		}
	}

	/**
	 * 外部系统更新用户的管理员角色
	 * @param companyId 企业ID
	 * @param uid 主管理员 ID
	 * @param role 管理员角色
	 * @param deptIds 部门ID
	 * @return int
	 */
	public int updateOrgUserRole(long companyId, String uid, int role, ArrayList<Long> deptIds) {
		return updateOrgUserRole(companyId, uid, role, deptIds, 10000, true);
	}
	/**
	 * 外部系统更新用户的管理员角色
	 * @param companyId 企业ID
	 * @param uid 主管理员 ID
	 * @param role 管理员角色
	 * @param deptIds 部门ID
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int updateOrgUserRole(long companyId, String uid, int role,
					ArrayList<Long> deptIds,
					int timeo, boolean afast) {
		byte[] reqdata__ = __packUpdateOrgUserRole(companyId, uid, role, deptIds);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "updateOrgUserRole",
			reqdata__, timeo, afast);
		return __unpackUpdateOrgUserRole(resp__);
	}

	// 异步调用
	public boolean async_updateOrgUserRole(long companyId, String uid, int role,
							ArrayList<Long> deptIds,
							UpdateOrgUserRoleCallback cb) {
		return async_updateOrgUserRole(companyId, uid, role, deptIds, cb, 10000, true);
	}
	public boolean async_updateOrgUserRole(long companyId, String uid, int role,
							ArrayList<Long> deptIds,
							UpdateOrgUserRoleCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packUpdateOrgUserRole(companyId, uid, role, deptIds);
		return asyncCall(
			"OrgAdmin", "updateOrgUserRole",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::delAllAdmin ******************************************/

	// 打包函数
	public static byte[] __packDelAllAdmin(long in__orgId_tag) {
		PackData pack__ = new PackData();
		// One long field: the count byte, tag byte 2 and the organisation id.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)1); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackDelAllAdmin(ResponseNode resp__) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			// The result int is the only output, so a missing body maps to -90006.
			return (int) pack__.unpackInt(); // inter result__unpack
		} catch (PackException e__) {
			return -90006;	
		}
	}

	/**
	 * 删除群的所有管理员
	 * @param orgId 群编号
	 * @return int
	 */
	public int delAllAdmin(long orgId) {
		return delAllAdmin(orgId, 10000, true);
	}
	/**
	 * 删除群的所有管理员
	 * @param orgId 群编号
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int delAllAdmin(long orgId, int timeo, boolean afast) {
		byte[] reqdata__ = __packDelAllAdmin(orgId);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "delAllAdmin",
			reqdata__, timeo, afast);
		return __unpackDelAllAdmin(resp__);
	}

	// 异步调用
	public boolean async_delAllAdmin(long orgId, DelAllAdminCallback cb) {
		return async_delAllAdmin(orgId, cb, 10000, true);
	}
	public boolean async_delAllAdmin(long orgId, DelAllAdminCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packDelAllAdmin(orgId);
		return asyncCall(
			"OrgAdmin", "delAllAdmin",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::getAdminInMobiles ******************************************/

	// 打包函数
	public static byte[] __packGetAdminInMobiles(long in__orgId_tag, ArrayList<String> in__mobiles_tag) {
		PackData pack__ = new PackData();
		// The base covers the count byte, the id field, and the tag and inner-type bytes of the
		// mobiles list.
		int len__ = 1
			+ 1 + PackData.getSize((long) in__orgId_tag)
			+ 1 + 1;
		if (in__mobiles_tag == null)
			len__ += 1;
		else {
			len__ += PackData.getSize(in__mobiles_tag.size());
			// Each string's encoded size is summed, so the buffer depends on the content of every
			// mobile string, not just the number of strings.
			for (int i = 0; i < in__mobiles_tag.size(); ++i)
				len__ += PackData.getSize((String) in__mobiles_tag.get(i));
		}
		byte[] m1_ = new byte[len__];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)2); // field count
		pack__.packByte((byte)2); // pack field in__orgId
		pack__.packLong((long) in__orgId_tag);
		pack__.packByte((byte)4); // pack field in__mobiles
		// Inner type 3 marks the elements as strings, the same tag used before string fields.
		pack__.packByte((byte)3); // pack inner type of mobiles
		if (in__mobiles_tag == null)
			 pack__.packByte((byte) 0);
		else {
			pack__.packInt((int) in__mobiles_tag.size());
		// Strings are written in list order, each with packString. There is no per-element tag
		// beyond the inner-type byte.
		for (int i = 0; i < in__mobiles_tag.size(); ++i) 
			pack__.packString((java.lang.String) in__mobiles_tag.get(i));
		}
		return m1_;
	}

	// 解包函数
	public static int __unpackGetAdminInMobiles(ResponseNode resp__, ArrayList<AdminCacheInfo> out__AdminInMobiles_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__AdminInMobiles
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)4/*list*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int s__mmpa_len_ = (int) pack__.unpackInt();
			if (s__mmpa_len_ > 10485760 || s__mmpa_len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Matching admins are appended in the order the response lists them, after the
			// caller's existing entries.
			out__AdminInMobiles_tag.ensureCapacity(s__mmpa_len_);
			for (int i = 0; i < s__mmpa_len_; ++i) {
			AdminCacheInfo t__t_;
				t__t_ = new AdminCacheInfo();
				t__t_.unpackData(pack__);
			out__AdminInMobiles_tag.add(t__t_);
			}
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 根据电话号码获取多个管理员信息
	 * @param orgId 群编号
	 * @param mobiles 电话
	 * @param AdminInMobiles 管理员
	 * @return int
	 */
	public int getAdminInMobiles(long orgId, ArrayList<String> mobiles, ArrayList<AdminCacheInfo> AdminInMobiles) {
		return getAdminInMobiles(orgId, mobiles, AdminInMobiles, 10000, true);
	}
	/**
	 * 根据电话号码获取多个管理员信息
	 * @param orgId 群编号
	 * @param mobiles 电话
	 * @param AdminInMobiles 管理员
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int getAdminInMobiles(long orgId, ArrayList<String> mobiles,
					ArrayList<AdminCacheInfo> AdminInMobiles,
					int timeo, boolean afast) {
		byte[] reqdata__ = __packGetAdminInMobiles(orgId, mobiles);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "getAdminInMobiles",
			reqdata__, timeo, afast);
		return __unpackGetAdminInMobiles(resp__, AdminInMobiles);
	}

	// 异步调用
	public boolean async_getAdminInMobiles(long orgId, ArrayList<String> mobiles,
							GetAdminInMobilesCallback cb) {
		return async_getAdminInMobiles(orgId, mobiles, cb, 10000, true);
	}
	public boolean async_getAdminInMobiles(long orgId, ArrayList<String> mobiles,
							GetAdminInMobilesCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packGetAdminInMobiles(orgId, mobiles);
		return asyncCall(
			"OrgAdmin", "getAdminInMobiles",
			reqdata__, cb, timeo, afast);
	}


	/**************************** class OrgAdminClient::isRoleInUse ******************************************/

	// 打包函数
	public static byte[] __packIsRoleInUse(int in__roleId_tag) {
		PackData pack__ = new PackData();
		// One int field: the count byte, tag byte 2 and the role id.
		byte[] m1_ = new byte[1
			+ 1 + PackData.getSize((int) in__roleId_tag)
			];
		pack__.resetOutBuff(m1_);
		pack__.packByte((byte)1); // field count
		pack__.packByte((byte)2); // pack field in__roleId
		pack__.packInt((int) in__roleId_tag);
		return m1_;
	}

	// 解包函数
	public static int __unpackIsRoleInUse(ResponseNode resp__, MutableBoolean out__invalid_tag) {
		int ret__v_ = resp__.getRetcode();
		if (ret__v_ != 0)
			return ret__v_;
		PackData pack__ = new PackData();
		pack__.resetInBuff(resp__.getRspdata());
		try {
			ret__v_ = (int) pack__.unpackInt(); // inter result__unpack
			if (pack__.unpackByte() < 1) // pack field out__invalid
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// The output must carry base type 1, labelled bool, before it is read.
			if (!PackData.matchType(pack__.unpackFieldType().baseType_, (byte)1/*bool*/))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The MutableBoolean is set only after the type check passes; otherwise it keeps its
			// prior value.
			out__invalid_tag.set((boolean) pack__.unpackBool());
		} catch (PackException e__) {
			ret__v_ = (ret__v_ != 0 ? ret__v_ : -90006);
		}
		return ret__v_;
	}

	/**
	 * 查询某个角色是否正在使用能力中
	 * @param roleId 角色的Id
	 * @param invalid 结果
	 * @return int
	 */
	public int isRoleInUse(int roleId, MutableBoolean invalid) {
		return isRoleInUse(roleId, invalid, 10000, true);
	}
	/**
	 * 查询某个角色是否正在使用能力中
	 * @param roleId 角色的Id
	 * @param invalid 结果
	 * @param timeo RPC超时
	 * @param afast 是否同机房优先
	 * @return int
	 */
	public int isRoleInUse(int roleId, MutableBoolean invalid,
					int timeo, boolean afast) {
		byte[] reqdata__ = __packIsRoleInUse(roleId);
		ResponseNode resp__ = invoke(
			"OrgAdmin", "isRoleInUse",
			reqdata__, timeo, afast);
		return __unpackIsRoleInUse(resp__, invalid);
	}

	// 异步调用
	public boolean async_isRoleInUse(int roleId,
							IsRoleInUseCallback cb) {
		return async_isRoleInUse(roleId, cb, 10000, true);
	}
	public boolean async_isRoleInUse(int roleId,
							IsRoleInUseCallback cb,
							int timeo, boolean afast) {
		byte[] reqdata__ = __packIsRoleInUse(roleId);
		return asyncCall(
			"OrgAdmin", "isRoleInUse",
			reqdata__, cb, timeo, afast);
	}



}
