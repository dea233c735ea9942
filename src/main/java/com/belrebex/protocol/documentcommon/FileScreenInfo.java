/*
 * Holds a title with a begin and end time and converts them to and from the pack format through
 * the PackStruct methods. Fields go out in a fixed order (title, beginTime, endTime) behind one
 * byte giving how many leading fields follow, so trailing fields still at their defaults are left
 * out. size must predict exactly the bytes packData writes, so the two share the same field-count
 * rule and must change together. unpackData reads the fields back in the same order.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FileScreenInfo implements PackStruct {

	/**
	 * The constructor's defaults (empty title, zero times) are exactly what the field-count rule
	 * treats as absent.
	 */
	protected String title_; 
	protected long beginTime_; 
	protected long endTime_; 

    public FileScreenInfo(){
		title_ = "";
		beginTime_ = 0;
		endTime_ = 0;
	}

    public static ArrayList<String> names() {
        ArrayList<String> name = new ArrayList<String>(3);
        name.add("title");
        name.add("beginTime");
        name.add("endTime");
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


	@Override
	public int size() {
		int _size_ = 1;
        byte _nflags_;
        // The count is the position of the last non-default field, and earlier fields are sent
        // even at their defaults. For example, title "" with endTime 5 gives 3 and writes the
        // empty title and a zero beginTime.
        if (this.endTime_ != 0) {
            _nflags_ = 3;
        } else if (this.beginTime_ != 0) {
            _nflags_ = 2;
        } else if (!"".equals(this.title_)) {
            _nflags_ = 1;
        } else {
            _nflags_ = 0;
        }
        if (_nflags_ == 0) {
            return _size_;
        }
        // Each field costs one tag byte plus its packed size; the starting 1 is the count byte.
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
        return _size_;
	}

	@Override
    public void packData(PackData _packet_) {
        byte _nflags_;
        if (this.endTime_ != 0) {
            _nflags_ = 3;
        } else if (this.beginTime_ != 0) {
            _nflags_ = 2;
        } else if (!"".equals(this.title_)) {
            _nflags_ = 1;
        } else {
            _nflags_ = 0;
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
	}

	@Override
	public void unpackData( PackData _packet_) throws PackException {
		// Fields missing from a shorter record keep whatever value this object already holds; they
		// are not reset to defaults.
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
		// With a count above 3, peekField is called once for each extra field the sender included
		// beyond the three known here.
		for (int _i_ = 3; _i_ < _nflags_; _i_++) {
			_packet_.peekField();
		}

	}
}
