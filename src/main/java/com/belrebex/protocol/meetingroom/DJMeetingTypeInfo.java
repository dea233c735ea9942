/*
 * Serializes a meeting type record (id, name, remark and preset id) with PackData, leaving out
 * trailing fields that still hold their default values. size and packData compute the same field
 * count with identical nested checks, then handle only the first fieldCount fields, and unpackData
 * reads as many as the incoming count says. Any change to the trimming rules must be made in both
 * size and packData, or the predicted size will not match the bytes written.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * <pre>
 * 会议类型
 * </pre>
 */
public class DJMeetingTypeInfo implements PackStruct {

	//id
    protected long id_ = 0L;
	//类型名
	protected String name_ = "";

	/**
	 * Empty by default, like name, and an empty remark counts as a default value when trailing
	 * fields are trimmed.
	 */
	protected String remark_ = "";
	
	//预设的会议id
	protected int presetId_ = 0;

	public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(4);
        String[] fieldNames = {
            "id", 
            "name", 
            "remark", 
            "presetId", 
        };
        for(String name:fieldNames){
            fields.add(name);
        }
		return fields;
	}

    public long getId() {
        return id_;
    }

	public void setId(long v) {
        this.id_ = v;
    }

    public String getName() {
        return name_;
    }

	public void setName(String v) {
        this.name_ = v;
    }

    public String getRemark() {
        return remark_;
    }

	public void setRemark(String v) {
        this.remark_ = v;
    }

    public int getPresetId() {
        return presetId_;
    }

	public void setPresetId(int v) {
        this.presetId_ = v;
    }

    @Override
    public int size(){
        int _ret_ = 0;
		// Starts at 4 and drops one field for each trailing default, and the nesting stops at the
		// first non-default field counting from the end. For id=5, name="", remark="x", presetId=0
		// the count is 3, so the empty name is still written. With every field at its default the
		// count is 0 and size returns 1.
		byte fieldCount=(byte)4;
        // trailing default-valued fields are omitted
        if(this.presetId_==0){
            fieldCount--;
            // A null string is not equal to "", so a null remark or name stops the trimming and is
            // passed on to the packer.
            if("".equals(remark_)){
                fieldCount--;
                if("".equals(name_)){
                    fieldCount--;
                    if(this.id_==0){
                        fieldCount--;
                    }
                }
            }
        }
		_ret_ += 1;
		if(fieldCount >= 1){
			//field: id
			{
				_ret_ += 1;
				_ret_ += PackData.getSize(this.id_);
			}
		}
		if(fieldCount >= 2){
			//field: name
			{
				_ret_ += 1;
				_ret_ += PackData.getSize(this.name_);
			}
		}
		if(fieldCount >= 3){
			//field: remark
			{
				_ret_ += 1;
				_ret_ += PackData.getSize(this.remark_);
			}
		}
		if(fieldCount >= 4){
			//field: presetId
			{
				_ret_ += 1;
				_ret_ += PackData.getSize(this.presetId_);
			}
		}
		return _ret_;
    }

    @Override
    public void packData(PackData pack){
		byte fieldCount=(byte)4;
        if(this.presetId_==0){
            fieldCount--;
            if("".equals(remark_)){
                fieldCount--;
                if("".equals(name_)){
                    fieldCount--;
                    if(this.id_==0){
                        fieldCount--;
                    }
                }
            }
        }
        pack.packByte(fieldCount);
		if(fieldCount >= 1){
			//field: id
			{
				pack.packByte((byte) 2);
				pack.packLong(this.id_);
			}
		}
		if(fieldCount >= 2){
			//field: name
			{
				pack.packByte((byte) 3);
				pack.packString(this.name_);
			}
		}
		if(fieldCount >= 3){
			//field: remark
			{
				pack.packByte((byte) 3);
				pack.packString(this.remark_);
			}
		}
		if(fieldCount >= 4){
			//field: presetId
			{
				pack.packByte((byte) 2);
				// presetId is an int but uses the same type byte 2 as the long id, and packInt
				// writes the value.
				pack.packInt(this.presetId_);
			}
		}
    }

    @Override
    public void unpackData(PackData pack) throws PackException {
        // No minimum count is enforced, and fields beyond the incoming count are not read, so they
        // keep whatever values this object already held.
        short fieldCount = pack.unpackByte();

        //field: id
		if(fieldCount >= 1) {
			if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.id_ = pack.unpackLong();

			//field: name
			if(fieldCount >= 2) {
				if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)){
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				this.name_ = pack.unpackString();

				//field: remark
				if(fieldCount >= 3) {
					if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)){
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					this.remark_ = pack.unpackString();

					//field: presetId
					if(fieldCount >= 4) {
						if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)){
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						this.presetId_ = pack.unpackInt();

					}
				}
			}
		}
        // skip extra fields
        for(int i = 4; i < fieldCount; ++i){
            pack.peekField();
        }
    }

}
