/*
 * Carries a title, a begin and end time and a tab number, and converts them to and from the pack
 * format through size, packData and unpackData. A leading byte tells how many of the four fields
 * follow, in the fixed order title, beginTime, endTime, tab; trailing fields left at their
 * defaults are not written. tab defaults to 1 rather than 0, so the field-count rule tests it
 * against 1, and any other value pushes the count to the full four. size and packData repeat the
 * same rule and must stay in step so the predicted size matches the bytes written.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OutScreenInfo implements PackStruct {

	protected String title_; 
	protected long beginTime_; 
	protected long endTime_; 
	protected int tab_; 

    public OutScreenInfo(){
		title_ = "";
		beginTime_ = 0;
		endTime_ = 0;
		// 1 is the default the packing rule treats as absent, and a record that omits tab leaves
		// this value in place on the receiving side.
		tab_ = 1;
	}

    public static ArrayList<String> names() {
        ArrayList<String> name = new ArrayList<String>(4);
        name.add("title");
        name.add("beginTime");
        name.add("endTime");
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
		// For example, tab 2 with every other field at its default gives 4, so an empty title and
		// two zero times are written ahead of the tab.
		if (this.tab_ != 1) {
            // a non-default tab_ forces every field to be sent
            _nflags_ = 4;
        } else {
            // With the default tab, the count falls to the last non-default field among the first
            // three, at most 3, so tab is not sent.
            if (this.endTime_ != 0) {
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
        // The 1 added with each field is its tag byte; the initial 1 is the count byte.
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
        _size_ += PackData.getSize(tab_);
        return _size_;
	}

	@Override
    public void packData(PackData _packet_) {
        byte _nflags_;
		if (this.tab_ != 1) {
            // a non-default tab_ forces every field to be sent
            _nflags_ = 4;
        } else {
            if (this.endTime_ != 0) {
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
		//-----tab_
        _packet_.packByte((byte)2);
        _packet_.packInt(tab_);
	}

	@Override
	public void unpackData( PackData _packet_) throws PackException {
		// A count below 4 means a shorter record, and unread fields keep their current values.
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
		//-----tab_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)2)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    tab_ = _packet_.unpackInt();
        }
		// Counts above 4 trigger one peekField call for each field beyond those known here.
		for (int _i_ = 4; _i_ < _nflags_; _i_++) {
			_packet_.peekField();
		}

	}
}
