/*
 * Adapts a get-attend-setting response. A new SignInSettingInfo is passed with the node to
 * SignInSettingClient.__unpackGetAttendSetting. The same instance, not a copy, is then handed to
 * process along with the returned int.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetAttendSettingCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.protocol.signinsettingstruct.SignInSettingInfo $info = new com.belrebex.protocol.signinsettingstruct.SignInSettingInfo();
    int $ret = SignInSettingClient.__unpackGetAttendSetting( node, $info );
    process( $ret, $info );
  }
  protected abstract void process(int $ret, com.belrebex.protocol.signinsettingstruct.SignInSettingInfo $info);
}
