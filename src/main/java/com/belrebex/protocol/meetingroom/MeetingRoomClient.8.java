package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

/**
 * Client stubs for the "MeetingRoom" service. Each call packs its arguments, invokes the service
 * and unpacks the reply. A request body is one byte with the field count, then a type byte before
 * each field value. A reply body is an int return code, then the same kind of
 * count-and-typed-fields layout.
 */
public class MeetingRoomClient extends AaceCaller {

	/**
	 * Returns the transport retcode if it is nonzero, without reading the body. Otherwise it
	 * returns the service's own int code. The long result is only set when the reply carries at
	 * least one field of type 2.
	 */
	public static int __unpackEditBookingTime(ResponseNode __respnode, MutableLong result){
		int __ret = (int)__respnode.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
        PackData __pd = new PackData();
        __pd.resetInBuff(__respnode.getRspdata());   
        try{
	        // The service return code comes first. If even this int cannot be read, the outer
	        // catch returns -90006.
	        __ret = __pd.unpackInt();
	        try{
				// The field count byte must be at least the number of fields read below. Extra
				// trailing fields are tolerated and left unread.
				if(__pd.unpackByte() < (byte)1)
					throw new PackException(3, "PACK_LENGTH_ERROR");   
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
				result.set(__pd.unpackLong());
			}catch(PackException e){
				// A malformed payload only turns into -90006 when the service reported success.
				// With a nonzero service code, that code is returned and result is left as it was.
				if(__ret == 0)
			    	return -90006;
			}
		}catch(PackException e){
			__ret = -90006;
		}
        return __ret;
    }

    
    /**
     * Uses a 10000 timeout with autoHandler on. The meaning of both values is set by
     * AaceCaller.invoke.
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
	 * This reply has no payload beyond the int return code, so only that int is read.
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

    
    public int editBookingInfo(long bookingId,BookingParam param){
    	return editBookingInfo(bookingId,param, 10000, true);
    }
    
    public int editBookingInfo(long bookingId,BookingParam param, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "editBookingInfo",
				__packEditBookingInfo(bookingId,param), timeout, autoHandler);
		return __unpackEditBookingInfo(__respnode);
	}    


    /**
     * The 3 extra bytes are one count byte plus one type byte for each of the two fields. The
     * buffer is sized exactly, so the pack order below must match these size terms.
     */
    public static byte[] __packEditBookingInfo(long bookingId,BookingParam param){
        int size = 3;
        size += PackData.getSize(bookingId);
        size += param.size();
        PackData __pd = new PackData();
        byte[] __bs = new byte[size];
        __pd.resetOutBuff(__bs);
    	// Field count, which must equal the number of fields packed below.
    	__pd.packByte((byte)2);
    	__pd.packByte((byte)2);
		__pd.packLong(bookingId);
    	// Type byte 6 precedes a nested structure that packs itself. That is why param.size() is
    	// counted above.
    	__pd.packByte((byte)6);
		param.packData(__pd);
       	return __bs;
    }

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

    
    public int disableMeetingRoom(long meetingRoomId,long operUid,String reason){
    	return disableMeetingRoom(meetingRoomId,operUid,reason, 10000, true);
    }
    
    public int disableMeetingRoom(long meetingRoomId,long operUid,String reason, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "disableMeetingRoom",
				__packDisableMeetingRoom(meetingRoomId,operUid,reason), timeout, autoHandler);
		return __unpackDisableMeetingRoom(__respnode);
	}    


    /**
     * The size is 4 bytes: one count byte plus three type bytes.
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
    	// Type byte 3 precedes the string field.
    	__pd.packByte((byte)3);
		__pd.packString(reason);
       	return __bs;
    }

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

    
    public int enableMeetingRoom(long meetingRoomId,long operUid){
    	return enableMeetingRoom(meetingRoomId,operUid, 10000, true);
    }
    
    public int enableMeetingRoom(long meetingRoomId,long operUid, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "enableMeetingRoom",
				__packEnableMeetingRoom(meetingRoomId,operUid), timeout, autoHandler);
		return __unpackEnableMeetingRoom(__respnode);
	}    


    /**
     * The size is 3 bytes: one count byte plus two type bytes. Both fields are longs, each tagged
     * with type byte 2.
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
	 * Items are appended to result, which is not cleared first. If decoding fails partway, the
	 * items added so far stay in the list.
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
				// Type byte 4 marks a list, encoded as an int count followed by that many items.
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    int len = __pd.unpackInt();
			    // The count is rejected if it is negative or above 0x00A00000 (10485760). This
			    // keeps a corrupt count from driving ensureCapacity into a huge allocation.
			    if(len > 0x00A00000 || len < 0)
				    throw new PackException(3, "PACK_LENGTH_ERROR");
			    result.ensureCapacity(len);  
			    for(int i = 0; i < len; i ++){
			    	BookingInfo msg = new BookingInfo();
                    // Each item reads its own fields from the shared buffer. A failure inside any
                    // item aborts the rest of the list.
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

    
    public int getBookingList(long meetingRoomId,long bookingTime,int size,ArrayList<BookingInfo> result){
    	return getBookingList(meetingRoomId,bookingTime,size,result, 10000, true);
    }
    
    public int getBookingList(long meetingRoomId,long bookingTime,int size,ArrayList<BookingInfo> result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getBookingList",
				__packGetBookingList(meetingRoomId,bookingTime,size), timeout, autoHandler);
		return __unpackGetBookingList(__respnode, result);
	}    


    /**
     * The local is named __size because the parameter size is itself a packed field. The total is
     * 4 bytes: one count byte plus three type bytes.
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
    	// Type byte 2 is also used for the int field here, not only for the longs.
    	__pd.packByte((byte)2);
		__pd.packInt(size);
       	return __bs;
    }

	/**
	 * Same layout and same append-without-clearing behaviour as __unpackGetBookingList.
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

    
    public int getBookingListInProgress(long operUid,ArrayList<BookingInfo> result){
    	return getBookingListInProgress(operUid,result, 10000, true);
    }
    
    public int getBookingListInProgress(long operUid,ArrayList<BookingInfo> result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getBookingListInProgress",
				__packGetBookingListInProgress(operUid), timeout, autoHandler);
		return __unpackGetBookingListInProgress(__respnode, result);
	}    


    /**
     * The size is 2 bytes: one count byte plus one type byte for the single long.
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
	 * Same list decoding as __unpackGetBookingList, appending to result.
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

    
    public int getBookingListInHistory(long meetingRoomId,long operUid,int size,ArrayList<BookingInfo> result){
    	return getBookingListInHistory(meetingRoomId,operUid,size,result, 10000, true);
    }
    
    public int getBookingListInHistory(long meetingRoomId,long operUid,int size,ArrayList<BookingInfo> result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getBookingListInHistory",
				__packGetBookingListInHistory(meetingRoomId,operUid,size), timeout, autoHandler);
		return __unpackGetBookingListInHistory(__respnode, result);
	}    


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
	 * Decodes a list of BookingApproval items, appending them to result.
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

    
    public int getApproveListInProgress(long operUid,ArrayList<BookingApproval> result){
    	return getApproveListInProgress(operUid,result, 10000, true);
    }
    
    public int getApproveListInProgress(long operUid,ArrayList<BookingApproval> result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getApproveListInProgress",
				__packGetApproveListInProgress(operUid), timeout, autoHandler);
		return __unpackGetApproveListInProgress(__respnode, result);
	}    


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
	 * Decodes a list of ApproveElem items, appending them to result.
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

    
    public int getApproveListInHistory(long meetingRoomId,long operUid,int size,ArrayList<ApproveElem> result){
    	return getApproveListInHistory(meetingRoomId,operUid,size,result, 10000, true);
    }
    
    public int getApproveListInHistory(long meetingRoomId,long operUid,int size,ArrayList<ApproveElem> result, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getApproveListInHistory",
				__packGetApproveListInHistory(meetingRoomId,operUid,size), timeout, autoHandler);
		return __unpackGetApproveListInHistory(__respnode, result);
	}    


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
	 * The reply needs at least two fields, each a structure of type 6, read in this order: meeting
	 * room, then booking info.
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
			    // A null argument is replaced by a local object. Parsing still consumes that
			    // structure's bytes, so the second structure can be read, but the caller does not
			    // receive the decoded data.
			    if(meetingRoom == null)
			   	    meetingRoom = new MeetingRoom();
                meetingRoom.unpackData(__pd);
			    // The second structure's type byte is checked only after the first structure has
			    // been fully consumed.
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

    
    public int getBookingDetail(long meetingRoomId,long bookingId,MeetingRoom meetingRoom,BookingInfo bookingInfo){
    	return getBookingDetail(meetingRoomId,bookingId,meetingRoom,bookingInfo, 10000, true);
    }
    
    public int getBookingDetail(long meetingRoomId,long bookingId,MeetingRoom meetingRoom,BookingInfo bookingInfo, int timeout, boolean autoHandler){
		ResponseNode __respnode = invoke("MeetingRoom", "getBookingDetail",
				__packGetBookingDetail(meetingRoomId,bookingId), timeout, autoHandler);
		return __unpackGetBookingDetail(__respnode, meetingRoom, bookingInfo);
	}    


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
	 * The reply needs at least three list fields, in this fixed order: booked rooms, favourites,
	 * recent use. If an error occurs in a later list, the earlier lists stay filled.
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
				if(!PackData.matchType(__pd.unpackFieldType().baseType_, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");  
			    // len is reused. Each list's count is read and bounds-checked on its own.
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
     * The field count is 3 without a filter and 4 with one. The receiver relies on the count to
     * know whether the fourth field exists.
     */
    public static byte[] __packSelectMeetingRoom(long curUid,long meetingRoomId,long bookingId,MeetingRoomExtraFilter extraFilter){
        // the optional filter is only sent when present
        byte select = 3;
        if(extraFilter != null){
        	select = 4;
        }
        // The base size is 4 bytes: one count byte plus three type bytes. With a filter, one more
        // type byte plus the filter's packed size is added.
        int size = 4;
        size += PackData.getSize(curUid);
        size += PackData.getSize(meetingRoomId);
        size += PackData.getSize(bookingId);
        // This test must agree with the one at the packing step below. Otherwise the exactly sized
        // buffer would be too small or left partly unwritten.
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
        if(select != (byte)3){
        	// Type byte 6 precedes the nested filter structure.
        	__pd.packByte((byte)6);
		    extraFilter.packData(__pd);
        }
       	return __bs;
    }

}
