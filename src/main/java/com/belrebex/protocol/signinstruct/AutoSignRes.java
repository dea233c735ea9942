package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Serializable struct that drops trailing fields still at their defaults, which are a null
 * sucOrgIds_ and an empty jumpUrl_.
 */
public class AutoSignRes implements PackStruct {
	protected long signTime_;
	protected boolean isPlaySignAudio_;
	protected String jumpUrl_ = "";
	protected ArrayList<Long> sucOrgIds_;
	
	public AutoSignRes () {
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> container = new ArrayList<String>(4);
		container.add("signTime");
		container.add("isPlaySignAudio");
		container.add("jumpUrl");
		container.add("sucOrgIds");
		return container;
	}
	
	public long getSignTime() {
		return signTime_;
	}
	
	public void setSignTime(long signTime) {
		this.signTime_ = signTime;
	}
	
	public boolean getIsPlaySignAudio() {
		return isPlaySignAudio_;
	}
	
	public void setIsPlaySignAudio(boolean isPlaySignAudio) {
		this.isPlaySignAudio_ = isPlaySignAudio;
	}
	
	public String getJumpUrl() {
		return jumpUrl_;
	}
	
	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl_ = jumpUrl;
	}
	
	public ArrayList<Long> getSucOrgIds() {
		return sucOrgIds_;
	}
	
	public void setSucOrgIds(ArrayList<Long> sucOrgIds) {
		this.sucOrgIds_ = sucOrgIds;
	}
	
	@Override
	public int size() {
		// The size must follow the same field-count decision as packData, or the buffer size and
		// the written bytes will differ.
		int _ps_ = 0;
		
		// pack the length of the struct
		_ps_ += 1;
		
		// number of fields to pack: trailing default fields are left out
		byte _t0;

		// Fields are trimmed only from the end: jumpUrl_ is dropped only when sucOrgIds_ is also
		// null. For example, an empty URL with a non-null list still packs all 4 fields.
		_t0 = (byte)4;
		if (sucOrgIds_ == null) {
			_t0 = (byte)3;
			if ("".equals(jumpUrl_) == true) {
				_t0 = (byte)2;
			}
		}
		
		// pack the field: signTime
		_ps_ += 1;
		_ps_ += PackData.getSize(signTime_);
		
		// pack the field: isPlaySignAudio
		_ps_ += 2;
		if (_t0 == 2)
			return _ps_;
		
		// pack the field: jumpUrl
		_ps_ += 1;
		_ps_ += PackData.getSize(jumpUrl_);
		if (_t0 == 3)
			return _ps_;
		
		// pack the field: sucOrgIds
		_ps_ += 2;
		if (sucOrgIds_ == null)
			_ps_ += 1;
		else {
			_ps_ += PackData.getSize(sucOrgIds_.size());
			for (int i = 0; i < sucOrgIds_.size(); ++i)
				_ps_ += PackData.getSize(sucOrgIds_.get(i).longValue());
		}
		
		return _ps_;
	}
	
	@Override
	public void packData(PackData _p) {
		byte _t0;

		// pack the length of the struct: trailing default fields are left out
		_t0 = (byte)4;
		if (sucOrgIds_ == null) {
			_t0 = (byte)3;
			if ("".equals(jumpUrl_) == true) {
				_t0 = (byte)2;
			}
		}
		// The count written here tells the reader where to stop; fields left out keep their
		// defaults on the receiving side.
		_p.packByte(_t0);
		
		// pack the field: signTime
		_p.packByte((byte)2);
		_p.packLong(signTime_);
		
		// pack the field: isPlaySignAudio
		_p.packByte((byte)1);
		_p.packBool(isPlaySignAudio_);
		if (_t0 == 2)
			return;
		
		// pack the field: jumpUrl
		_p.packByte((byte)3);
		_p.packString(jumpUrl_);
		if (_t0 == 3)
			return;
		
		// pack the field: sucOrgIds
		_p.packByte((byte)4);
		_p.packByte((byte)2);
		if (sucOrgIds_ == null)
			_p.packByte((byte)0);
		else {
			_p.packInt(sucOrgIds_.size());
			for (int i = 0; i < sucOrgIds_.size(); ++i)
				_p.packLong(sucOrgIds_.get(i).longValue());
		}
	}
	
	@Override
	public void unpackData(PackData _p) throws PackException {
		byte _t0;
		
		// unpack the length of the struct
		byte _l = _p.unpackByte();
		// signTime and isPlaySignAudio are required; jumpUrl and sucOrgIds are optional.
		if (_l < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		 // _t0 tracks how many fields have been read so the trailing skip loop starts at the right
		 // index.
		 _t0 = (byte)2;
		
		// unpack the flag of the field: signTime
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: signTime
		signTime_ = _p.unpackLong();
		
		// unpack the flag of the field: isPlaySignAudio
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: isPlaySignAudio
		isPlaySignAudio_ = _p.unpackBool();
		if (_l < 3)
			return;
		_t0 = (byte)3;
		
		// unpack the flag of the field: jumpUrl
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: jumpUrl
		jumpUrl_ = _p.unpackString();
		if (_l < 4)
			return;
		_t0 = (byte)4;
		
		// unpack the flag of the field: sucOrgIds
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: sucOrgIds
		int _length1_ = _p.unpackInt();
		if (_length1_ > 0x00a00000 || _length1_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// An empty list leaves sucOrgIds_ unchanged, so it stays null on a fresh object.
		if (_length1_ > 0)
			sucOrgIds_ = new ArrayList<Long>(_length1_);
		for (int i = 0; i < _length1_; ++i) {
			long v = _p.unpackLong();
			sucOrgIds_.add(new Long(v));
		}
		// Skips fields beyond the fourth; the loop runs only when all four known fields were read.
		for (int i = _t0; i < _l; ++i) {
			_p.peekField();
		}
	}
}
