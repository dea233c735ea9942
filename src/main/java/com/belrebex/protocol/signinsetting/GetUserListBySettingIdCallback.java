/*
 * Adapts a users-by-setting-id response. An empty TreeMap from Long to lists of String is passed
 * with the node to SignInSettingClient.__unpackGetUserListBySettingId. The same map then reaches
 * process with the int result, iterating in ascending Long key order.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetUserListBySettingIdCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    java.util.TreeMap<Long ,java.util.ArrayList<String>> $info = new java.util.TreeMap<Long ,java.util.ArrayList<String>>();
    int $ret = SignInSettingClient.__unpackGetUserListBySettingId( node, $info );
    process( $ret, $info );
  }
  protected abstract void process(int $ret, java.util.TreeMap<Long ,java.util.ArrayList<String>> $info);
}
