/*
 * Encodes an admin role record, a list of department ids plus two sorted maps from long ids to
 * strings, into the packer's tagged stream, and decodes it back. packData writes a field count of
 * 3, then each field's type tags followed by its contents. size() predicts the byte length of that
 * exact output, so the two must change together. unpackData reads the same layout and throws
 * PackException on a wrong tag or an implausible count. It then skips any fields past the third,
 * so records from senders with more fields still decode.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class AdminRole implements PackStruct {

	protected ArrayList<Long> deptIds_;
	protected TreeMap<Long, String> permission_;
	protected TreeMap<Long, String> roles_;

	/**
	 * Wire names in the same order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("deptIds");
		names.add("permission");
		names.add("roles");
		return names;
	}

	/**
	 * Returns the live list rather than a copy, and the setter stores the caller's reference, so
	 * later changes by the caller show up in the next pack.
	 */
	public ArrayList<Long> getDeptIds () {
		return deptIds_;
	}

	public void setDeptIds (ArrayList<Long> v) {
		deptIds_ = v;
	}

	public TreeMap<Long, String> getPermission () {
		return permission_;
	}

	public void setPermission (TreeMap<Long, String> v) {
		permission_ = v;
	}

	public TreeMap<Long, String> getRoles () {
		return roles_;
	}

	public void setRoles (TreeMap<Long, String> v) {
		roles_ = v;
	}

	@Override
	public int size () {
		// 9 counts the fixed bytes packData writes besides the values: 1 field-count byte, 2 tag
		// bytes for the list and 3 for each map (1 + 2 + 3 + 3).
		int len = 9;
		if (deptIds_ == null) {
			// A null collection costs one byte, matching the single 0 that packData writes in its
			// place.
			len += 1;
		} else {
			len += PackData.getSize(deptIds_.size());
			for (int i = 0; i < deptIds_.size(); i++) {
				// Sums PackData.getSize per id, mirroring the one packLong call packData makes for
				// each element.
				len += PackData.getSize(deptIds_.get(i).longValue());
			}
		}
		if (permission_ == null) {
			len += 1;
		} else {
			len += PackData.getSize(permission_.size());
			for (Map.Entry<Long, String> entry: permission_.entrySet()) {
				len += PackData.getSize(entry.getKey().longValue());
				len += PackData.getSize(entry.getValue());
			}
		}
		if (roles_ == null) {
			len += 1;
		} else {
			len += PackData.getSize(roles_.size());
			for (Map.Entry<Long, String> entry: roles_.entrySet()) {
				len += PackData.getSize(entry.getKey().longValue());
				len += PackData.getSize(entry.getValue());
			}
		}
		return len;
	}

	@Override
	public void packData (PackData pack_data) {
		pack_data.packByte((byte)3); // size

		pack_data.packByte((byte)4); // field type
		pack_data.packByte((byte)2); // field type
		// Null is legal here: it goes out as a single 0 byte instead of a count and elements.
		if (deptIds_ == null) {
			pack_data.packByte((byte)0); // array is empty, so don't care ElementType
		} else {
			pack_data.packInt(deptIds_.size()); // array size
			for (int i = 0; i < deptIds_.size(); i++) {
				pack_data.packLong(deptIds_.get(i).longValue());
			}
		}

		pack_data.packByte((byte)5); // field type
		pack_data.packByte((byte)2); // field type
		pack_data.packByte((byte)3); // field type
		if (permission_ == null) {
			pack_data.packByte((byte)0); // map is empty, so don't care KeyType/ValueType
		} else {
			pack_data.packInt(permission_.size());
			// TreeMap iterates in ascending key order, so maps with equal contents pack to the
			// same bytes.
			for (Map.Entry<Long, String> entry: permission_.entrySet()) {
				pack_data.packLong(entry.getKey().longValue());
				pack_data.packString(entry.getValue());
			}
		}

		pack_data.packByte((byte)5); // field type
		pack_data.packByte((byte)2); // field type
		pack_data.packByte((byte)3); // field type
		if (roles_ == null) {
			pack_data.packByte((byte)0); // map is empty, so don't care KeyType/ValueType
		} else {
			pack_data.packInt(roles_.size());
			for (Map.Entry<Long, String> entry: roles_.entrySet()) {
				pack_data.packLong(entry.getKey().longValue());
				pack_data.packString(entry.getValue());
			}
		}
	}

	@Override
	public void unpackData (PackData pack_data) throws PackException {
		byte size = pack_data.unpackByte();
		// Fewer than 3 fields means a required field is absent; more is allowed and the extra ones
		// are skipped after the known fields.
		if (size < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int deptIds_size = pack_data.unpackInt();
		// A negative count or one above 0x00a00000 is rejected before any allocation, so a bad
		// count cannot size a huge list.
		if (deptIds_size > 0x00a00000 || deptIds_size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// The list is only created for a positive count; a zero count leaves deptIds_ as it was,
		// which is null on a fresh instance.
		if (deptIds_size > 0)
			deptIds_ = new ArrayList<Long>(deptIds_size);
		for (int i = 0; i < deptIds_size; i++) {
			Long deptIds__e;
			deptIds__e = new Long(pack_data.unpackLong());

			deptIds_.add(deptIds__e);
		}

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)5))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int permission__size = pack_data.unpackInt();
		if (permission__size > 0x00a00000 || permission__size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Unlike the list, each map is always replaced, so after a successful decode permission_
		// and roles_ are empty rather than null.
		permission_ = new TreeMap<Long, String>();
		for (int i = 0; i < permission__size; i++) {
			Long permission__key = new Long(pack_data.unpackLong());
			String permission__value = pack_data.unpackString();
			// A repeated key overwrites the earlier entry, so the last value in the stream wins.
			permission_.put(permission__key, permission__value);
		}

		if (!PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)5))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int roles__size = pack_data.unpackInt();
		if (roles__size > 0x00a00000 || roles__size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		roles_ = new TreeMap<Long, String>();
		for (int i = 0; i < roles__size; i++) {
			Long roles__key = new Long(pack_data.unpackLong());
			String roles__value = pack_data.unpackString();
			roles_.put(roles__key, roles__value);
		}

		// skip fields added by newer versions
		for (int i = 3; i < size; i++)
			pack_data.peekField();
	}

}
