/*
 * Holds a robot's six string properties and converts them to and from the PackData field format: a
 * count byte, then a type tag and a value for each field. size and packData compute the count the
 * same way, so the size reported matches what packData emits. unpackData reads the fields back in
 * the order names lists them. The first five strings are always written, while appId is dropped
 * when it equals the empty string, which is also its default.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RobotInfo implements PackStruct {
	
	protected String name_;
	protected String avatar_;
	protected String describe_;
	protected String url_;
	protected String ip_;
	/**
	 * Defaults to the empty string, which makes appId optional: if it is left unset, it is not
	 * written.
	 */
	protected String appId_ = "";
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldName = new ArrayList<String>(6);
		fieldName.add("name");
		fieldName.add("avatar");
		fieldName.add("describe");
		fieldName.add("url");
		fieldName.add("ip");
		fieldName.add("appId");
		return fieldName;
	}
	
	public String getName() {
		return name_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}
	public String getAvatar() {
		return avatar_;
	}

	public void setAvatar(String avatar_) {
		this.avatar_ = avatar_;
	}
	public String getDescribe() {
		return describe_;
	}

	public void setDescribe(String describe_) {
		this.describe_ = describe_;
	}
	public String getUrl() {
		return url_;
	}

	public void setUrl(String url_) {
		this.url_ = url_;
	}
	public String getIp() {
		return ip_;
	}

	public void setIp(String ip_) {
		this.ip_ = ip_;
	}
	public String getAppId() {
		return appId_;
	}

	public void setAppId(String appId_) {
		this.appId_ = appId_;
	}

	@Override
	public int size() {
		byte mapSize = 6;
		
		// Only the exact empty string is omitted; a null appId_ does not equal "", so it is
		// counted as present, giving 6 fields.
		if("".equals(appId_)) {
			--mapSize;
		}
		
		// one byte for the field count plus one type byte per field
		int iSize = 6 + PackData.getSize(name_) + PackData.getSize(avatar_) + PackData.getSize(describe_)
				+ PackData.getSize(url_) + PackData.getSize(ip_);
		// Five strings give 1 + 5 tag bytes = 6; when present, appId adds one more tag byte plus
		// its own size.
		if (mapSize != 5) {
	        iSize += 1;
	        iSize += PackData.getSize(appId_);
		}
		return iSize;
	}
	@Override
	public void packData(PackData packData) {
		byte mapSize = 6;
		
		if("".equals(appId_)) {
			--mapSize;
		}
		
		packData.packByte(mapSize);
		packData.packByte((byte) 3);
		packData.packString(name_);
		packData.packByte((byte) 3);
		packData.packString(avatar_);
		packData.packByte((byte) 3);
		packData.packString(describe_);
		packData.packByte((byte) 3);
		packData.packString(url_);
		packData.packByte((byte) 3);
		packData.packString(ip_);
		if (mapSize != 5) {
			packData.packByte((byte) 3);
			packData.packString(appId_);
		}
	}
	@Override
	public void unpackData(PackData packData) throws PackException {

		byte mapSize = packData.unpackByte();
		// Fewer than five fields means a mandatory string is missing, so the input is rejected
		// with PACK_LENGTH_ERROR before any field is read.
		if(mapSize < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// i starts at 4, the index of ip, and is bumped after the five required reads; with a
		// count of 5, appId_ keeps its previous value.
		int i = 4;
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        name_ = packData.unpackString();
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        avatar_ = packData.unpackString();
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        describe_ = packData.unpackString();
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        url_ = packData.unpackString();
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        ip_ = packData.unpackString();
		++i;
		if (i < mapSize) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			appId_ = packData.unpackString();
			++i;
		}
		// Any fields past the sixth are handed to peekField, so a larger count does not stop
		// decoding.
		while(i < mapSize) {
        	packData.peekField();
        	++i;
		}
	}
	
}
