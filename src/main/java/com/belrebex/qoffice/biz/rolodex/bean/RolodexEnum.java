/*
 * Holds one integer constant, CODE_NO_ROLODEX, whose value is 504.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

public class RolodexEnum {
    public static final int CODE_NO_ROLODEX = 504;
}
