package com.belrebex.minisinglesdk.coreinterface;

public interface CallBackFunction {

    /**
     *
     * js 前端回调
     * @param data java响应调用参数，js拿到可根据callback得到
     */
    void onCallBack(String data);
}
