/*
 * Adapts an organisation-posts response. An empty ArrayList of WorkPost goes with the node to
 * SignInSettingClient.__unpackGetOrgAllPosts. The returned int and that same list instance, not a
 * copy, are forwarded to process.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetOrgAllPostsCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.WorkPost> $workPosts = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.WorkPost>();
    int $ret = SignInSettingClient.__unpackGetOrgAllPosts( node, $workPosts );
    process( $ret, $workPosts );
  }
  protected abstract void process(int $ret, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.WorkPost> $workPosts);
}
