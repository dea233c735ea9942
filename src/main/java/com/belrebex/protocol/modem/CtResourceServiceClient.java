/*
 * Client for the remote CtResourceService getAllRemain call, shared through a lazily created
 * singleton. __packGetAllRemain encodes the two arguments into an exactly sized byte array. The
 * request is sent through AaceCaller's invoke, which blocks, or through asyncCall with a
 * GetAllRemainCallback. __unpackGetAllRemain turns the ResponseNode into a return code and fills
 * the caller's CtResource.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class CtResourceServiceClient extends AaceCaller
{
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * The field is volatile so that a thread taking the unlocked fast path in get() sees a fully
	 * constructed instance.
	 */
	private static volatile CtResourceServiceClient uniqInstance = null;

	/**
	 * Uses double-checked locking: it checks without the lock, then checks again while holding it,
	 * so only one instance is ever created. Each path that takes the lock releases it before
	 * returning.
	 */
	public static CtResourceServiceClient get()
	{
		if (uniqInstance != null)
		{
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new CtResourceServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packGetAllRemain(java.lang.String lifecode, long queryType)
	{
		PackData __data__ = new PackData();
		// field count byte plus one type byte per field
		int __size__ = 3;
		// These add the payload sizes of the string and the long to the three header bytes.
		__size__ += PackData.getSize(lifecode);
		__size__ += PackData.getSize(queryType);
		byte[] __encdata__ = new byte[__size__];
		__data__.resetOutBuff(__encdata__);
		// Writes a field count of 2, followed by each argument behind its type code: 3 for the
		// string, 2 for the long.
		__data__.packByte((byte)2);
		__data__.packByte((byte)3);
		__data__.packString(lifecode);
		__data__.packByte((byte)2);
		__data__.packLong(queryType);
		return __encdata__;
	}

	public static int __unpackGetAllRemain(ResponseNode respnode, CtResource respinfo)
	{
		// A nonzero transport-level code is returned as is, without looking at the response
		// payload.
		int __retcode__ = respnode.getRetcode();
		if (__retcode__ != 0)
		{
			return __retcode__;
		}

		PackData __data__ = new PackData();
		__data__.resetInBuff(respnode.getRspdata());
		try
		{
			// The payload starts with the service's own return code. If it cannot be read, the
			// result is -90006.
			__retcode__ = __data__.unpackInt();
		}
		catch (PackException pe)
		{
			return -90006;
		}

		try
		{
			byte __fieldCount__ = __data__.unpackByte();
			if (__fieldCount__ < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)6))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// If respinfo is null, a local CtResource receives the data, and the caller never sees
			// it.
			if (respinfo == null)
			{
				respinfo = new CtResource();
			}
			respinfo.unpackData(__data__);
			return __retcode__;
		}
		catch (PackException e)
		{
			// A decoding failure is reported as -90006 only when the service code was 0;
			// otherwise, the service's nonzero code is kept.
			return __retcode__ == 0 ? -90006 : __retcode__;
		}
	}

	public int getAllRemain(java.lang.String lifecode, long queryType, CtResource respinfo)
	{
		// Uses a 10000 ms timeout with throwable set to true.
		return getAllRemain(lifecode, queryType, respinfo, 10000, true);
	}

	public int getAllRemain(java.lang.String lifecode, long queryType, CtResource respinfo, int timeoutMillis, boolean throwable)
	{
		return __unpackGetAllRemain(invoke("CtResourceService", "getAllRemain", __packGetAllRemain(lifecode, queryType), timeoutMillis, throwable), respinfo);
	}

	public boolean async_getAllRemain(java.lang.String lifecode, long queryType, GetAllRemainCallback callback)
	{
		// Uses the same defaults as the blocking overload: 10000 ms and throwable true.
		return async_getAllRemain(lifecode, queryType, callback, 10000, true);
	}

	public boolean async_getAllRemain(java.lang.String lifecode, long queryType, GetAllRemainCallback callback, int timeoutMillis, boolean throwable)
	{
		return asyncCall("CtResourceService", "getAllRemain", __packGetAllRemain(lifecode, queryType), callback, timeoutMillis, throwable);
	}
}
