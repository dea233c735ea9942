/*
 * Describes the device and place of a sign and converts it to and from PackData. It holds the
 * coordinate system type, longitude and latitude, device id and name, long and short place texts,
 * and the Wi-Fi MAC address and SSID. Unlike the other structs here, it drops trailing fields that
 * still hold their defaults. size and packData each compute the same count of fields to send and
 * stop after that many, and unpackData reads only as many fields as the count byte says. The
 * default test is duplicated in size and packData and must stay identical, or the predicted size
 * will not match the bytes written.
 */
package com.belrebex.protocol.signopenapistruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignDevice implements PackStruct {
	protected int coordinateSysType_;

	protected double longitude_;

	protected double latitude_;

	protected String deviceId_;

	protected String deviceName_;

	protected String longPlace_;

	protected String shortPlace_;

	protected String wifiMacAddr_;

	protected String wifiSSID_;

	/**
	 * Field names in the order they are written, which is also the order whose tail gets trimmed
	 * when it holds defaults.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(9);
		fields.add("coordinateSysType");
		fields.add("longitude");
		fields.add("latitude");
		fields.add("deviceId");
		fields.add("deviceName");
		fields.add("longPlace");
		fields.add("shortPlace");
		fields.add("wifiMacAddr");
		fields.add("wifiSSID");
		return fields;
	}

	/**
	 * These defaults must equal the values size and packData treat as omittable. That way a field
	 * trimmed by the sender decodes to the same value on a newly created reader object.
	 */
	public SignDevice() {
		coordinateSysType_ = 1;
		longitude_ = 0;
		latitude_ = 0;
		deviceId_ = "";
		deviceName_ = "";
		longPlace_ = "";
		shortPlace_ = "";
		wifiMacAddr_ = "";
		wifiSSID_ = "";
	}

	public int getCoordinateSysType() {
		return coordinateSysType_;
	}

	public void setCoordinateSysType(int coordinateSysType) {
		this.coordinateSysType_ = coordinateSysType;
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

	public String getDeviceName() {
		return deviceName_;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName_ = deviceName;
	}

	public String getLongPlace() {
		return longPlace_;
	}

	public void setLongPlace(String longPlace) {
		this.longPlace_ = longPlace;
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

	public String getWifiSSID() {
		return wifiSSID_;
	}

	public void setWifiSSID(String wifiSSID) {
		this.wifiSSID_ = wifiSSID;
	}

	@Override
	public int size() {
		// trailing fields still holding their defaults are not sent
		byte __TAGS = 9;
		// Walks backward from the last field, decrementing once per default and stopping at the
		// first non-default. Example: with only deviceId set to "abc", wifiSSID through deviceName
		// are empty, five decrements give 4, and deviceId stops the walk. A null string is not
		// equal to "", so it also stops trimming.
		if ("".equals(wifiSSID_)) {
			__TAGS--;
			if ("".equals(wifiMacAddr_)) {
				__TAGS--;
				if ("".equals(shortPlace_)) {
					__TAGS--;
					if ("".equals(longPlace_)) {
						__TAGS--;
						if ("".equals(deviceName_)) {
							__TAGS--;
							if ("".equals(deviceId_)) {
								__TAGS--;
								// The == 0 test also holds for -0.0, so a negative zero coordinate
								// counts as the default and may be dropped.
								if (latitude_ == 0) {
									__TAGS--;
									if (longitude_ == 0) {
										__TAGS--;
										if (coordinateSysType_ == 1)
											__TAGS--;
									}
								}
							}
						}
					}
				}
			}
		}

		// The count byte is always present. Each kept field adds one tag byte plus its value size,
		// and the early returns mirror the ones in packData.
		int __SIZE = 1; // field count

		// With all nine fields at their defaults, the whole struct is a single count byte of 0.
		if (__TAGS == 0)
			return __SIZE;

		__SIZE += 1 + PackData.getSize(coordinateSysType_);

		if (__TAGS == 1)
			return __SIZE;

		__SIZE += 1 + PackData.getSize(longitude_);

		if (__TAGS == 2)
			return __SIZE;

		__SIZE += 1 + PackData.getSize(latitude_);

		if (__TAGS == 3)
			return __SIZE;

		__SIZE += 1 + PackData.getSize(deviceId_);

		if (__TAGS == 4)
			return __SIZE;

		__SIZE += 1 + PackData.getSize(deviceName_);

		if (__TAGS == 5)
			return __SIZE;

		__SIZE += 1 + PackData.getSize(longPlace_);

		if (__TAGS == 6)
			return __SIZE;

		__SIZE += 1 + PackData.getSize(shortPlace_);

		if (__TAGS == 7)
			return __SIZE;

		__SIZE += 1 + PackData.getSize(wifiMacAddr_);

		if (__TAGS == 8)
			return __SIZE;

		__SIZE += 1 + PackData.getSize(wifiSSID_);

		return __SIZE;
	}

	@Override
	public void packData(PackData data) {
		// trailing fields still holding their defaults are not sent
		byte __TAGS = 9;
		if ("".equals(wifiSSID_)) {
			__TAGS--;
			if ("".equals(wifiMacAddr_)) {
				__TAGS--;
				if ("".equals(shortPlace_)) {
					__TAGS--;
					if ("".equals(longPlace_)) {
						__TAGS--;
						if ("".equals(deviceName_)) {
							__TAGS--;
							if ("".equals(deviceId_)) {
								__TAGS--;
								if (latitude_ == 0) {
									__TAGS--;
									if (longitude_ == 0) {
										__TAGS--;
										if (coordinateSysType_ == 1)
											__TAGS--;
									}
								}
							}
						}
					}
				}
			}
		}
		// This count tells the reader how many leading fields follow, for example 4 for
		// coordinateSysType, longitude, latitude and deviceId.
		data.packByte(__TAGS);

		if (__TAGS == 0)
			return;

		data.packByte((byte) 2);
		data.packInt(coordinateSysType_);

		if (__TAGS == 1)
			return;

		// Tag 7 precedes each double, and the reader checks for 7 before calling unpackDouble.
		data.packByte((byte) 7);
		data.packDouble(longitude_);

		if (__TAGS == 2)
			return;

		data.packByte((byte) 7);
		data.packDouble(latitude_);

		if (__TAGS == 3)
			return;

		data.packByte((byte) 3);
		data.packString(deviceId_);

		if (__TAGS == 4)
			return;

		data.packByte((byte) 3);
		data.packString(deviceName_);

		if (__TAGS == 5)
			return;

		data.packByte((byte) 3);
		data.packString(longPlace_);

		if (__TAGS == 6)
			return;

		data.packByte((byte) 3);
		data.packString(shortPlace_);

		if (__TAGS == 7)
			return;

		data.packByte((byte) 3);
		data.packString(wifiMacAddr_);

		if (__TAGS == 8)
			return;

		data.packByte((byte) 3);
		data.packString(wifiSSID_);
	}

	@Override
	public void unpackData(PackData data) throws PackException {
		// No minimum count is enforced. A count of 0 reads nothing, and each field absent from the
		// stream keeps the value already in the object.
		int __SIZES = data.unpackByte();
		// TLVSIZES[i] is i+1, so field i is read only when the count reaches its one-based
		// position.
		final int TLVSIZES[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };

		if (__SIZES >= TLVSIZES[0]) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			coordinateSysType_ = data.unpackInt();

		}

		if (__SIZES >= TLVSIZES[1]) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 7))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			longitude_ = data.unpackDouble();

		}

		if (__SIZES >= TLVSIZES[2]) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 7))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			latitude_ = data.unpackDouble();

		}

		if (__SIZES >= TLVSIZES[3]) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			deviceId_ = data.unpackString();

		}

		if (__SIZES >= TLVSIZES[4]) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			deviceName_ = data.unpackString();

		}

		if (__SIZES >= TLVSIZES[5]) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			longPlace_ = data.unpackString();

		}

		if (__SIZES >= TLVSIZES[6]) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			shortPlace_ = data.unpackString();

		}

		if (__SIZES >= TLVSIZES[7]) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			wifiMacAddr_ = data.unpackString();

		}

		if (__SIZES >= TLVSIZES[8]) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			wifiSSID_ = data.unpackString();

		}

		// skip any extra fields beyond the known ones
		for (int i = TLVSIZES[8]; i < __SIZES; i++) {
			// Runs once per field past the nine known ones, for example twice for a count of 11.
			data.peekField();
		}
	}
}
