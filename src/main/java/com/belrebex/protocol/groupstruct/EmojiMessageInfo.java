/*
 * Converts a record of two strings, an int, three longs and a boolean to and from the PackData
 * stream, and reports how many bytes it packs to. The first five fields are always written, while
 * masterId_ and bAdd_ are trailing optional fields, so the leading field-count byte is 5, 6 or 7.
 * size() and packData() derive the count from identical rules and must agree byte for byte.
 * unpackData() reads only as many optional fields as the count announces.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EmojiMessageInfo implements PackStruct{

    protected	String		        uid_;
    protected	String		        userName_;
    protected	int						type_;
    protected	long					sendTime_;
    protected	long					msgId_;
    /**
     * These defaults match what the writer omits: with bAdd_ true and masterId_ 0, neither
     * optional field is sent, so a fresh reader keeps these values.
     */
    protected	long					masterId_ = 0;
    protected	boolean					bAdd_ = true;

    
    // Names
    public static ArrayList<String> names() {
        // Field names in the same order the fields are packed.
        ArrayList<String> container = new ArrayList<String>(7);
        container.add("uid");
        container.add("userName");
        container.add("type");
        container.add("sendTime");
        container.add("msgId");
        container.add("masterId");
        container.add("bAdd");
        return container;
    }
    
    
    
    // Getter and Setter
    public 	String  getUid() { return uid_; }
    public 	void  setUid(String v) {  uid_ = v; }
    public 	String  getUserName() { return userName_; }
    public 	void  setUserName(String v) {  userName_ = v; }
    public 	int  getType() { return type_; }
    public 	void  setType(int v) {  type_ = v; }
    public 	long  getSendTime() { return sendTime_; }
    public 	void  setSendTime(long v) {  sendTime_ = v; }
    public 	long  getMsgId() { return msgId_; }
    public 	void  setMsgId(long v) {  msgId_ = v; }
    public 	long  getMasterId() { return masterId_; }
    public 	void  setMasterId(long v) {  masterId_ = v; }
    public 	boolean  getBAdd() { return bAdd_; }
    public 	void  setBAdd(boolean v) {  bAdd_ = v; }
 
    

    // Operation
    @Override
    public int size() {
        // The count works out as follows: bAdd_ true with masterId_ 0 gives 5, dropping both
        // optional fields; bAdd_ true with masterId_ 42 gives 6, sending only masterId_; bAdd_
        // false gives 7 and sends masterId_ even when it is 0, because a later field can appear
        // only if every earlier one does.
        byte fieldcnt = 6;
    
        // check and add field
        if(true == bAdd_)
        {
            if(masterId_ == 0) fieldcnt--;
        }
        else
        {
            fieldcnt += 1;
        }

        // field count byte plus one type byte per mandatory field
        int len = 6;
   
        // vars
        len += PackData.getSize(uid_);
        len += PackData.getSize(userName_);
        len += PackData.getSize(type_);
        len += PackData.getSize(sendTime_);
        len += PackData.getSize(msgId_);
        
        // 优化打包大小
        if (fieldcnt != 5)
        {
            // This is one type byte for masterId_ plus its value size, and the inner branch adds a
            // fixed 2 bytes for bAdd_'s type byte and value.
            len += 1;
            len += PackData.getSize(masterId_);
           
            if (fieldcnt != 6)
            {
                len += 2;
           
            }
         
        }
		
        return len;
    }
    
    /**
     * Writes the count byte first, then each field as a type byte followed by its value, nesting
     * the optional ones so that bAdd_ appears only after masterId_.
     */
    @Override
    public void packData(PackData so) {
        byte fieldcnt = 6;
    
        // check and add field
        if(true == bAdd_)
        {
            if(masterId_ == 0) fieldcnt--;
        }
        else
        {
            fieldcnt += 1;
        }

        so.packByte(fieldcnt);
        so.packByte((byte) 3);
        so.packString(uid_);
        so.packByte((byte) 3);
        so.packString(userName_);
        so.packByte((byte) 2);
        so.packInt(type_);
        so.packByte((byte) 2);
        so.packLong(sendTime_);
        so.packByte((byte) 2);
        so.packLong(msgId_);
        
        if(fieldcnt != 5)
        {
            so.packByte((byte) 2);
            so.packLong(masterId_);
           
            if(fieldcnt != 6)
            {
                so.packByte((byte) 1);
                so.packBool(bAdd_);
         
            }
         
        }
      
		
    }
    


    @Override
    public void unpackData(PackData si) throws PackException {
        byte fieldcnt = si.unpackByte();
        // Five is the minimum because the first five fields are mandatory, and a shorter count is
        // rejected before any field is read.
        if(fieldcnt < 5)
        {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if(!PackData.matchType(si.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        uid_ = si.unpackString();
        if(!PackData.matchType(si.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        userName_ = si.unpackString();
        if(!PackData.matchType(si.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        type_ = si.unpackInt();
        if(!PackData.matchType(si.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        sendTime_ = si.unpackLong();
        if(!PackData.matchType(si.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        msgId_ = si.unpackLong();
        // Optional fields are read only if the count covers them. Otherwise masterId_ and bAdd_
        // keep their current values, which on a new instance are the defaults the writer left out.
        if(fieldcnt >= 6)
        {
            if(!PackData.matchType(si.unpackFieldType().baseType_, (byte) 2))
            {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            masterId_ = si.unpackLong();
            if(fieldcnt >= 7)
            {
                if(!PackData.matchType(si.unpackFieldType().baseType_, (byte) 1))
                {
                    throw new PackException(5,"PACK_TYPEMATCH_ERROR");
                }
                bAdd_ = si.unpackBool();
           
            }
           
        }

        // A count above 7 means fields this class does not read, and peekField is called once per
        // such field.
        for(int i=7;i<fieldcnt;i++)
        {
            si.peekField();
        }
    }
}
