/*
 * Client for the BaasPrivacy service's getUserHideFields call, shared as one instance.
 * __packGetUserHideFields encodes the request, which goes out either synchronously through invoke
 * or asynchronously through asyncCall. __unpackGetUserHideFields decodes the response; the sync
 * path calls it directly and GetUserHideFieldsCallback calls it from __process.
 */
package com.belrebex.protocol.baasprivacy;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class BaasPrivacyClient extends AaceCaller {

  private static ReentrantLock uniqLock_ = new ReentrantLock();

  /**
   * Volatile so that the unlocked first check in get sees a fully built instance.
   */
  private static volatile BaasPrivacyClient uniqInstance = null;

  public static BaasPrivacyClient get() {
    if (uniqInstance != null)
      return uniqInstance;

    uniqLock_.lock();

    // Checked again under the lock because another thread may have created the instance between
    // the first check and lock().
    if (uniqInstance != null) {
      uniqLock_.unlock();
      return uniqInstance;
    }

    uniqInstance = new BaasPrivacyClient();

    uniqLock_.unlock();

    return uniqInstance;
  }

  public static byte[] __packGetUserHideFields(long uid, long toUid) {
    PackData _inPackData_ = new PackData();
    //variable(2) + packdata
    byte[] _s2cParamData_ = new byte[1 + 1 + PackData.getSize(uid) + 1 + PackData.getSize(toUid)];
    _inPackData_.resetOutBuff(_s2cParamData_);
    // Parameter count of 2; each long after it is preceded by its own tag byte.
    _inPackData_.packByte((byte) 2);
    _inPackData_.packByte((byte) 2);
    _inPackData_.packLong(uid);
    _inPackData_.packByte((byte) 2);
    _inPackData_.packLong(toUid);
    return _s2cParamData_;
  }

  public static int __unpackGetUserHideFields(ResponseNode _responseNode, ArrayList<String> _return) {
    int _reto = 0;
    // A nonzero transport return code is passed back as is, and _return is left untouched.
    if ((_reto = _responseNode.getRetcode()) != 0)
      return _reto;

    PackData _inPackData_ = new PackData();
    _inPackData_.resetInBuff(_responseNode.getRspdata());
    try {

      // The body starts with the service's own return code; if even that cannot be read, the call
      // reports -90006.
      _reto = _inPackData_.unpackInt();
    } catch (PackException e) {
      return -90006;
    }

    try {
      int len = _inPackData_.unpackByte();
      if (len < 1)
        throw new PackException(3, "PACK_LENGTH_ERROR");
      if (!PackData.matchType(_inPackData_.unpackFieldType().baseType_, (byte) 4))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      int _vSize_ = _inPackData_.unpackInt();
      // Rejects negative counts and any count over 10485760 before ensureCapacity allocates for
      // them.
      if (_vSize_ > 10485760 || _vSize_ < 0)
        throw new PackException(3, "PACK_LENGTH_ERROR");
      _return.ensureCapacity(_vSize_);
      for (int _i_ = 0; _i_ < _vSize_; _i_++) {
        _return.add(_inPackData_.unpackString());
      }
    } catch (PackException e) {
      // A decode failure replaces only a zero service code, so a nonzero code from the service
      // survives. Strings already added stay in _return.
      if (_reto == 0)
        _reto = -90006;
    }

    return _reto;
  }

  /**
   * <pre>
   * 获取需要隐藏的信息
   * 类型：同步
   * 输入：
   *     1. uid                  当前用户id
   *     2. toUid                目标用户id
   * 输出：
   *     需要隐藏的信息
   * </pre>
   * @param uid
   * @param toUid
   * @param _return
   * @return reto
   */
  public int getUserHideFields(long uid, long toUid, ArrayList<String> _return) {

    return getUserHideFields(uid, toUid, _return, 10000, true);
  }

  /**
   * _overtime and _secret go to invoke unchanged; the shorter overload passes 10000 and true.
   */
  public int getUserHideFields(long uid, long toUid, ArrayList<String> _return, int _overtime, boolean _secret) {

    return __unpackGetUserHideFields(invoke("BaasPrivacy", "getUserHideFields", __packGetUserHideFields(uid, toUid), _overtime, _secret), _return);
  }

  public boolean async_getUserHideFields(long uid, long toUid, GetUserHideFieldsCallback _cb) {

    return async_getUserHideFields(uid, toUid, _cb, 10000, true);
  }

  public boolean async_getUserHideFields(long uid, long toUid, GetUserHideFieldsCallback _cb, int _overtime, boolean _secret) {

    return asyncCall("BaasPrivacy", "getUserHideFields", __packGetUserHideFields(uid, toUid), _cb, _overtime, _secret);
  }

}
