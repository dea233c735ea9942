/*
 * Client stubs for the remote "WorkingTrackService". Each operation packs its arguments into a
 * byte body and sends it with the service name and the operation name through the inherited invoke
 * (blocking) or asyncCall (callback). The blocking forms then decode the reply into an output
 * object supplied by the caller and return an int status. All wire layout sits in the static
 * __packX and __unpackX pairs; the instance methods only pick timeout and retry defaults and wire
 * the pair around the call. Request bodies start with a field count byte, followed by each field's
 * type byte and value. Replies start with a leading int, a field count byte and a field type
 * before the payload.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Every operation here comes in four forms: blocking with defaults, blocking with explicit timeout
 * and retry, and the same two as async calls that take a typed callback. The class keeps no
 * per-instance state of its own, so the one shared instance from get() serves all callers.
 */
public class WorkingTrackServiceClient extends AaceCaller {
    /**
     * Static lock held only inside get(), so that two threads racing on the first call do not both
     * construct a client.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Declared volatile so that the lock-free read in get() sees a fully constructed client once
     * another thread has assigned it under the lock.
     */
    private static volatile WorkingTrackServiceClient uniqInstance = null;

    /**
     * Lazily creates the single shared client with a check, lock, re-check sequence. After the
     * first successful creation, every call returns the same object without touching the lock.
     */
    public static WorkingTrackServiceClient get() {
        // Fast path: once the field is set, no locking is done at all.
        if (uniqInstance != null) {
            return uniqInstance;
        } else {
            uniqLock_.lock();

            // Re-checked under the lock because another thread may have created the instance
            // between the unlocked check and acquiring the lock. Without this check a second
            // client would replace the first.
            if (uniqInstance != null) {
                // Both exits under the lock unlock before returning, so the lock is never left
                // held on a normal return.
                uniqLock_.unlock();
                return uniqInstance;
            } else {
                uniqInstance = new WorkingTrackServiceClient();

                uniqLock_.unlock();
                return uniqInstance;
            }
        }
    }

    /**
     * Builds the request body for trackUpload: a single field, the ContrailInfo, written with its
     * own packData. The buffer is sized exactly from _req.size(), so the struct must report the
     * same byte count that its packData writes.
     */
    public static byte[] __packTrackUpload(com.belrebex.protocol.workingTrack.ContrailInfo _req)
    {
        PackData packer = new PackData();
        // Two bytes on top of the struct: one for the field count and one for the field's type
        // code. For example, if _req.size() returns 40, the array is 42 bytes: count, type, then
        // 40 bytes of struct.
        int size = (_req.size()) + 2;
        byte[] packbyte = new byte[size];
        // The packer writes straight into packbyte, which is why returning the array itself
        // returns the encoded body.
        packer.resetOutBuff(packbyte);

        // Field count 1, then type code 6; the reply decoders check this same code before a nested
        // object is read with unpackData.
        packer.packByte((byte)1);
        packer.packByte((byte)6);
        _req.packData(packer);

        return packbyte;

    }

    /**
     * Decodes the trackUpload reply into the MutableLong and returns a status. A nonzero transport
     * retcode comes back unchanged. -90006 is returned if the leading int cannot be read.
     * Otherwise the result is the leading int, even when a later step fails, unless that int is 0.
     */
    public static int __unpackTrackUpload(ResponseNode response, com.belrebex.base.component.aace.wrapper.MutableLong _rsp)
    {

        // The transport code takes priority; the reply bytes are not looked at at all when it is
        // nonzero.
        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        // Default result, kept when the leading int is 0 and any later step throws.
        int ret_ = -90006;

        int ver = 0;
        try {
            // The leading int is read on its own, outside the second try. That way a failure here
            // returns at once, while failures further on can still report this value.
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        // Field count byte; zero or negative means the reply carries no result field and is
	        // treated as a length error.
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Only the base type of the field descriptor is compared; type 2 is the same code the
            // request side writes before packLong.
            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)2)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // _rsp is written only after both checks pass, so on an early failure the caller's
            // MutableLong keeps its previous value.
            _rsp.set(unpacker.unpackLong());
            ret_ = ver;

        } catch(PackException e) {
            // Worked cases: ver 5 with a type mismatch returns 5, the same as success. ver 0 with
            // a mismatch returns -90006. ver 0 with success returns 0. A caller therefore cannot
            // tell a partial decode from success whenever the leading int is nonzero.
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function trackUpload(in ContrailInfo contrail, out long traceId);
     */
    public int trackUpload(com.belrebex.protocol.workingTrack.ContrailInfo contrail, com.belrebex.base.component.aace.wrapper.MutableLong traceId) {
        // Uses a timeout of 10000 with retry enabled, the defaults shared by most operations in
        // this class.
        return trackUpload(contrail, traceId, 10000, true);
    }
    
    /**
     * Blocking round trip: pack, invoke under "WorkingTrackService"/"trackUpload", then decode
     * into traceId. The int returned is whatever __unpackTrackUpload reports.
     */
    public int trackUpload(com.belrebex.protocol.workingTrack.ContrailInfo contrail, com.belrebex.base.component.aace.wrapper.MutableLong traceId, int timeout_, boolean retry_) {
    
        byte[] body_ = __packTrackUpload(contrail);
        ResponseNode rsp = invoke("WorkingTrackService","trackUpload", body_, timeout_, retry_);
        return __unpackTrackUpload(rsp, traceId);
    }

    /**
     * Async form with the same 10000 timeout and retry defaults as the blocking one.
     */
    public boolean async_trackUpload(com.belrebex.protocol.workingTrack.ContrailInfo contrail, TrackUploadCallback callBack_) {
        return async_trackUpload(contrail, callBack_, 10000, true);
    } 
    
    /**
     * Only packs and hands off; the reply is not decoded in this method, and the boolean is
     * whatever asyncCall returns for the dispatch.
     */
    public boolean async_trackUpload(com.belrebex.protocol.workingTrack.ContrailInfo contrail, TrackUploadCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packTrackUpload(contrail);
        return asyncCall("WorkingTrackService","trackUpload", body_, callBack_, timeout_, retry_);
    }



    /**
     * Encodes exactly like __packTrackUpload: count 1, type 6, then the ContrailInfo. The two
     * operations differ only by the operation name sent with the body.
     */
    public static byte[] __packNewTrackUpload(com.belrebex.protocol.workingTrack.ContrailInfo _req)
    {
        PackData packer = new PackData();
        // The same 2 extra bytes for count and type as every single-struct request in this class.
        int size = (_req.size()) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)6);
        _req.packData(packer);

        return packbyte;

    }

    /**
     * Identical decoding rules to __unpackTrackUpload: one long field of type 2 is written into
     * _rsp, and the same status precedence applies.
     */
    public static int __unpackNewTrackUpload(ResponseNode response, com.belrebex.base.component.aace.wrapper.MutableLong _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        // Returned when the leading int is missing, or when it is 0 and a later step fails.
        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)2)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // Set only after the count and type checks have passed.
            _rsp.set(unpacker.unpackLong());
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function newTrackUpload(in ContrailInfo contrail, out long traceId);
     */
    public int newTrackUpload(com.belrebex.protocol.workingTrack.ContrailInfo contrail, com.belrebex.base.component.aace.wrapper.MutableLong traceId) {
        // Defaults of 10000 and retry on.
        return newTrackUpload(contrail, traceId, 10000, true);
    }
    
    /**
     * Blocking call to "newTrackUpload"; the traceId is filled only when the reply decodes fully.
     */
    public int newTrackUpload(com.belrebex.protocol.workingTrack.ContrailInfo contrail, com.belrebex.base.component.aace.wrapper.MutableLong traceId, int timeout_, boolean retry_) {
    
        byte[] body_ = __packNewTrackUpload(contrail);
        ResponseNode rsp = invoke("WorkingTrackService","newTrackUpload", body_, timeout_, retry_);
        return __unpackNewTrackUpload(rsp, traceId);
    }

    public boolean async_newTrackUpload(com.belrebex.protocol.workingTrack.ContrailInfo contrail, NewTrackUploadCallback callBack_) {
        return async_newTrackUpload(contrail, callBack_, 10000, true);
    } 
    
    /**
     * Packs with __packNewTrackUpload and dispatches with the given callback type; no decoding
     * happens here.
     */
    public boolean async_newTrackUpload(com.belrebex.protocol.workingTrack.ContrailInfo contrail, NewTrackUploadCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packNewTrackUpload(contrail);
        return asyncCall("WorkingTrackService","newTrackUpload", body_, callBack_, timeout_, retry_);
    }



    /**
     * Request for findAllTrackList: one TrackParam field written as count 1, type 6, then the
     * object's own packData output, in a buffer of _req.size() + 2 bytes.
     */
    public static byte[] __packFindAllTrackList(com.belrebex.protocol.workingTrack.TrackParam _req)
    {
        PackData packer = new PackData();
        int size = (_req.size()) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)6);
        _req.packData(packer);

        return packbyte;

    }

    /**
     * Decodes a single object field (type 6) into the TrackInfoList by delegating to its
     * unpackData. The status rules match the other decoders: transport retcode first, then -90006
     * or the leading int.
     */
    public static int __unpackFindAllTrackList(ResponseNode response, com.belrebex.protocol.workingTrack.TrackInfoList _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            // A reply whose single field is not type 6 is rejected before any bytes reach
            // unpackData.
            if (!PackData.matchType(type, (byte)6)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (_rsp == null) {
                _rsp = new TrackInfoList();
            }
            // The list object reads its own contents from the shared cursor of the unpacker. A
            // PackException thrown inside unpackData lands in the catch below, just like the
            // checks above.
            _rsp.unpackData(unpacker);
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function findAllTrackList(in TrackParam info, out TrackInfoList info);
     */
    public int findAllTrackList(com.belrebex.protocol.workingTrack.TrackParam info, com.belrebex.protocol.workingTrack.TrackInfoList info1) {
        // Defaults of 10000 and retry on.
        return findAllTrackList(info, info1, 10000, true);
    }
    
    /**
     * Blocking call to "findAllTrackList". The caller's TrackInfoList is filled in place by
     * unpackData.
     */
    public int findAllTrackList(com.belrebex.protocol.workingTrack.TrackParam info, com.belrebex.protocol.workingTrack.TrackInfoList info1, int timeout_, boolean retry_) {
    
        byte[] body_ = __packFindAllTrackList(info);
        ResponseNode rsp = invoke("WorkingTrackService","findAllTrackList", body_, timeout_, retry_);
        return __unpackFindAllTrackList(rsp, info1);
    }

    public boolean async_findAllTrackList(com.belrebex.protocol.workingTrack.TrackParam info, FindAllTrackListCallback callBack_) {
        return async_findAllTrackList(info, callBack_, 10000, true);
    } 
    
    /**
     * Async dispatch to "findAllTrackList" with the packed TrackParam.
     */
    public boolean async_findAllTrackList(com.belrebex.protocol.workingTrack.TrackParam info, FindAllTrackListCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packFindAllTrackList(info);
        return asyncCall("WorkingTrackService","findAllTrackList", body_, callBack_, timeout_, retry_);
    }



    /**
     * Request for trackDetails carrying one long instead of an object: count 1, type 2, then
     * packLong. The size comes from PackData.getSize for that value plus the same 2 header bytes.
     */
    public static byte[] __packTrackDetails(long _req)
    {
        PackData packer = new PackData();
        // For example, if getSize reports 5 bytes for the value, the array is 7 bytes: count,
        // type, then 5 bytes of long.
        int size = PackData.getSize(_req) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)2);
        packer.packLong(_req);

        return packbyte;

    }

    /**
     * Decodes one object field (type 6) into the caller's ContrailInfo through its unpackData,
     * with the shared status rules.
     */
    public static int __unpackTrackDetails(ResponseNode response, com.belrebex.protocol.workingTrack.ContrailInfo _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)6)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (_rsp == null) {
                _rsp = new ContrailInfo();
            }
            // Fields the struct reads before a failure stay in _rsp, so on a failed status the
            // object may be partly overwritten.
            _rsp.unpackData(unpacker);
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function trackDetails(in long info, out ContrailInfo info);
     */
    public int trackDetails(long info, com.belrebex.protocol.workingTrack.ContrailInfo info1) {
        // Defaults of 10000 and retry on.
        return trackDetails(info, info1, 10000, true);
    }
    
    /**
     * Blocking call to "trackDetails" keyed by the long argument; info1 receives the decoded
     * details.
     */
    public int trackDetails(long info, com.belrebex.protocol.workingTrack.ContrailInfo info1, int timeout_, boolean retry_) {
    
        byte[] body_ = __packTrackDetails(info);
        ResponseNode rsp = invoke("WorkingTrackService","trackDetails", body_, timeout_, retry_);
        return __unpackTrackDetails(rsp, info1);
    }

    public boolean async_trackDetails(long info, TrackDetailsCallback callBack_) {
        return async_trackDetails(info, callBack_, 10000, true);
    } 
    
    /**
     * Async form; the long is packed the same way as in the blocking path.
     */
    public boolean async_trackDetails(long info, TrackDetailsCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packTrackDetails(info);
        return asyncCall("WorkingTrackService","trackDetails", body_, callBack_, timeout_, retry_);
    }



    /**
     * Request body for findMyTrackList: the ContrailParam as the single type-6 field.
     */
    public static byte[] __packFindMyTrackList(com.belrebex.protocol.workingTrack.ContrailParam _req)
    {
        PackData packer = new PackData();
        int size = (_req.size()) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)6);
        _req.packData(packer);

        return packbyte;

    }

    /**
     * Decodes one type-6 field into the ContrailInfoList via unpackData; the status follows the
     * same precedence as every other decoder here.
     */
    public static int __unpackFindMyTrackList(ResponseNode response, com.belrebex.protocol.workingTrack.ContrailInfoList _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)6)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (_rsp == null) {
                _rsp = new ContrailInfoList();
            }
            // Any PackException raised while the list reads itself falls through to the catch
            // below, and ret_ then depends only on ver.
            _rsp.unpackData(unpacker);
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function findMyTrackList(in ContrailParam info, out ContrailInfoList info);
     */
    public int findMyTrackList(com.belrebex.protocol.workingTrack.ContrailParam info, com.belrebex.protocol.workingTrack.ContrailInfoList info1) {
        // Defaults of 10000 and retry on.
        return findMyTrackList(info, info1, 10000, true);
    }
    
    /**
     * Blocking call to "findMyTrackList"; info1 is filled in place.
     */
    public int findMyTrackList(com.belrebex.protocol.workingTrack.ContrailParam info, com.belrebex.protocol.workingTrack.ContrailInfoList info1, int timeout_, boolean retry_) {
    
        byte[] body_ = __packFindMyTrackList(info);
        ResponseNode rsp = invoke("WorkingTrackService","findMyTrackList", body_, timeout_, retry_);
        return __unpackFindMyTrackList(rsp, info1);
    }

    public boolean async_findMyTrackList(com.belrebex.protocol.workingTrack.ContrailParam info, FindMyTrackListCallback callBack_) {
        return async_findMyTrackList(info, callBack_, 10000, true);
    } 
    
    /**
     * Async dispatch to "findMyTrackList".
     */
    public boolean async_findMyTrackList(com.belrebex.protocol.workingTrack.ContrailParam info, FindMyTrackListCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packFindMyTrackList(info);
        return asyncCall("WorkingTrackService","findMyTrackList", body_, callBack_, timeout_, retry_);
    }



    /**
     * Same single-field layout as the other ContrailParam requests, with the buffer sized from
     * info.size() plus the count and type bytes.
     */
    public static byte[] __packFindShareTrackList(com.belrebex.protocol.workingTrack.ContrailParam info)
    {
        PackData packer = new PackData();
        int size = (info.size()) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)6);
        info.packData(packer);

        return packbyte;

    }

    /**
     * Decoder for findShareTrackList; same shape as __unpackFindMyTrackList, one type-6 field read
     * into a ContrailInfoList.
     */
    public static int __unpackFindShareTrackList(ResponseNode response, com.belrebex.protocol.workingTrack.ContrailInfoList _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)6)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (_rsp == null) {
                _rsp = new ContrailInfoList();
            }
            // The list reads its own contents; the status is the leading int once this returns
            // without throwing.
            _rsp.unpackData(unpacker);
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function findShareTrackList(in ContrailParam info, out ContrailInfoList info);
     */
    public int findShareTrackList(com.belrebex.protocol.workingTrack.ContrailParam info, com.belrebex.protocol.workingTrack.ContrailInfoList _rsp) {
        // Defaults of 10000 and retry on.
        return findShareTrackList(info, _rsp, 10000, true);
    }
    
    /**
     * Blocking call to "findShareTrackList". Here the output parameter is named _rsp, the same
     * name the decoder uses.
     */
    public int findShareTrackList(com.belrebex.protocol.workingTrack.ContrailParam info, com.belrebex.protocol.workingTrack.ContrailInfoList _rsp, int timeout_, boolean retry_) {
    
        byte[] body_ = __packFindShareTrackList(info);
        ResponseNode rsp = invoke("WorkingTrackService","findShareTrackList", body_, timeout_, retry_);
        return __unpackFindShareTrackList(rsp, _rsp);
    }

    public boolean async_findShareTrackList(com.belrebex.protocol.workingTrack.ContrailParam info, FindShareTrackListCallback callBack_) {
        return async_findShareTrackList(info, callBack_, 10000, true);
    } 
    
    /**
     * Async dispatch to "findShareTrackList".
     */
    public boolean async_findShareTrackList(com.belrebex.protocol.workingTrack.ContrailParam info, FindShareTrackListCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packFindShareTrackList(info);
        return asyncCall("WorkingTrackService","findShareTrackList", body_, callBack_, timeout_, retry_);
    }



    /**
     * Request for getShareTrackListStatistics; the same count 1, type 6 wrapping of a
     * ContrailParam.
     */
    public static byte[] __packGetShareTrackListStatistics(com.belrebex.protocol.workingTrack.ContrailParam _req)
    {
        PackData packer = new PackData();
        int size = (_req.size()) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)6);
        _req.packData(packer);

        return packbyte;

    }

    /**
     * Decodes a list field (type 4): an element count, then that many ContrailInfo objects, each
     * read with unpackData and appended to _rsp. Existing entries in _rsp are not cleared, so a
     * reused list keeps its old items ahead of the new ones.
     */
    public static int __unpackGetShareTrackListStatistics(ResponseNode response, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo> _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            // A type-4 field is expected here, unlike the type-6 single-object replies.
            if (!PackData.matchType(type, (byte)4)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The element count comes from the reply itself, so it is range-checked before it is
            // used to size anything.
            int _size5 = unpacker.unpackInt();
            // Counts above 10485760 or below zero are rejected before ensureCapacity, which keeps
            // a corrupt count from triggering a huge allocation.
            if (_size5 > 10485760 || _size5 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Pre-sizes the list for the count just read; with a count of 0 the loop below adds
            // nothing.
            _rsp.ensureCapacity(_size5);

            // Each element is a fresh ContrailInfo that is added only after its unpackData
            // returns. If element 3 of 10 throws, elements 0 to 2 remain in _rsp.
            for (int i1 = 0; i1 < _size5; ++i1) {
                com.belrebex.protocol.workingTrack.ContrailInfo _param_tmp_key;

                _param_tmp_key = new com.belrebex.protocol.workingTrack.ContrailInfo();
                _param_tmp_key.unpackData(unpacker);
                _rsp.add(_param_tmp_key);
            }
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function getShareTrackListStatistics(in ContrailParam info, out list<ContrailInfo> result1);
     */
    public int getShareTrackListStatistics(com.belrebex.protocol.workingTrack.ContrailParam info, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo> result1) {
        // Defaults of 10000 and retry on.
        return getShareTrackListStatistics(info, result1, 10000, true);
    }
    
    /**
     * Blocking call to "getShareTrackListStatistics"; result1 receives the appended elements.
     */
    public int getShareTrackListStatistics(com.belrebex.protocol.workingTrack.ContrailParam info, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo> result1, int timeout_, boolean retry_) {
    
        byte[] body_ = __packGetShareTrackListStatistics(info);
        ResponseNode rsp = invoke("WorkingTrackService","getShareTrackListStatistics", body_, timeout_, retry_);
        return __unpackGetShareTrackListStatistics(rsp, result1);
    }

    public boolean async_getShareTrackListStatistics(com.belrebex.protocol.workingTrack.ContrailParam info, GetShareTrackListStatisticsCallback callBack_) {
        return async_getShareTrackListStatistics(info, callBack_, 10000, true);
    } 
    
    /**
     * Async dispatch to "getShareTrackListStatistics".
     */
    public boolean async_getShareTrackListStatistics(com.belrebex.protocol.workingTrack.ContrailParam info, GetShareTrackListStatisticsCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packGetShareTrackListStatistics(info);
        return asyncCall("WorkingTrackService","getShareTrackListStatistics", body_, callBack_, timeout_, retry_);
    }



    /**
     * Request for getMyTrackListStatistics: one ContrailParam as a type-6 field.
     */
    public static byte[] __packGetMyTrackListStatistics(com.belrebex.protocol.workingTrack.ContrailParam _req)
    {
        PackData packer = new PackData();
        int size = (_req.size()) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)6);
        _req.packData(packer);

        return packbyte;

    }

    /**
     * Same list decoding as __unpackGetShareTrackListStatistics: a type-4 field, a bounded count,
     * then ContrailInfo elements appended to _rsp.
     */
    public static int __unpackGetMyTrackListStatistics(ResponseNode response, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo> _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)4)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // Negative or larger-than-10485760 counts are turned into a length error before any
            // capacity is reserved.
            int _size9 = unpacker.unpackInt();
            if (_size9 > 10485760 || _size9 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Capacity grows only by the count read; items already present in _rsp stay.
            _rsp.ensureCapacity(_size9);

            for (int i1 = 0; i1 < _size9; ++i1) {
                com.belrebex.protocol.workingTrack.ContrailInfo _param_tmp_key;

                _param_tmp_key = new com.belrebex.protocol.workingTrack.ContrailInfo();
                _param_tmp_key.unpackData(unpacker);
                // Appended only after a complete unpackData, so a failing element is never added.
                _rsp.add(_param_tmp_key);
            }
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function getMyTrackListStatistics(in ContrailParam info, out list<ContrailInfo> _rsp);
     */
    public int getMyTrackListStatistics(com.belrebex.protocol.workingTrack.ContrailParam info, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo> _rsp) {
        // Defaults of 10000 and retry on.
        return getMyTrackListStatistics(info, _rsp, 10000, true);
    }
    
    /**
     * Blocking call to "getMyTrackListStatistics"; the caller's list gets the decoded elements.
     */
    public int getMyTrackListStatistics(com.belrebex.protocol.workingTrack.ContrailParam info, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo> _rsp, int timeout_, boolean retry_) {
    
        byte[] body_ = __packGetMyTrackListStatistics(info);
        ResponseNode rsp = invoke("WorkingTrackService","getMyTrackListStatistics", body_, timeout_, retry_);
        return __unpackGetMyTrackListStatistics(rsp, _rsp);
    }

    public boolean async_getMyTrackListStatistics(com.belrebex.protocol.workingTrack.ContrailParam info, GetMyTrackListStatisticsCallback callBack_) {
        return async_getMyTrackListStatistics(info, callBack_, 10000, true);
    } 
    
    /**
     * Async dispatch to "getMyTrackListStatistics".
     */
    public boolean async_getMyTrackListStatistics(com.belrebex.protocol.workingTrack.ContrailParam info, GetMyTrackListStatisticsCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packGetMyTrackListStatistics(info);
        return asyncCall("WorkingTrackService","getMyTrackListStatistics", body_, callBack_, timeout_, retry_);
    }



    /**
     * Request for uploadStatisticsToCloudDisk, sized from info.size() plus the 2 header bytes.
     */
    public static byte[] __packUploadStatisticsToCloudDisk(com.belrebex.protocol.workingTrack.ContrailParam info)
    {
        PackData packer = new PackData();
        int size = (info.size()) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)6);
        info.packData(packer);

        return packbyte;

    }

    /**
     * Decodes one type-6 field into a CloudDiskResultInfo via its unpackData, with the shared
     * status rules.
     */
    public static int __unpackUploadStatisticsToCloudDisk(ResponseNode response, com.belrebex.protocol.workingTrack.CloudDiskResultInfo _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)6)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (_rsp == null) {
                _rsp = new CloudDiskResultInfo();
            }
            // The result object reads its own fields from the remaining reply bytes.
            _rsp.unpackData(unpacker);
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function uploadStatisticsToCloudDisk(in ContrailParam info, out CloudDiskResultInfo result);
     */
    public int uploadStatisticsToCloudDisk(com.belrebex.protocol.workingTrack.ContrailParam info, com.belrebex.protocol.workingTrack.CloudDiskResultInfo result) {
        // Defaults of 10000 and retry on.
        return uploadStatisticsToCloudDisk(info, result, 10000, true);
    }
    
    /**
     * Blocking call to "uploadStatisticsToCloudDisk"; result is filled when decoding succeeds.
     */
    public int uploadStatisticsToCloudDisk(com.belrebex.protocol.workingTrack.ContrailParam info, com.belrebex.protocol.workingTrack.CloudDiskResultInfo result, int timeout_, boolean retry_) {
    
        byte[] body_ = __packUploadStatisticsToCloudDisk(info);
        ResponseNode rsp = invoke("WorkingTrackService","uploadStatisticsToCloudDisk", body_, timeout_, retry_);
        return __unpackUploadStatisticsToCloudDisk(rsp, result);
    }

    public boolean async_uploadStatisticsToCloudDisk(com.belrebex.protocol.workingTrack.ContrailParam info, UploadStatisticsToCloudDiskCallback callBack_) {
        return async_uploadStatisticsToCloudDisk(info, callBack_, 10000, true);
    } 
    
    /**
     * Async dispatch to "uploadStatisticsToCloudDisk".
     */
    public boolean async_uploadStatisticsToCloudDisk(com.belrebex.protocol.workingTrack.ContrailParam info, UploadStatisticsToCloudDiskCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packUploadStatisticsToCloudDisk(info);
        return asyncCall("WorkingTrackService","uploadStatisticsToCloudDisk", body_, callBack_, timeout_, retry_);
    }



    /**
     * Request with three long fields in order: orgId, startTime, endTime. The order written here
     * is the order the service reads, so swapping calls changes the meaning on the wire.
     */
    public static byte[] __packOneMonthCountByorgId(long orgId, long startTime, long endTime)
    {
        PackData packer = new PackData();
        // one count byte plus one type byte per field
        int size = PackData.getSize(orgId) + PackData.getSize(startTime) + PackData.getSize(endTime) + 4;
        // For example, if getSize reports 3, 5 and 5 bytes, size is 3 + 5 + 5 + 4 = 17: one count
        // byte, three type bytes and 13 value bytes.
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        // The count byte 3 must match the three type-and-value pairs that follow.
        packer.packByte((byte)3);
        packer.packByte((byte)2);
        packer.packLong(orgId);
        packer.packByte((byte)2);
        packer.packLong(startTime);
        packer.packByte((byte)2);
        packer.packLong(endTime);

        return packbyte;

    }

    /**
     * Decodes a map field (type 5): an entry count, then for each entry a string key followed by
     * an int value, put into the caller's TreeMap. Keys already in the map that the reply does not
     * mention stay untouched.
     */
    public static int __unpackOneMonthCountByorgId(ResponseNode response, java.util.TreeMap<java.lang.String, java.lang.Integer> _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)5)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // Entry count bounded to 0 to 10485760, the same limit used for list counts.
            int _size5 = unpacker.unpackInt();
            if (_size5 > 10485760 || _size5 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int i1 = 0; i1 < _size5; ++i1) {
                java.lang.String _param_tmp_key;

                // Key and value are read back to back, so within each entry the key must precede
                // its int.
                _param_tmp_key = unpacker.unpackString();

                java.lang.Integer _param_tmp_mapNode;

                _param_tmp_mapNode = new java.lang.Integer(unpacker.unpackInt());
                // TreeMap.put replaces an existing value, so if the reply repeats a key, the later
                // entry wins. Entries put before a PackException remain in the map.
                _rsp.put(_param_tmp_key, _param_tmp_mapNode);
            }
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function oneMonthCountByorgId(in long orgId, in long startTime, in long endTime, out map<string, int> result);
     */
    public int oneMonthCountByorgId(long orgId, long startTime, long endTime, java.util.TreeMap<java.lang.String, java.lang.Integer> result) {
        // Defaults of 10000 and retry on.
        return oneMonthCountByorgId(orgId, startTime, endTime, result, 10000, true);
    }
    
    /**
     * Blocking call to "oneMonthCountByorgId"; result receives string-to-int entries.
     */
    public int oneMonthCountByorgId(long orgId, long startTime, long endTime, java.util.TreeMap<java.lang.String, java.lang.Integer> result, int timeout_, boolean retry_) {
    
        byte[] body_ = __packOneMonthCountByorgId(orgId, startTime, endTime);
        ResponseNode rsp = invoke("WorkingTrackService","oneMonthCountByorgId", body_, timeout_, retry_);
        return __unpackOneMonthCountByorgId(rsp, result);
    }

    public boolean async_oneMonthCountByorgId(long orgId, long startTime, long endTime, OneMonthCountByorgIdCallback callBack_) {
        return async_oneMonthCountByorgId(orgId, startTime, endTime, callBack_, 10000, true);
    } 
    
    /**
     * Async dispatch with the same three-long body.
     */
    public boolean async_oneMonthCountByorgId(long orgId, long startTime, long endTime, OneMonthCountByorgIdCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packOneMonthCountByorgId(orgId, startTime, endTime);
        return asyncCall("WorkingTrackService","oneMonthCountByorgId", body_, callBack_, timeout_, retry_);
    }



    /**
     * Same three-long layout as __packOneMonthCountByorgId; only the operation name sent with it
     * differs.
     */
    public static byte[] __packOneMonthDataByorgId(long orgId, long startTime, long endTime)
    {
        PackData packer = new PackData();
        // one count byte plus one type byte per field
        int size = PackData.getSize(orgId) + PackData.getSize(startTime) + PackData.getSize(endTime) + 4;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)3);
        packer.packByte((byte)2);
        packer.packLong(orgId);
        packer.packByte((byte)2);
        packer.packLong(startTime);
        packer.packByte((byte)2);
        packer.packLong(endTime);

        return packbyte;

    }

    /**
     * Decodes a map field (type 5) whose values are lists. Each entry is a string key, an element
     * count, then that many ContrailInfo objects. Every entry gets its own new ArrayList, which is
     * put into the caller's TreeMap.
     */
    public static int __unpackOneMonthDataByorgId(ResponseNode response, java.util.TreeMap<java.lang.String, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo>> _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)5)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // Outer entry count, bounded like every other count here.
            int _size5 = unpacker.unpackInt();
            if (_size5 > 10485760 || _size5 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int i1 = 0; i1 < _size5; ++i1) {
                java.lang.String _param_tmp_key;

                _param_tmp_key = unpacker.unpackString();

                // The inner count is read right after the key and checked against the same 0 to
                // 10485760 range. An out-of-range value aborts the whole decode.
                int _size9 = unpacker.unpackInt();
                if (_size9 > 10485760 || _size9 < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }

                java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo> _param_tmp_mapNode = null;
                // A list is created only for a positive count. With a count of 0 the loop does not
                // run, and the key is stored with a null value rather than an empty list.
                if (_size9 > 0) {
                    _param_tmp_mapNode = new java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo>(_size9);
                }

                for (int i2 = 0; i2 < _size9; ++i2) {
                    com.belrebex.protocol.workingTrack.ContrailInfo _param_tmp_mapNodeEntry24;

                    _param_tmp_mapNodeEntry24 = new com.belrebex.protocol.workingTrack.ContrailInfo();
                    _param_tmp_mapNodeEntry24.unpackData(unpacker);
                    // Each element is added to this entry's list after its own unpackData
                    // completes.
                    _param_tmp_mapNode.add(_param_tmp_mapNodeEntry24);
                }
                // Putting the list into the map happens only after all its elements are read, so
                // an entry whose elements fail partway is not stored.
                _rsp.put(_param_tmp_key, _param_tmp_mapNode);
            }
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function oneMonthDataByorgId(in long orgId, in long startTime, in long endTime, out map<string, list<ContrailInfo>> result);
     */
    public int oneMonthDataByorgId(long orgId, long startTime, long endTime, java.util.TreeMap<java.lang.String, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo>> result) {
        // This operation defaults to a 6000 timeout instead of 10000, still with retry on.
        return oneMonthDataByorgId(orgId, startTime, endTime, result, 6000, true);
    }
    
    /**
     * Blocking call to "oneMonthDataByorgId"; result gets one list per returned key.
     */
    public int oneMonthDataByorgId(long orgId, long startTime, long endTime, java.util.TreeMap<java.lang.String, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailInfo>> result, int timeout_, boolean retry_) {
    
        byte[] body_ = __packOneMonthDataByorgId(orgId, startTime, endTime);
        ResponseNode rsp = invoke("WorkingTrackService","oneMonthDataByorgId", body_, timeout_, retry_);
        return __unpackOneMonthDataByorgId(rsp, result);
    }

    public boolean async_oneMonthDataByorgId(long orgId, long startTime, long endTime, OneMonthDataByorgIdCallback callBack_) {
        // Async default timeout is also 6000, matching the blocking form.
        return async_oneMonthDataByorgId(orgId, startTime, endTime, callBack_, 6000, true);
    } 
    
    public boolean async_oneMonthDataByorgId(long orgId, long startTime, long endTime, OneMonthDataByorgIdCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packOneMonthDataByorgId(orgId, startTime, endTime);
        return asyncCall("WorkingTrackService","oneMonthDataByorgId", body_, callBack_, timeout_, retry_);
    }



    /**
     * Request for getCurrentTrackListByOrg: one long as count 1, type 2, then packLong, with the
     * buffer sized from getSize plus 2.
     */
    public static byte[] __packGetCurrentTrackListByOrg(long _req)
    {
        PackData packer = new PackData();
        int size = PackData.getSize(_req) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)2);
        packer.packLong(_req);

        return packbyte;

    }

    /**
     * Decodes a type-4 list of ContrailLocation elements, appending them to _rsp after the count
     * passes the same bounds check.
     */
    public static int __unpackGetCurrentTrackListByOrg(ResponseNode response, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailLocation> _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)4)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // A count outside 0 to 10485760 becomes a length error before ensureCapacity runs.
            int _size5 = unpacker.unpackInt();
            if (_size5 > 10485760 || _size5 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _rsp.ensureCapacity(_size5);

            for (int i1 = 0; i1 < _size5; ++i1) {
                com.belrebex.protocol.workingTrack.ContrailLocation _param_tmp_key;

                // Elements are ContrailLocation here, not ContrailInfo, so each one reads itself
                // with that type's unpackData.
                _param_tmp_key = new com.belrebex.protocol.workingTrack.ContrailLocation();
                _param_tmp_key.unpackData(unpacker);
                _rsp.add(_param_tmp_key);
            }
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function getCurrentTrackListByOrg(in long org, out list<ContrailLocation> lists);
     */
    public int getCurrentTrackListByOrg(long org, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailLocation> lists) {
        // Defaults of 6000 and retry on.
        return getCurrentTrackListByOrg(org, lists, 6000, true);
    }
    
    /**
     * Blocking call to "getCurrentTrackListByOrg"; lists receives the appended ContrailLocation
     * items.
     */
    public int getCurrentTrackListByOrg(long org, java.util.ArrayList<com.belrebex.protocol.workingTrack.ContrailLocation> lists, int timeout_, boolean retry_) {
    
        byte[] body_ = __packGetCurrentTrackListByOrg(org);
        ResponseNode rsp = invoke("WorkingTrackService","getCurrentTrackListByOrg", body_, timeout_, retry_);
        return __unpackGetCurrentTrackListByOrg(rsp, lists);
    }

    public boolean async_getCurrentTrackListByOrg(long org, GetCurrentTrackListByOrgCallback callBack_) {
        // Async form, also with a default of 6000.
        return async_getCurrentTrackListByOrg(org, callBack_, 6000, true);
    } 
    
    public boolean async_getCurrentTrackListByOrg(long org, GetCurrentTrackListByOrgCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packGetCurrentTrackListByOrg(org);
        return asyncCall("WorkingTrackService","getCurrentTrackListByOrg", body_, callBack_, timeout_, retry_);
    }



    /**
     * Request for uploadToExcel: the ContrailParam as one type-6 field, encoded the same way as
     * __packUploadStatisticsToCloudDisk.
     */
    public static byte[] __packUploadToExcel(com.belrebex.protocol.workingTrack.ContrailParam info)
    {
        PackData packer = new PackData();
        int size = (info.size()) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)6);
        info.packData(packer);

        return packbyte;

    }

    /**
     * Decodes one type-6 field into a CloudDiskResultInfo, the same result type as the cloud disk
     * upload.
     */
    public static int __unpackUploadToExcel(ResponseNode response, com.belrebex.protocol.workingTrack.CloudDiskResultInfo _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)6)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (_rsp == null) {
                _rsp = new CloudDiskResultInfo();
            }
            // On success the leading int becomes the return value; on a failure inside unpackData,
            // the catch decides between ver and -90006.
            _rsp.unpackData(unpacker);
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function uploadToExcel(in ContrailParam info, out CloudDiskResultInfo result);
     */
    public int uploadToExcel(com.belrebex.protocol.workingTrack.ContrailParam info, com.belrebex.protocol.workingTrack.CloudDiskResultInfo result) {
        // Defaults of 10000 and retry on.
        return uploadToExcel(info, result, 10000, true);
    }
    
    /**
     * Blocking call to "uploadToExcel".
     */
    public int uploadToExcel(com.belrebex.protocol.workingTrack.ContrailParam info, com.belrebex.protocol.workingTrack.CloudDiskResultInfo result, int timeout_, boolean retry_) {
    
        byte[] body_ = __packUploadToExcel(info);
        ResponseNode rsp = invoke("WorkingTrackService","uploadToExcel", body_, timeout_, retry_);
        return __unpackUploadToExcel(rsp, result);
    }

    public boolean async_uploadToExcel(com.belrebex.protocol.workingTrack.ContrailParam info, UploadToExcelCallback callBack_) {
        return async_uploadToExcel(info, callBack_, 10000, true);
    } 
    
    /**
     * Async dispatch to "uploadToExcel".
     */
    public boolean async_uploadToExcel(com.belrebex.protocol.workingTrack.ContrailParam info, UploadToExcelCallback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packUploadToExcel(info);
        return asyncCall("WorkingTrackService","uploadToExcel", body_, callBack_, timeout_, retry_);
    }



    /**
     * Request for findShareTrackListV623, byte for byte the same layout as
     * __packFindShareTrackList.
     */
    public static byte[] __packFindShareTrackListV623(com.belrebex.protocol.workingTrack.ContrailParam info)
    {
        PackData packer = new PackData();
        int size = (info.size()) + 2;
        byte[] packbyte = new byte[size];
        packer.resetOutBuff(packbyte);

        packer.packByte((byte)1);
        packer.packByte((byte)6);
        info.packData(packer);

        return packbyte;

    }

    /**
     * Same decoding as __unpackFindShareTrackList: one type-6 field read into a ContrailInfoList,
     * with the shared status precedence.
     */
    public static int __unpackFindShareTrackListV623(ResponseNode response, com.belrebex.protocol.workingTrack.ContrailInfoList _rsp)
    {

        if (0 != response.getRetcode()) {
            return response.getRetcode();
        }

        PackData unpacker = new PackData();
        unpacker.resetInBuff(response.getRspdata());

        int ret_ = -90006;

        int ver = 0;
        try {
            ver = (int) unpacker.unpackInt();
        } catch(PackException e) {
	        return ret_;
        }

        try {
	        int maxver = unpacker.unpackByte();
            if (maxver < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            byte type = unpacker.unpackFieldType().baseType_;

            if (!PackData.matchType(type, (byte)6)) {
                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (_rsp == null) {
                _rsp = new ContrailInfoList();
            }
            // Data read before any failure stays in the list object, whatever the status turns out
            // to be.
            _rsp.unpackData(unpacker);
            ret_ = ver;

        } catch(PackException e) {
            if (ver != 0) {
                ret_ = ver;
            }
        }

        return ret_;
    }



    /*
     * function findShareTrackListV623(in ContrailParam info, out ContrailInfoList info);
     */
    public int findShareTrackListV623(com.belrebex.protocol.workingTrack.ContrailParam info, com.belrebex.protocol.workingTrack.ContrailInfoList _rsp) {
        // Unlike findShareTrackList, which uses 10000, this variant defaults to a 6000 timeout.
        return findShareTrackListV623(info, _rsp, 6000, true);
    }
    
    /**
     * Blocking call to "findShareTrackListV623"; the caller's list is filled in place.
     */
    public int findShareTrackListV623(com.belrebex.protocol.workingTrack.ContrailParam info, com.belrebex.protocol.workingTrack.ContrailInfoList _rsp, int timeout_, boolean retry_) {
    
        byte[] body_ = __packFindShareTrackListV623(info);
        ResponseNode rsp = invoke("WorkingTrackService","findShareTrackListV623", body_, timeout_, retry_);
        return __unpackFindShareTrackListV623(rsp, _rsp);
    }

    public boolean async_findShareTrackListV623(com.belrebex.protocol.workingTrack.ContrailParam info, FindShareTrackListV623Callback callBack_) {
        return async_findShareTrackListV623(info, callBack_, 6000, true);
    } 
    
    public boolean async_findShareTrackListV623(com.belrebex.protocol.workingTrack.ContrailParam info, FindShareTrackListV623Callback callBack_, int timeout_, boolean retry_)
    {
        byte[] body_ = __packFindShareTrackListV623(info);
        // Async dispatch under the "findShareTrackListV623" operation name, using the given
        // timeout and retry flag.
        return asyncCall("WorkingTrackService","findShareTrackListV623", body_, callBack_, timeout_, retry_);
    }



}
