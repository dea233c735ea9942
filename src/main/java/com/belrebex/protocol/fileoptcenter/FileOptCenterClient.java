/*
 * Client stub for the remote FileOptCenter service: one shared instance, handed out by get(),
 * turns typed Java arguments into request bytes and turns reply bytes back into caller-supplied
 * holders. Each remote method follows the same path. A static __pack method sizes a byte array
 * exactly and writes a field count followed by tagged fields. The blocking overload sends those
 * bytes through the inherited invoke and passes the ResponseNode to the matching static __unpack
 * method, while the async overload hands the same bytes and a callback to asyncCall. Results come
 * back as an int status, with data written into MutableBoolean, MutableString, MutableLong or
 * TreeMap arguments.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke, used by every blocking overload, and asyncCall, used by every async overload;
 * both take the service name "FileOptCenter", the remote method name, the packed request, a
 * timeout and the urgent flag.
 */
public class FileOptCenterClient extends AaceCaller {
	/**
	 * Guards creation of uniqInstance in get(); it is static, so one lock serves every caller in
	 * the process.
	 */
	private static ReentrantLock		uniqLock_;
	/**
	 * Volatile so the unlocked first read in get() sees either null or a fully constructed client,
	 * which is what makes the double-checked creation in get() sound.
	 */
	private static volatile FileOptCenterClient	uniqInstance;
	static {
		uniqLock_ = new ReentrantLock();
		uniqInstance = null;
	}

	/**
	 * Double-checked lazy creation: once the instance exists the fast path returns it without
	 * touching the lock, so only the first callers contend for uniqLock_.
	 */
	public static FileOptCenterClient get() {
		if (null != uniqInstance)
			return uniqInstance;

		uniqLock_.lock();
		// Checked again under the lock because another thread may have created the instance
		// between the first check and lock(); without this a second client would be built and
		// overwrite the first.
		if (null != uniqInstance) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new FileOptCenterClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	// Request layout: field count, then a type tag before each field.
	public static byte[] __packReadyUpload(FileUploadBaseInfo fileInfo) {
		PackData packData = new PackData();
		// Exact size: fileInfo.size() for the struct body plus one byte for the field count and
		// one for its type tag. The array handed to resetOutBuff is the one returned, so size()
		// has to count exactly the bytes fileInfo.packData writes.
		int sz = fileInfo.size() + 2;
		byte[] buff = new byte[sz];
		packData.resetOutBuff(buff 		);
		// Count byte 1, then tag 6 before the single struct field; the reader on the other side
		// expects this order.
		packData.packByte((byte) 1);
		packData.packByte((byte) 6);
		fileInfo.packData(packData);
		return buff ;
	}

	// Response layout: return code, field count, then a type tag before each field.
	public static int __unpackReadyUpload(ResponseNode response, MutableBoolean fileExist , MutableString host , MutableString filePath , MutableString token ) {
		// A nonzero retcode carried by the ResponseNode is returned as is and no out-parameter is
		// written; only 0 lets the payload be decoded.
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			// The payload starts with the service's own int status; if even that cannot be read,
			// the method returns -90006, the code this class uses throughout for a reply that
			// fails to decode.
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			// The field count must be at least 4; a larger count is accepted and the extra fields
			// are simply left unread, so a reply with added trailing fields still decodes.
			if (packData.unpackByte() < 4)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// Out-parameters are set one at a time as they decode, so a later tag mismatch leaves
			// earlier ones already overwritten, for example fileExist set while host, filePath and
			// token keep their old values.
			fileExist .set(packData.unpackBool());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			host .set(packData.unpackString());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			filePath .set(packData.unpackString());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			token .set(packData.unpackString());
		} catch (PackException ee) {
			// A nonzero service status is kept even when the body is broken; only a status of 0
			// with a bad body turns into -90006.
			return (retcode != 0) ? retcode : -90006;
		}
		// The service status is returned even when nonzero, after the fields have been copied out,
		// so callers may see filled holders alongside an error code.
		return retcode;
	}

	/**
	 * Blocking form with the defaults used by every short overload in this class: timeout 10000
	 * and urgentFlag true.
	 */
	public int readyUpload(FileUploadBaseInfo fileInfo , MutableBoolean fileExist , MutableString host , MutableString filePath , MutableString token ) {
		return readyUpload(fileInfo , fileExist , host , filePath , token , 10000, true);
	}

	public int readyUpload(FileUploadBaseInfo fileInfo , MutableBoolean fileExist , MutableString host , MutableString filePath , MutableString token , int timeout, boolean urgentFlag) {
		// invoke returns the reply; the out-parameters are written only inside
		// __unpackReadyUpload, after it returns.
		ResponseNode response = invoke("FileOptCenter", "readyUpload", __packReadyUpload(fileInfo ), timeout, urgentFlag);
		return __unpackReadyUpload(response, fileExist , host , filePath , token );
	}

	/**
	 * Async form with the same defaults; it returns asyncCall's boolean rather than a service
	 * status, and fills no out-parameters.
	 */
	public boolean async_readyUpload(FileUploadBaseInfo fileInfo , ReadyUploadCallback callBack) {
		return async_readyUpload(fileInfo , callBack, 10000, true);
	}

	public boolean async_readyUpload(FileUploadBaseInfo fileInfo , ReadyUploadCallback callBack, int timeout, boolean urgentFlag) {
		// Packing runs on the caller's thread into a fresh array before asyncCall, so later
		// changes to fileInfo do not alter the request already handed over.
		byte[] buff = __packReadyUpload(fileInfo );
		return asyncCall("FileOptCenter", "readyUpload", buff , callBack, timeout, urgentFlag);
	}

	/**
	 * Single string field: count 1, tag 3, then the key; the size is the string's packed size plus
	 * those two bytes.
	 */
	public static byte[] __packUploadFail(String uploadKey) {
		PackData packData = new PackData();
		int sz = PackData.getSize(uploadKey) + 2;
		byte[] buff = new byte[sz];
		packData.resetOutBuff(buff 		);
		packData.packByte((byte) 1);
		packData.packByte((byte) 3);
		packData.packString(uploadKey);
		return buff ;
	}

	/**
	 * uploadFail carries no data fields back, so the decoded service status is the whole result
	 * and no field count or tag is read.
	 */
	public static int __unpackUploadFail(ResponseNode response) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			// Returns the service status directly; a payload too short to hold it yields -90006.
			return packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int uploadFail(String uploadKey) {
		return uploadFail(uploadKey, 10000, true);
	}

	/**
	 * The int returned is the one from __unpackUploadFail; there is nothing else to read back.
	 */
	public int uploadFail(String uploadKey, int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "uploadFail", __packUploadFail(uploadKey), timeout, urgentFlag);
		return __unpackUploadFail(response);
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_uploadFail(String uploadKey, UploadFailCallback callBack) {
		return async_uploadFail(uploadKey, callBack, 10000, true);
	}

	/**
	 * The boolean is what asyncCall reports, not the service status.
	 */
	public boolean async_uploadFail(String uploadKey, UploadFailCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buff = __packUploadFail(uploadKey);
		return asyncCall("FileOptCenter", "uploadFail", buff , callBack, timeout, urgentFlag);
	}

	/**
	 * Byte-for-byte the same layout as __packUploadFail; only the remote method name sent with it
	 * differs.
	 */
	public static byte[] __packUploadSuc(String uploadKey) {
		PackData packData = new PackData();
		int sz = PackData.getSize(uploadKey) + 2;
		byte[] buff = new byte[sz];
		packData.resetOutBuff(buff 		);
		packData.packByte((byte) 1);
		packData.packByte((byte) 3);
		packData.packString(uploadKey);
		return buff ;
	}

	/**
	 * Expects the service status, then at least two string fields, fileId first and fullPath
	 * second.
	 */
	public static int __unpackUploadSuc(ResponseNode response, MutableString fileId , MutableString fullPath ) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			// Fewer than 2 fields fails as a length error; with a service status of 0 the caller
			// then gets -90006.
			if (packData.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			fileId .set(packData.unpackString());
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// If fullPath fails its tag check, fileId has already been set.
			fullPath .set(packData.unpackString());
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int uploadSuc(String uploadKey, MutableString fileId , MutableString fullPath ) {
		return uploadSuc(uploadKey, fileId , fullPath , 10000, true);
	}

	/**
	 * Sends uploadKey, then decodes fileId and fullPath from the reply.
	 */
	public int uploadSuc(String uploadKey, MutableString fileId , MutableString fullPath , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "uploadSuc", __packUploadSuc(uploadKey), timeout, urgentFlag);
		return __unpackUploadSuc(response, fileId , fullPath );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_uploadSuc(String uploadKey, UploadSucCallback callBack) {
		return async_uploadSuc(uploadKey, callBack, 10000, true);
	}

	/**
	 * Same request bytes as the blocking call; the reply goes with callBack through asyncCall.
	 */
	public boolean async_uploadSuc(String uploadKey, UploadSucCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buff = __packUploadSuc(uploadKey);
		return asyncCall("FileOptCenter", "uploadSuc", buff , callBack, timeout, urgentFlag);
	}

	/**
	 * Seven fields in this order: srcUid, txId, srcFileId, dstUserId, dstDirId, dstSpaceType,
	 * dstParentId; the order written here is the order a reader must expect.
	 */
	public static byte[] __packCopyFileCDisk2GSpace(long srcUid, String txId, long srcFileId, long dstUserId, long dstDirId, byte dstSpaceType, long dstParentId) {
		PackData packData = new PackData();
		// Worked size: 9 fixed bytes = 1 count byte + 7 type tags + 1 byte for dstSpaceType, which
		// is written raw and so never passes through getSize; the other six fields add their
		// getSize values.
		int sz = PackData.getSize(srcUid) + 9 + PackData.getSize(txId) + PackData.getSize(srcFileId) + PackData.getSize(dstUserId) + PackData.getSize(dstDirId) + PackData.getSize(dstParentId);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 7);
		packData.packByte((byte) 2);
		packData.packLong(srcUid);
		packData.packByte((byte) 3);
		packData.packString(txId);
		packData.packByte((byte) 2);
		packData.packLong(srcFileId);
		packData.packByte((byte) 2);
		packData.packLong(dstUserId);
		packData.packByte((byte) 2);
		packData.packLong(dstDirId);
		// Tag 1, then dstSpaceType as a single raw byte.
		packData.packByte((byte) 1);
		packData.packByte(dstSpaceType);
		packData.packByte((byte) 2);
		packData.packLong(dstParentId);
		return buFF ;
	}

	/**
	 * Reads one long into fileId after the service status.
	 */
	public static int __unpackCopyFileCDisk2GSpace(ResponseNode response, MutableLong fileId ) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			// At least 1 field; its tag must match 2, the tag this class writes before every long.
			if (packData.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			fileId .set(packData.unpackLong());
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyFileCDisk2GSpace(long srcUid, String txId, long srcFileId, long dstUserId, long dstDirId, byte dstSpaceType, long dstParentId, MutableLong fileId ) {
		return copyFileCDisk2GSpace(srcUid , txId , srcFileId , dstUserId , dstDirId , dstSpaceType , dstParentId , fileId , 10000, true);
	}

	/**
	 * Packs the seven arguments, invokes, and decodes the new file id into fileId.
	 */
	public int copyFileCDisk2GSpace(long srcUid, String txId, long srcFileId, long dstUserId, long dstDirId, byte dstSpaceType, long dstParentId, MutableLong fileId , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyFileCDisk2GSpace", __packCopyFileCDisk2GSpace(srcUid , txId , srcFileId , dstUserId , dstDirId , dstSpaceType , dstParentId ), timeout, urgentFlag);
		return __unpackCopyFileCDisk2GSpace(response, fileId );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyFileCDisk2GSpace(long srcUid, String txId, long srcFileId, long dstUserId, long dstDirId, byte dstSpaceType, long dstParentId, CopyFileCDisk2GSpaceCallback callBack) {
		return async_copyFileCDisk2GSpace(srcUid , txId , srcFileId , dstUserId , dstDirId , dstSpaceType , dstParentId , callBack, 10000, true);
	}

	/**
	 * Reply decoding is left to whoever handles callBack; nothing is unpacked here.
	 */
	public boolean async_copyFileCDisk2GSpace(long srcUid, String txId, long srcFileId, long dstUserId, long dstDirId, byte dstSpaceType, long dstParentId, CopyFileCDisk2GSpaceCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyFileCDisk2GSpace(srcUid , txId , srcFileId , dstUserId , dstDirId , dstSpaceType , dstParentId );
		return asyncCall("FileOptCenter", "copyFileCDisk2GSpace", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * Request with a list: srcUid, txId, srcDirId, the descFileIds vector, dstUserId,
	 * dstSpaceType, dstParentId.
	 */
	public static byte[] __packCopyFilesCDisk2GSpace(long srcUid, String txId, long srcDirId, ArrayList<Long> descFileIds, long dstUserId, byte dstSpaceType, long dstParentId) {
		PackData packData = new PackData();
		// 10 fixed bytes = 1 count + 7 field tags + 1 element-type tag for the vector + 1 raw
		// dstSpaceType byte; the list and the two later longs are added below.
		int sz = PackData.getSize(srcUid) + 10 + PackData.getSize(txId) + PackData.getSize(srcDirId);
		// A null list is written as a single 0 byte, so it costs exactly one byte here; this
		// branch must stay in step with the one that writes it.
		if (descFileIds == null)
			++sz;
		else {
			// A non-null list costs its packed int length plus each element's packed long; two ids
			// cost getSize(2) + getSize(id0) + getSize(id1), and an empty list costs only
			// getSize(0).
			sz += PackData.getSize(descFileIds.size());
			for (int i = 0; i < (int) descFileIds.size(); ++i) {
				sz += PackData.getSize(descFileIds.get(i).longValue());
			}
		}

		sz += PackData.getSize(dstUserId) + PackData.getSize(dstParentId);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 7);
		packData.packByte((byte) 2);
		packData.packLong(srcUid);
		packData.packByte((byte) 3);
		packData.packString(txId);
		packData.packByte((byte) 2);
		packData.packLong(srcDirId);
		// vector tag followed by its element type tag
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		// Null and empty are written differently: null as packByte(0), an empty list as packInt(0)
		// with no elements.
		if (descFileIds == null)
			packData.packByte((byte) 0);
		else {
			// Length first, then the ids in list order.
			packData.packInt(descFileIds.size());
			for (int i = 0; i < descFileIds.size(); ++i) {
				packData.packLong(descFileIds.get(i).longValue());
			}
		}
		packData.packByte((byte) 2);
		packData.packLong(dstUserId);
		packData.packByte((byte) 1);
		packData.packByte(dstSpaceType);
		packData.packByte((byte) 2);
		packData.packLong(dstParentId);
		return buFF ;
	}

	/**
	 * Decodes a long-to-long map into descFilesMap; entries are added to whatever the caller's map
	 * already holds, and equal keys are overwritten.
	 */
	public static int __unpackCopyFilesCDisk2GSpace(ResponseNode response, TreeMap<Long, Long> descFilesMap) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			if (packData.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Tag 5 introduces the map field.
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int mapSize = packData.unpackInt();
			// Negative or over-limit sizes are rejected before the loop, so a corrupt length
			// cannot drive a huge number of reads.
			if (mapSize > 10485760 || mapSize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int entry = 0; entry < mapSize; entry++) {
				// Each entry is a key long followed by a value long, with no tag read per entry; a
				// decode failure midway leaves the entries read so far in the map.
				descFilesMap.put(new Long(packData.unpackLong()), new Long(packData.unpackLong()));
			}
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyFilesCDisk2GSpace(long srcUid, String txId, long srcDirId, ArrayList<Long> descFileIds, long dstUserId, byte dstSpaceType, long dstParentId, TreeMap<Long, Long> descFilesMap) {
		return copyFilesCDisk2GSpace(srcUid , txId , srcDirId , descFileIds , dstUserId , dstSpaceType , dstParentId , descFilesMap , 10000, true);
	}

	/**
	 * Results land in descFilesMap, keyed and valued by longs.
	 */
	public int copyFilesCDisk2GSpace(long srcUid, String txId, long srcDirId, ArrayList<Long> descFileIds, long dstUserId, byte dstSpaceType, long dstParentId, TreeMap<Long, Long> descFilesMap , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyFilesCDisk2GSpace", __packCopyFilesCDisk2GSpace(srcUid , txId , srcDirId , descFileIds , dstUserId , dstSpaceType , dstParentId ), timeout, urgentFlag);
		return __unpackCopyFilesCDisk2GSpace(response, descFilesMap );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyFilesCDisk2GSpace(long srcUid, String txId, long srcDirId, ArrayList<Long> descFileIds, long dstUserId, byte dstSpaceType, long dstParentId, CopyFilesCDisk2GSpaceCallback callBack) {
		return async_copyFilesCDisk2GSpace(srcUid , txId , srcDirId , descFileIds , dstUserId , dstSpaceType , dstParentId , callBack, 10000, true);
	}

	/**
	 * Packs the list request and hands it to asyncCall with callBack.
	 */
	public boolean async_copyFilesCDisk2GSpace(long srcUid, String txId, long srcDirId, ArrayList<Long> descFileIds, long dstUserId, byte dstSpaceType, long dstParentId, CopyFilesCDisk2GSpaceCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyFilesCDisk2GSpace(srcUid , txId , srcDirId , descFileIds , dstUserId , dstSpaceType , dstParentId );
		return asyncCall("FileOptCenter", "copyFilesCDisk2GSpace", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * Seven fields, source first: srcUid, srcSpaceType, srcParentFileId, srcFileId, dstUserId,
	 * dstParentId, dstFileId.
	 */
	public static byte[] __packCopyFileGSpace2CDisk(long srcUid, byte srcSpaceType, long srcParentFileId, long srcFileId, long dstUserId, long dstParentId, String dstFileId) {
		PackData packData = new PackData();
		// 9 fixed bytes = 1 count + 7 tags + 1 raw srcSpaceType byte; the five longs and one
		// string add their getSize values.
		int sz = PackData.getSize(srcUid) + 9 + PackData.getSize(srcParentFileId) + PackData.getSize(srcFileId) + PackData.getSize(dstUserId) + PackData.getSize(dstParentId) + PackData.getSize(dstFileId);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 7);
		packData.packByte((byte) 2);
		packData.packLong(srcUid);
		packData.packByte((byte) 1);
		packData.packByte(srcSpaceType);
		packData.packByte((byte) 2);
		packData.packLong(srcParentFileId);
		packData.packByte((byte) 2);
		packData.packLong(srcFileId);
		packData.packByte((byte) 2);
		packData.packLong(dstUserId);
		packData.packByte((byte) 2);
		packData.packLong(dstParentId);
		packData.packByte((byte) 3);
		packData.packString(dstFileId);
		return buFF ;
	}

	/**
	 * No data fields are read; the service status alone is the result.
	 */
	public static int __unpackCopyFileGSpace2CDisk(ResponseNode response) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			return packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyFileGSpace2CDisk(long srcUid, byte srcSpaceType, long srcParentFileId, long srcFileId, long dstUserId, long dstParentId, String dstFileId) {
		return copyFileGSpace2CDisk(srcUid , srcSpaceType , srcParentFileId , srcFileId , dstUserId , dstParentId , dstFileId , 10000, true);
	}

	/**
	 * Status-only call: invoke, then return the decoded status.
	 */
	public int copyFileGSpace2CDisk(long srcUid, byte srcSpaceType, long srcParentFileId, long srcFileId, long dstUserId, long dstParentId, String dstFileId , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyFileGSpace2CDisk", __packCopyFileGSpace2CDisk(srcUid , srcSpaceType , srcParentFileId , srcFileId , dstUserId , dstParentId , dstFileId ), timeout, urgentFlag);
		return __unpackCopyFileGSpace2CDisk(response);
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyFileGSpace2CDisk(long srcUid, byte srcSpaceType, long srcParentFileId, long srcFileId, long dstUserId, long dstParentId, String dstFileId, CopyFileGSpace2CDiskCallback callBack) {
		return async_copyFileGSpace2CDisk(srcUid , srcSpaceType , srcParentFileId , srcFileId , dstUserId , dstParentId , dstFileId , callBack, 10000, true);
	}

	/**
	 * Same request bytes as the blocking call, sent through asyncCall.
	 */
	public boolean async_copyFileGSpace2CDisk(long srcUid, byte srcSpaceType, long srcParentFileId, long srcFileId, long dstUserId, long dstParentId, String dstFileId, CopyFileGSpace2CDiskCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyFileGSpace2CDisk(srcUid , srcSpaceType , srcParentFileId , srcFileId , dstUserId , dstParentId , dstFileId );
		return asyncCall("FileOptCenter", "copyFileGSpace2CDisk", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * The vector is the fifth field, between dstUserId and dstParentId, with extra as the last
	 * field.
	 */
	public static byte[] __packCopyFilesGSpace2CDisk(long srcUid, byte srcSpaceType, long srcParentFileId, long dstUserId, ArrayList<Long> srcFileIds, long dstParentId, String extra) {
		PackData packData = new PackData();
		// 10 fixed bytes = 1 count + 7 field tags + 1 vector element tag + 1 raw srcSpaceType
		// byte.
		int sz = PackData.getSize(srcUid) + 10 + PackData.getSize(srcParentFileId) + PackData.getSize(dstUserId);
		if (srcFileIds == null)
			++sz;
		else {
			sz += PackData.getSize(srcFileIds.size());
			for (int i = 0; i < (int) srcFileIds.size(); ++i) {
				sz += PackData.getSize(srcFileIds.get(i).longValue());
			}
		}

		// The two trailing fields are sized after the list, matching the write order below.
		sz += PackData.getSize(dstParentId) + PackData.getSize(extra);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 7);
		packData.packByte((byte) 2);
		packData.packLong(srcUid);
		packData.packByte((byte) 1);
		packData.packByte(srcSpaceType);
		packData.packByte((byte) 2);
		packData.packLong(srcParentFileId);
		packData.packByte((byte) 2);
		packData.packLong(dstUserId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		// A null list becomes a single 0 byte, matching the extra byte counted above; an empty
		// list is written with packInt(0).
		if (srcFileIds == null)
			packData.packByte((byte) 0);
		else {
			packData.packInt(srcFileIds.size());
			for (int i = 0; i < srcFileIds.size(); ++i) {
				packData.packLong(srcFileIds.get(i).longValue());
			}
		}
		packData.packByte((byte) 2);
		packData.packLong(dstParentId);
		packData.packByte((byte) 3);
		packData.packString(extra);
		return buFF ;
	}

	/**
	 * Status only; no fields follow in the decoded reply.
	 */
	public static int __unpackCopyFilesGSpace2CDisk(ResponseNode response) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			return packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyFilesGSpace2CDisk(long srcUid, byte srcSpaceType, long srcParentFileId, long dstUserId, ArrayList<Long> srcFileIds, long dstParentId, String extra) {
		return copyFilesGSpace2CDisk(srcUid , srcSpaceType , srcParentFileId , dstUserId , srcFileIds , dstParentId , extra , 10000, true);
	}

	/**
	 * Returns the status from __unpackCopyFilesGSpace2CDisk.
	 */
	public int copyFilesGSpace2CDisk(long srcUid, byte srcSpaceType, long srcParentFileId, long dstUserId, ArrayList<Long> srcFileIds, long dstParentId, String extra , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyFilesGSpace2CDisk", __packCopyFilesGSpace2CDisk(srcUid , srcSpaceType , srcParentFileId , dstUserId , srcFileIds , dstParentId , extra ), timeout, urgentFlag);
		return __unpackCopyFilesGSpace2CDisk(response);
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyFilesGSpace2CDisk(long srcUid, byte srcSpaceType, long srcParentFileId, long dstUserId, ArrayList<Long> srcFileIds, long dstParentId, String extra, CopyFilesGSpace2CDiskCallback callBack) {
		return async_copyFilesGSpace2CDisk(srcUid , srcSpaceType , srcParentFileId , dstUserId , srcFileIds , dstParentId , extra , callBack, 10000, true);
	}

	/**
	 * Packs the list request and passes it to asyncCall with callBack.
	 */
	public boolean async_copyFilesGSpace2CDisk(long srcUid, byte srcSpaceType, long srcParentFileId, long dstUserId, ArrayList<Long> srcFileIds, long dstParentId, String extra, CopyFilesGSpace2CDiskCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyFilesGSpace2CDisk(srcUid , srcSpaceType , srcParentFileId , dstUserId , srcFileIds , dstParentId , extra );
		return asyncCall("FileOptCenter", "copyFilesGSpace2CDisk", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * Three fields, srcOrgId, srcFid and dstOrgId; 4 fixed bytes = 1 count + 3 tags.
	 */
	public static byte[] __packCopyGSpaceFile(long srcOrgId, String srcFid, long dstOrgId) {
		PackData packData = new PackData();
		int sz = PackData.getSize(srcOrgId) + 4 + PackData.getSize(srcFid) + PackData.getSize(dstOrgId);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packLong(srcOrgId);
		packData.packByte((byte) 3);
		packData.packString(srcFid);
		packData.packByte((byte) 2);
		packData.packLong(dstOrgId);
		return buFF ;
	}

	/**
	 * Reads one string into dstFid after the service status.
	 */
	public static int __unpackCopyGSpaceFile(ResponseNode response, MutableString dstFid ) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			if (packData.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// Written only after the count and tag checks pass; otherwise dstFid keeps its old
			// value.
			dstFid .set(packData.unpackString());
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyGSpaceFile(long srcOrgId, String srcFid, long dstOrgId, MutableString dstFid ) {
		return copyGSpaceFile(srcOrgId , srcFid , dstOrgId , dstFid , 10000, true);
	}

	/**
	 * Sends the three arguments and decodes dstFid.
	 */
	public int copyGSpaceFile(long srcOrgId, String srcFid, long dstOrgId, MutableString dstFid , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyGSpaceFile", __packCopyGSpaceFile(srcOrgId , srcFid , dstOrgId ), timeout, urgentFlag);
		return __unpackCopyGSpaceFile(response, dstFid );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyGSpaceFile(long srcOrgId, String srcFid, long dstOrgId, CopyGSpaceFileCallback callBack) {
		return async_copyGSpaceFile(srcOrgId , srcFid , dstOrgId , callBack, 10000, true);
	}

	/**
	 * Same request bytes as the blocking call, sent through asyncCall.
	 */
	public boolean async_copyGSpaceFile(long srcOrgId, String srcFid, long dstOrgId, CopyGSpaceFileCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyGSpaceFile(srcOrgId , srcFid , dstOrgId );
		return asyncCall("FileOptCenter", "copyGSpaceFile", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * Three fields with the list last; 5 fixed bytes = 1 count + 3 field tags + 1 element tag.
	 * Null and empty lists are handled as in the other list requests.
	 */
	public static byte[] __packCopyGSpaceFiles(long srcOrgId, String srcUid, ArrayList<Long> srcFids) {
		PackData packData = new PackData();
		int sz = PackData.getSize(srcOrgId) + 5 + PackData.getSize(srcUid);
		if (srcFids == null)
			++sz;
		else {
			sz += PackData.getSize(srcFids.size());
			for (int i = 0; i < (int) srcFids.size(); ++i) {
				sz += PackData.getSize(srcFids.get(i).longValue());
			}
		}

		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 3);
		packData.packByte((byte) 2);
		packData.packLong(srcOrgId);
		packData.packByte((byte) 3);
		packData.packString(srcUid);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (srcFids == null)
			packData.packByte((byte) 0);
		else {
			packData.packInt(srcFids.size());
			for (int i = 0; i < srcFids.size(); ++i) {
				packData.packLong(srcFids.get(i).longValue());
			}
		}
		return buFF ;
	}

	/**
	 * Decodes a map of long keys to string values, adding into dstFidMap without clearing it.
	 */
	public static int __unpackCopyGSpaceFiles(ResponseNode response, TreeMap<Long, String> dstFidMap) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			if (packData.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int mapSize = packData.unpackInt();
			if (mapSize > 10485760 || mapSize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int entry = 0; entry < mapSize; entry++) {
				// Key long, then value string for each entry; duplicate keys keep the last value
				// read.
				dstFidMap.put(new Long(packData.unpackLong()), packData.unpackString());
			}
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyGSpaceFiles(long srcOrgId, String srcUid, ArrayList<Long> srcFids, TreeMap<Long, String> dstFidMap) {
		return copyGSpaceFiles(srcOrgId , srcUid , srcFids , dstFidMap , 10000, true);
	}

	/**
	 * Results land in dstFidMap.
	 */
	public int copyGSpaceFiles(long srcOrgId, String srcUid, ArrayList<Long> srcFids, TreeMap<Long, String> dstFidMap , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyGSpaceFiles", __packCopyGSpaceFiles(srcOrgId , srcUid , srcFids ), timeout, urgentFlag);
		return __unpackCopyGSpaceFiles(response, dstFidMap );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyGSpaceFiles(long srcOrgId, String srcUid, ArrayList<Long> srcFids, CopyGSpaceFilesCallback callBack) {
		return async_copyGSpaceFiles(srcOrgId , srcUid , srcFids , callBack, 10000, true);
	}

	/**
	 * Packs the list request and hands it to asyncCall.
	 */
	public boolean async_copyGSpaceFiles(long srcOrgId, String srcUid, ArrayList<Long> srcFids, CopyGSpaceFilesCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyGSpaceFiles(srcOrgId , srcUid , srcFids );
		return asyncCall("FileOptCenter", "copyGSpaceFiles", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * Five fields: srcUid, srcFid, dstUserId, dstFileName, extra; 6 fixed bytes = 1 count + 5
	 * tags.
	 */
	public static byte[] __packCopyFile2GSpace(long srcUid, String srcFid, long dstUserId, String dstFileName, String extra) {
		PackData packData = new PackData();
		int sz = PackData.getSize(srcUid) + 6 + PackData.getSize(srcFid) + PackData.getSize(dstUserId) + PackData.getSize(dstFileName) + PackData.getSize(extra);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 5);
		packData.packByte((byte) 2);
		packData.packLong(srcUid);
		packData.packByte((byte) 3);
		packData.packString(srcFid);
		packData.packByte((byte) 2);
		packData.packLong(dstUserId);
		packData.packByte((byte) 3);
		packData.packString(dstFileName);
		packData.packByte((byte) 3);
		packData.packString(extra);
		return buFF ;
	}

	/**
	 * Reads one long into dstFileId after the service status.
	 */
	public static int __unpackCopyFile2GSpace(ResponseNode response, MutableLong dstFileId ) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			if (packData.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// Tag 2 was checked just above, so only a long is accepted here.
			dstFileId .set(packData.unpackLong());
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyFile2GSpace(long srcUid, String srcFid, long dstUserId, String dstFileName, String extra, MutableLong dstFileId ) {
		return copyFile2GSpace(srcUid , srcFid , dstUserId , dstFileName , extra , dstFileId , 10000, true);
	}

	/**
	 * Sends the five fields and decodes dstFileId.
	 */
	public int copyFile2GSpace(long srcUid, String srcFid, long dstUserId, String dstFileName, String extra, MutableLong dstFileId , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyFile2GSpace", __packCopyFile2GSpace(srcUid , srcFid , dstUserId , dstFileName , extra ), timeout, urgentFlag);
		return __unpackCopyFile2GSpace(response, dstFileId );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyFile2GSpace(long srcUid, String srcFid, long dstUserId, String dstFileName, String extra, CopyFile2GSpaceCallback callBack) {
		return async_copyFile2GSpace(srcUid , srcFid , dstUserId , dstFileName , extra , callBack, 10000, true);
	}

	/**
	 * Same request bytes as the blocking call, sent through asyncCall.
	 */
	public boolean async_copyFile2GSpace(long srcUid, String srcFid, long dstUserId, String dstFileName, String extra, CopyFile2GSpaceCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyFile2GSpace(srcUid , srcFid , dstUserId , dstFileName , extra );
		return asyncCall("FileOptCenter", "copyFile2GSpace", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * Four fields: srcUid, srcSpaceType, srcFileId, dstUserId; 6 fixed bytes = 1 count + 4 tags +
	 * 1 raw srcSpaceType byte.
	 */
	public static byte[] __packCopyCDiskFile(long srcUid, byte srcSpaceType, long srcFileId, long dstUserId) {
		PackData packData = new PackData();
		int sz = PackData.getSize(srcUid) + 6 + PackData.getSize(srcFileId) + PackData.getSize(dstUserId);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		packData.packLong(srcUid);
		packData.packByte((byte) 1);
		packData.packByte(srcSpaceType);
		packData.packByte((byte) 2);
		packData.packLong(srcFileId);
		packData.packByte((byte) 2);
		packData.packLong(dstUserId);
		return buFF ;
	}

	/**
	 * Reads one string into dstFileName after the service status.
	 */
	public static int __unpackCopyCDiskFile(ResponseNode response, MutableString dstFileName ) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			if (packData.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			dstFileName .set(packData.unpackString());
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyCDiskFile(long srcUid, byte srcSpaceType, long srcFileId, long dstUserId, MutableString dstFileName ) {
		return copyCDiskFile(srcUid , srcSpaceType , srcFileId , dstUserId , dstFileName , 10000, true);
	}

	/**
	 * Sends the four fields and decodes dstFileName.
	 */
	public int copyCDiskFile(long srcUid, byte srcSpaceType, long srcFileId, long dstUserId, MutableString dstFileName , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyCDiskFile", __packCopyCDiskFile(srcUid , srcSpaceType , srcFileId , dstUserId ), timeout, urgentFlag);
		return __unpackCopyCDiskFile(response, dstFileName );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyCDiskFile(long srcUid, byte srcSpaceType, long srcFileId, long dstUserId, CopyCDiskFileCallback callBack) {
		return async_copyCDiskFile(srcUid , srcSpaceType , srcFileId , dstUserId , callBack, 10000, true);
	}

	/**
	 * Same request bytes as the blocking call, sent through asyncCall.
	 */
	public boolean async_copyCDiskFile(long srcUid, byte srcSpaceType, long srcFileId, long dstUserId, CopyCDiskFileCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyCDiskFile(srcUid , srcSpaceType , srcFileId , dstUserId );
		return asyncCall("FileOptCenter", "copyCDiskFile", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * 7 fixed bytes = 1 count + 4 field tags + 1 vector element tag + 1 raw srcSpaceType byte; the
	 * list is the last field.
	 */
	public static byte[] __packCopyCDiskFiles(long srcUid, byte srcSpaceType, long dstUserId, ArrayList<Long> srcFileIds) {
		PackData packData = new PackData();
		int sz = PackData.getSize(srcUid) + 7 + PackData.getSize(dstUserId);
		if (srcFileIds == null)
			++sz;
		else {
			sz += PackData.getSize(srcFileIds.size());
			for (int i = 0; i < (int) srcFileIds.size(); ++i) {
				sz += PackData.getSize(srcFileIds.get(i).longValue());
			}
		}

		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		packData.packLong(srcUid);
		packData.packByte((byte) 1);
		packData.packByte(srcSpaceType);
		packData.packByte((byte) 2);
		packData.packLong(dstUserId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 2);
		if (srcFileIds == null)
			packData.packByte((byte) 0);
		else {
			packData.packInt(srcFileIds.size());
			for (int i = 0; i < srcFileIds.size(); ++i) {
				packData.packLong(srcFileIds.get(i).longValue());
			}
		}
		return buFF ;
	}

	/**
	 * Long-to-string map added into dstFileNamesMap, with the same size bounds and partial-fill
	 * behaviour as the other map replies.
	 */
	public static int __unpackCopyCDiskFiles(ResponseNode response, TreeMap<Long, String> dstFileNamesMap) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			if (packData.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int mapSize = packData.unpackInt();
			if (mapSize > 10485760 || mapSize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int entry = 0; entry < mapSize; entry++) {
				// Key long, then value string, per entry.
				dstFileNamesMap.put(new Long(packData.unpackLong()), packData.unpackString());
			}
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyCDiskFiles(long srcUid, byte srcSpaceType, long dstUserId, ArrayList<Long> srcFileIds, TreeMap<Long, String> dstFileNamesMap) {
		return copyCDiskFiles(srcUid , srcSpaceType , dstUserId , srcFileIds , dstFileNamesMap , 10000, true);
	}

	/**
	 * Results land in dstFileNamesMap.
	 */
	public int copyCDiskFiles(long srcUid, byte srcSpaceType, long dstUserId, ArrayList<Long> srcFileIds, TreeMap<Long, String> dstFileNamesMap , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyCDiskFiles", __packCopyCDiskFiles(srcUid , srcSpaceType , dstUserId , srcFileIds ), timeout, urgentFlag);
		return __unpackCopyCDiskFiles(response, dstFileNamesMap );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyCDiskFiles(long srcUid, byte srcSpaceType, long dstUserId, ArrayList<Long> srcFileIds, CopyCDiskFilesCallback callBack) {
		return async_copyCDiskFiles(srcUid , srcSpaceType , dstUserId , srcFileIds , callBack, 10000, true);
	}

	/**
	 * Packs the list request and hands it to asyncCall.
	 */
	public boolean async_copyCDiskFiles(long srcUid, byte srcSpaceType, long dstUserId, ArrayList<Long> srcFileIds, CopyCDiskFilesCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyCDiskFiles(srcUid , srcSpaceType , dstUserId , srcFileIds );
		return asyncCall("FileOptCenter", "copyCDiskFiles", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * Six fields; 8 fixed bytes = 1 count + 6 tags + 1 raw srcSpaceType byte; txId and dstFileName
	 * come last, as strings.
	 */
	public static byte[] __packCopyFile2CDisk(long srcUid, byte srcSpaceType, long srcFileId, long dstUserId, String txId, String dstFileName) {
		PackData packData = new PackData();
		int sz = PackData.getSize(srcUid) + 8 + PackData.getSize(srcFileId) + PackData.getSize(dstUserId) + PackData.getSize(txId) + PackData.getSize(dstFileName);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 6);
		packData.packByte((byte) 2);
		packData.packLong(srcUid);
		packData.packByte((byte) 1);
		packData.packByte(srcSpaceType);
		packData.packByte((byte) 2);
		packData.packLong(srcFileId);
		packData.packByte((byte) 2);
		packData.packLong(dstUserId);
		packData.packByte((byte) 3);
		packData.packString(txId);
		packData.packByte((byte) 3);
		packData.packString(dstFileName);
		return buFF ;
	}

	/**
	 * Status only; no data fields are read.
	 */
	public static int __unpackCopyFile2CDisk(ResponseNode response) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			// A payload too short for the status int yields -90006.
			return packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyFile2CDisk(long srcUid, byte srcSpaceType, long srcFileId, long dstUserId, String txId, String dstFileName) {
		return copyFile2CDisk(srcUid , srcSpaceType , srcFileId , dstUserId , txId , dstFileName , 10000, true);
	}

	/**
	 * Status-only call: invoke, then return the decoded status.
	 */
	public int copyFile2CDisk(long srcUid, byte srcSpaceType, long srcFileId, long dstUserId, String txId, String dstFileName , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyFile2CDisk", __packCopyFile2CDisk(srcUid , srcSpaceType , srcFileId , dstUserId , txId , dstFileName ), timeout, urgentFlag);
		return __unpackCopyFile2CDisk(response);
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyFile2CDisk(long srcUid, byte srcSpaceType, long srcFileId, long dstUserId, String txId, String dstFileName, CopyFile2CDiskCallback callBack) {
		return async_copyFile2CDisk(srcUid , srcSpaceType , srcFileId , dstUserId , txId , dstFileName , callBack, 10000, true);
	}

	/**
	 * Same request bytes as the blocking call, sent through asyncCall.
	 */
	public boolean async_copyFile2CDisk(long srcUid, byte srcSpaceType, long srcFileId, long dstUserId, String txId, String dstFileName, CopyFile2CDiskCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyFile2CDisk(srcUid , srcSpaceType , srcFileId , dstUserId , txId , dstFileName );
		return asyncCall("FileOptCenter", "copyFile2CDisk", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * Two strings, txId then dstFileName; 3 fixed bytes = 1 count + 2 tags.
	 */
	public static byte[] __packCopyFileAgain(String txId, String dstFileName) {
		PackData packData = new PackData();
		int sz = PackData.getSize(txId) + 3 + PackData.getSize(dstFileName);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 2);
		packData.packByte((byte) 3);
		packData.packString(txId);
		packData.packByte((byte) 3);
		packData.packString(dstFileName);
		return buFF ;
	}

	/**
	 * Reads one string into dstFileId; here the id comes back as a string, unlike copyFile2GSpace,
	 * which decodes a long.
	 */
	public static int __unpackCopyFileAgain(ResponseNode response, MutableString dstFileId ) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			if (packData.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			dstFileId .set(packData.unpackString());
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int copyFileAgain(String txId, String dstFileName, MutableString dstFileId ) {
		return copyFileAgain(txId , dstFileName , dstFileId , 10000, true);
	}

	/**
	 * Sends txId and dstFileName and decodes dstFileId.
	 */
	public int copyFileAgain(String txId, String dstFileName, MutableString dstFileId , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "copyFileAgain", __packCopyFileAgain(txId , dstFileName ), timeout, urgentFlag);
		return __unpackCopyFileAgain(response, dstFileId );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_copyFileAgain(String txId, String dstFileName, CopyFileAgainCallback callBack) {
		return async_copyFileAgain(txId , dstFileName , callBack, 10000, true);
	}

	/**
	 * Same request bytes as the blocking call, sent through asyncCall.
	 */
	public boolean async_copyFileAgain(String txId, String dstFileName, CopyFileAgainCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packCopyFileAgain(txId , dstFileName );
		return asyncCall("FileOptCenter", "copyFileAgain", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * Same two-string layout as __packCopyFileAgain, with txId first and pid second.
	 */
	public static byte[] __packGetCopyDownUrl(String txId, String pid) {
		PackData packData = new PackData();
		int sz = PackData.getSize(txId) + 3 + PackData.getSize(pid);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 2);
		packData.packByte((byte) 3);
		packData.packString(txId);
		packData.packByte((byte) 3);
		packData.packString(pid);
		return buFF ;
	}

	/**
	 * Reads one string into url after the service status.
	 */
	public static int __unpackGetCopyDownUrl(ResponseNode response, MutableString url ) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			if (packData.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// url is only written once its tag has matched 3.
			url .set(packData.unpackString());
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int getCopyDownUrl(String txId, String pid, MutableString url ) {
		return getCopyDownUrl(txId , pid , url , 10000, true);
	}

	/**
	 * Sends txId and pid and decodes url.
	 */
	public int getCopyDownUrl(String txId, String pid, MutableString url , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "getCopyDownUrl", __packGetCopyDownUrl(txId , pid ), timeout, urgentFlag);
		return __unpackGetCopyDownUrl(response, url );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_getCopyDownUrl(String txId, String pid, GetCopyDownUrlCallback callBack) {
		return async_getCopyDownUrl(txId , pid , callBack, 10000, true);
	}

	/**
	 * Same request bytes as the blocking call, sent through asyncCall.
	 */
	public boolean async_getCopyDownUrl(String txId, String pid, GetCopyDownUrlCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packGetCopyDownUrl(txId , pid );
		return asyncCall("FileOptCenter", "getCopyDownUrl", buFF , callBack, timeout, urgentFlag);
	}

	/**
	 * Three strings, txId, pid, ext; 4 fixed bytes = 1 count + 3 tags.
	 */
	public static byte[] __packGetCopyPreviewUrl(String txId, String pid, String ext) {
		PackData packData = new PackData();
		int sz = PackData.getSize(txId) + 4 + PackData.getSize(pid) + PackData.getSize(ext);
		byte[] buFF = new byte[sz];
		packData.resetOutBuff(buFF);
		packData.packByte((byte) 3);
		packData.packByte((byte) 3);
		packData.packString(txId);
		packData.packByte((byte) 3);
		packData.packString(pid);
		packData.packByte((byte) 3);
		packData.packString(ext);
		return buFF ;
	}

	/**
	 * Decodes exactly like __unpackGetCopyDownUrl: status, at least one field, a string tag, then
	 * url.
	 */
	public static int __unpackGetCopyPreviewUrl(ResponseNode response, MutableString url ) {
		int retcode = response.getRetcode();
		if (retcode != 0)
			return retcode;

		PackData packData = new PackData();
		packData.resetInBuff(response.getRspdata());

		try {
			retcode = packData.unpackInt();
		} catch (PackException ee) {
			return -90006;
		}
		try {
			if (packData.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			url .set(packData.unpackString());
		} catch (PackException ee) {
			return (retcode != 0) ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocking form with defaults 10000 and true.
	 */
	public int getCopyPreviewUrl(String txId, String pid, String ext, MutableString url ) {
		return getCopyPreviewUrl(txId , pid , ext , url , 10000, true);
	}

	/**
	 * Sends the three strings and decodes url.
	 */
	public int getCopyPreviewUrl(String txId, String pid, String ext, MutableString url , int timeout, boolean urgentFlag) {
		ResponseNode response = invoke("FileOptCenter", "getCopyPreviewUrl", __packGetCopyPreviewUrl(txId , pid , ext ), timeout, urgentFlag);
		return __unpackGetCopyPreviewUrl(response, url );
	}

	/**
	 * Async form with the default timeout and urgent flag.
	 */
	public boolean async_getCopyPreviewUrl(String txId, String pid, String ext, GetCopyPreviewUrlCallback callBack) {
		return async_getCopyPreviewUrl(txId , pid , ext , callBack, 10000, true);
	}

	/**
	 * Same request bytes as the blocking call, sent through asyncCall with callBack.
	 */
	public boolean async_getCopyPreviewUrl(String txId, String pid, String ext, GetCopyPreviewUrlCallback callBack, int timeout, boolean urgentFlag) {
		byte[] buFF = __packGetCopyPreviewUrl(txId , pid , ext );
		return asyncCall("FileOptCenter", "getCopyPreviewUrl", buFF , callBack, timeout, urgentFlag);
	}

}
