/*
 * Holds a maxId counter and an ordered list of type ids and converts them to and from PackData's
 * tagged layout. Both fields are always written, and unpackData() rejects fewer than two. size()
 * mirrors packData() exactly: a count byte, a typed long, then an array header followed by the
 * list length and each long, or a single byte for a null list.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingRoomTypeSettingBlob implements PackStruct {

    protected long maxId_; //系统已使用的最大ID
    /**
     * List order is written and read back unchanged, duplicates included. A null list is packed as
     * one zero byte where the count would go.
     */
    protected ArrayList<Long> sortedIds_; //包含的会议室类型ID

    public MeetingRoomTypeSettingBlob() {
        maxId_ = 0;

    }

    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(2);
        fieldName.add("maxId");
        fieldName.add("sortedIds");
        return fieldName;
    }

    public long getMaxId() {
        return maxId_;
    }

    public void setMaxId(long maxId_) {
        this.maxId_ = maxId_;
    }

    public ArrayList<Long> getSortedIds() {
        return sortedIds_;
    }

    public void setSortedIds(ArrayList<Long> sortedIds_) {
        this.sortedIds_ = sortedIds_;
    }

    /**
     * Sums 1 for the count, 1 + getSize(maxId_), 2 for the array header, and either 1 for a null
     * list or the encoded length plus every element. An empty non-null list adds getSize(0)
     * instead of 1.
     */
    public int size() {
        int size = 0;

        size++;

        size++;
        size += PackData.getSize(maxId_);
        size += 2;
        if (sortedIds_ == null) {
            size++;
        } else {
            size += PackData.getSize(sortedIds_.size());
            for (int i = 0; i < sortedIds_.size(); i++) {
                size += PackData.getSize(sortedIds_.get(i).longValue());
            }
        }

        return size;
    }

    public void packData(PackData data) {

        byte field = 2;

        data.packByte(field); //TagNum
        data.packByte((byte) 2); //base type
        data.packLong(maxId_);
        data.packByte((byte) 4); //Array
        data.packByte((byte) 2); //base type
        if (sortedIds_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(sortedIds_.size());
            for (int i = 0; i < sortedIds_.size(); i++) {
                data.packLong(sortedIds_.get(i).longValue());
            }
        }
    }

    public void unpackData(PackData data) throws PackException {
        byte tagNum = data.unpackByte();

        // Both fields are mandatory, so a count below 2 fails with code 3.
        if (tagNum < 2) {
            throw new PackException((byte) 3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException((byte) 5,
                    "PACK_TYPEMATCH_ERROR");
        }
        this.maxId_ = data.unpackLong();
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException((byte) 5,
                    "PACK_TYPEMATCH_ERROR");
        }
        int sortedIdsSize = data.unpackInt();
        // Negative counts and counts above 10,485,760 are rejected before the ArrayList is created
        // with that capacity.
        if (sortedIdsSize > (10 * 1024 * 1024) || sortedIdsSize < 0) {
            throw new PackException((byte) 3, "PACK_LENGTH_ERROR");
        }
        // A zero count keeps the previous list, null on a fresh object, instead of creating an
        // empty one.
        if (sortedIdsSize > 0) {
            this.sortedIds_ = new ArrayList<Long>(sortedIdsSize);
        }

        for (int loc = 0; loc < sortedIdsSize; loc++) {
            Long val = new Long(data.unpackLong());
            this.sortedIds_.add(val);
        }

        // Calls peekField for each field past the two this class reads.
        for (int i = 2; i < tagNum; i++) {
            data.peekField();
        }
    }

}
