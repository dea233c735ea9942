/*
 * Forwards chat manager events to the in-meeting view through one listener, which addListener
 * attaches to and removeListener detaches from the shared ImChatManager. Both callbacks that do
 * work check the view for null, so after destroy they return early; the other three are empty.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmchat.ChatListener;
import com.huawei.hwmchat.ImChatManager;
import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmlogger.HCLog;

import java.util.List;

/**
 * 会中聊天：新消息在底部提示条显示，未读数显示在聊天按钮上和"更多"的红点上
 */
public class ChatHelperImpl implements ChatHelper {
    private static final String TAG = ChatHelperImpl.class.getSimpleName();

    private InMeetingView mInMeetingView;

    /**
     * Kept as a single instance so the remove call matches the add call.
     */
    private ChatListener mChatListener = new ChatListener() {
        @Override
        public void onUnReadMessageUpdate(ChatItemModel chatItemModel) {
            if (mInMeetingView == null || chatItemModel == null) {
                return;
            }
            // A null content is sent as an empty string; the name is passed on as it is.
            CharSequence content = chatItemModel.getContent();
            mInMeetingView.setBottomChatText(content == null ? "" : content.toString(), chatItemModel.getName(),
                false, true);
        }

        @Override
        public void onMsgUpdate(List<ChatItemModel> chatItems, boolean isScrollToEnd) {
        }

        @Override
        public void onMsgUpdate(ChatItemModel chatItemModel) {
        }

        @Override
        public void onQueryRtmMessageState(boolean isHide, String errorDes) {
        }

        @Override
        public void notifyUnReadCount(int count) {
            if (mInMeetingView == null) {
                return;
            }
            mInMeetingView.setMessageNum(count);
            // For example, a count of 3 sets the number to 3 and shows the point, while 0 hides
            // it.
            mInMeetingView.showMoreRedPoint(count > 0);
        }
    };

    public ChatHelperImpl(InMeetingView inMeetingView) {
        this.mInMeetingView = inMeetingView;
    }

    @Override
    public void addListener() {
        HCLog.i(TAG, " addListener " + this);
        ImChatManager.getInstance().addListener(mChatListener);
    }

    @Override
    public void removeListener() {
        HCLog.i(TAG, " removeListener " + this);
        ImChatManager.getInstance().removeListener(mChatListener);
    }

    @Override
    public void destroy() {
        // Does not detach the listener, so removeListener is still needed.
        mInMeetingView = null;
    }
}
