/*
 * Describes one file record and serializes it to and from PackData in a fixed field order. Seven
 * leading fields are always written. The five trailing ones are dropped from the end while they
 * still hold their initial defaults, so size, packData and unpackData share the same cut-off
 * points at counts 7 through 12. unpackData accepts any declared count of at least seven, reads
 * only the fields present, checks each type tag, and skips fields beyond the twelve it knows;
 * CloudDiskFileCacheData nests this record and relies on these methods.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class CloudDiskFileInfo implements PackStruct
{
    protected long id_;
    protected long dirId_;
    protected String name_;
    protected String mimeType_;
    protected String hashval_;
    protected long fileSize_;
    protected long time_;
    /**
     * Initial values of the optional tail: size and packData omit a trailing field only while it
     * equals one of these, and a null string never equals "" so it keeps its field.
     */
    protected String uid_ = "";
    protected String userName_ = "";
    protected int safeOptType_ = 0;
    protected String thumbnailUrl_ = "";
    protected boolean isSafe_ = false;
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> fieldNameList=new java.util.ArrayList<String>(12);
        fieldNameList.add("id");
        fieldNameList.add("dirId");
        fieldNameList.add("name");
        fieldNameList.add("mimeType");
        fieldNameList.add("hashval");
        fieldNameList.add("fileSize");
        fieldNameList.add("time");
        fieldNameList.add("uid");
        fieldNameList.add("userName");
        fieldNameList.add("safeOptType");
        fieldNameList.add("thumbnailUrl");
        fieldNameList.add("isSafe");
        return fieldNameList;
    }
    /**
     * Nothing is initialized here, so name_, mimeType_ and hashval_ start null and the numeric
     * required fields start at zero.
     */
    public CloudDiskFileInfo(){
    }
    public long getId() {

        return id_;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public long getDirId() {

        return dirId_;
    }

    public void setDirId(long dirId) {
        this.dirId_ = dirId;
    }

    public String getName() {

        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public String getMimeType() {

        return mimeType_;
    }

    public void setMimeType(String mimeType) {
        this.mimeType_ = mimeType;
    }

    public String getHashval() {

        return hashval_;
    }

    public void setHashval(String hashval) {
        this.hashval_ = hashval;
    }

    public long getFileSize() {

        return fileSize_;
    }

    public void setFileSize(long fileSize) {
        this.fileSize_ = fileSize;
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

    public int getSafeOptType() {

        return safeOptType_;
    }

    public void setSafeOptType(int safeOptType) {
        this.safeOptType_ = safeOptType;
    }

    public String getThumbnailUrl() {

        return thumbnailUrl_;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl_ = thumbnailUrl;
    }

    public boolean getIsSafe() {

        return isSafe_;
    }

    public void setIsSafe(boolean isSafe) {
        this.isSafe_ = isSafe;
    }

    public int size() {
        // Trailing optional fields still at their defaults are left out.
        byte fieldCount = 12;
        // Worked case: isSafe_ false with thumbnailUrl_ non-empty stops the chain at 11, so uid_,
        // userName_ and safeOptType_ are still written even at their defaults; all five at their
        // defaults gives 7.
        if(isSafe_==false)
        {
            fieldCount -- ;
            if("".equals(thumbnailUrl_))
            {
                fieldCount -- ;
                if(safeOptType_==0)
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
        }
        // Eight fixed bytes: the count byte and one tag byte for each of the seven required
        // fields.
        int _totalSize_ = 8;
        _totalSize_+= PackData.getSize(this.id_);
        _totalSize_+= PackData.getSize(this.dirId_);
        _totalSize_+= PackData.getSize(this.name_);
        _totalSize_+= PackData.getSize(this.mimeType_);
        _totalSize_+= PackData.getSize(this.hashval_);
        _totalSize_+= PackData.getSize(this.fileSize_);
        _totalSize_+= PackData.getSize(this.time_);
        if(fieldCount==7)
        {return _totalSize_;}
        // Each optional field adds one tag byte plus its encoded size.
        _totalSize_+= 1+PackData.getSize(this.uid_);
        if(fieldCount==8)
        {return _totalSize_;}
        _totalSize_+= 1+PackData.getSize(this.userName_);
        if(fieldCount==9)
        {return _totalSize_;}
        _totalSize_+= 1+PackData.getSize(this.safeOptType_);
        if(fieldCount==10)
        {return _totalSize_;}
        _totalSize_+= 1+PackData.getSize(this.thumbnailUrl_);
        if(fieldCount==11)
        {return _totalSize_;}
        // isSafe_ costs two bytes, its tag and its one-byte value.
        _totalSize_+= 2;

        return _totalSize_;
    }

    public void packData(PackData _sos_) {
        // Trailing optional fields still at their defaults are left out.
        byte FieldCount = 12;
        if(isSafe_==false)
        {
            FieldCount -- ;
            if("".equals(thumbnailUrl_))
            {
                FieldCount -- ;
                if(safeOptType_==0)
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
        }

        // The count written here must equal the number of fields packed before the matching early
        // return below, or the reader falls out of step with the stream.
        _sos_.packByte(FieldCount);
        // The seven required fields are written unconditionally and in the same order unpackData
        // reads them.
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.id_);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.dirId_);
        _sos_.packByte((byte) 3);
        _sos_.packString(this.name_);
        _sos_.packByte((byte) 3);
        _sos_.packString(this.mimeType_);
        _sos_.packByte((byte) 3);
        _sos_.packString(this.hashval_);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.fileSize_);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.time_);
        if(FieldCount==7)
        {return;}
        _sos_.packByte((byte) 3);
        _sos_.packString(this.uid_);
        if(FieldCount==8)
        {return;}
        _sos_.packByte((byte) 3);
        _sos_.packString(this.userName_);
        if(FieldCount==9)
        {return;}
        // safeOptType_ is written as an int under the same tag the longs use, and unpackData reads
        // it back with unpackInt.
        _sos_.packByte((byte) 2);
        _sos_.packInt(this.safeOptType_);
        if(FieldCount==10)
        {return;}
        _sos_.packByte((byte) 3);
        _sos_.packString(this.thumbnailUrl_);
        // With a count of 11 the record ends after thumbnailUrl_, leaving isSafe_ unwritten.
        if(FieldCount==11)
        {return;}
        _sos_.packByte((byte) 1);
        _sos_.packBool(this.isSafe_);
    }

    public void unpackData(PackData _sis_)throws PackException {
        byte _fieldCount_;

         _fieldCount_ = _sis_.unpackByte();
        // Fewer than seven fields means a required one is missing, so the record is rejected
        // before anything is read.
        if(_fieldCount_<7)
        {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // Each value is read only after its tag matches; a mismatch throws with earlier fields
        // already assigned, so the object can be left partly updated.
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.id_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.dirId_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.name_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.mimeType_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.hashval_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.fileSize_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.time_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // Once the declared count is used up the method returns, and every unread optional field
        // keeps its current value. That is the declared default on a new instance, but earlier
        // data when an instance is reused, as CloudDiskFileCacheData does with its nested info_.
        if(_fieldCount_<8)
        {
            for(int i=7;i<_fieldCount_;i++)
            {  _sis_.peekField();  }
            return;
        }
        // This is the first optional field; a count of exactly 8 means only uid_ follows the
        // required seven.
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.uid_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(_fieldCount_<9)
        {
            for(int i=8;i<_fieldCount_;i++)
            {  _sis_.peekField();  }
            return;
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.userName_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(_fieldCount_<10)
        {
            for(int i=9;i<_fieldCount_;i++)
            {  _sis_.peekField();  }
            return;
        }
        // The tag expected here is the one used for the long fields, matching what packData writes
        // before packInt.
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.safeOptType_=_sis_.unpackInt();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(_fieldCount_<11)
        {
            for(int i=10;i<_fieldCount_;i++)
            {  _sis_.peekField();  }
            return;
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.thumbnailUrl_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // A record declaring 11 fields stops here, so isSafe_ is left as it was.
        if(_fieldCount_<12)
        {
            for(int i=11;i<_fieldCount_;i++)
            {  _sis_.peekField();  }
            return;
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 1))
        {
            this.isSafe_=_sis_.unpackBool();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // Fields beyond the twelfth are skipped with peekField, so records from a longer layout
        // still decode.
        for(int i=12;i<_fieldCount_;i++)
        {  _sis_.peekField();  }
    }

}
