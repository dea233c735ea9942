/*
 * Mutable box holding a byte array reference, null by default. set and get store and return that
 * same reference without copying it.
 */
package com.belrebex.base.component.aace.wrapper;

public class MutableByteArray {
	protected byte[] value_;
	public MutableByteArray()
	{
		value_ = null;
	}
	public MutableByteArray( byte[] init)
	{
		value_ = init;
	}
	public void set(byte[] v)
	{
		value_ = v;
	}
	public byte[] get()
	{
		return value_;
	}
}
