/*
 * Client for the login method of the HuaWeiPrivateLogin service, reached through the inherited
 * invoke and asyncCall. __packLogin turns the request struct, snsToken, device struct, a bool and
 * two ints into one byte array. login sends it and blocks, then __unpackLogin decodes the reply
 * into a LoginStruct and a LoginResponseHuaWeiPrivate and returns the code. async_login sends the
 * same bytes and leaves decoding to LoginCallback, which calls the same __unpackLogin. get() hands
 * out one shared instance, created on first use under a lock.
 */
package com.belrebex.protocol.huaweiprivatelogin;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.baaslogin.GuardDevice;
import com.belrebex.protocol.imlogin.LoginStruct;

import java.util.concurrent.locks.ReentrantLock;

public class HuaWeiPrivateLoginClient extends AaceCaller{
    // guards lazy creation of the shared instance
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile lets get() read this without the lock and still see a fully built instance once
     * another thread has assigned it.
     */
    private static volatile HuaWeiPrivateLoginClient uniqInstance = null;

    public static HuaWeiPrivateLoginClient get(){
        if(uniqInstance != null){
            return uniqInstance;
        }
        // The second check under the lock stops two threads that both saw null above from each
        // creating an instance.
        uniqLock_.lock();
        if(uniqInstance != null){
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new HuaWeiPrivateLoginClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    //------------login---------------
    public static byte[] __packLogin(LoginRequestHuaWeiPrivate request, String snsToken, GuardDevice device, boolean oql, int supportSystem, int supportUndisturb){
        // The layout is a field-count byte of 6, then each field as a one-byte tag followed by its
        // value, in this fixed order. The tag is 6 before each nested struct, 3 before the string,
        // 1 before the bool and 2 before each int, and the reader has to expect that order.
        PackData out = new PackData();
        int size = 0;
        // Each nested size() already counts that struct's own count and tag bytes, so only this
        // level's header is added below: 1 count byte, 6 tag bytes and 1 bool byte make the 8.
        size += request.size();
        size += PackData.getSize(snsToken);
        size += device.size();
        size += PackData.getSize(supportSystem);
        size += PackData.getSize(supportUndisturb);
        // 2 + 6 covers the field count, the type tags and the bool value
        byte[] buff = new byte[size + 2 + 6];
        // out writes straight into buff, so buff is returned as is; the size summed above has to
        // cover every byte packed below.
        out.resetOutBuff(buff);
        out.packByte((byte)6);
        out.packByte((byte)6);
        request.packData(out);
        out.packByte((byte)3);
        out.packString(snsToken);
        out.packByte((byte)6);
        device.packData(out);
        out.packByte((byte)1);
        out.packBool(oql);
        out.packByte((byte)2);
        out.packInt(supportSystem);
        out.packByte((byte)2);
        out.packInt(supportUndisturb);
        return buff;
    }

    /**
     * A non-zero transport code from the node is returned at once, and the output objects are left
     * untouched. Otherwise the body is an int return code, a field count of at least 2 and two
     * tagged structs; both structs are decoded even when that code is non-zero. A null argument is
     * filled into a new local object that the caller never receives.
     */
    public static int __unpackLogin(ResponseNode response,LoginStruct loginStruct,LoginResponseHuaWeiPrivate loginResponse){
        int retcode = response.getRetcode();
        if(retcode != 0){
            return retcode;
        }
        PackData inp = new PackData();
        inp.resetInBuff(response.getRspdata());
        try{
            retcode = inp.unpackInt();
            int len = (int) inp.unpackByte();
            if(len < 2){
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 6))
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            if (loginStruct == null){
                loginStruct = new LoginStruct();
            }
            loginStruct.unpackData(inp);
            if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 6))
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            if (loginResponse == null){
                loginResponse = new LoginResponseHuaWeiPrivate();
            }
            loginResponse.unpackData(inp);
        }catch(PackException e){
            // A decode failure keeps a non-zero body code: body code 7 returns 7, while body code
            // 0 returns -90006.
            return retcode == 0 ? -90006 : retcode;
        }
        return retcode;
    }

    /**
     * Uses conn_timeout 10000 and keepalive true.
     */
    public int login(LoginRequestHuaWeiPrivate request, String snsToken, GuardDevice device, boolean oql, int supportSystem, int supportUndisturb,LoginStruct loginStruct,LoginResponseHuaWeiPrivate loginResponse){
        return login(request,snsToken,device,oql,supportSystem,supportUndisturb,loginStruct,loginResponse,10000,true);
    }

    public int login(LoginRequestHuaWeiPrivate request, String snsToken, GuardDevice device, boolean oql, int supportSystem, int supportUndisturb,LoginStruct loginStruct,LoginResponseHuaWeiPrivate loginResponse,int conn_timeout, boolean keepalive) {
        byte[] payload = __packLogin(request,snsToken,device,oql,supportSystem,supportUndisturb);
        ResponseNode responseNode = invoke("HuaWeiPrivateLogin", "login", payload, conn_timeout, keepalive);
        return __unpackLogin(responseNode,loginStruct,loginResponse);
    }

    public boolean async_login(LoginRequestHuaWeiPrivate request, String snsToken, GuardDevice device, boolean oql, int supportSystem, int supportUndisturb,LoginCallback callback){
        return async_login(request,snsToken,device,oql,supportSystem,supportUndisturb,callback,10000,true);
    }

    /**
     * Returns asyncCall's boolean, not the login code; the decoded outcome arrives later through
     * callback.__process.
     */
    public boolean async_login(LoginRequestHuaWeiPrivate request, String snsToken, GuardDevice device, boolean oql, int supportSystem, int supportUndisturb,LoginCallback callback,int conn_timeout, boolean keepalive) {
        byte[] payload = __packLogin(request,snsToken,device,oql,supportSystem,supportUndisturb);
        return asyncCall("HuaWeiPrivateLogin", "login", payload, callback, conn_timeout, keepalive);
    }
}
