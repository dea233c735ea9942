package com.huawei.hwmchat.model;

public class AnswerBtnShowType {
    public static int AnswerBtnShowTypeOnlyVideo = 0;

    public static int AnswerBtnShowTypeOnlyAudio = 1;

}
