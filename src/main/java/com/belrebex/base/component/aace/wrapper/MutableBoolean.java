/*
 * Mutable box holding one boolean. It starts false unless given a value and changes only through
 * set.
 */
package com.belrebex.base.component.aace.wrapper;

public class MutableBoolean {
	protected boolean value_;
	public MutableBoolean()
	{
		value_ = false;
	}
	public MutableBoolean( boolean init)
	{
		value_ = init;
	}
	public void set(boolean v)
	{
		value_ = v;
	}
	public boolean get()
	{
		return value_;
	}
}
