/*
 * Describes a switch with child sub-controls, a key, a name, a boolean value and two display
 * strings, and serialises it as a count byte followed by tagged fields in that order. The child
 * list, key and name are always written, while switchValue, displayTrue and displayFalse are
 * dropped from the end while they hold their defaults, so the count runs from 3 to 6. size and
 * packData compute the same count and must stay in step, and unpackData reads fields only up to
 * that count.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingCtrlData implements PackStruct {

	protected ArrayList<MeetingSubCtrlData> childs_;
	/**
	 * switchKey_ and switchName_ start as null and are always packed, unlike the trimmable display
	 * strings.
	 */
	protected String switchKey_;
	protected String switchName_;
	protected boolean switchValue_ = false;
	protected String displayTrue_ = "";
	protected String displayFalse_ = "";

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(6);
		list.add("childs");
		list.add("switchKey");
		list.add("switchName");
		list.add("switchValue");
		list.add("displayTrue");
		list.add("displayFalse");
		return list;
	}

	public ArrayList<MeetingSubCtrlData> getChilds() {
		return childs_;
	}

	public void setChilds(ArrayList<MeetingSubCtrlData> childs) {
		childs_ = childs;
	}

	public String getSwitchKey() {
		return switchKey_;
	}

	public void setSwitchKey(String switchKey) {
		switchKey_ = switchKey;
	}

	public String getSwitchName() {
		return switchName_;
	}

	public void setSwitchName(String switchName) {
		switchName_ = switchName;
	}

	public boolean getSwitchValue() {
		return switchValue_;
	}

	public void setSwitchValue(boolean switchValue) {
		switchValue_ = switchValue;
	}

	public String getDisplayTrue() {
		return displayTrue_;
	}

	public void setDisplayTrue(String displayTrue) {
		displayTrue_ = displayTrue;
	}

	public String getDisplayFalse() {
		return displayFalse_;
	}

	public void setDisplayFalse(String displayFalse) {
		displayFalse_ = displayFalse;
	}

	public int size() {
		// A non-empty displayFalse keeps all six fields; otherwise an empty displayTrue drops to 4
		// when switchValue is true or 3 when false, and a non-empty displayTrue gives 5.
		byte count = 6;
		if ("".equals(displayFalse_))
			if ("".equals(displayTrue_)) {
				if (switchValue_)
					count = 4;
				else
					count = 3;
			} else {
				count = 5;
			}
		int ret = 1;
		if (childs_ == null) {
			ret += 3;
		} else {
			ret += PackData.getSize(childs_.size()) + 2;
			for (int ii = 0; ii < childs_.size(); ii++) {
				ret += childs_.get(ii).size();
			}
		}
		ret += 1 + PackData.getSize(switchKey_) + 1
				+ PackData.getSize(switchName_);
		// Each optional level adds its tag byte and value; count 5 with displayTrue "on" adds 1 +
		// 1 for the boolean and 1 + getSize("on"), skipping displayFalse.
		if (count != 3) {
			ret += 1 + 1;
			if (count != 4) {
				ret += 1 + PackData.getSize(displayTrue_);
				if (count != 5) {
					ret += 1 + PackData.getSize(displayFalse_);
				}
			}
		}
		return ret;
	}

	public void packData(PackData data) {
		byte count = 6;
		if ("".equals(displayFalse_))
			if ("".equals(displayTrue_)) {
				if (switchValue_)
					count = 4;
				else
					count = 3;
			} else {
				count = 5;
			}
		data.packByte(count);
		data.packByte((byte) 4);
		data.packByte((byte) 6);
		if (childs_ == null) {
			data.packByte((byte) 0);
		} else {
			data.packInt(childs_.size());
			for (int ii = 0; ii < childs_.size(); ii++) {
				childs_.get(ii).packData(data);
			}
		}
		data.packByte((byte) 3);
		data.packString(switchKey_);
		data.packByte((byte) 3);
		data.packString(switchName_);
		// Nested checks write only the first count fields, so a trimmed field also drops every
		// field after it.
		if (count != 3) {
			data.packByte((byte) 1);
			data.packBool(switchValue_);
			if (count != 4) {
				data.packByte((byte) 3);
				data.packString(displayTrue_);
				if (count != 5) {
					data.packByte((byte) 3);
					data.packString(displayFalse_);
				}
			}
		}
	}

	public void unpackData(PackData data) throws PackException {
		byte count = data.unpackByte();
		// Fewer than three fields means the list, key or name is missing, which is an error.
		if (count < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		{
			int size;
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			size = data.unpackInt();
			if (size > 1024 * 1024 * 10 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (size > 0)
				childs_ = new ArrayList<MeetingSubCtrlData>(size);
			for (int ii = 0; ii < size; ii++) {
				MeetingSubCtrlData temp = new MeetingSubCtrlData();
				temp.unpackData(data);
				childs_.add(temp);
			}
		}
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		switchKey_ = data.unpackString();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		switchName_ = data.unpackString();
		// Optional fields absent from the count keep their current values, for a fresh object
		// false and empty strings.
		if (count >= 4) {
			if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			switchValue_ = data.unpackBool();
			if (count >= 5) {
				if (!PackData.matchType(data.unpackFieldType().baseType_,
						(byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				displayTrue_ = data.unpackString();
				if (count >= 6)
					if (!PackData.matchType(data.unpackFieldType().baseType_,
							(byte) 3))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					else
						displayFalse_ = data.unpackString();
			}
		}
		// Fields beyond the sixth are passed over with peekField so reading ends after this
		// struct.
		for (int i = 6; i < count; i++)
			data.peekField();

	}
}
