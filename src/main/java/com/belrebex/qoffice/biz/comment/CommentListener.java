/*
 * Groups comment callbacks; the nested listener receives a TaskUserVO for a task comment.
 */
package com.belrebex.qoffice.biz.comment;

import com.belrebex.qoffice.biz.task.model.TaskUserVO;

public interface CommentListener {

    /**
     * 任务评论
     */
    interface TaskCommentListener {
        void onTaskComment(TaskUserVO taskUserVO);
    }

}
