/*
 * Pairs a url with a name and converts them to and from PackData's counted, typed layout;
 * EmailInfo packs a list of these inside its own record. size must equal the bytes packData
 * writes, because the enclosing record's buffer is sized from it.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EmailExtra implements PackStruct {
    protected String url_;
    protected String name_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("url");
        names.add("name");
        return names;
    }

    public String getUrl() {
        return url_;
    }
    public void setUrl(String _url) {
        url_ = _url;
    }

    public String getName() {
        return name_;
    }
    public void setName(String _name) {
        name_ = _name;
    }

    public int size() {
        // Three header bytes: the count byte plus one type byte for each of the two strings.
        int _nHeadSize = 3;
        int _nBodySize = 0;
        _nBodySize += PackData.getSize(url_);
        _nBodySize += PackData.getSize(name_);
        return _nHeadSize + _nBodySize;
    }

    public void packData(PackData _kPack) {
        byte _nItemCnt = 2;
        _kPack.packByte(_nItemCnt);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(url_);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(name_);
    }

    public void unpackData(PackData _kPack) throws PackException {
        byte _nItemCnt = _kPack.unpackByte();
        // A count below two is rejected before any field is read.
        if (_nItemCnt < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // item1: url
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        url_ = _kPack.unpackString();

        // item2: name
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = _kPack.unpackString();

        // Each item past the second gets one peekField call, e.g. a count of 4 gives two calls
        // after name is read.
        for (int i=2; i < _nItemCnt; i++) {
            _kPack.peekField();
        }
    }
}
