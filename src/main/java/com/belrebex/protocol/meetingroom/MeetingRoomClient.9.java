package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

/**
 * Client for the MeetingRoom service. Each call packs its request, sends it through invoke,
 * and unpacks the reply.
 */
public class MeetingRoomClient extends com.belrebex.base.component.aace.handler.AaceCaller {
	public int selectMeetingRoom(long startTime, long endTime,
			long ownerId, MeetingRoomExtraFilter filter, 
			java.util.ArrayList<MyBookedRoom> myBookedRooms,
			java.util.ArrayList<MeetingRoom> rooms,
			java.util.ArrayList<MeetingRoom> candidateRooms)
	{
		// This convenience overload uses a timeout of 10000 and turns compression on. The other
		// plain overloads use the same defaults.
		return selectMeetingRoom(startTime, endTime,
				 ownerId, filter, myBookedRooms, rooms, candidateRooms, 10000, true);
	}
	
	public int selectMeetingRoom(long startTime, long endTime, 
			long ownerId, MeetingRoomExtraFilter filter, 
			java.util.ArrayList<MyBookedRoom> myBookedRooms,
			java.util.ArrayList<MeetingRoom> rooms, 
			java.util.ArrayList<MeetingRoom> candidateRooms, 
			int timeout, boolean zip)
	{
		// The request is packed first, then sent as method selectMeetingRoom on service
		// MeetingRoom. The three lists receive the decoded reply.
		return __unpackSelectMeetingRoom(invoke("MeetingRoom", "selectMeetingRoom", 
				__packSelectMeetingRoom(startTime, endTime, ownerId, filter), 
				timeout, zip), myBookedRooms, rooms, candidateRooms);
	}

	public static byte[] __packSendInvitation(long meetingId, long inviteId)
	{
		PackData packData = new PackData();
		// Three extra bytes means one field-count byte plus one tag byte for each of the two
		// fields. Every other byte comes from PackData.getSize for each long, so the buffer
		// exactly fits what is packed below.
		byte[] rsp = new byte[3 + PackData.getSize(meetingId) + PackData.getSize(inviteId)];
		packData.resetOutBuff(rsp);
		// The first byte is the number of fields, which is 2 here. The byte before each value is
		// its field tag, which the reader checks in the same order.
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(meetingId);
		packData.packByte((byte) 2);
		packData.packLong(inviteId);
		return rsp;
	}
	
	public static int __unpackSendInvitation(ResponseNode node)
	{
		int restype = node.getRetcode();
		int resret;
		// A nonzero return code from the call layer is returned before any decoding, so no output
		// argument is touched.
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		try
		{
			resret = packData.unpackInt();
		} catch (PackException e)
		{
			// -90006 is returned when even the status int cannot be read from the reply.
			return -90006;
		}
		return resret;
	}
	
	public int sendInvitation(long meetingId, long inviteId)
	{
		return sendInvitation(meetingId, inviteId, 10000, true);
	}
	public int sendInvitation(long meetingId, long inviteId,
								int timeout, boolean zip)
	{
		// The reply holds only a status int, so the return value is the whole result.
		return __unpackSendInvitation(
				invoke("MeetingRoom", "sendInvitation", 
				__packSendInvitation(meetingId, inviteId), 
				timeout, zip));
	}
	
	public static byte[] __packModifyUsersExemptedFromApprove(long orgId, java.util.ArrayList<String> userIds)
	{
		PackData packData = new PackData();
		// The size is one count byte, a tag byte and the orgId, plus two tag bytes for the list
		// header. A null list adds one byte for the single zero written in place of a length. A
		// list of n strings adds the size of n and each string's size.
		int size = 2 + PackData.getSize(orgId) + 2;
		if (userIds == null)
			size += 1;
		else
		{
			size += PackData.getSize(userIds.size());
			for (int i = 0; i < userIds.size(); i++)
			{
				size += PackData.getSize(userIds.get(i));
			}
		}
		byte[] rsp = new byte[size];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 3);
		// A null list is sent as a zero count, which the server cannot tell apart from an empty
		// list.
		if (userIds == null)
			packData.packByte((byte) 0);
		else
		{
			packData.packInt(userIds.size());
			for (int i = 0; i < userIds.size(); i++)
			{
				String element = userIds.get(i);
				packData.packString(element);
			}
		}
		return rsp;
	}

	public static int __unpackModifyUsersExemptedFromApprove(ResponseNode node)
	{
		int restype = node.getRetcode();
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		try
		{
			// The status int in the reply is itself the result, and any nonzero value is passed
			// through unchanged.
			return packData.unpackInt();
		} catch (PackException e)
		{
			return -90006;
		}
	}

	public int modifyUsersExemptedFromApprove(long orgId, java.util.ArrayList<String> userIds)
	{
		return modifyUsersExemptedFromApprove(orgId, userIds, 10000, true);
	}
	
	public int modifyUsersExemptedFromApprove(long orgId,
			java.util.ArrayList<String> userIds, int timeout, boolean zip)
	{
		// The same status-only reply format applies here, and userIds may be null.
		return __unpackModifyUsersExemptedFromApprove(
			invoke("MeetingRoom", "modifyUsersExemptedFromApprove",
			__packModifyUsersExemptedFromApprove(orgId, userIds), timeout, zip));
	}
	
	public static byte[] __packGetUsersExemptedFromApprove(long orgId)
	{
		PackData packData = new PackData();
		byte[] rsp = new byte[2 + PackData.getSize(orgId)];
		packData.resetOutBuff(rsp);
		// This request has a single field, so the count byte is 1.
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return rsp;
	}

	public static int __unpackGetUsersExemptedFromApprove(ResponseNode node,
			java.util.ArrayList<String> users)
	{
		int restype = node.getRetcode();
		int resret;
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		byte len;
		try
		{
			resret = packData.unpackInt();
		} catch (PackException e)
		{
			return -90006;
		}
		
		try
		{
			len = packData.unpackByte();
			// The first reply byte holds how many fields follow. A count below the number this
			// method reads means the reply is shorter than expected, so decoding stops.
			if (len < 1)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			{
				int size = packData.unpackInt();
				// The element count comes off the wire, so it is bounded to 0..10*1024*1024 before
				// ensureCapacity. A corrupt or negative count then fails as a length error rather
				// than forcing a huge allocation.
				if (size > 10 * 1024 * 1024 || size < 0)
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				// Decoded elements are appended to whatever the list already holds. Clear it first
				// if only this reply's entries are wanted. On a decode error, the list may keep a
				// partial set.
				users.ensureCapacity(size);
				for (int i = 0; i < size; i++)
				{
					{
						String element = packData.unpackString();
						users.add(element);
					}
				}
			}
		} catch (PackException e)
		{
			// A decode failure after the status was read keeps a nonzero server status, because
			// that status is the more useful result. Only a zero status is replaced by -90006, so
			// a caller never sees success with half-filled outputs.
			return 0 == resret ? -90006 : resret;
		}
		return resret;
	}

	public int getUsersExemptedFromApprove(long orgId, java.util.ArrayList<String> users)
	{
		return getUsersExemptedFromApprove(orgId, users, 10000, true);
	}
	
	public int getUsersExemptedFromApprove(long orgId,
			java.util.ArrayList<String> users, int timeout, boolean zip)
	{
		// Returned user ids are added to users, which must be non-null.
		return __unpackGetUsersExemptedFromApprove(
				invoke("MeetingRoom", "getUsersExemptedFromApprove", 
				__packGetUsersExemptedFromApprove(orgId), timeout, zip), users);
	}
	
	public static byte[] __packGetUserRoleType(long userId)
	{
		PackData packData = new PackData();
		byte[] rsp = new byte[2 + PackData.getSize(userId)];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(userId);
		return rsp;
	}

	public static int __unpackGetUserRoleType(ResponseNode node,
			java.util.ArrayList<Integer> roleType,
			MutableString desc)
	{
		int restype = node.getRetcode();
		int resret;
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		byte len;
		try
		{
			resret = packData.unpackInt();
		} catch (PackException e)
		{
			return -90006;
		}
		
		try
		{
			len = packData.unpackByte();
			// Two fields are read here, the list and desc, so at least two must be present.
			if (len < 2)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			{
				int size = packData.unpackInt();
				if (size > 10 * 1024 * 1024 || size < 0)
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				roleType.ensureCapacity(size);
				for (int i = 0; i < size; i++)
				{
					roleType.add(new Integer(packData.unpackInt()));
				}
			}
			// desc is read only after the whole list has decoded, because the fields are
			// positional.
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			desc.set(packData.unpackString());
		} catch (PackException e)
		{
			return 0 == resret ? -90006 : resret;
		}
		return resret;
	}

	public int getUserRoleType(long userId,
			java.util.ArrayList<Integer> roleType, MutableString desc)
	{
		return getUserRoleType(userId, roleType, desc, 10000, true);
	}
	
	public int getUserRoleType(long userId,
			java.util.ArrayList<Integer> roleType, MutableString desc,
			int timeout, boolean zip)
	{
		// roleType and desc must be non-null, because both are written on success.
		return __unpackGetUserRoleType(
				invoke("MeetingRoom", "getUserRoleType", 
				__packGetUserRoleType(userId), timeout, zip), roleType, desc);
	}
	
	public static byte[] __packGetRoomDispatherList(long orgId)
	{
		PackData packData = new PackData();
		byte[] rsp = new byte[2 + PackData.getSize(orgId)];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return rsp;
	}

	public static int __unpackGetRoomDispatherList(ResponseNode node,
			java.util.ArrayList<MeetingDispatcherUser> dispatchUser,
			MutableString desc)
	{
		int restype = node.getRetcode();
		int resret;
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		byte len;
		try
		{
			resret = packData.unpackInt();
		} catch (PackException e)
		{
			return -90006;
		}
		
		try
		{
			len = packData.unpackByte();
			if (len < 2)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			{
				int size = packData.unpackInt();
				if (size > 10 * 1024 * 1024 || size < 0)
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				dispatchUser.ensureCapacity(size);
				for (int i = 0; i < size; i++)
				{
					{
						MeetingDispatcherUser element = new MeetingDispatcherUser();
						element.unpackData(packData);
						dispatchUser.add(element);
					}
				}
			}
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			desc.set(packData.unpackString());
		} catch (PackException e)
		{
			return 0 == resret ? -90006 : resret;
		}
		return resret;
	}
	
	public int getRoomDispatherList(long orgId,
			java.util.ArrayList<MeetingDispatcherUser> dispatchUser, MutableString desc)
	{
		return getRoomDispatherList(orgId, dispatchUser, desc, 10000, true);
	}

	public int getRoomDispatherList(long orgId,
			java.util.ArrayList<MeetingDispatcherUser> dispatchUser,
			MutableString desc, int timeout, boolean zip)
	{
		// dispatchUser and desc must be non-null, because both receive decoded values.
		return __unpackGetRoomDispatherList(invoke("MeetingRoom",
				"getRoomDispatherList", __packGetRoomDispatherList(orgId),
				timeout, zip), dispatchUser, desc);
	}

	public static byte[] __packSetRoomDispatherList(long orgId, java.util.ArrayList<MeetingDispatcherUser> dispatchUser)
	{
		PackData packData = new PackData();
		int size = 2 + PackData.getSize(orgId) + 2;
		if (dispatchUser == null)
			size += 1;
		else
		{
			size += PackData.getSize(dispatchUser.size());
			for (int i = 0; i < dispatchUser.size(); i++)
			{
				// Each element reports its own packed size, and the buffer must exactly match what
				// packData writes. If an element's size() is wrong, the pack overruns the buffer
				// or leaves it short.
				size += dispatchUser.get(i).size();
			}
		}
		byte[] rsp = new byte[size];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		packData.packByte((byte) 6);
		if (dispatchUser == null)
			packData.packByte((byte) 0);
		else
		{
			packData.packInt(dispatchUser.size());
			for (int i = 0; i < dispatchUser.size(); i++)
			{
				MeetingDispatcherUser element = dispatchUser.get(i);
				element.packData(packData);
			}
		}
		return rsp;
	}

	public static int __unpackSetRoomDispatherList(ResponseNode node, MutableString desc)
	{
		int restype = node.getRetcode();
		int resret;
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		byte len;
		try
		{
			resret = packData.unpackInt();
		} catch (PackException e)
		{
			return -90006;
		}
		
		try
		{
			len = packData.unpackByte();
			if (len < 1)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			// This reply carries desc only, and a failure here leaves desc unchanged.
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			desc.set(packData.unpackString());
		} catch (PackException e)
		{
			return 0 == resret ? -90006 : resret;
		}
		return resret;
	}

	public int setRoomDispatherList(long orgId,
			java.util.ArrayList<MeetingDispatcherUser> dispatchUser, MutableString desc)
	{
		return setRoomDispatherList(orgId, dispatchUser, desc, 10000, true);
	}
	
	public int setRoomDispatherList(long orgId,
			java.util.ArrayList<MeetingDispatcherUser> dispatchUser,
			MutableString desc, int timeout, boolean zip)
	{
		// dispatchUser may be null, and it is then sent as a zero count.
		return __unpackSetRoomDispatherList(
			invoke("MeetingRoom", "setRoomDispatherList", 
			__packSetRoomDispatherList(orgId, dispatchUser), timeout, zip), 
			desc);
	}
	
	public static byte[] __packGetMeetingDispatcherSetting(long orgId)
	{
		PackData packData = new PackData();
		byte[] rsp = new byte[2 + PackData.getSize(orgId)];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return rsp;
	}

	public static int __unpackGetMeetingDispatcherSetting(ResponseNode node,
			MeetingDispatcherSetting setting, MutableString desc)
	{
		int restype = node.getRetcode();
		int resret;
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		byte len;
		try
		{
			resret = packData.unpackInt();
		} catch (PackException e)
		{
			return -90006;
		}
		
		try
		{
			len = packData.unpackByte();
			if (len < 2)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			// A null setting is replaced only by a local object, so the caller still sees nothing.
			// Pass a non-null setting to receive the decoded values.
			if (null == setting)
				setting = new MeetingDispatcherSetting();
			setting.unpackData(packData);
			// The string tag must follow the struct. A mismatch is reported as a type error, and
			// setting may already be partly filled.
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			desc.set(packData.unpackString());
		} catch (PackException e)
		{
			return 0 == resret ? -90006 : resret;
		}
		return resret;
	}

	public int getMeetingDispatcherSetting(long orgId,
			MeetingDispatcherSetting setting, MutableString desc)
	{
		return getMeetingDispatcherSetting(orgId, setting, desc, 10000, true);
	}

	public int getMeetingDispatcherSetting(long orgId,
			MeetingDispatcherSetting setting, MutableString desc,
			int timeout, boolean zip)
	{
		return __unpackGetMeetingDispatcherSetting(
				invoke("MeetingRoom", "getMeetingDispatcherSetting", 
				__packGetMeetingDispatcherSetting(orgId), timeout, zip), setting, desc);
	}
	
	public static byte[] __packSetMeetingDispatcherSetting(long orgId, MeetingDispatcherSetting setting)
	{
		PackData packData = new PackData();
		// The buffer is the count byte, two tag bytes, the orgId and setting.size(). setting must
		// be non-null, because both size() and packData are called on it.
		byte[] rsp = new byte[2 + 1 + PackData.getSize(orgId) + setting.size()];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 6);
		setting.packData(packData);
		return rsp;
	}

	public static int __unpackSetMeetingDispatcherSetting(ResponseNode node,
			MutableString desc)
	{
		int restype = node.getRetcode();
		int resret;
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		byte len;
		try
		{
			resret = packData.unpackInt();
		} catch (PackException e)
		{
			return -90006;
		}
		
		try
		{
			len = packData.unpackByte();
			if (len < 1)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			desc.set(packData.unpackString());
		} catch (PackException e)
		{
			return 0 == resret ? -90006 : resret;
		}
		return resret;
	}

	public int setMeetingDispatcherSetting(long orgId,
			MeetingDispatcherSetting setting, MutableString desc)
	{
		return setMeetingDispatcherSetting(orgId, setting, desc, 10000, true);
	}

	public int setMeetingDispatcherSetting(long orgId,
			MeetingDispatcherSetting setting, MutableString desc,
			int timeout, boolean zip)
	{
		// setting must be non-null, or packing fails before any request is sent.
		return __unpackSetMeetingDispatcherSetting(
				invoke("MeetingRoom", "setMeetingDispatcherSetting", 
				__packSetMeetingDispatcherSetting(orgId, setting), timeout, zip), desc);
	}
	
	public static byte[] __packGetRoomBookingUsedList(long orgId, RoomBookingUsedFilter filter)
	{
		PackData packData = new PackData();
		// This has the same layout as the dispatcher setting request. filter must be non-null, and
		// its size() must match what its packData writes.
		byte[] rsp = new byte[2 + 1 + PackData.getSize(orgId) + filter.size()];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 6);
		filter.packData(packData);
		return rsp;
	}

	public static int __unpackGetRoomBookingUsedList(ResponseNode node,
			java.util.ArrayList<MeetingRoomUsedInfo> info, MutableString desc)
	{
		int restype = node.getRetcode();
		int resret;
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		byte len;
		try
		{
			resret = packData.unpackInt();
		} catch (PackException e)
		{
			return -90006;
		}
		
		try
		{
			len = packData.unpackByte();
			if (len < 2)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			{
				int size = packData.unpackInt();
				if (size > 10 * 1024 * 1024 || size < 0)
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				info.ensureCapacity(size);
				for (int i = 0; i < size; i++)
				{
					{
						MeetingRoomUsedInfo element = new MeetingRoomUsedInfo();
						element.unpackData(packData);
						info.add(element);
					}
				}
			}
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			desc.set(packData.unpackString());
		} catch (PackException e)
		{
			return 0 == resret ? -90006 : resret;
		}
		return resret;
	}

	public int getRoomBookingUsedList(long orgId, RoomBookingUsedFilter filter,
			java.util.ArrayList<MeetingRoomUsedInfo> info, MutableString desc)
	{
		return getRoomBookingUsedList(orgId, filter, info, desc, 10000, true);
	}

	public int getRoomBookingUsedList(long orgId, RoomBookingUsedFilter filter,
			java.util.ArrayList<MeetingRoomUsedInfo> info, MutableString desc,
			int timeout, boolean zip)
	{
		// filter must be non-null, and info receives appended entries.
		return __unpackGetRoomBookingUsedList(
				invoke("MeetingRoom", "getRoomBookingUsedList", 
				__packGetRoomBookingUsedList(orgId, filter), timeout, zip), info, desc);
	}

}
