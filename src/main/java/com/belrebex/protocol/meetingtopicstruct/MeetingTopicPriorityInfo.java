/*
 * Holds an id and a name and packs them with trailing default fields left out. size() and
 * packData() compute the same mask: 2 normally, 1 when the name is empty, and 0 when the id is
 * also 0. They then write only that many type-tagged fields. unpackData() accepts any mask, reads
 * just the fields present and leaves the rest at their current values.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingTopicPriorityInfo implements PackStruct{

    protected long id_ = (long)0;
    /**
     * The empty default is what the mask test compares against; a null name does not equal "" and
     * so keeps the mask at 2.
     */
    protected String name_ = "";

    public MeetingTopicPriorityInfo(){
    }

    public static ArrayList<String> names(){
        ArrayList<String>  fields = new ArrayList<String >(2);
        fields.add("id");
        fields.add("name");
        return fields;
    }

    public long getId(){
        return id_;
    }

    public void setId(long id_){
        this.id_ = id_; 
    }

    public String getName(){
        return name_;
    }

    public void setName(String name_){
        this.name_ = name_; 
    }

    public int size(){
        int _ret_ = 0;
        // Fields are dropped from the end only: with name "x" and id 0 the mask stays 2, while
        // with name "" and id 5 it becomes 1.
        byte _mask_ = 2;
        if("".equals(name_)){
           _mask_--;
           if(id_ == 0){
              _mask_--;
           }
        }
                
        _ret_ += 1;
        if(_mask_ == 0){
           return _ret_;
        }
        
        // For id 5 and an empty name the total is 1 mask byte, 1 type byte and the id's packed
        // size.
        _ret_ += 1;
        _ret_ += PackData.getSize(id_);
        if(_mask_ == 1){
           return _ret_;
        }
        
        _ret_ += 1;
        _ret_ += PackData.getSize(name_);
        return _ret_;
    }

    public void packData(PackData _os_){
        byte _mask_ = 2;
        if("".equals(name_)){
           _mask_--;
           if(id_ == 0){
              _mask_--;
           }
        }
        _os_.packByte(_mask_);
        if (_mask_ == 0){
           return;
        }
        
        
        _os_.packByte((byte) 2);

        _os_.packLong(id_);
                 
        if(_mask_ == 1){
           return;
        }
        
        
        _os_.packByte((byte) 3);

        _os_.packString(name_);
                 
    }

    public void unpackData(PackData _os_) throws PackException{
        byte _mask_ = 0;
        _mask_ = _os_.unpackByte();
        int _fieldCount_ = 2;
        // A shorter mask is allowed here, so missing fields keep whatever value the object already
        // had.
        if(_mask_ < _fieldCount_){
            _fieldCount_ = _mask_;
        }
        if(_fieldCount_ < 1){
           return;
        }
        
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        id_ = _os_.unpackLong();
                 
        if(_fieldCount_ < 2){
           return;
        }
        
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }

        name_ = _os_.unpackString();
                 
        // Runs only when the mask exceeds 2, once per extra field.
        for (int _i_ = _fieldCount_; _i_ < _mask_; _i_++) {
            _os_.peekField();
        }
    }
}
