/*
 * Packs profile values into byte buffers, sends them to the remote "UserProficeCenter" service
 * through the inherited invoke or asyncCall, and unpacks each reply into a status code. The
 * getters also copy the reply fields into mutable holders that the caller supplies. Each operation
 * follows one path: a static __pack method builds the request bytes, and a blocking method passes
 * them to invoke, then hands the ResponseNode to the matching static __unpack method. Each async_
 * method sends the same bytes with a callback through asyncCall instead. One shared instance is
 * created lazily by get, and overloads without timeout and oneway arguments use 10000 and true.
 */
package com.belrebex.protocol.persondetail;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.concurrent.locks.ReentrantLock;

public class UserProficeCenterClient extends AaceCaller {
	/**
	 * Guards creation of the shared instance so that two threads entering get at the same moment
	 * build only one client.
	 */
	private static ReentrantLock uniqLock_ 		= new ReentrantLock();
	/**
	 * Volatile, so a thread taking the unlocked fast path in get sees an instance that was fully
	 * constructed by the thread that created it.
	 */
	private static volatile UserProficeCenterClient uniqInstance = null;
	
	/**
	 * The constructor is public, so callers can still build separate clients besides the one that
	 * get returns.
	 */
	public UserProficeCenterClient(){
		
	}
	
	/**
	 * Checks without the lock first so later calls cost only a volatile read; the second check
	 * under the lock stops a thread that waited on the lock from replacing an instance another
	 * thread made in the meantime.
	 */
	public static UserProficeCenterClient get(){
		if( uniqInstance != null)
			return uniqInstance;
		
		uniqLock_.lock();
		if( uniqInstance != null) {
			// The lock is released by hand on each return path because no finally block releases
			// it.
			uniqLock_.unlock();
			return uniqInstance;
		}
		
		uniqInstance = new UserProficeCenterClient();
		uniqLock_.unlock();
		
		return uniqInstance;
	}

	//得到一个包的数据 生日请求
	static public byte [] __packSetBirthday(long date)
	{
		PackData	pk = new PackData();
		// Sizes the buffer exactly: two leading bytes plus however many bytes PackData.getSize
		// reports for the long, so packing fills it with no slack; the buffer itself is what gets
		// returned.
		int newSize = PackData.getSize(date) + 2 ;
		byte [] buffer_ = new byte[newSize];		
		pk.resetOutBuff(buffer_);
		// The two header bytes come before the argument; every setter request in this class writes
		// the same pair, 1 then 2, before its value.
		pk.packByte((byte)1);
		pk.packByte((byte)2);
		pk.packLong(date);		
		return buffer_;
	}
	
	//解生日返回包
	static public int __unpackSetBirthday(ResponseNode rsp)
	{
		// A nonzero return code on the node is passed straight back and the body is never read.
		int ret_ = rsp.getRetcode();
		if( ret_ != 0 )
			return ret_;			
		PackData pk = new PackData();
		pk.resetInBuff(rsp.getRspdata());		
		try{
			// Each setter reply body carries a single int, which becomes the method's result.
			return pk.unpackInt();
		}catch(PackException e){
			// When unpacking throws PackException, the fixed code -90006 is returned, so callers
			// get a negative status instead of an exception.
			ret_ = -90006;  
		}		
		return ret_;
	}
	
	public int setBirthday(long date) 
	{
		// Uses timeout 10000 and oneway true; a caller that needs other values must use the
		// three-argument overload.
		return setBirthday(date, 10000, true);
	}
	
	/**
	 * Waits in invoke for the ResponseNode and then decodes it, so the result is either the node's
	 * return code or the int from its body.
	 */
	public int setBirthday(long date, int timeout_, boolean oneway_) 
	{		
		//send request
		ResponseNode rsp = invoke("UserProficeCenter", "setBirthday", __packSetBirthday(date), timeout_, oneway_);	
		
		//unpack data in rsp;
		return __unpackSetBirthday(rsp);
	}
		
	public boolean async_setBirthday(long date, SetBirthdayCallback cb){
		return  async_setBirthday(date, cb, 10000, true);
	}

	/**
	 * Returns only what asyncCall reports about sending the request; the service's answer reaches
	 * cb rather than this return value.
	 */
	public boolean async_setBirthday(long date, SetBirthdayCallback cb, int timeout_, boolean oneway_) {		
		
		//request
		return asyncCall("UserProficeCenter", "setBirthday", __packSetBirthday(date), cb, timeout_, oneway_);
	}
	
	//sex 请求
	static public byte [] __packSetSex(int sex)
	{
		PackData	pk = new PackData();
		// Same layout as the birthday request, but sized for an int because sex is written with
		// packInt.
		int newSize = PackData.getSize(sex) + 2 ;
		byte [] buffer_ = new byte[newSize];		
		pk.resetOutBuff(buffer_);
		pk.packByte((byte)1);		
		pk.packByte((byte)2);
		
		pk.packInt(sex);
		return buffer_;
	}
	
	//sex 返回包
	static public int __unpackSetSex(ResponseNode rsp)
	{
		int ret_ = rsp.getRetcode();
		if( ret_ != 0 )
			return ret_;
		
		PackData pk = new PackData();
		pk.resetInBuff(rsp.getRspdata());		
		try{
			return pk.unpackInt();
		}catch(PackException e){
			ret_ = -90006;
		}		
		return ret_;
	}
	
	public int setSex(int sex) 
	{
		return setSex(sex, 10000, true);
	}
	
	public int setSex(int sex, int timeout_, boolean oneway_) 
	{		
		//sending
		ResponseNode rsp = invoke("UserProficeCenter", "setSex", __packSetSex(sex), timeout_, oneway_);
		
		//unpack data in rsp;
		return __unpackSetSex(rsp);
	}
		
	public boolean async_setSex(int sex, SetSexCallback cb){
		return  async_setSex(sex, cb, 10000, true);
	}

	public boolean async_setSex(int sex, SetSexCallback cb, int timeout_, boolean oneway_) {		
		
		return asyncCall("UserProficeCenter", "setSex", __packSetSex(sex), cb, timeout_, oneway_);
	}
	
	//身高 请求
	static public byte [] __packSetHeight(long hight)
	{
		PackData	pk = new PackData();
		// Height and weight requests reuse the birthday layout: header bytes 1 and 2, then a long.
		int newSize = PackData.getSize(hight) + 2 ;
		byte [] buffer_ = new byte[newSize];		
		pk.resetOutBuff(buffer_);
		pk.packByte((byte)1);	
		pk.packByte((byte)2);
		
		pk.packLong(hight);		
		return buffer_;
	}
	
	//身高 返回包
	static public int __unpackSetHeight(ResponseNode rsp)
	{
		int ret_ = rsp.getRetcode();
		if( ret_ != 0 )
			return ret_;
			
		PackData pk = new PackData();
		pk.resetInBuff(rsp.getRspdata());		
		try{
			return pk.unpackInt();
		}catch(PackException e){
			ret_ = -90006;
		}		
		return ret_;
	}
	
	public int setHeight(long hight) 
	{
		return setHeight(hight, 10000, true);
	}
	
	public int setHeight(long hight, int timeout_, boolean oneway_) 
	{		
		//send request
		ResponseNode rsp = invoke("UserProficeCenter", "setHeight", __packSetHeight(hight), timeout_, oneway_);
		
		//unpack data in rsp;	
		return __unpackSetHeight(rsp);
	}		
	
	public boolean async_setHeight(long hight, SetHeightCallback cb){
		return  async_setHeight(hight, cb, 10000, true);
	}

	public boolean async_setHeight(long hight, SetHeightCallback cb, int timeout_, boolean oneway_) {		
		
		return asyncCall("UserProficeCenter", "setHeight", __packSetHeight(hight), cb, timeout_, oneway_);
	}
	
	//体重 请求
	static public byte [] __packSetWeight(long weight)
	{
		PackData	pk = new PackData();
		int newSize = PackData.getSize(weight) + 2 ;
		byte [] buffer_ = new byte[newSize];		
		pk.resetOutBuff(buffer_);
		pk.packByte((byte)1);	
		pk.packByte((byte)2);
		
		pk.packLong(weight);		
		return buffer_;
	}
	
	//体重  返回包
	static public int __unpackSetWeight(ResponseNode rsp)
	{
		int ret_ = rsp.getRetcode();
		if( ret_ != 0 )
			return ret_;
				
		PackData pk = new PackData();
		pk.resetInBuff(rsp.getRspdata());		
		try{
			return pk.unpackInt();
		}catch(PackException e){
			ret_ = -90006;
		}		
		return ret_;
	}
	
	public int setWeight(long weight) 
	{
		return setWeight(weight, 10000, true);
	}
	
	public int setWeight(long weight, int timeout_, boolean oneway_) 
	{		
		//send request
		ResponseNode rsp = invoke("UserProficeCenter", "setWeight", __packSetWeight(weight), timeout_, oneway_);	
		return __unpackSetWeight(rsp);
	}
	
	public boolean async_setWeight(long weight, SetWeightCallback cb){
		return  async_setWeight(weight, cb, 10000, true);
	}

	public boolean async_setWeight(long weight, SetWeightCallback cb, int timeout_, boolean oneway_) {		
	
		return asyncCall("UserProficeCenter", "setWeight", __packSetWeight(weight), cb, timeout_, oneway_);
	}
	
	//得到生日与性别。请求
	static public byte [] __packGetBirthdayAndSex()
	{
		PackData	pk = new PackData();
		// Getter requests take no argument, so the buffer holds only a single zero byte.
		int newSize = 1 ;
		byte [] buffer_ = new byte[newSize];		
		pk.resetOutBuff(buffer_);
		pk.packByte((byte)0);
		return buffer_;
	}
	
	//得到生日与性别。返回包
	static public int __unpackGetBirthdayAndSex(ResponseNode rsp, MutableLong birthday, MutableInteger sex)
	{
		int ret_ = rsp.getRetcode();
		if( ret_ != 0 )
			return ret_;
		
		PackData pk = new PackData();
		pk.resetInBuff(rsp.getRspdata());	
		try{
			// The leading int is kept in ret_ so that, if a later field fails to unpack, a nonzero
			// value read here is returned instead of -90006.
			ret_ = pk.unpackInt();
			// The next byte gives the number of fields that follow. Fewer than two means birthday
			// and sex cannot both be present, so decoding fails with PACK_LENGTH_ERROR. More than
			// two is accepted, and the extra fields are left unread.
			byte len = pk.unpackByte();		
			if( len < 2 ) throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// Each field is preceded by a type tag whose base type must match type 2 before the
			// read that follows; otherwise PACK_TYPEMATCH_ERROR is thrown.
			if( PackData.matchType( pk.unpackFieldType().baseType_, (byte)2) != true )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			long k = pk.unpackLong();
			// Holders are filled as each field is read, so if a later field fails, this holder may
			// already hold the new value while the method returns an error code.
			birthday.set(k);
			
			if( PackData.matchType( pk.unpackFieldType().baseType_, (byte)2) != true )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int l = pk.unpackInt();
			sex.set(l);
			return ret_;			
		}catch(PackException e){
			// Trace: if the leading int was 7 and the sex field carries the wrong tag, 7 is
			// returned; if it was 0, -90006 is returned, so a decode failure never reads as
			// success.
			if( ret_ == 0) ret_ = -90006;
		}		
		return ret_;
	}
	
	public int getBirthdayAndSex(MutableLong birthday, MutableInteger sex) 
	{
		return getBirthdayAndSex(birthday, sex, 10000, true);
	}
	
	/**
	 * A nonzero return code on the node leaves both holders untouched; they are written only by
	 * the decode step.
	 */
	public int getBirthdayAndSex(MutableLong birthday, MutableInteger sex, int timeout_, boolean oneway_) 
	{		
		//send request
		ResponseNode rsp = invoke("UserProficeCenter", "getBirthdayAndSex", __packGetBirthdayAndSex(), timeout_, oneway_);
		
		//unpack data in rsp;
		return __unpackGetBirthdayAndSex(rsp, birthday, sex);		
	}
	
	public boolean async_getBirthdayAndSex(GetBirthdayAndSexCallback cb){
		return  async_getBirthdayAndSex(cb, 10000, true);
	}

	/**
	 * Sends the same one-byte request as the blocking getter, and the reply goes to cb instead of
	 * to any holders.
	 */
	public boolean async_getBirthdayAndSex(GetBirthdayAndSexCallback cb, int timeout_, boolean oneway_) {		
	
		return asyncCall("UserProficeCenter", "getBirthdayAndSex", __packGetBirthdayAndSex(), cb, timeout_, oneway_);
	}
	
	
	//得到身高体重  请求
	static public byte [] __packGetHeightAndWeight()
	{
		PackData	pk = new PackData();
		int newSize = 1 ;
		byte [] buffer_ = new byte[newSize];		
		pk.resetOutBuff(buffer_);
		pk.packByte((byte)0);
		return buffer_;
	}
	
	//得到身高体重  返回包
	static public int __unpackGetHeightAndWeight(ResponseNode rsp, MutableLong height, MutableLong weight)
	{
		int ret_ = rsp.getRetcode();
		if( ret_ != 0)
			return ret_;
				
		PackData pk = new PackData();
		pk.resetInBuff(rsp.getRspdata());	
		try{
			// Decodes the same way as __unpackGetBirthdayAndSex, except that both fields are read
			// as longs, height first and then weight.
			ret_ = pk.unpackInt();
			
			byte len = pk.unpackByte();		
			if( len < 2 ) throw new PackException(3, "PACK_LENGTH_ERROR");
			
			if( PackData.matchType( pk.unpackFieldType().baseType_, (byte)2) != true )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			long k = pk.unpackLong();
			height.set(k);
			
			if( PackData.matchType( pk.unpackFieldType().baseType_, (byte)2) != true )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			long l = pk.unpackLong();
			weight.set(l);
			return ret_;		
		}catch(PackException e){
			if( ret_ == 0) ret_ = -90006;
		}		
		return ret_;
	}
	
	public int getHeightAndWeight(MutableLong height, MutableLong weight) 
	{
		return getHeightAndWeight(height, weight, 10000, true);
	}
	
	public int getHeightAndWeight(MutableLong height, MutableLong weight, int timeout_, boolean oneway_) 
	{		
		//send request
		ResponseNode rsp = invoke("UserProficeCenter", "getHeightAndWeight", __packGetHeightAndWeight(), timeout_, oneway_);
		return __unpackGetHeightAndWeight(rsp, height, weight);
	}
	
	public boolean async_getHeightAndWeight(GetHeightAndWeightCallback cb){
		return  async_getHeightAndWeight(cb, 10000, true);
	}

	public boolean async_getHeightAndWeight(GetHeightAndWeightCallback cb, int timeout_, boolean oneway_) {		
		return asyncCall("UserProficeCenter", "getHeightAndWeight", __packGetHeightAndWeight(), cb, timeout_, oneway_);
	}
	
	
	//得到性别  身高体重  请求
	static public byte [] __packGetSexAndHW()
	{
		PackData	pk = new PackData();
		int newSize = 1 ;
		byte [] buffer_ = new byte[newSize];		
		pk.resetOutBuff(buffer_);
		pk.packByte((byte)0);
		return buffer_;
	}
	
	//得到性别  身高体重  返回包
	static public int __unpackGetSexAndHW(ResponseNode rsp, MutableInteger sex, MutableLong height, MutableLong weight)
	{
		int ret_ = rsp.getRetcode();
		if( ret_ != 0)
			return ret_;
				
		PackData pk = new PackData();
		pk.resetInBuff(rsp.getRspdata());	
		try{
			ret_ = pk.unpackInt();
			
			byte len = pk.unpackByte();		
			// Three fields are required here: sex as an int, then height and weight as longs, read
			// in that order.
			if( len < 3 ) throw new PackException(3, "PACK_LENGTH_ERROR");
			
			if( PackData.matchType( pk.unpackFieldType().baseType_, (byte)2) != true )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int s = pk.unpackInt();
			sex.set(s);
			
			if( PackData.matchType( pk.unpackFieldType().baseType_, (byte)2) != true )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			long k = pk.unpackLong();
			height.set(k);
			
			if( PackData.matchType( pk.unpackFieldType().baseType_, (byte)2) != true )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			long l = pk.unpackLong();
			weight.set(l);
			return ret_;		
		}catch(PackException e){
			// Same error rule as the other getters: a nonzero leading int survives a later decode
			// failure; otherwise -90006 is returned.
			if( ret_ == 0) ret_ = -90006;
		}		
		return ret_;
	}
	
	public int getSexAndHW(MutableInteger sex, MutableLong height, MutableLong weight) 
	{
		return getSexAndHW(sex, height, weight, 10000, true);
	}
	
	public int getSexAndHW(MutableInteger sex, MutableLong height, MutableLong weight, int timeout_, boolean oneway_) 
	{		
		//send request
		ResponseNode rsp = invoke("UserProficeCenter", "getSexAndHW", __packGetSexAndHW(), timeout_, oneway_);
		// The holders are filled in the same order the reply lists the fields, so sex may be set
		// even when height or weight fails to decode.
		return __unpackGetSexAndHW(rsp, sex, height, weight);
	}
	
	public boolean async_getSexAndHW(GetSexAndHWCallback cb){
		return  async_getSexAndHW(cb, 10000, true);
	}

	public boolean async_getSexAndHW(GetSexAndHWCallback cb, int timeout_, boolean oneway_) {		
		// Returns only whether the asynchronous request was handed off, with the decoding of the
		// three values left to cb.
		return asyncCall("UserProficeCenter", "getSexAndHW", __packGetSexAndHW(), cb, timeout_, oneway_);
	}
	
	
}
