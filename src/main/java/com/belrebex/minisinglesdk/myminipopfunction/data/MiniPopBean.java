/*
 * Serializable plain-field holder: type defaults to -1 and both flags to false, with id, name,
 * icon, action and float-close label strings.
 */
package com.belrebex.minisinglesdk.myminipopfunction.data;

import java.io.Serializable;

public class MiniPopBean implements Serializable {
    public int type = -1;
    public int srcId;
    public String typeName;
    public String iconUrl;
    public String action;
    public boolean addFloat = false;
    public boolean isExpeirence = false;
    public String floatCloseName;
    public String iconCancelFloatUrl;
}
