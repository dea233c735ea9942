package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

public class MeetingRoomClient extends AaceCaller {
	/**
	 * Decodes the getRoomListByMgr reply. A nonzero transport retcode is returned as is. Otherwise
	 * the body holds a result int, a field count byte, then a list of rooms and a string.
	 */
	public static int __unpackGetRoomListByMgr(ResponseNode __respnode
		, ArrayList<MeetingRoom> roomLists, MutableString errMsg) {
		int __ret = __respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		PackData __pack_data = new PackData();
		byte[] __data = __respnode.getRspdata();
		__pack_data.resetInBuff(__data);
		int __result;
		try {
			// The result int comes before any field. If it cannot be read, -90006 is returned and
			// nothing is written to the outputs.
			__result = __pack_data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// The count byte gives how many fields follow. Fewer than the two fields read below
			// counts as a length error. A larger count is accepted, and the extra fields are left
			// unread.
			if (__pack_data.unpackByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// Type tag 4 is the one expected in front of a list. Each element then unpacks itself.
			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int __roomListsAryLen = __pack_data.unpackInt();
			// A count above 10485760 or below zero is rejected before ensureCapacity. Otherwise a
			// corrupt length could force a huge allocation or break the loop bound.
			if (__roomListsAryLen > 10485760|| __roomListsAryLen < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// The rooms are appended to whatever the caller's list already holds; it is not
			// cleared. If decoding fails partway, the rooms read so far stay in the list.
			roomLists.ensureCapacity(__roomListsAryLen);
			for (int __i = 0;__i < __roomListsAryLen; __i++) {
				MeetingRoom __obj_roomLists = new MeetingRoom();
				__obj_roomLists.unpackData(__pack_data);
				roomLists.add(__obj_roomLists);
			}

			// Tag 3 is the same tag the packers write before packString.
			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			// errMsg is only set when every field decodes.
			errMsg.set(__pack_data.unpackString());
			return __result;
		} catch (PackException e) {
			// A decode failure keeps the server's nonzero result, so its error is not hidden. Only
			// a zero result is turned into -90006, so a broken body never reads as success.
			return __result != 0 ? __result : -90006;
		}
	}

	/**
	 * Uses a 10000 ms timeout with throwEx true.
	 */
	public int getRoomListByMgr(long userId, ArrayList<MeetingRoom> roomLists, MutableString errMsg) {
		return getRoomListByMgr(userId, roomLists, errMsg, 10000, true);
	}

	public int getRoomListByMgr(long userId, ArrayList<MeetingRoom> roomLists, MutableString errMsg, int timeoutMillis, boolean throwEx) {
		// Packs the request, sends it through invoke to service "MeetingRoom", and decodes the
		// reply in one step.
		return __unpackGetRoomListByMgr(invoke("MeetingRoom", "getRoomListByMgr", __packGetRoomListByMgr(userId), timeoutMillis, throwEx), roomLists, errMsg) ;
	}

	/**
	 * The request is a field count byte, then each field as a type byte and its value. The buffer
	 * is 1 count byte plus 1 tag byte per field plus the value sizes: 4 = 1 + 3 for three fields.
	 */
	public static byte[] __packGetRoomList(long startTime, long endTime, int companyId) {
		PackData __pack_data = new PackData();
		byte[] __retData = new byte[
			4
			+PackData.getSize(startTime)
			+PackData.getSize(endTime)
			+PackData.getSize(companyId)
		];
		__pack_data.resetOutBuff(__retData);
		// This is the field count. It must match the number of tag and value pairs written below.
		__pack_data.packByte((byte)3);
		// Tag 2 goes in front of both the long and the int values here.
		__pack_data.packByte((byte)2);
		__pack_data.packLong(startTime);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(endTime);
		__pack_data.packByte((byte)2);
		__pack_data.packInt(companyId);
		return __retData;
	}

	/**
	 * Same reply layout as getRoomListByMgr, but with only the list field, so one field is enough.
	 */
	public static int __unpackGetRoomList(ResponseNode __respnode, ArrayList<MeetingRoom> roomLists) {
		int __ret = __respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		PackData __pack_data = new PackData();
		byte[] __data = __respnode.getRspdata();
		__pack_data.resetInBuff(__data);
		int __result;
		try {
			__result = __pack_data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (__pack_data.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int __roomListsAryLen = __pack_data.unpackInt();
			if (__roomListsAryLen > 10485760|| __roomListsAryLen < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			roomLists.ensureCapacity(__roomListsAryLen);
			for (int __i = 0;__i < __roomListsAryLen; __i++) {
				MeetingRoom __obj_roomLists = new MeetingRoom();
				__obj_roomLists.unpackData(__pack_data);
				roomLists.add(__obj_roomLists);
			}

			return __result;
		} catch (PackException e) {
			return __result != 0 ? __result : -90006;
		}
	}

	public int getRoomList(long startTime, long endTime, int companyId, ArrayList<MeetingRoom> roomLists) {
		return getRoomList(startTime, endTime, companyId, roomLists, 10000, true);
	}

	public int getRoomList(long startTime, long endTime, int companyId, ArrayList<MeetingRoom> roomLists, int timeoutMillis, boolean throwEx) {
		return __unpackGetRoomList(invoke("MeetingRoom", "getRoomList", __packGetRoomList(startTime, endTime, companyId), timeoutMillis, throwEx), roomLists) ;
	}

	public static byte[] __packGetRoomListNew(long startTime, long endTime, int companyId, long parentId) {
		PackData __pack_data = new PackData();
        // the optional parentId field is only sent when it is set
        byte logotype = 4;
        // A parentId of 0 means the field is left out. The count byte then says 3 instead of 4.
        if (parentId == 0){
            logotype = 3;
        }
		// The 4 covers the count byte and the three tag bytes. A present parentId adds one tag
		// byte and its value size. For example, with parentId set this is 1 count byte + 4 tags +
		// the four value sizes.
		int __len = 4
			+PackData.getSize(startTime)
			+PackData.getSize(endTime)
			+PackData.getSize(companyId);
        if (logotype != 3) {
            __len += 1;
			__len += PackData.getSize(parentId);
        }
		byte[] __newData = new byte[__len];
		__pack_data.resetOutBuff(__newData);
		__pack_data.packByte(logotype);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(startTime);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(endTime);
		__pack_data.packByte((byte)2);
		__pack_data.packInt(companyId);
        // This test must stay in step with the length test above. Otherwise the buffer is either
        // too small or ends in unused bytes.
        if (logotype != 3) {
            __pack_data.packByte((byte)2);
		    __pack_data.packLong(parentId);
        }
		return  __newData;
	}

	public static int __unpackGetRoomListNew(ResponseNode respNode, ArrayList<MeetingRoomEle> roomEles) {
		int retcode = respNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData __pack_data = new PackData();
		byte[] __data = respNode.getRspdata();
		__pack_data.resetInBuff(__data);
		int __result;
		try {
			__result = __pack_data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (__pack_data.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int __roomEleLen = __pack_data.unpackInt();
			if (__roomEleLen > 10485760|| __roomEleLen < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			roomEles.ensureCapacity(__roomEleLen);
			for (int __i = 0;__i < __roomEleLen; __i++) {
				MeetingRoomEle MeetEle = new MeetingRoomEle();
				MeetEle.unpackData(__pack_data);
				roomEles.add(MeetEle);
			}

			return __result;
		} catch (PackException e) {
			return __result != 0 ? __result : -90006;
		}
	}

	public int getRoomListNew(long startTime, long endTime, int companyId, long parentId, ArrayList<MeetingRoomEle> roomEles) {
		return getRoomListNew(startTime, endTime, companyId, parentId, roomEles, 10000, true);
	}

	public int getRoomListNew(long startTime, long endTime, int companyId, long parentId, ArrayList<MeetingRoomEle> roomEles, int timeoutMillis, boolean throwEx) {
		return __unpackGetRoomListNew(invoke("MeetingRoom", "getRoomListNew", __packGetRoomListNew(startTime, endTime, companyId, parentId), timeoutMillis, throwEx), roomEles) ;
	}

	/**
	 * Five fields: four numbers and a nested condition. The 6 covers the count byte plus five tag
	 * bytes. The condition's own size() sets its share of the buffer, and parentId is always sent
	 * here, even when it is 0.
	 */
	public static byte[] __packGetRoomListAfterFiltration(long startTime, long endTime, int companyId, long parentId, FilterCondition condition) {
		PackData __pack_data = new PackData();
		byte[] __newData = new byte[
			6
			+PackData.getSize(startTime)
			+PackData.getSize(endTime)
			+PackData.getSize(companyId)
			+PackData.getSize(parentId)
			+condition.size()
		];
		__pack_data.resetOutBuff(__newData);
		__pack_data.packByte((byte)5);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(startTime);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(endTime);
		__pack_data.packByte((byte)2);
		__pack_data.packInt(companyId);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(parentId);
		// Tag 6 goes in front of a nested structure that packs itself into the same buffer.
		__pack_data.packByte((byte)6);
		condition.packData(__pack_data);
		return __newData;
	}

	public static int __unpackGetRoomListAfterFiltration(ResponseNode __respnode, ArrayList<MeetingRoomEle> roomEles) {
		int retcode = __respnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData __pack_data = new PackData();
		byte[] __data = __respnode.getRspdata();
		__pack_data.resetInBuff(__data);
		int __result;
		try {
			__result = __pack_data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (__pack_data.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int __roomElesAryLen = __pack_data.unpackInt();
			if (__roomElesAryLen > 10485760|| __roomElesAryLen < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			roomEles.ensureCapacity(__roomElesAryLen);
			for (int __i = 0;__i < __roomElesAryLen; __i++) {
				MeetingRoomEle __obj_roomEles = new MeetingRoomEle();
				__obj_roomEles.unpackData(__pack_data);
				roomEles.add(__obj_roomEles);
			}

			return __result;
		} catch (PackException e) {
			return __result != 0 ? __result : -90006;
		}
	}

	public int getRoomListAfterFiltration(long startTime, long endTime, int companyId, long parentId, FilterCondition condition, ArrayList<MeetingRoomEle> roomEles) {
		return getRoomListAfterFiltration(startTime, endTime, companyId, parentId, condition, roomEles, 10000, true);
	}

	public int getRoomListAfterFiltration(long startTime, long endTime, int companyId, long parentId, FilterCondition condition, ArrayList<MeetingRoomEle> roomEles, int timeoutMillis, boolean throwEx) {
		return __unpackGetRoomListAfterFiltration(invoke("MeetingRoom", "getRoomListAfterFiltration", __packGetRoomListAfterFiltration(startTime, endTime, companyId, parentId, condition), timeoutMillis, throwEx), roomEles) ;
	}

	/**
	 * Four long fields, so the buffer is 1 count byte + 4 tags = 5, plus the value sizes.
	 */
	public static byte[] __packGetRoomDetail(long roomId, long conferenceStartTime, long conferenceEndTime, long companyId) {
		PackData __pack_data = new PackData();
		byte[] __newData = new byte[
			5
			+PackData.getSize(roomId)
			+PackData.getSize(conferenceStartTime)
			+PackData.getSize(conferenceEndTime)
			+PackData.getSize(companyId)
		];
		__pack_data.resetOutBuff(__newData);
		__pack_data.packByte((byte)4);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(roomId);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(conferenceStartTime);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(conferenceEndTime);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(companyId);
		return __newData;
	}

	/**
	 * Decodes a list of bookings. They are appended to the caller's list, as in the room queries.
	 */
	public static int __unpackGetRoomDetail(ResponseNode __respnode, ArrayList<BookingInfo> bookingInfos) {
		int retcode = __respnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData __pack_data = new PackData();
		byte[] __data = __respnode.getRspdata();
		__pack_data.resetInBuff(__data);
		int __result;
		try {
			__result = __pack_data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (__pack_data.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int __bookingInfosAryLen = __pack_data.unpackInt();
			if (__bookingInfosAryLen > 10485760|| __bookingInfosAryLen < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			bookingInfos.ensureCapacity(__bookingInfosAryLen);
			for (int __i = 0;__i < __bookingInfosAryLen; __i++) {
				BookingInfo __obj_bookingInfos = new BookingInfo();
				__obj_bookingInfos.unpackData(__pack_data);
				bookingInfos.add(__obj_bookingInfos);
			}

			return __result;
		} catch (PackException e) {
			return __result != 0 ? __result : -90006;
		}
	}

	public int getRoomDetail(long roomId, long conferenceStartTime, long conferenceEndTime, long companyId, ArrayList<BookingInfo> bookingInfos) {
		return getRoomDetail(roomId, conferenceStartTime, conferenceEndTime, companyId, bookingInfos, 10000, true);
	}

	public int getRoomDetail(long roomId, long conferenceStartTime, long conferenceEndTime, long companyId, ArrayList<BookingInfo> bookingInfos, int timeoutMillis, boolean throwEx) {
		return __unpackGetRoomDetail(invoke("MeetingRoom", "getRoomDetail", __packGetRoomDetail(roomId, conferenceStartTime, conferenceEndTime, companyId), timeoutMillis, throwEx), bookingInfos) ;
	}

	/**
	 * Two fields: the room id and the nested booking param. The 3 is the count byte plus two tags.
	 */
	public static byte[] __packCheckIsApplicationConflicting(long roomId, BookingParam param) {
		PackData __pack_data = new PackData();
		byte[] __retData = new byte[
			3
			+PackData.getSize(roomId)
			+param.size()
		];
		__pack_data.resetOutBuff(__retData);
		__pack_data.packByte((byte)2);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(roomId);
		__pack_data.packByte((byte)6);
		param.packData(__pack_data);
		return __retData;
	}

	/**
	 * The reply carries a single bool under tag 1. isConflict is left untouched on any failure.
	 */
	public static int __unpackCheckIsApplicationConflicting(ResponseNode __respnode, MutableBoolean isConflict) {
		int retcode = __respnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData __pack_data = new PackData();
		byte[] __data = __respnode.getRspdata();
		__pack_data.resetInBuff(__data);
		int __result;
		try {
			__result = __pack_data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (__pack_data.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// Tag 1 is what a bool field must carry here.
			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			isConflict.set(__pack_data.unpackBool());
			return __result;
		} catch (PackException e) {
			return __result != 0 ? __result : -90006;
		}
	}

	public int checkIsApplicationConflicting(long roomId, BookingParam param, MutableBoolean isConflict) {
		return checkIsApplicationConflicting(roomId, param, isConflict, 10000, true);
	}

	public int checkIsApplicationConflicting(long roomId, BookingParam param, MutableBoolean isConflict, int timeoutMillis, boolean throwEx) {
		return __unpackCheckIsApplicationConflicting(invoke("MeetingRoom", "checkIsApplicationConflicting", __packCheckIsApplicationConflicting(roomId, param), timeoutMillis, throwEx), isConflict) ;
	}

	public static byte[] __packGetApproveCreateInfo(long approveId, long companyId) {
		PackData __pack_data = new PackData();
		byte[] __newData = new byte[
			3
			+PackData.getSize(approveId)
			+PackData.getSize(companyId)
		];
		__pack_data.resetOutBuff(__newData);
		__pack_data.packByte((byte)2);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(approveId);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(companyId);
		return __newData;
	}

	/**
	 * Expects a nested create info under tag 6, then an error string under tag 3. Both are needed,
	 * so a count below 2 fails.
	 */
	public static int __unpackGetApproveCreateInfo(ResponseNode respNode, RoomApproveCreateInfo roomApproveCreateInfo, MutableString errMsg) {
		int retCode = respNode.getRetcode();
		if (retCode != 0) {
			return retCode;
		}
		PackData packData = new PackData();
		byte[] __data = respNode.getRspdata();
		packData.resetInBuff(__data);
		int __result;
		try {
			__result = packData.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packData.unpackByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (roomApproveCreateInfo == null)
				roomApproveCreateInfo = new RoomApproveCreateInfo();
			// The nested fields are unpacked into the given object in place.
			roomApproveCreateInfo.unpackData(packData);

			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			errMsg.set(packData.unpackString());
			return __result;
		} catch (PackException e) {
			return __result != 0 ? __result : -90006;
		}
	}

	public int getApproveCreateInfo(long approveId, long companyId, RoomApproveCreateInfo roomApproveCreateInfo, MutableString errMsg) {
		return getApproveCreateInfo(approveId, companyId, roomApproveCreateInfo, errMsg, 10000, true);
	}

	public int getApproveCreateInfo(long approveId, long companyId, RoomApproveCreateInfo roomApproveCreateInfo, MutableString errMsg, int timeoutMillis, boolean throwEx) {
		return __unpackGetApproveCreateInfo(invoke("MeetingRoom", "getApproveCreateInfo", __packGetApproveCreateInfo(approveId, companyId), timeoutMillis, throwEx), roomApproveCreateInfo, errMsg) ;
	}

	/**
	 * Sends the user id and the whole booking info as a nested structure. The buffer is sized from
	 * info.size().
	 */
	public static byte[] __packBookMeetingRoom(long userId, BookingInfo info) {
		PackData __pack_data = new PackData();
		byte[] __newData = new byte[
			3
			+PackData.getSize(userId)
			+info.size()
		];
		__pack_data.resetOutBuff(__newData);
		__pack_data.packByte((byte)2);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(userId);
		__pack_data.packByte((byte)6);
		info.packData(__pack_data);
		return __newData;
	}

	/**
	 * On success, ret receives the long the server returns. It is left unchanged when the result
	 * cannot be decoded.
	 */
	public static int __unpackBookMeetingRoom(ResponseNode __respnode, MutableLong ret) {
		int retcode = __respnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData __pack_data = new PackData();
		byte[] __data = __respnode.getRspdata();
		__pack_data.resetInBuff(__data);
		int __result;
		try {
			__result = __pack_data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (__pack_data.unpackByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			ret.set(__pack_data.unpackLong());
			return __result;
		} catch (PackException e) {
			return __result != 0 ? __result : -90006;
		}
	}

	public int bookMeetingRoom(long userId, BookingInfo info, MutableLong ret) {
		return bookMeetingRoom(userId, info, ret, 10000, true);
	}

	public int bookMeetingRoom(long userId, BookingInfo info, MutableLong ret, int timeoutMillis, boolean throwEx) {
		return __unpackBookMeetingRoom(invoke("MeetingRoom", "bookMeetingRoom", __packBookMeetingRoom(userId, info), timeoutMillis, throwEx), ret) ;
	}

	public static byte[] __packCancelBooking(long roomId, long bookId) {
		PackData __pack_data = new PackData();
		byte[] __retData = new byte[
			3
			+PackData.getSize(roomId)
			+PackData.getSize(bookId)
		];
		__pack_data.resetOutBuff(__retData);
		__pack_data.packByte((byte)2);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(roomId);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(bookId);
		return __retData;
	}

	/**
	 * The reply body is only the result int. No field count is checked, so any trailing bytes are
	 * ignored.
	 */
	public static int __unpackCancelBooking(ResponseNode __respnode) {
		int retcode = __respnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData __pack_data = new PackData();
		byte[] __data = __respnode.getRspdata();
		__pack_data.resetInBuff(__data);
		try {
			return __pack_data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * The same defaults as the other calls: 10000 ms timeout and throwEx true.
	 */
	public int cancelBooking(long roomId, long bookId) {
		return cancelBooking(roomId, bookId, 10000, true);
	}

	public int cancelBooking(long roomId, long bookId, int timeoutMillis, boolean throwEx) {
		return __unpackCancelBooking(invoke("MeetingRoom", "cancelBooking", __packCancelBooking(roomId, bookId), timeoutMillis, throwEx)) ;
	}

	public static byte[] __packCancelBookingByAdmin(long bookId, long userId, String token) {
		PackData __pack_data = new PackData();
		// the optional string field is only sent when it is not empty
		byte logotype = 2;
		// An empty token sends two fields. Any other token sends three, and the string is packed
		// last.
		if (!"".equals(token)) {
			logotype = 3;
		}
		// The 3 covers the count byte and the two long tags. A token adds its own tag byte and its
		// string size.
		int __len = 3
			+PackData.getSize(bookId)
			+PackData.getSize(userId);
		if (logotype != 2) {
			__len += 1;
			__len += PackData.getSize(token);
		}
		byte[] __newData = new byte[__len];
		__pack_data.resetOutBuff(__newData);
		__pack_data.packByte(logotype);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(bookId);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(userId);
		// This must test the same condition as the length code, so that the bytes written exactly
		// fill the buffer.
		if (logotype != 2) {
			__pack_data.packByte((byte)3);
			__pack_data.packString(token);
		}
		return __newData;
	}

	/**
	 * Like cancelBooking, only the result int is read.
	 */
	public static int __unpackCancelBookingByAdmin(ResponseNode respNode) {
		int retcode = respNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackData __pack_data = new PackData();
		byte[] __data = respNode.getRspdata();
		__pack_data.resetInBuff(__data);
		try {
			return __pack_data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	public int cancelBookingByAdmin(long bookId, long userId, String token) {
		return cancelBookingByAdmin(bookId, userId, token, 10000, true);
	}

	public int cancelBookingByAdmin(long bookId, long userId, String token, int timeoutMillis, boolean throwEx) {
		return __unpackCancelBookingByAdmin(invoke("MeetingRoom", "cancelBookingByAdmin", __packCancelBookingByAdmin(bookId, userId, token), timeoutMillis, throwEx));
	}

	/**
	 * Four long fields in a 5-byte header. No unpack or call method for this request appears in
	 * this class.
	 */
	public static byte[] __packEditBookingTime(long bookId, long start, long end, long userId) {
		PackData __pack_data = new PackData();
		byte[] __newData = new byte[
			5
			+PackData.getSize(bookId)
			+PackData.getSize(start)
			+PackData.getSize(end)
			+PackData.getSize(userId)
		];
		__pack_data.resetOutBuff(__newData);
		__pack_data.packByte((byte)4);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(bookId);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(start);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(end);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(userId);
		return __newData;
	}

}
