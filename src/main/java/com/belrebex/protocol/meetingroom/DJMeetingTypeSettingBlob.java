/*
 * Serializes the current maximum id and an ordered list of long ids as a fixed two-field PackData
 * struct. size mirrors packData byte for byte, including the single byte written for a null list,
 * and unpackData reads both fields back in order. A bound check on the decoded list length runs
 * before the list is allocated.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * <pre>
 * 会议类型内部
 * </pre>
 */
public class DJMeetingTypeSettingBlob implements PackStruct {

	//当前类型最大id
    protected long maxId_ = 0L;
	//排序后的id
	protected ArrayList<Long> sortedIds_;

	public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(2);
        String[] fieldNames = {
            "maxId", 
            "sortedIds", 
        };
        for(String name:fieldNames){
            fields.add(name);
        }
		return fields;
	}

    public long getMaxId() {
        return maxId_;
    }

	public void setMaxId(long v) {
        this.maxId_ = v;
    }

    public ArrayList<Long> getSortedIds() {
        return sortedIds_;
    }

	public void setSortedIds(ArrayList<Long> v) {
        this.sortedIds_ = v;
    }

    @Override
    public int size(){
        int _ret_ = 0;
        _ret_ += 1;
        //field: maxId
        {
            _ret_ += 1;
            _ret_ += PackData.getSize(this.maxId_);
        }
        //field: sortedIds
        {
            // array type byte and element type byte
            _ret_ += 2;
            // A null list is written as one zero byte instead of an int length, so size counts
            // exactly 1 for it.
            if(this.sortedIds_ == null){
                _ret_ += 1;
            }else{
                // A non-null list costs the size of its int length plus the long size of each
                // element, and an empty list still writes packInt(0).
                _ret_ += PackData.getSize(this.sortedIds_.size());
                for(int i = 0; i<this.sortedIds_.size(); ++i){
                    _ret_ += PackData.getSize(this.sortedIds_.get(i).longValue());
                }
            }
        }
		return _ret_;
    }

    @Override
    public void packData(PackData pack){
        byte fieldCount = 2;
        pack.packByte(fieldCount);

        //field: maxId
        {
            pack.packByte((byte) 2);
            pack.packLong(this.maxId_);
        }

        //field: sortedIds
        {
            pack.packByte((byte) 4);
            pack.packByte((byte) 2);
            if(this.sortedIds_ == null){
                pack.packByte((byte) 0);
            }else{
                pack.packInt(this.sortedIds_.size());
                for(int i = 0; i < this.sortedIds_.size(); ++i){
                    // Elements are unboxed with longValue, so a null element in the list throws
                    // NullPointerException here.
                    pack.packLong(this.sortedIds_.get(i).longValue());
                }
            }
        }

    }

    @Override
    public void unpackData(PackData pack) throws PackException {
        short fieldCount = pack.unpackByte();
        if(fieldCount < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //field: maxId
        {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.maxId_ = pack.unpackLong();
        }

        //field: sortedIds
        {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int length = pack.unpackInt();
            // Lengths above 10485760 or below 0 are rejected before any list is allocated.
            if(length > 10485760 || length < 0){
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // For length 0 no list is created and sortedIds_ keeps its previous value, so on a new
            // object both a null list and an empty one read back as null.
            if(length > 0){
                this.sortedIds_ = new ArrayList<Long>(length);
            }
            for(int i = 0; i < length; ++i){
                Long tmpElement = new Long(pack.unpackLong());
                this.sortedIds_.add(tmpElement);
            }
        }

        // skip extra fields
        for(int i = 2; i < fieldCount; ++i){
            // Fields past the two known ones are handed to peekField and discarded.
            pack.peekField();
        }

    }

}
