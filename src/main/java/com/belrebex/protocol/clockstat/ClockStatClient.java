/*
 * Makes blocking calls to the remote ClockStat service through one shared client instance. Each
 * call has three parts: a static __pack method encodes the arguments into a byte array sized in
 * advance, the instance method sends it through invoke with a timeout and retry flag, and a static
 * __unpack method decodes the response into caller-supplied holders and returns an int result.
 * Arguments are written as a field count byte followed by, for each field, a tag byte and the
 * value. Responses carry a result int, a field count and tagged fields, and each is checked before
 * it is read.
 */
package com.belrebex.protocol.clockstat;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class ClockStatClient extends AaceCaller {
	/**
	 * Volatile so that the unlocked first read in get sees either null or a fully constructed
	 * client.
	 */
	private static volatile ClockStatClient uniqInstance = null;
	private static ReentrantLock uniqLock_ = new ReentrantLock();

	/**
	 * Double-checked lazy creation: the fast path returns without locking once the instance
	 * exists.
	 */
	public static ClockStatClient get() {
		ClockStatClient inst = uniqInstance;
		if (inst != null) {
			return inst;
		}
		uniqLock_.lock();
		// Re-read under the lock, so that two threads that both saw null build only one client.
		inst = uniqInstance;
		if (inst != null) {
			uniqLock_.unlock();
			return inst;
		}
		uniqInstance = new ClockStatClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Layout for orgId: byte 1 is the field count, byte 2 is the tag written before a long, then
	 * the long itself, so the buffer is 2 + getSize(orgId).
	 */
	public static byte[] __packCheckOrgPermission(long orgId) {
		PackData pd = new PackData();
		byte[] bs = new byte[2 + PackData.getSize(orgId)];
		pd.resetOutBuff(bs);

		pd.packByte((byte)1);
		pd.packByte((byte)2);
		pd.packLong(orgId);
		return bs;
	}

	public static int __unpackCheckOrgPermission(ResponseNode response, MutableBoolean isFromComAdm) {
		// A nonzero transport code is returned as is, and the holder is left untouched.
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		PackData upd = new PackData();
		upd.resetInBuff(response.getRspdata());

		try {
			// The body starts with the service's own result int; if it cannot be read the method
			// returns -90006.
			ret = upd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			// The field count must be at least the number of fields read here; a larger count is
			// accepted and any extra fields are left unread.
			if (upd.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(upd.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isFromComAdm.set(upd.unpackBool());
			return ret;
		} catch (PackException ie) {
			// A decode failure keeps a nonzero service result (for example 302 stays 302); only
			// when the result was 0 does it become -90006.
			return (ret != 0) ? ret : -90006;
		}
	}

	/**
	 * Uses the defaults of a 10000 timeout with retry enabled.
	 */
	public int checkOrgPermission(long orgId, MutableBoolean isFromComAdm) {
		return checkOrgPermission(orgId, isFromComAdm, 10000, true);
	}

	/**
	 * Sends the packed arguments as method checkOrgPermission of service ClockStat, then decodes
	 * the response into isFromComAdm.
	 */
	public int checkOrgPermission(long orgId, MutableBoolean isFromComAdm, int timeout, boolean retry) {
		return __unpackCheckOrgPermission(
				invoke("ClockStat", "checkOrgPermission", __packCheckOrgPermission(orgId),timeout, retry), isFromComAdm);
	}

	/**
	 * Field count 2; the 3 fixed bytes are the count plus one tag each for orgId and empId.
	 */
	public static byte[] __packCheckAdminPermission(long orgId, String empId) {
		PackData pd = new PackData();
		byte[] bs = new byte[3 + 
			PackData.getSize(orgId) + 
			PackData.getSize(empId)];
		pd.resetOutBuff(bs);

		pd.packByte((byte)2);
		pd.packByte((byte)2);
		pd.packLong(orgId);
		pd.packByte((byte)3);
		pd.packString(empId);
		return bs;
	}

	/**
	 * Reads two bool fields in a fixed order, first isFromComAdm and then isSuperAdm, each one
	 * type-checked before it is read.
	 */
	public static int __unpackCheckAdminPermission(ResponseNode response, MutableBoolean isFromComAdm, MutableBoolean isSuperAdm) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		PackData upd = new PackData();
		upd.resetInBuff(response.getRspdata());

		try {
			ret = upd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			if (upd.unpackByte() < (byte)2) throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(upd.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isFromComAdm.set(upd.unpackBool());
			if (!PackData.matchType(upd.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isSuperAdm.set(upd.unpackBool());
			return ret;
		} catch (PackException ie) {
			return (ret != 0) ? ret : -90006;
		}
	}

	public int checkAdminPermission(long orgId, String empId, MutableBoolean isFromComAdm, MutableBoolean isSuperAdm) {
		return checkAdminPermission(orgId, empId, isFromComAdm, isSuperAdm, 10000, true);
	}

	public int checkAdminPermission(long orgId, String empId, MutableBoolean isFromComAdm, MutableBoolean isSuperAdm, int timeout, boolean retry) {
		return __unpackCheckAdminPermission(
				invoke("ClockStat", "checkAdminPermission", __packCheckAdminPermission(orgId, empId),timeout, retry), isFromComAdm, isSuperAdm);
	}

	public static byte[] __packGetTeamStatByDayBatch(long orgId, ArrayList<Long> teamIds, String day) {
		PackData pd = new PackData();
		// The 5 fixed bytes are the field count, the orgId tag, the list tag, the element tag and
		// the day tag. With two team ids this gives 5 + getSize(orgId) + getSize(2) + two long
		// sizes + getSize(day).
		int __lenght__ = 5;
		__lenght__ = __lenght__ + PackData.getSize(orgId);
		if (teamIds == null) {
			__lenght__ = __lenght__ + 1;	//teamIds length
		} else {
			__lenght__ = __lenght__ + PackData.getSize(teamIds.size());
			for (int i=0; i<teamIds.size(); i++) {
				__lenght__ = __lenght__ + PackData.getSize(teamIds.get(i));
			}
		}
		byte[] bs = new byte[__lenght__ + 
			PackData.getSize(day)];
		pd.resetOutBuff(bs);

		pd.packByte((byte)3);
		pd.packByte((byte)2);
		pd.packLong(orgId);
		pd.packByte((byte)4);
		pd.packByte((byte)2);
		// A null list is written as a single 0 byte for the element count, which matches the one
		// byte reserved for it above.
		if (teamIds == null) {
			pd.packByte((byte)0);
		} else {
			pd.packInt(teamIds.size());
			for (int i=0; i<teamIds.size(); i++) {
				pd.packLong(teamIds.get(i));
			}
		}
		pd.packByte((byte)3);
		pd.packString(day);
		return bs;
	}

	/**
	 * Entries are added to the caller's map without clearing it first, and a repeated key
	 * overwrites the earlier value.
	 */
	public static int __unpackGetTeamStatByDayBatch(ResponseNode response, TreeMap<Long,TeamStat> teamStatInfoMap) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		PackData upd = new PackData();
		upd.resetInBuff(response.getRspdata());

		try {
			ret = upd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			if (upd.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(upd.unpackFieldType().baseType_, (byte)5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int teamStatInfoMapLen = upd.unpackInt();
			// A negative count, or one above 10485760, is rejected before any entry is read.
			if (teamStatInfoMapLen > 10485760 || teamStatInfoMapLen < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// If decoding fails partway through, the entries already put into the map stay there.
			for (int i=0; i<teamStatInfoMapLen; i++) {
				Long Key = new Long(upd.unpackLong());
				TeamStat Value = new TeamStat();
				Value.unpackData(upd);
				teamStatInfoMap.put(Key, Value);
			}
			return ret;
		} catch (PackException ie) {
			return (ret != 0) ? ret : -90006;
		}
	}

	public int getTeamStatByDayBatch(long orgId, ArrayList<Long> teamIds, String day, TreeMap<Long,TeamStat> teamStatInfoMap) {
		return getTeamStatByDayBatch(orgId, teamIds, day, teamStatInfoMap, 10000, true);
	}

	public int getTeamStatByDayBatch(long orgId, ArrayList<Long> teamIds, String day, TreeMap<Long,TeamStat> teamStatInfoMap, int timeout, boolean retry) {
		return __unpackGetTeamStatByDayBatch(
				invoke("ClockStat", "getTeamStatByDayBatch", __packGetTeamStatByDayBatch(orgId, teamIds, day),timeout, retry), teamStatInfoMap);
	}

	/**
	 * Both orgId and id are written as tagged longs, followed by day as a tagged string.
	 */
	public static byte[] __packGetTeamStatByDay(long orgId, long id, String day) {
		PackData pd = new PackData();
		byte[] bs = new byte[4 + 
			PackData.getSize(orgId) + 
			PackData.getSize(id) + 
			PackData.getSize(day)];
		pd.resetOutBuff(bs);

		pd.packByte((byte)3);
		pd.packByte((byte)2);
		pd.packLong(orgId);
		pd.packByte((byte)2);
		pd.packLong(id);
		pd.packByte((byte)3);
		pd.packString(day);
		return bs;
	}

	/**
	 * Expects three fields in this order: a TeamStat struct, an int-to-string map and a bool.
	 */
	public static int __unpackGetTeamStatByDay(ResponseNode response, TeamStat teamStatInfo, TreeMap<Integer,String> teamInfoMap, MutableBoolean isFromComAdm) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		PackData upd = new PackData();
		upd.resetInBuff(response.getRspdata());

		try {
			ret = upd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			if (upd.unpackByte() < (byte)3) throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackData.matchType(upd.unpackFieldType().baseType_, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// unpack teamStatInfo struct
			if (teamStatInfo == null) {
				// The struct has to be decoded even when none was passed in, so that the read
				// position is right for the map and bool that follow.
				teamStatInfo = new TeamStat();
			}
			teamStatInfo.unpackData(upd);
			if (!PackData.matchType(upd.unpackFieldType().baseType_, (byte)5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int teamInfoMapLen = upd.unpackInt();
			if (teamInfoMapLen > 10485760 || teamInfoMapLen < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i=0; i<teamInfoMapLen; i++) {
				// Keys are read as ints, while the batch map is keyed by longs.
				Integer Key = new Integer(upd.unpackInt());
				String Value = upd.unpackString();
				teamInfoMap.put(Key, Value);
			}
			if (!PackData.matchType(upd.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isFromComAdm.set(upd.unpackBool());
			return ret;
		} catch (PackException ie) {
			return (ret != 0) ? ret : -90006;
		}
	}

	public int getTeamStatByDay(long orgId, long id, String day, TeamStat teamStatInfo, TreeMap<Integer,String> teamInfoMap, MutableBoolean isFromComAdm) {
		return getTeamStatByDay(orgId, id, day, teamStatInfo, teamInfoMap, isFromComAdm, 10000, true);
	}

	public int getTeamStatByDay(long orgId, long id, String day, TeamStat teamStatInfo, TreeMap<Integer,String> teamInfoMap, MutableBoolean isFromComAdm, int timeout, boolean retry) {
		return __unpackGetTeamStatByDay(
				invoke("ClockStat", "getTeamStatByDay", __packGetTeamStatByDay(orgId, id, day),timeout, retry), teamStatInfo, teamInfoMap, isFromComAdm);
	}

	/**
	 * Uses the same one-field layout as __packCheckOrgPermission.
	 */
	public static byte[] __packGetSalesSceneUrl(long orgId) {
		PackData pd = new PackData();
		byte[] bs = new byte[2 + 
			PackData.getSize(orgId)];
		pd.resetOutBuff(bs);

		pd.packByte((byte)1);
		pd.packByte((byte)2);
		pd.packLong(orgId);
		return bs;
	}

	public static int __unpackGetSalesSceneUrl(ResponseNode response, MutableString url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		PackData upd = new PackData();
		upd.resetInBuff(response.getRspdata());

		try {
			ret = upd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			if (upd.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");

			// Accepts only a field tagged 3, the same tag the pack methods write before a string.
			if (!PackData.matchType(upd.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			url.set(upd.unpackString());
			return ret;
		} catch (PackException ie) {
			return (ret != 0) ? ret : -90006;
		}
	}

	public int getSalesSceneUrl(long orgId, MutableString url) {
		return getSalesSceneUrl(orgId, url, 10000, true);
	}

	public int getSalesSceneUrl(long orgId, MutableString url, int timeout, boolean retry) {
		return __unpackGetSalesSceneUrl(
				invoke("ClockStat", "getSalesSceneUrl", __packGetSalesSceneUrl(orgId),timeout, retry), url);
	}

}
