/*
 * Holds one configuration entry as a key string and a content string, and converts it to and from
 * the packed binary form used by PackData. size() gives the byte count that packData writes, so
 * callers can allocate an exact buffer before packing. unpackData reads the same layout back and
 * tolerates senders that append further fields.
 */
package com.belrebex.protocol.baasconfig;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BaasConfig implements PackStruct {

    protected String key_;
    protected String content_;

    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(2);
        ret.add("key");
        ret.add("content");

        return ret;
    }


    public BaasConfig() {
    }

    public String getKey() {
        return key_;
    }

    public void setKey(String value) {
        this.key_ = value;
    }

    public String getContent() {
        return content_;
    }

    public void setContent(String value) {
        this.content_ = value;
    }

    /* 获取当前结构的内存数据长度 */
    public int size() {
        // Three header bytes: the field-count byte plus one type byte before each string, as
        // packData writes them.
        int retsize = 3;
        retsize += PackData.getSize(key_); /* get String size */
        retsize += PackData.getSize(content_); /* get String size */
        return retsize;
    }

    public void packData(PackData outpack) {

        /* 写入字段总个数 */
        outpack.packByte((byte)2);

        /* 写入key_的类型 */
        outpack.packByte((byte)3);
        /* add key_ to outpack_ */
        outpack.packString(key_);
        /* 写入content_的类型 */
        outpack.packByte((byte)3);
        /* add content_ to outpack_ */
        outpack.packString(content_);

    }

    public void unpackData(PackData inpack) throws PackException {
        /* 获取能支持的最大个数 */
        int maxparamnum = 2;

        /* 获取打包的字段个数，并获取实际应该解包的最大个数 */
        byte version = inpack.unpackByte();
        // The count byte written by the sender caps how many fields are read. With a count of 4,
        // only two are read here and the loop at the end skips the other two.
        maxparamnum = maxparamnum<version?maxparamnum:version;

        /* 1、判断长度是否足够，不够返回PACK_LENGTH_ERROR  */
        if( version < 2 ) throw new PackException(
                3, "PACK_LENGTH_ERROR");
        /* 2、判断数据类型是否匹配，不匹配返回PACK_TYPEMATCH_ERROR  */
        if(!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)3)) throw new PackException(
                5, "PACK_TYPEMATCH_ERROR");
        /* get String key_ from inpack */
        key_ = inpack.unpackString();
        /* 2、判断数据类型是否匹配，不匹配返回PACK_TYPEMATCH_ERROR  */
        if(!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)3)) throw new PackException(
                5, "PACK_TYPEMATCH_ERROR");
        /* get String content_ from inpack */
        content_ = inpack.unpackString();

        /* 多余的数据直接丢弃 */
        for (int i = maxparamnum; i<version;i++) {
            // Fields beyond the two known ones are skipped so the stream stays aligned for
            // whatever the caller reads next.
            inpack.peekField();
        }
    }

}
