package com.belrebex.qoffice.biz.function;

import com.belrebex.qoffice.biz.function.model.FunctionDetail;

/**
 * Moves an app between the shown and the hidden list of an edit screen.
 */
public interface EditToolsListener {

    void addFunction(FunctionDetail fun);

    void removeFunction(FunctionDetail fun);
}
