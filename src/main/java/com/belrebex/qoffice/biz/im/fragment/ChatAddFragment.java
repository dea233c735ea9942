/*
 * Renders one page of a paged grid of chat add actions, rows × columns cells each, showing an
 * icon, a label and an optional dot from a list shared by all pages. newInstance stores the page
 * index and the panel's total height as arguments, and onCreate reads them back. setData must
 * supply the full item list and the click listener before the adapter binds. The adapter maps each
 * cell to this page's slice of the list and sizes cells from the screen width and the given
 * height.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.qoffice.biz.im.vo.ChatAddVo;
import com.belrebex.uban.R;

import java.util.List;

public class ChatAddFragment extends Fragment {
    /**
     * Static and mutable, so these grid dimensions are shared by every page; with 2 × 4 each page
     * holds 8 items.
     */
    public static int rows = 2;
    public static int columns = 4;

    private List<ChatAddVo> mList;
    private View.OnClickListener onClickListener;
    private int mWidth;
    private int mHeight;
    private int pageIndex;
    private int totalheight;

    public static ChatAddFragment newInstance(int pageIndex, int height) {
        ChatAddFragment fragment = new ChatAddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pageIndex);
        bundle.putInt("height", height);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void setData(List<ChatAddVo> list, View.OnClickListener onClickListener) {
        this.mList = list;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position argument is read with get and unboxed, so it must be present; newInstance
        // always stores both arguments.
        pageIndex = (int) getArguments().get("position");
        totalheight = getArguments().getInt("height");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createPagerItemView(getActivity());
    }


    public RecyclerView createPagerItemView(Context context) {
        int pagerHalfNameHeight = CommonUtils.dip2px(getActivity(), 100);
        int margin = CommonUtils.dip2px(getActivity(), 8 * 2);
        // Width splits the screen minus the dip2px value for 16 over the columns, e.g. (1080 − 48)
        // / 4 = 258 px. Height splits the given total minus the dip2px value for 100 over the
        // rows, e.g. (900 − 300) / 2 = 300 px.
        mWidth = (context.getResources().getDisplayMetrics().widthPixels - margin) / columns;
        mHeight = (totalheight - pagerHalfNameHeight) / rows;
        RecyclerView recycler = new RecyclerView(context);
        recycler.setAdapter(new RecycleAdapter());
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recycler.setVerticalScrollBarEnabled(false);
        recycler.setLayoutManager(new GridLayoutManager(context, columns));
        return recycler;
    }


    protected class RecycleAdapter extends RecyclerView.Adapter {

        public RecycleAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AddViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.chat_select_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AddViewHolder) {
                AddViewHolder addViewHolder = (AddViewHolder) holder;
                // The bound position is local to this page; adding pageIndex × 8 turns it into a
                // list index, e.g. position 2 on page 1 reads item 10. getItemCount keeps that
                // index below the list size.
                if (position >= 0 && position < mList.size()) {
                    position = pageIndex * columns * rows + position;
                    ChatAddVo item = mList.get(position);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mWidth, mHeight);
                    addViewHolder.root.setLayoutParams(lp);
                    addViewHolder.root.setOnClickListener(onClickListener);
                    // The icon resource id is stored as the tag, giving the single shared click
                    // listener a per-item value on the clicked view.
                    addViewHolder.root.setTag(item.iconfont);
                    addViewHolder.iconView.setActualImageResource(item.iconfont);
                    addViewHolder.text.setText(item.text);
                    // The dot is hidden first because holders are reused. It is shown only for the
                    // two icons checked here while their first-use preference is still true, which
                    // is also the default when the key is missing.
                    addViewHolder.dotView.setVisibility(View.GONE);
                    if (item.iconfont == com.belrebex.hwm.R.drawable.mess_red && SharePrefsManager.getInstance().getBoolean("firstusehongbao", true)) {
                        addViewHolder.dotView.setVisibility(View.VISIBLE);
                    } else if (item.iconfont == com.belrebex.hwm.R.drawable.mess_mess && SharePrefsManager.getInstance().getBoolean("firstusebida", true)) {
                        addViewHolder.dotView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns the smaller of 8 and the items left from this page's start: with 11 items,
            // page 0 shows 8 and page 1 shows 11 − 8 = 3; a null list gives 0.
            int total = columns * rows;
            int cur = mList == null ? 0 : mList.size() - columns * rows * pageIndex;
            total = cur <= total ? cur : total;
            return total;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class AddViewHolder extends RecyclerView.ViewHolder {
            View root;
            SimpleDraweeView iconView;
            TextView text;
            ImageView dotView;

            public AddViewHolder(View itemView) {
                super(itemView);
                root = itemView.findViewById(R.id.chat_add_root);
                iconView = (SimpleDraweeView) itemView.findViewById(R.id.chat_select_image);
                text = (TextView) itemView.findViewById(R.id.chat_select_text);
                dotView = (ImageView) itemView.findViewById(R.id.dot_view);
            }
        }
    }


}
