/*
 * Adapts a batch vacation-time response. __process creates an empty VacationSectionTime list and
 * two MutableDouble holders, passing all three with the node to
 * SignInSettingClient.__unpackGetVacationTimeBatchTime. process receives the int result, the same
 * list, and both doubles.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetVacationTimeBatchTimeCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.VacationSectionTime> $vses = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.VacationSectionTime>();
    com.belrebex.base.component.aace.wrapper.MutableDouble $approveOverTimePerHours = new com.belrebex.base.component.aace.wrapper.MutableDouble();
    com.belrebex.base.component.aace.wrapper.MutableDouble $approveOverTemporary = new com.belrebex.base.component.aace.wrapper.MutableDouble();
    int $ret = SignInSettingClient.__unpackGetVacationTimeBatchTime( node, $vses, $approveOverTimePerHours, $approveOverTemporary );
    // Both doubles are unwrapped with get() only after the unpack call returns. Reading them
    // earlier would give the holders' initial values instead.
    process( $ret, $vses, $approveOverTimePerHours.get(), $approveOverTemporary.get() );
  }
  protected abstract void process(int $ret, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.VacationSectionTime> $vses, double $approveOverTimePerHours, double $approveOverTemporary);
}
