/*
 * Wraps six remote operations of the "ActivityType" service. Each has a static __pack method that
 * writes the arguments into an exactly sized byte array, a static __unpack method that turns a
 * ResponseNode into a return code plus outputs, and sync and async wrappers. The sync wrappers
 * send the packed bytes through the inherited invoke and decode the reply on the spot. The async
 * ones give the bytes and a callback to asyncCall, and each callback's __process later runs the
 * same static unpack. Outputs land in holders the caller supplies, and callers obtain the one
 * shared client through get().
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ActivityTypeClient extends AaceCaller {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so a thread taking the unlocked fast path in get() sees the instance only after it
	 * is fully constructed.
	 */
	private static volatile ActivityTypeClient uniqInstance = null;

	/**
	 * Double-checked lazy creation: the first null test skips locking once the instance exists,
	 * and the second, made while holding uniqLock_, stops two threads that both saw null from each
	 * building a client.
	 */
	public static ActivityTypeClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new ActivityTypeClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * The layout is a field-count byte (1 here), then a type tag and the encoded orgId. The length
	 * 2 + getSize(orgId) counts exactly the count byte, the tag and the long, so adding a field
	 * means growing this sum as well as packing the field.
	 */
	public static byte[] __packGetActivityType(long orgId) {
		PackData packData = new PackData();
		byte[] buff = new byte [2 + PackData.getSize(orgId)];
		packData.resetOutBuff(buff);

		packData.packByte((byte)1);
		packData.packByte((byte)2);
		packData.packLong(orgId);
		return buff;
	}

	/**
	 * Appends decoded items to list without clearing it. A nonzero retcode from the node is
	 * returned untouched. Otherwise the body must hold the server's return code, an output-count
	 * byte of at least 1, a list-typed field, a length from 0 to 10485760, and then that many
	 * ActivityType records.
	 */
	public static int __unpackGetActivityType(ResponseNode node, ArrayList<ActivityType> list) {
		int ret = node.getRetcode();
		if (ret != 0)
			return ret;

		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		// Preset so that a body too short to yield even the first int returns -90006.
		ret = -90006;
		try
		{
			ret = packData.unpackInt();
			if (packData.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int size = packData.unpackInt();
			// Negative counts fail as well, and the cap stops ensureCapacity below from reserving
			// a huge array for a corrupt length.
			if (size > 10485760 || size < 0) { // 10M
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			list.ensureCapacity(size);
			// When a record fails partway, the records already added stay in list while the error
			// code is returned.
			for (int i = 0; i < size; ++i) {
				ActivityType ret_item = new ActivityType();
				ret_item.unpackData(packData);
				list.add(ret_item);
			}
		} catch (PackException e) {
			// A server code already read takes priority over the parse failure. A body carrying
			// 402 with no outputs throws on the count byte and returns 402, while a body with 0
			// and a broken list returns -90006.
			return ret != 0 ? ret : -90006;
		}

		return ret;
	}

	/**
	 * Same as the full overload with timeout 10000 and compress true; every short overload in this
	 * class passes those same defaults.
	 */
	public int getActivityType(long orgId,  ArrayList<ActivityType> list)
	{
		return getActivityType(orgId, list, 10000, true) ;		
	}

	/**
	 * Blocks in invoke for method "getActivityType" and returns whatever __unpackGetActivityType
	 * reports, filling list along the way.
	 */
	public int getActivityType(long orgId,  ArrayList<ActivityType> list, int timeout, boolean compress)
	{
		byte[] request = __packGetActivityType(orgId);
		ResponseNode response = invoke("ActivityType", "getActivityType",  request, timeout, compress);
		return __unpackGetActivityType(response, list);
	}

	public boolean async_getActivityType(long orgId, GetActivityTypeCallback callback) {
		return async_getActivityType(orgId, callback, 10000, true);
	}

	/**
	 * The boolean is asyncCall's result, not the service's; the decoded code and list reach
	 * GetActivityTypeCallback.process once that callback's __process runs.
	 */
	public boolean async_getActivityType(long orgId, GetActivityTypeCallback callback, int timeout, boolean compress) {
		byte[] request = __packGetActivityType(orgId);
		return asyncCall("ActivityType", "getActivityType", request, callback, timeout, compress);
	}

	/**
	 * Count byte 2, then the tagged uid and the activityType struct after its own tag. The fixed 3
	 * covers the count and two tags, so activityType.size() must equal the bytes its packData
	 * writes, since the buffer is allocated once at this length.
	 */
	public static byte[] __packCreateActivityType(long uid, ActivityType activityType) {
		PackData packData = new PackData();
		byte[] buff = new byte [3 + PackData.getSize(uid) + activityType.size()];
		packData.resetOutBuff(buff);

		packData.packByte((byte)2);
		packData.packByte((byte)2);
		packData.packLong(uid);
		packData.packByte((byte)6);
		activityType.packData(packData);
		return buff;
	}

	/**
	 * Writes typeId only after the whole reply parses; on any early return or parse failure typeId
	 * keeps whatever it held before.
	 */
	public static int __unpackCreateActivityType(ResponseNode node, MutableLong typeId) {
		int ret = node.getRetcode();
		if (ret != 0)
			return ret;

		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		ret = -90006;
		try
		{
			ret = packData.unpackInt();
			if (packData.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			typeId.set(packData.unpackLong());
		} catch (PackException e) {
			return ret != 0 ? ret : -90006;
		}

		return ret;
	}

	public int createActivityType(long uid, ActivityType activityType, MutableLong typeId)
	{
		return createActivityType(uid, activityType, typeId, 10000, true) ;		
	}

	/**
	 * The new id comes back through typeId, not through the return value.
	 */
	public int createActivityType(long uid, ActivityType activityType, MutableLong typeId, int timeout, boolean compress)
	{
		byte[] request = __packCreateActivityType(uid, activityType);
		ResponseNode response = invoke("ActivityType", "createActivityType",  request, timeout, compress);
		return __unpackCreateActivityType(response, typeId);
	}

	public boolean async_createActivityType(long uid, ActivityType activityType, CreateActivityTypeCallback callback) {
		return async_createActivityType(uid, activityType, callback, 10000, true);
	}

	public boolean async_createActivityType(long uid, ActivityType activityType, CreateActivityTypeCallback callback, int timeout, boolean compress) {
		byte[] request = __packCreateActivityType(uid, activityType);
		return asyncCall("ActivityType", "createActivityType", request, callback, timeout, compress);
	}

	/**
	 * Three fields under count byte 3: uid, typeId and the struct, so the fixed 4 bytes are the
	 * count plus three tags.
	 */
	public static byte[] __packAddActivityType(long uid, long typeId, ActivityType activityType) {
		PackData packData = new PackData();
		byte[] buff = new byte [4 + PackData.getSize(uid) + PackData.getSize(typeId) + activityType.size()];
		packData.resetOutBuff(buff);

		packData.packByte((byte)3);
		packData.packByte((byte)2);
		packData.packLong(uid);
		packData.packByte((byte)2);
		packData.packLong(typeId);
		packData.packByte((byte)6);
		activityType.packData(packData);
		return buff;
	}

	/**
	 * Reads only the server return code and ignores any bytes after it; a body too short for that
	 * int gives -90006. The delete and modify unpackers follow the same rule.
	 */
	public static int __unpackAddActivityType(ResponseNode node) {
		int ret = node.getRetcode();
		if (ret != 0)
			return ret;

		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		try
		{
			ret = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		return ret;
	}

	public int addActivityType(long uid, long typeId, ActivityType activityType)
	{
		return addActivityType(uid, typeId, activityType, 10000, true) ;		
	}

	public int addActivityType(long uid, long typeId, ActivityType activityType, int timeout, boolean compress)
	{
		byte[] request = __packAddActivityType(uid, typeId, activityType);
		ResponseNode response = invoke("ActivityType", "addActivityType",  request, timeout, compress);
		return __unpackAddActivityType(response);
	}

	public boolean async_addActivityType(long uid, long typeId, ActivityType activityType, AddActivityTypeCallback callback) {
		return async_addActivityType(uid, typeId, activityType, callback, 10000, true);
	}

	public boolean async_addActivityType(long uid, long typeId, ActivityType activityType, AddActivityTypeCallback callback, int timeout, boolean compress) {
		byte[] request = __packAddActivityType(uid, typeId, activityType);
		return asyncCall("ActivityType", "addActivityType", request, callback, timeout, compress);
	}

	/**
	 * Same header as the create request, count 2, but both fields are tagged longs, so the fixed 3
	 * is the count plus two tags.
	 */
	public static byte[] __packDeleteActivityType(long uid, long typeId) {
		PackData packData = new PackData();
		byte[] buff = new byte [3 + PackData.getSize(uid) + PackData.getSize(typeId)];
		packData.resetOutBuff(buff);

		packData.packByte((byte)2);
		packData.packByte((byte)2);
		packData.packLong(uid);
		packData.packByte((byte)2);
		packData.packLong(typeId);
		return buff;
	}

	public static int __unpackDeleteActivityType(ResponseNode node) {
		int ret = node.getRetcode();
		if (ret != 0)
			return ret;

		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		try
		{
			ret = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		return ret;
	}

	public int deleteActivityType(long uid, long typeId)
	{
		return deleteActivityType(uid, typeId, 10000, true) ;		
	}

	public int deleteActivityType(long uid, long typeId, int timeout, boolean compress)
	{
		byte[] request = __packDeleteActivityType(uid, typeId);
		ResponseNode response = invoke("ActivityType", "deleteActivityType",  request, timeout, compress);
		return __unpackDeleteActivityType(response);
	}

	public boolean async_deleteActivityType(long uid, long typeId, DeleteActivityTypeCallback callback) {
		return async_deleteActivityType(uid, typeId, callback, 10000, true);
	}

	public boolean async_deleteActivityType(long uid, long typeId, DeleteActivityTypeCallback callback, int timeout, boolean compress) {
		byte[] request = __packDeleteActivityType(uid, typeId);
		return asyncCall("ActivityType", "deleteActivityType", request, callback, timeout, compress);
	}

	/**
	 * Count byte 4 over four tagged scalars: uid and subOrgId as longs, type and timestamp as
	 * ints, with 5 fixed bytes for the count and four tags.
	 */
	public static byte[] __packGetActivitySponsors(long uid, long subOrgId, int type, int timestamp) {
		PackData packData = new PackData();
		byte[] buff = new byte [5 + PackData.getSize(uid) + PackData.getSize(subOrgId) + PackData.getSize(type) + PackData.getSize(timestamp)];
		packData.resetOutBuff(buff);

		packData.packByte((byte)4);
		packData.packByte((byte)2);
		packData.packLong(uid);
		packData.packByte((byte)2);
		packData.packLong(subOrgId);
		packData.packByte((byte)2);
		packData.packInt(type);
		packData.packByte((byte)2);
		packData.packInt(timestamp);
		return buff;
	}

	/**
	 * Same checks and error rules as __unpackGetActivityType, building Sponsor records and
	 * appending them to list.
	 */
	public static int __unpackGetActivitySponsors(ResponseNode node, ArrayList<Sponsor> list) {
		int ret = node.getRetcode();
		if (ret != 0)
			return ret;

		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		ret = -90006;
		try
		{
			ret = packData.unpackInt();
			if (packData.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int size = packData.unpackInt();
			if (size > 10485760 || size < 0) { // 10M
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			list.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				Sponsor ret_item = new Sponsor();
				ret_item.unpackData(packData);
				list.add(ret_item);
			}
		} catch (PackException e) {
			return ret != 0 ? ret : -90006;
		}

		return ret;
	}

	public int getActivitySponsors(long uid, long subOrgId, int type, int timestamp,  ArrayList<Sponsor> list)
	{
		return getActivitySponsors(uid, subOrgId, type, timestamp, list, 10000, true) ;		
	}

	public int getActivitySponsors(long uid, long subOrgId, int type, int timestamp,  ArrayList<Sponsor> list, int timeout, boolean compress)
	{
		byte[] request = __packGetActivitySponsors(uid, subOrgId, type, timestamp);
		ResponseNode response = invoke("ActivityType", "getActivitySponsors",  request, timeout, compress);
		return __unpackGetActivitySponsors(response, list);
	}

	public boolean async_getActivitySponsors(long uid, long subOrgId, int type, int timestamp, GetActivitySponsorsCallback callback) {
		return async_getActivitySponsors(uid, subOrgId, type, timestamp, callback, 10000, true);
	}

	public boolean async_getActivitySponsors(long uid, long subOrgId, int type, int timestamp, GetActivitySponsorsCallback callback, int timeout, boolean compress) {
		byte[] request = __packGetActivitySponsors(uid, subOrgId, type, timestamp);
		return asyncCall("ActivityType", "getActivitySponsors", request, callback, timeout, compress);
	}

	/**
	 * Computes the exact length before packing. The fixed 7 is the count byte, the two scalar tags
	 * and two header bytes per list. A non-null list adds its packed count and each element's
	 * size(), and a null list adds 1. Example: two add Sponsors of size 10 and 12 with deleteOps
	 * null give 7 + getSize(uid) + getSize(subOrgId) + getSize(2) + 22 + 1.
	 */
	public static byte[] __packModifyActivitySponsors(long uid, long subOrgId, ArrayList<Sponsor> addOps, ArrayList<Sponsor> deleteOps) {
		PackData packData = new PackData();
		int size = 0;
		size +=  7 + PackData.getSize(uid) + PackData.getSize(subOrgId);
		if (addOps == null) {
			size +=  1;
		} else {
			size += PackData.getSize(addOps.size());
			for (int  i = 0; i < addOps.size(); ++i) {
				size += addOps.get(i).size();
			}		
		}
		if (deleteOps == null) {
			size +=  1;
		} else {
			size += PackData.getSize(deleteOps.size());
			for (int  i = 0; i < deleteOps.size(); ++i) {
				size += deleteOps.get(i).size();
			}		
		}

		byte[] buff = new byte [size];
		packData.resetOutBuff(buff);

		packData.packByte((byte)4);
		packData.packByte((byte)2);
		packData.packLong(uid);
		packData.packByte((byte)2);
		packData.packLong(subOrgId);
		// Each list field starts with a list tag and an element-type tag, the two header bytes
		// counted in the 7 above.
		packData.packByte((byte)4);
		packData.packByte((byte)6);
		if (addOps == null) {
			// A null list goes out as one 0 byte where the count would be, the byte the size pass
			// reserved for null.
			packData.packByte((byte)0);
		} else {
			packData.packInt(addOps.size());
			for (int  i = 0; i < addOps.size(); ++i) {
				addOps.get(i).packData(packData);
			}		
		}
		packData.packByte((byte)4);
		packData.packByte((byte)6);
		if (deleteOps == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(deleteOps.size());
			for (int  i = 0; i < deleteOps.size(); ++i) {
				deleteOps.get(i).packData(packData);
			}		
		}
		return buff;
	}

	public static int __unpackModifyActivitySponsors(ResponseNode node) {
		int ret = node.getRetcode();
		if (ret != 0)
			return ret;

		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		try
		{
			ret = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		return ret;
	}

	public int modifyActivitySponsors(long uid, long subOrgId, ArrayList<Sponsor> addOps, ArrayList<Sponsor> deleteOps)
	{
		return modifyActivitySponsors(uid, subOrgId, addOps, deleteOps, 10000, true) ;		
	}

	public int modifyActivitySponsors(long uid, long subOrgId, ArrayList<Sponsor> addOps, ArrayList<Sponsor> deleteOps, int timeout, boolean compress)
	{
		// Either list may be null; the request then carries a zero in place of that list's count.
		byte[] request = __packModifyActivitySponsors(uid, subOrgId, addOps, deleteOps);
		ResponseNode response = invoke("ActivityType", "modifyActivitySponsors",  request, timeout, compress);
		return __unpackModifyActivitySponsors(response);
	}

	public boolean async_modifyActivitySponsors(long uid, long subOrgId, ArrayList<Sponsor> addOps, ArrayList<Sponsor> deleteOps, ModifyActivitySponsorsCallback callback) {
		return async_modifyActivitySponsors(uid, subOrgId, addOps, deleteOps, callback, 10000, true);
	}

	public boolean async_modifyActivitySponsors(long uid, long subOrgId, ArrayList<Sponsor> addOps, ArrayList<Sponsor> deleteOps, ModifyActivitySponsorsCallback callback, int timeout, boolean compress) {
		byte[] request = __packModifyActivitySponsors(uid, subOrgId, addOps, deleteOps);
		return asyncCall("ActivityType", "modifyActivitySponsors", request, callback, timeout, compress);
	}

}
