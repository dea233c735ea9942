/*
 * Packable record holding one department name. It is encoded as a leading field-presence byte,
 * followed by a string type tag and the string only when the name is non-empty. size predicts
 * exactly the bytes packData writes, and unpackData reads that layout back, so the three must
 * change together.
 */
package com.belrebex.protocol.teamschedule;

/**
 * 部门信息
 */
public class DepartmentInfo implements com.belrebex.base.component.aace.packer.PackStruct{

	/**
	 * 部门名称
	 */
	protected String name_;

	/**
	 * Field names in declaration order; there is one field, hence capacity 1.
	 */
	public static java.util.ArrayList<String> names(){
		java.util.ArrayList<String> names_ = new java.util.ArrayList<String>(1);
		names_.add("name");
		return names_;
	}


	public String getName(){
		return name_;
	}
	public void setName(String name){
		this.name_ = name;
	}

	//Constructor
	public DepartmentInfo(){
		super();
		// Default value for which size and packData leave the name field out.
		name_ = "";
	}

	//get size of struct
	public int size(){
		byte breadcrumb = 0;
		int _size_ = 0;

		if( !"".equals(name_)){
			breadcrumb |= 0x1;
		}

		// One byte is counted for the breadcrumb itself. With name "abc" the total is 1 + 1 type
		// tag + PackData.getSize("abc").
		_size_ += 1;

		if( (breadcrumb & 0x1) != 0){
			_size_ += 1;
			_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(this.name_);
		}
		return _size_;
	}

	//pack struct to PackData
	public void packData(com.belrebex.base.component.aace.packer.PackData outData){
		byte breadcrumb = 0;

		if( !"".equals(name_)){
			breadcrumb |= 0x1;
		}

		outData.packByte(breadcrumb);

		if( (breadcrumb & 0x1) != 0){
			outData.packByte(PACK_TYPE_STRING);
			outData.packString(name_);
		}
		return;
	}

	//unpack struct from PackData
	public void unpackData(com.belrebex.base.component.aace.packer.PackData inData) throws com.belrebex.base.component.aace.packer.PackException{
		byte breadcrumb = 0;
		int i = 0;

		breadcrumb = inData.unpackByte();

		// The breadcrumb is read as a count of packed fields. For this one-field struct, the
		// bitmask 0x1 from packData equals a count of 1. A count of 0 leaves name_ unchanged.
		if( breadcrumb >= (i + 1) ){
			if(com.belrebex.base.component.aace.packer.PackData.matchType( inData.unpackFieldType().baseType_, PACK_TYPE_STRING)) {
				name_ = inData.unpackString();
			}else {
				// A type tag other than string aborts decoding with error code 5.
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		i++;
		// Fields beyond the first are skipped with peekField, so a breadcrumb of 3 skips two
		// fields.
		for(; i < breadcrumb; i++){
			inData.peekField();
		}
		return;
	}

	final static private byte PACK_TYPE_STRING = 3;
}
