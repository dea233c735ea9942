/*
 * Shows the stored "to deal with" messages and lets the user mark them done, one at a time or in a
 * batch. On create, loadFromDb reads every stored entry off a subscription and fills messageList,
 * which backs the adapter. Tapping an item opens its chat, after checking that the source message
 * still exists. editMode switches taps into selection, and the adapter reports the selection back
 * into mSelectList. Both delete paths remove the rows from the database first, then from
 * messageList, and then leave edit mode.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.MyRecyclerView;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.adapter.MessageDealAdapter;
import com.belrebex.qoffice.biz.im.model.DealMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.mapper.MessageMapper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class MessageDealActivity extends SwipeBackActivity {
    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;
    @BindView(com.belrebex.uban.R.id.tv_right)
    TextView tvEdit;
    @BindView(com.belrebex.uban.R.id.tv_select)
    CustomizedButton tvSelect;
    @BindView(com.belrebex.uban.R.id.tv_delete)
    CustomizedButton tvDelete;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Drives both display and selection; its data is messageList.
     */
    MessageDealAdapter adapter;
    /**
     * The in-memory copy of the stored entries; it is refilled by the load and shrunk by deletes.
     */
    List<DealMessageVo> messageList = new ArrayList<>();
    /**
     * The mids the adapter reports as selected; it is cleared whenever edit mode changes.
     */
    private List<Long> mSelectList = new ArrayList<>();
    /**
     * When true, taps toggle selection instead of opening the chat, and back leaves edit mode
     * instead of closing.
     */
    boolean editMode = false;
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MessageDealActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_message_deal);
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        adapter = new MessageDealAdapter(this,messageList);
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, Object data, final int position) {
                DealMessageVo vo = (DealMessageVo) data;
                if (editMode) {
                    adapter.clickItem(position, vo);
                } else {
                    // An empty groupName marks a one-to-one message, which is looked up in the
                    // single-message store and opened with 1; otherwise the group store and 2 are
                    // used.
                    if (TextUtils.isEmpty(vo.groupName)) {
                        MessageVo messageVo = DatabaseManager.getInstance().getSingleMessageManager()
                                .query(vo.mid);
                        // A message that is missing, flagged deleted or of type 9 shows a "not
                        // exist" toast instead of opening the chat.
                        if (messageVo == null || messageVo.isDelete || messageVo.getType() == 9) {
                            toast(R.string.message_not_exist);
                        } else {
                            ChatDetailActivity.startActivity(MessageDealActivity.this, vo.cid, vo.name, 1, vo.sendTime, false
                            );
                        }
                    } else {
                        MessageVo messageVo = DatabaseManager.getInstance().getGroupMessageManager()
                                .query(vo.mid);
                        if (messageVo == null || messageVo.isDelete || messageVo.getType() == 9) {
                            toast(R.string.message_not_exist);
                        } else {
                            ChatDetailActivity.startActivity(MessageDealActivity.this, vo.cid, vo.groupName, 2, vo.sendTime, false
                            );
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, Object data, final int position) {
                // Long press offers a single "done" action, and only outside edit mode; choosing
                // it asks for confirmation before deleting that row's mid.
                if (!editMode) {
                    List<String> functionList = new ArrayList<>();
                    functionList.add(getString(R.string.deal_finish));
                    ListDialog listDialog = new ListDialog(MessageDealActivity.this, functionList);
                    listDialog.setOnItemListener((parent, view, position1, id) -> {
                        showDeleteDialog(messageList.get(position).mid);
                        listDialog.dismiss();
                    });
                    listDialog.show();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Mirrors the adapter's selection into mSelectList and updates the buttons. With 3 rows,
        // selecting 2 shows "select all" with delete enabled; selecting all 3 shows "cancel select
        // all".
        adapter.setOnSelectItemListener(selectList -> {
            mSelectList.clear();
            if (CollectionsUtil.isEmpty(selectList)) {
                tvEdit.setText(R.string.select_all);
                tvDelete.setEnabled(false);
            } else {
                mSelectList.addAll(selectList);
                tvDelete.setEnabled(true);
                if (selectList.size() < messageList.size()) {
                    tvEdit.setText(R.string.select_all);
                } else {
                    tvEdit.setText(R.string.phone_select_all_cancel);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        StandardEmptyView emptyView = new StandardEmptyView(this);
        emptyView.setImageRes(R.drawable.empty_activity);
        emptyView.setTitle(R.string.deal_empty);
        emptyView.setMainButtonVisibility(View.GONE);
        recyclerView.setEmptyParentLevel(2);
        // The subscription is added to the activity's composite so it is tracked with the
        // activity's other subscriptions.
        mCompositeSubscription.add(loadFromDb().compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<DealMessageVo>>() {
                    @Override
                    public void onNext(List<DealMessageVo> messageVos) {
                        // The empty view is attached only when the first result arrives.
                        recyclerView.setEmptyView(emptyView);
                        messageList.clear();
                        // An empty result hides the batch button, because there is nothing to
                        // select.
                        if (CollectionsUtil.isEmpty(messageVos)) {
                            tvEdit.setVisibility(View.GONE);
                        }else {
                            tvEdit.setVisibility(View.VISIBLE);
                            messageList.addAll(messageVos);
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Wraps the synchronous database query in an Observable that emits one mapped list and then
     * completes; the query runs at subscription time, on the schedulers set by the caller.
     */
    private Observable<List<DealMessageVo>> loadFromDb() {
        return Observable.create(emitter -> {
            List<DealMessage> list = DatabaseManager.getInstance().getDealMessageManager().queryAll();
            emitter.onNext(MessageMapper.INSTANCE.dealDbListToVo(list));
            emitter.onComplete();
        });
    }

    private void delete(long mid) {
        DatabaseManager.getInstance().getDealMessageManager().deleteByMid(mid);
        // Stops at the first row with this mid, scanning from the end.
        for(int i = messageList.size()-1; i >= 0 ; i--) {
            DealMessageVo vo = messageList.get(i);
            if (mid == vo.mid) {
                messageList.remove(vo);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        // Leaves edit mode, which also resets the buttons and hides the bottom bar.
        setEditMode(false);
        mSelectList.clear();
    }

    /**
     * Deletes every selected mid from the database in one call, then drops the matching rows from
     * memory.
     */
    private void delete() {
        DatabaseManager.getInstance().getDealMessageManager().deleteByMids(mSelectList);
        // The scan runs backwards so removals don't shift rows still to be checked: with [A,B,C]
        // and A and C selected, i=2 removes C, i=1 keeps B, and i=0 removes A.
        for(int i = messageList.size()-1; i >= 0 ; i--) {
            DealMessageVo vo = messageList.get(i);
            for (Long mid : mSelectList) {
                if (mid == vo.mid) {
                    messageList.remove(vo);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        setEditMode(false);
        mSelectList.clear();
    }

    @OnClick({R.id.back, R.id.tv_right, R.id.tv_select, R.id.tv_delete})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // The right-hand button enters edit mode when the list has rows; in edit mode it
            // selects all, unless everything is already selected, in which case it clears the
            // selection.
            case R.id.tv_right:
                if (editMode) {
                    if (mSelectList.size() < messageList.size()) {
                        adapter.selectAll(true);
                    }else {
                        adapter.selectAll(false);
                    }
                }else {
                    if (CollectionsUtil.isNotEmpty(messageList)) {
                        setEditMode(true);
                    }
                }
                break;
            // tv_select acts as cancel and leaves edit mode.
            case R.id.tv_select:
                setEditMode(false);
                break;
            case R.id.tv_delete:
                // Delete with nothing selected just leaves edit mode, without showing a dialog.
                if (CollectionsUtil.isNotEmpty(mSelectList)) {
                    showDeleteDialog();
                }else {
                    setEditMode(false);
                }
                break;
        }
    }

    /**
     * Asks for confirmation, then deletes only the given mid.
     */
    final void showDeleteDialog(long mid) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setContent(getString(R.string.deal_finish_confirm));
        commonDialog.setConfirmListener(() -> delete(mid));
        commonDialog.show();
    }

    private void showDeleteDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setContent(getString(R.string.deal_finish_confirm));
        // Deletes whatever mSelectList holds when the user confirms.
        commonDialog.setConfirmListener(this::delete);
        commonDialog.show();
    }


    /**
     * Every switch clears the selection. Entering shows the bottom bar with delete disabled until
     * the adapter reports a selection. Leaving restores the batch label and hides that button when
     * no rows remain.
     */
    private void setEditMode(boolean edit) {
        editMode = edit;
        adapter.setEditMode(edit);
        mSelectList.clear();
        if (edit) {
            tvEdit.setText(R.string.select_all);
            bottomLayout.setVisibility(View.VISIBLE);
            tvDelete.setEnabled(false);
        }else {
            tvEdit.setText(R.string.deal_batch);
            if (CollectionsUtil.isEmpty(messageList)) {
                tvEdit.setVisibility(View.GONE);
            }else {
                tvEdit.setVisibility(View.VISIBLE);
            }
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a second press closes the screen.
        if (editMode) {
            setEditMode(false);
        }else {
            super.onBackPressed();
        }
    }
}
