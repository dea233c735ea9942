// Stand-in for the app's servers (AACE), not available here: the task service - tasks made, each under
// an id of its own, read back by that id with the status the app last set, and their comments.
package com.belrebex.standin;

import com.belrebex.protocol.tasksrv.Comment;
import com.belrebex.protocol.tasksrv.TaskDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TaskCalls {

    private static final Map<Long, TaskDetail> TASKS = new ConcurrentHashMap<>();
    private static final Map<Long, List<Comment>> COMMENTS = new ConcurrentHashMap<>();

    private TaskCalls() {
    }

    /** A new task, kept under the next id. */
    static void TaskSrv_createTask(Call c) {
        long id = 9000 + TASKS.size() + 1;
        TASKS.put(id, Wire.fill((TaskDetail) c.arg(2)));
        c.reply[0] = id;
    }

    /** The task of that id (the app sends its id first). */
    static void TaskSrv_getTaskDetail(Call c) {
        TaskDetail task = TASKS.get((Long) c.arg(0));
        if (task != null) {
            c.reply[0] = task;
        }
    }

    /** The task's status as the app sets it (finished, reopened), kept as the task's latest state. */
    static void TaskSrv_updateTaskStatus(Call c) {
        TaskDetail task = TASKS.get((Long) c.arg(0));
        if (task != null) {
            task.setStatus((Integer) c.arg(2));
            c.server.keep(task);
        }
    }

    /** A comment on the task (the app sends the task's id first), numbered; the task's comments are listed back in order. */
    static void TaskSrv_addTaskComment(Call c) {
        Comment comment = Wire.fill((Comment) c.arg(2));
        List<Comment> list = COMMENTS.computeIfAbsent((Long) c.arg(0), k -> new ArrayList<>());
        comment.setCommentId(list.size() + 1);
        list.add(comment);
        c.reply[0] = comment.getCommentId();
    }

    /** The task's comments, all of them at once. */
    @SuppressWarnings("unchecked")
    static void TaskSrv_getHistroyComment(Call c) {
        List<Object> out = (List<Object>) c.reply[0];
        out.clear();
        out.addAll(COMMENTS.getOrDefault((Long) c.arg(0), new ArrayList<>()));
        c.reply[1] = true;
    }
}
