/*
 * Adapts a batch global-setting response. An empty TreeMap goes with the node to
 * SignInSettingClient.__unpackGetGlobalSettingInfoBatch. Its int result, named $reuslt, and the
 * same map reach process. Iterating the map yields entries in ascending Long key order.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetGlobalSettingInfoBatchCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    java.util.TreeMap<Long ,com.belrebex.protocol.signinsettingstruct.GlobalSettingInfo> $globalSettingMap = new java.util.TreeMap<Long ,com.belrebex.protocol.signinsettingstruct.GlobalSettingInfo>();
    int $reuslt = SignInSettingClient.__unpackGetGlobalSettingInfoBatch( node, $globalSettingMap );
    process( $reuslt, $globalSettingMap );
  }
  protected abstract void process(int $reuslt, java.util.TreeMap<Long ,com.belrebex.protocol.signinsettingstruct.GlobalSettingInfo> $globalSettingMap);
}
