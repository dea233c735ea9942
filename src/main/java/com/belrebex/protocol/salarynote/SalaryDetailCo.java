/*
 * Holds one salary detail record and converts it to and from the PackData binary layout: a
 * field-count byte, then each field in declaration order with a type byte before it. size()
 * predicts the exact number of bytes packData() writes, so the two must stay in step. The first
 * seven fields are always written. The last six are dropped from the tail whenever they and every
 * field after them hold their defaults. unpackData() reads the same layout back, accepting any
 * count of seven or more by stopping early or skipping extra fields.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SalaryDetailCo implements PackStruct {

	protected long createMs_;
	protected long startMs_;
	protected long endMs_;
	protected String total_;
	protected String real_;
	/**
	 * List of MoneyCo entries; null is written as a single 0 byte in place of the count, and
	 * unpacking a count of 0 leaves this field unchanged.
	 */
	protected ArrayList<MoneyCo> others_;
	protected String remark_;
	/**
	 * Handled like others_, except that a null main_ is left out of the output entirely when every
	 * field after it is also at its default.
	 */
	protected ArrayList<MoneySet> main_;
	/**
	 * The fields from here on start at the same defaults that size() and packData() test when
	 * trimming, so an untouched object packs as only seven fields.
	 */
	protected String reminder_ = "";
	protected String adminUid_ = "";
	protected boolean ifHideReminder_ = false;
	protected String title_ = "";
	protected String type_ = "";

	/**
	 * Wire field names in packing order, so position i names the i-th field packData() writes.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(13);
		fieldNames.add("createMs");
		fieldNames.add("startMs");
		fieldNames.add("endMs");
		fieldNames.add("total");
		fieldNames.add("real");
		fieldNames.add("others");
		fieldNames.add("remark");
		fieldNames.add("main");
		fieldNames.add("reminder");
		fieldNames.add("adminUid");
		fieldNames.add("ifHideReminder");
		fieldNames.add("title");
		fieldNames.add("type");
		return fieldNames;
	}

	public long getCreateMs() {
		return createMs_;
	}

	public void setCreateMs(long createMs) {
		this.createMs_ = createMs;
	}

	public long getStartMs() {
		return startMs_;
	}

	public void setStartMs(long startMs) {
		this.startMs_ = startMs;
	}

	public long getEndMs() {
		return endMs_;
	}

	public void setEndMs(long endMs) {
		this.endMs_ = endMs;
	}

	public String getTotal() {
		return total_;
	}

	public void setTotal(String total) {
		this.total_ = total;
	}

	public String getReal() {
		return real_;
	}

	public void setReal(String real) {
		this.real_ = real;
	}

	public ArrayList<MoneyCo> getOthers() {
		return others_;
	}

	public void setOthers(ArrayList<MoneyCo> others) {
		this.others_ = others;
	}

	public String getRemark() {
		return remark_;
	}

	public void setRemark(String remark) {
		this.remark_ = remark;
	}

	public ArrayList<MoneySet> getMain() {
		return main_;
	}

	public void setMain(ArrayList<MoneySet> main) {
		this.main_ = main;
	}

	public String getReminder() {
		return reminder_;
	}

	public void setReminder(String reminder) {
		this.reminder_ = reminder;
	}

	public String getAdminUid() {
		return adminUid_;
	}

	public void setAdminUid(String adminUid) {
		this.adminUid_ = adminUid;
	}

	public boolean getIfHideReminder() {
		return ifHideReminder_;
	}

	public void setIfHideReminder(boolean ifHideReminder) {
		this.ifHideReminder_ = ifHideReminder;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title) {
		this.title_ = title;
	}

	public String getType() {
		return type_;
	}

	public void setType(String type) {
		this.type_ = type;
	}

	/**
	 * Returns the exact byte count packData() will write for the current values; its field-count
	 * cascade and early returns must match packData() one for one.
	 */
	public int size() {
		byte fieldNum = 13;
		// Trims trailing defaults by checking type_, title_, ifHideReminder_, adminUid_, reminder_
		// and main_, the reverse of write order, and stops at the first non-default. For example,
		// an empty type_ with title_ "Q1" gives 12, and only when all six are at default does the
		// count reach 7.
		if ("".equals(type_)) {
			fieldNum--;
			if ("".equals(title_)) {
				fieldNum--;
				if (!ifHideReminder_) {
					fieldNum--;
					if ("".equals(adminUid_)) {
						fieldNum--;
						if ("".equals(reminder_)) {
							fieldNum--;
							if (main_ == null) {
								fieldNum--;
							}
						}
					}
				}
			}
		}
		// field count byte plus the type tags of the first seven fields
		int __length = 9;
		__length += PackData.getSize(createMs_);
		__length += PackData.getSize(startMs_);
		__length += PackData.getSize(endMs_);
		__length += PackData.getSize(total_);
		__length += PackData.getSize(real_);
		// A null list costs one byte, matching the 0 byte packData() writes for it; otherwise it
		// costs the packed count plus each element's own size().
		if (others_ == null) {
			__length += 1;
		} else {
			__length += PackData.getSize(others_.size());
			for (int __i = 0; __i < others_.size(); __i++)
				__length += others_.get(__i).size();
		}
		__length += PackData.getSize(remark_);
		// Each early return mirrors the matching return in packData(), so no field is counted
		// unless it is written.
		if (fieldNum == 7) {
			return __length;
		}
		// Covers the two tag bytes, 4 then 6, that packData() writes before the main_ list.
		__length += 2;
		if (main_ == null) {
			__length += 1;
		} else {
			__length += PackData.getSize(main_.size());
			for (int __i = 0; __i < main_.size(); __i++)
				__length += main_.get(__i).size();
		}
		if (fieldNum == 8) {
			return __length;
		}
		// One type byte plus the string's encoded size.
		__length += 1 + PackData.getSize(reminder_);
		if (fieldNum == 9) {
			return __length;
		}
		__length += 1 + PackData.getSize(adminUid_);
		if (fieldNum == 10) {
			return __length;
		}
		// Type byte plus the boolean, which is counted as one byte.
		__length += 2;
		if (fieldNum == 11) {
			return __length;
		}
		__length += 1 + PackData.getSize(title_);
		if (fieldNum == 12) {
			return __length;
		}
		__length += 1 + PackData.getSize(type_);
		return __length;
	}

	public void packData(PackData __outbuff) {
		// Same trailing-default cascade as size(); any change here must be made there too, or the
		// predicted length will not match the bytes written.
		byte fieldNum = 13;
		if ("".equals(type_)) {
			fieldNum--;
			if ("".equals(title_)) {
				fieldNum--;
				if (!ifHideReminder_) {
					fieldNum--;
					if ("".equals(adminUid_)) {
						fieldNum--;
						if ("".equals(reminder_)) {
							fieldNum--;
							if (main_ == null) {
								fieldNum--;
							}
						}
					}
				}
			}
		}
		__outbuff.packByte(fieldNum);

		__outbuff.packByte((byte)2);
		__outbuff.packLong(createMs_);
		__outbuff.packByte((byte)2);
		__outbuff.packLong(startMs_);
		__outbuff.packByte((byte)2);
		__outbuff.packLong(endMs_);
		__outbuff.packByte((byte)3);
		__outbuff.packString(total_);
		__outbuff.packByte((byte)3);
		__outbuff.packString(real_);
		// A list field is tagged with two bytes, 4 then 6, before its element count.
		__outbuff.packByte((byte)4);
		__outbuff.packByte((byte)6);
		// Null is written as one 0 byte instead of an int count.
		if (others_ == null) {
			__outbuff.packByte((byte)0);
		} else {
			__outbuff.packInt(others_.size());
			for (int __i = 0; __i < others_.size(); __i++)
				others_.get(__i).packData(__outbuff);
		}
		__outbuff.packByte((byte)3);
		__outbuff.packString(remark_);
		// Stops once fieldNum fields are written; the reader uses that same count byte to know
		// where this record ends.
		if (fieldNum == 7) {
			return;
		}
		__outbuff.packByte((byte)4);
		__outbuff.packByte((byte)6);
		if (main_ == null) {
			__outbuff.packByte((byte)0);
		} else {
			__outbuff.packInt(main_.size());
			for (int __i = 0; __i < main_.size(); __i++)
				main_.get(__i).packData(__outbuff);
		}
		if (fieldNum == 8) {
			return;
		}
		__outbuff.packByte((byte)3);
		__outbuff.packString(reminder_);
		if (fieldNum == 9) {
			return;
		}
		__outbuff.packByte((byte)3);
		__outbuff.packString(adminUid_);
		if (fieldNum == 10) {
			return;
		}
		__outbuff.packByte((byte)1);
		__outbuff.packBool(ifHideReminder_);
		if (fieldNum == 11) {
			return;
		}
		__outbuff.packByte((byte)3);
		__outbuff.packString(title_);
		if (fieldNum == 12) {
			return;
		}
		__outbuff.packByte((byte)3);
		__outbuff.packString(type_);
	}

	public void unpackData(PackData __inbuff) throws PackException {
		// The count byte says how many fields follow; fewer than the seven always-written fields
		// is a length error (code 3).
		byte fieldNum = __inbuff.unpackByte();
		if (fieldNum < 7) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// Each field's type byte must match the expected tag, 2 for these longs. Otherwise
		// PackException 5 is thrown, and the fields already read stay assigned.
		byte __type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createMs_ = __inbuff.unpackLong();
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		startMs_ = __inbuff.unpackLong();
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endMs_ = __inbuff.unpackLong();
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		total_ = __inbuff.unpackString();
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		real_ = __inbuff.unpackString();
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int __size = __inbuff.unpackInt();
		// Counts outside 0 to 10485760 are rejected before any list is allocated.
		if (__size > 10485760 || __size < 0) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// A zero count creates no list, so others_ keeps whatever it held before, which is null on
		// a fresh object.
		if (__size > 0) {
			this.others_ = new ArrayList<MoneyCo>(__size);
		}
		for (int __i = 0; __i < __size; __i++) {
			MoneyCo elem = new MoneyCo();
			elem.unpackData(__inbuff);
			others_.add(elem);
		}
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remark_ = __inbuff.unpackString();
		// Payloads with seven fields end here; every later field keeps its current value, which is
		// its default on a fresh object.
		if (fieldNum < 8) {
			return;
		}
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		__size = __inbuff.unpackInt();
		if (__size > 10485760 || __size < 0) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// As with others_, a zero count leaves main_ as it was.
		if (__size > 0) {
			this.main_ = new ArrayList<MoneySet>(__size);
		}
		for (int __i = 0; __i < __size; __i++) {
			MoneySet elem = new MoneySet();
			elem.unpackData(__inbuff);
			main_.add(elem);
		}
		if (fieldNum < 9) {
			return;
		}
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		reminder_ = __inbuff.unpackString();
		if (fieldNum < 10) {
			return;
		}
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		adminUid_ = __inbuff.unpackString();
		if (fieldNum < 11) {
			return;
		}
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		ifHideReminder_ = __inbuff.unpackBool();
		if (fieldNum < 12) {
			return;
		}
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = __inbuff.unpackString();
		if (fieldNum < 13) {
			return;
		}
		__type = __inbuff.unpackFieldType().baseType_;
		if (! PackData.matchType(__type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = __inbuff.unpackString();
		// skip unknown trailing fields
		for (byte __idx = 13; __idx < fieldNum; __idx++) {
			// Each call consumes one field beyond the thirteen known ones; for example, a count of
			// 15 skips two.
			__inbuff.peekField();
		}
	}
}
