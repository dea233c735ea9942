/*
 * Holds a user's uid and name strings and converts them to and from the PackData format. packData
 * always writes a count of 2 and then each string behind tag 3, size gives the matching byte
 * length, and unpackData reads the two strings back in the same order.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RoomCommonUser implements PackStruct {
    protected String         uid_;                 //用户Uid
    protected String         name_;                //用户姓名


    public RoomCommonUser (){

    }

    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(2);
        fields.add("uid");
        fields.add("name");
        return fields;
    }

    public String getUid(){
        return uid_;
    }

    public void setUid(String v){
        uid_ = v;
    }

    public String getName(){
        return name_;
    }

    public void setName(String v){
        name_ = v;
    }


    /**
     * Counts the same bytes packData writes: one count byte, then each string's size plus its tag
     * byte.
     */
    public int size(){
        int _ps_ = 1;
        _ps_ += PackData.getSize(uid_) + 1;
        _ps_ += PackData.getSize(name_) + 1;

        return _ps_;
    }


    public void packData(PackData _pd_){
        byte _npara_ = 2;
        _pd_.packByte(_npara_);
        _pd_.packByte((byte)3);
        _pd_.packString(uid_);
        _pd_.packByte((byte)3);
        _pd_.packString(name_);

    }


    /**
     * Both fields are mandatory here. A count under 2 fails with code 3 and a non-string tag fails
     * with code 5; any fields after the second are skipped. If the name fails to decode, the uid
     * already read stays assigned.
     */
    public void unpackData(PackData _pd_) throws PackException{
        byte _npara_;
        if((_npara_=_pd_.unpackByte()) < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR" );
        }
        if(PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)3))
            uid_ = _pd_.unpackString();
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR" );
        if(PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)3))
            name_ = _pd_.unpackString();
        else
            throw new PackException(5, "PACK_TYPEMATCH_ERROR" );
        for( int _p_ = 2; _p_ < _npara_; ++_p_){
            _pd_.peekField();
        }

    }
}
