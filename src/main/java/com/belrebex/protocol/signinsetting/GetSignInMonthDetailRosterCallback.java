/*
 * Adapts a month detail-roster response with four outputs. __process creates an empty
 * MutableInteger for the publish flag and three empty lists for per-user day rosters, duty times
 * and duty id counts. It passes them with the node to
 * SignInSettingClient.__unpackGetSignInMonthDetailRoster, then calls process with the int result.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetSignInMonthDetailRosterCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.base.component.aace.wrapper.MutableInteger $isPublish = new com.belrebex.base.component.aace.wrapper.MutableInteger();
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UserDayRosterDetail> $roster = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UserDayRosterDetail>();
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyTime> $dutyTimes = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyTime>();
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyIdCount> $dutyIdCount = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyIdCount>();
    int $ret = SignInSettingClient.__unpackGetSignInMonthDetailRoster( node, $isPublish, $roster, $dutyTimes, $dutyIdCount );
    // $isPublish is read with get() only after unpacking, so process sees the value it holds then.
    // The lists are forwarded as the same instances, not copies.
    process( $ret, $isPublish.get(), $roster, $dutyTimes, $dutyIdCount );
  }
  protected abstract void process(int $ret, int $isPublish, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UserDayRosterDetail> $roster, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyTime> $dutyTimes, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyIdCount> $dutyIdCount);
}
