/*
 * Turns a detail response into a status int plus a filled SalaryDetailCo, which it hands to a
 * subclass.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetDetailCallback implements AaceCallback
{
    /**
     * Process response package
     * 
     * @param node
     *            Data node
     */
    public void __process(ResponseNode node)
    {
        // A new object on each call, filled in place by the unpack call below and then passed on,
        // so callbacks never share it.
        SalaryDetailCo detail = new SalaryDetailCo();
        
        process(SalaryNoteClient.__unpackGetDetail(node, detail), detail);
    }
    
    /**
     * Callback function
     * 
     */
    protected abstract void process(int _return, SalaryDetailCo detail);
}
