/*
 * Lists the open accounts stored locally and opens an account's chat, with type 3, when its row is
 * tapped. The list is reloaded on every onResume, so changes made elsewhere, such as an unfollow,
 * show up on return. setData either shows the empty view or builds a new adapter over the loaded
 * list. The click handler reads noDataList, the same field that the load callback fills.
 */
package com.belrebex.qoffice.biz.openaccount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.openaccount.adapter.OpenAccountMainAdapter;
import com.belrebex.qoffice.biz.openaccount.data.impl.OpenAccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.List;

public class OpenAccountMainActivity extends SwipeBackActivity {
    private OpenAccountMainAdapter serviceNoMainAdapter;
    private ListView mListView;
    /**
     * The last list returned by getFromLocal. Row positions are looked up in it.
     */
    private List<OpenAccountVo> noDataList;
    private OpenAccountManager openAccountManager;
    private View mBackFi;
    private View mEmptyView;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OpenAccountMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openaccountmain);
        openAccountManager = (OpenAccountManager) ServiceManager.getInstance().getOpenAccountManager();

        initview();
    }

    /**
     * Reloads on every resume rather than once in onCreate, so the list matches local storage
     * after returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initdata();
    }

    @SuppressLint("WrongViewCast")
    private void initview() {
        mEmptyView = findViewById(R.id.empty);
        mBackFi = findViewById(com.belrebex.hwm.R.id.back);
        mBackFi.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.asm_listview);
    }

    private void initdata() {
        mListView.setFastScrollEnabled(true);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check covers a click landing while noDataList is null or has been
                // replaced by a shorter list.
                if (noDataList != null && noDataList.size() > position) {
                    ChatDetailActivity.startActivitynoclear(OpenAccountMainActivity.this, noDataList.get(position).openId, noDataList.get(position).name, 3);
                    DataClick.onEvent(EventConstant.serviceaccount_followlist_serviceaccount_click);
                }

            }
        });
        // The progress dialog is hidden in the success callback, once the local list has arrived.
        showProgressDialog();
        openAccountManager.getFromLocal(new DefaultCallback<List<OpenAccountVo>>(this) {
            @Override
            public void onDataSuccess(List<OpenAccountVo> openAccountVos) {
                hideProgressDialog();
                noDataList = openAccountVos;
                setData();
            }
        });


    }

    /**
     * A null or empty list clears the adapter so the empty view shows. Otherwise a new adapter is
     * built for each load.
     */
    private void setData() {
        if (noDataList == null || noDataList.size() == 0) {
            mListView.setEmptyView(mEmptyView);
            mListView.setAdapter(null);
        } else {
            serviceNoMainAdapter = new OpenAccountMainAdapter(this, noDataList);
            mListView.setAdapter(serviceNoMainAdapter);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The back view behaves the same as the system back key.
            case com.belrebex.hwm.R.id.back:
                onBackPressed();
                break;
        }


    }


}
