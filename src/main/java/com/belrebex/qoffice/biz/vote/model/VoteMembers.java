/*
 * Splits a vote's members into two lists that start empty, so callers can add to them without null
 * checks.
 */
package com.belrebex.qoffice.biz.vote.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 投票人员: 已投和未投
 */
public class VoteMembers implements Serializable {
    public ArrayList<VoteUser> voted = new ArrayList<>();
    public ArrayList<VoteUser> notVoted = new ArrayList<>();
}
