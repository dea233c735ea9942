/*
 * Describes one room's id, its name and a list of MeetingRoomBookingInfo entries, and converts
 * them to and from PackData's tagged layout. All three fields are always written, and unpackData()
 * requires at least three. Each booking entry sizes, packs and unpacks itself through its own
 * methods. size(), packData() and unpackData() here call those methods per element and must stay
 * in step with one another.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingRoomUsedInfo implements PackStruct {

    protected long roomId_;
    protected String roomName_;
    /**
     * Null is written as a single zero byte where the count would be. A zero count on input leaves
     * the field unchanged.
     */
    protected ArrayList<MeetingRoomBookingInfo> bookingInfos_;

    /**
     * Only roomId_ gets a default here; roomName_ and bookingInfos_ start out null.
     */
    public MeetingRoomUsedInfo() {
        roomId_ = 0;

    }

    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(3);
        fieldName.add("roomId");
        fieldName.add("roomName");
        fieldName.add("bookingInfos");
        return fieldName;
    }

    public long getRoomId() {
        return roomId_;
    }

    public void setRoomId(long roomId_) {
        this.roomId_ = roomId_;
    }

    public String getRoomName() {
        return roomName_;
    }

    public void setRoomName(String roomName_) {
        this.roomName_ = roomName_;
    }

    public ArrayList<MeetingRoomBookingInfo> getBookingInfos() {
        return bookingInfos_;
    }

    public void setBookingInfos(ArrayList<MeetingRoomBookingInfo> bookingInfos_) {
        this.bookingInfos_ = bookingInfos_;
    }

    /**
     * Adds 1 for the count, 1 + getSize for the id, 1 + getSize for the name and 2 for the array
     * header. It then adds the encoded length plus each entry's own size(), or 1 for a null list.
     */
    public int size() {
        int size = 0;

        size++;

        size++;
        size += PackData.getSize(roomId_);
        size++;
        size += PackData.getSize(roomName_);
        size += 2;
        if (bookingInfos_ == null) {
            size++;
        } else {
            size += PackData.getSize(bookingInfos_.size());
            for (int i = 0; i < bookingInfos_.size(); i++) {
                size += bookingInfos_.get(i).size();
            }
        }

        return size;
    }

    public void packData(PackData data) {

        byte field = 3;

        data.packByte(field); //TagNum
        data.packByte((byte) 2); //base type
        data.packLong(roomId_);
        data.packByte((byte) 3);
        data.packString(roomName_);
        data.packByte((byte) 4); //Array
        // Code 6 is the element type written for these nested entries, each of which is packed by
        // its own packData().
        data.packByte((byte) 6); //base type
        if (bookingInfos_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(bookingInfos_.size());
            for (int i = 0; i < bookingInfos_.size(); i++) {
                bookingInfos_.get(i).packData(data);
            }
        }
    }

    public void unpackData(PackData data) throws PackException {
        byte tagNum = data.unpackByte();

        // All three fields are mandatory, so a count of 2 fails with code 3.
        if (tagNum < 3) {
            throw new PackException((byte) 3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException((byte) 5,
                    "PACK_TYPEMATCH_ERROR");
        }
        this.roomId_ = data.unpackLong();
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException((byte) 5,
                    "PACK_TYPEMATCH_ERROR");
        }
        this.roomName_ = data.unpackString();
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException((byte) 5,
                    "PACK_TYPEMATCH_ERROR");
        }
        int bookingInfosSize = data.unpackInt();
        if (bookingInfosSize > (10 * 1024 * 1024) || bookingInfosSize < 0) {
            throw new PackException((byte) 3, "PACK_LENGTH_ERROR");
        }
        if (bookingInfosSize > 0) {
            this.bookingInfos_ = new ArrayList<MeetingRoomBookingInfo>(
                    bookingInfosSize);
        }

        // Each entry is built fresh and reads its own fields. An exception inside one entry
        // propagates to the caller after the earlier entries have already been added.
        for (int loc = 0; loc < bookingInfosSize; loc++) {
            MeetingRoomBookingInfo val = new MeetingRoomBookingInfo();
            val.unpackData(data);
            this.bookingInfos_.add(val);
        }

        // Starts at 3, the number of fields read above, and calls peekField once for each extra
        // field.
        for (int i = 3; i < tagNum; i++) {
            data.peekField();
        }
    }

}
