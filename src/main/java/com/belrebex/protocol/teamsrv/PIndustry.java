/*
 * Holds a top-level industry: an int id, a name and a list of Industry sub-entries, and
 * GetIndustryCallback receives a list of these. packData writes a field count of 3 and the id and
 * name behind their type bytes. It then writes type bytes 4 and 6, the element count, and each
 * Industry's own packed form. unpackData reads in the same order and hands each element to
 * Industry.unpackData. size has to match packData byte for byte.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PIndustry implements PackStruct {

    protected int id_;

    protected String name_;

    /**
     * This may be null, in which case packData writes a single zero byte in place of the element
     * count.
     */
    protected ArrayList<Industry> subIndustry_;

    public PIndustry() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("id");
        names.add("name");
        names.add("subIndustry");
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

    public ArrayList<Industry> getSubIndustry() {
        return subIndustry_;
    }

    public void setSubIndustry(ArrayList<Industry> subIndustry_) {
        this.subIndustry_ = subIndustry_;
    }

    @Override
    public int size() {
        int __size = 0;
        __size += 2 + PackData.getSize(this.id_);
        __size += 1 + PackData.getSize(this.name_);
        // Two header bytes, 4 and 6, come before the list. For example, an int of packed size 1, a
        // name of size 4 and a null list give 2+1+1+4+2+1 = 11.
        __size += 2;
        if (null == this.subIndustry_) {
            __size += 1;
        } else {
            __size += PackData.getSize(this.subIndustry_.size());
            for (int __i = 0; __i < this.subIndustry_.size(); ++__i) {
                __size += this.subIndustry_.get(__i).size();
            }
        }
        return __size;
    }

    @Override
    public void packData(PackData packer) {
        packer.packByte((byte) 3);
        packer.packByte((byte) 2);
        packer.packInt(id_);
        packer.packByte((byte) 3);
        packer.packString(name_);
        packer.packByte((byte) 4);
        packer.packByte((byte) 6);
        if (null == this.subIndustry_) {
            packer.packByte((byte) 0);
        } else {
            packer.packInt(this.subIndustry_.size());
            for (int __i = 0; __i < this.subIndustry_.size(); ++__i) {
                this.subIndustry_.get(__i).packData(packer);
            }
        }
    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        byte totalNum = packer.unpackByte();
        int unpackIndex = 0;
        if (totalNum < 3) {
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
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // unpackIndex first holds the element count, which is rejected when negative or above
        // 10485760; afterwards it is reset to 3 for handling extra fields.
        unpackIndex = packer.unpackInt();
        if (unpackIndex > 10485760 || unpackIndex < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a count of zero no list is created, so subIndustry_ keeps its prior value, which is
        // null on a new instance.
        if (unpackIndex > 0) {
            subIndustry_ = new ArrayList<Industry>(unpackIndex);
        }
        for (int __i = 0; __i < unpackIndex; ++__i) {
            Industry __elem = new Industry();
            __elem.unpackData(packer);
            subIndustry_.add(__elem);
        }
        unpackIndex = 3;
        for (; unpackIndex < totalNum; ++unpackIndex) {
            packer.peekField();
        }
    }
}
