/*
 * Holds one record of sixteen fields and converts it to and from the PackData wire form. names,
 * packData and unpackData all walk the fields in the same fixed order, which is the wire order, so
 * reordering one of them without the others breaks decoding. size must predict exactly the bytes
 * packData writes, so the two change together. packData always writes every field: a count byte of
 * 16, then a type tag byte and the value for each field. unpackData accepts a larger count and
 * skips the extra trailing fields, so a message carrying more than sixteen fields still decodes.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public  class  GrabRedEnvelopeResponse  implements PackStruct  
{
    /**
     * Identifier strings, written first and in this order; each goes on the wire under tag 3.
     */
    protected String grabRedEnvelopeId_;
    protected String grabRedEnvelopeRequestId_;
    protected String thirdGrabRedEnvelopeId_;
    protected String thirdGrabRedEnvelopeRequestId_;
    /**
     * No unit or range is enforced; any long is packed and read back as is, as with refundAmount_.
     */
    protected long amount_;
    protected String title_;
    /**
     * operationType_ and status_ are plain ints with no allowed set checked here, so any int value
     * round-trips unchanged.
     */
    protected int operationType_;
    protected int status_;
    protected String remark_;
    protected String buyerAccountId_;
    protected String buyerAccount_;
    protected String sellerAccountId_;
    protected String sellerAccount_;
    /**
     * createTime_ and successTime_ are carried exactly as set; nothing in this class fills or
     * validates them.
     */
    protected long createTime_;
    protected long successTime_;
    protected long refundAmount_;

    /**
     * No defaults are assigned, so the string fields start as null and the numeric ones as zero
     * until set or unpacked.
     */
    public GrabRedEnvelopeResponse () {
    }

    /**
     * Builds a new list on each call holding the sixteen wire names in packData's order, each
     * being the field name without its trailing underscore, so a caller may modify the result
     * freely.
     */
    public static ArrayList<String> names() {
        ArrayList<String> container = new ArrayList<String>(16);
        container.add("grabRedEnvelopeId");
        container.add("grabRedEnvelopeRequestId");
        container.add("thirdGrabRedEnvelopeId");
        container.add("thirdGrabRedEnvelopeRequestId");
        container.add("amount");
        container.add("title");
        container.add("operationType");
        container.add("status");
        container.add("remark");
        container.add("buyerAccountId");
        container.add("buyerAccount");
        container.add("sellerAccountId");
        container.add("sellerAccount");
        container.add("createTime");
        container.add("successTime");
        container.add("refundAmount");
        return container;
    }

    public String getGrabRedEnvelopeId()
    {
        return grabRedEnvelopeId_;
    }

    public void setGrabRedEnvelopeId(String grabRedEnvelopeId)
    {
        this.grabRedEnvelopeId_ = grabRedEnvelopeId;
    }

    public String getGrabRedEnvelopeRequestId()
    {
        return grabRedEnvelopeRequestId_;
    }

    public void setGrabRedEnvelopeRequestId(String grabRedEnvelopeRequestId)
    {
        this.grabRedEnvelopeRequestId_ = grabRedEnvelopeRequestId;
    }

    public String getThirdGrabRedEnvelopeId()
    {
        return thirdGrabRedEnvelopeId_;
    }

    public void setThirdGrabRedEnvelopeId(String thirdGrabRedEnvelopeId)
    {
        this.thirdGrabRedEnvelopeId_ = thirdGrabRedEnvelopeId;
    }

    public String getThirdGrabRedEnvelopeRequestId()
    {
        return thirdGrabRedEnvelopeRequestId_;
    }

    public void setThirdGrabRedEnvelopeRequestId(String thirdGrabRedEnvelopeRequestId)
    {
        this.thirdGrabRedEnvelopeRequestId_ = thirdGrabRedEnvelopeRequestId;
    }

    public long getAmount()
    {
        return amount_;
    }

    public void setAmount(long amount)
    {
        this.amount_ = amount;
    }

    public String getTitle()
    {
        return title_;
    }

    public void setTitle(String title)
    {
        this.title_ = title;
    }

    public int getOperationType()
    {
        return operationType_;
    }

    public void setOperationType(int operationType)
    {
        this.operationType_ = operationType;
    }

    public int getStatus()
    {
        return status_;
    }

    public void setStatus(int status)
    {
        this.status_ = status;
    }

    public String getRemark()
    {
        return remark_;
    }

    public void setRemark(String remark)
    {
        this.remark_ = remark;
    }

    public String getBuyerAccountId()
    {
        return buyerAccountId_;
    }

    public void setBuyerAccountId(String buyerAccountId)
    {
        this.buyerAccountId_ = buyerAccountId;
    }

    public String getBuyerAccount()
    {
        return buyerAccount_;
    }

    public void setBuyerAccount(String buyerAccount)
    {
        this.buyerAccount_ = buyerAccount;
    }

    public String getSellerAccountId()
    {
        return sellerAccountId_;
    }

    public void setSellerAccountId(String sellerAccountId)
    {
        this.sellerAccountId_ = sellerAccountId;
    }

    public String getSellerAccount()
    {
        return sellerAccount_;
    }

    public void setSellerAccount(String sellerAccount)
    {
        this.sellerAccount_ = sellerAccount;
    }

    public long getCreateTime()
    {
        return createTime_;
    }

    public void setCreateTime(long createTime)
    {
        this.createTime_ = createTime;
    }

    public long getSuccessTime()
    {
        return successTime_;
    }

    public void setSuccessTime(long successTime)
    {
        this.successTime_ = successTime;
    }

    public long getRefundAmount()
    {
        return refundAmount_;
    }

    public void setRefundAmount(long refundAmount)
    {
        this.refundAmount_ = refundAmount;
    }

    @Override
    public int size()  {
        // 17 is the one count byte plus one tag byte for each of the sixteen fields; every getSize
        // call then adds the bytes a single value takes, and the total must equal what packData
        // emits.
        int  len = 17;
        len += PackData.getSize(grabRedEnvelopeId_);
        len += PackData.getSize(grabRedEnvelopeRequestId_);
        len += PackData.getSize(thirdGrabRedEnvelopeId_);
        len += PackData.getSize(thirdGrabRedEnvelopeRequestId_);
        len += PackData.getSize(amount_);
        len += PackData.getSize(title_);
        len += PackData.getSize(operationType_);
        len += PackData.getSize(status_);
        len += PackData.getSize(remark_);
        len += PackData.getSize(buyerAccountId_);
        len += PackData.getSize(buyerAccount_);
        len += PackData.getSize(sellerAccountId_);
        len += PackData.getSize(sellerAccount_);
        len += PackData.getSize(createTime_);
        len += PackData.getSize(successTime_);
        len += PackData.getSize(refundAmount_);
        return len;

    }

    @Override
    public void packData(PackData _outs_) {
        // The count is fixed at 16 because this struct has no optional fields to trim; readers
        // compare it against their own minimum.
        _outs_.packByte((byte)16);
        // Each value is preceded by its type tag, 3 before every string and 2 before every int and
        // long, and these are the same tags unpackData checks.
        _outs_.packByte((byte) 3);
        _outs_.packString(grabRedEnvelopeId_);
        _outs_.packByte((byte) 3);
        _outs_.packString(grabRedEnvelopeRequestId_);
        _outs_.packByte((byte) 3);
        _outs_.packString(thirdGrabRedEnvelopeId_);
        _outs_.packByte((byte) 3);
        _outs_.packString(thirdGrabRedEnvelopeRequestId_);
        _outs_.packByte((byte) 2);
        _outs_.packLong(amount_);
        _outs_.packByte((byte) 3);
        _outs_.packString(title_);
        _outs_.packByte((byte) 2);
        _outs_.packInt(operationType_);
        _outs_.packByte((byte) 2);
        _outs_.packInt(status_);
        _outs_.packByte((byte) 3);
        _outs_.packString(remark_);
        _outs_.packByte((byte) 3);
        _outs_.packString(buyerAccountId_);
        _outs_.packByte((byte) 3);
        _outs_.packString(buyerAccount_);
        _outs_.packByte((byte) 3);
        _outs_.packString(sellerAccountId_);
        _outs_.packByte((byte) 3);
        _outs_.packString(sellerAccount_);
        _outs_.packByte((byte) 2);
        _outs_.packLong(createTime_);
        _outs_.packByte((byte) 2);
        _outs_.packLong(successTime_);
        _outs_.packByte((byte) 2);
        _outs_.packLong(refundAmount_);

    }

    @Override
    public void unpackData(PackData _ins_) throws PackException {
        // The leading count byte says how many fields follow; fewer than 16 means a required field
        // is absent, so decoding stops with a length error before any field is read.
        byte l = _ins_.unpackByte();
        byte con = 16;
        if (l < con) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Every field reads its tag first and a mismatch aborts the whole decode with a type
        // error; fields assigned before the failure keep their new values, so the object may be
        // left partly updated.
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        grabRedEnvelopeId_=_ins_.unpackString();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        grabRedEnvelopeRequestId_=_ins_.unpackString();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        thirdGrabRedEnvelopeId_=_ins_.unpackString();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        thirdGrabRedEnvelopeRequestId_=_ins_.unpackString();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        amount_=_ins_.unpackLong();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        title_=_ins_.unpackString();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        operationType_=_ins_.unpackInt();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        status_=_ins_.unpackInt();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remark_=_ins_.unpackString();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        buyerAccountId_=_ins_.unpackString();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        buyerAccount_=_ins_.unpackString();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sellerAccountId_=_ins_.unpackString();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sellerAccount_=_ins_.unpackString();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        createTime_=_ins_.unpackLong();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        successTime_=_ins_.unpackLong();
        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        refundAmount_=_ins_.unpackLong();

        // skip fields added by newer protocol versions
        for (int i = con; i < l; i++) {
            // Runs count minus 16 times, so a count of 18 calls peekField twice, while exactly 16
            // skips nothing.
            _ins_.peekField();
        }
    }

}
