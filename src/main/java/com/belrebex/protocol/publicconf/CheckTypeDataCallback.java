/*
 * Async result handler for the PublicConf checkTypeData call. __process decodes the response into
 * fresh holders with PublicConfClient.__unpackCheckTypeData, then hands the return code, the
 * version and the map to the subclass's process.
 */
package com.belrebex.protocol.publicconf;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.TreeMap;

public abstract class CheckTypeDataCallback implements AaceCallback
{
    public void __process(ResponseNode response)
    {
        MutableLong version = new MutableLong();
        TreeMap<String, String> data = new TreeMap<String, String>();
        int ret = PublicConfClient.__unpackCheckTypeData(response, version, data);
        process(ret, version.get(), data);
    }

    protected abstract void process(int retcode, long version, TreeMap<String, String> data);
}
