/*
 * Supplies one MessageBoxBaasFragment page per conversation in the list, as a state-saving pager
 * adapter. Page titles come from the conversation list, except that pages after the first may take
 * an app name from the stored channel-app list.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.fragment.MessageBoxBaasFragment;

import java.util.List;

public class MessageBoxBaasAdapter extends FragmentStatePagerAdapter {

    private List<ConversationImpl> mList;

    public MessageBoxBaasAdapter(FragmentManager fm, List<ConversationImpl> list) {
        super(fm);
        mList = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the app list saved under the message_channel_apps key on every call. For any page
        // but the first, the first app whose channel id equals the page's cid gives the title; if
        // none matches, or the list is empty, the conversation name is used.
        List<FunctionDetail> apps = (List<FunctionDetail>) SharePrefsManager.getInstance().getBean("message_channel_apps", new TypeToken<List<FunctionDetail>>() {
        }.getType());
        if (position > 0 && CollectionsUtil.isNotEmpty(apps)) {
            for (FunctionDetail app : apps) {
                if (TextUtils.equals(app.getMsgChannelId(), mList.get(position).getCid())) {
                    return app.getAppName();
                }
            }
        }
        return mList.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        int animType = position == 0 ? 1 : 0;
        return MessageBoxBaasFragment.getInstance(mList.get(position).getCid(), animType);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

}
