/*
 * Client-side stubs for a remote service named "DocumentCommonMgr": every operation packs its
 * arguments into a byte array, hands it to the inherited invoke call with the service and method
 * name, and decodes the ResponseNode into caller-supplied holders. Each operation is split into a
 * static __packX that builds the request, a static __unpackX that reads the reply, and instance
 * methods that chain the two, one overload taking timeout and compression and one filling in
 * defaults. Requests start with a byte giving the field count, then each field is a type tag byte
 * followed by its value. Replies carry a transport retcode, then a packed result int, then a
 * field-count byte and type-checked fields. Callers obtain the shared instance through get().
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds no per-call state of its own; every request buffer and PackData cursor is local to one
 * call, so the only shared state is the singleton reference and its lock.
 */
public class DocumentCommonMgrClient extends AaceCaller
{
    /**
     * Returns the one shared client, creating it on first use with double-checked locking: the
     * unlocked read serves every call after creation without touching the lock.
     */
    public static DocumentCommonMgrClient get()
    {
        if ( uniqInstance != null )
        {
            return uniqInstance;
        }
        else
        {
            uniqLock_.lock();
            // Second check under the lock: two threads can both see null at the first test, and
            // only the one that wins the lock may construct, so the other returns the instance
            // already built.
            if ( uniqInstance != null )
            {
                uniqLock_.unlock();
                return uniqInstance;
            }
            else
            {
                // Assigned while the lock is held, so no other thread can be between its own
                // locked check and this assignment.
                uniqInstance = new DocumentCommonMgrClient();
                uniqLock_.unlock();
            }
        }
		return uniqInstance;
    }

    /**
     * Guards only the creation path in get(); reads after creation never take it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile so a thread taking the unlocked fast path in get() sees the reference written by
     * the creating thread.
     */
    private static volatile DocumentCommonMgrClient uniqInstance = null;

    //////////////////////////////////////////////////////////////////addDocumentFlow////////////////////////////////////////////////////////////////////

    public static byte[] __packAddDocumentFlow(long uid,DocumentFlowMgr info)
    {
        PackData packData = new PackData();
        // The buffer is sized exactly: 3 bytes cover the field-count byte plus one type tag per
        // field, and getSize(uid) and info.size() cover the two values, so info.size() must match
        // what info.packData writes.
        byte[] offerdata = new byte[3+PackData.getSize(uid)+info.size()]; 

        packData.resetOutBuff(offerdata);

        // Field count first; the server reads this many tagged fields.
        packData.packByte((byte)2);

        // Each value is preceded by its type tag; tag 2 is what this file writes before every
        // packLong.
        packData.packByte((byte)2);
        packData.packLong(uid);

        // Tag 6 marks a nested structure whose bytes info.packData writes itself.
        packData.packByte((byte)6);
        info.packData(packData);


        // The array is returned as filled; with exact sizing there is no unused tail to trim.
        return offerdata;
    }

    /**
     * Reads the addDocumentFlow reply: result int, then a long into flowId and a string into err.
     * Returns the transport code, a decoding failure code, or the server's own result code.
     */
    public static int __unpackAddDocumentFlow(ResponseNode response,MutableLong flowId,MutableString err)
    {
        int ret = response.getRetcode();

        // A nonzero transport retcode is returned unchanged and neither holder is written, so
        // callers must not read flowId or err in that case.
        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            // The server's result int comes before the field block and is kept even if the fields
            // that follow fail to decode.
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            // If not even the result int can be read there is no server code to fall back on, so
            // -90006 is returned.
            return -90006;
        }
        
        try
        {
	        // The reply must announce at least two fields; a larger count passes, and any extra
	        // trailing fields are left unread.
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    // Each field's tag is checked before its value is read, so a reply whose fields arrive
		    // in another order or type fails here rather than being misread.
		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // flowId is written before err is checked, so a failure on the err field still leaves
		    // flowId set.
		    flowId.set(packData.unpackLong());

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            // Decoding failure keeps a nonzero server code when there is one: with packRetcode 7
            // this returns 7, with packRetcode 0 it returns -90006 so a broken reply never looks
            // like success.
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        // A nonzero server code can arrive with fully decoded outputs; err then carries the
        // server's text.
        return packRetcode;
    }

    /**
     * Packs, sends and decodes in one blocking call; the int returned is whatever
     * __unpackAddDocumentFlow chose.
     */
    public int addDocumentFlow(long uid,DocumentFlowMgr info,MutableLong flowId,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packAddDocumentFlow(uid,info);        
        // The service and method strings select the remote handler and must match the server's
        // names exactly.
        ResponseNode response = invoke("DocumentCommonMgr","addDocumentFlow",offerdata,timeoutMs,compress);
        return __unpackAddDocumentFlow(response,flowId,err);
    }

    /**
     * Convenience overload: 10000 ms timeout with compression on.
     */
    public int addDocumentFlow(long uid,DocumentFlowMgr info,MutableLong flowId,MutableString err)
    {
        return addDocumentFlow(uid,info,flowId,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////modDocumentFlow////////////////////////////////////////////////////////////////////

    public static byte[] __packModDocumentFlow(long flowId,DocumentFlowMgr info)
    {
        PackData packData = new PackData();
        // Same layout as the add request: count byte 2, tag plus long for flowId, tag plus nested
        // info.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+info.size()]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)6);
        info.packData(packData);


        return offerdata;
    }

    /**
     * Reply carries only the err string; the return code is the sole success signal.
     */
    public static int __unpackModDocumentFlow(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        // Only one field is required here, the err string.
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            // Same fallback as every unpack here: a server code if nonzero, otherwise -90006.
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Sends the full info structure for flowId; only err and the return code come back.
     */
    public int modDocumentFlow(long flowId,DocumentFlowMgr info,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packModDocumentFlow(flowId,info);        
        ResponseNode response = invoke("DocumentCommonMgr","modDocumentFlow",offerdata,timeoutMs,compress);
        return __unpackModDocumentFlow(response,err);
    }

    /**
     * Defaults of 10000 ms and compression, as with every short overload in this client.
     */
    public int modDocumentFlow(long flowId,DocumentFlowMgr info,MutableString err)
    {
        return modDocumentFlow(flowId,info,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////delDocumentFlow////////////////////////////////////////////////////////////////////

    public static byte[] __packDelDocumentFlow(long flowId,long uid)
    {
        PackData packData = new PackData();
        // Two longs: 3 bytes for the count and two tags, plus the packed size of each long.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(uid)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(uid);


        return offerdata;
    }

    /**
     * Delete reply decoding, err only; a nonzero transport retcode leaves err untouched.
     */
    public static int __unpackDelDocumentFlow(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Removes by flowId with uid as the second long; the reply holds no data beyond err.
     */
    public int delDocumentFlow(long flowId,long uid,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packDelDocumentFlow(flowId,uid);        
        ResponseNode response = invoke("DocumentCommonMgr","delDocumentFlow",offerdata,timeoutMs,compress);
        return __unpackDelDocumentFlow(response,err);
    }

    public int delDocumentFlow(long flowId,long uid,MutableString err)
    {
        return delDocumentFlow(flowId,uid,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getDocumentFlow////////////////////////////////////////////////////////////////////

    public static byte[] __packGetDocumentFlow(long flowId,long uid)
    {
        PackData packData = new PackData();
        // Identical byte layout to the delete request; only the method name sent in invoke
        // differs.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(uid)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(uid);


        return offerdata;
    }

    /**
     * Decodes a nested flow structure into flow, then err; the structure must be fully consumed
     * before the err tag can be found.
     */
    public static int __unpackGetDocumentFlow(ResponseNode response,DocumentFlowMgr flow,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        // Two fields expected: the nested structure and err.
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)6))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

            // With a null flow a throwaway object still decodes the structure so the read position
            // reaches the err field; the decoded data is then lost to the caller.
            DocumentFlowMgr flowNew = ((flow == null ? (new DocumentFlowMgr()):flow));
		    // Fills the caller's object in place, so a caller reusing one instance gets it
		    // overwritten field by field by unpackData.
		    flowNew.unpackData(packData);

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    public int getDocumentFlow(long flowId,long uid,DocumentFlowMgr flow,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetDocumentFlow(flowId,uid);        
        ResponseNode response = invoke("DocumentCommonMgr","getDocumentFlow",offerdata,timeoutMs,compress);
        // Pass a non-null flow to receive the result; null still yields err and the return code.
        return __unpackGetDocumentFlow(response,flow,err);
    }

    public int getDocumentFlow(long flowId,long uid,DocumentFlowMgr flow,MutableString err)
    {
        return getDocumentFlow(flowId,uid,flow,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getDocumentFlowList////////////////////////////////////////////////////////////////////

    public static byte[] __packGetDocumentFlowList(long uid)
    {
        PackData packData = new PackData();
        // One-field request: 2 bytes are the count byte and the tag before uid.
        byte[] offerdata = new byte[2+PackData.getSize(uid)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)1);

        packData.packByte((byte)2);
        packData.packLong(uid);


        return offerdata;
    }

    /**
     * Decodes a list of flow structures into the caller's list, then err.
     */
    public static int __unpackGetDocumentFlowList(ResponseNode response,ArrayList<DocumentFlowMgr> flow,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    // Tag 4 marks a list; the element count follows directly.
		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)4))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    {
		        // The element count is bounded before any allocation: a negative count or one
		        // above 10485760 raises PACK_LENGTH_ERROR, so a corrupt count cannot drive
		        // ensureCapacity or the loop.
		        int nelementNum = packData.unpackInt();
		        if(nelementNum > 10485760 || nelementNum < 0)
		        {
		            throw new PackException(3,"PACK_LENGTH_ERROR");
		        }
		        
                // Grows capacity once for the whole batch instead of repeatedly during add.
                flow.ensureCapacity(nelementNum);
                for(int i = 0;i < nelementNum; ++i)
                {
		    	    // A fresh object per element, so list entries never share state.
		    	    DocumentFlowMgr entryNewele2 = (new DocumentFlowMgr());
		            entryNewele2.unpackData(packData);

                    // Appends to whatever the list already holds; the list is not cleared first,
                    // so reusing one list across calls accumulates entries.
                    flow.add(entryNewele2);
                }

		    }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    public int getDocumentFlowList(long uid,ArrayList<DocumentFlowMgr> flow,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetDocumentFlowList(uid);        
        ResponseNode response = invoke("DocumentCommonMgr","getDocumentFlowList",offerdata,timeoutMs,compress);
        // An element that fails to decode leaves the earlier elements already added to flow.
        return __unpackGetDocumentFlowList(response,flow,err);
    }

    public int getDocumentFlowList(long uid,ArrayList<DocumentFlowMgr> flow,MutableString err)
    {
        return getDocumentFlowList(uid,flow,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////addDocumentSignFile////////////////////////////////////////////////////////////////////

    public static byte[] __packAddDocumentSignFile(long flowId,String signFileUrl)
    {
        PackData packData = new PackData();
        // 3 bytes for count and two tags, plus the long and the packed string size.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(signFileUrl)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        // Tag 3 precedes each string this file packs.
        packData.packByte((byte)3);
        packData.packString(signFileUrl);


        return offerdata;
    }

    /**
     * Reads the new sign file id as a long, then err.
     */
    public static int __unpackAddDocumentSignFile(ResponseNode response,MutableLong signFileId,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // Written before err's tag check, so a reply broken after this point still leaves
		    // signFileId set.
		    signFileId.set(packData.unpackLong());

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Adds signFileUrl under flowId; the id assigned by the server comes back in signFileId.
     */
    public int addDocumentSignFile(long flowId,String signFileUrl,MutableLong signFileId,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packAddDocumentSignFile(flowId,signFileUrl);        
        ResponseNode response = invoke("DocumentCommonMgr","addDocumentSignFile",offerdata,timeoutMs,compress);
        return __unpackAddDocumentSignFile(response,signFileId,err);
    }

    public int addDocumentSignFile(long flowId,String signFileUrl,MutableLong signFileId,MutableString err)
    {
        return addDocumentSignFile(flowId,signFileUrl,signFileId,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////modDocumentSignFile////////////////////////////////////////////////////////////////////

    public static byte[] __packModDocumentSignFile(long flowId,long signFileId,String signFileUrl)
    {
        PackData packData = new PackData();
        // Three fields: 4 bytes cover the count byte and three tags, then two longs and the
        // string.
        byte[] offerdata = new byte[4+PackData.getSize(flowId)+PackData.getSize(signFileId)+PackData.getSize(signFileUrl)]; 

        packData.resetOutBuff(offerdata);

        // Field count 3 matches the three tagged values that follow.
        packData.packByte((byte)3);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(signFileId);

        packData.packByte((byte)3);
        packData.packString(signFileUrl);


        return offerdata;
    }

    /**
     * Reply with the err string as its only field.
     */
    public static int __unpackModDocumentSignFile(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Replaces the URL of signFileId within flowId; no data returns beyond err.
     */
    public int modDocumentSignFile(long flowId,long signFileId,String signFileUrl,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packModDocumentSignFile(flowId,signFileId,signFileUrl);        
        ResponseNode response = invoke("DocumentCommonMgr","modDocumentSignFile",offerdata,timeoutMs,compress);
        return __unpackModDocumentSignFile(response,err);
    }

    public int modDocumentSignFile(long flowId,long signFileId,String signFileUrl,MutableString err)
    {
        return modDocumentSignFile(flowId,signFileId,signFileUrl,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////delDocumentSignFile////////////////////////////////////////////////////////////////////

    public static byte[] __packDelDocumentSignFile(long flowId,long signFileId)
    {
        PackData packData = new PackData();
        // Two longs: count byte, two tags, then both long sizes.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(signFileId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(signFileId);


        return offerdata;
    }

    /**
     * err-only reply, decoded like every other single-field reply in this client.
     */
    public static int __unpackDelDocumentSignFile(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Deletes signFileId under flowId; success is signalled only through the return code.
     */
    public int delDocumentSignFile(long flowId,long signFileId,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packDelDocumentSignFile(flowId,signFileId);        
        ResponseNode response = invoke("DocumentCommonMgr","delDocumentSignFile",offerdata,timeoutMs,compress);
        return __unpackDelDocumentSignFile(response,err);
    }

    public int delDocumentSignFile(long flowId,long signFileId,MutableString err)
    {
        return delDocumentSignFile(flowId,signFileId,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getDocumentSignFile////////////////////////////////////////////////////////////////////

    public static byte[] __packGetDocumentSignFile(long flowId,long signFileId)
    {
        PackData packData = new PackData();
        // Same two-long layout as the sign-file delete request.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(signFileId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(signFileId);


        return offerdata;
    }

    /**
     * Two string fields come back: the URL first, then err.
     */
    public static int __unpackGetDocumentSignFile(ResponseNode response,MutableString signFileUrl,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // The URL is set before err is checked, so a failing err field leaves signFileUrl
		    // already written.
		    signFileUrl.set(packData.unpackString());

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Reads one sign file's URL; on a nonzero transport retcode signFileUrl is left as it was.
     */
    public int getDocumentSignFile(long flowId,long signFileId,MutableString signFileUrl,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetDocumentSignFile(flowId,signFileId);        
        ResponseNode response = invoke("DocumentCommonMgr","getDocumentSignFile",offerdata,timeoutMs,compress);
        return __unpackGetDocumentSignFile(response,signFileUrl,err);
    }

    public int getDocumentSignFile(long flowId,long signFileId,MutableString signFileUrl,MutableString err)
    {
        return getDocumentSignFile(flowId,signFileId,signFileUrl,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getDocumentSignFileList////////////////////////////////////////////////////////////////////

    public static byte[] __packGetDocumentSignFileList(long flowId)
    {
        PackData packData = new PackData();
        // One long: count byte and tag plus the flowId value.
        byte[] offerdata = new byte[2+PackData.getSize(flowId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)1);

        packData.packByte((byte)2);
        packData.packLong(flowId);


        return offerdata;
    }

    /**
     * Decodes a map of id to URL into signFiles, then err.
     */
    public static int __unpackGetDocumentSignFileList(ResponseNode response,TreeMap<Long,String> signFiles,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    // Tag 5 marks a map; the entry count follows directly.
		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)5))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    {
		        // Same bound as for lists: negative counts or counts above 10485760 are rejected
		        // before the loop runs.
		        int nelementNum = packData.unpackInt();
		        if(nelementNum > 10485760 || nelementNum < 0)
		        {
		            throw new PackException(3,"PACK_LENGTH_ERROR");
		        }
		        
                // Entries are read as a long key followed by its string value, alternating per
                // entry.
                for(int i = 0;i < nelementNum; ++i)
                {

		        	Long newkey3 = packData.unpackLong();

		        	String newval3 = packData.unpackString();					

                    // put merges into the caller's map: existing keys are overwritten and other
                    // existing entries stay, so the map reflects server data only if it started
                    // empty.
                    signFiles.put(newkey3,newval3);
                }

		    }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Results arrive in the caller's TreeMap, ordered by ascending id.
     */
    public int getDocumentSignFileList(long flowId,TreeMap<Long,String> signFiles,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetDocumentSignFileList(flowId);        
        ResponseNode response = invoke("DocumentCommonMgr","getDocumentSignFileList",offerdata,timeoutMs,compress);
        return __unpackGetDocumentSignFileList(response,signFiles,err);
    }

    public int getDocumentSignFileList(long flowId,TreeMap<Long,String> signFiles,MutableString err)
    {
        return getDocumentSignFileList(flowId,signFiles,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////addDocumentBodyFile////////////////////////////////////////////////////////////////////

    public static byte[] __packAddDocumentBodyFile(long flowId,String bodyFileUrl)
    {
        PackData packData = new PackData();
        // Same sizing as the sign-file add: count byte, two tags, a long and a string.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(bodyFileUrl)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)3);
        packData.packString(bodyFileUrl);


        return offerdata;
    }

    /**
     * Reads the new body file id as a long, then err.
     */
    public static int __unpackAddDocumentBodyFile(ResponseNode response,MutableLong bodyFileId,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // Set before err is checked, so a reply that fails afterwards still leaves bodyFileId
		    // written.
		    bodyFileId.set(packData.unpackLong());

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Adds bodyFileUrl under flowId; the server-assigned id comes back in bodyFileId.
     */
    public int addDocumentBodyFile(long flowId,String bodyFileUrl,MutableLong bodyFileId,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packAddDocumentBodyFile(flowId,bodyFileUrl);        
        ResponseNode response = invoke("DocumentCommonMgr","addDocumentBodyFile",offerdata,timeoutMs,compress);
        return __unpackAddDocumentBodyFile(response,bodyFileId,err);
    }

    public int addDocumentBodyFile(long flowId,String bodyFileUrl,MutableLong bodyFileId,MutableString err)
    {
        return addDocumentBodyFile(flowId,bodyFileUrl,bodyFileId,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////modDocumentBodyFile////////////////////////////////////////////////////////////////////

    public static byte[] __packModDocumentBodyFile(long flowId,long bodyFileId,String bodyFileUrl)
    {
        PackData packData = new PackData();
        // Three fields: 4 bytes for the count and tags, then two longs and the URL.
        byte[] offerdata = new byte[4+PackData.getSize(flowId)+PackData.getSize(bodyFileId)+PackData.getSize(bodyFileUrl)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)3);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(bodyFileId);

        packData.packByte((byte)3);
        packData.packString(bodyFileUrl);


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackModDocumentBodyFile(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Replaces the URL of bodyFileId within flowId.
     */
    public int modDocumentBodyFile(long flowId,long bodyFileId,String bodyFileUrl,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packModDocumentBodyFile(flowId,bodyFileId,bodyFileUrl);        
        ResponseNode response = invoke("DocumentCommonMgr","modDocumentBodyFile",offerdata,timeoutMs,compress);
        return __unpackModDocumentBodyFile(response,err);
    }

    public int modDocumentBodyFile(long flowId,long bodyFileId,String bodyFileUrl,MutableString err)
    {
        return modDocumentBodyFile(flowId,bodyFileId,bodyFileUrl,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////delDocumentBodyFile////////////////////////////////////////////////////////////////////

    public static byte[] __packDelDocumentBodyFile(long flowId,long bodyFileId)
    {
        PackData packData = new PackData();
        // Count byte, two tags, two longs.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(bodyFileId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(bodyFileId);


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackDelDocumentBodyFile(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Deletes bodyFileId under flowId.
     */
    public int delDocumentBodyFile(long flowId,long bodyFileId,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packDelDocumentBodyFile(flowId,bodyFileId);        
        ResponseNode response = invoke("DocumentCommonMgr","delDocumentBodyFile",offerdata,timeoutMs,compress);
        return __unpackDelDocumentBodyFile(response,err);
    }

    public int delDocumentBodyFile(long flowId,long bodyFileId,MutableString err)
    {
        return delDocumentBodyFile(flowId,bodyFileId,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getDocumentBodyFile////////////////////////////////////////////////////////////////////

    public static byte[] __packGetDocumentBodyFile(long flowId,long bodyFileId)
    {
        PackData packData = new PackData();
        // Same layout as the body-file delete request; the method name alone separates them.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(bodyFileId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(bodyFileId);


        return offerdata;
    }

    /**
     * Two strings in order: the body file URL, then err.
     */
    public static int __unpackGetDocumentBodyFile(ResponseNode response,MutableString bodyFileUrl,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // Written before the err tag check, so a partly broken reply still sets bodyFileUrl.
		    bodyFileUrl.set(packData.unpackString());

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Reads one body file's URL.
     */
    public int getDocumentBodyFile(long flowId,long bodyFileId,MutableString bodyFileUrl,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetDocumentBodyFile(flowId,bodyFileId);        
        ResponseNode response = invoke("DocumentCommonMgr","getDocumentBodyFile",offerdata,timeoutMs,compress);
        return __unpackGetDocumentBodyFile(response,bodyFileUrl,err);
    }

    public int getDocumentBodyFile(long flowId,long bodyFileId,MutableString bodyFileUrl,MutableString err)
    {
        return getDocumentBodyFile(flowId,bodyFileId,bodyFileUrl,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getDocumentBodyFileList////////////////////////////////////////////////////////////////////

    public static byte[] __packGetDocumentBodyFileList(long flowId)
    {
        PackData packData = new PackData();
        // One long: count byte, tag, flowId.
        byte[] offerdata = new byte[2+PackData.getSize(flowId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)1);

        packData.packByte((byte)2);
        packData.packLong(flowId);


        return offerdata;
    }

    /**
     * Decodes an id-to-URL map into bodyFiles, then err.
     */
    public static int __unpackGetDocumentBodyFileList(ResponseNode response,TreeMap<Long,String> bodyFiles,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    // A map is required here; a list or scalar in this position fails the type check.
		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)5))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    {
		        // Rejects negative counts and counts above 10485760 before reading entries.
		        int nelementNum = packData.unpackInt();
		        if(nelementNum > 10485760 || nelementNum < 0)
		        {
		            throw new PackException(3,"PACK_LENGTH_ERROR");
		        }
		        
                for(int i = 0;i < nelementNum; ++i)
                {

		        	Long newkey3 = packData.unpackLong();

		        	String newval3 = packData.unpackString();					

                    // Duplicate keys in the reply keep the last value read; prior caller entries
                    // remain.
                    bodyFiles.put(newkey3,newval3);
                }

		    }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Pass an empty map to receive exactly the server's entries.
     */
    public int getDocumentBodyFileList(long flowId,TreeMap<Long,String> bodyFiles,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetDocumentBodyFileList(flowId);        
        ResponseNode response = invoke("DocumentCommonMgr","getDocumentBodyFileList",offerdata,timeoutMs,compress);
        return __unpackGetDocumentBodyFileList(response,bodyFiles,err);
    }

    public int getDocumentBodyFileList(long flowId,TreeMap<Long,String> bodyFiles,MutableString err)
    {
        return getDocumentBodyFileList(flowId,bodyFiles,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////addDocumentSeal////////////////////////////////////////////////////////////////////

    public static byte[] __packAddDocumentSeal(long flowId,SealCreate sealCreate)
    {
        PackData packData = new PackData();
        // Count byte and two tags, the flowId long, and sealCreate.size() for the nested
        // structure.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+sealCreate.size()]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        // Nested structure tag; sealCreate writes its own fields after it.
        packData.packByte((byte)6);
        sealCreate.packData(packData);


        return offerdata;
    }

    /**
     * Reads the new seal id as a long, then err.
     */
    public static int __unpackAddDocumentSeal(ResponseNode response,MutableLong sealId,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // Set before err is checked, so a later failure still leaves sealId written.
		    sealId.set(packData.unpackLong());

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Creates a seal under flowId from sealCreate and returns its id through sealId.
     */
    public int addDocumentSeal(long flowId,SealCreate sealCreate,MutableLong sealId,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packAddDocumentSeal(flowId,sealCreate);        
        ResponseNode response = invoke("DocumentCommonMgr","addDocumentSeal",offerdata,timeoutMs,compress);
        return __unpackAddDocumentSeal(response,sealId,err);
    }

    public int addDocumentSeal(long flowId,SealCreate sealCreate,MutableLong sealId,MutableString err)
    {
        return addDocumentSeal(flowId,sealCreate,sealId,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////modDocumentSeal////////////////////////////////////////////////////////////////////

    public static byte[] __packModDocumentSeal(long flowId,long sealId,SealCreate sealCreate)
    {
        PackData packData = new PackData();
        // Three fields: 4 bytes for count and three tags, two longs, and the nested structure.
        byte[] offerdata = new byte[4+PackData.getSize(flowId)+PackData.getSize(sealId)+sealCreate.size()]; 

        packData.resetOutBuff(offerdata);

        // Count 3: flowId, sealId, then the structure.
        packData.packByte((byte)3);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(sealId);

        packData.packByte((byte)6);
        sealCreate.packData(packData);


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackModDocumentSeal(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Replaces seal sealId within flowId using sealCreate.
     */
    public int modDocumentSeal(long flowId,long sealId,SealCreate sealCreate,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packModDocumentSeal(flowId,sealId,sealCreate);        
        ResponseNode response = invoke("DocumentCommonMgr","modDocumentSeal",offerdata,timeoutMs,compress);
        return __unpackModDocumentSeal(response,err);
    }

    public int modDocumentSeal(long flowId,long sealId,SealCreate sealCreate,MutableString err)
    {
        return modDocumentSeal(flowId,sealId,sealCreate,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////delDocumentSeal////////////////////////////////////////////////////////////////////

    public static byte[] __packDelDocumentSeal(long flowId,long sealId)
    {
        PackData packData = new PackData();
        // Count byte, two tags, two longs.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(sealId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(sealId);


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackDelDocumentSeal(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Deletes sealId under flowId.
     */
    public int delDocumentSeal(long flowId,long sealId,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packDelDocumentSeal(flowId,sealId);        
        ResponseNode response = invoke("DocumentCommonMgr","delDocumentSeal",offerdata,timeoutMs,compress);
        return __unpackDelDocumentSeal(response,err);
    }

    public int delDocumentSeal(long flowId,long sealId,MutableString err)
    {
        return delDocumentSeal(flowId,sealId,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getDocumentSeal////////////////////////////////////////////////////////////////////

    public static byte[] __packGetDocumentSeal(long flowId,long sealId)
    {
        PackData packData = new PackData();
        // Same layout as the seal delete request.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(sealId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(sealId);


        return offerdata;
    }

    /**
     * Decodes one seal structure into sealInfo, then err.
     */
    public static int __unpackGetDocumentSeal(ResponseNode response,SealInfo sealInfo,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)6))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

            // A null sealInfo still decodes into a temporary so that err can be reached; the seal
            // data is then discarded.
            SealInfo sealInfoNew = ((sealInfo == null ? (new SealInfo()):sealInfo));
		    sealInfoNew.unpackData(packData);

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Pass a non-null sealInfo to receive the seal.
     */
    public int getDocumentSeal(long flowId,long sealId,SealInfo sealInfo,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetDocumentSeal(flowId,sealId);        
        ResponseNode response = invoke("DocumentCommonMgr","getDocumentSeal",offerdata,timeoutMs,compress);
        return __unpackGetDocumentSeal(response,sealInfo,err);
    }

    public int getDocumentSeal(long flowId,long sealId,SealInfo sealInfo,MutableString err)
    {
        return getDocumentSeal(flowId,sealId,sealInfo,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getDocumentSealList////////////////////////////////////////////////////////////////////

    public static byte[] __packGetDocumentSealList(long flowId)
    {
        PackData packData = new PackData();
        // One long: count byte, tag, flowId.
        byte[] offerdata = new byte[2+PackData.getSize(flowId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)1);

        packData.packByte((byte)2);
        packData.packLong(flowId);


        return offerdata;
    }

    /**
     * Decodes a list of seal structures into sealInfo, then err.
     */
    public static int __unpackGetDocumentSealList(ResponseNode response,ArrayList<SealInfo> sealInfo,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)4))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    {
		        // Count bounds: below 0 or above 10485760 raises PACK_LENGTH_ERROR.
		        int nelementNum = packData.unpackInt();
		        if(nelementNum > 10485760 || nelementNum < 0)
		        {
		            throw new PackException(3,"PACK_LENGTH_ERROR");
		        }
		        
                // Reserves room for all elements before decoding.
                sealInfo.ensureCapacity(nelementNum);
                for(int i = 0;i < nelementNum; ++i)
                {
		    	    SealInfo entryNewele2 = (new SealInfo());
		            entryNewele2.unpackData(packData);

                    // Appends; any entries already in the caller's list stay ahead of the new
                    // ones.
                    sealInfo.add(entryNewele2);
                }

		    }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * A decoding failure partway through leaves the seals read so far in the list.
     */
    public int getDocumentSealList(long flowId,ArrayList<SealInfo> sealInfo,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetDocumentSealList(flowId);        
        ResponseNode response = invoke("DocumentCommonMgr","getDocumentSealList",offerdata,timeoutMs,compress);
        return __unpackGetDocumentSealList(response,sealInfo,err);
    }

    public int getDocumentSealList(long flowId,ArrayList<SealInfo> sealInfo,MutableString err)
    {
        return getDocumentSealList(flowId,sealInfo,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////addDocumentRoleInfo////////////////////////////////////////////////////////////////////

    public static byte[] __packAddDocumentRoleInfo(long flowId,DocumentRoleInfo roleInfo)
    {
        PackData packData = new PackData();
        // Count byte and two tags, flowId, and roleInfo.size() for the nested structure.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+roleInfo.size()]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)6);
        roleInfo.packData(packData);


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackAddDocumentRoleInfo(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Adds roleInfo to flowId; only err and the return code come back.
     */
    public int addDocumentRoleInfo(long flowId,DocumentRoleInfo roleInfo,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packAddDocumentRoleInfo(flowId,roleInfo);        
        ResponseNode response = invoke("DocumentCommonMgr","addDocumentRoleInfo",offerdata,timeoutMs,compress);
        return __unpackAddDocumentRoleInfo(response,err);
    }

    public int addDocumentRoleInfo(long flowId,DocumentRoleInfo roleInfo,MutableString err)
    {
        return addDocumentRoleInfo(flowId,roleInfo,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////modDocumentRoleInfo////////////////////////////////////////////////////////////////////

    public static byte[] __packModDocumentRoleInfo(long flowId,DocumentRoleInfo roleInfo)
    {
        PackData packData = new PackData();
        // Same layout as the role add request.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+roleInfo.size()]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)6);
        roleInfo.packData(packData);


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackModDocumentRoleInfo(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Sends roleInfo as the replacement for flowId's role entry.
     */
    public int modDocumentRoleInfo(long flowId,DocumentRoleInfo roleInfo,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packModDocumentRoleInfo(flowId,roleInfo);        
        ResponseNode response = invoke("DocumentCommonMgr","modDocumentRoleInfo",offerdata,timeoutMs,compress);
        return __unpackModDocumentRoleInfo(response,err);
    }

    public int modDocumentRoleInfo(long flowId,DocumentRoleInfo roleInfo,MutableString err)
    {
        return modDocumentRoleInfo(flowId,roleInfo,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getDocumentRoleList////////////////////////////////////////////////////////////////////

    public static byte[] __packGetDocumentRoleList(long flowId)
    {
        PackData packData = new PackData();
        // One long: count byte, tag, flowId.
        byte[] offerdata = new byte[2+PackData.getSize(flowId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)1);

        packData.packByte((byte)2);
        packData.packLong(flowId);


        return offerdata;
    }

    /**
     * Decodes a list of role structures into roleList, then err.
     */
    public static int __unpackGetDocumentRoleList(ResponseNode response,ArrayList<DocumentRoleInfo> roleList,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)4))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    {
		        int nelementNum = packData.unpackInt();
		        // Bound check on the element count, as in the other list replies.
		        if(nelementNum > 10485760 || nelementNum < 0)
		        {
		            throw new PackException(3,"PACK_LENGTH_ERROR");
		        }
		        
                // Capacity is reserved once for the decoded count.
                roleList.ensureCapacity(nelementNum);
                for(int i = 0;i < nelementNum; ++i)
                {
		    	    DocumentRoleInfo entryNewele2 = (new DocumentRoleInfo());
		            entryNewele2.unpackData(packData);

                    // Appends without clearing, so stale roles from an earlier call remain if the
                    // list is reused.
                    roleList.add(entryNewele2);
                }

		    }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Results arrive in roleList after any elements it already held.
     */
    public int getDocumentRoleList(long flowId,ArrayList<DocumentRoleInfo> roleList,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetDocumentRoleList(flowId);        
        ResponseNode response = invoke("DocumentCommonMgr","getDocumentRoleList",offerdata,timeoutMs,compress);
        return __unpackGetDocumentRoleList(response,roleList,err);
    }

    public int getDocumentRoleList(long flowId,ArrayList<DocumentRoleInfo> roleList,MutableString err)
    {
        return getDocumentRoleList(flowId,roleList,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////delDocumentRoleInfo////////////////////////////////////////////////////////////////////

    public static byte[] __packDelDocumentRoleInfo(long flowId,String uids)
    {
        PackData packData = new PackData();
        // Count byte, two tags, the long, and the packed size of the uids string.
        byte[] offerdata = new byte[3+PackData.getSize(flowId)+PackData.getSize(uids)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        // uids travels as a single string; this client does not split or check its contents.
        packData.packByte((byte)3);
        packData.packString(uids);


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackDelDocumentRoleInfo(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Sends flowId and the uids string; the server decides what they select.
     */
    public int delDocumentRoleInfo(long flowId,String uids,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packDelDocumentRoleInfo(flowId,uids);        
        ResponseNode response = invoke("DocumentCommonMgr","delDocumentRoleInfo",offerdata,timeoutMs,compress);
        return __unpackDelDocumentRoleInfo(response,err);
    }

    public int delDocumentRoleInfo(long flowId,String uids,MutableString err)
    {
        return delDocumentRoleInfo(flowId,uids,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getUserDocumentRole////////////////////////////////////////////////////////////////////

    public static byte[] __packGetUserDocumentRole(long uid)
    {
        PackData packData = new PackData();
        // One long: count byte, tag, uid.
        byte[] offerdata = new byte[2+PackData.getSize(uid)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)1);

        packData.packByte((byte)2);
        packData.packLong(uid);


        return offerdata;
    }

    /**
     * Decodes a list of ints into roles, then err.
     */
    public static int __unpackGetUserDocumentRole(ResponseNode response,ArrayList<Integer> roles,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)4))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    {
		        // Negative or over-10485760 counts are rejected before capacity is reserved.
		        int nelementNum = packData.unpackInt();
		        if(nelementNum > 10485760 || nelementNum < 0)
		        {
		            throw new PackException(3,"PACK_LENGTH_ERROR");
		        }
		        
                roles.ensureCapacity(nelementNum);
                for(int i = 0;i < nelementNum; ++i)
                {
		        	// Elements are plain packed ints with no per-element tag, read back to back.
		        	Integer newele2 = packData.unpackInt();

                    // Appends to roles; existing entries are kept.
                    roles.add(newele2);
                }

		    }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Fills roles for uid.
     */
    public int getUserDocumentRole(long uid,ArrayList<Integer> roles,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetUserDocumentRole(uid);        
        ResponseNode response = invoke("DocumentCommonMgr","getUserDocumentRole",offerdata,timeoutMs,compress);
        return __unpackGetUserDocumentRole(response,roles,err);
    }

    public int getUserDocumentRole(long uid,ArrayList<Integer> roles,MutableString err)
    {
        return getUserDocumentRole(uid,roles,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////setDocumentFlowVisible////////////////////////////////////////////////////////////////////

    public static byte[] __packSetDocumentFlowVisible(long flowId,long isPublic,ArrayList<DocumentUidName> visibleUsers,ArrayList<DocumentDeptIdName> visibleDepts)
    {
        PackData packData = new PackData();
        // 7 fixed bytes: the count byte, one tag per long, and two bytes per list for the list tag
        // and element type tag; for example both lists null gives 7 + 2 plus the two long sizes.
        int byteNum = 7+PackData.getSize(flowId)+PackData.getSize(isPublic);
		// A null list costs one byte, matching the single zero byte written for it below.
		if(visibleUsers == null)
        {
            ++byteNum;
        }
        else
        {
	        // A present list costs its packed count plus each element's own size().
	        byteNum = byteNum+PackData.getSize(visibleUsers.size());
			for(int i = 0;i < visibleUsers.size(); ++i)
			{
	            // Element sizes come from each object's size(), which must agree with what its
	            // packData writes because the buffer is not grown.
	            byteNum = byteNum+visibleUsers.get(i).size();
			}
        }

		if(visibleDepts == null)
        {
            ++byteNum;
        }
        else
        {
	        byteNum = byteNum+PackData.getSize(visibleDepts.size());
			for(int i = 0;i < visibleDepts.size(); ++i)
			{
	            byteNum = byteNum+visibleDepts.get(i).size();
			}
        }

        // Allocated only after both lists are measured, using the same null checks as the writing
        // code below.
        byte[] offerdata = new byte[byteNum]; 
        packData.resetOutBuff(offerdata);

        // Four fields: flowId, isPublic, and the two lists.
        packData.packByte((byte)4);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        // isPublic is sent as a long with the long tag, not as a boolean.
        packData.packLong(isPublic);

        // A list is written as tag 4 then the element type tag 6, then the count and the elements.
        packData.packByte((byte)4);
        packData.packByte((byte)6);

		if(visibleUsers == null)
        {
            // A null list is sent as a single zero byte instead of a packed count, which is why it
            // was sized as one byte.
            packData.packByte((byte)0);
        }
        else
        {
            // The count precedes the elements so the server knows how many structures to read.
            packData.packInt(visibleUsers.size());
			for(int i = 0;i < visibleUsers.size(); ++i)
			{
	            DocumentUidName entryContainerEle3 = visibleUsers.get(i);
	            entryContainerEle3.packData(packData);
			}
        }

        // Same list header for the department list.
        packData.packByte((byte)4);
        packData.packByte((byte)6);

		if(visibleDepts == null)
        {
            // Null department list: one zero byte, as with the user list.
            packData.packByte((byte)0);
        }
        else
        {
            packData.packInt(visibleDepts.size());
			for(int i = 0;i < visibleDepts.size(); ++i)
			{
	            DocumentDeptIdName entryContainerEle3 = visibleDepts.get(i);
	            entryContainerEle3.packData(packData);
			}
        }


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackSetDocumentFlowVisible(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Both lists may be null; each is then sent as a zero byte rather than a counted list.
     */
    public int setDocumentFlowVisible(long flowId,long isPublic,ArrayList<DocumentUidName> visibleUsers,ArrayList<DocumentDeptIdName> visibleDepts,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packSetDocumentFlowVisible(flowId,isPublic,visibleUsers,visibleDepts);        
        ResponseNode response = invoke("DocumentCommonMgr","setDocumentFlowVisible",offerdata,timeoutMs,compress);
        return __unpackSetDocumentFlowVisible(response,err);
    }

    public int setDocumentFlowVisible(long flowId,long isPublic,ArrayList<DocumentUidName> visibleUsers,ArrayList<DocumentDeptIdName> visibleDepts,MutableString err)
    {
        return setDocumentFlowVisible(flowId,isPublic,visibleUsers,visibleDepts,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////setDocumentFlowSigns////////////////////////////////////////////////////////////////////

    public static byte[] __packSetDocumentFlowSigns(long flowId,long uid,TreeMap<Long,String> signFiles)
    {
        PackData packData = new PackData();
        // 6 fixed bytes: count byte, two long tags, and three map header bytes for the map tag,
        // key type and value type.
        int byteNum = 6+PackData.getSize(flowId)+PackData.getSize(uid);
		// A null map costs one byte, matching the zero byte written in its place.
		if(signFiles == null)
        {
            ++byteNum;
        }
        else
        {
	        byteNum = byteNum+PackData.getSize(signFiles.size());
			for(Map.Entry<Long, String> entryContainerEle3 : signFiles.entrySet())
			{
	            // Each entry is sized as its long key plus its string value, the same pair written
	            // below.
	            byteNum = byteNum+PackData.getSize(entryContainerEle3.getKey().longValue());
	            byteNum = byteNum+PackData.getSize(entryContainerEle3.getValue());
			}
        }

        byte[] offerdata = new byte[byteNum]; 
        packData.resetOutBuff(offerdata);

        // Three fields: flowId, uid, and the map.
        packData.packByte((byte)3);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(uid);

        // Map header: tag 5, then the key type (2) and value type (3).
        packData.packByte((byte)5);

        packData.packByte((byte)2);
        packData.packByte((byte)3);

		if(signFiles == null)
        {
            // A null map is sent as a single zero byte in place of the entry count.
            packData.packByte((byte)0);
        }
        else
        {
            packData.packInt(signFiles.size());
			// Iterates the TreeMap in ascending key order, the same order as the sizing loop, so
			// the bytes written match the bytes counted.
			for(Map.Entry<Long, String> entryContainerEle3 : signFiles.entrySet())
			{
	            // Each entry is an untagged long key followed by its string value.
	            packData.packLong(entryContainerEle3.getKey().longValue());
	            packData.packString(entryContainerEle3.getValue());
			}
        }


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackSetDocumentFlowSigns(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * signFiles may be null; it is then sent as a zero byte rather than a counted map.
     */
    public int setDocumentFlowSigns(long flowId,long uid,TreeMap<Long,String> signFiles,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packSetDocumentFlowSigns(flowId,uid,signFiles);        
        ResponseNode response = invoke("DocumentCommonMgr","setDocumentFlowSigns",offerdata,timeoutMs,compress);
        return __unpackSetDocumentFlowSigns(response,err);
    }

    public int setDocumentFlowSigns(long flowId,long uid,TreeMap<Long,String> signFiles,MutableString err)
    {
        return setDocumentFlowSigns(flowId,uid,signFiles,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////setDocumentFlowFields////////////////////////////////////////////////////////////////////

    public static byte[] __packSetDocumentFlowFields(long flowId,long uid,ArrayList<DocumentField> fields)
    {
        PackData packData = new PackData();
        // 5 fixed bytes: count byte, two long tags, and the list tag plus element type tag.
        int byteNum = 5+PackData.getSize(flowId)+PackData.getSize(uid);
		// Null fields costs one byte, the zero written below.
		if(fields == null)
        {
            ++byteNum;
        }
        else
        {
	        byteNum = byteNum+PackData.getSize(fields.size());
			for(int i = 0;i < fields.size(); ++i)
			{
	            // Each field element adds its own size().
	            byteNum = byteNum+fields.get(i).size();
			}
        }

        byte[] offerdata = new byte[byteNum]; 
        packData.resetOutBuff(offerdata);

        packData.packByte((byte)3);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(uid);

        // List of structures: tag 4 then element type 6.
        packData.packByte((byte)4);
        packData.packByte((byte)6);

		if(fields == null)
        {
            // A null list is sent as one zero byte.
            packData.packByte((byte)0);
        }
        else
        {
            // Count then each element's packed structure, in list order.
            packData.packInt(fields.size());
			for(int i = 0;i < fields.size(); ++i)
			{
	            DocumentField entryNewele2 = fields.get(i);
		        entryNewele2.packData(packData);
			}
        }


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackSetDocumentFlowFields(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * fields may be null and is then sent as a zero byte.
     */
    public int setDocumentFlowFields(long flowId,long uid,ArrayList<DocumentField> fields,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packSetDocumentFlowFields(flowId,uid,fields);        
        ResponseNode response = invoke("DocumentCommonMgr","setDocumentFlowFields",offerdata,timeoutMs,compress);
        return __unpackSetDocumentFlowFields(response,err);
    }

    public int setDocumentFlowFields(long flowId,long uid,ArrayList<DocumentField> fields,MutableString err)
    {
        return setDocumentFlowFields(flowId,uid,fields,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////isOpenDocument////////////////////////////////////////////////////////////////////

    public static byte[] __packIsOpenDocument(long uid)
    {
        PackData packData = new PackData();
        // One long: count byte, tag, uid.
        byte[] offerdata = new byte[2+PackData.getSize(uid)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)1);

        packData.packByte((byte)2);
        packData.packLong(uid);


        return offerdata;
    }

    /**
     * Decodes a boolean into isOpen, then err.
     */
    public static int __unpackIsOpenDocument(ResponseNode response,MutableBoolean isOpen,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    // Tag 1 must precede the boolean; any other tag aborts decoding.
		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)1))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // Set before err is checked, so a broken err field still leaves isOpen written.
		    isOpen.set(packData.unpackBool());

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Queries the flag for uid; isOpen is unchanged if the transport retcode is nonzero.
     */
    public int isOpenDocument(long uid,MutableBoolean isOpen,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packIsOpenDocument(uid);        
        ResponseNode response = invoke("DocumentCommonMgr","isOpenDocument",offerdata,timeoutMs,compress);
        return __unpackIsOpenDocument(response,isOpen,err);
    }

    public int isOpenDocument(long uid,MutableBoolean isOpen,MutableString err)
    {
        return isOpenDocument(uid,isOpen,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////isOrgAuth////////////////////////////////////////////////////////////////////

    public static byte[] __packIsOrgAuth(long orgId)
    {
        PackData packData = new PackData();
        // One long: count byte, tag, orgId.
        byte[] offerdata = new byte[2+PackData.getSize(orgId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)1);

        packData.packByte((byte)2);
        packData.packLong(orgId);


        return offerdata;
    }

    /**
     * Decodes a boolean into isOrgAuth, then err.
     */
    public static int __unpackIsOrgAuth(ResponseNode response,MutableBoolean isOrgAuth,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)1))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // Written before the err check, as with the other boolean replies.
		    isOrgAuth.set(packData.unpackBool());

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Queries the flag for orgId.
     */
    public int isOrgAuth(long orgId,MutableBoolean isOrgAuth,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packIsOrgAuth(orgId);        
        ResponseNode response = invoke("DocumentCommonMgr","isOrgAuth",offerdata,timeoutMs,compress);
        return __unpackIsOrgAuth(response,isOrgAuth,err);
    }

    public int isOrgAuth(long orgId,MutableBoolean isOrgAuth,MutableString err)
    {
        return isOrgAuth(orgId,isOrgAuth,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////authOrg////////////////////////////////////////////////////////////////////

    public static byte[] __packAuthOrg(long orgId,AuthInfo info)
    {
        PackData packData = new PackData();
        // Count byte and two tags, orgId, and info.size() for the nested structure.
        byte[] offerdata = new byte[3+PackData.getSize(orgId)+info.size()]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(orgId);

        packData.packByte((byte)6);
        info.packData(packData);


        return offerdata;
    }

    /**
     * Same reply shape as isOrgAuth: a boolean then err.
     */
    public static int __unpackAuthOrg(ResponseNode response,MutableBoolean isOrgAuth,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 2)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)1))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // The boolean reflects the state the server reports in reply to this request.
		    isOrgAuth.set(packData.unpackBool());

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Sends info for orgId and returns the resulting flag in isOrgAuth.
     */
    public int authOrg(long orgId,AuthInfo info,MutableBoolean isOrgAuth,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packAuthOrg(orgId,info);        
        ResponseNode response = invoke("DocumentCommonMgr","authOrg",offerdata,timeoutMs,compress);
        return __unpackAuthOrg(response,isOrgAuth,err);
    }

    public int authOrg(long orgId,AuthInfo info,MutableBoolean isOrgAuth,MutableString err)
    {
        return authOrg(orgId,info,isOrgAuth,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////setDocumentFlowChooseSteps////////////////////////////////////////////////////////////////////

    public static byte[] __packSetDocumentFlowChooseSteps(long flowId,long uid,ArrayList<DocumentStepChooseInfo> steps)
    {
        PackData packData = new PackData();
        // 5 fixed bytes: count byte, two long tags, and the list tag plus element type tag.
        int byteNum = 5+PackData.getSize(flowId)+PackData.getSize(uid);
		// A null steps list costs one byte, the zero written below.
		if(steps == null)
        {
            ++byteNum;
        }
        else
        {
	        byteNum = byteNum+PackData.getSize(steps.size());
			for(int i = 0;i < steps.size(); ++i)
			{
	            byteNum = byteNum+steps.get(i).size();
			}
        }

        byte[] offerdata = new byte[byteNum]; 
        packData.resetOutBuff(offerdata);

        packData.packByte((byte)3);

        packData.packByte((byte)2);
        packData.packLong(flowId);

        packData.packByte((byte)2);
        packData.packLong(uid);

        // List header for structures: tag 4 then 6.
        packData.packByte((byte)4);
        packData.packByte((byte)6);

		// Null steps is sent as one zero byte.
		if(steps == null)
        {
            packData.packByte((byte)0);
        }
        else
        {
            // Count then each step structure in list order.
            packData.packInt(steps.size());
			for(int i = 0;i < steps.size(); ++i)
			{
	            DocumentStepChooseInfo entryNewele2 = steps.get(i);
		        entryNewele2.packData(packData);
			}
        }


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackSetDocumentFlowChooseSteps(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * steps may be null and is then sent as a zero byte.
     */
    public int setDocumentFlowChooseSteps(long flowId,long uid,ArrayList<DocumentStepChooseInfo> steps,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packSetDocumentFlowChooseSteps(flowId,uid,steps);        
        ResponseNode response = invoke("DocumentCommonMgr","setDocumentFlowChooseSteps",offerdata,timeoutMs,compress);
        return __unpackSetDocumentFlowChooseSteps(response,err);
    }

    public int setDocumentFlowChooseSteps(long flowId,long uid,ArrayList<DocumentStepChooseInfo> steps,MutableString err)
    {
        return setDocumentFlowChooseSteps(flowId,uid,steps,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////setDocumentOpenSeal////////////////////////////////////////////////////////////////////

    public static byte[] __packSetDocumentOpenSeal(long uid,boolean isOpen)
    {
        PackData packData = new PackData();
        // 4 fixed bytes: count byte, two tags, and one byte for the packed boolean, which has no
        // getSize term.
        byte[] offerdata = new byte[4+PackData.getSize(uid)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(uid);

        // Tag 1 precedes the boolean value.
        packData.packByte((byte)1);
        packData.packBool(isOpen);


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackSetDocumentOpenSeal(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Sets the flag for uid to isOpen.
     */
    public int setDocumentOpenSeal(long uid,boolean isOpen,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packSetDocumentOpenSeal(uid,isOpen);        
        ResponseNode response = invoke("DocumentCommonMgr","setDocumentOpenSeal",offerdata,timeoutMs,compress);
        return __unpackSetDocumentOpenSeal(response,err);
    }

    public int setDocumentOpenSeal(long uid,boolean isOpen,MutableString err)
    {
        return setDocumentOpenSeal(uid,isOpen,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////setDocumentOpenSign////////////////////////////////////////////////////////////////////

    public static byte[] __packSetDocumentOpenSign(long uid,boolean isOpen)
    {
        PackData packData = new PackData();
        // Same layout as the seal flag request: count byte, two tags, one boolean byte, plus the
        // long.
        byte[] offerdata = new byte[4+PackData.getSize(uid)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)2);

        packData.packByte((byte)2);
        packData.packLong(uid);

        // Boolean tag, then the flag itself.
        packData.packByte((byte)1);
        packData.packBool(isOpen);


        return offerdata;
    }

    /**
     * err-only reply.
     */
    public static int __unpackSetDocumentOpenSign(ResponseNode response,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        if(packData.unpackByte() < 1)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * Sets the flag for uid to isOpen; only the method name sent differs from setDocumentOpenSeal.
     */
    public int setDocumentOpenSign(long uid,boolean isOpen,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packSetDocumentOpenSign(uid,isOpen);        
        ResponseNode response = invoke("DocumentCommonMgr","setDocumentOpenSign",offerdata,timeoutMs,compress);
        return __unpackSetDocumentOpenSign(response,err);
    }

    public int setDocumentOpenSign(long uid,boolean isOpen,MutableString err)
    {
        return setDocumentOpenSign(uid,isOpen,err,10000,true);
    }

    //////////////////////////////////////////////////////////////////getDocumentSetting////////////////////////////////////////////////////////////////////

    public static byte[] __packGetDocumentSetting(long orgId)
    {
        PackData packData = new PackData();
        // One long: count byte, tag, orgId.
        byte[] offerdata = new byte[2+PackData.getSize(orgId)]; 

        packData.resetOutBuff(offerdata);

        packData.packByte((byte)1);

        packData.packByte((byte)2);
        packData.packLong(orgId);


        return offerdata;
    }

    /**
     * Decodes four fields in order: a setting structure, a boolean, an int and err, each
     * type-checked before it is read.
     */
    public static int __unpackGetDocumentSetting(ResponseNode response,DocumentSetting setting,MutableBoolean isOpenSeal,MutableInteger orgId,MutableString err)
    {
        int ret = response.getRetcode();

        if(ret != 0) return ret; 

        PackData packData = new PackData();
        packData.resetInBuff(response.getRspdata());

        int packRetcode;
        try
        {
            packRetcode = packData.unpackInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
        
        try
        {
	        // At least four fields must be announced; fewer raises PACK_LENGTH_ERROR before
	        // anything is written.
	        if(packData.unpackByte() < 4)
	        {
	             throw new PackException(3,"PACK_LENGTH_ERROR");
	        }

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)6))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

            // A null setting still decodes into a temporary so the boolean, int and err that
            // follow can be reached.
            DocumentSetting settingNew = ((setting == null ? (new DocumentSetting()):setting));
		    settingNew.unpackData(packData);

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)1))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // isOpenSeal is written before the later fields are checked, so a failure further on
		    // leaves it set.
		    isOpenSeal.set(packData.unpackBool());

		    // The tag accepted here is 2, the tag used for longs in the requests, yet the value is
		    // read with unpackInt.
		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // This int goes into the MutableInteger passed in fourth position.
		    orgId.set(packData.unpackInt());

		    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))
		    {
		        throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		    }

		    // err is read last; a reply that fails here has already filled setting, isOpenSeal and
		    // the int.
		    err.set(packData.unpackString());
        }
        catch (PackException e)
        {
            return (packRetcode != 0) ? packRetcode:(-90006);
        }

        return packRetcode;
    }

    /**
     * The MutableInteger passed as isOpenSign is the holder the unpack step fills with the reply's
     * int field.
     */
    public int getDocumentSetting(long orgId,DocumentSetting setting,MutableBoolean isOpenSeal,MutableInteger isOpenSign,MutableString err,int timeoutMs,boolean compress)
    {
        byte[] offerdata = __packGetDocumentSetting(orgId);        
        ResponseNode response = invoke("DocumentCommonMgr","getDocumentSetting",offerdata,timeoutMs,compress);
        return __unpackGetDocumentSetting(response,setting,isOpenSeal,isOpenSign,err);
    }

    /**
     * Defaults of 10000 ms and compression; the fourth holder receives the same int as in the full
     * overload.
     */
    public int getDocumentSetting(long orgId,DocumentSetting setting,MutableBoolean isOpenSeal,MutableInteger isOpenSign,MutableString err)
    {
        return getDocumentSetting(orgId,setting,isOpenSeal,isOpenSign,err,10000,true);
    }

}
