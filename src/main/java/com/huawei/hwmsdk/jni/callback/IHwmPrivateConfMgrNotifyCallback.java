package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.UploadKeyLogInfo;

/**
* 会议管理模块内部回调
*
*/

public interface IHwmPrivateConfMgrNotifyCallback {

    /**
     * 共享入会参数
     * @param shareConfParamInfo 加入会议相关参数信息结构体
     */
    void onJoinShareConfParamNotify(JoinShareConfParamInfo shareConfParamInfo);

    /**
     * 匿名入会登出通知回调
     * @param nResult 错误码
     * @param svrErrorDes 错误码描述
     */
    void onAnonyJoinConfLogoutNotify(SDKERR nResult,String svrErrorDes);

    /**
     * 上传日志结果通知
     * @param uploadKeyLogInfo 上传日志信息
     */
    void onUploadKeyLogNotify(UploadKeyLogInfo uploadKeyLogInfo);
}
