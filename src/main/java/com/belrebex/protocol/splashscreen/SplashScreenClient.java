/*
 * Provides one shared client for the remote SplashScreen getConfig call. The request struct is
 * packed behind two leading bytes and sent through the inherited invoke with a timeout and a
 * network-check flag. The reply is decoded into a caller-supplied list of SplashScreenDTO, and an
 * int code reports the outcome.
 */
package com.belrebex.protocol.splashscreen;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SplashScreenClient extends AaceCaller {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile SplashScreenClient uniqInstance = null;

	public static SplashScreenClient get() {
		// The unlocked read serves the common case. The second check under the lock stops two
		// threads from both constructing, and volatile makes the finished instance visible to
		// other threads.
		if (uniqInstance != null) return uniqInstance;
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new SplashScreenClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Pack method for the interface getConfig
	 * @param clientReq_ [ClientReq]
	 */
	public static byte[] __packGetConfig(ClientReq clientReq_) {
		PackData pak = new PackData();
		// Two extra bytes hold the leading 1 and 6 written before the struct. The array pak writes
		// into is returned as the request body.
		byte[] out = new byte[clientReq_.size()+2];
		pak.resetOutBuff(out);
		pak.packByte((byte)1);
		pak.packByte((byte)6);
		clientReq_.packData(pak);
		return out;
	}

	/**
	 * Unpack method for the interface getConfig
	 * @param res [ResponseNode]
	 * @param _return [ArrayList&lt;SplashScreenDTO&gt;]
	 * @return int
	 */
	public static int __unpackGetConfig(ResponseNode res, ArrayList<SplashScreenDTO> _return) {
		byte ver;
		int retcode = res.getRetcode();
		// A non-zero code from the call layer is returned before any parsing. Otherwise, the
		// body's first int becomes the code returned on success.
		if (retcode != 0) return retcode;
		PackData pak = new PackData();
		pak.resetInBuff(res.getRspdata());
		try {
			retcode = pak.unpackInt();
		}catch(PackException pe) {
			return -90006;
		}try{
			ver = pak.unpackByte();
			if (ver < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 4)) 
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int _return_size = pak.unpackInt();
			// Negative counts and counts above 10485760 are rejected before any capacity is
			// reserved.
			if (_return_size > 10485760 || _return_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			_return.ensureCapacity(_return_size);
			for (int idx = 0; idx < _return_size; ++idx) {
				SplashScreenDTO _return_elem;
				_return_elem = new SplashScreenDTO ();
				_return_elem.unpackData(pak);
				_return.add(_return_elem);
			}
		}catch(PackException pe) {
			// Elements added before the failure stay in the list. The service's code is returned
			// if it is non-zero, else -90006.
			return retcode==0? -90006:retcode;
		}
		return retcode;
	}

	public int getConfig(ClientReq clientReq_, ArrayList<SplashScreenDTO> _return) {
		// Uses a timeout of 10000 with the network check on.
		return getConfig(clientReq_, _return, 10000, true);
	}
	public int getConfig(ClientReq clientReq_, ArrayList<SplashScreenDTO> _return, int _timeout, boolean checkNetwork) {
		return __unpackGetConfig(invoke("SplashScreen","getConfig", SplashScreenClient.__packGetConfig(clientReq_), _timeout, checkNetwork), _return);
	}

}
