/*
 * Wire struct for a label group with two string fields, code and name. packData writes a field
 * count and then each field as a type tag plus a value. unpackData reads that order back and skips
 * any extra fields. BaasLabelClient decodes each group list element through unpackData.
 */
package com.belrebex.protocol.baaslabel;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 标签组。
 */
public class LabelGroupDto implements PackStruct
{

    /**
     * 代码
     */
    protected String lgCode_;

    /**
     * 名称
     */
    protected String lgName_;

    /**
     * Field names, in the same order as packData and unpackData.
     */
    public static ArrayList<String> names(){
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("lgCode");
        names.add("lgName");
        
        return names;
    }

    /**
     * 代码
     * @return
     */
    public String getLgCode(){
        
        return lgCode_;
    }

    /**
     * 代码
     * @param value
     */
    public void setLgCode(String value){
        lgCode_ = value;
    }

    /**
     * 名称
     * @return
     */
    public String getLgName(){
        
        return lgName_;
    }

    /**
     * 名称
     * @param value
     */
    public void setLgName(String value){
        lgName_ = value;
    }

    public int size(){
        // 1 count byte + 2 tags + both string sizes. Two 4-byte encodings, for example, give 3 + 4
        // + 4 = 11 bytes.
        return 3 + PackData.getSize(lgCode_) + PackData.getSize(lgName_);
    }

    public void packData(PackData packer){
        // Field count 2, then code before name; unpackData expects exactly this order.
        packer.packByte((byte)2);
        packer.packByte((byte)3); packer.packString(lgCode_);
        packer.packByte((byte)3); packer.packString(lgName_);
    }

    public void unpackData(PackData packer) throws PackException{
        
        byte fcnt = packer.unpackByte();
        // Both fields are required; a count below 2 raises PACK_LENGTH_ERROR before anything is
        // read.
        if (fcnt < 2) {
            
            throw new PackException(3, "PACK_LENGTH_ERROR");
            
        }
        
        // Each string field must match tag 3, the tag packData writes before packString.
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3)) {
            
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            
        }
        
        lgCode_ = packer.unpackString();
        
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3)) {
            
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            
        }
        
        lgName_ = packer.unpackString();
        
        //解出多余字段。
        for (int i = 2; i < fcnt; ++i) {
            
            // Skips fields past the second, so a sender with extra fields still parses and the
            // next list item starts at the right position.
            packer.peekField();
            
        }
        
    }


};
