/*
 * Client for the remote service "SignatureInternalSrv", shared through the lazily created
 * singleton from get(). Each remote operation uses three methods that run in order: a static
 * __pack method serialises the arguments into an exactly sized byte array, the instance method
 * sends it through the inherited invoke with the service name, operation name, timeout and retry
 * flag, and a static __unpack method decodes the reply into the caller's Mutable holders. Every
 * operation returns an int code: a non-zero transport code from the response node, otherwise the
 * status written by the service, or -90006 when a reply with status 0 cannot be decoded.
 */
package com.belrebex.protocol.signaturesrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 电子印章内部服务
 *
 * 1、获取电子印章相关信息
 *
 * 2、短信验证码相关接口
 *
 * 3、实名认证相关接口
 *
 * 4、减少用户可用限制
 */
public class SignatureInternalSrvClient extends AaceCaller
{

/**
 * Guards creation of the single instance; get() takes it only while uniqInstance is still null.
 */
private static ReentrantLock uniqLock_ = new ReentrantLock();

/**
 * Volatile so that a thread taking the unlocked fast path in get() sees the instance that another
 * thread assigned under the lock.
 */
private static volatile SignatureInternalSrvClient uniqInstance = null;

/**
 * Double-checked locking: once the instance exists every call returns it without touching the
 * lock, and only the first callers contend for uniqLock_.
 */
public static SignatureInternalSrvClient get()
{
    if (uniqInstance != null) return uniqInstance;
    uniqLock_.lock();
    // Checked again under the lock because another thread may have created the instance between
    // the unlocked check and lock(); without this, a second client would be built and the first
    // one replaced.
    if (uniqInstance != null)
    {
        // The lock is released by hand on each return path, because no finally block releases it.
        uniqLock_.unlock();
        return uniqInstance;
    }
    uniqInstance = new SignatureInternalSrvClient();
    uniqLock_.unlock();
    return uniqInstance;
}

/**
 * Request layout: a field-count byte, then for each argument a type tag byte followed by its
 * value, in parameter order.
 */
public static byte[] __packModOrgSignCount(long orgId, int type, int count, int limit)
{
    PackData data = new PackData();
    // 5 is one count byte plus one tag byte for each of the four fields, and getSize adds each
    // value's encoded size, so the buffer holds exactly what is packed below; for example, if
    // getSize returned 8 for the long and 4 for each int, the array would have 5 + 8 + 4 + 4 + 4 =
    // 25 bytes.
    int dataLength = 5
                      +PackData.getSize(orgId)
                      +PackData.getSize(type)
                      +PackData.getSize(count)
                      +PackData.getSize(limit);
    byte[] output = new byte[dataLength];
    data.resetOutBuff(output);
    // The count written first must equal the number of tag/value pairs that follow.
    data.packByte((byte) 4);
    // Tag 2 is written before every long or int value in these pack methods, and tag 3 before
    // every string value.
    data.packByte((byte) 2);
    data.packLong(orgId);
    data.packByte((byte) 2);
    data.packInt(type);
    data.packByte((byte) 2);
    data.packInt(count);
    data.packByte((byte) 2);
    data.packInt(limit);
    return output;
}

/**
 * Decoding shared by all unpack methods: transport code, then the service's int status, then a
 * field-count byte and the typed fields in order.
 */
public static int __unpackModOrgSignCount(ResponseNode response, MutableString reason)
{
    // A non-zero transport code is returned as is, and the body is not read, so reason keeps
    // whatever value it had.
    int retcode = response.getRetcode();
    if(retcode != 0)
    {
        return retcode;
    }
    PackData data = new PackData();
    data.resetInBuff(response.getRspdata());
    int ret = 0;
    int fieldNum = 0;
    try
    {
        // The first int of the body is the status set by the service.
        ret = data.unpackInt();
    }
    catch(PackException e)
    {
        // -90006 is returned only when even the status cannot be read from the body.
        return -90006;
    }
    if(ret != 0)
    {
        // A non-zero status is kept, but decoding goes on, so reason can still receive text sent
        // with an error.
        retcode = ret;
    }
    try
    {
        fieldNum = data.unpackByte();
        // Fewer fields than expected is a length error; extra fields are ignored because only the
        // first one is read.
        if(fieldNum < 1)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The type of each field is checked before its value is read; 3 is the only type accepted
        // before unpackString here.
        if(! PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        reason.set(data.unpackString());
    }
    catch(PackException e)
    {
        // When decoding fails, a non-zero service status takes precedence: status 12 with a
        // truncated body returns 12, while status 0 with the same body returns -90006.
        if(retcode != 0)
        {
            return retcode;
        }
        else
        {
            return -90006;
        }
    }
    return retcode;
}

/**
 * Uses a default timeout of 10000 and retry on; the other operations in this class default to
 * 6000.
 */
public int modOrgSignCount(long orgId, int type, int count, int limit, MutableString reason)
{
    return modOrgSignCount(orgId, type, count, limit, reason, 10000, true);
}

public int modOrgSignCount(long orgId, int type, int count, int limit, MutableString reason, int timeout, boolean retry)
{
    // The operation name passed to invoke selects the handler on the service, so it must stay in
    // step with the pack and unpack layout.
    byte[] requestData = __packModOrgSignCount(orgId, type, count, limit);
    ResponseNode response = invoke("SignatureInternalSrv", "modOrgSignCount", requestData, timeout, retry);
    return __unpackModOrgSignCount(response, reason);
}

/**
 * Two long fields, so the fixed part is 3: one count byte plus two tag bytes.
 */
public static byte[] __packGetSealData(long userId, long sealId)
{
    PackData data = new PackData();
    int dataLength = 3
                      +PackData.getSize(userId)
                      +PackData.getSize(sealId);
    byte[] output = new byte[dataLength];
    data.resetOutBuff(output);
    data.packByte((byte) 2);
    data.packByte((byte) 2);
    data.packLong(userId);
    data.packByte((byte) 2);
    data.packLong(sealId);
    return output;
}

public static int __unpackGetSealData(ResponseNode response, MutableString sealData, MutableString sealKey)
{
    int retcode = response.getRetcode();
    if(retcode != 0)
    {
        return retcode;
    }
    PackData data = new PackData();
    data.resetInBuff(response.getRspdata());
    int ret = 0;
    int fieldNum = 0;
    try
    {
        ret = data.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    if(ret != 0)
    {
        retcode = ret;
    }
    try
    {
        fieldNum = data.unpackByte();
        // This reply must carry at least two fields, seal data and then key.
        if(fieldNum < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(! PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // sealData is filled before the second field is checked, so if sealKey's type check or
        // read fails, sealData keeps the new value and sealKey keeps its old one.
        sealData.set(data.unpackString());
        if(! PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sealKey.set(data.unpackString());
    }
    catch(PackException e)
    {
        if(retcode != 0)
        {
            return retcode;
        }
        else
        {
            return -90006;
        }
    }
    return retcode;
}

/*
 * 获取印章数据
 */
public int getSealData(long userId, long sealId, MutableString sealData, MutableString sealKey)
{
    // Default timeout 6000 with retry on.
    return getSealData(userId, sealId, sealData, sealKey, 6000, true);
}

/*
 * 获取印章数据
 */
public int getSealData(long userId, long sealId, MutableString sealData, MutableString sealKey, int timeout, boolean retry)
{
    // Same pack, invoke and unpack sequence as every other operation, under the name
    // "getSealData".
    byte[] requestData = __packGetSealData(userId, sealId);
    ResponseNode response = invoke("SignatureInternalSrv", "getSealData", requestData, timeout, retry);
    return __unpackGetSealData(response, sealData, sealKey);
}

/**
 * Two string fields, each preceded by tag 3; the fixed part of the length is again 3.
 */
public static byte[] __packGetCheckCode(String mobile, String phoneCheckPic)
{
    PackData data = new PackData();
    int dataLength = 3
                      +PackData.getSize(mobile)
                      +PackData.getSize(phoneCheckPic);
    byte[] output = new byte[dataLength];
    data.resetOutBuff(output);
    data.packByte((byte) 2);
    data.packByte((byte) 3);
    data.packString(mobile);
    data.packByte((byte) 3);
    data.packString(phoneCheckPic);
    return output;
}

public static int __unpackGetCheckCode(ResponseNode response, MutableString checkCode)
{
    int retcode = response.getRetcode();
    if(retcode != 0)
    {
        return retcode;
    }
    PackData data = new PackData();
    data.resetInBuff(response.getRspdata());
    int ret = 0;
    int fieldNum = 0;
    try
    {
        // Reading the status can fail on an empty or short body, and that case maps straight to
        // -90006.
        ret = data.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    if(ret != 0)
    {
        retcode = ret;
    }
    try
    {
        fieldNum = data.unpackByte();
        if(fieldNum < 1)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(! PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The single string returned by the service goes into checkCode.
        checkCode.set(data.unpackString());
    }
    catch(PackException e)
    {
        if(retcode != 0)
        {
            return retcode;
        }
        else
        {
            return -90006;
        }
    }
    return retcode;
}

/*
 * 获取验证码
 */
public int getCheckCode(String mobile, String phoneCheckPic, MutableString checkCode)
{
    return getCheckCode(mobile, phoneCheckPic, checkCode, 6000, true);
}

/*
 * 获取验证码
 */
public int getCheckCode(String mobile, String phoneCheckPic, MutableString checkCode, int timeout, boolean retry)
{
    // mobile and phoneCheckPic are packed in this order, which the service depends on.
    byte[] requestData = __packGetCheckCode(mobile, phoneCheckPic);
    ResponseNode response = invoke("SignatureInternalSrv", "getCheckCode", requestData, timeout, retry);
    return __unpackGetCheckCode(response, checkCode);
}

/**
 * Same layout as __packGetCheckCode: a count of 2 and two tagged strings.
 */
public static byte[] __packVerifyCheckCode(String mobile, String param)
{
    PackData data = new PackData();
    int dataLength = 3
                      +PackData.getSize(mobile)
                      +PackData.getSize(param);
    byte[] output = new byte[dataLength];
    data.resetOutBuff(output);
    data.packByte((byte) 2);
    data.packByte((byte) 3);
    data.packString(mobile);
    data.packByte((byte) 3);
    data.packString(param);
    return output;
}

/**
 * The single string field in this reply is written to the caller's phoneCheckPic holder.
 */
public static int __unpackVerifyCheckCode(ResponseNode response, MutableString phoneCheckPic)
{
    int retcode = response.getRetcode();
    if(retcode != 0)
    {
        return retcode;
    }
    PackData data = new PackData();
    data.resetInBuff(response.getRspdata());
    int ret = 0;
    int fieldNum = 0;
    try
    {
        ret = data.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    if(ret != 0)
    {
        retcode = ret;
    }
    try
    {
        fieldNum = data.unpackByte();
        if(fieldNum < 1)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(! PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // phoneCheckPic is changed only when the count and type checks pass; on a failure above it
        // keeps its old value.
        phoneCheckPic.set(data.unpackString());
    }
    catch(PackException e)
    {
        if(retcode != 0)
        {
            return retcode;
        }
        else
        {
            return -90006;
        }
    }
    return retcode;
}

/*
 * 校验验证码
 */
public int verifyCheckCode(String mobile, String param, MutableString phoneCheckPic)
{
    return verifyCheckCode(mobile, param, phoneCheckPic, 6000, true);
}

/*
 * 校验验证码
 */
public int verifyCheckCode(String mobile, String param, MutableString phoneCheckPic, int timeout, boolean retry)
{
    byte[] requestData = __packVerifyCheckCode(mobile, param);
    ResponseNode response = invoke("SignatureInternalSrv", "verifyCheckCode", requestData, timeout, retry);
    // Returns the decoded status; phoneCheckPic is valid only when decoding reached its read.
    return __unpackVerifyCheckCode(response, phoneCheckPic);
}

/**
 * Mixed fields: tag 2 before the long userId and tag 3 before the string cert.
 */
public static byte[] __packCheckCert(long userId, String cert)
{
    PackData data = new PackData();
    int dataLength = 3
                      +PackData.getSize(userId)
                      +PackData.getSize(cert);
    byte[] output = new byte[dataLength];
    data.resetOutBuff(output);
    data.packByte((byte) 2);
    data.packByte((byte) 2);
    data.packLong(userId);
    data.packByte((byte) 3);
    data.packString(cert);
    return output;
}

/**
 * This reply holds a boolean followed by a string, both of which must be present.
 */
public static int __unpackCheckCert(ResponseNode response, MutableBoolean isValid, MutableString msg)
{
    int retcode = response.getRetcode();
    if(retcode != 0)
    {
        return retcode;
    }
    PackData data = new PackData();
    data.resetInBuff(response.getRspdata());
    int ret = 0;
    int fieldNum = 0;
    try
    {
        ret = data.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    if(ret != 0)
    {
        retcode = ret;
    }
    try
    {
        fieldNum = data.unpackByte();
        if(fieldNum < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The first field must match type 1 and is read as a boolean; any other type makes
        // decoding fail with PACK_TYPEMATCH_ERROR.
        if(! PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // isValid is set before msg is checked, so a bad second field leaves isValid updated and
        // msg unchanged.
        isValid.set(data.unpackBool());
        if(! PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        msg.set(data.unpackString());
    }
    catch(PackException e)
    {
        if(retcode != 0)
        {
            return retcode;
        }
        else
        {
            return -90006;
        }
    }
    return retcode;
}

/*
 * 校验身份证
 */
public int checkCert(long userId, String cert, MutableBoolean isValid, MutableString msg)
{
    // Default timeout 6000 with retry on; isValid and msg are valid only when the returned code
    // lets decoding finish.
    return checkCert(userId, cert, isValid, msg, 6000, true);
}

/*
 * 校验身份证
 */
public int checkCert(long userId, String cert, MutableBoolean isValid, MutableString msg, int timeout, boolean retry)
{
    byte[] requestData = __packCheckCert(userId, cert);
    ResponseNode response = invoke("SignatureInternalSrv", "checkCert", requestData, timeout, retry);
    return __unpackCheckCert(response, isValid, msg);
}

/**
 * Three fields, so the count byte is 3 and the fixed length is 4: the long, the string and the
 * int, each tagged.
 */
public static byte[] __packAddCertPass(long userId, String cert, int maxCertOfPhoneNum)
{
    PackData data = new PackData();
    int dataLength = 4
                      +PackData.getSize(userId)
                      +PackData.getSize(cert)
                      +PackData.getSize(maxCertOfPhoneNum);
    byte[] output = new byte[dataLength];
    data.resetOutBuff(output);
    // The count 3 must match the three tag/value pairs written next.
    data.packByte((byte) 3);
    data.packByte((byte) 2);
    data.packLong(userId);
    data.packByte((byte) 3);
    data.packString(cert);
    data.packByte((byte) 2);
    data.packInt(maxCertOfPhoneNum);
    return output;
}

public static int __unpackAddCertPass(ResponseNode response, MutableString cert)
{
    int retcode = response.getRetcode();
    if(retcode != 0)
    {
        return retcode;
    }
    PackData data = new PackData();
    data.resetInBuff(response.getRspdata());
    int ret = 0;
    int fieldNum = 0;
    try
    {
        ret = data.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    if(ret != 0)
    {
        retcode = ret;
    }
    try
    {
        fieldNum = data.unpackByte();
        if(fieldNum < 1)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(! PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Stores the returned string in the holder that the caller passed as msg in addCertPass.
        cert.set(data.unpackString());
    }
    catch(PackException e)
    {
        if(retcode != 0)
        {
            return retcode;
        }
        else
        {
            return -90006;
        }
    }
    return retcode;
}

/*
 * 增加白名单
 */
public int addCertPass(long userId, String cert, int maxCertOfPhoneNum, MutableString msg)
{
    return addCertPass(userId, cert, maxCertOfPhoneNum, msg, 6000, true);
}

/*
 * 增加白名单
 */
public int addCertPass(long userId, String cert, int maxCertOfPhoneNum, MutableString msg, int timeout, boolean retry)
{
    byte[] requestData = __packAddCertPass(userId, cert, maxCertOfPhoneNum);
    ResponseNode response = invoke("SignatureInternalSrv", "addCertPass", requestData, timeout, retry);
    // The caller's msg holder is passed into the unpack parameter named cert, so the reply string
    // ends up in msg.
    return __unpackAddCertPass(response, msg);
}

/**
 * Three fields in the order userId, mobile, param; the count byte is 3 and the fixed length is 4.
 */
public static byte[] __packVerifyNormalCheckCode(long userId, String mobile, String param)
{
    PackData data = new PackData();
    int dataLength = 4
                      +PackData.getSize(userId)
                      +PackData.getSize(mobile)
                      +PackData.getSize(param);
    byte[] output = new byte[dataLength];
    data.resetOutBuff(output);
    data.packByte((byte) 3);
    data.packByte((byte) 2);
    data.packLong(userId);
    data.packByte((byte) 3);
    data.packString(mobile);
    data.packByte((byte) 3);
    data.packString(param);
    return output;
}

public static int __unpackVerifyNormalCheckCode(ResponseNode response, MutableString cert)
{
    int retcode = response.getRetcode();
    if(retcode != 0)
    {
        return retcode;
    }
    PackData data = new PackData();
    data.resetInBuff(response.getRspdata());
    int ret = 0;
    int fieldNum = 0;
    try
    {
        ret = data.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    if(ret != 0)
    {
        retcode = ret;
    }
    try
    {
        fieldNum = data.unpackByte();
        if(fieldNum < 1)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(! PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The single string in the reply is stored in the caller's cert holder.
        cert.set(data.unpackString());
    }
    catch(PackException e)
    {
        if(retcode != 0)
        {
            return retcode;
        }
        else
        {
            return -90006;
        }
    }
    return retcode;
}

/*
 * 校验普通验证码，只校验。不是实名校验
 */
public int verifyNormalCheckCode(long userId, String mobile, String param, MutableString cert)
{
    return verifyNormalCheckCode(userId, mobile, param, cert, 6000, true);
}

/*
 * 校验普通验证码，只校验。不是实名校验
 */
public int verifyNormalCheckCode(long userId, String mobile, String param, MutableString cert, int timeout, boolean retry)
{
    // Same sequence as the other operations, under the name "verifyNormalCheckCode".
    byte[] requestData = __packVerifyNormalCheckCode(userId, mobile, param);
    ResponseNode response = invoke("SignatureInternalSrv", "verifyNormalCheckCode", requestData, timeout, retry);
    return __unpackVerifyNormalCheckCode(response, cert);
}

/**
 * Four fields, so the fixed length is 5; certCount is packed unchanged and its sign is not checked
 * here.
 */
public static byte[] __packModMobileCertCount(long userId, String mobile, int certCount, int maxCertOfPhoneNum)
{
    PackData data = new PackData();
    int dataLength = 5
                      +PackData.getSize(userId)
                      +PackData.getSize(mobile)
                      +PackData.getSize(certCount)
                      +PackData.getSize(maxCertOfPhoneNum);
    byte[] output = new byte[dataLength];
    data.resetOutBuff(output);
    data.packByte((byte) 4);
    data.packByte((byte) 2);
    data.packLong(userId);
    data.packByte((byte) 3);
    data.packString(mobile);
    data.packByte((byte) 2);
    data.packInt(certCount);
    data.packByte((byte) 2);
    // maxCertOfPhoneNum goes last, after certCount, matching the parameter order.
    data.packInt(maxCertOfPhoneNum);
    return output;
}

public static int __unpackModMobileCertCount(ResponseNode response, MutableString cert)
{
    int retcode = response.getRetcode();
    if(retcode != 0)
    {
        return retcode;
    }
    PackData data = new PackData();
    data.resetInBuff(response.getRspdata());
    int ret = 0;
    int fieldNum = 0;
    try
    {
        ret = data.unpackInt();
    }
    catch(PackException e)
    {
        return -90006;
    }
    if(ret != 0)
    {
        retcode = ret;
    }
    try
    {
        fieldNum = data.unpackByte();
        if(fieldNum < 1)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(! PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Only this first string is read; any further fields in the reply are skipped.
        cert.set(data.unpackString());
    }
    catch(PackException e)
    {
        if(retcode != 0)
        {
            return retcode;
        }
        else
        {
            return -90006;
        }
    }
    return retcode;
}

/*
 * 修改手机号的使用次数，为正表示增加，为复表示减少，负数一定不能超过剩余次数
 */
public int modMobileCertCount(long userId, String mobile, int certCount, int maxCertOfPhoneNum, MutableString cert)
{
    return modMobileCertCount(userId, mobile, certCount, maxCertOfPhoneNum, cert, 6000, true);
}

/*
 * 修改手机号的使用次数，为正表示增加，为复表示减少，负数一定不能超过剩余次数
 */
public int modMobileCertCount(long userId, String mobile, int certCount, int maxCertOfPhoneNum, MutableString cert, int timeout, boolean retry)
{
    byte[] requestData = __packModMobileCertCount(userId, mobile, certCount, maxCertOfPhoneNum);
    ResponseNode response = invoke("SignatureInternalSrv", "modMobileCertCount", requestData, timeout, retry);
    // A non-zero transport code returns before the body is read, leaving cert unchanged.
    return __unpackModMobileCertCount(response, cert);
}

}
