/*
 * Describes a seal to create: a name, the seal string and an optional list of DocumentUidName
 * users allowed to use it, converted to and from the pack format. name and seal are always
 * written, so the leading count byte is 2, or 3 when the user list is set. Each user is packed by
 * its own packData and sized by its own size. unpackData requires at least the two fixed fields
 * and reads users back by constructing and unpacking one DocumentUidName per entry.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SealCreate implements PackStruct {

	protected String name_; 
	protected String seal_; 
	protected ArrayList<DocumentUidName> allowUsers_; 

    /**
     * No defaults are assigned, so all three fields are null until they are set or unpacked.
     */
    public SealCreate(){
	}

    public static ArrayList<String> names() {
        ArrayList<String> name = new ArrayList<String>(3);
        name.add("name");
        name.add("seal");
        name.add("allowUsers");
        return name;
    }

	public String getName() {
		return  name_;
	}


	public void setName(String _tname_) {
		this.name_ = _tname_;
	}

	public String getSeal() {
		return  seal_;
	}


	public void setSeal(String _tseal_) {
		this.seal_ = _tseal_;
	}

	public ArrayList<DocumentUidName> getAllowUsers() {
		return  allowUsers_;
	}


	public void setAllowUsers(ArrayList<DocumentUidName> _tallowUsers_) {
		this.allowUsers_ = _tallowUsers_;
	}


	@Override
	public int size() {
		int _size_ = 1;
        byte _nflags_;
		if (this.allowUsers_ != null) {
            _nflags_ = 3;
        } else {
            _nflags_ = 2;
        }
        _size_ += 1 + PackData.getSize(name_);
        _size_ += 1 + PackData.getSize(seal_);
        if (_nflags_ == 2) {
            return _size_;
        }
		//-----allowUsers_
        _size_ += 2;
        if (allowUsers_ == null) {
            _size_ += 1;
        } else {
            _size_ += PackData.getSize(allowUsers_.size());
            for (int _i_ = 0; allowUsers_ != null && _i_ < allowUsers_.size(); _i_++) {
                _size_ += allowUsers_.get(_i_).size();
            }
        }
        return _size_;

	}

	@Override
    public void packData(PackData _packet_) {
        byte _nflags_;
        if (this.allowUsers_ != null) {
            _nflags_ = 3;
        } else {
            _nflags_ = 2;
        }
        _packet_.packByte(_nflags_);
		//-----name_
        _packet_.packByte((byte)3);
        _packet_.packString(name_);
		//-----seal_
        _packet_.packByte((byte)3);
        _packet_.packString(seal_);
        if (_nflags_ == 2)
            return;
		//-----allowUsers_
        _packet_.packByte((byte)4);
        _packet_.packByte((byte)6);
        if (allowUsers_ == null) {
            _packet_.packByte((byte)0);
        } else {
            _packet_.packInt(allowUsers_.size());
            for (int _i_ = 0; allowUsers_ != null && _i_ < allowUsers_.size(); _i_++) {
                DocumentUidName _obj_ = allowUsers_.get(_i_);
                _obj_.packData(_packet_);
            }
        }
	}

	@Override
	public void unpackData( PackData _packet_) throws PackException {
		byte _nflags_ = _packet_.unpackByte();
        // Unlike the optional fields in the other structs, name and seal are required, so a count
        // below 2 is rejected as a length error.
        if (_nflags_ < 2) {
            // pack version less
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
		//-----name_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)3)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    name_ = _packet_.unpackString();
        }
		//-----seal_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)3)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    seal_ = _packet_.unpackString();
        }
        if (_nflags_ < 3) {
            // pack version less
            return;
        }
		//-----allowUsers_
        // type check
        if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _psize_1 = _packet_.unpackInt();
        // Counts outside 0 to 10485760 are rejected before any list is allocated.
        if (_psize_1 > 10485760 || _psize_1 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
        // A count of 0 leaves allowUsers_ unchanged, so an empty list that was sent arrives as
        // null on a new object.
        if (_psize_1 > 0)
            allowUsers_ = new ArrayList<DocumentUidName>(_psize_1);
        for (int _i_ = 0; _i_ < _psize_1; _i_++) {
            DocumentUidName _v_ = null;
		    _v_ = new DocumentUidName();
		    _v_.unpackData(_packet_);
            allowUsers_.add(_v_);
        }
		// Fields past the three known here get one peekField call each.
		for (int _i_ = 3; _i_ < _nflags_; _i_++) {
			_packet_.peekField();
		}

	}
}
