/*
 * Carries four strings, two for one user and two for another, and moves them through PackData as
 * tagged fields. packData writes the count 4 and then tag 3 plus the value for each string.
 * unpackData reads back the same order, and size returns the byte total that packData produces.
 * The order in names matches the wire order, and every method relies on that order.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class KickoutMemberMsg implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("userId");
		fields.add("userName");
		fields.add("memberId");
		fields.add("memberName");
		return fields;
    }
    protected String userId_;
    public String getUserId() { return userId_; }
    public void setUserId(String v) { this.userId_ = v; }
    protected String userName_;
    public String getUserName() { return userName_; }
    public void setUserName(String v) { this.userName_ = v; }
    protected String memberId_;
    public String getMemberId() { return memberId_; }
    public void setMemberId(String v) { this.memberId_ = v; }
    protected String memberName_;
    public String getMemberName() { return memberName_; }
    public void setMemberName(String v) { this.memberName_ = v; }
    
    /**
     * Adds 5 fixed bytes (one count and four tags) to the getSize of each of the four strings.
     */
    public int size() {
        return 5
            + PackData.getSize(userId_)
            + PackData.getSize(userName_)
            + PackData.getSize(memberId_)
            + PackData.getSize(memberName_);
    }

    public void packData(PackData packData) {
        packData.packByte((byte)4);
        packData.packByte((byte)3);
        packData.packString(userId_);
        packData.packByte((byte)3);
        packData.packString(userName_);
        packData.packByte((byte)3);
        packData.packString(memberId_);
        packData.packByte((byte)3);
        packData.packString(memberName_);
    }

    public void unpackData(PackData packData) throws PackException {
        // The count must be at least four or code 3 is thrown. Each later tag must match 3 or code
        // 5 is thrown, and by then earlier strings have already been replaced.
        byte fieldCount = packData.unpackByte();
        if(fieldCount < 4) throw new PackException(3, "PACK_LENGTH_ERROR");
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userId_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userName_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        memberId_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        memberName_ = packData.unpackString();
        // Counts above four leave extra fields; the loop calls peekField once per extra one, for
        // example once when the count is 5.
        fieldCount -= 4;
        while(fieldCount > 0){
            packData.peekField();
            fieldCount--;
        }
    }
}
