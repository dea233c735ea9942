/*
 * Adapts a days-user-duty response. An empty TreeMap and a new SignInAddrInfo are passed with the
 * node to SignInSettingClient.__unpackGetDaysUserDuty. process then receives the int result and
 * those same two objects.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetDaysUserDutyCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    // Being a TreeMap, any iteration over $dateMap in process visits entries in ascending Long key
    // order, whatever order they were inserted in.
    java.util.TreeMap<Long ,com.belrebex.protocol.signinsettingstruct.UserDutyTime> $dateMap = new java.util.TreeMap<Long ,com.belrebex.protocol.signinsettingstruct.UserDutyTime>();
    com.belrebex.protocol.signinsettingstruct.SignInAddrInfo $addr = new com.belrebex.protocol.signinsettingstruct.SignInAddrInfo();
    int $ret = SignInSettingClient.__unpackGetDaysUserDuty( node, $dateMap, $addr );
    process( $ret, $dateMap, $addr );
  }
  protected abstract void process(int $ret, java.util.TreeMap<Long ,com.belrebex.protocol.signinsettingstruct.UserDutyTime> $dateMap, com.belrebex.protocol.signinsettingstruct.SignInAddrInfo $addr);
}
