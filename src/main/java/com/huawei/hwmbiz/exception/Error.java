/*
 * Biz-layer error kinds, each paired with a numeric code that callers read through getCode rather
 * than the ordinal. Codes run from 10001 upward in declaration order, and the last code is 10023,
 * not 10022. toString joins the code and the name, and BizException uses that text as its message.
 */
package com.huawei.hwmbiz.exception;

/**
 * Errors of the biz layer; each has its own code.
 */
public enum Error {
    Feedback_CreateFeedbackZip_ContentEmpty(10001),
    Feedback_CreateFeedbackZip_FeedbackFileCreateFailed(10002),
    Feedback_CreateFeedbackZip_HandleLogFailed(10003),
    Feedback_CreateFeedbackZip_FeedbackFileCompressFailed(10004),
    Feedback_UploadFeedbackZip_ZipSizeExceedLimit(10005),
    Feedback_UploadFeedbackZip_ZipPathEmpty(10006),
    Feedback_UploadFeedbackZip_ZipNotValid(10007),
    Feedback_UploadFeedbackZip_FeedbackZipUploadFailed(10008),
    Common_Network_Disconnected(10009),
    Feedback_GetUploadInfo_UpToMaxUploadError(10010),
    Feedback_GetUploadInfo_TupResultEmpty(10011),
    Feedback_GetUploadInfo_TupResultError(10012),
    Feedback_GetUploadInfo_TupParamEmpty(10013),
    Feedback_GetUploadInfo_TupParamResultEmpty(10014),
    Feedback_USG_Log_Upload_Times_Exceed(10015),
    Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty(10016),
    Feedback_GetUploadInfo_TupParamRedirectUrlEmpty(10017),
    Feedback_GetUploadInfo_TupParamResultError(10018),
    Common_Api_ArgsError(10019),
    Contact_BASIC_UnknownError(10020),
    Contact_CONTACT_NotExisted(10021),
    Setting_BASIC_UnknownError(10023);

    private final int code;

    Error(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // For example, Common_Api_ArgsError prints as "error code: 10019 error:
        // Common_Api_ArgsError".
        return "error code: " + code + " error: " + name();
    }
}
