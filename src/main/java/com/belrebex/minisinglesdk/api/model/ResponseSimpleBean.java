/*
 * Response envelope with an untyped data field, used where no specific payload class applies.
 */
package com.belrebex.minisinglesdk.api.model;

import java.io.Serializable;

public class ResponseSimpleBean implements Serializable{
    public boolean success;
    public int code;
    public String msg;
    public Object data;
}
