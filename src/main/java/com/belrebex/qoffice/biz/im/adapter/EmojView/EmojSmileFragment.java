/*
 * One page of a paged grid of built-in smileys, drawn as a RecyclerView of columns × rows cells.
 * newInstance stores the page index and the available height in the arguments, and keeps the click
 * listener in a field. The adapter maps each cell to an index in SmileUtils.smile, keeps the last
 * cell of every page for a delete key, and hides cells past the end of the array. A tapped smiley
 * is turned back into its text name through SmileUtils.mFaceMap1 and handed to the listener.
 */
package com.belrebex.qoffice.biz.im.adapter.EmojView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrebex.core.utils.SmileUtils;
import com.belrebex.uban.R;

import java.util.Map;

/**
 * One page of the small smile grid: columns × rows cells, the last one deletes. Clicking a smile
 * hands its text name to the listener.
 */
public class EmojSmileFragment extends BaseEmojFragment {

    public interface OnSmileClick {
        void onSmileClick(String str);

        void onDeleteClick();
    }

    /**
     * Shared by pageCount, the grid's span count, the cell height and the index math in
     * onBindViewHolder, so changing either value changes all of them together.
     */
    public static int columns = 7;
    public static int rows = 3;

    private OnSmileClick onSmileClick;
    private int position;
    private int height;

    public static EmojSmileFragment newInstance(int position, OnSmileClick onSmileClick, int height) {
        EmojSmileFragment fragment = new EmojSmileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("height", height);
        fragment.setArguments(bundle);
        // The listener lives only in a field, not in the arguments, so a fragment the system
        // recreates from its arguments has none; every click checks for null.
        fragment.onSmileClick = onSmileClick;
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount();
    }

    /**
     * Page count for the smiley grid, where each page holds columns * rows cells.
     */
    public static int pageCount() {
        // With no smileys the sum (0 + 19) / 20 gives 0 pages. Twenty smileys give one page, and
        // 21 give two, since the 21st would need the slot the delete cell takes.
        int length = SmileUtils.smile.length;
        // 按每页 columns * rows 个位置计算页数
        int pageSize = columns * rows;
        // Each page keeps its last cell for delete, so it holds pageSize - 1 smileys, e.g. 100
        // smileys with pageSize 21 give 5 pages.
        return (length + pageSize - 2) / (pageSize - 1);
    }

    @Override
    public int getRes() {
        return R.drawable.smile_bar_1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        height = getArguments().getInt("height");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(new SmileAdapter());
        return recyclerView;
    }

    /**
     * The text name of a smile drawable, found in SmileUtils.mFaceMap1.
     */
    private static String getSmileName(int res) {
        // A linear scan of the whole map on every tap. When several names map to the same
        // drawable, the first one the map's iteration yields wins. A drawable with no name returns
        // null, which the click ignores.
        for (Map.Entry<String, Integer> entry : SmileUtils.mFaceMap1.entrySet()) {
            if (entry.getValue() != null && entry.getValue() == res) {
                return entry.getKey();
            }
        }
        return null;
    }

    private class SmileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_view, parent, false);
            // A height of 0 or less keeps the layout's own item height. Otherwise the rows share
            // it: 300 px over 3 rows makes each cell 100 px.
            if (height > 0) {
                view.getLayoutParams().height = height / rows;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int cell) {
            ImageView icon = (ImageView) holder.itemView.findViewById(R.id.emoji_icon);
            // The delete cell is tested before the index, so it still shows on a last, partly
            // filled page even when the cells before it are blank.
            if (cell == columns * rows - 1) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.popup_collapse);
                icon.setOnClickListener(v -> {
                    if (onSmileClick != null) {
                        onSmileClick.onDeleteClick();
                    }
                });
                return;
            }
            // Every page keeps its last cell for delete, so each earlier page holds one smile less.
            final int index = (columns * rows - 1) * position + cell;
            // With 90 smileys the fifth page (position 4) shows indices 80 to 89 and blanks cells
            // 10 to 19. Blank cells become invisible rather than gone, so the grid keeps its
            // shape, and they lose their listener because a recycled view would keep the old one.
            if (index < SmileUtils.smile.length) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(SmileUtils.smile[index]);
                icon.setOnClickListener(v -> {
                    String name = getSmileName(SmileUtils.smile[index]);
                    if (onSmileClick != null && name != null) {
                        onSmileClick.onSmileClick(name);
                    }
                });
            } else {
                icon.setVisibility(View.INVISIBLE);
                icon.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // Always a full page of cells, whatever the page; the blank ones are hidden in
            // onBindViewHolder.
            return columns * rows;
        }
    }
}
