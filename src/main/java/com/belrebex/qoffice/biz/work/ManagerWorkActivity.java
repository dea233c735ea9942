/*
 * Loads the admin rows through the presenter into one list, which the adapter shows and edits in
 * place and which is handed whole to the presenter when the save text is tapped. Results from the
 * visible-range and add-work screens patch that list: a changed shortcut replaces its matches by
 * id, and a new card replaces the row whose index the adapter last reported. Such a change, or the
 * adapter's change callback, makes the save text visible. A successful save returns RESULT_OK and
 * closes the screen.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.work.adapter.ManagerWorkAdapter;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.ManagerTypeVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.presenter.ManagerWorkPresenter;
import com.belrebex.qoffice.biz.work.presenter.ManagerWorkView;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Admin screen of the work tab: custom groups and the basic app cards, with their visible
 * ranges. Saving sends the card rows back to the server.
 */
public class ManagerWorkActivity extends AppBaseActivity<ManagerWorkPresenter> implements ManagerWorkView {
    /**
     * Request codes matched in onActivityResult; a result under any other code is ignored.
     */
    private static final int REQUEST_ADD_WORK = 1001;
    private static final int REQUEST_VISIBLE = 1003;

    private TextView rightTv;
    private RecyclerView recyclerView;
    private ManagerWorkAdapter mAdapter;
    /**
     * Shared by reference with the adapter and with the presenter's save, so it is only cleared
     * and refilled, never replaced by another list.
     */
    private final List<ManagerTypeVo> mList = new ArrayList<>();
    /**
     * Last row index reported by the adapter; -1 until it reports one, and an add-work result is
     * dropped while this is not a valid index into mList.
     */
    private int mEditIndex = -1;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ManagerWorkActivity.class));
    }

    public static void startActivity(Context context, int from) {
        Intent intent = new Intent(context, ManagerWorkActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public ManagerWorkPresenter createPresenter() {
        return new ManagerWorkPresenter();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_manager_work;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        ((TextView) findViewById(R.id.title)).setText(R.string.work_manager_more_app);
        rightTv = findViewById(R.id.right_tv);
        rightTv.setText(R.string.save);
        rightTv.setOnClickListener(v -> getPresenter().save(mList));
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ManagerWorkAdapter(this, mList, () -> rightTv.setVisibility(View.VISIBLE),
                index -> mEditIndex = index);
        recyclerView.setAdapter(mAdapter);
        getPresenter().getData();
    }

    @Override
    public void onGetData(List<ManagerTypeVo> list) {
        // Refills in place so the adapter, which holds this same list object, sees the new rows.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess() {
        ToastUtil.show(this, R.string.edit_success);
        // Tells a caller that started this screen for a result that the rows were saved.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returned no Intent, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_VISIBLE) {
            // The returned shortcut replaces the one with the same id in every card.
            Shortcut changed = (Shortcut) data.getSerializableExtra("shortcut");
            if (changed == null) {
                return;
            }
            for (ManagerTypeVo vo : mList) {
                if (vo.getData() instanceof HomeCardVo && ((HomeCardVo) vo.getData()).getShortCuts() != null) {
                    List<Shortcut> shortcuts = ((HomeCardVo) vo.getData()).getShortCuts();
                    for (int i = 0; i < shortcuts.size(); i++) {
                        // Matched by shortCutId, not by Shortcut.equals, and every match is
                        // replaced: if id 7 sits in two cards, both slots get the returned object.
                        if (shortcuts.get(i).getShortCutId() == changed.getShortCutId()) {
                            shortcuts.set(i, changed);
                        }
                    }
                }
            }
            rightTv.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_ADD_WORK) {
            HomeCardVo card = (HomeCardVo) data.getSerializableExtra(AddWorkActivity.HOME_CARD_VO);
            if (card != null && mEditIndex >= 0 && mEditIndex < mList.size()) {
                // Keeps the old row's type and swaps only its card; with mEditIndex 2 and three
                // rows, row 2 is replaced, while with mEditIndex -1 nothing changes.
                mList.set(mEditIndex, new ManagerTypeVo<>(mList.get(mEditIndex).getType(), card));
                rightTv.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
