/*
 * Adapts a cycle-roster response with four outputs. __process creates an empty MutableInteger for
 * the cycle day count and three empty lists for rosters, duty times and duty id counts. It passes
 * them all with the node to SignInSettingClient.__unpackGetSignInCycleRoster, then calls process
 * with the int result.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetSignInCycleRosterCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.base.component.aace.wrapper.MutableInteger $cycleDays = new com.belrebex.base.component.aace.wrapper.MutableInteger();
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UserCycleDayRoster> $roster = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UserCycleDayRoster>();
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyTime> $dutyTimes = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyTime>();
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyIdCount> $dutyIdCount = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyIdCount>();
    int $ret = SignInSettingClient.__unpackGetSignInCycleRoster( node, $cycleDays, $roster, $dutyTimes, $dutyIdCount );
    // Only $cycleDays is unwrapped, and only after the unpack call, so process gets its value at
    // that moment. The three lists go through as the very instances the unpack call received.
    process( $ret, $cycleDays.get(), $roster, $dutyTimes, $dutyIdCount );
  }
  protected abstract void process(int $ret, int $cycleDays, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UserCycleDayRoster> $roster, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyTime> $dutyTimes, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyIdCount> $dutyIdCount);
}
