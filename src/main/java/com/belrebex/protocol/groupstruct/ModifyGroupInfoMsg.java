/*
 * Carries two strings and a nested GroupRenewInfo through PackData. packData writes the count 3,
 * tag 3 before each string and tag 6 before the nested value. The nested value then packs itself
 * with its own packData. unpackData checks the same tags and hands the stream to the nested
 * unpackData, and size adds the nested size to this class's own bytes.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ModifyGroupInfoMsg implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("userId");
		fields.add("userName");
		fields.add("info");
		return fields;
    }
    protected String userId_;
    public String getUserId() { return userId_; }
    public void setUserId(String v) { this.userId_ = v; }
    protected String userName_;
    public String getUserName() { return userName_; }
    public void setUserName(String v) { this.userName_ = v; }
    /**
     * size and packData both call into info_, so it must not be null when they run; only
     * unpackData replaces a null here.
     */
    protected GroupRenewInfo info_ = new GroupRenewInfo();
    public GroupRenewInfo getInfo() { return info_; }
    public void setInfo(GroupRenewInfo v) { this.info_ = v; }
    
    /**
     * The 4 covers this class's count byte and three tag bytes; info_.size() supplies everything
     * the nested value writes.
     */
    public int size() {
        return 4
            + PackData.getSize(userId_)
            + PackData.getSize(userName_)
            + info_.size();
    }

    public void packData(PackData packData) {
        packData.packByte((byte)3);
        packData.packByte((byte)3);
        packData.packString(userId_);
        packData.packByte((byte)3);
        packData.packString(userName_);
        packData.packByte((byte)6);
        info_.packData(packData);
    }

    public void unpackData(PackData packData) throws PackException {
        byte fieldCount = packData.unpackByte();
        if(fieldCount < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userId_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userName_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // A null info_, for example after setInfo(null), is replaced with a new instance;
        // otherwise the existing instance is reused and unpackData is called on it.
        if(info_ == null){
            info_ = new GroupRenewInfo();
        }
        info_.unpackData(packData);
        // Any declared field past the three known ones gets one peekField call after the nested
        // value is read.
        fieldCount -= 3;
        while(fieldCount > 0){
            packData.peekField();
            fieldCount--;
        }
    }
}
