package com.belrebex.protocol.todotask;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.todotaskstruct.AceTodoTaskDto;
import com.belrebex.protocol.todotaskstruct.TodoEntryCounter;

public class TodoCenterProviderClient extends AaceCaller {

	/**
	 * Guards only the first creation of uniqInstance; once the instance exists, get returns before
	 * taking it.
	 */
	private static java.util.concurrent.locks.ReentrantLock uniqLock_ = new java.util.concurrent.locks.ReentrantLock();
	/**
	 * Volatile, so a thread reading it without the lock in get sees an instance that another
	 * thread has fully published.
	 */
	private static volatile TodoCenterProviderClient uniqInstance = null;

	/**
	 * Double-checked: the unlocked read serves the common case, and the second check under the
	 * lock stops two racing first callers from each building an instance.
	 */
	public static TodoCenterProviderClient get() {
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new TodoCenterProviderClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Builds a two-field request, busiId then the entry list, into an array sized in advance. The
	 * size sum must match byte for byte what the pack calls below write.
	 */
	public static byte[] __packPushBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries) {
		PackData __theData = new PackData();
		// The first 1 is the field-count byte, the next 1 is the tag before busiId, and the last
		// two 1s are the two tag bytes written before the list.
		int __packSize = 1 + 1 + PackData.getSize(busiId) + 1 + 1;

		// A null list is sent as a single zero byte where the count would go, so it costs 1; a
		// non-null list costs its packed count plus each entry's own size.
		if (entries == null)
			__packSize += 1;
		else {
			__packSize += PackData.getSize(entries.size());
			for (int i = 0; i < entries.size(); ++i)
				__packSize += entries.get(i).size();
		}

		byte __theBuff[] = new byte[__packSize];
		// From here the pack calls write into __theBuff, so the array returned below is the
		// finished request.
		__theData.resetOutBuff(__theBuff);

		// field count, then the type tag of each field
		__theData.packByte((byte) 2);
		__theData.packByte((byte) 3);
		__theData.packString(busiId);

		// The list field carries two tag bytes, 4 then 6, where the string field carried one; both
		// are counted in the size sum.
		__theData.packByte((byte) 4);
		__theData.packByte((byte) 6);

		if (entries == null)
			__theData.packByte((byte) 0);
		else {
			// Each entry's packData must write exactly as many bytes as its size() reported above,
			// or the buffer no longer matches the precomputed length.
			__theData.packInt(entries.size());
			for (int i = 0; i < entries.size(); ++i)
				entries.get(i).packData(__theData);
		}
		return __theBuff;
	}

	/**
	 * A nonzero transport retcode is returned untouched; otherwise the body's first int is the
	 * result, and -90006 means that int could not be decoded.
	 */
	public static int __unpackPushBatch(ResponseNode responseNode) {
		int __theRet = responseNode.getRetcode();
		if (__theRet != 0)
			return __theRet;

		PackData __theData = new PackData();
		__theData.resetInBuff(responseNode.getRspdata());

		try {
			__theRet = __theData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		return __theRet;
	}

	/**
	 * Blocking call with a 10000 ms timeout and compression on.
	 */
	public int pushBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries) {
		return pushBatch(busiId, entries, 10000, true);
	}

	/**
	 * The request is packed before invoke is called, and invoke's ResponseNode goes straight into
	 * the decoder, so the status is known when this returns.
	 */
	public int pushBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries, int timeoutMS,
			boolean isCompress) {
		return __unpackPushBatch(invoke("TodoCenterProvider", "pushBatch",
				__packPushBatch(busiId, entries), timeoutMS, isCompress));
	}

	public boolean async_pushBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries,
			PushBatchCallback __callback) {
		return async_pushBatch(busiId, entries, __callback, 10000, true);
	}

	/**
	 * Only packing happens here; the reply is decoded by the callback's __process through
	 * __unpackPushBatch, and the boolean is asyncCall's result passed through.
	 */
	public boolean async_pushBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries,
			PushBatchCallback __callback, int timeoutMS, boolean isCompress) {
		return asyncCall("TodoCenterProvider", "pushBatch",
				__packPushBatch(busiId, entries), __callback, timeoutMS,
				isCompress);
	}

	/**
	 * Same layout and size rule as __packPushBatch; only the method name the callers send differs.
	 */
	public static byte[] __packRevokeBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries) {
		PackData __theData = new PackData();
		int __packSize = 1 + 1 + PackData.getSize(busiId) + 1 + 1;

		if (entries == null)
			__packSize += 1;
		else {
			__packSize += PackData.getSize(entries.size());
			for (int i = 0; i < entries.size(); ++i)
				__packSize += entries.get(i).size();
		}

		byte __theBuff[] = new byte[__packSize];
		__theData.resetOutBuff(__theBuff);

		__theData.packByte((byte) 2);
		__theData.packByte((byte) 3);
		__theData.packString(busiId);

		__theData.packByte((byte) 4);
		__theData.packByte((byte) 6);

		if (entries == null)
			__theData.packByte((byte) 0);
		else {
			__theData.packInt(entries.size());
			for (int i = 0; i < entries.size(); ++i)
				entries.get(i).packData(__theData);
		}
		return __theBuff;
	}

	/**
	 * Same decoding as __unpackPushBatch: the nonzero retcode first, then the leading int, or
	 * -90006 if it cannot be read.
	 */
	public static int __unpackRevokeBatch(ResponseNode responseNode) {
		int __theRet = responseNode.getRetcode();
		if (__theRet != 0)
			return __theRet;

		PackData __theData = new PackData();
		__theData.resetInBuff(responseNode.getRspdata());

		try {
			__theRet = __theData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		return __theRet;
	}

	public int revokeBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries) {
		return revokeBatch(busiId, entries, 10000, true);
	}

	public int revokeBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries, int timeoutMS,
			boolean isCompress) {
		return __unpackRevokeBatch(invoke("TodoCenterProvider", "revokeBatch",
				__packRevokeBatch(busiId, entries), timeoutMS, isCompress));
	}

	public boolean async_revokeBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries,
			RevokeBatchCallback __callback) {
		return async_revokeBatch(busiId, entries, __callback, 10000, true);
	}

	public boolean async_revokeBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries,
			RevokeBatchCallback __callback, int timeoutMS, boolean isCompress) {
		return asyncCall("TodoCenterProvider", "revokeBatch",
				__packRevokeBatch(busiId, entries), __callback, timeoutMS,
				isCompress);
	}

	/**
	 * Again busiId plus a possibly null entry list, laid out exactly as in __packPushBatch.
	 */
	public static byte[] __packFinishBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries) {
		PackData __theData = new PackData();
		int __packSize = 1 + 1 + PackData.getSize(busiId) + 1 + 1;

		if (entries == null)
			__packSize += 1;
		else {
			__packSize += PackData.getSize(entries.size());
			for (int i = 0; i < entries.size(); ++i)
				__packSize += entries.get(i).size();
		}

		byte __theBuff[] = new byte[__packSize];

		__theData.resetOutBuff(__theBuff);
		__theData.packByte((byte) 2);
		__theData.packByte((byte) 3);
		__theData.packString(busiId);

		__theData.packByte((byte) 4);
		__theData.packByte((byte) 6);

		if (entries == null)
			__theData.packByte((byte) 0);
		else {
			__theData.packInt(entries.size());
			for (int i = 0; i < entries.size(); ++i)
				entries.get(i).packData(__theData);
		}
		return __theBuff;
	}

	/**
	 * Decodes the same way as the push and revoke replies.
	 */
	public static int __unpackFinishBatch(ResponseNode responseNode) {
		int __theRet = responseNode.getRetcode();
		if (__theRet != 0)
			return __theRet;

		PackData __theData = new PackData();
		__theData.resetInBuff(responseNode.getRspdata());

		try {
			__theRet = __theData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		return __theRet;
	}

	public int finishBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries) {
		return finishBatch(busiId, entries, 10000, true);
	}

	public int finishBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries, int timeoutMS,
			boolean isCompress) {
		return __unpackFinishBatch(invoke("TodoCenterProvider", "finishBatch",
				__packFinishBatch(busiId, entries), timeoutMS, isCompress));
	}

	public boolean async_finishBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries,
			FinishBatchCallback __callback) {
		return async_finishBatch(busiId, entries, __callback, 10000, true);
	}

	public boolean async_finishBatch(String busiId,
			java.util.ArrayList<AceTodoTaskDto> entries,
			FinishBatchCallback __callback, int timeoutMS, boolean isCompress) {
		return asyncCall("TodoCenterProvider", "finishBatch",
				__packFinishBatch(busiId, entries), __callback, timeoutMS,
				isCompress);
	}

	/**
	 * Single-field request: field count 1, the tag byte, then projectId, so the size is 2 plus the
	 * packed string size.
	 */
	public static byte[] __packCount(String projectId) {
		PackData __theData = new PackData();
		int __packSize = 1 + 1 + PackData.getSize(projectId);

		byte __theBuff[] = new byte[__packSize];

		__theData.resetOutBuff(__theBuff);
		__theData.packByte((byte) 1);
		__theData.packByte((byte) 3);
		__theData.packString(projectId);

		return __theBuff;
	}

	/**
	 * The leading int becomes the result; at least one field must follow, and its tag must match 6
	 * before the counter is filled.
	 */
	public static int __unpackCount(ResponseNode responseNode,
			TodoEntryCounter value) {
		int __theRet = responseNode.getRetcode();
		if (__theRet != 0)
			return __theRet;

		PackData __theData = new PackData();
		__theData.resetInBuff(responseNode.getRspdata());

		// Keeps the leading int so the catch can still report it; it stays 0 if that int was never
		// read.
		int __pos = 0;

		try {
			__pos = __theData.unpackInt();

			if (__theData.unpackByte() < 1)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");

			if (!PackData.matchType(__theData.unpackFieldType().baseType_,
					(byte) 6))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");

			// A counter created here is local and dropped on return, so a caller passing null gets
			// only the status code.
			if (value == null)
				value = new TodoEntryCounter();
			value.unpackData(__theData);
			return __pos;
		} catch (PackException e) {
			// A nonzero leading int wins over the decode failure: leading int 5 with a wrong tag
			// returns 5, while leading int 0 with a wrong tag returns -90006.
			if (__pos != 0)
				return __pos;
			return -90006;
		}
	}

	public int count(String projectId, TodoEntryCounter value) {
		return count(projectId, value, 10000, true);
	}

	public int count(String projectId, TodoEntryCounter value, int timeoutMS,
			boolean isCompress) {
		return __unpackCount(invoke("TodoCenterProvider", "count",
				__packCount(projectId), timeoutMS, isCompress), value);
	}

	/**
	 * The CountCallback makes its own counter when it decodes, so no counter is passed in here.
	 */
	public boolean async_count(String projectId, CountCallback __callback) {
		return async_count(projectId, __callback, 10000, true);
	}

	public boolean async_count(String projectId, CountCallback __callback,
			int timeoutMS, boolean isCompress) {
		return asyncCall("TodoCenterProvider", "count",
				__packCount(projectId), __callback, timeoutMS, isCompress);
	}

	/**
	 * Two fields: projectId behind tag 3, then limit as an int behind tag 2; the size is 1 for the
	 * count, 1 for each tag, plus the packed sizes of both values.
	 */
	public static byte[] __packTop(String projectId, int limit) {
		PackData __theData = new PackData();
		int __packSize = 1 + 1 + PackData.getSize(projectId) + 1
				+ PackData.getSize(limit);

		byte __theBuff[] = new byte[__packSize];

		__theData.resetOutBuff(__theBuff);
		__theData.packByte((byte) 2);
		__theData.packByte((byte) 3);
		__theData.packString(projectId);

		__theData.packByte((byte) 2);
		__theData.packInt(limit);

		return __theBuff;
	}

	/**
	 * Appends decoded tasks to the caller's list without clearing it. entries must be non-null,
	 * because only PackException is caught.
	 */
	public static int __unpackTop(ResponseNode responseNode,
			java.util.ArrayList<AceTodoTaskDto> entries) {
		int __theRet = responseNode.getRetcode();
		if (__theRet != 0)
			return __theRet;

		PackData __theData = new PackData();
		__theData.resetInBuff(responseNode.getRspdata());

		int __pos = 0;

		try {
			__pos = __theData.unpackInt();

			if (__theData.unpackByte() < 1)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");

			if (!PackData.matchType(__theData.unpackFieldType().baseType_,
					(byte) 4))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");

			int __size = __theData.unpackInt();

			// A negative count or one above 10485760 fails as PACK_LENGTH_ERROR before
			// ensureCapacity reserves space for it.
			if (__size > 10485760 || __size < 0)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");

			entries.ensureCapacity(__size);

			// If an entry fails to decode, the tasks already added stay in the list and the method
			// returns the leading int or -90006.
			for (int i = 0; i < __size; ++i) {
				AceTodoTaskDto __value = new AceTodoTaskDto();
				__value.unpackData(__theData);
				entries.add(__value);
			}
			return __pos;
		} catch (PackException e) {
			if (__pos != 0)
				return __pos;
			return -90006;
		}
	}

	public int top(String projectId, int limit,
			java.util.ArrayList<AceTodoTaskDto> entries) {
		return top(projectId, limit, entries, 10000, true);
	}

	/**
	 * limit is packed as given; this side applies no range check.
	 */
	public int top(String projectId, int limit,
			java.util.ArrayList<AceTodoTaskDto> entries, int timeoutMS,
			boolean isCompress) {
		return __unpackTop(invoke("TodoCenterProvider", "top",
				__packTop(projectId, limit), timeoutMS, isCompress), entries);
	}

	public boolean async_top(String projectId, int limit,
			TopCallback __callback) {
		return async_top(projectId, limit, __callback, 10000, true);
	}

	public boolean async_top(String projectId, int limit,
			TopCallback __callback, int timeoutMS, boolean isCompress) {
		return asyncCall("TodoCenterProvider", "top", __packTop(projectId,
				limit), __callback, timeoutMS, isCompress);
	}

	/**
	 * Same single-field layout as __packCount.
	 */
	public static byte[] __packBusinessTypeGroupCount(String projectId) {
		PackData __theData = new PackData();
		int __packSize = 1 + 1 + PackData.getSize(projectId);

		byte __theBuff[] = new byte[__packSize];

		__theData.resetOutBuff(__theBuff);
		__theData.packByte((byte) 1);
		__theData.packByte((byte) 3);
		__theData.packString(projectId);

		return __theBuff;
	}

	public static int __unpackBusinessTypeGroupCount(
			ResponseNode responseNode, java.util.ArrayList<TodoEntryCounter> entries) {
		int __theRet = responseNode.getRetcode();
		if (__theRet != 0)
			return __theRet;

		PackData __theData = new PackData();
		__theData.resetInBuff(responseNode.getRspdata());

		int __pos = 0;

		try {
			__pos = __theData.unpackInt();

			if (__theData.unpackByte() < 1)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");

			if (!PackData.matchType(__theData.unpackFieldType().baseType_,
					(byte) 4))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");

			int __size = __theData.unpackInt();

			if (__size > 10485760 || __size < 0)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");

			entries.ensureCapacity(__size);

            for (int i = 0; i < __size; ++i) {
                TodoEntryCounter __value = new TodoEntryCounter();
                __value.unpackData(__theData);
                entries.add(__value);
            }
			return __pos;
		} catch (PackException e) {
			if (__pos != 0)
				return __pos;
			return -90006;
		}
	}

	public int businessTypeGroupCount(String projectId, java.util.ArrayList<TodoEntryCounter> entries) {
		return businessTypeGroupCount(projectId, entries, 10000, true);
	}

	public int businessTypeGroupCount(String projectId, java.util.ArrayList<TodoEntryCounter> entries,
			int timeoutMS, boolean isCompress) {
		return __unpackBusinessTypeGroupCount(invoke("TodoCenterProvider",
				"businessTypeGroupCount", __packBusinessTypeGroupCount(projectId),
				timeoutMS, isCompress), entries);
	}

	/**
	 * The BusinessTypeGroupCountCallback supplies a fresh list when it decodes the reply.
	 */
	public boolean async_businessTypeGroupCount(String projectId,
			BusinessTypeGroupCountCallback __callback) {
		return async_businessTypeGroupCount(projectId, __callback, 10000, true);
	}

	public boolean async_businessTypeGroupCount(String projectId,
			BusinessTypeGroupCountCallback __callback, int timeoutMS, boolean isCompress) {
		return asyncCall("TodoCenterProvider", "businessTypeGroupCount", __packBusinessTypeGroupCount(
				projectId), __callback, timeoutMS, isCompress);
	}
}
