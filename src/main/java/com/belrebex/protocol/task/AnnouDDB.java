/*
 * Carries an id, org id, creation string, title, description and count through `PackData`. The
 * first four fields are always written. `description_` and `annexCount_` are dropped from the end
 * while they equal "" and 0. `size` mirrors `packData` byte for byte, and `unpackData` accepts
 * counts of 4 or more in the same order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AnnouDDB implements PackStruct {
	//公告id
	protected long id_;
	//组织id
	protected long orgId_;
	//创建时间
	protected String gmtCreate_;
	//公告标题
	protected String title_;
	//公告详情
	protected String description_ = "";
	//附件数量
	protected int annexCount_ = 0;

	public AnnouDDB() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> __fieldName = new ArrayList<String>(6);
		__fieldName.add("id");
		__fieldName.add("org_id");
		__fieldName.add("gmt_create");
		__fieldName.add("title");
		__fieldName.add("description");
		__fieldName.add("annex_count");
		return __fieldName;
	}


	public long getId() {
		return id_;
	}

	public void setId(long id) {
		id_ = id;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public String getGmtCreate() {
		return gmtCreate_;
	}

	public void setGmtCreate(String gmtCreate) {
		gmtCreate_ = gmtCreate;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title) {
		title_ = title;
	}

	public String getDescription() {
		return description_;
	}

	public void setDescription(String description) {
		description_ = description;
	}

	public int getAnnexCount() {
		return annexCount_;
	}

	public void setAnnexCount(int annexCount) {
		annexCount_ = annexCount;
	}


	/**
	 * Example: with `annexCount_` 0 and `description_` "", the count is 4. With `description_`
	 * "x", it is 5. With `annexCount_` 3, it is 6, and the description is then sent even if it is
	 * empty.
	 */
	public int size() {
		// trailing fields still at their default values are left out
		byte _field_count = (annexCount_ == 0 ? ("".equals(description_) ? (byte)4 : (byte)5) : (byte)6);
		int _s = 1;
		if (_field_count == 4) {
			return _s + 1 + PackData.getSize(id_) + 1 + PackData.getSize(orgId_) + 1 + PackData.getSize(gmtCreate_) + 1 + PackData.getSize(title_);
		}
		// Each of the four fixed fields costs one tag byte plus its packed value.
		_s += 1 + PackData.getSize(id_) + 1 + PackData.getSize(orgId_) + 1 + PackData.getSize(gmtCreate_) + 1 + PackData.getSize(title_);
		if (_field_count == 5) {
			return _s + 1 + PackData.getSize(description_);
		}

		_s += 1 + PackData.getSize(description_);
		_s += 1;
		_s += PackData.getSize(annexCount_);
		return _s;
	}


	public void packData(PackData _Pack__) {
		// `"".equals` keeps a null description from throwing here and makes it count as
		// non-default, giving at least 5.
		byte _field_count = (annexCount_ == 0 ? ("".equals(description_) ? (byte)4 : (byte)5) : (byte)6);

		_Pack__.packByte(_field_count);

		// Tag 2 marks the longs and tag 3 the strings; `annexCount_` later also uses tag 2
		// although it is packed as an int.
		_Pack__.packByte((byte)2);
		_Pack__.packLong(id_);
		_Pack__.packByte((byte)2);
		_Pack__.packLong(orgId_);
		_Pack__.packByte((byte)3);
		_Pack__.packString(gmtCreate_);
		_Pack__.packByte((byte)3);
		_Pack__.packString(title_);
		if(_field_count == 4) {
			return;
		}

		_Pack__.packByte((byte)3);
		_Pack__.packString(description_);
		if(_field_count == 5) {
			return;
		}

		_Pack__.packByte((byte)2);
		_Pack__.packInt(annexCount_);
	}


	/**
	 * Below 4 fields fails with code 3. With 4 or 5 fields, the later fields keep their current
	 * values, such as the "" and 0 defaults on a fresh object.
	 */
	public void unpackData(PackData _UnPack__) throws PackException {
		int _UnPackLen__ = 0;

		_UnPackLen__ = _UnPack__.unpackByte();

		if(_UnPackLen__ < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = _UnPack__.unpackLong();
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = _UnPack__.unpackLong();
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		gmtCreate_ = _UnPack__.unpackString();
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = _UnPack__.unpackString();
		if(_UnPackLen__ < 5) {
			return;
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		description_ = _UnPack__.unpackString();
		if(_UnPackLen__ < 6) {
			return;
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		annexCount_ = _UnPack__.unpackInt();
		// Fields past the sixth are stepped over.
		for(int i=6; i < _UnPackLen__; i++) {
			_UnPack__.peekField();
		}
	}

}
