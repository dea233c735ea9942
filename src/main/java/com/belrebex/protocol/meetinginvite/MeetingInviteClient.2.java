package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.remindstruct.CreateUser;

import java.util.ArrayList;
import java.util.TreeMap;

public class MeetingInviteClient extends AaceCaller  {

    /**
     * The request is packed, sent to the "MeetingInvite" service, and the reply is unpacked into
     * meetingInviteInfo.
     */
    public int getMeetingInviteDetail(long used, MeetingInviteInfo meetingInviteInfo,
                                      int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackGetMeetingInviteDetail(invoke(svrNam,
                "getMeetingInviteDetail", __packGetMeetingInviteDetail(
                        used), timeoutMilliseconds, waitResponse),
                meetingInviteInfo);
    }

    /**
     * Uses a 10000 ms timeout and waits for the response. The other short overloads below use the
     * same defaults.
     */
    public int getMeetingInviteDetail(long used, MeetingInviteInfo meetingInviteInfo) {
        return getMeetingInviteDetail(used, meetingInviteInfo, 10000, true);
    }

    // Request layout: field count, then a type tag before each field.
    public static byte[] __packGetMeetingInviteDetails(ArrayList<Long> ids) {
        PackData packdata = new PackData();
        int len = 3;
        // A null list is still sent as one field, written as a single zero byte, so the server
        // sees an empty list rather than a missing field.
        if (ids == null) {
            len += 1;
        } else {
            len += PackData.getSize(ids.size());
            for (int i = 0; i < ids.size(); i++) {
                len += PackData.getSize(ids.get(i));
            }
        }
        // The buffer is sized exactly from the sums above. Any change to what is packed below
        // needs the same change here, or the packing overruns or leaves trailing bytes.
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 4);
        packdata.packByte((byte) 2);
        if (ids == null) {
            packdata.packByte((byte) 0);
        } else {
            packdata.packInt(ids.size());
            for (int i = 0; i < ids.size(); i++) {
                packdata.packLong(ids.get(i));
            }
        }
        return packBuff;
    }

    /**
     * Entries are added to the caller's map without clearing it first. A repeated id overwrites
     * the earlier entry, and entries from before the call remain.
     */
    public static int __unpackGetMeetingInviteDetails(ResponseNode responseNode, TreeMap<Long, MeetingInviteInfo> map) {
        // A transport or server failure code is returned as it is, and the response body is not
        // read.
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        // This is the result when the body cannot even yield the leading return code.
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            // The response must carry at least one field after the return code, or the body is
            // treated as malformed.
            if (len < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int agent_item = unpackdata.unpackInt();
            // The entry count is capped at 10 << 20 (10485760) and must not be negative. This
            // keeps a corrupt count from driving a huge loop.
            if (agent_item > 10 << 20 || agent_item < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            for (int i = 0; i < agent_item; i++) {
                Long key = new Long(unpackdata.unpackLong());

                MeetingInviteInfo value = new MeetingInviteInfo();
                value.unpackData(unpackdata);
                map.put(key, value);
            }
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int getMeetingInviteDetails(ArrayList<Long> ids, TreeMap<Long, MeetingInviteInfo> map, int timeoutMilliseconds,
                                       boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackGetMeetingInviteDetails(invoke(svrNam,
                "getMeetingInviteDetails", __packGetMeetingInviteDetails(
                        ids), timeoutMilliseconds, waitResponse),
                map);
    }

    public int getMeetingInviteDetails(ArrayList<Long> ids, TreeMap<Long, MeetingInviteInfo> map) {
        return getMeetingInviteDetails(ids, map, 10000, true);
    }

    /**
     * Three fields: the meeting id, the detail struct and the advance flag. The size counts one
     * tag byte before each field plus the leading count byte, which makes the base of 2.
     */
    public static byte[] __packModMeetingInviteDetail(long meetingId, MeetingInviteDetail detail, boolean advance) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(meetingId);
        len += 1;
        // detail.size() must report exactly the bytes that detail.packData writes, because the
        // buffer is not grown.
        len += detail.size();
        len += 1;
        len += 1;
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 3);
        packdata.packByte((byte) 2);
        packdata.packLong(meetingId);
        packdata.packByte((byte) 6);
        detail.packData(packdata);
        packdata.packByte((byte) 1);
        packdata.packBool(advance);
        return packBuff;
    }

    /**
     * Only the return code is read. Any extra fields in the reply are ignored.
     */
    public static int __unpackModMeetingInviteDetail(ResponseNode responseNode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        return ret;
    }

    public int modMeetingInviteDetail(long meetingId, MeetingInviteDetail detail, boolean advance,
                                      int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackModMeetingInviteDetail(invoke(svrNam,
                "modMeetingInviteDetail", __packModMeetingInviteDetail(
                        meetingId, detail, advance), timeoutMilliseconds, waitResponse));
    }

    public int modMeetingInviteDetail(long meetingId, MeetingInviteDetail detail, boolean advance) {
        return modMeetingInviteDetail(meetingId, detail, advance, 10000, true);
    }

    /**
     * Four fields, each preceded by its tag byte. getSize(msg) has to agree with what packString
     * writes for the same value, including when msg is empty.
     */
    public static byte[] __packModUserStatus(long meetingId, int status, String msg, int sendSms) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(meetingId);
        len += 1;
        len += PackData.getSize(status);
        len += 1;
        len += PackData.getSize(msg);
        len += 1;
        len += PackData.getSize(sendSms);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 4);
        packdata.packByte((byte) 2);
        packdata.packLong(meetingId);
        packdata.packByte((byte) 2);
        packdata.packInt(status);
        packdata.packByte((byte) 3);
        packdata.packString(msg);
        packdata.packByte((byte) 2);
        packdata.packInt(sendSms);
        return packBuff;
    }

    /**
     * The returned user is written into user_json when one is given.
     */
    public static int __unpackModUserStatus(ResponseNode responseNode, CreateUser user_json) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            if (len < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The first field must be a struct, or the reply is rejected even though the return
            // code was already read.
            if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The user is still read from the stream when no target object is given.
            CreateUser data;
            if (user_json == null) {
                data = new CreateUser();
            } else {
                data = user_json;
            }
            data.unpackData(unpackdata);
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int modUserStatus(long meetingId, int status, String msg, int sendSms, CreateUser user_json,
                             int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackModUserStatus(invoke(svrNam,
                "modUserStatus", __packModUserStatus(meetingId, status, msg,
                        sendSms), timeoutMilliseconds, waitResponse), user_json);
    }

    public int modUserStatus(long meetingId, int status, String msg, int sendSms, CreateUser user_json) {
        return modUserStatus(meetingId, status, msg, sendSms, user_json, 10000, true);
    }

    public static byte[] __packOpenRemind(long meetingId) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(meetingId);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 2);
        packdata.packLong(meetingId);
        return packBuff;
    }

    public static int __unpackOpenRemind(ResponseNode responseNode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        return ret;
    }

    public int openRemind(long meetingId, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackOpenRemind(invoke(svrNam,
                "openRemind", __packOpenRemind(meetingId),
                timeoutMilliseconds, waitResponse));
    }

    public int openRemind(long meetingId) {
        return openRemind(meetingId, 10000, true);
    }

    public static byte[] __packCloseRemind(long meetingId) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(meetingId);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 2);
        packdata.packLong(meetingId);
        return packBuff;
    }

    public static int __unpackCloseRemind(ResponseNode responseNode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        return ret;
    }

    public int closeRemind(long meetingId, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackCloseRemind(invoke(svrNam,
                "closeRemind", __packCloseRemind(meetingId),
                timeoutMilliseconds, waitResponse));
    }

    public int closeRemind(long meetingId) {
        return closeRemind(meetingId, 10000, true);
    }

    public static byte[] __packSendPrompt(long inviteId, int type) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        len += 1;
        len += PackData.getSize(type);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 2);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        packdata.packByte((byte) 2);
        packdata.packInt(type);
        return packBuff;
    }

    /**
     * msg is reset before parsing, so a reply without the optional string leaves it empty rather
     * than stale.
     */
    public static int __unpackSendPrompt(ResponseNode responseNode, MutableString msg) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        msg.set("");
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            // The string field is optional here. A count of zero is accepted and is not an error.
            if (len >= 1) {
                if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpackdata.unpackString());
            }
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int sendPrompt(long inviteId, int type, MutableString msg, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackSendPrompt(invoke(svrNam, "sendPrompt",
                __packSendPrompt(inviteId, type), timeoutMilliseconds,
                waitResponse), msg);
    }

    public int sendPrompt(long inviteId, int type, MutableString msg) {
        return sendPrompt(inviteId, type, msg, 10000, true);
    }

    // A sign code of 0 is left out of the request.
    public static byte[] __packOpenSignModel(long inviteId, int signCode) {
        PackData packdata = new PackData();
        // The field count depends on signCode: 1 when it is 0, otherwise 2. The size and the
        // writes below both key off this same byte, so they stay in step.
        byte type = signCode == 0 ? (byte) 1 : 2;
        int len = 2;
        len += PackData.getSize(inviteId);
        if (type != 1) {
            len += 1;
            len += PackData.getSize(signCode);
        }
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte(type);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        if (type != 1) {
            packdata.packByte((byte) 2);
            packdata.packInt(signCode);
        }
        return packBuff;
    }

    public static int __unpackOpenSignModel(ResponseNode responseNode, MutableString url) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        // url is cleared first, so a reply that omits it leaves an empty string.
        url.set("");
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            if (len >= 1) {
                if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                url.set(unpackdata.unpackString());
            }
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int openSignModel(long inviteId, int signCode, MutableString url, int timeoutMilliseconds,
                             boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackOpenSignModel(invoke(svrNam, "openSignModel",
                __packOpenSignModel(inviteId, signCode),
                timeoutMilliseconds, waitResponse), url);
    }

    public int openSignModel(long inviteId, int signCode, MutableString url) {
        return openSignModel(inviteId, signCode, url, 10000, true);
    }

    public static byte[] __packCloseSignModel(long inviteId) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        return packBuff;
    }

    public static int __unpackCloseSignModel(ResponseNode responseNode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        return ret;
    }

    public int closeSignModel(long inviteId, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackCloseSignModel(invoke(svrNam,
                "closeSignModel", __packCloseSignModel(inviteId),
                timeoutMilliseconds, waitResponse));
    }

    public int closeSignModel(long inviteId) {
        return closeSignModel(inviteId, 10000, true);
    }

    /**
     * Both fields are always sent. A null or empty signCode is packed as whatever packString
     * produces for it.
     */
    public static byte[] __packSignMeetingInvite(long inviteId, String signCode) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        len += 1;
        len += PackData.getSize(signCode);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 2);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        packdata.packByte((byte) 3);
        packdata.packString(signCode);
        return packBuff;
    }

    public static int __unpackSignMeetingInvite(ResponseNode responseNode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        return ret;
    }

    public int signMeetingInvite(long inviteId, String signCode, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackSignMeetingInvite(invoke(svrNam,
                "signMeetingInvite", __packSignMeetingInvite(
                        inviteId, signCode), timeoutMilliseconds, waitResponse));
    }

    public int signMeetingInvite(long inviteId, String signCode) {
        return signMeetingInvite(inviteId, signCode, 10000, true);
    }

    // The location is sent only when one is given.
    public static byte[] __packSignMeetingInviteByCode(long inviteId, String signCode, String qrcode, LocationInfo location) {
        PackData packdata = new PackData();
        // With a location there are four fields instead of three. The extra tag and struct are
        // counted and written only under the same test.
        byte type = location == null ? (byte) 3 : 4;
        int len = 2;
        len += PackData.getSize(inviteId);
        len += 1;
        len += PackData.getSize(signCode);
        len += 1;
        len += PackData.getSize(qrcode);
        if (type != 3) {
            len += 1;
            // location.size() must equal what location.packData writes.
            len += location.size();
        }
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte(type);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        packdata.packByte((byte) 3);
        packdata.packString(signCode);
        packdata.packByte((byte) 3);
        packdata.packString(qrcode);
        if (type != 3) {
            packdata.packByte((byte) 6);
            location.packData(packdata);
        }
        return packBuff;
    }

    public static int __unpackSignMeetingInviteByCode(ResponseNode responseNode, MutableLong signId) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        // signId starts at 0, so an absent field reads as 0 and not as an earlier value.
        signId.set(0);
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            if (len >= 1) {
                if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                signId.set(unpackdata.unpackLong());
            }
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int signMeetingInviteByCode(long inviteId, String signCode, String qrcode, LocationInfo location, MutableLong signId, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackSignMeetingInviteByCode(invoke(svrNam,
                "signMeetingInviteByCode", __packSignMeetingInviteByCode(
                        inviteId, signCode, qrcode, location), timeoutMilliseconds,
                waitResponse), signId);
    }

    public int signMeetingInviteByCode(long inviteId, String signCode, String qrcode, LocationInfo location, MutableLong signId) {
        return signMeetingInviteByCode(inviteId, signCode, qrcode, location, signId, 10000, true);
    }

    public static byte[] __packRefreshQRCode(long inviteId) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        return packBuff;
    }

    public static int __unpackRefreshQRCode(ResponseNode responseNode, MutableString qrcode) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            // Unlike sendPrompt, the QR code field is mandatory here, and a reply without it
            // fails.
            if (len < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // qrcode is only set after the type check passes. On failure it keeps its previous
            // value.
            qrcode.set(unpackdata.unpackString());
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int refreshQRCode(long inviteId, MutableString qrcode, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackRefreshQRCode(invoke(svrNam,
                "refreshQRCode", __packRefreshQRCode(inviteId),
                timeoutMilliseconds, waitResponse), qrcode);
    }

    public int refreshQRCode(long inviteId, MutableString qrcode) {
        return refreshQRCode(inviteId, qrcode, 10000, true);
    }

    public static byte[] __packGetSignedUsers(long inviteId) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 1);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        return packBuff;
    }

    /**
     * Both lists are appended to and not cleared. When parsing fails midway, they may already hold
     * some of the members.
     */
    public static int __unpackGetSignedUsers(ResponseNode responseNode, ArrayList<MeetingSignMember> users, ArrayList<MeetingSignMember> otherUsers) {
        if (responseNode.getRetcode() != 0) {
            return responseNode.getRetcode();
        }
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(responseNode.getRspdata());
        int ret = -90006;
        try {
            ret = unpackdata.unpackInt();
            byte len = unpackdata.unpackByte();
            // Both lists must be present, so at least two fields are required.
            if (len < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int agent_item = unpackdata.unpackInt();
            if (agent_item > 10 << 20 || agent_item < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The count has already been bounded above, so reserving capacity here cannot request
            // more than 10 << 20 slots.
            users.ensureCapacity(agent_item);
            for (int i = 0; i < agent_item; i++) {
                MeetingSignMember user = new MeetingSignMember();
                user.unpackData(unpackdata);
                users.add(user);
            }

            // The second list has its own tag and count, checked the same way as the first.
            if (!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int agent_item2 = unpackdata.unpackInt();
            if (agent_item2 > 10 << 20 || agent_item2 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            otherUsers.ensureCapacity(agent_item2);
            for (int i = 0; i < agent_item2; i++) {
                MeetingSignMember user = new MeetingSignMember();
                user.unpackData(unpackdata);
                otherUsers.add(user);
            }
        } catch (PackException e) {
            return ret != 0 ? ret : -90006;
        }

        return ret;
    }

    public int getSignedUsers(long inviteId, ArrayList<MeetingSignMember> users, ArrayList<MeetingSignMember> otherUsers, int timeoutMilliseconds, boolean waitResponse) {
        String svrNam = "MeetingInvite";
        return __unpackGetSignedUsers(invoke(svrNam,
                "getSignedUsers", __packGetSignedUsers(inviteId),
                timeoutMilliseconds, waitResponse), users, otherUsers);
    }

    public int getSignedUsers(long inviteId, ArrayList<MeetingSignMember> users, ArrayList<MeetingSignMember> otherUsers) {
        return getSignedUsers(inviteId, users, otherUsers, 10000, true);
    }

    /**
     * Two fields: the invite id and the comment struct. comment.size() must match what
     * comment.packData writes.
     */
    public static byte[] __packAddMeetingInviteComment(long inviteId, MeetingComment comment) {
        PackData packdata = new PackData();
        int len = 2;
        len += PackData.getSize(inviteId);
        len += 1;
        len += comment.size();
        byte[] packBuff = new byte[len];
        packdata.resetOutBuff(packBuff);
        packdata.packByte((byte) 2);
        packdata.packByte((byte) 2);
        packdata.packLong(inviteId);
        packdata.packByte((byte) 6);
        comment.packData(packdata);
        return packBuff;
    }

}
