/*
 * Holds speech-recognition settings whose packed form drops trailing fields that still hold their
 * defaults. size and packData each compute the same field count, paramsLEN, from 6 down to at
 * least 2, and emit only that many fields. unpackData reads as many fields as the count says and
 * leaves the rest as they were. audioFormat and property are always sent; the four later fields
 * default to no, yes, empty and no.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ASRConfig implements PackStruct{
    protected String audioFormat_;
    protected String property_;
    protected String addPunc_ = "no";
    protected String digitNorm_ = "yes";
    protected String vocabularyId_ = "";
    protected String needWordInfo_ = "no";

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<String>(6);
        fieldNames.add("audio_format");
        fieldNames.add("property");
        fieldNames.add("add_punc");
        fieldNames.add("digit_norm");
        fieldNames.add("vocabulary_id");
        fieldNames.add("need_word_info");
        return fieldNames;
    }

    public String getAudioFormat() {
        return audioFormat_;
    }

    public void setAudioFormat(String audioFormat) {
        audioFormat_ = audioFormat;
    }

    public String getProperty() {
        return property_;
    }

    public void setProperty(String property) {
        property_ = property;
    }

    public String getAddPunc() {
        return addPunc_;
    }

    public void setAddPunc(String addPunc) {
        addPunc_ = addPunc;
    }

    public String getDigitNorm() {
        return digitNorm_;
    }

    public void setDigitNorm(String digitNorm) {
        digitNorm_ = digitNorm;
    }

    public String getVocabularyId() {
        return vocabularyId_;
    }

    public void setVocabularyId(String vocabularyId) {
        vocabularyId_ = vocabularyId;
    }

    public String getNeedWordInfo() {
        return needWordInfo_;
    }

    public void setNeedWordInfo(String needWordInfo) {
        needWordInfo_ = needWordInfo;
    }

    public int size(){
        // trailing fields still at their defaults are left out
        byte paramsLEN = 6;
        // Trimming runs from the last field backward and stops at the first non-default one. For
        // example, needWordInfo no with vocabularyId v1 gives 5, so addPunc and digitNorm are sent
        // even at their defaults. A null field never equals its default, so it also stops the
        // trimming.
        if("no".equals(needWordInfo_)){
            --paramsLEN;
            if("".equals(vocabularyId_)){
                --paramsLEN;
                if("yes".equals(digitNorm_)){
                    --paramsLEN;
                    if("no".equals(addPunc_)){
                        --paramsLEN;
                    }
                }
            }
        }
        int size = 0;
        size += PackData.getSize(audioFormat_);
        // 3 is the count byte plus the tags of the two fields always sent; each later field adds
        // its own tag byte.
        size += 3;
        size += PackData.getSize(property_);
        // The return points follow paramsLEN, so size counts exactly the fields packData writes.
        if(paramsLEN == 2){
            return size;
        }
        size += 1;
        size += PackData.getSize(addPunc_);
        if(paramsLEN == 3){
            return size;
        }
        size += 1;
        size += PackData.getSize(digitNorm_);
        if(paramsLEN == 4){
            return size;
        }
        size += 1;
        size += PackData.getSize(vocabularyId_);
        if(paramsLEN == 5){
            return size;
        }
        size += 1;
        size += PackData.getSize(needWordInfo_);
        return size;
    }

    public void packData(PackData out){
        // Repeats the trimming in size; the two have to agree, or a buffer sized from size won't
        // match the bytes written.
        byte paramsLEN = 6;
        if("no".equals(needWordInfo_)){
            --paramsLEN;
            if("".equals(vocabularyId_)){
                --paramsLEN;
                if("yes".equals(digitNorm_)){
                    --paramsLEN;
                    if("no".equals(addPunc_)){
                        --paramsLEN;
                    }
                }
            }
        }
        // This count byte is what tells unpackData how many fields follow.
        out.packByte(paramsLEN);
        out.packByte((byte)3);
        out.packString(audioFormat_);
        out.packByte((byte)3);
        out.packString(property_);
        if(paramsLEN == 2){
            return;
        }
        out.packByte((byte)3);
        out.packString(addPunc_);
        if(paramsLEN == 3){
            return;
        }
        out.packByte((byte)3);
        out.packString(digitNorm_);
        if(paramsLEN == 4){
            return;
        }
        out.packByte((byte)3);
        out.packString(vocabularyId_);
        if(paramsLEN == 5){
            return;
        }
        out.packByte((byte)3);
        out.packString(needWordInfo_);
    }

    /**
     * A count under 2 fails with code 3. Each early return leaves the unread fields at their
     * current values, which are the initial defaults only on a fresh object; a reused object keeps
     * what it held.
     */
    public void unpackData(PackData inp)throws PackException{
        int len = (int)inp.unpackByte();
        if(len < 2){
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        audioFormat_ = inp.unpackString();
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        property_ = inp.unpackString();
        if(len < 3){
            return;
        }
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        addPunc_ = inp.unpackString();
        if(len < 4){
            return;
        }
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        digitNorm_ = inp.unpackString();
        if(len < 5){
            return;
        }
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        vocabularyId_ = inp.unpackString();
        if(len < 6){
            return;
        }
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        needWordInfo_ = inp.unpackString();

        // Fields beyond the six known ones get one peekField call each.
        for(int i = 6;i<len;i++){
            inp.peekField();
        }
    }
}
