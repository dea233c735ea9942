package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Thumb-up record in the field-count-prefixed pack format; field order here must match packData
 * and unpackData on both ends.
 */
public class WorkCircleThumbup implements PackStruct {

	/*点赞时间*/
	protected long time_;
	/*点赞人id*/
	protected String uid_;
	/*点赞人名字*/
	protected String name_;

	public WorkCircleThumbup() {
	}

	/**
	 * Field names in wire order. Keep this list in step with packData when adding fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(3);
		list.add("time");
		list.add("uid");
		list.add("name");
		return list;
	}

	public long getTime() {
		return time_;
	}

	public void setTime(long vtime) {
		this.time_ = vtime;
	}


	public String getUid() {
		return uid_;
	}

	public void setUid(String vuid) {
		this.uid_ = vuid;
	}


	public String getName() {
		return name_;
	}

	public void setName(String vname) {
		this.name_ = vname;
	}


	@Override
	public int size() {
		// The 4 is one count byte plus one type byte for each of the three fields; values are
		// sized by PackData.getSize.
		int _len = PackData.getSize(time_) + 4 
						 + PackData.getSize(uid_) + PackData.getSize(name_);
		return _len;
	}

	@Override
	public void packData(PackData __data__) {
		// Writes the count, then a type tag and value per field. Readers rely on this exact order.
		__data__.packByte((byte)3); // record field count
		__data__.packByte((byte)2); //   pack field type
		__data__.packLong(time_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(uid_); //   pack field value
		__data__.packByte((byte)3); //   pack field type
		__data__.packString(name_); //   pack field value
	}

	@Override
	public void unpackData(PackData __data__) throws PackException {
		byte _len = __data__.unpackByte();
		// Fewer than 3 fields means a required field is absent, so the record is rejected before
		// any field is read.
		if (_len < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte _filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)2)) { //   match pack field type
			time_ = __data__.unpackLong(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			uid_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_filedType = __data__.unpackFieldType().baseType_;
		if(PackData.matchType(_filedType, (byte)3)) { //   match pack field type
			name_ = __data__.unpackString(); //   unpack field value
		}
		else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Fields beyond the three known ones come from a newer writer and are skipped so the
		// stream stays aligned.
		for (int i = 3; i < _len; ++i) {
			__data__.peekField(); // skip unknown field
		}
	}


}
