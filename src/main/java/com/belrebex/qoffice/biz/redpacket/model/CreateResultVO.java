/*
 * Holds a created red packet's id, pay URL and pay type code, all set once by the constructor.
 */
package com.belrebex.qoffice.biz.redpacket.model;

public class CreateResultVO {
    public long id;
    public String payUrl;
    public int paytype;

    public CreateResultVO(long id, String payUrl, int paytype) {
        this.id = id;
        this.payUrl = payUrl;
        this.paytype = paytype;
    }
}
