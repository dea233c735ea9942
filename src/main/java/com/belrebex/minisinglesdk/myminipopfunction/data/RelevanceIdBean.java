/*
 * Serializable pair of an int appId and its appSecret string.
 */
package com.belrebex.minisinglesdk.myminipopfunction.data;

import java.io.Serializable;

public class RelevanceIdBean implements Serializable {

    public int appId;
    public String appSecret;
}
