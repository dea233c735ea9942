/*
 * Response envelope whose data is a single string returned for a picture upload.
 */
package com.belrebex.minisinglesdk.api.model;

import java.io.Serializable;

public class UploadPicBean implements Serializable{
    public boolean success;
    public int code;
    public String msg;
    public String data;
}
