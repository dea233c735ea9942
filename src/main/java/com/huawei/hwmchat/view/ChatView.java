package com.huawei.hwmchat.view;

public interface ChatView {
    boolean isLocatedAtBottom();

    void setMessageData(java.util.List messageData);

    void select(int position, int top);

    void updateMessageStatus(Object model);

    com.huawei.hwmchat.view.widget.pulltorefresh.SoftDownListView getListView();

    void setNavigationBackgroundColor(int colorId);

    boolean isLocatedAtTop();

    void setInputText(String text);

    void showPopupWindow(android.view.View anchor, java.util.List data, android.widget.AdapterView.OnItemClickListener onItemClickListener);

    void requestEditTextFocus();

    void setEditTextSelection(int position);

    void setEditTextHint(String text);

    void setEditTextEnabled(boolean isHasNoFocus);

    String getEditViewInput();

    void setEditTextInput(String text);

    void setSendBtnEnabled(boolean enabled);

    void hideSoftBoard();

    void setQueryRtmMessageText(String note);

    void setQueryRtmMessageVisibility(int visibility);
}
