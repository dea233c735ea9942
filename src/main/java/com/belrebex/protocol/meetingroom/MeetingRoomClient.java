/*
 * Client for the remote MeetingRoom service. For most operations, a static __pack method
 * serializes the arguments into a byte array sized in advance. An instance method then sends it
 * through the inherited invoke with the service name "MeetingRoom" and the operation's name, and a
 * static __unpack method decodes the returned ResponseNode into caller-supplied holders, lists or
 * structs. A request is a parameter-count byte followed by a type tag and a value per parameter;
 * optional trailing parameters are dropped by lowering that count. Every unpacker returns a
 * nonzero transport code unchanged, -90006 when the service's int result cannot be read, and
 * otherwise that result, except that -90006 replaces a zero result whose later fields fail to
 * decode. Shorter overloads supply a timeout of 10000 (6000 for checkIfNeedApprove) and true as
 * the last argument to invoke; only setMeetRoomApproveStatus goes through notify with no reply,
 * and the only shared state is the singleton created by get().
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke and notify from AaceCaller and declares no instance fields. A request's bytes
 * and a reply's decoding state therefore exist only in the PackData objects each method creates
 * locally, and the static singleton pair below is the class's only state.
 */
public class MeetingRoomClient extends AaceCaller
{
    /**
     * Serializes first-time construction in get(). It is held only around the second null check
     * and the constructor call, and is released on both the early-return path and the normal path.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Declared volatile so that the unlocked read at the top of get() sees either null or a
     * reference published after construction finished, which the double-checked pattern depends
     * on.
     */
    private static volatile MeetingRoomClient uniqInstance = null;
    /**
     * Lazily creates one shared client. A caller that finds the field set returns without locking.
     * Otherwise it takes the lock and checks again, because another thread may have created the
     * instance between the first check and acquiring the lock; only a caller still seeing null
     * constructs it.
     */
    public static MeetingRoomClient get() {
        if (uniqInstance != null)
        {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null)
        {
            // Another thread finished construction while this one waited for the lock, so the lock
            // is released here and that thread's instance is returned instead of building a second
            // one.
            uniqLock_.unlock();
            return uniqInstance;
        }
        // Created while the lock is held, so two racing callers of get() cannot both reach this
        // assignment.
        uniqInstance = new MeetingRoomClient();
        uniqLock_.unlock();
        return uniqInstance;
    }



    //serviceName: MeetingRoom
    //methodName : bookMeetingRoomByServer
    public static byte[] __packBookMeetingRoomByServer(long id, String clientSession, final BookingCreateInfo createInfo)
    {
        // Builds the request as a count byte followed by tagged values: tag 2 before id, tag 3
        // before clientSession, and tag 6 before the BookingCreateInfo struct, which writes its
        // own fields through packData.
        PackData __dataBuff = new PackData();
    
        // Sized exactly: 4 covers the count byte plus three tag bytes, and each value adds its own
        // encoded size. createInfo must be non-null because its size() is called here. A parameter
        // added below needs its tag and size added to this sum, or the fixed array cannot hold
        // what is written.
        byte[] __protoBuff = new byte[4 + PackData.getSize(id) + PackData.getSize(clientSession) + createInfo.size()];
        __dataBuff.resetOutBuff(__protoBuff);
                   
        // The first byte tells the reader how many tagged parameters follow (3 here); the values
        // must then appear in the order the service reads them.
        __dataBuff.packByte((byte)3);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)3);
        __dataBuff.packString(clientSession);
        __dataBuff.packByte((byte)6);
        createInfo.packData(__dataBuff);
        return __protoBuff;
    }

    /**
     * Reads a reply in stages and stops at the first failure. A nonzero transport code is returned
     * first, then the service's int result code is read. After that come a field-count byte and
     * two tagged fields, the booking id (tag 2, a long) and the error text (tag 3, a string),
     * which are stored in the caller's mutable holders.
     */
    public static int __unpackBookMeetingRoomByServer(ResponseNode rsp, MutableLong param_bookingId, MutableString param_errMsg)
    {
        // A nonzero transport code is returned before the payload is touched, so both holders keep
        // whatever values they had.
        int __pret = rsp.getRetcode();
        if (__pret != 0)
        {
            return __pret;
        }
        PackData __dataBuff = new PackData();
        // The reader starts at the beginning of the payload, and each unpack call consumes the
        // next value, so fields must be read in exactly the order the service wrote them.
        __dataBuff.resetInBuff(rsp.getRspdata());
        try
        {
            // When even the service code cannot be read, the fixed local value -90006 is returned
            // and neither holder is written.
            __pret = __dataBuff.unpackInt();
        }
        catch (PackException pe)
        {
            return -90006;
        }

        try
        {
            // At least two fields must be announced. A larger count passes, and anything after the
            // two fields read here is left in the buffer unread.
            if (__dataBuff.unpackByte() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Each field's tag is checked before its value is read, so a reply whose layout
            // differs from the expected one fails with a type-match error instead of being misread
            // as a long.
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Stored before the message is decoded, so if the string then fails, the caller's
            // holder already has the booking id while the method reports an error code.
            param_bookingId.set(__dataBuff.unpackLong());
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_errMsg.set(__dataBuff.unpackString());
        }
        catch (PackException pe)
        {
            // On a decoding failure a nonzero service code wins, since it carries the service's
            // own result. Only a reply claiming 0 with unreadable fields becomes -90006, so it is
            // not reported as success.
            if (__pret != 0)
            {
                return __pret;
            }
           return -90006;
        }
        return __pret;
    }

    /**
     * Supplies the defaults, a 10000 timeout and true for invoke's final argument. Callers needing
     * other values use the seven-argument overload.
     */
    public int bookMeetingRoomByServer(long id, String clientSession, final BookingCreateInfo createInfo
                                       , MutableLong param_bookingId, MutableString param_errMsg)
    {
        final int __defaultTimeout = 10000;
        final boolean __defaultNoCallback = true;
        return bookMeetingRoomByServer(id, clientSession, createInfo
                                       , param_bookingId, param_errMsg
                                       , __defaultTimeout, __defaultNoCallback);
    }

    public int bookMeetingRoomByServer(long id, String clientSession, final BookingCreateInfo createInfo
                                       , MutableLong param_bookingId, MutableString param_errMsg
                                       , int timeout, boolean noCallback)
    {
        // Pack, send and unpack run in one expression. The request bytes go to invoke under
        // "MeetingRoom" and this method name, and the returned ResponseNode is decoded straight
        // into the caller's holders; timeout and noCallback reach invoke unchanged.
        return __unpackBookMeetingRoomByServer( invoke("MeetingRoom", "bookMeetingRoomByServer"
                                                , __packBookMeetingRoomByServer(id, clientSession, createInfo), timeout, noCallback)
                                                , param_bookingId, param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : editBookingInfoByServer
    public static byte[] __packEditBookingInfoByServer(long id, String clientSession, final BookingModifyInfo modifyInfo)
    {
        // Same three-parameter layout as the booking request (id, clientSession, then a tag-6
        // struct), with BookingModifyInfo as the struct. modifyInfo must not be null, since both
        // size() and packData() are called on it.
        PackData __dataBuff = new PackData();
    
        byte[] __protoBuff = new byte[4 + PackData.getSize(id) + PackData.getSize(clientSession) + modifyInfo.size()];
        __dataBuff.resetOutBuff(__protoBuff);
                   
        __dataBuff.packByte((byte)3);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)3);
        __dataBuff.packString(clientSession);
        __dataBuff.packByte((byte)6);
        modifyInfo.packData(__dataBuff);
        return __protoBuff;
    }

    /**
     * This reply carries one field, the error text, so a field count of 1 is the minimum. On
     * success the caller receives the service code read before it.
     */
    public static int __unpackEditBookingInfoByServer(ResponseNode rsp, MutableString param_errMsg)
    {
        int __pret = rsp.getRetcode();
        if (__pret != 0)
        {
            return __pret;
        }
        PackData __dataBuff = new PackData();
        __dataBuff.resetInBuff(rsp.getRspdata());
        try
        {
            __pret = __dataBuff.unpackInt();
        }
        catch (PackException pe)
        {
            return -90006;
        }

        try
        {
            // Checked against 1 here, matching the single string field, whereas the booking reply
            // needs 2 because it also returns an id.
            if (__dataBuff.unpackByte() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The message is the reply's only output besides the returned code; the holder is
            // written only if its tag matched.
            param_errMsg.set(__dataBuff.unpackString());
        }
        catch (PackException pe)
        {
            if (__pret != 0)
            {
                return __pret;
            }
           return -90006;
        }
        return __pret;
    }

    /**
     * Defaults to a 10000 timeout and true, the same values the booking call uses.
     */
    public int editBookingInfoByServer(long id, String clientSession, final BookingModifyInfo modifyInfo
                                       , MutableString param_errMsg)
    {
        final int __defaultTimeout = 10000;
        final boolean __defaultNoCallback = true;
        return editBookingInfoByServer(id, clientSession, modifyInfo
                                       , param_errMsg
                                       , __defaultTimeout, __defaultNoCallback);
    }

    public int editBookingInfoByServer(long id, String clientSession, final BookingModifyInfo modifyInfo
                                       , MutableString param_errMsg
                                       , int timeout, boolean noCallback)
    {
        // Sends under "editBookingInfoByServer". The pack and unpack helpers are static and
        // public, so they can also be used on their own with a ResponseNode obtained elsewhere.
        return __unpackEditBookingInfoByServer( invoke("MeetingRoom", "editBookingInfoByServer"
                                                , __packEditBookingInfoByServer(id, clientSession, modifyInfo), timeout, noCallback)
                                                , param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : modBookingApproveStatus
    public static byte[] __packModBookingApproveStatus(long id, String clientSession, final BookingApproveInfo approveInfo)
    {
        // Request for the approval-status change. id and clientSession are tagged as in the other
        // server-side calls, followed by the BookingApproveInfo struct under tag 6; approveInfo
        // must not be null.
        PackData __dataBuff = new PackData();
    
        // 4 = the count byte plus three tags. The struct's share comes from its own size(), which
        // has to agree with the number of bytes its packData writes.
        byte[] __protoBuff = new byte[4 + PackData.getSize(id) + PackData.getSize(clientSession) + approveInfo.size()];
        __dataBuff.resetOutBuff(__protoBuff);
                   
        __dataBuff.packByte((byte)3);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)3);
        __dataBuff.packString(clientSession);
        __dataBuff.packByte((byte)6);
        approveInfo.packData(__dataBuff);
        return __protoBuff;
    }

    /**
     * Decodes a reply whose only field is the message string. The holder is untouched if decoding
     * fails before that field.
     */
    public static int __unpackModBookingApproveStatus(ResponseNode rsp, MutableString param_errMsg)
    {
        int __pret = rsp.getRetcode();
        if (__pret != 0)
        {
            return __pret;
        }
        PackData __dataBuff = new PackData();
        __dataBuff.resetInBuff(rsp.getRspdata());
        try
        {
            __pret = __dataBuff.unpackInt();
        }
        catch (PackException pe)
        {
            return -90006;
        }

        try
        {
            // Fewer than one announced field is a length error; the service code read earlier
            // still decides what is returned.
            if (__dataBuff.unpackByte() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_errMsg.set(__dataBuff.unpackString());
        }
        catch (PackException pe)
        {
            if (__pret != 0)
            {
                return __pret;
            }
           return -90006;
        }
        return __pret;
    }

    /**
     * Defaults to 10000 and true. param_errMsg must not be null, because the unpacker calls set on
     * it.
     */
    public int modBookingApproveStatus(long id, String clientSession, final BookingApproveInfo approveInfo
                                       , MutableString param_errMsg)
    {
        final int __defaultTimeout = 10000;
        final boolean __defaultNoCallback = true;
        return modBookingApproveStatus(id, clientSession, approveInfo
                                       , param_errMsg
                                       , __defaultTimeout, __defaultNoCallback);
    }

    public int modBookingApproveStatus(long id, String clientSession, final BookingApproveInfo approveInfo
                                       , MutableString param_errMsg
                                       , int timeout, boolean noCallback)
    {
        // The returned int is the transport code, -90006, or the service code, as
        // __unpackModBookingApproveStatus decides.
        return __unpackModBookingApproveStatus( invoke("MeetingRoom", "modBookingApproveStatus"
                                                , __packModBookingApproveStatus(id, clientSession, approveInfo), timeout, noCallback)
                                                , param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : cancelBookingByServer
    public static byte[] __packCancelBookingByServer(long id, String clientSession, long bookingId)
    {
        // Three parameters, all scalars: tag 2 + id, tag 3 + clientSession, tag 2 + bookingId.
        // Unlike the struct-carrying requests, the last value's length comes from
        // getSize(bookingId).
        PackData __dataBuff = new PackData();
    
        // Sizing example: 4 header bytes (count 3 and three tags) plus getSize(id),
        // getSize(clientSession) and getSize(bookingId).
        byte[] __protoBuff = new byte[4 + PackData.getSize(id) + PackData.getSize(clientSession) + PackData.getSize(bookingId)];
        __dataBuff.resetOutBuff(__protoBuff);
                   
        __dataBuff.packByte((byte)3);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)3);
        __dataBuff.packString(clientSession);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(bookingId);
        return __protoBuff;
    }

    /**
     * Single-field reply (the message), decoded with the same staged checks and error-code rule as
     * the booking reply.
     */
    public static int __unpackCancelBookingByServer(ResponseNode rsp, MutableString param_errMsg)
    {
        int __pret = rsp.getRetcode();
        if (__pret != 0)
        {
            return __pret;
        }
        PackData __dataBuff = new PackData();
        __dataBuff.resetInBuff(rsp.getRspdata());
        try
        {
            __pret = __dataBuff.unpackInt();
        }
        catch (PackException pe)
        {
            return -90006;
        }

        try
        {
            if (__dataBuff.unpackByte() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_errMsg.set(__dataBuff.unpackString());
        }
        catch (PackException pe)
        {
            if (__pret != 0)
            {
                return __pret;
            }
           return -90006;
        }
        return __pret;
    }

    /**
     * Defaults to a 10000 timeout and true as invoke's last argument.
     */
    public int cancelBookingByServer(long id, String clientSession, long bookingId
                                     , MutableString param_errMsg)
    {
        final int __defaultTimeout = 10000;
        final boolean __defaultNoCallback = true;
        return cancelBookingByServer(id, clientSession, bookingId
                                     , param_errMsg
                                     , __defaultTimeout, __defaultNoCallback);
    }

    public int cancelBookingByServer(long id, String clientSession, long bookingId
                                     , MutableString param_errMsg
                                     , int timeout, boolean noCallback)
    {
        return __unpackCancelBookingByServer( invoke("MeetingRoom", "cancelBookingByServer"
                                                , __packCancelBookingByServer(id, clientSession, bookingId), timeout, noCallback)
                                                , param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : deleteBookingByServer
    public static byte[] __packDeleteBookingByServer(long id, String clientSession, long bookingId)
    {
        // Byte-for-byte the same layout as the cancel request; only the method name given to
        // invoke distinguishes cancelBookingByServer from deleteBookingByServer.
        PackData __dataBuff = new PackData();
    
        byte[] __protoBuff = new byte[4 + PackData.getSize(id) + PackData.getSize(clientSession) + PackData.getSize(bookingId)];
        __dataBuff.resetOutBuff(__protoBuff);
                   
        __dataBuff.packByte((byte)3);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)3);
        __dataBuff.packString(clientSession);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(bookingId);
        return __protoBuff;
    }

    /**
     * Reads the count byte, requires at least 1, then reads the tagged message. A nonzero service
     * code survives a decoding failure.
     */
    public static int __unpackDeleteBookingByServer(ResponseNode rsp, MutableString param_errMsg)
    {
        int __pret = rsp.getRetcode();
        if (__pret != 0)
        {
            return __pret;
        }
        PackData __dataBuff = new PackData();
        __dataBuff.resetInBuff(rsp.getRspdata());
        try
        {
            __pret = __dataBuff.unpackInt();
        }
        catch (PackException pe)
        {
            return -90006;
        }

        try
        {
            if (__dataBuff.unpackByte() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_errMsg.set(__dataBuff.unpackString());
        }
        catch (PackException pe)
        {
            if (__pret != 0)
            {
                return __pret;
            }
           return -90006;
        }
        return __pret;
    }

    /**
     * Defaults to 10000 and true.
     */
    public int deleteBookingByServer(long id, String clientSession, long bookingId
                                     , MutableString param_errMsg)
    {
        final int __defaultTimeout = 10000;
        final boolean __defaultNoCallback = true;
        return deleteBookingByServer(id, clientSession, bookingId
                                     , param_errMsg
                                     , __defaultTimeout, __defaultNoCallback);
    }

    public int deleteBookingByServer(long id, String clientSession, long bookingId
                                     , MutableString param_errMsg
                                     , int timeout, boolean noCallback)
    {
        return __unpackDeleteBookingByServer( invoke("MeetingRoom", "deleteBookingByServer"
                                                , __packDeleteBookingByServer(id, clientSession, bookingId), timeout, noCallback)
                                                , param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : checkIfNeedApprove
    public static byte[] __packCheckIfNeedApprove(long id, String clientSession, long bookingId)
    {
        // Uses the same id, clientSession, bookingId layout as the cancel and delete requests.
        PackData __dataBuff = new PackData();
    
        byte[] __protoBuff = new byte[4 + PackData.getSize(id) + PackData.getSize(clientSession) + PackData.getSize(bookingId)];
        __dataBuff.resetOutBuff(__protoBuff);
                   
        __dataBuff.packByte((byte)3);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)3);
        __dataBuff.packString(clientSession);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(bookingId);
        return __protoBuff;
    }

    /**
     * The reply has three fields in fixed order: a bool under tag 1, a MeetingRoom struct under
     * tag 6, then the message under tag 3. Fields already decoded stay in their holders if a later
     * one fails.
     */
    public static int __unpackCheckIfNeedApprove(ResponseNode rsp, MutableBoolean param_approvalNeeded, MeetingRoom param_room
                                                   , MutableString param_errMsg)
    {
        int __pret = rsp.getRetcode();
        if (__pret != 0)
        {
            return __pret;
        }
        PackData __dataBuff = new PackData();
        __dataBuff.resetInBuff(rsp.getRspdata());
        try
        {
            __pret = __dataBuff.unpackInt();
        }
        catch (PackException pe)
        {
            return -90006;
        }

        try
        {
            // All three fields are required; a reply announcing only two fails here before any
            // holder is written.
            if (__dataBuff.unpackByte() < 3)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)1))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // approvalNeeded is set before the room is decoded, so it can hold the service's value
            // even when the method returns an error for a later field.
            param_approvalNeeded.set(__dataBuff.unpackBool());
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)6))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // A null param_room is accepted. The struct is then decoded into a local object that
            // is discarded; this still consumes its bytes so the message that follows stays
            // aligned, but no room data reaches the caller.
            MeetingRoom param_room_md = param_room == null ? new MeetingRoom() : param_room;
            param_room_md.unpackData(__dataBuff);
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_errMsg.set(__dataBuff.unpackString());
        }
        catch (PackException pe)
        {
            if (__pret != 0)
            {
                return __pret;
            }
           return -90006;
        }
        return __pret;
    }

    public int checkIfNeedApprove(long id, String clientSession, long bookingId
                                   , MutableBoolean param_approvalNeeded, MeetingRoom param_room
                                   , MutableString param_errMsg)
    {
        // The only call in this class whose default timeout is 6000 instead of 10000.
        final int __defaultTimeout = 6000;
        final boolean __defaultNoCallback = true;
        return checkIfNeedApprove(id, clientSession, bookingId
                                   , param_approvalNeeded, param_room
                                   , param_errMsg
                                   , __defaultTimeout, __defaultNoCallback);
    }

    public int checkIfNeedApprove(long id, String clientSession, long bookingId
                                   , MutableBoolean param_approvalNeeded, MeetingRoom param_room
                                   , MutableString param_errMsg
                                   , int timeout, boolean noCallback)
    {
        // A caller-supplied MeetingRoom is filled in place by the unpacker; both mutable holders
        // are written through directly.
        return __unpackCheckIfNeedApprove( invoke("MeetingRoom", "checkIfNeedApprove"
                                                , __packCheckIfNeedApprove(id, clientSession, bookingId), timeout, noCallback)
                                                , param_approvalNeeded, param_room
                                                , param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : getMeetingRoomIdsByServer
    public static byte[] __packGetMeetingRoomIdsByServer(long id, final MeetingRoomFilterByServer filter)
    {
        // Two parameters, so the header is 3 bytes: count 2, tag 2 before id, and tag 6 before the
        // filter struct. filter must not be null.
        PackData __dataBuff = new PackData();
    
        byte[] __protoBuff = new byte[3 + PackData.getSize(id) + filter.size()];
        __dataBuff.resetOutBuff(__protoBuff);
                    
        __dataBuff.packByte((byte)2);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)6);
        filter.packData(__dataBuff);
        return __protoBuff;
    }

    /**
     * The reply is a list of ids (tag 4) followed by the message. The ids are appended to the
     * caller's ArrayList, which is not cleared first.
     */
    public static int __unpackGetMeetingRoomIdsByServer(ResponseNode rsp, ArrayList<Long> param_meetingRoomIdList, MutableString param_errMsg)
    {
        int __pret = rsp.getRetcode();
        if (__pret != 0)
        {
            return __pret;
        }
        PackData __dataBuff = new PackData();
        __dataBuff.resetInBuff(rsp.getRspdata());
        try
        {
            __pret = __dataBuff.unpackInt();
        }
        catch (PackException pe)
        {
            return -90006;
        }

        try
        {
            if (__dataBuff.unpackByte() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The element count is checked before any capacity is reserved. More than 10485760 (10
            // × 1024 × 1024), or a negative value, raises a length error, so a corrupt count never
            // reaches ensureCapacity.
            int vsize_0 = __dataBuff.unpackInt();
            if (vsize_0 > 10485760 || vsize_0 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // If decoding stops part-way through the loop, the ids read so far remain in the
            // caller's list while the method returns an error code.
            param_meetingRoomIdList.ensureCapacity(vsize_0);
            for (int v_idx_0 = 0; v_idx_0 < vsize_0; ++v_idx_0)
            {
                // Each element is read with unpackLong and boxed; no matchType check is made per
                // element, only for the list as a whole.
                param_meetingRoomIdList.add(new Long(__dataBuff.unpackLong()));
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_errMsg.set(__dataBuff.unpackString());
        }
        catch (PackException pe)
        {
            if (__pret != 0)
            {
                return __pret;
            }
           return -90006;
        }
        return __pret;
    }

    /**
     * Defaults to 10000 and true. param_meetingRoomIdList must be a non-null list, since results
     * are appended to it.
     */
    public int getMeetingRoomIdsByServer(long id, final MeetingRoomFilterByServer filter, ArrayList<Long> param_meetingRoomIdList
                                          , MutableString param_errMsg)
    {
        final int __defaultTimeout = 10000;
        final boolean __defaultNoCallback = true;
        return getMeetingRoomIdsByServer(id, filter, param_meetingRoomIdList
                                          , param_errMsg
                                          , __defaultTimeout, __defaultNoCallback);
    }

    public int getMeetingRoomIdsByServer(long id, final MeetingRoomFilterByServer filter, ArrayList<Long> param_meetingRoomIdList
                                          , MutableString param_errMsg
                                          , int timeout, boolean noCallback)
    {
        return __unpackGetMeetingRoomIdsByServer( invoke("MeetingRoom", "getMeetingRoomIdsByServer"
                                                , __packGetMeetingRoomIdsByServer(id, filter), timeout, noCallback)
                                                , param_meetingRoomIdList, param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : getMeetingDispatcherSettingByServer
    public static byte[] __packGetMeetingDispatcherSettingByServer(long id, String dispatcherName)
    {
        // Request: count 2, tag 2 + id, tag 3 + dispatcherName, giving 3 header bytes plus the two
        // values' sizes.
        PackData __dataBuff = new PackData();
    
        byte[] __protoBuff = new byte[3 + PackData.getSize(id) + PackData.getSize(dispatcherName)];
        __dataBuff.resetOutBuff(__protoBuff);
                    
        __dataBuff.packByte((byte)2);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)3);
        __dataBuff.packString(dispatcherName);
        return __protoBuff;
    }

    /**
     * Reply: a MeetingDispatcherSetting struct (tag 6), then the message. A null param_setting
     * still lets decoding move past the struct, but the caller gets no setting back.
     */
    public static int __unpackGetMeetingDispatcherSettingByServer(ResponseNode rsp, MeetingDispatcherSetting param_setting
                                                                    , MutableString param_errMsg)
    {
        int __pret = rsp.getRetcode();
        if (__pret != 0)
        {
            return __pret;
        }
        PackData __dataBuff = new PackData();
        __dataBuff.resetInBuff(rsp.getRspdata());
        try
        {
            __pret = __dataBuff.unpackInt();
        }
        catch (PackException pe)
        {
            return -90006;
        }

        try
        {
            if (__dataBuff.unpackByte() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)6))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The message's tag is read only after unpackData returns, so the struct must consume
            // all of its own bytes for the tag-3 check below to line up.
            MeetingDispatcherSetting param_setting_md = param_setting == null ? new MeetingDispatcherSetting() : param_setting;
            param_setting_md.unpackData(__dataBuff);
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_errMsg.set(__dataBuff.unpackString());
        }
        catch (PackException pe)
        {
            if (__pret != 0)
            {
                return __pret;
            }
           return -90006;
        }
        return __pret;
    }

    /**
     * Defaults to 10000 and true.
     */
    public int getMeetingDispatcherSettingByServer(long id, String dispatcherName, MeetingDispatcherSetting param_setting
                                                    , MutableString param_errMsg)
    {
        final int __defaultTimeout = 10000;
        final boolean __defaultNoCallback = true;
        return getMeetingDispatcherSettingByServer(id, dispatcherName, param_setting
                                                    , param_errMsg
                                                    , __defaultTimeout, __defaultNoCallback);
    }

    public int getMeetingDispatcherSettingByServer(long id, String dispatcherName, MeetingDispatcherSetting param_setting
                                                    , MutableString param_errMsg
                                                    , int timeout, boolean noCallback)
    {
        return __unpackGetMeetingDispatcherSettingByServer( invoke("MeetingRoom", "getMeetingDispatcherSettingByServer"
                                                , __packGetMeetingDispatcherSettingByServer(id, dispatcherName), timeout, noCallback)
                                                , param_setting, param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : getEnabledDispatcherSettingList
    public static byte[] __packGetEnabledDispatcherSettingList(long id)
    {
        // One parameter only: count 1 and tag 2 before id, so the array is 2 bytes plus
        // getSize(id).
        PackData __dataBuff = new PackData();
    
        byte[] __protoBuff = new byte[2 + PackData.getSize(id)];
        __dataBuff.resetOutBuff(__protoBuff);
                
        __dataBuff.packByte((byte)1);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        return __protoBuff;
    }

    /**
     * The first reply field is a map (tag 5) from string keys to long values, decoded into the
     * caller's TreeMap; the message follows it.
     */
    public static int __unpackGetEnabledDispatcherSettingList(ResponseNode rsp, TreeMap<String, Long> param_settings, MutableString param_errMsg)
    {
        int __pret = rsp.getRetcode();
        if (__pret != 0)
        {
            return __pret;
        }
        PackData __dataBuff = new PackData();
        __dataBuff.resetInBuff(rsp.getRspdata());
        try
        {
            __pret = __dataBuff.unpackInt();
        }
        catch (PackException pe)
        {
            return -90006;
        }

        try
        {
            if (__dataBuff.unpackByte() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)5))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The pair count is bounded like the list lengths: above 10485760 or below zero is a
            // length error.
            int msize_0 = __dataBuff.unpackInt();
            if (msize_0 > 10485760 || msize_0 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int m_idx_0 = 0; m_idx_0 < msize_0; ++m_idx_0)
            {
                // Arguments are evaluated left to right, so the key string is read before its long
                // value, as the wire order requires. A repeated key overwrites the earlier value,
                // so the map can end with fewer new entries than msize_0, and existing entries
                // under other keys are kept.
                param_settings.put(__dataBuff.unpackString(), new Long(__dataBuff.unpackLong()));
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_errMsg.set(__dataBuff.unpackString());
        }
        catch (PackException pe)
        {
            if (__pret != 0)
            {
                return __pret;
            }
           return -90006;
        }
        return __pret;
    }

    /**
     * Defaults to 10000 and true. The TreeMap orders its keys itself, whatever order the service
     * sent them in.
     */
    public int getEnabledDispatcherSettingList(long id, TreeMap<String, Long> param_settings, MutableString param_errMsg)
    {
        final int __defaultTimeout = 10000;
        final boolean __defaultNoCallback = true;
        return getEnabledDispatcherSettingList(id, param_settings, param_errMsg
                                                , __defaultTimeout, __defaultNoCallback);
    }

    public int getEnabledDispatcherSettingList(long id, TreeMap<String, Long> param_settings, MutableString param_errMsg
                                                , int timeout, boolean noCallback)
    {
        return __unpackGetEnabledDispatcherSettingList( invoke("MeetingRoom", "getEnabledDispatcherSettingList"
                                                , __packGetEnabledDispatcherSettingList(id), timeout, noCallback)
                                                , param_settings, param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : checkIfCanApprove
    public static byte[] __packCheckIfCanApprove(long id, long bookingId)
    {
        // Two longs: count 2, tag 2 + id, tag 2 + bookingId, with a 3-byte header.
        PackData __dataBuff = new PackData();
    
        byte[] __protoBuff = new byte[3 + PackData.getSize(id) + PackData.getSize(bookingId)];
        __dataBuff.resetOutBuff(__protoBuff);
                    
        __dataBuff.packByte((byte)2);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(bookingId);
        return __protoBuff;
    }


    /**
     * Follows the same decoding rules as the other unpackers under different local names. The
     * transport code comes first, then the service code in servercode, then a bool (tag 1) and the
     * message (tag 3).
     */
    public static int __unpackCheckIfCanApprove(ResponseNode _rsp, MutableBoolean returnValue, MutableString msg) {
        int retcode = _rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData _in = new PackData();
        _in.resetInBuff(_rsp.getRspdata());
        // errcode is what comes back when field decoding fails while servercode is 0.
        int errcode = -90006;
        int servercode;
        try {
            servercode = _in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            int bodyLen = _in.unpackByte();
            // Two fields are required; a single-field reply is a length error.
            if (bodyLen < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            {
                if (!PackData.matchType(_in.unpackFieldType().baseType_, (byte) 1))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // returnValue is written before the message is decoded, so it can hold a value
                // even when the method returns an error for the message.
                returnValue.set(_in.unpackBool());
            }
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
    public int checkIfCanApprove(long uid, long meetingId, MutableBoolean returnValue, MutableString msg) {
        // Forwards uid and meetingId as the request's two longs with a 10000 timeout and true as
        // the last invoke argument.
        return checkIfCanApprove(uid, meetingId, returnValue, msg, 10000, true);
    }

    /**
     * secure is only forwarded to invoke; nothing in this class reads it.
     */
    public int checkIfCanApprove(long uid, long meetingId, MutableBoolean returnValue, MutableString msg, int timeout,
                                 boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "checkIfCanApprove", __packCheckIfCanApprove(uid, meetingId), timeout,
                secure);
        return __unpackCheckIfCanApprove(_rsp, returnValue, msg);
    }

    /**
     * Laid out exactly like __packCheckIfCanApprove (count 2, then two tagged longs); the two
     * calls differ only in method name and reply shape.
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
     * No bool is returned here, so apart from the message, the returned service code is the call's
     * only result.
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
        // Defaults to 10000 and true.
        return checkIfCanApproveByMeeting(uid, meetingId, msg, 10000, true);
    }

    public int checkIfCanApproveByMeeting(long uid, long meetingId, MutableString msg, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "checkIfCanApproveByMeeting",
                __packCheckIfCanApproveByMeeting(uid, meetingId), timeout, secure);
        return __unpackCheckIfCanApproveByMeeting(_rsp, msg);
    }

    /**
     * Builds a five- or six-parameter request. meetingRoomId, protoName, groupId, protoRemark and
     * protoStatus are always present, and categoryId is appended only when it is non-zero.
     */
    public static byte[] __packSetMeetRoomApproveStatus(long meetingRoomId, String protoName, long groupId, String protoRemark, int protoStatus,
                                                        long categoryId) {
        PackData _out = new PackData();
        // The count starts at 5 and is raised to 6 for a non-zero categoryId, so a categoryId of 0
        // is never transmitted.
        byte bodyCount = (byte) 5;
        if (categoryId != 0) {
            bodyCount++;
        }
        // 6 = count byte + five tags. Example: categoryId 12 makes bodyCount 6, and the next step
        // adds 1 tag byte plus getSize(12L); categoryId 0 leaves the size at this base.
        int __tmpsize = 6 + PackData.getSize(meetingRoomId) + PackData.getSize(protoName) + PackData.getSize(groupId) + PackData.getSize(protoRemark) + PackData.getSize(protoStatus);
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
        // protoStatus is an int, yet it goes out under tag 2, the same tag this class writes
        // before longs.
        _out.packInt(protoStatus);
        // Uses the same bodyCount test as the sizing step, so the optional field is written only
        // when space for it was reserved.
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
        // The default overload passes true as the flag handed to notify.
        return setMeetRoomApproveStatus(meetingRoomId, name, groupId, remark, status, categoryId, true);
    }

    public boolean setMeetRoomApproveStatus(long meetingRoomId, String name, long groupId, String remark, int status,
                                            long categoryId, boolean secure) {
        // Sent through notify rather than invoke, with no timeout and no ResponseNode. No reply is
        // decoded, and notify's boolean is returned as the result.
        return notify("MeetingRoom", "setMeetRoomApproveStatus",
                __packSetMeetRoomApproveStatus(meetingRoomId, name, groupId, remark, status, categoryId), secure);
    }

    /**
     * Single long parameter: count 1, tag 2, groupId.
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
     * The only reply field is a bool (tag 1) and no message string is read, so one field is the
     * minimum.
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
                // added is left unchanged if the bool field is missing or has another tag.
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
        // Defaults to 10000 and true. added must not be null, because set is called on it.
        return checkIfOrgAddedMeetingRoom(groupId, added, 10000, true);
    }

    public int checkIfOrgAddedMeetingRoom(long groupId, MutableBoolean added, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "checkIfOrgAddedMeetingRoom",
                __packCheckIfOrgAddedMeetingRoom(groupId), timeout, secure);
        return __unpackCheckIfOrgAddedMeetingRoom(_rsp, added);
    }

    /**
     * Three parameters: orgId (tag 2), title (tag 3) and content (tag 3). The 4 header bytes are
     * the count and three tags.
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
     * Reads nothing after the service code. The result is that code, the transport code, or -90006
     * when even the code is unreadable.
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

    /**
     * Defaults to 10000 and true.
     */
    public int noticeAdmin(long orgId, String title, String content) {
        return noticeAdmin(orgId, title, content, 10000, true);
    }

    public int noticeAdmin(long orgId, String title, String content, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "noticeAdmin", __packNoticeAdmin(orgId, title, content), timeout,
                secure);
        return __unpackNoticeAdmin(_rsp);
    }

    /**
     * Two parameters, orgId and content: count 2, tag 2, tag 3.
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

    /**
     * Like __unpackNoticeAdmin, returns only a code; no fields are read after it.
     */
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

    /**
     * Defaults to 10000 and true.
     */
    public int noticeAdmin2AddRoom(long orgId, String content) {
        return noticeAdmin2AddRoom(orgId, content, 10000, true);
    }

    public int noticeAdmin2AddRoom(long orgId, String content, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "noticeAdmin2AddRoom", __packNoticeAdmin2AddRoom(orgId, content), timeout,
                secure);
        return __unpackNoticeAdmin2AddRoom(_rsp);
    }

    /**
     * Three parameters: groupId (tag 2), didInfo (tag 3) and the MeetingRoom struct (tag 6). room
     * must not be null, since room.size() sizes the array.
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
     * The reply's one field is the new id as a long (tag 2); no message is read.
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
                // id is set only after its tag checks out; on any earlier failure the holder keeps
                // its previous value.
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
        // Defaults to 10000 and true.
        return addMeetingRoom(groupId, didInfo, room, id, 10000, true);
    }

    public int addMeetingRoom(long groupId, String didInfo, MeetingRoom room, MutableLong id, int timeout,
                              boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "addMeetingRoom", __packAddMeetingRoom(groupId, didInfo, room),
                timeout, secure);
        return __unpackAddMeetingRoom(_rsp, id);
    }

    /**
     * Four parameters with a 5-byte header (count 4 plus four tags): groupId and id as longs,
     * didInfo as a string, then the room struct.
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
     * Only the service code is returned; no fields are read after it.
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

    /**
     * Defaults to 10000 and true.
     */
    public int ModifyMeetingRoom(long groupId, long id, String didInfo, MeetingRoom room) {
        return ModifyMeetingRoom(groupId, id, didInfo, room, 10000, true);
    }

    public int ModifyMeetingRoom(long groupId, long id, String didInfo, MeetingRoom room, int timeout, boolean secure) {
        // This method name reaches invoke with a leading capital, unlike every other name passed
        // to invoke in this class.
        ResponseNode _rsp = invoke("MeetingRoom", "ModifyMeetingRoom",
                __packModifyMeetingRoom(groupId, id, didInfo, room), timeout, secure);
        return __unpackModifyMeetingRoom(_rsp);
    }

    /**
     * Three parameters: groupId and id as tag-2 longs, didInfo as a tag-3 string.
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

    /**
     * Returns the service code alone; nothing else is decoded.
     */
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
        // Defaults to 10000 and true.
        return deleteMeetingRoom(groupId, id, didInfo, 10000, true);
    }

    public int deleteMeetingRoom(long groupId, long id, String didInfo, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "deleteMeetingRoom", __packDeleteMeetingRoom(groupId, id, didInfo),
                timeout, secure);
        return __unpackDeleteMeetingRoom(_rsp);
    }

    /**
     * One long parameter, meetingRoomId, with count 1 and tag 2.
     */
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
     * Reply: a list (tag 4) of MeetingRoomDeviceInfo structs, then the message. Each element is a
     * fresh object whose unpackData reads its fields, and elements are appended to the caller's
     * list.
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
                int count = _in.unpackInt();
                // The count must lie between 0 and 10485760 before it is handed to ensureCapacity.
                if (count > 10485760 || count < 0)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                result.ensureCapacity(count);
                for (int i = 0; i < count; ++i) {
                    // A new object per element, so no two list entries share an instance.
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
    public int getMeetingRoomDeviceListByClient(long meetingRoomId, ArrayList<MeetingRoomDeviceInfo> result,
                                                MutableString err) {
        // Defaults to 10000 and true. result and err must not be null.
        return getMeetingRoomDeviceListByClient(meetingRoomId, result, err, 10000, true);
    }

    public int getMeetingRoomDeviceListByClient(long meetingRoomId, ArrayList<MeetingRoomDeviceInfo> result,
                                                MutableString err, int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "getMeetingRoomDeviceListByClient",
                __packGetMeetingRoomDeviceListByClient(meetingRoomId), timeout, secure);
        return __unpackGetMeetingRoomDeviceListByClient(_rsp, result, err);
    }

    /**
     * Same one-long layout as the by-client request, here carrying orgId.
     */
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
     * Same reply shape as __unpackGetMeetingRoomDeviceListByClient: a device list, then the
     * message, appended to the caller's list.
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
        // Defaults to 10000 and true.
        return getMeetingRoomDeviceList(orgId, result, err, 10000, true);
    }

    public int getMeetingRoomDeviceList(long orgId, ArrayList<MeetingRoomDeviceInfo> result, MutableString err,
                                        int timeout, boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "getMeetingRoomDeviceList", __packGetMeetingRoomDeviceList(orgId),
                timeout, secure);
        return __unpackGetMeetingRoomDeviceList(_rsp, result, err);
    }

    /**
     * Two longs, orgId then roomId, each preceded by tag 2.
     */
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
     * Reply: one MeetingRoomDeviceInfo struct (tag 6) and the message; the struct is decoded into
     * the caller's object.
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
                // With a null result, the struct is decoded into a temporary that is dropped. This
                // keeps the read position right for the message but returns no device.
                MeetingRoomDeviceInfo elem = result;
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
        // Defaults to 10000 and true.
        return getMeetingRoomDevice(orgId, roomId, result, err, 10000, true);
    }

    public int getMeetingRoomDevice(long orgId, long roomId, MeetingRoomDeviceInfo result, MutableString err, int timeout,
                                    boolean secure) {
        ResponseNode _rsp = invoke("MeetingRoom", "getMeetingRoomDevice", __packGetMeetingRoomDevice(orgId, roomId), timeout,
                secure);
        return __unpackGetMeetingRoomDevice(_rsp, result, err);
    }

    /**
     * Defaults to 10000 and true. A null deviceTypes list is allowed and is encoded as an empty
     * marker.
     */
    public int setMeetingRoomDeviceSortInfo(long orgId, ArrayList<Long> deviceTypes, MutableString retmsg){
        return setMeetingRoomDeviceSortInfo( orgId, deviceTypes, retmsg, 10000, true);
    }

    /**
     * Request: orgId, then a list of longs written as tag 4, element tag 2, a count and the
     * values. A null list is encoded as a single zero byte where the count would be.
     */
    public static byte[] __packSetMeetingRoomDeviceSortInfo(long orgId, ArrayList<Long> deviceTypes)
    {
        PackData data=new PackData();
        int size = 0;

        // The size is built up piece by piece to match the pack calls below exactly.
        size += PackData.getSize(orgId);
        if (deviceTypes == null)
        {
            // Null case: list tag, element tag and the one zero byte packed below, 3 bytes in
            // total.
            size += 3; /* list type, element type and empty marker */
        }
        else
        {
            size += 2; /* list type and element type */
            // Non-null case: the two tags plus getSize of the count and of every element. Example
            // with [4, 7]: 2 + getSize(2) + getSize(4L) + getSize(7L).
            size += PackData.getSize((int)deviceTypes.size());
            for(int i=0; i<deviceTypes.size(); i++)
            {
                    // Unboxing a null element here throws NullPointerException before any bytes
                    // are packed.
                    size += PackData.getSize((long)deviceTypes.get(i));
            }
        }

        // The remaining 2 bytes are the leading count byte and orgId's tag.
        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)4);
        data.packByte((byte)2);
        // Must branch on the same null test as the sizing step, because the two encodings differ
        // in length.
        if (deviceTypes == null)
        {
            data.packByte((byte)0);
        }
        else
        {
            // The count is written with packInt, whose length getSize((int)...) accounted for
            // above.
            data.packInt(deviceTypes.size());
            for(int i=0; i<deviceTypes.size(); i++)
            {
                data.packLong(deviceTypes.get(i));
            }
        }


        return outBuf;
    }

    /**
     * Reply: the message field only. The result code read first is returned from inside the try on
     * success.
     */
    public static int __unpackSetMeetingRoomDeviceSortInfo(ResponseNode ret, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 1)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            // Returning here, inside the try, means the catch is reached only when a field failed
            // to decode.
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int setMeetingRoomDeviceSortInfo(long orgId, ArrayList<Long> deviceTypes, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "setMeetingRoomDeviceSortInfo", __packSetMeetingRoomDeviceSortInfo(orgId, deviceTypes), conntimeout, secondtry);
        return __unpackSetMeetingRoomDeviceSortInfo(ret, retmsg);
    }


    /**
     * Defaults to 10000 and true.
     */
    public int addMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo deviceInfo, MutableLong id, MutableString retmsg){
        return addMeetingRoomDevice( orgId, deviceInfo, id, retmsg, 10000, true);
    }

    /**
     * Request: orgId (tag 2) and the MeetingRoomDeviceInfo struct (tag 6); deviceInfo must not be
     * null.
     */
    public static byte[] __packAddMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo deviceInfo)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        // This 1 is the struct's tag byte; the other two header bytes, the count and orgId's tag,
        // are added below.
        size += 1;
        size += deviceInfo.size();

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)6);
        deviceInfo.packData(data);


        return outBuf;
    }

    /**
     * Reply: the new device id as a long (tag 2), then the message; two fields are required.
     */
    public static int __unpackAddMeetingRoomDevice(ResponseNode ret, MutableLong id, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 2)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            // The id is stored before the message is read, so it survives a failure on the message
            // field.
            id.set(data.unpackLong());

            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int addMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo deviceInfo, MutableLong id, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "addMeetingRoomDevice", __packAddMeetingRoomDevice(orgId, deviceInfo), conntimeout, secondtry);
        return __unpackAddMeetingRoomDevice(ret, id, retmsg);
    }


    /**
     * The first argument, named type here, is forwarded into the orgId position of the
     * five-argument overload and packed as the request's first long.
     */
    public int modMeetingRoomDevice(long type, MeetingRoomDeviceInfo information, MutableString retmsg){
        return modMeetingRoomDevice( type, information, retmsg, 10000, true);
    }

    /**
     * Same layout as the add-device request: count 2, tag 2 + orgId, tag 6 + the struct.
     */
    public static byte[] __packModMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo deviceInfo)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        size += 1;
        size += deviceInfo.size();

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)6);
        deviceInfo.packData(data);


        return outBuf;
    }

    /**
     * Message-only reply; at least one field must be announced.
     */
    public static int __unpackModMeetingRoomDevice(ResponseNode ret, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 1)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    /**
     * Sends under "modMeetingRoomDevice"; conntimeout and secondtry go to invoke unchanged.
     */
    public int modMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo deviceInfo, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "modMeetingRoomDevice", __packModMeetingRoomDevice(orgId, deviceInfo), conntimeout, secondtry);
        return __unpackModMeetingRoomDevice(ret, retmsg);
    }


    /**
     * Defaults to 10000 and true; typeId is forwarded as the id packed second.
     */
    public int delMeetingRoomDevice(long orgId, long typeId, MutableString retmsg){
        return delMeetingRoomDevice( orgId, typeId, retmsg, 10000, true);
    }

    /**
     * Two longs: count 2, then tag 2 + orgId and tag 2 + id. The size is getSize of each, plus the
     * tag added explicitly and the 2 header bytes.
     */
    public static byte[] __packDelMeetingRoomDevice(long orgId, long id)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        size += 1;
        size += PackData.getSize(id);

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)2);
        data.packLong(id);

        return outBuf;
    }

    /**
     * Message-only reply, decoded like the other delete calls.
     */
    public static int __unpackDelMeetingRoomDevice(ResponseNode ret, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 1)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int delMeetingRoomDevice(long orgId, long id, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "delMeetingRoomDevice", __packDelMeetingRoomDevice(orgId, id), conntimeout, secondtry);
        return __unpackDelMeetingRoomDevice(ret, retmsg);
    }


    /**
     * Defaults to 10000 and true. resultList must be non-null, because entries are appended to it.
     */
    public int getMeetingRoomTypeListByClient(long orgId, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg){
        return getMeetingRoomTypeListByClient( orgId, resultList, retmsg, 10000, true);
    }

    /**
     * One long parameter: count 1, tag 2, orgId. The size is getSize(orgId) plus those 2 bytes.
     */
    public static byte[] __packGetMeetingRoomTypeListByClient(long orgId)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)1);
        data.packByte((byte)2);
        data.packLong(orgId);

        return outBuf;
    }

    /**
     * Reply: a list (tag 4) of MeetingRoomTypeInfo structs, followed by the message.
     */
    public static int __unpackGetMeetingRoomTypeListByClient(ResponseNode ret, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 2)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            // Bounded to 0..10485760 before ensureCapacity; outside that range a length error is
            // raised.
            int elm_num = data.unpackInt();
            if (elm_num > 10485760 || elm_num < 0)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            // The list is appended to, not cleared, so two calls with the same list accumulate
            // both results.
            resultList.ensureCapacity(elm_num);
            for(int i=0; i<elm_num; i++){

                MeetingRoomTypeInfo elm_resultList = new MeetingRoomTypeInfo();
                elm_resultList.unpackData(data);
                resultList.add(elm_resultList);
            }

            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int getMeetingRoomTypeListByClient(long orgId, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "getMeetingRoomTypeListByClient", __packGetMeetingRoomTypeListByClient(orgId), conntimeout, secondtry);
        return __unpackGetMeetingRoomTypeListByClient(ret, resultList, retmsg);
    }


    /**
     * Defaults to 10000 and true.
     */
    public int getMeetingRoomTypeList(long orgId, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg){
        return getMeetingRoomTypeList( orgId, resultList, retmsg, 10000, true);
    }

    /**
     * Identical bytes to the by-client request; only the method name differs.
     */
    public static byte[] __packGetMeetingRoomTypeList(long orgId)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)1);
        data.packByte((byte)2);
        data.packLong(orgId);

        return outBuf;
    }

    /**
     * Same decoding as the by-client variant.
     */
    public static int __unpackGetMeetingRoomTypeList(ResponseNode ret, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 2)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            int elm_num = data.unpackInt();
            if (elm_num > 10485760 || elm_num < 0)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            resultList.ensureCapacity(elm_num);
            for(int i=0; i<elm_num; i++){

                MeetingRoomTypeInfo elm_resultList = new MeetingRoomTypeInfo();
                elm_resultList.unpackData(data);
                resultList.add(elm_resultList);
            }

            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int getMeetingRoomTypeList(long orgId, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "getMeetingRoomTypeList", __packGetMeetingRoomTypeList(orgId), conntimeout, secondtry);
        return __unpackGetMeetingRoomTypeList(ret, resultList, retmsg);
    }


    /**
     * Defaults to 10000 and true.
     */
    public int getMeetingRoomType(long orgId, long deviceTypeId, MeetingRoomTypeInfo info, MutableString retmsg){
        return getMeetingRoomType( orgId, deviceTypeId, info, retmsg, 10000, true);
    }

    /**
     * Two longs, orgId and deviceTypeId, each under tag 2.
     */
    public static byte[] __packGetMeetingRoomType(long orgId, long deviceTypeId)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        size += 1;
        size += PackData.getSize(deviceTypeId);

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)2);
        data.packLong(deviceTypeId);


        return outBuf;
    }

    /**
     * Reply: a MeetingRoomTypeInfo struct, then the message.
     */
    public static int __unpackGetMeetingRoomType(ResponseNode ret, MeetingRoomTypeInfo info, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 2)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            // A null info is replaced by a local object that absorbs the struct's bytes. The
            // caller's reference stays null, so nothing is returned through it.
            if(info == null) info = new MeetingRoomTypeInfo();
            info.unpackData(data);

            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int getMeetingRoomType(long orgId, long deviceTypeId, MeetingRoomTypeInfo info, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "getMeetingRoomType", __packGetMeetingRoomType(orgId, deviceTypeId), conntimeout, secondtry);
        return __unpackGetMeetingRoomType(ret, info, retmsg);
    }


    /**
     * Defaults to 10000 and true.
     */
    public int setMeetingRoomTypeSortInfo(long orgId, ArrayList<Long> typeIds, MutableString retmsg){
        return setMeetingRoomTypeSortInfo( orgId, typeIds, retmsg, 10000, true);
    }

    /**
     * Same list-of-longs encoding as the device sort request, carrying typeIds. Null is sent as a
     * single zero byte after the two list tags.
     */
    public static byte[] __packSetMeetingRoomTypeSortInfo(long orgId, ArrayList<Long> typeIds)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        if (typeIds == null)
        {
            size += 3; /* list type, element type and empty marker */
        }
        else
        {
            size += 2; /* list type and element type */
            size += PackData.getSize((int)typeIds.size());
            for(int i=0; i<typeIds.size(); i++)
            {
                    // Each Long is unboxed, so a null element throws NullPointerException here.
                    size += PackData.getSize((long)typeIds.get(i));
            }
        }

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)4);
        data.packByte((byte)2);
        if (typeIds == null)
        {
            data.packByte((byte)0);
        }
        else
        {
            data.packInt(typeIds.size());
            for(int i=0; i<typeIds.size(); i++)
            {
                data.packLong(typeIds.get(i));
            }
        }


        return outBuf;
    }

    /**
     * Message-only reply. Returns the service code unless decoding fails while that code is zero.
     */
    public static int __unpackSetMeetingRoomTypeSortInfo(ResponseNode ret, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 1)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int setMeetingRoomTypeSortInfo(long orgId, ArrayList<Long> typeIds, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "setMeetingRoomTypeSortInfo", __packSetMeetingRoomTypeSortInfo(orgId, typeIds), conntimeout, secondtry);
        return __unpackSetMeetingRoomTypeSortInfo(ret, retmsg);
    }


    /**
     * Defaults to 10000 and true.
     */
    public int addMeetingRoomType(long orgId, MeetingRoomTypeInfo info, MutableLong typeId, MutableString retmsg){
        return addMeetingRoomType( orgId, info, typeId, retmsg, 10000, true);
    }

    /**
     * orgId under tag 2, then the MeetingRoomTypeInfo struct under tag 6; info must not be null.
     */
    public static byte[] __packAddMeetingRoomType(long orgId, MeetingRoomTypeInfo info)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        size += 1;
        size += info.size();

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)6);
        info.packData(data);


        return outBuf;
    }

    /**
     * Reply: the new type id (tag 2), then the message. typeId is set as soon as the id decodes.
     */
    public static int __unpackAddMeetingRoomType(ResponseNode ret, MutableLong typeId, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 2)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            typeId.set(data.unpackLong());

            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int addMeetingRoomType(long orgId, MeetingRoomTypeInfo info, MutableLong typeId, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "addMeetingRoomType", __packAddMeetingRoomType(orgId, info), conntimeout, secondtry);
        return __unpackAddMeetingRoomType(ret, typeId, retmsg);
    }


    /**
     * Defaults to 10000 and true.
     */
    public int modMeetingRoomType(long orgId, MeetingRoomTypeInfo info, MutableString retmsg){
        return modMeetingRoomType( orgId, info, retmsg, 10000, true);
    }

    /**
     * Same layout as the add-type request for the same arguments; only the method name given to
     * invoke differs.
     */
    public static byte[] __packModMeetingRoomType(long orgId, MeetingRoomTypeInfo info)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        size += 1;
        size += info.size();

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)6);
        info.packData(data);


        return outBuf;
    }

    /**
     * Message-only reply.
     */
    public static int __unpackModMeetingRoomType(ResponseNode ret, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 1)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }
    /**
     * Sends under "modMeetingRoomType"; recTimeout and isOneway are forwarded to invoke unchanged.
     */
    public int modMeetingRoomType(long orgId, MeetingRoomTypeInfo mtrInfo, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackModMeetingRoomType(
                    invoke("MeetingRoom", "modMeetingRoomType", 
                            __packModMeetingRoomType(orgId, mtrInfo), recTimeout, isOneway),
                    retErrMsg);
    }
    /**
     * Defaults to 10000 and true; the overload below does the work.
     */
    public int delMeetingRoomType(long orgId, long mtrid, MutableString retErrMsg)
    {
        return delMeetingRoomType(orgId, mtrid, retErrMsg,  10000, true);
    }
    public int delMeetingRoomType(long orgId, long mtrid, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackDelMeetingRoomType(
                    invoke("MeetingRoom", "delMeetingRoomType", 
                            __packDelMeetingRoomType(orgId, mtrid), recTimeout, isOneway),
                    retErrMsg);
    }
    /**
     * Two tagged longs; the inline comments in the size expression name each byte.
     */
    public static byte[] __packDelMeetingRoomType(long orgId, long mtrid)
    {
        PackData _pack_data = new PackData();
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId) + 1/*ParamBaseType*/ + PackData.getSize(mtrid)];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)2);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(mtrid);
        return _param;
    }
    /**
     * _notice starts at -90006 but is overwritten by the service code before it can be returned.
     * If that read fails, the method returns -90006 directly.
     */
    public static int __unpackDelMeetingRoomType(ResponseNode _rsp, MutableString retErrMsg)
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
            // The tag is read into a local and tested with if/else; a mismatch throws the same
            // type-match error as elsewhere.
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
    /**
     * Defaults to 10000 and true.
     */
    public int getMeetingRoomSubordinateListByClient(long orgId, ArrayList<MeetingRoomSubordinateInfo> mrsInfosRet, MutableString retErrMsg)
    {
        return getMeetingRoomSubordinateListByClient(orgId, mrsInfosRet, retErrMsg,  10000, true);
    }
    public int getMeetingRoomSubordinateListByClient(long orgId, ArrayList<MeetingRoomSubordinateInfo> mrsInfosRet, MutableString retErrMsg, final int recTimeout, final boolean isOneway)
    {
        return __unpackGetMeetingRoomSubordinateListByClient(
                    invoke("MeetingRoom", "getMeetingRoomSubordinateListByClient", 
                            __packGetMeetingRoomSubordinateListByClient(orgId), recTimeout, isOneway),
                    mrsInfosRet,
                    retErrMsg);
    }
    /**
     * One long: count 1, tag 2, orgId.
     */
    public static byte[] __packGetMeetingRoomSubordinateListByClient(long orgId)
    {
        PackData _pack_data = new PackData();
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId)];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)1);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        return _param;
    }
    /**
     * Reply: a list (tag 4) of MeetingRoomSubordinateInfo structs, then the message; elements are
     * appended to mrsInfosRet.
     */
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
            if (_unpack_param_num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)4)) {
                // Length bounded to 0..10485760 before ensureCapacity.
                int _vector_len = _unpack_data.unpackInt();
                if (_vector_len > 10485760 || _vector_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                mrsInfosRet.ensureCapacity(_vector_len);
                for (int _i = 0; _i < _vector_len; ++_i) {
                    MeetingRoomSubordinateInfo _vector_item = new MeetingRoomSubordinateInfo();
                    _vector_item.unpackData(_unpack_data);
                    mrsInfosRet.add(_vector_item);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The message tag is read only after the loop, so every element must decode fully for
            // this check to line up.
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
     * Defaults to 10000 and true.
     */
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
    /**
     * Same single-long layout as the by-client request.
     */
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
    /**
     * Decodes exactly like __unpackGetMeetingRoomSubordinateListByClient.
     */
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
            if (_unpack_param_num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)4)) {
                int _vector_len = _unpack_data.unpackInt();
                if (_vector_len > 10485760 || _vector_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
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
    /**
     * Defaults to 10000 and true.
     */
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
    /**
     * Two longs, orgId and subId, each with tag 2.
     */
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
    /**
     * Reply: one MeetingRoomSubordinateInfo struct (tag 6), then the message.
     */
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
            if (_unpack_param_num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)6)) {
                // Reassigning the parameter affects only this method. With a null argument the
                // struct's bytes are consumed, but the decoded data is not visible to the caller.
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
    /**
     * Defaults to 10000 and true.
     */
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
        // Base size: count byte, orgId's tag, orgId, the list tag and the element tag.
        int _size = 1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId) + 1/*ParamBaseType*/ + 1/*ElementType*/;
        if (sortOrder == null) {
            // Null list: one more byte for the zero written in place of a count.
            _size += 1;
        } else {
            _size += PackData.getSize((int)sortOrder.size());
            for (int _j = 0; _j < sortOrder.size(); ++_j) {
                // Non-null list: getSize of the int count plus each element's long size.
                // longValue() throws NullPointerException for a null element.
                _size += PackData.getSize(sortOrder.get(_j).longValue());
            }
        }
        byte[] _param = new byte[_size];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)2);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        _pack_data.packByte((byte)4);
        _pack_data.packByte((byte)2);
        if (sortOrder == null) {
            // The single zero byte stands in for the whole list body when sortOrder is null.
            _pack_data.packByte((byte)0);
        } else {
            int _vector_len = sortOrder.size();
            _pack_data.packInt(_vector_len);
            for (int _j = 0; _j < _vector_len; ++_j) {
                _pack_data.packLong(sortOrder.get(_j).longValue());
            }
        }
        return _param;
    }
    /**
     * Message-only reply.
     */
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
    /**
     * Defaults to 10000 and true.
     */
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
    /**
     * orgId under tag 2, then mrsInfo under tag 6; mrsInfo must not be null.
     */
    public static byte[] __packAddMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo mrsInfo)
    {
        PackData _pack_data = new PackData();
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId) + 1/*ParamBaseType*/ + mrsInfo.size()];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)2);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        _pack_data.packByte((byte)6);
        mrsInfo.packData(_pack_data);
        return _param;
    }
    /**
     * Reply: the new id as a long (tag 2), then the message; two fields are required.
     */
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
            if (_unpack_param_num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte _unpack_param_type = _unpack_data.unpackFieldType().baseType_;
            if (PackData.matchType(_unpack_param_type, (byte)2)) {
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
    /**
     * Defaults to 10000 and true.
     */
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
    /**
     * Produces the same bytes as the add request for the same arguments.
     */
    public static byte[] __packModMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo mrsInfo)
    {
        PackData _pack_data = new PackData();
        byte[] _param = new byte[1/*ParamNum*/ + 1/*ParamBaseType*/ + PackData.getSize(orgId) + 1/*ParamBaseType*/ + mrsInfo.size()];
        _pack_data.resetOutBuff(_param);
        _pack_data.packByte((byte)2);
        _pack_data.packByte((byte)2);
        _pack_data.packLong(orgId);
        _pack_data.packByte((byte)6);
        mrsInfo.packData(_pack_data);
        return _param;
    }
    /**
     * Message-only reply.
     */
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
    /**
     * Defaults to 10000 and true.
     */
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
    /**
     * Two tagged longs: orgId and mtrsId.
     */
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
    /**
     * Message-only reply, following the same rules as the other delete calls.
     */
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
    /**
     * Defaults to 10000 and true.
     */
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
    /**
     * One long: count 1, tag 2, orgId.
     */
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
    /**
     * Reply: a list (tag 4) of DJMeetingTypeInfo structs, then the message, appended to
     * mtInfosRet.
     */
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
                if (_vector_len > 10485760 || _vector_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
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
     * Same single-long layout as the by-client request; used by getDJMeetingTypeList below.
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

	/**
	 * Reply: a list (tag 4) of DJMeetingTypeInfo structs, then the message; list entries are
	 * appended.
	 */
	public static int __unpackGetDJMeetingTypeList( ResponseNode rsp,
			ArrayList<DJMeetingTypeInfo> tps, MutableString errInfo ) {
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

			// An arraySize outside 0..10485760 is rejected before any capacity is reserved.
			int arraySize = pd.unpackInt();
			if (arraySize > 10485760|| arraySize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");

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
			// Condensed form of the rule used throughout: a zero service code becomes -90006 on a
			// decoding failure, and a nonzero one is returned as is.
			return errorcode == 0 ? -90006 : errorcode;
		}
		return errorcode;
	}

	/**
	 * 10 * 1000 is the same 10000 default used elsewhere; true goes to invoke's last parameter,
	 * which is named compress here.
	 */
	public int getDJMeetingTypeList( long companyId,
			ArrayList<DJMeetingTypeInfo> tps, MutableString errInfo ) {
		return getDJMeetingTypeList(companyId, tps, errInfo, 10 * 1000, true);
	}

	public int getDJMeetingTypeList( long companyId,
			ArrayList<DJMeetingTypeInfo> tps, MutableString errInfo,
			int timeout, boolean compress ) {
		// companyId is packed as the request's single long.
		ResponseNode rsp = invoke("MeetingRoom", "getDJMeetingTypeList",
				__packGetDJMeetingTypeList(companyId), timeout, compress);
		return __unpackGetDJMeetingTypeList(rsp, tps, errInfo);
	}

	/**
	 * Two longs, companyId and djId, each with tag 2. The size is written out as count + tag +
	 * value + tag + value.
	 */
	public static byte[] __packGetDJMeetingType( long companyId, long djId ) {
		byte[] outbuf;
		PackData pd = new PackData();
		// getSize is called through pd, but with these long arguments it is the same getSize the
		// rest of the class calls as PackData.getSize.
		outbuf = new byte[1 + 1 + pd.getSize(companyId) + 1 + pd.getSize(djId)];
		pd.resetOutBuff(outbuf);
		pd.packByte((byte) 2);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		pd.packByte((byte) 2);
		pd.packLong(djId);

		return outbuf;
	}

	/**
	 * Reply: one DJMeetingTypeInfo struct, then the message.
	 */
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

			// A null tps gets a local replacement, so the struct's bytes are consumed and the
			// message can follow; the caller sees no data in that case.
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
	 * Defaults to 10 * 1000 and true.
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
	 * Request: companyId, then a list of longs (tag 4, element tag 2, count, values). A null list
	 * is one zero byte after the two tags.
	 */
	public static byte[] __packSetDJMeetingTypeSortInfo(
			long companyId, ArrayList<Long> djIds ) {
		int len = 0;
		byte[] outbuf;
		PackData pd = new PackData();

		// 计算长度
		len += 1;
		// The len tally is 1 for the count byte, 1 + size for companyId, then 1 + 1 for the list
		// and element tags. Example with djIds [3, 8]: 1 + (1 + getSize(companyId)) + 2 +
		// getSize(2) + getSize(3L) + getSize(8L).
		len += 1 + pd.getSize(companyId);
		len += 1 + 1;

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
		if (djIds == null) {
			// Mirrors the null branch of the size tally, which reserved exactly this one byte.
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
	 * Message-only reply.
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

	/**
	 * Defaults to 10 * 1000 and true.
	 */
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
	 * companyId under tag 2 and the tps struct under tag 6; tps must not be null.
	 */
	public static byte[] __packAddDJMeetingType(
			long companyId, DJMeetingTypeInfo tps ) {
		int len = 0;
		byte[] outbuf;
		PackData pd = new PackData();

		// 计算长度
		len += 1;
		len += 1 + pd.getSize(companyId);
		// 1 tag byte plus the struct's own size(); the struct's packData must write exactly that
		// many bytes.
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

	/**
	 * Reply: the new id (tag 2), then the message. djId is set as soon as it decodes.
	 */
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
			if (iParamNum < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// 获取djId
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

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

	/**
	 * Defaults to 10 * 1000 and true.
	 */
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
	 * Same layout as the add request for the same arguments.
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

	/**
	 * Message-only reply.
	 */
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

	/**
	 * Defaults to 10 * 1000 and true.
	 */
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
	 * Two tagged longs, companyId and djId.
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

	/**
	 * Message-only reply.
	 */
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

	/**
	 * Defaults to 10 * 1000 and true.
	 */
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
	 * Single long: count 1, tag 2, companyId.
	 */
	public static byte[] __packGetMeetingTypeListByClient( long companyId ) {
		byte[] outbuf;
		PackData pd = new PackData();
		outbuf = new byte[1 + 1 + pd.getSize(companyId)];
		pd.resetOutBuff(outbuf);
		pd.packByte((byte) 1);

		pd.packByte((byte) 2);
		pd.packLong(companyId);

		return outbuf;
	}

	/**
	 * Reply: a list (tag 4) of MeetingTypeInfo structs, then the message; elements are appended to
	 * tps.
	 */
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

	/**
	 * Defaults to 10 * 1000 and true.
	 */
	public int getMeetingTypeListByClient( long companyId,
			ArrayList<MeetingTypeInfo> tps, MutableString errInfo ) {
		return getMeetingTypeListByClient(companyId, tps, errInfo, 10 * 1000,
				true);
	}

	public int getMeetingTypeListByClient( long companyId,
			ArrayList<MeetingTypeInfo> tps, MutableString errInfo,
			int timeout, boolean compress ) {
		ResponseNode rsp = invoke("MeetingRoom", "getMeetingTypeListByClient",
				__packGetMeetingTypeListByClient(companyId), timeout, compress);
		return __unpackGetMeetingTypeListByClient(rsp, tps, errInfo);
	}

	/**
	 * Same bytes as the by-client request; only the method name sent differs.
	 */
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

	/**
	 * Same decoding as the by-client variant.
	 */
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

	/**
	 * Defaults to 10 * 1000 and true.
	 */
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

	/**
	 * Two tagged longs, companyId and typeId.
	 */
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

	/**
	 * Reply: one MeetingTypeInfo struct, then the message.
	 */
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

			// A null tps is decoded into a local object the caller never sees, which keeps the
			// stream aligned for the message.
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

	/**
	 * Defaults to 10 * 1000 and true.
	 */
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
	 * Same list encoding as the DJ sort request, here carrying typeIds.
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

		// A null list adds one byte for the zero marker; otherwise the count's size plus every
		// element's long size is added.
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

	/**
	 * Message-only reply.
	 */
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

	/**
	 * Defaults to 10 * 1000 and true.
	 */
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



	/**
	 * 添加会议类型
	 * @param typeInfo -- 会议类型信息
	 */
	public static byte[] __packAddMeetingType(long corpId, MeetingTypeInfo typeInfo){

		// Request: corpId under tag 2 and the MeetingTypeInfo struct under tag 6.
		PackData __packdata = new PackData();
		// 3 = count byte + two tags; typeInfo must not be null.
		byte[] __payload = new byte[3 + PackData.getSize(corpId)
		+ typeInfo.size()];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x06);
		typeInfo.packData(__packdata);
		return __payload;
	}

	/**
	 * 添加会议类型
	 * @param typeId -- 新增会议类型ID 
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackAddMeetingType(ResponseNode __rspNode, MutableLong typeId, MutableString message){

		// Unlike most unpackers here, the service code is read in an outer try and the fields in a
		// nested one. The outer catch yields -90006 when the code itself is unreadable, and the
		// inner catch applies the usual rule that a nonzero code wins.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 2)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				// typeId is set before the message is read.
				typeId.set(__packdata.unpackLong());
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 添加会议类型
	 * @param typeInfo -- 会议类型信息
	 * @param typeId -- 新增会议类型ID 
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  addMeetingType(long corpId, MeetingTypeInfo typeInfo, MutableLong typeId, MutableString message){
		// Defaults to 10000 and true.
		return addMeetingType(corpId, typeInfo, typeId, message, 10000, true);
	}

	/**
	 * 添加会议类型
	 * @param typeInfo -- 会议类型信息
	 * @param typeId -- 新增会议类型ID 
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  addMeetingType(long corpId, MeetingTypeInfo typeInfo, MutableLong typeId, MutableString message, int __timeout, boolean __blocking){

		// __blocking is forwarded to invoke untouched; this class gives it no meaning of its own.
		byte[] __payload = __packAddMeetingType(corpId, typeInfo);
		ResponseNode __rspNode = invoke("MeetingRoom", "addMeetingType", __payload, __timeout, __blocking);
		return __unpackAddMeetingType(__rspNode, typeId, message);
	}

	/**
	 * 修改会议类型
	 * @param typeInfo -- 会议类型信息
	 */
	public static byte[] __packModMeetingType(long corpId, MeetingTypeInfo typeInfo){

		// Same layout as the add request for the same arguments.
		PackData __packdata = new PackData();
		byte[] __payload = new byte[3 + PackData.getSize(corpId)
		+ typeInfo.size()];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x06);
		typeInfo.packData(__packdata);
		return __payload;
	}

	/**
	 * 修改会议类型
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackModMeetingType(ResponseNode __rspNode, MutableString message){

		// Nested-try decoding of a message-only reply.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 1)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 修改会议类型
	 * @param typeInfo -- 会议类型信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  modMeetingType(long corpId, MeetingTypeInfo typeInfo, MutableString message){
		// Defaults to 10000 and true.
		return modMeetingType(corpId, typeInfo, message, 10000, true);
	}

	/**
	 * 修改会议类型
	 * @param typeInfo -- 会议类型信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  modMeetingType(long corpId, MeetingTypeInfo typeInfo, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packModMeetingType(corpId, typeInfo);
		ResponseNode __rspNode = invoke("MeetingRoom", "modMeetingType", __payload, __timeout, __blocking);
		return __unpackModMeetingType(__rspNode, message);
	}

	/**
	 * 删除会议类型
	 * @param typeId -- 会议类型ID
	 */
	public static byte[] __packDelMeetingType(long corpId, long typeId){

		// Two tagged longs: corpId and typeId.
		PackData __packdata = new PackData();
		byte[] __payload = new byte[3 + PackData.getSize(corpId) + PackData.getSize(typeId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x02);
		__packdata.packLong(typeId);
		return __payload;
	}

	/**
	 * 删除会议类型
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackDelMeetingType(ResponseNode __rspNode, MutableString message){

		// Message-only reply.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 1)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 删除会议类型
	 * @param typeId -- 会议类型ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  delMeetingType(long corpId, long typeId, MutableString message){
		// Defaults to 10000 and true.
		return delMeetingType(corpId, typeId, message, 10000, true);
	}

	/**
	 * 删除会议类型
	 * @param typeId -- 会议类型ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  delMeetingType(long corpId, long typeId, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packDelMeetingType(corpId, typeId);
		ResponseNode __rspNode = invoke("MeetingRoom", "delMeetingType", __payload, __timeout, __blocking);
		return __unpackDelMeetingType(__rspNode, message);
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表（根据客户端排序）
	 */
	public static byte[] __packGetMeetingPriorityListByClient(long corpId){

		// Single long: count 1, tag 2, corpId.
		PackData __packdata = new PackData();
		byte[] __payload = new byte[2 + PackData.getSize(corpId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x01);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		return __payload;
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表（根据客户端排序）
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackGetMeetingPriorityListByClient(ResponseNode __rspNode, ArrayList<MeetingPriorityInfo> priorityList, MutableString message){

		// Reply: a list (tag 4) of MeetingPriorityInfo structs, then the message. Each element is
		// a new object appended to priorityList.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 2)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				// A size outside 0..10485760 is a length error, raised before ensureCapacity.
				int __priorityList_size = __packdata.unpackInt();
				if(__priorityList_size > 10485760 || __priorityList_size < 0)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				priorityList.ensureCapacity(__priorityList_size);
				for(int __priorityList_i = 0; __priorityList_i < __priorityList_size; __priorityList_i++)
				{
					MeetingPriorityInfo  __item = new MeetingPriorityInfo();
					__item.unpackData(__packdata);
					priorityList.add(__item);
				}
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表（根据客户端排序）
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriorityListByClient(long corpId, ArrayList<MeetingPriorityInfo> priorityList, MutableString message){
		// Defaults to 10000 and true.
		return getMeetingPriorityListByClient(corpId, priorityList, message, 10000, true);
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表（根据客户端排序）
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriorityListByClient(long corpId, ArrayList<MeetingPriorityInfo> priorityList, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packGetMeetingPriorityListByClient(corpId);
		ResponseNode __rspNode = invoke("MeetingRoom", "getMeetingPriorityListByClient", __payload, __timeout, __blocking);
		return __unpackGetMeetingPriorityListByClient(__rspNode, priorityList, message);
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表
	 */
	public static byte[] __packGetMeetingPriorityList(long corpId){

		// Same bytes as the by-client request.
		PackData __packdata = new PackData();
		byte[] __payload = new byte[2 + PackData.getSize(corpId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x01);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		return __payload;
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackGetMeetingPriorityList(ResponseNode __rspNode, ArrayList<MeetingPriorityInfo> priorityList, MutableString message){

		// Same decoding as the by-client variant.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 2)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				int __priorityList_size = __packdata.unpackInt();
				if(__priorityList_size > 10485760 || __priorityList_size < 0)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				priorityList.ensureCapacity(__priorityList_size);
				for(int __priorityList_i = 0; __priorityList_i < __priorityList_size; __priorityList_i++)
				{
					MeetingPriorityInfo  __item = new MeetingPriorityInfo();
					__item.unpackData(__packdata);
					priorityList.add(__item);
				}
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriorityList(long corpId, ArrayList<MeetingPriorityInfo> priorityList, MutableString message){
		// Defaults to 10000 and true.
		return getMeetingPriorityList(corpId, priorityList, message, 10000, true);
	}

	/**
	 * 查询所有会议类别的会议优先级信息列表
	 * @param priorityList -- 会议优先级信息列表
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriorityList(long corpId, ArrayList<MeetingPriorityInfo> priorityList, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packGetMeetingPriorityList(corpId);
		ResponseNode __rspNode = invoke("MeetingRoom", "getMeetingPriorityList", __payload, __timeout, __blocking);
		return __unpackGetMeetingPriorityList(__rspNode, priorityList, message);
	}

	/**
	 * 查询会议优先级信息
	 * @param priorityId -- 会议优先级ID
	 */
	public static byte[] __packGetMeetingPriority(long corpId, long priorityId){

		// Two tagged longs: corpId and priorityId.
		PackData __packdata = new PackData();
		byte[] __payload = new byte[3 + PackData.getSize(corpId) + PackData.getSize(priorityId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x02);
		__packdata.packLong(priorityId);
		return __payload;
	}

	/**
	 * 查询会议优先级信息
	 * @param priority -- 会议优先级信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackGetMeetingPriority(ResponseNode __rspNode, MeetingPriorityInfo priority, MutableString message){

		// Reply: one MeetingPriorityInfo struct, then the message.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 2)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)6))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				// A null priority is replaced locally, so the struct is read but not returned.
				if (priority == null) 
					priority = new MeetingPriorityInfo();
				priority.unpackData(__packdata);
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 查询会议优先级信息
	 * @param priorityId -- 会议优先级ID
	 * @param priority -- 会议优先级信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriority(long corpId, long priorityId, MeetingPriorityInfo priority, MutableString message){
		// Defaults to 10000 and true.
		return getMeetingPriority(corpId, priorityId, priority, message, 10000, true);
	}

	/**
	 * 查询会议优先级信息
	 * @param priorityId -- 会议优先级ID
	 * @param priority -- 会议优先级信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  getMeetingPriority(long corpId, long priorityId, MeetingPriorityInfo priority, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packGetMeetingPriority(corpId, priorityId);
		ResponseNode __rspNode = invoke("MeetingRoom", "getMeetingPriority", __payload, __timeout, __blocking);
		return __unpackGetMeetingPriority(__rspNode, priority, message);
	}

	/**
	 * 设置会议优先级显示排序信息
	 * @param priorityInfo -- 会议优先级显示信息
	 */
	public static byte[] __packSetMeetingPrioritySortInfo(long corpId, ArrayList<Long> priorityInfo){

		PackData __packdata = new PackData();
		// 4 = count byte, corpId's tag, list tag and element tag; the list body is added below.
		int __size = 4 + PackData.getSize(corpId);
		// A null list adds one byte for the zero marker. Example with [1, 2, 3]: the body is
		// getSize(3) + getSize(1L) + getSize(2L) + getSize(3L).
		if(priorityInfo == null)
		{
			++__size;
		}
		else
		{
			__size += PackData.getSize(priorityInfo.size());
			for(int i = 0; i < priorityInfo.size(); i++)
				__size += PackData.getSize(priorityInfo.get(i).longValue());
		}
		byte[] __payload = new byte[__size];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x04);
		__packdata.packByte((byte)0x02);
		// Uses the same null test as the sizing branch, which keeps written and reserved bytes
		// equal.
		if(null == priorityInfo)
			__packdata.packByte((byte)0x00);
		else
		{
			__packdata.packInt(priorityInfo.size());
			for(int i = 0; i < priorityInfo.size(); i++)
			__packdata.packLong(priorityInfo.get(i).longValue());
		}
		return __payload;
	}

	/**
	 * 设置会议优先级显示排序信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackSetMeetingPrioritySortInfo(ResponseNode __rspNode, MutableString message){

		// Message-only reply.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 1)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 设置会议优先级显示排序信息
	 * @param priorityInfo -- 会议优先级显示信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  setMeetingPrioritySortInfo(long corpId, ArrayList<Long> priorityInfo, MutableString message){
		// Defaults to 10000 and true.
		return setMeetingPrioritySortInfo(corpId, priorityInfo, message, 10000, true);
	}

	/**
	 * 设置会议优先级显示排序信息
	 * @param priorityInfo -- 会议优先级显示信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  setMeetingPrioritySortInfo(long corpId, ArrayList<Long> priorityInfo, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packSetMeetingPrioritySortInfo(corpId, priorityInfo);
		ResponseNode __rspNode = invoke("MeetingRoom", "setMeetingPrioritySortInfo", __payload, __timeout, __blocking);
		return __unpackSetMeetingPrioritySortInfo(__rspNode, message);
	}

	/**
	 * 添加会议优先级
	 * @param priority -- 会议优先级信息
	 */
	public static byte[] __packAddMeetingPriority(long corpId, MeetingPriorityInfo priority){

		// corpId under tag 2 and the MeetingPriorityInfo struct under tag 6; priority must not be
		// null.
		PackData __packdata = new PackData();
		byte[] __payload = new byte[3 + PackData.getSize(corpId)
		+ priority.size()];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x06);
		priority.packData(__packdata);
		return __payload;
	}

	/**
	 * 添加会议优先级
	 * @param priorityId -- 返回新建成功的优先级ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackAddMeetingPriority(ResponseNode __rspNode, MutableLong priorityId, MutableString message){

		// Reply: the new priority id (tag 2), then the message.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 2)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				priorityId.set(__packdata.unpackLong());
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 添加会议优先级
	 * @param priority -- 会议优先级信息
	 * @param priorityId -- 返回新建成功的优先级ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  addMeetingPriority(long corpId, MeetingPriorityInfo priority, MutableLong priorityId, MutableString message){
		// Defaults to 10000 and true.
		return addMeetingPriority(corpId, priority, priorityId, message, 10000, true);
	}

	/**
	 * 添加会议优先级
	 * @param priority -- 会议优先级信息
	 * @param priorityId -- 返回新建成功的优先级ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  addMeetingPriority(long corpId, MeetingPriorityInfo priority, MutableLong priorityId, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packAddMeetingPriority(corpId, priority);
		ResponseNode __rspNode = invoke("MeetingRoom", "addMeetingPriority", __payload, __timeout, __blocking);
		return __unpackAddMeetingPriority(__rspNode, priorityId, message);
	}

	/**
	 * 修改会议优先级
	 * @param priority -- 会议优先级信息
	 */
	public static byte[] __packModMeetingPriority(long corpId, MeetingPriorityInfo priority){

		// Same layout as the add request.
		PackData __packdata = new PackData();
		byte[] __payload = new byte[3 + PackData.getSize(corpId)
		+ priority.size()];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x06);
		priority.packData(__packdata);
		return __payload;
	}

	/**
	 * 修改会议优先级
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackModMeetingPriority(ResponseNode __rspNode, MutableString message){

		// Message-only reply.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 1)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 修改会议优先级
	 * @param priority -- 会议优先级信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  modMeetingPriority(long corpId, MeetingPriorityInfo priority, MutableString message){
		// Defaults to 10000 and true.
		return modMeetingPriority(corpId, priority, message, 10000, true);
	}

	/**
	 * 修改会议优先级
	 * @param priority -- 会议优先级信息
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  modMeetingPriority(long corpId, MeetingPriorityInfo priority, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packModMeetingPriority(corpId, priority);
		ResponseNode __rspNode = invoke("MeetingRoom", "modMeetingPriority", __payload, __timeout, __blocking);
		return __unpackModMeetingPriority(__rspNode, message);
	}

	/**
	 * 删除会议优先级
	 * @param priorityId -- 会议优先级ID
	 */
	public static byte[] __packDelMeetingPriority(long corpId, long priorityId){

		// Two tagged longs: corpId and priorityId.
		PackData __packdata = new PackData();
		byte[] __payload = new byte[3 + PackData.getSize(corpId) + PackData.getSize(priorityId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x02);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		__packdata.packByte((byte)0x02);
		__packdata.packLong(priorityId);
		return __payload;
	}

	/**
	 * 删除会议优先级
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public static int __unpackDelMeetingPriority(ResponseNode __rspNode, MutableString message){

		// Message-only reply.
		int retcode = __rspNode.getRetcode();
		if(retcode != 0)
			return retcode;
		PackData __packdata = new PackData();
		__packdata.resetInBuff(__rspNode.getRspdata());

		try {
			int __res = __packdata.unpackInt();
			try {
				byte nvnum = __packdata.unpackByte();
				if(nvnum < 1)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__packdata.unpackFieldType().baseType_, (byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				message.set(__packdata.unpackString());

				return __res;
			}
			catch(PackException __pke)
			{
				return __res != 0 ? __res : (int)(-90006);
			}
		}
		catch(PackException __pke)
		{
			return (int)(-90006);
		}
	}

	/**
	 * 删除会议优先级
	 * @param priorityId -- 会议优先级ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  delMeetingPriority(long corpId, long priorityId, MutableString message){
		// Defaults to 10000 and true.
		return delMeetingPriority(corpId, priorityId, message, 10000, true);
	}

	/**
	 * 删除会议优先级
	 * @param priorityId -- 会议优先级ID
	 * @param message -- 错误信息 
	 * @return 错误码
	 */
	public int  delMeetingPriority(long corpId, long priorityId, MutableString message, int __timeout, boolean __blocking){

		byte[] __payload = __packDelMeetingPriority(corpId, priorityId);
		ResponseNode __rspNode = invoke("MeetingRoom", "delMeetingPriority", __payload, __timeout, __blocking);
		return __unpackDelMeetingPriority(__rspNode, message);
	}

	/**
	 * 获取管理后台会议室列表
	 */
	public static byte[] __packGetRoomListByMgr(long corpId){

		// Single long: count 1, tag 2, corpId.
		PackData __packdata = new PackData();
		byte[] __payload = new byte[2 + PackData.getSize(corpId)];
		__packdata.resetOutBuff(__payload);

		__packdata.packByte((byte)0x01);		// input parameter number
		__packdata.packByte((byte)0x02);
		__packdata.packLong(corpId);
		return __payload;
	}
	/**
	 * Reply: a list (tag 4) of MeetingRoom structs, then the message; rooms are appended to
	 * roomLists.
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
			__result = __pack_data.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (__pack_data.unpackByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int __roomListsAryLen = __pack_data.unpackInt();
			// Bounded to 0..10485760 before ensureCapacity.
			if (__roomListsAryLen > 10485760|| __roomListsAryLen < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			roomLists.ensureCapacity(__roomListsAryLen);
			for (int __i = 0;__i < __roomListsAryLen; __i++) {
				MeetingRoom __obj_roomLists = new MeetingRoom();
				__obj_roomLists.unpackData(__pack_data);
				roomLists.add(__obj_roomLists);
			}

			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			errMsg.set(__pack_data.unpackString());
			// Returned inside the try, so the catch handles only decoding failures.
			return __result;
		} catch (PackException e) {
			return __result != 0 ? __result : -90006;
		}
	}

	/**
	 * Defaults to 10000 and true.
	 */
	public int getRoomListByMgr(long userId, ArrayList<MeetingRoom> roomLists, MutableString errMsg) {
		return getRoomListByMgr(userId, roomLists, errMsg, 10000, true);
	}

	public int getRoomListByMgr(long userId, ArrayList<MeetingRoom> roomLists, MutableString errMsg, int timeoutMillis, boolean throwEx) {
		// userId is packed as the request's single long, the parameter __packGetRoomListByMgr
		// calls corpId.
		return __unpackGetRoomListByMgr(invoke("MeetingRoom", "getRoomListByMgr", __packGetRoomListByMgr(userId), timeoutMillis, throwEx), roomLists, errMsg) ;
	}

	/**
	 * Three parameters, each under tag 2: startTime and endTime as longs and companyId as an int.
	 * The 4 header bytes are the count and three tags.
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
		__pack_data.packByte((byte)3);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(startTime);
		__pack_data.packByte((byte)2);
		__pack_data.packLong(endTime);
		__pack_data.packByte((byte)2);
		// companyId is an int but shares tag 2 with the longs; getSize(companyId) sizes it as an
		// int.
		__pack_data.packInt(companyId);
		return __retData;
	}

	/**
	 * Reply: only a list of MeetingRoom structs (tag 4). No message field follows, so one field is
	 * the minimum.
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

	/**
	 * Defaults to 10000 and true.
	 */
	public int getRoomList(long startTime, long endTime, int companyId, ArrayList<MeetingRoom> roomLists) {
		return getRoomList(startTime, endTime, companyId, roomLists, 10000, true);
	}

	public int getRoomList(long startTime, long endTime, int companyId, ArrayList<MeetingRoom> roomLists, int timeoutMillis, boolean throwEx) {
		return __unpackGetRoomList(invoke("MeetingRoom", "getRoomList", __packGetRoomList(startTime, endTime, companyId), timeoutMillis, throwEx), roomLists) ;
	}

	/**
	 * Like __packGetRoomList, with an optional fourth long, parentId, included only when it is
	 * non-zero.
	 */
	public static byte[] __packGetRoomListNew(long startTime, long endTime, int companyId, long parentId) {
		PackData __pack_data = new PackData();
        // the optional parentId field is only sent when it is set
        byte logotype = 4;
        if (parentId == 0){
            logotype = 3;
        }
		// Example: parentId 0 gives count 3 and this base length; parentId 55 gives count 4 and
		// adds 1 tag byte plus getSize(55L).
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
        // Uses the same test as the sizing step, so the parentId field is written exactly when
        // space for it was reserved.
        if (logotype != 3) {
            __pack_data.packByte((byte)2);
		    __pack_data.packLong(parentId);
        }
		return  __newData;
	}

	/**
	 * Reply: a list (tag 4) of MeetingRoomEle structs, with no message field.
	 */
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

	/**
	 * Defaults to 10000 and true. A parentId of 0 is left out of the request rather than sent.
	 */
	public int getRoomListNew(long startTime, long endTime, int companyId, long parentId, ArrayList<MeetingRoomEle> roomEles) {
		return getRoomListNew(startTime, endTime, companyId, parentId, roomEles, 10000, true);
	}

	public int getRoomListNew(long startTime, long endTime, int companyId, long parentId, ArrayList<MeetingRoomEle> roomEles, int timeoutMillis, boolean throwEx) {
		return __unpackGetRoomListNew(invoke("MeetingRoom", "getRoomListNew", __packGetRoomListNew(startTime, endTime, companyId, parentId), timeoutMillis, throwEx), roomEles) ;
	}

	/**
	 * Five parameters, always present: startTime, endTime, companyId (an int), parentId and the
	 * FilterCondition struct. Unlike the New variant, parentId is sent even when it is 0, and
	 * condition must not be null.
	 */
	public static byte[] __packGetRoomListAfterFiltration(long startTime, long endTime, int companyId, long parentId, FilterCondition condition) {
		PackData __pack_data = new PackData();
		// 6 = count byte + five tags.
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
		__pack_data.packByte((byte)6);
		condition.packData(__pack_data);
		return __newData;
	}

	/**
	 * Reply: a list of MeetingRoomEle structs, with no message field.
	 */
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

	/**
	 * Defaults to 10000 and true.
	 */
	public int getRoomListAfterFiltration(long startTime, long endTime, int companyId, long parentId, FilterCondition condition, ArrayList<MeetingRoomEle> roomEles) {
		return getRoomListAfterFiltration(startTime, endTime, companyId, parentId, condition, roomEles, 10000, true);
	}

	public int getRoomListAfterFiltration(long startTime, long endTime, int companyId, long parentId, FilterCondition condition, ArrayList<MeetingRoomEle> roomEles, int timeoutMillis, boolean throwEx) {
		return __unpackGetRoomListAfterFiltration(invoke("MeetingRoom", "getRoomListAfterFiltration", __packGetRoomListAfterFiltration(startTime, endTime, companyId, parentId, condition), timeoutMillis, throwEx), roomEles) ;
	}

	/**
	 * Four longs with a 5-byte header: roomId, conferenceStartTime, conferenceEndTime and
	 * companyId.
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
	 * Reply: a list (tag 4) of BookingInfo structs only.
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

	/**
	 * Defaults to 10000 and true.
	 */
	public int getRoomDetail(long roomId, long conferenceStartTime, long conferenceEndTime, long companyId, ArrayList<BookingInfo> bookingInfos) {
		return getRoomDetail(roomId, conferenceStartTime, conferenceEndTime, companyId, bookingInfos, 10000, true);
	}

	public int getRoomDetail(long roomId, long conferenceStartTime, long conferenceEndTime, long companyId, ArrayList<BookingInfo> bookingInfos, int timeoutMillis, boolean throwEx) {
		return __unpackGetRoomDetail(invoke("MeetingRoom", "getRoomDetail", __packGetRoomDetail(roomId, conferenceStartTime, conferenceEndTime, companyId), timeoutMillis, throwEx), bookingInfos) ;
	}

	/**
	 * roomId under tag 2 and the BookingParam struct under tag 6; param must not be null.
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
	 * Reply: a single bool (tag 1). isConflict keeps its old value if the field is missing or has
	 * another tag.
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

			if (!PackData.matchType(__pack_data.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			isConflict.set(__pack_data.unpackBool());
			return __result;
		} catch (PackException e) {
			return __result != 0 ? __result : -90006;
		}
	}

	/**
	 * Defaults to 10000 and true.
	 */
	public int checkIsApplicationConflicting(long roomId, BookingParam param, MutableBoolean isConflict) {
		return checkIsApplicationConflicting(roomId, param, isConflict, 10000, true);
	}

	public int checkIsApplicationConflicting(long roomId, BookingParam param, MutableBoolean isConflict, int timeoutMillis, boolean throwEx) {
		return __unpackCheckIsApplicationConflicting(invoke("MeetingRoom", "checkIsApplicationConflicting", __packCheckIsApplicationConflicting(roomId, param), timeoutMillis, throwEx), isConflict) ;
	}

	/**
	 * Two tagged longs: approveId and companyId.
	 */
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
	 * Reply: a RoomApproveCreateInfo struct, then the message; two fields are required.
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
			// A null holder is replaced locally; the struct's bytes are still consumed so errMsg
			// can be decoded.
			if (roomApproveCreateInfo == null)
				roomApproveCreateInfo = new RoomApproveCreateInfo();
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

	/**
	 * Defaults to 10000 and true.
	 */
	public int getApproveCreateInfo(long approveId, long companyId, RoomApproveCreateInfo roomApproveCreateInfo, MutableString errMsg) {
		return getApproveCreateInfo(approveId, companyId, roomApproveCreateInfo, errMsg, 10000, true);
	}

	public int getApproveCreateInfo(long approveId, long companyId, RoomApproveCreateInfo roomApproveCreateInfo, MutableString errMsg, int timeoutMillis, boolean throwEx) {
		return __unpackGetApproveCreateInfo(invoke("MeetingRoom", "getApproveCreateInfo", __packGetApproveCreateInfo(approveId, companyId), timeoutMillis, throwEx), roomApproveCreateInfo, errMsg) ;
	}

	/**
	 * userId under tag 2, then the BookingInfo struct under tag 6; info must not be null.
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
	 * Reply: a single long (tag 2) stored in ret, with no message.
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

	/**
	 * Defaults to 10000 and true.
	 */
	public int bookMeetingRoom(long userId, BookingInfo info, MutableLong ret) {
		return bookMeetingRoom(userId, info, ret, 10000, true);
	}

	public int bookMeetingRoom(long userId, BookingInfo info, MutableLong ret, int timeoutMillis, boolean throwEx) {
		return __unpackBookMeetingRoom(invoke("MeetingRoom", "bookMeetingRoom", __packBookMeetingRoom(userId, info), timeoutMillis, throwEx), ret) ;
	}

	/**
	 * Two tagged longs: roomId and bookId.
	 */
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
	 * Code-only reply.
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
	 * Defaults to 10000 and true.
	 */
	public int cancelBooking(long roomId, long bookId) {
		return cancelBooking(roomId, bookId, 10000, true);
	}

	public int cancelBooking(long roomId, long bookId, int timeoutMillis, boolean throwEx) {
		return __unpackCancelBooking(invoke("MeetingRoom", "cancelBooking", __packCancelBooking(roomId, bookId), timeoutMillis, throwEx)) ;
	}

	/**
	 * bookId and userId are always sent; token is appended as a third, tag-3 parameter only when
	 * it does not equal the empty string.
	 */
	public static byte[] __packCancelBookingByAdmin(long bookId, long userId, String token) {
		PackData __pack_data = new PackData();
		// the optional string field is only sent when it is not empty
		byte logotype = 2;
		if (!"".equals(token)) {
			logotype = 3;
		}
		// Base length 3 = count byte + two tags; a token that is sent adds 1 tag byte plus
		// getSize(token).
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
		if (logotype != 2) {
			__pack_data.packByte((byte)3);
			__pack_data.packString(token);
		}
		return __newData;
	}

	/**
	 * Code-only reply.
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

	/**
	 * Defaults to 10000 and true.
	 */
	public int cancelBookingByAdmin(long bookId, long userId, String token) {
		return cancelBookingByAdmin(bookId, userId, token, 10000, true);
	}

	public int cancelBookingByAdmin(long bookId, long userId, String token, int timeoutMillis, boolean throwEx) {
		return __unpackCancelBookingByAdmin(invoke("MeetingRoom", "cancelBookingByAdmin", __packCancelBookingByAdmin(bookId, userId, token), timeoutMillis, throwEx));
	}

	/**
	 * Four longs, each under tag 2, with a 5-byte header: bookId, start, end and userId.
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

	/**
	 * Decodes a code plus one long. The outer try catches a failure to read the code and yields
	 * -90006. The inner catch returns -90006 only when that code is 0; otherwise control falls
	 * through to return the service code.
	 */
	public static int __unpackEditBookingTime(ResponseNode __respnode, MutableLong result){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
	        try{
				// A count below 1 means the long field is absent.
				if(__pd.unpackByte() < (byte)1)
					throw new PackException(3, "PACK_LENGTH_ERROR");   
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
				result.set(__pd.unpackLong());
			}catch(PackException e){
				// With a nonzero service code this branch does not return, so execution continues
				// to the final return of __ret; the service code is reported and result may be
				// unset.
				if(__ret == 0)
			    	return -90006;
			}
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Arguments map by position: bookingId, bookingTime and leaveTime become the pack method's
     * bookId, start and end, and operUid becomes its userId. Defaults are 10000 and true.
     */
    public int editBookingTime(long bookingId,long bookingTime,long leaveTime,long operUid,MutableLong result){
    	return editBookingTime(bookingId,bookingTime,leaveTime,operUid,result, 10000, true);
    }
    
    public int editBookingTime(long bookingId,long bookingTime,long leaveTime,long operUid,MutableLong result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "editBookingTime",
				__packEditBookingTime(bookingId,bookingTime,leaveTime,operUid), timeout, autoHandler);
		return __unpackEditBookingTime(__respnode, result);
	}    

	/**
	 * Code-only reply, read with the same outer try as __unpackEditBookingTime but with no fields
	 * after the code.
	 */
	public static int __unpackEditBookingInfo(ResponseNode __respnode){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Defaults to 10000 and true.
     */
    public int editBookingInfo(long bookingId,BookingParam param){
    	return editBookingInfo(bookingId,param, 10000, true);
    }
    
    public int editBookingInfo(long bookingId,BookingParam param, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "editBookingInfo",
				__packEditBookingInfo(bookingId,param), timeout, autoHandler);
		return __unpackEditBookingInfo(__respnode);
	}    


    /**
     * bookingId under tag 2, then the BookingParam struct under tag 6. The base size 3 counts the
     * count byte and the two tags, and param must not be null.
     */
    public static byte[] __packEditBookingInfo(long bookingId,BookingParam param){
        int size = 3;
        size += PackData.getSize(bookingId);
        size += param.size();
        PackData __pd = new PackData();
        byte[] __bs = new byte[size];
        __pd.resetOutBuff(__bs);
    	__pd.packByte((byte)2);
    	__pd.packByte((byte)2);
		__pd.packLong(bookingId);
    	__pd.packByte((byte)6);
		param.packData(__pd);
       	return __bs;
    }

	/**
	 * Code-only reply.
	 */
	public static int __unpackDisableMeetingRoom(ResponseNode __respnode){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Defaults to 10000 and true.
     */
    public int disableMeetingRoom(long meetingRoomId,long operUid,String reason){
    	return disableMeetingRoom(meetingRoomId,operUid,reason, 10000, true);
    }
    
    public int disableMeetingRoom(long meetingRoomId,long operUid,String reason, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "disableMeetingRoom",
				__packDisableMeetingRoom(meetingRoomId,operUid,reason), timeout, autoHandler);
		return __unpackDisableMeetingRoom(__respnode);
	}    


    /**
     * Three parameters: meetingRoomId and operUid as tag-2 longs, reason as a tag-3 string. The 4
     * header bytes are the count and three tags.
     */
    public static byte[] __packDisableMeetingRoom(long meetingRoomId,long operUid,String reason){
        int size = 4;
        size += PackData.getSize(meetingRoomId);
        size += PackData.getSize(operUid);
        size += PackData.getSize(reason);
        PackData __pd = new PackData();
        byte[] __bs = new byte[size];
        __pd.resetOutBuff(__bs);
    	__pd.packByte((byte)3);
    	__pd.packByte((byte)2);
		__pd.packLong(meetingRoomId);
    	__pd.packByte((byte)2);
		__pd.packLong(operUid);
    	__pd.packByte((byte)3);
		__pd.packString(reason);
       	return __bs;
    }

	/**
	 * Code-only reply.
	 */
	public static int __unpackEnableMeetingRoom(ResponseNode __respnode){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Defaults to 10000 and true.
     */
    public int enableMeetingRoom(long meetingRoomId,long operUid){
    	return enableMeetingRoom(meetingRoomId,operUid, 10000, true);
    }
    
    public int enableMeetingRoom(long meetingRoomId,long operUid, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "enableMeetingRoom",
				__packEnableMeetingRoom(meetingRoomId,operUid), timeout, autoHandler);
		return __unpackEnableMeetingRoom(__respnode);
	}    


    /**
     * Two tagged longs, meetingRoomId and operUid, with 3 header bytes.
     */
    public static byte[] __packEnableMeetingRoom(long meetingRoomId,long operUid){
        int size = 3;
        size += PackData.getSize(meetingRoomId);
        size += PackData.getSize(operUid);
        PackData __pd = new PackData();
        byte[] __bs = new byte[size];
        __pd.resetOutBuff(__bs);
    	__pd.packByte((byte)2);
    	__pd.packByte((byte)2);
		__pd.packLong(meetingRoomId);
    	__pd.packByte((byte)2);
		__pd.packLong(operUid);
       	return __bs;
    }

	/**
	 * Reply: a list (tag 4) of BookingInfo structs with no message. Decoding failures follow the
	 * nested-try rule of __unpackEditBookingTime.
	 */
	public static int __unpackGetBookingList(ResponseNode __respnode, ArrayList<BookingInfo> result){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
	        try{
				if(__pd.unpackByte() < (byte)1)
					throw new PackException(3, "PACK_LENGTH_ERROR");   
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    int len = __pd.unpackInt();
			    // 0x00A00000 is 10485760, the same list bound written in decimal elsewhere in this
			    // class.
			    if(len > 0x00A00000 || len < 0)
				    throw new PackException(3, "PACK_LENGTH_ERROR");
			    result.ensureCapacity(len);  
			    // Elements decoded before a failure stay in result even though an error code comes
			    // back.
			    for(int i = 0; i < len; i ++){
			    	BookingInfo msg = new BookingInfo();
                    msg.unpackData(__pd);
			     	result.add(msg);
			    }			
			}catch(PackException e){
				if(__ret == 0)
			    	return -90006;
			}
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Defaults to 10000 and true; size is sent as an int parameter.
     */
    public int getBookingList(long meetingRoomId,long bookingTime,int size,ArrayList<BookingInfo> result){
    	return getBookingList(meetingRoomId,bookingTime,size,result, 10000, true);
    }
    
    public int getBookingList(long meetingRoomId,long bookingTime,int size,ArrayList<BookingInfo> result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getBookingList",
				__packGetBookingList(meetingRoomId,bookingTime,size), timeout, autoHandler);
		return __unpackGetBookingList(__respnode, result);
	}    


    /**
     * Three parameters under tag 2: two longs and the int size. The local is named __size because
     * the parameter already uses the name size.
     */
    public static byte[] __packGetBookingList(long meetingRoomId,long bookingTime,int size){
        int __size = 4;
        __size += PackData.getSize(meetingRoomId);
        __size += PackData.getSize(bookingTime);
        __size += PackData.getSize(size);
        PackData __pd = new PackData();
        byte[] __bs = new byte[__size];
        __pd.resetOutBuff(__bs);
    	__pd.packByte((byte)3);
    	__pd.packByte((byte)2);
		__pd.packLong(meetingRoomId);
    	__pd.packByte((byte)2);
		__pd.packLong(bookingTime);
    	__pd.packByte((byte)2);
		__pd.packInt(size);
       	return __bs;
    }

	/**
	 * Same shape as __unpackGetBookingList: a BookingInfo list with no message.
	 */
	public static int __unpackGetBookingListInProgress(ResponseNode __respnode, ArrayList<BookingInfo> result){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
	        try{
				if(__pd.unpackByte() < (byte)1)
					throw new PackException(3, "PACK_LENGTH_ERROR");   
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    int len = __pd.unpackInt();
			    if(len > 0x00A00000 || len < 0)
				    throw new PackException(3, "PACK_LENGTH_ERROR");
			    result.ensureCapacity(len);  
			    for(int i = 0; i < len; i ++){
			    	BookingInfo msg = new BookingInfo();
                    msg.unpackData(__pd);
			     	result.add(msg);
			    }			
			}catch(PackException e){
				if(__ret == 0)
			    	return -90006;
			}
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Defaults to 10000 and true.
     */
    public int getBookingListInProgress(long operUid,ArrayList<BookingInfo> result){
    	return getBookingListInProgress(operUid,result, 10000, true);
    }
    
    public int getBookingListInProgress(long operUid,ArrayList<BookingInfo> result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getBookingListInProgress",
				__packGetBookingListInProgress(operUid), timeout, autoHandler);
		return __unpackGetBookingListInProgress(__respnode, result);
	}    


    /**
     * Single long, operUid: count 1 and tag 2.
     */
    public static byte[] __packGetBookingListInProgress(long operUid){
        int size = 2;
        size += PackData.getSize(operUid);
        PackData __pd = new PackData();
        byte[] __bs = new byte[size];
        __pd.resetOutBuff(__bs);
    	__pd.packByte((byte)1);
    	__pd.packByte((byte)2);
		__pd.packLong(operUid);
       	return __bs;
    }

	/**
	 * Same decoding as __unpackGetBookingList.
	 */
	public static int __unpackGetBookingListInHistory(ResponseNode __respnode, ArrayList<BookingInfo> result){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
	        try{
				if(__pd.unpackByte() < (byte)1)
					throw new PackException(3, "PACK_LENGTH_ERROR");   
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    int len = __pd.unpackInt();
			    if(len > 0x00A00000 || len < 0)
				    throw new PackException(3, "PACK_LENGTH_ERROR");
			    result.ensureCapacity(len);  
			    for(int i = 0; i < len; i ++){
			    	BookingInfo msg = new BookingInfo();
                    msg.unpackData(__pd);
			     	result.add(msg);
			    }			
			}catch(PackException e){
				if(__ret == 0)
			    	return -90006;
			}
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Defaults to 10000 and true.
     */
    public int getBookingListInHistory(long meetingRoomId,long operUid,int size,ArrayList<BookingInfo> result){
    	return getBookingListInHistory(meetingRoomId,operUid,size,result, 10000, true);
    }
    
    public int getBookingListInHistory(long meetingRoomId,long operUid,int size,ArrayList<BookingInfo> result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getBookingListInHistory",
				__packGetBookingListInHistory(meetingRoomId,operUid,size), timeout, autoHandler);
		return __unpackGetBookingListInHistory(__respnode, result);
	}    


    /**
     * Three parameters under tag 2: meetingRoomId, operUid and the int size.
     */
    public static byte[] __packGetBookingListInHistory(long meetingRoomId,long operUid,int size){
        int __size = 4;
        __size += PackData.getSize(meetingRoomId);
        __size += PackData.getSize(operUid);
        __size += PackData.getSize(size);
        PackData __pd = new PackData();
        byte[] __bs = new byte[__size];
        __pd.resetOutBuff(__bs);
    	__pd.packByte((byte)3);
    	__pd.packByte((byte)2);
		__pd.packLong(meetingRoomId);
    	__pd.packByte((byte)2);
		__pd.packLong(operUid);
    	__pd.packByte((byte)2);
		__pd.packInt(size);
       	return __bs;
    }

	/**
	 * Reply: a list of BookingApproval structs, with no message.
	 */
	public static int __unpackGetApproveListInProgress(ResponseNode __respnode, ArrayList<BookingApproval> result){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
	        try{
				if(__pd.unpackByte() < (byte)1)
					throw new PackException(3, "PACK_LENGTH_ERROR");   
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    int len = __pd.unpackInt();
			    if(len > 0x00A00000 || len < 0)
				    throw new PackException(3, "PACK_LENGTH_ERROR");
			    result.ensureCapacity(len);  
			    for(int i = 0; i < len; i ++){
			    	BookingApproval msg = new BookingApproval();
                    msg.unpackData(__pd);
			     	result.add(msg);
			    }			
			}catch(PackException e){
				if(__ret == 0)
			    	return -90006;
			}
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Defaults to 10000 and true.
     */
    public int getApproveListInProgress(long operUid,ArrayList<BookingApproval> result){
    	return getApproveListInProgress(operUid,result, 10000, true);
    }
    
    public int getApproveListInProgress(long operUid,ArrayList<BookingApproval> result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getApproveListInProgress",
				__packGetApproveListInProgress(operUid), timeout, autoHandler);
		return __unpackGetApproveListInProgress(__respnode, result);
	}    


    /**
     * Single long, operUid.
     */
    public static byte[] __packGetApproveListInProgress(long operUid){
        int size = 2;
        size += PackData.getSize(operUid);
        PackData __pd = new PackData();
        byte[] __bs = new byte[size];
        __pd.resetOutBuff(__bs);
    	__pd.packByte((byte)1);
    	__pd.packByte((byte)2);
		__pd.packLong(operUid);
       	return __bs;
    }

	/**
	 * Reply: a list of ApproveElem structs, with no message.
	 */
	public static int __unpackGetApproveListInHistory(ResponseNode __respnode, ArrayList<ApproveElem> result){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
	        try{
				if(__pd.unpackByte() < (byte)1)
					throw new PackException(3, "PACK_LENGTH_ERROR");   
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    int len = __pd.unpackInt();
			    if(len > 0x00A00000 || len < 0)
				    throw new PackException(3, "PACK_LENGTH_ERROR");
			    result.ensureCapacity(len);  
			    for(int i = 0; i < len; i ++){
			    	ApproveElem msg = new ApproveElem();
                    msg.unpackData(__pd);
			     	result.add(msg);
			    }			
			}catch(PackException e){
				if(__ret == 0)
			    	return -90006;
			}
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Defaults to 10000 and true.
     */
    public int getApproveListInHistory(long meetingRoomId,long operUid,int size,ArrayList<ApproveElem> result){
    	return getApproveListInHistory(meetingRoomId,operUid,size,result, 10000, true);
    }
    
    public int getApproveListInHistory(long meetingRoomId,long operUid,int size,ArrayList<ApproveElem> result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getApproveListInHistory",
				__packGetApproveListInHistory(meetingRoomId,operUid,size), timeout, autoHandler);
		return __unpackGetApproveListInHistory(__respnode, result);
	}    


    /**
     * Same three-parameter layout as the booking-history request.
     */
    public static byte[] __packGetApproveListInHistory(long meetingRoomId,long operUid,int size){
        int __size = 4;
        __size += PackData.getSize(meetingRoomId);
        __size += PackData.getSize(operUid);
        __size += PackData.getSize(size);
        PackData __pd = new PackData();
        byte[] __bs = new byte[__size];
        __pd.resetOutBuff(__bs);
    	__pd.packByte((byte)3);
    	__pd.packByte((byte)2);
		__pd.packLong(meetingRoomId);
    	__pd.packByte((byte)2);
		__pd.packLong(operUid);
    	__pd.packByte((byte)2);
		__pd.packInt(size);
       	return __bs;
    }

	/**
	 * Reply: two structs in order, a MeetingRoom then a BookingInfo, with no message; both must be
	 * announced.
	 */
	public static int __unpackGetBookingDetail(ResponseNode __respnode, MeetingRoom meetingRoom,BookingInfo bookingInfo){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
	        try{
				if(__pd.unpackByte() < (byte)2)
					throw new PackException(3, "PACK_LENGTH_ERROR");   
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    // Null holders are replaced by locals so the second struct can still be reached,
			    // but their data is not returned.
			    if(meetingRoom == null)
			   	    meetingRoom = new MeetingRoom();
                meetingRoom.unpackData(__pd);
			    if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    if(bookingInfo == null)
			   	    bookingInfo = new BookingInfo();
                bookingInfo.unpackData(__pd);
			}catch(PackException e){
				if(__ret == 0)
			    	return -90006;
			}
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Defaults to 10000 and true. Caller-supplied MeetingRoom and BookingInfo objects are filled
     * in place.
     */
    public int getBookingDetail(long meetingRoomId,long bookingId,MeetingRoom meetingRoom,BookingInfo bookingInfo){
    	return getBookingDetail(meetingRoomId,bookingId,meetingRoom,bookingInfo, 10000, true);
    }
    
    public int getBookingDetail(long meetingRoomId,long bookingId,MeetingRoom meetingRoom,BookingInfo bookingInfo, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getBookingDetail",
				__packGetBookingDetail(meetingRoomId,bookingId), timeout, autoHandler);
		return __unpackGetBookingDetail(__respnode, meetingRoom, bookingInfo);
	}    


    /**
     * Two tagged longs: meetingRoomId and bookingId.
     */
    public static byte[] __packGetBookingDetail(long meetingRoomId,long bookingId){
        int size = 3;
        size += PackData.getSize(meetingRoomId);
        size += PackData.getSize(bookingId);
        PackData __pd = new PackData();
        byte[] __bs = new byte[size];
        __pd.resetOutBuff(__bs);
    	__pd.packByte((byte)2);
    	__pd.packByte((byte)2);
		__pd.packLong(meetingRoomId);
    	__pd.packByte((byte)2);
		__pd.packLong(bookingId);
       	return __bs;
    }

	/**
	 * Reply: three lists in fixed order, MyBookedRoom structs followed by two lists of MeetingRoom
	 * structs, with no message. Each list is bounds-checked and appended to the matching argument.
	 */
	public static int __unpackSelectMeetingRoom(ResponseNode __respnode, ArrayList<MyBookedRoom> myBookedList,ArrayList<MeetingRoom> myFavorList,ArrayList<MeetingRoom> recentUseList){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        __ret = __pd.unpackInt();
	        try{
				// All three lists must be announced; a count below 3 fails before any list is
				// touched.
				if(__pd.unpackByte() < (byte)3)
					throw new PackException(3, "PACK_LENGTH_ERROR");   
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    int len = __pd.unpackInt();
			    if(len > 0x00A00000 || len < 0)
				    throw new PackException(3, "PACK_LENGTH_ERROR");
			    myBookedList.ensureCapacity(len);  
			    for(int i = 0; i < len; i ++){
			    	MyBookedRoom msg = new MyBookedRoom();
                    msg.unpackData(__pd);
			     	myBookedList.add(msg);
			    }			
				// Each later list repeats the tag check and the bound; len is reused for its
				// count.
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    len = __pd.unpackInt();
			    if(len > 0x00A00000 || len < 0)
				    throw new PackException(3, "PACK_LENGTH_ERROR");
			    myFavorList.ensureCapacity(len);  
			    for(int i = 0; i < len; i ++){
			    	MeetingRoom msg = new MeetingRoom();
                    msg.unpackData(__pd);
			     	myFavorList.add(msg);
			    }			
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    len = __pd.unpackInt();
			    if(len > 0x00A00000 || len < 0)
				    throw new PackException(3, "PACK_LENGTH_ERROR");
			    recentUseList.ensureCapacity(len);  
			    for(int i = 0; i < len; i ++){
			    	MeetingRoom msg = new MeetingRoom();
                    msg.unpackData(__pd);
			     	recentUseList.add(msg);
			    }			
			}catch(PackException e){
				if(__ret == 0)
			    	return -90006;
			}
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }


    /**
     * Three longs are always sent; extraFilter is appended as a fourth, tag-6 parameter only when
     * it is non-null.
     */
    public static byte[] __packSelectMeetingRoom(long curUid,long meetingRoomId,long bookingId,MeetingRoomExtraFilter extraFilter){
        // the optional filter is only sent when present
        byte select = 3;
        if(extraFilter != null){
        	select = 4;
        }
        // Base 4 = count byte + three tags; a filter adds its tag byte and its size().
        int size = 4;
        size += PackData.getSize(curUid);
        size += PackData.getSize(meetingRoomId);
        size += PackData.getSize(bookingId);
        if(select != (byte)3){
        	size += 1;
        	size += extraFilter.size();
        }
        PackData __pd = new PackData();
        byte[] __bs = new byte[size];
        __pd.resetOutBuff(__bs);
    	__pd.packByte(select);
    	__pd.packByte((byte)2);
		__pd.packLong(curUid);
    	__pd.packByte((byte)2);
		__pd.packLong(meetingRoomId);
    	__pd.packByte((byte)2);
		__pd.packLong(bookingId);
        // Uses the same test as the sizing step, so the filter is written exactly when space for
        // it was reserved.
        if(select != (byte)3){
        	__pd.packByte((byte)6);
		    extraFilter.packData(__pd);
        }
       	return __bs;
    }

/*
 * Client for the MeetingRoom service. Each call packs its request, sends it through invoke,
 * and unpacks the reply.
 */
	public int selectMeetingRoom(long startTime, long endTime,
			long ownerId, MeetingRoomExtraFilter filter, 
			java.util.ArrayList<MyBookedRoom> myBookedRooms,
			java.util.ArrayList<MeetingRoom> rooms,
			java.util.ArrayList<MeetingRoom> candidateRooms)
	{
		// Defaults to 10000 and true.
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
		// startTime, endTime and ownerId fill the pack method's first, second and third long
		// positions in that order, and filter fills its optional fourth. myBookedRooms, rooms and
		// candidateRooms receive the reply's first, second and third lists.
		return __unpackSelectMeetingRoom(invoke("MeetingRoom", "selectMeetingRoom", 
				__packSelectMeetingRoom(startTime, endTime, ownerId, filter), 
				timeout, zip), myBookedRooms, rooms, candidateRooms);
	}

	/**
	 * Two tagged longs: meetingId and inviteId.
	 */
	public static byte[] __packSendInvitation(long meetingId, long inviteId)
	{
		PackData packData = new PackData();
		byte[] rsp = new byte[3 + PackData.getSize(meetingId) + PackData.getSize(inviteId)];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(meetingId);
		packData.packByte((byte) 2);
		packData.packLong(inviteId);
		return rsp;
	}
	
	/**
	 * Code-only reply.
	 */
	public static int __unpackSendInvitation(ResponseNode node)
	{
		int restype = node.getRetcode();
		int resret;
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		try
		{
			resret = packData.unpackInt();
		} catch (PackException e)
		{
			return -90006;
		}
		return resret;
	}
	
	/**
	 * Defaults to 10000 and true.
	 */
	public int sendInvitation(long meetingId, long inviteId)
	{
		return sendInvitation(meetingId, inviteId, 10000, true);
	}
	public int sendInvitation(long meetingId, long inviteId,
								int timeout, boolean zip)
	{
		return __unpackSendInvitation(
				invoke("MeetingRoom", "sendInvitation", 
				__packSendInvitation(meetingId, inviteId), 
				timeout, zip));
	}
	
	/**
	 * Request: orgId, then a list of strings written as tag 4, element tag 3, the count and the
	 * strings. A null list is a single zero byte after the tags.
	 */
	public static byte[] __packModifyUsersExemptedFromApprove(long orgId, java.util.ArrayList<String> userIds)
	{
		PackData packData = new PackData();
		// 2 + size + 2 covers the count byte and orgId's tag, orgId itself, then the list tag and
		// the element tag.
		int size = 2 + PackData.getSize(orgId) + 2;
		if (userIds == null)
			size += 1;
		else
		{
			size += PackData.getSize(userIds.size());
			for (int i = 0; i < userIds.size(); i++)
			{
				// Each string adds its own encoded size.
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

	/**
	 * Code-only reply.
	 */
	public static int __unpackModifyUsersExemptedFromApprove(ResponseNode node)
	{
		int restype = node.getRetcode();
		if (restype != 0)
			return restype;
	
		PackData packData = new PackData();
		packData.resetInBuff(node.getRspdata());
		try
		{
			return packData.unpackInt();
		} catch (PackException e)
		{
			return -90006;
		}
	}

	/**
	 * Defaults to 10000 and true.
	 */
	public int modifyUsersExemptedFromApprove(long orgId, java.util.ArrayList<String> userIds)
	{
		return modifyUsersExemptedFromApprove(orgId, userIds, 10000, true);
	}
	
	public int modifyUsersExemptedFromApprove(long orgId,
			java.util.ArrayList<String> userIds, int timeout, boolean zip)
	{
		return __unpackModifyUsersExemptedFromApprove(
			invoke("MeetingRoom", "modifyUsersExemptedFromApprove",
			__packModifyUsersExemptedFromApprove(orgId, userIds), timeout, zip));
	}
	
	/**
	 * Single long, orgId.
	 */
	public static byte[] __packGetUsersExemptedFromApprove(long orgId)
	{
		PackData packData = new PackData();
		byte[] rsp = new byte[2 + PackData.getSize(orgId)];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 1);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		return rsp;
	}

	/**
	 * Reply: a list (tag 4) of strings with no message; the strings are appended to users.
	 */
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
			if (len < 1)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			{
				int size = packData.unpackInt();
				// 10 * 1024 * 1024 is the same 10485760 bound used elsewhere.
				if (size > 10 * 1024 * 1024 || size < 0)
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				users.ensureCapacity(size);
				for (int i = 0; i < size; i++)
				{
					{
						// Each element is read as a string with no per-element tag check.
						String element = packData.unpackString();
						users.add(element);
					}
				}
			}
		} catch (PackException e)
		{
			return 0 == resret ? -90006 : resret;
		}
		return resret;
	}

	/**
	 * Defaults to 10000 and true.
	 */
	public int getUsersExemptedFromApprove(long orgId, java.util.ArrayList<String> users)
	{
		return getUsersExemptedFromApprove(orgId, users, 10000, true);
	}
	
	public int getUsersExemptedFromApprove(long orgId,
			java.util.ArrayList<String> users, int timeout, boolean zip)
	{
		return __unpackGetUsersExemptedFromApprove(
				invoke("MeetingRoom", "getUsersExemptedFromApprove", 
				__packGetUsersExemptedFromApprove(orgId), timeout, zip), users);
	}
	
	/**
	 * Single long, userId.
	 */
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

	/**
	 * Reply: a list of ints (tag 4), then the message; the values are boxed and appended to
	 * roleType.
	 */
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
					// new Integer boxes each value; existing entries in roleType are kept.
					roleType.add(new Integer(packData.unpackInt()));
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

	/**
	 * Defaults to 10000 and true.
	 */
	public int getUserRoleType(long userId,
			java.util.ArrayList<Integer> roleType, MutableString desc)
	{
		return getUserRoleType(userId, roleType, desc, 10000, true);
	}
	
	public int getUserRoleType(long userId,
			java.util.ArrayList<Integer> roleType, MutableString desc,
			int timeout, boolean zip)
	{
		return __unpackGetUserRoleType(
				invoke("MeetingRoom", "getUserRoleType", 
				__packGetUserRoleType(userId), timeout, zip), roleType, desc);
	}
	
	/**
	 * Single long, orgId.
	 */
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

	/**
	 * Reply: a list of MeetingDispatcherUser structs, then the message, appended to dispatchUser.
	 */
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
	
	/**
	 * Defaults to 10000 and true.
	 */
	public int getRoomDispatherList(long orgId,
			java.util.ArrayList<MeetingDispatcherUser> dispatchUser, MutableString desc)
	{
		return getRoomDispatherList(orgId, dispatchUser, desc, 10000, true);
	}

	public int getRoomDispatherList(long orgId,
			java.util.ArrayList<MeetingDispatcherUser> dispatchUser,
			MutableString desc, int timeout, boolean zip)
	{
		return __unpackGetRoomDispatherList(invoke("MeetingRoom",
				"getRoomDispatherList", __packGetRoomDispatherList(orgId),
				timeout, zip), dispatchUser, desc);
	}

	/**
	 * Request: orgId, then a list of structs written as tag 4, element tag 6, the count and each
	 * element's packData. A null list is a single zero byte.
	 */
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
				// Struct elements are sized by their own size(); a null element throws
				// NullPointerException here.
				size += dispatchUser.get(i).size();
			}
		}
		byte[] rsp = new byte[size];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 4);
		// Elements follow the count back to back, each written by its own packData with no
		// per-element tag.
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

	/**
	 * Message-only reply.
	 */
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

	/**
	 * Defaults to 10000 and true.
	 */
	public int setRoomDispatherList(long orgId,
			java.util.ArrayList<MeetingDispatcherUser> dispatchUser, MutableString desc)
	{
		return setRoomDispatherList(orgId, dispatchUser, desc, 10000, true);
	}
	
	public int setRoomDispatherList(long orgId,
			java.util.ArrayList<MeetingDispatcherUser> dispatchUser,
			MutableString desc, int timeout, boolean zip)
	{
		return __unpackSetRoomDispatherList(
			invoke("MeetingRoom", "setRoomDispatherList", 
			__packSetRoomDispatherList(orgId, dispatchUser), timeout, zip), 
			desc);
	}
	
	/**
	 * Single long, orgId.
	 */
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

	/**
	 * Reply: one MeetingDispatcherSetting struct, then the message.
	 */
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
			// A null setting is decoded into a local so the message can be reached; the caller
			// gets nothing back through it.
			if (null == setting)
				setting = new MeetingDispatcherSetting();
			setting.unpackData(packData);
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

	/**
	 * Defaults to 10000 and true.
	 */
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
	
	/**
	 * orgId under tag 2, then the MeetingDispatcherSetting struct under tag 6.
	 */
	public static byte[] __packSetMeetingDispatcherSetting(long orgId, MeetingDispatcherSetting setting)
	{
		PackData packData = new PackData();
		// 2 + 1 = count byte + the two tags. setting must not be null, since its size() is read.
		byte[] rsp = new byte[2 + 1 + PackData.getSize(orgId) + setting.size()];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 6);
		setting.packData(packData);
		return rsp;
	}

	/**
	 * Message-only reply.
	 */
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

	/**
	 * Defaults to 10000 and true.
	 */
	public int setMeetingDispatcherSetting(long orgId,
			MeetingDispatcherSetting setting, MutableString desc)
	{
		return setMeetingDispatcherSetting(orgId, setting, desc, 10000, true);
	}

	public int setMeetingDispatcherSetting(long orgId,
			MeetingDispatcherSetting setting, MutableString desc,
			int timeout, boolean zip)
	{
		return __unpackSetMeetingDispatcherSetting(
				invoke("MeetingRoom", "setMeetingDispatcherSetting", 
				__packSetMeetingDispatcherSetting(orgId, setting), timeout, zip), desc);
	}
	
	/**
	 * orgId under tag 2 and the RoomBookingUsedFilter struct under tag 6; filter must not be null.
	 */
	public static byte[] __packGetRoomBookingUsedList(long orgId, RoomBookingUsedFilter filter)
	{
		PackData packData = new PackData();
		byte[] rsp = new byte[2 + 1 + PackData.getSize(orgId) + filter.size()];
		packData.resetOutBuff(rsp);
		packData.packByte((byte) 2);
		packData.packByte((byte) 2);
		packData.packLong(orgId);
		packData.packByte((byte) 6);
		filter.packData(packData);
		return rsp;
	}

	/**
	 * Reply: a list of MeetingRoomUsedInfo structs, then the message, appended to info.
	 */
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

	/**
	 * Defaults to 10000 and true.
	 */
	public int getRoomBookingUsedList(long orgId, RoomBookingUsedFilter filter,
			java.util.ArrayList<MeetingRoomUsedInfo> info, MutableString desc)
	{
		return getRoomBookingUsedList(orgId, filter, info, desc, 10000, true);
	}

	public int getRoomBookingUsedList(long orgId, RoomBookingUsedFilter filter,
			java.util.ArrayList<MeetingRoomUsedInfo> info, MutableString desc,
			int timeout, boolean zip)
	{
		return __unpackGetRoomBookingUsedList(
				invoke("MeetingRoom", "getRoomBookingUsedList", 
				__packGetRoomBookingUsedList(orgId, filter), timeout, zip), info, desc);
	}
}
