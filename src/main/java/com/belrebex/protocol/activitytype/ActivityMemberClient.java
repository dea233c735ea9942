/*
 * Client stubs for two remote calls on the "ActivityMember" service: one fetches a single
 * ActivityRule for oid and activityTypeId, and one fetches BriefActivityType records for a list of
 * ids. Each call has a blocking form and an async form. The blocking form packs its arguments with
 * a static __pack method, sends them through the inherited invoke, and decodes the reply with the
 * matching static __unpack method into a caller-supplied object. The async form packs the same
 * bytes and passes them to asyncCall with a callback. get() hands out one shared instance, and
 * each pack/unpack pair must keep the field order and tag bytes of the layout it reads.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class ActivityMemberClient extends AaceCaller
{
     /**
      * Guards the creation of uniqInstance in get(); the lock and the instance are shared by every
      * caller of this class.
      */
     private static ReentrantLock uniqLock_ = new ReentrantLock();
     private static volatile ActivityMemberClient uniqInstance = null;

     /**
      * The first null check runs without the lock; the field is volatile, so a caller sees the
      * instance only once another thread has finished creating it.
      */
     public static ActivityMemberClient get(){
          if(uniqInstance != null){
               return uniqInstance;
          }
          uniqLock_.lock();
          if(uniqInstance != null){
               uniqLock_.unlock();
               return uniqInstance;
          }
          uniqInstance = new ActivityMemberClient();
          uniqLock_.unlock();
          return uniqInstance;
     }

     /**
      * Uses the default timeout value 10000 and linkable=true. The decoded rule lands in rule, and
      * the return is the status from __unpackGetActivityTypeRule.
      */
     public int getActivityTypeRule(long oid, long activityTypeId, ActivityRule rule){
          return getActivityTypeRule(oid, activityTypeId, rule, 10000, true);
     }

     /**
      * Packs the arguments, calls invoke by service and method name, then decodes the reply into
      * rule. A non-zero retcode on the ResponseNode is returned before rule is touched.
      */
     public int getActivityTypeRule(long oid, long activityTypeId, ActivityRule rule, int timeout, boolean linkable){
          byte [] byData = __packGetActivityTypeRule(oid, activityTypeId);
          ResponseNode ret = invoke("ActivityMember", "getActivityTypeRule", byData, timeout, linkable);
          return __unpackGetActivityTypeRule(ret,rule);
     }

     /**
      * Same defaults as the blocking overload: timeout value 10000 and linkable=true.
      */
     public boolean async_getActivityTypeRule(long oid, long activityTypeId, GetActivityTypeRuleCallback callback){
          return async_getActivityTypeRule(oid, activityTypeId, callback, 10000, true);
     }

     /**
      * Packs exactly what the blocking form sends. The boolean is asyncCall's own result, not a
      * decoded service retcode.
      */
     public boolean async_getActivityTypeRule(long oid, long activityTypeId, GetActivityTypeRuleCallback callback, int timeout, boolean linkable){
          byte [] byData = __packGetActivityTypeRule(oid, activityTypeId);
          return asyncCall("ActivityMember", "getActivityTypeRule", byData, callback, timeout,linkable);
     }

     /**
      * Builds an exact-size buffer. It holds a field-count byte (2), then a tag byte and the value
      * for each argument, which comes to 1 + 1 + getSize(oid) + 1 + getSize(activityTypeId) bytes.
      * The sum must match what the pack calls write, because byBuff is returned as is.
      */
     public static byte[] __packGetActivityTypeRule(long oid, long activityTypeId)
     {
          PackData pkData = new PackData();
          byte [] byBuff = new byte [1 + 1 + PackData.getSize(oid) + 
                                              1 + PackData.getSize(activityTypeId) ];
          pkData.resetOutBuff(byBuff);
          pkData.packByte((byte)2);
          pkData.packByte((byte)2);
          pkData.packLong(oid);
          pkData.packByte((byte)2);
          pkData.packLong(activityTypeId);
          return byBuff;
     }

     /**
      * Decodes a reply laid out as an int retcode, a record-count byte of at least 1, one field
      * tag, then the struct that rule.unpackData reads. A PackException becomes a status code: the
      * decoded retcode if it was non-zero, otherwise -90006. So a reply that claimed success but
      * was malformed is still reported as a failure.
      */
     public static int __unpackGetActivityTypeRule(ResponseNode ret, ActivityRule rule)
     {
          if(ret.getRetcode() != 0)
          {
               return ret.getRetcode();
          }
          PackData pkData = new PackData();
          pkData.resetInBuff(ret.getRspdata());
          // If unpackInt itself throws, retcode is still -90006, which is non-zero, so the catch
          // returns -90006.
          int retcode = -90006;
          try{
             retcode = pkData.unpackInt();
             {
                  byte recSize = pkData.unpackByte();
                  if(recSize < 1)
                  {
                       throw new PackException(3, "PACK_LENGTH_ERROR");
                  }
                  // Expects the same tag value that ActivityType.packData writes before its nested
                  // ActivityRule.
                  if(!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)6))
                  {
                       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                  }
                  if(rule == null)
                  {
                       rule = new ActivityRule();
                  }
                  rule.unpackData(pkData);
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




     /**
      * Default overload with timeout value 10000 and linkable=true. Decoded entries go into
      * activityTypes.
      */
     public int getBriefTypeBatch(long oid, ArrayList<Long> activityTypeIds, TreeMap<Long, BriefActivityType> activityTypes){
          return getBriefTypeBatch(oid, activityTypeIds, activityTypes, 10000, true);
     }

     /**
      * Same path as the rule lookup: pack, invoke "getBriefTypeBatch", then decode into
      * activityTypes.
      */
     public int getBriefTypeBatch(long oid, ArrayList<Long> activityTypeIds, TreeMap<Long, BriefActivityType> activityTypes, int timeout, boolean linkable){
          byte [] byData = __packGetBriefTypeBatch(oid, activityTypeIds);
          ResponseNode ret = invoke("ActivityMember", "getBriefTypeBatch", byData, timeout, linkable);
          return __unpackGetBriefTypeBatch(ret,activityTypes);
     }

     public boolean async_getBriefTypeBatch(long oid, ArrayList<Long> activityTypeIds, GetBriefTypeBatchCallback callback){
          return async_getBriefTypeBatch(oid, activityTypeIds, callback, 10000, true);
     }

     /**
      * Packs the same bytes as the blocking form; the boolean is asyncCall's result.
      */
     public boolean async_getBriefTypeBatch(long oid, ArrayList<Long> activityTypeIds, GetBriefTypeBatchCallback callback, int timeout, boolean linkable){
          byte [] byData = __packGetBriefTypeBatch(oid, activityTypeIds);
          return asyncCall("ActivityMember", "getBriefTypeBatch", byData, callback, timeout,linkable);
     }

     /**
      * Sizes the buffer before writing. The fixed part is a count byte, the oid's tag and the oid,
      * plus 2 bytes for the list tag and its element tag. A null list adds one byte, a zero
      * written where the count would go. Otherwise the size adds getSize(count) and each id's
      * getSize. For ids [5, 9] that adds getSize(2) + getSize(5L) + getSize(9L) to the fixed part.
      */
     public static byte[] __packGetBriefTypeBatch(long oid, ArrayList<Long> activityTypeIds)
     {
          PackData pkData = new PackData();
          int size = 1 + 1 + PackData.getSize(oid) + 2;
          if( null == activityTypeIds )
          {
               size += 1;
          }
          else
          {
               size += PackData.getSize(activityTypeIds.size());
               for(int index1 = 0; index1 < (int)activityTypeIds.size(); ++index1)
               {
                    size += PackData.getSize((long)activityTypeIds.get(index1));
               }
          }
          byte [] byBuff = new byte [size];
          pkData.resetOutBuff(byBuff);
          pkData.packByte((byte)2);
          pkData.packByte((byte)2);
          pkData.packLong(oid);
          pkData.packByte((byte)4);
          pkData.packByte((byte)2);
          // Must branch exactly as the size computation above does, or the writes would not line
          // up with the length of byBuff.
          if( null == activityTypeIds )
          {
               pkData.packByte((byte)0);
          }
          else
          {
               pkData.packInt(activityTypeIds.size());
               for(int index1 = 0; index1 < (int)activityTypeIds.size(); ++index1)
               {
                    pkData.packLong((long)activityTypeIds.get(index1));
               }
          }
          return byBuff;
     }

     /**
      * Uses the same envelope and error mapping as __unpackGetActivityTypeRule, but the single
      * field is a map: a count, then that many pairs of a long key and a BriefActivityType.
      * Entries are added to the caller's map without clearing it, and a repeated key replaces the
      * earlier value, as TreeMap.put does. Entries decoded before a failure stay in the map.
      */
     public static int __unpackGetBriefTypeBatch(ResponseNode ret, TreeMap<Long, BriefActivityType> activityTypes)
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
                  if(!PackData.matchType(pkData.unpackFieldType().baseType_, (byte)5))
                  {
                       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                  }
                  int size1 = pkData.unpackInt();
                  // Rejects negative counts and counts above 10485760 before the loop starts.
                  if(size1 > 10485760 || size1 < 0)
                  {
                       throw new PackException(3, "PACK_LENGTH_ERROR");
                  }
                  for(int index1 = 0; index1 < size1; ++index1)
                  {
                       Long key1 = (Long)pkData.unpackLong();
                       BriefActivityType value1 = new BriefActivityType();
                       value1.unpackData(pkData);
                       activityTypes.put(key1, value1);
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
