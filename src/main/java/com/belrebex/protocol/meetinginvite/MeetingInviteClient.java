package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class MeetingInviteClient extends AaceCaller
{
    private static MeetingInviteClient uniqInstance = null;
    static private ReentrantLock uniqLock_ = new ReentrantLock();
    
    public static MeetingInviteClient get()
    { 
       // This first check skips the lock once the instance exists.
       if (uniqInstance != null )
           return uniqInstance;
           
       uniqLock_.lock(); 
       // This is checked again under the lock, because another thread may have created the
       // instance between the first check and lock().
       if (uniqInstance != null )
           return uniqInstance;
       else
       {    uniqInstance = new MeetingInviteClient();
            uniqLock_.unlock();
            return uniqInstance;
       }
    }
    
    /**
     * This call takes no arguments, so the request is the single field-count byte 0.
     */
    static public byte[] __packGetMyMeetingListToday()
    { 
        // no arguments: field count only
        return new byte[] {0};
    }
    
    static public int __unpackGetMyMeetingListToday(ResponseNode node,ArrayList<MeetingListElem> _resultMeetingList)
    {
        // A transport-level failure code is returned unchanged and the body is not parsed at all.
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        int unpackedRetcode;
        try
        {
            // The reply starts with the service's own return code, read before any fields. If even
            // this cannot be read, the call reports -90006.
            unpackedRetcode = mData.unpackInt();
        }
        catch (PackException e){return -90006;}
        try
        {
            // A count below the expected number of fields is rejected. A higher count passes, and
            // the extra trailing fields are simply not read.
            if (mData.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int vecCount = mData.unpackInt();
            // Caps the element count at 10*1024*1024 = 10485760 and rejects negatives. This
            // happens before ensureCapacity, so a corrupt count cannot request a huge allocation.
            if (vecCount > 10*1024*1024 || vecCount < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Appends to the caller's list. Existing entries are kept, so pass an empty list to
            // get only this reply.
            _resultMeetingList.ensureCapacity(vecCount);
            for (int j=0; j< vecCount; j++)
            {
                MeetingListElem elem = new  MeetingListElem();
                elem.unpackData(mData);
                _resultMeetingList.add(elem);
            }
            return unpackedRetcode;
        }
        catch (PackException e){return (unpackedRetcode!=0)?unpackedRetcode:-90006;}
    }
    
    public int getMyMeetingListToday(ArrayList<MeetingListElem> 
                                              _resultMeetingList)
    { 
        // The defaults are a 10000 ms timeout with retry on. The same defaults are used by every
        // short overload in this class.
        return getMyMeetingListToday(_resultMeetingList, 10000, true);
    }
    
    public int getMyMeetingListToday(ArrayList<MeetingListElem> 
                                              _resultMeetingList, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        byte[] __args_buffer = __packGetMyMeetingListToday();
        // The service and method names must match the server's registration exactly. The reply is
        // decoded into the caller's list, which is appended to and not cleared.
        return __unpackGetMyMeetingListToday( invoke("MeetingInvite", "getMyMeetingListToday", __args_buffer, TimeOutInMilliSeconds, RetryMode), _resultMeetingList);
    }
    
    static public byte[] __packGetMyMeetingCountLaskWeek()
    { 
        // no arguments: field count only
        return new byte[] {0};
    }
    
    static public int __unpackGetMyMeetingCountLaskWeek(ResponseNode node,MutableInteger _requestsSend, MutableInteger _createdMeeting)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        int unpackedRetcode;
        try
        {
            // The service return code comes first. A reply too short to hold it yields -90006.
            unpackedRetcode = mData.unpackInt();
        }
        catch (PackException e){return -90006;}
        try
        {
            // Both counters must be present. Extra fields beyond two are left unread.
            if (mData.unpackByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _requestsSend.set( mData.unpackInt() );
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _createdMeeting.set( mData.unpackInt() );
            return unpackedRetcode;
        }
        catch (PackException e){return (unpackedRetcode!=0)?unpackedRetcode:-90006;}
    }
    
    public int getMyMeetingCountLaskWeek(MutableInteger 
                                              _requestsSend, MutableInteger 
                                              _createdMeeting)
    { 
        return getMyMeetingCountLaskWeek(_requestsSend, _createdMeeting, 10000, true);
    }
    
    public int getMyMeetingCountLaskWeek(MutableInteger 
                                              _requestsSend, MutableInteger 
                                              _createdMeeting, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        byte[] __args_buffer = __packGetMyMeetingCountLaskWeek();
        // Both outputs are set only on a successful parse, and otherwise keep their prior values.
        return __unpackGetMyMeetingCountLaskWeek( invoke("MeetingInvite", "getMyMeetingCountLaskWeek", __args_buffer, TimeOutInMilliSeconds, RetryMode), _requestsSend, _createdMeeting);
    }
    
    static public byte[] __packGetMyMeetingListLastWeek(boolean _createdMeeting)
    { 
        PackData mData = new PackData();
        // Fixed at 3 bytes: field count, type tag, and the boolean. This holds only while packBool
        // writes a single byte.
        byte[] args_buffer = new byte[3];
        mData.resetOutBuff(args_buffer);
        // field count, then a type tag before each field
        mData.packByte((byte)1);
        mData.packByte((byte)1);
        mData.packBool(_createdMeeting);
        
        return args_buffer;
    }
    
    static public int __unpackGetMyMeetingListLastWeek(ResponseNode node,ArrayList<MeetingListElem> _retList)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        int unpackedRetcode;
        try
        {
            // Reads the service return code before the field block. If it cannot be read, the
            // result is -90006.
            unpackedRetcode = mData.unpackInt();
        }
        catch (PackException e){return -90006;}
        try
        {
            if (mData.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int vecCount = mData.unpackInt();
            // Same 10485760 upper bound and negative check before reserving capacity.
            if (vecCount > 10*1024*1024 || vecCount < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            _retList.ensureCapacity(vecCount);
            for (int j=0; j< vecCount; j++)
            {
                MeetingListElem elem = new  MeetingListElem();
                elem.unpackData(mData);
                _retList.add(elem);
            }
            return unpackedRetcode;
        }
        catch (PackException e){return (unpackedRetcode!=0)?unpackedRetcode:-90006;}
    }
    
    public int getMyMeetingListLastWeek(boolean 
                                              _createdMeeting, ArrayList<MeetingListElem> 
                                              _retList)
    { 
        return getMyMeetingListLastWeek(_createdMeeting, _retList, 10000, true);
    }
    
    public int getMyMeetingListLastWeek(boolean 
                                              _createdMeeting, ArrayList<MeetingListElem> 
                                              _retList, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        byte[] __args_buffer = __packGetMyMeetingListLastWeek(_createdMeeting);
        // The flag is sent as the only request field. Results are appended to _retList.
        return __unpackGetMyMeetingListLastWeek( invoke("MeetingInvite", "getMyMeetingListLastWeek", __args_buffer, TimeOutInMilliSeconds, RetryMode), _retList);
    }
    
    static public byte[] __packGetMyMeetingListLastMonth(long _userId,int _createdMeeting)
    { 
        PackData mData = new PackData();
        // Sized as the two values plus 3 header bytes: one field count and one type tag before
        // each of the two fields. If a field is added here, this constant must grow to match.
        int bufferSize =PackData.getSize(_userId)+3+PackData.getSize(_createdMeeting);
        byte[] args_buffer = new byte[bufferSize];
        mData.resetOutBuff(args_buffer);
        mData.packByte((byte)2);
        
        mData.packByte((byte)2);
        // The user id is packed first, then the int, so the order must match the tag bytes written
        // between them.
        mData.packLong(_userId);
        mData.packByte((byte)2);
        mData.packInt(_createdMeeting);
        
        return args_buffer;
    }
    
    static public int __unpackGetMyMeetingListLastMonth(ResponseNode node,ArrayList<MeetingListItem> _result)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        int unpackedRetcode;
        try
        {
            // Reads the service return code before the field block. If it cannot be read, the
            // result is -90006.
            unpackedRetcode = mData.unpackInt();
        }
        catch (PackException e){return -90006;}
        try
        {
            if (mData.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int vecCount = mData.unpackInt();
            // Same 10485760 upper bound and negative check before reserving capacity.
            if (vecCount > 10*1024*1024 || vecCount < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            _result.ensureCapacity(vecCount);
            for (int j=0; j< vecCount; j++)
            {
                MeetingListItem item = new  MeetingListItem();
                item.unpackData(mData);
                _result.add(item);
            }
            return unpackedRetcode;
        }
        catch (PackException e){return (unpackedRetcode!=0)?unpackedRetcode:-90006;}
    }
    
    public int getMyMeetingListLastMonth(long 
                                              _userId,int 
                                              _createdMeeting, ArrayList<MeetingListItem> 
                                              _result)
    { 
        return getMyMeetingListLastMonth(_userId, _createdMeeting, _result, 10000, true);
    }
    
    public int getMyMeetingListLastMonth(long 
                                              _userId,int 
                                              _createdMeeting, ArrayList<MeetingListItem> 
                                              _result, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        byte[] __args_buffer = __packGetMyMeetingListLastMonth(_userId,_createdMeeting);
        // Results are appended to the caller's list, so existing contents are kept.
        return __unpackGetMyMeetingListLastMonth( invoke("MeetingInvite", "getMyMeetingListLastMonth", __args_buffer, TimeOutInMilliSeconds, RetryMode), _result);
    }
    
    static public byte[] __packCreateMeetingInvite(String _title,long _startTime,int _createType,MeetingInviteDetail _detail,ArrayList<MeetingComment> _comments)
    { 
        PackData mData = new PackData();
        // the comments field is only sent when present
        byte fieldCount;
        // With no comments the request stops after the detail field. The receiver sees a field
        // count of 4 and so never reads a fifth field.
        if (null==_comments)
            fieldCount = (byte) 4;
        else
            fieldCount = 5;
    
        // The constant 5 covers the field count byte plus the four type tags written before title,
        // start time, create type and detail. The detail contributes its own size() because it
        // packs itself.
        int bufferSize =PackData.getSize(_title)+5+PackData.getSize(_startTime)+PackData.getSize(_createType)+_detail.size();
    	if (fieldCount != 4)
        {
            // Adds two bytes for the two tag bytes written before the comment count.
            bufferSize += 2;
            if (null==_comments)
                bufferSize += 1;
            else
            {
                // The count takes PackData.getSize of the size, not a fixed width, so a list of 3
                // comments may cost fewer bytes than one of 300.
                bufferSize += PackData.getSize(_comments.size());
                for (int i = 0; i < _comments.size(); ++i)
                    bufferSize += _comments.get(i).size();
            }
        }		
		byte[] args_buffer = new byte[bufferSize];
		mData.resetOutBuff(args_buffer);
        mData.packByte(fieldCount);
        
        mData.packByte((byte)3);
        mData.packString(_title);
        mData.packByte((byte)2);
        mData.packLong(_startTime);
        mData.packByte((byte)2);
        mData.packInt(_createType);
        // The tag and the detail go on one line. The detail must be non-null, since its size() and
        // packData are called unconditionally.
        mData.packByte((byte)6);_detail.packData(mData);
		
        // Must test the same condition as the size calculation above, or the writes will overrun
        // or underfill the exactly sized buffer.
        if (fieldCount != 4)
        {
            mData.packByte((byte)4);
            mData.packByte((byte)6);
            if (null==_comments)
                mData.packByte((byte)0);// count of elements
            else
            {
                // Comment elements follow the count in list order, each packing itself.
                mData.packInt(_comments.size());
                for (int i = 0; i < _comments.size(); ++i)
                     _comments.get(i).packData(mData);
            }
        }   
        return args_buffer;
    }
    
    static public int __unpackCreateMeetingInvite(ResponseNode node,MutableLong _id,ArrayList<MeetingComment> _comments)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        int unpackedRetcode;
        try
        {
            // Reads the service return code before the field block. If it cannot be read, the
            // result is -90006.
            unpackedRetcode = mData.unpackInt();
        }
        catch (PackException e){return -90006;}
        try
        {
            // Kept in a variable because the count decides whether the optional second field is
            // read.
            byte vFieldParamCount = mData.unpackByte();
            if (vFieldParamCount < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _id.set( mData.unpackLong() );
            // The comment vector is optional in this reply. With a field count of 1 only the id is
            // set, and _comments is left untouched.
            if (vFieldParamCount >= 2)
            {
                if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 4))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int vecCount = mData.unpackInt();
                // Same 10485760 upper bound and negative check before reserving capacity.
                if (vecCount > 10*1024*1024 || vecCount < 0)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                _comments.ensureCapacity(vecCount);
                for (int j=0; j< vecCount; j++)
                {
                    MeetingComment comment = new  MeetingComment();
                    comment.unpackData(mData);
                    _comments.add(comment);
                }
            }
            return unpackedRetcode;
        }
        catch (PackException e){return (unpackedRetcode!=0)?unpackedRetcode:-90006;}
    }
    
    public int createMeetingInvite(String 
                                              _title,long 
                                              _startTime,int 
                                              _createType,MeetingInviteDetail 
                                              _detail,ArrayList<MeetingComment> 
                                              _comments, MutableLong 
                                              _id, ArrayList<MeetingComment> 
                                              _comments_1)
    { 
        return createMeetingInvite(_title, _startTime, _createType, _detail, _comments, _id, _comments_1, 10000, true);
    }
    
    public int createMeetingInvite(String 
                                              _title,long 
                                              _startTime,int 
                                              _createType,MeetingInviteDetail 
                                              _detail,ArrayList<MeetingComment> 
                                              _comments, MutableLong 
                                              _id, ArrayList<MeetingComment> 
                                              _comments_1, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        byte[] __args_buffer = __packCreateMeetingInvite(_title,_startTime,_createType,_detail,_comments);
        // _comments is what is sent. _comments_1 receives the comments returned, if the reply
        // includes them.
        return __unpackCreateMeetingInvite( invoke("MeetingInvite", "createMeetingInvite", __args_buffer, TimeOutInMilliSeconds, RetryMode), _id,_comments_1);
    }
    
    static public byte[] __packAddMeetingInvite(long _id,String _title,long _initiator,int _type,MeetingInviteDetail _detail,ArrayList<MeetingComment> _comments)
    { 
        PackData mData = new PackData();
        // the comments field is only sent when present
        byte fieldCount;
        // With no comments the request carries five fields and the comment vector is left out
        // entirely.
        if (null==_comments)
            fieldCount = (byte) 5;
        else
            fieldCount = 6;
    
        // The constant 6 is the field count byte plus one type tag for each of the five fixed
        // fields. The array is allocated to exactly this size, so any change to what is packed
        // must be mirrored here.
        int bufferSize =PackData.getSize(_id)+6+PackData.getSize(_title)+PackData.getSize(_initiator)+PackData.getSize(_type)+_detail.size();
    	if (fieldCount != 5)
        {
            bufferSize += 2;
            if (null==_comments)
                bufferSize += 1;
            else
            {
                bufferSize += PackData.getSize(_comments.size());
                for (int i = 0; i < _comments.size(); ++i)
                    bufferSize += _comments.get(i).size();
            }
        }		
		byte[] args_buffer = new byte[bufferSize];
		mData.resetOutBuff(args_buffer);
        mData.packByte(fieldCount);
        
        mData.packByte((byte)2);
        mData.packLong(_id);
        mData.packByte((byte)3);
        mData.packString(_title);
        mData.packByte((byte)2);
        mData.packLong(_initiator);
        mData.packByte((byte)2);
        mData.packInt(_type);
        mData.packByte((byte)6);_detail.packData(mData);
		
        // Must mirror the size calculation above, since the buffer has no spare room.
        if (fieldCount != 5)
        {
            mData.packByte((byte)4);
            mData.packByte((byte)6);
            if (null==_comments)
                mData.packByte((byte)0);// count of elements
            else
            {
                mData.packInt(_comments.size());
                for (int i = 0; i < _comments.size(); ++i)
                     _comments.get(i).packData(mData);
            }
        }   
        return args_buffer;
    }
    
    static public int __unpackAddMeetingInvite(ResponseNode node)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        try
        {
            // This reply carries no fields. Only the leading service return code is taken.
            return mData.unpackInt();
        }
        catch (PackException e){return -90006;}
    }
    
    public int addMeetingInvite(long 
                                              _id,String 
                                              _title,long 
                                              _initiator,int 
                                              _type,MeetingInviteDetail 
                                              _detail,ArrayList<MeetingComment> 
                                              _comments)
    { 
        return addMeetingInvite(_id, _title, _initiator, _type, _detail, _comments, 10000, true);
    }
    
    public int addMeetingInvite(long 
                                              _id,String 
                                              _title,long 
                                              _initiator,int 
                                              _type,MeetingInviteDetail 
                                              _detail,ArrayList<MeetingComment> 
                                              _comments, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        byte[] __args_buffer = __packAddMeetingInvite(_id,_title,_initiator,_type,_detail,_comments);
        return __unpackAddMeetingInvite( invoke("MeetingInvite", "addMeetingInvite", __args_buffer, TimeOutInMilliSeconds, RetryMode));
    }
    
    static public byte[] __packCancelMeetingInvite(long _id,String _reason)
    { 
        PackData mData = new PackData();
        // the reason field is only sent when not empty
        byte fieldCount;
        // Only the exact empty string drops the field. "".equals(null) is false, so a null reason
        // is treated as present and is passed to getSize and packString.
        if ("".equals(_reason))
            fieldCount = (byte) 1;
        else
            fieldCount = 2;
    
        // Covers the field count byte and the tag before the id. The reason adds one more tag byte
        // and its own encoded size only when it is sent.
        int bufferSize =PackData.getSize(_id)+2;
    	if (fieldCount != 1)
        {
            bufferSize++;
            bufferSize += PackData.getSize(_reason);
        }		
		byte[] args_buffer = new byte[bufferSize];
		mData.resetOutBuff(args_buffer);
        mData.packByte(fieldCount);
        
        mData.packByte((byte)2);
        mData.packLong(_id);
		
        if (fieldCount != 1)
        {
            mData.packByte((byte)3);
            mData.packString(_reason);
        }   
        return args_buffer;
    }
    
    static public int __unpackCancelMeetingInvite(ResponseNode node)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        try
        {
            return mData.unpackInt();
        }
        catch (PackException e){return -90006;}
    }
    
    public int cancelMeetingInvite(long 
                                              _id,String 
                                              _reason)
    { 
        return cancelMeetingInvite(_id, _reason, 10000, true);
    }
    
    public int cancelMeetingInvite(long 
                                              _id,String 
                                              _reason, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        byte[] __args_buffer = __packCancelMeetingInvite(_id,_reason);
        return __unpackCancelMeetingInvite( invoke("MeetingInvite", "cancelMeetingInvite", __args_buffer, TimeOutInMilliSeconds, RetryMode));
    }
    
    static public byte[] __packAcceptMeetingInvite(long _id)
    { 
        PackData mData = new PackData();
        // Sized for the field count byte, one tag byte and the id.
        int bufferSize =PackData.getSize(_id)+2;
        byte[] args_buffer = new byte[bufferSize];
        mData.resetOutBuff(args_buffer);
        mData.packByte((byte)1);
        
        mData.packByte((byte)2);
        mData.packLong(_id);
        
        return args_buffer;
    }
    
    static public int __unpackAcceptMeetingInvite(ResponseNode node)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        try
        {
            return mData.unpackInt();
        }
        catch (PackException e){return -90006;}
    }
    
    public int acceptMeetingInvite(long 
                                              _id)
    { 
        return acceptMeetingInvite(_id, 10000, true);
    }
    
    public int acceptMeetingInvite(long 
                                              _id, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        byte[] __args_buffer = __packAcceptMeetingInvite(_id);
        return __unpackAcceptMeetingInvite( invoke("MeetingInvite", "acceptMeetingInvite", __args_buffer, TimeOutInMilliSeconds, RetryMode));
    }
    
    static public byte[] __packRefuseMeetingInvite(long _id,String _reason)
    { 
        PackData mData = new PackData();
        // the reason field is only sent when not empty
        byte fieldCount;
        // Only the exact empty string drops the field. A null reason still counts as present.
        if ("".equals(_reason))
            fieldCount = (byte) 1;
        else
            fieldCount = 2;
    
        // Same layout as the cancel request: count byte, id tag and id, then an optional tagged
        // reason.
        int bufferSize =PackData.getSize(_id)+2;
    	if (fieldCount != 1)
        {
            bufferSize++;
            bufferSize += PackData.getSize(_reason);
        }		
		byte[] args_buffer = new byte[bufferSize];
		mData.resetOutBuff(args_buffer);
        mData.packByte(fieldCount);
        
        mData.packByte((byte)2);
        mData.packLong(_id);
		
        if (fieldCount != 1)
        {
            mData.packByte((byte)3);
            mData.packString(_reason);
        }   
        return args_buffer;
    }
    
    static public int __unpackRefuseMeetingInvite(ResponseNode node)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        try
        {
            return mData.unpackInt();
        }
        catch (PackException e){return -90006;}
    }
    
    public int refuseMeetingInvite(long 
                                              _id,String 
                                              _reason)
    { 
        return refuseMeetingInvite(_id, _reason, 10000, true);
    }
    
    public int refuseMeetingInvite(long 
                                              _id,String 
                                              _reason, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        byte[] __args_buffer = __packRefuseMeetingInvite(_id,_reason);
        return __unpackRefuseMeetingInvite( invoke("MeetingInvite", "refuseMeetingInvite", __args_buffer, TimeOutInMilliSeconds, RetryMode));
    }
    
    static public byte[] __packDelMeetingInvite(long _id)
    { 
        PackData mData = new PackData();
        // Sized for the field count byte, one tag byte and the id.
        int bufferSize =PackData.getSize(_id)+2;
        byte[] args_buffer = new byte[bufferSize];
        mData.resetOutBuff(args_buffer);
        mData.packByte((byte)1);
        
        mData.packByte((byte)2);
        mData.packLong(_id);
        
        return args_buffer;
    }
    
    static public int __unpackDelMeetingInvite(ResponseNode node)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        try
        {
            return mData.unpackInt();
        }
        catch (PackException e){return -90006;}
    }
    
    public int delMeetingInvite(long 
                                              _id)
    { 
        return delMeetingInvite(_id, 10000, true);
    }
    
    public int delMeetingInvite(long 
                                              _id, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        byte[] __args_buffer = __packDelMeetingInvite(_id);
        return __unpackDelMeetingInvite( invoke("MeetingInvite", "delMeetingInvite", __args_buffer, TimeOutInMilliSeconds, RetryMode));
    }
    
    static public byte[] __packGetMeetingInviteDetail(long _id)
    { 
        PackData mData = new PackData();
        // Sized for the field count byte, one tag byte and the id.
        int bufferSize =PackData.getSize(_id)+2;
        byte[] args_buffer = new byte[bufferSize];
        mData.resetOutBuff(args_buffer);
        mData.packByte((byte)1);
        
        mData.packByte((byte)2);
        mData.packLong(_id);
        
        return args_buffer;
    }
    
    static public int __unpackGetMeetingInviteDetail(ResponseNode node,MeetingInviteInfo _info)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        int unpackedRetcode;
        try
        {
            // Reads the service return code before the field block. If it cannot be read, the
            // result is -90006.
            unpackedRetcode = mData.unpackInt();
        }
        catch (PackException e){return -90006;}
        try
        {
            if (mData.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // The single reply field must carry tag 6 before the info object unpacks itself.
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // With a null _info the body is still parsed into a throwaway object. This way a
            // malformed reply is still detected and reported.
            if (_info != null) _info.unpackData(mData); else new MeetingInviteInfo().unpackData(mData);
            return unpackedRetcode;
        }
        catch (PackException e){return (unpackedRetcode!=0)?unpackedRetcode:-90006;}
    }
    
}
