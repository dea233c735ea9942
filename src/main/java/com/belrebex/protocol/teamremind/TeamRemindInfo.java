/*
 * Groups a reminder's creator, a status code and its TeamRemindDetail into one packed struct,
 * passing the two nested objects to their own size, packData and unpackData. All three fields are
 * always written. size() is therefore one count byte plus a tag byte and a value size for each
 * field. unpackData requires at least three fields and skips any extra ones after the detail.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.CreateUser;

import java.util.ArrayList;

public class TeamRemindInfo implements PackStruct {

	/**
	 * creator_ and detail_ start non-null because size() and packData call into them without
	 * checking for null.
	 */
	protected CreateUser creator_ = new CreateUser();
	protected int status_;
	protected TeamRemindDetail detail_ = new TeamRemindDetail();
	
	static public ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(3);
		ret.add("creator");
		ret.add("status");
		ret.add("detail");
		return ret;
	}

	public CreateUser getCreator() {
		return this.creator_;
	}

	public void setCreator(CreateUser val) {
		this.creator_ = val;
	}

	public int getStatus() {
		return this.status_;
	}

	public void setStatus(int val) {
		this.status_ = val;
	}

	public TeamRemindDetail getDetail() {
		return this.detail_;
	}

	public void setDetail(TeamRemindDetail val) {
		this.detail_ = val;
	}

	public int size() {
		// field count byte
		int totalSize = 1;
		totalSize += 1 + this.creator_.size();
		totalSize += 1 + PackData.getSize(this.status_);
		totalSize += 1 + this.detail_.size();
		return totalSize;
	}

	public void packData(PackData _pack_data_) {
		// This first byte is the field count, not a tag; it is the 1 that size() starts from.
		_pack_data_.packByte((byte) 3);
		_pack_data_.packByte((byte) 6);
		this.creator_.packData(_pack_data_);
		_pack_data_.packByte((byte) 2);
		_pack_data_.packInt(this.status_);
		_pack_data_.packByte((byte) 6);
		this.detail_.packData(_pack_data_);
	}

	public void unpackData(PackData _pack_data_) throws PackException {
		int nFieldNum = _pack_data_.unpackByte();
		if (nFieldNum < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// A creator or detail that was set to null is replaced with a new object before the nested
		// unpack reads into it.
		if (null == this.creator_) this.creator_ = new CreateUser();
		this.creator_.unpackData(_pack_data_);
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.status_ = _pack_data_.unpackInt();
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (null == this.detail_) this.detail_ = new TeamRemindDetail();
		// The detail reads its own nested field count, and skips its own extra fields, before the
		// outer skip loop runs.
		this.detail_.unpackData(_pack_data_);
		// skip fields added by newer protocol versions
		for (int i = 3; i < nFieldNum; i++) {
			_pack_data_.peekField();
		}
	}
}
