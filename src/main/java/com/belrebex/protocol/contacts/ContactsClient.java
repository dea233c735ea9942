/*
 * Client-side stubs for the remote "Contacts" service, one group of methods per operation. For
 * each operation a static pack method turns the arguments into an exactly sized byte array, and a
 * static unpack method decodes a ResponseNode into holders the caller supplies. A blocking method
 * joins the two around invoke, and an async_ method hands the same bytes and a callback to
 * asyncCall. A few operations are one-way and go through notify with no unpack step. Every request
 * body begins with a field-count byte and puts a type tag before each field; replies begin with an
 * int return code, and those that carry data continue with a field-count byte and tagged fields.
 * List and map outputs are added to and never cleared, and one shared instance comes from get().
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke, asyncCall and notify from AaceCaller and passes the literal service name
 * "Contacts" with every call. Each operation name string must match the remote method name
 * exactly, since it is the only thing that selects the server-side handler.
 */
public class ContactsClient extends AaceCaller
{
	
	/**
	 * Guards only the creation of the shared instance. It is taken at most a handful of times,
	 * while uniqInstance is still null.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile, so a thread on the unlocked fast path in get() sees the fully constructed object
	 * once another thread has published it.
	 */
	private static volatile ContactsClient uniqInstance = null;

	/**
	 * Double-checked lazy singleton. Once the instance exists, callers return without locking. The
	 * first callers serialise on uniqLock_, and only the one that still finds the field null
	 * constructs the client.
	 */
	public static ContactsClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();
		// Second check under the lock. Another thread may have built the instance while this one
		// was blocked in lock(), and skipping this check would create a second client.
		if (uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}

		// Assigned while the lock is held, so at most one constructor call can publish to the
		// field.
		uniqInstance = new ContactsClient();
		uniqLock_.unlock();

		return uniqInstance;
	}

	/**
	 * Builds the request for getUserOrgInfos: a list of longs, optionally followed by the int
	 * hasOrg. For uids [7, 8] and hasOrg 1 the array is 3 + getSize(2) + getSize(7) + getSize(8) +
	 * 1 + getSize(1) bytes. It holds the count byte 2, tags 4 and 2, the count and the two longs,
	 * then tag 2 and the int. With hasOrg -1 the final tag and int are left out, and the count
	 * byte is 1.
	 */
	public static byte[] __packGetUserOrgInfos(ArrayList<Long> uids, int hasOrg)
	{
		// The trailing argument is only sent when it differs from its default (-1)
		boolean infoMore = false;
		if (hasOrg == -1)
		{
			infoMore = false;
		}
		else
		{
			infoMore = true;
		}
		PackData packData = new PackData();
		// The leading byte tells the receiver how many positional fields follow, so it must agree
		// with the optional writes further down.
		byte fieldNum = 0;
		if (infoMore)
			fieldNum = 2;
		else
			fieldNum = 1;
		int contentSize = 0;
		if (uids == null)
		{
			// A null list is sent as a single zero byte where the element count would go, which is
			// why it adds exactly one byte here.
			contentSize += 1;
		}
		else
		{
			// The size of the count value is added first, matching the packInt at the start of the
			// written list.
			contentSize += PackData.getSize((int) uids.size());
			for (int idx = 0; idx < uids.size(); ++idx)
			{
				contentSize += PackData.getSize(uids.get(idx));
			}
		}
		if (infoMore)
		{
			// The 1 is the type-tag byte packed just before hasOrg. It sits in contentSize because
			// the fixed overhead of 3 covers only the bytes that are always written.
			contentSize += 1;
			contentSize += PackData.getSize((int) hasOrg);
		}
		// The 3 covers the field-count byte and the two list tag bytes. The array is returned
		// untrimmed, so any mismatch between this sum and the bytes actually written would either
		// leave trailing zeros or overrun the buffer.
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		// Tag 4 opens a list and the following 2 gives its element type. In this file 2 is the tag
		// written before both int and long values.
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (uids == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(uids.size());
			for (int idx = 0; idx < uids.size(); ++idx)
			{
				packData.packLong(uids.get(idx));
			}
		}
		if (infoMore)
		{
			packData.packByte((byte) 2);
			packData.packInt(hasOrg);
		}
		return outBuf;
	}

	/**
	 * Decodes a getUserOrgInfos reply. A nonzero transport code is returned as is and out stays
	 * untouched. Otherwise the body's first int is the remote result, and a list of
	 * UserOrgRoleInfo is then read and appended to out. A malformed body yields -90006, unless the
	 * remote result was already nonzero, in which case that code is returned instead.
	 */
	public static int __unpackGetUserOrgInfos(ResponseNode rsp, ArrayList<UserOrgRoleInfo> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		// The decoder reads rsp's payload sequentially; every following unpack call advances the
		// same cursor, so the reads must stay in the order the server wrote the fields.
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			// -90006 is the local code used throughout this class when the body cannot be decoded;
			// here not even the leading return code was readable.
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			// At least one field is required because the list is mandatory in this reply; extra
			// fields beyond those read are ignored.
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// The field must be tagged as a list, otherwise the element reads below would
			// misinterpret the bytes.
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			// Counts above 10485760 or below zero are rejected before anything is allocated, so a
			// corrupt length cannot trigger a huge ensureCapacity.
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				UserOrgRoleInfo info = new UserOrgRoleInfo();
				// Each element decodes itself from the shared PackData, so a failure inside one
				// element aborts the loop with the earlier elements already in out.
				info.unpackData(packData);
				out.add(info);
			}
			// remoteRet is returned even when the payload decoded cleanly, so a zero return means
			// both transport and remote call succeeded.
			return remoteRet;
		}
		catch (PackException e)
		{
			// When decoding fails after the server reported an error, the server's code takes
			// precedence over the local -90006.
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	/**
	 * Convenience form using the class-wide defaults: timeout 10000 and keepOrder true.
	 */
	public int getUserOrgInfos(ArrayList<Long> uids, int hasOrg, ArrayList<UserOrgRoleInfo> out)
	{
		return this.getUserOrgInfos(uids, hasOrg, out, 10000, true);
	}

	public int getUserOrgInfos(ArrayList<Long> uids, int hasOrg, ArrayList<UserOrgRoleInfo> out, int timeout, boolean keepOrder)
	{
		// Packs, sends through invoke, and decodes the returned ResponseNode in one step; the int
		// result follows the rules of __unpackGetUserOrgInfos.
		ResponseNode rspData = invoke("Contacts", "getUserOrgInfos", __packGetUserOrgInfos(uids, hasOrg), timeout, keepOrder);
		return __unpackGetUserOrgInfos(rspData, out);
	}

	public boolean async_getUserOrgInfos(ArrayList<Long> uids, int hasOrg, GetUserOrgInfosCallback callback)
	{
		return this.async_getUserOrgInfos(uids, hasOrg, callback, 10000, true);
	}

	/**
	 * The same packed bytes go to asyncCall together with the callback. This method does not call
	 * __unpackGetUserOrgInfos itself, and its boolean is whatever asyncCall returns.
	 */
	public boolean async_getUserOrgInfos(ArrayList<Long> uids, int hasOrg, GetUserOrgInfosCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getUserOrgInfos", __packGetUserOrgInfos(uids, hasOrg), callback, timeout, keepOrder);
	}

	/**
	 * Builds the checkNew request: uid string, a map of long to long, and optionally the int flag.
	 * A flag of 0 is the default and is not sent. For uid "a", orgVers {1: 5} and flag 0 the count
	 * byte is 2, and the size is 5 + getSize("a") + getSize(1 size) + getSize(1L) + getSize(5L).
	 * Entries go out in ascending key order, because orgVers is a TreeMap.
	 */
	public static byte[] __packCheckNew(String uid, TreeMap<Long, Long> orgVers, int flag)
	{
		boolean timeMore = false;
		if (flag == 0)
		{
			timeMore = false;
		}
		else
		{
			timeMore = true;
		}
		PackData packData = new PackData();
		byte fieldNum = 0;
		if (timeMore)
			fieldNum = 3;
		else
			fieldNum = 2;
		int contentSize = 0;
		contentSize += PackData.getSize(uid);
		if (orgVers == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) orgVers.size());
			// The sizing loop and the write loop below walk the same map, so orgVers must not
			// change between them or the precomputed length will be wrong.
			for (Map.Entry<Long, Long> entry : orgVers.entrySet())
			{
				contentSize += PackData.getSize(entry.getKey());
				contentSize += PackData.getSize(entry.getValue());
			}
		}
		if (timeMore)
		{
			// One extra byte for the tag before flag, written only when flag is nonzero.
			contentSize += 1;
			contentSize += PackData.getSize(flag);
		}
		// 5 = field-count byte, the string tag, and the three map bytes (map tag, key type, value
		// type) written before the entries.
		byte[] outBuf = new byte[5 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		packData.packByte((byte) 3);
		packData.packString(uid);
		// A map is introduced by tag 5 followed by the key type and the value type, here both 2.
		packData.packByte((byte) 5);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		if (orgVers == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(orgVers.size());
			for (Map.Entry<Long, Long> entry : orgVers.entrySet())
			{
				packData.packLong(entry.getKey());
				packData.packLong(entry.getValue());
			}
		}
		if (timeMore)
		{
			packData.packByte((byte) 2);
			packData.packInt(flag);
		}
		return outBuf;
	}

	/**
	 * Decodes a checkNew reply into up to four maps. The first two, long to int and long to long,
	 * are required. The third map is read only when the reply declares at least three fields, and
	 * the fourth, long to OrgConfVo, only when it declares four. A map the server omits is left
	 * untouched, and a key that repeats replaces the earlier value through TreeMap.put.
	 */
	public static int __unpackCheckNew(ResponseNode rsp, TreeMap<Long, Integer> out1, TreeMap<Long, Long> out2, TreeMap<Long, Long> out3, TreeMap<Long, OrgConfVo> out4)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			// Two fields minimum because out1 and out2 are mandatory; anything less is treated as
			// a length error.
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				// The map values in the first field are read as int, unlike the long values of the
				// other maps in this reply, so the reads must stay in this order.
				Integer value = new Integer(packData.unpackInt());
				out1.put(key, value);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				Long value = new Long(packData.unpackLong());
				out2.put(key, value);
			}
			// Later fields are positional, so the fourth can only exist when the third does; hence
			// the nested checks rather than two independent ones.
			if (fieldNum >= 3)
			{
				if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				arrLen = packData.unpackInt();
				if (arrLen > 10485760 || arrLen < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for (int i = 0; i < arrLen; ++i)
				{
					Long key = new Long(packData.unpackLong());
					Long value = new Long(packData.unpackLong());
					out3.put(key, value);
				}
				if (fieldNum >= 4)
				{
					if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					arrLen = packData.unpackInt();
					if (arrLen > 10485760 || arrLen < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					for (int i = 0; i < arrLen; ++i)
					{
						Long key = new Long(packData.unpackLong());
						OrgConfVo conf = new OrgConfVo();
						// Each OrgConfVo reads its own bytes from the shared cursor right after
						// its key.
						conf.unpackData(packData);
						out4.put(key, conf);
					}
				}
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int checkNew(String uid, TreeMap<Long, Long> orgVers, int flag, TreeMap<Long, Integer> out1, TreeMap<Long, Long> out2, TreeMap<Long, Long> out3, TreeMap<Long, OrgConfVo> out4)
	{
		return this.checkNew(uid, orgVers, flag, out1, out2, out3, out4, 10000, true);
	}

	public int checkNew(String uid, TreeMap<Long, Long> orgVers, int flag, TreeMap<Long, Integer> out1, TreeMap<Long, Long> out2, TreeMap<Long, Long> out3, TreeMap<Long, OrgConfVo> out4, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "checkNew", __packCheckNew(uid, orgVers, flag), timeout, keepOrder);
		return __unpackCheckNew(rspData, out1, out2, out3, out4);
	}

	public boolean async_checkNew(String uid, TreeMap<Long, Long> orgVers, int flag, CheckNewCallback callback)
	{
		return this.async_checkNew(uid, orgVers, flag, callback, 10000, true);
	}

	public boolean async_checkNew(String uid, TreeMap<Long, Long> orgVers, int flag, CheckNewCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "checkNew", __packCheckNew(uid, orgVers, flag), callback, timeout, keepOrder);
	}

	/**
	 * Builds the checkVer request: int fd, then two long-to-long maps. All three fields are always
	 * sent. A null map becomes a single zero byte, exactly as a null list does elsewhere in this
	 * class.
	 */
	public static byte[] __packCheckVer(int fd, TreeMap<Long, Long> deptVersions, TreeMap<Long, Long> userVersions)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(fd);
		if (deptVersions == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) deptVersions.size());
			for (Map.Entry<Long, Long> entry : deptVersions.entrySet())
			{
				contentSize += PackData.getSize(entry.getKey());
				contentSize += PackData.getSize(entry.getValue());
			}
		}
		if (userVersions == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) userVersions.size());
			for (Map.Entry<Long, Long> entry : userVersions.entrySet())
			{
				contentSize += PackData.getSize(entry.getKey());
				contentSize += PackData.getSize(entry.getValue());
			}
		}
		// 8 = field-count byte, the int tag, and three header bytes (tag, key type, value type)
		// for each of the two maps.
		byte[] outBuf = new byte[8 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packInt(fd);
		packData.packByte((byte) 5);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		if (deptVersions == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(deptVersions.size());
			for (Map.Entry<Long, Long> entry : deptVersions.entrySet())
			{
				packData.packLong(entry.getKey());
				packData.packLong(entry.getValue());
			}
		}
		packData.packByte((byte) 5);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		if (userVersions == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(userVersions.size());
			for (Map.Entry<Long, Long> entry : userVersions.entrySet())
			{
				packData.packLong(entry.getKey());
				packData.packLong(entry.getValue());
			}
		}
		return outBuf;
	}

	/**
	 * Decodes a checkVer reply. Unlike checkNew, all four maps are mandatory and are read in fixed
	 * order: three long-to-long maps, then long to OrgConfVo. A reply with fewer than four fields
	 * counts as malformed, and maps filled before a failure keep their entries.
	 */
	public static int __unpackCheckVer(ResponseNode rsp, TreeMap<Long, Long> out1, TreeMap<Long, Long> out2, TreeMap<Long, Long> out3, TreeMap<Long, OrgConfVo> out4)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 4)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Each of the four fields must carry map tag 5; any other tag means the layout differs
			// from what this decoder expects.
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				Long value = new Long(packData.unpackLong());
				out1.put(key, value);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				Long value = new Long(packData.unpackLong());
				out2.put(key, value);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				Long value = new Long(packData.unpackLong());
				out3.put(key, value);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				OrgConfVo conf = new OrgConfVo();
				conf.unpackData(packData);
				out4.put(key, conf);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int checkVer(int fd, TreeMap<Long, Long> deptVersions, TreeMap<Long, Long> userVersions, TreeMap<Long, Long> out1, TreeMap<Long, Long> out2, TreeMap<Long, Long> out3, TreeMap<Long, OrgConfVo> out4)
	{
		return this.checkVer(fd, deptVersions, userVersions, out1, out2, out3, out4, 10000, true);
	}

	public int checkVer(int fd, TreeMap<Long, Long> deptVersions, TreeMap<Long, Long> userVersions, TreeMap<Long, Long> out1, TreeMap<Long, Long> out2, TreeMap<Long, Long> out3, TreeMap<Long, OrgConfVo> out4, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "checkVer", __packCheckVer(fd, deptVersions, userVersions), timeout, keepOrder);
		return __unpackCheckVer(rspData, out1, out2, out3, out4);
	}

	public boolean async_checkVer(int fd, TreeMap<Long, Long> deptVersions, TreeMap<Long, Long> userVersions, CheckVerCallback callback)
	{
		return this.async_checkVer(fd, deptVersions, userVersions, callback, 10000, true);
	}

	public boolean async_checkVer(int fd, TreeMap<Long, Long> deptVersions, TreeMap<Long, Long> userVersions, CheckVerCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "checkVer", __packCheckVer(fd, deptVersions, userVersions), callback, timeout, keepOrder);
	}

	/**
	 * Request for getAll: orgId as a long, then uid as a string. The 3 in the array length covers
	 * the count byte and the two tags.
	 */
	public static byte[] __packGetAll(long orgId, String uid)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(uid);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(uid);
		return outBuf;
	}

	/**
	 * Decodes a getAll reply holding one struct, which OrgVo.unpackData fills.
	 */
	public static int __unpackGetAll(ResponseNode rsp, OrgVo out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Tag 6 is the one this file writes before a struct; see
			// __packSetUserFrequentOrgDepartment.
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// With a null out, the struct is still decoded into a throwaway OrgVo, so malformed
			// data is still detected and reported through the return code.
			if (out == null)
				new OrgVo().unpackData(packData);
			else
				out.unpackData(packData);
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	/**
	 * Default timeout 10000, keepOrder true.
	 */
	public int getAll(long orgId, String uid, OrgVo out)
	{
		return this.getAll(orgId, uid, out, 10000, true);
	}

	public int getAll(long orgId, String uid, OrgVo out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getAll", __packGetAll(orgId, uid), timeout, keepOrder);
		return __unpackGetAll(rspData, out);
	}

	public boolean async_getAll(long orgId, String uid, GetAllCallback callback)
	{
		return this.async_getAll(orgId, uid, callback, 10000, true);
	}

	public boolean async_getAll(long orgId, String uid, GetAllCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getAll", __packGetAll(orgId, uid), callback, timeout, keepOrder);
	}

	/**
	 * Request holding only orgId. The 2 covers the field-count byte 1 and the long's tag. Several
	 * other operations in this class send exactly the same byte layout and differ only in the
	 * operation name.
	 */
	public static byte[] __packGetOrgInfo(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Decodes a getOrgInfo reply, the same struct layout as getAll, into out or into a discarded
	 * OrgVo when out is null.
	 */
	public static int __unpackGetOrgInfo(ResponseNode rsp, OrgVo out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (out == null)
				new OrgVo().unpackData(packData);
			else
				out.unpackData(packData);
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgInfo(long orgId, OrgVo out)
	{
		return this.getOrgInfo(orgId, out, 10000, true);
	}

	/**
	 * Only the operation name "getOrgInfo" distinguishes this call from getOrgBaseInfo or syncEnd
	 * on the wire, since their request bytes are identical for the same orgId.
	 */
	public int getOrgInfo(long orgId, OrgVo out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgInfo", __packGetOrgInfo(orgId), timeout, keepOrder);
		return __unpackGetOrgInfo(rspData, out);
	}

	public boolean async_getOrgInfo(long orgId, GetOrgInfoCallback callback)
	{
		return this.async_getOrgInfo(orgId, callback, 10000, true);
	}

	public boolean async_getOrgInfo(long orgId, GetOrgInfoCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgInfo", __packGetOrgInfo(orgId), callback, timeout, keepOrder);
	}

	/**
	 * Same layout as __packGetOrgInfo: one tagged long.
	 */
	public static byte[] __packGetOrgBaseInfo(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Decodes a single OrgBaseInfo struct; a null out still consumes the struct so its errors are
	 * reported.
	 */
	public static int __unpackGetOrgBaseInfo(ResponseNode rsp, OrgBaseInfo out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (out == null)
				new OrgBaseInfo().unpackData(packData);
			else
				out.unpackData(packData);
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgBaseInfo(long orgId, OrgBaseInfo out)
	{
		return this.getOrgBaseInfo(orgId, out, 10000, true);
	}

	public int getOrgBaseInfo(long orgId, OrgBaseInfo out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgBaseInfo", __packGetOrgBaseInfo(orgId), timeout, keepOrder);
		return __unpackGetOrgBaseInfo(rspData, out);
	}

	public boolean async_getOrgBaseInfo(long orgId, GetOrgBaseInfoCallback callback)
	{
		return this.async_getOrgBaseInfo(orgId, callback, 10000, true);
	}

	public boolean async_getOrgBaseInfo(long orgId, GetOrgBaseInfoCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgBaseInfo", __packGetOrgBaseInfo(orgId), callback, timeout, keepOrder);
	}

	/**
	 * Request carrying a list of org ids as longs. A null list costs one zero byte in place of the
	 * count, so the overhead stays at 3 bytes: field count, list tag and element tag.
	 */
	public static byte[] __packGetOrgsBaseInfo(ArrayList<Long> orgIds)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		if (orgIds == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) orgIds.size());
			for (int idx = 0; idx < orgIds.size(); ++idx)
			{
				contentSize += PackData.getSize(orgIds.get(idx));
			}
		}
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (orgIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(orgIds.size());
			for (int idx = 0; idx < orgIds.size(); ++idx)
			{
				packData.packLong(orgIds.get(idx));
			}
		}
		return outBuf;
	}

	/**
	 * Decodes a list of OrgBaseInfo and appends it to out, which must be non-null because
	 * ensureCapacity is called on it.
	 */
	public static int __unpackGetOrgsBaseInfo(ResponseNode rsp, ArrayList<OrgBaseInfo> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Pre-sizes out for the validated count. Entries already in out stay ahead of the new
			// ones.
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				OrgBaseInfo info = new OrgBaseInfo();
				info.unpackData(packData);
				out.add(info);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	/**
	 * Defaults of 10000 and true, like every short overload here.
	 */
	public int getOrgsBaseInfo(ArrayList<Long> orgIds, ArrayList<OrgBaseInfo> out)
	{
		return this.getOrgsBaseInfo(orgIds, out, 10000, true);
	}

	public int getOrgsBaseInfo(ArrayList<Long> orgIds, ArrayList<OrgBaseInfo> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgsBaseInfo", __packGetOrgsBaseInfo(orgIds), timeout, keepOrder);
		return __unpackGetOrgsBaseInfo(rspData, out);
	}

	public boolean async_getOrgsBaseInfo(ArrayList<Long> orgIds, GetOrgsBaseInfoCallback callback)
	{
		return this.async_getOrgsBaseInfo(orgIds, callback, 10000, true);
	}

	public boolean async_getOrgsBaseInfo(ArrayList<Long> orgIds, GetOrgsBaseInfoCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgsBaseInfo", __packGetOrgsBaseInfo(orgIds), callback, timeout, keepOrder);
	}

	/**
	 * One tagged long, the same layout as the other single-orgId requests.
	 */
	public static byte[] __packGetOrgConf(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Decodes one OrgConfVo struct, the same type that checkNew and checkVer place in their last
	 * map.
	 */
	public static int __unpackGetOrgConf(ResponseNode rsp, OrgConfVo out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (out == null)
				new OrgConfVo().unpackData(packData);
			else
				out.unpackData(packData);
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgConf(long orgId, OrgConfVo out)
	{
		return this.getOrgConf(orgId, out, 10000, true);
	}

	public int getOrgConf(long orgId, OrgConfVo out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgConf", __packGetOrgConf(orgId), timeout, keepOrder);
		return __unpackGetOrgConf(rspData, out);
	}

	public boolean async_getOrgConf(long orgId, GetOrgConfCallback callback)
	{
		return this.async_getOrgConf(orgId, callback, 10000, true);
	}

	public boolean async_getOrgConf(long orgId, GetOrgConfCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgConf", __packGetOrgConf(orgId), callback, timeout, keepOrder);
	}

	/**
	 * The uid string comes before deptId here, whereas most requests in this class put a long org
	 * id first. The field order must match what the "getDepts" handler reads.
	 */
	public static byte[] __packGetDepts(String uid, long deptId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(uid);
		contentSize += PackData.getSize(deptId);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 3);
		packData.packString(uid);
		packData.packByte((byte) 2);
		packData.packLong(deptId);
		return outBuf;
	}

	/**
	 * Decodes a getDepts reply: a mandatory list of DepartmentVo appended to out1, then an
	 * optional long placed in out2.
	 */
	public static int __unpackGetDepts(ResponseNode rsp, ArrayList<DepartmentVo> out1, MutableLong out2)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		// out2 is reset only after the transport check passes. If the reply holds just the list,
		// or decoding stops early, the caller reads 0 rather than a stale value. On a transport
		// failure it keeps whatever it held before.
		out2.set(0L);
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out1.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				DepartmentVo dept = new DepartmentVo();
				dept.unpackData(packData);
				out1.add(dept);
			}
			// The long is read only when the server declared a second field; its tag must be 2.
			if (fieldNum >= 2)
			{
				if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2) == false)
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				out2.set(packData.unpackLong());
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	/**
	 * Short form with timeout 10000 and keepOrder true.
	 */
	public int getDepts(String uid, long deptId, ArrayList<DepartmentVo> out1, MutableLong out2)
	{
		return this.getDepts(uid, deptId, out1, out2, 10000, true);
	}

	public int getDepts(String uid, long deptId, ArrayList<DepartmentVo> out1, MutableLong out2, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getDepts", __packGetDepts(uid, deptId), timeout, keepOrder);
		return __unpackGetDepts(rspData, out1, out2);
	}

	public boolean async_getDepts(String uid, long deptId, GetDeptsCallback callback)
	{
		return this.async_getDepts(uid, deptId, callback, 10000, true);
	}

	public boolean async_getDepts(String uid, long deptId, GetDeptsCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getDepts", __packGetDepts(uid, deptId), callback, timeout, keepOrder);
	}

	/**
	 * Request for one page of users: uid, deptId, start and count, plus userVer unless it equals
	 * -1. For userVer -1 the count byte is 4 and the size is 5 plus the four field sizes. For
	 * userVer 42 it becomes 5, with one more tag byte and getSize(42L).
	 */
	public static byte[] __packGetUsersSegment(String uid, long deptId, int start, int count, long userVer)
	{
		boolean timeMore = false;
		if (userVer == -1L)
		{
			timeMore = false;
		}
		else
		{
			timeMore = true;
		}
		PackData packData = new PackData();
		byte fieldNum = 0;
		if (timeMore)
			fieldNum = 5;
		else
			fieldNum = 4;
		int contentSize = 0;
		contentSize += PackData.getSize(uid);
		contentSize += PackData.getSize(deptId);
		contentSize += PackData.getSize(start);
		contentSize += PackData.getSize(count);
		if (timeMore)
		{
			contentSize += 1;
			contentSize += PackData.getSize(userVer);
		}
		// 5 = field-count byte plus the four tags that are always written; the optional fifth tag
		// is the +1 counted above.
		byte[] outBuf = new byte[5 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		packData.packByte((byte) 3);
		packData.packString(uid);
		packData.packByte((byte) 2);
		packData.packLong(deptId);
		packData.packByte((byte) 2);
		packData.packInt(start);
		packData.packByte((byte) 2);
		packData.packInt(count);
		if (timeMore)
		{
			packData.packByte((byte) 2);
			packData.packLong(userVer);
		}
		return outBuf;
	}

	/**
	 * Decodes a page of users into out1, then an optional boolean into out2. out2 is first set to
	 * false, so it stays false when the reply omits the flag or fails before reaching it.
	 */
	public static int __unpackGetUsersSegment(ResponseNode rsp, ArrayList<User> out1, MutableBoolean out2)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		out2.set(false);
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out1.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				User user = new User();
				user.unpackData(packData);
				out1.add(user);
			}
			if (fieldNum >= 2)
			{
				// Tag 1 marks a boolean field, matching the tag this class writes before packBool.
				if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 1) == false)
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				out2.set(packData.unpackBool());
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getUsersSegment(String uid, long deptId, int start, int count, long userVer, ArrayList<User> out1, MutableBoolean out2)
	{
		return this.getUsersSegment(uid, deptId, start, count, userVer, out1, out2, 10000, true);
	}

	public int getUsersSegment(String uid, long deptId, int start, int count, long userVer, ArrayList<User> out1, MutableBoolean out2, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getUsersSegment", __packGetUsersSegment(uid, deptId, start, count, userVer), timeout, keepOrder);
		return __unpackGetUsersSegment(rspData, out1, out2);
	}

	public boolean async_getUsersSegment(String uid, long deptId, int start, int count, long userVer, GetUsersSegmentCallback callback)
	{
		return this.async_getUsersSegment(uid, deptId, start, count, userVer, callback, 10000, true);
	}

	public boolean async_getUsersSegment(String uid, long deptId, int start, int count, long userVer, GetUsersSegmentCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getUsersSegment", __packGetUsersSegment(uid, deptId, start, count, userVer), callback, timeout, keepOrder);
	}

	/**
	 * Like __packGetUsersSegment without uid, and userVer is always sent: there is no -1 sentinel,
	 * so the field count is fixed at 4.
	 */
	public static byte[] __packGetUsersSegmentByVer(long deptId, int start, int count, long userVer)
	{
		PackData packData = new PackData();
		byte fieldNum = 0;
		fieldNum = 4;
		int contentSize = 0;
		contentSize += PackData.getSize(deptId);
		contentSize += PackData.getSize(start);
		contentSize += PackData.getSize(count);
		contentSize += PackData.getSize(userVer);
		// 5 = field-count byte plus the four tags, one before each value.
		byte[] outBuf = new byte[5 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		packData.packByte((byte) 2);
		packData.packLong(deptId);
		packData.packByte((byte) 2);
		packData.packInt(start);
		packData.packByte((byte) 2);
		packData.packInt(count);
		packData.packByte((byte) 2);
		packData.packLong(userVer);
		return outBuf;
	}

	/**
	 * Unlike __unpackGetUsersSegment, the boolean is mandatory (at least two fields), and out2 is
	 * not reset first. On a decode failure it keeps whatever the caller put in.
	 */
	public static int __unpackGetUsersSegmentByVer(ResponseNode rsp, ArrayList<User> out1, MutableBoolean out2)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out1.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				User user = new User();
				user.unpackData(packData);
				out1.add(user);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 1) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			out2.set(packData.unpackBool());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	/**
	 * Defaults 10000 and true.
	 */
	public int getUsersSegmentByVer(long deptId, int start, int count, long userVer, ArrayList<User> out1, MutableBoolean out2)
	{
		return this.getUsersSegmentByVer(deptId, start, count, userVer, out1, out2, 10000, true);
	}

	public int getUsersSegmentByVer(long deptId, int start, int count, long userVer, ArrayList<User> out1, MutableBoolean out2, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getUsersSegmentByVer", __packGetUsersSegmentByVer(deptId, start, count, userVer), timeout, keepOrder);
		return __unpackGetUsersSegmentByVer(rspData, out1, out2);
	}

	public boolean async_getUsersSegmentByVer(long deptId, int start, int count, long userVer, GetUsersSegmentByVerCallback callback)
	{
		return this.async_getUsersSegmentByVer(deptId, start, count, userVer, callback, 10000, true);
	}

	public boolean async_getUsersSegmentByVer(long deptId, int start, int count, long userVer, GetUsersSegmentByVerCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getUsersSegmentByVer", __packGetUsersSegmentByVer(deptId, start, count, userVer), callback, timeout, keepOrder);
	}

	/**
	 * Two tagged longs, orgId then deptId; 3 = count byte plus two tags.
	 */
	public static byte[] __packGetDepartData(long orgId, long deptId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(deptId);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(deptId);
		return outBuf;
	}

	/**
	 * Decodes two mandatory lists in order: departments into out1, then users into out2. If the
	 * second list is malformed, out1 is already filled when the error code comes back.
	 */
	public static int __unpackGetDepartData(ResponseNode rsp, ArrayList<DepartmentVo> out1, ArrayList<User> out2)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out1.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				DepartmentVo dept = new DepartmentVo();
				dept.unpackData(packData);
				out1.add(dept);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Each list is size-checked on its own, so both bounds apply independently.
			out2.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				User user = new User();
				user.unpackData(packData);
				out2.add(user);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getDepartData(long orgId, long deptId, ArrayList<DepartmentVo> out1, ArrayList<User> out2)
	{
		return this.getDepartData(orgId, deptId, out1, out2, 10000, true);
	}

	public int getDepartData(long orgId, long deptId, ArrayList<DepartmentVo> out1, ArrayList<User> out2, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getDepartData", __packGetDepartData(orgId, deptId), timeout, keepOrder);
		return __unpackGetDepartData(rspData, out1, out2);
	}

	public boolean async_getDepartData(long orgId, long deptId, GetDepartDataCallback callback)
	{
		return this.async_getDepartData(orgId, deptId, callback, 10000, true);
	}

	public boolean async_getDepartData(long orgId, long deptId, GetDepartDataCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getDepartData", __packGetDepartData(orgId, deptId), callback, timeout, keepOrder);
	}

	/**
	 * orgId followed by a list of department ids. 4 = count byte, the long tag, and the list and
	 * element tags.
	 */
	public static byte[] __packGetDepartUsers(long orgId, ArrayList<Long> deptIdVec)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		if (deptIdVec == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) deptIdVec.size());
			for (int idx = 0; idx < deptIdVec.size(); ++idx)
			{
				contentSize += PackData.getSize(deptIdVec.get(idx));
			}
		}
		byte[] outBuf = new byte[4 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (deptIdVec == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(deptIdVec.size());
			for (int idx = 0; idx < deptIdVec.size(); ++idx)
			{
				packData.packLong(deptIdVec.get(idx));
			}
		}
		return outBuf;
	}

	/**
	 * Decodes a list of User into out1, appending to any existing content.
	 */
	public static int __unpackGetDepartUsers(ResponseNode rsp, ArrayList<User> out1)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out1.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				User user = new User();
				user.unpackData(packData);
				out1.add(user);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getDepartUsers(long orgId, ArrayList<Long> deptIdVec, ArrayList<User> out1)
	{
		return this.getDepartUsers(orgId, deptIdVec, out1, 10000, true);
	}

	public int getDepartUsers(long orgId, ArrayList<Long> deptIdVec, ArrayList<User> out1, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getDepartUsers", __packGetDepartUsers(orgId, deptIdVec), timeout, keepOrder);
		return __unpackGetDepartUsers(rspData, out1);
	}

	public boolean async_getDepartUsers(long orgId, ArrayList<Long> deptIdVec, GetDepartUsersCallback callback)
	{
		return this.async_getDepartUsers(orgId, deptIdVec, callback, 10000, true);
	}

	public boolean async_getDepartUsers(long orgId, ArrayList<Long> deptIdVec, GetDepartUsersCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getDepartUsers", __packGetDepartUsers(orgId, deptIdVec), callback, timeout, keepOrder);
	}

	/**
	 * One tagged long; the reply carries no data beyond the return code.
	 */
	public static byte[] __packSyncEnd(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Reads only the return code. Any further bytes in the body are ignored, and a body too short
	 * for an int yields -90006.
	 */
	public static int __unpackSyncEnd(ResponseNode rsp)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
		return remoteRet;
	}

	/**
	 * Defaults 10000 and true; the result is the transport or remote code, since syncEnd returns
	 * nothing else.
	 */
	public int syncEnd(long orgId)
	{
		return this.syncEnd(orgId, 10000, true);
	}

	public int syncEnd(long orgId, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "syncEnd", __packSyncEnd(orgId), timeout, keepOrder);
		return __unpackSyncEnd(rspData);
	}

	public boolean async_syncEnd(long orgId, SyncEndCallback callback)
	{
		return this.async_syncEnd(orgId, callback, 10000, true);
	}

	public boolean async_syncEnd(long orgId, SyncEndCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "syncEnd", __packSyncEnd(orgId), callback, timeout, keepOrder);
	}

	/**
	 * Same single-long layout as getOrgInfo, sent under the name "getRelationOrg".
	 */
	public static byte[] __packGetRelationOrg(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Decodes an OrgVo exactly as __unpackGetAll does, including the throwaway instance for a null
	 * out.
	 */
	public static int __unpackGetRelationOrg(ResponseNode rsp, OrgVo out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (out == null)
				new OrgVo().unpackData(packData);
			else
				out.unpackData(packData);
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getRelationOrg(long orgId, OrgVo out)
	{
		return this.getRelationOrg(orgId, out, 10000, true);
	}

	public int getRelationOrg(long orgId, OrgVo out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getRelationOrg", __packGetRelationOrg(orgId), timeout, keepOrder);
		return __unpackGetRelationOrg(rspData, out);
	}

	public boolean async_getRelationOrg(long orgId, GetRelationOrgCallback callback)
	{
		return this.async_getRelationOrg(orgId, callback, 10000, true);
	}

	public boolean async_getRelationOrg(long orgId, GetRelationOrgCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getRelationOrg", __packGetRelationOrg(orgId), callback, timeout, keepOrder);
	}

	/**
	 * One tagged orgId.
	 */
	public static byte[] __packGetRelationOrgDept(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Appends the decoded DepartmentVo list to out.
	 */
	public static int __unpackGetRelationOrgDept(ResponseNode rsp, ArrayList<DepartmentVo> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				DepartmentVo dept = new DepartmentVo();
				dept.unpackData(packData);
				out.add(dept);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getRelationOrgDept(long orgId, ArrayList<DepartmentVo> out)
	{
		return this.getRelationOrgDept(orgId, out, 10000, true);
	}

	public int getRelationOrgDept(long orgId, ArrayList<DepartmentVo> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getRelationOrgDept", __packGetRelationOrgDept(orgId), timeout, keepOrder);
		return __unpackGetRelationOrgDept(rspData, out);
	}

	public boolean async_getRelationOrgDept(long orgId, GetRelationOrgDeptCallback callback)
	{
		return this.async_getRelationOrgDept(orgId, callback, 10000, true);
	}

	public boolean async_getRelationOrgDept(long orgId, GetRelationOrgDeptCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getRelationOrgDept", __packGetRelationOrgDept(orgId), callback, timeout, keepOrder);
	}

	/**
	 * orgId then deptId, each preceded by tag 2.
	 */
	public static byte[] __packGetRelationOrgDeptUsers(long orgId, long deptId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(deptId);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(deptId);
		return outBuf;
	}

	/**
	 * Appends decoded User entries to out; entries read before a failure remain.
	 */
	public static int __unpackGetRelationOrgDeptUsers(ResponseNode rsp, ArrayList<User> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				User user = new User();
				user.unpackData(packData);
				out.add(user);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getRelationOrgDeptUsers(long orgId, long deptId, ArrayList<User> out)
	{
		return this.getRelationOrgDeptUsers(orgId, deptId, out, 10000, true);
	}

	public int getRelationOrgDeptUsers(long orgId, long deptId, ArrayList<User> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getRelationOrgDeptUsers", __packGetRelationOrgDeptUsers(orgId, deptId), timeout, keepOrder);
		return __unpackGetRelationOrgDeptUsers(rspData, out);
	}

	public boolean async_getRelationOrgDeptUsers(long orgId, long deptId, GetRelationOrgDeptUsersCallback callback)
	{
		return this.async_getRelationOrgDeptUsers(orgId, deptId, callback, 10000, true);
	}

	public boolean async_getRelationOrgDeptUsers(long orgId, long deptId, GetRelationOrgDeptUsersCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getRelationOrgDeptUsers", __packGetRelationOrgDeptUsers(orgId, deptId), callback, timeout, keepOrder);
	}

	/**
	 * orgId and deptId, the same bytes as __packGetRelationOrgDeptUsers under a different
	 * operation name.
	 */
	public static byte[] __packGetOrgDeptUserRelation(long orgId, long deptId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(deptId);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(deptId);
		return outBuf;
	}

	/**
	 * Decodes a map from string keys to lists of RelationUser. Each entry is a key string, an int
	 * count checked against the same bounds, and that many structs. A count of zero stores null
	 * for the key, not an empty list, so readers of out must handle null values. A repeated key
	 * replaces the earlier list.
	 */
	public static int __unpackGetOrgDeptUserRelation(ResponseNode rsp, TreeMap<String, ArrayList<RelationUser>> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				ArrayList<RelationUser> users = null;
				String key = packData.unpackString();
				// The inner count is read directly with unpackInt, with no tag byte before it,
				// unlike top-level fields.
				int userLen = packData.unpackInt();
				if (userLen > 10485760 || userLen < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// For userLen 3 a list with capacity 3 is made and filled; for userLen 0 the loop
				// below does not run and users stays null.
				if (userLen > 0)
					users = new ArrayList<RelationUser>(userLen);
				for (int j = 0; j < userLen; ++j)
				{
					RelationUser user = new RelationUser();
					user.unpackData(packData);
					users.add(user);
				}
				out.put(key, users);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgDeptUserRelation(long orgId, long deptId, TreeMap<String, ArrayList<RelationUser>> out)
	{
		return this.getOrgDeptUserRelation(orgId, deptId, out, 10000, true);
	}

	public int getOrgDeptUserRelation(long orgId, long deptId, TreeMap<String, ArrayList<RelationUser>> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgDeptUserRelation", __packGetOrgDeptUserRelation(orgId, deptId), timeout, keepOrder);
		return __unpackGetOrgDeptUserRelation(rspData, out);
	}

	public boolean async_getOrgDeptUserRelation(long orgId, long deptId, GetOrgDeptUserRelationCallback callback)
	{
		return this.async_getOrgDeptUserRelation(orgId, deptId, callback, 10000, true);
	}

	public boolean async_getOrgDeptUserRelation(long orgId, long deptId, GetOrgDeptUserRelationCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgDeptUserRelation", __packGetOrgDeptUserRelation(orgId, deptId), callback, timeout, keepOrder);
	}

	/**
	 * orgId plus a list of department ids. 4 = count byte, the long tag, and the two list tags.
	 */
	public static byte[] __packGetOrgDeptsUserRelation(long orgId, ArrayList<Long> deptIdVec)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		if (deptIdVec == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) deptIdVec.size());
			for (int idx = 0; idx < deptIdVec.size(); ++idx)
			{
				contentSize += PackData.getSize(deptIdVec.get(idx));
			}
		}
		byte[] outBuf = new byte[4 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (deptIdVec == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(deptIdVec.size());
			for (int idx = 0; idx < deptIdVec.size(); ++idx)
			{
				packData.packLong(deptIdVec.get(idx));
			}
		}
		return outBuf;
	}

	/**
	 * Same decoding as __unpackGetOrgDeptUserRelation: a key with zero users maps to null, and
	 * decoding stops at the first malformed entry.
	 */
	public static int __unpackGetOrgDeptsUserRelation(ResponseNode rsp, TreeMap<String, ArrayList<RelationUser>> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				ArrayList<RelationUser> users = null;
				String key = packData.unpackString();
				int userLen = packData.unpackInt();
				if (userLen > 10485760 || userLen < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (userLen > 0)
					users = new ArrayList<RelationUser>(userLen);
				for (int j = 0; j < userLen; ++j)
				{
					RelationUser user = new RelationUser();
					user.unpackData(packData);
					users.add(user);
				}
				out.put(key, users);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgDeptsUserRelation(long orgId, ArrayList<Long> deptIdVec, TreeMap<String, ArrayList<RelationUser>> out)
	{
		return this.getOrgDeptsUserRelation(orgId, deptIdVec, out, 10000, true);
	}

	public int getOrgDeptsUserRelation(long orgId, ArrayList<Long> deptIdVec, TreeMap<String, ArrayList<RelationUser>> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgDeptsUserRelation", __packGetOrgDeptsUserRelation(orgId, deptIdVec), timeout, keepOrder);
		return __unpackGetOrgDeptsUserRelation(rspData, out);
	}

	public boolean async_getOrgDeptsUserRelation(long orgId, ArrayList<Long> deptIdVec, GetOrgDeptsUserRelationCallback callback)
	{
		return this.async_getOrgDeptsUserRelation(orgId, deptIdVec, callback, 10000, true);
	}

	public boolean async_getOrgDeptsUserRelation(long orgId, ArrayList<Long> deptIdVec, GetOrgDeptsUserRelationCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgDeptsUserRelation", __packGetOrgDeptsUserRelation(orgId, deptIdVec), callback, timeout, keepOrder);
	}

	/**
	 * orgId as a long, then uid as a string; 3 = count byte and two tags.
	 */
	public static byte[] __packGetOrgUserRelation(long orgId, String uid)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(uid);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(uid);
		return outBuf;
	}

	/**
	 * Appends decoded RelationUser structs to out.
	 */
	public static int __unpackGetOrgUserRelation(ResponseNode rsp, ArrayList<RelationUser> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				RelationUser user = new RelationUser();
				user.unpackData(packData);
				out.add(user);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgUserRelation(long orgId, String uid, ArrayList<RelationUser> out)
	{
		return this.getOrgUserRelation(orgId, uid, out, 10000, true);
	}

	public int getOrgUserRelation(long orgId, String uid, ArrayList<RelationUser> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgUserRelation", __packGetOrgUserRelation(orgId, uid), timeout, keepOrder);
		return __unpackGetOrgUserRelation(rspData, out);
	}

	public boolean async_getOrgUserRelation(long orgId, String uid, GetOrgUserRelationCallback callback)
	{
		return this.async_getOrgUserRelation(orgId, uid, callback, 10000, true);
	}

	public boolean async_getOrgUserRelation(long orgId, String uid, GetOrgUserRelationCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgUserRelation", __packGetOrgUserRelation(orgId, uid), callback, timeout, keepOrder);
	}

	/**
	 * orgId and a list of uid strings; the element tag after the list tag is 3, the string tag,
	 * rather than 2.
	 */
	public static byte[] __packGetOrgUsersRelation(long orgId, ArrayList<String> uidVec)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		if (uidVec == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) uidVec.size());
			for (int idx = 0; idx < uidVec.size(); ++idx)
			{
				// Each string's size is added one by one, since strings vary in length.
				contentSize += PackData.getSize(uidVec.get(idx));
			}
		}
		byte[] outBuf = new byte[4 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (uidVec == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(uidVec.size());
			for (int idx = 0; idx < uidVec.size(); ++idx)
			{
				packData.packString(uidVec.get(idx));
			}
		}
		return outBuf;
	}

	/**
	 * Same string-to-list decoding as the other relation maps; zero-length groups become null
	 * values.
	 */
	public static int __unpackGetOrgUsersRelation(ResponseNode rsp, TreeMap<String, ArrayList<RelationUser>> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				ArrayList<RelationUser> users = null;
				String key = packData.unpackString();
				int userLen = packData.unpackInt();
				if (userLen > 10485760 || userLen < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (userLen > 0)
					users = new ArrayList<RelationUser>(userLen);
				for (int j = 0; j < userLen; ++j)
				{
					RelationUser user = new RelationUser();
					user.unpackData(packData);
					users.add(user);
				}
				out.put(key, users);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgUsersRelation(long orgId, ArrayList<String> uidVec, TreeMap<String, ArrayList<RelationUser>> out)
	{
		return this.getOrgUsersRelation(orgId, uidVec, out, 10000, true);
	}

	public int getOrgUsersRelation(long orgId, ArrayList<String> uidVec, TreeMap<String, ArrayList<RelationUser>> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgUsersRelation", __packGetOrgUsersRelation(orgId, uidVec), timeout, keepOrder);
		return __unpackGetOrgUsersRelation(rspData, out);
	}

	public boolean async_getOrgUsersRelation(long orgId, ArrayList<String> uidVec, GetOrgUsersRelationCallback callback)
	{
		return this.async_getOrgUsersRelation(orgId, uidVec, callback, 10000, true);
	}

	public boolean async_getOrgUsersRelation(long orgId, ArrayList<String> uidVec, GetOrgUsersRelationCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgUsersRelation", __packGetOrgUsersRelation(orgId, uidVec), callback, timeout, keepOrder);
	}

	/**
	 * orgId then uid.
	 */
	public static byte[] __packGetOrgRelationInfo(long orgId, String uid)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(uid);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(uid);
		return outBuf;
	}

	/**
	 * Decodes one RelationUser struct; with a null out it is parsed into a discarded instance.
	 */
	public static int __unpackGetOrgRelationInfo(ResponseNode rsp, RelationUser out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (out == null)
				new RelationUser().unpackData(packData);
			else
				out.unpackData(packData);
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgRelationInfo(long orgId, String uid, RelationUser out)
	{
		return this.getOrgRelationInfo(orgId, uid, out, 10000, true);
	}

	public int getOrgRelationInfo(long orgId, String uid, RelationUser out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgRelationInfo", __packGetOrgRelationInfo(orgId, uid), timeout, keepOrder);
		return __unpackGetOrgRelationInfo(rspData, out);
	}

	public boolean async_getOrgRelationInfo(long orgId, String uid, GetOrgRelationInfoCallback callback)
	{
		return this.async_getOrgRelationInfo(orgId, uid, callback, 10000, true);
	}

	public boolean async_getOrgRelationInfo(long orgId, String uid, GetOrgRelationInfoCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgRelationInfo", __packGetOrgRelationInfo(orgId, uid), callback, timeout, keepOrder);
	}

	/**
	 * One tagged orgId.
	 */
	public static byte[] __packGetAvatarPrefix(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Reads a single string field (tag 3) into out. out must be non-null, because set is called on
	 * it directly.
	 */
	public static int __unpackGetAvatarPrefix(ResponseNode rsp, MutableString out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			out.set(packData.unpackString());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getAvatarPrefix(long orgId, MutableString out)
	{
		return this.getAvatarPrefix(orgId, out, 10000, true);
	}

	public int getAvatarPrefix(long orgId, MutableString out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getAvatarPrefix", __packGetAvatarPrefix(orgId), timeout, keepOrder);
		return __unpackGetAvatarPrefix(rspData, out);
	}

	public boolean async_getAvatarPrefix(long orgId, GetAvatarPrefixCallback callback)
	{
		return this.async_getAvatarPrefix(orgId, callback, 10000, true);
	}

	public boolean async_getAvatarPrefix(long orgId, GetAvatarPrefixCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getAvatarPrefix", __packGetAvatarPrefix(orgId), callback, timeout, keepOrder);
	}

	/**
	 * orgId then uid, 3 bytes of overhead.
	 */
	public static byte[] __packGetUserInfo(long orgId, String uid)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(uid);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(uid);
		return outBuf;
	}

	/**
	 * Appends decoded User structs; the list may hold more than one entry.
	 */
	public static int __unpackGetUserInfo(ResponseNode rsp, ArrayList<User> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				User user = new User();
				user.unpackData(packData);
				out.add(user);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getUserInfo(long orgId, String uid, ArrayList<User> out)
	{
		return this.getUserInfo(orgId, uid, out, 10000, true);
	}

	public int getUserInfo(long orgId, String uid, ArrayList<User> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getUserInfo", __packGetUserInfo(orgId, uid), timeout, keepOrder);
		return __unpackGetUserInfo(rspData, out);
	}

	public boolean async_getUserInfo(long orgId, String uid, GetUserInfoCallback callback)
	{
		return this.async_getUserInfo(orgId, uid, callback, 10000, true);
	}

	public boolean async_getUserInfo(long orgId, String uid, GetUserInfoCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getUserInfo", __packGetUserInfo(orgId, uid), callback, timeout, keepOrder);
	}

	/**
	 * Same layout as __packGetUserInfo, sent under "getUserInfoAndDept".
	 */
	public static byte[] __packGetUserInfoAndDept(long orgId, String uid)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(uid);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(uid);
		return outBuf;
	}

	/**
	 * Two mandatory fields: a User list for out1, then a long-to-string map for out2. A reply with
	 * a single field is rejected even if the list itself is valid.
	 */
	public static int __unpackGetUserInfoAndDept(ResponseNode rsp, ArrayList<User> out1, TreeMap<Long, String> out2)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out1.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				User user = new User();
				user.unpackData(packData);
				out1.add(user);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				// Map keys are read as long and values as string, in the order they arrive; a
				// repeated key overwrites.
				Long key = new Long(packData.unpackLong());
				String value = packData.unpackString();
				out2.put(key, value);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getUserInfoAndDept(long orgId, String uid, ArrayList<User> out1, TreeMap<Long, String> out2)
	{
		return this.getUserInfoAndDept(orgId, uid, out1, out2, 10000, true);
	}

	public int getUserInfoAndDept(long orgId, String uid, ArrayList<User> out1, TreeMap<Long, String> out2, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getUserInfoAndDept", __packGetUserInfoAndDept(orgId, uid), timeout, keepOrder);
		return __unpackGetUserInfoAndDept(rspData, out1, out2);
	}

	public boolean async_getUserInfoAndDept(long orgId, String uid, GetUserInfoAndDeptCallback callback)
	{
		return this.async_getUserInfoAndDept(orgId, uid, callback, 10000, true);
	}

	public boolean async_getUserInfoAndDept(long orgId, String uid, GetUserInfoAndDeptCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getUserInfoAndDept", __packGetUserInfoAndDept(orgId, uid), callback, timeout, keepOrder);
	}

	/**
	 * orgId, uid, and upperDeptId unless it is the "-" marker. With "-" the field count is 2 and
	 * the size is 3 + getSize(orgId) + getSize(uid). With any other string the count is 3, and one
	 * tag byte plus the string's size are added.
	 */
	public static byte[] __packGetUserInfoAndUpperDept(long orgId, String uid, String upperDeptId)
	{
		// "-" marks the optional trailing argument as absent
		boolean deptMore = false;
		if ("-".equals(upperDeptId))
		{
			deptMore = false;
		}
		else
		{
			deptMore = true;
		}
		PackData packData = new PackData();
		byte fieldNum = 0;
		if (deptMore)
			fieldNum = 3;
		else
			fieldNum = 2;
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(uid);
		if (deptMore)
		{
			contentSize += 1;
			contentSize += PackData.getSize(upperDeptId);
		}
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(uid);
		if (deptMore)
		{
			packData.packByte((byte) 3);
			packData.packString(upperDeptId);
		}
		return outBuf;
	}

	/**
	 * Same two-field decoding as __unpackGetUserInfoAndDept: users, then a long-to-string map.
	 */
	public static int __unpackGetUserInfoAndUpperDept(ResponseNode rsp, ArrayList<User> out1, TreeMap<Long, String> out2)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out1.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				User user = new User();
				user.unpackData(packData);
				out1.add(user);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				String value = packData.unpackString();
				out2.put(key, value);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getUserInfoAndUpperDept(long orgId, String uid, String upperDeptId, ArrayList<User> out1, TreeMap<Long, String> out2)
	{
		return this.getUserInfoAndUpperDept(orgId, uid, upperDeptId, out1, out2, 10000, true);
	}

	public int getUserInfoAndUpperDept(long orgId, String uid, String upperDeptId, ArrayList<User> out1, TreeMap<Long, String> out2, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getUserInfoAndUpperDept", __packGetUserInfoAndUpperDept(orgId, uid, upperDeptId), timeout, keepOrder);
		return __unpackGetUserInfoAndUpperDept(rspData, out1, out2);
	}

	public boolean async_getUserInfoAndUpperDept(long orgId, String uid, String upperDeptId, GetUserInfoAndUpperDeptCallback callback)
	{
		return this.async_getUserInfoAndUpperDept(orgId, uid, upperDeptId, callback, 10000, true);
	}

	public boolean async_getUserInfoAndUpperDept(long orgId, String uid, String upperDeptId, GetUserInfoAndUpperDeptCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getUserInfoAndUpperDept", __packGetUserInfoAndUpperDept(orgId, uid, upperDeptId), callback, timeout, keepOrder);
	}

	/**
	 * orgId and a list of uid strings, laid out like __packGetOrgUsersRelation.
	 */
	public static byte[] __packCheckValidUids(long orgId, ArrayList<String> uids)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		if (uids == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) uids.size());
			for (int idx = 0; idx < uids.size(); ++idx)
			{
				contentSize += PackData.getSize(uids.get(idx));
			}
		}
		byte[] outBuf = new byte[4 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (uids == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(uids.size());
			for (int idx = 0; idx < uids.size(); ++idx)
			{
				packData.packString(uids.get(idx));
			}
		}
		return outBuf;
	}

	/**
	 * Appends each decoded string to out in the order received.
	 */
	public static int __unpackCheckValidUids(ResponseNode rsp, ArrayList<String> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				String uid = packData.unpackString();
				out.add(uid);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int checkValidUids(long orgId, ArrayList<String> uids, ArrayList<String> out)
	{
		return this.checkValidUids(orgId, uids, out, 10000, true);
	}

	public int checkValidUids(long orgId, ArrayList<String> uids, ArrayList<String> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "checkValidUids", __packCheckValidUids(orgId, uids), timeout, keepOrder);
		return __unpackCheckValidUids(rspData, out);
	}

	public boolean async_checkValidUids(long orgId, ArrayList<String> uids, CheckValidUidsCallback callback)
	{
		return this.async_checkValidUids(orgId, uids, callback, 10000, true);
	}

	public boolean async_checkValidUids(long orgId, ArrayList<String> uids, CheckValidUidsCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "checkValidUids", __packCheckValidUids(orgId, uids), callback, timeout, keepOrder);
	}

	/**
	 * One tagged orgId.
	 */
	public static byte[] __packGetOrgAttrId(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Reads one int into out. Tag 2 precedes both ints and longs in this file, so matchType cannot
	 * tell them apart; the int read depends on this reply's fixed layout.
	 */
	public static int __unpackGetOrgAttrId(ResponseNode rsp, MutableInteger out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			out.set(packData.unpackInt());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgAttrId(long orgId, MutableInteger out)
	{
		return this.getOrgAttrId(orgId, out, 10000, true);
	}

	public int getOrgAttrId(long orgId, MutableInteger out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgAttrId", __packGetOrgAttrId(orgId), timeout, keepOrder);
		return __unpackGetOrgAttrId(rspData, out);
	}

	public boolean async_getOrgAttrId(long orgId, GetOrgAttrIdCallback callback)
	{
		return this.async_getOrgAttrId(orgId, callback, 10000, true);
	}

	public boolean async_getOrgAttrId(long orgId, GetOrgAttrIdCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgAttrId", __packGetOrgAttrId(orgId), callback, timeout, keepOrder);
	}

	/**
	 * List of org ids, laid out like __packGetOrgsBaseInfo.
	 */
	public static byte[] __packGetOrgsName(ArrayList<Long> orgIds)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		if (orgIds == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) orgIds.size());
			for (int idx = 0; idx < orgIds.size(); ++idx)
			{
				contentSize += PackData.getSize(orgIds.get(idx));
			}
		}
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (orgIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(orgIds.size());
			for (int idx = 0; idx < orgIds.size(); ++idx)
			{
				packData.packLong(orgIds.get(idx));
			}
		}
		return outBuf;
	}

	/**
	 * Fills a map from org id to string; keys come back in ascending order when iterated, whatever
	 * order the server sent.
	 */
	public static int __unpackGetOrgsName(ResponseNode rsp, TreeMap<Long, String> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				String value = packData.unpackString();
				out.put(key, value);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgsName(ArrayList<Long> orgIds, TreeMap<Long, String> out)
	{
		return this.getOrgsName(orgIds, out, 10000, true);
	}

	public int getOrgsName(ArrayList<Long> orgIds, TreeMap<Long, String> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgsName", __packGetOrgsName(orgIds), timeout, keepOrder);
		return __unpackGetOrgsName(rspData, out);
	}

	public boolean async_getOrgsName(ArrayList<Long> orgIds, GetOrgsNameCallback callback)
	{
		return this.async_getOrgsName(orgIds, callback, 10000, true);
	}

	public boolean async_getOrgsName(ArrayList<Long> orgIds, GetOrgsNameCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgsName", __packGetOrgsName(orgIds), callback, timeout, keepOrder);
	}

	/**
	 * Same bytes as __packGetOrgsName, sent as "getOrgsCustomName".
	 */
	public static byte[] __packGetOrgsCustomName(ArrayList<Long> orgIds)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		if (orgIds == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) orgIds.size());
			for (int idx = 0; idx < orgIds.size(); ++idx)
			{
				contentSize += PackData.getSize(orgIds.get(idx));
			}
		}
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (orgIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(orgIds.size());
			for (int idx = 0; idx < orgIds.size(); ++idx)
			{
				packData.packLong(orgIds.get(idx));
			}
		}
		return outBuf;
	}

	/**
	 * Decodes into rst exactly as __unpackGetOrgsName decodes into out.
	 */
	public static int __unpackGetOrgsCustomName(ResponseNode rsp, TreeMap<Long, String> rst)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				String value = packData.unpackString();
				rst.put(key, value);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgsCustomName(ArrayList<Long> orgIds, TreeMap<Long, String> rst)
	{
		return this.getOrgsCustomName(orgIds, rst, 10000, true);
	}

	public int getOrgsCustomName(ArrayList<Long> orgIds, TreeMap<Long, String> rst, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgsCustomName", __packGetOrgsCustomName(orgIds), timeout, keepOrder);
		return __unpackGetOrgsCustomName(rspData, rst);
	}

	public boolean async_getOrgsCustomName(ArrayList<Long> orgIds, GetOrgsCustomNameCallback callback)
	{
		return this.async_getOrgsCustomName(orgIds, callback, 10000, true);
	}

	public boolean async_getOrgsCustomName(ArrayList<Long> orgIds, GetOrgsCustomNameCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgsCustomName", __packGetOrgsCustomName(orgIds), callback, timeout, keepOrder);
	}

	/**
	 * Like __packGetUserOrgInfos, but the ids are strings (element tag 3). hasOrg is omitted when
	 * it is -1; for uids ["u"] and hasOrg 0 the count byte is 2 and the int is appended after tag
	 * 2.
	 */
	public static byte[] __packGetUserOrgNameInfo(ArrayList<String> uids, int hasOrg)
	{
		boolean infoMore = false;
		if (hasOrg == -1)
		{
			infoMore = false;
		}
		else
		{
			infoMore = true;
		}
		PackData packData = new PackData();
		byte fieldNum = 0;
		if (infoMore)
			fieldNum = 2;
		else
			fieldNum = 1;
		int contentSize = 0;
		if (uids == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) uids.size());
			for (int idx = 0; idx < uids.size(); ++idx)
			{
				contentSize += PackData.getSize(uids.get(idx));
			}
		}
		if (infoMore)
		{
			contentSize += 1;
			contentSize += PackData.getSize((int) hasOrg);
		}
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		if (uids == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(uids.size());
			for (int idx = 0; idx < uids.size(); ++idx)
			{
				packData.packString(uids.get(idx));
			}
		}
		if (infoMore)
		{
			packData.packByte((byte) 2);
			packData.packInt(hasOrg);
		}
		return outBuf;
	}

	/**
	 * Appends decoded UserOrgName structs to out.
	 */
	public static int __unpackGetUserOrgNameInfo(ResponseNode rsp, ArrayList<UserOrgName> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				UserOrgName name = new UserOrgName();
				name.unpackData(packData);
				out.add(name);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getUserOrgNameInfo(ArrayList<String> uids, int hasOrg, ArrayList<UserOrgName> out)
	{
		return this.getUserOrgNameInfo(uids, hasOrg, out, 10000, true);
	}

	public int getUserOrgNameInfo(ArrayList<String> uids, int hasOrg, ArrayList<UserOrgName> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getUserOrgNameInfo", __packGetUserOrgNameInfo(uids, hasOrg), timeout, keepOrder);
		return __unpackGetUserOrgNameInfo(rspData, out);
	}

	public boolean async_getUserOrgNameInfo(ArrayList<String> uids, int hasOrg, GetUserOrgNameInfoCallback callback)
	{
		return this.async_getUserOrgNameInfo(uids, hasOrg, callback, 10000, true);
	}

	public boolean async_getUserOrgNameInfo(ArrayList<String> uids, int hasOrg, GetUserOrgNameInfoCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getUserOrgNameInfo", __packGetUserOrgNameInfo(uids, hasOrg), callback, timeout, keepOrder);
	}

	/**
	 * orgId then deptId, two tagged longs.
	 */
	public static byte[] __packGetOrgDeptName(long orgId, long deptId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(deptId);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(deptId);
		return outBuf;
	}

	/**
	 * Reads one string into out, which must be non-null.
	 */
	public static int __unpackGetOrgDeptName(ResponseNode rsp, MutableString out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			out.set(packData.unpackString());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgDeptName(long orgId, long deptId, MutableString out)
	{
		return this.getOrgDeptName(orgId, deptId, out, 10000, true);
	}

	public int getOrgDeptName(long orgId, long deptId, MutableString out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgDeptName", __packGetOrgDeptName(orgId, deptId), timeout, keepOrder);
		return __unpackGetOrgDeptName(rspData, out);
	}

	public boolean async_getOrgDeptName(long orgId, long deptId, GetOrgDeptNameCallback callback)
	{
		return this.async_getOrgDeptName(orgId, deptId, callback, 10000, true);
	}

	public boolean async_getOrgDeptName(long orgId, long deptId, GetOrgDeptNameCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgDeptName", __packGetOrgDeptName(orgId, deptId), callback, timeout, keepOrder);
	}

	/**
	 * orgId and a list of department ids. The overhead of 4 counts the field-count byte, the long
	 * tag and the two list tags.
	 */
	public static byte[] __packGetOrgDeptsName(long orgId, ArrayList<Long> deptIds)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		if (deptIds == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) deptIds.size());
			for (int idx = 0; idx < deptIds.size(); ++idx)
			{
				contentSize += PackData.getSize(deptIds.get(idx));
			}
		}
		byte[] outBuf = new byte[4 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (deptIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(deptIds.size());
			for (int idx = 0; idx < deptIds.size(); ++idx)
			{
				packData.packLong(deptIds.get(idx));
			}
		}
		return outBuf;
	}

	/**
	 * Fills a map from department id to string.
	 */
	public static int __unpackGetOrgDeptsName(ResponseNode rsp, TreeMap<Long, String> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				String value = packData.unpackString();
				out.put(key, value);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgDeptsName(long orgId, ArrayList<Long> deptIds, TreeMap<Long, String> out)
	{
		return this.getOrgDeptsName(orgId, deptIds, out, 10000, true);
	}

	public int getOrgDeptsName(long orgId, ArrayList<Long> deptIds, TreeMap<Long, String> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgDeptsName", __packGetOrgDeptsName(orgId, deptIds), timeout, keepOrder);
		return __unpackGetOrgDeptsName(rspData, out);
	}

	public boolean async_getOrgDeptsName(long orgId, ArrayList<Long> deptIds, GetOrgDeptsNameCallback callback)
	{
		return this.async_getOrgDeptsName(orgId, deptIds, callback, 10000, true);
	}

	public boolean async_getOrgDeptsName(long orgId, ArrayList<Long> deptIds, GetOrgDeptsNameCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgDeptsName", __packGetOrgDeptsName(orgId, deptIds), callback, timeout, keepOrder);
	}

	/**
	 * orgId, deptId and, unless it is "-", upperDeptId. For "-" the count byte is 2 and the array
	 * is 3 + getSize(orgId) + getSize(deptId). Otherwise a string tag and the string are added,
	 * and the count byte is 3.
	 */
	public static byte[] __packGetOrgDeptUpperName(long orgId, long deptId, String upperDeptId)
	{
		boolean deptMore = false;
		if ("-".equals(upperDeptId))
		{
			deptMore = false;
		}
		else
		{
			deptMore = true;
		}
		PackData packData = new PackData();
		byte fieldNum = 0;
		if (deptMore)
			fieldNum = 3;
		else
			fieldNum = 2;
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(deptId);
		if (deptMore)
		{
			contentSize += 1;
			contentSize += PackData.getSize(upperDeptId);
		}
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(deptId);
		if (deptMore)
		{
			packData.packByte((byte) 3);
			packData.packString(upperDeptId);
		}
		return outBuf;
	}

	/**
	 * Reads one string into out.
	 */
	public static int __unpackGetOrgDeptUpperName(ResponseNode rsp, MutableString out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			out.set(packData.unpackString());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgDeptUpperName(long orgId, long deptId, String upperDeptId, MutableString out)
	{
		return this.getOrgDeptUpperName(orgId, deptId, upperDeptId, out, 10000, true);
	}

	public int getOrgDeptUpperName(long orgId, long deptId, String upperDeptId, MutableString out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgDeptUpperName", __packGetOrgDeptUpperName(orgId, deptId, upperDeptId), timeout, keepOrder);
		return __unpackGetOrgDeptUpperName(rspData, out);
	}

	public boolean async_getOrgDeptUpperName(long orgId, long deptId, String upperDeptId, GetOrgDeptUpperNameCallback callback)
	{
		return this.async_getOrgDeptUpperName(orgId, deptId, upperDeptId, callback, 10000, true);
	}

	public boolean async_getOrgDeptUpperName(long orgId, long deptId, String upperDeptId, GetOrgDeptUpperNameCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgDeptUpperName", __packGetOrgDeptUpperName(orgId, deptId, upperDeptId), callback, timeout, keepOrder);
	}

	/**
	 * orgId, a list of department ids and the optional upperDeptId. Base overhead is 4; a value
	 * other than "-" adds one tag byte and the string's size, and raises the count byte from 2 to
	 * 3.
	 */
	public static byte[] __packGetOrgDeptsUpperName(long orgId, ArrayList<Long> deptIds, String upperDeptId)
	{
		boolean deptMore = false;
		if ("-".equals(upperDeptId))
		{
			deptMore = false;
		}
		else
		{
			deptMore = true;
		}
		PackData packData = new PackData();
		byte fieldNum = 0;
		if (deptMore)
			fieldNum = 3;
		else
			fieldNum = 2;
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		if (deptIds == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) deptIds.size());
			for (int idx = 0; idx < deptIds.size(); ++idx)
			{
				contentSize += PackData.getSize(deptIds.get(idx));
			}
		}
		if (deptMore)
		{
			contentSize += 1;
			contentSize += PackData.getSize(upperDeptId);
		}
		byte[] outBuf = new byte[4 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (deptIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(deptIds.size());
			for (int idx = 0; idx < deptIds.size(); ++idx)
			{
				packData.packLong(deptIds.get(idx));
			}
		}
		if (deptMore)
		{
			packData.packByte((byte) 3);
			packData.packString(upperDeptId);
		}
		return outBuf;
	}

	/**
	 * Fills a map from department id to string; a repeated key keeps the last value read.
	 */
	public static int __unpackGetOrgDeptsUpperName(ResponseNode rsp, TreeMap<Long, String> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				String value = packData.unpackString();
				out.put(key, value);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgDeptsUpperName(long orgId, ArrayList<Long> deptIds, String upperDeptId, TreeMap<Long, String> out)
	{
		return this.getOrgDeptsUpperName(orgId, deptIds, upperDeptId, out, 10000, true);
	}

	public int getOrgDeptsUpperName(long orgId, ArrayList<Long> deptIds, String upperDeptId, TreeMap<Long, String> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgDeptsUpperName", __packGetOrgDeptsUpperName(orgId, deptIds, upperDeptId), timeout, keepOrder);
		return __unpackGetOrgDeptsUpperName(rspData, out);
	}

	public boolean async_getOrgDeptsUpperName(long orgId, ArrayList<Long> deptIds, String upperDeptId, GetOrgDeptsUpperNameCallback callback)
	{
		return this.async_getOrgDeptsUpperName(orgId, deptIds, upperDeptId, callback, 10000, true);
	}

	public boolean async_getOrgDeptsUpperName(long orgId, ArrayList<Long> deptIds, String upperDeptId, GetOrgDeptsUpperNameCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgDeptsUpperName", __packGetOrgDeptsUpperName(orgId, deptIds, upperDeptId), callback, timeout, keepOrder);
	}

	/**
	 * One tagged orgId.
	 */
	public static byte[] __packGetSelfOrgDeptIds(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Appends each decoded long to out as a boxed Long.
	 */
	public static int __unpackGetSelfOrgDeptIds(ResponseNode rsp, ArrayList<Long> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				Long deptId = new Long(packData.unpackLong());
				out.add(deptId);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getSelfOrgDeptIds(long orgId, ArrayList<Long> out)
	{
		return this.getSelfOrgDeptIds(orgId, out, 10000, true);
	}

	public int getSelfOrgDeptIds(long orgId, ArrayList<Long> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getSelfOrgDeptIds", __packGetSelfOrgDeptIds(orgId), timeout, keepOrder);
		return __unpackGetSelfOrgDeptIds(rspData, out);
	}

	public boolean async_getSelfOrgDeptIds(long orgId, GetSelfOrgDeptIdsCallback callback)
	{
		return this.async_getSelfOrgDeptIds(orgId, callback, 10000, true);
	}

	public boolean async_getSelfOrgDeptIds(long orgId, GetSelfOrgDeptIdsCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getSelfOrgDeptIds", __packGetSelfOrgDeptIds(orgId), callback, timeout, keepOrder);
	}

	/**
	 * One tagged orgId.
	 */
	public static byte[] __packGetSelfOrgDeptNames(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Fills a map from department id to string.
	 */
	public static int __unpackGetSelfOrgDeptNames(ResponseNode rsp, TreeMap<Long, String> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				String value = packData.unpackString();
				out.put(key, value);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getSelfOrgDeptNames(long orgId, TreeMap<Long, String> out)
	{
		return this.getSelfOrgDeptNames(orgId, out, 10000, true);
	}

	public int getSelfOrgDeptNames(long orgId, TreeMap<Long, String> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getSelfOrgDeptNames", __packGetSelfOrgDeptNames(orgId), timeout, keepOrder);
		return __unpackGetSelfOrgDeptNames(rspData, out);
	}

	public boolean async_getSelfOrgDeptNames(long orgId, GetSelfOrgDeptNamesCallback callback)
	{
		return this.async_getSelfOrgDeptNames(orgId, callback, 10000, true);
	}

	public boolean async_getSelfOrgDeptNames(long orgId, GetSelfOrgDeptNamesCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getSelfOrgDeptNames", __packGetSelfOrgDeptNames(orgId), callback, timeout, keepOrder);
	}

	/**
	 * orgId then email string; 3 = count byte plus two tags.
	 */
	public static byte[] __packModifyUserEmail(long orgId, String email)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(email);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(email);
		return outBuf;
	}

	/**
	 * Only the return code is read; the call carries no result data.
	 */
	public static int __unpackModifyUserEmail(ResponseNode rsp)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e)
		{
			return -90006;
		}
		return remoteRet;
	}

	public int modifyUserEmail(long orgId, String email)
	{
		return this.modifyUserEmail(orgId, email, 10000, true);
	}

	public int modifyUserEmail(long orgId, String email, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "modifyUserEmail", __packModifyUserEmail(orgId, email), timeout, keepOrder);
		return __unpackModifyUserEmail(rspData);
	}

	public boolean async_modifyUserEmail(long orgId, String email, ModifyUserEmailCallback callback)
	{
		return this.async_modifyUserEmail(orgId, email, callback, 10000, true);
	}

	public boolean async_modifyUserEmail(long orgId, String email, ModifyUserEmailCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "modifyUserEmail", __packModifyUserEmail(orgId, email), callback, timeout, keepOrder);
	}

	/**
	 * One tagged orgId.
	 */
	public static byte[] __packCheckUserFrequentOrgDepartment(long orgId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return outBuf;
	}

	/**
	 * Two mandatory fields: a UserOrgDepartment list, appended to out, then a long set into
	 * frequentId. frequentId is not reset beforehand, so after a decode failure it keeps its
	 * earlier value.
	 */
	public static int __unpackCheckUserFrequentOrgDepartment(ResponseNode rsp, ArrayList<UserOrgDepartment> out, MutableLong frequentId)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				UserOrgDepartment department = new UserOrgDepartment();
				department.unpackData(packData);
				out.add(department);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			frequentId.set(packData.unpackLong());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int checkUserFrequentOrgDepartment(long orgId, ArrayList<UserOrgDepartment> out, MutableLong frequentId)
	{
		return this.checkUserFrequentOrgDepartment(orgId, out, frequentId, 10000, true);
	}

	public int checkUserFrequentOrgDepartment(long orgId, ArrayList<UserOrgDepartment> out, MutableLong frequentId, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "checkUserFrequentOrgDepartment", __packCheckUserFrequentOrgDepartment(orgId), timeout, keepOrder);
		return __unpackCheckUserFrequentOrgDepartment(rspData, out, frequentId);
	}

	public boolean async_checkUserFrequentOrgDepartment(long orgId, CheckUserFrequentOrgDepartmentCallback callback)
	{
		return this.async_checkUserFrequentOrgDepartment(orgId, callback, 10000, true);
	}

	public boolean async_checkUserFrequentOrgDepartment(long orgId, CheckUserFrequentOrgDepartmentCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "checkUserFrequentOrgDepartment", __packCheckUserFrequentOrgDepartment(orgId), callback, timeout, keepOrder);
	}

	/**
	 * Sends one struct, plus oldFrequentId unless it is -1. The struct's length comes from
	 * frequentDept.size(), and its bytes from frequentDept.packData, so the two must agree for the
	 * fixed-length array to be filled exactly. A null frequentDept throws NullPointerException
	 * while sizing.
	 */
	public static byte[] __packSetUserFrequentOrgDepartment(UserOrgDepartment frequentDept, long oldFrequentId)
	{
		boolean oldIdMore = false;
		if (oldFrequentId == -1L)
		{
			oldIdMore = false;
		}
		else
		{
			oldIdMore = true;
		}
		PackData packData = new PackData();
		byte fieldNum = 0;
		if (oldIdMore)
			fieldNum = 2;
		else
			fieldNum = 1;
		int contentSize = 0;
		contentSize += frequentDept.size();
		if (oldIdMore)
		{
			contentSize += 1;
			contentSize += PackData.getSize(oldFrequentId);
		}
		// 2 = field-count byte plus the struct tag 6; the optional long's tag is the +1 added
		// above.
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		packData.packByte((byte) 6);
		frequentDept.packData(packData);
		if (oldIdMore)
		{
			packData.packByte((byte) 2);
			packData.packLong(oldFrequentId);
		}
		return outBuf;
	}

	/**
	 * Reads a mandatory long into frequentId and an optional boolean into success. success is
	 * reset to false first, so it reads false when the server sends only the id or decoding stops
	 * before the flag.
	 */
	public static int __unpackSetUserFrequentOrgDepartment(ResponseNode rsp, MutableLong frequentId, MutableBoolean success)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		success.set(false);
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			frequentId.set(packData.unpackLong());
			if (fieldNum >= 2)
			{
				if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 1) == false)
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				success.set(packData.unpackBool());
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int setUserFrequentOrgDepartment(UserOrgDepartment frequentDept, long oldFrequentId, MutableLong frequentId, MutableBoolean success)
	{
		return this.setUserFrequentOrgDepartment(frequentDept, oldFrequentId, frequentId, success, 10000, true);
	}

	public int setUserFrequentOrgDepartment(UserOrgDepartment frequentDept, long oldFrequentId, MutableLong frequentId, MutableBoolean success, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "setUserFrequentOrgDepartment", __packSetUserFrequentOrgDepartment(frequentDept, oldFrequentId), timeout, keepOrder);
		return __unpackSetUserFrequentOrgDepartment(rspData, frequentId, success);
	}

	public boolean async_setUserFrequentOrgDepartment(UserOrgDepartment frequentDept, long oldFrequentId, SetUserFrequentOrgDepartmentCallback callback)
	{
		return this.async_setUserFrequentOrgDepartment(frequentDept, oldFrequentId, callback, 10000, true);
	}

	public boolean async_setUserFrequentOrgDepartment(UserOrgDepartment frequentDept, long oldFrequentId, SetUserFrequentOrgDepartmentCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "setUserFrequentOrgDepartment", __packSetUserFrequentOrgDepartment(frequentDept, oldFrequentId), callback, timeout, keepOrder);
	}

	/**
	 * Sends four fields, always: orgId, deptId, the boolean frequent and oldFrequentId. Unlike the
	 * set variant, oldFrequentId has no -1 sentinel.
	 */
	public static byte[] __packChangeUserFrequentOrgDepartment(long orgId, long deptId, boolean frequent, long oldFrequentId)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(deptId);
		contentSize += PackData.getSize(oldFrequentId);
		// 6 covers the field-count byte, the four tags and one further byte. The boolean's own
		// size is not computed, so this fixed allowance is what makes room for packBool.
		byte[] outBuf = new byte[6 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(deptId);
		packData.packByte((byte) 1);
		packData.packBool(frequent);
		packData.packByte((byte) 2);
		packData.packLong(oldFrequentId);
		return outBuf;
	}

	/**
	 * Both fields are mandatory here: the new frequent id (a long), then the success flag (a
	 * boolean). Neither output is reset, so on failure they keep their earlier values.
	 */
	public static int __unpackChangeUserFrequentOrgDepartment(ResponseNode rsp, MutableLong frequentId, MutableBoolean success)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			frequentId.set(packData.unpackLong());
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 1) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			success.set(packData.unpackBool());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int changeUserFrequentOrgDepartment(long orgId, long deptId, boolean frequent, long oldFrequentId, MutableLong frequentId, MutableBoolean success)
	{
		return this.changeUserFrequentOrgDepartment(orgId, deptId, frequent, oldFrequentId, frequentId, success, 10000, true);
	}

	public int changeUserFrequentOrgDepartment(long orgId, long deptId, boolean frequent, long oldFrequentId, MutableLong frequentId, MutableBoolean success, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "changeUserFrequentOrgDepartment", __packChangeUserFrequentOrgDepartment(orgId, deptId, frequent, oldFrequentId), timeout, keepOrder);
		return __unpackChangeUserFrequentOrgDepartment(rspData, frequentId, success);
	}

	public boolean async_changeUserFrequentOrgDepartment(long orgId, long deptId, boolean frequent, long oldFrequentId, ChangeUserFrequentOrgDepartmentCallback callback)
	{
		return this.async_changeUserFrequentOrgDepartment(orgId, deptId, frequent, oldFrequentId, callback, 10000, true);
	}

	public boolean async_changeUserFrequentOrgDepartment(long orgId, long deptId, boolean frequent, long oldFrequentId, ChangeUserFrequentOrgDepartmentCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "changeUserFrequentOrgDepartment", __packChangeUserFrequentOrgDepartment(orgId, deptId, frequent, oldFrequentId), callback, timeout, keepOrder);
	}

	/**
	 * orgId and orgVersion, two tagged longs.
	 */
	public static byte[] __packGetOrgActiveUser(long orgId, long orgVersion)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(orgVersion);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(orgVersion);
		return outBuf;
	}

	/**
	 * Reads a list of user id strings into userIds, then a mandatory long into version. With fewer
	 * than two fields the reply is rejected and version is left unchanged.
	 */
	public static int __unpackGetOrgActiveUser(ResponseNode rsp, ArrayList<String> userIds, MutableLong version)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			userIds.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				String userId = packData.unpackString();
				userIds.add(userId);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			version.set(packData.unpackLong());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getOrgActiveUser(long orgId, long orgVersion, ArrayList<String> userIds, MutableLong version)
	{
		return this.getOrgActiveUser(orgId, orgVersion, userIds, version, 10000, true);
	}

	public int getOrgActiveUser(long orgId, long orgVersion, ArrayList<String> userIds, MutableLong version, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getOrgActiveUser", __packGetOrgActiveUser(orgId, orgVersion), timeout, keepOrder);
		return __unpackGetOrgActiveUser(rspData, userIds, version);
	}

	public boolean async_getOrgActiveUser(long orgId, long orgVersion, GetOrgActiveUserCallback callback)
	{
		return this.async_getOrgActiveUser(orgId, orgVersion, callback, 10000, true);
	}

	public boolean async_getOrgActiveUser(long orgId, long orgVersion, GetOrgActiveUserCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getOrgActiveUser", __packGetOrgActiveUser(orgId, orgVersion), callback, timeout, keepOrder);
	}

	/**
	 * orgId, version, and a list of department ids. 5 = count byte, two long tags, and the two
	 * list tags.
	 */
	public static byte[] __packNeedOrgDepartments(long orgId, long version, ArrayList<Long> oldDeptIds)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(version);
		if (oldDeptIds == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) oldDeptIds.size());
			for (int idx = 0; idx < oldDeptIds.size(); ++idx)
			{
				contentSize += PackData.getSize(oldDeptIds.get(idx));
			}
		}
		byte[] outBuf = new byte[5 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(version);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (oldDeptIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(oldDeptIds.size());
			for (int idx = 0; idx < oldDeptIds.size(); ++idx)
			{
				packData.packLong(oldDeptIds.get(idx));
			}
		}
		return outBuf;
	}

	/**
	 * Reads one long into the version holder. In the wrappers below it is named version2, because
	 * version is taken by the input argument.
	 */
	public static int __unpackNeedOrgDepartments(ResponseNode rsp, MutableLong version)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			version.set(packData.unpackLong());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int needOrgDepartments(long orgId, long version, ArrayList<Long> oldDeptIds, MutableLong version2)
	{
		return this.needOrgDepartments(orgId, version, oldDeptIds, version2, 10000, true);
	}

	public int needOrgDepartments(long orgId, long version, ArrayList<Long> oldDeptIds, MutableLong version2, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "needOrgDepartments", __packNeedOrgDepartments(orgId, version, oldDeptIds), timeout, keepOrder);
		return __unpackNeedOrgDepartments(rspData, version2);
	}

	public boolean async_needOrgDepartments(long orgId, long version, ArrayList<Long> oldDeptIds, NeedOrgDepartmentsCallback callback)
	{
		return this.async_needOrgDepartments(orgId, version, oldDeptIds, callback, 10000, true);
	}

	public boolean async_needOrgDepartments(long orgId, long version, ArrayList<Long> oldDeptIds, NeedOrgDepartmentsCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "needOrgDepartments", __packNeedOrgDepartments(orgId, version, oldDeptIds), callback, timeout, keepOrder);
	}

	/**
	 * orgId, version, and a list of OrgDepartmentUser structs (element tag 6). Each struct's
	 * size() is summed and its packData writes the bytes, so no element may be null.
	 */
	public static byte[] __packNotifyOrgUsers(long orgId, long version, ArrayList<OrgDepartmentUser> users)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(version);
		if (users == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) users.size());
			for (int idx = 0; idx < users.size(); ++idx)
			{
				contentSize += users.get(idx).size();
			}
		}
		byte[] outBuf = new byte[5 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(version);
		packData.packByte((byte) 4);
		packData.packByte((byte) 6);
		if (users == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(users.size());
			for (int idx = 0; idx < users.size(); ++idx)
			{
				users.get(idx).packData(packData);
			}
		}
		return outBuf;
	}

	/**
	 * One-way call with keepOrder true. notify takes no timeout, and no unpack method exists for
	 * this operation.
	 */
	public boolean notifyOrgUsers(long orgId, long version, ArrayList<OrgDepartmentUser> users)
	{
		return this.notifyOrgUsers(orgId, version, users, true);
	}

	public boolean notifyOrgUsers(long orgId, long version, ArrayList<OrgDepartmentUser> users, boolean keepOrder)
	{
		return notify("Contacts", "notifyOrgUsers", __packNotifyOrgUsers(orgId, version, users), keepOrder);
	}

	/**
	 * orgId, version, and lastVer unless it is 0. For lastVer 0 the count byte is 2 and the size
	 * is 3 plus the two longs; for lastVer 9 the count is 3, and one tag byte plus getSize(9) are
	 * added.
	 */
	public static byte[] __packNotifyOrg(long orgId, long version, int lastVer)
	{
		boolean lastMore = false;
		if (lastVer == 0)
		{
			lastMore = false;
		}
		else
		{
			lastMore = true;
		}
		PackData packData = new PackData();
		byte fieldNum = 0;
		if (lastMore)
			fieldNum = 3;
		else
			fieldNum = 2;
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(version);
		if (lastMore)
		{
			contentSize += 1;
			contentSize += PackData.getSize(lastVer);
		}
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packLong(version);
		if (lastMore)
		{
			packData.packByte((byte) 2);
			packData.packInt(lastVer);
		}
		return outBuf;
	}

	public boolean notifyOrg(long orgId, long version, int lastVer)
	{
		return this.notifyOrg(orgId, version, lastVer, true);
	}

	/**
	 * Sent through notify, so only the boolean from notify comes back; there is no reply to
	 * decode.
	 */
	public boolean notifyOrg(long orgId, long version, int lastVer, boolean keepOrder)
	{
		return notify("Contacts", "notifyOrg", __packNotifyOrg(orgId, version, lastVer), keepOrder);
	}

	/**
	 * orgId as a long and version as an int, unlike __packNotifyOrg, which sends version as a
	 * long. The same tag 2 precedes both values.
	 */
	public static byte[] __packNotifyOrgChange(long orgId, int version)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(version);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packInt(version);
		return outBuf;
	}

	public boolean notifyOrgChange(long orgId, int version)
	{
		return this.notifyOrgChange(orgId, version, true);
	}

	public boolean notifyOrgChange(long orgId, int version, boolean keepOrder)
	{
		return notify("Contacts", "notifyOrgChange", __packNotifyOrgChange(orgId, version), keepOrder);
	}

	/**
	 * One tagged int fd; the 2 covers the count byte and its tag.
	 */
	public static byte[] __packGetShareOrgVers(int fd)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(fd);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packInt(fd);
		return outBuf;
	}

	/**
	 * Fills a map from long keys to string values; keys repeated in the reply keep the last value.
	 */
	public static int __unpackGetShareOrgVers(ResponseNode rsp, TreeMap<Long, String> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i = 0; i < arrLen; ++i)
			{
				Long key = new Long(packData.unpackLong());
				String value = packData.unpackString();
				out.put(key, value);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getShareOrgVers(int fd, TreeMap<Long, String> out)
	{
		return this.getShareOrgVers(fd, out, 10000, true);
	}

	public int getShareOrgVers(int fd, TreeMap<Long, String> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getShareOrgVers", __packGetShareOrgVers(fd), timeout, keepOrder);
		return __unpackGetShareOrgVers(rspData, out);
	}

	public boolean async_getShareOrgVers(int fd, GetShareOrgVersCallback callback)
	{
		return this.async_getShareOrgVers(fd, callback, 10000, true);
	}

	public boolean async_getShareOrgVers(int fd, GetShareOrgVersCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getShareOrgVers", __packGetShareOrgVers(fd), callback, timeout, keepOrder);
	}

	/**
	 * orgId as a long, then fd as an int.
	 */
	public static byte[] __packGetShareOrgDepts(long orgId, int fd)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(fd);
		byte[] outBuf = new byte[3 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packInt(fd);
		return outBuf;
	}

	/**
	 * Reads a DepartmentVo list, then a mandatory long into fd. The input fd is an int, but the
	 * returned one is read as a long into a MutableLong.
	 */
	public static int __unpackGetShareOrgDepts(ResponseNode rsp, ArrayList<DepartmentVo> out, MutableLong fd)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				DepartmentVo dept = new DepartmentVo();
				dept.unpackData(packData);
				out.add(dept);
			}
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			fd.set(packData.unpackLong());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	/**
	 * The output holder is called fd2 so it does not clash with the int fd argument.
	 */
	public int getShareOrgDepts(long orgId, int fd, ArrayList<DepartmentVo> out, MutableLong fd2)
	{
		return this.getShareOrgDepts(orgId, fd, out, fd2, 10000, true);
	}

	public int getShareOrgDepts(long orgId, int fd, ArrayList<DepartmentVo> out, MutableLong fd2, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getShareOrgDepts", __packGetShareOrgDepts(orgId, fd), timeout, keepOrder);
		return __unpackGetShareOrgDepts(rspData, out, fd2);
	}

	public boolean async_getShareOrgDepts(long orgId, int fd, GetShareOrgDeptsCallback callback)
	{
		return this.async_getShareOrgDepts(orgId, fd, callback, 10000, true);
	}

	public boolean async_getShareOrgDepts(long orgId, int fd, GetShareOrgDeptsCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getShareOrgDepts", __packGetShareOrgDepts(orgId, fd), callback, timeout, keepOrder);
	}

	/**
	 * orgId, the int fd, and a list of department ids. 5 = count byte, two scalar tags and the two
	 * list tags.
	 */
	public static byte[] __packNeedShareOrgDeptUsers(long orgId, int fd, ArrayList<Long> oldDeptIds)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(fd);
		if (oldDeptIds == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) oldDeptIds.size());
			for (int idx = 0; idx < oldDeptIds.size(); ++idx)
			{
				contentSize += PackData.getSize(oldDeptIds.get(idx));
			}
		}
		byte[] outBuf = new byte[5 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 2);
		packData.packInt(fd);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (oldDeptIds == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(oldDeptIds.size());
			for (int idx = 0; idx < oldDeptIds.size(); ++idx)
			{
				packData.packLong(oldDeptIds.get(idx));
			}
		}
		return outBuf;
	}

	/**
	 * Reads one string field into json; the holder must be non-null.
	 */
	public static int __unpackNeedShareOrgDeptUsers(ResponseNode rsp, MutableString json)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			json.set(packData.unpackString());
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int needShareOrgDeptUsers(long orgId, int fd, ArrayList<Long> oldDeptIds, MutableString json)
	{
		return this.needShareOrgDeptUsers(orgId, fd, oldDeptIds, json, 10000, true);
	}

	public int needShareOrgDeptUsers(long orgId, int fd, ArrayList<Long> oldDeptIds, MutableString json, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "needShareOrgDeptUsers", __packNeedShareOrgDeptUsers(orgId, fd, oldDeptIds), timeout, keepOrder);
		return __unpackNeedShareOrgDeptUsers(rspData, json);
	}

	public boolean async_needShareOrgDeptUsers(long orgId, int fd, ArrayList<Long> oldDeptIds, NeedShareOrgDeptUsersCallback callback)
	{
		return this.async_needShareOrgDeptUsers(orgId, fd, oldDeptIds, callback, 10000, true);
	}

	public boolean async_needShareOrgDeptUsers(long orgId, int fd, ArrayList<Long> oldDeptIds, NeedShareOrgDeptUsersCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "needShareOrgDeptUsers", __packNeedShareOrgDeptUsers(orgId, fd, oldDeptIds), callback, timeout, keepOrder);
	}

	/**
	 * orgId, the path string, and a list of OrgDepartmentUser structs, sized and written through
	 * each element's size() and packData.
	 */
	public static byte[] __packNotifyShareOrgUsers(long orgId, String path, ArrayList<OrgDepartmentUser> users)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(orgId);
		contentSize += PackData.getSize(path);
		if (users == null)
		{
			contentSize += 1;
		}
		else
		{
			contentSize += PackData.getSize((int) users.size());
			for (int idx = 0; idx < users.size(); ++idx)
			{
				contentSize += users.get(idx).size();
			}
		}
		byte[] outBuf = new byte[5 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 3);
		packData.packString(path);
		packData.packByte((byte) 4);
		packData.packByte((byte) 6);
		if (users == null)
		{
			packData.packByte((byte) 0);
		}
		else
		{
			packData.packInt(users.size());
			for (int idx = 0; idx < users.size(); ++idx)
			{
				users.get(idx).packData(packData);
			}
		}
		return outBuf;
	}

	public boolean notifyShareOrgUsers(long orgId, String path, ArrayList<OrgDepartmentUser> users)
	{
		return this.notifyShareOrgUsers(orgId, path, users, true);
	}

	/**
	 * One-way, through notify, with no reply decoding.
	 */
	public boolean notifyShareOrgUsers(long orgId, String path, ArrayList<OrgDepartmentUser> users, boolean keepOrder)
	{
		return notify("Contacts", "notifyShareOrgUsers", __packNotifyShareOrgUsers(orgId, path, users), keepOrder);
	}

	/**
	 * One tagged uid string; the count byte is 1.
	 */
	public static byte[] __packGetUserOrgs(String uid)
	{
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(uid);
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte((byte) 1);
		packData.packByte((byte) 3);
		packData.packString(uid);
		return outBuf;
	}

	/**
	 * Appends decoded OrgIdName structs to out.
	 */
	public static int __unpackGetUserOrgs(ResponseNode rsp, ArrayList<OrgIdName> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				OrgIdName name = new OrgIdName();
				name.unpackData(packData);
				out.add(name);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getUserOrgs(String uid, ArrayList<OrgIdName> out)
	{
		return this.getUserOrgs(uid, out, 10000, true);
	}

	public int getUserOrgs(String uid, ArrayList<OrgIdName> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getUserOrgs", __packGetUserOrgs(uid), timeout, keepOrder);
		return __unpackGetUserOrgs(rspData, out);
	}

	public boolean async_getUserOrgs(String uid, GetUserOrgsCallback callback)
	{
		return this.async_getUserOrgs(uid, callback, 10000, true);
	}

	public boolean async_getUserOrgs(String uid, GetUserOrgsCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getUserOrgs", __packGetUserOrgs(uid), callback, timeout, keepOrder);
	}

	/**
	 * Builds a request with one to four positional fields, cutting trailing ones that still hold
	 * defaults. upperDeptId "-" with needContainsLowerOrgs false and orgIds null gives 1 field;
	 * the same with orgIds [3] gives 2; needContainsLowerOrgs true gives 3, even with null orgIds;
	 * any other upperDeptId gives 4. Because fields are positional, a later field forces every
	 * earlier one to be sent.
	 */
	public static byte[] __packGetUserAllOrgsInfo(String uid, ArrayList<Long> orgIds, boolean needContainsLowerOrgs, String upperDeptId)
	{
		// Trailing arguments that still hold their defaults ("-", false, null) are left out
		byte fieldNum = 0;
		if ("-".equals(upperDeptId))
		{
			fieldNum = 3;
			if (!needContainsLowerOrgs)
			{
				fieldNum = 2;
				if (orgIds == null)
				{
					fieldNum = 1;
				}
			}
		}
		else
		{
			fieldNum = 4;
		}
		PackData packData = new PackData();
		int contentSize = 0;
		contentSize += PackData.getSize(uid);
		if (fieldNum != 1)
		{
			// The 2 accounts for the list tag and its element tag, written whenever the list field
			// is present.
			contentSize += 2;
			if (orgIds == null)
			{
				contentSize += 1;
			}
			else
			{
				contentSize += PackData.getSize((int) orgIds.size());
				for (int idx = 0; idx < orgIds.size(); ++idx)
				{
					contentSize += PackData.getSize(orgIds.get(idx));
				}
			}
			if (fieldNum != 2)
			{
				// The 2 accounts for the boolean tag and the boolean itself, which has no getSize
				// call of its own.
				contentSize += 2;
				if (fieldNum != 3)
				{
					// One byte for the string tag before upperDeptId, which is present only when
					// the count is 4.
					contentSize += 1;
					contentSize += PackData.getSize(upperDeptId);
				}
			}
		}
		// 2 = field-count byte plus the uid's string tag; all other bytes were added to
		// contentSize according to fieldNum.
		byte[] outBuf = new byte[2 + contentSize];
		packData.resetOutBuff(outBuf);
		packData.packByte(fieldNum);
		packData.packByte((byte) 3);
		packData.packString(uid);
		if (fieldNum != 1)
		{
			packData.packByte((byte) 4);
			packData.packByte((byte) 2);
			// With 3 or 4 fields, a null orgIds is still sent, as the single zero byte.
			if (orgIds == null)
			{
				packData.packByte((byte) 0);
			}
			else
			{
				packData.packInt(orgIds.size());
				for (int idx = 0; idx < orgIds.size(); ++idx)
				{
					packData.packLong(orgIds.get(idx));
				}
			}
			if (fieldNum != 2)
			{
				packData.packByte((byte) 1);
				packData.packBool(needContainsLowerOrgs);
				if (fieldNum != 3)
				{
					packData.packByte((byte) 3);
					packData.packString(upperDeptId);
				}
			}
		}
		return outBuf;
	}

	/**
	 * Appends decoded OrgUserInfo structs to out. The count of fields the request sent does not
	 * change how the reply is read.
	 */
	public static int __unpackGetUserAllOrgsInfo(ResponseNode rsp, ArrayList<OrgUserInfo> out)
	{
		if (rsp.getRetcode() != 0)
		{
			return rsp.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(rsp.getRspdata());
		int remoteRet = 0;
		try
		{
			remoteRet = packData.unpackInt();
		}
		catch (PackException e1)
		{
			return -90006;
		}
		try
		{
			int arrLen = 0;
			byte fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4) == false)
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			arrLen = packData.unpackInt();
			if (arrLen > 10485760 || arrLen < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			out.ensureCapacity(arrLen);
			for (int i = 0; i < arrLen; ++i)
			{
				OrgUserInfo info = new OrgUserInfo();
				info.unpackData(packData);
				out.add(info);
			}
			return remoteRet;
		}
		catch (PackException e)
		{
			if (remoteRet != 0)
				return remoteRet;
			return -90006;
		}
	}

	public int getUserAllOrgsInfo(String uid, ArrayList<Long> orgIds, boolean needContainsLowerOrgs, String upperDeptId, ArrayList<OrgUserInfo> out)
	{
		return this.getUserAllOrgsInfo(uid, orgIds, needContainsLowerOrgs, upperDeptId, out, 10000, true);
	}

	public int getUserAllOrgsInfo(String uid, ArrayList<Long> orgIds, boolean needContainsLowerOrgs, String upperDeptId, ArrayList<OrgUserInfo> out, int timeout, boolean keepOrder)
	{
		ResponseNode rspData = invoke("Contacts", "getUserAllOrgsInfo", __packGetUserAllOrgsInfo(uid, orgIds, needContainsLowerOrgs, upperDeptId), timeout, keepOrder);
		return __unpackGetUserAllOrgsInfo(rspData, out);
	}

	public boolean async_getUserAllOrgsInfo(String uid, ArrayList<Long> orgIds, boolean needContainsLowerOrgs, String upperDeptId, GetUserAllOrgsInfoCallback callback)
	{
		return this.async_getUserAllOrgsInfo(uid, orgIds, needContainsLowerOrgs, upperDeptId, callback, 10000, true);
	}

	public boolean async_getUserAllOrgsInfo(String uid, ArrayList<Long> orgIds, boolean needContainsLowerOrgs, String upperDeptId, GetUserAllOrgsInfoCallback callback, int timeout, boolean keepOrder)
	{
		return asyncCall("Contacts", "getUserAllOrgsInfo", __packGetUserAllOrgsInfo(uid, orgIds, needContainsLowerOrgs, upperDeptId), callback, timeout, keepOrder);
	}
}
