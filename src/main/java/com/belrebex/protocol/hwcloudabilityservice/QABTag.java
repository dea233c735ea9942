/*
 * Holds a single list of integers under the wire name "should". It is packed as a list tag, an
 * element tag, a count and the ints, and unpackData reads the same layout back.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABTag implements PackStruct {
	protected ArrayList<Integer> should_;

	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(1);
		fieldList.add("should");
		return fieldList;
	}

	public ArrayList<Integer> getShould() {
		return should_;
	}

	public void setShould(ArrayList<Integer> should_) {
		this.should_ = should_;
	}

	public int size() {
		// 3 counts the field-count byte, the list tag and the int element tag; a null list then
		// adds 1 for its zero byte, while a list of two ints adds getSize(2) plus the size of each
		// int.
		int ret = 3;

		if (should_ == null) {
			ret += 1;
		} else {
			ret += PackData.getSize(should_.size());
			for (int i = 0; i < should_.size(); ++i) {
				ret += PackData.getSize(should_.get(i).intValue());
			}
		}

		return ret;
	}

	public void packData(PackData out) {
		// field count
		out.packByte((byte) 1);

		// 1
		out.packByte((byte) 4);
		// The element tag 2 is written before the null check, so a null list still emits both tags
		// and then a zero byte.
		out.packByte((byte) 2);
		if (should_ == null) {
			out.packByte((byte) 0);
		} else {
			out.packInt(should_.size());
			for (int j = 0; j < should_.size(); ++j) {
				out.packInt(should_.get(j).intValue());
			}
		}
	}

	public void unpackData(PackData in) throws PackException {
		int dataCount = (int) in.unpackByte();

		if (dataCount < 1) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		// 1
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 4)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			int itemCount = in.unpackInt();
			if (itemCount > 0xA00000 || itemCount < 0) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// A count of 0 leaves should_ as it was before the call, so a reused object keeps its
			// old list.
			if (itemCount > 0) {
				should_ = new ArrayList<Integer>(itemCount);
			}
			for (int i = 0; i < itemCount; i++) {
				Integer item = in.unpackInt();
				should_.add(item);
			}
		}

		for (int i = 1; i < dataCount; i++) {
			in.peekField();
		}
	}
}
