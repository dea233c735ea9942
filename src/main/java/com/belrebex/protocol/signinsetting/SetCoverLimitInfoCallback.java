/*
 * Passes the response node to SignInSettingClient.__unpackSetCoverLimitInfo and forwards its int
 * result to the subclass's process. No other value is extracted.
 */
package com.belrebex.protocol.signinsetting;

public abstract class SetCoverLimitInfoCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    int $ret = SignInSettingClient.__unpackSetCoverLimitInfo( node );
    process( $ret );
  }
  protected abstract void process(int $ret);
}
