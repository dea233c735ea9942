/*
 * Holds a query filter made of a time range, a keyword and two sets of long IDs, and converts it
 * to and from the PackData wire format. packData writes a field-count byte and then the fields in
 * a fixed order, each with a type tag. It drops only the trailing fields that are still at their
 * defaults. size computes the byte length of that same layout, and unpackData reads it back,
 * stopping at the received count and skipping any extra fields. size and packData must change
 * together, because each mirrors the other's field order and per-field byte counts.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public class RoomBookingUsedFilter implements PackStruct {
    protected long           beginTime_;           //开始时间
    protected long           endTime_;             //结束时间
    protected String         keyword_;             //关键字:会议室名称关键字
    /**
     * TreeSet keeps the IDs unique and ascending, so packData emits them in sorted order and
     * duplicate IDs received by unpackData collapse into one entry. Both sets start null and stay
     * null unless they are set or decoded with a nonzero count.
     */
    protected TreeSet<Long>  roomTypeIds_;         //会议室类型
    protected TreeSet<Long>  roomSubordinateIds_;  //会议室区域   


    /**
     * These defaults are exactly the values the trailing-field checks treat as absent: 0 for both
     * times, an empty keyword and null sets. An object left at these defaults packs as a single
     * zero count byte.
     */
    public RoomBookingUsedFilter (){
        beginTime_ = 0;
        endTime_ = 0;
        keyword_ = "";

    }

    /**
     * Field names in wire order, matching the order in which packData writes and unpackData reads
     * them.
     */
    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(5);
        fields.add("beginTime");
        fields.add("endTime");
        fields.add("keyword");
        fields.add("roomTypeIds");
        fields.add("roomSubordinateIds");
        return fields;
    }

    public long getBeginTime(){
        return beginTime_;
    }

    public void setBeginTime(long v){
        beginTime_ = v;
    }

    public long getEndTime(){
        return endTime_;
    }

    public void setEndTime(long v){
        endTime_ = v;
    }

    public String getKeyword(){
        return keyword_;
    }

    public void setKeyword(String v){
        keyword_ = v;
    }

    public TreeSet<Long> getRoomTypeIds(){
        return roomTypeIds_;
    }

    public void setRoomTypeIds(TreeSet<Long> v){
        roomTypeIds_ = v;
    }

    public TreeSet<Long> getRoomSubordinateIds(){
        return roomSubordinateIds_;
    }

    public void setRoomSubordinateIds(TreeSet<Long> v){
        roomSubordinateIds_ = v;
    }


    /**
     * Returns the number of bytes packData would write for the current values. It starts at 1 for
     * the count byte and adds each included field's value size plus one for its type tag. Each set
     * adds two tag bytes, then either one byte for a null marker or the size of the element count
     * plus the size of each element.
     */
    public int size(){
        int _ps_ = 1;
        byte _npara_ = 5;
        // Trims the count from the end only, because each test is nested inside the previous one,
        // so a later non-default field keeps every earlier field. For example, with endTime_
        // nonzero and everything after it at default the count is 2, and beginTime_ is still
        // written even when it is 0. A set that is empty but not null counts as present.
        if(roomSubordinateIds_ == null){
            --_npara_;
            if( roomTypeIds_ == null){
                --_npara_;
                if( "".equals(keyword_) ){
                    --_npara_;
                    if( endTime_ == 0 ){
                        --_npara_;
                        if( beginTime_ == 0 ){
                            --_npara_;
                        }
                    }
                }
            }
        }
        if(_npara_ == 0){
            return _ps_;
        }
        
        _ps_ += PackData.getSize(beginTime_) + 1;
        if(_npara_ == 1){
            return _ps_;
        }
        
        _ps_ += PackData.getSize(endTime_) + 1;
        if(_npara_ == 2){
            return _ps_;
        }
        
        _ps_ += PackData.getSize(keyword_) + 1;
        if(_npara_ == 3){
            return _ps_;
        }
        
        // Two tag bytes for a set of longs; a null set then takes one marker byte, matching the
        // single packByte(0) in packData.
        _ps_ += 2;
        if(roomTypeIds_ == null){
            ++_ps_;            
        }else{
            _ps_ += PackData.getSize(roomTypeIds_.size()); 		
            for( Iterator<Long> it = roomTypeIds_.iterator(); it.hasNext();){
                Long v = it.next();
                _ps_ += PackData.getSize(v); 			
            }
        }
        if(_npara_ == 4){
            return _ps_;
        }
        
        _ps_ += 2;
        if(roomSubordinateIds_ == null){
            ++_ps_;            
        }else{
            _ps_ += PackData.getSize(roomSubordinateIds_.size()); 		
            for( Iterator<Long> it = roomSubordinateIds_.iterator(); it.hasNext();){
                Long v = it.next();
                _ps_ += PackData.getSize(v); 			
            }
        }

        return _ps_;
    }


    public void packData(PackData _pd_){
        byte _npara_ = 5;
        if(roomSubordinateIds_ == null){
            --_npara_;
            if( roomTypeIds_ == null){
                --_npara_;
                if( "".equals(keyword_) ){
                    --_npara_;
                    if( endTime_ == 0 ){
                        --_npara_;
                        if( beginTime_ == 0 ){
                            --_npara_;
                        }
                    }
                }
            }
        }
        // The count byte comes first so the reader knows how many fields follow; with a count of 0
        // nothing else is written.
        _pd_.packByte(_npara_);
        if(_npara_ == 0){
            return;
        }
        // Each field is a type tag followed by its value: tag 2 precedes every packLong and tag 3
        // precedes the string, and unpackData checks these same tags.
        _pd_.packByte((byte)2);
        _pd_.packLong(beginTime_);
        if(_npara_ == 1){
            return;
        }
        _pd_.packByte((byte)2);
        _pd_.packLong(endTime_);
        if(_npara_ == 2){
            return;
        }
        _pd_.packByte((byte)3);
        _pd_.packString(keyword_);
        if(_npara_ == 3){
            return;
        }
        // Set fields carry tag 4 and then element tag 2. A null set writes a one-byte zero instead
        // of an int count, while an empty set writes packInt(0).
        _pd_.packByte((byte)4);
        _pd_.packByte((byte)2);
        if(roomTypeIds_ == null){
            _pd_.packByte((byte)0);
        }else{
            _pd_.packInt(roomTypeIds_.size());
            for( Iterator<Long> it = roomTypeIds_.iterator(); it.hasNext();){
                Long v = it.next();
                _pd_.packLong(v);
            }
        }
        if(_npara_ == 4){
            return;
        }
        _pd_.packByte((byte)4);
        _pd_.packByte((byte)2);
        if(roomSubordinateIds_ == null){
            _pd_.packByte((byte)0);
        }else{
            _pd_.packInt(roomSubordinateIds_.size());
            for( Iterator<Long> it = roomSubordinateIds_.iterator(); it.hasNext();){
                Long v = it.next();
                _pd_.packLong(v);
            }
        }

    }


    public void unpackData(PackData _pd_) throws PackException{
        byte _npara_;
        // A count below 1 leaves every field as it was, so decoding into a reused object keeps its
        // old values. Each later check returns once the received count is used up, so fields that
        // were not sent also keep their prior values.
        if((_npara_=_pd_.unpackByte()) < 1){
            return;
        }
        // A wrong type tag aborts with code 5 instead of reading the value as the wrong type.
        if(PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)2))
            beginTime_ = _pd_.unpackLong();
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR" );
        if(_npara_ < 2){
            return;
        }
        if(PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)2))
            endTime_ = _pd_.unpackLong();
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR" );
        if(_npara_ < 3){
            return;
        }
        if(PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)3))
            keyword_ = _pd_.unpackString();
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR" );
        if(_npara_ < 4){
            return;
        }
        if(PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)4)){
            int roomTypeIdss = _pd_.unpackInt();
            // Negative counts and counts above 10*1024*1024 (10485760) are rejected with code 3
            // before any element is read.
            if(roomTypeIdss > 10*1024*1024 || roomTypeIdss < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR" );
            // The set is created only for a positive count. A count of 0 leaves roomTypeIds_
            // unchanged, so an empty set written by packData comes back as null on a fresh object.
            if(roomTypeIdss > 0){
                roomTypeIds_ = new TreeSet<Long>();
            }
            for( int _i_ = 0; _i_ < roomTypeIdss; ++ _i_ ){
                Long v = new Long(_pd_.unpackLong());
                roomTypeIds_.add(v);
            }

        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR" );
        if(_npara_ < 5){
            return;
        }
        if(PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)4)){
            int roomSubordinateIdss = _pd_.unpackInt();
            if(roomSubordinateIdss > 10*1024*1024 || roomSubordinateIdss < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR" );
            if(roomSubordinateIdss > 0){
                roomSubordinateIds_ = new TreeSet<Long>();
            }
            for( int _i_ = 0; _i_ < roomSubordinateIdss; ++ _i_ ){
                Long v = new Long(_pd_.unpackLong());
                roomSubordinateIds_.add(v);
            }

        }
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR" );
        // Skips any fields beyond the five known here, so data carrying more trailing fields still
        // decodes.
        for( int _p_ = 5; _p_ < _npara_; ++_p_){
            _pd_.peekField();
        }

    }
}
