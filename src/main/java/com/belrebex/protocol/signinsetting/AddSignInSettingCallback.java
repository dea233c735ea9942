/*
 * Adapts the response to adding a sign-in setting for a subclass. __process creates two empty
 * mutable holders and passes them with the node to SignInSettingClient.__unpackAddSignInSetting.
 * It then calls the abstract process with the returned int and both holders' values, read only
 * after unpacking.
 */
package com.belrebex.protocol.signinsetting;

public abstract class AddSignInSettingCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    com.belrebex.base.component.aace.wrapper.MutableLong $settingId = new com.belrebex.base.component.aace.wrapper.MutableLong();
    com.belrebex.base.component.aace.wrapper.MutableInteger $replaceType = new com.belrebex.base.component.aace.wrapper.MutableInteger();
    int $ret = SignInSettingClient.__unpackAddSignInSetting( node, $settingId, $replaceType );
    process( $ret, $settingId.get(), $replaceType.get() );
  }
  protected abstract void process(int $ret, long $settingId, int $replaceType);
}
