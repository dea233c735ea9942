/*
 * Carries one string and converts it to and from the PackData wire form. packData writes a
 * field-count byte, a type-tag byte and then the string. size predicts that byte length, and
 * unpackData reads the same sequence back, rejecting a wrong tag and skipping any fields beyond
 * the first.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class CDOSGroupPartInfo implements PackStruct
{
    protected String name_;
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> fieldNameList=new java.util.ArrayList<String>(1);
        fieldNameList.add("name");
        return fieldNameList;
    }
    public CDOSGroupPartInfo(){
    }
    public String getName() {

        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public int size() {
        // Two fixed bytes, the field count and the string's tag, plus the string's own encoded
        // size.
        int _totalSize_ = 2;
        _totalSize_+= PackData.getSize(this.name_);

        return _totalSize_;
    }

    public void packData(PackData _sos_) {
        byte FieldCount = 1;
        _sos_.packByte(FieldCount);
        _sos_.packByte((byte) 3);
        _sos_.packString(this.name_);
    }

    public void unpackData(PackData _sis_)throws PackException {
        byte _fieldCount_;

         _fieldCount_ = _sis_.unpackByte();
        if(_fieldCount_<1)
        {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if(PackData.matchType(_sis_.unpackFieldType().baseType_,(byte) 3))
        {
            this.name_=_sis_.unpackString();
        }else{
         throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // Any extra fields a longer record carries are skipped, so the stream stays aligned for
        // whatever is read next.
        for(int i=1;i<_fieldCount_;i++)
        {  _sis_.peekField();  }
    }

}
