/*
 * Describes a topic application: ids and times, a meeting title, two lists of
 * MeetingTopicForApplyBasicInfo and an approval status, packed through PackData in that order. The
 * first six fields are always written. The approval status is written only when nonzero, which
 * raises the mask byte from 6 to 7. Each list is written as type byte 4, element type byte 6, a
 * count, and then each element's own packData() output; unpackData() rebuilds the elements by
 * calling their unpackData(). size() follows the same layout and has to change along with
 * packData().
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicApplyBasicInfo implements PackStruct{

    protected long topicApplyId_ = (long)0;
    protected long createTime_ = (long)0;
    protected String meetingTitle_;
    protected long meetingTime_ = (long)0;
    /**
     * Both lists may be null; packing and sizing then write and count a single zero byte in place
     * of the count.
     */
    protected ArrayList<MeetingTopicForApplyBasicInfo> topicInfos_;
    protected ArrayList<MeetingTopicForApplyBasicInfo> passTopicInfos_;
    protected int approveStatus_ = 0;

    public TopicApplyBasicInfo(){
    }

    public static ArrayList<String> names(){
        ArrayList<String>  fields = new ArrayList<String >(7);
        fields.add("topicApplyId");
        fields.add("createTime");
        fields.add("meetingTitle");
        fields.add("meetingTime");
        fields.add("topicInfos");
        fields.add("passTopicInfos");
        fields.add("approveStatus");
        return fields;
    }

    public long getTopicApplyId(){
        return topicApplyId_;
    }

    public void setTopicApplyId(long topicApplyId_){
        this.topicApplyId_ = topicApplyId_; 
    }

    public long getCreateTime(){
        return createTime_;
    }

    public void setCreateTime(long createTime_){
        this.createTime_ = createTime_; 
    }

    public String getMeetingTitle(){
        return meetingTitle_;
    }

    public void setMeetingTitle(String meetingTitle_){
        this.meetingTitle_ = meetingTitle_; 
    }

    public long getMeetingTime(){
        return meetingTime_;
    }

    public void setMeetingTime(long meetingTime_){
        this.meetingTime_ = meetingTime_; 
    }

    public ArrayList<MeetingTopicForApplyBasicInfo> getTopicInfos(){
        return topicInfos_;
    }

    public void setTopicInfos(ArrayList<MeetingTopicForApplyBasicInfo> topicInfos_){
        this.topicInfos_ = topicInfos_; 
    }

    public ArrayList<MeetingTopicForApplyBasicInfo> getPassTopicInfos(){
        return passTopicInfos_;
    }

    public void setPassTopicInfos(ArrayList<MeetingTopicForApplyBasicInfo> passTopicInfos_){
        this.passTopicInfos_ = passTopicInfos_; 
    }

    public int getApproveStatus(){
        return approveStatus_;
    }

    public void setApproveStatus(int approveStatus_){
        this.approveStatus_ = approveStatus_; 
    }

    public int size(){
        int _ret_ = 0;
                
        // Five header bytes: the mask byte and one type byte for each of the four scalar fields;
        // the lists and the status add their own.
        _ret_ += 5;
        {
           _ret_ += PackData.getSize(topicApplyId_);
        }
        
        {
           _ret_ += PackData.getSize(createTime_);
        }
        
        {
           _ret_ += PackData.getSize(meetingTitle_);
        }
        
        {
           _ret_ += PackData.getSize(meetingTime_);
        }
        
        {
           // Each list costs two tag bytes (4 and 6); a null list adds one more for the zero byte,
           // otherwise the count's size and every element's size are added.
           _ret_ += 2;
           if(topicInfos_ == null){
              
              _ret_ += 1;
           }else{
              _ret_ += PackData.getSize(topicInfos_.size());
              for(int _i_ = 0; _i_< topicInfos_.size(); _i_++){
                 _ret_ += topicInfos_.get(_i_).size();
              }
           }
        }
        
        {
           _ret_ += 2;
           if(passTopicInfos_ == null){
              
              _ret_ += 1;
           }else{
              _ret_ += PackData.getSize(passTopicInfos_.size());
              for(int _i_ = 0; _i_< passTopicInfos_.size(); _i_++){
                 _ret_ += passTopicInfos_.get(_i_).size();
              }
           }
        }
        
        // The status only counts when nonzero, matching packData(): status 2 adds one type byte
        // plus its value size, while status 0 adds nothing.
        if(approveStatus_ != 0){
            
            _ret_ += 1;
           _ret_ += PackData.getSize(approveStatus_);
        }
        return _ret_;
    }

    public void packData(PackData _os_){
        byte _mask_ = 0;
        // Mask 6 means the status is omitted, and 7 means it follows the second list.
        if(approveStatus_ == 0){
           
           _mask_ = (byte)(_mask_ + 6);
        }
        else{
           _mask_ = (byte)(_mask_ + 7);
        }
        _os_.packByte(_mask_);
                
        
        
        _os_.packByte((byte) 2);

        _os_.packLong(topicApplyId_);
                 
        
        
        _os_.packByte((byte) 2);

        _os_.packLong(createTime_);
                 
        
        
        _os_.packByte((byte) 3);

        _os_.packString(meetingTitle_);
                 
        
        
        _os_.packByte((byte) 2);

        _os_.packLong(meetingTime_);
                 
        
        
        _os_.packByte((byte) 4);
        
        {
           _os_.packByte((byte) 6);
           // A null list is written as a single zero byte instead of a packed int count; an empty
           // list writes a count of 0.
           if (topicInfos_ == null) {
              _os_.packByte((byte)0);
           } else {
              _os_.packInt(topicInfos_.size());
              for(int _i_ = 0; _i_ < topicInfos_.size(); _i_++){
                 topicInfos_.get(_i_).packData(_os_);
              }
           }
        }
                 
        
        
        _os_.packByte((byte) 4);
        
        {
           _os_.packByte((byte) 6);
           if (passTopicInfos_ == null) {
              _os_.packByte((byte)0);
           } else {
              _os_.packInt(passTopicInfos_.size());
              for(int _i_ = 0; _i_ < passTopicInfos_.size(); _i_++){
                 passTopicInfos_.get(_i_).packData(_os_);
              }
           }
        }
                 
        // A zero status is left off entirely, so a reader keeps its own current status value.
        if(approveStatus_ == 0){
           return;
        }
        
        
        _os_.packByte((byte) 2);

        _os_.packInt(approveStatus_);
                 
    }

    public void unpackData(PackData _os_) throws PackException{
        byte _mask_ = 0;
        _mask_ = _os_.unpackByte();
        int _fieldCount_ = 6;
        // The six fields up to the second list are required; the status is optional.
        if(_mask_ < _fieldCount_){
           throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        topicApplyId_ = _os_.unpackLong();
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        createTime_ = _os_.unpackLong();
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        meetingTitle_ = _os_.unpackString();
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        meetingTime_ = _os_.unpackLong();
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        {
            // Counts above 10*1024*1024 (10,485,760) or below zero are rejected before any list is
            // allocated.
            int _length_ = _os_.unpackInt();
            if (_length_ > 10 * 1024 * 1024 || _length_ < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // A count of 0 allocates nothing, so the field keeps its previous value, which is null
            // on a new object.
            if (_length_ > 0)
                topicInfos_ = new ArrayList<MeetingTopicForApplyBasicInfo>(_length_);
            for (int _i_ = 0; _i_ < _length_; _i_++) {
                // Each element is a new object filled from the stream, so list entries never share
                // state.
                MeetingTopicForApplyBasicInfo _item_ = new MeetingTopicForApplyBasicInfo();
                _item_.unpackData(_os_);
                topicInfos_.add(_item_);
            }
        }
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        {
            int _length_ = _os_.unpackInt();
            if (_length_ > 10 * 1024 * 1024 || _length_ < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (_length_ > 0)
                passTopicInfos_ = new ArrayList<MeetingTopicForApplyBasicInfo>(_length_);
            for (int _i_ = 0; _i_ < _length_; _i_++) {
                MeetingTopicForApplyBasicInfo _item_ = new MeetingTopicForApplyBasicInfo();
                _item_.unpackData(_os_);
                passTopicInfos_.add(_item_);
            }
        }
                 
        // Mask 6 ends here, and approveStatus_ is not reset.
        if(_mask_ < 7){
           return;
        }
        
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        approveStatus_ = _os_.unpackInt();
                 
        // Starts at 7, the number of known fields, and calls peekField once for each additional
        // one.
        for (int _i_ = 7; _i_ < _mask_; _i_++) {
            _os_.peekField();
        }
    }
}
