package com.huawei.hwmcommonui.ui.view.edittext;

public class MultifunctionEditText {
    private String hint;

    private com.huawei.hwmcommonui.utils.CustomSelectionActionModeCallback customSelectionActionModeCallback;

    private String text;

    private Object filters;

    private Object onFocusChangeListener;

    public void addTextChangedListener(Object obj) {
    }

    public void clearFocus() {
    }

    public void requestFocus() {
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setCustomSelectionActionModeCallback(com.huawei.hwmcommonui.utils.CustomSelectionActionModeCallback customSelectionActionModeCallback) {
        this.customSelectionActionModeCallback = customSelectionActionModeCallback;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFilters(Object filters) {
        this.filters = filters;
    }

    public String getText() {
        return text;
    }

    public void setOnFocusChangeListener(Object onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

}
