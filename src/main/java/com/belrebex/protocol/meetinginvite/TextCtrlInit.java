/*
 * Holds the settings of a text control: seven fields whose defaults are set in the constructor,
 * several of them non-zero. They are packed with PackData as a count byte followed by tagged
 * fields in the order names() gives. The count is found by walking back from the last field,
 * changeLine_, and stopping at the first one that differs from its default, so only a trailing run
 * of defaults is left out. size() and packData repeat the same walk and must agree on the count
 * and the tags, and unpackData reads back as many fields as the count says.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class TextCtrlInit implements PackStruct {

	protected boolean hasDefault_;

	protected String defaultValue_;

	protected int type_;

	protected int maxLength_;

	protected String hint_;

	protected int inputType_;

	protected boolean changeLine_;

	/**
	 * A fresh reader keeps these constructor values for any omitted field, so each one must equal
	 * the value tested in size() and packData.
	 */
	public TextCtrlInit() {
		hasDefault_ = false;
		defaultValue_ = "";
		type_ = 1;
		maxLength_ = 200;
		hint_ = "";
		inputType_ = 10;
		changeLine_ = true;
	}

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(7);
		names.add("hasDefault");
		names.add("defaultValue");
		names.add("type");
		names.add("maxLength");
		names.add("hint");
		names.add("inputType");
		names.add("changeLine");
		return names;
	}

	public boolean getHasDefault() {
		return hasDefault_;
	}

	public void setHasDefault(boolean hasDefault) {
		this.hasDefault_ = hasDefault;
	}

	public String getDefaultValue() {
		return defaultValue_;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue_ = defaultValue;
	}

	public int getType() {
		return type_;
	}

	public void setType(int type) {
		this.type_ = type;
	}

	public int getMaxLength() {
		return maxLength_;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength_ = maxLength;
	}

	public String getHint() {
		return hint_;
	}

	public void setHint(String hint) {
		this.hint_ = hint;
	}

	public int getInputType() {
		return inputType_;
	}

	public void setInputType(int inputType) {
		this.inputType_ = inputType;
	}

	public boolean getChangeLine() {
		return changeLine_;
	}

	public void setChangeLine(boolean changeLine) {
		this.changeLine_ = changeLine;
	}

	/**
	 * Example: every field at its default except maxLength_ = 50 gives count 4. The size is then 6
	 * plus the getSize of 50, of 1 and of the empty defaultValue_. The 6 is the count byte, three
	 * tag bytes, and 2 for the flag and its tag.
	 */
	public int size() {
		int _ms_size = 1;
		byte _ms_type = 7;
		// Each nested test runs only when every later field was at its default, so the count drops
		// only across a trailing run.
		if (changeLine_ == true) {
			_ms_type--;
			if (inputType_ == 10) {
				_ms_type--;
				if ("".equals(hint_)) {
					_ms_type--;
					if (maxLength_ == 200) {
						_ms_type--;
						if (type_ == 1) {
							_ms_type--;
							if ("".equals(defaultValue_)) {
								_ms_type--;
								if (hasDefault_ == false) {
									_ms_type--;
								}
							}
						}
					}
				}
			}
		}
		// trailing fields still at their defaults are not packed
		switch (_ms_type) {
		case 0:
			break;
		case 7:
			// changeLine_ is a boolean, counted as its tag plus one byte.
			_ms_size += 2;
		case 6:
			_ms_size += 1;
			_ms_size += PackData.getSize(inputType_);
		case 5:
			_ms_size += 1;
			_ms_size += PackData.getSize(hint_);
		case 4:
			_ms_size += 1;
			_ms_size += PackData.getSize(maxLength_);
		case 3:
			_ms_size += 1;
			_ms_size += PackData.getSize(type_);
		case 2:
			_ms_size += 1;
			_ms_size += PackData.getSize(defaultValue_);
		case 1:
			_ms_size += 2;
		}
		return _ms_size;
	}

	/**
	 * Writes the fields in names() order with the tags that unpackData checks, and each early
	 * return stops at the computed count. One non-default later field forces all earlier ones out:
	 * changeLine_ false gives count 7 and packs every field.
	 */
	public void packData(PackData _ms_pack_data) {
		byte _ms_type = 7;
		if (changeLine_ == true) {
			_ms_type--;
			if (inputType_ == 10) {
				_ms_type--;
				if ("".equals(hint_)) {
					_ms_type--;
					if (maxLength_ == 200) {
						_ms_type--;
						if (type_ == 1) {
							_ms_type--;
							if ("".equals(defaultValue_)) {
								_ms_type--;
								if (hasDefault_ == false) {
									_ms_type--;
								}
							}
						}
					}
				}
			}
		}
		_ms_pack_data.packByte(_ms_type);
		if (_ms_type == 0) {
			return;
		}
		_ms_pack_data.packByte((byte) 1);
		_ms_pack_data.packBool(hasDefault_);
		if (_ms_type == 1) {
			return;
		}
		_ms_pack_data.packByte((byte) 3);
		_ms_pack_data.packString(defaultValue_);
		if (_ms_type == 2) {
			return;
		}
		_ms_pack_data.packByte((byte) 2);
		_ms_pack_data.packInt(type_);
		if (_ms_type == 3) {
			return;
		}
		_ms_pack_data.packByte((byte) 2);
		_ms_pack_data.packInt(maxLength_);
		if (_ms_type == 4) {
			return;
		}
		_ms_pack_data.packByte((byte) 3);
		_ms_pack_data.packString(hint_);
		if (_ms_type == 5) {
			return;
		}
		_ms_pack_data.packByte((byte) 2);
		_ms_pack_data.packInt(inputType_);
		if (_ms_type == 6) {
			return;
		}
		_ms_pack_data.packByte((byte) 1);
		_ms_pack_data.packBool(changeLine_);
	}

	/**
	 * Reads up to the first seven fields, as many as the count gives, checking each tag first
	 * (code 5 on a mismatch). Fields missing from the stream keep whatever the object already
	 * holds.
	 */
	public void unpackData(PackData _ms_pack_data) throws PackException {
		byte _ms_type = _ms_pack_data.unpackByte();
		for (int _ms_i = 0; _ms_i < 7; ++_ms_i) {
			if (_ms_i >= _ms_type) {
				break;
			}
			switch (_ms_i) {
			case 0: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				boolean hasDefault = _ms_pack_data.unpackBool();
				setHasDefault(hasDefault);
			}
				break;
			case 1: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				String defaultValue = _ms_pack_data.unpackString();
				setDefaultValue(defaultValue);
			}
				break;
			case 2: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int type = _ms_pack_data.unpackInt();
				setType(type);
			}
				break;
			case 3: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int maxLength = _ms_pack_data.unpackInt();
				setMaxLength(maxLength);
			}
				break;
			case 4: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				String hint = _ms_pack_data.unpackString();
				setHint(hint);
			}
				break;
			case 5: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int inputType = _ms_pack_data.unpackInt();
				setInputType(inputType);
			}
				break;
			case 6: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				boolean changeLine = _ms_pack_data.unpackBool();
				setChangeLine(changeLine);
			}
				break;
			}
		}
		// Each field past the seventh gets one peekField call.
		for (int i = 7; i < _ms_type; ++i) {
			_ms_pack_data.peekField();
		}
	}

}
