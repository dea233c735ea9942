package com.belrebex.minisinglesdk.myminipopfunction.data;

import java.io.Serializable;

/**
 * One setting row; unit is a display suffix for value.
 */
public class PerformBean implements Serializable {
    /**
     * value : 点击确定后清理小程序存储相关的数据
     * type : 3
     * name : 标题
     * key : string
     * description : 下次打开需要重新获取授权
     * unit : 次
     */

    public String value;
    public int type;
    public String name;
    public String key;
    public String description;
    public String unit;
}
