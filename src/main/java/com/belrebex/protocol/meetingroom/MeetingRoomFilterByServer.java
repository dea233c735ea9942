/*
 * Carries two optional sets of ids, room addresses and room types, and converts them to and from
 * the tagged binary layout of PackData. size() predicts the number of bytes packData() writes, so
 * the two must change together; unpackData() reads the same layout back. Each written field is an
 * array header, a count and the longs in ascending TreeSet order. Trailing null sets are left off
 * by lowering the leading field count.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public class MeetingRoomFilterByServer implements PackStruct {

    /**
     * Null means absent. A null set that comes before a non-null one is still written, as a single
     * zero byte in place of the count.
     */
    protected TreeSet<Long> roomAddrIds_;

    protected TreeSet<Long> roomTypeIds_;

    public MeetingRoomFilterByServer() {

    }

    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(2);
        fieldName.add("roomAddrIds");
        fieldName.add("roomTypeIds");
        return fieldName;
    }

    public TreeSet<Long> getRoomAddrIds() {
        return roomAddrIds_;
    }

    public void setRoomAddrIds(TreeSet<Long> roomAddrIds_) {
        this.roomAddrIds_ = roomAddrIds_;
    }

    public TreeSet<Long> getRoomTypeIds() {
        return roomTypeIds_;
    }

    public void setRoomTypeIds(TreeSet<Long> roomTypeIds_) {
        this.roomTypeIds_ = roomTypeIds_;
    }

    /**
     * Counts one byte for the field count. Each written field adds two header bytes plus the
     * encoded count and each element's encoded length, or one byte for a null set, mirroring
     * packData step by step. For example, roomAddrIds {5} with roomTypeIds null gives field 1 and
     * a total of 1 + 2 + getSize(1) + getSize(5).
     */
    public int size() {
        int size = 0;
        // Trailing nulls are trimmed: both sets present gives 2, only roomTypeIds null gives 1,
        // and both null gives 0. If roomAddrIds is null but roomTypeIds is set, the count is still
        // 2.
        byte field = 2;
        if (roomTypeIds_ == null) {
            field--;
            if (roomAddrIds_ == null) {
                field--;
            }
        }
        size++;
        if (field != 0) {
            size += 2;
            if (roomAddrIds_ == null) {
                size++;
            } else {
                size += PackData.getSize(roomAddrIds_.size());
                for (Iterator<Long> it = roomAddrIds_.iterator(); it
                        .hasNext();) {
                    Long val = it.next();
                    size += PackData.getSize(val.longValue());
                }
            }

            if (field != 1) {
                size += 2;
                if (roomTypeIds_ == null) {
                    size++;
                } else {
                    size += PackData.getSize(roomTypeIds_.size());
                    for (Iterator<Long> it = roomTypeIds_.iterator(); it
                            .hasNext();) {
                        Long val = it.next();
                        size += PackData.getSize(val.longValue());
                    }
                }
            }
        }
        return size;
    }

    public void packData(PackData data) {

        byte field = 2;
        if (roomTypeIds_ == null) {
            field--;
            if (roomAddrIds_ == null) {
                field--;
            }
        }

        // The reader uses this count to know how many fields follow, so with 1 it stops after
        // roomAddrIds.
        data.packByte(field); //TagNum
        if (field != 0) {
            data.packByte((byte) 4); //Array
            data.packByte((byte) 2); //base type
            if (roomAddrIds_ == null) {
                data.packByte((byte) 0);
            } else {
                // TreeSet iteration yields the ids in ascending order, and each is written as a
                // long after the count.
                data.packInt(roomAddrIds_.size());
                for (Iterator<Long> it = roomAddrIds_.iterator(); it
                        .hasNext();) {
                    Long val = it.next();
                    data.packLong(val.longValue());
                }
            }
            if (field != 1) {
                data.packByte((byte) 4);
                data.packByte((byte) 2);
                if (roomTypeIds_ == null) {
                    data.packByte((byte) 0);
                } else {
                    data.packInt(roomTypeIds_.size());
                    for (Iterator<Long> it = roomTypeIds_.iterator(); it
                            .hasNext();) {
                        Long val = it.next();
                        data.packLong(val.longValue());
                    }
                }
            }
        }
    }

    /**
     * Reads the field count, then up to two arrays. A wrong type code or a count outside 0 to
     * 10,485,760 is rejected with a PackException.
     */
    public void unpackData(PackData data) throws PackException {
        byte tagNum = data.unpackByte();

        if (tagNum >= 1) {
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException((byte) 5,
                        "PACK_TYPEMATCH_ERROR");
            }
            int roomAddrIdsSize = data.unpackInt();
            if (roomAddrIdsSize > (10 * 1024 * 1024) || roomAddrIdsSize < 0) {
                throw new PackException((byte) 3,
                        "PACK_LENGTH_ERROR");
            }
            // A zero count leaves the field as it was, so on a fresh object an empty array comes
            // back as null rather than an empty set.
            if (roomAddrIdsSize > 0) {
                this.roomAddrIds_ = new TreeSet<Long>();
            }

            for (int loc = 0; loc < roomAddrIdsSize; loc++) {
                Long val = new Long(data.unpackLong());
                // Duplicate ids collapse in the set, so its size can end up below the count read.
                this.roomAddrIds_.add(val);
            }
            if (tagNum >= 2) {
                if (!PackData.matchType(data.unpackFieldType().baseType_,
                        (byte) 4)) {
                    throw new PackException((byte) 5,
                            "PACK_TYPEMATCH_ERROR");
                }
                int roomTypeIdsSize = data.unpackInt();
                if (roomTypeIdsSize > (10 * 1024 * 1024) || roomTypeIdsSize < 0) {
                    throw new PackException((byte) 3,
                            "PACK_LENGTH_ERROR");
                }
                if (roomTypeIdsSize > 0) {
                    this.roomTypeIds_ = new TreeSet<Long>();
                }

                for (int loc = 0; loc < roomTypeIdsSize; loc++) {
                    Long val = new Long(data.unpackLong());
                    this.roomTypeIds_.add(val);
                }
            }
        }
        // Calls peekField once for each field beyond the two this class reads; for example, a
        // count of 4 gives two calls.
        for (int i = 2; i < tagNum; i++) {
            data.peekField();
        }
    }

}
