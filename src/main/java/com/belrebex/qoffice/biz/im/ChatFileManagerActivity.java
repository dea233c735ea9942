/*
 * Lists the file-type messages of one conversation and lets the user open or delete them. Rows are
 * first loaded from the local database by cid and a set of type codes, and more come from the
 * conversation when the list is empty or the user pulls to refresh. onCreate needs a non-empty
 * "cid" extra and a known conversation, or the screen closes before any view is set up. mList is
 * shared by the adapter, the long-press delete dialog, the fetch callbacks and the click handler.
 * Fetched rows are put at the front and the list is then sorted. Tapping a disk message decides
 * from the group or single conversation settings whether it opens with a mask.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshBase;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.Freeza;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.adapter.FileManagerAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatFileManagerActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {
    private TextView tv_title;
    private StandardEmptyView emptyView;
    private String mCid;
    IConversation mConversation;
    List<MessageVo> mList;
    FileManagerAdapter adapter;
    private PullToRefreshListView mPullRefreshListView;
    private ListView mListView;
    /**
     * Holds the value AppCommonUtils.getListItemHeight returned for the header count when a
     * pull-to-refresh started. setListToPosition compares it with the value after new rows are
     * inserted, so the rows the user was looking at stay in place.
     */
    private int previousItemHeight = 0;

    /**
     * onCreate reads the "cid" extra set here, and a missing or empty value makes the screen
     * finish at once.
     */
    public static void startActivity(Context context, String cid) {
        Intent intent = new Intent(context, ChatFileManagerActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_manager);
        mCid = getIntent().getStringExtra("cid");
        if (TextUtils.isEmpty(mCid)) {
            finish();
            return;
        }

        // A cid that the conversation manager does not know also closes the screen; every later
        // method relies on mConversation being non-null.
        mConversation = ServiceManager.getInstance().getConversationManager().getConversation(mCid);
        if (mConversation == null) {
            finish();
            return;
        }
        // initView must come before initData, because initData writes titles and empty-state text
        // into the views that initView looks up.
        initBack();
        initView();
        initData();
    }

    private void initView() {
        tv_title = findViewById(com.belrebex.hwm.R.id.title);
        mPullRefreshListView = findViewById(R.id.chat_list);
        emptyView = findViewById(R.id.no_pic_emptyview);
        emptyView.setImageRes(com.belrebex.hwm.R.drawable.empty_qwj);
    }

    private void initData() {
        // message types shown as files
        List<Integer> types = new ArrayList<>();
        // Only these three type codes are queried from the local database; getData asks the
        // conversation with the single code 5.
        types.add(5);
        types.add(37);
        types.add(43);
        // Type 2 picks the group message table and group strings; any other type reads the single
        // message table.
        if (mConversation.getConversationType() == 2) {
            tv_title.setText(getResources().getString(com.belrebex.hwm.R.string.group_file));
            emptyView.setTitle(com.belrebex.hwm.R.string.group_file_empty_tip);
            emptyView.setSubTitle(com.belrebex.hwm.R.string.group_file_empty_sub_tip);
            mList = DatabaseManager.getInstance().getGroupMessageManager().queryByCidAndType(mCid, types);
        } else {
            tv_title.setText(getResources().getString(com.belrebex.hwm.R.string.single_file));
            emptyView.setTitle(com.belrebex.hwm.R.string.single_file_empty_tip);
            emptyView.setSubTitle(com.belrebex.hwm.R.string.group_file_empty_sub_tip);
            mList = DatabaseManager.getInstance().getSingleMessageManager().queryByCidAndType(mCid, types);
        }
        // A null query result becomes an empty list, so the adapter and every size check below
        // never see null.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        adapter = new FileManagerAdapter(this, mList);
        mListView = mPullRefreshListView.getRefreshableView();

        mListView.setAdapter(adapter);
        // The ListView shows emptyView by itself whenever the adapter has no rows.
        mListView.setEmptyView(emptyView);
        mListView.setOnItemClickListener(this);
        // The pressed position is the adapter row index, less the header rows of the list.
        mListView.setOnItemLongClickListener((listView, rowView, itemPosition, rowId) -> {
            final int position = itemPosition - mListView.getHeaderViewsCount();
            // Presses outside the message rows, such as on a header, are still consumed by
            // returning true, but they open no dialog.
            if (position >= 0 && position < mList.size()) {
                String[] array = {getString(com.belrebex.hwm.R.string.delete)};
                final ListDialog listDialog = new ListDialog(this, array);
                listDialog.setOnItemListener((parent, itemView, which, id) -> {
                    // The dialog reuses the position captured at press time: it deletes from the
                    // conversation store first, then removes the same index from mList and
                    // redraws.
                    MessageVo messageVo = mList.get(position);
                    mConversation.deleteMessage(messageVo.messageId);
                    mList.remove(position);
                    adapter.notifyDataSetChanged();
                });
                listDialog.show();
                return true;
            }
            return true;
        });
        mPullRefreshListView.setShowIndicator(false);
        mPullRefreshListView.setDisableScrollingWhileRefreshing(false);
        mPullRefreshListView.setNeedAutoSetSelection(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The height is measured before the fetch, so it reflects the list before any rows
                // are added.
                previousItemHeight = AppCommonUtils.
                        getListItemHeight(mListView, mListView.getHeaderViewsCount());
                getData(true);
            }
        });
        // An empty local result triggers a fetch that is not a refresh; otherwise the list scrolls
        // to its last row.
        if (mList.size() == 0) {
            getData(false);
        } else {
            mListView.setSelection(mList.size() - 1);
        }
    }

    /**
     * The fetch is anchored at the messageId of the first row, or at 0 when the list is empty.
     * Both success and error go through handData, with null on error, so a pull indicator is still
     * closed.
     */
    private void getData(boolean isRefresh) {
        long id = 0;
        if (mList.size() > 0) {
            id = mList.get(0).messageId;
        }
        mConversation.getMessageByType(id, 5, new DefaultCallback<List<MessageVo>>(this) {
            @Override
            protected void onDataSuccess(List<MessageVo> data) {
                handData(data, isRefresh);
            }

            @Override
            public void onException(int code, String info) {
                super.onException(code, info);
                handData(null, isRefresh);
            }
        });

    }

    /**
     * This sets the scroll offset from the difference of two getListItemHeight results. For
     * example, with previousItemHeight 300 and 500 now returned for position, off is -200, and the
     * row at position is placed at the header height minus 200 pixels from the top.
     */
    public void setListToPosition(int position) {
        if (mListView == null || mListView.getAdapter() == null) {
            return;
        }

        int itemTotalHeight = AppCommonUtils.getListItemHeight(mListView, position);

        int off = previousItemHeight - itemTotalHeight;

        mListView.setSelectionFromTop(position, off + mPullRefreshListView.getHeaderHeight());

    }

    /**
     * Non-empty data is put at index 0 and then sorted. For a refresh, this waits 1000 ms on the
     * Freeza handler before completing the refresh, inserting the rows and scrolling. With 10 new
     * rows, for instance, the list is positioned at 11.
     */
    private void handData(final List<MessageVo> data, final boolean isRefresh) {
        if (data != null && data.size() > 0) {
            if (isRefresh) {
                Freeza.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete(false, true);
                        mList.addAll(0, data);
                        refresh();
                        setListToPosition(data.size() + 1);
                    }
                }, 1000);
            } else {
                mList.addAll(0, data);
                refresh();
            }

        } else {
            // An empty or failed first load does nothing more; only a refresh needs its indicator
            // closed.
            if (isRefresh) {
                Freeza.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete(false, true);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Sorting uses MessageVo's natural order in place, so the final row order does not depend on
     * where handData inserted the fetched rows.
     */
    void refresh() {
        if (mList.size() > 0) {
            Collections.sort(mList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position includes header rows, so the header count is subtracted before indexing
        // mList.
        int index = position - mListView.getHeaderViewsCount();
        if (index >= 0 && index < mList.size()) {
            MessageVo msg = mList.get(index);
            // Only DiskMessageVo rows open anything; other message types are ignored on tap.
            if (msg instanceof DiskMessageVo) {
                DiskMessageVo diskMsg = (DiskMessageVo) msg;
                // The mask flag is reset on every tap, so a value left over from an earlier
                // conversation never carries into this one.
                diskMsg.disk.isShowMask = false;
                if (mConversation.getConversationType() == 2) {
                    GroupVo groupVo = null;
                    try {
                        // Long.valueOf throws on a non-numeric cid; the catch leaves groupVo null,
                        // and the mask then stays off.
                        groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(mCid));
                    } catch (Throwable e) {
                    }
                    if (groupVo != null && groupVo.backMask) {
                        diskMsg.disk.isShowMask = true;
                    }
                } else if (mConversation.getConversationType() == 1) {
                    Single conversation = ServiceManager.getInstance().getConversationManager()
                            .getSingleConversation(mCid);
                    // For type 1, any mask type greater than zero turns the mask on; conversation
                    // types other than 1 and 2 keep it off.
                    if (conversation.getMaskType() != null && conversation.getMaskType() > 0) {
                        diskMsg.disk.isShowMask = true;
                    }
                }
                AppCommonUtils.chatStartDisk(this, diskMsg);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null when onCreate finished early. Otherwise rows are redrawn on every
        // return to the screen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
