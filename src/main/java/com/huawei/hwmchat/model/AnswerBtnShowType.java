/*
 * Two choices for the answer button on an incoming video meeting call, with no combined option.
 */
package com.huawei.hwmchat.model;

/**
 * 视频会议来电时接听按钮的显示方式
 */
public enum AnswerBtnShowType {
    AnswerBtnShowTypeOnlyVideo,
    AnswerBtnShowTypeOnlyAudio
}
