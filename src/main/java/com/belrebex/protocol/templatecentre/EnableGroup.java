/*
 * Holds a group id, a group name and a list of EnableTemplate entries as a PackStruct that can be
 * nested in other messages. size() predicts the bytes packData writes, and unpackData reads them
 * back in the same field order, checking each tag.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EnableGroup implements PackStruct {
	
	protected long groupId_;
	protected String groupName_;
	protected ArrayList<EnableTemplate> templates_;
	public EnableGroup(){
	}
	/**
	 * Field names in the order they are packed.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("groupId");
		fields.add("groupName");
		fields.add("templates");
		return fields;
	}
	public long getGroupId() {
		return groupId_;
	}
	public void setGroupId( long value ) {
		groupId_ = value;
	}
	public String getGroupName() {
		return groupName_;
	}
	public void setGroupName( String value ) {
		groupName_ = value;
	}
	public ArrayList<EnableTemplate> getTemplates() {
		return templates_;
	}
	public void setTemplates( ArrayList<EnableTemplate> value ) {
		templates_ = value;
	}
	public int size() {
		// 1 field-count byte, 3 field tags, and 1 extra tag for the list's element type.
		int _hsize_ = 1 + 3 + 1;
		_hsize_ = _hsize_ + PackData.getSize(groupId_);
		_hsize_ = _hsize_ + PackData.getSize(groupName_);
		// A null list costs 1 byte, matching the single 0 byte packData writes for it.
		if ( templates_ == null ) {
			_hsize_ = _hsize_ + 1;
		}
		else {
			_hsize_ = _hsize_ + PackData.getSize(templates_.size());
			for( int _i0 = 0; _i0 < templates_.size(); _i0++ ) {
				_hsize_ = _hsize_ + templates_.get(_i0).size();
			}
		}
		return _hsize_;
	}
	public void packData(PackData _outbuff_) {
		_outbuff_.packByte((byte)3);
		_outbuff_.packByte((byte)2);
		_outbuff_.packLong(groupId_);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(groupName_);
		_outbuff_.packByte((byte)4);
		_outbuff_.packByte((byte)6);
		// A null list is packed as one 0 byte in place of the element count.
		if( templates_ == null ) {
			_outbuff_.packByte((byte)0);
		}
		else {
			_outbuff_.packInt(templates_.size());
			for( int _i0 = 0; _i0 < templates_.size(); _i0++ ) {
				templates_.get(_i0).packData(_outbuff_);
			}
		}
	}
	public void unpackData(PackData _inbuff_) throws PackException {
		int _fnum = _inbuff_.unpackByte();
		int _i;
		if( _fnum < 3 )
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)2) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		groupId_ = _inbuff_.unpackLong();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		groupName_ = _inbuff_.unpackString();
		if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)4) )
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		int _size0 = _inbuff_.unpackInt();
		if( _size0 > 10485760 || _size0 < 0)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		// With a count of 0, templates_ is not assigned, so it stays null on a fresh object or
		// keeps any earlier list.
		if( _size0 > 0 ) {
			templates_ = new ArrayList<EnableTemplate>(_size0);
		}
		for( int _i0 = 0; _i0 < _size0; _i0++ ) {
			EnableTemplate _tmp1;
			_tmp1 = new EnableTemplate();
			_tmp1.unpackData(_inbuff_);
			templates_.add(_tmp1);
		}
		// Fields past the first three, sent by a peer with a longer struct, are skipped with
		// peekField.
		for( _i = 3; _i < _fnum; _i++ )
			_inbuff_.peekField();
	}
}
