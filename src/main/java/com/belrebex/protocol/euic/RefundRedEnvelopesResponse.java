/*
 * Holds the sixteen values returned for a refund: four refund identifiers, an amount, a title, an
 * operation type, a status, a remark, buyer and seller account strings, two timestamps and a
 * refund amount. It uses the PackData layout of a count byte followed by tag/value pairs.
 * RefundRedEnvelopesCallback creates an empty instance and hands it to
 * RedEnvelopesServiceClient.__unpackRefundRedEnvelopes to be filled. names, size, packData and
 * unpackData must agree on field count, order and tags, so a change to one needs the same change
 * in all four.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Setters do no checking, so nulls and negative amounts are stored and packed unchanged.
 */
public class RefundRedEnvelopesResponse implements PackStruct {
	protected String refundRedEnvelopeId_;
	protected String refundRedEnvelopeRequestId_;
	protected String thirdRefundRedEnvelopeId_;
	protected String thirdRefundRedEnvelopeRequestId_;
	protected long amount_;
	protected String title_;
	protected int operationType_;
	protected int status_;
	protected String remark_;
	protected String buyerAccountId_;
	protected String buyerAccount_;
	protected String sellerAccountId_;
	protected String sellerAccount_;
	protected long createTime_;
	protected long successTime_;
	protected long refundAmount_;

	public RefundRedEnvelopesResponse() {
	}

	/**
	 * Builds a new list on each call. The order matches the wire order of packData and unpackData,
	 * so index i names the i-th packed field.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(16);
		ret.add("refundRedEnvelopeId");
		ret.add("refundRedEnvelopeRequestId");
		ret.add("thirdRefundRedEnvelopeId");
		ret.add("thirdRefundRedEnvelopeRequestId");
		ret.add("amount");
		ret.add("title");
		ret.add("operationType");
		ret.add("status");
		ret.add("remark");
		ret.add("buyerAccountId");
		ret.add("buyerAccount");
		ret.add("sellerAccountId");
		ret.add("sellerAccount");
		ret.add("createTime");
		ret.add("successTime");
		ret.add("refundAmount");
		return ret;
	}

	public String getRefundRedEnvelopeId() {
		return refundRedEnvelopeId_;
	}

	public void setRefundRedEnvelopeId(String refundRedEnvelopeId) {
		refundRedEnvelopeId_ = refundRedEnvelopeId;
	}

	public String getRefundRedEnvelopeRequestId() {
		return refundRedEnvelopeRequestId_;
	}

	public void setRefundRedEnvelopeRequestId(String refundRedEnvelopeRequestId) {
		refundRedEnvelopeRequestId_ = refundRedEnvelopeRequestId;
	}

	public String getThirdRefundRedEnvelopeId() {
		return thirdRefundRedEnvelopeId_;
	}

	public void setThirdRefundRedEnvelopeId(String thirdRefundRedEnvelopeId) {
		thirdRefundRedEnvelopeId_ = thirdRefundRedEnvelopeId;
	}

	public String getThirdRefundRedEnvelopeRequestId() {
		return thirdRefundRedEnvelopeRequestId_;
	}

	public void setThirdRefundRedEnvelopeRequestId(
			String thirdRefundRedEnvelopeRequestId) {
		thirdRefundRedEnvelopeRequestId_ = thirdRefundRedEnvelopeRequestId;
	}

	public long getAmount() {
		return amount_;
	}

	public void setAmount(long amount) {
		amount_ = amount;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String title) {
		title_ = title;
	}

	public int getOperationType() {
		return operationType_;
	}

	public void setOperationType(int operationType) {
		operationType_ = operationType;
	}

	public int getStatus() {
		return status_;
	}

	public void setStatus(int status) {
		status_ = status;
	}

	public String getRemark() {
		return remark_;
	}

	public void setRemark(String remark) {
		remark_ = remark;
	}

	public String getBuyerAccountId() {
		return buyerAccountId_;
	}

	public void setBuyerAccountId(String buyerAccountId) {
		buyerAccountId_ = buyerAccountId;
	}

	public String getBuyerAccount() {
		return buyerAccount_;
	}

	public void setBuyerAccount(String buyerAccount) {
		buyerAccount_ = buyerAccount;
	}

	public String getSellerAccountId() {
		return sellerAccountId_;
	}

	public void setSellerAccountId(String sellerAccountId) {
		sellerAccountId_ = sellerAccountId;
	}

	public String getSellerAccount() {
		return sellerAccount_;
	}

	public void setSellerAccount(String sellerAccount) {
		sellerAccount_ = sellerAccount;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(long createTime) {
		createTime_ = createTime;
	}

	public long getSuccessTime() {
		return successTime_;
	}

	public void setSuccessTime(long successTime) {
		successTime_ = successTime;
	}

	public long getRefundAmount() {
		return refundAmount_;
	}

	public void setRefundAmount(long refundAmount) {
		refundAmount_ = refundAmount;
	}

	@Override
	public int size() {
		// The constant 17 covers the bytes packData writes itself: one field-count byte plus one
		// tag byte for each of the sixteen fields. PackData.getSize adds the size of each value. A
		// new field needs both a higher constant and its own getSize term.
		return (17 + PackData.getSize(refundRedEnvelopeId_)
				+ PackData.getSize(refundRedEnvelopeRequestId_)
				+ PackData.getSize(thirdRefundRedEnvelopeId_)
				+ PackData.getSize(thirdRefundRedEnvelopeRequestId_) + PackData
					.getSize(amount_) + PackData.getSize(title_)
				+ PackData.getSize(operationType_) + PackData.getSize(status_)
				+ PackData.getSize(remark_) + PackData.getSize(buyerAccountId_)
				+ PackData.getSize(buyerAccount_)
				+ PackData.getSize(sellerAccountId_)
				+ PackData.getSize(sellerAccount_)
				+ PackData.getSize(createTime_)
				+ PackData.getSize(successTime_) + PackData
					.getSize(refundAmount_));
	}

	/**
	 * Writes the count 16, then each field as a tag byte and a value. Tag 3 precedes every
	 * packString and tag 2 precedes every packInt or packLong, and unpackData checks exactly this
	 * sequence.
	 */
	public void packData(PackData pack) {
		pack.packByte((byte) 16);

		pack.packByte((byte) 3);
		pack.packString(refundRedEnvelopeId_);

		pack.packByte((byte) 3);
		pack.packString(refundRedEnvelopeRequestId_);

		pack.packByte((byte) 3);
		pack.packString(thirdRefundRedEnvelopeId_);

		pack.packByte((byte) 3);
		pack.packString(thirdRefundRedEnvelopeRequestId_);

		pack.packByte((byte) 2);
		pack.packLong(amount_);

		pack.packByte((byte) 3);
		pack.packString(title_);

		pack.packByte((byte) 2);
		pack.packInt(operationType_);

		pack.packByte((byte) 2);
		pack.packInt(status_);

		pack.packByte((byte) 3);
		pack.packString(remark_);

		pack.packByte((byte) 3);
		pack.packString(buyerAccountId_);

		pack.packByte((byte) 3);
		pack.packString(buyerAccount_);

		pack.packByte((byte) 3);
		pack.packString(sellerAccountId_);

		pack.packByte((byte) 3);
		pack.packString(sellerAccount_);

		pack.packByte((byte) 2);
		pack.packLong(createTime_);

		pack.packByte((byte) 2);
		pack.packLong(successTime_);

		pack.packByte((byte) 2);
		pack.packLong(refundAmount_);
	}

	/**
	 * Reads positionally in packData's order, validating each slot's tag with matchType before
	 * reading its value. A count under 16 throws PackException code 3, and a tag mismatch throws
	 * code 5. Values read before a failure have already replaced the previous field contents.
	 */
	public void unpackData(PackData pack) throws PackException {
		int nField = pack.unpackByte();
		if (nField < 16) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The slots carry the same tags in the same order as QueryDetailResponse. A stream packed
		// from that class would therefore decode here without a tag error, with its values landing
		// in these differently named fields.
		refundRedEnvelopeId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		refundRedEnvelopeRequestId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		thirdRefundRedEnvelopeId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		thirdRefundRedEnvelopeRequestId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 2) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Read with unpackLong to mirror packLong. Only operationType_ and status_ below use
		// unpackInt, mirroring their packInt calls.
		amount_ = pack.unpackLong();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 2) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		operationType_ = pack.unpackInt();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 2) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = pack.unpackInt();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remark_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		buyerAccountId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		buyerAccount_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sellerAccountId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sellerAccount_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 2) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = pack.unpackLong();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 2) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		successTime_ = pack.unpackLong();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 2) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		refundAmount_ = pack.unpackLong();

		// A count above sixteen is accepted, and peekField is called once per extra field without
		// storing anything. For example, a count of 17 runs the loop once.
		int actlField = 16;
		while (actlField < nField) {
			pack.peekField();
			actlField++;
		}
	}
}
