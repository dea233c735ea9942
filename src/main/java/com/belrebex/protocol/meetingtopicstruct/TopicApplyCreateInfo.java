/*
 * Gathers the data to create a topic application: creator, meeting title and time, convener,
 * remark and a list of MeetingTopicDetail entries. packData() always writes all six fields in that
 * order behind a mask byte of 6. The two users and each list element are nested through their own
 * packData(). unpackData() requires all six fields and reads them back in the same order, and
 * size() mirrors packData() field by field.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicApplyCreateInfo implements PackStruct{

    protected MeetingTopicCommonUser creator_;
    protected String meetingTitle_;
    protected long meetingTime_ = (long)0;
    protected MeetingTopicCommonUser convener_;
    protected String remark_;
    protected ArrayList<MeetingTopicDetail> topicInfos_;

    /**
     * Both users are created here because size() and packData() call them without null checks.
     */
    public TopicApplyCreateInfo(){
        creator_ = new MeetingTopicCommonUser();
        convener_ = new MeetingTopicCommonUser();
    }

    public static ArrayList<String> names(){
        ArrayList<String>  fields = new ArrayList<String >(6);
        fields.add("creator");
        fields.add("meetingTitle");
        fields.add("meetingTime");
        fields.add("convener");
        fields.add("remark");
        fields.add("topicInfos");
        return fields;
    }

    public MeetingTopicCommonUser getCreator(){
        return creator_;
    }

    public void setCreator(MeetingTopicCommonUser creator_){
        this.creator_ = creator_; 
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

    public MeetingTopicCommonUser getConvener(){
        return convener_;
    }

    public void setConvener(MeetingTopicCommonUser convener_){
        this.convener_ = convener_; 
    }

    public String getRemark(){
        return remark_;
    }

    public void setRemark(String remark_){
        this.remark_ = remark_; 
    }

    public ArrayList<MeetingTopicDetail> getTopicInfos(){
        return topicInfos_;
    }

    public void setTopicInfos(ArrayList<MeetingTopicDetail> topicInfos_){
        this.topicInfos_ = topicInfos_; 
    }

    public int size(){
        int _ret_ = 0;
                
        // Six header bytes: the mask byte and a type byte for each of the five non-list fields;
        // the list's two tag bytes are added below.
        _ret_ += 6;
        {
           _ret_ += creator_.size();
        }
        
        {
           _ret_ += PackData.getSize(meetingTitle_);
        }
        
        {
           _ret_ += PackData.getSize(meetingTime_);
        }
        
        {
           _ret_ += convener_.size();
        }
        
        {
           _ret_ += PackData.getSize(remark_);
        }
        
        {
           // Two bytes for the list and element tags, then either one zero byte for a null list or
           // the count's size plus every element's size.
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
        
        return _ret_;
    }

    public void packData(PackData _os_){
        byte _mask_ = 0;
        
        // The mask is always 6, since every field is written regardless of its value.
        _mask_ = (byte)(_mask_ + 6);
        
        _os_.packByte(_mask_);
        
                
        // Type byte 6 marks a nested struct, here the creator, whose own mask and fields follow.
        _os_.packByte((byte) 6);
         
        creator_.packData(_os_);
                 
        
        
        _os_.packByte((byte) 3);

        _os_.packString(meetingTitle_);
                 
        
        
        _os_.packByte((byte) 2);

        _os_.packLong(meetingTime_);
                 
        
        
        _os_.packByte((byte) 6);
         
        convener_.packData(_os_);
                 
        
        
        _os_.packByte((byte) 3);

        _os_.packString(remark_);
                 
        
        
        _os_.packByte((byte) 4);
        
        {
           _os_.packByte((byte) 6);
           // With a null list a single zero byte replaces the int count; an empty list writes a
           // count of 0.
           if (topicInfos_ == null) {
              _os_.packByte((byte)0);
           } else {
              _os_.packInt(topicInfos_.size());
              for(int _i_ = 0; _i_ < topicInfos_.size(); _i_++){
                 topicInfos_.get(_i_).packData(_os_);
              }
           }
        }
                 
    }

    public void unpackData(PackData _os_) throws PackException{
        byte _mask_ = 0;
        _mask_ = _os_.unpackByte();
        int _fieldCount_ = 6;
        // Every field is required, so a mask below 6 throws PACK_LENGTH_ERROR.
        if(_mask_ < _fieldCount_){
           throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
         
        // Replaces a user cleared to null by a setter before reading into it; the same is done for
        // the convener below.
        if(creator_ == null){
           creator_ = new MeetingTopicCommonUser();
        }
        creator_.unpackData(_os_);
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        meetingTitle_ = _os_.unpackString();
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        meetingTime_ = _os_.unpackLong();
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
         
        if(convener_ == null){
           convener_ = new MeetingTopicCommonUser();
        }
        convener_.unpackData(_os_);
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        remark_ = _os_.unpackString();
                 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        {
            // The count must lie between 0 and 10,485,760 inclusive, otherwise PACK_LENGTH_ERROR
            // is thrown.
            int _length_ = _os_.unpackInt();
            if (_length_ > 10 * 1024 * 1024 || _length_ < 0) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            // Nothing is allocated for a zero count, which leaves topicInfos_ as it was.
            if (_length_ > 0)
                topicInfos_ = new ArrayList<MeetingTopicDetail>(_length_);
            for (int _i_ = 0; _i_ < _length_; _i_++) {
                MeetingTopicDetail _item_ = new MeetingTopicDetail();
                _item_.unpackData(_os_);
                topicInfos_.add(_item_);
            }
        }
                 
        // Fields beyond the sixth are passed over with one peekField call each.
        for (int _i_ = _fieldCount_; _i_ < _mask_; _i_++) {
            _os_.peekField();
        }
    }
}
