/*
 * Calls the remote MultipleCustomize service's getAllBy method through one shared instance.
 * __packGetAllBy encodes the app id, version and org id list, and invoke or asyncCall sends it.
 * __unpackGetAllBy, which GetAllByCallback also uses, decodes the reply into a list of
 * CustomizeCo.
 */
package com.belrebex.protocol.customize;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class MultipleCustomizeClient extends AaceCaller
{
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile MultipleCustomizeClient uniqInstance = null;

	/**
	 * Same double-checked pattern: an unlocked volatile read first, then a recheck under the lock
	 * so only one instance is built.
	 */
	public static MultipleCustomizeClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();
		if (uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new MultipleCustomizeClient();
		uniqLock_.unlock();

		return uniqInstance;
	}

	public static byte[] __packGetAllBy(int appId, String appVer, ArrayList<Long> orgIds)
	{
		PackData pd = new PackData();
		// 5 covers the five packByte values: the field count, the tags before appId, appVer and
		// the list, and the list's element tag.
		int capacity = 5 + PackData.getSize(appId)
			+PackData.getSize(appVer);
		if (orgIds == null)
		{
			// A null list is sent as a single zero byte rather than an int count, so null and an
			// empty list are encoded differently.
			capacity += 1;
		}
		else
		{
			capacity += PackData.getSize(orgIds.size());
			for (int i = 0; i < orgIds.size(); i++)
			{
				// Each element must be non-null, because longValue is called on it here and again
				// when packing.
				capacity += PackData.getSize(orgIds.get(i).longValue());
			}
		}

		byte[] buff = new byte[capacity];
		pd.resetOutBuff(buff);

		pd.packByte((byte)3);

		pd.packByte((byte)2);
		pd.packInt(appId);
		pd.packByte((byte)3);
		pd.packString(appVer);
		// A list is written as tag 4, then the element tag 2, then the count and the elements.
		pd.packByte((byte)4);
		pd.packByte((byte)2);

		if (orgIds == null)
		{
			pd.packByte((byte)0);
		}
		else
		{
			pd.packInt(orgIds.size());
			for (int i = 0; i < orgIds.size(); i++)
				pd.packLong(orgIds.get(i).longValue());
		}

		return buff;
	}

	public static int __unpackGetAllBy(ResponseNode rn, ArrayList<CustomizeCo> result)
	{
		int bizCode = rn.getRetcode();
		if (bizCode != 0)
		{
			return bizCode;
		}

		int code = -90006;
		PackData pd = new PackData();
		pd.resetInBuff(rn.getRspdata());
		try
		{
			code = pd.unpackInt();

			int entrances = pd.unpackByte();
			if (entrances < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size = pd.unpackInt();
			if (size > 10*1024*1024 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// Preallocation happens only after size has passed the bounds check, so at most
			// 10485760 slots are reserved.
			result.ensureCapacity(size);
			for (int i = 0; i < size; i++)
			{
				com.belrebex.protocol.customize.CustomizeCo value = new com.belrebex.protocol.customize.CustomizeCo();
				value.unpackData(pd);
				// Elements are appended after whatever the caller's list already holds. On a
				// decoding failure, the elements read so far stay in it.
				result.add(value);
			}
		}
		catch (PackException e)
		{
			return code == 0 ? -90006 : code;
		}

		return code;
	}


	public int getAllBy(int appId, String appVer, ArrayList<Long> orgIds, ArrayList<CustomizeCo> result)
	{
		// Uses timeout 10000 and sync true, also the defaults of the async overload.
		return getAllBy(appId, appVer, orgIds, result, 10000, true);
	}

	public int getAllBy(int appId, String appVer, ArrayList<Long> orgIds, ArrayList<CustomizeCo> result, int timeout, boolean sync)
	{
		byte[] reqdata = __packGetAllBy(appId, appVer, orgIds);
		ResponseNode rn = invoke("MultipleCustomize", "getAllBy", reqdata, timeout, sync);
		return __unpackGetAllBy(rn, result);
	}


	public boolean async_getAllBy(int appId, String appVer, ArrayList<Long> orgIds, GetAllByCallback cb)
	{
		return async_getAllBy(appId, appVer, orgIds, cb, 10000, true);
	}

	public boolean async_getAllBy(int appId, String appVer, ArrayList<Long> orgIds, GetAllByCallback cb, int timeout, boolean sync)
	{
		byte[] reqdata = __packGetAllBy(appId, appVer, orgIds);
		return asyncCall("MultipleCustomize", "getAllBy", reqdata, cb, timeout, sync);
	}
}
