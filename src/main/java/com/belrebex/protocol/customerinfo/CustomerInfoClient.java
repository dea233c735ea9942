/*
 * Calls the remote CustomerInfo service's getByOrgIds method through one shared instance.
 * __packGetByOrgIds encodes the request, which invoke sends and waits on or asyncCall hands to a
 * callback. __unpackGetByOrgIds decodes the reply into a caller-supplied map of string keys to
 * CustomerInfoVO, and GetByOrgIdsCallback reuses it.
 */
package com.belrebex.protocol.customerinfo;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class CustomerInfoClient extends AaceCaller
{
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile CustomerInfoClient uniqInstance = null;

	/**
	 * Double-checked creation: the volatile read skips locking once the instance exists, and the
	 * second check under the lock stops concurrent first callers from building two instances.
	 */
	public static CustomerInfoClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();
		if (uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new CustomerInfoClient();
		uniqLock_.unlock();

		return uniqInstance;
	}

	public static byte[] __packGetByOrgIds(String orgIds, int type)
	{
		PackData pd = new PackData();
		// The constant 3 covers the three values written with packByte: the field count and the
		// two type tags.
		int capacity = 3 + PackData.getSize(orgIds)
			+PackData.getSize(type);
		byte[] buff = new byte[capacity];
		pd.resetOutBuff(buff);

		pd.packByte((byte)2);

		pd.packByte((byte)3);
		pd.packString(orgIds);
		pd.packByte((byte)2);
		pd.packInt(type);

		return buff;
	}

	public static int __unpackGetByOrgIds(ResponseNode rn, TreeMap<String, CustomerInfoVO> result)
	{
		// A nonzero return code from the response node is passed straight back, and the map is
		// left untouched.
		int bizCode = rn.getRetcode();
		if (bizCode != 0)
		{
			return bizCode;
		}

		// The code stays -90006 if reading the leading int fails.
		int code = -90006;
		PackData pd = new PackData();
		pd.resetInBuff(rn.getRspdata());
		try
		{
			code = pd.unpackInt();

			int entrances = pd.unpackByte();
			if (entrances < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size = pd.unpackInt();
			// Counts above 10*1024*1024 (10485760) or below zero are rejected before any entry is
			// read.
			if (size > 10*1024*1024 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			for (int i = 0; i < size; i++)
			{
				String key = pd.unpackString();
				com.belrebex.protocol.customerinfo.CustomerInfoVO value = new com.belrebex.protocol.customerinfo.CustomerInfoVO();
				value.unpackData(pd);
				// Entries are merged into the caller's map. A key repeated in the reply overwrites
				// its earlier value, and entries read before a failure stay in the map.
				result.put(key, value);
			}
		}
		catch (PackException e)
		{
			// A zero code read before the failure becomes -90006, so a half-decoded reply never
			// reports success; a nonzero code such as 7 is returned as is.
			return code == 0 ? -90006 : code;
		}

		return code;
	}


	public int getByOrgIds(String orgIds, int type, TreeMap<String, CustomerInfoVO> result)
	{
		// Uses timeout 60000 and sync true; the async overload uses the same defaults.
		return getByOrgIds(orgIds, type, result, 60000, true);
	}

	public int getByOrgIds(String orgIds, int type, TreeMap<String, CustomerInfoVO> result, int timeout, boolean sync)
	{
		byte[] reqdata = __packGetByOrgIds(orgIds, type);
		ResponseNode rn = invoke("CustomerInfo", "getByOrgIds", reqdata, timeout, sync);
		return __unpackGetByOrgIds(rn, result);
	}


	public boolean async_getByOrgIds(String orgIds, int type, GetByOrgIdsCallback cb)
	{
		return async_getByOrgIds(orgIds, type, cb, 60000, true);
	}

	public boolean async_getByOrgIds(String orgIds, int type, GetByOrgIdsCallback cb, int timeout, boolean sync)
	{
		byte[] reqdata = __packGetByOrgIds(orgIds, type);
		return asyncCall("CustomerInfo", "getByOrgIds", reqdata, cb, timeout, sync);
	}
}
