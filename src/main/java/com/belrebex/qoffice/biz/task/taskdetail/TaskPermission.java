/*
 * Decides which task operations the signed-in user may perform. getRole compares the user id with
 * the task's creator and charger uids and its member list to pick a role code. hasPermission then
 * looks the operation code up in that role's fixed set; a user who is both creator and charger
 * gets the union of both sets. The notifier role has no set, so it is refused every operation, and
 * any refusal can show a toast. hasTask reuses getRole to tell whether the user takes part in the
 * task.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.SimpleTaskVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.uban.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 任务权限
 */
public class TaskPermission {

    /**
     * Role codes returned by getRole. Only the first four map to permission sets in hasPermission.
     */
    public static final int CREATOR = 1;
    public static final int CHARGER = 2;
    public static final int CREATOR_AND_CHARGER = 3;
    public static final int MEMBERS = 4;
    public static final int NOTIFIERS = 5;

    /**
     * Operation codes looked up in the sets below. OP_ADD_MEMBERS, OP_DELETE_ATTACHMENT and
     * OP_ADD_SUB_TASK are in no set, so hasPermission refuses them for every role.
     */
    public static final int OP_STAR = 1;
    public static final int OP_MODIFY_CONTENT = 2;
    public static final int OP_MODIFY_PROGRESS = 3;
    public static final int OP_DELETE_TASK = 4;
    public static final int OP_MODIFY_CHARGER = 5;   //转移负责人
    public static final int OP_ADD_MEMBERS = 6;
    public static final int OP_DELETE_MEMBERS = 7;
    public static final int OP_MODIFY_REMIND_TYPE = 8;
    public static final int OP_MODIFY_REMIND_TIME = 9;
    public static final int OP_CLOSE_REMIND = 10;
    public static final int OP_MODIFY_DEADLINE = 11;
    public static final int OP_DELETE_COMMENT = 12;   //删除评论
    public static final int OP_DELETE_ATTACHMENT = 13;
    public static final int OP_CREATE_GROUP = 14;     //创建讨论组
    public static final int OP_COMPLETE_TASK = 15;
    public static final int OP_ADD_SUB_TASK = 16;  //添加子任务
    public static final int OP_PROMPT = 17;    //任务催办
    public static final int OP_MODIFY_MEMBERS = 18; //修改成员
    public static final int OP_CLOSE_TASK = 19;     //关闭任务
    public static final int OP_MODIFY_NOTIFIERS = 20; //修改通知人

    /**
     * Same value as the private error constant in TaskDetailPresenter.
     */
    public final static int ERROR_NOT_TASK_MEMBERS = 1000;

    /**
     * 创建人权限
     */
    public static final Set<Integer> creatorPermission = new HashSet<Integer>() {
        {
            // Star, content, delete task, charger transfer and deadline appear only in the creator
            // set; the creator lacks OP_MODIFY_PROGRESS.
            add(OP_STAR);
            add(OP_MODIFY_CONTENT);
            add(OP_DELETE_TASK);
            add(OP_MODIFY_CHARGER);
            add(OP_MODIFY_MEMBERS);
            add(OP_MODIFY_NOTIFIERS);
            add(OP_DELETE_MEMBERS);
            add(OP_MODIFY_REMIND_TYPE);
            add(OP_MODIFY_REMIND_TIME);
            add(OP_CLOSE_REMIND);
            add(OP_MODIFY_DEADLINE);
            add(OP_DELETE_COMMENT);
            add(OP_CREATE_GROUP);
            add(OP_COMPLETE_TASK);
            add(OP_PROMPT);
            add(OP_CLOSE_TASK);
        }
    };

    /**
     * 负责人权限
     */
    public static final Set<Integer> chargerPermission = new HashSet<Integer>() {
        {
            // OP_MODIFY_PROGRESS is granted only through this set, so a creator gets it only when
            // also the charger.
            add(OP_MODIFY_PROGRESS);
            add(OP_DELETE_MEMBERS);
            add(OP_MODIFY_REMIND_TYPE);
            add(OP_MODIFY_REMIND_TIME);
            add(OP_CLOSE_REMIND);
            add(OP_DELETE_COMMENT);
            add(OP_CREATE_GROUP);
            add(OP_COMPLETE_TASK);
            add(OP_PROMPT);
            add(OP_MODIFY_MEMBERS);
            add(OP_MODIFY_NOTIFIERS);
            add(OP_CLOSE_TASK);

        }
    };

    /**
     * 成员权限
     */
    public static final Set<Integer> membersPermission = new HashSet<Integer>() {
        {
            // Members may edit only the member and notifier lists. Both operations are also in the
            // creator and charger sets, so every role except notifiers has them.
            add(OP_MODIFY_MEMBERS);
            add(OP_MODIFY_NOTIFIERS);
        }
    };


    /**
     * Only the charger and creator are copied over, so members are not known to the role check
     * on this path.
     */
    public static boolean hasPermission(int permission,SimpleTaskVO taskVO,boolean showToast){
        TaskVO task=new TaskVO();
        task.setCharger(taskVO.getCharger());
        task.setCreator(taskVO.getCreator());
       return hasPermission(permission,task,showToast);
    }

    public static boolean hasPermission(int permission, TaskVO taskVO, boolean showToast) {

        // Each known role returns true on a hit and breaks on a miss to the refusal below. Only
        // other codes, NOTIFIERS included, are refused in the default branch. Example: a creator
        // asking for OP_MODIFY_PROGRESS misses creatorPermission and is refused, while
        // CREATOR_AND_CHARGER gets it from chargerPermission.
        switch (getRole(taskVO)) {
            case TaskPermission.CREATOR:
                if (creatorPermission.contains(permission)) {
                    return true;
                }
                break;
            case TaskPermission.CHARGER:
                if (chargerPermission.contains(permission)) {
                    return true;
                }
                break;
            case TaskPermission.CREATOR_AND_CHARGER:
                if (creatorPermission.contains(permission) || chargerPermission.contains(permission)) {
                    return true;
                }
                break;
            case TaskPermission.MEMBERS:
                if (membersPermission.contains(permission)) {
                    return true;
                }
                break;
            default:
                if (showToast) {
                    ToastUtil.show(ApplicationContext.getInstance(), R.string.no_permission);
                }
                return false;
        }
        if (showToast) {
            ToastUtil.show(ApplicationContext.getInstance(), R.string.no_permission);
        }
        return false;
    }

    /**
     * Compares the current user id with the creator and charger uids; a missing person counts as
     * the empty string. Other users found among the members are MEMBERS, the rest NOTIFIERS.
     */
    public static int getRole(TaskVO taskVO) {
        // The user id is the receiver of equals below, so it must not be null.
        String uid = AccountManager.getInstance().getUserId();
        String creator = "";
        String charger = "";
        TaskUserVO creatorVO = taskVO.getCreator();
        TaskUserVO chargerVO = taskVO.getCharger();
        if (creatorVO != null) {
            creator = creatorVO.getUid();
        }
        if (chargerVO != null) {
            charger = chargerVO.getUid();
        }
        // The creator is checked first, so a user who is both creator and charger gets the
        // combined code, and CHARGER is returned only to a non-creator.
        if (uid.equals(creator)) {
            if (uid.equals(charger)) {
                return CREATOR_AND_CHARGER;
            } else {
                return CREATOR;
            }
        } else if (uid.equals(charger)) {
            return CHARGER;
        } else {
            List<TaskUserVO> members = taskVO.getMembers();
            // Membership is found through TaskUserVO equality against a new TaskUserVO built from
            // the uid alone.
            if (members != null && members.contains(new TaskUserVO(uid))) {
                return MEMBERS;
            }
            return NOTIFIERS;
        }
    }


    /**
     * 我是否参加该任务
     */
    public static boolean hasTask(TaskVO taskVO) {
        // Creator, charger and members always count as taking part; any other user counts only
        // if found among the notifiers.
        if (getRole(taskVO) == NOTIFIERS) {
            List<TaskUserVO> notifiers = taskVO.getNotifiers();
            // A null notifier list counts as not taking part; the lookup matches the member check
            // in getRole.
            return notifiers != null && notifiers.contains(new TaskUserVO(AccountManager.getInstance().getUserId()));
        }
        return true;
    }
}
