/*
 * Converts a record of two strings and a boolean flag to and from the PackData stream, and reports
 * how many bytes it packs to. The stream begins with a field-count byte, followed by each field as
 * a type byte and then its value. The flag is a trailing optional field that is written only when
 * it is true, so the count is 2 or 3. size() and packData() decide the count by the same test and
 * must stay in step.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DestroyGroupMsg implements PackStruct{

    protected	String		userId_;
    protected	String		userName_;
    /**
     * Defaults to false, which is the value a reader keeps when the flag is left off the stream.
     */
    protected	boolean			isSecurity_ = false;

    
    // Names
    public static ArrayList<String> names() {
        // Field names in the same order the fields are packed.
        ArrayList<String> container = new ArrayList<String>(3);
        container.add("userId");
        container.add("userName");
        container.add("isSecurity");
        return container;
    }
    
    
    
    // Getter and Setter
    public 	String  getUserId() { return userId_; }
    public 	void  setUserId(String v) {  userId_ = v; }
    public 	String  getUserName() { return userName_; }
    public 	void  setUserName(String v) {  userName_ = v; }
    public 	boolean  getIsSecurity() { return isSecurity_; }
    public 	void  setIsSecurity(boolean v) {  isSecurity_ = v; }
 
    

    // Operation
    @Override
    public int size() {
        byte fieldcnt = 2;
    
        // check and add field
        if(true == isSecurity_)
        {
            fieldcnt++;
        }

        // field count byte plus one type byte per mandatory field
        int len = 3;
   
        // vars
        len += PackData.getSize(userId_);
        len += PackData.getSize(userName_);
        
        // 优化打包大小
        if (fieldcnt != 2)
        {
            // A fixed 2 bytes covers the flag's type byte plus its value, matching the two calls
            // packData makes for the optional field.
            len += 2;
         
        }
		
        return len;
    }
    
    @Override
    public void packData(PackData so) {
        byte fieldcnt = 2;
    
        // check and add field
        if(true == isSecurity_)
        {
            fieldcnt++;
        }

        so.packByte(fieldcnt);
        so.packByte((byte) 3);
        so.packString(userId_);
        so.packByte((byte) 3);
        so.packString(userName_);
        
        if(fieldcnt != 2)
        {
            so.packByte((byte) 1);
            so.packBool(isSecurity_);
         
        }
      
		
    }
    


    @Override
    public void unpackData(PackData si) throws PackException {
        byte fieldcnt = si.unpackByte();
        // Fewer than two fields means a mandatory string is missing, so the message is rejected
        // before anything else is read.
        if(fieldcnt < 2)
        {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if(!PackData.matchType(si.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        userId_ = si.unpackString();
        if(!PackData.matchType(si.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        userName_ = si.unpackString();
        // With a count of 2, isSecurity_ is left unchanged, which on a new instance is its false
        // default.
        if(fieldcnt >= 3)
        {
            if(!PackData.matchType(si.unpackFieldType().baseType_, (byte) 1))
            {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
            isSecurity_ = si.unpackBool();
           
        }

        // A count above 3 comes from a sender with more fields, and peekField is called once for
        // each of them after the known fields are read.
        for(int i=3;i<fieldcnt;i++)
        {
            si.peekField();
        }
    }
}
