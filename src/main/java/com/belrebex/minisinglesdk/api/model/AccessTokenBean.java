/*
 * Holds the access token string that ResponseBaseBean carries as its data.
 */
package com.belrebex.minisinglesdk.api.model;

public class AccessTokenBean {
    public String accessToken;
}
