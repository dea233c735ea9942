package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

/**
 * Each remote method has a static packer that builds the request bytes and a static unpacker that
 * maps a ResponseNode into caller-supplied holders and a retcode. There are also overloads that
 * default to a 10000 timeout with synchronous invocation. Field order and type tags must match the
 * MeetingInvite service definition exactly.
 */
public class MeetingInviteClient extends AaceCaller {

    /**
     * Fields are read strictly in order: meetingId, then the meetingInfo list, then nextCookie.
     * Because this order mirrors the reply layout, reordering the reads corrupts every later
     * field.
     */
    public static int __unpackGetMyMeetingList(ResponseNode rsp, MutableLong meetingId, ArrayList<MeetingBasicInfo> meetingInfo, MutableString nextCookie) {

        // A transport or framework error code is returned before any body decoding, so the output
        // holders keep their previous contents.
        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            // If even the leading retcode cannot be read, the reply is unusable and nothing else
            // is decoded.
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 meetingId
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            meetingId.set(unpacker.unpackLong());
            // field #1 meetingInfo
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int meetingInfo_size = unpacker.unpackInt();
            // The element count is bounded to the range 0 through 10*1024*1024 before
            // ensureCapacity, so a corrupt or hostile count cannot force a huge allocation or a
            // negative capacity.
            if( meetingInfo_size > 10*1024*1024 || meetingInfo_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            meetingInfo.ensureCapacity( meetingInfo_size);
            for (int index = 0; index < meetingInfo_size; ++index) {
                MeetingBasicInfo element = new MeetingBasicInfo();
                element.unpackData(unpacker);
                // Elements are appended to whatever the caller's list already holds, and the list
                // is not cleared first. On a decode error partway through, the list keeps the
                // elements read so far.
                meetingInfo.add(element);
            }
            // field #2 nextCookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            nextCookie.set(unpacker.unpackString());
        } catch(PackException e) {
            // A PackException raised after a nonzero server retcode was read keeps that server
            // code. Only an otherwise successful reply that fails to decode is reported as -90006.
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    /**
     * 获取个人相关会议列表
     */
    public int getMyMeetingList(long userId, MeetingFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingBasicInfo> meetingInfo, MutableString nextCookie){
        // Defaults are a 10000 timeout and a synchronous call. This overload relies on a request
        // packer declared elsewhere in the class.
        return getMyMeetingList(userId, filter, lastId, pageSize, meetingId, meetingInfo, nextCookie, 10000, true);
    }

    /**
     * 获取个人相关会议列表
     */
    public int getMyMeetingList(long userId, MeetingFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingBasicInfo> meetingInfo, MutableString nextCookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "getMyMeetingList", __packGetMyMeetingList(userId, filter, lastId, pageSize), timeout, isSync);
        return __unpackGetMyMeetingList(rsp, meetingId, meetingInfo, nextCookie);
    }

    /**
     * Packs a single list-of-long argument: the field count, the list type tag, the element type
     * tag, then the count and each id.
     */
    public static byte[] __packGetMeetingForRoomDisplayList(ArrayList<Long> meetingIds) {
        PackData packer = new PackData();
        int size;
        if (meetingIds == null) {
            // A null list is sent as the three header bytes plus a single zero byte for the count,
            // so four bytes in total.
            size = 4;
        } else {
            // Size is three header bytes (field count, field type tag, element type tag) plus the
            // encoded count plus each encoded id. For two ids that each encode in one byte and a
            // count that encodes in one byte, that gives 3 + 1 + 1 + 1 = 6 bytes.
            size = 3 + PackData.getSize(meetingIds.size());
            for (int i = 0; i < meetingIds.size(); ++i) {
                size += PackData.getSize(meetingIds.get(i).longValue());
            }
        }
        // The buffer is sized exactly from PackData.getSize, so every pack call below must match
        // the size sum one-for-one. Adding a field without adding its size here overruns the
        // array.
        byte[] bytes = new byte[size];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)1);
        packer.packByte((byte)4);
        packer.packByte((byte)2);
        if( meetingIds == null) {
            // A null list goes out as a zero count, the same bytes as an empty list, so the server
            // cannot tell the two apart.
            packer.packByte((byte)0);
        } else {
            packer.packInt( meetingIds.size());
            for( int i = 0; i < meetingIds.size(); ++i) {
                packer.packLong(meetingIds.get(i));
            }
        }

        return bytes;
    }

    /**
     * The reply has two fields, the displayList entries followed by lastCookie.
     */
    public static int __unpackGetMeetingForRoomDisplayList(ResponseNode rsp, ArrayList<MeetingForRoomDisplayInfo> displayList, MutableString lastCookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 displayList
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int displayList_size = unpacker.unpackInt();
            if( displayList_size > 10*1024*1024 || displayList_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            displayList.ensureCapacity( displayList_size);
            for (int index = 0; index < displayList_size; ++index) {
                MeetingForRoomDisplayInfo element = new MeetingForRoomDisplayInfo();
                element.unpackData(unpacker);
                displayList.add(element);
            }
            // field #1 lastCookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            lastCookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    public int getMeetingForRoomDisplayList(ArrayList<Long> meetingIds, ArrayList<MeetingForRoomDisplayInfo> displayList, MutableString lastCookie){
        return getMeetingForRoomDisplayList(meetingIds, displayList, lastCookie, 10000, true);
    }

    public int getMeetingForRoomDisplayList(ArrayList<Long> meetingIds, ArrayList<MeetingForRoomDisplayInfo> displayList, MutableString lastCookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "getMeetingForRoomDisplayList", __packGetMeetingForRoomDisplayList(meetingIds), timeout, isSync);
        return __unpackGetMeetingForRoomDisplayList(rsp, displayList, lastCookie);
    }

    public static byte[] __packGetMeetingListWithRoom(long userId) {
        PackData packer = new PackData();
        // Two bytes cover the field count and the single type tag ahead of userId.
        byte[] bytes = new byte[2 + PackData.getSize(userId)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)1);
        packer.packByte((byte)2);
        packer.packLong(userId);

        return bytes;
    }

    /**
     * The reply has two fields, the items followed by cookie.
     */
    public static int __unpackGetMeetingListWithRoom(ResponseNode rsp, ArrayList<MeetingListWithRoomItem> items, MutableString cookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 items
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int items_size = unpacker.unpackInt();
            if( items_size > 10*1024*1024 || items_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            items.ensureCapacity( items_size);
            for (int index = 0; index < items_size; ++index) {
                MeetingListWithRoomItem element = new MeetingListWithRoomItem();
                element.unpackData(unpacker);
                items.add(element);
            }
            // field #1 cookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            cookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    public int getMeetingListWithRoom(long userId, ArrayList<MeetingListWithRoomItem> items, MutableString cookie){
        return getMeetingListWithRoom(userId, items, cookie, 10000, true);
    }

    public int getMeetingListWithRoom(long userId, ArrayList<MeetingListWithRoomItem> items, MutableString cookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "getMeetingListWithRoom", __packGetMeetingListWithRoom(userId), timeout, isSync);
        return __unpackGetMeetingListWithRoom(rsp, items, cookie);
    }

    public static byte[] __packFilterMeetingListWithRoom(long userId, MeetingWithRoomFilter filter, long lastId, int pageSize) {
        PackData packer = new PackData();
        // The constant 5 counts one field-count byte and four type tags, one per argument. The
        // filter contributes its own size() because packData writes a nested structure of that
        // length.
        byte[] bytes = new byte[5 + PackData.getSize(userId) + filter.size() + PackData.getSize(lastId) + PackData.getSize(pageSize)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)4);
        packer.packByte((byte)2);
        packer.packLong(userId);
        packer.packByte((byte)6);
        filter.packData(packer);
        packer.packByte((byte)2);
        packer.packLong(lastId);
        packer.packByte((byte)2);
        packer.packInt(pageSize);

        return bytes;
    }

    /**
     * The reply has three fields: meetingId, a nested filterResult structure, and nextCookie.
     */
    public static int __unpackFilterMeetingListWithRoom(ResponseNode rsp, MutableLong meetingId, MeetingWithRoomFilterResult filterResult, MutableString nextCookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 meetingId
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            meetingId.set(unpacker.unpackLong());
            // field #1 filterResult
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // Reassigning a null filterResult only changes the local variable, so the caller never
            // sees that decoded result. A caller must pass a non-null holder to receive it.
            if (filterResult == null) filterResult = new MeetingWithRoomFilterResult();
            filterResult.unpackData(unpacker);
            // field #2 nextCookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            nextCookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    /**
     * 根据条件过滤会议列表
     */
    public int filterMeetingListWithRoom(long userId, MeetingWithRoomFilter filter, long lastId, int pageSize, MutableLong meetingId, MeetingWithRoomFilterResult filterResult, MutableString nextCookie){
        return filterMeetingListWithRoom(userId, filter, lastId, pageSize, meetingId, filterResult, nextCookie, 10000, true);
    }

    /**
     * 根据条件过滤会议列表
     */
    public int filterMeetingListWithRoom(long userId, MeetingWithRoomFilter filter, long lastId, int pageSize, MutableLong meetingId, MeetingWithRoomFilterResult filterResult, MutableString nextCookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "filterMeetingListWithRoom", __packFilterMeetingListWithRoom(userId, filter, lastId, pageSize), timeout, isSync);
        return __unpackFilterMeetingListWithRoom(rsp, meetingId, filterResult, nextCookie);
    }

    /**
     * The layout is identical to __packFilterMeetingListWithRoom, differing only in the filter
     * type.
     */
    public static byte[] __packGetMyMeetingListByPage(long userId, MeetingListFilter filter, long lastId, int pageSize) {
        PackData packer = new PackData();
        byte[] bytes = new byte[5 + PackData.getSize(userId) + filter.size() + PackData.getSize(lastId) + PackData.getSize(pageSize)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)4);
        packer.packByte((byte)2);
        packer.packLong(userId);
        packer.packByte((byte)6);
        filter.packData(packer);
        packer.packByte((byte)2);
        packer.packLong(lastId);
        packer.packByte((byte)2);
        packer.packInt(pageSize);

        return bytes;
    }

    public static int __unpackGetMyMeetingListByPage(ResponseNode rsp, MutableLong meetingId, ArrayList<MeetingListBasicItem> items, MutableString nextCookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 meetingId
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            meetingId.set(unpacker.unpackLong());
            // field #1 items
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int items_size = unpacker.unpackInt();
            if( items_size > 10*1024*1024 || items_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            items.ensureCapacity( items_size);
            for (int index = 0; index < items_size; ++index) {
                MeetingListBasicItem element = new MeetingListBasicItem();
                element.unpackData(unpacker);
                items.add(element);
            }
            // field #2 nextCookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            nextCookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    /**
     * 获取个人相关会议列表
     */
    public int getMyMeetingListByPage(long userId, MeetingListFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingListBasicItem> items, MutableString nextCookie){
        return getMyMeetingListByPage(userId, filter, lastId, pageSize, meetingId, items, nextCookie, 10000, true);
    }

    /**
     * 获取个人相关会议列表
     */
    public int getMyMeetingListByPage(long userId, MeetingListFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingListBasicItem> items, MutableString nextCookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "getMyMeetingListByPage", __packGetMyMeetingListByPage(userId, filter, lastId, pageSize), timeout, isSync);
        return __unpackGetMyMeetingListByPage(rsp, meetingId, items, nextCookie);
    }

    /**
     * The layout is identical to the other paged requests: userId, filter, lastId, then pageSize.
     */
    public static byte[] __packGetArchiveMeetingList(long userId, ArchiveFilter filter, long lastId, int pageSize) {
        PackData packer = new PackData();
        byte[] bytes = new byte[5 + PackData.getSize(userId) + filter.size() + PackData.getSize(lastId) + PackData.getSize(pageSize)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)4);
        packer.packByte((byte)2);
        packer.packLong(userId);
        packer.packByte((byte)6);
        filter.packData(packer);
        packer.packByte((byte)2);
        packer.packLong(lastId);
        packer.packByte((byte)2);
        packer.packInt(pageSize);

        return bytes;
    }

    public static int __unpackGetArchiveMeetingList(ResponseNode rsp, MutableLong meetingId, ArrayList<MeetingArchiveBasicInfo> meetingInfo, MutableString nextCookie) {

        int retcode = rsp.getRetcode();
        if (retcode != 0)
            return retcode;

        PackData unpacker = new PackData();
        unpacker.resetInBuff(rsp.getRspdata());

        try {
            retcode = unpacker.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // fetch total number of return fields
            if (unpacker.unpackByte() < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // begin to unpack return value
            // field #0 meetingId
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            meetingId.set(unpacker.unpackLong());
            // field #1 meetingInfo
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int meetingInfo_size = unpacker.unpackInt();
            if( meetingInfo_size > 10*1024*1024 || meetingInfo_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            meetingInfo.ensureCapacity( meetingInfo_size);
            for (int index = 0; index < meetingInfo_size; ++index) {
                MeetingArchiveBasicInfo element = new MeetingArchiveBasicInfo();
                element.unpackData(unpacker);
                meetingInfo.add(element);
            }
            // field #2 nextCookie
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            nextCookie.set(unpacker.unpackString());
        } catch(PackException e) {
            if( retcode == 0) {
                retcode = -90006;
            }
        }
        return retcode;
    }

    public int getArchiveMeetingList(long userId, ArchiveFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingArchiveBasicInfo> meetingInfo, MutableString nextCookie){
        return getArchiveMeetingList(userId, filter, lastId, pageSize, meetingId, meetingInfo, nextCookie, 10000, true);
    }

    public int getArchiveMeetingList(long userId, ArchiveFilter filter, long lastId, int pageSize, MutableLong meetingId, ArrayList<MeetingArchiveBasicInfo> meetingInfo, MutableString nextCookie, int timeout, boolean isSync) {
        final ResponseNode rsp = invoke("MeetingInvite", "getArchiveMeetingList", __packGetArchiveMeetingList(userId, filter, lastId, pageSize), timeout, isSync);
        return __unpackGetArchiveMeetingList(rsp, meetingId, meetingInfo, nextCookie);
    }

    /**
     * The byte layout is identical to __packGetMeetingForRoomDisplayList, including the null
     * handling.
     */
    public static byte[] __packCloseReminds(ArrayList<Long> meetingIds) {
        PackData packer = new PackData();
        int size;
        if (meetingIds == null) {
            size = 4;
        } else {
            size = 3 + PackData.getSize(meetingIds.size());
            for (int i = 0; i < meetingIds.size(); ++i) {
                size += PackData.getSize(meetingIds.get(i).longValue());
            }
        }
        byte[] bytes = new byte[size];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)1);
        packer.packByte((byte)4);
        packer.packByte((byte)2);
        if( meetingIds == null) {
            packer.packByte((byte)0);
        } else {
            packer.packInt( meetingIds.size());
            for( int i = 0; i < meetingIds.size(); ++i) {
                packer.packLong(meetingIds.get(i));
            }
        }

        return bytes;
    }

    public boolean closeReminds(ArrayList<Long> meetingIds) {
        return closeReminds(meetingIds, true);
    }

    public boolean closeReminds(ArrayList<Long> meetingIds, boolean wantResponse) {
        // This is a one-way notify rather than invoke, so no reply body is decoded. The boolean
        // comes from notify itself, with wantResponse passed straight through to it.
        return notify("MeetingInvite", "closeReminds", __packCloseReminds(meetingIds), wantResponse);
    }

    public static byte[] __packHandleTimerTask(long targetId, String taskTypeId, String taskAttachData) {
        PackData packer = new PackData();
        // The constant 4 counts one field-count byte and three type tags.
        byte[] bytes = new byte[4 + PackData.getSize(targetId) + PackData.getSize(taskTypeId) + PackData.getSize(taskAttachData)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)3);
        packer.packByte((byte)2);
        packer.packLong(targetId);
        packer.packByte((byte)3);
        packer.packString(taskTypeId);
        packer.packByte((byte)3);
        packer.packString(taskAttachData);

        return bytes;
    }

    public boolean handleTimerTask(long targetId, String taskTypeId, String taskAttachData) {
        return handleTimerTask(targetId, taskTypeId, taskAttachData, true);
    }

    public boolean handleTimerTask(long targetId, String taskTypeId, String taskAttachData, boolean wantResponse) {
        // This is a one-way notify carrying targetId, taskTypeId and taskAttachData in that order.
        return notify("MeetingInvite", "handleTimerTask", __packHandleTimerTask(targetId, taskTypeId, taskAttachData), wantResponse);
    }

    public static byte[] __packSetMeetRoomApproveStatus(long applyId, long creatorId, String title, long roomId, String creatorNick, int status) {
        PackData packer = new PackData();
        // The constant 7 counts one field-count byte and six type tags. It must change whenever an
        // argument is added or removed.
        byte[] bytes = new byte[7+PackData.getSize(applyId)+PackData.getSize(creatorId)+PackData.getSize(title)+PackData.getSize(roomId)+PackData.getSize(creatorNick)+PackData.getSize(status)];

        packer.resetOutBuff(bytes);
        packer.packByte((byte)6);
        packer.packByte((byte)2);
        packer.packLong(applyId);
        packer.packByte((byte)2);
        packer.packLong(creatorId);
        packer.packByte((byte)3);
        packer.packString(title);
        packer.packByte((byte)2);
        packer.packLong(roomId);
        packer.packByte((byte)3);
        packer.packString(creatorNick);
        packer.packByte((byte)2);
        packer.packInt(status);

        return bytes;
    }

    public boolean setMeetRoomApproveStatus(long applyId, long creatorId, String title, long roomId, String creatorNick, int status) {
        return setMeetRoomApproveStatus(applyId, creatorId, title, roomId, creatorNick, status, true);
    }

    public boolean setMeetRoomApproveStatus(long applyId, long creatorId, String title, long roomId, String creatorNick, int status, boolean wantResponse) {
        // This is a one-way notify whose argument order must match the order written in
        // __packSetMeetRoomApproveStatus.
        return notify("MeetingInvite", "setMeetRoomApproveStatus", __packSetMeetRoomApproveStatus(applyId, creatorId, title, roomId, creatorNick, status), wantResponse);
    }
}
