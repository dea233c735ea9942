/*
 * Holds a visitor's name, mobile number and identity card number and moves them through the
 * PackData stream. The three strings are always packed behind count byte 3, each after tag byte 3,
 * in the order names() gives. size() returns 1 for the count plus, per field, one tag byte and the
 * string's packed size. unpackData needs a count of at least 3, checks each tag with matchType
 * before reading, and skips further fields.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VisitUser implements PackStruct {

	protected String name_;//访客姓名
	protected String mobile_;//访客电话
	protected String identifyCard_;//访客身份证号码

	/**
	 * The constructor sets no defaults, so all three strings start null until they are set or
	 * unpacked.
	 */
	public VisitUser() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("name");
		fields.add("mobile");
		fields.add("identifyCard");
		return fields;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public String getMobile() {
		return mobile_;
	}

	public void setMobile(String mobile) {
		this.mobile_ = mobile;
	}

	public String getIdentifyCard() {
		return identifyCard_;
	}

	public void setIdentifyCard(String identifyCard) {
		this.identifyCard_ = identifyCard;
	}

	@Override
	public int size() {
		byte fc = 0;
		fc++;
		fc++;
		fc++;
		if (fc != 0) {
			int totalLen = 1;
			totalLen++;
			totalLen += PackData.getSize(name_);
			totalLen++;
			totalLen += PackData.getSize(mobile_);
			totalLen++;
			totalLen += PackData.getSize(identifyCard_);
			return totalLen;
		} else
			return 1;
	}

	@Override
	public void packData(PackData pack) {
		byte fc = 0;
		fc++;
		fc++;
		fc++;
		pack.packByte(fc);
		if (fc != 0) {
			pack.packByte((byte) 3);
			pack.packString(name_);
			pack.packByte((byte) 3);
			pack.packString(mobile_);
			pack.packByte((byte) 3);
			pack.packString(identifyCard_);
		}
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		byte fc;
		fc = pack.unpackByte();
		// With a count of 2, nothing is read and PACK_LENGTH_ERROR is thrown. A tag mismatch on
		// any field throws PACK_TYPEMATCH_ERROR and leaves the fields read before it already
		// assigned.
		if (fc >= 3) {
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
				name_ = pack.unpackString();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
				mobile_ = pack.unpackString();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
				identifyCard_ = pack.unpackString();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
		} else
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		for (int i = 3; i < fc; i++) {
			pack.peekField();
		}
	}
}
