/*
 * Client for the remote service named "ScheduleShareSrv", reached through the invoke and asyncCall
 * methods inherited from AaceCaller. Each operation has four parts that work together. A static
 * __pack method sizes a byte array exactly and writes the argument count, then a tag byte before
 * each argument. A blocking pair sends that body with invoke and decodes the reply with the
 * matching static __unpack method. An async pair sends the same body with asyncCall and a
 * callback. The short overload of each pair fills in a timeout of 10000 and isRetry true. Callers
 * share one instance obtained from get().
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every request names the service "ScheduleShareSrv" plus an operation string; the packed body
 * layout must match what that operation expects, so a changed signature needs its __pack and
 * __unpack methods changed together.
 */
public class ScheduleShareSrvClient extends AaceCaller {
	/**
	 * Guards only the creation of the shared instance; reads of an already created instance skip
	 * it.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that the unlocked read in get() sees an instance whose construction has
	 * completed, not just a published reference.
	 */
	private static volatile ScheduleShareSrvClient uniqInstance = null;

	/**
	 * Double-checked creation: the fast path returns without locking once the instance exists, and
	 * the locked path builds it at most once.
	 */
	public static ScheduleShareSrvClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		// Checked again under the lock because another thread may have created the instance
		// between the first check and acquiring the lock; without this a second instance could
		// replace the first.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new ScheduleShareSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Body layout: count byte, then for each argument a tag byte followed by its value, in
	 * parameter order. The unpack side compares the same tag values with matchType, so 2 precedes
	 * the long and the int, 3 the string and 6 the nested info object.
	 */
	public static byte[] __packCreateScheduleShare(String uniqueKey,
			long scheduleId, int forUid, ScheduleShareDetail info) {
		PackData __packdata_ = new PackData();
		// The constant 5 is the count byte plus four tag bytes; each value's size comes from
		// getSize or info.size(). The array is exactly that long, so a field written but not
		// counted here would overrun it.
		byte[] __res_ = new byte[__packdata_.getSize(uniqueKey) + 5
				+ __packdata_.getSize(scheduleId) + __packdata_.getSize(forUid)
				+ info.size()];
		__packdata_.resetOutBuff(__res_);
		// The first byte equals the number of tagged fields that follow, here four.
		__packdata_.packByte((byte) 4);
		__packdata_.packByte((byte) 3);
		__packdata_.packString(uniqueKey);
		__packdata_.packByte((byte) 2);
		__packdata_.packLong(scheduleId);
		__packdata_.packByte((byte) 2);
		__packdata_.packInt(forUid);
		__packdata_.packByte((byte) 6);
		// The info object writes its own fields; info must be non-null, since info.size() is
		// already called when the buffer is sized.
		info.packData(__packdata_);
		return __res_;
	}

	/**
	 * Returns the transport code unchanged when it is nonzero, leaving shareId untouched.
	 * Otherwise the body starts with the service's own int code, then an output field count, a tag
	 * and the long written into shareId. Any decode failure of that leading int gives -90006.
	 */
	public static int __unpackCreateScheduleShare(ResponseNode rspnode,
			MutableLong shareId) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			// Stays -90006 unless the output field decodes fully or the service code is nonzero.
			int ret = -90006;
			__retcode_ = __packdata_.unpackInt();
			try {
				// The reply's field count; zero means the service sent no shareId, which is
				// handled as a length error.
				byte len = __packdata_.unpackByte();
				if (len < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// The output must carry tag 2, the same tag the request writes before its long
				// values; any other tag is a type-match error.
				if (!PackData.matchType(__packdata_.unpackFieldType().baseType_,
						(byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				shareId.set(__packdata_.unpackLong());
				ret = __retcode_;
			} catch (PackException e) {
				if (__retcode_ != 0) {
					ret = __retcode_;
				}
			}
			__retcode_ = ret;
		} catch (PackException e1) {
			// Reached when even the leading int code cannot be read.
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int createScheduleShare(String uniqueKey, long scheduleId,
			int forUid, ScheduleShareDetail info, MutableLong shareId) {
		// Default timeout 10000 and retry enabled.
		return createScheduleShare(uniqueKey, scheduleId, forUid, info,
				shareId, 10000, true);
	}

	/**
	 * Pack, blocking invoke, then unpack: the int returned is either the transport code, the
	 * service code or -90006, and shareId is written only on success.
	 */
	public int createScheduleShare(String uniqueKey, long scheduleId,
			int forUid, ScheduleShareDetail info, MutableLong shareId,
			int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packCreateScheduleShare(uniqueKey, scheduleId,
				forUid, info);
		ResponseNode rspnode = invoke("ScheduleShareSrv", "createScheduleShare",
				__sendbody_, timeout, isRetry);
		return __unpackCreateScheduleShare(rspnode, shareId);
	}

	public boolean async_createScheduleShare(String uniqueKey,
			long scheduleId, int forUid, ScheduleShareDetail info,
			CreateScheduleShareCallback callback) {
		return async_createScheduleShare(uniqueKey, scheduleId, forUid, info,
				callback, 10000, true);
	}

	/**
	 * Sends the same body as the blocking call and returns asyncCall's boolean unchanged; this
	 * method does not decode any reply itself.
	 */
	public boolean async_createScheduleShare(String uniqueKey,
			long scheduleId, int forUid, ScheduleShareDetail info,
			CreateScheduleShareCallback callback, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packCreateScheduleShare(uniqueKey, scheduleId,
				forUid, info);
		return asyncCall("ScheduleShareSrv", "createScheduleShare", __sendbody_,
				callback, timeout, isRetry);
	}

	/**
	 * Five tagged fields in parameter order: long scheduleId, string uniqueKey, long shareId, int
	 * forUid and the nested info object under tag 6.
	 */
	public static byte[] __packAddScheduleShare(long scheduleId,
			String uniqueKey, long shareId, int forUid,
			ScheduleShareDetail info) {
		PackData __packdata_ = new PackData();
		// 6 is the count byte plus five tag bytes.
		byte[] __res_ = new byte[__packdata_.getSize(scheduleId) + 6
				+ __packdata_.getSize(uniqueKey) + __packdata_.getSize(shareId)
				+ __packdata_.getSize(forUid) + info.size()];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 5);
		__packdata_.packByte((byte) 2);
		__packdata_.packLong(scheduleId);
		__packdata_.packByte((byte) 3);
		__packdata_.packString(uniqueKey);
		__packdata_.packByte((byte) 2);
		__packdata_.packLong(shareId);
		__packdata_.packByte((byte) 2);
		__packdata_.packInt(forUid);
		__packdata_.packByte((byte) 6);
		info.packData(__packdata_);
		return __res_;
	}

	/**
	 * Used by every operation that returns only a status: a nonzero transport code is returned as
	 * is, otherwise the service's leading int is the result, and -90006 if that int cannot be
	 * read. Any bytes after it are ignored.
	 */
	public static int __unpackAddScheduleShare(ResponseNode rspnode) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			__retcode_ = __packdata_.unpackInt();
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int addScheduleShare(long scheduleId, String uniqueKey, long shareId,
			int forUid, ScheduleShareDetail info) {
		return addScheduleShare(scheduleId, uniqueKey, shareId, forUid, info,
				10000, true);
	}

	/**
	 * Same pack, invoke and unpack sequence as createScheduleShare, but no output value is filled
	 * in.
	 */
	public int addScheduleShare(long scheduleId, String uniqueKey, long shareId,
			int forUid, ScheduleShareDetail info, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packAddScheduleShare(scheduleId, uniqueKey,
				shareId, forUid, info);
		ResponseNode rspnode = invoke("ScheduleShareSrv", "addScheduleShare",
				__sendbody_, timeout, isRetry);
		return __unpackAddScheduleShare(rspnode);
	}

	public boolean async_addScheduleShare(long scheduleId, String uniqueKey,
			long shareId, int forUid, ScheduleShareDetail info,
			AddScheduleShareCallback callback) {
		return async_addScheduleShare(scheduleId, uniqueKey, shareId, forUid,
				info, callback, 10000, true);
	}

	public boolean async_addScheduleShare(long scheduleId, String uniqueKey,
			long shareId, int forUid, ScheduleShareDetail info,
			AddScheduleShareCallback callback, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packAddScheduleShare(scheduleId, uniqueKey,
				shareId, forUid, info);
		return asyncCall("ScheduleShareSrv", "addScheduleShare", __sendbody_,
				callback, timeout, isRetry);
	}

	/**
	 * One field: tag 2 and the long scheduleId. The delete, single-detail, open-warn and
	 * close-warn requests build byte-for-byte the same body; only the operation name passed to
	 * invoke tells them apart.
	 */
	public static byte[] __packCancelScheduleShare(long scheduleId) {
		PackData __packdata_ = new PackData();
		// 2 is the count byte plus the single tag byte.
		byte[] __res_ = new byte[__packdata_.getSize(scheduleId) + 2];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 1);
		__packdata_.packByte((byte) 2);
		__packdata_.packLong(scheduleId);
		return __res_;
	}

	public static int __unpackCancelScheduleShare(ResponseNode rspnode) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			__retcode_ = __packdata_.unpackInt();
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int cancelScheduleShare(long scheduleId) {
		return cancelScheduleShare(scheduleId, 10000, true);
	}

	/**
	 * The service's status code is the only result; see __unpackCancelScheduleShare for how
	 * failures map to codes.
	 */
	public int cancelScheduleShare(long scheduleId, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packCancelScheduleShare(scheduleId);
		ResponseNode rspnode = invoke("ScheduleShareSrv",
				"cancelScheduleShare", __sendbody_, timeout, isRetry);
		return __unpackCancelScheduleShare(rspnode);
	}

	public boolean async_cancelScheduleShare(long scheduleId,
			CancelScheduleShareCallback callback) {
		return async_cancelScheduleShare(scheduleId, callback, 10000, true);
	}

	public boolean async_cancelScheduleShare(long scheduleId,
			CancelScheduleShareCallback callback, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packCancelScheduleShare(scheduleId);
		return asyncCall("ScheduleShareSrv", "cancelScheduleShare",
				__sendbody_, callback, timeout, isRetry);
	}

	/**
	 * Identical body to __packCancelScheduleShare, so the same scheduleId sent under either name
	 * differs only in the operation string.
	 */
	public static byte[] __packDelScheduleShare(long scheduleId) {
		PackData __packdata_ = new PackData();
		byte[] __res_ = new byte[__packdata_.getSize(scheduleId) + 2];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 1);
		__packdata_.packByte((byte) 2);
		__packdata_.packLong(scheduleId);
		return __res_;
	}

	public static int __unpackDelScheduleShare(ResponseNode rspnode) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			__retcode_ = __packdata_.unpackInt();
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int delScheduleShare(long scheduleId) {
		return delScheduleShare(scheduleId, 10000, true);
	}

	/**
	 * Blocking delete of one entry by scheduleId; returns the code from __unpackDelScheduleShare.
	 */
	public int delScheduleShare(long scheduleId, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packDelScheduleShare(scheduleId);
		ResponseNode rspnode = invoke("ScheduleShareSrv", "delScheduleShare",
				__sendbody_, timeout, isRetry);
		return __unpackDelScheduleShare(rspnode);
	}

	public boolean async_delScheduleShare(long scheduleId,
			DelScheduleShareCallback callback) {
		return async_delScheduleShare(scheduleId, callback, 10000, true);
	}

	public boolean async_delScheduleShare(long scheduleId,
			DelScheduleShareCallback callback, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packDelScheduleShare(scheduleId);
		return asyncCall("ScheduleShareSrv", "delScheduleShare", __sendbody_,
				callback, timeout, isRetry);
	}

	/**
	 * One field holding a list of longs: count byte 1, list tag 4, element tag 2, then the element
	 * count and each id. A null list is written as a single zero byte where the count would go.
	 */
	public static byte[] __packDelScheduleShares(ArrayList<Long> scheduleIds) {
		PackData __packdata_ = new PackData();
		// Size for a null list: count byte, two tag bytes and the one zero byte.
		int __size_ = 4;
		if (scheduleIds != null) {
			// For a non-null list, 3 covers the count byte and two tags. For example, two ids give
			// 3 + getSize(2) + getSize(id1) + getSize(id2). An empty list gives 3 + getSize(0).
			__size_ = 3 + __packdata_.getSize(scheduleIds.size());
			for (int i = 0; i < scheduleIds.size(); i++)
				__size_ += __packdata_.getSize(scheduleIds.get(i).longValue());
		}
		byte[] __res_ = new byte[__size_];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 1);
		// The element tag follows the list tag, so the receiver knows every item is a long.
		__packdata_.packByte((byte) 4);
		__packdata_.packByte((byte) 2);
		if (scheduleIds == null) {
			__packdata_.packByte((byte) 0);
		} else {
			__packdata_.packInt(scheduleIds.size());
			for (int i = 0; i < scheduleIds.size(); i++)
				__packdata_.packLong(scheduleIds.get(i).longValue());
		}
		return __res_;
	}

	/**
	 * Status-only reply, decoded the same way as the other status operations.
	 */
	public static int __unpackDelScheduleShares(ResponseNode rspnode) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			__retcode_ = __packdata_.unpackInt();
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int delScheduleShares(ArrayList<Long> scheduleIds) {
		return delScheduleShares(scheduleIds, 10000, true);
	}

	/**
	 * Sends all ids in one request; the single returned code covers the whole batch.
	 */
	public int delScheduleShares(ArrayList<Long> scheduleIds, int timeout,
			boolean isRetry) {
		byte[] __sendbody_ = __packDelScheduleShares(scheduleIds);
		ResponseNode rspnode = invoke("ScheduleShareSrv", "delScheduleShares",
				__sendbody_, timeout, isRetry);
		return __unpackDelScheduleShares(rspnode);
	}

	public boolean async_delScheduleShares(ArrayList<Long> scheduleIds,
			DelScheduleSharesCallback callback) {
		return async_delScheduleShares(scheduleIds, callback, 10000, true);
	}

	public boolean async_delScheduleShares(ArrayList<Long> scheduleIds,
			DelScheduleSharesCallback callback, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packDelScheduleShares(scheduleIds);
		return asyncCall("ScheduleShareSrv", "delScheduleShares", __sendbody_,
				callback, timeout, isRetry);
	}

	/**
	 * Same one-long body as the cancel request, sent under the operation name
	 * "getScheduleSharedetail".
	 */
	public static byte[] __packGetScheduleSharedetail(long scheduleId) {
		PackData __packdata_ = new PackData();
		byte[] __res_ = new byte[__packdata_.getSize(scheduleId) + 2];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 1);
		__packdata_.packByte((byte) 2);
		__packdata_.packLong(scheduleId);
		return __res_;
	}

	/**
	 * Like __unpackCreateScheduleShare, but the output field must carry tag 6 and is decoded by
	 * result.unpackData. A successful service code with no output field returns -90006, while a
	 * nonzero service code is returned even when the output is absent.
	 */
	public static int __unpackGetScheduleSharedetail(ResponseNode rspnode,
			ScheduleShareInfo result) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			int ret = -90006;
			__retcode_ = __packdata_.unpackInt();
			try {
				byte len = __packdata_.unpackByte();
				if (len < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackData.matchType(__packdata_.unpackFieldType().baseType_,
						(byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// A null result is replaced by a local object that is filled in but not handed
				// back, so the caller then gets only the code.
				if (result == null) {
					result = new ScheduleShareInfo();
				}
				// A PackException here, after some fields have been read, can leave result partly
				// filled, even though the code returned is not the service's success value.
				result.unpackData(__packdata_);
				ret = __retcode_;
			} catch (PackException e) {
				if (__retcode_ != 0) {
					ret = __retcode_;
				}
			}
			__retcode_ = ret;
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int getScheduleSharedetail(long scheduleId, ScheduleShareInfo result) {
		return getScheduleSharedetail(scheduleId, result, 10000, true);
	}

	/**
	 * The caller's result object is filled in place; check the returned code before reading it.
	 */
	public int getScheduleSharedetail(long scheduleId,
			ScheduleShareInfo result, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packGetScheduleSharedetail(scheduleId);
		ResponseNode rspnode = invoke("ScheduleShareSrv",
				"getScheduleSharedetail", __sendbody_, timeout, isRetry);
		return __unpackGetScheduleSharedetail(rspnode, result);
	}

	public boolean async_getScheduleSharedetail(long scheduleId,
			GetScheduleSharedetailCallback callback) {
		return async_getScheduleSharedetail(scheduleId, callback, 10000, true);
	}

	public boolean async_getScheduleSharedetail(long scheduleId,
			GetScheduleSharedetailCallback callback, int timeout,
			boolean isRetry) {
		byte[] __sendbody_ = __packGetScheduleSharedetail(scheduleId);
		return asyncCall("ScheduleShareSrv", "getScheduleSharedetail",
				__sendbody_, callback, timeout, isRetry);
	}

	/**
	 * Same list layout as __packDelScheduleShares, including the single zero byte for a null list.
	 */
	public static byte[] __packGetScheduleSharedetails(
			ArrayList<Long> scheduleIds) {
		PackData __packdata_ = new PackData();
		int __size_ = 4;
		if (scheduleIds != null) {
			__size_ = 3 + __packdata_.getSize(scheduleIds.size());
			for (int i = 0; i < scheduleIds.size(); i++)
				__size_ += __packdata_.getSize(scheduleIds.get(i).longValue());
		}
		byte[] __res_ = new byte[__size_];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 1);
		__packdata_.packByte((byte) 4);
		__packdata_.packByte((byte) 2);
		if (scheduleIds == null) {
			__packdata_.packByte((byte) 0);
		} else {
			__packdata_.packInt(scheduleIds.size());
			for (int i = 0; i < scheduleIds.size(); i++)
				__packdata_.packLong(scheduleIds.get(i).longValue());
		}
		return __res_;
	}

	/**
	 * The output field must carry tag 5 and holds an int count followed by that many pairs of a
	 * long key and a ScheduleShareInfo value, each put into the caller's map.
	 */
	public static int __unpackGetScheduleSharedetails(ResponseNode rspnode,
			TreeMap<Long, ScheduleShareInfo> result) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			int ret = -90006;
			__retcode_ = __packdata_.unpackInt();
			try {
				byte len = __packdata_.unpackByte();
				if (len < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackData.matchType(__packdata_.unpackFieldType().baseType_,
						(byte) 5)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The count must lie between 0 and 10485760, so a corrupt length cannot drive an
				// enormous loop; outside that range the reply is treated as a length error.
				int count = __packdata_.unpackInt();
				if (count > 10485760 || count < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for (int i = 0; i < count; i++) {
					Long __key_ = new Long(__packdata_.unpackLong());
					ScheduleShareInfo __value_ = new ScheduleShareInfo();
					__value_.unpackData(__packdata_);
					// Existing map entries with the same key are replaced, and entries put before
					// a decode failure stay in the map. result must be non-null whenever the count
					// is above zero, because put would then throw NullPointerException, which the
					// PackException handlers do not catch.
					result.put(__key_, __value_);
				}
				ret = __retcode_;
			} catch (PackException e) {
				if (__retcode_ != 0) {
					ret = __retcode_;
				}
			}
			// As in the other decoders, a nonzero service code wins over a decode failure, and a
			// zero code with broken output becomes -90006.
			__retcode_ = ret;
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int getScheduleSharedetails(ArrayList<Long> scheduleIds,
			TreeMap<Long, ScheduleShareInfo> result) {
		return getScheduleSharedetails(scheduleIds, result, 10000, true);
	}

	/**
	 * The caller's map gains one entry per id the reply carries; the returned code decides whether
	 * those entries are complete.
	 */
	public int getScheduleSharedetails(ArrayList<Long> scheduleIds,
			TreeMap<Long, ScheduleShareInfo> result, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packGetScheduleSharedetails(scheduleIds);
		ResponseNode rspnode = invoke("ScheduleShareSrv",
				"getScheduleSharedetails", __sendbody_, timeout, isRetry);
		return __unpackGetScheduleSharedetails(rspnode, result);
	}

	public boolean async_getScheduleSharedetails(ArrayList<Long> scheduleIds,
			GetScheduleSharedetailsCallback callback) {
		return async_getScheduleSharedetails(scheduleIds, callback, 10000, true);
	}

	public boolean async_getScheduleSharedetails(ArrayList<Long> scheduleIds,
			GetScheduleSharedetailsCallback callback, int timeout,
			boolean isRetry) {
		byte[] __sendbody_ = __packGetScheduleSharedetails(scheduleIds);
		return asyncCall("ScheduleShareSrv", "getScheduleSharedetails",
				__sendbody_, callback, timeout, isRetry);
	}

	/**
	 * Three fields: tag 2 with the long shareId, tag 6 with the nested info object, then tag 1
	 * with the ignoreNull boolean.
	 */
	public static byte[] __packModScheduleSharedetail(long shareId,
			ScheduleShareDetail info, boolean ignoreNull) {
		PackData __packdata_ = new PackData();
		// 5 is the count byte plus three tag bytes; the boolean has no getSize term, so the one
		// byte left over is all the buffer holds for it.
		byte[] __res_ = new byte[__packdata_.getSize(shareId) + 5 + info.size()];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 3);
		__packdata_.packByte((byte) 2);
		__packdata_.packLong(shareId);
		__packdata_.packByte((byte) 6);
		info.packData(__packdata_);
		__packdata_.packByte((byte) 1);
		__packdata_.packBool(ignoreNull);
		return __res_;
	}

	public static int __unpackModScheduleSharedetail(ResponseNode rspnode) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			__retcode_ = __packdata_.unpackInt();
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int modScheduleSharedetail(long shareId, ScheduleShareDetail info,
			boolean ignoreNull) {
		return modScheduleSharedetail(shareId, info, ignoreNull, 10000, true);
	}

	/**
	 * Blocking modify of one entry by shareId; returns the code from
	 * __unpackModScheduleSharedetail.
	 */
	public int modScheduleSharedetail(long shareId, ScheduleShareDetail info,
			boolean ignoreNull, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packModScheduleSharedetail(shareId, info,
				ignoreNull);
		ResponseNode rspnode = invoke("ScheduleShareSrv",
				"modScheduleSharedetail", __sendbody_, timeout, isRetry);
		return __unpackModScheduleSharedetail(rspnode);
	}

	public boolean async_modScheduleSharedetail(long shareId,
			ScheduleShareDetail info, boolean ignoreNull,
			ModScheduleSharedetailCallback callback) {
		return async_modScheduleSharedetail(shareId, info, ignoreNull,
				callback, 10000, true);
	}

	public boolean async_modScheduleSharedetail(long shareId,
			ScheduleShareDetail info, boolean ignoreNull,
			ModScheduleSharedetailCallback callback, int timeout,
			boolean isRetry) {
		byte[] __sendbody_ = __packModScheduleSharedetail(shareId, info,
				ignoreNull);
		return asyncCall("ScheduleShareSrv", "modScheduleSharedetail",
				__sendbody_, callback, timeout, isRetry);
	}

	/**
	 * Same one-long body as the cancel request, sent under the operation name
	 * "openScheduleShareWarn".
	 */
	public static byte[] __packOpenScheduleShareWarn(long scheduleId) {
		PackData __packdata_ = new PackData();
		byte[] __res_ = new byte[__packdata_.getSize(scheduleId) + 2];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 1);
		__packdata_.packByte((byte) 2);
		__packdata_.packLong(scheduleId);
		return __res_;
	}

	public static int __unpackOpenScheduleShareWarn(ResponseNode rspnode) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			__retcode_ = __packdata_.unpackInt();
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int openScheduleShareWarn(long scheduleId) {
		return openScheduleShareWarn(scheduleId, 10000, true);
	}

	/**
	 * Status-only call; a zero result comes only from the service's own leading code.
	 */
	public int openScheduleShareWarn(long scheduleId, int timeout,
			boolean isRetry) {
		byte[] __sendbody_ = __packOpenScheduleShareWarn(scheduleId);
		ResponseNode rspnode = invoke("ScheduleShareSrv",
				"openScheduleShareWarn", __sendbody_, timeout, isRetry);
		return __unpackOpenScheduleShareWarn(rspnode);
	}

	public boolean async_openScheduleShareWarn(long scheduleId,
			OpenScheduleShareWarnCallback callback) {
		return async_openScheduleShareWarn(scheduleId, callback, 10000, true);
	}

	public boolean async_openScheduleShareWarn(long scheduleId,
			OpenScheduleShareWarnCallback callback, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packOpenScheduleShareWarn(scheduleId);
		return asyncCall("ScheduleShareSrv", "openScheduleShareWarn",
				__sendbody_, callback, timeout, isRetry);
	}

	/**
	 * Same one-long body as the cancel request, sent under the operation name
	 * "closeScheduleShareWarn".
	 */
	public static byte[] __packCloseScheduleShareWarn(long scheduleId) {
		PackData __packdata_ = new PackData();
		byte[] __res_ = new byte[__packdata_.getSize(scheduleId) + 2];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 1);
		__packdata_.packByte((byte) 2);
		__packdata_.packLong(scheduleId);
		return __res_;
	}

	public static int __unpackCloseScheduleShareWarn(ResponseNode rspnode) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			__retcode_ = __packdata_.unpackInt();
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int closeScheduleShareWarn(long scheduleId) {
		return closeScheduleShareWarn(scheduleId, 10000, true);
	}

	/**
	 * Blocking close of one warning by scheduleId; returns the code from
	 * __unpackCloseScheduleShareWarn.
	 */
	public int closeScheduleShareWarn(long scheduleId, int timeout,
			boolean isRetry) {
		byte[] __sendbody_ = __packCloseScheduleShareWarn(scheduleId);
		ResponseNode rspnode = invoke("ScheduleShareSrv",
				"closeScheduleShareWarn", __sendbody_, timeout, isRetry);
		return __unpackCloseScheduleShareWarn(rspnode);
	}

	public boolean async_closeScheduleShareWarn(long scheduleId,
			CloseScheduleShareWarnCallback callback) {
		return async_closeScheduleShareWarn(scheduleId, callback, 10000, true);
	}

	public boolean async_closeScheduleShareWarn(long scheduleId,
			CloseScheduleShareWarnCallback callback, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packCloseScheduleShareWarn(scheduleId);
		return asyncCall("ScheduleShareSrv", "closeScheduleShareWarn",
				__sendbody_, callback, timeout, isRetry);
	}

	/**
	 * Same list layout and sizing as __packDelScheduleShares.
	 */
	public static byte[] __packCloseScheduleShareWarns(
			ArrayList<Long> scheduleIds) {
		PackData __packdata_ = new PackData();
		int __size_ = 4;
		if (scheduleIds != null) {
			__size_ = 3 + __packdata_.getSize(scheduleIds.size());
			for (int i = 0; i < scheduleIds.size(); i++)
				__size_ += __packdata_.getSize(scheduleIds.get(i).longValue());
		}
		byte[] __res_ = new byte[__size_];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 1);
		__packdata_.packByte((byte) 4);
		__packdata_.packByte((byte) 2);
		if (scheduleIds == null) {
			__packdata_.packByte((byte) 0);
		} else {
			__packdata_.packInt(scheduleIds.size());
			for (int i = 0; i < scheduleIds.size(); i++)
				__packdata_.packLong(scheduleIds.get(i).longValue());
		}
		return __res_;
	}

	public static int __unpackCloseScheduleShareWarns(ResponseNode rspnode) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			__retcode_ = __packdata_.unpackInt();
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int closeScheduleShareWarns(ArrayList<Long> scheduleIds) {
		return closeScheduleShareWarns(scheduleIds, 10000, true);
	}

	/**
	 * Closes the warnings for every id in one request; a null list is still sent, as an
	 * empty-count body.
	 */
	public int closeScheduleShareWarns(ArrayList<Long> scheduleIds,
			int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packCloseScheduleShareWarns(scheduleIds);
		ResponseNode rspnode = invoke("ScheduleShareSrv",
				"closeScheduleShareWarns", __sendbody_, timeout, isRetry);
		return __unpackCloseScheduleShareWarns(rspnode);
	}

	public boolean async_closeScheduleShareWarns(ArrayList<Long> scheduleIds,
			CloseScheduleShareWarnsCallback callback) {
		return async_closeScheduleShareWarns(scheduleIds, callback, 10000, true);
	}

	public boolean async_closeScheduleShareWarns(ArrayList<Long> scheduleIds,
			CloseScheduleShareWarnsCallback callback, int timeout,
			boolean isRetry) {
		byte[] __sendbody_ = __packCloseScheduleShareWarns(scheduleIds);
		return asyncCall("ScheduleShareSrv", "closeScheduleShareWarns",
				__sendbody_, callback, timeout, isRetry);
	}

	/**
	 * Two fields: tag 2 with the long scheduleId, then tag 3 with the remark string.
	 */
	public static byte[] __packWriteRemark(long scheduleId, String remark) {
		PackData __packdata_ = new PackData();
		// 3 is the count byte plus two tag bytes; the string's size comes from getSize(remark).
		byte[] __res_ = new byte[__packdata_.getSize(scheduleId) + 3
				+ __packdata_.getSize(remark)];
		__packdata_.resetOutBuff(__res_);
		__packdata_.packByte((byte) 2);
		__packdata_.packByte((byte) 2);
		__packdata_.packLong(scheduleId);
		__packdata_.packByte((byte) 3);
		__packdata_.packString(remark);
		return __res_;
	}

	public static int __unpackWriteRemark(ResponseNode rspnode) {
		int __retcode_ = rspnode.getRetcode();
		if (__retcode_ != 0)
			return __retcode_;
		PackData __packdata_ = new PackData();
		__packdata_.resetInBuff(rspnode.getRspdata());
		try {
			__retcode_ = __packdata_.unpackInt();
		} catch (PackException e1) {
			__retcode_ = -90006;
		}
		return __retcode_;
	}

	public int writeRemark(long scheduleId, String remark) {
		return writeRemark(scheduleId, remark, 10000, true);
	}

	/**
	 * Pack, blocking invoke and unpack, in the same order as every other blocking operation in
	 * this class.
	 */
	public int writeRemark(long scheduleId, String remark, int timeout,
			boolean isRetry) {
		byte[] __sendbody_ = __packWriteRemark(scheduleId, remark);
		ResponseNode rspnode = invoke("ScheduleShareSrv", "writeRemark",
				__sendbody_, timeout, isRetry);
		return __unpackWriteRemark(rspnode);
	}

	public boolean async_writeRemark(long scheduleId, String remark,
			WriteRemarkCallback callback) {
		return async_writeRemark(scheduleId, remark, callback, 10000, true);
	}

	/**
	 * Sends the same body as writeRemark and returns asyncCall's boolean unchanged.
	 */
	public boolean async_writeRemark(long scheduleId, String remark,
			WriteRemarkCallback callback, int timeout, boolean isRetry) {
		byte[] __sendbody_ = __packWriteRemark(scheduleId, remark);
		return asyncCall("ScheduleShareSrv", "writeRemark", __sendbody_,
				callback, timeout, isRetry);
	}
}
