/*
 * Adapts an asynchronous getUserHideFields response to the typed process hook. __process decodes
 * the node into a fresh list with BaasPrivacyClient.__unpackGetUserHideFields, then passes the
 * return code and the list to the subclass.
 */
package com.belrebex.protocol.baasprivacy;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserHideFieldsCallback implements AaceCallback {
  @Override
  public void __process(ResponseNode _responseNode) {
    ArrayList<String> _return = new ArrayList<String>();
    process(BaasPrivacyClient.__unpackGetUserHideFields(_responseNode, _return), _return);
  }

  /**
   * 接口返回处理
   * @param reto
   * @param _return
   */
  protected abstract void process(int reto, ArrayList<String> _return);
}
