/*
 * Mutable box holding one byte. It starts at zero unless given a value and changes only through
 * set.
 */
package com.belrebex.base.component.aace.wrapper;

public class MutableByte {
	protected byte value_;
	public MutableByte()
	{
		value_ = 0;
	}
	public MutableByte( byte init)
	{
		value_ = init;
	}
	public void set(byte v)
	{
		value_ = v;
	}
	public byte get()
	{
		return value_;
	}
}
