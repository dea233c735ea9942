/*
 * Holds a voter's uid and name as public fields, unset until assigned.
 */
package com.belrebex.qoffice.biz.vote.model;

import java.io.Serializable;

public class VoteUser implements Serializable {
    public String uid;
    public String name;
}
