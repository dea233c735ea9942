/*
 * Turns a vote's server status fields into one of the STATUS_* codes. The detail header reads that
 * code to pick its status text and colour.
 */
package com.belrebex.qoffice.biz.vote.util;

import com.belrebex.qoffice.biz.vote.model.VoteVo;

public class VoteUtils {

    public static final int STATUS_PROCESSING = 1;

    public static final int STATUS_UNREAD = 2;

    public static final int STATUS_OVER = 3;

    public static final int STATUS_UNVOTE = 4;

    public static final int STATUS_HAVE_VOTE = 5;

    public static final int STATUS_READ = 6;

    /**
     * An ended vote (voteStatus 1) gives UNREAD when userStatus is 0 and OVER otherwise. On an
     * open vote the creator always gets PROCESSING. Other users map userStatus 2, 0 and 1 to
     * HAVE_VOTE, UNREAD and READ, and any other value falls through to -1.
     */
    public static int getVoteStatus(VoteVo item) {
        //投票过期
        if (item.getVoteStatus() == 1) {
            if (item.getUserStatus() == 0) {
                return STATUS_UNREAD;
            } else {
                return STATUS_OVER;
            }
        } else {

            /**
             *是否是创建者自己
             */
            if (item.isSelf()) {
                return STATUS_PROCESSING;
            }
            //投票中
            if (item.getUserStatus() == 2) {
                return STATUS_HAVE_VOTE;
            } else if (item.getUserStatus() == 0) {
                return STATUS_UNREAD;
            } else if (item.getUserStatus() == 1) {
                return STATUS_READ;
            }


        }
        return -1;
    }
}
