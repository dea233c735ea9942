/*
 * Holds one vote as the app shows and edits it: subject, deadline, creator, status codes, the
 * option list, the current user's chosen options and the invited attenders. VoteMapper fills it
 * from server details, server outlines or stored entities. VoteMapper also turns it back into a
 * VoteBasicInfo, reading the settings fields and calling getVoteUsers for the attenders. canCreate
 * and canExit test the subject and the option count, and isSelf compares the creator with the
 * logged-in account.
 */
package com.belrebex.qoffice.biz.vote.model;

import android.text.TextUtils;

import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so a whole vote, including its option, choice and attender lists, can be written
 * out as one object.
 */
public class VoteVo implements Serializable {
    public static final int NO_IMG = 0;
    public static final int HAVE_IMG = 1;

    public long voteId;
    public String subject;
    public long endTime;
    public int priority;
    public String userId;
    public String userName;
    public long createdTime;
    public long attenderCounts;
    public int voteStatus;
    public int userStatus;
    public int optType;
    public int votedOptCounts;
    public boolean isForAll;
    /**
     * Starts at 1 and is sent unchanged as VoteParam.optCanBeSelected by
     * VoteMapper.voToVoteBasicInfo.
     */
    public int optCanBeSelected = 1;
    /**
     * These defaults (not anonymous, result shown, isRsltShownAtd false) stay in place until a
     * setter or toVoteVo overwrites them. toVo and voteEntitytoVo have no explicit rules for them.
     */
    public boolean isAnonymous = false;
    public boolean isResultShown = true;
    public boolean isRsltShownAtd = false;
    public long voterCounts;

    public ArrayList<VoteOption> voteOptions = new ArrayList<>();
    /**
     * VoteMapper.VoteDetailToVoteVo replaces this list with the detail's own myOptions list.
     */
    public ArrayList<Integer> myOptions = new ArrayList<>();

    public ArrayList<VoteUser> attenders = new ArrayList<>();

    /**
     * Kept private and reached through isFromIm/setFromIm and
     * isCreatorIncluded/setCreatorIncluded. The mapper's "creatorIncluded" target resolves to that
     * setter.
     */
    private boolean isFromIm = false;
    private boolean isCreatorIncluded = false;

    /**
     * Defaults to 1 and is sent as VoteParam.minSelectCount when the vote is turned into a
     * VoteBasicInfo.
     */
    public int minSelectCount = 1;

    /**
     * Builds a fresh list on every call, so changes to the result do not touch attenders. A null
     * or empty attender list gives an empty list. Each uid string is parsed with Long.valueOf, so
     * "42" becomes 42, and a uid that is not a decimal long throws NumberFormatException.
     */
    public ArrayList<UserVo> getVoteUsers() {
        ArrayList<UserVo> users = new ArrayList<>();

        if (attenders != null && attenders.size() > 0) {
            for (int i = 0; i < attenders.size(); i++) {
                UserVo user = new UserVo();
                user.uid =Long.valueOf( attenders.get(i).uid);
                user.name = attenders.get(i).name;

                users.add(user);
            }
        }
        return users;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setIsForAll(boolean isForAll) {
        this.isForAll = isForAll;
    }

    public String getSubject() {
        return this.subject;
    }

    public int getOptCanBeSelected() {
        return optCanBeSelected;
    }

    public void setOptCanBeSelected(int optCanBeSelected) {
        this.optCanBeSelected = optCanBeSelected;
    }

    /**
     * True only with a non-empty subject and at least two options. For example, subject "Lunch"
     * with one option gives false, and a null option list also gives false.
     */
    public boolean canCreate() {
        if (!TextUtils.isEmpty(subject) && voteOptions != null && voteOptions.size() >= 2) {
            return true;
        }
        return false;
    }

    /**
     * True only when nothing has been entered yet: a null or empty subject and an empty option
     * list. A single option, or any subject text, makes it false.
     */
    public boolean canExit() {
        return TextUtils.isEmpty(subject) && voteOptions.size() == 0;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getVoteId() {
        return voteId;
    }

    public void setVoteId(long voteId) {
        this.voteId = voteId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isFromIm() {
        return isFromIm;
    }

    public void setFromIm(boolean fromIm) {
        isFromIm = fromIm;
    }

    public ArrayList<VoteOption> getVoteOptions() {
        return voteOptions;
    }

    public void setVoteOptions(ArrayList<VoteOption> voteOptions) {
        this.voteOptions = voteOptions;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getAttenderCounts() {
        return attenderCounts;
    }

    public void setAttenderCounts(long attenderCounts) {
        this.attenderCounts = attenderCounts;
    }

    public long getVoterCounts() {
        return voterCounts;
    }

    public void setVoterCounts(long voterCounts) {
        this.voterCounts = voterCounts;
    }

    public boolean isRsltShownAtd() {
        return isRsltShownAtd;
    }

    public void setRsltShownAtd(boolean rsltShownAtd) {
        isRsltShownAtd = rsltShownAtd;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public boolean isResultShown() {
        return isResultShown;
    }

    public void setResultShown(boolean resultShown) {
        isResultShown = resultShown;
    }

    public ArrayList<VoteUser> getAttenders() {
        return attenders;
    }

    public void setAttenders(ArrayList<VoteUser> attenders) {
        this.attenders = attenders;
    }

    public boolean isCreatorIncluded() {
        return isCreatorIncluded;
    }

    public void setCreatorIncluded(boolean creatorIncluded) {
        isCreatorIncluded = creatorIncluded;
    }

    /**
     * A null or empty creator id gives false without asking AccountManager. Otherwise the id must
     * equal the logged-in user id exactly, as a string.
     */
    public boolean isSelf() {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        return userId.equals(AccountManager.getInstance().getUserId());
    }

    public int getMinSelectCount() {
        return minSelectCount;
    }

    public void setMinSelectCount(int minSelectCount) {
        this.minSelectCount = minSelectCount;
    }
}
