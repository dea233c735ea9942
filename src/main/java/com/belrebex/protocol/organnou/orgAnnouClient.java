/*
 * Client stubs for the remote orgAnnou service, covering getAnnouList, delAnnouByUid, saveAnnou
 * and remindAnnou. For each remote method, a static __pack method builds the request bytes. A
 * blocking method sends those bytes through the inherited invoke and hands the ResponseNode to the
 * matching static __unpack method. An async_ method sends the same bytes through asyncCall with a
 * callback instead. The __unpack methods write results into caller-supplied holders and return an
 * int status, and the short overloads fill in a timeout of 10000 and prior true.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class orgAnnouClient extends AaceCaller {

  /**
   * Guards creation of uniqInstance and is held only while get() rechecks and creates it.
   */
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  /**
   * Declared volatile so that a thread taking the lock-free path in get() sees either null or a
   * fully constructed instance.
   */
  private static volatile orgAnnouClient uniqInstance = null;

  /**
   * Returns the one shared client and creates it on first use. The first check skips the lock once
   * the instance exists. The second check, made under the lock, stops a thread that waited behind
   * another creator from building a second instance.
   */
  public static orgAnnouClient get() {
    if (uniqInstance != null) {
      return uniqInstance;
    }

    uniqLock_.lock();
    if (uniqInstance != null) {
      uniqLock_.unlock();
      return uniqInstance;
    }

    uniqInstance = new orgAnnouClient();
    uniqLock_.unlock();
    return uniqInstance;
  }

  public static byte[] __packGetAnnouList(long org_id, long since_id) {
    PackData packer = new PackData();
    // The 3 extra bytes are 1 field-count byte plus 2 tag bytes, added to the encoded sizes of the
    // two longs as PackData measures them.
    byte[] data = new byte[3 + PackData.getSize(org_id) + PackData.getSize(since_id)];
    packer.resetOutBuff(data);
    // Field count of 2, one per argument, followed by each value behind tag byte 2.
    packer.packByte((byte) 2);
    packer.packByte((byte) 2);
    packer.packLong(org_id);
    packer.packByte((byte) 2);
    packer.packLong(since_id);
    return data;
  }

  /**
   * Returns the transport retcode if it is nonzero, and otherwise the retcode carried in the body.
   * Announcements are appended to annou_list, which is not cleared first. total is set last, so a
   * decode failure can leave earlier entries in the list while total stays untouched.
   */
  public static int __unpackGetAnnouList(ResponseNode node, ArrayList<OrgAnnouData> annou_list, MutableLong total) {
    int retcode = node.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    PackData unpacker = new PackData();
    unpacker.resetInBuff(node.getRspdata());

    try {
      // A body too short for its leading status int yields -90006 before any holder is touched.
      retcode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }

    try {
      // At least two fields are needed here, the list and the total.
      if (unpacker.unpackByte() < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }

      if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 4)) {
        int sz = unpacker.unpackInt();
        // Negative counts and counts above 0xa00000 (10485760) are rejected before ensureCapacity
        // runs, so a bad length never sizes the backing array.
        if (sz > 0xa00000 || sz < 0) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        annou_list.ensureCapacity(sz);
        for (int i = 0; i < sz; ++i) {
          OrgAnnouData data = new OrgAnnouData();
          data.unpackData(unpacker);
          annou_list.add(data);
        }
      } else {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2)) {
        total.set(unpacker.unpackLong());
      } else {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
    } catch (PackException e) {
      // A nonzero status from the body wins over the decode error: body retcode 5 with a truncated
      // list returns 5, while body retcode 0 returns -90006.
      return retcode != 0 ? retcode : -90006;
    }

    return retcode;
  }

  public int getAnnouList(long org_id, long since_id, ArrayList<OrgAnnouData> annou_list, MutableLong total) {
    return getAnnouList(org_id, since_id, annou_list, total, 10000, true);
  }

  /**
   * Blocks in invoke until a ResponseNode arrives, then decodes it. annou_list and total are
   * filled only when the transport retcode is 0.
   */
  public int getAnnouList(long org_id, long since_id, ArrayList<OrgAnnouData> annou_list, MutableLong total, int timeout, boolean prior) {
    byte[] data = __packGetAnnouList(org_id, since_id);
    ResponseNode node = invoke("orgAnnou", "getAnnouList", data, timeout, prior);
    return __unpackGetAnnouList(node, annou_list, total);
  }

  public boolean async_getAnnouList(long org_id, long since_id, GetAnnouListCallback callback) {
    return async_getAnnouList(org_id, since_id, callback, 10000, true);
  }

  /**
   * Packs the same request as the blocking form and returns asyncCall's boolean. The decoded
   * result goes to callback rather than being returned here.
   */
  public boolean async_getAnnouList(long org_id, long since_id, GetAnnouListCallback callback, int timeout, boolean prior) {
    byte[] data = __packGetAnnouList(org_id, since_id);
    return asyncCall("orgAnnou", "getAnnouList", data, callback, timeout, prior);
  }

  /**
   * Same layout as __packGetAnnouList, except that the second value is an int, still preceded by
   * tag 2.
   */
  public static byte[] __packDelAnnouByUid(long uid, int annou_id) {
    PackData packer = new PackData();
    byte[] data = new byte[3 + PackData.getSize(uid) + PackData.getSize(annou_id)];
    packer.resetOutBuff(data);
    packer.packByte((byte) 2);
    packer.packByte((byte) 2);
    packer.packLong(uid);
    packer.packByte((byte) 2);
    packer.packInt(annou_id);
    return data;
  }

  /**
   * The body holds a status int followed by one string field read into errmsg, with the same
   * -90006 fallback rules as __unpackGetAnnouList.
   */
  public static int __unpackDelAnnouByUid(ResponseNode node, MutableString errmsg) {
    int retcode = node.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    PackData unpacker = new PackData();
    unpacker.resetInBuff(node.getRspdata());

    try {
      retcode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }

    try {
      // Requires at least the errmsg field.
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }

      if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
        errmsg.set(unpacker.unpackString());
      } else {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
    } catch (PackException e) {
      return retcode != 0 ? retcode : -90006;
    }

    return retcode;
  }

  public int delAnnouByUid(long uid, int annou_id, MutableString errmsg) {
    return delAnnouByUid(uid, annou_id, errmsg, 10000, true);
  }

  public int delAnnouByUid(long uid, int annou_id, MutableString errmsg, int timeout, boolean prior) {
    byte[] data = __packDelAnnouByUid(uid, annou_id);
    ResponseNode node = invoke("orgAnnou", "delAnnouByUid", data, timeout, prior);
    return __unpackDelAnnouByUid(node, errmsg);
  }

  public boolean async_delAnnouByUid(long uid, int annou_id, DelAnnouByUidCallback callback) {
    return async_delAnnouByUid(uid, annou_id, callback, 10000, true);
  }

  public boolean async_delAnnouByUid(long uid, int annou_id, DelAnnouByUidCallback callback, int timeout, boolean prior) {
    byte[] data = __packDelAnnouByUid(uid, annou_id);
    return asyncCall("orgAnnou", "delAnnouByUid", data, callback, timeout, prior);
  }

  /**
   * Single-field request made of count byte 1, tag 6, then the struct writing itself. The buffer
   * is those 2 bytes plus annou_data.size(), so size() has to equal what packData writes.
   */
  public static byte[] __packSaveAnnou(SendAnnouData annou_data) {
    PackData packer = new PackData();
    byte[] data = new byte[2 + annou_data.size()];
    packer.resetOutBuff(data);
    packer.packByte((byte) 1);
    packer.packByte((byte) 6);
    annou_data.packData(packer);
    return data;
  }

  /**
   * Decodes exactly like __unpackDelAnnouByUid: transport retcode first, then body retcode, then
   * errmsg.
   */
  public static int __unpackSaveAnnou(ResponseNode node, MutableString errmsg) {
    int retcode = node.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    PackData unpacker = new PackData();
    unpacker.resetInBuff(node.getRspdata());

    try {
      retcode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }

    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }

      if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
        errmsg.set(unpacker.unpackString());
      } else {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
    } catch (PackException e) {
      return retcode != 0 ? retcode : -90006;
    }

    return retcode;
  }

  public int saveAnnou(SendAnnouData annou_data, MutableString errmsg) {
    return saveAnnou(annou_data, errmsg, 10000, true);
  }

  public int saveAnnou(SendAnnouData annou_data, MutableString errmsg, int timeout, boolean prior) {
    byte[] data = __packSaveAnnou(annou_data);
    ResponseNode node = invoke("orgAnnou", "saveAnnou", data, timeout, prior);
    return __unpackSaveAnnou(node, errmsg);
  }

  public boolean async_saveAnnou(SendAnnouData annou_data, SaveAnnouCallback callback) {
    return async_saveAnnou(annou_data, callback, 10000, true);
  }

  public boolean async_saveAnnou(SendAnnouData annou_data, SaveAnnouCallback callback, int timeout, boolean prior) {
    byte[] data = __packSaveAnnou(annou_data);
    return asyncCall("orgAnnou", "saveAnnou", data, callback, timeout, prior);
  }

  /**
   * A long comes first and an int second, each behind tag 2, which is the same type order as
   * __packDelAnnouByUid.
   */
  public static byte[] __packRemindAnnou(long annou_id, int org_id) {
    PackData packer = new PackData();
    byte[] data = new byte[3 + PackData.getSize(annou_id) + PackData.getSize(org_id)];
    packer.resetOutBuff(data);
    packer.packByte((byte) 2);
    packer.packByte((byte) 2);
    packer.packLong(annou_id);
    packer.packByte((byte) 2);
    packer.packInt(org_id);
    return data;
  }

  public static int __unpackRemindAnnou(ResponseNode node, MutableString errmsg) {
    int retcode = node.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    PackData unpacker = new PackData();
    unpacker.resetInBuff(node.getRspdata());

    try {
      retcode = unpacker.unpackInt();
    } catch (PackException e) {
      return -90006;
    }

    try {
      if (unpacker.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }

      if (PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3)) {
        errmsg.set(unpacker.unpackString());
      } else {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
    } catch (PackException e) {
      return retcode != 0 ? retcode : -90006;
    }

    return retcode;
  }

  public int remindAnnou(long annou_id, int org_id, MutableString errmsg) {
    return remindAnnou(annou_id, org_id, errmsg, 10000, true);
  }

  public int remindAnnou(long annou_id, int org_id, MutableString errmsg, int timeout, boolean prior) {
    byte[] data = __packRemindAnnou(annou_id, org_id);
    ResponseNode node = invoke("orgAnnou", "remindAnnou", data, timeout, prior);
    return __unpackRemindAnnou(node, errmsg);
  }

  public boolean async_remindAnnou(long annou_id, int org_id, RemindAnnouCallback callback) {
    return async_remindAnnou(annou_id, org_id, callback, 10000, true);
  }

  /**
   * Shares __packRemindAnnou with the blocking form, so both paths send identical bytes.
   */
  public boolean async_remindAnnou(long annou_id, int org_id, RemindAnnouCallback callback, int timeout, boolean prior) {
    byte[] data = __packRemindAnnou(annou_id, org_id);
    return asyncCall("orgAnnou", "remindAnnou", data, callback, timeout, prior);
  }
}
