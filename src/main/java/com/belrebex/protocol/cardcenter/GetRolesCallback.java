/*
 * Creates an empty Result and a TreeMap from string keys to lists of long values, lets
 * CardCenterServiceClient unpack the response into both, then forwards the return code with them
 * to process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.Result;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetRolesCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        Result result = new Result();
        TreeMap<String, ArrayList<Long>> roles = new TreeMap<String, ArrayList<Long>>();
        process(CardCenterServiceClient.__unpackGetRoles(node, result, roles), result, roles);
    }

    abstract protected void process(int retCode, Result result, TreeMap<String, ArrayList<Long>> roles);
}
