/*
 * Packs a visibility flag and one string as a two-field struct. packData writes count byte 2, a
 * tagged boolean and then a tagged string. size returns 4 plus PackData.getSize of the string, and
 * unpackData reads the same order back, throwing PackException for a count below 2 or a tag that
 * matchType rejects.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VisualMobile implements PackStruct {
	protected boolean visible_;
	protected String data_;
	
	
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

	public String getData(){
		return this.data_;
	}

	public void setData(String data){
		this.data_ = data;
	}

	@Override
	public int size() {
               int _size = 0;
               // The four ones are the count byte, the boolean's tag and value, and the string's
               // tag.
               _size += 1
 
			+ 1

			+ 1
			
			+ 1

			+ PackData.getSize(data_)
			;

		return _size;
	}

	@Override
	public void packData(PackData _packer_) {
        _packer_.packByte((byte)2);

           
            _packer_.packByte((byte)1);
            _packer_.packBool(visible_);
            
            _packer_.packByte((byte)3);
            _packer_.packString(data_);

	}

	@Override
	public void unpackData(PackData _unpacker_) throws PackException {
		// A signed byte, so a count above 127 reads as negative and is rejected with code 3.
		byte _length_ = _unpacker_.unpackByte();
		int _end_ = 2;
		if (_length_ < _end_)
			throw new PackException(3, "PACK_LENGTH_ERROR");

           
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)1)) {
                    visible_ = _unpacker_.unpackBool();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            
                if (_unpacker_.matchType(_unpacker_.unpackFieldType().baseType_, (byte)3)) {
                    data_ = _unpacker_.unpackString();
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

		// Each field past the first two gets one peekField call; with a count of 3 the loop runs
		// once.
		while(_end_<_length_) {
			//for extend
			_unpacker_.peekField();
			_end_++;
		}
	}

}
