/*
 * Mutable int holder that lets a called method return an extra value, such as a parent index.
 */
package com.belrebex.component.search;

public class MutableInteger {
    protected int value_;
    
    public MutableInteger() {
        value_ = 0;
    }
    
    public MutableInteger(int v) {
        value_ = v;
    }
    
    public void set(int v) {
        value_ = v;
    }
    
    public int get() {
        return value_;
    }
}
