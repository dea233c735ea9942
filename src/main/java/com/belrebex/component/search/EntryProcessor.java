/*
 * Builds and walks a character trie through NodeProcessor's node methods, where each node links a
 * first child, a next sibling and a parent, and a node with value 0 ends a stored string. addEntry
 * inserts a string's records and their suffixes. search matches a query as a prefix and loads the
 * first complete string below it into the Context. next then moves that Context to the following
 * string in depth-first order. The Context's currEntryId_ marks the prefix node, where next stops,
 * and entryNodeId_ marks the node reached last.
 */
package com.belrebex.component.search;

import java.util.LinkedList;

public class EntryProcessor extends NodeProcessor {
	public EntryProcessor() {
		super();
	}

	public boolean addEntry(String str) {
		EntryNode parent = root_;
		boolean isChain = false;
		int entryOffset = 0;
		MutableInteger preOffset = new MutableInteger(0);
		int parentId = 0;

		int startPos = 0;
		while (startPos <= str.length()) {
			char ch = (startPos < str.length() ? str.charAt(startPos) : 0);
			// Only ASCII A to Z are lowercased, so indexing and search match case-insensitively
			// for those letters alone.
			if (ch >= 'A' && ch <= 'Z') {
				ch += ('a' - 'A');
			}
			startPos++;
			// 首先判断当前字符是否是有效字符，否则跳过
			int ret = validChar(ch);
			if (ret == 0) {
				if (parentId == 0) {
					entryOffset = startPos;
				}
				continue;
			}
			short val = (short) ch;
			// A -1 result ends the current record by storing 0 as its terminator. Before any
			// character of a record is stored, it only moves the record start.
			if (ret == -1) {
				if (parentId == 0) {
					// 尚未开始记录，直接跳过
					entryOffset = startPos;
					continue;
				}
				// 以0结束当前记录
				val = 0;
			}

			// 查找parent的子树中是否有当前字符
			EntryNode subNode = findSubNode(val, parent, preOffset);

			// With no child yet, the new node becomes the parent's first child.
			if (subNode == null) {
				// 如果没有匹配的，则把next设置为-1，子树设置为-1
				subNode = new EntryNode(val, parentId);
				// 将为节点添加到索引文件中
				int nodeId = addNode(subNode);

				// 建立父子关系
				parent.setSubNode(nodeId);
				// 写回父Node中
				setNode(parentId, parent);

				// 建立前后关系
				preOffset.set(nodeId);
				isChain = true;
			} else {
				// A differing node is linked into the sibling chain. If it is a 0 terminator, the
				// terminator is copied to a new slot and the new node takes its old slot, pointing
				// on to it, so a terminator stays last among siblings. Otherwise the new node is
				// appended after it.
				if (subNode.getVal() != val) {
					// 树中没有相同的节点，需要在树最后添加这个节点
					EntryNode tmpNode = subNode;
					subNode = new EntryNode(val, parentId);

					// 为链表中最后一个节点
					if (tmpNode.getVal() == 0) {
						int nodeId = addNode(tmpNode);
						subNode.setNext(nodeId);
						setNode(preOffset.get(), subNode);
					} else {
						int nodeId = addNode(subNode);
						tmpNode.setNext(nodeId);
						setNode(preOffset.get(), tmpNode);
						// 建立前后关系
						preOffset.set(nodeId);
					}
					isChain = true;
				}
			}

			// 变更parentId
			parentId = preOffset.get();

			// 遇到'\0'字符，从0开始写入item
			if (val == 0) {
				// 关闭记录
				parent = root_;
				// 重置parentId
				parentId = 0;
				// 本条记录有新增节点时从下一个起始位置继续，否则从当前位置继续
				if (isChain) {
					// When each record ends in a terminator, adding "abc" creates nodes, so
					// scanning restarts at "bc" and then "c". A suffix already fully present adds
					// nothing, and the scan jumps past it.
					entryOffset++;
					startPos = entryOffset;
				} else {
					entryOffset = startPos;
				}
				isChain = false;
			} else {
				parent = subNode;
			}
		}

		return true;
	}

	public boolean search(String str, Context ctxt) {
		LinkedList<Integer> matchVals = new LinkedList<Integer>();
		MutableInteger preOffset = new MutableInteger(0);

		EntryNode node = root_;
		int strOffset = 0;

		while (strOffset < str.length()) {
			char ch = str.charAt(strOffset);
			if (ch >= 'A' && ch <= 'Z') {
				ch += ('a' - 'A');
			}
			strOffset++;
			short val = (short) ch;
			// Unlike addEntry, characters that validChar rates 0 or -1 are both skipped, so a
			// separator in the query does not split it.
			if (validChar(ch) <= 0) {
				continue;
			}

			matchVals.add(new Integer(val));
			// 根据当前val查找Node，如果最终不相等，则表示没有相匹配的id集合
			node = findSubNode(val, node, preOffset);
			if (node == null || node.getVal() != val) {
				return false;
			}
		}

		if (matchVals.isEmpty()) {
			return false;
		}

		// Both ids start at the node of the last matched query character, which is the prefix
		// node.
		ctxt.setCurrEntryId(preOffset.get());
		ctxt.setEntryNodeId(preOffset.get());

		// 遍历当前node指向的内容，获取最终匹配完整结果
		int subNode = node.getSubNode();
		// Follows first children down to a terminator. With "abc" indexed, query "ab" ends with
		// matchVals a, b, c and entryNodeId at the terminator under c.
		while (subNode >= 0) {
			node = getNode(subNode);
			if (node == null) {
				return false;
			}
			ctxt.setEntryNodeId(subNode);
			if (node.getVal() == 0) {
				// 已经遍历到结尾，结束循环
				break;
			} else {
				matchVals.add(new Integer(node.getVal()));
			}

			subNode = node.getSubNode();
		}
		ctxt.setMatchVals(matchVals);

		return true;
	}

	public boolean next(Context ctxt) {
		// match_vals中用来存储全部完整的信息
		if (ctxt.getCurrEntryId() < 0) {
			return false;
		}

		// 从遍历的本条node开始
		if (ctxt.getMatchVals() == null || ctxt.getMatchVals().size() == 0) {
			ctxt.setMatchVals(null);
			ctxt.setCurrEntryId(-1);
			return false;
		}

		LinkedList<Integer> matchVals = ctxt.getMatchVals();
		int nodeId = ctxt.getEntryNodeId();
		// With "ab" and "abc" under prefix "ab": from the terminator under c there is no sibling,
		// so c is dropped and the walk moves to c. The sibling of c is the terminator under b,
		// which ends the loop at once, so next returns the string "ab".
		while (nodeId != ctxt.getCurrEntryId()) {
			// 获取当前节点
			EntryNode node = getNode(nodeId);

			if (node == null || matchVals.size() == 0) {
				break;
			}

			// 首先判断是否有兄弟节点
			int next = node.getNext();
			if (next < 0) {
				// 去掉最后一个字符，回溯到父节点继续遍历
				matchVals.removeLast();

				// Climbing back up to the prefix node ends the outer loop, so siblings of the
				// prefix node are never visited.
				nodeId = node.getParent();
			} else {
				EntryNode tempNode = null;
				// 有下一个字符，则当前节点的子节点为下一个字符中的有效信息，跳到当前的subNode继续遍历
				while (next >= 0) {
					tempNode = getNode(next);
					if (tempNode == null) {
						break;
					}
					ctxt.setEntryNodeId(next);

					if (tempNode.getVal() == 0) {
						// 已经遍历到结尾，结束循环
						break;
					} else {
						matchVals.add(new Integer(tempNode.getVal()));
					}

					// 向下遍历子树
					next = tempNode.getSubNode();
				}

				if (tempNode != null) {
					// 找到下一条完整结果，直接返回
					ctxt.setMatchVals(matchVals);

					return true;
				} else {
					break;
				}
			}
		}

		// 无可遍历数据，结束
		ctxt.setMatchVals(null);
		ctxt.setCurrEntryId(-1);
		return false;
	}
};
