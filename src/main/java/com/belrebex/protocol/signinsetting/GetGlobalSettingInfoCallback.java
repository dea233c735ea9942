/*
 * Adapts a single global-setting response. A new GlobalSettingInfo is passed with the node to
 * SignInSettingClient.__unpackGetGlobalSettingInfo. The int result, named $reuslt, and that same
 * instance, not a copy, are then forwarded to process.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetGlobalSettingInfoCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.protocol.signinsettingstruct.GlobalSettingInfo $globalsettinginfo = new com.belrebex.protocol.signinsettingstruct.GlobalSettingInfo();
    int $reuslt = SignInSettingClient.__unpackGetGlobalSettingInfo( node, $globalsettinginfo );
    process( $reuslt, $globalsettinginfo );
  }
  protected abstract void process(int $reuslt, com.belrebex.protocol.signinsettingstruct.GlobalSettingInfo $globalsettinginfo);
}
