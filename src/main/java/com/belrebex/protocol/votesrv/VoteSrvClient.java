/*
 * Client for a remote service addressed as "VoteSrv", which creates, deletes and queries votes,
 * their options and the users who took part. Each remote operation has four parts. A static packer
 * turns the arguments into a byte array through PackData. A static unpacker reads a ResponseNode
 * into output holders that the caller supplies. Synchronous wrappers send the packed bytes through
 * the inherited invoke and pass the reply straight to the matching unpacker. Asynchronous wrappers
 * hand the same bytes, a callback, the timeout and recvAll to the inherited asyncCall. Each
 * request begins with a field-count byte and puts a type-tag byte before each value. Each reply is
 * read as an int result code, followed by a count byte and tagged values when the operation has
 * outputs. One shared client is created lazily by get().
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableDouble;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Declares no instance fields, so every piece of per-call state lives in the method arguments and
 * in the PackData each static method creates for itself. The only shared state is the static
 * singleton pair at the end of the class.
 */
public class VoteSrvClient extends AaceCaller {
	///
	/// 取的全局实例
	///
	/// \return 全局实例
	///
	public static VoteSrvClient get() {
		// Fast path. This reads the volatile field without taking the lock, so once the client
		// exists callers never contend on uniqLock_.
		if (uniqInstance != null)
			return uniqInstance;

		// Slow path. Threads that arrive while the client does not exist yet take turns here, one
		// at a time.
		uniqLock_.lock();
		// The null test is repeated under the lock because another thread may have built the
		// instance between the unlocked read and the lock acquisition. Without this second test,
		// two clients could be constructed and one would be overwritten.
		if (uniqInstance != null) {
			// The lock must be released on this early-return branch too. Otherwise it stays held
			// and every later creator blocks forever.
			uniqLock_.unlock();
			return uniqInstance;
		}

		// Writing to the volatile field publishes the fully constructed client, so threads on the
		// fast path never see a partly built object.
		uniqInstance = new VoteSrvClient();
		uniqLock_.unlock();

		return uniqInstance;
	}

	/**
	 * Works in two passes over the same fields. The first pass sums the exact byte count into
	 * maxSize, and the second writes into an array of exactly that size. The tags and writes in
	 * the second pass must therefore stay in step with the sizing sum. The layout is count byte 3,
	 * then tag 2 and creatorId as a long, then tag 2 and type as an int, then tag 6 and
	 * basicInfo's own encoding.
	 */
	public static byte[] __packCreateNewVote(long creatorId, int type, VoteBasicInfo basicInfo) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 3;
		// Adds 1 for the field-count byte and 1 for the first field's tag byte. Each later field
		// adds its own single tag byte, so with three fields the fixed overhead is 1 + 3 = 4 bytes
		// on top of the value sizes.
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(creatorId);
		maxSize = maxSize + 1;
		maxSize = maxSize + PackData.getSize(type);
		maxSize = maxSize + 1;
		// basicInfo.size() must equal what basicInfo.packData writes, because the buffer is
		// allocated from this total. A null basicInfo throws NullPointerException here, before
		// anything is sent.
		maxSize = maxSize + basicInfo.size();

		binData = new byte[maxSize];
		// Points the writer at the new array. The method returns this same array once all fields
		// are written.
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(creatorId);
		packData.packByte((byte) 2);
		packData.packInt(type);
		packData.packByte((byte) 6);
		basicInfo.packData(packData);

		return binData;
	}

	/**
	 * Decides the result in this order. A nonzero transport retcode on the node is returned as is.
	 * Otherwise the payload's leading int is the result, and -90006 replaces it when the int
	 * cannot be read at all. voteId is set before aid, so if decoding fails after the first value,
	 * voteId may already hold the new id while aid is unchanged.
	 */
	public static int __unpackCreateNewVote(ResponseNode responseNode, MutableLong voteId, MutableLong aid) {
		// A nonzero retcode means there is no payload worth decoding, so the output holders are
		// left untouched.
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			// This int is read in its own try block, so a later decode failure can still report a
			// nonzero server code instead of the generic -90006.
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			// Requires at least two result fields. A reply with more fields is accepted, and the
			// extra fields are simply left unread.
			fieldNum = packData.unpackByte();
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// Each value is preceded by a type tag, which must pass PackData.matchType against 2
			// before the long is read. A mismatch is raised as PACK_TYPEMATCH_ERROR and handled by
			// the catch below.
			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			voteId.set(packData.unpackLong());
			baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			aid.set(packData.unpackLong());

		} catch (PackException e) {
			// For example, server code 7 with a truncated body returns 7. Server code 0 with a
			// truncated body returns -90006, so a half-decoded reply is never reported as 0.
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 创建投票（调用默认超时时间10000毫秒，同步请求）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param type
	///            [输入参数]
	/// \param basicInfo
	///            [输入参数]
	/// \param voteId
	///            [输出参数]
	/// \param aid
	///            [输出参数]
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int createNewVote(long creatorId, int type, VoteBasicInfo basicInfo, MutableLong voteId, MutableLong aid) {
		// Convenience overload. It fixes the timeout at 10000 ms and waits for all called
		// instances (recvAll true).
		return createNewVote(creatorId, type, basicInfo, voteId, aid, 10000, true);
	}

	///
	/// 创建投票（可指定超时时间，同步请求）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param type
	///            [输入参数]
	/// \param basicInfo
	///            [输入参数]
	/// \param voteId
	///            [输出参数]
	/// \param aid
	///            [输出参数]
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int createNewVote(long creatorId, int type, VoteBasicInfo basicInfo, MutableLong voteId, MutableLong aid,
			int timeout, boolean recvAll) {
		// The packer runs before invoke. An exception thrown while packing, such as a null
		// basicInfo, therefore reaches the caller as an exception rather than as a return code.
		return __unpackCreateNewVote(
				invoke("VoteSrv", "createNewVote", __packCreateNewVote(creatorId, type, basicInfo), timeout, recvAll),
				voteId, aid);
	}

	///
	/// 创建投票（异步请求，结果在回调中处理）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param type
	///            [输入参数]
	/// \param basicInfo
	///            [输入参数]
	/// \param callback
	///            CreateNewVote异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_createNewVote(long creatorId, int type, VoteBasicInfo basicInfo,
			CreateNewVoteCallback callback) {
		// Same defaults as the synchronous form: 10000 ms and recvAll true.
		return async_createNewVote(creatorId, type, basicInfo, callback, 10000, true);
	}

	///
	/// 创建投票（异步请求，结果在回调中处理）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param type
	///            [输入参数]
	/// \param basicInfo
	///            [输入参数]
	/// \param callback
	///            CreateNewVote异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_createNewVote(long creatorId, int type, VoteBasicInfo basicInfo,
			CreateNewVoteCallback callback, int timeout, boolean recvAll) {
		// Uses the same packer as the synchronous path. No unpacker runs here; the reply goes to
		// the callback. The boolean is asyncCall's result, returned unchanged.
		return asyncCall("VoteSrv", "createNewVote", __packCreateNewVote(creatorId, type, basicInfo), callback, timeout,
				recvAll);
	}

	/**
	 * Same two-pass scheme as createNewVote, with aid packed as a long between creatorId and type.
	 * With four fields the fixed overhead is 1 count byte + 4 tag bytes = 5 bytes.
	 */
	public static byte[] __packAddNewVote(long creatorId, long aid, int type, VoteBasicInfo basicInfo) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 4;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(creatorId);
		maxSize = maxSize + 1;
		maxSize = maxSize + PackData.getSize(aid);
		maxSize = maxSize + 1;
		maxSize = maxSize + PackData.getSize(type);
		maxSize = maxSize + 1;
		maxSize = maxSize + basicInfo.size();

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(creatorId);
		packData.packByte((byte) 2);
		packData.packLong(aid);
		packData.packByte((byte) 2);
		packData.packInt(type);
		packData.packByte((byte) 6);
		basicInfo.packData(packData);

		return binData;
	}

	/**
	 * Expects one result field, the new voteId, which must carry a tag compatible with 2. Unlike
	 * createNewVote there is no aid output here, because aid is one of this call's inputs.
	 */
	public static int __unpackAddNewVote(ResponseNode responseNode, MutableLong voteId) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			voteId.set(packData.unpackLong());

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 创建投票（调用默认超时时间10000毫秒，同步请求）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param aid
	///            [输入参数]
	/// \param type
	///            [输入参数]
	/// \param basicInfo
	///            [输入参数]
	/// \param voteId
	///            [输出参数]
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int addNewVote(long creatorId, long aid, int type, VoteBasicInfo basicInfo, MutableLong voteId) {
		// The doc text matches createNewVote, but this overload calls the remote method addNewVote
		// and also sends the caller's aid.
		return addNewVote(creatorId, aid, type, basicInfo, voteId, 10000, true);
	}

	///
	/// 创建投票（可指定超时时间，同步请求）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param aid
	///            [输入参数]
	/// \param type
	///            [输入参数]
	/// \param basicInfo
	///            [输入参数]
	/// \param voteId
	///            [输出参数]
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int addNewVote(long creatorId, long aid, int type, VoteBasicInfo basicInfo, MutableLong voteId, int timeout,
			boolean recvAll) {
		// The remote method name string must match the service side exactly. It is the only thing
		// that separates this request from createNewVote's on the wire, apart from the field
		// layout.
		return __unpackAddNewVote(
				invoke("VoteSrv", "addNewVote", __packAddNewVote(creatorId, aid, type, basicInfo), timeout, recvAll),
				voteId);
	}

	///
	/// 创建投票（异步请求，结果在回调中处理）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param aid
	///            [输入参数]
	/// \param type
	///            [输入参数]
	/// \param basicInfo
	///            [输入参数]
	/// \param callback
	///            AddNewVote异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_addNewVote(long creatorId, long aid, int type, VoteBasicInfo basicInfo,
			AddNewVoteCallback callback) {
		return async_addNewVote(creatorId, aid, type, basicInfo, callback, 10000, true);
	}

	///
	/// 创建投票（异步请求，结果在回调中处理）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param aid
	///            [输入参数]
	/// \param type
	///            [输入参数]
	/// \param basicInfo
	///            [输入参数]
	/// \param callback
	///            AddNewVote异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_addNewVote(long creatorId, long aid, int type, VoteBasicInfo basicInfo,
			AddNewVoteCallback callback, int timeout, boolean recvAll) {
		return asyncCall("VoteSrv", "addNewVote", __packAddNewVote(creatorId, aid, type, basicInfo), callback, timeout,
				recvAll);
	}

	/**
	 * Single-field request. Its size is 1 count byte + 1 tag + getSize(creatorId).
	 */
	public static byte[] __packDeleteVoteByCreator(long creatorId) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 1;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(creatorId);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(creatorId);

		return binData;
	}

	/**
	 * Operations with no outputs stop after the result int. No field count is read, so any bytes
	 * after it are ignored.
	 */
	public static int __unpackDeleteVoteByCreator(ResponseNode responseNode) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			// -90006 appears here only when even the leading int is missing. Otherwise the
			// server's int is returned, whatever its value.
			return -90006;
		}

		return errCode;
	}

	///
	/// 根据创建者id删除投票（调用默认超时时间10000毫秒，同步请求）。
	///
	/// \param creatorId
	///            [输入参数]
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int deleteVoteByCreator(long creatorId) {
		return deleteVoteByCreator(creatorId, 10000, true);
	}

	///
	/// 根据创建者id删除投票（可指定超时时间，同步请求）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int deleteVoteByCreator(long creatorId, int timeout, boolean recvAll) {
		// The reply is reduced to a single int: the transport retcode if it is nonzero, otherwise
		// the server's result code.
		return __unpackDeleteVoteByCreator(
				invoke("VoteSrv", "deleteVoteByCreator", __packDeleteVoteByCreator(creatorId), timeout, recvAll));
	}

	///
	/// 根据创建者id删除投票（异步请求，结果在回调中处理）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param callback
	///            DeleteVoteByCreator异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_deleteVoteByCreator(long creatorId, DeleteVoteByCreatorCallback callback) {
		return async_deleteVoteByCreator(creatorId, callback, 10000, true);
	}

	///
	/// 根据创建者id删除投票（异步请求，结果在回调中处理）。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param callback
	///            DeleteVoteByCreator异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_deleteVoteByCreator(long creatorId, DeleteVoteByCreatorCallback callback, int timeout,
			boolean recvAll) {
		return asyncCall("VoteSrv", "deleteVoteByCreator", __packDeleteVoteByCreator(creatorId), callback, timeout,
				recvAll);
	}

	/**
	 * Same shape as the creator-based delete, but sends aid as the single long field.
	 */
	public static byte[] __packDeleteVoteByAtt(long aid) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 1;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(aid);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(aid);

		return binData;
	}

	/**
	 * Mirrors the creator-based delete unpacker: retcode first, then the result int, with nothing
	 * else decoded.
	 */
	public static int __unpackDeleteVoteByAtt(ResponseNode responseNode) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		return errCode;
	}

	///
	/// 根据投票ID删除投票（调用默认超时时间10000毫秒，同步请求）。
	///
	/// \param aid
	///            [输入参数]
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int deleteVoteByAtt(long aid) {
		return deleteVoteByAtt(aid, 10000, true);
	}

	///
	/// 根据投票ID删除投票（可指定超时时间，同步请求）。
	///
	/// \param aid
	///            [输入参数]
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int deleteVoteByAtt(long aid, int timeout, boolean recvAll) {
		return __unpackDeleteVoteByAtt(
				invoke("VoteSrv", "deleteVoteByAtt", __packDeleteVoteByAtt(aid), timeout, recvAll));
	}

	///
	/// 根据投票ID删除投票（异步请求，结果在回调中处理）。
	///
	/// \param aid
	///            [输入参数]
	/// \param callback
	///            DeleteVoteByAtt异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_deleteVoteByAtt(long aid, DeleteVoteByAttCallback callback) {
		return async_deleteVoteByAtt(aid, callback, 10000, true);
	}

	///
	/// 根据投票ID删除投票（异步请求，结果在回调中处理）。
	///
	/// \param aid
	///            [输入参数]
	/// \param callback
	///            DeleteVoteByAtt异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_deleteVoteByAtt(long aid, DeleteVoteByAttCallback callback, int timeout, boolean recvAll) {
		return asyncCall("VoteSrv", "deleteVoteByAtt", __packDeleteVoteByAtt(aid), callback, timeout, recvAll);
	}

	/**
	 * Sends offset and limit as two ints, each behind tag 2. No range check is made on the client
	 * side, so negative or zero values are passed through to the server as given.
	 */
	public static byte[] __packGetVoteList(int offset, int limit) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 2;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(offset);
		maxSize = maxSize + 1;
		maxSize = maxSize + PackData.getSize(limit);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packInt(offset);
		packData.packByte((byte) 2);
		packData.packInt(limit);

		return binData;
	}

	/**
	 * Decoded VoteOutline entries are appended to outlineList, which is never cleared. Entries
	 * already in the list stay in front, and reusing one list across pages accumulates all of
	 * them. A null outlineList fails with NullPointerException once a list field is reached.
	 */
	public static int __unpackGetVoteList(ResponseNode responseNode, ArrayList<VoteOutline> outlineList) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			// The list as a whole carries its own tag, and it must be compatible with 4 before its
			// count is read.
			if (!PackData.matchType(baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int num1 = packData.unpackInt();
			// The element count is bounded to 0..10485760 (10 × 1024 × 1024) before
			// ensureCapacity. A corrupt or negative count is therefore reported as
			// PACK_LENGTH_ERROR instead of driving an allocation from raw wire data.
			if (num1 > 10485760 || num1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			outlineList.ensureCapacity(num1);
			// If an element fails partway through, the elements decoded before it stay appended to
			// outlineList, and the method still returns an error code.
			for (int i1 = 0; i1 < num1; i1++) {
				VoteOutline value = new VoteOutline();
				value.unpackData(packData);

				outlineList.add(value);
			}

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 根据起始偏移拉取用户所有投票的缩略信息(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param outlineList
	///            [输出参数] 响应内容存放，这个指针什么时候都不能空哦
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteList(int offset, int limit, ArrayList<VoteOutline> outlineList) {
		// Same defaults as the other wrappers. The list passed in is filled in place.
		return getVoteList(offset, limit, outlineList, 10000, true);
	}

	///
	/// 根据起始偏移拉取用户所有投票的缩略信息(可指定超时时间，同步请求)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param outlineList
	///            [输出参数] 响应内容存放，这个指针什么时候都不能空哦
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteList(int offset, int limit, ArrayList<VoteOutline> outlineList, int timeout, boolean recvAll) {
		return __unpackGetVoteList(
				invoke("VoteSrv", "getVoteList", __packGetVoteList(offset, limit), timeout, recvAll), outlineList);
	}

	///
	/// 根据起始偏移拉取用户所有投票的缩略信息(异步请求，结果在回调中处理)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteList(int offset, int limit, GetVoteListCallback callback) {
		return async_getVoteList(offset, limit, callback, 10000, true);
	}

	///
	/// 根据起始偏移拉取用户所有投票的缩略信息(异步请求，结果在回调中处理)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteList(int offset, int limit, GetVoteListCallback callback, int timeout,
			boolean recvAll) {
		return asyncCall("VoteSrv", "getVoteList", __packGetVoteList(offset, limit), callback, timeout, recvAll);
	}

	/**
	 * No arguments. The request is just the count byte 0, so maxSize is 1 and no tag bytes are
	 * written.
	 */
	public static byte[] __packGetVoteListInProgress() {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 0;
		maxSize = maxSize + 1;

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);

		return binData;
	}

	/**
	 * Same decoding as getVoteList: one tagged list of VoteOutline entries, appended to the
	 * caller's list with the 10485760 element cap.
	 */
	public static int __unpackGetVoteListInProgress(ResponseNode responseNode,
			ArrayList<VoteOutline> outlineList) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int num1 = packData.unpackInt();
			if (num1 > 10485760 || num1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			outlineList.ensureCapacity(num1);
			for (int i1 = 0; i1 < num1; i1++) {
				VoteOutline value = new VoteOutline();
				value.unpackData(packData);

				outlineList.add(value);
			}

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 拉取用户正在进行的投票缩略信息(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param outlineList
	///            [输出参数] 响应内容存放，这个指针什么时候都不能空哦
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteListInProgress(ArrayList<VoteOutline> outlineList) {
		// Passes 10000 ms and recvAll true. Any results are appended to outlineList.
		return getVoteListInProgress(outlineList, 10000, true);
	}

	///
	/// 拉取用户正在进行的投票缩略信息(可指定超时时间，同步请求)。
	///
	/// \param outlineList
	///            [输出参数] 响应内容存放，这个指针什么时候都不能空哦
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteListInProgress(ArrayList<VoteOutline> outlineList, int timeout, boolean recvAll) {
		// The request body does not depend on any argument, so each call sends identical bytes and
		// only the reply differs.
		return __unpackGetVoteListInProgress(
				invoke("VoteSrv", "getVoteListInProgress", __packGetVoteListInProgress(), timeout, recvAll),
				outlineList);
	}

	///
	/// 拉取用户正在进行的投票缩略信息(异步请求，结果在回调中处理)。
	///
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteListInProgress(GetVoteListInProgressCallback callback) {
		return async_getVoteListInProgress(callback, 10000, true);
	}

	///
	/// 拉取用户正在进行的投票缩略信息(异步请求，结果在回调中处理)。
	///
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteListInProgress(GetVoteListInProgressCallback callback, int timeout, boolean recvAll) {
		return asyncCall("VoteSrv", "getVoteListInProgress", __packGetVoteListInProgress(), callback, timeout,
				recvAll);
	}

	/**
	 * Byte-for-byte the same layout as the getVoteList request. Only the remote method name passed
	 * to invoke or asyncCall tells the two apart.
	 */
	public static byte[] __packGetVoteListInHistory(int offset, int limit) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 2;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(offset);
		maxSize = maxSize + 1;
		maxSize = maxSize + PackData.getSize(limit);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packInt(offset);
		packData.packByte((byte) 2);
		packData.packInt(limit);

		return binData;
	}

	/**
	 * Identical decoding to getVoteList and getVoteListInProgress. Appending rather than replacing
	 * applies here too.
	 */
	public static int __unpackGetVoteListInHistory(ResponseNode responseNode,
			ArrayList<VoteOutline> outlineList) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int num1 = packData.unpackInt();
			if (num1 > 10485760 || num1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			outlineList.ensureCapacity(num1);
			for (int i1 = 0; i1 < num1; i1++) {
				VoteOutline value = new VoteOutline();
				value.unpackData(packData);

				outlineList.add(value);
			}

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 根据起始偏移拉取用户历史投票缩略信息(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param outlineList
	///            [输出参数] 响应内容存放，这个指针什么时候都不能空哦
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteListInHistory(int offset, int limit, ArrayList<VoteOutline> outlineList) {
		return getVoteListInHistory(offset, limit, outlineList, 10000, true);
	}

	///
	/// 根据起始偏移拉取用户历史投票缩略信息(可指定超时时间，同步请求)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param outlineList
	///            [输出参数] 响应内容存放，这个指针什么时候都不能空哦
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteListInHistory(int offset, int limit, ArrayList<VoteOutline> outlineList, int timeout,
			boolean recvAll) {
		// Timeout and recvAll are passed through unchanged to invoke. Only the packer and the
		// unpacker are specific to this operation.
		return __unpackGetVoteListInHistory(
				invoke("VoteSrv", "getVoteListInHistory", __packGetVoteListInHistory(offset, limit), timeout, recvAll),
				outlineList);
	}

	///
	/// 根据起始偏移拉取用户历史投票缩略信息(异步请求，结果在回调中处理)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteListInHistory(int offset, int limit, GetVoteListInHistoryCallback callback) {
		return async_getVoteListInHistory(offset, limit, callback, 10000, true);
	}

	///
	/// 根据起始偏移拉取用户历史投票缩略信息(异步请求，结果在回调中处理)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteListInHistory(int offset, int limit, GetVoteListInHistoryCallback callback, int timeout,
			boolean recvAll) {
		return asyncCall("VoteSrv", "getVoteListInHistory", __packGetVoteListInHistory(offset, limit), callback,
				timeout, recvAll);
	}

	/**
	 * Sends only the vote id, as one tagged long.
	 */
	public static byte[] __packGetVoteInfo(long voteId) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 1;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(voteId);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(voteId);

		return binData;
	}

	/**
	 * Expects one result field holding a struct, whose tag must be compatible with 6.
	 * VoteDetail.unpackData then reads the struct's own fields from the same buffer.
	 */
	public static int __unpackGetVoteInfo(ResponseNode responseNode, VoteDetail detail) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// A null detail is accepted. The struct is still decoded into a temporary, so a
			// malformed struct is still reported through the return code, but the decoded values
			// are not handed back to the caller.
			VoteDetail output0 = (detail != null) ? detail : new VoteDetail();
			output0.unpackData(packData);

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 根据投票ID拉取投票详细信息(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param voteId
	///            [输入参数] 查询voteid
	/// \param detail
	///            [输出参数] VoteDetail结构回包
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteInfo(long voteId, VoteDetail detail) {
		// The caller's VoteDetail is filled in place. Pass a non-null object to receive the
		// values.
		return getVoteInfo(voteId, detail, 10000, true);
	}

	///
	/// 根据投票ID拉取投票详细信息(可指定超时时间，同步请求)。
	///
	/// \param voteId
	///            [输入参数] 查询voteid
	/// \param detail
	///            [输出参数] VoteDetail结构回包
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteInfo(long voteId, VoteDetail detail, int timeout, boolean recvAll) {
		return __unpackGetVoteInfo(
				invoke("VoteSrv", "getVoteInfo", __packGetVoteInfo(voteId), timeout, recvAll), detail);
	}

	///
	/// 根据投票ID拉取投票详细信息(异步请求，结果在回调中处理)。
	///
	/// \param voteId
	///            [输入参数] 查询voteid
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteInfo(long voteId, GetVoteInfoCallback callback) {
		return async_getVoteInfo(voteId, callback, 10000, true);
	}

	///
	/// 根据投票ID拉取投票详细信息(异步请求，结果在回调中处理)。
	///
	/// \param voteId
	///            [输入参数] 查询voteid
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteInfo(long voteId, GetVoteInfoCallback callback, int timeout, boolean recvAll) {
		return asyncCall("VoteSrv", "getVoteInfo", __packGetVoteInfo(voteId), callback, timeout, recvAll);
	}

	/**
	 * The layout is count 2, then tag 2 and voteId, then a list written as outer tag 4 and element
	 * tag 2, followed by an element count and each int. For example, optIdList [3, 5] writes
	 * packInt(2), packInt(3) and packInt(5), and the sizing pass reserves getSize(2) + getSize(3)
	 * + getSize(5) for them.
	 */
	public static byte[] __packMakeASelection(long voteId, ArrayList<Integer> optIdList) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 2;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(voteId);
		// This 1 + 1 covers the list's two tag bytes. Both are written whether or not the list is
		// null.
		maxSize = maxSize + 1 + 1;
		// A null list reserves exactly one byte, matching the single packByte(0) written below in
		// place of an int count. An empty non-null list takes the other branch and writes
		// packInt(0).
		if (optIdList == null)
			maxSize = maxSize + 1;
		else {
			final int num0 = optIdList.size();
			maxSize = maxSize + PackData.getSize(num0);
			for (int n0 = 0; n0 < num0; n0++) {
				// Each element is sized from its own value, and the writing loop must visit the
				// same elements in the same order. A null element throws NullPointerException at
				// intValue().
				maxSize = maxSize + PackData.getSize(optIdList.get(n0).intValue());
			}
		}

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(voteId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		// This branch must agree with the sizing branch above. Writing an int count where only one
		// byte was reserved would overrun the array.
		if (optIdList == null) {
			packData.packByte((byte) 0);
		} else {
			int num2 = optIdList.size();
			packData.packInt(num2);
			for (int n2 = 0; n2 < num2; n2++) {
				packData.packInt(optIdList.get(n2).intValue());
			}
		}

		return binData;
	}

	/**
	 * Reads only the server's result code. A successful selection returns no data beyond that int.
	 */
	public static int __unpackMakeASelection(ResponseNode responseNode) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		return errCode;
	}

	///
	/// 投票（调用默认超时时间10000毫秒，同步请求）。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param optIdList
	///            [输入参数] 选项id列表
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int makeASelection(long voteId, ArrayList<Integer> optIdList) {
		return makeASelection(voteId, optIdList, 10000, true);
	}

	///
	/// 投票（可指定超时时间，同步请求）。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param optIdList
	///            [输入参数] 选项id列表
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int makeASelection(long voteId, ArrayList<Integer> optIdList, int timeout, boolean recvAll) {
		// Packing happens before the call, so a null element in optIdList surfaces as an exception
		// rather than as a result code.
		return __unpackMakeASelection(
				invoke("VoteSrv", "makeASelection", __packMakeASelection(voteId, optIdList), timeout, recvAll));
	}

	///
	/// 投票（异步请求，结果在回调中处理）。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param optIdList
	///            [输入参数] 选项id列表
	/// \param callback
	///            MakeASelection异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_makeASelection(long voteId, ArrayList<Integer> optIdList, MakeASelectionCallback callback) {
		return async_makeASelection(voteId, optIdList, callback, 10000, true);
	}

	///
	/// 投票（异步请求，结果在回调中处理）。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param optIdList
	///            [输入参数] 选项id列表
	/// \param callback
	///            MakeASelection异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_makeASelection(long voteId, ArrayList<Integer> optIdList, MakeASelectionCallback callback,
			int timeout, boolean recvAll) {
		return asyncCall("VoteSrv", "makeASelection", __packMakeASelection(voteId, optIdList), callback, timeout,
				recvAll);
	}

	/**
	 * Sends aid as one tagged long. This is the same byte layout as the delete-by-aid request,
	 * told apart only by the method name.
	 */
	public static byte[] __packGetTheAttendersByAtt(long aid) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 1;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(aid);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(aid);

		return binData;
	}

	/**
	 * Appends one VoteUser per element to voteUserList, using the same tag-4 check, count bound
	 * and append-without-clearing rule as the outline lists.
	 */
	public static int __unpackGetTheAttendersByAtt(ResponseNode responseNode, ArrayList<VoteUser> voteUserList) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int num1 = packData.unpackInt();
			if (num1 > 10485760 || num1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			voteUserList.ensureCapacity(num1);
			for (int i1 = 0; i1 < num1; i1++) {
				VoteUser value = new VoteUser();
				value.unpackData(packData);

				voteUserList.add(value);
			}

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 根据投票ID查询投票参与人(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param aid
	///            [输入参数] 查询投票的id
	/// \param voteUserList
	///            [输出参数] VoteUser 结构indos
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getTheAttendersByAtt(long aid, ArrayList<VoteUser> voteUserList) {
		// Results are appended to voteUserList. Entries already in the list are kept.
		return getTheAttendersByAtt(aid, voteUserList, 10000, true);
	}

	///
	/// 根据投票ID查询投票参与人(可指定超时时间，同步请求)。
	///
	/// \param aid
	///            [输入参数] 查询投票的id
	/// \param voteUserList
	///            [输出参数] VoteUser 结构indos
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getTheAttendersByAtt(long aid, ArrayList<VoteUser> voteUserList, int timeout, boolean recvAll) {
		return __unpackGetTheAttendersByAtt(
				invoke("VoteSrv", "getTheAttendersByAtt", __packGetTheAttendersByAtt(aid), timeout, recvAll),
				voteUserList);
	}

	///
	/// 根据投票ID查询投票参与人(异步请求，结果在回调中处理)。
	///
	/// \param aid
	///            [输入参数] 查询投票的id
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getTheAttendersByAtt(long aid, GetTheAttendersByAttCallback callback) {
		return async_getTheAttendersByAtt(aid, callback, 10000, true);
	}

	///
	/// 根据投票ID查询投票参与人(异步请求，结果在回调中处理)。
	///
	/// \param aid
	///            [输入参数] 查询投票的id
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getTheAttendersByAtt(long aid, GetTheAttendersByAttCallback callback, int timeout,
			boolean recvAll) {
		return asyncCall("VoteSrv", "getTheAttendersByAtt", __packGetTheAttendersByAtt(aid), callback, timeout,
				recvAll);
	}

	/**
	 * Sends creatorId as one tagged long.
	 */
	public static byte[] __packGetTheAttendersByCreator(long creatorId) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 1;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(creatorId);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(creatorId);

		return binData;
	}

	/**
	 * Expects at least two list fields, decoded in order: first into singleSelectionList, then
	 * into multiSelectionList. If the second list fails, the first keeps everything appended to it
	 * while the return value reports the failure.
	 */
	public static int __unpackGetTheAttendersByCreator(ResponseNode responseNode,
			ArrayList<VoteUser> singleSelectionList, ArrayList<VoteUser> multiSelectionList) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int num1 = packData.unpackInt();
			if (num1 > 10485760 || num1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			singleSelectionList.ensureCapacity(num1);
			for (int i1 = 0; i1 < num1; i1++) {
				VoteUser value = new VoteUser();
				value.unpackData(packData);

				singleSelectionList.add(value);
			}

			// The second list's tag can only be read after every element of the first list has
			// been consumed. Decoding the lists in the other order would misread the buffer.
			baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int num2 = packData.unpackInt();
			if (num2 > 10485760 || num2 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			multiSelectionList.ensureCapacity(num2);
			for (int i2 = 0; i2 < num2; i2++) {
				VoteUser value = new VoteUser();
				value.unpackData(packData);

				multiSelectionList.add(value);
			}

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 根据cid查询投票参与人(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param singleSelectionList
	///            [输出参数] VoteUser 结构indos
	/// \param multiSelectionList
	///            [输出参数] VoteUser 结构indos
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getTheAttendersByCreator(long creatorId, ArrayList<VoteUser> singleSelectionList,
			ArrayList<VoteUser> multiSelectionList) {
		// Both output lists must be non-null. Each receives its own list field from the reply.
		return getTheAttendersByCreator(creatorId, singleSelectionList, multiSelectionList, 10000, true);
	}

	///
	/// 根据cid查询投票参与人(可指定超时时间，同步请求)。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param singleSelectionList
	///            [输出参数] VoteUser 结构indos
	/// \param multiSelectionList
	///            [输出参数] VoteUser 结构indos
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getTheAttendersByCreator(long creatorId, ArrayList<VoteUser> singleSelectionList,
			ArrayList<VoteUser> multiSelectionList, int timeout, boolean recvAll) {
		// The two output lists are passed in the same order the unpacker fills them:
		// single-selection first, then multi-selection.
		return __unpackGetTheAttendersByCreator(
				invoke("VoteSrv", "getTheAttendersByCreator", __packGetTheAttendersByCreator(creatorId), timeout,
						recvAll),
				singleSelectionList, multiSelectionList);
	}

	///
	/// 根据cid查询投票参与人(异步请求，结果在回调中处理)。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getTheAttendersByCreator(long creatorId, GetTheAttendersByCreatorCallback callback) {
		return async_getTheAttendersByCreator(creatorId, callback, 10000, true);
	}

	///
	/// 根据cid查询投票参与人(异步请求，结果在回调中处理)。
	///
	/// \param creatorId
	///            [输入参数]
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getTheAttendersByCreator(long creatorId, GetTheAttendersByCreatorCallback callback,
			int timeout, boolean recvAll) {
		return asyncCall("VoteSrv", "getTheAttendersByCreator", __packGetTheAttendersByCreator(creatorId), callback,
				timeout, recvAll);
	}

	/**
	 * Sends voteId as a long and then optId as an int, each behind tag 2. This gives 1 count byte
	 * + 2 tag bytes of fixed overhead.
	 */
	public static byte[] __packGetSingleOptResult(long voteId, int optId) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 2;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(voteId);
		maxSize = maxSize + 1;
		maxSize = maxSize + PackData.getSize(optId);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(voteId);
		packData.packByte((byte) 2);
		packData.packInt(optId);

		return binData;
	}

	/**
	 * Decodes one tagged list of VoteUser entries into voteUserList, appending to it. The cap and
	 * failure rules are the same as in the other list readers.
	 */
	public static int __unpackGetSingleOptResult(ResponseNode responseNode, ArrayList<VoteUser> voteUserList) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int num1 = packData.unpackInt();
			if (num1 > 10485760 || num1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			voteUserList.ensureCapacity(num1);
			for (int i1 = 0; i1 < num1; i1++) {
				VoteUser value = new VoteUser();
				value.unpackData(packData);

				voteUserList.add(value);
			}

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 查询投票的某个选择结果(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param voteId
	///            [输入参数] 查询的voteid
	/// \param optId
	///            [输入参数] optid
	/// \param voteUserList
	///            [输出参数]
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getSingleOptResult(long voteId, int optId, ArrayList<VoteUser> voteUserList) {
		// Defaults to 10000 ms and recvAll true. The users found are appended to voteUserList.
		return getSingleOptResult(voteId, optId, voteUserList, 10000, true);
	}

	///
	/// 查询投票的某个选择结果(可指定超时时间，同步请求)。
	///
	/// \param voteId
	///            [输入参数] 查询的voteid
	/// \param optId
	///            [输入参数] optid
	/// \param voteUserList
	///            [输出参数]
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getSingleOptResult(long voteId, int optId, ArrayList<VoteUser> voteUserList, int timeout,
			boolean recvAll) {
		return __unpackGetSingleOptResult(
				invoke("VoteSrv", "getSingleOptResult", __packGetSingleOptResult(voteId, optId), timeout, recvAll),
				voteUserList);
	}

	///
	/// 查询投票的某个选择结果(异步请求，结果在回调中处理)。
	///
	/// \param voteId
	///            [输入参数] 查询的voteid
	/// \param optId
	///            [输入参数] optid
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getSingleOptResult(long voteId, int optId, GetSingleOptResultCallback callback) {
		return async_getSingleOptResult(voteId, optId, callback, 10000, true);
	}

	///
	/// 查询投票的某个选择结果(异步请求，结果在回调中处理)。
	///
	/// \param voteId
	///            [输入参数] 查询的voteid
	/// \param optId
	///            [输入参数] optid
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getSingleOptResult(long voteId, int optId, GetSingleOptResultCallback callback, int timeout,
			boolean recvAll) {
		return asyncCall("VoteSrv", "getSingleOptResult", __packGetSingleOptResult(voteId, optId), callback, timeout,
				recvAll);
	}

	/**
	 * Sends voteId as one tagged long.
	 */
	public static byte[] __packGetAllOptResults(long voteId) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 1;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(voteId);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(voteId);

		return binData;
	}

	/**
	 * Appends VoteOption entries decoded by VoteOption.unpackData. Nothing in this method limits
	 * how many bytes each option consumes; that is up to VoteOption.
	 */
	public static int __unpackGetAllOptResults(ResponseNode responseNode, ArrayList<VoteOption> voteOptionList) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int num1 = packData.unpackInt();
			if (num1 > 10485760 || num1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			voteOptionList.ensureCapacity(num1);
			for (int i1 = 0; i1 < num1; i1++) {
				VoteOption value = new VoteOption();
				value.unpackData(packData);

				voteOptionList.add(value);
			}

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 查询某个投票所有选项结果(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param voteId
	///            [输入参数] 查询的voteid
	/// \param voteOptionList
	///            [输出参数]
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getAllOptResults(long voteId, ArrayList<VoteOption> voteOptionList) {
		// Results are appended to voteOptionList. Entries already in the list are kept.
		return getAllOptResults(voteId, voteOptionList, 10000, true);
	}

	///
	/// 查询某个投票所有选项结果(可指定超时时间，同步请求)。
	///
	/// \param voteId
	///            [输入参数] 查询的voteid
	/// \param voteOptionList
	///            [输出参数]
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getAllOptResults(long voteId, ArrayList<VoteOption> voteOptionList, int timeout, boolean recvAll) {
		return __unpackGetAllOptResults(
				invoke("VoteSrv", "getAllOptResults", __packGetAllOptResults(voteId), timeout, recvAll), voteOptionList);
	}

	///
	/// 查询某个投票所有选项结果(异步请求，结果在回调中处理)。
	///
	/// \param voteId
	///            [输入参数] 查询的voteid
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getAllOptResults(long voteId, GetAllOptResultsCallback callback) {
		return async_getAllOptResults(voteId, callback, 10000, true);
	}

	///
	/// 查询某个投票所有选项结果(异步请求，结果在回调中处理)。
	///
	/// \param voteId
	///            [输入参数] 查询的voteid
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getAllOptResults(long voteId, GetAllOptResultsCallback callback, int timeout,
			boolean recvAll) {
		return asyncCall("VoteSrv", "getAllOptResults", __packGetAllOptResults(voteId), callback, timeout, recvAll);
	}

	/**
	 * The public wrappers name their argument aid, but it reaches this packer as voteId. Either
	 * way a single tagged long is sent.
	 */
	public static byte[] __packExportVoteInfo(long voteId) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 1;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(voteId);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(voteId);

		return binData;
	}

	/**
	 * Expects at least three fields, read in order: title and extra as strings (tag 3) and width
	 * as a double (tag 7). The holders are set one by one, so a failure partway through can leave
	 * title set while extra and width keep their old values.
	 */
	public static int __unpackExportVoteInfo(ResponseNode responseNode, MutableString title,
			MutableString extra, MutableDouble width) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			// Fewer than three fields fails before any holder is touched, so in that case all
			// three holders keep their previous contents.
			if (fieldNum < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			title.set(packData.unpackString());
			baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			extra.set(packData.unpackString());
			baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 7))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// width is the only double anywhere in this protocol. Its tag is checked against 7
			// rather than the 2 used for longs and ints.
			width.set(packData.unpackDouble());

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 根据投票ID导出投票(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param aid
	///            [输入参数]
	/// \param title
	///            [输出参数]
	/// \param extra
	///            [输出参数]
	/// \param width
	///            [输出参数]
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int exportVoteInfo(long aid, MutableString title, MutableString extra, MutableDouble width) {
		// title, extra and width must be non-null holders, because the unpacker calls set on each
		// of them.
		return exportVoteInfo(aid, title, extra, width, 10000, true);
	}

	///
	/// 根据投票ID导出投票(可指定超时时间，同步请求)。
	///
	/// \param aid
	///            [输入参数]
	/// \param title
	///            [输出参数]
	/// \param extra
	///            [输出参数]
	/// \param width
	///            [输出参数]
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int exportVoteInfo(long aid, MutableString title, MutableString extra, MutableDouble width, int timeout,
			boolean recvAll) {
		// The argument the caller knows as aid is packed by __packExportVoteInfo, which names it
		// voteId.
		return __unpackExportVoteInfo(
				invoke("VoteSrv", "exportVoteInfo", __packExportVoteInfo(aid), timeout, recvAll), title, extra,
				width);
	}

	///
	/// 根据投票ID导出投票(异步请求，结果在回调中处理)。
	///
	/// \param aid
	///            [输入参数]
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_exportVoteInfo(long aid, ExportVoteInfoCallback callback) {
		return async_exportVoteInfo(aid, callback, 10000, true);
	}

	///
	/// 根据投票ID导出投票(异步请求，结果在回调中处理)。
	///
	/// \param aid
	///            [输入参数]
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_exportVoteInfo(long aid, ExportVoteInfoCallback callback, int timeout, boolean recvAll) {
		return asyncCall("VoteSrv", "exportVoteInfo", __packExportVoteInfo(aid), callback, timeout, recvAll);
	}

	/**
	 * Same two-int layout as the getVoteList request. Only the method name decides which remote
	 * operation runs.
	 */
	public static byte[] __packGetVoteIds(int offset, int limit) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 2;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(offset);
		maxSize = maxSize + 1;
		maxSize = maxSize + PackData.getSize(limit);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packInt(offset);
		packData.packByte((byte) 2);
		packData.packInt(limit);

		return binData;
	}

	/**
	 * The list holds bare longs with no tag before each element. Only the list tag is checked, and
	 * then each long is read, boxed and appended to idList.
	 */
	public static int __unpackGetVoteIds(ResponseNode responseNode, ArrayList<Long> idList) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int num1 = packData.unpackInt();
			if (num1 > 10485760 || num1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			idList.ensureCapacity(num1);
			for (int i1 = 0; i1 < num1; i1++) {
				// A short buffer makes unpackLong throw PackException partway through, leaving the
				// earlier ids already appended.
				idList.add(new Long(packData.unpackLong()));
			}

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 拉取创建者的一批投票ID列表(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param idList
	///            [输出参数] 响应内容存放，这个指针什么时候都不能空哦
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteIds(int offset, int limit, ArrayList<Long> idList) {
		return getVoteIds(offset, limit, idList, 10000, true);
	}

	///
	/// 拉取创建者的一批投票ID列表(可指定超时时间，同步请求)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param idList
	///            [输出参数] 响应内容存放，这个指针什么时候都不能空哦
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteIds(int offset, int limit, ArrayList<Long> idList, int timeout, boolean recvAll) {
		return __unpackGetVoteIds(
				invoke("VoteSrv", "getVoteIds", __packGetVoteIds(offset, limit), timeout, recvAll), idList);
	}

	///
	/// 拉取创建者的一批投票ID列表(异步请求，结果在回调中处理)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteIds(int offset, int limit, GetVoteIdsCallback callback) {
		return async_getVoteIds(offset, limit, callback, 10000, true);
	}

	///
	/// 拉取创建者的一批投票ID列表(异步请求，结果在回调中处理)。
	///
	/// \param offset
	///            [输入参数] 从几个开始拉区
	/// \param limit
	///            [输入参数] 拉取条数
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteIds(int offset, int limit, GetVoteIdsCallback callback, int timeout, boolean recvAll) {
		return asyncCall("VoteSrv", "getVoteIds", __packGetVoteIds(offset, limit), callback, timeout, recvAll);
	}

	/**
	 * Sends a single voteId but expects a list back. The reply is decoded exactly like the
	 * list-returning outline queries.
	 */
	public static byte[] __packGetVoteOutline(long voteId) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 1;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(voteId);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(voteId);

		return binData;
	}

	/**
	 * Appends every VoteOutline in the reply to outlineList. Nothing here checks that exactly one
	 * entry came back for the single id requested.
	 */
	public static int __unpackGetVoteOutline(ResponseNode responseNode, ArrayList<VoteOutline> outlineList) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		int fieldNum = 0;

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			fieldNum = packData.unpackByte();
			if (fieldNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			byte baseType = packData.unpackFieldType().baseType_;
			if (!PackData.matchType(baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int num1 = packData.unpackInt();
			if (num1 > 10485760 || num1 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			outlineList.ensureCapacity(num1);
			for (int i1 = 0; i1 < num1; i1++) {
				VoteOutline value = new VoteOutline();
				value.unpackData(packData);

				outlineList.add(value);
			}

		} catch (PackException e) {
			return (errCode != 0) ? errCode : -90006;
		}

		return errCode;
	}

	///
	/// 拉取指定投票缩略信息(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param outlineList
	///            [输出参数] 响应内容存放，这个指针什么时候都不能空哦
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteOutline(long voteId, ArrayList<VoteOutline> outlineList) {
		// Results are appended to outlineList. Entries already in the list are kept.
		return getVoteOutline(voteId, outlineList, 10000, true);
	}

	///
	/// 拉取指定投票缩略信息(可指定超时时间，同步请求)。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param outlineList
	///            [输出参数] 响应内容存放，这个指针什么时候都不能空哦
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int getVoteOutline(long voteId, ArrayList<VoteOutline> outlineList, int timeout, boolean recvAll) {
		return __unpackGetVoteOutline(
				invoke("VoteSrv", "getVoteOutline", __packGetVoteOutline(voteId), timeout, recvAll), outlineList);
	}

	///
	/// 拉取指定投票缩略信息(异步请求，结果在回调中处理)。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param callback
	///            异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteOutline(long voteId, GetVoteOutlineCallback callback) {
		return async_getVoteOutline(voteId, callback, 10000, true);
	}

	///
	/// 拉取指定投票缩略信息(异步请求，结果在回调中处理)。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param callback
	///            异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_getVoteOutline(long voteId, GetVoteOutlineCallback callback, int timeout, boolean recvAll) {
		return asyncCall("VoteSrv", "getVoteOutline", __packGetVoteOutline(voteId), callback, timeout, recvAll);
	}

	/**
	 * Sends voteId as one tagged long. The reply carries only a result code.
	 */
	public static byte[] __packRemoveVoteFromCache(long voteId) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 1;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(voteId);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 2);
		packData.packLong(voteId);

		return binData;
	}

	/**
	 * Returns the transport retcode if it is nonzero, otherwise the server's int. No output fields
	 * are read.
	 */
	public static int __unpackRemoveVoteFromCache(ResponseNode responseNode) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		return errCode;
	}

	///
	/// 删除票出缓存(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param voteId
	///            [输入参数] 投票id
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int removeVoteFromCache(long voteId) {
		// Defaults to 10000 ms and recvAll true. Like every synchronous wrapper here, it blocks
		// until invoke returns.
		return removeVoteFromCache(voteId, 10000, true);
	}

	///
	/// 删除票出缓存(可指定超时时间，同步请求)。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int removeVoteFromCache(long voteId, int timeout, boolean recvAll) {
		return __unpackRemoveVoteFromCache(
				invoke("VoteSrv", "removeVoteFromCache", __packRemoveVoteFromCache(voteId), timeout, recvAll));
	}

	///
	/// 删除票出缓存(异步请求，结果在回调中处理)。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param callback
	///            RemoveVoteFromCache异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_removeVoteFromCache(long voteId, RemoveVoteFromCacheCallback callback) {
		return async_removeVoteFromCache(voteId, callback, 10000, true);
	}

	///
	/// 删除票出缓存(异步请求，结果在回调中处理)。
	///
	/// \param voteId
	///            [输入参数] 投票id
	/// \param callback
	///            RemoveVoteFromCache异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_removeVoteFromCache(long voteId, RemoveVoteFromCacheCallback callback, int timeout,
			boolean recvAll) {
		return asyncCall("VoteSrv", "removeVoteFromCache", __packRemoveVoteFromCache(voteId), callback, timeout, recvAll);
	}

	/**
	 * This is the only request field that is a String. It is tagged 3, the same tag the
	 * exportVoteInfo unpacker expects before each string. The size comes from
	 * PackData.getSize(uid), so the bytes written by packString must match it.
	 */
	public static byte[] __packRemoveUidFromCache(String uid) {
		byte[] binData;
		PackData packData = new PackData();
		int maxSize = 0;

		final int PACK_FIELD_CNT_0 = 1;
		maxSize = maxSize + 1 + 1;
		maxSize = maxSize + PackData.getSize(uid);

		binData = new byte[maxSize];
		packData.resetOutBuff(binData);

		packData.packByte((byte) PACK_FIELD_CNT_0);
		packData.packByte((byte) 3);
		packData.packString(uid);

		return binData;
	}

	/**
	 * Decodes only the leading result int. -90006 is returned when even that int cannot be read.
	 */
	public static int __unpackRemoveUidFromCache(ResponseNode responseNode) {
		if (responseNode.getRetcode() != 0)
			return responseNode.getRetcode();

		int errCode;
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());

		try {
			errCode = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		return errCode;
	}

	///
	/// 删除投票用户列表(调用默认超时时间10000毫秒，同步请求)。
	///
	/// \param uid
	///            [输入参数]
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int removeUidFromCache(String uid) {
		return removeUidFromCache(uid, 10000, true);
	}

	///
	/// 删除投票用户列表(可指定超时时间，同步请求)。
	///
	/// \param uid
	///            [输入参数]
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 负数表示调用失败，其它表示服务端返回结果
	///
	public int removeUidFromCache(String uid, int timeout, boolean recvAll) {
		// As with the other operations, packing happens before invoke, so anything packString
		// throws reaches the caller directly.
		return __unpackRemoveUidFromCache(
				invoke("VoteSrv", "removeUidFromCache", __packRemoveUidFromCache(uid), timeout, recvAll));
	}

	///
	/// 删除投票用户列表(异步请求，结果在回调中处理)。
	///
	/// \param uid
	///            [输入参数]
	/// \param callback
	///            RemoveUidFromCache异步调用回调
	///
	/// \return 函数调用是否成功
	///
	public boolean async_removeUidFromCache(String uid, RemoveUidFromCacheCallback callback) {
		return async_removeUidFromCache(uid, callback, 10000, true);
	}

	///
	/// 删除投票用户列表(异步请求，结果在回调中处理)。
	///
	/// \param uid
	///            [输入参数]
	/// \param callback
	///            RemoveUidFromCache异步调用回调
	/// \param timeout
	///            调用超时时间，单位毫秒（默认10000）
	/// \param recvAll
	///            设置应答是否需要等待全部被调实例返回，缺省为true
	///
	/// \return 函数调用是否成功
	///
	public boolean async_removeUidFromCache(String uid, RemoveUidFromCacheCallback callback, int timeout,
			boolean recvAll) {
		return asyncCall("VoteSrv", "removeUidFromCache", __packRemoveUidFromCache(uid), callback, timeout, recvAll);
	}

	// 私有变量
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Holds the lazily created shared client. It is volatile so the unlocked read in get() either
	 * sees null or a fully constructed instance.
	 */
	private static volatile VoteSrvClient uniqInstance = null;
}
