/*
 * Carries one attachment's six properties and converts them to and from a PackData stream.
 * packData writes a field count, then a type tag and a value for each field. size predicts the
 * byte length of that output, and unpackData reads the same layout back in the same order. names
 * lists the field names in that order too, so all four must change together when a field is added
 * or moved.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RemindAttachment implements PackStruct {
    protected int source_;
    protected long filesize_;
    protected String name_;
    protected String filetype_;
    protected String smallUrl_;
    protected String originalUrl_;

    /**
     * Builds a new list on every call, so a caller may modify the result without affecting any
     * other caller.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(6);

        names.add("source");

        names.add("filesize");

        names.add("name");

        names.add("filetype");

        names.add("smallUrl");

        names.add("originalUrl");

        return names;
    }

    public int getSource() {
        return source_;
    }

    public void setSource(int source) {
        source_ = source;
    }

    public long getFilesize() {
        return filesize_;
    }

    public void setFilesize(long filesize) {
        filesize_ = filesize;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        name_ = name;
    }

    public String getFiletype() {
        return filetype_;
    }

    public void setFiletype(String filetype) {
        filetype_ = filetype;
    }

    public String getSmallUrl() {
        return smallUrl_;
    }

    public void setSmallUrl(String smallUrl) {
        smallUrl_ = smallUrl;
    }

    public String getOriginalUrl() {
        return originalUrl_;
    }

    public void setOriginalUrl(String originalUrl) {
        originalUrl_ = originalUrl;
    }

    @Override
    public int size() {
        // The seven fixed bytes are the field-count byte plus one type tag for each of the six
        // fields; PackData reports the size of each value.
        int _len = 7;
        _len += PackData.getSize(source_);
        _len += PackData.getSize(filesize_);
        _len += PackData.getSize(name_);
        _len += PackData.getSize(filetype_);
        _len += PackData.getSize(smallUrl_);
        _len += PackData.getSize(originalUrl_);
        return _len;
    }

    @Override
    public void packData(PackData packData) {
        // The count byte comes first, and the field order here must match unpackData exactly,
        // because fields are read back by position.
        packData.packByte((byte) 6);
        packData.packByte((byte) 2);
        packData.packInt(source_);
        packData.packByte((byte) 2);
        // filesize_ carries the same tag 2 as the int source_, even though it is written with
        // packLong.
        packData.packLong(filesize_);
        packData.packByte((byte) 3);
        packData.packString(name_);
        packData.packByte((byte) 3);
        packData.packString(filetype_);
        packData.packByte((byte) 3);
        packData.packString(smallUrl_);
        packData.packByte((byte) 3);
        packData.packString(originalUrl_);
    }

    @Override
    public void unpackData(PackData packData) throws PackException {
        // A count below six is rejected with code 3; larger counts are accepted.
        int _proplen = packData.unpackByte();
        if (_proplen < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each value is read only after its tag matches. A mismatch throws code 5, and any fields
        // read before it stay assigned.
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        source_ = packData.unpackInt();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        filesize_ = packData.unpackLong();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        filetype_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        smallUrl_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        originalUrl_ = packData.unpackString();

        // Makes one peekField call for each field beyond the six read above, so a count of 8 makes
        // two calls.
        for (int i = 6; i < _proplen; i++) {
            packData.peekField();
        }
    }
}
