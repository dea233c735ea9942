/*
 * A trie node packed as a 14-byte big-endian record: a 16-bit character value, then the ids of its
 * first child, next sibling and parent, each -1 when absent. packData and unpackData share this
 * field order, so the order defines the record layout. A value of 0 marks the end of a stored
 * string.
 */
package com.belrebex.component.search;

public class EntryNode {
	protected short val_;
	protected int subNode_;
	protected int next_;
	protected int parent_;

	public EntryNode() {
		val_ = 0;
		subNode_ = -1;
		next_ = -1;
		parent_ = -1;
	}
	
	public EntryNode(short val, int subNode, int next, int parent) {
		val_ = val;
		subNode_ = subNode;
		next_ = next;
		parent_ = parent;
	}

	public EntryNode(short val, int parent) {
		val_ = val;
		subNode_ = -1;
		next_ = -1;
		parent_ = parent;
	}

	public short getVal() {
		return val_;
	}
	
	public void setVal(short val) {
		val_ = val;
	}

	public int getSubNode() {
		return subNode_;
	}

	public void setSubNode(int subNode) {
		subNode_ = subNode;
	}

	public int getNext() {
		return next_;
	}

	public void setNext(int next) {
		next_ = next;
	}

	public int getParent() {
		return parent_;
	}

	public void setParent(int parent) {
		parent_ = parent;
	}

	public byte[] packData() {
		byte[] buffer = new byte[size()];
		MutableInteger idx = new MutableInteger(0);
		
		BasePacker.packShort(val_, buffer, idx);
		BasePacker.packInt(subNode_, buffer, idx);
		BasePacker.packInt(next_, buffer, idx);
		BasePacker.packInt(parent_, buffer, idx);
		
		return buffer;
	}
	
	public boolean unpackData(byte[] buf) {
		// A shorter buffer is rejected and no field changes. A longer one is read only up to its
		// first 14 bytes.
		if (buf.length < size()) {
			return false;
		}
		
		MutableInteger idx = new MutableInteger(0);
		val_ = BasePacker.unpackShort(buf, idx);
		subNode_ = BasePacker.unpackInt(buf, idx);
		next_ = BasePacker.unpackInt(buf, idx);
		parent_ = BasePacker.unpackInt(buf, idx);
		
		return true;
	}
	
	/**
	 * 2 bytes for the short plus 3 × 4 for the ints gives 14.
	 */
	public static int size() {
		return (Short.SIZE / Byte.SIZE + Integer.SIZE / Byte.SIZE * 3);
	}
}
