/*
 * Client for the BaasUpgradeConfig service's inProgress call, shared as one instance created under
 * a lock. The call sends no parameters. Its response holds a list of BaasUpgradeConfig records,
 * which __unpackInProgress decodes one after another for the sync overloads and, through
 * InProgressCallback, for the async ones.
 */
package com.belrebex.protocol.baasupgradeconfig;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class BaasUpgradeConfigClient extends AaceCaller {

  private static ReentrantLock uniqLock_ = new ReentrantLock();

  private static volatile BaasUpgradeConfigClient uniqInstance = null;

  public static BaasUpgradeConfigClient get() {
    // Same lazy creation as BaasPrivacyClient: an unlocked fast path, then a second check under
    // uniqLock_.
    if (uniqInstance != null)
      return uniqInstance;

    uniqLock_.lock();

    if (uniqInstance != null) {
      uniqLock_.unlock();
      return uniqInstance;
    }

    uniqInstance = new BaasUpgradeConfigClient();

    uniqLock_.unlock();

    return uniqInstance;
  }

  public static byte[] __packInProgress() {
    //variable(0)
    byte[] _s2cParamData_ = new byte[]{0};
    // The request is only the single count byte 0, since inProgress takes no parameters.
    return _s2cParamData_;
  }

  public static int __unpackInProgress(ResponseNode _responseNode, ArrayList<BaasUpgradeConfig> _return) {
    int _reto = 0;
    if ((_reto = _responseNode.getRetcode()) != 0)
      return _reto;

    PackData _inPackData_ = new PackData();
    _inPackData_.resetInBuff(_responseNode.getRspdata());
    try {

      // The first int of the body is the service's return code; if it cannot be read, the call
      // yields -90006.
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
      // The list length must be from 0 to 10485760. For example, a count of 3 builds three
      // records, each decoding itself from where the previous one ended.
      if (_vSize_ > 10485760 || _vSize_ < 0)
        throw new PackException(3, "PACK_LENGTH_ERROR");
      _return.ensureCapacity(_vSize_);
      for (int _i_ = 0; _i_ < _vSize_; _i_++) {
        BaasUpgradeConfig _t_ = new BaasUpgradeConfig();
        _t_.unpackData(_inPackData_);
        _return.add(_t_);
      }
    } catch (PackException e) {
      // Records decoded before a failure remain in _return; the code becomes -90006 only when the
      // service had returned 0.
      if (_reto == 0)
        _reto = -90006;
    }

    return _reto;
  }

  /**
   * <pre>
   * 获取进行中的升级配置
   * 类型：同步
   * 输出：
   *     进行中的升级配置列表
   * </pre>
   * @param _return
   */
  public int inProgress(ArrayList<BaasUpgradeConfig> _return) {

    return inProgress(_return, 10000, true);
  }

  public int inProgress(ArrayList<BaasUpgradeConfig> _return, int _overtime, boolean _secret) {

    return __unpackInProgress(invoke("BaasUpgradeConfig", "inProgress", __packInProgress(), _overtime, _secret), _return);
  }

  public boolean async_inProgress(InProgressCallback _cb) {

    return async_inProgress(_cb, 10000, true);
  }

  public boolean async_inProgress(InProgressCallback _cb, int _overtime, boolean _secret) {

    return asyncCall("BaasUpgradeConfig", "inProgress", __packInProgress(), _cb, _overtime, _secret);
  }

}
