/*
 * Stores chains of 64-bit identities in a file of 12-byte IdentityNode records: a 4-byte record
 * count first, then record i at offset 4 + i * 12. Each chain is sorted from largest to smallest
 * identity and linked by record index. init must succeed before addIndex does anything. addIndex
 * walks a chain with getNode, appends the new record with addNode and relinks the record before it
 * with setNode.
 */
package com.belrebex.component.search;

import java.io.RandomAccessFile;

public class Identity {
    protected RandomAccessFile nodeFile_;
    protected boolean          inited_    = false;
    protected int              nodeCount_ = 0;

    public boolean init(String file) {
        if (inited_) {
            return true;
        }
        try {
            nodeFile_ = new RandomAccessFile(file, "rw");
            if (nodeFile_.getFD() == null || !nodeFile_.getFD().valid()) {
                close();
                return false;
            }
            nodeFile_.seek(0);
            nodeCount_ = BasePacker.readInt(nodeFile_);
            // A negative stored count is treated as an empty store in memory.
            if (nodeCount_ < 0) {
                nodeFile_.seek(0);
                BasePacker.writeInt(nodeFile_, nodeCount_);
                nodeCount_ = 0;
            } else {
                // The count is raised to the number of whole records the file holds and written
                // back if larger. For example, a 64-byte file gives (64 - 4) / 12 = 5.
                int countLarge = (int) ((nodeFile_.length() - 4) / IdentityNode.size());
                if (countLarge > nodeCount_) {
                    nodeCount_ = countLarge;
                    nodeFile_.seek(0);
                    BasePacker.writeInt(nodeFile_, nodeCount_);
                }
            }
        } catch (Exception e) {
            close();
            return false;
        }
        
        inited_ = true;
        return true;
    }
    
    public void close() {
        try {
            if (nodeFile_ != null) {
                nodeFile_.close();
                nodeFile_ = null;
            }
        } catch (Exception e) {
        }
        nodeCount_ = 0;
        inited_ = false;
    }
    
    public synchronized IdentityNode getNode(int idx) {
        if (idx < 0 || idx >= nodeCount_) {
            return null;
        }
        try {
            // Records follow the 4-byte count, so index 2 starts at 2 * 12 + 4 = 28.
            nodeFile_.seek(idx * IdentityNode.size() + 4);
            byte[] data = new byte[IdentityNode.size()];
            nodeFile_.read(data);
            IdentityNode node = new IdentityNode();
            node.unpackData(data);
            return node;
        } catch (Throwable t) {
            return null;
        }
    }
    
    private synchronized void setNode(int idx, IdentityNode node) {
        if (idx < 0 || idx >= nodeCount_) {
            return;
        }
        try {
            byte[] data = node.packData();
            nodeFile_.seek(idx * IdentityNode.size() + 4);
            nodeFile_.write(data);
        } catch (Exception e) {
        }
    }
    
    /**
     * Appends at the end and returns the new index, or 0 if the record write fails. A failure
     * while updating the header count afterwards is ignored.
     */
    private synchronized int addNode(IdentityNode node) {
        int id = 0;
        try {
            byte[] data = node.packData();
            nodeFile_.seek(nodeCount_ * IdentityNode.size() + 4);
            nodeFile_.write(data);
            id = nodeCount_ ++;
        } catch (Exception e) {
            return 0;
        }
        
        try {
            nodeFile_.seek(0);
            BasePacker.writeInt(nodeFile_, nodeCount_);
        } catch (Exception e) {
        }
        return id;
    }
    
    /**
     * Inserts id into the chain starting at head and returns the chain's head; a negative head
     * means an empty chain.
     */
    public synchronized int addIndex(long id, int head) {
        if (!inited_) {
            return -1;
        }

        int tail = -1;
        int pre = -1;
        int curId = head;
        IdentityNode currNode = null;
        
        cmpProc:
        while (curId >= 0) {
            currNode = getNode(curId);
            if (currNode == null) {
                if (pre < 0) {
                    tail = curId;
                }
                break cmpProc;
            }
            
            // An id already in the chain leaves it unchanged.
            if (currNode.getIdentity() == id) {
                //already has
                return head;
            }
            
            // The first smaller identity is the insert point, and the new record will link to it.
            if (currNode.getIdentity() < id) {
                tail = curId;
                break cmpProc;
            }
            
            pre = curId;
            // A record that links to itself would loop forever, so the walk stops there.
            if (curId == currNode.getNext()) {
                break cmpProc;
            }
            
            curId = currNode.getNext();
        } //end while((curId >= 0)
        
        // list ran out: the new node ends the chain
        if (curId < 0) {
            tail = curId;
        }
        
        final IdentityNode node = new IdentityNode(id, tail);
        
        int historyId = addNode(node);
        // Nothing comes before the insert point, so the new record becomes the head. For example,
        // inserting 10 into 9 -> 5 gives 10 -> 9 -> 5.
        if (pre < 0) {
            return historyId;
        }
        
        IdentityNode preNode = getNode(pre);
        if (preNode != null) {
            preNode.setNext(historyId);
            // Inserting 7 into 9 -> 5 relinks 9 here, giving 9 -> 7 -> 5.
            setNode(pre, preNode);
        }
        
        return head;
    }
}
