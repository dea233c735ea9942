/*
 * Turns a failure into an integer code and a user-facing message, and hands both to a
 * caller-supplied BiConsumer, with one static handler per feature area. Each handler first checks
 * for an AceException and looks up its server code in a per-feature switch, giving either a string
 * resource or a literal message. Codes it does not list fall through to the inherited
 * handleCommon, or to handleRoom in the check-in case. Other throwable types are reported with
 * code -1 and a network, database, timeout, missing-file or unknown-error message. No state is
 * shared: every message is read from ApplicationContext.getInstance() resources at call time, and
 * only handleActivity reports back, through its boolean result, whether it delivered anything.
 */
package com.belrebex.core.utils;

import android.text.TextUtils;

import com.annimon.stream.function.BiConsumer;
import com.belrebex.base.core.BaseErrorCodeHandler;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.component.ApplicationContext;
import com.belrebex.hwm.R;

import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;

import org.greenrobot.greendao.DaoException;

/**
 * Extends BaseErrorCodeHandler so the unqualified handleCommon calls below resolve to the
 * inherited static fallback; this class adds only feature-specific code tables in front of it.
 */
public class ErrorCodeUtil extends BaseErrorCodeHandler {

    /**
     * Builds a fresh ErrorHandler on each call whose only transform sends every throwable straight
     * to handleCommon, skipping all the per-feature tables in this class.
     */
    public static ErrorHandler commonHandler() {
        ErrorHandler result = new ErrorHandler();
        // The lambda returns true whatever handleCommon did with the throwable, so the
        // ErrorHandler always gets the same answer from this transform.
        result.addTransform((t, consumer) -> {
            handleCommon(t, consumer);
            return true;
        });
        return result;
    }

    /**
     * Only server code 511 gets its own literal message here; any other AceException code goes to
     * handleCommon. For example, code 511 delivers (511, literal text), while code 512 is decided
     * entirely by handleCommon.
     */
    public static void handleRolodex(Throwable t, BiConsumer<Integer, String> biConsumer) {
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case 511:
                    biConsumer.accept(e.getCode(), "分组重名，添加失败");
                    // Returns at once, so the default branch is not reached for 511; without it
                    // the switch would fall into handleCommon and the consumer would be called a
                    // second time.
                    return;
                default:
                    handleCommon(e, biConsumer);
            }
        } else if (t instanceof NetworkConnectionException) {
            // -1 stands in for the code because a connection failure carries no server code;
            // callers that branch on the code see -1 for every non-AceException case.
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else if (t instanceof DaoException) {
            // A greenDAO DaoException gets a hard-coded literal here, while later handlers such as
            // handleWage and handleVote use the database_error resource for the same exception
            // type.
            biConsumer.accept(-1, "数据库错误");
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Picks the login message in order of precedence: the exception's own message if it is
     * non-empty, then FrameworkUtils.getLoginMsg for the code, then handleCommon. For example,
     * code 3 with a null message and a non-empty lookup result delivers (3, that lookup text).
     */
    public static void handleLogin(Throwable t, BiConsumer<Integer, String> biConsumer) {
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            // TextUtils.isEmpty is true for both null and "", so a server message that is present
            // but blank is treated the same as one that is missing.
            if (!TextUtils.isEmpty(e.getMessage())) {
                biConsumer.accept(e.getCode(), e.getMessage());
            } else {
                // The lookup is used only when the exception has no message of its own; an empty
                // or null result moves on to handleCommon below.
                String msg = FrameworkUtils.getLoginMsg(e.getCode());
                if (!TextUtils.isEmpty(msg)) {
                    biConsumer.accept(e.getCode(), msg);
                } else {
                    handleCommon(e, biConsumer);
                }
            }
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else if (t instanceof DaoException) {
            biConsumer.accept(-1, "数据库错误");
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }

    }

    /**
     * Maps the visitor codes to messages from the uban resource class, while the network and
     * unknown-error texts below come from the hwm R; both are read through the same application
     * Resources.
     */
    public static void handleVisitor(Throwable t, BiConsumer<Integer, String> biConsumer) {
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case 1281:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.visit_code_error));
                    break;
                case 1282:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.visit_detail_error));
                    break;
                case 1283:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.visit_equip_add_failed));
                    break;
                // 12835 and 12834 are separate codes from 1283, because the switch matches exact
                // values, so 1283 and 12835 each get their own message.
                case 12835:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.visit_equip_add_repeat));
                    break;
                case 12834:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.visit_equip_delete_failed));
                    break;
                default:
                    handleCommon(e, biConsumer);
            }
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else if (t instanceof DaoException) {
            biConsumer.accept(-1, "数据库错误");
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }

    }

    //会议签到错误处理
    public static void handleRemindCode(Throwable t, BiConsumer<Integer, String> biConsumer) {
        // Meeting check-in codes. Only 1003, 1004, 1005, 1011, 1014 and 1015 are mapped here, and
        // every other code goes through handleRoom instead of straight to handleCommon. This
        // handler also checks DaoException before NetworkConnectionException, the reverse of most
        // other handlers.
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case 1003:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.resource_does_not_exist));
                    break;
                // 1004 and 1005 are answered here with option_not_allow and resource_overdue, so
                // handleRoom's own 1004 and 1005 meeting-room messages are never reached from this
                // entry point.
                case 1004:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.option_not_allow));
                    break;
                case 1005:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.resource_overdue));
                    break;
                case 1011:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meet_sign_code_error));
                    break;
                case 1014:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meet_sign_not_allow));
                    break;
                case 1015:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meet_sign_be_closed));
                    break;
                default:
                    // Unlisted codes take handleRoom's table next. For example, code 1310 is not
                    // in this switch, so it yields del_meeting_room_approving_error from
                    // handleRoom, and a code in neither table, such as 1500, ends at handleCommon.
                    handleRoom(e, biConsumer);
            }
        } else if (t instanceof DaoException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.database_error));
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    //小薪错误
    public static void handleWage(Throwable t, BiConsumer<Integer, String> biConsumer) {
        // Only the negative server code -8 is mapped. Because the switch compares exact values, -1
        // or any other negative code still reaches handleCommon.
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case -8:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.wage_no_exists));
                    break;
                default:
                    handleCommon(e, biConsumer);
            }
        } else if (t instanceof DaoException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.database_error));
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    //im错误
    public static void handleIm(Throwable t, BiConsumer<Integer, String> biConsumer) {
        // Looks up a resource id in the switch and sends it once after the switch, instead of
        // calling the consumer in every case; codes 604, 606 and 614 to 621 are not listed and go
        // to handleCommon.
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            // 0 is the value meaning no message was chosen; each listed case replaces it with a
            // resource id before the shared send below.
            int resId = 0;
            switch (e.getCode()) {
                case 600:
                    resId = R.string.GROUP_LOAD_FAIL;
                    break;
                case 601:
                    resId = R.string.GROUP_NOT_EXIST;
                    break;
                case 602:
                    resId = R.string.NOT_GROUP_MEMBER;
                    break;
                case 603:
                    resId = R.string.NOT_GROUP_CREATOR;
                    break;
                case 607:
                    resId = R.string.GROUP_HAD_JOINED;
                    break;
                case 608:
                    resId = R.string.NOT_FIND_CREATOR;
                    break;
                case 609:
                    resId = R.string.NO_MEMBER_OUTOF_GROUP;
                    break;
                case 610:
                    resId = R.string.NOT_FIND_MEMBER_DATA;
                    break;
                case 611:
                    resId = R.string.GROUP_MEMBER_NUM_OUT;
                    break;
                case 612:
                    resId = R.string.OPERATION_NO_AUTHORITY;
                    break;
                case 613:
                    resId = R.string.CREATOR_HAD_SECURITY;
                    break;
                case 622:
                    resId = R.string.GROUP_MSG_FIND_NO_MSG;
                    break;
                case 623:
                    resId = R.string.GROUP_MSG_NOT_NEEDFEEDBACK;
                    break;
                case 624:
                    resId = R.string.GROUP_MSG_NOT_IN_UNREADLIST;
                    break;
                case 625:
                    resId = R.string.GROUP_MSG_PARAM_FAIL;
                    break;
                case 626:
                    resId = R.string.GROUP_MSG_NO_RECORD;
                    break;
                case 627:
                    resId = R.string.GROUP_MSG_MSGID_FAIL;
                    break;
                case 628:
                    resId = R.string.GROUP_MSG_NOT_SENDER;
                    break;
                case 632:
                    resId = R.string.GROUP_NOT_FIND_DATA;
                    break;
                case 605:
                    resId = R.string.JOIN_INVALID_TOKEN;
                    break;
                default:
                    // The early return is needed because resId is still 0 here; it keeps control
                    // away from the send below, so handleCommon is the only one to report unlisted
                    // codes.
                    handleCommon(e, biConsumer);
                    return;
            }
            // The consumer is called only when a case above has set a resource id.
            if (resId != 0) {
                biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(resId));
            }
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Team schedule codes. The same number can mean different things in different handlers: 1003
     * here gives teamremind_no_team, but handleRemindCode gives resource_does_not_exist and
     * handleCloudDisk gives a folder message. Callers must therefore choose the handler that
     * matches the request that failed.
     */
    public static void handleTeamSchedule(Throwable t, BiConsumer<Integer, String> biConsumer) {
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case 1003:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.teamremind_no_team));
                    break;
                case 1008:
                    // 1008 gets a hard-coded literal instead of a resource string, unlike its
                    // neighbouring cases.
                    biConsumer.accept(e.getCode(), "不允许");
                    break;
                case 1009:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.teamremind_create_check_clash));
                    break;
                default:
                    handleCommon(e, biConsumer);
            }
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Frequent-contact codes. 500 maps to frequent_max_hint; 501 and 502 share one literal message
     * through the fall-through, and everything else goes to handleCommon.
     */
    public static void handleFrequentCode(Throwable t, BiConsumer<Integer, String> biConsumer) {
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case 500:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.frequent_max_hint));
                    break;
                case 501:
                case 502:
                    biConsumer.accept(e.getCode(), "uid 找不到");
                    break;
                default:
                    handleCommon(e, biConsumer);
            }
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else if (t instanceof SocketTimeoutException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.RET_TIMEOUT));
        } else if (t instanceof FileNotFoundException) {
            biConsumer.accept(-1, "文件不存在");
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Cloud-disk codes 1001 to 1020, except 1011, each map to a fixed literal message. Unlisted
     * codes prefer the server's own text.
     */
    public static void handleCloudDisk(Throwable t, BiConsumer<Integer, String> biConsumer) {
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case 1001:
                    biConsumer.accept(e.getCode(), "文件已不存在，操作失败");
                    break;
                case 1002:
                    biConsumer.accept(e.getCode(), "被敏感词过滤");
                    break;
                case 1003:
                    biConsumer.accept(e.getCode(), "文件夹不存在");
                    break;
                case 1004:
                    biConsumer.accept(e.getCode(), "目标文件夹不存在");
                    break;
                case 1005:
                    biConsumer.accept(e.getCode(), "对不起，您的云盘存储容量已达上限，无法继续上传文件");
                    break;
                case 1006:
                    biConsumer.accept(e.getCode(), "文件名已存在");
                    break;
                case 1007:
                    biConsumer.accept(e.getCode(), "没有找到对应的分组");
                    break;
                case 1008:
                    biConsumer.accept(e.getCode(), "无权查看此文件");
                    break;
                case 1009:
                    biConsumer.accept(e.getCode(), "新建共享文件夹已达上限");
                    break;
                case 1010:
                    biConsumer.accept(e.getCode(), "不能移动到所选的文件夹下");
                    break;
                case 1012:
                    biConsumer.accept(e.getCode(), "对不起，您所在单位的云盘容量已达上限，请联系管理员清理或扩充容量");
                    break;
                case 1013:
                    biConsumer.accept(e.getCode(), "上传文件大小过大");
                    break;
                case 1014:
                    biConsumer.accept(e.getCode(), "文件大小超过限制，无法预览");
                    break;
                case 1015:
                    biConsumer.accept(e.getCode(), "该文件不支持预览");
                    break;
                case 1016:
                    biConsumer.accept(e.getCode(), "预览文件正在生成中");
                    break;
                case 1017:
                    biConsumer.accept(e.getCode(), "安全模式不允许下载");
                    break;
                case 1018:
                    biConsumer.accept(e.getCode(), "请求数据有误");
                    break;
                case 1019:
                    biConsumer.accept(e.getCode(), "数据超出有效期");
                    break;
                case 1020:
                    biConsumer.accept(e.getCode(), "选择已达上限");
                    break;
                default:
                    // An unlisted code with a server message is reported with -1, not its own
                    // code. For example, AceException(1011, "x") delivers (-1, "x"); only when the
                    // message is null or "" does handleCommon decide the pair.
                    if (!TextUtils.isEmpty(t.getMessage())) {
                        biConsumer.accept(-1, t.getMessage());
                    } else {
                        handleCommon(e, biConsumer);
                    }
            }
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else if (t instanceof SocketTimeoutException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.RET_TIMEOUT));
        } else if (t instanceof FileNotFoundException) {
            // A FileNotFoundException that is not an AceException gets a fixed literal with code
            // -1; its own message is not used.
            biConsumer.accept(-1, "文件不存在");
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }

    }

    /**
     * Vote codes 600 and 601 are the same numbers that handleIm maps to group messages, so the
     * same AceException reads differently depending on which handler receives it.
     */
    public static void handleVote(Throwable t, BiConsumer<Integer, String> biConsumer) {
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case 600:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.NOT_WITHIN_THE_SCOPE));
                    break;
                case 601:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.VOTE_DOES_NOT_EXIST));
                    break;
                default:
                    handleCommon(e, biConsumer);
            }
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else if (t instanceof DaoException) {
            // Unlike handleRolodex, handleLogin and handleVisitor, database failures here use the
            // database_error resource instead of a literal.
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.database_error));
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Meeting-room codes. It is also the fallback for handleRemindCode, so changing a case here
     * changes the messages for check-in codes that handleRemindCode does not list.
     */
    public static void handleRoom(Throwable t, BiConsumer<Integer, String> biConsumer) {
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case 910:
                    // 910 and 1304 both deliver no_permission, each with its own code, so callers
                    // can still tell the two apart by the integer.
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.no_permission));
                    break;
                case 1004:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meeting_room_delete_fail));
                    break;
                case 1005:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meeting_room_apply_fail));
                    break;
                case 1006:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meeting_room_old_version));
                    break;
                case 1007:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meeting_room_over_limit));
                    break;
                case 1302:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meeting_room_does_not_exist));
                    break;
                case 1303:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meeting_room_book_does_not_exist));
                    break;
                case 1304:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.no_permission));
                    break;
                case 1305:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meeting_room_book_time_clash));
                    break;
                case 1306:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meeting_room_book_time_limet));
                    break;
                case 1309:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.meeting_room_reason_error));
                    break;
                case 1310:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.del_meeting_room_approving_error));
                    break;
                default:
                    handleCommon(e, biConsumer);
            }
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else if (t instanceof DaoException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.database_error));
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Circle codes 1022 and 1024 to 1026 are mapped. 1023, the number in between, is not listed
     * and reaches handleCommon.
     */
    public static void handleCircle(Throwable t, BiConsumer<Integer, String> biConsumer) {
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case 1022:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.circle_forbid_over_limit));
                    break;
                case 1024:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.circle_forbid_speak));
                    break;
                case 1025:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.circle_content_forbid));
                    break;
                case 1026:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.circle_content_deleted));
                    break;
                default:
                    handleCommon(e, biConsumer);
            }
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else if (t instanceof DaoException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.database_error));
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * Admin errors favour the server's own message. Only code -1 gets a special fallback to
     * server_error; for any other code an empty message defers to handleCommon.
     */
    public static void handleAdminError(Throwable t, BiConsumer<Integer, String> biConsumer) {
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case -1:
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        // The code passed here is the literal -1, which equals e.getCode() in this
                        // case, so callers see the same pair either way.
                        biConsumer.accept(-1, e.getMessage());
                    } else {
                        // Used when a -1 error has a null or empty message; for example
                        // AceException(-1, "") delivers (-1, server_error).
                        biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(R.string.server_error));
                    }
                    break;
                default:
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        // Any other code with a non-empty message is passed through unchanged, for
                        // example (700, "denied") delivers exactly that pair.
                        biConsumer.accept(e.getCode(), e.getMessage());
                    } else {
                        handleCommon(e, biConsumer);
                    }
            }
        } else if (t instanceof NetworkConnectionException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.net_error));
        } else if (t instanceof DaoException) {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.database_error));
        } else {
            biConsumer.accept(-1, ApplicationContext.getInstance().getResources().getString(R.string.unknown_error));
        }
    }

    /**
     * 活动种子化错误处理
     *
     * @return true 已处理, false没有处理
     */
    public static boolean handleActivity(Throwable t, BiConsumer<Integer, String> biConsumer) {
        // Differs from the other handlers: a non-AceException, or a code outside the listed set
        // (401, 406 and 414 among them), calls nothing and falls through to return false, so the
        // caller must supply its own fallback. 407 and 408 share the activity_error_no_previlige
        // message.
        if (t instanceof AceException) {
            AceException e = (AceException) t;
            switch (e.getCode()) {
                case 400:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_user_not_login));
                    return true;
                case 402:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_time));
                    return true;
                case 403:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_not_exist));
                    return true;
                case 404:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_modify_invalid_time));
                    return true;
                case 405:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_mod_count));
                    return true;
                case 407:
                case 408:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_no_previlige));
                    return true;
                case 409:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_limit_reg_count));
                    return true;
                case 410:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_over_deadline));
                    return true;
                case 411:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_limit_times));
                    return true;
                case 412:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_limit_sign_close));
                    return true;
                case 413:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_limit_sign_not_begin));
                    return true;
                case 415:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_sign_invalid));
                    return true;
                case 416:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_sign_nor_reg));
                    return true;
                case 417:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_comment_not_found));
                    return true;
                case 418:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_del_comment_no_previlige));
                    return true;
                case 419:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_no_members));
                    return true;
                case 420:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_sign_activity_canceled));
                    return true;
                case 421:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_del_activity_type));
                    return true;
                case 422:
                    biConsumer.accept(e.getCode(), ApplicationContext.getInstance().getResources().getString(com.belrebex.uban.R.string.activity_error_sign_activity_invalid));
                    return true;
            }
        }
        // Reached for every throwable this method did not report; the consumer has not been
        // called, so a false result means no message was delivered.
        return false;
    }


    /**
     * Error callback taking the code as an int; it is handed to the handlers as their BiConsumer.
     */
    public interface IgnoreActionNetListener extends BiConsumer<Integer, String> {
        /**
         * Receives the code as a primitive int, so implementers get the same value the handlers
         * passed to accept without dealing with boxing.
         */
        void excute(int code, String msg);

        /**
         * Bridges BiConsumer.accept to excute, so an implementation can be passed to any handler
         * above. The Integer is unboxed on the way, so a null code would throw
         * NullPointerException before excute runs.
         */
        @Override
        default void accept(Integer code, String msg) {
            excute(code, msg);
        }
    }
}
