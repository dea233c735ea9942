/*
 * Contract for types that report their packed size and can pack or unpack themselves through
 * PackData.
 */
package com.belrebex.base.component.aace.packer;

public interface PackStruct {

    // 获得打包后的数据长度
    int size();

    // 打包
    void packData(PackData packdata);

    // 解包
    void unpackData(PackData packdata) throws PackException;

}
