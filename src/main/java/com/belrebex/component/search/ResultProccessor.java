/*
 * Indexes identities under words and finds them by prefix, using the inherited character tree and
 * an Identity store for the identity lists. addEntry stores each word of a key in reverse, ending
 * it with a value-0 terminator node whose sub-node index is the head of that word's identity list.
 * search matches a value list and positions a Context on the first terminator under the match.
 * next then returns identities one at a time from that list and from later terminators under the
 * matched node.
 */
package com.belrebex.component.search;

import java.util.LinkedList;

public class ResultProccessor extends NodeProcessor {
    
    protected Identity identity_;
    
    public boolean init(String file, Identity identity) {
        identity_ = identity;
        return super.init(file);
    }
    
    public boolean addEntry(long id, final String key) {
        int ch;
        EntryNode node = root_;
        MutableInteger parent = new MutableInteger(0);
        
        int parentId = 0;
        
        // Walks the key from its last character to its first, then makes one extra pass at i == -1
        // that ends the final word with a 0.
        for (int i = key.length() - 1; i >= -1; --i) {
            if (i >= 0) {
                ch = key.charAt(i);
                if (ch >= 65 && ch <= 90) { //A-Z
                    ch = ch + 32; // to a-z
                    ch = (char) ch;
                }
            } else {
                ch = 0;
            }
            
            // Ignored characters are skipped. Other non-word characters are skipped at the root
            // and otherwise end the word, so "ab,cd" stores "dc" and "ba", while "ab cd" stores
            // "dcba".
            switch(validChar((char) ch)) {
            case 0:
                continue;
            case -1:
                if (node == root_) {
                    continue;
                } else {
                    ch = 0;
                }
            default:
                break;
            }
            
            short val = (short) ch;
            
            EntryNode subNode = findSubNode(val, node, parent);
            if (subNode == null) {
                subNode = new EntryNode(val, parentId);
                int subNodeId = addNode(subNode);
                node.setSubNode(subNodeId);
                setNode(parentId, node);
                parent.set(subNodeId);
            } else if (subNode.getVal() != val) {
                EntryNode subNodeBef = new EntryNode(val, parentId);
                
                // A terminator at the end of the chain moves to a new slot, and the new node takes
                // its old slot with next pointing at it, so the terminator stays last. Otherwise
                // the new node is linked after the last child.
                if (subNode.getVal() == 0) {
                    subNodeBef.setNext(addNode(subNode));
                    setNode(parent.get(), subNodeBef);
                } else {
                    int subNodeBefId = addNode(subNodeBef);
                    subNode.setNext(subNodeBefId);
                    setNode(parent.get(), subNode);
                    parent.set(subNodeBefId);
                }
                
                subNode = subNodeBef;
            }
            
            parentId = parent.get();
            
            // At a terminator the identity joins its list, and the head is stored back only if the
            // insert changed it. The next word then starts again at the root.
            if (val == 0) {
                int historyId = identity_.addIndex(id, subNode.getSubNode());
                if (historyId != subNode.getSubNode()) {
                    subNode.setSubNode(historyId);
                    setNode(parentId, subNode);
                }
                node = root_;
                parentId = 0;
            } else {
                node = subNode;
            }
        }
        
        return true;
    }
    
    public boolean search(Context context) {
        LinkedList<Integer> list = context.getMatchVals();
        if (list == null || list.size() == 0) {
            return false;
        }
        
        int lastId;
        
        final MutableInteger idx = new MutableInteger(0);
        
        EntryNode node = root_;
        // Values are matched from last to first, mirroring the reversed storage.
        int i = list.size() - 1;
        short val;
        while (i >= 0) {
            val = list.get(i --).shortValue();
            node = findSubNode(val, node, idx);
            if (node == null || node.getVal() != val) {
                return false;
            }
        }
        
        lastId = idx.get();
        context.setCurrResultId(lastId);
        // From the matched node, first children are followed down to the first terminator, while
        // currResultId keeps the matched node as the bound for next.
        while (node.getVal() != 0) {
            lastId = node.getSubNode();
            node = getNode(lastId);
            if (node == null) {
                context.setCurrResultId(-1);
                return false;
            }
        }
        
        context.setResultNodeId(lastId);
        context.setIdIdx(node.getSubNode());
        return true;
    }
    
    /**
     * Drains the current identity list first. When it ends, the tree is walked depth-first to the
     * next terminator, through siblings and up through parents, stopping on climbing back to the
     * matched node. Returns -1 once no terminators remain.
     */
    public long next(Context context) {
        if (context.getIdIdx() >= 0) {
            final IdentityNode idNode = identity_.getNode(context.getIdIdx());
            if (idNode != null) {
                context.setIdIdx(idNode.getNext());
                return idNode.getIdentity();
            }
            
            context.setIdIdx(-1);
        }
        
        int lastId = context.getResultNodeId();
        
        while (lastId != context.getCurrResultId()) {
            EntryNode curr = getNode(lastId);
            if (curr == null) {
                break;
            }
            
            lastId = curr.getNext();
            if (lastId < 0) {
                lastId = curr.getParent();
                continue;
            }
            
            curr = getNode(lastId);
            if (curr == null) {
                break;
            }
            
            while (curr.getVal() != 0) {
                lastId = curr.getSubNode();
                curr = getNode(lastId);
                if (curr == null) {
                    break;
                }
            }
            
            if (curr == null) {
                break;
            }
                
            context.setResultNodeId(lastId);
            context.setIdIdx(curr.getSubNode());
            
            //true recursion for next
            return next(context);
        }
        
        context.setCurrResultId(-1);
        return -1;
    }
}
