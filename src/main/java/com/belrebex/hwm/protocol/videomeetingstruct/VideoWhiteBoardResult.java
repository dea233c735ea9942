/*
 * Holds one board identifier for a whiteboard share and packs it with PackData. A boardId_ of 0 is
 * treated as absent: size() and packData() then emit only the count byte, and unpackData() leaves
 * the field unchanged when the count is 0.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoWhiteBoardResult implements PackStruct {
    /**
     * 结果（当前时间戳，便于补充白板信息）
     */
    protected long boardId_;
    public VideoWhiteBoardResult() {
        this.boardId_ = 0;
    }

    public static ArrayList<String> names() {
        ArrayList<String> tmpArray = new ArrayList<String>(1);
        tmpArray.add("boardId");
        return tmpArray;
    }
    public long getBoardId() {
        return this.boardId_;
    }
    public void setBoardId(long l) {
        this.boardId_ = l;
    }
    /**
     * Gives 1 when boardId_ is 0, for the count byte alone; otherwise it gives 1 plus 1 tag byte
     * plus the packed size of the long, matching what packData() writes.
     */
    public int size() {
        byte payloadCount;
        if (this.boardId_ == 0) {
            payloadCount = 0;
        } else {
            payloadCount = 1;
        }

        int reallength = 1;	// for fieldnum
        if (payloadCount != 0) {
            reallength++;
            reallength += PackData.getSize(this.boardId_);    // boardId_
        }
        return reallength;
    }
    public void packData(PackData packData) {
        byte payloadCount;
        if (this.boardId_ == 0) {
            payloadCount = 0;
        } else {
            payloadCount = 1;
        }
        packData.packByte(payloadCount );	// fieldnum

        if (payloadCount != 0) {
            packData.packByte((byte)2);	// tag
            packData.packLong(this.boardId_);	// boardId_
        }
    }
    /**
     * A count of 0 reads nothing and keeps the current boardId_. field starts at 1 to stand for
     * the one known field, so any further fields are skipped with peekField().
     */
    public void unpackData(PackData packData) throws com.belrebex.base.component.aace.packer.PackException {
        byte payloadCount=packData.unpackByte();
        byte field=1;
        if(payloadCount>=field){
            if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2)) //matchtype
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.boardId_= packData.unpackLong();	// boardId_

        }
        for(;field<payloadCount;field++)
            packData.peekField();	//跳过废弃payload
    }
}
