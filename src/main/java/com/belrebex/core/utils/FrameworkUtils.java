/*
 * Turns numeric result codes from server calls into localized message text and reports failures to
 * an ApiCallback. Each boolean handle method returns true for code 0 and leaves the callback
 * alone. For any other code it first asks handlerCommonCode for a message shared by all domains,
 * then tries its own switch of domain codes, and finally falls back to common_error. It then posts
 * that text through callback and returns false. getLoginMsg and handleVoteCode only return text.
 * Code 100 in the shared lookup also shuts down the connection and starts a quick login, so any
 * handle method that sees it restarts the session.
 */
package com.belrebex.core.utils;

import android.content.res.Resources;

import com.belrebex.base.component.aace.ConnectHolder;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;

public class FrameworkUtils {
    public static final int LIMIT_SIZE = 20;

    /**
     * Resolves a login result code to message text in three tiers: the shared lookup, then the
     * login switch below, then common_error. For example, -90001 is caught by the shared lookup
     * and yields RET_TIMEOUT, 308 and 329 both yield LOGIN_PWD_ERROR, and 305 reaches the default
     * and yields common_error. Code 0 matches nothing here, so it also yields common_error text;
     * callers check for 0 first.
     */
    public static String getLoginMsg(int errorCode) {
        Resources resources = ApplicationContext.getInstance().getResources();
        int str = 0;
        // A nonzero result means the shared lookup matched. Zero works as the no-match marker
        // because generated resource ids are never 0.
        int resId = handlerCommonCode(errorCode, "(5)");
        if (resId != 0) {
            str = resId;
        } else {
            switch (errorCode) {
                case 301 /*301*/:
                    str = R.string.LOGIN_NO_USER_OR_NOT_ALLOW;
                    break;
                case 303 /*303*/:
                    str = R.string.LOGIN_CHECKCODE_ERROR;
                    break;
                case 304 /*304*/:
                    str = R.string.LOGIN_CHECKCODE_TIMEOUT;
                    break;
                case 306 /*306*/:
                    str = R.string.LOGIN_USERID_EMPTY;
                    break;
                case 307 /*307*/:
                    str = R.string.LOGIN_OLD_PWD_ERROR;
                    break;
                case 308 /*308*/:
                case 329 /*329*/:
                    str = R.string.LOGIN_PWD_ERROR;
                    break;
                case 309 /*309*/:
                    str = R.string.LOGIN_TOKEN_ERROR;
                    break;
                case 310 /*310*/:
                    str = R.string.LOGIN_TOKEN_TIMEOUT;
                    break;
                case 313 /*313*/:
                    str = R.string.LOGIN_SENDSMS_ERROR;
                    break;
                case 314 /*314*/:
                    str = R.string.LOGIN_PASSWD_EMPTY;
                    break;
                case 315 /*315*/:
                    str = R.string.LOGIN_NO_VALID_LICENSE;
                    break;
                case 316 /*316*/:
                    str = R.string.LOGIN_NEED_UPDATE;
                    break;
                case 319 /*319*/:
                case 322 /*322*/:
                    str = R.string.LOGIN_TWODIMENSIONCODE_TOEKN_TIMEOUT;
                    break;
                case 327 /*327*/:
                    str = R.string.LOGIN_USER_NOT_SET_PASSWD;
                    break;
                case 328 /*328*/:
                    str = R.string.LOGIN_NO_PRIVILEGE;
                    break;
                case 330 /*330*/:
                    str = R.string.LOGIN_CHECKCODE_TOO_FREQENCE;
                    break;
                case 331 /*331*/:
                    str = R.string.LOGIN_NOT_ALLOW_LOGIN_WEB;
                    break;
                default:
                    str = R.string.common_error;
                    break;
            }
        }
        // By this point str always holds a real resource id, either from the shared lookup or from
        // a switch branch including the default.
        return resources.getString(str);
    }

    /**
     * Success check for login calls. A 0 code returns true with no callback. Any other code posts
     * the getLoginMsg text to onException and returns false so the caller can stop.
     */
    public static boolean handleLoginCode(int errorCode, ApiCallback callback) {
        if (errorCode == 0) {
            return true;
        }
        callback(errorCode, getLoginMsg(errorCode), callback);
        return false;
    }

    public static boolean handleOpenAccount(int errorCode, ApiCallback callback) {
        if (errorCode == 0) {
            return true;
        }
        Resources resources = ApplicationContext.getInstance().getResources();
        int str = 0;
        // The switch below has only a default, so any code the shared lookup does not match
        // reports common_error.
        int resId = handlerCommonCode(errorCode, "(12)");
        if (resId != 0) {
            str = resId;
        } else {
            switch (errorCode) {
                default:
                    str = R.string.common_error;
                    break;
            }
        }
        callback(errorCode, resources.getString(str), callback);
        return false;
    }

    /**
     * Contact variant of the same pattern, with its own messages for 500, 501, 700, 701 and 704.
     * The same numbers mean different things in handleFriendCode, so each domain keeps its own
     * table after the shared codes.
     */
    public static boolean handleContactCode(int errorCode, ApiCallback callback) {
        if (errorCode == 0) {
            return true;
        }
        Resources resources = ApplicationContext.getInstance().getResources();
        int str = 0;
        int resId = handlerCommonCode(errorCode, "(2)");
        if (resId != 0) {
            str = resId;
        } else {
            switch (errorCode) {
                case 500 /*500*/:
                    str = R.string.CONTACTS_USER_FULL;
                    break;
                case 501 /*501*/:
                    str = R.string.NO_USER_ID;
                    break;
                case 700 /*700*/:
                    str = R.string.SERVER_ERROR;
                    break;
                case 701 /*701*/:
                    str = R.string.PARAM_ERROR;
                    break;
                case 704 /*704*/:
                    str = R.string.NO_RESOURCE;
                    break;
                default:
                    str = R.string.common_error;
                    break;
            }
        }
        callback(errorCode, resources.getString(str), callback);
        return false;
    }

    /**
     * Group and IM variant, covering codes 600 to 632 with gaps. Unlisted codes inside that range,
     * such as 604, fall to common_error.
     */
    public static boolean handleIMCode(int errorCode, ApiCallback callback) {
        if (errorCode == 0) {
            return true;
        }
        Resources resources = ApplicationContext.getInstance().getResources();
        int str = 0;
        int resId = handlerCommonCode(errorCode, "(4)");
        if (resId != 0) {
            str = resId;
        } else {
            switch (errorCode) {
                case 600 /*600*/:
                    str = R.string.GROUP_LOAD_FAIL;
                    break;
                case 601 /*601*/:
                    str = R.string.GROUP_NOT_EXIST;
                    break;
                case 602 /*602*/:
                    str = R.string.NOT_GROUP_MEMBER;
                    break;
                case 603 /*603*/:
                    str = R.string.NOT_GROUP_CREATOR;
                    break;
                case 605 /*605*/:
                    str = R.string.JOIN_INVALID_TOKEN;
                    break;
                case 607 /*607*/:
                    str = R.string.GROUP_HAD_JOINED;
                    break;
                case 608 /*608*/:
                    str = R.string.NOT_FIND_CREATOR;
                    break;
                case 609 /*609*/:
                    str = R.string.NO_MEMBER_OUTOF_GROUP;
                    break;
                case 610 /*610*/:
                    str = R.string.NOT_FIND_MEMBER_DATA;
                    break;
                case 611 /*611*/:
                    str = R.string.GROUP_MEMBER_NUM_OUT;
                    break;
                case 612 /*612*/:
                    str = R.string.OPERATION_NO_AUTHORITY;
                    break;
                case 613 /*613*/:
                    str = R.string.CREATOR_HAD_SECURITY;
                    break;
                case 622 /*622*/:
                    str = R.string.GROUP_MSG_FIND_NO_MSG;
                    break;
                case 623 /*623*/:
                    str = R.string.GROUP_MSG_NOT_NEEDFEEDBACK;
                    break;
                case 624 /*624*/:
                    str = R.string.GROUP_MSG_NOT_IN_UNREADLIST;
                    break;
                case 625 /*625*/:
                    str = R.string.GROUP_MSG_PARAM_FAIL;
                    break;
                case 626 /*626*/:
                    str = R.string.GROUP_MSG_NO_RECORD;
                    break;
                case 627 /*627*/:
                    str = R.string.GROUP_MSG_MSGID_FAIL;
                    break;
                case 628 /*628*/:
                    str = R.string.GROUP_MSG_NOT_SENDER;
                    break;
                case 631 /*631*/:
                    str = R.string.GROUP_VERSION_ERR;
                    break;
                case 632 /*632*/:
                    str = R.string.GROUP_NOT_FIND_DATA;
                    break;
                default:
                    str = R.string.common_error;
                    break;
            }
        }
        callback(errorCode, resources.getString(str), callback);
        return false;
    }

    /**
     * Unlike the handle methods, this skips the shared lookup and posts nothing. Any code other
     * than 600 or 601, including 0, returns the server_error text loaded first. Here 600 and 601
     * map to different strings than in handleIMCode.
     */
    public static String handleVoteCode(int code) {
        String str = ApplicationContext.getInstance().getResources().getString(R.string.server_error);
        switch (code) {
            case 600 /*600*/:
                str = ApplicationContext.getInstance().getResources().getString(R.string.NOT_WITHIN_THE_SCOPE);
                break;
            case 601 /*601*/:
                str = ApplicationContext.getInstance().getResources().getString(R.string.VOTE_DOES_NOT_EXIST);
                break;
        }
        return str;
    }

    /**
     * Friend variant. For example, 500 yields FRIENDE_NON_REG_USER, -90002 yields RET_DISCONN
     * through the shared lookup, and 100 also triggers the reconnect side effect.
     */
    public static boolean handleFriendCode(int code, ApiCallback callback) {
        if (code == 0) {
            return true;
        }
        Resources resources = ApplicationContext.getInstance().getResources();
        int str = 0;
        int resId = handlerCommonCode(code, "(11)");
        if (resId != 0) {
            str = resId;
        } else {
            switch (code) {
                case 500 /*500*/:
                    str = R.string.FRIENDE_NON_REG_USER;
                    break;
                case 501 /*501*/:
                    str = R.string.FRIENDE_NOT_IN_REQUSET_DATA;
                    break;
                default:
                    str = R.string.common_error;
                    break;
            }
        }
        callback(code, resources.getString(str), callback);
        return false;
    }

    /**
     * Maps the codes shared by every domain to a string id, or returns 0 so the caller uses its
     * own table. The outer switch handles -90100 and -90099, and its default runs the inner switch
     * for -90008 through -90001 and 100.
     */
    private static int handlerCommonCode(int errorCode, String code) {
        switch (errorCode) {
            case -90100 /*-90100*/:
                return R.string.RET_UNUSE;
            case -90099 /*-90099*/:
                return R.string.RET_UNKNOWN;
            default:
                switch (errorCode) {
                    case -90008 /*-90008*/:
                        return R.string.RET_FAILURE;
                    case -90007 /*-90007*/:
                        return R.string.RET_NOSERVER;
                    case -90006 /*-90006*/:
                        return R.string.RET_INVALID;
                    case -90005 /*-90005*/:
                        return R.string.RET_NORESPONSE;
                    case -90004 /*-90004*/:
                        return R.string.RET_NOMATHOD;
                    case -90003 /*-90003*/:
                        return R.string.RET_NOINTERFACE;
                    case -90002 /*-90002*/:
                        return R.string.RET_DISCONN;
                    case -90001 /*-90001*/:
                        return R.string.RET_TIMEOUT;
                    case 100 /*100*/:
                        // This case has side effects beyond the lookup. The connection is shut
                        // down and a quick login is started before the disconnect message is
                        // returned, and this happens each time code 100 reaches any handle method.
                        ConnectHolder.get().shutdownConnect();
                        AccountManager.getInstance().quickLogin();
                        return R.string.RET_DISCONN;
                    default:
                        return 0;
                }
        }
    }

    private static final void callback(int retCode, String msg, ApiCallback callback) {
        // Runs the report on the handler from Freeza rather than on the caller's thread. The null
        // check sits inside the Runnable, so a null callback still posts a task that does nothing.
        Freeza.getInstance().getHandler().post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.onException(retCode, msg);
                }
            }
        });
    }
}
