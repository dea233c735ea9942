/*
 * Holds a supervise record (uid, name, end time, content and a list of DocumentSuperviseUserInfo
 * entries) and writes and reads it through PackData as a count byte followed by typed fields.
 * size() and packData() both work out the same field count, dropping trailing fields that still
 * hold their defaults, so size() predicts exactly the bytes packData() writes and any change to
 * one must be copied to the other. unpackData() reads the count first and stops once that many
 * fields are filled, leaving later fields at their current values. Each list entry packs and
 * unpacks itself within the same stream.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentSuperviseInfo implements PackStruct {
	/**
	 * These defaults are the values that size() and packData() treat as absent, so a new object
	 * with no list packs to the single count byte 0.
	 */
	public DocumentSuperviseInfo() {
		uid_ = "";
		name_ = "";
		endTime_ = 0;
		content_ = "";
	}

	/**
	 * Field names are listed in the order packData() writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(5);
		fields.add("uid");
		fields.add("name");
		fields.add("endTime");
		fields.add("content");
		fields.add("details");
		return fields;
	}

	public String getUid(){
		return this.uid_;
	}

	public void setUid(String value){
		this.uid_ = value;
	}

	public String getName(){
		return this.name_;
	}

	public void setName(String value){
		this.name_ = value;
	}

	public long getEndTime(){
		return this.endTime_;
	}

	public void setEndTime(long value){
		this.endTime_ = value;
	}

	public String getContent(){
		return this.content_;
	}

	public void setContent(String value){
		this.content_ = value;
	}

	public ArrayList<DocumentSuperviseUserInfo> getDetails(){
		return this.details_;
	}

	public void setDetails(ArrayList<DocumentSuperviseUserInfo> value){
		this.details_ = value;
	}

	protected String uid_;
	protected String name_;
	protected long endTime_;
	protected String content_;
	protected ArrayList<DocumentSuperviseUserInfo> details_;

	@Override
	public int size() {
		// trailing fields that still hold their default values are not packed
		byte maxIndex = 0;
		// maxIndex becomes the number of fields to send: a non-null list forces all five,
		// otherwise one is dropped for each trailing default until the first non-default value.
		// Example: content "" and endTime 5 give 4, then 3, so only uid, name and endTime are
		// sent.
		if (details_ == null) {
			maxIndex = 4;
			if ("".equals(content_)) {
				--maxIndex;
				if (endTime_ == 0) {
					--maxIndex;
					if ("".equals(name_)) {
						--maxIndex;
						if ("".equals(uid_)) {
							--maxIndex;
						}
					}
				}
			}
		} else {
			maxIndex = 5;
		}
		// The starting 1 is the count byte; each included field then adds one type byte plus its
		// value size.
		int len = 1;
		if (maxIndex == 0) {
			return len;
		}
		len += 1;
		len += PackData.getSize(uid_);
		if (maxIndex == 1) {
			return len;
		}
		len += 1;
		len += PackData.getSize(name_);
		if (maxIndex == 2) {
			return len;
		}
		len += 1;
		len += PackData.getSize(endTime_);
		if (maxIndex == 3) {
			return len;
		}
		len += 1;
		len += PackData.getSize(content_);
		if (maxIndex == 4) {
			return len;
		}
		// Two bytes cover the list's type byte 4 and element byte 6; after that come the encoded
		// element count and each entry's own size.
		len += 2;
		if (details_ == null) {
			return len + 1;
		}
		len += PackData.getSize(details_.size());
		for (int i = 0; i < details_.size(); ++i) {
			len += details_.get(i).size();
		}
		return len;
	}

	@Override
	public void packData(PackData _os_) {
		byte maxIndex = 0;
		if (details_ == null) {
			maxIndex = 4;
			if ("".equals(content_)) {
				--maxIndex;
				if (endTime_ == 0) {
					--maxIndex;
					if ("".equals(name_)) {
						--maxIndex;
						if ("".equals(uid_)) {
							--maxIndex;
						}
					}
				}
			}
		} else {
			maxIndex = 5;
		}
		// The count byte goes first so the reader knows how many typed fields follow, always in
		// this fixed order.
		_os_.packByte((byte)maxIndex);
		if (maxIndex == 0) {
			return;
		}
		_os_.packByte((byte)3);
		_os_.packString(uid_);
		if (maxIndex == 1) {
			return;
		}
		_os_.packByte((byte)3);
		_os_.packString(name_);
		if (maxIndex == 2) {
			return;
		}
		_os_.packByte((byte)2);
		_os_.packLong(endTime_);
		if (maxIndex == 3) {
			return;
		}
		_os_.packByte((byte)3);
		_os_.packString(content_);
		if (maxIndex == 4) {
			return;
		}
		// The list header is type byte 4 and element byte 6, then the element count, then each
		// entry packed in order.
		_os_.packByte((byte)4);
		_os_.packByte((byte)6);
		if (details_ == null) {
			_os_.packByte((byte)0);
			return;
		}
		_os_.packInt(details_.size());
		for (int i = 0; i < details_.size(); ++i) {
			details_.get(i).packData(_os_);
		}
	}

	@Override
	public void unpackData(PackData _os_) throws PackException {
		int maxIndex = 5;
		// currentValid is the sender's field count; each early return leaves the remaining fields
		// with whatever values this object already holds.
		byte currentValid = _os_.unpackByte();
		if (1 > currentValid) {
			return;
		}
		// Each field's type byte must match what this position expects, otherwise PackException
		// with code 5 is thrown and the rest is not read.
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _os_.unpackString();
		if (2 > currentValid) {
			return;
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.unpackString();
		if (3 > currentValid) {
			return;
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = _os_.unpackLong();
		if (4 > currentValid) {
			return;
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		content_ = _os_.unpackString();
		if (5 > currentValid) {
			return;
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int len = _os_.unpackInt();
		// Negative counts and counts above the cap are rejected with code 3 before any list is
		// allocated.
		if (len > 10485760 || len < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
		// A count of zero allocates nothing, so details_ keeps its prior value (null on a new
		// object); a positive count presizes the list.
		if (len > 0) details_ = new ArrayList<DocumentSuperviseUserInfo>(len); 
		for (int i = 0; i < len; ++i) {
			DocumentSuperviseUserInfo _v_ = new DocumentSuperviseUserInfo();
			_v_.unpackData(_os_);
			details_.add((DocumentSuperviseUserInfo) _v_);
		}
		// skip unknown trailing fields
		for (int i = maxIndex; i < currentValid; ++i) {
			_os_.peekField();
		}
	}
}
