/*
 * Receives a packed setMeetRoomApproveStatus request, decodes its fields in a fixed order and
 * passes them to a subclass callback. registerHandler binds the service and method names to
 * __setMeetRoomApproveStatus on this instance through aaceMgr_. That method parses the byte array,
 * checks each type code and returns a status number.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class MeetingRoomInterface extends AaceHandler {

    protected abstract void setMeetRoomApproveStatus(long meetRoomId, String meetRoomName, long userId, String userName,
            int status, long updateTime);

    /**
     * Returns false as soon as the registration call reports failure, and true otherwise.
     */
    protected boolean registerHandler() {
        if (!aaceMgr_.registerHandler("MeetingRoom", "setMeetRoomApproveStatus", this, "__setMeetRoomApproveStatus",
                0)) {
            return false;
        }

        return true;
    }

    /**
     * Returns 6 if any field is missing or has the wrong type, and then the callback is never
     * called. Otherwise it calls the callback and returns -90005.
     */
    public int __setMeetRoomApproveStatus(byte[] in) {

        // Only updateTime needs a starting value: every other local is assigned before the
        // callback runs, and the catch block returns early, which satisfies the compiler's
        // definite-assignment check.
        long meetRoomId;
        String meetRoomName;
        long userId;
        String userName;
        int status;
        long updateTime = 0;

        PackData data = new PackData();
        data.resetInBuff(in);
        try {
            byte tagNum = data.unpackByte();

            // At least five fields are required. With a count of 4 the request fails with code 3
            // before any field is read.
            if (tagNum < 5) {
                throw new PackException((byte) 3, "PACK_LENGTH_ERROR");
            }
            // Type code 2 is expected before the room id, the user id and the status, and code 3
            // before the two names.
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException((byte) 5, "PACK_TYPEMATCH_ERROR");
            }
            meetRoomId = data.unpackLong();
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException((byte) 5, "PACK_TYPEMATCH_ERROR");
            }
            meetRoomName = data.unpackString();
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException((byte) 5, "PACK_TYPEMATCH_ERROR");
            }
            userId = data.unpackLong();
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException((byte) 5, "PACK_TYPEMATCH_ERROR");
            }
            userName = data.unpackString();
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException((byte) 5, "PACK_TYPEMATCH_ERROR");
            }
            status = data.unpackInt();

            // the optional sixth field defaults to 0
            if (tagNum >= 6) {
                if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
                    throw new PackException((byte) 5, "PACK_TYPEMATCH_ERROR");
                }
                updateTime = data.unpackLong();
            }

        } catch (PackException e) {
            return 6;
        }

        // Reached only when every required field decoded without error.
        setMeetRoomApproveStatus(meetRoomId, meetRoomName, userId, userName, status, updateTime);
        return -90005;
    }

}
