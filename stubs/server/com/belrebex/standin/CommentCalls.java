// Stand-in for the app's servers (AACE), not available here: the comment service as it keeps the comments the
// app sends, by the business they are on (its id and type, e.g. a report's id and 12): each gets an id, that
// business's comments are listed back in the order made (whole or a page from an offset), one deleted goes.
package com.belrebex.standin;

import com.belrebex.protocol.commentstruct.CommentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class CommentCalls {

    /** "type/id" of a business -> its comments in the order made */
    private static final Map<String, List<CommentInfo>> COMMENTS = new ConcurrentHashMap<String, List<CommentInfo>>();
    private static final AtomicLong IDS = new AtomicLong(7000);

    private CommentCalls() {
    }

    private static List<CommentInfo> of(Call c) {
        return COMMENTS.computeIfAbsent(c.<Integer>arg(1) + "/" + c.<String>arg(0), k -> new ArrayList<CommentInfo>());
    }

    /** addComment(bizId, bizType, parentId, comment): kept with an id and its time, handed back. */
    static void CommentSrv_addComment(Call c) {
        CommentInfo comment = Wire.fill(c.<CommentInfo>arg(3));
        comment.setCommentId(IDS.incrementAndGet());
        if (comment.getCommentTime() == 0) {
            comment.setCommentTime(System.currentTimeMillis());
        }
        List<CommentInfo> list = of(c);
        synchronized (list) {
            list.add(comment);
        }
        c.reply[0] = comment;
    }

    /** getCommentList(bizId, bizType, isReverse): the business's comments. */
    static void CommentSrv_getCommentList(Call c) {
        List<CommentInfo> list = of(c);
        synchronized (list) {
            c.reply[0] = new ArrayList<CommentInfo>(list);
        }
    }

    /** getCommentListByPage(bizId, bizType, offset, count, isReverse): their number, and count of them from offset. */
    static void CommentSrv_getCommentListByPage(Call c) {
        List<CommentInfo> list = of(c);
        int from = c.arg(2) == null ? 0 : c.<Integer>arg(2);
        int count = c.arg(3) == null ? 0 : c.<Integer>arg(3);
        synchronized (list) {
            c.reply[0] = list.size();
            int start = Math.min(Math.max(from, 0), list.size());
            c.reply[1] = new ArrayList<CommentInfo>(list.subList(start, Math.min(list.size(), start + Math.max(count, 0))));
        }
    }

    /** delComment(bizId, bizType, commentId): that comment gone from the business. */
    static void CommentSrv_delComment(Call c) {
        List<CommentInfo> list = of(c);
        long id = c.arg(2) == null ? 0 : c.<Long>arg(2);
        synchronized (list) {
            if (!list.removeIf(comment -> comment.getCommentId() == id)) {
                c.fail(404, -1, null);
            }
        }
    }
}
