/*
 * Holds a creator mobile number, a disNum string and an isCreate int, each with a getter and
 * setter; ISCALLING is a fixed constant also returned by a static getter.
 */
package com.belrebex.qoffice.biz.umeet.model;

public class CallDiplayVO {

    private String creatorMobile;
    private String disNum;
    private int isCreate;      // 是否是创建者
    public final static int ISCALLING = 1;//被叫中

    public String getCreatorMobile() {
        return creatorMobile;
    }

    public void setCreatorMobile(String creatorMobile) {
        this.creatorMobile = creatorMobile;
    }

    public String getDisNum() {
        return disNum;
    }

    public void setDisNum(String disNum) {
        this.disNum = disNum;
    }

    public static int getISCALLING() {
        return ISCALLING;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }
}
