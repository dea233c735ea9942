/*
 * Singleton client for the remote addFeedback call. A FeedbackVo is packed into a byte buffer and
 * sent through the inherited invoke, and the returned response node is decoded into an int. The
 * static pack and unpack helpers are public, so callers can also use them on their own.
 */
package com.belrebex.protocol.feedback;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class FeedbackServiceClient extends AaceCaller {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile FeedbackServiceClient uniqInstance = null;

	/**
	 * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
	 * check under the lock stops two threads from both constructing an instance.
	 */
	public static FeedbackServiceClient get() {
		if(uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();
		if(uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new FeedbackServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packAddFeedback(FeedbackVo vo) {
		PackData _ms_out = new PackData();
		// The two extra bytes hold the count byte 1 and the tag byte 6 written ahead of the
		// struct.
		byte[] _ms_outBuff = new byte[vo.size() + 2];
		_ms_out.resetOutBuff(_ms_outBuff);
		_ms_out.packByte((byte)1);
		_ms_out.packByte((byte)6);
		vo.packData(_ms_out);
		return _ms_outBuff;
	}

	public static int __unpackAddFeedback(ResponseNode _ms_node) {
		int _ms_result = _ms_node.getRetcode();
		// A nonzero return code is passed straight back without reading the body.
		if(_ms_result != 0) {
			return _ms_result;
		}

		PackData _ms_in = new PackData();
		_ms_in.resetInBuff(_ms_node.getRspdata());
		try {
			int resultValue = _ms_in.unpackInt();
			return resultValue;
		}
		catch(PackException _ms_exp) {
			// A body that cannot be decoded as an int yields -90006.
			return -90006;
		}
	}

	public int addFeedback(FeedbackVo vo) {
		// Uses a timeout of 10000 and enables globalRetry.
		return addFeedback(vo, 10000, true);
	}

	public int addFeedback(FeedbackVo vo, int timeout, boolean globalRetry) {
		byte[] _ms_outBuff = __packAddFeedback(vo);
		ResponseNode _ms_node = this.invoke("FeedbackService", "addFeedback", _ms_outBuff, timeout, globalRetry);
		return __unpackAddFeedback(_ms_node);
	}

}
