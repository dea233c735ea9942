/*
 * Backs the chat message list with its own copy of the messages and builds each row through
 * ChatAdapterHelper. setMessageData replaces the whole list on the main thread. getView has the
 * helper inflate or reuse a row layout and then fill it. updateMessageStatus patches one stored
 * item and redraws only its row. Every row that is a ChatRelativeLayout shares one interrupt
 * listener, which passes the first touch of each gesture to the TouchListener set by the caller.
 */
package com.huawei.hwmchat.view.adapter;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmchat.view.widget.ChatRelativeLayout;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends FluentAdapter {
    private static final String TAG = "ChatAdapter";
    /**
     * The adapter owns this list: setMessageData copies the caller's elements into it, so later
     * changes to the caller's list object do not reach the adapter.
     */
    private final List<ChatItemModel> items = new ArrayList<>();
    private OnRootOnInterruptListener onRootInterruptListener = new OnRootOnInterruptListener();
    private ChatAdapterHelper mChatAdapterHelper;

    private TouchListener mTouchListener;

    public interface TouchListener {
        void onTouch(MotionEvent event);
    }

    public ChatAdapter(Context context) {
        mChatAdapterHelper = new ChatAdapterHelper(LayoutInflater.from(context));
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }


    public void setChatListener(ChatAdapterListener chatAdapterListener) {
        if (mChatAdapterHelper != null) {
            mChatAdapterHelper.setChatListener(chatAdapterListener);
        }
    }

    public void setMessageData(final List<ChatItemModel> messages) {
        // Off the main thread, the call is reposted to the global handler and returns without
        // touching the list. The reposted call runs this looper check again. If no global handler
        // exists, the update is dropped.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (ConfMsgHandler.getInstance().getGlobalHandler() != null) {
                ConfMsgHandler.getInstance().getGlobalHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        setMessageData(messages);
                    }
                });
            }
            return;
        }

        // Null and empty input both just leave the list empty.
        if (messages != null && !messages.isEmpty()) {
            items.clear();
            items.addAll(messages);
        } else {
            items.clear();
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list is logged and gives null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            HCLog.e(TAG, " getItem index out of bounds");
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mChatAdapterHelper == null) {
            HCLog.e(TAG, " getView error mChatAdapterHelper is null ");
            return null;
        }

        // Rows other than the first receive the item just before them. The helper uses it to
        // hide a repeated sender name.
        ChatItemModel itemModel = items.get(position);
        ChatItemModel dateItemModel = null;
        if (position > 0) {
            dateItemModel = items.get(position - 1);
        }

        itemModel.setPosition(position);
        ItemType itemType = itemModel.getItemType();
        View view = convertView;
        if (view == null) {
            //New View
            view = mChatAdapterHelper.newViewByType(itemType,
                    parent);
        }

        if (view == null) {
            return view;
        }

        // The layout id tag written by newViewByType shows whether the recycled view fits this
        // item's type. For example, a reused date-prompt row offered to a sent text message has a
        // different layout id, so a fresh view is inflated.
        Integer resId = mChatAdapterHelper.getResId(itemType);
        Object typeObj = view.getTag(R.id.hwmconf_chat_layout_type);
        if (typeObj instanceof Integer) {
            if (((Integer) typeObj).intValue() != resId.intValue()) {
                view = mChatAdapterHelper.newViewByType(itemType,
                        parent);
            }
        }
        // The helper may return a different view than the one it was given, so the result replaces
        // view before tagging.
        view = mChatAdapterHelper.loadDataByType(view, itemModel, dateItemModel);

        view.setTag(R.id.hwmconf_chat_itemKey, itemModel);
        addRootTouchInterrupt(view);
        return view;
    }

    private void addRootTouchInterrupt(View view) {
        if (view instanceof ChatRelativeLayout) {
            ChatRelativeLayout relativeLayout = (ChatRelativeLayout) view;
            relativeLayout.setOnInterruptListener(onRootInterruptListener);
        }
    }

    private class OnRootOnInterruptListener
            implements ChatRelativeLayout.OnInterruptListener {
        @Override
        public boolean onInterceptTouch(View view, MotionEvent ev) {
            // Only ACTION_DOWN is passed on, so the touch listener hears each gesture once; false
            // is returned in every case.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (mTouchListener != null) {
                    mTouchListener.onTouch(ev);
                }
            }
            return false;
        }
    }

    /**
     * Finds the stored message with the same client message id, skipping stored items that have no
     * id. It copies the new status and server message id into the first match, then redraws only
     * that row through updateSingle. Input that is not a ChatItemModel is ignored.
     */
    public void updateMessageStatus(Object data) {
        if (!(data instanceof ChatItemModel)) {
            return;
        }
        ChatItemModel item = (ChatItemModel) data;
        for (ChatItemModel chat : items) {
            String clientMsgId = chat.getClientMessageId();

            if (TextUtils.isEmpty(clientMsgId) || !item.getClientMessageId().equals(clientMsgId)) {
                continue;
            }
            chat.setStatus(item.getStatus());
            chat.setMessageId(item.getMessageId());
            updateSingle(items.indexOf(chat));
            break;
        }
    }
}
