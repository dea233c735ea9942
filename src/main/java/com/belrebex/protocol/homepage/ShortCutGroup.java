/*
 * Carries a shortcut group's name, flags, ShortCutVo list, ids and ordering, and converts them to
 * and from a tagged binary form through PackData. packData writes a field-count byte, then each
 * field as a type tag followed by its value, and leaves each list element to that ShortCutVo's own
 * packData. size() walks the same steps to count those bytes, so size() and packData must use the
 * same rule for how many of the four trailing optional fields to include. unpackData reads the
 * fields back in the same order, checks every tag, and stops once the announced count is reached.
 * names() gives the field names in wire order.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public  class ShortCutGroup implements PackStruct
{

    /**
     * Declaration order is not the wire order: packData, unpackData and names() all put
     * isWhitePanel_ after sequence_, and those three must stay in agreement with one another.
     */
    protected String name_;
    protected int isRename_;
    protected int isDelete_;
    protected int isEdit_;
    protected int isWhitePanel_;
    protected ArrayList<ShortCutVo> shortCuts_;
    protected long shortCutGroupId_;
    protected int sequence_; 
    protected int type_;
    /**
     * forcePopup_, deptId_, uid_ and roleId_ form the optional tail, and their initial zeros are
     * the defaults the count rule tests for; uid_ starts null, which the rule treats as a
     * non-default value.
     */
    protected int forcePopup_ = 0; // 记录这个应用组的应用是否已经强弹 0代表否
    protected long deptId_ = 0L; // 记录部门的id
    protected String uid_; // 记录用户的id
    protected int roleId_ = 0; // 记录角色id

    /**
     *获得name
     */
    public String getName()
    {
        return name_;
    }


    /**
     *设置name
     */
    public void setName(String  name)
    {
        name_ = name;
    }


    /**
     *获得isRename
     */
    public int getIsRename()
    {
        return isRename_;
    }


    /**
     *设置isRename
     */
    public void setIsRename(int  isRename)
    {
        isRename_ = isRename;
    }


    /**
     *获得isDelete
     */
    public int getIsDelete()
    {
        return isDelete_;
    }


    /**
     *设置isDelete
     */
    public void setIsDelete(int  isDelete)
    {
        isDelete_ = isDelete;
    }


    /**
     *获得isEdit
     */
    public int getIsEdit()
    {
        return isEdit_;
    }


    /**
     *设置isEdit
     */
    public void setIsEdit(int  isEdit)
    {
        isEdit_ = isEdit;
    }


    /**
     *获得shortCuts
     */
    public ArrayList<ShortCutVo> getShortCuts()
    {
        // Returns the field itself, so changes made to the list show up in later size() and
        // packData calls.
        return shortCuts_;
    }


    /**
     *设置shortCuts
     */
    public void setShortCuts(ArrayList<ShortCutVo>  shortCuts)
    {
        shortCuts_ = shortCuts;
    }


    /**
     *获得shortCutGroupId
     */
    public long getShortCutGroupId()
    {
        return shortCutGroupId_;
    }


    /**
     *设置shortCutGroupId
     */
    public void setShortCutGroupId(long  shortCutGroupId)
    {
        shortCutGroupId_ = shortCutGroupId;
    }


    /**
     *获得sequence
     */
    public int getSequence()
    {
        return sequence_;
    }


    /**
     *设置sequence
     */
    public void setSequence(int  sequence)
    {
        sequence_ = sequence;
    }


    /**
     *获得isWhitePanel
     */
    public int getIsWhitePanel()
    {
        return isWhitePanel_;
    }


    /**
     *设置isWhitePanel
     */
    public void setIsWhitePanel(int  isWhitePanel)
    {
        isWhitePanel_ = isWhitePanel;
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
     *获得forcePopup
     */
    public int getForcePopup()
    {
        return forcePopup_;
    }


    /**
     *设置forcePopup
     */
    public void setForcePopup(int  forcePopup)
    {
        forcePopup_ = forcePopup;
    }


    /**
     *获得deptId
     */
    public long getDeptId()
    {
        return deptId_;
    }


    /**
     *设置deptId
     */
    public void setDeptId(long  deptId)
    {
        deptId_ = deptId;
    }


    /**
     *获得uid
     */
    public String getUid()
    {
        return uid_;
    }


    /**
     *设置uid
     */
    public void setUid(String  uid)
    {
        uid_ = uid;
    }


    /**
     *获得roleId
     */
    public int getRoleId()
    {
        return roleId_;
    }


    /**
     *设置roleId
     */
    public void setRoleId(int  roleId)
    {
        roleId_ = roleId;
    }

    public int size()
    {
        // The count starts at 12 (every field through uid_), and the branch below moves it to a
        // value between 9 and 13. Example: roleId_ 0, uid_ "" and deptId_ 5 give 11, so
        // forcePopup_ and deptId_ are counted but uid_ and roleId_ are not.
        byte __nullMapField = 12;
        
        // trailing optional fields that still hold their defaults are left out
        if (roleId_ == 0) {
            // "".equals(uid_) is false for a null uid_, so a null uid_ keeps the count at 12 and
            // uid_, deptId_ and forcePopup_ are all included.
            if ("".equals(uid_)) {
                __nullMapField--;

                if (deptId_ == 0L) {
                    __nullMapField--;

                    if (forcePopup_ == 0) {
                        __nullMapField--;
                    }
                }
            }
        } else {
            // Any non-zero roleId_ pushes the count to 13, which includes all four optional fields
            // whatever their values, because a later field can only be sent after every earlier
            // one.
            __nullMapField++;
        }
        // That is 1 count byte, one tag for each of the eight scalar fields, and two for the list
        // (its own tag and its element tag).
        int __size = 11; // field count byte plus the type tags of the fixed fields
        
        
        __size += PackData.getSize(name_);
        __size += PackData.getSize(isRename_);
        __size += PackData.getSize(isDelete_);
        __size += PackData.getSize(isEdit_);

        // A null list is costed as the single 0 byte that packData writes in its place.
        if(shortCuts_ == null)
        {
            __size += 1;
        }
        else
        {
            // Otherwise this adds the length prefix plus every element's own size(); a null
            // element here throws a NullPointerException.
            __size += PackData.getSize(shortCuts_.size());
            for(int __shortCuts_i=0; __shortCuts_i<shortCuts_.size();__shortCuts_i++)
            {
                ShortCutVo _shortCuts = (ShortCutVo) shortCuts_.get(__shortCuts_i);
                __size += _shortCuts.size();
            }
        }
        __size += PackData.getSize(shortCutGroupId_);
        __size += PackData.getSize(sequence_);
        __size += PackData.getSize(isWhitePanel_);
        __size += PackData.getSize(type_);
        // Each nested test matches an early return in packData and adds one tag byte plus the
        // value. Count 9 adds nothing, 10 adds forcePopup_, 11 adds deptId_ as well, 12 adds uid_,
        // and 13 adds roleId_.
        if(__nullMapField != 9){
            __size += 1;
            __size += PackData.getSize(forcePopup_);
            if(__nullMapField != 10){
                __size += 1;
                __size += PackData.getSize(deptId_);
                if(__nullMapField != 11){
                    __size += 1;
                    __size += PackData.getSize(uid_);
                    if(__nullMapField != 12){
                        __size += 1;
                        __size += PackData.getSize(roleId_);
                    }
                }
            }
        }

        return __size;

    }


    public void packData(PackData _os_)
        {
        
        // This must use exactly the same count rule as size(), or the size reported for a buffer
        // would differ from the bytes actually written.
        byte __nullMapField = 12;

        // trailing optional fields that still hold their defaults are left out
        if (roleId_ == 0) {
            if ("".equals(uid_)) {
                __nullMapField--;

                if (deptId_ == 0L) {
                    __nullMapField--;

                    if (forcePopup_ == 0) {
                        __nullMapField--;
                    }
                }
            }
        } else {
            __nullMapField++;
        }
          // The count goes first so that unpackData knows how many of the 13 known fields follow.
          _os_.packByte(__nullMapField);
        
        _os_.packByte((byte)3);
        _os_.packString(name_);

        _os_.packByte((byte)2);
        _os_.packInt(isRename_);

        _os_.packByte((byte)2);
        _os_.packInt(isDelete_);

        _os_.packByte((byte)2);
        _os_.packInt(isEdit_);


        // The list tag is followed by the element tag used for the ShortCutVo structs; both bytes
        // are part of size()'s base of 11.
        _os_.packByte((byte)4);
        _os_.packByte((byte)6);

        // A null list is written as a single 0 byte where the int length would otherwise go.
        if(shortCuts_ == null)
        {
            _os_.packByte((byte)0);
        }
        else
        {
            // Elements follow the length back to back, each written by its own packData with no
            // extra tag in front.
            _os_.packInt(shortCuts_.size());
            for(int __shortCuts_i = 0;__shortCuts_i < shortCuts_.size(); __shortCuts_i++)
            {
                ShortCutVo _shortCuts = (ShortCutVo)shortCuts_.get(__shortCuts_i);
                _shortCuts.packData(_os_);
            }
        }


        _os_.packByte((byte)2);
        _os_.packLong(shortCutGroupId_);

        _os_.packByte((byte)2);
        _os_.packInt(sequence_);

        _os_.packByte((byte)2);
        _os_.packInt(isWhitePanel_);

        _os_.packByte((byte)2);
        _os_.packInt(type_);

       // Writing stops right after the last field the count includes, in the same steps size()
       // took.
       if (__nullMapField == 9) {
            return;
        }
        _os_.packByte((byte)2);
        _os_.packInt(forcePopup_);

        if (__nullMapField == 10) {
            return;
        }
        _os_.packByte((byte)2);
        _os_.packLong(deptId_);

        if (__nullMapField == 11) {
            return;
        }
        _os_.packByte((byte)3);
        _os_.packString(uid_);

        if (__nullMapField == 12) {
            return;
        }
        _os_.packByte((byte)2);
        _os_.packInt(roleId_);

    }





    public void unpackData(PackData _os_) throws PackException
        {
        
        // A count below 9 means a required field is absent, and it is rejected as a length error
        // (code 3).
        byte __nullMapField = _os_.unpackByte();
        if (__nullMapField < 9) {
             throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each tag must match the expected base type or code 5 is thrown. Fields read before the
        // failure stay assigned, so the object can be left half updated.
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = _os_.unpackString();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isRename_ = _os_.unpackInt();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isDelete_ = _os_.unpackInt();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isEdit_ = _os_.unpackInt();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)4)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The length is rejected when negative or above 10485760, before any list is allocated or
        // any element is read.
        int __size__shortCuts = _os_.unpackInt();
        if (__size__shortCuts> 10485760 || __size__shortCuts < 0) {
             throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A zero length allocates nothing, so shortCuts_ keeps whatever it held before, which is
        // null on a fresh object.
        if(__size__shortCuts > 0) {
            shortCuts_ = new ArrayList<ShortCutVo>(__size__shortCuts);
        }
        for(int i=0; i < __size__shortCuts;i++)
        {
        
            ShortCutVo _shortCuts;

            _shortCuts = new ShortCutVo();
            _shortCuts.unpackData(_os_);
            shortCuts_.add(_shortCuts);
        }
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        shortCutGroupId_ = _os_.unpackLong();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sequence_ = _os_.unpackInt();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isWhitePanel_ = _os_.unpackInt();
 
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = _os_.unpackInt();
         // A shorter record returns here or at a later check. The unread optional fields keep
         // their previous values rather than being reset; on a fresh object those are 0, 0L and a
         // null uid_.
         if(__nullMapField < 10){
            return;
         }
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        forcePopup_ = _os_.unpackInt();
        if(__nullMapField < 11){
            return;
         }
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deptId_ = _os_.unpackLong();
        if(__nullMapField < 12){
            return;
         }
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = _os_.unpackString();
        if(__nullMapField < 13){
            return;
         }
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2)) {
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roleId_ = _os_.unpackInt();
        // A count above 13 is accepted; peekField is called once for each field past the
        // thirteenth.
        for (int i = 13; i < __nullMapField; i++) {
              _os_.peekField();
         } 

    }

    /**
     * Returns the 13 field names in the order packData writes them, one for each position the
     * count byte can cover.
     */
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> _names = new java.util.ArrayList<String>(13);
        _names.add("name");
        _names.add("isRename");
        _names.add("isDelete");
        _names.add("isEdit");
        _names.add("shortCuts");
        _names.add("shortCutGroupId");
        _names.add("sequence");
        _names.add("isWhitePanel");
        _names.add("type");
        _names.add("forcePopup");
        _names.add("deptId");
        _names.add("uid");
        _names.add("roleId");
        return _names;
    }
}
