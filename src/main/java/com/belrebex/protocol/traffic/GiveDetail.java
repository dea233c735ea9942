/*
 * Holds one ten-field record and converts it to and from the PackData wire format; TrafficClient
 * decodes it from checkTrafficExpired replies. Encoding writes a field count, then a type tag and
 * a value for each field. Decoding checks the count and each tag in the same order, then skips any
 * trailing fields. size, packData and unpackData share one fixed field order, and names lists that
 * same order, so adding or moving a field means changing all four together.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class GiveDetail implements PackStruct {
    /**
     * Values kept in wire order; nothing here initialises the strings, so they stay null until set
     * or decoded.
     */
    protected long trafficGiveId_;
    protected long orgId_;
    protected String title_;
    protected int trafficCount_;
    protected String uid_;
    protected long trafficGiveDetailId_;
    protected boolean isReceive_;
    protected boolean isExpired_;
    protected String content_;
    protected long activationDate_;

    /**
     * Builds a new list on every call, in the same order packData writes the fields, so a caller
     * can modify it without affecting anyone else.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(10);
        fields.add("trafficGiveId");
        fields.add("orgId");
        fields.add("title");
        fields.add("trafficCount");
        fields.add("uid");
        fields.add("trafficGiveDetailId");
        fields.add("isReceive");
        fields.add("isExpired");
        fields.add("content");
        fields.add("activationDate");
        return fields;
    }

    public long getTrafficGiveId(){
        return trafficGiveId_;
    }

    public void setTrafficGiveId(long trafficGiveId){
        trafficGiveId_ = trafficGiveId;
    }

    public long getOrgId(){
        return orgId_;
    }

    public void setOrgId(long orgId){
        orgId_ = orgId;
    }

    public String getTitle(){
        return title_;
    }

    public void setTitle(String title){
        title_ = title;
    }

    public int getTrafficCount(){
        return trafficCount_;
    }

    public void setTrafficCount(int trafficCount){
        trafficCount_ = trafficCount;
    }

    public String getUid(){
        return uid_;
    }

    public void setUid(String uid){
        uid_ = uid;
    }

    public long getTrafficGiveDetailId(){
        return trafficGiveDetailId_;
    }

    public void setTrafficGiveDetailId(long trafficGiveDetailId){
        trafficGiveDetailId_ = trafficGiveDetailId;
    }

    public boolean getIsReceive(){
        return isReceive_;
    }

    public void setIsReceive(boolean isReceive){
        isReceive_ = isReceive;
    }

    public boolean getIsExpired(){
        return isExpired_;
    }

    public void setIsExpired(boolean isExpired){
        isExpired_ = isExpired;
    }

    public String getContent(){
        return content_;
    }

    public void setContent(String content){
        content_ = content;
    }

    public long getActivationDate(){
        return activationDate_;
    }

    public void setActivationDate(long activationDate){
        activationDate_ = activationDate;
    }

    /**
     * Must equal the byte count packData writes. The booleans have no getSize term because their
     * bytes are already inside the constant. For example, adding an eleventh int field would raise
     * the constant to 14 and add one more getSize term.
     */
    public int size() {
        // field count byte, ten type bytes and the two bool values
        return 13 + PackData.getSize(trafficGiveId_)
        + PackData.getSize(orgId_)
        + PackData.getSize(title_)
        + PackData.getSize(trafficCount_)
        + PackData.getSize(uid_)
        + PackData.getSize(trafficGiveDetailId_)
        + PackData.getSize(content_)
        + PackData.getSize(activationDate_)
        ;
    }

    /**
     * Writes the count 10 first, then each field's tag and value in names() order. Each tag here
     * must be the one unpackData checks for that field, or decoding fails with a type-match error.
     */
    public void packData(PackData __os__) {
        __os__.packByte((byte)10);
        __os__.packByte((byte)2);
        __os__.packLong(trafficGiveId_);
        __os__.packByte((byte)2);
        __os__.packLong(orgId_);
        __os__.packByte((byte)3);
        __os__.packString(title_);
        __os__.packByte((byte)2);
        __os__.packInt(trafficCount_);
        __os__.packByte((byte)3);
        __os__.packString(uid_);
        __os__.packByte((byte)2);
        __os__.packLong(trafficGiveDetailId_);
        __os__.packByte((byte)1);
        __os__.packBool(isReceive_);
        __os__.packByte((byte)1);
        __os__.packBool(isExpired_);
        __os__.packByte((byte)3);
        __os__.packString(content_);
        __os__.packByte((byte)2);
        __os__.packLong(activationDate_);
    }

    /**
     * Reads the sender's field count and refuses fewer than ten with PackException code 3. It then
     * checks each tag before reading its value, throwing code 5 at the first mismatch. The count
     * is a signed byte, so a count of 128 or more reads as negative and is also refused. With a
     * count of 12, the loop below runs twice to pass over the two extra fields.
     */
    public void unpackData(PackData __os__) throws PackException {
        // Counts the fields consumed so far; all ten known fields are read before the loop
        // compares this against the announced count.
        int __length__ = 10;
        byte ___length___ = __os__.unpackByte();
        if(___length___ < 10) throw new PackException(3, "PACK_LENGTH_ERROR");
        if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)2))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        trafficGiveId_ = __os__.unpackLong();
        if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)2))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = __os__.unpackLong();
        if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)3))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        title_ = __os__.unpackString();
        if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)2))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        trafficCount_ = __os__.unpackInt();
        if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)3))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        uid_ = __os__.unpackString();
        if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)2))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        trafficGiveDetailId_ = __os__.unpackLong();
        if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)1))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isReceive_ = __os__.unpackBool();
        if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)1))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isExpired_ = __os__.unpackBool();
        if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)3))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        content_ = __os__.unpackString();
        if(!PackData.matchType(__os__.unpackFieldType().baseType_, (byte)2))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        activationDate_ = __os__.unpackLong();
        // skip fields added by newer protocol versions
        while(__length__ < ___length___) {
            __os__.peekField();
            __length__++;
        }
    }
}
