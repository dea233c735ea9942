package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

public class MeetingInviteClient extends AaceCaller {

    public int getMeetReport(long param0, MeetReportInfo param1, MutableString param2, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packGetMeetReport(param0);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "getMeetReport",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackGetMeetReport(__rsp, param1, param2);
    }
    
    public static byte[] __packSetMeetReport(long param0, MeetReportInfo param1) {
        PackData __in = new PackData();
        PackData __out = __in;
        // The buffer is sized exactly: one byte for the parameter count plus one type byte per
        // parameter, hence the 3 for two parameters. A long and a struct of 20 bytes would need
        // getSize(param0) + 3 + 20 bytes. If the fields written below change, this sum must change
        // with them.
        byte[] __reqData = new byte[PackData.getSize(param0) + 3 + param1.size()];
        __out.resetOutBuff(__reqData);

        // The count byte must match the number of type-tagged values that follow, or the receiver
        // reads the wrong number of fields.
        __out.packByte((byte)2); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        return __reqData;
    }

    /**
     * A nonzero transport retcode is returned as is and the outputs are left untouched. Otherwise
     * the first int in the body is the service's own result, and the fields after it fill the
     * outputs.
     */
    public static int __unpackSetMeetReport(ResponseNode __rsp, MutableString _paramRetV) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            // The service result is read before any output field. If even this int cannot be read,
            // the call reports -90006.
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            // Only a lower bound is checked, so a reply with extra trailing fields still parses.
            // Fewer fields than expected is rejected.
            if(__length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Tag 3 marks a string. A different tag means the reply layout does not match this
            // client, and parsing stops.
            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackString());
        } catch (PackException e) {
            // A parse failure after a nonzero service result keeps that result, so the caller sees
            // the server's code instead of -90006. -90006 is used only when the service reported
            // success but the body was malformed.
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int setMeetReport(long param0, MeetReportInfo param1, MutableString _paramRetV) {
        // Uses a default timeout of 10000 ms and asks for response info.
        return setMeetReport(param0, param1, _paramRetV, 10000, true);
    }

    public int setMeetReport(long param0, MeetReportInfo param1, MutableString _paramRetV, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packSetMeetReport(param0, param1);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "setMeetReport",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackSetMeetReport(__rsp, _paramRetV);
    }
    
    public static byte[] __packCancelMeetingByAdmin(long param0, String param1, String param2) {
        PackData __in = new PackData();
        PackData __out = __in;
        // The size is the count byte plus three type bytes (4), plus the encoded sizes of the long
        // and both strings. It must be computed from the same strings that are packed below.
        byte[] __reqData = new byte[PackData.getSize(param0) + 4 + PackData.getSize(param1) + PackData.getSize(param2)];
        __out.resetOutBuff(__reqData);

        // Three parameters follow, each written as a type byte and then its value, in the fixed
        // order long, string, string.
        __out.packByte((byte)3); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)3);
        __out.packString(param1);

        // pack param2's value
        __out.packByte((byte)3);
        __out.packString(param2);

        return __reqData;
    }

    /**
     * Has the same result and failure rules as __unpackSetMeetReport: the transport code wins,
     * then the service int, and -90006 only when a parse fails after a zero result.
     */
    public static int __unpackCancelMeetingByAdmin(ResponseNode __rsp, MutableString _paramRetV) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int cancelMeetingByAdmin(long param0, String param1, String param2, MutableString _paramRetV) {
        return cancelMeetingByAdmin(param0, param1, param2, _paramRetV, 10000, true);
    }

    public int cancelMeetingByAdmin(long param0, String param1, String param2, MutableString _paramRetV, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packCancelMeetingByAdmin(param0, param1, param2);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "cancelMeetingByAdmin",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackCancelMeetingByAdmin(__rsp, _paramRetV);
    }
    
    public static byte[] __packGetMyDJMeetingStatistics(long param0, DJMeetingStatQuery param1) {
        PackData __in = new PackData();
        PackData __out = __in;
        // One count byte plus two type bytes gives the 3. param1.size() must report exactly what
        // param1.packData writes, or the buffer overflows or leaves trailing zeros.
        byte[] __reqData = new byte[PackData.getSize(param0) + 3 + param1.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)2); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        return __reqData;
    }

    /**
     * Expects at least two fields: a struct (tag 6) and then a string (tag 3). Output is written
     * into the passed param1 in place.
     */
    public static int __unpackGetMyDJMeetingStatistics(ResponseNode __rsp, DJMeetingStatResult param1, MutableString _paramRetV) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            // Two reply fields are required here, the statistics struct and the string.
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(param1 == null) param1 = new DJMeetingStatResult();
            // The struct reads its own fields from the shared buffer, leaving the read position at
            // the following string field.
            param1.unpackData(__out);

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int getMyDJMeetingStatistics(long param0, DJMeetingStatQuery param1, DJMeetingStatResult param2, MutableString _paramRetV) {
        return getMyDJMeetingStatistics(param0, param1, param2, _paramRetV, 10000, true);
    }

    public int getMyDJMeetingStatistics(long param0, DJMeetingStatQuery param1, DJMeetingStatResult param2, MutableString _paramRetV, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packGetMyDJMeetingStatistics(param0, param1);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "getMyDJMeetingStatistics",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackGetMyDJMeetingStatistics(__rsp, param2, _paramRetV);
    }
    
    public static byte[] __packGetMeetingConfWithExtra(long param0, MeetingExtraInit param1) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 3 + param1.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)2); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        return __reqData;
    }

    /**
     * Results are appended to param1. Entries already in the list are kept, so the caller should
     * pass an empty list if only the returned groups are wanted.
     */
    public static int __unpackGetMeetingConfWithExtra(ResponseNode __rsp, ArrayList<MeetingGroupData> param1, MutableString _paramRetV) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Tag 4 marks a list, which is encoded as an int count followed by that many struct
            // bodies.
            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int __count = __in.unpackInt();
            // Rejects negative counts and counts above 10 * 1024 * 1024 (10485760) before
            // ensureCapacity, so a corrupt count cannot force a huge allocation.
            if (__count > 10 * 1024 * 1024 || __count < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            param1.ensureCapacity(__count);
            // If an element fails mid-list, the elements already added stay in param1 even though
            // the call reports an error.
            for (int idx = 0; idx < __count; idx ++)
            {
                MeetingGroupData vlue = new MeetingGroupData();
                vlue.unpackData(__out);
                param1.add(vlue);
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int getMeetingConfWithExtra(long param0, MeetingExtraInit param1, ArrayList<MeetingGroupData> param2, MutableString _paramRetV) {
        return getMeetingConfWithExtra(param0, param1, param2, _paramRetV, 10000, true);
    }

    public int getMeetingConfWithExtra(long param0, MeetingExtraInit param1, ArrayList<MeetingGroupData> param2, MutableString _paramRetV, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packGetMeetingConfWithExtra(param0, param1);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "getMeetingConfWithExtra",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackGetMeetingConfWithExtra(__rsp, param2, _paramRetV);
    }
    
    public static byte[] __packGetMeetingConf(long param0) {
        PackData __in = new PackData();
        PackData __out = __in;
        // A single long costs one count byte plus one type byte, hence the 2.
        byte[] __reqData = new byte[PackData.getSize(param0) + 2];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)1); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        return __reqData;
    }

    /**
     * Has the same layout and append semantics as __unpackGetMeetingConfWithExtra: a list of
     * groups, then a string.
     */
    public static int __unpackGetMeetingConf(ResponseNode __rsp, ArrayList<MeetingGroupData> param1, MutableString _paramRetV) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The same bound on the count applies here: 0 to 10485760 elements are accepted.
            int __count = __in.unpackInt();
            if (__count > 10 * 1024 * 1024 || __count < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            param1.ensureCapacity(__count);
            for (int idx = 0; idx < __count; idx ++)
            {
                MeetingGroupData vlue = new MeetingGroupData();
                vlue.unpackData(__out);
                param1.add(vlue);
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int getMeetingConf(long param0, ArrayList<MeetingGroupData> param1, MutableString _paramRetV) {
        return getMeetingConf(param0, param1, _paramRetV, 10000, true);
    }

    public int getMeetingConf(long param0, ArrayList<MeetingGroupData> param1, MutableString _paramRetV, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packGetMeetingConf(param0);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "getMeetingConf",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackGetMeetingConf(__rsp, param1, _paramRetV);
    }
    
    public static byte[] __packAddMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3) {
        PackData __in = new PackData();
        PackData __out = __in;
        // Four parameters mean one count byte plus four type bytes, hence the 5. The int param2 is
        // counted with getSize as well, since its packed width is not fixed here.
        byte[] __reqData = new byte[PackData.getSize(param0) + 5 + PackData.getSize(param1) + PackData.getSize(param2) + param3.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)4); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)3);
        __out.packString(param1);

        // pack param2's value
        __out.packByte((byte)2);
        __out.packInt(param2);

        // pack param3's value
        __out.packByte((byte)6);
        param3.packData(__out);

        return __reqData;
    }

    /**
     * Expects three fields in order: a long (tag 2), a bool (tag 1) and a string (tag 3). Outputs
     * that were set before a parse failure keep their new values.
     */
    public static int __unpackAddMeetingInviteWithConf(ResponseNode __rsp, MutableLong _paramRetcode0, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            // Three reply fields are required here.
            if(__length < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Written into the caller's holder before the remaining fields are checked, so it may
            // be set even when the call reports -90006.
            _paramRetcode0.set(__in.unpackLong());

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackBool());

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV1.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int addMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3, MutableLong _paramRetcode0, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        return addMeetingInviteWithConf(param0, param1, param2, param3, _paramRetcode0, _paramRetV, _paramRetV1, 10000, true);
    }

    public int addMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3, MutableLong _paramRetcode0, MutableBoolean _paramRetV, MutableString _paramRetV1, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packAddMeetingInviteWithConf(param0, param1, param2, param3);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "addMeetingInviteWithConf",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackAddMeetingInviteWithConf(__rsp, _paramRetcode0, _paramRetV, _paramRetV1);
    }
    
    public static byte[] __packModMeetingInviteWithConf(long param0, MeetingCreateInfo param1) {
        PackData __in = new PackData();
        PackData __out = __in;
        byte[] __reqData = new byte[PackData.getSize(param0) + 3 + param1.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)2); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        return __reqData;
    }

    /**
     * Expects a bool (tag 1) and then a string (tag 3). At least two fields must be present.
     */
    public static int __unpackModMeetingInviteWithConf(ResponseNode __rsp, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackBool());

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV1.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int modMeetingInviteWithConf(long param0, MeetingCreateInfo param1, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        // This call defaults to a 30000 ms timeout, longer than the 10000 ms used by most calls in
        // this class.
        return modMeetingInviteWithConf(param0, param1, _paramRetV, _paramRetV1, 30000, true);
    }

    public int modMeetingInviteWithConf(long param0, MeetingCreateInfo param1, MutableBoolean _paramRetV, MutableString _paramRetV1, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packModMeetingInviteWithConf(param0, param1);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "modMeetingInviteWithConf",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackModMeetingInviteWithConf(__rsp, _paramRetV, _paramRetV1);
    }
    
    public static byte[] __packSaveMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3) {
        PackData __in = new PackData();
        PackData __out = __in;
        // The size rule is the same as for __packAddMeetingInviteWithConf: 5 type and count bytes
        // plus the four values. The field order must stay long, string, int, struct.
        byte[] __reqData = new byte[PackData.getSize(param0) + 5 + PackData.getSize(param1) + PackData.getSize(param2) + param3.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)4); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)3);
        __out.packString(param1);

        // pack param2's value
        __out.packByte((byte)2);
        __out.packInt(param2);

        // pack param3's value
        __out.packByte((byte)6);
        param3.packData(__out);

        return __reqData;
    }

    /**
     * The reply carries a long and a string, with no bool field, unlike the add call.
     */
    public static int __unpackSaveMeetingInviteWithConf(ResponseNode __rsp, MutableLong _paramRetcode0, MutableString _paramRetV1) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            // Two fields are required: the long and the string.
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetcode0.set(__in.unpackLong());

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV1.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int saveMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3, MutableLong _paramRetcode0, MutableString _paramRetV1) {
        return saveMeetingInviteWithConf(param0, param1, param2, param3, _paramRetcode0, _paramRetV1, 10000, true);
    }

    public int saveMeetingInviteWithConf(long param0, String param1, int param2, MeetingCreateInfo param3, MutableLong _paramRetcode0, MutableString _paramRetV1, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packSaveMeetingInviteWithConf(param0, param1, param2, param3);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "saveMeetingInviteWithConf",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackSaveMeetingInviteWithConf(__rsp, _paramRetcode0, _paramRetV1);
    }
    
    public static byte[] __packPublishMeetingInviteWithConf(long param0, MeetingCreateInfo param1) {
        PackData __in = new PackData();
        PackData __out = __in;
        // One count byte plus two type bytes. param1.size() must agree with what param1.packData
        // writes.
        byte[] __reqData = new byte[PackData.getSize(param0) + 3 + param1.size()];
        __out.resetOutBuff(__reqData);

        __out.packByte((byte)2); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        return __reqData;
    }

    /**
     * Expects a bool followed by a string, the same reply shape as the mod call.
     */
    public static int __unpackPublishMeetingInviteWithConf(ResponseNode __rsp, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            // invoke error
            return __ret;
        }
        
        PackData __in = new PackData();
        PackData __out = __in;
        __out.resetInBuff(__rsp.getRspdata());
        
        try {
            __ret = __in.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            int __length = __out.unpackByte(); // get param length
            if(__length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV.set(__in.unpackBool());

            if (!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _paramRetV1.set(__in.unpackString());
        } catch (PackException e) {
            if (__ret != 0) {
                // do nothing
            } else {
                __ret = -90006;
            }
        }
        
        return __ret;
    }
    
    public int publishMeetingInviteWithConf(long param0, MeetingCreateInfo param1, MutableBoolean _paramRetV, MutableString _paramRetV1) {
        // Also defaults to 30000 ms, where most calls here use 10000 ms.
        return publishMeetingInviteWithConf(param0, param1, _paramRetV, _paramRetV1, 30000, true);
    }

    public int publishMeetingInviteWithConf(long param0, MeetingCreateInfo param1, MutableBoolean _paramRetV, MutableString _paramRetV1, int timeoutInMS, boolean needRspInfo) {
        byte[] __reqData = __packPublishMeetingInviteWithConf(param0, param1);
        ResponseNode __rsp = invoke("MeetingInvite",
                     "publishMeetingInviteWithConf",
                     __reqData,
                     timeoutInMS,
                     needRspInfo);
        return  __unpackPublishMeetingInviteWithConf(__rsp, _paramRetV, _paramRetV1);
    }
    
    public static byte[] __packGetMyMeetingList(long param0, MeetingFilter param1, long param2, int param3) {
        PackData __in = new PackData();
        PackData __out = __in;
        // Five bytes of overhead for four parameters, plus each value's size. The summands are
        // listed in a different order from the fields, but the total is the same.
        byte[] __reqData = new byte[PackData.getSize(param0) + 5 + param1.size() + PackData.getSize(param2) + PackData.getSize(param3)];
        __out.resetOutBuff(__reqData);

        // The fields are written in order: long, struct, long, int. The receiver relies on this
        // order.
        __out.packByte((byte)4); // pack param length

        // pack param0's value
        __out.packByte((byte)2);
        __out.packLong(param0);

        // pack param1's value
        __out.packByte((byte)6);
        param1.packData(__out);

        // pack param2's value
        __out.packByte((byte)2);
        __out.packLong(param2);

        // pack param3's value
        __out.packByte((byte)2);
        __out.packInt(param3);

        return __reqData;
    }

}
