/*
 * Holds a seven-field record, five longs followed by two strings, and converts it to and from
 * PackData. Every field is always written, so packData emits a fixed count of 7 and size varies
 * only with the encoded widths of the values. unpackData requires all seven fields, checks each
 * type tag before reading the value, and skips any extra fields appended after them.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class CloudDiskExtInfo implements PackStruct
{
    protected long id_;
    protected long orgId_;
    protected long storageSize_;
    protected long endTime_;
    protected long modifyTime_;
    /**
     * desc_ and orgName_ have no initializer and start null on a new instance, unlike the optional
     * strings in the other records, which start as "".
     */
    protected String desc_;
    protected String orgName_;
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> fieldNameList=new java.util.ArrayList<String>(7);
        fieldNameList.add("id");
        fieldNameList.add("orgId");
        fieldNameList.add("storageSize");
        fieldNameList.add("endTime");
        fieldNameList.add("modifyTime");
        fieldNameList.add("desc");
        fieldNameList.add("orgName");
        return fieldNameList;
    }
    public CloudDiskExtInfo(){
    }
    public long getId() {

        return id_;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public long getOrgId() {

        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public long getStorageSize() {

        return storageSize_;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize_ = storageSize;
    }

    public long getEndTime() {

        return endTime_;
    }

    public void setEndTime(long endTime) {
        this.endTime_ = endTime;
    }

    public long getModifyTime() {

        return modifyTime_;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime_ = modifyTime;
    }

    public String getDesc() {

        return desc_;
    }

    public void setDesc(String desc) {
        this.desc_ = desc;
    }

    public String getOrgName() {

        return orgName_;
    }

    public void setOrgName(String orgName) {
        this.orgName_ = orgName;
    }

    public int size() {
        // Eight fixed bytes: one field-count byte and one tag byte for each of the seven fields,
        // to which each value's encoded size is added.
        int _totalSize_ = 8;
        _totalSize_+= PackData.getSize(this.id_);
        _totalSize_+= PackData.getSize(this.orgId_);
        _totalSize_+= PackData.getSize(this.storageSize_);
        _totalSize_+= PackData.getSize(this.endTime_);
        _totalSize_+= PackData.getSize(this.modifyTime_);
        _totalSize_+= PackData.getSize(this.desc_);
        _totalSize_+= PackData.getSize(this.orgName_);

        return _totalSize_;
    }

    public void packData(PackData _sos_) {
        // The count is constant because no field here is optional.
        byte FieldCount = 7;

        // Fields go out in the same order unpackData reads them; reordering either side breaks
        // decoding.
        _sos_.packByte(FieldCount);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.id_);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.orgId_);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.storageSize_);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.endTime_);
        _sos_.packByte((byte) 2);
        _sos_.packLong(this.modifyTime_);
        _sos_.packByte((byte) 3);
        _sos_.packString(this.desc_);
        _sos_.packByte((byte) 3);
        _sos_.packString(this.orgName_);
    }

    public void unpackData(PackData _sis_)throws PackException {
        byte _fieldCount_;

         _fieldCount_ = _sis_.unpackByte();
        // All seven fields are required, so a shorter record is rejected before any value is read.
        if(_fieldCount_<7)
        {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // Each value is read only after its tag matches; on a mismatch the exception leaves the
        // earlier fields already overwritten.
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.id_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.orgId_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.storageSize_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.endTime_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 2))
        {
            this.modifyTime_=_sis_.unpackLong();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.desc_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.orgName_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // Fields beyond the seventh come from a longer layout and are passed over with peekField.
        for(int i=7;i<_fieldCount_;i++)
        {  _sis_.peekField();  }
    }

}
