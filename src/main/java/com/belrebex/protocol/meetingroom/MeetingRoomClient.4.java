package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

public class MeetingRoomClient extends AaceCaller {
    public int modMeetingRoomType(long orgId, MeetingRoomTypeInfo mtrInfo, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        // The request is packed before invoke runs, and the response is decoded from what invoke
        // returns.
        return __unpackModMeetingRoomType(
                    invoke("MeetingRoom", "modMeetingRoomType", 
                            __packModMeetingRoomType(orgId, mtrInfo), recTimeout, isOneway),
                    retErrMsg);
    }
    public int delMeetingRoomType(long orgId, long mtrid, MutableString retErrMsg)
    {
        // The shorter overloads fix a 10000 receive timeout and pass isOneway as true to invoke.
        return delMeetingRoomType(orgId, mtrid, retErrMsg,  10000, true);
    }
    public int delMeetingRoomType(long orgId, long mtrid, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackDelMeetingRoomType(
                    invoke("MeetingRoom", "delMeetingRoomType", 
                            __packDelMeetingRoomType(orgId, mtrid), recTimeout, isOneway),
                    retErrMsg);
    }
    public static byte[] __packDelMeetingRoomType(long orgId, long mtrid)
    {
        PackData _pack_data = new PackData();
        // Layout is count byte, then a type byte and value per argument. The 1-byte fields here
        // match the packByte calls below one for one.
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId) + 1/*ParamBaseType*/ + PackData.getSize(mtrid)];
        _pack_data.resetOutBuff(_param);
        // 2 is the parameter count, and the following 2s are the type tag for long.
        _pack_data.packByte((byte)2);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(mtrid);
        return _param;
    }
    public static int __unpackDelMeetingRoomType(ResponseNode _rsp, MutableString retErrMsg)
    {
        int _ret = _rsp.getRetcode();
        // A nonzero transport retcode is returned before the body is read, so retErrMsg and other
        // outputs are left untouched.
        if (_ret != 0) {
            return _ret;
        }
        PackData _unpack_data = new PackData();
        _unpack_data.resetInBuff(_rsp.getRspdata());
        // _notice starts at -90006 so any failure to read the leading int reports that code
        // instead of a stale value.
        int _notice = -90006;
        try {
            _notice = _unpack_data.unpackInt();
        } catch (PackException ex) {
            // Without a readable notice there is nothing to return, so the fixed -90006 is used.
            return -90006;
        }
        try {
            byte _unpack_param_num = _unpack_data.unpackByte();
            // The server may send more parameters than this client reads. Only fewer than expected
            // is an error, and extra trailing ones are ignored.
            if (_unpack_param_num < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)3)) {
                retErrMsg.set(_unpack_data.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException _ex_console) {
            // A nonzero notice is the server's own result, so it wins over a local decode error.
            // Only a notice of 0 with a malformed body becomes -90006.
            if (_notice != 0) {
                return _notice;
            }
            return -90006;
        }
        // On success the server's notice is returned, and retErrMsg has already been set.
        return _notice;
    }
    public int getMeetingRoomSubordinateListByClient(long orgId, ArrayList<MeetingRoomSubordinateInfo> mrsInfosRet, MutableString retErrMsg)
    {
        return getMeetingRoomSubordinateListByClient(orgId, mrsInfosRet, retErrMsg,  10000, true);
    }
    public int getMeetingRoomSubordinateListByClient(long orgId, ArrayList<MeetingRoomSubordinateInfo> mrsInfosRet, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        // mrsInfosRet and retErrMsg are filled only when the transport retcode is 0.
        return __unpackGetMeetingRoomSubordinateListByClient(
                    invoke("MeetingRoom", "getMeetingRoomSubordinateListByClient", 
                            __packGetMeetingRoomSubordinateListByClient(orgId), recTimeout, isOneway),
                    mrsInfosRet,
                    retErrMsg);
    }
    public static byte[] __packGetMeetingRoomSubordinateListByClient(long orgId)
    {
        PackData _pack_data = new PackData();
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId)];
        _pack_data.resetOutBuff(_param);
        // One parameter, orgId, tagged as type 2.
        _pack_data.packByte((byte)1);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        return _param;
    }
    public static int __unpackGetMeetingRoomSubordinateListByClient(ResponseNode _rsp, ArrayList<MeetingRoomSubordinateInfo> mrsInfosRet, MutableString retErrMsg)
    {
        int _ret = _rsp.getRetcode();
        if (_ret != 0) {
            return _ret;
        }
        PackData _unpack_data = new PackData();
        _unpack_data.resetInBuff(_rsp.getRspdata());
        int _notice = -90006;
        try {
            _notice = _unpack_data.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            byte _unpack_param_num = _unpack_data.unpackByte();
            // Two results are expected, the list and the error message, so a count under 2 fails.
            if (_unpack_param_num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            // Tag 4 marks a vector. The element layout is left to
            // MeetingRoomSubordinateInfo.unpackData.
            if (PackData.matchType(_unpack_param_type, (byte)4)) {
                int _vector_len = _unpack_data.unpackInt();
                // The count comes off the wire, so it is bounded before ensureCapacity. A negative
                // value or one above 10485760 is rejected instead of triggering a huge or illegal
                // allocation.
                if (_vector_len > 10485760 || _vector_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Items are appended, so anything already in mrsInfosRet stays ahead of the
                // decoded entries. Callers wanting only the server's list must pass an empty one.
                mrsInfosRet.ensureCapacity(_vector_len);
                for (int _i = 0; _i < _vector_len; ++_i) {
                    MeetingRoomSubordinateInfo _vector_item = new MeetingRoomSubordinateInfo();
                    _vector_item.unpackData(_unpack_data);
                    mrsInfosRet.add(_vector_item);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The error string always follows the primary result, so the decode order must stay
            // list then string.
            _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)3)) {
                retErrMsg.set(_unpack_data.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException _ex_console) {
            if (_notice != 0) {
                return _notice;
            }
            return -90006;
        }
        return _notice;
    }
    public int getMeetingRoomSubordinateList(long orgId, ArrayList<MeetingRoomSubordinateInfo> mrsInfosRet, MutableString retErrMsg)
    {
        return getMeetingRoomSubordinateList(orgId, mrsInfosRet, retErrMsg,  10000, true);
    }
    public int getMeetingRoomSubordinateList(long orgId, ArrayList<MeetingRoomSubordinateInfo> mrsInfosRet, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackGetMeetingRoomSubordinateList(
                    invoke("MeetingRoom", "getMeetingRoomSubordinateList", 
                            __packGetMeetingRoomSubordinateList(orgId), recTimeout, isOneway),
                    mrsInfosRet,
                    retErrMsg);
    }
    public static byte[] __packGetMeetingRoomSubordinateList(long orgId)
    {
        PackData _pack_data = new PackData();
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId)];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)1);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        return _param;
    }
    public static int __unpackGetMeetingRoomSubordinateList(ResponseNode _rsp, ArrayList<MeetingRoomSubordinateInfo> mrsInfosRet, MutableString retErrMsg)
    {
        int _ret = _rsp.getRetcode();
        if (_ret != 0) {
            return _ret;
        }
        PackData _unpack_data = new PackData();
        _unpack_data.resetInBuff(_rsp.getRspdata());
        int _notice = -90006;
        try {
            _notice = _unpack_data.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            byte _unpack_param_num = _unpack_data.unpackByte();
            // Same two-result layout as the client list call: vector then string.
            if (_unpack_param_num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)4)) {
                int _vector_len = _unpack_data.unpackInt();
                // Same length guard as the other list decoders, rejecting negative counts and
                // counts above 10485760.
                if (_vector_len > 10485760 || _vector_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Results are appended to the caller's list, not replacing its contents.
                mrsInfosRet.ensureCapacity(_vector_len);
                for (int _i = 0; _i < _vector_len; ++_i) {
                    MeetingRoomSubordinateInfo _vector_item = new MeetingRoomSubordinateInfo();
                    _vector_item.unpackData(_unpack_data);
                    mrsInfosRet.add(_vector_item);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)3)) {
                retErrMsg.set(_unpack_data.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException _ex_console) {
            if (_notice != 0) {
                return _notice;
            }
            return -90006;
        }
        return _notice;
    }
    public int getMeetingRoomSubordinate(long orgId, long subId, MeetingRoomSubordinateInfo mrsInfoRet, MutableString retErrMsg)
    {
        return getMeetingRoomSubordinate(orgId, subId, mrsInfoRet, retErrMsg,  10000, true);
    }
    public int getMeetingRoomSubordinate(long orgId, long subId, MeetingRoomSubordinateInfo mrsInfoRet, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackGetMeetingRoomSubordinate(
                    invoke("MeetingRoom", "getMeetingRoomSubordinate", 
                            __packGetMeetingRoomSubordinate(orgId, subId), recTimeout, isOneway),
                    mrsInfoRet,
                    retErrMsg);
    }
    public static byte[] __packGetMeetingRoomSubordinate(long orgId, long subId)
    {
        PackData _pack_data = new PackData();
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId) + 1/*ParamBaseType*/ + PackData.getSize(subId)];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)2);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(subId);
        return _param;
    }
    public static int __unpackGetMeetingRoomSubordinate(ResponseNode _rsp, MeetingRoomSubordinateInfo mrsInfoRet, MutableString retErrMsg)
    {
        int _ret = _rsp.getRetcode();
        if (_ret != 0) {
            return _ret;
        }
        PackData _unpack_data = new PackData();
        _unpack_data.resetInBuff(_rsp.getRspdata());
        int _notice = -90006;
        try {
            _notice = _unpack_data.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            byte _unpack_param_num = _unpack_data.unpackByte();
            // Two results are expected here, a struct followed by the error string.
            if (_unpack_param_num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            // Tag 6 marks a nested struct.
            if (PackData.matchType(_unpack_param_type, (byte)6)) {
                // A null mrsInfoRet is replaced only locally, so the caller never sees the decoded
                // struct. Pass a non-null object to receive it.
                if (mrsInfoRet == null) {
                    mrsInfoRet = new MeetingRoomSubordinateInfo();
                }
                mrsInfoRet.unpackData(_unpack_data);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)3)) {
                retErrMsg.set(_unpack_data.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException _ex_console) {
            if (_notice != 0) {
                return _notice;
            }
            return -90006;
        }
        return _notice;
    }
    public int setMeetingRoomSubordinateSortInfo(long orgId, ArrayList<Long> sortOrder, MutableString retErrMsg)
    {
        return setMeetingRoomSubordinateSortInfo(orgId, sortOrder, retErrMsg,  10000, true);
    }
    public int setMeetingRoomSubordinateSortInfo(long orgId, ArrayList<Long> sortOrder, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackSetMeetingRoomSubordinateSortInfo(
                    invoke("MeetingRoom", "setMeetingRoomSubordinateSortInfo", 
                            __packSetMeetingRoomSubordinateSortInfo(orgId, sortOrder), recTimeout, isOneway),
                    retErrMsg);
    }
    public static byte[] __packSetMeetingRoomSubordinateSortInfo(long orgId, ArrayList<Long> sortOrder)
    {
        PackData _pack_data = new PackData();
        // Sizing must match the packing below exactly, since the buffer is allocated once at this
        // size. The trailing 1 counts the element-type byte written after the vector tag.
        int _size = 1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId) + 1/*ParamBaseType*/ + 1/*ElementType*/;
        if (sortOrder == null) {
            // A null list is sized as a single byte, the zero written in its place. An empty list
            // is sized through getSize of a zero count instead.
            _size += 1;
        } else {
            // Each element is sized from its own value, so the total depends on the longs
            // themselves and not only on the list length.
            _size += PackData.getSize((int)sortOrder.size());
            for (int _j = 0; _j < sortOrder.size(); ++_j) {
                _size += PackData.getSize(sortOrder.get(_j).longValue());
            }
        }
        byte[] _param = new byte[_size];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)2);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        // Vector tag 4 followed by element type 2, matching the long element type used for orgId.
        _pack_data.packByte((byte)4);
        _pack_data.packByte((byte)2);
        // A null sortOrder goes out as a single zero byte with no elements, so the server sees it
        // as an empty vector.
        if (sortOrder == null) {
            _pack_data.packByte((byte)0);
        } else {
            int _vector_len = sortOrder.size();
            // The count is written as an int ahead of the elements. It must use the same width
            // getSize assumed when the buffer was sized.
            _pack_data.packInt(_vector_len);
            for (int _j = 0; _j < _vector_len; ++_j) {
                _pack_data.packLong(sortOrder.get(_j).longValue());
            }
        }
        return _param;
    }
    public static int __unpackSetMeetingRoomSubordinateSortInfo(ResponseNode _rsp, MutableString retErrMsg)
    {
        int _ret = _rsp.getRetcode();
        if (_ret != 0) {
            return _ret;
        }
        PackData _unpack_data = new PackData();
        _unpack_data.resetInBuff(_rsp.getRspdata());
        int _notice = -90006;
        try {
            _notice = _unpack_data.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            byte _unpack_param_num = _unpack_data.unpackByte();
            if (_unpack_param_num < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)3)) {
                retErrMsg.set(_unpack_data.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException _ex_console) {
            if (_notice != 0) {
                return _notice;
            }
            return -90006;
        }
        return _notice;
    }
    public int addMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo mrsInfo, MutableLong mtrIdRet, MutableString retErrMsg)
    {
        return addMeetingRoomSubordinate(orgId, mrsInfo, mtrIdRet, retErrMsg,  10000, true);
    }
    public int addMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo mrsInfo, MutableLong mtrIdRet, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackAddMeetingRoomSubordinate(
                    invoke("MeetingRoom", "addMeetingRoomSubordinate", 
                            __packAddMeetingRoomSubordinate(orgId, mrsInfo), recTimeout, isOneway),
                    mtrIdRet,
                    retErrMsg);
    }
    public static byte[] __packAddMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo mrsInfo)
    {
        PackData _pack_data = new PackData();
        // mrsInfo must be non-null, because its size() is needed to allocate the buffer. The size
        // it reports must equal what packData writes.
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId) + 1/*ParamBaseType*/ + mrsInfo.size()];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)2);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        // Tag 6 introduces the struct, whose fields packData writes directly after.
        _pack_data.packByte((byte)6);
        mrsInfo.packData(_pack_data);
        return _param;
    }
    public static int __unpackAddMeetingRoomSubordinate(ResponseNode _rsp, MutableLong mtrIdRet, MutableString retErrMsg)
    {
        int _ret = _rsp.getRetcode();
        if (_ret != 0) {
            return _ret;
        }
        PackData _unpack_data = new PackData();
        _unpack_data.resetInBuff(_rsp.getRspdata());
        int _notice = -90006;
        try {
            _notice = _unpack_data.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            byte _unpack_param_num = _unpack_data.unpackByte();
            // Two results are expected, the new id as a long and then the error string.
            if (_unpack_param_num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)2)) {
                // mtrIdRet is only set when decoding gets this far. On an earlier failure it keeps
                // the caller's value.
                mtrIdRet.set(_unpack_data.unpackLong());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)3)) {
                retErrMsg.set(_unpack_data.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException _ex_console) {
            if (_notice != 0) {
                return _notice;
            }
            return -90006;
        }
        return _notice;
    }
    public int modMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo mrsInfo, MutableString retErrMsg)
    {
        return modMeetingRoomSubordinate(orgId, mrsInfo, retErrMsg,  10000, true);
    }
    public int modMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo mrsInfo, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackModMeetingRoomSubordinate(
                    invoke("MeetingRoom", "modMeetingRoomSubordinate", 
                            __packModMeetingRoomSubordinate(orgId, mrsInfo), recTimeout, isOneway),
                    retErrMsg);
    }
    public static byte[] __packModMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo mrsInfo)
    {
        PackData _pack_data = new PackData();
        // Same layout as the add request: orgId long, then the struct tagged 6. mrsInfo must be
        // non-null.
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId) + 1/*ParamBaseType*/ + mrsInfo.size()];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)2);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        _pack_data.packByte((byte)6);
        mrsInfo.packData(_pack_data);
        return _param;
    }
    public static int __unpackModMeetingRoomSubordinate(ResponseNode _rsp, MutableString retErrMsg)
    {
        int _ret = _rsp.getRetcode();
        if (_ret != 0) {
            return _ret;
        }
        PackData _unpack_data = new PackData();
        _unpack_data.resetInBuff(_rsp.getRspdata());
        int _notice = -90006;
        try {
            _notice = _unpack_data.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            byte _unpack_param_num = _unpack_data.unpackByte();
            // Only the error string is expected, so one parameter is the minimum.
            if (_unpack_param_num < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)3)) {
                retErrMsg.set(_unpack_data.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException _ex_console) {
            if (_notice != 0) {
                return _notice;
            }
            return -90006;
        }
        return _notice;
    }
    public int delMeetingRoomSubordinate(long orgId, long mtrsId, MutableString retErrMsg)
    {
        return delMeetingRoomSubordinate(orgId, mtrsId, retErrMsg,  10000, true);
    }
    public int delMeetingRoomSubordinate(long orgId, long mtrsId, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackDelMeetingRoomSubordinate(
                    invoke("MeetingRoom", "delMeetingRoomSubordinate", 
                            __packDelMeetingRoomSubordinate(orgId, mtrsId), recTimeout, isOneway),
                    retErrMsg);
    }
    public static byte[] __packDelMeetingRoomSubordinate(long orgId, long mtrsId)
    {
        PackData _pack_data = new PackData();
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId) + 1/*ParamBaseType*/ + PackData.getSize(mtrsId)];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)2);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(mtrsId);
        return _param;
    }
    public static int __unpackDelMeetingRoomSubordinate(ResponseNode _rsp, MutableString retErrMsg)
    {
        int _ret = _rsp.getRetcode();
        if (_ret != 0) {
            return _ret;
        }
        PackData _unpack_data = new PackData();
        _unpack_data.resetInBuff(_rsp.getRspdata());
        int _notice = -90006;
        try {
            _notice = _unpack_data.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            byte _unpack_param_num = _unpack_data.unpackByte();
            if (_unpack_param_num < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)3)) {
                retErrMsg.set(_unpack_data.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException _ex_console) {
            if (_notice != 0) {
                return _notice;
            }
            return -90006;
        }
        return _notice;
    }
    public int getDJMeetingTypeListByClient(long orgId, ArrayList<DJMeetingTypeInfo> mtInfosRet, MutableString retErrMsg)
    {
        return getDJMeetingTypeListByClient(orgId, mtInfosRet, retErrMsg,  10000, true);
    }
    public int getDJMeetingTypeListByClient(long orgId, ArrayList<DJMeetingTypeInfo> mtInfosRet, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackGetDJMeetingTypeListByClient(
                    invoke("MeetingRoom", "getDJMeetingTypeListByClient", 
                            __packGetDJMeetingTypeListByClient(orgId), recTimeout, isOneway),
                    mtInfosRet,
                    retErrMsg);
    }
    public static byte[] __packGetDJMeetingTypeListByClient(long orgId)
    {
        PackData _pack_data = new PackData();
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId)];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)1);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        return _param;
    }
    public static int __unpackGetDJMeetingTypeListByClient(ResponseNode _rsp, ArrayList<DJMeetingTypeInfo> mtInfosRet, MutableString retErrMsg)
    {
        int _ret = _rsp.getRetcode();
        if (_ret != 0) {
            return _ret;
        }
        PackData _unpack_data = new PackData();
        _unpack_data.resetInBuff(_rsp.getRspdata());
        int _notice = -90006;
        try {
            _notice = _unpack_data.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            byte _unpack_param_num = _unpack_data.unpackByte();
            if (_unpack_param_num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)4)) {
                int _vector_len = _unpack_data.unpackInt();
                // Same bound as the other list decoders, checked before capacity is reserved.
                if (_vector_len > 10485760 || _vector_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Decoded DJMeetingTypeInfo items are appended after whatever mtInfosRet already
                // holds.
                mtInfosRet.ensureCapacity(_vector_len);
                for (int _i = 0; _i < _vector_len; ++_i) {
                    DJMeetingTypeInfo _vector_item = new DJMeetingTypeInfo();
                    _vector_item.unpackData(_unpack_data);
                    mtInfosRet.add(_vector_item);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)3)) {
                retErrMsg.set(_unpack_data.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException _ex_console) {
            if (_notice != 0) {
                return _notice;
            }
            return -90006;
        }
        return _notice;
    }
    /**
     * Builds a request with the same one-long layout as the client variant. Only the packing is
     * done here.
     */
    public static byte[] __packGetDJMeetingTypeList(long orgId)
    {
        PackData _pack_data = new PackData();
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId)];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)1);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        return _param;
    }

}
