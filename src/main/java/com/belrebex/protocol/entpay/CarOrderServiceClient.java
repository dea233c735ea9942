/*
 * Client for the CarOrderService's queryCurrentCarOrderAction call, reached through a lazily built
 * singleton. The request carries no fields. The reply holds two structs, a CurrentCarOrderVO
 * followed by a Response, which are decoded in that order by the static __unpack method. Both the
 * blocking call and QueryCurrentCarOrderActionCallback use that method. The overloads without
 * timeout and onceMore pass 10000 and true.
 */
package com.belrebex.protocol.entpay;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

@SuppressWarnings("unused")
public class CarOrderServiceClient extends AaceCaller
{
	/**
	 * Lazy singleton with the same locking as EnterpriseServeClient.get.
	 */
	public static CarOrderServiceClient get()
	{
		if (uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new CarOrderServiceClient();
		uniqLock_.unlock();

		return uniqInstance;
	}

	public static byte[] __packQueryCurrentCarOrderAction()
	{
		// request without fields: field count only
		byte[] reqData = new byte[]{0};

		return reqData;
	}

	public static int __unpackQueryCurrentCarOrderAction(ResponseNode resp,
			CurrentCarOrderVO rsp1, Response rsp2)
	{
		// A transport error is returned directly, without touching rsp1 or rsp2.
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
			// Both result structs are required, so a reply that declares fewer than two fields is
			// a length error.
			if (unpackData.unpackByte() < 2)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");

			if (!PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}

			if (rsp1 == null)
				rsp1 = new CurrentCarOrderVO();

			// rsp1 must consume exactly its own bytes, because rsp2's type byte is read from
			// wherever this call stops.
			rsp1.unpackData(unpackData);

			if (!PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}

			if (rsp2 == null)
				rsp2 = new Response();

			rsp2.unpackData(unpackData);
		} catch (PackException e) {
			// If the first struct decodes but the second fails, rsp1 keeps its decoded values
			// while the code becomes -90006, unless the service had already returned a nonzero
			// code.
			if (retcode == 0)
				retcode = -90006;
			return retcode;
		}
		return retcode;
	}

	public int queryCurrentCarOrderAction(CurrentCarOrderVO rsp1, Response rsp2)
	{
		return queryCurrentCarOrderAction(rsp1, rsp2, 10000, true);
	}

	public int queryCurrentCarOrderAction(CurrentCarOrderVO rsp1, Response rsp2,
			int timeout, boolean onceMore)
	{
		byte[] reqData = __packQueryCurrentCarOrderAction();
		ResponseNode resp = invoke("CarOrderService",
				"queryCurrentCarOrderAction", reqData, timeout, onceMore);
		int retcode = __unpackQueryCurrentCarOrderAction(resp, rsp1, rsp2);
		return retcode;
	}

	public boolean async_queryCurrentCarOrderAction(
			QueryCurrentCarOrderActionCallback cb)
	{
		return async_queryCurrentCarOrderAction(cb, 10000, true);
	}

	public boolean async_queryCurrentCarOrderAction(
			QueryCurrentCarOrderActionCallback cb, int timeout, boolean onceMore)
	{
		byte[] reqData = __packQueryCurrentCarOrderAction();
		// Returns whether asyncCall accepted the request; both structs reach cb later, through
		// __process.
		return asyncCall("CarOrderService", "queryCurrentCarOrderAction",
				reqData, cb, timeout, onceMore);
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile CarOrderServiceClient uniqInstance = null;
}
