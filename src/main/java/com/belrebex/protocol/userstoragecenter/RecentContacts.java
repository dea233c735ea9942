/*
 * Wraps one map from long keys to lists of StorageUser and packs it as a single field. size() must
 * mirror packData byte for byte: the field count, the four type bytes, then the entry count, and
 * for each entry its key and its list. unpackData reads the same layout back, rejecting counts
 * outside 0 to 10485760, and skips any trailing fields the count announces beyond the first. Each
 * StorageUser packs and unpacks itself, so a change to its format also changes the sizes computed
 * here.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class RecentContacts implements PackStruct {
	protected TreeMap<Long, ArrayList<StorageUser>> rcList_;

	/**
	 * @return rcList
	 */
	public TreeMap<Long, ArrayList<StorageUser>> getRcList() {
		return rcList_;
	}

	public void setRcList(TreeMap<Long, ArrayList<StorageUser>> rcList_) {
		this.rcList_ = rcList_;
	}

	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(1);
		fieldNames.add("rcList");
		return fieldNames;
	}

	@Override
	public int size() {
		int __size = 1;

		// map, key, list and element type bytes
		__size += 4;
		// A null map is counted as one byte, matching the lone 0 byte that packData writes in its
		// place.
		if (rcList_ == null)
			__size += 1;
		else {
			__size += PackData.getSize(rcList_.size());
			for (Map.Entry<Long, ArrayList<StorageUser>> e : rcList_.entrySet()) {
				__size += PackData.getSize(e.getKey().longValue());
				if (e.getValue() == null)
					__size += 1;
				else {
					__size += PackData.getSize(e.getValue().size());
					for (int i = 0; i < e.getValue().size(); i++) {
						__size += e.getValue().get(i).size();
					}
				}
			}
		}

		return __size;
	}

	@Override
	public void packData(PackData __p) {
		__p.packByte((byte) 1);

		__p.packByte((byte) 5);

		__p.packByte((byte) 2);

		__p.packByte((byte) 4);

		__p.packByte((byte) 6);

		// Null map and null list values are written as a single 0 byte instead of a count.
		if (rcList_ == null)
			__p.packByte((byte) 0);
		else {
			__p.packInt(rcList_.size());
			// TreeMap iterates keys in ascending order, so entries are always written sorted by
			// key.
			for (Map.Entry<Long, ArrayList<StorageUser>> e : rcList_.entrySet()) {
				__p.packLong(e.getKey().longValue());
				if (e.getValue() == null)
					__p.packByte((byte) 0);
				else {
					__p.packInt(e.getValue().size());
					for (int i = 0; i < e.getValue().size(); i++) {
						e.getValue().get(i).packData(__p);
					}
				}
			}
		}
	}

	@Override
	public void unpackData(PackData __p) throws PackException {
		byte __mask = __p.unpackByte();
		int __len = 1;

		// A count byte of 0 means the one expected field is absent, which is rejected here instead
		// of leaving the map unset.
		if (__len > __mask)
			throw new PackException(3,
				"PACK_LENGTH_ERROR");

		if (PackData.matchType(__p.unpackFieldType().baseType_, (byte) 5)) {
			int __t = __p.unpackInt();
			// Counts above 10485760 or below zero are rejected before any allocation, for the map
			// and again for each list.
			if (__t > 10485760 || __t < 0)
				throw new PackException(3,
					"PACK_LENGTH_ERROR");
			rcList_ = new TreeMap<Long, ArrayList<StorageUser>>();
			for (int i = 0; i < __t; i++) {
				ArrayList<StorageUser> v = null;
				Long e = new Long(__p.unpackLong());
				int __u = __p.unpackInt();
				if (__u > 10485760 || __u < 0)
					throw new PackException(3,
						"PACK_LENGTH_ERROR");
				// When a list count is 0, v stays null, so that key maps to null rather than to an
				// empty list.
				if (__u > 0)
					v = new ArrayList<StorageUser>(__u);
				for (int j = 0; j < __u; j++) {
					StorageUser e1 = new StorageUser();
					e1.unpackData(__p);
					v.add(e1);
				}
				// If a key appears twice in the input, put keeps the later list and the map holds
				// one entry for it.
				rcList_.put(e, v);
			}
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// skip fields this version does not know
		while (__len++ < __mask)
			__p.peekField();
	}
}
