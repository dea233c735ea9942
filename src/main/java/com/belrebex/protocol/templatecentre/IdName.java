/*
 * A pair of strings, id and name, packed as a PackStruct: a field count of 2, then each string
 * after tag 3. size() sums the same bytes, and unpackData checks both tags in that order.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class IdName implements PackStruct {
	
	protected String id_;
	protected String name_;
	public IdName(){
	}
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("id");
		fields.add("name");
		return fields;
	}
	public String getId() {
		return id_;
	}
	public void setId( String value ) {
		id_ = value;
	}
	public String getName() {
		return name_;
	}
	public void setName( String value ) {
		name_ = value;
	}
	public int size() {
		// 1 count byte and 2 tag bytes, plus each string's packed size.
		int _hsize_ = 1 + 2;
		_hsize_ = _hsize_ + PackData.getSize(id_);
		_hsize_ = _hsize_ + PackData.getSize(name_);
		return _hsize_;
	}
	public void packData(PackData _outbuff_) {
		_outbuff_.packByte((byte)2);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(id_);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(name_);
	}
	public void unpackData(PackData _inbuff_) throws PackException {
		int _fnum = _inbuff_.unpackByte();
		int _i;
		if( _fnum < 2 )
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		id_ = _inbuff_.unpackString();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		name_ = _inbuff_.unpackString();
		// Fields past the second are skipped, so a longer struct from the peer still parses.
		for( _i = 2; _i < _fnum; _i++ )
			_inbuff_.peekField();
	}
}
