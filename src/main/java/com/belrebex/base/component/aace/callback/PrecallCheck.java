package com.belrebex.base.component.aace.callback;

import java.nio.channels.SocketChannel;

/**
 * 发送前的检查
 *
 */
public interface PrecallCheck {
    /**
     * 进行检查处理
     * 
     * @param forceNew true表示强制创建新的Socket，false表示如果有Socket则共享旧的，但是如果没有则建立一个新的Socket
     * @param checkConnected true表示检查前置连接，false表示仅检查接入连接 
     * @return 返回SocketChannel，<b><i>返回null表示此次检验失败</i></b>
     */
    SocketChannel check(boolean forceNew, boolean checkConnected);
}
