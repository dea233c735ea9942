/*
 * Carries the five values of a refund call (a pay type, two identifier strings, an amount and a
 * remark) and serializes them with the same PackData layout as the other structs here: a count
 * byte, then a tag byte and a value per field. names, size, packData and unpackData must all keep
 * the same five fields in the same order and with the same tags.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RefundRedEnvelopesRequest implements PackStruct {
	protected int payType_;
	protected String thirdRedEnvelopesId_;
	protected String refundRedEnvelopeRequestId_;
	protected long amount_;
	protected String remark_;

	public RefundRedEnvelopesRequest() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(5);
		ret.add("payType");
		ret.add("thirdRedEnvelopesId");
		ret.add("refundRedEnvelopeRequestId");
		ret.add("amount");
		ret.add("remark");
		return ret;
	}

	public int getPayType() {
		return payType_;
	}

	public void setPayType(int payType) {
		payType_ = payType;
	}

	public String getThirdRedEnvelopesId() {
		return thirdRedEnvelopesId_;
	}

	public void setThirdRedEnvelopesId(String thirdRedEnvelopesId) {
		thirdRedEnvelopesId_ = thirdRedEnvelopesId;
	}

	public String getRefundRedEnvelopeRequestId() {
		return refundRedEnvelopeRequestId_;
	}

	public void setRefundRedEnvelopeRequestId(String refundRedEnvelopeRequestId) {
		refundRedEnvelopeRequestId_ = refundRedEnvelopeRequestId;
	}

	public long getAmount() {
		return amount_;
	}

	public void setAmount(long amount) {
		amount_ = amount;
	}

	public String getRemark() {
		return remark_;
	}

	public void setRemark(String remark) {
		remark_ = remark;
	}

	@Override
	public int size() {
		// The constant 6 is one count byte plus one tag byte for each of the five fields.
		// PackData.getSize adds the size of each value.
		return (6 + PackData.getSize(payType_)
				+ PackData.getSize(thirdRedEnvelopesId_)
				+ PackData.getSize(refundRedEnvelopeRequestId_)
				+ PackData.getSize(amount_) + PackData.getSize(remark_));
	}

	public void packData(PackData pack) {
		// The count must equal the number of tag/value pairs written below, which is five.
		pack.packByte((byte) 5);

		pack.packByte((byte) 2);
		pack.packInt(payType_);

		pack.packByte((byte) 3);
		pack.packString(thirdRedEnvelopesId_);

		pack.packByte((byte) 3);
		pack.packString(refundRedEnvelopeRequestId_);

		pack.packByte((byte) 2);
		pack.packLong(amount_);

		pack.packByte((byte) 3);
		pack.packString(remark_);
	}

	/**
	 * Fields are read in packData's order, and each tag is checked before its value. Fewer than
	 * five fields gives PackException code 3, and a wrong tag gives code 5. Any field read before
	 * a failure stays overwritten.
	 */
	public void unpackData(PackData pack) throws PackException {
		int nField = pack.unpackByte();
		if (nField < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 2) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		payType_ = pack.unpackInt();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		thirdRedEnvelopesId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		refundRedEnvelopeRequestId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 2) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		amount_ = pack.unpackLong();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remark_ = pack.unpackString();

		// Counts above five are tolerated: peekField is called once per extra field, so a count of
		// 7 calls it twice and stores nothing from those fields.
		int actlField = 5;
		while (actlField < nField) {
			pack.peekField();
			actlField++;
		}
	}
}
