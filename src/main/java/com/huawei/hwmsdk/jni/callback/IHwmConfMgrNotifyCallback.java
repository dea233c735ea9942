package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

/**
 * 会议管理模块回调接口
 */

public interface IHwmConfMgrNotifyCallback {

    /**
     * 当前账号会议列表发生变化通知 {@link ConfListInfo}
     * @param listInfo 会议列表
     */
    void onConfListInfoChanged(ConfListInfo listInfo);


    /**
     * 是否进入等候室通知
     * @param isEnterWaitingRoom 是否进入等候室
     */
    void onIsEnterWaitingRoomNotify(boolean isEnterWaitingRoom);


    /**
     * 会议来电通知 {@link ConfIncommingInfo}
     * @param confIncommingInfo 会议来电信息
     */
    void onConfIncomingNotify(ConfIncommingInfo confIncommingInfo);


    /**
     * 匿名入会登出通知
     * @param nResult 操作结果
     * @param svrErrorDes 错误信息描述
     */
    void onAnonyJoinConfLogoutNotify(SDKERR nResult,String svrErrorDes);


    /**
     * 会议来电错误通知
     * @param nResult 操作结果
     * @param svrErrorDes 错误信息描述
     */
    void onConfIncommingErrorNotify(SDKERR nResult,String svrErrorDes);

    
    /**
     * 开始重新入会通知 {@link #onReJoinConfSuccessNotify}
     * @param mode 离会方式
     */
    void onStartReJoinConfNotify(LeaveConfMode mode);


    /**
     * 重新入会成功通知 {@link #onStartReJoinConfNotify}
     * @param mode 离会方式
     */
    void onReJoinConfSuccessNotify(LeaveConfMode mode);


    /**
     * 入会成功的通知 {@link ConfConnectedInfo}
     * @param confConnectedInfo 入会成功通知信息
     */
    void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo);


    /**
     * 会议结束的通知 {@link ConfEndInfo}
     * @param nResult 操作结果
     * @param svrErrorDes 错误信息描述
     * @param confEndInfo 会议结束信息
     */
    void onConfEndedNotify(SDKERR nResult,String svrErrorDes,ConfEndInfo confEndInfo);

    /**
     * 无码流离会通知
     */
    void onNoStreamLeaveConfNotify();

    /**
     * 等候室信息通知
     * @param waitingRoomInfo 等候室信息
     */
    void onWaitingRoomInfoNotify(WaitingRoomInfo waitingRoomInfo);

}
