/*
 * Shows the conversations whose cid starts with "kf", sorted, and opens the chat detail screen for
 * the one tapped. initData rebuilds mList from the conversation manager. It runs once in onCreate
 * and again on each EventConversationChange that is neither a background nor a mask change,
 * followed by an adapter refresh. The activity registers on the default EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.main.adapter.ConversationAdapter;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatKefuActivity extends SwipeBackActivity {
    /**
     * The same list object is given to the adapter, so initData clears and refills it rather than
     * replacing it.
     */
    private ArrayList<ConversationImpl> mList = new ArrayList<>();
    private ConversationAdapter mAdater;

    @BindView(R.id.listview)
    ListView mListView;

    public static final void startActivity(Context context) {
        Intent intent = new Intent(context, ChatKefuActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_chat_kefu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initBack();
        initData();

        mAdater = new ConversationAdapter(this, mList);
        mListView.setAdapter(mAdater);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are subtracted from the position, and out-of-range taps are ignored.
                int index = position - mListView.getHeaderViewsCount();
                if (index >= 0 && index < mList.size()) {
                    IConversation convers = mList.get(index);
                    ChatDetailActivity.startActivity(ChatKefuActivity.this,
                            convers.getCid(), convers.getConversationType());
                }
            }
        });
    }

    private void initData() {
        List<ConversationImpl> list = ServiceManager.getInstance().getConversationManager().getConversations();
        mList.clear();
        // A null or empty result from the manager leaves mList empty, and the adapter then shows
        // no rows.
        if (list != null && list.size() > 0) {
            for (ConversationImpl conversationImpl : list) {
                // Only the "kf" prefix is checked, and the match is case-sensitive.
                if (conversationImpl.getCid().startsWith("kf")) {
                    mList.add(conversationImpl);
                }
            }
        }
        // Sorting uses ConversationImpl's natural order, so rows follow that order, not the
        // manager's order.
        Collections.sort(mList);

    }

    public void onEventMainThread(EventConversationChange change) {
        // Changes flagged as background or mask changes leave the list as it is.
        if (!change.backgrougChange && !change.isBackMask) {
            initData();
            // The null check guards the case of an event arriving before onCreate has created the
            // adapter.
            if (mAdater != null) {
                mAdater.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so no more events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
