/*
 * Adapts an out-informed-list response carrying three separate collections. __process creates
 * empty lists of users, work posts and departments and passes all three with the node to
 * SignInSettingClient.__unpackGetOutInformedList. The returned int and the same three list
 * instances, none copied, are then forwarded to process.
 */
package com.belrebex.protocol.signinsetting;

public abstract class GetOutInformedListCallback implements com.belrebex.base.component.aace.callback.AaceCallback  {
  @Override
  public void __process(com.belrebex.base.component.aace.model.ResponseNode node) {
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UserIdName> $users = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UserIdName>();
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.WorkPost> $workPosts = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.WorkPost>();
    java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DeptIdName> $depts = new java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DeptIdName>();
    // The three lists are distinct generic types, so passing them out of order to the unpack call
    // or to process fails to compile rather than mixing categories.
    int $ret = SignInSettingClient.__unpackGetOutInformedList( node, $users, $workPosts, $depts );
    process( $ret, $users, $workPosts, $depts );
  }
  protected abstract void process(int $ret, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.UserIdName> $users, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.WorkPost> $workPosts, java.util.ArrayList<com.belrebex.protocol.signinsettingstruct.DeptIdName> $depts);
}
