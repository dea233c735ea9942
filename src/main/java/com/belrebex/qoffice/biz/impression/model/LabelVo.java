package com.belrebex.qoffice.biz.impression.model;

/**
 * An impression label on a user: its name, how many colleagues gave it, and whether the current
 * user is one of them.
 */
public class LabelVo {

    public String name;
    public int count;
    public boolean myselfSet;
}
