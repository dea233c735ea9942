/*
 * Holds seal data and name, two optional text strings and an optional list of SigUserInfo, and
 * encodes them with PackData using a variable field count so that trailing unused fields are left
 * off the wire. size() and packData compute the same count from the current values and stop after
 * that many fields. unpackData reads the count first and returns once it has read that many,
 * leaving the remaining fields at their current values. The two methods' trimming logic must stay
 * identical, or size() will disagree with the bytes written.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SigAddSealData implements PackStruct {
    protected String sealData_;
    protected String sealName_;
    /**
     * The "" default matters: it is the value the trimming in size() and packData treats as
     * absent, and what unpackData leaves in place when the sender omitted this field.
     */
    protected String horiContent_ = "";
    protected String botContent_ = "";
    protected java.util.ArrayList<com.belrebex.protocol.signaturestruct.SigUserInfo> users_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(5);
        names.add("sealData");
        names.add("sealName");
        names.add("horiContent");
        names.add("botContent");
        names.add("users");
        return names;
    }

    public SigAddSealData() {
    }

    public String getSealData() {
        return this.sealData_;
    }

    public void setSealData(String value) {
        this.sealData_ = value;
    }

    public String getSealName() {
        return this.sealName_;
    }

    public void setSealName(String value) {
        this.sealName_ = value;
    }

    public String getHoriContent() {
        return this.horiContent_;
    }

    public void setHoriContent(String value) {
        this.horiContent_ = value;
    }

    public String getBotContent() {
        return this.botContent_;
    }

    public void setBotContent(String value) {
        this.botContent_ = value;
    }

    public java.util.ArrayList<com.belrebex.protocol.signaturestruct.SigUserInfo> getUsers() {
        return this.users_;
    }

    public void setUsers(java.util.ArrayList<com.belrebex.protocol.signaturestruct.SigUserInfo> value) {
        this.users_ = value;
    }

    /**
     * Computes the same field count as packData, then adds bytes field by field. Example: users_
     * null, botContent_ "" and horiContent_ "x" give 3 fields. The result is 3 (count byte plus
     * two tags) plus both leading string sizes, plus 1 tag and horiContent_'s size.
     */
    public int size() {
        int i = 0;
        int fields = 5;
        // Trimming runs only when users_ is null. Then botContent_ "" drops the count to 3 fields
        // and, only in that case, horiContent_ "" drops it to 2. A non-empty botContent_ keeps
        // horiContent_ on the wire even if it is empty, and any non-null users_ list, even an
        // empty one, forces all 5.
        if (this.users_ == null) {
            fields = 4;
            if ("".equals(this.botContent_)) {
                fields--;
                if ("".equals(this.horiContent_)) {
                    fields--;
                }
            }
        }
        int size = 3;
        size += PackData.getSize(this.sealData_);
        size += PackData.getSize(this.sealName_);
        if (fields == 2) {
            return size;
        }
        size += 1;
        size += PackData.getSize(this.horiContent_);
        if (fields == 3) {
            return size;
        }
        size += 1;
        size += PackData.getSize(this.botContent_);
        if (fields == 4) {
            return size;
        }
        // Two tag bytes for the list, matching the 4 and 6 that packData writes before the count.
        size += 2;
        if (this.users_ == null) {
            size += 1;
        } else {
            size += PackData.getSize(this.users_.size());
            for (i = 0; i < this.users_.size(); i++) {
                size += this.users_.get(i).size();
            }
        }
        return size;
    }

    public void packData(PackData _pack_data) {
        int i = 0;
        int fields = 5;
        if (this.users_ == null) {
            fields = 4;
            if ("".equals(this.botContent_)) {
                fields--;
                if ("".equals(this.horiContent_)) {
                    fields--;
                }
            }
        }
        // The written count is the trimmed field count, 2 to 5, which tells unpackData where to
        // stop.
        byte a = (byte) fields;
        _pack_data.packByte(a);

        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.sealData_);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.sealName_);
        if (fields == 2) {
            return;
        }
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.horiContent_);
        if (fields == 3) {
            return;
        }
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.botContent_);
        if (fields == 4) {
            return;
        }
        _pack_data.packByte((byte) 4);
        _pack_data.packByte((byte) 6);

        if (this.users_ == null) {
            _pack_data.packByte((byte) 0);
        } else {
            _pack_data.packInt(this.users_.size());
            for (i = 0; i < this.users_.size(); i++) {
                this.users_.get(i).packData(_pack_data);
            }
        }
    }

    /**
     * Accepts any count of 2 or more. The two leading strings are always read, and each later
     * field is read only while the count reaches it. For example, a count of 3 fills horiContent_
     * and returns with botContent_ and users_ unchanged.
     */
    public void unpackData(PackData _pack_data) throws PackException {
        int i = 0;
        byte _version = _pack_data.unpackByte();
        if (_version < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.sealData_ = _pack_data.unpackString();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.sealName_ = _pack_data.unpackString();

        if (_version < 3) {
            for (i = 5; i < _version; i++) {
                _pack_data.peekField();
            }
            return;
        }
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.horiContent_ = _pack_data.unpackString();

        if (_version < 4) {
            for (i = 5; i < _version; i++) {
                _pack_data.peekField();
            }
            return;
        }
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.botContent_ = _pack_data.unpackString();

        if (_version < 5) {
            for (i = 5; i < _version; i++) {
                _pack_data.peekField();
            }
            return;
        }
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // The list count must be in 0..10485760 or code 3 is thrown; zero leaves users_ as it was.
        int sz = _pack_data.unpackInt();
        if (sz > 10485760 || sz < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (sz > 0) {
            this.users_ = new ArrayList<>(sz);
        }
        for (i = 0; i < sz; i++) {
            com.belrebex.protocol.signaturestruct.SigUserInfo obj = new com.belrebex.protocol.signaturestruct.SigUserInfo();
            obj.unpackData(_pack_data);
            this.users_.add(obj);
        }

        // For counts above 5, each extra field is passed to peekField; for example, 6 calls it
        // once.
        for (i = 5; i < _version; i++) {
            _pack_data.peekField();
        }
    }
}
