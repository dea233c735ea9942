/*
 * Carries a title, begin and end times, a type, an optional list of integer status values and a
 * tab number, and converts them to and from the pack format via size, packData and unpackData.
 * Fields go out in that fixed order behind a count byte, and only up to the last non-default
 * field, so trailing defaults cost nothing. status is the one field whose absence is null rather
 * than a zero value, and tab's default is 1, so a tab other than 1 forces all six fields out. size
 * mirrors packData byte for byte, and unpackData reads the fields back in the same order, stopping
 * at the sender's count.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ScreenInfo implements PackStruct {

	protected String title_; 
	protected long beginTime_; 
	protected long endTime_; 
	protected int type_; 
	/**
	 * No default is set, so status_ stays null until it is set or unpacked with at least one
	 * element; null is how the packing rule sees it as absent.
	 */
	protected ArrayList<Integer> status_; 
	protected int tab_; 

    public ScreenInfo(){
		title_ = "";
		beginTime_ = 0;
		endTime_ = 0;
		type_ = 0;
		tab_ = 1;
	}

    public static ArrayList<String> names() {
        ArrayList<String> name = new ArrayList<String>(6);
        name.add("title");
        name.add("beginTime");
        name.add("endTime");
        name.add("type");
        name.add("status");
        name.add("tab");
        return name;
    }

	public String getTitle() {
		return  title_;
	}


	public void setTitle(String _ttitle_) {
		this.title_ = _ttitle_;
	}

	public long getBeginTime() {
		return  beginTime_;
	}


	public void setBeginTime(long _tbeginTime_) {
		this.beginTime_ = _tbeginTime_;
	}

	public long getEndTime() {
		return  endTime_;
	}


	public void setEndTime(long _tendTime_) {
		this.endTime_ = _tendTime_;
	}

	public int getType() {
		return  type_;
	}


	public void setType(int _ttype_) {
		this.type_ = _ttype_;
	}

	public ArrayList<Integer> getStatus() {
		return  status_;
	}


	public void setStatus(ArrayList<Integer> _tstatus_) {
		this.status_ = _tstatus_;
	}

	public int getTab() {
		return  tab_;
	}


	public void setTab(int _ttab_) {
		this.tab_ = _ttab_;
	}


	@Override
	public int size() {
		int _size_ = 1;
        byte _nflags_;
		// tab_ is tested first because the field-count rule compares it with its default of 1, not
		// 0.
		if (this.tab_ != 1) {
            // a non-default tab_ forces every field to be sent
            _nflags_ = 6;
        } else {
            // Any non-null status, even an empty list, makes the count 5, so the list header is
            // written.
            if (this.status_ != null) {
                _nflags_ = 5;
            } else if (this.type_ != 0) {
                _nflags_ = 4;
            } else if (this.endTime_ != 0) {
                _nflags_ = 3;
            } else if (this.beginTime_ != 0) {
                _nflags_ = 2;
            } else if (!"".equals(this.title_)) {
                _nflags_ = 1;
            } else {
                _nflags_ = 0;
            }
	    }
        if (_nflags_ == 0) {
            return _size_;
        }
        _size_ += PackData.getSize(title_) + 1;
        if (_nflags_ == 1) {
            return _size_;
        }
        _size_ += 1;
        _size_ += PackData.getSize(beginTime_);
        if (_nflags_ == 2) {
            return _size_;
        }
        _size_ += 1;
        _size_ += PackData.getSize(endTime_);
        if (_nflags_ == 3) {
            return _size_;
        }
        _size_ += 1;
        _size_ += PackData.getSize(type_);
        if (_nflags_ == 4) {
            return _size_;
        }
		//-----status_
        _size_ += 2;
        if (status_ == null) {
            _size_ += 1;
        } else {
            _size_ += PackData.getSize(status_.size());
            for (int _i_ = 0; status_ != null && _i_ < status_.size(); _i_++) {
                _size_ += PackData.getSize(status_.get(_i_).intValue());
            }
        }
        if (_nflags_ == 5) {
            return _size_;
        }
        _size_ += 1;
        _size_ += PackData.getSize(tab_);
        return _size_;
	}

	@Override
    public void packData(PackData _packet_) {
        byte _nflags_;
		if (this.tab_ != 1) {
            // a non-default tab_ forces every field to be sent
            _nflags_ = 6;
        } else {
            // This must match size: the same rule decides how many fields follow, or size would
            // disagree with the bytes written here.
            if (this.status_ != null) {
                _nflags_ = 5;
            } else if (this.type_ != 0) {
                _nflags_ = 4;
            } else if (this.endTime_ != 0) {
                _nflags_ = 3;
            } else if (this.beginTime_ != 0) {
                _nflags_ = 2;
            } else if (!"".equals(this.title_)) {
                _nflags_ = 1;
            } else {
                _nflags_ = 0;
            }
	    }
        _packet_.packByte(_nflags_);
        if (_nflags_ == 0)
            return;
		//-----title_
        _packet_.packByte((byte)3);
        _packet_.packString(title_);
        if (_nflags_ == 1)
            return;
		//-----beginTime_
        _packet_.packByte((byte)2);
        _packet_.packLong(beginTime_);
        if (_nflags_ == 2)
            return;
		//-----endTime_
        _packet_.packByte((byte)2);
        _packet_.packLong(endTime_);
        if (_nflags_ == 3)
            return;
		//-----type_
        _packet_.packByte((byte)2);
        _packet_.packInt(type_);
        if (_nflags_ == 4)
            return;
		//-----status_
        _packet_.packByte((byte)4);
        _packet_.packByte((byte)2);
        if (status_ == null) {
            _packet_.packByte((byte)0);
        } else {
            _packet_.packInt(status_.size());
            // Elements are unboxed, so the list must not hold null entries.
            for (int _i_ = 0; status_ != null && _i_ < status_.size(); _i_++) {
                Integer _obj_ = status_.get(_i_);
                _packet_.packInt(_obj_.intValue());
            }
        }
        if (_nflags_ == 5)
            return;
		//-----tab_
        _packet_.packByte((byte)2);
        _packet_.packInt(tab_);
	}

	@Override
	public void unpackData( PackData _packet_) throws PackException {
		byte _nflags_ = _packet_.unpackByte();
        if (_nflags_ < 1) {
            // pack version less
            return;
        }
		//-----title_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)3)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    title_ = _packet_.unpackString();
        }
        if (_nflags_ < 2) {
            // pack version less
            return;
        }
		//-----beginTime_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)2)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    beginTime_ = _packet_.unpackLong();
        }
        if (_nflags_ < 3) {
            // pack version less
            return;
        }
		//-----endTime_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)2)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    endTime_ = _packet_.unpackLong();
        }
        if (_nflags_ < 4) {
            // pack version less
            return;
        }
		//-----type_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)2)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    type_ = _packet_.unpackInt();
        }
        if (_nflags_ < 5) {
            // pack version less
            return;
        }
		//-----status_
        // type check
        if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The element count must lie between 0 and 10485760; anything else is rejected as a length
        // error before any list is allocated.
        int _psize_1 = _packet_.unpackInt();
        if (_psize_1 > 10485760 || _psize_1 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
        // A count of 0 leaves status_ as it was rather than assigning an empty list, so an empty
        // list that was sent becomes null on a freshly built object.
        if (_psize_1 > 0)
            status_ = new ArrayList<Integer>(_psize_1);
        for (int _i_ = 0; _i_ < _psize_1; _i_++) {
            Integer _v_ = null;
		    _v_ = new Integer(_packet_.unpackInt());
            status_.add(_v_);
        }
        // Older records with fewer fields keep the current tab_, which is 1 on a new object.
        if (_nflags_ < 6) {
            // pack version less
            return;
        }
		//-----tab_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)2)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    tab_ = _packet_.unpackInt();
        }
		// Each field the sender included beyond the six known here gets one peekField call.
		for (int _i_ = 6; _i_ < _nflags_; _i_++) {
			_packet_.peekField();
		}

	}
}
