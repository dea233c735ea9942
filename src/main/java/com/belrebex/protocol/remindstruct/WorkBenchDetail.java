/*
 * Packs three int status values and a nested ContentDetail into PackData and reads them back. The
 * nested part is handed to ContentDetail's own size, packData and unpackData. The nested struct is
 * written last, after tag 6, so its bytes follow the three status ints directly.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WorkBenchDetail implements PackStruct {
	protected int readStatus_;
	protected int updateStatus_;
	protected int cancelStatus_;
    protected ContentDetail contentDetail_;
    
    /**
     * size and packData call contentDetail_ with no null check, so it must not be null before
     * either runs; the constructor starts it as an empty ContentDetail.
     */
    public WorkBenchDetail() {
        contentDetail_ = new ContentDetail();
    }

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("readStatus");
		names.add("updateStatus");
		names.add("cancelStatus");
		names.add("contentDetail");
		return names;
	}

	public int getReadStatus() {
		return readStatus_;
	}

	public void setReadStatus(int readStatus) {
		readStatus_ = readStatus;
	}

	public int getUpdateStatus() {
		return updateStatus_;
	}

	public void setUpdateStatus(int updateStatus) {
		updateStatus_ = updateStatus;
	}

	public int getCancelStatus() {
		return cancelStatus_;
	}

	public void setCancelStatus(int cancelStatus) {
		cancelStatus_ = cancelStatus;
	}

	public ContentDetail getContentDetail() {
		return contentDetail_;
	}

	public void setContentDetail(ContentDetail contentDetail) {
		contentDetail_ = contentDetail;
	}

	@Override
	public int size() {
		// The 5 is the count byte plus four tags; the nested struct's bytes come from
		// contentDetail_.size().
		int _len = 5;
		_len += PackData.getSize(readStatus_);
		_len += PackData.getSize(updateStatus_);
		_len += PackData.getSize(cancelStatus_);
		_len += contentDetail_.size();
		return _len;
	}

	@Override
	public void packData(PackData packData) {
		packData.packByte((byte)4);
		packData.packByte((byte)2);
		packData.packInt(readStatus_);
		packData.packByte((byte)2);
		packData.packInt(updateStatus_);
		packData.packByte((byte)2);
		packData.packInt(cancelStatus_);
		// Tag 6 marks the nested struct, whose own packData writes its fields inline, right after
		// the tag.
		packData.packByte((byte)6);
		contentDetail_.packData(packData);
	}
	
	@Override
	public void unpackData(PackData packData) throws PackException {
		int _proplen = packData.unpackByte();
		if (_proplen < 4) {
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		readStatus_ = packData.unpackInt();
		if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		updateStatus_ = packData.unpackInt();
		if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		cancelStatus_ = packData.unpackInt();
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte)6)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
        // A null set through setContentDetail is replaced here, so unpacking always has an object
        // to fill.
        if ( contentDetail_ == null ) {
            contentDetail_ = new ContentDetail();
        }
        contentDetail_.unpackData(packData);

		// Each field beyond the four known ones gets one peekField call, made after the nested
		// struct has been read.
		for(int i = 4; i < _proplen; i++) {
			packData.peekField();
		}
	}
}
