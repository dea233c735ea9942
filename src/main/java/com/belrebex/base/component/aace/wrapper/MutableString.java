/*
 * Mutable box holding a String reference. It is null by default and changes only through set.
 */
package com.belrebex.base.component.aace.wrapper;

public class MutableString {
	protected String value_;
	
	public MutableString()
	{
		value_ = null;
	}
	public MutableString( String init)
	{
		value_ = init;
	}
	public void set(String v)
	{
		value_ = v;
	}
	public String get()
	{
		return value_;
	}

}
