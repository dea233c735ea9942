/*
 * Holds who urged (uid, name), when (urgeTime as a long) and an optional target toUid, and
 * converts them to and from PackData's counted, typed layout. toUid is the one optional item: when
 * it equals the empty string, size and packData both leave it out and use a count of 3, and
 * otherwise they use a count of 4. The two methods must apply the same test, or the buffer size
 * will not match the bytes written. unpackData reads toUid only when the count is at least 4.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UrgeInfo implements PackStruct {
    protected String uid_;
    protected String name_;
    protected long urgeTime_;
    /**
     * Defaults to the empty string so that an unset target is left out of the packed form; null is
     * not equal to "" and so still counts as a fourth item.
     */
    protected String toUid_ = "";

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("uid");
        names.add("name");
        names.add("urgeTime");
        names.add("toUid");
        return names;
    }

    public String getUid() {
        return uid_;
    }
    public void setUid(String _uid) {
        uid_ = _uid;
    }

    public String getName() {
        return name_;
    }
    public void setName(String _name) {
        name_ = _name;
    }

    public long getUrgeTime() {
        return urgeTime_;
    }
    public void setUrgeTime(long _urgeTime) {
        urgeTime_ = _urgeTime;
    }

    public String getToUid() {
        return toUid_;
    }
    public void setToUid(String _toUid) {
        toUid_ = _toUid;
    }

    public int size() {
        byte _nItemCnt = "".equals(toUid_) ? (byte)3 : (byte)4;
        // Four header bytes cover the count byte and the type bytes of the three fields that are
        // always present; the optional field adds its own type byte below.
        int _nHeadSize = 4;
        int _nBodySize = 0;
        _nBodySize += PackData.getSize(uid_);
        _nBodySize += PackData.getSize(name_);
        _nBodySize += PackData.getSize(urgeTime_);
        // With toUid "abc" the count is 4, so one type byte plus the packed size of the string is
        // added; with "" nothing is added.
        if (_nItemCnt != 3) {
            _nBodySize += 1;
            _nBodySize += PackData.getSize(toUid_);
        }
        return _nHeadSize + _nBodySize;
    }

    public void packData(PackData _kPack) {
        byte _nItemCnt = "".equals(toUid_) ? (byte)3 : (byte)4;
        _kPack.packByte(_nItemCnt);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(uid_);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(name_);

        // field type
        _kPack.packByte((byte)2);
        _kPack.packLong(urgeTime_);

        if (_nItemCnt != 3) {
            // field type
            _kPack.packByte((byte)3);
            _kPack.packString(toUid_);
        }
    }

    public void unpackData(PackData _kPack) throws PackException {
        byte _nItemCnt = _kPack.unpackByte();
        if (_nItemCnt < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // item1: uid
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = _kPack.unpackString();

        // item2: name
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = _kPack.unpackString();

        // item3: urgeTime
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        urgeTime_ = _kPack.unpackLong();

        // item4: toUid
        if (_nItemCnt >= 4) {
            if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            toUid_ = _kPack.unpackString();
        }

        // Starts at 4, so peekField is only called for items past the optional fourth one.
        for (int i=4; i < _nItemCnt; i++) {
            _kPack.peekField();
        }
    }
}
