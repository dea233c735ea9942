/*
 * Serializes a pair of long timestamps, begin and end, to and from a PackData buffer as a fixed
 * two-field struct. size predicts the byte count that packData writes, and unpackData reads the
 * fields back in the same order, so the three methods must be changed together.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * <pre>
 * Bean对象
 * </pre>
 */
public class BookingTime implements PackStruct {

    protected long beginTime_;
    protected long endTime_;

	/**
	 * Lists the field names in wire order, which must match the order used by packData and
	 * unpackData.
	 */
	public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(2);
        String[] fieldNames = {
            "beginTime", 
            "endTime", 
        };
        for(String name:fieldNames){
            fields.add(name);
        }
		return fields;
	}

    public long getBeginTime() {
        return beginTime_;
    }

	public void setBeginTime(long v) {
        this.beginTime_ = v;
    }

    public long getEndTime() {
        return endTime_;
    }

	public void setEndTime(long v) {
        this.endTime_ = v;
    }

    @Override
    public int size(){
        // Counts one byte for the field count, then one type byte plus the value size for each
        // field, so two fields give 1 + 2 + the sizes of the two longs.
        int _ret_ = 0;
        _ret_ += 1;
        //field: beginTime
        {
            _ret_ += 1;
            _ret_ += PackData.getSize(this.beginTime_);
        }
        //field: endTime
        {
            _ret_ += 1;
            _ret_ += PackData.getSize(this.endTime_);
        }
		return _ret_;
    }

    @Override
    public void packData(PackData pack){
        byte fieldCount = 2;
        pack.packByte(fieldCount);

        //field: beginTime
        {
            pack.packByte((byte) 2);
            pack.packLong(this.beginTime_);
        }

        //field: endTime
        {
            pack.packByte((byte) 2);
            pack.packLong(this.endTime_);
        }

    }

    @Override
    public void unpackData(PackData pack) throws PackException {
        short fieldCount = pack.unpackByte();
        // A count below 2 means a required field is absent, so reading stops with a length error
        // before either field is set.
        if(fieldCount < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //field: beginTime
        {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.beginTime_ = pack.unpackLong();
        }

        //field: endTime
        {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.endTime_ = pack.unpackLong();
        }

        // skip extra fields
        for(int i = 2; i < fieldCount; ++i){
            // Each field past the two known ones is handed to peekField and its value is not kept,
            // so a higher incoming count is accepted.
            pack.peekField();
        }

    }

}
