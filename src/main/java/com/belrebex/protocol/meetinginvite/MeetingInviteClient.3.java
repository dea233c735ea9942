package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

/**
 * Each call packs its arguments into a byte array, calls invoke on the "MeetingInvite" service and
 * unpacks the reply into the caller's Mutable holders or lists. The result is the reply's return
 * code, where 0 means success.
 */
public class MeetingInviteClient extends AaceCaller {
	//type: long
		public static  int  __unpackAddMeetingInviteComment( ResponseNode responseNode , MutableLong meetingCommentId){
			// A nonzero transport code is returned as is, and the reply body is not read.
			int __ret = responseNode.getRetcode();
			if(__ret != 0)return __ret;
			PackData packData = new PackData();
			packData.resetInBuff(responseNode.getRspdata());
			try{
				// The first int in the body is the service's own return code. Later parse errors
				// replace it with -90006 only while it is still 0.
				__ret = packData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				// The byte after the return code is the number of output fields. There must be at
				// least as many as are read below.
				if(packData.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// The tag byte before each value must match what is expected here, or the reply is
				// treated as malformed.
				if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)){
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				meetingCommentId.set(packData.unpackLong());
			} catch (PackException e) {
				if(__ret == 0)
					__ret = -90006;
			}
			return __ret;
		}
		
		/**
		 * The short overloads use a 10000 timeout and a blocking call.
		 */
		public  int  addMeetingInviteComment(long meetingId , MeetingComment comment , MutableLong meetingCommentId){
			return this.addMeetingInviteComment(meetingId,comment,meetingCommentId,10000,true);
		}
		
		public  int  addMeetingInviteComment(long meetingId , MeetingComment comment , MutableLong meetingCommentId,int timeout,boolean isBlock){
			return __unpackAddMeetingInviteComment(this.invoke("MeetingInvite", "addMeetingInviteComment", __packAddMeetingInviteComment(meetingId,comment),timeout,isBlock),meetingCommentId);
		}
		
		//PACK
		//type: long
		//type: long
		//type: int
		//type: bool
		public  static byte[] __packGetComments( long meetingId , long commentId , int order , boolean direct ) {
			// The leading byte is the field count. With direct set, only three fields are sent and
			// the boolean is left out entirely, so the receiver sees it as absent rather than
			// true.
			PackData packData = new PackData();
			byte version=4;
			if(direct){
				version=3;
			}
			// The 4 covers the count byte and the three tag bytes. The extra 2 hold the boolean's
			// tag and its value, and are needed only when four fields are sent.
			byte[] pack_to_return = new byte[4+PackData.getSize(meetingId)+PackData.getSize(commentId)+PackData.getSize(order)+( version == 3 ? 0 : 2)];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte)version);
			packData.packByte((byte) 2);
			packData.packLong(meetingId);
			packData.packByte((byte) 2);
			packData.packLong(commentId);
			packData.packByte((byte) 2);
			packData.packInt(order);
			if(version!=3){
				packData.packByte((byte) 1);
				packData.packBool(direct);
			}
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		//type: list
		//type: bool
		public  static int __unpackGetComments(ResponseNode responseNode , ArrayList<MeetingComment> ret0 , MutableBoolean direct){
			// The list and flag outputs are filled only after the checks pass. A failure partway
			// through can leave ret0 with the comments read so far.
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				int paraNum=__unpackData.unpackByte();
				if(paraNum<2)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)4))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				// Reject counts that are negative or above 10*1024*1024 before calling
				// ensureCapacity, so a corrupt count can't force a huge allocation.
				int len0=__unpackData.unpackInt();
				if(len0>10*1024*1024||len0<0)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				ret0.ensureCapacity(len0);
				for(int i=0;i<len0;i++){
					MeetingComment variable_ret0 =new MeetingComment();
					variable_ret0.unpackData(__unpackData);
					ret0.add(variable_ret0);
				}
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)1))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				direct.set(__unpackData.unpackBool());
			} catch (PackException e) {
				if(__ret==0)
					__ret=-90006;
			}

			return __ret;
		}
		
		//INVOKE
		public  int  getComments(long meetingId , long commentId , int howMany , boolean direct , ArrayList<MeetingComment> meetingComments , MutableBoolean finished ){
			// howMany is sent in the slot the packer calls order.
			return this.getComments(meetingId,commentId,howMany,direct,meetingComments,finished,10000,true);
		}
		
		public  int  getComments(long meetingId , long commentId , int howMany , boolean direct , ArrayList<MeetingComment> meetingComments , MutableBoolean finished ,int timeoutMillis,boolean isBlock){
		
			return __unpackGetComments(this.invoke("MeetingInvite", "getComments", __packGetComments(meetingId,commentId,howMany,direct),timeoutMillis, isBlock),meetingComments,finished);
		}
		
		//PACK
		//type: long
		//type: long
		public  static byte[] __packDelComment( long meetingId , long commentId ) {
			PackData packData = new PackData();
			// 3 is the count byte plus two tag bytes. The array is sized exactly, so any field
			// added to the packing must also be added here.
			byte[] pack_to_return = new byte[3+PackData.getSize(meetingId)+PackData.getSize(commentId)];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 2);
			packData.packByte((byte) 2);
			packData.packLong(meetingId);
			packData.packByte((byte) 2);
			packData.packLong(commentId);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		public  static int __unpackDelComment(ResponseNode responseNode ){
			// Only the return code is read. Any further fields in the reply are ignored.
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			
			return __ret;
		}
		
		//INVOKE
		public  int  delComment(long meetingId , long commentId  ){
			return this.delComment(meetingId,commentId,10000,true);
		}
		
		public  int  delComment(long meetingId , long commentId  ,int timeoutMillis,boolean isBlock){
			return __unpackDelComment(this.invoke("MeetingInvite", "delComment", __packDelComment(meetingId,commentId),timeoutMillis, isBlock));
		}
		
		//PACK
		//type: long
		//type: const MeetingMinutes&
		public  static byte[] __packSetMeetingMinutes( long meetingId , MeetingMinutes minutes ) {
			PackData packData = new PackData();
			// minutes.size() must match what minutes.packData writes, since the buffer is
			// allocated to the exact length.
			byte[] pack_to_return = new byte[3+PackData.getSize(meetingId)+minutes.size()];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 2);
			packData.packByte((byte) 2);
			packData.packLong(meetingId);
			packData.packByte((byte) 6);
			minutes.packData(packData);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		public  static int __unpackSetMeetingMinutes(ResponseNode responseNode ){
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			
			return __ret;
		}
		
		//INVOKE
		public  int  setMeetingMinutes(long meetingId , MeetingMinutes minutes  ){
			return this.setMeetingMinutes(meetingId,minutes,10000,true);
		}
		
		public  int  setMeetingMinutes(long meetingId , MeetingMinutes minutes  ,int timeoutMillis,boolean isBlock){
			return __unpackSetMeetingMinutes(this.invoke("MeetingInvite", "setMeetingMinutes", __packSetMeetingMinutes(meetingId,minutes),timeoutMillis, isBlock));
		}
		
		//PACK
		//type: long
		public  static byte[] __packExpMeetingSignInfo( long meetingId ) {
			PackData packData = new PackData();
			// 2 is one count byte and one tag byte, for a single long field.
			byte[] pack_to_return = new byte[2+PackData.getSize(meetingId)];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 1);
			packData.packByte((byte) 2);
			packData.packLong(meetingId);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		//type: string
		public  static int __unpackExpMeetingSignInfo(ResponseNode responseNode , MutableString hrefUrl ){
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				int paraNum=__unpackData.unpackByte();
				if(paraNum<1)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				// hrefUrl is left unchanged when the reply fails before this point.
				hrefUrl.set(__unpackData.unpackString());
			} catch (PackException e) {
				if(__ret==0)
					__ret=-90006;
			}

			return __ret;
		}
		
		//INVOKE
		public  int  expMeetingSignInfo(long meetingId , MutableString hrefUrl  ){
			return this.expMeetingSignInfo(meetingId,hrefUrl,10000,true);
		}
		
		public  int  expMeetingSignInfo(long meetingId , MutableString hrefUrl  ,int timeoutMillis,boolean isBlock){
			return __unpackExpMeetingSignInfo(this.invoke("MeetingInvite", "expMeetingSignInfo", __packExpMeetingSignInfo(meetingId),timeoutMillis, isBlock),hrefUrl);
		}
		
		//PACK
		//type: string
		//type: long
		//type: int
		//type: const MeetingInviteDetail&
		//type: list
		//type: int
		public  static byte[] __packCreateNewMeetingInvite( String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt ) {
			PackData packData = new PackData();
			// The field count depends on the inputs. It is 6 normally, 5 when vopt is 0 and the
			// trailing vopt field is dropped, and 4 when vopt is 0 and listComments is null, which
			// also drops the list. A null list with a nonzero vopt is still sent, as an empty
			// list.
			byte version=6;
			if(vopt==0){
				version=5;
				if(listComments==null)
					version=4;
			}
			// 5 is the count byte plus the four tag bytes of the fields always present.
			int size=5+PackData.getSize(subject)+PackData.getSize(startTime)+PackData.getSize(isLockBegin)+detail.size();
			if(version!=4){
				// The 2 bytes are the list tag and its element tag.
				size+=2;
				if(listComments==null){
					// A null list is written as one zero byte in place of the int count.
					size+=1;
				} else {
					size+=PackData.getSize(listComments.size());
					for (int i = 0; i < listComments.size(); i++)
						size+=listComments.get(i).size();
				}
				if(version!=5){
					// One tag byte plus the int itself.
					size+=1+PackData.getSize(vopt);
				}
			}
			byte[] pack_to_return = new byte[size];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte)version);
			packData.packByte((byte) 3);
			packData.packString(subject);
			packData.packByte((byte) 2);
			packData.packLong(startTime);
			packData.packByte((byte) 2);
			packData.packInt(isLockBegin);
			packData.packByte((byte) 6);
			detail.packData(packData);
			if(version!=4){
				packData.packByte((byte) 4);
				packData.packByte((byte) 6);
				if(listComments==null){
					// This must stay in step with the size counted above, where a null list adds
					// exactly 1.
					packData.packByte((byte)0);
				} else {
					packData.packInt((int) listComments.size());
					for (int i = 0; i < listComments.size(); i++)
						((MeetingComment) listComments.get(i)).packData(packData);
				}
				if(version!=5){
					packData.packByte((byte) 2);
					packData.packInt(vopt);
				}
			}
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		//type: long
		//type: list
		//type: bool
		//type: string
		//type: long
		public  static int __unpackCreateNewMeetingInvite(ResponseNode responseNode , MutableLong mid , ArrayList<MeetingComment> ret0 , MutableBoolean hasBeg , MutableString longUrl , MutableLong sharedMeetingId ){
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			
					// Defaults are set first, so that optional fields missing from a shorter reply
					// come back as false, an empty string and 0. mid and ret0 get no default.
					hasBeg.set(false);
					longUrl.set("");
					sharedMeetingId.set(0L);
				
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				int paraNum=__unpackData.unpackByte();
				if(paraNum<1)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				mid.set(__unpackData.unpackLong());
				// Each later field is optional. Once the count runs out, the code returned so far
				// is given back without error.
				if(paraNum<2)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)4))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				int len0=__unpackData.unpackInt();
				if(len0>10*1024*1024||len0<0)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				ret0.ensureCapacity(len0);
				for(int i=0;i<len0;i++){
					MeetingComment variable_ret0 =new MeetingComment();
					variable_ret0.unpackData(__unpackData);
					ret0.add(variable_ret0);
				}
				if(paraNum<3)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)1))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				hasBeg.set(__unpackData.unpackBool());
				if(paraNum<4)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				longUrl.set(__unpackData.unpackString());
				if(paraNum<5)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				sharedMeetingId.set(__unpackData.unpackLong());
			} catch (PackException e) {
				if(__ret==0)
					__ret=-90006;
			}

			return __ret;
		}
		
		//INVOKE
		public  int  createNewMeetingInvite(String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt , MutableLong mid , ArrayList<MeetingComment> ret0 , MutableBoolean hasBeg , MutableString longUrl , MutableLong sharedMeetingId ){
			return this.createNewMeetingInvite(subject,startTime,isLockBegin,detail,listComments,vopt,mid,ret0,hasBeg,longUrl,sharedMeetingId,10000,true);
		}
		
		public  int  createNewMeetingInvite(String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt , MutableLong mid , ArrayList<MeetingComment> ret0 , MutableBoolean hasBeg , MutableString longUrl , MutableLong sharedMeetingId ,int timeoutMillis,boolean isBlock){
		
			return __unpackCreateNewMeetingInvite(this.invoke("MeetingInvite", "createNewMeetingInvite", __packCreateNewMeetingInvite(subject,startTime,isLockBegin,detail,listComments,vopt),timeoutMillis, isBlock),mid,ret0,hasBeg,longUrl,sharedMeetingId);
		}
		
		//PACK
		//type: long
		//type: string
		//type: long
		//type: int
		//type: const MeetingInviteDetail&
		//type: list
		//type: int
		public  static byte[] __packAddNewMeetingInvite( long origMeetingId , String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt ) {
			PackData packData = new PackData();
			// 9 is the count byte plus the eight tag bytes. Unlike the create call, every field is
			// always sent here, so the count byte is fixed at 7 and a null list still becomes a
			// single zero byte.
			int size=9+PackData.getSize(origMeetingId)+PackData.getSize(subject)+PackData.getSize(startTime)+PackData.getSize(isLockBegin)+detail.size();
			if(listComments==null){
				size+=1;
			} else {
				size+=PackData.getSize(listComments.size());
				for (int i = 0; i < listComments.size(); i++)
					size+=listComments.get(i).size();
			}
			// vopt's tag is already part of the 9, so only its value size is added here.
			byte[] pack_to_return = new byte[size+PackData.getSize(vopt)];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 7);
			packData.packByte((byte) 2);
			packData.packLong(origMeetingId);
			packData.packByte((byte) 3);
			packData.packString(subject);
			packData.packByte((byte) 2);
			packData.packLong(startTime);
			packData.packByte((byte) 2);
			packData.packInt(isLockBegin);
			packData.packByte((byte) 6);
			detail.packData(packData);
			packData.packByte((byte) 4);
			packData.packByte((byte) 6);
			if(listComments==null){
				packData.packByte((byte)0);
			} else {
				packData.packInt((int) listComments.size());
				for (int i = 0; i < listComments.size(); i++)
					((MeetingComment) listComments.get(i)).packData(packData);
			}
			packData.packByte((byte) 2);
			packData.packInt(vopt);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		//type: bool
		//type: string
		//type: long
		public  static int __unpackAddNewMeetingInvite(ResponseNode responseNode , MutableBoolean hasBeg , MutableString longUrl , MutableLong origMeetingId ){
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				int paraNum=__unpackData.unpackByte();
				// All three output fields are required. A shorter reply is treated as malformed
				// rather than partly filled.
				if(paraNum<3)
					 throw  new PackException(3,"PACK_LENGTH_ERROR");
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)1))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				hasBeg.set(__unpackData.unpackBool());
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				longUrl.set(__unpackData.unpackString());
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				origMeetingId.set(__unpackData.unpackLong());
				return __ret;
			} catch (PackException e) {
				if(__ret==0)
					__ret=-90006;
			}
			return __ret;
		}
		
		//INVOKE
		public  int  addNewMeetingInvite(long origMeetingId , String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt , MutableBoolean hasBeg , MutableString longUrl , MutableLong sharedMeetingId ){
			return this.addNewMeetingInvite(origMeetingId,subject,startTime,isLockBegin,detail,listComments,vopt,hasBeg,longUrl,sharedMeetingId,10000,true);
		}
		
		public  int  addNewMeetingInvite(long origMeetingId , String subject , long startTime , int isLockBegin , MeetingInviteDetail detail , ArrayList<MeetingComment> listComments , int vopt , MutableBoolean hasBeg , MutableString longUrl , MutableLong sharedMeetingId ,int timeoutMillis,boolean isBlock){
			// The caller's sharedMeetingId holder receives the third reply field, which this
			// unpacker's parameter calls origMeetingId.
			return __unpackAddNewMeetingInvite(this.invoke("MeetingInvite", "addNewMeetingInvite", __packAddNewMeetingInvite(origMeetingId,subject,startTime,isLockBegin,detail,listComments,vopt),timeoutMillis, isBlock),hasBeg,longUrl,sharedMeetingId);
		}
		
		//PACK
		//type: long
		//type: const MeetingInviteDetail&
		public  static byte[] __packModNewMeetingInviteDetail( long origMeetingId , MeetingInviteDetail detail ) {
			PackData packData = new PackData();
			byte[] pack_to_return = new byte[3+PackData.getSize(origMeetingId)+detail.size()];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 2);
			packData.packByte((byte) 2);
			packData.packLong(origMeetingId);
			packData.packByte((byte) 6);
			detail.packData(packData);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		//type: bool
		//type: long
		//type: string
		//type: long
		public  static int __unpackModNewMeetingInviteDetail(ResponseNode responseNode , MutableBoolean hasBeg , MutableLong meetingId , MutableString longUrl , MutableLong sharedMeetingId ){
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			
					// All outputs are reset before parsing, so fields the reply leaves out read as
					// false, 0 or an empty string.
					hasBeg.set(false);
					meetingId.set(0L);
					longUrl.set("");
					sharedMeetingId.set(0L);
				
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			try {
				int paraNum=__unpackData.unpackByte();
				// Unlike the other unpackers, a reply with no output fields is accepted and only
				// the return code is used.
				if(paraNum<1)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)1))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				hasBeg.set(__unpackData.unpackBool());
				if(paraNum<2)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				meetingId.set(__unpackData.unpackLong());
				if(paraNum<3)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)3))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				longUrl.set(__unpackData.unpackString());
				if(paraNum<4)
					return __ret;
				if(!PackData.matchType(__unpackData.unpackFieldType().baseType_,(byte)2))
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				sharedMeetingId.set(__unpackData.unpackLong());
			} catch (PackException e) {
				if(__ret==0)
					__ret=-90006;
			}

			return __ret;
		}
		
		//INVOKE
		public  int  modNewMeetingInviteDetail(long origMeetingId , MeetingInviteDetail detail , MutableBoolean hasBeg , MutableLong meetingId , MutableString longUrl , MutableLong sharedMeetingId ){
			return this.modNewMeetingInviteDetail(origMeetingId,detail,hasBeg,meetingId,longUrl,sharedMeetingId,10000,true);
		}
		
		public  int  modNewMeetingInviteDetail(long origMeetingId , MeetingInviteDetail detail , MutableBoolean hasBeg , MutableLong meetingId , MutableString longUrl , MutableLong sharedMeetingId ,int timeoutMillis,boolean isBlock){
			return __unpackModNewMeetingInviteDetail(this.invoke("MeetingInvite", "modNewMeetingInviteDetail", __packModNewMeetingInviteDetail(origMeetingId,detail),timeoutMillis, isBlock),hasBeg,meetingId,longUrl,sharedMeetingId);
		}
		
		//PACK
		//type: long
		//type: long
		//type: long
		public  static byte[] __packSetapprovreId( long motionId , long action , long openId ) {
			PackData packData = new PackData();
			// 4 is the count byte plus the three tag bytes, one before each long.
			byte[] pack_to_return = new byte[4+PackData.getSize(motionId)+PackData.getSize(action)+PackData.getSize(openId)];
			packData.resetOutBuff(pack_to_return);
			packData.packByte((byte) 3);
			packData.packByte((byte) 2);
			packData.packLong(motionId);
			packData.packByte((byte) 2);
			packData.packLong(action);
			packData.packByte((byte) 2);
			packData.packLong(openId);
			return pack_to_return;
		}
		
		//UNPACK
		//type: int
		public  static int __unpackSetapprovreId(ResponseNode responseNode ){
			int __ret=responseNode.getRetcode();
			if(__ret!=0)
				return __ret;
			PackData __unpackData=new PackData();
			__unpackData.resetInBuff(responseNode.getRspdata());
			try{
				__ret=__unpackData.unpackInt();
			}catch(PackException hedgeException){
				return -90006;
			}
			
			return __ret;
		}
		
		//INVOKE
		public  int  setapprovreId(long motionId , long action , long openId  ){
			// Uses the default 10000 timeout with a blocking call.
			return this.setapprovreId(motionId,action,openId,10000,true);
		}
		
	
	
	
	
}
