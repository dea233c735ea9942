/*
 * Holds one app's link to an organization, a set of department IDs and a set of user IDs, and
 * converts it to and from the PackData format. The struct is a field count byte, then each field
 * as a type code followed by its value. size() predicts the bytes that packData writes, and
 * unpackData reads the same fields in the same order with the same codes, so the three methods
 * must be changed together.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgAppRelation implements PackStruct {
	protected String appId_;
	/**
	 * 组织ID 
	 */
	protected long orgId_;
	/**
	 * 部门ID 
	 */
	protected ArrayList<Long> deptIds_;
	/**
	 * 员工uid number
	 */
	protected ArrayList<Long> uids_;

	/**
	 * Gives the field names in the order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("app_id");
		names.add("org_id");
		names.add("dept_ids");
		names.add("uids");
		return names;
	}

	/**
	 * get appId_ value
	 * app ID 
	 */
	public String getAppId() {
		return appId_;
	}

	/**
	 * set appId_ value
	 */
	public void setAppId(String appId_) {
		this.appId_ = appId_;
	}

	/**
	 * get orgId_ value
	 * 组织ID 
	 */
	public long getOrgId() {
		return orgId_;
	}

	/**
	 * set orgId_ value
	 */
	public void setOrgId(long orgId_) {
		this.orgId_ = orgId_;
	}

	/**
	 * get deptIds_ value
	 * 部门ID 
	 */
	public ArrayList<Long> getDeptIds() {
		return deptIds_;
	}

	/**
	 * set deptIds_ value
	 */
	public void setDeptIds(ArrayList<Long> deptIds_) {
		this.deptIds_ = deptIds_;
	}

	/**
	 * get uids_ value
	 * 员工uid number
	 */
	public ArrayList<Long> getUids() {
		return uids_;
	}

	/**
	 * set uids_ value
	 */
	public void setUids(ArrayList<Long> uids_) {
		this.uids_ = uids_;
	}

	@Override
	public int size() {
		// Adds one byte for the field count and one type byte per scalar field. Each list adds two
		// type bytes, then its encoded count plus each element, or one byte when the list is null.
		// With both lists null the total is 9 + getSize(appId_) + getSize(orgId_).
		int size = 0;
		size = size + 1;
		size = size + 1 + PackData.getSize(appId_);
		size = size + 1 + PackData.getSize(orgId_);
		size = size + 2;
		if (deptIds_ != null) {
			size += PackData.getSize(deptIds_.size());
			for (int i = 0; i < deptIds_.size(); ++i) {
				size += PackData.getSize(deptIds_.get(i));
			}
		} else {
			size += 1;
		}
		size = size + 2;
		if (uids_ != null) {
			size += PackData.getSize(uids_.size());
			for (int i = 0; i < uids_.size(); ++i) {
				size += PackData.getSize(uids_.get(i));
			}
		} else {
			size += 1;
		}
		return size;
	}

	@Override
	public void packData(PackData pack) {
		// The leading 4 is the field count that unpackData checks and later uses to skip any extra
		// fields.
		pack.packByte( (byte) 4 );
		pack.packByte( (byte) 3 );
		pack.packString(appId_);
		pack.packByte( (byte) 2 );
		pack.packLong(orgId_);
		// A list is tagged 4 then 2 and written as a count followed by each long; a null list is
		// written as a single zero byte where the count would go.
		pack.packByte( (byte) 4 );
		pack.packByte( (byte) 2 );
		if (deptIds_ == null) {
			pack.packByte((byte)0);
		} else {
			pack.packInt(deptIds_.size());
			for (int i = 0; i < deptIds_.size(); ++i) {
				pack.packLong(deptIds_.get(i));
			}
		}
		pack.packByte( (byte) 4 );
		pack.packByte( (byte) 2 );
		if (uids_ == null) {
			pack.packByte((byte)0);
		} else {
			pack.packInt(uids_.size());
			for (int i = 0; i < uids_.size(); ++i) {
				pack.packLong(uids_.get(i));
			}
		}
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		byte fieldSize = pack.unpackByte();
		// Fewer than four fields fails with code 3, and any type code that differs from the
		// expected 3, 2, 4, 4 sequence fails with code 5.
		if (fieldSize < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appId_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = pack.unpackLong();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int element_count = pack.unpackInt();
		// A count above 10485760 (10 × 1024 × 1024) or below zero is refused before any list is
		// allocated.
		if (element_count > 10485760 || element_count < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A new list is made only for a positive count, so a count of zero leaves deptIds_ as it
		// was, which is null on a fresh object.
		if (element_count > 0) { deptIds_ = new ArrayList<Long>(element_count); }
		for (int i = 0; i < element_count; ++i) {
			Long element;
			element = new Long(pack.unpackLong());
			deptIds_.add(element);
		}
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		element_count = pack.unpackInt();
		if (element_count > 10485760 || element_count < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (element_count > 0) { uids_ = new ArrayList<Long>(element_count); }
		for (int i = 0; i < element_count; ++i) {
			Long element;
			element = new Long(pack.unpackLong());
			uids_.add(element);
		}
		// Calls peekField once per field past the fourth; for example, a count of 6 gives two
		// calls.
		for (int i = 4; i < fieldSize; ++i) {
			pack.peekField();
		}
	}

}
