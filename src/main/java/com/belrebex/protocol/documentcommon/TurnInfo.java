/*
 * Holds three strings (opinion, toUid, toName) and writes or reads them in a counted, typed binary
 * layout through PackData. size gives the exact byte count packData will write, so a caller can
 * allocate the output buffer before packing. packData and unpackData must keep the same field
 * order. unpackData also accepts a count above three, so a record carrying more items still
 * decodes.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TurnInfo implements PackStruct {
    protected String opinion_;
    protected String toUid_;
    protected String toName_;

    /**
     * Returns the field names in wire order, the same order packData writes and unpackData reads.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("opinion");
        names.add("toUid");
        names.add("toName");
        return names;
    }

    public String getOpinion() {
        return opinion_;
    }
    public void setOpinion(String _opinion) {
        opinion_ = _opinion;
    }

    public String getToUid() {
        return toUid_;
    }
    public void setToUid(String _toUid) {
        toUid_ = _toUid;
    }

    public String getToName() {
        return toName_;
    }
    public void setToName(String _toName) {
        toName_ = _toName;
    }

    public int size() {
        // Four header bytes: the item-count byte plus the type byte that packData writes before
        // each of the three strings.
        int _nHeadSize = 4;
        int _nBodySize = 0;
        _nBodySize += PackData.getSize(opinion_);
        _nBodySize += PackData.getSize(toUid_);
        _nBodySize += PackData.getSize(toName_);
        return _nHeadSize + _nBodySize;
    }

    public void packData(PackData _kPack) {
        byte _nItemCnt = 3;
        _kPack.packByte(_nItemCnt);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(opinion_);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(toUid_);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(toName_);
    }

    public void unpackData(PackData _kPack) throws PackException {
        byte _nItemCnt = _kPack.unpackByte();
        // A count of 2 or less throws before any field is read; a count of exactly 3 makes the
        // trailing loop do nothing.
        if (_nItemCnt < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // item1: opinion
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        opinion_ = _kPack.unpackString();

        // item2: toUid
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        toUid_ = _kPack.unpackString();

        // item3: toName
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        toName_ = _kPack.unpackString();

        // Calls peekField once for each item past the third, e.g. a count of 5 gives two calls, so
        // those items are passed over and not stored.
        for (int i=3; i < _nItemCnt; i++) {
            _kPack.peekField();
        }
    }
}
