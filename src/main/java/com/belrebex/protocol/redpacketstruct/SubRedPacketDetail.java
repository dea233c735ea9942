/*
 * Holds one red-packet list entry: an amount, a RedPacketUserInfo, a time and two flags, packed as
 * a record whose trailing fields may be dropped. packData and size both derive validCount, the
 * number of leading fields to emit, from the same cascade of default checks, and the two must stay
 * identical so that size matches the bytes written. unpackData accepts any count, reads only as
 * many fields as the record declares, and leaves the rest at their current values.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SubRedPacketDetail implements PackStruct {
    protected long           money_;
    protected RedPacketUserInfo user_;
    protected long           openTime_;
    protected boolean        isBest_;
    protected boolean        isAddAccount_;

    /**
     * These defaults are what unpackData leaves in place for the fields that a short record omits.
     */
    public SubRedPacketDetail() {
        money_ = 0;
        user_ = new RedPacketUserInfo();
        openTime_ = 0;
        isBest_ = false;
        isAddAccount_ = false;
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(5);
        names.add("money");
        names.add("user");
        names.add("openTime");
        names.add("isBest");
        names.add("isAddAccount");
        return names;
    }

    public long getMoney() {
        return money_;
    }

    public void setMoney(long inMoney) {
        money_ = inMoney;
    }

    public RedPacketUserInfo getUser() {
        return user_;
    }

    public void setUser(RedPacketUserInfo inUser) {
        user_ = inUser;
    }

    public long getOpenTime() {
        return openTime_;
    }

    public void setOpenTime(long inOpenTime) {
        openTime_ = inOpenTime;
    }

    public boolean getIsBest() {
        return isBest_;
    }

    public void setIsBest(boolean inIsBest) {
        isBest_ = inIsBest;
    }

    public boolean getIsAddAccount() {
        return isAddAccount_;
    }

    public void setIsAddAccount(boolean inIsAddAccount) {
        isAddAccount_ = inIsAddAccount;
    }

    @Override
    public int size() {
        // Trace: isAddAccount_ true gives 5; otherwise isBest_ true gives 4; otherwise the count
        // drops to 3, and a default openTime_ (0), then user_ (null), then money_ (0) each lower
        // it by one, stopping at the first non-default value. For example, money_=500, user_ set,
        // openTime_=0 and both flags false give 2, so only money and user are written.
        byte validCount = 4;

        // trailing fields holding default values are left out
        if (isAddAccount_)
            validCount = 5;
        else if (isBest_ == false) {
            --validCount;
            if (openTime_ == 0) {
                --validCount;
                if (user_ == null) {
                    --validCount;
                    if (money_ == 0) --validCount;
                }
            }
        }

        // 1 for the count byte; each included field then adds its tag byte and the size of its
        // value.
        int totalLength = 1;

        if (validCount == 0) {
            return totalLength;
        }

        totalLength += 1;
        totalLength += PackData.getSize(money_);

        if (validCount == 1) {
            return totalLength;
        }

        // From validCount 2 upward, user_ is dereferenced, so it must be non-null whenever any
        // later field is included.
        totalLength += 1;
        totalLength += user_.size();

        if (validCount == 2) {
            return totalLength;
        }

        totalLength += 1;
        totalLength += PackData.getSize(openTime_);

        if (validCount == 3) {
            return totalLength;
        }

        // A boolean field adds 2, one tag byte and one for the value, because it gets no getSize
        // term.
        totalLength += 2;

        if (validCount == 4) {
            return totalLength;
        }

        totalLength += 2;

        return totalLength;
    }

    @Override
    public void packData(PackData packer) {
        byte validCount = 4;

        // trailing fields holding default values are left out
        if (isAddAccount_)
            validCount = 5;
        else if (isBest_ == false) {
            --validCount;
            if (openTime_ == 0) {
                --validCount;
                if (user_ == null) {
                    --validCount;
                    if (money_ == 0) --validCount;
                }
            }
        }

        // The count byte carries validCount, which lets unpackData stop early instead of reporting
        // a length error.
        packer.packByte(validCount);

        if (validCount == 0) {
            return;
        }

        packer.packByte((byte) 2);
        packer.packLong(money_);

        if (validCount == 1) {
            return;
        }

        packer.packByte((byte) 6);
        user_.packData(packer);

        if (validCount == 2) {
            return;
        }

        packer.packByte((byte) 2);
        packer.packLong(openTime_);

        if (validCount == 3) {
            return;
        }

        packer.packByte((byte) 1);
        packer.packBool(isBest_);

        if (validCount == 4) {
            return;
        }

        packer.packByte((byte) 1);
        packer.packBool(isAddAccount_);

    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        // A short count is not an error here: each fieldCount check returns as soon as the
        // declared fields are used up.
        int fieldCount = packer.unpackByte();

        if (fieldCount < 1) {
            return;
        }

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        money_ = packer.unpackLong();

        if (fieldCount < 2) {
            return;
        }

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 6)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // user_ is recreated only if it was set to null; otherwise the existing object is refilled
        // in place, so a reference obtained earlier from getUser sees the new values.
        if (user_ == null) {
            user_ = new RedPacketUserInfo();
        }

        user_.unpackData(packer);

        if (fieldCount < 3) {
            return;
        }

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        openTime_ = packer.unpackLong();

        if (fieldCount < 4) {
            return;
        }

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 1)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        isBest_ = packer.unpackBool();

        if (fieldCount < 5) {
            return;
        }

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 1)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        isAddAccount_ = packer.unpackBool();

        // Fields past the fifth are consumed with peekField and discarded.
        for (int i = 5; i < fieldCount; i++) {
            packer.peekField();
        }
    }
}
