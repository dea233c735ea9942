/*
 * Wraps a list of EightPalaceClientInfo entries and a default flag, and converts them to and from
 * the PackData wire format; it is the reply struct of findEightPalaceNewClient. The list is
 * written as two tag bytes, an int count and each element's own packData output, so size() walks
 * the list and sums the element sizes. A null list and a list read with length zero are handled
 * specially, as noted below.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EightPalaceNewClient implements PackStruct {

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("eightPalaceClientList");
        names.add("isDefault");
        return names;
    }

    /**
     * clientList列表
     */
    protected ArrayList<EightPalaceClientInfo> eightPalaceClientList_;

    /**
     * 是否是默认
     */
    protected boolean isDefault_;

    /**
     * clientList列表
     */
    public ArrayList<EightPalaceClientInfo> getEightPalaceClientList() {
        return eightPalaceClientList_;
    }

    /**
     * clientList列表
     */
    public void setEightPalaceClientList(ArrayList<EightPalaceClientInfo> eightPalaceClientList) {
        eightPalaceClientList_ = eightPalaceClientList;
    }

    /**
     * 是否是默认
     */
    public boolean getIsDefault() {
        return isDefault_;
    }

    /**
     * 是否是默认
     */
    public void setIsDefault(boolean isDefault) {
        isDefault_ = isDefault;
    }

    @Override
    public int size() {
        int __size = 0;

        __size += 1;

        // eightPalaceClientList
        if (eightPalaceClientList_ == null) {
            // A null list is packed as the two tag bytes plus a single zero byte, 3 bytes in all.
            __size += 3;
        } else {
            // Otherwise the size is two tag bytes, the encoded element count and each element's
            // size; for example, two elements of 30 bytes each give 2 + getSize(2) + 60.
            __size += 2;
            __size += PackData.getSize(eightPalaceClientList_.size());
            for (int __i = 0; __i < eightPalaceClientList_.size(); __i++) {
                __size += eightPalaceClientList_.get(__i).size();
            }
        }

        // isDefault
        __size += 2;

        return __size;
    }

    @Override
    public void packData(PackData __outPack) {
        final byte type = 2;

        // 字段个数
        __outPack.packByte(type);

        // eightPalaceClientList
        __outPack.packByte((byte) 4);
        // The list tag is followed by the element tag, then by the count or the zero byte.
        __outPack.packByte((byte) 6);
        if (eightPalaceClientList_ == null) {
            __outPack.packByte((byte) 0);
        } else {
            __outPack.packInt(eightPalaceClientList_.size());
            for (int i = 0; i < eightPalaceClientList_.size(); i++) {
                eightPalaceClientList_.get(i).packData(__outPack);
            }
        }

        // isDefault
        __outPack.packByte((byte) 1);
        __outPack.packBool(isDefault_);
    }

    @Override
    public void unpackData(PackData __inPack) throws PackException {
        byte type = __inPack.unpackByte();

        if (type < 2) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        // eightPalaceClientList
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 4)) {
            int __length = __inPack.unpackInt();

            if (__length > 10 * 1024 * 1024 || __length < 0) {
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            }

            // With length 0 no list is created and eightPalaceClientList_ keeps its previous
            // value, which is null on a fresh object, so an empty list from a peer reads back as
            // null.
            if (__length > 0) {
                eightPalaceClientList_ = new ArrayList<EightPalaceClientInfo>(__length);
            }

            for (int __i = 0; __i < __length; __i++) {
                EightPalaceClientInfo em = new EightPalaceClientInfo();
                em.unpackData(__inPack);
                // Elements go into the list created above, whose capacity was set from the length
                // that passed the bound check.
                eightPalaceClientList_.add(em);
            }
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // isDefault
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 1)) {
            isDefault_ = __inPack.unpackBool();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // Each field past the two known ones gets one peekField call.
        for (byte i = 2; i < type; i++) {
            __inPack.peekField();
        }
    }

}
