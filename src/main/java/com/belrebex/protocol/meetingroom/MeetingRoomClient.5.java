package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

/**
 * Each remote call has a static pack method, a static unpack method and two instance wrappers. The
 * unpack side must read fields in the order the server writes them, each after its type tag check.
 */
public class MeetingRoomClient extends AaceCaller {

	public static int __unpackGetDJMeetingTypeList( ResponseNode rsp,
			ArrayList<DJMeetingTypeInfo> tps, MutableString errInfo ) {
		// A nonzero transport return code is returned before the body is touched, so tps and
		// errInfo stay as the caller passed them.
		int ret = rsp.getRetcode();
		if (ret != 0)
			return ret;
		PackData pd = new PackData();
		pd.resetInBuff(rsp.getRspdata());
		int errorcode;
		try {
			// The leading int is the server's error code. If even this cannot be read, the body is
			// unusable and -90006 is returned.
			errorcode = pd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			int iParamNum = pd.unpackByte();
			// At least two fields, the list and errInfo, must follow; fewer is a length error.
			// Extra trailing fields are not read.
			if (iParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取tps
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			int arraySize = pd.unpackInt();
			// The element count is rejected when it is negative or above 10485760. This stops a
			// corrupt count from driving ensureCapacity and the loop into a huge allocation.
			if (arraySize > 10485760|| arraySize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// Decoded entries are appended to whatever the caller's list already holds. The list
			// is not cleared first.
			tps.ensureCapacity(arraySize);
			for (int i = 0; i < arraySize; i++) {
				DJMeetingTypeInfo tmp = new DJMeetingTypeInfo();
				tmp.unpackData(pd);
				tps.add(tmp);
			}

			// 获取errInfo
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			errInfo.set(pd.unpackString());

		} catch (PackException ex) {
			// A zero server code with a broken body still counts as a failure, so -90006 is
			// returned instead of 0. A nonzero server code is passed on unchanged, and any values
			// filled in so far may be partial.
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	/**
	 * Fills tps and errInfo from the reply. The return value is 0 on success and otherwise a
	 * transport or server code, or -90006 for an unreadable body.
	 */
	public int getDJMeetingTypeList( long companyId,
			ArrayList<DJMeetingTypeInfo> tps, MutableString errInfo ) {
		// Defaults are a 10000 timeout and compression on.
		return getDJMeetingTypeList(companyId, tps, errInfo, 10 * 1000, true);
	}

	public int getDJMeetingTypeList( long companyId,
			ArrayList<DJMeetingTypeInfo> tps, MutableString errInfo,
			int timeout, boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "getDJMeetingTypeList",
				__packGetDJMeetingTypeList(companyId), timeout, compress);
		return __unpackGetDJMeetingTypeList(rsp, tps, errInfo);
	}

	public static byte[] __packGetDJMeetingType( long companyId, long djId ) {
		byte[] outbuf;
		PackData pd = new PackData();
		// The buffer is sized exactly from the field count byte, two type tags and the variable
		// sizes of both longs. Adding a field means changing this sum as well as the pack calls.
		outbuf = new byte[1 + 1 + pd.getSize(companyId) + 1 + pd.getSize(djId)];
		pd.resetOutBuff(outbuf);
		// The first byte is the number of fields that follow. It must match the fields packed
		// below.
		pd.packByte((byte) 2);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		pd.packByte((byte) 2);
		pd.packLong(djId);

		return outbuf;
	}

	public static int __unpackGetDJMeetingType( ResponseNode rsp,
			DJMeetingTypeInfo tps, MutableString errInfo ) {
		int ret = rsp.getRetcode();
		if (ret != 0)
			return ret;
		PackData pd = new PackData();
		pd.resetInBuff(rsp.getRspdata());
		int errorcode;
		try {
			errorcode = pd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			int iParamNum = pd.unpackByte();
			if (iParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取tps
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			// When the caller passes null, the struct is decoded into a local object and then
			// dropped. The bytes are still consumed so that errInfo can be read after them.
			if (tps == null)
				tps = new DJMeetingTypeInfo();

			tps.unpackData(pd);

			// 获取errInfo
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			errInfo.set(pd.unpackString());

		} catch (PackException ex) {
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	/**
	 * Fetches one entry by companyId and djId into tps and errInfo. The return code follows the
	 * same rules as the list calls.
	 */
	public int getDJMeetingType( long companyId, long djId,
			DJMeetingTypeInfo tps, MutableString errInfo ) {
		return getDJMeetingType(companyId, djId, tps, errInfo, 10 * 1000, true);
	}

	public int getDJMeetingType( long companyId, long djId,
			DJMeetingTypeInfo tps, MutableString errInfo, int timeout,
			boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "getDJMeetingType",
				__packGetDJMeetingType(companyId, djId), timeout, compress);
		return __unpackGetDJMeetingType(rsp, tps, errInfo);
	}

	/**
	 * Packs companyId and the djIds list. The list order is sent as given, and null is sent as an
	 * empty count.
	 */
	public static byte[] __packSetDJMeetingTypeSortInfo(
			long companyId, ArrayList<Long> djIds ) {
		int len = 0;
		byte[] outbuf;
		PackData pd = new PackData();

		// 计算长度
		len += 1;
		len += 1 + pd.getSize(companyId);
		// These two bytes are the array type tag and the element type tag written before the
		// count.
		len += 1 + 1;

		// A null list is sized as a single byte, matching the one zero byte written below. A
		// non-null list costs its count plus each element's own size.
		if (djIds == null) {
			len += 1;
		} else {
			len += pd.getSize(djIds.size());
			for (int i = 0; i < djIds.size(); i++) {
				len += pd.getSize(djIds.get(i).longValue());
			}
		}
		outbuf = new byte[len];
		pd.resetOutBuff(outbuf);
		pd.packByte((byte) 2);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		// array type, then element type long
		pd.packByte((byte) 4);
		pd.packByte((byte) 2);
		// A null list goes out as a zero count byte, not as a packed int. An empty list instead
		// packs the int 0. Both must stay in step with the length sum above.
		if (djIds == null) {
			pd.packByte((byte) 0);
		} else {
			pd.packInt(djIds.size());
			for (int i = 0; i < djIds.size(); i++) {
				pd.packLong(djIds.get(i).longValue());
			}
		}
		return outbuf;
	}

	/**
	 * Reads only the error code and errInfo from the reply to the sort update.
	 */
	public static int __unpackSetDJMeetingTypeSortInfo(
			ResponseNode rsp, MutableString errInfo ) {
		int ret = rsp.getRetcode();
		if (ret != 0)
			return ret;
		PackData pd = new PackData();
		pd.resetInBuff(rsp.getRspdata());
		int errorcode;
		try {
			errorcode = pd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			int iParamNum = pd.unpackByte();
			// The reply needs one field, errInfo, for the call to count as well formed.
			if (iParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取errInfo
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			errInfo.set(pd.unpackString());

		} catch (PackException ex) {
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	public int setDJMeetingTypeSortInfo( long companyId,
			ArrayList<Long> djIds, MutableString errInfo ) {
		return setDJMeetingTypeSortInfo(companyId, djIds, errInfo, 10 * 1000,
				true);
	}

	public int setDJMeetingTypeSortInfo( long companyId,
			ArrayList<Long> djIds, MutableString errInfo, int timeout,
			boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "setDJMeetingTypeSortInfo",
				__packSetDJMeetingTypeSortInfo(companyId, djIds), timeout,
				compress);
		return __unpackSetDJMeetingTypeSortInfo(rsp, errInfo);
	}

	/**
	 * Packs companyId followed by the struct. tps must not be null.
	 */
	public static byte[] __packAddDJMeetingType(
			long companyId, DJMeetingTypeInfo tps ) {
		int len = 0;
		byte[] outbuf;
		PackData pd = new PackData();

		// 计算长度
		len += 1;
		len += 1 + pd.getSize(companyId);
		// The struct field costs one tag byte plus tps.size(), which must equal what tps.packData
		// writes. A null tps throws here, before anything is sent.
		len += 1 + tps.size();
		outbuf = new byte[len];
		pd.resetOutBuff(outbuf);
		pd.packByte((byte) 2);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		// Type tag 6 comes before the packed struct. The unpack methods check for the same tag
		// before reading a struct.
		pd.packByte((byte) 6);
		tps.packData(pd);
		return outbuf;
	}

	public static int __unpackAddDJMeetingType(
			ResponseNode rsp, MutableLong djId, MutableString errInfo ) {
		int ret = rsp.getRetcode();
		if (ret != 0)
			return ret;
		PackData pd = new PackData();
		pd.resetInBuff(rsp.getRspdata());
		int errorcode;
		try {
			errorcode = pd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			int iParamNum = pd.unpackByte();
			// The reply needs two fields, the new djId and errInfo.
			if (iParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取djId
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			// djId is written only once its type tag matches. On a type error it keeps its earlier
			// value.
			djId.set(pd.unpackLong());

			// 获取errInfo
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			errInfo.set(pd.unpackString());

		} catch (PackException ex) {
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	public int addDJMeetingType( long companyId, DJMeetingTypeInfo tps,
			MutableLong djId, MutableString errInfo ) {
		return addDJMeetingType(companyId, tps, djId, errInfo, 10 * 1000, true);
	}

	public int addDJMeetingType( long companyId, DJMeetingTypeInfo tps,
			MutableLong djId, MutableString errInfo, int timeout,
			boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "addDJMeetingType",
				__packAddDJMeetingType(companyId, tps), timeout, compress);
		return __unpackAddDJMeetingType(rsp, djId, errInfo);
	}

	/**
	 * Uses the same layout as the add request, companyId then the struct. Only the method name
	 * passed to invoke differs.
	 */
	public static byte[] __packModDJMeetingType(
			long companyId, DJMeetingTypeInfo tps ) {
		int len = 0;
		byte[] outbuf;
		PackData pd = new PackData();

		// 计算长度
		len += 1;
		len += 1 + pd.getSize(companyId);
		len += 1 + tps.size();
		outbuf = new byte[len];
		pd.resetOutBuff(outbuf);
		pd.packByte((byte) 2);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		pd.packByte((byte) 6);
		tps.packData(pd);
		return outbuf;
	}

	public static int __unpackModDJMeetingType(
			ResponseNode rsp, MutableString errInfo ) {
		int ret = rsp.getRetcode();
		if (ret != 0)
			return ret;
		PackData pd = new PackData();
		pd.resetInBuff(rsp.getRspdata());
		int errorcode;
		try {
			errorcode = pd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			int iParamNum = pd.unpackByte();
			if (iParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取errInfo
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			errInfo.set(pd.unpackString());

		} catch (PackException ex) {
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	public int modDJMeetingType( long companyId, DJMeetingTypeInfo tps,
			MutableString errInfo ) {
		return modDJMeetingType(companyId, tps, errInfo, 10 * 1000, true);
	}

	public int modDJMeetingType( long companyId, DJMeetingTypeInfo tps,
			MutableString errInfo, int timeout, boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "modDJMeetingType",
				__packModDJMeetingType(companyId, tps), timeout, compress);
		return __unpackModDJMeetingType(rsp, errInfo);
	}

	/**
	 * Uses the same two-long layout as the single get request.
	 */
	public static byte[] __packDelDJMeetingType( long companyId, long djId ) {
		byte[] outbuf;
		PackData pd = new PackData();
		outbuf = new byte[1 + 1 + pd.getSize(companyId) + 1 + pd.getSize(djId)];
		pd.resetOutBuff(outbuf);
		pd.packByte((byte) 2);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		pd.packByte((byte) 2);
		pd.packLong(djId);

		return outbuf;
	}

	public static int __unpackDelDJMeetingType(
			ResponseNode rsp, MutableString errInfo ) {
		int ret = rsp.getRetcode();
		if (ret != 0)
			return ret;
		PackData pd = new PackData();
		pd.resetInBuff(rsp.getRspdata());
		int errorcode;
		try {
			errorcode = pd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			int iParamNum = pd.unpackByte();
			if (iParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取errInfo
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			errInfo.set(pd.unpackString());

		} catch (PackException ex) {
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	public int delDJMeetingType( long companyId, long djId,
			MutableString errInfo ) {
		return delDJMeetingType(companyId, djId, errInfo, 10 * 1000, true);
	}

	public int delDJMeetingType( long companyId, long djId,
			MutableString errInfo, int timeout, boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "delDJMeetingType",
				__packDelDJMeetingType(companyId, djId), timeout, compress);
		return __unpackDelDJMeetingType(rsp, errInfo);
	}

	/**
	 * Packs one field, companyId, so the field count byte is 1.
	 */
	public static byte[] __packGetMeetingTypeListByClient( long companyId ) {
		byte[] outbuf;
		PackData pd = new PackData();
		outbuf = new byte[1 + 1 + pd.getSize(companyId)];
		pd.resetOutBuff(outbuf);
		// This field count of 1 must match the single companyId written next.
		pd.packByte((byte) 1);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		return outbuf;
	}

	public static int __unpackGetMeetingTypeListByClient( ResponseNode rsp,
			ArrayList<MeetingTypeInfo> tps, MutableString errInfo ) {
		int ret = rsp.getRetcode();
		if (ret != 0)
			return ret;
		PackData pd = new PackData();
		pd.resetInBuff(rsp.getRspdata());
		int errorcode;
		try {
			errorcode = pd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			int iParamNum = pd.unpackByte();
			if (iParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取tps
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			int arraySize = pd.unpackInt();
			if (arraySize > 10485760|| arraySize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			tps.ensureCapacity(arraySize);
			for (int i = 0; i < arraySize; i++) {
				MeetingTypeInfo tmp = new MeetingTypeInfo();
				tmp.unpackData(pd);
				tps.add(tmp);
			}

			// 获取errInfo
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			errInfo.set(pd.unpackString());

		} catch (PackException ex) {
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	public int getMeetingTypeListByClient( long companyId,
			ArrayList<MeetingTypeInfo> tps, MutableString errInfo ) {
		return getMeetingTypeListByClient(companyId, tps, errInfo, 10 * 1000,
				true);
	}

	/**
	 * Both list calls decode MeetingTypeInfo entries in the same way; only the remote method name
	 * differs.
	 */
	public int getMeetingTypeListByClient( long companyId,
			ArrayList<MeetingTypeInfo> tps, MutableString errInfo,
			int timeout, boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "getMeetingTypeListByClient",
				__packGetMeetingTypeListByClient(companyId), timeout, compress);
		return __unpackGetMeetingTypeListByClient(rsp, tps, errInfo);
	}

	public static byte[] __packGetMeetingTypeList( long companyId ) {
		byte[] outbuf;
		PackData pd = new PackData();
		outbuf = new byte[1 + 1 + pd.getSize(companyId)];
		pd.resetOutBuff(outbuf);
		pd.packByte((byte) 1);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		return outbuf;
	}

	public static int __unpackGetMeetingTypeList( ResponseNode rsp,
			ArrayList<MeetingTypeInfo> tps, MutableString errInfo ) {
		int ret = rsp.getRetcode();
		if (ret != 0)
			return ret;
		PackData pd = new PackData();
		pd.resetInBuff(rsp.getRspdata());
		int errorcode;
		try {
			errorcode = pd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			int iParamNum = pd.unpackByte();
			if (iParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取tps
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			int arraySize = pd.unpackInt();
			if (arraySize > 10485760|| arraySize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			tps.ensureCapacity(arraySize);
			for (int i = 0; i < arraySize; i++) {
				MeetingTypeInfo tmp = new MeetingTypeInfo();
				tmp.unpackData(pd);
				tps.add(tmp);
			}

			// 获取errInfo
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			errInfo.set(pd.unpackString());

		} catch (PackException ex) {
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	public int getMeetingTypeList( long companyId,
			ArrayList<MeetingTypeInfo> tps, MutableString errInfo ) {
		return getMeetingTypeList(companyId, tps, errInfo, 10 * 1000, true);
	}

	public int getMeetingTypeList( long companyId,
			ArrayList<MeetingTypeInfo> tps, MutableString errInfo,
			int timeout, boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "getMeetingTypeList",
				__packGetMeetingTypeList(companyId), timeout, compress);
		return __unpackGetMeetingTypeList(rsp, tps, errInfo);
	}

	public static byte[] __packGetMeetingType( long companyId, long typeId ) {
		byte[] outbuf;
		PackData pd = new PackData();
		outbuf = new byte[1 + 1 + pd.getSize(companyId) + 1 + pd.getSize(typeId)];
		pd.resetOutBuff(outbuf);
		pd.packByte((byte) 2);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		pd.packByte((byte) 2);
		pd.packLong(typeId);

		return outbuf;
	}

	public static int __unpackGetMeetingType( ResponseNode rsp,
			MeetingTypeInfo tps, MutableString errInfo ) {
		int ret = rsp.getRetcode();
		if (ret != 0)
			return ret;
		PackData pd = new PackData();
		pd.resetInBuff(rsp.getRspdata());
		int errorcode;
		try {
			errorcode = pd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			int iParamNum = pd.unpackByte();
			if (iParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取tps
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			// When the caller passes null, the struct is decoded into a local throwaway object.
			// This keeps the read position correct for errInfo, but the caller gets no data back.
			if (tps == null)
				tps = new MeetingTypeInfo();

			tps.unpackData(pd);

			// 获取errInfo
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			errInfo.set(pd.unpackString());

		} catch (PackException ex) {
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	public int getMeetingType( long companyId, long typeId,
			MeetingTypeInfo tps, MutableString errInfo ) {
		return getMeetingType(companyId, typeId, tps, errInfo, 10 * 1000, true);
	}

	public int getMeetingType( long companyId, long typeId,
			MeetingTypeInfo tps, MutableString errInfo, int timeout,
			boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "getMeetingType",
				__packGetMeetingType(companyId, typeId), timeout, compress);
		return __unpackGetMeetingType(rsp, tps, errInfo);
	}

	/**
	 * Packs the same layout as the DJ sort request, with typeIds in place of djIds.
	 */
	public static byte[] __packSetMeetingTypeSortInfo(
			long companyId, ArrayList<Long> typeIds ) {
		int len = 0;
		byte[] outbuf;
		PackData pd = new PackData();

		// 计算长度
		len += 1;
		len += 1 + pd.getSize(companyId);
		len += 1 + 1;

		// A null list reserves one byte for the zero count written below.
		if (typeIds == null) {
			len += 1;
		} else {
			len += pd.getSize(typeIds.size());
			for (int i = 0; i < typeIds.size(); i++) {
				len += pd.getSize(typeIds.get(i).longValue());
			}
		}
		outbuf = new byte[len];
		pd.resetOutBuff(outbuf);
		pd.packByte((byte) 2);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		// array type, then element type long
		pd.packByte((byte) 4);
		pd.packByte((byte) 2);
		// A null list is written as a single zero byte, which keeps it in step with the size
		// computed above.
		if (typeIds == null) {
			pd.packByte((byte) 0);
		} else {
			pd.packInt(typeIds.size());
			for (int i = 0; i < typeIds.size(); i++) {
				pd.packLong(typeIds.get(i).longValue());
			}
		}
		return outbuf;
	}

	public static int __unpackSetMeetingTypeSortInfo(
			ResponseNode rsp, MutableString errInfo ) {
		int ret = rsp.getRetcode();
		if (ret != 0)
			return ret;
		PackData pd = new PackData();
		pd.resetInBuff(rsp.getRspdata());
		int errorcode;
		try {
			errorcode = pd.unpackInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			int iParamNum = pd.unpackByte();
			if (iParamNum < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取errInfo
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			errInfo.set(pd.unpackString());

		} catch (PackException ex) {
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	public int setMeetingTypeSortInfo( long companyId,
			ArrayList<Long> typeIds, MutableString errInfo ) {
		return setMeetingTypeSortInfo(companyId, typeIds, errInfo, 10 * 1000,
				true);
	}

	public int setMeetingTypeSortInfo( long companyId,
			ArrayList<Long> typeIds, MutableString errInfo, int timeout,
			boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "setMeetingTypeSortInfo",
				__packSetMeetingTypeSortInfo(companyId, typeIds), timeout,
				compress);
		return __unpackSetMeetingTypeSortInfo(rsp, errInfo);
	}

}
