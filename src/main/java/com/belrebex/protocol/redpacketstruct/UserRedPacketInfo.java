/*
 * Holds nine values about one red packet for a user: two strings, an id, a type, an amount, the
 * sending RedPacketUserInfo, a time, a flag and a second id. They are packed as a fixed nine-field
 * record. packData writes the count 9, then a tag and a value for each field in the order of
 * names(). unpackData requires at least nine fields and checks each tag in that same order, and
 * size sums the matching byte counts. The nested fromUser_ handles its own size, packing and
 * unpacking through RedPacketUserInfo.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserRedPacketInfo implements PackStruct {
    protected String         uid_;
    protected String         name_;
    protected long           redPacketId_;
    protected int            type_;
    protected long           money_;
    /**
     * Created in the constructor and dereferenced without a check in size and packData, so it must
     * be non-null before either is called.
     */
    protected RedPacketUserInfo fromUser_;
    protected long           sendTime_;
    protected boolean        isBest_;
    protected long           orgId_;

    /**
     * Only fromUser_ is initialised; the two strings stay null until they are set or unpacked.
     */
    public UserRedPacketInfo() {
        fromUser_ = new RedPacketUserInfo();
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(9);
        names.add("uid");
        names.add("name");
        names.add("redPacketId");
        names.add("type");
        names.add("money");
        names.add("fromUser");
        names.add("sendTime");
        names.add("isBest");
        names.add("orgId");
        return names;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String inUid) {
        uid_ = inUid;
    }

    public String getName() {
        return name_;
    }

    public void setName(String inName) {
        name_ = inName;
    }

    public long getRedPacketId() {
        return redPacketId_;
    }

    public void setRedPacketId(long inRedPacketId) {
        redPacketId_ = inRedPacketId;
    }

    public int getType() {
        return type_;
    }

    public void setType(int inType) {
        type_ = inType;
    }

    public long getMoney() {
        return money_;
    }

    public void setMoney(long inMoney) {
        money_ = inMoney;
    }

    public RedPacketUserInfo getFromUser() {
        return fromUser_;
    }

    public void setFromUser(RedPacketUserInfo inFromUser) {
        fromUser_ = inFromUser;
    }

    public long getSendTime() {
        return sendTime_;
    }

    public void setSendTime(long inSendTime) {
        sendTime_ = inSendTime;
    }

    public boolean getIsBest() {
        return isBest_;
    }

    public void setIsBest(boolean inIsBest) {
        isBest_ = inIsBest;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long inOrgId) {
        orgId_ = inOrgId;
    }

    @Override
    public int size() {
        // 11 is the ten packByte writes (the count plus nine tags) plus 1 for isBest_, which has
        // no getSize term; fromUser_ contributes its own size().
        return 11
                + PackData.getSize(uid_)
                + PackData.getSize(name_)
                + PackData.getSize(redPacketId_)
                + PackData.getSize(type_)
                + PackData.getSize(money_)
                + fromUser_.size()
                + PackData.getSize(sendTime_)
                + PackData.getSize(orgId_);
    }

    @Override
    public void packData(PackData packer) {
        // This order is the wire contract: unpackData reads uid, name, redPacketId, type, money,
        // fromUser, sendTime, isBest and orgId in exactly this sequence.
        packer.packByte((byte) 9);
        packer.packByte((byte) 3);
        packer.packString(uid_);

        packer.packByte((byte) 3);
        packer.packString(name_);

        packer.packByte((byte) 2);
        packer.packLong(redPacketId_);

        packer.packByte((byte) 2);
        packer.packInt(type_);

        packer.packByte((byte) 2);
        packer.packLong(money_);

        // The nested struct's bytes are written directly after its tag, inside this record.
        packer.packByte((byte) 6);
        fromUser_.packData(packer);

        packer.packByte((byte) 2);
        packer.packLong(sendTime_);

        packer.packByte((byte) 1);
        packer.packBool(isBest_);

        packer.packByte((byte) 2);
        packer.packLong(orgId_);

    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        int fieldCount = packer.unpackByte();

        // All nine fields are required; a shorter record is a length error (code 3) rather than
        // partial data.
        if (fieldCount < 9) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 3)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        uid_ = packer.unpackString();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 3)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        name_ = packer.unpackString();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        redPacketId_ = packer.unpackLong();

        // type carries the same tag as the long fields around it but is read as an int, so only
        // its position fixes its width.
        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        type_ = packer.unpackInt();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        money_ = packer.unpackLong();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 6)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // fromUser_ is replaced only if it is null; otherwise the existing instance is overwritten
        // in place, so a reference obtained earlier from getFromUser sees the new values.
        if (fromUser_ == null) {
            fromUser_ = new RedPacketUserInfo();
        }

        // A tag mismatch inside the nested struct throws from here, after uid, name and the
        // numeric fields before it have already been overwritten.
        fromUser_.unpackData(packer);

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        sendTime_ = packer.unpackLong();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 1)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        isBest_ = packer.unpackBool();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        orgId_ = packer.unpackLong();

        // Fields past the ninth are consumed with peekField so that the caller's next read starts
        // after this record.
        for (int i = 9; i < fieldCount; i++) {
            packer.peekField();
        }
    }
}
