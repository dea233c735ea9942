/*
 * Sets the server address through the native network interface and returns its code as SDKERR;
 * nothing else is added beyond the base SdkApi construction.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmNetwork;
import com.huawei.hwmsdk.model.result.ServerInfo;

public class INetwork extends SdkApi {

    public INetwork(long cPointer) {
        super(cPointer);
    }

    /**
     * 设置要连接的服务器
     * @param serverInfo 服务器地址信息
     * @return 错误码
     */
    public SDKERR setServerAddress(ServerInfo serverInfo) {
        return SDKERR.enumOf(IHwmNetwork.getInstance().setServerAddress(serverInfo));
    }

}
