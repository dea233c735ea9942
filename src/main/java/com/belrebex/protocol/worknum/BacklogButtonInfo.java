/*
 * Serializes a four-field button record (name, code, url, extra) to and from PackData. packData
 * writes a field-count byte, then a tag byte and a value for each field in the order names()
 * lists. size adds up exactly the bytes packData will emit. unpackData reads that layout back and
 * checks each tag. url and extra are trailing optional fields, so the count rule and field order
 * must stay identical in all three methods.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BacklogButtonInfo implements PackStruct {
    protected String name_;
    protected String code_;
    protected String url_;
    protected String extra_;

    /**
     * Only the two optional fields start as "", the value that lets packData drop them; name and
     * code start null.
     */
    public BacklogButtonInfo() {
        this.url_ = "";
        this.extra_ = "";
    }

    /**
     * Gives the four field names in the same order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<>(4);
        list.add("name");
        list.add("code");
        list.add("url");
        list.add("extra");
        return list;
    }

    public String getName() {
        return this.name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public String getCode() {
        return this.code_;
    }

    public void setCode(String code) {
        this.code_ = code;
    }

    public String getUrl() {
        return this.url_;
    }

    public void setUrl(String url) {
        this.url_ = url;
    }

    public String getExtra() {
        return this.extra_;
    }

    public void setExtra(String extra) {
        this.extra_ = extra;
    }

    /**
     * Must equal the byte count packData writes. For example, with url "" and extra "x" the count
     * is 4, so url is still counted as an empty string.
     */
    public int size() {
        // trailing optional fields left at "" are not serialized
        byte fieldCount;
        int total;
        if("".equals(this.extra_)) {
            fieldCount = 3;
            if("".equals(this.url_)) {
                --fieldCount;
            }
        } else {
            fieldCount = 4;
        }

        // 3 is the count byte plus the tag bytes before name and code; each optional field present
        // adds its own tag byte, hence the 1 +.
        total = 3 + PackData.getSize(this.name_) + PackData.getSize(this.code_);
        if(fieldCount != 2) {
            total += 1 + PackData.getSize(this.url_);
            if(fieldCount != 3) {
                total += 1 + PackData.getSize(this.extra_);
            }
        }

        return total;
    }

    public void packData(PackData data) {
        // Same count rule as size: a non-empty extra forces all four fields even when url is "",
        // extra "" with url set gives 3, and both "" gives 2.
        byte fieldCount;
        if("".equals(this.extra_)) {
            fieldCount = 3;
            if("".equals(this.url_)) {
                --fieldCount;
            }
        } else {
            fieldCount = 4;
        }

        data.packByte(fieldCount);
        data.packByte((byte)3);
        data.packString(this.name_);
        data.packByte((byte)3);
        data.packString(this.code_);
        if(fieldCount != 2) {
            data.packByte((byte)3);
            data.packString(this.url_);
            if(fieldCount != 3) {
                data.packByte((byte)3);
                data.packString(this.extra_);
            }
        }

    }

    public void unpackData(PackData data) throws PackException {
        // A count below 2 means a required field is missing, so the record is rejected before
        // anything is read.
        byte fieldCount = data.unpackByte();
        if(fieldCount < 2) {
            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
        } else if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
        } else {
            this.name_ = data.unpackString();
            if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
            } else {
                this.code_ = data.unpackString();
                // read counts the declared fields consumed so far. An absent url or extra keeps
                // its current value, which on a new instance is the constructor's "".
                byte read = 2;
                if(fieldCount > 2) {
                    if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.url_ = data.unpackString();
                    read = 3;
                    if(fieldCount > 3) {
                        if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                        }

                        this.extra_ = data.unpackString();
                        read = 4;
                    }
                }

                // skip fields unknown to this version
                for(int i = read; i < fieldCount; ++i) {
                    data.peekField();
                }

            }
        }
    }
}
