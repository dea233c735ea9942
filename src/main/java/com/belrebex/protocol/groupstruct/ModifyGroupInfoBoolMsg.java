/*
 * Carries two strings and a boolean through PackData. packData writes the count 3, then tag 3
 * before each string and tag 1 before the boolean. unpackData checks those same tags in that
 * order, and size gives the byte total.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ModifyGroupInfoBoolMsg implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("userId");
		fields.add("userName");
		fields.add("value");
		return fields;
    }
    protected String userId_;
    public String getUserId() { return userId_; }
    public void setUserId(String v) { this.userId_ = v; }
    protected String userName_;
    public String getUserName() { return userName_; }
    public void setUserName(String v) { this.userName_ = v; }
    protected boolean value_;
    public boolean getValue() { return value_; }
    public void setValue(boolean v) { this.value_ = v; }
    
    /**
     * The fixed 5 is one more than the four bytes written with packByte (count plus three tags),
     * so the boolean from packBool is counted here as one byte instead of through getSize.
     */
    public int size() {
        return 5
            + PackData.getSize(userId_)
            + PackData.getSize(userName_);
    }

    public void packData(PackData packData) {
        packData.packByte((byte)3);
        packData.packByte((byte)3);
        packData.packString(userId_);
        packData.packByte((byte)3);
        packData.packString(userName_);
        packData.packByte((byte)1);
        packData.packBool(value_);
    }

    public void unpackData(PackData packData) throws PackException {
        byte fieldCount = packData.unpackByte();
        // A count under three throws code 3. The third tag must match 1 rather than 3, and any
        // mismatch throws code 5 after the earlier strings are set.
        if(fieldCount < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userId_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userName_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        value_ = packData.unpackBool();
        // Extra declared fields beyond three each trigger one peekField call.
        fieldCount -= 3;
        while(fieldCount > 0){
            packData.peekField();
            fieldCount--;
        }
    }
}
