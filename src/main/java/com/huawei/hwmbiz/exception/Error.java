package com.huawei.hwmbiz.exception;

public class Error {
    public static Object Feedback_CreateFeedbackZip_ContentEmpty = null;

    public static Object Feedback_CreateFeedbackZip_FeedbackFileCreateFailed = null;

    public static Object Feedback_CreateFeedbackZip_HandleLogFailed = null;

    public static Object Feedback_CreateFeedbackZip_FeedbackFileCompressFailed = null;

    public static Object Feedback_UploadFeedbackZip_ZipSizeExceedLimit = null;

    public static Object Feedback_UploadFeedbackZip_ZipPathEmpty = null;

    public static Object Feedback_UploadFeedbackZip_ZipNotValid = null;

    public static Object Feedback_UploadFeedbackZip_FeedbackZipUploadFailed = null;

    public static Object Common_Network_Disconnected = null;

    public static Object Feedback_GetUploadInfo_UpToMaxUploadError = null;

    public static Object Feedback_GetUploadInfo_TupResultEmpty = null;

    public static Object Feedback_GetUploadInfo_TupResultError = null;

    public static Object Feedback_GetUploadInfo_TupParamEmpty = null;

    public static Object Feedback_GetUploadInfo_TupParamResultEmpty = null;

    public static int Feedback_USG_Log_Upload_Times_Exceed = 0;

    public static Object Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty = null;

    public static Object Feedback_GetUploadInfo_TupParamRedirectUrlEmpty = null;

    public static Object Feedback_GetUploadInfo_TupParamResultError = null;

    public static Object Common_Api_ArgsError = null;

    public static Object Contact_BASIC_UnknownError = null;

    public static Object Contact_CONTACT_NotExisted = null;

}
