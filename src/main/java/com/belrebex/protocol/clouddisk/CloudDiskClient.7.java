package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.TreeMap;

public class CloudDiskClient extends AaceCaller{

	/**
	 * Uses a 10000 timeout and isThrowException=true. The server's results are written into
	 * adminId, which the caller must supply non-null.
	 */
	public int getOrgDirAdmin(long orgId, long dirId, TreeMap<String, String> adminId)
	{
		return getOrgDirAdmin(orgId, dirId, adminId, 10000, true);
	}


	// 同步调用CloudDiskClient::getOrgDirAdmin
	public int getOrgDirAdmin(long orgId, long dirId, TreeMap<String, String> adminId, int timeout, boolean isThrowException)
	{
		// The response is decoded by __unpackGetOrgDirAdmin, and adminId is passed in for it to
		// fill.
		ResponseNode response = invoke("CloudDisk", "getOrgDirAdmin", __packGetOrgDirAdmin(orgId, dirId), timeout, isThrowException);
		return __unpackGetOrgDirAdmin(response, adminId);
	}

	/**
	 * Uses a 10000 timeout and inOrder=true. The request is packed before the call, so packing
	 * errors surface here synchronously.
	 */
	public boolean async_getOrgDirAdmin(long orgId, long dirId, GetOrgDirAdminCallback callback)
	{
		return async_getOrgDirAdmin(orgId, dirId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::getOrgDirAdmin
	public boolean async_getOrgDirAdmin(long orgId, long dirId, GetOrgDirAdminCallback callback, int timeout, boolean inOrder)
	{
		return asyncCall("CloudDisk", "getOrgDirAdmin", __packGetOrgDirAdmin(orgId, dirId), callback, timeout, inOrder);
	}

	public static byte[] __packAddOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		PackData packData = new PackData();
		// The 5 bytes are the count byte, two type tags for the longs, and two bytes for the list
		// tag and its element tag. The sum must match exactly what is packed below, because the
		// buffer is allocated to this size.
		int packSize = PackData.getSize(orgId) + 5 + PackData.getSize(dirId);
		if (adminId == null)
		{
			// A null list is counted as a single byte, matching the single 0 byte packed for it
			// below. An empty list instead costs getSize(0) for its packed int count.
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packSize += PackData.getSize(adminId.get(i));
			}
		}

		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 3);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数adminId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		// A null list and an empty list are encoded differently: a null list as one 0 byte, an
		// empty list as a packed int 0.
		if (adminId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packData.packString(adminId.get(i));
			}
		}

		return buff;
	}

	public static int __unpackAddOrgDirAdmin(ResponseNode response)
	{
		// A non-zero transport retcode is returned as is, and the body is not read.
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			// -90006 means the reply body could not be decoded as an int.
			return -90006;
		}
	}

	/**
	 * Defaults to a 10000 timeout and isThrowException=true. The int result is either the server
	 * result, a non-zero transport retcode, or -90006 on decode failure.
	 */
	public int addOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		return addOrgDirAdmin(orgId, dirId, adminId, 10000, true);
	}

	// 同步调用CloudDiskClient::addOrgDirAdmin
	public int addOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, int timeout, boolean isThrowException)
	{
		// The request is packed before it is sent, so a null element in adminId fails here, before
		// any network call.
		ResponseNode response = invoke("CloudDisk", "addOrgDirAdmin", __packAddOrgDirAdmin(orgId, dirId, adminId), timeout, isThrowException);
		return __unpackAddOrgDirAdmin(response);
	}

	/**
	 * Defaults to a 10000 timeout and inOrder=true. The boolean result is whatever asyncCall
	 * reports for dispatching the request.
	 */
	public boolean async_addOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, AddOrgDirAdminCallback callback)
	{
		return async_addOrgDirAdmin(orgId, dirId, adminId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::addOrgDirAdmin
	public boolean async_addOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, AddOrgDirAdminCallback callback, int timeout, boolean inOrder)
	{
		return asyncCall("CloudDisk", "addOrgDirAdmin", __packAddOrgDirAdmin(orgId, dirId, adminId), callback, timeout, inOrder);
	}

	public static byte[] __packDelOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		PackData packData = new PackData();
		int packSize = PackData.getSize(orgId) + 5 + PackData.getSize(dirId);
		if (adminId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packSize += PackData.getSize(adminId.get(i));
			}
		}

		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 3);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数adminId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (adminId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packData.packString(adminId.get(i));
			}
		}

		return buff;
	}

	public static int __unpackDelOrgDirAdmin(ResponseNode response)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int delOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		return delOrgDirAdmin(orgId, dirId, adminId, 10000, true);
	}

	// 同步调用CloudDiskClient::delOrgDirAdmin
	public int delOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, int timeout, boolean isThrowException)
	{
		ResponseNode response = invoke("CloudDisk", "delOrgDirAdmin", __packDelOrgDirAdmin(orgId, dirId, adminId), timeout, isThrowException);
		return __unpackDelOrgDirAdmin(response);
	}

	public boolean async_delOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, DelOrgDirAdminCallback callback)
	{
		return async_delOrgDirAdmin(orgId, dirId, adminId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::delOrgDirAdmin
	public boolean async_delOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, DelOrgDirAdminCallback callback, int timeout, boolean inOrder)
	{
		return asyncCall("CloudDisk", "delOrgDirAdmin", __packDelOrgDirAdmin(orgId, dirId, adminId), callback, timeout, inOrder);
	}

	public static byte[] __packSetOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		PackData packData = new PackData();
		int packSize = PackData.getSize(orgId) + 5 + PackData.getSize(dirId);
		if (adminId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packSize += PackData.getSize(adminId.get(i));
			}
		}

		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 3);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数adminId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (adminId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(adminId.size());
			for (int i = 0; i < adminId.size(); i++)
			{
				packData.packString(adminId.get(i));
			}
		}

		return buff;
	}

	public static int __unpackSetOrgDirAdmin(ResponseNode response)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int setOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId)
	{
		return setOrgDirAdmin(orgId, dirId, adminId, 10000, true);
	}

	// 同步调用CloudDiskClient::setOrgDirAdmin
	public int setOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, int timeout, boolean isThrowException)
	{
		ResponseNode response = invoke("CloudDisk", "setOrgDirAdmin", __packSetOrgDirAdmin(orgId, dirId, adminId), timeout, isThrowException);
		return __unpackSetOrgDirAdmin(response);
	}

	public boolean async_setOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, SetOrgDirAdminCallback callback)
	{
		return async_setOrgDirAdmin(orgId, dirId, adminId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::setOrgDirAdmin
	public boolean async_setOrgDirAdmin(long orgId, long dirId, ArrayList<String> adminId, SetOrgDirAdminCallback callback, int timeout, boolean inOrder)
	{
		return asyncCall("CloudDisk", "setOrgDirAdmin", __packSetOrgDirAdmin(orgId, dirId, adminId), callback, timeout, inOrder);
	}

	public static byte[] __packGetOrgDirVisible(long orgId, long dirId)
	{
		PackData packData = new PackData();

		// The 3 bytes are the field-count byte plus one type tag each for orgId and dirId.
		byte[] buff = new byte[PackData.getSize(orgId) + 3 + PackData.getSize(dirId)];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 2);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		return buff;
	}

	/**
	 * Returns the transport retcode when it is non-zero, without reading the body. Otherwise it
	 * returns the server's int result and fills departmentId and userId from the reply.
	 */
	public static int __unpackGetOrgDirVisible(ResponseNode response, TreeMap<String, String> departmentId, TreeMap<Long, String> userId)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		int unpackReturn;
		try
		{
			// 解包返回值
			unpackReturn = packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}

		try
		{
			// The reply must declare at least two output fields. Fewer is treated as a length
			// error, not as empty results.
			if (packData.unpackByte() < 2) { throw new PackException(3, "PACK_LENGTH_ERROR"); }

			// 解包出参departmentId
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
			int departmentId_size = packData.unpackInt();
			// The count comes from the wire, so it is bounded to 0..10485760 before it drives the
			// loop. This stops a corrupt count from spinning or exhausting memory.
			if (departmentId_size > 10485760 || departmentId_size < 0) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
			for (int i = 0; i < departmentId_size; i++)
			{
				// Entries go into the caller's map, which is never cleared first. Existing keys
				// are overwritten and other existing entries are kept. If decoding fails midway,
				// the entries read so far stay in the map.
				departmentId.put(packData.unpackString(), packData.unpackString());
			}

			// 解包出参userId
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
			int userId_size = packData.unpackInt();
			// Same bound as departmentId_size, applied to the userId map count.
			if (userId_size > 10485760 || userId_size < 0) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
			for (int i = 0; i < userId_size; i++)
			{
				userId.put(packData.unpackLong(), packData.unpackString());
			}

			return unpackReturn;
		}
		catch (PackException e)
		{
			// Once the leading return value has been read, a non-zero server code is kept even if
			// the output fields fail to decode. Only a zero code is replaced by -90006, so a
			// decode failure is never reported as success.
			return unpackReturn != 0 ? unpackReturn : -90006;
		}
	}

	/**
	 * Defaults to a 10000 timeout and isThrowException=true. Both maps must be non-null, because
	 * entries are put into them directly.
	 */
	public int getOrgDirVisible(long orgId, long dirId, TreeMap<String, String> departmentId, TreeMap<Long, String> userId)
	{
		return getOrgDirVisible(orgId, dirId, departmentId, userId, 10000, true);
	}


	// 同步调用CloudDiskClient::getOrgDirVisible
	public int getOrgDirVisible(long orgId, long dirId, TreeMap<String, String> departmentId, TreeMap<Long, String> userId, int timeout, boolean isThrowException)
	{
		ResponseNode response = invoke("CloudDisk", "getOrgDirVisible", __packGetOrgDirVisible(orgId, dirId), timeout, isThrowException);
		return __unpackGetOrgDirVisible(response, departmentId, userId);
	}

	public boolean async_getOrgDirVisible(long orgId, long dirId, GetOrgDirVisibleCallback callback)
	{
		return async_getOrgDirVisible(orgId, dirId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::getOrgDirVisible
	public boolean async_getOrgDirVisible(long orgId, long dirId, GetOrgDirVisibleCallback callback, int timeout, boolean inOrder)
	{
		return asyncCall("CloudDisk", "getOrgDirVisible", __packGetOrgDirVisible(orgId, dirId), callback, timeout, inOrder);
	}

	public static byte[] __packAddOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		PackData packData = new PackData();
		// The 7 bytes are the count byte, two long tags, and two bytes each for the two list
		// headers: list tag plus element tag.
		int packSize = PackData.getSize(orgId) + 7 + PackData.getSize(dirId);
		if (departmentId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packSize += PackData.getSize(departmentId.get(i));
			}
		}
		// Handled the same way as departmentId: null costs one byte, otherwise the count plus each
		// element's encoded long size.
		if (userId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packSize += PackData.getSize(userId.get(i).longValue());
			}
		}

		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 4);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数departmentId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (departmentId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packData.packString(departmentId.get(i));
			}
		}

		// 编入参数userId
		packData.packByte((byte) 4);
		// The element tag here is 2, for longs, where departmentId uses 3, for strings. The server
		// decodes by these tags, so they must stay consistent with the packing calls below.
		packData.packByte((byte) 2);
		if (userId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packData.packLong(userId.get(i).longValue());
			}
		}

		return buff;
	}

	public static int __unpackAddOrgDirVisible(ResponseNode response)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	/**
	 * Defaults to a 10000 timeout and isThrowException=true. Either list may be null, and is then
	 * sent as a single 0 byte.
	 */
	public int addOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		return addOrgDirVisible(orgId, dirId, departmentId, userId, 10000, true);
	}

	// 同步调用CloudDiskClient::addOrgDirVisible
	public int addOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, int timeout, boolean isThrowException)
	{
		ResponseNode response = invoke("CloudDisk", "addOrgDirVisible", __packAddOrgDirVisible(orgId, dirId, departmentId, userId), timeout, isThrowException);
		return __unpackAddOrgDirVisible(response);
	}

	public boolean async_addOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, AddOrgDirVisibleCallback callback)
	{
		return async_addOrgDirVisible(orgId, dirId, departmentId, userId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::addOrgDirVisible
	public boolean async_addOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, AddOrgDirVisibleCallback callback, int timeout, boolean inOrder)
	{
		return asyncCall("CloudDisk", "addOrgDirVisible", __packAddOrgDirVisible(orgId, dirId, departmentId, userId), callback, timeout, inOrder);
	}

	public static byte[] __packDelOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		PackData packData = new PackData();
		int packSize = PackData.getSize(orgId) + 7 + PackData.getSize(dirId);
		if (departmentId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packSize += PackData.getSize(departmentId.get(i));
			}
		}
		if (userId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packSize += PackData.getSize(userId.get(i).longValue());
			}
		}

		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 4);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数departmentId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (departmentId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packData.packString(departmentId.get(i));
			}
		}

		// 编入参数userId
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (userId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packData.packLong(userId.get(i).longValue());
			}
		}

		return buff;
	}

	public static int __unpackDelOrgDirVisible(ResponseNode response)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int delOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		return delOrgDirVisible(orgId, dirId, departmentId, userId, 10000, true);
	}

	// 同步调用CloudDiskClient::delOrgDirVisible
	public int delOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, int timeout, boolean isThrowException)
	{
		ResponseNode response = invoke("CloudDisk", "delOrgDirVisible", __packDelOrgDirVisible(orgId, dirId, departmentId, userId), timeout, isThrowException);
		return __unpackDelOrgDirVisible(response);
	}

	public boolean async_delOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, DelOrgDirVisibleCallback callback)
	{
		return async_delOrgDirVisible(orgId, dirId, departmentId, userId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::delOrgDirVisible
	public boolean async_delOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, DelOrgDirVisibleCallback callback, int timeout, boolean inOrder)
	{
		return asyncCall("CloudDisk", "delOrgDirVisible", __packDelOrgDirVisible(orgId, dirId, departmentId, userId), callback, timeout, inOrder);
	}

	public static byte[] __packSetOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		PackData packData = new PackData();
		int packSize = PackData.getSize(orgId) + 7 + PackData.getSize(dirId);
		if (departmentId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packSize += PackData.getSize(departmentId.get(i));
			}
		}
		if (userId == null)
		{
			packSize += 1;
		}
		else
		{
			packSize += PackData.getSize(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packSize += PackData.getSize(userId.get(i).longValue());
			}
		}

		byte[] buff = new byte[packSize];

		packData.resetOutBuff(buff);

		// 键值对个数
		packData.packByte((byte) 4);

		// 编入参数orgId
		packData.packByte((byte) 2);
		packData.packLong(orgId);

		// 编入参数dirId
		packData.packByte((byte) 2);
		packData.packLong(dirId);

		// 编入参数departmentId
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (departmentId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(departmentId.size());
			for (int i = 0; i < departmentId.size(); i++)
			{
				packData.packString(departmentId.get(i));
			}
		}

		// 编入参数userId
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (userId == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(userId.size());
			for (int i = 0; i < userId.size(); i++)
			{
				packData.packLong(userId.get(i).longValue());
			}
		}

		return buff;
	}

	public static int __unpackSetOrgDirVisible(ResponseNode response)
	{
		if (response.getRetcode() != 0) { return response.getRetcode(); }

		byte[] body = response.getRspdata();
		PackData packData = new PackData();
		packData.resetInBuff(body);

		try
		{
			// 解包返回值
			return packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
	}

	public int setOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId)
	{
		return setOrgDirVisible(orgId, dirId, departmentId, userId, 10000, true);
	}

	// 同步调用CloudDiskClient::setOrgDirVisible
	public int setOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, int timeout, boolean isThrowException)
	{
		ResponseNode response = invoke("CloudDisk", "setOrgDirVisible", __packSetOrgDirVisible(orgId, dirId, departmentId, userId), timeout, isThrowException);
		return __unpackSetOrgDirVisible(response);
	}

	public boolean async_setOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, SetOrgDirVisibleCallback callback)
	{
		return async_setOrgDirVisible(orgId, dirId, departmentId, userId, callback, 10000, true);
	}

	// 异步调用CloudDiskClient::setOrgDirVisible
	public boolean async_setOrgDirVisible(long orgId, long dirId, ArrayList<String> departmentId, ArrayList<Long> userId, SetOrgDirVisibleCallback callback, int timeout, boolean inOrder)
	{
		return asyncCall("CloudDisk", "setOrgDirVisible", __packSetOrgDirVisible(orgId, dirId, departmentId, userId), callback, timeout, inOrder);
	}

	/**
	 * Packs the setSafe request. Fields are written in a fixed order: orgId, dirIndex, dirId,
	 * isShowVisibleSet, then departmentId only when it is non-zero. So a departmentId of 0 cannot
	 * be sent explicitly; it is indistinguishable from leaving the field out.
	 */
	public static byte[] __packSetSafe(long orgId, byte dirIndex, long dirId, boolean isShowVisibleSet, long departmentId) {
		PackData packData = new PackData();
		// 最后一个参数为0时不编入
		int fieldNum = 5;
		// A zero departmentId drops the field count to 4.
		if (departmentId == 0L) {
			fieldNum = 4;
		}
		// The 7 covers the count byte, the four type tags of the always-present fields, and one
		// byte each for dirIndex and isShowVisibleSet. departmentId adds its tag byte plus its
		// encoded size.
		int packSize = PackData.getSize(orgId) + 7 + PackData.getSize(dirId);
		if (fieldNum != 4) {
			packSize += 1;
			packSize += PackData.getSize(departmentId);
		}

		byte[] data = new byte[packSize];
		packData.resetOutBuff(data);

		// 键值对个数
		packData.packByte((byte) fieldNum);

		packData.packByte((byte) 2);
		packData.packLong(orgId);

		packData.packByte((byte) 1);
		packData.packByte(dirIndex);

		packData.packByte((byte) 2);
		packData.packLong(dirId);

		packData.packByte((byte) 1);
		packData.packBool(isShowVisibleSet);

		// This must test the same condition as the size calculation above, or the buffer will be
		// too short or left with unused bytes.
		if (fieldNum != 4) {
			packData.packByte((byte) 2);
			packData.packLong(departmentId);
		}

		return data;
	}
}
