/*
 * Client-side stub for the remote service "Task". Each operation is a set of methods: a static
 * __pack method turns the arguments into a request body, an overload sends it through the
 * inherited invoke or asyncCall, and a static __unpack method turns the synchronous reply into
 * output holders or caller-supplied lists. Every request body starts with a field-count byte,
 * followed by each field as one tag byte (two for lists) plus its value, and is written into an
 * array sized exactly in advance. Decoding checks the transport return code, reads a status int,
 * then checks the field count and each tag before reading a value. One shared instance is handed
 * out by get().
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableByteArray;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke and asyncCall from AaceCaller. The only fields declared here are the two static
 * ones below, and the __pack and __unpack helpers are static, so they can be used without an
 * instance.
 */
public class TaskClient extends AaceCaller {

    /**
     * Serialises creation of the shared instance inside get(). It is taken only on the slow path,
     * after uniqInstance was seen as null without the lock.
     */
    private static ReentrantLock uniqLock_   = new ReentrantLock();
    /**
     * volatile, so a thread that sees a non-null value on the lock-free path in get() also sees
     * the constructor's writes.
     */
    private static volatile TaskClient    uniqInstance = null;

    /**
     * Lazily creates the single TaskClient using double-checked locking. The first read needs no
     * lock. The second read, under uniqLock_, stops two threads that both passed the first check
     * from each building an instance.
     */
    public static TaskClient get() {
        if (null != uniqInstance) {
            return uniqInstance;
        }

        uniqLock_.lock();

        // Another thread may have finished construction while this one waited for the lock. In
        // that case, release the lock and return that instance instead of making a second one.
        if (null != uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        // Runs while the lock is held, so across all threads that reach this line the constructor
        // runs at most once.
        uniqInstance = new TaskClient();

        uniqLock_.unlock();
        return uniqInstance;
    }

    //创建重要事件
    public static byte[] __packCreateImportantEvent( Promoter promoter,
               String title,
               String content,
               java.util.ArrayList<AttenderInfo> attenders,
               boolean is_all,
               String place,
               int event_type,
               int level,
               String users,
               java.util.ArrayList<Attachment> attachments)
    {
          // Builds the createImportantEvent request in a fixed positional order: promoter, title,
          // content, attenders, is_all, place, event_type, level, users, attachments. The array is
          // allocated at exactly the computed len, so any field added, removed or reordered in the
          // writes below must get the same change in the len arithmetic.
          PackData pkData = new PackData();
          // Trailing fields can only be dropped from the end. The count written first therefore
          // tells the receiver how many leading fields follow.
          byte bodyLen = 0;
          // trailing optional fields are omitted when they hold default values
          if( null == attachments )
          {
                 // With no attachments the list is left off, giving nine fields. users and then
                 // level may be trimmed further below.
                 bodyLen = 9;
                 // Only an empty string trims users. A null users is not equal to "", so the count
                 // stays at 9 and users is still written.
                 if( "".equals(users) )
                 {
                        bodyLen --;
                        // level is trimmed only after users was trimmed, because only a trailing
                        // run of fields can go. Example: attachments null, users "", level 0 gives
                        // 7. The same call with level 3 gives 8, which writes level but not users.
                        if( 0 == level )
                        {
                               bodyLen --;
                        }
                 }
          }else
          {
                 // Any non-null attachments list, even an empty one, puts all ten fields on the
                 // wire. users and level are then sent whatever their values.
                 bodyLen = 10;
          } 

          // The constant 10 covers the count byte and eight tag bytes: promoter, title, content,
          // two for the attenders list, is_all, place and event_type. The last byte is for is_all,
          // whose value has no getSize term. promoter.size() adds the struct's own bytes.
          int len = promoter.size() + 10 + PackData.getSize(title) + PackData.getSize(content);
 
           // A null list costs exactly one byte. That matches the single zero count written for it
           // during packing, so the receiver sees an empty list.
           if( null == attenders)
           {
                    len += 1;
           }else
           {
           // For a non-null list, add the encoded size of the element count, then each
           // AttenderInfo's own size().
           len += PackData.getSize(attenders.size());
           
             for (int i=0; i<attenders.size(); i++)
             {
                   len += attenders.get(i).size();
             }

           }

            // place and event_type are always present. Everything after them depends on bodyLen.
            len += PackData.getSize(place) + PackData.getSize(event_type);
            
            // The nesting mirrors the trimming. bodyLen 7 adds nothing, 8 adds level only, 9 adds
            // level and users, and 10 adds those plus the attachments list.
            if( bodyLen != 7 )
            {
                // One tag byte plus the encoded size of level.
                len += 1 + PackData.getSize(level); 
                if( bodyLen != 8 )
                {
                    // One tag byte plus the encoded size of users, reached only when bodyLen is 9
                    // or 10.
                    len += 1+PackData.getSize(users);
                    if( bodyLen != 9 )
                    {
                      // The two tag bytes written ahead of the attachments list, the same pair the
                      // attenders list uses.
                      len += 2;
                      if( null == attachments )
                      {
                        len += 1;
                      }
                      else
                      {
                          len += PackData.getSize(attachments.size());
                          for (int i=0; i<attachments.size(); i++)
                          {
                            len += attachments.get(i).size();
                          }
                      }
                    }
                }
            }

          // The buffer is exact-size and PackData writes straight into it, so len and the writes
          // below must agree byte for byte.
          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          // The count goes first, so the receiver knows how many of the following fields to read.
          pkData.packByte( bodyLen );

          // Tag for the promoter struct. The struct then writes its own fields through the same
          // PackData cursor.
          pkData.packByte((byte)(6));
          promoter.packData(pkData);
          pkData.packByte((byte)(3));
          pkData.packString(title);
          pkData.packByte((byte)(3));
          pkData.packString(content);
          // Two tag bytes open the attenders list, before its count.
          pkData.packByte((byte)(4));
          pkData.packByte((byte)(6));
          if( null == attenders)
          {
                      // A null list is written as a single zero in place of the count, using the
                      // one byte the length pass reserved.
                      pkData.packByte((byte)0);
          }else
          {
            // Element count first, then each element packs itself in list order.
            pkData.packInt(attenders.size());
            for(int i=0; i<attenders.size(); i++)
            {
                   attenders.get(i).packData(pkData);
            }
          }
          // is_all is never trimmed, so a false value is still written.
          pkData.packByte((byte)(1));
          pkData.packBool(is_all);
          pkData.packByte((byte)(3));
          pkData.packString(place);
          pkData.packByte((byte)(2));
          pkData.packInt(event_type);

          // This block must branch on bodyLen exactly as the length pass did. Otherwise the
          // exact-size buffer is too small, or the body ends with bytes that were never written.
          if( bodyLen != 7 )
          {
             pkData.packByte((byte)(2));
             pkData.packInt(level);
                if( bodyLen != 8 )
                {
                    pkData.packByte((byte)(3));
                    pkData.packString(users);
                    if( bodyLen != 9 )
                    {
                        pkData.packByte((byte)(4));
                        pkData.packByte((byte)(6));
                        if( null == attachments )
                        {
                            pkData.packByte((byte)0);
                        }
                        else
                        {
                            // Count first, then each Attachment packs itself in list order,
                            // matching the per-element size() sum in the length pass.
                            pkData.packInt(attachments.size());
                            for( int i=0; i<attachments.size(); i++ )
                            {
                                    attachments.get(i).packData(pkData);
                            }
                        }
                    }
                }

             }
             // This array is the whole request body. The synchronous and the asynchronous
             // createImportantEvent overloads both send it unchanged.
             return body;
      }

      /**
       * Decodes the createImportantEvent reply into event_id. A nonzero transport code is returned
       * at once and the payload is not read. Otherwise the payload must start with a status int,
       * then a field count of at least 1, then a tag accepted by matchType, then the long id.
       */
      public static int __unpackCreateImportantEvent( ResponseNode response, MutableLong event_id)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          // The payload is read sequentially from the start. The reads below must therefore follow
          // the order in which the reply was written.
          pkData.resetInBuff(response.getRspdata());

          // Result used when decoding fails after the status was read as 0. A nonzero status takes
          // precedence in the final catch block.
          int packErrcode = -90006;
          try
          {
              // The server status replaces the transport code. From here on rc may be nonzero
              // while event_id is still filled, and that nonzero value is what the caller
              // receives.
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              // The payload could not even yield the status int. Nothing else is read and event_id
              // is untouched.
              return -90006;
          }

          try
          {
              // A count below 1 means the reply has no id field. Throwing here routes the failure
              // through the catch below.
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              // matchType compares the tag in the reply with the one expected before the long. A
              // mismatch fails the decode instead of misreading the bytes that follow.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(2))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              // event_id is written only after the long decodes. On any earlier failure it keeps
              // whatever value it had.
              event_id.set(pkData.unpackLong());
              return rc;
          }
          catch (PackException ex)
          {
              // Example: status 5 followed by a tag mismatch returns 5. Status 0 followed by a
              // truncated id returns -90006.
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 创建重要事件    
      * para[in] - 
      * promoter 发布人
      * title 标题
      * content 内容
      * attenders 参加人,可以为null
      * is_all 是否发送信息给全体人员
      * place 地点
      * event_type 事件类型
      * level 等级
      * users 接收消息的人
      * attachments 附件列表
      * para[out] - 
      * event_id 事件id 
      * 返回:0:成功，其它失败 
      */

      public  int    createImportantEvent( Promoter promoter,
               String title,
               String content,
               java.util.ArrayList<AttenderInfo> attenders,
               boolean is_all,
               String place,
               int event_type,
               int level,
               String users,
               java.util.ArrayList<Attachment> attachments,
               MutableLong event_id)
      {
        // Short form that passes 10000 as timeout_ms and true as is_drop_on_timeout to the full
        // overload.
        return createImportantEvent( promoter,
                title,
                content,
                attenders,
                is_all,
                place,
                event_type,
                level,
                users,
                attachments,
                event_id,
                10000, true);
      }

       /**
        * Synchronous path. It packs the body, lets invoke return the reply node, then decodes it.
        * The int result is the transport code, the server status, or -90006 when the reply cannot
        * be read.
        */
       public  int    createImportantEvent( Promoter promoter,
               String title,
               String content,
               java.util.ArrayList<AttenderInfo> attenders,
               boolean is_all,
               String place,
               int event_type,
               int level,
               String users,
               java.util.ArrayList<Attachment> attachments,
               MutableLong event_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           // Uses the same "Task" and "createImportantEvent" pair as the async variant, so both
           // send an identical body to the same method.
           return __unpackCreateImportantEvent(invoke("Task", "createImportantEvent",  __packCreateImportantEvent( promoter,
                title,
                content,
                attenders,
                is_all,
                place,
                event_type,
                level,
                users,
                attachments),
               timeout_ms, is_drop_on_timeout), event_id );
      }

      /**
       * Async short form with the same 10000 and true defaults as the synchronous one.
       */
      public  boolean    async_createImportantEvent( Promoter promoter,
               String title,
               String content,
               java.util.ArrayList<AttenderInfo> attenders,
               boolean is_all,
               String place,
               int event_type,
               int level,
               String users,
               java.util.ArrayList<Attachment> attachments,
             CreateImportantEventCallback user_cb)
      {
        return async_createImportantEvent( promoter,
                title,
                content,
                attenders,
                is_all,
                place,
                event_type,
                level,
                users,
                attachments,
                user_cb,
                10000, true);
      }

       /**
        * Packs the body on the calling thread, so an exception from packing is thrown here, before
        * asyncCall runs. The result is asyncCall's boolean, not a service status.
        */
       public  boolean    async_createImportantEvent( Promoter promoter,
               String title,
               String content,
               java.util.ArrayList<AttenderInfo> attenders,
               boolean is_all,
               String place,
               int event_type,
               int level,
               String users,
               java.util.ArrayList<Attachment> attachments,
               CreateImportantEventCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "createImportantEvent",  __packCreateImportantEvent( promoter,
                title,
                content,
                attenders,
                is_all,
                place,
                event_type,
                level,
                users,
                attachments),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //上传附件
    public static byte[] __packUploadAttachment( String attach_name,
              String city_token,
              String user_token,
              byte[] content,
              String des )
    {
          // Builds the uploadAttachment body. All five fields are always written, in the order
          // attach_name, city_token, user_token, content, des.
          PackData pkData = new PackData();
          // The constant 6 is one count byte plus five tag bytes. Example: values encoding to a,
          // b, c, d and e bytes give a buffer of a+b+c+d+e+6.
          int len = PackData.getSize(attach_name)+6+PackData.getSize(city_token)+PackData.getSize(user_token)+PackData.getSize(content)+PackData.getSize(des);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          // The count is fixed at 5 because no field here is ever trimmed.
          pkData.packByte((byte)(5));

          pkData.packByte((byte)(3));
          pkData.packString(attach_name);
          pkData.packByte((byte)(3));
          pkData.packString(city_token);
          pkData.packByte((byte)(3));
          pkData.packString(user_token);
          // content is written with packBytes under its own tag, unlike the four string fields
          // around it.
          pkData.packByte((byte)(8));
          pkData.packBytes(content);
          pkData.packByte((byte)(3));
          pkData.packString(des);

          return body;
      }

      /**
       * Decodes the reply to uploadAttachment into attach_id. It needs at least one field, and
       * that field's tag must match the one expected before unpackString.
       */
      public static int __unpackUploadAttachment( ResponseNode response, MutableString attach_id)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          // Fallback error returned when the status was 0 but the id could not be decoded.
          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              // The first field's tag is checked before it is read as a string. A reply whose
              // first field is another kind fails the decode instead of being misread.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(3))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              // attach_id is set only after the string decodes. Any earlier failure leaves the
              // holder unchanged.
              attach_id.set(pkData.unpackString());
              return rc;
          }
          catch (PackException ex)
          {
              // Example: status 0 with a missing field count returns -90006, while status 7 with
              // the same fault returns 7.
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 上传附件    
      * para[in] - 
      * attach_name 
      * city_token
      * user_token
      * content 
      * des
      * para[out] - 
      * attach_id 
      * 返回:0:成功，其它失败 
      */
      public  int    uploadAttachment( String attach_name,
              String city_token,
              String user_token,
              byte[] content,
              String des,
              MutableString attach_id)
      {
        // Short form with the default 10000 and true.
        return uploadAttachment( attach_name,
                city_token,
                user_token,
                content,
                des,
                attach_id,
                10000, true);
      }

       /**
        * Synchronous upload. The whole content array is copied into the one request body before
        * invoke runs, so the body is larger than content by the encoding of all five fields.
        */
       public  int    uploadAttachment( String attach_name,
              String city_token,
              String user_token,
              byte[] content,
              String des,
              MutableString attach_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           // The id is decoded into attach_id only when the transport code is 0 and the payload
           // carries the field.
           return __unpackUploadAttachment(invoke("Task", "uploadAttachment",  __packUploadAttachment( attach_name,
                city_token,
                user_token,
                content,
                des),
               timeout_ms, is_drop_on_timeout), attach_id );
      }

      /**
       * Async upload using the default timeout arguments.
       */
      public  boolean    async_uploadAttachment( String attach_name,
              String city_token,
              String user_token,
              byte[] content,
              String des,
            UploadAttachmentCallback user_cb)
      {
        return async_uploadAttachment( attach_name,
                city_token,
                user_token,
                content,
                des,
                user_cb,
                10000, true);
      }

       /**
        * The body, including the file bytes, is fully built before asyncCall is reached, so a
        * large content is held twice while this runs.
        */
       public  boolean    async_uploadAttachment( String attach_name,
              String city_token,
              String user_token,
              byte[] content,
              String des,
              UploadAttachmentCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "uploadAttachment",  __packUploadAttachment( attach_name,
                city_token,
                user_token,
                content,
                des),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //下载附件
    public static byte[] __packDownloadAttachment( String attach_id,
              String user_token )
    {
          // Two string fields, attach_id then user_token. The constant 3 is the count byte and
          // their two tags.
          PackData pkData = new PackData();
          int len = PackData.getSize(attach_id)+3+PackData.getSize(user_token);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          // The count is always 2, because neither field is optional.
          pkData.packByte((byte)(2));

          pkData.packByte((byte)(3));
          pkData.packString(attach_id);
          pkData.packByte((byte)(3));
          pkData.packString(user_token);

          return body;
      }

      /**
       * Decodes the downloadAttachment reply into content. It needs one field whose tag matches
       * the one checked before unpackBytes.
       */
      public static int __unpackDownloadAttachment( ResponseNode response, MutableByteArray content)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          // Error code returned when the status was 0 but the bytes could not be decoded.
          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              // A reply whose first field carries another tag is rejected before any bytes are
              // read.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(8))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              // content receives the decoded array only on success. Earlier failures leave its
              // previous contents alone.
              content.set(pkData.unpackBytes());
              return rc;
          }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 下载附件    
      * para[in] - 
      * attach_id 
      * user_token
      * para[out] - 
      * content 
      * 返回:0:成功，其它失败 
      */
      public  int    downloadAttachment( String attach_id,
              String user_token,
              MutableByteArray content)
      {
        // Short form with the default timeout arguments.
        return downloadAttachment( attach_id,
                user_token,
                content,
                10000, true);
      }

       /**
        * content is set whenever the bytes field decodes. This can happen even when the server
        * status is nonzero, so callers should check the returned int before trusting content.
        */
       public  int    downloadAttachment( String attach_id,
              String user_token,
              MutableByteArray content,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackDownloadAttachment(invoke("Task", "downloadAttachment",  __packDownloadAttachment( attach_id,
                user_token),
               timeout_ms, is_drop_on_timeout), content );
      }

      /**
       * Async download using the default 10000 and true.
       */
      public  boolean    async_downloadAttachment( String attach_id,
              String user_token,
            DownloadAttachmentCallback user_cb)
      {
        return async_downloadAttachment( attach_id,
                user_token,
                user_cb,
                10000, true);
      }

       /**
        * The request is packed here and passed with user_cb to asyncCall, whose boolean is
        * returned.
        */
       public  boolean    async_downloadAttachment( String attach_id,
              String user_token,
              DownloadAttachmentCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "downloadAttachment",  __packDownloadAttachment( attach_id,
                user_token),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //客户端获取通告的概要信息
    public static byte[] __packGetAnnouIntro( long last_id,
              int getcount,
              boolean is_before )
    {
          // Paging request for getAnnouIntro. It always writes three fields: last_id, getcount and
          // is_before.
          PackData pkData = new PackData();
          // The constant 5 is the count byte, three tag bytes and one byte for the boolean, which
          // has no getSize term. Example with getcount 20: getSize(last_id) + getSize(20) + 5.
          int len = PackData.getSize(last_id)+5+PackData.getSize(getcount);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          // Fixed count of 3.
          pkData.packByte((byte)(3));

          pkData.packByte((byte)(2));
          pkData.packLong(last_id);
          pkData.packByte((byte)(2));
          pkData.packInt(getcount);
          pkData.packByte((byte)(1));
          pkData.packBool(is_before);

          return body;
      }

      /**
       * Appends the decoded Announcement entries to intro. The list is not cleared first, so a
       * reused list ends up holding old and new entries together.
       */
      public static int __unpackGetAnnouIntro( ResponseNode response, java.util.ArrayList<Announcement> intro)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              // The first field must carry the list tag. Its element count follows directly.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            // The element count comes straight after the list tag.
                            int count = pkData.unpackInt();
                            // Counts below 0 or above 10485760 are a length error, caught before
                            // ensureCapacity runs. A corrupt count therefore cannot request a huge
                            // allocation.
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            // Pre-sizes the list for the number of elements just validated.
                            intro.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              Announcement __tmpStruct = new Announcement();
                              // Each Announcement decodes its own fields from the shared stream.
                              // If one fails midway, the elements added so far stay in intro.
                              __tmpStruct.unpackData(pkData);
                              intro.add(__tmpStruct);
                          }
                            // Reached only after every element decoded. rc is still the server
                            // status, which may be nonzero.
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 客户端获取通告的概要信息    
      * para[in] - 
      * last_id 
      * getcount 
      * is_before 
      * para[out] - 
      * intro 
      * 返回:0:成功，其它失败 
      */
      public  int    getAnnouIntro( long last_id,
              int getcount,
              boolean is_before,
              java.util.ArrayList<Announcement> intro)
      {
        // Short form with the default timeout arguments.
        return getAnnouIntro( last_id,
                getcount,
                is_before,
                intro,
                10000, true);
      }

       /**
        * Synchronous page fetch. The server status is returned, and the entries are appended to
        * intro.
        */
       public  int    getAnnouIntro( long last_id,
              int getcount,
              boolean is_before,
              java.util.ArrayList<Announcement> intro,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetAnnouIntro(invoke("Task", "getAnnouIntro",  __packGetAnnouIntro( last_id,
                getcount,
                is_before),
               timeout_ms, is_drop_on_timeout), intro );
      }

      /**
       * Async short form with the default 10000 and true.
       */
      public  boolean    async_getAnnouIntro( long last_id,
              int getcount,
              boolean is_before,
            GetAnnouIntroCallback user_cb)
      {
        return async_getAnnouIntro( last_id,
                getcount,
                is_before,
                user_cb,
                10000, true);
      }

       /**
        * last_id, getcount and is_before are packed before asyncCall runs. The boolean result
        * reflects only asyncCall.
        */
       public  boolean    async_getAnnouIntro( long last_id,
              int getcount,
              boolean is_before,
              GetAnnouIntroCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getAnnouIntro",  __packGetAnnouIntro( last_id,
                getcount,
                is_before),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //客户端获取通告的内容
    public static byte[] __packGetAnnouContent( long id,
              long content_id )
    {
          // Two longs, id then content_id. The constant 3 is the count byte and two tags.
          PackData pkData = new PackData();
          int len = PackData.getSize(id)+3+PackData.getSize(content_id);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          // Fixed count of 2.
          pkData.packByte((byte)(2));

          pkData.packByte((byte)(2));
          pkData.packLong(id);
          pkData.packByte((byte)(2));
          pkData.packLong(content_id);

          return body;
      }

      /**
       * Decodes the bytes field into content, with the same checks as the downloadAttachment
       * reply.
       */
      public static int __unpackGetAnnouContent( ResponseNode response, MutableByteArray content)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              // The tag must match the one expected before unpackBytes, or the decode fails
              // without touching content.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(8))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              // Set only on success. On failure, content keeps its old value.
              content.set(pkData.unpackBytes());
              return rc;
          }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 客户端获取通告的内容    
      * para[in] - 
      * id 
      * content_id 
      * para[out] - 
      * content 
      * 返回:0:成功，其它失败 
      */
      public  int    getAnnouContent( long id,
              long content_id,
              MutableByteArray content)
      {
        // Short form with the default timeout arguments.
        return getAnnouContent( id,
                content_id,
                content,
                10000, true);
      }

       /**
        * Returns the status. content is updated only when the bytes field decoded.
        */
       public  int    getAnnouContent( long id,
              long content_id,
              MutableByteArray content,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetAnnouContent(invoke("Task", "getAnnouContent",  __packGetAnnouContent( id,
                content_id),
               timeout_ms, is_drop_on_timeout), content );
      }

      /**
       * Async short form.
       */
      public  boolean    async_getAnnouContent( long id,
              long content_id,
            GetAnnouContentCallback user_cb)
      {
        return async_getAnnouContent( id,
                content_id,
                user_cb,
                10000, true);
      }

       /**
        * Packs id and content_id on the caller's thread and returns asyncCall's boolean.
        */
       public  boolean    async_getAnnouContent( long id,
              long content_id,
              GetAnnouContentCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getAnnouContent",  __packGetAnnouContent( id,
                content_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packGetAnnouIntroById( long employee_id,
               long announce_id )
    {
          // Two longs, employee_id then announce_id. The count is 2, and the constant 3 is the
          // count byte and two tags.
          PackData pkData = new PackData();
          int len = PackData.getSize(employee_id)+3+PackData.getSize(announce_id);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(2));

          pkData.packByte((byte)(2));
          pkData.packLong(employee_id);
          pkData.packByte((byte)(2));
          pkData.packLong(announce_id);

          return body;
      }

      /**
       * Decodes a single struct field into the caller's Announcement. The count and tag are
       * checked before the struct is read.
       */
      public static int __unpackGetAnnouIntroById( ResponseNode response, Announcement announ)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              // The first field must carry the struct tag. Anything else fails with the type-match
              // error.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(6))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              if (null == announ)
              {
                announ =  new Announcement();

              }
              // The Announcement reads its own fields from the stream, starting right after the
              // tag.
              announ.unpackData(pkData);
              return rc;
          }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * para[in] - 
      * employee_id 
      * announce_id 
      * para[out] - 
      * announ 
      * 返回:0:成功，其它失败 
      */
      public  int    getAnnouIntroById( long employee_id,
              long announce_id,
              Announcement announ)
      {
        // Short form with the default timeout arguments.
        return getAnnouIntroById( employee_id,
                announce_id,
                announ,
                10000, true);
      }

       /**
        * Synchronous lookup by employee_id and announce_id. The result is filled into announ.
        */
       public  int    getAnnouIntroById( long employee_id,
              long announce_id,
              Announcement announ,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetAnnouIntroById(invoke("Task", "getAnnouIntroById",  __packGetAnnouIntroById( employee_id,
                announce_id),
               timeout_ms, is_drop_on_timeout), announ );
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_getAnnouIntroById( long employee_id,
              long announce_id,
            GetAnnouIntroByIdCallback user_cb)
      {
        return async_getAnnouIntroById( employee_id,
                announce_id,
                user_cb,
                10000, true);
      }

       /**
        * Both ids are packed before asyncCall is called.
        */
       public  boolean    async_getAnnouIntroById( long employee_id,
              long announce_id,
              GetAnnouIntroByIdCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getAnnouIntroById",  __packGetAnnouIntroById( employee_id,
                announce_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packDelAnnouByEmployee(  long employee_id)
    {
          // One long field. len is getSize(employee_id) + 2, for the count byte and its tag.
          PackData pkData = new PackData();
          int len = PackData.getSize(employee_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          // Fixed count of 1.
          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(employee_id);

          return body;
      }

      /**
       * Replies to this call carry only a status. After a zero transport code, the status int is
       * the whole result, and any payload after it is ignored.
       */
      public static int __unpackDelAnnouByEmployee( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              // Unreadable status. There is no output holder here, so this code is the whole
              // outcome.
              return -90006;
          }

          // Whatever status the server wrote is returned unchanged.
          return rc;
      }

   
      /**
      * 
      * para[in] - 
      * employee_id 
      * 返回:0:成功，其它失败 
      */
      public  int    delAnnouByEmployee( long employee_id)
      {
        // Short form with the default 10000 and true.
        return delAnnouByEmployee( employee_id,
                10000, true);
      }

       /**
        * Synchronous call with no output beyond the returned status.
        */
       public  int    delAnnouByEmployee( long employee_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackDelAnnouByEmployee(invoke("Task", "delAnnouByEmployee",  __packDelAnnouByEmployee( employee_id),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form.
       */
      public  boolean    async_delAnnouByEmployee( long employee_id,
            DelAnnouByEmployeeCallback user_cb)
      {
        return async_delAnnouByEmployee( employee_id,
                user_cb,
                10000, true);
      }

       /**
        * Packs employee_id and hands the body and callback to asyncCall.
        */
       public  boolean    async_delAnnouByEmployee( long employee_id,
              DelAnnouByEmployeeCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "delAnnouByEmployee",  __packDelAnnouByEmployee( employee_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packDelAnnouIdUnreadSmaller(  long employee_id)
    {
          // Same single-long layout as __packDelAnnouByEmployee, sent under a different method
          // name.
          PackData pkData = new PackData();
          int len = PackData.getSize(employee_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(employee_id);

          return body;
      }

      /**
       * Status-only decode, the same shape as __unpackDelAnnouByEmployee.
       */
      public static int __unpackDelAnnouIdUnreadSmaller( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              // The payload was too short to hold the status int.
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * para[in] - 
      * employee_id 
      * 返回:0:成功，其它失败 
      */
      public  int    delAnnouIdUnreadSmaller( long employee_id)
      {
        // Short form with the default timeout arguments.
        return delAnnouIdUnreadSmaller( employee_id,
                10000, true);
      }

       public  int    delAnnouIdUnreadSmaller( long employee_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           // The returned int is the transport code, the server status, or -90006.
           return __unpackDelAnnouIdUnreadSmaller(invoke("Task", "delAnnouIdUnreadSmaller",  __packDelAnnouIdUnreadSmaller( employee_id),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_delAnnouIdUnreadSmaller( long employee_id,
            DelAnnouIdUnreadSmallerCallback user_cb)
      {
        return async_delAnnouIdUnreadSmaller( employee_id,
                user_cb,
                10000, true);
      }

       /**
        * Body packed here and handed over to asyncCall.
        */
       public  boolean    async_delAnnouIdUnreadSmaller( long employee_id,
              DelAnnouIdUnreadSmallerCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "delAnnouIdUnreadSmaller",  __packDelAnnouIdUnreadSmaller( employee_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //获取所有人的事件概要
    public static byte[] __packGetAllEvent( long last_id,
              int getcount,
              boolean is_before )
    {
          // Paging body with the same layout as getAnnouIntro: long last_id, int getcount, boolean
          // is_before, count 3.
          PackData pkData = new PackData();
          // The constant 5 is the count byte, three tags and the one-byte boolean.
          int len = PackData.getSize(last_id)+5+PackData.getSize(getcount);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(3));

          pkData.packByte((byte)(2));
          pkData.packLong(last_id);
          pkData.packByte((byte)(2));
          pkData.packInt(getcount);
          pkData.packByte((byte)(1));
          pkData.packBool(is_before);

          return body;
      }

      /**
       * Appends EventIntro entries to events after the status, count and list-tag checks. Existing
       * entries are kept.
       */
      public static int __unpackGetAllEvent( ResponseNode response, java.util.ArrayList<EventIntro> events)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count = pkData.unpackInt();
                            // A negative count, for example from a corrupted length, is rejected
                            // just like an oversized one.
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            // Capacity is reserved only after the count passed the bound check.
                            events.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              EventIntro __tmpStruct = new EventIntro();
                              // Each EventIntro reads itself. A failure stops the loop and leaves
                              // the earlier entries in events.
                              __tmpStruct.unpackData(pkData);
                              events.add(__tmpStruct);
                          }
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获取所有人的事件概要    
      * para[in] - 
      * last_id 上一个事件id
      * getcount 获取数量
      * before true向前获取
      * para[out] - 
      * events 事件概要
      * 返回:0:成功，其它失败 
      */
      public  int    getAllEvent( long last_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events)
      {
        // before goes out as the is_before field, the third on the wire. Only its position
        // matters, not its name.
        return getAllEvent( last_id,
                getcount,
                before,
                events,
                10000, true);
      }

       /**
        * Synchronous fetch. New entries are appended to events.
        */
       public  int    getAllEvent( long last_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetAllEvent(invoke("Task", "getAllEvent",  __packGetAllEvent( last_id,
                getcount,
                before),
               timeout_ms, is_drop_on_timeout), events );
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_getAllEvent( long last_id,
              int getcount,
              boolean before,
            GetAllEventCallback user_cb)
      {
        return async_getAllEvent( last_id,
                getcount,
                before,
                user_cb,
                10000, true);
      }

       /**
        * Packs the three paging fields and returns asyncCall's boolean.
        */
       public  boolean    async_getAllEvent( long last_id,
              int getcount,
              boolean before,
              GetAllEventCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getAllEvent",  __packGetAllEvent( last_id,
                getcount,
                before),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //按照ref_id 查询
    public static byte[] __packGetAllEventByRefId( long ref_id,
              int getcount,
              boolean is_before )
    {
          // Same three-field layout as __packGetAllEvent, except the first long is ref_id.
          PackData pkData = new PackData();
          // The constant 5 is again the count byte, three tags and the boolean byte.
          int len = PackData.getSize(ref_id)+5+PackData.getSize(getcount);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(3));

          pkData.packByte((byte)(2));
          pkData.packLong(ref_id);
          pkData.packByte((byte)(2));
          pkData.packInt(getcount);
          pkData.packByte((byte)(1));
          pkData.packBool(is_before);

          return body;
      }

      /**
       * Decodes exactly like __unpackGetAllEvent: a list of EventIntro appended to events.
       */
      public static int __unpackGetAllEventByRefId( ResponseNode response, java.util.ArrayList<EventIntro> events)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count = pkData.unpackInt();
                            // Bound check on the list size, raised as a length error before any
                            // allocation.
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            events.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              EventIntro __tmpStruct = new EventIntro();
                              __tmpStruct.unpackData(pkData);
                              events.add(__tmpStruct);
                          }
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 按照ref_id 查询    
      * para[in] - 
      * ref_id 
      * getcount 获取数量
      * before true向前获取
      * para[out] - 
      * events 事件概要
      * 返回:0:成功，其它失败 
      */
      public  int    getAllEventByRefId( long ref_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events)
      {
        // Short form with the default timeout arguments.
        return getAllEventByRefId( ref_id,
                getcount,
                before,
                events,
                10000, true);
      }

       /**
        * Synchronous query by ref_id. The results are appended to events.
        */
       public  int    getAllEventByRefId( long ref_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetAllEventByRefId(invoke("Task", "getAllEventByRefId",  __packGetAllEventByRefId( ref_id,
                getcount,
                before),
               timeout_ms, is_drop_on_timeout), events );
      }

      /**
       * Async short form.
       */
      public  boolean    async_getAllEventByRefId( long ref_id,
              int getcount,
              boolean before,
            GetAllEventByRefIdCallback user_cb)
      {
        return async_getAllEventByRefId( ref_id,
                getcount,
                before,
                user_cb,
                10000, true);
      }

       /**
        * Packs ref_id, getcount and is_before before asyncCall runs.
        */
       public  boolean    async_getAllEventByRefId( long ref_id,
              int getcount,
              boolean before,
              GetAllEventByRefIdCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getAllEventByRefId",  __packGetAllEventByRefId( ref_id,
                getcount,
                before),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //获取事件列表，按照要录入的人来进行查询
    public static byte[] __packGetEventToMe( long last_id,
              int getcount,
              boolean is_before )
    {
          // Same paging layout as __packGetAllEvent, sent as getEventToMe.
          PackData pkData = new PackData();
          int len = PackData.getSize(last_id)+5+PackData.getSize(getcount);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          // Three fields, none optional.
          pkData.packByte((byte)(3));

          pkData.packByte((byte)(2));
          pkData.packLong(last_id);
          pkData.packByte((byte)(2));
          pkData.packInt(getcount);
          pkData.packByte((byte)(1));
          pkData.packBool(is_before);

          return body;
      }

      /**
       * Appends EventIntro entries to events. An error partway through keeps the entries already
       * read.
       */
      public static int __unpackGetEventToMe( ResponseNode response, java.util.ArrayList<EventIntro> events)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count = pkData.unpackInt();
                            // Rejects a count outside 0..10485760 as a length error.
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            events.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              EventIntro __tmpStruct = new EventIntro();
                              __tmpStruct.unpackData(pkData);
                              events.add(__tmpStruct);
                          }
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获取事件列表，按照要录入的人来进行查询    
      * para[in] - 
      * last_id 上一个事件id
      * getcount 获取数量
      * before true向前获取
      * para[out] - 
      * events 事件概要
      * 返回:0:成功，其它失败 
      */
      public  int    getEventToMe( long last_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events)
      {
        // Short form with the default 10000 and true.
        return getEventToMe( last_id,
                getcount,
                before,
                events,
                10000, true);
      }

       /**
        * Synchronous call. The return value is the status, and the entries go into events.
        */
       public  int    getEventToMe( long last_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetEventToMe(invoke("Task", "getEventToMe",  __packGetEventToMe( last_id,
                getcount,
                before),
               timeout_ms, is_drop_on_timeout), events );
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_getEventToMe( long last_id,
              int getcount,
              boolean before,
            GetEventToMeCallback user_cb)
      {
        return async_getEventToMe( last_id,
                getcount,
                before,
                user_cb,
                10000, true);
      }

       /**
        * Body packed on this thread, then passed to asyncCall with user_cb.
        */
       public  boolean    async_getEventToMe( long last_id,
              int getcount,
              boolean before,
              GetEventToMeCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getEventToMe",  __packGetEventToMe( last_id,
                getcount,
                before),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //获取事件列表，按照要录入的人来进行查询
    public static byte[] __packGetEventToMeV2( long last_id,
              int getcount,
              boolean my_invited,
              boolean is_before )
    {
          // Four fields: last_id, getcount, my_invited, is_before. The constant 7 is the count
          // byte, four tags and two one-byte booleans.
          PackData pkData = new PackData();
          int len = PackData.getSize(last_id)+7+PackData.getSize(getcount);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          // my_invited sits third, before is_before. Swapping the two boolean arguments compiles
          // and silently sends swapped flags.
          pkData.packByte((byte)(4));

          pkData.packByte((byte)(2));
          pkData.packLong(last_id);
          pkData.packByte((byte)(2));
          pkData.packInt(getcount);
          pkData.packByte((byte)(1));
          pkData.packBool(my_invited);
          pkData.packByte((byte)(1));
          pkData.packBool(is_before);

          return body;
      }

      /**
       * Decodes the same EventIntro list shape as the other event queries.
       */
      public static int __unpackGetEventToMeV2( ResponseNode response, java.util.ArrayList<EventIntro> events)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count = pkData.unpackInt();
                            // Bound check on the element count before any allocation.
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            events.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              EventIntro __tmpStruct = new EventIntro();
                              __tmpStruct.unpackData(pkData);
                              events.add(__tmpStruct);
                          }
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获取事件列表，按照要录入的人来进行查询    
      * para[in] - 
      * last_id 上一个事件id
      * getcount 获取数量
      * my_invited 显示我受邀，还是人受邀
      * before true向前获取
      * para[out] - 
      * events 事件概要
      * 返回:0:成功，其它失败 
      */
      public  int    getEventToMeV2( long last_id,
              int getcount,
              boolean my_invited,
              boolean before,
              java.util.ArrayList<EventIntro> events)
      {
        // Short form with the default timeout arguments. The adjacent booleans keep the order
        // my_invited then before.
        return getEventToMeV2( last_id,
                getcount,
                my_invited,
                before,
                events,
                10000, true);
      }

       /**
        * Synchronous V2 query. The results are appended to events.
        */
       public  int    getEventToMeV2( long last_id,
              int getcount,
              boolean my_invited,
              boolean before,
              java.util.ArrayList<EventIntro> events,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetEventToMeV2(invoke("Task", "getEventToMeV2",  __packGetEventToMeV2( last_id,
                getcount,
                my_invited,
                before),
               timeout_ms, is_drop_on_timeout), events );
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_getEventToMeV2( long last_id,
              int getcount,
              boolean my_invited,
              boolean before,
            GetEventToMeV2Callback user_cb)
      {
        return async_getEventToMeV2( last_id,
                getcount,
                my_invited,
                before,
                user_cb,
                10000, true);
      }

       /**
        * Packs all four fields before asyncCall runs.
        */
       public  boolean    async_getEventToMeV2( long last_id,
              int getcount,
              boolean my_invited,
              boolean before,
              GetEventToMeV2Callback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getEventToMeV2",  __packGetEventToMeV2( last_id,
                getcount,
                my_invited,
                before),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //按照ref_id 查询
    public static byte[] __packGetEventToMeByRefId( long ref_id,
              int getcount,
              boolean is_before )
    {
          // Paging layout keyed by ref_id, count 3, sent as getEventToMeByRefId.
          PackData pkData = new PackData();
          // The constant 5 is the count byte, three tags and the boolean byte.
          int len = PackData.getSize(ref_id)+5+PackData.getSize(getcount);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(3));

          pkData.packByte((byte)(2));
          pkData.packLong(ref_id);
          pkData.packByte((byte)(2));
          pkData.packInt(getcount);
          pkData.packByte((byte)(1));
          pkData.packBool(is_before);

          return body;
      }

      /**
       * Appends EventIntro entries to events after the usual checks.
       */
      public static int __unpackGetEventToMeByRefId( ResponseNode response, java.util.ArrayList<EventIntro> events)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count = pkData.unpackInt();
                            // Counts outside 0..10485760 raise a length error.
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            events.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              EventIntro __tmpStruct = new EventIntro();
                              __tmpStruct.unpackData(pkData);
                              events.add(__tmpStruct);
                          }
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 按照ref_id 查询    
      * para[in] - 
      * ref_id 
      * getcount 获取数量
      * before 向前获取
      * para[out] - 
      * events 事件概要
      * 返回:0:成功，其它失败 
      */
      public  int    getEventToMeByRefId( long ref_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events)
      {
        // Short form with the default timeout arguments.
        return getEventToMeByRefId( ref_id,
                getcount,
                before,
                events,
                10000, true);
      }

       /**
        * Synchronous call. The status is returned and the entries are appended.
        */
       public  int    getEventToMeByRefId( long ref_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetEventToMeByRefId(invoke("Task", "getEventToMeByRefId",  __packGetEventToMeByRefId( ref_id,
                getcount,
                before),
               timeout_ms, is_drop_on_timeout), events );
      }

      /**
       * Async short form.
       */
      public  boolean    async_getEventToMeByRefId( long ref_id,
              int getcount,
              boolean before,
            GetEventToMeByRefIdCallback user_cb)
      {
        return async_getEventToMeByRefId( ref_id,
                getcount,
                before,
                user_cb,
                10000, true);
      }

       /**
        * Body built here and handed to asyncCall.
        */
       public  boolean    async_getEventToMeByRefId( long ref_id,
              int getcount,
              boolean before,
              GetEventToMeByRefIdCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getEventToMeByRefId",  __packGetEventToMeByRefId( ref_id,
                getcount,
                before),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //获取事件列表，按照我发布的人来进行查询
    public static byte[] __packGetEventFromMe( long last_id,
              int getcount,
              boolean is_before )
    {
          // Paging body: long last_id, int getcount, boolean is_before, count 3.
          PackData pkData = new PackData();
          int len = PackData.getSize(last_id)+5+PackData.getSize(getcount);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(3));

          pkData.packByte((byte)(2));
          pkData.packLong(last_id);
          pkData.packByte((byte)(2));
          pkData.packInt(getcount);
          pkData.packByte((byte)(1));
          pkData.packBool(is_before);

          return body;
      }

      /**
       * Decodes the EventIntro list reply into events without clearing the list first.
       */
      public static int __unpackGetEventFromMe( ResponseNode response, java.util.ArrayList<EventIntro> events)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count = pkData.unpackInt();
                            // Bound check before allocation.
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            events.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              EventIntro __tmpStruct = new EventIntro();
                              __tmpStruct.unpackData(pkData);
                              events.add(__tmpStruct);
                          }
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获取事件列表，按照我发布的人来进行查询    
      * para[in] - 
      * last_id 上一个事件id
      * getcount 获取数量
      * before true向前获取
      * para[out] - 
      * events 事件概要
      * 返回:0:成功，其它失败 
      */
      public  int    getEventFromMe( long last_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events)
      {
        // Short form with the default 10000 and true.
        return getEventFromMe( last_id,
                getcount,
                before,
                events,
                10000, true);
      }

       /**
        * Synchronous call returning the status.
        */
       public  int    getEventFromMe( long last_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetEventFromMe(invoke("Task", "getEventFromMe",  __packGetEventFromMe( last_id,
                getcount,
                before),
               timeout_ms, is_drop_on_timeout), events );
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_getEventFromMe( long last_id,
              int getcount,
              boolean before,
            GetEventFromMeCallback user_cb)
      {
        return async_getEventFromMe( last_id,
                getcount,
                before,
                user_cb,
                10000, true);
      }

       /**
        * Packs the paging fields and returns asyncCall's boolean.
        */
       public  boolean    async_getEventFromMe( long last_id,
              int getcount,
              boolean before,
              GetEventFromMeCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getEventFromMe",  __packGetEventFromMe( last_id,
                getcount,
                before),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //按照ref_id 查询
    public static byte[] __packGetEventFromMeByRefId( long ref_id,
              int getcount,
              boolean is_before )
    {
          // ref_id, getcount and is_before, count 3. len is getSize(ref_id) + getSize(getcount) +
          // 5.
          PackData pkData = new PackData();
          int len = PackData.getSize(ref_id)+5+PackData.getSize(getcount);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(3));

          pkData.packByte((byte)(2));
          pkData.packLong(ref_id);
          pkData.packByte((byte)(2));
          pkData.packInt(getcount);
          pkData.packByte((byte)(1));
          pkData.packBool(is_before);

          return body;
      }

      /**
       * Same EventIntro list decode as __unpackGetEventFromMe.
       */
      public static int __unpackGetEventFromMeByRefId( ResponseNode response, java.util.ArrayList<EventIntro> events)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count = pkData.unpackInt();
                            // Rejects out-of-range element counts.
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            events.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              EventIntro __tmpStruct = new EventIntro();
                              __tmpStruct.unpackData(pkData);
                              events.add(__tmpStruct);
                          }
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 按照ref_id 查询    
      * para[in] - 
      * ref_id 
      * getcount 获取数量
      * before 向前获取
      * para[out] - 
      * events 事件概要
      * 返回:0:成功，其它失败 
      */
      public  int    getEventFromMeByRefId( long ref_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events)
      {
        // Short form with the default timeout arguments.
        return getEventFromMeByRefId( ref_id,
                getcount,
                before,
                events,
                10000, true);
      }

       /**
        * Synchronous call. The entries are appended to events.
        */
       public  int    getEventFromMeByRefId( long ref_id,
              int getcount,
              boolean before,
              java.util.ArrayList<EventIntro> events,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetEventFromMeByRefId(invoke("Task", "getEventFromMeByRefId",  __packGetEventFromMeByRefId( ref_id,
                getcount,
                before),
               timeout_ms, is_drop_on_timeout), events );
      }

      /**
       * Async short form.
       */
      public  boolean    async_getEventFromMeByRefId( long ref_id,
              int getcount,
              boolean before,
            GetEventFromMeByRefIdCallback user_cb)
      {
        return async_getEventFromMeByRefId( ref_id,
                getcount,
                before,
                user_cb,
                10000, true);
      }

       /**
        * Body packed before asyncCall runs.
        */
       public  boolean    async_getEventFromMeByRefId( long ref_id,
              int getcount,
              boolean before,
              GetEventFromMeByRefIdCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getEventFromMeByRefId",  __packGetEventFromMeByRefId( ref_id,
                getcount,
                before),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //获得事件概要
    public static byte[] __packGetEventIntroBy(  long event_id)
    {
          // One long, event_id. len is getSize(event_id) + 2, for the count byte and its tag.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Decodes a single EventIntro struct into intro after the count and tag checks.
       */
      public static int __unpackGetEventIntroBy( ResponseNode response, EventIntro intro)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              // The first field must carry the struct tag before unpackData runs.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(6))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              if (null == intro)
              {
                intro =  new EventIntro();

              }
              // intro reads its fields from the stream that follows the tag.
              intro.unpackData(pkData);
              return rc;
          }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获得事件概要    
      * para[in] - 
      * event_id 
      * para[out] - 
      * intro 
      * 返回:0:成功，其它失败 
      */
      public  int    getEventIntroBy( long event_id,
              EventIntro intro)
      {
        // Short form with the default timeout arguments.
        return getEventIntroBy( event_id,
                intro,
                10000, true);
      }

       /**
        * Synchronous lookup of one event. The fields are filled into intro.
        */
       public  int    getEventIntroBy( long event_id,
              EventIntro intro,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetEventIntroBy(invoke("Task", "getEventIntroBy",  __packGetEventIntroBy( event_id),
               timeout_ms, is_drop_on_timeout), intro );
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_getEventIntroBy( long event_id,
            GetEventIntroByCallback user_cb)
      {
        return async_getEventIntroBy( event_id,
                user_cb,
                10000, true);
      }

       /**
        * Packs event_id and returns asyncCall's boolean.
        */
       public  boolean    async_getEventIntroBy( long event_id,
              GetEventIntroByCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getEventIntroBy",  __packGetEventIntroBy( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packGetEventDetail(  long event_id)
    {
          // Single-long body for getEventDetail, the same shape as __packGetEventIntroBy.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Decodes one EventDetail struct into detail, with a field count of at least 1 and a
       * matching struct tag.
       */
      public static int __unpackGetEventDetail( ResponseNode response, EventDetail detail)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(6))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              if (null == detail)
              {
                detail =  new EventDetail();

              }
              // detail reads its own fields from the stream after the tag.
              detail.unpackData(pkData);
              return rc;
          }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * para[in] - 
      * event_id 
      * para[out] - 
      * detail 
      * 返回:0:成功，其它失败 
      */
      public  int    getEventDetail( long event_id,
              EventDetail detail)
      {
        // Short form with the default timeout arguments.
        return getEventDetail( event_id,
                detail,
                10000, true);
      }

       /**
        * Synchronous call. The reply is decoded into detail.
        */
       public  int    getEventDetail( long event_id,
              EventDetail detail,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetEventDetail(invoke("Task", "getEventDetail",  __packGetEventDetail( event_id),
               timeout_ms, is_drop_on_timeout), detail );
      }

      /**
       * Async short form.
       */
      public  boolean    async_getEventDetail( long event_id,
            GetEventDetailCallback user_cb)
      {
        return async_getEventDetail( event_id,
                user_cb,
                10000, true);
      }

       /**
        * Body packed here, then passed to asyncCall.
        */
       public  boolean    async_getEventDetail( long event_id,
              GetEventDetailCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getEventDetail",  __packGetEventDetail( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //获得所有的接受人列表
    public static byte[] __packGetAllAttenders(  long event_id)
    {
          // One long, event_id, count 1.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Appends EventAttVo entries to attenders. Entries already in the list are kept.
       */
      public static int __unpackGetAllAttenders( ResponseNode response, java.util.ArrayList<EventAttVo> attenders)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count = pkData.unpackInt();
                            // Counts outside 0..10485760 are a length error.
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            // Capacity is reserved after validation.
                            attenders.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              EventAttVo __tmpStruct = new EventAttVo();
                              // Each EventAttVo decodes itself. On failure, the entries read so
                              // far remain.
                              __tmpStruct.unpackData(pkData);
                              attenders.add(__tmpStruct);
                          }
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获得所有的接受人列表    
      * para[in] - 
      * event_id 事件id
      * para[out] - 
      * attenders 接受人列表
      * 返回:0:成功，其它失败 
      */
      public  int    getAllAttenders( long event_id,
              java.util.ArrayList<EventAttVo> attenders)
      {
        // Short form with the default 10000 and true.
        return getAllAttenders( event_id,
                attenders,
                10000, true);
      }

       /**
        * Synchronous call. The result list is appended to attenders.
        */
       public  int    getAllAttenders( long event_id,
              java.util.ArrayList<EventAttVo> attenders,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetAllAttenders(invoke("Task", "getAllAttenders",  __packGetAllAttenders( event_id),
               timeout_ms, is_drop_on_timeout), attenders );
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_getAllAttenders( long event_id,
            GetAllAttendersCallback user_cb)
      {
        return async_getAllAttenders( event_id,
                user_cb,
                10000, true);
      }

       /**
        * event_id is packed before asyncCall.
        */
       public  boolean    async_getAllAttenders( long event_id,
              GetAllAttendersCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getAllAttenders",  __packGetAllAttenders( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //获得确认情况
    public static byte[] __packGetConfirmDetail(  long event_id)
    {
          // One long, event_id, count 1.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Fills four lists in fixed order: confirmed, unconfirmed, agreed, disagreed. Each list
       * follows the previous one's last element directly in the stream.
       */
      public static int __unpackGetConfirmDetail( ResponseNode response, java.util.ArrayList<EventAttVo> confirmed,
                             java.util.ArrayList<EventAttVo> unconfirmed,
                             java.util.ArrayList<EventAttVo> agreed,
                             java.util.ArrayList<EventAttVo> disagreed)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              // Four lists are expected, so a field count under 4 fails before any list is
              // touched.
              if (pkData.unpackByte()<4) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            // First list: count check, then the elements into confirmed.
                            int count = pkData.unpackInt();
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            confirmed.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              EventAttVo __tmpStruct = new EventAttVo();
                              __tmpStruct.unpackData(pkData);
                              confirmed.add(__tmpStruct);
                          }

              // Second list, read right after the last element of confirmed.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            // Its own bound check. A bad count here leaves confirmed already
                            // appended.
                            int count2 = pkData.unpackInt();
                            if ( count2 > 10485760 || count2 < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            unconfirmed.ensureCapacity(count2);

                            for (int i = 0; i < count2; i++)
                            {
                              EventAttVo __tmpStruct = new EventAttVo();
                              __tmpStruct.unpackData(pkData);
                              unconfirmed.add(__tmpStruct);
                          }

              // Third list, into agreed.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count3 = pkData.unpackInt();
                            if ( count3 > 10485760 || count3 < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            agreed.ensureCapacity(count3);

                            for (int i = 0; i < count3; i++)
                            {
                              EventAttVo __tmpStruct = new EventAttVo();
                              __tmpStruct.unpackData(pkData);
                              agreed.add(__tmpStruct);
                          }

              // Fourth list, into disagreed.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count4 = pkData.unpackInt();
                            if ( count4 > 10485760 || count4 < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            disagreed.ensureCapacity(count4);

                            for (int i = 0; i < count4; i++)
                            {
                              EventAttVo __tmpStruct = new EventAttVo();
                              __tmpStruct.unpackData(pkData);
                              disagreed.add(__tmpStruct);
                          }
                            // Reached only when all four lists decoded. A failure in a later list
                            // still leaves the earlier lists appended.
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获得确认情况    
      * para[in] - 
      * event_id 
      * para[out] - 
      * confirmed 已确认
      * unconfirmed 未确认
      * agreed 同意
      * disagreed 不同意
      * 返回:0:成功，其它失败 
      */
      public  int    getConfirmDetail( long event_id,
              java.util.ArrayList<EventAttVo> confirmed,
              java.util.ArrayList<EventAttVo> unconfirmed,
              java.util.ArrayList<EventAttVo> agreed,
              java.util.ArrayList<EventAttVo> disagreed)
      {
        // Short form with the default timeout arguments.
        return getConfirmDetail( event_id,
                confirmed,
                unconfirmed,
                agreed,
                disagreed,
                10000, true);
      }

       public  int    getConfirmDetail( long event_id,
              java.util.ArrayList<EventAttVo> confirmed,
              java.util.ArrayList<EventAttVo> unconfirmed,
              java.util.ArrayList<EventAttVo> agreed,
              java.util.ArrayList<EventAttVo> disagreed,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           // The four output lists reach the decoder in parameter order, which is also the order
           // on the wire.
           return __unpackGetConfirmDetail(invoke("Task", "getConfirmDetail",  __packGetConfirmDetail( event_id),
               timeout_ms, is_drop_on_timeout), confirmed ,
                unconfirmed ,
                agreed ,
                disagreed );
      }

      public  boolean    async_getConfirmDetail( long event_id,
            GetConfirmDetailCallback user_cb)
      {
        // Async short form with defaults.
        return async_getConfirmDetail( event_id,
                user_cb,
                10000, true);
      }

       /**
        * Packs event_id and hands over the callback.
        */
       public  boolean    async_getConfirmDetail( long event_id,
              GetConfirmDetailCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getConfirmDetail",  __packGetConfirmDetail( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //获得确认情况
    public static byte[] __packGetConfirmDetailV2(  long event_id)
    {
          // Same single-long body as __packGetConfirmDetail, sent as getConfirmDetailV2.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Same four-list decode as __unpackGetConfirmDetail, including the requirement of at least
       * four fields.
       */
      public static int __unpackGetConfirmDetailV2( ResponseNode response,
              java.util.ArrayList<EventAttVo> confirmed,
              java.util.ArrayList<EventAttVo> unconfirmed,
              java.util.ArrayList<EventAttVo> agreed,
              java.util.ArrayList<EventAttVo> disagreed)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              // A field count under 4 is a length error.
              if (pkData.unpackByte()<4) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count = pkData.unpackInt();
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            confirmed.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              EventAttVo __tmpStruct = new EventAttVo();
                              __tmpStruct.unpackData(pkData);
                              confirmed.add(__tmpStruct);
                          }

              // Second list follows the first immediately.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count2 = pkData.unpackInt();
                            if ( count2 > 10485760 || count2 < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            unconfirmed.ensureCapacity(count2);

                            for (int i = 0; i < count2; i++)
                            {
                              EventAttVo __tmpStruct = new EventAttVo();
                              __tmpStruct.unpackData(pkData);
                              unconfirmed.add(__tmpStruct);
                          }

              // Third list, into agreed.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count3 = pkData.unpackInt();
                            if ( count3 > 10485760 || count3 < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            agreed.ensureCapacity(count3);

                            for (int i = 0; i < count3; i++)
                            {
                              EventAttVo __tmpStruct = new EventAttVo();
                              __tmpStruct.unpackData(pkData);
                              agreed.add(__tmpStruct);
                          }

              // Fourth list, into disagreed.
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count4 = pkData.unpackInt();
                            if ( count4 > 10485760 || count4 < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            disagreed.ensureCapacity(count4);

                            for (int i = 0; i < count4; i++)
                            {
                              EventAttVo __tmpStruct = new EventAttVo();
                              __tmpStruct.unpackData(pkData);
                              disagreed.add(__tmpStruct);
                          }
                            // All four lists decoded. rc is the server status.
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获得确认情况    
      * para[in] - 
      * event_id 
      * para[out] - 
      * confirmed 已确认
      * unconfirmed 未确认
      * agreed 同意
      * disagreed 不同意
      * 返回:0:成功，其它失败 
      */
      public  int    getConfirmDetailV2( long event_id,
              java.util.ArrayList<EventAttVo> confirmed,
              java.util.ArrayList<EventAttVo> unconfirmed,
              java.util.ArrayList<EventAttVo> agreed,
              java.util.ArrayList<EventAttVo> disagreed)
      {
        // Short form with the default 10000 and true.
        return getConfirmDetailV2( event_id,
                confirmed,
                unconfirmed,
                agreed,
                disagreed,
                10000, true);
      }

       public  int    getConfirmDetailV2( long event_id,
              java.util.ArrayList<EventAttVo> confirmed,
              java.util.ArrayList<EventAttVo> unconfirmed,
              java.util.ArrayList<EventAttVo> agreed,
              java.util.ArrayList<EventAttVo> disagreed,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           // The output lists are passed through in wire order.
           return __unpackGetConfirmDetailV2(invoke("Task", "getConfirmDetailV2",  __packGetConfirmDetailV2( event_id),
               timeout_ms, is_drop_on_timeout), confirmed ,
                unconfirmed ,
                agreed ,
                disagreed );
      }

      public  boolean    async_getConfirmDetailV2( long event_id,
            GetConfirmDetailV2Callback user_cb)
      {
        // Async short form.
        return async_getConfirmDetailV2( event_id,
                user_cb,
                10000, true);
      }

       /**
        * event_id packed before asyncCall.
        */
       public  boolean    async_getConfirmDetailV2( long event_id,
              GetConfirmDetailV2Callback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getConfirmDetailV2",  __packGetConfirmDetailV2( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packCloseImportantEvent(  long event_id)
    {
          // One long, event_id, count 1, for closeImportantEvent.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Status-only reply. No output holder is filled.
       */
      public static int __unpackCloseImportantEvent( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              // The status int could not be read.
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * para[in] - 
      * event_id 
      * 返回:0:成功，其它失败 
      */
      public  int    closeImportantEvent( long event_id)
      {
        // Short form with the default timeout arguments.
        return closeImportantEvent( event_id,
                10000, true);
      }

       /**
        * Synchronous call. The result is the transport code, the server status, or -90006.
        */
       public  int    closeImportantEvent( long event_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackCloseImportantEvent(invoke("Task", "closeImportantEvent",  __packCloseImportantEvent( event_id),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_closeImportantEvent( long event_id,
            CloseImportantEventCallback user_cb)
      {
        return async_closeImportantEvent( event_id,
                user_cb,
                10000, true);
      }

       /**
        * Body packed here and passed to asyncCall.
        */
       public  boolean    async_closeImportantEvent( long event_id,
              CloseImportantEventCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "closeImportantEvent",  __packCloseImportantEvent( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //用户阅读事件
    public static byte[] __packRead(  long event_id)
    {
          // One long, event_id, sent as read.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Status-only decode for read.
       */
      public static int __unpackRead( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * 用户阅读事件    
      * para[in] - 
      * event_id 
      * 返回:0:成功，其它失败 
      */
      public  int    read( long event_id)
      {
        // Short form with the default timeout arguments.
        return read( event_id,
                10000, true);
      }

       /**
        * Synchronous read. Only the status comes back.
        */
       public  int    read( long event_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackRead(invoke("Task", "read",  __packRead( event_id),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form.
       */
      public  boolean    async_read( long event_id,
            ReadCallback user_cb)
      {
        return async_read( event_id,
                user_cb,
                10000, true);
      }

       /**
        * Packs event_id and returns asyncCall's boolean.
        */
       public  boolean    async_read( long event_id,
              ReadCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "read",  __packRead( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //用户确认事件
    public static byte[] __packConfirm(  long event_id)
    {
          // One long, event_id, sent as confirm.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Status-only decode for confirm.
       */
      public static int __unpackConfirm( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * 用户确认事件    
      * para[in] - 
      * event_id 
      * 返回:0:成功，其它失败 
      */
      public  int    confirm( long event_id)
      {
        // Short form with the default 10000 and true.
        return confirm( event_id,
                10000, true);
      }

       /**
        * Synchronous confirm returning the status.
        */
       public  int    confirm( long event_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackConfirm(invoke("Task", "confirm",  __packConfirm( event_id),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_confirm( long event_id,
            ConfirmCallback user_cb)
      {
        return async_confirm( event_id,
                user_cb,
                10000, true);
      }

       /**
        * Body packed before asyncCall runs.
        */
       public  boolean    async_confirm( long event_id,
              ConfirmCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "confirm",  __packConfirm( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packConfirmAndReply(  long event_id,
               String content )
    {
          // Two fields, event_id then the content string, count 2.
          PackData pkData = new PackData();
          // The constant 3 is the count byte and two tags. Example: an empty content adds only
          // getSize("") to getSize(event_id) + 3.
          int len = PackData.getSize(event_id)+3+PackData.getSize(content);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(2));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);
          pkData.packByte((byte)(3));
          pkData.packString(content);

          return body;
      }

      /**
       * Status-only decode for confirmAndReply.
       */
      public static int __unpackConfirmAndReply( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * para[in] - 
      * event_id 
      * content 
      * 返回:0:成功，其它失败 
      */
      public  int    confirmAndReply( long event_id,
               String content)
      {
        // Short form with the default timeout arguments.
        return confirmAndReply( event_id,
                content,
                10000, true);
      }

       /**
        * Synchronous call sending event_id and content.
        */
       public  int    confirmAndReply( long event_id,
               String content,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackConfirmAndReply(invoke("Task", "confirmAndReply",  __packConfirmAndReply( event_id,
                content),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form.
       */
      public  boolean    async_confirmAndReply( long event_id,
               String content,
            ConfirmAndReplyCallback user_cb)
      {
        return async_confirmAndReply( event_id,
                content,
                user_cb,
                10000, true);
      }

       /**
        * Both fields are packed before asyncCall.
        */
       public  boolean    async_confirmAndReply( long event_id,
               String content,
              ConfirmAndReplyCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "confirmAndReply",  __packConfirmAndReply( event_id,
                content),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //拒绝
    public static byte[] __packRefuse(  long event_id)
    {
          // One long, event_id, sent as refuse.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Status-only decode for refuse.
       */
      public static int __unpackRefuse( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * 拒绝 */
      public  int    refuse( long event_id)
      {
        // Short form with the default 10000 and true.
        return refuse( event_id,
                10000, true);
      }

       /**
        * Synchronous refuse returning the status.
        */
       public  int    refuse( long event_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackRefuse(invoke("Task", "refuse",  __packRefuse( event_id),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_refuse( long event_id,
            RefuseCallback user_cb)
      {
        return async_refuse( event_id,
                user_cb,
                10000, true);
      }

       /**
        * Body packed, then handed to asyncCall.
        */
       public  boolean    async_refuse( long event_id,
              RefuseCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "refuse",  __packRefuse( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packRefuseAndReply(  long event_id,
               String content )
    {
          // event_id then a content string, count 2. The layout is the same as confirmAndReply.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+3+PackData.getSize(content);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(2));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);
          pkData.packByte((byte)(3));
          pkData.packString(content);

          return body;
      }

      /**
       * Status-only decode for refuseAndReply.
       */
      public static int __unpackRefuseAndReply( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * para[in] - 
      * event_id 
      * content 
      * 返回:0:成功，其它失败 
      */
      public  int    refuseAndReply( long event_id,
               String content)
      {
        // Short form with the default timeout arguments.
        return refuseAndReply( event_id,
                content,
                10000, true);
      }

       /**
        * Synchronous call returning the status.
        */
       public  int    refuseAndReply( long event_id,
               String content,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackRefuseAndReply(invoke("Task", "refuseAndReply",  __packRefuseAndReply( event_id,
                content),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form.
       */
      public  boolean    async_refuseAndReply( long event_id,
               String content,
            RefuseAndReplyCallback user_cb)
      {
        return async_refuseAndReply( event_id,
                content,
                user_cb,
                10000, true);
      }

       /**
        * Packs both fields before asyncCall.
        */
       public  boolean    async_refuseAndReply( long event_id,
               String content,
              RefuseAndReplyCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "refuseAndReply",  __packRefuseAndReply( event_id,
                content),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //重新发布
    public static byte[] __packRetransmission(  long event_id,
               java.util.ArrayList<AttenderInfo> attenders,
               int handle_type )
    {
          // Builds retransmission: event_id, the attenders list, and a trailing handle_type that
          // may be left off.
          PackData pkData = new PackData();
          byte bodyLen = 0;
          // handle_type is omitted when it is 0
          if( handle_type == 0 )
          {
                     // handle_type 0 is dropped, leaving two fields. Any other value, negatives
                     // included, gives three.
                     bodyLen = 2;
          }else
          {
                 bodyLen = 3;
          } 

          // The constant 4 is the count byte, event_id's tag and the two list tag bytes. Example:
          // handle_type 0 and a null list give getSize(event_id) + 4 + 1.
          int len = PackData.getSize(event_id)+4;
 
           // A null list reserves the one byte that is later written as a zero count.
           if( null == attenders)
           {
                    len += 1;
           }else
           {
           // A non-null list adds its count's encoded size and each AttenderInfo's size().
           len += PackData.getSize(attenders.size());
           
             for (int i=0; i<attenders.size(); i++)
             {
                   len += attenders.get(i).size();
             }

           }

            // The handle_type tag and value are counted only when they are written.
            if( bodyLen != 2 )
            {
                len += 1 + PackData.getSize(handle_type); 
            }

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          // 2 or 3, chosen from handle_type above.
          pkData.packByte( bodyLen );

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);
          pkData.packByte((byte)(4));
          pkData.packByte((byte)(6));
          if( null == attenders)
          {
                      // A null list is packed as a single zero count, so the receiver sees an
                      // empty list.
                      pkData.packByte((byte)0);
          }else
          {
            pkData.packInt(attenders.size());
            for(int i=0; i<attenders.size(); i++)
            {
                   attenders.get(i).packData(pkData);
            }
          }

          // Must test bodyLen the same way as the length pass, or the buffer and the written bytes
          // will not match.
          if( bodyLen != 2 )
          {
             pkData.packByte((byte)(2));
             pkData.packInt(handle_type);
          }
             return body;
      }

      /**
       * Decodes the int field into num after the count and tag checks.
       */
      public static int __unpackRetransmission( ResponseNode response, MutableInteger num)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(2))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              // num is set only when the int decodes. Otherwise it keeps its previous value.
              num.set(pkData.unpackInt());
              return rc;
          }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 重新发布     
      * para[in] - 
      * event_id 
      * attenders 时间受邀人列表
      * handle_type 处理类型
      * para[out] - 
      * num 人数
      * 返回:0:成功，其它失败 
      */
      public  int    retransmission( long event_id,
              java.util.ArrayList<AttenderInfo> attenders,
              int handle_type,
              MutableInteger num)
      {
        // Short form with the default timeout arguments.
        return retransmission( event_id,
                attenders,
                handle_type,
                num,
                10000, true);
      }

       /**
        * Synchronous call. The status is returned and the count goes into num.
        */
       public  int    retransmission( long event_id,
              java.util.ArrayList<AttenderInfo> attenders,
              int handle_type,
              MutableInteger num,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackRetransmission(invoke("Task", "retransmission",  __packRetransmission( event_id,
                attenders,
                handle_type),
               timeout_ms, is_drop_on_timeout), num );
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_retransmission( long event_id,
              java.util.ArrayList<AttenderInfo> attenders,
              int handle_type,
            RetransmissionCallback user_cb)
      {
        return async_retransmission( event_id,
                attenders,
                handle_type,
                user_cb,
                10000, true);
      }

       /**
        * Packs all fields, with the same handle_type trimming, before asyncCall.
        */
       public  boolean    async_retransmission( long event_id,
              java.util.ArrayList<AttenderInfo> attenders,
              int handle_type,
              RetransmissionCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "retransmission",  __packRetransmission( event_id,
                attenders,
                handle_type),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //回复时间的发布人
    public static byte[] __packReplyToHost(  long event_id,
               String content )
    {
          // event_id then a content string, count 2, sent as replyToHost.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+3+PackData.getSize(content);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(2));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);
          pkData.packByte((byte)(3));
          pkData.packString(content);

          return body;
      }

      /**
       * Status-only decode for replyToHost.
       */
      public static int __unpackReplyToHost( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * 回复时间的发布人    
      * para[in] - 
      * event_id 事件id
      * content 内容
      * 返回:0:成功，其它失败 
      */
      public  int    replyToHost( long event_id,
               String content)
      {
        // Short form with the default 10000 and true.
        return replyToHost( event_id,
                content,
                10000, true);
      }

       /**
        * Synchronous call returning the status.
        */
       public  int    replyToHost( long event_id,
               String content,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackReplyToHost(invoke("Task", "replyToHost",  __packReplyToHost( event_id,
                content),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form.
       */
      public  boolean    async_replyToHost( long event_id,
               String content,
            ReplyToHostCallback user_cb)
      {
        return async_replyToHost( event_id,
                content,
                user_cb,
                10000, true);
      }

       /**
        * Both fields are packed before asyncCall runs.
        */
       public  boolean    async_replyToHost( long event_id,
               String content,
              ReplyToHostCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "replyToHost",  __packReplyToHost( event_id,
                content),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //提醒未读人员
    public static byte[] __packRemindUnreader(  long event_id,
               int num,
               int handle_type )
    {
          // Builds remindUnreader: event_id, num, and handle_type unless it is 0.
          PackData pkData = new PackData();
          byte bodyLen = 0;
          // handle_type is omitted when it is 0
          if( handle_type == 0 )
          {
                     // With handle_type 0 only the first two fields are sent.
                     bodyLen = 2;
          }else
          {
                 bodyLen = 3;
          } 

          // The constant 3 is the count byte plus tags for event_id and num. Example: num 10 and
          // handle_type 2 give getSize(event_id) + 3 + getSize(10) + 1 + getSize(2).
          int len = PackData.getSize(event_id)+3+PackData.getSize(num);

            // The tag and size of handle_type are added only when it is written.
            if( bodyLen != 2 )
            {
                len += 1 + PackData.getSize(handle_type); 
            }

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte( bodyLen );

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);
          pkData.packByte((byte)(2));
          pkData.packInt(num);

          // Matches the length pass, so the exact-size buffer is filled completely.
          if( bodyLen != 2 )
          {
             pkData.packByte((byte)(2));
             pkData.packInt(handle_type);
          }
             return body;
      }

      /**
       * Status-only decode for remindUnreader.
       */
      public static int __unpackRemindUnreader( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * 提醒未读人员    
      * para[in] - 
      * event_id 
      * num 前多少未读人
      * handle_type 处理类型
      * 返回:0:成功，其它失败 
      */
      public  int    remindUnreader( long event_id,
              int num,
              int handle_type)
      {
        // Short form with the default timeout arguments.
        return remindUnreader( event_id,
                num,
                handle_type,
                10000, true);
      }

       /**
        * Synchronous call returning the status.
        */
       public  int    remindUnreader( long event_id,
              int num,
              int handle_type,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackRemindUnreader(invoke("Task", "remindUnreader",  __packRemindUnreader( event_id,
                num,
                handle_type),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_remindUnreader( long event_id,
              int num,
              int handle_type,
            RemindUnreaderCallback user_cb)
      {
        return async_remindUnreader( event_id,
                num,
                handle_type,
                user_cb,
                10000, true);
      }

       /**
        * Body packed, including the handle_type trimming, before asyncCall.
        */
       public  boolean    async_remindUnreader( long event_id,
              int num,
              int handle_type,
              RemindUnreaderCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "remindUnreader",  __packRemindUnreader( event_id,
                num,
                handle_type),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //删除事件
    public static byte[] __packDelByHost(  long event_id)
    {
          // One long, event_id, sent as delByHost.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Status-only decode for delByHost.
       */
      public static int __unpackDelByHost( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * 删除事件    
      * para[in] - 
      * event_id 
      * 返回:0:成功，其它失败 
      */
      public  int    delByHost( long event_id)
      {
        // Short form with the default 10000 and true.
        return delByHost( event_id,
                10000, true);
      }

       /**
        * Synchronous call returning the status.
        */
       public  int    delByHost( long event_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackDelByHost(invoke("Task", "delByHost",  __packDelByHost( event_id),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form.
       */
      public  boolean    async_delByHost( long event_id,
            DelByHostCallback user_cb)
      {
        return async_delByHost( event_id,
                user_cb,
                10000, true);
      }

       /**
        * Packs event_id and hands it to asyncCall.
        */
       public  boolean    async_delByHost( long event_id,
              DelByHostCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "delByHost",  __packDelByHost( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //受邀人删除事件
    public static byte[] __packDelByAttender(  long event_id)
    {
          // One long, event_id, sent as delByAttender.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);

          return body;
      }

      /**
       * Status-only decode for delByAttender.
       */
      public static int __unpackDelByAttender( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * 受邀人删除事件    
      * para[in] - 
      * event_id 
      * 返回:0:成功，其它失败 
      */
      public  int    delByAttender( long event_id)
      {
        // Short form with the default timeout arguments.
        return delByAttender( event_id,
                10000, true);
      }

       /**
        * Synchronous call returning the status.
        */
       public  int    delByAttender( long event_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackDelByAttender(invoke("Task", "delByAttender",  __packDelByAttender( event_id),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_delByAttender( long event_id,
            DelByAttenderCallback user_cb)
      {
        return async_delByAttender( event_id,
                user_cb,
                10000, true);
      }

       /**
        * Body packed before asyncCall.
        */
       public  boolean    async_delByAttender( long event_id,
              DelByAttenderCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "delByAttender",  __packDelByAttender( event_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //受邀人修改事件时
    public static byte[] __packUpdateScheduleTimeByAtt(  long event_id,
               String time_content )
    {
          // event_id then the time_content string, count 2.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+3+PackData.getSize(time_content);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(2));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);
          pkData.packByte((byte)(3));
          pkData.packString(time_content);

          return body;
      }

      /**
       * Status-only decode for updateScheduleTimeByAtt.
       */
      public static int __unpackUpdateScheduleTimeByAtt( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * 受邀人修改事件时    
      * para[in] - 
      * event_id 
      * time_content 
      * 返回:0:成功，其它失败 
      */
      public  int    updateScheduleTimeByAtt( long event_id,
               String time_content)
      {
        // Short form with the default 10000 and true.
        return updateScheduleTimeByAtt( event_id,
                time_content,
                10000, true);
      }

       /**
        * Synchronous call sending both fields and returning the status.
        */
       public  int    updateScheduleTimeByAtt( long event_id,
               String time_content,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackUpdateScheduleTimeByAtt(invoke("Task", "updateScheduleTimeByAtt",  __packUpdateScheduleTimeByAtt( event_id,
                time_content),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form.
       */
      public  boolean    async_updateScheduleTimeByAtt( long event_id,
               String time_content,
            UpdateScheduleTimeByAttCallback user_cb)
      {
        return async_updateScheduleTimeByAtt( event_id,
                time_content,
                user_cb,
                10000, true);
      }

       /**
        * Both fields are packed before asyncCall runs.
        */
       public  boolean    async_updateScheduleTimeByAtt( long event_id,
               String time_content,
              UpdateScheduleTimeByAttCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "updateScheduleTimeByAtt",  __packUpdateScheduleTimeByAtt( event_id,
                time_content),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packUpdateGmtReadReply(  long event_id,
               String reply )
    {
          // event_id then the reply string, count 2, sent as updateGmtReadReply.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+3+PackData.getSize(reply);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(2));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);
          pkData.packByte((byte)(3));
          pkData.packString(reply);

          return body;
      }

      /**
       * Status-only decode for updateGmtReadReply.
       */
      public static int __unpackUpdateGmtReadReply( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * para[in] - 
      * event_id 事件id
      * reply 内容
      * 返回:0:成功，其它失败 
      */
      public  int    updateGmtReadReply( long event_id,
               String reply)
      {
        // Short form with the default timeout arguments.
        return updateGmtReadReply( event_id,
                reply,
                10000, true);
      }

       /**
        * Synchronous call returning the status.
        */
       public  int    updateGmtReadReply( long event_id,
               String reply,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackUpdateGmtReadReply(invoke("Task", "updateGmtReadReply",  __packUpdateGmtReadReply( event_id,
                reply),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_updateGmtReadReply( long event_id,
               String reply,
            UpdateGmtReadReplyCallback user_cb)
      {
        return async_updateGmtReadReply( event_id,
                reply,
                user_cb,
                10000, true);
      }

       /**
        * Body packed, then passed to asyncCall with user_cb.
        */
       public  boolean    async_updateGmtReadReply( long event_id,
               String reply,
              UpdateGmtReadReplyCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "updateGmtReadReply",  __packUpdateGmtReadReply( event_id,
                reply),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    //获取事件和回复数量
    public static byte[] __packGetNewUbanCounts(  long event_id,
               long reply_id )
    {
          // Two longs, event_id then reply_id. The constant 3 is the count byte and two tags.
          PackData pkData = new PackData();
          int len = PackData.getSize(event_id)+3+PackData.getSize(reply_id);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(2));

          pkData.packByte((byte)(2));
          pkData.packLong(event_id);
          pkData.packByte((byte)(2));
          pkData.packLong(reply_id);

          return body;
      }

      /**
       * Decodes one int field into num, with the same count and tag checks as
       * __unpackRetransmission.
       */
      public static int __unpackGetNewUbanCounts( ResponseNode response, MutableInteger num)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(2))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              // num is written only after the int decodes.
              num.set(pkData.unpackInt());
              return rc;
          }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获取事件和回复数量    
      * para[in] - 
      * event_id 上次读取事件id
      * reply_id 上次读取事件的回复id
      * para[out] - 
      * num 
      * 返回:0:成功，其它失败 
      */
      public  int    getNewUbanCounts( long event_id,
               long reply_id,
              MutableInteger num)
      {
        // Short form with the default 10000 and true.
        return getNewUbanCounts( event_id,
                reply_id,
                num,
                10000, true);
      }

       /**
        * Synchronous call. The status is returned and the count goes into num.
        */
       public  int    getNewUbanCounts( long event_id,
               long reply_id,
              MutableInteger num,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetNewUbanCounts(invoke("Task", "getNewUbanCounts",  __packGetNewUbanCounts( event_id,
                reply_id),
               timeout_ms, is_drop_on_timeout), num );
      }

      /**
       * Async short form.
       */
      public  boolean    async_getNewUbanCounts( long event_id,
               long reply_id,
            GetNewUbanCountsCallback user_cb)
      {
        return async_getNewUbanCounts( event_id,
                reply_id,
                user_cb,
                10000, true);
      }

       /**
        * Packs both longs before asyncCall.
        */
       public  boolean    async_getNewUbanCounts( long event_id,
               long reply_id,
              GetNewUbanCountsCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getNewUbanCounts",  __packGetNewUbanCounts( event_id,
                reply_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    /**
     * Operations with no inputs send only this one-byte body. A new array is returned on each
     * call, so a caller may keep or change it without affecting later requests.
     */
    public static byte[] __packGetUnreadEventAndReplyCounts(  )
    {
          // a single zero field count
          return new byte[]{0};
      }

      /**
       * Decodes two ints and two lists of longs in order: event_count, new_reply_count,
       * sys_event_ids, sys_reply_counts.
       */
      public static int __unpackGetUnreadEventAndReplyCounts( ResponseNode response,
              MutableInteger event_count,
              MutableInteger new_reply_count,
              java.util.ArrayList<Long> sys_event_ids,
              java.util.ArrayList<Long> sys_reply_counts)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              // Four fields are read, so a count under 4 fails before any holder is written.
              if (pkData.unpackByte()<4) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(2))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              // event_count is set as soon as its int decodes. If a later field fails, this holder
              // already holds the new value.
              event_count.set(pkData.unpackInt());
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(2))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              // new_reply_count is likewise set before the lists are checked.
              new_reply_count.set(pkData.unpackInt());
              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            // Element count of the first list, bounded to 0..10485760 like the
                            // struct lists.
                            int count4 = pkData.unpackInt();
                            if (count4>10485760||count4<0 )
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            sys_event_ids.ensureCapacity(count4);

                            for (int i6 = 0; i6 < count4; i6++)
                            {
                                // Each element is read with unpackLong and boxed into the list.
                                // Existing entries are kept.
                                sys_event_ids.add(pkData.unpackLong());
                            }
                            // The second list starts right after the last id of the first.
                            if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            // Separate bound check for the second list's size.
                            int count7 = pkData.unpackInt();
                            if (count7>10485760||count7<0 )
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            sys_reply_counts.ensureCapacity(count7);

                            for (int i9 = 0; i9 < count7; i9++)
                            {
                                // The second list's elements are read the same way as the first's.
                                sys_reply_counts.add(pkData.unpackLong());
                            }
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获取每个事件的回复数量和所有事件的数量    
      * para[in] - 
      * para[out] - 
      * event_count 所有事件的数量
      * new_reply_count 所有事件回复的数量
      * sys_event_ids 
      * sys_reply_counts 
      * 返回:0:成功，其它失败 
      */
      public  int    getUnreadEventAndReplyCounts( MutableInteger event_count,
              MutableInteger new_reply_count,
              java.util.ArrayList<Long> sys_event_ids,
              java.util.ArrayList<Long> sys_reply_counts)
      {
        // Short form with the default timeout arguments.
        return getUnreadEventAndReplyCounts( event_count,
                new_reply_count,
                sys_event_ids,
                sys_reply_counts,
                10000, true);
      }

       public  int    getUnreadEventAndReplyCounts( MutableInteger event_count,
              MutableInteger new_reply_count,
              java.util.ArrayList<Long> sys_event_ids,
              java.util.ArrayList<Long> sys_reply_counts,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           // Synchronous call. Packing takes no arguments, and all four outputs are filled by the
           // decoder.
           return __unpackGetUnreadEventAndReplyCounts(invoke("Task", "getUnreadEventAndReplyCounts",  __packGetUnreadEventAndReplyCounts(),
               timeout_ms, is_drop_on_timeout), event_count ,
                new_reply_count ,
                sys_event_ids ,
                sys_reply_counts );
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_getUnreadEventAndReplyCounts( GetUnreadEventAndReplyCountsCallback user_cb)
      {
        return async_getUnreadEventAndReplyCounts( user_cb,
                10000, true);
      }

       /**
        * Sends the one-byte body through asyncCall.
        */
       public  boolean    async_getUnreadEventAndReplyCounts( GetUnreadEventAndReplyCountsCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getUnreadEventAndReplyCounts",  __packGetUnreadEventAndReplyCounts(),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    /**
     * The same one-byte empty body as __packGetUnreadEventAndReplyCounts.
     */
    public static byte[] __packGetUnreadAnnouCounts(  )
    {
          // a single zero field count
          return new byte[]{0};
      }

      /**
       * Decodes one int field into unread_counts.
       */
      public static int __unpackGetUnreadAnnouCounts( ResponseNode response, MutableInteger unread_counts)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(2))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              // unread_counts is set only when the int decodes.
              unread_counts.set(pkData.unpackInt());
              return rc;
          }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 获取未读公告的数目    
      * para[in] - 
      * para[out] - 
      * unread_counts 
      * 返回:0:成功，其它失败 
      */
      public  int    getUnreadAnnouCounts( MutableInteger unread_counts)
      {
        // Short form with the default 10000 and true.
        return getUnreadAnnouCounts( unread_counts,
                10000, true);
      }

       /**
        * Synchronous call. The status is returned and the count goes into unread_counts.
        */
       public  int    getUnreadAnnouCounts( MutableInteger unread_counts,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetUnreadAnnouCounts(invoke("Task", "getUnreadAnnouCounts",  __packGetUnreadAnnouCounts(),
               timeout_ms, is_drop_on_timeout), unread_counts );
      }

      /**
       * Async short form.
       */
      public  boolean    async_getUnreadAnnouCounts( GetUnreadAnnouCountsCallback user_cb)
      {
        return async_getUnreadAnnouCounts( user_cb,
                10000, true);
      }

       /**
        * Passes the empty body and callback to asyncCall.
        */
       public  boolean    async_getUnreadAnnouCounts( GetUnreadAnnouCountsCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getUnreadAnnouCounts",  __packGetUnreadAnnouCounts(),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packCreateSchedule( Promoter promoter,
               String title,
               String content,
               String loc,
               int start_time,
               int end_time,
               int priority,
               int level,
               java.util.ArrayList<Attachment> attachments)
    {
          // Builds createSchedule: promoter, title, content, loc, start_time, end_time, priority,
          // then level and the attachments list when they are not trimmed.
          PackData pkData = new PackData();
          byte bodyLen = 0;
          // trailing optional fields are omitted when they hold default values
          if( null == attachments )
          {
                 // No attachments gives eight fields. level may be trimmed next.
                 bodyLen = 8;
                 // level goes only when attachments was already dropped. Example: null list and
                 // level 0 give 7. A null list with level 2 gives 8.
                 if( 0 == level )
                 {
                        bodyLen --;
                 }
          }else
          {
                 // A non-null list, even an empty one, sends all nine fields, including a level of
                 // 0.
                 bodyLen = 9;
          } 

          // The constant 8 is the count byte plus seven tags: promoter, title, content, loc,
          // start_time, end_time, priority. The struct adds promoter.size() and each other value
          // its getSize.
          int len = promoter.size() + 8 + PackData.getSize(title) + PackData.getSize(content)+PackData.getSize(loc)+PackData.getSize(start_time)+PackData.getSize(end_time)+PackData.getSize(priority);

            // bodyLen 7 adds nothing, 8 adds level, and 9 adds level plus the list.
            if( bodyLen != 7 )
            {
                len += 1 + PackData.getSize(level); 
                if( bodyLen != 8 )
                {
                      // The two tag bytes that open the attachments list.
                      len += 2;
                      if( null == attachments )
                      {
                        len += 1;
                      }
                      else
                      {
                          // Count size plus each Attachment's own size().
                          len += PackData.getSize(attachments.size());
                          for (int i=0; i<attachments.size(); i++)
                          {
                            len += attachments.get(i).size();
                          }
                      }
                }
            }

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte( bodyLen );

          // Tag for the promoter struct, which then packs its own fields.
          pkData.packByte((byte)(6));
          promoter.packData(pkData);
          pkData.packByte((byte)(3));
          pkData.packString(title);
          pkData.packByte((byte)(3));
          pkData.packString(content);
          pkData.packByte((byte)(3));
          pkData.packString(loc);
          pkData.packByte((byte)(2));
          pkData.packInt(start_time);
          pkData.packByte((byte)(2));
          pkData.packInt(end_time);
          pkData.packByte((byte)(2));
          pkData.packInt(priority);

          // Must branch exactly as the length pass did, so the buffer is filled to its last byte.
          if( bodyLen != 7 )
          {
             pkData.packByte((byte)(2));
             pkData.packInt(level);
                if( bodyLen != 8 )
                {
                        pkData.packByte((byte)(4));
                        pkData.packByte((byte)(6));
                        if( null == attachments )
                        {
                            pkData.packByte((byte)0);
                        }
                        else
                        {
                            // Count first, then each Attachment in list order.
                            pkData.packInt(attachments.size());
                            for( int i=0; i<attachments.size(); i++ )
                            {
                                    attachments.get(i).packData(pkData);
                            }
                        }
                }

             }
             return body;
      }

      /**
       * Decodes the long id into schedule_id after the count and tag checks.
       */
      public static int __unpackCreateSchedule( ResponseNode response, MutableLong schedule_id)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(2))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
              // schedule_id is set only on success.
              schedule_id.set(pkData.unpackLong());
              return rc;
          }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 建立日程事件    
      * para[in] - 
      * promoter 发起人
      * title 标题
      * content 内容
      * loc 地点
      * start_time 开始时间
      * end_time 结束时间
      * priority 优先级
      * level 
      * attachments 附件列表
      * para[out] - 
      * schedule_id 日程id
      * 返回:0:成功，其它失败 
      */
      public  int    createSchedule( Promoter promoter,
               String title,
               String content,
               String loc,
               int start_time,
               int end_time,
               int priority,
               int level,
               java.util.ArrayList<Attachment> attachments,
               MutableLong schedule_id)
      {
        // Short form with the default timeout arguments.
        return createSchedule( promoter,
                title,
                content,
                loc,
                start_time,
                end_time,
                priority,
                level,
                attachments,
                schedule_id,
                10000, true);
      }

       /**
        * Synchronous call. The status is returned and the new id goes into schedule_id.
        */
       public  int    createSchedule( Promoter promoter,
               String title,
               String content,
               String loc,
               int start_time,
               int end_time,
               int priority,
               int level,
               java.util.ArrayList<Attachment> attachments,
               MutableLong schedule_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackCreateSchedule(invoke("Task", "createSchedule",  __packCreateSchedule( promoter,
                title,
                content,
                loc,
                start_time,
                end_time,
                priority,
                level,
                attachments),
               timeout_ms, is_drop_on_timeout), schedule_id );
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_createSchedule( Promoter promoter,
               String title,
               String content,
               String loc,
               int start_time,
               int end_time,
               int priority,
               int level,
               java.util.ArrayList<Attachment> attachments,
             CreateScheduleCallback user_cb)
      {
        return async_createSchedule( promoter,
                title,
                content,
                loc,
                start_time,
                end_time,
                priority,
                level,
                attachments,
                user_cb,
                10000, true);
      }

       /**
        * Packs every field, with the same trimming, before asyncCall runs.
        */
       public  boolean    async_createSchedule( Promoter promoter,
               String title,
               String content,
               String loc,
               int start_time,
               int end_time,
               int priority,
               int level,
               java.util.ArrayList<Attachment> attachments,
               CreateScheduleCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "createSchedule",  __packCreateSchedule( promoter,
                title,
                content,
                loc,
                start_time,
                end_time,
                priority,
                level,
                attachments),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packGetScheduleByRange( String start_time,
              String end_time )
    {
          // Two strings, start_time then end_time, count 2. The constant 3 is the count byte and
          // two tags.
          PackData pkData = new PackData();
          int len = PackData.getSize(start_time)+3+PackData.getSize(end_time);

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(2));

          pkData.packByte((byte)(3));
          pkData.packString(start_time);
          pkData.packByte((byte)(3));
          pkData.packString(end_time);

          return body;
      }

      /**
       * Appends ScheduleDetail entries to schedules without clearing the list first.
       */
      public static int __unpackGetScheduleByRange( ResponseNode response, java.util.ArrayList<ScheduleDetail> schedules)
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          int packErrcode = -90006;
          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          try
          {
              if (pkData.unpackByte()<1) 
              {
                throw new PackException((short)3,"PACK_LENGTH_ERROR");
              };

              if (!PackData.matchType(pkData.unpackFieldType().baseType_,(byte)(4))) 
              {
                throw new PackException((short)5,"PACK_TYPEMATCH_ERROR");
              };
                            int count = pkData.unpackInt();
                            // Counts outside 0..10485760 raise a length error before allocation.
                            if ( count > 10485760 || count < 0 ) 
                            {
                              throw new PackException((short)3,"PACK_LENGTH_ERROR");
                            };

                            schedules.ensureCapacity(count);

                            for (int i = 0; i < count; i++)
                            {
                              ScheduleDetail __tmpStruct = new ScheduleDetail();
                              // Each ScheduleDetail reads itself. A failure leaves the earlier
                              // entries in the list.
                              __tmpStruct.unpackData(pkData);
                              schedules.add(__tmpStruct);
                          }
                            return rc;
                        }
          catch (PackException ex)
          {
              return rc != 0 ? rc : packErrcode;
          }
      }

   
      /**
      * 
      * 根据起始时间获取日程    
      * para[in] - 
      * start_time 开始时间
      * end_time 结束时间
      * para[out] - 
      * schedules 日程列表
      * 返回:0:成功，其它失败 
      */
      public  int    getScheduleByRange( String start_time,
              String end_time,
              java.util.ArrayList<ScheduleDetail> schedules)
      {
        // Short form with the default 10000 and true.
        return getScheduleByRange( start_time,
                end_time,
                schedules,
                10000, true);
      }

       /**
        * Synchronous range query. The entries are appended to schedules.
        */
       public  int    getScheduleByRange( String start_time,
              String end_time,
              java.util.ArrayList<ScheduleDetail> schedules,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackGetScheduleByRange(invoke("Task", "getScheduleByRange",  __packGetScheduleByRange( start_time,
                end_time),
               timeout_ms, is_drop_on_timeout), schedules );
      }

      /**
       * Async short form.
       */
      public  boolean    async_getScheduleByRange( String start_time,
              String end_time,
            GetScheduleByRangeCallback user_cb)
      {
        return async_getScheduleByRange( start_time,
                end_time,
                user_cb,
                10000, true);
      }

       /**
        * Both strings are packed before asyncCall.
        */
       public  boolean    async_getScheduleByRange( String start_time,
              String end_time,
              GetScheduleByRangeCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "getScheduleByRange",  __packGetScheduleByRange( start_time,
                end_time),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packEditSchedule(  long schedule_id,
               String title,
               String content,
               String loc,
               int start_time,
               int end_time,
               int priority,
               java.util.ArrayList<Attachment> attachments)
    {
          // Builds editSchedule: schedule_id, title, content, loc, start_time, end_time, priority,
          // and the attachments list when it is not null.
          PackData pkData = new PackData();
          byte bodyLen = 0;
          // attachments are omitted when null
          if( null == attachments )
          {
                 // A null list drops the last field, leaving seven. level is not part of this
                 // request.
                 bodyLen = 7;
          }else
          {
                 // A non-null list, empty or not, is always sent as the eighth field.
                 bodyLen = 8;
          } 

          // The constant 8 is the count byte plus seven tags, one for each fixed field. Each value
          // adds its getSize.
          int len = PackData.getSize(schedule_id)+8+PackData.getSize(title)+PackData.getSize(content)+PackData.getSize(loc)+PackData.getSize(start_time)+PackData.getSize(end_time)+PackData.getSize(priority);

            // For the list, add two tag bytes, the count's size and each Attachment's size().
            if( bodyLen != 7 )
            {
                len += 2; 
                      if( null == attachments )
                      {
                        len += 1;
                      }
                      else
                      {
                          len += PackData.getSize(attachments.size());
                          for (int i=0; i<attachments.size(); i++)
                          {
                            len += attachments.get(i).size();
                          }
                      }
            }

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          // 7 or 8, chosen above from attachments.
          pkData.packByte( bodyLen );

          pkData.packByte((byte)(2));
          pkData.packLong(schedule_id);
          pkData.packByte((byte)(3));
          pkData.packString(title);
          pkData.packByte((byte)(3));
          pkData.packString(content);
          pkData.packByte((byte)(3));
          pkData.packString(loc);
          pkData.packByte((byte)(2));
          pkData.packInt(start_time);
          pkData.packByte((byte)(2));
          pkData.packInt(end_time);
          pkData.packByte((byte)(2));
          pkData.packInt(priority);

          // Matches the length pass, so the list's bytes are written only when they were counted.
          if( bodyLen != 7 )
          {
                        pkData.packByte((byte)(4));
                        pkData.packByte((byte)(6));
                        if( null == attachments )
                        {
                            pkData.packByte((byte)0);
                        }
                        else
                        {
                            // Count first, then each Attachment in list order.
                            pkData.packInt(attachments.size());
                            for( int i=0; i<attachments.size(); i++ )
                            {
                                    attachments.get(i).packData(pkData);
                            }
                        }
             }
             return body;
      }

      /**
       * Status-only decode for editSchedule.
       */
      public static int __unpackEditSchedule( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * 编辑日程    
      * para[in] - 
      * schedule_id 日程id
      * title 标题
      * content 内容
      * loc 地点
      * start_time 开始时间
      * end_time 结束时间
      * priority 优先级
      * attachments 附件列表
      * 返回:0:成功，其它失败 
      */
      public  int    editSchedule( long schedule_id,
               String title,
               String content,
               String loc,
               int start_time,
               int end_time,
               int priority,
               java.util.ArrayList<Attachment> attachments)
      {
        // Short form with the default timeout arguments.
        return editSchedule( schedule_id,
                title,
                content,
                loc,
                start_time,
                end_time,
                priority,
                attachments,
                10000, true);
      }

       /**
        * Synchronous edit returning the status.
        */
       public  int    editSchedule( long schedule_id,
               String title,
               String content,
               String loc,
               int start_time,
               int end_time,
               int priority,
               java.util.ArrayList<Attachment> attachments,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackEditSchedule(invoke("Task", "editSchedule",  __packEditSchedule( schedule_id,
                title,
                content,
                loc,
                start_time,
                end_time,
                priority,
                attachments),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form with defaults.
       */
      public  boolean    async_editSchedule( long schedule_id,
               String title,
               String content,
               String loc,
               int start_time,
               int end_time,
               int priority,
               java.util.ArrayList<Attachment> attachments,
             EditScheduleCallback user_cb)
      {
        return async_editSchedule( schedule_id,
                title,
                content,
                loc,
                start_time,
                end_time,
                priority,
                attachments,
                user_cb,
                10000, true);
      }

       /**
        * Packs every field, with the same attachment trimming, before asyncCall runs.
        */
       public  boolean    async_editSchedule( long schedule_id,
               String title,
               String content,
               String loc,
               int start_time,
               int end_time,
               int priority,
               java.util.ArrayList<Attachment> attachments,
               EditScheduleCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "editSchedule",  __packEditSchedule( schedule_id,
                title,
                content,
                loc,
                start_time,
                end_time,
                priority,
                attachments),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
    public static byte[] __packDelSchedule(  long schedule_id)
    {
          // One long, schedule_id, count 1.
          PackData pkData = new PackData();
          int len = PackData.getSize(schedule_id)+2;

          byte[] body = new byte[len];
          pkData.resetOutBuff(body);

          pkData.packByte((byte)(1));

          pkData.packByte((byte)(2));
          pkData.packLong(schedule_id);

          return body;
      }

      /**
       * Status-only decode for delSchedule.
       */
      public static int __unpackDelSchedule( ResponseNode response )
      {
          int rc = response.getRetcode();
          if (rc != 0)
          {
              return rc;
          }

          PackData pkData = new PackData();
          pkData.resetInBuff(response.getRspdata());

          try
          {
              rc = pkData.unpackInt();
          }
          catch (PackException ex)
          {
              return -90006;
          }

          return rc;
      }

   
      /**
      * 
      * 删除日程事件    
      * para[in] - 
      * schedule_id 
      * 返回:0:成功，其它失败 
      */
      public  int    delSchedule( long schedule_id)
      {
        // Short form with the default 10000 and true.
        return delSchedule( schedule_id,
                10000, true);
      }

       /**
        * Synchronous call. The result is the transport code, the server status, or -90006.
        */
       public  int    delSchedule( long schedule_id,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return __unpackDelSchedule(invoke("Task", "delSchedule",  __packDelSchedule( schedule_id),
               timeout_ms, is_drop_on_timeout));
      }

      /**
       * Async short form.
       */
      public  boolean    async_delSchedule( long schedule_id,
            DelScheduleCallback user_cb)
      {
        return async_delSchedule( schedule_id,
                user_cb,
                10000, true);
      }

       /**
        * Packs schedule_id and returns asyncCall's boolean.
        */
       public  boolean    async_delSchedule( long schedule_id,
              DelScheduleCallback user_cb,
               int timeout_ms,
               boolean  is_drop_on_timeout)
      {
           return asyncCall("Task", "delSchedule",  __packDelSchedule( schedule_id),
            user_cb, timeout_ms, is_drop_on_timeout );
      }
}
