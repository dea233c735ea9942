/*
 * Client for the remote NewsTextSearchProvider service's listNews method, shared through one
 * lazily created instance returned by get(). Each call packs its seven arguments into a byte
 * buffer with __packListNews. The synchronous path sends that buffer with invoke and decodes the
 * reply in __unpackListNews into the caller's list and counter. The async path hands the buffer
 * and a callback to asyncCall instead. Overloads without a timeout pass 10000 and oneway set to
 * true.
 */
package com.belrebex.protocol.search;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class NewsTextSearchProviderClient
  extends AaceCaller
{
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  /**
   * Read without the lock on the fast path of get(); volatile makes the fully built instance
   * visible to other threads.
   */
  private static volatile NewsTextSearchProviderClient uniqInstance = null;
  
  /**
   * The unlocked test serves the common case, and the second test under uniqLock_ stops two racing
   * threads from each building an instance.
   */
  public static NewsTextSearchProviderClient get()
  {
    if (uniqInstance != null) {
      return uniqInstance;
    }
    uniqLock_.lock();
    if (uniqInstance != null) {
      uniqLock_.unlock();
      return uniqInstance;
    }
    NewsTextSearchProviderClient instance = new NewsTextSearchProviderClient();
    uniqInstance = instance;
    uniqLock_.unlock();
    return uniqInstance;
  }
  
  public static byte[] __packListNews(int type, int method, long userId, long orgId, int cursor, int pageSize, String keyword)
  {
    PackData _pd = new PackData();
    
    // The buffer is sized exactly: one leading byte for the field count plus, for each of the
    // seven fields, its packed size and one type-tag byte, so seven fields add eight bytes on top
    // of the values.
    byte[] _ret = new byte[1 
      + PackData.getSize(type) + 1
      + PackData.getSize(method) + 1
      + PackData.getSize(userId) + 1
      + PackData.getSize(orgId) + 1
      + PackData.getSize(cursor) + 1
      + PackData.getSize(pageSize) + 1
      + PackData.getSize(keyword) + 1];
    
    _pd.resetOutBuff(_ret);
    // The field count goes first, then tag and value pairs in a fixed order; changing the order, a
    // tag or the count changes the wire format.
    _pd.packByte((byte)7);
    _pd.packByte((byte)2);
    _pd.packInt(type);
    _pd.packByte((byte)2);
    _pd.packInt(method);
    _pd.packByte((byte)2);
    _pd.packLong(userId);
    _pd.packByte((byte)2);
    _pd.packLong(orgId);
    _pd.packByte((byte)2);
    _pd.packInt(cursor);
    _pd.packByte((byte)2);
    _pd.packInt(pageSize);
    _pd.packByte((byte)3);
    _pd.packString(keyword);
    
    return _ret;
  }
  
  /**
   * A nonzero transport retcode is returned at once without reading the payload; otherwise the
   * payload's first int becomes the result code, followed by a list of NewsSearchVO and a long for
   * nextIndex.
   */
  public static int __unpackListNews(ResponseNode _resn, ArrayList<NewsSearchVO> newsList, MutableLong nextIndex)
  {
    int _ret = _resn.getRetcode();
    if (_ret != 0) {
      return _ret;
    }
    PackData _pd = new PackData();
    _pd.resetInBuff(_resn.getRspdata());
    try
    {
      _ret = _pd.unpackInt();
    }
    catch (PackException _px)
    {
      return -90006;
    }
    try
    {
      // At least two fields are required, and the list count is rejected outside 0 to 10485760
      // before ensureCapacity runs, so a corrupt count cannot trigger a huge allocation.
      if (_pd.unpackByte() < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      int _size1 = _pd.unpackInt();
      if ((_size1 > 10485760) || (_size1 < 0)) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      // Entries are appended and the list is never cleared, so anything already in it stays ahead
      // of the decoded items.
      newsList.ensureCapacity(_size1);
      for (int _ix1 = 0; _ix1 < _size1; _ix1++)
      {
        NewsSearchVO val1 = new NewsSearchVO();
        val1.unpackData(_pd);
        newsList.add(val1);
      }
      if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      long val1 = _pd.unpackLong();
      nextIndex.set(val1);
    }
    catch (PackException _px)
    {
      // A nonzero service code read before the failure takes precedence over the decode-failure
      // code -90006; newsList may already hold some of the entries.
      if (_ret != 0) {
        return _ret;
      }
      return -90006;
    }
    return _ret;
  }
  
  public int listNews(int type, int method, long userId, long orgId, int cursor, int pageSize, String keyword, ArrayList<NewsSearchVO> newsList, MutableLong nextIndex)
  {
    return listNews(type, method, userId, orgId, cursor, pageSize, keyword, newsList, nextIndex, 10000, true);
  }
  
  public int listNews(int type, int method, long userId, long orgId, int cursor, int pageSize, String keyword, ArrayList<NewsSearchVO> newsList, MutableLong nextIndex, int timeout, boolean oneway)
  {
    String _service = "NewsTextSearchProvider";
    String _method = "listNews";
    
    byte[] _ret = __packListNews(type, method, userId, orgId, cursor, pageSize, keyword);
    // The ResponseNode from invoke goes straight to the decoder, so the result is the transport
    // retcode, the service code or -90006.
    return __unpackListNews(invoke(_service, _method, _ret, timeout, oneway), newsList, nextIndex);
  }
  
  public boolean async_listNews(int type, int method, long userId, long orgId, int cursor, int pageSize, String keyword, ListNewsCallback func)
  {
    return async_listNews(type, method, userId, orgId, cursor, pageSize, keyword, func, 10000, true);
  }
  
  public boolean async_listNews(int type, int method, long userId, long orgId, int cursor, int pageSize, String keyword, ListNewsCallback func, int timeout, boolean oneway)
  {
    String _service = "NewsTextSearchProvider";
    String _method = "listNews";
    
    byte[] _ret = __packListNews(type, method, userId, orgId, cursor, pageSize, keyword);
    // Nothing is decoded here; the reply reaches func through asyncCall, and the boolean returned
    // is asyncCall's own.
    return asyncCall(_service, _method, _ret, func, timeout, oneway);
  }
}
