/*
 * Carries an orgId, an appId, two Long-to-String maps (deptIds_ and uids_), a type and an
 * onlySendMsg value, and converts them to and from a tagged binary form through PackData. packData
 * writes a count byte of 6 and then every field as a type tag and a value. Each map is written as
 * a length followed by key-value pairs in ascending key order, because that is how TreeMap
 * iterates. size() counts the same bytes. unpackData reads the fields in that order, checks every
 * tag, and rebuilds both maps from scratch.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public  class SubscribeRelation implements PackStruct
{

    protected long orgId_;
    protected String appId_;
    /**
     * Keys are unboxed with longValue() when packed, so a null key cannot be written; a TreeMap in
     * natural order already refuses a null key on put.
     */
    protected TreeMap<Long,String> deptIds_;
    protected TreeMap<Long,String> uids_;
    protected int type_;
    protected int onlySendMsg_;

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
     *获得deptIds
     */
    public TreeMap<Long,String> getDeptIds()
    {
        return deptIds_;
    }


    /**
     *设置deptIds
     */
    public void setDeptIds(TreeMap<Long,String>  deptIds)
    {
        deptIds_ = deptIds;
    }


    /**
     *获得uids
     */
    public TreeMap<Long,String> getUids()
    {
        return uids_;
    }


    /**
     *设置uids
     */
    public void setUids(TreeMap<Long,String>  uids)
    {
        uids_ = uids;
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
     *获得onlySendMsg
     */
    public int getOnlySendMsg()
    {
        return onlySendMsg_;
    }


    /**
     *设置onlySendMsg
     */
    public void setOnlySendMsg(int  onlySendMsg)
    {
        onlySendMsg_ = onlySendMsg;
    }


    public int size()
    {
        // The 11 is 1 count byte, one tag each for orgId_, appId_, type_ and onlySendMsg_, and
        // three per map (map tag, key tag, value tag).
        int __size = 11; // field count byte plus the type tags
        __size += PackData.getSize(orgId_);
        __size += PackData.getSize(appId_);

        // A null map costs the single 0 byte that packData writes in place of its length.
        if(deptIds_ == null)
        {
            __size += 1;
        }
        else
        {
            // Otherwise this adds the length prefix plus, for each entry, the long key and the
            // string value. No per-entry tags are counted because none are written.
            __size += PackData.getSize(deptIds_.size());
            Map.Entry<Long,String> _deptIds;
            for(Iterator<Map.Entry<Long,String>> __deptIds_i = deptIds_.entrySet().iterator(); __deptIds_i.hasNext(); )
            {
                _deptIds = __deptIds_i.next();
                __size += PackData.getSize(_deptIds.getKey().longValue());
                __size += PackData.getSize(_deptIds.getValue());
            }
        }

        if(uids_ == null)
        {
            __size += 1;
        }
        else
        {
            __size += PackData.getSize(uids_.size());
            Map.Entry<Long,String> _uids;
            for(Iterator<Map.Entry<Long,String>> __uids_i = uids_.entrySet().iterator(); __uids_i.hasNext(); )
            {
                _uids = __uids_i.next();
                __size += PackData.getSize(_uids.getKey().longValue());
                __size += PackData.getSize(_uids.getValue());
            }
        }
        __size += PackData.getSize(type_);
        __size += PackData.getSize(onlySendMsg_);

        return __size;

    }


    public void packData(PackData _os_)
        {
        
        // All six fields are always written, so the count is fixed at 6.
        _os_.packByte((byte)6);

        _os_.packByte((byte)2);
        _os_.packLong(orgId_);

        _os_.packByte((byte)3);
        _os_.packString(appId_);

        // The map tag comes first, then key tag 2 and value tag 3; these three bytes per map are
        // part of size()'s base of 11.
        _os_.packByte((byte)5);
        _os_.packByte((byte)2);
        _os_.packByte((byte)3);
        if(deptIds_ == null)
        {
            _os_.packByte((byte)0);
        }
        else
        {
            _os_.packInt(deptIds_.size());
            Map.Entry<Long,String> _deptIds;
            // Entries come out in ascending key order, so two maps holding the same entries pack
            // to identical bytes.
            for(Iterator<Map.Entry<Long,String>> __deptIds_i = deptIds_.entrySet().iterator(); __deptIds_i.hasNext(); )
            {
                _deptIds = __deptIds_i.next();
                _os_.packLong(_deptIds.getKey().longValue());
                _os_.packString(_deptIds.getValue());
            }
        }

        _os_.packByte((byte)5);
        _os_.packByte((byte)2);
        _os_.packByte((byte)3);
        if(uids_ == null)
        {
            _os_.packByte((byte)0);
        }
        else
        {
            _os_.packInt(uids_.size());
            Map.Entry<Long,String> _uids;
            for(Iterator<Map.Entry<Long,String>> __uids_i = uids_.entrySet().iterator(); __uids_i.hasNext(); )
            {
                _uids = __uids_i.next();
                _os_.packLong(_uids.getKey().longValue());
                _os_.packString(_uids.getValue());
            }
        }

        _os_.packByte((byte)2);
        _os_.packInt(type_);

        _os_.packByte((byte)2);
        _os_.packInt(onlySendMsg_);

    }





    public void unpackData(PackData _os_) throws PackException
        {
        
        byte __nullMapField = _os_.unpackByte();
        // Fewer than 6 fields is a length error (code 3), since none of the fields are optional.
        if (__nullMapField < 6) {
             throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each mismatched tag throws code 5, with the earlier fields already assigned.
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = _os_.unpackLong();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appId_ = _os_.unpackString();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)5)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int __size__deptIds = _os_.unpackInt();
        // The length is bounded to 0..10485760 before any entries are read.
        if (__size__deptIds> 10485760 || __size__deptIds < 0) {
             throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Unlike the list fields in Subscribe and ShortCutGroup, a new map is created even for
        // length 0. After unpacking, deptIds_ is therefore never null and its old contents are
        // dropped.
        deptIds_ = new TreeMap<Long,String>();
        for(int i=0; i < __size__deptIds;i++)
        {
        
            Long _deptIds_k;
            String _deptIds_v;

            _deptIds_k = new Long(_os_.unpackLong());
            _deptIds_v = _os_.unpackString();
            // A key repeated in the stream replaces the earlier value, so the map can end with
            // fewer entries than the announced length. For example, length 3 with keys 7, 7, 9
            // gives two entries, with the second value kept for key 7.
            deptIds_.put(_deptIds_k, _deptIds_v);
        }
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)5)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int __size__uids = _os_.unpackInt();
        if (__size__uids> 10485760 || __size__uids < 0) {
             throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // uids_ is rebuilt the same way, fresh on every unpack, with later duplicate keys winning.
        uids_ = new TreeMap<Long,String>();
        for(int i=0; i < __size__uids;i++)
        {
        
            Long _uids_k;
            String _uids_v;

            _uids_k = new Long(_os_.unpackLong());
            _uids_v = _os_.unpackString();
            uids_.put(_uids_k, _uids_v);
        }
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = _os_.unpackInt();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        onlySendMsg_ = _os_.unpackInt();
        // Counts above 6 are accepted; peekField is called once for each field past the sixth.
        for (int i = 6; i < __nullMapField; i++) {
              _os_.peekField();
         } 

    }

    /**
     * The names are in wire order, matching packData and unpackData.
     */
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> _names = new java.util.ArrayList<String>(6);
        _names.add("orgId");
        _names.add("appId");
        _names.add("deptIds");
        _names.add("uids");
        _names.add("type");
        _names.add("onlySendMsg");
        return _names;
    }
}
