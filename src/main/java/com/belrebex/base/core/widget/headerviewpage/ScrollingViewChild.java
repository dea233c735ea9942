package com.belrebex.base.core.widget.headerviewpage;

/**
 * 嵌在可折叠头部下的页面: 告诉外层其内容能否继续纵向滚动
 */
public interface ScrollingViewChild {

    /**
     * @param direction 负数表示向上, 正数表示向下
     */
    boolean canChildScrollVertically(int direction);
}
