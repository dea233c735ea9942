/*
 * Groups a handler, an integer mode and a method name as a plain mutable record. The no-argument
 * constructor leaves the handler and the method null and the mode zero. The two-argument
 * constructor sets the handler and the mode but still leaves the method null.
 */
package com.belrebex.base.component.aace.model;

import com.belrebex.base.component.aace.handler.AaceHandler;

public class MethodInfo {
    public MethodInfo() {
        mode_ = 0;
    }

    public MethodInfo(AaceHandler handler, int mode)
    {
    	handler_ = handler;
    	mode_ = mode;
    }
    
    public int getMode() {
        return mode_;
    }

    public void setMode(int mode) {
        this.mode_ = mode;
    }

    public AaceHandler getHandler() {
        return handler_;
    }

    public void setHandler(AaceHandler handler) {
        this.handler_ = handler;
    }
    
    public String getMethod() {
        return method_;
    }

    public void setMethod(String method) {
        this.method_ = method;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    // data members
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private String                  method_;
    /**
     * The mode is stored exactly as given, and nothing here checks its range.
     */
    private int                     mode_;
    private AaceHandler             handler_;
}
