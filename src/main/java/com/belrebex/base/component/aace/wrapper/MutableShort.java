/*
 * Mutable box holding one short. It starts at zero unless given a value and changes only through
 * set.
 */
package com.belrebex.base.component.aace.wrapper;

public class MutableShort {
	protected short value_;
	
	public MutableShort()
	{
		value_ = 0;
	}
	public MutableShort( short init)
	{
		value_ = init;
	}
	public void set(short v)
	{
		value_ = v;
	}
	public short get()
	{
		return value_;
	}
}
