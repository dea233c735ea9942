/*
 * Wire struct holding one int count. packData writes a field count followed by one typed field,
 * and unpackData reads the same layout back. Extra trailing fields sent by the other side are
 * skipped rather than rejected.
 */
package com.belrebex.protocol.baasindexwarn;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 *  可读可写的Integer结构。
 */
public class MutableInteger implements PackStruct
{

    /**
     * 数值。
     */
    protected int warnCount_;

    /**
     * Field names, in the order packData writes them.
     */
    public static ArrayList<String> names(){
        ArrayList<String> names = new ArrayList<String>(1);
        names.add("warnCount");
        
        return names;
    }

    /**
     * 数值。
     * @return
     */
    public int getWarnCount(){
        
        return warnCount_;
    }

    /**
     * 数值。
     * @param value
     */
    public void setWarnCount(int value){
        warnCount_ = value;
    }

    public int size(){
        // 1 field-count byte + 1 tag byte + the encoded int size, matching exactly what packData
        // writes.
        return 2 + PackData.getSize(warnCount_);
    }

    public void packData(PackData packer){
        packer.packByte((byte)1);
        packer.packByte((byte)2); packer.packInt(warnCount_);
    }

    public void unpackData(PackData packer) throws PackException{
        
        byte fcnt = packer.unpackByte();
        if (fcnt < 1) {
            
            throw new PackException(3, "PACK_LENGTH_ERROR");
            
        }
        
        // The tag must match the one packData writes before the int; a mismatch raises
        // PACK_TYPEMATCH_ERROR.
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2)) {
            
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            
        }
        
        warnCount_ = packer.unpackInt();
        
        //解出多余字段。
        for (int i = 1; i < fcnt; ++i) {
            
            // Skips each field beyond the first. A sender that appends fields still parses, and
            // the stream stays aligned for whatever follows this struct.
            packer.peekField();
            
        }
        
    }


};
