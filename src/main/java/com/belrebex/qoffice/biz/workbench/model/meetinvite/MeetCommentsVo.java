package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.io.Serializable;
import java.util.List;
import com.belrebex.protocol.meetinginvite.MeetingComment;

public class MeetCommentsVo implements Serializable {
    private List<MeetingComment> comments;
    private boolean hasMore;
    private boolean loadMore;


    /**
     * @param hasMore whether the server has older comments
     * @param loadMore false for the first page, true for a later page appended below it
     */
    public MeetCommentsVo(List<MeetingComment> comments, boolean hasMore, boolean loadMore) {
        this.comments = comments;
        this.hasMore = hasMore;
        this.loadMore = loadMore;
    }

    public List<MeetingComment> getComments() {
        return comments;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

}
