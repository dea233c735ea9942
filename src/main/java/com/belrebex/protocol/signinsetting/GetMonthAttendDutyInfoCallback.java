/*
 * Adapts a month attend-duty response. An empty TreeMap keyed by Integer is passed with the node
 * to SignInSettingClient.__unpackGetMonthAttendDutyInfo. The same map reaches process with the int
 * result, so iteration runs in ascending Integer key order.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetMonthAttendDutyInfoCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    java.util.TreeMap<Integer ,com.belrebex.protocol.signinsettingstruct.DayAttendDutyInfo> $monthDutyInfo = new java.util.TreeMap<Integer ,com.belrebex.protocol.signinsettingstruct.DayAttendDutyInfo>();
    int $ret = SignInSettingClient.__unpackGetMonthAttendDutyInfo( node, $monthDutyInfo );
    process( $ret, $monthDutyInfo );
  }
  protected abstract void process(int $ret, java.util.TreeMap<Integer ,com.belrebex.protocol.signinsettingstruct.DayAttendDutyInfo> $monthDutyInfo);
}
