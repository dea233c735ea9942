/*
 * Full description of a package: id, name, description, two logo strings and a list of
 * OrgPackageGroup entries, serialized as a PackStruct. packData writes the count 6 and each scalar
 * after its tag. It then writes the list as tag 4, element tag 6 and a count, followed by each
 * group's own packData output. size() adds the same pieces, calling each group's size().
 * unpackData checks the tags in the same order and builds a new group list only when the count is
 * positive.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgPackageDetail implements PackStruct {
	
	protected long packageId_;
	protected String packageName_;
	protected String description_;
	protected String logo1_;
	protected String logo2_;
	protected ArrayList<OrgPackageGroup> groups_;
	public OrgPackageDetail(){
	}
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(6);
		fields.add("packageId");
		fields.add("packageName");
		fields.add("description");
		fields.add("logo1");
		fields.add("logo2");
		fields.add("groups");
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
	public String getDescription() {
		return description_;
	}
	public void setDescription( String value ) {
		description_ = value;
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
	public ArrayList<OrgPackageGroup> getGroups() {
		return groups_;
	}
	public void setGroups( ArrayList<OrgPackageGroup> value ) {
		groups_ = value;
	}
	public int size() {
		// 1 count byte, 6 field tags and 1 element-type tag for the list: 8 bytes before any
		// values.
		int _hsize_ = 1 + 6 + 1;
		_hsize_ = _hsize_ + PackData.getSize(packageId_);
		_hsize_ = _hsize_ + PackData.getSize(packageName_);
		_hsize_ = _hsize_ + PackData.getSize(description_);
		_hsize_ = _hsize_ + PackData.getSize(logo1_);
		_hsize_ = _hsize_ + PackData.getSize(logo2_);
		// A null list costs 1 byte, matching the single 0 byte packData writes for it.
		if ( groups_ == null ) {
			_hsize_ = _hsize_ + 1;
		}
		else {
			_hsize_ = _hsize_ + PackData.getSize(groups_.size());
			for( int _i0 = 0; _i0 < groups_.size(); _i0++ ) {
				_hsize_ = _hsize_ + groups_.get(_i0).size();
			}
		}
		return _hsize_;
	}
	public void packData(PackData _outbuff_) {
		_outbuff_.packByte((byte)6);
		_outbuff_.packByte((byte)2);
		_outbuff_.packLong(packageId_);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(packageName_);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(description_);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(logo1_);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(logo2_);
		// List header: tag 4 for the list, then tag 6 for its struct elements, then the element
		// count.
		_outbuff_.packByte((byte)4);
		_outbuff_.packByte((byte)6);
		if( groups_ == null ) {
			_outbuff_.packByte((byte)0);
		}
		else {
			_outbuff_.packInt(groups_.size());
			for( int _i0 = 0; _i0 < groups_.size(); _i0++ ) {
				groups_.get(_i0).packData(_outbuff_);
			}
		}
	}
	/**
	 * A field count under 6 is a length error. A wrong tag throws before its value is read,
	 * leaving the earlier fields already set.
	 */
	public void unpackData(PackData _inbuff_) throws PackException {
		int _fnum = _inbuff_.unpackByte();
		int _i;
		if( _fnum < 6 )
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)2) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		packageId_ = _inbuff_.unpackLong();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		packageName_ = _inbuff_.unpackString();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		description_ = _inbuff_.unpackString();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		logo1_ = _inbuff_.unpackString();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		logo2_ = _inbuff_.unpackString();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)4) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		int _size0 = _inbuff_.unpackInt();
		// Counts outside 0..10485760 are rejected before the ArrayList is sized from them.
		if( _size0 > 10485760 || _size0 < 0)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		// With a count of 0, groups_ is left untouched: null on a fresh object, or the earlier
		// list if the object is reused.
		if( _size0 > 0 ) {
			groups_ = new ArrayList<OrgPackageGroup>(_size0);
		}
		for( int _i0 = 0; _i0 < _size0; _i0++ ) {
			OrgPackageGroup _tmp1;
			_tmp1 = new OrgPackageGroup();
			_tmp1.unpackData(_inbuff_);
			groups_.add(_tmp1);
		}
		// Extra trailing fields from a longer struct are skipped.
		for( _i = 6; _i < _fnum; _i++ )
			_inbuff_.peekField();
	}
}
