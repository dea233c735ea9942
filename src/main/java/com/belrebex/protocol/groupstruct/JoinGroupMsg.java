/*
 * Carries four strings and converts them to and from the PackData format. packData writes a count
 * byte of 4, then a tag byte of 3 before each string. unpackData reads them back in that order
 * with a tag check per field, and size predicts the written length. names gives the same field
 * order and must stay in step with both.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class JoinGroupMsg implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("userId");
		fields.add("userName");
		fields.add("fromId");
		fields.add("fromName");
		return fields;
    }
    protected String userId_;
    public String getUserId() { return userId_; }
    public void setUserId(String v) { this.userId_ = v; }
    protected String userName_;
    public String getUserName() { return userName_; }
    public void setUserName(String v) { this.userName_ = v; }
    protected String fromId_;
    public String getFromId() { return fromId_; }
    public void setFromId(String v) { this.fromId_ = v; }
    protected String fromName_;
    public String getFromName() { return fromName_; }
    public void setFromName(String v) { this.fromName_ = v; }
    
    /**
     * The 5 is the count byte plus four tag bytes; each string's own encoded length comes from
     * PackData.getSize.
     */
    public int size() {
        return 5
            + PackData.getSize(userId_)
            + PackData.getSize(userName_)
            + PackData.getSize(fromId_)
            + PackData.getSize(fromName_);
    }

    public void packData(PackData packData) {
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        packData.packString(userId_);
        packData.packByte((byte)3);
        packData.packString(userName_);
        packData.packByte((byte)3);
        packData.packString(fromId_);
        packData.packByte((byte)3);
        packData.packString(fromName_);
    }

    public void unpackData(PackData packData) throws PackException {
        // Fewer than four declared fields fails with code 3. A tag that does not match 3 fails
        // with code 5, and any fields read before the failure stay assigned.
        byte fieldCount = packData.unpackByte();
        if(fieldCount < 4) throw new PackException(3, "PACK_LENGTH_ERROR");
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userId_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userName_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        fromId_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        fromName_ = packData.unpackString();
        // Each declared field beyond the four known ones gets one peekField call, so a count of 6
        // gives two calls after fromName_.
        fieldCount -= 4;
        while(fieldCount > 0){
            packData.peekField();
            fieldCount--;
        }
    }
}
