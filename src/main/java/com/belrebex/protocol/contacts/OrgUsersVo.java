/*
 * Carries a long id and a map from long keys to User records, and converts them to and from the
 * packer's byte form. size() predicts the packed length, packData writes a field count and then
 * each tagged field, and unpackData reads them back in that order, throwing PackException on a tag
 * mismatch or a bad length.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class OrgUsersVo implements PackStruct {
    
    public static ArrayList<String> names() {
        ArrayList<String> fieldnames =  new ArrayList<String>(2);      
        fieldnames.add("id");      
        fieldnames.add("users");      
        return fieldnames;
    }
    
    protected long id_;
    public long getId() {
        return id_;
    } 
    public void setId(long id) {
        id_ = id;
    }
    protected TreeMap<Long,User> users_;
    public TreeMap<Long,User> getUsers() {
        return users_;
    } 
    public void setUsers(TreeMap<Long,User> users) {
        users_ = users;
    }
    
    public OrgUsersVo () {
    }
    
    /**
     * The base 5 covers the field-count byte, one tag byte for id and three tag bytes for users,
     * and a null map adds its one zero byte. Each entry adds its key's size plus the value's own
     * size(), so no value in the map may be null.
     */
    public int size() {
        int size_ = 5;
        size_ += PackData.getSize(id_);
        if(users_ == null) {
            size_ += 1;
        } else {
            size_ += PackData.getSize(users_.size());
            for (Map.Entry<Long,User> entry : users_.entrySet()) {
                size_ += PackData.getSize(entry.getKey().longValue()) + entry.getValue().size();
            }
        }
        return size_;
    }
    
    public void packData(PackData pack) {
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(id_);
        pack.packByte((byte)5);
        pack.packByte((byte)2);
        pack.packByte((byte)6);
        if(users_ == null) {
            pack.packByte((byte)0);
        } else {
            pack.packInt(users_.size());
            for (Map.Entry<Long,User> entry : users_.entrySet()) {
                pack.packLong(entry.getKey().longValue());
                entry.getValue().packData(pack);
            }
        }
    }
    
    public void unpackData(PackData pack) throws PackException {
        byte version_ = pack.unpackByte();
        if(version_ >= 2) {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id_ = pack.unpackLong();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int usersSize_ = pack.unpackInt();
            // A count below 0 or above 10485760 raises PACK_LENGTH_ERROR, while a count of 0
            // yields an empty map rather than null.
            if(usersSize_ <= 10485760 && usersSize_ >= 0) {
                users_ = new TreeMap<Long,User>();
                for(int i = 0; i < usersSize_; ++i) {
                    Long users_Key_ = new Long(pack.unpackLong());
                    User users_Value_ = new User();
                    users_Value_.unpackData(pack);
                    // A repeated key replaces the earlier entry.
                    users_.put(users_Key_, users_Value_);
                }
            } else {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
        } else {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A field count of 4, for example, makes two peekField calls, one for each field beyond id
        // and users.
        for(int i = 2; i < version_; ++i){
            /* unknown fields */
            pack.peekField();
        }
    }
    
}
