/*
 * Lists persisted user settings, each pairing a storage key with a typed default value wrapped in
 * DefaultDataModel and a Chinese description. Callers read the key and one of the typed default
 * getters, which cast the stored default to int, boolean or String. Two defaults depend on the
 * device: high-resolution-first follows hardware encoder support reported by the native SDK, and
 * beauty is on only when the device performance level equals 2. Both are computed once when the
 * enum class is initialised, so they stay fixed for the life of the process.
 */
package com.huawei.hwmbiz.setting;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.DevicePerformanceLevelUtil;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.model.result.HardwareAccelerateCap;

public enum DBConfigItem {
    // 普通设置
    IS_OPEN_SHOCK("isOpenShock", new DefaultDataModel<>(false), "来电振动开关"),
    IS_CALL_COMMING_RING("isCallCommingRing", new DefaultDataModel<>(true), "来电铃声开关"),
    IS_AUTO_ACCEPT("isAutoAcceptConf", new DefaultDataModel<>(false), "自动接听开关"),
    IS_HOWL_AUTO_MUTE("enableDeviceHowlDetection", new DefaultDataModel<>(true), "啸叫自动静音开关"),
    /**
     * Evaluated during enum initialisation by querying the native device manager; false when no
     * capability info is returned.
     */
    IS_HIGH_RESOLUTION_FIRST("HighResolutionFirstV1", new DefaultDataModel<>(isSupportHardwareAccelerate()), "高清视频优先"),
    IS_AUTO_COLLECTION_LOG("is_auto_collection_log", new DefaultDataModel<>(true), "自动收集日志授权（企业级）"),
    IS_AUTO_COLLECTION_LOG_USER("is_auto_collection_log_user", new DefaultDataModel<>(true), "自动收集日志授权（用户级）"),
    HAS_SERVER_COLLECTED_LOG("has_server_collected_log", new DefaultDataModel<>(true), "服务器是否收集过日志"),
    /**
     * Integer default, so it must be read with getDefaultInt.
     */
    AUTO_START_SKIP_TIMES("auto_start_skip_times", new DefaultDataModel<>(0), ""),
    HAS_AUTO_START_SET("has_auto_start_set", new DefaultDataModel<>(false), ""),
    IS_RECEIVE_MOBILE_MESSAGE("is_receive_mobile_message", new DefaultDataModel<>(true), "移动端收到新消息时是否推送提醒开关"),
    IS_SHOW_TRIAL_VERSION_DIALOG("is_show_trial_version_dialog", new DefaultDataModel<>(true), "是否显示试用版升级框"),
    IS_SHOW_SAFETY_NOTICE("is_show_safety_notice", new DefaultDataModel<>(true), "是否显示HiCar的安全提示页面"),

    IS_SHOW_SHARE_ALARM_DIALOG("is_show_share_alarm_dialog", new DefaultDataModel<>(true), "是否显示共享时的风险提示"),

    //来电参数
    CALL_TYPE("callType", new DefaultDataModel<>(0), "呼叫类型"),
    CALLBACK_NUMBER("callBackNum", new DefaultDataModel<>(""), "回呼号码"),
    CALLBACK_COUNTRY("country", new DefaultDataModel<>(""), "回呼号码所属国家"),
    CALLBACK_NUMBER_LIST("callBackNumList", new DefaultDataModel<>(""), "回呼号码列表"),

    // 入会相关
    IS_OPEN_VMR_PWD("is_open_vmr_pwd", new DefaultDataModel<>(true), "VMR会议是否开启密码"),  // VMR开启密码：true，关闭密码：false
    HAS_OPEN_RECORD_CONF_PERMISSION("has_open_record_conf_permission", new DefaultDataModel<>(true), "帐号是否开启了录制权限"),
    /**
     * Integer default of -1 rather than a boolean; reading it with getDefaultBoolean would fail
     * the cast with ClassCastException.
     */
    IS_TURN_ON_CAMERA("is_turn_on_camera", new DefaultDataModel<>(-1), "入会是否开启摄像头"),
    IS_TURN_ON_MIC("is_turn_on_mic", new DefaultDataModel<>(-1), "入会是否开启麦克风"),
    /**
     * True only when the device performance level computed at class load equals 2.
     */
    IS_OPEN_BEAUTY("is_open_beauty_v1", new DefaultDataModel<>(DevicePerformanceLevelUtil.judgeDevicePerformanceLevel(Utils.getApp()) == 2), "是否开启美颜"),


    //短信，邮件
    IS_MAIL_NOTIFY("is_mail_notify", new DefaultDataModel<>(true), "是否开启邮件通知"),
    IS_EMAIL_CALENDAR("is_email_calendar", new DefaultDataModel<>(true), "是否开启邮件日历"),
    IS_SMS_NOTIFY("is_sms_notify", new DefaultDataModel<>(true), "是否开启短信通知"),
    IS_SMS_PERMISSION("is_sms_permission", new DefaultDataModel<>(true), "企业是否有发送短信通知权限"),

    // 预约，创建会议相关
    IS_USE_PERSONAL_ID_CREATE_CONF("is_use_personal_id_create_conf", new DefaultDataModel<>(false), "创建会议是否使用个人会议ID"),
    IS_USE_VMR_ID_CREATE_CONF("is_use_vmr_id_create_conf", new DefaultDataModel<>(false), "创建会议是否使用VMR固定会议ID"),
    IS_USE_VMR_RESOURCE_CREATE_CONF("is_use_vmr_resource_create_conf", new DefaultDataModel<>(false), "创建会议是否启用云会议室资源"),
    IS_USE_PERSONAL_ID_BOOK_CONF("is_use_personal_id_book_conf", new DefaultDataModel<>(false), "预约会议是否使用个人会议ID"),
    IS_USE_VMR_ID_BOOK_CONF("is_use_vmr_id_book_conf", new DefaultDataModel<>(false), "预约会议是否使用VMR固定会议ID"),
    IS_USE_VMR_RESOURCE_BOOK_CONF("is_use_vmr_resource_book_conf", new DefaultDataModel<>(false), "预约会议是否启用云会议室资源"),
    // vmr会议室信息
    VMR_ID_CREATE_CONF("vmr_id_create_conf", new DefaultDataModel<>(""), "创建会议选择的云会议室固定id"),
    VMR_ID_BOOK_CONF("vmr_id_book_conf", new DefaultDataModel<>(""), "预约会议选择的云会议室固定id");

    private String key;

    /**
     * Raw type holding a boxed Integer, Boolean or String; the typed getters cast it.
     */
    private DefaultDataModel defaultData;

    private String description;

    private DBConfigItem(String key, DefaultDataModel defaultData, String description) {
        this.key = key;
        this.defaultData = defaultData;
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    /**
     * Unboxes the stored Integer; on a boolean or String item the cast throws ClassCastException.
     */
    public int getDefaultInt() {
        return (int) defaultData.getDefaultValue();
    }

    /**
     * Works only for items built with a Boolean default, such as IS_OPEN_SHOCK.
     */
    public boolean getDefaultBoolean() {
        return (boolean) defaultData.getDefaultValue();
    }

    public String getDefaultString() {
        return (String) defaultData.getDefaultValue();
    }


    /**
     * Runs while the enum constants are initialised, so the native device API is queried once at
     * first class use, not on each read.
     */
    private static boolean isSupportHardwareAccelerate() {
        HardwareAccelerateCap accelerateCap = PrivateNativeSDK.getPrivateDeviceMgrApi().getHardwareAccelerateCapInfo();
        if (accelerateCap == null) {
            return false;
        }
        return accelerateCap.getIsSupportHardwareEncoder();
    }
}
