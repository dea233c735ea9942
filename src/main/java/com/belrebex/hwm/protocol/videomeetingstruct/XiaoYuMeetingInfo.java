/*
 * Holds the access number for a meeting of the XiaoYu access type and packs it with PackData as a
 * message that always carries exactly one string field.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class XiaoYuMeetingInfo implements PackStruct {
    protected String accessNumber_;
    public XiaoYuMeetingInfo() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> tmpArray = new ArrayList<String>(1);
        tmpArray.add("accessNumber");
        return tmpArray;
    }
    public String getAccessNumber() {
        return this.accessNumber_;
    }
    public void setAccessNumber(String s) {
        this.accessNumber_ = s;
    }
    /**
     * Counts one byte for the field count, one tag byte and the packed size of accessNumber_,
     * matching the single field packData() writes.
     */
    public int size() {
        int reallength = 1;	// for fieldnum
        reallength++;
        reallength += PackData.getSize(this.accessNumber_);	// accessNumber_
        return reallength;
    }
    public void packData(PackData packData) {
        byte payloadCount;
        payloadCount = 1;
        packData.packByte(payloadCount );	// fieldnum
        packData.packByte((byte)3);	// tag
        packData.packString(this.accessNumber_);	// accessNumber_
    }
    /**
     * Requires at least one field, failing with code 3 otherwise, and a string tag, failing with
     * code 5 otherwise, then reads accessNumber_.
     */
    public void unpackData(PackData packData) throws com.belrebex.base.component.aace.packer.PackException {
        byte payloadCount=packData.unpackByte();
        if(payloadCount<1)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        byte field=1;
        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3)) //matchtype
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.accessNumber_= packData.unpackString();	// accessNumber_
        // field starts at 1 for the one known field, so peekField() skips any fields after it and
        // longer messages still parse.
        for(;field<payloadCount;field++)
            packData.peekField();	//跳过废弃payload
    }
}
