/*
 * Holds one feed item with its ids, author, type, content object, like and comment state and a
 * view flag. Equality and hashing use only feedId and orgId, so two instances with different
 * content count as the same item in sets and maps. getTitleTag picks a title and tag pair from
 * feedType together with the runtime class of feedVO. getLastCommentId reads the final element of
 * commentList, so it depends on that list's order.
 */
package com.belrebex.qoffice.biz.circle.model;

import com.belrebex.component.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedVO {

    private long   feedId; //资讯ID
    private long   orgId;
    private String userId; //原创用户ID
    private String userName;//原创用户名称
    private int    feedType; //资讯类型
    private String typeName; //资讯的类型名称
    private FeedBaseVO feedVO; //内容VO
    private long   createTime; //创建时间

    private int           likeNum;
    private int           commentNum; //评论数
    private boolean       selfLike;//true 标示已点赞
    /**
     * Both lists start empty, so their getters return a list until setLikeUsers or setCommentList
     * replaces it, which may be with null.
     */
    private List<SimpleUser> likeUsers = new ArrayList<SimpleUser>(); //点赞用户
    private List<CommentVO> commentList = new ArrayList<>(); //评论列表

    private boolean isExpand = false;//是否处于扩展状态

    private boolean isRelation;

    public FeedVO() {
    }

    public FeedVO(long feedId, long orgId) {
        this.feedId = feedId;
        this.orgId = orgId;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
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

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public FeedBaseVO getFeedVO() {
        return feedVO;
    }

    public void setFeedVO(FeedBaseVO feedVO) {
        this.feedVO = feedVO;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<SimpleUser> getLikeUsers() {
        return likeUsers;
    }

    public void setLikeUsers(List<SimpleUser> likeUsers) {
        this.likeUsers = likeUsers;
    }

    public List<CommentVO> getCommentList() {
        return commentList;
    }

    /**
     * Gives -1 when CollectionsUtil.isEmpty reports the list empty; otherwise it takes the id of
     * the list's last element, narrowed by an int cast.
     */
    public int getLastCommentId() {
        return CollectionsUtil.isEmpty(commentList) ? -1 : (int) commentList
                .get(commentList.size() - 1).getCommentId();
    }

    public void setCommentList(List<CommentVO> commentList) {
        this.commentList = commentList;
    }

    public boolean isExpand() {

        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isSelfLike() {
        return selfLike;
    }

    public void setSelfLike(boolean selfLike) {
        this.selfLike = selfLike;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isRelation() {
        return isRelation;
    }

    public void setRelation(boolean relation) {
        isRelation = relation;
    }

    // feedType: 2 兴趣讨论, 3 工作讨论, 4 求助
    public FeedTitleTag getTitleTag(){
        // Each branch needs both the type number and a matching content class; with feedType 2 but
        // some other content class, no later branch matches and the method ends at null.
        if(feedType == 2 && feedVO instanceof  DiscussHobbyVO){
            return new FeedTitleTag(null, ((DiscussHobbyVO) feedVO).getTag());
        }
        if(feedType == 3 && feedVO instanceof DiscussWorkVO){
            // Types 3 and 4 take the title from the content object and use typeName as the tag,
            // while type 2 has no title.
            return new FeedTitleTag(((DiscussWorkVO) feedVO).getTitle(), getTypeName());
        }
        if(feedType == 4 && feedVO instanceof AskHelpVO){
            return new FeedTitleTag(((AskHelpVO) feedVO).getTitle(), getTypeName());
        }
        // Any other feedType, or a class mismatch, gives null, so callers must check the result.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FeedVO feedVO = (FeedVO) o;

        // Only the two ids are compared; author, content, counts and lists are ignored.
        return feedId == feedVO.feedId && orgId == feedVO.orgId;

    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id into an int by XOR of its high and low halves, then combines them
        // with factor 31; for example, feedId 1 and orgId 2 give 31 * 1 + 2 = 33.
        int result = (int) (feedId ^ (feedId >>> 32));
        result = 31 * result + (int) (orgId ^ (orgId >>> 32));
        return result;
    }
}
