/*
 * Response envelope whose data is a list of component entries; each entry pairs a name and method
 * string with integer flags and type values.
 */
package com.belrebex.minisinglesdk.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseComponentBean implements Serializable {
    public boolean success;
    public int code;
    public String msg;
    public ArrayList<ComponentBean> data;

    public static class ComponentBean implements Serializable {
        public int flags;
        public int type;
        public String method;
        public String name;
    }
}
