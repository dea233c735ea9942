/*
 * Holds one recognition result: text, a float score and an optional list of ASRWordInfoList
 * entries, packed as three tagged fields. The list is written as an element tag and a count,
 * followed by each entry's own packed form, and unpackData rebuilds it entry by entry.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ASRResult implements PackStruct{
    protected String text_;
    protected float score_;
    protected ArrayList<ASRWordInfoList> wordInFos_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("text");
        fieldNames.add("score");
        fieldNames.add("word_inFos");
        return fieldNames;
    }

    public String getText() {
        return text_;
    }

    public void setText(String text) {
        text_ = text;
    }

    public float getScore() {
        return score_;
    }

    public void setScore(float score) {
        score_ = score;
    }

    public ArrayList<ASRWordInfoList> getWordInFos() {
        return wordInFos_;
    }

    public void setWordInFos(ArrayList<ASRWordInfoList> wordInFos) {
        wordInFos_ = wordInFos;
    }

    public int size(){
        int size = 0;
        size += PackData.getSize(text_);
        // 5 is the count byte, three field tags and the list's element-type byte. A null list adds
        // 1 for the lone 0 byte written in place of its count.
        size += 5;
        size += PackData.getSize(score_);
        if(wordInFos_ == null){
            size += 1;
        }else{
            size += PackData.getSize(wordInFos_.size());
            for(int wordInFos_Ix = 0;wordInFos_Ix < wordInFos_.size();wordInFos_Ix++){
                size += wordInFos_.get(wordInFos_Ix).size();
            }
        }
        return size;
    }

    public void packData(PackData out){
        out.packByte((byte)3);
        out.packByte((byte)3);
        out.packString(text_);
        out.packByte((byte)7);
        out.packFloat(score_);
        out.packByte((byte)4);
        out.packByte((byte)6);
        if(wordInFos_ == null){
        out.packByte((byte)0);
        }else{
        out.packInt(wordInFos_.size());
            for(int wordInFos_Ix = 0;wordInFos_Ix < wordInFos_.size();wordInFos_Ix++){
                wordInFos_.get(wordInFos_Ix).packData(out);
            }
        }
    }

    /**
     * Fails with code 3 when fewer than 3 fields are announced or the list count is out of range,
     * and with code 5 on a tag mismatch.
     */
    public void unpackData(PackData inp)throws PackException{
        int len = (int)inp.unpackByte();
        if(len < 3){
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        text_ = inp.unpackString();
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 7))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        score_ = inp.unpackFloat();
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 4))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        int wordInFos_Sz = inp.unpackInt();
        // Counts outside 0 to 10485760 are rejected before any list is allocated.
        if(wordInFos_Sz > 10485760 || wordInFos_Sz < 0){
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // A count of 0 leaves wordInFos_ unassigned, so it stays null on a fresh object and keeps
        // any earlier list on a reused one. A positive count replaces it with a new list.
        if(wordInFos_Sz > 0){
            wordInFos_ = new ArrayList<ASRWordInfoList>(wordInFos_Sz);
        }
        for(int wordInFos_Ix = 0;wordInFos_Ix < wordInFos_Sz;wordInFos_Ix++){
            ASRWordInfoList chunk_wordInFos_Ix = new ASRWordInfoList();
            chunk_wordInFos_Ix.unpackData(inp);
            wordInFos_.add(chunk_wordInFos_Ix);
        }

        // Fields past the third get one peekField call each.
        for(int i = 3;i<len;i++){
            inp.peekField();
        }
    }
}
