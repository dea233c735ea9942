/*
 * Holds a group id, two 16-bit codes, five strings and two more long values, and converts them to
 * and from the PackData wire format as a fixed run of ten tagged fields. packData writes a
 * field-count byte, then a type tag byte before each value. unpackData reads the same run in the
 * same order and checks each tag before taking the value. size predicts how many bytes packData
 * will write. names lists the fields in that same order, so names, size, packData and unpackData
 * must all change together whenever a field is added, removed or moved.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class JoinGroupApplyInfo implements PackStruct {
	/**
	 * Returns a fresh list on each call, naming the fields in exactly the order packData writes
	 * them; the initial capacity of 10 matches the entry count.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(10);
		fields.add("groupId");
		fields.add("type");
		fields.add("status");
		fields.add("uid");
		fields.add("name");
		fields.add("srcUid");
		fields.add("srcName");
		fields.add("groupName");
		fields.add("createTime");
		fields.add("optTime");
		return fields;
    }
    protected long groupId_;
    public long getGroupId() { return groupId_; }
    public void setGroupId(long v) { this.groupId_ = v; }
    /**
     * Stored as an int holding the unsigned 16-bit form of a short: setType((short)-1) stores
     * 0xFFFF & -1 = 65535, and getType casts back to (short), giving -1 again; the int form is
     * what packData writes with packInt.
     */
    protected int type_;
    public short getType() { return (short) type_; }
    public void setType(short v) { this.type_ = 0xFFFF & v; }
    /**
     * Uses the same 16-bit encoding as type_; an int read from the wire is kept whole, but
     * getStatus truncates it, so 65536 comes back as 0.
     */
    protected int status_;
    public short getStatus() { return (short) status_; }
    public void setStatus(short v) { this.status_ = 0xFFFF & v; }
    protected String uid_;
    public String getUid() { return uid_; }
    public void setUid(String v) { this.uid_ = v; }
    protected String name_;
    public String getName() { return name_; }
    public void setName(String v) { this.name_ = v; }
    protected String srcUid_;
    public String getSrcUid() { return srcUid_; }
    public void setSrcUid(String v) { this.srcUid_ = v; }
    protected String srcName_;
    public String getSrcName() { return srcName_; }
    public void setSrcName(String v) { this.srcName_ = v; }
    protected String groupName_;
    public String getGroupName() { return groupName_; }
    public void setGroupName(String v) { this.groupName_ = v; }
    protected long createTime_;
    public long getCreateTime() { return createTime_; }
    public void setCreateTime(long v) { this.createTime_ = v; }
    protected long optTime_;
    public long getOptTime() { return optTime_; }
    public void setOptTime(long v) { this.optTime_ = v; }
    
    /**
     * The constant 11 counts the single bytes packData writes with packByte: one field-count byte
     * plus one type tag for each of the ten fields; PackData.getSize supplies the length of each
     * value.
     */
    public int size() {
        return 11
            + PackData.getSize(groupId_)
            + PackData.getSize(type_)
            + PackData.getSize(status_)
            + PackData.getSize(uid_)
            + PackData.getSize(name_)
            + PackData.getSize(srcUid_)
            + PackData.getSize(srcName_)
            + PackData.getSize(groupName_)
            + PackData.getSize(createTime_)
            + PackData.getSize(optTime_);
    }

    public void packData(PackData packData) {
        // The count goes first so a reader knows how many tagged fields follow; it must equal the
        // number of tag/value pairs written below.
        packData.packByte((byte)10);
        // Each value is preceded by a tag byte: 2 before the long and int values, 3 before the
        // strings, which are the same tags unpackData checks.
        packData.packByte((byte)2);
        packData.packLong(groupId_);
        packData.packByte((byte)2);
        packData.packInt(type_);
        packData.packByte((byte)2);
        packData.packInt(status_);
        packData.packByte((byte)3);
        packData.packString(uid_);
        packData.packByte((byte)3);
        packData.packString(name_);
        packData.packByte((byte)3);
        packData.packString(srcUid_);
        packData.packByte((byte)3);
        packData.packString(srcName_);
        packData.packByte((byte)3);
        packData.packString(groupName_);
        packData.packByte((byte)2);
        packData.packLong(createTime_);
        packData.packByte((byte)2);
        packData.packLong(optTime_);
    }

    public void unpackData(PackData packData) throws PackException {
        // A declared count below ten is rejected with code 3; a larger count is accepted and dealt
        // with after the known fields.
        byte fieldCount = packData.unpackByte();
        if(fieldCount < 10) throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each matchType check runs before its value is read and throws code 5 on a mismatch;
		// fields are assigned as they are read, so a failure part way leaves earlier fields
		// overwritten and later ones holding their previous values.
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        groupId_ = packData.unpackLong();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        type_ = packData.unpackInt();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        status_ = packData.unpackInt();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        uid_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        name_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        srcUid_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        srcName_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        groupName_ = packData.unpackString();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        createTime_ = packData.unpackLong();
		if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        optTime_ = packData.unpackLong();
        // Any count above ten means more fields follow; peekField is called once for each, so a
        // count of 12 gives two calls after optTime_ is read.
        fieldCount -= 10;
        while(fieldCount > 0){
            packData.peekField();
            fieldCount--;
        }
    }
}
