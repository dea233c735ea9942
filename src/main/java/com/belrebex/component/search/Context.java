/*
 * Holds the cursor of one search over an Entry and iterates its results. Entry.search fills it
 * through EntryProcessor and the result processor. Each next call then asks the owning Entry for
 * the following identity, which advances these fields in place. next returns -1 when no Entry is
 * set.
 */
package com.belrebex.component.search;

import java.util.LinkedList;

public class Context implements ResultIterator {
	protected Entry obj_;
	protected LinkedList<Integer> matchVals_;
	protected int currEntryId_;// 当前正在遍历的Entry Id
	protected int entryNodeId_;// 当前搜索解析到的Entry Node Id
	protected int currResultId_;// 当前正在遍历的Result Id
	protected int resultNodeId_;// 当前正在遍历的Result Node Id
	protected int idIdx_;// 当前正在解析的id节点索引

	public Context() {
		obj_ = null;
		matchVals_ = null;

		currEntryId_ = -1;
		entryNodeId_ = -1;

		currResultId_ = -1;
		resultNodeId_ = -1;
		idIdx_ = -1;
	}

	public Entry getObj() {
		return obj_;
	}

	public void setObj(Entry obj) {
		obj_ = obj;
	}

	public LinkedList<Integer> getMatchVals() {
		return matchVals_;
	}

	public void setMatchVals(LinkedList<Integer> vals) {
		matchVals_ = vals;
	}

	public int getCurrEntryId() {
		return currEntryId_;
	}

	public void setCurrEntryId(int id) {
		currEntryId_ = id;
	}

	public int getEntryNodeId() {
		return entryNodeId_;
	}

	public void setEntryNodeId(int id) {
		entryNodeId_ = id;
	}

	public int getCurrResultId() {
		return currResultId_;
	}

	public void setCurrResultId(int id) {
		currResultId_ = id;
	}

	public int getResultNodeId() {
		return resultNodeId_;
	}

	public void setResultNodeId(int id) {
		resultNodeId_ = id;
	}

	public int getIdIdx() {
		return idIdx_;
	}

	public void setIdIdx(int idx) {
		idIdx_ = idx;
	}

	@Override
	public boolean hasNext() {
		// A null or empty query leaves currEntryId_ at -1, so this is false from the start.
		// Otherwise it stays true until EntryProcessor.next resets the id, so the last next call
		// can return -1.
		return (currEntryId_ < 0 ? false : true);
	}

	@Override
	public long next() {
		if (obj_ == null) {
			return -1;
		}

		return obj_.getIdentity(this);
	}
};
