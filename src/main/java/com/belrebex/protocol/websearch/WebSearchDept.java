/*
 * Holds one department entry, an id and a name, and converts it to and from the packed wire form.
 * size() must agree byte for byte with packData, because WebSearchOrg.size() adds it into the size
 * of the enclosing record; unpackData reads the fields back in the same order.
 */
package com.belrebex.protocol.websearch;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WebSearchDept implements PackStruct{
	protected long id_;
	protected String name_;
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("id");
		ret.add("name");
		return ret;
	}
	public long getId() {
		return id_;
	}
	public void setId(long id) {
		this.id_ = id;
	}
	public String getName() {
		return name_;
	}
	public void setName(String name) {
		this.name_ = name;
	}
	@Override
	public int size() {
		// The 3 counts the field-count byte and the two type tags.
		int size = PackData.getSize(id_) + 3;
		size += PackData.getSize(name_);
		return size;
	}
	@Override
	public void packData(PackData data){
		data.packByte((byte)(2));
		data.packByte((byte)2);
		data.packLong(id_);
		data.packByte((byte)3);
		data.packString(name_);
	}
	@Override
	public void unpackData(PackData data) throws PackException{			
		byte len_=data.unpackByte();
		// Records declaring fewer than two fields are rejected, since both are read
		// unconditionally.
		if(len_<(byte)2) throw new PackException(3, "PACK_LENGTH_ERROR");
		if( PackData.matchType(data.unpackFieldType().baseType_,(byte)2)==false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_=data.unpackLong();
		if( PackData.matchType(data.unpackFieldType().baseType_,(byte)3)==false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_=data.unpackString();
		int i_;
		// Skips any fields past the two known ones, so longer records still parse.
		for(i_=2;i_<len_;i_++) data.peekField();
	}
	
}
