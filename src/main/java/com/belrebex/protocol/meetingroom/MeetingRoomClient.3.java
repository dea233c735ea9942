package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

/**
 * Client stubs for the "MeetingRoom" service. Each call packs its arguments into a buffer sized
 * exactly in advance, invokes the service, and unpacks a leading int result followed by a field
 * count and typed fields.
 */
public class MeetingRoomClient extends AaceCaller{


    public int setMeetingRoomDeviceSortInfo(long orgId, ArrayList<Long> deviceTypes, MutableString retmsg){
        return setMeetingRoomDeviceSortInfo( orgId, deviceTypes, retmsg, 10000, true);
    }

    public static byte[] __packSetMeetingRoomDeviceSortInfo(long orgId, ArrayList<Long> deviceTypes)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        if (deviceTypes == null)
        {
            // A null list is still sent. It is written as list type, element type and a single
            // zero byte, so the service reads it as an empty list.
            size += 3; /* list type, element type and empty marker */
        }
        else
        {
            size += 2; /* list type and element type */
            // The element count is sized through getSize(int), so the size must match whatever
            // packInt writes for the same count, or the buffer will not fit.
            size += PackData.getSize((int)deviceTypes.size());
            for(int i=0; i<deviceTypes.size(); i++)
            {
                    size += PackData.getSize((long)deviceTypes.get(i));
            }
        }

        // The two extra bytes are the leading field-count byte and the type byte of the first
        // field (orgId). Every later field adds its own one-byte type tag.
        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        // The first byte is the number of fields that follow (2 here: orgId and the list). It must
        // change whenever a field is added or removed.
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        // These two bytes mark a list whose elements are of type 2, the same tag used for orgId,
        // which is packed with packLong.
        data.packByte((byte)4);
        data.packByte((byte)2);
        if (deviceTypes == null)
        {
            data.packByte((byte)0);
        }
        else
        {
            data.packInt(deviceTypes.size());
            for(int i=0; i<deviceTypes.size(); i++)
            {
                // Each element is auto-unboxed, so a null entry in the list throws
                // NullPointerException here. Sizing would already have thrown at the same element.
                data.packLong(deviceTypes.get(i));
            }
        }


        return outBuf;
    }

    /**
     * The return value comes from three layers. A non-zero transport retcode wins. An unreadable
     * result int gives -90006. Otherwise the service result is returned, even when the trailing
     * fields fail to parse, unless that result is 0, in which case -90006 is returned.
     */
    public static int __unpackSetMeetingRoomDeviceSortInfo(ResponseNode ret, MutableString retmsg)
    {
        // A transport-level failure returns before the payload is read, so retmsg stays untouched.
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            // The byte read here is the number of fields the service sent. Fewer than the fields
            // this method reads counts as a length error. Extra fields are allowed and left
            // unread.
            if (var_len < 1)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            // A parse failure after a non-zero result still reports the service's own code rather
            // than the generic -90006.
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int setMeetingRoomDeviceSortInfo(long orgId, ArrayList<Long> deviceTypes, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        // Packing runs before invoke, so a null deviceInfo or a null list element fails locally
        // and nothing is sent.
        ResponseNode ret = invoke("MeetingRoom", "setMeetingRoomDeviceSortInfo", __packSetMeetingRoomDeviceSortInfo(orgId, deviceTypes), conntimeout, secondtry);
        return __unpackSetMeetingRoomDeviceSortInfo(ret, retmsg);
    }


    /**
     * The short form uses a 10000 connection timeout and enables secondtry, as every short
     * overload in this class does.
     */
    public int addMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo deviceInfo, MutableLong id, MutableString retmsg){
        return addMeetingRoomDevice( orgId, deviceInfo, id, retmsg, 10000, true);
    }

    public static byte[] __packAddMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo deviceInfo)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        // This is the one-byte type tag (6) that precedes the nested struct. The struct's own
        // size() must cover everything its packData writes.
        size += 1;
        size += deviceInfo.size();

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)6);
        // deviceInfo must not be null, and its size() must agree with what packData emits, because
        // the buffer is allocated at exactly the sum.
        deviceInfo.packData(data);


        return outBuf;
    }

    public static int __unpackAddMeetingRoomDevice(ResponseNode ret, MutableLong id, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            // Two fields are required here: the new id (type 2), then the message (type 3), in
            // that order.
            if (var_len < 2)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            // The id is only set once its type tag matches. If parsing fails, id keeps whatever
            // the caller put in it.
            id.set(data.unpackLong());

            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int addMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo deviceInfo, MutableLong id, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "addMeetingRoomDevice", __packAddMeetingRoomDevice(orgId, deviceInfo), conntimeout, secondtry);
        return __unpackAddMeetingRoomDevice(ret, id, retmsg);
    }


    /**
     * The first parameter is passed on as orgId in the long overload, despite its name here.
     */
    public int modMeetingRoomDevice(long type, MeetingRoomDeviceInfo information, MutableString retmsg){
        return modMeetingRoomDevice( type, information, retmsg, 10000, true);
    }

    public static byte[] __packModMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo deviceInfo)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        size += 1;
        size += deviceInfo.size();

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)6);
        deviceInfo.packData(data);


        return outBuf;
    }

    public static int __unpackModMeetingRoomDevice(ResponseNode ret, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 1)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int modMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo deviceInfo, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "modMeetingRoomDevice", __packModMeetingRoomDevice(orgId, deviceInfo), conntimeout, secondtry);
        return __unpackModMeetingRoomDevice(ret, retmsg);
    }


    public int delMeetingRoomDevice(long orgId, long typeId, MutableString retmsg){
        return delMeetingRoomDevice( orgId, typeId, retmsg, 10000, true);
    }

    /**
     * The request is two fields, both written as type 2 with packLong: orgId, then id.
     */
    public static byte[] __packDelMeetingRoomDevice(long orgId, long id)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        size += 1;
        size += PackData.getSize(id);

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)2);
        data.packLong(id);

        return outBuf;
    }

    public static int __unpackDelMeetingRoomDevice(ResponseNode ret, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 1)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int delMeetingRoomDevice(long orgId, long id, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "delMeetingRoomDevice", __packDelMeetingRoomDevice(orgId, id), conntimeout, secondtry);
        return __unpackDelMeetingRoomDevice(ret, retmsg);
    }


    public int getMeetingRoomTypeListByClient(long orgId, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg){
        return getMeetingRoomTypeListByClient( orgId, resultList, retmsg, 10000, true);
    }

    /**
     * This request has a single field, so the field-count byte is 1 rather than 2.
     */
    public static byte[] __packGetMeetingRoomTypeListByClient(long orgId)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)1);
        data.packByte((byte)2);
        data.packLong(orgId);

        return outBuf;
    }

    /**
     * Elements are appended to the caller's list without clearing it first. On a parse failure
     * part-way through, the elements decoded so far stay in the list.
     */
    public static int __unpackGetMeetingRoomTypeListByClient(ResponseNode ret, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 2)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            int elm_num = data.unpackInt();
            // The count is capped at 10485760 and must not be negative. This rejects a corrupt
            // count before ensureCapacity reserves memory for it.
            if (elm_num > 10485760 || elm_num < 0)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            // ensureCapacity is only a hint for the list. The loop still reads each element, and a
            // short buffer fails with PackException.
            resultList.ensureCapacity(elm_num);
            for(int i=0; i<elm_num; i++){

                MeetingRoomTypeInfo elm_resultList = new MeetingRoomTypeInfo();
                elm_resultList.unpackData(data);
                resultList.add(elm_resultList);
            }

            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int getMeetingRoomTypeListByClient(long orgId, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "getMeetingRoomTypeListByClient", __packGetMeetingRoomTypeListByClient(orgId), conntimeout, secondtry);
        return __unpackGetMeetingRoomTypeListByClient(ret, resultList, retmsg);
    }


    public int getMeetingRoomTypeList(long orgId, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg){
        return getMeetingRoomTypeList( orgId, resultList, retmsg, 10000, true);
    }

    public static byte[] __packGetMeetingRoomTypeList(long orgId)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)1);
        data.packByte((byte)2);
        data.packLong(orgId);

        return outBuf;
    }

    /**
     * This decodes the same way as getMeetingRoomTypeListByClient. The two calls differ only in
     * the remote method name.
     */
    public static int __unpackGetMeetingRoomTypeList(ResponseNode ret, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 2)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            int elm_num = data.unpackInt();
            if (elm_num > 10485760 || elm_num < 0)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            resultList.ensureCapacity(elm_num);
            for(int i=0; i<elm_num; i++){

                MeetingRoomTypeInfo elm_resultList = new MeetingRoomTypeInfo();
                elm_resultList.unpackData(data);
                resultList.add(elm_resultList);
            }

            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int getMeetingRoomTypeList(long orgId, java.util.ArrayList<MeetingRoomTypeInfo> resultList, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "getMeetingRoomTypeList", __packGetMeetingRoomTypeList(orgId), conntimeout, secondtry);
        return __unpackGetMeetingRoomTypeList(ret, resultList, retmsg);
    }


    public int getMeetingRoomType(long orgId, long deviceTypeId, MeetingRoomTypeInfo info, MutableString retmsg){
        return getMeetingRoomType( orgId, deviceTypeId, info, retmsg, 10000, true);
    }

    public static byte[] __packGetMeetingRoomType(long orgId, long deviceTypeId)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        size += 1;
        size += PackData.getSize(deviceTypeId);

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)2);
        data.packLong(deviceTypeId);


        return outBuf;
    }

    public static int __unpackGetMeetingRoomType(ResponseNode ret, MeetingRoomTypeInfo info, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 2)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            // Type 6 marks a nested struct, read field by field through
            // MeetingRoomTypeInfo.unpackData.
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)6))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            // When the caller passes null, a local object is created and filled, but the caller
            // never sees it. Only a non-null info receives the decoded data.
            if(info == null) info = new MeetingRoomTypeInfo();
            info.unpackData(data);

            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int getMeetingRoomType(long orgId, long deviceTypeId, MeetingRoomTypeInfo info, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "getMeetingRoomType", __packGetMeetingRoomType(orgId, deviceTypeId), conntimeout, secondtry);
        return __unpackGetMeetingRoomType(ret, info, retmsg);
    }


    public int setMeetingRoomTypeSortInfo(long orgId, ArrayList<Long> typeIds, MutableString retmsg){
        return setMeetingRoomTypeSortInfo( orgId, typeIds, retmsg, 10000, true);
    }

    public static byte[] __packSetMeetingRoomTypeSortInfo(long orgId, ArrayList<Long> typeIds)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        if (typeIds == null)
        {
            size += 3; /* list type, element type and empty marker */
        }
        else
        {
            size += 2; /* list type and element type */
            size += PackData.getSize((int)typeIds.size());
            for(int i=0; i<typeIds.size(); i++)
            {
                    size += PackData.getSize((long)typeIds.get(i));
            }
        }

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)4);
        data.packByte((byte)2);
        if (typeIds == null)
        {
            data.packByte((byte)0);
        }
        else
        {
            data.packInt(typeIds.size());
            for(int i=0; i<typeIds.size(); i++)
            {
                data.packLong(typeIds.get(i));
            }
        }


        return outBuf;
    }

    public static int __unpackSetMeetingRoomTypeSortInfo(ResponseNode ret, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 1)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int setMeetingRoomTypeSortInfo(long orgId, ArrayList<Long> typeIds, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "setMeetingRoomTypeSortInfo", __packSetMeetingRoomTypeSortInfo(orgId, typeIds), conntimeout, secondtry);
        return __unpackSetMeetingRoomTypeSortInfo(ret, retmsg);
    }


    public int addMeetingRoomType(long orgId, MeetingRoomTypeInfo info, MutableLong typeId, MutableString retmsg){
        return addMeetingRoomType( orgId, info, typeId, retmsg, 10000, true);
    }

    public static byte[] __packAddMeetingRoomType(long orgId, MeetingRoomTypeInfo info)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        size += 1;
        size += info.size();

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)6);
        info.packData(data);


        return outBuf;
    }

    public static int __unpackAddMeetingRoomType(ResponseNode ret, MutableLong typeId, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            if (var_len < 2)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            // typeId is written only after the type check passes. On failure it keeps its prior
            // value, and the return code must be checked first.
            typeId.set(data.unpackLong());

            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }

    public int addMeetingRoomType(long orgId, MeetingRoomTypeInfo info, MutableLong typeId, MutableString retmsg, int conntimeout, boolean secondtry)
    {
        ResponseNode ret = invoke("MeetingRoom", "addMeetingRoomType", __packAddMeetingRoomType(orgId, info), conntimeout, secondtry);
        return __unpackAddMeetingRoomType(ret, typeId, retmsg);
    }


    public int modMeetingRoomType(long orgId, MeetingRoomTypeInfo info, MutableString retmsg){
        return modMeetingRoomType( orgId, info, retmsg, 10000, true);
    }

    /**
     * The layout matches addMeetingRoomType: orgId, then the struct tagged 6. Only the remote
     * method name and the reply shape differ.
     */
    public static byte[] __packModMeetingRoomType(long orgId, MeetingRoomTypeInfo info)
    {
        PackData data=new PackData();
        int size = 0;

        size += PackData.getSize(orgId);
        size += 1;
        size += info.size();

        size += 2; /* size for reserve and var num*/
        byte[] outBuf = new byte[size];
        data.resetOutBuff(outBuf);
        data.packByte((byte)2);
        data.packByte((byte)2);
        data.packLong(orgId);
        data.packByte((byte)6);
        info.packData(data);


        return outBuf;
    }

    public static int __unpackModMeetingRoomType(ResponseNode ret, MutableString retmsg)
    {
        int retcode = ret.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData data = new PackData();
        data.resetInBuff(ret.getRspdata());
        /* result code sent by the service */
        int result;
        try{
            result = data.unpackInt();
        } catch (PackException e){
            return -90006;
        }
        try{
            int var_len = 0;
            var_len = data.unpackByte();
            // Only the message field is required in this reply. A missing or mistyped message
            // falls back to the result code or -90006.
            if (var_len < 1)
                throw new PackException(3,
                                        "PACK_LENGTH_ERROR");
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5,
                                        "PACK_TYPEMATCH_ERROR");
            retmsg.set(data.unpackString());
            return result;
        } catch (PackException e){
            if (result != 0)
                return result;
            return -90006;
        }
    }


}
