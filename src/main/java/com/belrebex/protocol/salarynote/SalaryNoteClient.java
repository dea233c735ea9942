/*
 * Client for the SalaryNote service's list, getDetail and delSalaryRecord methods, shared through
 * the single instance that get() returns. For each method, a static __pack function encodes the
 * arguments into an exactly sized PackData buffer, and invoke() or asyncCall() inherited from
 * AaceCaller sends it. On the synchronous path, a static __unpack function turns the ResponseNode
 * into a return code and fills the caller's output object. The short overloads pass a timeout of
 * 10000 with retry enabled.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SalaryNoteClient extends AaceCaller {

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile SalaryNoteClient uniqInstance = null;

	/**
	 * Lazy singleton with double-checked locking. The volatile field lets the unlocked fast path
	 * see a fully built instance, and the second check under the lock stops two threads from both
	 * constructing one.
	 */
	public static SalaryNoteClient get() {
		if (SalaryNoteClient.uniqInstance != null)
			return SalaryNoteClient.uniqInstance;

		SalaryNoteClient.uniqLock_.lock();
		if (SalaryNoteClient.uniqInstance != null) {
			SalaryNoteClient.uniqLock_.unlock();
			return SalaryNoteClient.uniqInstance;
		}

		SalaryNoteClient.uniqInstance = new SalaryNoteClient();
		SalaryNoteClient.uniqLock_.unlock();
		return SalaryNoteClient.uniqInstance;
	}

	/**
	 * Encodes the request as one long field: count byte 1, tag 2, then id_. The buffer is sized
	 * first so it holds exactly these bytes.
	 */
	public static byte[] __packList(long id_) {
		byte fieldNum = 1;
		PackData __outbuff = new PackData();
		// field count byte plus one type tag
		int __length = 2;
		__length += PackData.getSize(id_);
		byte []__obuf= new byte[__length];
		__outbuff.resetOutBuff(__obuf);
		__outbuff.packByte(fieldNum);
		__outbuff.packByte((byte)2);
		__outbuff.packLong(id_);
		return __obuf;
	}

	public static int __unpackList(ResponseNode __node_, ArrayList<SalaryListCo> rspList_) {
		// A nonzero transport return code is passed straight back, and rspList_ is left untouched.
		int __retcode = __node_.getRetcode();

		if (__retcode!=0) {
			return __retcode;
		}

		PackData __inbuff = new PackData();
		__inbuff.resetInBuff(__node_.getRspdata());

		try {
			// The body starts with the service's own return code, which is read before any result
			// field.
			__retcode = __inbuff.unpackInt();
		} catch (PackException e1) {
			return -90006;
		}

		try {
			byte fieldNum = __inbuff.unpackByte();
			if (fieldNum < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			byte __type = __inbuff.unpackFieldType().baseType_;
			if (! PackData.matchType(__type, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The result is a single list field of SalaryListCo entries; counts outside 0 to
			// 10485760 are rejected.
			int __size = __inbuff.unpackInt();
			if (__size > 10485760 || __size < 0) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Entries are appended to whatever rspList_ already holds; if decoding fails midway,
			// the entries read so far stay in the list.
			rspList_.ensureCapacity(__size);
			for (int __i = 0; __i < __size; __i++) {
				SalaryListCo elem = new SalaryListCo();
				elem.unpackData(__inbuff);
				rspList_.add(elem);
			}
		} catch (PackException e) {
			// A decode failure gives -90006 when the service reported 0; otherwise the service's
			// own code is returned.
			return (__retcode==0)?-90006:__retcode;
		}

		return __retcode;
	}

	public int list(long id_, ArrayList<SalaryListCo> rspList_) {
		return list(id_, rspList_, 10000, true);
	}

	/**
	 * Blocks on invoke() and decodes the reply into rspList_.
	 */
	public int list(long id_, ArrayList<SalaryListCo> rspList_, int timeout, boolean retry) {
		return __unpackList(invoke("SalaryNote", "list", __packList(id_), timeout, retry), rspList_);
	}

	public boolean async_list(long id_, ListCallback callback)
	{
		return async_list(id_, callback, 10000, true);
	}

	/**
	 * Returns asyncCall's result at once; the reply is handed to callback instead of being decoded
	 * here.
	 */
	public boolean async_list(long id_, ListCallback callback, int timeout, boolean retry) {
		return asyncCall("SalaryNote", "list", __packList(id_), callback, timeout, retry);
	}

	/**
	 * A false isRead_ sends a two-field request. True adds the boolean as a third field: the count
	 * becomes 3 and the length grows by two bytes for its tag and value.
	 */
	public static byte[] __packGetDetail(long id_, long createMs_, boolean isRead_) {
		byte fieldNum = 2;
		if (isRead_) {
			fieldNum++;
		}
		PackData __outbuff = new PackData();
		// field count byte plus two type tags
		int __length = 3;
		__length += PackData.getSize(id_);
		__length += PackData.getSize(createMs_);
		if (fieldNum != 2) {
			__length += 2;
		}
		byte []__obuf= new byte[__length];
		__outbuff.resetOutBuff(__obuf);
		__outbuff.packByte(fieldNum);
		__outbuff.packByte((byte)2);
		__outbuff.packLong(id_);
		__outbuff.packByte((byte)2);
		__outbuff.packLong(createMs_);
		if (fieldNum == 2)
			return __obuf;
		__outbuff.packByte((byte)1);
		__outbuff.packBool(isRead_);
		return __obuf;
	}

	public static int __unpackGetDetail(ResponseNode __node_, SalaryDetailCo rspDetail_) {
		int __retcode = __node_.getRetcode();

		if (__retcode!=0) {
			return __retcode;
		}

		PackData __inbuff = new PackData();
		__inbuff.resetInBuff(__node_.getRspdata());

		try {
			__retcode = __inbuff.unpackInt();
		} catch (PackException e1) {
			return -90006;
		}

		try {
			byte fieldNum = __inbuff.unpackByte();
			if (fieldNum < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// The detail arrives as one nested struct field with tag 6, decoded by
			// SalaryDetailCo.unpackData().
			byte __type = __inbuff.unpackFieldType().baseType_;
			if (! PackData.matchType(__type, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (rspDetail_ == null)
				rspDetail_ = new SalaryDetailCo();
			rspDetail_.unpackData(__inbuff);
		} catch (PackException e) {
			return (__retcode==0)?-90006:__retcode;
		}

		return __retcode;
	}

	public int getDetail(long id_, long createMs_, boolean isRead_, SalaryDetailCo rspDetail_) {
		return getDetail(id_, createMs_, isRead_, rspDetail_, 10000, true);
	}

	public int getDetail(long id_, long createMs_, boolean isRead_, SalaryDetailCo rspDetail_, int timeout, boolean retry) {
		return __unpackGetDetail(invoke("SalaryNote", "getDetail", __packGetDetail(id_, createMs_, isRead_), timeout, retry), rspDetail_);
	}

	public boolean async_getDetail(long id_, long createMs_, boolean isRead_, GetDetailCallback callback)
	{
		return async_getDetail(id_, createMs_, isRead_, callback, 10000, true);
	}

	public boolean async_getDetail(long id_, long createMs_, boolean isRead_, GetDetailCallback callback, int timeout, boolean retry) {
		return asyncCall("SalaryNote", "getDetail", __packGetDetail(id_, createMs_, isRead_), callback, timeout, retry);
	}

	/**
	 * Two long fields, id_ and createMs_, each behind tag 2.
	 */
	public static byte[] __packDelSalaryRecord(long id_, long createMs_) {
		byte fieldNum = 2;
		PackData __outbuff = new PackData();
		// field count byte plus two type tags
		int __length = 3;
		__length += PackData.getSize(id_);
		__length += PackData.getSize(createMs_);
		byte []__obuf= new byte[__length];
		__outbuff.resetOutBuff(__obuf);
		__outbuff.packByte(fieldNum);
		__outbuff.packByte((byte)2);
		__outbuff.packLong(id_);
		__outbuff.packByte((byte)2);
		__outbuff.packLong(createMs_);
		return __obuf;
	}

	/**
	 * The delete reply carries no result fields, so the outcome is either the transport code or
	 * the service code read from the body.
	 */
	public static int __unpackDelSalaryRecord(ResponseNode __node_) {
		int __retcode = __node_.getRetcode();

		if (__retcode!=0) {
			return __retcode;
		}

		PackData __inbuff = new PackData();
		__inbuff.resetInBuff(__node_.getRspdata());

		try {
			__retcode = __inbuff.unpackInt();
		} catch (PackException e1) {
			return -90006;
		}

		return __retcode;
	}

	public int delSalaryRecord(long id_, long createMs_) {
		return delSalaryRecord(id_, createMs_, 10000, true);
	}

	public int delSalaryRecord(long id_, long createMs_, int timeout, boolean retry) {
		return __unpackDelSalaryRecord(invoke("SalaryNote", "delSalaryRecord", __packDelSalaryRecord(id_, createMs_), timeout, retry));
	}

	public boolean async_delSalaryRecord(long id_, long createMs_, DelSalaryRecordCallback callback)
	{
		return async_delSalaryRecord(id_, createMs_, callback, 10000, true);
	}

	public boolean async_delSalaryRecord(long id_, long createMs_, DelSalaryRecordCallback callback, int timeout, boolean retry) {
		return asyncCall("SalaryNote", "delSalaryRecord", __packDelSalaryRecord(id_, createMs_), callback, timeout, retry);
	}

}
