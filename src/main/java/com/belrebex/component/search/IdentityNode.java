/*
 * Holds one identity-list record: a 64-bit identity and the index of the next record, with -1
 * meaning none, packed into a fixed 12-byte array.
 */
package com.belrebex.component.search;

public class IdentityNode {
    protected long identity_ = -1;
    protected int next_ = -1;
    
    public IdentityNode() {}
    public IdentityNode(long id, int next) {
        this.identity_ = id;
        this.next_ = next;
    }
    
    public long getIdentity() {
        return identity_;
    }
    public void setIdentity(long id) {
        this.identity_ = id;
    }
    
    public int getNext() {
        return next_;
    }
    public void setNext(int next) {
        this.next_ = next;
    }
    
    /**
     * Packs the long first and then the int, with the shared offset advancing through the array.
     */
    public byte[] packData() {
        byte[] data = new byte[size()];
        MutableInteger offset = new MutableInteger(0);
        BasePacker.packLong(identity_, data, offset);
        BasePacker.packInt(next_, data, offset);
        return data;
    }
    
    public boolean unpackData(byte[] data) {
        try {
            // A short array is rejected without changing the fields.
            if (data.length < size()) {
                return false;
            }
            MutableInteger offset = new MutableInteger(0);
            identity_ = BasePacker.unpackLong(data, offset);
            next_ = BasePacker.unpackInt(data, offset);
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Eight bytes for the identity and four for the next index.
     */
    public static int size() {
        return 4 + 8;
    }
}
