/*
 * Async handler for getAllValue. __process fills a new TreeMap through
 * PublicEmailBackSrvClient.__unpackGetAllValue. The subclass then gets the return code together
 * with that map, which may be empty or partly filled when decoding fails.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetAllValueCallback implements AaceCallback
{
    public void __process(ResponseNode response)
    {
        TreeMap<String, String> out = new TreeMap<String, String>();
        int ret = PublicEmailBackSrvClient.__unpackGetAllValue(response, out);
        process(ret, out);
    }

    protected abstract void process(int retcode, TreeMap<String, String> out);
}
