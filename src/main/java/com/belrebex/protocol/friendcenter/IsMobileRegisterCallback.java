/*
 * Turns a mobile-registration reply into a call to process:
 * FriendCenterClient.__unpackIsMobileRegister fills a boolean holder from the response, and its
 * return code and the holder's value are forwarded.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class IsMobileRegisterCallback implements AaceCallback {    
    
    public void __process(ResponseNode responseNode) {
        
        
        MutableBoolean isRegister_ = new MutableBoolean();
        
        int ret = FriendCenterClient.__unpackIsMobileRegister(responseNode, isRegister_);
        // The flag is passed on whatever ret is.
        process( ret, isRegister_.get() );
    }
    
    
        
    protected abstract void process( int ret, boolean isRegister );
  
}
