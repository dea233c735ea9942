/*
 * Holds a source id and file name pair and packs it as a two-field struct in the same PackData
 * format; VideoMeetingDetail uses it as the element type of its editShareInfos_ list. Both strings
 * are always written, so the packed length depends only on them.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoMeetingEditFileInfo implements PackStruct {
    /**
     * 成员声明
     */
    protected String sourceId_;
    protected String fileName_;

    /**
     * 成员获取方法
     */
    public String getSourceId() {
        return sourceId_;
    }

    public String getFileName() {
        return fileName_;
    }

    /**
     * 成员设置方法
     */
    public void setSourceId(String sourceId) {
        this.sourceId_ = sourceId;
    }

    public void setFileName(String fileName) {
        this.fileName_ = fileName;
    }

    /**
     * 3 = one count byte plus one type tag per string, since neither field is optional.
     */
    public int size() {
        int nSize = 0;
        nSize += 3;
        nSize += PackData.getSize(sourceId_);
        nSize += PackData.getSize(fileName_);
        return nSize;
    }

    public void packData(PackData data)
    {
        // Always 2, because this struct has no optional fields to trim.
        byte nFieldCount = 2;
        data.packByte(nFieldCount);

        data.packByte((byte) 3);
        data.packString(sourceId_);

        data.packByte((byte) 3);
        data.packString(fileName_);

    }

    /**
     * Rejects fewer than two fields and reads both strings after checking their tags. It then
     * calls peekField once for each field beyond the two known ones.
     */
    public void unpackData(PackData data) throws PackException {
        byte nFieldCount = data.unpackByte();
        if (nFieldCount < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 3) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        sourceId_ = data.unpackString();

        if (PackData.matchType(data.unpackFieldType().baseType_, (byte) 3) == false)
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        fileName_ = data.unpackString();

        for (int nCur = 2; nCur < nFieldCount; nCur++)
            data.peekField();
    }

    public static ArrayList<String> names() {
        ArrayList<String> names  = new ArrayList<String>(2);
        names.add("sourceId");
        names.add("fileName");

        return names;
    }
}
