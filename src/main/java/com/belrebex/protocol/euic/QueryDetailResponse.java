/*
 * Holds sixteen values for one queried entry (identifiers, an amount, a title, an operation type,
 * a status, a remark, buyer and seller account strings, two timestamps and a refund amount) and
 * converts them to and from the PackData binary format. packData writes a field-count byte, then a
 * tag byte and a value for each field. size precomputes the bytes those writes need, and
 * unpackData reads the same layout back in the same order. names lists the field names in that
 * order. Adding, removing or reordering a field means changing names, size, packData and
 * unpackData together, or the two sides of the stream stop lining up.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Setters store whatever they receive without checking, so null strings and negative amounts pass
 * straight through to packData.
 */
public class QueryDetailResponse implements PackStruct {
	protected String id_;
	protected String requestId_;
	protected String thirdId_;
	protected String thirdRequestId_;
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

	public QueryDetailResponse() {
	}

	/**
	 * Builds a new list on each call, so callers may modify it. The order follows the wire order
	 * used by packData and unpackData, not alphabetical order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(16);
		ret.add("id");
		ret.add("requestId");
		ret.add("thirdId");
		ret.add("thirdRequestId");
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

	public String getId() {
		return id_;
	}

	public void setId(String id) {
		id_ = id;
	}

	public String getRequestId() {
		return requestId_;
	}

	public void setRequestId(String requestId) {
		requestId_ = requestId;
	}

	public String getThirdId() {
		return thirdId_;
	}

	public void setThirdId(String thirdId) {
		thirdId_ = thirdId;
	}

	public String getThirdRequestId() {
		return thirdRequestId_;
	}

	public void setThirdRequestId(String thirdRequestId) {
		thirdRequestId_ = thirdRequestId;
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
		// tag byte for each of the sixteen fields. PackData.getSize supplies the size of each
		// value. Adding a field means raising this constant by one and adding a getSize term for
		// it, or the estimate falls short of what packData writes.
		return (17 + PackData.getSize(id_) + PackData.getSize(requestId_) + PackData
				.getSize(thirdId_) + PackData.getSize(thirdRequestId_)
				+ PackData.getSize(amount_) + PackData.getSize(title_)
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
	 * The leading 16 tells the reader how many tag/value pairs follow and must equal the number
	 * written below. In this method tag 3 precedes every packString and tag 2 precedes every
	 * packInt or packLong. unpackData expects the same tags in the same slots.
	 */
	public void packData(PackData pack) {
		pack.packByte((byte) 16);

		pack.packByte((byte) 3);
		pack.packString(id_);

		pack.packByte((byte) 3);
		pack.packString(requestId_);

		pack.packByte((byte) 3);
		pack.packString(thirdId_);

		pack.packByte((byte) 3);
		pack.packString(thirdRequestId_);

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
	 * Reads strictly by position: first the count byte, then the sixteen fields in packData's
	 * order, checking each slot's tag with matchType before reading its value. A count below 16
	 * fails with PackException code 3, and a tag mismatch fails with code 5. Fields are assigned
	 * as they are read, so a failure part way through leaves the earlier fields already
	 * overwritten.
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
		id_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		requestId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		thirdId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 3) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		thirdRequestId_ = pack.unpackString();

		if (PackData.matchType(pack.unpackFieldType().baseType_,
				(byte) 2) == false) {
			// Type not match.
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Read with unpackLong to mirror packLong in packData; every slot must use the same reader
		// as its matching pack call.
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
		// operationType_ and status_ are the only int-sized values in this struct; every other
		// number is a long.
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

		// A count above sixteen is accepted. peekField is called once for each field beyond the
		// known sixteen, and those values are not stored. For example, a count of 18 runs the loop
		// twice, with actlField at 16 and then 17.
		int actlField = 16;
		while (actlField < nField) {
			pack.peekField();
			actlField++;
		}
	}
}
