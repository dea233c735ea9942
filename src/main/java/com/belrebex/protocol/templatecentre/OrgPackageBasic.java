/*
 * Package summary made of a long id followed by four strings, serialized as a PackStruct. packData
 * writes the field count 5 and then each value after its type tag: 2 for the long, 3 for each
 * string. size() must count exactly those bytes, because the pack helpers allocate their buffers
 * from it. unpackData reads the fields back in the same order.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgPackageBasic implements PackStruct {
	
	protected long packageId_;
	protected String packageName_;
	protected String logo1_;
	protected String logo2_;
	protected String industryName_;
	public OrgPackageBasic(){
	}
	/**
	 * Names are listed in pack order, so a name's position matches its field's place on the wire.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(5);
		fields.add("packageId");
		fields.add("packageName");
		fields.add("logo1");
		fields.add("logo2");
		fields.add("industryName");
		return fields;
	}
	public long getPackageId() {
		return packageId_;
	}
	public void setPackageId( long value ) {
		packageId_ = value;
	}
	public String getPackageName() {
		return packageName_;
	}
	public void setPackageName( String value ) {
		packageName_ = value;
	}
	public String getLogo1() {
		return logo1_;
	}
	public void setLogo1( String value ) {
		logo1_ = value;
	}
	public String getLogo2() {
		return logo2_;
	}
	public void setLogo2( String value ) {
		logo2_ = value;
	}
	public String getIndustryName() {
		return industryName_;
	}
	public void setIndustryName( String value ) {
		industryName_ = value;
	}
	public int size() {
		// 1 count byte and 5 tag bytes, one per field.
		int _hsize_ = 1 + 5;
		_hsize_ = _hsize_ + PackData.getSize(packageId_);
		_hsize_ = _hsize_ + PackData.getSize(packageName_);
		_hsize_ = _hsize_ + PackData.getSize(logo1_);
		_hsize_ = _hsize_ + PackData.getSize(logo2_);
		_hsize_ = _hsize_ + PackData.getSize(industryName_);
		return _hsize_;
	}
	public void packData(PackData _outbuff_) {
		_outbuff_.packByte((byte)5);
		_outbuff_.packByte((byte)2);
		_outbuff_.packLong(packageId_);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(packageName_);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(logo1_);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(logo2_);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(industryName_);
	}
	/**
	 * Each field's tag is checked before its value is read. A mismatch throws PACK_TYPEMATCH_ERROR
	 * and leaves the fields read before it already assigned.
	 */
	public void unpackData(PackData _inbuff_) throws PackException {
		int _fnum = _inbuff_.unpackByte();
		int _i;
		if( _fnum < 5 )
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)2) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		packageId_ = _inbuff_.unpackLong();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		packageName_ = _inbuff_.unpackString();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		logo1_ = _inbuff_.unpackString();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		logo2_ = _inbuff_.unpackString();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		industryName_ = _inbuff_.unpackString();
		// Fields after the fifth are skipped with peekField.
		for( _i = 5; _i < _fnum; _i++ )
			_inbuff_.peekField();
	}
}
