/*
 * Packs a user reference (uid, name and two flags) to and from a PackData stream as a field count
 * followed by type-tagged fields. size() and packData() trim the flags from the end when they hold
 * their defaults. unpackData() accepts two or more fields and keeps its current flag values for
 * any flags that are absent.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TaskUser implements PackStruct {

    protected String uid_; //用户uid
    protected String name_; //用户name
    /**
     * The defaults, true here and false for isRead_, are the values that let the flags be left out
     * when packing.
     */
    protected boolean isRemind_ = true; //是否启动提醒
    protected boolean isRead_ = false; //是否标记过

    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(4);
        fields.add("uid");
        fields.add("name");
        fields.add("isRemind");
        fields.add("isRead");
        return fields;
    }

    public String getUid(){
        return this.uid_;
    }

    public void setUid(String uid){
        this.uid_ = uid;
    }

    public String getName(){
        return this.name_;
    }

    public void setName(String name){
        this.name_ = name;
    }

    public boolean getIsRemind(){
        return this.isRemind_;
    }

    public void setIsRemind(boolean isRemind){
        this.isRemind_ = isRemind;
    }

    public boolean getIsRead(){
        return this.isRead_;
    }

    public void setIsRead(boolean isRead){
        this.isRead_ = isRead;
    }

    /**
     * Trims trailing fields in the same way as packData(): when isRead_ is false it is dropped,
     * and if isRemind_ is also true that flag is dropped too, leaving 2. When isRead_ is true both
     * flags are kept, so the count is 4 even if isRemind_ is true.
     */
    public int size(){
        byte fieldCount = 4;
        if(!this.isRead_){
            --fieldCount;
            if(this.isRemind_){
                --fieldCount;
            }
        }

        int packSize = 0;
        // One byte for the field count, then a type byte before each string.
        packSize += 1;
        packSize += 1;
        packSize += PackData.getSize(this.uid_);
        packSize += 1;
        packSize += PackData.getSize(this.name_);

        if(fieldCount != 2){
            // Each boolean field counts two bytes: its type byte and its value byte.
            packSize += 2;
            if(fieldCount != 3){
                packSize += 2;
            }
        }
        return packSize;
    }

    public void packData(PackData packData){
        byte fieldCount = 4;
        if(!this.isRead_){
            --fieldCount;
            if(this.isRemind_){
                --fieldCount;
            }
        }

        packData.packByte(fieldCount);
        packData.packByte((byte)3);
        packData.packString(this.uid_);
        packData.packByte((byte)3);
        packData.packString(this.name_);
        // Flags are written only up to the trimmed count: 2 stops after name, 3 adds isRemind, and
        // 4 adds isRead.
        if(fieldCount != 2){
            packData.packByte((byte)1);
            packData.packBool(this.isRemind_);
            if(fieldCount != 3){
                packData.packByte((byte)1);
                packData.packBool(this.isRead_);
            }
        }
    }

    public void unpackData(PackData packData) throws PackException{
        byte fieldCount = packData.unpackByte();

        // uid and name are required, so data with fewer than two fields is rejected.
        if(fieldCount < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.uid_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = packData.unpackString();

        // This method reads at most four fields; the loop at the end skips any beyond that with
        // peekField().
        byte cur = 4;
        // A flag missing from the data keeps its current value, which on a fresh object is the
        // default the sender trimmed.
        if(fieldCount >= 3) {
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.isRemind_ = packData.unpackBool();
            if(fieldCount >= 4) {
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 1)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.isRead_ = packData.unpackBool();
            }
        }
        for (int i = cur; i < fieldCount; ++i) {
            packData.peekField();
        }
    }
}
