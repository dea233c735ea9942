/*
 * Turns a get-user-name reply into a call to process: FriendCenterClient.__unpackGetUserName fills
 * a string holder from the response, and its return code and the holder's value go to the
 * subclass.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetUserNameCallback implements AaceCallback {    
    
    public void __process(ResponseNode responseNode) {
        
        
        MutableString name_ = new MutableString();
        
        int ret = FriendCenterClient.__unpackGetUserName(responseNode, name_);
        // process is called whatever ret is.
        process( ret, name_.get() );
    }
    
    
        //    获取用户名
    protected abstract void process( int ret, String name );
  
}
