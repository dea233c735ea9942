/*
 * Unpacks a response node with HomeManualToolsServiceClient's uid unpacker into a new
 * ManualToolResponse list, then forwards the return code and that list to the abstract process
 * method.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetManualByUidToolsCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        ArrayList<ManualToolResponse> tools = new ArrayList<ManualToolResponse>();
        process(HomeManualToolsServiceClient.__unpackGetManualByUidTools(node, tools), tools);
    }

    abstract protected void process(int retCode, ArrayList<ManualToolResponse> tools);
}
