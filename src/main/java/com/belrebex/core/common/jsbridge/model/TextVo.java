/*
 * TextParentVo with an extra showDot flag, false unless set.
 */
package com.belrebex.core.common.jsbridge.model;

public class TextVo extends TextParentVo {
    public TextVo(String text, String value) {
        super(text, value);
    }

    private boolean showDot;

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }
}
