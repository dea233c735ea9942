/*
 * Mutable box holding one float. It starts at zero unless given a value and changes only through
 * set.
 */
package com.belrebex.base.component.aace.wrapper;

public class MutableFloat {
	protected float value_;
	public MutableFloat()
	{
		value_ = 0.f;
	}
	public MutableFloat( float init)
	{
		value_ = init;
	}
	public void set(float v)
	{
		value_ = v;
	}
	public float get()
	{
		return value_;
	}
}
