/*
 * Turns a search-by-mobile reply into a call to process: FriendCenterClient.__unpackSearchMobile
 * fills a uid holder and a name holder from the response, and its return code and both values are
 * forwarded.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class SearchMobileCallback implements AaceCallback {    
    
    public void __process(ResponseNode responseNode) {
        
        
        MutableString uid_ = new MutableString();
        MutableString name_ = new MutableString();
        
        int ret = FriendCenterClient.__unpackSearchMobile(responseNode, uid_, name_);
        // Both strings are passed on whatever ret is.
        process( ret, uid_.get(), name_.get() );
    }
    
    
        //搜索手机姓名
    protected abstract void process( int ret, String uid, String name );
  
}
