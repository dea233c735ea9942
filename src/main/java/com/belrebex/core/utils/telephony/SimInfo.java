package com.belrebex.core.utils.telephony;

/**
 * Plain holder for one SIM slot's subscription details.
 */
public class SimInfo {
    public long subId = 0;         //卡id
    /**
     * -1 marks a slot position that has not been filled in.
     */
    public long sim_id = -1;       //卡位置
    public String ICCID = "";      //卡序列号
    public String displayName;     //卡自定义名称
    public String carrierName;     //卡运营商名称
    public String number;          //卡手机号
}
