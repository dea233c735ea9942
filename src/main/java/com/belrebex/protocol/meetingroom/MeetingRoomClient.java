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
 * Client stubs for the MeetingRoom service. Each call has a static pack method that builds the
 * request bytes, a static unpack method that fills the caller's output holders from the reply, and
 * two instance overloads, one with default timeout and noCallback.
 */
public class MeetingRoomClient extends AaceCaller
{
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static MeetingRoomClient uniqInstance = null;
    /**
     * Lazily created shared client. The unlocked read is a fast path; the second check under the
     * lock stops two threads that both saw null from creating two instances.
     */
    public static MeetingRoomClient get() {
        if (uniqInstance != null)
        {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null)
        {
            uniqLock_.unlock();
            return uniqInstance;
        }
        // The field is not volatile, so another thread may take the fast path without the lock;
        // only the locked path orders the publication.
        uniqInstance = new MeetingRoomClient();
        uniqLock_.unlock();
        return uniqInstance;
    }



    //serviceName: MeetingRoom
    //methodName : bookMeetingRoomByServer
    public static byte[] __packBookMeetingRoomByServer(long id, String clientSession, final BookingCreateInfo createInfo)
    {
        PackData __dataBuff = new PackData();
    
        // Buffer size must match exactly what is packed below: one count byte plus one type byte
        // per field (3 fields gives 4), plus each field's encoded size. Adding a field means
        // changing both the constant and the pack calls.
        byte[] __protoBuff = new byte[4 + PackData.getSize(id) + PackData.getSize(clientSession) + createInfo.size()];
        __dataBuff.resetOutBuff(__protoBuff);
                   
        // Field count first, then each value preceded by its type tag: 2 for the long, 3 for the
        // string, 6 for the nested struct. The server reads fields in this order, so they must not
        // be reordered.
        __dataBuff.packByte((byte)3);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)3);
        __dataBuff.packString(clientSession);
        __dataBuff.packByte((byte)6);
        // The struct writes itself into the same buffer; its size() must agree with what packData
        // writes or the array is too short or has trailing bytes.
        createInfo.packData(__dataBuff);
        return __protoBuff;
    }

    public static int __unpackBookMeetingRoomByServer(ResponseNode rsp, MutableLong param_bookingId, MutableString param_errMsg)
    {
        // A nonzero transport code returns at once, leaving every output parameter untouched.
        int __pret = rsp.getRetcode();
        if (__pret != 0)
        {
            return __pret;
        }
        PackData __dataBuff = new PackData();
        __dataBuff.resetInBuff(rsp.getRspdata());
        try
        {
            // The first int of the body is the service's own result code, distinct from the
            // transport code checked above; if even that cannot be read the reply is unusable.
            __pret = __dataBuff.unpackInt();
        }
        catch (PackException pe)
        {
            return -90006;
        }

        try
        {
            // The leading byte is the number of reply fields; fewer than two means the booking id
            // or message is missing. Extra fields are tolerated and left unread.
            if (__dataBuff.unpackByte() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_bookingId.set(__dataBuff.unpackLong());
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_errMsg.set(__dataBuff.unpackString());
        }
        catch (PackException pe)
        {
            // If the server already reported a nonzero result code, that code wins over the parse
            // failure; reply fields after an error are often absent, so a short body is not
            // treated as corrupt.
            if (__pret != 0)
            {
                return __pret;
            }
           // A reply that passed the transport check and carried a zero result code but whose body
           // could not be parsed is reported as -90006, so a caller never sees 0 with half-filled
           // outputs.
           return -90006;
        }
        return __pret;
    }

    public int bookMeetingRoomByServer(long id, String clientSession, final BookingCreateInfo createInfo
                                       , MutableLong param_bookingId, MutableString param_errMsg)
    {
        // Default timeout is 10000, the same unit as the explicit overload's timeout argument;
        // checkIfNeedApprove uses 6000 instead.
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
        // Packing runs before the call is sent, so a null createInfo fails here before any network
        // traffic.
        return __unpackBookMeetingRoomByServer( invoke("MeetingRoom", "bookMeetingRoomByServer"
                                                , __packBookMeetingRoomByServer(id, clientSession, createInfo), timeout, noCallback)
                                                , param_bookingId, param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : editBookingInfoByServer
    public static byte[] __packEditBookingInfoByServer(long id, String clientSession, final BookingModifyInfo modifyInfo)
    {
        PackData __dataBuff = new PackData();
    
        // Same layout as the booking request: count byte plus three type tags gives 4 fixed bytes.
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
            // Only the error message is expected, so one field is the minimum.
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
        return __unpackEditBookingInfoByServer( invoke("MeetingRoom", "editBookingInfoByServer"
                                                , __packEditBookingInfoByServer(id, clientSession, modifyInfo), timeout, noCallback)
                                                , param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : modBookingApproveStatus
    public static byte[] __packModBookingApproveStatus(long id, String clientSession, final BookingApproveInfo approveInfo)
    {
        PackData __dataBuff = new PackData();
    
        // Three fields, so 4 fixed bytes plus the encoded id, session and approval struct.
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
        return __unpackModBookingApproveStatus( invoke("MeetingRoom", "modBookingApproveStatus"
                                                , __packModBookingApproveStatus(id, clientSession, approveInfo), timeout, noCallback)
                                                , param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : cancelBookingByServer
    public static byte[] __packCancelBookingByServer(long id, String clientSession, long bookingId)
    {
        PackData __dataBuff = new PackData();
    
        // Three fields, all primitive: 1 count byte plus 3 tag bytes plus the sizes of two longs
        // and one string.
        byte[] __protoBuff = new byte[4 + PackData.getSize(id) + PackData.getSize(clientSession) + PackData.getSize(bookingId)];
        __dataBuff.resetOutBuff(__protoBuff);
                   
        __dataBuff.packByte((byte)3);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)3);
        __dataBuff.packString(clientSession);
        // The booking id is sent as a plain long with tag 2, not wrapped in a struct.
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(bookingId);
        return __protoBuff;
    }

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
        PackData __dataBuff = new PackData();
    
        // Identical layout to the cancel request; only the method name passed to invoke differs.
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
        PackData __dataBuff = new PackData();
    
        // Identical layout to cancel and delete: id, session, booking id.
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
            // Three reply fields are required: the approval flag, the room struct and the message.
            if (__dataBuff.unpackByte() < 3)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Tag 1 marks the boolean field.
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)1))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            param_approvalNeeded.set(__dataBuff.unpackBool());
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)6))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // If the caller passes null, the room is decoded into a throwaway object so the buffer
            // still advances past it; the caller then gets no room data, only the later fields.
            MeetingRoom param_room_md = param_room == null ? new MeetingRoom() : param_room;
            param_room_md.unpackData(__dataBuff);
            // The room struct must consume exactly its own bytes, or this tag check reads from the
            // wrong position and reports a type mismatch.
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
        // This call waits 6000 by default, shorter than the 10000 used by the other calls.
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
        return __unpackCheckIfNeedApprove( invoke("MeetingRoom", "checkIfNeedApprove"
                                                , __packCheckIfNeedApprove(id, clientSession, bookingId), timeout, noCallback)
                                                , param_approvalNeeded, param_room
                                                , param_errMsg);
    }



    //serviceName: MeetingRoom
    //methodName : getMeetingRoomIdsByServer
    public static byte[] __packGetMeetingRoomIdsByServer(long id, final MeetingRoomFilterByServer filter)
    {
        PackData __dataBuff = new PackData();
    
        // Two fields, so 3 fixed bytes: the count byte plus two type tags.
        byte[] __protoBuff = new byte[3 + PackData.getSize(id) + filter.size()];
        __dataBuff.resetOutBuff(__protoBuff);
                    
        // Field count is 2 here because no session is sent; only the id and the filter struct.
        __dataBuff.packByte((byte)2);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)6);
        filter.packData(__dataBuff);
        return __protoBuff;
    }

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
            // Tag 4 marks a list; an int element count follows, then the raw longs with no tag per
            // element.
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int vsize_0 = __dataBuff.unpackInt();
            // Any count outside 0..10485760 is treated as a malformed reply, so a corrupt length
            // can never drive a huge ensureCapacity or a loop of billions of reads.
            if (vsize_0 > 10485760 || vsize_0 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Results are appended; the caller's list is not cleared, so entries already in it
            // remain ahead of the new ids.
            param_meetingRoomIdList.ensureCapacity(vsize_0);
            for (int v_idx_0 = 0; v_idx_0 < vsize_0; ++v_idx_0)
            {
                // A parse failure partway leaves the ids read so far in the caller's list even
                // though the call returns an error code.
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
        PackData __dataBuff = new PackData();
    
        // Two fields, id and dispatcher name, so 3 fixed bytes.
        byte[] __protoBuff = new byte[3 + PackData.getSize(id) + PackData.getSize(dispatcherName)];
        __dataBuff.resetOutBuff(__protoBuff);
                    
        __dataBuff.packByte((byte)2);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)3);
        __dataBuff.packString(dispatcherName);
        return __protoBuff;
    }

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
            // A null setting holder decodes into a discarded object so the message after it can
            // still be read.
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
        PackData __dataBuff = new PackData();
    
        // One field only: count byte plus one type tag gives 2 fixed bytes.
        byte[] __protoBuff = new byte[2 + PackData.getSize(id)];
        __dataBuff.resetOutBuff(__protoBuff);
                
        __dataBuff.packByte((byte)1);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        return __protoBuff;
    }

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
            // Tag 5 marks a map: an int entry count followed by key and value pairs, each string
            // then long, without per-entry tags.
            if (!PackData.matchType(__dataBuff.unpackFieldType().baseType_, (byte)5))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int msize_0 = __dataBuff.unpackInt();
            // Same bound as the list count: a negative or over-large map size is rejected as a
            // length error before any entry is read.
            if (msize_0 > 10485760 || msize_0 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int m_idx_0 = 0; m_idx_0 < msize_0; ++m_idx_0)
            {
                // The key is unpacked before the value because Java evaluates arguments left to
                // right, which matches the wire order. Duplicate keys overwrite earlier ones and
                // existing caller entries are kept unless replaced.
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
        PackData __dataBuff = new PackData();
    
        // Two long fields with their tags: 1 count byte plus 2 tag bytes gives 3.
        byte[] __protoBuff = new byte[3 + PackData.getSize(id) + PackData.getSize(bookingId)];
        __dataBuff.resetOutBuff(__protoBuff);
                    
        // Request carries no session, only the id and the booking id.
        __dataBuff.packByte((byte)2);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(id);
        __dataBuff.packByte((byte)2);  
        __dataBuff.packLong(bookingId);
        return __protoBuff;
    }

}
