/*
 * Shared string keys, intent actions and integer codes for the mini app SDK; as interface fields
 * they are implicitly public static final constants. MiniAppStartManager uses APP_MINI_ACTION as
 * the action of every launch intent it builds.
 */
package com.belrebex.minisinglesdk.config;

public interface Constants {

    String APP_CACHE_PATH = "app_cache_path_";
    String APP_VERSION = "app_version_";
    String APP_SDK_CACHE_PATH = "app_sdk_cache_path_";
    String APP_SDK_VERSION = "app_sdk_version_";
    String APP_ICON_IN_DESK = "icon_in_desk";
    String DOWN_LOAD_TIME_MINI_APP = "down_load_time_mini_app";
    String ONLINE_MINI_APP = "online_source_mini_app";
    String CURRENT_OPEN_MINI_APP = "current_open_mini_app";
    String CSS_MINI_APP = "css_mini_app";
    String FLOAT_MINI_APP = "float_mini_app";
    String ACCESS_TOKEN = "access_token";
    String ACCESS_TOKEN_TIME = "access_token_time";
    String APP_MINI_POP_ACTION_TYPE = "mini_action_type";//小程序小组件弹出框

    //SDK埋点相关表述
    String MINI_LOAD_SOURCE_TIME = "mini_load_source_time";
    String MINI_ONCREATE_TIME = "mini_create_time";

    //SDK内部action跳转
    String ACTION_FEEDBACK = "feedbackAction";
    String ACTION_EVALUATE = "evaluateAction";
    String ACTION_SHARE = "shareAction";
    String ACTION_ABOUT = "showAboutAction";
    String ACTION_SHORTCUT = "addShortcutAction";
    String ACTION_SUSPENDA = "suspendAction";
    String ACTION_REFRSH = "reenterAction";

    String APP_RELEVANCE_IDS = "app_relevance_ids";

    String APP_MINI_ACTION = "com.belrebex.startMiniApp";
    /**
     * A distinct action from APP_MINI_ACTION; openInDeskMiniApp relaunches desktop entries under
     * APP_MINI_ACTION while copying the incoming extras.
     */
    String APP_IN_DESK_MINI_ACTION = "com.belrebex.in_desk_startMiniApp";

    String LOG_TAG = "SHINE_MO";

    //MiniPopAction
    int INDEXT_PERFORM = 0;
    int INDEXT_EVALUATION = 1;
    int INDEXT_FEEDBACK = 2;
    int INDEXT_ABOUT = 3;
    int INDEXT_ADD_DESK_PERMISSION = 4;

    int TYPE_ORTHER_CUSTOM = -1;

    int TYPE_ADD_INDESK_RESULT = 5;
    int TYPE_ADD_INDESK = 6;
    int TYPE_REFRESH = 7;
    int TYPE_SHARE = 8;

    String SCHEMA_NEW = "native";
    String SCHEMA_PERFORMANCE = "performance";

}
