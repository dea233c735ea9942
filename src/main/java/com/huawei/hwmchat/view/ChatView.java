/*
 * Contract the in-meeting chat screen implements for whoever drives it: it exposes the message
 * list and whether it sits at its top or bottom, controls the text input, send button and soft
 * keyboard, shows an anchored text menu, and shows a note line for message queries.
 */
package com.huawei.hwmchat.view;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.view.widget.pulltorefresh.SoftDownListView;

import java.util.List;

/**
 * 会中聊天界面
 */
public interface ChatView {
    boolean isLocatedAtBottom();

    void setMessageData(List<ChatItemModel> messageData);

    void select(int position, int top);

    void updateMessageStatus(Object model);

    SoftDownListView getListView();

    void setNavigationBackgroundColor(int colorId);

    boolean isLocatedAtTop();

    void setInputText(String text);

    /**
     * The menu shows the given texts next to anchor and reports taps through the listener;
     * hidePopupWindow closes it.
     */
    void showPopupWindow(View anchor, List<String> data, AdapterView.OnItemClickListener onItemClickListener);

    void hidePopupWindow();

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
