/*
 * Holds four login fields and converts them to and from PackData's tagged format. size predicts
 * the packed length, packData writes a count of 4 then a tag and value per field, and unpackData
 * reads them back in the same order with type checks. names() lists the wire names in that order.
 */
package com.belrebex.protocol.huaweiprivatelogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class LoginRequestHuaWeiPrivate implements PackStruct{
    protected String loginName_;
    protected String password_;
    protected int loginType_ = 0;
    protected String remoteIp_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<String>(4);
        fieldNames.add("loginName");
        fieldNames.add("password");
        fieldNames.add("loginType");
        fieldNames.add("remoteIp");
        return fieldNames;
    }

    public String getLoginName() {
        return loginName_;
    }

    public void setLoginName(String loginName) {
        loginName_ = loginName;
    }

    public String getPassword() {
        return password_;
    }

    public void setPassword(String password) {
        password_ = password;
    }

    public int getLoginType() {
        return loginType_;
    }

    public void setLoginType(int loginType) {
        loginType_ = loginType;
    }

    public String getRemoteIp() {
        return remoteIp_;
    }

    public void setRemoteIp(String remoteIp) {
        remoteIp_ = remoteIp;
    }

    public int size(){
        int size = 0;
        size += PackData.getSize(loginName_);
        // 5 is the count byte plus one tag byte for each of the four fields.
        size += 5;
        size += PackData.getSize(password_);
        size += PackData.getSize(loginType_);
        size += PackData.getSize(remoteIp_);
        return size;
    }

    /**
     * Field order and tags here have to match unpackData and size.
     */
    public void packData(PackData out){
        out.packByte((byte)4);
        out.packByte((byte)3);
        out.packString(loginName_);
        out.packByte((byte)3);
        out.packString(password_);
        out.packByte((byte)2);
        out.packInt(loginType_);
        out.packByte((byte)3);
        out.packString(remoteIp_);
    }

    /**
     * A count below 4 throws code 3 and a mismatched tag throws code 5; fields read before the
     * failure stay assigned.
     */
    public void unpackData(PackData inp)throws PackException{
        int len = (int)inp.unpackByte();
        if(len < 4){
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        loginName_ = inp.unpackString();
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        password_ = inp.unpackString();
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 2))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        loginType_ = inp.unpackInt();
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        remoteIp_ = inp.unpackString();

        // peekField is called once per field beyond the four read here; a count of 6 calls it
        // twice.
        for(int i = 4;i<len;i++){
            inp.peekField();
        }
    }
}
