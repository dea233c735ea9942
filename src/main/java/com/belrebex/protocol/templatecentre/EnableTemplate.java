/*
 * Two-field PackStruct holding a long template id and an int type. packData writes a count of 2
 * and then each value after tag 2. size() counts the same bytes, and unpackData reads them back in
 * that order.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EnableTemplate implements PackStruct {
	
	protected long templateId_;
	protected int type_;
	public EnableTemplate(){
	}
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("templateId");
		fields.add("type");
		return fields;
	}
	public long getTemplateId() {
		return templateId_;
	}
	public void setTemplateId( long value ) {
		templateId_ = value;
	}
	public int getType() {
		return type_;
	}
	public void setType( int value ) {
		type_ = value;
	}
	public int size() {
		// 1 count byte plus one tag byte per field.
		int _hsize_ = 1 + 2;
		_hsize_ = _hsize_ + PackData.getSize(templateId_);
		_hsize_ = _hsize_ + PackData.getSize(type_);
		return _hsize_;
	}
	public void packData(PackData _outbuff_) {
		_outbuff_.packByte((byte)2);
		_outbuff_.packByte((byte)2);
		_outbuff_.packLong(templateId_);
		_outbuff_.packByte((byte)2);
		_outbuff_.packInt(type_);
	}
	public void unpackData(PackData _inbuff_) throws PackException {
		int _fnum = _inbuff_.unpackByte();
		int _i;
		// Fewer than 2 fields is a length error; more are allowed and are skipped at the end.
		if( _fnum < 2 )
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)2) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		templateId_ = _inbuff_.unpackLong();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)2) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		type_ = _inbuff_.unpackInt();
		for( _i = 2; _i < _fnum; _i++ )
			_inbuff_.peekField();
	}
}
