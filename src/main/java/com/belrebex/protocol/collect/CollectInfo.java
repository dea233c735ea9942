/*
 * Holds one collected record and encodes it in the PackData binary format, where a field count
 * comes first and each field follows as a one-byte type tag plus its value, in a fixed order.
 * packData writes that order. unpackData reads the same order, checks every tag, and rejects a
 * count below six. size() must return exactly the bytes packData writes. Both decide the optional
 * seventh field, uidType, with the same uidType_ != 0 test.
 */
package com.belrebex.protocol.collect;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public   class CollectInfo  implements PackStruct{

    protected String uid_;
    protected String name_;
    protected String uniqueId_;
    protected long collectTime_;
    protected int contentType_;
    protected String content_;
    /**
     * Zero is the value that keeps this field off the wire: packData and size() emit uidType only
     * when it is nonzero.
     */
    protected int uidType_ = 0;
    
    /**
     * Field names in the order packData writes them. A new list is built on each call, so a caller
     * may change it freely.
     */
    public static ArrayList<String> names(){
        ArrayList<String> fieldName = new ArrayList<String>(7);
        fieldName.add("uid");
        fieldName.add("name");
        fieldName.add("uniqueId");
        fieldName.add("collectTime");
        fieldName.add("contentType");
        fieldName.add("content");
        fieldName.add("uidType");
        return fieldName;
    }

    public String getUid(){
        return uid_;
    }

    public void setUid(String uid){
        uid_ = uid;
    }

    public String getName(){
        return name_;
    }

    public void setName(String name){
        name_ = name;
    }

    public String getUniqueId(){
        return uniqueId_;
    }

    public void setUniqueId(String uniqueId){
        uniqueId_ = uniqueId;
    }

    public long getCollectTime(){
        return collectTime_;
    }

    public void setCollectTime(long collectTime){
        collectTime_ = collectTime;
    }

    public int getContentType(){
        return contentType_;
    }

    public void setContentType(int contentType){
        contentType_ = contentType;
    }

    public String getContent(){
        return content_;
    }

    public void setContent(String content){
        content_ = content;
    }
    
    public int getUidType(){
        return uidType_;
    }

    public void setUidType(int uidType){
        uidType_ = uidType;
    }

    /**
     * bodySize starts at 7: one field-count byte plus one tag byte for each of the six fixed
     * fields. The optional uidType adds its own tag byte and its value size. Example: with
     * uidType_ 0 the result is 7 plus the six value sizes; with uidType_ 4 it is 8 plus seven
     * value sizes.
     */
    public int size() {
        byte fieldsNum = 6;
        if (uidType_ != 0){
            fieldsNum ++;
        }
        int bodySize = 7;
        int fieldSize = PackData.getSize(uid_);
        bodySize += fieldSize;
        fieldSize = PackData.getSize(name_);
        bodySize += fieldSize;
        fieldSize = PackData.getSize(uniqueId_);
        bodySize += fieldSize;
        fieldSize = PackData.getSize(collectTime_);
        bodySize += fieldSize;
        fieldSize = PackData.getSize(contentType_);
        bodySize += fieldSize;
        fieldSize = PackData.getSize(content_);
        bodySize += fieldSize;
        if (fieldsNum != 6){
            bodySize ++;
            fieldSize = PackData.getSize(uidType_);
            bodySize += fieldSize;
        }
        return bodySize;
    }

    public void packData( PackData packData) {
        // This count and the writes below must stay in step with size(); a write added here
        // without a matching term there makes the two byte counts differ.
        byte fieldsNum = 6;
        if (uidType_ != 0){
            fieldsNum ++;
        }
        packData.packByte(fieldsNum);
        packData.packByte((byte)3);
        packData.packString(uid_);
        packData.packByte((byte)3);
        packData.packString(name_);
        packData.packByte((byte)3);
        packData.packString(uniqueId_);
        packData.packByte((byte)2);
        packData.packLong(collectTime_);
        packData.packByte((byte)2);
        packData.packInt(contentType_);
        packData.packByte((byte)3);
        packData.packString(content_);
        if(fieldsNum != 6){
            packData.packByte((byte)2);
            packData.packInt(uidType_);
        }
    }

    public void unpackData( PackData packData)  throws PackException{
        // Six fields are the minimum this reader needs. The seventh is read only when the count is
        // at least 7, so a count of exactly six leaves uidType_ at whatever value it already had.
        byte fieldsNum = packData.unpackByte();
        if (fieldsNum < 6){
            throw (new PackException(3, "PACK_LENGTH_ERROR"));
        }

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)){
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        }
        uid_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)){
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        }
        name_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)){
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        }
        uniqueId_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        }
        collectTime_ = packData.unpackLong();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        }
        contentType_ = packData.unpackInt();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)){
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        }
        content_ = packData.unpackString();
        int index = 7;
        if (fieldsNum >= index){
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)){
                throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            uidType_ = packData.unpackInt();
        }
        // skip fields this version does not know
        for (; index < fieldsNum; index++)
        {
            // index is 7 when the loop starts, so a count of 9 passes over two trailing fields
            // with peekField, while counts of 6 or 7 skip nothing.
            packData.peekField();
        }
    }

}
