/*
 * Shows a list of strings in a RecyclerView as rows, marking the ones that also appear in a
 * separate selected list. One type code given at construction picks the layout and holder for
 * every row: 1 gives the multiple-choice row, any other value the single-choice row. Each holder
 * binds its views through ButterKnife, puts the shared click listener on the whole row and tags
 * the row with its string, so a click handler can read the value from the view's tag. Both lists
 * are kept by reference, so the adapter must be notified after they change for rows to redraw.
 */
package com.belrebex.core.widget.dialog.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;

import java.util.List;

public class SelectDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    /**
     * Strings shown as checked; bindValue tests membership with contains, so matching is by string
     * equality and duplicate values in mList are all marked.
     */
    private List<String> mSelectedList;
    /**
     * Returned for every position by getItemViewType, so all rows share one layout.
     */
    private int mType;
    private View.OnClickListener mOnClickListener;

    public SelectDialogAdapter(Context context, List<String> list, List<String> selectedList, int type, View.OnClickListener onClickListener) {
        mContext = context;
        mList = list;
        mSelectedList = selectedList;
        mType = type;
        mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder viewHolder;
        // Only the value 1 selects the multiple layout; 0, 2 or any other code falls through to
        // the single layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_selector_multiple, parent, false);
            viewHolder = new MultipleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_selector_single, parent, false);
            viewHolder = new SingleViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks send each holder to its own bindValue; a holder of any other class
        // would be left unbound.
        if (holder instanceof SingleViewHolder) {
            ((SingleViewHolder) holder).bindValue(mList.get(position));
        } else if (holder instanceof MultipleViewHolder) {
            ((MultipleViewHolder) holder).bindValue(mList.get(position));
        }
    }


    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when CollectionsUtil.isNotEmpty rejects the list, so mList.size() is
        // called only otherwise.
        return CollectionsUtil.isNotEmpty(mList) ? mList.size() : 0;
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.check_fi)
        FontIcon checkFi;
        @BindView(R.id.line_view)
        View lineView;


        SingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener goes on the whole row, not on the check icon, so a tap anywhere in the
            // row reaches it.
            CommonUtils.setOnClickListener(view, mOnClickListener);
        }

        void bindValue(String value) {
            // The tag carries the row's string so the shared listener can tell which value was
            // tapped.
            itemView.setTag(value);
            contentTv.setText(value);
            if (mSelectedList.contains(value)) {
                checkFi.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift
                // when selection changes.
                checkFi.setVisibility(View.INVISIBLE);
            }
            // Hides the divider on the last row: with 5 items, position 4 satisfies 4 >= 4 and
            // hides it, while positions 0 to 3 show it.
            if (getAdapterPosition() >= getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    class MultipleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.check_fi)
        FontIcon checkFi;
        @BindView(R.id.line_view)
        View lineView;

        MultipleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            CommonUtils.setOnClickListener(view, mOnClickListener);
        }

        void bindValue(String value) {
            itemView.setTag(value);
            contentTv.setText(value);
            if (mSelectedList.contains(value)) {
                // Unlike the single row, the icon stays visible and switches glyph and colour
                // between the selected and unselected resources.
                checkFi.setText(R.string.icon_font_xuanzhong1);
                checkFi.setTextColor(mContext.getResources().getColor(R.color.live_red));
            } else {
                checkFi.setText(R.string.icon_font_masheng90);
                checkFi.setTextColor(mContext.getResources().getColor(R.color.c_invalid));
            }

            // Same last-row rule as the single holder: only the final position drops its divider.
            if (getAdapterPosition() >= getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
