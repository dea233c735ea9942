/*
 * Defines the client's usage configuration items, each tying a dotted setting key to a typed
 * default value and a Chinese label. Each constant wraps its default in a DefaultDataModel. Only
 * the key and the default are exposed: getKey returns the key, and the typed getters cast the
 * stored default back to Integer, Boolean or String. Several URL and address defaults are read
 * from DBConfig.Default.getInstance() while the enum class is initialized. Those values are
 * therefore fixed once UsgConfigItem is first loaded and do not follow later changes in DBConfig.
 */
package com.huawei.hwmbiz.setting;

import com.huawei.cloudlink.db.DBConfig;

/**
 * The Java type of each default decides which getter is valid for that constant.
 * IS_SECURITY_HINTS_SHOW stores Boolean false, so getDefaultBoolean returns false but
 * getDefaultInt throws ClassCastException. Switches are not typed consistently: some store
 * Boolean, many store Integer 0 or 1, and IDEAHUB_ACTIVATION_SWITCH stores the String "0", so only
 * getDefaultString works for it.
 */
public enum UsgConfigItem {
    //安全提示开关
    IS_SECURITY_HINTS_SHOW("Device.UICfg.IM.enableISH", new DefaultDataModel<>(false), "安全提示开关"),
    //安全提示中文信息
    SECURITY_CHINESE_HINTS("Device.UICfg.IM.chineseISH", new DefaultDataModel<>(""), "安全提示中文信息"),
    //安全提示英文信息
    SECURITY_ENGLISH_HINTS("Device.UICfg.IM.englishISH", new DefaultDataModel<>(""), "安全提示英文信息"),
    //设置字体开关
    IS_ENABLE_SET_FONT("Device.UICfg.IM.setFont", new DefaultDataModel<>(true), "设置字体开关"),
    //STG下禁止发送文件
    IS_STG_DISABLE_SEND_FILE("Device.UICfg.IM.stgDisableSendFile", new DefaultDataModel<>(1), "STG下禁止发送文件"),
    //会议信息刷新间隔时间
    CONF_REFRESH_INTERVAL_TIME("Device.UICfg.Call.ConfRefreshTime", new DefaultDataModel<>(15), "会议信息刷新间隔"),
    //是否多流会议
    IS_MULTI_STREAM("Device.UICfg.Call.isMultiStream", new DefaultDataModel<>(1), "是否多流会议"),
    //是否支持文档共享
    IS_ENABLE_DOC_SHARE("Device.UICfg.Conf.EnableDocShare", new DefaultDataModel<>(0), "是否支持文档共享"),
    //是否显示个人管理平台入口
    IS_PERSONAL_MANAGEMENT_PLATFORM_SHOW("Device.UICfg.FunctionConfig.PersonalManagementPlatform", new DefaultDataModel<>(1), "是否显示个人管理平台入口"),
    //中文帮助地址
    CHINESE_HELP_URL("Device.UICfg.FunctionConfig.ChineseHelpUrl", new DefaultDataModel<>(""), "中文帮助地址"),
    //其他语言帮助地址
    OTHER_LANGUAGES_HELP_URL("Device.UICfg.FunctionConfig.OtherLanguagesHelpUrl", new DefaultDataModel<>(""), "其他语言帮助地址"),
    //设置会议密码类型
    CREAT_MEETING_PASSWORD_TYPE("Device.UICfg.Conf.CreateMeetingPassword", new DefaultDataModel<>(1), ""),
    //是否开启CTD回呼设置入口
    IS_ENABLE_CTD_CALL("Device.UICfg.PC.CTD.callback.flag", new DefaultDataModel<>(1), "CTD回呼设置入口开关"),
    //大屏二维码模式
    BOARD_QR_MODE("Device.UICfg.Conf.BoardQRMode", new DefaultDataModel<>(0), "大屏二维码模式"),
    //大屏二维码scheme
    BOARD_QR_SCHEME("Device.UICfg.Conf.BoardQRScheme", new DefaultDataModel<>(""), "大屏二维码scheme"),
    //最大群组个数
    GROUP_NUMBER_LIMIT("Device.UICfg.IM.groupNumberLimit", new DefaultDataModel<>(200), "最大群组个数"),

    /**
     * The literal 500 is autoboxed to Integer, so getDefaultInt unboxes it and returns 500.
     */
    MEETING_NUMBER_LIMIT("Device.UICfg.Conf.meetingNumberLimit", new DefaultDataModel<>(500), "最大会议人数"),
    //是否收集会议日志
    IS_COLLECT_MEDIA_LOG("Device.UICfg.Conf.MeidaLogCollect", new DefaultDataModel<>(0), "会议日志上传开关"),

    /**
     * The default is a String even though it holds digits, so it must be read with
     * getDefaultString; getDefaultInt would throw ClassCastException rather than parse it.
     */
    OUT_GOING_SHOWNUMBER("Device.UICfg.Conf.OutgoingShowNumber", new DefaultDataModel<>("021-55501234"), "外呼来电显示号码"),
    /**
     * 移动端是否开启共享
     */
    START_SHARE_BFCP("Device.ComCfg.Conf.Svc.StartShareBfcp", new DefaultDataModel<>(0), "移动端是否开启共享"),
    //是否体验会议开关
    IS_ENABLE_EXPERIENCE_CONF("Device.ComCfg.Conf.Svc.IsEnableExperieceConf", new DefaultDataModel<>(0), "体验会议开关"),
    //体验会议ID
    EXPERIENCE_CONF_ID("Device.ComCfg.Conf.Svc.Conf.ExperienceConfID", new DefaultDataModel<>("918918918"), "体验会议ID"),
    //是否开启啸叫检测开关
    SCREAM_DETECTION("Device.ComCfg.Conf.Svc.ScreamDetection", new DefaultDataModel<>(1), "是否开启啸叫检测"),
    //体验会议加入次数
    EXPERIENCE_CONF_IIMES("Device.ComCfg.Conf.Svc.Conf.ExperienceConfTimes", new DefaultDataModel<>(2), "体验会议次数(不限次数填-1)"),
    //是否开启历史会议记录
    IS_ENABLE_HISTORY_CONF_LIST("Device.ComCfg.Conf.Svc.IsEnableHistoryConfList", new DefaultDataModel<>(0), "历史会议记录开关"),
    // 多语言（俄西葡）开关
    IS_ENABLE_MULTI_LANGUAGE("Device.UICfg.IM.mutiLanguage", new DefaultDataModel<>(false), "多语言俄西葡"),

    //是否打点
    IS_ENABLE_UT("Device.UICfg.infoUpload.uploadSwitch", new DefaultDataModel<>(1), "打点开关"),
    // 是否有上传关键日志
    IS_UPLOAD_CONF_KEY_LOG("Device.UICfg.infoUpload.uploadKeyLogSwitch", new DefaultDataModel<>(0), "关键日志上传开关"),
    //客服中心会议ID
    EXPERIENCE_CONF_INFO("experienceConfInfo", new DefaultDataModel<>(1), "客服中心会议ID"),

    // 敏感词列表
    SENSITIVE_WORD_LIST("sensitiveWordList", new DefaultDataModel<>(""), "敏感词列表"),

    // 转商申请地址
    ACTIVATION_APPLY_ADDRESS("Device.ComCfg.toPay.applyAddress", new DefaultDataModel<>(""), "转商申请地址"),

    /**
     * Both this item and the next store Integer -1, so getDefaultInt returns -1 rather than the 0
     * or 1 that most other int items in this enum default to.
     */
    IS_MICROPHONE_ALLOWED("Device.UICfg.Conf.MicrophoneState", new DefaultDataModel<>(-1), "入会麦克风是否开启"), //入会麦克风是否开启
    IS_CAMERA_ALLOWED("Device.UICfg.Conf.CameraState", new DefaultDataModel<>(-1), "入会摄像头是否开启"),  //入会摄像头是否开启
    //是否允许锁定共享，默认 0
    IS_LOCK_SHARE_ALLOWED("Device.UICfg.Conf.SharingLocked", new DefaultDataModel<>(0), "是否允许锁定共享"),
    //internet检测地址
    INTERNET_SERVER_ADDRESS("Device.NetworkCfg.InternetAddress", new DefaultDataModel<>(""), "Internet检测地址"),
    //中台检测地址
    MIDDLE_SERVER_ADDRESS("Device.NetworkCfg.MiddleAddress", new DefaultDataModel<>(""), "中台检测地址"),

    //IM限制最大发送长度
    IM_LIMIT_TEXT("Device.ComCfg.IM.LimitText", new DefaultDataModel<>(3000), "IM最大发送长度"),

    //反馈至OPS地址
    FEEDBACK_TO_OPS_ADDRESS("Device.UICfg.FunctionConfig.FeedbackToOpsAddress", new DefaultDataModel<>(""), "反馈至OPS地址"),

    //投影帮助了解详情地址
    CAST_HELP_DETAIL_URL("Device.UICfg.Cast.CastHelpUrl", new DefaultDataModel<>(DBConfig.Default.getInstance().getServerAddressIdeaHub()), "投影帮助了解详情地址"),

    //激活ideahub 中文 host
    IDEAHUB_ACTIVATION_ADDRESS_CN("Device.UICfg.Ideahub.ActivationAddressCN", new DefaultDataModel<>(DBConfig.Default.getInstance().getIdeaHubActivationAddr()), "激活idehub中文host"),

    //激活ideahub 国际 host
    IDEAHUB_ACTIVATION_ADDRESS_INT("Device.UICfg.Ideahub.ActivationAddressINT", new DefaultDataModel<>(DBConfig.Default.getInstance().getIdeaHubActivationAddr()), "激活ideahub国际版host"),

    //ideahub激活开关
    IDEAHUB_ACTIVATION_SWITCH("Device.UICfg.Ideahub.ActivationSwitch", new DefaultDataModel<>("0"), "ideahub激活开关"),

    //激活smartRooms 中文 host
    SMARTROOMS_ACTIVATION_ADDRESS_CN("Device.UICfg.SmartRooms.ActivationAddressCN", new DefaultDataModel<>(DBConfig.Default.getInstance().getSmartRoomsActivationAddr()), "激活SmartRooms中文host"),

    //激活smartRooms 国际 host
    SMARTROOMS_ACTIVATION_ADDRESS_INT("Device.UICfg.SmartRooms.ActivationAddressINT", new DefaultDataModel<>(DBConfig.Default.getInstance().getGlobalSmartRoomsActivationAddr()), "激活SmartRooms国际版host"),

    //Pstn号码
    PSTN_NUMBER("pstnnumber", new DefaultDataModel<>(""), "pstn号码"),

    //智能客服地址
    SMART_CUSTOMER_SERVICE("Device.UICfg.smartCustomer.serviceUrl", new DefaultDataModel<>(DBConfig.Default.getInstance().getSmartCustomerServiceAddr()), "智能客服地址"),

    //资源未激活时网络研讨会嘉宾人数上限
    MAXIMUM_NUMBER_OF_ATTENDEES_IN_THE_MEETING("Device.UICfg.Conf.attendeeNumberLimit", new DefaultDataModel<>(5), "资源未激活时网络研讨会嘉宾人数上限"),
    //资源未激活时网络研讨会观众人数上限
    MAXIMUM_NUMBER_OF_AUDIENCES_IN_THE_MEETING("Device.UICfg.Conf.audienceNumberLimit", new DefaultDataModel<>(10), "资源未激活时网络研讨会观众人数上限"),
    //资源未激活时单次会议最大时长
    MAXIMUM_DURATION_OF_A_INACTIVE_RESOURCES_CONFERENCE("Device.UICfg.Conf.inactiveConfMaxConfLen", new DefaultDataModel<>(45), "资源未激活时单次会议最大时长"),
    //查看权益跳转中文网址
    PRICE_ADDRESS_CN("Device.UICfg.FunctionConfig.PriceAddressCN", new DefaultDataModel<>(DBConfig.Default.getInstance().getPriceAddressCN()), "查看权益跳转中文网址"),
    //查看权益跳转英文网址
    PRICE_ADDRESS_EN("Device.UICfg.FunctionConfig.PriceAddressEN", new DefaultDataModel<>(DBConfig.Default.getInstance().getPriceAddressEN()), "查看权益跳转英文网址"),
    //中文个人用户的会议资源
    FREE_PERSON_CONF_RESOURCE_CN("Device.UICfg.Conf.ChineseFreePersonConfResources", new DefaultDataModel<>("10方云会议室"), "中文个人用户的会议资源"),
    //英文个人用户的会议资源
    FREE_PERSON_CONF_RESOURCE_EN("Device.UICfg.Conf.EnglishFreePersonConfResources", new DefaultDataModel<>("10 in cloud meeting room"), "英文个人用户的会议资源"),
    //中文免费企业的会议资源
    FREE_ENTERPRISE_CONF_RESOURCE_CN("Device.UICfg.Conf.ChineseFreeEnterpriseConfResources", new DefaultDataModel<>("25方并发"), "中文免费企业的会议资源"),
    //英文免费企业的会议资源
    FREE_ENTERPRISE_CONF_RESOURCE_EN("Device.UICfg.Conf.EnglishFreeEnterpriseConfResources", new DefaultDataModel<>("25 parties"), "英文免费企业的会议资源"),
    //中文个人用户的单次会议时长
    FREE_PERSON_SINGLE_CONF_DURATION_CN("Device.UICfg.Conf.ChineseFreePersonSingleConfDuration", new DefaultDataModel<>("限时45分钟"), "中文个人用户的单次会议时长"),
    //英文个人用户的单次会议时长
    FREE_PERSON_SINGLE_CONF_DURATION_EN("Device.UICfg.Conf.EnglishFreePersonSingleConfDuration", new DefaultDataModel<>("45 min"), "英文个人用户的单次会议时长"),
    //中文免费企业的单次会议时长
    FREE_ENTERPRISE_SINGLE_CONF_DURATION_CN("Device.UICfg.Conf.ChineseFreeEnterpriseSingleConfDuration", new DefaultDataModel<>("限时45分钟"), "中文免费企业的单次会议时长"),
    //英文免费企业的单次会议时长
    FREE_ENTERPRISE_SINGLE_CONF_DURATION_EN("Device.UICfg.Conf.EnglishFreeEnterpriseSingleConfDuration", new DefaultDataModel<>("45 min"), "英文免费企业的单次会议时长"),
    //中文企业管理第一条
    ENTERPRISE_MANAGEMENT_FIRST_ITEM_CN("Device.UICfg.Conf.ChineseEnterpriseManagementFirstItem", new DefaultDataModel<>("开通企业通讯录"), "中文企业管理第一条"),
    //英文企业管理第一条
    ENTERPRISE_MANAGEMENT_FIRST_ITEM_EN("Device.UICfg.Conf.EnglishEnterpriseManagementFirstItem", new DefaultDataModel<>("Corporate directory"), "英文企业管理第一条"),
    //中文企业管理第二条
    ENTERPRISE_MANAGEMENT_SECOND_ITEM_CN("Device.UICfg.Conf.ChineseEnterpriseManagementSecondItem", new DefaultDataModel<>("可添加和管理成员"), "中文企业管理第二条"),
    //英文企业管理第二条
    ENTERPRISE_MANAGEMENT_SECOND_ITEM_EN("Device.UICfg.Conf.EnglishEnterpriseManagementSecondItem", new DefaultDataModel<>("Member management"), "英文企业管理第二条"),
    //中文会议体验升级第一条
    IMPROVED_MEETING_EXPERIENCE_FIRST_ITEM_CN("Device.UICfg.Conf.ChineseImprovedMeetingExperienceFirstItem", new DefaultDataModel<>("企业/组织成员不限次数一对一通话"), "中文会议体验升级第一条"),
    //英文会议体验升级第一条
    IMPROVED_MEETING_EXPERIENCE_FIRST_ITEM_EN("Device.UICfg.Conf.EnglishImprovedMeetingExperienceFirstItem", new DefaultDataModel<>("Unlimited number of one-to-one calls between enterprise/organization members"), "英文会议体验升级第一条"),
    //中文会议体验升级第二条
    IMPROVED_MEETING_EXPERIENCE_SECOND_ITEM_CN("Device.UICfg.Conf.ChineseImprovedMeetingExperienceSecondItem", new DefaultDataModel<>("灵活组会，最高可达25名参会者（单次45分钟）"), "中文会议体验升级第二条"),
    //英文会议体验升级第二条
    IMPROVED_MEETING_EXPERIENCE_SECOND_ITEM_EN("Device.UICfg.Conf.EnglishImprovedMeetingExperienceSecondItem", new DefaultDataModel<>("Flexible meetings with up to 25 participants and 45 minutes per meeting"), "英文会议体验升级第二条"),
    //中文会议体验升级第三条
    IMPROVED_MEETING_EXPERIENCE_THIRD_ITEM_CN("Device.UICfg.Conf.ChineseImprovedMeetingExperienceThirdItem", new DefaultDataModel<>("1个华为专业会议终端接入帐号（限时3个月）"), "中文会议体验升级第三条"),
    //英文会议体验升级第三条
    IMPROVED_MEETING_EXPERIENCE_THIRD_ITEM_EN("Device.UICfg.Conf.EnglishImprovedMeetingExperienceThirdItem", new DefaultDataModel<>("One Huawei meeting hard terminal access account for 3 months"), "英文会议体验升级第三条");

    /**
     * Most keys follow the dotted Device.* hierarchy, but EXPERIENCE_CONF_INFO,
     * SENSITIVE_WORD_LIST and PSTN_NUMBER use flat keys such as "sensitiveWordList", so code that
     * matches on keys cannot rely on the prefix.
     */
    private String key;
    /**
     * Held as a raw DefaultDataModel, so the element type given to each constant is lost here; the
     * getters below restore it with unchecked casts.
     */
    private DefaultDataModel defaultData;
    /**
     * Chinese label passed as the third constructor argument, usually repeating the comment above
     * the constant.
     */
    private String description;

    /**
     * Runs once for each constant while the enum class is initialized. Any DBConfig lookup in the
     * argument list has already been evaluated by then, so the stored default is a value, not a
     * live reference to DBConfig.
     */
    UsgConfigItem(String key, DefaultDataModel defaultData, String description) {
        this.key = key;
        this.defaultData = defaultData;
        this.description = description;
    }

    /**
     * Returns the dotted key exactly as written in the constant, for example
     * "Device.UICfg.Call.ConfRefreshTime" for CONF_REFRESH_INTERVAL_TIME.
     */
    public String getKey() {
        return key;
    }

    /**
     * Casts the stored default to Integer and unboxes it. For CONF_REFRESH_INTERVAL_TIME this
     * returns 15, and for EXPERIENCE_CONF_IIMES it returns 2. Calling it on a constant whose
     * default is a Boolean or a String throws ClassCastException.
     */
    public int getDefaultInt() {
        return (Integer) defaultData.getDefaultValue();
    }

    /**
     * Casts the stored default to Boolean and unboxes it. Only IS_SECURITY_HINTS_SHOW,
     * IS_ENABLE_SET_FONT and IS_ENABLE_MULTI_LANGUAGE hold Boolean defaults; IS_ENABLE_SET_FONT
     * returns true. Any Integer-backed switch, such as IS_MULTI_STREAM, throws ClassCastException
     * here instead of treating 1 as true.
     */
    public boolean getDefaultBoolean() {
        return (Boolean) defaultData.getDefaultValue();
    }

    /**
     * Casts the stored default to String. FREE_PERSON_SINGLE_CONF_DURATION_EN returns "45 min".
     * DBConfig-backed items return whatever DBConfig supplied during class initialization.
     * Integer- or Boolean-backed constants throw ClassCastException here rather than being
     * converted to text.
     */
    public String getDefaultString() {
        return (String) defaultData.getDefaultValue();
    }
}
