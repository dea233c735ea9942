/*
 * Client for a remote service named "CardService". Each remote method has a static __pack function
 * that turns its arguments into a byte array and a static __unpack function that decodes the
 * returned ResponseNode. A blocking wrapper sends the bytes through the inherited invoke and
 * decodes the reply right away, while an async wrapper hands the same bytes to asyncCall. The
 * __unpack functions are public and static so callback classes can decode async replies with the
 * same code. Requests begin with a parameter-count byte and put a type byte before each argument;
 * decoded int results are returned as the call's status, and -90006 is returned when the reply
 * cannot be read.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.homepage.Result;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke and asyncCall from AaceCaller and has no instance fields of its own, so the one
 * shared instance can be used by every caller.
 */
public class CardServiceClient extends AaceCaller
{
	/**
	 * Guards creation of the shared instance; volatile makes a fully built client visible to
	 * threads that take the unlocked fast path in get().
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile CardServiceClient uniqInstance = null;
	
	/**
	 * Double-checked creation: the first check returns without locking once the instance exists,
	 * and the second check under the lock stops two threads that both saw null from each building
	 * a client.
	 */
	public static CardServiceClient get(){
		if (uniqInstance != null)
			return uniqInstance;
		uniqLock_.lock();
		if( uniqInstance != null ) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new CardServiceClient();
		uniqLock_.unlock();
		
		return uniqInstance;
	}
	
	/***************************** 接口实现 ********************************/
	
	public static byte[] __packGetHideCardList()
	{
		// A single zero byte, the parameter count for a call that takes no arguments.
		byte[] __data__ = new byte[]{0};
		return __data__;
	}
	
	public static int __unpackGetHideCardList(ResponseNode __rn,
			ArrayList<HideCardATO> __return_list, Result __out) {
		// A non-zero retcode on the node is returned as is before any decoding, so the list and
		// __out are left untouched.
		int __ret = __rn.getRetcode();
		if (__ret != 0)
			return __ret;

		PackData __ipd = new PackData();
		__ipd.resetInBuff(__rn.getRspdata());

		// Fallback status, kept only if even the leading int cannot be read.
		int __fret = -90006;
		try {
			// The leading int is what a successful decode returns; it is read outside the inner
			// try so a later decode failure can still report it.
			int __ver = __ipd.unpackInt();

			try {
				// The reply must declare at least two fields, the list and then the Result.
				if (__ipd.unpackByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
			
				
			
				
				
				// Each field is preceded by a type code, and the list must carry 4 here or
				// decoding stops with a type mismatch.
				if(!PackData.matchType(__ipd.unpackFieldType().baseType_, (byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			

				
			
				
			
					
											
							int __size = __ipd.unpackInt();
					// Counts below zero or above 10,485,760 (10 * 1024 * 1024) are rejected before
					// ensureCapacity, so a corrupt length cannot force a huge allocation.
					if (__size > 10 * 1024 * 1024 || __size < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					// The list is appended to, not cleared, so anything the caller already put in
					// it stays in front of the decoded elements.
					__return_list.ensureCapacity(__size);
					for (int i = 0; i < __size; i++)
					{
						HideCardATO __dummy__ = new HideCardATO();
						// Elements are added one at a time, so if a later element fails to decode,
						// the earlier ones remain in the list.
						__dummy__.unpackData(__ipd);
						__return_list.add(__dummy__);
					}

					
						
					

				if(!PackData.matchType(__ipd.unpackFieldType().baseType_, (byte) 6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								// With a null __out the Result is still read into a throwaway
								// object, so the type check and the read happen either way.
								Result __dummy__ = (__out != null) ? (__out) : (new Result());
				__dummy__.unpackData(__ipd);
				
				__fret = __ver;
			} catch (PackException e) {
				// After the leading int is read, any failure returns that int if it is non-zero
				// and -90006 otherwise; for example, a leading 0 followed by a bad type code
				// yields -90006.
				__fret = (__ver != 0) ? __ver : -90006;
			}
		} catch (PackException e) {
			__fret = -90006;
		}

		return __fret;
	}

	
	
	/**
	 * Blocking form with this client's defaults: timeout 10000 and byseq true.
	 */
	public int getHideCardList(ArrayList<HideCardATO> __return_list, Result __out) {
		return getHideCardList(__return_list, __out, 10000, true);
	}

	public int getHideCardList(ArrayList<HideCardATO> __return_list, Result __out,
			int timeout, boolean byseq) {
		// Sends the packed bytes to method getHideCardList of CardService, then decodes the reply
		// on the calling thread.
		ResponseNode __aace = invoke("CardService", "getHideCardList",
				__packGetHideCardList(), timeout, byseq);
		return __unpackGetHideCardList(__aace, __return_list, __out);
	}
	
	/**
	 * Returns asyncCall's boolean at once; the reply is delivered to call_back instead of being
	 * decoded here.
	 */
	public boolean async_getHideCardList(GetHideCardListCallback call_back) {
		return async_getHideCardList(call_back, 10000, true);
	}
	
	public boolean async_getHideCardList(GetHideCardListCallback call_back,
			int timeout, boolean byseq) {
		return asyncCall("CardService", "getHideCardList",
				__packGetHideCardList(), call_back, timeout, byseq);
	}
	
	
	
	
	
	/***************************** 接口实现 ********************************/
	
	public static byte[] __packSaveHideCardList(HideCardATO info)
	{
		PackData __opd__ = new PackData();
		// The buffer is sized exactly as one count byte, one type byte and info.size() bytes, so
		// for example info.size() of 30 gives 32 bytes; info.size() must equal what packData
		// writes.
		byte[] __data__ = new byte[0+info.size()+2];
		__opd__.resetOutBuff(__data__);
    	__opd__.packByte((byte)1);     // 参数个数
		
		__opd__.packByte((byte)6); // 参数类型
		info.packData(__opd__);  // 参数数据
		return __data__;
	}
	
	public static int __unpackSaveHideCardList(ResponseNode __rn, Result __out)
	{
		int __ret = __rn.getRetcode();
		if (__ret != 0) return __ret;
		
		PackData __ipd = new PackData();
		__ipd.resetInBuff(__rn.getRspdata());
		
		int __fret = -90006;
		try {
			int __ver = __ipd.unpackInt();
			
			try {
				// This reply holds only a Result, so one declared field is enough.
				if (__ipd.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
			
					
			
				if(!PackData.matchType(__ipd.unpackFieldType().baseType_, (byte) 6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								// A null __out gets a throwaway Result, as in the list decoders.
								Result __dummy__ = (__out != null)?(__out):(new Result());
				__dummy__.unpackData(__ipd);
				
				__fret = __ver;
			} catch(PackException e) {
				__fret = (__ver!=0)?__ver:-90006;
			}		
		} catch(PackException e) {
				__fret = -90006;
		}
			
		return __fret;
	}
	
	public int saveHideCardList(HideCardATO info, Result __out)
	{
		return saveHideCardList(info,__out,10000,true);
	}
	
	public int saveHideCardList(HideCardATO info, Result __out,int timeout,boolean byseq)
	{
		// The decoder checks the node's retcode before it reads any payload.
		ResponseNode __aace = invoke("CardService","saveHideCardList",__packSaveHideCardList(info),timeout,byseq);
		return __unpackSaveHideCardList(__aace,__out);
	}
	
	public boolean async_saveHideCardList(HideCardATO info, SaveHideCardListCallback call_back)
	{
		return async_saveHideCardList(info,call_back,10000,true);
	}
	
	public boolean async_saveHideCardList(HideCardATO info, SaveHideCardListCallback call_back,int timeout,boolean byseq)
	{
		return asyncCall("CardService","saveHideCardList",__packSaveHideCardList(info),call_back,timeout,byseq);
	}
	
	
	
	
	
	/***************************** 接口实现 ********************************/
	
	public static byte[] __packDeleteHideCardListByOrg(long org_id)
	{
		PackData __opd__ = new PackData();
		// Room for the count byte, the type byte and the encoded length of org_id as given by
		// PackData.getSize.
		byte[] __data__ = new byte[0+PackData.getSize(org_id)+2];
		__opd__.resetOutBuff(__data__);
    	__opd__.packByte((byte)1);     // 参数个数
		
		__opd__.packByte((byte)2); // 参数类型
		__opd__.packLong(org_id);  // 参数数据
		return __data__;
	}
	
	public static int __unpackDeleteHideCardListByOrg(ResponseNode __rn, Result __out)
	{
		int __ret = __rn.getRetcode();
		if (__ret != 0) return __ret;
		
		PackData __ipd = new PackData();
		__ipd.resetInBuff(__rn.getRspdata());
		
		int __fret = -90006;
		try {
			int __ver = __ipd.unpackInt();
			
			try {
				// Same single-Result layout as the saveHideCardList reply.
				if (__ipd.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
			
					
			
				if(!PackData.matchType(__ipd.unpackFieldType().baseType_, (byte) 6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								Result __dummy__ = (__out != null)?(__out):(new Result());
				__dummy__.unpackData(__ipd);
				
				__fret = __ver;
			} catch(PackException e) {
				__fret = (__ver!=0)?__ver:-90006;
			}		
		} catch(PackException e) {
				__fret = -90006;
		}
			
		return __fret;
	}
	
	public int deleteHideCardListByOrg(long org_id, Result __out)
	{
		return deleteHideCardListByOrg(org_id,__out,10000,true);
	}
	
	public int deleteHideCardListByOrg(long org_id, Result __out,int timeout,boolean byseq)
	{
		ResponseNode __aace = invoke("CardService","deleteHideCardListByOrg",__packDeleteHideCardListByOrg(org_id),timeout,byseq);
		return __unpackDeleteHideCardListByOrg(__aace,__out);
	}
	
	public boolean async_deleteHideCardListByOrg(long org_id, DeleteHideCardListByOrgCallback call_back)
	{
		return async_deleteHideCardListByOrg(org_id,call_back,10000,true);
	}
	
	/**
	 * No Result is passed here; DeleteHideCardListByOrgCallback creates its own and passes it to
	 * process.
	 */
	public boolean async_deleteHideCardListByOrg(long org_id, DeleteHideCardListByOrgCallback call_back,int timeout,boolean byseq)
	{
		return asyncCall("CardService","deleteHideCardListByOrg",__packDeleteHideCardListByOrg(org_id),call_back,timeout,byseq);
	}
	
	
	
	
	
	/***************************** 接口实现 ********************************/
	
	public static byte[] __packGetShowCardListByOrg(long org_id)
	{
		PackData __opd__ = new PackData();
		// Same request layout as deleteHideCardListByOrg: one long argument.
		byte[] __data__ = new byte[0+PackData.getSize(org_id)+2];
		__opd__.resetOutBuff(__data__);
    	__opd__.packByte((byte)1);     // 参数个数
		
		__opd__.packByte((byte)2); // 参数类型
		__opd__.packLong(org_id);  // 参数数据
		return __data__;
	}
	
	public static int __unpackGetShowCardListByOrg(ResponseNode __rn, ArrayList<CardATO> __return_list, Result __out)
	{
		int __ret = __rn.getRetcode();
		if (__ret != 0) return __ret;
		
		PackData __ipd = new PackData();
		__ipd.resetInBuff(__rn.getRspdata());
		
		int __fret = -90006;
		try {
			int __ver = __ipd.unpackInt();
			
			try {
				// Same two-field layout as the getHideCardList reply, a list then a Result, but
				// the elements decode as CardATO.
				if (__ipd.unpackByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
			
				
			
				
				
				if(!PackData.matchType(__ipd.unpackFieldType().baseType_, (byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			

				
			
				
			
					
											
							int __size = __ipd.unpackInt();
					// Same 10,485,760-element limit on the decoded count.
					if (__size > 10 * 1024 * 1024 || __size < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					__return_list.ensureCapacity(__size);
					for (int i = 0; i < __size; i++)
					{
						CardATO __dummy__ = new CardATO();
						__dummy__.unpackData(__ipd);
						__return_list.add(__dummy__);
					}

					
						
					

				if(!PackData.matchType(__ipd.unpackFieldType().baseType_, (byte) 6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								Result __dummy__ = (__out != null)?(__out):(new Result());
				__dummy__.unpackData(__ipd);
				
				__fret = __ver;
			} catch(PackException e) {
				__fret = (__ver!=0)?__ver:-90006;
			}		
		} catch(PackException e) {
				__fret = -90006;
		}
			
		return __fret;
	}
	
	public int getShowCardListByOrg(long org_id, ArrayList<CardATO> __return_list, Result __out)
	{
		return getShowCardListByOrg(org_id,__return_list,__out,10000,true);
	}
	
	public int getShowCardListByOrg(long org_id, ArrayList<CardATO> __return_list, Result __out,int timeout,boolean byseq)
	{
		ResponseNode __aace = invoke("CardService","getShowCardListByOrg",__packGetShowCardListByOrg(org_id),timeout,byseq);
		return __unpackGetShowCardListByOrg(__aace,__return_list,__out);
	}
	
	public boolean async_getShowCardListByOrg(long org_id, GetShowCardListByOrgCallback call_back)
	{
		return async_getShowCardListByOrg(org_id,call_back,10000,true);
	}
	
	public boolean async_getShowCardListByOrg(long org_id, GetShowCardListByOrgCallback call_back,int timeout,boolean byseq)
	{
		return asyncCall("CardService","getShowCardListByOrg",__packGetShowCardListByOrg(org_id),call_back,timeout,byseq);
	}
	
	
	
	
	
	/***************************** 接口实现 ********************************/
	
	public static byte[] __packGetOrgCards()
	{
		// No-argument request: only a zero parameter count.
		byte[] __data__ = new byte[]{0};
		return __data__;
	}
	
	public static int __unpackGetOrgCards(ResponseNode __rn, ArrayList<HideCardATO> __return_list)
	{
		int __ret = __rn.getRetcode();
		if (__ret != 0) return __ret;
		
		PackData __ipd = new PackData();
		__ipd.resetInBuff(__rn.getRspdata());
		
		int __fret = -90006;
		try {
			int __ver = __ipd.unpackInt();
			
			try {
				// This reply carries only the list, so one field is enough and no Result is read
				// after it.
				if (__ipd.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
			
				
			
				
				
				if(!PackData.matchType(__ipd.unpackFieldType().baseType_, (byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			

				
			
				
			
					
											
							int __size = __ipd.unpackInt();
					if (__size > 10 * 1024 * 1024 || __size < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					__return_list.ensureCapacity(__size);
					for (int i = 0; i < __size; i++)
					{
						HideCardATO __dummy__ = new HideCardATO();
						__dummy__.unpackData(__ipd);
						__return_list.add(__dummy__);
					}

					
						
					
				
				// Bytes after the list are not read; success returns the leading int.
				__fret = __ver;
			} catch(PackException e) {
				__fret = (__ver!=0)?__ver:-90006;
			}		
		} catch(PackException e) {
				__fret = -90006;
		}
			
		return __fret;
	}
	
	public int getOrgCards(ArrayList<HideCardATO> __return_list)
	{
		return getOrgCards(__return_list,10000,true);
	}
	
	public int getOrgCards(ArrayList<HideCardATO> __return_list,int timeout,boolean byseq)
	{
		ResponseNode __aace = invoke("CardService","getOrgCards",__packGetOrgCards(),timeout,byseq);
		return __unpackGetOrgCards(__aace,__return_list);
	}
	
	public boolean async_getOrgCards(GetOrgCardsCallback call_back)
	{
		return async_getOrgCards(call_back,10000,true);
	}
	
	public boolean async_getOrgCards(GetOrgCardsCallback call_back,int timeout,boolean byseq)
	{
		return asyncCall("CardService","getOrgCards",__packGetOrgCards(),call_back,timeout,byseq);
	}
	
	
	
	
	
	/***************************** 接口实现 ********************************/
	
	public static byte[] __packSaveOrgCards(long org_id, HideCardATO info)
	{
		PackData __opd__ = new PackData();
		// Three single bytes (the count and two type codes) plus the encoded org_id and
		// info.size().
		byte[] __data__ = new byte[0+PackData.getSize(org_id)+info.size()+3];
		__opd__.resetOutBuff(__data__);
    	__opd__.packByte((byte)2);     // 参数个数
		
		__opd__.packByte((byte)2); // 参数类型
		__opd__.packLong(org_id);  // 参数数据
		

		__opd__.packByte((byte)6); // 参数类型
		info.packData(__opd__);  // 参数数据
		return __data__;
	}
	
	public static int __unpackSaveOrgCards(ResponseNode __rn)
	{
		int __ret = __rn.getRetcode();
		if (__ret != 0) return __ret;
		
		PackData __ipd = new PackData();
		__ipd.resetInBuff(__rn.getRspdata());
		
		int __fret = -90006;
		// Only the leading int is decoded; if it cannot be read, the PackException is swallowed
		// and -90006 is returned.
		try {__fret = __ipd.unpackInt();} catch(PackException e) {}
		return __fret;
	}
	
	public int saveOrgCards(long org_id, HideCardATO info)
	{
		return saveOrgCards(org_id,info,10000,true);
	}
	
	public int saveOrgCards(long org_id, HideCardATO info,int timeout,boolean byseq)
	{
		ResponseNode __aace = invoke("CardService","saveOrgCards",__packSaveOrgCards(org_id,info),timeout,byseq);
		return __unpackSaveOrgCards(__aace);
	}
	
	public boolean async_saveOrgCards(long org_id, HideCardATO info, SaveOrgCardsCallback call_back)
	{
		return async_saveOrgCards(org_id,info,call_back,10000,true);
	}
	
	public boolean async_saveOrgCards(long org_id, HideCardATO info, SaveOrgCardsCallback call_back,int timeout,boolean byseq)
	{
		return asyncCall("CardService","saveOrgCards",__packSaveOrgCards(org_id,info),call_back,timeout,byseq);
	}
	
	
	
	
	
	/***************************** 接口实现 ********************************/
	
	public static byte[] __packGetAllCards()
	{
		byte[] __data__ = new byte[]{0};
		return __data__;
	}
	
	public static int __unpackGetAllCards(ResponseNode __rn, ArrayList<CardATO> __return_list)
	{
		int __ret = __rn.getRetcode();
		if (__ret != 0) return __ret;
		
		PackData __ipd = new PackData();
		__ipd.resetInBuff(__rn.getRspdata());
		
		int __fret = -90006;
		try {
			int __ver = __ipd.unpackInt();
			
			try {
				// As in getOrgCards, the reply holds a single list, here of CardATO, and no Result
				// follows.
				if (__ipd.unpackByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
			
				
			
				
				
				if(!PackData.matchType(__ipd.unpackFieldType().baseType_, (byte) 4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			

				
			
				
			
					
											
							int __size = __ipd.unpackInt();
					if (__size > 10 * 1024 * 1024 || __size < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					__return_list.ensureCapacity(__size);
					for (int i = 0; i < __size; i++)
					{
						CardATO __dummy__ = new CardATO();
						__dummy__.unpackData(__ipd);
						__return_list.add(__dummy__);
					}

					
						
					
				
				__fret = __ver;
			} catch(PackException e) {
				__fret = (__ver!=0)?__ver:-90006;
			}		
		} catch(PackException e) {
				__fret = -90006;
		}
			
		return __fret;
	}
	
	public int getAllCards(ArrayList<CardATO> __return_list)
	{
		return getAllCards(__return_list,10000,true);
	}
	
	public int getAllCards(ArrayList<CardATO> __return_list,int timeout,boolean byseq)
	{
		ResponseNode __aace = invoke("CardService","getAllCards",__packGetAllCards(),timeout,byseq);
		return __unpackGetAllCards(__aace,__return_list);
	}
	
	public boolean async_getAllCards(GetAllCardsCallback call_back)
	{
		return async_getAllCards(call_back,10000,true);
	}
	
	/**
	 * GetAllCardsCallback.__process later decodes the reply with __unpackGetAllCards into a new
	 * list of its own, so no caller list is passed here.
	 */
	public boolean async_getAllCards(GetAllCardsCallback call_back,int timeout,boolean byseq)
	{
		return asyncCall("CardService","getAllCards",__packGetAllCards(),call_back,timeout,byseq);
	}
	
	
	
	
	
	/***************************** 接口实现 ********************************/
	
	public static byte[] __packEditCard(long org_id, CardATO info)
	{
		PackData __opd__ = new PackData();
		// Sized like the saveOrgCards request: three single bytes plus the encoded org_id and
		// info.size().
		byte[] __data__ = new byte[0+PackData.getSize(org_id)+info.size()+3];
		__opd__.resetOutBuff(__data__);
    	__opd__.packByte((byte)2);     // 参数个数
		
		__opd__.packByte((byte)2); // 参数类型
		__opd__.packLong(org_id);  // 参数数据
		

		__opd__.packByte((byte)6); // 参数类型
		info.packData(__opd__);  // 参数数据
		return __data__;
	}
	
	public static int __unpackEditCard(ResponseNode __rn)
	{
		int __ret = __rn.getRetcode();
		if (__ret != 0) return __ret;
		
		PackData __ipd = new PackData();
		__ipd.resetInBuff(__rn.getRspdata());
		
		int __fret = -90006;
		// As with saveOrgCards, only the status int is read from the reply.
		try {__fret = __ipd.unpackInt();} catch(PackException e) {}
		return __fret;
	}
	
	public int editCard(long org_id, CardATO info)
	{
		return editCard(org_id,info,10000,true);
	}
	
	public int editCard(long org_id, CardATO info,int timeout,boolean byseq)
	{
		ResponseNode __aace = invoke("CardService","editCard",__packEditCard(org_id,info),timeout,byseq);
		return __unpackEditCard(__aace);
	}
	
	public boolean async_editCard(long org_id, CardATO info, EditCardCallback call_back)
	{
		return async_editCard(org_id,info,call_back,10000,true);
	}
	
	/**
	 * The reply is decoded by EditCardCallback.__process through __unpackEditCard, the same
	 * decoder the blocking form uses.
	 */
	public boolean async_editCard(long org_id, CardATO info, EditCardCallback call_back,int timeout,boolean byseq)
	{
		return asyncCall("CardService","editCard",__packEditCard(org_id,info),call_back,timeout,byseq);
	}
	
	
	
	
	
	/***************************** 接口实现 ********************************/
	
	public static byte[] __packSaveCardsSequence(long org_id, ArrayList<Long> sequence)
	{
		PackData __opd__ = new PackData();
		// The constant 4 covers the count byte, org_id's type byte, the list's type byte and its
		// element-type byte.
		int __size__ = 0+PackData.getSize(org_id)+4;
		// A null list is sent as a single 0 byte, so it takes one extra byte in place of a count
		// and elements.
		if (sequence == null)
			__size__++;
		else
		{
			// Otherwise the encoded count and each element's encoded size are added; for two ids
			// the total is getSize(org_id)+4+getSize(2)+getSize(id0)+getSize(id1).
			__size__ += PackData.getSize(sequence.size());
			for (int i = 0; i < sequence.size(); i++)
				__size__ += PackData.getSize(sequence.get(i).longValue());
		}
		byte[] __data__ = new byte[__size__];
		__opd__.resetOutBuff(__data__);
    	__opd__.packByte((byte)2);     // 参数个数
		
		__opd__.packByte((byte)2); // 参数类型
		__opd__.packLong(org_id);  // 参数数据
		

		__opd__.packByte((byte)4); // 参数类型
		
		
			// Element type 2 is the same code written before the single long org_id above.
			__opd__.packByte((byte)2); // 元素类型
		
		
		// Null and empty are packed differently: null writes one 0 byte, while an empty list
		// writes its count of 0 through packInt.
		if (sequence == null)
			__opd__.packByte((byte)0);
	else
	{
		__opd__.packInt(sequence.size());
		
		for (int i = 0; i < sequence.size(); i++) {
			
				__opd__.packLong((Long)sequence.get(i));
			
		}
	}
	return __data__;
	}
	
	public static int __unpackSaveCardsSequence(ResponseNode __rn)
	{
		int __ret = __rn.getRetcode();
		if (__ret != 0) return __ret;
		
		PackData __ipd = new PackData();
		__ipd.resetInBuff(__rn.getRspdata());
		
		int __fret = -90006;
		// Only the status int is read; an unreadable reply gives -90006.
		try {__fret = __ipd.unpackInt();} catch(PackException e) {}
		return __fret;
	}
	
	public int saveCardsSequence(long org_id, ArrayList<Long> sequence)
	{
		return saveCardsSequence(org_id,sequence,10000,true);
	}
	
	public int saveCardsSequence(long org_id, ArrayList<Long> sequence,int timeout,boolean byseq)
	{
		ResponseNode __aace = invoke("CardService","saveCardsSequence",__packSaveCardsSequence(org_id,sequence),timeout,byseq);
		return __unpackSaveCardsSequence(__aace);
	}
	
	public boolean async_saveCardsSequence(long org_id, ArrayList<Long> sequence, SaveCardsSequenceCallback call_back)
	{
		return async_saveCardsSequence(org_id,sequence,call_back,10000,true);
	}
	
	public boolean async_saveCardsSequence(long org_id, ArrayList<Long> sequence, SaveCardsSequenceCallback call_back,int timeout,boolean byseq)
	{
		// The same packed bytes as the blocking form; the reply is delivered to call_back.
		return asyncCall("CardService","saveCardsSequence",__packSaveCardsSequence(org_id,sequence),call_back,timeout,byseq);
	}
	

}
