/*
 * Shows a horizontal breadcrumb trail of directory entries. The first entry is the root and the
 * last is the current directory. initDirectoryNavigation resets the trail to one root entry, push
 * appends a directory as the user goes deeper, and pop or popTo cut the trail back to an earlier
 * entry. Each change that goes through push or pop is followed by notifyDataSetChanged and a
 * scroll to the newest entry. A tap on an entry is first passed to the outside listener, then may
 * trim the trail and report the chosen entry through NavigationAction.
 */
package com.belrebex.qoffice.biz.homepage.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.homepage.adapter.DirectoryNavAdapter;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.LinkedList;

public class DirectoryNavigation extends LinearLayout implements CommonAdapter.OnItemClickListener<ItemDTOVo> {

    private DirectoryNavAdapter             adapter;
    @BindView(R.id.rv_directory_nav)
    RecyclerView            dirList;
    /**
     * Ordered root first; the adapter is built from this list in initView, and every later change
     * here needs a notifyDataSetChanged to show.
     */
    private LinkedList<ItemDTOVo> mDirectoryList = new LinkedList<>();

    private Context                         mContext;
    private NavigationAction                navigationAction;
    private long                            orgId;
    private CommonAdapter.OnItemClickListener<ItemDTOVo> onItemClickListener;

    public DirectoryNavigation(Context context) {
        this(context, null);
    }

    public DirectoryNavigation(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectoryNavigation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating and binding must come before initView, because initView uses dirList, which
        // ButterKnife.bind assigns.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_directory_navigation, this);
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Clears any earlier trail, so after this call the trail holds only itemDTOVo.
     */
    public void initDirectoryNavigation(long orgId, ItemDTOVo itemDTOVo) {
        this.orgId = orgId;
        if (mDirectoryList != null) {
            mDirectoryList.clear();
        }
        push(itemDTOVo);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // stackFromEnd lines the entries up from the right-hand end, so the deepest entry stays in
        // view when the trail is wider than the strip.
        layoutManager.setStackFromEnd(true);
        dirList.setLayoutManager(layoutManager);

        adapter = new DirectoryNavAdapter(mContext, mDirectoryList);
        dirList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void setOnItemClickListener(CommonAdapter.OnItemClickListener<ItemDTOVo> listener) {
        // The adapter's items are ItemDTOVo. The adapter keeps this widget as its listener, so its
        // own navigation still runs; onItemClick hands each tap on to this listener first.
        onItemClickListener = listener;
    }

    public void push(ItemDTOVo itemDTOVo) {
        // contains compares with ItemDTOVo.equals; an entry already in the trail is ignored, with
        // no refresh or scroll.
        if (!mDirectoryList.contains(itemDTOVo)) {
            mDirectoryList.add(itemDTOVo);
            adapter.notifyDataSetChanged();
            dirList.scrollToPosition(adapter.getItemCount()-1);
        }
    }

    public int getCount() {
        return adapter.getItemCount();
    }

    /**
     * Logs the tap event and trims the trail with popTo, then refreshes the strip. It returns the
     * new last entry, or null when the -1 case empties the trail.
     */
    public ItemDTOVo pop(long lastDirectoryId) {
        DataClick.onEvent(EventConstant.top_navigator_click);

        ItemDTOVo itemDTOVo = popTo(lastDirectoryId);
        adapter.notifyDataSetChanged();
        dirList.scrollToPosition(adapter.getItemCount()-1);
        return itemDTOVo;
    }

    public ItemDTOVo popTo(long lastDirectoryId) {
        // An id of -1 means step back one level. On an already empty list, remove(-1) throws
        // IndexOutOfBoundsException.
        if (lastDirectoryId == -1) {
            mDirectoryList.remove(mDirectoryList.size() - 1);
            if (CollectionsUtil.isEmpty(mDirectoryList)) {
                return null;
            }
            return mDirectoryList.getLast();
        } else {
            // an unknown id falls back to keeping only the root entry
            int index = 1;
            for (int i = 0; i < mDirectoryList.size(); i++) {
                if (mDirectoryList.get(i).getItemId() == lastDirectoryId) {
                    // Keeps everything up to and including the match. For example, with [root id
                    // 1, A id 5, B id 9] and id 5, the match is at i=1, so index is 2 and the
                    // trail becomes [root, A].
                    index = i + 1;
                    break;
                }
            }

            // subList is only a view of mDirectoryList, so it is copied before clear; reading it
            // after clearing the list would fail.
            LinkedList<ItemDTOVo> directories = new LinkedList<>(mDirectoryList.subList(0, index));
            mDirectoryList.clear();
            mDirectoryList.addAll(directories);
            return mDirectoryList.getLast();
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, ItemDTOVo data, int position) {
        DataClick.onEvent(EventConstant.person_list_navigator_click);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, viewHolder, data, position);
        }
        // An entry whose id is -1 does not trim the trail; it only triggers onEmpty.
        if (data.getItemId() == -1) {
            if (navigationAction != null) {
                navigationAction.onEmpty();
            }
        } else {
            // A tap on the last position is the current directory, so there is nowhere to go.
            if (position == getCount() - 1) {
                return;
            }
            // This checks identity with !=, not equals. When it differs, the trail is cut back to
            // the tapped entry before the action is told.
            if (mDirectoryList.getLast() != data) {
                pop(data.getItemId());
                if (navigationAction != null) {
                    navigationAction.onNavigationItemClick(data);
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, ItemDTOVo data, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    public void setNavigationAction(NavigationAction navigationAction) {
        this.navigationAction = navigationAction;
    }

    /**
     * onEmpty runs when an entry with id -1 is tapped. onNavigationItemClick runs after the trail
     * has been trimmed to the tapped entry.
     */
    public interface NavigationAction {
        void onEmpty();
        void onNavigationItemClick(ItemDTOVo data);
    }

    public ItemDTOVo getLastData() {
        if(mDirectoryList!=null){
            // peekLast returns null on an empty trail, where getLast would throw.
            return mDirectoryList.peekLast();
        }
        return null;

    }
}
