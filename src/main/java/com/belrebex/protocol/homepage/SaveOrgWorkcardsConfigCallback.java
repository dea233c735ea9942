/*
 * __process creates a fresh Work and passes it with the response to
 * HomepageServiceClient.__unpackSaveOrgWorkcardsConfig, then hands the returned int and that same
 * Work object to the subclass's process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SaveOrgWorkcardsConfigCallback implements AaceCallback
{
    public void __process(ResponseNode __resp)
    {
        Work _outWork = new Work();

        process(HomepageServiceClient.__unpackSaveOrgWorkcardsConfig(__resp,_outWork),_outWork);
    }
    protected abstract void process(int ret,Work _outWork);
}
