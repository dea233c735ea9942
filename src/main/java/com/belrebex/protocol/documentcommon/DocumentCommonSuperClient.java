/*
 * Client stub for three remote "DocumentCommonSuper" calls that set, list and delete
 * DocumentOrgOpen entries. For each call a static __pack method builds the request bytes, the
 * inherited invoke sends them, and a static __unpack method turns the ResponseNode into an int
 * return code plus the output arguments. Each call has two overloads, and the short one defaults
 * to a 10000 timeout and invoke-order checking. A reply body starts with an int return code, then
 * a field-count byte and tagged fields. get() creates one shared instance lazily.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/** 客户端调用类 */
public class DocumentCommonSuperClient extends AaceCaller {

    /**
     * Guards only the creation of the shared instance; reads of an existing instance do not take
     * it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile, so a thread that sees a non-null value through the unlocked check also sees a
     * fully constructed object.
     */
    private static volatile DocumentCommonSuperClient uniqInstance = null;

    /**
     * Double-checked locking: the first check avoids the lock once the instance exists, and the
     * second check under the lock stops two first callers from each creating an instance.
     */
    public static DocumentCommonSuperClient get() {
        if (uniqInstance != null)
            return uniqInstance;
        uniqLock_.lock();
        try {
            if (uniqInstance != null)
                return uniqInstance;
            uniqInstance = new DocumentCommonSuperClient();
        } finally {
            uniqLock_.unlock();
        }
        return uniqInstance;
    }

    public static byte[] __packSetDocumentOrgOpen(DocumentOrgOpen rule_) {
 PackData pdata_ = new PackData();
 // Two header bytes come before the struct: a field count of 1 and the tag byte 6 written ahead of
 // the struct. The struct itself needs exactly rule_.size() bytes, so that method must match what
 // packData writes.
 byte[] buf_ = new byte[rule_.size() + 2];
 pdata_.resetOutBuff(buf_);
 pdata_.packByte((byte)1);
 pdata_.packByte((byte)6);
 rule_.packData(pdata_);
 return buf_;
 
    }

    /**
     * A non-zero transport retcode is returned before the body is touched. If the leading int
     * cannot be read, the result is -90006. After that, the body must hold at least one field and
     * its first must carry string tag 3, which becomes the message.
     */
    public static int __unpackSetDocumentOrgOpen(ResponseNode node_, MutableString msg_) {
 if (node_.getRetcode() != 0)
 return node_.getRetcode();
 PackData pdata_ = new PackData();
 pdata_.resetInBuff(node_.getRspdata());
 int retcode_ = -90006;
 try {
 retcode_ = pdata_.unpackInt();
 } catch (PackException e1) {
 return -90006;
 }
 try {
 if (pdata_.unpackByte() < 1)
 throw new PackException(3, "PACK_LENGTH_ERROR");
 if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)3))
 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
 msg_.set(pdata_.unpackString());
 } 
 catch (PackException e1) {
 // A decode failure after the return code is read only replaces a zero code with -90006; a
 // non-zero server code is kept, and msg_ may be left unset.
 if (retcode_ == 0)
 return -90006;
 }
 return retcode_;
    } 

    public int setDocumentOrgOpen(DocumentOrgOpen rule_, MutableString msg_) {
        return this.setDocumentOrgOpen(rule_,msg_, 10000, true); 
    }

    public int setDocumentOrgOpen(DocumentOrgOpen rule_, MutableString msg_,  int timeOut_, boolean checkInvokeOrder)  {
        byte[] buf_ = __packSetDocumentOrgOpen(rule_);
        ResponseNode node_ = invoke("DocumentCommonSuper", "setDocumentOrgOpen", buf_, timeOut_, checkInvokeOrder);
        return __unpackSetDocumentOrgOpen(node_,  msg_);
    } 

    public static byte[] __packGetDocumentOrgOpens() {
        // The call takes no arguments, so the request is a single byte with field count 0.
        byte[] buf_ = new byte[1];
        byte  seq_=0;
        buf_[seq_++] = 0;
        return buf_;

    }

    /**
     * The reply needs at least two fields: a list tagged 4, then a message string tagged 3.
     * Decoded entries are appended to the caller's list without clearing it. If decoding fails
     * partway, entries already added stay in the list.
     */
    public static int __unpackGetDocumentOrgOpens(ResponseNode node_, final ArrayList<DocumentOrgOpen> rules_, MutableString msg_) {
        if (node_.getRetcode() != 0)
            return node_.getRetcode();
        PackData pdata_ = new PackData();
        pdata_.resetInBuff(node_.getRspdata());
        int retcode_ = -90006;
        try {
 retcode_ = pdata_.unpackInt();
        } catch (PackException e1) {
 return -90006;
        }
        try {
 if (pdata_.unpackByte() < 2)
 throw new PackException(3, "PACK_LENGTH_ERROR");
 if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)4))
 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
 int len_ = pdata_.unpackInt();
 // The count is rejected when negative or above 10485760 before ensureCapacity, so a corrupt count
 // cannot ask for a huge allocation.
 if (len_ > 10485760 || len_ < 0)
 throw new PackException(3, "PACK_LENGTH_ERROR");
 rules_.ensureCapacity(len_);
 for (int i = 0; i < len_; i++) {
 DocumentOrgOpen x_ = new DocumentOrgOpen();
 x_.unpackData(pdata_);
  rules_.add(x_);

 }
 if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)3))
 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
 msg_.set(pdata_.unpackString());
        } 
        catch (PackException e1) {
 if (retcode_ == 0)
 return -90006;
        }
        return retcode_;
    } 

    public int getDocumentOrgOpens(final ArrayList<DocumentOrgOpen> rules_, MutableString msg_) {
        return this.getDocumentOrgOpens(rules_,msg_, 10000, true);
    }

    public int getDocumentOrgOpens(final ArrayList<DocumentOrgOpen> rules_, MutableString msg_, int timeOut_, boolean checkInvokeOrder)  {
        byte[] buf_ = __packGetDocumentOrgOpens();
        ResponseNode node_ = invoke("DocumentCommonSuper", "getDocumentOrgOpens", buf_, timeOut_, checkInvokeOrder);
        return __unpackGetDocumentOrgOpens(node_, rules_, msg_);
    } 

    public static byte[] __packDelDocumentOrgOpen(long id_) {
 PackData pdata_ = new PackData();
 // Header of field count 1 and tag byte 2, followed by the long id, whose length PackData.getSize
 // reports.
 byte[] buf_ = new byte[PackData.getSize(id_) + 2];
 pdata_.resetOutBuff(buf_);
 pdata_.packByte((byte)1);
 pdata_.packByte((byte)2);
 pdata_.packLong(id_);
 return buf_;
    }

    /**
     * Decodes the same way as __unpackSetDocumentOrgOpen: transport code first, then the return
     * code, then one string message.
     */
    public static int __unpackDelDocumentOrgOpen(ResponseNode node_, MutableString msg_) {
 if (node_.getRetcode() != 0)
 return node_.getRetcode();
 PackData pdata_ = new PackData();
 pdata_.resetInBuff(node_.getRspdata());
 int retcode_ = -90006;
 try {
 retcode_ = pdata_.unpackInt();
 } catch (PackException e1) {
 return -90006;
 }
 try {
 if (pdata_.unpackByte() < 1)
 throw new PackException(3, "PACK_LENGTH_ERROR");
 if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)3))
 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
 msg_.set(pdata_.unpackString());
 } 
 catch (PackException e1) {
 if (retcode_ == 0)
 return -90006;
 }
 return retcode_;
    } 

    public int delDocumentOrgOpen(long id_, MutableString msg_) {
        return this.delDocumentOrgOpen(id_,msg_, 10000, true); 
    }

    public int delDocumentOrgOpen(long id_, MutableString msg_,  int timeOut_, boolean checkInvokeOrder)  {
        byte[] buf_ = __packDelDocumentOrgOpen(id_);
        ResponseNode node_ = invoke("DocumentCommonSuper", "delDocumentOrgOpen", buf_, timeOut_, checkInvokeOrder);
        return __unpackDelDocumentOrgOpen(node_,  msg_);
    } 

}
