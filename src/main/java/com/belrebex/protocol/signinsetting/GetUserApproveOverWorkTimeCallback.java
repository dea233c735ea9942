/*
 * Adapts a user approve-overwork-time response. A new VacationSectionTime is passed with the node
 * to SignInSettingClient.__unpackGetUserApproveOverWorkTime. The same instance, not a copy, is
 * then handed to process along with the returned int.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetUserApproveOverWorkTimeCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.protocol.signinsettingstruct.VacationSectionTime $vs = new com.belrebex.protocol.signinsettingstruct.VacationSectionTime();
    int $ret = SignInSettingClient.__unpackGetUserApproveOverWorkTime( node, $vs );
    process( $ret, $vs );
  }
  protected abstract void process(int $ret, com.belrebex.protocol.signinsettingstruct.VacationSectionTime $vs);
}
