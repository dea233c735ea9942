/*
 * Holds an on/off flag and a remind-time value for meeting dispatchers, and converts them to and
 * from the PackData format. size(), packData() and unpackData() share one rule: trailing fields at
 * their default value (remindTime_ 0, then isEnabled_ false) are dropped from the stream. A reader
 * that receives fewer fields keeps its current values for the ones that are missing.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingDispatcherSetting implements PackStruct {

    protected boolean isEnabled_ = false;
    protected long remindTime_ = 0;

    /**
     * 会议派发员发起会议设置
     */
    public MeetingDispatcherSetting() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(2);
        ret.add("isEnabled");
        ret.add("remindTime");
        return ret;
    }

    public boolean getIsEnabled() {
        return isEnabled_;
    }
    public void setIsEnabled(boolean value) {
        isEnabled_ = value;
    }

    public long getRemindTime() {
        return remindTime_;
    }
    public void setRemindTime(long value) {
        remindTime_ = value;
    }


    public int size() {
        // Preprocessing fields
        byte fieldNum = 2;

        // isEnabled_ counts as dropped only when remindTime_ is also 0. If remindTime_ is
        // non-zero, both fields are sent even when the flag is false.
        if (remindTime_ == 0) {
            fieldNum--;
            if (isEnabled_ == false) {
                fieldNum--;
            }
        }

        // The 1 byte is the field count. One field adds a type byte and a one-byte bool, giving 3
        // in total. Two fields add those two bytes plus remindTime_'s type byte and its packed
        // size.
        int result = 1 ;

        if (fieldNum == 0) {
            return result;
        } else {
            if (fieldNum == 1) {
                result += 2;
            } else {
                result += 3 
                + PackData.getSize(remindTime_);
            }
        }


        return result;
    }

    public void packData(PackData packer) {

        // Preprocessing fields
        byte fieldNum = 2;

        if (remindTime_ == 0) {
            fieldNum--;
            if (isEnabled_ == false) {
                fieldNum--;
            }
        }


        // packing fields
        packer.packByte(fieldNum);

        // Nothing but the count byte is written when both fields are at their defaults, so an
        // all-default setting packs to one byte.
        if (fieldNum != (byte) 0) {
            packer.packByte((byte) 1);
            packer.packBool(isEnabled_);

            if (fieldNum != (byte) 1) {
                packer.packByte((byte) 2);
                packer.packLong(remindTime_);

            }
            
        }
    }

    public void unpackData(PackData packer) throws PackException {

        // Unpacking fields
        byte _size_ = packer.unpackByte();

        byte i = 2;

        // No minimum count is enforced. A count of 0 reads nothing and leaves both fields as they
        // were, which matches how packData() writes all-default values.
        if (_size_ >= (byte) 1) {
            
            {
                if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1))
                    throw new PackException(5,
                            "PACK_TYPEMATCH_ERROR");
            }
            isEnabled_ = packer.unpackBool();

            if (_size_ >= (byte) 2) {
                
                {
                    if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
                        throw new PackException(5,
                                "PACK_TYPEMATCH_ERROR");
                }
                remindTime_ = packer.unpackLong();
                
            }
            
        }
        
        // Passes over any fields past the two known ones with peekField(), once per extra field.
        while (i < _size_) {
            packer.peekField();
            ++i;
        }


    }

}
