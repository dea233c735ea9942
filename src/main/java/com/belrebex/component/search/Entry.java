/*
 * Combines an Identity store, an EntryProcessor trie of the indexed strings and a result processor
 * that links strings to long identities into one searchable index. init must succeed before
 * addEntry accepts anything, and close resets that state. search matches the query as a prefix in
 * the trie and prepares a Context. getIdentity then drains the identities of the current string
 * before moving the trie cursor to the next string that has any. init, finish, addEntry, search
 * and getIdentity are synchronized on the Entry.
 */
package com.belrebex.component.search;

public class Entry {
	public final static int UBS_UPDATE = 0;
	public final static int UBS_APPEND = 1;

	protected boolean inited_;
	protected int mode_;// 更新方式
	protected Identity identity_;
	protected EntryProcessor entryProc_;
	protected ResultProccessor resultProc_;

	public Entry() {
		inited_ = false;
		mode_ = UBS_UPDATE;
		identity_ = new Identity();
		entryProc_ = new EntryProcessor();
		resultProc_ = new ResultProccessor();
	}

	public boolean getInited() {
		return inited_;
	}
	
	public void setInited(boolean value) {
		inited_ = value;
	}
	
	public void close() {
		if (identity_ != null) {
			identity_.close();
		}

		if (entryProc_ != null) {
			entryProc_.close();
		}

		if (resultProc_ != null) {
			resultProc_.close();
		}
		
		inited_ = false;
	}

	public synchronized void finish() {
		if (entryProc_ != null) {
			entryProc_.finish();
		}

		if (resultProc_ != null) {
			resultProc_.finish();
		}
	}

	// mode指定更新模式，有追加和更新两种模式
	// identityName指定标识存储文件名称
	// entryName指定搜索接口使用的索引文件名称
	// resultName指定唯一标识索引文件名称
	public synchronized boolean init(String identityName, String entryName, String resultName, int mode) {
		// A second init does nothing and succeeds only when the mode matches. The new file names
		// are ignored.
		if (inited_) {
			return (mode_ == mode);
		}
		
		if (false == identity_.init(identityName)) {
			return false;
		}

		mode_ = mode;

		if (false == entryProc_.init(entryName)) {
			return false;
		}

		if (false == resultProc_.init(resultName, identity_)) {
			return false;
		}

		inited_ = true;
		return true;
	}

	public synchronized boolean addEntry(long identity, String str,boolean isTransform) {
		if (inited_ == false) {
			return false;
		}

		// 数据有效性判断
		if (str == null || str.length() == 0 || str.length() > 1024) {
			return false;
		}

		// 更新模式增加数据时自动加载现有数据
		if (mode_ == UBS_UPDATE  && isTransform) {
			entryProc_.loadNodes();
			resultProc_.loadNodes();
		}
		// 在entry索引中添加所有的数据
		if (false == entryProc_.addEntry(str)) {
			return false;
		}

		// 构造result索引中的数据
		if (false == resultProc_.addEntry(identity, str)) {
			return false;
		}
		return true;
	}
	
	public synchronized boolean addEntry(long identity, String str) {
		return addEntry(identity, str,true);
	}

	/**
	 * A null or empty query returns a Context whose ids are all -1, so it yields nothing.
	 */
	public synchronized Context search(String str) {
		Context ctxt = new Context();
		ctxt.setObj(this);
		if (str == null || str.length() == 0) {
			return ctxt;
		}

		if (true == entryProc_.search(str, ctxt)) {
			// 初始化遍历对象
			resultProc_.search(ctxt);
		} else {
			ctxt.setEntryNodeId(-1);
		}

		return ctxt;
	}

	/**
	 * Returns -1 once every string under the prefix is used up. A string whose result search fails
	 * or gives no id is skipped.
	 */
	public synchronized long getIdentity(Context ctxt) {
		// 首先遍历当前查询结果是否还有剩余
		long id = resultProc_.next(ctxt);
		if (id != -1) {
			return id;
		}

		// EntryProcessor中取出下一条结果
		while (entryProc_.next(ctxt)) {
			// 收集所有该条串相关的所有id
			if (false == resultProc_.search(ctxt)) {
				continue;
			}

			// 取出一条数据供返回
			id = resultProc_.next(ctxt);
			if (id >= 0) {
				return id;
			}
		}
		return -1;
	}
}
