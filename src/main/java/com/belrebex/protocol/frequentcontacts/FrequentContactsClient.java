/*
 * Client stub for a remote FrequentContacts service with six calls: add by uid strings, add by
 * ContactsInfo records, delete one uid, delete a batch, and two queries that also return an int
 * and a list. For each call, a static __pack method builds a request buffer of exact size and a
 * static __unpack method turns the ResponseNode into a result code. The blocking path runs invoke
 * and then __unpack. The async path runs asyncCall with a callback whose __process calls that same
 * __unpack, so each wire layout is defined once. get() lazily creates and returns a shared
 * instance. Overloads without timeout and flag pass 10000 and true.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class FrequentContactsClient extends AaceCaller {
   /**
    * Locked only while the shared instance may still be unset; once it exists, get() returns it
    * without locking.
    */
   private static ReentrantLock uniqLock_ = new ReentrantLock();
   private static volatile FrequentContactsClient uniqInstance = null;

   /**
    * Double-checked lazy singleton: the second null check under the lock stops two threads that
    * both saw null from building two instances. The field is volatile.
    */
   public static FrequentContactsClient get() {
      if(uniqInstance != null) {
         return uniqInstance;
      } else {
         uniqLock_.lock();

         FrequentContactsClient instance;
         try {
            if(uniqInstance != null) {
               instance = uniqInstance;
               return instance;
            }

            uniqInstance = new FrequentContactsClient();
            instance = uniqInstance;
         } finally {
            uniqLock_.unlock();
         }

         return instance;
      }
   }

   /**
    * Request layout: field-count byte 1, tag byte 4, element tag byte 3, then the element count
    * and each string. The size is computed first and must equal the bytes written, because the
    * buffer is allocated at exactly that length. A null list writes a single 0 byte where the
    * count goes, for 4 bytes in all (1+1+1+1).
    */
   public static byte[] __packAddFrequentContacts(ArrayList<String> list) {
      PackData data = new PackData();
      int size;
      if(list == null) {
         size = 4;
      } else {
         // Three header bytes, then the packed size of the count, then each string's packed size.
         size = 3 + PackData.getSize(list.size());

         for(int i = 0; i < list.size(); ++i) {
            size += PackData.getSize(list.get(i));
         }
      }

      byte[] buffer = new byte[size];
      data.resetOutBuff(buffer);
      data.packByte((byte)1);
      data.packByte((byte)4);
      data.packByte((byte)3);
      if(list == null) {
         data.packByte((byte)0);
      } else {
         data.packInt(list.size());

         for(int i = 0; i < list.size(); ++i) {
            data.packString(list.get(i));
         }
      }

      return buffer;
   }

   /**
    * A non-zero retcode on the node is returned unchanged and the body is never read. Otherwise
    * the body's first int is the service's result. If that int can't be unpacked, the result is
    * -90006.
    */
   public static int __unpackAddFrequentContacts(ResponseNode node) {
      int retcode = node.getRetcode();
      if(retcode != 0) {
         return retcode;
      } else {
         PackData data = new PackData();
         data.resetInBuff(node.getRspdata());

         try {
            return data.unpackInt();
         } catch (PackException e) {
            return -90006;
         }
      }
   }

   public int addFrequentContacts(ArrayList<String> list) {
      // Blocking call with timeout 10000 and flag true.
      return this.addFrequentContacts(list, 10000, true);
   }

   public int addFrequentContacts(ArrayList<String> list, int timeout, boolean flag) {
      // Blocks in invoke for the reply. The return value is either the node's non-zero retcode or
      // the body's result int.
      ResponseNode node = this.invoke("FrequentContacts", "addFrequentContacts", __packAddFrequentContacts(list), timeout, flag);
      return __unpackAddFrequentContacts(node);
   }

   public boolean async_addFrequentContacts(ArrayList<String> list, AddFrequentContactsCallback callback) {
      return this.async_addFrequentContacts(list, callback, 10000, true);
   }

   /**
    * Packs the request before sending and returns asyncCall's boolean. The reply is decoded in the
    * callback's __process with __unpackAddFrequentContacts.
    */
   public boolean async_addFrequentContacts(ArrayList<String> list, AddFrequentContactsCallback callback, int timeout, boolean flag) {
      byte[] request = __packAddFrequentContacts(list);
      return this.asyncCall("FrequentContacts", "addFrequentContacts", request, callback, timeout, flag);
   }

   /**
    * Same framing as __packAddFrequentContacts, but the element tag is 6 and each element is a
    * ContactsInfo sized by size() and written by packData. Those two must agree, because the
    * buffer is allocated from the sizes. A null element throws NullPointerException at
    * list.get(i).size().
    */
   public static byte[] __packAddFrequentContactsNew(ArrayList<ContactsInfo> list) {
      PackData data = new PackData();
      int size;
      if(list == null) {
         size = 4;
      } else {
         size = 3 + PackData.getSize(list.size());

         for(int i = 0; i < list.size(); ++i) {
            size += list.get(i).size();
         }
      }

      byte[] buffer = new byte[size];
      data.resetOutBuff(buffer);
      data.packByte((byte)1);
      data.packByte((byte)4);
      data.packByte((byte)6);
      if(list == null) {
         data.packByte((byte)0);
      } else {
         data.packInt(list.size());

         for(int i = 0; i < list.size(); ++i) {
            list.get(i).packData(data);
         }
      }

      return buffer;
   }

   /**
    * Same decoding as __unpackAddFrequentContacts: a non-zero retcode passes through, otherwise
    * the first body int is returned, or -90006 if it can't be read.
    */
   public static int __unpackAddFrequentContactsNew(ResponseNode node) {
      int retcode = node.getRetcode();
      if(retcode != 0) {
         return retcode;
      } else {
         PackData data = new PackData();
         data.resetInBuff(node.getRspdata());

         try {
            return data.unpackInt();
         } catch (PackException e) {
            return -90006;
         }
      }
   }

   public int addFrequentContactsNew(ArrayList<ContactsInfo> list) {
      return this.addFrequentContactsNew(list, 10000, true);
   }

   public int addFrequentContactsNew(ArrayList<ContactsInfo> list, int timeout, boolean flag) {
      // Sync path: build the request, block in invoke, then decode with the same routine the async
      // callback uses.
      ResponseNode node = this.invoke("FrequentContacts", "addFrequentContactsNew", __packAddFrequentContactsNew(list), timeout, flag);
      return __unpackAddFrequentContactsNew(node);
   }

   public boolean async_addFrequentContactsNew(ArrayList<ContactsInfo> list, AddFrequentContactsNewCallback callback) {
      return this.async_addFrequentContactsNew(list, callback, 10000, true);
   }

   public boolean async_addFrequentContactsNew(ArrayList<ContactsInfo> list, AddFrequentContactsNewCallback callback, int timeout, boolean flag) {
      // Async counterpart; AddFrequentContactsNewCallback decodes the reply with
      // __unpackAddFrequentContactsNew.
      byte[] request = __packAddFrequentContactsNew(list);
      return this.asyncCall("FrequentContacts", "addFrequentContactsNew", request, callback, timeout, flag);
   }

   /**
    * Single-field request: count byte 1, tag byte 3, then the uid, so the size is 2 plus the uid's
    * packed size.
    */
   public static byte[] __packDelFrequentContacts(String uid) {
      PackData data = new PackData();
      int size = 2;
      size = size + PackData.getSize(uid);
      byte[] buffer = new byte[size];
      data.resetOutBuff(buffer);
      data.packByte((byte)1);
      data.packByte((byte)3);
      data.packString(uid);
      return buffer;
   }

   /**
    * A non-zero retcode is returned as is; otherwise the first body int, or -90006 if the body
    * can't yield it.
    */
   public static int __unpackDelFrequentContacts(ResponseNode node) {
      int retcode = node.getRetcode();
      if(retcode != 0) {
         return retcode;
      } else {
         PackData data = new PackData();
         data.resetInBuff(node.getRspdata());

         try {
            return data.unpackInt();
         } catch (PackException e) {
            return -90006;
         }
      }
   }

   public int delFrequentContacts(String uid) {
      return this.delFrequentContacts(uid, 10000, true);
   }

   public int delFrequentContacts(String uid, int timeout, boolean flag) {
      ResponseNode node = this.invoke("FrequentContacts", "delFrequentContacts", __packDelFrequentContacts(uid), timeout, flag);
      return __unpackDelFrequentContacts(node);
   }

   public boolean async_delFrequentContacts(String uid, DelFrequentContactsCallback callback) {
      return this.async_delFrequentContacts(uid, callback, 10000, true);
   }

   public boolean async_delFrequentContacts(String uid, DelFrequentContactsCallback callback, int timeout, boolean flag) {
      // The request is packed here; DelFrequentContactsCallback later decodes the reply with
      // __unpackDelFrequentContacts.
      byte[] request = __packDelFrequentContacts(uid);
      return this.asyncCall("FrequentContacts", "delFrequentContacts", request, callback, timeout, flag);
   }

   /**
    * Byte for byte the same layout and null handling as __packAddFrequentContacts; only the remote
    * method name sent with it differs.
    */
   public static byte[] __packDelFrequentContactsBatch(ArrayList<String> list) {
      PackData data = new PackData();
      int size;
      if(list == null) {
         size = 4;
      } else {
         size = 3 + PackData.getSize(list.size());

         for(int i = 0; i < list.size(); ++i) {
            size += PackData.getSize(list.get(i));
         }
      }

      byte[] buffer = new byte[size];
      data.resetOutBuff(buffer);
      data.packByte((byte)1);
      data.packByte((byte)4);
      data.packByte((byte)3);
      if(list == null) {
         data.packByte((byte)0);
      } else {
         data.packInt(list.size());

         for(int i = 0; i < list.size(); ++i) {
            data.packString(list.get(i));
         }
      }

      return buffer;
   }

   /**
    * Same result rule as the other single-int replies: the retcode if non-zero, else the body int,
    * else -90006.
    */
   public static int __unpackDelFrequentContactsBatch(ResponseNode node) {
      int retcode = node.getRetcode();
      if(retcode != 0) {
         return retcode;
      } else {
         PackData data = new PackData();
         data.resetInBuff(node.getRspdata());

         try {
            return data.unpackInt();
         } catch (PackException e) {
            return -90006;
         }
      }
   }

   public int delFrequentContactsBatch(ArrayList<String> list) {
      return this.delFrequentContactsBatch(list, 10000, true);
   }

   public int delFrequentContactsBatch(ArrayList<String> list, int timeout, boolean flag) {
      ResponseNode node = this.invoke("FrequentContacts", "delFrequentContactsBatch", __packDelFrequentContactsBatch(list), timeout, flag);
      return __unpackDelFrequentContactsBatch(node);
   }

   public boolean async_delFrequentContactsBatch(ArrayList<String> list, DelFrequentContactsBatchCallback callback) {
      return this.async_delFrequentContactsBatch(list, callback, 10000, true);
   }

   public boolean async_delFrequentContactsBatch(ArrayList<String> list, DelFrequentContactsBatchCallback callback, int timeout, boolean flag) {
      byte[] request = __packDelFrequentContactsBatch(list);
      return this.asyncCall("FrequentContacts", "delFrequentContactsBatch", request, callback, timeout, flag);
   }

   /**
    * Single int field: count byte 1, tag byte 2, then the int, so the size is 2 plus the int's
    * packed size. __packGetFrequentContactsNew writes the identical bytes.
    */
   public static byte[] __packGetFrequentContacts(int value) {
      PackData data = new PackData();
      int size = 2;
      size = size + PackData.getSize(value);
      byte[] buffer = new byte[size];
      data.resetOutBuff(buffer);
      data.packByte((byte)1);
      data.packByte((byte)2);
      data.packInt(value);
      return buffer;
   }

   /**
    * Body layout: a result int, then a two-field struct holding an int (tag 2) and a string list
    * (tag 4). The result is read on its own first, and if that fails the answer is -90006. After
    * that, any decode error returns the result if it is non-zero, else -90006. Both outputs are
    * filled in place and can be left partly filled on error. Strings are appended, so entries
    * already in list stay.
    */
   public static int __unpackGetFrequentContacts(ResponseNode node, MutableInteger value, ArrayList<String> list) {
      int retcode = node.getRetcode();
      if(retcode != 0) {
         return retcode;
      } else {
         PackData data = new PackData();
         data.resetInBuff(node.getRspdata());

         int result;
         try {
            result = data.unpackInt();
         } catch (PackException e) {
            return -90006;
         }

         try {
            byte fieldCount = data.unpackByte();
            // Fewer than two fields is rejected; any fields after the two are left unread.
            if(fieldCount < 2) {
               throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            value.set(data.unpackInt());
            if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int count = data.unpackInt();
            // The count must lie in 0..10485760 before it sizes the list, so ensureCapacity is
            // never asked for more than 10485760 slots.
            if(count > 10485760 || count < 0) {
               throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            list.ensureCapacity(count);

            for(int i = 0; i < count; ++i) {
               list.add(data.unpackString());
            }

            return result;
         } catch (PackException e) {
            // Example: result 0 with a wrong tag gives -90006, while result 5 with a wrong tag
            // gives 5.
            return result != 0 ? result : -90006;
         }
      }
   }

   public int getFrequentContacts(int request, MutableInteger value, ArrayList<String> list) {
      return this.getFrequentContacts(request, value, list, 10000, true);
   }

   public int getFrequentContacts(int request, MutableInteger value, ArrayList<String> list, int timeout, boolean flag) {
      // Caller supplies value and list; after an error they may hold what was decoded before the
      // failure.
      ResponseNode node = this.invoke("FrequentContacts", "getFrequentContacts", __packGetFrequentContacts(request), timeout, flag);
      return __unpackGetFrequentContacts(node, value, list);
   }

   public boolean async_getFrequentContacts(int request, GetFrequentContactsCallback callback) {
      return this.async_getFrequentContacts(request, callback, 10000, true);
   }

   public boolean async_getFrequentContacts(int request, GetFrequentContactsCallback callback, int timeout, boolean flag) {
      // GetFrequentContactsCallback decodes the reply into fresh containers in __process.
      byte[] packed = __packGetFrequentContacts(request);
      return this.asyncCall("FrequentContacts", "getFrequentContacts", packed, callback, timeout, flag);
   }

   public static byte[] __packGetFrequentContactsNew(int value) {
      PackData data = new PackData();
      int size = 2;
      size = size + PackData.getSize(value);
      byte[] buffer = new byte[size];
      data.resetOutBuff(buffer);
      data.packByte((byte)1);
      data.packByte((byte)2);
      data.packInt(value);
      return buffer;
   }

   /**
    * Same checks and error rule as __unpackGetFrequentContacts, except each element is a
    * ContactsInfo read by its own unpackData. If one record fails, the records before it stay in
    * list and that one is dropped.
    */
   public static int __unpackGetFrequentContactsNew(ResponseNode node, MutableInteger value, ArrayList<ContactsInfo> list) {
      int retcode = node.getRetcode();
      if(retcode != 0) {
         return retcode;
      } else {
         PackData data = new PackData();
         data.resetInBuff(node.getRspdata());

         int result;
         try {
            result = data.unpackInt();
         } catch (PackException e) {
            return -90006;
         }

         try {
            byte fieldCount = data.unpackByte();
            if(fieldCount < 2) {
               throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            value.set(data.unpackInt());
            if(!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int count = data.unpackInt();
            if(count > 10485760 || count < 0) {
               throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            list.ensureCapacity(count);

            for(int i = 0; i < count; ++i) {
               // A new record for each element, so fields missing from a short record stay empty
               // instead of carrying over from the previous one.
               ContactsInfo info = new ContactsInfo();
               info.unpackData(data);
               list.add(info);
            }

            return result;
         } catch (PackException e) {
            return result != 0 ? result : -90006;
         }
      }
   }

   public int getFrequentContactsNew(int request, MutableInteger value, ArrayList<ContactsInfo> list) {
      return this.getFrequentContactsNew(request, value, list, 10000, true);
   }

   public int getFrequentContactsNew(int request, MutableInteger value, ArrayList<ContactsInfo> list, int timeout, boolean flag) {
      // Blocks for the reply, then decodes records into the caller's list.
      ResponseNode node = this.invoke("FrequentContacts", "getFrequentContactsNew", __packGetFrequentContactsNew(request), timeout, flag);
      return __unpackGetFrequentContactsNew(node, value, list);
   }

   public boolean async_getFrequentContactsNew(int request, GetFrequentContactsNewCallback callback) {
      return this.async_getFrequentContactsNew(request, callback, 10000, true);
   }

   public boolean async_getFrequentContactsNew(int request, GetFrequentContactsNewCallback callback, int timeout, boolean flag) {
      // GetFrequentContactsNewCallback decodes the reply with __unpackGetFrequentContactsNew.
      byte[] packed = __packGetFrequentContactsNew(request);
      return this.asyncCall("FrequentContacts", "getFrequentContactsNew", packed, callback, timeout, flag);
   }
}
