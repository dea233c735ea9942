/*
 * Adapts a month-roster import response. A new ImportResInfo is passed with the node to
 * SignInSettingClient.__unpackImportSignInMonthRoster. The same instance, not a copy, is then
 * handed to process as $rs along with the returned int.
 */
package com.belrebex.protocol.signinsetting;

public abstract class ImportSignInMonthRosterCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.protocol.signinsettingstruct.ImportResInfo $rs = new com.belrebex.protocol.signinsettingstruct.ImportResInfo();
    int $ret = SignInSettingClient.__unpackImportSignInMonthRoster( node, $rs );
    process( $ret, $rs );
  }
  protected abstract void process(int $ret, com.belrebex.protocol.signinsettingstruct.ImportResInfo $rs);
}
