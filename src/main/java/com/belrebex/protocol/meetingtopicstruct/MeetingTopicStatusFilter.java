/*
 * Holds a keyword and a topic status and packs them keyword first, leaving out trailing default
 * fields. size() and packData() derive the same mask from the values. unpackData() reads as many
 * fields as the mask says and leaves the rest untouched. The keyword is written as a string behind
 * type byte 3 and the status as an int behind type byte 2.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingTopicStatusFilter implements PackStruct{

    /**
     * Defaults to "" so an unset keyword can be dropped from the packed form; null is not treated
     * as empty.
     */
    protected String keyword_ = "";
    protected int topicStatus_ = 0;

    public MeetingTopicStatusFilter(){
    }

    public static ArrayList<String> names(){
        ArrayList<String>  fields = new ArrayList<String >(2);
        fields.add("keyword");
        fields.add("topicStatus");
        return fields;
    }

    public String getKeyword(){
        return keyword_;
    }

    public void setKeyword(String keyword_){
        this.keyword_ = keyword_; 
    }

    public int getTopicStatus(){
        return topicStatus_;
    }

    public void setTopicStatus(int topicStatus_){
        this.topicStatus_ = topicStatus_; 
    }

    public int size(){
        int _ret_ = 0;
        // The status is the last field, so it is tested first: status 0 with keyword "" gives mask
        // 0, status 0 with keyword "a" gives 1, and any nonzero status gives 2 even with an empty
        // keyword.
        byte _mask_ = 2;
        if(topicStatus_ == 0){
           _mask_--;
           if("".equals(keyword_)){
              _mask_--;
           }
        }
                
        _ret_ += 1;
        if(_mask_ == 0){
           return _ret_;
        }
        
        _ret_ += 1;
        _ret_ += PackData.getSize(keyword_);
        if(_mask_ == 1){
           return _ret_;
        }
        
        _ret_ += 1;
        _ret_ += PackData.getSize(topicStatus_);
        return _ret_;
    }

    public void packData(PackData _os_){
        byte _mask_ = 2;
        if(topicStatus_ == 0){
           _mask_--;
           if("".equals(keyword_)){
              _mask_--;
           }
        }
        _os_.packByte(_mask_);
        if (_mask_ == 0){
           return;
        }
        
        
        // The keyword goes out whenever the mask is at least 1, even if it is empty, because the
        // status follows it.
        _os_.packByte((byte) 3);

        _os_.packString(keyword_);
                 
        if(_mask_ == 1){
           return;
        }
        
        
        _os_.packByte((byte) 2);

        _os_.packInt(topicStatus_);
                 
    }

    public void unpackData(PackData _os_) throws PackException{
        byte _mask_ = 0;
        _mask_ = _os_.unpackByte();
        int _fieldCount_ = 2;
        // Fewer fields than this class knows is accepted; the mask then caps how many are read.
        if(_mask_ < _fieldCount_){
            _fieldCount_ = _mask_;
        }
        if(_fieldCount_ < 1){
           return;
        }
        
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        keyword_ = _os_.unpackString();
                 
        // With a mask of 1 only the keyword is read, and topicStatus_ keeps its current value.
        if(_fieldCount_ < 2){
           return;
        }
        
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        topicStatus_ = _os_.unpackInt();
                 
        // Only reached when both fields were read; calls peekField once per field beyond the
        // second.
        for (int _i_ = _fieldCount_; _i_ < _mask_; _i_++) {
            _os_.peekField();
        }
    }
}
