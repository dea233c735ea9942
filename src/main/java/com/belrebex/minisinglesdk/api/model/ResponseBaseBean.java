/*
 * Response envelope whose data field carries an access token alongside success, code and message.
 */
package com.belrebex.minisinglesdk.api.model;

import java.io.Serializable;

public class ResponseBaseBean implements Serializable {
    public boolean success;
    public int code;
    public String msg;
    public AccessTokenBean data;
}
