/*
 * Converts work-circle feeds between three shapes: protocol objects from the server, view objects
 * (a FeedVO holding a body specific to its type) and local database entities. The numeric feed
 * type picks the body class in both directions: 1 SpeakFreeVO, 2 DiscussHobbyVO, 3 DiscussWorkVO,
 * 4 AskHelpVO. In the database the body is kept as JSON in jsonData and the like users as JSON in
 * likeUsers. CircleMapperImpl implements the abstract methods and is reached through INSTANCE; the
 * hand-written methods fill in what those methods leave out. Author, organization and time for
 * locally created data come from the AccountManager singleton. transFromFeedEntity also reads
 * comments from the database.
 */
package com.belrebex.qoffice.biz.circle.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.WorkCircleCommentEntity;
import com.belrebex.base.core.db.entity.WorkCircleFeedEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.workcirclestruct.WQTypeInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.protocol.workcirclestruct.WorkCircleThumbup;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public abstract class CircleMapper {
    /**
     * Mappers.getMapper resolves to CircleMapperImpl in this package. The field is public and not
     * final, so any code can reassign it.
     */
    public static CircleMapper INSTANCE = Mappers.getMapper(CircleMapper.class);

    /**
     * Maps only the identity fields of WorkCircleContent; every target marked ignore keeps its
     * FeedVO default. feedAe2Vo adds only the body, so on that path orgId, likes, comments,
     * selfLike and relation stay unset.
     */
    @Mappings({
            @Mapping(source = "id", target = "feedId"),
            @Mapping(target = "orgId", ignore = true),
            @Mapping(source = "uid", target = "userId"),
            @Mapping(source = "name", target = "userName"),
            @Mapping(target = "feedVO", ignore = true),
            @Mapping(source = "type", target = "feedType"),
            @Mapping(source = "time", target = "createTime"),
            @Mapping(source = "typeName", target = "typeName"),
            @Mapping(target = "likeNum", ignore = true),//need set
            @Mapping(target = "commentNum", ignore = true),//need set
            @Mapping(target = "likeUsers", ignore = true),//need set
            @Mapping(target = "commentList", ignore = true),//need set
            @Mapping(target = "expand", ignore = true),
            @Mapping(target = "selfLike", ignore = true),//need set
            @Mapping(target = "relation", ignore = true),//need set

    })
    protected abstract FeedVO _feedAe2Vo(WorkCircleContent content);

    /**
     * A null or empty input gives a new empty list, never null.
     */
    public List<FeedVO> feedAe2Vo(List<WorkCircleContent> contentList) {
        List<FeedVO> feeds = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(contentList)) {
            for (WorkCircleContent content : contentList) {
                feeds.add(feedAe2Vo(content));
            }
        }
        return feeds;
    }

    /**
     * 动态对象内容转换
     */
    public FeedVO feedAe2Vo(WorkCircleContent content) {
        // content must be non-null: _feedAe2Vo returns null for null input, and
        // convertFeedVoByType then reads the feed type from that result.
        FeedVO feedVO = _feedAe2Vo(content);
        //set feed vo data
        feedVO = convertFeedVoByType(feedVO, content);
        return feedVO;
    }


    /**
     * Builds the body for the feed's type from the protocol content and attaches it with
     * setFeedVO. A feed type other than 1 to 4 leaves the body unset and returns feedVO unchanged.
     * Images come from videos when that JSON string is non-empty and from pics otherwise, which
     * matches how publishVo2Ace writes them. Example: if videos is non-empty and pics is also set,
     * the images are parsed from videos only.
     */
    public FeedVO convertFeedVoByType(FeedVO feedVO, WorkCircleContent conent) {
        switch (feedVO.getFeedType()) {
            case 1:
                SpeakFreeVO speakFree = new SpeakFreeVO();

                speakFree.setContent(conent.getText());
                if (!TextUtils.isEmpty(conent.getVideos())) {
                    speakFree.setImages(CommonUtils.parseJson(conent.getVideos(), new TypeToken<List<ImageVO>>() {
                    }));
                } else {
                    speakFree.setImages(CommonUtils.parseJson(conent.getPics(), new TypeToken<List<ImageVO>>() {
                    }));
                }
                speakFree.setDepartmentName(conent.getDeptName());

                // Only type 1 carries a location, parsed from address as a single Location object.
                speakFree.setLocation(CommonUtils.parseJson(conent.getAddress(), Location.class));
                speakFree.setRemindUsers(CommonUtils.parseJson(conent.getAtUsers(), new TypeToken<List<SimpleUser>>() {
                }));
                feedVO.setFeedVO(speakFree);
                break;
            case 2:
                DiscussHobbyVO discussHobby = new DiscussHobbyVO();
                discussHobby.setContent(conent.getText());

                if (!TextUtils.isEmpty(conent.getVideos())) {
                    discussHobby.setImages(CommonUtils.parseJson(conent.getVideos(), new TypeToken<List<ImageVO>>() {
                    }));
                } else {
                    discussHobby.setImages(CommonUtils.parseJson(conent.getPics(), new TypeToken<List<ImageVO>>() {
                    }));
                }
                discussHobby.setDepartmentName(conent.getDeptName());
                discussHobby.setSubType(conent.getSubType());
                // For type 2 the content's typeName also becomes the body's tag, alongside
                // subType.
                discussHobby.setTag(conent.getTypeName());
                feedVO.setFeedVO(discussHobby);

                break;
            case 3:
                DiscussWorkVO discussWorkVO = new DiscussWorkVO();
                discussWorkVO.setContent(conent.getText());

                if (!TextUtils.isEmpty(conent.getVideos())) {
                    discussWorkVO.setImages(CommonUtils.parseJson(conent.getVideos(), new TypeToken<List<ImageVO>>() {
                    }));
                } else {
                    discussWorkVO.setImages(CommonUtils.parseJson(conent.getPics(), new TypeToken<List<ImageVO>>() {
                    }));
                }
                discussWorkVO.setDepartmentName(conent.getDeptName());
                discussWorkVO.setTitle(conent.getTitle());
                // atUsers becomes remindUsers for type 1 but specialUsers here for type 3; types 2
                // and 4 ignore it.
                discussWorkVO.setSpecialUsers(CommonUtils.parseJson(conent.getAtUsers(), new TypeToken<List<SimpleUser>>() {
                }));
                feedVO.setFeedVO(discussWorkVO);
                break;
            case 4:
                AskHelpVO askHelpVO = new AskHelpVO();
                askHelpVO.setContent(conent.getText());

                if (!TextUtils.isEmpty(conent.getVideos())) {
                    askHelpVO.setImages(CommonUtils.parseJson(conent.getVideos(), new TypeToken<List<ImageVO>>() {
                    }));
                } else {
                    askHelpVO.setImages(CommonUtils.parseJson(conent.getPics(), new TypeToken<List<ImageVO>>() {
                    }));
                }
                askHelpVO.setDepartmentName(conent.getDeptName());
                askHelpVO.setTitle(conent.getTitle());
                feedVO.setFeedVO(askHelpVO);
                break;
        }
        return feedVO;
    }

    /**
     * 发布vo转ae
     */
    public WorkCircleContent publishVo2Ace(SpeakFreeVO speakFreeVO) {
        WorkCircleContent feed = new WorkCircleContent();
        feed.setType(1);
        feed.setSubType(0);
        feed.setTypeName("");
        feed.setUid(AccountManager.getInstance().getUserId());
        feed.setName(AccountManager.getInstance().getName());
        feed.setDeptName(speakFreeVO.getDepartmentName());
        feed.setTitle("");
        feed.setText(speakFreeVO.getContent());
        //地点
        feed.setAddress(CommonUtils.toJson(speakFreeVO.getLocation()));
        //提醒谁看
        feed.setAtUsers(CommonUtils.toJson(speakFreeVO.getRemindUsers()));

        List<ImageVO> imageVOList = speakFreeVO.getImages();
        if (CollectionsUtil.isNotEmpty(imageVOList)) {
            // Exactly one video item goes into videos; any other non-empty list, including one
            // that mixes a video with images, goes into pics. Example: [video] sets videos,
            // [video, image] sets pics, and an empty or null list sets neither.
            if (imageVOList.size() == 1 && imageVOList.get(0).isVideo()) {
                feed.setVideos(CommonUtils.toJson(imageVOList));
            } else {
                feed.setPics(CommonUtils.toJson(imageVOList));
            }
        }
        return feed;
    }

    /**
     * Builds the row for a feed just published by the current account. feedId comes from the
     * caller; org, user, name and time come from AccountManager; the whole body is serialized as
     * jsonData. Like count, comment count, like users and typeName are left unset.
     */
    public WorkCircleFeedEntity vo2Db(long feedId, FeedBaseVO vo) {
        WorkCircleFeedEntity feedEntity = new WorkCircleFeedEntity();
        feedEntity.setFeedId(feedId);
        feedEntity.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        feedEntity.setUserId(AccountManager.getInstance().getUserId());
        feedEntity.setUserName(AccountManager.getInstance().getName());
        feedEntity.setFeedType(vo.getFeedType());
        feedEntity.setCreateTime(AccountManager.getInstance().getNowTime());
        feedEntity.setJsonData(CommonUtils.toJson(vo));
        return feedEntity;
    }


    /**
     * Rebuilds a FeedVO from a stored row, deserializing jsonData into the body class chosen by
     * feedType; an unknown type leaves the body null. orgId, selfLike and relation are not
     * restored.
     */
    public FeedVO transFromFeedEntity(WorkCircleFeedEntity entity) {
        FeedVO vo = new FeedVO();
        vo.setFeedId(entity.getFeedId());
        vo.setFeedType(entity.getFeedType());
        vo.setUserId(entity.getUserId());
        vo.setUserName(entity.getUserName());
        vo.setCreateTime(entity.getCreateTime());
        vo.setLikeNum(entity.getLikeNum());
        vo.setCommentNum(entity.getCommentNum());
        vo.setTypeName(entity.getTypeName());
        switch (entity.getFeedType()) {
            case 1:
                vo.setFeedVO(Jsons.fromJson(entity.getJsonData(), SpeakFreeVO.class));
                break;
            case 2:
                vo.setFeedVO(Jsons.fromJson(entity.getJsonData(), DiscussHobbyVO.class));
                break;
            case 3:
                vo.setFeedVO(Jsons.fromJson(entity.getJsonData(), DiscussWorkVO.class));
                break;
            case 4:
                vo.setFeedVO(Jsons.fromJson(entity.getJsonData(), AskHelpVO.class));
                break;
        }
        vo.setLikeUsers(CommonUtils.parseJson(entity.getLikeUsers(), new TypeToken<List<SimpleUser>>() {
        }));
        // Comments come from the comment table, not from the feed row: up to 10 with commentId
        // above 0.
        List<WorkCircleCommentEntity> entities = DatabaseManager.getInstance().getCircleManager()
                .queryCommentsByPage(entity.getFeedId(), 0, 10);
        vo.setCommentList(transFromCommentEntities(entities));
        return vo;
    }

    /**
     * Inverse of transFromFeedEntity. The comment list is not written here, so comments must be
     * saved to the comment table separately; selfLike and relation are not stored either.
     */
    public WorkCircleFeedEntity transFromFeedVO(FeedVO vo) {
        WorkCircleFeedEntity entity = new WorkCircleFeedEntity();
        entity.setUserId(vo.getUserId());
        entity.setUserName(vo.getUserName());
        entity.setFeedType(vo.getFeedType());

        entity.setOrgId(vo.getOrgId());
        entity.setFeedId(vo.getFeedId());
        entity.setLikeNum(vo.getLikeNum());
        entity.setCommentNum(vo.getCommentNum());
        entity.setCreateTime(vo.getCreateTime());
        entity.setLikeUsers(Jsons.toJson(vo.getLikeUsers()));
        entity.setJsonData(Jsons.toJson(vo.getFeedVO()));
        entity.setTypeName(vo.getTypeName());
        return entity;
    }


    /**
     * Copies each row field by field, with createTime becoming time; a null or empty input gives
     * an empty list.
     */
    public List<CommentVO> transFromCommentEntities(List<WorkCircleCommentEntity> entities) {
        List<CommentVO> vos = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(entities)) {
            for (WorkCircleCommentEntity entity : entities) {
                CommentVO vo = new CommentVO();
                vo.setUserId(entity.getUserId());
                vo.setUserName(entity.getUserName());
                vo.setCommentId(entity.getCommentId());
                vo.setContent(entity.getContent());
                vo.setFeedId(entity.getFeedId());
                vo.setRepliedId(entity.getRepliedId());
                vo.setRepliedName(entity.getRepliedName());
                vo.setTime(entity.getCreateTime());
                vos.add(vo);
            }
        }
        return vos;
    }

    public WorkCircleCommentEntity transFromCommentVO(CommentVO vo) {
        WorkCircleCommentEntity entity = new WorkCircleCommentEntity();
        entity.setCommentId(vo.getCommentId());
        entity.setContent(vo.getContent());
        entity.setUserId(vo.getUserId());
        entity.setUserName(vo.getUserName());
        entity.setCreateTime(vo.getTime());
        entity.setRepliedId(vo.getRepliedId());
        entity.setRepliedName(vo.getRepliedName());
        entity.setFeedId(vo.getFeedId());
        return entity;
    }

    public List<FeedVO> transFromWorkCircleInfos(List<WorkCircleInfo> infos) {
        List<FeedVO> vos = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(infos)) {
            for (WorkCircleInfo info : infos) {
                vos.add(transFromWorkCircleInfo(info));
            }
        }
        return vos;
    }

    /**
     * Builds a complete FeedVO from one server list item. Counts and the selfLike flag come from
     * the wrapper, identity fields from its content, and orgId from the current account.
     * info.getContent() must be non-null.
     */
    public FeedVO transFromWorkCircleInfo(WorkCircleInfo info) {
        FeedVO vo = new FeedVO();
        vo.setLikeNum(info.getThumbupNum());
        vo.setCommentNum(info.getCommentNum());
        vo.setSelfLike(info.getSelfThumbup());

        WorkCircleContent content = info.getContent();
        vo.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        vo.setFeedId(content.getId());
        vo.setCreateTime(content.getTime());
        vo.setFeedType(content.getType());
        //解析动态id用户信息
        vo.setUserId(content.getUid());
        vo.setUserName(content.getName());
        vo.setTypeName(content.getTypeName());
        vo.setRelation(info.getIsRelation());
        // Must run after setFeedType, because the body class is chosen by the type set just above.
        vo = convertFeedVoByType(vo, content);

        //解析点赞列表
        List<WorkCircleThumbup> likeUser = info.getThumbups();
        // The like and comment lists are set only when the server sent some; otherwise they keep
        // the FeedVO default.
        if (CollectionsUtil.isNotEmpty(likeUser)) {
            List<SimpleUser> fakeLikes = new ArrayList<>();
            for (WorkCircleThumbup t : likeUser) {
                fakeLikes.add(new SimpleUser(t.getUid(), t.getName()));
            }
            vo.setLikeUsers(fakeLikes);
        }

        //解析评论
        ArrayList<WorkCircleComment> comments = info.getComments();
        if (CollectionsUtil.isNotEmpty(comments)) {
            vo.setCommentList(transFromWorkCircleComments(vo.getFeedId(), comments));
        }
        return vo;
    }

    /**
     * Stamps each server comment with the parent feedId. comments must be non-null, which
     * transFromWorkCircleInfo checks before calling.
     */
    public List<CommentVO> transFromWorkCircleComments(long feedId, List<WorkCircleComment> comments) {
        List<CommentVO> vos = new ArrayList<>();
        for (WorkCircleComment item : comments) {
            vos.add(new CommentVO(feedId, item.getIndex(), item.getText(), item.getUid(), item.getName(), item.getDestUid(),
                    item.getDestName(), item.getTime()));
        }
        return vos;
    }

    /**
     * CircleMapperImpl implements this by copying index and name; the list overload returns null
     * for a null list.
     */
    @Mappings({})
    public abstract HobbyTagVO hobbyAce2Vo(WQTypeInfo info);

    @Mappings({})
    public abstract List<HobbyTagVO> hobbyAce2Vo(List<WQTypeInfo> infos);

    /**
     * The feedVO target is ignored, so the returned MessageVO carries only the message fields that
     * CircleMapperImpl copies.
     */
    @Mappings({
            @Mapping(target = "feedVO", ignore = true),
    })
    public abstract MessageVO msgAe2Vo(WorkCircleNewMessage ae);

}
