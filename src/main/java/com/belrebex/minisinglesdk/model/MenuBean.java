package com.belrebex.minisinglesdk.model;

/**
 * 菜单枚举
 */
public enum MenuBean {
    PERFORMANCE,//性能监控
    FLOAT,//悬浮窗模式
    ADD_IN_DESK,//添加到桌面
    EVALUATION,//发起评分
    FEEDBACK,//我要反馈
    REFRESH,//刷新小程序
    ABOUT,//关于
    SHARE//分享
}
