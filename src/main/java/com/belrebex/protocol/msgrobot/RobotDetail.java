/*
 * Describes a robot as a nested RobotInfo, two strings and two long timestamps, and serialises it
 * through PackData as a field count followed by tag-prefixed values. size and packData derive the
 * field count the same way, so the size reported covers exactly the bytes packData writes.
 * unpackData reads the same layout back in the same order. Trailing timestamps that are still zero
 * are left off the wire, and a reader accepts any count of three or more.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RobotDetail implements PackStruct {
	
	/**
	 * Starts as an empty RobotInfo; unpackData fills this instance in place, creating a new one
	 * first only if it was set to null.
	 */
	protected RobotInfo info_ = new RobotInfo();
	protected String id_;
	protected String createUid_;
	protected long createTime_ = 0L;
	protected long openTime_ = 0L;
	
	/**
	 * Field names in the same order packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldName = new ArrayList<String>(5);
		fieldName.add("info");
		fieldName.add("id");
		fieldName.add("createUid");
		fieldName.add("createTime");
		fieldName.add("openTime");
		return fieldName;
	}
	
	public RobotInfo getInfo() {
		return info_;
	}

	public void setInfo(RobotInfo info_) {
		this.info_ = info_;
	}
	public String getId() {
		return id_;
	}

	public void setId(String id_) {
		this.id_ = id_;
	}
	public String getCreateUid() {
		return createUid_;
	}

	public void setCreateUid(String createUid_) {
		this.createUid_ = createUid_;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(long createTime_) {
		this.createTime_ = createTime_;
	}
	public long getOpenTime() {
		return openTime_;
	}

	public void setOpenTime(long openTime_) {
		this.openTime_ = openTime_;
	}

	@Override
	public int size() {
		// Only trailing zero timestamps are dropped: openTime 0 with createTime 5 gives 4 fields,
		// and both 0 gives 3. openTime 7 with createTime 0 keeps all 5 and writes the zero
		// createTime.
		byte mapSize = 5;
		if(openTime_ == 0L) {
			--mapSize;
			if(createTime_ == 0L) {
				--mapSize;
			}
		}
		
		// one byte for the field count plus one type byte per field
		int iSize = 4 + info_.size() + PackData.getSize(id_) + PackData.getSize(createUid_);
		if (mapSize != 3) {
	        iSize += 1;
	        iSize += PackData.getSize(createTime_);
			if (mapSize != 4) {
		        iSize += 1;
		        iSize += PackData.getSize(openTime_);
			}
		}
		return iSize;
	}
	@Override
	public void packData(PackData packData) {
		byte mapSize = 5;
		if(openTime_ == 0L) {
			--mapSize;
			if(createTime_ == 0L) {
				--mapSize;
			}
		}
		
		packData.packByte(mapSize);
		packData.packByte((byte) 6);
		info_.packData(packData);
		packData.packByte((byte) 3);
		packData.packString(id_);
		packData.packByte((byte) 3);
		packData.packString(createUid_);
		if (mapSize != 3) {
			packData.packByte((byte) 2);
			packData.packLong(createTime_);
			if (mapSize != 4) {
				packData.packByte((byte) 2);
				packData.packLong(openTime_);
			}
		}
	}
	@Override
	public void unpackData(PackData packData) throws PackException {

		byte mapSize = packData.unpackByte();
		if(mapSize < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// i counts fields consumed and starts at the index of createUid, because the first three
		// fields are mandatory; if the count stops short, createTime_ and openTime_ keep whatever
		// values they held before.
		int i = 2;
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        if(info_ == null) {
        	info_ = new RobotInfo();
        }
        info_.unpackData(packData);
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        id_ = packData.unpackString();
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        createUid_ = packData.unpackString();
		++i;
		if (i < mapSize) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			createTime_ = packData.unpackLong();
			++i;
			if (i < mapSize) {
				if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				openTime_ = packData.unpackLong();
				++i;
			
			}
			
		}
		// Fields beyond the five known ones are handed to peekField one by one, so a larger count
		// does not fail decoding.
		while(i < mapSize) {
        	packData.peekField();
        	++i;
		}
	}
	
}
