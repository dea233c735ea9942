/*
 * Holds a topic id and a title and converts them to and from the PackData binary form. size()
 * predicts the byte count that packData() writes. unpackData() reads the same layout back in the
 * same order: a mask byte giving the field count, then for each field a type byte followed by its
 * value. Both fields are always written, and unpackData() rejects input whose mask counts fewer
 * than two.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingTopicForApplyBasicInfo implements PackStruct{

    protected long meetingTopicId_ = (long)0;
    protected String topicTitle_;

    public MeetingTopicForApplyBasicInfo(){
    }

    public static ArrayList<String> names(){
        ArrayList<String>  fields = new ArrayList<String >(2);
        fields.add("meetingTopicId");
        fields.add("topicTitle");
        return fields;
    }

    public long getMeetingTopicId(){
        return meetingTopicId_;
    }

    public void setMeetingTopicId(long meetingTopicId_){
        this.meetingTopicId_ = meetingTopicId_; 
    }

    public String getTopicTitle(){
        return topicTitle_;
    }

    public void setTopicTitle(String topicTitle_){
        this.topicTitle_ = topicTitle_; 
    }

    public int size(){
        int _ret_ = 0;
                
        // Three header bytes: one mask byte plus one type byte for each of the two fields; the
        // values' own sizes are added below.
        _ret_ += 3;
        {
           _ret_ += PackData.getSize(meetingTopicId_);
        }
        
        {
           _ret_ += PackData.getSize(topicTitle_);
        }
        
        return _ret_;
    }

    public void packData(PackData _os_){
        byte _mask_ = 0;
        
        // The mask is just the field count, fixed at 2 because neither field is ever left out.
        _mask_ = (byte)(_mask_ + 2);
        
                
        _os_.packByte(_mask_);
        _os_.packByte((byte) 2);

        _os_.packLong(meetingTopicId_);
                 
        _os_.packByte((byte) 3);

        _os_.packString(topicTitle_);
                 
    }

    public void unpackData(PackData _os_) throws PackException{
        byte _mask_ = 0;
        _mask_ = _os_.unpackByte();
        int _fieldCount_ = 2;
        // A mask of 0 or 1 means a required field is missing, so reading stops with
        // PACK_LENGTH_ERROR before any field changes.
        if(_mask_ < _fieldCount_){
           throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        meetingTopicId_ = _os_.unpackLong();
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        topicTitle_ = _os_.unpackString();
                 
        // A mask above 2 counts fields this class does not read; peekField is called once for each
        // of them, e.g. three times for a mask of 5.
        for (int _i_ = _fieldCount_; _i_ < _mask_; _i_++) {
            _os_.peekField();
        }
    }
}
