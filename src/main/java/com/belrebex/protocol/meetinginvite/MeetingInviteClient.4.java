package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class MeetingInviteClient extends AaceCaller {
    public int setapprovreId( long meetingId,  long approvreId,  long sessionId,  int timeoutMillis,  boolean isAsync) {
        // The request is sent to service "MeetingInvite" under method name "setapprovreId". The
        // returned code comes from the matching unpack helper.
        ResponseNode r = invoke("MeetingInvite", "setapprovreId", __packSetapprovreId( meetingId,  approvreId,  sessionId), timeoutMillis, isAsync);
        return __unpackSetapprovreId(r);
    }

    public static byte[] __packCheckIfCanApprove(long meetingId, long approvedId) {
        int len;
        PackData rs = new PackData();
        // The length must match the bytes written below exactly, because the buffer is allocated
        // once at this size. It counts one field-count byte, then one type-tag byte before each
        // field plus each value's own size. For example, if getSize reports 5 bytes for each long,
        // the buffer is 1 + 1 + 5 + 1 + 5 = 13 bytes.
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(approvedId);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        // The first byte is the number of fields that follow, here 2. Each field is then written
        // as a type-tag byte followed by its value, in the order the server reads them.
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 2);
        rs.packLong(approvedId);
        return reqbuff;
    }

    public static int __unpackCheckIfCanApprove(ResponseNode r, MutableBoolean isApprove, MutableString msg) {
        // A nonzero transport or call code is returned as is, and the response body is not read.
        // In that case the out-parameters are left untouched.
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        // This is the fallback result when the reply cannot be decoded at all. It is used only if
        // the leading int result cannot be read.
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            // The reply must declare at least as many fields as are read below. If it declares
            // more, the extra trailing fields are left unread.
            if (structSize < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Fields are read strictly in order, and each tag is checked before its value is read.
            // Here tag 1 carries isApprove and tag 3 carries msg. A mismatch aborts the decode
            // with PACK_TYPEMATCH_ERROR.
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 1)) {
                isApprove.set(rs.unpackBool());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 3)) {
                msg.set(rs.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            // If the body fails to decode, a nonzero server result is still returned. Only a zero
            // result is turned into -90006, so a call reported as successful never goes out with
            // half-filled outputs. Fields already set before the failure keep their values.
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    /**
     * Uses the default 10000 ms timeout with isAsync set to true. The same defaults apply to every
     * short overload in this class.
     */
    public int checkIfCanApprove(long meetingId, long approvedId, MutableBoolean isApprove, MutableString msg) {
         return checkIfCanApprove(meetingId, approvedId, isApprove, msg, 10000, true);
    }

    public int checkIfCanApprove(long meetingId, long approvedId, MutableBoolean isApprove, MutableString msg, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "checkIfCanApprove", __packCheckIfCanApprove(meetingId, approvedId), timeoutMillis, isAsync);
        return __unpackCheckIfCanApprove(r, isApprove, msg);
    }

    public static byte[] __packCheckIfCanApproveByServer(long meetingId, long approvedId) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(approvedId);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 2);
        rs.packLong(approvedId);
        return reqbuff;
    }

    public static int __unpackCheckIfCanApproveByServer(ResponseNode r, MutableString msg) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 3)) {
                msg.set(rs.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int checkIfCanApproveByServer(long meetingId, long approvedId, MutableString msg) {
         return checkIfCanApproveByServer(meetingId, approvedId, msg, 10000, true);
    }

    public int checkIfCanApproveByServer(long meetingId, long approvedId, MutableString msg, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "checkIfCanApproveByServer", __packCheckIfCanApproveByServer(meetingId, approvedId), timeoutMillis, isAsync);
        return __unpackCheckIfCanApproveByServer(r, msg);
    }

    public static byte[] __packSetMeetingNeedPerson(long meetingId, ArrayList<MemberUser> personArr) {
        int len;
        PackData rs = new PackData();
        // The list field takes its tag byte, then an element-type byte, then the count. The count
        // is a single 0 byte when the list is null, or getSize of the size otherwise. Each element
        // then contributes its own size().
        len = 1 + 1 + rs.getSize(meetingId) + 1 + 1;
	// A null list is sent as an empty list, written as a single count byte of 0. The server
	// therefore cannot tell null apart from empty.
	if (personArr == null) {
	    len += 1;
	} else {
	    len += rs.getSize(personArr.size());
	    for (int personArrIdx = 0; personArrIdx < personArr.size(); ++personArrIdx) {
                len += personArr.get(personArrIdx).size();
	    }
	}
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        // Tag 4 marks a list, and the 6 that follows marks its elements as structs. This pair has
        // to stay in step with the length counted above.
        rs.packByte((byte) 4);
        rs.packByte((byte) 6);
	if (personArr == null) {
	    rs.packByte((byte) 0);
	} else {
	    rs.packInt(personArr.size());
	    for (int personArrIdx = 0; personArrIdx < personArr.size(); ++personArrIdx) {
                // Each MemberUser writes itself into the shared buffer. Its size() must equal the
                // bytes its packData writes, or the buffer will be overrun or left short.
                personArr.get(personArrIdx).packData(rs);
	    }
	}
        return reqbuff;
    }

    public static int __unpackSetMeetingNeedPerson(ResponseNode r) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        rs.resetInBuff(r.getRspdata());
        try {
            // This call returns only the server result code, so nothing after the leading int is
            // read.
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        return ret;
    }

    public int setMeetingNeedPerson(long meetingId, ArrayList<MemberUser> personArr) {
         return setMeetingNeedPerson(meetingId, personArr, 10000, true);
    }

    public int setMeetingNeedPerson(long meetingId, ArrayList<MemberUser> personArr, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "setMeetingNeedPerson", __packSetMeetingNeedPerson(meetingId, personArr), timeoutMillis, isAsync);
        return __unpackSetMeetingNeedPerson(r);
    }

    public static byte[] __packGetMeetingNeedPersions(long meetingId) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        // A single field is sent, the meeting id, so the count byte is 1.
        rs.packByte((byte) 1);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        return reqbuff;
    }

    public static int __unpackGetMeetingNeedPersions(ResponseNode r, MeetingNeedPersion meetingNeedPersion) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 6 means a nested struct.
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 6)) {
		// If the caller passes null, a local instance is created and filled. The caller cannot see
		// that instance, so pass a non-null object to receive the data.
		if (meetingNeedPersion == null) {
		    meetingNeedPersion = new MeetingNeedPersion();
		}
                meetingNeedPersion.unpackData(rs);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int getMeetingNeedPersions(long meetingId, MeetingNeedPersion meetingNeedPersion) {
         return getMeetingNeedPersions(meetingId, meetingNeedPersion, 10000, true);
    }

    public int getMeetingNeedPersions(long meetingId, MeetingNeedPersion meetingNeedPersion, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "getMeetingNeedPersions", __packGetMeetingNeedPersions(meetingId), timeoutMillis, isAsync);
        return __unpackGetMeetingNeedPersions(r, meetingNeedPersion);
    }

    public static byte[] __packAddMeetingNeedSelect(long meetingId, String name) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(name);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 3);
        rs.packString(name);
        return reqbuff;
    }

    public static int __unpackAddMeetingNeedSelect(ResponseNode r, MutableLong id) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 2 carries the new id as a long.
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 2)) {
                id.set(rs.unpackLong());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int addMeetingNeedSelect(long meetingId, String name, MutableLong id) {
         return addMeetingNeedSelect(meetingId, name, id, 10000, true);
    }

    public int addMeetingNeedSelect(long meetingId, String name, MutableLong id, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "addMeetingNeedSelect", __packAddMeetingNeedSelect(meetingId, name), timeoutMillis, isAsync);
        return __unpackAddMeetingNeedSelect(r, id);
    }

    public static byte[] __packModMeetingNeedSelect(long meetingId, long id, String name) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(id) + 1 + rs.getSize(name);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        // Three fields follow: meetingId and id, both tag 2, then name with tag 3.
        rs.packByte((byte) 3);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 2);
        rs.packLong(id);
        rs.packByte((byte) 3);
        rs.packString(name);
        return reqbuff;
    }

    public static int __unpackModMeetingNeedSelect(ResponseNode r) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        return ret;
    }

    public int modMeetingNeedSelect(long meetingId, long id, String name) {
         return modMeetingNeedSelect(meetingId, id, name, 10000, true);
    }

    public int modMeetingNeedSelect(long meetingId, long id, String name, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "modMeetingNeedSelect", __packModMeetingNeedSelect(meetingId, id, name), timeoutMillis, isAsync);
        return __unpackModMeetingNeedSelect(r);
    }

    public static byte[] __packDelMeetingNeedSelect(long meetingId, long id) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(id);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 2);
        rs.packLong(id);
        return reqbuff;
    }

    public static int __unpackDelMeetingNeedSelect(ResponseNode r) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        return ret;
    }

    public int delMeetingNeedSelect(long meetingId, long id) {
         return delMeetingNeedSelect(meetingId, id, 10000, true);
    }

    public int delMeetingNeedSelect(long meetingId, long id, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "delMeetingNeedSelect", __packDelMeetingNeedSelect(meetingId, id), timeoutMillis, isAsync);
        return __unpackDelMeetingNeedSelect(r);
    }

    public static byte[] __packGetMeetNeedSelectList(long meetingId) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 1);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        return reqbuff;
    }

    public static int __unpackGetMeetNeedSelectList(ResponseNode r, ArrayList<MeetNeedSelectInfo> selects) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 4 is a list, and its element count comes next.
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 4)) {
                int length = rs.unpackInt();
                // The count is rejected if it is negative or above 10485760. This runs before
                // ensureCapacity, so a corrupt count cannot trigger a huge allocation.
                if (length > 10485760 || length < 0){
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Decoded items are appended, not replacing what is already there. A list that is
                // not empty on entry keeps its old entries. If decoding stops partway, the items
                // already added stay in the list.
                selects.ensureCapacity(length);
                for(int i=0;i<length;i++) {
                    MeetNeedSelectInfo tmp0 = new MeetNeedSelectInfo();
                    tmp0.unpackData(rs);
                    selects.add(tmp0);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int getMeetNeedSelectList(long meetingId, ArrayList<MeetNeedSelectInfo> selects) {
         return getMeetNeedSelectList(meetingId, selects, 10000, true);
    }

    public int getMeetNeedSelectList(long meetingId, ArrayList<MeetNeedSelectInfo> selects, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "getMeetNeedSelectList", __packGetMeetNeedSelectList(meetingId), timeoutMillis, isAsync);
        return __unpackGetMeetNeedSelectList(r, selects);
    }

    public static byte[] __packGetMeetInfoHistory(long meetingId, String startDate, String endDate) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(startDate) + 1 + rs.getSize(endDate);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 3);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 3);
        rs.packString(startDate);
        rs.packByte((byte) 3);
        rs.packString(endDate);
        return reqbuff;
    }

    public static int __unpackGetMeetInfoHistory(ResponseNode r, ArrayList<MeetInfoHis> infos) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 4)) {
                int length = rs.unpackInt();
                if (length > 10485760 || length < 0){
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // As with the select list, items are appended to infos. A partial decode leaves
                // the earlier items in place.
                infos.ensureCapacity(length);
                for(int i=0;i<length;i++) {
                    MeetInfoHis tmp =  new MeetInfoHis();
                    tmp.unpackData(rs);
                    infos.add(tmp);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int getMeetInfoHistory(long meetingId, String startDate, String endDate, ArrayList<MeetInfoHis> infos) {
         return getMeetInfoHistory(meetingId, startDate, endDate, infos, 10000, true);
    }

    public int getMeetInfoHistory(long meetingId, String startDate, String endDate, ArrayList<MeetInfoHis> infos, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "getMeetInfoHistory", __packGetMeetInfoHistory(meetingId, startDate, endDate), timeoutMillis, isAsync);
        return __unpackGetMeetInfoHistory(r, infos);
    }

    public static byte[] __packExportMeetInfo(long historyId, long userId) {
        int len;
        PackData rs = new PackData();
        len = 1 + 1 + rs.getSize(historyId) + 1 + rs.getSize(userId);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(historyId);
        rs.packByte((byte) 2);
        rs.packLong(userId);
        return reqbuff;
    }

    public static int __unpackExportMeetInfo(ResponseNode r, MutableString fileUrl) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 3 carries the file URL as a string.
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 3)) {
                fileUrl.set(rs.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int exportMeetInfo(long historyId, long userId, MutableString fileUrl) {
         return exportMeetInfo(historyId, userId, fileUrl, 10000, true);
    }

    public int exportMeetInfo(long historyId, long userId, MutableString fileUrl, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "exportMeetInfo", __packExportMeetInfo(historyId, userId), timeoutMillis, isAsync);
        return __unpackExportMeetInfo(r, fileUrl);
    }

    public static byte[] __packExportMeetInfos(long meetingId, ArrayList<Long> historyIds) {
        int len;
        PackData rs = new PackData();
        // The list is written as tag 4, element type 2, the count, and then each id. A null list
        // costs one 0 count byte in place of the count and the ids.
        len = 1 + 1 + rs.getSize(meetingId) + 1 + 1;
	if (historyIds == null) {
	    len += 1;
	} else {
	    len += rs.getSize(historyIds.size());
	    for (int historyIdsIdx = 0; historyIdsIdx < historyIds.size(); ++historyIdsIdx) {
                // Each id is measured through longValue, so a null element in historyIds throws
                // NullPointerException before anything is sent.
                len += rs.getSize(historyIds.get(historyIdsIdx).longValue());
	    }
	}
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 2);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 4);
        // Element type 2 matches the longs packed below.
        rs.packByte((byte) 2);
	if (historyIds == null) {
	    rs.packByte((byte) 0);
	} else {
	    rs.packInt(historyIds.size());
	    for (int historyIdsIdx = 0; historyIdsIdx < historyIds.size(); ++historyIdsIdx) {
                rs.packLong(historyIds.get(historyIdsIdx).longValue());
	    }
	}
        return reqbuff;
    }

    public static int __unpackExportMeetInfos(ResponseNode r, MutableString fileUrl) {
        if (r.getRetcode() != 0) {
            return r.getRetcode();
        }

        PackData rs = new PackData();
        int ret = -90006;
        byte structSize;
        rs.resetInBuff(r.getRspdata());
        try {
            ret = rs.unpackInt();

        } catch (PackException pe) {
            return -90006;
        }
	
        try {
            structSize = rs.unpackByte();
            if (structSize < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(rs.unpackFieldType().baseType_, (byte) 3)) {
                fileUrl.set(rs.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            return ret !=0 ? ret :-90006;
        }
        return ret;
    }

    public int exportMeetInfos(long meetingId, ArrayList<Long> historyIds, MutableString fileUrl) {
         return exportMeetInfos(meetingId, historyIds, fileUrl, 10000, true);
    }

    public int exportMeetInfos(long meetingId, ArrayList<Long> historyIds, MutableString fileUrl, int timeoutMillis, boolean isAsync) {
        ResponseNode r = invoke("MeetingInvite", "exportMeetInfos", __packExportMeetInfos(meetingId, historyIds), timeoutMillis, isAsync);
        return __unpackExportMeetInfos(r, fileUrl);
    }

    public static byte[] __packGetMeetInfoHistoryByPage(long meetingId, String startDate, String endDate, int page, int pagesize) {
        int len;
        PackData rs = new PackData();
        // Five fields are sent, so the count byte is 5. The int fields page and pagesize use the
        // same type tag 2 as the long meetingId, and each is sized with its own getSize.
        len = 1 + 1 + rs.getSize(meetingId) + 1 + rs.getSize(startDate) + 1 + rs.getSize(endDate) + 1 + rs.getSize(page) + 1 + rs.getSize(pagesize);
        byte[] reqbuff = new byte[len];
        rs.resetOutBuff(reqbuff);
        rs.packByte((byte) 5);
        rs.packByte((byte) 2);
        rs.packLong(meetingId);
        rs.packByte((byte) 3);
        rs.packString(startDate);
        rs.packByte((byte) 3);
        rs.packString(endDate);
        rs.packByte((byte) 2);
        // The ints are packed with packInt, so their sizes come from the int overload of getSize,
        // which must agree with what packInt writes.
        rs.packInt(page);
        rs.packByte((byte) 2);
        rs.packInt(pagesize);
        return reqbuff;
    }

}
