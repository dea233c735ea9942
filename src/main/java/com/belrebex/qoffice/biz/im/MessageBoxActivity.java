/*
 * Shows message-box conversations in tabs. There is an "all" tab, six tabs with fixed cids and an
 * "other" tab, each a ConversationImpl handed to a pager adapter. onCreate scans the current
 * conversations, keeps those whose cid is a message-box cid and builds comma-separated cid lists
 * for the "all" and "other" tabs. onDestroy clears the unread count of every kept conversation.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.adapter.MessageBoxAdapter;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class MessageBoxActivity extends SwipeBackActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    MessageBoxAdapter mAdapter;

    private List<ConversationImpl> mList = new ArrayList<>();

    /**
     * Holds only the real conversations found in onCreate, so onDestroy can clear their unread
     * counts. mList holds the tab entries instead.
     */
    private List<ConversationImpl> mRealList = new ArrayList<>();

    public static final void startActivity(Context context) {
        Intent intent = new Intent(context, MessageBoxActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_messagebox;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mTabLayout.setupWithViewPager(mViewPager);
        // The adapter gets mList while it is still empty. The list is filled in place, and the
        // adapter is attached to the pager only at the end, so it sees all eight entries.
        mAdapter = new MessageBoxAdapter(getSupportFragmentManager(), mList);
        List<ConversationImpl> cons = ServiceManager.getInstance().getConversationManager().getConversations();
        String allCids = "";
        String otherCids = "";
        // Example: A is a native message-box cid, B is a non-native one, and C is neither. This
        // gives allCids "A,B", otherCids "B" and mRealList [A,B]. With no matches, both strings
        // stay empty.
        if (cons.size() > 0) {
            for (ConversationImpl con : cons) {
                String cid = con.getCid();
                if (AppCommonUtils.isMessageBoxCid(cid)) {
                    mRealList.add(con);
                    allCids += cid + ",";
                    if (!AppCommonUtils.isMessageBoxNative(cid)) {
                        otherCids += con.getCid() + ",";
                    }
                }
            }
        }
        // Removes the trailing comma left by the loop, so "A,B," becomes "A,B".
        if (allCids.length() > 0) {
            allCids = allCids.substring(0, allCids.length() - 1);
        }
        if (otherCids.length() > 0) {
            otherCids = otherCids.substring(0, otherCids.length() - 1);
        }
        // The order of these adds sets the tab order, starting with "all" and ending with "other".
        mList.add(new ConversationImpl(allCids, getString(R.string.all)));
        mList.add(new ConversationImpl("10102", "审批"));
        mList.add(new ConversationImpl("10100", "签到"));
        mList.add(new ConversationImpl("10109", "报销"));
        mList.add(new ConversationImpl("10107", "日程"));
        mList.add(new ConversationImpl("10115", "工作报告"));
        mList.add(new ConversationImpl("10103", "任务"));
        mList.add(new ConversationImpl(otherCids, "其他"));
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears unread messages only for the conversations collected in onCreate, using each
        // one's type and last message id.
        for(ConversationImpl con : mRealList) {
            ServiceManager.getInstance().getConversationManager().clearUnreadMessage(con.getCid(), con.getConversationType(), con.getLastMsgId());
        }
    }

}
