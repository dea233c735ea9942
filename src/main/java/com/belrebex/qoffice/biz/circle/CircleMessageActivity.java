/*
 * Shows the list of circle messages. onCreate wires the adapter to mList and asks the presenter
 * for new messages. The presenter answers through onGetNewMsg, which refills mList in place and
 * refreshes the adapter. Leaving through the back icon or the system back key sets RESULT_OK
 * before finishing; that result reaches the caller only when the screen was opened with a request
 * code.
 */
package com.belrebex.qoffice.biz.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.circle.adapter.CircleMessageAdapter;
import com.belrebex.qoffice.biz.circle.model.MessageVO;
import com.belrebex.qoffice.biz.circle.presenter.CircleMessagePresenter;
import com.belrebex.qoffice.biz.circle.presenter.CircleMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子消息列表
 *
 */
public class CircleMessageActivity extends AppBaseActivity<CircleMessagePresenter> implements CircleMessageView {


    private CircleMessageAdapter adapter;

    /**
     * The adapter holds this same list, so it must be changed in place. Assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<MessageVO> mList = new ArrayList<>();

    @BindView(R.id.back)
    FontIcon backFi;

    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must be bound by the time it
        // returns.
        super.onCreate(savedInstanceState);
        adapter = new CircleMessageAdapter(this, mList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleTv.setText(com.belrebex.uban.R.string.circle_message);
        // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
        // double tap does not run doClick twice.
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        mPresenter.getNewMsg();
    }


    /**
     * Starts the screen without a request code, so the RESULT_OK set on exit is not delivered
     * anywhere.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CircleMessageActivity.class));
    }

    public static void startActivity(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, CircleMessageActivity.class), requestCode);
    }

    @Override
    public CircleMessagePresenter createPresenter() {
        return new CircleMessagePresenter();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_circle_messagectivity;
    }

    @Override
    public void onGetNewMsg(List<MessageVO> listList) {
        mList.clear();
        // A null or empty result leaves the list cleared, so the screen shows no rows.
        if (!CollectionsUtil.isEmpty(listList)) {
            mList.addAll(listList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
