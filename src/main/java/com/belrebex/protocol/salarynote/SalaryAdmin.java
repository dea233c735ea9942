/*
 * Holds a user id, name, department id and department name and converts them to and from the
 * PackData binary format. The layout is a field-count byte of 4 followed by a type tag and value
 * for each field. size adds those bytes up in advance, and unpackData reads them back in the same
 * order, rejecting fewer than 4 fields and skipping any extras.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

// 工资条管理员信息

public class SalaryAdmin implements PackStruct {
	protected String uid_; 
	protected String name_; 
	protected long depId_; 
	protected String depName_; 
	
	public SalaryAdmin () {
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("uid");
		names.add("name");
		names.add("depId");
		names.add("depName");
		return names;
	}
	
	public String getUid() {
		return uid_;
	}
	
	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	public String getName() {
		return name_;
	}
	
	public void setName(String name_) {
		this.name_ = name_;
	}

	public long getDepId() {
		return depId_;
	}
	
	public void setDepId(long depId_) {
		this.depId_ = depId_;
	}

	public String getDepName() {
		return depName_;
	}
	
	public void setDepName(String depName_) {
		this.depName_ = depName_;
	}	
			
	@Override
	public int size() {
		// field count byte plus one type byte per field
		int packSize = 5;
		packSize += PackData.getSize(uid_);
		packSize += PackData.getSize(name_);
		// Sized as a long, matching packLong in packData.
		packSize += PackData.getSize(depId_);
		packSize += PackData.getSize(depName_);
		return packSize;
	}

	@Override
	public void packData(PackData packData_) {
		byte fieldNum = 0;
		// Fixed at 4 because each field is always written, matching the 4 tags counted in size().
		fieldNum = 4;
		packData_.packByte(fieldNum);
		
		packData_.packByte( (byte)3 );
		packData_.packString(uid_);
		packData_.packByte( (byte)3 );
		packData_.packString(name_);
		packData_.packByte( (byte)2 );
		packData_.packLong(depId_);
		packData_.packByte( (byte)3 );
		packData_.packString(depName_);
	}

	@Override
	public void unpackData(PackData packData_) throws PackException {
		byte fieldNum = 0;
		fieldNum = packData_.unpackByte();
		// A record with fewer than 4 fields is rejected before any field is read.
		if( fieldNum < 4 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
		
		// Each tag is checked before its value is read; a mismatch throws, leaving earlier fields
		// already overwritten.
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			uid_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			name_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		// Read as a long under the same tag that other records use for ints, so position decides
		// the width.
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)2 ) ) {
			depId_ = packData_.unpackLong();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		
		if( PackData.matchType( packData_.unpackFieldType().baseType_, (byte)3 ) ) {
			depName_ = packData_.unpackString();
		}
		else {
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		// Extra fields past the fourth are skipped with peekField so the next struct starts at the
		// right position.
		for(int i = 4; i < fieldNum; ++i) packData_.peekField();
	}

}
