/*
 * Holds one share record (an id, an org id, a time, a file info and a list of share users) and
 * converts it to and from the aace packer's tagged binary layout. packData writes a field count of
 * 5, then each field as a type byte followed by its value, in the order id, orgId, time, info,
 * users. unpackData must read the fields back in that same order and checks each type byte before
 * reading the value. size adds up a byte length from PackData.getSize for the numbers and from the
 * nested size() calls for info and each user.
 */
package com.belrebex.protocol.yunpanstruct;

import java.util.ArrayList;

public class YPUserShareToInfo implements com.belrebex.base.component.aace.packer.PackStruct {

	protected long id_;
	protected long orgId_;
	protected long time_;
	/**
	 * May be null; size and packData then treat it as an empty list and write a single zero byte
	 * for the count.
	 */
	protected ArrayList<YPShareUserInfo> users_;
	/**
	 * Starts non-null because size and packData call into it without a check, so setInfo must not
	 * be given null before either runs.
	 */
	protected YPFileInfo info_ = new YPFileInfo();

	 
	public YPUserShareToInfo () {

	}

	/**
	 * Lists the field names in the same order packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> container = new ArrayList<String>(5);
		container.add("id");
		container.add("orgId");
		container.add("time");
		container.add("info");
		container.add("users");
		return container;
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

	public long getTime() {
		return time_;
	}

	public void setTime(long time) {
		time_ = time;
	}

	public YPFileInfo getInfo() {
		return info_;
	}

	public void setInfo(YPFileInfo info) {
		info_ = info;
	}

	public ArrayList<YPShareUserInfo> getUsers() {
		return users_;
	}

	public void setUsers(ArrayList<YPShareUserInfo> users) {
		users_ = users;
	}

	@Override
	public int size() {
		int _segsz_ = 0;
		int _len_ = 0;
		// Starts from a fixed 2, then adds 1 before each field for its type byte.
		_segsz_ = 2;
		_len_ += _segsz_;
		_len_ += 1;
		_len_ += com.belrebex.base.component.aace.packer.PackData.getSize(id_);
		_len_ += 1;
		_len_ += com.belrebex.base.component.aace.packer.PackData.getSize(orgId_);
		_len_ += 1;
		_len_ += com.belrebex.base.component.aace.packer.PackData.getSize(time_);
		_len_ += 1;
		_len_ += info_.size();
		_len_ += 1;
		// A null list counts one byte, matching the single zero byte packData writes; otherwise it
		// counts the encoded size of the count plus each element's own size.
		if (users_ == null) {
			_len_ += 1;
		} else {
			_len_ += com.belrebex.base.component.aace.packer.PackData.getSize(users_.size());
			for (int i = 0; i < users_.size(); ++i) {
				_len_ += users_.get(i).size();
			}
		}
		return _len_;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData _pack_data_) {
		// field count
		_pack_data_.packByte((byte)5);

		// Type byte 2 precedes each long field, and unpackData checks for exactly this tag.
		_pack_data_.packByte((byte)2);
		_pack_data_.packLong(id_);

		_pack_data_.packByte((byte)2);
		_pack_data_.packLong(orgId_);

		_pack_data_.packByte((byte)2);
		_pack_data_.packLong(time_);

		// Tag 6 marks a nested struct, which packs its own fields.
		_pack_data_.packByte((byte)6);
		info_.packData(_pack_data_);

		// The list is tagged 4, followed by 6 for its element type, then the count and each user's
		// nested struct.
		_pack_data_.packByte((byte)4);
		_pack_data_.packByte((byte)6);
		if (users_ == null) {
			_pack_data_.packByte((byte)0);
		} else {
			_pack_data_.packInt(users_.size());
			for (int i = 0; i < users_.size(); ++i) {
				users_.get(i).packData(_pack_data_);
			}
		}
	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData _pack_data_)
			throws com.belrebex.base.component.aace.packer.PackException {
		int _len_ = 0;
		_len_ = _pack_data_.unpackByte();
		// The incoming field count must be at least 5; any surplus stays in _len_ and is skipped
		// at the end, so a count of 7 leaves 2 fields to pass over after users.
		if ((_len_ -= 5) < 0) {
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each check compares the read tag with what packData wrote, and a mismatch throws error 5
		// before the value is read.
		if (!com.belrebex.base.component.aace.packer.PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = _pack_data_.unpackLong();

		if (!com.belrebex.base.component.aace.packer.PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = _pack_data_.unpackLong();

		if (!com.belrebex.base.component.aace.packer.PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		time_ = _pack_data_.unpackLong();

		if (!com.belrebex.base.component.aace.packer.PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)6)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// An existing info_ object is reused and filled in place; a new one is built only when it
		// is null.
		if (info_ == null) {
			info_ = new YPFileInfo();
		}
		info_.unpackData(_pack_data_);

		if (!com.belrebex.base.component.aace.packer.PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)4)) {
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int _vec_size_ = _pack_data_.unpackInt();
		// Counts above 10*1024*1024 (10,485,760) or below zero throw a length error before any
		// list is allocated.
		if (_vec_size_ > 10 * 1024 * 1024 || _vec_size_ < 0) {
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		// A new list sized to the count is built only when the count is positive.
		if (_vec_size_ > 0) {
			users_ = new ArrayList<YPShareUserInfo>(_vec_size_);
		}
		for (int i = 0; i < _vec_size_; ++i) {
			YPShareUserInfo element_temp = new YPShareUserInfo();
			element_temp.unpackData(_pack_data_);
			users_.add(element_temp);
		}

		// skip fields added by newer versions
		for (int i = 0; i < _len_; i++) {
			_pack_data_.peekField();
		}
	}

}
