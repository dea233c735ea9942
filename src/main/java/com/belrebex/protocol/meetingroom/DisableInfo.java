/*
 * Serializes a disabling record of three strings, user id, name and reason, as a fixed three-field
 * PackData struct. size adds up what packData writes, and unpackData reads the same fields in the
 * same order, so reordering any one of them breaks the other two.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * <pre>
 * 禁用原因
 * </pre>
 */
public class DisableInfo implements PackStruct {

	// uid
    protected String uid_;
	//姓名
	protected String name_;
	//禁用原因
	protected String reason_;

	/**
	 * Returns the field names in wire order, matching the order used by packData and unpackData.
	 */
	public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(3);
        String[] fieldNames = {
            "uid", 
            "name", 
            "reason", 
        };
        for(String name:fieldNames){
            fields.add(name);
        }
		return fields;
	}

    public String getUid() {
        return uid_;
    }

	public void setUid(String v) {
        this.uid_ = v;
    }

    public String getName() {
        return name_;
    }

	public void setName(String v) {
        this.name_ = v;
    }

    public String getReason() {
        return reason_;
    }

	public void setReason(String v) {
        this.reason_ = v;
    }

    @Override
    public int size(){
        // One byte for the count, then for each string one type byte plus PackData.getSize of the
        // value; the fields have no initializer, so an unset field reaches getSize as null.
        int _ret_ = 0;
        _ret_ += 1;
        //field: uid
        {
            _ret_ += 1;
            _ret_ += PackData.getSize(this.uid_);
        }
        //field: name
        {
            _ret_ += 1;
            _ret_ += PackData.getSize(this.name_);
        }
        //field: reason
        {
            _ret_ += 1;
            _ret_ += PackData.getSize(this.reason_);
        }
		return _ret_;
    }

    @Override
    public void packData(PackData pack){
        // All three fields are always written, and none are left out even when null or empty.
        byte fieldCount = 3;
        pack.packByte(fieldCount);

        //field: uid
        {
            pack.packByte((byte) 3);
            pack.packString(this.uid_);
        }

        //field: name
        {
            pack.packByte((byte) 3);
            pack.packString(this.name_);
        }

        //field: reason
        {
            pack.packByte((byte) 3);
            pack.packString(this.reason_);
        }

    }

    @Override
    public void unpackData(PackData pack) throws PackException {
        short fieldCount = pack.unpackByte();
        // Fewer than three fields means the record is incomplete, so reading fails with a length
        // error before any field is set.
        if(fieldCount < 3){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //field: uid
        {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.uid_ = pack.unpackString();
        }

        //field: name
        {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.name_ = pack.unpackString();
        }

        //field: reason
        {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.reason_ = pack.unpackString();
        }

        // skip extra fields
        for(int i = 3; i < fieldCount; ++i){
            // Any count above three is accepted, and each extra field goes to peekField and is
            // discarded.
            pack.peekField();
        }

    }

}
