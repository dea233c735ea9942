/*
 * Wraps a CloudDiskFileInfo together with a storage id and a one-byte operation type, and
 * serializes all three through PackData with the file record nested inside. packData and size
 * delegate to info_ for the nested part, and unpackData fills info_ in place. info_ must therefore
 * be non-null before size or packData runs.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class CloudDiskFileCacheData implements PackStruct
{
    protected CloudDiskFileInfo info_;
    protected long storageId_;
    protected byte optType_;
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> fieldNameList=new java.util.ArrayList<String>(3);
        fieldNameList.add("info");
        fieldNameList.add("storageId");
        fieldNameList.add("optType");
        return fieldNameList;
    }
    public CloudDiskFileCacheData(){
        // Created eagerly so that size and packData can call into info_ on a fresh instance.
        info_=new CloudDiskFileInfo();
    }
    public CloudDiskFileInfo getInfo() {

        return info_;
    }

    public void setInfo(CloudDiskFileInfo info) {
        this.info_ = info;
    }

    public long getStorageId() {

        return storageId_;
    }

    public void setStorageId(long storageId) {
        this.storageId_ = storageId;
    }

    public byte getOptType() {

        return optType_;
    }

    public void setOptType(byte optType) {
        this.optType_ = optType;
    }

    public int size() {
        // Five fixed bytes: the count, three tag bytes and the single byte of optType_; info_ adds
        // its own count, tags and values.
        int _totalSize_ = 5;
        _totalSize_+= this.info_.size();
        _totalSize_+= PackData.getSize(this.storageId_);

        return _totalSize_;
    }

    public void packData(PackData _sos_) {
        byte FieldCount = 3;

        _sos_.packByte(FieldCount);
        _sos_.packByte((byte) 6);
        // The nested record writes its own field count and tags right after the tag byte written
        // above.
        info_.packData(_sos_);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.storageId_);
        _sos_.packByte((byte) 1);
        _sos_.packByte(this.optType_);
    }

    public void unpackData(PackData _sis_)throws PackException {
        byte _fieldCount_;

         _fieldCount_ = _sis_.unpackByte();
        if(_fieldCount_<3)
        {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 6))
        {
            // An existing info_ is reused and overwritten in place, so callers holding that object
            // see the new values.
            if(info_==null){
            this.info_=new CloudDiskFileInfo();}
            this.info_.unpackData(_sis_);
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.storageId_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 1))
        {
            this.optType_=_sis_.unpackByte();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        for(int i=3;i<_fieldCount_;i++)
        {  _sis_.peekField();  }
    }

}
