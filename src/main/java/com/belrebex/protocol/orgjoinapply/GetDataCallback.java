/*
 * Async callback that turns a ResponseNode into plain values for the subclass. It decodes through
 * OrgJoinApplyClient.__unpackGetData into fresh holders, then forwards the status and the contents
 * of every holder to process.
 */
package com.belrebex.protocol.orgjoinapply;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetDataCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode node) {
    MutableInteger total = new MutableInteger();
    JoinOrgApplyInfo info = new JoinOrgApplyInfo();
    // The three strings start empty, so process gets a string value even for a field that decoding
    // never reached.
    MutableString errmsg = new MutableString("");
    MutableString logo = new MutableString("");
    MutableString orgName = new MutableString("");
    process(OrgJoinApplyClient.__unpackGetData(node, total, info, errmsg, logo, orgName), total.get(), info, errmsg.get(), logo.get(), orgName.get());
  }

  protected abstract void process(int retcode, int total, JoinOrgApplyInfo info, String errmsg, String logo, String orgName);
}
