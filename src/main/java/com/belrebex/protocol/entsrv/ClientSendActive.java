/*
 * Encodes a four-field record, an int type, two strings and a list of department ids, into the
 * packer's tagged stream and decodes it back. All four fields are always sent, with no trimming.
 * size() predicts the bytes packData writes. unpackData checks each tag and the list count, then
 * skips any fields past the fourth.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ClientSendActive implements PackStruct {

	protected int type_;
	protected String name_;
	protected String mobile_;
	protected ArrayList<Long> deptIds_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("type");
		names.add("name");
		names.add("mobile");
		names.add("deptIds");
		return names;
	}

	public int getType () {
		return type_;
	}

	public void setType (int v) {
		type_ = v;
	}

	public String getName () {
		return name_;
	}

	public void setName (String v) {
		name_ = v;
	}

	public String getMobile () {
		return mobile_;
	}

	public void setMobile (String v) {
		mobile_ = v;
	}

	public ArrayList<Long> getDeptIds () {
		return deptIds_;
	}

	public void setDeptIds (ArrayList<Long> v) {
		deptIds_ = v;
	}

	@Override
	public int size () {
		// 6 counts the field-count byte, one tag byte for each of the three scalar fields and two
		// for the list (1 + 1 + 1 + 1 + 2).
		int len = 6;
		len += PackData.getSize(type_);
		len += PackData.getSize(name_);
		len += PackData.getSize(mobile_);
		if (deptIds_ == null) {
			// A null list costs one byte, matching the 0 that packData writes for it.
			len += 1;
		} else {
			len += PackData.getSize(deptIds_.size());
			for (int i = 0; i < deptIds_.size(); i++) {
				len += PackData.getSize(deptIds_.get(i).longValue());
			}
		}
		return len;
	}

	@Override
	public void packData (PackData pack_data) {
		pack_data.packByte((byte)4); // size

		pack_data.packByte((byte)2); // field type
		pack_data.packInt(type_);

		pack_data.packByte((byte)3); // field type
		pack_data.packString(name_);

		pack_data.packByte((byte)3); // field type
		pack_data.packString(mobile_);

		pack_data.packByte((byte)4); // field type
		pack_data.packByte((byte)2); // field type
		// A null deptIds_ is sent as a single 0 byte instead of a count and elements.
		if (deptIds_ == null) {
			pack_data.packByte((byte)0); // array is empty, so don't care ElementType
		} else {
			pack_data.packInt(deptIds_.size()); // array size
			for (int i = 0; i < deptIds_.size(); i++) {
				pack_data.packLong(deptIds_.get(i).longValue());
			}
		}

	}

	@Override
	public void unpackData (PackData pack_data) throws PackException {
		byte size = pack_data.unpackByte();
		// Fewer than four fields is an error; extra ones from senders with more fields are skipped
		// at the end.
		if (size < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = pack_data.unpackInt();

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = pack_data.unpackString();

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		mobile_ = pack_data.unpackString();

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int deptIds__size = pack_data.unpackInt();
		// A negative count or one above 0x00a00000 is rejected before the list is sized from it.
		if (deptIds__size > 0x00a00000 || deptIds__size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Only a positive count creates the list, so a zero count leaves deptIds_ as it was, which
		// is null on a fresh instance.
		if (deptIds__size > 0)
			deptIds_ = new ArrayList<Long>(deptIds__size);
		for (int i = 0; i < deptIds__size; i++) {
			Long deptIds__e;
			deptIds__e = new Long(pack_data.unpackLong());

			deptIds_.add(deptIds__e);
		}

		// skip fields added by newer versions
		for (int i = 4; i < size; i++)
			pack_data.peekField();
	}

}
