/*
 * Client stubs for the remote service "TeamOrgSrv". Each operation has a static pack method that
 * builds the request bytes and a static unpack method that turns a ResponseNode into an int result
 * and fills caller-supplied output holders. Blocking overloads join the two around invoke, while
 * async overloads hand the packed bytes and a callback to asyncCall. One shared instance is handed
 * out by get(), and the short overloads fix the timeout at 10000 and the thread flag at true. In
 * every unpack method a non-zero transport retcode is returned untouched, and an unreadable reply
 * code yields -90006.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class TeamOrgSrvClient extends AaceCaller {
	
	/**
	 * Guards creation of the shared instance; it is only taken while uniqInstance is still null.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so that a thread skipping the lock in get() sees a fully constructed instance.
	 */
	private static volatile TeamOrgSrvClient uniqInstance = null;
	
	public static TeamOrgSrvClient get() { 
		if (uniqInstance != null)
			return uniqInstance;
		else {
			uniqLock_.lock();
			// Checked again under the lock, because another thread may have created the instance
			// between the first check and acquiring the lock; without this two clients could be
			// built.
			if (uniqInstance != null) {
				uniqLock_.unlock();
				return uniqInstance;
			}
			uniqInstance = new TeamOrgSrvClient();
			uniqLock_.unlock();
		}
		return uniqInstance;
	}
	
	/**
	 * The request is a field count of 1, then the tag 6 written before a struct, then req's own
	 * bytes. The buffer is req.size() plus those 2 header bytes, so req.size() must match exactly
	 * what req.packData writes.
	 */
	public static byte[] __packRegisterUser(RegisterData req) {
		PackData _outbuff_ = new PackData();
		byte _buff_[] = new byte[req.size()+2];
		_outbuff_.resetOutBuff(_buff_);
		_outbuff_.packByte((byte)1);
		_outbuff_.packByte((byte)6);
		req.packData(_outbuff_);
		return _buff_;
	}
	/**
	 * Only the leading int code of the reply is read; any bytes after it are ignored.
	 */
	public static int __unpackRegisterUser(ResponseNode responseNode) {
		int _retcode_ = responseNode.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;
		PackData _inbuff_ = new PackData();
		_inbuff_.resetInBuff(responseNode.getRspdata());
		try {
			int code = _inbuff_.unpackInt();
			return code;
		} catch (PackException pe) {
			return -90006;
		}
	}
	
	public int registerUser(RegisterData req) {
		return registerUser(req,10000,true);
	}
	
	/**
	 * Packs, calls invoke with the service and method names, then decodes the reply. The result is
	 * either the server's code or an error code from the transport or the parser.
	 */
	public int registerUser(RegisterData req , int timeout, boolean thread) {
		ResponseNode responseNode = invoke("TeamOrgSrv", "registerUser", __packRegisterUser(req) ,timeout, thread);
		return __unpackRegisterUser(responseNode);
	}
	
	public boolean async_registerUser(RegisterData req , RegisterUserCallback callback) {
		return async_registerUser(req,callback,10000,true);
	}
	
	/**
	 * Returns only what asyncCall reports; no reply is decoded in this method.
	 */
	public boolean async_registerUser(RegisterData req , RegisterUserCallback callback,int timeout, boolean thread) {
		return asyncCall("TeamOrgSrv", "registerUser", __packRegisterUser(req), callback, timeout , thread);
	}
	public static byte[] __packCreateTeam(OrgTeamInfo req) {
		PackData _outbuff_ = new PackData();
		byte _buff_[] = new byte[req.size()+2];
		_outbuff_.resetOutBuff(_buff_);
		_outbuff_.packByte((byte)1);
		_outbuff_.packByte((byte)6);
		req.packData(_outbuff_);
		return _buff_;
	}
	/**
	 * Sets respteamId, then respmessage, in wire order. If the message field fails to parse,
	 * respteamId has already been overwritten even though an error is reported.
	 */
	public static int __unpackCreateTeam(ResponseNode responseNode, MutableLong respteamId,
			MutableString respmessage) {
		int _retcode_ = responseNode.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;
		PackData _inbuff_ = new PackData();
		_inbuff_.resetInBuff(responseNode.getRspdata());
		int code;
		try {
			code = _inbuff_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {	
			// The reply body needs at least two fields: a long under tag 2, then a string under
			// tag 3.
			int _fnum = _inbuff_.unpackByte();
			if( _fnum < 2 )
				throw new PackException(3,"PACK_LENGTH_ERROR");
			if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)2) )
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			respteamId.set(_inbuff_.unpackLong());
			if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			respmessage.set(_inbuff_.unpackString());
			return code;
		} catch (PackException pe) {
			// a non-zero server code is kept even when the body fails to parse
			return code != 0 ? code : -90006;
		}
	}
	
	public int createTeam(OrgTeamInfo req, MutableLong respteamId,
			MutableString respmessage) {
		return createTeam(req,respteamId,respmessage,10000,true);
	}
	
	public int createTeam(OrgTeamInfo req, MutableLong respteamId,
			MutableString respmessage , int timeout, boolean thread) {
		ResponseNode responseNode = invoke("TeamOrgSrv", "createTeam", __packCreateTeam(req) ,timeout, thread);
		return __unpackCreateTeam(responseNode,  respteamId, respmessage);
	}
	
	public boolean async_createTeam(OrgTeamInfo req, CreateTeamCallback callback) {
		return async_createTeam(req,callback,10000,true);
	}
	
	public boolean async_createTeam(OrgTeamInfo req, CreateTeamCallback callback,int timeout, boolean thread) {
		return asyncCall("TeamOrgSrv", "createTeam", __packCreateTeam(req), callback, timeout , thread);
	}
	/**
	 * Buffer size is 1 count byte, 1 tag byte plus the packed long, then 1 tag byte plus the
	 * packed string: 2 + getSize(reqteamId) + getSize(reqreason) + 1.
	 */
	public static byte[] __packCancelTeam(long reqteamId, String reqreason) {
		PackData _outbuff_ = new PackData();
		byte _buff_[] = new byte[2+PackData.getSize(reqteamId)+PackData.getSize(reqreason)+1];
		_outbuff_.resetOutBuff(_buff_);
		_outbuff_.packByte((byte)2);
		_outbuff_.packByte((byte)2);
		_outbuff_.packLong(reqteamId);
		_outbuff_.packByte((byte)3);
		_outbuff_.packString(reqreason);
		return _buff_;
	}
	public static int __unpackCancelTeam(ResponseNode responseNode,
			MutableString respmessage) {
		int _retcode_ = responseNode.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;
		PackData _inbuff_ = new PackData();
		_inbuff_.resetInBuff(responseNode.getRspdata());
		int code;
		try {
			code = _inbuff_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {	
			int _fnum = _inbuff_.unpackByte();
			if( _fnum < 1 )
				throw new PackException(3,"PACK_LENGTH_ERROR");
			if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)3) )
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			respmessage.set(_inbuff_.unpackString());
			return code;
		} catch (PackException pe) {
			return code != 0 ? code : -90006;
		}
	}
	
	public int cancelTeam(long reqteamId, String reqreason,
			MutableString respmessage) {
		return cancelTeam(reqteamId,reqreason,respmessage,10000,true);
	}
	
	public int cancelTeam(long reqteamId, String reqreason,
			MutableString respmessage , int timeout, boolean thread) {
		ResponseNode responseNode = invoke("TeamOrgSrv", "cancelTeam", __packCancelTeam(reqteamId,reqreason) ,timeout, thread);
		return __unpackCancelTeam(responseNode,  respmessage);
	}
	
	public boolean async_cancelTeam(long reqteamId, String reqreason, CancelTeamCallback callback) {
		return async_cancelTeam(reqteamId,reqreason,callback,10000,true);
	}
	
	public boolean async_cancelTeam(long reqteamId, String reqreason, CancelTeamCallback callback,int timeout, boolean thread) {
		return asyncCall("TeamOrgSrv", "cancelTeam", __packCancelTeam(reqteamId,reqreason), callback, timeout , thread);
	}
	public static byte[] __packGetIndustry() {
		// request without fields: only the zero field count
		byte _buff_[] = new byte[1];
		int _index_ = 0;
		_buff_[_index_++] = (byte)0;
		return _buff_;
	}
	/**
	 * Appends decoded PIndustry entries to respindustrys without clearing it, so entries already
	 * in the list stay in front.
	 */
	public static int __unpackGetIndustry(ResponseNode responseNode,
			ArrayList<PIndustry> respindustrys) {
		int _retcode_ = responseNode.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;
		PackData _inbuff_ = new PackData();
		_inbuff_.resetInBuff(responseNode.getRspdata());
		int code;
		try {
			code = _inbuff_.unpackInt();
		} catch (PackException pe) {
			return -90006;
		}
		try {	
			int _fnum = _inbuff_.unpackByte();
			if( _fnum < 1 )
				throw new PackException(3,"PACK_LENGTH_ERROR");
			// Tag 4 marks a list, and its int element count follows.
			if( !PackData.matchType(_inbuff_.unpackFieldType().baseType_,(byte)4) )
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int _size0 = _inbuff_.unpackInt();
			// A negative count or one above 10485760 is rejected before ensureCapacity, so a
			// corrupt count cannot force a huge allocation.
			if( _size0 > 10485760 || _size0 < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			respindustrys.ensureCapacity(_size0);
			for( int _i0 = 0; _i0 < _size0; _i0++ ) {
				PIndustry _tmp1;
				_tmp1 = new PIndustry();
				// If an element fails to parse mid-loop, the entries decoded so far remain in the
				// list.
				_tmp1.unpackData(_inbuff_);
				respindustrys.add(_tmp1);
			}
			return code;
		} catch (PackException pe) {
			return code != 0 ? code : -90006;
		}
	}
	
	public int getIndustry(ArrayList<PIndustry> respindustrys) {
		return getIndustry(respindustrys,10000,true);
	}
	
	public int getIndustry(ArrayList<PIndustry> respindustrys , int timeout, boolean thread) {
		ResponseNode responseNode = invoke("TeamOrgSrv", "getIndustry", __packGetIndustry() ,timeout, thread);
		return __unpackGetIndustry(responseNode,  respindustrys);
	}
	
	public boolean async_getIndustry( GetIndustryCallback callback) {
		return async_getIndustry(callback,10000,true);
	}
	
	public boolean async_getIndustry( GetIndustryCallback callback,int timeout, boolean thread) {
		return asyncCall("TeamOrgSrv", "getIndustry", __packGetIndustry(), callback, timeout , thread);
	}

}
