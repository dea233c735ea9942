/*
 * Holds a phone sign-in request (location, device, network and Wi-Fi details) and converts it to
 * and from the PackData byte stream. packData writes a member-count byte, then one type tag and
 * one value per field, in the order names() lists. size predicts how many bytes packData will
 * write, and unpackData reads the same layout back into the fields. The last six fields are
 * optional on the wire: trailing fields still at their defaults are left off, and the count byte
 * tells the reader how many fields follow.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignInWithPhoneStruct implements PackStruct
{
	/**  是否wifi签到*/
	protected boolean isWifiSignIn_;
	/**  orgId*/
	protected long orgId_;
	/**  经度*/
	protected double longitude_;
	/**  纬度*/
	protected double latitude_;
	/**  设备id*/
	protected String deviceId_;
	/**  设备名称*/
	protected String deviceName_;
	/**  签到地点*/
	protected String placeName_;
	/**  公网ip*/
	protected String clientIp_;
	/**  短签到地址*/
	protected String shortPlace_;
	/**  WIFI MAC地址*/
	protected String wifiMacAddr_;
	/**  WIFI SSID*/
	protected String wifiSSID_;
	/**  是否覆盖漏签*/
	protected boolean isCoverRemind_;
	/**  urls*/
	protected ArrayList<String> urls_;
	/**  是否是恶意数据*/
	protected boolean isMalware_;

	/**
	 * Starts the trimmable strings at "" and both flags at false so that, with urls_ left null, a
	 * new instance packs only the eight required fields; deviceId_, deviceName_, placeName_ and
	 * clientIp_ stay null.
	 */
	public SignInWithPhoneStruct()
	{
		shortPlace_ = "";
		wifiMacAddr_ = "";
		wifiSSID_ = "";
		isCoverRemind_ = false;
		isMalware_ = false;
	}


	/**
	 * Returns a new list of the field names in the order packData writes them, so index i names
	 * the i-th packed member.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(14);
		fieldNames.add("isWifiSignIn");
		fieldNames.add("orgId");
		fieldNames.add("longitude");
		fieldNames.add("latitude");
		fieldNames.add("deviceId");
		fieldNames.add("deviceName");
		fieldNames.add("placeName");
		fieldNames.add("clientIp");
		fieldNames.add("shortPlace");
		fieldNames.add("wifiMacAddr");
		fieldNames.add("wifiSSID");
		fieldNames.add("isCoverRemind");
		fieldNames.add("urls");
		fieldNames.add("isMalware");
		return fieldNames;
	}


	/**  是否wifi签到*/
	public boolean getIsWifiSignIn()
	{
		return isWifiSignIn_;
	}

	/**  是否wifi签到*/
	public void setIsWifiSignIn(boolean isWifiSignIn)
	{
		isWifiSignIn_ = isWifiSignIn;
	}

	/**  orgId*/
	public long getOrgId()
	{
		return orgId_;
	}

	/**  orgId*/
	public void setOrgId(long orgId)
	{
		orgId_ = orgId;
	}

	/**  经度*/
	public double getLongitude()
	{
		return longitude_;
	}

	/**  经度*/
	public void setLongitude(double longitude)
	{
		longitude_ = longitude;
	}

	/**  纬度*/
	public double getLatitude()
	{
		return latitude_;
	}

	/**  纬度*/
	public void setLatitude(double latitude)
	{
		latitude_ = latitude;
	}

	/**  设备id*/
	public String getDeviceId()
	{
		return deviceId_;
	}

	/**  设备id*/
	public void setDeviceId(String deviceId)
	{
		deviceId_ = deviceId;
	}

	/**  设备名称*/
	public String getDeviceName()
	{
		return deviceName_;
	}

	/**  设备名称*/
	public void setDeviceName(String deviceName)
	{
		deviceName_ = deviceName;
	}

	/**  签到地点*/
	public String getPlaceName()
	{
		return placeName_;
	}

	/**  签到地点*/
	public void setPlaceName(String placeName)
	{
		placeName_ = placeName;
	}

	/**  公网ip*/
	public String getClientIp()
	{
		return clientIp_;
	}

	/**  公网ip*/
	public void setClientIp(String clientIp)
	{
		clientIp_ = clientIp;
	}

	/**  短签到地址*/
	public String getShortPlace()
	{
		return shortPlace_;
	}

	/**  短签到地址*/
	public void setShortPlace(String shortPlace)
	{
		shortPlace_ = shortPlace;
	}

	/**  WIFI MAC地址*/
	public String getWifiMacAddr()
	{
		return wifiMacAddr_;
	}

	/**  WIFI MAC地址*/
	public void setWifiMacAddr(String wifiMacAddr)
	{
		wifiMacAddr_ = wifiMacAddr;
	}

	/**  WIFI SSID*/
	public String getWifiSSID()
	{
		return wifiSSID_;
	}

	/**  WIFI SSID*/
	public void setWifiSSID(String wifiSSID)
	{
		wifiSSID_ = wifiSSID;
	}

	/**  是否覆盖漏签*/
	public boolean getIsCoverRemind()
	{
		return isCoverRemind_;
	}

	/**  是否覆盖漏签*/
	public void setIsCoverRemind(boolean isCoverRemind)
	{
		isCoverRemind_ = isCoverRemind;
	}

	/**  urls*/
	public ArrayList<String> getUrls()
	{
		return urls_;
	}

	/**  urls*/
	public void setUrls(ArrayList<String> urls)
	{
		urls_ = urls;
	}

	/**  是否是恶意数据*/
	public boolean getIsMalware()
	{
		return isMalware_;
	}

	/**  是否是恶意数据*/
	public void setIsMalware(boolean isMalware)
	{
		isMalware_ = isMalware;
	}

	/**
	 * Mirrors packData byte for byte, so both must keep the same member-count rule and field order
	 * or the predicted length will differ from what is written.
	 */
	public int size()
	{
		// Trims from the end: an optional field is dropped only while every field after it is also
		// at its default, so the count falls from 13 toward 8. For example, urls_ null,
		// isCoverRemind_ false and wifiSSID_ "x" give 11, and shortPlace_ and wifiMacAddr_ are
		// then packed even if empty.
		byte realMemberNum = 13;
		if (null == urls_) {
			--realMemberNum;
			if (!isCoverRemind_) {
				--realMemberNum;
				if ("".equals(wifiSSID_)) {
					--realMemberNum;
					if ("".equals(wifiMacAddr_)) {
						--realMemberNum;
						if ("".equals(shortPlace_)) {
							--realMemberNum;
						}
					}
				}
			}
		}

		// isMalware_ is the last member and can only be carried if every earlier one is written,
		// so true forces all fourteen; when false the count stays at most 13 and it is never
		// packed.
		if (isMalware_) {
			realMemberNum = 14;
		}

		// 10 is one count byte, eight type tags and one byte for the isWifiSignIn_ boolean; the
		// other seven required values are measured by PackData.getSize.
		int totalByteNum = 10 + PackData.getSize(orgId_) + PackData.getSize(longitude_) + PackData.getSize(latitude_) + PackData.getSize(deviceId_) + PackData.getSize(deviceName_) + PackData.getSize(placeName_) + PackData.getSize(clientIp_);
		if (realMemberNum == 8) {
			return totalByteNum;
		}
		// Each optional string costs one tag byte plus its encoded size.
		totalByteNum += 1 + PackData.getSize(shortPlace_);
		if (realMemberNum == 9) {
			return totalByteNum;
		}
		totalByteNum += 1 + PackData.getSize(wifiMacAddr_);
		if (realMemberNum == 10) {
			return totalByteNum;
		}
		totalByteNum += 1 + PackData.getSize(wifiSSID_);
		if (realMemberNum == 11) {
			return totalByteNum;
		}
		// Tag plus one byte for the isCoverRemind_ boolean.
		totalByteNum += 2;
		if (realMemberNum == 12) {
			return totalByteNum;
		}
		// Two bytes for the list tag and the element-type tag. A null list then takes one byte for
		// the zero that packData writes; otherwise it takes the encoded element count plus every
		// string's size, with no per-element tag.
		totalByteNum += 2;
		if (null == urls_) {
			++totalByteNum;
		}
		else {
			totalByteNum += PackData.getSize(urls_.size());
			for (int i = 0; i < urls_.size(); ++i) {
				totalByteNum += PackData.getSize(urls_.get(i));
			}
		}
		if (realMemberNum == 13) {
			return totalByteNum;
		}
		// Tag plus one byte for isMalware_.
		totalByteNum += 2;

		return totalByteNum;
	}

	public void packData(PackData packData)
	{
		byte realMemberNum = 13;
		if (null == urls_) {
			--realMemberNum;
			if (!isCoverRemind_) {
				--realMemberNum;
				if ("".equals(wifiSSID_)) {
					--realMemberNum;
					if ("".equals(wifiMacAddr_)) {
						--realMemberNum;
						if ("".equals(shortPlace_)) {
							--realMemberNum;
						}
					}
				}
			}
		}

		if (isMalware_) {
			realMemberNum = 14;
		}

		// The count byte comes first so unpackData knows how many fields to read; after it, each
		// value follows its type tag.
		packData.packByte((byte)realMemberNum);
		packData.packByte((byte)1);
		packData.packBool(isWifiSignIn_);
		packData.packByte((byte)2);
		packData.packLong(orgId_);
		packData.packByte((byte)7);
		packData.packDouble(longitude_);
		packData.packByte((byte)7);
		packData.packDouble(latitude_);
		packData.packByte((byte)3);
		packData.packString(deviceId_);
		packData.packByte((byte)3);
		packData.packString(deviceName_);
		packData.packByte((byte)3);
		packData.packString(placeName_);
		packData.packByte((byte)3);
		packData.packString(clientIp_);
		if (realMemberNum == 8) {
			return;
		}
		packData.packByte((byte)3);
		packData.packString(shortPlace_);
		if (realMemberNum == 9) {
			return;
		}
		packData.packByte((byte)3);
		packData.packString(wifiMacAddr_);
		if (realMemberNum == 10) {
			return;
		}
		packData.packByte((byte)3);
		packData.packString(wifiSSID_);
		if (realMemberNum == 11) {
			return;
		}
		packData.packByte((byte)1);
		packData.packBool(isCoverRemind_);
		if (realMemberNum == 12) {
			return;
		}
		// After the list and element tags come the count and the bare strings; a null list is
		// written as a single zero byte in place of the count.
		packData.packByte((byte)4);
		packData.packByte((byte)3);
		if (null == urls_) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(urls_.size());
			for (int i = 0; i < urls_.size(); ++i) {
				packData.packString(urls_.get(i));
			}
		}
		if (realMemberNum == 13) {
			return;
		}
		packData.packByte((byte)1);
		packData.packBool(isMalware_);
	}

	/**
	 * Reads fields in packed order and checks each tag with matchType, throwing PackException code
	 * 5 on a mismatch; a count below eight throws code 3. Optional fields absent from the stream
	 * keep the values this object already holds, so a fresh instance ends with the constructor
	 * defaults.
	 */
	public void unpackData(PackData packData) throws PackException
	{
		byte realMemberNum = packData.unpackByte();
		if (realMemberNum < 8) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isWifiSignIn_ = packData.unpackBool();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = packData.unpackLong();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)7))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		longitude_ = packData.unpackDouble();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)7))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		latitude_ = packData.unpackDouble();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deviceId_ = packData.unpackString();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deviceName_ = packData.unpackString();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		placeName_ = packData.unpackString();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		clientIp_ = packData.unpackString();

		if (realMemberNum >= 9) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			shortPlace_ = packData.unpackString();
		}

		if (realMemberNum >= 10) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			wifiMacAddr_ = packData.unpackString();
		}

		if (realMemberNum >= 11) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			wifiSSID_ = packData.unpackString();
		}

		if (realMemberNum >= 12) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			isCoverRemind_ = packData.unpackBool();
		}

		if (realMemberNum >= 13) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The element count must lie between 0 and 10485760 or code 3 is thrown, which bounds
			// the list allocation below.
			int nSize = packData.unpackInt();
			if ((nSize > 10485760) || (nSize < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// With a count of zero the list is not replaced, so urls_ keeps its previous value
			// (null on a fresh instance); list strings are read without per-element tag checks.
			if (nSize > 0) {
				urls_ = new ArrayList<String>(nSize);
			}
			for (int i = 0; i < nSize; ++i) {
				String tmp = packData.unpackString();
				urls_.add(tmp);
			}
		}

		if (realMemberNum >= 14) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			isMalware_ = packData.unpackBool();
		}

		// Members past the fourteen known here are skipped with peekField so the read position
		// ends after this whole struct; for example, a count of 16 skips two fields.
		for (int i = 14; i < realMemberNum; ++i)
			packData.peekField();
	}
}
