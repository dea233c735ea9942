/*
 * Shows a tabbed pager of message channels. On create it reads the channel apps saved under
 * "message_channel_apps" and keeps each conversation whose cid equals an app's channel id. It
 * builds one tab entry per match, plus a leading "all" entry whose id joins the matched cids with
 * commas. The matched conversation objects are kept so their unread messages can be cleared when
 * the screen is destroyed, and a settings button opens MessageBoxSettingActivity.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.im.adapter.MessageBoxBaasAdapter;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class MessageBoxBaasActivity extends SwipeBackActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    MessageBoxBaasAdapter mAdapter;

    /**
     * Lightweight entries (cid and name only) that back the pager's tabs; index 0 is always the
     * "all" entry.
     */
    private List<ConversationImpl> mList = new ArrayList<>();
    /**
     * The matched conversation objects themselves, kept for clearing unread state in onDestroy.
     */
    private List<ConversationImpl> mRealList = new ArrayList<>();

    public static final void startActivity(Context context) {
        Intent intent = new Intent(context, MessageBoxBaasActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mTabLayout.setupWithViewPager(mViewPager);
        // The adapter is built around mList while it is still empty, but it is handed to the pager
        // only at the end, after mList is filled.
        mAdapter = new MessageBoxBaasAdapter(getSupportFragmentManager(), mList);
        List<ConversationImpl> conversationImpls = ServiceManager.getInstance().getConversationManager().getConversations();
        String cids = "";
        List<FunctionDetail> listApps = (List<FunctionDetail>) SharePrefsManager.getInstance().getBean("message_channel_apps", new TypeToken<List<FunctionDetail>>() {
        }.getType());
        if (CollectionsUtil.isNotEmpty(listApps)) {
            if (conversationImpls.size() > 0) {
                for (ConversationImpl conversationImpl : conversationImpls) {
                    String cid = conversationImpl.getCid();
                    // A conversation whose cid matches two saved apps is added twice, giving two
                    // tabs and two unread clears.
                    for (FunctionDetail detail : listApps) {
                        if (TextUtils.equals(detail.getMsgChannelId(), cid)) {
                            mRealList.add(conversationImpl);
                            // For matches "a" and "b" this builds "a,b,"; the trailing comma is
                            // trimmed below.
                            cids = cids + cid + ",";
                            mList.add(new ConversationImpl(cid, conversationImpl.getName()));
                        }
                    }
                }
            }
        }

        // With no match cids stays "", so the "all" tab gets an empty id.
        if (cids.length() > 0) {
            cids = cids.substring(0, cids.length() - 1);
        }
        mList.add(0, new ConversationImpl(cids, getString(R.string.all)));

        mViewPager.setAdapter(mAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each matched conversation's unread count is cleared up to its last message id, using the
        // state it had when the screen opened.
        for (ConversationImpl mlist : mRealList) {
            ServiceManager.getInstance().getConversationManager().clearUnreadMessage(mlist.getCid(),mlist.getConversationType(),mlist.getLastMsgId());
        }
    }


    @OnClick(R.id.fi_setting)
    public void onViewClicked() {
        MessageBoxSettingActivity.startActivity(this);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_messagebox_baas;
    }
}
