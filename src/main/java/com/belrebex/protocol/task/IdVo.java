/*
 * Carries a single long id in the PackData format: packData writes a field count of one, a type
 * byte and the long, size() reports that exact length, and unpackData reads it back.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class IdVo implements PackStruct {

    protected long id_;

    public IdVo() {
    }

    /**
     * @return 返回名字列表，按照序号排序
     */
    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> names = new java.util.ArrayList<String>(1);
        names.add("id");
        return names;
    }

    public long getId() {
        return id_;
    }

    public void setId(long id) {
        id_ = id;
    }

    /**
     * @return 当前数据的字节长度
     */
    @Override
    public int size() {
        // 2 covers the field-count byte and the id's type byte; the long's own length comes from
        // PackData.getSize.
        int total_size = 2;
        total_size += PackData.getSize(id_);
        return total_size;
    }

    /**
     * @param pd 封包数据对象
     */
    @Override
    public void packData(PackData pd) {
        byte field_num = 1;
        pd.packByte(field_num);

        pd.packByte((byte)2);
        pd.packLong(id_);
    }

    /**
     * @param pd 封包数据对象
     */
    @Override
    public void unpackData(PackData pd) throws PackException {
        // A count of zero is rejected, but counts above one are accepted: the id is read as the
        // first field and the loop below skips each extra field, so a sender with more fields
        // still decodes.
        byte field_num = pd.unpackByte();
        if(field_num < 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = pd.unpackLong();

        for(byte i = 1; i < field_num; i++) {
            pd.peekField();
        }
    }
}
