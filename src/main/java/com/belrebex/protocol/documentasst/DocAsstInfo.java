/*
 * Packs a short document summary (id, type, count, name and a DocAsstAttach list) to and from
 * PackData using the same scheme as DocAsstDetail. The form is a count byte of 5, then tagged
 * fields in fixed order. size() mirrors packData(), and unpackData() requires all five fields.
 */
package com.belrebex.protocol.documentasst;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocAsstInfo implements PackStruct {

	protected long id_;
	protected int type_;
	protected int count_;
	protected String name_;
	/**
	 * Starts null and is packed as a single zero byte while null.
	 */
	protected ArrayList<DocAsstAttach> attach_;
	public static ArrayList<String> names() {
		ArrayList<String> __tmp = new ArrayList<String>(5);
		__tmp.add("id");
		__tmp.add("type");
		__tmp.add("count");
		__tmp.add("name");
		__tmp.add("attach");
		return __tmp;
	}

	public DocAsstInfo() {
		id_ = 0L;
		type_ = 0;
		count_ = 0;
		name_ = "";
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		id_ = id;
	}

	public int getType() {
		return type_;
	}

	public void setType(int type) {
		type_ = type;
	}

	public int getCount() {
		return count_;
	}

	public void setCount(int count) {
		count_ = count;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public ArrayList<DocAsstAttach> getAttach() {
		return attach_;
	}

	public void setAttach(ArrayList<DocAsstAttach> attach) {
		attach_ = attach;
	}

	/**
	 * One count byte, and one tag byte plus getSize per scalar field. The list adds two descriptor
	 * bytes, then one byte when null or the encoded count plus each element's size().
	 */
	public int size() {
		int __size = 1;
		__size += 1;
		__size += PackData.getSize(id_);
		__size += 1;
		__size += PackData.getSize(type_);
		__size += 1;
		__size += PackData.getSize(count_);
		__size += 1;
		__size += PackData.getSize(name_);
		__size += 2;
		if (attach_ == null) {
			__size++;
		} else {
			__size += PackData.getSize(attach_.size());
			for (int i = 0; i < attach_.size(); i++)
				__size += attach_.get(i).size();
		}
		return __size;
	}

	public void packData(PackData __p) {
		// Field count; type_ and count_ are ints tagged 2 like id_.
		__p.packByte((byte) 5);
		__p.packByte((byte) 2);
		__p.packLong(id_);
		__p.packByte((byte) 2);
		__p.packInt(type_);
		__p.packByte((byte) 2);
		__p.packInt(count_);
		__p.packByte((byte) 3);
		__p.packString(name_);
		__p.packByte((byte) 4);
		// Tag 4 and the byte 6 precede the element count, which size() accounts for as its 2 extra
		// bytes.
		__p.packByte((byte) 6);
		if (attach_ == null) {
			__p.packByte((byte) 0);
		} else {
			__p.packInt(attach_.size());
			for (int i = 0; i < attach_.size(); i++)
				attach_.get(i).packData(__p);
		}
	}

	/**
	 * Fewer than 5 fields throws code 3. A wrong tag throws code 5 after the earlier fields are
	 * already set.
	 */
	public void unpackData(PackData __p) throws PackException {
		byte __bitsize = 5;
		byte raw = __p.unpackByte();
		if (raw < __bitsize)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = __p.unpackInt();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		count_ = __p.unpackInt();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int realSize = __p.unpackInt();
		// Counts outside 0..10485760 are rejected with code 3 before any allocation.
		if (realSize > 10485760 || realSize < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A count of 0 leaves attach_ unchanged, which is null on a new object.
		if (realSize > 0)
			attach_ = new ArrayList<DocAsstAttach>(realSize);
		for (int i = 0; i < realSize; i++) {
			DocAsstAttach r__ = new DocAsstAttach();
			r__.unpackData(__p);
			attach_.add(r__);
		}
		// Extra trailing fields from a longer record are skipped with peekField() to keep the
		// stream aligned.
		for (__bitsize = 5; __bitsize < raw; __bitsize++)
			__p.peekField();
	}
}
