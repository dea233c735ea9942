/*
 * Carries an appId, a type, an orgId, lists of uids and mobiles, an orgType and an isMobile flag,
 * and converts them to and from a tagged binary form through PackData. packData always writes all
 * seven fields after a count byte of 7, each as a type tag and a value. Each string list is
 * written as a length followed by its strings. size() counts the same bytes. unpackData reads the
 * fields back in order, checks every tag, and accepts records that announce more than seven
 * fields. names() lists the wire names in snake case.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public  class Subscribe implements PackStruct
{

    protected String appId_;
    protected int type_;
    protected long orgId_;
    protected ArrayList<String> uids_;
    protected ArrayList<String> mobiles_;
    protected int orgType_;
    protected boolean isMobile_;

    /**
     *获得appId
     */
    public String getAppId()
    {
        return appId_;
    }


    /**
     *设置appId
     */
    public void setAppId(String  appId)
    {
        appId_ = appId;
    }


    /**
     *获得type
     */
    public int getType()
    {
        return type_;
    }


    /**
     *设置type
     */
    public void setType(int  type)
    {
        type_ = type;
    }


    /**
     *获得orgId
     */
    public long getOrgId()
    {
        return orgId_;
    }


    /**
     *设置orgId
     */
    public void setOrgId(long  orgId)
    {
        orgId_ = orgId;
    }


    /**
     *获得uids
     */
    public ArrayList<String> getUids()
    {
        // Returns the list itself, so changes made to it are seen by later size() and packData
        // calls.
        return uids_;
    }


    /**
     *设置uids
     */
    public void setUids(ArrayList<String>  uids)
    {
        uids_ = uids;
    }


    /**
     *获得mobiles
     */
    public ArrayList<String> getMobiles()
    {
        return mobiles_;
    }


    /**
     *设置mobiles
     */
    public void setMobiles(ArrayList<String>  mobiles)
    {
        mobiles_ = mobiles;
    }


    /**
     *获得orgType
     */
    public int getOrgType()
    {
        return orgType_;
    }


    /**
     *设置orgType
     */
    public void setOrgType(int  orgType)
    {
        orgType_ = orgType;
    }


    /**
     *获得isMobile
     */
    public boolean getIsMobile()
    {
        return isMobile_;
    }


    /**
     *设置isMobile
     */
    public void setIsMobile(boolean  isMobile)
    {
        isMobile_ = isMobile;
    }


    public int size()
    {
        // The 11 is 1 count byte, nine tag bytes (one per scalar field, two per list for the list
        // tag and its element tag) and 1 byte for isMobile_'s value.
        int __size = 11; // field count byte, the type tags and the bool field
        __size += PackData.getSize(appId_);
        __size += PackData.getSize(type_);
        __size += PackData.getSize(orgId_);

        // A null list costs the single 0 byte packData writes instead of a length. Otherwise it
        // costs the length prefix plus each string's size.
        if(uids_ == null)
        {
            __size += 1;
        }
        else
        {
            __size += PackData.getSize(uids_.size());
            for(int __uids_i=0; __uids_i<uids_.size();__uids_i++){
                String _uids = (String) uids_.get(__uids_i);
                __size += PackData.getSize(_uids); 
            }
            
        }

        if(mobiles_ == null)
        {
            __size += 1;
        }
        else
        {
            __size += PackData.getSize(mobiles_.size());
            for(int __mobiles_i=0; __mobiles_i<mobiles_.size();__mobiles_i++){
                String _mobiles = (String) mobiles_.get(__mobiles_i);
                __size += PackData.getSize(_mobiles); 
            }
            
        }
        __size += PackData.getSize(orgType_);

        return __size;

    }


    public void packData(PackData _os_)
        {
        
        // The field count is fixed at 7 because none of these fields is optional.
        _os_.packByte((byte)7);

        _os_.packByte((byte)3);
        _os_.packString(appId_);

        _os_.packByte((byte)2);
        _os_.packInt(type_);

        _os_.packByte((byte)2);
        _os_.packLong(orgId_);

        // The list tag is followed by the string element tag; a null list becomes a single 0 byte
        // in place of the length.
        _os_.packByte((byte)4);
        _os_.packByte((byte)3);
        if(uids_ == null)
        {
            _os_.packByte((byte)0);
        }
        else
        {
            _os_.packInt(uids_.size());
            for(int __uids_i = 0;__uids_i < uids_.size(); __uids_i++)
            {
                String _uids = (String)uids_.get(__uids_i);
                _os_.packString(_uids);
            }
        }

        _os_.packByte((byte)4);
        _os_.packByte((byte)3);
        if(mobiles_ == null)
        {
            _os_.packByte((byte)0);
        }
        else
        {
            _os_.packInt(mobiles_.size());
            for(int __mobiles_i = 0;__mobiles_i < mobiles_.size(); __mobiles_i++)
            {
                String _mobiles = (String)mobiles_.get(__mobiles_i);
                _os_.packString(_mobiles);
            }
        }

        _os_.packByte((byte)2);
        _os_.packInt(orgType_);

        // isMobile_ is the only field tagged 1, and unpackData checks for that tag before calling
        // unpackBool.
        _os_.packByte((byte)1);
        _os_.packBool(isMobile_);

    }




    public void unpackData(PackData _os_) throws PackException
        {
        
        byte __nullMapField = _os_.unpackByte();
        // Fewer than 7 fields is rejected as a length error (code 3), since every field is
        // required.
        if (__nullMapField < 7) {
             throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A tag that does not match throws code 5, and the fields already read stay assigned.
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appId_ = _os_.unpackString();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = _os_.unpackInt();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = _os_.unpackLong();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)4)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The length is bounded to 0..10485760 before reading. A zero length allocates nothing, so
        // uids_ keeps its previous value, which is null on a fresh object.
        int __size__uids = _os_.unpackInt();
        if (__size__uids> 10485760 || __size__uids < 0) {
             throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(__size__uids > 0) {
            uids_ = new ArrayList<String>(__size__uids);
        }
        for(int i=0; i < __size__uids;i++)
        {
        
            String _uids;
            _uids = _os_.unpackString();
            uids_.add(_uids);
        }
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)4)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The same bound and zero-length rule as uids_ apply here; for example, a length of 0
        // leaves an earlier mobiles_ list in place when the object is reused.
        int __size__mobiles = _os_.unpackInt();
        if (__size__mobiles> 10485760 || __size__mobiles < 0) {
             throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(__size__mobiles > 0) {
            mobiles_ = new ArrayList<String>(__size__mobiles);
        }
        for(int i=0; i < __size__mobiles;i++)
        {
        
            String _mobiles;
            _mobiles = _os_.unpackString();
            mobiles_.add(_mobiles);
        }
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgType_ = _os_.unpackInt();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)1)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isMobile_ = _os_.unpackBool();
        // Counts above 7 are accepted; peekField is called once for each field past the seventh.
        for (int i = 7; i < __nullMapField; i++) {
              _os_.peekField();
         } 

    }

    /**
     * The names are in wire order and in snake case, unlike the getter names.
     */
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> _names = new java.util.ArrayList<String>(7);
        _names.add("app_id");
        _names.add("type");
        _names.add("org_id");
        _names.add("uids");
        _names.add("mobiles");
        _names.add("org_type");
        _names.add("is_mobile");
        return _names;
    }
}
