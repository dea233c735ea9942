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
     * Decodes the reply as a server code followed by a body of a boolean and a string. A non-zero
     * transport retcode is returned as is; a reply too short to hold the server code gives -90006.
     * If the body is malformed, a non-zero server code wins over -90006, so callers still see the
     * server's own error.
     */
    public static int __unpackCheckIfCanApprove(ResponseNode _rsp, MutableBoolean returnValue, MutableString msg) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        int errcode = -90006;
        int servercode;
        try {
            servercode = _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            int bodyLen = _in.unpackByte();
            // The body must declare at least the two fields read below; fewer makes the reply
            // count as malformed.
            if (bodyLen < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            {
                // Each field is type-checked before it is read, so a reply whose field types
                // differ from what is expected ends in the error path, not a misread value.
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 1))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                returnValue.set(_in.unpackBool());
            }
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 3))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                msg.set(_in.unpackString());
            }
        } catch (PackException e) {
            // The outputs set before the failure keep their values, so on error returnValue may be
            // filled while msg is not.
            if (0 != servercode) {
                return servercode;
            }
            return errcode;
        }
        return servercode;
    }

    /**
     * 判断当前用户是否可以审批此会议
     */
    public int checkIfCanApprove(long uid, long meetingId, MutableBoolean returnValue, MutableString msg) {
        // Defaults to a 10000 timeout and a secure call, as every short overload in this class
        // does.
        return checkIfCanApprove(uid, meetingId, returnValue, msg, 10000, true);
    }

    public int checkIfCanApprove(long uid, long meetingId, MutableBoolean returnValue, MutableString msg, int timeout,
                                 boolean secure) {
        // The transport result is decoded by the static helper so the same parsing can be used
        // without this client instance.
        ResponseNode _rsp = invoke("MeetingRoom", "checkIfCanApprove", __packCheckIfCanApprove(uid, meetingId), timeout,
                secure);
        return __unpackCheckIfCanApprove(_rsp, returnValue, msg);
    }

    /**
     * Request layout: one count byte, then a type tag before each value. The 3 extra bytes are the
     * count plus two tags.
     */
    public static byte[] __packCheckIfCanApproveByMeeting(long uid, long meetingId) {
        PackData _out = new PackData();
        byte[] __tmp = new byte[3 + PackData.getSize(uid) + PackData.getSize(meetingId)];
        _out.resetOutBuff(__tmp);
        _out.packByte((byte) 2);

        _out.packByte((byte) 2);
        _out.packLong(uid);
        _out.packByte((byte) 2);
        _out.packLong(meetingId);
        return __tmp;
    }

    /**
     * Same decoding scheme as the approval check, with a single string field in the body.
     */
    public static int __unpackCheckIfCanApproveByMeeting(ResponseNode _rsp, MutableString msg) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        int errcode = -90006;
        int servercode;
        try {
            servercode = _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            int bodyLen = _in.unpackByte();
            if (bodyLen < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 3))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                msg.set(_in.unpackString());
            }
        } catch (PackException e) {
            if (0 != servercode) {
                return servercode;
            }
            return errcode;
        }
        return servercode;
    }

    /**
     * 判断当前用户是否可以审批此会议
     */
    public int checkIfCanApproveByMeeting(long uid, long meetingId, MutableString msg) {
        return checkIfCanApproveByMeeting(uid, meetingId, msg, 10000, true);
    }

    /**
     * Uses the same server method family as checkIfCanApprove but returns only the message.
     */
    public int checkIfCanApproveByMeeting(long uid, long meetingId, MutableString msg, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "checkIfCanApproveByMeeting",
                __packCheckIfCanApproveByMeeting(uid, meetingId), timeout, secure);
        return __unpackCheckIfCanApproveByMeeting(_rsp, msg);
    }

    public static byte[] __packSetMeetRoomApproveStatus(long meetingRoomId, String protoName, long groupId, String protoRemark, int protoStatus,
                                                        long categoryId) {
        PackData _out = new PackData();
        // Five fields are always sent, and categoryId travels as a trailing sixth field only when
        // it is non-zero, so a zero categoryId is never on the wire.
        byte bodyCount = (byte) 5;
        if (categoryId != 0) {
            bodyCount++;
        }
        // The fixed 6 is one byte for the field count plus one type tag for each of the five fixed
        // fields; the buffer must match the bytes written exactly.
        int __tmpsize = 6 + PackData.getSize(meetingRoomId) + PackData.getSize(protoName) + PackData.getSize(groupId) + PackData.getSize(protoRemark) + PackData.getSize(protoStatus);
        // Adds one tag byte plus the size of categoryId, the same condition that later decides
        // whether it is packed.
        if (bodyCount != 5) {
            __tmpsize += (1 + PackData.getSize(categoryId));
        }
        byte[] __tmp = new byte[__tmpsize];
        _out.resetOutBuff(__tmp);
        _out.packByte(bodyCount);

        _out.packByte((byte) 2);
        _out.packLong(meetingRoomId);
        _out.packByte((byte) 3);
        _out.packString(protoName);
        _out.packByte((byte) 2);
        _out.packLong(groupId);
        _out.packByte((byte) 3);
        _out.packString(protoRemark);
        _out.packByte((byte) 2);
        _out.packInt(protoStatus);
        // Must match the sizing test above; packing the optional field without having sized it
        // would overrun the buffer.
        if (bodyCount != 5) {
            {
                _out.packByte((byte) 2);
                _out.packLong(categoryId);
            }
        }
        return __tmp;
    }

    /**
     * 审批会议室
     */
    public boolean setMeetRoomApproveStatus(long meetingRoomId, String name, long groupId, String remark, int status,
                                            long categoryId) {
        return setMeetRoomApproveStatus(meetingRoomId, name, groupId, remark, status, categoryId, true);
    }

    public boolean setMeetRoomApproveStatus(long meetingRoomId, String name, long groupId, String remark, int status,
                                            long categoryId, boolean secure) {
        return notify("MeetingRoom", "setMeetRoomApproveStatus",
                __packSetMeetRoomApproveStatus(meetingRoomId, name, groupId, remark, status, categoryId), secure);
    }

    /**
     * A single long field: 2 bytes are the count and its one type tag.
     */
    public static byte[] __packCheckIfOrgAddedMeetingRoom(long groupId) {
        PackData _out = new PackData();
        byte[] __tmp = new byte[2 + PackData.getSize(groupId)];
        _out.resetOutBuff(__tmp);
        _out.packByte((byte) 1);

        _out.packByte((byte) 2);
        _out.packLong(groupId);
        return __tmp;
    }

    /**
     * Reads one boolean body field; a non-zero server code is returned even when the body decoded.
     */
    public static int __unpackCheckIfOrgAddedMeetingRoom(ResponseNode _rsp, MutableBoolean added) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        int errcode = -90006;
        int servercode;
        try {
            servercode = _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            int bodyLen = _in.unpackByte();
            if (bodyLen < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 1))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                added.set(_in.unpackBool());
            }
        } catch (PackException e) {
            if (0 != servercode) {
                return servercode;
            }
            return errcode;
        }
        return servercode;
    }

    /**
     * 当前组织是否已添加会议室
     */
    public int checkIfOrgAddedMeetingRoom(long groupId, MutableBoolean added) {
        return checkIfOrgAddedMeetingRoom(groupId, added, 10000, true);
    }

    public int checkIfOrgAddedMeetingRoom(long groupId, MutableBoolean added, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "checkIfOrgAddedMeetingRoom",
                __packCheckIfOrgAddedMeetingRoom(groupId), timeout, secure);
        return __unpackCheckIfOrgAddedMeetingRoom(_rsp, added);
    }

    /**
     * The 4 fixed bytes are the count plus three type tags, one per field.
     */
    public static byte[] __packNoticeAdmin(long orgId, String title, String content) {
        PackData _out = new PackData();
        byte[] __tmp = new byte[4 + PackData.getSize(orgId) + PackData.getSize(title) + PackData
                .getSize(content)];
        _out.resetOutBuff(__tmp);
        _out.packByte((byte) 3);

        _out.packByte((byte) 2);
        _out.packLong(orgId);
        _out.packByte((byte) 3);
        _out.packString(title);
        _out.packByte((byte) 3);
        _out.packString(content);
        return __tmp;
    }

    /**
     * Only the server code is read; any body after it is ignored.
     */
    public static int __unpackNoticeAdmin(ResponseNode _rsp) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        try {
            return _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    public int noticeAdmin(long orgId, String title, String content) {
        return noticeAdmin(orgId, title, content, 10000, true);
    }

    public int noticeAdmin(long orgId, String title, String content, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "noticeAdmin", __packNoticeAdmin(orgId, title, content), timeout,
                secure);
        return __unpackNoticeAdmin(_rsp);
    }

    /**
     * The 3 fixed bytes are the count plus two type tags.
     */
    public static byte[] __packNoticeAdmin2AddRoom(long orgId, String content) {
        PackData _out = new PackData();
        byte[] __tmp = new byte[3 + PackData.getSize(orgId) + PackData
                .getSize(content)];
        _out.resetOutBuff(__tmp);
        _out.packByte((byte) 2);

        _out.packByte((byte) 2);
        _out.packLong(orgId);
        _out.packByte((byte) 3);
        _out.packString(content);
        return __tmp;
    }

    public static int __unpackNoticeAdmin2AddRoom(ResponseNode _rsp) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        try {
            return _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    public int noticeAdmin2AddRoom(long orgId, String content) {
        return noticeAdmin2AddRoom(orgId, content, 10000, true);
    }

    public int noticeAdmin2AddRoom(long orgId, String content, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "noticeAdmin2AddRoom", __packNoticeAdmin2AddRoom(orgId, content), timeout,
                secure);
        return __unpackNoticeAdmin2AddRoom(_rsp);
    }

    /**
     * The room is a nested struct under tag 6, and room.size() must cover its whole packed form
     * for the buffer to be exact.
     */
    public static byte[] __packAddMeetingRoom(long groupId, String didInfo, MeetingRoom room) {
        PackData _out = new PackData();
        byte[] __tmp = new byte[4 + PackData.getSize(groupId) + PackData.getSize(didInfo) + room.size()];
        _out.resetOutBuff(__tmp);
        _out.packByte((byte) 3);

        _out.packByte((byte) 2);
        _out.packLong(groupId);
        _out.packByte((byte) 3);
        _out.packString(didInfo);
        _out.packByte((byte) 6);
        room.packData(_out);
        return __tmp;
    }

    /**
     * On success the new room id is written to id; on a malformed body id is left unchanged.
     */
    public static int __unpackAddMeetingRoom(ResponseNode _rsp, MutableLong id) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        int errcode = -90006;
        int servercode;
        try {
            servercode = _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            int bodyLen = _in.unpackByte();
            if (bodyLen < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 2))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                id.set(_in.unpackLong());
            }
        } catch (PackException e) {
            if (0 != servercode) {
                return servercode;
            }
            return errcode;
        }
        return servercode;
    }

    /**
     * 增加会议室
     */
    public int addMeetingRoom(long groupId, String didInfo, MeetingRoom room, MutableLong id) {
        return addMeetingRoom(groupId, didInfo, room, id, 10000, true);
    }

    public int addMeetingRoom(long groupId, String didInfo, MeetingRoom room, MutableLong id, int timeout,
                              boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "addMeetingRoom", __packAddMeetingRoom(groupId, didInfo, room),
                timeout, secure);
        return __unpackAddMeetingRoom(_rsp, id);
    }

    /**
     * The 5 fixed bytes are the count plus four type tags; the room is packed last as a nested
     * struct.
     */
    public static byte[] __packModifyMeetingRoom(long groupId, long id, String didInfo, MeetingRoom room) {
        PackData _out = new PackData();
        byte[] __tmp = new byte[5 + PackData.getSize(groupId) + PackData.getSize(id) + PackData
                .getSize(didInfo) + room.size()];
        _out.resetOutBuff(__tmp);
        _out.packByte((byte) 4);

        _out.packByte((byte) 2);
        _out.packLong(groupId);
        _out.packByte((byte) 2);
        _out.packLong(id);
        _out.packByte((byte) 3);
        _out.packString(didInfo);
        _out.packByte((byte) 6);
        room.packData(_out);
        return __tmp;
    }

    /**
     * Only the server code is returned; no body fields are decoded.
     */
    public static int __unpackModifyMeetingRoom(ResponseNode _rsp) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        try {
            return _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    public int ModifyMeetingRoom(long groupId, long id, String didInfo, MeetingRoom room) {
        return ModifyMeetingRoom(groupId, id, didInfo, room, 10000, true);
    }

    public int ModifyMeetingRoom(long groupId, long id, String didInfo, MeetingRoom room, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "ModifyMeetingRoom",
                __packModifyMeetingRoom(groupId, id, didInfo, room), timeout, secure);
        return __unpackModifyMeetingRoom(_rsp);
    }

    /**
     * The 4 fixed bytes are the count plus three type tags.
     */
    public static byte[] __packDeleteMeetingRoom(long groupId, long id, String didInfo) {
        PackData _out = new PackData();
        byte[] __tmp = new byte[4 + PackData.getSize(groupId) + PackData.getSize(id) + PackData
                .getSize(didInfo)];
        _out.resetOutBuff(__tmp);
        _out.packByte((byte) 3);

        _out.packByte((byte) 2);
        _out.packLong(groupId);
        _out.packByte((byte) 2);
        _out.packLong(id);
        _out.packByte((byte) 3);
        _out.packString(didInfo);
        return __tmp;
    }

    public static int __unpackDeleteMeetingRoom(ResponseNode _rsp) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        try {
            return _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * 删除会议室
     */
    public int deleteMeetingRoom(long groupId, long id, String didInfo) {
        return deleteMeetingRoom(groupId, id, didInfo, 10000, true);
    }

    public int deleteMeetingRoom(long groupId, long id, String didInfo, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "deleteMeetingRoom", __packDeleteMeetingRoom(groupId, id, didInfo),
                timeout, secure);
        return __unpackDeleteMeetingRoom(_rsp);
    }

    public static byte[] __packGetMeetingRoomDeviceListByClient(long meetingRoomId) {
        PackData _out = new PackData();
        byte[] __tmp = new byte[2 + PackData.getSize(meetingRoomId)];
        _out.resetOutBuff(__tmp);
        _out.packByte((byte) 1);

        _out.packByte((byte) 2);
        _out.packLong(meetingRoomId);
        return __tmp;
    }

    /**
     * Body holds a list of device structs followed by an error string; both must be present.
     */
    public static int __unpackGetMeetingRoomDeviceListByClient(ResponseNode _rsp, ArrayList<MeetingRoomDeviceInfo> result,
                                                              MutableString err) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        int errcode = -90006;
        int servercode;
        try {
            servercode = _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            int bodyLen = _in.unpackByte();
            if (bodyLen < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 4))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // The element count comes from the reply itself, so it is range-checked before
                // allocating.
                int count = _in.unpackInt();
                // Counts above 10485760 or below zero are rejected to stop a bad reply from
                // forcing a huge allocation.
                if (count > 10485760 || count < 0)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // Elements are appended, so any entries already in result are kept ahead of the
                // decoded ones.
                result.ensureCapacity(count);
                for (int i = 0; i < count; ++i) {
                    MeetingRoomDeviceInfo elem = new MeetingRoomDeviceInfo();
                    // A failure inside one element leaves the elements decoded so far in result.
                    elem.unpackData(_in);
                    result.add(elem);
                }
            }
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 3))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                err.set(_in.unpackString());
            }
        } catch (PackException e) {
            if (0 != servercode) {
                return servercode;
            }
            return errcode;
        }
        return servercode;
    }

    /**
     * 获取会议室设备列表
     */
    public int getMeetingRoomDeviceListByClient(long meetingRoomId, ArrayList<MeetingRoomDeviceInfo> result,
                                                MutableString err) {
        return getMeetingRoomDeviceListByClient(meetingRoomId, result, err, 10000, true);
    }

    public int getMeetingRoomDeviceListByClient(long meetingRoomId, ArrayList<MeetingRoomDeviceInfo> result,
                                                MutableString err, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "getMeetingRoomDeviceListByClient",
                __packGetMeetingRoomDeviceListByClient(meetingRoomId), timeout, secure);
        return __unpackGetMeetingRoomDeviceListByClient(_rsp, result, err);
    }

    public static byte[] __packGetMeetingRoomDeviceList(long orgId) {
        PackData _out = new PackData();
        byte[] __tmp = new byte[2 + PackData.getSize(orgId)];
        _out.resetOutBuff(__tmp);
        _out.packByte((byte) 1);

        _out.packByte((byte) 2);
        _out.packLong(orgId);
        return __tmp;
    }

    /**
     * Same decoding as the per-room device list, keyed by organisation instead of room.
     */
    public static int __unpackGetMeetingRoomDeviceList(ResponseNode _rsp, ArrayList<MeetingRoomDeviceInfo> result,
                                                       MutableString err) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        int errcode = -90006;
        int servercode;
        try {
            servercode = _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            int bodyLen = _in.unpackByte();
            if (bodyLen < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 4))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int count = _in.unpackInt();
                // The same bound as the per-room list guards the allocation below.
                if (count > 10485760 || count < 0)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                result.ensureCapacity(count);
                for (int i = 0; i < count; ++i) {
                    MeetingRoomDeviceInfo elem = new MeetingRoomDeviceInfo();
                    elem.unpackData(_in);
                    result.add(elem);
                }
            }
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 3))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                err.set(_in.unpackString());
            }
        } catch (PackException e) {
            if (0 != servercode) {
                return servercode;
            }
            return errcode;
        }
        return servercode;
    }

    /**
     * 获取会议室设备列表
     */
    public int getMeetingRoomDeviceList(long orgId, ArrayList<MeetingRoomDeviceInfo> result, MutableString err) {
        return getMeetingRoomDeviceList(orgId, result, err, 10000, true);
    }

    public int getMeetingRoomDeviceList(long orgId, ArrayList<MeetingRoomDeviceInfo> result, MutableString err,
                                        int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "getMeetingRoomDeviceList", __packGetMeetingRoomDeviceList(orgId),
                timeout, secure);
        return __unpackGetMeetingRoomDeviceList(_rsp, result, err);
    }

    public static byte[] __packGetMeetingRoomDevice(long orgId, long roomId) {
        PackData _out = new PackData();
        byte[] __tmp = new byte[3 + PackData.getSize(orgId) + PackData.getSize(roomId)];
        _out.resetOutBuff(__tmp);
        _out.packByte((byte) 2);

        _out.packByte((byte) 2);
        _out.packLong(orgId);
        _out.packByte((byte) 2);
        _out.packLong(roomId);
        return __tmp;
    }

    /**
     * The single device is decoded into the caller's object in place, followed by an error string.
     */
    public static int __unpackGetMeetingRoomDevice(ResponseNode _rsp, MeetingRoomDeviceInfo result, MutableString err) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        int errcode = -90006;
        int servercode;
        try {
            servercode = _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            int bodyLen = _in.unpackByte();
            if (bodyLen < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 6))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                MeetingRoomDeviceInfo elem = result;
                // With a null result the device is decoded into a fresh object so the reply is
                // still consumed and the error string after it can be read.
                if (elem == null) {
                    elem = new MeetingRoomDeviceInfo();
                }
                elem.unpackData(_in);
            }
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 3))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                err.set(_in.unpackString());
            }
        } catch (PackException e) {
            if (0 != servercode) {
                return servercode;
            }
            return errcode;
        }
        return servercode;
    }

    /**
     * 获取会议室的一个设备
     */
    public int getMeetingRoomDevice(long orgId, long roomId, MeetingRoomDeviceInfo result, MutableString err) {
        return getMeetingRoomDevice(orgId, roomId, result, err, 10000, true);
    }

    public int getMeetingRoomDevice(long orgId, long roomId, MeetingRoomDeviceInfo result, MutableString err, int timeout,
                                    boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "getMeetingRoomDevice", __packGetMeetingRoomDevice(orgId, roomId), timeout,
                secure);
        return __unpackGetMeetingRoomDevice(_rsp, result, err);
    }
}
