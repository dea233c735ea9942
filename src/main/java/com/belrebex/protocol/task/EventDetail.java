/*
 * Holds one event's detail record and converts it to and from the packed binary format through the
 * PackStruct methods. packData writes a field-count byte, then each field as a type-tag byte
 * followed by its value, in the order names() lists. size() returns the byte count packData would
 * write for the same state, and unpackData reads that layout back, checking every tag. The twelfth
 * field, myStatus_, is written only when non-empty, so the header is 11 or 12. Field order and
 * tags must change together in names, size, packData and unpackData.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Scalar fields default to zero or an empty string, while the two lists start null and are packed
 * in that state as a zero byte in place of their count.
 */
public class EventDetail implements PackStruct{
	
	/**
	 * Returns the wire names of the 12 fields in the order packData writes and unpackData reads
	 * them; the capacity of 12 matches that count, and "Attachments" keeps its capitalized
	 * spelling as it stands.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(12);
		list.add("id");
		list.add("uid");
		list.add("host_name");
		list.add("content");
		list.add("gmt_create");
		list.add("schedule_time");
		list.add("Attachments");
		list.add("alert_type");
		list.add("attender_counts");
		list.add("unread_counts");
		list.add("replyList");
		list.add("my_status");
		return list;
	}
			
    protected long id_ = 0;
    protected long uid_ = 0;
    protected String hostName_ = "";
    protected String content_ = "";
    protected String gmtCreate_ = "";
    protected String scheduleTime_ = "";
    /**
     * Stays null until set, or until unpackData reads a non-empty vector.
     */
    protected ArrayList<Attachment> Attachments_;
    protected int alertType_ = 0;
    protected int attenderCounts_ = 0;
    protected int unreadCounts_ = 0;
    protected ArrayList<EventReply> replyList_;
    /**
     * Optional trailing field: an empty string leaves it off the wire entirely.
     */
    protected String myStatus_ = "";
	public long getId() {
		return id_;
	}
	public void setId(long id) {
		this.id_ = id;
	}
	public long getUid() {
		return uid_;
	}
	public void setUid(long uid) {
		this.uid_ = uid;
	}
	public String getHostName() {
		return hostName_;
	}
	public void setHostName(String hostName) {
		this.hostName_ = hostName;
	}
	public String getContent() {
		return content_;
	}
	public void setContent(String content) {
		this.content_ = content;
	}
	public String getGmtCreate() {
		return gmtCreate_;
	}
	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate_ = gmtCreate;
	}
	public String getScheduleTime() {
		return scheduleTime_;
	}
	public void setScheduleTime(String scheduleTime) {
		this.scheduleTime_ = scheduleTime;
	}
	/**
	 * Returns the list itself rather than a copy, so changes made through it show up in later size
	 * and packData calls.
	 */
	public ArrayList<Attachment> getAttachments() {
		return Attachments_;
	}
	public void setAttachments(ArrayList<Attachment> attachments) {
		Attachments_ = attachments;
	}
	public int getAlertType() {
		return alertType_;
	}
	public void setAlertType(int alertType) {
		this.alertType_ = alertType;
	}
	public int getAttenderCounts() {
		return attenderCounts_;
	}
	public void setAttenderCounts(int attenderCounts) {
		this.attenderCounts_ = attenderCounts;
	}
	public int getUnreadCounts() {
		return unreadCounts_;
	}
	public void setUnreadCounts(int unreadCounts) {
		this.unreadCounts_ = unreadCounts;
	}
	public ArrayList<EventReply> getReplyList() {
		return replyList_;
	}
	public void setReplyList(ArrayList<EventReply> replyList) {
		this.replyList_ = replyList;
	}
	public String getMyStatus() {
		return myStatus_;
	}
	public void setMyStatus(String myStatus) {
		this.myStatus_ = myStatus;
	}
	@Override
	public int size() {
		// byteLen mirrors the header packData writes, so the optional field is counted only when
		// packData would emit it.
		byte byteLen = 11;
		if(!"".equals(myStatus_)){
			byteLen = 12;
		}
		// 14 covers the header byte, eleven type-tag bytes and the element-type byte after each of
		// the two vector tags; a null list adds 1 for the zero byte packed in place of its count.
		int size = 14 +

        PackData.getSize(id_) +

        PackData.getSize(uid_) +

        PackData.getSize(hostName_) +

        PackData.getSize(content_) +

        PackData.getSize(gmtCreate_) +

        PackData.getSize(scheduleTime_) +
        (Attachments_==null?1:PackData.getSize(Attachments_.size())); 
	    // Each element adds its own size(), matching packData, which delegates to each element's
	    // packData.
	    if (Attachments_!=null){
	    	for (int i=0;i< Attachments_.size();i++){
	    	    size += Attachments_.get(i).size();
	    	}
	    }
        size += PackData.getSize(alertType_) +

        PackData.getSize(attenderCounts_) +

        PackData.getSize(unreadCounts_) +
        (replyList_==null?1:PackData.getSize(replyList_.size())); 
	    if (replyList_!=null){
	    	for (int i=0;i< replyList_.size();i++){
	    	    size += replyList_.get(i).size();
	    	}
	    }
	    // Adds the extra type tag and the string for myStatus_; with myStatus_ "accepted" the
	    // total grows by 1 plus the packed size of that string, and with "" it grows by nothing.
	    if(byteLen!=11){
	    	size++;
	    	size += PackData.getSize(myStatus_);
	    }
		return size;
	}
	@Override
	public void packData(PackData pack) {
		byte byteLen = 11;
		if(!"".equals(myStatus_)){
			byteLen = 12;
		}
		// Header: the number of fields that follow, which unpackData uses to decide whether field
		// 12 is present and how many surplus fields to skip.
		pack.packByte(byteLen);
        // Tag 2 marks an integer field, used here for both long and int values; tag 3 marks a
        // string.
        pack.packByte((byte)2); 
        pack.packLong(id_);

        pack.packByte((byte)2); 
        pack.packLong(uid_);

        pack.packByte((byte)3); 
        pack.packString(hostName_);

        pack.packByte((byte)3); 
        pack.packString(content_);

        pack.packByte((byte)3); 
        pack.packString(gmtCreate_);

        pack.packByte((byte)3); 
        pack.packString(scheduleTime_);

        // Tag 4 opens a vector and 6 is the element-type byte that follows it; both bytes are part
        // of the constant 14 in size().
        pack.packByte((byte)4); 
        pack.packByte((byte)6);
        // A null list is written as a single zero byte instead of an int count, matching the 1
        // that size() adds for null.
        if (Attachments_==null){
	       	pack.packByte((byte)0); 
	    }else{
           	pack.packInt(Attachments_.size());
           	for(int i=0; i< Attachments_.size();i++){
	       	    Attachments_.get(i).packData(pack);
		   	}
	    }

        pack.packByte((byte)2); 
        pack.packInt(alertType_);

        pack.packByte((byte)2); 
        pack.packInt(attenderCounts_);

        pack.packByte((byte)2); 
        pack.packInt(unreadCounts_);

        pack.packByte((byte)4); 
        pack.packByte((byte)6);
        if (replyList_==null){
	       	pack.packByte((byte)0); 
	    }else{
           	pack.packInt(replyList_.size());
           	for(int i=0; i< replyList_.size();i++){
	       	    replyList_.get(i).packData(pack);
		   	}
	    }

         // Written last and only for a non-empty status, so the data stays an 11-field struct when
         // the status is empty.
         if(byteLen!=11){
        	pack.packByte((byte)3); 
            pack.packString(myStatus_);
         }
	}
	@Override
	public void unpackData(PackData pack) throws PackException {
		byte byteLen;
		/** stct header**/
        byteLen = pack.unpackByte();
        // Fewer than 11 fields means required fields are missing, so the data is rejected before
        // any field is read; larger counts are accepted and the surplus is skipped at the end.
        if (byteLen < 11)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        
        /** field: 1, type : long**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2))
        {
            // A tag mismatch aborts the whole unpack with code 5; fields already read remain
            // overwritten on this object.
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = pack.unpackLong();

        /** field: 2, type : long**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = pack.unpackLong();

        /** field: 3, type : string**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        hostName_ = pack.unpackString();

        /** field: 4, type : string**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = pack.unpackString();

        /** field: 5, type : string**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        gmtCreate_ = pack.unpackString();

        /** field: 6, type : string**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        scheduleTime_ = pack.unpackString();

        /** field: 7, type : vector**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int vlen = pack.unpackInt();
        // Counts outside 0 to 10*1024*1024 are rejected before allocating, so a corrupt count
        // cannot request a huge ArrayList.
        if (vlen > 10*1024*1024 || vlen < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // For a count of 0 no list is created and Attachments_ keeps whatever it held before,
        // which is null on a fresh object.
        if (vlen > 0){
            Attachments_ = new ArrayList<Attachment>(vlen);
        }
        for (int i = 0; i < vlen; i++)
        {
	        Attachment sh = new Attachment();
            sh.unpackData(pack);
            Attachments_.add(sh);
        }

        /** field: 8, type : int**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        alertType_ = pack.unpackInt();

        /** field: 9, type : int**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        attenderCounts_ = pack.unpackInt();

        /** field: 10, type : int**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        unreadCounts_ = pack.unpackInt();

        /** field: 11, type : vector**/
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // vlen is reused for the reply count, with the same bounds check and the same rule that a
        // count of 0 leaves replyList_ unchanged.
        vlen = pack.unpackInt();
        if (vlen > 10*1024*1024 || vlen < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (vlen > 0){
            replyList_ = new ArrayList<EventReply>(vlen);
        }
        for (int i = 0; i < vlen; i++)
        {
	        EventReply sh = new EventReply();
            sh.unpackData(pack);
            replyList_.add(sh);
        }

        /** field: 12, type : string**/
        if(byteLen>=12){
        // Read only when the header announces at least 12 fields; with 11, myStatus_ keeps its
        // previous value, which is "" on a fresh object.
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        myStatus_ = pack.unpackString();
         }

        // skip fields unknown to this version
        for (int i=12; i< byteLen; i++)
        {
            // Starts at 12 because fields 1 to 12 were consumed above; a header of 14 makes two
            // peekField calls, for fields 13 and 14, while a header of 11 or 12 makes none.
            pack.peekField();
        }
		
	}
}
