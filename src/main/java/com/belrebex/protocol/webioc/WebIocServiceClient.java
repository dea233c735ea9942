/*
 * Client for the getCount call of WebIocService, shared through one lazily created instance. Each
 * call packs the long argument into a request body and sends it through the inherited invoke or
 * asyncCall. The response is decoded by __unpackGetCount, which the async callback also uses.
 */
package com.belrebex.protocol.webioc;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class WebIocServiceClient extends AaceCaller {
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  private static volatile WebIocServiceClient uniqInstance = null;

  /**
   * Double-checked creation: the volatile field lets the fast path skip the lock once the instance
   * is set, and the second check under the lock stops two threads from creating separate
   * instances.
   */
  public static WebIocServiceClient get() {
    if (uniqInstance != null) {
      return uniqInstance;
    }
    uniqLock_.lock();
    if (uniqInstance != null) {
      uniqLock_.unlock();
      return uniqInstance;
    }
    uniqInstance = new WebIocServiceClient();
    uniqLock_.unlock();
    return uniqInstance;
  }

  public static byte[] __packGetCount(long param) {
    PackData _pd_ = new PackData();
    // The two extra bytes hold the field count of 1 and the tag 2 that precede the long value.
    byte[] _bs_ = new byte[PackData.getSize(param) + 2];
    _pd_.resetOutBuff(_bs_);
    _pd_.packByte((byte)1);
    _pd_.packByte((byte)2);
    _pd_.packLong(param);
    return _bs_;
  }

  /**
   * A non-zero transport return code comes back without touching stu_. Otherwise the body holds an
   * int result, then a one-field wrapper whose tag 6 precedes the CountDto. If that record fails
   * to decode, a non-zero result is still returned and only a zero result becomes -90006. A null
   * stu_ decodes into a throwaway instance.
   */
  public static int __unpackGetCount(ResponseNode node, CountDto stu_) {
    int retcode = node.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    PackData _pd_ = new PackData();
    _pd_.resetInBuff(node.getRspdata());
    int funcres;
    try {
      funcres = _pd_.unpackInt();
    } catch (PackException e) {
      return -90006;
    }
    try {
      byte length = _pd_.unpackByte();
      if (length < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(_pd_.unpackFieldType().baseType_, (byte)6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      CountDto stu = stu_ != null ? stu_ : new CountDto();
      stu.unpackData(_pd_);
    } catch (PackException e) {
      return funcres != 0 ? funcres : -90006;
    }
    return funcres;
  }

  public int getCount(long param, final CountDto stu_) {
    return getCount(param, stu_, 10000, true);
  }

  public int getCount(long param, final CountDto stu_, int timeout, boolean retry) {
    byte[] __data = __packGetCount(param);
    ResponseNode __node_rsp = invoke("WebIocService", "getCount", __data, timeout, retry);
    return __unpackGetCount(__node_rsp, stu_);
  }

  public boolean async_getCount(long param, GetCountCallback stucall) {
    return async_getCount(param, stucall, 10000, true);
  }

  public boolean async_getCount(long param, GetCountCallback stucall, int timeout, boolean retry) {
    byte[] __data = __packGetCount(param);
    return asyncCall("WebIocService", "getCount", __data, stucall, timeout, retry);
  }
}
