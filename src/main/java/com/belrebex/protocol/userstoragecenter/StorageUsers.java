/*
 * Wraps one list of StorageUser and packs it as a single field, as a count byte of 1, list and
 * element type bytes, then the element count and each user's own packed bytes. size() follows the
 * same steps so that it matches packData, including one byte for a null list. unpackData reads
 * this back, bounds the element count, and skips any extra fields announced by the leading count.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class StorageUsers implements PackStruct {
	protected ArrayList<StorageUser> users_;

	/**
	 * @return users
	 */
	public ArrayList<StorageUser> getUsers() {
		return users_;
	}

	public void setUsers(ArrayList<StorageUser> users_) {
		this.users_ = users_;
	}

	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(1);
		fieldNames.add("users");
		return fieldNames;
	}

	@Override
	public int size() {
		// field count byte plus list and element type bytes
		int __size = 3;

		// A null list is counted as one byte, matching the single 0 byte packData writes for it.
		if (users_ == null)
			__size += 1;
		else {
			__size += PackData.getSize(users_.size());
			for (int i = 0; i < users_.size(); i++) {
				// Each element adds its own size, so a null element would throw here, and packData
				// would throw the same way.
				__size += users_.get(i).size();
			}
		}

		return __size;
	}

	@Override
	public void packData(PackData __p) {
		__p.packByte((byte) 1);

		__p.packByte((byte) 4);

		__p.packByte((byte) 6);

		if (users_ == null)
			__p.packByte((byte) 0);
		else {
			__p.packInt(users_.size());
			for (int i = 0; i < users_.size(); i++) {
				users_.get(i).packData(__p);
			}
		}
	}

	@Override
	public void unpackData(PackData __p) throws PackException {
		byte __mask = __p.unpackByte();
		int __len = 1;

		// A count byte of 0 fails, because the list field is required.
		if (__len > __mask)
			throw new PackException(3,
				"PACK_LENGTH_ERROR");

		if (PackData.matchType(__p.unpackFieldType().baseType_, (byte) 4)) {
			int __t = __p.unpackInt();
			// Counts are accepted only from 0 to 10485760, which bounds the list capacity
			// allocated next.
			if (__t > 10485760 || __t < 0)
				throw new PackException(3,
					"PACK_LENGTH_ERROR");
			// With a count of 0 no list is created, so users_ keeps its previous value, which is
			// null on a new instance.
			if (__t > 0)
				users_ = new ArrayList<StorageUser>(__t);
			// Each element reads its own count byte and fields, so the position in PackData
			// advances through all users in order.
			for (int i = 0; i < __t; i++) {
				StorageUser e = new StorageUser();
				e.unpackData(__p);
				users_.add(e);
			}
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// skip fields this version does not know
		while (__len++ < __mask)
			__p.peekField();
	}
}
