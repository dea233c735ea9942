/*
 * Adapts an approve-overtime-unit response. An empty MutableInteger is passed with the node to
 * SignInSettingClient.__unpackGetApproveOverTimeUnitType. Its value is read with get() only after
 * that call returns, then passed to process with the int result.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetApproveOverTimeUnitTypeCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.base.component.aace.wrapper.MutableInteger $approveOverTimeUnit = new com.belrebex.base.component.aace.wrapper.MutableInteger();
    int $ret = SignInSettingClient.__unpackGetApproveOverTimeUnitType( node, $approveOverTimeUnit );
    process( $ret, $approveOverTimeUnit.get() );
  }
  protected abstract void process(int $ret, int $approveOverTimeUnit);
}
