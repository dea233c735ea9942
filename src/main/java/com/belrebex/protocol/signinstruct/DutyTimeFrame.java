/*
 * Holds int, string, bool and long values plus a nested ExceptionSignIn, and packs them as a
 * PackData struct whose trailing fields may be left off. Five fields are always written; the other
 * seven are optional and follow in a fixed order, with a leading count byte telling the reader how
 * many are present. size and packData compute that count with the same cascade. unpackData reads
 * as many fields as the header announces and keeps current values for the rest.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DutyTimeFrame implements PackStruct {
	protected int dutyType_;
	protected int status_;
	protected int dutyIndex_;
	protected String dutyTime_;
	protected String address_;
	protected String mustSignReason_;
	protected ExceptionSignIn exSignIn_;
	protected int dutyTimes_;
	protected boolean needCover_;
	protected String realDutyTime_;
	protected boolean isUpdateSign_;
	protected long id_;

	public static ArrayList<String> names() {
		ArrayList<String> retList = new ArrayList<String>(12);
		retList.add("dutyType");
		retList.add("status");
		retList.add("dutyIndex");
		retList.add("dutyTime");
		retList.add("address");
		retList.add("mustSignReason");
		retList.add("exSignIn");
		retList.add("dutyTimes");
		retList.add("needCover");
		retList.add("realDutyTime");
		retList.add("isUpdateSign");
		retList.add("id");
		return retList;
	}

	/**
	 * These defaults are the values the trailing-field cascade treats as omittable. The exception
	 * is exSignIn_, which counts as omittable only when null, so a fresh frame packs seven fields.
	 */
	public DutyTimeFrame() {
		mustSignReason_ = "";
		exSignIn_ = new ExceptionSignIn();
		dutyTimes_ = 1;
		needCover_ = false;
		realDutyTime_ = "";
		isUpdateSign_ = false;
		id_ = -1;
	}

	public int getDutyType() {
		return dutyType_;
	}

	public void setDutyType(int value) {
		dutyType_ = value;
	}

	public int getStatus() {
		return status_;
	}

	public void setStatus(int value) {
		status_ = value;
	}

	public int getDutyIndex() {
		return dutyIndex_;
	}

	public void setDutyIndex(int value) {
		dutyIndex_ = value;
	}

	public String getDutyTime() {
		return dutyTime_;
	}

	public void setDutyTime(String value) {
		dutyTime_ = value;
	}

	public String getAddress() {
		return address_;
	}

	public void setAddress(String value) {
		address_ = value;
	}

	public String getMustSignReason() {
		return mustSignReason_;
	}

	public void setMustSignReason(String value) {
		mustSignReason_ = value;
	}

	public ExceptionSignIn getExSignIn() {
		return exSignIn_;
	}

	public void setExSignIn(ExceptionSignIn value) {
		exSignIn_ = value;
	}

	public int getDutyTimes() {
		return dutyTimes_;
	}

	public void setDutyTimes(int value) {
		dutyTimes_ = value;
	}

	public boolean getNeedCover() {
		return needCover_;
	}

	public void setNeedCover(boolean value) {
		needCover_ = value;
	}

	public String getRealDutyTime() {
		return realDutyTime_;
	}

	public void setRealDutyTime(String value) {
		realDutyTime_ = value;
	}

	public boolean getIsUpdateSign() {
		return isUpdateSign_;
	}

	public void setIsUpdateSign(boolean value) {
		isUpdateSign_ = value;
	}

	public long getId() {
		return id_;
	}

	public void setId(long value) {
		id_ = value;
	}

	/**
	 * The values of the five mandatory fields are summed first; the final 6 is the header byte
	 * plus their five tag bytes.
	 */
	public int size() {
		int _timeLength = 0;
		_timeLength += PackData.getSize(dutyType_);
		_timeLength += PackData.getSize(status_);
		_timeLength += PackData.getSize(dutyIndex_);
		_timeLength += PackData.getSize(dutyTime_);
		_timeLength += PackData.getSize(address_);
		// A field is dropped only if every later field is also at its default. Tracing a fresh
		// frame: id_ -1 gives 11, isUpdateSign_ false gives 10, empty realDutyTime_ gives 9,
		// needCover_ false gives 8, dutyTimes_ 1 gives 7, and then the non-null exSignIn_ stops
		// the cascade at 7. This cascade must stay identical to the one in packData, or the size
		// would disagree with the bytes written.
		byte _fnum = 12;
		if (id_ == -1) {
			_fnum = 11;
			if (!isUpdateSign_) {
				_fnum--;
				if (java.util.Objects.equals("", realDutyTime_)) {
					_fnum--;
					if (!needCover_) {
						_fnum--;
						if (dutyTimes_ == 1) {
							_fnum--;
							if (exSignIn_ == null) {
								_fnum--;
								if (java.util.Objects.equals("", mustSignReason_)) {
									_fnum--;
								}
							}
						}
					}
				}
			}
		}
		// Each step returns once _fnum fields have been counted; otherwise it adds one tag byte
		// plus the next field's encoded value.
		if (_fnum == 5) {
			return 6 + _timeLength;
		} else {
			_timeLength++;
			_timeLength += PackData.getSize(mustSignReason_);
		}
		if (_fnum == 6) {
			return 6 + _timeLength;
		} else {
			_timeLength++;
			_timeLength += exSignIn_.size();
		}
		if (_fnum == 7) {
			return 6 + _timeLength;
		} else {
			_timeLength++;
			_timeLength += PackData.getSize(dutyTimes_);
		}
		if (_fnum == 8) {
			return 6 + _timeLength;
		} else {
			// The boolean is counted as two bytes, its tag and its value.
			_timeLength += 2;
		}
		if (_fnum == 9) {
			return 6 + _timeLength;
		} else {
			_timeLength++;
			_timeLength += PackData.getSize(realDutyTime_);
		}
		if (_fnum == 10) {
			return 6 + _timeLength;
		} else {
			_timeLength += 2;
		}
		if (_fnum == 11) {
			return 6 + _timeLength;
		} else {
			_timeLength++;
			_timeLength += PackData.getSize(id_);
		}
		return 6 + _timeLength;
	}

	/**
	 * Writes _fnum as the header, then the five mandatory fields, then optional fields in order
	 * until _fnum is reached, so only fields at the end are ever left out.
	 */
	public void packData(PackData oPack) {
		byte _fnum = 12;
		if (id_ == -1) {
			_fnum = 11;
			if (!isUpdateSign_) {
				_fnum--;
				if (java.util.Objects.equals("", realDutyTime_)) {
					_fnum--;
					if (!needCover_) {
						_fnum--;
						if (dutyTimes_ == 1) {
							_fnum--;
							if (exSignIn_ == null) {
								_fnum--;
								if (java.util.Objects.equals("", mustSignReason_)) {
									_fnum--;
								}
							}
						}
					}
				}
			}
		}
		oPack.packByte((byte) _fnum);
		oPack.packByte((byte) 2);
		oPack.packInt(dutyType_);
		oPack.packByte((byte) 2);
		oPack.packInt(status_);
		oPack.packByte((byte) 2);
		oPack.packInt(dutyIndex_);
		oPack.packByte((byte) 3);
		oPack.packString(dutyTime_);
		oPack.packByte((byte) 3);
		oPack.packString(address_);
		if (_fnum == 5) {
			return;
		} else {
			oPack.packByte((byte) 3);
			oPack.packString(mustSignReason_);
		}
		if (_fnum == 6) {
			return;
		} else {
			oPack.packByte((byte) 6);
			exSignIn_.packData(oPack);
		}
		if (_fnum == 7) {
			return;
		} else {
			oPack.packByte((byte) 2);
			oPack.packInt(dutyTimes_);
		}
		if (_fnum == 8) {
			return;
		} else {
			oPack.packByte((byte) 1);
			oPack.packBool(needCover_);
		}
		if (_fnum == 9) {
			return;
		} else {
			oPack.packByte((byte) 3);
			oPack.packString(realDutyTime_);
		}
		if (_fnum == 10) {
			return;
		} else {
			oPack.packByte((byte) 1);
			oPack.packBool(isUpdateSign_);
		}
		if (_fnum == 11) {
			return;
		} else {
			oPack.packByte((byte) 2);
			oPack.packLong(id_);
		}
	}

	/**
	 * At least five fields are required. Each optional field is read only when headLength reaches
	 * its position. A short struct therefore returns early and leaves the remaining fields at
	 * their current values, such as the constructor defaults on a fresh frame.
	 */
	public void unpackData(PackData oPack) throws PackException {
		int headLength = oPack.unpackByte();
		int innerLength = 12;
		if (headLength < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		dutyType_ = oPack.unpackInt();
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = oPack.unpackInt();
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		dutyIndex_ = oPack.unpackInt();
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		dutyTime_ = oPack.unpackString();
		if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		address_ = oPack.unpackString();
		if (headLength < 6) {
			return;
		} else {
			if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			mustSignReason_ = oPack.unpackString();
		}
		if (headLength < 7) {
			return;
		} else {
			if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// A null exSignIn_ is replaced before reading, since the nested struct unpacks into an
			// existing object.
			if (exSignIn_ == null) {
				exSignIn_ = new ExceptionSignIn();
			}
			exSignIn_.unpackData(oPack);
		}
		if (headLength < 8) {
			return;
		} else {
			if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			dutyTimes_ = oPack.unpackInt();
		}
		if (headLength < 9) {
			return;
		} else {
			if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			needCover_ = oPack.unpackBool();
		}
		if (headLength < 10) {
			return;
		} else {
			if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			realDutyTime_ = oPack.unpackString();
		}
		if (headLength < 11) {
			return;
		} else {
			if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isUpdateSign_ = oPack.unpackBool();
		}
		if (headLength < 12) {
			return;
		} else {
			if (!PackData.matchType(oPack.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			id_ = oPack.unpackLong();
		}
		// innerLength starts at 12, the number of known fields, so peekField is called once for
		// each field that a longer header announces.
		while (innerLength < headLength) {
			oPack.peekField();
			innerLength++;
		}
	}
}
