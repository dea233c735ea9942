/*
 * Shows a list of strings as a dialog in which each row toggles its string in and out of a
 * selection list, then hands that list to a listener on confirm. The constructors only store their
 * arguments; onCreate inflates the layout, attaches the inner Adapter to the list view and wires
 * the confirm and cancel buttons. Each row's ViewHolder edits mSelectedList directly on click and
 * redraws only its own icon. As a result, onConfirm receives the same list object the caller
 * supplied, or a new one if the caller passed null. The title row is shown only for a non-empty
 * title.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.MaxHeightListView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.hwm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选列表弹出框
 *
 */
public class MultiSelectListDialog extends Dialog {
    private Context mContext;
    private List<String> mList;
    /**
     * Held by reference and changed in place by row clicks; it may start null, in which case the
     * first click creates it.
     */
    private List<String> mSelectedList;
    private String mTitle;
    private OnClickListener mListener;
    private MaxHeightListView listView;
    private Adapter adapter;

    private TextView titleTv;
    private TextView cancelTv;
    private TextView confirmTv;

    /**
     * Leaves mTitle null, so onCreate hides the title row.
     */
    public MultiSelectListDialog(Context context, List<String> list, List<String> selectedList, OnClickListener listener) {
        super(context, R.style.share_dialog);
        mContext = context;
        mList = list;
        mSelectedList = selectedList;
        mListener = listener;
    }

    public MultiSelectListDialog(Context context, String title, List<String> list, List<String> selectedList, OnClickListener listener) {
        super(context, R.style.share_dialog);
        mContext = context;
        mTitle = title;
        mList = list;
        mSelectedList = selectedList;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_select_list_dialog);
        setCanceledOnTouchOutside(true);

        listView = (MaxHeightListView) findViewById(R.id.dialog_list);
        titleTv = (TextView) findViewById(R.id.dialog_title);
        confirmTv = (TextView) findViewById(R.id.confirm_tv);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);

        // The adapter is built over mList, so rows appear in the order of the list given to the
        // constructor.
        adapter = new Adapter(mContext,mList);
        listView.setAdapter(adapter);
        if (!TextUtils.isEmpty(mTitle)) {
            titleTv.setText(mTitle);
            findViewById(R.id.layout_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_title).setVisibility(View.GONE);
        }

        // A debounced listener keeps a quick double tap from confirming twice.
        confirmTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mListener != null) {
                    // Passes whatever the rows have toggled so far; if no row was clicked and the
                    // constructor got null, this argument is null.
                    mListener.onConfirm(mSelectedList);
                }
                dismiss();
            }
        });

        // Cancel does not undo anything: each row click has already changed the selection list.
        cancelTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
            }
        });
    }

    public interface OnClickListener {

        void onConfirm(List<String> selectedList);
        void onCancel();
    }

    private class Adapter extends MyBaseAdapter<String>{

        public Adapter(Context myContext,List<String> l) {
            super(myContext, l);
        }

        /**
         * Inflates a row only when no recycled view is offered and keeps its ViewHolder as the
         * tag. A recycled row reuses that holder and only rebinds the new string, so the click
         * listener set in the holder constructor stays attached.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_dialog_multi_list, parent, false);

                ViewHolder holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.bindValue(mList.get(position));

            return convertView;
        }
    }

    private class ViewHolder{

        private TextView contextTv;
        private FontIcon selectStatusFi;

        /**
         * The string currently bound to this row. It changes when the view is recycled, which is
         * why the click handler reads this field at click time.
         */
        private String context;

        ViewHolder(View convertView) {
            selectStatusFi = convertView.findViewById(R.id.select_status_fi);
            contextTv = convertView.findViewById(R.id.context_tv);

            convertView.setOnClickListener(new DebouncingOnClickListener(){
                @Override
                public void doClick(View v) {
                    if (mSelectedList == null) {
                        mSelectedList = new ArrayList<>();
                    }
                    // Toggles by equality, so duplicate strings in the list share one selection
                    // state, and the contains check keeps the selection free of duplicates.
                    if (mSelectedList.contains(context)) {
                        mSelectedList.remove(context);
                    } else {
                        mSelectedList.add(context);
                    }
                    // Only this row is redrawn; another row showing the same string keeps its old
                    // icon until it is rebound.
                    updateUI();
                }
            });
        }

        private void updateUI() {
            // Shows the checked icon in brand color when the bound string is in the selection,
            // otherwise the unchecked icon in gray.
            if (!CollectionsUtil.isEmpty(mSelectedList) && mSelectedList.contains(context)) {
                selectStatusFi.setTextColor(mContext.getResources().getColor(R.color.c_brand));
                selectStatusFi.setText(R.string.icon_font_duigou11);
            } else {
                selectStatusFi.setTextColor(mContext.getResources().getColor(R.color.c_gray3));
                selectStatusFi.setText(R.string.icon_font_weixuanzhong);
            }
            contextTv.setText(context);
        }

        /**
         * Called from getView on every bind, whether the row view is new or recycled.
         */
        void bindValue(String o) {
            this.context = o;
            updateUI();
        }
    }
}
