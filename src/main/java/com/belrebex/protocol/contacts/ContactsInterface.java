/*
 * Receives four server-pushed contacts notifications and turns each into a call on a subclass
 * method. registerHandler binds each notification name to a __ method through aaceMgr_. Each __
 * method decodes its byte buffer with a fresh PackData, checking the field count and each type
 * tag, then calls the matching abstract method. Any decode failure returns 6 without calling the
 * subclass; otherwise the method returns -90005 once the subclass method returns.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

public abstract class ContactsInterface extends AaceHandler {
  /**
   * Registration stops at the first failure and returns false, leaving the later notifications
   * unregistered.
   */
  protected boolean registerHandler() {
    
    // Each entry maps the service and notification name to the name of the method on this object
    // that decodes it.
    if (!aaceMgr_.registerHandler("Contacts", "notifyOrgUsers", this, "__notifyOrgUsers", 0))
      return false;
    
    if (!aaceMgr_.registerHandler("Contacts", "notifyOrg", this, "__notifyOrg", 0))
      return false;
    
    if (!aaceMgr_.registerHandler("Contacts", "notifyOrgChange", this, "__notifyOrgChange", 0))
      return false;
    
    if (!aaceMgr_.registerHandler("Contacts", "notifyShareOrgUsers", this, "__notifyShareOrgUsers", 0))
      return false;
    return true;
  }

    /* the operation methods implement in sub-class */
    protected abstract void notifyOrgUsers(long orgId, long deptId, ArrayList<OrgDepartmentUser> users);

    protected abstract void notifyOrg(long orgId, long deptId, int isClearCache);

    protected abstract void notifyOrgChange(long orgId, int command);

    protected abstract void notifyShareOrgUsers(long fromOrgId, String shareUid, ArrayList<OrgDepartmentUser> users);

    
    /* the pack-caller methods */
    public int __notifyOrgUsers(byte[] inbuf) {
      // Each call decodes from its own PackData positioned on inbuf, so the handlers share no
      // decode state.
      PackData packet = new PackData();
      packet.resetInBuff(inbuf);

      // local vars to receive parameters
            long orgId_;
      long deptId_;
      ArrayList<OrgDepartmentUser> users_;
       

      try {

       /* parse the request and unpack the input parameters */ 
    int pack_fc_ = packet.unpackByte();
    // Three fields are required: orgId, deptId and the user list, with type tag 2 marking the ids
    // and tag 4 the list.
    if (pack_fc_ < 3)
      throw new PackException(3,
        "PACK_LENGTH_ERROR");
    if (!PackData.matchType(packet.unpackFieldType().baseType_,
      (byte) 2))
      throw new PackException(5,
        "PACK_TYPEMATCH_ERROR");
    orgId_ = packet.unpackLong();
    if (!PackData.matchType(packet.unpackFieldType().baseType_,
      (byte) 2))
      throw new PackException(5,
        "PACK_TYPEMATCH_ERROR");
    deptId_ = packet.unpackLong();
    if (!PackData.matchType(packet.unpackFieldType().baseType_,
      (byte) 4))
      throw new PackException(5,
        "PACK_TYPEMATCH_ERROR");
    int __size = packet.unpackInt();
    // Rejects list counts above 10485760 or below 0 before allocating.
    if (__size > 10485760 || __size < 0)
      throw new PackException(3,
        "PACK_LENGTH_ERROR");
    // An empty list arrives as null, so notifyOrgUsers must accept a null users argument.
    if (__size > 0) users_ = new ArrayList<OrgDepartmentUser>( __size);
    else users_ = null;
    for (int i = 0; i < __size; ++i) {
      OrgDepartmentUser v = new OrgDepartmentUser();
      v.unpackData(packet);
      users_.add(v);
    }

      } catch (PackException e) {
        // Returning 6 here means notifyOrgUsers is never called for a packet that fails to decode.
        return 6;      //return verify of packet error 
      }

      // invoke the user implemented operator method 
      notifyOrgUsers(orgId_, deptId_, users_);


      // Reached only after the subclass method returns; all four handlers return this same value.
      return -90005;
    }
    
    public int __notifyOrg(byte[] inbuf) {
      PackData packet = new PackData();
      packet.resetInBuff(inbuf);

      // local vars to receive parameters
            long orgId_;
      long deptId_;
      int isClearCache_;
       

      try {

       /* parse the request and unpack the input parameters */ 
    int pack_fc_ = packet.unpackByte();
    // Only two fields are required, because isClearCache is optional and shorter packets still
    // decode.
    if (pack_fc_ < 2)
      throw new PackException(3,
        "PACK_LENGTH_ERROR");
    if (!PackData.matchType(packet.unpackFieldType().baseType_,
      (byte) 2))
      throw new PackException(5,
        "PACK_TYPEMATCH_ERROR");
    orgId_ = packet.unpackLong();
    if (!PackData.matchType(packet.unpackFieldType().baseType_,
      (byte) 2))
      throw new PackException(5,
        "PACK_TYPEMATCH_ERROR");
    deptId_ = packet.unpackLong();
    // With a count of 2 the third field is absent, and isClearCache_ is set to 0.
    if (pack_fc_ < 3)
      isClearCache_ = 0;
    else{
      if (!PackData.matchType(packet.unpackFieldType().baseType_,
        (byte) 2))
        throw new PackException(5,
          "PACK_TYPEMATCH_ERROR");
      isClearCache_ = packet.unpackInt();
    }

      } catch (PackException e) {
        return 6;      //return verify of packet error 
      }

      // invoke the user implemented operator method 
      notifyOrg(orgId_, deptId_, isClearCache_);


      return -90005;
    }
    
    public int __notifyOrgChange(byte[] inbuf) {
      PackData packet = new PackData();
      packet.resetInBuff(inbuf);

      // local vars to receive parameters
            long orgId_;
      int command_;
       

      try {

       /* parse the request and unpack the input parameters */ 
    int pack_fc_ = packet.unpackByte();
    // Both orgId and command are required, so a count below 2 is a length error.
    if (pack_fc_ < 2)
      throw new PackException(3,
        "PACK_LENGTH_ERROR");
    if (!PackData.matchType(packet.unpackFieldType().baseType_,
      (byte) 2))
      throw new PackException(5,
        "PACK_TYPEMATCH_ERROR");
    orgId_ = packet.unpackLong();
    if (!PackData.matchType(packet.unpackFieldType().baseType_,
      (byte) 2))
      throw new PackException(5,
        "PACK_TYPEMATCH_ERROR");
    // command is read with unpackInt under type tag 2, the tag also used for the long orgId.
    command_ = packet.unpackInt();

      } catch (PackException e) {
        return 6;      //return verify of packet error 
      }

      // invoke the user implemented operator method 
      notifyOrgChange(orgId_, command_);


      return -90005;
    }
    
    public int __notifyShareOrgUsers(byte[] inbuf) {
      PackData packet = new PackData();
      packet.resetInBuff(inbuf);

      // local vars to receive parameters
            long fromOrgId_;
      String shareUid_;
      ArrayList<OrgDepartmentUser> users_;
       

      try {

       /* parse the request and unpack the input parameters */ 
    int pack_fc_ = packet.unpackByte();
    if (pack_fc_ < 3)
      throw new PackException(3,
        "PACK_LENGTH_ERROR");
    if (!PackData.matchType(packet.unpackFieldType().baseType_,
      (byte) 2))
      throw new PackException(5,
        "PACK_TYPEMATCH_ERROR");
    fromOrgId_ = packet.unpackLong();
    // Type tag 3 marks a string; shareUid_ comes between the org id and the user list.
    if (!PackData.matchType(packet.unpackFieldType().baseType_,
      (byte) 3))
      throw new PackException(5,
        "PACK_TYPEMATCH_ERROR");
    shareUid_ = packet.unpackString();
    if (!PackData.matchType(packet.unpackFieldType().baseType_,
      (byte) 4))
      throw new PackException(5,
        "PACK_TYPEMATCH_ERROR");
    int __size = packet.unpackInt();
    if (__size > 10485760 || __size < 0)
      throw new PackException(3,
        "PACK_LENGTH_ERROR");
    // As in __notifyOrgUsers, an empty user list reaches notifyShareOrgUsers as null.
    if (__size > 0) users_ = new ArrayList<OrgDepartmentUser>( __size);
    else users_ = null;
    for (int i = 0; i < __size; ++i) {
      OrgDepartmentUser v = new OrgDepartmentUser();
      v.unpackData(packet);
      users_.add(v);
    }

      } catch (PackException e) {
        return 6;      //return verify of packet error 
      }

      // invoke the user implemented operator method 
      notifyShareOrgUsers(fromOrgId_, shareUid_, users_);


      return -90005;
    }
    

}
