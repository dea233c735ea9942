/*
 * Mutable box holding one double. It starts at zero unless given a value and changes only through
 * set.
 */
package com.belrebex.base.component.aace.wrapper;

public class MutableDouble {
	protected double value_;
	public MutableDouble()
	{
		value_ = 0.;
	}
	public MutableDouble( double init)
	{
		value_ = init;
	}
	public void set(double v)
	{
		value_ = v;
	}
	public double get()
	{
		return value_;
	}
}
