/*
 * Client for the remote HWIAMLoginCenter service, reached through the inherited invoke and
 * asyncCall. Each of the four operations has a static __pack method that serializes its arguments
 * and a static __unpack method that turns a ResponseNode into a return code plus output values. A
 * blocking method chains pack, invoke and unpack, and an async_ method packs and hands the bytes
 * and a callback to asyncCall. The matching callback classes reuse the static __unpack methods, so
 * both paths decode replies the same way. get() keeps one shared instance.
 */
package com.belrebex.protocol.hwiamauthlogin;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

public class HWIAMLoginCenterClient extends AaceCaller
{
  /**
   * Guards creation of uniqInstance; the volatile field lets the unlocked fast path in get() see a
   * fully published instance.
   */
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  private static volatile HWIAMLoginCenterClient uniqInstance = null;
  
  /**
   * Double-checked lazy creation: the first check skips the lock once an instance exists, and the
   * second check under the lock stops two racing threads from each constructing one. Every path
   * unlocks before returning.
   */
  public static HWIAMLoginCenterClient get()
  {
    if (uniqInstance != null) {
      return uniqInstance;
    }
    uniqLock_.lock();
    if (uniqInstance != null) {
      uniqLock_.unlock();
      return uniqInstance;
    }
    uniqInstance = new HWIAMLoginCenterClient();
    uniqLock_.unlock();
    return uniqInstance;
  }
  
  /**
   * Layout: a field-count byte (2), then for each string a type tag byte (3) followed by the
   * packed string. The 3 added to the size covers the count byte and the two tag bytes, on top of
   * what getSize reports for each string.
   */
  public static byte[] __packDoauth(String val0, String val1)
  {
    PackData pack = new PackData();
    byte[] buff = new byte[3 + PackData.getSize(val0) + PackData.getSize(val1)];
    pack.resetOutBuff(buff);
    pack.packByte((byte)2);
    pack.packByte((byte)3);
    pack.packString(val0);
    pack.packByte((byte)3);
    pack.packString(val1);
    return buff;
  }
  
  /**
   * A nonzero transport retcode is returned at once with the outputs untouched. Otherwise the
   * reply body starts with the service's own int code, then a field count that must be at least 2,
   * then two string fields, each preceded by a tag that must match 3; fields beyond two are not
   * read.
   */
  public static int __unpackDoauth(ResponseNode respobj, MutableString val0, MutableString val1)
  {
    int retcode = respobj.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    PackData unpack = new PackData();
    unpack.resetInBuff(respobj.getRspdata());
    try
    {
      retcode = unpack.unpackInt();
    }
    catch (PackException e)
    {
      // A body with no readable leading code yields -90006.
      return -90006;
    }
    try
    {
      if (unpack.unpackByte() < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpack.unpackFieldType().baseType_, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      val0.set(unpack.unpackString());
      if (!PackData.matchType(unpack.unpackFieldType().baseType_, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      val1.set(unpack.unpackString());
    }
    catch (PackException e)
    {
      // A decode failure keeps the service's code when it is nonzero and falls back to -90006 only
      // when it was 0; an output set before the failure stays set.
      return retcode != 0 ? retcode : -90006;
    }
    return retcode;
  }
  
  public int doauth(String val0, String val1, MutableString val2, MutableString val3)
  {
    // Defaults: timeout 10000 and unikey true, the same values every short overload in this class
    // passes.
    return doauth(val0, val1, val2, val3, 10000, true);
  }
  
  public int doauth(String val0, String val1, MutableString val2, MutableString val3, int timeout, boolean unikey)
  {
    byte[] reqobj = __packDoauth(val0, val1);
    ResponseNode respobj = invoke("HWIAMLoginCenter", "doauth", reqobj, timeout, unikey);
    return __unpackDoauth(respobj, val2, val3);
  }
  
  public boolean async_doauth(String val0, String val1, DoauthCallback cb)
  {
    return async_doauth(val0, val1, cb, 10000, true);
  }
  
  /**
   * The boolean is asyncCall's result, not a service return code; DoauthCallback decodes the reply
   * it is given with __unpackDoauth.
   */
  public boolean async_doauth(String val0, String val1, DoauthCallback cb, int timeout, boolean unikey)
  {
    byte[] reqobj = __packDoauth(val0, val1);
    return asyncCall("HWIAMLoginCenter", "doauth", reqobj, cb, timeout, unikey);
  }
  
  /**
   * One-field request: count byte 1, tag byte 3, then the string, so 2 + getSize(val0) bytes in
   * all; a string for which getSize reports 10 needs a 12-byte buffer.
   */
  public static byte[] __packVerify(String val0)
  {
    PackData pack = new PackData();
    byte[] buff = new byte[2 + PackData.getSize(val0)];
    pack.resetOutBuff(buff);
    pack.packByte((byte)1);
    pack.packByte((byte)3);
    pack.packString(val0);
    return buff;
  }
  
  /**
   * Same flow as __unpackDoauth, but the count need only be at least 1 and the single field must
   * carry tag 1 before a boolean is read into val0.
   */
  public static int __unpackVerify(ResponseNode respobj, MutableBoolean val0)
  {
    int retcode = respobj.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    PackData unpack = new PackData();
    unpack.resetInBuff(respobj.getRspdata());
    try
    {
      retcode = unpack.unpackInt();
    }
    catch (PackException e)
    {
      return -90006;
    }
    try
    {
      if (unpack.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpack.unpackFieldType().baseType_, (byte)1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      val0.set(unpack.unpackBool());
    }
    catch (PackException e)
    {
      return retcode != 0 ? retcode : -90006;
    }
    return retcode;
  }
  
  public int verify(String val0, MutableBoolean val1)
  {
    return verify(val0, val1, 10000, true);
  }
  
  public int verify(String val0, MutableBoolean val1, int timeout, boolean unikey)
  {
    byte[] reqobj = __packVerify(val0);
    ResponseNode respobj = invoke("HWIAMLoginCenter", "verify", reqobj, timeout, unikey);
    return __unpackVerify(respobj, val1);
  }
  
  public boolean async_verify(String val0, VerifyCallback cb)
  {
    return async_verify(val0, cb, 10000, true);
  }
  
  public boolean async_verify(String val0, VerifyCallback cb, int timeout, boolean unikey)
  {
    byte[] reqobj = __packVerify(val0);
    return asyncCall("HWIAMLoginCenter", "verify", reqobj, cb, timeout, unikey);
  }
  
  /**
   * Byte-for-byte the same layout as __packVerify; only the remote method name it is sent with
   * differs.
   */
  public static byte[] __packGetEncryptedString(String val0)
  {
    PackData pack = new PackData();
    byte[] buff = new byte[2 + PackData.getSize(val0)];
    pack.resetOutBuff(buff);
    pack.packByte((byte)1);
    pack.packByte((byte)3);
    pack.packString(val0);
    return buff;
  }
  
  /**
   * Reads one tag-3 string into val0 with the same code handling as __unpackDoauth: a transport
   * error is returned untouched, an unreadable leading code becomes -90006, and a later decode
   * failure keeps a nonzero service code.
   */
  public static int __unpackGetEncryptedString(ResponseNode respobj, MutableString val0)
  {
    int retcode = respobj.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    PackData unpack = new PackData();
    unpack.resetInBuff(respobj.getRspdata());
    try
    {
      retcode = unpack.unpackInt();
    }
    catch (PackException e)
    {
      return -90006;
    }
    try
    {
      if (unpack.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpack.unpackFieldType().baseType_, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      val0.set(unpack.unpackString());
    }
    catch (PackException e)
    {
      return retcode != 0 ? retcode : -90006;
    }
    return retcode;
  }
  
  public int getEncryptedString(String val0, MutableString val1)
  {
    return getEncryptedString(val0, val1, 10000, true);
  }
  
  public int getEncryptedString(String val0, MutableString val1, int timeout, boolean unikey)
  {
    byte[] reqobj = __packGetEncryptedString(val0);
    ResponseNode respobj = invoke("HWIAMLoginCenter", "getEncryptedString", reqobj, timeout, unikey);
    return __unpackGetEncryptedString(respobj, val1);
  }
  
  public boolean async_getEncryptedString(String val0, GetEncryptedStringCallback cb)
  {
    return async_getEncryptedString(val0, cb, 10000, true);
  }
  
  public boolean async_getEncryptedString(String val0, GetEncryptedStringCallback cb, int timeout, boolean unikey)
  {
    byte[] reqobj = __packGetEncryptedString(val0);
    return asyncCall("HWIAMLoginCenter", "getEncryptedString", reqobj, cb, timeout, unikey);
  }
  
  public static byte[] __packGetUserName(String val0, String val1)
  {
    PackData pack = new PackData();
    byte[] buff = new byte[3 + PackData.getSize(val0) + PackData.getSize(val1)];
    pack.resetOutBuff(buff);
    pack.packByte((byte)2);
    pack.packByte((byte)3);
    pack.packString(val0);
    pack.packByte((byte)3);
    pack.packString(val1);
    return buff;
  }
  
  /**
   * Although the request carries two strings, the reply holds one: the count need only be at least
   * 1 and a single tag-3 field is read into val0.
   */
  public static int __unpackGetUserName(ResponseNode respobj, MutableString val0)
  {
    int retcode = respobj.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    PackData unpack = new PackData();
    unpack.resetInBuff(respobj.getRspdata());
    try
    {
      retcode = unpack.unpackInt();
    }
    catch (PackException e)
    {
      return -90006;
    }
    try
    {
      if (unpack.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(unpack.unpackFieldType().baseType_, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      val0.set(unpack.unpackString());
    }
    catch (PackException e)
    {
      return retcode != 0 ? retcode : -90006;
    }
    return retcode;
  }
  
  public int getUserName(String val0, String val1, MutableString val2)
  {
    return getUserName(val0, val1, val2, 10000, true);
  }
  
  public int getUserName(String val0, String val1, MutableString val2, int timeout, boolean unikey)
  {
    byte[] reqobj = __packGetUserName(val0, val1);
    ResponseNode respobj = invoke("HWIAMLoginCenter", "getUserName", reqobj, timeout, unikey);
    return __unpackGetUserName(respobj, val2);
  }
  
  public boolean async_getUserName(String val0, String val1, GetUserNameCallback cb)
  {
    return async_getUserName(val0, val1, cb, 10000, true);
  }
  
  public boolean async_getUserName(String val0, String val1, GetUserNameCallback cb, int timeout, boolean unikey)
  {
    byte[] reqobj = __packGetUserName(val0, val1);
    return asyncCall("HWIAMLoginCenter", "getUserName", reqobj, cb, timeout, unikey);
  }
}
