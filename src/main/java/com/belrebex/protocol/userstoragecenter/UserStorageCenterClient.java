/*
 * Calls the remote "UserStorageCenter" service through one shared client, offering a blocking call
 * and a callback-based call for each operation. Every operation follows the same path. A static
 * __pack method computes the request length up front, then uses PackData to write a field count
 * and a tag byte before each argument. The blocking method sends those bytes with the inherited
 * invoke and passes the ResponseNode to the matching static __unpack method, while the async_
 * methods give the same bytes and a callback to the inherited asyncCall. Each __unpack method
 * returns the transport retcode when it is nonzero; otherwise it reads the service's int result
 * and fills the caller's out-parameters in wire order. The only shared state is the lazily created
 * instance returned by get().
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each public operation exists in four forms: a default and an explicit-timeout blocking form that
 * return an int result code, and a default and an explicit-timeout async_ form that return
 * asyncCall's boolean. The default forms always pass 10 * 1000 and throwIfTimeout true.
 */
@SuppressWarnings("unused")
public class UserStorageCenterClient extends AaceCaller {

	/**
	 * Guards only the first creation of uniqInstance, so two threads calling get() at once cannot
	 * build two clients.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread reading a non-null reference without the lock also sees the fully
	 * constructed client, as double-checked locking requires.
	 */
	private static volatile UserStorageCenterClient uniqInstance = null;

	/**
	 * Returns the shared client. It takes the lock only while uniqInstance is still null, and
	 * every caller after the first gets the same object.
	 */
	public static UserStorageCenterClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		// Checked again under the lock because another thread may have created the instance
		// between the unlocked check and lock().
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new UserStorageCenterClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Builds the getOrgContactDesc request. The leading byte is the field count (2 here), and a
	 * tag byte precedes each long argument. For example, the length is 1 count byte plus 2 tag
	 * bytes, which gives the 3 added to the two encoded long sizes.
	 */
	public static byte[] __packGetOrgContactDesc(long orgId, long id) {
		final PackData oStream = new PackData();
		final byte[] ret = new byte[3 + PackData.getSize(orgId) + PackData.getSize(id)];
		oStream.resetOutBuff(ret);
		// The field count must equal the number of tag-and-value pairs written below, or the
		// buffer sized above will not match.
		oStream.packByte((byte) 2);
		oStream.packByte((byte) 2);
		oStream.packLong(orgId);
		oStream.packByte((byte) 2);
		oStream.packLong(id);
		return ret;
	}

	/**
	 * Decodes the reply into desc (string keys to string values) and ver. It returns the transport
	 * retcode untouched when nonzero, the service result otherwise, or -90006 when decoding fails
	 * before a nonzero result was read. Entries already added to desc stay there if decoding stops
	 * partway.
	 */
	public static int __unpackGetOrgContactDesc(ResponseNode res,
			TreeMap<String, String> desc, MutableLong ver) {
		// A failed transport call leaves desc and ver unchanged, and the retcode itself becomes
		// the return value.
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			// The service's own result comes first. Parsing goes on even when it is nonzero, so
			// the out-parameters may still be filled.
			_res = iStream.unpackInt();
			// The reply's field count must cover both fields read here. A count of 3 passes, and
			// any extra field is left unread; a count of 1 throws PACK_LENGTH_ERROR.
			if (iStream.unpackByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Tag 5 is the one the packers in this class write before a map argument, so a reply
			// whose first field is not a map is rejected.
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int desc_size = iStream.unpackInt();
			// Bounds the declared entry count to 0 through 10485760 before looping, so a negative
			// or huge count fails fast instead of driving the loop.
			if (desc_size > 10 * 1024 * 1024 || desc_size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int desc_i = 0; desc_i < desc_size; ++desc_i) {
				String desc_key = iStream.unpackString();
				String desc_value = iStream.unpackString();
				// TreeMap.put replaces earlier values, so a key repeated in the reply keeps only
				// its last value.
				desc.put(desc_key, desc_value);
			}
			// ver follows the map and is read only after every map entry has been consumed.
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
		} catch (PackException e) {
			// Keeps a nonzero service result over the decode error. For example, a result of 7
			// followed by a malformed map returns 7, while a result of 0 followed by the same
			// error returns -90006.
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Blocking form with the default timeout; it fills desc and ver and returns the code from
	 * __unpackGetOrgContactDesc.
	 */
	public int getOrgContactDesc(long orgId, long id,
			TreeMap<String, String> desc, MutableLong ver) {
		return getOrgContactDesc(orgId, id, desc, ver, 10 * 1000, true);
	}

	/**
	 * Sends the packed request through invoke and decodes whatever ResponseNode it returns. The
	 * throwIfTimeout flag is passed unchanged to invoke.
	 */
	public int getOrgContactDesc(long orgId, long id,
			TreeMap<String, String> desc, MutableLong ver, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packGetOrgContactDesc(
				orgId, id);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"getOrgContactDesc", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackGetOrgContactDesc(rsp, desc, ver);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_getOrgContactDesc(long orgId, long id,
			GetOrgContactDescCallback callback) {
		return async_getOrgContactDesc(orgId, id, callback, 10 * 1000, true);
	}

	/**
	 * Packs the same bytes as the blocking form and hands them to asyncCall with the callback. The
	 * boolean returned is asyncCall's own, and no reply is decoded here.
	 */
	public boolean async_getOrgContactDesc(final long orgId, final long id,
			GetOrgContactDescCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packGetOrgContactDesc(
				orgId, id);
		return asyncCall("UserStorageCenter", "getOrgContactDesc", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * Three fields, a long and two strings, so the fixed part is 4 bytes: one count byte plus
	 * three tag bytes.
	 */
	public static byte[] __packSetOrgContactDesc(long orgId,
			String desc_key, String desc_value) {
		final PackData oStream = new PackData();
		final byte[] ret = new byte[4 + PackData.getSize(orgId)
				+ PackData.getSize(desc_key) + PackData.getSize(desc_value)];
		oStream.resetOutBuff(ret);
		oStream.packByte((byte) 3);
		oStream.packByte((byte) 2);
		oStream.packLong(orgId);
		oStream.packByte((byte) 3);
		oStream.packString(desc_key);
		oStream.packByte((byte) 3);
		oStream.packString(desc_value);
		return ret;
	}

	/**
	 * Decodes a one-field reply carrying only ver. It follows the same retcode, length and type
	 * checks and the same -90006 fallback as the other unpackers.
	 */
	public static int __unpackSetOrgContactDesc(ResponseNode res,
			MutableLong ver) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			// Only one field is needed here, so a reply count of 1 or more is accepted.
			if (iStream.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Stores one key/value pair under orgId on the service and returns the new version in ver.
	 */
	public int setOrgContactDesc(long orgId, String desc_key,
			String desc_value, MutableLong ver) {
		return setOrgContactDesc(orgId, desc_key, desc_value, ver, 10 * 1000,
				true);
	}

	/**
	 * Blocking form: pack, invoke, then decode ver.
	 */
	public int setOrgContactDesc(long orgId, String desc_key,
			String desc_value, MutableLong ver, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packSetOrgContactDesc(
				orgId, desc_key, desc_value);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"setOrgContactDesc", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackSetOrgContactDesc(rsp, ver);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_setOrgContactDesc(long orgId, String desc_key,
			String desc_value, SetOrgContactDescCallback callback) {
		return async_setOrgContactDesc(orgId, desc_key, desc_value, callback,
				10 * 1000, true);
	}

	/**
	 * Same request bytes as setOrgContactDesc, sent through asyncCall with the given callback.
	 */
	public boolean async_setOrgContactDesc(final long orgId,
			final String desc_key, final String desc_value,
			SetOrgContactDescCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packSetOrgContactDesc(
				orgId, desc_key, desc_value);
		return asyncCall("UserStorageCenter", "setOrgContactDesc", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * Two fields, orgId as a long and desc_key as a string, so 3 bytes of count and tags are added
	 * to their encoded sizes.
	 */
	public static byte[] __packRemoveOrgContactDesc(long orgId,
			String desc_key) {
		final PackData oStream = new PackData();
		final byte[] ret = new byte[3 + PackData.getSize(orgId)
				+ PackData.getSize(desc_key)];
		oStream.resetOutBuff(ret);
		oStream.packByte((byte) 2);
		oStream.packByte((byte) 2);
		oStream.packLong(orgId);
		oStream.packByte((byte) 3);
		oStream.packString(desc_key);
		return ret;
	}

	/**
	 * Reads the single ver field. The layout matches __unpackSetOrgContactDesc.
	 */
	public static int __unpackRemoveOrgContactDesc(ResponseNode res,
			MutableLong ver) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			if (iStream.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Removes one key under orgId and reports the resulting version through ver.
	 */
	public int removeOrgContactDesc(long orgId, String desc_key,
			MutableLong ver) {
		return removeOrgContactDesc(orgId, desc_key, ver, 10 * 1000, true);
	}

	/**
	 * Blocking form using __packRemoveOrgContactDesc and __unpackRemoveOrgContactDesc.
	 */
	public int removeOrgContactDesc(long orgId, String desc_key,
			MutableLong ver, int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packRemoveOrgContactDesc(orgId, desc_key);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"removeOrgContactDesc", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackRemoveOrgContactDesc(rsp, ver);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_removeOrgContactDesc(long orgId, String desc_key,
			RemoveOrgContactDescCallback callback) {
		return async_removeOrgContactDesc(orgId, desc_key, callback, 10 * 1000,
				true);
	}

	/**
	 * Sends the removal request through asyncCall without decoding any reply here.
	 */
	public boolean async_removeOrgContactDesc(final long orgId,
			final String desc_key, RemoveOrgContactDescCallback callback,
			int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packRemoveOrgContactDesc(orgId, desc_key);
		return asyncCall("UserStorageCenter", "removeOrgContactDesc", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * A single long field, so the fixed part is 2 bytes: the count byte plus one tag.
	 */
	public static byte[] __packDelOrgContactDesc(long orgId) {
		final PackData oStream = new PackData();
		final byte[] ret = new byte[2 + PackData.getSize(orgId)];
		oStream.resetOutBuff(ret);
		oStream.packByte((byte) 1);
		oStream.packByte((byte) 2);
		oStream.packLong(orgId);
		return ret;
	}

	/**
	 * The reply carries only the service result. Any fields after it are ignored, so only a
	 * failure to read that int gives -90006.
	 */
	public static int __unpackDelOrgContactDesc(ResponseNode res) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Unlike removeOrgContactDesc, this request carries only orgId and returns no version.
	 */
	public int delOrgContactDesc(long orgId) {
		return delOrgContactDesc(orgId, 10 * 1000, true);
	}

	/**
	 * Blocking form: the return value is the retcode or the service result.
	 */
	public int delOrgContactDesc(long orgId, int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packDelOrgContactDesc(orgId);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"delOrgContactDesc", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackDelOrgContactDesc(rsp);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_delOrgContactDesc(long orgId,
			DelOrgContactDescCallback callback) {
		return async_delOrgContactDesc(orgId, callback, 10 * 1000, true);
	}

	/**
	 * Packs orgId alone and passes it to asyncCall.
	 */
	public boolean async_delOrgContactDesc(final long orgId,
			DelOrgContactDescCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packDelOrgContactDesc(orgId);
		return asyncCall("UserStorageCenter", "delOrgContactDesc", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * One long field, laid out the same way as __packDelOrgContactDesc: a count of 1, then a tag,
	 * then uid.
	 */
	public static byte[] __packGetUserAttention(long uid) {
		final PackData oStream = new PackData();
		final byte[] ret = new byte[2 + PackData.getSize(uid)];
		oStream.resetOutBuff(ret);
		oStream.packByte((byte) 1);
		oStream.packByte((byte) 2);
		oStream.packLong(uid);
		return ret;
	}

	/**
	 * Reads ver first and then a list of StorageUser records appended to us. Existing elements of
	 * us are kept, and users decoded before a failure remain in the list.
	 */
	public static int __unpackGetUserAttention(ResponseNode res,
			MutableLong ver, ArrayList<StorageUser> us) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			// The reply must declare at least the two fields read here, ver and the list.
			if (iStream.unpackByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
			// Tag 4 is the one the packers here write before a list, so the second field must be a
			// list.
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int us_size = iStream.unpackInt();
			// The same 0 to 10485760 bound as the map readers applies to the element count.
			if (us_size > 10 * 1024 * 1024 || us_size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Reserves room for the whole declared count at once. This happens only after the
			// bound check above has limited the count.
			us.ensureCapacity(us_size);
			for (int us_i = 0; us_i < us_size; ++us_i) {
				StorageUser u = new StorageUser();
				// Each StorageUser reads its own fields from the shared stream, so the elements
				// must be consumed strictly in order.
				u.unpackData(iStream);
				us.add(u);
			}
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Fetches the attention list for uid, filling ver and appending to us.
	 */
	public int getUserAttention(long uid, MutableLong ver,
			ArrayList<StorageUser> us) {
		return getUserAttention(uid, ver, us, 10 * 1000, true);
	}

	/**
	 * Blocking form: pack uid, invoke, then decode ver and us.
	 */
	public int getUserAttention(long uid, MutableLong ver,
			ArrayList<StorageUser> us, int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packGetUserAttention(uid);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"getUserAttention", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackGetUserAttention(rsp, ver, us);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_getUserAttention(long uid,
			GetUserAttentionCallback callback) {
		return async_getUserAttention(uid, callback, 10 * 1000, true);
	}

	/**
	 * Packs uid and hands it to asyncCall; decoding happens elsewhere with the callback.
	 */
	public boolean async_getUserAttention(final long uid,
			GetUserAttentionCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packGetUserAttention(uid);
		return asyncCall("UserStorageCenter", "getUserAttention", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * Two string fields, so 3 bytes of count and tags are added to the encoded sizes of uid and
	 * attentionUid.
	 */
	public static byte[] __packAddUserAttention(String uid,
			String attentionUid) {
		final PackData oStream = new PackData();
		final byte[] ret = new byte[3 + PackData.getSize(uid)
				+ PackData.getSize(attentionUid)];
		oStream.resetOutBuff(ret);
		oStream.packByte((byte) 2);
		oStream.packByte((byte) 3);
		oStream.packString(uid);
		oStream.packByte((byte) 3);
		oStream.packString(attentionUid);
		return ret;
	}

	/**
	 * Reads a boolean into succ and then ver into ver. Both go through the same length and tag
	 * checks as the other unpackers.
	 */
	public static int __unpackAddUserAttention(ResponseNode res,
			MutableBoolean succ, MutableLong ver) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			// Two fields are consumed, succ and ver, so the declared count must be at least 2.
			if (iStream.unpackByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// A tag of 1 was required just above for this boolean; succ is set before ver is read.
			succ.set(iStream.unpackBool());
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Blocking form with the default timeout; succ and ver are filled from the reply.
	 */
	public int addUserAttention(String uid, String attentionUid,
			MutableBoolean succ, MutableLong ver) {
		return addUserAttention(uid, attentionUid, succ, ver, 10 * 1000, true);
	}

	/**
	 * Pack the two ids, invoke, then decode succ and ver.
	 */
	public int addUserAttention(String uid, String attentionUid,
			MutableBoolean succ, MutableLong ver, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packAddUserAttention(uid, attentionUid);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"addUserAttention", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackAddUserAttention(rsp, succ, ver);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_addUserAttention(String uid, String attentionUid,
			AddUserAttentionCallback callback) {
		return async_addUserAttention(uid, attentionUid, callback, 10 * 1000,
				true);
	}

	/**
	 * Same request bytes as addUserAttention, sent through asyncCall with the callback.
	 */
	public boolean async_addUserAttention(final String uid,
			final String attentionUid, AddUserAttentionCallback callback,
			int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packAddUserAttention(uid, attentionUid);
		return asyncCall("UserStorageCenter", "addUserAttention", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * Packs a map of string keys to string values as the only field. A null map is written as an
	 * empty one by a single zero byte in place of the entry count.
	 */
	public static byte[] __packAddUserAttentionBatch(
			TreeMap<String, String> uids) {
		final PackData oStream = new PackData();
		byte[] _ret_1;
		if (uids == null) {
			// With a null map the length is 5 bytes: count, map tag, key type, value type and the
			// zero byte.
			_ret_1 = new byte[5];
		} else {
			// The 4 fixed bytes are count, map tag, key type and value type; the encoded entry
			// count and each key and value length are added to them. For example, an empty map
			// needs 4 plus the size of the encoded 0.
			int _ret_2 = PackData.getSize(((int) uids.size())) + 4;
			for (Iterator<Map.Entry<String, String>> uids_i = uids.entrySet()
					.iterator(); uids_i.hasNext();) {
				Map.Entry<String, String> _entry = uids_i.next();
				String uids_key = _entry.getKey();
				String uids_value = _entry.getValue();
				_ret_2 += PackData.getSize(uids_key)
						+ PackData.getSize(uids_value);
			}
			_ret_1 = new byte[_ret_2];
		}
		// The order below must match the sizing above: field count 1, map tag 5, then the key and
		// value types, both 3, which is the tag used before strings elsewhere.
		oStream.resetOutBuff(_ret_1);
		oStream.packByte((byte) 1);
		oStream.packByte((byte) 5);
		oStream.packByte((byte) 3);
		oStream.packByte((byte) 3);
		if (uids == null) {
			oStream.packByte((byte) 0);
		} else {
			// Entries are written in the TreeMap's key order, the same order the sizing loop
			// visited them.
			oStream.packInt(((int) uids.size()));
			for (Iterator<Map.Entry<String, String>> uids_i = uids.entrySet()
					.iterator(); uids_i.hasNext();) {
				Map.Entry<String, String> _entry = uids_i.next();
				String uids_key = _entry.getKey();
				String uids_value = _entry.getValue();
				oStream.packString(uids_key);
				oStream.packString(uids_value);
			}
		}
		return _ret_1;
	}

	/**
	 * Same reply layout as __unpackAddUserAttention: succ, then ver.
	 */
	public static int __unpackAddUserAttentionBatch(ResponseNode res,
			MutableBoolean succ, MutableLong ver) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			if (iStream.unpackByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			succ.set(iStream.unpackBool());
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Blocking batch add; fills succ and ver and returns the result code.
	 */
	public int addUserAttentionBatch(TreeMap<String, String> uids,
			MutableBoolean succ, MutableLong ver) {
		return addUserAttentionBatch(uids, succ, ver, 10 * 1000, true);
	}

	/**
	 * Pack the map, invoke, then decode succ and ver.
	 */
	public int addUserAttentionBatch(TreeMap<String, String> uids,
			MutableBoolean succ, MutableLong ver, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packAddUserAttentionBatch(uids);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"addUserAttentionBatch", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackAddUserAttentionBatch(rsp, succ,
				ver);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_addUserAttentionBatch(TreeMap<String, String> uids,
			AddUserAttentionBatchCallback callback) {
		return async_addUserAttentionBatch(uids, callback, 10 * 1000, true);
	}

	/**
	 * Packs the map and passes it with the callback to asyncCall.
	 */
	public boolean async_addUserAttentionBatch(final TreeMap<String, String> uids,
			AddUserAttentionBatchCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packAddUserAttentionBatch(uids);
		return asyncCall("UserStorageCenter", "addUserAttentionBatch", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * One string field: a count of 1, a string tag, then attentionUid.
	 */
	public static byte[] __packDelUserAttention(String attentionUid) {
		final PackData oStream = new PackData();
		final byte[] ret = new byte[2 + PackData.getSize(attentionUid)];
		oStream.resetOutBuff(ret);
		oStream.packByte((byte) 1);
		oStream.packByte((byte) 3);
		oStream.packString(attentionUid);
		return ret;
	}

	/**
	 * Reads only ver, in the same way as the other single-version unpackers.
	 */
	public static int __unpackDelUserAttention(ResponseNode res,
			MutableLong ver) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			if (iStream.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Removes attentionUid and returns the new version through ver.
	 */
	public int delUserAttention(String attentionUid, MutableLong ver) {
		return delUserAttention(attentionUid, ver, 10 * 1000, true);
	}

	/**
	 * Blocking form: pack, invoke, decode ver.
	 */
	public int delUserAttention(String attentionUid, MutableLong ver,
			int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packDelUserAttention(attentionUid);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"delUserAttention", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackDelUserAttention(rsp, ver);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_delUserAttention(String attentionUid,
			DelUserAttentionCallback callback) {
		return async_delUserAttention(attentionUid, callback, 10 * 1000, true);
	}

	/**
	 * Sends the same request through asyncCall.
	 */
	public boolean async_delUserAttention(final String attentionUid,
			DelUserAttentionCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packDelUserAttention(attentionUid);
		return asyncCall("UserStorageCenter", "delUserAttention", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * Six fields: a list of longs followed by five strings. A null orgIds is encoded as an empty
	 * list by a single zero byte.
	 */
	public static byte[] __packCheckUserMobile(ArrayList<Long> orgIds,
			String mobile, String country, String name, String email, String extra) {
		final PackData oStream = new PackData();
		byte[] _ret_1;
		// Null list: 1 count byte, the list tag, the element type and the zero byte, plus five
		// string tags, give 9.
		if (orgIds == null) {
			_ret_1 = new byte[9 + PackData.getSize(mobile)
					+ PackData.getSize(country) + PackData.getSize(name)
					+ PackData.getSize(email) + PackData.getSize(extra)];
		} else {
			// The 8 fixed bytes are the count byte, the list tag, the element type and five string
			// tags; the encoded list size and each element are added. Each element is unboxed, so
			// a null entry in orgIds throws NullPointerException.
			int _ret_2 = PackData.getSize(orgIds.size()) + 8;
			for (int orgIds_i = 0; orgIds_i < orgIds.size(); ++orgIds_i) {
				Long orgIds_el = orgIds.get(orgIds_i);
				_ret_2 += PackData.getSize(orgIds_el.longValue());
			}
			_ret_1 = new byte[_ret_2 + PackData.getSize(mobile)
					+ PackData.getSize(country) + PackData.getSize(name)
					+ PackData.getSize(email) + PackData.getSize(extra)];
		}
		oStream.resetOutBuff(_ret_1);
		// Field count 6 matches orgIds plus the five strings. The list tag 4 is followed by
		// element type 2, the tag that precedes longs in the other requests.
		oStream.packByte((byte) 6);
		oStream.packByte((byte) 4);
		oStream.packByte((byte) 2);
		if (orgIds == null) {
			oStream.packByte((byte) 0);
		} else {
			oStream.packInt(orgIds.size());
			for (int orgIds_i = 0; orgIds_i < orgIds.size(); ++orgIds_i) {
				Long orgIds_el = orgIds.get(orgIds_i);
				oStream.packLong(orgIds_el.longValue());
			}
		}
		// Each string is written after a tag byte, in the fixed order mobile, country, name,
		// email, extra; the service reads them by position.
		oStream.packByte((byte) 3);
		oStream.packString(mobile);
		oStream.packByte((byte) 3);
		oStream.packString(country);
		oStream.packByte((byte) 3);
		oStream.packString(name);
		oStream.packByte((byte) 3);
		oStream.packString(email);
		oStream.packByte((byte) 3);
		oStream.packString(extra);
		return _ret_1;
	}

	/**
	 * The reply carries only the service result, so the returned int is the whole outcome.
	 */
	public static int __unpackCheckUserMobile(ResponseNode res) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Blocking form with the default timeout; the return value is the only output.
	 */
	public int checkUserMobile(ArrayList<Long> orgIds, String mobile,
			String country, String name, String email, String extra) {
		return checkUserMobile(orgIds, mobile, country, name, email, extra,
				10 * 1000, true);
	}

	/**
	 * Pack all six arguments, invoke, then decode the result code.
	 */
	public int checkUserMobile(ArrayList<Long> orgIds, String mobile,
			String country, String name, String email, String extra,
			int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packCheckUserMobile(
				orgIds, mobile, country, name, email, extra);
		final ResponseNode rsp = invoke("UserStorageCenter", "checkUserMobile",
				reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackCheckUserMobile(rsp);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_checkUserMobile(ArrayList<Long> orgIds, String mobile,
			String country, String name, String email, String extra,
			CheckUserMobileCallback callback) {
		return async_checkUserMobile(orgIds, mobile, country, name, email,
				extra, callback, 10 * 1000, true);
	}

	/**
	 * Packs the same six fields and passes them to asyncCall.
	 */
	public boolean async_checkUserMobile(final ArrayList<Long> orgIds,
			final String mobile, final String country, final String name,
			final String email, final String extra,
			CheckUserMobileCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packCheckUserMobile(
				orgIds, mobile, country, name, email, extra);
		return asyncCall("UserStorageCenter", "checkUserMobile", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * Three fields: uid as a long, orgId as an int and a list of StorageUser records, each of
	 * which writes itself. A null list becomes a single zero byte.
	 */
	public static byte[] __packAddRecentContacts(long uid, int orgId,
			ArrayList<StorageUser> users) {
		final PackData oStream = new PackData();
		byte[] _ret_1;
		// The 5 fixed bytes are the count byte, two scalar tags, the list tag and the element
		// type.
		int _ret_2 = PackData.getSize(uid) + 5 + PackData.getSize(orgId);
		if (users == null) {
			// The extra byte holds the zero written in place of a list count when users is null.
			_ret_1 = new byte[_ret_2 + 1];
		} else {
			_ret_2 += PackData.getSize(users.size());
			for (int users_i = 0; users_i < users.size(); ++users_i) {
				StorageUser users_el = users.get(users_i);
				// Each StorageUser reports its own encoded length, which must equal what its
				// packData writes below, or the buffer will be the wrong size.
				_ret_2 += users_el.size();
			}
			_ret_1 = new byte[_ret_2];
		}
		oStream.resetOutBuff(_ret_1);
		oStream.packByte((byte) 3);
		oStream.packByte((byte) 2);
		oStream.packLong(uid);
		oStream.packByte((byte) 2);
		oStream.packInt(orgId);
		// List tag 4, then element type 6, the same tag the unpackers expect before a
		// PersonalSetting record.
		oStream.packByte((byte) 4);
		oStream.packByte((byte) 6);
		if (users == null) {
			oStream.packByte((byte) 0);
		} else {
			oStream.packInt(users.size());
			for (int users_i = 0; users_i < users.size(); ++users_i) {
				StorageUser users_el = users.get(users_i);
				// Elements are packed in list order, matching the order they were sized in.
				users_el.packData(oStream);
			}
		}
		return _ret_1;
	}

	/**
	 * The reply carries only the service result.
	 */
	public static int __unpackAddRecentContacts(ResponseNode res) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Blocking form with the default timeout; returns the service result or the retcode.
	 */
	public int addRecentContacts(long uid, int orgId,
			ArrayList<StorageUser> users) {
		return addRecentContacts(uid, orgId, users, 10 * 1000, true);
	}

	/**
	 * Pack uid, orgId and users, invoke, then decode the result code.
	 */
	public int addRecentContacts(long uid, int orgId,
			ArrayList<StorageUser> users, int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packAddRecentContacts(
				uid, orgId, users);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"addRecentContacts", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackAddRecentContacts(rsp);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_addRecentContacts(long uid, int orgId,
			ArrayList<StorageUser> users, AddRecentContactsCallback callback) {
		return async_addRecentContacts(uid, orgId, users, callback, 10 * 1000,
				true);
	}

	/**
	 * Same request bytes as addRecentContacts, passed to asyncCall.
	 */
	public boolean async_addRecentContacts(final long uid, final int orgId,
			final ArrayList<StorageUser> users,
			AddRecentContactsCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packAddRecentContacts(
				uid, orgId, users);
		return asyncCall("UserStorageCenter", "addRecentContacts", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * Three scalar fields, two longs and one int, so the fixed part is 4 bytes: the count byte
	 * plus three tags.
	 */
	public static byte[] __packGetRecentContacts(
			long uid, int orgId, long startId) {
		final PackData oStream = new PackData();
		final byte[] ret = new byte[4 + PackData.getSize(uid)
				+ PackData.getSize(orgId) + PackData.getSize(startId)];
		oStream.resetOutBuff(ret);
		oStream.packByte((byte) 3);
		oStream.packByte((byte) 2);
		oStream.packLong(uid);
		oStream.packByte((byte) 2);
		oStream.packInt(orgId);
		oStream.packByte((byte) 2);
		oStream.packLong(startId);
		return ret;
	}

	/**
	 * Decodes a map from long keys to lists of StorageUser, followed by ver. Entries decoded
	 * before a failure stay in rctUsers.
	 */
	public static int __unpackGetRecentContacts(ResponseNode res,
			TreeMap<Long, ArrayList<StorageUser>> rctUsers, MutableLong ver) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			// Both the map and ver must be declared, so the count must be at least 2.
			if (iStream.unpackByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Each entry is read as a key, then an element count and the elements. The outer count
			// and every inner count are held to 0 through 10485760.
			int rctUsers_size = iStream.unpackInt();
			if (rctUsers_size > 10 * 1024 * 1024 || rctUsers_size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int rctUsers_i = 0; rctUsers_i < rctUsers_size; ++rctUsers_i) {
				// The list stays null when the inner count is 0, so such a key maps to null rather
				// than to an empty list.
				ArrayList<StorageUser> rctUsers_value = null;
				Long rctUsers_key = new Long(iStream.unpackLong());
				int rctUsers_value_size = iStream.unpackInt();
				if (rctUsers_value_size > 10 * 1024 * 1024
						|| rctUsers_value_size < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (rctUsers_value_size > 0) {
					rctUsers_value = new ArrayList<StorageUser>(
							rctUsers_value_size);
				}
				for (int rctUsers_value_i = 0; rctUsers_value_i < rctUsers_value_size; ++rctUsers_value_i) {
					StorageUser rctUsers_value_el = new StorageUser();
					rctUsers_value_el.unpackData(iStream);
					// Reached only when the inner count is positive, which is also when the list
					// was created above.
					rctUsers_value.add(rctUsers_value_el);
				}
				// A key repeated in the reply replaces the earlier list for that key.
				rctUsers.put(rctUsers_key, rctUsers_value);
			}
			// ver is read only after the whole map, so a malformed entry leaves ver unset.
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Blocking form with the default timeout; startId is passed to the service as it stands.
	 */
	public int getRecentContacts(long uid, int orgId, long startId,
			TreeMap<Long, ArrayList<StorageUser>> rctUsers, MutableLong ver) {
		return getRecentContacts(uid, orgId, startId, rctUsers, ver, 10 * 1000,
				true);
	}

	/**
	 * Pack uid, orgId and startId, invoke, then decode rctUsers and ver.
	 */
	public int getRecentContacts(long uid, int orgId, long startId,
			TreeMap<Long, ArrayList<StorageUser>> rctUsers, MutableLong ver,
			int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packGetRecentContacts(
				uid, orgId, startId);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"getRecentContacts", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackGetRecentContacts(rsp, rctUsers,
				ver);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_getRecentContacts(long uid, int orgId, long startId,
			GetRecentContactsCallback callback) {
		return async_getRecentContacts(uid, orgId, startId, callback, 10 * 1000,
				true);
	}

	/**
	 * Packs the same three fields and passes them to asyncCall.
	 */
	public boolean async_getRecentContacts(final long uid, final int orgId,
			final long startId, GetRecentContactsCallback callback,
			int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packGetRecentContacts(
				uid, orgId, startId);
		return asyncCall("UserStorageCenter", "getRecentContacts", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * A single record field. personalSetting must not be null, because its size() and packData are
	 * called directly.
	 */
	public static byte[] __packSetPersonalSetting(PersonalSetting personalSetting) {
		final PackData oStream = new PackData();
		// 2 bytes for the count and the record tag, plus the length the record reports for itself.
		final byte[] ret = new byte[2 + personalSetting.size()];
		oStream.resetOutBuff(ret);
		oStream.packByte((byte) 1);
		oStream.packByte((byte) 6);
		personalSetting.packData(oStream);
		return ret;
	}

	/**
	 * Reads only ver, using the single-version layout.
	 */
	public static int __unpackSetPersonalSetting(ResponseNode res,
			MutableLong ver) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			if (iStream.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Sends personalSetting and returns the stored version through ver.
	 */
	public int setPersonalSetting(PersonalSetting personalSetting,
			MutableLong ver) {
		return setPersonalSetting(personalSetting, ver, 10 * 1000, true);
	}

	/**
	 * Blocking form: pack the record, invoke, decode ver.
	 */
	public int setPersonalSetting(PersonalSetting personalSetting,
			MutableLong ver, int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packSetPersonalSetting(personalSetting);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"setPersonalSetting", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackSetPersonalSetting(rsp, ver);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_setPersonalSetting(PersonalSetting personalSetting,
			SetPersonalSettingCallback callback) {
		return async_setPersonalSetting(personalSetting, callback, 10 * 1000,
				true);
	}

	/**
	 * Packs the record and passes it to asyncCall.
	 */
	public boolean async_setPersonalSetting(
			final PersonalSetting personalSetting,
			SetPersonalSettingCallback callback,
			int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packSetPersonalSetting(personalSetting);
		return asyncCall("UserStorageCenter", "setPersonalSetting", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * One long field, laid out like __packGetUserAttention.
	 */
	public static byte[] __packGetPersonalSetting(long uid) {
		final PackData oStream = new PackData();
		final byte[] ret = new byte[2 + PackData.getSize(uid)];
		oStream.resetOutBuff(ret);
		oStream.packByte((byte) 1);
		oStream.packByte((byte) 2);
		oStream.packLong(uid);
		return ret;
	}

	/**
	 * Fills the caller's PersonalSetting from the reply, then ver. Both fields must be present and
	 * tagged as expected.
	 */
	public static int __unpackGetPersonalSetting(ResponseNode res,
			PersonalSetting personalSetting, MutableLong ver) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			// Both the record and ver are read, so the count must be at least 2.
			if (iStream.unpackByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Tag 6 is the one written before a PersonalSetting in __packSetPersonalSetting.
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (personalSetting == null) {
				personalSetting = new PersonalSetting();
			}
			// The record consumes its own fields from the stream, so ver is read only after it.
			personalSetting.unpackData(iStream);
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Blocking form with the default timeout; fills personalSetting and ver.
	 */
	public int getPersonalSetting(long uid, PersonalSetting personalSetting,
			MutableLong ver) {
		return getPersonalSetting(uid, personalSetting, ver, 10 * 1000, true);
	}

	/**
	 * Pack uid, invoke, then decode the record and ver.
	 */
	public int getPersonalSetting(long uid, PersonalSetting personalSetting,
			MutableLong ver, int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packGetPersonalSetting(uid);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"getPersonalSetting", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackGetPersonalSetting(rsp,
				personalSetting, ver);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_getPersonalSetting(long uid,
			GetPersonalSettingCallback callback) {
		return async_getPersonalSetting(uid, callback, 10 * 1000, true);
	}

	/**
	 * Packs uid and passes it to asyncCall.
	 */
	public boolean async_getPersonalSetting(final long uid,
			GetPersonalSettingCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packGetPersonalSetting(uid);
		return asyncCall("UserStorageCenter", "getPersonalSetting", reqData,
				callback, timeout, throwIfTimeout);
	}

	/**
	 * A single list of strings. A null list is written as an empty one by a zero byte.
	 */
	public static byte[] __packGetPersonalSettingBatch(ArrayList<String> uids) {
		final PackData oStream = new PackData();
		byte[] _ret_1;
		if (uids == null) {
			// Null list: 4 bytes, made of the count, the list tag, the element type and the zero
			// byte.
			_ret_1 = new byte[4];
		} else {
			// The 3 fixed bytes are the count, the list tag and the element type; the encoded size
			// and each string length are added.
			int _ret_2 = PackData.getSize(uids.size()) + 3;
			for (int uids_i = 0; uids_i < uids.size(); ++uids_i) {
				String uids_el = uids.get(uids_i);
				_ret_2 += PackData.getSize(uids_el);
			}
			_ret_1 = new byte[_ret_2];
		}
		oStream.resetOutBuff(_ret_1);
		oStream.packByte((byte) 1);
		oStream.packByte((byte) 4);
		// Element type 3 marks the list items as strings, the same tag used before string fields.
		oStream.packByte((byte) 3);
		if (uids == null) {
			oStream.packByte((byte) 0);
		} else {
			oStream.packInt(uids.size());
			for (int uids_i = 0; uids_i < uids.size(); ++uids_i) {
				String uids_el = uids.get(uids_i);
				oStream.packString(uids_el);
			}
		}
		return _ret_1;
	}

	/**
	 * Reads a map from string keys to PersonalSetting records. Only one field is required, and
	 * records decoded before a failure stay in personalSettings.
	 */
	public static int __unpackGetPersonalSettingBatch(ResponseNode res,
			TreeMap<String, PersonalSetting> personalSettings) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			// Only the map is read, so a count of 1 or more is accepted.
			if (iStream.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The entry count is held to 0 through 10485760 before any record is built.
			int personalSettings_size = iStream.unpackInt();
			if (personalSettings_size > 10 * 1024 * 1024
					|| personalSettings_size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int personalSettings_i = 0; personalSettings_i < personalSettings_size; ++personalSettings_i) {
				String personalSettings_key = iStream.unpackString();
				// A fresh record for each entry, so no two keys share an instance.
				PersonalSetting personalSettings_value = new PersonalSetting();
				personalSettings_value.unpackData(iStream);
				// A repeated key keeps only the last record decoded for it.
				personalSettings.put(personalSettings_key,
						personalSettings_value);
			}
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Blocking form with the default timeout; results are added to personalSettings.
	 */
	public int getPersonalSettingBatch(ArrayList<String> uids,
			TreeMap<String, PersonalSetting> personalSettings) {
		return getPersonalSettingBatch(uids, personalSettings, 10 * 1000, true);
	}

	/**
	 * Pack the id list, invoke, then decode the map.
	 */
	public int getPersonalSettingBatch(ArrayList<String> uids,
			TreeMap<String, PersonalSetting> personalSettings, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packGetPersonalSettingBatch(uids);
		final ResponseNode rsp = invoke("UserStorageCenter",
				"getPersonalSettingBatch", reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackGetPersonalSettingBatch(rsp,
				personalSettings);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_getPersonalSettingBatch(ArrayList<String> uids,
			GetPersonalSettingBatchCallback callback) {
		return async_getPersonalSettingBatch(uids, callback, 10 * 1000, true);
	}

	/**
	 * Packs the list and passes it to asyncCall.
	 */
	public boolean async_getPersonalSettingBatch(final ArrayList<String> uids,
			GetPersonalSettingBatchCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient
				.__packGetPersonalSettingBatch(uids);
		return asyncCall("UserStorageCenter", "getPersonalSettingBatch",
				reqData, callback, timeout, throwIfTimeout);
	}

	/**
	 * One long field: the count byte, a tag, then orgId.
	 */
	public static byte[] __packSetUidOrg(long orgId) {
		final PackData oStream = new PackData();
		final byte[] ret = new byte[2 + PackData.getSize(orgId)];
		oStream.resetOutBuff(ret);
		oStream.packByte((byte) 1);
		oStream.packByte((byte) 2);
		oStream.packLong(orgId);
		return ret;
	}

	/**
	 * The reply carries only the service result.
	 */
	public static int __unpackSetUidOrg(ResponseNode res) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Blocking form with the default timeout; the return code is the only output.
	 */
	public int setUidOrg(long orgId) {
		return setUidOrg(orgId, 10 * 1000, true);
	}

	/**
	 * Pack orgId, invoke, then decode the result code.
	 */
	public int setUidOrg(long orgId, int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packSetUidOrg(orgId);
		final ResponseNode rsp = invoke("UserStorageCenter", "setUidOrg",
				reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackSetUidOrg(rsp);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_setUidOrg(long orgId, SetUidOrgCallback callback) {
		return async_setUidOrg(orgId, callback, 10 * 1000, true);
	}

	/**
	 * Packs orgId and passes it to asyncCall.
	 */
	public boolean async_setUidOrg(final long orgId, SetUidOrgCallback callback,
			int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packSetUidOrg(orgId);
		return asyncCall("UserStorageCenter", "setUidOrg", reqData, callback,
				timeout, throwIfTimeout);
	}

	/**
	 * Builds a request with no arguments without using PackData.
	 */
	public static byte[] __packGetUidOrg() {
		// A new Java array is zero-filled, so the single byte is a field count of 0.
		final byte[] ret = new byte[1];
		return ret;
	}

	/**
	 * Reads only ver, with the same checks as the other single-version unpackers.
	 */
	public static int __unpackGetUidOrg(ResponseNode res, MutableLong ver) {
		if (res.getRetcode() != 0) {
			return res.getRetcode();
		}
		final PackData iStream = new PackData();
		final byte[] rspData = res.getRspdata();
		iStream.resetInBuff(rspData);
		int _res = 0;
		try {
			_res = iStream.unpackInt();
			if (iStream.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(iStream.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			ver.set(iStream.unpackLong());
		} catch (PackException e) {
			_res = _res != 0 ? _res : -90006;
		}
		return _res;
	}

	/**
	 * Blocking form with the default timeout; ver receives the value from the reply.
	 */
	public int getUidOrg(MutableLong ver) {
		return getUidOrg(ver, 10 * 1000, true);
	}

	/**
	 * Send the empty request, invoke, then decode ver.
	 */
	public int getUidOrg(MutableLong ver, int timeout, boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packGetUidOrg();
		final ResponseNode rsp = invoke("UserStorageCenter", "getUidOrg",
				reqData, timeout, throwIfTimeout);
		return UserStorageCenterClient.__unpackGetUidOrg(rsp, ver);
	}

	/**
	 * Async form with the default timeout and throwIfTimeout true.
	 */
	public boolean async_getUidOrg(GetUidOrgCallback callback) {
		return async_getUidOrg(callback, 10 * 1000, true);
	}

	/**
	 * Passes the one-byte empty request to asyncCall with the callback.
	 */
	public boolean async_getUidOrg(GetUidOrgCallback callback, int timeout,
			boolean throwIfTimeout) {
		final byte[] reqData = UserStorageCenterClient.__packGetUidOrg();
		return asyncCall("UserStorageCenter", "getUidOrg", reqData, callback,
				timeout, throwIfTimeout);
	}

}
