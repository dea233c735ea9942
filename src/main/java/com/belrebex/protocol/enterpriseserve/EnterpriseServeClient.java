/*
 * Client for the EnterpriseServe service's serverList and chinaMobile calls, shared through a
 * lazily built singleton. Both calls take an EntServerParam and follow the same path. A static
 * __pack method frames the request, invoke (blocking) or asyncCall (callback) sends it, and a
 * static __unpack method turns the ResponseNode into a return code and a filled result struct. The
 * __unpack methods are public so that the callback classes can reuse them when a reply arrives
 * later. The overloads without timeout and onceMore pass 10000 and true.
 */
package com.belrebex.protocol.enterpriseserve;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.homepage.ChinaMobileInfo;
import com.belrebex.protocol.homepage.EntServerInfo;
import com.belrebex.protocol.homepage.EntServerParam;

import java.util.concurrent.locks.ReentrantLock;

@SuppressWarnings("unused")
public class EnterpriseServeClient extends AaceCaller
{
	/**
	 * Double-checked lazy singleton. The second null check runs after the lock is taken, and when
	 * it finds an instance it releases the lock and returns it.
	 */
	public static EnterpriseServeClient get()
	{
		if (uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new EnterpriseServeClient();
		uniqLock_.unlock();

		return uniqInstance;
	}

	public static byte[] __packServerList(EntServerParam req)
	{
		PackData packData = new PackData();
		// The two extra bytes hold the field count and the type byte written ahead of the struct.
		// For example, a request whose size() is 20 gets a 22-byte buffer, so size() must cover
		// every byte that packData writes.
		byte[] reqData = new byte[req.size() + 2];
		packData.resetOutBuff(reqData);

		// one field of struct type
		packData.packByte((byte) 1);
		packData.packByte((byte) 6);
		req.packData(packData);

		return reqData;
	}

	public static int __unpackServerList(ResponseNode resp, EntServerInfo rsp)
	{
		// A nonzero code from the transport layer is returned as it is, and the payload is never
		// read.
		int retcode = resp.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData unpackData = new PackData();
		unpackData.resetInBuff(resp.getRspdata());

		try {
			// The reply body starts with the service's own return code, which replaces the
			// transport code and is what callers get back on success.
			retcode = unpackData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			// A reply that declares no fields cannot carry the result struct, so it is treated as
			// a length error.
			if (unpackData.unpackByte() < 1)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");

			if (!PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}

			// With a null rsp the struct is still decoded into a local object, so the framing is
			// checked, but the caller never sees that object because Java passes the reference by
			// value.
			if (rsp == null)
				rsp = new EntServerInfo();

			rsp.unpackData(unpackData);
		} catch (PackException e) {
			// A decode failure is reported as -90006 only when the service returned 0; a nonzero
			// service code is kept and returned instead.
			if (retcode == 0)
				retcode = -90006;
			return retcode;
		}
		return retcode;
	}

	public int serverList(EntServerParam req, EntServerInfo rsp)
	{
		return serverList(req, rsp, 10000, true);
	}

	public int serverList(EntServerParam req, EntServerInfo rsp, int timeout,
			boolean onceMore)
	{
		byte[] reqData = __packServerList(req);
		ResponseNode resp = invoke("EnterpriseServe", "serverList", reqData,
				timeout, onceMore);
		int retcode = __unpackServerList(resp, rsp);
		return retcode;
	}

	public boolean async_serverList(EntServerParam req, ServerListCallback cb)
	{
		return async_serverList(req, cb, 10000, true);
	}

	public boolean async_serverList(EntServerParam req, ServerListCallback cb,
			int timeout, boolean onceMore)
	{
		byte[] reqData = __packServerList(req);
		// Returns whether asyncCall accepted the request; the reply and its code arrive later
		// through cb.__process.
		return asyncCall("EnterpriseServe", "serverList", reqData,
				cb, timeout, onceMore);
	}

	public static byte[] __packChinaMobile(EntServerParam req)
	{
		PackData packData = new PackData();
		byte[] reqData = new byte[req.size() + 2];
		packData.resetOutBuff(reqData);

		// one field of struct type
		packData.packByte((byte) 1);
		packData.packByte((byte) 6);
		req.packData(packData);

		return reqData;
	}

	/**
	 * Uses the same framing checks and error codes as __unpackServerList, but decodes into a
	 * ChinaMobileInfo.
	 */
	public static int __unpackChinaMobile(ResponseNode resp, ChinaMobileInfo rsp)
	{
		int retcode = resp.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData unpackData = new PackData();
		unpackData.resetInBuff(resp.getRspdata());

		try {
			retcode = unpackData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			if (unpackData.unpackByte() < 1)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");

			if (!PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}

			if (rsp == null)
				rsp = new ChinaMobileInfo();

			rsp.unpackData(unpackData);
		} catch (PackException e) {
			if (retcode == 0)
				retcode = -90006;
			return retcode;
		}
		return retcode;
	}

	public int chinaMobile(EntServerParam req, ChinaMobileInfo rsp)
	{
		return chinaMobile(req, rsp, 10000, true);
	}

	public int chinaMobile(EntServerParam req, ChinaMobileInfo rsp, int timeout,
			boolean onceMore)
	{
		byte[] reqData = __packChinaMobile(req);
		ResponseNode resp = invoke("EnterpriseServe", "chinaMobile", reqData,
				timeout, onceMore);
		int retcode = __unpackChinaMobile(resp, rsp);
		return retcode;
	}

	public boolean async_chinaMobile(EntServerParam req, ChinaMobileCallback cb)
	{
		return async_chinaMobile(req, cb, 10000, true);
	}

	public boolean async_chinaMobile(EntServerParam req, ChinaMobileCallback cb,
			int timeout, boolean onceMore)
	{
		byte[] reqData = __packChinaMobile(req);
		return asyncCall("EnterpriseServe", "chinaMobile", reqData,
				cb, timeout, onceMore);
	}

	/**
	 * Taken only on the creation path in get; once the instance exists, callers return before
	 * reaching the lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Being volatile, a read by the unlocked first check in get sees either null or a fully
	 * constructed instance.
	 */
	private static volatile EnterpriseServeClient uniqInstance = null;
}
