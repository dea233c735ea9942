/*
 * Carries a topic id, its creator as a nested MeetingTopicCommonUser, and a title, packed in that
 * order through PackData. packData() writes a mask byte of 3 and then type-tagged values, handing
 * the creator's bytes to the nested object's own packData(). unpackData() mirrors this and
 * delegates to the nested unpackData(). size() must follow the same layout so its total matches
 * what packData() emits.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingTopicForCollectDeptInfo implements PackStruct{

    protected long meetingTopicId_ = (long)0;
    protected MeetingTopicCommonUser creator_;
    protected String topicTitle_;

    public MeetingTopicForCollectDeptInfo(){
        // The creator is created up front because size() and packData() call into it without a
        // null check.
        creator_ = new MeetingTopicCommonUser();
    }

    public static ArrayList<String> names(){
        ArrayList<String>  fields = new ArrayList<String >(3);
        fields.add("meetingTopicId");
        fields.add("creator");
        fields.add("topicTitle");
        return fields;
    }

    public long getMeetingTopicId(){
        return meetingTopicId_;
    }

    public void setMeetingTopicId(long meetingTopicId_){
        this.meetingTopicId_ = meetingTopicId_; 
    }

    public MeetingTopicCommonUser getCreator(){
        return creator_;
    }

    public void setCreator(MeetingTopicCommonUser creator_){
        this.creator_ = creator_; 
    }

    public String getTopicTitle(){
        return topicTitle_;
    }

    public void setTopicTitle(String topicTitle_){
        this.topicTitle_ = topicTitle_; 
    }

    public int size(){
        int _ret_ = 0;
                
        // Four header bytes: the mask byte and one type byte per field; the nested creator's own
        // header is counted by its size().
        _ret_ += 4;
        {
           _ret_ += PackData.getSize(meetingTopicId_);
        }
        
        {
           _ret_ += creator_.size();
        }
        
        {
           _ret_ += PackData.getSize(topicTitle_);
        }
        
        return _ret_;
    }

    public void packData(PackData _os_){
        byte _mask_ = 0;
        
        _mask_ = (byte)(_mask_ + 3);
                        
        _os_.packByte(_mask_);
        _os_.packByte((byte) 2);

        _os_.packLong(meetingTopicId_);
                 
        // Type byte 6 precedes the nested struct, and unpackData() checks for the same value
        // before delegating to it.
        _os_.packByte((byte) 6);
         
        creator_.packData(_os_);
                 
        _os_.packByte((byte) 3);

        _os_.packString(topicTitle_);
                 
    }

    public void unpackData(PackData _os_) throws PackException{
        byte _mask_ = 0;
        _mask_ = _os_.unpackByte();
        int _fieldCount_ = 3;
        // All three fields are required, so a mask under 3 fails with PACK_LENGTH_ERROR and
        // nothing is read.
        if(_mask_ < _fieldCount_){
           throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        meetingTopicId_ = _os_.unpackLong();
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
         
        // A setter may have stored null, so a fresh user is made before reading into it.
        if(creator_ == null){
           creator_ = new MeetingTopicCommonUser();
        }
        creator_.unpackData(_os_);
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        topicTitle_ = _os_.unpackString();
                 
        // Fields counted by the mask past the third are passed over with one peekField call each.
        for (int _i_ = _fieldCount_; _i_ < _mask_; _i_++) {
            _os_.peekField();
        }
    }
}
