package com.belrebex.base.core.widget.markview;

import java.util.Stack;

/**
 * 标注接口，用于接口传递信息
 */
public interface MarkInterface {

    /**
     * Value returned by getCurrentStatus; DRAG pans and zooms, any other value draws.
     */
    int STATUS_DRAW = 1; //绘制模式
    int STATUS_DRAG = 2; //拖拽模式

    /**
     * Passed to onFling.
     */
    int DIRECT_RIGHT = 2;//方向右
    int DIRECT_LEFT = 1; //方向左

    void onFling(int direct);//滑动动作
    int getCurrentStatus();//获取当前状态
    Stack<MarkViewParams.PathStack> getCurrentStack();//获取当前页面的路径栈
}
