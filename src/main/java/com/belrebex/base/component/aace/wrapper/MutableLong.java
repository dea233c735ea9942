/*
 * Mutable box holding one long. It starts at zero unless given a value and changes only through
 * set.
 */
package com.belrebex.base.component.aace.wrapper;

public class MutableLong {
	protected long value_;
	public MutableLong()
	{
		value_ = 0;
	}
	public MutableLong( long init)
	{
		value_ = init;
	}
	public void set(long v)
	{
		value_ = v;
	}
	public long get()
	{
		return value_;
	}
}
