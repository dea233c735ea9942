/*
 * Plain Serializable holder for a dialog's title, body and two button texts, so it can be put in a
 * Bundle or Intent extra. There are no setters, so values are fixed once it is constructed.
 */
package com.belrebex.base.core.widget.dialog;

import java.io.Serializable;

/**
 * 对话框内容: 标题, 正文, 确定和取消按钮文字
 */
public class DialogContentVo implements Serializable {

    private String title;
    private String content;
    private String confirm;
    private String cancel;

    public DialogContentVo(String title, String content, String confirm, String cancel) {
        this.title = title;
        this.content = content;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getCancel() {
        return cancel;
    }
}
