/*
 * Calls the remote service named ESBService through AaceCaller's invoke and asyncCall, for seven
 * operations. Each operation follows one path: a static __pack method writes the arguments into an
 * exactly sized byte array, the synchronous method sends it with invoke and hands the ResponseNode
 * to the matching static __unpack method, and the async_ method sends the same bytes with
 * asyncCall and a callback. The callback classes in this package call those same unpackers from
 * __process, so synchronous and asynchronous callers get codes by the same rules. Overloads
 * without timeout and compress use 10000 and true, and callers share one instance obtained through
 * get().
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class ESBServiceClient extends AaceCaller
{
    /**
     * Taken only while the shared instance is first being created; calls to get() after that never
     * touch it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile so that a thread on the unlocked fast path in get() sees a fully constructed client
     * that another thread published.
     */
    private static volatile ESBServiceClient uniqInstance = null;

    /**
     * Double-checked lazy creation: the unlocked check serves every call after the first, and the
     * second check under the lock stops two racing threads from each building a client. Both
     * return paths inside the lock release it by hand before returning.
     */
    public static ESBServiceClient get()
    {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new ESBServiceClient();
        uniqLock_.unlock();
        return uniqInstance;
    }



    /**
     * Writes 1, the argument count (each pack method here starts with its argument count), then
     * tag byte 6, which comes before every request object in this file, then the object's own
     * fields. The array is sized epRequest.size() + 2 for those two bytes, so size() must equal
     * what packData writes; the array is returned whole, without trimming.
     */
    static public byte [] __packFlowGift(ESBRequest epRequest)
    {
        PackData pkData = new PackData();
        byte[] __buff = new byte[epRequest.size() + 2];
        pkData.resetOutBuff(__buff);
        pkData.packByte((byte)1);
        pkData.packByte((byte)6);
        epRequest.packData(pkData);
        return __buff;
    }

    /**
     * Two levels of result code. A non-zero transport code from the ResponseNode is returned at
     * once and the body is never read. Otherwise the body opens with the service's own int code,
     * then a count byte that must be at least 1 and a field type that must match 6, and only then
     * are the fields decoded into epResponse. Decoding goes on even when the service code is
     * non-zero.
     */
    static public int __unpackFlowGift(ResponseNode response, ESBResponse epResponse)
    {
        int retcode = response.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(response.getRspdata());
        try {
            retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // With a null epResponse the body is still checked and decoded, into an object nobody
            // keeps, so the caller receives only the code.
            if (null == epResponse) {
                epResponse = new ESBResponse();
            }
            epResponse.unpackData(pkData);
        } catch (PackException e) {
            // A decode failure keeps a non-zero service code, or else reports -90006. For example,
            // body code 0 followed by a wrong type tag gives -90006, while body code 7 followed by
            // a wrong type tag gives 7.
            return (retcode != 0) ? retcode: -90006;
        }
        return retcode;
    }

    /**
     * Fixes the timeout at 10000 with compression on; every short overload in this class uses the
     * same pair.
     */
    public int flowGift(ESBRequest epRequest, ESBResponse epResponse)
    {
        return flowGift(epRequest, epResponse, 10000, true);
    }

    /**
     * epResponse is filled only when the transport code is 0 and the body decodes, and even then
     * the returned int may be a non-zero service code, so check the return value before reading
     * epResponse.
     */
    public int flowGift(ESBRequest epRequest, ESBResponse epResponse, int timeout, boolean compress)
    {
        ResponseNode response = invoke("ESBService", "flowGift", __packFlowGift(epRequest), timeout, compress);
        return __unpackFlowGift(response, epResponse);
    }

    public boolean async_flowGift(ESBRequest epRequest, FlowGiftCallback callback)
    {
        return async_flowGift(epRequest, callback, 10000, true);
    }

    /**
     * The request is packed on the calling thread before asyncCall, so a packing error or size()
     * mismatch shows up here and not in the callback. The reply is decoded later by
     * FlowGiftCallback.__process through __unpackFlowGift. Returns asyncCall's boolean unchanged.
     */
    public boolean async_flowGift(ESBRequest epRequest, FlowGiftCallback callback, int timeout, boolean compress)
    {
        return asyncCall("ESBService", "flowGift", __packFlowGift(epRequest), callback, timeout, compress);
    }

    /**
     * Same bytes, in the same order, as __packFlowGift; the two calls differ only in the remote
     * method name passed to invoke or asyncCall.
     */
    static public byte [] __packExchangeGift(ESBRequest epRequest)
    {
        PackData pkData = new PackData();
        byte[] __buff = new byte[epRequest.size() + 2];
        pkData.resetOutBuff(__buff);
        pkData.packByte((byte)1);
        pkData.packByte((byte)6);
        epRequest.packData(pkData);
        return __buff;
    }

    /**
     * Same checks and error codes as __unpackFlowGift, including the discarded object when
     * epResponse is null.
     */
    static public int __unpackExchangeGift(ResponseNode response, ESBResponse epResponse)
    {
        int retcode = response.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(response.getRspdata());
        try {
            retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (null == epResponse) {
                epResponse = new ESBResponse();
            }
            epResponse.unpackData(pkData);
        } catch (PackException e) {
            return (retcode != 0) ? retcode: -90006;
        }
        return retcode;
    }

    public int exchangeGift(ESBRequest epRequest, ESBResponse epResponse)
    {
        return exchangeGift(epRequest, epResponse, 10000, true);
    }

    /**
     * ExchangeGiftCallback uses __unpackExchangeGift too, so this path and the async path report
     * failures alike.
     */
    public int exchangeGift(ESBRequest epRequest, ESBResponse epResponse, int timeout, boolean compress)
    {
        ResponseNode response = invoke("ESBService", "exchangeGift", __packExchangeGift(epRequest), timeout, compress);
        return __unpackExchangeGift(response, epResponse);
    }

    public boolean async_exchangeGift(ESBRequest epRequest, ExchangeGiftCallback callback)
    {
        return async_exchangeGift(epRequest, callback, 10000, true);
    }

    public boolean async_exchangeGift(ESBRequest epRequest, ExchangeGiftCallback callback, int timeout, boolean compress)
    {
        return asyncCall("ESBService", "exchangeGift", __packExchangeGift(epRequest), callback, timeout, compress);
    }

//----话费查询----//
    static public byte [] __packGetRemainMoney(ZjMobileRequest epRequest)
    {
        // Packs a ZjMobileRequest with the same two leading bytes, 1 and 6, and the same size() +
        // 2 rule as __packFlowGift.
        PackData pkData = new PackData();
        byte[] __buff = new byte[epRequest.size() + 2];
        pkData.resetOutBuff(__buff);
        pkData.packByte((byte)1);
        pkData.packByte((byte)6);
        epRequest.packData(pkData);
        return __buff;
    }

    /**
     * Decodes into a ZjMobileResponse using the transport-code, service-code and -90006 rules of
     * __unpackFlowGift.
     */
    static public int __unpackGetRemainMoney(ResponseNode response, ZjMobileResponse epResponse)
    {
        int retcode = response.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(response.getRspdata());
        try {
            retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (null == epResponse) {
                epResponse = new ZjMobileResponse();
            }
            epResponse.unpackData(pkData);
        } catch (PackException e) {
            return (retcode != 0) ? retcode: -90006;
        }
        return retcode;
    }

    public int getRemainMoney(ZjMobileRequest epRequest, ZjMobileResponse epResponse)
    {
        return getRemainMoney(epRequest, epResponse, 10000, true);
    }

    /**
     * getRemainMoney and getCurMonRemainFlowKB send identical byte layouts and differ only in the
     * method name given to invoke.
     */
    public int getRemainMoney(ZjMobileRequest epRequest, ZjMobileResponse epResponse, int timeout, boolean compress)
    {
        ResponseNode response = invoke("ESBService", "getRemainMoney", __packGetRemainMoney(epRequest), timeout, compress);
        return __unpackGetRemainMoney(response, epResponse);
    }

    public boolean async_getRemainMoney(ZjMobileRequest epRequest, GetRemainMoneyCallback callback)
    {
        return async_getRemainMoney(epRequest, callback, 10000, true);
    }

    public boolean async_getRemainMoney(ZjMobileRequest epRequest, GetRemainMoneyCallback callback, int timeout, boolean compress)
    {
        return asyncCall("ESBService", "getRemainMoney", __packGetRemainMoney(epRequest), callback, timeout, compress);
    }

//----剩余流量查询----//
    static public byte [] __packGetCurMonRemainFlowKB(ZjMobileRequest epRequest)
    {
        PackData pkData = new PackData();
        byte[] __buff = new byte[epRequest.size() + 2];
        pkData.resetOutBuff(__buff);
        pkData.packByte((byte)1);
        pkData.packByte((byte)6);
        epRequest.packData(pkData);
        return __buff;
    }

    /**
     * Same rules as __unpackGetRemainMoney; GetCurMonRemainFlowKBCallback calls this same method
     * for async replies.
     */
    static public int __unpackGetCurMonRemainFlowKB(ResponseNode response, ZjMobileResponse epResponse)
    {
        int retcode = response.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(response.getRspdata());
        try {
            retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (null == epResponse) {
                epResponse = new ZjMobileResponse();
            }
            epResponse.unpackData(pkData);
        } catch (PackException e) {
            return (retcode != 0) ? retcode: -90006;
        }
        return retcode;
    }

    public int getCurMonRemainFlowKB(ZjMobileRequest epRequest, ZjMobileResponse epResponse)
    {
        return getCurMonRemainFlowKB(epRequest, epResponse, 10000, true);
    }

    public int getCurMonRemainFlowKB(ZjMobileRequest epRequest, ZjMobileResponse epResponse, int timeout, boolean compress)
    {
        ResponseNode response = invoke("ESBService", "getCurMonRemainFlowKB", __packGetCurMonRemainFlowKB(epRequest), timeout, compress);
        return __unpackGetCurMonRemainFlowKB(response, epResponse);
    }

    public boolean async_getCurMonRemainFlowKB(ZjMobileRequest epRequest, GetCurMonRemainFlowKBCallback callback)
    {
        return async_getCurMonRemainFlowKB(epRequest, callback, 10000, true);
    }

    public boolean async_getCurMonRemainFlowKB(ZjMobileRequest epRequest, GetCurMonRemainFlowKBCallback callback, int timeout, boolean compress)
    {
        return asyncCall("ESBService", "getCurMonRemainFlowKB", __packGetCurMonRemainFlowKB(epRequest), callback, timeout, compress);
    }

//----包月查询----//
    static public byte [] __packCheckPrepay(ArrayList<String> muserId, int sourceId)
    {
        // The size is worked out before packing so that the array is exact. The fixed single bytes
        // are the argument count, tags 4 and 3, and the tag before sourceId, which makes 4; a null
        // list adds one zero byte, hence the starting 5. Example: two ids give 4 + getSize(2) +
        // getSize(id0) + getSize(id1) + getSize(sourceId).
        PackData pkData = new PackData();
        int __size = 5;
        if (null != muserId) {
            // Replaces the starting 5 rather than adding to it, because a non-null list writes its
            // count with packInt instead of the single zero byte.
            __size = 4 + PackData.getSize(muserId.size());
            int i;
            for (i = 0; i < muserId.size(); ++i)
                __size += PackData.getSize(muserId.get(i));
        }
        __size += PackData.getSize(sourceId);
        byte[] __buff = new byte[__size];
        pkData.resetOutBuff(__buff);
        pkData.packByte((byte)2);

        pkData.packByte((byte)4);
        pkData.packByte((byte)3);
        if (null == muserId) {
            // A null list becomes one zero byte where the count would go; an empty list still goes
            // through packInt(0).
            pkData.packByte((byte)0);
        } else {
            pkData.packInt(muserId.size());
            int i;
            for (i = 0; i < muserId.size(); ++i)
                pkData.packString(muserId.get(i));
        }
        pkData.packByte((byte)2);
        pkData.packInt(sourceId);
        return __buff;
    }

    /**
     * Unlike the unpackers above, which decode into a request-style object, this writes into a map
     * the caller supplies, which must not be null, and it expects field type 5.
     */
    static public int __unpackCheckPrepay(ResponseNode response, TreeMap<String,Boolean> _return)
    {
        int retcode = response.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(response.getRspdata());
        try {
            retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int size = pkData.unpackInt();
            // Rejects a negative count, or one above 10485760, before looping, so a corrupt length
            // cannot drive a huge loop; that case yields -90006 unless the service code was
            // non-zero.
            if (size > 10485760 || size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Each entry is a string key followed by a bool, and a repeated key keeps the later
            // value. The map is not cleared first, so entries already in it stay, and pairs put
            // before a decode failure remain after the error code is returned.
            for (int i = 0; i < size; ++i)
            {
                _return.put(pkData.unpackString(), new Boolean(pkData.unpackBool()));
            }
        } catch (PackException e) {
            return (retcode != 0) ? retcode: -90006;
        }
        return retcode;
    }

    public int checkPrepay(ArrayList<String> muserId, int sourceId, TreeMap<String,Boolean> _return)
    {
        return checkPrepay(muserId, sourceId, _return, 10000, true);
    }

    public int checkPrepay(ArrayList<String> muserId, int sourceId, TreeMap<String,Boolean> _return, int timeout, boolean compress)
    {
        ResponseNode response = invoke("ESBService", "checkPrepay", __packCheckPrepay(muserId, sourceId), timeout, compress);
        return __unpackCheckPrepay(response, _return);
    }

    public boolean async_checkPrepay(ArrayList<String> muserId, int sourceId, CheckPrepayCallback callback)
    {
        return async_checkPrepay(muserId, sourceId, callback, 10000, true);
    }

    public boolean async_checkPrepay(ArrayList<String> muserId, int sourceId, CheckPrepayCallback callback, int timeout, boolean compress)
    {
        return asyncCall("ESBService", "checkPrepay", __packCheckPrepay(muserId, sourceId), callback, timeout, compress);
    }

//----offerId包月查询----//
    static public byte [] __packCheckPrepayByOfferId(ArrayList<String> muserId, String offerId)
    {
        // Same layout and size rule as __packCheckPrepay, except that the second argument is a
        // string under tag 3, so getSize(offerId) replaces the size of the int.
        PackData pkData = new PackData();
        int __size = 5;
        if (null != muserId) {
            __size = 4 + PackData.getSize(muserId.size());
            int i;
            for (i = 0; i < muserId.size(); ++i)
                __size += PackData.getSize(muserId.get(i));
        }
        __size += PackData.getSize(offerId);
        byte[] __buff = new byte[__size];
        pkData.resetOutBuff(__buff);
        pkData.packByte((byte)2);

        pkData.packByte((byte)4);
        pkData.packByte((byte)3);
        if (null == muserId) {
            pkData.packByte((byte)0);
        } else {
            pkData.packInt(muserId.size());
            int i;
            for (i = 0; i < muserId.size(); ++i)
                pkData.packString(muserId.get(i));
        }
        pkData.packByte((byte)3);
        pkData.packString(offerId);
        return __buff;
    }

    /**
     * Same as __unpackCheckPrepay: a bounded count, then string-to-bool pairs added into the
     * caller's non-null map.
     */
    static public int __unpackCheckPrepayByOfferId(ResponseNode response, TreeMap<String,Boolean> _return)
    {
        int retcode = response.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(response.getRspdata());
        try {
            retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int size = pkData.unpackInt();
            if (size > 10485760 || size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            for (int i = 0; i < size; ++i)
            {
                _return.put(pkData.unpackString(), new Boolean(pkData.unpackBool()));
            }
        } catch (PackException e) {
            return (retcode != 0) ? retcode: -90006;
        }
        return retcode;
    }

    public int checkPrepayByOfferId(ArrayList<String> muserId, String offerId, TreeMap<String,Boolean> _return)
    {
        return checkPrepayByOfferId(muserId, offerId, _return, 10000, true);
    }

    public int checkPrepayByOfferId(ArrayList<String> muserId, String offerId, TreeMap<String,Boolean> _return, int timeout, boolean compress)
    {
        ResponseNode response = invoke("ESBService", "checkPrepayByOfferId", __packCheckPrepayByOfferId(muserId, offerId), timeout, compress);
        return __unpackCheckPrepayByOfferId(response, _return);
    }

    public boolean async_checkPrepayByOfferId(ArrayList<String> muserId, String offerId, CheckPrepayByOfferIdCallback callback)
    {
        return async_checkPrepayByOfferId(muserId, offerId, callback, 10000, true);
    }

    public boolean async_checkPrepayByOfferId(ArrayList<String> muserId, String offerId, CheckPrepayByOfferIdCallback callback, int timeout, boolean compress)
    {
        return asyncCall("ESBService", "checkPrepayByOfferId", __packCheckPrepayByOfferId(muserId, offerId), callback, timeout, compress);
    }

    /**
     * Exact size: three single bytes (argument count 2 and one tag before each argument) plus the
     * packed sizes of the string and the long.
     */
    static public byte [] __packESBCSAMSASSETGRANT001(String inWhaleSerialId, long mainMuserId)
    {
        PackData pkData = new PackData();
        byte[] __buff = new byte[3 + PackData.getSize(inWhaleSerialId) + PackData.getSize(mainMuserId)];
        pkData.resetOutBuff(__buff);
        pkData.packByte((byte)2);
        pkData.packByte((byte)3);
        pkData.packString(inWhaleSerialId);
        pkData.packByte((byte)2);
        pkData.packLong(mainMuserId);
        return __buff;
    }

    /**
     * Expects field type 1 and stores the one bool into _return, which must not be null. On an
     * early return, or a decode failure before the set, _return keeps its previous value.
     */
    static public int __unpackESBCSAMSASSETGRANT001(ResponseNode response, MutableBoolean _return)
    {
        int retcode = response.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pkData = new PackData();
        pkData.resetInBuff(response.getRspdata());
        try {
            retcode = pkData.unpackInt();
            if (pkData.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _return.set(pkData.unpackBool());
        } catch (PackException e) {
            return (retcode != 0) ? retcode: -90006;
        }
        return retcode;
    }

    public int ESB_CS_AMS_ASSET_GRANT_001(String inWhaleSerialId, long mainMuserId, MutableBoolean _return)
    {
        return ESB_CS_AMS_ASSET_GRANT_001(inWhaleSerialId, mainMuserId, _return, 10000, true);
    }

    /**
     * Read _return only after checking the returned code, because on failure it still holds
     * whatever value it had before.
     */
    public int ESB_CS_AMS_ASSET_GRANT_001(String inWhaleSerialId, long mainMuserId, MutableBoolean _return, int timeout, boolean compress)
    {
        ResponseNode response = invoke("ESBService", "ESB_CS_AMS_ASSET_GRANT_001", __packESBCSAMSASSETGRANT001(inWhaleSerialId, mainMuserId), timeout, compress);
        return __unpackESBCSAMSASSETGRANT001(response, _return);
    }

    public boolean async_ESB_CS_AMS_ASSET_GRANT_001(String inWhaleSerialId, long mainMuserId, ESBCSAMSASSETGRANT001Callback callback)
    {
        return async_ESB_CS_AMS_ASSET_GRANT_001(inWhaleSerialId, mainMuserId, callback, 10000, true);
    }

    public boolean async_ESB_CS_AMS_ASSET_GRANT_001(String inWhaleSerialId, long mainMuserId, ESBCSAMSASSETGRANT001Callback callback, int timeout, boolean compress)
    {
        return asyncCall("ESBService", "ESB_CS_AMS_ASSET_GRANT_001", __packESBCSAMSASSETGRANT001(inWhaleSerialId, mainMuserId), callback, timeout, compress);
    }


}
