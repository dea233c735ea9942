package com.belrebex.protocol.search;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class TodoSearchServiceProviderClient
  extends AaceCaller
{
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  private static volatile TodoSearchServiceProviderClient uniqInstance = null;
  
  /**
   * The unlocked test serves the common case, and the second test under uniqLock_ ensures racing
   * threads build only one instance.
   */
  public static TodoSearchServiceProviderClient get()
  {
    if (uniqInstance != null) {
      return uniqInstance;
    }
    uniqLock_.lock();
    if (uniqInstance != null) {
      uniqLock_.unlock();
      return uniqInstance;
    }
    TodoSearchServiceProviderClient instance = new TodoSearchServiceProviderClient();
    uniqInstance = instance;
    uniqLock_.unlock();
    return uniqInstance;
  }
  
  public static byte[] __packTodoSearchStation(String entUuid, String keyWord, int start, int count)
  {
    PackData _pd = new PackData();
    
    // One count byte plus each argument's packed size and tag byte, so four arguments add five
    // bytes of overhead.
    byte[] _ret = new byte[1 
      + PackData.getSize(entUuid) + 1
      + PackData.getSize(keyWord) + 1
      + PackData.getSize(start) + 1
      + PackData.getSize(count) + 1];
    
    _pd.resetOutBuff(_ret);
    _pd.packByte((byte)4);
    _pd.packByte((byte)3);
    _pd.packString(entUuid);
    _pd.packByte((byte)3);
    _pd.packString(keyWord);
    _pd.packByte((byte)2);
    _pd.packInt(start);
    _pd.packByte((byte)2);
    _pd.packInt(count);
    
    return _ret;
  }
  
  /**
   * A nonzero retcode is returned untouched; otherwise the payload's first int is the service
   * code, followed by a one-field wrapper that holds the response struct.
   */
  public static int __unpackTodoSearchStation(ResponseNode _resn, TodoSearchResponse result)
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
      if (_pd.unpackByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackData.matchType(_pd.unpackFieldType().baseType_, (byte)6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // With a null result the reply is still decoded, but into a local object the caller never
      // receives, so the return code is its only output.
      if (result == null) {
        result = new TodoSearchResponse();
      }
      result.unpackData(_pd);
    }
    catch (PackException _px)
    {
      // A service code read before the decode error takes precedence over -90006, and result may
      // be left partly filled.
      if (_ret != 0) {
        return _ret;
      }
      return -90006;
    }
    return _ret;
  }
  
  public int todoSearchStation(String entUuid, String keyWord, int start, int count, TodoSearchResponse result)
  {
    return todoSearchStation(entUuid, keyWord, start, count, result, 10000, true);
  }
  
  public int todoSearchStation(String entUuid, String keyWord, int start, int count, TodoSearchResponse result, int timeout, boolean oneway)
  {
    String _service = "TodoSearchServiceProvider";
    String _method = "todoSearchStation";
    
    byte[] _ret = __packTodoSearchStation(entUuid, keyWord, start, count);
    return __unpackTodoSearchStation(invoke(_service, _method, _ret, timeout, oneway), result);
  }
  
  public boolean async_todoSearchStation(String entUuid, String keyWord, int start, int count, TodoSearchStationCallback func)
  {
    return async_todoSearchStation(entUuid, keyWord, start, count, func, 10000, true);
  }
  
  public boolean async_todoSearchStation(String entUuid, String keyWord, int start, int count, TodoSearchStationCallback func, int timeout, boolean oneway)
  {
    String _service = "TodoSearchServiceProvider";
    String _method = "todoSearchStation";
    
    byte[] _ret = __packTodoSearchStation(entUuid, keyWord, start, count);
    return asyncCall(_service, _method, _ret, func, timeout, oneway);
  }
}
