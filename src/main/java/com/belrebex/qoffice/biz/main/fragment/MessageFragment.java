/*
 * Shows the conversation manager's list in a ListView through ConversationAdapter, which shares
 * mList with this fragment. refresh copies the manager's current list into mList and notifies the
 * adapter. It runs when the view is created and on each EventConversationChange, which EventBus
 * delivers on the main thread between register in onCreateView and unregister in onDestroyView. A
 * row tap opens the message box, the new-friends screen or a chat, chosen by the conversation id.
 */
package com.belrebex.qoffice.biz.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.friends.NewFriendsActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.MessageBoxActivity;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.main.adapter.ConversationAdapter;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab: the conversations, newest first. A double tap on the tab
 * (setUnreadPosition) moves to the next conversation with unread messages.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Shared with mAdapter by reference; only refresh changes it, and refresh runs on the main
     * thread.
     */
    private final ArrayList<ConversationImpl> mList = new ArrayList<>();
    private ConversationAdapter mAdapter;
    private ListView mListView;
    /**
     * Index in mList of the last unread conversation jumped to. It is -1 before any jump, so the
     * first search starts at index 0.
     */
    private int mUnreadPosition = -1;

    @Override
    public int provideLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mListView = view.findViewById(R.id.listview);
        mAdapter = new ConversationAdapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, v, position, id) -> {
            // Header rows shift list positions, so they are subtracted; taps on headers fall
            // outside the range and are ignored.
            int index = position - mListView.getHeaderViewsCount();
            if (index >= 0 && index < mList.size()) {
                ConversationImpl conversation = mList.get(index);
                if (AppCommonUtils.isMessageBoxNative(conversation.getCid())) {
                    MessageBoxActivity.startActivity(getActivity());
                } else if (IConversation.FRIENDS_CID.equals(conversation.getCid())) {
                    NewFriendsActivity.startActivity(getActivity());
                } else {
                    ChatDetailActivity.startActivity(getActivity(), conversation.getCid(), conversation.getConversationType());
                }
            }
        });
        // Registered before the first refresh, so a change that arrives after that load still
        // triggers another refresh.
        EventBus.getDefault().register(this);
        refresh();
        return view;
    }

    private void refresh() {
        List<ConversationImpl> list = ServiceManager.getInstance().getConversationManager().getConversations();
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(EventConversationChange event) {
        refresh();
    }

    public void setUnreadPosition() {
        if (mListView == null || mList.isEmpty()) {
            return;
        }
        for (int i = 1; i <= mList.size(); i++) {
            // Checks each conversation once, starting after mUnreadPosition and wrapping around.
            // With 5 items and mUnreadPosition 3, the order is 4, 0, 1, 2, 3. If none has unread
            // messages, nothing moves.
            int index = (mUnreadPosition + i) % mList.size();
            if (mList.get(index).getUnreadCount() > 0) {
                mUnreadPosition = index;
                // setSelection takes a list position, so the header count is added back.
                mListView.setSelection(index + mListView.getHeaderViewsCount());
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so a recreated view registers again
        // without a duplicate.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
