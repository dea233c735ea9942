/*
 * Packs a visibility flag and a list of strings as a two-field struct within its parent's PackData
 * stream. packData writes count byte 2 and a tagged boolean. It then writes two tag bytes for the
 * list, followed by a zero byte when the list is null, or by an int count and the strings. size
 * adds up the same bytes, and unpackData reads them back in that order.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VisualOrgList implements PackStruct {
	protected boolean visible_;
	protected ArrayList<String> data_;
	
	
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("visible");
		names.add("data");

		return names;
	}

	public boolean getVisible(){
		return this.visible_;
	}

	public void setVisible(boolean visible){
		this.visible_ = visible;
	}

	public ArrayList<String> getData(){
		return this.data_;
	}

	public void setData(ArrayList<String> data){
		this.data_ = data;
	}

	@Override
	public int size() {
               int _size = 0;
               // The count byte, the boolean's tag and value, then 2 for the list and element
               // tags. For two strings the total is 5 plus getSize(2) plus the two string sizes.
               _size += 1
 
			+ 1
			
			+ 1

			+ 2
			;
		// One byte for null, matching the single zero byte that packData writes in place of the
		// count.
		if (data_ == null) {
			_size += 1;
		} else {
			_size += PackData.getSize(data_.size());
			int i = 0;
			while(i<data_.size()) {
				_size += PackData.getSize(data_.get(i));
				i++;
			}

		}

		return _size;
	}

	@Override
	public void packData(PackData _packer_) {
        _packer_.packByte((byte)2);

           
            _packer_.packByte((byte)1);
            _packer_.packBool(visible_);

		_packer_.packByte((byte)4);
		_packer_.packByte((byte)3);
		if (data_ == null) {
			_packer_.packByte((byte)0);
		} else {
			_packer_.packInt(data_.size());
			int i = 0;
			while(i<data_.size()) {
	 			_packer_.packString(data_.get(i));
				i++;
			}
		}

	}

	@Override
	public void unpackData(PackData _unpacker_) throws PackException {
		byte _length_ = _unpacker_.unpackByte();
		int _end_ = 2;
		if (_length_ < _end_)
			throw new PackException(3, "PACK_LENGTH_ERROR");

           
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)1)) {
                    visible_ = _unpacker_.unpackBool();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

		if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)4)) {
			int _listLength_ = _unpacker_.unpackInt();
			// Lengths above 10485760 or below zero are rejected before any allocation.
			if (_listLength_ > 10485760 || _listLength_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// A zero length leaves data_ as it was, which is null on a fresh instance.
			if (_listLength_ > 0)
				data_ = new ArrayList<String>(_listLength_);
			int i = 0;
			while(i<_listLength_) {
				String _listTemp_ = _unpacker_.unpackString();
				data_.add(_listTemp_);
				i++;
			}
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// Each extra field beyond the two known ones gets one peekField call.
		while(_end_<_length_) {
			//for extend
			_unpacker_.peekField();
			_end_++;
		}
	}

}
