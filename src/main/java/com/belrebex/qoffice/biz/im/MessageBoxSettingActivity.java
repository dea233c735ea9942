/*
 * Lists the saved message-channel apps in a vertical RecyclerView. It reads the same
 * "message_channel_apps" preference as MessageBoxBaasActivity, so both screens work from one
 * stored list.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.im.adapter.MessageBoxSettingAdapter;

import java.util.List;

public class MessageBoxSettingActivity extends AppBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public static final void startActivity(Context context) {
        Intent intent = new Intent(context, MessageBoxSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout manager is set before any adapter, so the list is ready even if no adapter
        // follows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<FunctionDetail> listApps = (List<FunctionDetail>) SharePrefsManager.getInstance().getBean("message_channel_apps", new TypeToken<List<FunctionDetail>>() {
        }.getType());
        // Without saved entries no adapter is attached, so the list stays blank.
        if (CollectionsUtil.isNotEmpty(listApps)) {
            MessageBoxSettingAdapter adapter = new MessageBoxSettingAdapter(this, com.belrebex.uban.R.layout.layout_message_box_setting_item, listApps);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_message_box_setting;
    }
}
