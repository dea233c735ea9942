/*
 * Client stubs for five calls on the "ClientOrgAdmin" service. For each call, a static __pack
 * method writes the arguments into a byte array sized exactly in advance through PackData. A
 * blocking method sends that body with invoke and decodes the reply with the matching static
 * __unpack method. An async_ method sends the same body with asyncCall and leaves decoding to the
 * callback it is given. get() lazily creates one shared instance under a static lock. Every
 * __unpack method checks the transport code first, then reads the service's own return code, and
 * writes results into containers the caller supplies.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class ClientOrgAdminClient extends AaceCaller {

	/**
	 * Taken only while the shared instance is still null; once it exists, get() returns without
	 * locking.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock( );
	/**
	 * volatile, so a thread on the unlocked fast path of get() sees a fully built object once
	 * another thread has published it.
	 */
	private static volatile ClientOrgAdminClient uniqInstance = null;
	public static ClientOrgAdminClient get( )
	{
		if (uniqInstance != null)
			return uniqInstance;
		{
			uniqLock_.lock( );
			// Second null test under the lock: two threads that both saw null on the fast path
			// would otherwise each build an instance.
			if (uniqInstance != null)
			{
				uniqLock_.unlock( );
				return uniqInstance;
			}
			uniqInstance = new ClientOrgAdminClient();
			uniqLock_.unlock( );
		}
		return uniqInstance;
	}  

	/**
	 * 获取组织的管理员信息
	 * @param orgId	组织Id
	 * @param isContainsSubOrg	是否包含子组织
	 * @return 请求包数据
	 */
	public static byte[] __packGetOrgAdminInfo(ArrayList<Long> orgId, boolean isContainsSubOrg) 
	{
		PackData packData = new PackData();
		// The leading byte is the field count: 1 when only the id list is sent, 2 when the
		// sub-organisation flag follows, so a false flag is not written at all.
		byte type = 1;
		if (isContainsSubOrg)
			type = 2;
		// len must equal the exact bytes written, because the output buffer is allocated at that
		// size. 3 covers the field-count byte and the two tag bytes before the list, and a null
		// list adds one byte for its zero count. Example: null ids with isContainsSubOrg true
		// gives 3 + 1 + 2 = 6 bytes.
		int len;
		if (orgId == null)
			len = (3 + 1);
		else
		{
			len = (3 + PackData.getSize(orgId.size()));
			for (int i = 0; i < orgId.size(); i++)
				len += (PackData.getSize(orgId.get(i)));
		}
		// Two more bytes: the flag's tag byte and the one-byte boolean packed below.
		if (type != 1)
			len += 2;
		byte[] name = new byte[len];
		packData.resetOutBuff(name);
		packData.packByte(type);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		// Must mirror the sizing branch above, or the writes will not fill the buffer exactly; a
		// null list goes out as a single zero byte.
		if (orgId == null)
			packData.packByte((byte) 0);
		else
		{
			packData.packInt(orgId.size());
			for (int i = 0; i < orgId.size(); i++)
				packData.packLong(orgId.get(i));
		}
		if (type != 1)
		{
			packData.packByte((byte) 1);
			packData.packBool(isContainsSubOrg);
		}
		return name;
	}


	public static int __unpackGetOrgAdminInfo(ResponseNode node, TreeMap<Long, ArrayList<AdminCacheInfo>> infoMap) 
	{
		// A nonzero transport code from the node is returned unchanged, before any of the body is
		// read.
		int __retcode = node.getRetcode( );
		if (__retcode != 0)
			return __retcode;
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		byte val1;
		try
		{
			__retcode = packData.unpackInt();//返回码
		}catch(PackException e1)
		{
			// If the body cannot even yield its leading return code, the reply counts as
			// undecodable.
			return -90006;
		}	
		try
		{
			// The body must declare at least one field, and that field's type must match 5;
			// anything else is handled as a malformed reply.
			val1 = packData.unpackByte();
			if (val1 < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size = packData.unpackInt();
			// Counts outside 0..10485760 (10 * 1024 * 1024) are rejected, so a corrupt or negative
			// length never drives allocation or looping.
			if (size > ((10) * (1024) * (1024)) || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < size; i++)
			{
				// Each entry is an organisation id followed by a counted list of AdminCacheInfo
				// records. Each record decodes itself from the shared PackData cursor, so the
				// reads must stay in this order.
				Long val2 = new Long(packData.unpackLong());
				int size2 = packData.unpackInt();
				if (size2 > ((10) * (1024) * (1024)) || size2 < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				ArrayList<AdminCacheInfo> val3 = null;
				// An organisation with zero admins is stored with a null value, not an empty list,
				// so readers of infoMap must test for null.
				if (size2 > 0)
					val3 = new ArrayList<AdminCacheInfo>(size2);
				for (int j = 0; j < size2; j++)
				{
					AdminCacheInfo val4 = new AdminCacheInfo();
					val4.unpackData(packData);
					val3.add(val4);
				}
				// put replaces any earlier entry for the same id; infoMap is not cleared first, so
				// its prior contents stay unless overwritten.
				infoMap.put(val2, val3);
			}
		}catch(PackException e)
		{
			// After a decode failure, a nonzero service code wins over -90006, so an error reply
			// that carries no result fields still reports its own code. Entries put before the
			// failure remain in infoMap.
			if (__retcode != 0)
				return __retcode;
			return -90006;
		}
		return __retcode;
	}

	public int getOrgAdminInfo(ArrayList<Long> orgId, boolean isContainsSubOrg , TreeMap<Long, ArrayList<AdminCacheInfo>> infoMap) 
	{
		// Defaults shared by every call in this class: timeout 10 * 1000 and retry enabled.
		return getOrgAdminInfo(orgId, isContainsSubOrg, infoMap, 10 * 1000, true);
	}

	public int getOrgAdminInfo(ArrayList<Long> orgId, boolean isContainsSubOrg , TreeMap<Long, ArrayList<AdminCacheInfo>> infoMap, int timeout, boolean retry) 
	{
		byte[] body = __packGetOrgAdminInfo(orgId, isContainsSubOrg);
		// The service and method names passed here select the remote operation; the reply node
		// then goes straight to the static decoder.
		ResponseNode node = invoke("ClientOrgAdmin", "getOrgAdminInfo", body, timeout, retry);
		return __unpackGetOrgAdminInfo(node, infoMap);
	}


	public boolean async_getOrgAdminInfo(ArrayList<Long> orgId, boolean isContainsSubOrg, GetOrgAdminInfoCallback callback)
	{
		return async_getOrgAdminInfo(orgId, isContainsSubOrg, callback, 10 * 1000, true);
	}

	public boolean async_getOrgAdminInfo(ArrayList<Long> orgId, boolean isContainsSubOrg, GetOrgAdminInfoCallback callback, int timeout, boolean retry)
	{
		byte[] body = __packGetOrgAdminInfo(orgId, isContainsSubOrg);
		// Only whether asyncCall accepted the request is returned; GetOrgAdminInfoCallback later
		// decodes the reply into a map of its own.
		return asyncCall("ClientOrgAdmin", "getOrgAdminInfo", body, callback, timeout, retry);
	}

	/**
	 * 添加组织管理员
	 * @param orgId	组织ID
	 * @param adminInfo	AdminCacheInfo类型的实例对象结构体
	 * @param addDepend	是否级联增加用户在的角色所依赖的角色
	 * @return 请求包数据
	 */
	public static byte[] __packAddOrgAdmin(long orgId, AdminCacheInfo adminInfo, boolean addDepend) 
	{
		PackData packData = new PackData();
		int len = (2 + PackData.getSize(orgId));
		// adminInfo.size() must equal the bytes adminInfo.packData writes, because the buffer is
		// allocated from this sum; a null adminInfo fails here.
		len += (1 + adminInfo.size());
		// Tag byte plus the one-byte addDepend flag.
		len += 2;
		byte[] name = new byte[len];
		packData.resetOutBuff(name);
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 6);
		adminInfo.packData(packData);
		packData.packByte((byte) 1);
		packData.packBool(addDepend);
		return name;
	}


	public static int __unpackAddOrgAdmin(ResponseNode node) 
	{
		// No result fields follow the return code in this reply, so it alone is decoded after the
		// transport check.
		int __retcode = node.getRetcode( );
		if (__retcode != 0)
			return __retcode;
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		try
		{
			__retcode = packData.unpackInt();//返回码
		}catch(PackException e1)
		{
			return -90006;
		}	
		return __retcode;
	}

	public int addOrgAdmin(long orgId, AdminCacheInfo adminInfo, boolean addDepend) 
	{
		return addOrgAdmin(orgId, adminInfo, addDepend, 10 * 1000, true);
	}

	public int addOrgAdmin(long orgId, AdminCacheInfo adminInfo, boolean addDepend, int timeout, boolean retry) 
	{
		byte[] body = __packAddOrgAdmin(orgId, adminInfo, addDepend);
		ResponseNode node = invoke("ClientOrgAdmin", "addOrgAdmin", body, timeout, retry);
		return __unpackAddOrgAdmin(node);
	}


	public boolean async_addOrgAdmin(long orgId, AdminCacheInfo adminInfo, boolean addDepend, AddOrgAdminCallback callback)
	{
		return async_addOrgAdmin(orgId, adminInfo, addDepend, callback, 10 * 1000, true);
	}

	public boolean async_addOrgAdmin(long orgId, AdminCacheInfo adminInfo, boolean addDepend, AddOrgAdminCallback callback, int timeout, boolean retry)
	{
		byte[] body = __packAddOrgAdmin(orgId, adminInfo, addDepend);
		return asyncCall("ClientOrgAdmin", "addOrgAdmin", body, callback, timeout, retry);
	}

	/**
	 * 通过组织ID拉组织管理员列表
	 * @param orgIds	需要拉取管理员的组织ID
	 * @param role	需要返回的角色
	 * @return	请求包数据
	 */
	public static byte[] __packGetAdminOrgs(ArrayList<Long> orgIds, String role) 
	{
		PackData packData = new PackData();
		int len;
		// Two fields are always sent: the id list, with a count byte and two tag bytes or one zero
		// byte for null, then the role string after its tag.
		if (orgIds == null)
			len = (1 + 2 + 1);
		else
		{
			len = (1 + 2 + PackData.getSize(orgIds.size()));
			for (int i = 0; i < orgIds.size(); i++)
				len += (PackData.getSize(orgIds.get(i)));
		}
		len += (1 + PackData.getSize(role));
		byte[] name = new byte[len];
		packData.resetOutBuff(name);
		packData.packByte((byte) 2);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (orgIds == null)
			packData.packByte((byte) 0);
		else
		{
			packData.packInt(orgIds.size());
			for (int i = 0; i < orgIds.size(); i++)
				packData.packLong(orgIds.get(i));
		}
		packData.packByte((byte) 3);
		packData.packString(role);
		return name;
	}


	public static int __unpackGetAdminOrgs(ResponseNode node, TreeMap<Long, AdminCacheInfo> infoMap) 
	{
		int __retcode = node.getRetcode( );
		if (__retcode != 0)
			return __retcode;
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		byte val1;
		try
		{
			__retcode = packData.unpackInt();//返回码
		}catch(PackException e1)
		{
			return -90006;
		}	
		try
		{
			val1 = packData.unpackByte();
			if (val1 < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size = packData.unpackInt();
			if (size > ((10) * (1024) * (1024)) || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Same framing checks as __unpackGetOrgAdminInfo, but each id maps to one
			// AdminCacheInfo; if an id repeats in the reply, only its last record is kept.
			for (int i = 0; i < size; i++)
			{
				Long val2 = new Long(packData.unpackLong());
				AdminCacheInfo val3 = new AdminCacheInfo();
				val3.unpackData(packData);
				infoMap.put(val2, val3);
			}
		}catch(PackException e)
		{
			if (__retcode != 0)
				return __retcode;
			return -90006;
		}
		return __retcode;
	}

	public int getAdminOrgs(ArrayList<Long> orgIds, String role , TreeMap<Long, AdminCacheInfo> infoMap) 
	{
		return getAdminOrgs(orgIds, role, infoMap, 10 * 1000, true);
	}

	public int getAdminOrgs(ArrayList<Long> orgIds, String role , TreeMap<Long, AdminCacheInfo> infoMap, int timeout, boolean retry) 
	{
		byte[] body = __packGetAdminOrgs(orgIds, role);
		ResponseNode node = invoke("ClientOrgAdmin", "getAdminOrgs", body, timeout, retry);
		return __unpackGetAdminOrgs(node, infoMap);
	}


	public boolean async_getAdminOrgs(ArrayList<Long> orgIds, String role, GetAdminOrgsCallback callback)
	{
		return async_getAdminOrgs(orgIds, role, callback, 10 * 1000, true);
	}

	public boolean async_getAdminOrgs(ArrayList<Long> orgIds, String role, GetAdminOrgsCallback callback, int timeout, boolean retry)
	{
		byte[] body = __packGetAdminOrgs(orgIds, role);
		return asyncCall("ClientOrgAdmin", "getAdminOrgs", body, callback, timeout, retry);
	}

	/**
	 * 根据组织ID去拉出admin列表
	 * @param orgId	组织ID
	 * @param role	角色
	 * @param status	离职的类型：只拉取正常的、只拉去离职的、两种
	 * @return	请求包数据
	 */
	public static byte[] __packGetOrgAdminByDeptRole(long orgId, long role, int status) 
	{
		PackData packData = new PackData();
		// Three fields, each a tag byte and its value; role is a long here, unlike the string role
		// of getAdminOrgs.
		int len = (2 + PackData.getSize(orgId));
		len += (1 + PackData.getSize(role));
		len += (1 + PackData.getSize(status));
		byte[] name = new byte[len];
		packData.resetOutBuff(name);
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(role);
		packData.packByte((byte) 2);
		packData.packInt(status);
		return name;
	}


	public static int __unpackGetOrgAdminByDeptRole(ResponseNode node, ArrayList<AdminCacheInfo> adminInfo) 
	{
		int __retcode = node.getRetcode( );
		if (__retcode != 0)
			return __retcode;
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		byte val1;
		try
		{
			__retcode = packData.unpackInt();//返回码
		}catch(PackException e1)
		{
			return -90006;
		}	
		try
		{
			val1 = packData.unpackByte();
			if (val1 < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// This reply's field must match type 4, not the 5 expected by the map-shaped replies,
			// and its content decodes as a flat list.
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size = packData.unpackInt();
			if (size > ((10) * (1024) * (1024)) || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Capacity grows once for the declared size; records are appended, so whatever the
			// caller's list already held is kept.
			adminInfo.ensureCapacity(size);
			for (int i = 0; i < size; i++)
			{
				AdminCacheInfo val2 = new AdminCacheInfo();
				val2.unpackData(packData);
				// Records added before a decode failure stay in adminInfo, even when an error code
				// is returned.
				adminInfo.add(val2);
			}
		}catch(PackException e)
		{
			if (__retcode != 0)
				return __retcode;
			return -90006;
		}
		return __retcode;
	}

	public int getOrgAdminByDeptRole(long orgId, long role, int status , ArrayList<AdminCacheInfo> adminInfo) 
	{
		return getOrgAdminByDeptRole(orgId, role, status, adminInfo, 10 * 1000, true);
	}

	public int getOrgAdminByDeptRole(long orgId, long role, int status , ArrayList<AdminCacheInfo> adminInfo, int timeout, boolean retry) 
	{
		byte[] body = __packGetOrgAdminByDeptRole(orgId, role, status);
		ResponseNode node = invoke("ClientOrgAdmin", "getOrgAdminByDeptRole", body, timeout, retry);
		return __unpackGetOrgAdminByDeptRole(node, adminInfo);
	}


	public boolean async_getOrgAdminByDeptRole(long orgId, long role, int status, GetOrgAdminByDeptRoleCallback callback)
	{
		return async_getOrgAdminByDeptRole(orgId, role, status, callback, 10 * 1000, true);
	}

	public boolean async_getOrgAdminByDeptRole(long orgId, long role, int status, GetOrgAdminByDeptRoleCallback callback, int timeout, boolean retry)
	{
		byte[] body = __packGetOrgAdminByDeptRole(orgId, role, status);
		return asyncCall("ClientOrgAdmin", "getOrgAdminByDeptRole", body, callback, timeout, retry);
	}

	/**
	 * 删除组织管理员角色
	 * @param orgId	组织ID
	 * @param role	要删除的角色
	 * @return 请求包数据
	 */
	public static byte[] __packDelOrgAdminRole(long orgId, ArrayList<String> role, int status) 
	{
		PackData packData = new PackData();
		int len = (2 + PackData.getSize(orgId));
		// The role list carries two tag bytes (1 + 1); a null list then costs one byte for its
		// zero count.
		len += (1 + 1);
		if (role == null)
			len += 1;
		else
		{
			len += PackData.getSize(role.size());
			for (int i = 0; i < role.size(); i++)
				len += (PackData.getSize(role.get(i)));
		}
		len += (1 + PackData.getSize(status));
		byte[] name = new byte[len];
		packData.resetOutBuff(name);
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		// These two tag bytes and the null-list zero byte must match the 1 + 1 and the null case
		// counted in len.
		packData.packByte((byte) 3);
		if (role == null)
			packData.packByte((byte) 0);
		else
		{
			packData.packInt(role.size());
			for (int i = 0; i < role.size(); i++)
				packData.packString(role.get(i));
		}
		packData.packByte((byte) 2);
		packData.packInt(status);
		return name;
	}


	public static int __unpackDelOrgAdminRole(ResponseNode node) 
	{
		int __retcode = node.getRetcode( );
		if (__retcode != 0)
			return __retcode;
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		try
		{
			__retcode = packData.unpackInt();//返回码
		}catch(PackException e1)
		{
			return -90006;
		}	
		return __retcode;
	}

	public int delOrgAdminRole(long orgId, ArrayList<String> role, int status) 
	{
		return delOrgAdminRole(orgId, role, status, 10 * 1000, true);
	}

	public int delOrgAdminRole(long orgId, ArrayList<String> role, int status, int timeout, boolean retry) 
	{
		byte[] body = __packDelOrgAdminRole(orgId, role, status);
		ResponseNode node = invoke("ClientOrgAdmin", "delOrgAdminRole", body, timeout, retry);
		return __unpackDelOrgAdminRole(node);
	}


	public boolean async_delOrgAdminRole(long orgId, ArrayList<String> role, int status, DelOrgAdminRoleCallback callback)
	{
		return async_delOrgAdminRole(orgId, role, status, callback, 10 * 1000, true);
	}

	public boolean async_delOrgAdminRole(long orgId, ArrayList<String> role, int status, DelOrgAdminRoleCallback callback, int timeout, boolean retry)
	{
		byte[] body = __packDelOrgAdminRole(orgId, role, status);
		return asyncCall("ClientOrgAdmin", "delOrgAdminRole", body, callback, timeout, retry);
	}

}
