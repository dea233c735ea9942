/*
 * Hands the response and a new TreeMap from String keys to RelationUser lists to
 * ContactsClient.__unpackGetOrgDeptsUserRelation, then calls process with the returned code and
 * that map.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * getOrgDeptsUserRelation异步回调：解包响应后交给process
 */
public abstract class GetOrgDeptsUserRelationCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        TreeMap<String, ArrayList<RelationUser>> out = new TreeMap<String, ArrayList<RelationUser>>();
        int retcode = ContactsClient.__unpackGetOrgDeptsUserRelation(rsp, out);
        // As a TreeMap, the map gives process its entries in ascending String key order.
        process(retcode, out);
    }

    protected abstract void process(int retcode, TreeMap<String, ArrayList<RelationUser>> out);
}
