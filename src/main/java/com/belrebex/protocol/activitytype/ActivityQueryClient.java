/*
 * Client stubs for two read calls on the "ActivityQuery" service, each returning a list of
 * BriefActivityType: getSponsorActivityType is keyed by sponsorId and oid, and getOrgActivityType
 * by oid alone. They follow the same pattern as ActivityMemberClient. Blocking overloads pack with
 * a static __pack method, call invoke, and decode with a static __unpack method into the caller's
 * list. Async overloads pack identically and hand a callback to asyncCall, and get() returns one
 * shared instance.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ActivityQueryClient extends AaceCaller
{
     private static ReentrantLock uniqLock_ = new ReentrantLock();
     private static volatile ActivityQueryClient uniqInstance = null;

     /**
      * Double-checked creation. The second null check, made while holding uniqLock_, stops two
      * threads that both saw null from each building an instance. Both paths that take the lock
      * release it before returning.
      */
     public static ActivityQueryClient get(){
          if(uniqInstance != null){
               return uniqInstance;
          }
          uniqLock_.lock();
          if(uniqInstance != null){
               uniqLock_.unlock();
               return uniqInstance;
          }
          uniqInstance = new ActivityQueryClient();
          uniqLock_.unlock();
          return uniqInstance;
     }

     /**
      * Default overload with timeout value 10000 and linkable=true. Results are appended to ret1.
      */
     public int getSponsorActivityType(String sponsorId, long oid, ArrayList<BriefActivityType> ret1){
          return getSponsorActivityType(sponsorId, oid, ret1, 10000, true);
     }

     /**
      * Packs the request, calls invoke "getSponsorActivityType", and decodes the reply into ret1.
      * A non-zero retcode on the ResponseNode is returned without decoding.
      */
     public int getSponsorActivityType(String sponsorId, long oid, ArrayList<BriefActivityType> ret1, int timeout, boolean linkable){
          byte [] byData = __packGetSponsorActivityType(sponsorId, oid);
          ResponseNode ret = invoke("ActivityQuery", "getSponsorActivityType", byData, timeout, linkable);
          return __unpackGetSponsorActivityType(ret,ret1);
     }

     public boolean async_getSponsorActivityType(String sponsorId, long oid, GetSponsorActivityTypeCallback callback){
          return async_getSponsorActivityType(sponsorId, oid, callback, 10000, true);
     }

     /**
      * Packs the same bytes as the blocking form; the boolean is asyncCall's result, not a service
      * retcode.
      */
     public boolean async_getSponsorActivityType(String sponsorId, long oid, GetSponsorActivityTypeCallback callback, int timeout, boolean linkable){
          byte [] byData = __packGetSponsorActivityType(sponsorId, oid);
          return asyncCall("ActivityQuery", "getSponsorActivityType", byData, callback, timeout,linkable);
     }

     /**
      * Two fields, so the count byte is 2. The string gets its own tag, distinct from the one
      * before the long, and its length comes from getSize(String). The total is 1 + 1 +
      * getSize(sponsorId) + 1 + getSize(oid) bytes.
      */
     public static byte[] __packGetSponsorActivityType(String sponsorId, long oid)
     {
          PackData pkData = new PackData();
          byte [] byBuff = new byte [1 + 1 + PackData.getSize(sponsorId) + 
                                              1 + PackData.getSize(oid) ];
          pkData.resetOutBuff(byBuff);
          pkData.packByte((byte)2);
          pkData.packByte((byte)3);
          pkData.packString(sponsorId);
          pkData.packByte((byte)2);
          pkData.packLong(oid);
          return byBuff;
     }

     /**
      * Reply layout: int retcode, a count byte of at least 1, a field tag, then an element count
      * and that many BriefActivityType records. Items are appended to ret1, so entries the caller
      * already had stay in front. A PackException mid-list leaves the items decoded so far and
      * returns the decoded retcode if non-zero, else -90006.
      */
     public static int __unpackGetSponsorActivityType(ResponseNode ret, ArrayList<BriefActivityType> ret1)
     {
          if(ret.getRetcode() != 0)
          {
               return ret.getRetcode();
          }
          PackData pkData = new PackData();
          pkData.resetInBuff(ret.getRspdata());
          int retcode = -90006;
          try{
             retcode = pkData.unpackInt();
             {
                  byte recSize = pkData.unpackByte();
                  if(recSize < 1)
                  {
                       throw new PackException(3, "PACK_LENGTH_ERROR");
                  }
                  if(!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)4))
                  {
                       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                  }
                  int size1 = pkData.unpackInt();
                  if(size1 > 10485760 || size1 < 0)
                  {
                       throw new PackException(3, "PACK_LENGTH_ERROR");
                  }
                  // Runs only after the count check, so the reserved capacity is capped at
                  // 10485760.
                  ret1.ensureCapacity(size1);
                  for(int index1 = 0; index1 < size1; ++index1)
                  {
                       BriefActivityType value1 = new BriefActivityType() ;
                       value1.unpackData(pkData);
                       ret1.add(value1);
                  }
             }
          }catch(PackException e){
                  if(retcode != 0)
                  {
                       return retcode;
                  }
                  else
                  {
                       return -90006;
                  }
          }
          return retcode;
     }




     public int getOrgActivityType(long oid, ArrayList<BriefActivityType> ret1){
          return getOrgActivityType(oid, ret1, 10000, true);
     }

     /**
      * Packs the request, calls invoke "getOrgActivityType", and decodes the reply into ret1.
      */
     public int getOrgActivityType(long oid, ArrayList<BriefActivityType> ret1, int timeout, boolean linkable){
          byte [] byData = __packGetOrgActivityType(oid);
          ResponseNode ret = invoke("ActivityQuery", "getOrgActivityType", byData, timeout, linkable);
          return __unpackGetOrgActivityType(ret,ret1);
     }

     public boolean async_getOrgActivityType(long oid, GetOrgActivityTypeCallback callback){
          return async_getOrgActivityType(oid, callback, 10000, true);
     }

     /**
      * Packs the same bytes as the blocking form; the boolean is asyncCall's result.
      */
     public boolean async_getOrgActivityType(long oid, GetOrgActivityTypeCallback callback, int timeout, boolean linkable){
          byte [] byData = __packGetOrgActivityType(oid);
          return asyncCall("ActivityQuery", "getOrgActivityType", byData, callback, timeout,linkable);
     }

     /**
      * Single-field request: count byte 1, the tag before the long, then oid, for 1 + 1 +
      * getSize(oid) bytes.
      */
     public static byte[] __packGetOrgActivityType(long oid)
     {
          PackData pkData = new PackData();
          byte [] byBuff = new byte [1 + 1 + PackData.getSize(oid) ];
          pkData.resetOutBuff(byBuff);
          pkData.packByte((byte)1);
          pkData.packByte((byte)2);
          pkData.packLong(oid);
          return byBuff;
     }

     /**
      * Decodes exactly as __unpackGetSponsorActivityType does. A change to the reply layout has to
      * be made in both methods.
      */
     public static int __unpackGetOrgActivityType(ResponseNode ret, ArrayList<BriefActivityType> ret1)
     {
          if(ret.getRetcode() != 0)
          {
               return ret.getRetcode();
          }
          PackData pkData = new PackData();
          pkData.resetInBuff(ret.getRspdata());
          int retcode = -90006;
          try{
             retcode = pkData.unpackInt();
             {
                  byte recSize = pkData.unpackByte();
                  if(recSize < 1)
                  {
                       throw new PackException(3, "PACK_LENGTH_ERROR");
                  }
                  if(!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)4))
                  {
                       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                  }
                  int size1 = pkData.unpackInt();
                  if(size1 > 10485760 || size1 < 0)
                  {
                       throw new PackException(3, "PACK_LENGTH_ERROR");
                  }
                  ret1.ensureCapacity(size1);
                  for(int index1 = 0; index1 < size1; ++index1)
                  {
                       BriefActivityType value1 = new BriefActivityType() ;
                       value1.unpackData(pkData);
                       ret1.add(value1);
                  }
             }
          }catch(PackException e){
                  if(retcode != 0)
                  {
                       return retcode;
                  }
                  else
                  {
                       return -90006;
                  }
          }
          return retcode;
     }

};
