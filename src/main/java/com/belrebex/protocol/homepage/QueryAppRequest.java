/*
 * Carries the parameters of an app query and encodes them with PackData: an organization ID,
 * department IDs, a user ID held as text, an app version and an OS string. packData writes a field
 * count of 5, then each field's type code and value. size() must add up exactly those bytes, and
 * unpackData must read them back in the same order.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QueryAppRequest implements PackStruct {
	/**
	 * 组织ID 
	 */
	protected long orgId_;
	/**
	 * 部门ID 
	 */
	protected ArrayList<Long> deptIds_;
	/**
	 * Uid
	 */
	protected String uid_;
	protected String appVersion_;
	protected String os_;

	/**
	 * The names follow the order of the fields on the wire.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(5);
		names.add("orgId");
		names.add("deptIds");
		names.add("uid");
		names.add("appVersion");
		names.add("os");
		return names;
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
	 * get uid_ value
	 * Uid
	 */
	public String getUid() {
		return uid_;
	}

	/**
	 * set uid_ value
	 */
	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	/**
	 * get appVersion_ value
	 */
	public String getAppVersion() {
		return appVersion_;
	}

	/**
	 * set appVersion_ value
	 */
	public void setAppVersion(String appVersion_) {
		this.appVersion_ = appVersion_;
	}

	/**
	 * get os_ value
	 */
	public String getOs() {
		return os_;
	}

	/**
	 * set os_ value
	 */
	public void setOs(String os_) {
		this.os_ = os_;
	}

	@Override
	public int size() {
		// Counts one byte for the field count, one type byte per scalar field and two tag bytes
		// for the list. The list then adds its count and elements, or one byte if null. With
		// deptIds_ null the total is 8 + getSize(orgId_) + getSize of the three strings.
		int size = 0;
		size = size + 1;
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
		size = size + 1 + PackData.getSize(uid_);
		size = size + 1 + PackData.getSize(appVersion_);
		size = size + 1 + PackData.getSize(os_);
		return size;
	}

	@Override
	public void packData(PackData pack) {
		pack.packByte( (byte) 5 );
		pack.packByte( (byte) 2 );
		pack.packLong(orgId_);
		pack.packByte( (byte) 4 );
		pack.packByte( (byte) 2 );
		// A null list is sent as one zero byte in place of the element count.
		if (deptIds_ == null) {
			pack.packByte((byte)0);
		} else {
			pack.packInt(deptIds_.size());
			for (int i = 0; i < deptIds_.size(); ++i) {
				pack.packLong(deptIds_.get(i));
			}
		}
		pack.packByte( (byte) 3 );
		pack.packString(uid_);
		pack.packByte( (byte) 3 );
		pack.packString(appVersion_);
		pack.packByte( (byte) 3 );
		pack.packString(os_);
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		byte fieldSize = pack.unpackByte();
		// At least five fields are required. After that, each position must carry type code 2, 4,
		// 3, 3, 3 in turn, or the read fails with code 5.
		if (fieldSize < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = pack.unpackLong();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int element_count = pack.unpackInt();
		// Rejects a negative count or one above 10485760 with code 3 before the list is allocated.
		if (element_count > 10485760 || element_count < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Only a positive count replaces deptIds_, so with zero elements the field keeps any
		// earlier value.
		if (element_count > 0) { deptIds_ = new ArrayList<Long>(element_count); }
		for (int i = 0; i < element_count; ++i) {
			Long element;
			element = new Long(pack.unpackLong());
			deptIds_.add(element);
		}
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appVersion_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		os_ = pack.unpackString();
		// Fields beyond the fifth are passed to peekField one at a time.
		for (int i = 5; i < fieldSize; ++i) {
			pack.peekField();
		}
	}

}
