/*
 * Holds the four string fields of the login reply, packed and read in the order errMsg,
 * accessToken, mobile, loginId. size predicts the packed bytes, packData writes count 4 then a
 * string tag and value per field, and unpackData reads them back and checks each tag. names()
 * lists the wire names in the same order.
 */
package com.belrebex.protocol.huaweiprivatelogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class LoginResponseHuaWeiPrivate implements PackStruct{
    protected String errMsg_;
    protected String accessToken_;
    protected String mobile_;
    protected String loginId_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<String>(4);
        fieldNames.add("errMsg");
        fieldNames.add("accessToken");
        fieldNames.add("mobile");
        fieldNames.add("loginId");
        return fieldNames;
    }

    public String getErrMsg() {
        return errMsg_;
    }

    public void setErrMsg(String errMsg) {
        errMsg_ = errMsg;
    }

    public String getAccessToken() {
        return accessToken_;
    }

    public void setAccessToken(String accessToken) {
        accessToken_ = accessToken;
    }

    public String getMobile() {
        return mobile_;
    }

    public void setMobile(String mobile) {
        mobile_ = mobile;
    }

    public String getLoginId() {
        return loginId_;
    }

    public void setLoginId(String loginId) {
        loginId_ = loginId;
    }

    public int size(){
        int size = 0;
        size += PackData.getSize(errMsg_);
        // 5 covers the count byte and the four tag bytes; all fields are strings, so every tag
        // written is 3.
        size += 5;
        size += PackData.getSize(accessToken_);
        size += PackData.getSize(mobile_);
        size += PackData.getSize(loginId_);
        return size;
    }

    public void packData(PackData out){
        out.packByte((byte)4);
        out.packByte((byte)3);
        out.packString(errMsg_);
        out.packByte((byte)3);
        out.packString(accessToken_);
        out.packByte((byte)3);
        out.packString(mobile_);
        out.packByte((byte)3);
        out.packString(loginId_);
    }

    /**
     * Fails with code 3 if fewer than 4 fields are announced and with code 5 on a non-string tag.
     * Fields decoded before a failure keep their new values, while the rest keep their old ones.
     */
    public void unpackData(PackData inp)throws PackException{
        int len = (int)inp.unpackByte();
        if(len < 4){
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        errMsg_ = inp.unpackString();
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        accessToken_ = inp.unpackString();
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        mobile_ = inp.unpackString();
        if (!PackData.matchType(inp.unpackFieldType().baseType_,(byte) 3))
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        loginId_ = inp.unpackString();

        // Any fields past the fourth are handed to peekField one at a time; a count of 5 calls it
        // once.
        for(int i = 4;i<len;i++){
            inp.peekField();
        }
    }
}
