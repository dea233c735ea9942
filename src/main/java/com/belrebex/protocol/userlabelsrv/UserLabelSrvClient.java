/*
 * Client for the six UserLabelSrv methods. Each call runs through three steps: a static __pack
 * method serializes the arguments into a byte array sized up front from PackData.getSize, the
 * inherited invoke or asyncCall sends it, and a static __unpack method turns the ResponseNode into
 * a return code plus filled output holders. Requests begin with a field-count byte and put a type
 * tag byte before each field. Responses are read back in a fixed order and checked against a
 * minimum field count, the expected tags and array bounds. The callback classes call the public
 * static __unpack methods, so synchronous and asynchronous replies are decoded the same way. get()
 * lazily creates one shared instance.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.protocol.userlabelstruct.ExLabel;
import com.belrebex.protocol.userlabelstruct.Label;
import com.belrebex.protocol.userlabelstruct.LabelUser;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class UserLabelSrvClient extends AaceCaller {
	/**
	 * Taken only while uniqInstance is still null; once the instance exists, get() returns before
	 * reaching the lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile, so a thread that reads it outside the lock in get() sees a fully constructed
	 * instance.
	 */
	private static volatile UserLabelSrvClient uniqInstance = null;

	/**
	 * Public, so callers can still build separate instances alongside the shared one returned by
	 * get().
	 */
	public UserLabelSrvClient() {
	}

	/**
	 * Double-checked locking: the unlocked check serves the common case, and the recheck under the
	 * lock stops two threads that both saw null from each creating an instance.
	 */
	public static UserLabelSrvClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		try {
			if (uniqInstance != null) {
				return uniqInstance;
			}
			uniqInstance = new UserLabelSrvClient();
		} finally {
			uniqLock_.unlock();
		}
		// Read after unlocking; this class only ever assigns a non-null value, so the result is
		// non-null here.
		return uniqInstance;
	}

	public static byte[] __packGetOrgUserLabels(long enterpriseId, String uid) {
		PackData __packData = new PackData();
		// The 3 fixed bytes are the field count plus the two type tags; getSize supplies the
		// encoded width of each value.
		byte[] __result = new byte[3 + PackData.getSize(enterpriseId) + PackData.getSize(uid)];
		__packData.resetOutBuff(__result);
		// field count, then a type tag before each field
		__packData.packByte((byte) 2);
		// Tag 2 goes before the long and tag 3 before the string; the unpack methods check tags in
		// the same way.
		__packData.packByte((byte) 2);
		__packData.packLong(enterpriseId);
		__packData.packByte((byte) 3);
		__packData.packString(uid);
		return __result;
	}

	/**
	 * A nonzero transport retcode is returned at once, and labels and status are left untouched.
	 * Otherwise the body is read as: service result int, field count, ExLabel array, status int.
	 * Decoded labels are appended to whatever the caller's list already holds.
	 */
	public static int __unpackGetOrgUserLabels(ResponseNode response, ArrayList<ExLabel> labels,
			MutableInteger status) {
		int __callResult = response.getRetcode();
		if (__callResult != 0) {
			return __callResult;
		}
		PackData __packData = new PackData();
		__packData.resetInBuff(response.getRspdata());
		try {
			// This service result becomes the return value, unless decoding fails later while it
			// is still 0.
			__callResult = __packData.unpackInt();
			// At least 2 fields are required; a reply with more is accepted, and the extra fields
			// are not read.
			if (__packData.unpackByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// The array field must carry tag 4, the same tag the request side writes before lists.
			if (!PackData.matchType(__packData.unpackFieldType().baseType_, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The count must lie in 0..10,485,760 (10 * 1024 * 1024), so a corrupt size is
			// rejected before ensureCapacity reserves room for it.
			int arrsize = __packData.unpackInt();
			if (arrsize > 10 * 1024 * 1024 || arrsize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			labels.ensureCapacity(arrsize);
			// If an element fails to decode, the labels already added stay in the caller's list.
			for (int i = 0; i < arrsize; ++i) {
				ExLabel value = new ExLabel();
				value.unpackData(__packData);
				labels.add(value);
			}
			// Status must carry tag 2, the tag requests write before ints and longs.
			if (!PackData.matchType(__packData.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			status.set(__packData.unpackInt());

		} catch (PackException ex) {
			// A decode failure becomes -90006 only when the service result was 0 or was never
			// read. For example, a body whose first int is 7 but whose array is malformed still
			// returns 7.
			if (__callResult == 0) {
				__callResult = -90006;
			}
		}
		return __callResult;
	}

	public int getOrgUserLabels(long enterpriseId, String uid, ArrayList<ExLabel> labels, MutableInteger status) {
		// Default overload: timeout 10000 with retry enabled, the same defaults every method here
		// uses.
		return getOrgUserLabels(enterpriseId, uid, labels, status, 10000, true);
	}

	public int getOrgUserLabels(long enterpriseId, String uid, ArrayList<ExLabel> labels, MutableInteger status,
			int __timeout, boolean __retry) {
		byte[] __in = __packGetOrgUserLabels(enterpriseId, uid);
		ResponseNode __out = invoke("UserLabelSrv", "getOrgUserLabels", __in, __timeout, __retry);
		// Decoded by the same static unpack that GetOrgUserLabelsCallback uses, so sync and async
		// results agree.
		return __unpackGetOrgUserLabels(__out, labels, status);
	}

	/**
	 * Returns asyncCall's boolean. The reply goes to callback, whose __process decodes it with
	 * __unpackGetOrgUserLabels.
	 */
	public boolean async_getOrgUserLabels(final long enterpriseId, final String uid,
			final GetOrgUserLabelsCallback callback) {
		return async_getOrgUserLabels(enterpriseId, uid, callback, 10000, true);
	}

	public boolean async_getOrgUserLabels(final long enterpriseId, final String uid,
			final GetOrgUserLabelsCallback callback, int __timeout, boolean __retry) {
		// Packing happens before asyncCall is entered, so changing the arguments afterwards does
		// not alter the request.
		byte[] __in = __packGetOrgUserLabels(enterpriseId, uid);
		return asyncCall("UserLabelSrv", "getOrgUserLabels", __in, callback, __timeout, __retry);
	}

	/**
	 * Same layout and sizing as __packGetOrgUserLabels: count 2, then enterpriseId under tag 2 and
	 * uid under tag 3.
	 */
	public static byte[] __packGetUserAllLabels(long enterpriseId, String uid) {
		PackData __packData = new PackData();
		byte[] __result = new byte[3 + PackData.getSize(enterpriseId) + PackData.getSize(uid)];
		__packData.resetOutBuff(__result);
		__packData.packByte((byte) 2);
		__packData.packByte((byte) 2);
		__packData.packLong(enterpriseId);
		__packData.packByte((byte) 3);
		__packData.packString(uid);
		return __result;
	}

	/**
	 * Works like __unpackGetOrgUserLabels, but needs at least 3 fields: a Label array appended to
	 * labels, a second one appended to others, then status. A nonzero retcode returns early and
	 * leaves all three outputs untouched.
	 */
	public static int __unpackGetUserAllLabels(ResponseNode response, ArrayList<Label> labels,
			ArrayList<Label> others, MutableInteger status) {
		int __callResult = response.getRetcode();
		if (__callResult != 0) {
			return __callResult;
		}
		PackData __packData = new PackData();
		__packData.resetInBuff(response.getRspdata());
		try {
			__callResult = __packData.unpackInt();
			if (__packData.unpackByte() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__packData.unpackFieldType().baseType_, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int arrsize = __packData.unpackInt();
			if (arrsize > 10 * 1024 * 1024 || arrsize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			labels.ensureCapacity(arrsize);
			for (int i = 0; i < arrsize; ++i) {
				Label value = new Label();
				value.unpackData(__packData);
				labels.add(value);
			}
			// The second array gets its own tag check and its own bound, so each count is limited
			// separately.
			if (!PackData.matchType(__packData.unpackFieldType().baseType_, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int arrsize1 = __packData.unpackInt();
			if (arrsize1 > 10 * 1024 * 1024 || arrsize1 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			others.ensureCapacity(arrsize1);
			for (int i = 0; i < arrsize1; ++i) {
				Label value = new Label();
				value.unpackData(__packData);
				others.add(value);
			}
			if (!PackData.matchType(__packData.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			status.set(__packData.unpackInt());

		} catch (PackException ex) {
			if (__callResult == 0) {
				__callResult = -90006;
			}
		}
		return __callResult;
	}

	public int getUserAllLabels(long enterpriseId, String uid, ArrayList<Label> labels, ArrayList<Label> others,
			MutableInteger status) {
		// Default overload: timeout 10000, retry enabled.
		return getUserAllLabels(enterpriseId, uid, labels, others, status, 10000, true);
	}

	public int getUserAllLabels(long enterpriseId, String uid, ArrayList<Label> labels, ArrayList<Label> others,
			MutableInteger status, int __timeout, boolean __retry) {
		byte[] __in = __packGetUserAllLabels(enterpriseId, uid);
		ResponseNode __out = invoke("UserLabelSrv", "getUserAllLabels", __in, __timeout, __retry);
		return __unpackGetUserAllLabels(__out, labels, others, status);
	}

	public boolean async_getUserAllLabels(final long enterpriseId, final String uid, final GetUserAllLabelsCallback callback) {
		return async_getUserAllLabels(enterpriseId, uid, callback, 10000, true);
	}

	public boolean async_getUserAllLabels(final long enterpriseId, final String uid, final GetUserAllLabelsCallback callback,
			int __timeout, boolean __retry) {
		// Both lists are filled only by the callback's __process; nothing is written into
		// caller-owned lists on this path.
		byte[] __in = __packGetUserAllLabels(enterpriseId, uid);
		return asyncCall("UserLabelSrv", "getUserAllLabels", __in, callback, __timeout, __retry);
	}

	public static byte[] __packModifyUserLabels(long enterpriseId, int status, String uid, String address,
			ArrayList<Label> addLabels, ArrayList<Label> deleteLabels) {
		PackData __packData = new PackData();
		// The 9 fixed bytes are the field count, four scalar tags and two tag pairs (4 then 6) for
		// the lists. Each list then adds either 1 byte for a null marker or its encoded count,
		// plus its elements' sizes, which the loops below add.
		byte[] __result = new byte[9 + PackData.getSize(enterpriseId)
				+ PackData.getSize(status) + PackData.getSize(uid)
				+ PackData.getSize(address)
				+ ((addLabels == null) ? 1 : (PackData.getSize(addLabels.size())))
				+ ((deleteLabels == null) ? 1 : (PackData.getSize(deleteLabels.size())))];
		if (addLabels != null) {
			for (int i = 0; i < addLabels.size(); ++i) {
				// Each pass allocates a new zeroed array that is one element's size larger.
				// Nothing is written until resetOutBuff, so only the final length matters; for
				// example, two add labels of sizes 5 and 7 grow the buffer by 12.
				__result = new byte[__result.length + addLabels.get(i).size()];
			}
		}
		if (deleteLabels != null) {
			for (int i = 0; i < deleteLabels.size(); ++i) {
				__result = new byte[__result.length + deleteLabels.get(i).size()];
			}
		}
		__packData.resetOutBuff(__result);
		// Field count 6: enterpriseId, status, uid, address and the two label lists, in that
		// order.
		__packData.packByte((byte) 6);
		__packData.packByte((byte) 2);
		__packData.packLong(enterpriseId);
		__packData.packByte((byte) 2);
		__packData.packInt(status);
		__packData.packByte((byte) 3);
		__packData.packString(uid);
		__packData.packByte((byte) 3);
		__packData.packString(address);
		// A list field is tag 4, then the element tag 6, then its count and its elements.
		__packData.packByte((byte) 4);
		__packData.packByte((byte) 6);
		if (addLabels == null) {
			// A null list is written as a single 0 byte where the count would go, filling the 1
			// byte reserved for it in the size sum.
			__packData.packByte((byte) 0);
		}
		else {
			__packData.packInt(addLabels.size());
			for (int i = 0; i < addLabels.size(); ++i) {
				addLabels.get(i).packData(__packData);
			}
		}
		__packData.packByte((byte) 4);
		__packData.packByte((byte) 6);
		if (deleteLabels == null) {
			__packData.packByte((byte) 0);
		}
		else {
			__packData.packInt(deleteLabels.size());
			for (int i = 0; i < deleteLabels.size(); ++i) {
				deleteLabels.get(i).packData(__packData);
			}
		}
		return __result;
	}

	/**
	 * Only the leading service result is read; any further reply data is ignored. A truncated body
	 * with a 0 retcode returns -90006.
	 */
	public static int __unpackModifyUserLabels(ResponseNode response) {
		int __callResult = response.getRetcode();
		if (__callResult != 0) {
			return __callResult;
		}
		PackData __packData = new PackData();
		__packData.resetInBuff(response.getRspdata());
		try {
			__callResult = __packData.unpackInt();

		} catch (PackException ex) {
			if (__callResult == 0) {
				__callResult = -90006;
			}
		}
		return __callResult;
	}

	public int modifyUserLabels(long enterpriseId, int status, String uid, String address, ArrayList<Label> addLabels,
			ArrayList<Label> deleteLabels) {
		// Default overload: timeout 10000, retry enabled.
		return modifyUserLabels(enterpriseId, status, uid, address, addLabels, deleteLabels, 10000, true);
	}

	public int modifyUserLabels(long enterpriseId, int status, String uid, String address, ArrayList<Label> addLabels,
			ArrayList<Label> deleteLabels, int __timeout, boolean __retry) {
		byte[] __in = __packModifyUserLabels(enterpriseId, status, uid, address, addLabels, deleteLabels);
		ResponseNode __out = invoke("UserLabelSrv", "modifyUserLabels", __in, __timeout, __retry);
		return __unpackModifyUserLabels(__out);
	}

	public boolean async_modifyUserLabels(final long enterpriseId, final int status, final String uid, final String address,
			final ArrayList<Label> addLabels, final ArrayList<Label> deleteLabels, final ModifyUserLabelsCallback callback) {
		return async_modifyUserLabels(enterpriseId, status, uid, address, addLabels, deleteLabels, callback, 10000, true);
	}

	public boolean async_modifyUserLabels(final long enterpriseId, final int status, final String uid, final String address,
			final ArrayList<Label> addLabels, final ArrayList<Label> deleteLabels,
			final ModifyUserLabelsCallback callback, int __timeout, boolean __retry) {
		// The lists are serialized here, before asyncCall, so the caller may reuse or change them
		// as soon as this method returns.
		byte[] __in = __packModifyUserLabels(enterpriseId, status, uid, address, addLabels, deleteLabels);
		return asyncCall("UserLabelSrv", "modifyUserLabels", __in, callback, __timeout, __retry);
	}

	/**
	 * Same layout and sizing as __packGetOrgUserLabels: count 2, then enterpriseId and uid, each
	 * behind its tag.
	 */
	public static byte[] __packGetLabelUsers(long enterpriseId, String uid) {
		PackData __packData = new PackData();
		byte[] __result = new byte[3 + PackData.getSize(enterpriseId) + PackData.getSize(uid)];
		__packData.resetOutBuff(__result);
		__packData.packByte((byte) 2);
		__packData.packByte((byte) 2);
		__packData.packLong(enterpriseId);
		__packData.packByte((byte) 3);
		__packData.packString(uid);
		return __result;
	}

	/**
	 * Needs at least one field, a LabelUser array under tag 4 with the same 0..10,485,760 bound.
	 * Users are appended to the caller's list and stay partly filled if an element fails to
	 * decode.
	 */
	public static int __unpackGetLabelUsers(ResponseNode response, ArrayList<LabelUser> users) {
		int __callResult = response.getRetcode();
		if (__callResult != 0) {
			return __callResult;
		}
		PackData __packData = new PackData();
		__packData.resetInBuff(response.getRspdata());
		try {
			__callResult = __packData.unpackInt();
			if (__packData.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__packData.unpackFieldType().baseType_, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int arrsize = __packData.unpackInt();
			if (arrsize > 10 * 1024 * 1024 || arrsize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			users.ensureCapacity(arrsize);
			for (int i = 0; i < arrsize; ++i) {
				LabelUser value = new LabelUser();
				value.unpackData(__packData);
				users.add(value);
			}

		} catch (PackException ex) {
			if (__callResult == 0) {
				__callResult = -90006;
			}
		}
		return __callResult;
	}

	public int getLabelUsers(long enterpriseId, String uid, ArrayList<LabelUser> users) {
		// Default overload: timeout 10000, retry enabled.
		return getLabelUsers(enterpriseId, uid, users, 10000, true);
	}

	public int getLabelUsers(long enterpriseId, String uid, ArrayList<LabelUser> users, int __timeout, boolean __retry) {
		byte[] __in = __packGetLabelUsers(enterpriseId, uid);
		ResponseNode __out = invoke("UserLabelSrv", "getLabelUsers", __in, __timeout, __retry);
		return __unpackGetLabelUsers(__out, users);
	}

	public boolean async_getLabelUsers(final long enterpriseId, final String uid,
			final GetLabelUsersCallback callback) {
		// Returns asyncCall's boolean; GetLabelUsersCallback decodes the reply with
		// __unpackGetLabelUsers.
		return async_getLabelUsers(enterpriseId, uid, callback, 10000, true);
	}

	public boolean async_getLabelUsers(final long enterpriseId, final String uid,
			final GetLabelUsersCallback callback, int __timeout, boolean __retry) {
		byte[] __in = __packGetLabelUsers(enterpriseId, uid);
		return asyncCall("UserLabelSrv", "getLabelUsers", __in, callback, __timeout, __retry);
	}

	public static byte[] __packGetLabelStatus() {
		PackData __packData = new PackData();
		// One byte is enough, because the request carries only the zero field count.
		byte[] __result = new byte[1];
		__packData.resetOutBuff(__result);
		// no arguments: field count only
		__packData.packByte((byte) 0);
		return __result;
	}

	/**
	 * Needs at least one field, an int under tag 2. On a nonzero retcode, status is not set.
	 */
	public static int __unpackGetLabelStatus(ResponseNode response, MutableInteger status) {
		int __callResult = response.getRetcode();
		if (__callResult != 0) {
			return __callResult;
		}
		PackData __packData = new PackData();
		__packData.resetInBuff(response.getRspdata());
		try {
			__callResult = __packData.unpackInt();
			if (__packData.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__packData.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			status.set(__packData.unpackInt());

		} catch (PackException ex) {
			if (__callResult == 0) {
				__callResult = -90006;
			}
		}
		return __callResult;
	}

	public int getLabelStatus(MutableInteger status) {
		// Default overload: timeout 10000, retry enabled.
		return getLabelStatus(status, 10000, true);
	}

	public int getLabelStatus(MutableInteger status, int __timeout, boolean __retry) {
		byte[] __in = __packGetLabelStatus();
		ResponseNode __out = invoke("UserLabelSrv", "getLabelStatus", __in, __timeout, __retry);
		return __unpackGetLabelStatus(__out, status);
	}

	public boolean async_getLabelStatus(final GetLabelStatusCallback callback) {
		return async_getLabelStatus(callback, 10000, true);
	}

	public boolean async_getLabelStatus(final GetLabelStatusCallback callback, int __timeout, boolean __retry) {
		byte[] __in = __packGetLabelStatus();
		// The request bytes are identical on every call, since __packGetLabelStatus takes no
		// arguments.
		return asyncCall("UserLabelSrv", "getLabelStatus", __in, callback, __timeout, __retry);
	}

	public static byte[] __packModifyLabelStatus(int status) {
		PackData __packData = new PackData();
		// The 2 fixed bytes are the field count 1 and the tag 2 before status.
		byte[] __result = new byte[2 + PackData.getSize(status)];
		__packData.resetOutBuff(__result);
		__packData.packByte((byte) 1);
		__packData.packByte((byte) 2);
		__packData.packInt(status);
		return __result;
	}

	/**
	 * Reads only the service result, in the same way as __unpackModifyUserLabels; a 0 retcode with
	 * an unreadable body gives -90006.
	 */
	public static int __unpackModifyLabelStatus(ResponseNode response) {
		int __callResult = response.getRetcode();
		if (__callResult != 0) {
			return __callResult;
		}
		PackData __packData = new PackData();
		__packData.resetInBuff(response.getRspdata());
		try {
			__callResult = __packData.unpackInt();

		} catch (PackException ex) {
			if (__callResult == 0) {
				__callResult = -90006;
			}
		}
		return __callResult;
	}

	public int modifyLabelStatus(int status) {
		// Default overload: timeout 10000, retry enabled.
		return modifyLabelStatus(status, 10000, true);
	}

	public int modifyLabelStatus(int status, int __timeout, boolean __retry) {
		byte[] __in = __packModifyLabelStatus(status);
		ResponseNode __out = invoke("UserLabelSrv", "modifyLabelStatus", __in, __timeout, __retry);
		return __unpackModifyLabelStatus(__out);
	}

	public boolean async_modifyLabelStatus(int status, final ModifyLabelStatusCallback callback) {
		// Returns asyncCall's boolean; ModifyLabelStatusCallback reduces the reply to its return
		// code.
		return async_modifyLabelStatus(status, callback, 10000, true);
	}

	public boolean async_modifyLabelStatus(int status, final ModifyLabelStatusCallback callback, int __timeout, boolean __retry) {
		byte[] __in = __packModifyLabelStatus(status);
		return asyncCall("UserLabelSrv", "modifyLabelStatus", __in, callback, __timeout, __retry);
	}

}
