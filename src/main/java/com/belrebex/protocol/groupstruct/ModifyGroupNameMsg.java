/*
 * Carries three strings through PackData as tagged fields. packData writes the count 3, then tag 3
 * and the value for each string. unpackData reads them back in the same order with a tag check per
 * field, and size predicts the byte total. names lists the fields in that same wire order.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ModifyGroupNameMsg implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("userId");
		fields.add("userName");
		fields.add("groupName");
		return fields;
    }
    protected String userId_;
    public String getUserId() { return userId_; }
    public void setUserId(String v) { this.userId_ = v; }
    protected String userName_;
    public String getUserName() { return userName_; }
    public void setUserName(String v) { this.userName_ = v; }
    protected String groupName_;
    public String getGroupName() { return groupName_; }
    public void setGroupName(String v) { this.groupName_ = v; }
    
    /**
     * The 4 accounts for the count byte and three tag bytes; each string adds what
     * PackData.getSize reports for it.
     */
    public int size() {
        return 4
            + PackData.getSize(userId_)
            + PackData.getSize(userName_)
            + PackData.getSize(groupName_);
    }

    public void packData(PackData packData) {
        packData.packByte((byte)3);
        packData.packByte((byte)3);
        packData.packString(userId_);
        packData.packByte((byte)3);
        packData.packString(userName_);
        packData.packByte((byte)3);
        packData.packString(groupName_);
    }

    public void unpackData(PackData packData) throws PackException {
        // Fewer than three declared fields throws code 3. Each tag must match 3 or code 5 is
        // thrown, and fields read before the failure keep their new values.
        byte fieldCount = packData.unpackByte();
        if(fieldCount < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userId_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userName_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        groupName_ = packData.unpackString();
        // For counts above three, peekField is called once per extra field after groupName_ is
        // read.
        fieldCount -= 3;
        while(fieldCount > 0){
            packData.peekField();
            fieldCount--;
        }
    }
}
