package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Serializable struct with seven required fields and four optional trailing fields whose defaults
 * allow them to be dropped.
 */
public class AutomaticSignStruct implements PackStruct {
	protected long orgId_;
	protected double longitude_;
	protected double latitude_;
	protected String deviceId_;
	protected String placeName_;
	protected String shortPlace_;
	protected String wifiMacAddr_;
	protected boolean isCoverRemind_ = false;
	protected ArrayList<Long> allOrgIds_;
	protected int autoSignMode_ = 0;
	protected boolean isMalware_ = false;
	
	public AutomaticSignStruct () {
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> container = new ArrayList<String>(11);
		container.add("orgId");
		container.add("longitude");
		container.add("latitude");
		container.add("deviceId");
		container.add("placeName");
		container.add("shortPlace");
		container.add("wifiMacAddr");
		container.add("isCoverRemind");
		container.add("allOrgIds");
		container.add("autoSignMode");
		container.add("isMalware");
		return container;
	}
	
	public long getOrgId() {
		return orgId_;
	}
	
	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}
	
	public double getLongitude() {
		return longitude_;
	}
	
	public void setLongitude(double longitude) {
		this.longitude_ = longitude;
	}
	
	public double getLatitude() {
		return latitude_;
	}
	
	public void setLatitude(double latitude) {
		this.latitude_ = latitude;
	}
	
	public String getDeviceId() {
		return deviceId_;
	}
	
	public void setDeviceId(String deviceId) {
		this.deviceId_ = deviceId;
	}
	
	public String getPlaceName() {
		return placeName_;
	}
	
	public void setPlaceName(String placeName) {
		this.placeName_ = placeName;
	}
	
	public String getShortPlace() {
		return shortPlace_;
	}
	
	public void setShortPlace(String shortPlace) {
		this.shortPlace_ = shortPlace;
	}
	
	public String getWifiMacAddr() {
		return wifiMacAddr_;
	}
	
	public void setWifiMacAddr(String wifiMacAddr) {
		this.wifiMacAddr_ = wifiMacAddr;
	}
	
	public boolean getIsCoverRemind() {
		return isCoverRemind_;
	}
	
	public void setIsCoverRemind(boolean isCoverRemind) {
		this.isCoverRemind_ = isCoverRemind;
	}
	
	public ArrayList<Long> getAllOrgIds() {
		return allOrgIds_;
	}
	
	public void setAllOrgIds(ArrayList<Long> allOrgIds) {
		this.allOrgIds_ = allOrgIds;
	}
	
	public int getAutoSignMode() {
		return autoSignMode_;
	}
	
	public void setAutoSignMode(int autoSignMode) {
		this.autoSignMode_ = autoSignMode;
	}
	
	public boolean getIsMalware() {
		return isMalware_;
	}
	
	public void setIsMalware(boolean isMalware) {
		this.isMalware_ = isMalware;
	}
	
	@Override
	public int size() {
		int _ps_ = 0;
		
		// pack the length of the struct
		_ps_ += 1;
		
		// number of fields to pack: trailing default fields are left out
		byte _t0;

		// Counts down from 11 while each trailing field is at its default: isMalware_ false,
		// autoSignMode_ 0, allOrgIds_ null, isCoverRemind_ false. The first non-default field
		// stops the trim; for example, autoSignMode_ 1 with isMalware_ false gives 10 fields.
		_t0 = (byte)11;
		// These nested checks must match the ones in packData, or size() will disagree with the
		// bytes actually written.
		if (isMalware_ == false) {
			_t0 = (byte)10;
			if (autoSignMode_ == 0) {
				_t0 = (byte)9;
				if (allOrgIds_ == null) {
					_t0 = (byte)8;
					if (isCoverRemind_ == false) {
						_t0 = (byte)7;
					}
				}
			}
		}
		
		// pack the field: orgId
		_ps_ += 1;
		_ps_ += PackData.getSize(orgId_);
		
		// pack the field: longitude
		_ps_ += 1;
		_ps_ += PackData.getSize(longitude_);
		
		// pack the field: latitude
		_ps_ += 1;
		_ps_ += PackData.getSize(latitude_);
		
		// pack the field: deviceId
		_ps_ += 1;
		_ps_ += PackData.getSize(deviceId_);
		
		// pack the field: placeName
		_ps_ += 1;
		_ps_ += PackData.getSize(placeName_);
		
		// pack the field: shortPlace
		_ps_ += 1;
		_ps_ += PackData.getSize(shortPlace_);
		
		// pack the field: wifiMacAddr
		_ps_ += 1;
		_ps_ += PackData.getSize(wifiMacAddr_);
		// Each early return must sit right after the field whose position equals the trimmed
		// count.
		if (_t0 == 7)
			return _ps_;
		
		// pack the field: isCoverRemind
		_ps_ += 2;
		if (_t0 == 8)
			return _ps_;
		
		// pack the field: allOrgIds
		_ps_ += 2;
		if (allOrgIds_ == null)
			_ps_ += 1;
		else {
			_ps_ += PackData.getSize(allOrgIds_.size());
			for (int i = 0; i < allOrgIds_.size(); ++i)
				_ps_ += PackData.getSize(allOrgIds_.get(i).longValue());
		}
		if (_t0 == 9)
			return _ps_;
		
		// pack the field: autoSignMode
		_ps_ += 1;
		_ps_ += PackData.getSize(autoSignMode_);
		if (_t0 == 10)
			return _ps_;
		
		// pack the field: isMalware
		_ps_ += 2;
		
		return _ps_;
	}
	
	@Override
	public void packData(PackData _p) {
		byte _t0;

		// pack the length of the struct: trailing default fields are left out
		_t0 = (byte)11;
		// If this logic changes, the same change must be made in size().
		if (isMalware_ == false) {
			_t0 = (byte)10;
			if (autoSignMode_ == 0) {
				_t0 = (byte)9;
				if (allOrgIds_ == null) {
					_t0 = (byte)8;
					if (isCoverRemind_ == false) {
						_t0 = (byte)7;
					}
				}
			}
		}
		_p.packByte(_t0);
		
		// pack the field: orgId
		_p.packByte((byte)2);
		_p.packLong(orgId_);
		
		// pack the field: longitude
		_p.packByte((byte)7);
		_p.packDouble(longitude_);
		
		// pack the field: latitude
		_p.packByte((byte)7);
		_p.packDouble(latitude_);
		
		// pack the field: deviceId
		_p.packByte((byte)3);
		_p.packString(deviceId_);
		
		// pack the field: placeName
		_p.packByte((byte)3);
		_p.packString(placeName_);
		
		// pack the field: shortPlace
		_p.packByte((byte)3);
		_p.packString(shortPlace_);
		
		// pack the field: wifiMacAddr
		_p.packByte((byte)3);
		_p.packString(wifiMacAddr_);
		if (_t0 == 7)
			return;
		
		// pack the field: isCoverRemind
		_p.packByte((byte)1);
		_p.packBool(isCoverRemind_);
		if (_t0 == 8)
			return;
		
		// pack the field: allOrgIds
		_p.packByte((byte)4);
		// Element type byte for the long list; a null list is sent as a zero count, not left out.
		_p.packByte((byte)2);
		if (allOrgIds_ == null)
			_p.packByte((byte)0);
		else {
			_p.packInt(allOrgIds_.size());
			for (int i = 0; i < allOrgIds_.size(); ++i)
				_p.packLong(allOrgIds_.get(i).longValue());
		}
		if (_t0 == 9)
			return;
		
		// pack the field: autoSignMode
		_p.packByte((byte)2);
		_p.packInt(autoSignMode_);
		if (_t0 == 10)
			return;
		
		// pack the field: isMalware
		_p.packByte((byte)1);
		_p.packBool(isMalware_);
	}
	
	@Override
	public void unpackData(PackData _p) throws PackException {
		byte _t0;
		
		// unpack the length of the struct
		byte _l = _p.unpackByte();
		// At least the seven required fields, orgId through wifiMacAddr, must be present.
		if (_l < 7)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		 _t0 = (byte)7;
		
		// unpack the flag of the field: orgId
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: orgId
		orgId_ = _p.unpackLong();
		
		// unpack the flag of the field: longitude
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)7))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: longitude
		longitude_ = _p.unpackDouble();
		
		// unpack the flag of the field: latitude
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)7))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: latitude
		latitude_ = _p.unpackDouble();
		
		// unpack the flag of the field: deviceId
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: deviceId
		deviceId_ = _p.unpackString();
		
		// unpack the flag of the field: placeName
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: placeName
		placeName_ = _p.unpackString();
		
		// unpack the flag of the field: shortPlace
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: shortPlace
		shortPlace_ = _p.unpackString();
		
		// unpack the flag of the field: wifiMacAddr
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: wifiMacAddr
		wifiMacAddr_ = _p.unpackString();
		// Each optional field is read only if the sender's count covers it; otherwise the field
		// keeps its initializer value.
		if (_l < 8)
			return;
		_t0 = (byte)8;
		
		// unpack the flag of the field: isCoverRemind
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: isCoverRemind
		isCoverRemind_ = _p.unpackBool();
		if (_l < 9)
			return;
		_t0 = (byte)9;
		
		// unpack the flag of the field: allOrgIds
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: allOrgIds
		int _length1_ = _p.unpackInt();
		// Limits the element count before it is used as the ArrayList capacity.
		if (_length1_ > 0x00a00000 || _length1_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// With a zero count allOrgIds_ is not created and stays null on a fresh object, which
		// matches how the sender encodes a null list.
		if (_length1_ > 0)
			allOrgIds_ = new ArrayList<Long>(_length1_);
		for (int i = 0; i < _length1_; ++i) {
			long v = _p.unpackLong();
			allOrgIds_.add(new Long(v));
		}
		if (_l < 10)
			return;
		_t0 = (byte)10;
		
		// unpack the flag of the field: autoSignMode
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: autoSignMode
		autoSignMode_ = _p.unpackInt();
		if (_l < 11)
			return;
		_t0 = (byte)11;
		
		// unpack the flag of the field: isMalware
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// unpack the field: isMalware
		isMalware_ = _p.unpackBool();
		// Consumes any fields added after isMalware so the stream stays aligned for the next
		// value.
		for (int i = _t0; i < _l; ++i) {
			_p.peekField();
		}
	}
}
