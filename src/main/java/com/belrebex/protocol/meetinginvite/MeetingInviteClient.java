/*
 * Client for the remote MeetingInvite service, built on the invoke and notify calls inherited from
 * AaceCaller. Each remote operation has three parts: a static __packX writes the arguments into a
 * byte array sized up front from PackData.getSize and each struct's size(); an instance method
 * sends that array under the operation's name; and a static __unpackX decodes the returned
 * ResponseNode into caller-supplied holders, lists and maps. The tags written and checked pair 1
 * with booleans, 2 with ints and longs, 3 with strings, 4 with lists, 5 with maps and 6 with
 * nested structs. Each reply decoded here starts with an int return code, and a decoding failure
 * that would otherwise look like success becomes -90006. The shorter overloads fill in fixed
 * defaults, mostly a 10000 ms timeout and true, and get() hands out one shared instance that is
 * created under a lock.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.remindstruct.CreateUser;
import java.util.TreeMap;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.remindstruct.MemberUser;
/**
 * Every static pack or unpack method builds its own PackData and its own request array. Apart from
 * the shared instance, the code shown here keeps no state between calls.
 */
public class MeetingInviteClient extends AaceCaller
{
    /**
     * Volatile, so the unlocked read at the top of get() sees a fully constructed client once
     * another thread has published it.
     */
    private static volatile MeetingInviteClient uniqInstance = null;
    /**
     * Held only while the instance is still missing. Once the client exists, calls to get() never
     * touch this lock.
     */
    static private ReentrantLock uniqLock_ = new ReentrantLock();
    
    /**
     * Double-checked creation: a non-null instance is returned without locking. Otherwise the null
     * test is repeated under uniqLock_, because another thread may have created the client between
     * the first test and acquiring the lock. Each branch releases the lock before it returns.
     */
    public static MeetingInviteClient get()
    { 
       if (uniqInstance != null )
           return uniqInstance;
           
       // Slow path, reached only while no instance has been seen yet.
       uniqLock_.lock(); 
       // Checked again because another thread may have created the instance while this one waited
       // for the lock.
       if (uniqInstance != null )
       {
           uniqLock_.unlock();
           return uniqInstance;
       }
       else
       {    uniqInstance = new MeetingInviteClient();
            // The unlock comes after the assignment. The volatile write makes the new client
            // visible to threads taking the unlocked fast path.
            uniqLock_.unlock();
            return uniqInstance;
       }
    }
    
    /**
     * Returns a new one-byte array on each call, so no two requests share a buffer.
     */
    static public byte[] __packGetMyMeetingListToday()
    { 
        // no arguments: field count only
        return new byte[] {0};
    }
    
    /**
     * Return-code rules shared by the decoders that follow. A nonzero code from node.getRetcode()
     * is passed back untouched. Otherwise the body's leading int is the service's own code, and a
     * failure to read it gives -90006. Later errors keep a nonzero service code and turn a zero
     * one into -90006, so a decoding problem is never reported as success.
     */
    static public int __unpackGetMyMeetingListToday(ResponseNode node,ArrayList<MeetingListElem> _resultMeetingList)
    {
        int returnedRetcode = node.getRetcode();
        if (returnedRetcode != 0)
            return returnedRetcode;
        PackData mData = new PackData();
        mData.resetInBuff(node.getRspdata());
        int unpackedRetcode;
        try
        {
            // The return code is read in its own try block, so a body too short even for the code
            // is handled separately: -90006 comes back at once, before any field count is looked
            // at.
            unpackedRetcode = mData.unpackInt();
        }
        catch (PackException e){return -90006;}
        try
        {
            // At least one field must be declared. Fields after the list are left unread, so a
            // reply that declares more fields than expected still decodes.
            if (mData.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // The single result must carry the list tag 4. Any other tag ends decoding with
            // PACK_TYPEMATCH_ERROR before the element count is read.
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int vecCount = mData.unpackInt();
            // The count is checked before ensureCapacity, so a corrupt negative or huge value
            // cannot drive an enormous allocation. 10*1024*1024 is 10485760 entries.
            if (vecCount > 10*1024*1024 || vecCount < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Entries are appended without clearing the list, so pass an empty list to get only
            // this reply's meetings. If an element fails midway, the elements already decoded stay
            // in the list.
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
    
    /**
     * Uses a 10000 ms timeout and passes true as the final invoke argument. The three-argument
     * overload lets callers choose both values.
     */
    public int getMyMeetingListToday(ArrayList<MeetingListElem> 
                                              _resultMeetingList)
    { 
        return getMyMeetingListToday(_resultMeetingList, 10000, true);
    }
    
    public int getMyMeetingListToday(ArrayList<MeetingListElem> 
                                              _resultMeetingList, 
                              int TimeOutInMilliSeconds, 
                              boolean RetryMode )
    {
        // The request carries no fields, so only the method name passed to invoke selects the
        // operation. The ResponseNode goes straight to the decoder, which also maps errors to
        // codes.
        byte[] __args_buffer = __packGetMyMeetingListToday();
        return __unpackGetMyMeetingListToday( invoke("MeetingInvite", "getMyMeetingListToday", __args_buffer, TimeOutInMilliSeconds, RetryMode), _resultMeetingList);
    }
    
    static public byte[] __packGetMyMeetingCountLaskWeek()
    { 
        // no arguments: field count only
        return new byte[] {0};
    }
    
    /**
     * Expects two int fields in a fixed order, requestsSend first and createdMeeting second. A
     * reply declaring fewer than two fields is a length error raised before either holder is
     * written.
     */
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
            unpackedRetcode = mData.unpackInt();
        }
        catch (PackException e){return -90006;}
        try
        {
            if (mData.unpackByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _requestsSend.set( mData.unpackInt() );
            // If this second tag check fails, _requestsSend has already been updated while
            // _createdMeeting keeps its old value. The result is -90006 unless the service code
            // was already nonzero.
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _createdMeeting.set( mData.unpackInt() );
            return unpackedRetcode;
        }
        catch (PackException e){return (unpackedRetcode!=0)?unpackedRetcode:-90006;}
    }
    
    /**
     * Defaults to 10000 ms and true, like most other convenience overloads here.
     */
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
        return __unpackGetMyMeetingCountLaskWeek( invoke("MeetingInvite", "getMyMeetingCountLaskWeek", __args_buffer, TimeOutInMilliSeconds, RetryMode), _requestsSend, _createdMeeting);
    }
    
    /**
     * The 3-byte buffer holds the field count, the boolean tag 1 and the value itself, so it
     * relies on packBool writing exactly one byte.
     */
    static public byte[] __packGetMyMeetingListLastWeek(boolean _createdMeeting)
    { 
        PackData mData = new PackData();
        byte[] args_buffer = new byte[3];
        mData.resetOutBuff(args_buffer);
        // field count, then a type tag before each field
        mData.packByte((byte)1);
        // Tag 1 precedes the bool; it is the tag the decoders in this class check before calling
        // unpackBool.
        mData.packByte((byte)1);
        mData.packBool(_createdMeeting);
        
        return args_buffer;
    }
    
    /**
     * Same list checks and append behaviour as __unpackGetMyMeetingListToday; only the target list
     * differs.
     */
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
        // The bool is the only request field. Otherwise the call follows the same pack, invoke and
        // unpack path as the today variant.
        byte[] __args_buffer = __packGetMyMeetingListLastWeek(_createdMeeting);
        return __unpackGetMyMeetingListLastWeek( invoke("MeetingInvite", "getMyMeetingListLastWeek", __args_buffer, TimeOutInMilliSeconds, RetryMode), _retList);
    }
    
    /**
     * Size for two fields: one count byte plus two tag bytes make the constant 3, then getSize of
     * the long and of the int. Both numbers go under tag 2, so the service tells them apart only
     * by position.
     */
    static public byte[] __packGetMyMeetingListLastMonth(long _userId,int _createdMeeting)
    { 
        PackData mData = new PackData();
        int bufferSize =PackData.getSize(_userId)+3+PackData.getSize(_createdMeeting);
        byte[] args_buffer = new byte[bufferSize];
        mData.resetOutBuff(args_buffer);
        mData.packByte((byte)2);
        
        mData.packByte((byte)2);
        mData.packLong(_userId);
        mData.packByte((byte)2);
        mData.packInt(_createdMeeting);
        
        return args_buffer;
    }
    
    /**
     * Decodes MeetingListItem entries rather than MeetingListElem. The count cap and the
     * append-only behaviour match the other list readers.
     */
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
        // Defaults to 10000 ms and true. _result is only filled from the reply and plays no part
        // in the request.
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
        return __unpackGetMyMeetingListLastMonth( invoke("MeetingInvite", "getMyMeetingListLastMonth", __args_buffer, TimeOutInMilliSeconds, RetryMode), _result);
    }
    
    /**
     * The field count is 4 without comments and 5 with them. _detail is dereferenced
     * unconditionally by size() and packData, so a null detail throws NullPointerException before
     * any byte is written.
     */
    static public byte[] __packCreateMeetingInvite(String _title,long _startTime,int _createType,MeetingInviteDetail _detail,ArrayList<MeetingComment> _comments)
    { 
        PackData mData = new PackData();
        // the comments field is only sent when present
        byte fieldCount;
        if (null==_comments)
            fieldCount = (byte) 4;
        else
            fieldCount = 5;
    
        // Worked size: the 5 is the count byte plus four tag bytes. With comments, 2 more bytes
        // hold the list tag 4 and the element tag 6. For two comments of sizes 10 and 12, the list
        // part adds 2 + getSize(2) + 22.
        int bufferSize =PackData.getSize(_title)+5+PackData.getSize(_startTime)+PackData.getSize(_createType)+_detail.size();
    	if (fieldCount != 4)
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
		// The array is sized from the same conditions that decide what is written below. Any
		// change to which fields are packed must be mirrored in both places, or the bytes written
		// will no longer match the array length.
		byte[] args_buffer = new byte[bufferSize];
		mData.resetOutBuff(args_buffer);
        mData.packByte(fieldCount);
        
        mData.packByte((byte)3);
        mData.packString(_title);
        mData.packByte((byte)2);
        mData.packLong(_startTime);
        mData.packByte((byte)2);
        mData.packInt(_createType);
        // Tag 6 marks a nested struct. _detail writes its own bytes right after the tag into the
        // space reserved by _detail.size().
        mData.packByte((byte)6);_detail.packData(mData);
		
        if (fieldCount != 4)
        {
            // The list tag 4 is followed by the element tag 6, so the service reads each element
            // as a nested struct.
            mData.packByte((byte)4);
            mData.packByte((byte)6);
            if (null==_comments)
                mData.packByte((byte)0);// count of elements
            else
            {
                // The element count is written before the elements, and then each comment packs
                // itself in list order.
                mData.packInt(_comments.size());
                for (int i = 0; i < _comments.size(); ++i)
                     _comments.get(i).packData(mData);
            }
        }   
        return args_buffer;
    }
    
    /**
     * The new id is required. The returned comments are read only when the reply declares two or
     * more fields, so a one-field reply succeeds and leaves _comments as it was.
     */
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
            unpackedRetcode = mData.unpackInt();
        }
        catch (PackException e){return -90006;}
        try
        {
            byte vFieldParamCount = mData.unpackByte();
            if (vFieldParamCount < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // The id is stored before the optional list is checked, so a later list error still
            // leaves _id set.
            _id.set( mData.unpackLong() );
            if (vFieldParamCount >= 2)
            {
                if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 4))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int vecCount = mData.unpackInt();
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
    
    /**
     * _comments is sent with the request, while _comments_1 receives the comments from the reply.
     * Passing the same list for both appends the reply's comments after the ones that were sent.
     */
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
        // Packing finishes before invoke runs, so changes made to _comments afterwards do not
        // affect the request already built.
        byte[] __args_buffer = __packCreateMeetingInvite(_title,_startTime,_createType,_detail,_comments);
        return __unpackCreateMeetingInvite( invoke("MeetingInvite", "createMeetingInvite", __args_buffer, TimeOutInMilliSeconds, RetryMode), _id,_comments_1);
    }
    
    /**
     * Base size 6 counts the field-count byte and the five tags for id, title, initiator, type and
     * detail. A non-null comment list adds the two list tag bytes and raises the field count from
     * five to six.
     */
    static public byte[] __packAddMeetingInvite(long _id,String _title,long _initiator,int _type,MeetingInviteDetail _detail,ArrayList<MeetingComment> _comments)
    { 
        PackData mData = new PackData();
        // the comments field is only sent when present
        byte fieldCount;
        if (null==_comments)
            fieldCount = (byte) 5;
        else
            fieldCount = 6;
    
        // _detail.size() is added without a null check, so _detail is required here, as in
        // __packCreateMeetingInvite.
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
    
    /**
     * Only the leading int is read and returned; any result fields after it are ignored.
     */
    static public int __unpackAddMeetingInvite(ResponseNode node)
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
    
    public int addMeetingInvite(long 
                                              _id,String 
                                              _title,long 
                                              _initiator,int 
                                              _type,MeetingInviteDetail 
                                              _detail,ArrayList<MeetingComment> 
                                              _comments)
    { 
        // Defaults to 10000 ms and true.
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
    
    /**
     * Example: with reason "" the buffer is getSize(_id) + 2 bytes, holding count 1, tag 2 and the
     * id. With reason "late" the count is 2, and 1 + getSize("late") more bytes hold tag 3 and the
     * string.
     */
    static public byte[] __packCancelMeetingInvite(long _id,String _reason)
    { 
        PackData mData = new PackData();
        // the reason field is only sent when not empty
        byte fieldCount;
        // Only the empty string is tested. A null _reason is not equal to "", so it takes the
        // two-field path.
        if ("".equals(_reason))
            fieldCount = (byte) 1;
        else
            fieldCount = 2;
    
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
    
    /**
     * Reads only the return code; the cancel operation has no result fields.
     */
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
    
    /**
     * One field: count 1, tag 2 and the id, so the buffer is getSize(_id) + 2 bytes. Many other
     * single-id requests in this class use the same layout.
     */
    static public byte[] __packAcceptMeetingInvite(long _id)
    { 
        PackData mData = new PackData();
        int bufferSize =PackData.getSize(_id)+2;
        byte[] args_buffer = new byte[bufferSize];
        mData.resetOutBuff(args_buffer);
        mData.packByte((byte)1);
        
        mData.packByte((byte)2);
        mData.packLong(_id);
        
        return args_buffer;
    }
    
    /**
     * As with the other decoders that read only a return code, a body too short to hold the int
     * yields -90006.
     */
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
    
    /**
     * Same byte layout as __packCancelMeetingInvite. Only the method name given to invoke
     * distinguishes a refusal from a cancellation.
     */
    static public byte[] __packRefuseMeetingInvite(long _id,String _reason)
    { 
        PackData mData = new PackData();
        // the reason field is only sent when not empty
        byte fieldCount;
        if ("".equals(_reason))
            fieldCount = (byte) 1;
        else
            fieldCount = 2;
    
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
    
    /**
     * Same single-id layout as __packAcceptMeetingInvite.
     */
    static public byte[] __packDelMeetingInvite(long _id)
    { 
        PackData mData = new PackData();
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
    
    /**
     * Same single-id layout again. The operation is chosen by the method name passed to invoke in
     * getMeetingInviteDetail.
     */
    static public byte[] __packGetMeetingInviteDetail(long _id)
    { 
        PackData mData = new PackData();
        int bufferSize =PackData.getSize(_id)+2;
        byte[] args_buffer = new byte[bufferSize];
        mData.resetOutBuff(args_buffer);
        mData.packByte((byte)1);
        
        mData.packByte((byte)2);
        mData.packLong(_id);
        
        return args_buffer;
    }
    
    /**
     * The struct field must carry tag 6. A null _info is handled by decoding into a throwaway
     * MeetingInviteInfo, so malformed struct bytes still turn a zero return code into -90006 even
     * when the caller only wants the code.
     */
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
            unpackedRetcode = mData.unpackInt();
        }
        catch (PackException e){return -90006;}
        try
        {
            if (mData.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (! PackData.matchType(mData.unpackFieldType().baseType_, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (_info != null) _info.unpackData(mData); else new MeetingInviteInfo().unpackData(mData);
            return unpackedRetcode;
        }
        catch (PackException e){return (unpackedRetcode!=0)?unpackedRetcode:-90006;}
    }


    /**
     * The request is built inline here. used is the meeting id, sent as the only field;
     * meetingInviteInfo may be null when only the return code matters.
     */
    public int getMeetingInviteDetail(long used, MeetingInviteInfo meetingInviteInfo,
                                      int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackGetMeetingInviteDetail(invoke(svrNam,
                "getMeetingInviteDetail", __packGetMeetingInviteDetail(
                        used), timeoutMilliseconds, waitResponse),
                meetingInviteInfo);
    }

    /**
     * Defaults to 10000 ms and true.
     */
    public int getMeetingInviteDetail(long used, MeetingInviteInfo meetingInviteInfo) {
        return getMeetingInviteDetail(used, meetingInviteInfo, 10000, true);
    }

    // Request layout: field count, then a type tag before each field.
    public static byte[] __packGetMeetingInviteDetails(ArrayList<Long> ids) {
        // Example: ids [5, 9] need 3 + getSize(2) + getSize(5) + getSize(9) bytes, the 3 covering
        // the count, the list tag 4 and the element tag 2. A null list is sent as an empty list,
        // and its zero count takes the single extra byte.
        PackData packdata = new PackData();
        int len = 3;
        if (ids == null) {
            len += 1;
        } else {
            len += PackData.getSize(ids.size());
            for (int i = 0; i < ids.size(); i++) {
                len += PackData.getSize(ids.get(i));
            }
        }
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 4);
        packdata.packByte((byte) 2);
        // The null case writes one zero byte for the count instead of calling packInt(0), which
        // matches the one byte reserved above.
        if (ids == null) {
            packdata.packByte((byte) 0);
        } else {
            packdata.packInt(ids.size());
            for (int i = 0; i < ids.size(); i++) {
                packdata.packLong(ids.get(i));
            }
        }
        return packBuff;
    }

    /**
     * The result is a map under tag 5: a count, then each entry as a long key followed directly by
     * a MeetingInviteInfo. TreeMap.put replaces on equal keys, so a key sent twice keeps its last
     * value, and entries already in map stay unless overwritten.
     */
    public static int __unpackGetMeetingInviteDetails(ResponseNode responseNode, TreeMap<Long, MeetingInviteInfo> map) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        // ret starts at -90006. If reading the return code throws, the catch returns -90006
        // because ret is still nonzero. After a successful read, later errors keep a nonzero ret
        // or turn 0 into -90006.
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            if (len < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int agent_item = unpackdata.unpackInt();
            // 10 << 20 is 10485760, the same cap the other readers write as 10*1024*1024.
            if (agent_item > 10 << 20 || agent_item < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            for (int i = 0; i < agent_item; i++) {
                // Each key is read just before its value, so entries are consumed strictly in
                // pairs. A failure inside a value leaves the earlier pairs in map.
                Long key = new Long(unpackdata.unpackLong());

                MeetingInviteInfo value = new MeetingInviteInfo();
                value.unpackData(unpackdata);
                map.put(key, value);
            }
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * map receives the decoded entries keyed by meeting id and is not cleared first.
     */
    public int getMeetingInviteDetails(ArrayList<Long> ids, TreeMap<Long, MeetingInviteInfo> map, int timeoutMilliseconds,
                                       boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackGetMeetingInviteDetails(invoke(svrNam,
                "getMeetingInviteDetails", __packGetMeetingInviteDetails(
                        ids), timeoutMilliseconds, waitResponse),
                map);
    }

    public int getMeetingInviteDetails(ArrayList<Long> ids, TreeMap<Long, MeetingInviteInfo> map) {
        return getMeetingInviteDetails(ids, map, 10000, true);
    }

    /**
     * Byte budget: 2 for the count and the id's tag, then the id, 1 for tag 6, the detail, and
     * finally 1 for tag 1 and 1 for the bool. That makes three fields in all, with the bool again
     * taking one byte.
     */
    public static byte[] __packModMeetingInviteDetail(long meetingId, MeetingInviteDetail detail, boolean advance) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(meetingId);
        len += 1;
        len += detail.size();
        len += 1;
        len += 1;
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 3);
        packdata.packByte((byte) 2);
        packdata.packLong(meetingId);
        packdata.packByte((byte) 6);
        detail.packData(packdata);
        packdata.packByte((byte) 1);
        packdata.packBool(advance);
        return packBuff;
    }

    /**
     * Reads only the return code. The starting -90006 never reaches the caller by itself: either
     * the read succeeds and replaces it, or the catch returns -90006 directly.
     */
    public static int __unpackModMeetingInviteDetail(ResponseNode responseNode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        return ret;
    }

    public int modMeetingInviteDetail(long meetingId, MeetingInviteDetail detail, boolean advance,
                                      int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackModMeetingInviteDetail(invoke(svrNam,
                "modMeetingInviteDetail", __packModMeetingInviteDetail(
                        meetingId, detail, advance), timeoutMilliseconds, waitResponse));
    }

    public int modMeetingInviteDetail(long meetingId, MeetingInviteDetail detail, boolean advance) {
        return modMeetingInviteDetail(meetingId, detail, advance, 10000, true);
    }

    /**
     * Four fields, each after one tag byte. The 2 covers the count and the id's tag, and each
     * later field adds 1 for its tag before the getSize of its value. msg goes under tag 3; the
     * long and both ints go under tag 2.
     */
    public static byte[] __packModUserStatus(long meetingId, int status, String msg, int sendSms) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(meetingId);
        len += 1;
        len += PackData.getSize(status);
        len += 1;
        len += PackData.getSize(msg);
        len += 1;
        len += PackData.getSize(sendSms);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 4);
        packdata.packByte((byte) 2);
        packdata.packLong(meetingId);
        packdata.packByte((byte) 2);
        packdata.packInt(status);
        packdata.packByte((byte) 3);
        packdata.packString(msg);
        packdata.packByte((byte) 2);
        packdata.packInt(sendSms);
        return packBuff;
    }

    /**
     * Requires a struct field with tag 6. A reply declaring no fields is a length error, reported
     * as -90006 only when the service code was 0.
     */
    public static int __unpackModUserStatus(ResponseNode responseNode, CreateUser user_json) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            if (len < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The user is still read from the stream when no target object is given.
            CreateUser data;
            if (user_json == null) {
                data = new CreateUser();
            } else {
                data = user_json;
            }
            data.unpackData(unpackdata);
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * user_json is output only: it plays no part in the request and receives the user decoded from
     * the reply. It may be null.
     */
    public int modUserStatus(long meetingId, int status, String msg, int sendSms, CreateUser user_json,
                             int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackModUserStatus(invoke(svrNam,
                "modUserStatus", __packModUserStatus(meetingId, status, msg,
                        sendSms), timeoutMilliseconds, waitResponse), user_json);
    }

    public int modUserStatus(long meetingId, int status, String msg, int sendSms, CreateUser user_json) {
        return modUserStatus(meetingId, status, msg, sendSms, user_json, 10000, true);
    }

    /**
     * Single-id layout: count 1, tag 2, then the long.
     */
    public static byte[] __packOpenRemind(long meetingId) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(meetingId);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 2);
        packdata.packLong(meetingId);
        return packBuff;
    }

    /**
     * Decoder that reads only the return code, the same as the ones for closeRemind and
     * closeSignModel.
     */
    public static int __unpackOpenRemind(ResponseNode responseNode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        return ret;
    }

    public int openRemind(long meetingId, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackOpenRemind(invoke(svrNam,
                "openRemind", __packOpenRemind(meetingId),
                timeoutMilliseconds, waitResponse));
    }

    /**
     * Defaults to 10000 ms and true.
     */
    public int openRemind(long meetingId) {
        return openRemind(meetingId, 10000, true);
    }

    /**
     * Same bytes as __packOpenRemind. openRemind and closeRemind differ only in the method name
     * passed to invoke.
     */
    public static byte[] __packCloseRemind(long meetingId) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(meetingId);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 2);
        packdata.packLong(meetingId);
        return packBuff;
    }

    public static int __unpackCloseRemind(ResponseNode responseNode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        return ret;
    }

    public int closeRemind(long meetingId, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackCloseRemind(invoke(svrNam,
                "closeRemind", __packCloseRemind(meetingId),
                timeoutMilliseconds, waitResponse));
    }

    public int closeRemind(long meetingId) {
        return closeRemind(meetingId, 10000, true);
    }

    /**
     * Two fields under tag 2, the long id and then the int type, so len is 2 + getSize(inviteId) +
     * 1 + getSize(type).
     */
    public static byte[] __packSendPrompt(long inviteId, int type) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        len += 1;
        len += PackData.getSize(type);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 2);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        packdata.packByte((byte) 2);
        packdata.packInt(type);
        return packBuff;
    }

    /**
     * msg is reset to "" before decoding, so a reply declaring no fields succeeds with an empty
     * msg; unlike most decoders here, a zero field count is not an error. A nonzero transport code
     * returns before the reset and leaves msg untouched.
     */
    public static int __unpackSendPrompt(ResponseNode responseNode, MutableString msg) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        msg.set("");
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            if (len >= 1) {
                if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpackdata.unpackString());
            }
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int sendPrompt(long inviteId, int type, MutableString msg, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackSendPrompt(invoke(svrNam, "sendPrompt",
                __packSendPrompt(inviteId, type), timeoutMilliseconds,
                waitResponse), msg);
    }

    /**
     * Defaults to 10000 ms and true. msg must be non-null, because the decoder calls set on it
     * whenever the transport code is zero.
     */
    public int sendPrompt(long inviteId, int type, MutableString msg) {
        return sendPrompt(inviteId, type, msg, 10000, true);
    }

    // A sign code of 0 is left out of the request.
    public static byte[] __packOpenSignModel(long inviteId, int signCode) {
        PackData packdata = new PackData();
        // The field count is chosen from signCode. The same value gates both the extra size terms
        // and the extra pack calls below, so the size and the content stay in step.
        byte type = signCode == 0 ? (byte) 1 : 2;
        int len = 2;
        len += PackData.getSize(inviteId);
        if (type != 1) {
            len += 1;
            len += PackData.getSize(signCode);
        }
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte(type);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        if (type != 1) {
            packdata.packByte((byte) 2);
            packdata.packInt(signCode);
        }
        return packBuff;
    }

    /**
     * Same optional-string handling as __unpackSendPrompt: url is reset to "", and a reply without
     * fields counts as success.
     */
    public static int __unpackOpenSignModel(ResponseNode responseNode, MutableString url) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        url.set("");
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            if (len >= 1) {
                if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                url.set(unpackdata.unpackString());
            }
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int openSignModel(long inviteId, int signCode, MutableString url, int timeoutMilliseconds,
                             boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackOpenSignModel(invoke(svrNam, "openSignModel",
                __packOpenSignModel(inviteId, signCode),
                timeoutMilliseconds, waitResponse), url);
    }

    /**
     * Defaults to 10000 ms and true.
     */
    public int openSignModel(long inviteId, int signCode, MutableString url) {
        return openSignModel(inviteId, signCode, url, 10000, true);
    }

    /**
     * Single-id layout shared with __packCloseRemind.
     */
    public static byte[] __packCloseSignModel(long inviteId) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        return packBuff;
    }

    public static int __unpackCloseSignModel(ResponseNode responseNode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        return ret;
    }

    public int closeSignModel(long inviteId, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackCloseSignModel(invoke(svrNam,
                "closeSignModel", __packCloseSignModel(inviteId),
                timeoutMilliseconds, waitResponse));
    }

    public int closeSignModel(long inviteId) {
        return closeSignModel(inviteId, 10000, true);
    }

    /**
     * The sign code here is a string under tag 3, unlike the int sign code that
     * __packOpenSignModel sends.
     */
    public static byte[] __packSignMeetingInvite(long inviteId, String signCode) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        len += 1;
        len += PackData.getSize(signCode);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 2);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        packdata.packByte((byte) 3);
        packdata.packString(signCode);
        return packBuff;
    }

    public static int __unpackSignMeetingInvite(ResponseNode responseNode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        return ret;
    }

    public int signMeetingInvite(long inviteId, String signCode, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackSignMeetingInvite(invoke(svrNam,
                "signMeetingInvite", __packSignMeetingInvite(
                        inviteId, signCode), timeoutMilliseconds, waitResponse));
    }

    public int signMeetingInvite(long inviteId, String signCode) {
        return signMeetingInvite(inviteId, signCode, 10000, true);
    }

    // The location is sent only when one is given.
    public static byte[] __packSignMeetingInviteByCode(long inviteId, String signCode, String qrcode, LocationInfo location) {
        // The count is 3 without a location and 4 with one. Only in the four-field case are the
        // tag 6 byte and location.size() reserved and the location packed.
        PackData packdata = new PackData();
        byte type = location == null ? (byte) 3 : 4;
        int len = 2;
        len += PackData.getSize(inviteId);
        len += 1;
        len += PackData.getSize(signCode);
        len += 1;
        len += PackData.getSize(qrcode);
        if (type != 3) {
            len += 1;
            len += location.size();
        }
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte(type);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        packdata.packByte((byte) 3);
        packdata.packString(signCode);
        packdata.packByte((byte) 3);
        packdata.packString(qrcode);
        if (type != 3) {
            packdata.packByte((byte) 6);
            location.packData(packdata);
        }
        return packBuff;
    }

    /**
     * signId is reset to 0 before decoding, and the long is read only if the reply declares a
     * field. A fieldless reply therefore returns the service code with signId at 0.
     */
    public static int __unpackSignMeetingInviteByCode(ResponseNode responseNode, MutableLong signId) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        signId.set(0);
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            if (len >= 1) {
                if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                signId.set(unpackdata.unpackLong());
            }
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int signMeetingInviteByCode(long inviteId, String signCode, String qrcode, LocationInfo location, MutableLong signId, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackSignMeetingInviteByCode(invoke(svrNam,
                "signMeetingInviteByCode", __packSignMeetingInviteByCode(
                        inviteId, signCode, qrcode, location), timeoutMilliseconds,
                waitResponse), signId);
    }

    public int signMeetingInviteByCode(long inviteId, String signCode, String qrcode, LocationInfo location, MutableLong signId) {
        return signMeetingInviteByCode(inviteId, signCode, qrcode, location, signId, 10000, true);
    }

    /**
     * Single-id layout.
     */
    public static byte[] __packRefreshQRCode(long inviteId) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        return packBuff;
    }

    /**
     * Unlike __unpackSendPrompt, the string is mandatory here and qrcode is not reset first, so
     * after a length or tag error it keeps its earlier value.
     */
    public static int __unpackRefreshQRCode(ResponseNode responseNode, MutableString qrcode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            if (len < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            qrcode.set(unpackdata.unpackString());
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int refreshQRCode(long inviteId, MutableString qrcode, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackRefreshQRCode(invoke(svrNam,
                "refreshQRCode", __packRefreshQRCode(inviteId),
                timeoutMilliseconds, waitResponse), qrcode);
    }

    public int refreshQRCode(long inviteId, MutableString qrcode) {
        return refreshQRCode(inviteId, qrcode, 10000, true);
    }

    public static byte[] __packGetSignedUsers(long inviteId) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        return packBuff;
    }

    /**
     * Expects two list fields, users then otherUsers, each with its own tag check and count cap.
     * Both lists are appended to; an error in the second list leaves users fully filled and
     * otherUsers partly filled.
     */
    public static int __unpackGetSignedUsers(ResponseNode responseNode, ArrayList<MeetingSignMember> users, ArrayList<MeetingSignMember> otherUsers) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            if (len < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int agent_item = unpackdata.unpackInt();
            if (agent_item > 10 << 20 || agent_item < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            users.ensureCapacity(agent_item);
            for (int i = 0; i < agent_item; i++) {
                MeetingSignMember user = new MeetingSignMember();
                user.unpackData(unpackdata);
                users.add(user);
            }

            if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int agent_item2 = unpackdata.unpackInt();
            if (agent_item2 > 10 << 20 || agent_item2 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            otherUsers.ensureCapacity(agent_item2);
            for (int i = 0; i < agent_item2; i++) {
                MeetingSignMember user = new MeetingSignMember();
                user.unpackData(unpackdata);
                otherUsers.add(user);
            }
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int getSignedUsers(long inviteId, ArrayList<MeetingSignMember> users, ArrayList<MeetingSignMember> otherUsers, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackGetSignedUsers(invoke(svrNam,
                "getSignedUsers", __packGetSignedUsers(inviteId),
                timeoutMilliseconds, waitResponse), users, otherUsers);
    }

    public int getSignedUsers(long inviteId, ArrayList<MeetingSignMember> users, ArrayList<MeetingSignMember> otherUsers) {
        // Defaults to 10000 ms and true. Both output lists must be non-null, since ensureCapacity
        // is called on each.
        return getSignedUsers(inviteId, users, otherUsers, 10000, true);
    }

    /**
     * Size: 2 for the count and the id's tag, then the id, 1 for tag 6, and comment.size().
     * comment must be non-null.
     */
    public static byte[] __packAddMeetingInviteComment(long inviteId, MeetingComment comment) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        len += 1;
        len += comment.size();
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 2);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        packdata.packByte((byte) 6);
        comment.packData(packdata);
        return packBuff;
    }

/*
 * Each call packs its arguments into a byte array, calls invoke on the "MeetingInvite" service and
 * unpacks the reply into the caller's Mutable holders or lists. The result is the reply's return
 * code, where 0 means success.
 */
	//type: long
		public static  int  __unpackAddMeetingInviteComment( ResponseNode responseNode , MutableLong meetingCommentId){
			// Unlike the earlier decoders, errors after the return code fall through to a single
			// return: __ret keeps a nonzero service code or becomes -90006 when it was 0.
			// meetingCommentId is left unchanged on failure.
			int __ret = responseNode.getRetcode();
			if(__ret != 0)return __ret;
			PackData packData = new PackData();
			packData.resetInBuff(responseNode.getRspdata());
			try{
				__ret = packData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				if(packData.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)){
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The only result is a long under tag 2, stored into the caller's holder.
				meetingCommentId.set(packData.unpackLong());
			} catch (PackException e) {
				if(__ret == 0)
					__ret = -90006;
			}
			return __ret;
		}
		
		public  int  addMeetingInviteComment(long meetingId , MeetingComment comment , MutableLong meetingCommentId){
			// Defaults to 10000 ms and true.
			return this.addMeetingInviteComment(meetingId,comment,meetingCommentId,10000,true);
		}
		
		public  int  addMeetingInviteComment(long meetingId , MeetingComment comment , MutableLong meetingCommentId,int timeout,boolean isBlock){
			return __unpackAddMeetingInviteComment(this.invoke("MeetingInvite", "addMeetingInviteComment", __packAddMeetingInviteComment(meetingId,comment),timeout,isBlock),meetingCommentId);
		}
		
		//PACK
		//type: long
		//type: long
		//type: int
		//type: bool
		public  static byte[] __packGetComments( long meetingId , long commentId , int order , boolean direct ) {
			// version is the field count: 4 by default and 3 when direct is true. The bool is
			// packed only in the four-field case, so the value that reaches the service is always
			// false; a true direct is expressed by leaving the field out.
			PackData packData = new PackData();
			byte version=4;
			if(direct){
				version=3;
			}
			// Example: direct true gives 4 plus three getSize values, the 4 being the count and
			// three tags. direct false adds 2 more bytes for tag 1 and the bool.
			byte[] pack_to_return = new byte[4+PackData.getSize(meetingId)+PackData.getSize(commentId)+PackData.getSize(order)+( version == 3 ? 0 : 2)];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte)version);
			packData.packByte((byte) 2);
			packData.packLong(meetingId);
			packData.packByte((byte) 2);
			packData.packLong(commentId);
			packData.packByte((byte) 2);
			packData.packInt(order);
			// Tested against version rather than direct, so the size term in the allocation and
			// this branch depend on the same value.
			if(version!=3){
				packData.packByte((byte) 1);
				packData.packBool(direct);
			}
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		//type: list
		//type: bool
		public  static int __unpackGetComments(ResponseNode responseNode , ArrayList<MeetingComment> ret0 , MutableBoolean direct){
			// Requires two fields, a comment list and a trailing bool. The bool is written to
			// direct only after the whole list has decoded, so a list error leaves direct
			// unchanged while ret0 may already hold part of the list.
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				int paraNum=__unpackData.unpackByte();
				if(paraNum<2)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)4))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				int len0=__unpackData.unpackInt();
				if(len0>10*1024*1024||len0<0)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				ret0.ensureCapacity(len0);
				for(int i=0;i<len0;i++){
					MeetingComment variable_ret0 =new MeetingComment();
					variable_ret0.unpackData(__unpackData);
					ret0.add(variable_ret0);
				}
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)1))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				direct.set(__unpackData.unpackBool());
			} catch (PackException e) {
				if(__ret==0)
					__ret=-90006;
			}

			return __ret;
		}
		
		//INVOKE
		public  int  getComments(long meetingId , long commentId , int howMany , boolean direct , ArrayList<MeetingComment> meetingComments , MutableBoolean finished ){
			// howMany is sent as the int that the packer calls order, and finished receives the
			// reply's trailing bool. Defaults to 10000 ms and true.
			return this.getComments(meetingId,commentId,howMany,direct,meetingComments,finished,10000,true);
		}
		
		public  int  getComments(long meetingId , long commentId , int howMany , boolean direct , ArrayList<MeetingComment> meetingComments , MutableBoolean finished ,int timeoutMillis,boolean isBlock){
		
			return __unpackGetComments(this.invoke("MeetingInvite", "getComments", __packGetComments(meetingId,commentId,howMany,direct),timeoutMillis, isBlock),meetingComments,finished);
		}
		
		//PACK
		//type: long
		//type: long
		public  static byte[] __packDelComment( long meetingId , long commentId ) {
			// Three bytes of framing: the count and two tag bytes for the two longs.
			PackData packData = new PackData();
			byte[] pack_to_return = new byte[3+PackData.getSize(meetingId)+PackData.getSize(commentId)];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 2);
			packData.packByte((byte) 2);
			packData.packLong(meetingId);
			packData.packByte((byte) 2);
			packData.packLong(commentId);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		public  static int __unpackDelComment(ResponseNode responseNode ){
			// Decoder that reads only the return code.
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			
			return __ret;
		}
		
		//INVOKE
		public  int  delComment(long meetingId , long commentId  ){
			// Defaults to 10000 ms and true.
			return this.delComment(meetingId,commentId,10000,true);
		}
		
		public  int  delComment(long meetingId , long commentId  ,int timeoutMillis,boolean isBlock){
			return __unpackDelComment(this.invoke("MeetingInvite", "delComment", __packDelComment(meetingId,commentId),timeoutMillis, isBlock));
		}
		
		//PACK
		//type: long
		//type: const MeetingMinutes&
		public  static byte[] __packSetMeetingMinutes( long meetingId , MeetingMinutes minutes ) {
			// minutes must be non-null: its size() is part of the buffer length, and it packs
			// itself after tag 6.
			PackData packData = new PackData();
			byte[] pack_to_return = new byte[3+PackData.getSize(meetingId)+minutes.size()];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 2);
			packData.packByte((byte) 2);
			packData.packLong(meetingId);
			packData.packByte((byte) 6);
			minutes.packData(packData);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		public  static int __unpackSetMeetingMinutes(ResponseNode responseNode ){
			// Decoder that reads only the return code; a short body gives -90006.
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			
			return __ret;
		}
		
		//INVOKE
		public  int  setMeetingMinutes(long meetingId , MeetingMinutes minutes  ){
			return this.setMeetingMinutes(meetingId,minutes,10000,true);
		}
		
		public  int  setMeetingMinutes(long meetingId , MeetingMinutes minutes  ,int timeoutMillis,boolean isBlock){
			return __unpackSetMeetingMinutes(this.invoke("MeetingInvite", "setMeetingMinutes", __packSetMeetingMinutes(meetingId,minutes),timeoutMillis, isBlock));
		}
		
		//PACK
		//type: long
		public  static byte[] __packExpMeetingSignInfo( long meetingId ) {
			// Single-id layout: count 1, tag 2, then the long.
			PackData packData = new PackData();
			byte[] pack_to_return = new byte[2+PackData.getSize(meetingId)];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 1);
			packData.packByte((byte) 2);
			packData.packLong(meetingId);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		//type: string
		public  static int __unpackExpMeetingSignInfo(ResponseNode responseNode , MutableString hrefUrl ){
			// The URL string is required. A reply with no fields, or with a non-string first
			// field, gives -90006 when the service code was 0, and hrefUrl then keeps its old
			// value.
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				int paraNum=__unpackData.unpackByte();
				if(paraNum<1)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				hrefUrl.set(__unpackData.unpackString());
			} catch (PackException e) {
				if(__ret==0)
					__ret=-90006;
			}

			return __ret;
		}
		
		//INVOKE
		public  int  expMeetingSignInfo(long meetingId , MutableString hrefUrl  ){
			return this.expMeetingSignInfo(meetingId,hrefUrl,10000,true);
		}
		
		public  int  expMeetingSignInfo(long meetingId , MutableString hrefUrl  ,int timeoutMillis,boolean isBlock){
			return __unpackExpMeetingSignInfo(this.invoke("MeetingInvite", "expMeetingSignInfo", __packExpMeetingSignInfo(meetingId),timeoutMillis, isBlock),hrefUrl);
		}
		
		//PACK
		//type: string
		//type: long
		//type: int
		//type: const MeetingInviteDetail&
		//type: list
		//type: int
		public  static byte[] __packCreateNewMeetingInvite( String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt ) {
			// version is the field count. vopt != 0 sends all six fields, and a null listComments
			// then goes out as an empty list. vopt == 0 sends five fields with a non-null list, or
			// four when the list is null, which drops both the list and vopt.
			PackData packData = new PackData();
			byte version=6;
			if(vopt==0){
				version=5;
				if(listComments==null)
					version=4;
			}
			// The 5 covers the count byte and the tags for subject, startTime, isLockBegin and
			// detail. detail must be non-null.
			int size=5+PackData.getSize(subject)+PackData.getSize(startTime)+PackData.getSize(isLockBegin)+detail.size();
			if(version!=4){
				// 2 bytes for the list tag 4 and the element tag 6. A null list then adds one byte
				// for its zero count.
				size+=2;
				if(listComments==null){
					size+=1;
				} else {
					size+=PackData.getSize(listComments.size());
					for (int i = 0; i < listComments.size(); i++)
						size+=listComments.get(i).size();
				}
				if(version!=5){
					// Worked example: vopt 3 with two comments of sizes 10 and 12 gives 5 + the
					// subject, startTime, isLockBegin and detail sizes + 2 + getSize(2) + 22 + 1 +
					// getSize(3).
					size+=1+PackData.getSize(vopt);
				}
			}
			byte[] pack_to_return = new byte[size];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte)version);
			packData.packByte((byte) 3);
			packData.packString(subject);
			packData.packByte((byte) 2);
			packData.packLong(startTime);
			packData.packByte((byte) 2);
			packData.packInt(isLockBegin);
			packData.packByte((byte) 6);
			detail.packData(packData);
			// The list and vopt blocks mirror the size blocks above, so any change to which fields
			// appear must be made in both places.
			if(version!=4){
				packData.packByte((byte) 4);
				packData.packByte((byte) 6);
				if(listComments==null){
					packData.packByte((byte)0);
				} else {
					// The count is written with packInt here, while the null branch above writes
					// one zero byte; the size blocks above account for both forms.
					packData.packInt((int) listComments.size());
					for (int i = 0; i < listComments.size(); i++)
						((MeetingComment) listComments.get(i)).packData(packData);
				}
				// Reached only for version 6, which means vopt != 0.
				if(version!=5){
					packData.packByte((byte) 2);
					packData.packInt(vopt);
				}
			}
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		//type: long
		//type: list
		//type: bool
		//type: string
		//type: long
		public  static int __unpackCreateNewMeetingInvite(ResponseNode responseNode , MutableLong mid , ArrayList<MeetingComment> ret0 , MutableBoolean hasBeg , MutableString longUrl , MutableLong sharedMeetingId ){
			// Fields after mid are optional and are read in order only while paraNum says they
			// exist, so a reply with one to five fields decodes. Any holder whose field is absent
			// keeps the default set below, and ret0 is appended to, not cleared.
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			
					// These defaults are applied only after a zero transport code and before the
					// body is read, so absent fields read false, "" and 0. mid is not reset and
					// keeps its prior value if its own field fails.
					hasBeg.set(false);
					longUrl.set("");
					sharedMeetingId.set(0L);
				
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				int paraNum=__unpackData.unpackByte();
				if(paraNum<1)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				mid.set(__unpackData.unpackLong());
				// Returning here with __ret is a success path: a one-field reply supplies only the
				// id.
				if(paraNum<2)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)4))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				int len0=__unpackData.unpackInt();
				if(len0>10*1024*1024||len0<0)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				ret0.ensureCapacity(len0);
				for(int i=0;i<len0;i++){
					MeetingComment variable_ret0 =new MeetingComment();
					variable_ret0.unpackData(__unpackData);
					ret0.add(variable_ret0);
				}
				if(paraNum<3)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)1))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				hasBeg.set(__unpackData.unpackBool());
				if(paraNum<4)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				longUrl.set(__unpackData.unpackString());
				if(paraNum<5)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				sharedMeetingId.set(__unpackData.unpackLong());
			} catch (PackException e) {
				if(__ret==0)
					__ret=-90006;
			}

			return __ret;
		}
		
		//INVOKE
		public  int  createNewMeetingInvite(String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt , MutableLong mid , ArrayList<MeetingComment> ret0 , MutableBoolean hasBeg , MutableString longUrl , MutableLong sharedMeetingId ){
			// Defaults to 10000 ms and true.
			return this.createNewMeetingInvite(subject,startTime,isLockBegin,detail,listComments,vopt,mid,ret0,hasBeg,longUrl,sharedMeetingId,10000,true);
		}
		
		public  int  createNewMeetingInvite(String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt , MutableLong mid , ArrayList<MeetingComment> ret0 , MutableBoolean hasBeg , MutableString longUrl , MutableLong sharedMeetingId ,int timeoutMillis,boolean isBlock){
		
			// listComments and vopt go into the request; ret0 is the separate list that receives
			// the reply's comments.
			return __unpackCreateNewMeetingInvite(this.invoke("MeetingInvite", "createNewMeetingInvite", __packCreateNewMeetingInvite(subject,startTime,isLockBegin,detail,listComments,vopt),timeoutMillis, isBlock),mid,ret0,hasBeg,longUrl,sharedMeetingId);
		}
		
		//PACK
		//type: long
		//type: string
		//type: long
		//type: int
		//type: const MeetingInviteDetail&
		//type: list
		//type: int
		public  static byte[] __packAddNewMeetingInvite( long origMeetingId , String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt ) {
			// All seven fields are always sent. The 9 is the count byte, seven field tags and the
			// list's element tag 6. vopt's getSize is added when the array is allocated, and a
			// null listComments adds one byte for a zero count.
			PackData packData = new PackData();
			int size=9+PackData.getSize(origMeetingId)+PackData.getSize(subject)+PackData.getSize(startTime)+PackData.getSize(isLockBegin)+detail.size();
			if(listComments==null){
				size+=1;
			} else {
				size+=PackData.getSize(listComments.size());
				for (int i = 0; i < listComments.size(); i++)
					size+=listComments.get(i).size();
			}
			byte[] pack_to_return = new byte[size+PackData.getSize(vopt)];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 7);
			packData.packByte((byte) 2);
			packData.packLong(origMeetingId);
			packData.packByte((byte) 3);
			packData.packString(subject);
			packData.packByte((byte) 2);
			packData.packLong(startTime);
			packData.packByte((byte) 2);
			packData.packInt(isLockBegin);
			packData.packByte((byte) 6);
			detail.packData(packData);
			packData.packByte((byte) 4);
			packData.packByte((byte) 6);
			if(listComments==null){
				packData.packByte((byte)0);
			} else {
				packData.packInt((int) listComments.size());
				for (int i = 0; i < listComments.size(); i++)
					((MeetingComment) listComments.get(i)).packData(packData);
			}
			packData.packByte((byte) 2);
			packData.packInt(vopt);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		//type: bool
		//type: string
		//type: long
		public  static int __unpackAddNewMeetingInvite(ResponseNode responseNode , MutableBoolean hasBeg , MutableString longUrl , MutableLong origMeetingId ){
			// All three fields are required, in the order bool, string, long. Fewer than three is
			// a length error raised before any holder is written.
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				int paraNum=__unpackData.unpackByte();
				if(paraNum<3)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)1))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				hasBeg.set(__unpackData.unpackBool());
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				longUrl.set(__unpackData.unpackString());
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				origMeetingId.set(__unpackData.unpackLong());
				// Returns from inside the try on success, so the return after the catch runs only
				// after a decoding error.
				return __ret;
			} catch (PackException e) {
				if(__ret==0)
					__ret=-90006;
			}
			return __ret;
		}
		
		//INVOKE
		public  int  addNewMeetingInvite(long origMeetingId , String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt , MutableBoolean hasBeg , MutableString longUrl , MutableLong sharedMeetingId ){
			// sharedMeetingId receives the reply's trailing long through the unpack parameter
			// named origMeetingId. The origMeetingId argument itself is only sent in the request.
			return this.addNewMeetingInvite(origMeetingId,subject,startTime,isLockBegin,detail,listComments,vopt,hasBeg,longUrl,sharedMeetingId,10000,true);
		}
		
		public  int  addNewMeetingInvite(long origMeetingId , String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt , MutableBoolean hasBeg , MutableString longUrl , MutableLong sharedMeetingId ,int timeoutMillis,boolean isBlock){
			return __unpackAddNewMeetingInvite(this.invoke("MeetingInvite", "addNewMeetingInvite", __packAddNewMeetingInvite(origMeetingId,subject,startTime,isLockBegin,detail,listComments,vopt),timeoutMillis, isBlock),hasBeg,longUrl,sharedMeetingId);
		}
		
		//PACK
		//type: long
		//type: const MeetingInviteDetail&
		public  static byte[] __packModNewMeetingInviteDetail( long origMeetingId , MeetingInviteDetail detail ) {
			// Two fields, the long id and the nested detail; 3 covers the count and both tags.
			PackData packData = new PackData();
			byte[] pack_to_return = new byte[3+PackData.getSize(origMeetingId)+detail.size()];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 2);
			packData.packByte((byte) 2);
			packData.packLong(origMeetingId);
			packData.packByte((byte) 6);
			detail.packData(packData);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		//type: bool
		//type: long
		//type: string
		//type: long
		public  static int __unpackModNewMeetingInviteDetail(ResponseNode responseNode , MutableBoolean hasBeg , MutableLong meetingId , MutableString longUrl , MutableLong sharedMeetingId ){
			// Every field is optional. All four holders are reset first, and a reply with zero
			// fields returns the service code at once. Each later field is read only when paraNum
			// reaches it, in the order bool, long, string, long.
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			
					hasBeg.set(false);
					meetingId.set(0L);
					longUrl.set("");
					sharedMeetingId.set(0L);
				
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				int paraNum=__unpackData.unpackByte();
				// A fieldless reply is a success here, unlike the decoders that throw
				// PACK_LENGTH_ERROR for a zero count.
				if(paraNum<1)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)1))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				hasBeg.set(__unpackData.unpackBool());
				if(paraNum<2)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				meetingId.set(__unpackData.unpackLong());
				if(paraNum<3)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				longUrl.set(__unpackData.unpackString());
				if(paraNum<4)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				sharedMeetingId.set(__unpackData.unpackLong());
			} catch (PackException e) {
				if(__ret==0)
					__ret=-90006;
			}

			return __ret;
		}
		
		//INVOKE
		public  int  modNewMeetingInviteDetail(long origMeetingId , MeetingInviteDetail detail , MutableBoolean hasBeg , MutableLong meetingId , MutableString longUrl , MutableLong sharedMeetingId ){
			// Defaults to 10000 ms and true. All four holders must be non-null, since they are
			// reset before decoding.
			return this.modNewMeetingInviteDetail(origMeetingId,detail,hasBeg,meetingId,longUrl,sharedMeetingId,10000,true);
		}
		
		public  int  modNewMeetingInviteDetail(long origMeetingId , MeetingInviteDetail detail , MutableBoolean hasBeg , MutableLong meetingId , MutableString longUrl , MutableLong sharedMeetingId ,int timeoutMillis,boolean isBlock){
			return __unpackModNewMeetingInviteDetail(this.invoke("MeetingInvite", "modNewMeetingInviteDetail", __packModNewMeetingInviteDetail(origMeetingId,detail),timeoutMillis, isBlock),hasBeg,meetingId,longUrl,sharedMeetingId);
		}
		
		//PACK
		//type: long
		//type: long
		//type: long
		public  static byte[] __packSetapprovreId( long motionId , long action , long openId ) {
			// Three longs, each after tag 2; 4 is the count plus three tags.
			PackData packData = new PackData();
			byte[] pack_to_return = new byte[4+PackData.getSize(motionId)+PackData.getSize(action)+PackData.getSize(openId)];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 3);
			packData.packByte((byte) 2);
			packData.packLong(motionId);
			packData.packByte((byte) 2);
			packData.packLong(action);
			packData.packByte((byte) 2);
			packData.packLong(openId);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		public  static int __unpackSetapprovreId(ResponseNode responseNode ){
			// Decoder that reads only the return code.
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			
			return __ret;
		}
		
		//INVOKE
		public  int  setapprovreId(long motionId , long action , long openId  ){
			// Defaults to 10000 ms and true.
			return this.setapprovreId(motionId,action,openId,10000,true);
		}
    /**
     * The three longs are packed in the order given, into the positions the packer names motionId,
     * action and openId. The boolean is passed to invoke as is.
     */
    public int setapprovreId( long meetingId,  long approvreId,  long sessionId,  int timeoutMillis,  boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "setapprovreId", __packSetapprovreId( meetingId,  approvreId,  sessionId), timeoutMillis, isAsync);
        return __unpackSetapprovreId(r);
    }

    /**
     * len spells out the count byte, the first tag, the id, the second tag and the second id.
     * getSize is reached through the instance rs, but it is the same PackData.getSize that is
     * called statically elsewhere.
     */
    public static byte[] __packCheckIfCanApprove(long meetingId, long approvedId) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(approvedId);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 2);
        rs.packLong(approvedId);
        return reqbuff;
    }

    /**
     * Two fields are required, a bool and then a string. isApprove is set before the string's tag
     * is checked, so a bad second field leaves isApprove updated but msg unchanged.
     */
    public static int __unpackCheckIfCanApprove(ResponseNode r, MutableBoolean isApprove, MutableString msg) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 1)) {
                isApprove.set(rs.unpackBool());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 3)) {
                msg.set(rs.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int checkIfCanApprove(long meetingId, long approvedId, MutableBoolean isApprove, MutableString msg) {
         // Defaults to 10000 ms and true.
         return checkIfCanApprove(meetingId, approvedId, isApprove, msg, 10000, true);
    }

    public int checkIfCanApprove(long meetingId, long approvedId, MutableBoolean isApprove, MutableString msg, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "checkIfCanApprove", __packCheckIfCanApprove(meetingId, approvedId), timeoutMillis, isAsync);
        return __unpackCheckIfCanApprove(r, isApprove, msg);
    }

    /**
     * Same bytes as __packCheckIfCanApprove; only the method name passed to invoke differs.
     */
    public static byte[] __packCheckIfCanApproveByServer(long meetingId, long approvedId) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(approvedId);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 2);
        rs.packLong(approvedId);
        return reqbuff;
    }

    /**
     * Like __unpackCheckIfCanApprove without the bool: one mandatory string that lands in msg.
     */
    public static int __unpackCheckIfCanApproveByServer(ResponseNode r, MutableString msg) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 3)) {
                msg.set(rs.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int checkIfCanApproveByServer(long meetingId, long approvedId, MutableString msg) {
         return checkIfCanApproveByServer(meetingId, approvedId, msg, 10000, true);
    }

    public int checkIfCanApproveByServer(long meetingId, long approvedId, MutableString msg, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "checkIfCanApproveByServer", __packCheckIfCanApproveByServer(meetingId, approvedId), timeoutMillis, isAsync);
        return __unpackCheckIfCanApproveByServer(r, msg);
    }

    /**
     * len covers the count, the id tag, the id, the list tag 4 and the element tag 6. A null
     * personArr then adds one byte for its zero count; otherwise len adds the count's size and
     * each MemberUser's size().
     */
    public static byte[] __packSetMeetingNeedPerson(long meetingId, ArrayList<MemberUser> personArr) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + 1;
	if (personArr == null) {
	    len += 1;
	} else {
	    len += rs.getSize(personArr.size());
	    for (int personArrIdx = 0; personArrIdx < personArr.size(); ++personArrIdx) {
                len += personArr.get(personArrIdx).size();
	    }
	}
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 4);
        rs.packByte((byte) 6);
	if (personArr == null) {
	    rs.packByte((byte) 0);
	} else {
	    rs.packInt(personArr.size());
	    for (int personArrIdx = 0; personArrIdx < personArr.size(); ++personArrIdx) {
                personArr.get(personArrIdx).packData(rs);
	    }
	}
        return reqbuff;
    }

    /**
     * Decoder that reads only the return code. The starting -90006 never escapes, because the read
     * either succeeds or the catch returns.
     */
    public static int __unpackSetMeetingNeedPerson(ResponseNode r) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        return ret;
    }

    public int setMeetingNeedPerson(long meetingId, ArrayList<MemberUser> personArr) {
         return setMeetingNeedPerson(meetingId, personArr, 10000, true);
    }

    public int setMeetingNeedPerson(long meetingId, ArrayList<MemberUser> personArr, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "setMeetingNeedPerson", __packSetMeetingNeedPerson(meetingId, personArr), timeoutMillis, isAsync);
        return __unpackSetMeetingNeedPerson(r);
    }

    public static byte[] __packGetMeetingNeedPersions(long meetingId) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 1);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        return reqbuff;
    }

    /**
     * A null meetingNeedPersion is replaced by a local object, so the struct is still decoded and
     * checked. That object is not visible to the caller, because Java passes the reference by
     * value.
     */
    public static int __unpackGetMeetingNeedPersions(ResponseNode r, MeetingNeedPersion meetingNeedPersion) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 6)) {
		if (meetingNeedPersion == null) {
		    meetingNeedPersion = new MeetingNeedPersion();
		}
                meetingNeedPersion.unpackData(rs);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int getMeetingNeedPersions(long meetingId, MeetingNeedPersion meetingNeedPersion) {
         return getMeetingNeedPersions(meetingId, meetingNeedPersion, 10000, true);
    }

    public int getMeetingNeedPersions(long meetingId, MeetingNeedPersion meetingNeedPersion, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "getMeetingNeedPersions", __packGetMeetingNeedPersions(meetingId), timeoutMillis, isAsync);
        return __unpackGetMeetingNeedPersions(r, meetingNeedPersion);
    }

    /**
     * Two fields: the id under tag 2 and the name under tag 3.
     */
    public static byte[] __packAddMeetingNeedSelect(long meetingId, String name) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(name);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 3);
        rs.packString(name);
        return reqbuff;
    }

    /**
     * One mandatory long is read into id; after any decoding error, id keeps its earlier value.
     */
    public static int __unpackAddMeetingNeedSelect(ResponseNode r, MutableLong id) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 2)) {
                id.set(rs.unpackLong());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int addMeetingNeedSelect(long meetingId, String name, MutableLong id) {
         return addMeetingNeedSelect(meetingId, name, id, 10000, true);
    }

    public int addMeetingNeedSelect(long meetingId, String name, MutableLong id, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "addMeetingNeedSelect", __packAddMeetingNeedSelect(meetingId, name), timeoutMillis, isAsync);
        return __unpackAddMeetingNeedSelect(r, id);
    }

    /**
     * Three fields: the meeting id, the item id and the new name. The 1 + 1 and the later + 1
     * terms are the count and the three tags.
     */
    public static byte[] __packModMeetingNeedSelect(long meetingId, long id, String name) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(id) + 1 + rs.getSize(name);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 3);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 2);
        rs.packLong(id);
        rs.packByte((byte) 3);
        rs.packString(name);
        return reqbuff;
    }

    public static int __unpackModMeetingNeedSelect(ResponseNode r) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        return ret;
    }

    public int modMeetingNeedSelect(long meetingId, long id, String name) {
         return modMeetingNeedSelect(meetingId, id, name, 10000, true);
    }

    public int modMeetingNeedSelect(long meetingId, long id, String name, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "modMeetingNeedSelect", __packModMeetingNeedSelect(meetingId, id, name), timeoutMillis, isAsync);
        return __unpackModMeetingNeedSelect(r);
    }

    /**
     * Two longs, the meeting id and then the item id.
     */
    public static byte[] __packDelMeetingNeedSelect(long meetingId, long id) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(id);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 2);
        rs.packLong(id);
        return reqbuff;
    }

    public static int __unpackDelMeetingNeedSelect(ResponseNode r) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        return ret;
    }

    public int delMeetingNeedSelect(long meetingId, long id) {
         return delMeetingNeedSelect(meetingId, id, 10000, true);
    }

    public int delMeetingNeedSelect(long meetingId, long id, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "delMeetingNeedSelect", __packDelMeetingNeedSelect(meetingId, id), timeoutMillis, isAsync);
        return __unpackDelMeetingNeedSelect(r);
    }

    public static byte[] __packGetMeetNeedSelectList(long meetingId) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 1);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        return reqbuff;
    }

    /**
     * One mandatory list of MeetNeedSelectInfo. 10485760 is the same cap written elsewhere as
     * 10*1024*1024.
     */
    public static int __unpackGetMeetNeedSelectList(ResponseNode r, ArrayList<MeetNeedSelectInfo> selects) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 4)) {
                int length = rs.unpackInt();
                if (length > 10485760 || length < 0){
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                selects.ensureCapacity(length);
                for(int i=0;i<length;i++) {
                    MeetNeedSelectInfo tmp0 = new MeetNeedSelectInfo();
                    tmp0.unpackData(rs);
                    selects.add(tmp0);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int getMeetNeedSelectList(long meetingId, ArrayList<MeetNeedSelectInfo> selects) {
         return getMeetNeedSelectList(meetingId, selects, 10000, true);
    }

    public int getMeetNeedSelectList(long meetingId, ArrayList<MeetNeedSelectInfo> selects, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "getMeetNeedSelectList", __packGetMeetNeedSelectList(meetingId), timeoutMillis, isAsync);
        return __unpackGetMeetNeedSelectList(r, selects);
    }

    /**
     * Three fields: the id and two strings under tag 3, sent in the order startDate, then endDate.
     */
    public static byte[] __packGetMeetInfoHistory(long meetingId, String startDate, String endDate) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(startDate) + 1 + rs.getSize(endDate);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 3);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 3);
        rs.packString(startDate);
        rs.packByte((byte) 3);
        rs.packString(endDate);
        return reqbuff;
    }

    /**
     * One mandatory list of MeetInfoHis, appended to infos with the usual count cap.
     */
    public static int __unpackGetMeetInfoHistory(ResponseNode r, ArrayList<MeetInfoHis> infos) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 4)) {
                int length = rs.unpackInt();
                if (length > 10485760 || length < 0){
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                infos.ensureCapacity(length);
                for(int i=0;i<length;i++) {
                    MeetInfoHis tmp =  new MeetInfoHis();
                    tmp.unpackData(rs);
                    infos.add(tmp);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int getMeetInfoHistory(long meetingId, String startDate, String endDate, ArrayList<MeetInfoHis> infos) {
         return getMeetInfoHistory(meetingId, startDate, endDate, infos, 10000, true);
    }

    public int getMeetInfoHistory(long meetingId, String startDate, String endDate, ArrayList<MeetInfoHis> infos, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "getMeetInfoHistory", __packGetMeetInfoHistory(meetingId, startDate, endDate), timeoutMillis, isAsync);
        return __unpackGetMeetInfoHistory(r, infos);
    }

    /**
     * Two longs under tag 2, historyId and then userId.
     */
    public static byte[] __packExportMeetInfo(long historyId, long userId) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(historyId) + 1 + rs.getSize(userId);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(historyId);
        rs.packByte((byte) 2);
        rs.packLong(userId);
        return reqbuff;
    }

    /**
     * One mandatory string, read into fileUrl.
     */
    public static int __unpackExportMeetInfo(ResponseNode r, MutableString fileUrl) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 3)) {
                fileUrl.set(rs.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int exportMeetInfo(long historyId, long userId, MutableString fileUrl) {
         return exportMeetInfo(historyId, userId, fileUrl, 10000, true);
    }

    public int exportMeetInfo(long historyId, long userId, MutableString fileUrl, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "exportMeetInfo", __packExportMeetInfo(historyId, userId), timeoutMillis, isAsync);
        return __unpackExportMeetInfo(r, fileUrl);
    }

    /**
     * A list of longs with element tag 2. longValue() is called on each element, so a null entry
     * throws NullPointerException while the size is computed, before anything is packed.
     */
    public static byte[] __packExportMeetInfos(long meetingId, ArrayList<Long> historyIds) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + 1;
	if (historyIds == null) {
	    len += 1;
	} else {
	    len += rs.getSize(historyIds.size());
	    for (int historyIdsIdx = 0; historyIdsIdx < historyIds.size(); ++historyIdsIdx) {
                len += rs.getSize(historyIds.get(historyIdsIdx).longValue());
	    }
	}
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 4);
        rs.packByte((byte) 2);
	if (historyIds == null) {
	    rs.packByte((byte) 0);
	} else {
	    rs.packInt(historyIds.size());
	    for (int historyIdsIdx = 0; historyIdsIdx < historyIds.size(); ++historyIdsIdx) {
                rs.packLong(historyIds.get(historyIdsIdx).longValue());
	    }
	}
        return reqbuff;
    }

    /**
     * Same single-string decoding as __unpackExportMeetInfo.
     */
    public static int __unpackExportMeetInfos(ResponseNode r, MutableString fileUrl) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 3)) {
                fileUrl.set(rs.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int exportMeetInfos(long meetingId, ArrayList<Long> historyIds, MutableString fileUrl) {
         return exportMeetInfos(meetingId, historyIds, fileUrl, 10000, true);
    }

    public int exportMeetInfos(long meetingId, ArrayList<Long> historyIds, MutableString fileUrl, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "exportMeetInfos", __packExportMeetInfos(meetingId, historyIds), timeoutMillis, isAsync);
        return __unpackExportMeetInfos(r, fileUrl);
    }

    /**
     * Five fields: the id, two strings and two ints. Each of the five getSize terms is preceded by
     * its tag byte, and the leading 1 is the count.
     */
    public static byte[] __packGetMeetInfoHistoryByPage(long meetingId, String startDate, String endDate, int page, int pagesize) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(startDate) + 1 + rs.getSize(endDate) + 1 + rs.getSize(page) + 1 + rs.getSize(pagesize);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 5);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 3);
        rs.packString(startDate);
        rs.packByte((byte) 3);
        rs.packString(endDate);
        rs.packByte((byte) 2);
        rs.packInt(page);
        rs.packByte((byte) 2);
        rs.packInt(pagesize);
        return reqbuff;
    }

	/**
	 * Two mandatory fields: an int total first, then the page as a list. totalCount is set before
	 * the list tag is checked, so a list error leaves the total updated and pageList possibly
	 * partial.
	 */
	static public int __unpackGetMeetInfoHistoryByPage(ResponseNode rootp, MutableInteger totalCount, ArrayList<MeetInfoHis> pageList) {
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
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			totalCount.set(pack.unpackInt());
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size;
			size = pack.unpackInt();
			// 0x00A00000 equals 10485760, the same cap as elsewhere.
			if (size > 0x00A00000 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			pageList.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				MeetInfoHis v = new MeetInfoHis();
				v.unpackData(pack);
				pageList.add(v);
			}
		} catch (PackException e) {
			if (retcode == 0) retcode = -90006;
		}
		return retcode;
	}

	/**
	 * sortField and sortOrder fill the two string fields that __packGetMeetInfoHistoryByPage calls
	 * startDate and endDate, and pageIndex and pageSize fill its two ints. Defaults to 10000 ms
	 * and true.
	 */
	public int getMeetInfoHistoryByPage(long meetId, String sortField, String sortOrder, int pageIndex, int pageSize, MutableInteger totalCount, ArrayList<MeetInfoHis> pageList) {
		return getMeetInfoHistoryByPage(meetId, sortField, sortOrder, pageIndex, pageSize, totalCount, pageList, 10000, true);
	}

	public int getMeetInfoHistoryByPage(long meetId, String sortField, String sortOrder, int pageIndex, int pageSize, MutableInteger totalCount, ArrayList<MeetInfoHis> pageList, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "getMeetInfoHistoryByPage", __packGetMeetInfoHistoryByPage(meetId, sortField, sortOrder, pageIndex, pageSize), timeout, retry);
		return __unpackGetMeetInfoHistoryByPage(rootp, totalCount, pageList);
	}

	/**
	 * Three fields: the long id and two strings. The size is built up one tag plus one value at a
	 * time.
	 */
	static public byte[] __packImPortMeetAttend(long meetId, String meetingNumber, String password) {
		PackData pack = new PackData();
		int size = 0;
		size += 1 + 1 + PackData.getSize(meetId);
		size += 1 + PackData.getSize(meetingNumber);
		size += 1 + PackData.getSize(password);
		byte[] buff = new byte[size];
		pack.resetOutBuff(buff);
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
	 * Four mandatory fields in order: a string, a list of strings read directly with unpackString,
	 * a list of MemberUser structs, and an int. Holders are filled as decoding proceeds, so an
	 * error part-way leaves the earlier ones set.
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
	 * tagId receives the reply's first string, which the decoder names meetId; the long meetId
	 * argument is only sent.
	 */
	public int imPortMeetAttend(long meetId, String meetingNumber, String password, MutableString tagId, ArrayList<String> roomTels, ArrayList<MemberUser> members, MutableInteger role) {
		return imPortMeetAttend(meetId, meetingNumber, password, tagId, roomTels, members, role, 10000, true);
	}

	public int imPortMeetAttend(long meetId, String meetingNumber, String password, MutableString tagId, ArrayList<String> roomTels, ArrayList<MemberUser> members, MutableInteger role, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "imPortMeetAttend", __packImPortMeetAttend(meetId, meetingNumber, password), timeout, retry);
		return __unpackImPortMeetAttend(rootp, tagId, roomTels, members, role);
	}

	/**
	 * remindInfo must be non-null. The id is the first field and the reminder struct the second,
	 * after tag 6.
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
		pack.packByte((byte)6); // NestField
		remindInfo.packData(pack);
		return buff;
	}

	/**
	 * Decoder that reads only the return code.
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

	/**
	 * Single-id layout.
	 */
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
	 * One mandatory string, read into numberCode.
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
	 * The only field is the nested param, so the size is 1 count byte + 1 tag byte + param.size().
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
	 * Two mandatory fields: the list of users, then a string stored in busyInfo only after the
	 * whole list has decoded.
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
	 * Four fields: the id, the filter struct, a long offset and an int limit. filter must be
	 * non-null.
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
		pack.packInt(limit);
		return buff;
	}

	/**
	 * Three mandatory fields: a long written to offset, then the list, then a string. Each holder
	 * is set as soon as its field is read.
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
	 * offset is the long that is sent; offset_ is the holder for the long in the reply.
	 */
	public int getDJMeetingListByMgr(long meetId, DJMeetingMgrFilter filter, long offset, int limit, MutableLong offset_, ArrayList<DJMeetingMgrBasicInfo> infornmation_list_, MutableString meetingfullnumber) {
		return getDJMeetingListByMgr(meetId, filter, offset, limit, offset_, infornmation_list_, meetingfullnumber, 10000, true);
	}

	public int getDJMeetingListByMgr(long meetId, DJMeetingMgrFilter filter, long offset, int limit, MutableLong offset_, ArrayList<DJMeetingMgrBasicInfo> infornmation_list_, MutableString meetingfullnumber, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "getDJMeetingListByMgr", __packGetDJMeetingListByMgr(meetId, filter, offset, limit), timeout, retry);
		return __unpackGetDJMeetingListByMgr(rootp, offset_, infornmation_list_, meetingfullnumber);
	}

	/**
	 * Same layout as __packGetDJMeetingListByMgr, with a DJMeetingFilter in the struct slot.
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
	 * Mirrors __unpackGetDJMeetingListByMgr but fills DJMeetingBasicInfo entries.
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

	public int getMyDJMeetingList(long meetId, DJMeetingFilter filter, long offset, int limit, MutableLong offset_, ArrayList<DJMeetingBasicInfo> infomation_list, MutableString meetingfullnumber, int timeout, boolean retry) {
		ResponseNode rootp = invoke("MeetingInvite", "getMyDJMeetingList", __packGetMyDJMeetingList(meetId, filter, offset, limit), timeout, retry);
		return __unpackGetMyDJMeetingList(rootp, offset_, infomation_list, meetingfullnumber);
	}

	/**
	 * Two longs, meetId and then offset.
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
	 * Two mandatory strings, stored into meetingid and then externalmeetingid.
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

	/**
	 * Single-id layout.
	 */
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
	 * A struct and then a string are required. A null outData is replaced locally so the struct
	 * still decodes, but the caller cannot see that object. reportUrl must be non-null, because
	 * only PackException is caught.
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
			outData.unpackData(pack);
			if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			reportUrl.set(pack.unpackString());
		} catch (PackException e) {
			if (retcode == 0) retcode = -90006;
		}
		return retcode;
	}

	public int getMeetReport(long meetId, MeetReportInfo outData, MutableString reportUrl) {
		return getMeetReport(meetId, outData, reportUrl, 10000, true);
	}

    /**
     * Same call as the other overloads, written with a local request array and response. param0 is
     * the id, param1 the report holder and param2 the URL holder.
     */
    public int getMeetReport(long param0, MeetReportInfo param1, MutableString param2, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packGetMeetReport(param0);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "getMeetReport",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackGetMeetReport(__rsp, param1, param2);
    }
    
    /**
     * __in and __out are the same PackData. The size is getSize(param0) + 3 for the count and two
     * tags, plus param1.size().
     */
    public static byte[] __packSetMeetReport(long param0, MeetReportInfo param1) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 3 + param1.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)2); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        return __reqData;
    }

    /**
     * __in and __out name one PackData, so reading through either advances the same position. One
     * string field is required, and it is stored in _paramRetV.
     */
    public static int __unpackSetMeetReport(ResponseNode __rsp, MutableString _paramRetV) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackString());
        } catch (PackException e) {
            // The empty branch keeps a nonzero service code as the result; only a zero code is
            // replaced with -90006.
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    /**
     * Defaults to 10000 ms and true.
     */
    public int setMeetReport(long param0, MeetReportInfo param1, MutableString _paramRetV) {
        return setMeetReport(param0, param1, _paramRetV, 10000, true);
    }

    public int setMeetReport(long param0, MeetReportInfo param1, MutableString _paramRetV, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packSetMeetReport(param0, param1);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "setMeetReport",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackSetMeetReport(__rsp, _paramRetV);
    }
    
    /**
     * Three fields, the long and two strings; 4 is the count plus three tags.
     */
    public static byte[] __packCancelMeetingByAdmin(long param0, String param1, String param2) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 4 + PackData.getSize(param1) + PackData.getSize(param2)];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)3); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)3);
        __out.packString(param1);

        // pack param2's value
        __out.packByte((byte)3);
        __out.packString(param2);

        return __reqData;
    }

    /**
     * Same single-string decoding as __unpackSetMeetReport.
     */
    public static int __unpackCancelMeetingByAdmin(ResponseNode __rsp, MutableString _paramRetV) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int cancelMeetingByAdmin(long param0, String param1, String param2, MutableString _paramRetV) {
        return cancelMeetingByAdmin(param0, param1, param2, _paramRetV, 10000, true);
    }

    public int cancelMeetingByAdmin(long param0, String param1, String param2, MutableString _paramRetV, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packCancelMeetingByAdmin(param0, param1, param2);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "cancelMeetingByAdmin",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackCancelMeetingByAdmin(__rsp, _paramRetV);
    }
    
    /**
     * Two fields: the long and the query struct after tag 6.
     */
    public static byte[] __packGetMyDJMeetingStatistics(long param0, DJMeetingStatQuery param1) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 3 + param1.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)2); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        return __reqData;
    }

    /**
     * Requires the result struct and then a string. A null param1 is replaced by a local object,
     * so the struct is decoded and checked but not handed back.
     */
    public static int __unpackGetMyDJMeetingStatistics(ResponseNode __rsp, DJMeetingStatResult param1, MutableString _paramRetV) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(param1 == null) param1 = new DJMeetingStatResult();
            param1.unpackData(__out);

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    /**
     * param2 is the result struct to fill, and _paramRetV receives the trailing string.
     */
    public int getMyDJMeetingStatistics(long param0, DJMeetingStatQuery param1, DJMeetingStatResult param2, MutableString _paramRetV) {
        return getMyDJMeetingStatistics(param0, param1, param2, _paramRetV, 10000, true);
    }

    public int getMyDJMeetingStatistics(long param0, DJMeetingStatQuery param1, DJMeetingStatResult param2, MutableString _paramRetV, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packGetMyDJMeetingStatistics(param0, param1);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "getMyDJMeetingStatistics",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackGetMyDJMeetingStatistics(__rsp, param2, _paramRetV);
    }
    
    /**
     * Two fields: the long and the MeetingExtraInit struct.
     */
    public static byte[] __packGetMeetingConfWithExtra(long param0, MeetingExtraInit param1) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 3 + param1.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)2); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        return __reqData;
    }

    /**
     * Requires a list of MeetingGroupData and then a string. The list is appended to param1 with
     * the usual cap, and _paramRetV is set only after every element has decoded.
     */
    public static int __unpackGetMeetingConfWithExtra(ResponseNode __rsp, ArrayList<MeetingGroupData> param1, MutableString _paramRetV) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int __count = __in.unpackInt();
            if (__count > 10 * 1024 * 1024 || __count < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            param1.ensureCapacity(__count);
            for (int idx = 0; idx < __count; idx ++)
            {
                MeetingGroupData vlue = new MeetingGroupData();
                vlue.unpackData(__out);
                param1.add(vlue);
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int getMeetingConfWithExtra(long param0, MeetingExtraInit param1, ArrayList<MeetingGroupData> param2, MutableString _paramRetV) {
        return getMeetingConfWithExtra(param0, param1, param2, _paramRetV, 10000, true);
    }

    public int getMeetingConfWithExtra(long param0, MeetingExtraInit param1, ArrayList<MeetingGroupData> param2, MutableString _paramRetV, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packGetMeetingConfWithExtra(param0, param1);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "getMeetingConfWithExtra",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackGetMeetingConfWithExtra(__rsp, param2, _paramRetV);
    }
    
    /**
     * Single-id layout: getSize(param0) + 2 bytes.
     */
    public static byte[] __packGetMeetingConf(long param0) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 2];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)1); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        return __reqData;
    }

    /**
     * Same decoding as __unpackGetMeetingConfWithExtra; only the request differs.
     */
    public static int __unpackGetMeetingConf(ResponseNode __rsp, ArrayList<MeetingGroupData> param1, MutableString _paramRetV) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int __count = __in.unpackInt();
            if (__count > 10 * 1024 * 1024 || __count < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            param1.ensureCapacity(__count);
            for (int idx = 0; idx < __count; idx ++)
            {
                MeetingGroupData vlue = new MeetingGroupData();
                vlue.unpackData(__out);
                param1.add(vlue);
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int getMeetingConf(long param0, ArrayList<MeetingGroupData> param1, MutableString _paramRetV) {
        return getMeetingConf(param0, param1, _paramRetV, 10000, true);
    }

    public int getMeetingConf(long param0, ArrayList<MeetingGroupData> param1, MutableString _paramRetV, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packGetMeetingConf(param0);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "getMeetingConf",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackGetMeetingConf(__rsp, param1, _paramRetV);
    }
    
    /**
     * Four fields: a long, a string, an int and the MeetingCreateInfo struct. 5 is the count plus
     * four tags.
     */
    public static byte[] __packAddMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 5 + PackData.getSize(param1) + PackData.getSize(param2) + param3.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)4); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)3);
        __out.packString(param1);

        // pack param2's value
        __out.packByte((byte)2);
        __out.packInt(param2);

        // pack param3's value
        __out.packByte((byte)6);
        param3.packData(__out);

        return __reqData;
    }

    /**
     * Three mandatory fields, a long, a bool and a string, each written to its holder as soon as
     * it is read.
     */
    public static int __unpackAddMeetingInviteWithConf(ResponseNode __rsp, MutableLong _paramRetcode0, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetcode0.set(__in.unpackLong());

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackBool());

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV1.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int addMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3, MutableLong _paramRetcode0, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        // Defaults to 10000 ms and true.
        return addMeetingInviteWithConf(param0, param1, param2, param3, _paramRetcode0, _paramRetV, _paramRetV1, 10000, true);
    }

    public int addMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3, MutableLong _paramRetcode0, MutableBoolean _paramRetV, MutableString _paramRetV1, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packAddMeetingInviteWithConf(param0, param1, param2, param3);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "addMeetingInviteWithConf",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackAddMeetingInviteWithConf(__rsp, _paramRetcode0, _paramRetV, _paramRetV1);
    }
    
    /**
     * Two fields: the id and the MeetingCreateInfo struct.
     */
    public static byte[] __packModMeetingInviteWithConf(long param0, MeetingCreateInfo param1) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 3 + param1.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)2); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        return __reqData;
    }

    /**
     * Two mandatory fields, a bool and then a string.
     */
    public static int __unpackModMeetingInviteWithConf(ResponseNode __rsp, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackBool());

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV1.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int modMeetingInviteWithConf(long param0, MeetingCreateInfo param1, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        // This overload defaults to 30000 ms rather than the 10000 ms most others use.
        return modMeetingInviteWithConf(param0, param1, _paramRetV, _paramRetV1, 30000, true);
    }

    public int modMeetingInviteWithConf(long param0, MeetingCreateInfo param1, MutableBoolean _paramRetV, MutableString _paramRetV1, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packModMeetingInviteWithConf(param0, param1);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "modMeetingInviteWithConf",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackModMeetingInviteWithConf(__rsp, _paramRetV, _paramRetV1);
    }
    
    /**
     * Same byte layout as __packAddMeetingInviteWithConf; the method name given to invoke tells
     * the two operations apart.
     */
    public static byte[] __packSaveMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 5 + PackData.getSize(param1) + PackData.getSize(param2) + param3.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)4); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)3);
        __out.packString(param1);

        // pack param2's value
        __out.packByte((byte)2);
        __out.packInt(param2);

        // pack param3's value
        __out.packByte((byte)6);
        param3.packData(__out);

        return __reqData;
    }

    /**
     * Two mandatory fields, a long and then a string. There is no bool, unlike the add reply.
     */
    public static int __unpackSaveMeetingInviteWithConf(ResponseNode __rsp, MutableLong _paramRetcode0, MutableString _paramRetV1) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetcode0.set(__in.unpackLong());

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV1.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int saveMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3, MutableLong _paramRetcode0, MutableString _paramRetV1) {
        return saveMeetingInviteWithConf(param0, param1, param2, param3, _paramRetcode0, _paramRetV1, 10000, true);
    }

    public int saveMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3, MutableLong _paramRetcode0, MutableString _paramRetV1, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packSaveMeetingInviteWithConf(param0, param1, param2, param3);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "saveMeetingInviteWithConf",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackSaveMeetingInviteWithConf(__rsp, _paramRetcode0, _paramRetV1);
    }
    
    /**
     * Same layout as __packModMeetingInviteWithConf.
     */
    public static byte[] __packPublishMeetingInviteWithConf(long param0, MeetingCreateInfo param1) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 3 + param1.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)2); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        return __reqData;
    }

    /**
     * Bool then string, as in __unpackModMeetingInviteWithConf.
     */
    public static int __unpackPublishMeetingInviteWithConf(ResponseNode __rsp, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackBool());

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV1.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int publishMeetingInviteWithConf(long param0, MeetingCreateInfo param1, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        // Defaults to 30000 ms, like modMeetingInviteWithConf.
        return publishMeetingInviteWithConf(param0, param1, _paramRetV, _paramRetV1, 30000, true);
    }

    public int publishMeetingInviteWithConf(long param0, MeetingCreateInfo param1, MutableBoolean _paramRetV, MutableString _paramRetV1, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packPublishMeetingInviteWithConf(param0, param1);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "publishMeetingInviteWithConf",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackPublishMeetingInviteWithConf(__rsp, _paramRetV, _paramRetV1);
    }
    
    /**
     * Four fields: the user id, the filter struct, a long and an int. 5 is the count plus four
     * tags, and param1 must be non-null.
     */
    public static byte[] __packGetMyMeetingList(long param0, MeetingFilter param1, long param2, int param3) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 5 + param1.size() + PackData.getSize(param2) + PackData.getSize(param3)];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)4); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        // pack param2's value
        __out.packByte((byte)2);
        __out.packLong(param2);

        // pack param3's value
        __out.packByte((byte)2);
        __out.packInt(param3);

        return __reqData;
    }

    /**
     * Three mandatory fields, read in order into the caller's holders: a long, a list of
     * MeetingBasicInfo and a string.
     */
    public static int __unpackGetMyMeetingList(ResponseNode rsp, MutableLong meetingId, ArrayList<MeetingBasicInfo> meetingInfo, MutableString nextCookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 meetingId
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            meetingId.set(unpacker.unpackLong());
            // field #1 meetingInfo
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int meetingInfo_size = unpacker.unpackInt();
            if( meetingInfo_size > 10*1024*1024 || meetingInfo_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            meetingInfo.ensureCapacity( meetingInfo_size);
            for (int index = 0; index < meetingInfo_size; ++index) {
                MeetingBasicInfo element = new MeetingBasicInfo();
                element.unpackData(unpacker);
                meetingInfo.add(element);
            }
            // field #2 nextCookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            nextCookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    /**
     * 获取个人相关会议列表
     */
    public int getMyMeetingList(long userId, MeetingFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingBasicInfo> meetingInfo, MutableString nextCookie){
        // lastId and pageSize are sent, while meetingId and nextCookie receive the reply's long
        // and string. Defaults to 10000 ms and true.
        return getMyMeetingList(userId, filter, lastId, pageSize, meetingId, meetingInfo, nextCookie, 10000, true);
    }

    /**
     * 获取个人相关会议列表
     */
    public int getMyMeetingList(long userId, MeetingFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingBasicInfo> meetingInfo, MutableString nextCookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "getMyMeetingList", __packGetMyMeetingList(userId, filter, lastId, pageSize), timeout, isSync);
        return __unpackGetMyMeetingList(rsp, meetingId, meetingInfo, nextCookie);
    }

    /**
     * Example: a null meetingIds needs 4 bytes, holding the count, list tag 4, element tag 2 and a
     * zero count byte. A list [7] needs 3 + getSize(1) + getSize(7).
     */
    public static byte[] __packGetMeetingForRoomDisplayList(ArrayList<Long> meetingIds) {
        PackData packer = new PackData();
        int size;
        if (meetingIds == null) {
            size = 4;
        } else {
            size = 3 + PackData.getSize(meetingIds.size());
            for (int i = 0; i < meetingIds.size(); ++i) {
                size += PackData.getSize(meetingIds.get(i).longValue());
            }
        }
        byte[] bytes = new byte[size];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)1);
        packer.packByte((byte)4);
        packer.packByte((byte)2);
        if( meetingIds == null) {
            packer.packByte((byte)0);
        } else {
            packer.packInt( meetingIds.size());
            for( int i = 0; i < meetingIds.size(); ++i) {
                packer.packLong(meetingIds.get(i));
            }
        }

        return bytes;
    }

    /**
     * Two mandatory fields: a list, then a string stored in lastCookie.
     */
    public static int __unpackGetMeetingForRoomDisplayList(ResponseNode rsp, ArrayList<MeetingForRoomDisplayInfo> displayList, MutableString lastCookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 displayList
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int displayList_size = unpacker.unpackInt();
            if( displayList_size > 10*1024*1024 || displayList_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            displayList.ensureCapacity( displayList_size);
            for (int index = 0; index < displayList_size; ++index) {
                MeetingForRoomDisplayInfo element = new MeetingForRoomDisplayInfo();
                element.unpackData(unpacker);
                displayList.add(element);
            }
            // field #1 lastCookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            lastCookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    public int getMeetingForRoomDisplayList(ArrayList<Long> meetingIds, ArrayList<MeetingForRoomDisplayInfo> displayList, MutableString lastCookie){
        return getMeetingForRoomDisplayList(meetingIds, displayList, lastCookie, 10000, true);
    }

    public int getMeetingForRoomDisplayList(ArrayList<Long> meetingIds, ArrayList<MeetingForRoomDisplayInfo> displayList, MutableString lastCookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "getMeetingForRoomDisplayList", __packGetMeetingForRoomDisplayList(meetingIds), timeout, isSync);
        return __unpackGetMeetingForRoomDisplayList(rsp, displayList, lastCookie);
    }

    /**
     * Single-id layout.
     */
    public static byte[] __packGetMeetingListWithRoom(long userId) {
        PackData packer = new PackData();
        byte[] bytes = new byte[2 + PackData.getSize(userId)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)1);
        packer.packByte((byte)2);
        packer.packLong(userId);

        return bytes;
    }

    /**
     * A list of MeetingListWithRoomItem and then a string, both mandatory.
     */
    public static int __unpackGetMeetingListWithRoom(ResponseNode rsp, ArrayList<MeetingListWithRoomItem> items, MutableString cookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 items
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int items_size = unpacker.unpackInt();
            if( items_size > 10*1024*1024 || items_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            items.ensureCapacity( items_size);
            for (int index = 0; index < items_size; ++index) {
                MeetingListWithRoomItem element = new MeetingListWithRoomItem();
                element.unpackData(unpacker);
                items.add(element);
            }
            // field #1 cookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            cookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    public int getMeetingListWithRoom(long userId, ArrayList<MeetingListWithRoomItem> items, MutableString cookie){
        return getMeetingListWithRoom(userId, items, cookie, 10000, true);
    }

    public int getMeetingListWithRoom(long userId, ArrayList<MeetingListWithRoomItem> items, MutableString cookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "getMeetingListWithRoom", __packGetMeetingListWithRoom(userId), timeout, isSync);
        return __unpackGetMeetingListWithRoom(rsp, items, cookie);
    }

    /**
     * Four fields around the MeetingWithRoomFilter struct; 5 is the count plus four tags.
     */
    public static byte[] __packFilterMeetingListWithRoom(long userId, MeetingWithRoomFilter filter, long lastId, int pageSize) {
        PackData packer = new PackData();
        byte[] bytes = new byte[5 + PackData.getSize(userId) + filter.size() + PackData.getSize(lastId) + PackData.getSize(pageSize)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)4);
        packer.packByte((byte)2);
        packer.packLong(userId);
        packer.packByte((byte)6);
        filter.packData(packer);
        packer.packByte((byte)2);
        packer.packLong(lastId);
        packer.packByte((byte)2);
        packer.packInt(pageSize);

        return bytes;
    }

    /**
     * A long, a struct and a string are required. A null filterResult is replaced locally so the
     * struct is still consumed before the string, but the decoded result is not returned to the
     * caller.
     */
    public static int __unpackFilterMeetingListWithRoom(ResponseNode rsp, MutableLong meetingId, MeetingWithRoomFilterResult filterResult, MutableString nextCookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 meetingId
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            meetingId.set(unpacker.unpackLong());
            // field #1 filterResult
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (filterResult == null) filterResult = new MeetingWithRoomFilterResult();
            filterResult.unpackData(unpacker);
            // field #2 nextCookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            nextCookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    /**
     * 根据条件过滤会议列表
     */
    public int filterMeetingListWithRoom(long userId, MeetingWithRoomFilter filter, long lastId, int pageSize, MutableLong meetingId, MeetingWithRoomFilterResult filterResult, MutableString nextCookie){
        return filterMeetingListWithRoom(userId, filter, lastId, pageSize, meetingId, filterResult, nextCookie, 10000, true);
    }

    /**
     * 根据条件过滤会议列表
     */
    public int filterMeetingListWithRoom(long userId, MeetingWithRoomFilter filter, long lastId, int pageSize, MutableLong meetingId, MeetingWithRoomFilterResult filterResult, MutableString nextCookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "filterMeetingListWithRoom", __packFilterMeetingListWithRoom(userId, filter, lastId, pageSize), timeout, isSync);
        return __unpackFilterMeetingListWithRoom(rsp, meetingId, filterResult, nextCookie);
    }

    /**
     * Same four-field layout as __packFilterMeetingListWithRoom, with a MeetingListFilter.
     */
    public static byte[] __packGetMyMeetingListByPage(long userId, MeetingListFilter filter, long lastId, int pageSize) {
        PackData packer = new PackData();
        byte[] bytes = new byte[5 + PackData.getSize(userId) + filter.size() + PackData.getSize(lastId) + PackData.getSize(pageSize)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)4);
        packer.packByte((byte)2);
        packer.packLong(userId);
        packer.packByte((byte)6);
        filter.packData(packer);
        packer.packByte((byte)2);
        packer.packLong(lastId);
        packer.packByte((byte)2);
        packer.packInt(pageSize);

        return bytes;
    }

    /**
     * Long, list, string; the list holds MeetingListBasicItem entries and is appended to.
     */
    public static int __unpackGetMyMeetingListByPage(ResponseNode rsp, MutableLong meetingId, ArrayList<MeetingListBasicItem> items, MutableString nextCookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 meetingId
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            meetingId.set(unpacker.unpackLong());
            // field #1 items
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int items_size = unpacker.unpackInt();
            if( items_size > 10*1024*1024 || items_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            items.ensureCapacity( items_size);
            for (int index = 0; index < items_size; ++index) {
                MeetingListBasicItem element = new MeetingListBasicItem();
                element.unpackData(unpacker);
                items.add(element);
            }
            // field #2 nextCookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            nextCookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    /**
     * 获取个人相关会议列表
     */
    public int getMyMeetingListByPage(long userId, MeetingListFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingListBasicItem> items, MutableString nextCookie){
        return getMyMeetingListByPage(userId, filter, lastId, pageSize, meetingId, items, nextCookie, 10000, true);
    }

    /**
     * 获取个人相关会议列表
     */
    public int getMyMeetingListByPage(long userId, MeetingListFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingListBasicItem> items, MutableString nextCookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "getMyMeetingListByPage", __packGetMyMeetingListByPage(userId, filter, lastId, pageSize), timeout, isSync);
        return __unpackGetMyMeetingListByPage(rsp, meetingId, items, nextCookie);
    }

    /**
     * Same four-field layout, with an ArchiveFilter struct.
     */
    public static byte[] __packGetArchiveMeetingList(long userId, ArchiveFilter filter, long lastId, int pageSize) {
        PackData packer = new PackData();
        byte[] bytes = new byte[5 + PackData.getSize(userId) + filter.size() + PackData.getSize(lastId) + PackData.getSize(pageSize)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)4);
        packer.packByte((byte)2);
        packer.packLong(userId);
        packer.packByte((byte)6);
        filter.packData(packer);
        packer.packByte((byte)2);
        packer.packLong(lastId);
        packer.packByte((byte)2);
        packer.packInt(pageSize);

        return bytes;
    }

    /**
     * A long, a list of MeetingArchiveBasicInfo and a string, all mandatory.
     */
    public static int __unpackGetArchiveMeetingList(ResponseNode rsp, MutableLong meetingId, ArrayList<MeetingArchiveBasicInfo> meetingInfo, MutableString nextCookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 meetingId
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            meetingId.set(unpacker.unpackLong());
            // field #1 meetingInfo
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int meetingInfo_size = unpacker.unpackInt();
            if( meetingInfo_size > 10*1024*1024 || meetingInfo_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            meetingInfo.ensureCapacity( meetingInfo_size);
            for (int index = 0; index < meetingInfo_size; ++index) {
                MeetingArchiveBasicInfo element = new MeetingArchiveBasicInfo();
                element.unpackData(unpacker);
                meetingInfo.add(element);
            }
            // field #2 nextCookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            nextCookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    public int getArchiveMeetingList(long userId, ArchiveFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingArchiveBasicInfo> meetingInfo, MutableString nextCookie){
        return getArchiveMeetingList(userId, filter, lastId, pageSize, meetingId, meetingInfo, nextCookie, 10000, true);
    }

    public int getArchiveMeetingList(long userId, ArchiveFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingArchiveBasicInfo> meetingInfo, MutableString nextCookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "getArchiveMeetingList", __packGetArchiveMeetingList(userId, filter, lastId, pageSize), timeout, isSync);
        return __unpackGetArchiveMeetingList(rsp, meetingId, meetingInfo, nextCookie);
    }

    /**
     * Same size rules as __packGetMeetingForRoomDisplayList: 4 bytes for a null list, otherwise 3
     * plus the count's size and each id.
     */
    public static byte[] __packCloseReminds(ArrayList<Long> meetingIds) {
        PackData packer = new PackData();
        int size;
        if (meetingIds == null) {
            size = 4;
        } else {
            size = 3 + PackData.getSize(meetingIds.size());
            for (int i = 0; i < meetingIds.size(); ++i) {
                size += PackData.getSize(meetingIds.get(i).longValue());
            }
        }
        byte[] bytes = new byte[size];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)1);
        packer.packByte((byte)4);
        packer.packByte((byte)2);
        if( meetingIds == null) {
            packer.packByte((byte)0);
        } else {
            packer.packInt( meetingIds.size());
            for( int i = 0; i < meetingIds.size(); ++i) {
                packer.packLong(meetingIds.get(i));
            }
        }

        return bytes;
    }

    public boolean closeReminds(ArrayList<Long> meetingIds) {
        // Passes true as the notify flag.
        return closeReminds(meetingIds, true);
    }

    public boolean closeReminds(ArrayList<Long> meetingIds, boolean wantResponse) {
        // Sent with notify rather than invoke: the boolean comes straight from notify, and no
        // reply body is decoded, so there is no matching decoder.
        return notify("MeetingInvite", "closeReminds", __packCloseReminds(meetingIds), wantResponse);
    }

    /**
     * Three fields, the long and two strings; 4 is the count plus three tags.
     */
    public static byte[] __packHandleTimerTask(long targetId, String taskTypeId, String taskAttachData) {
        PackData packer = new PackData();
        byte[] bytes = new byte[4 + PackData.getSize(targetId) + PackData.getSize(taskTypeId) + PackData.getSize(taskAttachData)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)3);
        packer.packByte((byte)2);
        packer.packLong(targetId);
        packer.packByte((byte)3);
        packer.packString(taskTypeId);
        packer.packByte((byte)3);
        packer.packString(taskAttachData);

        return bytes;
    }

    public boolean handleTimerTask(long targetId, String taskTypeId, String taskAttachData) {
        return handleTimerTask(targetId, taskTypeId, taskAttachData, true);
    }

    public boolean handleTimerTask(long targetId, String taskTypeId, String taskAttachData, boolean wantResponse) {
        // Sent through notify; the result is notify's boolean, with no return code to decode.
        return notify("MeetingInvite", "handleTimerTask", __packHandleTimerTask(targetId, taskTypeId, taskAttachData), wantResponse);
    }

    /**
     * Six fields: three longs and an int under tag 2, and two strings under tag 3. 7 is the count
     * plus six tags.
     */
    public static byte[] __packSetMeetRoomApproveStatus(long applyId, long creatorId, String title, long roomId, String creatorNick, int status) {
        PackData packer = new PackData();
        byte[] bytes = new byte[7+PackData.getSize(applyId)+PackData.getSize(creatorId)+PackData.getSize(title)+PackData.getSize(roomId)+PackData.getSize(creatorNick)+PackData.getSize(status)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)6);
        packer.packByte((byte)2);
        packer.packLong(applyId);
        packer.packByte((byte)2);
        packer.packLong(creatorId);
        packer.packByte((byte)3);
        packer.packString(title);
        packer.packByte((byte)2);
        packer.packLong(roomId);
        packer.packByte((byte)3);
        packer.packString(creatorNick);
        packer.packByte((byte)2);
        packer.packInt(status);

        return bytes;
    }

    public boolean setMeetRoomApproveStatus(long applyId, long creatorId, String title, long roomId, String creatorNick, int status) {
        return setMeetRoomApproveStatus(applyId, creatorId, title, roomId, creatorNick, status, true);
    }

    public boolean setMeetRoomApproveStatus(long applyId, long creatorId, String title, long roomId, String creatorNick, int status, boolean wantResponse) {
        // Notify call; the boolean is notify's own result.
        return notify("MeetingInvite", "setMeetRoomApproveStatus", __packSetMeetRoomApproveStatus(applyId, creatorId, title, roomId, creatorNick, status), wantResponse);
    }

/*
* 邀请接口
*/
	/**
	 * 请假审批完成通知
	 */
	public static byte[] __packSetMeetLeaveApproveStatus(long meetId, long uid, String orgId, String uname, int status, String reason)
	{
		// Same framing: 7 is the count byte plus six tags, followed by each value's getSize.
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 7 + PackData.getSize(meetId) + PackData.getSize(uid) + PackData.getSize(orgId) + PackData.getSize(uname) + PackData.getSize(status) + PackData.getSize(reason);
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)6);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(uid);
    	__packer__.packByte((byte)3);
    	__packer__.packString(orgId);
    	__packer__.packByte((byte)3);
    	__packer__.packString(uname);
    	__packer__.packByte((byte)2);
    	__packer__.packInt(status);
    	__packer__.packByte((byte)3);
    	__packer__.packString(reason);
    	
    	return buffer;
	}
	
	/**
	 * 设置请假审批状态
	 * @param meetId 会议id
	 * @param uid 当前请假审批人uid
	 * @param orgId 组织id
	 * @param uname 审批人用户名
	 * @param status 状态
	 * @param reason 原因
	 * @return 是否成功
	 */
	public boolean setMeetLeaveApproveStatus(long meetId, long uid, String orgId, String uname, int status, String reason)
	{
		// Passes true as the final notify argument.
		return setMeetLeaveApproveStatus( meetId, uid, orgId, uname, status, reason, true );
	}
	
	/**
	 * 设置请假审批状态
	 * @param meetId 会议id
	 * @param uid 当前请假审批人uid
	 * @param orgId 组织id
	 * @param uname 审批人用户名
	 * @param status 状态
	 * @param reason 原因
	 * @param blocked 是否阻塞，true为阻塞
	 * @return 是否成功
	 */
	public boolean setMeetLeaveApproveStatus(long meetId, long uid, String orgId, String uname, int status, String reason, boolean blocked )
	{
		// Returns notify's boolean; nothing is read back from a reply.
		return notify( "MeetingInvite", "setMeetLeaveApproveStatus", __packSetMeetLeaveApproveStatus(meetId, uid, orgId, uname, status, reason), blocked );
	}
	
	/**
	 * 由会议室管理员取消会议
	 */
	public static byte[] __packCancelMeetingByRoomAdmin(long meetId, String title, String place, String reason)
	{
		// Four fields; 5 is the count plus four tags.
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 5 + PackData.getSize(meetId) + PackData.getSize(title) + PackData.getSize(place) + PackData.getSize(reason);
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)4);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)3);
    	__packer__.packString(title);
    	__packer__.packByte((byte)3);
    	__packer__.packString(place);
    	__packer__.packByte((byte)3);
    	__packer__.packString(reason);
    	
    	return buffer;
	}
	
	/**
	 * Reads only the return code. A failure to read it sets -90006 and falls through to the single
	 * return, which gives the same result as returning early.
	 */
	public static int    __unpackCancelMeetingByRoomAdmin(ResponseNode __response__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			__ret__ = -90006;
		}
		
		return __ret__;
	}
	
	/**
	 * 由会议室管理员取消会议
	 * @param mid 会议id
	 * @param title 主题
	 * @param place 地址
     * @param reason 取消原因
	 * @return 返回错误码0代表成功
	 */
	public int cancelMeetingByRoomAdmin(long mid, String title, String place, String reason)
	{
		// Defaults to 6000 ms, shorter than the 10000 ms most other overloads use.
		return cancelMeetingByRoomAdmin( mid, title, place, reason, 6000, true );
	}
	
	/**
	 * 由会议室管理员取消会议
	 * @param mid 会议id
	 * @param title 主题
	 * @param place 地址
     * @param reason 取消原因
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int cancelMeetingByRoomAdmin(long mid, String title, String place, String reason, int timeout, boolean blocked )
	{
		return __unpackCancelMeetingByRoomAdmin( invoke( "MeetingInvite", "cancelMeetingByRoomAdmin", __packCancelMeetingByRoomAdmin(mid, title, place, reason), timeout , blocked) );
	}
	
	/**
	 * 由会议室预定人取消会议
	 */
	public static byte[] __packCancelMeetingByRoomBookCreator(long meetId, String title, String place)
	{
		// Three fields; 4 is the count plus three tags.
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 4 + PackData.getSize(meetId) + PackData.getSize(title) + PackData.getSize(place);
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)3);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)3);
    	__packer__.packString(title);
    	__packer__.packByte((byte)3);
    	__packer__.packString(place);
    	
    	return buffer;
	}
	
	/**
	 * Same return-code-only decoding as __unpackCancelMeetingByRoomAdmin.
	 */
	public static int    __unpackCancelMeetingByRoomBookCreator(ResponseNode __response__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			__ret__ = -90006;
		}
		
		return __ret__;
	}
	
	/**
	 * 由会议室预定人取消会议
	 * @param mid 会议id
	 * @param title 主题
	 * @param place 地址
	 * @return 返回错误码0代表成功
	 */
	public int cancelMeetingByRoomBookCreator(long mid, String title, String place)
	{
		// Defaults to 6000 ms.
		return cancelMeetingByRoomBookCreator( mid, title, place, 6000, true );
	}
	
	/**
	 * 由会议室预定人取消会议
	 * @param mid 会议id
	 * @param title 主题
	 * @param place 地址
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int cancelMeetingByRoomBookCreator(long mid, String title, String place, int timeout, boolean blocked )
	{
		return __unpackCancelMeetingByRoomBookCreator( invoke( "MeetingInvite", "cancelMeetingByRoomBookCreator", __packCancelMeetingByRoomBookCreator(mid, title, place), timeout , blocked) );
	}
	
	/**
	 * 获得会议基本信息
	 */
	public static byte[] __packGetMeetingSimpleInfo(long meetId)
	{
		// Single-id layout.
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 2 + PackData.getSize(meetId);
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)1);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	
    	return buffer;
	}
	
	/**
	 * One struct field is required. A null __stub__ is replaced locally, so the struct is decoded
	 * and validated but not returned.
	 */
	public static int    __unpackGetMeetingSimpleInfo(ResponseNode __response__, MeetingSimpleInfo __stub__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			return -90006;
		}
		
		try
		{
    		if( __unpacker__.unpackByte() < 1 ) {
    			throw new PackException(3, "PACK_LENGTH_ERROR");
    		}
			
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)6) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		
		    if( __stub__ == null ) {
		    	__stub__ = new MeetingSimpleInfo();
		    }
    		__stub__.unpackData(__unpacker__);
    	}
		catch(PackException __ex__)
		{
			if( __ret__ == 0 ) {
				__ret__ = -90006;
			}
		}
		
		return __ret__;
	}
	
	/**
	 * 获得会议基本信息
	 * @param mid 会议id
	 * @param info 响应参数，会议信息
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingSimpleInfo(long mid, MeetingSimpleInfo info)
	{
		// Defaults to 10000 ms and true.
		return getMeetingSimpleInfo( mid, info, 10000, true );
	}
	
	/**
	 * 获得会议基本信息
	 * @param mid 会议id
	 * @param info 响应参数，会议信息
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingSimpleInfo(long mid, MeetingSimpleInfo info, int timeout, boolean blocked )
	{
		return __unpackGetMeetingSimpleInfo( invoke( "MeetingInvite", "getMeetingSimpleInfo", __packGetMeetingSimpleInfo(mid), timeout , blocked), info );
	}
	
	/**
	 * 批量获得会议基本信息
	 */
	public static byte[] __packGetMeetingSimpleInfos(ArrayList<Long> meetids)
	{
		// A null meetids needs 4 bytes, holding the count, list tag 4, element tag 2 and a zero
		// count byte. Otherwise the size is 3 + getSize(size) + each id.
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 0;
    
    	if( meetids == null ) {
    		__iBufLen__ = 4;
    	}
    	else {
    		__iBufLen__ = 3 + PackData.getSize(meetids.size() );
    		for(int ii=0; ii<meetids.size(); ii++) {
    			__iBufLen__ += PackData.getSize(meetids.get(ii));
    		}
    	}
    	
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)1);
    	__packer__.packByte((byte)4);
    	__packer__.packByte((byte)2);
    	if( meetids == null ) {
    		__packer__.packByte((byte)0);
    	}
    	else {
    		__packer__.packInt(meetids.size());
    		for(int ii=0; ii<meetids.size(); ii++) {
    			__packer__.packLong(meetids.get(ii));
    		}
    	}
    	
    	return buffer;
	}
	
	/**
	 * Map reply under tag 5: long keys, each followed by a MeetingSimpleInfo. Existing entries
	 * remain, and a repeated key keeps the last value because TreeMap.put replaces.
	 */
	public static int    __unpackGetMeetingSimpleInfos(ResponseNode __response__, TreeMap<Long, MeetingSimpleInfo> __stub__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			return -90006;
		}
		
		try
		{
    		if( __unpacker__.unpackByte() < 1 ) {
    			throw new PackException(3, "PACK_LENGTH_ERROR");
    		}
			
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)5) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		
		    int __iLen__ = __unpacker__.unpackInt();
	        if( __iLen__ > 10485760 || __iLen__ < 0 ) {
    		    throw new PackException(3, "PACK_LENGTH_ERROR");
		    }
	        for(int i=0; i<__iLen__; i++) {
	        	Long key = new Long(__unpacker__.unpackLong());
	        	MeetingSimpleInfo value = new MeetingSimpleInfo();
	        	value.unpackData( __unpacker__ );
	        	__stub__.put(key, value);
	        }
    	}
		catch(PackException __ex__)
		{
			if( __ret__ == 0 ) {
				__ret__ = -90006;
			}
		}
		
		return __ret__;
	}
	
	/**
	 * 批量获得会议基本信息
	 * @param meetids 会议id列表
	 * @param info 响应参数，会议信息列表
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingSimpleInfos(ArrayList<Long> meetids, TreeMap<Long, MeetingSimpleInfo> info)
	{
		// Defaults to 10000 ms and true. info must be non-null, since put is called on it.
		return getMeetingSimpleInfos( meetids, info, 10000, true );
	}
	
	/**
	 * 批量获得会议基本信息
	 * @param meetids 会议id列表
	 * @param info 响应参数，会议信息列表
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingSimpleInfos(ArrayList<Long> meetids, TreeMap<Long, MeetingSimpleInfo> info, int timeout, boolean blocked )
	{
		return __unpackGetMeetingSimpleInfos( invoke( "MeetingInvite", "getMeetingSimpleInfos", __packGetMeetingSimpleInfos(meetids), timeout , blocked), info );
	}
	
	/**
	 * 批量获得会议服务器信息
	 */
	public static byte[] __packGetMeetingServerInfos(ArrayList<Long> meetids, String reportIp)
	{
		// Example: a null meetids needs 5 bytes (count, list tag, element tag, zero count, string
		// tag) plus getSize(reportIp). A non-null list needs 4 + getSize(size) + the ids, followed
		// by the same string size.
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 0;
    
    	if( meetids == null ) {
    		__iBufLen__ = 5;
    	}
    	else {
    		__iBufLen__ = 4 + PackData.getSize(meetids.size() );
    		for(int ii=0; ii<meetids.size(); ii++) {
    			__iBufLen__ += PackData.getSize(meetids.get(ii));
    		}
    	}
    	__iBufLen__ += PackData.getSize(reportIp);
    	
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)2);
    	__packer__.packByte((byte)4);
    	__packer__.packByte((byte)2);
    	if( meetids == null ) {
    		__packer__.packByte((byte)0);
    	}
    	else {
    		__packer__.packInt(meetids.size());
    		for(int ii=0; ii<meetids.size(); ii++) {
    			__packer__.packLong(meetids.get(ii));
    		}
    	}
    	__packer__.packByte((byte)3);
    	__packer__.packString(reportIp);
    	
    	return buffer;
	}
	
	/**
	 * Same map decoding as __unpackGetMeetingSimpleInfos, but with MeetingServerInfo values.
	 */
	public static int    __unpackGetMeetingServerInfos(ResponseNode __response__, TreeMap<Long, MeetingServerInfo> __stub__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			return -90006;
		}
		
		try
		{
    		if( __unpacker__.unpackByte() < 1 ) {
    			throw new PackException(3, "PACK_LENGTH_ERROR");
    		}
			
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)5) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		
		    int __iLen__ = __unpacker__.unpackInt();
	        if( __iLen__ > 10485760 || __iLen__ < 0 ) {
    		    throw new PackException(3, "PACK_LENGTH_ERROR");
		    }
	        for(int i=0; i<__iLen__; i++) {
	        	Long key = new Long(__unpacker__.unpackLong());
	        	MeetingServerInfo value = new MeetingServerInfo();
	        	value.unpackData( __unpacker__ );
	        	__stub__.put(key, value);
	        }
    	}
		catch(PackException __ex__)
		{
			if( __ret__ == 0 ) {
				__ret__ = -90006;
			}
		}
		
		return __ret__;
	}
	
	/**
	 * 批量获得会议服务器信息
	 * @param meetids 会议id列表
	 * @param reportIp 上报的IP
	 * @param info 响应参数，会议信息列表
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingServerInfos(ArrayList<Long> meetids, String reportIp, TreeMap<Long, MeetingServerInfo> info)
	{
		// Defaults to 10000 ms and true.
		return getMeetingServerInfos( meetids, reportIp, info, 10000, true );
	}
	
	/**
	 * 批量获得会议服务器信息
	 * @param meetids 会议id列表
	 * @param reportIp 上报的IP
	 * @param info 响应参数，会议信息列表
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int getMeetingServerInfos(ArrayList<Long> meetids, String reportIp, TreeMap<Long, MeetingServerInfo> info, int timeout, boolean blocked )
	{
		return __unpackGetMeetingServerInfos( invoke( "MeetingInvite", "getMeetingServerInfos", __packGetMeetingServerInfos(meetids, reportIp), timeout , blocked), info );
	}
	
	/**
	 * 添加会议通知
	 */
	public static byte[] __packAddOneMeetingInviteWithConf(long uid, long from_uid, String from_name, int form_type, MeetingCreateInfo meetinginfo, boolean push)
	{
		// Six fields. The 8 is the count byte, six tags and one byte for the trailing bool;
		// meetinginfo must be non-null.
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 8 + PackData.getSize(uid) + PackData.getSize(from_uid) + PackData.getSize(from_name) + PackData.getSize(form_type) + meetinginfo.size();
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)6);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(uid);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(from_uid);
    	__packer__.packByte((byte)3);
    	__packer__.packString(from_name);
    	__packer__.packByte((byte)2);
    	__packer__.packInt(form_type);
    	__packer__.packByte((byte)6);
    	meetinginfo.packData(__packer__);
    	__packer__.packByte((byte)1);
    	__packer__.packBool(push);
    	
    	return buffer;
	}
	
	/**
	 * Bool then string, both mandatory, stored in html and err.
	 */
	public static int    __unpackAddOneMeetingInviteWithConf(ResponseNode __response__, MutableBoolean html, MutableString err)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			return -90006;
		}
		
		try
		{
    		if( __unpacker__.unpackByte() < 2 ) {
    			throw new PackException(3, "PACK_LENGTH_ERROR");
    		}
			
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)1) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		html.set( __unpacker__.unpackBool() );
    		
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)3) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		err.set( __unpacker__.unpackString() );
    	}
		catch(PackException __ex__)
		{
			if( __ret__ == 0 ) {
				__ret__ = -90006;
			}
		}
		
		return __ret__;
	}
	
	/**
	 * 添加会议通知
	 * @param uid 用户id
	 * @param from_uid 来源用户id
	 * @param from_name 来源用户名称
	 * @param form_type 来源类型
	 * @param meetinginfo 会议基本信息
	 * @param push 是否直接push
	 * @param html 响应参数，布尔结果
	 * @param err 响应参数，字符串结果
	 * @return 返回错误码0代表成功
	 */
	public int addOneMeetingInviteWithConf(long uid, long from_uid, String from_name, int form_type, MeetingCreateInfo meetinginfo, boolean push, MutableBoolean html, MutableString err)
	{
		// Defaults to 30000 ms.
		return addOneMeetingInviteWithConf( uid, from_uid, from_name, form_type, meetinginfo, push, html, err, 30000, true );
	}
	
	/**
	 * 添加会议通知
	 * @param uid 用户id
	 * @param from_uid 来源用户id
	 * @param from_name 来源用户名称
	 * @param form_type 来源类型
	 * @param meetinginfo 会议基本信息
	 * @param push 是否直接push
	 * @param html 响应参数，布尔结果
	 * @param err 响应参数，字符串结果
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int addOneMeetingInviteWithConf(long uid, long from_uid, String from_name, int form_type, MeetingCreateInfo meetinginfo, boolean push, MutableBoolean html, MutableString err, int timeout, boolean blocked )
	{
		return __unpackAddOneMeetingInviteWithConf( invoke( "MeetingInvite", "addOneMeetingInviteWithConf", __packAddOneMeetingInviteWithConf(uid, from_uid, from_name, form_type, meetinginfo, push), timeout , blocked), html, err );
	}
	
	/**
	 * 更新会议组织管控权限
	 */
	public static byte[] __packSetMeetingOrgControl(long meetId, ArrayList<MeetingGroupData> groupData)
	{
		// 4 covers the count, the id tag, list tag 4 and element tag 6. A null groupData adds one
		// byte for its zero count.
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 0;
    
    	__iBufLen__ = 4 + PackData.getSize(meetId);
    	if( groupData == null ) {
    		__iBufLen__ += 1;
    	}
    	else {
    		__iBufLen__ += PackData.getSize(groupData.size() );
    		for(int ii=0; ii<groupData.size(); ii++) {
    			__iBufLen__ += groupData.get(ii).size();
    		}
    	}
    	
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)2);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)4);
    	__packer__.packByte((byte)6);
    	if( groupData == null ) {
    		__packer__.packByte((byte)0);
    	}
    	else {
    		__packer__.packInt(groupData.size());
    		for(int ii=0; ii<groupData.size(); ii++) {
    			groupData.get(ii).packData(__packer__);
    		}
    	}
    	
    	return buffer;
	}
	
	/**
	 * Reads only the return code; a failure sets -90006 and falls through to the single return.
	 */
	public static int    __unpackSetMeetingOrgControl(ResponseNode __response__)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			__ret__ = -90006;
		}
		
		return __ret__;
	}
	
	/**
	 * 更新会议组织管控权限
	 * @param meetId 会议id
	 * @param groupData 会议组织管控权限详情列表
	 * @return 返回错误码0代表成功
	 */
	public int setMeetingOrgControl(long meetId, ArrayList<MeetingGroupData> groupData)
	{
		// Defaults to 10000 ms and true.
		return setMeetingOrgControl( meetId, groupData, 10000, true );
	}
	
	/**
	 * 更新会议组织管控权限
	 * @param meetId 会议id
	 * @param groupData 会议组织管控权限详情列表
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int setMeetingOrgControl(long meetId, ArrayList<MeetingGroupData> groupData, int timeout, boolean blocked )
	{
		return __unpackSetMeetingOrgControl( invoke( "MeetingInvite", "setMeetingOrgControl", __packSetMeetingOrgControl(meetId, groupData), timeout , blocked) );
	}
	
	/**
	 * 更新调度台用户提醒时间
	 */
	public static byte[] __packSetMeetingDispatcherRemindTime(long meetId, String accountId, long remindTime)
	{
		// Three fields; 4 is the count plus three tags.
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 4 + PackData.getSize(meetId) + PackData.getSize(accountId) + PackData.getSize(remindTime);
    
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)3);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)3);
    	__packer__.packString(accountId);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(remindTime);
    	
    	return buffer;
	}
	
	/**
	 * 更新调度台用户提醒时间
	 * @param meetId 会议id
	 * @param accountId 调度台用户accountId
	 * @param remindTime 调度台用户提醒时间
	 * @return boolean
	 */
	public boolean setMeetingDispatcherRemindTime(long meetId, String accountId, long remindTime)
	{
		// Passes true as the final notify argument.
		return setMeetingDispatcherRemindTime( meetId, accountId, remindTime, true );
	}
	
	/**
	 * 更新调度台用户提醒时间
	 * @param meetId 会议id
	 * @param accountId 调度台用户accountId
	 * @param remindTime 调度台用户提醒时间
	 * @param blocked 是否在当前线程阻塞
	 * @return boolean
	 */
	public boolean setMeetingDispatcherRemindTime(long meetId, String accountId, long remindTime, boolean blocked )
	{
		// Notify call; its boolean is returned without any reply decoding.
		return notify( "MeetingInvite", "setMeetingDispatcherRemindTime", __packSetMeetingDispatcherRemindTime(meetId, accountId, remindTime), blocked );
	}
	
	/**
	 * 批量获取导出中参会人员数据
	 */
	public static byte[] __packGetExportMeetDataBatch(long meetId, ArrayList<Long> userIds)
	{
		// 4 covers the count, the id tag, list tag 4 and element tag 2. A null userIds adds one
		// byte for the zero count.
		PackData __packer__ = new PackData();
    	int __iBufLen__ = 0;
    
    	__iBufLen__ = 4 + PackData.getSize(meetId);
    	if( userIds == null ) {
    		__iBufLen__ += 1;
    	}
    	else {
    		__iBufLen__ += PackData.getSize(userIds.size() );
    		for(int ii=0; ii<userIds.size(); ii++) {
    			__iBufLen__ += PackData.getSize(userIds.get(ii));
    		}
    	}
    	
    	byte[] buffer = new byte[__iBufLen__];
    	
    	__packer__.resetOutBuff(buffer);
    	
    	__packer__.packByte((byte)2);
    	__packer__.packByte((byte)2);
    	__packer__.packLong(meetId);
    	__packer__.packByte((byte)4);
    	__packer__.packByte((byte)2);
    	if( userIds == null ) {
    		__packer__.packByte((byte)0);
    	}
    	else {
    		__packer__.packInt(userIds.size());
    		for(int ii=0; ii<userIds.size(); ii++) {
    			__packer__.packLong(userIds.get(ii));
    		}
    	}
    	
    	return buffer;
	}
	
	/**
	 * Map reply whose long keys are followed directly by string values, with no nested struct per
	 * entry. Entries go into infos through TreeMap.put, so a repeated key keeps the last string,
	 * and a failure midway keeps the pairs already read.
	 */
	public static int    __unpackGetExportMeetDataBatch(ResponseNode __response__, TreeMap<Long, String> infos)
	{
		int __ret__ = __response__.getRetcode();
		if( __ret__ != 0 ) {
			return __ret__;
		}
		
		PackData __unpacker__ = new PackData();
		__unpacker__.resetInBuff(__response__.getRspdata());
		
		try
		{
    		__ret__ = __unpacker__.unpackInt();
		}
		catch(PackException __ex__)
		{
			return -90006;
		}
		
		try
		{
    		if( __unpacker__.unpackByte() < 1 ) {
    			throw new PackException(3, "PACK_LENGTH_ERROR");
    		}
			
    		if( !PackData.matchType(__unpacker__.unpackFieldType().baseType_, (byte)5) ) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
    		
		    int __iLen__ = __unpacker__.unpackInt();
	        if( __iLen__ > 10485760 || __iLen__ < 0 ) {
    		    throw new PackException(3, "PACK_LENGTH_ERROR");
		    }
	        for(int i=0; i<__iLen__; i++) {
	        	Long key = new Long(__unpacker__.unpackLong());
	        	String value = __unpacker__.unpackString();
	        	infos.put(key, value);
	        }
    	}
		catch(PackException __ex__)
		{
			if( __ret__ == 0 ) {
				__ret__ = -90006;
			}
		}
		
		return __ret__;
	}
	
	/**
	 * 批量获取导出中参会人员数据
	 * @param meetId 会议id
	 * @param userIds 需要获取数据的用户列表
	 * @param infos 获取到的导出的参会人员的各种数据
	 * @return 返回错误码0代表成功
	 */
	public int getExportMeetDataBatch(long meetId, ArrayList<Long> userIds, TreeMap<Long, String> infos)
	{
		// Defaults to 10000 ms and true.
		return getExportMeetDataBatch( meetId, userIds, infos, 10000, true );
	}
	
	/**
	 * 批量获取导出中参会人员数据
	 * @param meetId 会议id
	 * @param userIds 需要获取数据的用户列表
	 * @param infos 获取到的导出的参会人员的各种数据
	 * @param timeout 超时时间，毫秒
	 * @param blocked 是否在当前线程阻塞
	 * @return 返回错误码0代表成功
	 */
	public int getExportMeetDataBatch(long meetId, ArrayList<Long> userIds, TreeMap<Long, String> infos, int timeout, boolean blocked )
	{
		return __unpackGetExportMeetDataBatch( invoke( "MeetingInvite", "getExportMeetDataBatch", __packGetExportMeetDataBatch(meetId, userIds), timeout , blocked), infos );
	}
}
