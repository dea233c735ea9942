/*
 * Serializable tab data: organization id, name and industry type.
 */
package com.belrebex.qoffice.biz.contacts.model;

import java.io.Serializable;

public class TabItemInfo implements Serializable{
    public long orgId;
    public String name;
    //组织行业
    public int industryType;
}
