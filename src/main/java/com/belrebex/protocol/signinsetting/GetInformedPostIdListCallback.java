/*
 * Adapts an informed-post-id response. An empty ArrayList of Long goes with the node to
 * SignInSettingClient.__unpackGetInformedPostIdList. process receives that same list and the
 * returned int.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetInformedPostIdListCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    java.util.ArrayList<Long> $posts = new java.util.ArrayList<Long>();
    int $ret = SignInSettingClient.__unpackGetInformedPostIdList( node, $posts );
    process( $ret, $posts );
  }
  protected abstract void process(int $ret, java.util.ArrayList<Long> $posts);
}
