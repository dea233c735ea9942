/*
 * Builds, sends and decodes the "dot" call of the "GrooveDot" service. __packDot writes appId,
 * bizId and feature into an exactly sized byte buffer. dot sends that buffer through invoke and
 * decodes the reply with __unpackDot. async_dot sends the same bytes through asyncCall and leaves
 * decoding to a DotCallback, which also uses __unpackDot. Callers share one instance, obtained
 * through get.
 */
package com.belrebex.protocol.groovedot;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class GrooveDotClient extends AaceCaller {

	/**
	 * Guards the one-time creation of the shared instance; get takes it only when its unlocked
	 * read finds no instance yet.
	 */
	static private ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile, so a thread reading it without the lock sees a fully constructed instance.
	 */
	static private volatile GrooveDotClient s_uniq_inst = null;

	public static GrooveDotClient get() {
		GrooveDotClient temp = s_uniq_inst;
		if (temp != null) {
			return temp;
		}

		uniqLock_.lock();
		// Re-read under the lock because another thread may have created the instance between the
		// first check and lock acquisition; this keeps concurrent first callers from building two
		// clients.
		temp = s_uniq_inst;
		if (temp != null) {
			uniqLock_.unlock();
			return temp;
		}

		s_uniq_inst = new GrooveDotClient();
		uniqLock_.unlock();
		return s_uniq_inst;
	}

	public static byte[] __packDot(int appId, int bizId, String feature) {
		PackData packData = new PackData();
		// The buffer size is the getSize of each argument plus 4, the 4 matching the four packByte
		// calls below, so the buffer holds exactly what is written.
		int dataLen = 4 + PackData.getSize(appId) + PackData.getSize(bizId)
				+ PackData.getSize(feature);
		byte[] buf = new byte[dataLen];
		packData.resetOutBuff(buf);
		// The bytes and fields are written in a fixed order: byte 3 first, then each argument
		// preceded by its own byte. Reordering them changes the bytes sent to the service.
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packInt(appId);
		packData.packByte((byte) 2);
		packData.packInt(bizId);
		packData.packByte((byte) 3);
		packData.packString(feature);
		return buf;
	}

	public static int __unpackDot(ResponseNode response) {
		int ret;

		// A nonzero retcode is returned unchanged and the response data is never read.
		ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		PackData unpackData = new PackData();
		unpackData.resetInBuff(response.getRspdata());
		try {
			// On a zero retcode the result is the first int in the response data. If unpacking
			// throws PackException, the method returns -90006 instead.
			ret = unpackData.unpackInt();
		} catch (PackException e) {
			ret = -90006;
		}
		return ret;
	}

	public int dot(int appId, int bizId, String feature) {
		// Fills in the defaults timeout 10000 and isAsync true.
		return dot(appId, bizId, feature, 10000, true);
	}

	public int dot(int appId, int bizId, String feature, int timeout,
			boolean isAsync) {
		byte[] req = __packDot(appId, bizId, feature);
		ResponseNode response = invoke("GrooveDot", "dot", req, timeout,
				isAsync);
		int ret = __unpackDot(response);
		return ret;
	}

	public boolean async_dot(int appId, int bizId, String feature,
			DotCallback callback) {
		// Uses the same defaults as dot: timeout 10000 and isAsync true.
		return async_dot(appId, bizId, feature, callback, 10000, true);
	}

	public boolean async_dot(int appId, int bizId, String feature,
			DotCallback callback, int timeout, boolean isAsync) {
		byte[] req = __packDot(appId, bizId, feature);
		// The returned boolean is asyncCall's own result, not the service's int; that int comes
		// from DotCallback.__process through __unpackDot.
		return asyncCall("GrooveDot", "dot", req, callback, timeout, isAsync);
	}
}
