/*
 * Mutable box holding one int. It starts at zero unless given a value and changes only through
 * set.
 */
package com.belrebex.base.component.aace.wrapper;

public class MutableInteger {
	protected int value_;

	public MutableInteger()
	{
		value_ = 0;
	}
	public MutableInteger( int init)
	{
		value_ = init;
	}
	public void set(int v)
	{
		value_ = v;
	}
	public int get()
	{
		return value_;
	}
}
