/*
 * Issues the LzFeedback service's addFeedback and listProblemTypes calls through the AaceCaller
 * base. Each call has a blocking form and a callback form, and both default to a 10000 timeout
 * with scoped set to true. For each call, a static pack method builds the request bytes and a
 * static unpack method turns the ResponseNode into a return code plus out parameters; the callback
 * classes reuse those unpack methods. get() lazily creates one shared instance.
 */
package com.belrebex.protocol.lzfeedback;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 服务端调用声明
 */
public class LzFeedbackClient extends AaceCaller
{
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile LzFeedbackClient uniqInstance = null;

	/**
	 * Uses double-checked locking; the volatile field publishes the instance to threads that read
	 * it without taking the lock.
	 */
	public static LzFeedbackClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();

		if (uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new LzFeedbackClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packAddFeedback(ProblemFeedBack feedback)
	{
		PackData pspk = new PackData();
		// The buffer is sized exactly from feedback.size() plus two leading bytes, so size() has
		// to count every byte that ProblemFeedBack.packData writes.
		byte[] req = new byte[feedback.size() + 2];
		pspk.resetOutBuff(req);
		// A leading byte 1 is followed by tag 6, the same tag ProblemFeedBack writes for its
		// Attach elements, and then the struct itself.
		pspk.packByte((byte)1);
		pspk.packByte((byte)6);
		feedback.packData(pspk);
		return req;
	}

	/**
	 * 添加反馈
	 * @return 错误代码，成功返回0
	 * @param[out] msg 异常信息
	 */
	public static int __unpackAddFeedback(ResponseNode rspnode, MutableString msg)
	{
		// Transport failure codes skip body decoding. Otherwise the body's first int is the
		// service code, and a single string field supplies msg.
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData pspk = new PackData();
		pspk.resetInBuff(rspnode.getRspdata());
		try {
			retcode = pspk.unpackInt();
			if (pspk.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pspk.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			msg.set(pspk.unpackString());
		} catch (PackException e) {
			// A decode error maps to -90006 only when the service code was 0, so a real service
			// error code survives a malformed body.
			if (retcode == 0)
				retcode = -90006;
		}
		return retcode;
	}

	public int addFeedback(ProblemFeedBack feedback, MutableString msg)
	{
		return addFeedback(feedback, msg, 10000, true);
	}
	public int addFeedback(ProblemFeedBack feedback, MutableString msg, int timeout, boolean scoped)
	{
		ResponseNode rspnode = invoke("LzFeedback", "addFeedback", __packAddFeedback(feedback), timeout, scoped);
		return __unpackAddFeedback(rspnode , msg);
	}
	public boolean async_addFeedback(ProblemFeedBack feedback, AddFeedbackCallback callback)
	{
		return async_addFeedback(feedback, callback, 10000, true);
	}
	public boolean async_addFeedback(ProblemFeedBack feedback, AddFeedbackCallback callback, int timeout, boolean scoped)
	{
		return asyncCall("LzFeedback", "addFeedback", __packAddFeedback(feedback), callback, timeout, scoped);
	}

	public static byte[] __packListProblemTypes()
	{
		// The call carries no arguments, so the request body is the single byte 0.
		return new byte[]{0};
	}

	/**
	 * 获取问题类型对应关系
	 * @return 错误代码，成功返回0
	 * @param[out] types 问题类型列表
	 * @param[out] msg 异常信息
	 */
	public static int __unpackListProblemTypes(ResponseNode rspnode, ArrayList<ProblemTypeVO> types, MutableString msg)
	{
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		PackData pspk = new PackData();
		pspk.resetInBuff(rspnode.getRspdata());
		try {
			retcode = pspk.unpackInt();
			// At least two fields are needed: the type list, then the message string, read in that
			// order.
			if (pspk.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pspk.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int types_size_ = pspk.unpackInt();
			// Counts outside 0..10485760 are rejected before ensureCapacity reserves space.
			if ((types_size_ > 10 * 1024 * 1024) || (types_size_ < 0))
                throw new PackException(3, "PACK_LENGTH_ERROR");
			types.ensureCapacity(types_size_);
			for (int i = 0; i < types_size_; i++)
			{
				ProblemTypeVO types_obj_ = new ProblemTypeVO();
				types_obj_.unpackData(pspk);
				types.add(types_obj_);
			}
			// msg is set only after all list entries decode. A failure inside the list leaves msg
			// untouched but keeps the entries already added.
			if (!PackData.matchType(pspk.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			msg.set(pspk.unpackString());
		} catch (PackException e) {
			if (retcode == 0)
				retcode = -90006;
		}
		return retcode;
	}

	public int listProblemTypes(ArrayList<ProblemTypeVO> types, MutableString msg)
	{
		return listProblemTypes(types, msg, 10000, true);
	}
	public int listProblemTypes(ArrayList<ProblemTypeVO> types, MutableString msg, int timeout, boolean scoped)
	{
		ResponseNode rspnode = invoke("LzFeedback", "listProblemTypes", __packListProblemTypes(), timeout, scoped);
		return __unpackListProblemTypes(rspnode , types, msg);
	}
	public boolean async_listProblemTypes(ListProblemTypesCallback callback)
	{
		return async_listProblemTypes(callback, 10000, true);
	}
	public boolean async_listProblemTypes(ListProblemTypesCallback callback, int timeout, boolean scoped)
	{
		return asyncCall("LzFeedback", "listProblemTypes", __packListProblemTypes(), callback, timeout, scoped);
	}
}
