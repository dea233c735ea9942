/*
 * Bottom popup that shows a title and a four-column grid of action items taken from a
 * MiniCardPopBean, with a confirm button that only closes it. The view and popupWindow come from
 * BasePopupWindow. The inner adapter and holder reach back to the popup through their enclosing
 * instances, so tapping an item reports its position to the registered OnConfirmClickListener and
 * then dismisses the popup. setDataBean swaps the bean and refreshes the grid in place.
 */
package com.belrebex.miniapp;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;
import com.belrebex.minisinglesdk.model.MiniCardPopBean;
import com.belrebex.minisinglesdk.model.PopActionBean;
import com.belrebex.minisinglesdk.widget.BasePopupWindow;

import java.util.List;

public class MiniCardSinglePopWindow extends BasePopupWindow {

    RecyclerView rvType;
    TextView title;
    TextView confirm;
    RelativeLayout rlAbout;
    private MiniCardPopBean dataBean;
    /**
     * Optional; when it is unset, tapping an item still dismisses the popup.
     */
    private OnConfirmClickListener confirmClickListener;
    private MyAdapter mAdapter = null;

    public MiniCardSinglePopWindow(Context context, MiniCardPopBean dataBean, boolean showBg) {
        super(context, R.layout.layout_mini_card_white_pop, showBg);
        this.dataBean = dataBean;
        title = (TextView) view.findViewById(R.id.tv_name);
        rvType = (RecyclerView) view.findViewById(R.id.rv_type);
        confirm = (TextView) view.findViewById(R.id.tv_confirm);
        rlAbout = (RelativeLayout) view.findViewById(R.id.rl_about);
        popupWindow.setAnimationStyle(R.style.PopupAnimationBottom);
        title.setText(dataBean.title);
        rvType.setLayoutManager(new GridLayoutManager(context, 4));
        if (mAdapter == null) {
            // The adapter keeps the bean's items list as given; setDataBean replaces that list and
            // calls notifyDataSetChanged.
            mAdapter = new MyAdapter(context, getListData());
        }
        rvType.setAdapter(mAdapter);

        // The confirm button only dismisses the popup; it never calls confirmClickListener.
        confirm.setOnClickListener(view -> {
            dismiss();
        });
    }

    public static MiniCardSinglePopWindow newInstance(Context context, MiniCardPopBean dataBean, boolean showBg) {
        return new MiniCardSinglePopWindow(context, dataBean, showBg);
    }

    /**
     * Only the grid is refreshed here; the title set in the constructor keeps the earlier bean's
     * text.
     */
    public void setDataBean(MiniCardPopBean dataBean) {
        this.dataBean = dataBean;
        if (mAdapter != null) {
            mAdapter.mListBeans = getListData();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The listener fires when an item is tapped and receives that item's index in items.
     */
    public void setOnItemClickLister(OnConfirmClickListener listener) {
        this.confirmClickListener = listener;
    }

    /**
     * Returns the bean's list as it is; a null list shows as an empty grid because getItemCount
     * treats null as 0.
     */
    private List<PopActionBean> getListData() {
        return dataBean.items;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(int position);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<PopActionBean> mListBeans;

        private Context mContext;

        public MyAdapter(Context context, List<PopActionBean> beanList) {
            mContext = context;
            mListBeans = beanList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(com.belrebex.uban.R.layout.item_minipop_single_card_layout, viewGroup, false));
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
            // The position is captured at bind time; notifyDataSetChanged rebinds all holders, so
            // positions stay current after setDataBean.
            viewHolder.bind(mListBeans.get(i), i);


        }

        @Override
        public int getItemCount() {
            return mListBeans == null ? 0 : mListBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTvName;
            SimpleDraweeView icon;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                mTvName = itemView.findViewById(R.id.tv_name);
                icon = itemView.findViewById(R.id.img_icon);

            }

            /**
             * Annotated as needing API level 26 (Android O), like onBindViewHolder, which calls
             * it.
             */
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void bind(PopActionBean dataBean, final int position) {
                mTvName.setText(dataBean.label);
                icon.setImageURI(dataBean.icon);

                itemView.setOnClickListener(view -> {
                    // The listener is called before dismiss, so it runs while the popup is still
                    // showing.
                    if (getAdapter().getPopWindow().confirmClickListener != null) {
                        getAdapter().getPopWindow().confirmClickListener.onConfirmClick(position);
                    }

                    getAdapter().getPopWindow().dismiss();
                });
            }

            /**
             * Returns the enclosing adapter, and through getPopWindow the enclosing popup; this
             * works because both are inner, non-static classes.
             */
            private MyAdapter getAdapter() {
                return MyAdapter.this;
            }
        }

        final MiniCardSinglePopWindow getPopWindow() {
            return MiniCardSinglePopWindow.this;
        }
    }
}
