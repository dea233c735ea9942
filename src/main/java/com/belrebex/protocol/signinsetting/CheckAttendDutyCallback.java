/*
 * Adapts a check-attend-duty response. __process passes the node and an empty MutableBoolean to
 * SignInSettingClient.__unpackCheckAttendDuty. It then calls the abstract process with the
 * returned int and the boolean read after that call.
 */
package com.belrebex.protocol.signinsetting;

public abstract class CheckAttendDutyCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.base.component.aace.wrapper.MutableBoolean $succeess = new com.belrebex.base.component.aace.wrapper.MutableBoolean();
    int $ret = SignInSettingClient.__unpackCheckAttendDuty( node, $succeess );
    process( $ret, $succeess.get() );
  }
  protected abstract void process(int $ret, boolean $succeess);
}
