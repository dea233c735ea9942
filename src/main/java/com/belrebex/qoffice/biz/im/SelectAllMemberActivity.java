/*
 * Lists a given set of users in a vertical RecyclerView. startActivity hands the list over through
 * IntentWrapper under the "data" key. onCreate reads it back by that same key, casts it to
 * List<UserVo> without a check and builds a SelectAllMemberAdapter over it.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.SelectAllMemberAdapter;

import java.util.List;

public class SelectAllMemberActivity extends MBaseActivity {
    @BindView(R.id.list)
    RecyclerView recyclerList;

    private List<UserVo> dataList;
    private SelectAllMemberAdapter adapter;

    public static void startActivity(Context context, List<UserVo> data) {
        Intent intent = new Intent(context, SelectAllMemberActivity.class);
        IntentWrapper.putExtra(intent, "data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Must run before initView, which passes dataList straight to the adapter.
        dataList = (List<UserVo>) IntentWrapper.getExtra(getIntent(), "data");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        adapter = new SelectAllMemberAdapter(this, dataList);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(adapter);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_select_all_member;
    }
}
