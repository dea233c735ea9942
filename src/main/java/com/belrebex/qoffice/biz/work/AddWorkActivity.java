/*
 * Lets the user choose shortcuts for a home card and returns the edited card to the caller. The
 * screen is started for a result with a HomeCardVo extra. onCreate shows the current selection
 * count, sets an adapter over the card's shortcut list and asks the presenter for all shortcuts,
 * which arrive in onGetAllShortcutData. The adapter changes the card's list in place and calls
 * selectApp to refresh the count. confirm sends the same card object back with RESULT_OK.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.work.adapter.AddWorkShortCutAdapter;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.presenter.AddWorkPresenter;
import com.belrebex.qoffice.biz.work.presenter.AddWorkView;

import java.util.ArrayList;
import java.util.List;

public class AddWorkActivity extends AppBaseActivity<AddWorkPresenter> implements AddWorkView,
        AddWorkShortCutAdapter.SelectAppListener {

    public static final String HOME_CARD_VO = "homeCardVo";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.back)
    FontIcon back;

    @BindView(com.belrebex.uban.R.id.tv_select_size)
    TextView mTvSelectSize;

    private RecyclerView.Adapter mAdapter;


    private HomeCardVo mHomeCardVo;

    /**
     * The caller receives the result under requestCode, with the card stored under HOME_CARD_VO.
     */
    public static void startActivity(Activity activity, @NonNull HomeCardVo data, int requestCode) {
        Intent intent = new Intent(activity, AddWorkActivity.class);
        intent.putExtra(HOME_CARD_VO, data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public AddWorkPresenter createPresenter() {
        return new AddWorkPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // startActivity requires a non-null card, and here it is used without a check; a null
        // shortcut list is replaced with an empty one so that the count and the adapter share a
        // real list.
        mHomeCardVo = (HomeCardVo) getIntent().getSerializableExtra(HOME_CARD_VO);
        if (mHomeCardVo.getShortCuts() == null) {
            mHomeCardVo.setShortCuts(new ArrayList<>());
        }
        mTvSelectSize.setText(getString(com.belrebex.uban.R.string.select_app_count, mHomeCardVo.getShortCuts().size()));
        // The adapter gets the card's own list, so the selections made in it are what confirm
        // returns.
        mAdapter = new AddWorkShortCutAdapter(this, mHomeCardVo.getShortCuts(), this);
        mPresenter.getAllShortcutData();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onGetAllShortcutData(List<Shortcut> shortcuts) {
        // mAdapter is declared with the base type, so its type is checked before the full shortcut
        // list is passed to it.
        if (mAdapter instanceof AddWorkShortCutAdapter) {
            ((AddWorkShortCutAdapter) mAdapter).setList(shortcuts);
        }
    }

    @OnClick(com.belrebex.uban.R.id.btn_confirm)
    void confirm(View view) {
        confirm();
    }

    private void confirm() {
        Intent intent = new Intent();
        // The literal key is the same value as HOME_CARD_VO.
        intent.putExtra("homeCardVo", mHomeCardVo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The adapter calls this after a selection changes; it reads the size of the shared list
     * again.
     */
    @Override
    public void selectApp() {
        mTvSelectSize.setText(getString(com.belrebex.uban.R.string.select_app_count, mHomeCardVo.getShortCuts().size()));
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_addwork;
    }
}
