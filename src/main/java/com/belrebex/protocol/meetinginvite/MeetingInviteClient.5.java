package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class MeetingInviteClient extends AaceCaller {

	/**
	 * Decodes the paged history reply: an int total count, then a list of MeetInfoHis. The outputs
	 * are filled in place, and the int result is the call's status.
	 */
	static public int __unpackGetMeetInfoHistoryByPage(ResponseNode rootp, MutableInteger totalCount, ArrayList<MeetInfoHis> pageList) {
		// A non-zero transport status means there is no body to read, so it is returned as is.
		int retcode = rootp.getRetcode();
		if (retcode != 0) return retcode;
		PackData pack = new PackData();
		pack.resetInBuff(rootp.getRspdata());
		try {
			// The first int of the body is the server's own result code. If even that cannot be
			// read, the reply is malformed and -90006 is returned.
			retcode = pack.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte parameterCount;
			parameterCount = pack.unpackByte();
			// Fewer fields than expected is an error. Extra trailing fields are allowed and simply
			// not read.
			if (parameterCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			totalCount.set(pack.unpackInt());
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size;
			size = pack.unpackInt();
			// 0x00A00000 is 10,485,760 elements. This cap, together with the negative check, keeps
			// a corrupt length from driving ensureCapacity into a huge or invalid allocation.
			if (size > 0x00A00000 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			pageList.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				MeetInfoHis v = new MeetInfoHis();
				v.unpackData(pack);
				pageList.add(v);
			}
		} catch (PackException e) {
			// A server error code is kept even when the body fails to decode. -90006 replaces only
			// a success code. Outputs may already be partly filled when this happens.
			if (retcode == 0) retcode = -90006;
		}
		return retcode;
	}

	public int getMeetInfoHistoryByPage(long meetId, String sortField, String sortOrder, int pageIndex, int pageSize, MutableInteger totalCount, ArrayList<MeetInfoHis> pageList) {
		// Convenience overload with a 10000 timeout and retry enabled, the same defaults every
		// call in this client uses.
		return getMeetInfoHistoryByPage(meetId, sortField, sortOrder, pageIndex, pageSize, totalCount, pageList, 10000, true);
	}

	public int getMeetInfoHistoryByPage(long meetId, String sortField, String sortOrder, int pageIndex, int pageSize, MutableInteger totalCount, ArrayList<MeetInfoHis> pageList, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "getMeetInfoHistoryByPage", __packGetMeetInfoHistoryByPage(meetId, sortField, sortOrder, pageIndex, pageSize), timeout, retry);
		return __unpackGetMeetInfoHistoryByPage(rootp, totalCount, pageList);
	}

	/**
	 * The buffer is sized exactly before packing. Each parameter adds one type byte plus its
	 * value, and the first 1 counts the parameter-count byte. The pack calls below must stay in
	 * the same order and match these size terms, or the buffer is too small or left with unused
	 * bytes.
	 */
	static public byte[] __packImPortMeetAttend(long meetId, String meetingNumber, String password) {
		PackData pack = new PackData();
		int size = 0;
		size += 1 + 1 + PackData.getSize(meetId);
		size += 1 + PackData.getSize(meetingNumber);
		size += 1 + PackData.getSize(password);
		byte[] buff = new byte[size];
		pack.resetOutBuff(buff);
		// Type byte 2 carries numeric values (int and long alike), 3 strings, 4 lists and 6 nested
		// structs. The unpack side checks the same codes.
		pack.packByte((byte)3); // parameter count
		pack.packByte((byte)2); // Type
		pack.packLong(meetId);
		pack.packByte((byte)3); // Type
		pack.packString(meetingNumber);
		pack.packByte((byte)3); // Type
		pack.packString(password);
		return buff;
	}

	/**
	 * The reply is a string, a list of strings, a list of MemberUser and an int role, read in that
	 * order.
	 */
	static public int __unpackImPortMeetAttend(ResponseNode rootp, MutableString meetId, ArrayList<String> roomTels, ArrayList<MemberUser> members, MutableInteger role) {
		int retcode = rootp.getRetcode();
		if (retcode != 0) return retcode;
		PackData pack = new PackData();
		pack.resetInBuff(rootp.getRspdata());
		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte parameterCount;
			parameterCount = pack.unpackByte();
			if (parameterCount < 4) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The first string of the reply goes into the caller's output named tagId in
			// imPortMeetAttend.
			meetId.set(pack.unpackString());
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size;
			size = pack.unpackInt();
			if (size > 0x00A00000 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			roomTels.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				roomTels.add(pack.unpackString());
			}
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The size variable is reused for the second list. The same length bounds apply.
			size = pack.unpackInt();
			if (size > 0x00A00000 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			members.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				MemberUser m = new MemberUser();
				m.unpackData(pack);
				members.add(m);
			}
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			role.set(pack.unpackInt());
		} catch (PackException e) {
			if (retcode == 0) retcode = -90006;
		}
		return retcode;
	}

	/**
	 * tagId receives the first string of the reply. It is not the meetId that is sent.
	 */
	public int imPortMeetAttend(long meetId, String meetingNumber, String password, MutableString tagId, ArrayList<String> roomTels, ArrayList<MemberUser> members, MutableInteger role) {
		return imPortMeetAttend(meetId, meetingNumber, password, tagId, roomTels, members, role, 10000, true);
	}

	public int imPortMeetAttend(long meetId, String meetingNumber, String password, MutableString tagId, ArrayList<String> roomTels, ArrayList<MemberUser> members, MutableInteger role, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "imPortMeetAttend", __packImPortMeetAttend(meetId, meetingNumber, password), timeout, retry);
		return __unpackImPortMeetAttend(rootp, tagId, roomTels, members, role);
	}

	/**
	 * Only one byte is counted for the nested struct's tag. remindInfo.size() must cover
	 * everything that remindInfo.packData writes.
	 */
	static public byte[] __packImmediateWarn(long meetId, MIReminder remindInfo) {
		PackData pack = new PackData();
		int size = 0;
		size += 1 + 1 + PackData.getSize(meetId);
		size += 1 + remindInfo.size();
		byte[] buff = new byte[size];
		pack.resetOutBuff(buff);
		pack.packByte((byte)2); // parameter count
		pack.packByte((byte)2); // Type
		pack.packLong(meetId);
		// Nested structs are written with type 6 and then packed by the struct itself.
		pack.packByte((byte)6); // NestField
		remindInfo.packData(pack);
		return buff;
	}

	/**
	 * This reply has no output fields. Only the server result code is read, and any further body
	 * is ignored.
	 */
	static public int __unpackImmediateWarn(ResponseNode rootp) {
		int retcode = rootp.getRetcode();
		if (retcode != 0) return retcode;
		PackData pack = new PackData();
		pack.resetInBuff(rootp.getRspdata());
		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int immediateWarn(long meetId, MIReminder remindInfo) {
		return immediateWarn(meetId, remindInfo, 10000, true);
	}

	public int immediateWarn(long meetId, MIReminder remindInfo, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "immediateWarn", __packImmediateWarn(meetId, remindInfo), timeout, retry);
		return __unpackImmediateWarn(rootp);
	}

	static public byte[] __packRefreshNumberCode(long meetId) {
		PackData pack = new PackData();
		int size = 0;
		size += 1 + 1 + PackData.getSize(meetId);
		byte[] buff = new byte[size];
		pack.resetOutBuff(buff);
		pack.packByte((byte)1); // parameter count
		pack.packByte((byte)2); // Type
		pack.packLong(meetId);
		return buff;
	}

	/**
	 * The reply carries one string, which is written into numberCode.
	 */
	static public int __unpackRefreshNumberCode(ResponseNode rootp, MutableString numberCode) {
		int retcode = rootp.getRetcode();
		if (retcode != 0) return retcode;
		PackData pack = new PackData();
		pack.resetInBuff(rootp.getRspdata());
		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte parameterCount;
			parameterCount = pack.unpackByte();
			if (parameterCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			numberCode.set(pack.unpackString());
		} catch (PackException e) {
			if (retcode == 0) retcode = -90006;
		}
		return retcode;
	}

	public int refreshNumberCode(long meetId, MutableString numberCode) {
		return refreshNumberCode(meetId, numberCode, 10000, true);
	}

	public int refreshNumberCode(long meetId, MutableString numberCode, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "refreshNumberCode", __packRefreshNumberCode(meetId), timeout, retry);
		return __unpackRefreshNumberCode(rootp, numberCode);
	}

	/**
	 * The single parameter is a nested struct, so the size is the count byte, the type byte and
	 * param.size().
	 */
	static public byte[] __packCheckMeetingConflict(MeetingConflictParam param) {
		PackData pack = new PackData();
		int size = 0;
		size += 1;
		size += 1 + param.size();
		byte[] buff = new byte[size];
		pack.resetOutBuff(buff);
		pack.packByte((byte)1); // parameter count
		pack.packByte((byte)6); // NestField
		param.packData(pack);
		return buff;
	}

	/**
	 * The reply is a list of MemberUser followed by a busy-info string.
	 */
	static public int __unpackCheckMeetingConflict(ResponseNode rootp, ArrayList<MemberUser> users, MutableString busyInfo) {
		int retcode = rootp.getRetcode();
		if (retcode != 0) return retcode;
		PackData pack = new PackData();
		pack.resetInBuff(rootp.getRspdata());
		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte parameterCount;
			parameterCount = pack.unpackByte();
			if (parameterCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size;
			size = pack.unpackInt();
			if (size > 0x00A00000 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			users.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				MemberUser v = new MemberUser();
				v.unpackData(pack);
				users.add(v);
			}
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			busyInfo.set(pack.unpackString());
		} catch (PackException e) {
			if (retcode == 0) retcode = -90006;
		}
		return retcode;
	}

	public int checkMeetingConflict(MeetingConflictParam param, ArrayList<MemberUser> users, MutableString busyInfo) {
		return checkMeetingConflict(param, users, busyInfo, 10000, true);
	}

	public int checkMeetingConflict(MeetingConflictParam param, ArrayList<MemberUser> users, MutableString busyInfo, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "checkMeetingConflict", __packCheckMeetingConflict(param), timeout, retry);
		return __unpackCheckMeetingConflict(rootp, users, busyInfo);
	}

	/**
	 * The offset sent here is the caller's input. The next offset comes back through a separate
	 * MutableLong output.
	 */
	static public byte[] __packGetDJMeetingListByMgr(long meetId, DJMeetingMgrFilter filter, long offset, int limit) {
		PackData pack = new PackData();
		int size = 0;
		size += 1 + 1 + PackData.getSize(meetId);
		size += 1 + filter.size();
		size += 1 + PackData.getSize(offset);
		size += 1 + PackData.getSize(limit);
		byte[] buff = new byte[size];
		pack.resetOutBuff(buff);
		pack.packByte((byte)4); // parameter count
		pack.packByte((byte)2); // Type
		pack.packLong(meetId);
		pack.packByte((byte)6); // NestField
		filter.packData(pack);
		pack.packByte((byte)2); // Type
		pack.packLong(offset);
		pack.packByte((byte)2); // Type
		// limit is an int but shares type code 2 with the long fields.
		pack.packInt(limit);
		return buff;
	}

	/**
	 * The reply is a long offset, a list of DJMeetingMgrBasicInfo and a full-number string. The
	 * offset parameter here is the output holder, not the request offset.
	 */
	static public int __unpackGetDJMeetingListByMgr(ResponseNode rootp, MutableLong offset, ArrayList<DJMeetingMgrBasicInfo> infornmation_list_, MutableString meetingfullnumber) {
		int retcode = rootp.getRetcode();
		if (retcode != 0) return retcode;
		PackData pack = new PackData();
		pack.resetInBuff(rootp.getRspdata());
		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte parameterCount;
			parameterCount = pack.unpackByte();
			if (parameterCount < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			offset.set(pack.unpackLong());
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size;
			size = pack.unpackInt();
			if (size > 0x00A00000 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			infornmation_list_.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				DJMeetingMgrBasicInfo v = new DJMeetingMgrBasicInfo();
				v.unpackData(pack);
				infornmation_list_.add(v);
			}
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			meetingfullnumber.set(pack.unpackString());
		} catch (PackException e) {
			if (retcode == 0) retcode = -90006;
		}
		return retcode;
	}

	/**
	 * offset is sent with the request. offset_ receives the offset returned by the server, which
	 * can be passed back in for the next page.
	 */
	public int getDJMeetingListByMgr(long meetId, DJMeetingMgrFilter filter, long offset, int limit, MutableLong offset_, ArrayList<DJMeetingMgrBasicInfo> infornmation_list_, MutableString meetingfullnumber) {
		return getDJMeetingListByMgr(meetId, filter, offset, limit, offset_, infornmation_list_, meetingfullnumber, 10000, true);
	}

	public int getDJMeetingListByMgr(long meetId, DJMeetingMgrFilter filter, long offset, int limit, MutableLong offset_, ArrayList<DJMeetingMgrBasicInfo> infornmation_list_, MutableString meetingfullnumber, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "getDJMeetingListByMgr", __packGetDJMeetingListByMgr(meetId, filter, offset, limit), timeout, retry);
		return __unpackGetDJMeetingListByMgr(rootp, offset_, infornmation_list_, meetingfullnumber);
	}

	/**
	 * Same layout as __packGetMyDJMeetingList's counterpart for managers: meetId, a nested filter,
	 * offset and limit, in that order.
	 */
	static public byte[] __packGetMyDJMeetingList(long meetId, DJMeetingFilter filter, long offset, int limit) {
		PackData pack = new PackData();
		int size = 0;
		size += 1 + 1 + PackData.getSize(meetId);
		size += 1 + filter.size();
		size += 1 + PackData.getSize(offset);
		size += 1 + PackData.getSize(limit);
		byte[] buff = new byte[size];
		pack.resetOutBuff(buff);
		pack.packByte((byte)4); // parameter count
		pack.packByte((byte)2); // Type
		pack.packLong(meetId);
		pack.packByte((byte)6); // NestField
		filter.packData(pack);
		pack.packByte((byte)2); // Type
		pack.packLong(offset);
		pack.packByte((byte)2); // Type
		pack.packInt(limit);
		return buff;
	}

	/**
	 * Same reply layout as the manager list, but the elements are DJMeetingBasicInfo.
	 */
	static public int __unpackGetMyDJMeetingList(ResponseNode rootp, MutableLong offset, ArrayList<DJMeetingBasicInfo> infomation_list, MutableString meetingfullnumber) {
		int retcode = rootp.getRetcode();
		if (retcode != 0) return retcode;
		PackData pack = new PackData();
		pack.resetInBuff(rootp.getRspdata());
		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte parameterCount;
			parameterCount = pack.unpackByte();
			if (parameterCount < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			offset.set(pack.unpackLong());
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size;
			size = pack.unpackInt();
			if (size > 0x00A00000 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			infomation_list.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				DJMeetingBasicInfo v = new DJMeetingBasicInfo();
				v.unpackData(pack);
				infomation_list.add(v);
			}
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			meetingfullnumber.set(pack.unpackString());
		} catch (PackException e) {
			if (retcode == 0) retcode = -90006;
		}
		return retcode;
	}

	public int getMyDJMeetingList(long meetId, DJMeetingFilter filter, long offset, int limit, MutableLong offset_, ArrayList<DJMeetingBasicInfo> infomation_list, MutableString meetingfullnumber) {
		return getMyDJMeetingList(meetId, filter, offset, limit, offset_, infomation_list, meetingfullnumber, 10000, true);
	}

	/**
	 * offset_ receives the server's offset for the next request. The list is appended to, not
	 * cleared.
	 */
	public int getMyDJMeetingList(long meetId, DJMeetingFilter filter, long offset, int limit, MutableLong offset_, ArrayList<DJMeetingBasicInfo> infomation_list, MutableString meetingfullnumber, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "getMyDJMeetingList", __packGetMyDJMeetingList(meetId, filter, offset, limit), timeout, retry);
		return __unpackGetMyDJMeetingList(rootp, offset_, infomation_list, meetingfullnumber);
	}

	/**
	 * Two numeric parameters, so the size is one count byte plus a type byte and a value for each.
	 */
	static public byte[] __packExportDJMeetInfo(long meetId, long offset) {
		PackData pack = new PackData();
		int size = 0;
		size += 1 + 1 + PackData.getSize(meetId);
		size += 1 + PackData.getSize(offset);
		byte[] buff = new byte[size];
		pack.resetOutBuff(buff);
		pack.packByte((byte)2); // parameter count
		pack.packByte((byte)2); // Type
		pack.packLong(meetId);
		pack.packByte((byte)2); // Type
		pack.packLong(offset);
		return buff;
	}

	/**
	 * The reply is two strings, read into meetingid and then externalmeetingid.
	 */
	static public int __unpackExportDJMeetInfo(ResponseNode rootp, MutableString meetingid, MutableString externalmeetingid) {
		int retcode = rootp.getRetcode();
		if (retcode != 0) return retcode;
		PackData pack = new PackData();
		pack.resetInBuff(rootp.getRspdata());
		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte parameterCount;
			parameterCount = pack.unpackByte();
			if (parameterCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			meetingid.set(pack.unpackString());
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			externalmeetingid.set(pack.unpackString());
		} catch (PackException e) {
			if (retcode == 0) retcode = -90006;
		}
		return retcode;
	}

	public int exportDJMeetInfo(long meetId, long offset, MutableString meetingid, MutableString externalmeetingid) {
		return exportDJMeetInfo(meetId, offset, meetingid, externalmeetingid, 10000, true);
	}

	public int exportDJMeetInfo(long meetId, long offset, MutableString meetingid, MutableString externalmeetingid, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "exportDJMeetInfo", __packExportDJMeetInfo(meetId, offset), timeout, retry);
		return __unpackExportDJMeetInfo(rootp, meetingid, externalmeetingid);
	}

	static public byte[] __packGetMeetReport(long meetId) {
		PackData pack = new PackData();
		int size = 0;
		size += 1 + 1 + PackData.getSize(meetId);
		byte[] buff = new byte[size];
		pack.resetOutBuff(buff);
		pack.packByte((byte)1); // parameter count
		pack.packByte((byte)2); // Type
		pack.packLong(meetId);
		return buff;
	}

	/**
	 * The reply is a nested MeetReportInfo, which must be tagged 6, followed by a report URL
	 * string.
	 */
	static public int __unpackGetMeetReport(ResponseNode rootp, MeetReportInfo outData, MutableString reportUrl) {
		int retcode = rootp.getRetcode();
		if (retcode != 0) return retcode;
		PackData pack = new PackData();
		pack.resetInBuff(rootp.getRspdata());
		try {
			retcode = pack.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte parameterCount;
			parameterCount = pack.unpackByte();
			if (parameterCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (outData == null) outData = new MeetReportInfo();
			// The struct's fields are filled by reading directly from the shared pack, so
			// everything after it depends on it consuming exactly its own bytes.
			outData.unpackData(pack);
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			reportUrl.set(pack.unpackString());
		} catch (PackException e) {
			if (retcode == 0) retcode = -90006;
		}
		return retcode;
	}

	/**
	 * Same defaults as the other overloads: a 10000 timeout with retry enabled.
	 */
	public int getMeetReport(long meetId, MeetReportInfo outData, MutableString reportUrl) {
		return getMeetReport(meetId, outData, reportUrl, 10000, true);
	}
}
