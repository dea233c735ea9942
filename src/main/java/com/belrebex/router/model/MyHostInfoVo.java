/*
 * Serializable holder for two public fields, url_host and allot_port.
 */
package com.belrebex.router.model;

import java.io.Serializable;

public class MyHostInfoVo implements Serializable {


    public String url_host;
    public int allot_port;


}
