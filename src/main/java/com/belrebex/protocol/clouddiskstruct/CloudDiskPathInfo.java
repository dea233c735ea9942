/*
 * Holds a long id_ and a string name_ and moves them through a PackData stream. packData writes
 * the count 2, then a type tag and a value for each field. unpackData reads that layout back in
 * the same order and checks the count and each tag.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskPathInfo implements PackStruct {

	protected long id_;
	protected String name_;

	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(2);
		tmp.add("id");
		tmp.add("name");
		return tmp;
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		id_ = id;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	/**
	 * Adds 3, for the count byte and the two tag bytes, to the value sizes that PackData reports.
	 */
	public int size() {
		int _fsize_ = 0;
		_fsize_ += PackData.getSize(id_);
		_fsize_ += PackData.getSize(name_);
		return 3 + _fsize_;
	}

	public void packData(PackData packdata) {
		packdata.packByte((byte) 2);

		packdata.packByte((byte) 2);
		packdata.packLong(id_);

		packdata.packByte((byte) 3);
		packdata.packString(name_);

	}

	public void unpackData(PackData packdata) throws PackException {
		byte _flength_ = 0;
		_flength_ = packdata.unpackByte();
		// A declared count below 2 fails with code 3 before any field is read.
		if (_flength_ < 2) {
			throw new PackException(
					3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = packdata.unpackLong();

		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = packdata.unpackString();

		// Counts above 2 are accepted, and peekField is called once for each extra field.
		for (int _i_ = 2; _i_ < _flength_; ++_i_) {
			packdata.peekField();
		}

	}

}
