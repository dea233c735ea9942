/*
 * Wraps seven remote calls of the SignInIBeacon service behind one lazily created shared client:
 * listing UUIDs, generating an iBeacon ID, verifying devices, reading a device, saving a device,
 * listing iBeacon IDs and signing in. Each call has a static packer that builds the request bytes
 * and a static unpacker that turns a ResponseNode into an int code plus filled output parameters.
 * A synchronous pair of overloads packs, calls invoke and unpacks, while an asynchronous pair
 * hands the packed bytes and a callback to asyncCall. The short overloads supply a 10000 timeout
 * and isOneWay set to true. Every request starts with a field-count byte, then each field as a
 * type tag byte followed by its value.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Declares no instance fields of its own; invoke and asyncCall come from AaceCaller, so the one
 * shared instance serves every caller.
 */
public class SignInIBeaconClient extends AaceCaller {

    /**
     * Guards only the creation of the shared instance; reads after creation never take it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile makes the instance written under the lock visible to threads that read it on the
     * unlocked fast path in get.
     */
    private static volatile SignInIBeaconClient uniqInstance = null;

    /**
     * Double-checked creation: a non-null read returns at once, otherwise the lock is taken and
     * the field rechecked, so two threads that both saw null still build only one client.
     */
    public static SignInIBeaconClient get(){
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();

        // Second check under the lock; this early return releases uniqLock_ as well.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new SignInIBeaconClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Sizes the buffer exactly before packing: 2 covers the field-count byte and orgId's type tag,
     * and getSize adds orgId's encoded length, so any change to what is packed must change bufSize
     * to match.
     */
    public static byte[] __packGetAllUUIDs(long orgId){
        PackData pkData = new PackData();
        int bufSize = 2;
        bufSize += PackData.getSize(orgId);
        byte[] buff = new byte[bufSize];
        pkData.resetOutBuff(buff);

        // One field follows.
        pkData.packByte((byte)1);
        // Tag 2 precedes integer values; the packers below use it for long and int fields alike.
        pkData.packByte((byte)2);
        pkData.packLong(orgId);
        return buff;
    }

    /**
     * A non-zero transport code is returned untouched without reading the body; otherwise the
     * server's int code, a field-count byte, the field's type, then a list count and that many
     * strings are read in this order.
     */
    public static int __unpackGetAllUUIDs(ResponseNode rspNode, ArrayList<String> uuids){
        int __ret = rspNode.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(rspNode.getRspdata());
        //unpack response
        int __retcode = 0;
        try {
            __retcode = pkData.unpackInt();
            // A count below 1 means no output field came back, which is handled as a length error.
            if (pkData.unpackByte() < 1) {
            	throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Tag 4 is the list type, the same 4 written before a list in __packVerifyDevice.
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte) 4)) {
            	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int __size = pkData.unpackInt();
            // Rejects a negative count or one above 10,485,760 before ensureCapacity, so a corrupt
            // count cannot trigger a huge allocation; for example a count of -1 ends in the catch
            // and returns -90006 when the server code was 0.
            if (__size > 10 * 1024 * 1024 || __size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Strings are appended, so entries already in uuids stay; if a string fails to unpack
            // midway, the ones added before it stay as well.
            uuids.ensureCapacity(__size);
            for (int __i = 0; __i < __size; __i++) {
                uuids.add(pkData.unpackString());
            }
            
            // The server's code is returned as read, even when non-zero, after uuids is filled.
            return __retcode;
        }
        catch (PackException ex) {
            // keep a non-zero server code, otherwise report an unpack failure
            return (__retcode != 0) ? __retcode : -90006;
        }
    }

    /**
     * Uses a 10000 timeout and isOneWay true.
     */
    public int getAllUUIDs(long orgId, ArrayList<String> uuids){
        return getAllUUIDs(orgId, uuids, 10000, true);
    }

    /**
     * Runs pack, invoke and unpack in order on the calling thread and returns the unpacker's code.
     */
    public int getAllUUIDs(long orgId, ArrayList<String> uuids, int timeout, boolean isOneWay){
        byte[] __request = __packGetAllUUIDs(orgId);
        ResponseNode __response = invoke("SignInIBeacon", "getAllUUIDs", __request, timeout, isOneWay);
        return __unpackGetAllUUIDs(__response, uuids);
    }

    public boolean async_getAllUUIDs(long orgId, GetAllUUIDsCallback callback){
        return async_getAllUUIDs(orgId, callback, 10000, true);
    }

    /**
     * Returns asyncCall's boolean rather than a result; the callback decodes the response later.
     */
    public boolean async_getAllUUIDs(long orgId, GetAllUUIDsCallback callback, int timeout, boolean isOneWay){
        byte[] __request = __packGetAllUUIDs(orgId);
        return asyncCall("SignInIBeacon", "getAllUUIDs", __request, callback, timeout, isOneWay);
    }
    /**
     * bufSize 3 covers the count byte and the two type tags, one before orgId and one before uuid.
     */
    public static byte[] __packGenIBeaconId(long orgId, String uuid){
        PackData pkData = new PackData();
        int bufSize = 3;
        bufSize += PackData.getSize(orgId);
        bufSize += PackData.getSize(uuid);
        byte[] buff = new byte[bufSize];
        pkData.resetOutBuff(buff);

        pkData.packByte((byte)2);
        pkData.packByte((byte)2);
        pkData.packLong(orgId);
        // Tag 3 precedes a string.
        pkData.packByte((byte)3);
        pkData.packString(uuid);
        return buff;
    }

    /**
     * Same checks as __unpackGetAllUUIDs but expects a single string (type 3); iBeaconId is set
     * only after the string unpacks, so it keeps its old value on any failure.
     */
    public static int __unpackGenIBeaconId(ResponseNode rspNode, MutableString iBeaconId){
        int __ret = rspNode.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(rspNode.getRspdata());
        //unpack response
        int __retcode = 0;
        try {
            __retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
            	throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte) 3)) {
            	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            String __iBeaconId = pkData.unpackString();
            iBeaconId.set(__iBeaconId);
            
            return __retcode;
        }
        catch (PackException ex) {
            // For example, server code 5 with a truncated body returns 5, while code 0 with a
            // truncated body returns -90006.
            return (__retcode != 0) ? __retcode : -90006;
        }
    }

    public int genIBeaconId(long orgId, String uuid, MutableString iBeaconId){
        return genIBeaconId(orgId, uuid, iBeaconId, 10000, true);
    }

    public int genIBeaconId(long orgId, String uuid, MutableString iBeaconId, int timeout, boolean isOneWay){
        byte[] __request = __packGenIBeaconId(orgId, uuid);
        ResponseNode __response = invoke("SignInIBeacon", "genIBeaconId", __request, timeout, isOneWay);
        return __unpackGenIBeaconId(__response, iBeaconId);
    }

    public boolean async_genIBeaconId(long orgId, String uuid, GenIBeaconIdCallback callback){
        return async_genIBeaconId(orgId, uuid, callback, 10000, true);
    }

    public boolean async_genIBeaconId(long orgId, String uuid, GenIBeaconIdCallback callback, int timeout, boolean isOneWay){
        byte[] __request = __packGenIBeaconId(orgId, uuid);
        return asyncCall("SignInIBeacon", "genIBeaconId", __request, callback, timeout, isOneWay);
    }
    /**
     * bufSize 4 covers the count byte, orgId's tag, the list tag and the element-type byte; a
     * two-ID list then adds getSize(2) plus each string's size, while a null list adds the single
     * byte written in its place.
     */
    public static byte[] __packVerifyDevice(long orgId, ArrayList<String> iBeaconIds){
        PackData pkData = new PackData();
        int bufSize = 4;
        bufSize += PackData.getSize(orgId);
        if (iBeaconIds == null) {
            bufSize += 1;
        }
        else {
            bufSize += PackData.getSize(iBeaconIds.size());
            for (int __i = 0; __i < iBeaconIds.size(); __i++) {
                bufSize += PackData.getSize(iBeaconIds.get(__i));
            }
        }
        byte[] buff = new byte[bufSize];
        pkData.resetOutBuff(buff);

        // Two fields follow: orgId and the list.
        pkData.packByte((byte)2);
        pkData.packByte((byte)2);
        pkData.packLong(orgId);
        // List tag 4 is followed by element type 3, so the list holds strings.
        pkData.packByte((byte)4);
        pkData.packByte((byte)3);
        if (iBeaconIds == null) {
            // A null list is packed as one zero byte instead of an int count, matching the 1 added
            // to bufSize above.
            pkData.packByte((byte) 0);
        }
        else {
            pkData.packInt(iBeaconIds.size());
            for (int __i = 0; __i < iBeaconIds.size(); __i++) {
                pkData.packString(iBeaconIds.get(__i));
            }
        }
        return buff;
    }

    /**
     * Same decoding as __unpackGetAllUUIDs, appending into registeredIBeaconIds;
     * VerifyDeviceCallback also calls it to decode asynchronous responses.
     */
    public static int __unpackVerifyDevice(ResponseNode rspNode, ArrayList<String> registeredIBeaconIds){
        int __ret = rspNode.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(rspNode.getRspdata());
        //unpack response
        int __retcode = 0;
        try {
            __retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
            	throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte) 4)) {
            	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int __size = pkData.unpackInt();
            if (__size > 10 * 1024 * 1024 || __size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            registeredIBeaconIds.ensureCapacity(__size);
            for (int __i = 0; __i < __size; __i++) {
                registeredIBeaconIds.add(pkData.unpackString());
            }
            
            return __retcode;
        }
        catch (PackException ex) {
            return (__retcode != 0) ? __retcode : -90006;
        }
    }

    public int verifyDevice(long orgId, ArrayList<String> iBeaconIds, ArrayList<String> registeredIBeaconIds){
        return verifyDevice(orgId, iBeaconIds, registeredIBeaconIds, 10000, true);
    }

    public int verifyDevice(long orgId, ArrayList<String> iBeaconIds, ArrayList<String> registeredIBeaconIds, int timeout, boolean isOneWay){
        byte[] __request = __packVerifyDevice(orgId, iBeaconIds);
        ResponseNode __response = invoke("SignInIBeacon", "verifyDevice", __request, timeout, isOneWay);
        return __unpackVerifyDevice(__response, registeredIBeaconIds);
    }

    public boolean async_verifyDevice(long orgId, ArrayList<String> iBeaconIds, VerifyDeviceCallback callback){
        return async_verifyDevice(orgId, iBeaconIds, callback, 10000, true);
    }

    public boolean async_verifyDevice(long orgId, ArrayList<String> iBeaconIds, VerifyDeviceCallback callback, int timeout, boolean isOneWay){
        byte[] __request = __packVerifyDevice(orgId, iBeaconIds);
        return asyncCall("SignInIBeacon", "verifyDevice", __request, callback, timeout, isOneWay);
    }
    /**
     * Two integer fields, both tagged 2; bufSize 3 counts the count byte and the two tags.
     */
    public static byte[] __packGetDevice(long orgId, long deviceId){
        PackData pkData = new PackData();
        int bufSize = 3;
        bufSize += PackData.getSize(orgId);
        bufSize += PackData.getSize(deviceId);
        byte[] buff = new byte[bufSize];
        pkData.resetOutBuff(buff);

        pkData.packByte((byte)2);
        pkData.packByte((byte)2);
        pkData.packLong(orgId);
        pkData.packByte((byte)2);
        pkData.packLong(deviceId);
        return buff;
    }

    /**
     * Expects a struct field (type 6) and lets IBeacon.unpackData read its members from the same
     * stream into device.
     */
    public static int __unpackGetDevice(ResponseNode rspNode, IBeacon device){
        int __ret = rspNode.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(rspNode.getRspdata());
        //unpack response
        int __retcode = 0;
        try {
            __retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
            	throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte) 6)) {
            	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (device == null) {
                device = new IBeacon();
            }
            device.unpackData(pkData);
            
            return __retcode;
        }
        catch (PackException ex) {
            return (__retcode != 0) ? __retcode : -90006;
        }
    }

    public int getDevice(long orgId, long deviceId, IBeacon device){
        return getDevice(orgId, deviceId, device, 10000, true);
    }

    public int getDevice(long orgId, long deviceId, IBeacon device, int timeout, boolean isOneWay){
        byte[] __request = __packGetDevice(orgId, deviceId);
        ResponseNode __response = invoke("SignInIBeacon", "getDevice", __request, timeout, isOneWay);
        return __unpackGetDevice(__response, device);
    }

    public boolean async_getDevice(long orgId, long deviceId, GetDeviceCallback callback){
        return async_getDevice(orgId, deviceId, callback, 10000, true);
    }

    public boolean async_getDevice(long orgId, long deviceId, GetDeviceCallback callback, int timeout, boolean isOneWay){
        byte[] __request = __packGetDevice(orgId, deviceId);
        return asyncCall("SignInIBeacon", "getDevice", __request, callback, timeout, isOneWay);
    }
    /**
     * device must be non-null, since its size() is read to size the buffer, and that size must
     * equal what packData writes into the exact-size buffer.
     */
    public static byte[] __packSaveDevice(long orgId, IBeacon device){
        PackData pkData = new PackData();
        int bufSize = 3;
        bufSize += PackData.getSize(orgId);
        bufSize += device.size();
        byte[] buff = new byte[bufSize];
        pkData.resetOutBuff(buff);

        pkData.packByte((byte)2);
        pkData.packByte((byte)2);
        pkData.packLong(orgId);
        // Tag 6 marks a struct, written before device's own fields.
        pkData.packByte((byte)6);
        device.packData(pkData);
        return buff;
    }

    /**
     * The response body carries only the server code: no field count or type is read, so any
     * failure here returns -90006 because no code has been read yet.
     */
    public static int __unpackSaveDevice(ResponseNode rspNode){
        int __ret = rspNode.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(rspNode.getRspdata());
        //unpack response
        try {
            int __retcode = pkData.unpackInt();
            
            return __retcode;
        }
        catch (PackException ex) {
            return -90006;
        }
    }

    public int saveDevice(long orgId, IBeacon device){
        return saveDevice(orgId, device, 10000, true);
    }

    public int saveDevice(long orgId, IBeacon device, int timeout, boolean isOneWay){
        byte[] __request = __packSaveDevice(orgId, device);
        ResponseNode __response = invoke("SignInIBeacon", "saveDevice", __request, timeout, isOneWay);
        return __unpackSaveDevice(__response);
    }

    public boolean async_saveDevice(long orgId, IBeacon device, SaveDeviceCallback callback){
        return async_saveDevice(orgId, device, callback, 10000, true);
    }

    public boolean async_saveDevice(long orgId, IBeacon device, SaveDeviceCallback callback, int timeout, boolean isOneWay){
        byte[] __request = __packSaveDevice(orgId, device);
        return asyncCall("SignInIBeacon", "saveDevice", __request, callback, timeout, isOneWay);
    }
    /**
     * Same layout as __packGetAllUUIDs, with xid as the single long field.
     */
    public static byte[] __packGetIBeaconIds(long xid){
        PackData pkData = new PackData();
        int bufSize = 2;
        bufSize += PackData.getSize(xid);
        byte[] buff = new byte[bufSize];
        pkData.resetOutBuff(buff);

        pkData.packByte((byte)1);
        pkData.packByte((byte)2);
        pkData.packLong(xid);
        return buff;
    }

    /**
     * Same list decoding as __unpackGetAllUUIDs, appending into iBeaconIds.
     */
    public static int __unpackGetIBeaconIds(ResponseNode rspNode, ArrayList<String> iBeaconIds){
        int __ret = rspNode.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(rspNode.getRspdata());
        //unpack response
        int __retcode = 0;
        try {
            __retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
            	throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte) 4)) {
            	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int __size = pkData.unpackInt();
            if (__size > 10 * 1024 * 1024 || __size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            iBeaconIds.ensureCapacity(__size);
            for (int __i = 0; __i < __size; __i++) {
                iBeaconIds.add(pkData.unpackString());
            }
            
            return __retcode;
        }
        catch (PackException ex) {
            return (__retcode != 0) ? __retcode : -90006;
        }
    }

    public int getIBeaconIds(long xid, ArrayList<String> iBeaconIds){
        return getIBeaconIds(xid, iBeaconIds, 10000, true);
    }

    public int getIBeaconIds(long xid, ArrayList<String> iBeaconIds, int timeout, boolean isOneWay){
        byte[] __request = __packGetIBeaconIds(xid);
        ResponseNode __response = invoke("SignInIBeacon", "getIBeaconIds", __request, timeout, isOneWay);
        return __unpackGetIBeaconIds(__response, iBeaconIds);
    }

    public boolean async_getIBeaconIds(long xid, GetIBeaconIdsCallback callback){
        return async_getIBeaconIds(xid, callback, 10000, true);
    }

    public boolean async_getIBeaconIds(long xid, GetIBeaconIdsCallback callback, int timeout, boolean isOneWay){
        byte[] __request = __packGetIBeaconIds(xid);
        return asyncCall("SignInIBeacon", "getIBeaconIds", __request, callback, timeout, isOneWay);
    }
    /**
     * bufSize 5 covers the count byte and four type tags for orgId, iBeaconId, deviceId and
     * reserve.
     */
    public static byte[] __packSignIn(long orgId, String iBeaconId, String deviceId, int reserve){
        PackData pkData = new PackData();
        int bufSize = 5;
        bufSize += PackData.getSize(orgId);
        bufSize += PackData.getSize(iBeaconId);
        bufSize += PackData.getSize(deviceId);
        bufSize += PackData.getSize(reserve);
        byte[] buff = new byte[bufSize];
        pkData.resetOutBuff(buff);

        pkData.packByte((byte)4);
        pkData.packByte((byte)2);
        pkData.packLong(orgId);
        pkData.packByte((byte)3);
        pkData.packString(iBeaconId);
        pkData.packByte((byte)3);
        pkData.packString(deviceId);
        // reserve is an int yet takes tag 2, as the longs do.
        pkData.packByte((byte)2);
        pkData.packInt(reserve);
        return buff;
    }

    /**
     * Expects one int field (type 2); signTime is set only after it unpacks, so on failure it
     * keeps its previous value.
     */
    public static int __unpackSignIn(ResponseNode rspNode, MutableInteger signTime){
        int __ret = rspNode.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(rspNode.getRspdata());
        //unpack response
        int __retcode = 0;
        try {
            __retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
            	throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte) 2)) {
            	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int __signTime = pkData.unpackInt();
            signTime.set(__signTime);
            
            return __retcode;
        }
        catch (PackException ex) {
            return (__retcode != 0) ? __retcode : -90006;
        }
    }

    public int signIn(long orgId, String iBeaconId, String deviceId, int reserve, MutableInteger signTime){
        return signIn(orgId, iBeaconId, deviceId, reserve, signTime, 10000, true);
    }

    public int signIn(long orgId, String iBeaconId, String deviceId, int reserve, MutableInteger signTime, int timeout, boolean isOneWay){
        byte[] __request = __packSignIn(orgId, iBeaconId, deviceId, reserve);
        ResponseNode __response = invoke("SignInIBeacon", "signIn", __request, timeout, isOneWay);
        return __unpackSignIn(__response, signTime);
    }

    public boolean async_signIn(long orgId, String iBeaconId, String deviceId, int reserve, SignInCallback callback){
        return async_signIn(orgId, iBeaconId, deviceId, reserve, callback, 10000, true);
    }

    public boolean async_signIn(long orgId, String iBeaconId, String deviceId, int reserve, SignInCallback callback, int timeout, boolean isOneWay){
        byte[] __request = __packSignIn(orgId, iBeaconId, deviceId, reserve);
        return asyncCall("SignInIBeacon", "signIn", __request, callback, timeout, isOneWay);
    }
}
