/*
 * Client stubs for the remote service named VideoMeeting, reached through the invoke and asyncCall
 * methods inherited from AaceCaller, with one shared instance handed out by get(). Every remote
 * operation follows one path: a static __pack method sizes a byte array exactly, then writes a
 * field count followed by a type tag and a value for each argument, and the bytes are sent under
 * the operation's method name. For blocking calls, a static __unpack method checks the transport
 * retcode, reads the server's int result and a count of output columns, then reads each typed
 * output into the caller's holders, lists or structs. Asynchronous overloads send the same bytes
 * and hand the reply to a callback instead. A PackException never leaves a decoder; it becomes
 * -90006 unless the server already returned a nonzero result.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.hwm.protocol.videomeetingstruct.HuaWeiCloudMsgInfo;
import com.belrebex.hwm.protocol.videomeetingstruct.HuaWeiCloudSignatureInfo;
import com.belrebex.hwm.protocol.videomeetingstruct.VCAccountInfo;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoEditShareResult;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoFileShareResult;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoGroupDiscussion;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingBasicInfo;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingCommonUser;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingCreate;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingDetail;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingFilter;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingPlan;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingRealDetail;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingUserShareInfo;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoWhiteBoardResult;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoYunPanParams;
import com.belrebex.hwm.protocol.videomeetingstruct.XiaoYuMeetingInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

// Service:VideoMeeting
public class VideoMeetingClient extends AaceCaller {

   /**
    * Guards only the creation of uniqInstance inside get(). Because it is static, every caller in
    * the process contends on this one lock, and no remote call ever runs while it is held.
    */
   private static ReentrantLock uniqLock_ = new ReentrantLock();

   /**
    * The single shared client. It is volatile so that a thread reading it in the unlocked fast
    * path of get() sees a fully constructed object, not just a published reference.
    */
   private static volatile VideoMeetingClient uniqInstance = null;

   /**
    * Creates the shared client lazily with double-checked locking. Once an instance exists, the
    * first test returns without locking. The second test, made under uniqLock_, stops two threads
    * that both saw null from each building a client.
    */
   public static VideoMeetingClient get() {
      if (uniqInstance != null) {
         return uniqInstance;
      }
      uniqLock_.lock();
      // Checked again after locking because another thread may have finished construction between
      // the first test and lock(). This path unlocks before returning, so every acquisition is
      // matched by one release.
      if (uniqInstance != null) {
         uniqLock_.unlock();
         return uniqInstance;
      }
      // Construction happens while the lock is held, so get() creates at most one
      // VideoMeetingClient. The volatile write then makes it visible to later unlocked reads.
      uniqInstance = new VideoMeetingClient();
      uniqLock_.unlock();
      return uniqInstance;
   }

   /**
    * __packGetMyVideoMeetingList packs the parameter into a byte array.
    */
   public static byte[] __packGetMyVideoMeetingList(long userId,
                           VideoMeetingFilter filter,
                           long cursorId,
                           int count) {
      // The request is sized before anything is written. The 5 is the field-count byte plus one
      // type tag for each of the four arguments, and each getSize or size() term is one argument's
      // encoded value. Changing the argument list means changing this sum and the count byte
      // together; otherwise the writes run past the array or leave unused zero bytes at its end.
      PackData packdata = new PackData();
      byte[] data = new byte[5 +
                           PackData.getSize(userId) +
                           filter.size() +
                           PackData.getSize(cursorId) +
                           PackData.getSize(count)];
      packdata.resetOutBuff(data);
      // Field count. Four tag-and-value pairs follow, in the order userId, filter, cursorId,
      // count.
      packdata.packByte((byte) 4);
      // Throughout this file, tag 2 precedes long and int values, 3 precedes strings, 1 booleans,
      // 6 structs and 4 lists. The decoders test the same numbers with matchType before reading a
      // value.
      packdata.packByte((byte) 2);
      packdata.packLong(userId);
      packdata.packByte((byte) 6);
      // The filter struct writes its own fields. Its size() was already counted in the array
      // length, so size() and packData must describe the same bytes. A null filter fails at the
      // size() call before anything is written.
      filter.packData(packdata);
      packdata.packByte((byte) 2);
      packdata.packLong(cursorId);
      packdata.packByte((byte) 2);
      // count is written as an int after its tag, while cursorId before it is a long; both use tag
      // 2.
      packdata.packInt(count);
      return data;
   }

   /**
    * Decodes the getMyVideoMeetingList reply into three caller holders in wire order: nextId, then
    * outList, then errMsg. If the transport retcode is nonzero, that code is returned. Otherwise
    * the server's int result is returned, with -90006 in place of a zero result when decoding
    * fails.
    */
   public static int __unpackGetMyVideoMeetingList(ResponseNode rsp, MutableLong nextId, ArrayList<VideoMeetingBasicInfo> outList, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      // A nonzero transport retcode means there is no payload to read, so every holder is left
      // exactly as the caller passed it.
      if (retcode != 0) {
         return retcode;
      }

      // The number of output columns this decoder reads. A reply that announces more columns is
      // accepted, and the extra columns are left unread.
      int columnSum = 3;
      int validCol = 0;
      byte rspType = 0;
      // This value survives only if the leading result int itself cannot be read.
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         // The server's result is read in its own try block. A truncated payload therefore yields
         // -90006 here, while the later catch can still tell a zero result from a nonzero one.
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         // Column count taken from the reply. Fewer than three means an expected output is
         // missing; this is raised as a length error and, after a zero result, returned as -90006.
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         // Each output is preceded by a field type. Requiring type 2 before reading nextId as a
         // long turns a changed reply layout into PACK_TYPEMATCH_ERROR instead of a silent
         // misread.
         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 2)) {
            // nextId is stored before the list is decoded. If a later step throws, nextId may
            // already hold the new cursor while outList is incomplete.
            nextId.set(packdata.unpackLong());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 4)) {
            // Element count for the list. A value above 10485760 or below zero is rejected before
            // ensureCapacity reserves room for it.
            int _size = packdata.unpackInt();
             if (_size > 10485760 || _size < 0) {
               throw new PackException(3, "PACK_LENGTH_ERROR");
             }
             // Entries are appended after whatever outList already holds, so reusing one list
             // across pages keeps every page. For example, a list holding 20 items that receives a
             // reply of 10 ends with 30.
             outList.ensureCapacity(_size);
             for(int _i = 0 ; _i < _size; ++_i ) {
               VideoMeetingBasicInfo _elment = new VideoMeetingBasicInfo();
               // Each element decodes itself from the shared cursor. If one throws, the elements
               // added before it stay in outList.
               _elment.unpackData(packdata);
               outList.add(_elment);
             }
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            // errMsg is filled whenever decoding reaches this column, even when the result is
            // nonzero, so failure text arrives together with the code.
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         // After a zero result, a decode failure would otherwise look like success with incomplete
         // outputs, so zero is turned into -90006. A nonzero server result already reports failure
         // and is returned as it is.
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      // A nonzero server result is also returned from here, after all three outputs were filled.
      return result;
   }

   /**
    * 获取视频会议列表
    * @param userId (I64)用户id
    * @param filter (VideoMeetingFilter)过滤条件
    * @param cursorId (I64)游标id
    * @param count (I32)每次查询条数
    * @param nextId (I64)下个游标id
    * @param outList (LIST<VideoMeetingBasicInfo>)视频会议基本信息
    * @param errMsg (STR)失败提示
    */
   public int getMyVideoMeetingList(long userId, VideoMeetingFilter filter, long cursorId, int count, MutableLong nextId, ArrayList<VideoMeetingBasicInfo> outList, MutableString errMsg) {
      // Short form: timeout 10000 and isSyncActorId true, the defaults most operations in this
      // client use.
      int rm = getMyVideoMeetingList(userId, filter, cursorId, count, nextId, outList, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call. It packs the arguments, sends them through invoke under the service name
    * VideoMeeting and the method name getMyVideoMeetingList, then decodes the reply into the
    * caller's holders.
    */
   public int getMyVideoMeetingList(long userId, VideoMeetingFilter filter, long cursorId, int count, MutableLong nextId, ArrayList<VideoMeetingBasicInfo> outList, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getMyVideoMeetingList";
      String svrName = "VideoMeeting";
      byte[] data = __packGetMyVideoMeetingList(userId, filter, cursorId, count);
      // Whatever invoke returns goes straight to the decoder, including a reply whose retcode
      // signals a failure; the decoder reports that retcode before reading anything.
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetMyVideoMeetingList(rsp, nextId, outList, errMsg);
   }

   /**
    * Short asynchronous form with the same 10000 and true defaults. It takes no holders because
    * the reply goes to callback.
    */
   public boolean async_getMyVideoMeetingList(long userId, VideoMeetingFilter filter, long cursorId, int count, GetMyVideoMeetingListCallback callback) {
      boolean rm = async_getMyVideoMeetingList(userId, filter, cursorId, count, callback, 10000, true);
      return rm;
   }

   /**
    * Sends exactly the bytes the blocking overload sends and returns asyncCall's boolean
    * unchanged. The decoded outputs reach callback, not the caller of this method.
    */
   public boolean async_getMyVideoMeetingList(long userId, VideoMeetingFilter filter, long cursorId, int count, GetMyVideoMeetingListCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getMyVideoMeetingList";
      String svrName = "VideoMeeting";
      byte[] data = __packGetMyVideoMeetingList(userId, filter, cursorId, count);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetVideoMeetingRealDetail packs the parameter into a byte array.
    */
   public static byte[] __packGetVideoMeetingRealDetail(long id) {
      // Two bytes cover the count and the id's tag, plus the id's encoded size. The layout is
      // count 1, tag 2, then the long.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(id)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(id);
      return data;
   }

   /**
    * Decodes a struct column followed by errMsg, so columnSum is 2. The struct is read into
    * outInfo in place.
    */
   public static int __unpackGetVideoMeetingRealDetail(ResponseNode rsp, VideoMeetingRealDetail outInfo, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         // A reply with fewer than two columns is treated as malformed before any field type is
         // examined.
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         // Type 6 marks a struct column. Any other type aborts with PACK_TYPEMATCH_ERROR and
         // outInfo is not touched.
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null outInfo is replaced by a local instance so the struct's bytes are still
            // consumed and errMsg, which follows them, can be read. The decoded detail is then not
            // reachable by the caller.
            if (null == outInfo) {
               outInfo = new VideoMeetingRealDetail();
            }
            // unpackData fills the object the caller passed. This is how the detail gets back,
            // because the parameter itself is only a copy of the reference.
            outInfo.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         // Zero becomes -90006 so a caller that tests for 0 never treats a half-filled outInfo as
         // a complete detail.
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 获取视频会议详情
    * @param id (I64)会议ID
    * @param outInfo (VideoMeetingRealDetail)会议详情
    * @param errMsg (STR)失败提示
    */
   public int getVideoMeetingRealDetail(long id, VideoMeetingRealDetail outInfo, MutableString errMsg) {
      // Short form with timeout 10000 and isSyncActorId true.
      int rm = getVideoMeetingRealDetail(id, outInfo, errMsg, 10000, true);
      return rm;
   }

   /**
    * Shares its packer with the async overload, so both send identical bytes for the same id.
    */
   public int getVideoMeetingRealDetail(long id, VideoMeetingRealDetail outInfo, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoMeetingRealDetail";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoMeetingRealDetail(id);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetVideoMeetingRealDetail(rsp, outInfo, errMsg);
   }

   /**
    * Asynchronous short form. The detail struct reaches callback instead of an outInfo argument.
    */
   public boolean async_getVideoMeetingRealDetail(long id, GetVideoMeetingRealDetailCallback callback) {
      boolean rm = async_getVideoMeetingRealDetail(id, callback, 10000, true);
      return rm;
   }

   /**
    * Returns asyncCall's boolean as it is. The server's result and the decoded detail are
    * delivered to callback.
    */
   public boolean async_getVideoMeetingRealDetail(long id, GetVideoMeetingRealDetailCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoMeetingRealDetail";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoMeetingRealDetail(id);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packGetVideoMeeting(long meetingId) {
      // Same two-field layout as the other single-id requests: count 1, tag 2, then meetingId.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(meetingId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      return data;
   }

   /**
    * Decodes a VideoMeetingDetail struct and then errMsg. Apart from the struct type, it follows
    * the same two-column pattern as __unpackGetVideoMeetingRealDetail.
    */
   public static int __unpackGetVideoMeeting(ResponseNode rsp, VideoMeetingDetail out, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // With a null out, the struct is decoded into a throwaway instance only so that errMsg
            // can be reached after it.
            if (null == out) {
               out = new VideoMeetingDetail();
            }
            out.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 获取视频会议详情(会议信息发布器适用)
    * @param meetingId (I64)
    * @param out (VideoMeetingDetail)会议详情
    * @param errMsg (STR)失败提示
    */
   public int getVideoMeeting(long meetingId, VideoMeetingDetail out, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = getVideoMeeting(meetingId, out, errMsg, 10000, true);
      return rm;
   }

   /**
    * Sent under the method name getVideoMeeting. It fills out, a VideoMeetingDetail, not the
    * VideoMeetingRealDetail that getVideoMeetingRealDetail fills.
    */
   public int getVideoMeeting(long meetingId, VideoMeetingDetail out, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoMeeting(meetingId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetVideoMeeting(rsp, out, errMsg);
   }

   /**
    * Asynchronous short form with the usual defaults.
    */
   public boolean async_getVideoMeeting(long meetingId, GetVideoMeetingCallback callback) {
      boolean rm = async_getVideoMeeting(meetingId, callback, 10000, true);
      return rm;
   }

   /**
    * Sends the same packed bytes asynchronously and returns asyncCall's boolean untouched.
    */
   public boolean async_getVideoMeeting(long meetingId, GetVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoMeeting(meetingId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packAddVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packAddVideoMeeting(long userId,
                           String subject,
                           VideoMeetingCreate meetingData) {
      // 4 is the count byte plus the tags 2, 3 and 6 for userId, subject and meetingData. The
      // bytes therefore read 3, 2, userId, 3, subject, 6, meetingData.
      PackData packdata = new PackData();
      byte[] data = new byte[4 +
                           PackData.getSize(userId) +
                           PackData.getSize(subject) +
                           meetingData.size()];
      packdata.resetOutBuff(data);
      // Three fields follow, and their order is fixed: userId, subject, meetingData.
      packdata.packByte((byte) 3);
      packdata.packByte((byte) 2);
      packdata.packLong(userId);
      packdata.packByte((byte) 3);
      packdata.packString(subject);
      packdata.packByte((byte) 6);
      // meetingData packs itself. Its size() term above must match what this writes, and a null
      // meetingData has already failed at size().
      meetingData.packData(packdata);
      return data;
   }

   /**
    * Reads the new itemId as a long, then errMsg. itemId is set before errMsg is read, so it may
    * hold a value even when the call then returns -90006.
    */
   public static int __unpackAddVideoMeeting(ResponseNode rsp, MutableLong itemId, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      // Two columns: itemId and errMsg.
      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 2)) {
            // Type 2 is required, so itemId is only overwritten when the first column really is a
            // long.
            itemId.set(packdata.unpackLong());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         // Stops a zero result from being reported when errMsg could not be decoded, even though
         // itemId may already be set.
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 创建视频会议
    * @param userId (I64)主持人
    * @param subject (STR)主题
    * @param meetingData (VideoMeetingCreate)视频会议详细信息
    * @param itemId (I64)返回的事项ID
    * @param errMsg (STR)错误信息
    */
   public int addVideoMeeting(long userId, String subject, VideoMeetingCreate meetingData, MutableLong itemId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = addVideoMeeting(userId, subject, meetingData, itemId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking create. On a zero return, itemId holds the identifier the server sent.
    */
   public int addVideoMeeting(long userId, String subject, VideoMeetingCreate meetingData, MutableLong itemId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "addVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packAddVideoMeeting(userId, subject, meetingData);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackAddVideoMeeting(rsp, itemId, errMsg);
   }

   /**
    * Asynchronous create with the default 10000 and true. itemId is not passed because it comes
    * back through callback.
    */
   public boolean async_addVideoMeeting(long userId, String subject, VideoMeetingCreate meetingData, AddVideoMeetingCallback callback) {
      boolean rm = async_addVideoMeeting(userId, subject, meetingData, callback, 10000, true);
      return rm;
   }

   /**
    * Packs with __packAddVideoMeeting, like the blocking overload, and returns asyncCall's result.
    */
   public boolean async_addVideoMeeting(long userId, String subject, VideoMeetingCreate meetingData, AddVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "addVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packAddVideoMeeting(userId, subject, meetingData);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packAddVideoMeetingImmediate packs the parameter into a byte array.
    */
   public static byte[] __packAddVideoMeetingImmediate(long userId,
                           String subject,
                           ArrayList<VideoMeetingCommonUser> memberList,
                           String roomId) {
      // Builds a three- or four-field request: userId, subject and the member list are always
      // sent, roomId only when it is not the empty string.
      PackData packdata = new PackData();
      // an empty roomId is left out of the packed fields
      byte inputByteSize = "".equals(roomId) ? (byte)3 : (byte)4;
      // 5 covers the count byte, the tags of userId and subject, and the two bytes 4 and 6 that
      // open a list of structs. roomId's tag is added below only when roomId is sent.
      int bufferSize = 5 +
                           PackData.getSize(userId) +
                           PackData.getSize(subject);
      // A null memberList is written as a single zero byte where the element count would go; the
      // extra 1 reserves that byte.
      if (memberList == null) {
         bufferSize += 1;
      } else {
         // For a real list, the encoded count plus each member's own size() are summed, matching
         // the write loop below item for item.
         bufferSize += PackData.getSize(memberList.size());
         for (int _i0 = 0; _i0 < memberList.size(); ++_i0) {
            // A null entry in memberList throws at size() here, before any byte is written.
            bufferSize += memberList.get(_i0).size();
         }
      }
      // Tests the same flag as the write at the end, so the bytes reserved and the bytes written
      // agree. For example, roomId "" gives count 3 and nothing extra, while any other roomId
      // gives count 4, one more tag byte and getSize(roomId).
      if (inputByteSize != 3) {
         bufferSize += 1;
         bufferSize +=  PackData.getSize(roomId);
      }
      byte[] data = new byte[bufferSize];
      packdata.resetOutBuff(data);
      // Writes 3 or 4, so the announced field count always matches whether roomId is appended.
      packdata.packByte(inputByteSize);
      packdata.packByte((byte) 2);
      packdata.packLong(userId);
      packdata.packByte((byte) 3);
      packdata.packString(subject);
      packdata.packByte((byte) 4);
      // Element tag 6: each list entry is a packed VideoMeetingCommonUser struct.
      packdata.packByte((byte) 6);
      if (memberList == null) {
         // The same single zero byte that the size calculation reserved for the null case.
         packdata.packByte((byte)0x00);
      } else {
         // The count written here is memberList.size(), the same value used when sizing, so the
         // list must not change between the two passes.
         packdata.packInt(memberList.size());
         for (int _i0 = 0; _i0 < memberList.size(); ++_i0) {
            memberList.get(_i0).packData(packdata);
         }
      }
      // When roomId is sent, it is the last field, after the member list.
      if (inputByteSize != 3) {
         packdata.packByte((byte) 3);
         packdata.packString(roomId);
      }
      return data;
   }

   /**
    * Decodes itemId and errMsg in the same way as __unpackAddVideoMeeting.
    */
   public static int __unpackAddVideoMeetingImmediate(ResponseNode rsp, MutableLong itemId, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 2)) {
            // Stored before errMsg is decoded, so a failure on errMsg can leave itemId set while
            // the call returns -90006.
            itemId.set(packdata.unpackLong());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 创建视频会议-马上开始
    * @param userId (I64)主持人
    * @param subject (STR)主题
    * @param memberList (LIST<VideoMeetingCommonUser>)参会人列表
    * @param roomId (STR)xiaoyu roomId
    * @param itemId (I64)返回的事项ID
    * @param errMsg (STR)错误信息
    */
   public int addVideoMeetingImmediate(long userId, String subject, ArrayList<VideoMeetingCommonUser> memberList, String roomId, MutableLong itemId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = addVideoMeetingImmediate(userId, subject, memberList, roomId, itemId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking immediate create. The empty-string rule for roomId lives in the packer, so it
    * applies to both overloads.
    */
   public int addVideoMeetingImmediate(long userId, String subject, ArrayList<VideoMeetingCommonUser> memberList, String roomId, MutableLong itemId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "addVideoMeetingImmediate";
      String svrName = "VideoMeeting";
      byte[] data = __packAddVideoMeetingImmediate(userId, subject, memberList, roomId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackAddVideoMeetingImmediate(rsp, itemId, errMsg);
   }

   /**
    * Asynchronous short form with defaults 10000 and true.
    */
   public boolean async_addVideoMeetingImmediate(long userId, String subject, ArrayList<VideoMeetingCommonUser> memberList, String roomId, AddVideoMeetingImmediateCallback callback) {
      boolean rm = async_addVideoMeetingImmediate(userId, subject, memberList, roomId, callback, 10000, true);
      return rm;
   }

   /**
    * Same bytes as the blocking call; returns asyncCall's result.
    */
   public boolean async_addVideoMeetingImmediate(long userId, String subject, ArrayList<VideoMeetingCommonUser> memberList, String roomId, AddVideoMeetingImmediateCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "addVideoMeetingImmediate";
      String svrName = "VideoMeeting";
      byte[] data = __packAddVideoMeetingImmediate(userId, subject, memberList, roomId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packModVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packModVideoMeeting(long videoId,
                           VideoMeetingCreate meetingData) {
      // 3 is the count byte plus the tags for videoId and meetingData. meetingData.size() must
      // report exactly what its packData writes.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(videoId) +
                           meetingData.size()];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      packdata.packByte((byte) 6);
      // meetingData is packed after videoId, so the field order is videoId, then meetingData.
      meetingData.packData(packdata);
      return data;
   }

   /**
    * Only errMsg comes back, so columnSum is 1 and the int result carries the whole outcome.
    */
   public static int __unpackModVideoMeeting(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         // A validCol of 0 means even errMsg is missing. After a zero result, that ends as -90006.
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         // The single output column must be a string.
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 修改视频会议
    * @param videoId (I64)会议ID
    * @param meetingData (VideoMeetingCreate)会议信息
    * @param errMsg (STR)错误信息
    */
   public int modVideoMeeting(long videoId, VideoMeetingCreate meetingData, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = modVideoMeeting(videoId, meetingData, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking modify. errMsg is set whenever the reply decodes, whatever the result.
    */
   public int modVideoMeeting(long videoId, VideoMeetingCreate meetingData, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "modVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packModVideoMeeting(videoId, meetingData);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackModVideoMeeting(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_modVideoMeeting(long videoId, VideoMeetingCreate meetingData, ModVideoMeetingCallback callback) {
      boolean rm = async_modVideoMeeting(videoId, meetingData, callback, 10000, true);
      return rm;
   }

   /**
    * Sends the modify bytes asynchronously; the callback receives the reply.
    */
   public boolean async_modVideoMeeting(long videoId, VideoMeetingCreate meetingData, ModVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "modVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packModVideoMeeting(videoId, meetingData);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packCancelVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packCancelVideoMeeting(long videoId,
                           String content) {
      // 3 is the count byte plus the tags for videoId and content. content is written as a string
      // after videoId.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(videoId) +
                           PackData.getSize(content)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      // content uses tag 3, the string tag.
      packdata.packByte((byte) 3);
      packdata.packString(content);
      return data;
   }

   /**
    * Decoder with a single output: result int, a column count of at least 1, then errMsg.
    */
   public static int __unpackCancelVideoMeeting(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      // One column: errMsg.
      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 取消视频会议
    * @param videoId (I64)视频会议ID
    * @param content (STR)取消原因
    * @param errMsg (STR)错误信息
    */
   public int cancelVideoMeeting(long videoId, String content, MutableString errMsg) {
      // Short form with the defaults 10000 and true.
      int rm = cancelVideoMeeting(videoId, content, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking cancel, sent under the method name cancelVideoMeeting.
    */
   public int cancelVideoMeeting(long videoId, String content, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "cancelVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packCancelVideoMeeting(videoId, content);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackCancelVideoMeeting(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_cancelVideoMeeting(long videoId, String content, CancelVideoMeetingCallback callback) {
      boolean rm = async_cancelVideoMeeting(videoId, content, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous cancel; returns asyncCall's boolean.
    */
   public boolean async_cancelVideoMeeting(long videoId, String content, CancelVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "cancelVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packCancelVideoMeeting(videoId, content);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packDelVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packDelVideoMeeting(long videoId) {
      // Only videoId is sent: count 1, tag 2, then the long.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(videoId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      return data;
   }

   /**
    * Returns the transport retcode if it is nonzero, otherwise the server result; errMsg is filled
    * when decoding succeeds.
    */
   public static int __unpackDelVideoMeeting(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            // A reply with no columns at all is a length error.
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 删除视频会议
    * @param videoId (I64)视频会议ID
    * @param errMsg (STR)错误信息
    */
   public int delVideoMeeting(long videoId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = delVideoMeeting(videoId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking delete, sent under delVideoMeeting.
    */
   public int delVideoMeeting(long videoId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "delVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packDelVideoMeeting(videoId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackDelVideoMeeting(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_delVideoMeeting(long videoId, DelVideoMeetingCallback callback) {
      boolean rm = async_delVideoMeeting(videoId, callback, 10000, true);
      return rm;
   }

   /**
    * Same bytes as the blocking delete; the reply goes to callback.
    */
   public boolean async_delVideoMeeting(long videoId, DelVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "delVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packDelVideoMeeting(videoId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packAcceptVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packAcceptVideoMeeting(long videoId) {
      // Same single-long layout as the delete request; only the method name sent differs.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(videoId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      return data;
   }

   /**
    * Reads only errMsg. On a transport failure, errMsg keeps whatever text the caller's holder
    * already had.
    */
   public static int __unpackAcceptVideoMeeting(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 响应视频会议邀请-接受
    * @param videoId (I64)会议ID
    * @param errMsg (STR)错误信息
    */
   public int acceptVideoMeeting(long videoId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = acceptVideoMeeting(videoId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking accept; the int result is the outcome.
    */
   public int acceptVideoMeeting(long videoId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "acceptVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packAcceptVideoMeeting(videoId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackAcceptVideoMeeting(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_acceptVideoMeeting(long videoId, AcceptVideoMeetingCallback callback) {
      boolean rm = async_acceptVideoMeeting(videoId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous accept; returns asyncCall's boolean.
    */
   public boolean async_acceptVideoMeeting(long videoId, AcceptVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "acceptVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packAcceptVideoMeeting(videoId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packRefuseVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packRefuseVideoMeeting(long videoId,
                           String content) {
      // Same layout as the cancel request: count 2, then videoId and content.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(videoId) +
                           PackData.getSize(content)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      packdata.packByte((byte) 3);
      packdata.packString(content);
      return data;
   }

   /**
    * Decoder that reads only errMsg, like the cancel decoder.
    */
   public static int __unpackRefuseVideoMeeting(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 响应视频会议邀请-拒绝
    * @param videoId (I64)会议ID
    * @param content (STR)
    * @param errMsg (STR)错误信息
    */
   public int refuseVideoMeeting(long videoId, String content, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = refuseVideoMeeting(videoId, content, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking refuse, sent under refuseVideoMeeting.
    */
   public int refuseVideoMeeting(long videoId, String content, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "refuseVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packRefuseVideoMeeting(videoId, content);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackRefuseVideoMeeting(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_refuseVideoMeeting(long videoId, String content, RefuseVideoMeetingCallback callback) {
      boolean rm = async_refuseVideoMeeting(videoId, content, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous refuse; the reply goes to callback.
    */
   public boolean async_refuseVideoMeeting(long videoId, String content, RefuseVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "refuseVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packRefuseVideoMeeting(videoId, content);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packSendPrompt packs the parameter into a byte array.
    */
   public static byte[] __packSendPrompt(long id,
                           ArrayList<String> userIdList) {
      // Sends id and a list of user id strings.
      PackData packdata = new PackData();
      // 4 covers the count byte, id's tag, and the two bytes 4 and 3 that announce a list of
      // strings.
      int bufferSize = 4 +
                           PackData.getSize(id);
      // A null list reserves one byte for the zero written in place of a count.
      if (userIdList == null) {
         bufferSize += 1;
      } else {
         // For example, with userIdList ["a", "b"] the size becomes 4 + getSize(id) + getSize(2) +
         // getSize("a") + getSize("b").
         bufferSize += PackData.getSize(userIdList.size());
         for (int _i0 = 0; _i0 < userIdList.size(); ++_i0) {
            bufferSize += PackData.getSize(userIdList.get(_i0));
         }
      }
      byte[] data = new byte[bufferSize];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(id);
      packdata.packByte((byte) 4);
      // Element tag 3: each entry is written with packString.
      packdata.packByte((byte) 3);
      if (userIdList == null) {
         packdata.packByte((byte)0x00);
      } else {
         // The count written here is the same size() used for sizing, so the list must not change
         // between the two loops.
         packdata.packInt(userIdList.size());
         for (int _i0 = 0; _i0 < userIdList.size(); ++_i0) {
            packdata.packString(userIdList.get(_i0));
         }
      }
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackSendPrompt(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 提醒 视频会议参与人
    * @param id (I64)id
    * @param userIdList (LIST<STR>)用户id列表
    * @param errMsg (STR)错误信息
    */
   public int sendPrompt(long id, ArrayList<String> userIdList, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = sendPrompt(id, userIdList, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking prompt, sent under sendPrompt.
    */
   public int sendPrompt(long id, ArrayList<String> userIdList, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "sendPrompt";
      String svrName = "VideoMeeting";
      byte[] data = __packSendPrompt(id, userIdList);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackSendPrompt(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_sendPrompt(long id, ArrayList<String> userIdList, SendPromptCallback callback) {
      boolean rm = async_sendPrompt(id, userIdList, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous prompt; returns asyncCall's boolean.
    */
   public boolean async_sendPrompt(long id, ArrayList<String> userIdList, SendPromptCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "sendPrompt";
      String svrName = "VideoMeeting";
      byte[] data = __packSendPrompt(id, userIdList);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packStartVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packStartVideoMeeting(long videoId) {
      // A single long: count 1, tag 2, then videoId.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(videoId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      return data;
   }

   /**
    * Decoder that reads only errMsg; the int result says whether the start succeeded.
    */
   public static int __unpackStartVideoMeeting(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 开启视频会议
    * @param videoId (I64)会议ID
    * @param errMsg (STR)错误信息
    */
   public int startVideoMeeting(long videoId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = startVideoMeeting(videoId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking start, sent under startVideoMeeting.
    */
   public int startVideoMeeting(long videoId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "startVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packStartVideoMeeting(videoId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackStartVideoMeeting(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_startVideoMeeting(long videoId, StartVideoMeetingCallback callback) {
      boolean rm = async_startVideoMeeting(videoId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous start with the same bytes.
    */
   public boolean async_startVideoMeeting(long videoId, StartVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "startVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packStartVideoMeeting(videoId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packEndVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packEndVideoMeeting(long videoId) {
      // Same single-long layout as the start request.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(videoId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackEndVideoMeeting(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 结束视频会议
    * @param videoId (I64)视频会议ID
    * @param errMsg (STR)错误信息
    */
   public int endVideoMeeting(long videoId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = endVideoMeeting(videoId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking end, sent under endVideoMeeting.
    */
   public int endVideoMeeting(long videoId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "endVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packEndVideoMeeting(videoId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackEndVideoMeeting(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_endVideoMeeting(long videoId, EndVideoMeetingCallback callback) {
      boolean rm = async_endVideoMeeting(videoId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous end; returns asyncCall's result.
    */
   public boolean async_endVideoMeeting(long videoId, EndVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "endVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packEndVideoMeeting(videoId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packInviteVideoMeetingMember packs the parameter into a byte array.
    */
   public static byte[] __packInviteVideoMeetingMember(long videoId,
                           ArrayList<VideoMeetingCommonUser> userList) {
      // Sends videoId and a list of user structs.
      PackData packdata = new PackData();
      // 4 is the count byte, videoId's tag, and the list's two tag bytes 4 and 6.
      int bufferSize = 4 +
                           PackData.getSize(videoId);
      // A null userList reserves one byte for the zero written in place of a count.
      if (userList == null) {
         bufferSize += 1;
      } else {
         bufferSize += PackData.getSize(userList.size());
         for (int _i0 = 0; _i0 < userList.size(); ++_i0) {
            // Each user struct contributes its own size(). A null entry throws here, before any
            // byte is written.
            bufferSize += userList.get(_i0).size();
         }
      }
      byte[] data = new byte[bufferSize];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      packdata.packByte((byte) 4);
      // Element tag 6 announces struct entries.
      packdata.packByte((byte) 6);
      if (userList == null) {
         packdata.packByte((byte)0x00);
      } else {
         packdata.packInt(userList.size());
         for (int _i0 = 0; _i0 < userList.size(); ++_i0) {
            // Entries are written in the same order they were sized.
            userList.get(_i0).packData(packdata);
         }
      }
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackInviteVideoMeetingMember(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 邀请会议成员
    * @param videoId (I64)会议ID
    * @param userList (LIST<VideoMeetingCommonUser>)参加会议人员列表
    * @param errMsg (STR)错误信息
    */
   public int inviteVideoMeetingMember(long videoId, ArrayList<VideoMeetingCommonUser> userList, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = inviteVideoMeetingMember(videoId, userList, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking invite, sent under inviteVideoMeetingMember.
    */
   public int inviteVideoMeetingMember(long videoId, ArrayList<VideoMeetingCommonUser> userList, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "inviteVideoMeetingMember";
      String svrName = "VideoMeeting";
      byte[] data = __packInviteVideoMeetingMember(videoId, userList);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackInviteVideoMeetingMember(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_inviteVideoMeetingMember(long videoId, ArrayList<VideoMeetingCommonUser> userList, InviteVideoMeetingMemberCallback callback) {
      boolean rm = async_inviteVideoMeetingMember(videoId, userList, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous invite with the same packed list.
    */
   public boolean async_inviteVideoMeetingMember(long videoId, ArrayList<VideoMeetingCommonUser> userList, InviteVideoMeetingMemberCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "inviteVideoMeetingMember";
      String svrName = "VideoMeeting";
      byte[] data = __packInviteVideoMeetingMember(videoId, userList);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packAttendVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packAttendVideoMeeting(long id) {
      // A single long id: count 1, tag 2, then the long.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(id)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(id);
      return data;
   }

   /**
    * Decodes a VideoMeetingRealDetail into detail followed by errMsg, like the detail decoder
    * above.
    */
   public static int __unpackAttendVideoMeeting(ResponseNode rsp, VideoMeetingRealDetail detail, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      // Two columns: detail and errMsg.
      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null detail is replaced locally only so the struct bytes are passed over and
            // errMsg can be decoded.
            if (null == detail) {
               detail = new VideoMeetingRealDetail();
            }
            // Fills the caller's detail in place.
            detail.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 参与会议
    * @param id (I64)会议ID
    * @param detail (VideoMeetingRealDetail)会议详情
    * @param errMsg (STR)错误信息
    */
   public int attendVideoMeeting(long id, VideoMeetingRealDetail detail, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = attendVideoMeeting(id, detail, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking attend. On a zero return, detail has been filled from the reply.
    */
   public int attendVideoMeeting(long id, VideoMeetingRealDetail detail, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "attendVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packAttendVideoMeeting(id);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackAttendVideoMeeting(rsp, detail, errMsg);
   }

   /**
    * Asynchronous short form; detail is not passed because the callback receives it.
    */
   public boolean async_attendVideoMeeting(long id, AttendVideoMeetingCallback callback) {
      boolean rm = async_attendVideoMeeting(id, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous attend; returns asyncCall's boolean.
    */
   public boolean async_attendVideoMeeting(long id, AttendVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "attendVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packAttendVideoMeeting(id);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packLeaveVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packLeaveVideoMeeting(long id) {
      // A single long id, in the same layout as the attend request.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(id)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(id);
      return data;
   }

   /**
    * Decoder that reads only errMsg; unlike attend, no detail comes back.
    */
   public static int __unpackLeaveVideoMeeting(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 离开会议
    * @param id (I64)会议ID
    * @param errMsg (STR)错误信息
    */
   public int leaveVideoMeeting(long id, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = leaveVideoMeeting(id, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking leave, sent under leaveVideoMeeting.
    */
   public int leaveVideoMeeting(long id, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "leaveVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packLeaveVideoMeeting(id);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackLeaveVideoMeeting(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_leaveVideoMeeting(long id, LeaveVideoMeetingCallback callback) {
      boolean rm = async_leaveVideoMeeting(id, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous leave.
    */
   public boolean async_leaveVideoMeeting(long id, LeaveVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "leaveVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packLeaveVideoMeeting(id);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packLockVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packLockVideoMeeting(long itemId) {
      // A single long itemId: count 1, tag 2, then the long.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(itemId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(itemId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackLockVideoMeeting(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 锁定会议
    * @param itemId (I64)会议ID
    * @param errMsg (STR)错误信息
    */
   public int lockVideoMeeting(long itemId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = lockVideoMeeting(itemId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking lock, sent under lockVideoMeeting.
    */
   public int lockVideoMeeting(long itemId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "lockVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packLockVideoMeeting(itemId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackLockVideoMeeting(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_lockVideoMeeting(long itemId, LockVideoMeetingCallback callback) {
      boolean rm = async_lockVideoMeeting(itemId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous lock; returns asyncCall's result.
    */
   public boolean async_lockVideoMeeting(long itemId, LockVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "lockVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packLockVideoMeeting(itemId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packUnlockVideoMeeting packs the parameter into a byte array.
    */
   public static byte[] __packUnlockVideoMeeting(long itemId) {
      // Same layout as the lock request; only the method name differs.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(itemId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(itemId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackUnlockVideoMeeting(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 解锁会议
    * @param itemId (I64)会议ID
    * @param errMsg (STR)错误信息
    */
   public int unlockVideoMeeting(long itemId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = unlockVideoMeeting(itemId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking unlock, sent under unlockVideoMeeting.
    */
   public int unlockVideoMeeting(long itemId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "unlockVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packUnlockVideoMeeting(itemId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackUnlockVideoMeeting(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_unlockVideoMeeting(long itemId, UnlockVideoMeetingCallback callback) {
      boolean rm = async_unlockVideoMeeting(itemId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous unlock.
    */
   public boolean async_unlockVideoMeeting(long itemId, UnlockVideoMeetingCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "unlockVideoMeeting";
      String svrName = "VideoMeeting";
      byte[] data = __packUnlockVideoMeeting(itemId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packMigrateHost packs the parameter into a byte array.
    */
   public static byte[] __packMigrateHost(long videoId,
                           String userId) {
      // 3 is the count byte plus the tags of videoId and userId. Here userId is a string with tag
      // 3, unlike the long userId in the create requests.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(videoId) +
                           PackData.getSize(userId)];
      packdata.resetOutBuff(data);
      // Two fields: videoId, then userId.
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      packdata.packByte((byte) 3);
      packdata.packString(userId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackMigrateHost(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 会议转移主持人
    * @param videoId (I64)会议ID
    * @param userId (STR)新主持人userId
    * @param errMsg (STR)错误信息
    */
   public int migrateHost(long videoId, String userId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = migrateHost(videoId, userId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking host transfer, sent under migrateHost.
    */
   public int migrateHost(long videoId, String userId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "migrateHost";
      String svrName = "VideoMeeting";
      byte[] data = __packMigrateHost(videoId, userId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackMigrateHost(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_migrateHost(long videoId, String userId, MigrateHostCallback callback) {
      boolean rm = async_migrateHost(videoId, userId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous host transfer.
    */
   public boolean async_migrateHost(long videoId, String userId, MigrateHostCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "migrateHost";
      String svrName = "VideoMeeting";
      byte[] data = __packMigrateHost(videoId, userId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packMigrateHostAndLeave packs the parameter into a byte array.
    */
   public static byte[] __packMigrateHostAndLeave(long videoId,
                           String userId) {
      // Byte for byte the same packing as the migrateHost request; only the method name sent with
      // it differs.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(videoId) +
                           PackData.getSize(userId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      packdata.packByte((byte) 3);
      packdata.packString(userId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackMigrateHostAndLeave(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 会议转移主持人，并且自己离开会议
    * @param videoId (I64)会议ID
    * @param userId (STR)新主持人userId
    * @param errMsg (STR)错误信息
    */
   public int migrateHostAndLeave(long videoId, String userId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = migrateHostAndLeave(videoId, userId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under migrateHostAndLeave.
    */
   public int migrateHostAndLeave(long videoId, String userId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "migrateHostAndLeave";
      String svrName = "VideoMeeting";
      byte[] data = __packMigrateHostAndLeave(videoId, userId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackMigrateHostAndLeave(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_migrateHostAndLeave(long videoId, String userId, MigrateHostAndLeaveCallback callback) {
      boolean rm = async_migrateHostAndLeave(videoId, userId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form; returns asyncCall's boolean.
    */
   public boolean async_migrateHostAndLeave(long videoId, String userId, MigrateHostAndLeaveCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "migrateHostAndLeave";
      String svrName = "VideoMeeting";
      byte[] data = __packMigrateHostAndLeave(videoId, userId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packKickOutMember packs the parameter into a byte array.
    */
   public static byte[] __packKickOutMember(long groupId,
                           String userId) {
      // groupId as a long with tag 2, then userId as a string with tag 3.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(groupId) +
                           PackData.getSize(userId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(groupId);
      packdata.packByte((byte) 3);
      packdata.packString(userId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackKickOutMember(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 踢出与会成员
    * @param groupId (I64)会议ID
    * @param userId (STR)踢出成员id
    * @param errMsg (STR)
    */
   public int kickOutMember(long groupId, String userId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = kickOutMember(groupId, userId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under kickOutMember.
    */
   public int kickOutMember(long groupId, String userId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "kickOutMember";
      String svrName = "VideoMeeting";
      byte[] data = __packKickOutMember(groupId, userId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackKickOutMember(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_kickOutMember(long groupId, String userId, KickOutMemberCallback callback) {
      boolean rm = async_kickOutMember(groupId, userId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form with the same bytes.
    */
   public boolean async_kickOutMember(long groupId, String userId, KickOutMemberCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "kickOutMember";
      String svrName = "VideoMeeting";
      byte[] data = __packKickOutMember(groupId, userId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packKickOutMemberBatch packs the parameter into a byte array.
    */
   public static byte[] __packKickOutMemberBatch(long groupId,
                           ArrayList<String> userIdList) {
      // Sends groupId and a list of user id strings.
      PackData packdata = new PackData();
      // 4 is the count byte, groupId's tag, and the string-list tags 4 and 3.
      int bufferSize = 4 +
                           PackData.getSize(groupId);
      // A null userIdList reserves one byte for the zero written in place of a count.
      if (userIdList == null) {
         bufferSize += 1;
      } else {
         bufferSize += PackData.getSize(userIdList.size());
         for (int _i0 = 0; _i0 < userIdList.size(); ++_i0) {
            // Each id adds its encoded string size, and packString writes the same strings in the
            // same order below.
            bufferSize += PackData.getSize(userIdList.get(_i0));
         }
      }
      byte[] data = new byte[bufferSize];
      packdata.resetOutBuff(data);
      // Count 2: groupId, then the list.
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(groupId);
      packdata.packByte((byte) 4);
      packdata.packByte((byte) 3);
      if (userIdList == null) {
         packdata.packByte((byte)0x00);
      } else {
         packdata.packInt(userIdList.size());
         for (int _i0 = 0; _i0 < userIdList.size(); ++_i0) {
            packdata.packString(userIdList.get(_i0));
         }
      }
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackKickOutMemberBatch(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 批量踢出会议
    * @param groupId (I64)会议ID
    * @param userIdList (LIST<STR>)成员id列表
    * @param errMsg (STR)错误信息
    */
   public int kickOutMemberBatch(long groupId, ArrayList<String> userIdList, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = kickOutMemberBatch(groupId, userIdList, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking batch removal, sent under kickOutMemberBatch.
    */
   public int kickOutMemberBatch(long groupId, ArrayList<String> userIdList, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "kickOutMemberBatch";
      String svrName = "VideoMeeting";
      byte[] data = __packKickOutMemberBatch(groupId, userIdList);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackKickOutMemberBatch(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_kickOutMemberBatch(long groupId, ArrayList<String> userIdList, KickOutMemberBatchCallback callback) {
      boolean rm = async_kickOutMemberBatch(groupId, userIdList, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous batch removal.
    */
   public boolean async_kickOutMemberBatch(long groupId, ArrayList<String> userIdList, KickOutMemberBatchCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "kickOutMemberBatch";
      String svrName = "VideoMeeting";
      byte[] data = __packKickOutMemberBatch(groupId, userIdList);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packOperDevice packs the parameter into a byte array.
    */
   public static byte[] __packOperDevice(long videoId,
                           ArrayList<Integer> deviceList,
                           boolean isClose) {
      // Sends videoId, a list of ints and a boolean.
      PackData packdata = new PackData();
      // 6 is the count byte, videoId's tag, the list tags 4 and 2, the boolean's tag 1, and one
      // fixed byte for the boolean itself, which is counted here rather than through getSize.
      int bufferSize = 6 +
                           PackData.getSize(videoId);
      if (deviceList == null) {
         bufferSize += 1;
      } else {
         bufferSize += PackData.getSize(deviceList.size());
         for (int _i0 = 0; _i0 < deviceList.size(); ++_i0) {
            // Each Integer is unboxed with intValue(), so a null entry throws during sizing. For
            // example, deviceList [1, 2] with isClose true sizes to 6 + getSize(videoId) +
            // getSize(2) + getSize(1) + getSize(2).
            bufferSize += PackData.getSize(deviceList.get(_i0).intValue());
         }
      }
      byte[] data = new byte[bufferSize];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 3);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      packdata.packByte((byte) 4);
      packdata.packByte((byte) 2);
      // A null deviceList is written as a single zero byte, the byte reserved above.
      if (deviceList == null) {
         packdata.packByte((byte)0x00);
      } else {
         packdata.packInt(deviceList.size());
         for (int _i0 = 0; _i0 < deviceList.size(); ++_i0) {
            // Values are unboxed again while writing, so getSize and packInt see the same values.
            packdata.packInt(deviceList.get(_i0).intValue());
         }
      }
      // The boolean comes last, after the list, with tag 1.
      packdata.packByte((byte) 1);
      packdata.packBool(isClose);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackOperDevice(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 操作会议设备
    * @param videoId (I64)会议ID
    * @param deviceList (LIST<I32>)
    * @param isClose (BOOL)是否关闭
    * @param errMsg (STR)错误信息
    */
   public int operDevice(long videoId, ArrayList<Integer> deviceList, boolean isClose, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = operDevice(videoId, deviceList, isClose, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking device operation, sent under operDevice.
    */
   public int operDevice(long videoId, ArrayList<Integer> deviceList, boolean isClose, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "operDevice";
      String svrName = "VideoMeeting";
      byte[] data = __packOperDevice(videoId, deviceList, isClose);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackOperDevice(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_operDevice(long videoId, ArrayList<Integer> deviceList, boolean isClose, OperDeviceCallback callback) {
      boolean rm = async_operDevice(videoId, deviceList, isClose, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous device operation.
    */
   public boolean async_operDevice(long videoId, ArrayList<Integer> deviceList, boolean isClose, OperDeviceCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "operDevice";
      String svrName = "VideoMeeting";
      byte[] data = __packOperDevice(videoId, deviceList, isClose);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packOperMemberDevice packs the parameter into a byte array.
    */
   public static byte[] __packOperMemberDevice(long videoId,
                           ArrayList<Integer> deviceList,
                           int operation,
                           ArrayList<String> userIdList) {
      // Four fields: videoId, a list of ints, operation, and a list of user id strings.
      PackData packdata = new PackData();
      // 7 is the count byte, videoId's tag, 4 and 2 for the device list, operation's tag, and 4
      // and 3 for the user id list.
      int bufferSize = 7 +
                           PackData.getSize(videoId);
      if (deviceList == null) {
         bufferSize += 1;
      } else {
         bufferSize += PackData.getSize(deviceList.size());
         for (int _i0 = 0; _i0 < deviceList.size(); ++_i0) {
            bufferSize += PackData.getSize(deviceList.get(_i0).intValue());
         }
      }
      // operation's value size is added between the two lists, matching the write order.
      bufferSize += PackData.getSize(operation);
      // A null userIdList likewise reserves one byte for its zero count.
      if (userIdList == null) {
         bufferSize += 1;
      } else {
         bufferSize += PackData.getSize(userIdList.size());
         for (int _i0 = 0; _i0 < userIdList.size(); ++_i0) {
            bufferSize += PackData.getSize(userIdList.get(_i0));
         }
      }
      byte[] data = new byte[bufferSize];
      packdata.resetOutBuff(data);
      // Count 4.
      packdata.packByte((byte) 4);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      packdata.packByte((byte) 4);
      packdata.packByte((byte) 2);
      if (deviceList == null) {
         packdata.packByte((byte)0x00);
      } else {
         packdata.packInt(deviceList.size());
         for (int _i0 = 0; _i0 < deviceList.size(); ++_i0) {
            packdata.packInt(deviceList.get(_i0).intValue());
         }
      }
      // operation is written as an int between the two lists.
      packdata.packByte((byte) 2);
      packdata.packInt(operation);
      // User ids use element tag 3.
      packdata.packByte((byte) 4);
      packdata.packByte((byte) 3);
      if (userIdList == null) {
         packdata.packByte((byte)0x00);
      } else {
         packdata.packInt(userIdList.size());
         for (int _i0 = 0; _i0 < userIdList.size(); ++_i0) {
            packdata.packString(userIdList.get(_i0));
         }
      }
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackOperMemberDevice(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 操作成员设备
    * @param videoId (I64)会议ID
    * @param deviceList (LIST<I32>)
    * @param operation (I32)操作类型
    * @param userIdList (LIST<STR>)
    * @param errMsg (STR)错误信息
    */
   public int operMemberDevice(long videoId, ArrayList<Integer> deviceList, int operation, ArrayList<String> userIdList, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = operMemberDevice(videoId, deviceList, operation, userIdList, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under operMemberDevice.
    */
   public int operMemberDevice(long videoId, ArrayList<Integer> deviceList, int operation, ArrayList<String> userIdList, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "operMemberDevice";
      String svrName = "VideoMeeting";
      byte[] data = __packOperMemberDevice(videoId, deviceList, operation, userIdList);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackOperMemberDevice(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_operMemberDevice(long videoId, ArrayList<Integer> deviceList, int operation, ArrayList<String> userIdList, OperMemberDeviceCallback callback) {
      boolean rm = async_operMemberDevice(videoId, deviceList, operation, userIdList, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form; returns asyncCall's boolean.
    */
   public boolean async_operMemberDevice(long videoId, ArrayList<Integer> deviceList, int operation, ArrayList<String> userIdList, OperMemberDeviceCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "operMemberDevice";
      String svrName = "VideoMeeting";
      byte[] data = __packOperMemberDevice(videoId, deviceList, operation, userIdList);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packOperAllMemberDevice packs the parameter into a byte array.
    */
   public static byte[] __packOperAllMemberDevice(long videoId,
                           ArrayList<Integer> deviceList,
                           int operation) {
      // Same as the member-device request without the user id list: videoId, device list,
      // operation.
      PackData packdata = new PackData();
      // 5 is the count byte, videoId's tag, the list tags 4 and 2, and operation's tag.
      int bufferSize = 5 +
                           PackData.getSize(videoId);
      if (deviceList == null) {
         bufferSize += 1;
      } else {
         bufferSize += PackData.getSize(deviceList.size());
         for (int _i0 = 0; _i0 < deviceList.size(); ++_i0) {
            bufferSize += PackData.getSize(deviceList.get(_i0).intValue());
         }
      }
      // operation is sized after the list, which is also the order it is written in.
      bufferSize += PackData.getSize(operation);
      byte[] data = new byte[bufferSize];
      packdata.resetOutBuff(data);
      // Count 3.
      packdata.packByte((byte) 3);
      packdata.packByte((byte) 2);
      packdata.packLong(videoId);
      packdata.packByte((byte) 4);
      packdata.packByte((byte) 2);
      if (deviceList == null) {
         packdata.packByte((byte)0x00);
      } else {
         packdata.packInt(deviceList.size());
         for (int _i0 = 0; _i0 < deviceList.size(); ++_i0) {
            packdata.packInt(deviceList.get(_i0).intValue());
         }
      }
      // operation is the final field, written as an int.
      packdata.packByte((byte) 2);
      packdata.packInt(operation);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackOperAllMemberDevice(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 操作所有成员设备
    * @param videoId (I64)会议ID
    * @param deviceList (LIST<I32>)
    * @param operation (I32)操作类型
    * @param errMsg (STR)错误信息
    */
   public int operAllMemberDevice(long videoId, ArrayList<Integer> deviceList, int operation, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = operAllMemberDevice(videoId, deviceList, operation, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under operAllMemberDevice.
    */
   public int operAllMemberDevice(long videoId, ArrayList<Integer> deviceList, int operation, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "operAllMemberDevice";
      String svrName = "VideoMeeting";
      byte[] data = __packOperAllMemberDevice(videoId, deviceList, operation);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackOperAllMemberDevice(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_operAllMemberDevice(long videoId, ArrayList<Integer> deviceList, int operation, OperAllMemberDeviceCallback callback) {
      boolean rm = async_operAllMemberDevice(videoId, deviceList, operation, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form with the same bytes.
    */
   public boolean async_operAllMemberDevice(long videoId, ArrayList<Integer> deviceList, int operation, OperAllMemberDeviceCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "operAllMemberDevice";
      String svrName = "VideoMeeting";
      byte[] data = __packOperAllMemberDevice(videoId, deviceList, operation);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packRaiseHand packs the parameter into a byte array.
    */
   public static byte[] __packRaiseHand(long meetingId,
                           boolean present) {
      // Sends meetingId and a boolean.
      PackData packdata = new PackData();
      // 4 is the count byte, meetingId's tag, the boolean's tag, and one byte for the boolean.
      byte[] data = new byte[4 +
                           PackData.getSize(meetingId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      packdata.packByte((byte) 1);
      // present is the final field.
      packdata.packBool(present);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackRaiseHand(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 会中举手
    * @param meetingId (I64)
    * @param present (BOOL)present
    * @param errMsg (STR)错误信息
    */
   public int raiseHand(long meetingId, boolean present, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = raiseHand(meetingId, present, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under raiseHand.
    */
   public int raiseHand(long meetingId, boolean present, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "raiseHand";
      String svrName = "VideoMeeting";
      byte[] data = __packRaiseHand(meetingId, present);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackRaiseHand(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_raiseHand(long meetingId, boolean present, RaiseHandCallback callback) {
      boolean rm = async_raiseHand(meetingId, present, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form; returns asyncCall's result.
    */
   public boolean async_raiseHand(long meetingId, boolean present, RaiseHandCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "raiseHand";
      String svrName = "VideoMeeting";
      byte[] data = __packRaiseHand(meetingId, present);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packReplyRaiseHand packs the parameter into a byte array.
    */
   public static byte[] __packReplyRaiseHand(long meetingId,
                           String userId,
                           boolean agree) {
      // Sends meetingId, userId and a boolean.
      PackData packdata = new PackData();
      // 5 is the count byte, the tags for meetingId, userId and agree, plus one byte for agree.
      byte[] data = new byte[5 +
                           PackData.getSize(meetingId) +
                           PackData.getSize(userId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 3);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      packdata.packByte((byte) 3);
      packdata.packString(userId);
      packdata.packByte((byte) 1);
      packdata.packBool(agree);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackReplyRaiseHand(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 举手申请答复
    * @param meetingId (I64)
    * @param userId (STR)用户ID
    * @param agree (BOOL)是否同意
    * @param errMsg (STR)错误信息
    */
   public int replyRaiseHand(long meetingId, String userId, boolean agree, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = replyRaiseHand(meetingId, userId, agree, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking reply, sent under replyRaiseHand.
    */
   public int replyRaiseHand(long meetingId, String userId, boolean agree, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "replyRaiseHand";
      String svrName = "VideoMeeting";
      byte[] data = __packReplyRaiseHand(meetingId, userId, agree);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackReplyRaiseHand(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_replyRaiseHand(long meetingId, String userId, boolean agree, ReplyRaiseHandCallback callback) {
      boolean rm = async_replyRaiseHand(meetingId, userId, agree, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous reply.
    */
   public boolean async_replyRaiseHand(long meetingId, String userId, boolean agree, ReplyRaiseHandCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "replyRaiseHand";
      String svrName = "VideoMeeting";
      byte[] data = __packReplyRaiseHand(meetingId, userId, agree);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packApplyHost packs the parameter into a byte array.
    */
   public static byte[] __packApplyHost(long meetingId,
                           boolean present) {
      // Same layout as the raiseHand request, a long then a boolean; only the method name differs.
      PackData packdata = new PackData();
      byte[] data = new byte[4 +
                           PackData.getSize(meetingId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      packdata.packByte((byte) 1);
      packdata.packBool(present);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackApplyHost(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 申请主持权限
    * @param meetingId (I64)
    * @param present (BOOL)present
    * @param errMsg (STR)错误信息
    */
   public int applyHost(long meetingId, boolean present, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = applyHost(meetingId, present, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under applyHost.
    */
   public int applyHost(long meetingId, boolean present, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "applyHost";
      String svrName = "VideoMeeting";
      byte[] data = __packApplyHost(meetingId, present);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackApplyHost(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_applyHost(long meetingId, boolean present, ApplyHostCallback callback) {
      boolean rm = async_applyHost(meetingId, present, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form with the same bytes.
    */
   public boolean async_applyHost(long meetingId, boolean present, ApplyHostCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "applyHost";
      String svrName = "VideoMeeting";
      byte[] data = __packApplyHost(meetingId, present);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packReplyApplyHost packs the parameter into a byte array.
    */
   public static byte[] __packReplyApplyHost(long meetingId,
                           String userId,
                           boolean agree) {
      // Same layout as the replyRaiseHand request: long, string, boolean.
      PackData packdata = new PackData();
      byte[] data = new byte[5 +
                           PackData.getSize(meetingId) +
                           PackData.getSize(userId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 3);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      packdata.packByte((byte) 3);
      packdata.packString(userId);
      packdata.packByte((byte) 1);
      packdata.packBool(agree);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackReplyApplyHost(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 申请主持权限是否同意
    * @param meetingId (I64)会议ID
    * @param userId (STR)用户ID
    * @param agree (BOOL)是否同意
    * @param errMsg (STR)错误信息
    */
   public int replyApplyHost(long meetingId, String userId, boolean agree, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = replyApplyHost(meetingId, userId, agree, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under replyApplyHost.
    */
   public int replyApplyHost(long meetingId, String userId, boolean agree, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "replyApplyHost";
      String svrName = "VideoMeeting";
      byte[] data = __packReplyApplyHost(meetingId, userId, agree);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackReplyApplyHost(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_replyApplyHost(long meetingId, String userId, boolean agree, ReplyApplyHostCallback callback) {
      boolean rm = async_replyApplyHost(meetingId, userId, agree, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form; returns asyncCall's boolean.
    */
   public boolean async_replyApplyHost(long meetingId, String userId, boolean agree, ReplyApplyHostCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "replyApplyHost";
      String svrName = "VideoMeeting";
      byte[] data = __packReplyApplyHost(meetingId, userId, agree);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packOpenMultiBroadcast packs the parameter into a byte array.
    */
   public static byte[] __packOpenMultiBroadcast(long meetingId,
                           boolean open) {
      // meetingId and the open flag, in the long-then-boolean layout with 4 fixed bytes.
      PackData packdata = new PackData();
      byte[] data = new byte[4 +
                           PackData.getSize(meetingId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      packdata.packByte((byte) 1);
      packdata.packBool(open);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackOpenMultiBroadcast(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 开启多画面
    * @param meetingId (I64)会议ID
    * @param open (BOOL)open
    * @param errMsg (STR)错误信息
    */
   public int openMultiBroadcast(long meetingId, boolean open, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = openMultiBroadcast(meetingId, open, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under openMultiBroadcast.
    */
   public int openMultiBroadcast(long meetingId, boolean open, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "openMultiBroadcast";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenMultiBroadcast(meetingId, open);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackOpenMultiBroadcast(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_openMultiBroadcast(long meetingId, boolean open, OpenMultiBroadcastCallback callback) {
      boolean rm = async_openMultiBroadcast(meetingId, open, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_openMultiBroadcast(long meetingId, boolean open, OpenMultiBroadcastCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "openMultiBroadcast";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenMultiBroadcast(meetingId, open);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packInviteUserByShareCode packs the parameter into a byte array.
    */
   public static byte[] __packInviteUserByShareCode(long meetingId,
                           String shareCode,
                           String codeDisplayName) {
      // Sends meetingId and two strings.
      PackData packdata = new PackData();
      // 4 is the count byte plus three tags: 2 for meetingId and 3 for each string.
      byte[] data = new byte[4 +
                           PackData.getSize(meetingId) +
                           PackData.getSize(shareCode) +
                           PackData.getSize(codeDisplayName)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 3);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      packdata.packByte((byte) 3);
      packdata.packString(shareCode);
      packdata.packByte((byte) 3);
      packdata.packString(codeDisplayName);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackInviteUserByShareCode(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 邀请对方入会
    * @param meetingId (I64)会议ID
    * @param shareCode (STR)会议口令
    * @param codeDisplayName (STR)口令显示的名字
    * @param errMsg (STR)错误信息
    */
   public int inviteUserByShareCode(long meetingId, String shareCode, String codeDisplayName, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = inviteUserByShareCode(meetingId, shareCode, codeDisplayName, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under inviteUserByShareCode.
    */
   public int inviteUserByShareCode(long meetingId, String shareCode, String codeDisplayName, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "inviteUserByShareCode";
      String svrName = "VideoMeeting";
      byte[] data = __packInviteUserByShareCode(meetingId, shareCode, codeDisplayName);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackInviteUserByShareCode(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_inviteUserByShareCode(long meetingId, String shareCode, String codeDisplayName, InviteUserByShareCodeCallback callback) {
      boolean rm = async_inviteUserByShareCode(meetingId, shareCode, codeDisplayName, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form with the same bytes.
    */
   public boolean async_inviteUserByShareCode(long meetingId, String shareCode, String codeDisplayName, InviteUserByShareCodeCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "inviteUserByShareCode";
      String svrName = "VideoMeeting";
      byte[] data = __packInviteUserByShareCode(meetingId, shareCode, codeDisplayName);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packInviteUserByAccessNumber packs the parameter into a byte array.
    */
   public static byte[] __packInviteUserByAccessNumber(String accessNumber,
                           String codeDisplayName) {
      // Two strings and no id: 3 is the count byte plus two string tags.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(accessNumber) +
                           PackData.getSize(codeDisplayName)];
      packdata.resetOutBuff(data);
      // Count 2. The first tag is 3 because the first field is a string.
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 3);
      packdata.packString(accessNumber);
      packdata.packByte((byte) 3);
      packdata.packString(codeDisplayName);
      return data;
   }

   /**
    * Decodes a long videoId, then errMsg. Unlike the share-code variant, this reply carries an id.
    */
   public static int __unpackInviteUserByAccessNumber(ResponseNode rsp, MutableLong videoId, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      // Two columns: videoId and errMsg.
      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 2)) {
            // videoId is set before errMsg is read, so it can be filled even when the call ends
            // with -90006.
            videoId.set(packdata.unpackLong());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         // Keeps a zero result from being returned when errMsg failed to decode after videoId.
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 邀请对方入会
    * @param accessNumber (STR)号码
    * @param codeDisplayName (STR)口令显示的名字
    * @param videoId (I64)会议ID
    * @param errMsg (STR)错误信息
    */
   public int inviteUserByAccessNumber(String accessNumber, String codeDisplayName, MutableLong videoId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = inviteUserByAccessNumber(accessNumber, codeDisplayName, videoId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under inviteUserByAccessNumber. On a zero return, videoId holds the id
    * from the reply.
    */
   public int inviteUserByAccessNumber(String accessNumber, String codeDisplayName, MutableLong videoId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "inviteUserByAccessNumber";
      String svrName = "VideoMeeting";
      byte[] data = __packInviteUserByAccessNumber(accessNumber, codeDisplayName);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackInviteUserByAccessNumber(rsp, videoId, errMsg);
   }

   /**
    * Asynchronous short form; videoId comes back through callback.
    */
   public boolean async_inviteUserByAccessNumber(String accessNumber, String codeDisplayName, InviteUserByAccessNumberCallback callback) {
      boolean rm = async_inviteUserByAccessNumber(accessNumber, codeDisplayName, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form; returns asyncCall's result.
    */
   public boolean async_inviteUserByAccessNumber(String accessNumber, String codeDisplayName, InviteUserByAccessNumberCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "inviteUserByAccessNumber";
      String svrName = "VideoMeeting";
      byte[] data = __packInviteUserByAccessNumber(accessNumber, codeDisplayName);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetVideoMeetingByAccessNumber packs the parameter into a byte array.
    */
   public static byte[] __packGetVideoMeetingByAccessNumber(String accessNumber) {
      // A single string: count 1, tag 3, then accessNumber.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(accessNumber)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      // Tag 3, because this request is keyed by a string rather than a long id.
      packdata.packByte((byte) 3);
      packdata.packString(accessNumber);
      return data;
   }

   /**
    * Decodes a VideoMeetingUserShareInfo struct into info, then errMsg.
    */
   public static int __unpackGetVideoMeetingByAccessNumber(ResponseNode rsp, VideoMeetingUserShareInfo info, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null info is swapped for a local instance so the struct bytes are consumed; the
            // caller then receives nothing from it.
            if (null == info) {
               info = new VideoMeetingUserShareInfo();
            }
            info.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 获取 会议-人 分享信息
    * @param accessNumber (STR)号码
    * @param info (VideoMeetingUserShareInfo)入会信息
    * @param errMsg (STR)错误信息
    */
   public int getVideoMeetingByAccessNumber(String accessNumber, VideoMeetingUserShareInfo info, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = getVideoMeetingByAccessNumber(accessNumber, info, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking lookup sent under getVideoMeetingByAccessNumber; info is filled in place.
    */
   public int getVideoMeetingByAccessNumber(String accessNumber, VideoMeetingUserShareInfo info, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoMeetingByAccessNumber";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoMeetingByAccessNumber(accessNumber);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetVideoMeetingByAccessNumber(rsp, info, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_getVideoMeetingByAccessNumber(String accessNumber, GetVideoMeetingByAccessNumberCallback callback) {
      boolean rm = async_getVideoMeetingByAccessNumber(accessNumber, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous lookup.
    */
   public boolean async_getVideoMeetingByAccessNumber(String accessNumber, GetVideoMeetingByAccessNumberCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoMeetingByAccessNumber";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoMeetingByAccessNumber(accessNumber);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packOpenRemind packs the parameter into a byte array.
    */
   public static byte[] __packOpenRemind(long id) {
      // A single long id: count 1, tag 2, then the long.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(id)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(id);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackOpenRemind(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 启用提醒
    * @param id (I64)videoId
    * @param errMsg (STR)错误信息
    */
   public int openRemind(long id, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = openRemind(id, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under openRemind.
    */
   public int openRemind(long id, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "openRemind";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenRemind(id);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackOpenRemind(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_openRemind(long id, OpenRemindCallback callback) {
      boolean rm = async_openRemind(id, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_openRemind(long id, OpenRemindCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "openRemind";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenRemind(id);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packCloseRemind packs the parameter into a byte array.
    */
   public static byte[] __packCloseRemind(long id) {
      // Same layout as the openRemind request.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(id)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(id);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackCloseRemind(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 关闭提醒
    * @param id (I64)videoId
    * @param errMsg (STR)错误信息
    */
   public int closeRemind(long id, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = closeRemind(id, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under closeRemind.
    */
   public int closeRemind(long id, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "closeRemind";
      String svrName = "VideoMeeting";
      byte[] data = __packCloseRemind(id);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackCloseRemind(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_closeRemind(long id, CloseRemindCallback callback) {
      boolean rm = async_closeRemind(id, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form; returns asyncCall's boolean.
    */
   public boolean async_closeRemind(long id, CloseRemindCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "closeRemind";
      String svrName = "VideoMeeting";
      byte[] data = __packCloseRemind(id);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packOpenWhiteBoard packs the parameter into a byte array.
    */
   public static byte[] __packOpenWhiteBoard(long meetingId) {
      // A single long meetingId.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(meetingId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      return data;
   }

   /**
    * Decodes a VideoWhiteBoardResult struct and errMsg. The struct parameter takes the name
    * result, so the server's int code is kept in result1.
    */
   public static int __unpackOpenWhiteBoard(ResponseNode rsp, VideoWhiteBoardResult result, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      // result1 plays the role that result plays in the other decoders: -90006 until the server's
      // int is read.
      int result1 = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result1 = packdata.unpackInt();
      } catch (PackException e) {
         return result1;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null result is replaced locally so decoding can continue to errMsg; the caller
            // then gets only the code and the text.
            if (null == result) {
               result = new VideoWhiteBoardResult();
            }
            result.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         // Zero becomes -90006 on a decode failure, as in the other decoders.
         if (result1 == 0) {
            result1 = -90006;
         }
         return result1;
      }
      return result1;
   }

   /**
    * 开启白板
    * @param meetingId (I64)会议ID
    * @param result (VideoWhiteBoardResult)白板返回信息
    * @param errMsg (STR)错误信息
    */
   public int openWhiteBoard(long meetingId, VideoWhiteBoardResult result, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = openWhiteBoard(meetingId, result, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under openWhiteBoard; the struct is filled in place.
    */
   public int openWhiteBoard(long meetingId, VideoWhiteBoardResult result, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "openWhiteBoard";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenWhiteBoard(meetingId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackOpenWhiteBoard(rsp, result, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_openWhiteBoard(long meetingId, OpenWhiteBoardCallback callback) {
      boolean rm = async_openWhiteBoard(meetingId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form with the same bytes.
    */
   public boolean async_openWhiteBoard(long meetingId, OpenWhiteBoardCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "openWhiteBoard";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenWhiteBoard(meetingId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packCloseWhiteBoard packs the parameter into a byte array.
    */
   public static byte[] __packCloseWhiteBoard(long meetingId,
                           long boardId) {
      // 3 is the count byte plus two long tags, for meetingId and boardId.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(meetingId) +
                           PackData.getSize(boardId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      // boardId is the second field, again with tag 2.
      packdata.packByte((byte) 2);
      packdata.packLong(boardId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackCloseWhiteBoard(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 关闭白板
    * @param meetingId (I64)会议ID
    * @param boardId (I64)白板ID
    * @param errMsg (STR)错误信息
    */
   public int closeWhiteBoard(long meetingId, long boardId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = closeWhiteBoard(meetingId, boardId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under closeWhiteBoard.
    */
   public int closeWhiteBoard(long meetingId, long boardId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "closeWhiteBoard";
      String svrName = "VideoMeeting";
      byte[] data = __packCloseWhiteBoard(meetingId, boardId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackCloseWhiteBoard(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_closeWhiteBoard(long meetingId, long boardId, CloseWhiteBoardCallback callback) {
      boolean rm = async_closeWhiteBoard(meetingId, boardId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_closeWhiteBoard(long meetingId, long boardId, CloseWhiteBoardCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "closeWhiteBoard";
      String svrName = "VideoMeeting";
      byte[] data = __packCloseWhiteBoard(meetingId, boardId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packOpenFileShare packs the parameter into a byte array.
    */
   public static byte[] __packOpenFileShare(long meetingId,
                           VideoYunPanParams params) {
      // 3 is the count byte plus the tags for meetingId and the params struct, whose own size()
      // follows.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(meetingId) +
                           params.size()];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      packdata.packByte((byte) 6);
      // params writes itself after tag 6, and its size() must match those bytes. A null params has
      // already failed at size().
      params.packData(packdata);
      return data;
   }

   /**
    * Decodes a VideoFileShareResult and errMsg, keeping the int code in result1 because result
    * names the struct.
    */
   public static int __unpackOpenFileShare(ResponseNode rsp, VideoFileShareResult result, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      // The server code, renamed only to avoid clashing with the struct parameter.
      int result1 = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result1 = packdata.unpackInt();
      } catch (PackException e) {
         return result1;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null result is replaced locally; the decoded share data is then not returned.
            if (null == result) {
               result = new VideoFileShareResult();
            }
            result.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result1 == 0) {
            result1 = -90006;
         }
         return result1;
      }
      return result1;
   }

   /**
    * 打开文件分享
    * @param meetingId (I64)会议ID
    * @param params (VideoYunPanParams)网盘分享参数
    * @param result (VideoFileShareResult)分享返回信息
    * @param errMsg (STR)错误信息
    */
   public int openFileShare(long meetingId, VideoYunPanParams params, VideoFileShareResult result, MutableString errMsg) {
      // Uses a timeout of 120000, not the 10000 that most operations here use.
      int rm = openFileShare(meetingId, params, result, errMsg, 120000, true);
      return rm;
   }

   /**
    * Blocking call sent under openFileShare; the timeout passed here overrides the short form's
    * 120000.
    */
   public int openFileShare(long meetingId, VideoYunPanParams params, VideoFileShareResult result, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "openFileShare";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenFileShare(meetingId, params);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackOpenFileShare(rsp, result, errMsg);
   }

   public boolean async_openFileShare(long meetingId, VideoYunPanParams params, OpenFileShareCallback callback) {
      // The asynchronous short form also defaults to 120000.
      boolean rm = async_openFileShare(meetingId, params, callback, 120000, true);
      return rm;
   }

   /**
    * Asynchronous form; returns asyncCall's boolean.
    */
   public boolean async_openFileShare(long meetingId, VideoYunPanParams params, OpenFileShareCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "openFileShare";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenFileShare(meetingId, params);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packCloseFileShare packs the parameter into a byte array.
    */
   public static byte[] __packCloseFileShare(long meetingId,
                           long fileId) {
      // 3 is the count byte plus two long tags, for meetingId and fileId.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(meetingId) +
                           PackData.getSize(fileId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      packdata.packByte((byte) 2);
      packdata.packLong(fileId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackCloseFileShare(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 关闭文件分享
    * @param meetingId (I64)会议ID
    * @param fileId (I64)网盘文件id
    * @param errMsg (STR)错误信息
    */
   public int closeFileShare(long meetingId, long fileId, MutableString errMsg) {
      // Short form: back to 10000 and true.
      int rm = closeFileShare(meetingId, fileId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under closeFileShare.
    */
   public int closeFileShare(long meetingId, long fileId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "closeFileShare";
      String svrName = "VideoMeeting";
      byte[] data = __packCloseFileShare(meetingId, fileId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackCloseFileShare(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_closeFileShare(long meetingId, long fileId, CloseFileShareCallback callback) {
      boolean rm = async_closeFileShare(meetingId, fileId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_closeFileShare(long meetingId, long fileId, CloseFileShareCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "closeFileShare";
      String svrName = "VideoMeeting";
      byte[] data = __packCloseFileShare(meetingId, fileId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packOpenVoiceToText packs the parameter into a byte array.
    */
   public static byte[] __packOpenVoiceToText(long videoItemId) {
      // A single long videoItemId.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(videoItemId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(videoItemId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackOpenVoiceToText(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 打开实时语音转文字
    * @param videoItemId (I64)会议ID
    * @param errMsg (STR)错误信息
    */
   public int openVoiceToText(long videoItemId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = openVoiceToText(videoItemId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under openVoiceToText.
    */
   public int openVoiceToText(long videoItemId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "openVoiceToText";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenVoiceToText(videoItemId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackOpenVoiceToText(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_openVoiceToText(long videoItemId, OpenVoiceToTextCallback callback) {
      boolean rm = async_openVoiceToText(videoItemId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_openVoiceToText(long videoItemId, OpenVoiceToTextCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "openVoiceToText";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenVoiceToText(videoItemId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packCloseVoiceToText packs the parameter into a byte array.
    */
   public static byte[] __packCloseVoiceToText(long videoItemId) {
      // Same layout as the openVoiceToText request.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(videoItemId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(videoItemId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackCloseVoiceToText(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 关闭实时语音转文字
    * @param videoItemId (I64)会议ID
    * @param errMsg (STR)错误信息
    */
   public int closeVoiceToText(long videoItemId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = closeVoiceToText(videoItemId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under closeVoiceToText.
    */
   public int closeVoiceToText(long videoItemId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "closeVoiceToText";
      String svrName = "VideoMeeting";
      byte[] data = __packCloseVoiceToText(videoItemId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackCloseVoiceToText(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_closeVoiceToText(long videoItemId, CloseVoiceToTextCallback callback) {
      boolean rm = async_closeVoiceToText(videoItemId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form with the same bytes.
    */
   public boolean async_closeVoiceToText(long videoItemId, CloseVoiceToTextCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "closeVoiceToText";
      String svrName = "VideoMeeting";
      byte[] data = __packCloseVoiceToText(videoItemId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packOpenEditShare packs the parameter into a byte array.
    */
   public static byte[] __packOpenEditShare(long videoItemId,
                           VideoYunPanParams params) {
      // Same shape as the file-share request: a long then a VideoYunPanParams struct, 3 fixed
      // bytes plus the two sizes.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(videoItemId) +
                           params.size()];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(videoItemId);
      packdata.packByte((byte) 6);
      params.packData(packdata);
      return data;
   }

   /**
    * Decodes a VideoEditShareResult and errMsg, with the int code in result1.
    */
   public static int __unpackOpenEditShare(ResponseNode rsp, VideoEditShareResult result, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      // The server code, kept apart from the struct parameter named result.
      int result1 = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result1 = packdata.unpackInt();
      } catch (PackException e) {
         return result1;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null result is swapped for a local instance so errMsg is still reached.
            if (null == result) {
               result = new VideoEditShareResult();
            }
            result.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result1 == 0) {
            result1 = -90006;
         }
         return result1;
      }
      return result1;
   }

   /**
    * 打开协同编辑
    * @param videoItemId (I64)会议ID
    * @param params (VideoYunPanParams)网盘分享参数
    * @param result (VideoEditShareResult)分享返回信息
    * @param errMsg (STR)错误信息
    */
   public int openEditShare(long videoItemId, VideoYunPanParams params, VideoEditShareResult result, MutableString errMsg) {
      // The default timeout here is 12000, unlike both the common 10000 and the file share's
      // 120000.
      int rm = openEditShare(videoItemId, params, result, errMsg, 12000, true);
      return rm;
   }

   /**
    * Blocking call sent under openEditShare.
    */
   public int openEditShare(long videoItemId, VideoYunPanParams params, VideoEditShareResult result, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "openEditShare";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenEditShare(videoItemId, params);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackOpenEditShare(rsp, result, errMsg);
   }

   public boolean async_openEditShare(long videoItemId, VideoYunPanParams params, OpenEditShareCallback callback) {
      // The asynchronous short form also defaults to 12000.
      boolean rm = async_openEditShare(videoItemId, params, callback, 12000, true);
      return rm;
   }

   /**
    * Asynchronous form; returns asyncCall's result.
    */
   public boolean async_openEditShare(long videoItemId, VideoYunPanParams params, OpenEditShareCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "openEditShare";
      String svrName = "VideoMeeting";
      byte[] data = __packOpenEditShare(videoItemId, params);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packCloseEditShare packs the parameter into a byte array.
    */
   public static byte[] __packCloseEditShare(long videoItemId,
                           String htmlParam) {
      // 3 is the count byte plus tags 2 and 3, for videoItemId and htmlParam.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(videoItemId) +
                           PackData.getSize(htmlParam)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(videoItemId);
      packdata.packByte((byte) 3);
      packdata.packString(htmlParam);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackCloseEditShare(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 关闭协同编辑
    * @param videoItemId (I64)会议ID
    * @param htmlParam (STR)方法
    * @param errMsg (STR)错误信息
    */
   public int closeEditShare(long videoItemId, String htmlParam, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = closeEditShare(videoItemId, htmlParam, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under closeEditShare.
    */
   public int closeEditShare(long videoItemId, String htmlParam, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "closeEditShare";
      String svrName = "VideoMeeting";
      byte[] data = __packCloseEditShare(videoItemId, htmlParam);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackCloseEditShare(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_closeEditShare(long videoItemId, String htmlParam, CloseEditShareCallback callback) {
      boolean rm = async_closeEditShare(videoItemId, htmlParam, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_closeEditShare(long videoItemId, String htmlParam, CloseEditShareCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "closeEditShare";
      String svrName = "VideoMeeting";
      byte[] data = __packCloseEditShare(videoItemId, htmlParam);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetEditShareFile packs the parameter into a byte array.
    */
   public static byte[] __packGetEditShareFile(long videoItemId,
                           String htmlParam) {
      // Byte for byte the same packing as the closeEditShare request; the method name sent is what
      // differs.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(videoItemId) +
                           PackData.getSize(htmlParam)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(videoItemId);
      packdata.packByte((byte) 3);
      packdata.packString(htmlParam);
      return data;
   }

   /**
    * Decodes taskId and then errMsg, two string columns in a row.
    */
   public static int __unpackGetEditShareFile(ResponseNode rsp, MutableString taskId, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      // Two columns, both of type 3.
      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         // The first string column goes to taskId. Swapping the reads would put the task id into
         // errMsg, because both columns pass the same type check.
         if (PackData.matchType(rspType, (byte) 3)) {
            // taskId is set before errMsg is decoded, so it may be filled when the call returns
            // -90006.
            taskId.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 获取协同编辑任务
    * @param videoItemId (I64)会议ID
    * @param htmlParam (STR)方法
    * @param taskId (STR)任务ID
    * @param errMsg (STR)错误信息
    */
   public int getEditShareFile(long videoItemId, String htmlParam, MutableString taskId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = getEditShareFile(videoItemId, htmlParam, taskId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under getEditShareFile.
    */
   public int getEditShareFile(long videoItemId, String htmlParam, MutableString taskId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getEditShareFile";
      String svrName = "VideoMeeting";
      byte[] data = __packGetEditShareFile(videoItemId, htmlParam);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetEditShareFile(rsp, taskId, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_getEditShareFile(long videoItemId, String htmlParam, GetEditShareFileCallback callback) {
      boolean rm = async_getEditShareFile(videoItemId, htmlParam, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_getEditShareFile(long videoItemId, String htmlParam, GetEditShareFileCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getEditShareFile";
      String svrName = "VideoMeeting";
      byte[] data = __packGetEditShareFile(videoItemId, htmlParam);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packLoginVCAccount packs the parameter into a byte array.
    */
   public static byte[] __packLoginVCAccount(String user,
                           String passwd) {
      // Two strings: 3 is the count byte plus two string tags.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(user) +
                           PackData.getSize(passwd)];
      packdata.resetOutBuff(data);
      // Count 2, with user first and passwd second.
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 3);
      packdata.packString(user);
      packdata.packByte((byte) 3);
      packdata.packString(passwd);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackLoginVCAccount(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 登陆华为云账号
    * @param user (STR)账号
    * @param passwd (STR)密码
    * @param errMsg (STR)错误信息
    */
   public int loginVCAccount(String user, String passwd, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = loginVCAccount(user, passwd, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under loginVCAccount.
    */
   public int loginVCAccount(String user, String passwd, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "loginVCAccount";
      String svrName = "VideoMeeting";
      byte[] data = __packLoginVCAccount(user, passwd);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackLoginVCAccount(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_loginVCAccount(String user, String passwd, LoginVCAccountCallback callback) {
      boolean rm = async_loginVCAccount(user, passwd, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form with the same bytes.
    */
   public boolean async_loginVCAccount(String user, String passwd, LoginVCAccountCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "loginVCAccount";
      String svrName = "VideoMeeting";
      byte[] data = __packLoginVCAccount(user, passwd);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packLogoutVCAccount packs the parameter into a byte array.
    */
   public static byte[] __packLogoutVCAccount(String user,
                           String passwd) {
      // Same two-string layout as the login request.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(user) +
                           PackData.getSize(passwd)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 3);
      packdata.packString(user);
      packdata.packByte((byte) 3);
      packdata.packString(passwd);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackLogoutVCAccount(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 登出华为云账号
    * @param user (STR)账号
    * @param passwd (STR)密码
    * @param errMsg (STR)错误信息
    */
   public int logoutVCAccount(String user, String passwd, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = logoutVCAccount(user, passwd, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under logoutVCAccount.
    */
   public int logoutVCAccount(String user, String passwd, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "logoutVCAccount";
      String svrName = "VideoMeeting";
      byte[] data = __packLogoutVCAccount(user, passwd);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackLogoutVCAccount(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_logoutVCAccount(String user, String passwd, LogoutVCAccountCallback callback) {
      boolean rm = async_logoutVCAccount(user, passwd, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_logoutVCAccount(String user, String passwd, LogoutVCAccountCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "logoutVCAccount";
      String svrName = "VideoMeeting";
      byte[] data = __packLogoutVCAccount(user, passwd);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetVCAccountInfo packs the parameter into a byte array.
    */
   public static byte[] __packGetVCAccountInfo() {
      // With no arguments, the request is the field-count byte alone, a zero, so no PackData is
      // needed.
      byte[] data = new byte[]{0};
      return data;
   }

   /**
    * Decodes a VCAccountInfo struct and errMsg.
    */
   public static int __unpackGetVCAccountInfo(ResponseNode rsp, VCAccountInfo outInfo, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null outInfo is replaced locally so the struct bytes are skipped over and errMsg
            // can be read.
            if (null == outInfo) {
               outInfo = new VCAccountInfo();
            }
            outInfo.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 获取华为信息
    * @param outInfo (VCAccountInfo)账号信息
    * @param errMsg (STR)错误信息
    */
   public int getVCAccountInfo(VCAccountInfo outInfo, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = getVCAccountInfo(outInfo, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under getVCAccountInfo; it needs no input beyond the holders.
    */
   public int getVCAccountInfo(VCAccountInfo outInfo, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getVCAccountInfo";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVCAccountInfo();
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetVCAccountInfo(rsp, outInfo, errMsg);
   }

   /**
    * Asynchronous short form; only a callback is needed.
    */
   public boolean async_getVCAccountInfo(GetVCAccountInfoCallback callback) {
      boolean rm = async_getVCAccountInfo(callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_getVCAccountInfo(GetVCAccountInfoCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getVCAccountInfo";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVCAccountInfo();
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetXiaoYuMeetingInfo packs the parameter into a byte array.
    */
   public static byte[] __packGetXiaoYuMeetingInfo() {
      // Empty request: a single zero field count.
      byte[] data = new byte[]{0};
      return data;
   }

   /**
    * Decodes an info struct and errMsg in the usual two-column pattern.
    */
   public static int __unpackGetXiaoYuMeetingInfo(ResponseNode rsp, XiaoYuMeetingInfo outInfo, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null outInfo is replaced by a local instance whose contents are discarded.
            if (null == outInfo) {
               outInfo = new XiaoYuMeetingInfo();
            }
            outInfo.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 获取小鱼易连信息
    * @param outInfo (XiaoYuMeetingInfo)小鱼易连信息
    * @param errMsg (STR)错误信息
    */
   public int getXiaoYuMeetingInfo(XiaoYuMeetingInfo outInfo, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = getXiaoYuMeetingInfo(outInfo, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under getXiaoYuMeetingInfo.
    */
   public int getXiaoYuMeetingInfo(XiaoYuMeetingInfo outInfo, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getXiaoYuMeetingInfo";
      String svrName = "VideoMeeting";
      byte[] data = __packGetXiaoYuMeetingInfo();
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetXiaoYuMeetingInfo(rsp, outInfo, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_getXiaoYuMeetingInfo(GetXiaoYuMeetingInfoCallback callback) {
      boolean rm = async_getXiaoYuMeetingInfo(callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_getXiaoYuMeetingInfo(GetXiaoYuMeetingInfoCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getXiaoYuMeetingInfo";
      String svrName = "VideoMeeting";
      byte[] data = __packGetXiaoYuMeetingInfo();
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetHuaWeiCloudSignatureInfo packs the parameter into a byte array.
    */
   public static byte[] __packGetHuaWeiCloudSignatureInfo(long itemId) {
      // A single long itemId.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(itemId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(itemId);
      return data;
   }

   /**
    * Decodes a signature-info struct and errMsg.
    */
   public static int __unpackGetHuaWeiCloudSignatureInfo(ResponseNode rsp, HuaWeiCloudSignatureInfo outInfo, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null outInfo is swapped for a local instance so decoding can reach errMsg.
            if (null == outInfo) {
               outInfo = new HuaWeiCloudSignatureInfo();
            }
            outInfo.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 获取华为云识别签名信息
    * @param itemId (I64)
    * @param outInfo (HuaWeiCloudSignatureInfo)
    * @param errMsg (STR)
    */
   public int getHuaWeiCloudSignatureInfo(long itemId, HuaWeiCloudSignatureInfo outInfo, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = getHuaWeiCloudSignatureInfo(itemId, outInfo, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call; the signature struct is filled in place.
    */
   public int getHuaWeiCloudSignatureInfo(long itemId, HuaWeiCloudSignatureInfo outInfo, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getHuaWeiCloudSignatureInfo";
      String svrName = "VideoMeeting";
      byte[] data = __packGetHuaWeiCloudSignatureInfo(itemId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetHuaWeiCloudSignatureInfo(rsp, outInfo, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_getHuaWeiCloudSignatureInfo(long itemId, GetHuaWeiCloudSignatureInfoCallback callback) {
      boolean rm = async_getHuaWeiCloudSignatureInfo(itemId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_getHuaWeiCloudSignatureInfo(long itemId, GetHuaWeiCloudSignatureInfoCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getHuaWeiCloudSignatureInfo";
      String svrName = "VideoMeeting";
      byte[] data = __packGetHuaWeiCloudSignatureInfo(itemId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packSendHuaWeiCloudMsg packs the parameter into a byte array.
    */
   public static byte[] __packSendHuaWeiCloudMsg(long meetingId,
                           HuaWeiCloudMsgInfo msg) {
      // 3 is the count byte plus the tags for meetingId and the msg struct.
      PackData packdata = new PackData();
      byte[] data = new byte[3 +
                           PackData.getSize(meetingId) +
                           msg.size()];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 2);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      packdata.packByte((byte) 6);
      // msg writes itself after tag 6, and its size() above must equal what it writes.
      msg.packData(packdata);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackSendHuaWeiCloudMsg(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 发送华为云录音消息
    * @param meetingId (I64)
    * @param msg (HuaWeiCloudMsgInfo)消息
    * @param errMsg (STR)错误信息
    */
   public int sendHuaWeiCloudMsg(long meetingId, HuaWeiCloudMsgInfo msg, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = sendHuaWeiCloudMsg(meetingId, msg, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking message send; the int result is the outcome.
    */
   public int sendHuaWeiCloudMsg(long meetingId, HuaWeiCloudMsgInfo msg, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "sendHuaWeiCloudMsg";
      String svrName = "VideoMeeting";
      byte[] data = __packSendHuaWeiCloudMsg(meetingId, msg);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackSendHuaWeiCloudMsg(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_sendHuaWeiCloudMsg(long meetingId, HuaWeiCloudMsgInfo msg, SendHuaWeiCloudMsgCallback callback) {
      boolean rm = async_sendHuaWeiCloudMsg(meetingId, msg, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_sendHuaWeiCloudMsg(long meetingId, HuaWeiCloudMsgInfo msg, SendHuaWeiCloudMsgCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "sendHuaWeiCloudMsg";
      String svrName = "VideoMeeting";
      byte[] data = __packSendHuaWeiCloudMsg(meetingId, msg);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetVideoMeetingPlanList packs the parameter into a byte array.
    */
   public static byte[] __packGetVideoMeetingPlanList() {
      // Empty request: just a zero field count.
      byte[] data = new byte[]{0};
      return data;
   }

   /**
    * Decodes a list of VideoMeetingPlan structs and errMsg, appending to outPlanList.
    */
   public static int __unpackGetVideoMeetingPlanList(ResponseNode rsp, ArrayList<VideoMeetingPlan> outPlanList, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 4)) {
            // List count, rejected if it is negative or above 10485760.
            int _size = packdata.unpackInt();
             if (_size > 10485760 || _size < 0) {
               throw new PackException(3, "PACK_LENGTH_ERROR");
             }
             // Existing plans in outPlanList are kept, and new ones are added after them.
             outPlanList.ensureCapacity(_size);
             for(int _i = 0 ; _i < _size; ++_i ) {
               VideoMeetingPlan _elment = new VideoMeetingPlan();
               // A plan that fails to decode leaves the earlier plans in the list.
               _elment.unpackData(packdata);
               outPlanList.add(_elment);
             }
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 获取自定义会议计划列表
    * @param outPlanList (LIST<VideoMeetingPlan>)计划列表
    * @param errMsg (STR)失败提示
    */
   public int getVideoMeetingPlanList(ArrayList<VideoMeetingPlan> outPlanList, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = getVideoMeetingPlanList(outPlanList, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under getVideoMeetingPlanList.
    */
   public int getVideoMeetingPlanList(ArrayList<VideoMeetingPlan> outPlanList, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoMeetingPlanList";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoMeetingPlanList();
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetVideoMeetingPlanList(rsp, outPlanList, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_getVideoMeetingPlanList(GetVideoMeetingPlanListCallback callback) {
      boolean rm = async_getVideoMeetingPlanList(callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_getVideoMeetingPlanList(GetVideoMeetingPlanListCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoMeetingPlanList";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoMeetingPlanList();
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetVideoMeetingPlan packs the parameter into a byte array.
    */
   public static byte[] __packGetVideoMeetingPlan(long planId) {
      // A single long planId.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(planId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(planId);
      return data;
   }

   /**
    * Decodes one VideoMeetingPlan and errMsg.
    */
   public static int __unpackGetVideoMeetingPlan(ResponseNode rsp, VideoMeetingPlan outPlan, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null outPlan is replaced locally; the caller then receives only the code and
            // errMsg.
            if (null == outPlan) {
               outPlan = new VideoMeetingPlan();
            }
            outPlan.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 查询自定义会议计划详情
    * @param planId (I64)会议计划ID
    * @param outPlan (VideoMeetingPlan)计划返回
    * @param errMsg (STR)失败提示
    */
   public int getVideoMeetingPlan(long planId, VideoMeetingPlan outPlan, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = getVideoMeetingPlan(planId, outPlan, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under getVideoMeetingPlan.
    */
   public int getVideoMeetingPlan(long planId, VideoMeetingPlan outPlan, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoMeetingPlan";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoMeetingPlan(planId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetVideoMeetingPlan(rsp, outPlan, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_getVideoMeetingPlan(long planId, GetVideoMeetingPlanCallback callback) {
      boolean rm = async_getVideoMeetingPlan(planId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_getVideoMeetingPlan(long planId, GetVideoMeetingPlanCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoMeetingPlan";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoMeetingPlan(planId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packAddVideoMeetingPlan packs the parameter into a byte array.
    */
   public static byte[] __packAddVideoMeetingPlan(VideoMeetingPlan plan) {
      // A single struct argument: count 1, tag 6, then the plan.
      PackData packdata = new PackData();
      // 2 covers the count byte and the struct tag; plan.size() covers everything the plan writes.
      byte[] data = new byte[2 +
                           plan.size()];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 6);
      // A null plan has already failed at size(), before any byte was written.
      plan.packData(packdata);
      return data;
   }

   /**
    * Reads the new planId as a long, then errMsg.
    */
   public static int __unpackAddVideoMeetingPlan(ResponseNode rsp, MutableLong planId, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 2)) {
            // planId is set before errMsg, so a later failure can leave it filled with a -90006
            // return.
            planId.set(packdata.unpackLong());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 添加自定义会议计划
    * @param plan (VideoMeetingPlan)会议计划
    * @param planId (I64)返回会议ID
    * @param errMsg (STR)失败提示
    */
   public int addVideoMeetingPlan(VideoMeetingPlan plan, MutableLong planId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = addVideoMeetingPlan(plan, planId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under addVideoMeetingPlan.
    */
   public int addVideoMeetingPlan(VideoMeetingPlan plan, MutableLong planId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "addVideoMeetingPlan";
      String svrName = "VideoMeeting";
      byte[] data = __packAddVideoMeetingPlan(plan);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackAddVideoMeetingPlan(rsp, planId, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_addVideoMeetingPlan(VideoMeetingPlan plan, AddVideoMeetingPlanCallback callback) {
      boolean rm = async_addVideoMeetingPlan(plan, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_addVideoMeetingPlan(VideoMeetingPlan plan, AddVideoMeetingPlanCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "addVideoMeetingPlan";
      String svrName = "VideoMeeting";
      byte[] data = __packAddVideoMeetingPlan(plan);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packDelVideoMeetingPlan packs the parameter into a byte array.
    */
   public static byte[] __packDelVideoMeetingPlan(long planId) {
      // A single long planId.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(planId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(planId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackDelVideoMeetingPlan(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 删除自定义会议计划
    * @param planId (I64)会议计划id
    * @param errMsg (STR)失败提示
    */
   public int delVideoMeetingPlan(long planId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = delVideoMeetingPlan(planId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under delVideoMeetingPlan.
    */
   public int delVideoMeetingPlan(long planId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "delVideoMeetingPlan";
      String svrName = "VideoMeeting";
      byte[] data = __packDelVideoMeetingPlan(planId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackDelVideoMeetingPlan(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_delVideoMeetingPlan(long planId, DelVideoMeetingPlanCallback callback) {
      boolean rm = async_delVideoMeetingPlan(planId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_delVideoMeetingPlan(long planId, DelVideoMeetingPlanCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "delVideoMeetingPlan";
      String svrName = "VideoMeeting";
      byte[] data = __packDelVideoMeetingPlan(planId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetVideoGroupDiscussionList packs the parameter into a byte array.
    */
   public static byte[] __packGetVideoGroupDiscussionList() {
      // Empty request: a zero field count.
      byte[] data = new byte[]{0};
      return data;
   }

   /**
    * Decodes a list of VideoGroupDiscussion structs and errMsg into the caller's list.
    */
   public static int __unpackGetVideoGroupDiscussionList(ResponseNode rsp, ArrayList<VideoGroupDiscussion> outDiscList, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 4)) {
            // Count check: negative values or values above 10485760 end as a length error.
            int _size = packdata.unpackInt();
             if (_size > 10485760 || _size < 0) {
               throw new PackException(3, "PACK_LENGTH_ERROR");
             }
             // Appends after any entries already in outDiscList.
             outDiscList.ensureCapacity(_size);
             for(int _i = 0 ; _i < _size; ++_i ) {
               VideoGroupDiscussion _elment = new VideoGroupDiscussion();
               _elment.unpackData(packdata);
               // Elements decoded before a failure stay in the list.
               outDiscList.add(_elment);
             }
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 获取小组讨论列表
    * @param outDiscList (LIST<VideoGroupDiscussion>)分组列表
    * @param errMsg (STR)失败提示
    */
   public int getVideoGroupDiscussionList(ArrayList<VideoGroupDiscussion> outDiscList, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = getVideoGroupDiscussionList(outDiscList, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under getVideoGroupDiscussionList.
    */
   public int getVideoGroupDiscussionList(ArrayList<VideoGroupDiscussion> outDiscList, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoGroupDiscussionList";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoGroupDiscussionList();
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetVideoGroupDiscussionList(rsp, outDiscList, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_getVideoGroupDiscussionList(GetVideoGroupDiscussionListCallback callback) {
      boolean rm = async_getVideoGroupDiscussionList(callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_getVideoGroupDiscussionList(GetVideoGroupDiscussionListCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoGroupDiscussionList";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoGroupDiscussionList();
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packGetVideoGroupDiscussion packs the parameter into a byte array.
    */
   public static byte[] __packGetVideoGroupDiscussion(long meetingId) {
      // A single long meetingId.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(meetingId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      return data;
   }

   /**
    * Decodes one VideoGroupDiscussion and errMsg.
    */
   public static int __unpackGetVideoGroupDiscussion(ResponseNode rsp, VideoGroupDiscussion outDisc, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 6)) {
            // A null outDisc is replaced locally just to consume the struct bytes.
            if (null == outDisc) {
               outDisc = new VideoGroupDiscussion();
            }
            outDisc.unpackData(packdata);
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 查询小组讨论详情
    * @param meetingId (I64)视频会议ID
    * @param outDisc (VideoGroupDiscussion)会议返回的对象
    * @param errMsg (STR)失败提示
    */
   public int getVideoGroupDiscussion(long meetingId, VideoGroupDiscussion outDisc, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = getVideoGroupDiscussion(meetingId, outDisc, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under getVideoGroupDiscussion.
    */
   public int getVideoGroupDiscussion(long meetingId, VideoGroupDiscussion outDisc, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoGroupDiscussion";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoGroupDiscussion(meetingId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackGetVideoGroupDiscussion(rsp, outDisc, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_getVideoGroupDiscussion(long meetingId, GetVideoGroupDiscussionCallback callback) {
      boolean rm = async_getVideoGroupDiscussion(meetingId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_getVideoGroupDiscussion(long meetingId, GetVideoGroupDiscussionCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "getVideoGroupDiscussion";
      String svrName = "VideoMeeting";
      byte[] data = __packGetVideoGroupDiscussion(meetingId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packAddVideoGroupDiscussion packs the parameter into a byte array.
    */
   public static byte[] __packAddVideoGroupDiscussion(VideoGroupDiscussion disc) {
      // A single struct argument, like the add-plan request.
      PackData packdata = new PackData();
      // 2 bytes for the count and tag 6, plus disc.size().
      byte[] data = new byte[2 +
                           disc.size()];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 6);
      // disc writes itself, and the bytes it writes must equal its size().
      disc.packData(packdata);
      return data;
   }

   /**
    * Reads the new discId as a long, then errMsg.
    */
   public static int __unpackAddVideoGroupDiscussion(ResponseNode rsp, MutableLong discId, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 2;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 2)) {
            // discId is set before errMsg is decoded, so it may be filled when the call returns
            // -90006.
            discId.set(packdata.unpackLong());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 添加小组讨论
    * @param disc (VideoGroupDiscussion)小组讨论
    * @param discId (I64)返回会议ID
    * @param errMsg (STR)失败提示
    */
   public int addVideoGroupDiscussion(VideoGroupDiscussion disc, MutableLong discId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = addVideoGroupDiscussion(disc, discId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under addVideoGroupDiscussion.
    */
   public int addVideoGroupDiscussion(VideoGroupDiscussion disc, MutableLong discId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "addVideoGroupDiscussion";
      String svrName = "VideoMeeting";
      byte[] data = __packAddVideoGroupDiscussion(disc);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackAddVideoGroupDiscussion(rsp, discId, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_addVideoGroupDiscussion(VideoGroupDiscussion disc, AddVideoGroupDiscussionCallback callback) {
      boolean rm = async_addVideoGroupDiscussion(disc, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form.
    */
   public boolean async_addVideoGroupDiscussion(VideoGroupDiscussion disc, AddVideoGroupDiscussionCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "addVideoGroupDiscussion";
      String svrName = "VideoMeeting";
      byte[] data = __packAddVideoGroupDiscussion(disc);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


   /**
    * __packDelVideoGroupDiscussion packs the parameter into a byte array.
    */
   public static byte[] __packDelVideoGroupDiscussion(long meetingId) {
      // A single long, in the single-id layout.
      PackData packdata = new PackData();
      byte[] data = new byte[2 +
                           PackData.getSize(meetingId)];
      packdata.resetOutBuff(data);
      packdata.packByte((byte) 1);
      packdata.packByte((byte) 2);
      packdata.packLong(meetingId);
      return data;
   }

   /**
    * Decoder that reads only errMsg.
    */
   public static int __unpackDelVideoGroupDiscussion(ResponseNode rsp, MutableString errMsg) {
      int retcode = rsp.getRetcode();

      if (retcode != 0) {
         return retcode;
      }

      int columnSum = 1;
      int validCol = 0;
      byte rspType = 0;
      int result = -90006;
      PackData packdata = new PackData();
      packdata.resetInBuff(rsp.getRspdata());

      try {
         result = packdata.unpackInt();
      } catch (PackException e) {
         return result;
      }

      try {
         validCol = (int)packdata.unpackByte();
         if (validCol < columnSum) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         rspType = packdata.unpackFieldType().baseType_;
         if (PackData.matchType(rspType, (byte) 3)) {
            errMsg.set(packdata.unpackString());
         } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }
      } catch (PackException e) {
         if (result == 0) {
            result = -90006;
         }
         return result;
      }
      return result;
   }

   /**
    * 删除小组讨论
    * @param meetingId (I64)小组讨论id
    * @param errMsg (STR)失败提示
    */
   public int delVideoGroupDiscussion(long meetingId, MutableString errMsg) {
      // Short form: 10000 and true.
      int rm = delVideoGroupDiscussion(meetingId, errMsg, 10000, true);
      return rm;
   }

   /**
    * Blocking call sent under delVideoGroupDiscussion.
    */
   public int delVideoGroupDiscussion(long meetingId, MutableString errMsg, int timeoutMS, boolean isSyncActorId) {
      String method = "delVideoGroupDiscussion";
      String svrName = "VideoMeeting";
      byte[] data = __packDelVideoGroupDiscussion(meetingId);
      ResponseNode rsp = invoke(svrName, method, data, timeoutMS, isSyncActorId);
      return __unpackDelVideoGroupDiscussion(rsp, errMsg);
   }

   /**
    * Asynchronous short form.
    */
   public boolean async_delVideoGroupDiscussion(long meetingId, DelVideoGroupDiscussionCallback callback) {
      boolean rm = async_delVideoGroupDiscussion(meetingId, callback, 10000, true);
      return rm;
   }

   /**
    * Asynchronous form; returns asyncCall's boolean.
    */
   public boolean async_delVideoGroupDiscussion(long meetingId, DelVideoGroupDiscussionCallback callback, int timeoutMS, boolean isSyncActorId) {
      String method = "delVideoGroupDiscussion";
      String svrName = "VideoMeeting";
      byte[] data = __packDelVideoGroupDiscussion(meetingId);
      boolean rm = asyncCall(svrName, method, data, callback, timeoutMS, isSyncActorId);
      return rm;
   }


}
