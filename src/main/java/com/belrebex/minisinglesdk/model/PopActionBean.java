/*
 * Serializable popup action entry with label, action, icon and base64 text.
 */
package com.belrebex.minisinglesdk.model;

import java.io.Serializable;

public class PopActionBean implements Serializable {
    public String label;
    public String action;
    public String icon;
    public String base64;

}
