/*
 * Converts comment attachments between the protocol AttachmentInfo and the app's AttachmentVO, and
 * builds outgoing comments from a CommentObject. MapStruct supplies the two abstract mapping
 * methods, and the implementation is reached through INSTANCE. The list helpers and comment
 * builders run on top of those mappings. Every comment builder stamps the signed-in account's id
 * and name as the sender and System.currentTimeMillis() as the time.
 */
package com.belrebex.qoffice.biz.comment.model;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.commentstruct.AttachmentInfo;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.protocol.commentstruct.CommentToUser;
import com.belrebex.protocol.commentstruct.CommentUser;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public abstract  class CommentMapper {
    /**
     * Mappers.getMapper loads the MapStruct implementation of this abstract class. convertToCommon
     * reaches vosToAces through this field rather than through this.
     */
    public static CommentMapper INSTANCE = Mappers.getMapper(CommentMapper.class);

    /**
     * Only the size and type property names differ between the two classes. localPath is excluded
     * from the mapping and stays unset on the result.
     */
    @Mappings({
            @Mapping(ignore = true, target = "localPath"),
            @Mapping(source = "filesize", target = "fileSize"),
            @Mapping(source = "filetype", target = "fileType")
    })
    public abstract AttachmentVO aceToVo(AttachmentInfo aceAttachment);


    /**
     * The reverse mapping leaves fileId, orgId and userId unset, so an AttachmentInfo built here
     * carries none of them.
     */
    @Mappings({
            @Mapping(source = "fileSize", target = "filesize"),
            @Mapping(source = "fileType", target = "filetype"),
            @Mapping(ignore = true, target = "fileId"),
            @Mapping(ignore = true, target = "orgId"),
            @Mapping(ignore = true, target = "userId")
    })
    public abstract AttachmentInfo voToAce(AttachmentVO attachmentVO);

    /**
     * Returns a new list even for null or empty input, so callers never get null back. After each
     * mapping, smallUrl is overwritten with the VO's localPath, which voToAce does not carry
     * across on its own.
     */
    public  ArrayList<AttachmentInfo> vosToAces(List<AttachmentVO> attachmentVos) {
        ArrayList<AttachmentInfo> acesFiles = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(attachmentVos)) {
            for (AttachmentVO attachmentVO : attachmentVos) {
                AttachmentInfo file = voToAce(attachmentVO);
                file.setSmallUrl(attachmentVO.getLocalPath());
                acesFiles.add(file);
            }
        }
        return acesFiles;
    }


    /**
     * Handles empty and null input the same way as vosToAces. Nothing is copied by hand after the
     * mapping.
     */
    public  ArrayList<AttachmentVO> acesToVos(List<AttachmentInfo> attachmentInfos) {
        ArrayList<AttachmentVO> vos = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(attachmentInfos)) {
            for (AttachmentInfo attachmentInfo : attachmentInfos) {
                vos.add(aceToVo(attachmentInfo));
            }
        }
        return vos;
    }

    /**
     * The fromUser argument becomes the comment's recipient (toUser). The sender is always the
     * signed-in account, built fresh here.
     */
    public CommentVO convertToTaskComment(CommentObject object, TaskUserVO fromUser, long taskId){
        CommentVO vo = new CommentVO();
        vo.setContent(object.getContent());
        TaskUserVO sender = new TaskUserVO();
        sender.setUid(AccountManager.getInstance().getUserId());
        sender.setName(AccountManager.getInstance().getName());
        vo.setFromUser(sender);
        vo.setCreateTime(System.currentTimeMillis());
        vo.setFiles(object.getFiles());
        vo.setToUser(fromUser);
        vo.setTaskId(taskId);
        return vo;
    };

    /**
     * Builds the same comment as convertToTaskComment but sets no recipient and no task id.
     */
    public CommentVO convertToMeetComment(CommentObject object){
        CommentVO vo = new CommentVO();
        vo.setContent(object.getContent());
        TaskUserVO sender = new TaskUserVO();
        sender.setUid(AccountManager.getInstance().getUserId());
        sender.setName(AccountManager.getInstance().getName());
        vo.setFromUser(sender);
        vo.setCreateTime(System.currentTimeMillis());
        vo.setFiles(object.getFiles());
        return vo;
    };

    /**
     * Attachments go through vosToAces, so each one's local path travels as smallUrl. The
     * recipient is built from toName and toUserId exactly as passed, with no check on either.
     */
    public CommentInfo convertToCommon(CommentObject object, String toName, String toUserId){
        CommentInfo info = new CommentInfo();
        info.setContent(object.getContent());
        CommentUser sender = new CommentUser();
        sender.setUid(AccountManager.getInstance().getUserId());
        sender.setName(AccountManager.getInstance().getName());
        info.setFromUser(sender);
        info.setCommentTime(System.currentTimeMillis());
        info.setFiles(INSTANCE.vosToAces(object.getFiles()));
        CommentToUser toUser = new CommentToUser();
        toUser.setName(toName);
        toUser.setUid(toUserId);
        info.setToUser(toUser);
        return info;
    }


}
