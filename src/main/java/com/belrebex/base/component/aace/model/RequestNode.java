/*
 * Describes one request by its interface and method name, and uses the mode to record which of two
 * forms it takes. Mode 0 carries a request event and a response node supplied by the caller, with
 * no callback. Mode 1 carries a callback, no event, and a new response node built with the code
 * -90099. Setters and public fields can change any value later without keeping the mode in step.
 */
package com.belrebex.base.component.aace.model;

import com.belrebex.base.component.aace.callback.AaceCallback;

public class RequestNode {

    public String getInterface() {
        return interface_;
    }

    public void setInterface(String method) {
        this.interface_ = method;
    }
    
    public String getMethod() {
        return method_;
    }

    public void setMethod(String method) {
        this.method_ = method;
    }

    public int getMode() {
        return mode_;
    }

    public void setMode(int mode) {
        this.mode_ = mode;
    }

    public Event getEvent() {
        return event_;
    }

    public void setEvent(Event event) {
        this.event_ = event;
    }

    public ResponseNode getResponse() {
        return response_;
    }

    public void setResponse(ResponseNode response) {
        this.response_ = response;
    }

    public AaceCallback getCallback() {
        return callback_;
    }

    public void setCallback(AaceCallback callback) {
        this.callback_ = callback;
    }

    public RequestNode(String interface_, String method, Event request, ResponseNode response)
    {
    	this.interface_ = interface_;
        this.method_ = method;
        mode_ = 0;
        event_ = request;
        response_ = response;
        callback_ = null;
    }

    public RequestNode(String interface_, String method, AaceCallback callback) {
    	this.interface_ = interface_;
        this.method_ = method;
        mode_ = 1;
        event_ = null;
        response_ = new ResponseNode(-90099);
        callback_ = callback;
    }
    
    /**
     * The public fields are the same state the getters and setters use, so writing through either
     * route changes both.
     */
    public String interface_;
    public String method_;
    public int mode_;
    public Event event_;
    public ResponseNode response_;
    public AaceCallback callback_;
}
