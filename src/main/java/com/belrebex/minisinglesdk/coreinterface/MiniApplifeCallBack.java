package com.belrebex.minisinglesdk.coreinterface;

/**
 * 小程序容器的生命周期回调
 */
public interface MiniApplifeCallBack{

    /**
     * 生命周期onCreate调用,做一些初始化工作
     */
    void onCreate();

    /**
     * 生命周期onResume调用
     */
    void onResume();

    /**
     * 生命周期onPause调用
     */
    void onPause();

    /**
     * 生命周期onDestroy调用，释放资源,注销监听
     */
    void onDestroy();
}
