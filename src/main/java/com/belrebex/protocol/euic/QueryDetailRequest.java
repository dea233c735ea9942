/*
 * Carries a query made of a pay type and four identifier strings and converts it to and from the
 * PackData wire form. payType is always sent, while size and packData both drop a run of empty
 * strings at the end, so those two copies of the rule must stay identical. unpackData reads as
 * many fields as the leading count says and skips any beyond five.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public  class  QueryDetailRequest  implements PackStruct  
{
    protected int payType_;
    protected String id_;
    protected String requestId_;
    protected String thirdId_;
    protected String thirdRequestId_;

    /**
     * Empty-string defaults let unset fields be trimmed when packing; a null is not equal to ""
     * and is therefore still counted as present.
     */
    public QueryDetailRequest () {
        id_ = "";
        requestId_ = "";
        thirdId_ = "";
        thirdRequestId_ = "";
    }

    public static ArrayList<String> names() {
        ArrayList<String> container = new ArrayList<String>(5);
        container.add("payType");
        container.add("id");
        container.add("requestId");
        container.add("thirdId");
        container.add("thirdRequestId");
        return container;
    }

    public int getPayType()
    {
        return payType_;
    }

    public void setPayType(int payType)
    {
        this.payType_ = payType;
    }

    public String getId()
    {
        return id_;
    }

    public void setId(String id)
    {
        this.id_ = id;
    }

    public String getRequestId()
    {
        return requestId_;
    }

    public void setRequestId(String requestId)
    {
        this.requestId_ = requestId;
    }

    public String getThirdId()
    {
        return thirdId_;
    }

    public void setThirdId(String thirdId)
    {
        this.thirdId_ = thirdId;
    }

    public String getThirdRequestId()
    {
        return thirdRequestId_;
    }

    public void setThirdRequestId(String thirdRequestId)
    {
        this.thirdRequestId_ = thirdRequestId;
    }

    @Override
    public int size()  {
        // One count byte, then one tag byte plus the value for payType, which is always written.
        int  len = 1;
        len++;
        len += PackData.getSize(payType_);
            // trailing empty optional fields are left out
            byte field_list_len = 5;
            // Trimming stops at the first non-empty field from the end, so the count is 5 minus
            // the trailing empties and never below 1; id "a" with the rest empty gives 2, and an
            // empty field before a non-empty one is still sent.
            if ("".equals(thirdRequestId_)) {
                field_list_len = 4;
                if ("".equals(thirdId_)) {
                    field_list_len--;
                    if ("".equals(requestId_)) {
                        field_list_len--;
                        if ("".equals(id_)) {
                            field_list_len--;
                        }
                    }
                }
            }

        // Each nested level adds one tag byte and one string value, mirroring packData, so a count
        // of 2 totals 1 + (1 + payType) + (1 + id).
        if (field_list_len != 1) {
            len++;
            len += PackData.getSize(id_);
            if (field_list_len != 2) {
                len++;
                len += PackData.getSize(requestId_);
                if (field_list_len != 3) {
                    len++;
                    len += PackData.getSize(thirdId_);
                    if (field_list_len != 4) {
                        len++;
                        len += PackData.getSize(thirdRequestId_);
                    }
                }
            }
        }
        return len;

    }

    @Override
    public void packData(PackData _outs_) {
            // trailing empty optional fields are left out
            byte field_list_len = 5;
            // Same rule as in size; if the two disagree, the reported size no longer matches the
            // bytes written.
            if ("".equals(thirdRequestId_)) {
                field_list_len = 4;
                if ("".equals(thirdId_)) {
                    field_list_len--;
                    if ("".equals(requestId_)) {
                        field_list_len--;
                        if ("".equals(id_)) {
                            field_list_len--;
                        }
                    }
                }
            }
        // The count byte runs from 1, meaning payType alone, to 5, meaning all fields.
        _outs_.packByte((byte) field_list_len);
        _outs_.packByte((byte) 2);
        _outs_.packInt(payType_);
        // Level k writes the next string only when the count exceeds k, so the strings go out in
        // order and stop after the last one counted.
        if (field_list_len != 1) {               
            _outs_.packByte((byte) 3);
            _outs_.packString(id_);
            if (field_list_len != 2) {
                _outs_.packByte((byte) 3);
                _outs_.packString(requestId_);
                if (field_list_len != 3) {
                    _outs_.packByte((byte) 3);
                    _outs_.packString(thirdId_);
                    if (field_list_len != 4) {
                        _outs_.packByte((byte) 3);
                        _outs_.packString(thirdRequestId_);
                    }
                }
            }
        }

    }

    @Override
    public void unpackData(PackData _ins_) throws PackException {
        // A count below 1 means even payType is absent, and the message is rejected.
        byte l = _ins_.unpackByte();
        byte con = 1;
        if (l < con) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        payType_=_ins_.unpackInt();
        // Each level is read only if the count reaches it; fields beyond the count are left
        // untouched, so a fresh object keeps "" but a reused one keeps its old values.
        if (l >= 2) {
            if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id_=_ins_.unpackString();
            if (l >= 3) {
                if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                requestId_=_ins_.unpackString();
                if (l >= 4) {
                    if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    thirdId_=_ins_.unpackString();
                    if (l >= 5) {
                        if(!PackData.matchType(_ins_.unpackFieldType().baseType_, (byte) 3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        thirdRequestId_=_ins_.unpackString();
                    }
                }
            }
        }

        // skip fields added by newer protocol versions
        for (int i = 5; i < l; i++) {
            // Runs once per field past the fifth, so a count of 7 calls peekField twice.
            _ins_.peekField();
        }
    }

}
