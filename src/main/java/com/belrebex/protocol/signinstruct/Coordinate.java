package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Serializable pair of doubles, longitude then latitude, always both written.
 */
public class Coordinate implements PackStruct {
	protected double longitude_;
	protected double latitude_;
	
	public Coordinate () {
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> container = new ArrayList<String>(2);
		container.add("longitude");
		container.add("latitude");
		return container;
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
	
	@Override
	public int size() {
		int _ps_ = 0;
		
		// pack the length of the struct
		_ps_ += 1;
		
		// pack the field: longitude
		_ps_ += 1;
		// The size of a double comes from PackData.getSize, plus the one type byte counted above
		// it.
		_ps_ += PackData.getSize(longitude_);
		
		// pack the field: latitude
		_ps_ += 1;
		_ps_ += PackData.getSize(latitude_);
		
		return _ps_;
	}
	
	@Override
	public void packData(PackData _p) {
		// pack the length of the struct
		byte _l = (byte)2;
		_p.packByte(_l);
		
		// pack the field: longitude
		_p.packByte((byte)7);
		_p.packDouble(longitude_);
		
		// pack the field: latitude
		_p.packByte((byte)7);
		_p.packDouble(latitude_);
	}
	
	@Override
	public void unpackData(PackData _p) throws PackException {
		// unpack the length of the struct
		byte _l = _p.unpackByte();
		// Both coordinates are required; a shorter struct is a length error, not a default.
		if (_l < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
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
		// Extra fields from a longer sender are skipped so the caller's read position stays
		// correct.
		for (int i = 2; i < _l; ++i) {
			_p.peekField();
		}
	}
}
