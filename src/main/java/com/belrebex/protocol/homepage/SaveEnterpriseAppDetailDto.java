/*
 * Carries an enterprise app's details and encodes them with PackData as a 14-field struct. The
 * struct holds ten strings, an organization ID, two lists of longs and a boolean. packData writes
 * the field count, then for each field a type code and its value. size() must total exactly those
 * bytes, so a buffer sized from it fits the output. unpackData checks every type code in the same
 * order and fills the fields, so adding, removing or reordering a field means changing all three
 * methods and names() together.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 保存企业应用详细对象 
 */
public class SaveEnterpriseAppDetailDto implements PackStruct {
	/**
	 * app ID 
	 */
	protected String appId_;
	/**
	 * app key 
	 */
	protected String appSecret_;
	/**
	 * app 调用凭证 
	 */
	protected String appToken_;
	/**
	 * ip地址列表 
	 */
	protected String ipList_;
	/**
	 * 回调地址 
	 */
	protected String callbackUrl_;
	/**
	 * h5地址 
	 */
	protected String h5Url_;
	/**
	 * 管理地址 
	 */
	protected String adminUrl_;
	/**
	 * 应用名称 
	 */
	protected String appName_;
	/**
	 * 应用图标 
	 */
	protected String appIcon_;
	/**
	 * 应用描述 
	 */
	protected String appDesc_;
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
	 * 是否全体
	 */
	protected boolean isOrg_;

	/**
	 * The names run in packData order. The list entry is spelled dept_ids while the rest are
	 * camelCase, so a lookup by name has to use that exact spelling.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(14);
		names.add("appId");
		names.add("appSecret");
		names.add("appToken");
		names.add("ipList");
		names.add("callbackUrl");
		names.add("h5Url");
		names.add("adminUrl");
		names.add("appName");
		names.add("appIcon");
		names.add("appDesc");
		names.add("orgId");
		names.add("dept_ids");
		names.add("uids");
		names.add("isOrg");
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
	 * get appSecret_ value
	 * app key 
	 */
	public String getAppSecret() {
		return appSecret_;
	}

	/**
	 * set appSecret_ value
	 */
	public void setAppSecret(String appSecret_) {
		this.appSecret_ = appSecret_;
	}

	/**
	 * get appToken_ value
	 * app 调用凭证 
	 */
	public String getAppToken() {
		return appToken_;
	}

	/**
	 * set appToken_ value
	 */
	public void setAppToken(String appToken_) {
		this.appToken_ = appToken_;
	}

	/**
	 * get ipList_ value
	 * ip地址列表 
	 */
	public String getIpList() {
		return ipList_;
	}

	/**
	 * set ipList_ value
	 */
	public void setIpList(String ipList_) {
		this.ipList_ = ipList_;
	}

	/**
	 * get callbackUrl_ value
	 * 回调地址 
	 */
	public String getCallbackUrl() {
		return callbackUrl_;
	}

	/**
	 * set callbackUrl_ value
	 */
	public void setCallbackUrl(String callbackUrl_) {
		this.callbackUrl_ = callbackUrl_;
	}

	/**
	 * get h5Url_ value
	 * h5地址 
	 */
	public String getH5Url() {
		return h5Url_;
	}

	/**
	 * set h5Url_ value
	 */
	public void setH5Url(String h5Url_) {
		this.h5Url_ = h5Url_;
	}

	/**
	 * get adminUrl_ value
	 * 管理地址 
	 */
	public String getAdminUrl() {
		return adminUrl_;
	}

	/**
	 * set adminUrl_ value
	 */
	public void setAdminUrl(String adminUrl_) {
		this.adminUrl_ = adminUrl_;
	}

	/**
	 * get appName_ value
	 * 应用名称 
	 */
	public String getAppName() {
		return appName_;
	}

	/**
	 * set appName_ value
	 */
	public void setAppName(String appName_) {
		this.appName_ = appName_;
	}

	/**
	 * get appIcon_ value
	 * 应用图标 
	 */
	public String getAppIcon() {
		return appIcon_;
	}

	/**
	 * set appIcon_ value
	 */
	public void setAppIcon(String appIcon_) {
		this.appIcon_ = appIcon_;
	}

	/**
	 * get appDesc_ value
	 * 应用描述 
	 */
	public String getAppDesc() {
		return appDesc_;
	}

	/**
	 * set appDesc_ value
	 */
	public void setAppDesc(String appDesc_) {
		this.appDesc_ = appDesc_;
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
		// Returns the field's own list rather than a copy, so edits made through it change what
		// packData sends next.
		return deptIds_;
	}

	/**
	 * set deptIds_ value
	 */
	public void setDeptIds(ArrayList<Long> deptIds_) {
		// Stores the caller's list as is; a null list is allowed and is packed as a single zero
		// byte.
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

	/**
	 * get isOrg_ value
	 * 是否全体
	 */
	public boolean getIsOrg() {
		return isOrg_;
	}

	/**
	 * set isOrg_ value
	 */
	public void setIsOrg(boolean isOrg_) {
		this.isOrg_ = isOrg_;
	}

	@Override
	public int size() {
		// Counts one byte for the field count and one type byte for each of the eleven scalar
		// fields. The boolean counts as two bytes in all. Each list adds two tag bytes plus its
		// count and elements, or one byte when null. With both lists null the total is 20 +
		// getSize(orgId_) + getSize of each of the ten strings.
		int size = 0;
		size = size + 1;
		size = size + 1 + PackData.getSize(appId_);
		size = size + 1 + PackData.getSize(appSecret_);
		size = size + 1 + PackData.getSize(appToken_);
		size = size + 1 + PackData.getSize(ipList_);
		size = size + 1 + PackData.getSize(callbackUrl_);
		size = size + 1 + PackData.getSize(h5Url_);
		size = size + 1 + PackData.getSize(adminUrl_);
		size = size + 1 + PackData.getSize(appName_);
		size = size + 1 + PackData.getSize(appIcon_);
		size = size + 1 + PackData.getSize(appDesc_);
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
		size = size + 1 +1;
		return size;
	}

	@Override
	public void packData(PackData pack) {
		// The 14 is the field count; it must equal the number of fields written below and the
		// minimum that unpackData requires.
		pack.packByte( (byte) 14 );
		pack.packByte( (byte) 3 );
		pack.packString(appId_);
		pack.packByte( (byte) 3 );
		pack.packString(appSecret_);
		pack.packByte( (byte) 3 );
		pack.packString(appToken_);
		pack.packByte( (byte) 3 );
		pack.packString(ipList_);
		pack.packByte( (byte) 3 );
		pack.packString(callbackUrl_);
		pack.packByte( (byte) 3 );
		pack.packString(h5Url_);
		pack.packByte( (byte) 3 );
		pack.packString(adminUrl_);
		pack.packByte( (byte) 3 );
		pack.packString(appName_);
		pack.packByte( (byte) 3 );
		pack.packString(appIcon_);
		pack.packByte( (byte) 3 );
		pack.packString(appDesc_);
		// After the ten type-3 strings, type 2 marks the long organization ID.
		pack.packByte( (byte) 2 );
		pack.packLong(orgId_);
		// Each list is tagged 4 then 2 and written as its size followed by each long; the size is
		// written through packInt while size() measures it with getSize.
		pack.packByte( (byte) 4 );
		pack.packByte( (byte) 2 );
		// A null list writes one zero byte and no elements, matching the one byte that size()
		// counts for it.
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
		// The trailing boolean is tagged with type 1, the same code unpackData expects last.
		pack.packByte( (byte) 1 );
		pack.packBool(isOrg_);
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		byte fieldSize = pack.unpackByte();
		// Fewer than 14 fields fails with code 3 before any field is read, so a short struct
		// changes none of the fields.
		if (fieldSize < 14) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appId_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appSecret_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appToken_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		ipList_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		callbackUrl_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		h5Url_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		adminUrl_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appName_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appIcon_ = pack.unpackString();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appDesc_ = pack.unpackString();
		// After the ten strings the order is long, two lists, then boolean; any swap on the
		// sending side makes one of these type checks fail with code 5.
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = pack.unpackLong();
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int element_count = pack.unpackInt();
		// A count below zero or above 10485760 (10 × 1024 × 1024) fails with code 3 before any
		// list is allocated.
		if (element_count > 10485760 || element_count < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A new list is made only for a positive count, so a zero count leaves deptIds_ holding
		// whatever it held before, which is null on a fresh object.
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
		// uids_ follows the same rule: it is replaced only when the count is positive.
		if (element_count > 0) { uids_ = new ArrayList<Long>(element_count); }
		for (int i = 0; i < element_count; ++i) {
			Long element;
			element = new Long(pack.unpackLong());
			uids_.add(element);
		}
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 1) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOrg_ = pack.unpackBool();
		// Calls peekField once for each field past the fourteenth; a count of 16 gives two calls.
		for (int i = 14; i < fieldSize; ++i) {
			pack.peekField();
		}
	}

}
