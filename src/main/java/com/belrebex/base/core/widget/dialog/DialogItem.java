/*
 * Subclasses must implement onClick; getShowText returns null unless overridden.
 */
package com.belrebex.base.core.widget.dialog;

/**
 * 列表对话框中的一项: 显示的文字和点击动作
 */
public abstract class DialogItem {

    public abstract void onClick();

    public String getShowText() {
        return null;
    }
}
