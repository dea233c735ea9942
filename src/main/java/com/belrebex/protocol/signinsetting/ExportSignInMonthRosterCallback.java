/*
 * Adapts an export-month-roster response. An empty MutableString goes with the node to
 * SignInSettingClient.__unpackExportSignInMonthRoster. process then receives the returned int and
 * the string the holder contains afterwards, as $url.
 */
package com.belrebex.protocol.signinsetting;

public abstract class ExportSignInMonthRosterCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.base.component.aace.wrapper.MutableString $url = new com.belrebex.base.component.aace.wrapper.MutableString();
    int $ret = SignInSettingClient.__unpackExportSignInMonthRoster( node, $url );
    process( $ret, $url.get() );
  }
  protected abstract void process(int $ret, String $url);
}
