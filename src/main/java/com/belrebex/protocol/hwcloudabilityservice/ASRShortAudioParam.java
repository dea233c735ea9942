/*
 * Pairs a short audio clip's data string with its ASRConfig, packed as two tagged fields with the
 * config nested as a struct that carries its own trimmed field count.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ASRShortAudioParam implements PackStruct{
    protected String data_;
    protected ASRConfig config_ = new ASRConfig();

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("data");
        fieldNames.add("config");
        return fieldNames;
    }

    public String getData() {
        return data_;
    }

    public void setData(String data) {
        data_ = data;
    }

    public ASRConfig getConfig() {
        return config_;
    }

    public void setConfig(ASRConfig config) {
        config_ = config;
    }

    public int size(){
        int size = 0;
        size += PackData.getSize(data_);
        // 3 is the count byte plus the two field tags; config_.size() adds the config's own count
        // and tags.
        size += 3;
        size += config_.size();
        return size;
    }

    public void packData(PackData out){
        out.packByte((byte)2);
        out.packByte((byte)3);
        out.packString(data_);
        out.packByte((byte)6);
        config_.packData(out);
    }

    public void unpackData(PackData inp)throws PackException{
        int len = (int)inp.unpackByte();
        if(len < 2){
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        data_ = inp.unpackString();
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 6))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        // An existing config_ is reused, so config fields the sender trimmed keep that object's
        // current values; a new one is made only when config_ is null.
        if (config_ == null){
            config_ = new ASRConfig();
        }
        config_.unpackData(inp);

        // Extra fields past the second get one peekField call each.
        for(int i = 2;i<len;i++){
            inp.peekField();
        }
    }
}
