/*
 * Client stubs for the remote service named SignInSrv, built on the inherited invoke and asyncCall
 * of AaceCaller. Each operation has four parts: a static __pack method that writes its arguments
 * into an exactly sized byte array, a static __unpack method that turns a ResponseNode into
 * caller-supplied out-parameters plus an int status, blocking overloads that chain pack, invoke
 * and unpack, and async_ overloads that hand the same packet and a callback to asyncCall. Every
 * request begins with a byte giving its field count, and each field is a tag byte followed by its
 * value. Replies hold an int status, a field-count byte, then tagged fields in a fixed order.
 * Overloads without timeOut and isIpv6 forward 10000 and true, and one shared instance is handed
 * out by get().
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.signinstruct.AppModelInfo;
import com.belrebex.protocol.signinstruct.ApproveData;
import com.belrebex.protocol.signinstruct.AutoSignRes;
import com.belrebex.protocol.signinstruct.AutomaticSignStruct;
import com.belrebex.protocol.signinstruct.DaySignIn;
import com.belrebex.protocol.signinstruct.DutyInfoTime;
import com.belrebex.protocol.signinstruct.ExceptionSignIn;
import com.belrebex.protocol.signinstruct.ExchangeDutyMonthInfo;
import com.belrebex.protocol.signinstruct.ExchangeDutyRes;
import com.belrebex.protocol.signinstruct.NewPrepareSignStruct;
import com.belrebex.protocol.signinstruct.OutSignIn;
import com.belrebex.protocol.signinstruct.PrePareSignInStruct;
import com.belrebex.protocol.signinstruct.RcvOutSignIn;
import com.belrebex.protocol.signinstruct.SignInResult;
import com.belrebex.protocol.signinstruct.SignInWithPhoneStruct;
import com.belrebex.protocol.signinstruct.SignUserIdName;
import com.belrebex.protocol.signinstruct.UserMonthInfo;
import com.belrebex.protocol.signopenapistruct.ImportSignInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SignInSrvClient extends AaceCaller {
  /**
   * Static lock used only by get(), to serialize the first creation of the shared client.
   */
  private static ReentrantLock uniqLock_ = new ReentrantLock();

  /**
   * Shared client, null until the first get() call completes; after that get() returns this same
   * object.
   */
  private static volatile SignInSrvClient uniqInstance = null;

  /**
   * Lazily creates the shared instance with a double-checked lock, so concurrent first calls build
   * only one client. The field is volatile, so the unlocked read on the fast path gives the other
   * thread a fully built object.
   */
  public static SignInSrvClient get() {

    // Fast path: once the instance exists, callers return without touching the lock.
    if (uniqInstance != null) {
      return uniqInstance;
    }

    uniqLock_.lock();

    // Second check under the lock: another thread may have created the instance between the
    // unlocked check and lock(). The lock is released before returning on this branch, so it is
    // not left held.
    if (uniqInstance != null) {
      uniqLock_.unlock();
      return uniqInstance;
    }

    uniqInstance = new SignInSrvClient();

    uniqLock_.unlock();

    return uniqInstance;
  }

  /**
   * Request with two fields, a long userId and a string corpId. The size is 1 count byte + 1 tag +
   * getSize(userId) + 1 tag + getSize(corpId), and the bytes are written in that same order.
   */
  public static byte[] __packNewPrepareSignIn(long userId, String corpId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    // Only the first field also pays for the leading field-count byte, hence the extra 1 here and
    // on the first size line of every packer below.
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(corpId);

    // The buffer is allocated once at the summed size and returned as written, so the size terms
    // above must match, one for one, the packByte and pack calls that follow.
    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    // The leading byte is the field count, 2 here, and tag 2 marks the long that follows. The same
    // tag/value pairing (2 before longs and ints, 3 before strings) holds in every packer in this
    // class.
    packer.packByte((byte) 2);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(corpId);

    return packDataBuffer;
  }

  /**
   * Decodes the reply into st and returns the status. A nonzero transport code is returned
   * unchanged. Otherwise the first int of the body becomes the status, and -90006 is returned if
   * that int cannot be read. The body must then declare at least one field, tagged 6, which st
   * decodes itself. Each struct-returning unpacker below follows this same sequence.
   */
  public static int __unpackNewPrepareSignIn(ResponseNode responseNode, NewPrepareSignStruct st) {
    // A nonzero code from the response node means there is no body worth reading, so decoding
    // stops here.
    int retCode = responseNode.getRetcode();
    if (retCode != 0) {
      return retCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      // The body's own leading int replaces the transport code as the result, so a service-side
      // failure surfaces even when the transport succeeded.
      retCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      // Only a lower bound is enforced: a reply declaring more fields than this method reads is
      // accepted, and the extra fields are left unread.
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // A null st is replaced by a local object. Decoding still runs and still validates the body,
      // but the decoded values are unreachable to the caller.
      if (null == st) {
        st = new NewPrepareSignStruct();
      }
      st.unpackData(unpacker);

    } catch (PackException e) {
      // A decode failure overrides only a zero status; a nonzero status already reported by the
      // service is kept in place of -90006.
      if (retCode == 0) {
        retCode = -90006;
      }
    }

    return retCode;
  }

  /**
   * Convenience overload that forwards the timeout 10000 and isIpv6 true.
   */
  public int newPrepareSignIn(long userId, String corpId, NewPrepareSignStruct st) {
    return newPrepareSignIn(userId, corpId, st, 10000, true);
  }

  /**
   * Blocking call: the method name string must match the name the service expects. The variable
   * called retCode is the whole response node, which the unpacker then turns into the int result.
   */
  public int newPrepareSignIn(long userId, String corpId, NewPrepareSignStruct st, int timeOut, boolean isIpv6) {
    ResponseNode retCode = invoke("SignInSrv", "newPrepareSignIn", __packNewPrepareSignIn(userId, corpId), timeOut, isIpv6);
    return __unpackNewPrepareSignIn(retCode, st);
  }

  public boolean async_newPrepareSignIn(long userId, String corpId, NewPrepareSignInCallback callback) {
    return async_newPrepareSignIn(userId, corpId, callback, 10000, true);
  }

  /**
   * Sends the same packet as the blocking form but decodes nothing here; the boolean is whatever
   * asyncCall reports, and the reply goes to the callback.
   */
  public boolean async_newPrepareSignIn(long userId, String corpId, NewPrepareSignInCallback callback, int timeOut, boolean isIpv6) {
    return asyncCall("SignInSrv", "newPrepareSignIn", __packNewPrepareSignIn(userId, corpId), callback, timeOut, isIpv6);
  }

  /**
   * Four fields: userId (long, tag 2), two doubles written with tag 7, then corpId (string, tag
   * 3). The longitude is packed before the latitude, so the parameter order here fixes the wire
   * order.
   */
  public static byte[] __packPrepareSignIn(long userId, double phoneLongitude, double phoneLatitude,
                                           String corpId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(phoneLongitude);
    packetTotalLen += 1 + PackData.getSize(phoneLatitude);
    packetTotalLen += 1 + PackData.getSize(corpId);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 4);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 7);
    packer.packDouble(phoneLongitude);

    packer.packByte((byte) 7);
    packer.packDouble(phoneLatitude);

    packer.packByte((byte) 3);
    packer.packString(corpId);

    return packDataBuffer;
  }

  /**
   * Same decode sequence as the other single-struct replies: transport code, body status, at least
   * one field, tag 6, and then PrePareSignInStruct decodes itself. A null st gets a throwaway
   * local object.
   */
  public static int __unpackPrepareSignIn(ResponseNode responseNode, PrePareSignInStruct st) {
    int retCode = responseNode.getRetcode();
    if (retCode != 0) {
      return retCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      retCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      if (null == st) {
        st = new PrePareSignInStruct();
      }
      st.unpackData(unpacker);

    } catch (PackException e) {
      if (retCode == 0) {
        retCode = -90006;
      }
    }

    return retCode;
  }

  /**
   * Forwards the defaults 10000 and true.
   */
  public int prepareSignIn(long userId, double phoneLongitude, double phoneLatitude, String corpId,
                           PrePareSignInStruct st) {
    return prepareSignIn(userId, phoneLongitude, phoneLatitude, corpId, st, 10000, true);
  }

  public int prepareSignIn(long userId, double phoneLongitude, double phoneLatitude, String corpId,
                           PrePareSignInStruct st, int timeOut, boolean isIpv6) {
    // Packs and sends in one expression, so a packing exception is thrown before any network call
    // happens.
    ResponseNode retCode = invoke("SignInSrv", "prepareSignIn", __packPrepareSignIn(userId, phoneLongitude, phoneLatitude, corpId), timeOut, isIpv6);
    return __unpackPrepareSignIn(retCode, st);
  }

  public boolean async_prepareSignIn(long userId, double phoneLongitude, double phoneLatitude,
                                     String corpId, PrepareSignInCallback callback) {
    return async_prepareSignIn(userId, phoneLongitude, phoneLatitude, corpId, callback, 10000,
        true);
  }

  /**
   * Asynchronous form of prepareSignIn; it reuses __packPrepareSignIn, so both paths send
   * byte-identical requests.
   */
  public boolean async_prepareSignIn(long userId, double phoneLongitude, double phoneLatitude,
                                     String corpId, PrepareSignInCallback callback, int timeOut, boolean isIpv6) {
    return asyncCall("SignInSrv", "prepareSignIn", __packPrepareSignIn(userId, phoneLongitude,
        phoneLatitude, corpId), callback, timeOut, isIpv6);
  }

  /**
   * The model is optional. With a null model, one field is sent (count byte 1, tag 6, signStruct).
   * With a model, the count becomes 2 and a second tag-6 struct follows. Sizes use each struct's
   * own size().
   */
  public static byte[] __packSignInWithPhone(SignInWithPhoneStruct signStruct, AppModelInfo model) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    byte paramType = 1;
    // signStruct is always packed and its size() is called unconditionally, so it cannot be null
    // here.
    packetTotalLen += 1 + 1 + signStruct.size();
    if (null != model) {
      paramType = 2;
      packetTotalLen += 1 + model.size();
    }

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    // paramType is both the field count written here and the switch that decides below whether the
    // model is written. Sizing and writing therefore stay in step.
    packer.packByte(paramType);
    packer.packByte((byte) 6);
    signStruct.packData(packer);

    if (null != model) {
      packer.packByte((byte) 6);
      model.packData(packer);
    }

    return packDataBuffer;
  }

  /**
   * Reads one tag-6 field into a SignInResult. A nonzero body status is returned even when the
   * struct decodes successfully, so callers check the int before trusting ret.
   */
  public static int __unpackSignInWithPhone(ResponseNode responseNode,
                                             SignInResult ret) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      if (null == ret) {
        ret = new SignInResult();
      }
      ret.unpackData(unpacker);

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int signInWithPhone(SignInWithPhoneStruct signStruct, AppModelInfo model, SignInResult ret) {
    return signInWithPhone(signStruct, model, ret, 10000, true);
  }

  /**
   * Blocking form of signInWithPhone; it passes a null model straight through to the packer, which
   * then sends one field.
   */
  public int signInWithPhone(SignInWithPhoneStruct signStruct, AppModelInfo model, SignInResult ret, int timeOut,
                             boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "signInWithPhone", __packSignInWithPhone(signStruct, model), timeOut, isIpv6);
    return __unpackSignInWithPhone(nRetCode, ret);
  }

  public boolean async_signInWithPhone(SignInWithPhoneStruct signStruct, AppModelInfo model, SignInWithPhoneCallback callback) {
    return async_signInWithPhone(signStruct, model, callback, 10000, true);
  }

  /**
   * Async form of signInWithPhone; the model-dependent field count is decided in the packer,
   * exactly as for the blocking call.
   */
  public boolean async_signInWithPhone(SignInWithPhoneStruct signStruct, AppModelInfo model, SignInWithPhoneCallback callback, int timeOut,
                                       boolean isIpv6) {
    return asyncCall("SignInSrv", "signInWithPhone", __packSignInWithPhone(signStruct, model), callback, timeOut, isIpv6);
  }

  /**
   * Field count and layout depend on businessSystem and model. For businessSystem 12 with a null
   * model, the count is 2 (signStruct, exceptSign). For 12 with a model, it is 3 and the model
   * follows. For any other value, it is 4: model, then businessSystem as tag 2 plus int. Both
   * signStruct and exceptSign are always written.
   */
  public static byte[] __packSignInWithPlaceEx(SignInWithPhoneStruct signStruct, ExceptionSignIn exceptSign, AppModelInfo model, int businessSystem) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    byte paramType = 4;
    packetTotalLen += 1 + 1 + signStruct.size();
    packetTotalLen += 1 + exceptSign.size();
    // business system 12 leaves out the trailing businessSystem field, and also the model when none is given
    if (businessSystem == 12) {
      paramType = 3;
      if (null == model) {
        paramType = 2;
      }
    }
    // Whenever paramType is not 2, model.size() is called. So a non-null model is required for
    // every businessSystem other than 12.
    if (paramType != 2) {
      packetTotalLen += 1 + model.size();
      if (paramType != 3) {
        packetTotalLen += 1 + PackData.getSize(businessSystem);
      }
    }

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte(paramType);
    packer.packByte((byte) 6);
    signStruct.packData(packer);

    packer.packByte((byte) 6);
    exceptSign.packData(packer);

    // These checks mirror the sizing branch above, so the count byte, the reserved length and the
    // bytes written agree in each of the three cases.
    if (paramType != 2) {
      packer.packByte((byte) 6);
      model.packData(packer);

      if (paramType != 3) {
        packer.packByte((byte) 2);
        packer.packInt(businessSystem);
      }
    }

    return packDataBuffer;
  }

  /**
   * The reply has two fields in fixed order: a string (tag 3) stored into placeName, then a
   * SignInResult (tag 6). At least two fields must be declared or the result is -90006 when the
   * status was zero.
   */
  public static int __unpackSignInWithPlaceEx(ResponseNode responseNode,
                                               MutableString placeName, SignInResult ret) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // placeName is set before the struct's tag is checked. If the later step fails, the caller
      // still sees the new place name next to the -90006 status.
      placeName.set(unpacker.unpackString());
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      if (null == ret) {
        ret = new SignInResult();
      }
      ret.unpackData(unpacker);

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  /**
   * Forwards the defaults 10000 and true.
   */
  public int signInWithPlaceEx(SignInWithPhoneStruct signStruct, ExceptionSignIn exceptSign, AppModelInfo model,
                               int businessSystem, MutableString placeName, SignInResult ret) {
    return signInWithPlaceEx(signStruct, exceptSign, model, businessSystem, placeName, ret,
        10000, true);
  }

  public int signInWithPlaceEx(SignInWithPhoneStruct signStruct, ExceptionSignIn exceptSign, AppModelInfo model,
                               int businessSystem, MutableString placeName, SignInResult ret, int timeOut, boolean isIpv6) {
    // The same businessSystem and model value decide the request layout here and in the async
    // variant, so both send identical bytes for identical arguments.
    ResponseNode nRetCode = invoke("SignInSrv", "signInWithPlaceEx",
        __packSignInWithPlaceEx(signStruct, exceptSign, model, businessSystem), timeOut, isIpv6);
    return __unpackSignInWithPlaceEx(nRetCode, placeName, ret);
  }

  public boolean async_signInWithPlaceEx(SignInWithPhoneStruct signStruct, ExceptionSignIn exceptSign, AppModelInfo model,
                                         int businessSystem, SignInWithPlaceExCallback callback) {
    return async_signInWithPlaceEx(signStruct, exceptSign, model, businessSystem, callback, 10000,
        true);
  }

  /**
   * Async form of signInWithPlaceEx; placeName and ret are not parameters, because the callback
   * receives the reply.
   */
  public boolean async_signInWithPlaceEx(SignInWithPhoneStruct signStruct, ExceptionSignIn exceptSign, AppModelInfo model,
                                         int businessSystem, SignInWithPlaceExCallback callback, int timeOut, boolean isIpv6) {
    return asyncCall("SignInSrv", "signInWithPlaceEx", __packSignInWithPlaceEx(signStruct, exceptSign, model,
        businessSystem), callback, timeOut, isIpv6);
  }

  /**
   * Single-field request: count byte 1, tag 2, userId as a long. Size = 1 + 1 + getSize(userId).
   */
  public static byte[] __packGetOutSideSignInInformedList(long userId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 1);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    return packDataBuffer;
  }

  /**
   * Reads one list field. The tag must be 4, followed by an int element count. Each element is
   * then decoded by SignUserIdName itself, with no per-element tag. Items are appended to
   * resultList, so anything already in the list is kept.
   */
  public static int __unpackGetOutSideSignInInformedList(ResponseNode responseNode,
                                                         ArrayList<SignUserIdName> resultList) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      final int cnt = unpacker.unpackInt();
      // A negative count, or one above 10485760, is rejected before any allocation, so a corrupt
      // count cannot make ensureCapacity reserve a huge array.
      if (cnt > 10485760 || cnt < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      // The space is reserved once for cnt items, so the adds below do not regrow the list
      // repeatedly.
      resultList.ensureCapacity(cnt);
      // If an element fails midway, the items decoded before it stay in resultList, and the status
      // becomes -90006 when it was zero.
      for (int i = 0; i < cnt; i++) {
        SignUserIdName item = new SignUserIdName();
        item.unpackData(unpacker);
        resultList.add(item);
      }

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getOutSideSignInInformedList(long userId, ArrayList<SignUserIdName> resultList) {
    return getOutSideSignInInformedList(userId, resultList, 10000, true);
  }

  public int getOutSideSignInInformedList(long userId, ArrayList<SignUserIdName> resultList, int timeOut,
                                          boolean isIpv6) {
    // Blocking call; resultList must be non-null because the unpacker appends to it directly.
    ResponseNode nRetCode = invoke("SignInSrv", "getOutSideSignInInformedList", __packGetOutSideSignInInformedList(userId),
        timeOut, isIpv6);
    return __unpackGetOutSideSignInInformedList(nRetCode, resultList);
  }

  public boolean async_getOutSideSignInInformedList(long userId, GetOutSideSignInInformedListCallback callback) {
    return async_getOutSideSignInInformedList(userId, callback, 10000, true);
  }

  public boolean async_getOutSideSignInInformedList(long userId, GetOutSideSignInInformedListCallback callback, int timeOut,
                                                    boolean isIpv6) {
    // Async form; the list is created and filled on the callback side, not here.
    return asyncCall("SignInSrv", "getOutSideSignInInformedList", __packGetOutSideSignInInformedList(userId), callback, timeOut, isIpv6);
  }

  /**
   * Three fields: userId (long), sign (string) and outSign (struct, tag 6), sized as 2 +
   * getSize(userId) + 1 + getSize(sign) + 1 + outSign.size().
   */
  public static byte[] __packOutSideSignIn(long userId, String sign, OutSignIn outSign) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(sign);
    packetTotalLen += 1 + outSign.size();

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 3);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(sign);

    packer.packByte((byte) 6);
    outSign.packData(packer);

    return packDataBuffer;
  }

  /**
   * Status-only reply: after the transport check, the only value read is the body's leading int.
   * Any fields after it are ignored, and a body too short for that int yields -90006.
   */
  public static int __unpackOutSideSignIn(ResponseNode responseNode) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }

    return nRetCode;
  }

  public int outSideSignIn(long userId, String sign, OutSignIn outSign) {
    return outSideSignIn(userId, sign, outSign, 10000, true);
  }

  /**
   * The only result is the returned int. There is no out-parameter, because the unpacker reads
   * nothing beyond the status.
   */
  public int outSideSignIn(long userId, String sign, OutSignIn outSign, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "outSideSignIn", __packOutSideSignIn(userId, sign, outSign), timeOut, isIpv6);
    return __unpackOutSideSignIn(nRetCode);
  }

  public boolean async_outSideSignIn(long userId, String sign, OutSignIn outSign, OutSideSignInCallback callback) {
    return async_outSideSignIn(userId, sign, outSign, callback, 10000, true);
  }

  /**
   * Async form of outSideSignIn, using the same three-field packet.
   */
  public boolean async_outSideSignIn(long userId, String sign, OutSignIn outSign, OutSideSignInCallback callback, int timeOut,
                                     boolean isIpv6) {
    return asyncCall("SignInSrv", "outSideSignIn", __packOutSideSignIn(userId, sign, outSign), callback, timeOut, isIpv6);
  }

  /**
   * Same one-long layout as the other single-userId requests: count 1, tag 2, value.
   */
  public static byte[] __packGetOutSignRcvStatus(long userId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 1);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    return packDataBuffer;
  }

  /**
   * Reads one boolean field, whose tag must match 1, into the caller's MutableBoolean. The flag is
   * written only when the status read succeeded and the field count and tag checks passed.
   */
  public static int __unpackGetOutSignRcvStatus(ResponseNode responseNode,
                                                 MutableBoolean is) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // The wrapper is set only on a full decode, so on -90006 it keeps the value it had before
      // the call.
      is.set(unpacker.unpackBool());

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getOutSignRcvStatus(long userId, MutableBoolean is) {
    return getOutSignRcvStatus(userId, is, 10000, true);
  }

  /**
   * Blocking form; the MutableBoolean is filled in place, and the int result tells whether that
   * value came from this reply.
   */
  public int getOutSignRcvStatus(long userId, MutableBoolean is, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "getOutSignRcvStatus", __packGetOutSignRcvStatus(userId), timeOut, isIpv6);
    return __unpackGetOutSignRcvStatus(nRetCode, is);
  }

  public boolean async_getOutSignRcvStatus(long userId, GetOutSignRcvStatusCallback callback) {
    return async_getOutSignRcvStatus(userId, callback, 10000, true);
  }

  public boolean async_getOutSignRcvStatus(long userId, GetOutSignRcvStatusCallback callback, int timeOut,
                                           boolean isIpv6) {
    // Async form; the packet matches the blocking call's.
    return asyncCall("SignInSrv", "getOutSignRcvStatus", __packGetOutSignRcvStatus(userId), callback, timeOut, isIpv6);
  }

  /**
   * Two longs, each tagged 2: uniqueId, then maxId. Total size = 1 + 1 + getSize(uniqueId) + 1 +
   * getSize(maxId).
   */
  public static byte[] __packGetRcvOutSignInList(long uniqueId, long maxId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(uniqueId);
    packetTotalLen += 1 + PackData.getSize(maxId);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 2);
    packer.packByte((byte) 2);
    packer.packLong(uniqueId);

    packer.packByte((byte) 2);
    packer.packLong(maxId);

    return packDataBuffer;
  }

  /**
   * List reply with the same checks as the other list decoders: tag 4, a count between 0 and
   * 10485760, then that many RcvOutSignIn items, each decoded by the item itself and appended to
   * ret.
   */
  public static int __unpackGetRcvOutSignInList(ResponseNode responseNode,
                                                 ArrayList<RcvOutSignIn> ret) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      final int cnt = unpacker.unpackInt();
      if (cnt > 10485760 || cnt < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      ret.ensureCapacity(cnt);
      for (int i = 0; i < cnt; i++) {
        RcvOutSignIn item = new RcvOutSignIn();
        item.unpackData(unpacker);
        ret.add(item);
      }

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getRcvOutSignInList(long uniqueId, long maxId, ArrayList<RcvOutSignIn> ret) {
    return getRcvOutSignInList(uniqueId, maxId, ret, 10000, true);
  }

  /**
   * Blocking form; ret must be a live list, and results are appended to whatever it already holds.
   */
  public int getRcvOutSignInList(long uniqueId, long maxId, ArrayList<RcvOutSignIn> ret, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "getRcvOutSignInList", __packGetRcvOutSignInList(uniqueId, maxId),
        timeOut, isIpv6);
    return __unpackGetRcvOutSignInList(nRetCode, ret);
  }

  public boolean async_getRcvOutSignInList(long uniqueId, long maxId, GetRcvOutSignInListCallback callback) {
    return async_getRcvOutSignInList(uniqueId, maxId, callback, 10000, true);
  }

  public boolean async_getRcvOutSignInList(long uniqueId, long maxId, GetRcvOutSignInListCallback callback, int timeOut,
                                           boolean isIpv6) {
    // Async form of getRcvOutSignInList, sending the same two-long packet.
    return asyncCall("SignInSrv", "getRcvOutSignInList", __packGetRcvOutSignInList(uniqueId, maxId), callback, timeOut,
        isIpv6);
  }

  /**
   * Two fields: userId as a long, then orgId as a string.
   */
  public static byte[] __packGetUserMonthSignInStatus(long userId, String orgId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(orgId);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 2);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(orgId);

    return packDataBuffer;
  }

  /**
   * The reply is a tag-4 list of bare ints. Each element is read with unpackInt and no per-element
   * tag, then boxed and appended to Date. For example, a count of 3 reads three consecutive ints
   * and grows Date by three entries.
   */
  public static int __unpackGetUserMonthSignInStatus(ResponseNode responseNode,
                                                      ArrayList<Integer> Date) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      final int cnt = unpacker.unpackInt();
      if (cnt > 10485760 || cnt < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      Date.ensureCapacity(cnt);
      for (int i = 0; i < cnt; i++) {
        // The list is not cleared first, so calling twice with the same list accumulates both
        // replies.
        Date.add(new Integer(unpacker.unpackInt()));
      }

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getUserMonthSignInStatus(long userId, String orgId, ArrayList<Integer> Date) {
    return getUserMonthSignInStatus(userId, orgId, Date, 10000, true);
  }

  /**
   * Blocking form; Date receives the decoded ints in reply order.
   */
  public int getUserMonthSignInStatus(long userId, String orgId, ArrayList<Integer> Date, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "getUserMonthSignInStatus", __packGetUserMonthSignInStatus(userId,
        orgId), timeOut, isIpv6);
    return __unpackGetUserMonthSignInStatus(nRetCode, Date);
  }

  public boolean async_getUserMonthSignInStatus(long userId, String orgId, GetUserMonthSignInStatusCallback callback) {
    return async_getUserMonthSignInStatus(userId, orgId, callback, 10000, true);
  }

  public boolean async_getUserMonthSignInStatus(long userId, String orgId, GetUserMonthSignInStatusCallback callback, int timeOut,
                                                boolean isIpv6) {
    // Async form of getUserMonthSignInStatus.
    return asyncCall("SignInSrv", "getUserMonthSignInStatus", __packGetUserMonthSignInStatus(userId, orgId), callback, timeOut, isIpv6);
  }

  /**
   * The month field is optional. An empty month leaves it out and sends a count of 2 (userId,
   * orgId). Any other month, including null because "".equals(null) is false, takes the
   * three-field path and writes the month as a tagged string.
   */
  public static byte[] __packGetUserMonthInfo(long userId, String orgId, String month) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    byte paramType = 2;

    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(orgId);

    // This test sets both the count byte and the extra length, and the paramType check below
    // reuses the same result, so the buffer size and the written bytes stay aligned.
    if (!"".equals(month)) {
      paramType = 3;
      packetTotalLen += 1 + PackData.getSize(month);
    }
    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte(paramType);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(orgId);

    // paramType is 2 only when the month was left out, so this writes the third field exactly when
    // its length was reserved.
    if (paramType != 2) {
      packer.packByte((byte) 3);
      packer.packString(month);
    }

    return packDataBuffer;
  }

  /**
   * Single-struct reply decoded into UserMonthInfo. A null retStruct gets a throwaway local
   * object, as in the other struct decoders.
   */
  public static int __unpackGetUserMonthInfo(ResponseNode responseNode,
                                              UserMonthInfo retStruct) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      if (null == retStruct) {
        retStruct = new UserMonthInfo();
      }
      retStruct.unpackData(unpacker);

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getUserMonthInfo(long userId, String orgId, String month, UserMonthInfo retStruct) {
    return getUserMonthInfo(userId, orgId, month, retStruct, 10000, true);
  }

  /**
   * Blocking form; whether month is empty decides the field count inside the packer.
   */
  public int getUserMonthInfo(long userId, String orgId, String month, UserMonthInfo retStruct, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "getUserMonthInfo", __packGetUserMonthInfo(userId, orgId,
        month), timeOut, isIpv6);
    return __unpackGetUserMonthInfo(nRetCode, retStruct);
  }

  public boolean async_getUserMonthInfo(long userId, String orgId, String month, GetUserMonthInfoCallback callback) {
    return async_getUserMonthInfo(userId, orgId, month, callback, 10000, true);
  }

  public boolean async_getUserMonthInfo(long userId, String orgId, String month, GetUserMonthInfoCallback callback, int timeOut,
                                        boolean isIpv6) {
    // Async form; the month is again optional, as in the blocking call.
    return asyncCall("SignInSrv", "getUserMonthInfo", __packGetUserMonthInfo(userId, orgId, month), callback, timeOut, isIpv6);
  }

  /**
   * Three fixed fields: userId (long), orgId (string) and selectDay (int, tag 2). groupId is
   * appended as a fourth tagged string, raising the count from 3 to 4, unless it is the empty
   * string.
   */
  public static byte[] __packGetUserDaySignIn(long userId, String orgId, int selectDay, String groupId) {
    PackData packer = new PackData();

    int packetTotalLen = 0;
    byte paramType = 3;

    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(orgId);
    packetTotalLen += 1 + PackData.getSize(selectDay);

    // For example, groupId "" gives count 3 and a length without the groupId term. A non-empty
    // groupId adds 1 + getSize(groupId) and writes count 4.
    if (!"".equals(groupId)) {
      paramType = 4;
      packetTotalLen += 1 + PackData.getSize(groupId);
    }
    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte(paramType);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(orgId);

    packer.packByte((byte) 2);
    packer.packInt(selectDay);

    // Count 3 means groupId was left out, so it is written only on the four-field path.
    if (paramType != 3) {
      packer.packByte((byte) 3);
      packer.packString(groupId);
    }

    return packDataBuffer;
  }

  /**
   * One tag-6 field decoded into DaySignIn. At least one field must be declared, otherwise a zero
   * status becomes -90006.
   */
  public static int __unpackGetUserDaySignIn(ResponseNode responseNode,
                                              DaySignIn retStruct) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      if (null == retStruct) {
        retStruct = new DaySignIn();
      }
      retStruct.unpackData(unpacker);

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getUserDaySignIn(long userId, String orgId, int selectDay, String groupId, DaySignIn retStruct) {
    return getUserDaySignIn(userId, orgId, selectDay, groupId, retStruct, 10000, true);
  }

  /**
   * Blocking form of getUserDaySignIn.
   */
  public int getUserDaySignIn(long userId, String orgId, int selectDay, String groupId, DaySignIn retStruct, int timeOut,
                              boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "getUserDaySignIn", __packGetUserDaySignIn(userId, orgId, selectDay,
        groupId), timeOut, isIpv6);
    return __unpackGetUserDaySignIn(nRetCode, retStruct);
  }

  public boolean async_getUserDaySignIn(long userId, String orgId, int selectDay, String groupId,
                                        GetUserDaySignInCallback callback) {
    return async_getUserDaySignIn(userId, orgId, selectDay, groupId, callback, 10000, true);
  }

  /**
   * Async form; groupId has the same optional handling as in the blocking call.
   */
  public boolean async_getUserDaySignIn(long userId, String orgId, int selectDay, String groupId,
                                        GetUserDaySignInCallback callback, int timeOut, boolean isIpv6) {
    return asyncCall("SignInSrv", "getUserDaySignIn", __packGetUserDaySignIn(userId, orgId, selectDay,
        groupId), callback, timeOut, isIpv6);
  }

  /**
   * Same two-field layout as the other userId/orgId requests: a long, then a string.
   */
  public static byte[] __packGetUserAbsentCount(long userId, String orgId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(orgId);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 2);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(orgId);

    return packDataBuffer;
  }

  /**
   * Two reply fields in order: an int (tag 2) into absentCount, then a string (tag 3) into
   * signText. Each wrapper is set as soon as its field is read, so a failure on the string leaves
   * absentCount updated and signText unchanged.
   */
  public static int __unpackGetUserAbsentCount(ResponseNode responseNode,
                                                MutableInteger absentCount, MutableString signText) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      // Both fields are needed, so fewer than two declared fields fail before either wrapper is
      // touched.
      if (unpacker.unpackByte() < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      absentCount.set(unpacker.unpackInt());
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      signText.set(unpacker.unpackString());

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getUserAbsentCount(long userId, String orgId, MutableInteger absentCount, MutableString signText) {
    return getUserAbsentCount(userId, orgId, absentCount, signText, 10000, true);
  }

  /**
   * Blocking form; both wrappers are filled in place by the unpacker.
   */
  public int getUserAbsentCount(long userId, String orgId, MutableInteger absentCount, MutableString signText, int timeOut,
                                boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "getUserAbsentCount", __packGetUserAbsentCount(userId,
        orgId), timeOut, isIpv6);
    return __unpackGetUserAbsentCount(nRetCode, absentCount, signText);
  }

  public boolean async_getUserAbsentCount(long userId, String orgId, GetUserAbsentCountCallback callback) {
    return async_getUserAbsentCount(userId, orgId, callback, 10000, true);
  }

  public boolean async_getUserAbsentCount(long userId, String orgId, GetUserAbsentCountCallback callback, int timeOut,
                                          boolean isIpv6) {
    // Async form of getUserAbsentCount.
    return asyncCall("SignInSrv", "getUserAbsentCount", __packGetUserAbsentCount(userId, orgId), callback, timeOut, isIpv6);
  }

  /**
   * Five fields: userId (long), then the strings uuid, major and minor in that order, then
   * businessSystem as a tag-2 int. Count byte 5.
   */
  public static byte[] __packSignInWithIbeacon(long userId, String uuid, String major, String minor,
                                                int businessSystem) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(uuid);
    packetTotalLen += 1 + PackData.getSize(major);
    packetTotalLen += 1 + PackData.getSize(minor);
    packetTotalLen += 1 + PackData.getSize(businessSystem);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 5);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(uuid);

    packer.packByte((byte) 3);
    packer.packString(major);

    packer.packByte((byte) 3);
    packer.packString(minor);

    packer.packByte((byte) 2);
    packer.packInt(businessSystem);

    return packDataBuffer;
  }

  /**
   * One int field, tag 2, stored into status. On any decode failure status keeps its old value,
   * and a zero body status becomes -90006.
   */
  public static int __unpackSignInWithIbeacon(ResponseNode responseNode,
                                               MutableInteger status) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      status.set(unpacker.unpackInt());

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int signInWithIbeacon(long userId, String uuid, String major, String minor, int businessSystem,
                               MutableInteger status) {
    return signInWithIbeacon(userId, uuid, major, minor, businessSystem, status, 10000, true);
  }

  /**
   * Blocking form; the three strings are sent in parameter order, so swapping major and minor
   * changes the request.
   */
  public int signInWithIbeacon(long userId, String uuid, String major, String minor, int businessSystem,
                               MutableInteger status, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "signInWithIbeacon", __packSignInWithIbeacon(userId, uuid,
        major, minor, businessSystem), timeOut, isIpv6);
    return __unpackSignInWithIbeacon(nRetCode, status);
  }

  public boolean async_signInWithIbeacon(long userId, String uuid, String major, String minor, int businessSystem,
                                         SignInWithIbeaconCallback callback) {
    return async_signInWithIbeacon(userId, uuid, major, minor, businessSystem, callback, 10000,
        true);
  }

  public boolean async_signInWithIbeacon(long userId, String uuid, String major, String minor, int businessSystem,
                                         SignInWithIbeaconCallback callback, int timeOut, boolean isIpv6) {
    // Async form, using the same five-field packet.
    return asyncCall("SignInSrv", "signInWithIbeacon", __packSignInWithIbeacon(userId, uuid, major,
        minor, businessSystem), callback, timeOut, isIpv6);
  }

  /**
   * Five fields: userId (long), three strings (signUuid, signVali, passCode), then timeStamp as a
   * long under tag 2. Both longs and ints use tag 2 here, and PackData.getSize picks the size by
   * the argument's type.
   */
  public static byte[] __packSignInWithMachine(long userId, String signUuid, String signVali,
                                                String passCode, long timeStamp) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(signUuid);
    packetTotalLen += 1 + PackData.getSize(signVali);
    packetTotalLen += 1 + PackData.getSize(passCode);
    packetTotalLen += 1 + PackData.getSize(timeStamp);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 5);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(signUuid);

    packer.packByte((byte) 3);
    packer.packString(signVali);

    packer.packByte((byte) 3);
    packer.packString(passCode);

    packer.packByte((byte) 2);
    packer.packLong(timeStamp);

    return packDataBuffer;
  }

  /**
   * Status-only reply, like the other write-style calls. Only the body's leading int is read.
   */
  public static int __unpackSignInWithMachine(ResponseNode responseNode) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }

    return nRetCode;
  }

  public int signInWithMachine(long userId, String signUuid, String signVali, String passCode, long timeStamp) {
    return signInWithMachine(userId, signUuid, signVali, passCode, timeStamp, 10000, true);
  }

  /**
   * Blocking form; the int result is the only outcome reported.
   */
  public int signInWithMachine(long userId, String signUuid, String signVali, String passCode, long timeStamp,
                               int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "signInWithMachine", __packSignInWithMachine(userId,
        signUuid, signVali, passCode, timeStamp), timeOut, isIpv6);
    return __unpackSignInWithMachine(nRetCode);
  }

  public boolean async_signInWithMachine(long userId, String signUuid, String signVali, String passCode, long timeStamp,
                                         SignInWithMachineCallback callback) {
    return async_signInWithMachine(userId, signUuid, signVali, passCode, timeStamp, callback, 10000,
        true);
  }

  public boolean async_signInWithMachine(long userId, String signUuid, String signVali, String passCode, long timeStamp,
                                         SignInWithMachineCallback callback, int timeOut, boolean isIpv6) {
    // Async form of signInWithMachine.
    return asyncCall("SignInSrv", "signInWithMachine", __packSignInWithMachine(userId, signUuid, signVali,
        passCode, timeStamp), callback, timeOut, isIpv6);
  }

  /**
   * Four fields: userId (long), corpId (string), then longi and lati as tag-7 doubles. The string
   * comes before the coordinates here, whereas __packPrepareSignIn puts corpId last.
   */
  public static byte[] __packAutoSignCheck(long userId, String corpId, double longi, double lati) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(corpId);
    packetTotalLen += 1 + PackData.getSize(longi);
    packetTotalLen += 1 + PackData.getSize(lati);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 4);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(corpId);

    packer.packByte((byte) 7);
    packer.packDouble(longi);

    packer.packByte((byte) 7);
    packer.packDouble(lati);

    return packDataBuffer;
  }

  /**
   * Two tag-2 fields: an int into status, then a long into time. If the second field fails, status
   * already holds the new value and time keeps its old one.
   */
  public static int __unpackAutoSignCheck(ResponseNode responseNode,
                                           MutableInteger status, MutableLong time) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      status.set(unpacker.unpackInt());
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      time.set(unpacker.unpackLong());

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int autoSignCheck(long userId, String corpId, double longi, double lati,
                           MutableInteger status, MutableLong time) {
    return autoSignCheck(userId, corpId, longi, lati, status, time, 10000, true);
  }

  /**
   * Blocking form; status and time are filled in place.
   */
  public int autoSignCheck(long userId, String corpId, double longi, double lati,
                           MutableInteger status, MutableLong time, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "autoSignCheck", __packAutoSignCheck(userId, corpId,
        longi, lati), timeOut, isIpv6);
    return __unpackAutoSignCheck(nRetCode, status, time);
  }

  public boolean async_autoSignCheck(long userId, String corpId, double longi, double lati, AutoSignCheckCallback callback) {
    return async_autoSignCheck(userId, corpId, longi, lati, callback, 10000, true);
  }

  public boolean async_autoSignCheck(long userId, String corpId, double longi, double lati, AutoSignCheckCallback callback,
                                     int timeOut, boolean isIpv6) {
    // Async form of autoSignCheck.
    return asyncCall("SignInSrv", "autoSignCheck", __packAutoSignCheck(userId, corpId, longi, lati),
        callback, timeOut, isIpv6);
  }

  /**
   * When IsWap is false, three fields are sent: the struct, isWxLogin, and IsWap (which is then
   * false). When IsWap is true, the count drops to 2 and the third field is left out. Each boolean
   * is reserved as one tag byte plus one value byte.
   */
  public static byte[] __packAutomaticSign(AutomaticSignStruct sign, boolean isWxLogin, boolean IsWap) {
    PackData packer = new PackData();
    int packetTotalLen = 0;

    int paramType = 3;
    packetTotalLen += 1 + 1 + sign.size();
    // Reserves the tag and value bytes for isWxLogin, which is always sent.
    packetTotalLen += 1 + 1;
    if (IsWap) {
      paramType = 2;
    }
    else {
      // The third boolean field's two bytes are reserved only on the path that writes it below.
      packetTotalLen += 1 + 1;
    }
    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    // paramType is an int here, so it is narrowed to a byte. Its values are only 2 or 3, so
    // nothing is lost.
    packer.packByte((byte) paramType);
    packer.packByte((byte) 6);
    sign.packData(packer);

    packer.packByte((byte) 1);
    packer.packBool(isWxLogin);

    // Same condition as the sizing branch above, keeping the written bytes equal to the reserved
    // length.
    if (!IsWap) {
      packer.packByte((byte) 1);
      packer.packBool(IsWap);
    }

    return packDataBuffer;
  }

  /**
   * Reads the same two-field reply shape as __unpackAutoSignCheck: an int into status, then a long
   * into time, both tagged 2.
   */
  public static int __unpackAutomaticSign(ResponseNode responseNode,
                                           MutableInteger status, MutableLong time) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      status.set(unpacker.unpackInt());
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      time.set(unpacker.unpackLong());

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int automaticSign(AutomaticSignStruct sign, boolean isWxLogin, boolean IsWap,
                           MutableInteger status, MutableLong time) {
    return automaticSign(sign, isWxLogin, IsWap, status, time, 10000, true);
  }

  /**
   * Blocking form; IsWap decides the request's field count inside the packer.
   */
  public int automaticSign(AutomaticSignStruct sign, boolean isWxLogin, boolean IsWap,
                           MutableInteger status, MutableLong time, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "automaticSign", __packAutomaticSign(sign, isWxLogin,
        IsWap), timeOut, isIpv6);
    return __unpackAutomaticSign(nRetCode, status, time);
  }

  public boolean async_automaticSign(AutomaticSignStruct sign, boolean isWxLogin, boolean IsWap,
                                     AutomaticSignCallback callback) {
    return async_automaticSign(sign, isWxLogin, IsWap, callback, 10000, true);
  }

  public boolean async_automaticSign(AutomaticSignStruct sign, boolean isWxLogin, boolean IsWap,
                                     AutomaticSignCallback callback, int timeOut, boolean isIpv6) {
    // Async form of automaticSign.
    return asyncCall("SignInSrv", "automaticSign", __packAutomaticSign(sign, isWxLogin, IsWap), callback,
        timeOut, isIpv6);
  }

  /**
   * One field only: count 1, tag 6, then the struct's own encoding. Size = 2 + sign.size().
   */
  public static byte[] __packNewAutomaticSign(AutomaticSignStruct sign) {
    PackData packer = new PackData();
    int packetTotalLen = 0;

    int paramType = 1;
    packetTotalLen += 1 + 1 + sign.size();

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) paramType);
    packer.packByte((byte) 6);
    sign.packData(packer);

    return packDataBuffer;
  }

  /**
   * Three reply fields in order: status (int), time (long), then a tag-6 AutoSignRes. At least
   * three must be declared. The wrappers are set as they are read, so a failure on the struct
   * still leaves status and time updated.
   */
  public static int __unpackNewAutomaticSign(ResponseNode responseNode,
                                              MutableInteger status, MutableLong time, AutoSignRes infoPrompt) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 3) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      status.set(unpacker.unpackInt());
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      time.set(unpacker.unpackLong());
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // A null infoPrompt is replaced by a local object, which still validates the struct bytes
      // but keeps the decoded prompt from the caller.
      if (null == infoPrompt) {
        infoPrompt = new AutoSignRes();
      }
      infoPrompt.unpackData(unpacker);

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int newAutomaticSign(AutomaticSignStruct sign, MutableInteger status, MutableLong time,
                              AutoSignRes infoPrompt) {
    return newAutomaticSign(sign, status, time, infoPrompt, 10000, true);
  }

  /**
   * Blocking form; status, time and infoPrompt are all filled by the unpacker.
   */
  public int newAutomaticSign(AutomaticSignStruct sign, MutableInteger status, MutableLong time,
                              AutoSignRes infoPrompt, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "newAutomaticSign", __packNewAutomaticSign(sign), timeOut, isIpv6);
    return __unpackNewAutomaticSign(nRetCode, status, time, infoPrompt);
  }

  public boolean async_newAutomaticSign(AutomaticSignStruct sign, NewAutomaticSignCallback callback) {
    return async_newAutomaticSign(sign, callback, 10000, true);
  }

  public boolean async_newAutomaticSign(AutomaticSignStruct sign, NewAutomaticSignCallback callback,
                                        int timeOut, boolean isIpv6) {
    // Async form of newAutomaticSign.
    return asyncCall("SignInSrv", "newAutomaticSign", __packNewAutomaticSign(sign), callback,
        timeOut, isIpv6);
  }

  /**
   * Single field: orgId is sent here as a long with tag 2, unlike the string orgId used by the
   * other requests.
   */
  public static byte[] __packGetOrgAutoSignStatus(long orgId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(orgId);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 1);
    packer.packByte((byte) 2);
    packer.packLong(orgId);

    return packDataBuffer;
  }

  /**
   * One tag-2 int into status. Decode failures leave status as it was and turn a zero body status
   * into -90006.
   */
  public static int __unpackGetOrgAutoSignStatus(ResponseNode responseNode, MutableInteger status) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      status.set(unpacker.unpackInt());

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getOrgAutoSignStatus(long orgId, MutableInteger status) {
    return getOrgAutoSignStatus(orgId, status, 10000, true);
  }

  /**
   * Blocking form of getOrgAutoSignStatus.
   */
  public int getOrgAutoSignStatus(long orgId, MutableInteger status, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "getOrgAutoSignStatus", __packGetOrgAutoSignStatus(orgId), timeOut, isIpv6);
    return __unpackGetOrgAutoSignStatus(nRetCode, status);
  }

  public boolean async_getOrgAutoSignStatus(long orgId, GetOrgAutoSignStatusCallback callback) {
    return async_getOrgAutoSignStatus(orgId, callback, 10000, true);
  }

  public boolean async_getOrgAutoSignStatus(long orgId, GetOrgAutoSignStatusCallback callback, int timeOut,
                                            boolean isIpv6) {
    // Async form, using the same one-long packet.
    return asyncCall("SignInSrv", "getOrgAutoSignStatus", __packGetOrgAutoSignStatus(orgId), callback, timeOut, isIpv6);
  }

  /**
   * Three fields: userId (long), orgId (string), then approveData as a tag-6 struct sized by its
   * own size().
   */
  public static byte[] __packAddUserApprove(long userId, String orgId, ApproveData approveData) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(orgId);
    packetTotalLen += 1 + approveData.size();

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 3);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(orgId);

    packer.packByte((byte) 6);
    approveData.packData(packer);

    return packDataBuffer;
  }

  /**
   * Status-only reply: the body's leading int is the whole result.
   */
  public static int __unpackAddUserApprove(ResponseNode responseNode) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }

    return nRetCode;
  }

  public int addUserApprove(long userId, String orgId, ApproveData approveData) {
    return addUserApprove(userId, orgId, approveData, 10000, true);
  }

  /**
   * Blocking form; the returned int alone reports success or failure.
   */
  public int addUserApprove(long userId, String orgId, ApproveData approveData, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "addUserApprove", __packAddUserApprove(userId, orgId, approveData), timeOut, isIpv6);
    return __unpackAddUserApprove(nRetCode);
  }

  public boolean async_addUserApprove(long userId, String orgId, ApproveData approveData, AddUserApproveCallback callback) {
    return async_addUserApprove(userId, orgId, approveData, callback, 10000, true);
  }

  public boolean async_addUserApprove(long userId, String orgId, ApproveData approveData, AddUserApproveCallback callback,
                                      int timeOut, boolean isIpv6) {
    // Async form of addUserApprove.
    return asyncCall("SignInSrv", "addUserApprove", __packAddUserApprove(userId, orgId, approveData), callback, timeOut, isIpv6);
  }

  /**
   * Two fields: userId, then a list of ImportSignInfo structs. The list field is tag 4, followed
   * by the element tag 6, then the count, then each element's own encoding. A null list is sent as
   * an empty list.
   */
  public static byte[] __packAddUserSignDataBatch(long userId, ArrayList<ImportSignInfo> signInfoList) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    // One byte for the list tag and one for the element-type tag written below.
    packetTotalLen += 1 + 1;

    // For a null list, one byte is reserved for the zero count written below.
    if (null == signInfoList) {
      packetTotalLen += 1;
    }
    else {
      // For a non-null list, the count is packed as an int, so its size comes from getSize of the
      // int, plus each element's size(). For example, two elements add getSize(2) + size(a) +
      // size(b).
      packetTotalLen += PackData.getSize(signInfoList.size());
      for (int i = 0; i < signInfoList.size(); i++) {
        packetTotalLen += signInfoList.get(i).size();
      }
    }

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 2);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 4);
    packer.packByte((byte) 6);

    if (null == signInfoList) {
      // A null list writes its zero count as a single byte, which must match the 1 reserved above.
      packer.packByte((byte) 0);
    }
    else {
      // For a non-null list the count goes through packInt, so an empty but non-null list is sized
      // and written as an int zero, not as the single byte used for null.
      packer.packInt(signInfoList.size());
      for (int i = 0; i < signInfoList.size(); i++) {
        signInfoList.get(i).packData(packer);
      }
    }

    return packDataBuffer;
  }

  /**
   * Status-only reply for the batch import; per-item results are not decoded.
   */
  public static int __unpackAddUserSignDataBatch(ResponseNode responseNode) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }

    return nRetCode;
  }

  public int addUserSignDataBatch(long userId, ArrayList<ImportSignInfo> signInfoList) {
    return addUserSignDataBatch(userId, signInfoList, 10000, true);
  }

  /**
   * Blocking form; a null signInfoList is accepted and sent as a zero-length list.
   */
  public int addUserSignDataBatch(long userId, ArrayList<ImportSignInfo> signInfoList, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "addUserSignDataBatch", __packAddUserSignDataBatch(userId, signInfoList), timeOut, isIpv6);
    return __unpackAddUserSignDataBatch(nRetCode);
  }

  public boolean async_addUserSignDataBatch(long userId, ArrayList<ImportSignInfo> signInfoList, AddUserSignDataBatchCallback callback) {
    return async_addUserSignDataBatch(userId, signInfoList, callback, 10000, true);
  }

  public boolean async_addUserSignDataBatch(long userId, ArrayList<ImportSignInfo> signInfoList, AddUserSignDataBatchCallback callback,
                                            int timeOut, boolean isIpv6) {
    // Async form of addUserSignDataBatch, using the same list encoding.
    return asyncCall("SignInSrv", "addUserSignDataBatch", __packAddUserSignDataBatch(userId, signInfoList), callback, timeOut, isIpv6);
  }

  /**
   * Single-userId request: count 1, tag 2, long.
   */
  public static byte[] __packIsSignCoverClosed(long userId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 1);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    return packDataBuffer;
  }

  /**
   * One boolean field (tag 1) into closed, set only when the status read, the count check and the
   * tag check all succeed.
   */
  public static int __unpackIsSignCoverClosed(ResponseNode responseNode, MutableBoolean closed) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      closed.set(unpacker.unpackBool());

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int isSignCoverClosed(long userId, MutableBoolean closed) {
    return isSignCoverClosed(userId, closed, 10000, true);
  }

  /**
   * Blocking form of isSignCoverClosed.
   */
  public int isSignCoverClosed(long userId, MutableBoolean closed, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "isSignCoverClosed", __packIsSignCoverClosed(userId), timeOut, isIpv6);
    return __unpackIsSignCoverClosed(nRetCode, closed);
  }

  public boolean async_isSignCoverClosed(long userId, IsSignCoverClosedCallback callback) {
    return async_isSignCoverClosed(userId, callback, 10000, true);
  }

  public boolean async_isSignCoverClosed(long userId, IsSignCoverClosedCallback callback, int timeOut,
                                            boolean isIpv6) {
    // Async form, using the same one-long packet.
    return asyncCall("SignInSrv", "isSignCoverClosed", __packIsSignCoverClosed(userId), callback, timeOut, isIpv6);
  }

  /**
   * Same one-long layout as the other single-userId requests.
   */
  public static byte[] __packGetUserDayBestDuty(long userId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 1);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    return packDataBuffer;
  }

  /**
   * Two reply fields in order: a tag-6 DutyInfoTime into bestdutytime, then a tag-4 list of
   * DutyInfoTime appended to ret. The list count must be 0 to 10485760. A failure in the list
   * leaves bestdutytime decoded and the items read so far in ret.
   */
  public static int __unpackGetUserDayBestDuty(ResponseNode responseNode, DutyInfoTime bestdutytime, ArrayList<DutyInfoTime> ret) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // A null bestdutytime still has its bytes consumed by a local object, which keeps the
      // unpacker aligned for the list that follows.
      if (null == bestdutytime) {
        bestdutytime = new DutyInfoTime();
      }
      bestdutytime.unpackData(unpacker);
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // The list count is validated before ensureCapacity, as in the other list decoders.
      final int cnt = unpacker.unpackInt();
      if (cnt > 10485760 || cnt < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      ret.ensureCapacity(cnt);
      for (int i = 0; i < cnt; i++) {
        DutyInfoTime item = new DutyInfoTime();
        item.unpackData(unpacker);
        ret.add(item);
      }
    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getUserDayBestDuty(long userId, DutyInfoTime bestdutytime, ArrayList<DutyInfoTime> ret) {
    return getUserDayBestDuty(userId, bestdutytime, ret, 10000, true);
  }

  /**
   * Blocking form; bestdutytime is filled in place and ret grows by the decoded items.
   */
  public int getUserDayBestDuty(long userId, DutyInfoTime bestdutytime, ArrayList<DutyInfoTime> ret, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "getUserDayBestDuty", __packGetUserDayBestDuty(userId), timeOut, isIpv6);
    return __unpackGetUserDayBestDuty(nRetCode, bestdutytime, ret);
  }

  public boolean async_getUserDayBestDuty(long userId, GetUserDayBestDutyCallback callback) {
    return async_getUserDayBestDuty(userId, callback, 10000, true);
  }

  public boolean async_getUserDayBestDuty(long userId, GetUserDayBestDutyCallback callback, int timeOut,
                                         boolean isIpv6) {
    // Async form of getUserDayBestDuty.
    return asyncCall("SignInSrv", "getUserDayBestDuty", __packGetUserDayBestDuty(userId), callback, timeOut, isIpv6);
  }

  /**
   * Two fields: userId as a long and dayDuty as an int, both under tag 2.
   */
  public static byte[] __packSetUserDayDuty(long userId, int dayDuty) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(dayDuty);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 2);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 2);
    packer.packInt(dayDuty);

    return packDataBuffer;
  }

  /**
   * One tag-2 int reply into ret, left unchanged on any decode failure.
   */
  public static int __unpackSetUserDayDuty(ResponseNode responseNode, MutableInteger ret) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      ret.set(unpacker.unpackInt());

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int setUserDayDuty(long userId, int dayDuty, MutableInteger ret) {
    return setUserDayDuty(userId, dayDuty, ret, 10000, true);
  }

  /**
   * Blocking form; besides the status, the service's int answer lands in ret.
   */
  public int setUserDayDuty(long userId, int dayDuty, MutableInteger ret, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "setUserDayDuty", __packSetUserDayDuty(userId, dayDuty), timeOut, isIpv6);
    return __unpackSetUserDayDuty(nRetCode, ret);
  }

  public boolean async_setUserDayDuty(long userId, int dayDuty, SetUserDayDutyCallback callback) {
    return async_setUserDayDuty(userId, dayDuty, callback, 10000, true);
  }

  public boolean async_setUserDayDuty(long userId, int dayDuty, SetUserDayDutyCallback callback,
                                          int timeOut, boolean isIpv6) {
    // Async form of setUserDayDuty.
    return asyncCall("SignInSrv", "setUserDayDuty", __packSetUserDayDuty(userId, dayDuty), callback, timeOut, isIpv6);
  }

  /**
   * userId (long) then orgId (string), count 2.
   */
  public static byte[] __packGetUserCoverTimes(long userId, String orgId) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(orgId);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 2);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(orgId);

    return packDataBuffer;
  }

  /**
   * Same single-int reply shape as __unpackSetUserDayDuty, stored into ret.
   */
  public static int __unpackGetUserCoverTimes(ResponseNode responseNode, MutableInteger ret) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      ret.set(unpacker.unpackInt());

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getUserCoverTimes(long userId, String orgId, MutableInteger ret) {
    return getUserCoverTimes(userId, orgId, ret, 10000, true);
  }

  /**
   * Blocking form of getUserCoverTimes.
   */
  public int getUserCoverTimes(long userId, String orgId, MutableInteger ret, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "getUserCoverTimes", __packGetUserCoverTimes(userId, orgId), timeOut, isIpv6);
    return __unpackGetUserCoverTimes(nRetCode, ret);
  }

  public boolean async_getUserCoverTimes(long userId, String orgId, GetUserCoverTimesCallback callback) {
    return async_getUserCoverTimes(userId, orgId, callback, 10000, true);
  }

  public boolean async_getUserCoverTimes(long userId, String orgId, GetUserCoverTimesCallback callback,
                                      int timeOut, boolean isIpv6) {
    // Async form, using the same two-field packet.
    return asyncCall("SignInSrv", "getUserCoverTimes", __packGetUserCoverTimes(userId, orgId), callback, timeOut, isIpv6);
  }

  /**
   * Three fields: userId (long), then orgId and date as tagged strings in that order.
   */
  public static byte[] __packIsUserAllowedCover(long userId, String orgId, String date) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(orgId);
    packetTotalLen += 1 + PackData.getSize(date);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 3);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(orgId);

    packer.packByte((byte) 3);
    packer.packString(date);

    return packDataBuffer;
  }

  /**
   * Two reply fields: a boolean (tag 1) into allow, then an int (tag 2) into times. allow is set
   * before times is checked, so a failure on the int leaves allow updated.
   */
  public static int __unpackIsUserAllowedCover(ResponseNode responseNode, MutableBoolean allow, MutableInteger times) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      allow.set(unpacker.unpackBool());
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      times.set(unpacker.unpackInt());

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int isUserAllowedCover(long userId, String orgId, String date, MutableBoolean allow, MutableInteger times) {
    return isUserAllowedCover(userId, orgId, date, allow, times, 10000, true);
  }

  /**
   * Blocking form; allow and times are filled in place by the unpacker.
   */
  public int isUserAllowedCover(long userId, String orgId, String date, MutableBoolean allow,
                                MutableInteger times, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "isUserAllowedCover", __packIsUserAllowedCover(userId, orgId, date), timeOut, isIpv6);
    return __unpackIsUserAllowedCover(nRetCode, allow, times);
  }

  public boolean async_isUserAllowedCover(long userId, String orgId, String date, IsUserAllowedCoverCallback callback) {
    return async_isUserAllowedCover(userId, orgId, date, callback, 10000, true);
  }

  public boolean async_isUserAllowedCover(long userId, String orgId, String date,
                                          IsUserAllowedCoverCallback callback, int timeOut, boolean isIpv6) {
    // Async form of isUserAllowedCover.
    return asyncCall("SignInSrv", "isUserAllowedCover", __packIsUserAllowedCover(userId, orgId, date), callback, timeOut, isIpv6);
  }

  /**
   * Three fields, all always sent: userId, orgId and month. Unlike __packGetUserMonthInfo, an
   * empty month is still written as a tagged string and counted.
   */
  public static byte[] __packGetUserExchangeDutyMonthInfo(long userId, String orgId, String month) {
    PackData packer = new PackData();
    int packetTotalLen = 0;

    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(orgId);
    packetTotalLen += 1 + PackData.getSize(month);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 3);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(orgId);

    packer.packByte((byte) 3);
    packer.packString(month);

    return packDataBuffer;
  }

  /**
   * Single tag-6 struct decoded into ExchangeDutyMonthInfo; a null argument gets a throwaway local
   * object.
   */
  public static int __unpackGetUserExchangeDutyMonthInfo(ResponseNode responseNode, ExchangeDutyMonthInfo retStruct) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      if (null == retStruct) {
        retStruct = new ExchangeDutyMonthInfo();
      }
      retStruct.unpackData(unpacker);

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int getUserExchangeDutyMonthInfo(long userId, String orgId, String month, ExchangeDutyMonthInfo retStruct) {
    return getUserExchangeDutyMonthInfo(userId, orgId, month, retStruct, 10000, true);
  }

  /**
   * Blocking form of getUserExchangeDutyMonthInfo.
   */
  public int getUserExchangeDutyMonthInfo(long userId, String orgId, String month, ExchangeDutyMonthInfo retStruct, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "getUserExchangeDutyMonthInfo", __packGetUserExchangeDutyMonthInfo(userId, orgId,
        month), timeOut, isIpv6);
    return __unpackGetUserExchangeDutyMonthInfo(nRetCode, retStruct);
  }

  public boolean async_getUserExchangeDutyMonthInfo(long userId, String orgId, String month, GetUserExchangeDutyMonthInfoCallback callback) {
    return async_getUserExchangeDutyMonthInfo(userId, orgId, month, callback, 10000, true);
  }

  public boolean async_getUserExchangeDutyMonthInfo(long userId, String orgId, String month, GetUserExchangeDutyMonthInfoCallback callback, int timeOut,
                                                    boolean isIpv6) {
    // Async form, sending the same three-field packet.
    return asyncCall("SignInSrv", "getUserExchangeDutyMonthInfo", __packGetUserExchangeDutyMonthInfo(userId, orgId, month), callback, timeOut, isIpv6);
  }

  /**
   * Four fields: userId (long), then the strings orgId, userDate and dutyDate in that order. Count
   * byte 4.
   */
  public static byte[] __packIsUserAllowedExchangeDuty(long userId, String orgId, String userDate, String dutyDate) {
    PackData packer = new PackData();
    int packetTotalLen = 0;
    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(orgId);
    packetTotalLen += 1 + PackData.getSize(userDate);
    packetTotalLen += 1 + PackData.getSize(dutyDate);

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 4);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(orgId);

    packer.packByte((byte) 3);
    packer.packString(userDate);

    packer.packByte((byte) 3);
    packer.packString(dutyDate);

    return packDataBuffer;
  }

  /**
   * One tag-6 field decoded into ExchangeDutyRes. A nonzero body status is returned even when the
   * struct decodes.
   */
  public static int __unpackIsUserAllowedExchangeDuty(ResponseNode responseNode, ExchangeDutyRes retStruct) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      if (null == retStruct) {
        retStruct = new ExchangeDutyRes();
      }
      retStruct.unpackData(unpacker);

    } catch (PackException e) {
      if (nRetCode == 0) {
        nRetCode = -90006;
      }
    }

    return nRetCode;
  }

  public int isUserAllowedExchangeDuty(long userId, String orgId, String userDate, String dutyDate, ExchangeDutyRes retStruct) {
    return isUserAllowedExchangeDuty(userId, orgId, userDate, dutyDate, retStruct, 10000, true);
  }

  /**
   * Blocking form; the order of userDate and dutyDate in the call fixes their order on the wire.
   */
  public int isUserAllowedExchangeDuty(long userId, String orgId, String userDate, String dutyDate, ExchangeDutyRes retStruct, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "isUserAllowedExchangeDuty", __packIsUserAllowedExchangeDuty(userId, orgId,
        userDate, dutyDate), timeOut, isIpv6);
    return __unpackIsUserAllowedExchangeDuty(nRetCode, retStruct);
  }

  public boolean async_isUserAllowedExchangeDuty(long userId, String orgId, String userDate, String dutyDate, IsUserAllowedExchangeDutyCallback callback) {
    return async_isUserAllowedExchangeDuty(userId, orgId, userDate, dutyDate, callback, 10000, true);
  }

  public boolean async_isUserAllowedExchangeDuty(long userId, String orgId, String userDate, String dutyDate, IsUserAllowedExchangeDutyCallback callback,
                                                    int timeOut, boolean isIpv6) {
    // Async form of isUserAllowedExchangeDuty.
    return asyncCall("SignInSrv", "isUserAllowedExchangeDuty", __packIsUserAllowedExchangeDuty(userId, orgId, userDate, dutyDate), callback, timeOut, isIpv6);
  }

  /**
   * Three fields: userId (long), orgId (string) and exceptSignIn as a tag-6 struct sized by its
   * own size().
   */
  public static byte[] __packAddSignReason(long userId, String orgId, ExceptionSignIn exceptSignIn) {
    PackData packer = new PackData();
    int packetTotalLen = 0;

    packetTotalLen += 1 + 1 + PackData.getSize(userId);
    packetTotalLen += 1 + PackData.getSize(orgId);
    packetTotalLen += 1 + exceptSignIn.size();

    byte[] packDataBuffer = new byte[packetTotalLen];

    packer.resetOutBuff(packDataBuffer);

    packer.packByte((byte) 3);
    packer.packByte((byte) 2);
    packer.packLong(userId);

    packer.packByte((byte) 3);
    packer.packString(orgId);

    packer.packByte((byte) 6);
    exceptSignIn.packData(packer);

    return packDataBuffer;
  }

  /**
   * Status-only reply: just the body's leading int, or -90006 when it cannot be read.
   */
  public static int __unpackAddSignReason(ResponseNode responseNode) {
    int nRetCode = responseNode.getRetcode();
    if (nRetCode != 0) {
      return nRetCode;
    }

    byte[] packedData = responseNode.getRspdata();
    PackData unpacker = new PackData();
    unpacker.resetInBuff(packedData);

    try {
      nRetCode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }

    return nRetCode;
  }

  public int addSignReason(long userId, String orgId, ExceptionSignIn exceptSignIn) {
    return addSignReason(userId, orgId, exceptSignIn, 10000, true);
  }

  /**
   * Blocking form; the int result is the only outcome reported.
   */
  public int addSignReason(long userId, String orgId, ExceptionSignIn exceptSignIn, int timeOut, boolean isIpv6) {
    ResponseNode nRetCode = invoke("SignInSrv", "addSignReason", __packAddSignReason(userId, orgId, exceptSignIn), timeOut, isIpv6);
    return __unpackAddSignReason(nRetCode);
  }

  public boolean async_addSignReason(long userId, String orgId, ExceptionSignIn exceptSignIn, AddSignReasonCallback callback) {
    return async_addSignReason(userId, orgId, exceptSignIn, callback, 10000, true);
  }

  public boolean async_addSignReason(long userId, String orgId, ExceptionSignIn exceptSignIn, AddSignReasonCallback callback,
                                     int timeOut, boolean isIpv6) {
    // Async form of addSignReason, using the same three-field packet.
    return asyncCall("SignInSrv", "addSignReason", __packAddSignReason(userId, orgId, exceptSignIn), callback, timeOut, isIpv6);
  }
}
