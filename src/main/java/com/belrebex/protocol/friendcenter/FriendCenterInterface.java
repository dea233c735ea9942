/*
 * Unpacks incoming FriendCenter notifyModify messages and passes them to a subclass.
 * registerHandler binds the method name "__notifyModify" on this object through aaceMgr_, and raw
 * packed bytes then reach __notifyModify. That method reads a field count, an int and a string in
 * that order, and calls notifyModify only when every check passes.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

//好友
public abstract class FriendCenterInterface extends AaceHandler{
    /**
     * Returns false when aaceMgr_ refuses the binding, so the caller can tell that no messages
     * will be routed here.
     */
    protected boolean registerHandler( ) {
        if (!aaceMgr_.registerHandler("FriendCenter", "notifyModify", this, "__notifyModify", 0 )) {
            return false;
        }
        return true;
    }
    
    /**
     * Any PackException from the count check, a type mismatch or an unpack call ends in 6, and
     * notifyModify is then not called.
     */
    public int __notifyModify( byte[] packedMsg) {
        PackData packer = new PackData();
        packer.resetInBuff( packedMsg ); 
        int _ret_ = 0;
       
        
        int _userType_;
        int _len_;
        String info_;
        
        try {
            _len_ = (int)packer.unpackByte();
            // At least the two expected fields must be present; extra fields are allowed but are
            // left unread.
            if (_len_ < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            
            if (!PackData.matchType( packer.unpackFieldType().baseType_, (byte) 2 ) ) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _userType_ = packer.unpackInt();
            if (!PackData.matchType( packer.unpackFieldType().baseType_, (byte) 3 ) ) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            info_ = packer.unpackString();
        } catch (PackException ex) {
            _ret_ = 6; //pack error
            return _ret_;
        }
        
        notifyModify( _userType_, info_ );
        // Returned after every successful dispatch, whatever notifyModify did.
        _ret_ = -90005;
       
        return _ret_;
    }
    
    
        //通知有好友修改，如果好友修改或者删除好友，会有通知过来，通知好友标识，进入匹配即可
    protected abstract void notifyModify( int userType, String info );
}
