/*
 * Keeps a character tree of EntryNode records in a file: a 2-byte signature 0x0101, a 4-byte node
 * count at offset 2, then records from offset HEAD_LEN, with record 0 as the root. Each node
 * reaches its first child through its sub-node index and its siblings through its next index.
 * Reads and writes go straight to the file until loadNodes copies the records into memNodes_. From
 * then on setNode and addNode change only that list until finish or saveNodes writes it back.
 */
package com.belrebex.component.search;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class NodeProcessor {
    public static final int HEAD_LEN = 6;
    protected int           nodeCount_ = 1;
    protected RandomAccessFile nodeFile_ = null;
    protected EntryNode        root_ = null;
    protected ArrayList<EntryNode> memNodes_ = null;
    
    /**
     * Resets the file to a single root record; init creates root_ before every call.
     */
    protected void setDefVal() throws IOException {
        if (nodeFile_ == null) {
            return;
        }
        nodeCount_ = 1;
        nodeFile_.seek(2);
        BasePacker.writeInt(nodeFile_, nodeCount_);
        byte[] data = root_.packData();
        nodeFile_.seek(HEAD_LEN);
        nodeFile_.write(data);
    }
    
    public boolean init(String file) {
        try {
            nodeFile_ = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
            close();
            return false;
        }
        
        try {
            root_ = new EntryNode();
            short sign = BasePacker.readShort(nodeFile_);
            
            // A signature of -1 is taken as a fresh file, so the header and a default root are
            // written.
            if (sign == -1) {
                nodeFile_.seek(0);
                BasePacker.writeShort(nodeFile_, (short) 0x0101);
                setDefVal();
                return true;
            } else if (sign != (short) 0x0101) {
                close();
                return false;
            }
            
            nodeCount_ = BasePacker.readInt(nodeFile_);
            // A count below one, or a truncated root record, also falls back to the default
            // single-root file.
            if (nodeCount_ < 1) {
                setDefVal();
                return true;
            }
            
            byte[] data = new byte[EntryNode.size()];
            if (nodeFile_.read(data) < EntryNode.size()) {
                setDefVal();
                return true;
            }
            
            root_.unpackData(data);
            
            return true;
        } catch (Exception e) {
            close();
            return false;
        }
    }
    
    protected EntryNode getNodeFromFile(int idx) {
        if (nodeFile_ == null) {
            return null;
        }
        if (idx < 0 || idx >= nodeCount_) {
            return null;
        }
        
        // Record idx follows the 6-byte header, so index 3 starts at 3 * EntryNode.size() + 6.
        long offset = idx * EntryNode.size() + HEAD_LEN;
        try {
            nodeFile_.seek(offset);
            byte[] data = new byte[EntryNode.size()];
            nodeFile_.read(data);
            EntryNode node = new EntryNode();
            node.unpackData(data);
            return node;
        } catch (Exception e) {
            return null;
        }
    }
    
    public EntryNode getNode(int idx) {
        if (memNodes_ != null) {
            if (idx < 0 || idx >= memNodes_.size()) {
                return null;
            }
            return memNodes_.get(idx);
        }
        return getNodeFromFile(idx);
    }
    
    /**
     * Builds the in-memory list once, reusing root_ for index 0. It stops at the first unreadable
     * record, so the list can hold fewer than nodeCount_ entries.
     */
    public void loadNodes() {
        if (memNodes_ != null) {
            return;
        }
        
        memNodes_ = new ArrayList<EntryNode>(nodeCount_);
        memNodes_.add(root_);
        
        for (int i = 1; i < nodeCount_; ++ i) {
            EntryNode node = getNodeFromFile(i);
            if (node == null) {
                break;
            }
            memNodes_.add(node);
        }
    }
    
    /**
     * Rewrites every record from HEAD_LEN in batches of 100 (250 nodes go out as 100, 100 and 50),
     * then stores the new count. memNodes_ is dropped even after a failed write, so later calls
     * read the file again.
     */
    protected void saveNodes() {
        if (nodeFile_ == null) {
            return;
        }

        if (memNodes_ == null || memNodes_.size() == 0) {
            return;
        }
        
        try {
            nodeFile_.seek(HEAD_LEN);
            // The list's first entry replaces root_, so later walks start from the saved root.
            root_ = memNodes_.get(0);

            int per = 100;
            for (int i = 0; i < memNodes_.size();) {
                int c = per;
                if (i + per > memNodes_.size()) {
                    c = memNodes_.size() - i;
                }
                byte[] raw = new byte[EntryNode.size() * c];
                for (int j = 0; j < c; ++j) {
                    System.arraycopy(memNodes_.get(i + j).packData(), 0, raw, EntryNode.size() * j, EntryNode.size());
                }
                i += c;

                nodeFile_.write(raw);
            }
            
            nodeCount_ = memNodes_.size();
            
            nodeFile_.seek(2);
            BasePacker.writeInt(nodeFile_, nodeCount_);
        } catch (Exception e) {
        }
        
        memNodes_ = null;
    }
    
    public boolean setNode(int idx, EntryNode node) {
        if (nodeFile_ == null) {
            return false;
        }
        
        if (idx < 0) {
            return false;
        }
        
        // In memory mode only the list entry changes, though the file must still be open.
        if (memNodes_ != null) {
            if (idx >= memNodes_.size()) {
                return false;
            }
            
            memNodes_.set(idx, node);
            return true;
        }
        
        if (idx >= nodeCount_) {
            return false;
        }
        
        long offset = idx * EntryNode.size() + HEAD_LEN;
        byte[] data = node.packData();
        try {
            nodeFile_.seek(offset);
            nodeFile_.write(data);
        } catch (Exception e) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Returns the new index, or -1 if the file is closed or the write fails. In file mode the
     * header count is raised only after the record has been written.
     */
    public int addNode(EntryNode node) {
        if (nodeFile_ == null) {
            return -1;
        }
        
        if (memNodes_ != null) {
            int id = memNodes_.size();
            memNodes_.add(node);
            nodeCount_ = memNodes_.size();
            return id;
        }
        
        long offset = nodeCount_ * EntryNode.size() + HEAD_LEN;
        byte[] data = node.packData();
        try {
            nodeFile_.seek(offset);
            nodeFile_.write(data);
            int id = nodeCount_ ++;
            
            nodeFile_.seek(2);
            BasePacker.writeInt(nodeFile_, nodeCount_);
            
            return id;
        } catch (Exception e) {
            return -1;
        }
    }
    
    /**
     * Walks node's child chain for val. On a match it returns that child and sets parent to its
     * index. Otherwise it returns the last child visited, or null when there are no children or
     * one can't be read, and parent holds the last index reached or -1. Callers tell these cases
     * apart by comparing the returned value.
     */
    public EntryNode findSubNode(int val, EntryNode node, MutableInteger parent) {
        int id = node.getSubNode();
        int pre = -1;
        EntryNode curr = null;
        while (id >= 0) {
            curr = getNode(id);
            if (curr == null) {
                break;
            }
            if (curr.getVal() == val) {
                pre = id;
                break;
            }
            
            pre = id;
            id = curr.getNext();
        }
                
        parent.set(pre);
        return curr;
    }
    
    public void close() {
        if (nodeFile_ != null) {
            try {
                nodeFile_.close();
            } catch (Exception e) {
            }
            nodeFile_ = null;
        }
        
        memNodes_ = null;
    }
    
    /**
     * Writes back any loaded list and syncs the file to the device; close alone discards unsaved
     * memory nodes.
     */
    public void finish() {
        if (memNodes_ != null) {
            saveNodes();
        }
        
        if (nodeFile_ != null) {
            try {
                nodeFile_.getFD().sync();
            } catch (Throwable t) {
            }
        }
    }
    
    /**
     * @param c
     * @return 0 as character need to ignore, 1 as will index, -1 as not-word-character
     */
    public static int validChar(char c) {
        switch(c) {
        case ' ':case '(':case ')':case '&':case '+':case '-':
            return 0;
        case '.':case '@':
            return 1;
        default:
            // Characters from '0' to 'z' and everything above 0x7f are word characters, so 'a' or
            // '_' gives 1 while ',' gives -1. The ranges 0x3000 to 0x303f and 0xff00 upward are
            // excluded.
            if (c >= '0' && (c <= 'z' || c > (char) 0x7f)) {
                if (c >= (char) 0x3000 && c <= (char) 0x303f) {
                    return -1;
                }
                if (c >= (char) 0xff00) {
                    return -1;
                }
                return 1;
            }
            return -1;
        }
    }
}
