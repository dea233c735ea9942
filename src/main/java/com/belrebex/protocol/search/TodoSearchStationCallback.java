package com.belrebex.protocol.search;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class TodoSearchStationCallback
  implements AaceCallback
{
  protected abstract void process(int paramInt, TodoSearchResponse paramTodoSearchResponse);
  
  public void __process(ResponseNode _resn)
  {
    // A fresh object is passed to the unpack so the callback always receives a non-null result,
    // even when decoding fails.
    TodoSearchResponse result = new TodoSearchResponse();
    process(TodoSearchServiceProviderClient.__unpackTodoSearchStation(_resn, result), result);
  }
}
