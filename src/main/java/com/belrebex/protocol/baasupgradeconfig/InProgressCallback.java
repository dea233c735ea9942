/*
 * Receives the asynchronous inProgress result. __process builds a new list, fills it through
 * BaasUpgradeConfigClient.__unpackInProgress, and hands the return code and the list to the
 * subclass's process.
 */
package com.belrebex.protocol.baasupgradeconfig;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class InProgressCallback implements AaceCallback {
  @Override
  public void __process(ResponseNode _responseNode) {
    ArrayList<BaasUpgradeConfig> _return = new ArrayList<BaasUpgradeConfig>();
    process(BaasUpgradeConfigClient.__unpackInProgress(_responseNode, _return), _return);
  }

  /**
   * 接口返回处理
   * @param reto
   * @param _return
   */
  protected abstract void process(int reto, ArrayList<BaasUpgradeConfig> _return);
}
