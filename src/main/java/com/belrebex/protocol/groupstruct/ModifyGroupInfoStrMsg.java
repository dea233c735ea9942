/*
 * Carries three strings, the last one a general value, through PackData. packData writes the count
 * 3 and tag 3 before each string. unpackData reads and checks them in the same order, and size
 * returns the byte total packData produces. The order in names is the wire order.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ModifyGroupInfoStrMsg implements PackStruct {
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
    protected String value_;
    public String getValue() { return value_; }
    public void setValue(String v) { this.value_ = v; }
    
    /**
     * Four fixed bytes (one count, three tags) plus getSize for each of the three strings.
     */
    public int size() {
        return 4
            + PackData.getSize(userId_)
            + PackData.getSize(userName_)
            + PackData.getSize(value_);
    }

    public void packData(PackData packData) {
        packData.packByte((byte)3);
        packData.packByte((byte)3);
        packData.packString(userId_);
        packData.packByte((byte)3);
        packData.packString(userName_);
        packData.packByte((byte)3);
        packData.packString(value_);
    }

    public void unpackData(PackData packData) throws PackException {
        // A count below three throws code 3. A wrong tag throws code 5 after the earlier fields
        // have already been assigned.
        byte fieldCount = packData.unpackByte();
        if(fieldCount < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userId_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userName_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        value_ = packData.unpackString();
        // Counts above three are allowed; peekField is called once for each surplus field, so a
        // count of 5 gives two calls.
        fieldCount -= 3;
        while(fieldCount > 0){
            packData.peekField();
            fieldCount--;
        }
    }
}
