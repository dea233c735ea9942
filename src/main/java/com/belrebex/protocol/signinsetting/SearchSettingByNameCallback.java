/*
 * Adapts a search-by-name response. A fresh ArrayList of SignInSettingInfo goes with the node to
 * SignInSettingClient.__unpackSearchSettingByName. process receives that same list instance, not a
 * copy, plus the returned int, so it sees whatever the unpack call left in it.
 */
package com.belrebex.protocol.signinsetting;

public abstract class SearchSettingByNameCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.SignInSettingInfo> $settingList = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.SignInSettingInfo>();
    int $ret = SignInSettingClient.__unpackSearchSettingByName( node, $settingList );
    process( $ret, $settingList );
  }
  protected abstract void process(int $ret, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.SignInSettingInfo> $settingList);
}
