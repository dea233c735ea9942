/*
 * Holds one industry entry, an int id and a name, in the PackData field format that PIndustry uses
 * for its sub-industry list. packData writes a field count and then each field behind its type
 * byte. unpackData checks that count and each type byte in the same order. size must agree byte
 * for byte with what packData writes.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Industry implements PackStruct {

    protected int id_;

    protected String name_;

    public Industry() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("id");
        names.add("name");
        return names;
    }

    public int getId() {
        return id_;
    }

    public void setId(int id_) {
        this.id_ = id_;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name_) {
        this.name_ = name_;
    }

    @Override
    public int size() {
        // Three is the field-count byte plus the two type bytes; the rest is the packed id and
        // name.
        return PackData.getSize(this.id_) + 3 + PackData.getSize(this.name_);
    }

    @Override
    public void packData(PackData packer) {
        packer.packByte((byte) 2);
        packer.packByte((byte) 2);
        packer.packInt(id_);
        packer.packByte((byte) 3);
        packer.packString(name_);
    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        byte totalNum = packer.unpackByte();
        int unpackIndex = 0;
        if (totalNum < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = packer.unpackInt();
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = packer.unpackString();
        unpackIndex = 2;
        // Each field past the two known ones gets one peekField call, so a totalNum of 4 yields
        // two calls.
        for (; unpackIndex < totalNum; ++unpackIndex) {
            packer.peekField();
        }
    }
}
