/*
 * Describes one directory record and serializes it field by field, in a fixed order, through
 * PackData. The first four fields are always written. The last four are optional and are dropped
 * from the end while they hold their initial defaults, so size and packData must compute the same
 * field count and stop at the same point. unpackData reads whatever count the record declares,
 * requires at least the four leading fields, checks each type tag before reading, and skips any
 * fields beyond the eight it knows.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class CloudDiskDirInfo implements PackStruct
{
    protected long id_;
    protected long parentId_;
    protected String name_;
    protected long time_;
    /**
     * These initial values are the defaults that size and packData compare against when deciding
     * to omit a trailing field; a null string does not equal "" and so keeps its field.
     */
    protected String uid_ = "";
    protected String userName_ = "";
    protected boolean isSafe_ = false;
    protected boolean isAdmin_ = false;
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> fieldNameList=new java.util.ArrayList<String>(8);
        fieldNameList.add("id");
        fieldNameList.add("parentId");
        fieldNameList.add("name");
        fieldNameList.add("time");
        fieldNameList.add("uid");
        fieldNameList.add("userName");
        fieldNameList.add("isSafe");
        fieldNameList.add("isAdmin");
        return fieldNameList;
    }
    public CloudDiskDirInfo(){
    }
    public long getId() {

        return id_;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public long getParentId() {

        return parentId_;
    }

    public void setParentId(long parentId) {
        this.parentId_ = parentId;
    }

    public String getName() {

        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public long getTime() {

        return time_;
    }

    public void setTime(long time) {
        this.time_ = time;
    }

    public String getUid() {

        return uid_;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    public String getUserName() {

        return userName_;
    }

    public void setUserName(String userName) {
        this.userName_ = userName;
    }

    public boolean getIsSafe() {

        return isSafe_;
    }

    public void setIsSafe(boolean isSafe) {
        this.isSafe_ = isSafe;
    }

    public boolean getIsAdmin() {

        return isAdmin_;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin_ = isAdmin;
    }

    public int size() {
        // Trailing optional fields still at their defaults are left out.
        byte fieldCount = 8;
        // The checks nest from the last field backward, so a field is omitted only when all later
        // ones are too: isAdmin_ false with isSafe_ true gives 7, and uid_ and userName_ are then
        // written even if empty.
        if(isAdmin_==false)
        {
            fieldCount -- ;
            if(isSafe_==false)
            {
                fieldCount -- ;
                if("".equals(userName_))
                {
                    fieldCount -- ;
                    if("".equals(uid_))
                    {
                        fieldCount -- ;
                    }
                }
            }
        }
        // Five fixed bytes: the count byte plus one tag byte for each of the four required fields.
        int _totalSize_ = 5;
        _totalSize_+= PackData.getSize(this.id_);
        _totalSize_+= PackData.getSize(this.parentId_);
        _totalSize_+= PackData.getSize(this.name_);
        _totalSize_+= PackData.getSize(this.time_);
        if(fieldCount==4)
        {return _totalSize_;}
        // Each optional string adds its tag byte to its encoded size; with every optional field at
        // its default the count is 4 and the method has already returned above.
        _totalSize_+= 1+PackData.getSize(this.uid_);
        if(fieldCount==5)
        {return _totalSize_;}
        _totalSize_+= 1+PackData.getSize(this.userName_);
        if(fieldCount==6)
        {return _totalSize_;}
        // A boolean costs two bytes, its tag and its value.
        _totalSize_+= 2;
        if(fieldCount==7)
        {return _totalSize_;}
        _totalSize_+= 2;

        return _totalSize_;
    }

    public void packData(PackData _sos_) {
        // Trailing optional fields still at their defaults are left out.
        byte FieldCount = 8;
        if(isAdmin_==false)
        {
            FieldCount -- ;
            if(isSafe_==false)
            {
                FieldCount -- ;
                if("".equals(userName_))
                {
                    FieldCount -- ;
                    if("".equals(uid_))
                    {
                        FieldCount -- ;
                    }
                }
            }
        }

        // The count written here tells the reader how many fields follow, so it must equal the
        // number actually packed before the matching early return below.
        _sos_.packByte(FieldCount);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.id_);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.parentId_);
        _sos_.packByte((byte) 3);
        _sos_.packString(this.name_);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.time_);
        // Each early return matches one possible count; for example, a count of 4 stops right
        // after time_.
        if(FieldCount==4)
        {return;}
        _sos_.packByte((byte) 3);
        _sos_.packString(this.uid_);
        if(FieldCount==5)
        {return;}
        _sos_.packByte((byte) 3);
        _sos_.packString(this.userName_);
        if(FieldCount==6)
        {return;}
        _sos_.packByte((byte) 1);
        _sos_.packBool(this.isSafe_);
        if(FieldCount==7)
        {return;}
        _sos_.packByte((byte) 1);
        _sos_.packBool(this.isAdmin_);
    }

    public void unpackData(PackData _sis_)throws PackException {
        byte _fieldCount_;

         _fieldCount_ = _sis_.unpackByte();
        // Fewer than four fields means a required one is absent, so the record is rejected before
        // anything is read.
        if(_fieldCount_<4)
        {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // A tag mismatch throws after earlier fields have already been assigned, leaving the
        // object partly updated.
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.id_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.parentId_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.name_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.time_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // When the record ends here, the optional fields keep whatever values the object already
        // held: the declared defaults on a new instance, but earlier data on a reused one.
        if(_fieldCount_<5)
        {
            for(int i=4;i<_fieldCount_;i++)
            {  _sis_.peekField();  }
            return;
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.uid_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(_fieldCount_<6)
        {
            for(int i=5;i<_fieldCount_;i++)
            {  _sis_.peekField();  }
            return;
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.userName_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(_fieldCount_<7)
        {
            for(int i=6;i<_fieldCount_;i++)
            {  _sis_.peekField();  }
            return;
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 1))
        {
            this.isSafe_=_sis_.unpackBool();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(_fieldCount_<8)
        {
            for(int i=7;i<_fieldCount_;i++)
            {  _sis_.peekField();  }
            return;
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 1))
        {
            this.isAdmin_=_sis_.unpackBool();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // Fields past the eighth are skipped with peekField, so longer records still decode.
        for(int i=8;i<_fieldCount_;i++)
        {  _sis_.peekField();  }
    }

}
