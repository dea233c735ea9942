/*
 * Converts a sub-comment record, made of an id, a time, text, the commenting user and an optional
 * attachment list, to and from the PackData wire form. packData writes a leading field-count byte,
 * then for each field a type-tag byte followed by its value. size() walks the same steps to
 * predict the byte length, and unpackData reads the fields back in the same order. The count is 5
 * when files_ is set and 4 when it is null, in which case the list is left off the wire entirely.
 * Readers accept any count of 4 or more and skip fields past the fifth.
 */
package com.belrebex.protocol.commentstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SubCommentInfo implements PackStruct
{
    protected long subCommentId_;
    protected long commentTime_;
    protected String content_;
    /**
     * Created up front because size() and packData call into fromUser_ without a null check;
     * unpackData also recreates it if it has been set to null.
     */
    protected CommentUser fromUser_ = new CommentUser();
    /**
     * Null means the attachment list is not sent: the field count drops to 4 and nothing is
     * written for it.
     */
    protected ArrayList<AttachmentInfo> files_;//附件信息


    /**
     * get the names of the fields of this pack-struct
     */
     public  static ArrayList<String> names()
     {
    	// Names come back in the order the fields go on the wire.
    	ArrayList<String> field = new ArrayList<String>(5);
    	field.add("subCommentId");
    	field.add("commentTime");
    	field.add("content");
    	field.add("fromUser");
    	field.add("files");
    	return field;
     }

    //property access 
    public long getSubCommentId() {
        return subCommentId_;
    }

    public void setSubCommentId(long subCommentId) {
        subCommentId_ = subCommentId;
    }

    public long getCommentTime() {
        return commentTime_;
    }

    public void setCommentTime(long commentTime) {
        commentTime_ = commentTime;
    }

    public String getContent() {
        return content_;
    }

    public void setContent(String content) {
        content_ = content;
    }

    public CommentUser getFromUser() {
        return fromUser_;
    }

    public void setFromUser(CommentUser fromUser) {
        fromUser_ = fromUser;
    }

    public ArrayList<AttachmentInfo> getFiles() {
        return files_;
    }

    public void setFiles(ArrayList<AttachmentInfo> files) {
        files_ = files;
    }



   /*pack-struct override methods*/
   public int size() {
     byte pack_fc_ = 5;
     if (files_ == null) pack_fc_ = 4;
     // The starting 5 is the count byte plus the four type tags before the list; the later 2
     // covers the list's own tag and its element tag.
     int size_ = 5;
     size_ += PackData.getSize(subCommentId_);
     size_ += PackData.getSize(commentTime_);
     size_ += PackData.getSize(content_);
     size_ += fromUser_.size();
     if (pack_fc_ == 4) return size_;
     size_ += 2;
     if (files_ == null)
       ++size_;
     else
     {
       size_ += PackData.getSize(files_.size());
       for (int i = 0; i < files_.size(); ++i)
         size_ += files_.get(i).size();
     }
     return size_;
   }

   public void packData(PackData packet) {
     byte pack_fc_ = 5;
     if (files_ == null) pack_fc_ = 4;
     packet.packByte(pack_fc_);
     packet.packByte((byte) 2);
     packet.packLong(subCommentId_);
     packet.packByte((byte) 2);
     packet.packLong(commentTime_);
     packet.packByte((byte) 3);
     packet.packString(content_);
     packet.packByte((byte) 6);
     fromUser_.packData(packet);
     if (pack_fc_ == 4) return;
     packet.packByte((byte) 4);
     packet.packByte((byte) 6);
     if (files_ == null) packet.packByte((byte)0);
     else
     {
       packet.packInt(files_.size());
       for (int i = 0; i < files_.size(); ++i)
         files_.get(i).packData(packet);
     }
   }

   public void unpackData(PackData packet) throws PackException {
     byte pack_fc_ = packet.unpackByte();
     if (pack_fc_ < 4)
       throw new PackException(3, "PACK_LENGTH_ERROR");
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 2))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     subCommentId_ = packet.unpackLong();
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 2))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     commentTime_ = packet.unpackLong();
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 3))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     content_ = packet.unpackString();
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 6))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     if (fromUser_ == null) fromUser_ = new CommentUser();
     fromUser_.unpackData(packet);
     if (pack_fc_ < 5) return;
     if (!PackData.matchType(packet.unpackFieldType().baseType_, (byte) 4))
       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     // The count guard rejects values above 10485760 or below 0 before any list is allocated, so a
     // corrupt length cannot size a huge list.
     int __size = packet.unpackInt();
     if (__size > 10485760 || __size < 0)
       throw new PackException(3, "PACK_LENGTH_ERROR");
     // A count of 0 leaves files_ as it was, so an object reused for decoding may keep a previous
     // list or null.
     if (__size > 0) files_ = new ArrayList<AttachmentInfo>( __size);
     for (int i = 0; i < __size; ++i) {
       AttachmentInfo v = new AttachmentInfo();
       v.unpackData(packet);
       files_.add(v);
     }
     // Fields that a newer sender adds after the fifth are stepped over; for example, a count of 7
     // skips two.
     for (int i = 5; i < pack_fc_; ++i) 
       packet.peekField();
   }

                 /* the pack-struct's fields:  
                  *	long subCommentId;  子评论ID
                  *	long commentTime;  时间戳
                  *	string content;  
                  *	CommentUser fromUser;  评论人信息
                  *	vector<AttachmentInfo> files;  
                  */
}
