/*
 * Adapts a month-roster response. __process passes an empty MutableInteger publish flag, a TreeMap
 * from String to lists of UidDutyId, and an empty DutyTime list with the node to
 * SignInSettingClient.__unpackGetSignInMonthRoster. It then calls process with the int result, the
 * flag's value and the same map and list.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetSignInMonthRosterCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.base.component.aace.wrapper.MutableInteger $isPublish = new com.belrebex.base.component.aace.wrapper.MutableInteger();
    // A TreeMap with String keys iterates in String natural order, character by character, so for
    // example key "10" comes before "9".
    java.util.TreeMap<String ,java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UidDutyId>> $rosterMap = new java.util.TreeMap<String ,java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UidDutyId>>();
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyTime> $dutyTimes = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyTime>();
    int $ret = SignInSettingClient.__unpackGetSignInMonthRoster( node, $isPublish, $rosterMap, $dutyTimes );
    process( $ret, $isPublish.get(), $rosterMap, $dutyTimes );
  }
  protected abstract void process(int $ret, int $isPublish, java.util.TreeMap<String ,java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UidDutyId>> $rosterMap, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DutyTime> $dutyTimes);
}
