// Stand-in for the app's servers (AACE), not available here: the task service - tasks made, each under
// an id of its own, read back by that id with the status the app last set and their sub tasks, and their comments; each user's
// lists of the tasks in progress, finished and closed that they made, lead, take part in or are told of; a task's
// content, leader, members and people told changed, its reminder switched for the one who asks, deleted with its
// sub tasks, its comments deleted; a prompt (催办) once a day a task.
package com.belrebex.standin;

import com.belrebex.protocol.tasksrv.Comment;
import com.belrebex.protocol.tasksrv.SubTaskSimpleInfo;
import com.belrebex.protocol.tasksrv.TaskBasicInfo;
import com.belrebex.protocol.tasksrv.TaskDetail;
import com.belrebex.protocol.tasksrv.TaskOutline;
import com.belrebex.protocol.tasksrv.TaskUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TaskCalls {

    private static final Map<Long, TaskDetail> TASKS = new ConcurrentHashMap<>();
    private static final Map<Long, List<Comment>> COMMENTS = new ConcurrentHashMap<>();
    /** the last task's number (ids are not reused once one is deleted) */
    private static final java.util.concurrent.atomic.AtomicLong NEXT = new java.util.concurrent.atomic.AtomicLong();
    /** the last comment's id (rising, not reused once one is deleted: the app asks for those after the last it shows) */
    private static final java.util.concurrent.atomic.AtomicLong COMMENT_IDS = new java.util.concurrent.atomic.AtomicLong();

    private TaskCalls() {
    }

    /** A new task, kept under the next id. */
    static void TaskSrv_createTask(Call c) {
        long id = 9000 + NEXT.incrementAndGet();
        TASKS.put(id, Wire.fill((TaskDetail) c.arg(2)));
        c.reply[0] = id;
    }

    /** The task of that id (the app sends its id first), with its sub tasks: those made with it as their parent. */
    static void TaskSrv_getTaskDetail(Call c) {
        TaskDetail task = TASKS.get((Long) c.arg(0));
        if (task != null) {
            task.getSubtasks().clear();
            for (Map.Entry<Long, TaskDetail> e : new java.util.TreeMap<>(TASKS).entrySet()) {
                TaskDetail sub = e.getValue();
                if (sub.getBaseInfo().getPid() == (Long) c.arg(0)) {
                    SubTaskSimpleInfo row = Wire.fill(new SubTaskSimpleInfo());
                    row.setTaskId(e.getKey());
                    row.setStatus(sub.getStatus());
                    row.setContent(sub.getBaseInfo().getContent());
                    row.setCreator(sub.getCreator());
                    row.setCharger(sub.getCharger());
                    row.setMembers(sub.getMembers());
                    task.getSubtasks().add(row);
                }
            }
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

    /** The task deleted (its id first), with its sub tasks and their comments. */
    static void TaskSrv_delTask(Call c) {
        List<Long> gone = new ArrayList<>();
        gone.add((Long) c.arg(0));
        for (int i = 0; i < gone.size(); i++) {
            TASKS.remove(gone.get(i));
            COMMENTS.remove(gone.get(i));
            for (Map.Entry<Long, TaskDetail> e : TASKS.entrySet()) {
                if (e.getValue().getBaseInfo().getPid() == gone.get(i)) {
                    gone.add(e.getKey());
                }
            }
        }
    }

    /** The task's content, importance, deadline, reminder (its id, the kind of change, then the new basic info); 404 for no task. */
    static void TaskSrv_modifyTaskBaseInfo(Call c) {
        TaskDetail task = TASKS.get((Long) c.arg(0));
        if (task == null) {
            c.ret = 404;
            return;
        }
        TaskBasicInfo info = Wire.fill((TaskBasicInfo) c.arg(3));
        info.setCreateTime(task.getBaseInfo().getCreateTime());
        info.setPid(task.getBaseInfo().getPid());
        info.setUpdateTime(System.currentTimeMillis());
        task.setBaseInfo(info);
    }

    /** The task's leader (its id, then the new leader). */
    static void TaskSrv_modifyTaskCharger(Call c) {
        TaskDetail task = TASKS.get((Long) c.arg(0));
        if (task != null) {
            task.setCharger(Wire.fill((TaskUser) c.arg(2)));
        }
    }

    /** The task's members as the app sends them now. */
    static void TaskSrv_updateTaskMember(Call c) {
        TaskDetail task = TASKS.get((Long) c.arg(0));
        if (task != null) {
            task.setMembers(new ArrayList<>(c.<List<TaskUser>>arg(2)));
        }
    }

    /** The people told of the task (知会人) as the app sends them now. */
    static void TaskSrv_modifyTaskNotifier(Call c) {
        TaskDetail task = TASKS.get((Long) c.arg(0));
        if (task != null) {
            task.setNotifiers(new ArrayList<>(c.<List<TaskUser>>arg(2)));
        }
    }

    /** The task's reminder on or off for the one who asks, wherever they are among its people. */
    private static void remind(Call c, boolean on) {
        TaskDetail task = TASKS.get((Long) c.arg(0));
        if (task != null) {
            List<TaskUser> people = new ArrayList<>(task.getMembers());
            people.add(task.getCreator());
            people.add(task.getCharger());
            people.stream().filter(p -> p != null && String.valueOf(c.uid()).equals(p.getUid())).forEach(p -> p.setIsRemind(on));
        }
    }

    static void TaskSrv_openRemind(Call c) {
        remind(c, true);
    }

    static void TaskSrv_closeRemind(Call c) {
        remind(c, false);
    }

    /** "taskId/uid/day" of the prompts sent */
    private static final java.util.Set<String> PROMPTED = ConcurrentHashMap.newKeySet();

    /** A prompt (催办) on the task: once a day a task from one person (491 again that day), 404 for no task. */
    static void TaskSrv_sendPrompt(Call c) {
        if (!TASKS.containsKey((Long) c.arg(0))) {
            c.ret = 404;
        } else if (!PROMPTED.add(c.arg(0) + "/" + c.uid() + "/" + java.time.LocalDate.now())) {
            c.ret = 491;
        }
    }

    /** A comment on the task (the app sends the task's id first), numbered; the task's comments are listed back in order. */
    static void TaskSrv_addTaskComment(Call c) {
        Comment comment = Wire.fill((Comment) c.arg(2));
        List<Comment> list = COMMENTS.computeIfAbsent((Long) c.arg(0), k -> new ArrayList<>());
        comment.setCommentId(COMMENT_IDS.incrementAndGet());
        list.add(comment);
        c.reply[0] = comment.getCommentId();
    }

    /** The comment of that id (the task's id first, its comment's third) deleted. */
    static void TaskSrv_delTaskComment(Call c) {
        List<Comment> list = COMMENTS.get((Long) c.arg(0));
        if (list != null) {
            list.removeIf(comment -> comment.getCommentId() == (Long) c.arg(2));
        }
    }

    /** Whether the user is among the people given (by uid). */
    private static boolean among(List<TaskUser> people, long uid) {
        for (TaskUser p : people) {
            if (p != null && String.valueOf(uid).equals(p.getUid())) {
                return true;
            }
        }
        return false;
    }

    /** The user's tasks of that status, newest first, as list rows (those the user is only told of: role 103). */
    static List<TaskOutline> outlines(long uid, int status) {
        List<TaskOutline> out = new ArrayList<>();
        for (Map.Entry<Long, TaskDetail> e : new java.util.TreeMap<>(TASKS).descendingMap().entrySet()) {
            TaskDetail task = e.getValue();
            List<TaskUser> working = new ArrayList<>(task.getMembers());
            working.add(task.getCreator());
            working.add(task.getCharger());
            boolean told = among(task.getNotifiers(), uid);
            if (task.getStatus() != status || !among(working, uid) && !told) {
                continue;
            }
            TaskOutline row = Wire.fill(new TaskOutline());
            row.setTaskId(e.getKey());
            row.setCreator(task.getCreator());
            row.setCharger(task.getCharger());
            row.setTaskInfo(task.getBaseInfo());
            row.setStatus(task.getStatus());
            row.setCommentCounts(COMMENTS.getOrDefault(e.getKey(), new ArrayList<>()).size());
            if (!among(working, uid)) {
                row.setRole(103);
            }
            out.add(row);
        }
        return out;
    }

    /** The user's tasks in progress. */
    @SuppressWarnings("unchecked")
    static void TaskSrv_getUnFinishedTask(Call c) {
        List<Object> out = (List<Object>) c.reply[0];
        out.clear();
        out.addAll(outlines(c.uid(), 0));
    }

    /** The user's finished tasks, all of them at once. */
    @SuppressWarnings("unchecked")
    static void TaskSrv_getFinishedTask(Call c) {
        List<Object> out = (List<Object>) c.reply[0];
        out.clear();
        out.addAll(outlines(c.uid(), 1));
        c.reply[1] = true;
    }

    /** The user's closed tasks (status 2), all of them at once. */
    @SuppressWarnings("unchecked")
    static void TaskSrv_getClosedTask(Call c) {
        List<Object> out = (List<Object>) c.reply[0];
        out.clear();
        out.addAll(outlines(c.uid(), 2));
        c.reply[1] = true;
    }

    /** The task's comments after the id asked (its third argument; 0 for the first), all of them at once. */
    @SuppressWarnings("unchecked")
    static void TaskSrv_getHistroyComment(Call c) {
        List<Object> out = (List<Object>) c.reply[0];
        out.clear();
        for (Comment comment : COMMENTS.getOrDefault((Long) c.arg(0), new ArrayList<>())) {
            if (comment.getCommentId() > (Long) c.arg(2)) {
                out.add(comment);
            }
        }
        c.reply[1] = true;
    }
}
