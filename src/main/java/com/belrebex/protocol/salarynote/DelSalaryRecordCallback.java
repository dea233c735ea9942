/*
 * Adapts a delete response to a single int result for subclasses.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelSalaryRecordCallback implements AaceCallback
{
    /**
     * Process response package
     * 
     * @param node
     *            Data node
     */
    public void __process(ResponseNode node)
    {
        // Whatever int SalaryNoteClient.__unpackDelSalaryRecord returns for the node goes straight
        // to process().
        process(SalaryNoteClient.__unpackDelSalaryRecord(node));
    }
    
    /**
     * Callback function
     * 
     */
    protected abstract void process(int _return);
}
