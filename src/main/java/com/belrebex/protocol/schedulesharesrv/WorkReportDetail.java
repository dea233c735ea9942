/*
 * Packs a work-report record of nine fields in a fixed order, leaving off trailing fields still at
 * their default values. size and packData each compute the same field count with an identical
 * cascade, so the two must change together. unpackData reads whatever prefix the sender declared,
 * checks each field's tag, and leaves fields it did not receive at their current values. The
 * constructor sets most fields to the values the cascade treats as absent. rfrequency_ is dropped
 * only when null, which the constructor avoids by creating one.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.RFrequency;

import java.util.ArrayList;

public class WorkReportDetail implements PackStruct {
	/**
	 * The constructor never sets this, so it starts at 0. It is always sent, as the first field.
	 */
	protected int warntime_;
	protected RFrequency rfrequency_;
	protected int submitcycle_;
	protected String strspecifiedtime_;
	protected String submitbegtime_;
	protected String submitendtime_;
	protected long wrrId_;
	protected int wrtype_;
	protected String warncontent_;

	/**
	 * With these defaults a new instance sends exactly two fields: every later field counts as
	 * absent, but rfrequency_ is non-null, so the cascade stops there.
	 */
	public WorkReportDetail() {
		rfrequency_ = new RFrequency();
		submitcycle_ = 0;
		strspecifiedtime_ = "";
		submitbegtime_ = "";
		submitendtime_ = "";
		wrrId_ = 0;
		wrtype_ = 0;
		warncontent_ = "";
	}

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(9);
		names.add("warntime");
		names.add("rfrequency");
		names.add("submitcycle");
		names.add("strspecifiedtime");
		names.add("submitbegtime");
		names.add("submitendtime");
		names.add("wrrId");
		names.add("wrtype");
		names.add("warncontent");
		return names;
	}

	public int getWarntime() {
		return warntime_;
	}

	public void setWarntime(int warntime) {
		warntime_ = warntime;
	}

	public RFrequency getRfrequency() {
		return rfrequency_;
	}

	public void setRfrequency(RFrequency rfrequency) {
		rfrequency_ = rfrequency;
	}

	public int getSubmitcycle() {
		return submitcycle_;
	}

	public void setSubmitcycle(int submitcycle) {
		submitcycle_ = submitcycle;
	}

	public String getStrspecifiedtime() {
		return strspecifiedtime_;
	}

	public void setStrspecifiedtime(String strspecifiedtime) {
		strspecifiedtime_ = strspecifiedtime;
	}

	public String getSubmitbegtime() {
		return submitbegtime_;
	}

	public void setSubmitbegtime(String submitbegtime) {
		submitbegtime_ = submitbegtime;
	}

	public String getSubmitendtime() {
		return submitendtime_;
	}

	public void setSubmitendtime(String submitendtime) {
		submitendtime_ = submitendtime;
	}

	public long getWrrId() {
		return wrrId_;
	}

	public void setWrrId(long wrrId) {
		wrrId_ = wrrId;
	}

	public int getWrtype() {
		return wrtype_;
	}

	public void setWrtype(int wrtype) {
		wrtype_ = wrtype;
	}

	public String getWarncontent() {
		return warncontent_;
	}

	public void setWarncontent(String warncontent) {
		warncontent_ = warncontent;
	}

	public int size() {
		// trailing fields still at their default values are not sent
		byte _num_ = (byte) 9;
		// The cascade walks backward from the last field and stops at the first one holding a
		// non-default value. For example, wrrId_ = 7 with wrtype_ 0 and warncontent_ empty gives
		// 7, so every field through wrrId_ is counted.
		if ("".equals(warncontent_)) {
			_num_--;
			if (wrtype_ == 0) {
				_num_--;
				if (wrrId_ == 0) {
					_num_--;
					if ("".equals(submitendtime_)) {
						_num_--;
						if ("".equals(submitbegtime_)) {
							_num_--;
							if ("".equals(strspecifiedtime_)) {
								_num_--;
								if (submitcycle_ == 0) {
									_num_--;
									if (rfrequency_ == null)
										_num_--;
								}
							}
						}
					}
				}
			}
		}
		// Two bytes cover the field count and warntime_'s tag. Each later field adds one tag byte
		// plus its value, and the early returns mirror the ones in packData.
		int size = 2 + PackData.getSize(warntime_);
		if (_num_ == 1)
			return size;
		size += 1 + rfrequency_.size();
		if (_num_ == 2)
			return size;
		size += 1 + PackData.getSize(submitcycle_);
		if (_num_ == 3)
			return size;
		size += 1 + PackData.getSize(strspecifiedtime_);
		if (_num_ == 4)
			return size;
		size += 1 + PackData.getSize(submitbegtime_);
		if (_num_ == 5)
			return size;
		size += 1 + PackData.getSize(submitendtime_);
		if (_num_ == 6)
			return size;
		size += 1 + PackData.getSize(wrrId_);
		if (_num_ == 7)
			return size;
		size += 1 + PackData.getSize(wrtype_);
		if (_num_ == 8)
			return size;
		size += 1 + PackData.getSize(warncontent_);
		return size;
	}

	public void packData(PackData _os_) {
		// This must compute the same count as size, or the predicted length will differ from the
		// bytes actually written.
		byte _num_ = (byte) 9;
		if ("".equals(warncontent_)) {
			_num_--;
			if (wrtype_ == 0) {
				_num_--;
				if (wrrId_ == 0) {
					_num_--;
					if ("".equals(submitendtime_)) {
						_num_--;
						if ("".equals(submitbegtime_)) {
							_num_--;
							if ("".equals(strspecifiedtime_)) {
								_num_--;
								if (submitcycle_ == 0) {
									_num_--;
									if (rfrequency_ == null)
										_num_--;
								}
							}
						}
					}
				}
			}
		}
		// The count goes first so the reader knows how many fields follow. Each field is then a
		// tag byte followed by its value.
		_os_.packByte(_num_);
		_os_.packByte((byte) 2);
		_os_.packInt(warntime_);
		if (_num_ == 1)
			return;
		_os_.packByte((byte) 6);
		rfrequency_.packData(_os_);
		if (_num_ == 2)
			return;
		_os_.packByte((byte) 2);
		_os_.packInt(submitcycle_);
		if (_num_ == 3)
			return;
		_os_.packByte((byte) 3);
		_os_.packString(strspecifiedtime_);
		if (_num_ == 4)
			return;
		_os_.packByte((byte) 3);
		_os_.packString(submitbegtime_);
		if (_num_ == 5)
			return;
		_os_.packByte((byte) 3);
		_os_.packString(submitendtime_);
		if (_num_ == 6)
			return;
		_os_.packByte((byte) 2);
		_os_.packLong(wrrId_);
		if (_num_ == 7)
			return;
		_os_.packByte((byte) 2);
		_os_.packInt(wrtype_);
		if (_num_ == 8)
			return;
		_os_.packByte((byte) 3);
		_os_.packString(warncontent_);
	}

	public void unpackData(PackData _os_) throws PackException {
		byte _num_ = _os_.unpackByte();
		// A record with no fields is rejected. One with fewer than nine fields stops after the
		// last declared field, leaving the rest untouched.
		if (_num_ < 1)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each field is read only after its tag passes matchType. A mismatch throws
		// PACK_TYPEMATCH_ERROR, while fields already read stay assigned.
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		warntime_ = _os_.unpackInt();
		if (_num_ < 2)
			return;
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A null rfrequency_ is replaced first, because the nested struct unpacks into an existing
		// object.
		if (rfrequency_ == null)
			rfrequency_ = new RFrequency();
		rfrequency_.unpackData(_os_);
		if (_num_ < 3)
			return;
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		submitcycle_ = _os_.unpackInt();
		if (_num_ < 4)
			return;
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		strspecifiedtime_ = _os_.unpackString();
		if (_num_ < 5)
			return;
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		submitbegtime_ = _os_.unpackString();
		if (_num_ < 6)
			return;
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		submitendtime_ = _os_.unpackString();
		if (_num_ < 7)
			return;
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		wrrId_ = _os_.unpackLong();
		if (_num_ < 8)
			return;
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		wrtype_ = _os_.unpackInt();
		if (_num_ < 9)
			return;
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		warncontent_ = _os_.unpackString();
		// Fields beyond the nine known here are each handed to peekField in turn.
		for (int i = 9; i < _num_; i++)
			_os_.peekField();
	}
}
