/*
 * Holds a long id and a string and serializes them with PackData as a fixed two-field record: a
 * count byte of 2, then a type-tagged long, then a type-tagged string.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetNeedSelectInfo implements PackStruct {

	public MeetNeedSelectInfo(){
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("bId");
		fields.add("strMeetSelect");
		return fields;
	}

	public long getBId() {
		return bId_;
	}

	public void setBId(long bId_) {
		this.bId_ = bId_;
	}

	public String getStrMeetSelect() {
		return strMeetSelect_;
	}

	public void setStrMeetSelect(String strMeetSelect_) {
		this.strMeetSelect_ = strMeetSelect_;
	}

	protected long bId_;
	protected String strMeetSelect_;

	/**
	 * One byte for the count and one for the long's tag, then the long, one tag byte for the
	 * string, then the string; this must stay in step with packData.
	 */
	public int size() {
		int _ret_size = 0;
		_ret_size += (1 + 1);
		_ret_size += PackData.getSize(bId_);
		_ret_size += 1;
		_ret_size += PackData.getSize(strMeetSelect_);
		return _ret_size;
	}

	public void packData(final PackData _pack_data) {
		int _fld_cnt = 0;
		_fld_cnt = 2;
		_pack_data.packByte((byte) _fld_cnt);
		_pack_data.packByte((byte) 2); //bId_
		_pack_data.packLong(bId_);
		_pack_data.packByte((byte) 3); //strMeetSelect_
		_pack_data.packString(strMeetSelect_);
	}

	/**
	 * Requires a count of at least two, checks each tag before its value, and throws code 3 for a
	 * short count or code 5 for a tag mismatch.
	 */
	public void unpackData(final PackData _pack_data) throws PackException {
		int _fld_cnt = 0;
		_fld_cnt = _pack_data.unpackByte();
		if (_fld_cnt < 2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		//bId_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		bId_ = _pack_data.unpackLong();
		//strMeetSelect_
		if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		strMeetSelect_ = _pack_data.unpackString();
		// Calls peekField for each field past the second, so a record with extra fields is still
		// accepted.
		for (int _unp_i = 2;_unp_i<_fld_cnt;++_unp_i) {
			_pack_data.peekField();
		}
	}
}
