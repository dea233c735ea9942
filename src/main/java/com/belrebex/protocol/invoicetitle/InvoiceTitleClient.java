/*
 * Client for the remote "InvoiceTitle" service. Each operation has a static __pack method that
 * encodes its arguments to bytes and a static __unpack method that turns a ResponseNode into a
 * return code plus output holders. A blocking method runs pack, invoke and unpack in turn, and an
 * async_ method packs and hands the bytes and a callback to asyncCall. The callback classes call
 * the same __unpack methods, so both paths decode replies identically. Requests start with a
 * field-count byte and put a tag byte before each value; replies start with a service return code,
 * then a count byte and tagged fields.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableByteArray;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * InvoiceTitleClient 是发票抬头服务的客户端 用来管理发票抬头的
 */
public class InvoiceTitleClient extends AaceCaller {
	/**
	 * Guards creation of uniqInstance in get(); being static, it is shared by every caller in the
	 * process.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so a thread on get()'s unlocked fast path sees the instance fully published by the
	 * thread that created it under the lock.
	 */
	private static volatile InvoiceTitleClient uniqInstance = null;

	/**
	 * Double-checked lazy creation: returns the cached instance without locking once it is set;
	 * otherwise rechecks under uniqLock_ so racing threads all end up with the same instance
	 * rather than each constructing one.
	 */
	public static InvoiceTitleClient get() {
		if (uniqInstance != null)
			return uniqInstance;
		uniqLock_.lock();
		// Needed because another thread may have created the instance between the unlocked check
		// and acquiring the lock.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new InvoiceTitleClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * 新增发票抬头
	 */

	public static byte[] __packAddInvoiceTitle(long uid, InvoiceTitleInfo info) {
		// Layout is a count byte, then for each of the two fields a tag byte followed by the
		// value; uid is packed as a long and info writes its own fields through packData.
		PackData __out = new PackData();
		// Sized exactly: 2 covers the count byte and uid's tag, then uid's packed size, 1 tag byte
		// for info, and info.size(), which must match what info.packData writes.
		byte[] __outbuff = new byte[2 + PackData.getSize(uid) + 1 + info.size()];
		__out.resetOutBuff(__outbuff);
		// Number of fields that follow, two here; the single-field requests below write 1.
		__out.packByte((byte)2);
		// Tag for the uid field; the __unpack methods check tags like these with
		// PackData.matchType.
		__out.packByte((byte)2);
		__out.packLong(uid);
		// Tag written before the nested info structure, distinct from the tag used for the long
		// fields.
		__out.packByte((byte)6);
		info.packData(__out);
		return __outbuff;
	}

	/**
	 * A nonzero transport retcode is returned unchanged without reading the body; otherwise the
	 * first int of the body becomes the result. errorCode_ replaces it when that int is
	 * unreadable, or when the service code is 0 and titleId can't be read. titleId is set only
	 * after its tag matches, so on any failure it keeps its prior value.
	 */
	public static int __unpackAddInvoiceTitle(ResponseNode __rn, MutableLong titleId) {
		int __ret_ = __rn.getRetcode();
		if (__ret_ != 0)
			return __ret_;
		PackData __in = new PackData();
		__in.resetInBuff(__rn.getRspdata());
		int errorCode_ = -90006;
		try {
			// Service-level return code; a body too short to hold it gives errorCode_ at once.
			__ret_ = __in.unpackInt();
		} catch (PackException e) {
			return errorCode_;
		}
		try {
			byte __count = __in.unpackByte();
			// A reply with zero fields counts as a length error, so a success reply lacking
			// titleId yields errorCode_.
			if (__count >= 1) {
				if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				titleId.set(__in.unpackLong());
			} else {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
		} catch (PackException e) {
			// Only a zero service code is replaced: e.g. service code 0 with count 0 returns
			// errorCode_, while service code 5 with count 0 still returns 5.
			if (__ret_ == 0)
				__ret_ = errorCode_;
		}
		return __ret_;
	}

	/**
	 * Blocking add with a 10000 ms timeout and useSpdy true; titleId receives the id read from the
	 * reply when the result is 0.
	 */
	public int addInvoiceTitle(long uid, InvoiceTitleInfo info, MutableLong titleId) {
		return addInvoiceTitle(uid, info, titleId, 10000, true);
	}

	/**
	 * The service and method strings given to invoke must match the server's names; the reply goes
	 * through the same __unpackAddInvoiceTitle that AddInvoiceTitleCallback uses.
	 */
	public int addInvoiceTitle(long uid, InvoiceTitleInfo info, MutableLong titleId, int timeoutMs, boolean useSpdy) {
		byte[] out = __packAddInvoiceTitle(uid, info);
		ResponseNode rn = invoke("InvoiceTitle", "addInvoiceTitle", out, timeoutMs, useSpdy);
		return __unpackAddInvoiceTitle(rn, titleId);
	}

	/**
	 * Same defaults as the blocking overload: 10000 ms and useSpdy true.
	 */
	public boolean async_addInvoiceTitle(long uid, InvoiceTitleInfo info, AddInvoiceTitleCallback callback) {
		return async_addInvoiceTitle(uid, info, callback, 10000, true);
	}

	/**
	 * Returns asyncCall's result; the reply is decoded later by AddInvoiceTitleCallback.__process
	 * through __unpackAddInvoiceTitle.
	 */
	public boolean async_addInvoiceTitle(long uid, InvoiceTitleInfo info, AddInvoiceTitleCallback callback, int timeoutMs, boolean useSpdy) {
		byte[] out = __packAddInvoiceTitle(uid, info);
		return asyncCall("InvoiceTitle", "addInvoiceTitle", out, callback, timeoutMs, useSpdy);
	}

	/**
	 * 根据id删除发票抬头
	 */

	public static byte[] __packDeleteInvoiceTitle(long uid, long titleId) {
		// Same two-field layout as add, but titleId is written as a tagged long instead of a
		// nested structure.
		PackData __out = new PackData();
		// e.g. 1 count byte + 1 uid tag + getSize(uid) + 1 titleId tag + getSize(titleId).
		byte[] __outbuff = new byte[2 + PackData.getSize(uid) + 1 + PackData.getSize(titleId)];
		__out.resetOutBuff(__outbuff);
		__out.packByte((byte)2);
		__out.packByte((byte)2);
		__out.packLong(uid);
		__out.packByte((byte)2);
		__out.packLong(titleId);
		return __outbuff;
	}

	/**
	 * The reply carries no output fields: only the transport retcode and the leading service code
	 * are read, and any bytes after that int are ignored.
	 */
	public static int __unpackDeleteInvoiceTitle(ResponseNode __rn) {
		int __ret_ = __rn.getRetcode();
		if (__ret_ != 0)
			return __ret_;
		PackData __in = new PackData();
		__in.resetInBuff(__rn.getRspdata());
		int errorCode_ = -90006;
		try {
			__ret_ = __in.unpackInt();
		} catch (PackException e) {
			return errorCode_;
		}
		return __ret_;
	}

	public int deleteInvoiceTitle(long uid, long titleId) {
		return deleteInvoiceTitle(uid, titleId, 10000, true);
	}

	/**
	 * Blocking delete; the result is the transport retcode, the service code, or errorCode_ when
	 * the body can't yield an int.
	 */
	public int deleteInvoiceTitle(long uid, long titleId, int timeoutMs, boolean useSpdy) {
		byte[] out = __packDeleteInvoiceTitle(uid, titleId);
		ResponseNode rn = invoke("InvoiceTitle", "deleteInvoiceTitle", out, timeoutMs, useSpdy);
		return __unpackDeleteInvoiceTitle(rn);
	}

	public boolean async_deleteInvoiceTitle(long uid, long titleId, DeleteInvoiceTitleCallback callback) {
		return async_deleteInvoiceTitle(uid, titleId, callback, 10000, true);
	}

	/**
	 * Returns asyncCall's result; DeleteInvoiceTitleCallback later decodes the reply with
	 * __unpackDeleteInvoiceTitle.
	 */
	public boolean async_deleteInvoiceTitle(long uid, long titleId, DeleteInvoiceTitleCallback callback, int timeoutMs, boolean useSpdy) {
		byte[] out = __packDeleteInvoiceTitle(uid, titleId);
		return asyncCall("InvoiceTitle", "deleteInvoiceTitle", out, callback, timeoutMs, useSpdy);
	}

	/**
	 * 编辑发票抬头
	 */

	public static byte[] __packEditInvoiceTitle(long uid, InvoiceTitleInfo info) {
		// Byte layout is identical to __packAddInvoiceTitle; only the method name passed to invoke
		// or asyncCall selects the edit operation.
		PackData __out = new PackData();
		byte[] __outbuff = new byte[2 + PackData.getSize(uid) + 1 + info.size()];
		__out.resetOutBuff(__outbuff);
		__out.packByte((byte)2);
		__out.packByte((byte)2);
		__out.packLong(uid);
		__out.packByte((byte)6);
		info.packData(__out);
		return __outbuff;
	}

	/**
	 * Unlike add, a reply with zero fields is accepted here: updateTime stays "" and the service
	 * code is returned as is.
	 */
	public static int __unpackEditInvoiceTitle(ResponseNode __rn, MutableString updateTime) {
		int __ret_ = __rn.getRetcode();
		if (__ret_ != 0)
			return __ret_;
		PackData __in = new PackData();
		__in.resetInBuff(__rn.getRspdata());
		// Reset before parsing so an empty or failed field leaves "" instead of a stale value;
		// this runs only after a zero transport retcode, so on transport failure updateTime is
		// untouched.
		updateTime.set("");
		int errorCode_ = -90006;
		try {
			__ret_ = __in.unpackInt();
		} catch (PackException e) {
			return errorCode_;
		}
		try {
			byte __count = __in.unpackByte();
			// No else branch: count 0 is not an error for edit.
			if (__count >= 1) {
				// A tag mismatch throws before unpackString, so updateTime stays "" and a zero
				// service code becomes errorCode_.
				if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				updateTime.set(__in.unpackString());
			}
		} catch (PackException e) {
			if (__ret_ == 0)
				__ret_ = errorCode_;
		}
		return __ret_;
	}

	public int editInvoiceTitle(long uid, InvoiceTitleInfo info, MutableString updateTime) {
		return editInvoiceTitle(uid, info, updateTime, 10000, true);
	}

	/**
	 * Packs, invokes "editInvoiceTitle", and decodes into updateTime with the same routine
	 * EditInvoiceTitleCallback uses.
	 */
	public int editInvoiceTitle(long uid, InvoiceTitleInfo info, MutableString updateTime, int timeoutMs, boolean useSpdy) {
		byte[] out = __packEditInvoiceTitle(uid, info);
		ResponseNode rn = invoke("InvoiceTitle", "editInvoiceTitle", out, timeoutMs, useSpdy);
		return __unpackEditInvoiceTitle(rn, updateTime);
	}

	public boolean async_editInvoiceTitle(long uid, InvoiceTitleInfo info, EditInvoiceTitleCallback callback) {
		return async_editInvoiceTitle(uid, info, callback, 10000, true);
	}

	/**
	 * Returns asyncCall's result; EditInvoiceTitleCallback later decodes the reply with
	 * __unpackEditInvoiceTitle.
	 */
	public boolean async_editInvoiceTitle(long uid, InvoiceTitleInfo info, EditInvoiceTitleCallback callback, int timeoutMs, boolean useSpdy) {
		byte[] out = __packEditInvoiceTitle(uid, info);
		return asyncCall("InvoiceTitle", "editInvoiceTitle", out, callback, timeoutMs, useSpdy);
	}

	/**
	 * 获取发票抬头列表
	 */

	public static byte[] __packGetInvoiceTitleList(long uid) {
		// Single-field request: count byte 1, one tag, then uid, so the buffer is 2 +
		// getSize(uid).
		PackData __out = new PackData();
		byte[] __outbuff = new byte[2 + PackData.getSize(uid)];
		__out.resetOutBuff(__outbuff);
		__out.packByte((byte)1);
		__out.packByte((byte)2);
		__out.packLong(uid);
		return __outbuff;
	}

	/**
	 * Decoded entries are appended to list, which is not cleared first, so pass an empty list to
	 * get only this reply's titles. If an entry fails midway, entries already added stay in list
	 * and a zero service code becomes errorCode_.
	 */
	public static int __unpackGetInvoiceTitleList(ResponseNode __rn, ArrayList<InvoiceTitleInfo> list) {
		int __ret_ = __rn.getRetcode();
		if (__ret_ != 0)
			return __ret_;
		PackData __in = new PackData();
		__in.resetInBuff(__rn.getRspdata());
		int errorCode_ = -90006;
		try {
			__ret_ = __in.unpackInt();
		} catch (PackException e) {
			return errorCode_;
		}
		try {
			byte __count = __in.unpackByte();
			if (__count >= 1) {
				if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// Element count of the array, read before any entries.
				int __size = __in.unpackInt();

				// Rejects negative counts and counts above 0xa00000 (10,485,760) before
				// ensureCapacity, so a corrupt length never reaches the allocation.
				if (__size > 0xa00000 || __size < 0)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				list.ensureCapacity(__size);
				// Each InvoiceTitleInfo reads its own fields from the shared stream, so entries
				// must be consumed strictly in order.
				for (int __i = 0; __i < __size; __i++) {
					InvoiceTitleInfo __val = new InvoiceTitleInfo();
					__val.unpackData(__in);
					list.add(__val);
				}
			} else {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
		} catch (PackException e) {
			if (__ret_ == 0)
				__ret_ = errorCode_;
		}
		return __ret_;
	}

	public int getInvoiceTitleList(long uid, ArrayList<InvoiceTitleInfo> list) {
		return getInvoiceTitleList(uid, list, 10000, true);
	}

	/**
	 * Packs uid, invokes "getInvoiceTitleList" and appends the decoded titles to the caller's
	 * list.
	 */
	public int getInvoiceTitleList(long uid, ArrayList<InvoiceTitleInfo> list, int timeoutMs, boolean useSpdy) {
		byte[] out = __packGetInvoiceTitleList(uid);
		ResponseNode rn = invoke("InvoiceTitle", "getInvoiceTitleList", out, timeoutMs, useSpdy);
		return __unpackGetInvoiceTitleList(rn, list);
	}

	public boolean async_getInvoiceTitleList(long uid, GetInvoiceTitleListCallback callback) {
		return async_getInvoiceTitleList(uid, callback, 10000, true);
	}

	/**
	 * Returns asyncCall's result; GetInvoiceTitleListCallback later decodes into a fresh list of
	 * its own.
	 */
	public boolean async_getInvoiceTitleList(long uid, GetInvoiceTitleListCallback callback, int timeoutMs, boolean useSpdy) {
		byte[] out = __packGetInvoiceTitleList(uid);
		return asyncCall("InvoiceTitle", "getInvoiceTitleList", out, callback, timeoutMs, useSpdy);
	}

	/**
	 * 获取所有发票抬头
	 */

	public static byte[] __packGetAllInvoiceTitleList(long uid) {
		// Same bytes as __packGetInvoiceTitleList; the two operations differ only in the method
		// name sent.
		PackData __out = new PackData();
		byte[] __outbuff = new byte[2 + PackData.getSize(uid)];
		__out.resetOutBuff(__outbuff);
		__out.packByte((byte)1);
		__out.packByte((byte)2);
		__out.packLong(uid);
		return __outbuff;
	}

	/**
	 * Decoding matches __unpackGetInvoiceTitleList exactly: same tag check, same size bound, and
	 * appending to list without clearing it.
	 */
	public static int __unpackGetAllInvoiceTitleList(ResponseNode __rn, ArrayList<InvoiceTitleInfo> list) {
		int __ret_ = __rn.getRetcode();
		if (__ret_ != 0)
			return __ret_;
		PackData __in = new PackData();
		__in.resetInBuff(__rn.getRspdata());
		int errorCode_ = -90006;
		try {
			__ret_ = __in.unpackInt();
		} catch (PackException e) {
			return errorCode_;
		}
		try {
			byte __count = __in.unpackByte();
			if (__count >= 1) {
				if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int __size = __in.unpackInt();

				if (__size > 0xa00000 || __size < 0)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				list.ensureCapacity(__size);
				for (int __i = 0; __i < __size; __i++) {
					InvoiceTitleInfo __val = new InvoiceTitleInfo();
					__val.unpackData(__in);
					list.add(__val);
				}
			} else {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
		} catch (PackException e) {
			if (__ret_ == 0)
				__ret_ = errorCode_;
		}
		return __ret_;
	}

	public int getAllInvoiceTitleList(long uid, ArrayList<InvoiceTitleInfo> list) {
		return getAllInvoiceTitleList(uid, list, 10000, true);
	}

	/**
	 * Uses method name "getAllInvoiceTitleList"; the request bytes are the same as for
	 * getInvoiceTitleList.
	 */
	public int getAllInvoiceTitleList(long uid, ArrayList<InvoiceTitleInfo> list, int timeoutMs, boolean useSpdy) {
		byte[] out = __packGetAllInvoiceTitleList(uid);
		ResponseNode rn = invoke("InvoiceTitle", "getAllInvoiceTitleList", out, timeoutMs, useSpdy);
		return __unpackGetAllInvoiceTitleList(rn, list);
	}

	public boolean async_getAllInvoiceTitleList(long uid, GetAllInvoiceTitleListCallback callback) {
		return async_getAllInvoiceTitleList(uid, callback, 10000, true);
	}

	/**
	 * Returns asyncCall's result; GetAllInvoiceTitleListCallback later decodes the reply.
	 */
	public boolean async_getAllInvoiceTitleList(long uid, GetAllInvoiceTitleListCallback callback, int timeoutMs, boolean useSpdy) {
		byte[] out = __packGetAllInvoiceTitleList(uid);
		return asyncCall("InvoiceTitle", "getAllInvoiceTitleList", out, callback, timeoutMs, useSpdy);
	}

	/**
	 * 根据id获取二维码
	 */

	public static byte[] __packGetRQcode(long uid, long titleId) {
		// Same layout as __packDeleteInvoiceTitle: count 2, tagged uid, tagged titleId.
		PackData __out = new PackData();
		byte[] __outbuff = new byte[2 + PackData.getSize(uid) + 1 + PackData.getSize(titleId)];
		__out.resetOutBuff(__outbuff);
		__out.packByte((byte)2);
		__out.packByte((byte)2);
		__out.packLong(uid);
		__out.packByte((byte)2);
		__out.packLong(titleId);
		return __outbuff;
	}

	/**
	 * Count 0 is a length error here, so a success reply without the byte field yields errorCode_;
	 * qrCode is set only after its tag matches and the bytes are read.
	 */
	public static int __unpackGetRQcode(ResponseNode __rn, MutableByteArray qrCode) {
		int __ret_ = __rn.getRetcode();
		if (__ret_ != 0)
			return __ret_;
		PackData __in = new PackData();
		__in.resetInBuff(__rn.getRspdata());
		int errorCode_ = -90006;
		try {
			__ret_ = __in.unpackInt();
		} catch (PackException e) {
			return errorCode_;
		}
		try {
			byte __count = __in.unpackByte();
			if (__count >= 1) {
				if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)8))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// qrCode holds the raw bytes from unpackBytes; no further decoding happens here.
				qrCode.set(__in.unpackBytes());
			} else {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
		} catch (PackException e) {
			if (__ret_ == 0)
				__ret_ = errorCode_;
		}
		return __ret_;
	}

	public int getRQcode(long uid, long titleId, MutableByteArray qrCode) {
		return getRQcode(uid, titleId, qrCode, 10000, true);
	}

	/**
	 * Packs uid and titleId, invokes "getRQcode" and fills qrCode from the reply.
	 */
	public int getRQcode(long uid, long titleId, MutableByteArray qrCode, int timeoutMs, boolean useSpdy) {
		byte[] out = __packGetRQcode(uid, titleId);
		ResponseNode rn = invoke("InvoiceTitle", "getRQcode", out, timeoutMs, useSpdy);
		return __unpackGetRQcode(rn, qrCode);
	}

	public boolean async_getRQcode(long uid, long titleId, GetRQcodeCallback callback) {
		return async_getRQcode(uid, titleId, callback, 10000, true);
	}

	/**
	 * Returns asyncCall's result; GetRQcodeCallback later decodes the bytes.
	 */
	public boolean async_getRQcode(long uid, long titleId, GetRQcodeCallback callback, int timeoutMs, boolean useSpdy) {
		byte[] out = __packGetRQcode(uid, titleId);
		return asyncCall("InvoiceTitle", "getRQcode", out, callback, timeoutMs, useSpdy);
	}

	/**
	 * 按抬头类型获取发票抬头，结果分为两个列表
	 */

	public static byte[] __packGetInvoiceTitleListByType(long uid, int orgId) {
		// orgId is written with packInt, unlike the long ids in the other requests, so the sizing
		// uses getSize on that int.
		PackData __out = new PackData();
		byte[] __outbuff = new byte[2 + PackData.getSize(uid) + 1 + PackData.getSize(orgId)];
		__out.resetOutBuff(__outbuff);
		__out.packByte((byte)2);
		__out.packByte((byte)2);
		__out.packLong(uid);
		__out.packByte((byte)2);
		__out.packInt(orgId);
		return __outbuff;
	}

	/**
	 * Needs at least two fields: the first array fills list and the second fills personalList,
	 * each with its own tag check and size bound. If the first decodes but the second fails, list
	 * keeps its entries, personalList may be partial, and a zero service code becomes errorCode_.
	 */
	public static int __unpackGetInvoiceTitleListByType(ResponseNode __rn, ArrayList<InvoiceTitleInfo> list, ArrayList<InvoiceTitleInfo> personalList) {
		int __ret_ = __rn.getRetcode();
		if (__ret_ != 0)
			return __ret_;
		PackData __in = new PackData();
		__in.resetInBuff(__rn.getRspdata());
		int errorCode_ = -90006;
		try {
			__ret_ = __in.unpackInt();
		} catch (PackException e) {
			return errorCode_;
		}
		try {
			byte __count = __in.unpackByte();
			// A reply with only one field is rejected as a length error, even if its one array is
			// complete.
			if (__count >= 2) {
				if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int __size = __in.unpackInt();

				if (__size > 0xa00000 || __size < 0)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				list.ensureCapacity(__size);
				for (int __i = 0; __i < __size; __i++) {
					InvoiceTitleInfo __val = new InvoiceTitleInfo();
					__val.unpackData(__in);
					list.add(__val);
				}
				// Second array begins right after the last entry of the first; its tag is checked
				// the same way.
				if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				// __size is reused for the second array's count.
				__size = __in.unpackInt();

				if (__size > 0xa00000 || __size < 0)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				personalList.ensureCapacity(__size);
				for (int __i = 0; __i < __size; __i++) {
					InvoiceTitleInfo __val = new InvoiceTitleInfo();
					__val.unpackData(__in);
					personalList.add(__val);
				}
			} else {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
		} catch (PackException e) {
			if (__ret_ == 0)
				__ret_ = errorCode_;
		}
		return __ret_;
	}

	public int getInvoiceTitleListByType(long uid, int orgId, ArrayList<InvoiceTitleInfo> list, ArrayList<InvoiceTitleInfo> personalList) {
		return getInvoiceTitleListByType(uid, orgId, list, personalList, 10000, true);
	}

	/**
	 * Fills both caller lists by appending; neither list is cleared first.
	 */
	public int getInvoiceTitleListByType(long uid, int orgId, ArrayList<InvoiceTitleInfo> list, ArrayList<InvoiceTitleInfo> personalList, int timeoutMs, boolean useSpdy) {
		byte[] out = __packGetInvoiceTitleListByType(uid, orgId);
		ResponseNode rn = invoke("InvoiceTitle", "getInvoiceTitleListByType", out, timeoutMs, useSpdy);
		return __unpackGetInvoiceTitleListByType(rn, list, personalList);
	}

	public boolean async_getInvoiceTitleListByType(long uid, int orgId, GetInvoiceTitleListByTypeCallback callback) {
		return async_getInvoiceTitleListByType(uid, orgId, callback, 10000, true);
	}

	/**
	 * Returns asyncCall's result; GetInvoiceTitleListByTypeCallback later decodes both lists.
	 */
	public boolean async_getInvoiceTitleListByType(long uid, int orgId, GetInvoiceTitleListByTypeCallback callback, int timeoutMs, boolean useSpdy) {
		byte[] out = __packGetInvoiceTitleListByType(uid, orgId);
		return asyncCall("InvoiceTitle", "getInvoiceTitleListByType", out, callback, timeoutMs, useSpdy);
	}

}
