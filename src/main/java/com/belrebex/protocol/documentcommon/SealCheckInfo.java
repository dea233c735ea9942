/*
 * Holds an authorisation flag, an authorisation type and a balance, and converts them to and from
 * the pack format. The first byte says how many of the three fields follow, in that order. The
 * count stops at the last field that differs from its default (false or 0), and size, packData and
 * unpackData all work from that same count and order.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SealCheckInfo implements PackStruct {

	protected boolean isAuth_; 
	protected int authType_; 
	protected int balance_; 

    /**
     * These defaults are exactly what the count rule treats as absent, so a fresh object packs to
     * the single count byte 0.
     */
    public SealCheckInfo(){
		isAuth_ = false;
		authType_ = 0;
		balance_ = 0;
	}

    public static ArrayList<String> names() {
        ArrayList<String> name = new ArrayList<String>(3);
        name.add("isAuth");
        name.add("authType");
        name.add("balance");
        return name;
    }

	public boolean getIsAuth() {
		return  isAuth_;
	}


	public void setIsAuth(boolean _tisAuth_) {
		this.isAuth_ = _tisAuth_;
	}

	public int getAuthType() {
		return  authType_;
	}


	public void setAuthType(int _tauthType_) {
		this.authType_ = _tauthType_;
	}

	public int getBalance() {
		return  balance_;
	}


	public void setBalance(int _tbalance_) {
		this.balance_ = _tbalance_;
	}


	@Override
	public int size() {
		int _size_ = 1;
        byte _nflags_;
		// For example, isAuth false, authType 0 and balance 10 give 3, which writes a false flag
		// and a zero type before the balance.
		if (this.balance_ != 0) {
            _nflags_ = 3;
        } else if (this.authType_ != 0) {
            _nflags_ = 2;
        } else if (this.isAuth_) {
            _nflags_ = 1;
        } else {
            _nflags_ = 0;
        }
        if (_nflags_ == 0) {
            return _size_;
        }
        // The 2 is the tag byte plus the packed bool for isAuth_.
        _size_ += 2;
        if (_nflags_ == 1) {
            return _size_;
        }
        // Each int field adds its tag byte and the packed size of its value.
        _size_ += 1;
        _size_ += PackData.getSize(authType_);
        if (_nflags_ == 2) {
            return _size_;
        }
        _size_ += 1;
        _size_ += PackData.getSize(balance_);
        return _size_;
	}

	@Override
    public void packData(PackData _packet_) {
        byte _nflags_;
        if (this.balance_ != 0) {
            _nflags_ = 3;
        } else if (this.authType_ != 0) {
            _nflags_ = 2;
        } else if (this.isAuth_) {
            _nflags_ = 1;
        } else {
            _nflags_ = 0;
        }
        _packet_.packByte(_nflags_);
        if (_nflags_ == 0)
            return;
		//-----isAuth_
        _packet_.packByte((byte)1);
        _packet_.packBool(isAuth_);
        if (_nflags_ == 1)
            return;
		//-----authType_
        _packet_.packByte((byte)2);
        _packet_.packInt(authType_);
        if (_nflags_ == 2)
            return;
		//-----balance_
        _packet_.packByte((byte)2);
        _packet_.packInt(balance_);
	}

	@Override
	public void unpackData( PackData _packet_) throws PackException {
		// Fields beyond the sender's count are left at their current values.
		byte _nflags_ = _packet_.unpackByte();
        if (_nflags_ < 1) {
            // pack version less
            return;
        }
		//-----isAuth_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)1)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    isAuth_ = _packet_.unpackBool();
        }
        if (_nflags_ < 2) {
            // pack version less
            return;
        }
		//-----authType_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)2)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    authType_ = _packet_.unpackInt();
        }
        if (_nflags_ < 3) {
            // pack version less
            return;
        }
		//-----balance_
        {
            // type check
            if (!PackData.matchType(_packet_.unpackFieldType().baseType_, (byte)2)) {
			    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
		    balance_ = _packet_.unpackInt();
        }
		// Extra fields above the three known here each get one peekField call.
		for (int _i_ = 3; _i_ < _nflags_; _i_++) {
			_packet_.peekField();
		}

	}
}
