/*
 * Turns a list response into a status int plus a list of SalaryListCo, which it hands to a
 * subclass.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class ListCallback implements AaceCallback
{
    /**
     * Process response package
     * 
     * @param node
     *            Data node
     */
    public void __process(ResponseNode node)
    {
        // A new list on each call, which SalaryNoteClient.__unpackList fills in place before both
        // results go to process().
        ArrayList<SalaryListCo> result = new ArrayList<SalaryListCo>();
        
        process(SalaryNoteClient.__unpackList(node, result), result);
    }
    
    /**
     * Callback function
     * 
     */
    protected abstract void process(int _return, ArrayList<SalaryListCo> result);
}
