/*
 * Describes an email to share: five string fields followed by a list of EmailExtra records,
 * converted to and from PackData's counted, typed layout. size walks the same fields as packData
 * and adds each extra's own size, so a caller can allocate an exact output buffer before packing.
 * packData writes the list as a tag byte, a base-type byte and an element count, then each
 * element's packed form. unpackData reads the list back with a bound on the count and builds a new
 * list. The field order in names, packData and unpackData is the same and must stay so.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EmailInfo implements PackStruct {
    protected String emailKey_;
    protected String subject_;
    protected String fromName_;
    protected String fromAddress_;
    protected String body_;
    /**
     * May be null; packData then writes a single zero byte in place of the count, and size counts
     * that byte.
     */
    protected ArrayList<EmailExtra> extras_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(6);
        names.add("emailKey");
        names.add("subject");
        names.add("fromName");
        names.add("fromAddress");
        names.add("body");
        names.add("extras");
        return names;
    }

    public String getEmailKey() {
        return emailKey_;
    }
    public void setEmailKey(String _emailKey) {
        emailKey_ = _emailKey;
    }

    public String getSubject() {
        return subject_;
    }
    public void setSubject(String _subject) {
        subject_ = _subject;
    }

    public String getFromName() {
        return fromName_;
    }
    public void setFromName(String _fromName) {
        fromName_ = _fromName;
    }

    public String getFromAddress() {
        return fromAddress_;
    }
    public void setFromAddress(String _fromAddress) {
        fromAddress_ = _fromAddress;
    }

    public String getBody() {
        return body_;
    }
    public void setBody(String _body) {
        body_ = _body;
    }

    public ArrayList<EmailExtra> getExtras() {
        return extras_;
    }
    public void setExtras(ArrayList<EmailExtra> _extras) {
        extras_ = _extras;
    }

    public int size() {
        // Eight header bytes: the count byte, the five string type bytes, and the list's tag byte
        // and base-type byte.
        int _nHeadSize = 8;
        int _nBodySize = 0;
        _nBodySize += PackData.getSize(emailKey_);
        _nBodySize += PackData.getSize(subject_);
        _nBodySize += PackData.getSize(fromName_);
        _nBodySize += PackData.getSize(fromAddress_);
        _nBodySize += PackData.getSize(body_);
        // A null list costs the one byte packData writes for it; otherwise the count's size plus
        // each element's size is added, e.g. two extras add getSize(2) plus the sizes of both
        // extras.
        if (extras_ == null) {
            _nBodySize +=1;
        }
        else {
            _nBodySize += PackData.getSize(extras_.size());
            for (int n=0; n<extras_.size(); n++) {
                _nBodySize += extras_.get(n).size();
            }
        }
        return _nHeadSize + _nBodySize;
    }

    public void packData(PackData _kPack) {
        byte _nItemCnt = 6;
        _kPack.packByte(_nItemCnt);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(emailKey_);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(subject_);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(fromName_);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(fromAddress_);

        // field type
        _kPack.packByte((byte)3);
        _kPack.packString(body_);

        // field type
        _kPack.packByte((byte)4);

        // field base type
        _kPack.packByte((byte)6);

        if (extras_ == null) {
            _kPack.packByte((byte)0);
        }
        else {
            // Elements follow the count directly, in list order and with no type byte of their
            // own; each EmailExtra starts with its own item count.
            _kPack.packInt(extras_.size());

            for (int i=0; i < extras_.size(); i++) {
                extras_.get(i).packData(_kPack);
            }
        }
    }

    public void unpackData(PackData _kPack) throws PackException {
        byte _nItemCnt = _kPack.unpackByte();
        if (_nItemCnt < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // item1: emailKey
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        emailKey_ = _kPack.unpackString();

        // item2: subject
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        subject_ = _kPack.unpackString();

        // item3: fromName
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fromName_ = _kPack.unpackString();

        // item4: fromAddress
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fromAddress_ = _kPack.unpackString();

        // item5: body
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        body_ = _kPack.unpackString();

        // item6: extras
        if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int nSize6 = _kPack.unpackInt();

        // A count above 10 << 20 (10,485,760) or below zero throws before any allocation, so a bad
        // length cannot request a huge list.
        if (nSize6 > 10 << 20 || nSize6 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A count of zero leaves extras_ as it was, which is null on a fresh object, instead of
        // creating an empty list.
        if (nSize6 > 0) {
            extras_ = new ArrayList<EmailExtra>(nSize6);
        }

        // VECTOR
        for (int index = 0; index < nSize6; ++index) {
            EmailExtra item6 = new EmailExtra();

            item6.unpackData(_kPack);
            // Each element reads from the same PackData in turn, so after the loop the stream
            // position is just past the last extra.
            extras_.add(item6);
        }

        for (int i=6; i < _nItemCnt; i++) {
            _kPack.peekField();
        }
    }
}
